/*
 * Holds the values of one EPG60Rsp reply as package-private strings, one field for each element of
 * the sample layout below, plus iemg. Each field is read and written through a matching getter and
 * setter. Setters store their argument as given, null included, and getters return the stored
 * reference, with no parsing or checks. The only logic is in the overload of setEmgInfo that takes
 * an EmgInfo object: it stores that object's text form instead of the object. Code in the same
 * package can also set the fields directly, skipping the setters.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG60Rsp {

	// <EPG60Rsp>
	// <ReturnCode></ReturnCode>
	// <ErrorMsg></ErrorMsg>
	// <UserID></UserID>
	// <Password></Password>
	// <RealUserID></RealUserID>
	// <RealPassword></RealPassword>
	// <UserName></UserName>
	// <Address></Address>
	// <SerIpAddress></SerIpAddress>
	// <AuthStr></AuthStr>
	// EmgInfo
	// <CheckFlag></CheckFlag>
	// </EPG60Rsp>

	String ReturnCode;
	String ErrorMsg;
	String UserID;
	String Password;
	String RealUserID;
	String RealPassword;
	String UserName;
	String Address;
	String SerIpAddress;
	String AuthStr;
	String CheckFlag;
	/**
	 * iemg has no element in the sample layout above; like the other fields it is only stored and
	 * returned.
	 */
	String iemg;
	String EmgInfo;

	public String getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

	public String getCheckFlag() {
		return CheckFlag;
	}

	public void setCheckFlag(String checkFlag) {
		CheckFlag = checkFlag;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getRealUserID() {
		return RealUserID;
	}

	public void setRealUserID(String realUserID) {
		RealUserID = realUserID;
	}

	public String getRealPassword() {
		return RealPassword;
	}

	public void setRealPassword(String realPassword) {
		RealPassword = realPassword;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getSerIpAddress() {
		return SerIpAddress;
	}

	public void setSerIpAddress(String serIpAddress) {
		SerIpAddress = serIpAddress;
	}

	public String getAuthStr() {
		return AuthStr;
	}

	public void setAuthStr(String authStr) {
		AuthStr = authStr;
	}

	public String getIemg() {
		return iemg;
	}

	public void setIemg(String iemg) {
		this.iemg = iemg;
	}

	public String getEmgInfo() {
		return EmgInfo;
	}

	/**
	 * Both setEmgInfo overloads write the same String field, so the value from whichever one is
	 * called last is kept.
	 */
	public void setEmgInfo(String emgInfo) {
		EmgInfo = emgInfo;
	}

	/**
	 * A null argument clears the field to null; otherwise the result of toString() is stored once,
	 * so later changes to the object do not show here. In the parameter type, EmgInfo names the
	 * class, while in the body EmgInfo names the field; Java resolves each by context.
	 */
	public void setEmgInfo(EmgInfo emgInfo) {
		if (emgInfo == null) {
			EmgInfo = null;
		} else {
			EmgInfo = emgInfo.toString();
		}
	}
}

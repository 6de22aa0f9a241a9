/*
 * Holds the values of one EPG61Rsp reply as package-private strings whose plain getters and
 * setters store and return values unchanged, null included.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG61Rsp {

	// <EPG61Rsp>
	// <ReturnCode></ReturnCode>
	// <ErrorMsg></ErrorMsg>
	// <SerIpAddress></SerIpAddress>
	// <AuthStr></AuthStr>
	// EmgInfo
	// </EPG61Rsp>
	String ReturnCode;
	String ErrorMsg;
	String AuthStr;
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

	/**
	 * EncryToken is declared below these accessors, which Java allows for fields used inside
	 * methods, so the order has no effect. It has no element in the sample layout above.
	 */
	public String getEncryToken() {
		return EncryToken;
	}

	public void setEncryToken(String encryToken) {
		EncryToken = encryToken;
	}

	String EncryToken;
	String SerIpAddress;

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
	 * Only a String setter exists here, so a caller holding an EmgInfo object must turn it into
	 * text before calling.
	 */
	public void setEmgInfo(String emgInfo) {
		EmgInfo = emgInfo;
	}
}

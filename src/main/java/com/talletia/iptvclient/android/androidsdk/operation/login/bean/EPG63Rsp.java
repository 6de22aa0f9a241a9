/*
 * Holds the values of one EPG63Rsp reply: the return code and error message, a main and a Backup
 * value for each of several domains, two group numbers, a user token with its expiry time, and two
 * string arrays for the repeated DomainName and DomainValue elements. Every field is a
 * package-private String or String[] behind a plain getter and setter. These store and return
 * values unchanged, with no parsing, defaults or null checks. A caller that needs a Backup value
 * when the main one is empty has to choose between them itself.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG63Rsp {

	// <EPG63Rsp>
	// <ReturnCode></ReturnCode>
	// <ErrorMsg></ErrorMsg>
	// <EPGDomain></EPGDomain>
	// <EPGDomainBackup></EPGDomainBackup>
	// <EPGGroupNMB></EPGGroupNMB>
	// <UserGroupNMB></UserGroupNMB>
	// <UpgradeDomain></UpgradeDomain>
	// <UpgradeDomainBackup></UpgradeDomainBackup>
	// <ManagementDomain></ManagementDomain>
	// <ManagementDomainBackup></ManagementDomainBackup>
	// <MsgPushSystemDomain></MsgPushSystemDomain>
	// <MsgPushSystemDomainBackup></MsgPushSystemDomainBackup>
	// <NTPDomain></NTPDomain>
	// <NTPDomainBackup></NTPDomainBackup>
	// <TVMSDomain></TVMSDomain>
	// <TVMSDomainBackup></TVMSDomainBackup>
	// <!--用户Token-->
	// <UserToken></UserToken>
	// <!--用户Token失效时间-->
	// <UserTokenExpiredTime></UserTokenExpiredTime>
	// <SerIpAddress></SerIpAddress>
	// <DomainName></DomainName>
	// <DomainName></DomainName>
	// <DomainName></DomainName>
	// <DomainValue></DomainValue>
	// <DomainValue></DomainValue>
	// <DomainValue></DomainValue>
	// </EPG63Rsp>

	String ReturnCode;
	String ErrorMsg;
	String EPGDomain;
	String EPGDomainBackup;
	String EPGGroupNMB;
	String UserGroupNMB;
	String UpgradeDomain;
	String UpgradeDomainBackup;
	String NTPDomain;
	String NTPDomainBackup;

	/**
	 * Fields and accessors are mixed here rather than grouped; declaration order does not change
	 * behaviour.
	 */
	String ManagementDomain;
	public String getManagementDomain() {
		return ManagementDomain;
	}

	/**
	 * The parameter has the same name as the field, so this. is required. A bare ManagementDomain
	 * = ManagementDomain would assign the parameter to itself and leave the field null. The same
	 * holds for setManagementDomainBackup below.
	 */
	public void setManagementDomain(String ManagementDomain) {
		this.ManagementDomain = ManagementDomain;
	}
	String ManagementDomainBackup;
	public String getManagementDomainBackup() {
		return ManagementDomainBackup;
	}

	public void setManagementDomainBackup(String ManagementDomainBackup) {
		this.ManagementDomainBackup = ManagementDomainBackup;
	}

	public String getMsgPushSystemDomain() {
		return MsgPushSystemDomain;
	}

	public void setMsgPushSystemDomain(String msgPushSystemDomain) {
		MsgPushSystemDomain = msgPushSystemDomain;
	}

	public String getMsgPushSystemDomainBackup() {
		return MsgPushSystemDomainBackup;
	}

	public void setMsgPushSystemDomainBackup(String msgPushSystemDomainBackup) {
		MsgPushSystemDomainBackup = msgPushSystemDomainBackup;
	}

	String MsgPushSystemDomain;
	String MsgPushSystemDomainBackup;
	String TVMSDomain;
	String TVMSDomainBackup;
	String UserToken;
	/**
	 * Kept as the raw text of the expiry element with no assumed format, so comparing it with the
	 * current time means parsing it first.
	 */
	String UserTokenExpiredTime;
	String SerIpAddress;
	/**
	 * Arrays match the repeated DomainName and DomainValue elements in the sample layout, which
	 * has three of each. Nothing here checks that either array is non-null or that both have the
	 * same length, and entries are not linked by index.
	 */
	String[] DomainNames;
	String[] DomainValues;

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

	public String getEPGDomain() {
		return EPGDomain;
	}

	public void setEPGDomain(String ePGDomain) {
		EPGDomain = ePGDomain;
	}

	public String getEPGDomainBackup() {
		return EPGDomainBackup;
	}

	public void setEPGDomainBackup(String ePGDomainBackup) {
		EPGDomainBackup = ePGDomainBackup;
	}

	public String getUpgradeDomain() {
		return UpgradeDomain;
	}

	public void setUpgradeDomain(String upgradeDomain) {
		UpgradeDomain = upgradeDomain;
	}

	public String getUpgradeDomainBackup() {
		return UpgradeDomainBackup;
	}

	public void setUpgradeDomainBackup(String upgradeDomainBackup) {
		UpgradeDomainBackup = upgradeDomainBackup;
	}

	public String getNTPDomain() {
		return NTPDomain;
	}

	public void setNTPDomain(String nTPDomain) {
		NTPDomain = nTPDomain;
	}

	public String getNTPDomainBackup() {
		return NTPDomainBackup;
	}

	public void setNTPDomainBackup(String nTPDomainBackup) {
		NTPDomainBackup = nTPDomainBackup;
	}

	public String getTVMSDomain() {
		return TVMSDomain;
	}

	public void setTVMSDomain(String tVMSDomain) {
		TVMSDomain = tVMSDomain;
	}

	public String getTVMSDomainBackup() {
		return TVMSDomainBackup;
	}

	public void setTVMSDomainBackup(String tVMSDomainBackup) {
		TVMSDomainBackup = tVMSDomainBackup;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

	public String getUserTokenExpiredTime() {
		return UserTokenExpiredTime;
	}

	public void setUserTokenExpiredTime(String userTokenExpiredTime) {
		UserTokenExpiredTime = userTokenExpiredTime;
	}

	public String getEPGGroupNMB() {
		return EPGGroupNMB;
	}

	public void setEPGGroupNMB(String ePGGroupNMB) {
		EPGGroupNMB = ePGGroupNMB;
	}

	public String getUserGroupNMB() {
		return UserGroupNMB;
	}

	public void setUserGroupNMB(String userGroupNMB) {
		UserGroupNMB = userGroupNMB;
	}

	public String getSerIpAddress() {
		return SerIpAddress;
	}

	public void setSerIpAddress(String serIpAddress) {
		SerIpAddress = serIpAddress;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that changes an element also
	 * changes what later callers see.
	 */
	public String[] getDomainNames() {
		return DomainNames;
	}

	/**
	 * Keeps the caller's array reference as is; changes the caller makes to that array later show
	 * through this object.
	 */
	public void setDomainNames(String[] domainNames) {
		DomainNames = domainNames;
	}

	public String[] getDomainValues() {
		return DomainValues;
	}

	public void setDomainValues(String[] domainValues) {
		DomainValues = domainValues;
	}
}

/*
 * Holds the values of one EPG75Rsp reply, the largest of these replies, covering user identifiers,
 * terminal and network details, a token with its expiry, lock and limit settings, the four
 * ServNode values and display preferences. Every field is a package-private String behind a getter
 * and setter that store and return values unchanged. Number-, flag- or date-like values therefore
 * stay as text, and null passes through. Fields from ServiceCode onward have no element in the
 * sample layout above. A few accessors break the usual capitalisation, such as getpaymode and
 * setdtvaccount, so code that finds them by name must use those exact spellings.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG75Rsp {
	// <EPG75Rsp>
	// <ReturnCode></ReturnCode>
	// <ErrorMsg></ErrorMsg>
	// <UserID></UserID>
	// <FatherUserID></FatherUserID>
	// <UserIP></UserIP>
	// <STBID></STBID>
	// <VendorID></VendorID>
	// <UserToken></UserToken>
	// <EpgServerIP></EpgServerIP>
	// <IsSupportLock></IsSupportLock>
	// <PreviewMsecond></PreviewMsecond>
	// <ChannelSwitchmode></ChannelSwitchmode>
	// <LoginDate></LoginDate>
	// <SkinType></SkinType>
	// <VcdnID></VcdnID>
	// <AreaNO></AreaNO>
	// <TradeID></TradeID>
	// <UserStatus></UserStatus>
	// <StypeUrl></StypeUrl>
	// <BoCode></BoCode>
	// <TeamID></TeamID>
	// <LimitLevel></LimitLevel>
	// <LimitPwd></LimitPwd>
	// <CurChannel></CurChannel>
	// <CityCode></CityCode>
	// <TokenExpiredTime></TokenExpiredTime>
	// <ServNodeID></ServNodeID>
	// <ServNodeIP></ServNodeIP>
	// <ServNodePort></ServNodePort>
	// <ServNodeType></ServNodeType>
	// <UserLiveType></UserLiveType>
	// <StbMac></StbMac>
	// <TerminalNo></TerminalNo>
	// <NpvrStamp></NpvrStamp>
	// <RateID></RateID>
	// <ResoID></ResoID>
	// <IsLocked></IsLocked>
	// <CommunityCode></CommunityCode>
	// <UserName></UserName>
	// <DefaultLang></DefaultLang>
	// <Definition></Definition>
	// </EPG75Rsp>

	String ReturnCode;
	String ErrorMsg;
	/**
	 * UserID and FatherUserID are separate fields; nothing here links or compares them.
	 */
	String UserID;
	String FatherUserID;
	String UserIP;
	String STBID;
	String VendorID;
	/**
	 * UserToken and TokenExpiredTime, further down, are set independently. This class does not
	 * check that a token has an expiry or that the expiry is still ahead.
	 */
	String UserToken;
	String EpgServerIP;
	/**
	 * IsSupportLock, like IsLocked below, is a String, not a boolean. Any text is accepted, so
	 * callers decide which strings mean yes.
	 */
	String IsSupportLock;
	/**
	 * PreviewMsecond is text; using it as a duration means parsing it, and an empty or non-numeric
	 * value is not rejected here.
	 */
	String PreviewMsecond;
	String ChannelSwitchmode;
	/**
	 * LoginDate is kept as received, with no date parsing or time-zone handling in this class.
	 */
	String LoginDate;
	String SkinType;
	String VcdnID;
	String AreaNO;
	String TradeID;
	String UserStatus;
	String StypeUrl;
	String BoCode;
	String TeamID;
	/**
	 * LimitLevel and LimitPwd are plain strings like the rest; nothing compares a level against a
	 * threshold or checks a password here.
	 */
	String LimitLevel;
	String LimitPwd;
	/**
	 * CurChannel is held as text, so a channel number read from it must be parsed by the caller.
	 */
	String CurChannel;
	String CityCode;
	/**
	 * TokenExpiredTime is stored as received, with no format assumed, so any expiry check must
	 * parse it first.
	 */
	String TokenExpiredTime;
	/**
	 * ServNodeID, ServNodeIP, ServNodePort and ServNodeType are four independent strings. Joining
	 * the IP and port into one address is left to callers, and nothing checks that the port is
	 * numeric.
	 */
	String ServNodeID;
	String ServNodeIP;
	String ServNodePort;
	String ServNodeType;
	String UserLiveType;
	String StbMac;
	String TerminalNo;
	String NpvrStamp;
	String RateID;
	String ResoID;
	String IsLocked;
	String CommunityCode;
	String UserName;
	String DefaultLang;
	String Definition;
	/**
	 * From here on, fields have no element in the sample layout. Several (bandwidth, paymode,
	 * dtvaccount) use lowercase names, unlike the fields above.
	 */
	String ServiceCode;
	String CreditLimit;
	String bandwidth;
	String blocktitlelevel;
	String privatesetting;
	String paymode;
	String dtvaccount;
	/**
	 * isUTCTime is held as text and is not interpreted by this class.
	 */
	String isUTCTime;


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

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getFatherUserID() {
		return FatherUserID;
	}

	public void setFatherUserID(String fatherUserID) {
		FatherUserID = fatherUserID;
	}

	public String getUserIP() {
		return UserIP;
	}

	public void setUserIP(String userIP) {
		UserIP = userIP;
	}

	public String getSTBID() {
		return STBID;
	}

	public void setSTBID(String sTBID) {
		STBID = sTBID;
	}

	public String getVendorID() {
		return VendorID;
	}

	public void setVendorID(String vendorID) {
		VendorID = vendorID;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

	public String getEpgServerIP() {
		return EpgServerIP;
	}

	public void setEpgServerIP(String epgServerIP) {
		EpgServerIP = epgServerIP;
	}

	public String getIsSupportLock() {
		return IsSupportLock;
	}

	public void setIsSupportLock(String isSupportLock) {
		IsSupportLock = isSupportLock;
	}

	public String getPreviewMsecond() {
		return PreviewMsecond;
	}

	public void setPreviewMsecond(String previewMsecond) {
		PreviewMsecond = previewMsecond;
	}

	public String getChannelSwitchmode() {
		return ChannelSwitchmode;
	}

	public void setChannelSwitchmode(String channelSwitchmode) {
		ChannelSwitchmode = channelSwitchmode;
	}

	public String getLoginDate() {
		return LoginDate;
	}

	public void setLoginDate(String loginDate) {
		LoginDate = loginDate;
	}

	public String getSkinType() {
		return SkinType;
	}

	public void setSkinType(String skinType) {
		SkinType = skinType;
	}

	public String getVcdnID() {
		return VcdnID;
	}

	public void setVcdnID(String vcdnID) {
		VcdnID = vcdnID;
	}

	public String getAreaNO() {
		return AreaNO;
	}

	public void setAreaNO(String areaNO) {
		AreaNO = areaNO;
	}

	public String getTradeID() {
		return TradeID;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}

	public String getUserStatus() {
		return UserStatus;
	}

	public void setUserStatus(String userStatus) {
		UserStatus = userStatus;
	}

	public String getStypeUrl() {
		return StypeUrl;
	}

	public void setStypeUrl(String stypeUrl) {
		StypeUrl = stypeUrl;
	}

	public String getBoCode() {
		return BoCode;
	}

	public void setBoCode(String boCode) {
		BoCode = boCode;
	}

	public String getTeamID() {
		return TeamID;
	}

	public void setTeamID(String teamID) {
		TeamID = teamID;
	}

	public String getLimitLevel() {
		return LimitLevel;
	}

	public void setLimitLevel(String limitLevel) {
		LimitLevel = limitLevel;
	}

	public String getLimitPwd() {
		return LimitPwd;
	}

	public void setLimitPwd(String limitPwd) {
		LimitPwd = limitPwd;
	}

	public String getCurChannel() {
		return CurChannel;
	}

	public void setCurChannel(String curChannel) {
		CurChannel = curChannel;
	}

	public String getCityCode() {
		return CityCode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public String getTokenExpiredTime() {
		return TokenExpiredTime;
	}

	public void setTokenExpiredTime(String tokenExpiredTime) {
		TokenExpiredTime = tokenExpiredTime;
	}

	public String getServNodeID() {
		return ServNodeID;
	}

	public void setServNodeID(String servNodeID) {
		ServNodeID = servNodeID;
	}

	public String getServNodeIP() {
		return ServNodeIP;
	}

	public void setServNodeIP(String servNodeIP) {
		ServNodeIP = servNodeIP;
	}

	public String getServNodePort() {
		return ServNodePort;
	}

	public void setServNodePort(String servNodePort) {
		ServNodePort = servNodePort;
	}

	public String getServNodeType() {
		return ServNodeType;
	}

	public void setServNodeType(String servNodeType) {
		ServNodeType = servNodeType;
	}

	public String getUserLiveType() {
		return UserLiveType;
	}

	public void setUserLiveType(String userLiveType) {
		UserLiveType = userLiveType;
	}

	public String getStbMac() {
		return StbMac;
	}

	public void setStbMac(String stbMac) {
		StbMac = stbMac;
	}

	public String getTerminalNo() {
		return TerminalNo;
	}

	public void setTerminalNo(String terminalNo) {
		TerminalNo = terminalNo;
	}

	public String getNpvrStamp() {
		return NpvrStamp;
	}

	public void setNpvrStamp(String npvrStamp) {
		NpvrStamp = npvrStamp;
	}

	public String getRateID() {
		return RateID;
	}

	public void setRateID(String rateID) {
		RateID = rateID;
	}

	public String getResoID() {
		return ResoID;
	}

	public void setResoID(String resoID) {
		ResoID = resoID;
	}

	public String getIsLocked() {
		return IsLocked;
	}

	public void setIsLocked(String isLocked) {
		IsLocked = isLocked;
	}

	public String getCommunityCode() {
		return CommunityCode;
	}

	public void setCommunityCode(String communityCode) {
		CommunityCode = communityCode;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getDefaultLang() {
		return DefaultLang;
	}

	public void setDefaultLang(String defaultLang) {
		DefaultLang = defaultLang;
	}

	public String getDefinition() {
		return Definition;
	}

	public void setDefinition(String definition) {
		Definition = definition;
	}

	public String getServiceCode() {
		return ServiceCode;
	}

	public void setServiceCode(String serviceCode) {
		ServiceCode = serviceCode;
	}

	public String getCreditLimit() {
		return CreditLimit;
	}

	public void setCreditLimit(String creditLimit) {
		CreditLimit = creditLimit;
	}

	public String getBandwidth() {
		return bandwidth;
	}

	public void setBandwidth(String bandwidth) {
		this.bandwidth = bandwidth;
	}

	public String getBlocktitlelevel() {
		return blocktitlelevel;
	}

	public void setBlocktitlelevel(String blocktitlelevel) {
		this.blocktitlelevel = blocktitlelevel;
	}

	public String getPrivatesetting() {
		return privatesetting;
	}

	public void setPrivatesetting(String privatesetting) {
		this.privatesetting = privatesetting;
	}

	/**
	 * The lowercase p sets this getter and its setter apart from the other accessors. Java method
	 * names are case-sensitive, so code that looks up getPaymode by exact name will not find this
	 * method.
	 */
	public String getpaymode() {
		return paymode;
	}

	public void setpaymode(String paymode) {
		this.paymode = paymode;
	}

	/**
	 * Same lowercase pattern as getpaymode: a lookup of getDtvaccount by exact name will not
	 * match.
	 */
	public String getdtvaccount() {
		return dtvaccount;
	}

	public void setdtvaccount(String dtvaccount) {
		this.dtvaccount = dtvaccount;
	}

	/**
	 * The getter is named getIsUTCTime with a get prefix, even though the field name already
	 * starts with is.
	 */
	public String getIsUTCTime() {
		return isUTCTime;
	}

	public void setIsUTCTime(String isUTCTime) {
		this.isUTCTime = isUTCTime;
	}
}

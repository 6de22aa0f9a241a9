package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 添加节目预约类
 */
public class AddScheduleCondition {
	/**
	 * Fields are package-private, so classes in this package can read or write them without the
	 * setters. Every field starts as "", so an unset value reads as empty, not null. Accessor
	 * names follow the capitalised field names (getUserID, getMac), so a rename must change both.
	 */
	String UserID = "";
	String Mac = "";
	String PrevueID = "";
	String ProgramID = "";
	/**
	 * SeriesRec is held as text, not as a boolean. Which strings mean yes or no is decided by the
	 * code that fills and reads it.
	 */
	String SeriesRec = "";
	String ChannelMode = "";
	String RecType = "";
	/**
	 * RecTimeBefore, RecTimeAfter and KeepAtMost look numeric but are stored as strings. No unit,
	 * range or number format is checked here, so convert them before doing arithmetic.
	 */
	String RecTimeBefore = "";
	String RecTimeAfter = "";
	String RecMode = "";
	String EpisodeType = "";
	String KeepAtMost = "";
	String AuthInfo = "";

	/**
	 * 获取用户Id
	 * 
	 * @return 用户id
	 */
	public String getUserID() {
		return UserID;
	}

	/**
	 * 设置用户Id
	 * 
	 * @param userID
	 *            用户Id
	 */
	public void setUserID(String userID) {
		UserID = userID;
	}

	/**
	 * 获取机顶盒mac
	 * 
	 * @return 机顶盒mac
	 */
	public String getMac() {
		return Mac;
	}

	/**
	 * 设置机顶盒mac
	 * 
	 * @param mac
	 *            机顶盒mac
	 */
	public void setMac(String mac) {
		Mac = mac;
	}

	/**
	 * 获取节目单id
	 * 
	 * @return 节目单id
	 */
	public String getPrevueID() {
		return PrevueID;
	}

	/**
	 * 设置节目单id
	 * 
	 * @param prevueID
	 *            节目单id
	 */
	public void setPrevueID(String prevueID) {
		PrevueID = prevueID;
	}

	/**
	 * 获取节目id
	 * 
	 * @return 节目id
	 */
	public String getProgramID() {
		return ProgramID;
	}

	/**
	 * 设置节目Id
	 * 
	 * @param programID
	 *            节目Id
	 */
	public void setProgramID(String programID) {
		ProgramID = programID;
	}

	/**
	 * 获取是否连续剧预约
	 * 
	 * @return 是否连续剧预约
	 */
	public String getSeriesRec() {
		return SeriesRec;
	}

	/**
	 * 设置是否系列剧预约
	 * 
	 * @param seriesRec
	 *            是否系列剧预约
	 */
	public void setSeriesRec(String seriesRec) {
		SeriesRec = seriesRec;
	}

	/**
	 * 获取频道mode
	 * 
	 * @return 频道模式
	 */
	public String getChannelMode() {
		return ChannelMode;
	}

	/**
	 * 设置频道mode
	 * 
	 * @param channelMode
	 *            频道mode
	 */
	public void setChannelMode(String channelMode) {
		ChannelMode = channelMode;
	}

	/**
	 * 获取录制类型
	 * 
	 * @return 录制类型
	 */
	public String getRecType() {
		return RecType;
	}

	/**
	 * 设置录制的类型
	 * 
	 * @param recType
	 *            录制类型
	 */
	public void setRecType(String recType) {
		RecType = recType;
	}

	/**
	 * 获取前置补录时间
	 * 
	 * @return 前置补录时间
	 */
	public String getRecTimeBefore() {
		return RecTimeBefore;
	}

	/**
	 * 设置前置补录时间
	 * 
	 * @param recTimeBefore
	 *            前置补录时间
	 */
	public void setRecTimeBefore(String recTimeBefore) {
		RecTimeBefore = recTimeBefore;
	}

	/**
	 * 获取后置补录时间
	 * 
	 * @return 后置补录时间
	 */
	public String getRecTimeAfter() {
		return RecTimeAfter;
	}

	/**
	 * 设置后置补录时间
	 * 
	 * @param recTimeAfter
	 *            后置补录时间
	 */
	public void setRecTimeAfter(String recTimeAfter) {
		RecTimeAfter = recTimeAfter;
	}

	/**
	 * 获取录制方式
	 * 
	 * @return 录制方式
	 */
	public String getRecMode() {
		return RecMode;
	}

	/**
	 * 设置录制方式
	 * 
	 * @param recMode
	 *            录制方式
	 */
	public void setRecMode(String recMode) {
		RecMode = recMode;
	}

	/**
	 * 获取预约类型
	 * 
	 * @return 预约类型
	 */
	public String getEpisodeType() {
		return EpisodeType;
	}

	/**
	 * 设置预约类型
	 * 
	 * @param episodeType
	 *            预约类型
	 */
	public void setEpisodeType(String episodeType) {
		EpisodeType = episodeType;
	}

	/**
	 * 获取保留最多
	 * 
	 * @return 保留最多
	 */
	public String getKeepAtMost() {
		return KeepAtMost;
	}

	/**
	 * 设置保留最多
	 * 
	 * @param keepAtMost
	 *            保留最多
	 */
	public void setKeepAtMost(String keepAtMost) {
		KeepAtMost = keepAtMost;
	}

	/**
	 * 获取鉴权内容
	 * 
	 * @return 鉴权内容
	 */
	public String getAuthInfo() {
		return AuthInfo;
	}

	/**
	 * 设置鉴权内容
	 * 
	 * @param authInfo
	 *            鉴权内容
	 */
	public void setAuthInfo(String authInfo) {
		AuthInfo = authInfo;
	}
}

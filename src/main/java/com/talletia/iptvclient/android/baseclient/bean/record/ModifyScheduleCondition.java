package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 修改节目预约的条件类
 */
public class ModifyScheduleCondition {
	/**
	 * Fields are package-private and default to "". This class holds ScheduleID where
	 * AddScheduleCondition holds ProgramID. The record type is named RecordType here
	 * (getRecordType) but RecType there (getRecType), so code that copies one into the other must
	 * map the two by hand.
	 */
	String UserID = "";
	String Mac = "";
	String ScheduleID = "";
	String PrevueID = "";
	String SeriesRec = "";
	String ChannelMode = "";
	String RecordType = "";
	/**
	 * RecTimeBefore, RecTimeAfter and KeepAtMost are strings. No unit or range is checked, so
	 * convert them before arithmetic.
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
	 * 获取Mac地址
	 * 
	 * @return Mac地址
	 */
	public String getMac() {
		return Mac;
	}

	/**
	 * 设置mac地址
	 * 
	 * @param mac
	 *            mac地址
	 */
	public void setMac(String mac) {
		Mac = mac;
	}

	/**
	 * 获取预约ID
	 * 
	 * @return 预约ID
	 */
	public String getScheduleID() {
		return ScheduleID;
	}

	/**
	 * 设置预约ID
	 * 
	 * @param scheduleID
	 *            预约ID
	 */
	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}

	/**
	 * 获取 节目单ID
	 * 
	 * @return 节目单ID
	 */
	public String getPrevueID() {
		return PrevueID;
	}

	/**
	 * 设置节目单ID
	 * 
	 * @param prevueID
	 *            节目单id
	 */
	public void setPrevueID(String prevueID) {
		PrevueID = prevueID;
	}

	/**
	 * 获取是否系列剧预约
	 * 
	 * @return 是否系列剧预约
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
	 * 获取频道Mode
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
	public String getRecordType() {
		return RecordType;
	}

	/**
	 * 设置录制类型
	 * 
	 * @param recordType
	 *            录制类型
	 */
	public void setRecordType(String recordType) {
		RecordType = recordType;
	}

	/**
	 * 获取前置补录时长
	 * 
	 * @return 前置补录时长
	 */
	public String getRecTimeBefore() {
		return RecTimeBefore;
	}

	/**
	 * 设置前置补录时长
	 * 
	 * @param recTimeBefore
	 *            前置补录时长
	 */
	public void setRecTimeBefore(String recTimeBefore) {
		RecTimeBefore = recTimeBefore;
	}

	/**
	 * 获取后置补录时长
	 * 
	 * @return 后置补录时长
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
	 * 获取录制mode
	 * 
	 * @return 录制模式
	 */
	public String getRecMode() {
		return RecMode;
	}

	/**
	 * 设置录制mode
	 * 
	 * @param recMode
	 *            录制mode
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
	 * 获取鉴权码
	 * 
	 * @return 鉴权码
	 */
	public String getAuthInfo() {
		return AuthInfo;
	}

	/**
	 * 设置鉴权码
	 * 
	 * @param authInfo
	 *            鉴权码
	 */
	public void setAuthInfo(String authInfo) {
		AuthInfo = authInfo;
	}
}

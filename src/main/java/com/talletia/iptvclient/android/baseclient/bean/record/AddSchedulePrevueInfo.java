package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 添加节目预约
 */
public class AddSchedulePrevueInfo {
	/**
	 * Every field is private and starts as "", so the getters return empty text, not null, until
	 * set.
	 */
	private String PrevueID = "";
	private String ProgramID = "";
	/**
	 * StartTime is kept as text. Nothing here checks or parses its format, so callers must agree
	 * on one.
	 */
	private String StartTime = "";
	private String SeriesHeadID = "";
	private String ChannelCode = "";
	/**
	 * PrevueLevel, Genre and SubGenre are free text. No value list is enforced.
	 */
	private String PrevueLevel = "";
	private String Genre = "";
	private String SubGenre = "";

	/**
	 * 获取节目单ID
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
	 *            节目单ID
	 */
	public void setPrevueID(String prevueID) {
		PrevueID = prevueID;
	}

	/**
	 * 获取节目ID
	 * 
	 * @return 节目ID
	 */
	public String getProgramID() {
		return ProgramID;
	}

	/**
	 * 设置节目ID
	 * 
	 * @param programID
	 *            节目ID
	 */
	public void setProgramID(String programID) {
		ProgramID = programID;
	}

	/**
	 * 获取节目单开始时间
	 * 
	 * @return 节目单时间
	 */
	public String getStartTime() {
		return StartTime;
	}

	/**
	 * 设置节目单开始时间
	 * 
	 * @param startTime
	 *            节目单开始时间
	 */
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	/**
	 * 获取系列剧头ID
	 * 
	 * @return 系列剧头ID
	 */
	public String getSeriesHeadID() {
		return SeriesHeadID;
	}

	/**
	 * 设置系列剧头ID
	 * 
	 * @param seriesHeadID
	 *            系列剧头ID
	 */
	public void setSeriesHeadID(String seriesHeadID) {
		SeriesHeadID = seriesHeadID;
	}

	/**
	 * 获取频道code
	 * 
	 * @return 频道码
	 */
	public String getChannelCode() {
		return ChannelCode;
	}

	/**
	 * 设置频道code
	 * 
	 * @param channelCode
	 *            频道code
	 */
	public void setChannelCode(String channelCode) {
		ChannelCode = channelCode;
	}

	/**
	 * 获取节目单等级
	 * 
	 * @return 节目单等级
	 */
	public String getPrevueLevel() {
		return PrevueLevel;
	}

	/**
	 * 设置节目单等级
	 * 
	 * @param prevueLevel
	 *            节目单等级
	 */
	public void setPrevueLevel(String prevueLevel) {
		PrevueLevel = prevueLevel;
	}

	/**
	 * 获取流派
	 * 
	 * @return 流派
	 */
	public String getGenre() {
		return Genre;
	}

	/**
	 * 设置流派
	 * 
	 * @param genre
	 *            流派
	 */
	public void setGenre(String genre) {
		Genre = genre;
	}

	/**
	 * 获取子流派
	 * 
	 * @return 子流派
	 */
	public String getSubGenre() {
		return SubGenre;
	}

	/**
	 * 设置子流派
	 * 
	 * @param subGenre
	 *            子流派
	 */
	public void setSubGenre(String subGenre) {
		SubGenre = subGenre;
	}
}

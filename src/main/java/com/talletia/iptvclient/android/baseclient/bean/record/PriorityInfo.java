package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 预约优先级查询结果
 */
public class PriorityInfo {
	/**
	 * Unlike the other beans here, no field has a default. Every getter returns null until its
	 * setter is called, so check for null before using a value.
	 */
	private String rowNum;

	private String scheduleId;

	private String seriesHeadId;

	private String seriesRec;

	private String mixId;

	/**
	 * level, priority and keepAtMost are strings. If ordered as text, "10" comes before "2", so
	 * parse them before comparing or sorting numerically.
	 */
	private String level;

	private String episodeType;

	private String recMode;

	private String keepAtMost;

	/**
	 * Holds priority as text exactly as given. No range or ordering rule is applied here.
	 */
	private String priority;

	private String name;

	private String channelMode;

	private String recordType;

	/**
	 * 获取行号
	 * 
	 * @return 行号
	 */
	public String getRowNum() {
		return rowNum;
	}

	/**
	 * 设置行号
	 * @param rowNum
	 *            行号
	 */
	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	/**
	 * 获取预约id
	 * 
	 * @return 预约Id
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * 设置预约id
	 * 
	 * @param scheduleId
	 *            预约id
	 */
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * 获取系列剧头id
	 * 
	 * @return 系列剧头ID
	 */
	public String getSeriesHeadId() {
		return seriesHeadId;
	}

	/**
	 * 设置系列剧头id
	 * 
	 * @param seriesHeadId
	 *            系列剧头id
	 */
	public void setSeriesHeadId(String seriesHeadId) {
		this.seriesHeadId = seriesHeadId;
	}

	/**
	 * 获取系列剧查询结果
	 * 
	 * @return 系列剧查询结果
	 */
	public String getSeriesRec() {
		return seriesRec;
	}

	/**
	 * 设置系列剧查询结果
	 * 
	 * @param seriesRec
	 *            系列剧查询结果
	 */
	public void setSeriesRec(String seriesRec) {
		this.seriesRec = seriesRec;
	}

	/**
	 * 获取安排号
	 * 
	 * @return 安排号
	 */
	public String getMixId() {
		return mixId;
	}

	/**
	 * 设置安排号
	 * 
	 * @param mixId
	 *            安排号
	 */
	public void setMixId(String mixId) {
		this.mixId = mixId;
	}

	/**
	 * 获取节目单等级
	 * 
	 * @return 节目单等级
	 */
	public String getLevel() {
		return level;
	}

	/**
	 * 设置节目单等级
	 * 
	 * @param level
	 *            节目单等级
	 */
	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * 获取节目类型
	 * 
	 * @return 节目类型
	 */
	public String getEpisodeType() {
		return episodeType;
	}

	/**
	 * 设置节目类型
	 * 
	 * @param episodeType
	 *            节目类型
	 */
	public void setEpisodeType(String episodeType) {
		this.episodeType = episodeType;
	}

	/**
	 * 获取录制方式
	 * 
	 * @return 录制方式
	 */
	public String getRecMode() {
		return recMode;
	}

	/**
	 * 设置录制方式
	 * 
	 * @param recMode
	 *            录制方式
	 */
	public void setRecMode(String recMode) {
		this.recMode = recMode;
	}

	/**
	 * 获取优先保留数量
	 * 
	 * @return 优先保留数量
	 */
	public String getKeepAtMost() {
		return keepAtMost;
	}

	/**
	 * 设置优先保留数量
	 * 
	 * @param keepAtMost
	 *            优先保留数量
	 */
	public void setKeepAtMost(String keepAtMost) {
		this.keepAtMost = keepAtMost;
	}

	/**
	 * 获取优先级
	 * 
	 * @return 优先级
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * 设置优先级
	 * 
	 * @param priority
	 *            优先级
	 */
	public void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * 获取名称
	 * 
	 * @return 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置名称
	 * 
	 * @param name
	 *            名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取频道模式
	 * 
	 * @return 频道模式
	 */
	public String getChannelMode() {
		return channelMode;
	}

	/**
	 * 设置频道模式
	 * 
	 * @param channelMode
	 *            频道模式
	 */
	public void setChannelMode(String channelMode) {
		this.channelMode = channelMode;
	}

	/**
	 * 获取录制类型
	 * 
	 * @return 录制type
	 */
	public String getRecordType() {
		return recordType;
	}

	/**
	 * 设置录制类型
	 * @param recordType
	 *            录制类型
	 */
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

}

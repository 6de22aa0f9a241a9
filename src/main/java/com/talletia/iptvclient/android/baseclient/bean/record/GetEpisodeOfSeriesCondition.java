package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 获取系列预约的条件类
 */
public class GetEpisodeOfSeriesCondition {
	/**
	 * 用户ID
	 */
	String UserID = "";
	/**
	 * 查找时间范围
	 */
	String SearchDate = "";
	/**
	 * 排序值 枚举值
	 */
	String SortType = "";
	/**
	 * 鉴权串
	 */
	String AuthInfo = "";
	/**
	 * 系列剧头节目单ID
	 */
	String SeriesHeadID = "";
	/**
	 * 预约ID
	 */
	String ScheduleID = "";

	/**
	 * 获取用户Id
	 * 
	 * @return 用户id
	 */
	public String getUserID() {
		// Fields are package-private and start as "", so classes in this package can bypass these
		// accessors, and unset values read as empty.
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
	 * 获取搜索查找时间
	 * 
	 * @return 查找时间
	 */
	public String getSearchDate() {
		// SearchDate and SortType are plain text. No date format or allowed sort value is checked
		// here.
		return SearchDate;
	}

	/**
	 * 设置要搜索的时间
	 * 
	 * @param searchDate
	 *            时间
	 */
	public void setSearchDate(String searchDate) {
		SearchDate = searchDate;
	}

	/**
	 * 获取排序值
	 * 
	 * @return 排序值
	 */
	public String getSortType() {
		return SortType;
	}

	/**
	 * 设置排序值
	 * 
	 * @param sortType
	 *            排序值
	 */
	public void setSortType(String sortType) {
		SortType = sortType;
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

	/**
	 * 获取系列剧头id
	 * 
	 * @return 系列剧头id
	 */
	public String getSeriesHeadID() {
		return SeriesHeadID;
	}

	/**
	 * 设置系列剧头id
	 * 
	 * @param seriesHeadID
	 *            系列剧头id
	 */
	public void setSeriesHeadID(String seriesHeadID) {
		SeriesHeadID = seriesHeadID;
	}

	/**
	 * 获取预约id
	 * 
	 * @return 预约id
	 */
	public String getScheduleID() {
		return ScheduleID;
	}

	/**
	 * 设置预约id
	 * 
	 * @param scheduleID
	 *            预约id
	 */
	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}
}

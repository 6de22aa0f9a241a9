/*
 * Mutable holder for what is needed to start playing a video: the program's catalogue data, the
 * main media to play, and the media service and video type. Every field is read and written only
 * through its own getter and setter, with no checks or conversions, so callers fill in what they
 * have and readers must allow for nulls. Times, price, series number and star level are kept as
 * Strings exactly as supplied. The two flags are Boolean objects, not primitives.
 */
package com.talletia.iptvclient.android.baseclient.helper;

public class PlayVideoBean {

	// 节目信息表
	private String programType;
	/**
	 * None of the program fields has a default; each stays null until its setter is called.
	 */
	private String programCode;
	private String programName;
	private String contentCode;
	private String seriesProgramCode;
	/**
	 * This field is separate from mediaservices further down; each has its own accessors, so
	 * setting one leaves the other unchanged.
	 */
	private String mediaService;
	private String ratingID;
	private String starLevel;
	private String recommendCode;
	/**
	 * Stored as text, so no numeric or currency handling is applied to it here.
	 */
	private String price;
	/**
	 * The enable, disable, online, offline, update and create times are opaque strings; any
	 * parsing or comparison is left to the reader.
	 */
	private String enabledTime;
	private String disabledTime;
	private String onlineTime;
	private String offlineTime;
	private String updateTime;
	private String createTime;
	private String countryName;
	/**
	 * Boolean objects, so each flag can be null as well as true or false; unboxing a null result
	 * from its getter into a boolean throws NullPointerException.
	 */
	private Boolean isSimpleTrailer;
	private Boolean isFavourite;

	// 主媒体
	private String mediaCode;
	/**
	 * The trailer begin and end times are stored as given; nothing checks that the end comes after
	 * the begin.
	 */
	private String trailerBeginTime;
	private String trailerEndtime;
	/**
	 * Because this is text, sorting by it is lexical: "10" sorts before "9".
	 */
	private String seriesNum;
	private String columnCode;
	private String advertiseContent;
	private String definition;
	private String encryptType;
	private String videoCode;
	/**
	 * The lower-case twin of mediaService, read and written through getMediaservices and
	 * setMediaservices.
	 */
	private String mediaservices;
	// 媒体服务表及视频信息表
	private String videoType;
	public String getProgramType() {
		return programType;
	}
	public void setProgramType(String programType) {
		this.programType = programType;
	}
	public String getProgramCode() {
		return programCode;
	}
	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}
	public String getProgramName() {
		return programName;
	}
	public void setProgramName(String programName) {
		this.programName = programName;
	}
	public String getContentCode() {
		return contentCode;
	}
	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}
	public String getSeriesProgramCode() {
		return seriesProgramCode;
	}
	public void setSeriesProgramCode(String seriesProgramCode) {
		this.seriesProgramCode = seriesProgramCode;
	}
	public String getMediaService() {
		return mediaService;
	}
	public void setMediaService(String mediaService) {
		this.mediaService = mediaService;
	}
	public String getRatingID() {
		return ratingID;
	}
	public void setRatingID(String ratingID) {
		this.ratingID = ratingID;
	}
	public String getStarLevel() {
		return starLevel;
	}
	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}
	public String getRecommendCode() {
		return recommendCode;
	}
	public void setRecommendCode(String recommendCode) {
		this.recommendCode = recommendCode;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getEnabledTime() {
		return enabledTime;
	}
	public void setEnabledTime(String enabledTime) {
		this.enabledTime = enabledTime;
	}
	public String getDisabledTime() {
		return disabledTime;
	}
	public void setDisabledTime(String disabledTime) {
		this.disabledTime = disabledTime;
	}
	public String getOnlineTime() {
		return onlineTime;
	}
	public void setOnlineTime(String onlineTime) {
		this.onlineTime = onlineTime;
	}
	public String getOfflineTime() {
		return offlineTime;
	}
	public void setOfflineTime(String offlineTime) {
		this.offlineTime = offlineTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	/**
	 * Returns the stored object as is, so a caller testing it in an if statement must rule out
	 * null first.
	 */
	public Boolean getIsSimpleTrailer() {
		return isSimpleTrailer;
	}
	public void setIsSimpleTrailer(Boolean isSimpleTrailer) {
		this.isSimpleTrailer = isSimpleTrailer;
	}
	public Boolean getIsFavourite() {
		return isFavourite;
	}
	public void setIsFavourite(Boolean isFavourite) {
		this.isFavourite = isFavourite;
	}
	public String getMediaCode() {
		return mediaCode;
	}
	public void setMediaCode(String mediaCode) {
		this.mediaCode = mediaCode;
	}
	public String getTrailerBeginTime() {
		return trailerBeginTime;
	}
	public void setTrailerBeginTime(String trailerBeginTime) {
		this.trailerBeginTime = trailerBeginTime;
	}
	public String getTrailerEndtime() {
		return trailerEndtime;
	}
	public void setTrailerEndtime(String trailerEndtime) {
		this.trailerEndtime = trailerEndtime;
	}
	public String getSeriesNum() {
		return seriesNum;
	}
	public void setSeriesNum(String seriesNum) {
		this.seriesNum = seriesNum;
	}
	public String getColumnCode() {
		return columnCode;
	}
	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}
	public String getAdvertiseContent() {
		return advertiseContent;
	}
	public void setAdvertiseContent(String advertiseContent) {
		this.advertiseContent = advertiseContent;
	}
	public String getDefinition() {
		return definition;
	}
	public void setDefinition(String definition) {
		this.definition = definition;
	}
	public String getEncryptType() {
		return encryptType;
	}
	public void setEncryptType(String encryptType) {
		this.encryptType = encryptType;
	}
	public String getVideoCode() {
		return videoCode;
	}
	public void setVideoCode(String videoCode) {
		this.videoCode = videoCode;
	}
	public String getMediaservices() {
		return mediaservices;
	}
	public void setMediaservices(String mediaservices) {
		this.mediaservices = mediaservices;
	}
	public String getVideoType() {
		return videoType;
	}
	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}
	
	

	

}

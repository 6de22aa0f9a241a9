package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 回看频道的对象
 */
public class ChannelBean {

	/**
	 * 频道混合号
	 */
	private String channelMixNo = "";

	/**
	 * 频道名字
	 */
	private String channelName = "";
	private String channelImgPath = "";
	private String channelImgName = "";
	/**
	 * This is a boxed Boolean, unlike the other flags. setInFavorites(null) is accepted, and
	 * getInFavorites then returns null, which throws NullPointerException if unboxed into a
	 * boolean.
	 */
	private Boolean inFavorites = false;

	/**
	 * 频道code
	 */
	private String channelCode = "";

	/**
	 * 频道的columncode
	 */
	private String columeCode = "";

	/**
	 * ratingid
	 */
	private String ratingID = "";

	/**
	 * 是否支持广告
	 */
	private String supportAd = "";

	/**
	 * hd 或者 sd
	 */
	private String definition = "";

	/**
	 * 是否订购
	 */
	private boolean isSubscribed = false;
	/**
	 * 是否是回看频道
	 */
	private boolean isNPVREnable = true;
	/**
	 * 是否时移频道
	 */
	private boolean isSupportTimeShift = false;
	/**
	 * 频道是否锁定
	 */
	private boolean isLocked = false;
	/**
	 * 是否有节目单
	 */
	private String hasprogram = "";

	/**
	 * tvodenable and tvodavailable are text flags that default to "". Nothing here turns them into
	 * booleans, so the reading code decides which strings mean true.
	 */
	private String tvodenable = "";
	private String tvodavailable = "";

	/**
	 * @return the tvodenable
	 */
	public String getTvodenable() {
		return tvodenable;
	}

	/**
	 * @param tvodenable
	 *            the tvodenable to set
	 */
	public void setTvodenable(String tvodenable) {
		this.tvodenable = tvodenable;
	}

	/**
	 * @return the tvodavailable
	 */
	public String getTvodavailable() {
		return tvodavailable;
	}

	/**
	 * @param tvodavailable
	 *            the tvodavailable to set
	 */
	public void setTvodavailable(String tvodavailable) {
		this.tvodavailable = tvodavailable;
	}

	/**
	 * 获取hasprogram
	 * 
	 * @return hasprogram
	 */
	public String getHasprogram() {
		// hasprogram is also text, not a boolean, and is empty until set.
		return hasprogram;
	}

	/**
	 * 设置hasprogram
	 * 
	 * @param hasprogram
	 *            是否有节目单
	 */
	public void setHasprogram(String hasprogram) {
		this.hasprogram = hasprogram;
	}

	/**
	 * Gets the value of channelMixNo
	 * 
	 * @return the channelMixNo to return
	 */
	public String getChannelMixNo() {
		return channelMixNo;
	}

	/**
	 * Sets the value of channelMixNo
	 * 
	 * @param channelMixNo
	 *            the channelMixNo to set
	 */
	public void setChannelMixNo(String channelMixNo) {
		this.channelMixNo = channelMixNo;
	}

	/**
	 * Gets the value of channelName
	 * 
	 * @return the channelName to return
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * Sets the value of channelName
	 * 
	 * @param channelName
	 *            the channelName to set
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Gets the value of channelImgPath
	 * 
	 * @return the channelImgPath to return
	 */
	public String getChannelImgPath() {
		return channelImgPath;
	}

	/**
	 * Sets the value of channelImgPath
	 * 
	 * @param channelImgPath
	 *            the channelImgPath to set
	 */
	public void setChannelImgPath(String channelImgPath) {
		this.channelImgPath = channelImgPath;
	}

	/**
	 * Gets the value of channelImgName
	 * 
	 * @return the channelImgName to return
	 */
	public String getChannelImgName() {
		return channelImgName;
	}

	/**
	 * Sets the value of channelImgName
	 * 
	 * @param channelImgName
	 *            the channelImgName to set
	 */
	public void setChannelImgName(String channelImgName) {
		this.channelImgName = channelImgName;
	}

	/**
	 * Gets the value of inFavorites
	 * 
	 * @return the inFavorites to return
	 */
	public Boolean getInFavorites() {
		// Returns the boxed value, which can be null after setInFavorites(null).
		return inFavorites;
	}

	/**
	 * Sets the value of inFavorites
	 * 
	 * @param inFavorites
	 *            the inFavorites to set
	 */
	public void setInFavorites(Boolean inFavorites) {
		this.inFavorites = inFavorites;
	}

	/**
	 * Gets the value of channelCode
	 * 
	 * @return the channelCode to return
	 */
	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Sets the value of channelCode
	 * 
	 * @param channelCode
	 *            the channelCode to set
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Gets the value of columeCode
	 * 
	 * @return the columeCode to return
	 */
	public String getColumeCode() {
		// The accessor names keep the field's own spelling, columeCode, so a caller that maps by
		// property name must use that spelling.
		return columeCode;
	}

	/**
	 * Sets the value of columeCode
	 * 
	 * @param columeCode
	 *            the columeCode to set
	 */
	public void setColumeCode(String columeCode) {
		this.columeCode = columeCode;
	}

	/**
	 * Gets the value of ratingID
	 * 
	 * @return the ratingID to return
	 */
	public String getRatingID() {
		return ratingID;
	}

	/**
	 * Sets the value of ratingID
	 * 
	 * @param ratingID
	 *            the ratingID to set
	 */
	public void setRatingID(String ratingID) {
		this.ratingID = ratingID;
	}

	/**
	 * Gets the value of supportAd
	 * 
	 * @return the supportAd to return
	 */
	public String getSupportAd() {
		return supportAd;
	}

	/**
	 * Sets the value of supportAd
	 * 
	 * @param supportAd
	 *            the supportAd to set
	 */
	public void setSupportAd(String supportAd) {
		this.supportAd = supportAd;
	}

	/**
	 * Gets the value of definition
	 * 
	 * @return the definition to return
	 */
	public String getDefinition() {
		// Any string is accepted. Nothing here limits it to the two values named on the field.
		return definition;
	}

	/**
	 * Sets the value of definition
	 * 
	 * @param definition
	 *            the definition to set
	 */
	public void setDefinition(String definition) {
		this.definition = definition;
	}

	/**
	 * Gets the value of isSubscribed
	 * 
	 * @return the isSubscribed to return
	 */
	public boolean isSubscribed() {
		// The getter keeps the is prefix and the setter drops it (setSubscribed), so bean-style
		// tools see a property named subscribed.
		return isSubscribed;
	}

	/**
	 * Sets the value of isSubscribed
	 * 
	 * @param isSubscribed
	 *            the isSubscribed to set
	 */
	public void setSubscribed(boolean isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	/**
	 * Gets the value of isNPVREnable
	 * 
	 * @return the isNPVREnable to return
	 */
	public boolean isNPVREnable() {
		// This flag starts as true, unlike the other boolean flags. A channel counts as enabled
		// here until setNPVREnable(false) is called.
		return isNPVREnable;
	}

	/**
	 * Sets the value of isNPVREnable
	 * 
	 * @param isNPVREnable
	 *            the isNPVREnable to set
	 */
	public void setNPVREnable(boolean isNPVREnable) {
		this.isNPVREnable = isNPVREnable;
	}

	/**
	 * Gets the value of isSupportTimeShift
	 * 
	 * @return the isSupportTimeShift to return
	 */
	public boolean isSupportTimeShift() {
		return isSupportTimeShift;
	}

	/**
	 * Sets the value of isSupportTimeShift
	 * 
	 * @param isSupportTimeShift
	 *            the isSupportTimeShift to set
	 */
	public void setSupportTimeShift(boolean isSupportTimeShift) {
		this.isSupportTimeShift = isSupportTimeShift;
	}

	/**
	 * Gets the value of isLocked
	 * 
	 * @return the isLocked to return
	 */
	public boolean isLocked() {
		return isLocked;
	}

	/**
	 * Sets the value of isLocked
	 * 
	 * @param isLocked
	 *            the isLocked to set
	 */
	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

}

package com.talletia.iptvclient.android.baseclient.bean.order;

/**
 * Holds display text for an order confirmation. No field has a default, so every getter returns
 * null until its setter is called. Price and the until-date stay as plain strings and are never
 * parsed or formatted here.
 */
public class OrderInfo {
	/**
	 * 订购标题
	 */
	private String mstrTitle;
	/**
	 * 订购确认信息
	 */
	private String mstrConfirmText;
	/**
	 * 业务信息
	 */
	private String mstrProgramInfo;
	/**
	 * 资费信息
	 */
	private String mstrPrice;
	/**
	 * 有效截止日期
	 */
	private String mstrAvailableUntil;

	/**
	 * Gets the value of title
	 * 
	 * @return the title to return
	 */
	public String getTitle() {
		return mstrTitle;
	}

	/**
	 * Sets the value of title
	 * 
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.mstrTitle = title;
	}

	/**
	 * Gets the value of confirmText
	 * 
	 * @return the confirmText to return
	 */
	public String getConfirmText() {
		return mstrConfirmText;
	}

	/**
	 * Sets the value of confirmText
	 * 
	 * @param confirmText
	 *            the confirmText to set
	 */
	public void setConfirmText(String confirmText) {
		this.mstrConfirmText = confirmText;
	}

	/**
	 * Gets the value of programInfo
	 * 
	 * @return the programInfo to return
	 */
	public String getProgramInfo() {
		return mstrProgramInfo;
	}

	/**
	 * Sets the value of programInfo
	 * 
	 * @param programInfo
	 *            the programInfo to set
	 */
	public void setProgramInfo(String programInfo) {
		this.mstrProgramInfo = programInfo;
	}

	/**
	 * Gets the value of price
	 * 
	 * @return the price to return
	 */
	public String getPrice() {
		return mstrPrice;
	}

	/**
	 * Sets the value of price
	 * 
	 * @param price
	 *            the price to set
	 */
	public void setPrice(String price) {
		this.mstrPrice = price;
	}

	/**
	 * Gets the value of availableUntil
	 * 
	 * @return the availableUntil to return
	 */
	public String getAvailableUntil() {
		return mstrAvailableUntil;
	}

	/**
	 * Sets the value of availableUntil
	 * 
	 * @param availableUntil
	 *            the availableUntil to set
	 */
	public void setAvailableUntil(String availableUntil) {
		this.mstrAvailableUntil = availableUntil;
	}
}

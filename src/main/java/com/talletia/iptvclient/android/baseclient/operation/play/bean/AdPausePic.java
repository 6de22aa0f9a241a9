/*
 * Holds three image URLs at large, medium and small sizes for one pause picture. Each field starts
 * null and is read and written only through its plain getter and setter.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean;

public class AdPausePic {
	private String bigPicURL;
	private String midPicURL;
	private String smallPicURL;
	public String getBigPicURL() {
		return bigPicURL;
	}
	public void setBigPicURL(String bigPicURL) {
		this.bigPicURL = bigPicURL;
	}
	public String getMidPicURL() {
		return midPicURL;
	}
	public void setMidPicURL(String midPicURL) {
		this.midPicURL = midPicURL;
	}
	public String getSmallPicURL() {
		return smallPicURL;
	}
	public void setSmallPicURL(String smallPicURL) {
		this.smallPicURL = smallPicURL;
	}
}

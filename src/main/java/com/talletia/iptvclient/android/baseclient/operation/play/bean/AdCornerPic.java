package com.talletia.iptvclient.android.baseclient.operation.play.bean;

/**
 * One corner-picture ad: picture URL, screen position and display duration, kept as the strings
 * the ad server sent (the player parses position and duration as ints). Each is null until set.
 */
public class AdCornerPic {
	private String url;
	private String position;
	private String duration;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
}

/*
 * Plain holder for the values needed to play a network recording: channel, program and column
 * codes, the recording code, the definition and a rating code, each a String with its own getter
 * and setter.
 */
package com.talletia.iptvclient.android.baseclient.helper;

public class NPVRPlayBean {
	private  String channelCode;
	private  String prevueCode;//节目代码
	private  String programName;//节目名称
	private  String columnCode;
	private  String npvrCode;
	private  String definition;
	/**
	 * No field has a default, so each stays null until its setter runs; nothing here checks or
	 * trims the values.
	 */
	private  String ratingCode;
	
	public String getRatingCode() {
		return ratingCode;
	}
	public void setRatingCode(String ratingCode) {
		this.ratingCode = ratingCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	
	public String getPrevueCode() {
		return prevueCode;
	}
	public void setPrevueCode(String prevueCode) {
		this.prevueCode = prevueCode;
	}
	
	public String getDefinition() {
		return definition;
	}
	public void setDefinition(String definition) {
		this.definition = definition;
	}
	public String getNpvrCode() {
		return npvrCode;
	}
	public void setNpvrCode(String npvrCode) {
		this.npvrCode = npvrCode;
	}
	public String getProgramName() {
		return programName;
	}
	public void setProgramName(String programName) {
		this.programName = programName;
	}
	public String getColumnCode() {
		return columnCode;
	}
	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}
	
	
}

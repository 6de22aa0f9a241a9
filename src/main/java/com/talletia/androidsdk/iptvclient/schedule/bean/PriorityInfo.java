/*
 * Holds one entry's priority data as plain strings, with one getter and one setter per field and
 * no validation. Unset fields read as null.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class PriorityInfo {
	
	String ScheduleID;
	String SeriesHeadID;
	String Name;
	String Priority; 
	String Level;
	/**
	 * RowNum is a string like every other field here, so numeric ordering by this value needs
	 * parsing, and null must be handled.
	 */
	String RowNum;
	String MixID;
	public String getScheduleID() {
		return ScheduleID;
	}
	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}
	public String getSeriesHeadID() {
		return SeriesHeadID;
	}
	public void setSeriesHeadID(String seriesHeadID) {
		SeriesHeadID = seriesHeadID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getPriority() {
		return Priority;
	}
	public void setPriority(String priority) {
		Priority = priority;
	}
	public String getLevel() {
		return Level;
	}
	public void setLevel(String level) {
		Level = level;
	}
	public String getRowNum() {
		return RowNum;
	}
	public void setRowNum(String rowNum) {
		RowNum = rowNum;
	}
	public String getMixID() {
		return MixID;
	}
	public void setMixID(String mixID) {
		MixID = mixID;
	}
	
}

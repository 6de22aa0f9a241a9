/*
 * Holds the fields shared by NewRecord and OldRecord, which add nothing of their own. Because both
 * subclasses carry identical data, only the object's type tells the two sides of a ConflictInfo
 * apart. Every value is a string that is stored as given and is null until set.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class Record {
	String ScheduleID;
	String ProgramName;
	/**
	 * The local times and the UTC times are independent strings, and setting one pair does not
	 * update the other.
	 */
	String RecStartTime;
	String RecEndTime;
	
	String RecStartTimeUTC;
	String RecEndTimeUTC;
	
	String Priority;
	/**
	 * HDFlag is stored as text with no fixed format, so callers must agree on its values
	 * themselves.
	 */
	String HDFlag;
	String SeriesRec;
	String MixID;
	/**
	 * Rectimebefore and Rectimeafter use the same names as in EpisodeInfo and RecordInfo. This
	 * class shares no code with those classes, so copying a value between them must be done field
	 * by field.
	 */
	String Level;
    String Rectimebefore;
    String Rectimeafter;
	public String getScheduleID() {
		return ScheduleID;
	}
	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}
	public String getProgramName() {
		return ProgramName;
	}
	public void setProgramName(String programName) {
		ProgramName = programName;
	}
	public String getRecStartTime() {
		return RecStartTime;
	}
	public void setRecStartTime(String recStartTime) {
		RecStartTime = recStartTime;
	}
	public String getRecEndTime() {
		return RecEndTime;
	}
	public void setRecEndTime(String recEndTime) {
		RecEndTime = recEndTime;
	}
	public String getPriority() {
		return Priority;
	}
	public void setPriority(String priority) {
		Priority = priority;
	}
	public String getHDFlag() {
		return HDFlag;
	}
	public void setHDFlag(String hDFlag) {
		HDFlag = hDFlag;
	}
	public String getSeriesRec() {
		return SeriesRec;
	}
	public void setSeriesRec(String seriesRec) {
		SeriesRec = seriesRec;
	}
	public String getMixID() {
		return MixID;
	}
	public void setMixID(String mixID) {
		MixID = mixID;
	}
	public String getLevel() {
		return Level;
	}
	public void setLevel(String level) {
		Level = level;
	}
	public String getRectimebefore() {
		return Rectimebefore;
	}
	public void setRectimebefore(String rectimebefore) {
		Rectimebefore = rectimebefore;
	}
	public String getRectimeafter() {
		return Rectimeafter;
	}
	public void setRectimeafter(String rectimeafter) {
		Rectimeafter = rectimeafter;
	}


	public String getRecStartTimeUTC() {
		return RecStartTimeUTC;
	}
	public void setRecStartTimeUTC(String recStartTimeUTC) {
		RecStartTimeUTC = recStartTimeUTC;
	}
	public String getRecEndTimeUTC() {
		return RecEndTimeUTC;
	}
	public void setRecEndTimeUTC(String recEndTimeUTC) {
		RecEndTimeUTC = recEndTimeUTC;
	}

	
	
}

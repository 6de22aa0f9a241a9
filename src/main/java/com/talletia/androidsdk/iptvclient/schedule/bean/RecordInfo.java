/*
 * Holds one record entry as plain strings, with one getter and one setter per field and no other
 * logic. It has the same 22 fields as EpisodeInfo plus TimeStamp. The two classes are unrelated
 * types, so converting one into the other means copying each field by hand. Values are kept
 * exactly as set, and unset fields read as null.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class RecordInfo {
	
    /**
     * The fields are package-private, so code in this package can set them directly and skip the
     * setters.
     */
    String ScheduleID;
    String Name;
    String StartTime;
    String EndTime;
    /**
     * The UTC times are stored apart from StartTime and EndTime, and nothing keeps the two pairs
     * in step.
     */
    String StartTimeUTC;
    String EndTimeUTC;
    /**
     * TimeStamp exists only in this class and not in EpisodeInfo, so it is lost when an entry is
     * copied into an EpisodeInfo.
     */
    String TimeStamp;
    String RecordState;
    String SeriesRec;
    String EpisodeType;
    String ChannelID;
    String PrevueID;
    String RecMode;
    String RecordType;
    /**
     * These values stay strings, so a caller must parse them before doing any arithmetic and must
     * handle null.
     */
    String KeepAtMost;
    String Rectimebefore;
    String Rectimeafter;
    String ChannelMode;
    String Priority;
    String Level;
    String EpisodeNo;
    String SeriesHeadID;
    String MixID;
    
	public String getScheduleID() {
		return ScheduleID;
	}
	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getSeriesRec() {
		return SeriesRec;
	}
	public void setSeriesRec(String seriesRec) {
		SeriesRec = seriesRec;
	}
	public String getRecordState() {
		return RecordState;
	}
	public void setRecordState(String recordState) {
		RecordState = recordState;
	}
	public String getLevel() {
		return Level;
	}
	public void setLevel(String level) {
		Level = level;
	}
	public String getChannelID() {
		return ChannelID;
	}
	public void setChannelID(String channelID) {
		ChannelID = channelID;
	}
	public String getPrevueID() {
		return PrevueID;
	}
	public void setPrevueID(String prevueID) {
		PrevueID = prevueID;
	}
	public String getRecMode() {
		return RecMode;
	}
	public void setRecMode(String recMode) {
		RecMode = recMode;
	}
	public String getKeepAtMost() {
		return KeepAtMost;
	}
	public void setKeepAtMost(String keepAtMost) {
		KeepAtMost = keepAtMost;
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
	public String getRecordType() {
		return RecordType;
	}
	public void setRecordType(String recordType) {
		RecordType = recordType;
	}
	public String getChannelMode() {
		return ChannelMode;
	}
	public void setChannelMode(String channelMode) {
		ChannelMode = channelMode;
	}
	public String getPriority() {
		return Priority;
	}
	public void setPriority(String priority) {
		Priority = priority;
	}
	public String getEpisodeNo() {
		return EpisodeNo;
	}
	public void setEpisodeNo(String episodeNo) {
		EpisodeNo = episodeNo;
	}
	public String getSeriesHeadID() {
		return SeriesHeadID;
	}
	public void setSeriesHeadID(String seriesHeadID) {
		SeriesHeadID = seriesHeadID;
	}
	public String getMixID() {
		return MixID;
	}
	public void setMixID(String mixID) {
		MixID = mixID;
	}
	public String getStartTimeUTC() {
		return StartTimeUTC;
	}
	public void setStartTimeUTC(String startTimeUTC) {
		StartTimeUTC = startTimeUTC;
	}
	public String getEndTimeUTC() {
		return EndTimeUTC;
	}
	public void setEndTimeUTC(String endTimeUTC) {
		EndTimeUTC = endTimeUTC;
	}
	public String getTimeStamp() {
		return TimeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		TimeStamp = timeStamp;
	}
	public String getEpisodeType() {
		return EpisodeType;
	}
	public void setEpisodeType(String episodeType) {
		EpisodeType = episodeType;
	}


	
	
}

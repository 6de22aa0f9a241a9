/*
 * Holds one episode entry as plain strings, with one getter and one setter per field and no other
 * logic. Nothing is parsed, checked or converted, so each value comes back exactly as it was set,
 * and a field that was never set reads as null. EpisodeInfos collects these entries in an array.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class EpisodeInfo {

    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * and bypass the setters.
     */
    String ScheduleID;
    String Name;
    /**
     * The local times and the UTC times are separate strings, so setting one pair leaves the other
     * unchanged and a caller that needs both must set both.
     */
    String StartTime;
    String EndTime;

    String StartTimeUTC;
    String EndTimeUTC;
    
    /**
     * Every state, mode and type value is a free-form string, and this class enforces no set of
     * allowed values.
     */
    String RecordState;
    String SeriesRec;
    String EpisodeType;
    String ChannelID;
    String PrevueID;
    String RecMode;
    String RecordType;


    /**
     * These values are stored as strings rather than numbers, so a caller that compares or adds
     * them must parse them first and must handle null or non-numeric text.
     */
    String KeepAtMost;
    String Rectimebefore;
    String Rectimeafter;
    String ChannelMode;
    String Priority;
    String Level;
    String EpisodeNo;
    
    /**
     * PriorityInfo and RecordInfo also carry SeriesHeadID and MixID under the same names. Nothing
     * links those copies, so keeping them consistent is up to whoever fills the objects.
     */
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
	public String getSeriesRec() {
		return SeriesRec;
	}
	public void setSeriesRec(String seriesRec) {
		SeriesRec = seriesRec;
	}
	public String getEpisodeType() {
		return EpisodeType;
	}
	public void setEpisodeType(String episodeType) {
		EpisodeType = episodeType;
	}
	public String getMixID() {
		return MixID;
	}
	public void setMixID(String mixID) {
		MixID = mixID;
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
	public String getRecordType() {
		return RecordType;
	}
	public void setRecordType(String recordType) {
		RecordType = recordType;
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

}

/*
 * Holds one schedule's details as twenty-two strings, each with a getter and setter that store and
 * return the value unchanged. No field depends on another: setting StartTime does not touch
 * StartTimeUTC, and nothing checks that an end time follows its start. Fields that are never set
 * stay null, so callers must check for null before parsing.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class ScheduleInfoQueryRsp {
    String ScheduleID;
    String Name;
    /**
     * StartTime and EndTime are independent of the UTC pair below; this class never converts
     * between them, so readers must pick which pair to use.
     */
    String StartTime;
    String EndTime;
    String SeriesRec;
    String RecordState;
    /**
     * Level and Priority are separate strings, and neither is derived from the other.
     */
    String Level;
    String ChannelID;
    String PrevueID;
    /**
     * RecMode, KeepAtMost and the two Rectime values mirror the fields of ScheduleAddReq as
     * separate copies; no code here links the two classes.
     */
    String RecMode;
    String KeepAtMost;
    String Rectimebefore;
    String Rectimeafter;
    String RecordType;
    String ChannelMode;
    String Priority;
    /**
     * EpisodeNo is text, so episode 3 arrives as "3", and sorting by it needs numeric parsing,
     * since string order puts "10" before "3".
     */
    String EpisodeNo;
    String EpisodeType;
    /**
     * SeriesHeadID matches by name the field sent in EpisodeScheduleQueryReq; nothing here
     * enforces that the values agree.
     */
    String SeriesHeadID;
    String MixID;
    /**
     * The UTC times are strings too, and no time zone handling happens in this class.
     */
    String StartTimeUTC;
    String EndTimeUTC;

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

    public String getEpisodeType() {
        return EpisodeType;
    }

    public void setEpisodeType(String episodeType) {
        EpisodeType = episodeType;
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


}

/*
 * Holds twenty-one String values, each with a getter and setter that store and return it
 * unchanged. Nine field names, such as ScheduleID, RecMode and KeepAtMost, match fields of
 * ScheduleModReq, so a caller can copy them across pair by pair; nothing here does so. Every field
 * starts null and changes only through its setter or by code in the same package.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class SeriesScheduleInfoQueryRsp {

    /**
     * Fields have package access and no validation, so empty, null or badly formed text is kept as
     * given.
     */
    String ScheduleID;// 预约ID
    String Name;// 节目名称
    /**
     * StartTime and EndTime are separate from StartTimeUTC and EndTimeUTC; setting one pair never
     * updates the other, and nothing here converts between them or checks that a start comes
     * before its end.
     */
    String StartTime;// 开始时间
    String EndTime;// 结束时间
    String SeriesRec;// 是否是连续剧预约
    String RecordState;// 预约状态
    /**
     * Level and Priority are plain text, so comparing them as strings orders "10" before "9".
     */
    String Level;// 预约的级别
    String ChannelID;// 频道号
    String PrevueID;
    String RecMode;// 录制模式
    String KeepAtMost;// 预约重复的次数
    String Rectimebefore;// 提前录制时间
    String Rectimeafter;// 延长录制时间
    String RecordType;// 录制类型
    String ChannelMode;// 频道模式
    String Priority;// 优先级
    String EpisodeType;// 剧集类型
    String SeriesHeadID;// 连续剧ID
    String MixID;// 非单次预约的关联ID
    String StartTimeUTC;// 系列预约的开始时间
    String EndTimeUTC;// 系列预约的结束时间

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

    /**
     * The getter and setter are named PrevueID here but Prevueid in ScheduleModReq, so code
     * copying this value across must call getPrevueID and setPrevueid.
     */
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

    /**
     * Each setter, this one included, replaces the stored value outright; calling it again keeps
     * only the latest value.
     */
    public void setEndTimeUTC(String endTimeUTC) {
        EndTimeUTC = endTimeUTC;
    }
}

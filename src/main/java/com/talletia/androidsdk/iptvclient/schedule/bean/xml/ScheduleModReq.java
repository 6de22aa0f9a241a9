/*
 * Holds thirteen String values, UserID through AuthInfo, each read and written through its own
 * getter and setter with no conversion, checking or default. A caller fills an instance with
 * setters and other code reads the getters back; nothing is computed, and every field stays null
 * until set.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class ScheduleModReq {

    /**
     * Fields have package access, so code in this package may read or assign them directly,
     * bypassing the setters.
     */
    String UserID;
    String MAC;
    String ScheduleID;
    String Prevueid;
    /**
     * Values such as SeriesRec, Rectimebefore and KeepAtMost are held as text, so nothing limits
     * their format or range: "-5", "" or null is stored exactly as given.
     */
    String SeriesRec;
    String ChannelMode;
    String RecordType;
    String Rectimebefore;
    String Rectimeafter;
    String RecMode;
    String KeepAtMost;
    String EpisodeType;
    String AuthInfo;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getMAC() {
        return MAC;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the parameter would be
     * assigned to itself and the field would stay unchanged.
     */
    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getPrevueid() {
        return Prevueid;
    }

    public void setPrevueid(String prevueid) {
        Prevueid = prevueid;
    }

    public String getSeriesRec() {
        return SeriesRec;
    }

    public void setSeriesRec(String seriesRec) {
        SeriesRec = seriesRec;
    }

    public String getChannelMode() {
        return ChannelMode;
    }

    public void setChannelMode(String channelMode) {
        ChannelMode = channelMode;
    }

    public String getRecordType() {
        return RecordType;
    }

    public void setRecordType(String recordType) {
        RecordType = recordType;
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

    public String getEpisodeType() {
        return EpisodeType;
    }

    public void setEpisodeType(String episodeType) {
        EpisodeType = episodeType;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

/*
 * Holds the twelve strings of a request to add a recording schedule. Each accessor pair stores and
 * returns its value unchanged, and fields start as null. Nothing checks that the values fit
 * together or parse as numbers.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class ScheduleAddReq {
    String UserID;
    String MAC;
    /**
     * Prevueid and ProgramID are separate fields; setting one leaves the other untouched, so the
     * caller decides which to fill.
     */
    String Prevueid;
    String ProgramID;
    /**
     * SeriesRec is text too; any flag value is passed through as given.
     */
    String SeriesRec;
    String ChannelMode;
    String RecordType;
    /**
     * Rectimebefore and Rectimeafter are strings, so a padding amount such as 5 goes in as "5";
     * this class does not fix the unit.
     */
    String Rectimebefore;
    String Rectimeafter;
    /**
     * KeepAtMost is likewise text, and no range or nonnegative check happens here.
     */
    String KeepAtMost;
    String RecMode;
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

    public void setMAC(String mAC) {
        MAC = mAC;
    }

    public String getPrevueid() {
        return Prevueid;
    }

    public void setPrevueid(String prevueid) {
        Prevueid = prevueid;
    }

    public String getProgramID() {
        return ProgramID;
    }

    public void setProgramID(String programID) {
        ProgramID = programID;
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

    public String getKeepAtMost() {
        return KeepAtMost;
    }

    public void setKeepAtMost(String keepAtMost) {
        KeepAtMost = keepAtMost;
    }

    public String getRecMode() {
        return RecMode;
    }

    public void setRecMode(String recMode) {
        RecMode = recMode;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }


}

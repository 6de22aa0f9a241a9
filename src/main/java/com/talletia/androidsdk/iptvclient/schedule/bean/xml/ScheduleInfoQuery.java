/*
 * Holds four strings identifying one schedule to query, with accessors that store and return
 * values unchanged.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class ScheduleInfoQuery {
    String UserID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getRecordStartTime() {
        return RecordStartTime;
    }

    public void setRecordStartTime(String mRecordStartTime) {
        this.RecordStartTime = mRecordStartTime;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String mScheduleID) {
        this.ScheduleID = mScheduleID;
    }

    /**
     * Declaring fields after the methods that use them is legal in Java, since fields are visible
     * across the whole class body.
     */
    String RecordStartTime;
    String ScheduleID;

    String AuthInfo;

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.AuthInfo = authInfo;
    }
}

/*
 * Holds three String values, UserID, ScheduleID and AuthInfo, behind plain getters and setters
 * that store them unchanged.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class SeriesScheduleInfoQuery {

    String UserID;
    String ScheduleID;
    String AuthInfo;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    /**
     * The parameter name differs from the field, so this. is optional here.
     */
    public void setScheduleID(String mScheduleID) {
        this.ScheduleID = mScheduleID;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

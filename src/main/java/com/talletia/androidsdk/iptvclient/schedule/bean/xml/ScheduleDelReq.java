/*
 * Holds the three strings of a schedule delete request; ScheduleList is one string, so several ids
 * must be joined by the caller before it is set.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class ScheduleDelReq {
    String UserID;
    String ScheduleList;
    String AuthInfo;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getScheduleList() {
        return ScheduleList;
    }

    public void setScheduleList(String scheduleList) {
        ScheduleList = scheduleList;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

/*
 * Holds the two strings of a priority query, user ID and auth info, stored and returned unchanged.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class PriorityQueryReq {
    String UserID;
    String AuthInfo;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }

}

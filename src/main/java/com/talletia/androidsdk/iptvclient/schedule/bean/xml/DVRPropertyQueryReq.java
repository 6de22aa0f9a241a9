/*
 * Holds four strings for a DVR property query, set and read through plain accessors; an unset
 * field stays null.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class DVRPropertyQueryReq {
    String UserID;
    String MAC;
    /**
     * STBID is kept exactly as given, and no format check happens here.
     */
    String STBID;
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

    public String getSTBID() {
        return STBID;
    }

    public void setSTBID(String sTBID) {
        STBID = sTBID;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

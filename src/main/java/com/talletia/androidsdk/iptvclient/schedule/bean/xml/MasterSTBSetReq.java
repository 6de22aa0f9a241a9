/*
 * Holds four strings for a master STB setting request, with accessors that store and return each
 * value unchanged.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class MasterSTBSetReq {
    String UserID;
    String MAC;
    /**
     * Action is free text here; no set of allowed values is enforced.
     */
    String Action;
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

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

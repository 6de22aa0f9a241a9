/*
 * Holds four strings for a priority modification request, with plain accessors that do no
 * checking.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class PriorityModReq {
    String UserID;
    String MAC;
    /**
     * Unlike PriorityQueryRsp, which holds a PriorityInfos object, this field is one string, so
     * the caller must serialize the entries.
     */
    String PriorityInfos;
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

    public String getPriorityInfos() {
        return PriorityInfos;
    }

    public void setPriorityInfos(String priorityInfos) {
        PriorityInfos = priorityInfos;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

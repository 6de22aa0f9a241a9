/*
 * Four request strings with plain accessors that neither validate nor convert.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class DVRReportReq {
    String UserID;
    String MAC;
    String IsDVR;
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
     * The parameter mAC differs from the field only in case, so the bare assignment reaches the
     * field; an exact name match would make the line assign the parameter to itself.
     */
    public void setMAC(String mAC) {
        MAC = mAC;
    }

    public String getIsDVR() {
        return IsDVR;
    }

    public void setIsDVR(String isDVR) {
        IsDVR = isDVR;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }


}

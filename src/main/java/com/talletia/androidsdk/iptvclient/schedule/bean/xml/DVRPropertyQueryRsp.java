/*
 * Holds two reply strings; IsDVR is text, not a boolean, so callers must compare its string value
 * themselves.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class DVRPropertyQueryRsp {
    String ReturnCode;
    String IsDVR;

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public String getIsDVR() {
        return IsDVR;
    }

    public void setIsDVR(String isDVR) {
        IsDVR = isDVR;
    }
}

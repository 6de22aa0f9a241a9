/*
 * Holds the five strings of a DVR report reply; each getter returns exactly what its setter last
 * stored, or null.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class DVRReportRsp {
    String ReturnCode;
    String Description;
    String DVRHubMac;
	/**
	 * NeedUpload and OriginalDVR are strings like the rest, so any yes-or-no meaning is left to
	 * whoever reads them; nothing here parses them.
	 */
	String NeedUpload;
	String OriginalDVR;

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDVRHubMac() {
        return DVRHubMac;
    }

    public void setDVRHubMac(String dVRHubMac) {
        DVRHubMac = dVRHubMac;
    }

	public String getNeedUpload() {
        return NeedUpload;
    }

    public void setNeedUpload(String needUpload) {
        NeedUpload = needUpload;
    }

	public String getOriginalDVR() {
        return OriginalDVR;
    }

    public void setOriginalDVR(String originalDVR) {
        OriginalDVR = originalDVR;
    }
}

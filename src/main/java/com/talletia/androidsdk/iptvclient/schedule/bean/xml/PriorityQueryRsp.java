/*
 * Holds a priority query reply as two strings plus a PriorityInfos object.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

import com.talletia.androidsdk.iptvclient.schedule.bean.PriorityInfos;

public class PriorityQueryRsp {
    String ReturnCode;
    String TotalNum;
    PriorityInfos PriorityInfos;
    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }


    /**
     * The getter hands back the stored object itself, so changes made through it also alter this
     * reply's contents.
     */
    public PriorityInfos getPriorityInfos() {
        return PriorityInfos;
    }

    public void setPriorityInfos(PriorityInfos priorityInfos) {
        PriorityInfos = priorityInfos;
    }
}

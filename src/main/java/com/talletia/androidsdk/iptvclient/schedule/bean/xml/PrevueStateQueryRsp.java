/*
 * Holds a prevue state reply as two strings plus a ScheduleInfos object.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

import com.talletia.androidsdk.iptvclient.schedule.bean.ScheduleInfos;

public class PrevueStateQueryRsp {
    String ReturnCode;
    String TotalNum;
    ScheduleInfos ScheduleInfos;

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


    public ScheduleInfos getScheduleInfos() {
        return ScheduleInfos;
    }

    /**
     * The bare name ScheduleInfos here resolves to the field, not the type, because a variable in
     * scope takes precedence in expression context.
     */
    public void setScheduleInfos(ScheduleInfos scheduleInfos) {
        ScheduleInfos = scheduleInfos;
    }
}

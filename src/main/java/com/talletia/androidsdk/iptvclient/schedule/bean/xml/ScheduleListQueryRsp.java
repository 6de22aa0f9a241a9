/*
 * Holds a schedule list reply: the return code and total count as strings, plus a RecordInfos
 * object.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

import com.talletia.androidsdk.iptvclient.schedule.bean.RecordInfos;

public class ScheduleListQueryRsp {
    String ReturnCode;
    /**
     * TotalNum is kept apart from RecordInfos, and nothing here checks that the count matches the
     * entries held.
     */
    String TotalNum;
    RecordInfos RecordInfos;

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

    public RecordInfos getRecordInfos() {
        return RecordInfos;
    }

    public void setRecordInfos(RecordInfos recordInfos) {
        RecordInfos = recordInfos;
    }
}

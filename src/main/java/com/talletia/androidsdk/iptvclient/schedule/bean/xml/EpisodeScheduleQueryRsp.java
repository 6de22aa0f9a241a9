/*
 * Holds an episode schedule reply: the return code, total count and schedule id as strings, plus
 * an EpisodeInfos object.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

import com.talletia.androidsdk.iptvclient.schedule.bean.EpisodeInfos;

public class EpisodeScheduleQueryRsp {
    String ReturnCode;
    /**
     * TotalNum is text, so a count such as "40" needs parsing by the caller, and it is null if the
     * setter never ran.
     */
    String TotalNum;
    String ScheduleID;
    EpisodeInfos EpisodeInfos;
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

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public EpisodeInfos getEpisodeInfos() {
        return EpisodeInfos;
    }

    public void setEpisodeInfos(EpisodeInfos episodeInfos) {
        EpisodeInfos = episodeInfos;
    }
}

/*
 * Holds the series flag, schedule identifier and begin time of one schedule as text that defaults
 * to empty strings.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

public class ScheduleDeleteInfo
{
    /**
     * The fields are public as well as having getters and setters, so direct writes bypass the
     * setters; both paths reach the same value.
     */
    public String SeriesRec = "";
    public String ScheduleID = "";
    public String BeginTime = "";
    
    public String getSeriesRec()
    {
        return SeriesRec;
    }
    public void setSeriesRec(String seriesRec)
    {
        SeriesRec = seriesRec;
    }
    public String getScheduleID()
    {
        return ScheduleID;
    }
    public void setScheduleID(String scheduleID)
    {
        ScheduleID = scheduleID;
    }
    public String getBeginTime()
    {
        return BeginTime;
    }
    public void setBeginTime(String beginTime)
    {
        BeginTime = beginTime;
    }


}

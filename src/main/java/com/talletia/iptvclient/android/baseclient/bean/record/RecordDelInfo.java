/*
 * Pairs a schedule identifier with a begin time, both held as text that defaults to an empty
 * string and is stored exactly as given.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

public class RecordDelInfo
{
    private String ScheduleID = "";
    private String BeginTime = "";
    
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

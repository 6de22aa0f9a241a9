/*
 * Holds a conflict response as a set-top box MAC, a task identifier and a list of
 * RecordScheduleConflictInfo entries, each pairing a new Record with the existing ones it clashes
 * with.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

import java.util.List;

/**
 * 预约记录冲突响应信息
 * 
 * 
 */
public class ScheduleConflictResponseData
{
    /**
     * STB唯一标识
     */
    private String MAC = "";

    /**
     * 任务ID
     */
    private String TaskID = "";

    /**
     * 预约冲突信息列表
     */
    private List<RecordScheduleConflictInfo> ConflictInfoList = null;

    public String getMAC()
    {
        return MAC;
    }

    public void setMAC(String mAC)
    {
        MAC = mAC;
    }

    public String getTaskID()
    {
        return TaskID;
    }

    public void setTaskID(String taskID)
    {
        TaskID = taskID;
    }

    public List<RecordScheduleConflictInfo> getConflictInfoList()
    {
        // Returns null until setConflictInfoList is called, because the list starts as null rather
        // than empty, so callers must check before iterating.
        return ConflictInfoList;
    }

    public void setConflictInfoList(
            List<RecordScheduleConflictInfo> conflictInfoList)
    {
        ConflictInfoList = conflictInfoList;
    }
}

/*
 * Holds the reply to adding a schedule: the same four strings and ConflictInfos object as
 * ConflictQueryRsp, plus ScheduleID and RecordStartTime. Accessors store and return values
 * unchanged.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

import com.talletia.androidsdk.iptvclient.schedule.bean.ConflictInfos;

public class ScheduleAddRsp {
    String ReturnCode;
    String Description;
    String MAC;
    String TaskID;
    ConflictInfos ConflictInfos;

    public String getReturnCode() {
        return ReturnCode;
    }

    /**
     * These two fields are declared between methods, which Java permits; they behave like the
     * fields above and start as null.
     */
    String ScheduleID;
    String RecordStartTime;

    public String getScheduleID() {
        return ScheduleID;
    }

    /**
     * The this prefix is optional here because mScheduleID differs from the field name.
     */
    public void setScheduleID(String mScheduleID) {
        this.ScheduleID = mScheduleID;
    }

    public String getRecordStartTime() {
        return RecordStartTime;
    }

    public void setRecordStartTime(String mRecordStartTime) {
        this.RecordStartTime = mRecordStartTime;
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

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String mAC) {
        MAC = mAC;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }


    public ConflictInfos getConflictInfos() {
        return ConflictInfos;
    }

    public void setConflictInfos(ConflictInfos conflictInfos) {
        ConflictInfos = conflictInfos;
    }
}

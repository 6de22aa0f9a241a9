/*
 * Holds the values of a reply, four String fields and one ConflictInfos object, each with a plain
 * getter and setter; none is filled in here.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

import com.talletia.androidsdk.iptvclient.schedule.bean.ConflictInfos;

public class ScheduleModRsp {

    String ReturnCode;
    String Description;
    String MAC;
    String TaskID;
    ConflictInfos ConflictInfos;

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

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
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

    /**
     * Here the name ConflictInfos means the field, not the type, so this line assigns the field;
     * the getter above returns this same object, not a copy.
     */
    public void setConflictInfos(ConflictInfos conflictInfos) {
        ConflictInfos = conflictInfos;
    }
}

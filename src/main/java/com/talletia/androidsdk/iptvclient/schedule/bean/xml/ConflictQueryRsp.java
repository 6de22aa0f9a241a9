/*
 * Carries the reply to a conflict query as four plain strings plus a ConflictInfos object, each
 * exposed through a getter and setter with no checking.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

import com.talletia.androidsdk.iptvclient.schedule.bean.ConflictInfos;

public class ConflictQueryRsp {
    String ReturnCode;
    String Description;
    String MAC;
    String TaskID;
    /**
     * The field shares its name with its type; in expression context, such as the setter's
     * assignment, the simple name resolves to the field, while return and parameter types still
     * resolve to the class.
     */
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

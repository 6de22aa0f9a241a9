/*
 * Holds the six string values of one conflict-management request, each reachable through a getter
 * and setter pair that store and return the reference unchanged. Every field starts as null, and
 * nothing checks or converts a value.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class ConflictManageReq {
    String UserID;
    String TaskID;
    String Type;
    String PriorityMode;
    /**
     * RecordDelList is a single string, so several entries must already be joined by the caller;
     * this class does no splitting or parsing.
     */
    String RecordDelList;
    String AuthInfo;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPriorityMode() {
        return PriorityMode;
    }

    public void setPriorityMode(String priorityMode) {
        PriorityMode = priorityMode;
    }

    public String getRecordDelList() {
        return RecordDelList;
    }

    public void setRecordDelList(String recordDelList) {
        RecordDelList = recordDelList;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

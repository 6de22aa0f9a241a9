/*
 * Holds five strings for a prevue state query, each stored and returned unchanged by its
 * accessors.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class PrevueStateQueryReq {
    String UserID;
    String SearchDate;
    /**
     * PrevueList is a single string, so multiple entries must be joined by the caller before it is
     * set.
     */
    String PrevueList;
    /**
     * RangeDay is text, not a number; a span of 7 is passed as "7".
     */
    String RangeDay;
    String AuthInfo;

    public String getRangeDay() {
        return RangeDay;
    }

    public void setRangeDay(String rangeDay) {
        RangeDay = rangeDay;
    }



    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getSearchDate() {
        return SearchDate;
    }

    public void setSearchDate(String searchDate) {
        SearchDate = searchDate;
    }

    public String getPrevueList() {
        return PrevueList;
    }

    public void setPrevueList(String prevueList) {
        PrevueList = prevueList;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

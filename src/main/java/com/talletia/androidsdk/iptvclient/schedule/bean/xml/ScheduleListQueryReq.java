/*
 * Holds a paged schedule list query as six strings with plain accessors; EpisodeScheduleQueryReq
 * carries the same six plus two more.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class ScheduleListQueryReq {
    String UserID;
    /**
     * Paging values are strings that the caller formats; for example, page 1 with 10 records per
     * page becomes "1" and "10". No check rejects zero or negative values.
     */
    String PageNo;
    String RecordPerPage;
    String SearchDate;
    String SortType;
    String AuthInfo;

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

    public String getPageNo() {
        return PageNo;
    }

    public void setPageNo(String pageNo) {
        PageNo = pageNo;
    }

    public String getRecordPerPage() {
        return RecordPerPage;
    }

    public void setRecordPerPage(String recordPerPage) {
        RecordPerPage = recordPerPage;
    }

    public String getSortType() {
        return SortType;
    }

    public void setSortType(String sortType) {
        SortType = sortType;
    }

    public String getAuthInfo() {
        return AuthInfo;
    }

    public void setAuthInfo(String authInfo) {
        AuthInfo = authInfo;
    }
}

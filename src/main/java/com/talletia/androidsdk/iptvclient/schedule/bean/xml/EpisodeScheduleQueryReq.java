/*
 * Holds a paged episode schedule query as eight strings. It repeats every field of
 * ScheduleListQueryReq and adds ScheduleID and SeriesHeadID, but there is no shared base class, so
 * a change to the common fields must be made in both classes. Accessors store and return values
 * unchanged.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean.xml;

public class EpisodeScheduleQueryReq {
    String UserID;
    /**
     * PageNo and RecordPerPage are strings, so the caller formats the numbers; for example, page 2
     * of 20 items becomes "2" and "20".
     */
    String PageNo;
    String RecordPerPage;
    String SearchDate;
    String SortType;
    String ScheduleID;
    String SeriesHeadID;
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

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getSeriesHeadID() {
        return SeriesHeadID;
    }

    public void setSeriesHeadID(String seriesHeadID) {
        SeriesHeadID = seriesHeadID;
    }
}

package com.talletia.iptvclient.android.baseclient;

// String constants for the recorded-list, disk-info and record-schedule request and response keys.
public class ParamConst
{
    /**
     * These keys are public static final String constants, so Java inlines their values into every
     * class that uses them. Changing a value only takes effect in classes that are recompiled
     * against this file.
     */
    public static final String RECORDED_LIST_UPCOMING_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_LIST_UPCOMING_RSP_ERRORMSG = "errormsg";
    public static final String RECORDED_LIST_UPCOMING_RSP_TOTALCOUNT = "totalcount";
    public static final String RECORDED_LIST_UPCOMING_RSP_CHANNELCODE = "channelcode";
    /**
     * The value is "prevuename", whatever the constant's spelling suggests; go by the string.
     */
    public static final String RECORDED_LIST_UPCOMING_RSP_RREVUENAME = "prevuename";
    /**
     * The constant is called a limit level but holds the key "ratingid", so this level is read
     * under the rating key.
     */
    public static final String RECORDED_LIST_UPCOMING_RSP_LIMITLEVEL = "ratingid";
    
    /**
     * The disk-info request key starts with capitals ("SessionID"), while its response keys below
     * are in lower or camel case.
     */
    public static final String RECORD_DISK_INFO_REQ_SESSIONID = "SessionID";
    public static final String RECORD_DISK_INFO_RSP_RETURNCODE = "returncode";
    public static final String RECORD_DISK_INFO_RSP_TOTAL_SPACE = "totalSpace";
    public static final String RECORD_DISK_INFO_RSP_FREE_SIZE = "freesize";
    public static final String RECORD_DISK_INFO_RSP_USED_PERCENT = "usedPercent";
    /**
     * The value is the plain word "class". It is a valid string key even though it is a reserved
     * word in Java.
     */
    public static final String RECORD_DISK_INFO_RSP_CLASS = "class";
    
    public static final String RECORD_SCHEDULE_ADD_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_ADD_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_ADD_REQ_PROGRAMID = "ProgramID";
    public static final String RECORD_SCHEDULE_ADD_REQ_RECORDTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_ADD_REQ_RECMODE = "RecMode";
    public static final String RECORD_SCHEDULE_ADD_REQ_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_ADD_REQ_KEEPATMOST = "KeepAtMost";
    public static final String RECORD_SCHEDULE_ADD_REQ_MAC = "MAC";
    /**
     * Each operation keeps its own constant, even where values match those of other groups
     * ("AuthInfo", "UserID", "MAC"). One request's key can then change without touching the
     * others.
     */
    public static final String RECORD_SCHEDULE_ADD_REQ_PREVUEID = "Prevueid";
    public static final String RECORD_SCHEDULE_ADD_REQ_CHANNELMODE = "ChannelMode";
    public static final String RECORD_SCHEDULE_ADD_REQ_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_ADD_REQ_RECTIMEAFTER = "Rectimeafter";
    /**
     * Add uses "episode_type" here while modify uses "EpisodeType". Java string comparison is case
     * sensitive, so copying one value into the other changes which key is sent.
     */
    public static final String RECORD_SCHEDULE_ADD_REQ_EPISODETYPE = "episode_type";
    
    public static final String RECORD_SCHEDULE_ADD_RSP_MAC = "MAC";
    public static final String RECORD_SCHEDULE_ADD_RSP_TASKID = "TaskID";
    
    public static final String RECORD_SCHEDULE_MODIFY_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECORDTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECMODE = "RecMode";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_KEEPATMOST = "KeepAtMost";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_MAC = "MAC";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_PREVUEID = "Prevueid";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_CHANNELMODE = "ChannelMode";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECTIMEAFTER = "Rectimeafter";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_EPISODETYPE = "EpisodeType";
   
    
    public static final String RECORD_SCHEDULE_MODIFY_RSP_MAC = "MAC";
    public static final String RECORD_SCHEDULE_MODIFY_RSP_TASKID = "TaskID"; 
    
    public static final String RECORD_SCHEDULE_DELETE_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_DELETE_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_DELETE_REQ_TYPE = "Type";
    /**
     * The constant is called SCHEDULE but holds "ScheduleList". The single-id key is the separate
     * SCHEDULEID below.
     */
    public static final String RECORD_SCHEDULE_DELETE_REQ_SCHEDULE = "ScheduleList";
    public static final String RECORD_SCHEDULE_DELETE_REQ_BEGINTIME = "BeginTime";
    public static final String RECORD_SCHEDULE_DELETE_REQ_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_DELETE_REQ_SERIESREC = "SeriesRec";
    
    
    public static final String RECORD_SCHEDULE_DELETE_RSP_MAC = "MAC";
    /**
     * From delete onward the response code key is "ReturnCode", unlike the lower-case "returncode"
     * of the recorded-list and disk-info responses.
     */
    public static final String RECORD_SCHEDULE_DELETE_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_DELETE_RSP_DESCRIPTION = "Description";
    
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_TASKID = "TaskID";
    /**
     * The constant is called PRIORITY, but the key sent is "PriorityMode", the same value as the
     * conflict-manage PRIORITYMODE key.
     */
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_PRIORITY = "PriorityMode";
 
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_TASKID = "TaskID";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_DESCRIPTION = "Description";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_MAC = "MAC";
    
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_TYPE = "Type";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_PRIORITYMODE = "PriorityMode";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_RECORDDELLIST = "RecordDelList";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_TASKID = "TaskID";
    
    /**
     * The value is "ReturnCode"; the doubled E is only in the constant's name.
     */
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_RSP_RETURNCODEE = "ReturnCode";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_RSP_DESCRIPTION = "Description";
    
    public static final String RECORD_SCHEDULE_LIST_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_LIST_REQ_USERID = "UserID";
    /**
     * The names say NUMPERPAGE and PAGENUMBER, but the values sent are "RecordPerPage" and
     * "PageNo".
     */
    public static final String RECORD_SCHEDULE_LIST_REQ_NUMPERPAGE = "RecordPerPage";
    public static final String RECORD_SCHEDULE_LIST_REQ_SORTTYPE = "SortType";
    public static final String RECORD_SCHEDULE_LIST_REQ_PAGENUMBER = "PageNo";
    public static final String RECORD_SCHEDULE_LIST_REQ_SEARCHDATE = "SearchDate";
    
    
    public static final String RECORD_SCHEDULE_LIST_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_LIST_RSP_TOTALNUM = "TotalNum";
    public static final String RECORD_SCHEDULE_LIST_RSP_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_LIST_RSP_MIXID = "MixID";
    public static final String RECORD_SCHEDULE_LIST_RSP_PREVUEID = "PrevueID";
    public static final String RECORD_SCHEDULE_LIST_RSP_NAME = "Name";
    public static final String RECORD_SCHEDULE_LIST_RSP_STARTTIME = "StartTime";
    public static final String RECORD_SCHEDULE_LIST_RSP_ENDTIME = "EndTime";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECORDTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_LIST_RSP_CHANNELMODE = "ChannelMode";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECMODE = "RecMode";
    public static final String RECORD_SCHEDULE_LIST_RSP_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_LIST_RSP_EPISODENO= "EpisodeNo";
    public static final String RECORD_SCHEDULE_LIST_RSP_SERIESHEADID = "SeriesHeadID";
    public static final String RECORD_SCHEDULE_LIST_RSP_KEEPATMOST = "KeepAtMost";
    public static final String RECORD_SCHEDULE_LIST_RSP_PRIORITY = "Priority";
    public static final String RECORD_SCHEDULE_LIST_RSP_LEVEL = "Level";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECTIMEAFTER = "Rectimeafter";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECORDSTATE = "RecordState";
    public static final String RECORD_SCHEDULE_LIST_RSP_EPISODETYPE = "EpisodeType";
    
    /**
     * The UTC start and end times have their own keys, separate from "StartTime" and "EndTime", so
     * both forms can sit in one response.
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_STARTTIME_UTC = "StartTimeUTC";
    public static final String RECORD_SCHEDULE_LIST_RSP_ENDTIME_UTC = "EndTimeUTC";
    
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_USERID = "UserID";
    /**
     * The series-episode request reuses the list request's paging keys and adds "SeriesHeadID" and
     * "ScheduleID" to select the series.
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SERIESHEADID = "SeriesHeadID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_NUMPERPAGE = "RecordPerPage";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SORTTYPE = "SortType";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_PAGENUMBER = "PageNo";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SEARCHDATE = "SearchDate";
 
    
    /**
     * These response keys repeat the schedule-list response values one for one. The two lists can
     * be parsed with either set of constants, as long as both stay in step.
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_TOTALNUM = "TotalNum";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_MIXID = "MixID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_PREVUEID = "PrevueID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_NAME = "Name";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_STARTTIME = "StartTime";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_ENDTIME = "EndTime";
    /**
     * Named RECTYPE here but RECORDTYPE in the list group; both hold "RecordType".
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_CHANNELMODE = "ChannelMode";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECMODE = "RecMode";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_EPISODENO= "EpisodeNo";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_SERIESHEADID = "SeriesHeadID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_KEEPATMOST = "KeepAtMost";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_PRIORITY = "Priority";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_LEVEL = "Level";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECTIMEAFTER = "Rectimeafter";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECORDSTATE = "RecordState";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_EPISODETYPE = "EpisodeType";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_STARTTIME_UTC = "StartTimeUTC";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_ENDTIME_UTC = "EndTimeUTC";
    
    /**
     * The prevue query spells its keys in lower case ("prevueid"), the add request uses "Prevueid"
     * and the lists use "PrevueID". These are three different strings and cannot be swapped.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_REQ_PREVUEID = "prevueid";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_REQ_CHANNELCODE = "channelcode";
    
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ERRORMSG = "errormsg";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREVUECODE = "prevuecode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_BOCODE = "bocode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_CHANNELCODE = "channelcode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ARCHIVEMODE = "archivemode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_MEDIACODE = "mediacode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_BEGINTIME = "begintime";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ENDTIME= "endtime";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_EPISODETITLE = "episodetitle";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DIRECTOR = "director";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ACTOR = "actor";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DESCRIPTION= "description";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DETAILDESCRIBED = "detaildescribed";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_BITRATE= "bitrate";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_AUDIOLANGS = "audiolangs";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_COPYPROTECTION = "copyprotection";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_GENRE= "genre";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_LANGUAGE = "language";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DOLBY= "dolby";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_CLOSEDCAPTION = "closedcaption";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_MEDIASERVICES= "mediaservices";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PARENTALADVISORY = "parentaladvisory";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISPROTECTION= "isprotection";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISHOT = "ishot";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PLAYTYPE= "playtype";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREMIEREORFINALE = "premiereorfinale";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_HASPRIVATERECORD= "hasprivaterecord";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISARCHIVEMODE = "isarchivemode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISTIMESHIFT= "istimeshift";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_CREATETIME = "createtime";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISARCHIVE= "isarchive";

    
    /**
     * This request uses lower-case underscore keys ("row_num", "keep_at_most"), unlike the camel
     * case of the other schedule requests. Only "UserID", "AuthInfo", "PriorityInfos" and "MAC"
     * keep the capitalised form.
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_AUTHINFO = "AuthInfo";
    /**
     * Two distinct keys: the lower-case "priority_info" and the capitalised "PriorityInfos" built
     * from the same words. They are not spellings of one name.
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_PRIORITYINFO = "priority_info";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_PRIORITYINFOS = "PriorityInfos";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_ROWNUM = "row_num";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_SCHEDULEID = "schedule_id";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_SERIESHEADID = "serieshead_id";
    /**
     * The MIXID constant holds "mixno", not the "MixID" used by the list responses. A lookup with
     * the wrong one finds nothing.
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_MIXID = "mixno";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_NAME = "name";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_PRIORITY= "priority";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_LEVEL= "level";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_KEEPATMOST= "keep_at_most";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_SERIESREC= "series_rec";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_EPISODETYPE= "episode_type";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_CHANNELMODE= "channel_mode";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_RECMODE = "rec_mode";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_RECORDTYPE = "record_type";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_MAC = "MAC";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_RSP_DESCRIPTION = "Description ";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_RSP_MAC = "MAC";
    

}

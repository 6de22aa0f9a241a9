package com.talletia.iptvclient.android.baseclient;

/**
 * String constants for the record schedule, registration, search, advertisement, set-top box binding
 * and subscription parameters.
 */
public class ParamConst {
	//录制预约-查询节目信息接口
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREVUEID = "prevueid";
	/**
	 * Every field here is a compile-time constant, so other classes embed the string itself; after
	 * changing a value, recompile everything that uses it. The keys of this response are all
	 * lowercase, unlike the capitalized keys of the record-state and series-priority interfaces
	 * below, so constants from different groups are not interchangeable.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREVUENAME = "prevuename";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMID = "programid";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMDESCRIPTION = "programdescription";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMTYPE = "programtype";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RELEASEYEAR = "releaseyear";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RATINGID = "ratingid";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SERIESNUM = "seriesnum";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SUBGENRE = "subgenre";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_WRITER = "writer";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_STARRATING = "starrating";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TELECOMCODE = "telecomcode";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TIMESHIFTMODE = "timeshiftmode";
	/**
	 * The constant name reads UTCBGINGTIME, but the key it supplies is "utcbegintime". Callers
	 * refer to the name, so renaming the constant would not change the key.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_UTCBGINGTIME = "utcbegintime";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_UTCENDTIME = "utcendtime";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PRIVATERECORDENABLE = "privaterecordenable";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SYSTEMRECORDENABLE = "systemrecordenable";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RELEASEDATE = "releasedate";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SUBTITLES = "subtitles";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SAVEDAYS = "savedays";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMLANGUAGE = "programlanguage";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SERIESVOLUME = "seriesvolume";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SERIESHEADID = "seriesheadid";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMSOURCE = "programsource";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TFFLAG = "tfflag";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TOTALCOUNT = "totalcount";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RETURNCODE = "returncode";

	//查询预约录制状态
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_AUTHINFO = "AuthInfo";
	/**
	 * "AuthInfo" and "UserID" are declared separately for each interface. Editing one of these
	 * constants leaves the same-valued constants of the other interfaces unchanged.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_PREVUELIST = "PrevueList";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_PREVUEID = "PrevueID";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_SEARCHDATE = "SearchDate";
	
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_RSP_SCHEDULEINFO = "ScheduleInfo";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_RSP_TOTALNUM = "TotalNum";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_RSP_RETURNCODE = "ReturnCode";
	
	//查询系列优先规则接口
	//请求参数
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_AUTHINFO = "AuthInfo";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_USERID = "UserID";
	/**
	 * This request key is lowercase "pageno", while its neighbours such as "RecordPerPage" are
	 * capitalized; keep each value exactly as written.
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_PAGENO = "pageno";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_RECORDPERPAGE = "RecordPerPage";
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_RECMODE = "RecMode";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_SCHEDULEID = "ScheduleID";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_CHANNELMODE = "ChannelMode";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_RECORDTYPE = "RecordType";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_LEVEL = "Level";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_EPISODETYPE = "EpisodeType";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_PRIORITY = "Priority";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_NAME = "Name";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_KEEPATMOST = "KeepAtMost";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_MIXID = "MixID";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_USER_MIXNO = "UserMixNO";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_ROWNUM = "RowNum";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_SERIESHEADID = "SeriesHeadID";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_RETURNCODE = "ReturnCode";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_LIMITED_STATES = "LimitedStates";
	
	/**
	 * The list container, list item and series record names use lowercase with underscores, unlike
	 * the capitalized field keys above.
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_PRIORITYINFOS = "priority_infos";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_PRIORITYINFO = "priority_info";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_SERIESREC ="series_rec";
	
	//获取短厅的MAC地址
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_AUTHINFO = "AuthInfo";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_MAC = "MAC";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_ACTION = "Action";
	
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_ISMASTER = "IsMaster";
	/**
	 * The request and response use the same "MAC" string, held in two separate constants.
	 */
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_MAC = "MAC";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_RETURNCODE = "ReturnCode";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_DESCRIPTION = "Description";
	
	//查询DVR是否在线接口
	//请求参数
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_AUTHINFO = "AuthInfo";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_STBID = "STBID";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_MAC = "MAC";
	
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_RSP_ISDVR = "IsDVR";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_RSP_RETURNCODE = "ReturnCode";
	
	
	//查询机顶盒DVRHUB的Mac地址列表
	//请求参数
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_AUTHINFO = "AuthInfo";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_ISDVR = "IsDVR";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_MAC = "MAC";
	
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_NEEDUPLOAD = "NeedUpload";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_DESCRIPTION = "Description";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_DVRHUBMAC = "DVRHubMac";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_ORIGINALDVR = "OriginalDVR";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_RETURNCODE = "ReturnCode";
	
	
	
	//注册用户
	//请求参数
	public static final String REGISTER_USER_REQ_AUTHINFO = "Authinfo";
	/**
	 * The registration keys capitalize only the first letter, as in "Authinfo" and "Loginname".
	 * They differ from the "AuthInfo" and "UserID" spellings used by the other interfaces, so
	 * neither set can stand in for the other.
	 */
	public static final String REGISTER_USER_REQ_LOGINNAME = "Loginname";
	public static final String REGISTER_USER_REQ_TERMINALTYPE = "Terminaltype";
	public static final String REGISTER_USER_REQ_TELEPHONE = "Telephone";

	
	//响应参数
	public static final String REGISTER_USER_RSP_ERRORDESC = "Errordesc";
	public static final String REGISTER_USER_RSP_RESULT = "Result";
	
	
	//====请求参数====info
	public static final String SERVER_URL = "ServerUrl";
	public static final String SERVER_SEARCH_REQ_USERCODE = "UserCode";
	public static final String SERVER_SEARCH_REQ_TEAMID = "TeamId";
	

	//====接口中请求参数====
	public final static String SEARCH_REQ_ACTOR = "Actor";
	public final static String SEARCH_REQ_CONDITION = "Condition";
	public final static String SEARCH_REQ_CONDITIONTYPE = "ConditionType";
	public final static String SEARCH_REQ_CONTENTCODE = "ContentCode";
	public final static String SEARCH_REQ_CONTENTTYPE = "ContentType";
	public final static String SEARCH_REQ_CPCODE = "CpCode";
	public final static String SEARCH_REQ_DIRECTOR = "Director";
	public final static String SEARCH_REQ_ENDTIME = "EndTime";
	public final static String SEARCH_REQ_FILTERTYPE = "FilterType";
	public final static String SEARCH_REQ_GENRE = "Genre";
	public final static String SEARCH_REQ_KEYWORDS = "Keywords";
	public final static String SEARCH_REQ_LANGUAGETYPE = "LanguageType";
	public final static String SEARCH_REQ_MEDIASERVICES = "MediaServices";
	public final static String SEARCH_REQ_PAGENUM = "PageNum";
	public final static String SEARCH_REQ_PAGEROWS = "PageRows";
	public final static String SEARCH_REQ_PLATFORMID = "PlatformId";
	public final static String SEARCH_REQ_RATINGID = "RatingId";
	public final static String SEARCH_REQ_STARTTIME = "StartTime";
	public final static String SEARCH_REQ_RSPFIELD = "RspField";
	public final static String SEARCH_REQ_SEARCHTYPE = "SearchType";
	public final static String SEARCH_REQ_SHOWTIME = "ShowTime";
	public final static String SEARCH_REQ_SORTTYPE = "SortType";
	public final static String SEARCH_REQ_SUBGENRE = "SubGenre";
	public final static String SEARCH_REQ_TAGS = "Tags";
	public final static String SEARCH_REQ_TEAMID = "TeamId";
	public final static String SEARCH_REQ_UNCONTENTCODE = "UnContentCode";
	public final static String SEARCH_REQ_USERCODE = "UserCode";
	public final static String SEARCH_REQ_LANGUAGE = "Language";
	
	//关键字搜索请求参数
	public final static String SEARCH_REQ_KEYWORDSEARCH_CONDITION = "Condition";
	/**
	 * These keyword-search keys repeat the values of the general SEARCH_REQ_* keys above. The two
	 * sets are separate constants, so a change to one set is not reflected in the other.
	 */
	public final static String SEARCH_REQ_KEYWORDSEARCH_CONDITIONTYPE = "ConditionType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_TEAMID = "TeamId";
	public final static String SEARCH_REQ_KEYWORDSEARCH_PLATFORMID = "PlatformId";
	public final static String SEARCH_REQ_KEYWORDSEARCH_USERCODE = "UserCode";
	public final static String SEARCH_REQ_KEYWORDSEARCH_CPCODE = "CpCode";
	public final static String SEARCH_REQ_KEYWORDSEARCH_CONTENTTYPE = "ContentType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_LANGUAGETYPE = "LanguageType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_SEARCHTYPE = "SearchType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_PAGENUM = "PageNum";
	public final static String SEARCH_REQ_KEYWORDSEARCH_PAGEROWS = "PageRows";
	public final static String SEARCH_REQ_KEYWORDSEARCH_FILTERTYPE = "FilterType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_SORTTYPE = "SortType";
	
	////====接口中响应参数====info
	public final static String SEARCH_RSP_ITEMLIST = "ItemList";
	public final static String SEARCH_RSP_ITEM_ACTOR = "Actor";
	public final static String SEARCH_RSP_ITEM_CHANNELNAME = "ChannelName";
	public final static String SEARCH_RSP_ITEM_CHANNELCODE = "ChannelCode";
	public final static String SEARCH_RSP_ITEM_CONTENTCODE = "ContentCode";
	public final static String SEARCH_RSP_ITEM_CONTENTNAME = "ContentName";
	public final static String SEARCH_RSP_ITEM_CONTENTNAMEHEAD = "ContentNameHead";
	public final static String SEARCH_RSP_ITEM_CONTENTNAME_KEYWORDS = "ContentName_KeyWords";
	public final static String SEARCH_RSP_ITEM_CONTENTTYPE = "ContentType";
	public final static String SEARCH_RSP_ITEM_COUNTRYNAME = "CountryName";
	public final static String SEARCH_RSP_ITEM_CPCODE = "CpCode";
	public final static String SEARCH_RSP_ITEM_CPNAME = "CpName";
	public final static String SEARCH_RSP_ITEM_DIRECTOR = "Director";
	/**
	 * The constant is named DURATION, but the key it reads is "ElapsedTime".
	 */
	public final static String SEARCH_RSP_ITEM_DURATION = "ElapsedTime";
	public final static String SEARCH_RSP_ITEM_ENDTIME = "EndTime";
	public final static String SEARCH_RSP_ITEM_EPISODETITLE = "EpisodeTitle";
	public final static String SEARCH_RSP_ITEM_GENRE = "Genre";
	public final static String SEARCH_RSP_ITEM_MEDIASERVICES = "MediaServices";
	public final static String SEARCH_RSP_ITEM_MEDIASERVICE = "MediaService";
	public final static String SEARCH_RSP_ITEM_MARKFILENAME = "MarkFileName";
	public final static String SEARCH_RSP_ITEM_POSTFILELIST = "PostFileList";
	public final static String SEARCH_RSP_ITEM_PREVUECODE = "PrevueCode";
	public final static String SEARCH_RSP_ITEM_PROGRAMCODE = "ProgramCode";
	public final static String SEARCH_RSP_ITEM_RATINGID = "RatingId";
	public final static String SEARCH_RSP_ITEM_RELEASEYEAR = "ReleaseYear";
	public final static String SEARCH_RSP_ITEM_SERIESNUM = "SeriesNum";
	public final static String SEARCH_RSP_ITEM_STARTTIME = "StartTime";
	public final static String SEARCH_RSP_ITEM_SUBGENRE = "SubGenre";
	public final static String SEARCH_RSP_ITEM_SUBJECTCODE = "SubjectCode";
	public final static String SEARCH_RSP_ITEM_SUBJECTNAME = "SubjectName";
	public final static String SEARCH_RSP_ITEM_SUBTYPE = "SubType";
	public final static String SEARCH_RSP_ITEM_TOPPICK = "TopPick";
	public final static String SEARCH_RSP_ITEM_UTCENDTIME = "UtcEndTime";
	public final static String SEARCH_RSP_ITEM_UTCSTARTTIME = "UtcStartTime";
	public final static String SEARCH_RSP_ITEM_VIDEOCODE = "VideoCode";
	public final static String SEARCH_RSP_ITEM_BITRATE = "BitRate";
	/**
	 * The constant is named REDUPLICATION, but the key is "Reduplicate".
	 */
	public final static String SEARCH_RSP_ITEM_REDUPLICATION = "Reduplicate";
	/**
	 * This key is all lowercase, while the other item keys in this response are capitalized.
	 */
	public final static String SEARCH_RSP_ITEM_HASPROGRAM = "hasprogram";
	
	public final static String SEARCH_RSP_DESCRIPTION = "Description";
	public final static String SEARCH_RSP_ERRORCODE = "ErrorCode";
	public final static String SEARCH_RSP_TOTALPAGES = "TotalPages";
	public final static String SEARCH_RSP_TOTALHITS = "TotalHits";
	
	public final static String SEARCH_RSP_KEYWORDSEARCH_DESCRIPTION = "Description";
	/**
	 * The keyword-search response shares "Description", "ErrorCode", "TotalHits" and "TotalPages"
	 * with the general search response, each held in its own constant.
	 */
	public final static String SEARCH_RSP_KEYWORDSEARCH_CONTENTNAME = "ContentName";
	public final static String SEARCH_RSP_KEYWORDSEARCH_ERRORCODE = "ErrorCode";
	public final static String SEARCH_RSP_KEYWORDSEARCH_WORDTYPE = "WordType";
	public final static String SEARCH_RSP_KEYWORDSEARCH_TOTALHITS = "TotalHits";
	public final static String SEARCH_RSP_KEYWORDSEARCH_TOTALPAGES = "TotalPages";

	//====情景请求参数====Scene
	public final static String SEARCH_REQ_DATA = "requestData";
	public final static String REQ_NUMPERPAGE = "numperpage";
	public final static String REQUEST_ID = "requestID";
	public final static String REQUEST_IP = "requestIP";
	
	//广告
	public final static String START_AD_REQ_USERID = "userid";
	public final static String START_AD_REQ_STB_TYPE = "stbtype";
	/**
	 * The advertisement request spells the team key "team_id", whereas the search interfaces use
	 * "TeamId".
	 */
	public final static String START_AD_REQ_TEAM_ID = "team_id";
	public final static String START_AD_REQ_PLACE_ID = "adplaceid";
	//====响应参数====
	public final static String START_AD_URl = "RawData";
	
	
	//查询用户OR管理员名下机顶盒列表
	public final static String STB_LIST_REQ_FATHERUSERID = "fatheruserid";
	/**
	 * The set-top box list uses lowercase keys throughout. "stbusercode", "stbname" and "stbmac"
	 * also appear as binding and rename request keys, each declared again in its own constant.
	 */
	public final static String STB_LIST_RSP_RETURNCODE = "returncode";
	/**
	 * The constant name is ERROMSG, but the key is "errormsg".
	 */
	public final static String STB_LIST_RSP_ERROMSG = "errormsg";
	public final static String STB_LIST_RSP_TOTALCOUNT = "totalcount";
	public final static String STB_LIST_RSP_STBID = "stbid";
	public final static String STB_LIST_RSP_STBNAME = "stbname";
	public final static String STB_LIST_RSP_STBUSERCODE = "stbusercode";
	public final static String STB_LIST_RSP_STBMAC = "stbmac";
	
	
	//给机顶盒绑定用户
	public final static String STB_BIND_REQ_STBUSERCODE = "stbusercode";
	public final static String STB_BIND_REQ_PADCODE = "padcode";
	//修改机顶盒名称
	public final static String STB_NAME_MODIGY_REQ_STBNAME = "stbname";
	/**
	 * "stbname" and "stbmac" have the same values as the list response keys above, so a renamed
	 * box can be matched against list entries by the same strings.
	 */
	public final static String STB_NAME_MODIGY_REQ_STBMAC = "stbmac";
	
	public final static String STB_NAME_MODIGY_RSP_RETURNCODE = "returncode";
	public final static String STB_NAME_MODIGY_RSP_ERROMSG= "errormsg";
	public final static String STB_NAME_MODIGY_RSP_DESCRIPTION= "description";
	
	//响应数据键名
	public final static String RESPONSE_OBJECT = "Object";
	/**
	 * This is the same "RawData" string as START_AD_URl above.
	 */
	public final static String RESPONSE_RAWDATA = "RawData";
	//发起请求方式
	public final static String STARTSEARCH_REQUEST_MOTHOD = "requestMethod";
	/**
	 * These values are HTTP method names, and HTTP method names are case-sensitive, so they must
	 * stay uppercase.
	 */
	public final static String STARTSEARCH_REQUEST_POST = "POST";
	public final static String REQUEST_GET = "GET";
	
	
	//订购和退订请求参数
	public final static String  SUBSCRIBE_REQ_ACTION = "action";
	

	
}

package com.talletia.iptvclient.android.baseclient;

/**
 * Every field is a compile-time String constant, so Java copies its value into each class that
 * uses it at compile time. Changing a value here only takes effect in callers after they are
 * recompiled too. Keys are matched as exact strings, so case and spelling must stay exactly as
 * written.
 */
public class ParamConst
{
	  //录播 录播历史
    //录播历史列表请求
    public static final String RECORDED_HISTORY_LIST_REQ_SESSIONID = "SessionID";
    /**
     * Request keys for the history list. Several of them have the same values as the recorded-list
     * request keys further down. Each group still keeps its own constant, so one request's key can
     * change without touching the other.
     */
    public static final String RECORDED_HISTORY_LIST_REQ_SEARCHTYPE = "SearchType";
    public static final String RECORDED_HISTORY_LIST_REQ_ORDERTYPE = "OrderType";
    public static final String RECORDED_HISTORY_LIST_REQ_STATE = "State";
    public static final String RECORDED_HISTORY_LIST_REQ_FIELDLIST = "Fieldlist";
    /**
     * Paging keys are lowercase ("pageno", "numperpage") even though the other keys in this same
     * request are capitalised. The spelling therefore follows each field, not the request it
     * belongs to.
     */
    public static final String RECORDED_HISTORY_LIST_REQ_PAGENO = "pageno";
    public static final String RECORDED_HISTORY_LIST_REQ_NUMPERPAGE = "numperpage";
    public static final String RECORDED_HISTORY_LIST_REQ_SORTTYPE = "SortType";

    //录播历史请求
    public static final String RECORDED_HISTORY_REQ_LANGUAGE = "Language";

    //录播历史列表返回
    public static final String RECORDED_HISTORY_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String RECORDED_HISTORY_LIST_RSP_CURRENTNUM = "currentnum";
    /**
     * "returncode" is repeated under every response group. Each copy has its own name, so one
     * group's response key can diverge without affecting the others.
     */
    public static final String RECORDED_HISTORY_LIST_RSP_RETURNCODE = "returncode";

    /**
     * Per-item fields of a history list entry. Names ending in _en and _ch come in pairs, one key
     * per language for the same text. A lookup that uses only one of the pair leaves the other
     * language empty.
     */
    public static final String RECORDED_HISTORY_LIST_RSP_USERCHANNELNO = "userchannelno";
    public static final String RECORDED_HISTORY_LIST_RSP_CHANNELCODE = "channelcode";
    public static final String RECORDED_HISTORY_LIST_RSP_NEEDRECORD = "needrecord";
    public static final String RECORDED_HISTORY_LIST_RSP_STARTDATE = "startdate";
    public static final String RECORDED_HISTORY_LIST_RSP_STARTTIME = "starttime";
    /**
     * "starttime" and "starttimeutc" are separate keys for the same start moment, one local and
     * one UTC. Read the one that matches how the value will be shown or compared.
     */
    public static final String RECORDED_HISTORY_LIST_RSP_STARTTIMEUTC ="starttimeutc";
    public static final String RECORDED_HISTORY_LIST_RSP_PROGRAMNAME_EN ="programname_en";
    public static final String RECORDED_HISTORY_LIST_RSP_PROGRAMNAME_CH ="programname_ch";
    public static final String RECORDED_HISTORY_LIST_RSP_SHOWNAME_EN ="showname_en";
    public static final String RECORDED_HISTORY_LIST_RSP_SHOWNAME_CH ="showname_ch";
    public static final String RECORDED_HISTORY_LIST_RSP_DESCRIPTION ="description";
    public static final String RECORDED_HISTORY_LIST_RSP_CHANNELNO = "channelno";
    public static final String RECORDED_HISTORY_LIST_RSP_OBJECTID ="objectid";
    public static final String RECORDED_HISTORY_LIST_RSP_DELETEFROM ="deletefrom";
    public static final String RECORDED_HISTORY_LIST_RSP_HISROEYREASON ="historyreason";
    public static final String RECORDED_HISTORY_LIST_RSP_LIMITLEVEL ="limitlevel";
    public static final String RECORDED_HISTORY_LIST_RSP_RECSTATE ="recstate";
    public static final String RECORDED_HISTORY_LIST_RSP_LASTACTDATE ="lastactdate";
    public static final String RECORDED_HISTORY_LIST_RSP_SCHEDULETYPE ="scheduletype";
    public static final String RECORDED_HISTORY_LIST_RSP_SERIESREC ="seriesrec ";
    public static final String RECORDED_HISTORY_LIST_RSP_RECTIMEBEFORE ="rectimebefore";
    public static final String RECORDED_HISTORY_LIST_RSP_RECTIMEAFTER ="rectimeafter";

    //录播历史详情返回
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMLONGDESC_CH = "programlongdesc_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMLONGDESC_EN = "programlongdesc_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMNAME_CH = "programname_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMNAME_EN = "programname_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PUBLISHYEAR = "publishyear";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECMODE = "recmode";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECORDSTATE = "recordstate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECPRI = "recpri";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECTIMEAFTER = "rectimeafter";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECTIMEBEFORE = "rectimebefore";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SAVEFOLDERNAME = "savefoldername";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SCHEDULEID = "scheduleid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SCHEDULETYPE = "scheduletype";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESID = "seriesid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESREC = "seriesrec";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESTITLE_CH = "seriestitle_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESTITLE_EN = "seriestitle_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SHOWNAME_CH = "showname_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SHOWNAME_EN = "showname_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SHOWTYPE = "showtype";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARRATING = "starrating";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARTDATE = "startdate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARTTIME = "starttime";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARTTIMEUTC = "starttimeutc";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STATUS = "status";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SUBGENRE_CH = "subgenre_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SUBGENRE_EN = "subgenre_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_USERCHANNELNO = "userchannelno";
    
    	//录播列表请求
    public static final String RECORDED_LIST_REQ_SESSIONID = "SessionID";
    /**
     * Request keys for the recorded list. These use the same mixed-case style as the history list
     * request.
     */
    public static final String RECORDED_LIST_REQ_SEARCHTYPE = "SearchType";
    public static final String RECORDED_LIST_REQ_ORDERTYPE = "OrderType";
    public static final String RECORDED_LIST_REQ_SORTTYPE = "SortType";
    public static final String RECORDED_LIST_REQ_OBJECTID = "ObjectID";
    public static final String RECORDED_LIST_REQ_FIELDLIST = "Fieldlist";
    public static final String RECORDED_LIST_REQ_PAGENO = "pageno";
    public static final String RECORDED_LIST_REQ_NUMPERPAGE = "numperpage";

    //录播列表返回
    public static final String RECORDED_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String RECORDED_LIST_RSP_CURRENTNUM = "currentnum";
    public static final String RECORDED_LIST_RSP_OBJECTID = "objectid";
    public static final String RECORDED_LIST_RSP_STATUS = "status";
    public static final String RECORDED_LIST_RSP_SCHEDULETYPE = "scheduletype";
    public static final String RECORDED_LIST_RSP_PROGRAMNAME = "programname";
    public static final String RECORDED_LIST_RSP_SHOWNAME_EN = "showname_en";
    public static final String RECORDED_LIST_RSP_SHOWNAME_CH = "showname_ch";
    public static final String RECORDED_LIST_RSP_CHANNELNAME = "channelname";
    public static final String RECORDED_LIST_RSP_DESC = "desc";
    public static final String RECORDED_LIST_RSP_RECORDNUM = "recordnum";
    public static final String RECORDED_LIST_RSP_RECORDTYPE = "recordtype";
    public static final String RECORDED_LIST_RSP_STARTTIME = "starttime";
    public static final String RECORDED_LIST_RSP_STARTTIMEUTC = "starttimeutc";
    public static final String RECORDED_LIST_RSP_RECORDDATELIST = "recorddatelist";
    public static final String RECORDED_LIST_RSP_RECORDDATELISTUTC = "recorddatelistutc";
    public static final String RECORDED_LIST_RSP_DESCRIPTION = "description";
    public static final String RECORDED_LIST_RSP_CLASS = "class";
    public static final String RECORDED_LIST_RSP_SERIESID = "seriesid";
    public static final String RECORDED_LIST_RSP_EPISODENO = "episodeno";
    public static final String RECORDED_LIST_RSP_ACTORS = "actors";
    public static final String RECORDED_LIST_RSP_DIRECTORS = "directors";
    public static final String RECORDED_LIST_RSP_CHANNELNO = "channelno";
    public static final String RECORDED_LIST_RSP_CHANNELCODE  = "channelcode";
    public static final String RECORDED_LIST_RSP_USERCHANNELNO  = "userchannelno";
    public static final String RECORDED_LIST_RSP_LIMITLEVEL  = "limitlevel";
    public static final String RECORDED_LIST_RSP_ISINSCHEDULE  = "isinschedule";
    public static final String RECORDED_LIST_RSP_ISCANCELRECORD  = "iscancelrecord";
    public static final String RECORDED_LIST_RSP_WHOLEHOMEITEMID  = "wholehomeitemid";
    public static final String RECORDED_LIST_RSP_HDFLAG  = "hdflag";
    public static final String RECORDED_LIST_RSP_KEEPATMOST  = "keepatmost";
    public static final String RECORDED_LIST_RSP_RECMODE  = "recmode";
    public static final String RECORDED_LIST_RSP_RETURNCODE = "returncode";

    //录播列表详情
    public static final String RECORDED_LIST_DETAIL_REQ_SESSIONID = "SessionID";
    /**
     * Detail requests identify a recording by "ObjectID" together with "ScheduleID".
     */
    public static final String RECORDED_LIST_DETAIL_REQ_SEARCHTYPE = "SearchType";
    public static final String RECORDED_LIST_DETAIL_REQ_FIELDLIST = "Fieldlist";
    public static final String RECORDED_LIST_DETAIL_REQ_OBJECTID = "ObjectID";
    public static final String RECORDED_LIST_DETAIL_REQ_SCHEDULEID = "ScheduleID";
    /**
     * The detail request sends the user as lowercase "user", while the resume request sends
     * "pstUser". Each request keeps its own constant because the spellings differ.
     */
    public static final String RECORDED_LIST_DETAIL_REQ_USER = "user";


    /**
     * Fields of the recording detail response. It returns both "starttime"/"endtime" and their UTC
     * forms, plus "duration", so the end can come from either source.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDSTATE = "recordstate";
    public static final String RECORDED_LIST_DETAIL_RSP_RECMODE = "recmode";
    public static final String RECORDED_LIST_DETAIL_RSP_KEEPATMOST = "keepatmost";
    public static final String RECORDED_LIST_DETAIL_RSP_USERCHANNELNO = "userchannelno";
    public static final String RECORDED_LIST_DETAIL_RSP_SHOWTYPE = "showtype";
    public static final String RECORDED_LIST_DETAIL_RSP_STARTTIMEUTC = "starttimeutc";
    public static final String RECORDED_LIST_DETAIL_RSP_PROGRAMNAME_EN = "programname_en";
    public static final String RECORDED_LIST_DETAIL_RSP_PROGRAMNAME_CH = "programname_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_SHOWNAME_EN = "showname_en";
    public static final String RECORDED_LIST_DETAIL_RSP_SHOWNAME_CH = "showname_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_LIST_DETAIL_RSP_DESCRIPTION = "description";
    public static final String RECORDED_LIST_DETAIL_RSP_GENRE_EN = "genre_en";
    public static final String RECORDED_LIST_DETAIL_RSP_GENRE_CH = "genre_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_SUBGENRE_EN = "subgenre_en";
    public static final String RECORDED_LIST_DETAIL_RSP_SUBGENRE_CH = "subgenre_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELMODE = "channelmode";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELCODE  = "channelcode";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELNO  = "channelno";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELNAME_CH  = "channelname_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELNAME_EN  = "channelname_en";
    public static final String RECORDED_LIST_DETAIL_RSP_STARTTIME = "starttime";
    public static final String RECORDED_LIST_DETAIL_RSP_DURATION = "duration";
    public static final String RECORDED_LIST_DETAIL_RSP_ENDTIME = "endtime";
    public static final String RECORDED_LIST_DETAIL_RSP_ENDTIMEUTC = "endtimeutc";
    public static final String RECORDED_LIST_DETAIL_RSP_PUBLISHYEAR = "publishyear";
    public static final String RECORDED_LIST_DETAIL_RSP_ACTORS_CH = "actors_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_ACTORS_EN = "actors_en";
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODETYPE = "episodetype";
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODETITLE_CH = "episodetitle_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODETITLE_EN = "episodetitle_en";
    public static final String RECORDED_LIST_DETAIL_RSP_PREMIEREORFINALE = "premiereorfinale";
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODENO = "episodeno";
    
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDESC_EN = "recorddesc_en";
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDESC_CH = "recorddesc_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_DIRECTORS_EN = "directors_en";
    public static final String RECORDED_LIST_DETAIL_RSP_DIRECTORS_CH = "directors_ch";  
    /**
     * The recording time is returned both as "recordtime"/"recorddate" and in UTC form, as
     * "recordtimeutc"/"recorddateutc".
     */
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDTIMEUTC = "recordtimeutc";  
    public static final String RECORDED_LIST_DETAIL_RSP_STARRATING = "starrating";  
    public static final String RECORDED_LIST_DETAIL_RSP_CLASS = "class";  
    public static final String RECORDED_LIST_DETAIL_RSP_ALLADVISORYDESC_EN = "alladvisorydesc_en";     
    public static final String RECORDED_LIST_DETAIL_RSP_ALLADVISORYDESC_CH = "alladvisorydesc_ch";  
    public static final String RECORDED_LIST_DETAIL_RSP_CLOSEDCAPTION = "closedcaption"; 
    public static final String RECORDED_LIST_DETAIL_RSP_DOLBY = "dolby"; 
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDTIME = "recordtime"; 
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDATE = "recorddate"; 
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDATEUTC = "recorddateutc"; 
    public static final String RECORDED_LIST_DETAIL_RSP_REALPATH = "realpath"; 
    public static final String RECORDED_LIST_DETAIL_RSP_DVRLASTEST = "dvrlastest"; 
    public static final String RECORDED_LIST_DETAIL_RSP_UPDATEDURATION = "updateduration";   
    public static final String RECORDED_LIST_DETAIL_RSP_SENDINGFLAG = "sendingflag"; 
    public static final String RECORDED_LIST_DETAIL_RSP_PREVUEID = "prevueid";  
    public static final String RECORDED_LIST_DETAIL_RSP_LANGUAGE = "language";  
    public static final String RECORDED_LIST_DETAIL_RSP_ISINSCHEDULE = "isinschedule";  
    public static final String RECORDED_LIST_DETAIL_RSP_ISCANCELRECORD = "iscancelrecord";  
    public static final String RECORDED_LIST_DETAIL_RSP_LIMITLEVEL = "limitlevel";  
    public static final String RECORDED_LIST_DETAIL_RSP_SERIESREC = "seriesrec";     
    public static final String RECORDED_LIST_DETAIL_RSP_RECTIMEBEFORE = "rectimebefore";    
    public static final String RECORDED_LIST_DETAIL_RSP_RECTIMEAFTER = "rectimeafter"; 
    public static final String RECORDED_LIST_DETAIL_RSP_HAVEBOOKMARK = "havebookmark";     
    public static final String RECORDED_LIST_DETAIL_RSP_ROOMLASTEST = "roomlastest";     
    public static final String RECORDED_LIST_DETAIL_RSP_FREQUENCE = "frequence";     
    public static final String RECORDED_LIST_DETAIL_RSP_PARTRECORD = "partrecord";     
    public static final String RECORDED_LIST_DETAIL_RSP_HDFLAG = "hdflag";     
    public static final String RECORDED_LIST_DETAIL_RSP_SERIESID = "seriesid";  
    public static final String RECORDED_LIST_DETAIL_RSP_FOLLOWME= "followme";
    public static final String RECORDED_LIST_DETAIL_RSP_PLAYTYPE= "playtype";
    public static final String RECORDED_LIST_DETAIL_RSP_WHOLEHOMEITEMID="wholehomeitemid";
    
    

    //录播选项
    public static final String RECORDED_LIST_OPTION_REQ_SESSIONID = "SessionID";
    /**
     * The option request mixes "ObjectID" with lowercase field keys, such as "channelmode" and
     * "rectimebefore".
     */
    public static final String RECORDED_LIST_OPTION_REQ_OBJECTID ="ObjectID";
    public static final String RECORDED_LIST_OPTION_REQ_CHANNELMODE ="channelmode";
    public static final String RECORDED_LIST_OPTION_REQ_SHOWTYPE ="showtype";
    public static final String RECORDED_LIST_OPTION_REQ_KEEPATMOST ="keepatmost";
    /**
     * The request key for this field is "KeepModeValue", not "recmode" as in the list and detail
     * responses. Keep the two names apart: only this key is sent when the recording options are
     * saved.
     */
    public static final String RECORDED_LIST_OPTION_REQ_RECMODE ="KeepModeValue";
    public static final String RECORDED_LIST_OPTION_REQ_RECTIMEBEFORE ="rectimebefore";
    public static final String RECORDED_LIST_OPTION_REQ_RECTIMEAFTER ="rectimeafter";

    public static final String RECORDED_LIST_OPTION_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_LIST_OPTION_RSP_DESCRIPTION = "description";


    //录播播放
    public static final String RECORDED_LIST_PLAY_REQ_BREAKPOINT="breakpoint";
    public static final String RECORDED_LIST_PLAY_REQ_DEVICEID="deviceid";
    public static final String RECORDED_LIST_PLAY_REQ_PROGRAMNAME="programname";
    public static final String RECORDED_LIST_PLAY_REQ_PUSHTYPE="pushtype";
    public static final String RECORDED_LIST_PLAY_REQ_RECORDDATE="recorddate";
    /**
     * This play request writes the object id as "objectID", with a lowercase first letter. The
     * list, detail, option and resume requests use "ObjectID" instead, so one shared constant
     * cannot serve all of these requests.
     */
    public static final String RECORDED_LIST_PLAY_REQ_OBJECTID="objectID";
    public static final String RECORDED_LIST_PLAY_REQ_REALPATH="realpath";

    //录播续播
    public static final String RECORDED_LIST_RESUME_REQ_OBJECTID="ObjectID";
    /**
     * The resume request uses the prefixed names "strType" and "pstUser". The resume response
     * returns these same values under the plain keys "type" and "user" (see below), so request and
     * response keys here are not interchangeable.
     */
    public static final String RECORDED_LIST_RESUME_REQ_TYPR="strType";
    public static final String RECORDED_LIST_RESUME_REQ_USER="pstUser";
    public static final String RECORDED_LIST_RESUME_REQ_SESSIONID="SessionID";

    /**
     * Resume response. "breakpoint" here has the same value as the play request key
     * RECORDED_LIST_PLAY_REQ_BREAKPOINT, so a value read from this response can be passed on under
     * that key.
     */
    public static final String RECORDED_LIST_RESUME_RSP_RETURNCODE="returncode";
    public static final String RECORDED_LIST_RESUME_RSP_CLASS="class";
    public static final String RECORDED_LIST_RESUME_RSP_DESCRIPTION="description";
    public static final String RECORDED_LIST_RESUME_RSP_TYPE="type";
    public static final String RECORDED_LIST_RESUME_RSP_USER="user";
    public static final String RECORDED_LIST_RESUME_RSP_BOOKMARKNAME="bookmarkname";
    public static final String RECORDED_LIST_RESUME_RSP_BREAKPOINT="breakpoint";

    //即将录制
    public static final String RECORDED_LIST_UPCOMING_REQ_CHANNELCODE="channelcode";

    public static final String RECORDED_LIST_UPCOMING_REQ_COLUMNCODE="columncode";

    /**
     * The upcoming request uses all-lowercase keys such as "ordertype". The other requests use
     * mixed case ("OrderType", "SessionID"), so keys must not be normalised across groups.
     */
    public static final String RECORDED_LIST_UPCOMING_REQ_ORDERTYPE="ordertype";
    public static final String RECORDED_LIST_UPCOMING_REQ_SERIESHEADID="seriesheadid";
    public static final String RECORDED_LIST_UPCOMING_REQ_STARTTIME="starttime";
    public static final String RECORDED_LIST_UPCOMING_REQ_PAGENO="pageno";
    public static final String RECORDED_LIST_UPCOMING_REQ_NUMPERPAGE="numperpage";
    /**
     * The request key is "utcstarttime", but the responses return "starttimeutc". The word order
     * is reversed, so one constant cannot cover both directions. The upcoming request also carries
     * the plain "starttime" key separately.
     */
    public static final String RECORDED_LIST_UPCOMING_REQ_UTCSTARTTIME="utcstarttime";

    /**
     * This is the only response key defined for the upcoming-recording group. Any other field read
     * from that response has no constant in this class.
     */
    public static final String RECORDED_LIST_UPCOMING_RSP_BEGINTIME="begintime";
}

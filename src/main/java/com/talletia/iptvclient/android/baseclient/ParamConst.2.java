package com.talletia.iptvclient.android.baseclient;

/**
 * String constants for request and response parameter names.
 */
public class ParamConst {
    /**
     * Every value here is a compile-time constant, so Java copies the string into each class that
     * reads it. A changed value reaches those callers only after they are recompiled as well.
     */
    public static final String CHANNEL_INFO_RSP_LIVEID = "liveid";
    public static final String CHANNEL_INFO_RSP_RETURNCODE = "returncode";
    public static final String CHANNEL_INFO_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_INFO_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_INFO_RSP_DEFINITION = "definition";
    public static final String CHANNEL_INFO_RSP_IPPVENABLE = "ippvenable";
    public static final String CHANNEL_INFO_RSP_LPVRENABLE = "lpvrenable";
    public static final String CHANNEL_INFO_RSP_TIMESHIFTENABLE = "timeshiftenable";
    public static final String CHANNEL_INFO_RSP_PARENTCONTROLENABLE = "parentcontrolenable";
    public static final String CHANNEL_INFO_RSP_UPDATETIME = "updatetime";
    public static final String CHANNEL_INFO_RSP_SORTNUM = "sortnum";
    public static final String CHANNEL_INFO_RSP_ISLOCALTIMESHIFT = "islocaltimeshift";
    public static final String CHANNEL_INFO_RSP_SHIFTTIME = "shifttime";
    public static final String CHANNEL_INFO_RSP_CHANNELTYPE = "channeltype";
    public static final String CHANNEL_INFO_RSP_FILENAME = "filename";
    public static final String CHANNEL_INFO_RSP_MARKFILENAME = "markfilename";
    public static final String CHANNEL_INFO_RSP_MIXNO = "mixno";
    public static final String CHANNEL_INFO_RSP_VIDEORATIO = "videoratio";
    public static final String CHANNEL_INFO_RSP_SUBTITLELANG = "subtitlelang";
    public static final String CHANNEL_INFO_RSP_TELECOMCODE = "telecomcode";
    public static final String CHANNEL_INFO_RSP_COLUMNCODE = "columncode";
    public static final String CHANNEL_INFO_RSP_COLUMNNAME = "columnname";
    public static final String CHANNEL_INFO_RSP_VCDNCODE = "vcdncode";
    public static final String CHANNEL_INFO_RSP_LASTING = "lasting";
    public static final String CHANNEL_INFO_RSP_USERMIXNO = "usermixno";
    public static final String CHANNEL_INFO_RSP_TVAVAILABLE = "tvavailable";
    public static final String CHANNEL_INFO_RSP_TSAVAILABLE = "tsavailable";
    public static final String CHANNEL_INFO_RSP_NPVRAVAILABLE = "npvravailable";
    public static final String CHANNEL_INFO_RSP_TVODAVAILABLE = "tvodavailable";
    public static final String CHANNEL_INFO_RSP_TVODENABLE = "tvodenable";
    public static final String CHANNEL_INFO_RSP_TVODSAVETIME = "tvodsavetime";
    public static final String CHANNEL_INFO_RSP_RATINGID = "ratingid";
    public static final String CHANNEL_INFO_RSP_TOTALCOUNT = "totalcount";
    public static final String CHANNEL_INFO_RSP_INTERVAL = "interval";
    public static final String CHANNEL_INFO_RSP_MEDIACODE = "mediacode";
    /**
     * "mediaservice" and "mediaservices" differ only by the trailing "s" and are separate keys.
     * Keep each constant paired with the field it reads.
     */
    public static final String CHANNEL_INFO_RSP_MEDIASERVICE = "mediaservice";
    public static final String CHANNEL_INFO_RSP_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_INFO_RSP_POSITIONX = "positionx";
    public static final String CHANNEL_INFO_RSP_POSITIONY = "positiony";

    
    
    /**
     * The same key strings recur across groups, for example "columncode" in this group, both
     * channel-list groups and both prevue groups. Each group keeps its own constant so that one
     * request or response can change a key without affecting the others.
     */
    public static final String CHANNEL_LIST_REQ_COLUMNCODE = "columncode";
    public static final String CHANNEL_LIST_REQ_FAVCOLUMNCODE = "favcolumncode";
    public static final String CHANNEL_LIST_REQ_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_LIST_REQ_SORTTYPE = "sorttype";
    public static final String CHANNEL_LIST_REQ_HASPROGRAM = "hasprogram";
    public static final String CHANNEL_LIST_REQ_FIELDS = "fields";
    public static final String CHANNEL_LIST_REQ_ORDERTYPE = "ordertype";
    public static final String CHANNEL_LIST_REQ_PAGENO = "pageno";
    public static final String CHANNEL_LIST_REQ_NUMPERPAGE = "numperpage";
    
    /**
     * The column code and name keys here match the channel-info response keys of the same name.
     */
    public static final String CHANNEL_LIST_RSP_COLUMNCODE = "columncode";
    public static final String CHANNEL_LIST_RSP_COLUMNNAME = "columnname";

    
    /**
     * "returncode", "errormsg" and "totalcount" repeat in every response group with the same
     * spelling. Editing one constant does not update its twins.
     */
    public static final String CHANNEL_LIST_RSP_RETURNCODE = "returncode";
    public static final String CHANNEL_LIST_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_LIST_RSP_MEDIACODE = "mediacode";
    public static final String CHANNEL_LIST_RSP_CHANNELCODE = "channelcode";
    public static final String CHANNEL_LIST_RSP_CHANNELTYPE = "channeltype";
    public static final String CHANNEL_LIST_RSP_CHANNELNAME = "channelname";
    public static final String CHANNEL_LIST_RSP_BITRATE = "bitrate";
    public static final String CHANNEL_LIST_RSP_BOCODE = "bocode";
    public static final String CHANNEL_LIST_RSP_MIXNO = "mixno";
    public static final String CHANNEL_LIST_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_LIST_RSP_AUDIOLANG = "audiolang";
    public static final String CHANNEL_LIST_RSP_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_LIST_RSP_ADVERTISECONTENT = "advertisecontent";
    public static final String CHANNEL_LIST_RSP_SORTNUM = "sortnum";
    public static final String CHANNEL_LIST_RSP_POSITION = "position";
    public static final String CHANNEL_LIST_RSP_FILENAME = "filename";
    public static final String CHANNEL_LIST_RSP_ISLOCALTIMESHIFT = "islocaltimeshift";
    public static final String CHANNEL_LIST_RSP_USERMIXNO = "usermixno";
    public static final String CHANNEL_LIST_RSP_TELECOMCODE = "telecomcode";
    /**
     * The key is "ratingid", the same string as CHANNEL_INFO_RSP_RATINGID and
     * CHANNEL_PREVUE_INFO_RSP_RATINGID. The string value is what matches, not the constant name.
     */
    public static final String CHANNEL_LIST_RSP_RATIONGID = "ratingid";
    public static final String CHANNEL_LIST_RSP_TVAVAILABLE = "tvavailable";
    public static final String CHANNEL_LIST_RSP_IPPVENABLE = "ippvenable";
    public static final String CHANNEL_LIST_RSP_PARENTCONTROLENABLE = "parentcontrolenable";
    public static final String CHANNEL_LIST_RSP_NPVRAVAILABLE = "npvravailable";
    /**
     * The key is "lpvrenable", the same string as CHANNEL_INFO_RSP_LPVRENABLE.
     */
    public static final String CHANNEL_LIST_RSP_LPVERENALE = "lpvrenable";
    public static final String CHANNEL_LIST_RSP_TSAVAILABLE = "tsavailable";
    public static final String CHANNEL_LIST_RSP_TVODAVAILABLE = "tvodavailable";
    public static final String CHANNEL_LIST_RSP_SUBTITLELANG = "subtitlelang";
    /**
     * "islocked" and "islock" are two distinct keys. A lookup under one never finds a value stored
     * under the other, so each constant serves only its own spelling.
     */
    public static final String CHANNEL_LIST_RSP_ISLOCKED = "islocked";
    public static final String CHANNEL_LIST_RSP_ISLOCK="islock";
    /**
     * The name and the key differ here. This constant holds "timeshiftenable", the same key as
     * CHANNEL_INFO_RSP_TIMESHIFTENABLE, so a search for the key string finds both names.
     */
    public static final String CHANNEL_LIST_RSP_SUPPORTTIMESHIFT = "timeshiftenable";
    public static final String CHANNEL_LIST_RSP_TOTALCOUNT = "totalcount";
    
    public static final String CHANNEL_PREVUE_LIST_REQ_CHANNELCODE = "channelcode";
    /**
     * "channelcode" and "channelcodelist" are separate request keys, one for a single code and one
     * for a list.
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_CHANNELCODELIST = "channelcodelist";
    public static final String CHANNEL_PREVUE_LIST_REQ_STARTTIME = "starttime";
    public static final String CHANNEL_PREVUE_LIST_REQ_ENDTIME = "endtime";
    /**
     * The UTC keys are separate from "starttime" and "endtime", so a request can carry either pair
     * or both.
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_UTCSTARTTIME = "utcstarttime";
    public static final String CHANNEL_PREVUE_LIST_REQ_UTCENDTIME = "utcendtime";
    public static final String CHANNEL_PREVUE_LIST_REQ_COLUMNCODE = "columncode";
    public static final String CHANNEL_PREVUE_LIST_REQ_ORDERTYPE = "ordertype";
    public static final String CHANNEL_PREVUE_LIST_REQ_SORTTYPE = "sorttype";
    /**
     * The key is "pageno", the same string as CHANNEL_LIST_REQ_PAGENO.
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_PANGENO = "pageno";
    public static final String CHANNEL_PREVUE_LIST_REQ_NUMPERPAGE = "numperpage";
    public static final String CHANNEL_PREVUE_LIST_REQ_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_PREVUE_LIST_REQ_STATUS = "status";
    public static final String CHANNEL_PREVUE_LIST_REQ_ISQUERYRECORDINFO = "isqueryrecordinfo";
    public static final String CHANNEL_PREVUE_LIST_REQ_FIELDS = "fields";
    public static final String CHANNEL_PREVUE_LIST_REQ_SYSTEMRECORDENABLE = "systemrecordenable";


    public static final String CHANNEL_PREVUE_LIST_RSP_MEDIACODE = "mediacode";
    public static final String CHANNEL_PREVUE_LIST_RSP_ACTOR = "actor";
    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMLANGUAGE = "programlanguage";
    public static final String CHANNEL_PREVUE_LIST_RSP_LANGUAGE = "language";
    public static final String CHANNEL_PREVUE_LIST_RSP_PLAYTYPE = "playtype";
    public static final String CHANNEL_PREVUE_LIST_RSP_CHANNELCODE = "channelcode";
    /**
     * "archivemode" here and "isarchivemode" below are different keys, and both sit in the same
     * group.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_ARCHIVEMODE = "archivemode"; 
    public static final String CHANNEL_PREVUE_LIST_RSP_GENRE = "genre"; 
    public static final String CHANNEL_PREVUE_LIST_RSP_BITRATE = "bitrate";
    /**
     * The key is "ippvenable", the same string as CHANNEL_INFO_RSP_IPPVENABLE and
     * CHANNEL_LIST_RSP_IPPVENABLE.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_IPPVENALBE = "ippvenable";
    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMID = "programid";
    public static final String CHANNEL_PREVUE_LIST_RSP_COLUMNCODE = "columncode";
    public static final String CHANNEL_PREVUE_LIST_RSP_DIRECTOR = "director";
    public static final String CHANNEL_PREVUE_LIST_RSP_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_LIST_RSP_PREVUENAME = "prevuename";
    public static final String CHANNEL_PREVUE_LIST_RSP_PREVUEID = "prevueid";
    public static final String CHANNEL_PREVUE_LIST_RSP_COPYPROTECTION = "copyprotection";
    
    public static final String CHANNEL_PREVUE_LIST_RSP_CREATETIME = "createtime";
    public static final String CHANNEL_PREVUE_LIST_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_PREVUE_LIST_RSP_ENDTIME = "endtime";
    public static final String CHANNEL_PREVUE_LIST_RSP_PRIVATERECORDENABLE = "privaterecordenable";
    public static final String CHANNEL_PREVUE_LIST_RSP_EPISODETITLE = "episodetitle";
    public static final String CHANNEL_PREVUE_LIST_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_PREVUE_LIST_RSP_HASPRIVATERECORD = "hasprivaterecord";
    public static final String CHANNEL_PREVUE_LIST_RSP_BOCODE = "bocode"; 
    /**
     * Begin and end times use "begintime" in responses. The request side of this group uses
     * "starttime" instead, so the two constants are not interchangeable.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_BEGINTIME = "begintime";
    public static final String CHANNEL_PREVUE_LIST_RSP_DETAILDESCRIBED = "detaildescribed";
    public static final String CHANNEL_PREVUE_LIST_RSP_ISTIMESHIFT = "istimeshift";
    public static final String CHANNEL_PREVUE_LIST_RSP_ISARCHIVE = "isarchive";
    public static final String CHANNEL_PREVUE_LIST_RSP_ISPROTECTION = "isprotection";
    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMDESCRIPTION = "programdescription";
    /**
     * As in the channel-info group, "mediaservice" and "mediaservices" are two separate keys.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_MEDIASERVICE = "mediaservice";
    public static final String CHANNEL_PREVUE_LIST_RSP_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_PREVUE_LIST_RSP_ISHOT = "ishot";
    public static final String CHANNEL_PREVUE_LIST_RSP_PARENTALADVISORY = "parentaladvisory";
    public static final String CHANNEL_PREVUE_LIST_RSP_PREMIEREORFINALE = "premiereorfinale";
    /**
     * This key is distinct from CHANNEL_PREVUE_LIST_RSP_ARCHIVEMODE despite the shared stem.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_ISARCHIVEMODE = "isarchivemode"; 
    public static final String CHANNEL_PREVUE_LIST_RSP_AUDIOLANGS = "audiolangs";
    public static final String CHANNEL_PREVUE_LIST_RSP_DOLBY = "dolby";
    public static final String CHANNEL_PREVUE_LIST_RSP_CLOSEDCAPTION = "closedcaption";

    
    public static final String CHANNEL_PREVUE_INFO_REQ_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_INFO_REQ_CHANNELCODE = "channelcode";
    public static final String CHANNEL_PREVUE_INFO_REQ_COLUMNCODE = "columcode";
    public static final String CHANNEL_PREVUE_INFO_REQ_MEDIASERVICES = "mediaservices";

    
    public static final String CHANNEL_PREVUE_INFO_RSP_MEDIACODE = "mediacode";
    public static final String CHANNEL_PREVUE_INFO_RSP_ACTOR = "actor";
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMLANGUAGE = "programlanguage";
    public static final String CHANNEL_PREVUE_INFO_RSP_LANGUAGE = "language";
    public static final String CHANNEL_PREVUE_INFO_RSP_PLAYTYPE = "playtype";
    public static final String CHANNEL_PREVUE_INFO_RSP_CHANNELCODE = "channelcode";
    public static final String CHANNEL_PREVUE_INFO_RSP_ARCHIVEMODE = "archivemode"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_GENRE = "genre"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_BITRATE = "bitrate";
    public static final String CHANNEL_PREVUE_INFO_RSP_TOTALCOUNT = "totalcount";
    public static final String CHANNEL_PREVUE_INFO_RSP_IPPVENALBE = "ippvenable";
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMID = "programid";
    public static final String CHANNEL_PREVUE_INFO_RSP_COLUMNCODE = "columncode";
    public static final String CHANNEL_PREVUE_INFO_RSP_TELECOMCODE = "telecomcode";
    public static final String CHANNEL_PREVUE_INFO_RSP_DIRECTOR = "director";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREVUENAME = "prevuename";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREVUEID = "prevueid";
    public static final String CHANNEL_PREVUE_INFO_RSP_COPYPROTECTION = "copyprotection";
    public static final String CHANNEL_PREVUE_INFO_RSP_RETURNCODE = "returncode";
    public static final String CHANNEL_PREVUE_INFO_RSP_STARRATING = "starrating";
    public static final String CHANNEL_PREVUE_INFO_RSP_WRITER = "writer";
    public static final String CHANNEL_PREVUE_INFO_RSP_TFFLAG = "tfflag";
    public static final String CHANNEL_PREVUE_INFO_RSP_CREATETIME = "createtime";
    public static final String CHANNEL_PREVUE_INFO_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_PREVUE_INFO_RSP_ENDTIME = "endtime";
    public static final String CHANNEL_PREVUE_INFO_RSP_PRIVATERECORDENABLE = "privaterecordenable";
    public static final String CHANNEL_PREVUE_INFO_RSP_EPISODETITLE = "episodetitle";
    public static final String CHANNEL_PREVUE_INFO_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_PREVUE_INFO_RSP_HASPRIVATERECORD = "hasprivaterecord";
    public static final String CHANNEL_PREVUE_INFO_RSP_BOCODE = "bocode"; 
    /**
     * "subtitles" is a different key from "subtitlelang", which the channel groups use.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_SUBTITLES = "subtitles"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_BEGINTIME = "begintime";
    public static final String CHANNEL_PREVUE_INFO_RSP_DETAILDESCRIBED = "detaildescribed";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISTIMESHIFT = "istimeshift";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISARCHIVE = "isarchive";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISPROTECTION = "isprotection";
    /**
     * "isnpvr" is separate from "npvravailable" in the channel groups and from "npvr_status"
     * below.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_IS_NPVR = "isnpvr";
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMDESCRIPTION = "programdescription";
    public static final String CHANNEL_PREVUE_INFO_RSP_RATINGID = "ratingid";
    public static final String CHANNEL_PREVUE_INFO_RSP_MEDIASERVICE = "mediaservice";
    public static final String CHANNEL_PREVUE_INFO_RSP_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISHOT = "ishot";
    /**
     * This is the only key in the class that contains an underscore. Keys are matched by their
     * exact string, so "npvr_status" and "npvrstatus" would be different fields.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_NPVR_STATUS="npvr_status";
    /**
     * This holds "timeshiftenable", the same key as CHANNEL_LIST_RSP_SUPPORTTIMESHIFT and
     * CHANNEL_INFO_RSP_TIMESHIFTENABLE. Changing one of them leaves the others as they are.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_SUPPORT_TIME_SHIFT="timeshiftenable";
    public static final String CHANNEL_PREVUE_INFO_RSP_TIMESHIFTMODE="timeshiftmode";
    /**
     * The key is "tsavailable", the same string as CHANNEL_INFO_RSP_TSAVAILABLE and
     * CHANNEL_LIST_RSP_TSAVAILABLE.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_TS_AVAILABLE="tsavailable";
    /**
     * The key is "usermixno", the same string as the channel groups' USERMIXNO constants.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_USER_MIXNO = "usermixno";
    public static final String CHANNEL_PREVUE_INFO_RSP_PARENTALADVISORY = "parentaladvisory";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREMIEREORFINALE = "premiereorfinale";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISARCHIVEMODE = "isarchivemode"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_STATUS = "status"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_SERIESHEADID = "seriesheadid"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_RELEASEDATE = "releasedate"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_SERIESNUM = "seriesnum"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMTYPE = "programtype"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMSOURCE = "programsource";
    public static final String CHANNEL_PREVUE_INFO_RSP_SERIESVOLUME = "seriesvolume";
    public static final String CHANNEL_PREVUE_INFO_RSP_AUDIOLANGS = "audiolangs";
    public static final String CHANNEL_PREVUE_INFO_RSP_DOLBY = "dolby";
    public static final String CHANNEL_PREVUE_INFO_RSP_CLOSEDCAPTION = "closedcaption";
    public static final String CHANNEL_PREVUE_INFO_RSP_SYSTEMRECORDENABLE = "systemrecordenable";
    
    public static final String CHANNEL_PREVUE_INFO_RSP_SAVEDAYS= "savedays";
    /**
     * "utcbegintime" follows the response spelling "begintime", not the request spelling
     * "utcstarttime".
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_UTCBEGINTIME= "utcbegintime";
    public static final String CHANNEL_PREVUE_INFO_RSP_RELEASEYEAR= "releaseyear";
    public static final String CHANNEL_PREVUE_INFO_RSP_SUBGENRE= "subgenre";
    public static final String CHANNEL_PREVUE_INFO_RSP_RECORDDEFINITION= "recorddefinition ";
    public static final String CHANNEL_PREVUE_INFO_RSP_UTCENDTIME= "utcendtime";


    /**
     * The request uses the plural "prevuecodes", while each response entry uses the singular
     * "prevuecode" (CHANNEL_PREVUE_ISREMIND_RSP_PREVUECODE).
     */
    public static final String CHANNEL_PREVUE_ISREMIND_REQ_PREVUECODES = "prevuecodes";

    
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_USERID = "userid";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_RETURNCODE = "returncode";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_TOTALCOUNT = "totalcount";
}

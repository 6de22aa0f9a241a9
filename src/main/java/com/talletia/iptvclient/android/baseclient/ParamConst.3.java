package com.talletia.iptvclient.android.baseclient;

/**
 * Names of the request and response parameters for the channel, favorite,
 * column, DLNA and DTV interfaces.
 */
public class ParamConst {

    /**
     * Every field is a compile-time constant, so javac copies its string into each class that uses
     * it. After changing a value, rebuild every user, or it keeps sending and reading the old key.
     */
    public static final String COMMON_PLAY_URL = "mediaURL";

    /**
     * DLNA keys are mixed case ("InstanceID", "SessionID", "CurrentURIMetaData") while the channel
     * and favorite keys are lowercase. String comparison is case-sensitive, so these values must
     * keep their exact case.
     */
    public static final String DLNA_INSTANCEID = "InstanceID";

    public static final String DLNA_DEVUDN = "devudn";

    public static final String DLNA_SESSIONID = "SessionID";

    public static final String DLNA_HEADER = "Header";

    public static final String DLNA_SENDDMSCMD_REQ_PROGRAMNAME = "Programname";

    public static final String DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURI = "CurrentURI";

    public static final String DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURIMetaData = "CurrentURIMetaData";

    /**
     * "UserID" here and the lowercase "userid" used by the DTV and favorite groups are different
     * keys under case-sensitive comparison. One cannot stand in for the other.
     */
    public static final String DLNA_GETLIST_RSP_USERID = "UserID";

    public static final String DLNA_GETLIST_RSP_MACADDR = "MacAddr";

    public static final String DLNA_GETLIST_RSP_STBNAME = "STBName";

    public static final String DLNA_GETLIST_RSP_FRIENDLYNAME = "FriendlyName";

    public static final String DLNA_GETLIST_RSP_UDN = "UDN";

    public static final String DLNA_SENDDMRPLAY_REQ_SPEED = "Speed";

    public static final String DLNA_GETLIST_RSP_STBLANGUAGE = "STBLanguage";

    public static final String DLNA_SENDDMRCMD_REQ_KEYCODE = "Keycode";


    /**
     * Many groups hold the same strings, for example "returncode", "errormsg" and "totalcount".
     * Equal literals are interned and compare equal even with ==. Editing one constant still
     * changes only that group's key, not its twins.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_UTCENDTIME = "utcendtime";

    public static final String CHANNEL_PREVUE_LIST_RSP_SUBTITLES = "subtitles";

    public static final String CHANNEL_PREVUE_LIST_RSP_SERIESHEADID = "seriesheadid";

    public static final String CHANNEL_PREVUE_LIST_RSP_RATINGID = "ratingid";

    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMTYPE = "programtype";

    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMSOURCE = "programsource";

    public static final String CHANNEL_PREVUE_LIST_RSP_RETURNCODE = "returncode";

    public static final String CHANNEL_PREVUE_LIST_RSP_TOTALCOUNT = "totalcount";

    public static final String CHANNEL_PREVUE_LIST_RSP_TELECOMCODE = "telecomcode";

    public static final String CHANNEL_PREVUE_LIST_RSP_RECORDDEFINITION = "recorddefinition ";

    public static final String CHANNEL_PREVUE_LIST_RSP_SAVEDAYS = "savedays";

    public static final String CHANNEL_PREVUE_LIST_RSP_SERIESVOLUME = "seriesvolume";

    public static final String CHANNEL_PREVUE_LIST_RSP_SERIESNUM = "seriesnum";

    public static final String CHANNEL_PREVUE_LIST_RSP_STARRATING = "starrating";

    public static final String CHANNEL_PREVUE_LIST_RSP_WRITER = "writer";

    public static final String CHANNEL_PREVUE_LIST_RSP_RELEASEYEAR = "releaseyear";

    public static final String CHANNEL_PREVUE_LIST_RSP_RELEASEDATE = "releasedate";

    public static final String CHANNEL_PREVUE_LIST_RSP_SYSTEMRECORDENABLE = "systemrecordenable";

    public static final String CHANNEL_PREVUE_LIST_RSP_SUBGENRE = "subgenre";

    public static final String CHANNEL_PREVUE_LIST_RSP_TFFLAG = "tfflag";

    public static final String CHANNEL_PREVUE_LIST_RSP_TIMESHIFTMODE = "timeshiftmode";

    public static final String CHANNEL_PREVUE_LIST_RSP_STATUS = "status";

    public static final String CHANNEL_PREVUE_LIST_RSP_UTCBGINGTIME = "utcbegintime";

    /**
     * The remind request sends "isshared", "limitaction" and "terminalflag", the same strings the
     * favorite add request sends.
     */
    public static final String CHANNEL_PREVUE_REMIND_REQ_ISSHARED = "isshared";

    public static final String CHANNEL_PREVUE_REMIND_REQ_AHENDTIME = "aheadtime";

    public static final String CHANNEL_PREVUE_REMIND_REQ_LIMITACTION = "limitaction";

    public static final String CHANNEL_PREVUE_REMIND_REQ_TERMINALFLAG = "terminalflag";

    public static final String CHANNEL_PREVUE_REMIND_REQ_PREVUECODE = "prevuecode";

    public static final String CHANNEL_PREVUE_REMIND_RSP_RETURNCODE = "returncode";

    public static final String CHANNEL_PREVUE_REMIND_RSP_TOTALCOUNT = "totalcount";

    public static final String CHANNEL_PREVUE_REMIND_RSP_UNIQUE = "unique";

    /**
     * The remind response field is "remindname", not "prevuename".
     * FAVORITE_CHANNEL_LIST_RES_PREVUENAME holds "prevuename", so the two constants are not
     * interchangeable.
     */
    public static final String CHANNEL_PREVUE_REMIND_RSP_PREVUENAME = "remindname";

    public static final String CHANNEL_PREVUE_REMIND_RSP_CHANNELCODE = "channelcode";

    public static final String CHANNEL_PREVUE_REMIND_RSP_STATE = "state";

    public static final String CHANNEL_PREVUE_REMIND_RSP_PREVUECODE = "prevuecode";

    public static final String CHANNEL_PREVUE_REMIND_RSP_AHENDTIME = "aheadtime";

    public static final String CHANNEL_PREVUE_REMIND_RSP_ERRORMSG = "errormsg";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_RETURNCODE = "returncode";

    /**
     * The three mix-number keys differ only by prefix: "tv", "tvod" and "ts" before
     * "channelmixno". Take care to pick the one for the service being read.
     */
    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TVCHANNELMIXNO = "tvchannelmixno";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TVODCHANNELMIXNO = "tvodchannelmixno";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TSCHANNELMIXNO = "tschannelmixno";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TSCHRG = "tschrg";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_ERRORMSG = "errormsg";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_SYNCTIMESTAMP = "synctimestamp";

    public static final String CHECK_USER_NAME_REQ_AUTHINFO = "authinfo";

    public static final String CHECK_USER_NAME_REQ_USERNAME = "username";

    public static final String CHECK_USER_NAME_RSP_RETURNCODE = "returncode";

    public static final String CHECK_USER_NAME_RSP_ERRORMSG = "errormsg";

    public static final String CHECK_USER_NAME_RSP_MSDN = "msdn";

    /**
     * Paging uses "pageno" and "numperpage" here and in the favorite channel list and folder list
     * requests, so one paging helper could fill all three.
     */
    public static final String COLUMN_LIST_REQ_COLUMNLEVEL = "columnlevel";

    public static final String COLUMN_LIST_REQ_COLUMNCODE = "columncode";

    public static final String COLUMN_LIST_REQ_NUMPERPAGE = "numperpage";

    public static final String COLUMN_LIST_REQ_PAGENO = "pageno";

    public static final String COLUM_LIST_REQ_SORTTYPE = "sorttype";

    public static final String COLUMN_LIST_REQ_ISFILTER = "isfilter";

    public static final String COLUMN_LIST_RSP_NAME = "columnname";

    public static final String COLUMN_LIST_RSP_COLUMNTYPE = "columntype";

    public static final String COLUMN_LIST_RSP_DESCRIPTION = "description";

    public static final String COLUMN_LIST_RSP_CODE = "columncode";

    public static final String COLUMN_LIST_RSP_PARENTCODE = "parentcode";

    public static final String COLUMN_LIST_RSP_SUBEXIST = "subexist";

    public static final String DTV_CHANNEL_REQ_SERVER_HOME = "serverhome";

    public static final String DTV_CHANNEL_RSP_CHANNEL = "channel";

    public static final String DTV_LOCK_FAV_RSP_ISLOCKED = "islocked";

    public static final String DTV_LOCK_FAV_RSP_ISFAVOURITE = "isfavourite";

    /**
     * The lock and favourite request sends lowercase "userid", the same key as the favorite list
     * groups, not the DLNA "UserID".
     */
    public static final String DTV_LOCK_FAV_REQ_USERID = "userid";

    public static final String DTV_LOCK_FAV_REQ_CHANNELLIST = "channelcodelist";

    /**
     * 保存关照详情请求参数
     */

    public static final String FAVORITE_ADD_REQ_ISSHARED = "isshared";

    /**
     * "terminalflag" and "isshared" are sent under the same names by favorite add, folder add and
     * replace requests.
     */
    public static final String FAVORITE_ADD_REQ_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_ADD_REQ_LIMITACTION = "limitaction";

    public static final String FAVORITE_ADD_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_ADD_REQ_DIRID = "dirid";

    public static final String FAVORITE_ADD_REQ_COLUMNCODE = "columncode";

    public static final String FAVORITE_ADD_REQ_CONTENTCODE = "contentcode";

    /**
     * 保存关注响应参数
     */

    public static final String FAVORITE_ADD_RSP_RETURNCODE = "returncode";

    public static final String FAVORITE_ADD_RSP_ERRORMSG = "errormsg";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_DIRID = "dirid";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_TOTALCOUNT = "totalcount";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_REQ_COLUMNCODE = "columncode";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_REQ_CONTENTCODE = "contentcode";

    public static final String FAVORITE_DEL_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_DEL_REQ_DIRID = "dirid";

    public static final String FAVORITE_DEL_REQ_COLUMNCODE = "columncode";

    public static final String FAVORITE_DEL_REQ_CONTENTCODE = "contentcode";

    public static final String FAVORITE_DEL_RSP_RETURNCODE = "returncode";

    public static final String FAVORITE_DEL_RSP_ERRORMSG = "errormsg";

    public static final String FAVORITE_CHANNEL_LIST_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_CHANNEL_LIST_REQ_UTCSTARTTIME = "utcstarttime";

    public static final String FAVORITE_CHANNEL_LIST_REQ_UTCENDTIME = "utcendtime";

    public static final String FAVORITE_CHANNEL_LIST_REQ_UNIQUE = "unique";

    public static final String FAVORITE_CHANNEL_LIST_REQ_TIMESTAMP = "timestamp";

    public static final String FAVORITE_CHANNEL_LIST_REQ_STATE = "state";

    public static final String FAVORITE_CHANNEL_LIST_REQ_SORTTYPE = "sorttype";

    /**
     * Both SERID constants hold "userid"; the request and the response use one key.
     */
    public static final String FAVORITE_CHANNEL_LIST_REQ_SERID = "userid";

    public static final String FAVORITE_CHANNEL_LIST_REQ_PAGENO = "pageno";

    public static final String FAVORITE_CHANNEL_LIST_REQ_ORDERTYPE = "ordertype";

    public static final String FAVORITE_CHANNEL_LIST_REQ_NUMPERPAGE = "numperpage";

    public static final String FAVORITE_CHANNEL_LIST_REQ_ISQUERYVODINFO = "isqueryvodinfo";

    public static final String FAVORITE_CHANNEL_LIST_REQ_DIRID = "dirid";

    public static final String FAVORITE_CHANNEL_LIST_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_CHANNEL_LIST_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_CHANNEL_LIST_RES_TOTALCOUNT = "totalcount";

    public static final String FAVORITE_CHANNEL_LIST_RES_SYNCTIMESTAMP = "synctimestamp";

    public static final String FAVORITE_CHANNEL_LIST_RES_SERID = "userid";

    public static final String FAVORITE_CHANNEL_LIST_RES_CONTENTCODE = "contentcode";

    public static final String FAVORITE_CHANNEL_LIST_RES_FAVORITENAME = "favoritename";

    public static final String FAVORITE_CHANNEL_LIST_RES_COLUMNCODE = "columncode";

    public static final String FAVORITE_CHANNEL_LIST_RES_SAVETIME = "savetime";

    public static final String FAVORITE_CHANNEL_LIST_RES_PROGRAM = "program";

    //收藏频道
    public static final String FAVORITE_CHANNEL_LIST_RES_PREVUEID = "prevueid";

    public static final String FAVORITE_CHANNEL_LIST_RES_PREVUENAME = "prevuename";

    public static final String FAVORITE_CHANNEL_LIST_RES_CHANNELNAME = "channelname";

    public static final String FAVORITE_CHANNEL_LIST_RES_PREVUECODE = "prevuecode";

    public static final String FAVORITE_CHANNEL_LIST_RES_UTCBEGINTIME = "utcbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_UTCENDTIME = "utcendtime";

    public static final String FAVORITE_CHANNEL_LIST_RES_BEGINTIME = "begintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_ENDTIME = "endtime";

    //收藏点播
    public static final String FAVORITE_CHANNEL_LIST_RES_FILENAME = "filename";

    public static final String FAVORITE_CHANNEL_LIST_RES_NPVRAVAILABLE = "npvravailable";

    public static final String FAVORITE_CHANNEL_LIST_RES_TVODAVAILABLE = "tvodavailable";

    public static final String FAVORITE_CHANNEL_LIST_RES_LANGUAGE = "language";

    public static final String FAVORITE_CHANNEL_LIST_RES_MEDIASERVICES = "mediaservices";

    public static final String FAVORITE_CHANNEL_LIST_RES_RATINGID = "ratingid";

    public static final String FAVORITE_CHANNEL_LIST_RES_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_CHANNEL_LIST_RES_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_CHANNEL_LIST_RES_ISSHARED = "isshared";

    public static final String FAVORITE_CHANNEL_LIST_RES_USERMIXNO = "usermixno";

    public static final String FAVORITE_CHANNEL_LIST_RES_MIXBNO = "mixno";

    public static final String FAVORITE_CHANNEL_LIST_RES_ITEM = "item";

    public static final String FAVORITE_CHANNEL_LIST_RES_STATE = "state";

    /**
     * The current and next program keys are the plain keys with a "cur" or "next" prefix. For
     * example, "prevueid" becomes "curprevueid" and "nextprevueid", and "utcendtime" becomes
     * "curutcendtime" and "nextutcendtime". Each set has the same seven fields in the same order.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_PREVUEID = "curprevueid";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_PREVUENAME = "curprevuename";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_PREVUECODE = "curprevuecode";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_UTCBEGINTIME = "curutcbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_UTCENDTIME = "curutcendtime";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_BEGINTIME = "curbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_ENDTIME = "curendtime";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_PREVUEID = "nextprevueid";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_PREVUENAME = "nextprevuename";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_PREVUECODE = "nextprevuecode";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_UTCBEGINTIME = "nextutcbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_UTCENDTIME = "nextutcendtime";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_BEGINTIME = "nextbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_ENDTIME = "nextendtime";

    /**
     * 文件夹相关接口
     */

    public static final String FAVORITE_FAVDIR_ADD_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVDIR_ADD_RES_DIRNAME = "dirname";

    public static final String FAVORITE_FAVDIR_ADD_RES_DIRID = "dirid";

    public static final String FAVORITE_FAVDIR_ADD_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_FAVDIR_ADD_REQ_DIRNAME = "dirname";

    public static final String FAVORITE_FAVDIR_ADD_REQ_DIRTYPE = "dirtype";

    public static final String FAVORITE_FAVDIR_ADD_REQ_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_FAVDIR_ADD_REQ_ISSHARED = "isshared";

    public static final String FAVORITE_FAVDIR_RENAME_REQ_DIRID = "dirid";

    public static final String FAVORITE_FAVDIR_DEL_REQ_DIRID = "dirid";

    public static final String FAVORITE_FAVDIR_DEL_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVDIR_DEL_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_ERRORMSG = "errormsg";

    /**
     * The replace response prefixes "del" to base keys ("delcontentcode", "delcontenttype",
     * "delcolumncode"). These are separate from the unprefixed "contentcode" and "columncode" read
     * elsewhere.
     */
    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_DELCONTENTCODE = "delcontentcode";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_DELCONTENTTYPE = "delcontenttype";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_DELCOLUMNCODE = "delcolumncode";

    /**
     * The replace request uses plural keys, "columncodes" and "contentcodes". The singular
     * "columncode" and "contentcode" belong to the add, delete and check requests.
     */
    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_COLUMCODES = "columncodes";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_DIRID = "dirid";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_ISSHARED = "isshared";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_CONTENTCODES = "contentcodes";

    public static final String FAVORITE_FAVDIR_LIST_RES_DIRTYPE = "dirtype";

    public static final String FAVORITE_FAVDIR_LIST_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_FAVDIR_LIST_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVDIR_LIST_RES_TOTALCOUNT = "totalcount";

    /**
     * FAVORITE_FAVDIR_LIST_RES_SAVE holds "savetime", the same key as
     * FAVORITE_CHANNEL_LIST_RES_SAVETIME.
     */
    public static final String FAVORITE_FAVDIR_LIST_RES_SAVE = "savetime";

    public static final String FAVORITE_FAVDIR_LIST_RES_DIRNAME = "dirname";

    public static final String FAVORITE_FAVDIR_LIST_RES_USERID = "userid";

    public static final String FAVORITE_FAVDIR_LIST_RES_DIRID = "dirid";

    public static final String FAVORITE_FAVDIR_LIST_RES_ISSHARED = "isshared";

    public static final String FAVORITE_FAVDIR_LIST_RES_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_FAVDIR_LIST_REQ_ORDERTYPE = "ordertype";

    public static final String FAVORITE_FAVDIR_LIST_REQ_SORTTYPE = "sorttype";

    public static final String FAVORITE_FAVDIR_LIST_REQ_PAGENO = "pageno";

    public static final String FAVORITE_FAVDIR_LIST_REQ_NUMPERPAGE = "numperpage";

    public static final String FAVORITE_FAVDIR_LIST_REQ_TIMESTAMP = "timestamp";

    public static final String FAVORITE_FAVDIR_LIST_REQ_SERID = "userid";

    public static final String FAVORITE_FAVDIR_LIST_REQ_DIRTYPE = "dirtype";

    public static final String FAVORITE_FAVDIR_LIST_REQ_UNIQUE = "unique";

    /**
     * Bookmark request keys mix styles: "pstUser" and "strType" start lowercase, "ObjectID" starts
     * uppercase. Each must be sent exactly as written.
     */
    public static final String DLNA_SENDDMSGETBOOKMARK_REQ_PSTUSER = "pstUser";

    public static final String DLNA_SENDDMSGETBOOKMARK_REQ_OBJECTID = "ObjectID";

    public static final String DLNA_SENDDMSGETBOOKMARK_REQ_STRTYPE = "strType";

    public static final String DLNA_SENDDMSGETBOOKMARK_RSP_BREAKPOINT = "breakpoint";

    public static final String DLNA_SENDDMRGETCURRCHANNELINFO_RSP_CHANNELCODE = "channelcode";

    public static final String DLNA_SENDDMRCONTENT_REQ_CONTENT = "content";

    public static final String DLNA_SENDDMRCONTENT_REQ_LENGTH = "length";

}

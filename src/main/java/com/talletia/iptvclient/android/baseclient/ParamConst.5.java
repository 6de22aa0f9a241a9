package com.talletia.iptvclient.android.baseclient;

 /**
 * 协议Param字段的公共定义类
 */
public class ParamConst
{
    /**
     * Many groups repeat the same key, such as "returncode" and "errormsg". Each interface keeps
     * its own name so one group can be changed without touching the others. Compare the values
     * with equals, not by which constant was used.
     */
    public static final String NPVR_QUERY_TIME_RSP_RETURNCODE = "returncode";
    public static final String NPVR_QUERY_TIME_RSP_ERRORMSG = "errormsg";
    public static final String NPVR_QUERY_TIME_RSP_HDRATE = "hdrate";
    public static final String NPVR_QUERY_TIME_RSP_SDRATE = "sdrate";
    public static final String NPVR_QUERY_TIME_RSP_HDTOTALPERIOD = "hdtotalperiod";
    public static final String NPVR_QUERY_TIME_RSP_SDTOTALPERIOD = "sdtotalperiod";
    public static final String NPVR_QUERY_TIME_RSP_HDUSEDPERIOD = "hdusedperiod";
    public static final String NPVR_QUERY_TIME_RSP_SDUSEDPERIOD = "sdusedperiod";
    public static final String NPVR_QUERY_TIME_RSP_HDPRECONTRACTPERIOD = "hdprecontractperiod";
    public static final String NPVR_QUERY_TIME_RSP_SDPRECONTRACTPERIOD = "sdprecontractperiod";


    /**
     * Request keys for starting nPVR playback, followed by the three response keys. The played
     * address comes back under "url".
     */
    public static final String NPVR_WATCH_REQ_NPVRCODE = "npvrcode";
    public static final String NPVR_WATCH_REQ_AUTHIDSESSION = "authidsession";
    public static final String NPVR_WATCH_REQ_MEDIASERVICE = "mediaservice";
    public static final String NPVR_WATCH_REQ_CHANNELCODE = "channelcode";
    public static final String NPVR_WATCH_REQ_PREVUECODE = "prevuecode";
    public static final String NPVR_WATCH_REQ_BREAKPOINT = "breakpoint";
    public static final String NPVR_WATCH_REQ_DEFINITION = "definition";
    public static final String NPVR_WATCH_RSP_RETURNCODE = "returncode";
    public static final String NPVR_WATCH_RSP_ERRORMSG = "errormsg";
    public static final String NPVR_WATCH_RSP_URL = "url";

    /**
     * The only key defined for the nPVR space query, the used space in its response.
     */
    public static final String NPVR_QUERY_SPACE_RSP_USEDSPACE="usedspace";

    /**
     * The key for the DLNA play URI. The value is "playuri4dlna", with the digit kept inline.
     */
    public static final String PLAY_URI_4_DLNA = "playuri4dlna";
    /**
     * The value uses an underscore, "support_timeshift", unlike the run-together keys elsewhere in
     * this class.
     */
    public static final String PLAY_SUPPORT_TIME_SHIFT = "support_timeshift";

    public static final String ORDERED_QUERY_REQ_USERID = "userid";
    public static final String ORDERED_QUERY_REQ_COLUMNCODE = "columncode";
    /**
     * This interface pages with "pagenum". The ordered product and outday queries use "pageno"
     * instead. The two spellings are not interchangeable, so use the constant of the interface
     * being called.
     */
    public static final String ORDERED_QUERY_REQ_PAGENUM = "pagenum";
    public static final String ORDERED_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_QUERY_REQ_TERMINALFLAG = "terminalflag";
    public static final String ORDERED_QUERY_REQ_MESSAGEID = "messageid";
    public static final String ORDERED_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_QUERY_RSP_TOTALPRICE = "totalprice";
    public static final String ORDERED_QUERY_RSP_COLUMNID = "columnid";
    public static final String ORDERED_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_QUERY_RSP_CONTENTNAME = "contentname";
    public static final String ORDERED_QUERY_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_QUERY_RSP_PRODUCTNAME = "productname";
    public static final String ORDERED_QUERY_RSP_PRODUCTTYPE = "producttype";
    public static final String ORDERED_QUERY_RSP_CONTENTTYPE = "contenttype";
    public static final String ORDERED_QUERY_RSP_ACCOUNTNO = "accountno";
    public static final String ORDERED_QUERY_RSP_ACCOUNTTYPE = "accounttype";
    public static final String ORDERED_QUERY_RSP_SUBUSERCODE = "subusercode";
    public static final String ORDERED_QUERY_RSP_BEGINTIME = "begintime";
    public static final String ORDERED_QUERY_RSP_ENDTIME = "endtime";
    public static final String ORDERED_QUERY_RSP_FEECOST = "feecost";
    public static final String ORDERED_QUERY_RSP_FEE = "fee";
    public static final String ORDERED_QUERY_RSP_CREATETIME = "createtime";
    public static final String ORDERED_QUERY_RSP_DEFINITIONS = "definitions";
    public static final String ORDERED_QUERY_RSP_GENRE = "genre";
    public static final String ORDERED_QUERY_RSP_DESCRIPTION = "description";
    /**
     * This is a request key, though it sits among response keys of the ordered query. Its value
     * has no QUERY part: "isqueryvodinfo".
     */
    public static final String ORDERED_REQ_ISQUERYVODINFO = "isqueryvodinfo";
    public static final String ORDERED_QUERY_RSP_POSTERFILELIST = "posterfilelist";
    public static final String ORDERED_QUERY_RSP_EPGORDER = "epgorder";

    public static final String ORDERED_PRODUCT_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_PRODUCT_QUERY_REQ_PAGENO = "pageno";
    public static final String ORDERED_PRODUCT_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_PRODUCT_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_PRODUCT_QUERY_RSP_TOTALCOUNT = "totalcount";
    /**
     * This is a request key placed among the response keys of the ordered product query.
     */
    public static final String ORDERED_PRODUCT_QUERY_REQ_PRODUCTCODE = "productcode";
    public static final String ORDERED_PRODUCT_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_PRODUCT_QUERY_RSP_CONTENTTYPE = "contenttype";
    public static final String ORDERED_PRODUCT_QUERY_RSP_CONTENTNAME = "contentname";
    public static final String ORDERED_PRODUCT_QUERY_RSP_POSTERFILELIST = "posterfilelist";

    public static final String ORDERED_PRODUCT_ALL_QUERY_REQ_PRODUCTTYPE = "producttype";
    public static final String ORDERED_PRODUCT_ALL_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_PRODUCT_ALL_QUERY_REQ_PAGENO = "pageno";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRODUCTNAME = "productname";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRODUCTTYPE = "producttype";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_RENTALTERM = "rentalterm";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRICE = "price";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_EPGORDER = "epgorder";
    /**
     * The value keeps its underscore, "if_epgorder". The plain "epgorder" key above is a separate
     * field.
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_IFEPGORDER = "if_epgorder";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_ISCONTINUE = "iscontinue";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_ISSUBSCRIBE = "issubscribe";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_TERMINALFLAGS = "terminalflags";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_FEE = "fee";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_CYCPARAM = "cycparam";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_CYCUNIT = "cycunit";
    /**
     * The constant name is spelled DEATILDESC, but the value sent and read is "detaildesc".
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_DEATILDESC = "detaildesc";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_POSTERFILELIST = "posterfilelist";

    public static final String ORDERED_OUTDAY_QUERY_REQ_PAGENO = "pageno";
    public static final String ORDERED_OUTDAY_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_OUTDAY_QUERY_REQ_PRODUCTTYPE = "producttype";
    public static final String ORDERED_OUTDAY_QUERY_REQ_OUTDAY = "outday";
    public static final String ORDERED_OUTDAY_QUERY_REQ_ACTION = "action";
    public static final String ORDERED_OUTDAY_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_OUTDAY_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_OUTDAY_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_OUTDAY_QUERY_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_OUTDAY_QUERY_RSP_PRODUCTNAME = "productname";
    public static final String ORDERED_OUTDAY_QUERY_RSP_PRODUCTTYPE = "producttype";
    public static final String ORDERED_OUTDAY_QUERY_RSP_CONTENTTYPE = "contenttype";
    public static final String ORDERED_OUTDAY_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_OUTDAY_QUERY_RSP_CONTENTNAME = "contentname";
    public static final String ORDERED_OUTDAY_QUERY_RSP_ACCOUNTTYPE = "accounttype";
    public static final String ORDERED_OUTDAY_QUERY_RSP_ACCOUNTNO = "accountno";
    public static final String ORDERED_OUTDAY_QUERY_RSP_BEGINTIME = "begintime";
    public static final String ORDERED_OUTDAY_QUERY_RSP_ENDTIME = "endtime";
    public static final String ORDERED_OUTDAY_QUERY_RSP_FEE = "fee";
    public static final String ORDERED_OUTDAY_QUERY_RSP_COLUMNCODE = "columncode";

    public static final String ORDERED_QUERY_MONTHPROD_REQ_PRODUCTTYPE = "producttype";
    public static final String ORDERED_QUERY_MONTHPROD_REQ_TERMINALFLAG = "terminalflag";
    public static final String ORDERED_QUERY_MONTHPROD_REQ_PAGENUM = "pagenum";
    public static final String ORDERED_QUERY_MONTHPROD_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_PRODUCTNAME = "productname";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_SUBUSERCODE = "subusercode";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_IF_EPGORDER = "if_epgorder";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_RENTALTERM = "rentalterm";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_TERMINALFLAGS = "terminalflags";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_PRODUCTTYPE = "producttype";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_BEGINTIME = "begintime";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_ENDTIME = "endtime";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_FEE = "fee";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_CREATETIME = "createtime";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_AUTOCONTINUE = "autocontinue";

    /**
     * Request keys for the order history query. Start and end are sent as "startdate" and
     * "enddate", but the response carries "begintime" and "endtime".
     */
    public static final String ORDERED_HISTORY_QUERY_REQ_USERID = "userid";
    public static final String ORDERED_HISTORY_QUERY_REQ_STARTDATE = "startdate";
    public static final String ORDERED_HISTORY_QUERY_REQ_ENDDATE = "enddate";
    public static final String ORDERED_HISTORY_QUERY_REQ_CDRTYPE = "cdrtype";
    public static final String ORDERED_HISTORY_QUERY_REQ_ORDERTYPE = "ordertype";
    public static final String ORDERED_HISTORY_QUERY_REQ_CONTENTTYPE = "contenttype";
    public static final String ORDERED_HISTORY_QUERY_REQ_CONSUMETIME = "consumetime";
    public static final String ORDERED_HISTORY_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_HISTORY_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_HISTORY_QUERY_RSP_USERID = "userid";
    public static final String ORDERED_HISTORY_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_HISTORY_QUERY_RSP_TOTALPRICE = "totalprice";
    public static final String ORDERED_HISTORY_QUERY_RSP_CDRTYPE = "cdrtype";
    public static final String ORDERED_HISTORY_QUERY_RSP_CONTENTTYPE = "contenttype";
    public static final String ORDERED_HISTORY_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_HISTORY_QUERY_RSP_CONTENTNAME = "contentname";
    public static final String ORDERED_HISTORY_QUERY_RSP_PRICE = "price";
    /**
     * The constant is named STARTTIME but its value is "begintime". That matches the begin time
     * key used by the other order queries.
     */
    public static final String ORDERED_HISTORY_QUERY_RSP_STARTTIME = "begintime";
    public static final String ORDERED_HISTORY_QUERY_RSP_ENDTIME = "endtime";

    /**
     * Keys for the payment order. The response reports the new balance and the new active stop
     * under their own keys.
     */
    public static final String ORDER_PAYMENT_REQ_USERCODE = "usercode";
    public static final String ORDER_PAYMENT_REQ_CARDPINNUMBER = "cardpinnumber";
    public static final String ORDER_PAYMENT_REQ_AUTHINFO = "authinfo";
    public static final String ORDER_PAYMENT_RSP_RETURNCODE = "returncode";
    public static final String ORDER_PAYMENT_RSP_ERRORMSG = "errormsg";
    public static final String ORDER_PAYMENT_RSP_NEWBALANCE = "newbalance";
    public static final String ORDER_PAYMENT_RSP_NEWACTIVESTOP = "newactivestop";

    /**
     * Keys for querying one device. The response counts bound and unbound entries separately under
     * "bindnum" and "unbindnum".
     */
    public static final String QUERY_ONEDEVICE_REQ_DEVICEID = "deviceid";
    public static final String QUERY_ONEDEVICE_REQ_USERCODE = "usercode";
    public static final String QUERY_ONEDEVICE_REQ_TERMINALFLAG = "terminalflag";
    public static final String QUERY_ONEDEVICE_RSP_RETURNCODE = "returncode";
    public static final String QUERY_ONEDEVICE_RSP_ERRORMSG = "errormsg";
    public static final String QUERY_ONEDEVICE_RSP_BINDNUM = "bindnum";
    public static final String QUERY_ONEDEVICE_RSP_UNBINDNUM = "unbindnum";

    /**
     * Request keys here keep mixed case, such as "ObjectID", "SessionID" and "BrowseFlag". The
     * response keys below are lowercase. String keys match case-sensitively, so
     * RECORDED_DELETE_REQ_BROWSEFLAG and RECORDED_DELETE_RSP_BROWSEFLAG are not interchangeable.
     */
    public static final String RECORDED_DELETE_REQ_OBJECTID = "ObjectID";
    public static final String RECORDED_DELETE_REQ_REVERSEOBJECTID1 = "reverseobjectid1";
    public static final String RECORDED_DELETE_REQ_REVERSEOBJECTID2 = "reverseobjectid2";
    public static final String RECORDED_DELETE_REQ_SESSIONID = "SessionID";
    public static final String RECORDED_DELETE_REQ_BROWSEFLAG = "BrowseFlag";
    public static final String RECORDED_DELETE_RSP_TOTALCOUNT = "totalcount";
    /**
     * The value is "objectid", all lowercase. It differs from the "ObjectID" request key above.
     */
    public static final String RECORDED_DELETE_RSP_OBJECTIDE = "objectid";
    public static final String RECORDED_DELETE_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_DELETE_RSP_DESCRIPTION = "description";
    public static final String RECORDED_DELETE_RSP_STATE = "state";
    public static final String RECORDED_DELETE_RSP_BROWSEFLAG = "browseflag";

    /**
     * The value is "Fieldlist", with only the first letter capitalised. Keep it exactly as written
     * when building the request.
     */
    public static final String RECORDED_HISTORY_DETAIL_REQ_FIELDLIST = "Fieldlist";
    public static final String RECORDED_HISTORY_DETAIL_REQ_OBJECTID = "ObjectID";
    public static final String RECORDED_HISTORY_DETAIL_REQ_SESSIONID = "SessionID";
    /**
     * Detail fields come in _ch and _en pairs that carry the same item in two languages. Each half
     * is a separate key.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_EPISODETITLE_CH = "episodetitle_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_EPISODETITLE_EN = "episodetitle_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ERRORNO = "errorno";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELNAME_CH = "channelname_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELNAME_EN = "channelname_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELNO = "channelno";
    public static final String RECORDED_HISTORY_DETAIL_RSP_OBJECTID = "objectid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DESCRIPTION = "description";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ENDTIME = "endtime";
    public static final String RECORDED_HISTORY_DETAIL_RSP_FOLDER = "folder";
    public static final String RECORDED_HISTORY_DETAIL_RSP_GENRE_CH = "genre_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_GENRE_EN = "genre_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_HISTORYREASON = "historyreason";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ACTORS_CH = "actors_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ACTORS_EN = "actors_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_NEEDRECORD = "needrecord";
    public static final String RECORDED_HISTORY_DETAIL_RSP_LANGUAGE = "language";
    public static final String RECORDED_HISTORY_DETAIL_RSP_LASTACTDATE = "lastactdate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DIRECTORS_CH = "directors_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DIRECTORS_EN = "directors_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ENDTIMEUTC = "endtimeutc";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CLOSEDCAPTION = "closedcaption";
    public static final String RECORDED_HISTORY_DETAIL_RSP_HDFLAG = "hdflag";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DESCRIPTION_CH = "description_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DESCRIPTION_EN = "description_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ALLADVISORYDESC_CH = "alladvisorydesc_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ALLADVISORYDESC_EN = "alladvisorydesc_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_FREQUENCE = "frequence";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELCODE = "channelcode";
    public static final String RECORDED_HISTORY_DETAIL_RSP_LIMITLEVEL = "limitlevel";
    public static final String RECORDED_HISTORY_DETAIL_RSP_BITRATE = "bitrate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DURATION = "duration";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PLAYTYPE = "playtype";
    public static final String RECORDED_HISTORY_DETAIL_RSP_KEEPATMOST = "keepatmost";
    /**
     * Despite the CLASS suffix, this constant reads the "programid" field. Code that uses it gets
     * the program id value.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_CLASS = "programid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PREVUEID = "prevueid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PREMIEREORFINALE = "premiereorfinale";
    public static final String RECORDED_HISTORY_DETAIL_RSP_EPISODENO = "episodeno";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DOLBY = "dolby";

    /**
     * Parental control request keys. The limit level uses "limitlevel", the same value as the
     * recorded detail response key RECORDED_HISTORY_DETAIL_RSP_LIMITLEVEL.
     */
    public static final String PARENTAL_CONTROL_REQ_PASSWORD = "password";
    public static final String PARENTAL_CONTROL_REQ_LIMIT_LEVEL = "limitlevel";
    public static final String PARENTAL_CONTROL_REQ_BLOCK_TITLE_LEVEL = "blocktitlelevel";

}

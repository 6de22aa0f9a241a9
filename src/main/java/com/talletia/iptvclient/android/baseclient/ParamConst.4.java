package com.talletia.iptvclient.android.baseclient;

/**
 * 集中存放代码里面的常量字符串字符
 */
public class ParamConst {

	/*************** 查询收藏 ***********************/
	public static final String FAVORITE_VOD_LIST_RES_PROGRAMCODE = "programcode";
	/**
	 * All values here are compile-time String constants, so javac copies them into every class
	 * that uses them. After changing a value, recompile those callers too, or they keep sending or
	 * reading the old key. Many constants share a value such as returncode or errormsg. Editing
	 * one changes only the code that names that constant, not the other groups.
	 */
	public static final String FAVORITE_VOD_LIST_RES_CONTENTCODE = "contentcode";
	public static final String FAVORITE_VOD_LIST_RES_FAVORITENAME = "favoritename";
	public static final String FAVORITE_VOD_LIST_RES_FAVORITETYPE = "favoritetype";
	public static final String FAVORITE_VOD_LIST_RES_POSTERFILELIST = "posterfilelist";
	public static final String FAVORITE_VOD_LIST_RES_POSTER = "poster";
	public static final String FAVORITE_VOD_LIST_RES_PROGRAMTYPE = "programtype";
	public static final String FAVORITE_VOD_LIST_RES_GENRE = "genre";
	public static final String FAVORITE_VOD_LIST_RES_LANGUAGE = "language";
	public static final String FAVORITE_VOD_LIST_RES_RELEASEDATE = "releasedate";
	public static final String FAVORITE_VOD_LIST_RES_SAVETIME = "savetime";
	/**
	 * The key read here is userid, the same key that LIMIT_LIST_RSP_USERID and NPVR_DEL_REQ_USERID
	 * use.
	 */
	public static final String FAVORITE_VOD_LIST_RES_SERID = "userid";
	public static final String FAVORITE_VOD_LIST_RES_COLUMNCODE = "columncode";
	public static final String FAVORITE_VOD_LIST_RES_USERMIXNO = "usermixno";
	public static final String FAVORITE_VOD_LIST_RES_TERMINALFLAG = "terminalflag";
	public static final String FAVORITE_VOD_LIST_RES_ELAPSEDTIME = "elapsedtime";
	public static final String FAVORITE_VOD_LIST_RES_MEDIASERVICES = "mediaservices";
	public static final String FAVORITE_VOD_LIST_RES_ISSHARED = "isshared";
	public static final String FAVORITE_VOD_LIST_RES_TOTALCOUNT = "totalcount";
	public static final String FAVORITE_VOD_LIST_RES_STATE = "state";
	public static final String FAVORITE_VOD_LIST_RES_ERRORMSG = "errormsg";
	public static final String FAVORITE_VOD_LIST_RES_RETURNCODE = "returncode";
	public static final String FAVORITE_VOD_LIST_RES_SYNCTIMESTAMP = "synctimestamp";

	/**
	 * These folder-rename keys sit under the favourite query heading. Only dirname has a request
	 * constant in this group.
	 */
	public static final String FAVORITE_FAVDIR_RENAME_REQ_DIRNAME = "dirname";
	public static final String FAVORITE_FAVDIR_RENAME_RES_RETURNCODE = "returncode";
	public static final String FAVORITE_FAVDIR_RENAME_RES_ERRORMSG = "errormsg";

	/******************* 找回OTT密码 **************************/
	public static final String FIND_OTT_PWD_REQ_ACTIVETYPE = "activetype";
	/**
	 * These request keys match the ones GET_AUTH_CODE and the terminal queries send (authcode
	 * aside). Changing one group's value does not change the others.
	 */
	public static final String FIND_OTT_PWD_REQ_AUTHCODE = "authcode";
	public static final String FIND_OTT_PWD_REQ_AUTHINFO = "authinfo";
	public static final String FIND_OTT_PWD_REQ_FATHERUSERCODE = "fatherusercode";
	public static final String FIND_OTT_PWD_REQ_USERCODE = "usercode";
	public static final String FIND_OTT_PWD_RSP_ERRORMSG = "errormsg";
	public static final String FIND_OTT_PWD_RSP_MAIL_OR_PHONE = "mailorphone";
	public static final String FIND_OTT_PWD_RSP_RETURNCODE = "returncode";

	/******************* 首页 **************************/
	public static final String FIRST_PAGE_REQ_FRAMECODE = "framecode";
	/**
	 * The request key and FIRST_PAGE_RSP_POSTIONCODE both hold positioncode, so the same key name
	 * is used in both directions.
	 */
	public static final String FIRST_PAGE_REQ_POSITONCODE = "positioncode";
	public static final String FIRST_PAGE_REQ_TYPE = "type";
	public static final String FIRST_PAGE_RSP_FRAMEPATH = "framepath";
	public static final String FIRST_PAGE_RSP_FIRSTPAGEFILE = "firstpagefile";
	public static final String FIRST_PAGE_RSP_CONFIGINFO = "configinfo";
	public static final String FIRST_PAGE_RSP_PAGEID = "pageid";
	public static final String FIRST_PAGE_RSP_BEGINTIME = "begintime";
	public static final String FIRST_PAGE_RSP_EDNTIME = "endtime";
	public static final String FIRST_PAGE_RSP_ERRORMSG = "errormsg";
	public static final String FIRST_PAGE_RSP_RETURNCODE = "returncode";
	public static final String FIRST_PAGE_RSP_POSTIONCODE = "positioncode";
	public static final String FIRST_PAGE_RSP_SYNCTIMESTAMP = "synctimestamp";
	public static final String FIRST_PAGE_RSP_BOCODE = "bocode";
	public static final String FIRST_PAGE_RSP_CONTEXTID = "contextid";
	public static final String FIRST_PAGE_RSP_CONTEXTURL = "contexturl";
	public static final String FIRST_PAGE_RSP_DISPLAYTYPE = "displaytype";
	public static final String FIRST_PAGE_RSP_POSTERPATH="posterpath";
	public static final String FIRST_PAGE_RSP_TOTALCOUNT="totalcount";

	/***************** 获取手机验证码 ********************/
	public static final String GET_AUTH_CODE_REQ_FATHERUSERCODE = "fatherusercode";
	public static final String GET_AUTH_CODE_REQ_AUTHINFO = "authinfo";
	public static final String GET_AUTH_CODE_RSP_RETURNCODE = "returncode";
	public static final String GET_AUTH_CODE_RSP_ERRORMSG = "errormsg";

	/***************** 修改服务消息请求 ********************/
	public static final String MEDIASERVICE_SET_REQ_MEDIASERVICE = "mediaservices";
	public static final String MEDIASERVICE_SET_RSP_RETURNCODE = "returncode";
	public static final String MEDIASERVICE_SET_RSP_ERRORMSG = "errormsg";

	/************* 终端管理 ******************/
	public static final String GET_CITY_LIST_REQ_USERCODE = "usercode";
	public static final String GET_CITY_LIST_REQ_AUTHINFO = "authinfo";
	public static final String GET_CITY_LIST_RSP_RETURNCODE = "returncode";
	public static final String GET_CITY_LIST_RSP_ERRORMSG = "errormsg";
	public static final String GET_CITY_LIST_RSP_TOTALCOUNT = "totalcount";
	public static final String GET_CITY_LIST_RSP_CITYCODE = "citycode";
	public static final String GET_CITY_LIST_RSP_CITYNAME = "cityname";

	/**
	 * This group identifies the user by username, not by usercode as the city and terminal lists
	 * do.
	 */
	public static final String GET_DTV_ACCOUNT_PIN_REQ_USERNAME = "username";
	public static final String GET_DTV_ACCOUNT_PIN_REQ_DTVACCOUNT = "dtvaccount";
	public static final String GET_DTV_ACCOUNT_PIN_REQ_AUTHINFO = "authinfo";
	public static final String GET_DTV_ACCOUNT_PIN_RSP_RETURNCODE = "returncode";
	public static final String GET_DTV_ACCOUNT_PIN_RSP_ERRORMSG = "errormsg";
	public static final String GET_DTV_ACCOUNT_PIN_RSP_MOBILENO = "mobileno";

	public static final String GET_TERMINAL_LIST_REQ_USERCODE = "usercode";
	public static final String GET_TERMINAL_LIST_REQ_AUTHINFO = "authinfo";
	public static final String GET_TERMINAL_LIST_RSP_RETURNCODE = "returncode";
	public static final String GET_TERMINAL_LIST_RSP_ERRORMSG = "errormsg";
	public static final String GET_TERMINAL_LIST_RSP_TOTALCOUNT = "totalcount";
	public static final String GET_TERMINAL_LIST_RSP_PRODUCTCODE = "productcode";
	public static final String GET_TERMINAL_LIST_RSP_PRODUCTNAME = "productname";
	public static final String GET_TERMINAL_LIST_RSP_DESCRIPTION = "description";
	public static final String GET_TERMINAL_LIST_RSP_CHARGETYPE = "chargetype";
	public static final String GET_TERMINAL_LIST_RSP_FEE = "fee";
	public static final String GET_TERMINAL_LIST_RSP_PRODUCTTYPE = "producttype";

	public static final String GET_TERMINAL_ORDER_REQ_USERCODE = "usercode";
	public static final String GET_TERMINAL_ORDER_REQ_FATHERUSERCODE = "fatherusercode";
	public static final String GET_TERMINAL_ORDER_REQ_PRODUCTCODE = "productcode";
	public static final String GET_TERMINAL_ORDER_REQ_AUTHINFO = "authinfo";
	public static final String GET_TERMINAL_ORDER_REQ_TERMINALFLAG = "terminalflag";
	public static final String GET_TERMINAL_ORDER_REQ_TIME = "time";
	public static final String GET_TERMINAL_ORDER_REQ_ISAUTOCONTINUE = "isautocontinue";
	public static final String GET_TERMINAL_ORDER_RSP_RETURNCODE = "returncode";
	public static final String GET_TERMINAL_ORDER_RSP_ERRORMSG = "errormsg";

	public static final String GET_MSDN_REQ_USERNAME = "username";
	public static final String GET_MSDN_REQ_AUTHINFO = "authinfo";
	public static final String GET_MSDN_RSP_RETURNCODE = "returncode";
	public static final String GET_MSDN_RSP_ERRORMSG = "errormsg";
	public static final String GET_MSDN_RSP_MSDN = "msdn";

	public static final String GET_BINDING_DEVICES_LIST_REQ_USERCODE = "usercode";
	public static final String GET_BINDING_DEVICES_LIST_REQ_AUTHINFO = "authinfo";
	public static final String GET_BINDING_DEVICES_LIST_RSP_RETURNCODE = "returncode";
	public static final String GET_BINDING_DEVICES_LIST_RSP_ERRORMSG = "errormsg";
	public static final String GET_BINDING_DEVICES_LIST_RSP_TOTALCOUNT = "totalcount";
	public static final String GET_BINDING_DEVICES_LIST_RSP_DEVICEID = "deviceid";
	public static final String GET_BINDING_DEVICES_LIST_RSP_TERMIMALFLAG = "terminalflag";
	public static final String GET_BINDING_DEVICES_LIST_RSP_CREATTIME = "creatime";
	public static final String GET_BINDING_DEVICES_LIST_RSP_FEE = "fee";
	public static final String GET_BINDING_DEVICES_LIST_RSP_UPDATETIME = "updatetime";

	/*************** 认证，NGB定制接口 ********************/
	// imauth 请求消息
	public static final String IMP_GWPROXY_REQ_USERID = "userID";
	public static final String IMP_GWPROXY_REQ_USERTOKEN = "userToken";
	public static final String IMP_GWPROXY_REQ_USERFLAG = "userFlag";
	public static final String IMP_GWPROXY_REQ_USERPWD = "userPwd";
	public static final String IMP_GWPROXY_REQ_TRANSACTIONID = "transactionID";

	// imauth 响应消息
	public static final String IMP_GWPROXY_RSP_TRANSACTIONID = "transactionID";
	public static final String IMP_GWPROXY_RSP_RESULT = "result";
	public static final String IMP_GWPROXY_RSP_RESULTDESC = "resultDesc";
	/**
	 * The USERTOKENINFO part exists only in the constant names. The key values carry no such
	 * prefix and are the same plain names as the request keys userID and userToken.
	 */
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_USERID = "userID";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_MAC = "mac";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_USERTOKEN = "userToken";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_STBID = "stbID";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_LOGINIP = "loginIP";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_EXPIRETIME = "expireTime";

	/*************** 设置语言 ********************/
	public static final String LANGUAGETYPE_SET_REQ_LANGUAGETYPE = "languagetype";
	public static final String LANGUAGETYPE_SET_RSP_ERRORMSG = "errormsg";
	public static final String LANGUAGETYPE_SET_RSP_RETURNCODE = "returncode";

	/*************** 内容限制 ********************/
	public static final String LIMIT_ADD_REQ_BLOCKTITLEENABLE = "blocktitleenable";
	public static final String LIMIT_ADD_REQ_CONTENTCODE = "contentcode";
	public static final String LIMIT_ADD_REQ_ISSHARED = "isshared";
	public static final String LIMIT_ADD_REQ_LIMITACTION = "limitaction";
	public static final String LIMIT_ADD_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_ADD_REQ_TERMINALFLAG = "terminalflag";
	public static final String LIMIT_ADD_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_ADD_RSP_RETURNCODE = "returncode";

	public static final String LIMIT_DEL_REQ_CONTENTCODE = "contentcode";
	public static final String LIMIT_DEL_REQ_ISSHARED = "isshared";
	public static final String LIMIT_DEL_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_DEL_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_DEL_RSP_RETURNCODE = "returncode";

	public static final String LIMIT_LIST_REQ_LIMITTYPE = "limittype";
	/**
	 * numperpage and pageno are the same paging keys the NPVR query sends.
	 */
	public static final String LIMIT_LIST_REQ_NUMPERPAGE = "numperpage";
	public static final String LIMIT_LIST_REQ_PAGENO = "pageno";
	public static final String LIMIT_LIST_REQ_PARENTUSERID = "parentuserid";
	public static final String LIMIT_LIST_REQ_STATE = "state";
	public static final String LIMIT_LIST_REQ_TIMESTAMP = "timestamp";
	public static final String LIMIT_LIST_REQ_UNIQUE = "unique";
	public static final String LIMIT_LIST_REQ_USERID = "userid";
	public static final String LIMIT_LIST_RSP_BLOCKTITLEENABLE = "blocktitleenable";
	public static final String LIMIT_LIST_RSP_CONTENTCODE = "contentcode";
	public static final String LIMIT_LIST_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_LIST_RSP_ISSHARED = "isshared";
	public static final String LIMIT_LIST_RSP_LIMITNAME = "limitname";
	public static final String LIMIT_LIST_RSP_LIMITTYPE = "limittype";
	public static final String LIMIT_LIST_RSP_POSITION = "position";
	public static final String LIMIT_LIST_RSP_RETURNCODE = "returncode";
	public static final String LIMIT_LIST_RSP_SAVETIME = "savetime";
	public static final String LIMIT_LIST_RSP_STATE = "state";
	public static final String LIMIT_LIST_RSP_TERMINALFLAG = "terminalflag";
	public static final String LIMIT_LIST_RSP_TOTALCOUNT = "totalcount";
	public static final String LIMIT_LIST_RSP_USERID = "userid";

	public static final String LIMIT_REPLACE_BATCH_REQ_BLOCKTITLEENABLE = "blocktitleenable";
	/**
	 * The batch request sends the plural key contentcodes, while add, delete and search send the
	 * singular contentcode.
	 */
	public static final String LIMIT_REPLACE_BATCH_REQ_CONTENTCODES = "contentcodes";
	public static final String LIMIT_REPLACE_BATCH_REQ_ISSHARED = "isshared";
	public static final String LIMIT_REPLACE_BATCH_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_REPLACE_BATCH_REQ_TERMINALFLAG = "terminalflag";
	public static final String LIMIT_REPLACE_BATCH_REQ_USERID = "userid";
	public static final String LIMIT_REPLACE_BATCH_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_REPLACE_BATCH_RSP_RETURNCODE = "returncode";

	public static final String LIMIT_SEARCH_REQ_CONTENTCODE = "contentcode";
	public static final String LIMIT_SEARCH_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_SEARCH_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_SEARCH_RSP_RETURNCODE = "returncode";

	/*************** 直播时移 ********************/
	public static final String LIVE_TV_SUPPORT_TIME_SHIFT = "timeshiftenable";
	public static final String LIVE_TV_TS_AVAILABLE = "tsavailable";

	/*************** NPVR 录制 ********************/
	public static final String NPVR_ADD_REQ_ACTION = "action";
	public static final String NPVR_ADD_REQ_BASICCONTENTID = "basiccontentid";
	public static final String NPVR_ADD_REQ_CATEGORYID = "categoryid";
	public static final String NPVR_ADD_REQ_CHANNELCODE = "channelcode";
	public static final String NPVR_ADD_REQ_CHANNELID = "channelid";
	public static final String NPVR_ADD_REQ_COLUMNCODE = "columncode";
	public static final String NPVR_ADD_REQ_CONFIRM = "confirm";
	public static final String NPVR_ADD_REQ_CONTENTCODE = "contentcode";
	public static final String NPVR_ADD_REQ_CONTENTID = "contentid";
	public static final String NPVR_ADD_REQ_FATHERCONTENT = "fathercontent";
	public static final String NPVR_ADD_REQ_MEDIASERVICES = "mediaservices";
	public static final String NPVR_ADD_REQ_PREVUECODE = "prevuecode";
	public static final String NPVR_ADD_REQ_PRODUCTCODE = "productcode";
	public static final String NPVR_ADD_REQ_PRODUCTID = "productid";
	public static final String NPVR_ADD_REQ_RECORDCODE = "recordcode";
	public static final String NPVR_ADD_REQ_SERIESHEADID = "seriesheadid";
	public static final String NPVR_ADD_REQ_SERVICECODE = "servicecode";
	public static final String NPVR_ADD_REQ_SERVICEID = "serviceid";
	public static final String NPVR_ADD_RSP_ERRORMSG = "errormsg";
	/**
	 * Add and delete both return the same lastnpvrtamp and newnpvrtamp keys, so one parser can
	 * read both responses.
	 */
	public static final String NPVR_ADD_RSP_LASTNPVRTAMP = "lastnpvrtamp";
	public static final String NPVR_ADD_RSP_NEWNPVRTAMP = "newnpvrtamp";
	public static final String NPVR_ADD_RSP_RETURNCODE = "returncode";

	public static final String NPVR_DEL_REQ_MEDIASERVICES = "mediaservices";
	public static final String NPVR_DEL_REQ_PREVUECODE = "prevuecode";
	public static final String NPVR_DEL_REQ_RECORDCODE = "recordcode";
	public static final String NPVR_DEL_REQ_SERIESHEADID = "seriesheadid";
	public static final String NPVR_DEL_REQ_USERID = "userid";
	public static final String NPVR_DEL_RSP_ERRORMSG = "errormsg";
	public static final String NPVR_DEL_RSP_LASTNPVRTAMP = "lastnpvrtamp";
	public static final String NPVR_DEL_RSP_NEWNPVRTAMP = "newnpvrtamp";
	public static final String NPVR_DEL_RSP_RETURNCODE = "returncode";

	public static final String NPVR_QUERY_REQ_CHANNELCODE = "channelcode";
	public static final String NPVR_QUERY_REQ_LANGUAGETYPE = "languagetype";
	public static final String NPVR_QUERY_REQ_MEDIASERVICES = "mediaservices";
	public static final String NPVR_QUERY_REQ_NUMPERPAGE = "numperpage";
	public static final String NPVR_QUERY_REQ_ORDERTYPE = "ordertype";
	public static final String NPVR_QUERY_REQ_PAGENO = "pageno";
	public static final String NPVR_QUERY_REQ_SERIESHEADID = "seriesheadid";
	public static final String NPVR_QUERY_REQ_SORTTYPE = "sorttype";
	/**
	 * The constant names say DATE, but the keys read are begintime and endtime, the same keys as
	 * FIRST_PAGE_RSP_BEGINTIME and FIRST_PAGE_RSP_EDNTIME.
	 */
	public static final String NPVR_QUERY_RSP_BEGINDATE = "begintime";
	public static final String NPVR_QUERY_RSP_CHANNELCODE = "channelcode";
	public static final String NPVR_QUERY_RSP_CHANNELNAME = "channelname";
	public static final String NPVR_QUERY_RSP_CHANNELRATE = "channelrate";
	public static final String NPVR_QUERY_RSP_CONTENTCODE = "contentcode";
	public static final String NPVR_QUERY_RSP_CONTENTNAME = "contentname";
	public static final String NPVR_QUERY_RSP_DEFINITION = "definition";
	public static final String NPVR_QUERY_RSP_DURATION = "duration";
	public static final String NPVR_QUERY_RSP_ENDDATE = "endtime";
	public static final String NPVR_QUERY_RSP_ERRORMSG = "errormsg";
	public static final String NPVR_QUERY_RSP_FEE = "fee";
	public static final String NPVR_QUERY_RSP_FILENAME = "filename";
	public static final String NPVR_QUERY_RSP_ISSERIES = "isseries";
	public static final String NPVR_QUERY_RSP_MEDIASERVICE = "mediaservice";
	public static final String NPVR_QUERY_RSP_NPVR = "npvrcode";
	public static final String NPVR_QUERY_RSP_PREVUECODE = "prevuecode";
	public static final String NPVR_QUERY_RSP_PREVUENAME = "prevuename";
	public static final String NPVR_QUERY_RSP_RECORDCODE = "recordcode";
	public static final String NPVR_QUERY_RSP_RECORDID = "recordid";
	public static final String NPVR_QUERY_RSP_RETURNCODE = "returncode";
	public static final String NPVR_QUERY_RSP_SERIESHEADID = "seriesheadid";
	public static final String NPVR_QUERY_RSP_SERIESNUM = "seriesnum";
	public static final String NPVR_QUERY_RSP_STATUS = "status";
	public static final String NPVR_QUERY_RSP_TOTALCOUNT = "totalcount";

	/**
	 * The space query has only response constants here. No request key is defined for it.
	 */
	public static final String NPVR_QUERY_SPACE_RSP_ERRORMSG = "errormsg";
	public static final String NPVR_QUERY_SPACE_RSP_PRECONTRACTSPACE = "precontractspace";
	public static final String NPVR_QUERY_SPACE_RSP_PRIVATESPACE = "privatespace";
	public static final String NPVR_QUERY_SPACE_RSP_RETURNCODE = "returncode";
}

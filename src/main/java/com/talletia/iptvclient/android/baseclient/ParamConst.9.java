package com.talletia.iptvclient.android.baseclient;

/**
 * String constants used as request and response parameter keys for the
 * client's subscription, switch, timestamp, TV, user and VOD calls.
 */
public class ParamConst
{
	/**
	 * @category 订购
	 */
	// 请求
	public static final String SUBSCRIBE_REQ_COLUMNCODE = "columncode";
	/**
	 * These are compile-time constants, so javac copies each value into every class that reads it.
	 * After changing a value, recompile all callers, or they will keep sending and reading the old
	 * key.
	 */
	public static final String SUBSCRIBE_REQ_CONTENTCODE = "contentcode";
	public static final String SUBSCRIBE_REQ_CONTENTTYPE = "contenttype";
	public static final String SUBSCRIBE_REQ_DEFINITION = "definition";
	public static final String SUBSCRIBE_REQ_ISAUTOCONTINUE = "isautocontinue";
	public static final String SUBSCRIBE_REQ_ORDERTIME = "ordertime";
	public static final String SUBSCRIBE_REQ_PASSWORD = "password";
	public static final String SUBSCRIBE_REQ_PRODUCTCODE = "productcode";
	public static final String SUBSCRIBE_REQ_PURCHASETYPE = "purchasetype";
	// 回复
	public static final String SUBSCRIBE_RES_AUTHROIZATIONID = "authorizationid";
	public static final String SUBSCRIBE_RES_BALANCE = "balance";
	public static final String SUBSCRIBE_RES_CONTENTCODE = "contentcode";
	public static final String SUBSCRIBE_RES_ERRORMSG = "errormsg";
	public static final String SUBSCRIBE_RES_EXPIREDTIME = "expiredtime";
	public static final String SUBSCRIBE_RES_FEE = "fee";
	/**
	 * The same applies here: the value is compared as written, whatever the constant is called.
	 */
	public static final String SUBSCRIBE_RES_ISSUBSCRIBLE = "issubscrible";
	public static final String SUBSCRIBE_RES_PRODUCTCODE = "productcode";
	public static final String SUBSCRIBE_RES_PURCHANSETYPE = "purchasetype";
	/**
	 * "returncode" and "errormsg" recur in almost every group as separate constants with equal
	 * values. Changing one constant does not change the others.
	 */
	public static final String SUBSCRIBE_RES_RETURNCODE = "returncode";
	public static final String SUBSCRIBE_RES_SERVICECODE = "servicecode";
	public static final String SUBSCRIBE_RES_SPID = "spid";
	public static final String SUBSCRIBE_RES_TRANSACTIONID = "transactionid";
	public static final String SUBSCRIBE_RES_USERTOKEN = "usertoken";
	
	/**
	 * @category 修改开关值
	 */
	// 请求
	public static final String SWITCHVALUE_MODIGY_REQ_PASSWORD = "password";
	public static final String SWITCHVALUE_MODIGY_REQ_SWITCHTYPE = "switchtype";
	public static final String SWITCHVALUE_MODIGY_REQ_SWITCHVALUE = "switchvalue";
	// 回复
	public static final String SWITCHVALUE_MODIGY_RSP_ERROMSG = "errormsg";
	public static final String SWITCHVALUE_MODIGY_RSP_RETURNCODE = "returncode";
	
	/**
	 * @category 获取时间戳
	 */
	public static final String TIMESTAMP_GET_RSP_AUTOTUNE = "autotune";
	public static final String TIMESTAMP_GET_RSP_BOOKMARK = "bookmark";
	public static final String TIMESTAMP_GET_RSP_ERRORMSG = "errormsg";
	public static final String TIMESTAMP_GET_RSP_FAVORITE = "favorite";
	public static final String TIMESTAMP_GET_RSP_FAVORITEDIR = "favoritedir";
	public static final String TIMESTAMP_GET_RSP_LIMIT = "limit";
	public static final String TIMESTAMP_GET_RSP_REMIND = "remind";
	public static final String TIMESTAMP_GET_RSP_RETURNCODE = "returncode";
	public static final String TIMESTAMP_GET_RSP_SUBCHANNEL = "subchannel";
	public static final String TIMESTAMP_GET_RSP_USERPROPERTY = "userproperty";
	
	/**
	 * @category 鉴权接口
	 */
	// 请求	
	public static final String USERINFO_USERID = "UserID";
	/**
	 * Keys in this group start with capitals, unlike most others. String lookups are
	 * case-sensitive, so "usertoken" would not match "UserToken".
	 */
	public static final String USERINFO_USERTOKEN = "UserToken";
	// 修改密码
	public static final String USERINFO_CHANGEPASSWORD_USERID = "userid";
	public static final String USERINFO_CHANGEPASSWORD_PASSWORDTYPE = "passwordtype";
	public static final String USERINFO_CHANGEPASSWORD_OLDPASSWORD = "oldpassword";
	public static final String USERINFO_CHANGEPASSWORD_NEWPASSWORD = "newpassword";
	public static final String USERINFO_CHANGEPASSWORD_RETURNCODE = "returncode";
	public static final String USERINFO_CHANGEPASSWORD_ERRORMSG = "errormsg";
	
	/**
	 * @category 获取版本信息接口
	 */
	// 请求
	public static final String VERSIONINFO_GET_REQ_ACCESSTOKEN = "access_token";
	/**
	 * Request keys for version info use snake_case, unlike the lowercase run-together keys used
	 * elsewhere.
	 */
	public static final String VERSIONINFO_GET_REQ_SERVERIPPORT = "server_ip_port";
	// 回复
	public static final String VERSIONINFO_RSP_TYPE = "Type";
	/**
	 * This response mixes capitalised keys with snake_case ones such as "file_data" and
	 * "error_description". Each key must keep its own casing.
	 */
	public static final String VERSIONINFO_RSP_LOWEST = "Lowest";
	public static final String VERSIONINFO_RSP_LATEST = "Latest";
	public static final String VERSIONINFO_RSP_HTTPURL = "HttpURL";
	public static final String VERSIONINFO_RSP_STOREURL = "StoreURL";
	public static final String VERSIONINFO_RSP_FILEDATA = "file_data";
	public static final String VERSIONINFO_RSP_ERROR = "error";
	public static final String VERSIONINFO_RSP_ERROR_DESCRIPTION = "error_description";
	
	/**
	 * @category 验证家庭电视账号的绑定结果
	 */
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_DTVACCOUNT = "dtvaccount";
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_USERNAME = "username";
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_PIN = "pin";
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_AUTHINFO = "authinfo";
	
	public static final String VERIFY_DTV_ACCOUNT_PIN_RSP_RETURNCODE = "returncode";
	public static final String VERIFY_DTV_ACCOUNT_PIN_RSP_ERRORMSG = "errormsg";
	
	
	/**
	 * @category 鉴权接口
	 */
	// 请求	
	public static final String USER_PROPERTIES_REQ_TIMESTAMP = "timestamp";
	// 回复
	public static final String USER_PROPERTIES_RSP_RETURNCODE = "returncode";
	public static final String USER_PROPERTIES_RSP_ERRORMSG = "errormsg";	
	public static final String USER_PROPERTIES_RSP_USERCODE = "usercode";
	public static final String USER_PROPERTIES_RSP_USERPWD = "userpwd";
	public static final String USER_PROPERTIES_RSP_LIMITPWD = "limitpwd";
	public static final String USER_PROPERTIES_RSP_ORDERPWD = "orderpwd";
	public static final String USER_PROPERTIES_RSP_LIMITSWITCH = "limitswitch";
	public static final String USER_PROPERTIES_RSP_LIMITLEVEL = "limitlevel";
	public static final String USER_PROPERTIES_RSP_PCPWD = "pcpwd";
	public static final String USER_PROPERTIES_RSP_ADULTSWITCH = "adultswitch";
	public static final String USER_PROPERTIES_RSP_ORDERSWITCH = "orderswitch";
	public static final String USER_PROPERTIES_RSP_CATCHUPSWITCH = "catchupswitch";
	public static final String USER_PROPERTIES_RSP_BANDWIDTH = "bandwidth";
	public static final String USER_PROPERTIES_RSP_PROFILE = "profile";
	public static final String USER_PROPERTIES_RSP_BLOCKTITLELEVEL = "blocktitlelevel";
	public static final String USER_PROPERTIES_RSP_TEAMID = "teamid";
	public static final String USER_PROPERTIES_RSP_USERLANGUAGE = "userlanguage";
	public static final String USER_PROPERTIES_RSP_SERVICECODE = "servicecode";
	public static final String USER_PROPERTIES_RSP_SWITCHVALUE = "switchvalue";
	
	/**
	 * @category 鉴权接口
	 */
	public static final String USER_FRAME_KEY = "StypeUrl";
	
	/**
	 * @category 用户属性时间戳
	 */
	public static final String USER_TIMESTAMP_RSP_AUTOTUNE = "autotune";
	public static final String USER_TIMESTAMP_RSP_BOOKMARK = "bookmark";
	public static final String USER_TIMESTAMP_RSP_LIMIT = "limit";
	public static final String USER_TIMESTAMP_RSP_USERPROPERTY = "userproperty";
	public static final String USER_TIMESTAMP_RSP_FAVORITE = "favorite";
	public static final String USER_TIMESTAMP_RSP_FAVORITEDIR = "favoritedir";
	public static final String USER_TIMESTAMP_RSP_SUBCHANNEL = "subchannel";
	public static final String USER_TIMESTAMP_RSP_REMIND = "remind";
	public static final String USER_TIMESTAMP_RSP_RETURNCODE = "returncode";
	public static final String USER_TIMESTAMP_RSP_ERRORMSG = "errormsg";

	/**
	 * @category 解绑用户码
	 */
	public static final String USER_CODE_UNBIND_REQ_USERCODE = "usercode";
	public static final String USER_CODE_UNBIND_REQ_DEVICEID = "deviceid";
	public static final String USER_CODE_UNBIND_REQ_AUTHINFO = "authinfo";
	public static final String USER_CODE_UNBIND_RSP_RETURNCODE = "returncode";
	public static final String USER_CODE_UNBIND_RSP_PRODUCTCODE = "productcode";
	public static final String USER_CODE_UNBIND_RSP_PRODUCTPRICE = "productprice";
	public static final String USER_CODE_UNBIND_RSP_PURCHASETYPE = "purchasetype";
	public static final String USER_CODE_UNBIND_RSP_ERRORMSG = "errormsg";
	
	/**
	 * @category 修改用户密码
	 */
	public static final String USER_PWD_MODIGY_REQ_USERID = "userid";
	public static final String USER_PWD_MODIGY_REQ_PASSWORDTYPE = "passwordtype";
	public static final String USER_PWD_MODIGY_REQ_OLDPASSWORD = "oldpassword";
	public static final String USER_PWD_MODIGY_REQ_NEWPASSWORD = "newpassword";
	
	public static final String USER_PWD_MODIGY_RSP_RETURNCODE = "returncode";
	public static final String USER_PWD_MODIGY_RSP_ERROMSG = "errormsg";
	
	/**
	 * @category 修改用户等级及限制节目级别
	 */
	public static final String USER_LEVEL_MODIGY_REQ_USERID = "userid";
	public static final String USER_LEVEL_MODIGY_REQ_LIMITLEVEL = "limitlevel";
	public static final String USER_LEVEL_MODIGY_REQ_BLOCKTITLELEVEL = "blocktitlelevel";
	public static final String USER_LEVEL_MODIGY_REQ_PASSWORD = "password";
	
	public static final String USER_LEVEL_MODIGY_RSP_RETURNCODE = "returncode";
	public static final String USER_LEVEL_MODIGY_RSP_ERROMSG = "errormsg";
	
	
	/**
	 * @category 获取直播频道列表
	 */
	public static final String TV_CHANNEL_QUERY_REQ_MEDIASERVICES = "mediaservices";
	
	/**
	 * Channel-list keys carry a "tv_" prefix, while the stream response uses plain "mixno" and
	 * "channelname". The two sets are not interchangeable.
	 */
	public static final String TV_CHANNEL_QUERY_RSP_CHANNELCODE = "tv_channelcode";
	public static final String TV_CHANNEL_QUERY_RSP_MIXNO = "tv_mixno";
	public static final String TV_CHANNEL_QUERY_RSP_CHANNELNAME = "tv_channelname";
	
	/**
	 * @category 获取直播频道详细信息
	 */
	public static final String TV_CHANNEL_DETAIL_QUERY_RSP_ADVERTISECONTENT = "tv_advertisecontent";
	
	/**
	 * @category 获取预告单详细信息
	 */
	public static final String TV_PREVUE_DETAIL_INFO_QUERY_RSP_RETURNCODE = "returncode";
	public static final String TV_PREVUE_DETAIL_INFO_QUERY_RSP_ERRORMSG = "errormsg";
	
	/**
	 * @category 获取预告单列表（按时间）
	 */
	// 请求
	public static final String TV_PREVUE_QUERY_REQ_CHANNELCODE = "channelcode";
	/**
	 * The request sends "utcstarttime" but the response returns "utcbegintime". Only the end time
	 * uses the same name, "utcendtime", in both directions.
	 */
	public static final String TV_PREVUE_QUERY_REQ_UTCSTARTTIME = "utcstarttime";
	public static final String TV_PREVUE_QUERY_REQ_UTCENDTIME = "utcendtime";
	public static final String TV_PREVUE_QUERY_REQ_ISQUERYRECORDINFO = "isqueryrecordinfo";
	public static final String TV_PREVUE_QUERY_REQ_PAGENO = "pageno";
	public static final String TV_PREVUE_QUERY_REQ_NUMPERPAGE = "numperpage";
	public static final String TV_PREVUE_QUERY_REQ_SORTTYPE = "sorttype";
	public static final String TV_PREVUE_QUERY_REQ_ORDERTYPE = "ordertype";
	// 回复
	public static final String TV_PREVUE_QUERY_RSP_BEGINTIME = "begintime";
	/**
	 * "endtime" and "utcendtime" are distinct keys. Each is read on its own, so one cannot stand
	 * in for the other.
	 */
	public static final String TV_PREVUE_QUERY_RSP_ENDTIME = "endtime";
	public static final String TV_PREVUE_QUERY_RSP_UTCBEGINTIME = "utcbegintime";
	public static final String TV_PREVUE_QUERY_RSP_UTCENDTIME = "utcendtime";
	public static final String TV_PREVUE_QUERY_RSP_CHANNELCODE = "channelcode";
	public static final String TV_PREVUE_QUERY_RSP_PREVUECODE = "prevuecode";
	public static final String TV_PREVUE_QUERY_RSP_PREVUENAME = "prevuename";
	
	/**
	 * @category 获取频道流信息（定向播放）
	 */
	// 请求
	public static final String TV_CHANNEL_PLAY_REQ_CHANNELCODE = "channelcode";
	public static final String TV_CHANNEL_PLAY_REQ_DEFINITION = "definition";
	public static final String TV_CHANNEL_PLAY_REQ_AUTHIDSESSION = "authidsession";
	/**
	 * This key is singular "mediaservice", while the channel-list request uses plural
	 * "mediaservices". The two strings are different keys.
	 */
	public static final String TV_CHANNEL_PLAY_REQ_MEDIASERVICE = "mediaservice";
	public static final String TV_CHANNEL_PLAY_REQ_COLUMNCODE = "columncode";
	public static final String TV_CHANNEL_PLAY_REQ_RATINGID = "ratingid";
	// 回复
	public static final String TV_CHANNEL_PLAY_RSP_URL = "url";
	public static final String TV_CHANNEL_PLAY_RSP_ERROEMSG = "errormsg";
	
	/**
	 * @category 观看回看节目（定向播放）
	 */
	// 请求
	public static final String TVOD_WATCH_REQ_PREVUECODE = "prevuecode";
	public static final String TVOD_WATCH_REQ_CHANNELCODE = "channelcode";
	public static final String TVOD_WATCH_REQ_DEFINITION = "definition";
	public static final String TVOD_WATCH_REQ_MEDIASERVICE = "mediaservice";
	public static final String TVOD_WATCH_REQ_BREAKPOINT = "breakpoint";
	public static final String TVOD_WATCH_REQ_AUTHIDSESSION = "authidsession";
	// 回复
	public static final String TVOD_WATCH_RSP_URL = "url";
	public static final String TVOD_WATCH_RSP_RETURNCODE = "returncode";
	public static final String TVOD_WATCH_RSP_ERRORMSG = "errormsg";
	
	/**
	 * @category 获取频道流信息（非定向播放）
	 */
	// 回复
	public static final String TV_CHNNEL_PLAY_RSP_RETURNCODE = "returncode";
	public static final String TV_CHNNEL_PLAY_RSP_MIXNO = "mixno";
	public static final String TV_CHNNEL_PLAY_RSP_FILENAME = "filename";
	public static final String TV_CHNNEL_PLAY_RSP_CHANNELNAME = "channelname";
	/**
	 * This shares the value "isfavourite" with VOD_CHILD_QUERY_RSP_ISFAVOURITE, although the
	 * constant names differ.
	 */
	public static final String TV_CHNNEL_PLAY_RSP_FAVOURTIE = "isfavourite";
	public static final String TV_CHNNEL_PLAY_RSP_HASPROGRAM = "hasprogram";
	
	/**
	 * @category 查询条件查询回看
	 */
	public static final String TV_SEARCH_QUERY_REQ_COLUMNCODE = "columncode";
	
	/**
	 * @category 获取分类内容列表
	 */
	// 请求
	public static final String VOD_BASIC_QUERY_BY_CON_REQ_CONTENTCODE = "contentcode";
	public static final String VOD_BASIC_QUERY_BY_CON_REQ_COLUMNCODE = "columncode";
	public static final String VOD_BASIC_QUERY_BY_CON_REQ_PROGRAMCODE = "programcode";
	
	/**
	 * @category 获取分类内容列表的信息
	 */
	public static final String VOD_CHILD_QUERY_RSP_OPEARATETYPE = "operatetype";
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMCODE = "programcode";
	/**
	 * The key is matched exactly as written here. A lookup with any other spelling finds no value.
	 */
	public static final String VOD_CHILD_QUERY_RSP_CATAGORYCODE = "catagorycode";
	public static final String VOD_CHILD_QUERY_RSP_ISSIMPLETRAILER = "issimpletrailer";
	public static final String VOD_CHILD_QUERY_RSP_BOCODE = "bocode";
	public static final String VOD_CHILD_QUERY_RSP_MEDIACODE = "mediacode";
	public static final String VOD_CHILD_QUERY_RSP_CNTMEDIACODE = "cntmediacode";
	public static final String VOD_CHILD_QUERY_RSP_CONTENTCODE = "contentcode";
	public static final String VOD_CHILD_QUERY_RSP_MAINCONTENTCODE = "maincontentcode";
	public static final String VOD_CHILD_QUERY_RSP_MAINPROGRAMCODE = "mainprogramcode";
	public static final String VOD_CHILD_QUERY_RSP_CNTTELECOMCODE = "cnttelecomcode";
	public static final String VOD_CHILD_QUERY_RSP_CPCODE = "cpcode";
	public static final String VOD_CHILD_QUERY_RSP_CPNAME = "cpname";
	public static final String VOD_CHILD_QUERY_RSP_COUNTRYNAME = "countryname";
	public static final String VOD_CHILD_QUERY_RSP_CATALOGNAME = "catalogname";
	/**
	 * The plural and singular forms on this line and the next are separate keys and resolve to
	 * different fields.
	 */
	public static final String VOD_CHILD_QUERY_RSP_MEDIASERVICES = "mediaservices";
	public static final String VOD_CHILD_QUERY_RSP_MEDIASERVICE = "mediaservice";
	/**
	 * The constant is named ENABLETIME but the key is "enabledtime". Lookups use only the value,
	 * so renaming the constant must not change the string.
	 */
	public static final String VOD_CHILD_QUERY_RSP_ENABLETIME = "enabledtime";
	public static final String VOD_CHILD_QUERY_RSP_DISABLEDTIME = "disabledtime";
	public static final String VOD_CHILD_QUERY_RSP_IPLIMITFLAG = "iplimitflag";
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMNAME = "programname";
	public static final String VOD_CHILD_QUERY_RSP_COLUMNCODE = "columncode";
	public static final String VOD_CHILD_QUERY_RSP_BIGPOSTER = "bigposter";
	public static final String VOD_CHILD_QUERY_RSP_NORMALPOSTER = "normalposter";
	public static final String VOD_CHILD_QUERY_RSP_ICONPOSTER = "iconposter";
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMSEARCHKEY = "programsearchkey";
	public static final String VOD_CHILD_QUERY_RSP_ACTORSEARCHKEY = "actorsearchkey";
	public static final String VOD_CHILD_QUERY_RSP_DIRECTORSEARCHKEY = "directorsearchkey";
	public static final String VOD_CHILD_QUERY_RSP_DESCRIPTIONKEY = "descriptionkey";
	public static final String VOD_CHILD_QUERY_RSP_DESCRIPTION = "description";
	public static final String VOD_CHILD_QUERY_RSP_DETAILDESCRIBED = "detaildescribed";
	public static final String VOD_CHILD_QUERY_RSP_ACTOR = "actor";
	public static final String VOD_CHILD_QUERY_RSP_DIRECTOR = "director";
	public static final String VOD_CHILD_QUERY_RSP_GENRE = "genre";
	public static final String VOD_CHILD_QUERY_RSP_LANGUAGE = "language";
	public static final String VOD_CHILD_QUERY_RSP_ISHOT = "ishot";
	public static final String VOD_CHILD_QUERY_RSP_CREATETIME = "createtime";
	public static final String VOD_CHILD_QUERY_RSP_BITRATE = "bitrate";
	public static final String VOD_CHILD_QUERY_RSP_ELAPSEDTIME = "elapsedtime";
	public static final String VOD_CHILD_QUERY_RSP_OTHERPOSTER = "otherposter";
	public static final String VOD_CHILD_QUERY_RSP_ADVERTISEMENTPOSTER = "advertisementposter";
	public static final String VOD_CHILD_QUERY_RSP_BGPOSTER = "bgposter";
	public static final String VOD_CHILD_QUERY_RSP_ONLINETIME = "onlinetime";
	public static final String VOD_CHILD_QUERY_RSP_OFFLINETIME = "offlinetime";
	public static final String VOD_CHILD_QUERY_RSP_POSTERFILELIST = "posterfilelist";
	public static final String VOD_CHILD_QUERY_RSP_POSTERPATH = "posterpath";
	public static final String VOD_CHILD_QUERY_RSP_PLAYNUM = "playnum";
	public static final String VOD_CHILD_QUERY_RSP_ISRECOMMEND = "isrecommend";
	public static final String VOD_CHILD_QUERY_RSP_ISORDERED = "isordered";
	public static final String VOD_CHILD_QUERY_RSP_ISFAVOURITE = "isfavourite";
	public static final String VOD_CHILD_QUERY_RSP_ISEST = "isest";
	public static final String VOD_CHILD_QUERY_RSP_ESTPRODUCTCODE = "estproductcode";
	public static final String VOD_CHILD_QUERY_RSP_ESTPRICE = "estprice";
	public static final String VOD_CHILD_QUERY_RSP_ENCRYPTTYPE = "encrypttype";
	public static final String VOD_CHILD_QUERY_RSP_CHANNELCODE = "channelcode";
	public static final String VOD_CHILD_QUERY_RSP_ISFIRSTPAGE = "isfirstpage";
	public static final String VOD_CHILD_QUERY_RSP_ADVERTISEDPROGRAM = "advertisedprogram";
	public static final String VOD_CHILD_QUERY_RSP_ADVERTISECONTENT = "advertisecontent";
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMNAMELEN = "programnamelen";
	public static final String VOD_CHILD_QUERY_RSP_DEFINITION = "definition";
	public static final String VOD_CHILD_QUERY_RSP_LICENSEPERIOD = "licenseperiod";
	public static final String VOD_CHILD_QUERY_RSP_PRICE = "price";
	public static final String VOD_CHILD_QUERY_RSP_DOLBY = "dolby";
	public static final String VOD_CHILD_QUERY_RSP_AUDIOLANG = "audiolang";
	public static final String VOD_CHILD_QUERY_RSP_PARENTALADVISORY = "parentaladvisory";
	public static final String VOD_CHILD_QUERY_RSP_ERRORMSG = "errormsg";
	
	
}

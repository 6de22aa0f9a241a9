/*
 * Holds string constants whose values are key names such as feature switches, day and item counts,
 * column codes, and server hosts and ports, plus one two-character flag. The class has only public
 * static final fields and no methods, so it keeps no state and needs no call order. Several
 * constants under different names share one value, and several similar names carry values that
 * differ only slightly. Those cases are marked below, because any string comparison sees only the
 * value, never the field name.
 */
package com.talletia.iptvclient.android.baseclient;

/**
 * Every field is a compile-time String constant, so Java copies its value into each class that
 * uses it when that class is compiled; after changing a value, recompile every user or it keeps
 * the old text. Field names and values often use different wording, so search for the value as
 * well as the name when tracing where a key is used.
 */
public class PortalConst
{
    /**
     * Holds two dollar signs rather than a key name, unlike most constants in this class.
     */
    public static final String FLAG_DOLLAR = "$$";
    public static final String STR_APP_SERVER_HOME = "APP_Server_Home";// APP协议地址
    public static final String STR_LOCALE_LANG = "LocaleLang";// 客户端默认语言
    public static final String STR_SYSTEM_STYPEURL = "StypeUrl";// 裸流跟认证IP
    /**
     * The value is STR_GUIDE_SUB_COLUMN_ROOT's value plus the suffix _LiveTV, so categoryCode and
     * categoryCode_LiveTV are two separate keys.
     */
    public static final String STR_LIVETV_SUB_COLUMN_ROOT = "categoryCode_LiveTV";// 二级分类根节点ID----LiveTV
    public static final String STR_GUIDE_SUB_COLUMN_ROOT = "categoryCode"; // 二级分类根节点ID----Carousel
    /**
     * ColumnRoot is its own key and shares no text with the categoryCode keys above.
     */
    public static final String STR_GUIDE_ROOT_COLUMNID = "ColumnRoot";
    public static final String STR_RATINGID_VALUE_LIST = "RatingId_Value_List";// ID 名称的小于等于关系
    public static final String STR_IS_ANDROID_USE_SELF_REGISTER = "Is_Android_Use_Self_Register"; // 是否使用自注册
    public static final String STR_REQUEST_URL_FRAME_ADDRESS = "Request_URL_Frame_Address"; // 接口请求URL框架地址
    /**
     * Same string, TVOD_Query_Days, as TVOD_QUERY_DAYS further down, so both names address one
     * key; changing one value without the other would split them.
     */
    public static final String STR_TVOD_DATE_NUM = "TVOD_Query_Days"; // 回看日期个数
    public static final String STR_LIVETV_PREVIOUS_DAYS = "Live_Tv_Previous_Days"; // 直播电视回看天数
    public static final String STR_LIVETV_NEXT_DAYS = "Live_Tv_Next_Days"; // 直播电视预约天数
    public static final String STR_SIGN_UP_URL = "Sign_Up_Url"; // 注册URL
    public static final String STR_STB_DEFAULT_CHANNEL_MIXNO = "StartChannelMixNo"; // 启动的默认频道
    public static final String STR_VOD_USERMIXNO_LIVETV = "VodChannelMixNo_LiveTV"; // LiveTV点播频道
    public static final String STR_VOD_FEATURED_COLUMNCODE = "FeaturedColumnVod"; // 推荐频道栏目码
    public static final String STR_USER_ID = "UserID"; // 点播播放用户名
    public static final String STR_USER_TEAM_ID = "TeamID"; // 点播播放用户组ID
    public static final String STR_VOD_USERMIXNO = "VodChannelMixNo"; // VOD 播放频道号
    public static final String STR_VOD_COLUMNCODE = "ColumnVod"; // VOD二级分类栏目码
    /**
     * Same value, BitRate, as STR_SD_HD_RATE near the end of the class, so both names address a
     * single key.
     */
    public static final String STR_VOD_BITRATE = "BitRate"; // VOD 清晰度
    public static final String STR_FEE_RATE = "Fee_Rate";

    public static final String STR_ADVERTISE_SERVER_IP = "Advertise_Server_IP"; // 应用平台地址：IP
    public static final String STR_ADVERTISE_SERVER_PORT = "Advertise_Server_Port"; // 应用平台地址：Port
    public static final String STR_ADVERTISE_SERVER_URL = "Advertise_Server_URL"; // 应用平台：认证模块地址

    public static final String STR_SEARCH_FILTERCHANNEL_PREFIX = "FilterChannel"; // 过滤频道前缀

    // 电视预埋点TAG
    public static final String STR_TV_SUPPORT_ADS = "TV_Support_Ads";
    public static final String STR_VAS_NPVR_A = "VAS_NPVR_A";
    public static final String STR_VAS_NPVR_B = "VAS_NPVR_B";
    public static final String STR_VAS_TVOD_A = "VAS_TVOD_A";
    public static final String STR_VAS_TVOD_B = "VAS_TVOD_B";
    public static final String STR_VAS_INTERACTIVE_A = "VAS_Interactive_A";
    public static final String STR_VAS_INTERACTIVE_B = "VAS_Interactive_B";
    public static final String STR_IPTVCLIENTSYS_PLAY_FORCE_FULL_SCREEN = "Play_Force_Full_Screen_Switch";
    public static final String USER_LOCK_SHARE_SWITCH = "User_Lock_Share_Switch";
    /**
     * The four *_DOAUTH fields hold keys ending in _Auth_Fail_Hint, so searching for DOAUTH finds
     * the fields but not the key text.
     */
    public static final String STR_TV_DOAUTH = "TV_Auth_Fail_Hint";
    public static final String STR_NPVR_DOAUTH = "NPVR_Auth_Fail_Hint";
    public static final String STR_TVOD_DOAUTH = "TVOD_Auth_Fail_Hint";
    public static final String STR_INTERACTIVE_DOAUTH = "Interactive_Auth_Fail_Hint"; // 互动认证失败的提示语

    // 已定即看的产品包编码freecolumnid
    public static final String COLUMN_CODE_FVOD = "Column_Code_FVOD";// FVOD
    /**
     * COLUMN_CODE_SERIES and COLUMN_CODE_MOVIES have the same values as STR_SERIES_ROOT_COLUMNID
     * and STR_MOVIES_ROOT_COLUMNID further down, so each of those pairs is one key.
     */
    public static final String COLUMN_CODE_SERIES = "Column_Code_Series";// SERIES
    public static final String COLUMN_CODE_MOVIES = "Column_Code_Movies";// MOVIES
    public static final String COLUMN_CODE_DTVLIVE = "Column_Code_DTVLive";// DTVLIVE
    public static final String COLUMN_CODE_ONDEMAND = "Column_Code_Video_Demand";// Video Demand
    public static final String COLUMN_CODE_PPV_TVOD = "Column_Code_PPV_TVOD";
    public static final String SHOW_LIVE_TV_TVOD_SWITCH = "Column_LiveTV_TVod_IsShow";
    /**
     * Equal to STR_TVOD_DATE_NUM.
     */
    public static final String TVOD_QUERY_DAYS = "TVOD_Query_Days";
	/**
	 * The value Column_Code_LiveTV is also held by STR_LIVETV_ROOT_COLUMNID, so both refer to one
	 * key.
	 */
	public static final String COLUMN_CODE_LIVE_TV = "Column_Code_LiveTV";
	// MenuMoreInfo liveTV免费跟对话框的栏目编码
    public static final String MENU_COLUMN_CODE_LIVETV_FREE = "Column_Code_TVGO_Free";
    /**
     * The value Column_Code_TVGO_Dialog differs from COLUMN_CODE_DIALOG_TV
     * (Column_Code_Dialog_TV), just as Column_Code_TVGO_Free differs from Column_Code_LiveTV_Free;
     * the menu and non-menu constants are distinct keys despite their similar names.
     */
    public static final String MENU_COLUMN_CODE_DIALOG_TV = "Column_Code_TVGO_Dialog";
    public static final String COLUMN_CODE_LIVETV_FREE = "Column_Code_LiveTV_Free";// LiveTV免费栏目编码，需要限制不能跳转到游客限制页
    public static final String COLUMN_CODE_VIDEO_FREE = "Column_Code_Video_Free";// 视频免费栏目编码，需要限制不能跳转到游客限制页
    public static final String COLUMN_CODE_DIALOG_TV = "Column_Code_Dialog_TV";// 电视弹窗栏目编码
    public static final String COLUMN_CODE_SVOD = "Column_Code_SVOD";// SVOD
    public static final String STR_CONSUMPTION_OUTDAYS_NUM = "Consumption_Outdays_Num";// 订购过期天数
    public static final String STR_VOD_SUPPORT_ADS = "VOD_Support_Ads";
    public static final String STR_TVOD_SUPPORT_ADS = "TVOD_Support_Ads";
    public static final String STR_LANGUAGE_TYPE = "LanguageType";

    public static final String STR_HOMEPAGE_IS_SUPPPORT_EPG_OR_SEARCH = "Home_EPGorSearch";
    public static final String STR_HOMEPAGE_IS_SUPPPORT_RTSP_OR_HLS = "Home_RTSPorHLS";
    /**
     * These two values equal STR_HOME_HOTCOLUMN_CODES and STR_HOME_HOTCOLUMN_TITLES further down,
     * so the codes pair and the titles pair each name one key.
     */
    public static final String STR_HOMEPAGE_HOTCOLUMN_CODES = "Home_HotColumn_Codes";
    public static final String STR_HOMEPAGE_HOTCOLUMN_TITLES = "Home_HotColumn_Titles";

    public static final String STR_COLUMN_LOCK_LIST = "LockColumnList";

    public static final String STR_PLAYNOW_COLUMNCODE = "Column_Code_PlayNow";
    public static final String STR_LIVETV_ROOT_COLUMNID = "Column_Code_LiveTV";
    public static final String STR_MOVIES_ROOT_COLUMNID = "Column_Code_Movies";
    public static final String STR_SERIES_ROOT_COLUMNID = "Column_Code_Series";
    public static final String STR_RECOMMEND_ENABLE_GENRE = "Recommend_Enable_Genre";

	public static final String STR_HOME_HOTCOLUMN_TITLES = "Home_HotColumn_Titles";
    public static final String STR_HOME_HOTCOLUMN_CODES = "Home_HotColumn_Codes";
    public static final String STR_HOME_RRCOMMEND_COLUMNCODE = "Column_Code_Featured_Recommend";
    public static final String STR_HOME_RRCOMMEND_COUNT = "Featured_Recommend_Num";
    public static final String STR_HOME_HOT_MOVIES_COLUMNCODE = "Column_Code_Featured_Hot_Movies";
	// 热点电影
	public static final String STR_HOME_HOT_SERIES_COLUMNCODE = "Column_Code_Featured_Hot_Series";
	// 热点系列剧
	public static final String STR_HOME_HOT_COUNT = "Featured_Hot_Num";
	public static final String STR_HOME_NEW_ARRIVAL_MOVIES_COLUMNCODE = "Column_Code_Featured_New_Movies";
	// 新上架电影
	public static final String STR_HOME_NEW_ARRIVAL_SERIES_COLUMNCODE = "Column_Code_Featured_New_Series";
	// 新上架系列剧
	public static final String STR_HOME_NEW_COUNT = "Featured_New_Num";
	public static final String STR_PRICE_SHOW_POINT_RESERVED = "Price_Show_Point_Reserved";
	public static final String STR_LOGOUT_UNBINDING_SWITCH = "Logout_Unbinding_Switch"; // 退出是否需要解绑开关

	/**
	 * The value is all lower case and singular, adultcolumncode, unlike the field name, so it has
	 * to be matched exactly as written.
	 */
	public static final String STR_VOD_ADULT_COLUMNCODES = "adultcolumncode";

	/**
	 * The value is spelled Colomn_Code_List, which differs from the field name, and this exact
	 * text is the key; it is also distinct from Product_Code_List.
	 */
	public static final String STR_COLUMN_CODE_LIST = "Colomn_Code_List";

	public static final String STR_SELF_REGISTER_TEAMS_AND_CONDITIONSURL = "SelfRegister_Teams_And_Conditions_URL";
	public static final String STR_FORGET_PASSWORD_SWITCH = "Forget_Password_Switch";

	/**
	 * FatherUserID is a separate key from the UserID held by STR_USER_ID.
	 */
	public static final String STR_FATHER_USER_ID = "FatherUserID";
	// 电话定购需要的常量
	public static final String STE_ORDER_PHONE_NUMBER = "CustomerServiceTel";
	/**
	 * STR_ORDER_PAY_SWITCH and STR_VIRTUAL_PRODUCT_ORDER are independent keys; the second one's
	 * value is Virtual_Product_Switch, not an Order key.
	 */
	public static final String STR_ORDER_PAY_SWITCH = "Order_Pay_Switch";
	public static final String STR_VIRTUAL_PRODUCT_ORDER = "Virtual_Product_Switch";

	public static final String MSG_PUSH_SYSTEM_DOMAIN = "MsgPush_System_Domain";
	public static final String STR_VODLIST_FILTER_LANGUAGE = "VodList_Filter_Language";
	public static final String CHANNEL_CODE_CRICKETWORLDCUP = "Channel_Code_CricketWorldCup";
	// 展示icon的按钮名称
	public static final String BUTTON_NAME_CRICKETWORLDCUP = "Button_Name_CricketWorldCup";
	// 展示icon的栏目Code包栏目或者频道所在栏目
	public static final String COLUMN_CODE_CRICKETWORLDCUP = "Column_Code_CricketWorldCup";
	// 是否显示板球世界杯图标开关
	public static final String SHOW_CRICKETWORLDCUP_SWITCH = "Show_CricketWorldCup_Switch";
	/**
	 * The field names use the DRM_SERVER_ prefix, while the values are DRM_Company_Name,
	 * DRM_Boot_Host_IP and DRM_Boot_Host_Port.
	 */
	public static final String DRM_SERVER_COMPANY = "DRM_Company_Name";
	public static final String DRM_SERVER_IP = "DRM_Boot_Host_IP";
	public static final String DRM_SERVER_PORT = "DRM_Boot_Host_Port";
	public static final String STR_TERMINAL_MAX_NUM = "Terminal_Max_Num";
	public static final String STR_TERMINAL_FREE_NUM = "Terminal_Free_Num";
	public static final String STR_TERMINAL_ORDER_PRICE = "Terminal_Order_Price";
	// 停用订购限制数量的订购产品编码
	public static final String STR_TERMINAL_ORDER_PRODUCT_CODE = "Terminal_Order_Product_Code";
	public static final String STR_TERMINAL_ORDER_PROGRAM_CODE = "Terminal_Order_Program_Code";
	//是否显示远程介入机顶盒
	public static final String STR_REMOTE_SHOW_SWITCH = "Remote_Show_Switch";
	//是否需要自注册验证码的有效时间 0不需要有效时间，大于0表示有效时间
	public static final String STR_VERIFICATION_AVAILABLE_TIME = "Verification_Available_Time";
	public static final String STR_IS_TV_LOCK_HIDDEN = "Is_TV_Lock_Hidden";//电视是否需要屏蔽锁 0不屏蔽 1屏蔽
	public static final String STR_IS_VOD_LOCK_HIDDEN = "Is_VOD_Lock_Hidden";//点播是否需要屏蔽锁 0不屏蔽 1屏蔽
	public static final String STR_PLAYNOW_PERIODTYPE = "PlayNow_PeriodType";
	public static final String HIDE_NPVR_SWITCH = "NPVR_Hide_Switch";
	public static final String STR_NPVR_SUPPORT_ADS = "NPVR_Support_Ads";

    public static final String REGISTER_USER_SERVER_HOME = "SelfReg_Server_Home";
    public static final String SEARCH_VOD_SORT_TYPE = "Search_VOD_Sort_Type";
    public static final String STR_BANNER_AD_PLACEID_PAD = "Banner_Advertise_Adplaceid_Pad";
    public static final String STR_BANNER_AD_PLACEID_PHONE = "Banner_Advertise_Adplaceid_Phone";
    public static final String STR_BANNER_AD_SHOW_TIME = "Banner_Advertise_Show_Time";
    public static final String STR_BLOCK_RATINGS_LEVEL = "BlockRatingsLevel";
    public static final String STR_DLNA_USE_PRIVATE_PROTOCOL = "Dlna_Use_Private_Protocol";
    public static final String STR_EPG_IS_SUPPPORT_GUIDE = "IsSupportGuide";
    public static final String STR_EPG_IS_SUPPPORT_LIVE_TV = "IsSupportLiveTv";
    public static final String STR_EPG_IS_SUPPPORT_MUTI_TIME_ZONE = "IsSupportMutiTimeZone";
    public static final String STR_EPG_IS_SUPPPORT_PLAY_NOW = "IsSupportPlayNow";
    public static final String STR_EPG_IS_SUPPPORT_RECORDING = "IsSupportRecording";
    public static final String STR_EPG_IS_SUPPPORT_VIDEO_ON_DEMAND = "IsSupportVideoOnDemand";
    public static final String STR_EPG_SUMMER_END_TIME = "SummerEndTime";
    public static final String STR_EPG_SUMMER_START_TIME = "SummerStartTime";
    public static final String STR_EPG_TIME_OFFSET = "TimeOffset";
    public static final String STR_EPG_ZONE_ID = "ZoneID";
    public static final String STR_EPG_ZONE_OFFSET = "ZoneOffset";
    public static final String STR_FAVORITES_MAX_NUM = "FavoriteMaxNumCount";
    /**
     * The six STR_GWPROXY_* fields hold keys that start with DLNAproxy (Enable, Host, NeedAuth,
     * Password, Port, UserName), so the field prefix and the value prefix differ.
     */
    public static final String STR_GWPROXY_ENABLE = "DLNAproxyEnable";
    public static final String STR_GWPROXY_IP = "DLNAproxyHost";
    public static final String STR_GWPROXY_NEEDAUTH = "DLNAproxyNeedAuth";
    public static final String STR_GWPROXY_PASSWORD = "DLNAproxyPassword";
    public static final String STR_GWPROXY_PORT = "DLNAproxyPort";
    public static final String STR_GWPROXY_USERNAME = "DLNAproxyUserName";
    public static final String STR_IMP_HOST_IP = "IMP_Host_IP";
    public static final String STR_IMP_HOST_PORT = "IMP_Host_Port";
    public static final String STR_INTERACTIVE_WITH_STB = "Interactive_With_STB";
    public static final String STR_IS_SUPPORT_FAV_DIR = "IsSupportFavDir";
    public static final String STR_IS_SUPPPORT_HOMEPAGE = "IsSupportHomePage";
    /**
     * The value RecommendServer_Support_Enable does not follow the IsSupport pattern used by the
     * neighbouring STR_IS_* keys.
     */
    public static final String STR_IS_SUPPPORT_RECOMMENDATION = "RecommendServer_Support_Enable";
    /**
     * This field is a key name, while STR_LIVETV_ROOT_ALL_NAME on the next line holds the literal
     * text ALL rather than a key.
     */
    public static final String STR_LIVETV_ROOT_ALL_COLUMNID = "Column_Code_LiveTV_All";
    public static final String STR_LIVETV_ROOT_ALL_NAME = "ALL";
    public static final String STR_LOOKBACKSWITCH = "LookBackSwitch";
    /**
     * AfterDayOfGuide and PreDayOfGuide are separate keys from PreDayOfLookBack and from
     * Live_Tv_Previous_Days and Live_Tv_Next_Days near the top.
     */
    public static final String STR_NEXT_VALUE = "AfterDayOfGuide";
    public static final String STR_POSTER_PATH = "PosterPath";
    public static final String STR_PREDAY_OF_LOOKBACK = "PreDayOfLookBack";
    public static final String STR_PRE_VALUE = "PreDayOfGuide";
    public static final String STR_PRODUCT_CODE_LIST = "Product_Code_List";
    public static final String STR_RECOMMEND_SERVER = "Recommend_Server";
    public static final String STR_RECORDED_LIST_OBJECT_ID = "RecordListRootNodeId";
    /**
     * ScheduleServerIP and ScheduleServerPort differ in underscores and case from
     * Schedule_ServerIP and Schedule_serverPort a few fields below, so the four constants are four
     * distinct strings.
     */
    public static final String STR_SCHEDULESERVER_IP = "ScheduleServerIP";
    public static final String STR_SCHEDULESERVER_PORT = "ScheduleServerPort";
    public static final String STR_SCHEDULE_DATE_NUM = "Schedule_Query_Days";
    /**
     * Despite the SCHEDULE field name, the value is Search_devices_type.
     */
    public static final String STR_SCHEDULE_DEVICES_TYPR = "Search_devices_type";
    public static final String STR_SCHEDULE_SERVERIP = "Schedule_ServerIP";
    public static final String STR_SCHEDULE_SERVERPORT = "Schedule_serverPort";
    /**
     * Equal to STR_VOD_BITRATE.
     */
    public static final String STR_SD_HD_RATE = "BitRate";
    public static final String STR_SEARCH_CLASSIFY_COUNT = "SearchClassifyCount";
    public static final String STR_SEARCH_PAGE_NUM = "Search_Page_Num";
    public static final String STR_SERVICE_CODE = "ServiceCode";
    public static final String STR_SERVICE_ERROR_HINT = "Service_Error_Hint";
    public static final String STR_SERVICE_SEARCHSERVERIP = "Search_Server_IP";
    public static final String STR_SERVICE_SEARCHSERVERPORT = "Search_Server_Port";
    public static final String STR_STOP_HEARTBEAT_TIMER_PEROID = "StopHeartBeatTimerPeroid";
    public static final String STR_SUPPORT_GUIDE_RECOMMEND = "Support_Guide_Recommend";
    public static final String STR_SUPPORT_TIME_SHIFT = "TV_Support_Time_Shift";
    public static final String STR_SVOD_EXPIRING_REMINDER_DAYS = "SVod_Expired_Reminder_Days";
    public static final String STR_SYSTEM_LOCKRATING = "SystemLockRating";
}

/*
 * Holds the client's shared constants as public static fields of one class: version strings, cache
 * sizes, file and path names, key names, status and type codes held as strings or ints, and module
 * name strings. The static final fields with literal values are compile-time constants, so Java
 * copies their values into every class that reads them, and a change reaches those classes only
 * when they are recompiled. Three fields, IS_UI_DEMO_VERSION, IS_SSO_LOGIN_VERSION and
 * INT_TERMINAL_TYPE, are not final, so any code can reassign them at run time and every later
 * reader in the process sees the new value.
 */
package com.talletia.iptvclient.android.baseclient;

import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

public class ClientConst {
	/**
	 * VERSION_NUMBER_DESC holds the same literal, but the two are separate constants, so keeping
	 * them equal means editing both.
	 */
	public static final String VERSION_NUMBER = "4.01.01T1";						// 版本号
	public static final String VERSION_NUMBER_DESC = "4.01.01T1";					// 版本号注释
	/**
	 * 0x100000 is 1,048,576, that is 1024 × 1024, which is the 1M named in the comment.
	 */
	public static final int INT_MAX_BITMAP_FILE_SIZE = 0x100000; 					// 图片缓存大小（1M）
	public static final int INT_OPERATE_INTERVAL = 500;  //用户操作间隔时间      	                              
	public static final int INT_REQUEST_INTERVAL = 40000;  //请求间隔时间      	                              
	public static final String STR_FRAME_KEY = "{frame}"; //获取图片匹配的关键字                   
	/**
	 * Ends in a slash, so a file name can be appended directly: "images/poster/" + "a.jpg" gives
	 * "images/poster/a.jpg".
	 */
	public static final String STR_POSTER_PATH_PREFIX = "images/poster/";          
	public static final String STR_POSTER_PREFIX = "../";           
	/**
	 * ';' is not a regular-expression metacharacter, so this separator can be passed to
	 * String.split unescaped; "a.jpg;b.jpg" then splits into two names.
	 */
	public static final String STR_POSTER_SEPERATOR = ";";  //海报分隔符号      
	public static final String STR_MAIN_MENU_SELECTED_COLUMN_NAME = "columnname"; //主栏目名
	public static final String STR_MAIN_MENU_SELECTED_COLUMN_CODE = "columncode"; //主栏目编码 
	public static final String STR_MAIN_MENU_SELECTED_COLUMN_GENRE = "description"; //主栏目描述 
	public static final String STR_MAIN_MENU_SELECTED_COLUMN_TYPE = "columntype"; //主栏目类型              
	/**
	 * Record states are strings, so they are compared with equals, not ==. Adding and cancelling
	 * an appointment are "998" and "-998", and the three recording sub-states are "995", "996" and
	 * "999", so a status counts as recording only when it equals one of those three.
	 */
	public static final String STR_RECORD_STATUS_UNRECORD  = "0"; //未录制  
	public static final String STR_RECORD_STATUS_SUCCESS = "1"; //录制成功  
	public static final String STR_RECORD_STATUS_HAS_SUCCESS = "2"; //已录制  
	public static final String STR_RECORD_STATUS_APPOINTMENT_ADD = "998"; //录制预约成功  
	public static final String STR_RECORD_STATUS_RECORDING0 = "995"; //录制中的0状态  
	public static final String STR_RECORD_STATUS_RECORDING1 = "996"; //录制中的1状态  
	public static final String STR_RECORD_STATUS_RECORDING2 = "999"; //录制中的2状态  
	public static final String STR_RECORD_STATUS_APPOINTMENT_DEL = "-998"; //取消录制预约状态  
	public static final String STR_RECORD_STATUS_DELETING = "-999"; //已删除录制的节目状态  
	/**
	 * This flag and the two below all hold "1", so an equals check against any of them gives the
	 * same result; only the field name tells them apart.
	 */
	public static final String STR_NPVR_TRUE = "1"; // 网络支持录制 
	public static final String STR_SYS_RECORD_TRUE = "1"; // 剧集系统可录制  
	public static final String STR_PRIVATE_RECORD_TRUE = "1"; // 剧集私有目录可录制  
	/**
	 * Final, so switching X86 library loading on needs a code change and a rebuild, unlike the
	 * non-final flags below.
	 */
	public static final boolean NEED_X86_SO = false; // 是否需要加载X86的库文件
	/**
	 *  表示当前播放器遥控器禁锢键状态值窗口区分（当前预览消息类型）.
	 */
	public static final String COMMON_CURRENT_PREVUE_LOCKSTATE = "CurrentPrevueLockState";
	/**
	 * All five debug keys begin with "$$", and '$' is outside the character class of
	 * STR_INPUT_REGULAR, so none of these keys matches that pattern.
	 */
	public static final String KEY_START_DEBUG = "$$startdebug"; // 记日志
	public static final String KEY_STOP_DEBUG = "$$stopdebug"; // 停止日志
	public static final String KEY_START_UI_MODE = "$$startuimode"; // 进UI调试
	public static final String KEY_STOP_UI_MODE = "$$stopuimode"; // 出UI调试
	public static final String KEY_SHOW_VERSION = "$$showversion"; // 显示版本
	
	/**
	 * Not final and false by default, so these two can be switched at run time, unlike
	 * IS_TEST_VERSION and IS_RELEASE_VERSION, which are fixed when the code is built.
	 */
	public static boolean IS_UI_DEMO_VERSION = false; //是不是UI DEMO版本，默认否
	public static boolean IS_SSO_LOGIN_VERSION = false; //是不是单点登陆版本，默认否
	public static final boolean IS_TEST_VERSION = false;                        //是不是测试版本,默认false
	/**
	 * 终端类型，默认手机
	 */
	public static TerminalType INT_TERMINAL_TYPE = TerminalType.TYPE_TERMINAL_MOBILE;

    public static final boolean IS_RELEASE_VERSION = true;				// 是不是发布版本.
    /**
     * Anchored with ^ and $ and repeated with *, the pattern accepts only ASCII letters, digits
     * and '_', and it also matches the empty string: "user_01" matches, while "user-01" and "用户"
     * do not.
     */
    public static final String STR_INPUT_REGULAR = "^[a-zA-Z0-9_]*$";   // 正则表达式.
	public static final String VOD_INFO_SERIES_CONDENTCODE = "seriescodentcode"; // 当前剧集contentcode.
	public static final String VOD_INFO_TOTAL_SERIES_CONDENTCODE = "totalseriescodentcode"; // 总剧集contentcode.
	/**
	 * The "1"/"0" pair are values, while SELECT_REMEMBER_ME is the key name such a value belongs
	 * to.
	 */
	public static final String HAS_SELECTED_REMEMBER_ME = "1"; // 用户选择了记住我
	public static final String NOT_SELECT_REMEMBER_ME = "0"; // 用户没选择记住我
	public static final String SELECT_REMEMBER_ME = "rememberme"; // 用户是否选择记住我
	public static final String USER_NAME = "username";
	public static final String PASS_WORD = "password";
	public static final String STR_USER_ID = "UserID";
	public static final String STR_CONFIG_FILE_NAME = "iptvclientsys.ini"; // 配置文件名
	public static final String STR_REQUEST_CONFIG_FILE_NAME = "requestconfig.xml"; // 请求配置文件名 
	public static final String LOGIN_STB_NAME = "LoginStbName"; // 机顶盒名称
	
    public static final String STBCACHEFILE = "stbcachefile";										// stb缓存内存大小
    public static final String CHANNEL_IS_IPPVENABLE = "1";   										// 频道是否支持PPV
    public static final String CHANNEL_NOT_IPPVENABLE = "0";   										// 频道不支持PPV
	
	
	public static final String STR_SEARCH_KEY = "searchkey"; //查询关键字
	
	// /////////////////////////////////////////////////////////////////////////////////////////////////////
	// MU定义:
	public static final String STR_MU_RATINGID_1 = "U"; // 无限制
	/**
	 * The suffixes 1 to 5 follow the order of the ratings as the comments give them, from no limit
	 * to the second restricted level; the values are strings, so "18R" is compared with equals and
	 * never as a number.
	 */
	public static final String STR_MU_RATINGID_2 = "PG"; // 辅导级
	public static final String STR_MU_RATINGID_3 = "15"; // 青少年文明观看
	public static final String STR_MU_RATINGID_4 = "18"; // 限制级
	public static final String STR_MU_RATINGID_5 = "18R"; // 限制级2
	/**
	 * These codes equal the AUTH_CONTENT_TYPE_* codes for 1 to 6 and 10 to 12, so a code from one
	 * set compares equal to its counterpart; "18" exists only here and also equals
	 * CONSUME_CONSUMETYPE_PPV.
	 */
	public static final String STR_CONTENT_TYPE_VOD = "1"; // 1:点播节目；
	public static final String STR_CONTENT_TYPE_TV = "2"; // 2:电视频道；
	public static final String STR_CONTENT_TYPE_PVR = "3"; // 3:预定盒录；
	public static final String STR_CONTENT_TYPE_TVOD = "4"; // 4:定时点播；
	public static final String STR_CONTENT_TYPE_LOOKBACK = "5"; // 5:时移回看；
	public static final String STR_CONTENT_TYPE_STRAROVER = "6"; // 6:信息频道；
	public static final String STR_CONTENT_TYPE_SERIES = "10"; // 10:剧集节目；
	public static final String STR_CONTENT_TYPE_SIMPLE_TRAILER = "11"; // 11:简短预告；
	public static final String STR_CONTENT_TYPE_SENIOR_TRAILER = "12"; // 12:高级预告；
	public static final String STR_CONTENT_TYPE_IPPV = "18"; // 18: 按次点播节目 
	public static final String STR_IS_SWITCH_CHANNEL = "IsSwitchChannel"; // ACCT_PVR是否是频道切入；
	public static final String STR_IS_UNLOCK_SUCCESS = "IsUnlockSuccess"; // PIN解锁是否成功；
	public static final String STR_ACCOUNT_NAME = "AccountName"; // PIN解锁输入的账号名称；
	
	
	// AuthorizeParams为终端鉴权上的条件，在此预留
	public static final String AUTH_CONTENT_TYPE_VOD = "1"; // 1:点播节目；
	/**
	 * This set adds 7, 8, 9, 14 and 15 beyond the STR_CONTENT_TYPE_* codes and has no "18".
	 */
	public static final String AUTH_CONTENT_TYPE_TV = "2"; // 2:电视频道；
	public static final String AUTH_CONTENT_TYPE_PVR = "3"; // 暂留
	public static final String AUTH_CONTENT_TYPE_TVOD = "4"; // 暂留
	public static final String AUTH_CONTENT_TYPE_TIME_SHIFT = "5"; // 时移回看；
	public static final String AUTH_CONTENT_TYPE_INFOCHANNEL = "6"; // 暂留
	public static final String AUTH_CONTENT_TYPE_GAMECHANNEL = "7"; // 暂留
	public static final String AUTH_CONTENT_TYPE_KARAOKE = "8"; // 暂留
	public static final String AUTH_CONTENT_TYPE_ADVERTISEMENT = "9"; // 暂留
	public static final String AUTH_CONTENT_TYPE_TELEPLAY = "10"; // 10:剧集节目；
	public static final String AUTH_CONTENT_TYPE_SIMPLE_TRAILER = "11"; // 11:简短预告；
	public static final String AUTH_CONTENT_TYPE_SUPER_TRAILER = "12"; // 12:高级预告；
	public static final String AUTH_CONTENT_TYPE_SERIESHEAD = "14"; // 剧集节目分集;
	public static final String AUTH_CONTENT_TYPE_SPECIALHEAD = "15"; // 生活掌上通;

	// 收藏夹请求数据列表类型
	public static final int CHANNEL_ALL_CHANNEL_LIST = 0; // 基于所有频道的请求
	public static final int CHANNEL_CATEGORY_CHANNEL_LIST = 1; // 基于种类的请求
	public static final int CHANNEL_LOOK_BOOK_LIST = 2; // 基于预约的请求
	public static final int CHANNEL_FAVORITE_LIST = 3; // 基于收藏夹的请求
	public static final int CHANNEL_COLUME_LIST = 4; // 基于栏目的请求	
	public static final int CHANNEL_SUBSCRIBE_CHANNEL_LIST = 5; // 基于已订阅频道的请求	
	
	/**
	 * Add and delete use 0 and 1 here and again in the limit-lock pair below, so the int alone
	 * does not say which of the two operations it belongs to.
	 */
	public static final int CHANNEL_ADD_FAVORITE = 0; // 添加收藏夹
	public static final int CHANNEL_DEL_FAVORITE = 1; // 删除收藏夹
	
	public static final int CHANNEL_ADD_LIMIT_LOCK = 0; // 添加禁看锁
	public static final int CHANNEL_DEL_LIMIT_LOCK = 1; // 删除禁看锁

	public static final int POSTER_GET_FROM_ARRAYLIST = 3; // 获取上一次Poster
	/**
	 * MODIFY_CHILD_PWD_TYPE shares "1" with MODIFY_USER_LEVEL_BLOCK_TITLE, whose pair uses "1" to
	 * show and "0" not to show.
	 */
	public static final String MODIFY_ORDER_PWD_TYPE = "3"; // 修改订购密码
	public static final String MODIFY_CHILD_PWD_TYPE = "1"; // 修改家长密码
	public static final String MODIFY_USER_LEVEL_BLOCK_TITLE = "1"; // 修改密码
	                                                               // 显示
	public static final String MODIFY_USER_LEVEL_UNBLOCK_TITLE = "0"; // 修改密码类型
	                                                                // 不显示
	
    public static final String STR_EXCEPTION_FILE_PATH = "/iptvclient/exceptions/"; 				// 异常捕获缓存路径
	/**
	 * Both cache paths begin and end with '/', so a base directory and a file name join with no
	 * added separator, e.g. base + "/iptvclient/.images/" + "a.png"; the leading dot of ".images"
	 * marks a hidden directory on Unix-like file systems.
	 */
	public static final String STR_IMAGE_CACHE_PATH = "/iptvclient/.images/";   					// 图片的缓存路径
	public static final String STR_ANDROID_ID = "AndroidId";  			//保存Android系统ID
	public static final String STR_STB_USER_CODE_KEY = "AccessMode";  			//获取用户类型
	// 使用默认的
	public static final String CONSUME_DEFAULT_COLUMNROOT = "00";    // 点播订购
	public static final String CONSUME_DEFAULT_COLUMNROOT_LIVETV = "02";    //直接定购频道（直播）
	public static final String CONSUME_DEFAULT_VODUSERMIXNO = "001";   // 包月订购
	public static final String CONSUME_ORDERTYPE = "21"; //点播节目试看
	public static final String CONSUME_CONSUMETYPE_VOD = "1"; //1点播包月
	public static final String CONSUME_CONSUMETYPE_PPV = "18"; //18 ippv
	/**
	 * CONSUME_CONSUMETYPE_ALL and CONSUME_CDRTYPE_ALL both use "100" as the all-types value of
	 * their own sets.
	 */
	public static final String CONSUME_CONSUMETYPE_ALL = "100"; //100 全部
	public static final String CONSUME_CDRTYPE_PPV = "1"; //1 点播
	public static final String CONSUME_CDRTYPE_PPVBUNDLIES = "98"; //98 点播,五节目联包
	public static final String CONSUME_CDRTYPE_ALL = "100"; //100 全部
	
	public static final String CONST_SEARCH_TYPE = "SearchType";
	public static final String CONST_SEARCH_LAST_SEARCH_CONDITION = "SearchLastCondition";
	public static final String CONST_SEARCH_SELECTED_ITEM = "SearchSelectedItem";
	public static final String CONST_SEARCH_SELECTED_WEBSITE = "SearchSelectedWebsite";
	public static final String CONST_SEARCH_INPUT_CONTENT = "SearchInputContent";
	public static final String CONST_SEARCH_INTENT_BUNDLE = "SearchIntentBundle";
	
	public static final String CONST_FAVORITE_ADD_FADIR_MODULENAME = "AddFavDirModuleName";
	public static final String CONST_ADD_FAVDIR_RETURNCODE = "AddFavDirReturnCode";

	// 模块名称定义
	public static final String MODULE_NAME_RECORDED_LIST = "RecordedList"; // 已录制页面
	public static final String MODULE_NAME_RECORDED_HISTORY = "RecordedHistory"; // 录制历史页面
	public static final String MODULE_NAME_RECORDING = "Recording"; // 正在录制页面
	public static final String MODULE_NAME_REC_SCHEDULE = "RecordingSchedule"; // 录制预约页面
	public static final String MODULE_NAME_LIVETV = "Livetv"; // 电视直播
	public static final String MODULE_NAME_TVOD = "TVOD"; // 定时点播
	public static final String MODULE_NAME_VOD = "VOD"; // 按需点播
	public static final String MODULE_NAME_NPVR = "NPVR"; // 网络PVR
	public static final String MODULE_NAME_FAVORITES = "Favorites"; // 我的收藏
	public static final String MODULE_NAME_SELFCARE = "Selfcare"; // 自注册
	public static final String MODULE_NAME_SEARCH = "Search"; // 全网搜索页面
	public static final String MODULE_NAME_LOGIN = "Login"; // 登陆
	public static final String MODULE_NAME_COMMON = "Common"; // 常量
	public static final String MODULE_NAME_BOOKMARK = "Bookmark"; // 书签
	public static final String MODULE_NAME_PLAYER = "Player"; // 播控
	public static final String MODULE_NAME_GUIDE = "Guide"; // 引导
	public static final String MODULE_NAME_ORDER = "OrderWindow"; // 订购
	public static final String MODULE_NAME_ALLCHANNELDATA_MANAGER = "AllChannelDataManager"; // AllChannelDataManager
	public static final String MODUEL_NAME_CHANNEL_LIST = "ChannelList"; // ChannelList
	public static final String MODULE_NAME_USERPROPERTIES_MANAGER = "UserPropertiesManager"; // UserPropertiesManager
	public static final String MODULE_NAME_REMINDERDATA_MANAGER = "ReminderDataManager"; // ReminderDataManager
	public static final String MODULE_NAME_LIMITDATA_MANAGER = "LimitDataManager"; // LimitDataManager
	public static final String MODULE_NAME_REMOTECONTROL = "RemoteControl"; // RemoteControl
	public static final String MODULE_NAME_TIMESTAMP_MANAGER = "TimeStampManager"; // TimeStampManager
	public static final String MODULE_NAME_FEATURED = "Featured"; // Featured
	public static final String MODULE_NAME_DLNAMANAGER = "DLNAManager"; // DLNA管理
	public static final String MODULE_NAME_SERIES_PRIORITY = "SeriesPriority"; // 订购优先级策略
	public static final String MODULE_NAME_INTENT = "IntentFrom";  //app之间跳转跳转过来带入的数据
	public static final String MODULE_NAME_SEARCH_DVR = "SearchDVR"; // 搜索DVR
	public static final String MODULE_NAME_ABOUT = "About"; // 关于
	public static final String MODULE_NAME_LOADING = "Loading"; // Loading
}

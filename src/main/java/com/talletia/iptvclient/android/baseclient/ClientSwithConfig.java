/*
 * Holds the client's feature switches and parameters as static fields, filled from two sources and
 * read through static getters. readSwitchConfig copies values from the local init config via
 * BaseClientUtil.getIptvClientInitConfig. readSwitchConfigFormPortal first calls
 * resetSwitchConfigOfPortal and then copies values from the portal config via
 * BaseClientUtil.getPortalConfig, building the column-to-product map on the way. Most values are
 * kept as strings, and the getters turn them into booleans that are usually true only for exactly
 * "1". Until a read method runs, the getters work from the declared defaults, and all state is
 * plain static fields with no locking, shared by every caller in the process.
 */
package com.talletia.iptvclient.android.baseclient;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取Portal或系统配置的开关、参数，供客户端使用
 */
public class ClientSwithConfig
{
    private static final String LOG_TAG = "ClientSwithConfig";
    
    //客户端直接配置
    public static final String STR_IPTVCLIENTSYS_FLURRY_API_KEY = "FlurryAPIKey"; //Flurry API Key
    /**
     * Read by readSwitchConfig together with the password key; a non-empty guest name is what
     * makes IsUseGuestName return true.
     */
    public static final String STR_IPTVCLIENTSYS_GUEST_NAME = "GuestName"; //Trial User UserID/Name
    public static final String STR_IPTVCLIENTSYS_GUEST_PASSWORD = "GuestPassword"; //Trial User Password
    
    /**
     * Key for the player choice; readSwitchConfig stores any non-empty value as-is, without
     * checking it against the three player names below, and getPlayer hands it back unchanged.
     */
    public static final String STR_IPTVCLIENTSYS_PLAYER = "Player";
    public static final String STR_IPTVCLIENTSYS_PLAYER_MEDIAPLAYER = "MediaPlayer";
    public static final String STR_IPTVCLIENTSYS_PLAYER_NEXPLAYER = "NexPlayer";
    public static final String STR_IPTVCLIENTSYS_PLAYER_VOPLAYER = "VOPlayer";
    
	/**
	 * Both keys are read in readSwitchConfig; an empty value leaves strUseLittleWindow or
	 * strUseMultiStream at its current value, and their getters treat only "1" as on.
	 */
	public static final String STR_USE_LITTLE_WINDOW="UseLittleWindowToPlay";
	public static final String STR_USE_MULTI_STREAM="UseMultiStream";
    /**
     * For these two keys readSwitchConfig sets the matching boolean true only for exactly "1"; an
     * empty or any other value sets it false rather than keeping an earlier value.
     */
    public static final String STR_SHOW_HELP="ShowHelp";
    public static final String STR_SHOW_START_UP_AD="ShowStartUpAd";
    /**
     * The value read under this key is compared, ignoring case, with
     * STR_IPTVCLIENTSYS_SHOW_LOGO_FLAG_ZTE in isShowZTELogo, so any casing of that constant's text
     * gives true.
     */
    public static final String STR_IPTVCLIENTSYS_SHOW_LOGO_FLAG = "ShowLogoFlag";
    public static final String STR_IPTVCLIENTSYS_SHOW_LOGO_FLAG_ZTE = "ZTE";
    
	public static final String STR_IPTVCLIENTSYS_HOW_TO_IS_HIDE = "HowToIsHide";
	public static final String STR_IPTVCLIENTSYS_3DES_KEY = "3DESKey";
	public static final String STR_IPTVCLIENTSYS_UPGRADE_SERVER_IP_PORT = "UpgradeServerIpPort";
    public static final String STR_IPTVCLIENTSYS_QUERY_BIND_INFO_IP_PORT = "QueryBindInfoIpPort";
    public static final String STR_IPTVCLIENTSYS_SHOW_PLAY_LOAD_PAGE = "ShowPlayLoadPage";
    /**
     * Read as text and parsed to an int by readSwitchConfig; a value that does not parse leaves
     * iLoginType unchanged.
     */
    public static final String STR_IPTVCLIENTSYS_LOGIN_TYPE = "LoginType";
    public static final String STR_LOGIN_NEED_60_SERVICE = "Need60Service";
    /**
     * readSwitchConfig reads these two modes with string literals of the same text rather than
     * through these constants, so changing a constant's value alone does not change which key is
     * read.
     */
    public static final String STR_IPTVCLIENTSYS_ONLY_TV_MODE = "OnlyTVMode";
    public static final String STR_IPTVCLIENTSYS_ONLY_VOD_MODE = "OnlyVODMode";
    public static final String STR_IPTVCLIENTSYS_SIGN_UP_URL = "SignUpUrl";
	
	/**
	 * Public mutable fields: written by readSwitchConfig, cleared to empty by
	 * resetSwitchConfigOfIni, and reachable directly by other classes, so the getters are not the
	 * only way to read or change them.
	 */
	public static String strGuestName = "";
	public static String strGuestPassword = "";
	public static String strFlurryAPIKey = "";

	/**
	 * Stays "3" unless the portal supplies a non-empty Search_devices_type;
	 * resetSwitchConfigOfPortal puts it back to "3" before each portal read.
	 */
	private static String strSearchDevices = "3";
	
    //3DES密钥
    public static String str3DESKey = STR_IPTVCLIENTSYS_3DES_KEY;
    //升级服务器ip:port
    public static String strUpgradeServerIpPort = "";
	/**
	 * Assigned without an empty check in readSwitchConfig, so an empty config value replaces the
	 * "0" default; isHowToIsHide reacts only to "1".
	 */
	public static String strHowToIsHide = "0";
    private static String strSupportGuideRecommend = "0";
	// 动态获取的配置
    public static String strShowLogoFlag = "mtel";  
    
    /**
     * Starts at STR_IPTVCLIENTSYS_PLAYER_NEXPLAYER and returns to it in resetSwitchConfigOfIni; a
     * non-empty Player config value replaces it.
     */
    private static String strPlayer = STR_IPTVCLIENTSYS_PLAYER_NEXPLAYER;
    
    /**
     * Text switch that isShowPlayLoadPage compares, ignoring case, with "1", so the page is shown
     * until config supplies another non-empty value.
     */
    private static String strShowPlayLoadPage = "1";
    
    /**
     * Turned off only when the portal sends exactly "0" for Play_Force_Full_Screen_Switch;
     * resetSwitchConfigOfPortal restores true first, so a missing value means full screen.
     */
    private static boolean bIsPlayFullScreen = true;
    
    /**
     * Same rule as bIsPlayFullScreen, driven by the Dlna_Use_Private_Protocol key.
     */
    private static boolean bIsUseDlnaPrivateProtocol = true;
    
    //待查询bind信息ipport
    public static String strQueryBindInfoIpPort = "";

    //是否只有TV模式
    private static String strOnlyTVMode = "0";
    //是否只有VOD模式
    private static String strOnlyVODMode = "0";
    
    //portal配置
    private static boolean bIsSupportFavDir = false;  //是否支持收藏目录
    /**
     * These portal booleans are set with strValue.equals("1"), so any non-empty value other than
     * "1", for example "2" or "true", turns them off; an empty value keeps the false default from
     * resetSwitchConfigOfPortal.
     */
    private static boolean bIsSupportPlayNow = false;  //是否支持PlayNow
    private static boolean bIsSupportLiveTv = false;  //是否支持直播电视
    private static boolean bIsSupportVideoOnDemand= false;  //是否支持点播视频
    private static boolean bIsSupportGuide = false;  //是否支持节目单
    private static boolean bIsSupportRecording = false;  //是否支持录像
    /**
     * Stored and returned as text; no parsing or range check happens in this class.
     */
    private static String mstrBlockRatingsLevel = "";  //内容分级门限值
    private static boolean bIsSupportHomePage = false;
    private static String mstrSupportRTSPorHLS = "1";  //RTSP/HLS播放协议选择{0：HLS播放；1：RTSP播放；默认值：1}
    /**
     * Unlike its neighbours it defaults to true, so an empty RecommendServer_Support_Enable keeps
     * recommendation on, while any non-empty value other than "1" turns it off.
     */
    private static boolean bIsSupportRecommendation = true;  //推荐服务器开关{0：关闭推荐服务器；1：打开推荐服务器；默认值：1}
    /**
     * Cleared only by an exact "0" from Virtual_Product_Switch; every other non-empty value keeps
     * it true.
     */
    private static boolean bIsVirtualProductNeedOrder = true;  //产品是否需要先订购后支付
    private static String mstrSupportEPGorSearch = "1";  //EPG/Search选择{0：EPG；1：Search；默认值：1}
    
    /**
     * Shared literals for on, off and empty; most getters compare the stored text with
     * SWITH_DEFAULT_1, and both reset methods assign these constants.
     */
    private static final String SWITH_DEFAULT_1 = "1";
    private static final String SWITH_DEFAULT_0 = "0";
    private static final String SWITH_DEFAULT_NULL = "";
    /**
     * Compared with SWITH_DEFAULT_1 in isShowCricketWorldCup, so the entry stays hidden until the
     * portal sends "1".
     */
    private static String mShowCricketWorldCupSwitch = SWITH_DEFAULT_0;
    /**
     * Each column code below doubles as a visibility switch: the matching isShow method returns
     * true as soon as the code is non-empty, and the matching getter returns the code itself.
     */
    private static String mstrFVODCloumnCode = "";
    private static String mstrSVODCloumnCode = "";
    private static String mstrOnDemandCloumnCode = "";  //点播Column_Code配置((TV_VOD))
    private static String mstrPPVTVODCloumnCode = "";
    private static String mstrLiveTvCloumnCode = "";
    private static String mstrMoviewsCloumnCode = "";
    private static String mstrSeriesCloumnCode = "";
    /**
     * Inverse switch: isShowNPVR returns true only while this equals "0", so a portal value of "1"
     * hides the entry.
     */
    private static String mHideNPVR = SWITH_DEFAULT_0;
    private static boolean mbShowBookMarks = false;
    /**
     * Defaults to "1", so isShowLiveTvTvod stays true unless the portal sends another non-empty
     * value.
     */
    private static String mShowLiveTvTvod = SWITH_DEFAULT_1;
    private static boolean mbShowHelp = false;
    private static boolean mbShowStartUpAd = false;
    private static String mWorldCupCloumnCode = "";  //板球世界杯 column code FVOD(FVOD)
    private static String mWorldCupChannelCode = "";  //板球世界杯 channel code
    /**
     * Default button label, restored by resetSwitchConfigOfPortal and replaced by any non-empty
     * Button_Name_CricketWorldCup value.
     */
    private static String mWorldCupButtonName  = "Cricket World Cup";   
    /**
     * Not cleared by resetSwitchConfigOfPortal, so a value from an earlier portal read survives
     * when a later read finds Column_Code_LiveTV_Free empty.
     */
    private static String mstrLiveTvFreeCloumnCode = "";  //Event频道code(TV_ORDERABLE_LIVETV) 
    //  配置播放器使用配置URL
    private static String strPlayUseConfigURL = "0";
    //是否配置忘记密码开关(如果忘记密码交由BOSS,需通过配置屏蔽)
    private static String strForgetPasswordSwitch = "0";
    //是否隐藏成人锁开关(如果是成人锁通过BOSS操作,需要客户端配置屏蔽)
    private static String strIsVODLockHidden = "0";
    /**
     * Like strIsVODLockHidden, isTVLockHidden treats only "1" as hidden.
     */
    private static String strIsTVLockHidden = "0";   //TV锁是否隐藏(如果是成人锁通过BOSS操作,需要客户端配置屏蔽)    
    //配置是否机顶盒与手机同屏开关{0：关闭；1：打开；默认值：0}
    private static String strInteractiveWithSTB = "0"; 
    //配置回看开关{0：关闭；1：打开；默认值：1}
    private static String strIsSupportLookBack = "1"; 
    //Recommend_Enable_Genre 开启是否获取Genre
    private static String strIsRecommendEnableGenre = "0"; 
	//各业务广告开关{0：关闭；1：打开；默认值：0}
	private static String strVODSupportAds = "0";
	/**
	 * Each ad switch must be "1" and the ad server needs a non-empty IP or port before the
	 * matching SupportAds getter returns true.
	 */
	private static String strTVSupportAds = "0";
	private static String strTVODSupportAds = "0";
	private static String strNPVRSupportAds = "0";
	//广告使用 ip port 合并为一个参数
    public static String strAdvertiseServerIpPort = "";
    //播放前是否检查频道锁
    private static String strCheckChannelLockPrePlayEnable = "1";
    /**
     * Filled separately from the combined strAdvertiseServerIpPort; isAdServerPortNotNull tests
     * these two parts, not the combined string.
     */
    private static String strAdvertiseServerIP = ""; 
    private static String strAdvertiseServerPort = "";
    /**
     * Public like strAdvertiseServerIpPort, so callers can read it directly as well as through
     * getAdvertiseServerURL.
     */
    public static String strAdvertiseServerURL = "";
	//列表单页请求数量
    private static String mstrPageNum = "";
	/**
	 * Filled from TV_Support_Time_Shift by the portal read; it is reset by resetSwitchConfigOfIni
	 * rather than by resetSwitchConfigOfPortal.
	 */
	public static String strLiveTimeShift = "0";
    /**
     * The "1" default means little-window playback is on until config sends another non-empty
     * value.
     */
    public static String strUseLittleWindow = "1";
	public static String strUseMultiStream = "0";
	/**
	 * Returned as-is by getRatingIdMode; neither read method assigns it.
	 */
	private static String strRatingIDMode = "1";//频道分级模式
    // 本地客户端登录模式;{0:表示双重认证; 1:表示仅认证用户名;2:免认证登录}  
    private static int iLoginType = 0;
    
    //是否需要激活60秒业务:{0:不需要;1:需要}
    private static String strNeed60Service = "0";
    
    //VAS NPVR A 产品
    private static String mstrvasnpvra = "";
    //VAS NPVR B 产品
    private static String mstrvasnpvrb = "";
    //VAS TVOD A 产品
    private static String mstrvastvoda = "";
    //VAS TVOD B 产品
    private static String mstrvastvodb = "";
    //VAS Interactive A 产品
    private static String mstrvasinteractivea = "";
    //VAS Interactive B 产品
    private static String mstrvasinteractiveb = "";  
    
    //TV Auth失败爆出提示
    private static String mstrtvdoauth = ""; 
    //TVOD Auth失败爆出提示
    private static String mstrvastvoddoauth = ""; 
    //NPVR Auth失败爆出提示
    private static String mstrvasnpvrdoauth = ""; 
    //Interactive Auth失败爆出提示
    private static String mstrvasinteractivedoauth = ""; 
    
    //Logout_Unbinding_Switch: 退出时是否解绑,为1代表解绑
    private static String mstrLogoutUnbinding = "";
    /**
     * Switches from here down follow the usual pattern: the portal read replaces them only with a
     * non-empty value, and resetSwitchConfigOfPortal restores the initial values shown.
     */
    private static String strUserLockShareSwitch = SWITH_DEFAULT_0; //是否用户锁共享
    private static String strSearchVodSortType = "";
    private static String strRegisterUserUrl = ""; //自注册Server_Home 默认为空
    /**
     * Defaults to "1", so isOrderPaySwitch is true unless the portal sends a different non-empty
     * value.
     */
    private static String strOrderPaySwitch = SWITH_DEFAULT_1; //支付开关先预订后支付:1，先支付后订购:0
    private static String strServiceErrorHint = "";  //服务异常提示，默认为空
    private static String strRemoteSwitch = SWITH_DEFAULT_0; //进入遥控器开关,0关闭.1打开

	//鉴权间隔时间
	private static String strVerificationAvailableTime = "";
	//请求URL门户网站协议头及IP地址{默认值为空}
	private static String strRequestURLFrameAddress = "";

	/**
	 * Replaced by a Banner_Advertise_Show_Time value that parses as an int, and not restored by
	 * resetSwitchConfigOfPortal, so it keeps its last parsed value across reads.
	 */
	private static int start_up_ad_time = 3;
	
	/**
	 * Two ad place IDs; getStartUpAdPlaceID picks the phone one or the pad one from
	 * MainFragmentBaseActivity.isPhoneMode().
	 */
	private static String strAdPlaceIdPad = "";
	private static String strAdPlaceIdPhone = "";
	
    /**
     * Public fields that callers may also read directly; the portal read fills them from
     * Sign_Up_Url and Is_Android_Use_Self_Register.
     */
    public static String strSignUpUrl = ""; //自注册SignUp 默认为空
    /**
     * isSignUpUseSelfRegister is true only for "1", which is also the declared and reset value.
     */
    public static String strSignUpSwitch = SWITH_DEFAULT_1;//自注册SignUp开关{0:关闭,1:打开}
	/**
	 * Terminal order values are stored as raw portal text and handed back unchanged; no numeric
	 * parsing happens in this class.
	 */
	public static String strTerminalOrderPrice = "";
	public static String strTerminalOrderProductCode = ""; 
	public static String strTerminalOrderProgramCode = ""; 
	
	/**
	 * Null until setColumnAndProductList first finds two non-empty lists of equal length;
	 * getProductCodeByColumnCode treats null and empty alike.
	 */
	private static Map<String, String> mColumnAndProductList = null;//Portal购买产品方式告知需要订购资源为columnCode方式存结构体
	/**
	 * Kept as text with defaults "10" and "2"; the getters return the strings without parsing.
	 */
	public static String strTerminalMaxNum = "10";
	public static String strTerminalFreeNum = "2";


	/**
	 * Not part of resetSwitchConfigOfPortal, so it keeps the last non-empty
	 * Consumption_Outdays_Num across portal reads.
	 */
	private static String strOutdaysNum = "90";

    /** SVOD到期提醒天数 */
    private static String strSVODExpiringReminderDays = "5";
    /**
     * Both are plain text from the portal, empty by default and after the portal reset, and
     * returned unchanged by their getters.
     */
    private static String strSelfRegisterTeamsAndConditionsURL = ""; // 自注册 获取服务条款 Terms and Conditions URL  默认为空
    private static String strVodListFilterLanguage = ""; // 剧集条仅显示某种语言的节目，如国语："chi",粤语："yue",英语："eng"
    /** APP_Server_Home 地址 */
    private static String strGetPINServerHome = "";
    /** 小数点后几位*/
    private static String strPriceShowPointReserved = "0"; 
    // 拨号电视Column_Code_Dialog_TV单独配置
    private static String strColumnCodeDialogTV = SWITH_DEFAULT_NULL;
    // 用来在菜单中动态显示
    private static String mstrMenuColumnCodeDialogTV = SWITH_DEFAULT_NULL;
    /**
     * These two menu codes drive isShowDialogTV and isShowEvents; they come from
     * Column_Code_TVGO_Dialog and Column_Code_TVGO_Free, keys separate from Column_Code_Dialog_TV
     * and Column_Code_LiveTV_Free.
     */
    private static String mstrMenuLiveTvFreeCloumnCode = SWITH_DEFAULT_NULL;
    
	/**
	 * 读取客户端本地配置的开关
	 */
	public static void readSwitchConfig() 
	{
	    // One scratch variable is reused for every key, so each value is copied into its field
	    // before the next lookup overwrites it; nothing is reset first, so guarded fields keep
	    // their prior value when a key is empty.
	    String strTemp = "";
	    ////////////////////////////////////get FlurryAPIKey/////////////////////////////////////////////////
	    strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_FLURRY_API_KEY);
	    // Assigned without an empty check: an empty config value clears the key, which makes
	    // IsUseFlurry return false.
	    strFlurryAPIKey = strTemp;
	    LogEx.i(LOG_TAG, "set flurry api key:" + strTemp);

        ////////////////////////////////////get GuestName/////////////////////////////////////////////////
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_GUEST_NAME);
        // Also unconditional; an empty GuestName makes IsUseGuestName return false.
        strGuestName = strTemp;
        LogEx.i(LOG_TAG, "set GuestName:" + strTemp);
        
        ////////////////////////////////////get GuestPassword/////////////////////////////////////////////////
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_GUEST_PASSWORD);
        strGuestPassword = strTemp;
        // Only a fixed message is logged here, so the password text does not reach the log.
        LogEx.i(LOG_TAG, "set GuestPassword");
        
        ////////////////////////////////////get Player/////////////////////////////////////////////////
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_PLAYER);
        // An empty value keeps whatever strPlayer already holds, which is the constant default on
        // first use or after resetSwitchConfigOfIni.
        if (!StringUtil.isEmptyString(strTemp))
        {
            strPlayer = strTemp;
        }
        LogEx.i(LOG_TAG, "strPlayer is： "+strPlayer);
        //是否使用小窗口播放
		strTemp = BaseClientUtil.getIptvClientInitConfig(STR_USE_LITTLE_WINDOW);
        if (!StringUtil.isEmptyString(strTemp))
        {
            strUseLittleWindow = strTemp;
        }
        LogEx.i(LOG_TAG, "strUseLittleWindow:"+strUseLittleWindow);
        //是否使用多码流
		strTemp = BaseClientUtil.getIptvClientInitConfig(STR_USE_MULTI_STREAM);
        if (!StringUtil.isEmptyString(strTemp))
        {
            strUseMultiStream = strTemp;
        }
        LogEx.i(LOG_TAG, "strUseMultiStream:"+strUseMultiStream);
        //是否显示帮助信息
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_SHOW_HELP);
        // Exactly "1" turns help on; empty, "0" or any other text such as "true" turns it off,
        // overwriting any earlier true.
        if(!StringUtil.isEmptyString(strTemp)&&strTemp.equals("1"))
        {
        	mbShowHelp = true;
        }
        else//默认不显示
        {
        	mbShowHelp = false;
        }
        LogEx.i(LOG_TAG, "mbShowHelp:"+mbShowHelp);
        
        //客户端起播广告开关
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_SHOW_START_UP_AD);
        // Same rule as the help switch: only "1" enables the start-up ad, everything else disables
        // it.
        if(!StringUtil.isEmptyString(strTemp)&&strTemp.equals("1"))
        {
        	mbShowStartUpAd = true;
        }
        else//默认不显示
        {
        	mbShowStartUpAd = false;
        }
        LogEx.i(LOG_TAG, "mbShowStartUpAd:"+mbShowStartUpAd);
        
        ////////////////////////////////////get ShowLogoFlag/////////////////////////////////////////////////
        // 标记是否显示中兴的logo, 客户端从系统配置文件获取该标记
		strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_SHOW_LOGO_FLAG);
		// Unconditional: an empty config value replaces the default, and isShowZTELogo then
		// returns false.
		strShowLogoFlag = strTemp;
		LogEx.i(LOG_TAG, "strShowLogoFlag:"+strTemp);
        
		// Read straight into the field with no empty check, so an empty value replaces "0".
		strHowToIsHide = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_HOW_TO_IS_HIDE);
		LogEx.i(LOG_TAG, "strHowToIsHide:"+strHowToIsHide);
        ////////////////////////////////////get strDESKey/////////////////////////////////////////////////
        // 获取密钥的配置
		strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_3DES_KEY);
		// Unconditional, and the log line leaves out the key text.
		str3DESKey = strTemp;
        LogEx.i(LOG_TAG, "set str3DESKey");

        ////////////////////////////////////get UpgradeServerIpPort/////////////////////////////////////////////////
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_UPGRADE_SERVER_IP_PORT);
		// Unconditional; IsUseUpgradeServerIpPort then reports whether the stored value is
		// non-empty.
		strUpgradeServerIpPort = strTemp;
		LogEx.i(LOG_TAG, "set UpgradeServerIpPort:"+strTemp);
		
		////////////////////////////////////get BindInfoIpPort/////////////////////////////////////////////////
		// 获取待查询bind信息的ipport
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_QUERY_BIND_INFO_IP_PORT);
        // Stored as read, with no empty fallback.
        strQueryBindInfoIpPort = strTemp;
        LogEx.i(LOG_TAG, "QueryBindInfoIpPort:"+strTemp);
        
        ////////////////////////////////////get Show PlayLoad Page/////////////////////////////////////////////////
        // 获取是否显示播放加载页
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_SHOW_PLAY_LOAD_PAGE);
        // Empty keeps the current value, which starts as "1".
        if (!StringUtil.isEmptyString(strTemp))
        {
            strShowPlayLoadPage = strTemp;
        }
        LogEx.i(LOG_TAG, "strShowPlayLoadPage is： "+strShowPlayLoadPage);
        // 获取本地登录类型
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_IPTVCLIENTSYS_LOGIN_TYPE);
        if (!StringUtil.isEmptyString(strTemp))
        {
            try
            {
                // Integer.valueOf throws NumberFormatException for text such as "1a" or " 1" with
                // a leading space; "2" gives 2.
                iLoginType = Integer.valueOf(strTemp);
            }
            catch(Exception e)
            {
                // The exception is only logged; iLoginType keeps its previous value, 0 on a first
                // read or after resetSwitchConfigOfIni.
                LogEx.w(LOG_TAG,"get login type Exception e:"+e);
            }
        }
        LogEx.i(LOG_TAG, "iLoginType:"+iLoginType);
        /** 获取是否需要激活60秒业务 */
        strTemp = BaseClientUtil.getIptvClientInitConfig(STR_LOGIN_NEED_60_SERVICE);
        // Empty keeps strNeed60Service; getNeed60Service returns the text, not a boolean.
        if (!StringUtil.isEmptyString(strTemp))
        {
            strNeed60Service = strTemp;
        }
        LogEx.i(LOG_TAG, "strNeed60Service:"+strNeed60Service);
        
        /*获取是否只有TV模式 */
        strTemp = BaseClientUtil.getIptvClientInitConfig("OnlyTVMode");
        if (!StringUtil.isEmptyString(strTemp))
        {
            strOnlyTVMode = strTemp;
        }
        LogEx.i(LOG_TAG, "strOnlyTVMode:"+strOnlyTVMode);
        
        /* 获取是否只有VOD模式*/
        strTemp = BaseClientUtil.getIptvClientInitConfig("OnlyVODMode");
        // Same pattern for the VOD-only mode, read by isOnlyVODMode.
        if (!StringUtil.isEmptyString(strTemp))
        {
            strOnlyVODMode = strTemp;
        }
        LogEx.i(LOG_TAG, "strOnlyVODMode:"+strOnlyVODMode);
	}
	
    /** 判断是否支持flurry */
    public static boolean IsUseFlurry()
    {
        // Usage is inferred purely from the API key being non-empty; there is no separate on/off
        // switch.
        return !StringUtil.isEmptyString(strFlurryAPIKey);
    }
    
    /**获取FlurryAPIKey*/
    public static String getFlurryAPIKey()
    {
        return strFlurryAPIKey;
    }

    /**获取支持搜索设备类型*/
    public static String supportSearchDevicesType()
    {
        // Falls back to "3" when the stored text is empty, the same value the field starts with
        // and is reset to.
        if(StringUtil.isEmptyString(strSearchDevices)) {
            return "3";
        }
        return strSearchDevices;
    }
    
	/**
	 * Each call begins from resetSwitchConfigOfPortal, then reads every portal key in turn and
	 * keeps the default whenever the portal value is empty; fields the reset does not cover, such
	 * as start_up_ad_time, strLiveTimeShift and strOutdaysNum, keep their previous value when a
	 * later read finds the key empty.
	 */
	public static void readSwitchConfigFormPortal()
	{
        // 开关配置单初始化,防止错误配置
        resetSwitchConfigOfPortal();
        // Starts at SWITH_DEFAULT_NULL and is overwritten by each portal lookup below.
        String strValue = SWITH_DEFAULT_NULL;
        ////////////////////////////////////get Interactive_With_STB//////////////////////////////////////
        strValue = BaseClientUtil.getPortalConfig("Interactive_With_STB");
        // Empty keeps the reset "0"; isInteractiveWithSTB treats only "1" as on.
        if (!StringUtil.isEmptyString(strValue)){
            strInteractiveWithSTB = strValue;
        }
        LogEx.i(LOG_TAG, "strInteractiveWithSTB:"+strInteractiveWithSTB);
        
        ////////////////////////////////////get Forget_Password_Switch/////////////////////////////////////////////////
        strValue = BaseClientUtil.getPortalConfig("Forget_Password_Switch");
        if (!StringUtil.isEmptyString(strValue)){
        	strForgetPasswordSwitch = strValue;
        }
        LogEx.i(LOG_TAG, "strForgetPasswordSwitch:"+strForgetPasswordSwitch);
        
        ////////////////////////////////////get Is_VOD_Lock_Hidden/////////////////////////////////////////////////
        strValue = BaseClientUtil.getPortalConfig("Is_VOD_Lock_Hidden");
        if (!StringUtil.isEmptyString(strValue)){
        	strIsVODLockHidden = strValue;
        }
        LogEx.i(LOG_TAG, "strIsVODLockHidden:"+strIsVODLockHidden);
        
        ////////////////////////////////////get Is_TV_Lock_Hidden/////////////////////////////////////////////////
        strValue = BaseClientUtil.getPortalConfig("Is_TV_Lock_Hidden");
        if (!StringUtil.isEmptyString(strValue)){
        	strIsTVLockHidden = strValue;
        }
        LogEx.i(LOG_TAG, "strIsTVLockHidden:"+strIsTVLockHidden);
        
        ////////////////////////////////////Play_Force_Full_Screen_Switch/////////////////////////////////////////////////
        strValue = BaseClientUtil.getPortalConfig("Play_Force_Full_Screen_Switch");
        // Only an exact "0" switches full screen off; "1", "no" or any other non-empty text leaves
        // it true.
        if (!StringUtil.isEmptyString(strValue) && strValue.equals( "0" ))
        {
            bIsPlayFullScreen = false;
        }
        LogEx.i(LOG_TAG, "isPlayFullScreen is： "+bIsPlayFullScreen);
        
        ////////////////////////////////////Dlna_Use_Private_Protocol/////////////////////////////////////////////////
        strValue = BaseClientUtil.getPortalConfig("Dlna_Use_Private_Protocol");
        if (!StringUtil.isEmptyString(strValue) && strValue.equals( "0" ))
        {
            bIsUseDlnaPrivateProtocol = false;
        }
        LogEx.i(LOG_TAG, "bIsUseDlnaPrivateProtocol is： "+bIsUseDlnaPrivateProtocol);
        
        ////////////////////////////////////Virtual_Product_Switch/////////////////////////////////////////////////
        strValue = BaseClientUtil.getPortalConfig("Virtual_Product_Switch");
        if (!StringUtil.isEmptyString(strValue) && strValue.equals( "0" ))   //默认为1——需要先订购再支付
        {
            bIsVirtualProductNeedOrder = false;
        }
        LogEx.i(LOG_TAG, "bIsVirtualProductNeedOrder is： "+bIsVirtualProductNeedOrder);
    		
    		//get Banner_Advertise_Show_Time
    		strValue = BaseClientUtil.getPortalConfig("Banner_Advertise_Show_Time");
    		if (!StringUtil.isEmptyString(strValue))
    		{
    		    // Integer.parseInt turns "5" into 5 while "5s" throws; any exception is swallowed
    		    // and start_up_ad_time keeps its old value, 3 on the first read. No range check is
    		    // applied, so "0" or "-1" is stored as parsed.
    		    try {
    		        int time = Integer.parseInt(strValue);
    		        start_up_ad_time = time;
    		    }catch(Exception nfe){}
    		}
    		LogEx.i(LOG_TAG, "start_up_ad_time is： " +start_up_ad_time);
    		
    		//get Banner_Advertise_Adplaceid_Pad
    		strValue = BaseClientUtil.getPortalConfig("Banner_Advertise_Adplaceid_Pad");
    		if (!StringUtil.isEmptyString(strValue))
    		{
    		    strAdPlaceIdPad = strValue;
    		}
    		LogEx.i(LOG_TAG, "strAdPlaceIdPad is： " +strAdPlaceIdPad);
    		
    		//get Banner_Advertise_Adplaceid_Phone
    		strValue = BaseClientUtil.getPortalConfig("Banner_Advertise_Adplaceid_Phone");
    		if (!StringUtil.isEmptyString(strValue))
    		{
    		    strAdPlaceIdPhone = strValue;
    		}
    		LogEx.i(LOG_TAG, "strAdPlaceIdPhone is： " +strAdPlaceIdPhone);
    
    		////////////////////////////////////get LookBackSwitch/////////////////////////////////////////////////
            strValue = BaseClientUtil.getPortalConfig("LookBackSwitch");
            if (!StringUtil.isEmptyString(strValue)){
            	// isSupportLookBack treats empty or anything but "0" as on, so only "0" here turns
            	// look-back off.
            	strIsSupportLookBack = strValue;
            }
            LogEx.i(LOG_TAG, "strIsSupportLookBack:"+strIsSupportLookBack);
            
            ////////////////////////////////////get Recommend_Enable_Genre/////////////////////////////
            strValue = BaseClientUtil.getPortalConfig("Recommend_Enable_Genre");
            if (!StringUtil.isEmptyString(strValue)){
            	strIsRecommendEnableGenre = strValue;
            }
            LogEx.i(LOG_TAG, "strIsRecommendEnableGenre:"+strIsRecommendEnableGenre);


		//获取搜索支持的设备类型
		strValue = BaseClientUtil.getPortalConfig("Search_devices_type");
		if (!StringUtil.isEmptyString(strValue))
		{
			strSearchDevices = strValue;
		}
		LogEx.i(LOG_TAG, "strSearchDevices:"+strSearchDevices);

            //是否支持收藏目录{0:不支持 1:支持}
          strValue = BaseClientUtil.getPortalConfig("IsSupportFavDir");
          // The raw value is logged before the check, so an empty key is visible in the log.
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue)){
              // equals("1") yields the boolean directly: "1" gives true, "0" or "yes" gives false;
              // empty leaves the reset false.
              bIsSupportFavDir = strValue.equals("1");
          }
          LogEx.i(LOG_TAG, "bIsSupportFavDir:"+bIsSupportFavDir);
          //是否支持直播电视{0:不支持 1:支持}
          strValue = BaseClientUtil.getPortalConfig("IsSupportLiveTv");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue)){
              bIsSupportLiveTv = strValue.equals("1");
          }
          LogEx.i(LOG_TAG, "bIsSupportLiveTv:"+bIsSupportLiveTv);
          //是否支持PlayNow{0:不支持 1:支持}
          strValue = BaseClientUtil.getPortalConfig("IsSupportPlayNow");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue)){
              bIsSupportPlayNow = strValue.equals("1");
          }
          LogEx.i(LOG_TAG, "bIsSupportPlayNow:"+bIsSupportPlayNow);
          //是否支持点播视频{0:不支持 1:支持}
          strValue = BaseClientUtil.getPortalConfig("IsSupportVideoOnDemand");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue))
          {
              bIsSupportVideoOnDemand = strValue.equals("1");
          }
          LogEx.i(LOG_TAG, "bIsSupportVideoOnDemand:"+bIsSupportVideoOnDemand);
          //RTSP/HLS播放协议选择{0：HLS播放；1：RTSP播放；默认值：1}
          strValue = BaseClientUtil.getPortalConfig("Home_RTSPorHLS");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue))
          {
              // Kept as text; isHomePageSupportRTSPorHLS returns it unparsed, so any non-empty
              // value is passed on.
              mstrSupportRTSPorHLS = strValue;
          }
          //EPG/Search选择{0：EPG；1：Search；默认值：1}
          strValue = BaseClientUtil.getPortalConfig("Home_EPGorSearch");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue))
          {
              mstrSupportEPGorSearch = strValue;
          }
          LogEx.i(LOG_TAG, "mstrSupportEPGorSearch:"+mstrSupportEPGorSearch);
          //是否支持首页{0:不支持 1:支持}
          strValue = BaseClientUtil.getPortalConfig("IsSupportHomePage");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue))
          {
              bIsSupportHomePage = strValue.equals("1");
          }
          //推荐服务器开关{0：关闭推荐服务器；1：打开推荐服务器；默认值：1}
          strValue = BaseClientUtil.getPortalConfig("RecommendServer_Support_Enable");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue))
          {
              // Empty keeps the reset true, but any non-empty value other than "1" turns
              // recommendation off.
              bIsSupportRecommendation = strValue.equals("1");
          }
          LogEx.i(LOG_TAG, "bIsSupportRecommendation:"+bIsSupportRecommendation);
          //是否支持节目单{0:不支持 1:支持}
          strValue = BaseClientUtil.getPortalConfig("IsSupportGuide");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue))
          {
              bIsSupportGuide = strValue.equals("1");
          }
          LogEx.i(LOG_TAG, "bIsSupportGuide:"+bIsSupportGuide);
          //是否支持录像{0:不支持 1:支持}
          strValue = BaseClientUtil.getPortalConfig("IsSupportRecording");
          LogEx.i(LOG_TAG, "strValue:"+strValue);
          if (!StringUtil.isEmptyString(strValue))
          {
              bIsSupportRecording = strValue.equals("1");
          }
          LogEx.i(LOG_TAG, "bIsSupportRecording:"+bIsSupportRecording);
          //是否显示推荐布局
          strValue = BaseClientUtil.getPortalConfig("Support_Guide_Recommend");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strSupportGuideRecommend = strValue;
          }
          LogEx.i(LOG_TAG, "strSupportGuideRecommend:"+strSupportGuideRecommend);

          //内容分级门限值
          strValue = BaseClientUtil.getPortalConfig("BlockRatingsLevel");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrBlockRatingsLevel = strValue;
          }
          LogEx.i(LOG_TAG, "mstrBlockRatingsLevel:"+mstrBlockRatingsLevel);

          strValue = BaseClientUtil.getPortalConfig("VOD_Support_Ads");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strVODSupportAds = strValue;
          }
          LogEx.i(LOG_TAG, "strVODSupportAds:"+strVODSupportAds);

          strValue = BaseClientUtil.getPortalConfig("TV_Support_Ads");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strTVSupportAds = strValue;
          }
          LogEx.i(LOG_TAG, "strTVSupportAds:"+strTVSupportAds);

          strValue = BaseClientUtil.getPortalConfig("TVOD_Support_Ads");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strTVODSupportAds = strValue;
          }
          LogEx.i(LOG_TAG, "strTVODSupportAds:"+strTVODSupportAds);

          strValue = BaseClientUtil.getPortalConfig("NPVR_Support_Ads");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strNPVRSupportAds = strValue;
          }
          LogEx.i(LOG_TAG, "strNPVRSupportAds:"+strNPVRSupportAds);
          //广告服务器地址 ip:port
    		   strValue = BaseClientUtil.getPortalConfig("Advertise_Server_IP")+":"+BaseClientUtil.getPortalConfig("Advertise_Server_Port");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strAdvertiseServerIpPort = strValue;
          }
          LogEx.i(LOG_TAG, "strAdvertiseServerIpPort:"+strAdvertiseServerIpPort);

          // IP and port are also stored separately for isAdServerPortNotNull and for their own
          // getters.
          strValue = BaseClientUtil.getPortalConfig("Advertise_Server_IP");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strAdvertiseServerIP = strValue;
          }
          LogEx.i(LOG_TAG, "strAdvertiseServerIP:"+strAdvertiseServerIP);

          strValue = BaseClientUtil.getPortalConfig("Advertise_Server_Port");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strAdvertiseServerPort = strValue;
          }
          LogEx.i(LOG_TAG, "strAdvertiseServerPort:"+strAdvertiseServerPort);

          strValue = BaseClientUtil.getPortalConfig("Advertise_Server_URL");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strAdvertiseServerURL = strValue;
          }
          LogEx.i(LOG_TAG, "strAdvertiseServerURL:"+strAdvertiseServerURL);
          //添加Search支持的单页请求数量
          strValue = BaseClientUtil.getPortalConfig("Search_Page_Num");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // Parsed later by getPageNum, which falls back to 10 when this text is empty or not
        	  // a number.
        	  mstrPageNum = strValue;
          }
          LogEx.i(LOG_TAG, "mstrPageNum:"+mstrPageNum);

          //VAS TVOD A 产品
          strValue = BaseClientUtil.getPortalConfig("VAS_TVOD_A");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // The VAS product codes and auth-failure hints below are plain text passed back
        	  // through their getters; empty keeps the reset empty string.
        	  mstrvastvoda = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvastvoda:"+mstrvastvoda);
          //VAS TVOD B 产品
          strValue = BaseClientUtil.getPortalConfig("VAS_TVOD_B");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvastvodb = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvastvodb:"+mstrvastvodb);
          //VAS NPVR A产品
          strValue = BaseClientUtil.getPortalConfig("VAS_NPVR_A");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvasnpvra = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvasnpvra:"+mstrvasnpvra);
          //VAS NPVR B 产品
          strValue = BaseClientUtil.getPortalConfig("VAS_NPVR_B");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvasnpvrb = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvasnpvrb:"+mstrvasnpvrb);
          //VAS 机视同屏 A 产品
          strValue = BaseClientUtil.getPortalConfig("VAS_Interactive_A");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvasinteractivea = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvasinteractivea:"+mstrvasinteractivea);
          //VAS 机视同屏 B 产品
          strValue = BaseClientUtil.getPortalConfig("VAS_Interactive_B");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvasinteractiveb = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvasinteractiveb:"+mstrvasinteractiveb);
          
          //TV Auth 失败爆出提示
          strValue = BaseClientUtil.getPortalConfig("TV_Auth_Fail_Hint");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrtvdoauth = strValue;
          }
          LogEx.i(LOG_TAG, "mstrtvdoauth:"+mstrtvdoauth);
          //TVOD Auth 失败爆出提示
          strValue = BaseClientUtil.getPortalConfig("TVOD_Auth_Fail_Hint");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvastvoddoauth = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvastvoddoauth:"+mstrvastvoddoauth);
          //NPVR Auth 失败爆出提示
          strValue = BaseClientUtil.getPortalConfig("NPVR_Auth_Fail_Hint");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvasnpvrdoauth = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvasnpvrdoauth:"+mstrvasnpvrdoauth);
          //Interactive Auth 失败爆出提示
          strValue = BaseClientUtil.getPortalConfig("Interactive_Auth_Fail_Hint");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrvasinteractivedoauth = strValue;
          }
          LogEx.i(LOG_TAG, "mstrvasinteractivedoauth:"+mstrvasinteractivedoauth);
          
          //Logout_Unbinding_Switch 退出时是否解绑,为1代表解绑
          strValue = BaseClientUtil.getPortalConfig("Logout_Unbinding_Switch");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // isSupportLogoutUnbinding is true only when this is exactly "1".
        	  mstrLogoutUnbinding = strValue;
          }
          LogEx.i(LOG_TAG, "mstrLogoutUnbinding:"+mstrLogoutUnbinding);
          
          /**板球世界杯开关*/
          strValue = BaseClientUtil.getPortalConfig("Show_CricketWorldCup_Switch");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mShowCricketWorldCupSwitch = strValue;
          }
          LogEx.i(LOG_TAG, "mShowCricketWorldCupSwitch:"+mShowCricketWorldCupSwitch);
          /**{FVOD get ColumnCode}*/
          strValue = BaseClientUtil.getPortalConfig("Column_Code_FVOD");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // A non-empty code both enables isShowFVOD and is what getFVODCloumnCode returns;
        	  // the SVOD, on-demand and PPV TVOD codes below work the same way.
        	  mstrFVODCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mFVODCloumnCode:"+mstrFVODCloumnCode);
          
          /**{SVOD get ColumnCode}*/
          strValue = BaseClientUtil.getPortalConfig("Column_Code_SVOD");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrSVODCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mSVODCloumnCode:"+mstrSVODCloumnCode);
          
          /**{OnDemand get ColumnCode}*/
          strValue = BaseClientUtil.getPortalConfig("Column_Code_Video_Demand");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrOnDemandCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mstrOnDemandCloumnCode:"+mstrOnDemandCloumnCode);
          
          /**{PPV TVOD get ColumnCode}*/
          strValue = BaseClientUtil.getPortalConfig("Column_Code_PPV_TVOD");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrPPVTVODCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mPPVTVODCloumnCode:"+mstrPPVTVODCloumnCode);
          
          /** Column_Code_LiveTV */
          strValue = BaseClientUtil.getPortalConfig("Column_Code_LiveTV");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // Drives isShowLiveTV and getLiveTvColumnCode; the Movies and Series codes below
        	  // follow the same rule.
        	  mstrLiveTvCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mstrLiveTvCloumnCode:"+mstrLiveTvCloumnCode);
          
          /** Column_Code_Movies */
          strValue = BaseClientUtil.getPortalConfig("Column_Code_Movies");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrMoviewsCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mstrMoviewsCloumnCode:"+mstrMoviewsCloumnCode);
          
          /**Column_Code_Series */
          strValue = BaseClientUtil.getPortalConfig("Column_Code_Series");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mstrSeriesCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mstrSeriesCloumnCode:"+mstrSeriesCloumnCode);
          
          //配置是否显示LiveTv电视节目
          strValue = BaseClientUtil.getPortalConfig("Column_LiveTV_TVod_IsShow");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // isShowLiveTvTvod needs exactly "1"; the reset value is "1", so only a different
        	  // non-empty value hides it.
        	  mShowLiveTvTvod = strValue;
          }
          LogEx.i(LOG_TAG, "mShowLiveTvTvod:"+mShowLiveTvTvod);
          //NPVR_Hide_Switch
          strValue = BaseClientUtil.getPortalConfig("NPVR_Hide_Switch");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // Inverse switch: "1" here hides NPVR, since isShowNPVR wants "0".
        	  mHideNPVR = strValue;
          }
          LogEx.i(LOG_TAG, "mShowNPVR:"+mHideNPVR);
          
          /**Column_Code_CricketWorldCup(FVOD)板球世界杯 column code*/
          strValue = BaseClientUtil.getPortalConfig("Column_Code_CricketWorldCup");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mWorldCupCloumnCode = strValue;
          }
          LogEx.i(LOG_TAG, "mWorldCupCloumnCode:"+mWorldCupCloumnCode);
          
          /**板球世界杯 channel code*/
          strValue = BaseClientUtil.getPortalConfig("Channel_Code_CricketWorldCup");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mWorldCupChannelCode = strValue;
          }
          LogEx.i(LOG_TAG, "mWorldCupChannelCode:"+mWorldCupChannelCode);
          
          /**板球世界杯按钮名称*/
          strValue = BaseClientUtil.getPortalConfig("Button_Name_CricketWorldCup");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  mWorldCupButtonName = strValue;
          }
          LogEx.i(LOG_TAG, "mWorldCupButtonName:"+mWorldCupButtonName);
          
          /**是否用户锁共享*/
          strValue = BaseClientUtil.getPortalConfig("User_Lock_Share_Switch");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // isUserLockShare requires exactly "1"; the reset value is "0".
        	  strUserLockShareSwitch = strValue;
          }
          LogEx.i(LOG_TAG, "strUserLockShareSwitch is： "+strUserLockShareSwitch);
          
          /** VOD Search默认排序 */
          strValue = BaseClientUtil.getPortalConfig("Search_VOD_Sort_Type");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strSearchVodSortType = strValue;
          }
          LogEx.i(LOG_TAG, "strSearchVodSortType is： "+strSearchVodSortType);
          
          /**自注册server_home 地址*/
          strValue = BaseClientUtil.getPortalConfig("SelfReg_Server_Home");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strRegisterUserUrl = strValue;
          }
          LogEx.i(LOG_TAG, "strRegisterUserUrl is： "+strRegisterUserUrl);
          /**Verification_Available_Time鉴权间隔时间*/
          strValue = BaseClientUtil.getPortalConfig("Verification_Available_Time");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strVerificationAvailableTime = strValue;
          }
          LogEx.i(LOG_TAG, "strVerificationAvailableTime is： "+strVerificationAvailableTime);
         /**Request_URL_Frame_Address请求URL门户网站协议头及IP地址{默认值为空} */
          strValue = BaseClientUtil.getPortalConfig("Request_URL_Frame_Address");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strRequestURLFrameAddress = strValue;
          }
          LogEx.i(LOG_TAG, "strRequestURLFrameAddress is： "+strRequestURLFrameAddress);
          
         /**Order_Pay_Switch支付开关先预订后支付:1，先支付后订购:0 */
          strValue = BaseClientUtil.getPortalConfig("Order_Pay_Switch");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // Reset to "1" before each read, so an empty Order_Pay_Switch keeps isOrderPaySwitch
        	  // true.
        	  strOrderPaySwitch = strValue;
          }
          LogEx.i(LOG_TAG, "strOrderPaySwitch is： "+strOrderPaySwitch);
          
          /**Service_Error_Hint服务异常提示默认为空*/
          strValue = BaseClientUtil.getPortalConfig("Service_Error_Hint");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strServiceErrorHint = strValue;
          }
          LogEx.i(LOG_TAG, "strServiceErrorHint is： "+strServiceErrorHint);
          
          /**Remote_Show_Switch*/
          strValue = BaseClientUtil.getPortalConfig("Remote_Show_Switch");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strRemoteSwitch = strValue;
          }
          LogEx.i(LOG_TAG, "strRemoteSwitch is： "+strRemoteSwitch);
          
          /** Sign_Up_Url自注册SignUp 默认为空*/
          strValue = BaseClientUtil.getPortalConfig("Sign_Up_Url");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  strSignUpUrl = strValue;
          }
          LogEx.i(LOG_TAG, "strSignUpUrl is： "+strSignUpUrl);
          /** Is_Android_Use_Self_Register  */
          strValue = BaseClientUtil.getPortalConfig("Is_Android_Use_Self_Register");
          if (!StringUtil.isEmptyString(strValue))
          {
        	  // Reset to "1", so self registration stays on unless the portal sends another
        	  // non-empty value.
        	  strSignUpSwitch = strValue;
          }
          LogEx.i(LOG_TAG, "strSignUpSwitch is： "+strSignUpSwitch);
          
         /** TV_Support_Time_Shift*/
           strValue = BaseClientUtil.getPortalConfig("TV_Support_Time_Shift");
           if (!StringUtil.isEmptyString(strValue))
           {
         	  // Not reset by resetSwitchConfigOfPortal, so an empty TV_Support_Time_Shift leaves
         	  // the value from the previous read or from resetSwitchConfigOfIni.
         	  strLiveTimeShift = strValue;
           }
           LogEx.i(LOG_TAG, "strLiveTimeShift:"+strLiveTimeShift);
         /** Terminal_Order_Price*/
           strValue = BaseClientUtil.getPortalConfig("Terminal_Order_Price");
           if (!StringUtil.isEmptyString(strValue))
           {
         	  strTerminalOrderPrice = strValue;
           }
           LogEx.i(LOG_TAG, "strTerminalOrderPrice:"+strTerminalOrderPrice);
         /** Terminal_Order_Product_Code*/
           strValue = BaseClientUtil.getPortalConfig("Terminal_Order_Product_Code");
           if (!StringUtil.isEmptyString(strValue))
           {
         	  strTerminalOrderProductCode = strValue;
           }
           LogEx.i(LOG_TAG, "strTerminalOrderProductCode:"+strTerminalOrderProductCode);
         /** Terminal_Order_Program_Code*/
           strValue = BaseClientUtil.getPortalConfig("Terminal_Order_Program_Code");
           if (!StringUtil.isEmptyString(strValue))
           {
         	  strTerminalOrderProgramCode = strValue;
           }
           LogEx.i(LOG_TAG, "strTerminalOrderProgramCode:"+strTerminalOrderProgramCode);

           ///////////////////////////////Columncode与productcode存储结构体/////////////////////////////////////////////
           setColumnAndProductList();

         /** Terminal_Max_Num*/
           strValue = BaseClientUtil.getPortalConfig("Terminal_Max_Num");
           if (!StringUtil.isEmptyString(strValue))
           {
         	  strTerminalMaxNum = strValue;
           }
           LogEx.i(LOG_TAG, "strTerminalMaxNum:"+strTerminalMaxNum);
         /** Terminal_Free_Num*/
           strValue = BaseClientUtil.getPortalConfig("Terminal_Free_Num");
           if (!StringUtil.isEmptyString(strValue))
           {
         	  strTerminalFreeNum = strValue;
           }
           LogEx.i(LOG_TAG, "strTerminalFreeNum:"+strTerminalFreeNum);
           /** Consumption_Outdays_Num*/
           strValue = BaseClientUtil.getPortalConfig("Consumption_Outdays_Num");
           if (!StringUtil.isEmptyString(strValue))
           {
         	  // Outside the portal reset, so an empty value keeps the previous non-empty one.
         	  strOutdaysNum = strValue;
           }
           LogEx.i(LOG_TAG, "strOutdaysNum:"+strOutdaysNum);
           
           //SVod_Expired_Reminder_Days
           strValue = BaseClientUtil.getPortalConfig("SVod_Expired_Reminder_Days");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   strSVODExpiringReminderDays = strValue;
           }
           LogEx.i(LOG_TAG, "strSVODExpiringReminderDays:"+strSVODExpiringReminderDays);
           
           //SelfRegister_Teams_And_Conditions_URL
           strValue = BaseClientUtil.getPortalConfig("SelfRegister_Teams_And_Conditions_URL");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   strSelfRegisterTeamsAndConditionsURL = strValue;
           }
           LogEx.i(LOG_TAG, "strSelfRegisterTeamsAndConditionsURL:"+strSelfRegisterTeamsAndConditionsURL);
           
           //VodList_Filter_Language
           strValue = BaseClientUtil.getPortalConfig("VodList_Filter_Language");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   strVodListFilterLanguage = strValue;
           }
           LogEx.i(LOG_TAG, "strVodListFilterLanguage:"+strVodListFilterLanguage);
           
           ////////////////////////////////////Column_Code_LiveTV_Free/////////////////////////////////////////////////
           strValue = BaseClientUtil.getPortalConfig("Column_Code_LiveTV_Free");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   // Outside the portal reset; isShowEvents reads mstrMenuLiveTvFreeCloumnCode
        	   // instead, which is filled below from a different key.
        	   mstrLiveTvFreeCloumnCode = strValue;
           }
           LogEx.i(LOG_TAG, "mstrLiveTvFreeCloumnCode:"+mstrLiveTvFreeCloumnCode);

           ////////////////////////////////////APP_Server_Home/////////////////////////////////////////////////
           strValue = BaseClientUtil.getPortalConfig("APP_Server_Home");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   // Also outside the portal reset; getPINServerHome returns it.
        	   strGetPINServerHome = strValue;
           }
           LogEx.i(LOG_TAG, "strGetPINServerHome:"+strGetPINServerHome);
           
           ////////////////////////////////////Price_Show_Point_Reserved/////////////////////////////////////////////////
           strValue = BaseClientUtil.getPortalConfig("Price_Show_Point_Reserved");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   // getPriceShowPointReserved maps "1" to "3" to patterns with that many zeros after
        	   // the point; anything else gives "0".
        	   strPriceShowPointReserved = strValue;
           }
           LogEx.i(LOG_TAG, "strPriceShowPointReserved:"+strPriceShowPointReserved);
           
           ///////////////////////////////Column_Code_Dialog_TV 拨号电视Column_Code_Dialog_TV单独配置/////////////////////////////////////////////
           strValue = BaseClientUtil.getPortalConfig("Column_Code_Dialog_TV");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   // Returned by getColumnCodeDialogTV; the menu switch isShowDialogTV uses
        	   // mstrMenuColumnCodeDialogTV from Column_Code_TVGO_Dialog instead.
        	   strColumnCodeDialogTV = strValue;
           }
           LogEx.i(LOG_TAG, "strColumnCodeDialogTV:"+strColumnCodeDialogTV);
           
           //用来在菜单中动态显示
           ///////////////////////////////Column_Code_TVGO_Dialog/////////////////////////////////////////////
           strValue = BaseClientUtil.getPortalConfig("Column_Code_TVGO_Dialog");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   // Makes isShowDialogTV true when non-empty and is returned by
        	   // getDialogTelevisionColumnCode.
        	   mstrMenuColumnCodeDialogTV = strValue;
           }
           LogEx.i(LOG_TAG, "mstrMenuColumnCodeDialogTV:"+mstrMenuColumnCodeDialogTV);
           
           ///////////////////////////////Column_Code_TVGO_Free/////////////////////////////////////////////
           strValue = BaseClientUtil.getPortalConfig("Column_Code_TVGO_Free");
           if (!StringUtil.isEmptyString(strValue))
           {
        	   // Makes isShowEvents true when non-empty and is returned by
        	   // getFreeChannelsColumnCode.
        	   mstrMenuLiveTvFreeCloumnCode = strValue;
           }
           LogEx.i(LOG_TAG, "mstrMenuColumnCodeDialogTV:"+mstrMenuLiveTvFreeCloumnCode);
    }
	
	/**
	 * Returns the code from Column_Code_Dialog_TV, which persists across portal reads because the
	 * reset does not clear it.
	 */
	public static String getColumnCodeDialogTV(){
		return strColumnCodeDialogTV;
	}
	
	/**
	 * 设置 columncode和 productcode 对应的关系
	 */
	private static void setColumnAndProductList() {
		// 从配置获取的字符串
		String strColomnList = BaseClientUtil.getPortalConfig("Colomn_Code_List");
		// Builds the column-to-product map from two comma-separated portal lists that pair by
		// position; readSwitchConfigFormPortal calls this after reading the terminal order values.
		LogEx.i(LOG_TAG, "Colomn_Code_List:"+strColomnList);
		String strProductList = BaseClientUtil.getPortalConfig("Product_Code_List");
		LogEx.i(LOG_TAG, "Product_Code_List:"+strProductList);
		//任一为空则不解析
		if (StringUtil.isEmptyString(strColomnList) || StringUtil.isEmptyString(strProductList)) {
			// When either list is missing the map is left as it was, so a mapping from an earlier
			// portal read stays in force.
			LogEx.i(LOG_TAG,"Colomn_Code_List  or Product_Code_List not config");
		}else {
			// String.split drops trailing empty entries and does not trim, so "c1,c2," gives two
			// entries and "c1, c2" gives the key " c2" with its space.
			String[] ColumnList = strColomnList.split(",");
			String[] ProductList = strProductList.split(",");
			
			LogEx.d(LOG_TAG,"ColumnList:"+ColumnList.length+", ProductList"+ProductList.length);
			// Positions must line up: "c1,c2" with "p1" is rejected with a warning, and the
			// previous map is kept.
			if (ColumnList.length != ProductList.length) {
				LogEx.w(LOG_TAG,"Colomn_Code_List and Product_Code_List config error.");
			}else {
				// Created on the first valid pair of lists and reused afterwards.
				if (mColumnAndProductList == null) {
					mColumnAndProductList = new HashMap<String, String>();
				}
				
				
				// Cleared before refilling so that columns dropped from the portal lists do not
				// linger.
				mColumnAndProductList.clear();
				for (int i = 0; i < ColumnList.length; i++) {
					LogEx.d(LOG_TAG,ColumnList[i]+","+ColumnList[i]);
					// Entries pair by index, so "c1,c2" and "p1,p2" give c1 to p1 and c2 to p2; a
					// repeated column code keeps the product from its last position.
					mColumnAndProductList.put(ColumnList[i], ProductList[i]);
				}
			}
			
		}
	}

	/**
	 * The four hint getters return the portal text as stored, empty when the key was not
	 * configured.
	 */
	public static String getTVDoauthHint(){
		return mstrtvdoauth;
	}
	
	public static String getTVODDoauthHint(){
		return mstrvastvoddoauth;
	}
	
	public static String getNPVRDoauthHint(){
		return mstrvasnpvrdoauth;
	}
	
	public static String getInteractiveDoauthHint(){
		return mstrvasinteractivedoauth;
	}
	
	/**
	 * 退出时是否解绑（配置）LogoutUnbinding
	 * */
	
	public static boolean isSupportLogoutUnbinding(){
		// True only for exactly "1"; empty, "0" or "yes" all give false.
		return !StringUtil.isEmptyString(mstrLogoutUnbinding) 
				&& mstrLogoutUnbinding.equals(SWITH_DEFAULT_1);
	}
	
	/**
	 * isPlayUseConfigURL是否配置播放器使用配置URL
	 * */
	
	public static boolean isPlayUseConfigURL(){
		return !StringUtil.isEmptyString(strPlayUseConfigURL) 
				&& strPlayUseConfigURL.equals(SWITH_DEFAULT_1);
	}
	
	public static String getBlockRatingsLevel(){
		return mstrBlockRatingsLevel;
	}

	
	/**
	 * 是否机顶盒与手机同屏
	 * */
	
	public static boolean isInteractiveWithSTB(){
		// Same "1"-only rule; the reset value "0" keeps interaction off.
		return !StringUtil.isEmptyString(strInteractiveWithSTB) 
				&& strInteractiveWithSTB.equals(SWITH_DEFAULT_1);
	}
	/**
	 * 是否配置忘记密码开关(如果忘记密码交由BOSS,需通过配置屏蔽)
	 * */
	public static boolean isForgetPasswordSwitch(){
		// The reset value "0" leaves the forgot-password option off until the portal sends "1".
		return !StringUtil.isEmptyString(strForgetPasswordSwitch) 
				&& strForgetPasswordSwitch.equals(SWITH_DEFAULT_1);
	}
	
	/**
	 * 是否隐藏成人锁开关
	 * */
	public static boolean isVodLockHidden(){
		// Hidden only for exactly "1"; the reset value "0" keeps the lock visible.
		return !StringUtil.isEmptyString(strIsVODLockHidden) 
				&& strIsVODLockHidden.equals(SWITH_DEFAULT_1);
	}
	
	/**
	 * 是否隐藏TV电视锁开关
	 * */
	public static boolean isTVLockHidden(){
		return !StringUtil.isEmptyString(strIsTVLockHidden) 
				&& strIsTVLockHidden.equals(SWITH_DEFAULT_1);
	}
	
	/**
	 * 是否支持回看
	 * */
	public static boolean isSupportLookBack() {
		// Opposite default from most switches: empty or any text other than "0" counts as
		// supported, so "1" and "2" both give true and only "0" gives false.
		return StringUtil.isEmptyString(strIsSupportLookBack)
				|| !strIsSupportLookBack.equals(SWITH_DEFAULT_0);
	}
	/**
	 * 配置开关Recommend_Enable_Genre，是: 获取Genre，否：不获取Genre
	 * */
	public static boolean isRecommendEnableGenre() {
		// Only "1" enables genre fetching; the reset value is "0".
		return !StringUtil.isEmptyString(strIsRecommendEnableGenre)
				&& strIsRecommendEnableGenre.equals(SWITH_DEFAULT_1);
	}
	/**
	 * 是否支持收藏目录
	 */
	public static boolean isSupportFavDir() {
		// Returns the value set in readSwitchConfigFormPortal; the support getters down to
		// isSupportRecording likewise return booleans derived there with equals("1").
		return bIsSupportFavDir;
	}
	/**
	 * 是否支持点播视频
	 * @return
	 */
	public static boolean isSupportVideoOnDemand()
	{
		return bIsSupportVideoOnDemand;
	}

	/**
	 * 是否支持PlayNow
	 * @return
	 */
	public static boolean isSupportPlayNow()
	{
		return bIsSupportPlayNow;
	}

	/**
	 * 是否支持直播电视
	 * @return
	 */
	public static boolean isSupportLiveTv()
	{
		return bIsSupportLiveTv;
	}
	
	/**
	 * 是否支持节目单
	 * @return
	 */
	public static boolean isSupportGuide()
	{
		return bIsSupportGuide;
	}
	/**
	 * 是否支持录像
	 * @return
	 */
	public static boolean isSupportRecording()
	{
		return bIsSupportRecording;
	}


	/**
	 * Driven by IsSupportHomePage; isShowHome delegates here.
	 */
	public static boolean isSupportHomePage()
	{
		return bIsSupportHomePage;
	}

	/**
	 * Despite the is prefix it returns the raw text, "1" by default, and the caller does the
	 * comparison.
	 */
	public static String isHomePageSupportRTSPorHLS() {
		return mstrSupportRTSPorHLS;
	}

	public static boolean isSupportRecommendation() {
		return bIsSupportRecommendation;
	}

	/**
	 * Also returns raw text, "1" by default, for the caller to compare.
	 */
	public static String isHomePageSupportEPGorSearch() {
		return mstrSupportEPGorSearch;
	}
	
	public static int getPageNum() 
	{
		// Fallback used when mstrPageNum does not parse, which includes the empty default: ""
		// gives 10, "20" gives 20, "abc" gives 10 after logging.
		int iPageNum = 10;
		try {
			iPageNum = Integer.valueOf(mstrPageNum);
		} catch (NumberFormatException e) {
			LogEx.e(LOG_TAG,"-----------NumberFormatException---------");
            e.printStackTrace();
		}
		return iPageNum;
	}
	
	public static boolean isShowCricketWorldCup(){
		return !StringUtil.isEmptyString(mShowCricketWorldCupSwitch) &&
				mShowCricketWorldCupSwitch.equals(SWITH_DEFAULT_1);
	}
	
	/**
	 * 是否显示FVOD/SVOD/ONDEMAND/PPV_TVOD
	 * @return
	 */
	public static boolean isShowFVOD(){
		// A non-empty FVOD column code is the only thing that makes this true; isShowSVOD,
		// isShowOnDemand and isShowPPVTVOD follow the same rule for their codes.
		return !StringUtil.isEmptyString(mstrFVODCloumnCode);
	}
	
	public static boolean isShowSVOD()
	{
		return !StringUtil.isEmptyString(mstrSVODCloumnCode);
	}
	
	public static boolean isShowOnDemand()
	{
		return !StringUtil.isEmptyString(mstrOnDemandCloumnCode);
	}
	
	public static boolean isShowPPVTVOD()
	{
		return !StringUtil.isEmptyString(mstrPPVTVODCloumnCode);
	}
	/**
	 * MainFragment 左侧功能按钮
	 * 
	 * @return
	 */
	public static boolean isShowHome()
	{
		// Home is offered when the portal supports the home page (IsSupportHomePage).
		return isSupportHomePage();
	}
	
	public static boolean isShowBOOKMARKS()
	{
		return mbShowBookMarks;
	}

	public static boolean isShowNPVR()
	{   //配置为0才支持
		// True only for exactly "0"; an empty value also gives false.
		return !StringUtil.isEmptyString(mHideNPVR) &&
				mHideNPVR.equals(SWITH_DEFAULT_0);
	}
	
	/**
	 * 是否显示LiveTv
	 * @return
	 */
	public static boolean isShowLiveTV()
	{
		// True once Column_Code_LiveTV supplied a non-empty code.
		return !StringUtil.isEmptyString(mstrLiveTvCloumnCode);
	}
	
	public static String getLiveTvColumnCode()
	{
		return mstrLiveTvCloumnCode;
	}
	
	/**
	 * True once Column_Code_TVGO_Dialog supplied a non-empty code.
	 */
	public static boolean isShowDialogTV() {
		return !StringUtil.isEmptyString(mstrMenuColumnCodeDialogTV);
	}
	
	public static String getDialogTelevisionColumnCode() {
		return mstrMenuColumnCodeDialogTV;
	}
	
	public static String getFreeChannelsColumnCode() {
		return mstrMenuLiveTvFreeCloumnCode;
	}
	
	/**
	 * Uses the menu code from Column_Code_TVGO_Free, not mstrLiveTvFreeCloumnCode.
	 */
	public static boolean isShowEvents()
	{
		return !StringUtil.isEmptyString(mstrMenuLiveTvFreeCloumnCode);
	}
	
	public static boolean isShowMovies()
	{
		return !StringUtil.isEmptyString(mstrMoviewsCloumnCode);
	}
	
	public static String getMoviesColumnCode()
	{
		return mstrMoviewsCloumnCode;
	}
	
	public static boolean isShowSeries()
	{
		return !StringUtil.isEmptyString(mstrSeriesCloumnCode);
	}
	public static String getSeriesColumnCode()
	{
		return mstrSeriesCloumnCode;
	}
	
	/**
	 * Needs exactly "1"; the default and reset value is "1".
	 */
	public static boolean isShowLiveTvTvod() {
		return !StringUtil.isEmptyString(mShowLiveTvTvod) &&
				mShowLiveTvTvod.equals(SWITH_DEFAULT_1);
	}
	
	public static String getFVODCloumnCode()
	{
		return mstrFVODCloumnCode;
	}
	
	public static String getSVODCloumnCode()
	{
		return mstrSVODCloumnCode;
	}
	
	public static String getOnDemandCloumnCode()
	{
		return mstrOnDemandCloumnCode;
	}
	
	public static String getPPVTVODCloumnCode()
	{
		return mstrPPVTVODCloumnCode;
	}
	/**
	 * 板球世界杯的ColumnCode
	 */
	public static String getWorldCupCloumnCode()
	{
		return mWorldCupCloumnCode;
	}
	/**
	 *  getWorldCupChannelCode
	 */
	public static String getWorldCupChannelCode()
	{
		return mWorldCupChannelCode;
	}
	/**
	 * 板球世界杯按钮名称
	 */
	public static String getWorldCupButtonName()
	{
		return mWorldCupButtonName;
	}
	
	/**
	 * 是否用户锁共享
	 */
	public static boolean isUserLockShare() 
	{
		// True only when the portal sent "1"; the reset value is "0".
		return !StringUtil.isEmptyString(strUserLockShareSwitch) && 
				strUserLockShareSwitch.equals(SWITH_DEFAULT_1);
	}
	
	public static String getSearchVodSortType() 
	{
		return strSearchVodSortType;
	}
	
	public static String getRegisterUserUrl() 
	{
		return strRegisterUserUrl;
	}
	
	public static String getVerificationAvailableTime() 
	{
		return strVerificationAvailableTime;
	}
	
	public static String getRequestURLFrameAddress() 
	{
		return strRequestURLFrameAddress;
	}
	
	  /**
     * Order_Pay_Switch支付开关 先预订后支付:1，先支付后订购:0
     */
	public static boolean isOrderPaySwitch() {
		// True for "1", which is also the reset value, so an unconfigured portal gives true.
		return !StringUtil.isEmptyString(strOrderPaySwitch) && 
				strOrderPaySwitch.equals(SWITH_DEFAULT_1);
	}
	
	/**
	 * 服务异常提示
	 */
	public static String getServiceErrorHint() {
		return strServiceErrorHint;
	}
    
	/**
	 * 地址不为空(ip port都空认为没有配置)
	 */
    private static boolean isAdServerPortNotNull() {
        // Either part is enough: an IP with an empty port still counts as configured, and only
        // both empty gives false.
        return !StringUtil.isEmptyString(strAdvertiseServerIP) || !StringUtil.isEmptyString(strAdvertiseServerPort);
   }
    
    /**
     * TV开启广告{开启并 且 config ip port 不全为空}
     * @return
     */
    public static boolean isTVSupportAds() {
        // Requires the TV switch to be present and equal to "1" and an IP or port to be set; the
        // VOD, TVOD and NPVR variants below apply the same test to their own switch.
        return !StringUtil.isEmptyString(strTVSupportAds) && 
        		strTVSupportAds.equals(SWITH_DEFAULT_1)  && isAdServerPortNotNull();
    }
    
    public static boolean isVODSupportAds() {
        return !StringUtil.isEmptyString(strVODSupportAds) && 
        		strVODSupportAds.equals(SWITH_DEFAULT_1)  && isAdServerPortNotNull();
    }

    public static boolean isTVODSupportAds() {
        return !StringUtil.isEmptyString(strTVODSupportAds) && 
        		strTVODSupportAds.equals(SWITH_DEFAULT_1)  && isAdServerPortNotNull();
     }
    public static boolean isNPVRSupportAds() {
        return !StringUtil.isEmptyString(strNPVRSupportAds) && 
        		strNPVRSupportAds.equals(SWITH_DEFAULT_1)  && isAdServerPortNotNull();
    }
	
    /**
     * 广告服务器地址 ip:port
     */
    public static String getAdvertiseServerIpPort() {
    	// Can hold ":" when neither part was configured, so the SupportAds getters, not this
    	// string, tell whether an ad server is set.
    	return strAdvertiseServerIpPort;
    }
    /**
     * 广告 ip
     */
    public static String getAdvertiseServerIp() {
    	return strAdvertiseServerIP;
    }
    /**
     * 广告 port
     */
    public static String getAdvertiseServerPort() {
    	return strAdvertiseServerPort;
    }
    
    /**
     * 广告服务器URL
     */
    public static String getAdvertiseServerURL() {
    	return strAdvertiseServerURL;
    }
    
    /**
     * 终端产品包月订购的价格 strTerminalOrderPrice
     * @return
     */
    public static String getTerminalOrderPrice() {
    	return strTerminalOrderPrice;
    }
    
    /**
     * 终端产品包月订购的产品CODE strTerminalOrderProductCode
     * @return
     */
    public static String getTerminalOrderProductCode() {
    	return strTerminalOrderProductCode;
    }
    
    /**
     * 终端产品包月订购的套餐包CODE strTerminalOrderProgramCode
     * @return
     */
    public static String getTerminalOrderProgramCode() {
    	return strTerminalOrderProgramCode;
    }
    
    /**
     * 终端最大数量strTerminalMaxNum
     * @return
     */
    public static String getTerminalMaxNum() {
    	return strTerminalMaxNum;
    }
    
    /**
     * 终端免费数量strTerminalFreeNum
     * @return
     */
    public static String getTerminalFreeNum() {
    	return strTerminalFreeNum;
    }
    
    /** 
     * 消费天数strOutdaysNum
     */
    public static String getConsumptionOutdaysNum() {
    	return strOutdaysNum;
    }
	
	/**
	 *Guest Name开关
	 *动态获取的配置，Guest Login 使用
	 */
	public static boolean IsUseGuestName()
	{
	    // True exactly when strGuestName is non-empty; the value is set unconditionally by
	    // readSwitchConfig and cleared by resetSwitchConfigOfIni.
	    if(StringUtil.isEmptyString(strGuestName))
	    {
	        return false;
	    }
	    else
	    {
	        return true;
	    }
	}
	
    /**
     * LoginType：本地登录类型
     */
    public static int getLoginType()
    {
        // Logs on every call, so each caller adds one log line.
        LogEx.i(LOG_TAG, "iLoginType:"+iLoginType);
        return iLoginType;
    }
    
    /**
     * strNeed60Service：是否需要激活60秒业务
     */
    public static String getNeed60Service()
    {
        
        // Also logs on every call and returns the text, not a boolean.
        LogEx.i(LOG_TAG, "strNeed60Service:"+strNeed60Service);
        return strNeed60Service;
    }
    
    
    
    /**
     * getGuestName
     */
    public static String getGuestName()
    {
        return strGuestName;
    }
    public static String getGuestPassword()
    {
    	return strGuestPassword;
    }

	public static String getSignUpUrl() {
		return strSignUpUrl;
	}
	
	public static boolean isSignUpUseSelfRegister() {
		return !StringUtil.isEmptyString(strSignUpSwitch) &&
				strSignUpSwitch.equals(SWITH_DEFAULT_1);
	}

    /**
     * get Player
     */
    public static String getPlayer()
    {
        return strPlayer;
    }
    
    /**
     * 是否显示播放加载页
     */
    public static boolean isShowPlayLoadPage()
    {
        // Null-checked and compared ignoring case, so "1" is the only value that shows the page;
        // the default is "1".
        return strShowPlayLoadPage != null && strShowPlayLoadPage.equalsIgnoreCase("1");
    }
    
    /**
     * 本地是否需要播放前检查频道锁
     */
   public static boolean IsCheckChannelLockBeforePlay()
   {
	  // Empty gives false and only exact "1" gives true.
	  if(StringUtil.isEmptyString(strCheckChannelLockPrePlayEnable))
	    {
		  return false;
	    }
	   else {
		 if(strCheckChannelLockPrePlayEnable.equals("1")){
			 return true;
		 }
		 else{
			 return false;
		 }
	   }
		   
   }
   
   /**
    * 显示中兴的logo
    */
   public static boolean isShowZTELogo()
   {
       boolean bResult = false;
       // Case-insensitive compare with STR_IPTVCLIENTSYS_SHOW_LOGO_FLAG_ZTE; the declared default
       // and an empty config value both give false.
       if(strShowLogoFlag != null && strShowLogoFlag.equalsIgnoreCase(STR_IPTVCLIENTSYS_SHOW_LOGO_FLAG_ZTE))
       {
           bResult = true;
       }
       else
       {
           bResult = false;
       }
       return bResult;
   }
   
   /**
    * 是否显示howToIsHide
    */
   public static boolean isHowToIsHide()
   {
       boolean bResult = false;
       // Only "1" returns true; the empty value that readSwitchConfig may store gives false.
       if(strHowToIsHide != null && strHowToIsHide.equalsIgnoreCase("1"))
       {
           bResult = true;
       }
       else
       {
           bResult = false;
       }
       return bResult;
   }

	/**
	 * 是否显示推荐服务器布局
	 */
	public static boolean isSupportGuideRecommend()
	{

		// Only "1" shows the layout; the reset value is "0".
		return !StringUtil.isEmptyString(strSupportGuideRecommend) &&
				strSupportGuideRecommend.equals(SWITH_DEFAULT_1);
	}

   public static String get3DESKey()
   {
       // Returns whatever readSwitchConfig stored, which can be empty because that read has no
       // fallback.
       return str3DESKey;
   }
   
   public static String getUpgradeServerIpPort()
   {
       return strUpgradeServerIpPort;
   }
   
   
   /**
    *  空值不使用
    */
   public static boolean IsUseUpgradeServerIpPort()
   {
       // Empty means no upgrade server is configured; any non-empty text counts, with no format
       // check.
       if(StringUtil.isEmptyString(strUpgradeServerIpPort))
       {
           return false;
       }
       else
       {
    	   return true;
       }
   }
   
   public static String getQueryBindInfoIpPort()
   {
       return strQueryBindInfoIpPort;
   }
   
   /**
    * 是否支持时移
    * */
	public static boolean isSupportLiveTimeShift() {
		// Only "1" enables time shift; the portal value replaces it when non-empty.
		return !StringUtil.isEmptyString(strLiveTimeShift) && strLiveTimeShift
				.equals(SWITH_DEFAULT_1);
	}
	/**
	 * 是否使用小窗口播放
     * */
	public static boolean isUseLittleWindow() {
		// Only "1" enables little-window playback; the default is "1".
		return !StringUtil.isEmptyString(strUseLittleWindow) && strUseLittleWindow
				.equals(SWITH_DEFAULT_1);
	}
	
	
	/**
	 * 播放支持多流
     * */
	public static boolean isUseMultiStream() {
		// Only "1" enables multi-stream; the default and reset value is "0".
		return !StringUtil.isEmptyString(strUseMultiStream) && strUseMultiStream
				.equals(SWITH_DEFAULT_1);
	}

	/**
	 * 是否显示帮助
	 * @return
	 */
	public static boolean isShowHelp()
	{
		return mbShowHelp;
	}
	
	/**
	 * 是否显示开机广告
	 * @return
	 */
	public static boolean isShowStartUpAd()
	{
		return mbShowStartUpAd;
	}
	
	/**
	 * 获取开机广告的PlaceID
	 * @return
	 */
	public static String getStartUpAdPlaceID()
	{
		// Chooses the phone place ID when MainFragmentBaseActivity.isPhoneMode() returns true and
		// the pad one otherwise; either may be empty after the portal reset.
		if(MainFragmentBaseActivity.isPhoneMode())
		{
			return strAdPlaceIdPhone;
		}
		else
		{
			return strAdPlaceIdPad;
		}
	}
	
	/**
	 * 获取开机广告展示的时间，默认为3秒
	 * @return
	 */
	public static int getStartADshowTime()
	{
		// Returns 3 unless the portal supplied a value that parsed as an int.
		return start_up_ad_time;
	}
	
	/**
	 * 获取频道分级的模式
	 * @return
	 */
	public static String getRatingIdMode(){
	    return strRatingIDMode;
	}
	
	public static String getVasTvodA(){
		return mstrvastvoda;
	}
	
	public static String getVasTvodB(){
		return mstrvastvodb;
	}
	
	public static String getVasNpvrA(){
		return mstrvasnpvra;
	}
	
	public static String getVasNpvrB(){
		return mstrvasnpvrb;
	}
	
	public static String getVasInteractiveA(){
		return mstrvasinteractivea;
	}
	
	public static String getVasInteractiveB(){
		return mstrvasinteractiveb;
	}
	
	
    public static boolean isPlayFullScreen()
    {
        // True by default; only an exact "0" from the portal turns it off.
        return bIsPlayFullScreen;
    }
    
    public static boolean isDlnaUsePrivateProtocol()
    {
        return bIsUseDlnaPrivateProtocol;
    }
    
    public static boolean isVirtualProductNeedOrder()
    {
        return bIsVirtualProductNeedOrder;
    }
    
    public static boolean isRemoteShow() {
    	// Only "1" shows the remote; the reset value is "0".
    	return !StringUtil.isEmptyString(strRemoteSwitch) &&
    			strRemoteSwitch.equals(SWITH_DEFAULT_1);
    }
    /**
     * ColumnCode对应的ProductCode
     */
	public static String getProductCodeByColumnCode(String ColumnCode){
		// An empty column code returns "" without touching the map.
		if (StringUtil.isEmptyString(ColumnCode)) {
			return "";
		}
		// Before any valid list pair has been read the map is null; both null and empty give "".
		if (mColumnAndProductList == null || mColumnAndProductList.size() <= 0) {
			return "";
		}
		// HashMap.get returns null for a column code that is not a key, so callers can receive
		// either "" or null when no product is mapped.
		return mColumnAndProductList.get(ColumnCode);
	}
	
    /** SVOD到期提醒天数 */
    public static String getSVODExpiringReminderDays() {
    	return strSVODExpiringReminderDays;
    }
	public static String getSelfRegisterTeamsAndConditionsURL(){
		return  strSelfRegisterTeamsAndConditionsURL;
	}
	public static String getVodListFilterLanguage() {
		return strVodListFilterLanguage;
	}
	
	public static String getLiveTvFreeCloumnCode(){
		return mstrLiveTvFreeCloumnCode;
	}
	
	/** 获取APP_Server_Home地址*/
	public static String getPINServerHome(){
		return strGetPINServerHome;
	}
	public static String getPriceShowPointReserved(){
		// Maps the decimal-place setting to a pattern with that many zeros after the point: "2"
		// gives "0.00" and "3" gives "0.000"; the default "0", "4" or any other text gives "0".
		if (strPriceShowPointReserved.equals("1")) {
			return "0.0";			
		}else if (strPriceShowPointReserved.equals("2")) {
			return "0.00";
		}else if (strPriceShowPointReserved.equals("3")) {
			return "0.000";			
		}else {
			return "0";
		}
	}
	
	 /**
     * 是否只有TV模式
     * 
     * @return
     */
	public static boolean isOnlyTVMode(){
	    // Only "1" means TV-only; the default "0" keeps both modes.
	    return !StringUtil.isEmptyString(strOnlyTVMode) && strOnlyTVMode.equals(SWITH_DEFAULT_1);
	}
	
	/**
     * 是否只有VOD模式
     * 
     * @return
     */
    public static boolean isOnlyVODMode(){
        return !StringUtil.isEmptyString(strOnlyVODMode) && strOnlyVODMode.equals(SWITH_DEFAULT_1);
    }
    
    /**
     * 重设Ini开关配置为默认配置
     */
    public static void resetSwitchConfigOfIni() {
        // Restores the local init config fields to their defaults; strQueryBindInfoIpPort,
        // strOnlyTVMode and strOnlyVODMode are not touched here and keep what the last
        // readSwitchConfig stored.
        strFlurryAPIKey = SWITH_DEFAULT_NULL;
        strGuestName = SWITH_DEFAULT_NULL;
        strGuestPassword = SWITH_DEFAULT_NULL;
        strPlayer = STR_IPTVCLIENTSYS_PLAYER_NEXPLAYER;
        strLiveTimeShift = "1";
        strUseLittleWindow = "1";
        strUseMultiStream="0";
        mbShowHelp = false;  
        mbShowStartUpAd = false;
        strShowLogoFlag = "mtel";
        strHowToIsHide = "0";
        
        str3DESKey = STR_IPTVCLIENTSYS_3DES_KEY;
        strUpgradeServerIpPort = SWITH_DEFAULT_NULL;
     
        strShowPlayLoadPage = "1";
        iLoginType = 0;
        strNeed60Service = "0";
    }
    
    /**
     * 重设portal开关配置为默认配置
     */
    public static void resetSwitchConfigOfPortal() {
        // Restores every portal field that readSwitchConfigFormPortal reads except
        // start_up_ad_time, strLiveTimeShift, strOutdaysNum, mstrLiveTvFreeCloumnCode,
        // strGetPINServerHome, strPriceShowPointReserved, strColumnCodeDialogTV and the
        // column-to-product map, which keep their last values. readSwitchConfigFormPortal calls
        // this first, so an empty portal key yields the default below rather than a stale value.
        strInteractiveWithSTB = "0"; 
        strForgetPasswordSwitch = "0";
        strIsVODLockHidden = "0";
        strIsTVLockHidden = "0";
        bIsPlayFullScreen = true;
        bIsUseDlnaPrivateProtocol = true;
        bIsVirtualProductNeedOrder = true;
        strIsSupportLookBack = "1";
        strIsRecommendEnableGenre = "0";
        strSearchDevices = "3";
        bIsSupportFavDir = false;
        bIsSupportLiveTv = false;
        bIsSupportPlayNow = false;
        bIsSupportVideoOnDemand = false;
        mstrSupportRTSPorHLS = "1";
        mstrSupportEPGorSearch = "1";
        bIsSupportHomePage = false;
        bIsSupportRecommendation = true;
        bIsSupportGuide = false;
        bIsSupportRecording = false;
        strSupportGuideRecommend = "0";
        mstrBlockRatingsLevel = SWITH_DEFAULT_NULL;
        strVODSupportAds = "0";
        strTVSupportAds = "0";
        strTVODSupportAds = "0";
        strNPVRSupportAds = "0";
        strAdvertiseServerIpPort = SWITH_DEFAULT_NULL;
        strAdvertiseServerIP = SWITH_DEFAULT_NULL;
        strAdvertiseServerPort = SWITH_DEFAULT_NULL;
        strAdvertiseServerURL = SWITH_DEFAULT_NULL;
        mstrPageNum = SWITH_DEFAULT_NULL;
        strAdPlaceIdPad = SWITH_DEFAULT_NULL;
    	strAdPlaceIdPhone = SWITH_DEFAULT_NULL;
    	mstrvastvoda = SWITH_DEFAULT_NULL;
        mstrvastvodb = SWITH_DEFAULT_NULL;
        mstrvasnpvra = SWITH_DEFAULT_NULL;
        mstrvasnpvrb = SWITH_DEFAULT_NULL;
        mstrvasinteractivea = SWITH_DEFAULT_NULL;
        mstrvasinteractiveb = SWITH_DEFAULT_NULL;
        
        mstrtvdoauth = SWITH_DEFAULT_NULL;
        mstrvastvoddoauth = SWITH_DEFAULT_NULL;
        mstrvasnpvrdoauth = SWITH_DEFAULT_NULL;
        mstrvasinteractivedoauth = SWITH_DEFAULT_NULL;
        
        mstrLogoutUnbinding = SWITH_DEFAULT_NULL;

        // The cricket world cup switch, codes and label go back to hidden, empty and the default
        // button text.
        mShowCricketWorldCupSwitch = SWITH_DEFAULT_0;
        
        mstrFVODCloumnCode = SWITH_DEFAULT_NULL;
        mstrSVODCloumnCode = SWITH_DEFAULT_NULL;
        mstrOnDemandCloumnCode = SWITH_DEFAULT_NULL;
        mstrPPVTVODCloumnCode = SWITH_DEFAULT_NULL;
        mstrLiveTvCloumnCode = SWITH_DEFAULT_NULL;
        mstrMoviewsCloumnCode = SWITH_DEFAULT_NULL;
        mstrSeriesCloumnCode = SWITH_DEFAULT_NULL; 
        mShowLiveTvTvod = SWITH_DEFAULT_1;  
        mHideNPVR = SWITH_DEFAULT_0;
        mWorldCupCloumnCode = SWITH_DEFAULT_NULL;
        mWorldCupChannelCode = SWITH_DEFAULT_NULL;
        mWorldCupButtonName = "Cricket World Cup";
        
        strUserLockShareSwitch = SWITH_DEFAULT_0;
        strSearchVodSortType = SWITH_DEFAULT_NULL;
        strRegisterUserUrl  = SWITH_DEFAULT_NULL;
        strVerificationAvailableTime = SWITH_DEFAULT_NULL;
        strRequestURLFrameAddress = SWITH_DEFAULT_NULL;
        // Order-pay and self-registration switches return to "1", so they read as on until the
        // portal says otherwise.
        strOrderPaySwitch = SWITH_DEFAULT_1;
        strServiceErrorHint = SWITH_DEFAULT_NULL;
        strRemoteSwitch = SWITH_DEFAULT_0;
        
        strSignUpUrl = SWITH_DEFAULT_NULL;
        strSignUpSwitch = SWITH_DEFAULT_1;
        
        strSVODExpiringReminderDays = "5";
        strSelfRegisterTeamsAndConditionsURL = SWITH_DEFAULT_NULL;
        strVodListFilterLanguage = SWITH_DEFAULT_NULL;
        strTerminalOrderPrice = SWITH_DEFAULT_NULL;
        strTerminalOrderProductCode = SWITH_DEFAULT_NULL;
        strTerminalOrderProgramCode = SWITH_DEFAULT_NULL;
        // Terminal counts return to their declared text defaults.
        strTerminalMaxNum = "10";
        strTerminalFreeNum = "2";
        // 在主界面显示
        mstrMenuColumnCodeDialogTV = SWITH_DEFAULT_NULL;
        mstrMenuLiveTvFreeCloumnCode = SWITH_DEFAULT_NULL;
    }
}

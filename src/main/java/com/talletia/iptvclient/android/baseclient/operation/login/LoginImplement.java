/*
 * Runs the client sign-in for either the configured guest account or a named user, and reports the
 * outcome to the owning screen through ICallBackOfLoginReturn. A login call first validates the
 * credentials and then gathers the device's IP, MAC and Android ID. It then initializes and starts
 * the SDK login; for a named user it may first query device binding and show binding dialogs. The
 * SDK answers through onLoginReturn. On success this object sends the media-service and language
 * commands, and only the language result leads to skipToMainframe and the success callback. The
 * context, preferences, MDN, guest flag and login origin are static and shared by every instance.
 * m_isLogining keeps a second login from starting while one is in progress.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.AndroidUniqueCode;
import com.talletia.iptvclient.android.androidsdk.common.ClientNetworkInfo;
import com.talletia.iptvclient.android.androidsdk.common.EncryptUtil;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.ActivityMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;
import com.talletia.iptvclient.android.baseclient.ClientConst;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientTimeStampManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUserPropertiesManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.order.OrderWebWindow;
import com.talletia.iptvclient.android.baseclient.operation.userinfo.UserLockLiveTvListManager;
import com.talletia.iptvclient.android.baseclient.signup.SendUdp;
import com.talletia.iptvclient.android.baseclient.ui.CommConfirmDialog;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;

import java.util.List;
import java.util.Map;

/**
 * Implements four callback interfaces so that SDK login results, language and media-service
 * results, and key presses on the wait dialog all come back to this same object.
 */
public class LoginImplement
        implements SetLanguageTypeInterface.ICallBackOfSetLanguageType,
        SetMediaServiceInterface.ICallBackOfSetMediaService,
        SDKLoginMgr.ISDKLoginReturnListener,
        ShowMsg.IShowMsg
{
    //联网成功后：查询一台机顶盒信息的错误值
    private static final int EPG_REGISTER_USER_NOT_EXIST = 70116001;
    private static final int EPG_REGISTER_PASSWORD_ERROR = 70116002;
    private static final int EPG_REGISTER_DEVICE_NOT_BOUND_ACCOUNT_NEED_UNBOUND = 70116009;//网关绑定配置需要解绑时
    private static final int EPG_REGISTER_DEVICE_BOUND_WITH_OTHER_ACCOUNT = 70116010;
    private static final int EPG_REGISTER_ACCOUNT_BOUND_WITH_OTHER_DEVICE = 70116011;
    private static final int EPG_REGISTER_DEVICE_NOT_BOUND_ACCOUNT_NEED_ACTIVE = 70116098;
    //联网成功后：单点登录的错误码
    private static final int EPG_Login_UserAbnormal = 70116102;
    /**
     * Each EPG_Login_* code has a case in getLoginFailedMsg; UserAbnormal, UserInBlacklist and
     * STBIDBound all map to the same already-bound message resource.
     */
    private static final int EPG_Login_UserNotExist = 70116101;
    private static final int EPG_Login_UserNotActive = 70116103;
    private static final int EPG_Login_UserInBlacklist = 70116104;
    private static final int EPG_Login_BalanceError = 70116105;
    private static final int EPG_Login_PasswordMismatch = 70116206;
    private static final int EPG_Login_STBIDBound = 70116209;
    private static final int EPG_Login_BroadAccountErr = 70116112;
    private static final int EPG_Login_IPAddressError = 70116113;

    private static final int EPG_Login_UserHalted = 70116107;
    private static final int EPG_Login_UserCanceled = 70116108;

    /**
     * Raised by startLogin when the Android ID is empty; the MAC address is not what is checked
     * there.
     */
    private static final int UIERRCODE_GET_MAC_ADRRESS_FAIL = 1006;
    //点播服务器返回错误
    private static final int QCS_Curl_Request_Fail_1 = 1130000010;
    private static final int QCS_Curl_Request_Fail_2 = 1131000010;
    private static final int QCS_Curl_Request_Abnormal = 1130000011;
    //点播服务器返回重新认证证失败
    private static final int QCS_ReLogin_Failed = 1100000006;
    //域名解析失败或网络异常
    private static final int QCS_Login_NetworkAbnormal = 1160000013;

    //登录的错误码
    private static final int LOGIN_TRANSFER_MSG = 1000;
    /**
     * Client-side codes that travel the same showLoginFailedMsg path as server codes; 1001 to 1004
     * come from the checks in guestLogin, userLogin and checkUserNameAndPasswd.
     */
    private static final int LOGIN_USER_NULL_MSG = 1001;
    private static final int LOGIN_USER_ERROR_MSG = 1002;
    private static final int LOGIN_PASSWORD_NULL_MSG = 1003;
    private static final int LOGIN_PASSWORD_ERROR_MSG = 1004;
    private static final int LOGIN_NETWORK_ERROR = 1005;

    /**
     * mstrLoginMode holds one of these two values. It decides whether startLogin queries device
     * binding, whether iLoginMsgHandler saves credentials and signs in over UDP, and which failure
     * dialog showLoginFailedMsg builds.
     */
    private static final String LOGIN_MODE_GUEST = "guest";
    private static final String LOGIN_MODE_USER = "user";

    /**
     * Static, so every constructor call replaces the context for all instances, and static
     * getUserName depends on one having been constructed.
     */
    private static Activity mContext = null;
    private static PreferenceHelper mPreferenceHelper = null;
    /**
     * Filled asynchronously by the CheckUserNameOpt response after a named login succeeds; stays
     * "" until a lookup returns result code 1 with a non-empty value.
     */
    private static String mMDN = "";

    private SDKLoginMgr m_sdkLoginMgr = null;
    private ShowMsg m_msgshowLogin = null;
    private ClientNetworkInfo m_clientNetworkInfo = null;
    /**
     * Filled by getNetInfo; the Android ID is also sent as the device id in queryOneDevice and in
     * the SendUdp sign-in.
     */
    private String m_strIpAddr = null;
    private String m_strMacAddr = null;
    private String m_strAndroidId = null;

    private String mstrUserName = null;
    private String mstrPassWord = null;

    /**
     * Set true by guestLogin and processAfterLoginFailed, and false only after a successful
     * user-mode login in iLoginMsgHandler; other code reads it through the public static field.
     */
    public static boolean mIsGuestLogin = true;
    private String mstrLoginMode = LOGIN_MODE_GUEST;

    private SetLanguageTypeInterface mSetLanguageTypeInterface = null;
    private SetMediaServiceInterface mSetMediaServiceInterface = null;

    private CommConfirmDialog mGuestLoginFailedDialog = null;

    private CommHintDialog mUserLoginFailedDialog = null;

    private ICallBackOfLoginReturn mICallBackOfLoginReturn = null;
    private ConfirmDialog mLoginedDialog = null;
    private ConfirmDialog mExceededMaxDialog = null;
    private ConfirmDialog mBindDeviceDialog = null;
    private CommConfirmDialog mOrderDeviceDialog = null;

    private OrderWebWindow mwebTerminalOrder = null;
    private CheckUserNameOpt mCheckUserNameOpt;
    private QueryOneDeviceOpt mQueryOneDeviceOpt;

    /**
     * Guards against overlapping logins: startLogin returns early while it is true. It is cleared
     * on each failure path, by the language-set result, and by the binding dialog choices.
     */
    private  boolean m_isLogining = false;

    public static final int LOGIN_INFO_FROM_LOGIN_PAGE = 1;
    public static final int LOGIN_INFO_FROM_REMEMBER = 2;
    /**
     * Static origin marker written by setLoginInfoFrom; 0 means unset, in which case OK on the
     * user-login failure dialog does nothing.
     */
    private static int mLoginInfoFrom = 0;

    public static final String STR_IPTVCLIENTSYS_PLAYER_NEXPLAYER = "NexPlayer";

    /**
     * The success call receives the current guest flag from skipToMainframe, while
     * processAfterLoginFailed passes true to the failure call whatever the login mode was.
     */
    public interface ICallBackOfLoginReturn
    {
        public void loginSucceedReturn(boolean isGuestLogin);
        public void loginFailedReturn(boolean isGuestLogin);
    }

    private boolean m_isRemember = false;

    /**
     * Only stores the activity, in a static field, and the callback; no SDK or network work
     * happens until guestLogin or userLogin is called.
     */
    public LoginImplement(Activity context, ICallBackOfLoginReturn iCallBackOfLoginReturn)
    {
        mContext = context;
        mICallBackOfLoginReturn = iCallBackOfLoginReturn;
    }

    /**
     * Reads the guest credentials from ClientSwithConfig and checks each for emptiness. When both
     * are present it runs prepareLogin and then startLogin. startLogin runs even when prepareLogin
     * has only logged a problem, and its own network and Android ID checks then stop the attempt.
     */
    public void guestLogin()
    {
        LogEx.d("Login", "Guest Login");
        mstrUserName = ClientSwithConfig.getGuestName();
        LogEx.d("Login", "mstrUserName: " + mstrUserName);
        mstrPassWord = ClientSwithConfig.getGuestPassword();
        LogEx.d("Login", "mstrPassWord is set: " + !StringUtil.isEmptyString(mstrPassWord));
        // The mode is set before validation so that any failure message below gets the guest
        // dialog, whose retry calls this method again.
        mstrLoginMode = LOGIN_MODE_GUEST;
        mIsGuestLogin = true;

        if (StringUtil.isEmptyString(mstrUserName)) {
            LogEx.w("Login", "userName is null.");
            showLoginFailedMsg(LOGIN_USER_NULL_MSG);
            return;
        }

        if (StringUtil.isEmptyString(mstrPassWord)){
            LogEx.w("Login", "passWord is null.");
            showLoginFailedMsg(LOGIN_PASSWORD_NULL_MSG);
        }else{
            prepareLogin();
            startLogin();
        }
    }

    /**
     * Sets user mode first so every failure shows the hint dialog. isRemember must not be null,
     * because it is unboxed into a boolean field. The credential fields are only overwritten once
     * both values are non-empty, so a rejected call leaves the previous credentials in place.
     */
    public void userLogin(String strUsername, String strPassword, Boolean isRemember)
    {
        LogEx.d("Login", "User Login");
        m_isRemember = isRemember;
        mstrLoginMode = LOGIN_MODE_USER;
       if (StringUtil.isEmptyString(strUsername)) {
            LogEx.w("Login", "userName is null.");
            showLoginFailedMsg(LOGIN_USER_NULL_MSG);
           return;
       }

           // A username equal to the configured guest name is rejected silently: no message, no
           // callback, and the mode stays user.
           if(strUsername.equals(ClientSwithConfig.getGuestName())) {
               LogEx.w("Login", "userName is guest");
               return;
           }

        if(StringUtil.isEmptyString(strPassword)){
            LogEx.w("Login", "passWord is null.");
            showLoginFailedMsg(LOGIN_PASSWORD_NULL_MSG);
        }else{
            mstrUserName = strUsername;
            LogEx.d("Login", "mstrUserName: " + mstrUserName);
            mstrPassWord = strPassword;
            LogEx.d("Login", "mstrPassWord is set: " + !StringUtil.isEmptyString(mstrPassWord));
            prepareLogin();
            // Cached user properties are cleared only for named logins, after the device data is
            // read and before the request starts.
            IPTVClientUserPropertiesManager.getInstance().clearData();
            startLogin();
        }
    }

    /**
     * Resets login status to 0 and loads configuration through initData, then reads the network
     * identity and initializes the SDK. Either failure only clears m_isLogining and logs, without
     * showing a message.
     */
    private void prepareLogin()
    {
        ActivityMgr.getActivityMgr().setLoginStatus(0);
        initData();

        if (-1 == getNetInfo() ) {
            m_isLogining = false;
            LogEx.d("Login", "Net Info error");
        } else {
            if (!initLogin()) {
                //初始化login失败
                m_isLogining = false;
                LogEx.d("Login", "init Login error");
            }
        }
    }

    /**
     * Registers this instance as the listener on the SDK singleton, so the last LoginImplement to
     * log in receives every later SDK callback. The language and media-service interfaces, wait
     * dialog and preferences are created only when null, so retries reuse them.
     */
    private void initData()
    {
        //初始化时区
        TimeShowUtil.setInitTimeZone(mContext);

        //实例化SDKLoginMgr
        m_sdkLoginMgr = SDKLoginMgr.getInstance();
        m_sdkLoginMgr.setLoginReturnListener(this);

        String strNeed60Service = ClientSwithConfig.getNeed60Service();
        LogEx.d("Login", "strNeed60Service=" + strNeed60Service);
        // Only the exact string "1" passes true as the 6.0 flag; for example "0", "true" or an
        // empty value all pass false.
        if (!StringUtil.isEmptyString(strNeed60Service) && strNeed60Service != null) {
            LogEx.d("Login", "null != strNeed60Service");
            // 如果是需要用6.0接口
            if (strNeed60Service.equals("1")) {
                LogEx.d("Login", "strNeed60Service = 1");
                m_sdkLoginMgr.setLoginType(ClientSwithConfig.getLoginType(), true);
            } else {
                m_sdkLoginMgr.setLoginType(ClientSwithConfig.getLoginType(), false);
            }
        } else {
            // 配置为空，表示不需要用6.0登录接口
            m_sdkLoginMgr.setLoginType(ClientSwithConfig.getLoginType(), false);
        }
        if (null == mSetLanguageTypeInterface) {
            mSetLanguageTypeInterface = new SetLanguageTypeInterface(mContext.getString(R.string.login_user_language), this);
        }

        if (null == mSetMediaServiceInterface) {
            mSetMediaServiceInterface = new SetMediaServiceInterface(this, MediaServiceType.TYPE_MEDIASERVICE_HLS);
        }

        if (null == m_msgshowLogin) {
            m_msgshowLogin = IPTVClientUtil.getShowMsgInstance(mContext, this);
        }

        if(mPreferenceHelper == null){
            mPreferenceHelper = new PreferenceHelper(mContext, "UserInfo");
        }
    }

    /**
     * Usable before any login because it creates the preferences lazily, but it relies on the
     * static mContext, so a LoginImplement must already exist. It returns "" when no username is
     * stored or the stored one is empty.
     */
    public static String getUserName() {
        if(mPreferenceHelper == null){
            mPreferenceHelper = new PreferenceHelper(mContext, "UserInfo");
        }

        String strUserName = mPreferenceHelper.getString("username", "");
        if(StringUtil.isEmptyString(strUserName)){
            strUserName = "";
        }
        return strUserName;
    }

    /**
     * Returns 0 only when the IP, Android ID and MAC are all non-empty, and -1 otherwise or when
     * any of the lookups throws. On success the Android ID is also published in GlobalDataMgr
     * under "AndroidId". Fields read before an exception keep their values.
     */
    private int getNetInfo()
    {
        int iRet = -1;
        m_clientNetworkInfo = new ClientNetworkInfo();
        try {
            m_strIpAddr = m_clientNetworkInfo.getLocalIPAddress();
            LogEx.d("Login", "client ip=" + m_strIpAddr);
            m_strAndroidId = AndroidUniqueCode.getAndroidId(mContext);
            LogEx.d("Login", "m_strAndroidId=" + m_strAndroidId);
            m_strMacAddr = AndroidUniqueCode.getDeviceMacAddress(mContext);
            LogEx.d("Login", "client mac=" + m_strMacAddr);
            if ((StringUtil.isEmptyString(m_strIpAddr)) ||
                    StringUtil.isEmptyString(m_strAndroidId) || StringUtil.isEmptyString(m_strMacAddr)) {
                LogEx.e("Login", "client's networkinfo is null");
            } else {
                if(StringUtil.isEmptyString(m_strAndroidId)== false) {
                    GlobalDataMgr.getInstance().putData("AndroidId",m_strAndroidId);
                }
                iRet = 0;
            }
        }
        catch (Exception exception) {
            LogEx.e("Login", "Network is not available");
        }

        return iRet;
    }


    /**
     * Maps phone mode to the mobile terminal type and anything else to pad, then passes that
     * type's int value as a string, together with the IP, MAC and Android ID, to SDK initLogin. A
     * return code of 0 means success. The guest-name switch only affects logging here.
     */
    private boolean initLogin()
    {
        boolean bInit = false;

        // This default is always replaced by the branch below.
        TerminalType iTerminalType = TerminalType.TYPE_TERMINAL_MOBILE;
        if (MainFragmentBaseActivity.isPhoneMode()) {
            iTerminalType = TerminalType.TYPE_TERMINAL_MOBILE;
        } else {
            iTerminalType = TerminalType.TYPE_TERMINAL_PAD;
        }

        int iRetCode = SDKLoginMgr.getInstance().initLogin(String.valueOf(iTerminalType.getIntValue()),
                m_strIpAddr, m_strMacAddr, m_strAndroidId);
        LogEx.d("Login", "init Login iRetCode: " + iRetCode);
        if(iRetCode != 0)
        {
            LogEx.e("Login", "init login failed");
            if(ClientSwithConfig.IsUseGuestName())
            {
                LogEx.d("Login", "surport guestlogin.");
            }
            ActivityMgr.getActivityMgr().setLoginStatus(0);
            LogEx.d("Login", "init Login error");
        }
        else
        {
            // Registers the listener again after a successful init, so the SDK callbacks reach
            // this instance even if another instance registered in between.
            m_sdkLoginMgr.setLoginReturnListener(this);
            bInit = true;
        }
        return bInit;
    }

    /**
     * Checks, in order: an attempt already running, an active and available network, and a
     * non-empty Android ID, then credential syntax. In a UI demo build the checks and the request
     * are skipped, and only m_isLogining is set. Named logins with a configured bind-info address
     * wait for the device query before doLogin runs.
     */
    private void startLogin()
    {
        if (m_isLogining) {
            LogEx.w("Login", "m_isLogining is true");
            return;
        }

        ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        // With no active or no available network, the failure goes through the normal dialog with
        // the code from ErrCode.getErrCode(0, 9); m_isLogining is left unchanged.
        if (!ClientConst.IS_UI_DEMO_VERSION && (null == info || !info.isAvailable())) {
            LogEx.d("Login", "The network is not available.");
            showLoginFailedMsg(ErrCode.getErrCode(0, 9));
            return;
        }
        LogEx.d("Login", "The network is available.");
        if (!ClientConst.IS_UI_DEMO_VERSION && StringUtil.isEmptyString(m_strAndroidId)) {
            LogEx.w("Login", "client's m_strMacAddr is null or zero");
            showLoginFailedMsg(UIERRCODE_GET_MAC_ADRRESS_FAIL);
            return;
        }
        // Set before credential validation and reset right after a failed check, so only a request
        // that is actually started keeps the guard raised.
        m_isLogining = true;
        if (!ClientConst.IS_UI_DEMO_VERSION && !checkUserNameAndPasswd(mstrUserName, mstrPassWord)) {
            m_isLogining = false;
            return;
        }

        // The device query replaces the direct doLogin call; doLogin then runs later from the
        // query response or from the bind dialog's OK.
        if(!ClientConst.IS_UI_DEMO_VERSION) {
            if(LOGIN_MODE_USER.equalsIgnoreCase(mstrLoginMode)
                    && !StringUtil.isEmptyString(ClientSwithConfig.getQueryBindInfoIpPort())){
                initQueryOneDeviceOpt();
                queryOneDevice();
            }else{
                doLogin();
            }
        }
    }

    /**
     * Sets login status 1 and shows the wait dialog unless one is already visible. It then calls
     * SDK startLogin with the configured 3DES key; the answer arrives asynchronously in
     * onLoginReturn.
     */
    private void doLogin(){
        m_isLogining = true;
        ActivityMgr.getActivityMgr().setLoginStatus(1);
        LogEx.d("Login", "start Login");
        if (m_msgshowLogin != null && !m_msgshowLogin.isShowing()) {
            m_msgshowLogin.showWaitDialog(
                    R.string.login_activity_login,
                    R.layout.common_wait_dialog,
                    R.string.app_hint_load_data);
        }
        m_sdkLoginMgr.startLogin(mstrUserName, mstrPassWord, ClientSwithConfig.get3DESKey());
    }

    /**
     * The first failing check chooses the message. A username may contain letters, digits,
     * underscore, whitespace, hyphen, @, dot and ^, but may not start or end with a space. A
     * password may contain only letters, digits and underscore. For example, "tv user" passes, "
     * tvuser" gives LOGIN_USER_ERROR_MSG, and the password "abc!1" gives LOGIN_PASSWORD_ERROR_MSG.
     * A leading tab is accepted, because only the space character is tested at the ends.
     */
    private boolean checkUserNameAndPasswd(String strUsername, String strPasswd)
    {
        boolean bSucc = false;
        if (StringUtil.isEmptyString(strUsername)) {
            showLoginFailedMsg(LOGIN_USER_NULL_MSG);
        } else if (!strUsername.matches("[0-9a-zA-Z_\\s\\-\\@\\.\\^]+") || strUsername.startsWith(" ") || strUsername.endsWith(" ")) {
            showLoginFailedMsg(LOGIN_USER_ERROR_MSG);
        } else if (StringUtil.isEmptyString(strPasswd)) {
            showLoginFailedMsg(LOGIN_PASSWORD_NULL_MSG);
        } else if (!strPasswd.matches("[0-9a-zA-Z_]+")) {
            showLoginFailedMsg(LOGIN_PASSWORD_ERROR_MSG);
        } else {
            bSucc = true;
        }
        return bSucc;
    }

    //阻回登陆消息
    @Override
    public void onLoginReturn(String strErrCode, String strErrMsg)
    {
        LogEx.d("Login", "login strErrCode:" +strErrCode +  ", strErrMsg=" + strErrMsg );

        if (m_msgshowLogin != null && m_msgshowLogin.isShowing()) {
            m_msgshowLogin.dismissWaitDialog();
        }

        if(1 != ActivityMgr.getActivityMgr().getApplicationStatus()){
            m_isLogining = false;
        } else {
            iLoginMsgHandler(strErrCode, strErrMsg);
        }
    }

    /**
     * Clears the cached user properties; login status, guard and preferences are not touched here.
     */
    @Override
    public void onLogoutReturn(String strErrCode, String strErrMsg)
    {
        LogEx.d("Login", "Receive logout msg.");
        LogEx.d("Login", "logout strErrCode:" +strErrCode +  ", strErrMsg=" + strErrMsg );
        if (m_msgshowLogin != null && m_msgshowLogin.isShowing()) {
            m_msgshowLogin.dismissWaitDialog();
        }
        IPTVClientUserPropertiesManager.getInstance().clearData();
    }

    @Override
    public void onHeartbeatReturn(String strErrCode, String strErrMsg)
    {
        LogEx.d("Login", "Receive heartbeat msg.");
        LogEx.d("Login", "heartbeat strErrCode:" +strErrCode +  ", strErrMsg=" + strErrMsg );
    }

    @Override
    public void onOtherRecvReturn(int iMsgID, String strErrorCode, String strErrorMsg)
    {
        LogEx.d("Login", "Receive otherRecv msg.");
        LogEx.d("Login", "OtherRecv strErrCode:" +strErrorCode +  ", strErrMsg=" + strErrorMsg );
    }

    //对接收到的登陆消息进行处理
    private void iLoginMsgHandler(String strErrCode, String strErrMsg) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric code, so the SDK
        // must send a numeric string; 0 means success.
        int iResultCode = Integer.valueOf(strErrCode);
        LogEx.d("Login", "Recive LoginRspMsg: " + iResultCode);
        // On success in user mode, this saves the credentials, resets the signaling domain and
        // signs in over UDP using the same phone/pad mapping as initLogin. It then sends the
        // media-service and language commands. For named users it also starts the MDN lookup.
        if (iResultCode == 0) {
            if (LOGIN_MODE_USER.equals(mstrLoginMode)) {
                mIsGuestLogin = false;
                saveUserInfoAfterLoginSuccess(mstrUserName, mstrPassWord);
                //重置信令服务器
                SendUdp.getInstance().resetMsgSvrDomain();

                if (MainFragmentBaseActivity.isPhoneMode()) {
                    SendUdp.getInstance().signIn(TerminalType.TYPE_TERMINAL_MOBILE.getIntValue(), m_strAndroidId);
                } else {
                    SendUdp.getInstance().signIn(TerminalType.TYPE_TERMINAL_PAD.getIntValue(), m_strAndroidId);
                }
            } else {
                mIsGuestLogin = true;
            }
            // Timestamps are prepared for guest and user logins alike, before the follow-up
            // commands are sent.
            IPTVClientTimeStampManager.getInstance().prepareData();
            //下一步
            if(null != mSetMediaServiceInterface) {
                mSetMediaServiceInterface.sendCmdOfSetMediaService();
            }

            //发送设置语言接口
            if(null != mSetLanguageTypeInterface) {
                mSetLanguageTypeInterface.sendCmdOfSetLanguageType();
            }
            // Only named users get an MDN lookup; initLoader creates a fresh operation each time
            // before it is sent.
            if(!mIsGuestLogin){
                initLoader();
                sendCheckUserOpt(mstrUserName);
            }
        }
        else
        {	//登陆失败
            LogEx.w("Login", "login failed! " + strErrMsg + "[" + iResultCode + "]");
            // The failure callback and guard reset happen before the dialog is built, so the owner
            // learns of the failure even while the message is on screen.
            processAfterLoginFailed();
            showLoginFailedMsg(iResultCode);
        }
    }

    /**
     * Writes the "password" and "username" keys in the UserInfo preferences whatever "rememberme"
     * holds; getUserName later reads the "username" key.
     */
    private void saveUserInfoAfterLoginSuccess(String strUserName, String strPassWord)
    {
        LogEx.d("Login", "------saveUserInfoAfterLoginSuccess start=");
        if(mPreferenceHelper == null){
            mPreferenceHelper = new PreferenceHelper(mContext, "UserInfo");
        }

        String strRememberMe = mPreferenceHelper.getString("rememberme", "");
        if (!StringUtil.isEmptyString(strRememberMe)) {
            if ("1".equals(strRememberMe)) {
                String strEncryptPassword = EncryptUtil.encrypt(strPassWord);
                LogEx.d("Login", "EncryptPassword is set: " + !StringUtil.isEmptyString(strEncryptPassword));
            }
        }
        if(mPreferenceHelper != null) {
            mPreferenceHelper.putString("password", strPassWord);
            mPreferenceHelper.putString("username", strUserName);
        }

        LogEx.d("Login", "saveUserInfoAfterLoginSuccess end=");
    }

    /**
     * When "rememberme" is "1", the stored username is kept and the password cleared; any other or
     * empty value clears both. It does nothing if no preferences object has been created yet in
     * this process.
     */
    public void setUserInfoAfterLoginOut()
    {
        if(mPreferenceHelper != null) {
            String strRememberMe = mPreferenceHelper.getString("rememberme", "");
            if (StringUtil.isEmptyString(strRememberMe) == false) {
                if ("1".equals(strRememberMe)) {
                    mPreferenceHelper.putString("password", "");
                } else {
                    mPreferenceHelper.putString("password", "");
                    mPreferenceHelper.putString("username", "");
                }
            } else {
                mPreferenceHelper.putString("password", "");
                mPreferenceHelper.putString("username", "");
            }
        }
    }

    /**
     * Resets login status to 0, marks the session as guest, closes the wait dialog and clears the
     * guard, then reports failure with true regardless of the login mode.
     */
    private void processAfterLoginFailed()
    {
        ActivityMgr.getActivityMgr().setLoginStatus(0);
        mIsGuestLogin = true;
        if (m_msgshowLogin != null && m_msgshowLogin.isShowing()) {
            m_msgshowLogin.dismissWaitDialog();
        }
        m_isLogining = false;

        if(null != mICallBackOfLoginReturn) {
            mICallBackOfLoginReturn.loginFailedReturn(true);
        }

    }

    /**
     * Guest mode shows a confirm dialog whose retry runs guestLogin again and whose cancel exits
     * the application. User mode shows a hint dialog whose OK falls back to guestLogin when the
     * login origin is set. Client-side validation failures reach here without
     * processAfterLoginFailed, so no failure callback is sent for them.
     */
    private void showLoginFailedMsg(int iErrorCode)
    {
        String strMessage = getLoginFailedMsg(iErrorCode);

        // getLoginFailedMsg always yields ClientErrCode output, so this fallback applies only when
        // that output is empty.
        if(StringUtil.isEmptyString(strMessage))
        {
            strMessage = ClientErrCode.getString(mContext.getString(R.string.login_activity_login_failed_error), iErrorCode);
        }

        if(LOGIN_MODE_GUEST.equals(mstrLoginMode))
        {
            if(null != mContext)
            {
                mGuestLoginFailedDialog = new CommConfirmDialog(
                        mContext, new CommConfirmDialog.ICommConfirmDialog()
                {
                    @Override
                    public void onClickOk()
                    {
                        // The mode is checked again at click time, since a user login may have
                        // started after the dialog appeared.
                        if(LOGIN_MODE_GUEST.equals(mstrLoginMode))
                        {
                            guestLogin();
                        }
                    }

                    @Override
                    public void onClickCancle()
                    {
                        LogEx.d("Login", "ApplicationStatus()is" + ActivityMgr.getActivityMgr().getApplicationStatus());
                        // Status 2 kills the process at once; any other status records login
                        // status 4 and exits through ActivityMgr before System.exit.
                        if(2 == ActivityMgr.getActivityMgr().getApplicationStatus()){
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        } else {
                            //退出应用程序
                            ActivityMgr.getActivityMgr().setLoginStatus(4);
                            ActivityMgr.getActivityMgr().exit();
                            System.exit(0);

                        }

                    }
                }, 206);


                mGuestLoginFailedDialog.show(mContext.getString(R.string.common_error), strMessage,
                        mContext.getString(R.string.common_retry));
            }
        }
        else
        {
            mUserLoginFailedDialog = new CommHintDialog(mContext, new CommHintDialog.ICommHintDialog() {
                @Override
                public void onClickOk() {
                    // Both known origins do the same thing and fall back to a guest login; with
                    // origin 0 the dialog just closes.
                    if(mLoginInfoFrom == LOGIN_INFO_FROM_LOGIN_PAGE)
                    {
                        LogEx.d("Login", "login page, return.");
                        guestLogin();
                    }
                    else if(mLoginInfoFrom == LOGIN_INFO_FROM_REMEMBER)
                    {
                        LogEx.d("Login", "guest login, return.");
                        guestLogin();
                    }

                }
            });
            mUserLoginFailedDialog.show(strMessage);
        }
    }

    /**
     * Maps an error code to a string resource, with unknown codes getting the generic login-failed
     * text, and then lets ClientErrCode.getString combine the text with the code. Several codes
     * share a message; for example, the QCS network codes all use the network-unavailable text.
     */
    private String getLoginFailedMsg(int iErrorCode )
    {
        String strMessage = null;
        switch (iErrorCode) {
            case UIERRCODE_GET_MAC_ADRRESS_FAIL:
                strMessage = mContext.getString(R.string.login_activity_login_failed_error);
                break;
            case QCS_Curl_Request_Fail_1://EPG服务器出错，或者网络异常
            case QCS_Curl_Request_Abnormal:
            case QCS_ReLogin_Failed:
            case QCS_Curl_Request_Fail_2:
            case QCS_Login_NetworkAbnormal:
                strMessage = mContext.getString(R.string.network_not_available_message_errorcode);
                break;
				case LOGIN_USER_NULL_MSG:
					strMessage = mContext.getString(R.string.login_activity_login_username_notnull);
					break;
				case LOGIN_PASSWORD_NULL_MSG:
					strMessage = mContext.getString(R.string.login_activity_login_Passwd_notnull);
					break;
				case LOGIN_PASSWORD_ERROR_MSG:
					strMessage = mContext.getString(R.string.login_activity_login_passwd_characters);
					break;
                case LOGIN_USER_ERROR_MSG:
                    strMessage = mContext.getString(R.string.sign_up_username_character_invalid);
                    break;
                case LOGIN_NETWORK_ERROR:
                    strMessage = mContext.getString(R.string.login_activity_server_connect_fail);
                    break;
            case EPG_REGISTER_USER_NOT_EXIST:
            case EPG_REGISTER_PASSWORD_ERROR:
                strMessage = mContext.getString(R.string.login_register_user_password_error);
                break;
            case EPG_REGISTER_DEVICE_NOT_BOUND_ACCOUNT_NEED_UNBOUND:
                strMessage = mContext.getString(R.string.login_register_device_not_bound_account_need_unbound);
                break;
            case EPG_REGISTER_DEVICE_NOT_BOUND_ACCOUNT_NEED_ACTIVE:
                strMessage = mContext.getString(R.string.login_register_device_not_bound_account_need_register);
                break;
            case EPG_REGISTER_DEVICE_BOUND_WITH_OTHER_ACCOUNT:
                strMessage = mContext.getString(R.string.login_register_device_bound_with_other_account);
                break;
            case EPG_REGISTER_ACCOUNT_BOUND_WITH_OTHER_DEVICE:
                strMessage = mContext.getString(R.string.login_register_account_bount_with_other_device);
                break;
            case EPG_Login_UserNotExist:
                strMessage = mContext.getString(R.string.login_activity_user_not_exist_error);
                break;
            case EPG_Login_UserAbnormal:
                strMessage = mContext.getString(R.string.login_activity_the_stbid_is_already_bind_error);
                break;
            case EPG_Login_UserInBlacklist:
                strMessage = mContext.getString(R.string.login_activity_the_stbid_is_already_bind_error);
                break;
            case EPG_Login_UserNotActive:
                strMessage = mContext.getString(R.string.login_activity_user_not_active_error);
                break;

            case EPG_Login_BalanceError:
                strMessage = mContext.getString(R.string.login_activity_epg_load_balance_error);
                break;

            case EPG_Login_PasswordMismatch:
                strMessage = mContext.getString(R.string.login_activity_Username_or_password_is_incorrect_error);
                break;

            case EPG_Login_STBIDBound:
                strMessage = mContext.getString(R.string.login_activity_the_stbid_is_already_bind_error);
                break;

            case EPG_Login_BroadAccountErr:
                strMessage = mContext.getString(R.string.login_activity_broad_band_user_account_error);
                break;

            case EPG_Login_IPAddressError:
                strMessage = mContext.getString(R.string.login_activity_ip_address_error);
                break;
            case EPG_Login_UserHalted:
                strMessage = mContext.getString(R.string.login_activity_user_account_has_halted_error);
                break;
            case EPG_Login_UserCanceled:
                strMessage = mContext.getString(R.string.login_activity_user_canceled_errror);
                break;
            case LOGIN_TRANSFER_MSG:
            // This literal code shares the generic message with LOGIN_TRANSFER_MSG and the default
            // branch.
            case 1700000003:
                strMessage = mContext.getString(R.string.login_activity_login_failed_error);
                break;
            default:
                strMessage = mContext.getString(R.string.login_activity_login_failed_error);
                break;
        }
        return ClientErrCode.getString(strMessage, iErrorCode);
    }

    //设置语言接口回调函数
    @Override
    public void showResultOfSetLanguageType(BaseRequest req, BaseResponse rsp)
    {
        // rsp must not be null. Every result, including failure, proceeds to skipToMainframe, so a
        // failed language setting never blocks login. Non-zero codes other than 1700000003 are
        // logged as a timeout.
        int iResultCode = rsp.getResultCode();
        String strErrorMsg = rsp.getErrorMsg();
        LogEx.d("Login", "LanguageTypeSetOpt iResultCode= " + iResultCode);
        // Clearing the guard here marks the end of the whole login sequence, which started when
        // doLogin raised it.
        m_isLogining = false;

        if (0 == iResultCode) {
            LogEx.d("Login", "set languagetype success!");
        }
        else if (1700000003 != iResultCode){
            LogEx.w("Login", "set languagetype timeout!");
        }
        else{
            LogEx.w("Login", "set languagetype failed!"+ strErrorMsg);
        }
        skipToMainframe();
    }

    //ShowMsg界面接口回调函数
    @Override
    public boolean onShowMsgKey(int iKeyCode, KeyEvent keyEvent)
    {
        // When back keys are enabled, any key on the wait dialog cancels the attempt: it stops the
        // SDK, cancels both pending commands and runs the failure path. The key code itself is not
        // examined. The method returns true, so the key is consumed either way.
        if(MainFragmentBaseActivity.mIsKeyBackUseful) {
            m_sdkLoginMgr.startStop();

            //取消获取高码率
            if (null != mSetMediaServiceInterface) {
                mSetMediaServiceInterface.cancelCmdOfSetMediaService();
            }

            //取消设置语言
            if (null != mSetLanguageTypeInterface) {
                mSetLanguageTypeInterface.cancelCmdOfSetLanguageType();
            }

            processAfterLoginFailed();
        }

        return true;
    }

    //切换高码率回调函数
    @Override
    public void showResultOfSetMediaService(BaseRequest req, BaseResponse rsp)
    {
    }

    //跳转到页面的首页
    private void skipToMainframe()
    {
        //读取终端配置参数web端链接
        ClientSwithConfig.readSwitchConfigFormPortal();

        GlobalDataMgr.getInstance().putData("IsUnlockSuccess", false);
        TimeShowUtil.setInitLocaleLanguage(mContext);
        TimeShowUtil.setLocalTimeZone();
        if(1 == ActivityMgr.getActivityMgr().getApplicationStatus()){
            if(null != m_msgshowLogin && m_msgshowLogin.isShowing()) {
                m_msgshowLogin.dismissWaitDialog();
            }
            UserLockLiveTvListManager.getInstance().prepareUserLockListData();
            ActivityMgr.getActivityMgr().setLoginStatus(2);
            if(null != mICallBackOfLoginReturn) {
                mICallBackOfLoginReturn.loginSucceedReturn(mIsGuestLogin);
            }
        }
    }

    /********************************
     *func：根据用户名查询用户MDN
     ********************************/
    private void initLoader()
    {
        // Only result code 1 with at least one row is used; the value is read from the first row's
        // "msdn" key. Any other response, or an empty value, leaves the previous MDN in place.
        mCheckUserNameOpt = new CheckUserNameOpt() {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                if(rsp == null){
                    LogEx.w("Login", "rsp is null");
                }else{
                    int iResultCode = rsp.getResultCode();
                    LogEx.d("Login", "rsp:"+ rsp);
                    if (1 == iResultCode ) {
                        if(rsp.getResponseDataList() != null && rsp.getResponseDataList().size() > 0){
                            Map<String, Object> map = rsp.getResponseDataList().get(0);
                            String strMDN = StringUtil.getStringFromObject(map.get("msdn"));
                            LogEx.d("Login", "rsp MDN : " + strMDN);
                            if(!StringUtil.isEmptyString(strMDN)) {
                                mMDN = strMDN;
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Empty names are skipped. Otherwise the operation is reset, put into raw mode, given the
     * username, and loaded without its network check; the result arrives asynchronously in the
     * showView above.
     */
    private void sendCheckUserOpt(String strUserName){
        if(StringUtil.isEmptyString(strUserName)) {
            return;
        }
        if(null != mCheckUserNameOpt){
            mCheckUserNameOpt.clear();
            mCheckUserNameOpt.setRawMode(true);
            mCheckUserNameOpt.setUserName(strUserName);
            mCheckUserNameOpt.setNeedDoNetWorkCheckFlag(false);
            mCheckUserNameOpt.load();
        }
    }

    /**
     * Returns "" until a lookup succeeds; later lookups overwrite it only with non-empty values.
     */
    public static String getMDN() {
        return mMDN;
    }

    //查询登陆终端
    private void initQueryOneDeviceOpt()
    {
        // A null response only clears the guard, with no dialog or callback. Result 1 goes to the
        // binding checks, while 0 and every other code proceed straight to doLogin.
        mQueryOneDeviceOpt = new QueryOneDeviceOpt() {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                if(rsp == null){
                    m_isLogining = false;
                    LogEx.w("Login", "rsp is null");
                }else{

                    int iResultCode = rsp.getResultCode();
                    LogEx.d("Login", "iResultCode----------"+iResultCode);

                    switch (iResultCode){
                        case 0:
                            doLogin();
                            break;
                        case 1:
                            bindDevice(rsp);
                            break;
                        default:
                            doLogin();
                            break;
                    }

                }
            }
        };
    }

        /**
         * Compares the first row's bound and unbound counts with the configured maximum and free
         * counts. With max 5 and free 2: bind 5 shows the exceeded dialog; bind 0 and unbind 3
         * asks to bind the new device; bind 3 and unbind 0 shows the paid-device dialog without
         * logging in; bind 1 with any unbind count logs in directly. parseInt throws when a count
         * or config value is missing or not numeric.
         */
        private void bindDevice(BaseResponse rsp) {
        List<Map<String, Object>> dataList = rsp.getResponseDataList();
        // An empty result clears the guard and stops without a message or callback, so the caller
        // hears nothing.
        if(dataList == null || dataList.size() <= 0){
            m_isLogining = false;
            LogEx.w("Login", "null == dataList || dataList.size() <= 0");
            return;
        }

        Map<String, Object> map = dataList.get(0);
        if(null == map){
            m_isLogining = false;
            LogEx.w("Login", "null == map");
            return;
        }

        int iUnbindNum = Integer.parseInt(StringUtil.getStringFromObject(map.get("unbindnum")));
        int iBindNum = Integer.parseInt(StringUtil.getStringFromObject(map.get("bindnum")));

        LogEx.d("Login", "UnbindNum is ---------"+iUnbindNum);
        LogEx.d("Login", "BindNum is ---------"+iBindNum);
        int iMaxNUm = Integer.parseInt(ClientSwithConfig.getTerminalMaxNum());
        int iFreeNum = Integer.parseInt(ClientSwithConfig.getTerminalFreeNum());

        // Each dialog choice clears the guard and falls back to guest login only while
        // mIsGuestLogin is still set and the application status isn't 2.
        if (iBindNum >= iMaxNUm ) {
            mExceededMaxDialog = IPTVClientUtil.getCommHintDialog(mContext, new ConfirmDialog.IConfirmDialog() {
                @Override
                public void onConfirmOK() {
                    m_isLogining = false;
                    if(mIsGuestLogin && 2 != ActivityMgr.getActivityMgr().getApplicationStatus()) {
                        guestLogin();
                    }
                }

                @Override
                public void onConfirmCancel() {
                    m_isLogining = false;
                    if(mIsGuestLogin && 2 != ActivityMgr.getActivityMgr().getApplicationStatus()) {
                        guestLogin();
                    }
                }

                @Override
                public ViewGroup.LayoutParams getLayoutParams() {
                    return null;
                }
            });
            mExceededMaxDialog.showByString(null,
                    mContext.getString(R.string.login_activity_exceed_maximum_allowable_number), mContext.getString(R.string.common_ok));
        }else if(iBindNum == 0 && iUnbindNum > 0){

                // Only OK continues to the SDK login; Cancel gives up, possibly falling back to
                // guest login as in the exceeded case.
                mBindDeviceDialog = IPTVClientUtil.getBindDeviceDialogInstance(mContext, new ConfirmDialog.IConfirmDialog() {
                    @Override
                    public ViewGroup.LayoutParams getLayoutParams() {
                        return null;
                    }

                    @Override
                    public void onConfirmCancel() {
                        m_isLogining = false;
                        if(mIsGuestLogin && 2 != ActivityMgr.getActivityMgr().getApplicationStatus()) {
                            guestLogin();
                        }
                    }

                    @Override
                    public void onConfirmOK() {
                        doLogin();
                    }
                });

                // The message puts iUnbindNum between two resource strings, and String.format then
                // fills any format slots with the configured free count, passed twice.
                mBindDeviceDialog.showByString(null,
                        String.format(mContext.getString(R.string.login_activity_login_new_device)+" "
                                +iUnbindNum+" "+mContext.getString(R.string.login_activity_login_new_device1), ClientSwithConfig.getTerminalFreeNum(),
                                ClientSwithConfig.getTerminalFreeNum()), mContext.getString(R.string.common_ok), mContext.getString(R.string.common_cancel));


        }else if(iUnbindNum <= 0 && iBindNum >= iFreeNum){
            // Neither choice on this dialog starts the SDK login; OK and Cancel both clear the
            // guard, and only Cancel can fall back to guest login.
            if(iUnbindNum <= 0 && iBindNum < iMaxNUm){
                mBindDeviceDialog = IPTVClientUtil.getCommHintDialog(mContext, new ConfirmDialog.IConfirmDialog() {
                    @Override
                    public ViewGroup.LayoutParams getLayoutParams() {
                        return null;
                    }

                    @Override
                    public void onConfirmCancel() {
                        m_isLogining = false;
                        if(mIsGuestLogin && 2 != ActivityMgr.getActivityMgr().getApplicationStatus()) {
                            guestLogin();
                        }
                    }

                    @Override
                    public void onConfirmOK() {
                        m_isLogining = false;
                        if(mIsGuestLogin && 2 != ActivityMgr.getActivityMgr().getApplicationStatus()) {
                        }
                    }
                });

                // The two resource strings surround iBindNum, and String.format fills the slots
                // with the configured terminal order price.
                mBindDeviceDialog.showByString(null, String.format(mContext.getString(R.string.login_activity_exceed_free_number)+" "+
                                iBindNum+" "+mContext.getString(R.string.login_activity_exceed_free_number1),ClientSwithConfig.getTerminalOrderPrice()),
                        mContext.getString(R.string.common_ok));
            }

        }else{
            doLogin();
        }
    }

    /**
     * Sends the username, the Android ID as the device id, and the same phone/pad terminal flag as
     * initLogin, without the operation's network check. It relies on initQueryOneDeviceOpt having
     * run, which startLogin does just before calling it.
     */
    private void queryOneDevice(){
        if(null != mQueryOneDeviceOpt){
            mQueryOneDeviceOpt.clear();
            mQueryOneDeviceOpt.setUserCode(mstrUserName);
            mQueryOneDeviceOpt.setDeviceId(m_strAndroidId);
            if (MainFragmentBaseActivity.isPhoneMode()) {
                mQueryOneDeviceOpt.setTerminalFlag(String.valueOf(TerminalType.TYPE_TERMINAL_MOBILE.getIntValue()));
            } else {
                mQueryOneDeviceOpt.setTerminalFlag(String.valueOf(TerminalType.TYPE_TERMINAL_PAD.getIntValue()));
            }
            mQueryOneDeviceOpt.setNeedDoNetWorkCheckFlag(false);
            mQueryOneDeviceOpt.load();
        }
    }

    /**
     * Writes the static origin marker, so the value is shared by every instance and read by the
     * user-login failure dialog.
     */
    public void setLoginInfoFrom(int iLoginInfoFrom)
    {
        mLoginInfoFrom = iLoginInfoFrom;
    }

    /**
     * True only when the origin is the login page and the current session is a guest one.
     */
    public boolean isGuestLoginInfoFromLoginPage()
    {
        if((mLoginInfoFrom == LOGIN_INFO_FROM_LOGIN_PAGE) && mIsGuestLogin)
        {
            return true;
        }
        return false;
    }
}

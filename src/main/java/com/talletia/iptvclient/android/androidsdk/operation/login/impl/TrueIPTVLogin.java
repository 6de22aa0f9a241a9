/*
 * Logs an IPTV client into its backend through a chain of asynchronous HTTP requests, then keeps
 * the session alive with a timed heartbeat. relogin checks the bundle and picks the entry point
 * from TerminalFlag: "1" starts at E1 (startLogin61), "2" or "8" at E2 (startLogin63). Each
 * listener parses the JSON reply into a bean field and, on success, sends the next request: E6
 * (startLogin75), then the properties download, which reports onLoginSuccess. The stored beans,
 * mstrPort and teamProperties back the getters and setters, several through reflection. The
 * heartbeat request and task are built in the constructor, and repeated heartbeat failures stop
 * the timer and rerun relogin.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import android.os.Bundle;

import com.talletia.androidsdk.download.DataDownload;
import com.talletia.androidsdk.http.SessionMgr;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;
import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.androidsdk.json.JsonObjectParser;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimerMgr;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.operation.agent.IAgent;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.common.ServerDate;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLogin;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG61RspforTrueE1;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG63RspforTrueE2;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG75Rsp;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG89RspforTrueLoginOut;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPGHeartBeatRsp;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSDKMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.util.security.Base16;
import com.talletia.util.security.DES;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 第三方后端的登录、退出实现
 */
public class TrueIPTVLogin implements IIPTVLogin
{

    /**
     * 日志打印标记
     */
    private static final String LOG_TAG = TrueIPTVLogin.class.getSimpleName();
    
    /**
     * Login input read by relogin and by every step method, under the keys UniqueId, TerminalFlag,
     * MAC, UserID, Password, accesstoken, clientid, clientsecret and 3DESKey. It must be set
     * through setBundle before login, or relogin reports failure at once. The step methods read it
     * again when they run, so replacing it partway through a login changes the requests sent after
     * that point.
     */
    private Bundle bundle;
    
    /**
     * 定义E1接口返回数据
     */
    private EPG61RspforTrueE1 epg61Rsp;
    
    /**
     * 定义E2接口返回数据
     */
    private EPG63RspforTrueE2 epg63Rsp;
    
    /**
     * 定义E6接口返回数据
     */
    private EPG75Rsp epg75Rsp;
    
    /**
     * Parsed reply of the 89 logout request; only startLogin89's listener writes it and only that
     * listener reads it.
     */
    private EPG89RspforTrueLoginOut epg89Rsp;
    
    /**
     * 请求参数名
     */
    private static final String VAR_STBCODE = "stbcode";
    
    /**
     * The parameter names from here to VAR_TERMINALFLAG are sent verbatim as HTTP parameter names,
     * so their spelling and case must match what the server expects. Several also serve as keys
     * elsewhere: VAR_CLIENTID and VAR_CLIENTSECRET are bundle keys, VAR_SSOID is the preference
     * key, and VAR_TERMINALFLAG is a bundle key.
     */
    private static final String VAR_STBMAC = "stbmac";
    
    private static final String VAR_STBID = "STBID";
    
    private static final String VAR_USERID = "UserID";
    
    private static final String VAR_USERTOKEN = "UserToken";
    
    private static final String VAR_TERMINALOSTYPE = "terminalostype";
    
    /**
     * Differs from VAR_TERMINALOSTYPE only in case: E2 sends terminalostype, while E6 sends
     * TerminalOsType.
     */
    private static final String VAR_TERMINALOSTYPE75 = "TerminalOsType";
    
    private static final String VAR_CLIENTID = "clientid";
    
    private static final String VAR_CLIENTSECRET = "clientsecret";
    
    /**
     * 帐号的相关变量
     */
    private static final String VAR_TRUEUSERID = "trueid";
    
    /**
     * E1 sends the encrypted and encoded password under this name, never the plain text from the
     * bundle.
     */
    private static final String VAR_TRUEPASSWORD = "password";
    
    private static final String VAR_EMGINFO = "emginfo";
    
    private static final String VAR_AUTHSTR = "authstr";
    
    /**
     * Serves both as the bundle key that startLogin63 reads for flags "2" and "8" and as the E2
     * parameter name.
     */
    private static final String VAR_ACCESSTOKEN = "accesstoken";
    
    /**
     * 终端类型
     */
    private static final String VAR_TERMINALTYPE = "terminaltype";
    
    /**
     * 三方渠道
     */
    private static final String VAR_SYSTYPE = "thirdsystype";
    
    /**
     * Also the preference key under which startLogin75 saves the ssoid from E2. startLogin61's
     * listener and startLogin63 read it back, so a value saved in an earlier session affects the
     * next login.
     */
    private static final String VAR_SSOID = "ssoid";
    
    /**
     * Used only by startLogin89, as the parameter that carries the bundle's UniqueId.
     */
    private static final String VAR_DEVICEID = "deviceid";
    
    /**
     * Bundle key that selects the login path in relogin; E6 also sends it as a parameter name.
     */
    private static final String VAR_TERMINALFLAG = "TerminalFlag";
    
    /**
     * 登录请求的后端地址
     */
    private URL mHomePage;
    
    /**
     * epg路径信息
     */
    private String mEPGPath;
    
    /**
     * 登录结果获得者
     */
    private IIPTVLoginCallback mCallback;
    
    /**
     * EPG端口
     */
    private String mstrPort = "8080";
    
    /**
     * 心跳定时包ID
     */
    private String mHeartbeatID;
    
    /**
     * 心跳间隔（单位是秒） 默认为900s
     */
    private int mHeartbeatInterval;
    
    /**
     * 心跳定时任务
     */
    private TimerMgr.ITimerMgr mHeartbeatTask;
    
    /**
     * 登录配置信息
     */
    public PreferenceHelper mPreference = null;
    
    /**
     * 默认心跳间隔
     */
    private static int HEARTBEAT_INTERVAL = 900;
    
    /**
     * 默认认为心跳失败的门槛
     */
    private static int HEARTBEAT_FAIL_THRESHOD = 3;
    
    /**
     * 心跳失败次数
     */
    private int mHeartbeatFailCnt;
    
    /**
     * 下载的portal.properties属性
     */
    private Properties teamProperties;
    
    /**
     * 
     * @param homePage
     *            请求的后端的页面
     * @param epgPath
     *            epg路径信息
     */
    public TrueIPTVLogin(URL homePage, String epgPath)
    {
        // mHeartbeatInterval starts at the 900-second default. setHeartInterval can change it
        // until startHeartbeat reads it.
        mHomePage = homePage;
        mEPGPath = epgPath;
        mHeartbeatFailCnt = 0;
        mHeartbeatInterval = HEARTBEAT_INTERVAL;
        
        // Opens the preference store named LoginInfo through AndroidSDKMgr.context, so that
        // context must be set before this object is built. The store keeps the ssoid from one
        // login to the next.
        mPreference = new PreferenceHelper(AndroidSDKMgr.context,
                "LoginInfo");
        // Builds the reusable heartbeat request and timer task now, reading the heartbeat request
        // config once at construction. Nothing is sent until startHeartbeat registers the task
        // with TimerMgr.
        createHeartbeatTask();
    }
    
    /**
     * 设置请求的后端得地址
     * 
     * @param homePage
     *            请求的后端的页面
     */
    public void setHomePage(URL homePage)
    {
        // Affects only steps that run after this call. E1 and E2 read mHomePage when they build
        // their URL, while E6 and later requests use the address that E2 returns.
        mHomePage = homePage;
    }
    
    /**
     * 
     * 功能描述: 设置EPG返回信息的路径
     * 
     */
    public void setEPGPath(String epgPath)
    {
        // Appended to the E2 epgip to form the session key in getEPGSessionId; null means nothing
        // is appended.
        mEPGPath = epgPath;
    }
    
    @Override
    public void setHeartInterval(int interval)
    {
        // Negative values are clamped to 0, so -5 becomes 0. startHeartbeat reads the value only
        // when it next runs, so a timer that is already running keeps its old period.
        mHeartbeatInterval = interval < 0 ? 0 : interval;
    }
    
    @Override
    public void setBundle(Bundle bundle)
    {
        // Stored by reference; relogin and the step methods read it later, when they run.
        this.bundle = bundle;
    }
    
    /**
     * 
     * 功能描述: 根据bundle中的参数发起登录，登录过程中的消息由callback对应的应用来消息接收
     * 
     * @param callback
     *            登录过程中的消息接收者
     */
    @Override
    public void login(IIPTVLoginCallback callback)
    {
        // Kept so the heartbeat failure handler can notify this caller after a background relogin.
        // That relogin runs with its own internal callback, so this field is not overwritten.
        mCallback = callback;            
        relogin(callback);
       
    }
    
    /**
     * Validates the bundle and chooses the first request. It is public because the heartbeat
     * failure handler calls it directly with a private callback, which leaves mCallback unchanged.
     * Every rejection is reported synchronously through the callback; success is reported only
     * later, asynchronously, by the last step in the chain.
     */
    public void relogin(IIPTVLoginCallback callback)
    {
        if(bundle ==null)
        {
            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 2),"Login bundle is null.");
        }
        else
        {
            // getString with a default returns "" for an absent key, so the isEmpty checks below
            // catch both missing and empty values.
            String uniqueid = bundle.getString("UniqueId","");
            String terminalflag = bundle.getString("TerminalFlag","");
            String mac = bundle.getString("MAC","");
            String userid = bundle.getString("UserID","");
            String password = bundle.getString("Password","");
            String accesstoken = bundle.getString("accesstoken","");
            // Flags "2" and "8" skip E1 and go straight to E2, using the access token the caller
            // supplied. Flag "1" starts at E1 with the user ID and password.
            if(StringUtil.isSameString(terminalflag,"2")||StringUtil.isSameString(terminalflag,"8"))
            {
                if(accesstoken.isEmpty())
                {
                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_TRUE_61, 2),"accesstoken is invalid.");
                }
                else
                {
                    // Stops any heartbeat from a previous session before the new chain replaces
                    // epg63Rsp and mstrPort, which the heartbeat task reads on every tick.
                    stopHeartbeat();
                    startLogin63(callback); 
                }
                
            }
            else if(StringUtil.isSameString(terminalflag,"1"))
            {
                // Flag "1" needs all five bundle fields to be non-empty, and then a home page URL,
                // before E1 is attempted.
                if(uniqueid.isEmpty()||terminalflag.isEmpty()||mac.isEmpty()||userid.isEmpty()||password.isEmpty())
                {
                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 2),"param has null value");
                }
                else if (null == mHomePage)
                {
                    LogEx.e(LOG_TAG, "HomePage is null");
                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 101),"HomePage is invalid!");
                }
                else
                {
                    stopHeartbeat();
                    startLogin61(callback);
                }    
                            
            }
            else
            {        
                // Any other flag, including an empty one, is rejected without touching the
                // heartbeat.
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_TRUE_61, 2),"terminalflag is invalid.");
            }
        }
               
    }
    
    /**
     * 
     * 功能描述: 设置登入方式，该实现只打印日志
     * 
     * @param iLoginType
     *            登入方式，详细见IIPTVLogin.java
     * @param supprot60
     *            是否支持60接口
     */
    @Override
    public void setLoginType(int iLoginType, boolean supprot60)
    {
        // Both arguments are ignored apart from the log line. The login path depends only on
        // TerminalFlag in relogin.
        LogEx.d(LOG_TAG, "iLoginType=" + iLoginType);
    }
    
    /**
     * 
     * 功能描述: 发起指定EPG注销
     * 
     */
    @Override
    public void logout()
    {
        // Only cancels the heartbeat timer and invokes no callback. The parsed replies, mstrPort
        // and teamProperties stay as they were, so the getters keep returning the last session's
        // values.
        stopHeartbeat();
    }
    
    /**
     * 
     * 功能描述: 取消相应的登录
     * 
     */
    @Override
    public void cancel()
    {
        
    }
    
    /**
     * 
     * 功能描述: 获取EPG返回的服务器IP地址
     * 
     * @return EPG返回的服务器IP地址
     */
    @Override
    public String getEPGIpAddr()
    {
        // Returns null until an E2 reply has been parsed; after that it returns the E2 epgip,
        // which is also the host the heartbeat uses.
        return (null == epg63Rsp) ? null : epg63Rsp.getEpgip();
    }
    
    /**
     * 
     * 功能描述: 获取EPG返回的服务器PORT端口
     * 
     * @return EPG返回的服务器PORT端口
     */
    @Override
    public String getEPGPort()
    {
        // Starts as "8080" and is overwritten with the E2 epgport after a successful E2, so until
        // then this returns the default.
        return mstrPort;
    }
    
    /**
     * 
     * 功能描述: 获取EPG注册后返回的SessionID信息
     * 
     * @return EPG注册后返回的Session信息
     */
    @Override
    public String getEPGSessionId()
    {
        String strResult = null;
        if (null != epg63Rsp)
        {
            // Looks up the session that SessionMgr holds under a key made of the E2 epgip with
            // mEPGPath appended directly, with no separator added. If there is no E2 reply, or its
            // epgip is blank, the method returns null without consulting SessionMgr.
            String strEpgServerPath = epg63Rsp.getEpgip();
            if (null != strEpgServerPath
                    && !"".equals(strEpgServerPath.trim()))
            {
                if (null != mEPGPath)
                {
                    strEpgServerPath += mEPGPath;
                }
                
                strResult = SessionMgr.getInstance().getSessionID(
                        strEpgServerPath);
            }
        }
        return strResult;
    }
    
    /**
     * 
     * 功能描述: 获取60接口中的相应参数信息，该实现始终返回null
     * 
     * @param strKey
     *            相应参数名称
     * @return null
     */
    @Override
    public String get60Info(String strKey)
    {
        // Always returns null, since this login flow has no 60 request (see setLoginType).
        return null;
    }
    
    /**
     * 
     * 功能描述: 获取E1中的相应参数信息
     * 
     * @param strKey
     *            E1中的相应参数名称
     * @return E1中的对应的参数信息
     */
    @Override
    public String get61Info(String strKey)
    {
        String strRet = null;
        if (null == epg61Rsp)
        {
            return strRet;
        }
        // Maps a key to a getter on EPG61RspforTrueE1 by name. For example, "EncryToken" is first
        // renamed to "accesstoken", then becomes "Accesstoken", and getAccesstoken is invoked.
        // Because the key is lowercased first, "AccessToken" and "ACCESSTOKEN" reach the same
        // getter.
        if (StringUtil.isSameString(strKey, "EncryToken"))
        {
            strKey = "accesstoken";
        }
        // 转为首字母大写、其余小写，拼接getter方法名
        strKey = strKey.toLowerCase();
        // replaceFirst treats the first character as a regular expression; a letter matches itself
        // at index 0. The key must be non-null and non-empty: an empty key makes substring throw
        // StringIndexOutOfBoundsException, and a null key throws NullPointerException. No catch
        // block below handles either.
        strKey = strKey.replaceFirst(strKey.substring(0, 1), strKey
                .substring(0, 1).toUpperCase());
        
        Method methodGet;
        try
        {
            // getDeclaredMethod finds only methods declared directly on that class, not inherited
            // ones. A missing getter raises NoSuchMethodException, which is printed, and the
            // method returns null. The result is cast to String, so the getter must return a
            // String.
            methodGet = EPG61RspforTrueE1.class.getDeclaredMethod("get"
                    + strKey);
            strRet = (String) methodGet.invoke(epg61Rsp);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        return strRet;
    }
    
    /**
     * 功能描述: 获取E2中的相应参数信息
     * 
     * @param strKey E2中的相应参数名称
     * @return E2中的对应的参数信息
     */
    @Override
    public String get63Info(String strKey)
    {
        String strRet = null;
        if (null == epg63Rsp)
        {
            return strRet;
        }
        // Two alias keys are translated before the name mapping: SerIpAddress reads getEpgip and
        // SerPort reads getEpgport. For example, "SerPort" becomes "epgport", then "Epgport", and
        // the E2 port string is returned.
        if (StringUtil.isSameString(strKey, "SerIpAddress"))
        {
            strKey = "epgip";
        }

        if (StringUtil.isSameString(strKey, "SerPort"))
        {
            strKey = "epgport";
        }

        // 转为首字母大写、其余小写，拼接getter方法名
        strKey = strKey.toLowerCase();
        // Uses the same capitalisation as get61Info: the key is lowercased and its first letter
        // upper-cased. Only getters named "get" plus one capital followed by lowercase letters can
        // be reached this way.
        strKey = strKey.replaceFirst(strKey.substring(0, 1), strKey
                .substring(0, 1).toUpperCase());

        Method methodGet;
        try
        {
            methodGet = EPG63RspforTrueE2.class.getDeclaredMethod("get"
                    + strKey);
            strRet = (String) methodGet.invoke(epg63Rsp);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        return strRet;
    }
    
    /**
     * 功能描述: 获取E6中的相应参数信息
     * 
     * @param strKey
     *            E6中的相应参数名称
     * @return E6中的对应的参数信息
     */
    @Override
    public String get75Info(String strKey)
    {
        String strRet = null;
        if (null == epg75Rsp)
        {
            return strRet;
        }
        String key = null;
        // Unlike the E1 and E2 lookups, keys are not lowercased. The five listed keys only get
        // their first letter upper-cased, so "bandwidth" looks up getBandwidth and "isUTCTime"
        // looks up getIsUTCTime. Every other key is appended unchanged: "StypeUrl" looks up
        // getStypeUrl, while "stypeUrl" looks for getstypeUrl and the call returns null.
        if (StringUtil.isSameString(strKey, "bandwidth")
                || StringUtil.isSameString(strKey,
                        "blocktitlelevel")
                || StringUtil.isSameString(strKey,
                        "privatesetting")
                || StringUtil.isSameString(strKey,
                        "isUTCTime")
                || StringUtil.isSameString(strKey, "paymode"))
        {
            key = strKey.replaceFirst(strKey.substring(0, 1), strKey
                    .substring(0, 1).toUpperCase());
        }
        else
        {
            key = strKey;
        }
        Method methodGet;
        try
        {
            // As in get61Info, the getter must be declared on EPG75Rsp itself and return a String.
            // A failed lookup is printed and the method returns null.
            methodGet = EPG75Rsp.class.getDeclaredMethod("get" + key);
            strRet = (String) methodGet.invoke(epg75Rsp);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        return strRet;
    }
    
    /**
     * 
     * 功能描述: 设置E6中的相应参数信息
     * 
     * @param strKey
     *            E6中的相应参数名称
     * @param strVal
     *            相应参数名称的值
     * @return 0：成功；1：E6数据未获取；-1：设置失败
     * 
     */
    @Override
    public int set75Info(String strKey, String strVal)
    {
        // The key is used exactly as given, with no case change, so "Bandwidth" looks for
        // setBandwidth taking one String. The result starts at -1 and is set back to -1 in every
        // catch; 1 means no E6 reply is held yet, and 0 means the setter ran. A value written here
        // is what get75Info returns until the next E6 reply replaces epg75Rsp.
        int iRetVal = -1;
        if (null == epg75Rsp)
        {
            iRetVal = 1;
        }
        else
        {
            try
            {
                Method methodSet = EPG75Rsp.class.getDeclaredMethod("set"
                        + strKey, String.class);
                methodSet.invoke(epg75Rsp, strVal);
                iRetVal = 0;
            }
            catch (NoSuchMethodException e)
            {
                iRetVal = -1;
                e.printStackTrace();
            }
            catch (IllegalArgumentException e)
            {
                iRetVal = -1;
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                iRetVal = -1;
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                iRetVal = -1;
                e.printStackTrace();
            }
        }
        
        return iRetVal;
    }
    
    /**
     * 功能描述: 获取自定义属性信息
     * 
     * @param strKey  属性的名称
     * @return  属性的值
     */
    @Override
    public String getProperties(String strKey)
    {
        String strRet = null;
        // Returns null until the properties download in the login chain has loaded the file, and
        // also for a null or blank key. Otherwise it returns Properties.getProperty, which is null
        // for an absent key.
        if (teamProperties == null || strKey == null || "".equals(strKey.trim()))
        {
            return strRet;
        }

        strRet = teamProperties.getProperty(strKey);

        return strRet;
    }

    /**
     * 功能描述: 设置自定义属性信息
     * 
     * @param strKey 属性的名称
     * @param strVal 属性的值
     * @return 0 成功；   -1：输入参数错误； 1：其他错误
     */
    @Override
    public int setProperties(String strKey, String strVal)
    {
        // Changes only the Properties held in memory. A later login that downloads the file
        // replaces teamProperties with a new copy, and values set here are lost. Before any login
        // the result is 1 whatever the arguments; after login, a null key or value gives -1.
        int iRetVal = 0;
        if (teamProperties == null)
        {
            iRetVal = 1;//其他错误，未初始化
        }
        else
        {
            if (strKey == null || strVal == null)
            {
                iRetVal = -1;//参数错误
            }
            else
            {
                teamProperties.setProperty(strKey, strVal);
            }
        }

        return iRetVal;
    }
    
    /**
     * 
     * 功能描述: 创建一个心跳任务
     * 
     */
    private void createHeartbeatTask()
    {
        // config50 is read once, so its timeouts, method and server URL stay fixed for the life of
        // this object. Config timeouts are multiplied by 1000, so 30 becomes 30000. A value of
        // zero or less leaves HttpAttribute at its own default.
        final ClientRequest config50 = RequestConfigParser.getInstance()
                .getRequestCofig(Integer.toString(REQUESTID_HEARTBEAT));
        HttpAttribute httpAttr = new HttpAttribute();
        if ((config50.getConnectTimeout()) > 0)
        {
            httpAttr.setConnectTimeout(config50.getConnectTimeout() * 1000);
        }
        if ((config50.getSocketTimeout()) > 0)
        {
            httpAttr.setSocketTimeout(config50.getSocketTimeout() * 1000);
        }
        // Normalises the configured method. null becomes "Get"; otherwise the value is lowercased,
        // anything containing "post" becomes "Post", and anything else containing "get" becomes
        // "Get". For example, "HTTP_POST" gives "Post", while "PUT" contains neither and stays as
        // "put". Each step method repeats this block for its own config.
        String requestMethod = config50
                .getRequestMethod();
        if (null == requestMethod)
        {
            requestMethod = "Get";
        }
        else
        {
            requestMethod = requestMethod.toLowerCase();
            if (-1 != requestMethod.indexOf("post"))
            {
                requestMethod = "Post";
            }
            else if (-1 != requestMethod.indexOf("get"))
            {
                requestMethod = "Get";
            }
        }
        // One HttpRequest and one HttpRequestParams serve every heartbeat tick. onTimer only
        // rewrites the URL, so the heartbeat sends no parameters.
        final HttpRequest req = new HttpRequest(requestMethod);
        
        final HttpRequestParams httpRequestParams = new HttpRequestParams(null,
                httpAttr, req, new IHttpDownloadListener()
                {
                    /**
                     * 
                     * 心跳失败次数超过门槛时停止心跳并重新登录
                     * 
                     * @param currReturnCode
                     * @param currErrMsg
                     */
                    private void checkHeartBeatFail(final int currReturnCode, final String currErrMsg)
                    {
                        // Every failure path increments mHeartbeatFailCnt before calling here, and
                        // a successful beat resets it to 0. With the threshold at 3, the fourth
                        // consecutive failure triggers recovery: the timer stops and relogin runs
                        // with the current bundle. Counts of 1 to 3 just wait for the next tick.
                        if (mHeartbeatFailCnt > HEARTBEAT_FAIL_THRESHOD)
                        {
                            stopHeartbeat();
                            // relogin gets its own callback so mCallback is not replaced. A
                            // successful relogin is silent, and startLogin75 restarts the
                            // heartbeat. If relogin fails or errors, mCallback receives onNotify
                            // with message id 1300, carrying the heartbeat failure's code and
                            // message rather than the relogin's, and the timer stays stopped.
                            relogin(new IIPTVLoginCallback()
                            {
                                
                                @Override
                                public void onNotify(int msgId, long error, String reason)
                                {
                                    
                                }
                                
                                @Override
                                public void onLogout()
                                {
                                
                                }
                                
                                @Override
                                public void onLoginSuccess()
                                {
                                
                                }
                                
                                @Override
                                public void onLoginFailed(long errcode,
                                        String errmsg)
                                {
                                    if (mCallback != null)
                                    {
                                        mCallback.onNotify(1300, 
                                                currReturnCode, currErrMsg);
                                    }
                                }
                                
                                @Override
                                public void onError(int msgId, long error,
                                        String reason)
                                {
                                    if (mCallback != null)
                                    {
                                        mCallback.onNotify(1300, 
                                                currReturnCode, currErrMsg);
                                    }
                                }
                                
                                @Override
                                public void onCancel()
                                {
                                
                                }
                            });
                        }
                    }
                    
                    @Override
                    public void onError(Exception e)
                    {
                        // A transport exception counts as a failure with heartbeat error base 103;
                        // the exception message is appended to the reported text.
                        mHeartbeatFailCnt++;
                        checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 103), 
                                "Heartbeat exception!" + e.getMessage());
                    }
                    
                    @Override
                    public void onData(HttpRequest datareq,
                            HttpResponse datarsp)
                    {
                        
                        // A null request, or a cancelled one below, returns without counting a
                        // failure or a success, so the counter is unchanged.
                        if (datareq == null)
                        {
                            LogEx.e(LOG_TAG, "HttpRequest is null");
                            return;
                        }
                        
                        LogEx.i(LOG_TAG, datareq.getUrl() + " back");
                        
                        if (datareq.isCanceled())
                        {
                            LogEx.d(LOG_TAG, "HttpRequest canceled:"
                                    + datareq);
                            return;
                        }
                        
                        // 判断EPG数据是否为空的
                        if (null == datarsp)
                        {
                            // 响应失败
                            LogEx.i(LOG_TAG, "HomePage " + datareq.getUrl()
                                    + " not response!");
                            // A missing response counts as a failure with base 99.
                            mHeartbeatFailCnt++;
                            checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 
                                    99), datareq.getUrl() + " not response!");
                            return;
                        }
                        
                        // 只对 OK 的情况感兴趣
                        if (HttpStatus.SC_OK == datarsp.getStatusCode())
                        {
                            
                            Map<String, String> headerMap = datarsp
                                    .getHeaderMap();
                            if (null != headerMap)
                            {
                                // 获得当前时间
                                String epgTime = headerMap
                                        .get("Date");
                                // Every OK heartbeat passes the Date header to ServerDate, so the
                                // EPG time offset is refreshed each interval. If the header is
                                // missing, Map.get returns null and null is passed on.
                                ServerDate.setEpgTimeOffset(epgTime);
                            }
                            // 获得请求响应的内容
                            String content = datarsp.getBody();
                            
                            LogEx.i(LOG_TAG, "content=" + content);
                            
                            if ((null != content) && !"".equals(content))
                            {
                                try
                                {
                                    // reflectBean fills EPGHeartBeatRsp from the JSON body. A null
                                    // bean, a nonzero returncode and any exception all count as
                                    // failures; the exceptions include NumberFormatException when
                                    // returncode is not an integer.
                                    EPGHeartBeatRsp heartbeatRsp = (EPGHeartBeatRsp) JsonObjectParser
                                            .reflectBean(content,
                                                    EPGHeartBeatRsp.class);
                                    
                                    if (null == heartbeatRsp)
                                    {
                                        LogEx.d(LOG_TAG,
                                                "EPG heartbeat failed!"
                                                        + content);
                                        mHeartbeatFailCnt++;
                                        checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 
                                                202), "EPG heartbeat response can not be parsed!");
                                    }
                                    else
                                    {
                                        int returnCode = Integer
                                                .parseInt(heartbeatRsp
                                                        .getReturncode());
                                        if (0 != returnCode)
                                        {
                                            String errMeg = heartbeatRsp
                                                    .getErrormsg();
                                            
                                            LogEx.d(LOG_TAG,
                                                    "EPG heartbeat failed!"
                                                            + content);
                                            mHeartbeatFailCnt++;
                                            // In this case checkHeartBeatFail would forward the
                                            // server's own returncode and errormsg to mCallback,
                                            // rather than an ErrCode value.
                                            checkHeartBeatFail(returnCode, errMeg);
                                        }
                                        else
                                        {
                                            // 心跳成功，等待下一次定时
                                            LogEx.i(LOG_TAG, "returnCode="
                                                    + returnCode + ","
                                                    + "need waiting next timeout");
                                            // Any successful beat clears earlier failures, so only
                                            // consecutive failures can reach the threshold.
                                            mHeartbeatFailCnt = 0;
                                        }
                                    }
                                }
                                catch (Exception e)
                                {
                                    LogEx.d(LOG_TAG,
                                            "EPG heartbeat response can not be parsed!"
                                                    + content);
                                    mHeartbeatFailCnt++;
                                    checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 
                                            202), "EPG heartbeat response can not be parsed!");
                                    return;
                                }
                            }
                            else
                            {
                                // 返回空值，认为是心跳失败
                                LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl()
                                        + " response empty!");
                                mHeartbeatFailCnt++;
                                checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT,
                                        99), datareq.getUrl() + " response empty!");
                            }
                        }
                        else
                        {
                            // A status other than 200 counts as a failure with base 202; the
                            // status code itself is only logged.
                            LogEx.d(LOG_TAG, "Http failed on EPG heartbeat!"
                                    + datarsp.getStatusCode());
                            mHeartbeatFailCnt++;
                            checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 
                                    202), "Http failed on EPG heartbeat!");
                        }
                    }
                    
                    @Override
                    public void onCancel(HttpRequest datareq,
                            HttpResponse datarsp)
                    {
                        
                    }
                });
        
        mHeartbeatTask = new TimerMgr.ITimerMgr()
        {
            
            @Override
            public void onTimer(String strSessionID)
            {
                // The host comes from the current E2 epgip and the port from mstrPort, both read
                // on every tick. A relogin that returns a new E2 address is therefore picked up
                // without rebuilding the task. With epgport "8080", the placeholder becomes the
                // epgip, a colon, and 8080.
                String epgDomain = getEPGIpAddr();
                String url = config50.getServerUrl();
                epgDomain = epgDomain + ":" + mstrPort;
                if (url.contains("{ipadd:port}"))
                {
                    url = url.replace("{ipadd:port}",
                            epgDomain);
                }
                req.setUrl(url);
                
                // With a proxy enabled, the request goes through the agent for the configured
                // proxy type, together with config50. If the factory returns no agent, nothing is
                // sent on that tick and the failure counter does not change.
                if (ConfigMgr.isProxyEnable())
                {
                    IAgent agent = AgentFactory
                            .getAgent(ConfigMgr.getProxyType());
                    if (null != agent)
                    {
                        agent.send(config50,
                                httpRequestParams);
                    }
                }
                else
                {
                    DataDownload.getInstance().sendHttpRequest(
                            httpRequestParams);
                }
            }
        };
    }
    
    /**
     * 
     * 功能描述: 启动登录
     * 
     * @param callback
     *            结果的回调函数
     */
    private void startLogin61(final IIPTVLoginCallback callback)
    {
        // Called only from relogin, after the five E1 fields have been checked; the bundle test
        // guards against it being null.
        if(bundle!=null)
        {
            String trurid = bundle.getString("UserID");
            String password = bundle.getString("Password");
            String strclientid = bundle.getString(VAR_CLIENTID);
            String strclientsecret = bundle.getString(VAR_CLIENTSECRET);
            String deskey = bundle.getString("3DESKey");
            try
            {
                // Encrypts the password with DES.encrypt under the "DESede" algorithm name, using
                // the bytes of the bundle's 3DESKey as the key, then passes the result to
                // Base16.encode. The key string is converted with the platform default charset and
                // the password as ASCII; only the encoded form is sent.
                password = Base16.encode(DES.encrypt(deskey.getBytes(),
                        password.getBytes("ASCII"), "DESede"));
            }
            catch (UnsupportedEncodingException e)
            {
                LogEx.w(LOG_TAG, "Encrypt password failed!" + e.getMessage());
                loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 101), "Encrypt password failed!");
                return;
            }
            
            // An empty encoded result is treated as an encryption failure, with E1 error base 101.
            if (StringUtil.isEmptyString(password))
            {
                loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 101), "Encrypt password failed!");
            }
            else
            {
                // E1 sends four parameters: trueid, password, clientid and clientsecret.
                final List<NameValuePair> params61 = new ArrayList<NameValuePair>();
                params61.add(new BasicNameValuePair(VAR_TRUEUSERID,
                        trurid));
                params61.add(new BasicNameValuePair(VAR_TRUEPASSWORD,
                        password));
                params61.add(new BasicNameValuePair(VAR_CLIENTID, strclientid));
                params61.add(new BasicNameValuePair(VAR_CLIENTSECRET,
                        strclientsecret));
                ClientRequest config61 = RequestConfigParser.getInstance()
                        .getRequestCofig(Integer.toString(REQUESTID_TRUE_61));
                
                // Without an E1 config the method logs and returns, and the callback is never
                // called, so the caller gets neither success nor failure.
                if (null == config61)
                {
                    LogEx.e(LOG_TAG, "1161 request config not config.");
                    return;
                }
                HttpAttribute httpAttr = new HttpAttribute();
                if ((config61.getConnectTimeout()) > 0)
                {
                    httpAttr.setConnectTimeout(config61.getConnectTimeout() * 1000);
                }
                if ((config61.getSocketTimeout()) > 0)
                {
                    httpAttr.setSocketTimeout(config61.getSocketTimeout() * 1000);
                }
                String requestMethod = config61.getRequestMethod();
                if (null == requestMethod)
                {
                    requestMethod = "Get";
                }
                else
                {
                    requestMethod = requestMethod.toLowerCase();  
                    if (-1 != requestMethod.indexOf("post"))
                    {
                        requestMethod = "Post";
                    }
                    else if (-1 != requestMethod.indexOf("get"))
                    {
                        requestMethod = "Get";
                    }
                }
                // Replaces {ipadd:port} with the home page host and port. URL.getPort() returns -1
                // when the URL names no port, and then the scheme's default port is used. For
                // example, an http home page with no port gives host:80, and one with an explicit
                // :8080 gives host:8080.
                String url = config61.getServerUrl();
                if (url.contains("{ipadd:port}"))
                {
                    url = url.replace("{ipadd:port}",
                            mHomePage.getHost() + ":" + (-1 != mHomePage.getPort() ? mHomePage.getPort() : mHomePage.getDefaultPort()));
                }
                LogEx.i(LOG_TAG, "url=" + url);
                final HttpRequest req = new HttpRequest(requestMethod, url,
                        params61);
                HttpRequestParams httpRequestParams = new HttpRequestParams(
                        null, httpAttr, req, new IHttpDownloadListener()
                        {
                            @Override
                            public void onError(Exception e)
                            {
                                e.printStackTrace();
                                LogEx.e(LOG_TAG, "exception occured:"
                                        + e.getMessage());
                                LogEx.i(LOG_TAG, "Login failed!");
                                LogEx.exception(e);
                                // A transport exception ends the chain with base 103; nothing is
                                // retried.
                                loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 103), "61 exception!");
                            }
                            
                            @Override
                            public void onData(HttpRequest datareq,
                                    HttpResponse datarsp)
                            {
                                
                                if (datareq == null)
                                {
                                    LogEx.e(LOG_TAG, "HttpRequest is null");
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 99), "Request is null!");
                                    return;
                                }
                                
                                LogEx.d(LOG_TAG, datareq.getUrl() + " back");
                                
                                if (datareq.isCanceled())
                                {
                                    LogEx.d(LOG_TAG, "HttpRequest canceled:"
                                            + datareq);
                                    return;
                                }
                                
                                // 判断EPG数据是否为空的
                                if (null == datarsp)
                                {
                                    // 响应失败
                                    LogEx.d(LOG_TAG, "HomePage "
                                            + datareq.getUrl()
                                            + " not response!");
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 99), datareq.getUrl()
                                            + " not response!");
                                    return;
                                }
                                
                                // 只对 OK 的情况感兴趣
                                if (HttpStatus.SC_OK == datarsp
                                        .getStatusCode())
                                {
                                    
                                    Map<String, String> headerMap = datarsp
                                            .getHeaderMap();
                                    if (null != headerMap)
                                    {
                                        // 获得当前时间
                                        String epgTime = headerMap
                                                .get("Date");
                                        // Each successful step reply also passes its Date header
                                        // to ServerDate to update the EPG time offset.
                                        ServerDate.setEpgTimeOffset(epgTime);
                                    }
                                    
                                    // 获得请求响应的内容
                                    String content = datarsp.getBody();
                                    
                                    LogEx.i(LOG_TAG, "content ="
                                            + content);
                                    
                                    if ((null != content)
                                            && !"".equals(content))
                                    {                                    
                                        try
                                        {
                                            // The bean is stored in epg61Rsp before its returncode
                                            // is checked, so get61Info and startLogin63 can see it
                                            // even when E1 reported an error.
                                            epg61Rsp = (EPG61RspforTrueE1) JsonObjectParser
                                                    .reflectBean(content,
                                                            EPG61RspforTrueE1.class);
                                            if (null == epg61Rsp)
                                            {
                                                LogEx.d(LOG_TAG, "61 failed!"
                                                        + content);
                                                loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 202), 
                                                        "61 response can not be parsed!");
                                            }
                                            else
                                            {
                                                // A non-numeric returncode throws
                                                // NumberFormatException; the catch below reports it
                                                // as a parse failure with base 202.
                                                int returnCode = Integer
                                                        .parseInt(epg61Rsp
                                                                .getReturncode());            
                                                // Read before the branch because the 50211001 case
                                                // depends on whether an ssoid has been saved.
                                                String ssoid = mPreference.getString(VAR_SSOID, "");
                                                // E1 success continues to E2. Returncode 50211001
                                                // also continues, but only when an ssoid saved by an
                                                // earlier E6 exists in preferences; without one it
                                                // fails like any other code. Failures pass the
                                                // server's returncode through unchanged as the error
                                                // code.
                                                if (0 == returnCode)
                                                {
                                                    startLogin63(callback);
                                                }
                                                else if(50211001 == returnCode && !StringUtil.isEmptyString(ssoid))
                                                {
                                                    startLogin63(callback);
                                                }
                                                else
                                                {
                                                    String errMeg = epg61Rsp
                                                            .getErrormsg();
                                                
                                                    LogEx.d(LOG_TAG,
                                                            "61 failed!" + content);
                                                    loginfailed(callback,returnCode, errMeg);
                                                }                 
                                            }
                                        }
                                        catch (Exception e1)
                                        {
                                            LogEx.d(LOG_TAG,
                                                    "61 response can not be parsed!" + content);
                                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 202), 
                                                          "61 response can not be parsed!");
                                        }                                       
                                    }
                                    else
                                    {
                                        // 返回空值，认为是响应无效
                                        LogEx.d(LOG_TAG, "HomePage "
                                                + datareq.getUrl()
                                                + " response empty!");
                                        loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, 99), datareq.getUrl()
                                                + " response empty!");
                                    }
                                }
                                else
                                {
                                    LogEx.e(LOG_TAG, "datarsp.getStatusCode()=" + datarsp.getStatusCode());
                                    // The HTTP status is passed as the second argument to
                                    // ErrCode.getErrCode; for example, a 404 reply gives
                                    // ErrCode.getErrCode(REQUESTID_TRUE_61, 404).
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_61, datarsp.getStatusCode()), "Request is null!");
                                }
                            }
                            
                            @Override
                            public void onCancel(HttpRequest datareq,
                                    HttpResponse datarsp)
                            {
                                
                            }
                        });
                // Every request in this class is sent the same way: through the proxy agent with
                // the step's ClientRequest when a proxy is enabled, and otherwise straight to
                // DataDownload. The listener runs later, so this method returns before any result
                // is known.
                if (ConfigMgr.isProxyEnable())
                {
                    int proxyType = ConfigMgr.getProxyType();
                    IAgent agent = AgentFactory.getAgent(proxyType);
                    
                    if (null != agent)
                    {
                        agent.send(config61,
                                httpRequestParams);
                    }
                }
                else
                {
                    DataDownload.getInstance().sendHttpRequest(
                            httpRequestParams);
                }
            }
        }
    }
    
    /**
     * Builds and sends the E2 request. relogin calls it for flags "2" and "8", and the E1 listener
     * calls it for flag "1". It reads TerminalFlag from the bundle again, so the bundle must still
     * be set.
     */
    private void startLogin63(final IIPTVLoginCallback callback)
    {
        String accesstoken = null;
        String terminalostype = null;
        String terminaltype = bundle
                .getString(VAR_TERMINALFLAG);
        // Sends the ssoid saved by the last successful E6, or an empty string if none was ever
        // saved.
        String ssoid = mPreference.getString(VAR_SSOID, "");
       
        // Flag "1" with a parsed E1 reply takes the E1 accesstoken and OS type "32". Flags "2" and
        // "8" take the bundle's accesstoken and OS type "8". Any other combination, such as flag
        // "1" with no E1 reply, leaves both values null, and they are still added as parameters.
        if (null != epg61Rsp
                && StringUtil
                        .isSameString(terminaltype, "1"))
        {
            accesstoken = epg61Rsp.getAccesstoken();
            terminalostype = "32";
        }
        else if (StringUtil.isSameString(terminaltype,
                "2")
                || StringUtil.isSameString(terminaltype,
                        "8"))
        {
            accesstoken = bundle
                    .getString(VAR_ACCESSTOKEN);
            terminalostype = "8";
            // The literal accesstoken "88888888" is accepted only if an ssoid has already been
            // saved. Otherwise E2 fails with base 103 before any request is sent.
            if(StringUtil.isSameString(accesstoken, "88888888") && StringUtil.isEmptyString(ssoid))
            {
                LogEx.e(LOG_TAG, "mobile pad ssoid is null");
                loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, 103), 
                        "ssoid is null!");
                return;
            }
        }
        
        String stbmac = bundle
                .getString("MAC");
        String stbcode = bundle
                .getString("UniqueId");
        String systype = "1";
        // E2 sends seven parameters: accesstoken, terminaltype, terminalostype, stbmac, stbcode,
        // thirdsystype (always "1") and ssoid.
        final List<NameValuePair> params63 = new ArrayList<NameValuePair>();
        params63.add(new BasicNameValuePair(VAR_ACCESSTOKEN, accesstoken));
        params63.add(new BasicNameValuePair(VAR_TERMINALTYPE, terminaltype));
        params63.add(new BasicNameValuePair(VAR_TERMINALOSTYPE,
                terminalostype));
        params63.add(new BasicNameValuePair(VAR_STBMAC, stbmac));
        params63.add(new BasicNameValuePair(VAR_STBCODE, stbcode));
        params63.add(new BasicNameValuePair(VAR_SYSTYPE, systype));
        params63.add(new BasicNameValuePair(VAR_SSOID, ssoid));
        
        ClientRequest config63 = RequestConfigParser.getInstance()
                .getRequestCofig(Integer.toString(REQUESTID_TRUE_63));
        HttpAttribute httpAttr = new HttpAttribute();
        if ((config63.getConnectTimeout()) > 0)
        {
            httpAttr.setConnectTimeout(config63.getConnectTimeout() * 1000);
        }
        if ((config63.getSocketTimeout()) > 0)
        {
            httpAttr.setSocketTimeout(config63.getSocketTimeout() * 1000);
        }
        String requestMethod = config63.getRequestMethod();
        
        if (null == requestMethod)
        {
            requestMethod = "Get";
        }
        else
        {
            requestMethod = requestMethod.toLowerCase();
            if (-1 != requestMethod.indexOf("post"))
            {
                requestMethod = "Post";
            }
            else if (-1 != requestMethod.indexOf("get"))
            {
                requestMethod = "Get";
            }
        }
        // Like E1, E2 is sent to the home page host and port; later steps switch to the address
        // that E2 returns.
        String url = config63.getServerUrl();
        if (url.contains("{ipadd:port}"))
        {
            url = url.replace("{ipadd:port}",
                    mHomePage.getHost() + ":" + (-1 != mHomePage.getPort() ? mHomePage.getPort() : mHomePage.getDefaultPort()));
        }
        LogEx.i(LOG_TAG, "url=" + url);
        HttpRequest req = new HttpRequest(requestMethod, url, params63);
        HttpRequestParams httpRequestParams = new HttpRequestParams(null,
                httpAttr, req, new IHttpDownloadListener()
                {
                    
                    @Override
                    public void onError(Exception e)
                    {
                        LogEx.exception(e);
                        // A transport exception ends the chain with E2 error base 103.
                        loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, 103), "63 exception!");
                    }
                    
                    @Override
                    public void onData(HttpRequest datareq, HttpResponse datarsp)
                    {
                        if (datareq == null)
                        {
                            LogEx.e(LOG_TAG, "HttpRequest is null");
                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, 99), "Request is null!");
                            return;
                        }
                        LogEx.d(LOG_TAG, datareq.getUrl() + " back");                        
                        if (datareq.isCanceled())
                        {
                            LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
                            return;
                        }                        
                        // 判断EPG数据是否为空的
                        if (null == datarsp)
                        {
                            // 响应失败
                            LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl()
                                    + " not response!");
                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, 99), datareq.getUrl()
                                    + " not response!");
                            return;
                        }                        
                        // 只对 OK 的情况感兴趣
                        if (HttpStatus.SC_OK == datarsp.getStatusCode())
                        {                 
                            Map<String, String> headerMap = datarsp.getHeaderMap();
                            if (null != headerMap)
                            {
                                // 获得当前时间
                                String epgTime = headerMap.get("Date");
                                ServerDate.setEpgTimeOffset(epgTime);
                            }                            
                            // 获得请求响应的内容
                            String content = datarsp.getBody();                            
                            LogEx.i(LOG_TAG, "content =" + content);                            
                            if ((null != content) && !"".equals(content))
                            {
                                try
                                {
                                    // epg63Rsp is replaced as soon as the body parses, before the
                                    // returncode check. getEPGIpAddr, getEPGSessionId and the
                                    // heartbeat therefore use the new bean even when E2 reported
                                    // an error.
                                    epg63Rsp = (EPG63RspforTrueE2) JsonObjectParser.reflectBean(content,
                                                            EPG63RspforTrueE2.class);                                            
                                    if (null == epg63Rsp)
                                    {
                                        LogEx.d(LOG_TAG, "63 failed!" + content);
                                        loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, 202), 
                                                "63 response can not be parsed!");
                                    }
                                    else
                                    {
                                        int returnCode = Integer.parseInt(epg63Rsp.getReturncode());
                                        LogEx.d(LOG_TAG,"returnCode=" + returnCode);
                                        if (0 != returnCode)
                                        {
                                            String errMeg = epg63Rsp.getErrormsg();                    
                                            LogEx.d(LOG_TAG, "63 failed!" + content);
                                            loginfailed(callback,returnCode, errMeg);
                                        }
                                        else
                                        {
                                            // On success the E2 epgport becomes mstrPort, which
                                            // getEPGPort and the heartbeat use, and E6 starts with
                                            // the same callback.
                                            mstrPort = epg63Rsp.getEpgport();
                                            startLogin75(callback);
                                        }
                                    }
                                }
                                catch (Exception e1)
                                {
                                    LogEx.d(LOG_TAG, "63 response can not be parsed!" + content);
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, 202), 
                                            "63 response can not be parsed!");
                                }                                
                            }
                            else
                            {
                                // 返回空值，认为是响应无效
                                LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl()
                                        + " response empty!");
                                loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, 99), datareq.getUrl()
                                        + " response empty!");
                            }
                        }
                        else
                        {
                            LogEx.d(LOG_TAG, "Http failed on 63!"
                                    + datarsp.getStatusCode());
                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_63, datarsp.getStatusCode()), "Http failed on 63");
                        }
                    }
                    
                    @Override
                    public void onCancel(HttpRequest datareq, HttpResponse datarsp)
                    {
                        
                    }
                });
        if (ConfigMgr.isProxyEnable())
        {
            int proxyType = ConfigMgr.getProxyType();
            IAgent agent = AgentFactory.getAgent(proxyType);
            
            if (null != agent)
            {
                agent.send(config63,
                        httpRequestParams);
            }
        }
        else
        {
            DataDownload.getInstance().sendHttpRequest(httpRequestParams);
        }
    }
    
    /**
     * Builds E6 from the E2 reply. The E2 ssoid becomes UserID and is saved to preferences before
     * E6 is sent, so it is kept even if E6 then fails. authstr and emginfo come from E2 only when
     * its iemg is "1"; otherwise they are sent as empty strings.
     */
    private void startLogin75(final IIPTVLoginCallback callback)
    {
        final String UserID = epg63Rsp.getSsoid();
        mPreference.putString(VAR_SSOID, UserID);
        final String UserToken = epg63Rsp.getUsertoken();
        // STBID repeats the bundle's UniqueId, which E2 sent as stbcode.
        final String STBID = bundle.getString("UniqueId");
        final String authstr;
        final String emginfo;
        if (StringUtil.isSameString(epg63Rsp.getIemg(), "1"))
        {
            authstr = epg63Rsp.getAuthstr();
            emginfo = epg63Rsp.getEmginfo();
        }
        else
        {
            authstr = "";
            emginfo = "";
        }
        String terminalostype = null;
        String TerminalFlag = bundle
                .getString(VAR_TERMINALFLAG);
        // Derives the OS type from TerminalFlag by the same rule as startLogin63: "1" with an E1
        // reply gives "32", "2" or "8" gives "8", and any other case gives null.
        if (null != epg61Rsp
                && StringUtil
                        .isSameString(TerminalFlag, "1"))
        {
            terminalostype = "32";
        }
        else if (StringUtil.isSameString(TerminalFlag,
                "2")
                || StringUtil.isSameString(TerminalFlag,
                        "8"))
        {
            terminalostype = "8";
        }
        
        // E6 sends seven parameters: UserID, UserToken, STBID, TerminalFlag, TerminalOsType,
        // authstr and emginfo.
        final List<NameValuePair> params75 = new ArrayList<NameValuePair>();
        params75.add(new BasicNameValuePair(VAR_USERID, UserID));
        params75.add(new BasicNameValuePair(VAR_USERTOKEN,
                UserToken));
        params75.add(new BasicNameValuePair(VAR_STBID, STBID));
        params75.add(new BasicNameValuePair(VAR_TERMINALFLAG,
                TerminalFlag));
        params75.add(new BasicNameValuePair(VAR_TERMINALOSTYPE75,
                terminalostype));
        params75.add(new BasicNameValuePair(VAR_AUTHSTR, authstr));
        params75.add(new BasicNameValuePair(VAR_EMGINFO, emginfo));
        
        ClientRequest config75 = RequestConfigParser.getInstance()
                .getRequestCofig(Integer.toString(REQUESTID_TRUE_75));
        HttpAttribute httpAttr = new HttpAttribute();
        if ((config75.getConnectTimeout()) > 0)
        {
            httpAttr.setConnectTimeout(config75.getConnectTimeout() * 1000);
        }
        if ((config75.getSocketTimeout()) > 0)
        {
            httpAttr.setSocketTimeout(config75.getSocketTimeout() * 1000);
        }
        String requestMethod = config75.getRequestMethod();
        
        if (null == requestMethod)
        {
            requestMethod = "Get";
        }
        else
        {
            requestMethod = requestMethod.toLowerCase();
            if (-1 != requestMethod.indexOf("post"))
            {
                requestMethod = "Post";
            }
            else if (-1 != requestMethod.indexOf("get"))
            {
                requestMethod = "Get";
            }
        }
        String url = config75.getServerUrl();
        // E6 goes to the E2 epgip and epgport, not the home page; the placeholder becomes the
        // epgip, a colon, and the epgport string exactly as returned.
        if (url.contains("{ipadd:port}"))
        {
            url = url.replace("{ipadd:port}",
                    epg63Rsp.getEpgip() + ":" + epg63Rsp.getEpgport());
        }
        LogEx.i(LOG_TAG, "url=" + url);
        final HttpRequest req = new HttpRequest(requestMethod, url, params75);
        HttpRequestParams httpRequestParams = new HttpRequestParams(null,
                httpAttr, req, new IHttpDownloadListener()
                {
                    
                    @Override
                    public void onError(Exception e)
                    {
                        LogEx.exception(e);
                        loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_75, 103), "75 exception!");
                    }
                    
                    @Override
                    public void onData(HttpRequest datareq,
                            HttpResponse datarsp)
                    {
                        if (datareq == null)
                        {
                            LogEx.e(LOG_TAG, "HttpRequest is null");
                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_75, 99), "Request is null!");
                            return;
                        }                        
                        LogEx.d(LOG_TAG, datareq.getUrl() + " back");                        
                        if (datareq.isCanceled())
                        {
                            LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
                            return;
                        }                        
                        // 判断EPG数据是否为空的
                        if (null == datarsp)
                        {
                            // 响应失败
                            LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl()
                                    + " not response!");
                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_75, 99), datareq.getUrl()
                                    + " not response!");
                            return;
                        }
                        
                        // 只对 OK 的情况感兴趣
                        if (HttpStatus.SC_OK == datarsp.getStatusCode())
                        {
                            Map<String, String> headerMap = datarsp.getHeaderMap();
                            if (null != headerMap)
                            {
                                // 获得当前时间
                                String epgTime = headerMap.get("Date");
                                ServerDate.setEpgTimeOffset(epgTime);
                            }
                            
                            // 获得请求响应的内容
                            String content = datarsp.getBody();
                            
                            LogEx.i(LOG_TAG, "content ="
                                    + content);
                            
                            if ((null != content)
                                    && !"".equals(content))
                            {
                                try
                                {
                                    // epg75Rsp is stored before the returncode check, and
                                    // get75Info and set75Info work on it from then on. The E6 bean
                                    // uses getReturnCode and getErrorMsg, unlike the other
                                    // replies' getReturncode and getErrormsg.
                                    epg75Rsp = (EPG75Rsp) 
                                            JsonObjectParser.reflectBean(content, EPG75Rsp.class);
                               
                                    if (null == epg75Rsp)
                                    {
                                        LogEx.d(LOG_TAG, "75 failed!" + content);
                                        loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_75, 202), 
                                                "75 response can not be parsed!");
                                    }
                                    else
                                    {
                                        // On returncode 0, two things start: the properties
                                        // download, which reports onLoginSuccess when it finishes,
                                        // and the heartbeat timer. The heartbeat therefore runs
                                        // even if the download fails afterwards.
                                        int returnCode = Integer.parseInt(epg75Rsp.getReturnCode());
                                        if (0 != returnCode)
                                        {
                                            String errMeg = epg75Rsp.getErrorMsg();
                                            
                                            LogEx.d(LOG_TAG, "75 failed!" + content);
                                            loginfailed(callback,returnCode, errMeg);
                                        }
                                        else
                                        {
                                            //下载portal.properties文件
                                            downloadProperties(callback);
                                            //开启心跳
                                            startHeartbeat();                                          
                                        }
                                    }
                                }
                                catch (Exception e1)
                                {
                                    LogEx.d(LOG_TAG, "75 response can not be parsed!" + content);
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_75, 202), 
                                            "75 response can not be parsed!");
                                }
                            }
                            else
                            {
                                // 返回空值，认为是响应无效
                                LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl()
                                        + " response empty!");
                                loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_75, 99), datareq.getUrl()
                                        + " response empty!");
                            }
                        }
                        else
                        {
                            LogEx.d(LOG_TAG, "Http failed on 75!"
                                    + datarsp.getStatusCode());
                            // The HTTP status becomes the second argument of ErrCode.getErrCode,
                            // as in the earlier steps.
                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_TRUE_75, datarsp.getStatusCode()), "Http failed on 75");
                        }
                    }
                    
                    @Override
                    public void onCancel(HttpRequest datareq,
                            HttpResponse datarsp)
                    {
                        
                    }
                });
        if (ConfigMgr.isProxyEnable())
        {
            int proxyType = ConfigMgr.getProxyType();
            IAgent agent = AgentFactory.getAgent(proxyType);
            
            if (null != agent)
            {
                agent.send(config75,
                        httpRequestParams);
            }
        }
        else
        {
            DataDownload.getInstance().sendHttpRequest(httpRequestParams);
        }
    }
    
    /**
     * Final step of the chain. If the E6 reply has no stypeUrl, login succeeds at once without
     * properties and teamProperties keeps its previous value. A null epg75Rsp returns without any
     * callback; startLogin75 calls this only after epg75Rsp has parsed.
     */
    private void downloadProperties(final IIPTVLoginCallback callback)
    {
        if (null != epg75Rsp)
        {
            String stypeUrl = epg75Rsp.getStypeUrl();
            if (null != stypeUrl)
            {
                // The properties request always uses Get, whatever method the config names, and is
                // sent to the E2 address.
                ClientRequest config99 = RequestConfigParser.getInstance()
                        .getRequestCofig(Integer.toString(REQUESTID_PROPERTIES));
                HttpAttribute httpAttr = new HttpAttribute();
                if ((config99.getConnectTimeout()) > 0)
                {
                    httpAttr.setConnectTimeout(config99.getConnectTimeout() * 1000);
                }
                if ((config99.getSocketTimeout()) > 0)
                {
                    httpAttr.setSocketTimeout(config99.getSocketTimeout() * 1000);
                }
                String url = config99.getServerUrl();
                if (url.contains("{ipadd:port}"))
                {
                    url = url.replace("{ipadd:port}",
                            epg63Rsp.getEpgip() + ":" + epg63Rsp.getEpgport());
                }
                
                HttpRequest req = new HttpRequest("Get");
                // The {frame} placeholder is handled in two ways. With a proxy, it stays in the
                // URL and stypeUrl is sent as a parameter literally named "{frame}". Without one,
                // it is replaced in the URL directly, so ".../{frame}" with stypeUrl S becomes
                // ".../S".
                if (-1 != url.indexOf("{frame}"))
                {
                    if (ConfigMgr.isProxyEnable())
                    {
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        params.add(new BasicNameValuePair(
                                "{frame}", stypeUrl));
                        req.setParams(params);
                    }
                    else
                    {
                        url = url.replace("{frame}", 
                                stypeUrl);
                    }
                }
                req.setUrl(url);

                HttpRequestParams httpRequestParams = new HttpRequestParams(null,
                        httpAttr, req, new IHttpDownloadListener()
                        {

                            @Override
                            public void onError(Exception e)
                            {
                                LogEx.exception(e);
                                // A failed download reports login failure to the callback, even
                                // though E6 succeeded and the heartbeat is already running.
                                loginfailed(callback,ErrCode.getErrCode(REQUESTID_PROPERTIES, 103), 
                                        "download protal.properteis exception!");
                            }

                            @Override
                            public void onData(HttpRequest datareq, HttpResponse datarsp)
                            {                               
                                if (datareq == null)
                                {
                                    LogEx.e(LOG_TAG, "HttpRequest is null");
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_PROPERTIES, 99), 
                                            "Request is null!");
                                    return;
                                }
                                LogEx.d(LOG_TAG, datareq.getUrl() + " back");
                                if (datareq.isCanceled())
                                {
                                    LogEx.d(LOG_TAG, "HttpRequest canceled:"
                                            + datareq);
                                    return;
                                }                           
                                // 判断EPG数据是否为空的
                                if (null == datarsp)
                                {
                                    // 响应失败
                                    LogEx.d(LOG_TAG, "HomePage "
                                            + datareq.getUrl()
                                            + " not response!");
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_PROPERTIES, 99), 
                                            datareq.getUrl()
                                            + " not response!");
                                    return;
                                }                            
                                // 只对 OK 的情况感兴趣
                                if (HttpStatus.SC_OK == datarsp.getStatusCode())
                                {
                                    Map<String, String> headerMap = datarsp.getHeaderMap();
                                    if (null != headerMap)
                                    {
                                        // 获得当前时间
                                        String epgTime = headerMap.get("Date");
                                        ServerDate.setEpgTimeOffset(epgTime);
                                    }
                                    
                                    // 获得请求响应的内容
                                    String content = datarsp.getBody();
                                    if ((null != content) && !"".equals(content))
                                    {
                                        // A new Properties object replaces the old one before
                                        // loading. Properties.load(InputStream) decodes ISO
                                        // 8859-1, while the body is turned into bytes with the
                                        // platform default charset. The caller hears of the whole
                                        // login's success only after this load completes.
                                        teamProperties = new Properties();
                                        try
                                        {
                                            teamProperties.load(new ByteArrayInputStream(content.getBytes()));
                                            
                                            if (callback != null)
                                            {
                                                callback.onLoginSuccess();
                                            }
                                        }
                                        catch (IOException e1)
                                        {
                                            LogEx.d(LOG_TAG, "Load portal.properteis failed! "
                                                    + datareq.getUrl());
                                            loginfailed(callback,ErrCode.getErrCode(REQUESTID_PROPERTIES, 103), 
                                                    datareq.getUrl() + " response error!");
                                        }
                                    }
                                    else
                                    {
                                        // 返回空值，认为是响应无效
                                        LogEx.d(LOG_TAG, "HomePage "
                                                + datareq.getUrl()
                                                + " response empty!");
                                        loginfailed(callback,ErrCode.getErrCode(REQUESTID_PROPERTIES, 99), datareq.getUrl()
                                                + " response empty!");
                                    }
                                }
                                else
                                {
                                    LogEx.d(LOG_TAG, "Http failed on download portal.properties!"
                                            + datarsp.getStatusCode());
                                    loginfailed(callback,ErrCode.getErrCode(REQUESTID_PROPERTIES, datarsp.getStatusCode()), "Http failed on download portal.properties!");
                                }                            
                            }
                            
                            @Override
                            public void onCancel(HttpRequest datareq, HttpResponse datarsp)
                            {

                            }
                        });

                if (ConfigMgr.isProxyEnable())
                {
                    int proxyType = ConfigMgr.getProxyType();
                    IAgent agent = AgentFactory.getAgent(proxyType);
                    
                    if (null != agent)
                    {
                        agent.send(config99,
                                httpRequestParams);
                    }
                }
                else
                {
                    DataDownload.getInstance().sendHttpRequest(httpRequestParams);
                }                
            }
            else if (callback != null)
            {
                callback.onLoginSuccess();
            }
        }
    }
    
    /**
     * 通过89接口注销登录
     */
    private void startLogin89()
    {
        // Sends the 89 logout request to the E2 address, with the bundle's UniqueId as deviceid.
        // It needs both a bundle and a parsed E2 reply, or nothing is sent. The outcome is only
        // logged: no callback is involved, and apart from epg89Rsp no state changes.
        if (null != bundle && null != epg63Rsp)
        {           
            String deviceid = bundle.getString("UniqueId");
            List<NameValuePair> params89 = new ArrayList<NameValuePair>();
            params89.add(new BasicNameValuePair(VAR_DEVICEID, deviceid));
           
            ClientRequest config89 = RequestConfigParser.getInstance()
                    .getRequestCofig(Integer.toString(REQUESTID_89));
            // Without an 89 config the method logs and returns.
            if (null == config89)
            {
                LogEx.e(LOG_TAG, "1089 request config not config.");
                return;
            }
            
            HttpAttribute httpAttr = new HttpAttribute();
            if ((config89.getConnectTimeout()) > 0)
            {
                httpAttr.setConnectTimeout(config89.getConnectTimeout() * 1000);
            }
            if ((config89.getSocketTimeout()) > 0)
            {
                httpAttr.setSocketTimeout(config89.getSocketTimeout() * 1000);
            }
            
            String requestMethod = config89.getRequestMethod();
            
            if (null == requestMethod)
            {
                requestMethod = "Get"; 
            }
            else
            {
                requestMethod = requestMethod.toLowerCase();  
                if (-1 != requestMethod.indexOf("post"))
                {
                    requestMethod ="Post";
                }
                else if (-1 != requestMethod.indexOf("get"))
                {
                    requestMethod = "Get";
                }
            }
            String url = config89.getServerUrl();
            if (url.contains("{ipadd:port}"))
            {
                url = url.replace("{ipadd:port}",
                        epg63Rsp.getEpgip() + ":"
                                + epg63Rsp.getEpgport());
            }
            
            LogEx.i(LOG_TAG, "url=" + url);
            
            final HttpRequest req = new HttpRequest(requestMethod, url,
                    params89);
            HttpRequestParams httpRequestParams = new HttpRequestParams(
                    null, httpAttr, req, new IHttpDownloadListener()
                    {
                        @Override
                        public void onError(Exception e)
                        {
                            e.printStackTrace();
                            LogEx.e(LOG_TAG, "exception occured:"
                                    + e.getMessage());
                            LogEx.i(LOG_TAG, "Logout failed!");
                            LogEx.exception(e);
                        }
                        
                        @Override
                        public void onData(HttpRequest datareq,
                                HttpResponse datarsp)
                        {
                            
                            if (datareq == null)
                            {
                                LogEx.e(LOG_TAG, "HttpRequest is null");
                                return;
                            }
                            LogEx.d(LOG_TAG, datareq.getUrl() + " back");
                            
                            if (datareq.isCanceled())
                            {
                                LogEx.d(LOG_TAG, "HttpRequest canceled:"
                                        + datareq);
                                return;
                            }
                            
                            // 判断EPG数据是否为空的
                            if (null == datarsp)
                            {
                                // 响应失败
                                LogEx.d(LOG_TAG, "HomePage "
                                        + datareq.getUrl()
                                        + " not response!");
                                return;
                            }
                            
                            // 只对 OK 的情况感兴趣
                            if (HttpStatus.SC_OK == datarsp.getStatusCode())
                            {
                                Map<String, String> headerMap = datarsp.getHeaderMap();
                                if (null != headerMap)
                                {
                                    // 获得当前时间
                                    String epgTime = headerMap.get("Date");
                                    ServerDate.setEpgTimeOffset(epgTime);
                                }
                                
                                // 获得请求响应的内容
                                String content = datarsp.getBody();
                                
                                if ((null != content)
                                        && !"".equals(content))
                                {
                                    try
                                    {
                                        epg89Rsp = (EPG89RspforTrueLoginOut) JsonObjectParser
                                                .reflectBean(content, EPG89RspforTrueLoginOut.class);
                                        
                                        if (null == epg89Rsp)
                                        {
                                            LogEx.d(LOG_TAG, "89 failed!" + content);
                                        }
                                        else
                                        {
                                            // A non-numeric returncode falls into the catch below
                                            // and is only logged.
                                            int returnCode = Integer.parseInt(epg89Rsp.getReturncode());
                                            
                                            if (0 == returnCode)
                                            {
                                                LogEx.d(LOG_TAG, "89 loginout succeed!");
                                            }
                                            else
                                            {
                                                String errMeg = epg61Rsp.getErrormsg();
                                                LogEx.d(LOG_TAG, "89 failed!" + errMeg);
                                            }
                                        }
                                    }
                                    catch (Exception e1)
                                    {
                                        LogEx.d(LOG_TAG, "89 response can not be parsed!" + content);
                                    }
                                }
                                else
                                {
                                    // 返回空值，认为是退出失败处理
                                    LogEx.d(LOG_TAG, "HomePage "
                                            + datareq.getUrl()
                                            + " response empty!");
                                }
                            }
                        }
                        
                        @Override
                        public void onCancel(HttpRequest datareq,
                                HttpResponse datarsp)
                        {
                            
                        }
                    });
            if (ConfigMgr.isProxyEnable())
            {
                int proxyType = ConfigMgr.getProxyType();
                IAgent agent = AgentFactory.getAgent(proxyType);
                
                if (null != agent)
                {
                    agent.send(config89, httpRequestParams);
                }
            }
            else
            {
                DataDownload.getInstance().sendHttpRequest(
                        httpRequestParams);
            }
        }
    }
    
    /**
     * 
     * 功能描述: 创建和启动心跳
     * 
     */
    private void startHeartbeat()
    {
        // Resets the failure count and registers mHeartbeatTask with TimerMgr. Both timing
        // arguments are the interval times 1000, so the default 900 gives 900000. Each start
        // overwrites mHeartbeatID, so relogin and the failure handler call stopHeartbeat first,
        // before the old id is replaced.
        mHeartbeatFailCnt = 0;
        mHeartbeatID = TimerMgr.getInstance().start(mHeartbeatInterval * 1000,
                mHeartbeatInterval * 1000, mHeartbeatTask);
        
        LogEx.i(LOG_TAG, "startHeartbeat! mHeartbeatID =" + mHeartbeatID);
    }
    
    /**
     * 
     * 功能描述: 停止心跳
     * 
     */
    private void stopHeartbeat()
    {
        LogEx.i(LOG_TAG, "stopHeartbeat! mHeartbeatID =" + mHeartbeatID);
        
        // Stops only the timer recorded by the last startHeartbeat. The failure counter is left as
        // it is until the next start resets it.
        TimerMgr.getInstance().stop(mHeartbeatID);
    }
    
    /**
     * 
     * 功能描述: 封装登录失败的调用
     * 
     * @param callback
     *            结果的回调函数
     * @param errorcode
     *            错误码
     * @param errmsg
     *            错误原因
     */
    private void loginfailed(final IIPTVLoginCallback callback,
            long errorcode, String errmsg)
    {
        // Null-safe wrapper for the failure paths. errorcode is either an ErrCode value or a
        // server returncode passed through unchanged.
        if (callback != null)
        {
            callback.onLoginFailed(errorcode, errmsg);
        }
    }
}

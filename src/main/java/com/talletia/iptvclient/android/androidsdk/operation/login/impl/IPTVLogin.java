/*
 * Logs a client into a portal server through a chain of asynchronous HTTP steps, then keeps the
 * session alive with a repeating heartbeat. A caller fills the Bundle, picks a login type and
 * calls login; relogin checks the bundle and starts either the 60 step or the 61 step. Each step's
 * listener parses a JSON reply into a response bean and starts the next step, until the chain ends
 * in onLoginSuccess or onLoginFailed on the caller's callback. The stored beans, the port in
 * mstrPort and the downloaded Properties are shared instance state that later steps, the heartbeat
 * and the public getters read. The heartbeat request is built once in the constructor, started
 * after a successful 75 step, and calls relogin again after repeated failures.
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
import com.talletia.iptvclient.android.androidsdk.common.ClientNetworkInfo;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimerMgr;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.operation.agent.IAgent;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.common.ServerDate;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLogin;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG60Rsp;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG61Rsp;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG63Rsp;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG75Rsp;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG80Rsp;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPGHeartBeatRsp;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.util.security.Base16;
import com.talletia.util.security.DES;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录接口实现。
 * 
 */
public class IPTVLogin implements IIPTVLogin {
    private static final String LOG_TAG = IPTVLogin.class.getSimpleName();
    
    /**
     * Query parameter names for the login requests; each step builds its own BasicNameValuePair
     * list from a subset of them. Password is sent only by the 60 step, Action only by the 61
     * step, Authenticator only by the 63 step and UserIP only by the 80 step.
     */
    private static final String VAR_USERID = "UserID";
    private static final String VAR_PASSWORD = "Password";
    private static final String VAR_DEVIP = "UserIP";
    private static final String VAR_ACTION = "Action";
    private static final String VAR_AUTHENTICATOR = "Authenticator";
    
    /**
     * RealUserID, Devmac and DeviceID go only into the 60 request, STBID and UserToken only into
     * the 75 request, and AccountType only into the 80 request. AuthStr and EmgInfo are sent by
     * both the 63 and the 75 request, and TerminalFlag by every step.
     */
    private static final String VAR_REALUSERID = "RealUserID";
    private static final String VAR_DEVMAC = "Devmac";
    private static final String VAR_DEVICEID = "DeviceID";
    private static final String VAR_TERMINALFLAG = "TerminalFlag";
    private static final String VAR_TERMINALOSTYPE = "TerminalOsType";
    private static final String VAR_STBID = "STBID";
    private static final String VAR_USERTOKEN = "UserToken";
    private static final String VAR_ACCOUNTTYPE = "AccountType";
    private static final String VAR_AUTHSTR = "AuthStr";
    private static final String VAR_EMGINFO = "EmgInfo";
    
    /**
     * Default heartbeat period in seconds, copied into mHeartbeatInterval by the constructor;
     * startHeartbeat multiplies it by 1000, so 900 becomes 900000 ms.
     */
    private static int HEARTBEAT_INTERVAL = 900;  //心跳间隔默认15分钟
    /**
     * checkHeartBeatFail uses a strict greater-than, so relogin starts on the fourth consecutive
     * failure: counts 1, 2 and 3 pass the test, and only count 4 exceeds 3.
     */
    private static int HEARTBEAT_FAIL_THRESHOD = 3; //心跳连续失败超过3次，需要重新登录
    
    /**
     * 登录方式
     */
    private int miLoginType = 0;
    
    /**
     * Port appended after the server address in the 63, 75, 80, heartbeat and properties URLs, and
     * returned by getEPGPort. It starts as 8080 and can be replaced in two places: the 61 step
     * sets it from the home page, and the 63 step sets it from its EPGDomain, going back to 8080
     * when that domain cannot be parsed.
     */
    private String mstrPort = "8080";
    
    /**
     * 门户地址
     */
    private URL mHomePage;
    /**
     * epg路径
     */
    private String mEPGPath;
    
    /**
     * Parsed replies of the steps. Each is assigned whenever its own step gets a non-empty 200
     * reply, even when parsing yields null, and none is cleared by logout or a new login. A value
     * from an earlier login therefore stays in place when a later run skips that step, and the
     * later steps read the beans in a fixed priority order.
     */
    private EPG60Rsp epg60Rsp;
    private EPG61Rsp epg61Rsp;
    private EPG63Rsp epg63Rsp;
    private EPG75Rsp epg75Rsp;
    private EPG80Rsp epg80Rsp;
    
    /**
     * Set only by login. A relogin started by the heartbeat uses its own inner callback, and this
     * one then receives only onNotify with message id 1300 when that relogin fails.
     */
    private IIPTVLoginCallback mCallback;

    /**
     * Input of every step, read by key: UniqueId, TerminalFlag, IPAddress, MAC, UserID, Password,
     * RealUserID and 3DESKey. Each step reads the keys when it runs, so replacing the bundle while
     * a chain is in progress changes the values the remaining steps send.
     */
    private Bundle bundle;
    
    /**
     * Id returned by TimerMgr.start in startHeartbeat and handed to TimerMgr.stop; it is replaced
     * only by the next start.
     */
    private String mHeartbeatID;  //任务ID
    
    private TimerMgr.ITimerMgr mHeartbeatTask; //心跳任务
    
    /**
     * Heartbeat period in seconds. It is read only when startHeartbeat runs, so a new value takes
     * effect at the next successful 75 step and not on a timer that is already running.
     */
    private int mHeartbeatInterval;  //心跳间隔
    
    /**
     * Consecutive heartbeat failures. It is raised by each transport error, missing or empty
     * reply, non-200 status, unparseable body or non-zero return code, and reset by startHeartbeat
     * and by any reply with return code 0; canceled requests leave it unchanged.
     */
    private int mHeartbeatFailCnt; //连续心跳失败计数
    
    /**
     * When true, relogin requires a 3DESKey and starts with the 60 step, and it no longer demands
     * a UserID or Password from the bundle.
     */
    private boolean mbSupprot60;
    
    /**
     * The URL and path are only stored here, but createHeartbeatTask reads the heartbeat request
     * configuration right away, so RequestConfigParser must already return a configuration for
     * REQUESTID_HEARTBEAT when an instance is built.
     */
    public IPTVLogin(URL url, String epgPath) {
        this.mHomePage = url;
        this.mEPGPath = epgPath;
        this.mHeartbeatFailCnt = 0;
        this.mHeartbeatInterval = HEARTBEAT_INTERVAL;
        createHeartbeatTask();
    }
    
    /**
     * The 60 and 61 steps read the home page when they build their URLs, and the 61 step also uses
     * it as a fallback EPG address, so a new value applies from the next login on.
     */
    public void setHomePage(URL homePage) {
        this.mHomePage = homePage;
    }
    
    /**
     * getEPGSessionId appends this path to the 61 server address to form the SessionMgr key; a
     * null path leaves the bare address.
     */
    public void setEPGPath(String epgPath) {
        this.mEPGPath = epgPath;
    }
    
    /**
     * Negative values are stored as 0. The value is multiplied by 1000 only in startHeartbeat, so
     * a heartbeat that is already running keeps its old period.
     */
    @Override
    public void setHeartInterval(int interval) {
        this.mHeartbeatInterval = interval < 0 ? 0 : interval;
    }
    
    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
    
    /**
     * The callback is stored in mCallback before the chain starts, so a relogin later triggered by
     * heartbeat failures can still report to the same caller through onNotify.
     */
    @Override
    public void login(IIPTVLoginCallback callback) {
        this.mCallback = callback;
        relogin(callback);
    }

    /**
     * @see 需要先检查入参
     */
    public void relogin(IIPTVLoginCallback callback) {
        // Each check below reports its problem through onLoginFailed and sends no request. The
        // checks run in a fixed order, so only the first missing item is reported, and only a
        // bundle that passes all of them stops the heartbeat and starts a chain.
        if (bundle == null) {
            if (callback != null) {
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 2), "Login bundle is null.");
            }
        } else {
            String uniqueid = bundle.getString("UniqueId"); //设备唯一标识
            String terminalflag = bundle.getString("TerminalFlag"); //终端标识
            String ip = bundle.getString("IPAddress"); //本地IP
            String mac = bundle.getString("MAC"); //本地MAC
            String userid = bundle.getString("UserID"); //用户名
            String password = bundle.getString("Password"); //密码
            // Blank means null or only whitespace: a TerminalFlag of two spaces fails here, just
            // like a missing one.
            if (terminalflag==null || "".equals(terminalflag.trim())) {
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 2),"TerminalFlag required.");
            } else if (uniqueid==null || "".equals(uniqueid.trim())) {
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 2),"Unique deviceid required.");
            } else if (ip==null || "".equals(ip.trim())) {
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 2),"Local ip required.");
            } else if (mac==null || "".equals(mac.trim())) {
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 2),"Local mac required.");
            } else if (mHomePage==null) {
                LogEx.e(LOG_TAG, "HomePage is null");
                if (callback != null) {
                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_61, 101),"HomePage is invalid!");
                }
            } else if (mbSupprot60) {
                String deskey = bundle.getString("3DESKey");
                if (deskey==null || "".equals(deskey)) {
                    if (callback != null) {
                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 101),"3DesKey required!");
                    }
                } else {
                    // The old heartbeat is stopped before the new chain starts, and only a
                    // successful 75 step starts a new one, so a failed relogin leaves no heartbeat
                    // running.
                    stopHeartbeat();
                    startLogin60(callback);
                }
            } else {
                // Without the 60 step the 61 and 63 steps take their credentials from the bundle,
                // so both must be non-blank here.
                if (userid==null || "".equals(userid.trim())) {
                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 2),"UserID required.");
                } else if (password==null || "".equals(password.trim())) {
                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 2),"Password required.");
                } else {
                    stopHeartbeat();
                    startLogin61("Login", callback);
                }
            }
        }
    }
    
    /**
     * mbSupprot60 is stored for any type, while an unsupported type is only logged and leaves the
     * previous miLoginType unchanged. Type 2 ends after the 63 step, type 1 adds the 80 step
     * before 75 and skips the properties download, type 4 takes its EPG address from the home page
     * and the 63 reply, and the other accepted type runs 63, 75 and then the properties download.
     */
    @Override
    public void setLoginType(int iLoginType, boolean supprot60) {
        LogEx.d(LOG_TAG, "iLoginType="+iLoginType);
        mbSupprot60 = supprot60;
        switch (iLoginType) {
        case 0:
        case 1:
        case 2:
        case 4:
            miLoginType = iLoginType;
            break;
        default:
            LogEx.e(LOG_TAG, "Unsupported login type:" + iLoginType);
            break;
        }
    }
    
    /**
     * Stops the heartbeat and sends the 61 request with Action Logout and no callback, so the
     * outcome is only logged. Stored replies, mstrPort and the downloaded properties are kept, and
     * the getters keep returning them afterwards.
     */
    @Override
    public void logout() {
        stopHeartbeat();
        startLogin61("Logout", null);
    }

    @Override
    public void cancel() {
    }

    /**
     * The 80 reply's address wins when present, otherwise the 61 reply's, otherwise null. The 61
     * address may already have been replaced by the home page host in the 61 step or by the
     * EPGDomain host in the 63 step, and the heartbeat builds every URL from this value.
     */
    @Override
    public String getEPGIpAddr() {
        return epg80Rsp==null ? (epg61Rsp==null ? null : epg61Rsp.getSerIpAddress()) : epg80Rsp.getSeripaddress();
    }
    
    /**
     * Returns the port as last set by the 61 or 63 step, or 8080 if neither has changed it.
     */
    @Override
    public String getEPGPort() {
        return mstrPort;
    }

    /**
     * The session key is the 61 server address with mEPGPath appended, so address A and path P
     * give the key A followed by P. Without a 61 reply, or with a blank address, null is returned
     * and SessionMgr is not asked.
     */
    @Override
    public String getEPGSessionId() {
         if (epg61Rsp==null) {
             return null;
         }
         String epgServer = epg61Rsp.getSerIpAddress();
         if (epgServer==null || "".equals(epgServer.trim())) {
             return null;
         }
         if (mEPGPath != null) {
             epgServer += mEPGPath;
         }
         return SessionMgr.getInstance().getSessionID(epgServer);
    }

    
    /**
     * Key-value pairs loaded from the file that the 75 reply's StypeUrl names; null until a
     * download body arrives, and replaced by a new set each time one does.
     */
    private Properties teamProperties;

    /**
     * Looks up a getter named get plus key declared in EPG60Rsp itself and calls it by reflection,
     * so key must match the getter suffix exactly: key RealUserID calls getRealUserID. Inherited
     * getters are not found by getDeclaredMethod, and an inaccessible one fails with
     * IllegalAccessException. Any caught failure is printed and gives null, as does a missing 60
     * reply.
     */
    @Override
    public String get60Info(String key) {
        if (epg60Rsp==null) {
            return null;
        }
        try {
            Method m = EPG60Rsp.class.getDeclaredMethod("get" + key);
            return (String) m.invoke(epg60Rsp);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Same reflective lookup as get60Info, against the 61 reply: key SerIpAddress returns the EPG
     * address after any replacement made by the 61 or 63 step.
     */
    @Override
    public String get61Info(String key) {
        if (epg61Rsp==null) {
            return null;
        }
        try {
            Method m =EPG61Rsp.class.getDeclaredMethod("get" + key);
            return (String)m.invoke(epg61Rsp);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same reflective lookup against the 63 reply: key UserToken gives the token that the 75 step
     * sends.
     */
    @Override
    public String get63Info(String key) {
        if (epg63Rsp==null) {
            return null;
        }
        try {
            Method m =EPG63Rsp.class.getDeclaredMethod("get" + key);
            return (String)m.invoke(epg63Rsp);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Same reflective lookup against the 75 reply: key StypeUrl gives the path that
     * downloadProperties fetched.
     */
    @Override
    public String get75Info(String key) {
        if (epg75Rsp==null) {
            return null;
        }
        try {
            Method m =EPG75Rsp.class.getDeclaredMethod("get" + key);
            return (String)m.invoke(epg75Rsp);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls set plus key with one String argument on the 75 reply. It returns 1 when there is no
     * 75 reply, 0 after the setter ran, and -1 when the setter is missing or the call fails. A set
     * value lasts until the next 75 reply replaces the whole bean.
     */
    @Override
    public int set75Info(String key, String val) {
        if (epg75Rsp==null) {
            return 1;
        }
        try {
            Method m = EPG75Rsp.class.getDeclaredMethod("set" + key, String.class);
            m.invoke(epg75Rsp, val);
            return 0;
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * Returns null when nothing has been downloaded or the key is null or blank; otherwise
     * Properties.getProperty, which also gives null for an absent key.
     */
    @Override
    public String getProperties(String key) {
        if (teamProperties==null || key==null || "".equals(key.trim())) {
            return null;
        }
        return teamProperties.getProperty(key);
    }
    
    /**
     * Returns 1 before any properties were downloaded, -1 for a null key or value, which a
     * Properties table rejects, and 0 after storing. Changes live only in memory and are lost when
     * the next login downloads a new set.
     */
    @Override
    public int setProperties(String key, String val) {
        if (teamProperties==null) {
            return 1; //没有配置
        }
        if (key==null || val==null) {
            return -1;
        }
        teamProperties.setProperty(key, val);
        return 0;
    }
    
    /**
     * Builds the Authenticator for the 63 request: a dollar-separated plaintext of a random
     * number, the 61 encryption token, user ID, unique ID, IP, MAC and the unique ID again, closed
     * by a fixed literal, then encrypted with 3DES and Base16-encoded.
     */
    private String generateAuthenticator(String encryToken, String userid, String uniqueid, String ip, String mac, String password) {
        // The reserved slot repeats uniqueid, so the unique ID appears twice in the plaintext.
        String reserved = uniqueid;//CTC预留字段
        StringBuilder key = new StringBuilder();
        // nextInt(100000001) yields 0 through 100000000 inclusive, so the prefix has one to nine
        // digits and is drawn fresh on every call, which makes each authenticator differ even for
        // the same inputs.
        long randomNum = new SecureRandom().nextInt(100000001);
        key.append(randomNum).append("$").append(encryToken).append("$")
           .append(userid).append("$").append(uniqueid).append("$")
           .append(ip).append("$").append(mac).append("$")
           .append(reserved).append("$CTC");
        // Only the length of the plaintext is logged, not its content.
        LogEx.d(LOG_TAG, "EncodeKey generated, length: " + key.length());
        
        // Pads with the character 0 up to 24 characters: abc becomes abc followed by 21 zeros. A
        // password that is already 24 characters or longer is not changed.
        while (password.length() < 24) {  //3DES length 24
            password += "0";
        }
        byte[] desbyte = null;
        try {
            // The padded password sits in the same argument position as the 3DES key in
            // startLogin60, and the plaintext is the data. The password is encoded as ASCII, while
            // the plaintext uses the platform default charset.
            desbyte = DES.encrypt(password.getBytes("ASCII"), key.toString().getBytes(), "DESede");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null only when the ASCII encoding fails; startLogin63 then reports a 3DES failure.
        return desbyte == null ? null : Base16.encode(desbyte);
    }
    
    /**
     * One HttpRequest and one listener are created here and reused by every heartbeat tick. Only
     * the URL is rewritten on each tick, because the EPG address and port can change with each
     * login.
     */
    private void createHeartbeatTask() {
        // get 50 config
        final ClientRequest config50 = RequestConfigParser.getInstance().getRequestCofig(Integer.toString(REQUESTID_HEARTBEAT));
        HttpAttribute httpAttr = new HttpAttribute(); // 统一配置
        // Configured timeouts are in seconds and converted to milliseconds, so 10 becomes 10000; a
        // zero or negative value leaves that timeout unset on the attribute.
        if (config50.getConnectTimeout() > 0) {
            httpAttr.setConnectTimeout(config50.getConnectTimeout() * 1000);
        }
        if (config50.getSocketTimeout() > 0) {
            httpAttr.setSocketTimeout(config50.getSocketTimeout() * 1000);
        }

        // The method is matched case-insensitively by substring, with post checked first: POST or
        // HttpPost gives Post, GET gives Get, null gives Get, and any other text is kept in its
        // lower-case form. The same rule is repeated in every step below.
        String requestMethod = config50.getRequestMethod();
        requestMethod = requestMethod == null ? "Get" : requestMethod.toLowerCase();
        if (-1 != requestMethod.indexOf("post")) {
            requestMethod = "Post";
        } else if (-1 != requestMethod.indexOf("get")) {
            requestMethod = "Get";
        }

        final HttpRequest req = new HttpRequest(requestMethod);
        final HttpRequestParams httpRequestParams = new HttpRequestParams(null, httpAttr, req, new IHttpDownloadListener() {
            /**
             * @see 判断心跳失败计数是否超过阈值，超过需要重新登录
             */
            private void checkHeartBeatFail(int currReturnCode, String currErrMsg) {
                // The heartbeat is stopped before relogin so the timer does not fire again while
                // the new login runs. The code and message passed in describe the heartbeat
                // failure that triggered it, and these are what mCallback receives if the relogin
                // fails.
                if (mHeartbeatFailCnt > HEARTBEAT_FAIL_THRESHOD) {
                    stopHeartbeat();   
                    // This inner callback ignores success, because a successful chain restarts the
                    // heartbeat on its own after its 75 step. On failure or error it forwards
                    // message id 1300 with the original heartbeat failure, not the relogin error,
                    // and the heartbeat then stays stopped until a later login succeeds.
                    relogin(new IIPTVLoginCallback() {
                        @Override
                        public void onNotify(int msgId, long errCode, String msg) {
                        }
                        @Override
                        public void onLogout() {
                        }
                        @Override
                        public void onLoginSuccess() {
                        }
                        @Override
                        public void onLoginFailed(long errCode, String msg) {
                            if (mCallback!=null) {
                                mCallback.onNotify(1300, currReturnCode, currErrMsg);
                            }
                        }
                        @Override
                        public void onError(int action, long errorCode, String errorMessage) {
                            if (mCallback!=null) {
                                mCallback.onNotify(1300, currReturnCode, currErrMsg);
                            }
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
            @Override
            public void onError(Exception e) {
                // A transport error counts as one failure, with the exception text added to the
                // message.
                mHeartbeatFailCnt++;
                checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 103), "Heartbeat exception!"+e.getMessage()); 
            }
            
            @Override
            public void onData(HttpRequest request, HttpResponse response) {
                if (request == null) {
                    LogEx.e(LOG_TAG, "HttpRequest is null");
                } else {
                    LogEx.d(LOG_TAG, request.getUrl() + " back");
                    // A canceled heartbeat neither counts as a failure nor resets the count.
                    if (request.isCanceled()) {
                        LogEx.d(LOG_TAG, "HttpRequest canceled:" + request);
                    } else {
                        if (response == null) {
                            LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " not response!");
                            mHeartbeatFailCnt++;
                            checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 99), request.getUrl() + " not response!");
                        } else if (HttpURLConnection.HTTP_OK == response.getStatusCode()) {
                            Map<String, String> tmpHeaderMap = response.getHeaderMap();
                            if(tmpHeaderMap != null) {
                                // The Date header of each 200 reply updates the shared server time
                                // offset before the body is checked, so even a reply whose body
                                // later fails still sets the clock; every step below does the
                                // same.
                                String epgTime = tmpHeaderMap.get("Date");
                                ServerDate.setEpgTimeOffset(epgTime);
                            }

                            String content = response.getBody();
                            if(content == null || "".equals(content)) {
                                LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " response empty!");
                                mHeartbeatFailCnt++;
                                checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 99), request.getUrl() + " response empty!");
                                return;
                            }
                            try {
                                // The bean is parsed from JSON; a null result counts as a failure
                                // with sub-code 202.
                                EPGHeartBeatRsp epgResponse = (EPGHeartBeatRsp) JsonObjectParser.reflectBean(content, EPGHeartBeatRsp.class);
                                if (epgResponse == null) {
                                    LogEx.d(LOG_TAG, "EPG heartbeat failed!" + content);
                                    mHeartbeatFailCnt++;
                                    checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 202), "EPG heartbeat response can not be parsed!");
                                } else {
                                    // A non-numeric return code throws NumberFormatException,
                                    // which the catch below counts as an unparseable reply with
                                    // sub-code 202.
                                    int returnCode = Integer.parseInt(epgResponse.getReturncode());
                                    if(returnCode != 0) {
                                        String errMsg = epgResponse.getErrormsg(); 
                                        LogEx.d(LOG_TAG, "EPG heartbeat failed!" + content);
                                        mHeartbeatFailCnt++;
                                        // The server's own return code and message are passed on
                                        // instead of an ErrCode value.
                                        checkHeartBeatFail(returnCode, errMsg);
                                    }else{
                                        // Any success clears the streak, so only consecutive
                                        // failures count: fail, fail, success, fail leaves the
                                        // count at 1.
                                        mHeartbeatFailCnt = 0;
                                    }
                                }
                            } catch (Exception e) {
                                LogEx.d(LOG_TAG, "EPG heartbeat response can not be parsed!" + content);
                                mHeartbeatFailCnt++;
                                checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 202), "EPG heartbeat response can not be parsed!");
                            }
                        } else {
                            // A non-200 status counts as a failure with sub-code 202; the status
                            // itself is only logged.
                            LogEx.d(LOG_TAG, "Http failed on EPG heartbeat!" + response.getStatusCode());
                            mHeartbeatFailCnt++;
                            checkHeartBeatFail(ErrCode.getErrCode(REQUESTID_HEARTBEAT, 202), "Http failed on EPG heartbeat!");
                        }
                    }
                }
            }

            @Override
            public void onCancel(HttpRequest request, HttpResponse response) {

            }
        });

        // Each tick builds its URL from getEPGIpAddr and mstrPort, so it follows the address and
        // port chosen by the latest login, including the 80 reply's address for type 1.
        mHeartbeatTask = new TimerMgr.ITimerMgr() {
            @Override
            public void onTimer(String sessionid) {
                String epgDomain = getEPGIpAddr();

                String url = config50.getServerUrl();
                // The port is always appended, and the combined host:port replaces {ipadd:port}
                // only when the configured URL has that placeholder; otherwise the configured URL
                // is sent unchanged.
                epgDomain += ":" + mstrPort;
                if (url.contains("{ipadd:port}")) {
                    url = url.replace("{ipadd:port}", epgDomain);
                }
                req.setUrl(url);
                // With a proxy enabled the request goes through the agent for the configured proxy
                // type, together with the request configuration. If no agent exists for that type,
                // nothing is sent and no failure is counted. Every step below dispatches its
                // request the same way.
                if (ConfigMgr.isProxyEnable()){
                    IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
                    if (agent != null){
                        agent.send(config50,httpRequestParams);
                    }
                } else {
                    DataDownload.getInstance().sendHttpRequest(httpRequestParams);
                }
            }
        };
    }
    
    /**
     * First step when 60 is supported: sends the encrypted password with device data, and on
     * success decrypts the real password from the reply and continues with the 63 or the 61 step.
     */
    private void startLogin60(final IIPTVLoginCallback callback) {
        String uniqueid = bundle.getString("UniqueId"); //设备唯一标识
        String terminalflag = bundle.getString("TerminalFlag"); //终端标识
        String mac = bundle.getString("MAC"); //本地MAC
        String userid = bundle.getString("UserID"); //用户名
        String password = bundle.getString("Password"); //密码
        String realuserid = bundle.getString("RealUserID");
        final String deskey = bundle.getString("3DESKey");
        
        // A missing password or real user ID is sent as an empty value, and an empty password is
        // sent without encryption.
        if (password==null) {
            password = "";
        }
        if (realuserid==null) {
            realuserid = "";
        }
        
        if (!"".equals(password)) {
            try {
                // The bundle's 3DESKey is the key and the ASCII password the data; the cipher
                // bytes are Base16-encoded for the request, and the same key decrypts RealPassword
                // in the reply below.
                password = Base16.encode( DES.encrypt(deskey.getBytes(), password.getBytes("ASCII"), "DESede") );
            } catch (UnsupportedEncodingException e) {
                LogEx.w(LOG_TAG, "Encrypt password failed!" + e.getMessage());
                if (callback!=null) {
                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 101), "Encrypt password failed!");
                }
                return;
            }
        }
        // A null password at this point ends the step with the same encryption-failure error,
        // before any request is built.
        if (password == null) {
            if (callback!=null) {
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 101), "Encrypt password failed!");
            }
            return;
        }
        
        List<NameValuePair> params60 = new ArrayList<NameValuePair>();
        params60.add(new BasicNameValuePair(VAR_USERID, userid));
        params60.add(new BasicNameValuePair(VAR_PASSWORD, password));
        params60.add(new BasicNameValuePair(VAR_REALUSERID, realuserid));
        params60.add(new BasicNameValuePair(VAR_DEVMAC, mac));
        params60.add(new BasicNameValuePair(VAR_DEVICEID, uniqueid));
        params60.add(new BasicNameValuePair(VAR_TERMINALFLAG, terminalflag));
        // TerminalOsType is the constant 8 in the 60, 61, 63 and 75 requests.
        params60.add(new BasicNameValuePair(VAR_TERMINALOSTYPE, "8"));

        // get 60 config
        ClientRequest config60 = RequestConfigParser.getInstance().getRequestCofig(Integer.toString(REQUESTID_60));
        HttpAttribute httpAttr = new HttpAttribute(); // 统一配置
        if (config60.getConnectTimeout() > 0) {
            httpAttr.setConnectTimeout(config60.getConnectTimeout() * 1000);
        }
        if (config60.getSocketTimeout() > 0) {
            httpAttr.setSocketTimeout(config60.getSocketTimeout() * 1000);
        }

        String requestMethod = config60.getRequestMethod();
        requestMethod = requestMethod == null ? "Get" : requestMethod.toLowerCase();
        if (-1 != requestMethod.indexOf("post")) {
            requestMethod = "Post";
        } else if (-1 != requestMethod.indexOf("get")) {
            requestMethod = "Get";
        }

        // Here the home page port is added only when the URL names one, so a home page without a
        // port yields just the host, while the 61 step would append the scheme default, such as 80
        // for http.
        String url = config60.getServerUrl();
        if (url.contains("{ipadd:port}")) {
            String domain = mHomePage.getHost();
            int port = mHomePage.getPort();
            if (-1 != port) {
                domain += ":" + port;
            }
            url = url.replace("{ipadd:port}", domain);
        }
        LogEx.i(LOG_TAG, "url=" + url);

        HttpRequest req = new HttpRequest(requestMethod, url, params60);
        HttpRequestParams httpRequestParams = new HttpRequestParams(null, httpAttr, req, new IHttpDownloadListener() {
            @Override
            public void onError(Exception e) {
                // A transport error fails the chain with sub-code 103; no later step runs.
                LogEx.exception(e);
                if (callback!=null) {
                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 103), "login check exception!");
                }
            }
            
            @Override
            public void onData(HttpRequest request, HttpResponse response) {
                if (request == null) {
                    LogEx.e(LOG_TAG, "HttpRequest is null");
                    if (callback!=null) {
                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 99), "Request is null!");
                    }
                } else {
                    LogEx.d(LOG_TAG, request.getUrl() + " back");
                    // A canceled request ends the chain silently, with no callback; the 63, 75, 80
                    // and properties listeners behave the same way.
                    if (request.isCanceled()) {
                        LogEx.d(LOG_TAG, "HttpRequest canceled:" + request);
                    } else {
                        if (response == null) {
                            LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " not response!");
                            if (callback!=null) {
                                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 99), request.getUrl() + " not response!");
                            }
                        } else if (HttpURLConnection.HTTP_OK == response.getStatusCode()) {
                            Map<String, String> tmpHeaderMap = response.getHeaderMap();
                            if(tmpHeaderMap != null) {
                                String epgTime = tmpHeaderMap.get("Date");
                                ServerDate.setEpgTimeOffset(epgTime);
                            }

                            String content = response.getBody();
                            // An empty body fails with sub-code 99, the same sub-code as a missing
                            // response.
                            if(content == null || "".equals(content)) {
                                LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " response empty!");
                                if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 99), request.getUrl() + " response empty!");
                                }
                                return;
                            }

                            try {
                                // The bean is stored before its return code is checked, so a
                                // failed reply also replaces the previous 60 result that get60Info
                                // and a later chain read.
                                epg60Rsp = (EPG60Rsp) JsonObjectParser.reflectBean(content, EPG60Rsp.class);
                                if (epg60Rsp == null) {
                                    LogEx.d(LOG_TAG, "60 failed!" + content);
                                    if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 202), "60 response can not be parsed!");
                                    }
                                } else {
                                    // The return code is a numeric string; a non-zero value
                                    // forwards the server's code and message, and a non-number
                                    // falls into the catch as sub-code 202.
                                    int returnCode = Integer.parseInt(epg60Rsp.getReturnCode());
                                    if(returnCode != 0) {
                                        String errMsg = epg60Rsp.getErrorMsg();
                                        LogEx.d(LOG_TAG, "60 failed!" + content);
                                        if (callback!=null) {
                                            callback.onLoginFailed(returnCode, errMsg);
                                        }
                                    }else{
                                        //真实密码为3DES加密后的Base16字符串，需解密
                                        String realPwd = epg60Rsp.getRealPassword();
                                        // The real password is stored back in plain form because
                                        // the 61 and 63 steps read it from this bean. An empty
                                        // RealPassword stays empty, and those steps then fall back
                                        // to the bundle's UserID and Password. The decrypted bytes
                                        // become a String in the platform default charset.
                                        if (realPwd != null && !"".equals(realPwd)) {
                                            String realPwd1 = new String(DES.decrypt(deskey.getBytes() , Base16.decode(realPwd) , "DESede"));
                                            epg60Rsp.setRealPassword(realPwd1);
                                        }
                                        
                                        String iemg = epg60Rsp.getAuthStr();
                                        // AuthStr equal to 1 skips the 61 step: 63 then uses the
                                        // 60 reply's server address, AuthStr and EmgInfo, unless a
                                        // 61 reply from an earlier login is still stored, whose
                                        // values take precedence there.
                                        if ("1".equals(iemg)) {
                                            startLogin63(callback);
                                        } else {
                                            startLogin61("Login", callback);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogEx.d(LOG_TAG, "60 response can not be parsed!" + content);
                                if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_60, 202), "60 response can not be parsed!");
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onCancel(HttpRequest request, HttpResponse response) {
            }
        });
        if (ConfigMgr.isProxyEnable()){
            IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
            if (agent != null){
                agent.send(config60,httpRequestParams);
            }
        } else {
            DataDownload.getInstance().sendHttpRequest(httpRequestParams);
        }
    }

    /**
     * @param action Login or Logout
     */
    private void startLogin61(final String action, final IIPTVLoginCallback callback) {
        // Without a bundle nothing is sent and no callback is called.
        if (bundle != null) {
            String terminalflag = bundle.getString("TerminalFlag"); //终端标识
            String userid = null;
            String password = null;
            // Credentials from the 60 reply are used only when it holds a non-empty real password;
            // otherwise both user ID and password come from the bundle, even if the 60 reply named
            // a real user ID. The password is not sent by this step.
            if (epg60Rsp != null) {
                userid = epg60Rsp.getRealUserID();
                password = epg60Rsp.getRealPassword();
            }
            if (null == password || "".equals(password)) {
                userid = bundle.getString("UserID"); //用户名
                password = bundle.getString("Password"); //密码
            }

            List<NameValuePair> params61 = new ArrayList<NameValuePair>();
            params61.add(new BasicNameValuePair(VAR_USERID, userid));
            params61.add(new BasicNameValuePair(VAR_ACTION, action));
            params61.add(new BasicNameValuePair(VAR_TERMINALFLAG, terminalflag));
            params61.add(new BasicNameValuePair(VAR_TERMINALOSTYPE, "8"));

            //    get 61 config
            ClientRequest config61 = RequestConfigParser.getInstance().getRequestCofig(Integer.toString(REQUESTID_61));
            // A missing 61 configuration is only logged; no request is sent and the callback is
            // not called.
            if (config61==null) {
                LogEx.e(LOG_TAG, "1061 request config not config.");
                return;
            }
            HttpAttribute httpAttr = new HttpAttribute(); // 统一配置
            if (config61.getConnectTimeout() > 0) {
                httpAttr.setConnectTimeout(config61.getConnectTimeout() * 1000);
            }
            if (config61.getSocketTimeout() > 0) {
                httpAttr.setSocketTimeout(config61.getSocketTimeout() * 1000);
            }

            String requestMethod = config61.getRequestMethod();
            requestMethod = requestMethod == null ? "Get" : requestMethod.toLowerCase();
            if (-1 != requestMethod.indexOf("post")) {
                requestMethod = "Post";
            } else if (-1 != requestMethod.indexOf("get")) {
                requestMethod = "Get";
            }

            String url = config61.getServerUrl();
            if (url.contains("{ipadd:port}")) {
                // The home page port, or the scheme default when none is given, is always
                // appended: an http home page without a port gives host:80.
                url = url.replace("{ipadd:port}", mHomePage.getHost() + ":" + (-1 == mHomePage.getPort() ? mHomePage.getDefaultPort() : mHomePage.getPort()));
            }
            LogEx.i(LOG_TAG, "url=" + url);

            HttpRequest req = new HttpRequest(requestMethod, url, params61);
            HttpRequestParams httpRequestParams = new HttpRequestParams(null, httpAttr, req, new IHttpDownloadListener() {
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    LogEx.e(LOG_TAG, "exception occured:" + e.getMessage());
                    // For Logout an exception still ends with onLogout, so the caller learns that
                    // the logout finished whatever happened.
                    if ("Logout".equals(action)) {
                        LogEx.i(LOG_TAG, "Logout failed!");
                        if (callback != null) {
                            callback.onLogout();
                        }
                    }
                    LogEx.exception(e);
                }

                @Override
                public void onData(HttpRequest request, HttpResponse response) {
                    if (request == null) {
                        LogEx.e(LOG_TAG, "HttpRequest is null");
                        if (callback!=null) {
                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_61, 99), "Request is null!");
                        }
                    } else {
                        LogEx.d(LOG_TAG, request.getUrl() + " back");
                        // A logout reply is not checked for status, body or cancellation: any
                        // returned request counts as success.
                        if ("Logout".equals(action)) {
                            LogEx.i(LOG_TAG, "Logout sucessfully!");
                            if (callback != null) {
                                callback.onLogout();
                            }
                        } else if (request.isCanceled()) {
                            LogEx.d(LOG_TAG, "HttpRequest canceled:" + request);
                        } else {
                            if (response == null) {
                                LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " not response!");
                                if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_61, 99), request.getUrl() + " not response!");
                                }
                            } else if (HttpURLConnection.HTTP_OK == response.getStatusCode()) {
                                Map<String, String> tmpHeaderMap = response.getHeaderMap();
                                if (tmpHeaderMap != null) {
                                    String epgTime = tmpHeaderMap.get("Date");
                                    ServerDate.setEpgTimeOffset(epgTime);
                                }

                                String content = response.getBody();
                                if (content == null || "".equals(content)) {
                                    LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " response empty!");
                                    if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_61, 99), request.getUrl() + " response empty!");
                                    }
                                    return;
                                }

                                try {
                                    epg61Rsp = (EPG61Rsp) JsonObjectParser.reflectBean(content, EPG61Rsp.class);
                                    if ("Logout".equals(action)) {
                                        if (callback!=null) {
                                            callback.onLogout();
                                        }
                                    } else if (epg61Rsp == null) {
                                        LogEx.d(LOG_TAG, "61 failed!" + content);
                                        if (callback!=null) {
                                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_61, 202), "61 response can not be parsed!");
                                        }
                                    } else {
                                        // A non-numeric return code falls into the catch below as
                                        // sub-code 202, like an unparseable body.
                                        int returnCode = Integer.parseInt(epg61Rsp.getReturnCode());
                                        if (returnCode != 0) {
                                            String errMsg = epg61Rsp.getErrorMsg();
                                            LogEx.d(LOG_TAG, "61 failed!" + content);
                                            if (callback != null) {
                                                callback.onLoginFailed(returnCode, errMsg);
                                            }
                                        } else {
                                            String serIpAddress = epg61Rsp.getSerIpAddress();
                                            // Login type 4 always, and other types when the reply
                                            // has no server address, use the home page host as the
                                            // EPG address and its port, or the scheme default, as
                                            // mstrPort; 63 and the later steps build their URLs
                                            // from these.
                                            if (4 == miLoginType || StringUtil.isEmptyString(serIpAddress)) {
                                                serIpAddress = mHomePage.getHost();
                                                epg61Rsp.setSerIpAddress(serIpAddress);
                                                mstrPort = String.valueOf(-1 == mHomePage.getPort() ? mHomePage.getDefaultPort() : mHomePage.getPort());
                                                LogEx.w(LOG_TAG, "EPG IP not found!Use main server ip " + serIpAddress + " instead!");
                                            }

                                            startLogin63(callback);
                                        }
                                    }
                                } catch (Exception e) {
                                    LogEx.d(LOG_TAG, "61 response can not be parsed!" + content);
                                    if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_61, 202), "61 response can not be parsed!");
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onCancel(HttpRequest request, HttpResponse response) {

                }
            });
            if (ConfigMgr.isProxyEnable()) {
                IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
                if (agent != null) {
                    agent.send(config61, httpRequestParams);
                }
            } else {
                DataDownload.getInstance().sendHttpRequest(httpRequestParams);
            }
        }
    }

    /**
     * Authentication step: sends an Authenticator built from the 61 token and the credentials,
     * then stores EPGDomain's port and host and branches on the login type.
     */
    private void startLogin63(final IIPTVLoginCallback callback) {
        String uniqueid = bundle.getString("UniqueId"); //设备唯一标识
        String terminalflag = bundle.getString("TerminalFlag"); //终端标识
        String ip = bundle.getString("IPAddress"); //本地ip
        String mac = bundle.getString("MAC"); //本地mac
        
        String userid = null;
        String password = null;
        String encryToken = null;
        String servIpAddr = null;
        String authStr = "";
        String emgInfo = "";
        
        // The 60 reply supplies credentials and address first; its AuthStr and EmgInfo are taken
        // only when its AuthStr is 1, so authStr here is either 1 or empty.
        if (epg60Rsp!=null) {
            userid = epg60Rsp.getRealUserID();
            password = epg60Rsp.getRealPassword();
            servIpAddr = epg60Rsp.getSerIpAddress();
            String iemg = epg60Rsp.getAuthStr();
            if ("1".equals(iemg)) {
                authStr = epg60Rsp.getAuthStr();
                emgInfo = epg60Rsp.getEmgInfo();
            }
        }
        // When no real password came from the 60 reply, both user ID and password come from the
        // bundle.
        if (password == null || "".equals(password)) {
            userid = bundle.getString("UserID"); //用户名
            password = bundle.getString("Password"); //密码
        }

        // A stored 61 reply overrides the token, server address, AuthStr and EmgInfo; without one
        // the token stays null and appears as the text null in the authenticator plaintext.
        if (epg61Rsp!=null) {
            encryToken = epg61Rsp.getEncryToken();
            servIpAddr = epg61Rsp.getSerIpAddress();
            authStr = epg61Rsp.getAuthStr();
            emgInfo = epg61Rsp.getEmgInfo();
        }
        
        // A fresh random prefix is drawn on every call, so a repeated 63 step sends a different
        // authenticator each time.
        String authenticator = generateAuthenticator(encryToken, userid, uniqueid, ip, mac, password);
        if (authenticator==null) {
            LogEx.d(LOG_TAG, "3DES failed!");
            if (callback!=null) {
                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_61, 2), "3DES failed!");
                return;
            }
        }
        
        List<NameValuePair> params63 = new ArrayList<NameValuePair>();
        params63.add(new BasicNameValuePair(VAR_USERID, userid));
        params63.add(new BasicNameValuePair(VAR_AUTHENTICATOR, authenticator));
        params63.add(new BasicNameValuePair(VAR_TERMINALFLAG, terminalflag));
        params63.add(new BasicNameValuePair(VAR_AUTHSTR, authStr));
        params63.add(new BasicNameValuePair(VAR_EMGINFO, emgInfo));
        params63.add(new BasicNameValuePair(VAR_TERMINALOSTYPE, "8"));

        // get 63 config
        ClientRequest config63 = RequestConfigParser.getInstance().getRequestCofig(Integer.toString(REQUESTID_63));
        HttpAttribute httpAttr = new HttpAttribute(); // 统一配置
        if (config63.getConnectTimeout() > 0) {
            httpAttr.setConnectTimeout(config63.getConnectTimeout() * 1000);
        }
        if (config63.getSocketTimeout() > 0) {
            httpAttr.setSocketTimeout(config63.getSocketTimeout() * 1000);
        }

        String requestMethod = config63.getRequestMethod();
        requestMethod = requestMethod == null ? "Get" : requestMethod.toLowerCase();
        if (-1 != requestMethod.indexOf("post")) {
            requestMethod = "Post";
        } else if (-1 != requestMethod.indexOf("get")) {
            requestMethod = "Get";
        }
        
        // The URL uses the server address chosen above and mstrPort as left by the 61 step or a
        // previous 63 reply.
        String epgDomain = servIpAddr;

        String url = config63.getServerUrl();
        epgDomain += ":" + mstrPort;
        if (url.contains("{ipadd:port}")) {
            url = url.replace("{ipadd:port}", epgDomain);
        }
        LogEx.i(LOG_TAG, "url=" + url);

        HttpRequest req = new HttpRequest(requestMethod, url, params63);
        HttpRequestParams httpRequestParams = new HttpRequestParams(null, httpAttr, req, new IHttpDownloadListener() {
            @Override
            public void onError(Exception e) {
                // A transport error fails the chain with sub-code 103.
                LogEx.exception(e);
                if (callback != null) {
                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_63, 103), "63 exception!");
                }
            }
            
            @Override
            public void onData(HttpRequest request, HttpResponse response) {
                if (request == null) {
                    LogEx.e(LOG_TAG, "HttpRequest is null");
                    if (callback!=null) {
                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_63, 99), "Request is null!");
                    }
                } else {
                    LogEx.d(LOG_TAG, request.getUrl() + " back");
                    if (request.isCanceled()) {
                        LogEx.d(LOG_TAG, "HttpRequest canceled:" + request);
                    } else {
                        if (response == null) {
                            LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " not response!");
                            if (callback!=null) {
                                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_63, 99), request.getUrl() + " not response!");
                            }
                        } else if (HttpURLConnection.HTTP_OK == response.getStatusCode()) {
                            Map<String, String> tmpHeaderMap = response.getHeaderMap();
                            if (tmpHeaderMap != null) {
                                String epgTime = tmpHeaderMap.get("Date");
                                ServerDate.setEpgTimeOffset(epgTime);
                            }

                            String content = response.getBody();
                            if (content == null || "".equals(content)) {
                                LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " response empty!");
                                if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_63, 99), request.getUrl() + " response empty!");
                                }
                                return;
                            }

                            try {
                                epg63Rsp = (EPG63Rsp) JsonObjectParser.reflectBean(content, EPG63Rsp.class);
                                if (epg63Rsp == null) {
                                    LogEx.d(LOG_TAG, "63 failed!" + content);
                                    if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_63, 202), "63 response can not be parsed!");
                                    }
                                } else {
                                    // A non-numeric return code falls into the catch below as
                                    // sub-code 202.
                                    int returnCode = Integer.parseInt(epg63Rsp.getReturnCode());
                                    if (returnCode != 0) {
                                        String errMsg = epg63Rsp.getErrorMsg();
                                        LogEx.d(LOG_TAG, "63 failed!" + content);
                                        if (callback != null) {
                                            callback.onLoginFailed(returnCode, errMsg);
                                        }
                                    } else {
                                        // Type 2 reports success right here: no 75 step, no
                                        // properties download, and no heartbeat is started.
                                        if (2 == miLoginType) {
                                            if (callback != null) {
                                                callback.onLoginSuccess();
                                            }
                                        } else {
                                            try {
                                                // EPGDomain decides the port for the later steps: a
                                                // domain with port 9000 sets mstrPort to 9000, one
                                                // without a port gets the scheme default such as 80,
                                                // and its host replaces the 61 server address. A
                                                // domain that cannot be parsed sets mstrPort to 8080
                                                // and keeps the address.
                                                URL epgDomain = new URL(epg63Rsp.getEPGDomain());
                                                int port = epgDomain.getPort();
                                                if (-1 == port) {
                                                    port = epgDomain.getDefaultPort();
                                                }
                                                mstrPort = Integer.toString(port);
                                                String serIpAddress = epgDomain.getHost();
                                                if (epg61Rsp != null) {
                                                    epg61Rsp.setSerIpAddress(serIpAddress);
                                                }
                                            } catch (MalformedURLException e1) {
                                                e1.printStackTrace();
                                                mstrPort = "8080";
                                            }

                                            // Type 1 inserts the 80 step before 75.
                                            if (1 == miLoginType) {
                                                startLogin80(callback);
                                            } else {
                                                // For type 4, a non-blank server address in the 63
                                                // reply overrides the EPGDomain host just stored.
                                                if (4 == miLoginType) {
                                                    String serIpAddress = epg63Rsp.getSerIpAddress();
                                                    if (epg61Rsp != null && null != serIpAddress && !"".equals(serIpAddress.trim())) {
                                                        epg61Rsp.setSerIpAddress(serIpAddress);
                                                    }
                                                }
                                                startLogin75(callback);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogEx.d(LOG_TAG, "63 response can not be parsed!" + content);
                                if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_63, 202), "63 response can not be parsed!");
                                }
                            }
                        } else {
                            LogEx.d(LOG_TAG, "Http failed on 63!" + response.getStatusCode());
                            if (callback!=null) {
                                // A non-200 status is folded into the error code itself.
                                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_63, response.getStatusCode()), "Http failed on 63");
                            }
                        }
                    }
                }
            }
            @Override
            public void onCancel(HttpRequest request, HttpResponse response) {
            }
        });
        
        if (ConfigMgr.isProxyEnable()){
            IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
            if (agent != null){
                agent.send(config63,httpRequestParams);
            }
        } else {
            DataDownload.getInstance().sendHttpRequest(httpRequestParams);
        }
    }

    /**
     * Session step: sends the 63 user token; on success it either downloads the properties or
     * reports success, and then starts the heartbeat.
     */
    private void startLogin75(final IIPTVLoginCallback callback) {
        String userid = null;
        String servIpAddr = null;//EpgIP
        String authStr = "";
        String emgInfo = "";
        // The server address takes priority 80 over 61 over 60, each later assignment replacing
        // the earlier one; the user ID falls back to the bundle when the 60 reply has none.
        if (epg60Rsp!=null) {
            userid = epg60Rsp.getRealUserID();
            servIpAddr = epg60Rsp.getSerIpAddress();
        }
        if (userid == null || "".equals(userid)) {
            userid = bundle.getString("UserID");
        }
        if (epg61Rsp!=null) {
            servIpAddr = epg61Rsp.getSerIpAddress();
        }
        if (epg80Rsp != null) {
            servIpAddr = epg80Rsp.getSeripaddress();
        }
        
        // Without a 63 reply nothing is sent and no callback is called.
        if (epg63Rsp!=null) {
            String userToken = epg63Rsp.getUserToken();
            String uniqueid = bundle.getString("UniqueId"); //设备唯一标识
            String terminalflag = bundle.getString("TerminalFlag"); //终端标识
            // The MAC is sent as the STB ID only when UniqueId is absent from the bundle.
            if (uniqueid == null) {
                uniqueid = bundle.getString("MAC"); //没有唯一标识时使用本地mac
            }
            List<NameValuePair> params75 = new ArrayList<NameValuePair>();
            params75.add(new BasicNameValuePair(VAR_USERID, userid));
            params75.add(new BasicNameValuePair(VAR_USERTOKEN, userToken));
            params75.add(new BasicNameValuePair(VAR_STBID, uniqueid));
            params75.add(new BasicNameValuePair(VAR_TERMINALFLAG, terminalflag));
            // AuthStr and EmgInfo are always sent empty in this step.
            params75.add(new BasicNameValuePair(VAR_AUTHSTR, authStr));
            params75.add(new BasicNameValuePair(VAR_EMGINFO, emgInfo));
            params75.add(new BasicNameValuePair(VAR_TERMINALOSTYPE, "8"));

            // get 75 config
            ClientRequest config75 = RequestConfigParser.getInstance().getRequestCofig(Integer.toString(REQUESTID_75));
            HttpAttribute httpAttr = new HttpAttribute(); // 统一配置
            if (config75.getConnectTimeout() > 0) {
                httpAttr.setConnectTimeout(config75.getConnectTimeout() * 1000);
            }
            if (config75.getSocketTimeout() > 0) {
                httpAttr.setSocketTimeout(config75.getSocketTimeout() * 1000);
            }
    
            String requestMethod = config75.getRequestMethod();
            requestMethod = requestMethod == null ? "Get" : requestMethod.toLowerCase();
            if (-1 != requestMethod.indexOf("post")) {
                requestMethod = "Post";
            } else if (-1 != requestMethod.indexOf("get")) {
                requestMethod = "Get";
            }
    
            String epgDomain = servIpAddr;
    
            String url = config75.getServerUrl();
            epgDomain += ":" + mstrPort;
            if (url.contains("{ipadd:port}")) {
                url = url.replace("{ipadd:port}", epgDomain);
            }
            LogEx.i(LOG_TAG, "url=" + url);
    
            HttpRequest req = new HttpRequest(requestMethod, url, params75);
            HttpRequestParams httpRequestParams = new HttpRequestParams(null, httpAttr, req, new IHttpDownloadListener() {
                @Override
                public void onError(Exception e) {
                    LogEx.exception(e);
                    if (callback != null) {
                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_75, 103), "75 exception!");
                    }
                }
                
                @Override
                public void onData(HttpRequest request, HttpResponse response) {
                    if (request==null) {
                        LogEx.e(LOG_TAG, "HttpRequest is null");
                        if (callback!=null) {
                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_75, 99), "Request is null!");
                        }
                    } else {
                        LogEx.d(LOG_TAG, request.getUrl()+" back");
                        if (request.isCanceled()) {
                            LogEx.d(LOG_TAG, "HttpRequest canceled:" + request);
                        } else {
                            if (response==null) {
                                LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " not response!");
                                if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_75, 99), request.getUrl()+" not response!");
                                }
                            } else if (HttpURLConnection.HTTP_OK == response.getStatusCode()) {
                                Map<String, String> tmpHeaderMap = response.getHeaderMap();
                                if(tmpHeaderMap != null) {
                                    String epgTime = tmpHeaderMap.get("Date");
                                    ServerDate.setEpgTimeOffset(epgTime);
                                }

                                String content = response.getBody();
                                if(content == null || "".equals(content)) {
                                    LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " response empty!");
                                    if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_75, 99), request.getUrl()+" response empty!");
                                    }
                                    return;
                                }

                                try {
                                    epg75Rsp = (EPG75Rsp)JsonObjectParser.reflectBean(content, EPG75Rsp.class);
                                    if (epg75Rsp==null) {
                                        LogEx.d(LOG_TAG, "75 failed!" + content);
                                        if (callback!=null) {
                                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_75, 202), "75 response can not be parsed!");
                                        }
                                    } else {
                                        // A non-numeric return code falls into the catch below as
                                        // sub-code 202.
                                        int returnCode = Integer.parseInt(epg75Rsp.getReturnCode());
                                        if(returnCode != 0) {
                                        	String error = epg75Rsp.getErrorMsg();
                                            LogEx.d(LOG_TAG, "75 failed!" + content);                                           
                                            if (callback!=null) {
                                                callback.onLoginFailed(returnCode,error);
                                            }
                                        }
                                        else {
                                        	// Type 1 reports success at once; the other types get
                                        	// their success or failure from downloadProperties.
                                        	if ((1 != miLoginType)) {
                                                downloadProperties(callback);
                                            } else {
                                                if (callback!=null) {
                                                    callback.onLoginSuccess();
                                                }
                                            }

                                            // The heartbeat starts after every successful 75
                                            // reply, before the properties download finishes and
                                            // even if it later fails.
                                            startHeartbeat();
                                        }
                                    }
                                } catch (Exception e) {
                                    LogEx.d(LOG_TAG, "75 response can not be parsed!" + content);
                                    if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_75, 202), "75 response can not be parsed!");
                                    }
                                }
                            } else {
                                LogEx.d(LOG_TAG, "Http failed on 75!" + response.getStatusCode());
                                if (callback != null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_75, response.getStatusCode()), "Http failed on 75");
                                }
                            }
                        }
                    }
                }
                @Override
                public void onCancel(HttpRequest request, HttpResponse response) {
                }
            });
            if (ConfigMgr.isProxyEnable()){
                IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
                if (agent != null){
                    agent.send(config75,httpRequestParams);
                }
            } else {
                DataDownload.getInstance().sendHttpRequest(httpRequestParams);
            }
        }
    }

    /**
     * Extra step for type 1 between 63 and 75; its reply's server address becomes the preferred
     * EPG address for 75, the heartbeat and getEPGIpAddr.
     */
    private void startLogin80(final IIPTVLoginCallback callback) {
        String userid = null;
        String servIpAddr = null;
        // The server address takes priority 61 over 60; the user ID falls back to the bundle as in
        // the 75 step.
        if (epg60Rsp!=null) {
            userid = epg60Rsp.getRealUserID();
            servIpAddr = epg60Rsp.getSerIpAddress();
        }
        if (userid == null || "".equals(userid)) {
            userid = bundle.getString("UserID");
        }
        if (epg61Rsp!=null) {
            servIpAddr = epg61Rsp.getSerIpAddress();
        }
        
        // Without a 63 reply nothing is sent and no callback is called.
        if (epg63Rsp!=null) {
            String terminalflag = bundle.getString("TerminalFlag"); //终端标识
            List<NameValuePair> params80 = new ArrayList<NameValuePair>();
            params80.add(new BasicNameValuePair(VAR_USERID, userid));
			ClientNetworkInfo networkInfo = new ClientNetworkInfo();
            // UserIP comes from the bundle's IPAddress, and AccountType is the constant 1.
            params80.add(new BasicNameValuePair(VAR_DEVIP, bundle.getString("IPAddress")));
            params80.add(new BasicNameValuePair(VAR_ACCOUNTTYPE, "1"));
            params80.add(new BasicNameValuePair(VAR_TERMINALFLAG, terminalflag));
            // get 80 config
            ClientRequest config80 = RequestConfigParser.getInstance().getRequestCofig(Integer.toString(REQUESTID_80));
            HttpAttribute httpAttr = new HttpAttribute(); // 统一配置
            if (config80.getConnectTimeout() > 0) {
                httpAttr.setConnectTimeout(config80.getConnectTimeout() * 1000);
            }
            if (config80.getSocketTimeout() > 0) {
                httpAttr.setSocketTimeout(config80.getSocketTimeout() * 1000);
            }
    
            String requestMethod = config80.getRequestMethod();
            requestMethod = requestMethod == null ? "Get" : requestMethod.toLowerCase();
            if (-1 != requestMethod.indexOf("post")) {
                requestMethod = "Post";
            } else if (-1 != requestMethod.indexOf("get")) {
                requestMethod = "Get";
            }
    
            String epgDomain = servIpAddr;
    
            String url = config80.getServerUrl();
            epgDomain += ":" + mstrPort;
            if (url.contains("{ipadd:port}")) {
                url = url.replace("{ipadd:port}", epgDomain);
            }
            LogEx.i(LOG_TAG, "url=" + url);
    
            HttpRequest req = new HttpRequest(requestMethod, url, params80);
            HttpRequestParams httpRequestParams = new HttpRequestParams(null, httpAttr, req, new IHttpDownloadListener() {
                @Override
                public void onError(Exception e) {
                    LogEx.exception(e);
                    if (callback != null) {
                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_80, 103), "80 exception!");
                    }
                }
                
                @Override
                public void onData(HttpRequest request, HttpResponse response) {
                    if (request==null) {
                        LogEx.e(LOG_TAG, "HttpRequest is null");
                        if (callback!=null) {
                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_80, 99), "Request is null!");
                        }
                    } else {
                        LogEx.d(LOG_TAG, request.getUrl()+" back");
                        if (request.isCanceled()) {
                            LogEx.d(LOG_TAG, "HttpRequest canceled:" + request);
                        } else {
                            if (response==null) {
                                LogEx.w(LOG_TAG, "HomePage " + request.getUrl() + " not response!");
                                if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_80, 99), request.getUrl()+" not response!");
                                }
                            } else if (HttpURLConnection.HTTP_OK == response.getStatusCode()) {
                                Map<String, String> tmpHeaderMap = response.getHeaderMap();
                                if(tmpHeaderMap != null) {
                                    String epgTime = tmpHeaderMap.get("Date");
                                    ServerDate.setEpgTimeOffset(epgTime);
                                }

                                String content = response.getBody();
                                if(content == null || "".equals(content)) {
                                	LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " response empty!");
                                	if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_80, 99), request.getUrl()+" response empty!");
                                    }
                                	return;
                                }

                                try {
                                	epg80Rsp = (EPG80Rsp)JsonObjectParser.reflectBean(content, EPG80Rsp.class);
                                	if (epg80Rsp==null) {
                                		LogEx.w(LOG_TAG, "80 failed!" + content);
                                    if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_80, 202), "80 response can not be parsed!");
                                    }
                                	} else {
                                		// A non-numeric return code falls into the catch below as
                                		// sub-code 202.
                                		int returnCode = Integer.parseInt(epg80Rsp.getReturncode());
                                		if(returnCode != 0) {
                                			String error = epg80Rsp.getErrormsg(); 
                                			LogEx.d(LOG_TAG, "80 failed!" + content);    
                                			if (callback!=null) {
                                                callback.onLoginFailed(returnCode,error);
                                            }
                                		} else {
                                		    // epg80Rsp is already stored, so the 75 step now uses
                                		    // its address.
                                		    startLogin75(callback);
                                		}
                                	}
                                } catch (Exception e) {
                                	e.printStackTrace();
                                	LogEx.d(LOG_TAG, "80 response can not be parsed!" + content);
                                	if (callback!=null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_80, 202), "80 response can not be parsed!");
                                    }
                                }
                            } else {
                            	LogEx.d(LOG_TAG, "Http failed on 80!" + response.getStatusCode());
                            	if (callback!=null) {
                                    callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_80, response.getStatusCode()), "Http failed on 80");
                                }
                            }
                        }
                    }
                }
                @Override
                public void onCancel(HttpRequest request, HttpResponse response) {
                }
            });
            if (ConfigMgr.isProxyEnable()){
                IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
                if (agent != null){
                    agent.send(config80,httpRequestParams);
                }
            } else {
                DataDownload.getInstance().sendHttpRequest(httpRequestParams);
            }
        }
    }

    /**
     * Fetches the properties file named by the 75 reply's StypeUrl from the EPG server and ends
     * the login chain. It reports success at once when StypeUrl is null, and does nothing at all
     * when there is no 75 reply.
     */
    private void downloadProperties(final IIPTVLoginCallback callback) {
        String servIpAddr = null;
        if (epg75Rsp != null) {
            // The server address takes priority 61 over 60; unlike the 75 step, the 80 reply's
            // address is not used here.
            if (epg61Rsp != null) {
                servIpAddr = epg61Rsp.getSerIpAddress();
            } else if (epg60Rsp != null) {
                servIpAddr = epg60Rsp.getSerIpAddress();
            }
            String stypeUrl = epg75Rsp.getStypeUrl();
            if (stypeUrl != null) {
                // get 99 config
                ClientRequest config99 = RequestConfigParser.getInstance().getRequestCofig(Integer.toString(REQUESTID_PROPERTIES));
                HttpAttribute httpAttr = new HttpAttribute(); // 统一配置
                if (config99.getConnectTimeout() > 0) {
                    httpAttr.setConnectTimeout(config99.getConnectTimeout() * 1000);
                }
                if (config99.getSocketTimeout() > 0) {
                    httpAttr.setSocketTimeout(config99.getSocketTimeout() * 1000);
                }

                String epgDomain = servIpAddr;
                String url = config99.getServerUrl();
                epgDomain += ":" + mstrPort;
                if (url.contains("{ipadd:port}")) {
                    url = url.replace("{ipadd:port}", epgDomain);
                }
                // Always a GET, whatever method the configuration names.
                HttpRequest req = new HttpRequest("Get");

                // With a proxy the path is passed as a parameter named {frame} and the URL keeps
                // its placeholder; without one it is substituted inline, so a URL ending in
                // {frame} with StypeUrl x gives a URL ending in x.
                if (-1 != url.indexOf("{frame}")) {
                    if (ConfigMgr.isProxyEnable()) {
                        List<NameValuePair> params = new ArrayList<>();
                        params.add(new BasicNameValuePair("{frame}",stypeUrl));
                        req.setParams(params);
                     } else {
                         url = url.replace("{frame}",stypeUrl);
                     }
                }
                req.setUrl(url);
                HttpRequestParams httpRequestParams = new HttpRequestParams(null, httpAttr, req, new IHttpDownloadListener() {
                    @Override
                    public void onError(Exception e) {
                        LogEx.exception(e);
                        if (callback != null) {
                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_PROPERTIES, 103), "download protal.properteis exception!");
                        }
                    }

                    @Override
                    public void onData(HttpRequest request, HttpResponse response) {
                        if (request == null) {
                            LogEx.e(LOG_TAG, "HttpRequest is null");
                            if (callback != null) {
                                callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_PROPERTIES, 99), "Request is null!");
                            }
                        } else {
                            LogEx.d(LOG_TAG, request.getUrl() + " back");
                            if (request.isCanceled()) {
                                LogEx.d(LOG_TAG, "HttpRequest canceled:" + request);
                            } else {
                                if (response == null) {
                                    LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " not response!");
                                    if (callback != null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_PROPERTIES, 99), request.getUrl() + " not response!");
                                    }
                                } else if (HttpURLConnection.HTTP_OK == response.getStatusCode()) {
                                    Map<String, String> tmpHeaderMap = response.getHeaderMap();
                                    if (tmpHeaderMap != null) {
                                        String epgTime = tmpHeaderMap.get("Date");
                                        ServerDate.setEpgTimeOffset(epgTime);
                                    }

                                    String content = response.getBody();
                                    if (content == null || "".equals(content)) {
                                        LogEx.d(LOG_TAG, "HomePage " + request.getUrl() + " response empty!");
                                        if (callback != null) {
                                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_PROPERTIES, 99), request.getUrl() + " response empty!");
                                        }

                                        return;
                                    }
                                    // The new set replaces the old one before loading, so
                                    // getProperties sees the new set even when loading fails.
                                    // getBytes uses the platform default charset, while
                                    // Properties.load(InputStream) decodes the bytes as ISO
                                    // 8859-1.
                                    teamProperties = new Properties();
                                    try {
                                        teamProperties.load(new ByteArrayInputStream(content.getBytes()));
                                        if (callback != null) {
                                            callback.onLoginSuccess();
                                        }
                                    } catch (IOException e) {
                                        LogEx.d(LOG_TAG, "Load portal.properteis failed! " + request.getUrl());
                                        if (callback != null) {
                                            callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_PROPERTIES, 103), request.getUrl() + " response error!");
                                        }
                                    }
                                } else {
                                    LogEx.d(LOG_TAG, "Http failed on download portal.properties!" + response.getStatusCode());
                                    if (callback != null) {
                                        callback.onLoginFailed(ErrCode.getErrCode(REQUESTID_PROPERTIES, response.getStatusCode()), "Http failed on download portal.properties!");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel(HttpRequest request, HttpResponse response) {

                    }
                });
                if (ConfigMgr.isProxyEnable()) {
                    IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
                    if (agent != null) {
                        agent.send(config99, httpRequestParams);
                    }
                } else {
                    DataDownload.getInstance().sendHttpRequest(httpRequestParams);
                }
            } else if (callback != null) {
                callback.onLoginSuccess();
            }
        }
    }
    
    /**
     * Resets the failure streak and starts the repeating timer with the interval in milliseconds
     * for both timing arguments: 900 s gives 900000 ms. The int product limits the interval to
     * 2147483 seconds, and the returned id is kept for stopHeartbeat.
     */
    private void startHeartbeat() {
        mHeartbeatFailCnt = 0;
        mHeartbeatID = TimerMgr.getInstance().start(mHeartbeatInterval * 1000, mHeartbeatInterval * 1000, mHeartbeatTask);
    }
    
    /**
     * Stops the timer registered under the last id; relogin, logout and the heartbeat failure
     * check call this before they send new requests.
     */
    private void stopHeartbeat() {
        TimerMgr.getInstance().stop(mHeartbeatID);
    }
}

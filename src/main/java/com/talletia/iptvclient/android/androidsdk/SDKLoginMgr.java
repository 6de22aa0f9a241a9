package com.talletia.iptvclient.android.androidsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLogin;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.IPTVLogin;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Sign-in to the EPG server, on top of IPTVLogin: it keeps the device data and credentials for
 * it, reports its results to one listener on the main thread, and gives access to what the
 * sign-in returned (server address and port, session, user info, portal properties).
 */
public class SDKLoginMgr
{
    private static final String LOG_TAG = "SDKLoginMgr";

    /** Results of sign-in, sign-out and heartbeat; called on the main thread. */
    public interface ISDKLoginReturnListener
    {
        /** Sign-in result: code "0" on success, otherwise the error code. */
        void onLoginReturn(String strErrorCode, String strErrorMsg);

        void onLogoutReturn(String strErrorCode, String strErrorMsg);

        /** A heartbeat failure that a new sign-in could not mend. */
        void onHeartbeatReturn(String strErrorCode, String strErrorMsg);

        void onOtherRecvReturn(int iMsgID, String strErrorCode, String strErrorMsg);
    }

    private static SDKLoginMgr m_instance = null;

    private final Handler m_handler = new Handler(Looper.getMainLooper());

    private ISDKLoginReturnListener m_listener = null;

    private IPTVLogin m_loginImpl = null;

    private URL m_urlHomePage = null;

    private Bundle m_bundle = null;

    private int m_iLoginType = IIPTVLogin.TYPE_LOGIN_EPG;

    private boolean m_bSupport60 = false;

    /** Callback of the sign-in under way; a stopped sign-in's results are dropped. */
    private LoginCallback m_activeCallback = null;

    public static synchronized SDKLoginMgr getInstance()
    {
        if (m_instance == null)
        {
            m_instance = new SDKLoginMgr();
        }
        return m_instance;
    }

    public void setLoginReturnListener(ISDKLoginReturnListener listener)
    {
        m_listener = listener;
    }

    /**
     * Login type (IIPTVLogin.TYPE_LOGIN_*) and whether the 60 step comes first; applies to the
     * next sign-in.
     */
    public void setLoginType(int iLoginType, boolean bSupport60)
    {
        m_iLoginType = iLoginType;
        m_bSupport60 = bSupport60;
        if (m_loginImpl != null)
        {
            m_loginImpl.setLoginType(iLoginType, bSupport60);
        }
    }

    /**
     * Prepares a sign-in from this device's data. Returns 0, or an error code when no valid home
     * page is configured.
     */
    public int initLogin(String strTerminalFlag, String strIpAddress, String strMac, String strUniqueId)
    {
        URL homePage = getHomePage();
        if (homePage == null)
        {
            LogEx.e(LOG_TAG, "HomePage is not configured or invalid.");
            return ErrCode.getErrCode(IIPTVLogin.REQUESTID_61, 101);
        }
        if (m_loginImpl == null)
        {
            m_loginImpl = new IPTVLogin(homePage, null);
        }
        else
        {
            m_loginImpl.setHomePage(homePage);
        }
        m_loginImpl.setLoginType(m_iLoginType, m_bSupport60);

        m_bundle = new Bundle();
        m_bundle.putString(IIPTVLogin.LOGIN_PARAM_TERMINALFLAG, strTerminalFlag);
        m_bundle.putString(IIPTVLogin.LOGIN_PARAM_IP, strIpAddress);
        m_bundle.putString(IIPTVLogin.LOGIN_PARAM_MAC, strMac);
        m_bundle.putString(IIPTVLogin.LOGIN_PARAM_UNIQUEID, strUniqueId);
        return 0;
    }

    /** Signs in with these credentials; the result comes through onLoginReturn. */
    public void startLogin(String strUserId, String strPassword, String str3DESKey)
    {
        final LoginCallback callback = new LoginCallback();
        m_activeCallback = callback;
        if (m_loginImpl == null || m_bundle == null)
        {
            callback.onLoginFailed(ErrCode.getErrCode(IIPTVLogin.REQUESTID_60, 2), "Login is not initialised.");
            return;
        }
        m_bundle.putString(IIPTVLogin.LOGIN_PARAM_USERID, strUserId);
        m_bundle.putString(IIPTVLogin.LOGIN_PARAM_PASSWORD, strPassword);
        m_bundle.putString(IIPTVLogin.LOGIN_PARAM_3DESKEY, str3DESKey);
        m_loginImpl.setBundle(m_bundle);
        m_loginImpl.login(callback);
    }

    /** Stops the sign-in under way: its result is no longer reported. */
    public void startStop()
    {
        m_activeCallback = null;
        if (m_loginImpl != null)
        {
            m_loginImpl.cancel();
        }
    }

    /** Sends the sign-out; the server's answer is not awaited. */
    public void startLogout()
    {
        m_activeCallback = null;
        if (m_loginImpl != null)
        {
            m_loginImpl.logout();
        }
    }

    /** The sign-in implementation, null before initLogin. */
    public IIPTVLogin getLoginImpl()
    {
        return m_loginImpl;
    }

    /** The portal address (ini HomePage, or the one set later), null if none is valid. */
    public URL getHomePage()
    {
        if (m_urlHomePage == null)
        {
            m_urlHomePage = toUrl(ConfigMgr.readPropertie(IIPTVLogin.LOGIN_HOMEPAGE));
        }
        return m_urlHomePage;
    }

    public void setHomePage(String strHomePage)
    {
        URL url = toUrl(strHomePage);
        if (url == null)
        {
            return;
        }
        m_urlHomePage = url;
        if (m_loginImpl != null)
        {
            m_loginImpl.setHomePage(url);
        }
    }

    /** The EPG server host the sign-in reached; null before sign-in. */
    public String getSerIpAddress()
    {
        return (m_loginImpl == null) ? null : m_loginImpl.getEPGIpAddr();
    }

    /** The EPG server port; before initLogin the portal's port. */
    public String getEPGPort()
    {
        if (m_loginImpl != null)
        {
            return m_loginImpl.getEPGPort();
        }
        URL homePage = getHomePage();
        return (homePage == null || homePage.getPort() == -1) ? null : String.valueOf(homePage.getPort());
    }

    /** The HTTP session id the EPG server gave this sign-in. */
    public String getHTTPSessionID()
    {
        return (m_loginImpl == null) ? null : m_loginImpl.getEPGSessionId();
    }

    /** A field of the user profile (75 reply), e.g. "UserID", "FatherUserID", "StypeUrl". */
    public String getUserInfo(String strKey)
    {
        return (m_loginImpl == null) ? null : m_loginImpl.get75Info(strKey);
    }

    /** Changes a field of the user profile: 0 when set, 1 when there is no profile. */
    public int setUserInfo(String strKey, String strValue)
    {
        return (m_loginImpl == null) ? 1 : m_loginImpl.set75Info(strKey, strValue);
    }

    /** A portal property (portal.properties of the 99 step). */
    public String getPropertiesInfo(String strKey)
    {
        return (m_loginImpl == null) ? null : m_loginImpl.getProperties(strKey);
    }

    public int setPropertiesInfo(String strKey, String strValue)
    {
        return (m_loginImpl == null) ? 1 : m_loginImpl.setProperties(strKey, strValue);
    }

    /** A field of the login check (61 reply), e.g. "EncryToken", "SerIpAddress". */
    public String getCheckInfo(String strKey)
    {
        return (m_loginImpl == null) ? null : m_loginImpl.get61Info(strKey);
    }

    /**
     * A domain of the authentication (63 reply). Keys may be spelt with underscores, so
     * "MsgPush_System_Domain" reads MsgPushSystemDomain.
     */
    public String getDomainInfo(String strKey)
    {
        if (m_loginImpl == null || strKey == null)
        {
            return null;
        }
        return m_loginImpl.get63Info(strKey.replace("_", ""));
    }

    private static URL toUrl(String strUrl)
    {
        if (StringUtil.isEmptyString(strUrl))
        {
            return null;
        }
        try
        {
            return new URL(strUrl.trim());
        }
        catch (MalformedURLException e)
        {
            LogEx.w(LOG_TAG, "Invalid HomePage: " + strUrl);
            return null;
        }
    }

    /**
     * The part after the host of the EPG session key (":port/first path segment"), which
     * IPTVLogin appends to the server address to find the session. Known once signed in.
     */
    private static String getEPGPath(URL homePage, String strPort)
    {
        String path = homePage.getPath();
        int idx = path.indexOf('/', 1);
        String root = (path.startsWith("/") && idx != -1) ? path.substring(0, idx) : "";
        return ":" + strPort + root;
    }

    /** Passes IPTVLogin's callbacks on to the listener, on the main thread. */
    private class LoginCallback implements IIPTVLoginCallback
    {
        private boolean isActive()
        {
            return this == m_activeCallback;
        }

        @Override
        public void onLoginSuccess()
        {
            LogEx.i(LOG_TAG, "Login succeeded.");
            if (!isActive())
            {
                return;
            }
            URL homePage = getHomePage();
            if (homePage != null)
            {
                m_loginImpl.setEPGPath(getEPGPath(homePage, m_loginImpl.getEPGPort()));
            }
            m_handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (m_listener != null)
                    {
                        m_listener.onLoginReturn("0", "");
                    }
                }
            });
        }

        @Override
        public void onLoginFailed(final long retCode, final String message)
        {
            LogEx.w(LOG_TAG, "Login failed: " + retCode + " " + message);
            if (!isActive())
            {
                return;
            }
            m_handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (m_listener != null)
                    {
                        m_listener.onLoginReturn(String.valueOf(retCode), message);
                    }
                }
            });
        }

        @Override
        public void onLogout()
        {
            m_handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (m_listener != null)
                    {
                        m_listener.onLogoutReturn("0", "");
                    }
                }
            });
        }

        @Override
        public void onNotify(final int contentType, final long code, final String body)
        {
            m_handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (m_listener == null)
                    {
                        return;
                    }
                    if (IIPTVLogin.RESPONSE_HEARTBEAT == contentType)
                    {
                        m_listener.onHeartbeatReturn(String.valueOf(code), body);
                    }
                    else
                    {
                        m_listener.onOtherRecvReturn(contentType, String.valueOf(code), body);
                    }
                }
            });
        }

        @Override
        public void onError(final int error, final long code, final String message)
        {
            m_handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (m_listener != null)
                    {
                        m_listener.onOtherRecvReturn(error, String.valueOf(code), message);
                    }
                }
            });
        }

        @Override
        public void onCancel()
        {
            LogEx.d(LOG_TAG, "Login canceled.");
        }
    }
}

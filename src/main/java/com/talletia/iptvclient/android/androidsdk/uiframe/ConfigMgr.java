package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.LogEx.LogLevelType;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Client settings: the properties of iptvclientsys.ini and the device values the screens report.
 * The ini is read from the app's files folder when a copy is there (the configuration window
 * writes one), otherwise from the assets; a changed copy is read again on the next lookup.
 */
public class ConfigMgr
{
    private static final String LOG_TAG = "ConfigMgr";

    private static final String CONFIG_FILE_NAME = "iptvclientsys.ini";

    private static Context m_context = null;

    private static Properties m_properties = new Properties();

    /** lastModified of the files-folder copy that was read; 0 = the asset was read. */
    private static long m_lLoadedStamp = -1;

    private static int m_iDisplayWidthPix = 0;

    private static int m_iDisplayHeightPix = 0;

    private static int m_iReferenceMaxWidth = 0;

    private static int m_iReferenceMaxHeight = 0;

    private static int m_iBatteryLevel = 0;

    /**
     * Loads the settings and the request config. Called once the application starts.
     */
    public static synchronized void initConfig(Context ctx)
    {
        m_context = ctx.getApplicationContext();
        loadProperties();
        RequestConfigParser.getInstance().readConfig(m_context);
    }

    /**
     * Same as initConfig, unless the settings are loaded already.
     */
    public static synchronized void prepareConfig(Context ctx)
    {
        if (m_context == null)
        {
            initConfig(ctx);
        }
    }

    /**
     * Returns the value of a setting, or null when it is not set (or before initConfig).
     */
    public static synchronized String readPropertie(String strKey)
    {
        if (m_context == null || strKey == null)
        {
            return null;
        }
        if (getFileStamp() != m_lLoadedStamp)
        {
            loadProperties();
        }
        return m_properties.getProperty(strKey);
    }

    /**
     * Returns the value of a setting, or strDefault when it is unset or empty.
     */
    public static String readPropertie(String strKey, String strDefault)
    {
        String strValue = readPropertie(strKey);
        return StringUtil.isEmptyString(strValue) ? strDefault : strValue;
    }

    /** Requests go through the proxy agent only when ProxyEnable is "1". */
    public static boolean isProxyEnable()
    {
        return "1".equals(readPropertie("ProxyEnable"));
    }

    /** The proxy agent type (ProxyType); the CBT agent unless set otherwise. */
    public static int getProxyType()
    {
        try
        {
            return Integer.parseInt(readPropertie("ProxyType", String.valueOf(AgentFactory.AGENTTYPE_CBT)).trim());
        }
        catch (NumberFormatException e)
        {
            LogEx.w(LOG_TAG, "ProxyType is not a number, use " + AgentFactory.AGENTTYPE_CBT);
            return AgentFactory.AGENTTYPE_CBT;
        }
    }

    /** True when the app is a debuggable build. */
    public static boolean isDebugVersion()
    {
        return m_context != null
                && (m_context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The file that uncaught exceptions are written to, in the app's files folder. */
    public static String getApplicationExceptionFilePath()
    {
        return (m_context == null) ? null : new File(m_context.getFilesDir(), "exception.log").getAbsolutePath();
    }

    public static void setDisplayMetrics(int iWidthPix, int iHeightPix)
    {
        m_iDisplayWidthPix = iWidthPix;
        m_iDisplayHeightPix = iHeightPix;
    }

    public static int getDisplayMetricsWidthPix()
    {
        return m_iDisplayWidthPix;
    }

    public static int getDisplayMetricsHeightPix()
    {
        return m_iDisplayHeightPix;
    }

    public static int getReferenceDisplayMaxWidth()
    {
        return m_iReferenceMaxWidth;
    }

    public static int getReferenceDisplayMaxHeight()
    {
        return m_iReferenceMaxHeight;
    }

    public static void setReferenceDisplayMaxWidthHeight(int iMaxWidth, int iMaxHeight)
    {
        m_iReferenceMaxWidth = iMaxWidth;
        m_iReferenceMaxHeight = iMaxHeight;
    }

    public static void setBatteryLevel(int iBatteryLevel)
    {
        m_iBatteryLevel = iBatteryLevel;
    }

    public static void setLogLevel(LogLevelType typeLogLevel)
    {
        LogEx.setLogLevel(typeLogLevel);
    }

    private static File getConfigFile()
    {
        return new File(m_context.getFilesDir(), CONFIG_FILE_NAME);
    }

    private static long getFileStamp()
    {
        File file = getConfigFile();
        return file.exists() ? file.lastModified() : 0;
    }

    private static void loadProperties()
    {
        Properties properties = new Properties();
        long lStamp = getFileStamp();
        InputStream is = null;
        try
        {
            is = (lStamp != 0) ? new FileInputStream(getConfigFile()) : m_context.getAssets().open(CONFIG_FILE_NAME);
            properties.load(is);
            LogEx.i(LOG_TAG, "Settings read from " + ((lStamp != 0) ? "files folder" : "assets"));
        }
        catch (IOException e)
        {
            LogEx.e(LOG_TAG, "Read " + CONFIG_FILE_NAME + " failed! " + e.getMessage());
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    LogEx.w(LOG_TAG, "close failed: " + e.getMessage());
                }
            }
        }
        m_properties = properties;
        m_lLoadedStamp = lStamp;
    }
}

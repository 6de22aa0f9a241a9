/*
 * Starts and stops the SDK's process-wide services. initSDK must run first: it records the
 * context, starts the message-processing thread, and, when either QCS flag is on, blocks until
 * that thread reports its library loaded. It then initializes resources, logging, configuration,
 * the thread pools, the downloader and the image loader, and starts the worker pool. The static
 * QCS flags are read only there, so their setters must be called before it. The remaining methods
 * pass global settings, such as display size, request timeout and bitmap size limit, through to
 * the managers that hold them.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.os.Handler;

import com.talletia.androidsdk.ImageLoader;
import com.talletia.androidsdk.ThreadPoolMgr;
import com.talletia.androidsdk.download.DataDownload;
import com.talletia.iptvclient.android.androidsdk.MsgTransMgr;
import com.talletia.iptvclient.android.androidsdk.SDKMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.SessionMgr;
import com.talletia.iptvclient.android.androidsdk.operation.common.ProcessMessageThread;
import com.talletia.iptvclient.android.androidsdk.ui.BitmapUtil;

/**
 * Andoid SDK初始化管理器
 */
public class AndroidSDKMgr extends SDKMgr
{

    public final static String LOG_TAG = "AndroidSDKMgr";
    
    private static boolean mbUseQCS = false;
    private static boolean mbUseQCSLoginOnly = false;
    /**
     * Defaults to true, so initSDK waits for the library load even when neither setter has been
     * called.
     */
    private static boolean mbUseQCSDLNAOnly = true;
    
    private static boolean mbStartMethodTracing = false;
    /**
     * Set by initSDK and null until then.
     */
    public static Context context = null;
    /**
     * 初始化工作线程，以便调用各功能业务
     *
     */
    public static void initSDK(Context ctx)
    {
        LogEx.i(LOG_TAG, "Init androidsdk.");
        // A Handler created without a Looper argument binds to the calling thread's Looper, so
        // initSDK has to be called from a thread that has one, such as the main thread.
        mhandler = new Handler();
        context = ctx;
        ProcessMessageThread.getInstance().start();
        
        LogEx.i(LOG_TAG, "ProcessMsg thread started.");
        
        // Polls every 10 ms with no time limit; if isLibLoadOK never turns true, this call never
        // returns.
        if(mbUseQCS||mbUseQCSDLNAOnly)
        {
            do
            {
                try
                {
                    // the SO load is in the process thread ,we must wait it.
                    Thread.sleep(10);
                }
                catch (InterruptedException ie)
                {
                    // An interrupt is only logged and does not end the wait, which continues until
                    // the library reports it has loaded.
                    ie.printStackTrace();
                }
            }while(!ProcessMessageThread.getInstance().isLibLoadOK());
        }
        
        ResMgr.initResource(ctx);
        
        LogEx.initData(ctx);
        ConfigMgr.prepareConfig(ctx);
        // Runs after LogEx.initData, so the level passed on is the one read during log
        // initialization.
        ConfigMgr.setLogLevel(LogEx.getLogLevel());
        
        // This ThreadPoolMgr comes from a different package than the one destroySDK shuts down.
        ThreadPoolMgr.getInstance().init(ctx);
        DataDownload.getInstance().init(ctx);
        ImageLoader.getInstance().init(ctx);
        ImageLoader.getInstance().setPreferenceImageSpace(2048);
        WorkerThreadPool.getInstance().start();
        
        LogEx.i(LOG_TAG, "Worker thread started.");
        
        if(mbUseQCS)
        {
            
            // Created only when full QCS use is on; the login-only and DLNA-only flags do not
            // create it.
            MsgTransMgr.createInstance();
        }
        
        LogEx.saveLogToLocalFileThread();
        
    }
    
    public static void setUseQCS(boolean bUseQCS)
    {
        mbUseQCS = bUseQCS;
    }
    
    public static boolean getUseQCS()
    {
        return mbUseQCS;
    }
    
    public static void enableMethodTracing (boolean bStartMethodTracing)
    {
        mbStartMethodTracing = bStartMethodTracing;
    }
    
    public static boolean isMethodTracing ()
    {
        return mbStartMethodTracing;
    }
    
    public static void setUseQCSLoginOnly(boolean bUseLoginOnly)
    {
        mbUseQCSLoginOnly = bUseLoginOnly;
    }
    
    public static boolean isUseQCSLoginOnly()
    {
        return mbUseQCSLoginOnly;
    }
    
    public static void setUseQCSDLNAOnly(boolean bUseDLNAOnly)
    {
        mbUseQCSDLNAOnly = bUseDLNAOnly;
    }
    
    public static boolean isUseQCSDLNAOnly()
    {
        return mbUseQCSDLNAOnly;
    }
    
    /**
     * 销毁工作线程以便释放资源
     *
     */
    public static void destroySDK()
    {
        LogEx.i(LOG_TAG, "Destroy androidsdk.");
        // Stops the worker pool started in initSDK, then destroys the common package's thread
        // pool.
        WorkerThreadPool.getInstance().shutdown();
        LogEx.i(LOG_TAG, "Worker thread stoped.");
        LogEx.i(LOG_TAG, "ProcessMsg thread stoped.");
        com.talletia.iptvclient.android.androidsdk.common.ThreadPoolMgr.getInstance().destroy();
        LogEx.i(LOG_TAG, "Thread pool stoped.");
    }
    
    /**
     * 
     * 获取版本号
     * 
     */
    public static String getVersionCode()
    {
        return "3.04.01";
    }

    /**
     * 
     * 获取版本描述
     * 
     */
    public static String getVersionDesc()
    {
        return "ZXIPTV-ANDROIDSDKV3.04.01";
    }

    /**
     * 
     * 设置参考分辨率的最大宽度和最大高度,由于该设置影响全局,因此请在登录操作前进行
     * 
     */
    public static void setReferenceDisplayMaxWidthHeight(int iMaxWidth, int iMaxHeight)
    {
        LogEx.i(LOG_TAG, "Set reference display width to " + iMaxWidth + "(px) and height to " + iMaxHeight +"(px).");
        ConfigMgr.setReferenceDisplayMaxWidthHeight(iMaxWidth, iMaxHeight);
    }
    
    /**
     * 
     * 设置统一的网络请求超时时长
     * 
     */
    public static void setDefaultRequestTimeoutInterval(int iInterval)
    {
        LogEx.i(LOG_TAG, "Set default request timeout interval to " + iInterval + "(ms).");
        // Stored in the shared SessionMgr and reported in milliseconds, so every later request
        // uses it unless a request sets its own timeout.
        SessionMgr.getInstance().setTimeoutInterval(iInterval);
    }
    
    /**
     * 
     * 获取默认的网络请求超时时长
     * 
     */
    public static int getDefaultRequestTimeoutInterval()
    {
        return SessionMgr.getInstance().getTimeoutInterval();
    }
    
    /**
     * 
     * 设置位图处理的最大尺寸(单位Byte),超过这个尺寸的位图将被压缩到这个值。
     * 由于该设置影响全局,因此请在登录操作前进行。
     * 
     */
    public static void setMaxBitmapFileSize(int iMaxSize)
    {
        LogEx.i(LOG_TAG, "Set max bitmap file size to " + iMaxSize + "(Byte).");
        BitmapUtil.setMaxBitmapSize(iMaxSize);
    }

}

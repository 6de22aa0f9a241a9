/*
 * Application base that sets up ConfigMgr and installs a CrashHandler when the process starts,
 * with a subclass hook for uncaught exceptions. Config is initialised first because the crash file
 * path is read from ConfigMgr.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Application;

import com.talletia.iptvclient.android.androidsdk.common.CrashHandler;

public class BaseApplication extends Application implements CrashHandler.ICrashHandler
{
    @Override
    public void onCreate()
    {
        //此方法为Android framework内部调用
        //初始化上下文配置参数
        super.onCreate();
        ConfigMgr.initConfig(getApplicationContext());
        //初始化UncaughtException处理模块
        CrashHandler crashHandler = CrashHandler.getInstance(ConfigMgr.getApplicationExceptionFilePath());
        // The listener is set before init, so the hooks below are wired up by the time the handler
        // is initialised.
        crashHandler.setICrashHandlerListener(this);
        crashHandler.init(getApplicationContext());
    }
    
    @Override
    public void onTerminate() 
    {
        //此方法为Android framework内部调用
        super.onTerminate();
    }

    /**
     * Override to handle crashes app-wide; by default this returns false, meaning not handled.
     */
    public boolean onGlobalUncaughtExceptionOccured(Thread thread, Throwable ex)
    {
        // 默认不处理
        return false;
    }
    
    @Override
    public boolean onUncaughtExceptionOccured(Thread thread, Throwable ex)
    {
        // 交由全局异常处理方法处理
        return onGlobalUncaughtExceptionOccured(thread, ex);
    }
}

/*
 * Application class that caps bitmap file size at 1 MiB on create, and on terminate shuts down the
 * SDK and the DLNA object before the base cleanup. It returns false for every uncaught exception.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.DLNAObjectFactory;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSDKMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.BaseApplication;

public class IPTVClientBaseApplication extends BaseApplication {

    @Override
    public boolean onGlobalUncaughtExceptionOccured(Thread thread, final Throwable ex) {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidSDKMgr.setMaxBitmapFileSize(1024*1024);
    }

    @Override
    public void onTerminate() {
        AndroidSDKMgr.destroySDK();
        DLNAObjectFactory.getObject().uninitilize();
        super.onTerminate();
    }
}

/*
 * Application subclass that sets up process-wide state before any activity runs. It builds a
 * main-thread Handler, calls logout on the activity manager and configures the SDK: DLNA mode, log
 * level, request timeout, reference display size and bitmap size limit. It then loads fonts into
 * the dialog and toast styles, reads the client switch config, and last hands the Handler to
 * WorldToast. createhandler runs first so the Handler exists by that last step. onTerminate tears
 * the SDK down before the base class finishes.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.InputDialog;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.ui.ToastEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.ActivityMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSDKMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.BaseApplication;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.WorldToast;
import com.talletia.iptvclient.android.baseclient.util.FontTypefaceUtil;

public class IPTVClientBaseApplication extends BaseApplication
{
    public static final String LOG_TAG = IPTVClientBaseApplication.class.getSimpleName();

    public Handler uiHandler;
    //选择的机顶盒唯一标识
    public static String mCurSelectedEPGSTBMac = "";
    @Override
    public void onCreate()
    {
        LogEx.i(LOG_TAG,"IPTVClientBaseApplication onCreate start.");
        createhandler();
        ActivityMgr.getActivityMgr().logout();
        super.onCreate();

        AndroidSDKMgr.setUseQCSDLNAOnly(true);
        AndroidSDKMgr.initSDK(getApplicationContext());
        AndroidSDKMgr.setLogLevel(LogEx.LogLevelType.TYPE_LOG_LEVEL_DEBUG);

        // Picks the shorter interval, 40000, when the current log level is not debug, and 120000
        // under debug logging.
        if (LogEx.LogLevelType.TYPE_LOG_LEVEL_DEBUG != LogEx.getLogLevel())
        {
            AndroidSDKMgr.setDefaultRequestTimeoutInterval(40000);
        }
        else
        {
            AndroidSDKMgr.setDefaultRequestTimeoutInterval(120000);        	
        }

        // Reference display is 480 by 800, and the bitmap file limit is 1024*1024 = 1048576.
        AndroidSDKMgr.setReferenceDisplayMaxWidthHeight(480, 800);
        AndroidSDKMgr.setMaxBitmapFileSize(1024*1024);

        // Fonts must be initialised before getTypeFaceRegular is handed to the dialogs and toasts
        // below.
        FontTypefaceUtil.init(getApplicationContext());
        ConfirmDialog.setButtonTypeface(FontTypefaceUtil.getTypeFaceRegular());
        InputDialog.setButtonTypeface(FontTypefaceUtil.getTypeFaceRegular());
        ToastEx.setTextTypeface(FontTypefaceUtil.getTypeFaceRegular());

        // Toast 设置
        ShowMsg.setToastBackgroundResource(R.drawable.toast_bg);
        ShowMsg.setToastTextColor(Color.WHITE);

        // 读取本地配置文件ClietnSwitchConfig
        ClientSwithConfig.readSwitchConfig();

        WorldToast.getInstance().setHandler(uiHandler);
    }

    @Override
    public void onTerminate()
    {
        AndroidSDKMgr.destroySDK();
        super.onTerminate();
    }

    private void createhandler()
    {
        // A Handler built without a Looper binds to the calling thread's looper, which is the main
        // thread here because onCreate runs there.
        uiHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    // A message with what 0 and a String obj is shown as a short toast; a null obj
                    // or any other what value is ignored.
                    case 0:
                        if(null!=msg.obj)
                        {
                            String text = (String)msg.obj;
                            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;
                };
            }
        };
    }
}

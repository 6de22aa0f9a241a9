/*
 * Base class for the client's screens, tying each activity's lifecycle to ActivityMgr. onCreate
 * registers the activity, caches the screen size once, starts listening for battery level changes
 * and then calls the three setup hooks in a fixed order, and onDestroy undoes the registration and
 * the battery receiver. Each lifecycle callback records a numeric state that getActivityState
 * reports. The back key passes through onCancelOperation and then onKeyBack before the default
 * handling is reached, and ActivityMgr's logout calls onLogoutBefore, which reuses the same cancel
 * hook.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.androidsdk.common.ITestSupport;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;

/**
 * 
 * 所有应用内显示界面的基类
 */
public class BaseActivity extends MsgProcessActivity implements
        ITestSupport, ShowMsg.IShowMsg
{
    public final static String LOG_TAG = BaseActivity.class.getSimpleName();

    private int m_iTestResult = 0;

    /**
     * -1 before onCreate, then 0 created, 1 started, 2 resumed, 3 restarted, 4 paused, 5 stopped,
     * 6 destroyed.
     */
    private int mActivityState = -1;

    private BroadcastReceiver mbatteryLevelRcvr;

    private IntentFilter mbatteryLevelFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LogEx.i(LOG_TAG,"call onCreate");
        super.onCreate(savedInstanceState);
        if (AndroidSDKMgr.isMethodTracing())
        {
            Debug.startMethodTracing();
            Debug.startNativeTracing();
        }
        mActivityState = 0;
        // Registration is what lets ActivityMgr's logout and finishAll reach this activity.
        ActivityMgr.getActivityMgr().addActivity(this);

        // Measured only while either dimension is still zero, so the first activity created stores
        // the screen size and later ones reuse it.
        if (0 == ConfigMgr.getDisplayMetricsWidthPix() || 0 == ConfigMgr.getDisplayMetricsHeightPix())
        {
            // 获取当前屏幕宽高
            DisplayMetrics displaysMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
            ConfigMgr.setDisplayMetrics(displaysMetrics.widthPixels, displaysMetrics.heightPixels);
        }
        // 监控电量
        monitorBatteryState();
        // 调用设置界面UI
        onInitMember(savedInstanceState);
        // The hooks run after registration and battery monitoring, in the order onInitMember,
        // onBindWidget, onInitUIData; the base versions do nothing.
        onBindWidget(savedInstanceState);
        onInitUIData(savedInstanceState);
    }

    protected void onInitMember(Bundle savedInstanceState)
    {
        
    }

    protected void onBindWidget(Bundle savedInstanceState)
    {
        
    }

    protected void onInitUIData(Bundle savedInstanceState)
    {
        
    }
    
    
    @Override
    protected void onStart()
    {
        LogEx.i(LOG_TAG,"call onStart");
        super.onStart();
        mActivityState = 1;
    }

    @Override
    protected void onResume()
    {
        LogEx.i(LOG_TAG,"call onResume");
        super.onResume();
        mActivityState = 2;
    }

    @Override
    protected void onRestart()
    {
        LogEx.i(LOG_TAG,"call onRestart");
        super.onRestart();
        mActivityState = 3;
    }

    @Override
    protected void onPause()
    {
        LogEx.i(LOG_TAG,"call onPause");
        mActivityState = 4;
        // The soft keyboard is hidden before the superclass pause, so it does not stay on screen
        // over the next window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != imm && imm.isActive())
        {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        LogEx.i(LOG_TAG,"call onStop");
        mActivityState = 5;
        super.onStop();
    }

    /**
     * 
     * 重写onDestory
     *
     */
    @Override
    protected void onDestroy()
    {
        LogEx.i(LOG_TAG,"call onDestroy");
        new Handler().removeCallbacksAndMessages(this);
        // Leaving the registry here is what shrinks ActivityMgr's list after finishAll, which does
        // not remove entries itself.
        ActivityMgr.getActivityMgr().removeActivity(this);
        // Pairs with the registerReceiver call in monitorBatteryState, which onCreate always
        // makes.
        unregisterReceiver(mbatteryLevelRcvr);
        mActivityState = 6;
        if(AndroidSDKMgr.isMethodTracing())
        {
            Debug.stopNativeTracing();
            Debug.stopMethodTracing();
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    public int getTestResult()
    {
        return m_iTestResult;
    }

    @Override
    public void setTestResult(int iTestResult)
    {
        m_iTestResult = iTestResult;
    }

    @Override
    public boolean onKeyDown(int iKeyCode, KeyEvent event)
    {
        boolean flag = true;
        switch (iKeyCode)
        {
        // Home calls the hook and then still falls through to the superclass handling.
        case KeyEvent.KEYCODE_HOME:
            onGotoSysHome();
            break;
        case KeyEvent.KEYCODE_BACK:
            // Back is consumed if onCancelOperation cancelled something; otherwise onKeyBack
            // decides, and only a false result from it lets the superclass see the key.
            if(onCancelOperation())
            {
                flag = true;
            }
            else
            {
                flag = onKeyBack(iKeyCode, event);
            }
            // a handled back key is consumed; otherwise the default handling applies
            if (flag)
            {
                return flag;
            }
            break;
        default:
            break;
        }

        flag = super.onKeyDown(iKeyCode, event); 
        return flag;
    }
    
    /**
     * Returning true by default means the back key never reaches the superclass unless a subclass
     * returns false.
     */
    public boolean onKeyBack(int iKeyCode, KeyEvent event)
    {
        return true;
    }

    /**
     * 
     * Description:按后退键，取消正在进行的操作,如完成图片资源刷新操作
     * 
     * 
     * 
     * @return boolean
     */
    protected boolean onCancelOperation()
    {
        return false;
    }

    /**
     * 
     * Description:回到系统主界面时的处理
     * 
     * 
     */
    protected void onGotoSysHome()
    {
        
    }

    /**
     * Called by ActivityMgr's logout just before finish, so any work a subclass cancels on back is
     * also cancelled on logout.
     */
    protected void onLogoutBefore()
    {
        onCancelOperation();
    }

    @Override
    public boolean onShowMsgKey(int keyCode, KeyEvent event)
    {
        // Keys received while a message is shown go through the same handling as this activity's
        // own keys.
        return onKeyDown(keyCode, event);
    }

    private void monitorBatteryState()
    {
        mbatteryLevelRcvr = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context arg0, Intent intent)
            {
                // Stores -1 when the broadcast has no level extra.
                int iBatteryLevel = intent.getIntExtra("level", -1);
                ConfigMgr.setBatteryLevel(iBatteryLevel);
            }
        };
        mbatteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(mbatteryLevelRcvr, mbatteryLevelFilter);
    }
    
    public int getActivityState()
    {
        return mActivityState;
    }
}

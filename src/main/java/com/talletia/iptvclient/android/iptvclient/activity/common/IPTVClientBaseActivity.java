/*
 * Base activity that passes back-key exits and data-refresh start and stop requests up to a parent
 * activity implementing IIPTVClientBaseActivityParent. Each delegating method uses the cached
 * parent reference first. If none is cached, it fetches getParent(), casts it to the interface and
 * keeps it for later calls. With no parent, back keys fall through to the base class, refresh
 * requests are dropped, and the no-argument startRefreshData returns null. The confirm-dialog
 * callbacks are empty, and onStop dismisses the logout dialog's wait dialog when one exists.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientBaseActivityBase;

public class IPTVClientBaseActivity extends IPTVClientBaseActivityBase
        implements ConfirmDialog.IConfirmDialog
{
    private static final String LOG_TAG = "Common";

    /**
     * 设备型号 、sdk版本号
     */
    public static String deviceModel = Build.MODEL;
    /**
     * Both values are read from Build once, when the class loads; SDK holds the API level as a
     * string.
     */
    public static String deviceSDK = Build.VERSION.SDK;

    public static int maxBandwidth = 0;

    /**
     * Filled lazily from getParent(). Any non-null parent must implement
     * IIPTVClientBaseActivityParent, or the cast throws ClassCastException.
     */
    private IIPTVClientBaseActivityParent m_instanceParent = null;

    private ShowMsg m_showMsgLogoutDialog = null;

    /**
     * Implemented by the hosting parent activity, which handles exit and refresh scheduling for
     * its child activities.
     */
    public interface IIPTVClientBaseActivityParent
    {
        void startRefreshData(String strRefreshSessionID);

        String startRefreshData();

        void stopRefreshData(String strRefreshSessionID);

        void onUserExit();
    }

    @Override
    public void onConfirmOK()
    {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams()
    {
        return null;
    }

    @Override
    public void onConfirmCancel()
    {
    }

    /**
     * Returns true whenever a parent exists, because the parent's onUserExit takes over; only a
     * parentless activity lets the base class decide.
     */
    @Override
    public boolean onKeyBack(int iKeyCode, KeyEvent keyEvent)
    {
        boolean bHandled = false;
        // 在root activity中捕捉退出事件
        if (m_instanceParent != null)
        {
            m_instanceParent.onUserExit();
            bHandled = true;
        }
        else
        {
            m_instanceParent = (IIPTVClientBaseActivityParent) getParent();
            if (m_instanceParent != null)
            {
                m_instanceParent.onUserExit();
                bHandled = true;
            }
            else
            {
                bHandled = super.onKeyBack(iKeyCode, keyEvent);
            }
        }

        return bHandled;
    }

    /**
     * Only logs a warning when either argument is null; with both arguments present it does
     * nothing here.
     */
    public void onHeartbeat(Context ctx, Intent intent)
    {
        if (ctx == null || intent == null)
        {
            LogEx.w(LOG_TAG, "ctx is null or intent is null!");
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();        
    }

    @Override
    protected void onStop()
    {
        // Dismissing here keeps the wait dialog from staying on an activity that is no longer
        // visible.
        if (m_showMsgLogoutDialog != null)
        {
            m_showMsgLogoutDialog.dismissWaitDialog();
        }

        super.onStop();
    }

    @Override
    public void startRefreshData(String strRefreshSessionID)
    {
        // 子activity如果在就绪状态，设置此值会令其刷新
        if (m_instanceParent != null)
        {
            m_instanceParent.startRefreshData(strRefreshSessionID);
        }
        else
        {
            m_instanceParent = (IIPTVClientBaseActivityParent) getParent();
            if (m_instanceParent != null)
            {
                m_instanceParent.startRefreshData(strRefreshSessionID);
            }
        }

    }

    /**
     * Returns whatever the parent's startRefreshData() returns, or null when the activity has no
     * parent.
     */
    public String startRefreshData()
    {
        // 子activity如果在就绪状态，设置此值会令其刷新
        if (m_instanceParent != null)
        {
            return m_instanceParent.startRefreshData();
        }

        m_instanceParent = (IIPTVClientBaseActivityParent) getParent();
        if (m_instanceParent != null)
        {
            return m_instanceParent.startRefreshData();
        }

        return null;
    }

    @Override
    public void stopRefreshData(String strRefreshSessionID)
    {
        // 子activity如果在就绪状态，设置此值会令其停止刷新
        if (m_instanceParent != null)
        {
            m_instanceParent.stopRefreshData(strRefreshSessionID);
        }
        else
        {
            m_instanceParent = (IIPTVClientBaseActivityParent) getParent();
            if (m_instanceParent != null)
            {
                m_instanceParent.stopRefreshData(strRefreshSessionID);
            }
        }
    }
}

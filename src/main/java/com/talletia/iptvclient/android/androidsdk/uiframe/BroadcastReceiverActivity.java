package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * Activity that listens for the heartbeat-failure broadcast while it is in the foreground
 * (onResume to onPause). The receivers registered this way are counted process-wide; MsgService
 * counts a failure as missed only while no receiver is registered, and the next activity to
 * resume reports and clears the missed failures.
 */
public class BroadcastReceiverActivity extends Activity
{
    private static final String TAG = "BroadcastReceiverActivity";

    /** The action MsgService broadcasts on a failed heartbeat. */
    private static final String ACTION_HEARTBEAT = "com.talletia.iptvclient.android.broadcast.action.heartbeat";

    /** Heartbeat receivers currently registered by activities and activity groups. */
    private static int sCurrBroadcastReceiverNum = 0;

    /** Heartbeat failures that arrived while no receiver was registered. */
    private static int sCurrHeartbeatErrorMsgNum = 0;

    private BroadcastReceiver mHeartbeatReceiver = null;

    public static synchronized int getCurrBroadcastReceiverNum()
    {
        return sCurrBroadcastReceiverNum;
    }

    public static synchronized void addCurrHeartbeatErrorMsgNum()
    {
        sCurrHeartbeatErrorMsgNum++;
        LogEx.w(TAG, "Heartbeat failed while no activity listens, missed failures:" + sCurrHeartbeatErrorMsgNum);
    }

    /**
     * Registers a heartbeat receiver for the given context and counts it. Any failures missed
     * while nobody listened are reported and cleared.
     */
    static BroadcastReceiver registerHeartbeatReceiver(Context context, final String strOwner)
    {
        BroadcastReceiver receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                LogEx.w(TAG, "Heartbeat failed, reported to " + strOwner);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_HEARTBEAT);
        if (Build.VERSION.SDK_INT >= 33)
        {
            // the broadcast comes from this app only
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            context.registerReceiver(receiver, filter);
        }
        synchronized (BroadcastReceiverActivity.class)
        {
            sCurrBroadcastReceiverNum++;
            if (sCurrHeartbeatErrorMsgNum > 0)
            {
                LogEx.w(TAG, sCurrHeartbeatErrorMsgNum + " heartbeat failure(s) happened in the background, reported to "
                        + strOwner);
                sCurrHeartbeatErrorMsgNum = 0;
            }
        }
        return receiver;
    }

    /** Unregisters a receiver made by registerHeartbeatReceiver and uncounts it. */
    static void unregisterHeartbeatReceiver(Context context, BroadcastReceiver receiver)
    {
        context.unregisterReceiver(receiver);
        synchronized (BroadcastReceiverActivity.class)
        {
            sCurrBroadcastReceiverNum--;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mHeartbeatReceiver == null)
        {
            mHeartbeatReceiver = registerHeartbeatReceiver(this, getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause()
    {
        if (mHeartbeatReceiver != null)
        {
            unregisterHeartbeatReceiver(this, mHeartbeatReceiver);
            mHeartbeatReceiver = null;
        }
        super.onPause();
    }
}

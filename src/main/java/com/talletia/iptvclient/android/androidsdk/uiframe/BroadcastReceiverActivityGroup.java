package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;

/**
 * ActivityGroup twin of BroadcastReceiverActivity: listens for the heartbeat-failure broadcast
 * while in the foreground, counted in the same process-wide receiver count.
 */
@SuppressWarnings("deprecation")
public class BroadcastReceiverActivityGroup extends ActivityGroup
{
    private BroadcastReceiver mHeartbeatReceiver = null;

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mHeartbeatReceiver == null)
        {
            mHeartbeatReceiver = BroadcastReceiverActivity.registerHeartbeatReceiver(this, getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause()
    {
        if (mHeartbeatReceiver != null)
        {
            BroadcastReceiverActivity.unregisterHeartbeatReceiver(this, mHeartbeatReceiver);
            mHeartbeatReceiver = null;
        }
        super.onPause();
    }
}

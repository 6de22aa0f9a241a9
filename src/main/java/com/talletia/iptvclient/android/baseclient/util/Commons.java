package com.talletia.iptvclient.android.baseclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * Small shared actions of the detail pages.
 */
public class Commons
{
    private static final String TAG = "Commons";

    /**
     * Offers text to the apps that can send it (ACTION_SEND chooser).
     */
    public static void share(Context context, String text)
    {
        if (context == null)
        {
            LogEx.w(TAG, "share: context is null");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity))
        {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

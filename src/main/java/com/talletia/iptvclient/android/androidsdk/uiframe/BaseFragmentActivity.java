/*
 * Fragment activity base that logs each lifecycle callback before passing it to the framework.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class BaseFragmentActivity extends FragmentActivity
{
    /**
     * Static, so subclasses also log under this class's simple name rather than their own.
     */
    public static final String LOG_TAG = BaseFragmentActivity.class.getSimpleName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LogEx.i(LOG_TAG, "onCreate called.");
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onDestroy()
    {
        LogEx.i(LOG_TAG, "onDestroy called.");
        super.onDestroy();
    }
    
    @Override
    protected void onPause()
    {
        LogEx.i(LOG_TAG, "onPause called.");
        super.onPause();
    }
    
    @Override
    protected void onResume()
    {
        LogEx.i(LOG_TAG, "onResume called.");
        super.onResume();
    }
    
    @Override
    protected void onStart()
    {
        LogEx.i(LOG_TAG, "onStart called.");
        super.onStart();
    }
    
    @Override
    protected void onStop()
    {
        LogEx.i(LOG_TAG, "onStop called.");
        super.onStop();
    }
}

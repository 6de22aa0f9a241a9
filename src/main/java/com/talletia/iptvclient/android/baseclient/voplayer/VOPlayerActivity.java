package com.talletia.iptvclient.android.baseclient.voplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * Full-screen player: hosts a VOPlayerFragment fed with the intent extras (URL, contenttype, ads,
 * bookmark keys...). Started for a result (request 20 from a page with a small-window player), its
 * switch button and back key return there: result 2 with the extras plus "seekPoint" (and
 * "bookmark_breakpoint"), the position in seconds. Otherwise the player just closes.
 */
public class VOPlayerActivity extends FragmentActivity implements BaseVOPlayerFragment.ICallBack
{
    private static final String TAG = "VOPlayerActivity";

    private static final String TAG_PLAYER = "PlayerFragment";

    private static final int RESULT_SMALL_SCREEN = 2;

    private VOPlayerFragment mPlayerFragment;

    private Bundle mBundle;

    /**
     * A caller waits for the result, so the player can go back to its small window.
     */
    private boolean mbSwitchable;

    private boolean mbFullScreenShown = false;

    private boolean mbReturning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.play_activity_layout_new);

        mBundle = getIntent().getExtras();
        if (mBundle == null)
        {
            mBundle = new Bundle();
        }
        mbSwitchable = getCallingActivity() != null;
        if (!mbSwitchable)
        {
            mBundle.putString("isNotNeedToSwitch", "1");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        mPlayerFragment = (VOPlayerFragment) fragmentManager.findFragmentByTag(TAG_PLAYER);
        if (mPlayerFragment == null)
        {
            mPlayerFragment = new VOPlayerFragment();
            mPlayerFragment.setArguments(mBundle);
            fragmentManager.beginTransaction().add(R.id.play_container, mPlayerFragment, TAG_PLAYER).commit();
        }
        mPlayerFragment.setICallBackInstance(this);
        LogEx.d(TAG, "play " + mBundle.getString("URL") + ", switchable " + mbSwitchable);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // A switchable player opens in its small-window state; here it is the whole screen.
        if (mbSwitchable && !mbFullScreenShown && mPlayerFragment.getView() != null)
        {
            mbFullScreenShown = true;
            mPlayerFragment.skipToFullScreen();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && mPlayerFragment.isAdded())
        {
            // leaves full screen, or closes the player (not while an ad plays)
            mPlayerFragment.keyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void skipToFullScreen()
    {
    }

    /**
     * The player left full screen: go back to the caller's small window at the current position,
     * unless the player has already stopped (playback over), which just closes.
     */
    @Override
    public void skipToSmallScreen()
    {
        if (mbReturning)
        {
            return;
        }
        mbReturning = true;
        final int iSeconds = (int) Math.max(0, mPlayerFragment.miCurrentPosition / 1000);
        // run after the fragment's current call (it may be releasing itself)
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mPlayerFragment.misPlayerStop)
                {
                    setResult(RESULT_CANCELED);
                }
                else
                {
                    Bundle bundle = new Bundle(mBundle);
                    bundle.putInt("seekPoint", iSeconds);
                    bundle.putString("bookmark_breakpoint", String.valueOf(iSeconds));
                    Intent data = new Intent();
                    data.putExtras(bundle);
                    setResult(RESULT_SMALL_SCREEN, data);
                    mPlayerFragment.uinitPlayerLight();
                }
                finish();
            }
        });
    }

    @Override
    public int getSmallScreenWidth()
    {
        return getDisplayMetrics().widthPixels;
    }

    @Override
    public int getSmallScreenHeight()
    {
        return getDisplayMetrics().heightPixels;
    }

    private DisplayMetrics getDisplayMetrics()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}

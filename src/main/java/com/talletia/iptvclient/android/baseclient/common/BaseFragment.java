/*
 * Base fragment that stores a page title and a menu title and writes one of them to the hosting
 * MainFragmentBaseActivity's title bar. It writes the page title when isPhoneMode() is true and
 * the menu title otherwise. onCreate looks up and casts the host activity unless
 * setNeedMainActivity(false) came first, and onResume and setUserVisibleHint reuse that reference.
 * The class also records the fragment and menu position that navigation came from, plus a refresh
 * flag. The other lifecycle callbacks only log and delegate to the superclass.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;

public class BaseFragment extends Fragment
{
    
    /**
     * Every subclass shares this tag, so lifecycle logs from all these fragments appear under one
     * name.
     */
    private static final String LOG_TAG = "ChannelFragment";
    
    /**
     * This field is static, so calling setNeedRefresh on any fragment changes what getNeedRefresh
     * returns on every other BaseFragment.
     */
    private static boolean mNeedRefresh = false;
    
    private String mstrTitle;
    
    private String mMenuTitle;
    
    /**
     * Whoever opens this fragment sets it. It stays null when no origin was recorded.
     */
    private BaseFragment mFromFragment = null;
    
    private MainFragmentBaseActivity mMainActivity;
    
    /**
     * Holds -1 until setFromMenuPos is called, meaning no menu position was recorded.
     */
    private int mFromMenuPos = -1;
    
    /**
     * Must be set before onCreate runs. When it is false, mMainActivity stays null, so neither
     * onResume nor setUserVisibleHint touches the title.
     */
    private boolean needMainActivity = true;
    
    public void setNeedMainActivity(boolean need)
    {
        this.needMainActivity = need;
    }
    
    public void setFromMenuPos(int pos)
    {
        mFromMenuPos = pos;
    }
    
    public int getFromMenuPos()
    {
        return mFromMenuPos;
    }
    
    public String getFragmentTitle()
    {
        return mstrTitle;
    }
    
    public void setFragmentTitle(String strTitle)
    {
        mstrTitle = strTitle;
    }
    
    public String getMenuTitle()
    {
        return mMenuTitle;
    }
    
    public void setMenuTitle(String strMenuTitle)
    {
        mMenuTitle = strMenuTitle;
    }
    
    public void setNeedRefresh(boolean bNeedRefresh)
    {
        mNeedRefresh = bNeedRefresh;
    }
    
    public boolean getNeedRefresh()
    {
        return mNeedRefresh;
    }
    
    public void setFromFragment(BaseFragment fromFragment)
    {
        mFromFragment = fromFragment;
    }
    
    public BaseFragment getFromFragment()
    {
        return mFromFragment;
    }
    
    @Override
    public void onStart()
    {
        LogEx.d(LOG_TAG, " fragment onStart");
        super.onStart();
    }
    
    @Override
    public void onResume()
    {
    	if (needMainActivity) {
	        if (MainFragmentBaseActivity.isPhoneMode())
	        {
	            mMainActivity.setTitle(mstrTitle);
	        }
	        else
	        {
	            mMainActivity.setTitle(mMenuTitle);
	        }
	        LogEx.d(LOG_TAG, " fragment onResume");
    	}
        super.onResume();
    }
    
    @Override
    public void onPause()
    {
        LogEx.d(LOG_TAG, " fragment onPause");
        
        super.onPause();
    }
    
    @Override
    public void onStop()
    {
        LogEx.d(LOG_TAG, " fragment onStop");
        super.onStop();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // The activity is only known after onCreate, and never without needMainActivity
        if (isVisibleToUser && mMainActivity != null) 
        {
            // Uses the same title choice as onResume, so a fragment that becomes visible without
            // resuming again, as inside a ViewPager, still updates the title.
            if (MainFragmentBaseActivity.isPhoneMode())
            {
                mMainActivity.setTitle(mstrTitle);
            }
            else
            {
                mMainActivity.setTitle(mMenuTitle);
            }
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        LogEx.d(LOG_TAG, " fragment onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogEx.d(LOG_TAG, " fragment onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        LogEx.d(LOG_TAG, " fragment onAttach");
        super.onAttach(activity);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	if (needMainActivity) {
	        LogEx.d(LOG_TAG, " fragment onCreate");
	        // The cast requires the host to be a MainFragmentBaseActivity and throws
	        // ClassCastException for any other activity. A null result is only logged.
	        mMainActivity = (MainFragmentBaseActivity)getActivity();
	        
	        if (mMainActivity == null)
	        {
	            LogEx.w(LOG_TAG, "getActivity is null.");
	        }
    	}
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy()
    {
        LogEx.d(LOG_TAG, " fragment onDestroy");
        super.onDestroy();
    }
    
    /**
     * Only logs here, so any reload behaviour has to come from a subclass that overrides it.
     */
    public void onRefresh()
    {
        LogEx.d(LOG_TAG, " fragment onRefresh");
    }
}

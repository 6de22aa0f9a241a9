/*
 * Shows a web page inside a fragment by handing view creation and page loading to a LoadWeb
 * helper, and receives that helper's callbacks as its listener. The helper is made either in the
 * constructor that takes the activity or later in onCreateView, and onActivityCreated then starts
 * the load. On a signup result, the host activity goes back and then logs the user in with the
 * returned name and password. On destroy, the activity's web view reference is cleared.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.LoadWeb;

public class WebFragment extends BaseFragment implements LoadWeb.WebResultBackImpListener {

    private final static String LOG_TAG = "WebFragment";
    /**
     * Null until the activity-taking constructor or onCreateView builds it; after that, the same
     * helper serves the whole fragment.
     */
    private LoadWeb mLoadWeb = null;

    /**
     * Can stay null when the host is of another type; the signup callback and onDestroy then skip
     * their activity calls.
     */
    private MainFragmentBaseActivity mMainActivity = null;

    public WebFragment() {
        super();
    }

    public WebFragment(MainFragmentBaseActivity aActivity) {
        super();
        if(aActivity != null) {
            mMainActivity = aActivity;
            mLoadWeb = new LoadWeb(aActivity, 1, null, this);
        } else {
            LogEx.w(LOG_TAG, "activity is null");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The no-arg constructor leaves mLoadWeb null, so it is built here, with mMainActivity
        // taken from the host activity when it was not passed in.
        if(mMainActivity == null && getActivity() instanceof MainFragmentBaseActivity) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
        }
        if(mLoadWeb == null) {
            mLoadWeb = new LoadWeb(mMainActivity, 1, null, this);
        }
        return mLoadWeb.createView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on onCreateView having set mLoadWeb, which the fragment lifecycle runs before
        // this method.
        mLoadWeb.loadWeb();
    }

    @Override
    public void OnResultBack() {

    }

    @Override
    public void onDestroy() {
        if(mMainActivity != null) {
            // Drops the activity's reference to the web view so that it does not outlive this
            // fragment.
            mMainActivity.setWebview(null);
        }
        super.onDestroy();
    }

    @Override
    public void OnSignupResultBack(String aUN, String aPWD) {
        if(mMainActivity != null) {
            // Back handling runs before the login, which then uses the credentials the page
            // returned.
            mMainActivity.onBackOperation();
            mMainActivity.doUserLogin(aUN, aPWD, true, 1);
        }
    }

    @Override
    public void OnCancel() {
    }
}

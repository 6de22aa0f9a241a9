/*
 * Shows a LoadWeb view of type 3 and starts its loading once the activity exists. onCreateView
 * builds the LoadWeb once and returns its view; onActivityCreated then calls loadWeb, so the view
 * is always created before the load starts.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.LoadWeb;

/**
 * Menu "Help": shows the portal's help page (LoadWeb type 3, app_help.jsp or app_split_help.jsp
 * in TV-only mode) in a web view.
 */
public class HelpFragment extends BaseFragment implements LoadWeb.WebResultBackImpListener
{
    private static final int WEB_TYPE_HELP = 3;

    private Activity mActivity = null;

    private LoadWeb mLoadWeb = null;

    public HelpFragment()
    {
        super();
    }

    public HelpFragment(Activity activity)
    {
        super();
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (mLoadWeb == null)
        {
            // Uses the activity given to the constructor, else the attached one; the LoadWeb is
            // kept, so a later onCreateView reuses it instead of building another.
            mLoadWeb = new LoadWeb(mActivity != null ? mActivity : getActivity(), WEB_TYPE_HELP, null, this);
        }
        return mLoadWeb.createView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        mLoadWeb.loadWeb();
    }

    /**
     * The three LoadWeb callbacks are left empty: results, cancels and sign-ups from the page
     * change nothing here.
     */
    @Override
    public void OnResultBack()
    {
    }

    @Override
    public void OnCancel()
    {
    }

    @Override
    public void OnSignupResultBack(String strProvisionId, String strPassword)
    {
    }
}

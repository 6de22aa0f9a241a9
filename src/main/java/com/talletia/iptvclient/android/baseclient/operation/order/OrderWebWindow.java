/*
 * Shows a web page for ordering inside a dialog that stays open when the user touches outside it.
 * The constructor casts the activity to MainFragmentBaseActivity, creates the LoadWeb page, puts
 * its view into a new Dialog, and then starts loading. The dialog is not shown at that point:
 * callers use showDialog, closeDialog and isShowing afterwards. If the no-argument constructor is
 * used, or the activity is null, no dialog exists, so those three methods do nothing or return
 * false.
 */
package com.talletia.iptvclient.android.baseclient.operation.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.bean.order.OrderTerminalInfo;
import com.talletia.iptvclient.android.baseclient.common.LoadWeb;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;

/**
 * 订购网页对话框
 * 
 */
public class OrderWebWindow
{

    private LoadWeb mLoadWeb = null;

    private MainFragmentBaseActivity mMainActivity = null;

    private LayoutInflater mLayoutInflater = null;

    /**
     * 订购对话框
     */
    private Dialog mOrdeDlg = null;

    public final static String LOG_TAG = "OrderWebWindow";

    public OrderWebWindow()
    {
        
    }
    
    /**
     * The activity must be a MainFragmentBaseActivity, or the cast throws ClassCastException. A
     * null activity is only logged, which leaves every field null.
     */
    public OrderWebWindow(Activity activity, OrderTerminalInfo mOrderTerminalInfo,
            LoadWeb.WebResultBackImpListener callback)
    {
        if (null != activity)
        {
            mMainActivity = (MainFragmentBaseActivity) activity;
            // The LoadWeb has to exist before bindWidget runs, because bindWidget takes the
            // dialog's content view from it.
            mLoadWeb = new LoadWeb(activity, 2, mOrderTerminalInfo, callback);
            bindWidget();

            if (mLoadWeb == null)
            {
                mLoadWeb = new LoadWeb(activity, 2, mOrderTerminalInfo, callback);
            }
            // Loading starts only after the view has been set as the dialog content, so the page
            // fills the view that is already in place.
            mLoadWeb.loadWeb();
        }
        else
        {
            LogEx.w(LOG_TAG, "activity is null");
        }
    }

    /**
     * 创建对话框，并将网页视图设置为其内容
     */
    private void bindWidget()
    {
        mLayoutInflater = (LayoutInflater) mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (mOrdeDlg == null)
        {
            LogEx.d("Login", "mLoginDlg = null");
            mOrdeDlg = new Dialog(mMainActivity);
        }

        mOrdeDlg.setCanceledOnTouchOutside(false);
        Window window = mOrdeDlg.getWindow();
        // A ColorDrawable with color 0 is fully transparent, so only the page's own layout is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        if (null != mLoadWeb)
        {
            View view = mLoadWeb.createView(mLayoutInflater);
            window.setContentView(view);
        }
    }

    /**
     * 显示对话框
     */
    public void showDialog()
    {
        if (null != mOrdeDlg)
        {
            // show is called only when the dialog is hidden, so repeated calls have no effect.
            if (mOrdeDlg.isShowing())
            {

            }
            else
            {
                mOrdeDlg.show();
            }
        }
    }

    public void closeDialog()
    {
        if (null != mOrdeDlg)
        {
            if (mOrdeDlg.isShowing())
            {
                mOrdeDlg.dismiss();
            }
        }
    }

    public boolean isShowing()
    {
        return null != mOrdeDlg && mOrdeDlg.isShowing();
    }
}

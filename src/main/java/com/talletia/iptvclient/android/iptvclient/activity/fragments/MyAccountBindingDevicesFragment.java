/*
 * Shows the list of devices bound to the account, with a welcome line and a logout action.
 * onCreateView inflates the layout, binds and scales widgets, and sets the activity title. In
 * tablet mode it also calls the optional title callback, then creates the adapter once and
 * attaches it to the list. Only instances built with the callback constructor have a callback,
 * since the no-argument constructor leaves it null. onResume sets the fragment title again each
 * time the fragment returns to the foreground.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.adapters.MyAccountBindingDevicesAdapter;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;

public class MyAccountBindingDevicesFragment extends BaseFragment {

    private static final String LOG_TAG = "MyAccountBindingDevicesFragment";

    private ListView mAccountListview = null;
    private LinearLayout mLayoutNavigation = null;
    private TextView mAccoutWelcomeName = null;
    private LinearLayout mAccountLogout = null;
    private RelativeLayout mAccountLogoutRlyout = null; // 平板消费界面底部整体布局
    private String mUserId = null;
    private View mView = null;
    private MainFragmentBaseActivity mMainActivity;
    private MyAccountBindingDevicesAdapter mAccountAdapter = null;
    private CallBackShowTitle m_CallBackShowTitle;

    public MyAccountBindingDevicesFragment() {
    }

    /**
     * Stores the callback that onCreateView invokes in tablet mode.
     */
    public MyAccountBindingDevicesFragment(CallBackShowTitle mCallBackShowTitle) {
        m_CallBackShowTitle = mCallBackShowTitle;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        LogEx.d(LOG_TAG, "MyAccountBindingDevicesFragment: onCreate start.");

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MyAccountBindingDevicesFragment: onCreateView start.");
        // Inflated against the container without attaching it, so the container's layout params
        // apply while the fragment manager adds the view.
        mView = inflater.inflate(R.layout.myaccount_consumption_fragment_layout_pad, container, false);
        bindwidget();
        if (null != getActivity()) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
            mMainActivity.setTitle(getResources().getString(R.string.my_account_binding_devices));
        }
        // The callback fires only when isPhoneMode() is false and a callback was supplied.
        if (!MainFragmentBaseActivity.isPhoneMode()) {
            if (null != m_CallBackShowTitle) {
                m_CallBackShowTitle.onShowTitle();
            }
        }
        // The adapter is kept across view recreation and reattached to each newly inflated list.
        if (null == mAccountAdapter) {
            mAccountAdapter = new MyAccountBindingDevicesAdapter(getActivity());
        }
        mAccountListview.setAdapter(mAccountAdapter);
        return mView;

    }

    private void bindwidget() {

        LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget start.");
        DisplayManager.scaleView(mView.findViewById(R.id.myaccout_consumption_llayout));
        mAccountListview = (ListView) mView.findViewById(R.id.myaccout_consumption_listview);
        DisplayManager.scaleView(mAccountListview);
        mLayoutNavigation = (LinearLayout) mView.findViewById(R.id.myaccout_consumption_navigation_llayout);
        DisplayManager.scaleView(mLayoutNavigation);
        // The navigation bar is always hidden on this screen.
        mLayoutNavigation.setVisibility(View.GONE);
        // 欢迎栏及退出功能
        mAccountLogout = (LinearLayout) mView.findViewById(R.id.myaccount_logout_layout);
        DisplayManager.scaleView(mAccountLogout);
        mAccoutWelcomeName = (TextView) mView.findViewById(R.id.myaccount_welcome);
        DisplayManager.scaleView(mAccoutWelcomeName);
        DisplayManager.scaleView(mView.findViewById(R.id.myaccount_logout));
        mAccountLogoutRlyout = (RelativeLayout) mView.findViewById(R.id.myaccount_relayout);
        DisplayManager.scaleView(mAccountLogoutRlyout);
        // Both branches hide the bottom layout, so it is hidden in phone and tablet mode alike.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            mAccountLogoutRlyout.setVisibility(View.GONE);
        } else {
            mAccountLogoutRlyout.setVisibility(View.GONE);
        }


        // The welcome text comes from the layout, and the user name is appended after a comma, so
        // "Welcome" and "user01" give "Welcome,user01". A null user name leaves the text as it is.
        String strWelcome = mAccoutWelcomeName.getText().toString();

        mUserId = LoginImplement.getUserName();
        if (null != mUserId) {
            mAccoutWelcomeName.setText(strWelcome + "," + mUserId);
        }

        // The cast assumes the host is MainFragmentActivity. Any exception, including a failed
        // cast or a null activity, is only printed.
        mAccountLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((MainFragmentActivity) getActivity()).onUserLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget end.");
    }

    @Override
    public void onResume() {
        // The title is set before super.onResume, so it is in place when the fragment resumes.
        setFragmentTitle(getResources().getString(R.string.my_account_binding_devices));
        LogEx.d(LOG_TAG, "MyAccountFrament: onResume end.");

        super.onResume();
    }

    public interface CallBackShowTitle {
        void onShowTitle();
    }
}

/*
 * Builds the account screen: it inflates and scales a layout, shows a horizontal strip of four
 * navigation entries, and swaps a matching child fragment into the detail container when an entry
 * is tapped. onCreate caches the hosting activity, which initData needs before onCreateView runs.
 * miCurrentPosition is shared by the click listener, which writes it, and
 * GenreNavigationAdapter.getView, which reads it to draw the highlighted entry. A logout text
 * hands logout to the hosting activity.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.CommonListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.consttype.ProductType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class MyAccountPadFragment extends BaseFragment {
    private static final String LOG_TAG = "MyAccountPadFrament";
    /**
     * Set in onCreate and refreshed in onResume. initData dereferences it without a check, so a
     * null here makes onCreateView throw a NullPointerException.
     */
    private MainFragmentBaseActivity mMainActivity = null;
    private View mMyAccountView = null;
    private TextView mtextViewWelcome, mtextViewLogout;
    private MyAccountConsumptionFragment mAccountListFragment = null;
    private MyAccountModifyPasswordFragment myAccountModifyPasswordFragment = null;
    private MyAccountBindingDevicesFragment myAccountBindingDevicesFragment = null;
    private HListView mhlistNavigation;
    private GenreNavigationAdapter mGenreNavigationAdapter = null;
    private List<String> mNavigation;
    /**
     * Written by strip entries 1 and 2 just before skipToConsumptionListFragment. It reaches the
     * consumption fragment only when a new instance is constructed.
     */
    private ProductType m_ClickType = null;
    /**
     * Index of the highlighted strip entry. It starts at 0, which matches the password fragment
     * that onCreateView shows first.
     */
    private int miCurrentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MyAccountPadFrament: onCreate start.");
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a MainFragmentBaseActivity. Any other host throws
        // ClassCastException here.
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
        }

        // A missing activity is only logged. The failure surfaces later, in initData.
        if (mMainActivity == null) {
            LogEx.e("NPVR", "getActivity is null.");
        }
        LogEx.d(LOG_TAG, "MyAccountPadFrament: onCreate end.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MyAccountPadFrament: onCreateView start.");
        mMyAccountView = inflater.inflate(R.layout.myaccount_main_pad, container,
                false);
        DisplayManager.scaleView(mMyAccountView);
        // Order matters. initData must create the adapter before bindwidget attaches it, and
        // bindwidget must look up the views before initUIObject and setOnClickListener use them.
        this.initData();
        this.bindwidget();
        initUIObject();
        this.setOnClickListener();
        setFragmentTitle(getResources().getString(R.string.main_fragment_title_my_account));
        // Fills the detail area with entry 0 so the first view agrees with miCurrentPosition = 0.
        this.skipToModifyPwdFragment();

        return mMyAccountView;
    }

    @Override
    public void onResume() {
        LogEx.d(LOG_TAG, "MyAccountPadFrament: onResume start.");
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
        }
        LogEx.d(LOG_TAG, "MyAccountPadFrament: onResume end.");
        super.onResume();
    }

    /**
     * The list order fixes the positions the click switch relies on: 0 password, 1 TVOD, 2 SVOD, 3
     * binding devices. Inserting or reordering an entry needs a matching change to the cases.
     */
    private void initData() {
        mNavigation = new ArrayList<String>();

        mNavigation.add(mMainActivity.getResources().getString(R.string.my_account_modify_password));
        mNavigation.add(mMainActivity.getResources().getString(R.string.my_account_tvod_consumption));
        mNavigation.add(mMainActivity.getResources().getString(R.string.my_account_svod_consumption));
        mNavigation.add(mMainActivity.getResources().getString(R.string.my_account_binding_devices));
        /* genre adapter */
        mGenreNavigationAdapter = new GenreNavigationAdapter(mMainActivity, mNavigation);
    }

    /**
     * Needs mMyAccountView to be inflated and mGenreNavigationAdapter to exist, since both are
     * dereferenced here.
     */
    private void bindwidget() {
        LogEx.d(LOG_TAG, "MyAccountPadFrament: bindwidget start.");
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_relayout));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_logout_layout));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_relayout_detail));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.green_line));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_relayout_detail));
        mtextViewWelcome = (TextView) mMyAccountView.findViewById(R.id.myaccount_welcome);
        DisplayManager.scaleView(mtextViewWelcome);

        mtextViewLogout = (TextView) mMyAccountView.findViewById(R.id.myaccount_logout);
        DisplayManager.scaleView(mtextViewLogout);

        mhlistNavigation = (HListView) mMyAccountView.findViewById(R.id.myaccount_activity_sec_nav_hlistview);
        DisplayManager.scaleView(mhlistNavigation);
        mhlistNavigation.setAdapter(mGenreNavigationAdapter);
        mGenreNavigationAdapter.notifyDataSetChanged();
        LogEx.d(LOG_TAG, "MyAccountPadFrament: bindwidget end.");
    }


    private void setOnClickListener() {
        mhlistNavigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before notifyDataSetChanged so that getView repaints the
                // new entry as highlighted and the old one as plain.
                miCurrentPosition = position;
                mGenreNavigationAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        skipToModifyPwdFragment();
                        break;
                    // Entries 1 and 2 share one consumption fragment and differ only in the
                    // product type set first.
                    case 1:
                        m_ClickType = ProductType.PRODUCT_TYPE_TVOD;
                        skipToConsumptionListFragment();
                        break;
                    case 2:
                        m_ClickType = ProductType.PRODUCT_TYPE_SVOD;
                        skipToConsumptionListFragment();
                        break;
                    case 3:
                        mhlistNavigation.setSelection(4);
                        mGenreNavigationAdapter.notifyDataSetChanged();
                        String bindingDevicesTag = "myAccountBindingDevicesFragment";
                        // The tag lookup goes through getFragmentManager(). When nothing is found,
                        // a new instance is made. In both cases it replaces whatever occupies the
                        // detail container in the child fragment manager.
                        myAccountBindingDevicesFragment = (MyAccountBindingDevicesFragment) getFragmentManager()
                                .findFragmentByTag(bindingDevicesTag);
                        if (null == myAccountBindingDevicesFragment) {
                            myAccountBindingDevicesFragment = new MyAccountBindingDevicesFragment();
                        }
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        FragmentTransaction transaction = childFragmentManager.beginTransaction();
                        transaction.replace(R.id.myaccount_activity_detail_fragment,
                                myAccountBindingDevicesFragment);
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.commit();
                        break;
                    default:
                }
            }
        });

        mtextViewLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the cast or from onUserLogout is printed and swallowed, so a
                // failed logout leaves the screen as it is.
                try {
                    ((MainFragmentBaseActivity) getActivity()).onUserLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from onCreateView and from strip entry 0. It reuses a fragment found under the tag,
     * otherwise it creates one, then replaces the detail container contents through the child
     * fragment manager.
     */
    public void skipToModifyPwdFragment() {
        FragmentManager fragmentManager = null;
        FragmentTransaction transaction = null;
        String modifyPwdTag = "MyAccountModifyPasswordFragment";
        myAccountModifyPasswordFragment = (MyAccountModifyPasswordFragment) getFragmentManager()
                .findFragmentByTag(modifyPwdTag);
        if (null == myAccountModifyPasswordFragment) {
            myAccountModifyPasswordFragment = new MyAccountModifyPasswordFragment();
        }
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.myaccount_activity_detail_fragment,
                myAccountModifyPasswordFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    /**
     * m_ClickType is read only when a new fragment is constructed, so callers must set it first. A
     * fragment found by tag keeps whatever type it was built with.
     */
    public void skipToConsumptionListFragment() {
        FragmentManager fragmentManager = null;
        FragmentTransaction transaction = null;
        String consumptionTag = "MyAccountConsumptionFragment";
        mAccountListFragment = (MyAccountConsumptionFragment) getFragmentManager()
                .findFragmentByTag(consumptionTag);
        if (null == mAccountListFragment) {
            mAccountListFragment = new MyAccountConsumptionFragment(m_ClickType);
        }
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.myaccount_activity_detail_fragment,
                mAccountListFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    /**
     * Appends a comma and the logged-in user name to the welcome text from the layout. For
     * example, "Welcome" and "user1" give "Welcome,user1". A null name leaves the text unchanged.
     * The view is reinflated on each onCreateView, so the name is not appended twice.
     */
    private void initUIObject() {
        LogEx.d(LOG_TAG, "MyAccountFrament: initUIObject start.");

        String strWelcome = mtextViewWelcome.getText().toString();
        String userid = LoginImplement.getUserName();
        if (userid != null) {
            mtextViewWelcome.setText(strWelcome + "," + userid);
        }

        LogEx.d(LOG_TAG, "MyAccountFrament: initUIObject end.");
    }

    /**
     * Adapter for the navigation strip. Each row shows one string from the list, and
     * miCurrentPosition picks which row is highlighted.
     */
    public class GenreNavigationAdapter extends CommonListAdapter {
        private List<String> m_listData;

        /**
         * Counts the list passed to the constructor, which is four for the list built in initData.
         */
        @Override
        public int getCount() {
            return m_listData.size();
        }

        public GenreNavigationAdapter(Context context, List<String> mlistGenreData) {
            super(context, mlistGenreData);
            m_listData = mlistGenreData;
            LogEx.d(LOG_TAG, "new NavigationAdapter");
        }

        @Override
        public View getView(int iPosition, View view, ViewGroup group) {
            LogEx.d(LOG_TAG, "iPosition:" + iPosition);
            ViewHolder viewHolder = null;
            if (null == view) {
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.myaccount_fragment_navigation_text,
                        null);
                DisplayManager.scaleView(view.findViewById(R.id.vod_fragment_layout_navigation));
                viewHolder = new ViewHolder();
                viewHolder.navigationTextView = (TextView) view
                        .findViewById(R.id.vod_navigation_text);
                DisplayManager.scaleView(viewHolder.navigationTextView);
                viewHolder.mLinearLayout = (LinearLayout) view
                        .findViewById(R.id.vod_navigation_layout);
                DisplayManager.scaleView(viewHolder.mLinearLayout);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.navigationTextView.setText(m_listData.get(iPosition));

            // The selected row gets white text, a green tab background and focusability. Every
            // other row gets the genre text colour, no background and no focus. Both branches set
            // all three so a recycled row never keeps the previous state.
            if (miCurrentPosition == iPosition) {
                viewHolder.navigationTextView.setTextColor(getResources().getColor(R.drawable.white));
                viewHolder.navigationTextView.setFocusable(true);
                viewHolder.navigationTextView.setFocusableInTouchMode(true);
                viewHolder.mLinearLayout.setBackgroundResource(R.drawable.vod_tab_btn_green_small);
            } else {
                viewHolder.navigationTextView.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                viewHolder.navigationTextView.setFocusable(false);
                viewHolder.navigationTextView.setFocusableInTouchMode(false);
                viewHolder.mLinearLayout.setBackgroundDrawable(null);
            }
            // The label width is measured in pixels with the view's own paint. At 100 or less, for
            // example 80, the text is centred with no fading edge. Above that, for example 150, it
            // is left-aligned with a 30-pixel horizontal fading edge.
            Paint paint = viewHolder.navigationTextView.getPaint();
            float width = paint.measureText(String.valueOf(viewHolder.navigationTextView.getText()));
            if (width <= 100) {
                viewHolder.navigationTextView.setHorizontalFadingEdgeEnabled(false);
                viewHolder.navigationTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                viewHolder.navigationTextView.setHorizontalFadingEdgeEnabled(true);
                viewHolder.navigationTextView.setGravity(Gravity.LEFT);
                viewHolder.navigationTextView.setFadingEdgeLength(30);
            }
            return view;
        }

        /**
         * Caches the two child views of a row so recycled rows skip findViewById.
         */
        private class ViewHolder {
            LinearLayout mLinearLayout;
            TextView navigationTextView;
        }
    }
}

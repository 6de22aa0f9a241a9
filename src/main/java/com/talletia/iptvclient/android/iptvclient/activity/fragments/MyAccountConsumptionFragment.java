/*
 * Shows the signed-in user's purchase records for one product type, chosen at construction or
 * restored from saved state. For TVOD and SVOD it offers an expired tab and an effective tab, each
 * backed by its own OutdayProductListLoader and shown through a MyAccountAdapter. For EST it shows
 * a single list through a MyAccountESTAdapter, and tapping a row opens a VodDetailFragment.
 * onCreateView inflates the layout, then binds the widgets, builds the loaders, wires the
 * listeners and starts the first query. Each loader renders its rows in showView and reports its
 * first page to dealFirstPageData, which binds the list adapter.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.adapters.MyAccountAdapter;
import com.talletia.iptvclient.android.baseclient.adapters.MyAccountESTAdapter;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.ProductType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.myaccount.OutdayProductListLoader;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;

import java.util.Map;

public class MyAccountConsumptionFragment extends BaseFragment {

    private static final String LOG_TAG = "MyAccountConsumptionFragment";

    /**
     * Bundle key under which onSaveInstanceState stores mProductType and onCreate reads it back.
     */
    private static final String KEY_PRODUCT_TYPE = "productType";

    /**
     * Display pattern for begin, end and order times in rows; the incoming strings are parsed with
     * the pattern "yyyy.MM.dd HH:mm:ss".
     */
    private static final String OUTTIME_TYPE = "dd/MM/yyyy h:mma";

    private ListView mAccountListview = null;

    private LinearLayout mLayoutNavigation = null;

    private TextView mAccoutWelcomeName = null;

    private RelativeLayout mAccountLogoutRlyout = null;

    private LinearLayout mAccountLogout = null;

    private AccessLocalInfo m_localInfo = new AccessLocalInfo();

    /**
     * Filled in initData from LoginImplement and appended to the welcome text.
     */
    private String mUserId = null;

    /**
     * Time in milliseconds of the last tab click that operationTimeLimit let through; starting at
     * 0 means the first click always passes.
     */
    private long mlLastClickTime = 0;

    /**
     * True while the expired tab is selected; onCreateView sets it back to true, and the tab
     * listeners flip it and reload only when the tab actually changes.
     */
    private boolean misExpiredPage = true;

    private LinearLayout mLayoutExpired;

    private TextView mtxtViewExpired;

    private ImageView mImageViewExpired;

    private LinearLayout mLayoutEffective;

    private TextView mtxtViewEffective;

    private ImageView mImageViewEffective;

    /**
     * Loader for the expired tab, queried with action "2"; initData builds it only for TVOD and
     * SVOD, so it stays null for EST.
     */
    private OutdayProductListLoader mExpiredListLoader = null;

    /**
     * Loader for the effective tab, queried with action "3"; like the expired loader it exists
     * only for TVOD and SVOD.
     */
    private OutdayProductListLoader mEffectiveListLoader = null;

    /**
     * Loader for the EST list, built only for EST; skipVodMoviesDetail reads row data from it by
     * position.
     */
    private OutdayProductListLoader mEstListLoader = null;

    private View mView = null;

    /**
     * Replaced by a new adapter on every updateOrderedList call.
     */
    private MyAccountAdapter mAccountAdapter = null;

    /**
     * Built lazily by updateESTList and set back to null in onCreateView before any query runs.
     */
    private MyAccountESTAdapter mMyAccountESTAdapter = null;

    /**
     * Stays TVOD when the no-argument constructor is used and no saved state supplies a type.
     */
    private ProductType mProductType = ProductType.PRODUCT_TYPE_TVOD;

    /**
     * Optional; onCreateView calls it only in pad mode, after the view is built.
     */
    private CallBackShowTitle m_CallBackShowTitle;

    /**
     * Lets the creator of the fragment react once the pad layout is ready; invoked at most once
     * per onCreateView.
     */
    public interface CallBackShowTitle {
        void onShowTitle();
    }

    public MyAccountConsumptionFragment(ProductType clicType) {
        mProductType = clicType;
    }

    /**
     * Keeps the TVOD default; a recreated fragment gets its real product type from the saved state
     * in onCreate.
     */
    public MyAccountConsumptionFragment() {
    }

    /**
     * Used when the caller also wants the pad-mode title callback; the other constructors leave it
     * null.
     */
    public MyAccountConsumptionFragment(ProductType clicType, CallBackShowTitle mCallBackShowTitle) {
        mProductType = clicType;
        m_CallBackShowTitle = mCallBackShowTitle;
    }

    /**
     * Host activity, cast in onCreateView and left null when the fragment is not attached; used
     * for titles, the fee label resource and showing the detail fragment.
     */
    private MainFragmentBaseActivity mMainActivity;

    /**
     * Reused from the fragment manager when a fragment with the same tag already exists, otherwise
     * created fresh.
     */
    private VodDetailFragment mVodDetailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        LogEx.d(LOG_TAG, "MyAccountFrament: onCreate start.");

        super.onCreate(savedInstanceState);

        // The instanceof test also covers a missing key, because instanceof is false for null.
        if (null != savedInstanceState
                && savedInstanceState.getSerializable(KEY_PRODUCT_TYPE) instanceof ProductType) {
            mProductType = (ProductType) savedInstanceState.getSerializable(KEY_PRODUCT_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a fragment recreated through the no-argument constructor still shows the same
        // product type.
        outState.putSerializable(KEY_PRODUCT_TYPE, mProductType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogEx.d(LOG_TAG, "MyAccountFrament: onCreateView start.");

        // Phone and pad use separate layouts; both must contain every id that bindwidget looks up.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            mView = inflater.inflate(
                    R.layout.myaccount_consumption_fragment_layout_phone, container, false);
        } else {
            mView = inflater.inflate(
                    R.layout.myaccount_consumption_fragment_layout_pad, container, false);
        }

        if (this.getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) this.getActivity();
        }

        // Order matters: initData reads the welcome text view found by bindwidget, and the queries
        // below need the loaders that initData creates.
        bindwidget();
        // Each view gets new loaders, so the EST adapter is built again for it.
        mMyAccountESTAdapter = null;
        initData();
        setOnClickListener();

        // Every new view starts on the expired tab, which matches the expired query started below
        // for TVOD and SVOD.
        misExpiredPage = true;

        // Sets the screen title for the product type and starts the first load; TVOD and SVOD load
        // the expired list, while EST loads its only list.
        switch (mProductType) {
        case PRODUCT_TYPE_TVOD:
            if (mMainActivity != null) {
                mMainActivity.setTitle(getResources().getString(
                        R.string.my_account_tvod_consumption));
            }

            queryExpiredProducetList();

            break;
        case PRODUCT_TYPE_SVOD:
            if (mMainActivity != null) {
                mMainActivity.setTitle(getResources().getString(
                        R.string.my_account_svod_consumption));
            }

            queryExpiredProducetList();

            break;
        case PRODUCT_TYPE_EST:
            if (mMainActivity != null) {
                mMainActivity.setTitle(getResources().getString(
                        R.string.my_account_est_consumption));
            }

            queryESTProducetList();

            break;
        default:
            break;
        }

        if (!MainFragmentBaseActivity.isPhoneMode()) {
            if (null != m_CallBackShowTitle) {
                m_CallBackShowTitle.onShowTitle();
            }
        }

        return mView;
    }

    private void initData() {
        // The layout's welcome text becomes the prefix, so for a user "u100" a text of "Welcome"
        // becomes "Welcome,u100"; because mView is freshly inflated each time, the name is not
        // appended twice.
        String strWelcome = mAccoutWelcomeName.getText().toString();

        mUserId = LoginImplement.getUserName();

        if (mUserId != null) {
            mAccoutWelcomeName.setText(strWelcome + "," + mUserId);
        }

        if (null != mProductType) {
            switch (mProductType) {
            case PRODUCT_TYPE_TVOD:
            case PRODUCT_TYPE_SVOD:

                // The expired and effective loaders render rows the same way; they differ only in
                // the loader they pass on and in the action set when they are queried.
                mExpiredListLoader = new OutdayProductListLoader() {
                    @Override
                    public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                        LogEx.d(LOG_TAG, "mapResult=" + mapResult);

                        showConsumptionInfo(viewHolder, mapResult);
                    }

                    @Override
                    public void resetView(CommonViewHolder viewHolder) {
                        showDefaultData(viewHolder);
                    }

                    @Override
                    public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
                        // Passes its own loader so the adapter bound on success reads from the
                        // list that just arrived.
                        dealFirstPageData(iErrorCode, strErrorMsg, mExpiredListLoader);

                    }
                };

                mEffectiveListLoader = new OutdayProductListLoader() {
                    @Override
                    public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                        LogEx.d(LOG_TAG, "mapResult=" + mapResult);

                        showConsumptionInfo(viewHolder, mapResult);
                    }

                    @Override
                    public void resetView(CommonViewHolder viewHolder) {
                        showDefaultData(viewHolder);
                    }

                    @Override
                    public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
                        dealFirstPageData(iErrorCode, strErrorMsg, mEffectiveListLoader);

                    }
                };

                break;

            case PRODUCT_TYPE_EST:

                mEstListLoader = new OutdayProductListLoader() {
                    @Override
                    public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                        LogEx.d(LOG_TAG, "mapResult=" + mapResult);

                        // A missing row or holder clears the row instead of filling it.
                        if (null == mapResult || null == viewHolder) {
                            showDefaultESTData(viewHolder);
                            return;
                        }

                        // The cast assumes the holder was created by MyAccountESTAdapter, which is
                        // the adapter bound for EST.
                        MyAccountESTAdapter.MyAccountESTViewHolder myViewHolder = (MyAccountESTAdapter.MyAccountESTViewHolder) viewHolder;
                        String strContentname = (String) mapResult.get("contentname");
                        String strBeginTime = (String) mapResult.get("begintime");
                        strBeginTime = TimeShowUtil.transformTimeFormat(strBeginTime,
                                "yyyy.MM.dd HH:mm:ss", OUTTIME_TYPE, 1);

                        myViewHolder.mtxtvewName.setText(strContentname);
                        myViewHolder.mtxtvewOrdertime.setText(strBeginTime);
                    }

                    @Override
                    public void resetView(CommonViewHolder viewHolder) {
                        showDefaultESTData(viewHolder);
                    }

                    @Override
                    public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
                        dealFirstPageData(iErrorCode, strErrorMsg, mEstListLoader);

                    }
                };

                break;
            default:
                break;
            }
        }
    }

    /**
     * Fills one TVOD or SVOD row: it formats the fee, maps the account type code to a label, masks
     * the account number and converts both times to OUTTIME_TYPE.
     */
    private void showConsumptionInfo(CommonViewHolder viewHolder,
            Map<String, Object> mapResult) {
        if (null == mapResult || null == viewHolder) {
            showDefaultData(viewHolder);
            return;
        }

        MyAccountAdapter.MyAccountViewHolder myViewHolder = (MyAccountAdapter.MyAccountViewHolder) viewHolder;
        String strProductname = (String) mapResult.get("productname");
        String price = (String) mapResult.get("fee");
        // The fee format is the fee label resource, a space, and the decimal setting from
        // ClientSwithConfig; getDollorPrice applies it to the raw fee string.
        String strFormate = mMainActivity.getResources().getString(
                com.talletia.iptvclient.android.lkhd.R.string.my_account_fee_name)
                + " "
                + ClientSwithConfig.getPriceShowPointReserved();
        String strPrice = CommonMethodUtil.getDollorPrice(price, strFormate);
        String strAccountType = (String) mapResult.get("accounttype");
        // Maps the account type code to a label, so "2" shows "GSM:" and an empty or unknown code
        // shows "Other:".
        if (StringUtil.isEmptyString(strAccountType)) {
            strAccountType = "Other";
        } else if (strAccountType.equals("1")) {
            strAccountType = "DTV";
        } else if (strAccountType.equals("2")) {
            strAccountType = "GSM";
        } else if (strAccountType.equals("3")) {
            strAccountType = "CDMA";
        } else {
            strAccountType = "Other";
        }

        // Only the last four characters are shown: "12345678" has length 8, substring(4) gives
        // "5678", and the text becomes "***5678"; "123" becomes "***123", and an empty number
        // leaves the field blank.
        String strAccountNo = (String) mapResult.get("accountno");
        String accountNo = "";
        if (!StringUtil.isEmptyString(strAccountNo)) {
            if (strAccountNo.length() <= 4) {
                accountNo = "***" + strAccountNo;
            } else {
                int length = strAccountNo.length() - 4;
                accountNo = "***" + strAccountNo.substring(length);
            }
        }

        String strBeginTime = (String) mapResult.get("begintime");
        String strEndTime = (String) mapResult.get("endtime");
        strBeginTime = TimeShowUtil.transformTimeFormat(strBeginTime,
                "yyyy.MM.dd HH:mm:ss", OUTTIME_TYPE, 1);
        strEndTime = TimeShowUtil.transformTimeFormat(strEndTime,
                "yyyy.MM.dd HH:mm:ss", OUTTIME_TYPE, 1);

        myViewHolder.mtxtvewName.setText(strProductname);
        myViewHolder.mtxtvewPrice.setText(strPrice);
        myViewHolder.mtxtvewAccountType.setText(strAccountType + ":");
        myViewHolder.mtxtvewAccountNo.setText(accountNo);
        myViewHolder.mtxtvewBegintime.setText(strBeginTime);

        // On phone the end time follows the begin time as " ~ end", while the pad layout shows the
        // end time on its own.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            myViewHolder.mtxtvewEndtime.setText(" ~ " + strEndTime);
        } else {
            myViewHolder.mtxtvewEndtime.setText(strEndTime);
        }
    }

    /**
     * Handles the first page of any loader: on success it binds the ordered-list adapter for TVOD
     * or SVOD, or creates or refreshes the EST adapter for EST.
     */
    private void dealFirstPageData(int iErrorCode, String strErrorMsg,
            CommonListDataLoader loader) {
        if (iErrorCode == 0) {
            switch (mProductType) {
            case PRODUCT_TYPE_TVOD:
            case PRODUCT_TYPE_SVOD:
                updateOrderedList(loader);
                break;
            case PRODUCT_TYPE_EST:
                updateESTList(loader);
                break;
            default:
                break;
            }

        } else if (iErrorCode == 50991021) {
            LogEx.w(LOG_TAG, "onFirstPageDataReady,listview load "
                    + "search vod list is null!" + "iErrorCode: " + iErrorCode);
        } else {
            LogEx.w(LOG_TAG, "iErrorCode=" + iErrorCode + ",strErrorMsg="
                    + strErrorMsg);

            // Network errors get no toast here, and the getActivity check keeps the toast from
            // running once the fragment is detached.
            if (!ErrCode.isNetWorkErrorCode(iErrorCode) && null != getActivity()) {
                ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(getResources().getString(
                                R.string.app_hint_load_data_failed),
                                iErrorCode));
            }
        }
    }

    /**
     * Clears the name, price and time fields of a TVOD or SVOD row; the account type and number
     * fields are not touched.
     */
    private void showDefaultData(CommonViewHolder viewHolder) {
        if (null != viewHolder) {
            MyAccountAdapter.MyAccountViewHolder myViewHolder = (MyAccountAdapter.MyAccountViewHolder) viewHolder;
            myViewHolder.mtxtvewName.setText("");
            myViewHolder.mtxtvewPrice.setText("");
            myViewHolder.mtxtvewBegintime.setText("");
            myViewHolder.mtxtvewEndtime.setText("");
        }
    }

    private void showDefaultESTData(CommonViewHolder viewHolder) {
        if (null != viewHolder) {
            MyAccountESTAdapter.MyAccountESTViewHolder myViewHolder = (MyAccountESTAdapter.MyAccountESTViewHolder) viewHolder;
            myViewHolder.mtxtvewName.setText("");
            myViewHolder.mtxtvewOrdertime.setText("");
        }
    }

    /**
     * Looks up each widget in mView and passes it to DisplayManager.scaleView, so it must run
     * after mView is inflated.
     */
    private void bindwidget() {

        LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget start.");

        DisplayManager.scaleView(mView
                .findViewById(R.id.myaccout_consumption_llayout));

        mAccountListview = (ListView) mView
                .findViewById(R.id.myaccout_consumption_listview);
        DisplayManager.scaleView(mAccountListview);

        mLayoutNavigation = (LinearLayout) mView
                .findViewById(R.id.myaccout_consumption_navigation_llayout);
        DisplayManager.scaleView(mLayoutNavigation);

        // The tab bar is shown only for SVOD and TVOD; EST has no tabs.
        if (mProductType != ProductType.PRODUCT_TYPE_SVOD
                && mProductType != ProductType.PRODUCT_TYPE_TVOD) {
            mLayoutNavigation.setVisibility(View.GONE);
        } else {
            mLayoutNavigation.setVisibility(View.VISIBLE);
        }

        mLayoutExpired = (LinearLayout) mView
                .findViewById(R.id.myaccout_consumption_expired_layout);
        DisplayManager.scaleView(mLayoutExpired);

        mtxtViewExpired = (TextView) mView
                .findViewById(R.id.myaccout_consumption_expired_txt);
        DisplayManager.scaleView(mtxtViewExpired);

        mImageViewExpired = (ImageView) mView.findViewById(R.id.expired_line_img);
        DisplayManager.scaleView(mImageViewExpired);

        mLayoutEffective = (LinearLayout) mView
                .findViewById(R.id.myaccout_consumption_effective_layout);
        DisplayManager.scaleView(mLayoutEffective);

        mtxtViewEffective = (TextView) mView
                .findViewById(R.id.myaccout_consumption_effective_txt);
        DisplayManager.scaleView(mtxtViewEffective);

        mImageViewEffective = (ImageView) mView.findViewById(R.id.effective_line_img);
        DisplayManager.scaleView(mImageViewEffective);

        mAccountLogout = (LinearLayout) mView
                .findViewById(R.id.myaccount_logout_layout);
        DisplayManager.scaleView(mAccountLogout);

        mAccoutWelcomeName = (TextView) mView.findViewById(R.id.myaccount_welcome);
        DisplayManager.scaleView(mAccoutWelcomeName);

        DisplayManager.scaleView(mView.findViewById(R.id.myaccount_logout));

        mAccountLogoutRlyout = (RelativeLayout) mView
                .findViewById(R.id.myaccount_relayout);
        DisplayManager.scaleView(mAccountLogoutRlyout);

        if (MainFragmentBaseActivity.isPhoneMode()) {
            mAccountLogoutRlyout.setVisibility(View.GONE);
        } else {
            mAccountLogoutRlyout.setVisibility(View.GONE);
        }

        LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget end.");

    }

    public void setOnClickListener() {
        mAccountLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logout is handed to the host activity, which must be a MainFragmentActivity; any
                // exception, such as a failed cast or a null activity, is caught and printed.
                try {
                    ((MainFragmentActivity) getActivity()).onUserLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        switch (mProductType) {
        case PRODUCT_TYPE_EST:

            // Only EST rows open a detail page; TVOD and SVOD rows get no item listener.
            mAccountListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    skipVodMoviesDetail(position);
                }
            });

            break;

        default:
            break;
        }


        // A click within the throttle window is ignored, and clicking the tab that is already
        // selected does not reload.
        mLayoutExpired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationTimeLimit()) {
                    return;
                }

                if (!misExpiredPage) {
                    misExpiredPage = true;
                    // The underline image marks the selected tab, so the two images are swapped
                    // with each switch.
                    mImageViewExpired.setVisibility(View.VISIBLE);
                    mImageViewEffective.setVisibility(View.INVISIBLE);

                    queryExpiredProducetList();
                }
            }
        });

        mLayoutEffective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationTimeLimit()) {
                    return;
                }

                if (misExpiredPage) {
                    misExpiredPage = false;
                    mImageViewExpired.setVisibility(View.INVISIBLE);
                    mImageViewEffective.setVisibility(View.VISIBLE);

                    queryEffectiveProducetList();
                }
            }
        });
    }

    /**
     * Opens the detail page for an EST row, filling the detail fragment with values read from the
     * EST loader at the tapped position.
     */
    private void skipVodMoviesDetail(int iPosition) {
        LogEx.d("Favorites", "skipVodMoviesDetail start");

        final String description = "VodDetailFragment";

        mVodDetailFragment = (VodDetailFragment) getFragmentManager()
                .findFragmentByTag(description);

        if (null == mVodDetailFragment) {
            mVodDetailFragment = new VodDetailFragment();
        }

        String strProgramName = "";
        String strContentCode = "";
        String strColumnCode = "";
        String strProgramType = "";

        // With no EST loader the tap does nothing.
        if (null != mEstListLoader) {
            // If no data comes back for the position, all four values stay empty strings and the
            // detail fragment is still shown with them.
            Map<String, Object> mapResult = mEstListLoader
                    .getData(iPosition, null);

            if (null != mapResult) {
                strProgramName = StringUtil.getStringFromObject(mapResult
                        .get("productname"));
                strContentCode = StringUtil.getStringFromObject(mapResult
                        .get("contentcode"));
                strColumnCode = StringUtil.getStringFromObject(mapResult
                        .get("columncode"));
                strProgramType = StringUtil.getStringFromObject(mapResult
                        .get("contenttype"));
            }

            LogEx.d("Favorites", "strProgramName: " + strProgramName);
            LogEx.d("Favorites", "strContentCode: " + strContentCode);
            LogEx.d("Favorites", "strColumnCode: " + strColumnCode);
            LogEx.d("Favorites", "strProgramType: " + strProgramType);

            mVodDetailFragment.setContentCode(strContentCode);

            mVodDetailFragment.setFragmentTitle(strProgramName);

            String strMenuCode = getMenuTitle();
            mVodDetailFragment.setMenuTitle(strMenuCode);

            mVodDetailFragment.setColumnCode(strColumnCode);

            mVodDetailFragment.setProgramType(strProgramType);

            // content type "14" is a TV series
            if (!StringUtil.isEmptyString(strProgramType)
                    && strProgramType
                            .equals("14")) {
                mVodDetailFragment.setSeriesName(strProgramName);
            }

            mVodDetailFragment.setFromFragment(this);

            if (null != mMainActivity) {
                // Phone shows the detail fragment in the standard way, while pad slides it in from
                // the right.
                if (MainFragmentBaseActivity.isPhoneMode()) {
                    mMainActivity.setDisplayFragment(mVodDetailFragment,
                            description, true);
                } else {
                    mMainActivity.setDisplayFragment(mVodDetailFragment,
                            description,
                            MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,
                            false);
                }
            }

            LogEx.d("Favorites", "skipToVodDetailActivity end");
        }
    }

    /**
     * Clears both TVOD and SVOD loaders so rows from the other tab cannot linger, binds an adapter
     * to the expired loader before loading, then sets action "2" and the product type. The result
     * comes back through onFirstPageDataReady and dealFirstPageData, which binds a new adapter.
     */
    private void queryExpiredProducetList() {
        LogEx.d(LOG_TAG, "start queryExpiredProducetList");
        if (null == mExpiredListLoader) {
            LogEx.w(LOG_TAG, "mExpiredListLoader is null");
        }

        // Both loaders are cleared here; initData builds them together for TVOD and SVOD.
        mEffectiveListLoader.clear();
        mExpiredListLoader.clear();

        updateOrderedList(mExpiredListLoader);

        mExpiredListLoader.setAction("2");
        mExpiredListLoader.setProducttype(mProductType);
        mExpiredListLoader.prepareFirstPageData();
    }

    /**
     * Mirror of queryExpiredProducetList for the effective tab, using action "3"; unlike the other
     * queries it returns early when its loader is missing.
     */
    private void queryEffectiveProducetList() {
        LogEx.d(LOG_TAG, "start queryEffectiveProducetList");
        if (null == mEffectiveListLoader) {
            LogEx.w(LOG_TAG, "mEffectiveListLoader is null");
            return;
        }

        mExpiredListLoader.clear();
        mEffectiveListLoader.clear();

        updateOrderedList(mEffectiveListLoader);
        mEffectiveListLoader.setAction("3");
        mEffectiveListLoader.setProducttype(mProductType);
        mEffectiveListLoader.prepareFirstPageData();
    }

    /**
     * EST has a single loader queried with action "3"; the first updateESTList call creates the
     * adapter, and later results only refresh it.
     */
    private void queryESTProducetList() {
        LogEx.d(LOG_TAG, "start queryESTProducetList");
        if (null == mEstListLoader) {
            LogEx.w(LOG_TAG, "mEstListLoader is null");
        }

        mEstListLoader.clear();
        updateESTList(mEstListLoader);
        mEstListLoader.setAction("3");
        mEstListLoader.setProducttype(mProductType);
        mEstListLoader.prepareFirstPageData();
    }

    /**
     * Sets the title again on each resume, so returning from the detail page brings the
     * consumption title back.
     */
    @Override
    public void onResume() {
        switch (mProductType) {
        case PRODUCT_TYPE_TVOD:
            setFragmentTitle(getResources().getString(R.string.my_account_tvod_consumption));
            break;
        case PRODUCT_TYPE_SVOD:
            setFragmentTitle(getResources().getString(R.string.my_account_svod_consumption));
            break;
        case PRODUCT_TYPE_EST:
            setFragmentTitle(getResources().getString(R.string.my_account_est_consumption));
            break;
        default:
            break;
        }

        LogEx.d(LOG_TAG, "MyAccountFrament: onResume end.");

        super.onResume();
    }

    /**
     * A new adapter each time makes the list follow whichever loader was passed in, so switching
     * tabs rebinds the view.
     */
    private void updateOrderedList(CommonListDataLoader loader) {
        mAccountAdapter = new MyAccountAdapter(this.getActivity(), loader);
        mAccountListview.setAdapter(mAccountAdapter);
    }

    /**
     * The EST adapter is created once per view and bound to the first loader passed in. Later
     * calls only refresh it.
     */
    private void updateESTList(CommonListDataLoader loader) {
        if (null == mMyAccountESTAdapter) {
            mMyAccountESTAdapter = new MyAccountESTAdapter(this.getActivity(), loader);
            mAccountListview.setAdapter(mMyAccountESTAdapter);
        } else {
            // In the normal flow queryESTProducetList creates the adapter before loading, and the
            // first-page result from dealFirstPageData reaches this branch to refresh it.
            mMyAccountESTAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Throttles tab clicks: after an accepted click at 1000 ms, a click at 1400 ms gives a gap of
     * 400, which is within 500, so it is ignored, and mlLastClickTime is not updated. A click at
     * 1600 ms gives a gap of 600 and passes.
     */
    private boolean operationTimeLimit() {
        long lCurOperateTime = System.currentTimeMillis();
        long time = 500;

        if (lCurOperateTime - mlLastClickTime <= time) {
            LogEx.w(LOG_TAG, "Operate limit,less than " + time + "(ms)!");
            return true;
        } else {
            mlLastClickTime = lCurOperateTime;
            return false;
        }
    }

}

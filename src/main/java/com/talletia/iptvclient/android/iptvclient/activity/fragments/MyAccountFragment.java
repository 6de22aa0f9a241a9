/*
 * Shows the account page: it inflates the layout, scales each widget through DisplayManager,
 * greets the logged-in user and routes each tapped entry to a child screen. onCreateView calls
 * bindwidget before initUIObject, because initUIObject reads the welcome TextView that bindwidget
 * looks up. Tapping one of the three consumption entries stores a ProductType in m_ClickType and
 * then calls skipToDetailListFragment. That method reuses a fragment found by tag, or builds one
 * for that type, and hands it to the hosting MainFragmentActivity. The password and device-binding
 * entries follow the same find-or-create pattern with their own tags, and the logout entry asks
 * the host activity to log the user out.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.consttype.ProductType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;

/**
 * 我的账号界面.
 */
public class MyAccountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 日志.
     */
    private static final String LOG_TAG = "MyAccountFrament";

    /**
     * 购买记录.
     */
    public static final int INT_MYACCOUNT_TYPE_VOD = 0;

    /**
     * 包月记录.
     */
    public static final int INT_MYACCOUNT_TYPE_PACKAGE = 1;

    /**
     * 观看记录.
     */
    public static final int INT_MYACCOUNT_TYPE_HISTROY = 2;

    /**
     * Activity.
     */
    private MainFragmentBaseActivity mMainActivity = null;

    /**
     * 界面根视图.
     */
    private View mMyAccountView = null;

    /**
     * 修改密码按钮.
     */
    private TextView mAccountModifyPasword = null;

    /**
     * TVOD button object.
     */
    private TextView mAccountTVOD = null;

    /**
     * SVOD按钮.
     */
    private TextView mAccountSVOD = null;

    /**
     * EST按钮.
     */
    private TextView mAccountEST = null;

    /**
     * 绑定设备按钮.
     */
    private TextView mAccountBindingDevices = null;

    /**
     * 细节界面.
     */
    private MyAccountConsumptionFragment mAccountListFragment = null;

    /**
     * 修改密码界面.
     */
    private MyAccountModifyPasswordFragment myAccountModifyPasswordFragment = null;

    /**
     * 绑定设备界面.
     */
    private MyAccountBindingDevicesFragment mMyAccountBindingDevicesFragment = null;

    /**
     * 保存当前选中的是那个按钮.
     */
    private ProductType m_ClickType = null;

    /**
     * 父Activity.
     */
    private MainFragmentBaseActivity m_mainActivity = null;

    /**
     * 注销按钮.
     */
    private LinearLayout mAccountLogout = null;

    /**
     * 欢迎语.
     */
    private TextView mAccoutWelcomeName = null;

    /**
     * Caches the host activity as a MainFragmentBaseActivity. The null check skips the cast while
     * the fragment is not attached, which leaves mMainActivity null; a host of any other activity
     * type makes the cast throw ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MyAccountFrament: onCreate start.");

        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
        }

        LogEx.d(LOG_TAG, "MyAccountFrament: onCreate end.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MyAccountFrament: onCreateView start.");

        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to container itself; attaching it here as well would give it two parents.
        mMyAccountView = inflater.inflate(R.layout.myaccount_main, container, false);

        // initialize all the interface objects
        bindwidget();

        // initialize uiobject
        initUIObject();

        this.setFragmentTitle(getResources().getString(R.string.main_fragment_title_my_account));

        return mMyAccountView;
    }

    /**
     * Refreshes mMainActivity from the currently attached activity before the base class resumes;
     * when detached the previous value is kept.
     */
    @Override
    public void onResume() {
        LogEx.d(LOG_TAG, "MyAccountFrament: onResume start.");
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
        }

        LogEx.d(LOG_TAG, "MyAccountFrament: onResume end.");
        super.onResume();
    }

    /**
     * binding the widgets with the variables.
     */
    private void bindwidget() {
        LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget start.");

        // Each widget kept in a field is passed to DisplayManager.scaleView; the root layout and
        // the logout view are scaled without keeping a reference.
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_relayout));

        mAccoutWelcomeName = (TextView) mMyAccountView.findViewById(R.id.myaccount_welcome);
        DisplayManager.scaleView(mAccoutWelcomeName);

        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_logout));
        // The logout click target is the enclosing myaccount_logout_layout, so onClick has to
        // match that id rather than myaccount_logout.
        mAccountLogout = (LinearLayout) mMyAccountView.findViewById(R.id.myaccount_logout_layout);
        DisplayManager.scaleView(mAccountLogout);

        mAccountEST = (TextView) mMyAccountView.findViewById(R.id.myaccount_est_consumption);
        DisplayManager.scaleView(mAccountEST);

        mAccountTVOD = (TextView) mMyAccountView.findViewById(R.id.myaccount_tvod_consumption);

        DisplayManager.scaleView(mAccountTVOD);

        mAccountSVOD = (TextView) mMyAccountView.findViewById(R.id.myaccount_svod_consumption);

        // In TV-only mode the TVOD and SVOD entries and their separator lines are hidden. They
        // still get listeners below, but a GONE view receives no taps, so only EST, password,
        // devices and logout stay reachable there.
        if (ClientSwithConfig.isOnlyTVMode()) {
            mAccountTVOD.setVisibility(View.GONE);
            mAccountSVOD.setVisibility(View.GONE);

            mMyAccountView.findViewById(R.id.myaccount_tvod_consumption_line).setVisibility(View.GONE);
            mMyAccountView.findViewById(R.id.myaccount_svod_consumption_line).setVisibility(View.GONE);
        }

        DisplayManager.scaleView(mAccountSVOD);

        mAccountModifyPasword = (TextView) mMyAccountView.findViewById(R.id.myaccount_modfy_password);
        DisplayManager.scaleView(mAccountModifyPasword);

        mAccountBindingDevices = (TextView) mMyAccountView.findViewById(R.id.myaccount_binding_devices);
        DisplayManager.scaleView(mAccountBindingDevices);

        // All six targets share this fragment as their listener, and onClick tells them apart by
        // view id; a new clickable entry needs both a listener here and a case there.
        mAccountEST.setOnClickListener(this);
        mAccountTVOD.setOnClickListener(this);
        mAccountSVOD.setOnClickListener(this);
        mAccountModifyPasword.setOnClickListener(this);
        mAccountBindingDevices.setOnClickListener(this);
        mAccountLogout.setOnClickListener(this);
        LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget end.");
    }

    /**
     * 初始化界面组件.
     */
    private void initUIObject() {
        LogEx.d(LOG_TAG, "MyAccountFrament: initUIObject start.");
        m_mainActivity = (MainFragmentBaseActivity) getActivity();
        // The user name is appended to whatever greeting the layout holds, e.g. "Welcome" and user
        // "u100" become "Welcome,u100"; with no user name the layout text stays as is. The view is
        // freshly inflated on each onCreateView, so the suffix is added only once per view.
        String strWelcome = mAccoutWelcomeName.getText().toString();
        String userid = LoginImplement.getUserName();

        if (userid != null) {
            mAccoutWelcomeName.setText(strWelcome + "," + userid);
        }

        LogEx.d(LOG_TAG, "MyAccountFrament: initUIObject end.");
    }

    /**
     * Reset the search type button.
     *
     * @param type : current type of search
     */
    private void resetMyAccountTypeWidget(int type) {
        // Highlights one entry with tab_btn_green and clears the other two backgrounds: type 0
        // marks EST, 1 marks TVOD and 2 marks SVOD. Any other value falls to default and leaves
        // all three backgrounds unchanged.
        LogEx.d(LOG_TAG, "MyAccountFrament: resetSearchTypeWidget start. type = " + type);

        switch (type) {
            case INT_MYACCOUNT_TYPE_VOD:
                mAccountEST.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                mAccountTVOD.setBackgroundDrawable(null);
                mAccountSVOD.setBackgroundDrawable(null);
                break;

            case INT_MYACCOUNT_TYPE_PACKAGE:
                mAccountEST.setBackgroundDrawable(null);
                mAccountTVOD.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                mAccountSVOD.setBackgroundDrawable(null);
                break;

            case INT_MYACCOUNT_TYPE_HISTROY:
                mAccountEST.setBackgroundDrawable(null);
                mAccountTVOD.setBackgroundDrawable(null);
                mAccountSVOD.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                break;

            default:
                break;
        }

        LogEx.d(LOG_TAG, "MyAccountFrament: resetSearchTypeWidget end.");
    }

    /**
     * 设置搜索界面显示.
     *
     * @param type         : the content of input type
     * @param isBackAction : is backwards or not
     */
    private void setSearchContentView(int type, boolean isBackAction) {
        LogEx.d(LOG_TAG, "MyAccountFrament: setSearchContentView start. type = " + type);
        LogEx.d(LOG_TAG, "MyAccountFrament: setSearchContentView end. ");
    }

    /**
     * 设置界面显示.
     *
     * @param searchContentFragment : the fragment of the content
     * @param searchkey             : searched key
     * @param strTag                : tag name
     * @param isBackAction          : if it is backward or not
     */
    private void setDisplayFragment(BaseFragment searchContentFragment, String strTag, String searchkey,
                                    boolean isBackAction) {
        // Rejects a null fragment, or a tag or key that StringUtil.isEmptyString reports as empty,
        // with a warning and nothing else done.
        LogEx.d(LOG_TAG, "MyAccountFrament: setSearchContentView start. searchkey = " + searchkey);

        if ((searchContentFragment == null) || (StringUtil.isEmptyString(strTag)) || (StringUtil.isEmptyString(searchkey))) {
            LogEx.w(LOG_TAG, "invalid input");

            return;
        }

        Bundle args = new Bundle();
        // The key travels to the target fragment under the argument name "searchkey", so the
        // receiving fragment has to read exactly that name.
        args.putString("searchkey", searchkey);
        // setArguments replaces the fragment's whole argument Bundle, and the framework only
        // accepts it before the fragment is added and its state saved.
        searchContentFragment.setArguments(args);

        // Forwards to the public overload with true as isBackAction, whatever value the caller
        // passed.
        setDisplayFragment(searchContentFragment, strTag, true);

        LogEx.d(LOG_TAG, "MyAccountFrament: setSearchContentView end. ");
    }

    /**
     * 设置界面显示.
     *
     * @param displayFragment : the fragment of the content
     * @param strTag          : tag name
     * @param isBackAction    : if it is backward or not
     */
    public void setDisplayFragment(BaseFragment displayFragment, String strTag, boolean isBackAction) {
        LogEx.d(LOG_TAG, "MyAccountFrament: setSearchContentView start. ");

        LogEx.d(LOG_TAG, "MyAccountFrament: setSearchContentView end. ");
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the id of the tapped view; ids that do not match any case fall to default
        // and do nothing.
        switch (v.getId()) {

            case R.id.myaccount_logout_layout:
                // The host is cast to MainFragmentBaseActivity. Any exception from the cast or
                // from onUserLogout, including a NullPointerException when detached, is caught and
                // printed, so a failed logout tap only leaves a stack trace.
                try {
                    ((MainFragmentBaseActivity) getActivity()).onUserLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.myaccount_modfy_password:
                // The tag is the lookup key. If the fragment manager already holds a fragment
                // under "MyAccountModifyPasswordFragment", that instance is reused; only when none
                // is found is a new one built.
                String description = "MyAccountModifyPasswordFragment";
                myAccountModifyPasswordFragment = (MyAccountModifyPasswordFragment) getFragmentManager()
                        .findFragmentByTag(description);

                if (myAccountModifyPasswordFragment == null) {
                    myAccountModifyPasswordFragment = new MyAccountModifyPasswordFragment();
                }

                // The hand-off needs an attached host that is a MainFragmentActivity, which
                // receives the fragment, its tag and true.
                if (getActivity() != null) {
                    ((MainFragmentActivity) getActivity()).setDisplayFragment(myAccountModifyPasswordFragment, description, true);
                    LogEx.d(LOG_TAG, "skip to movies detail page");
                }

                break;

            case R.id.myaccount_tvod_consumption:
                // The type must be stored before skipToDetailListFragment runs, because that
                // method reads m_ClickType when it builds a new detail fragment.
                m_ClickType = ProductType.PRODUCT_TYPE_TVOD;
                skipToDetailListFragment();
                break;

            case R.id.myaccount_svod_consumption:
                m_ClickType = ProductType.PRODUCT_TYPE_SVOD;
                skipToDetailListFragment();
                break;

            case R.id.myaccount_est_consumption:
                m_ClickType = ProductType.PRODUCT_TYPE_EST;
                skipToDetailListFragment();
                break;

            case R.id.myaccount_binding_devices:
                // Same find-or-create pattern as the password entry, keyed by the tag
                // "MyAccountBindingDevicesFragment".
                String description2 = "MyAccountBindingDevicesFragment";
                mMyAccountBindingDevicesFragment = (MyAccountBindingDevicesFragment) getFragmentManager()
                        .findFragmentByTag(description2);

                if (mMyAccountBindingDevicesFragment == null) {
                    mMyAccountBindingDevicesFragment = new MyAccountBindingDevicesFragment();
                }

                if (getActivity() != null) {
                    ((MainFragmentActivity) getActivity()).setDisplayFragment(mMyAccountBindingDevicesFragment,
                            description2, true);
                    LogEx.d(LOG_TAG, "skip to movies detail page");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 跳转到详细界面.
     */
    public void skipToDetailListFragment() {
        // All three consumption entries share this one tag. When a fragment is already registered
        // under it, that instance is reused as is, and m_ClickType only reaches a newly built
        // instance through its constructor.
        String description = "MyAccountDetailListFragment";
        // When detached, getFragmentManager returns null and the lookup is skipped, so the field
        // keeps whatever instance an earlier call left in it.
        if (getFragmentManager() != null) {
            mAccountListFragment = (MyAccountConsumptionFragment) getFragmentManager().findFragmentByTag(description);
        }

        if (mAccountListFragment == null) {
            mAccountListFragment = new MyAccountConsumptionFragment(m_ClickType);
        }

        // The fragment is handed to the host only while attached; otherwise it is built or kept in
        // the field but not shown.
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).setDisplayFragment(mAccountListFragment, description, true);
            LogEx.d(LOG_TAG, "skip to mAccountListFragment detail page");
        }
    }

}

/*
 * Lets the signed-in user change their password. It picks a phone or pad layout, scales and wires
 * the widgets, greets the user and handles the OK, cancel and logout buttons. On OK it ignores
 * taps that come too fast, trims the three fields and requires new and confirm to be non-empty. It
 * then checks each field with checkInputPasswd and rejects an unchanged or mismatched password
 * before starting a ModigyPasswordOpt, whose showView callback reports the server result. mUserId
 * is filled in initData after bindwidget, and it is the account sent with the request; on success
 * the three fields are cleared and lose focus.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.parentalcontrol.ModigyPasswordOpt;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;

/**
 * 修改密码界面.
 */
public class MyAccountModifyPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 日志.
     */
    private static final String LOG_TAG = "MyAccountModifyPasswordFragment";

    /**
     * Activity.
     */
    private MainFragmentBaseActivity mMainActivity = null;

    /**
     * 界面根视图.
     */
    private View mMyAccountView = null;

    /**
     * 注销按钮.
     */
    private LinearLayout mAccountLogout = null;

    /**
     * 新密码输入框.
     */
    private EditText mNewEdtext = null;

    /**
     * 旧密码输入框.
     */
    private EditText mOldEdtext = null;

    /**
     * 确认密码输入框.
     */
    private EditText mConfirmEdtext = null;

    /**
     * 确定按钮.
     */
    private Button mOkBtn = null;

    /**
     * 取消按钮.
     */
    private Button mCancelBtn = null;

    /**
     * 欢迎语.
     */
    private TextView mAccoutWelcomeName = null;

    /**
     * Container of the logout area; bindwidget sets it to GONE in both phone and pad mode.
     */
    private RelativeLayout mAccountLogoutRlyout = null;

    private AccessLocalInfo m_localInfo = new AccessLocalInfo();

    /**
     * User name read in initData, or null when none is logged in; it is passed as the account to
     * ModigyPasswordOpt.
     */
    private String mUserId = null;

    /**
     * Last click time.
     */
    private long mlLastClickTime = 0;

    /**
     * Sets the activity title only when attached; the cancel handler relies on mMainActivity
     * having been set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MyAccountModifyPasswordFragment: onCreate start.");

        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
            mMainActivity.setTitle(R.string.my_account_modify_password);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MyAccountModifyPasswordFragment: onCreateView start.");

        // Both layouts must contain every id that bindwidget stores in a field, since methods are
        // called on those views without null checks.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            mMyAccountView = inflater.inflate(R.layout.myaccount_change_password, container, false);
        } else {
            mMyAccountView = inflater.inflate(R.layout.myaccount_change_password_pad, container, false);
        }

        // initialize all the interface objects
        bindwidget();

        // initialize initdata
        initData();

        return mMyAccountView;
    }

    private void initData() {
        // Same greeting rule as the account page: ",name" is appended to the layout text only when
        // a user name exists, once per freshly inflated view.
        String strWelcome = mAccoutWelcomeName.getText().toString();
        mUserId = LoginImplement.getUserName();

        if (mUserId != null) {
            mAccoutWelcomeName.setText(strWelcome + "," + mUserId);
        }
    }

    /**
     * The fragment title is set again on each resume, so it shows again after returning from
     * another screen.
     */
    @Override
    public void onResume() {
        this.setFragmentTitle(getResources().getString(R.string.my_account_modify_password));

        LogEx.d(LOG_TAG, "MyAccountModifyPasswordFragment: onResume end.");
        super.onResume();
    }

    /**
     * binding the widgets with the variables.
     */
    private void bindwidget() {
        LogEx.d(LOG_TAG, "MyAccountModifyPasswordFragment: bindwidget start.");

        // The three extra row layouts are scaled only for the pad layout.
        if (!MainFragmentBaseActivity.isPhoneMode()) {
            DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_changepassword_relayout_one));
            DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_changepassword_relayout_two));
            DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_changepassword_relayout_three));
        }

        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_logout));

        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_changepassword_relayout));
        DisplayManager.scaleView(mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_txt_old));
        DisplayManager.scaleView(mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_txt_new));
        DisplayManager.scaleView(mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_txt_new_confirm));
        DisplayManager.scaleView(mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_option_lyout));

        mAccoutWelcomeName = (TextView) mMyAccountView.findViewById(R.id.myaccount_welcome);
        DisplayManager.scaleView(mAccoutWelcomeName);

        mOldEdtext = (EditText) mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_etxt_old);
        DisplayManager.scaleView(mOldEdtext);

        mNewEdtext = (EditText) mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_etxt_new);
        DisplayManager.scaleView(mNewEdtext);

        mConfirmEdtext = (EditText) mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_etxt_new_confirm);
        DisplayManager.scaleView(mConfirmEdtext);

        mOkBtn = (Button) mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_btn_ok);
        DisplayManager.scaleView(mOkBtn);

        mCancelBtn = (Button) mMyAccountView.findViewById(com.talletia.iptvclient.android.lkhd.R.id.changepassword_btn_cancel);
        DisplayManager.scaleView(mCancelBtn);

        mAccountLogout = (LinearLayout) mMyAccountView.findViewById(R.id.myaccount_logout_layout);
        DisplayManager.scaleView(mAccountLogout);
        // Only the logout layout gets its listener here; the OK and cancel buttons are wired at
        // the end of this method.
        mAccountLogout.setOnClickListener(this);

        mAccountLogoutRlyout = (RelativeLayout) mMyAccountView.findViewById(R.id.myaccount_relayout);
        DisplayManager.scaleView(mAccountLogoutRlyout);

        // The logout container is hidden in both modes, so while it stays GONE the logout case in
        // onClick receives no taps from this screen.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            // hide the logout widget on here.
            mAccountLogoutRlyout.setVisibility(View.GONE);
        } else {
            // hide the logout widget on here.
            mAccountLogoutRlyout.setVisibility(View.GONE);
        }

        mOkBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

        LogEx.d(LOG_TAG, "MyAccountModifyPasswordFragment: bindwidget end.");
    }

    private void updateOrderedList() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.myaccount_logout_layout:
                try {
                    ((MainFragmentActivity) getActivity()).onUserLogout();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception logoutE) {
                        logoutE.printStackTrace();
                    }
                }
                break;

            case com.talletia.iptvclient.android.lkhd.R.id.changepassword_btn_ok:

                // A tap within 500 ms of the last accepted one is dropped: taps at 1000 and 1400
                // ms let only the first through, and one at 1600 ms is accepted. Math.abs also
                // treats a clock set back by up to 500 ms as too soon.
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }

                // The time is recorded before validation, so a tap that fails a check below still
                // starts a new 500 ms window.
                mlLastClickTime = System.currentTimeMillis();

                // Leading and trailing spaces are trimmed before all checks, and the trimmed
                // values are what the request sends.
                String oldpassword = mOldEdtext.getText().toString().trim();
                String newpassword = mNewEdtext.getText().toString().trim();
                String confirmpassword = mConfirmEdtext.getText().toString().trim();

                // Only new and confirm must be non-empty; an empty old password passes here and
                // also passes checkInputPasswd, whose pattern accepts zero characters.
                if (newpassword.equals("") || confirmpassword.equals("")) {
                    if (getActivity() != null) {
                        ShowMsg.showToast(getActivity(),
                                getResources().getString(R.string.common_password_not_be_null));
                    }

                } else {
                    // Each failing check shows its own message. Because && short-circuits, only
                    // the first failing field's message appears, checked in the order old, new,
                    // confirm.
                    if (!(checkInputPasswd(oldpassword) && checkInputPasswd(newpassword)
                            && checkInputPasswd(confirmpassword))) {
                        return;
                    }

                    // The unchanged-password check runs before the mismatch check: old "abc1", new
                    // "abc1" and confirm "abc2" report the same-password message.
                    if (oldpassword.equals(newpassword) && getActivity() != null) {
                        ShowMsg.showToast(getActivity(),
                                getResources().getString(R.string.common_password_is_same));
                        return;
                    }

                    if (!newpassword.equals(confirmpassword) && getActivity() != null) {
                        ShowMsg.showToast(getActivity(),
                                getResources().getString(R.string.common_password_not_match));
                        break;
                    }

                    // The anonymous subclass supplies showView to interpret the response and an
                    // empty resetView; load() below starts the operation.
                    ModigyPasswordOpt modigyPasswordOpt = new ModigyPasswordOpt(mUserId, oldpassword, newpassword, 0) {
                        @Override
                        public void showView(BaseRequest req, BaseResponse rsp) {
                            LogEx.d(LOG_TAG, "ModigyPasswordOpt show view");
                            // A null response is only logged, and the input fields keep what the
                            // user typed.
                            if (rsp == null) {
                                LogEx.w(LOG_TAG, "rsp is null!");
                                return;
                            }

                            int iReturnCode = rsp.getResultCode();
                            // A result code of 0 means the change succeeded; the fields are
                            // cleared only while the fragment is still attached.
                            if (iReturnCode == 0) {
                                // modify successful.
                                if (MyAccountModifyPasswordFragment.this.getActivity() != null) {
                                    ShowMsg.showToast(MyAccountModifyPasswordFragment.this.getActivity(),
                                            MyAccountModifyPasswordFragment.this.getResources()
                                                    .getString(R.string.common_modify_successful));

                                    mOldEdtext.setText("");
                                    mNewEdtext.setText("");
                                    mConfirmEdtext.setText("");

                                    // remove the focus to clear
                                    // the color.
                                    mOldEdtext.clearFocus();
                                    mNewEdtext.clearFocus();
                                    mConfirmEdtext.clearFocus();
                                }
                            } else if (iReturnCode != 50119218 && iReturnCode != 70111702) {
                                if (MyAccountModifyPasswordFragment.this.getActivity() != null) {
                                    ShowMsg.showToast(MyAccountModifyPasswordFragment.this.getActivity(),
                                            ClientErrCode.getString(
                                                    MyAccountModifyPasswordFragment.this.getResources()
                                                            .getString(R.string.common_password_change_failed),
                                                    iReturnCode));
                                }

                            } else {
                                // these result codes mean the old password is wrong
                                if (MyAccountModifyPasswordFragment.this.getActivity() != null) {
                                    ShowMsg.showToast(MyAccountModifyPasswordFragment.this.getActivity(),
                                            ClientErrCode.getString(
                                                    MyAccountModifyPasswordFragment.this.getResources()
                                                            .getString(R.string.common_password_wrong),
                                                    iReturnCode));
                                }
                            }
                        }

                        @Override
                        public void resetView() {
                        }
                    };

                    modigyPasswordOpt.load();
                }

                break;

            case com.talletia.iptvclient.android.lkhd.R.id.changepassword_btn_cancel:
                // Cancel goes back through the activity cached in onCreate.
                mMainActivity.onBackOperation();
                break;

            default:
                break;
        }
    }

    /**
     * Length limit that checkInputPasswd applies only to passwords containing '@'.
     */
    private static final int INPUTERR_PWD_LENGTH = 13;

    /**
     * Accepts only letters, digits, '_' and '@', and an empty string also passes. A password with
     * '@' may be at most 13 characters, e.g. "user_1@abcdefgh" (15) is rejected while
     * "abcdefghijklmnopqrst" (20, no '@') is accepted. Each rejection shows its own message when
     * attached, and the result is false.
     */
    private boolean checkInputPasswd(String strPasswd) {
        boolean isValid = false;

        if (!strPasswd.matches("^[a-zA-Z0-9_@]*$")) {
            // invalid input, prompt user
            if (getActivity() != null) {
                ShowMsg.showToast(getActivity(),
                        getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.sign_up_passward_character_invalid));
            }

        } else if (strPasswd.contains("@") && strPasswd.length() > INPUTERR_PWD_LENGTH) {
            if (getActivity() != null) {
                ShowMsg.showToast(getActivity(),
                        getResources().getString(R.string.sign_up_passward_lenth_invalid));
            }
        } else {
            isValid = true;
            LogEx.d(LOG_TAG, "input Password is valid");
        }

        return isValid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            MyAccountFragment account = (MyAccountFragment) this.getFragmentManager()
                    .findFragmentByTag("MyAccountFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

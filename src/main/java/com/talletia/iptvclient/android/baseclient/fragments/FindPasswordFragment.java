/*
 * Collects a user name and sends a password-recovery request, then shows the outcome in one
 * reusable hint dialog. onCreateView builds the FindPwdOpt with its response handler, binds and
 * scales the widgets, and then wires the button. A click is throttled, validated by
 * checkUserNameInputLegal and passed to sendFindOTTPwdOpt, which resets and fires the request. The
 * reply arrives in showView, which maps the return code to a message.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.operation.login.FindPwdOpt;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;

public class FindPasswordFragment extends BaseFragment {
    private static final String LOG_TAG = "FindPasswordFragment";
    private EditText mUserNameEditTxt = null;
    private Button mGetPasswordBtn = null;
    private FindPwdOpt mFindPwdOpt = null;
    private CommHintDialog mFindOTTPwdSuccessHintDialog = null;
    long lavailableTime = 0;

    /**
     * 点击按钮的上一次时间
     */
    private long mlLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Phone and pad modes inflate different layouts; both are expected to contain the same
        // widget ids that bindWidget looks up.
        if(MainFragmentBaseActivity.isPhoneMode()) {
            view = inflater.inflate(R.layout.find_password_fragment_new, null);
        } else {
            view = inflater.inflate(R.layout.find_password_fragment_new_pad, null);
        }
        initData();
        bindWidget(view);
        // Must follow bindWidget, which assigns the mGetPasswordBtn that the listener is attached
        // to.
        setClickListener();
        return view;
    }

    /**
     * Creates the dialog once and reuses it for every response; its OK button only dismisses it.
     */
    private void createDialog(){
        if (mFindOTTPwdSuccessHintDialog == null){
            mFindOTTPwdSuccessHintDialog = new CommHintDialog(getActivity(), new CommHintDialog.ICommHintDialog() {
                @Override
                public void onClickOk() {
                    mFindOTTPwdSuccessHintDialog.dismissDialog();
                }
            });
        }
    }


    private void initData(){
        mFindPwdOpt = new FindPwdOpt() {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                // Reads returncode and errormsg from the first entry of the response data. Code 0
                // shows the success text. Code 9201 passes the invalid-username string and the
                // code to ClientErrCode.getString. Codes accepted by ErrCode.isNetWorkErrorCode
                // get the localized network message. Any other code shows the server's errormsg.
                if (rsp != null && rsp.getResponseDataList() != null) {
                    int iResultCode = (Integer) rsp.getResponseDataList().get(0).get("returncode");
                    String errorMsg = (String) rsp.getResponseDataList().get(0).get("errormsg");
                    if (iResultCode == 0) {
                        LogEx.d(LOG_TAG, "find ott pwd success");
                        createDialog();
                        mFindOTTPwdSuccessHintDialog.show(getResources().getString(R.string.find_password_return_success));
                    } else if (9201 == iResultCode) {
                        createDialog();

                        mFindOTTPwdSuccessHintDialog.show(ClientErrCode.getString(getResources().getString(R.string.find_password_return_username_invalid),
                                iResultCode));
                    } else if(ErrCode.isNetWorkErrorCode(iResultCode)) {
                        // 统一网络错误码，需要本地化展现
                        createDialog();
                        mFindOTTPwdSuccessHintDialog.show(ClientErrCode.getString(getResources().getString(R.string.network_not_available_message_errorcode),
                                                                                  iResultCode));
                    } else {
                        createDialog();
                        mFindOTTPwdSuccessHintDialog.show(errorMsg);
                    }
                } else {
                    // A null response or data list is only logged, and no dialog is shown.
                    LogEx.w(LOG_TAG, "showview rsp is null" + rsp);
                }
            }
        };
    }

    private void bindWidget(View view) {
        DisplayManager.scaleView(view);
        DisplayManager.scaleView(view.findViewById(R.id.find_password_fragment_layout));
        DisplayManager.scaleView(view.findViewById(R.id.find_password_fragment_notice_txt));
        mUserNameEditTxt = (EditText) view.findViewById(R.id.find_password_fragment_user_name_etxt);
        DisplayManager.scaleView(mUserNameEditTxt);
        mGetPasswordBtn = (Button) view.findViewById(R.id.find_password_fragment_ok_button);
        DisplayManager.scaleView(mGetPasswordBtn);
    }

    private void setClickListener(){
        mGetPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks within 500 ms of the last accepted one are dropped without moving the
                // timestamp: accepted at 1000, a click at 1400 is dropped and one at 1600 is
                // accepted. Math.abs also drops clicks if the clock moved back by 500 ms or less.
                if ((Math.abs(System.currentTimeMillis() - mlLastClickTime)) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }

                String username = mUserNameEditTxt.getText().toString();
                if (checkUserNameInputLegal(username)){
                    sendFindOTTPwdOpt(username);
                }
            }
        });
    }

    private boolean checkUserNameInputLegal(String strUserName){
        boolean bFlag = false;
        if(StringUtil.isEmptyString(strUserName)) {
            ShowMsg.showToast(getActivity(), getResources().getString(R.string.sign_up_user_name_not_be_null));
         } else if(strUserName.matches("[0-9a-zA-Z_\\s\\-\\@\\.\\^]+") && !strUserName.startsWith(" ") && !strUserName.endsWith(" ")){
                bFlag = true;
         } else {
                ShowMsg.showToast(getActivity(), getResources().getString(R.string.sign_up_username_character_invalid));
          }


        return bFlag;
    }



    /**
     * Re-checks emptiness, then reuses the one FindPwdOpt: clear resets it before raw mode, user
     * name and active type are set, and load sends the request, whose reply reaches the showView
     * override from initData.
     */
    private void sendFindOTTPwdOpt(String userName){

        if (StringUtil.isEmptyString(userName)) {
            LogEx.w(LOG_TAG, "userName is null");
        } else {
            if (mFindPwdOpt != null) {
                mFindPwdOpt.clear();
                mFindPwdOpt.setRawMode(true);
                mFindPwdOpt.setUserName(userName);
                mFindPwdOpt.setActiveType("1");
                mFindPwdOpt.load();
            }
        }

    }
}

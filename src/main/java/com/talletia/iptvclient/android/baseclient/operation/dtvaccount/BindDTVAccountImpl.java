/*
 * Runs a three-step dialog flow that binds a DTV account. getDTVAccountPIN reads the account and
 * sends GetDTVAccountPINOpt, and a 0 result opens the PIN dialog in verifyDTVAccountPIN. A
 * confirmed PIN goes out through VerifyDTVAccountPINOpt, and a 0 result there runs bindDTVAccount.
 * Only a 0 result from the bind request stores the account and calls skipToChannel. mstrDTVAccount
 * holds the account from the first dialog for both later steps, and each failure shows a toast and
 * ends the flow.
 */
package com.talletia.iptvclient.android.baseclient.operation.dtvaccount;

import android.content.Context;
import android.text.TextUtils;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.ui.ConfirmInfoInputDialog;
import com.talletia.iptvclient.android.baseclient.ui.ConfirmInputDialog;

public class BindDTVAccountImpl
{
    /**
     * skipToChannel runs only after the bind request returns 0 and is called with no null check,
     * so callers must pass a callback.
     */
    public interface IbindDTVAccountCallBack
    {
        void skipToChannel();
    }

    /**
     * 日志TAG
     */
    private static final String LOG_TAG = "BindDTVAccountImpl";

    private Context mContext;

    private IbindDTVAccountCallBack mIbindDTVAccountCallBack;

    private ConfirmInputDialog mGetPINInputDialog;

    private ConfirmInfoInputDialog mVerifyPINInputDialog;

    /**
     * Set only when the first dialog's OK handler gets non-empty text, and read by the verify and
     * bind requests.
     */
    private String mstrDTVAccount = "";

    /**
     * 构造函数
     * 
     * @param context 上下文
     */
    public BindDTVAccountImpl(Context context, IbindDTVAccountCallBack instance)
    {
        this.mContext = context;
        mIbindDTVAccountCallBack = instance;
    }

    /**
     * Description: 获取PIN码
     */
    public void getDTVAccountPIN()
    {
        // A new dialog is built on every call; its OK handler checks the account, starts the PIN
        // request and then closes the dialog.
        mGetPINInputDialog = new ConfirmInputDialog(mContext, 
                new ConfirmInputDialog.IConfirmInputDialog() {
                    public void onClickCancel()
                    {
                        mGetPINInputDialog.dismissDialog();
                    }

                    public void onClickOK(String strParam)
                    {
                        // Empty or null input shows a toast and returns before dismissDialog is
                        // reached, so this handler neither sends a request nor closes the dialog.
                        if (null == strParam || "".equals(strParam))
                        {
                            ShowMsg.showToast(mContext,
                                    mContext.getResources().getString(
                                            R.string.dtv_get_pin_failed));
                            
                            return;
                        }
                        mstrDTVAccount = strParam;
                        
                        // The anonymous subclass supplies showView, the only place this request's
                        // response is handled.
                        GetDTVAccountPINOpt getDTVAccountPINOpt = new GetDTVAccountPINOpt(){
                            @Override
                            public void showView(BaseRequest arg0, BaseResponse arg1)
                            {
                                // A null response is only logged and the user sees no message, so
                                // the flow stops quietly.
                                if (null == arg1)
                                {
                                    LogEx.w(LOG_TAG, "getDTVAccountPINOpt::showView   null == arg1");
                                    return;
                                }
                                
                                int iResult = arg1.getResultCode();
                                
                                if (iResult == 0)
                                {
                                    String mobileno = "";
                                    // Each link is checked in turn, so a missing list, row or
                                    // mobileno value leaves mobileno empty instead of throwing,
                                    // and the PIN dialog then shows its no-number prompt.
                                    if(arg1.getResponseDataList() != null 
                                            && !arg1.getResponseDataList().isEmpty()
                                            && arg1.getResponseDataList().get(0) != null
                                            && arg1.getResponseDataList().get(0).get("mobileno") != null)
                                    {
                                        mobileno = arg1.getResponseDataList()
                                                .get(0).get("mobileno").toString();
                                    }
                                    // 跳转到验证PIN码界面
                                    verifyDTVAccountPIN(mobileno);
                                }
                                else if (-2 == iResult)
                                {
                                    // Codes -2 and -3 each show a fixed resource string; any other
                                    // failure shows the server's error text, or dtv_get_pin_failed
                                    // when that text is empty.
                                    ShowMsg.showToast(mContext,
                                            mContext.getResources().getString(
                                                    R.string.dtv_account_not_active));
                                }
                                else if (-3 == iResult)
                                {
                                    ShowMsg.showToast(mContext, mContext.getResources().getString(
                                            R.string.dtv_ott_account));
                                }
                                else if (StringUtil.isEmptyString(arg1.getErrorMsg()))
                                {
                                    ShowMsg.showToast(mContext, mContext.getResources().getString(
                                            R.string.dtv_get_pin_failed));
                                }
                                else
                                {
                                    ShowMsg.showToast(mContext, arg1.getErrorMsg());
                                }
                            }
                        };
                        
                        // The account is set before load() so the request built by getRequest
                        // carries it, and the dialog is dismissed right after load() is called
                        // without waiting for a response.
                        getDTVAccountPINOpt.setDTVAccount(mstrDTVAccount);
                        getDTVAccountPINOpt.load();
                        mGetPINInputDialog.dismissDialog();
                    }
                });

        mGetPINInputDialog.setEditViewHint(R.string.dtv_enter_account);
        mGetPINInputDialog.showHintMessage(mContext.getResources().getString(
                R.string.dtv_hint_TV_turned_on));
        mGetPINInputDialog.show(R.string.dtv_binding);
    }

    /**
     * Description: 验证PIN码
     */
    private void verifyDTVAccountPIN(final String mobileno)
    {
        // The PIN dialog follows the same pattern; the typed PIN is sent with the account stored
        // in the first step, and a 0 result goes on to binding.
        mVerifyPINInputDialog = new ConfirmInfoInputDialog(mContext, 
                new ConfirmInfoInputDialog.IConfirmInfoInputDialog() {
                    public void onClickCancel()
                    {
                        mVerifyPINInputDialog.dismissDialog();
                    }

                    public void onClickOK(String strParam)
                    {
                        // An empty PIN only shows a toast; the dialog is not closed and nothing is
                        // sent.
                        if (null == strParam || "".equals(strParam))
                        {
                            ShowMsg.showToast(mContext, mContext.getResources().getString(
                                    R.string.verify_pin_failed));
                            return;
                        }
                        
                        VerifyDTVAccountPINOpt verifyDTVAccountPINOpt = new VerifyDTVAccountPINOpt(){
                            @Override
                            public void showView(BaseRequest arg0, BaseResponse arg1)
                            {
                                if (null == arg1)
                                {
                                    LogEx.w(LOG_TAG, "verifyDTVAccountPINOpt::showView   null == arg1");
                                    return;
                                }
                                
                                int iResult = arg1.getResultCode();
                                if(iResult == 0)
                                {
                                    bindDTVAccount();
                                }
                                else if (-2 == iResult)
                                {
                                    ShowMsg.showToast(mContext,
                                            mContext.getResources().getString(
                                                    R.string.dtv_account_not_active));
                                }
                                else if (-3 == iResult)
                                {
                                    ShowMsg.showToast(mContext, mContext.getResources().getString(
                                            R.string.dtv_ott_account));
                                }
                                else
                                {
                                    // Unlike the other two steps, every other failure here shows
                                    // verify_pin_failed and ignores the server's error text.
                                    ShowMsg.showToast(mContext, mContext.getResources().getString(
                                            R.string.verify_pin_failed));
                                }
                            }
                        };
                        
                        // The account comes from the shared field, not from this dialog, so it is
                        // the one entered in the first step.
                        verifyDTVAccountPINOpt.setDTVAccount(mstrDTVAccount);
                        verifyDTVAccountPINOpt.setPIN(strParam);
                        verifyDTVAccountPINOpt.load();
                        
                        mVerifyPINInputDialog.dismissDialog();
                    }
                });
        
        // TextUtils.isEmpty treats null and an empty string alike; otherwise the number is put
        // into the format resource with String.format.
        if(TextUtils.isEmpty(mobileno))
        {
            mVerifyPINInputDialog.showMidMessage(
                R.string.dtv_verification_pin_prompt_mid_no_mobile_num);  
        }
        else
        {
            mVerifyPINInputDialog.showMidMessage(
                String.format(mContext .getResources().getString(
                R.string.dtv_verification_pin_prompt_mid_has_mobile_num), mobileno));
        }
        mVerifyPINInputDialog.setEditViewHint(R.string.dtv_enter_verification_code);
        mVerifyPINInputDialog.showBottomMessage(
                R.string.dtv_verification_pin_prompt_bottom); 
        mVerifyPINInputDialog.show(R.string.dtv_binding);
    }
    
    /*
     * 绑定账号
     */
    private void bindDTVAccount()
    {
        // This is the last request in the chain and is only reached from a successful PIN check.
        BindDTVAccountOpt bindDTVAccountOpt = new BindDTVAccountOpt(){
            @Override
            public void showView(BaseRequest arg0, BaseResponse arg1)
            {
                if (null == arg1)
                {
                    LogEx.w(LOG_TAG, "bindDTVAccountOpt::showView   null == arg1");
                    return;
                }

                int iResult = arg1.getResultCode();

                if (iResult == 0)
                {
                    // The account is stored under the dtvaccount key before skipToChannel runs, so
                    // it is already recorded when the next screen takes over.
                    AccessLocalInfo.setUserInfoValue("dtvaccount", mstrDTVAccount);
                    mIbindDTVAccountCallBack.skipToChannel();
                }
                else if (-2 == iResult)
                {
                    ShowMsg.showToast(mContext,
                            mContext.getResources().getString(
                                    R.string.dtv_account_not_active));
                }
                else if (-3 == iResult)
                {
                    ShowMsg.showToast(mContext, mContext.getResources().getString(
                            R.string.dtv_ott_account));
                }
                else if (StringUtil.isEmptyString(arg1.getErrorMsg()))
                {
                    // Failures follow the same rules as the PIN request, with
                    // bind_dtv_account_failed used when the server sends no error text.
                    ShowMsg.showToast(mContext, mContext.getResources().getString(
                            R.string.bind_dtv_account_failed));
                }
                else
                {
                    ShowMsg.showToast(mContext, arg1.getErrorMsg());
                }
            }
        };

        bindDTVAccountOpt.setDTVAccount(mstrDTVAccount);
        bindDTVAccountOpt.load();
    }

}

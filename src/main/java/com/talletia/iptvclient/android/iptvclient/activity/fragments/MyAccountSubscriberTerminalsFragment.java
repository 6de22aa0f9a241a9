/*
 * Screen in the account area where a logged-in user picks a terminal count from 1 to 10 and orders
 * a terminal product for that many. onCreateView does three things in order: it inflates the phone
 * or pad layout and binds the widgets, it reads the login data into fields and creates the
 * OrderWindow, and it builds the product loader. Tapping subscribe checks the typed count, saves
 * it and starts the loader. The loader's showView picks a product matching the pay mode, fills an
 * OrderTerminalInfo and passes it to the OrderWindow. The window reports back through
 * receiveOrderRsp, which shows a success dialog on result code 0.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.bean.order.OrderTerminalInfo;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.order.TerminalProductLoader;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;
import com.talletia.iptvclient.android.iptvclient.activity.common.IPTVClientConst;

import java.util.Map;

public class MyAccountSubscriberTerminalsFragment extends BaseFragment implements View.OnClickListener,OrderWindow.OnOrderCallBack
{


    private static final String LOG_TAG = "MyAccountSubscriberTerminalsFragment";
    private View mMyAccountView = null;
    private LinearLayout mAccountLogout = null;

    private EditText metxtTerminalsNum = null;

    private ImageView mSubTerminals = null;
    private ImageView mAddTerminals = null;

    private Button mSubscribeBtn = null;

    private TerminalProductLoader mTerminalProductLoader = null;
    /**
     * Starts as "1", but initData always overwrites it with the login "paymode" value, or "0" when
     * that is empty. showView uses it to choose which charge type counts as a match.
     */
    private String m_paymode = "1";

    private TextView mAccoutWelcomeName = null;

    /**
     * Login "UserID" value; it is passed to the loader constructor and into every
     * OrderTerminalInfo.
     */
    private String mUsercode = null;
    private String mUserIDAuthInfo = null;
    private String mFatherUserID = null;
    private String mTerminalFlag = null;

    /**
     * Login user name, appended to the welcome text.
     */
    private String mUserId = null;
    private String mAuthInfo = null;

    /**
     * Time in ms of the last subscribe tap that was accepted, used for the 500 ms tap guard.
     */
    private long mlLastClickTime = 0;
    /**
     * Counter shown in the edit box; the +/- buttons keep it between 1 and 10.
     */
    private int miTerminalsNum = 1;
    /**
     * Count copied from miTerminalsNum when a subscribe tap passes the checks, so showView orders
     * that number.
     */
    private int miRequestedTerminalsNum = 1;

    private OrderWindow mOrderWindow = null;

    /**
     * Rebuilt by every showView call with result code 0, then handed to the OrderWindow.
     */
    private OrderTerminalInfo orderTerminalInfo = null;

    /**
     * Held in a field so the dialog's own OK callback can reach and dismiss it.
     */
    private CommHintDialog mCommHintDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
       LogEx.d(LOG_TAG,"MyAccountSubscriberTerminalsFragment: onCreate start.");

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
       LogEx.d(LOG_TAG,"MyAccountSubscriberTerminalsFragment: onCreateView start.");

        // Both layouts must contain every id that bindwidget looks up, or the casts and listener
        // calls there fail.
        if(MainFragmentBaseActivity.isPhoneMode())
        {
            mMyAccountView = inflater.inflate(R.layout.myaccount_subscribe_terminals_phone, container, false);
        }
        else
        {
            mMyAccountView = inflater.inflate(R.layout.myaccount_subscribe_terminals_pad, container, false);
        }

        // Order matters: initData reads mAccoutWelcomeName, which bindwidget sets. initLoader
        // copies mUsercode and mUserIDAuthInfo into the loader at construction, so it must run
        // after initData has filled them.
        bindwidget();

        initData();
        initLoader();
        return mMyAccountView;
    }

    private void initData()
    {
        // The layout's text is kept as a prefix, so "Welcome" plus user "user1" becomes
        // "Welcome,user1".
        String strWelcome = mAccoutWelcomeName.getText().toString();

        mUserId = LoginImplement.getUserName();
        mUsercode = SDKLoginMgr.getInstance().getUserInfo("UserID");
        mFatherUserID = SDKLoginMgr.getInstance().getUserInfo("FatherUserID");
        mTerminalFlag = IPTVClientConst.INT_TERMINAL_TYPE.toString();
        LogEx.d(LOG_TAG, "UserID: "+mUsercode+" FatherUserID: "+mFatherUserID); 
        LogEx.d(LOG_TAG, "mTerminalFlag: "+ mTerminalFlag);
        if(mUserId != null)
        {
            mAccoutWelcomeName.setText(strWelcome + "," + mUserId);
        }


        mAuthInfo = CommonMethodUtil.encryptionAES(mUserId,"");
        // The encrypted user code is the auth value passed to the loader and set on each order.
        mUserIDAuthInfo = CommonMethodUtil.encryptionAES(mUsercode,"");

        m_paymode = SDKLoginMgr.getInstance().getUserInfo("paymode");
        // An empty pay mode falls back to "0", so showView's equals calls never run on null and
        // the charge type "2" branch applies.
        if(StringUtil.isEmptyString(m_paymode))
        {
        	LogEx.w(LOG_TAG,"m_paymode is null!");
        	
        	m_paymode = "0";
        }
        Log.d(LOG_TAG,"m_paymode="+m_paymode);
        // The fragment registers itself as the callback, so order results come back through
        // receiveOrderRsp and the other OnOrderCallBack methods.
        mOrderWindow = new OrderWindow(getActivity(), this, true);

    }


    @Override
    public void onResume()
    {
        // The title is set again on every resume, because the activity's title can change while
        // this fragment is in the background.
        setFragmentTitle(getResources().getString(R.string.main_fragment_title_my_account));
        LogEx.d(LOG_TAG,"MyAccountSubscriberTerminalsFragment: onResume end.");

        super.onResume();
    }


    private void bindwidget()
    {
        LogEx.d(LOG_TAG,"MyAccountSubscriberTerminalsFragment: bindwidget start.");

        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_relayout));

        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_welcome));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_logout_layout));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_logout));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_subscribe_terminals_relayout));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.subscribe_terminals_txt));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.myaccount_subscribe_terminals_llayout));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.subscribe_terminals_img_sub));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.subscribe_terminals_etxt));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.subscribe_terminals_img_add));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.subscribe_terminals_option_lyout));
        DisplayManager.scaleView(mMyAccountView.findViewById(R.id.subscribe_terminals_btn_subscribe));

        mAccoutWelcomeName  = (TextView) mMyAccountView.findViewById(R.id.myaccount_welcome);
        mAccountLogout      = (LinearLayout) mMyAccountView.findViewById(R.id.myaccount_logout_layout);
        metxtTerminalsNum = (EditText) mMyAccountView.findViewById(R.id.subscribe_terminals_etxt);
        // The box starts at "1" to match the initial value of miTerminalsNum.
        metxtTerminalsNum.setText("1");
        mSubTerminals = (ImageView)mMyAccountView.findViewById(R.id.subscribe_terminals_img_sub);
        mAddTerminals = (ImageView) mMyAccountView.findViewById(R.id.subscribe_terminals_img_add);
        mSubscribeBtn = (Button)mMyAccountView.findViewById(R.id.subscribe_terminals_btn_subscribe);

        RelativeLayout logoutLayout = (RelativeLayout)mMyAccountView.findViewById(R.id.myaccount_relayout) ;

        // The logout row is shown only in phone mode; on a pad it is removed from the layout.
        if(MainFragmentBaseActivity.isPhoneMode())
        {
            logoutLayout.setVisibility(View.VISIBLE);
        }
        else{
            logoutLayout.setVisibility(View.GONE);
        }

        mAccountLogout.setOnClickListener(this);
        // The edit box gets this listener too, but onClick has no case for its id, so its taps
        // fall through to default.
        metxtTerminalsNum.setOnClickListener(this);
        mSubTerminals.setOnClickListener(this);
        mAddTerminals.setOnClickListener(this);
        mSubscribeBtn.setOnClickListener(this);

        LogEx.d(LOG_TAG,"MyAccountSubscriberTerminalsFragment: bindwidget end.");
    }






    private void initLoader()
    {

        // Anonymous subclass built once per view; its user code and auth values are fixed when it
        // is constructed. Each load delivers its answer through showView.
        mTerminalProductLoader = new TerminalProductLoader(mUsercode, mUserIDAuthInfo)
        {


            @Override
            public void showView(BaseRequest req, BaseResponse rsp)
            {
                String purchasetype = null;
                int iSize = 0;
                int iResultCode = 0;

                // A null or empty response just returns, with no message to the user.
                if(rsp == null || rsp.getResponseDataList() == null || rsp.getResponseDataList().size()<= 0)
                {
                    LogEx.w(LOG_TAG, "rsp is null");
                    return;
                }

                iResultCode = rsp.getResultCode();
                iSize = rsp.getResponseDataList().size();
                // For a nonzero result code nothing is ordered and nothing is shown.
                if(iResultCode == 0)
                {
                    orderTerminalInfo = new OrderTerminalInfo();
                    for(int i=0;i<iSize;i++)
                    {
                        Map<String,Object> mapProductInfo = (Map<String,Object>) rsp.getResponseDataList().get(i);
                        purchasetype = (String)mapProductInfo.get("producttype");

                        if(StringUtil.isEmptyString(purchasetype))
                        {
                            continue;
                        }

                        // Only products whose "producttype" is "0" are considered; all others are
                        // skipped.
                        if(!purchasetype.equals("0"))
                        {
                            continue;
                        }
                        else{
                            Object chargeTypeObj = null;
                            chargeTypeObj = mapProductInfo.get("chargetype");
                            if(chargeTypeObj == null)
                            {
                                continue;
                            }

                            String strChargeType = (String)mapProductInfo.get("chargetype");
                            // Pay mode "0" needs charge type "2", and "1" needs "3"; any other pay
                            // mode matches nothing. Example with pay mode "0" and rows [type "1"],
                            // [type "0", charge "3"], [type "0", charge "2"]: the first row has
                            // the wrong type, the second has the wrong charge type, and the third
                            // is taken.
                            if(m_paymode.equals("0"))
                            {
                                if(strChargeType.equals("2"))
                                {
                                    orderTerminalInfo.setProductCode(StringUtil.getStringFromObject(mapProductInfo.get("productcode")));
                                    LogEx.d(LOG_TAG, "productcode: "+mapProductInfo.get("productcode")); 
                                    orderTerminalInfo.setProductname(StringUtil.getStringFromObject(mapProductInfo.get("productname")));
                                    orderTerminalInfo.setFee(StringUtil.getStringFromObject(mapProductInfo.get("fee")));

                                    // The break keeps the first matching product, so later matches
                                    // are ignored.
                                    break;
                                }
                            }
                            else if(m_paymode.equals("1"))
                            {
                                if(strChargeType.equals("3"))
                                {
                                    orderTerminalInfo.setProductCode(StringUtil.getStringFromObject(mapProductInfo.get("productcode")));
                                    LogEx.d(LOG_TAG, "productcode: "+mapProductInfo.get("productcode")); 
                                    orderTerminalInfo.setProductname(StringUtil.getStringFromObject(mapProductInfo.get("productname")));
                                    orderTerminalInfo.setFee(StringUtil.getStringFromObject(mapProductInfo.get("fee")));
                                    LogEx.d(LOG_TAG, "fee: "+mapProductInfo.get("fee")); 


                                    break;
                                }
                            }

                        }
                    }
                    // orderTerminalInfo is created anew for each load, so only a product code
                    // found by this load passes this check.
                    if(orderTerminalInfo.getProductCode() == null)
                    {
                        // getActivity() is null once the fragment is detached, and a late response
                        // then skips the toast.
                        if(getActivity() != null)
                        {
                            ShowMsg.showToast(getActivity(),getResources().getString(R.string.common_operation_failed_no_data));
                        }
                        return;
                    }
                    // User and terminal data are added only after a product was found, just before
                    // the hand-off.
                    orderTerminalInfo.setAuthInfo(mUserIDAuthInfo);
                    orderTerminalInfo.setUserFatherCode(mFatherUserID);
                    orderTerminalInfo.setTerminalType(mTerminalFlag);
                    orderTerminalInfo.setUserCode(mUsercode);
                    // The count is the one captured when the request was sent, so a later +/- tap
                    // does not change the ordered number.
                    orderTerminalInfo.setTerminalNum(miRequestedTerminalsNum);

                    // From here the OrderWindow runs the order and reports back through the
                    // OnOrderCallBack methods below.
                    mOrderWindow.orderTerminalProduct(orderTerminalInfo);
                }
            }
        };
    }


    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            // Logout needs the host to be a MainFragmentActivity. Any exception, including a
            // failed cast, is printed and otherwise ignored.
            case R.id.myaccount_logout_layout://注销
                try {
                    ((MainFragmentActivity)getActivity()).onUserLogout();
                }
                catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                }
                break;
            case R.id.subscribe_terminals_img_sub://点播屏幕个数减一
                // Decrement with a floor of 1, so a count of 1 stays 1.
                if(miTerminalsNum > 1){
                    miTerminalsNum = miTerminalsNum -1;
                }
                else
                {
                    miTerminalsNum = 1;
                }
                metxtTerminalsNum.setText(Integer.toString(miTerminalsNum));
                break;
            case R.id.subscribe_terminals_img_add://点播屏幕个数加一
                // Only values 1 to 9 are incremented, so the count tops out at 10 and a 10 stays
                // 10.
                if(miTerminalsNum >= 1 && miTerminalsNum < 10){
                    miTerminalsNum = miTerminalsNum + 1;
                }

                // The box is rewritten even when the counter did not change, so any typed text is
                // replaced by the counter value.
                metxtTerminalsNum.setText(Integer.toString(miTerminalsNum));
                break;
            case R.id.subscribe_terminals_btn_subscribe://点播
                // Taps within 500 ms of the last accepted tap are ignored, and only accepted taps
                // update the timestamp. Example: taps at 0, 300 and 600 ms give accepted, ignored,
                // accepted, since 600 - 0 > 500. Math.abs also blocks a tap when the clock has
                // moved back by less than 500 ms.
                if(Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    /* Can't click more than 1 time in short time*/
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    break;
                } else
                    mlLastClickTime = System.currentTimeMillis();

                // checkInputText has already ensured the text is a number from 1 to 10, so the
                // parse below succeeds. For example, "05" parses to 5.
                if(checkInputText(metxtTerminalsNum.getText().toString()))
                {
                    try {
                        miTerminalsNum = Integer.parseInt(metxtTerminalsNum.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    miRequestedTerminalsNum = miTerminalsNum;
                    queryTerminalProduct();
                }
                else
                {
                    // Bad input puts "1" back in the box and the counter before the out-of-range
                    // toast is shown.
                    metxtTerminalsNum.setText("1");
                    miTerminalsNum = 1;
                    if(getActivity() != null)
                    {
                        ShowMsg.showToast(getActivity(),getActivity().getResources().getString(R.string.my_account_terminal_number_out_of_rage));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call clears the loader, sets raw mode and then loads, so a repeated subscribe tap sends
     * a fresh request.
     */
    private void queryTerminalProduct()
    {

        // The loader is null until onCreateView has run initLoader.
        if(mTerminalProductLoader != null)
        {
            mTerminalProductLoader.clear();
            mTerminalProductLoader.setRawMode(true);
            mTerminalProductLoader.load();
        }
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            MyAccountFragment fragment = (MyAccountFragment)this.getFragmentManager().findFragmentByTag("MyAccountFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext, Map<String, Object> mapParams)
    {
        // Only result code 0 shows the success dialog; other codes produce no UI here.
        int iResultCode = rsp.getResultCode();
        if(iResultCode == 0) {
            // The dialog is stored in mCommHintDialog before show is called, so onClickOk can
            // dismiss it.
            mCommHintDialog = new CommHintDialog(getActivity(), new CommHintDialog.ICommHintDialog() {
                @Override
                public void onClickOk() {
                    mCommHintDialog.dismissDialog();
                }
            });
            mCommHintDialog.show(R.string.my_account_terminal_order_success);
        }
    }

    /**
     * Cancel, auth-result and auth-failure events need no handling on this screen, so these
     * interface methods are left empty.
     */
    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond, Map<String, Object> m_mapPrevuParams)
    {

    }

    @Override
    public void sendAuthRspToUI(int errorcode, String fee)
    {

    }

    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext, Map<String, Object> mapParams) {

    }

    /**
     * Returns true only for text made of digits with at least one non-zero digit whose value is
     * between 1 and 10. "", "0", "00", "-3" and "2a" fail the pattern, "010" passes as 10 and "11"
     * fails the range check.
     */
    private boolean checkInputText(String strNumText)
    {
        boolean bIsFitText = true;
        int numberOfTerminal = 1;

        if (strNumText.matches("^[0-9]*[1-9][0-9]*$"))
        {
            try
            {
                // A digit string too long for an int makes parseInt throw, and the input is then
                // rejected.
                numberOfTerminal = Integer .parseInt(strNumText);
            } catch (Exception e)
            {
                e.printStackTrace();
                bIsFitText = false;
            }
            // After a parse failure numberOfTerminal stays 1, so this check does not change the
            // false result already set.
            if(numberOfTerminal > 10 || numberOfTerminal < 1 )
            {
                /*not good*/
                LogEx.d(LOG_TAG, "input number is not good");
                bIsFitText = false;
            }
        }
        else
        {
            bIsFitText = false;
        }
        return bIsFitText;
    }
}

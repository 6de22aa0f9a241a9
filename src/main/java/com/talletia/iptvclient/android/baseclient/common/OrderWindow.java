/*
 * Runs the purchase flow for programme listings (prevues), video on demand and value-added
 * services. An order call (orderPrevu, orderVod or orderVas) stores the caller's map and builds
 * auth parameters, which it sends through CommonAuth. The reply arrives in receiveAuthRsp and is
 * routed by m_orderFrom. Result codes 5 and 98 open one of the product dialogs that bindWedget
 * built once, and the chosen product is copied into the first entry of m_listProductInfo.
 * Confirming runs confirmOrder, which fills orderProductInfo and opens OrderWebWindow, first
 * asking for a PIN when the order switch is 1. A separate terminal path orders through
 * TerminalProductOrderLoader and can fall back to a card payment dialog; results and cancels reach
 * the caller through OnOrderCallBack.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.adapters.LivetvDoauthExpandableListAdapter;
import com.talletia.iptvclient.android.baseclient.adapters.VodListAdapter;
import com.talletia.iptvclient.android.baseclient.bean.order.OrderTerminalInfo;
import com.talletia.iptvclient.android.baseclient.bean.tv.LivetvDoauthProduceColumnInfo;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.order.OrderWebWindow;
import com.talletia.iptvclient.android.baseclient.operation.order.TerminalProductOrderLoader;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDoauthProduceColumnInfo;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.ui.ExpandableListViewWithGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: OrderWindow
 * @Description 点播入口 订购窗口定义
 */
public class OrderWindow implements CommonAuth.IAuthCallBack
{

    /**
     * @Description 点播订购的回调接口
     */
    public interface OnOrderCallBack
    {

        /**
         * @Title: receiveOrderRsp
         * @Description
         * @param rsp 订购请求的回调参数
         * @param bIsWithAuth true:有认证；false：未认证
         * @param bIsAuthForSecond 二次认证标志，大部分情况不是二次认证，所以一般情况下设置false
         *            true：二次认证；false：非二次认证
         * @param mapProductInfo 产品相关的信息，可以为null
         * @return 无
         */
        void receiveOrderRsp(BaseResponse rsp, boolean bIsWithAuth, boolean bIsAuthForSecond,
                Map<String, Object> mapProductInfo);

        /**
         * @Title: receiveOrderCancelRsp
         * @Description
         * @param bIsAuthForSecond 二次认证标志，大部分情况不是二次认证，所以一般情况下设置false
         *            true：二次认证；false：非二次认证
         * @param mapProductInfo 产品相关的信息，可以为null
         * @return 无
         */
        void receiveOrderCancelRsp(boolean bIsAuthForSecond, Map<String, Object> mapProductInfo);

        /**
         * @Title: receiveAuthFailRsp
         * @Description
         * @param rsp 认证请求的回调参数
         * @param bIsAuthForSecond 二次认证标志，大部分情况不是二次认证，所以一般情况下设置false
         *            true：二次认证；false：非二次认证
         * @param mapProductInfo 产品相关的信息，可以为null
         * @return 无
         */
        void receiveAuthFailRsp(BaseResponse rsp, boolean bIsAuthForSecond,
                Map<String, Object> mapProductInfo);

        /**
         * @Title: sendAuthRspToUI
         * @Description
         * @param iResultCode 订购的返回参数
         * @param strUnitPrice vodprevuUnitPrice 订购的返回参数
         * @return 无
         */
        public void sendAuthRspToUI(int iResultCode, String strUnitPrice);
    }

    /**
     * @ClassName: OrderFrom 点播订购的来源标识
     */
    public enum OrderFrom
    {
        INIT,
        /**
         * Set by orderVod when vodType is 1. The VOD, rental and series values share
         * m_mapVodInfoParams and the VOD branches of every router in this class, including the
         * cancel buttons, the web result callback and the order loader.
         */
        ORDER_VOD, // 点播
        ORDER_VOD_RENTAL, // 打包点播租赁
        /**
         * Set by orderPrevu. When m_bIsIppvFlag is false, this kind uses the live TV product
         * dialog and callbacks that carry m_mapPrevuParams. When the flag is set, it changes the
         * content type in initAuthParams and the fields written by initOrderMap.
         */
        ORDER_PREVU, // 预告
        ORDER_VOD_SERIES, // 点播连续剧
        /**
         * Along with the three values after it, this is set by orderVas for vasType 0, 1, 2 and 3,
         * in declaration order. All four share m_mapVasInfoParams, and ORDER_VAS_EST alone also
         * reports through sendAuthRspToUI.
         */
        ORDER_VAS_TVOD, // 增值业务-时移
        ORDER_VAS_NPVR, // 增值业务-nPVR
        ORDER_VAS_INTERACTIVE, // 智能服务-预付费
        ORDER_VAS_EST
        // 增值业务-EST
    }

    /**
     * @ClassName:ViewHolderOrderWindow
     * @Description: 订购界面的空间集合
     */
    private class ViewHolderOrderWindow
    {
        TextView txtvewOrderTitle;//一个确认的标题
        TextView txtvewOrderChooseTitle;//请选择如下产品的提示
        TextView txtvewOrderPriceTitle;//中间讯价格的提示，包课，点播,点播辑的不同

        TextView txtvewOrderPrevuName;//预告单的名字
        /**
         * Shows the fee after CommonMethodUtil.getDollorPrice has formatted it with mStrFormat,
         * not the raw fee string kept in mProductPrice.
         */
        TextView txtvewOrderFee;
        /**
         * txtvewOrderData and txtvewOrderTime receive the first and second space-separated parts
         * of the until-time string in showPopupWindowOfOrder, which puts the date and the clock
         * time in separate views.
         */
        TextView txtvewOrderData;

        TextView txtvewOrderTime;
    }
    
    /**
     * @ClassName: ViewHolderTerminalOrderWindow
     * @Description  终端订购界面的控件集合
     */
    private class ViewHolderTerminalOrderWindow
    {
        /**
         * Bound to movies_bundles_doauth_price_hint in the terminal layout.
         * showPopupWindowOfOrderTerminal writes the sentence with the terminal count into it.
         */
        TextView txtvewOrderTitle; //标题        
        TextView txtvewOrderPriceOne; //单价
        TextView txtvewOrderPriceAll;  //总价
    }

    /**
     * Replaced in initData by the pay mode from the SDK user info, with an empty value turned into
     * "0". Only "1" lets the order loaders fall back to the card payment dialog, and "0" makes
     * orderVas pick the A variants of the configured VAS program codes.
     */
    private String m_paymode = "1";

    /**
     * Common pattern for internal time strings. Times are formatted with it and then TimeShowUtil
     * converts them into display formats such as dd/MM/yyyy or dd/MM/yyyy h:mma.
     */
    private final static String DATE_UNTIL_FORMAT = "yyyy.MM.dd HH:mm:ss";

    /**
     * The PIN dialog, created on the first showDialogOfOrderPin call and reused after that.
     * lockOkClick dismisses it when the typed PIN matches the order password.
     */
    private Dialog m_orderPinDialog = null;
    /**
     * Copy of orderPrevu's bIsIppv argument. It is read wherever ORDER_PREVU is handled, to tell
     * the two prevue variants apart.
     */
    private boolean m_bIsIppvFlag = false;

    // 点播类别
    private OrderFrom m_orderFrom;

    // 订购按钮点击后的通用判断界面：非点播类型选择显示此界面=====临时界面
    private Dialog mOrderDlg = null;

    // 点播类别选择显示的界面
    private Dialog mVodOrderDlg = null;

    //终端产品订购界面
    private Dialog mOrderTerminalDlg = null;
    
    // 支付方式选择界面
    private Dialog mOrderPaymentDlg = null;

    private LinearLayout mConfirmTvLinear = null;
    /**
     * Assigned twice in bindWedget: first to the VOD dialog's button row, then to the terminal
     * dialog's. After construction it refers to the terminal layout's row.
     */
    private LinearLayout mConfirmVodChoose = null;

    // 付费信息集合
    private Map<String, Object> m_mapPrevuParams = null;

    // 向外部回传视频点播信息
    private Map<String, Object> m_mapVodInfoParams = null;
    /** 增值业务信息 **/
    private Map<String, Object> m_mapVasInfoParams = null;

    // 订购请求参数
    private Map<String, Object> m_mapOrderParams = null;

    // 认证成功返回的产品集合信息
    private List<Map<String, Object>> m_listProductInfo = null;

    /**
     * Text views of mVodOrderDlg. showPopupWindowOfOrder clears and refills them each time the
     * single-product dialog is shown.
     */
    private ViewHolderOrderWindow m_vewHolderOrder = null;
    
    /**
     * Text views of mOrderTerminalDlg, filled by showPopupWindowOfOrderTerminal with the count
     * sentence and the two prices.
     */
    private ViewHolderTerminalOrderWindow m_terminalHolder = null;

    /**
     * Order loader built in initData with the thirteen order result fields. Its getRequest
     * rebuilds m_mapOrderParams from the current selection each time it is loaded.
     */
    private OrderCommonDataLoader m_orderQueryOpt = null;

    /**
     * Caller's listener from the constructor. Several cancel and auth paths call it without
     * checking for null, so a working order flow needs a non-null callback.
     */
    private OnOrderCallBack m_orderCallBack = null;
    /**
     * Used in initData only, to look up the root column code under field group 2.
     */
    private AccessLocalInfo mAccessLocalInfo = null;

    /**
     * Column code sent for IPPV prevue orders by initOrderMap. initData sets it from local info,
     * falling back to "00" in RTSP mode and to "02" otherwise.
     */
    private String m_strRootColumnCode = "";

    /**
     * PIN field of the lazily built PIN dialog. It stays null until showDialogOfOrderPin first
     * runs, and destory checks for that.
     */
    private EditText m_edittxtOrderPin = null;
    /**
     * Product list inside mVodOrderList. Clicking a row changes the selected product in entry 0 of
     * m_listProductInfo.
     */
    private ListView mListView = null;
    /**
     * Live TV product list inside mOrderDlg. The expand listener in dealAuthOfTV keeps at most one
     * group open.
     */
    private ExpandableListViewWithGridView mExpand = null;
    private LivetvDoauthExpandableListAdapter mLivetvDoauthExpandableListAdapter;
    /**
     * Live TV products built by dealAuthOfTV. The expand listener indexes them by group position,
     * so their order must match the adapter's groups.
     */
    private List<LivetvDoauthProduceColumnInfo> mProduceColumnInfos;

    // 当前二次订购标识，默认false：不是二次订购
    private boolean m_bIsAuthForSecond = false;

    /**
     * Input method service fetched in initData. It shows and hides the keyboard for the PIN field.
     */
    private InputMethodManager mInputMethodManager = null;

    /**
     * Inflater fetched in bindWedget and reused later by showDialogOfOrderPin, so bindWedget must
     * have run before a PIN is requested.
     */
    private LayoutInflater mLayoutInflater = null;

    // 是否RTSP类型播放
    private boolean mbIsRTSP = false;

    /**
     * Activity from the constructor. It is passed to every OrderWebWindow, and mContext holds the
     * same object.
     */
    private Activity mActivity;

    private Button mBtnConfirm;

    private Button mBtnCancal;
    /**
     * Confirm button of the single-product dialog mVodOrderDlg.
     */
    private Button mbtnOk;

    private boolean mbIsPlayerOrder = false;

    // 保存产品集合
    private List<VodDoauthProduceColumnInfo> mVodProduceColumnInfos;

    /**
     * vodType from orderVod. It chooses the AuthFrom tag sent with the auth request: 0 for rental,
     * 1 for VOD, any other value for series.
     */
    private int mVodType = 0;
    /**
     * vasType from orderVas. Values 0 to 3 each send an auth request with their own AuthFrom tag;
     * other values send nothing.
     */
    private int mVasType = 0;

    /**
     * Same object as mActivity. It supplies resources, system services, toasts, adapters and every
     * dialog built here.
     */
    private Context mContext = null;

    /**
     * Card payment request, loaded from the payment dialog's OK button once the card PIN passes
     * validPassword.
     */
    private PaymentDataLoader mPaymentDataLoader = null;
    /**
     * Handler created on the thread that constructs this object. It defers showing the keyboard
     * for the PIN field until after the dialog call returns.
     */
    private Handler mHandler = new Handler();
    private Button mVodListCancal;
    private Button mVodListConfirm;
    /**
     * Adapter of mListView. Its current position marks the highlighted VOD product and is moved by
     * row clicks and by the first-row preselection.
     */
    private VodListAdapter mVodListAdapter;

    // 只做授权
    private boolean mbIsOnlyAuth = false;

    private LinearLayout mVodListConfirmChoose = null;
    /**
     * Failure hint from the payment loader. Each failed payment replaces it with a new dialog, and
     * its OK button only dismisses it.
     */
    private CommHintDialog mCommHintDialog = null;
    /**
     * Wait dialog that showWaitDialog creates on first use. The loaders in this class share it and
     * close it when their responses arrive.
     */
    public ShowMsg watingDialog = null;
    private String mMDN = "";

    /**
     * Counts responses from the order and terminal loaders. It is reset to 0 when an order starts,
     * so 1 means the first attempt and 2 or more means a retry after card payment.
     */
    private int mOrderCounter = 0;
    /**
     * Index of the live TV group that is expanded, or -1 before any has been. The expand listener
     * uses it to collapse the previous group.
     */
    private int mSelectPositon = -1;
    /**
     * Terminal order loader, built anew by each orderTerminalProduct call and sent by
     * orderTerminalProductLoader.
     */
    TerminalProductOrderLoader mTerminalProductOrderLoader = null;
    /**
     * Set by orderTerminalProduct and cleared by destory. While it is true, a successful card
     * payment resends the terminal order.
     */
    private boolean mbIsOrderTerminal = false;

    /**
     * Dialog listing VOD products for ORDER_VOD and ORDER_VOD_SERIES, with the first row
     * preselected when it opens.
     */
    private Dialog mVodOrderList = null;

    // 购买费用
    private String mProductPrice = "";

    /**
     * Web order window, created anew on each confirmation. ResultWebViewCallBack closes it when
     * the web order ends or is cancelled.
     */
    OrderWebWindow orderWebWindow = null;
    // 购买类型
    private String mPurchaseType = "";

    /**
     * Order details for OrderWebWindow. One instance is created in initData and overwritten field
     * by field by initOrderBean before each web order.
     */
    private OrderTerminalInfo orderProductInfo = null;

    /**
     * The three codes below are captured by the order entry points and copied into
     * orderProductInfo by initOrderBean. orderVas sets only mProgramcode, so the column code and
     * content type keep values from an earlier call.
     */
    private String mProgramcode = "";
    private String mColumnCode = "";
    private String mContentType = "";
    /**
     * Card PIN field of the payment dialog. Its text is read at request time as cardpinnumber.
     */
    private EditText mPaymentEdtext = null;

    /**
     * Order password, read from the user properties in confirmOrder. lockOkClick compares it with
     * the typed PIN, and initOrderMap sends it as password.
     */
    private String m_strOrderPwd = "";
    /**
     * Order switch read in confirmOrder. A value of 1 asks for the PIN before the web order; any
     * other value opens the web window at once.
     */
    private int m_iOrderSwitch = 0;

    /**
     * Auth helper created in initData with this object as its callback, so every auth reply
     * arrives in receiveAuthRsp.
     */
    private CommonAuth m_commonAuth = null;
    
    //拼接金额字符串
    private String mStrFormat = "";

    /**
     * @Description 订购网页窗口的结果回调
     */
    private class ResultWebViewCallBack implements LoadWeb.WebResultBackImpListener
    {

        @Override
        public void OnSignupResultBack(String userCode, String strPsw)
        {

        }

        /**
         * @TODO 调用各个方法的成功提示以及回调
         */
        @Override
        public void OnResultBack()
        {

            // Called when the web order finishes. The web window is closed and the caller is told
            // of success with a response built here with result code 0, routed by the current
            // order kind.
            orderWebWindow.closeDialog();
            BaseResponse rsp = new BaseResponse();
            rsp.setResultCode(0);
            if (null != m_orderCallBack)
            {
                // Every branch passes false for bIsWithAuth and the second-auth flag, together
                // with the map stored by the matching order entry point.
                if (OrderFrom.ORDER_PREVU == m_orderFrom && !m_bIsIppvFlag)
                {
                    m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                            m_mapPrevuParams);
                }
                else if (OrderFrom.ORDER_VOD == m_orderFrom
                        || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                        || OrderFrom.ORDER_VOD_SERIES == m_orderFrom)
                {
                    m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                            m_mapVodInfoParams);
                }
                else if (OrderFrom.ORDER_VAS_TVOD == m_orderFrom
                        || OrderFrom.ORDER_VAS_NPVR == m_orderFrom
                        || OrderFrom.ORDER_VAS_INTERACTIVE == m_orderFrom
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
                {

                    m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                            m_mapVasInfoParams);
                }
            }
            else
            {

                LogEx.w("OrderWindow", "****** m_orderCallBack null! ******");
            }

        }

        /**
         * @fn @brief 取消
         * @return: void
         */
        @Override
        public void OnCancel()
        {

            // Closing the web window here sends no cancel callback to the caller; only the window
            // goes away.
            orderWebWindow.closeDialog();
        }
    }

    /**
     * One listener instance is shared by every OrderWebWindow this class creates, so callbacks
     * always read the current order state.
     */
    private LoadWeb.WebResultBackImpListener webResultBackImpListener = new ResultWebViewCallBack();

    /**
     * @ClassName: PaymentDataLoader
     * @Description 充值卡支付请求
     */
    private class PaymentDataLoader extends CommonDataLoader
    {

        /**
         * listResultFields is the single RawData field from getResultFieldList, so onParseResult
         * receives the raw reply body.
         */
        public PaymentDataLoader(List<String> listResultFields)
        {

            super(listResultFields);
        }

        /**
         * @see CommonDataLoader#getRequest()
         */
        @Override
        public BaseRequest getRequest()
        {

            // Builds the recharge card payment request with message code 4010. It returns null
            // when the request has no parameter map or no register user URL is configured.
            BaseRequest req = new BaseRequest();
            Map<String, String> map = req.getRequestParamsMap();
            req.setMsgCode(4010);
            if (map == null)
            {

                LogEx.w("OrderWindow", "map is null");
                req = null;
            }
            else
            {

                map.clear();
                map.put("requestID", Integer.toString(4010));
                // The target URL comes from ClientSwithConfig; an empty value abandons the
                // request.
                String url = ClientSwithConfig.getRegisterUserUrl();
                if (StringUtil.isEmptyString(url))
                {
                    LogEx.w("OrderWindow", "url is null");
                    req = null;
                }
                else
                {
                    map.put("requestIP", url);
                    map.put("requestMethod", "POST");
                    String userid = LoginImplement.getUserName();
                    map.put("usercode", userid);
                    // authinfo is produced from the user code through
                    // CommonMethodUtil.encryptionAES and sent with the user code.
                    String strAuthInfo = CommonMethodUtil.encryptionAES(userid, "");
                    map.put("authinfo", strAuthInfo);
                    // The card PIN is read when the request is built, after the OK click has
                    // already checked it with validPassword.
                    map.put("cardpinnumber", mPaymentEdtext.getText().toString());
                }

            }
            return req;
        }

        /**
         * @see CommonDataLoader#resetView()
         */
        @Override
        public void resetView()
        {

        }

        /**
         * @see CommonDataLoader#onParseResult(java.util.Map)
         */
        @Override
        public ResponseParseResult onParseResult(Map<String, Object> mapResult)
        {

            // Turns the raw reply into a result. A null map gives error code
            // ClientErrCode.getErrCode(1094, 2) and an empty body returns null. Otherwise
            // analysisJson decides, and code 0 carries a one-map list of returncode, errormsg,
            // newbalance and newactivestop.
            LogEx.i("OrderWindow", "mapResult=" + mapResult);
            ResponseParseResult result = new ResponseParseResult();
            if (mapResult == null)
            {
                LogEx.w("OrderWindow", "null == mapResult");

                result.setResultCode(ClientErrCode.getErrCode(1094, 2));
                result.setErrorMsg("null == mapResult or null == result");
            }
            else
            {
                // 获取json字符串
                LogEx.d("OrderWindow", "mapResult: " + mapResult);
                String strResponseJson = (String) mapResult.get("RawData");

                if (StringUtil.isEmptyString(strResponseJson))
                {
                    LogEx.w("OrderWindow", "null == strResponseJson");
                    // An empty body yields a null result rather than a result with an error code.
                    result = null;
                }
                else
                {

                    // 解析数据
                    List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();

                    // JSON 数据解析
                    int iParseCode = analysisJson(strResponseJson, returnMap);
                    if (iParseCode != 0)
                    {

                        // The non-zero parse code, either the server's returncode or a
                        // ClientErrCode from analysisJson, becomes the result code.
                        result.setResultCode(iParseCode);
                        result.setErrorMsg("Failed to parse results!");
                    }
                    else
                    {

                        // map数据设置在返回参数中
                        result.setResultCode(0);
                        result.setResults(returnMap);
                    }
                }

            }

            return result;
        }

        /**
         * @see CommonDataLoader#showView(BaseRequest, BaseResponse)
         */
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {

            // A null response only logs. On result 0 the wait dialog is shown and, for a terminal
            // order only, the terminal request is sent again. Its next response then has
            // mOrderCounter at 2 or more and goes straight to the caller.
            if (rsp == null)
            {
                LogEx.w("OrderWindow", "arg1 is null");
            }
            else
            {
                int iResultCode = rsp.getResultCode();
                LogEx.d("OrderWindow", "iResultCode: " + iResultCode);
                if (iResultCode == 0)
                {
                    // 订购
                    showWaitDialog();
                    if (mbIsOrderTerminal)
                    {
                        orderTerminalProductLoader();
                    }
                }
                else
                {
                   // Any non-zero result closes the wait dialog and shows the payment failure
                   // hint; the caller's callback is not called from here.
                   dismissWaitDialog();
                    String errorMsg = rsp.getErrorMsg();
                    LogEx.w("OrderWindow", "mayment fail:" + errorMsg);
                    mCommHintDialog = new CommHintDialog(mContext, new CommHintDialog.ICommHintDialog()
                    {

                        @Override
                        public void onClickOk()
                        {

                            mCommHintDialog.dismissDialog();
                        }
                    });
                    mCommHintDialog.show(R.string.payment_fail);
                }

            }

        }
    }

    /**
     * @Description 点播视频接口
     * @param activity
     * @param callback OnOrderCallBack接口
     * @param bIsRTSP 是否是RTSP类型播放
     */
    public OrderWindow(Activity activity, OnOrderCallBack callback, boolean bIsRTSP)
    {

        // Sets the price format first, then the state and widgets. With an activity, the format is
        // the localized fee label, a space, and a configured value from ClientSwithConfig;
        // getDollorPrice later receives it. Without an activity a fixed fallback is used.
        LogEx.d("OrderWindow", "****** LockPasswordCheckout start ******");

         mContext = activity;
        mActivity = activity;
        if (mActivity != null)
        {
            mStrFormat = mActivity.getResources().getString(R.string.my_account_fee_name) + " " + ClientSwithConfig.getPriceShowPointReserved();
        }
        else
        {
            mStrFormat = "Rs 0";
        }
        m_orderCallBack = callback;
        mbIsRTSP = bIsRTSP;
        // initData runs before bindWedget and needs mContext, set just above, for its system
        // services, adapters and loaders.
        initData();
        bindWedget();
    }

    /**
     * @Description 点播视频接口
     * @param activity
     * @param callback OnOrderCallBack接口
     */
    public OrderWindow(Activity activity, OnOrderCallBack callback)
    {

        // Same as the three-argument constructor with bIsRTSP false, so the live TV root column
        // code applies.
        this(activity, callback, false);

    }

    private void initData()
    {
        // The pay mode is read once here; getNextPeriodTime reads it again for itself on every
        // call.
        m_paymode = SDKLoginMgr.getInstance().getUserInfo("paymode");
        orderProductInfo = new OrderTerminalInfo();
        mMDN = LoginImplement.getMDN();
        if (StringUtil.isEmptyString(m_paymode))
        {

            LogEx.w("OrderWindow", "m_paymode is null!");
            m_paymode = "0";
        }

        Log.d("OrderWindow", "m_paymode=" + m_paymode);
        // The order loader receives the thirteen field names from getOrderResultFieldList.
        m_orderQueryOpt = new OrderCommonDataLoader(getOrderResultFieldList());
        m_commonAuth = new CommonAuth(this);
        m_commonAuth.setIsShowWaitDialog(true);
        mAccessLocalInfo = new AccessLocalInfo();
        mInputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mProduceColumnInfos = new ArrayList<LivetvDoauthProduceColumnInfo>();
        mVodProduceColumnInfos = new ArrayList<VodDoauthProduceColumnInfo>();
        mLivetvDoauthExpandableListAdapter = new LivetvDoauthExpandableListAdapter(mContext);
        mVodListAdapter = new VodListAdapter(mContext);
        // RTSP mode looks up ColumnRoot with fallback "00"; otherwise Column_Code_LiveTV with
        // fallback "02". Only a null lookup result triggers the fallback, so an empty string is
        // kept.
        if (mbIsRTSP)
        {

            m_strRootColumnCode = mAccessLocalInfo.GetInfoByField(2,
                    "ColumnRoot");
            if (m_strRootColumnCode == null)
            {

                m_strRootColumnCode = "00";
            }
        }
        else
        {

            m_strRootColumnCode = mAccessLocalInfo.GetInfoByField(2,
                    "Column_Code_LiveTV");
            if (m_strRootColumnCode == null)
            {

                m_strRootColumnCode = "02";
            }
        }
        // The payment loader requests only the RawData field, so its parser works on the raw body.
        mPaymentDataLoader = new PaymentDataLoader(getResultFieldList());
        LogEx.d("OrderWindow", "****** LockPasswordCheckout start ******");
    }

    /**
     * Inflates and wires every dialog except the PIN dialog: mOrderDlg for live TV products,
     * mVodOrderDlg for one product, mOrderPaymentDlg for the card PIN, mVodOrderList for VOD
     * products and mOrderTerminalDlg for terminals. Each gets a transparent window background and
     * none closes on an outside touch.
     */
    private void bindWedget()
    {

        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mLayoutInflater.inflate(R.layout.livetv_doauth_main, null);
        DisplayManager.scaleView(v.findViewById(R.id.livetv_llyout_rlayou));
        DisplayManager.scaleView(v.findViewById(R.id.livetv_linearlayout_title));
        DisplayManager.scaleView(v.findViewById(R.id.livetv_doauth_title_hint));
        DisplayManager.scaleView(v.findViewById(R.id.livetv_doauth_choose_hint));
        DisplayManager.scaleView(v.findViewById(R.id.livetv_fragment_rlyout_menulist));

        mConfirmTvLinear = (LinearLayout) v.findViewById(R.id.order_confirm_choose);
        DisplayManager.scaleView(mConfirmTvLinear);
        mBtnConfirm = (Button) v.findViewById(R.id.order_confirm);
        DisplayManager.scaleView(mBtnConfirm);
        // Live TV confirm closes mOrderDlg and runs confirmOrder, which reads the product that the
        // group expand listener copied into entry 0 of m_listProductInfo.
        mBtnConfirm.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                mOrderDlg.dismiss();
                confirmOrder(mOrderDlg);

            }
        });
        mBtnCancal = (Button) v.findViewById(R.id.order_cancal);
        DisplayManager.scaleView(mBtnCancal);
        // Live TV cancel reports only for non-IPPV prevue orders, the only kind for which
        // dealAuthOfTV opens this dialog.
        mBtnCancal.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                if (mOrderDlg != null && mOrderDlg.isShowing())
                {
                    mOrderDlg.dismiss();
                    if (OrderFrom.ORDER_PREVU == m_orderFrom && !m_bIsIppvFlag)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond, m_mapPrevuParams);
                    }

                }

            }
        });

        mExpand = (ExpandableListViewWithGridView) v.findViewById(R.id.livetv_fragment_list_menu);
        DisplayManager.scaleView(mExpand);
        // No dividers and no group indicator on the live TV list.
        mExpand.setDividerHeight(0);
        mExpand.setGroupIndicator(null);
        if (mOrderDlg == null)
        {
            // 订购弹出窗口
            LogEx.d("Login", "mLoginDlg = null");
            mOrderDlg = new Dialog(mContext);
        }
        mOrderDlg.setCanceledOnTouchOutside(false);
        Window window = mOrderDlg.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(v);
        if (mVodOrderDlg == null)
        {
            LogEx.d("Login", "mLoginDlg = null");
            mVodOrderDlg = new Dialog(mContext);
        }
        mVodOrderDlg.setCanceledOnTouchOutside(false);
        Window vodWindow = mVodOrderDlg.getWindow();
        vodWindow.setBackgroundDrawable(new ColorDrawable(0));
        View vodView = mLayoutInflater.inflate(R.layout.movies_bundles_doauth, null);
        vodWindow.setContentView(vodView);
        m_vewHolderOrder = new ViewHolderOrderWindow();
        DisplayManager.scaleView(vodView.findViewById(R.id.movies_bundles_doauth_layout_rlayou));
        DisplayManager.scaleView(vodView.findViewById(R.id.movies_bundles_doauth_price_layout));
        DisplayManager.scaleView(vodView.findViewById(R.id.movies_bundles_doauth_data_layout));
        DisplayManager.scaleView(vodView.findViewById(R.id.movies_bundles_doauth_data_hint));
        DisplayManager.scaleView(vodView.findViewById(R.id.movies_bundles_doauth_activated_layout));
        DisplayManager.scaleView(vodView.findViewById(R.id.movies_bundles_doauth_activated_hint));
        mConfirmVodChoose = (LinearLayout) vodView.findViewById(R.id.order_confirm_choose);
        DisplayManager.scaleView(mConfirmVodChoose);
        m_vewHolderOrder.txtvewOrderTitle = (TextView) vodView
                .findViewById(R.id.movies_bundles_doauth_title_hint);
        DisplayManager.scaleView(m_vewHolderOrder.txtvewOrderTitle);
        m_vewHolderOrder.txtvewOrderChooseTitle = (TextView) vodView
                .findViewById(R.id.movies_bundles_doauth_choose_hint);
        DisplayManager.scaleView(m_vewHolderOrder.txtvewOrderChooseTitle);
        m_vewHolderOrder.txtvewOrderPriceTitle = (TextView) vodView
                .findViewById(R.id.movies_bundles_doauth_price_hint);
        DisplayManager.scaleView(m_vewHolderOrder.txtvewOrderPriceTitle);
        m_vewHolderOrder.txtvewOrderPrevuName = (TextView) vodView
                .findViewById(R.id.movies_bundles_doauth_productname);
        DisplayManager.scaleView(m_vewHolderOrder.txtvewOrderPrevuName);

        m_vewHolderOrder.txtvewOrderFee = (TextView) vodView
                .findViewById(R.id.movies_bundles_doauth_price);
        DisplayManager.scaleView(m_vewHolderOrder.txtvewOrderFee);

        m_vewHolderOrder.txtvewOrderData = (TextView) vodView
                .findViewById(R.id.movies_bundles_doauth_data);
        DisplayManager.scaleView(m_vewHolderOrder.txtvewOrderData);
        m_vewHolderOrder.txtvewOrderTime = (TextView) vodView
                .findViewById(R.id.movies_bundles_doauth_data_time);
        DisplayManager.scaleView(m_vewHolderOrder.txtvewOrderTime);
        mbtnOk = (Button) vodView.findViewById(R.id.order_confirm);
        DisplayManager.scaleView(mbtnOk);
        // Confirm for the single-product dialog, used by rental products, VOD products matched by
        // column configuration and VAS products.
        mbtnOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                mVodOrderDlg.dismiss();
                confirmOrder(mVodOrderDlg);

            }
        });
        Button btnCancel = (Button) vodView.findViewById(R.id.order_cancal);
        DisplayManager.scaleView(btnCancel);
        // Cancel reports with the VOD map for the three VOD kinds and with the VAS map for the
        // four VAS kinds. Prevue orders get no cancel callback from this dialog.
        btnCancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                if (mVodOrderDlg != null)
                {
                    mVodOrderDlg.dismiss();
                    if (OrderFrom.ORDER_VOD == m_orderFrom
                            || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                            || OrderFrom.ORDER_VOD_SERIES == m_orderFrom)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond, m_mapVodInfoParams);
                    }
                    else if (OrderFrom.ORDER_VAS_TVOD == m_orderFrom
                            || OrderFrom.ORDER_VAS_NPVR == m_orderFrom
                            || OrderFrom.ORDER_VAS_INTERACTIVE == m_orderFrom
                            || OrderFrom.ORDER_VAS_EST == m_orderFrom)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond,
                                m_mapVasInfoParams);
                    }
                }

            }
        });

        if (mOrderPaymentDlg == null)
        {
            // 订购支付弹出窗口
            LogEx.d("Login", "mOrderPaymentDlg = null");
            mOrderPaymentDlg = new Dialog(mContext);
        }
        mOrderPaymentDlg.setCanceledOnTouchOutside(false);
        Window windowOrder = mOrderPaymentDlg.getWindow();
        windowOrder.setBackgroundDrawable(new ColorDrawable(0));
        View orderPaymentView = mLayoutInflater.inflate(R.layout.paymode_choose_pop, null);
        windowOrder.setContentView(orderPaymentView);

        DisplayManager.scaleView(orderPaymentView.findViewById(R.id.order_payment_rlayou));
        DisplayManager.scaleView(orderPaymentView.findViewById(R.id.order_payment_choose_hint));
        DisplayManager
                .scaleView((LinearLayout) orderPaymentView.findViewById(R.id.linearLayout1));
        DisplayManager.scaleView(orderPaymentView.findViewById(R.id.order_payment_choose_hint2));
        DisplayManager.scaleView(orderPaymentView.findViewById(R.id.order_payment_choose_hint3));
        DisplayManager.scaleView(orderPaymentView.findViewById(R.id.order_payment_choose_hint4));

        DisplayManager.scaleView((TextView) orderPaymentView.findViewById(R.id.order_paymenttype2_text));
        DisplayManager.scaleView((TextView) orderPaymentView.findViewById(R.id.order_paymenttype2_text2));
        mPaymentEdtext = (EditText) orderPaymentView.findViewById(R.id.order_payment_input_edit_txt);
        DisplayManager.scaleView(mPaymentEdtext);
        // The card PIN is also checked when the field loses focus, so a toast can appear before OK
        // is pressed.
        mPaymentEdtext.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {

                if (!hasFocus)
                {
                    String password = mPaymentEdtext.getText().toString();
                    validPassword(password);
                }
            }
        });

        Button btnPaymentOk = (Button) orderPaymentView.findViewById(R.id.order_confirm);
        DisplayManager.scaleView(btnPaymentOk);
        // OK sends the payment only for a non-empty PIN of letters, digits and underscores. Before
        // each load the loader is cleared and switched to raw mode, matching the RawData field its
        // parser reads.
        btnPaymentOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                String password = mPaymentEdtext.getText().toString();
                boolean bIsValid = validPassword(password);
                if (bIsValid)
                {

                    showWaitDialog();
                    mPaymentDataLoader.clear();
                    mPaymentDataLoader.setRawMode(true);
                    mPaymentDataLoader.load();
                    // The payment dialog closes only after a valid PIN. An invalid one leaves it
                    // open with a toast and nothing is sent.
                    mOrderPaymentDlg.dismiss();

                }
            }
        });
        Button btnPaymentCancel = (Button) orderPaymentView.findViewById(R.id.order_cancal);
        DisplayManager.scaleView(btnPaymentCancel);
        // Cancelling payment reports for the VOD and VAS kinds. orderTerminalProduct does not set
        // m_orderFrom, so for a terminal order the branch taken depends on whatever kind an
        // earlier call left.
        btnPaymentCancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                if (mOrderPaymentDlg != null)
                {
                    mOrderPaymentDlg.dismiss();
                    if (OrderFrom.ORDER_VOD == m_orderFrom
                            || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                            || OrderFrom.ORDER_VOD_SERIES == m_orderFrom)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond, m_mapVodInfoParams);
                    }
                    else if (OrderFrom.ORDER_VAS_TVOD == m_orderFrom
                            || OrderFrom.ORDER_VAS_NPVR == m_orderFrom
                            || OrderFrom.ORDER_VAS_INTERACTIVE == m_orderFrom
                            || OrderFrom.ORDER_VAS_EST == m_orderFrom)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond,
                                m_mapVasInfoParams);
                    }
                }

            }
        });

        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vodListOrder = mLayoutInflater.inflate(R.layout.vod_list_doauth_main, null);
        DisplayManager.scaleView(vodListOrder.findViewById(R.id.vod_list_llyout_rlayou));
        DisplayManager.scaleView(vodListOrder.findViewById(R.id.vod_list_linearlayout_title));
        DisplayManager.scaleView(vodListOrder.findViewById(R.id.vod_list_doauth_title_hint));
        DisplayManager.scaleView(vodListOrder.findViewById(R.id.vod_list_doauth_choose_hint));
        DisplayManager.scaleView(vodListOrder.findViewById(R.id.vod_list_fragment_rlyout_menulist));
        DisplayManager.scaleView((LinearLayout) vodListOrder.findViewById(R.id.vod_list_confirm_choose));
        mVodListConfirm = (Button) vodListOrder.findViewById(R.id.vod_list_confirm);
        DisplayManager.scaleView(mVodListConfirm);
        // VOD list confirm closes mVodOrderList and runs confirmOrder with the row selected by a
        // click or by the first-row preselection.
        mVodListConfirm.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                mVodOrderList.dismiss();
                confirmOrder(mVodOrderList);

            }
        });
        mVodListCancal = (Button) vodListOrder.findViewById(R.id.vod_list_cancal);
        DisplayManager.scaleView(mVodListCancal);
        mVodListCancal.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                if (mVodOrderList != null && mVodOrderList.isShowing())
                {
                    mVodOrderList.dismiss();
                    if (OrderFrom.ORDER_VOD == m_orderFrom
                            || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                            || OrderFrom.ORDER_VOD_SERIES == m_orderFrom)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond, m_mapVodInfoParams);
                    }
                    else if (OrderFrom.ORDER_VAS_TVOD == m_orderFrom
                            || OrderFrom.ORDER_VAS_NPVR == m_orderFrom
                            || OrderFrom.ORDER_VAS_INTERACTIVE == m_orderFrom
                            || OrderFrom.ORDER_VAS_EST == m_orderFrom)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond,
                                m_mapVasInfoParams);
                    }
                }

            }
        });

        mListView = (ListView) vodListOrder.findViewById(R.id.vod_list_fragment_list_menu);
        DisplayManager.scaleView(mListView);
        if (mVodOrderList == null)
        {
            // 订购弹出窗口
            LogEx.d("Login", "mLoginDlg = null");
            mVodOrderList = new Dialog(mContext);
        }
        mVodOrderList.setCanceledOnTouchOutside(false);
        Window windowVodList = mVodOrderList.getWindow();
        windowVodList.setBackgroundDrawable(new ColorDrawable(0));
        windowVodList.setContentView(vodListOrder);
        // Selecting a row copies that product's codes into the first entry of m_listProductInfo,
        // which initOrderBean and initOrderMap read, and stores its raw price for the web order.
        // Example: tapping row 2 makes entry 0 carry row 2's productcode, purchasetype,
        // contentcode, columncode and contenttype.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                VodDoauthProduceColumnInfo vodDoauthProduceColumnInfo = mVodProduceColumnInfos
                        .get(position);

                m_listProductInfo.get(0).put("productcode",
                        vodDoauthProduceColumnInfo.getmProductCode());
                m_listProductInfo.get(0).put("purchasetype",
                        vodDoauthProduceColumnInfo.getPurchasetype());
                m_listProductInfo.get(0).put("contentcode",
                        vodDoauthProduceColumnInfo.getProgramCode());
                m_listProductInfo.get(0).put("columncode", vodDoauthProduceColumnInfo.getColumncode());
                m_listProductInfo.get(0).put("contenttype",
                        vodDoauthProduceColumnInfo.getContentType());
                // Moving the adapter position and notifying redraws the highlight on the chosen
                // row.
                mVodListAdapter.setCurrentPosition(position);
                mVodListAdapter.notifyDataSetChanged();
                mProductPrice = vodDoauthProduceColumnInfo.getOriginalPrice();

            }
        });
        
        
        // 终端产品订购
        if (mOrderTerminalDlg == null)
        {
            // 订购弹出窗口
            LogEx.d("Login", "mLoginDlg = null");
            mOrderTerminalDlg = new Dialog(mContext);
        }
        mOrderTerminalDlg.setCanceledOnTouchOutside(false);
        Window terminalWindow = mOrderTerminalDlg.getWindow();
        terminalWindow.setBackgroundDrawable(new ColorDrawable(0));
        View terminalView = mLayoutInflater.inflate(R.layout.terminal_doauth, null);
        terminalWindow.setContentView(terminalView); 
        m_terminalHolder = new ViewHolderTerminalOrderWindow();
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_layout_rlayou));
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_layout_title));
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_price_layout));
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_activated_layout));
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_data_layout));
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_choose_hint));
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_data_hint));
        DisplayManager.scaleView(terminalView.findViewById(R.id.movies_bundles_doauth_activated_hint));
        
        mConfirmVodChoose = (LinearLayout) terminalView.findViewById(R.id.order_confirm_choose);
        DisplayManager.scaleView(mConfirmVodChoose);
        m_terminalHolder.txtvewOrderTitle = (TextView) terminalView.findViewById(R.id.movies_bundles_doauth_price_hint);
        DisplayManager.scaleView(m_terminalHolder.txtvewOrderTitle);
        m_terminalHolder.txtvewOrderPriceOne = (TextView) terminalView.findViewById(R.id.movies_bundles_doauth_price_one);
        DisplayManager.scaleView(m_terminalHolder.txtvewOrderPriceOne);
        m_terminalHolder.txtvewOrderPriceAll = (TextView) terminalView.findViewById(R.id.movies_bundles_doauth_price_all);
        DisplayManager.scaleView(m_terminalHolder.txtvewOrderPriceAll);
        Button btnTerminalOk = (Button) terminalView.findViewById(R.id.order_confirm);
        DisplayManager.scaleView(btnTerminalOk);
        // Terminal OK closes the dialog and sends the request built by orderTerminalProduct; the
        // loader's showView handles the reply.
        btnTerminalOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                
                mOrderTerminalDlg.dismiss();        
                orderTerminalProductLoader();
                if (mOrderTerminalDlg.isShowing())
                {
                    mOrderTerminalDlg.dismiss();
                }
            }
        });
        Button btnTerminalCancel = (Button) terminalView.findViewById(R.id.order_cancal);
        DisplayManager.scaleView(btnTerminalCancel);
        // Terminal cancel reports with the second-auth flag false and no product map, whatever the
        // order kind.
        btnTerminalCancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (mOrderTerminalDlg != null)
                {
                    mOrderTerminalDlg.dismiss();
                    m_orderCallBack.receiveOrderCancelRsp(false, null);
                }

            }
        });
    }

    
    public void showWaitDialog()
    {

        // The wait dialog is created on first use with a key listener that returns true for every
        // key, then shown with the play_wait_notice text on every call.
        if (watingDialog == null)
        {
            watingDialog = IPTVClientUtil.getShowMsgInstance(mContext, new ShowMsg.IShowMsg()
            {

                @Override
                public boolean onShowMsgKey(int keyCode, KeyEvent event)
                {

                    return true;
                }
            });
        }
        watingDialog.showWaitDialog(0,
                mContext.getResources().getString(R.string.play_wait_notice));
    }
    public void dismissWaitDialog()
    {
        // Does nothing when no wait dialog exists yet or it is already hidden.
        if (null != watingDialog && watingDialog.isShowing())
        {
            watingDialog.dismissWaitDialog();
        }
    }
    
    /**
     * @Description 校验支付密码，不合法时提示
     * @param password
     * @return 是否合法
     */
    private boolean validPassword(String password)
    {

        // Returns true only for a non-empty string of letters, digits and underscores, and each
        // failure shows its own toast. Example: "" gives the empty-password toast, "ab-1" gives
        // the invalid-character toast, and "ab_1" passes.
        boolean valid = false;
        if (StringUtil.isEmptyString(password))
        {
            if ((Activity) mContext != null)
            {
                ShowMsg.showToast(mContext,
                        mContext.getResources().getString(R.string.sign_up_password_not_be_null));
            }
            valid = false;
        }
        else
        {
            // 只允许字母、数字和下划线
            if (!checkInputPasswd(password))
            {

                if ((Activity) mContext != null)
                {
                    ShowMsg.showToast(mContext,
                            mContext.getResources().getString(R.string.payment_password_valide));
                }
                valid = false;
            }
            else
            {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * @Description 检查密码是否包含特殊字符
     * @return 不含特殊字符时为true
     */
    private boolean checkInputPasswd(String strPasswd)
    {

        boolean valid = false;
        // The whole string must consist of ASCII letters, digits or underscores. The star also
        // accepts an empty string, which validPassword has already rejected.
        String specialstrRegex = "^[a-zA-Z0-9_]*$";
        if (strPasswd.matches(specialstrRegex))
        {
            valid = true;
        }
        else
        {
            LogEx.d("OrderWindow", "input Password has special character!!!");
            valid = false;
        }
        return valid;
    }

    /**
      * @param bIsPlayerOrder 是否播放器订购
     */
    public void IsPlayerOrder(boolean bIsPlayerOrder)
    {

        mbIsPlayerOrder = bIsPlayerOrder;
    }

    public void destory()
    {
        // Hides the PIN field if the PIN dialog was ever built, and ends terminal mode so a later
        // successful card payment no longer resends a terminal order.
        if (null != m_edittxtOrderPin)
        {
            m_edittxtOrderPin.setVisibility(View.GONE);
        }
        mbIsOrderTerminal = false;
     
    }

    /**
     * @Title: orderPrevu
     * @Description 节目预告订购
     * @param mapPrevuParams 节目预告的相关信息（模板）
     * @param bIsIppv 是否是单点,true：单点；false：非单点
     * @param bIsOnlyAuth 是否是只做授权,true：只授权；false:否
     * @return 无
     */
    public void orderPrevu(Map<String, Object> mapPrevuParams, boolean bIsIppv, boolean bIsOnlyAuth)
    {

        LogEx.d("OrderWindow", "****** Order start! ******");
        // A null map only logs: no state changes, no request is sent and no callback runs.
        if (mapPrevuParams == null)
        {

            LogEx.d("OrderWindow", "****** mapOrderParams is null! ******");
        }
        else
        {
            // 非二次订购
            m_bIsAuthForSecond = false;
            // Every prevue order resets the second-auth flag to false before auth.
            m_orderFrom = OrderFrom.ORDER_PREVU;
            m_bIsIppvFlag = bIsIppv;
            mbIsOnlyAuth = bIsOnlyAuth;
            LogEx.d("OrderWindow", " m_bIsIppvFlag =  " + m_bIsIppvFlag);
            // The map from the previous orderPrevu call is emptied before the new one is stored in
            // its place.
            if (null != m_mapPrevuParams)
            {
                m_mapPrevuParams.clear();
            }

            m_mapPrevuParams = mapPrevuParams;
            // Column code, channel code and content type are cached for initOrderBean; the channel
            // code is kept as the program code.
            mColumnCode = (String) m_mapPrevuParams.get("columncode");
            mProgramcode = (String) m_mapPrevuParams.get("channelcode");
            mContentType = (String) m_mapPrevuParams.get("contenttype");
            // 设置参数
            Map<String, String> mapAuthParams = initAuthParams();
            if (mapAuthParams != null)
            {
                // The auth reply comes back later in receiveAuthRsp, tagged BUY_BTN and routed by
                // m_orderFrom.
                LogEx.d("OrderWindow", " Order : Send Message Auth the Order!");
                m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.BUY_BTN);
                LogEx.d("OrderWindow", "****** Order end! ******");
            }

        }
    }

    /**
     * @Title: orderVod
     * @Description
     * @param mapVodParams 视频节目的相关信息（模板）
     * @param vodType 0：打包点播租赁；1：点播；其他：点播连续剧
     * @param bIsOnlyAuth 是否是只做授权,true：只授权；false:否
     * @return 无
     */
    public void orderVod(Map<String, Object> mapVodParams, int vodType, boolean bIsOnlyAuth)
    {

        // A null map only logs; nothing is sent.
        if (mapVodParams == null)
        {

            LogEx.d("OrderWindow", "****** mapVodParams is null! ******");
        }
        else
        {
            // Mapping example: vodType 0 gives ORDER_VOD_RENTAL with VOD_RENTAL_BUY_BTN, 1 gives
            // ORDER_VOD with VOD_BUY_BTN, and 2 or -1 gives ORDER_VOD_SERIES with
            // VOD_SERIES_BUY_BTN.
            if (vodType == 0)
            {
                m_orderFrom = OrderFrom.ORDER_VOD_RENTAL;

            }
            else if (vodType == 1)
            {
                m_orderFrom = OrderFrom.ORDER_VOD;
            }
            else
            {
                m_orderFrom = OrderFrom.ORDER_VOD_SERIES;
            }
            mVodType = vodType;
            mbIsOnlyAuth = bIsOnlyAuth;

            if (null != m_mapVodInfoParams)
            {
                m_mapVodInfoParams.clear();
            }

            m_mapVodInfoParams = mapVodParams;
            // Column code, program code and content type are cached for initOrderBean, which
            // copies them into the web order details.
            mColumnCode = (String) m_mapVodInfoParams.get("columncode");
            mProgramcode = (String) m_mapVodInfoParams.get("programcode");
            mContentType = (String) m_mapVodInfoParams.get("contenttype");
            // 设置参数
            Map<String, String> mapAuthParams = initAuthParams();
            if (mapAuthParams != null)
            {
                LogEx.d("OrderWindow", " Order : Send Message Auth the Order!");
                if (mVodType == 0)
                {

                    m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.VOD_RENTAL_BUY_BTN);
                }
                else if (mVodType == 1)
                {

                    m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.VOD_BUY_BTN);
                }
                else
                {
                    m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.VOD_SERIES_BUY_BTN);

                }

            }

        }

    }

    /**
     * @Title: orderVas
     * @Description
     * @param mapVasParams 增值业务节目的相关信息（模板）
     * @param vasType 增值业务类别： 0：时移；:1：nPVR,:2:智能业务,:3:est
     * @param bIsOnlyAuth 是否是只做授权,true：只授权；false:否
     */
    public void orderVas(Map<String, Object> mapVasParams, int vasType, boolean bIsOnlyAuth)
    {

        if (mapVasParams == null)
        {

            LogEx.d("OrderWindow", "****** mapVasParams is null! ******");
        }
        else
        {
            // vasType 0 to 2 take the program code from ClientSwithConfig: the A value when
            // m_paymode is "0", the B value otherwise. vasType 3 prefixes the caller's program
            // code with est, so "123" becomes "est123". Other values leave the code empty and
            // m_orderFrom unchanged.
            String programcode = "";
            if (vasType == 0)
            {
                m_orderFrom = OrderFrom.ORDER_VAS_TVOD;
                if (m_paymode.equals("0"))
                {

                    programcode = ClientSwithConfig.getVasTvodA();
                }
                else
                {
                    programcode = ClientSwithConfig.getVasTvodB();
                }
            }
            else if (vasType == 1)
            {
                m_orderFrom = OrderFrom.ORDER_VAS_NPVR;
                if (m_paymode.equals("0"))
                {

                    programcode = ClientSwithConfig.getVasNpvrA();
                }
                else
                {
                    programcode = ClientSwithConfig.getVasNpvrB();
                }
            }
            else if (vasType == 2)
            {

                m_orderFrom = OrderFrom.ORDER_VAS_INTERACTIVE;
                if (m_paymode.equals("0"))
                {

                    programcode = ClientSwithConfig.getVasInteractiveA();
                }
                else
                {

                    programcode = ClientSwithConfig.getVasInteractiveB();
                }
            }
            else if (vasType == 3)
            {
                m_orderFrom = OrderFrom.ORDER_VAS_EST;

                String strprogramcode = (String) mapVasParams.get("programcode");
                programcode = "est" + strprogramcode;
            }
            LogEx.d("OrderWindow", "programcode=" + programcode);
            mProgramcode = programcode;
            mVasType = vasType;
            mbIsOnlyAuth = bIsOnlyAuth;
            // Empties the map last passed to orderVas. It is the caller's own object, because it
            // was stored by reference.
            if (null != m_mapVasInfoParams)
            {
                m_mapVasInfoParams.clear();
            }

            // The chosen code is written back into the caller's map, replacing its programcode,
            // before the map is stored; initAuthParams reads it from there.
            mapVasParams.put("programcode", programcode);
            m_mapVasInfoParams = mapVasParams;
            // 设置参数
            Map<String, String> mapAuthParams = initAuthParams();
            if (mapAuthParams != null)
            {
                LogEx.d("OrderWindow", " Order : Send Message Auth the Order!");
                // Only vasType 0 to 3 send a request. Any other value ends here without a request
                // or a callback.
                if (mVasType == 0)
                {
                    m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.TVOD_VAS_WATCH_BTN);
                }
                else if (mVasType == 1)
                {
                    m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.NPVR_VAS_WATCH_BTN);
                }
                else if (mVasType == 2)
                {
                    m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.INTERACTIVE_VAS_WATCH_BTN);

                }
                else if (mVasType == 3)
                {
                    m_commonAuth.sendAuthReq(mapAuthParams, CommonAuth.AuthFrom.EST_VAS_WATCH_BTN);
                }
            }
        }
    }

    /**
     * @Title: orderTerminalProduct
     * @Description 给已绑定用户订购绑定终端的产品
     * @param orderTerminalInfo 产品信息
     * @return 无
     */
    public void orderTerminalProduct(OrderTerminalInfo orderTerminalInfo)
    {

        // The counter is reset and terminal mode is set before the null check, so a null info
        // still leaves mbIsOrderTerminal true until destory.
        mOrderCounter = 0;
        mbIsOrderTerminal = true; 
        if (null == orderTerminalInfo)
        {
            LogEx.w("OrderWindow", "orderTerminalInfo is null");
        }
        else
        {            
            String userCode = orderTerminalInfo.getUserCode();
            String userFatherCode = orderTerminalInfo.getUserFatherCode();
            String productCode = orderTerminalInfo.getProductCode();
            String authInfo = orderTerminalInfo.getAuthInfo();
            String terminalFlag = orderTerminalInfo.getTerminalType();
            String number = String.valueOf(orderTerminalInfo.getTerminalNum());
            String fee = orderTerminalInfo.getFee(); // 单个的费用 
            String productName = orderTerminalInfo.getProductname();
            final String time = getNextPeriodTime(); // 下一个周期时间

            // The loader is rebuilt on each call with this order's user, product and terminal
            // values. Its showView decides between reporting to the caller and asking for card
            // payment.
            mTerminalProductOrderLoader = new TerminalProductOrderLoader(userCode,
                    userFatherCode,
                    authInfo,
                    productCode,
                    terminalFlag,
                    number)
            {

                @Override
                public void showView(BaseRequest arg0, BaseResponse rsp)
                {

                    // A count of 1 means the first response of this order, and 2 or more means a
                    // resend after card payment.
                    mOrderCounter++;
                    dismissWaitDialog();
                    if (null == rsp)
                    {
                        LogEx.i("OrderWindow", "****** order : rsp is null! ******");
                    }
                    else
                    {
                        if (null != m_orderCallBack)
                        {
                            int iResultCode = rsp.getResultCode();
                            // A resend's response goes to the caller whatever its result code.
                            if (mOrderCounter >= 2)
                            {
                                m_orderCallBack.receiveOrderRsp(rsp, false, false, null);
                            }
                            else
                            {                            
                                // First response with pay mode "1": a failure opens the card
                                // dialog with a cleared, enabled field when
                                // ClientSwithConfig.isOrderPaySwitch is on, and otherwise reports
                                // nothing. Success, or any result in another pay mode, goes to the
                                // caller.
                                if (m_paymode.equals("1"))
                                {

                                    if (iResultCode != 0)
                                    {
                                        boolean isOrderPaySwitch = ClientSwithConfig
                                                .isOrderPaySwitch();
                                        if (isOrderPaySwitch)
                                        {

                                            mPaymentEdtext.setText("");
                                            mPaymentEdtext.setEnabled(true);
                                            mOrderPaymentDlg.show();
                                        }
                                    }
                                    else
                                    {
                                        m_orderCallBack.receiveOrderRsp(rsp, false, false, null);
                                    }
                                    
                                }
                                else
                                {

                                    m_orderCallBack.receiveOrderRsp(rsp, false, false, null);
                                }                        
                            }
                        }
                        else
                        {
                            LogEx.w("OrderWindow", "****** m_orderCallBack null! ******");
                        }
                    }
                }
            };
            //取总的价格
            String totalPrice = "";
            // Total price in whole numbers: fee "50" with 3 terminals gives "150". A non-integer
            // fee such as "9.5" throws, leaving totalPrice "" and mProductPrice unchanged. The int
            // product wraps past Integer.MAX_VALUE.
            try
            {
                int numOfTerminal = Integer.parseInt(number);
                int allPrice = Integer.parseInt(fee) * numOfTerminal;
                totalPrice = String.valueOf(allPrice);
                mProductPrice = String.valueOf(allPrice);
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
            
            
            //总价字符串
            String strFee = CommonMethodUtil.getDollorPrice(totalPrice, mStrFormat);
            //单价字符串
            String strFeeOne = CommonMethodUtil.getDollorPrice(fee, mStrFormat);
                    
            
            
            LogEx.d("OrderWindow",
                    " strProductName = " + productName + "; strFee :" + strFee
                    + "; strOrderUtilTime :" + time);
            // Only the confirmation dialog opens here; the request is sent when its OK button is
            // pressed.
            showPopupWindowOfOrderTerminal(strFeeOne, strFee, number);
        }
    }
    
    
    private void orderTerminalProductLoader()
    {
        // Clears the loader and sets raw mode before each load. It does nothing until
        // orderTerminalProduct has built the loader.
        if (null != mTerminalProductOrderLoader)
        {
            mTerminalProductOrderLoader.clear();
            mTerminalProductOrderLoader.setRawMode(true);
            mTerminalProductOrderLoader.load();
        }
    }

    /**
     * @TODO 封装订购的参数
     * @param: void
     * @return: void
     */
    public void initOrderBean()
    {

        // Copies the selected product (the first entry of m_listProductInfo) and the cached codes
        // into orderProductInfo for the web order. With no list or a null first entry,
        // orderProductInfo keeps its previous values.
        if (m_listProductInfo == null || m_listProductInfo.isEmpty())
        {
            return;
        }
        Map<String, Object> mapProductInfo = m_listProductInfo.get(0);
        if (mapProductInfo == null)
        {

            return;
        }

        orderProductInfo.setProductCode(StringUtil.getStringFromObject(mapProductInfo.get("productcode")));

        // The purchase type is also kept in mPurchaseType, which getPurchaseType returns.
        mPurchaseType = StringUtil
                .getStringFromObject(mapProductInfo.get("purchasetype"));

        orderProductInfo.setPurchaseType(StringUtil.getStringFromObject(mapProductInfo.get("purchasetype")));

        orderProductInfo.setColumnCode(mColumnCode);

        orderProductInfo.setContentCode(StringUtil.getStringFromObject(mapProductInfo
                .get("contentcode")));
        orderProductInfo.setProgramCode(mProgramcode);
        // The cached content type fills both the content type and the program type of the order.
        orderProductInfo.setContentType(mContentType);
        orderProductInfo.setProgramType(mContentType);
        // mProductPrice is the raw fee string, not the formatted text shown in the dialogs.
        orderProductInfo.setFee(mProductPrice);
    }

    /**
     * @Description 初始化订购请求参数
     */
    private void initOrderMap()
    {

        // Rebuilds m_mapOrderParams from current state on every order request. The map object is
        // reused once it has been created.
        if (m_mapOrderParams != null)
        {
            m_mapOrderParams.clear();
        }
        else
        {

            m_mapOrderParams = new HashMap<String, Object>();
        }

        // 单点节目（PPV），用于区分是否有特殊处理
        if (OrderFrom.ORDER_PREVU == m_orderFrom && m_bIsIppvFlag)
        {
            // For an IPPV prevue, the root column code, the first product's content code, the IPPV
            // content type and the current time as ordertime are written first.
            LogEx.d("OrderWindow", "****** now, is Order prevu! ******");
            m_mapOrderParams.put("columncode",
                    m_strRootColumnCode);
            m_mapOrderParams.put("contentcode",
                    m_listProductInfo.get(0).get("contentcode"));
            m_mapOrderParams.put("contenttype",
                    Integer.toString(ContentType.TYPE_CONTENT_IPPV.getIntValue()));
            String strLocalEpgTime = TimeUtil.format(TimeUtil.getNow(), DATE_UNTIL_FORMAT);

            LogEx.d("OrderWindow", "  strLocalEpgTime = " + strLocalEpgTime);
            LogEx.d("OrderWindow",
                    "  m_mapPrevuParams.get(ParamConst.CHANNEL_PREVUE_LIST_RSP_PREVUENAME) = "
                            + m_mapPrevuParams.get("prevuename"));

            m_mapOrderParams.put("ordertime", strLocalEpgTime);
        }
        // When a first product exists, its codes overwrite the columncode, contenttype and
        // contentcode written by the IPPV block, so ordertime is the only IPPV-only value left.
        // action is always "1", and password is the order password read in confirmOrder.
        if (m_listProductInfo != null && !m_listProductInfo.isEmpty())
        {
            Map<String, Object> mapProductInfo = m_listProductInfo.get(0);
            if (mapProductInfo != null)
            {

                m_mapOrderParams.put("action", "1");
                m_mapOrderParams.put("productcode",
                        mapProductInfo.get("productcode"));
                m_mapOrderParams.put("purchasetype",
                        mapProductInfo.get("purchasetype"));

                m_mapOrderParams.put("columncode",
                        mapProductInfo.get("columncode"));// 点播辑判断

                m_mapOrderParams.put("contenttype",
                        mapProductInfo.get("contenttype")); // 点播辑判断
                m_mapOrderParams.put("contentcode",
                        mapProductInfo.get("contentcode"));
                m_mapOrderParams.put("password", m_strOrderPwd);// 添加密码

            }
        }
    }

    /**
     * @Description 显示单个打包产品的订购窗口
     */
    public void showOrderMoviesBundlesDialog(Map<String, Object> productInfo)
    { // 非新包时产品集合
        // Opens the order dialog for one given product as a rental order, with no auth round. The
        // product becomes both the product list and the VOD map. After the column check, only
        // purchasetype "2" keeps it; otherwise the caller gets receiveOrderRsp with a null
        // response.
        List<Map<String, Object>> listProductInfos = new ArrayList<Map<String, Object>>();

        listProductInfos.add(productInfo); // 单个产品集合

        m_orderFrom = OrderFrom.ORDER_VOD_RENTAL;
        m_listProductInfo = listProductInfos;
        m_mapVodInfoParams = productInfo;
        showPopupWindowOfOrder(null);
    }

    /**
     * @Title: initAuthParams
     * @Description
     * @return 初始化授权请求的参数
     */
    private Map<String, String> initAuthParams()
    {

        // Builds the string map for CommonAuth from the map of the current order kind, and returns
        // null when that map is missing so the callers send nothing. Keys are programcode,
        // contenttype and columncode, plus playtime and isplay for prevues, isplay and iplimitflag
        // for VOD, and isplay for VAS.
        Map<String, String> mapResult = new HashMap<String, String>();
        if (m_orderFrom.equals(OrderFrom.ORDER_PREVU))
        {
            if (m_mapPrevuParams == null)
            {

                LogEx.w("OrderWindow", "****** m_mapOrderParams is null! ******");
                mapResult = null;
            }
            else
            {
                // 节目
                mapResult.put("programcode",
                        (String) m_mapPrevuParams
                                .get("channelcode"));

                // IPPV prevues are authorised with the IPPV content type, and all other prevues
                // with the TV type.
                if (m_bIsIppvFlag)
                {
                    mapResult.put("contenttype", String
                            .valueOf(ContentType.TYPE_CONTENT_IPPV.getIntValue()));
                }
                else
                {

                    mapResult.put("contenttype",
                            String.valueOf(ContentType.TYPE_CONTENT_TV.getIntValue()));
                }
                // 栏目
                mapResult.put("columncode",
                        (String) m_mapPrevuParams
                                .get("columncode"));
                String strPreUTCStartTime = (String) (String) m_mapPrevuParams
                        .get("utcbegintime");

                String strPreUTCEndTime = (String) (String) m_mapPrevuParams
                        .get("utcendtime");

                // Without a UTC start time, playtime is the current time and no isplay is sent.
                // Otherwise playtime is the current time when isTimeAfterEpgTime is false for the
                // start and true for the end, and the listing's begintime in every other case.
                LogEx.d("OrderWindow",
                        "  strPreUTCStartTime   = " + strPreUTCStartTime);
                // 过滤为空的问题
                if (StringUtil.isEmptyString(strPreUTCStartTime))
                {
                    // 获取准确的EPG时间，用于播放开始时间
                    String strLocalEpgTime = TimeUtil.format(TimeUtil.getNow(), DATE_UNTIL_FORMAT);
                    LogEx.d("OrderWindow", "strLocalEpgTime = " + strLocalEpgTime);
                    mapResult.put("playtime", strLocalEpgTime);
                }
                else
                {

                    // 节目正在播放时，播放时间直接设置为当前的时间
                    if ((!CommonMethodUtil.isTimeAfterEpgTime(strPreUTCStartTime,
                            DATE_UNTIL_FORMAT))
                            && CommonMethodUtil.isTimeAfterEpgTime(strPreUTCEndTime,
                            DATE_UNTIL_FORMAT))
                    {
                        // 系统时间
                        String strLocalEpgTime = TimeUtil.format(TimeUtil.getNow(),
                                DATE_UNTIL_FORMAT);
                        LogEx.d("OrderWindow", " strLocalEpgTime = " + strLocalEpgTime);
                        mapResult.put("playtime", strLocalEpgTime);
                    }
                    else
                    {
                        // 开始播放时间=节目单开始时间
                        String strNowPreStartTime = String.valueOf(m_mapPrevuParams
                                .get("begintime"));
                        // String.valueOf turns a missing begintime into the text "null".
                        mapResult.put("playtime", strNowPreStartTime);
                    }
                    // 是否在播放时间之后订购
                    String isplay = (String) m_mapPrevuParams.get("isplay");
                    // isplay defaults to "0" when it is absent or empty.
                    if (StringUtil.isEmptyString(isplay))
                    {
                        isplay = "0";
                    }
                    mapResult.put("isplay", isplay);

                    LogEx.d("OrderWindow",
                            "mapResult.get(ParamConst.AUTH_REQ_PLAYTIME) = "
                                    + mapResult.get("playtime"));

                }
            }

        }
        else if (m_orderFrom.equals(OrderFrom.ORDER_VOD)
                || m_orderFrom.equals(OrderFrom.ORDER_VOD_RENTAL)
                || m_orderFrom.equals(OrderFrom.ORDER_VOD_SERIES))
        {

            if (m_mapVodInfoParams == null)
            {
                LogEx.w("OrderWindow", "****** m_mapVodInfoParams is null! ******");
                mapResult = null;
            }
            else
            {
                // 点播节目
                mapResult.put("programcode", (String) m_mapVodInfoParams
                        .get("programcode"));
                // 当contenttype为null时默认为点播
                if (m_mapVodInfoParams.get("contenttype") == null)
                {
                    // A missing contenttype is sent as the normal VOD type; an empty string passes
                    // through unchanged because only null is checked.
                    mapResult.put("contenttype", String
                            .valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getIntValue()));
                }
                else
                {
                    mapResult.put("contenttype", (String) m_mapVodInfoParams
                            .get("contenttype"));
                }
                // 点播栏目CODE
                mapResult.put("columncode", (String) m_mapVodInfoParams
                        .get("columncode"));
                // 是否播放标志
                Object isplay = m_mapVodInfoParams.get("isplay");
                // isplay may be any object. Null or "" becomes "0", and other values are sent
                // through toString.
                if (isplay == null || isplay.equals(""))
                {
                    isplay = "0";
                }
                mapResult.put("isplay", isplay.toString());
                String strIpLimitFlag = (String) m_mapVodInfoParams.get("iplimitflag");
                // iplimitflag also defaults to "0" when it is absent or empty.
                if(StringUtil.isEmptyString(strIpLimitFlag))
                {
                    strIpLimitFlag = "0";
                }                
                mapResult.put("iplimitflag", strIpLimitFlag);

            }
        }
        else if (m_orderFrom.equals(OrderFrom.ORDER_VAS_TVOD)
                || m_orderFrom.equals(OrderFrom.ORDER_VAS_NPVR)
                || m_orderFrom.equals(OrderFrom.ORDER_VAS_INTERACTIVE)
                || m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
        {

            if (m_mapVasInfoParams == null)
            {
                LogEx.w("OrderWindow", "****** m_mapVasInfoParams is null! ******");
                mapResult = null;
            }
            else
            {
                // 增值业务节目
                mapResult.put("programcode",
                        (String) m_mapVasInfoParams
                                .get("programcode"));
                // 增值业务类型，默认为增值业务
                mapResult
                        .put("contenttype", String
                                .valueOf(ContentType.TYPE_CONTENT_VAS.getIntValue()));
                // 增值业务栏目CODE
                mapResult.put("columncode", (String) m_mapVasInfoParams
                        .get("columncode"));

                // The VAS content type is fixed whatever the caller's map holds, and isplay
                // follows the same default as VOD.
                Object isplay = m_mapVasInfoParams.get("isplay");
                if (isplay == null || isplay.equals(""))
                {
                    isplay = "0";
                }
                mapResult.put("isplay", isplay.toString());
            }
        }

        return mapResult;
    }

    private boolean showPopupWindowAsColomn()
    {

        // Checks whether ClientSwithConfig maps the VOD column to a product code present in the
        // product list. On a match it shows the single-product dialog for that product and returns
        // true, so showPopupWindowOfOrder skips its own lists. Non-VOD kinds pass a null column
        // code to the lookup.
        boolean showFlag = false;
        int size = m_listProductInfo.size();

        String strColumnCode = null;
        if (null != m_mapVodInfoParams && (OrderFrom.ORDER_VOD == m_orderFrom
                || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                || OrderFrom.ORDER_VOD_SERIES == m_orderFrom))
        {
            strColumnCode = (String) m_mapVodInfoParams
                    .get("columncode");
        }

        String strProductCode = ClientSwithConfig.getProductCodeByColumnCode(strColumnCode);
        if (!StringUtil.isEmptyString(strProductCode))
        {

            Map<String, Object> mapProductInfo = null;
            // The loop stops at the first product whose code equals the configured one, and
            // mapProductInfo then refers to that product.
            for (int i = 0; i < size; i++)
            {
                mapProductInfo = m_listProductInfo.get(i);
                String tmpProductCode = (String) mapProductInfo.get("productcode");
                if ((!StringUtil.isEmptyString(tmpProductCode)) && (tmpProductCode.equals(strProductCode)))
                {
                    showFlag = true;
                    break;
                }

            }

            if (showFlag)
            {
                String strProductName = (String) mapProductInfo.get("productname");
                String strFee = (String) mapProductInfo.get("fee");
                // The raw fee is kept for the web order; the formatted fee below is only for
                // display.
                mProductPrice = String.valueOf(mapProductInfo.get("fee"));
                
                //下一个周期时间
                String strOrderUtilTime = getNextPeriodTime();
                
                strFee = CommonMethodUtil.getDollorPrice(strFee,mStrFormat);

                
                
                showPopupWindowOfOrder(strProductName, strFee, strOrderUtilTime);
            }
            return showFlag;

        }
        LogEx.d("OrderWindow", " not config," + strColumnCode);
        return showFlag;
    }

    /**
     * @Title: showPopupWindowOfOrder
     * @Description
     * @param rsp 响应的返回参数
     * @return /
     */
    private void showPopupWindowOfOrder(BaseResponse rsp)
    {

        String strProductName = "";

        // Unless the column rule handled it, the products lead to one of three outcomes. VOD and
        // series fill mVodOrderList. Rental products with purchasetype "2" and all VAS products go
        // to the single-product dialog, or for EST to sendAuthRspToUI. An empty result goes to the
        // caller as an order response with bIsWithAuth true.
        if (showPopupWindowAsColomn())
        {
            LogEx.d("OrderWindow", " show as column config.");
        }
        else
        {
            if (null != mVodProduceColumnInfos)
            {
                // The VOD row list is rebuilt from scratch for each response.
                mVodProduceColumnInfos.clear();
            }

            LogEx.d("OrderWindow", "****m_listProductInfo: " + m_listProductInfo + "**"
                    + m_listProductInfo.size());
            List<Map<String, Object>> listVodProductInfo = new ArrayList<Map<String, Object>>();
            int size = m_listProductInfo.size();
            for (int i = 0; i < size; i++)
            {
                Map<String, Object> mapProductInfo = m_listProductInfo.get(i);
                String purchasetype = (String) mapProductInfo.get("purchasetype");
                // Rental keeps only purchasetype "2", VOD and series turn every product into a
                // list row, and VAS keeps every product.
                if (m_orderFrom.equals(OrderFrom.ORDER_VOD_RENTAL))
                {
                    if ((!StringUtil.isEmptyString(purchasetype)) && purchasetype.equals("2"))
                    {

                        listVodProductInfo.add(mapProductInfo);
                    }

                }
                else if (m_orderFrom.equals(OrderFrom.ORDER_VOD)
                        || m_orderFrom.equals(OrderFrom.ORDER_VOD_SERIES))
                { // 点播或连续剧，填充产品列表

                    VodDoauthProduceColumnInfo vodDoauthProduceColumnInfo = new VodDoauthProduceColumnInfo();
                    vodDoauthProduceColumnInfo.setmProductCode((String) mapProductInfo.get("productcode"));
                    vodDoauthProduceColumnInfo.setmProductname((String) mapProductInfo.get("productname"));
                    vodDoauthProduceColumnInfo.setPurchasetype((String) mapProductInfo.get("purchasetype"));

                    // purchasetype must be non-null here for VOD and series products. Types "1"
                    // and "3" also give the row the order's content type and program code and the
                    // product's column code; other types leave them unset.
                    if (purchasetype.equals("1") || purchasetype.equals("3"))
                    {
                        // 点播辑和单集的处理
                        vodDoauthProduceColumnInfo.setContentType((String) m_mapVodInfoParams
                                .get("contenttype"));

                        if (((String) m_mapVodInfoParams.get("contenttype"))
                                .equals("1"))
                        {

                            vodDoauthProduceColumnInfo.setProgramCode((String) m_mapVodInfoParams
                                    .get("programcode"));
                            vodDoauthProduceColumnInfo.setColumncode((String) mapProductInfo
                                    .get("columncode"));
                        }
                        else
                        {
                            vodDoauthProduceColumnInfo.setProgramCode((String) m_mapVodInfoParams
                                    .get("programcode"));
                            vodDoauthProduceColumnInfo.setColumncode((String) mapProductInfo
                                    .get("columncode"));
                        }

                    }
                    // 费用
                    String strfree = String.valueOf(mapProductInfo.get("fee"));
                    // The row keeps the raw fee for ordering and the text formatted with
                    // mStrFormat for display.
                    vodDoauthProduceColumnInfo.setOriginalPrice(String.valueOf(mapProductInfo.get("fee")));
                    strfree = CommonMethodUtil.getDollorPrice(strfree, mStrFormat);
                    vodDoauthProduceColumnInfo.setmFee(strfree);
                   
                    // Type "0" rows show the next period end as a date only. Other types need
                    // rentalterm as a numeric string, since Long.parseLong throws on null or
                    // non-numeric text, and show the rental end from getRentalterm.
                    if (purchasetype.equals("0"))
                    {
                      //包月方式，不需处理，直接显示
                        vodDoauthProduceColumnInfo.setmUntilTime(TimeShowUtil.transformTimeFormat(
                                getNextPeriodTime(), "dd/MM/yyyy h:mma", "dd/MM/yyyy", 1));
                    }
                    else
                    {
                        String strRentalunit = (String) mapProductInfo.get("rentalunit");
                        long iRentalterm = Long.parseLong((String) mapProductInfo.get("rentalterm"));
                        LogEx.d("OrderWindow", "strRentalunit: " + strRentalunit + "iRentalterm: "
                                + iRentalterm);
                        vodDoauthProduceColumnInfo.setmUntilTime(getRentalterm(
                                strRentalunit, iRentalterm));
                    }

                    mVodProduceColumnInfos.add(vodDoauthProduceColumnInfo);

                }
                else if (m_orderFrom.equals(OrderFrom.ORDER_VAS_TVOD)
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_NPVR)
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_INTERACTIVE)
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
                {
                    // 增值业务
                    String strpurchasetype = String.valueOf(mapProductInfo
                            .get("purchasetype"));
                    if (!StringUtil.isEmptyString(strpurchasetype) && strpurchasetype.equals("3"))
                    {

                        // VAS products with purchasetype "3" get contenttype "26" in their own
                        // map, which initOrderMap copies into the request when that product is
                        // first.
                        mapProductInfo.put("contenttype", "26");
                    }
                    listVodProductInfo.add(mapProductInfo);
                }
            }

            // 点播
            if (mVodProduceColumnInfos.size() > 0)
            {
                // The first VOD row is preselected as a row click would do it: its codes go into
                // entry 0 of m_listProductInfo and its raw price into mProductPrice, then the list
                // dialog opens.
                VodDoauthProduceColumnInfo vodDoauthProduceColumnInfo = mVodProduceColumnInfos
                        .get(0);
                m_listProductInfo.get(0).put("productcode",
                        vodDoauthProduceColumnInfo.getmProductCode());
                m_listProductInfo.get(0).put("purchasetype",
                        vodDoauthProduceColumnInfo.getPurchasetype());
                m_listProductInfo.get(0).put("contentcode",
                        vodDoauthProduceColumnInfo.getProgramCode());
                m_listProductInfo.get(0).put("columncode",
                        vodDoauthProduceColumnInfo.getColumncode());
                m_listProductInfo.get(0).put("contenttype",
                        vodDoauthProduceColumnInfo.getContentType());
                mProductPrice = vodDoauthProduceColumnInfo.getOriginalPrice();
                mVodListAdapter.setProColumnInfo(mVodProduceColumnInfos);
                mListView.setAdapter(mVodListAdapter);
                mVodListAdapter.setCurrentPosition(0);
                mVodOrderList.show();
            } // 包月和增值业务的处理
            else if (listVodProductInfo.size() > 0)
            {
                // The filtered list replaces m_listProductInfo, so entry 0, read at confirmation,
                // is the first product kept.
                m_listProductInfo = listVodProductInfo;
                // UTC时间、产品描述
                Map<String, Object> mapProductInfo = listVodProductInfo.get(0);
                String strFee = String.valueOf(mapProductInfo.get("fee"));
                mProductPrice = String.valueOf(mapProductInfo.get("fee"));
                if ((m_orderFrom.equals(OrderFrom.ORDER_VOD_RENTAL)
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_TVOD)
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_NPVR)
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_INTERACTIVE)
                        || m_orderFrom.equals(OrderFrom.ORDER_VAS_EST)) && mapProductInfo != null)
                {
                    // Only rental and VAS kinds show a product name. String.valueOf turns a
                    // missing name into "null", which showPopupWindowOfOrder then blanks.
                    strProductName = String.valueOf(mapProductInfo
                            .get("productname"));
                }
                String strOrderUtilTime = getNextPeriodTime();
                strFee = CommonMethodUtil.getDollorPrice(strFee, mStrFormat);
                LogEx.d("OrderWindow", " strProductName = " + strProductName + "; strFee :"
                        + strFee + "; strOrderUtilTime :" + strOrderUtilTime);
                // EST reports the auth result code and the formatted price to the UI instead of
                // opening a dialog.
                if (m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
                {
                    m_orderCallBack.sendAuthRspToUI(rsp.getResultCode(), strFee);
                }
                else
                {
                    showPopupWindowOfOrder(strProductName, strFee, strOrderUtilTime);
                }
            }
            else
            {
                // 点播和增值业务
                m_orderCallBack
                        .receiveOrderRsp(rsp, true, m_bIsAuthForSecond, m_mapVodInfoParams);
                LogEx.w("OrderWindow", "listProductInfo.size=0");
            }
        }
    }

    /**
     * @Title: showPopupWindowOfOrderNext
     * @Description
     * @param rsp 响应的返回参数
     * @return /
     */
    private void showPopupWindowOfOrderNext(BaseResponse rsp)
    {

        LogEx.d("OrderWindow", "****showPopupWindowOfOrderNext start!***** ");

        if (null != m_listProductInfo)
        {
            m_listProductInfo.clear();
        }

        m_listProductInfo = rsp.getResponseDataList();

        if (m_listProductInfo != null && !m_listProductInfo.isEmpty())
        {

            Map<String, Object> mapProductInfo = m_listProductInfo.get(0);
            String strFee = String.valueOf(mapProductInfo.get("fee"));
            mProductPrice = String.valueOf(mapProductInfo.get("fee"));
            strFee = CommonMethodUtil.getDollorPrice(strFee, mStrFormat);
            String strPrevueName = mapProductInfo.get("prevuename")
                    .toString();
            String strProStartTime = String.valueOf(mapProductInfo
                    .get("starttime"));
            String strProEndTime = String.valueOf(mapProductInfo
                    .get("endtime"));
            String strtime = getPrevuFormatTime(strProStartTime, strProEndTime);

            LogEx.d("OrderWindow", "****showPopupWindowOfOrderNext***** strFee = " + strFee
                    + " strtime = " + strtime);
            showPopupWindowOfNextOrder(strPrevueName, strFee, strtime,
                    m_listProductInfo.get(0));
            LogEx.d("OrderWindow", "****showPopupWindowOfOrderNext end!***** ");
        }
        else
        {
            LogEx.w("OrderWindow",
                    "****** authDataBack: m_listProductInfo is null! ******");
        }

    }

   /**
    * @Description : for rentalterm 
    * @param strRentalunit: 租赁时段单位
    * @param iRentalterm: 时段时长
    */
    public String getRentalterm(String strRentalunit, long iRentalterm)
    {

        // Returns the rental end date as dd/MM/yyyy, counted from TimeUtil.getNow(). A null unit
        // or a term of 0 or less returns "". Example: unit "2" with term 3 adds 21 days, and unit
        // "4" with term 1 adds six months.
        String strOrderUtilTime = "";
        if (strRentalunit == null || 0 >= iRentalterm)
        {
            LogEx.d("OrderWindow",
                    "/**********getRentaltermToMillisecond : strRentalunit is null !*******/");

            return strOrderUtilTime;
        }

        Date dateEpgTime = TimeUtil.getNow();
        long ldCurTime = 0;
        if (null == dateEpgTime)
        {

            ldCurTime = 0;
        }
        else
        {
            LogEx.d("OrderWindow", " dateEpgTime = " + dateEpgTime);
            ldCurTime = dateEpgTime.getTime();

        }
        LogEx.d("OrderWindow", "ldCurTime = " + ldCurTime);
        LogEx.d("OrderWindow", " dateEpgTime = " + dateEpgTime);

        // A unit that is not a number stays 0 and reaches the default case, which yields today's
        // date.
        int iRentalunit = 0;
        try
        {
            iRentalunit = Integer.parseInt(strRentalunit);
        }
        catch (NumberFormatException e)
        {
            LogEx.i("OrderWindow", " iRentalunit = " + iRentalunit);
        }
        switch (iRentalunit)
        {
            case 1: // 天
                dateEpgTime = TimeShowUtil.addOffset(dateEpgTime, Calendar.DATE, iRentalterm);
                break;
            case 2: // 周
                // Weeks and half-years are multiplied in long arithmetic before the offset is
                // applied.
                dateEpgTime = TimeShowUtil.addOffset(dateEpgTime, Calendar.DATE, 7L * iRentalterm);
                break;
            case 3: // 月
                dateEpgTime = TimeShowUtil.addOffset(dateEpgTime, Calendar.MONTH, iRentalterm);
                break;
            case 4: // 半年
                dateEpgTime = TimeShowUtil.addOffset(dateEpgTime, Calendar.MONTH, 6L * iRentalterm);
                break;
            case 5: // 年
                dateEpgTime = TimeShowUtil.addOffset(dateEpgTime, Calendar.YEAR, iRentalterm);
                break;
            case 6: // 小时
                dateEpgTime = TimeShowUtil.addOffset(dateEpgTime, Calendar.HOUR_OF_DAY, iRentalterm);
                break;
            case 7: // 分钟
                dateEpgTime = TimeShowUtil.addOffset(dateEpgTime, Calendar.MINUTE, iRentalterm);
                break;
            default:
                break;
        }
        String outDataTimeFormat = "dd/MM/yyyy";

        // The date is formatted as DATE_UNTIL_FORMAT text, then TimeShowUtil converts it to
        // day-first output.
        strOrderUtilTime = TimeShowUtil.transformTimeFormat(TimeUtil.format(dateEpgTime,
                DATE_UNTIL_FORMAT), DATE_UNTIL_FORMAT, outDataTimeFormat,
                1);
        LogEx.d("OrderWindow", " strOrderUtilTime = " + strOrderUtilTime);

        return strOrderUtilTime;
    }

    /**
     * @Title: showPopupWindowOfNextOrder
     * @Description
     * @param strPrevueName 节目名称
     * @param strFee 费用
     * @param strTime 订购时间
     * @param mapProductInfo 产品相关信息
     * @return /
     */
    private void showPopupWindowOfNextOrder(String strPrevueName, String strFee,
            String strTime, Map<String, Object> mapProductInfo)
    {
    }

    /**
     * @Title: showPopupWindowOfOrder
     * @Description
     * @param strPrevueName 预告单的标题
     * @param strFee 订购费用
     * @param strTime 订购的时间
     * @return 设置界面的展示
     */
    private void showPopupWindowOfOrder(String strPrevueName, String strFee, String strTime)
    {

        // Fills and opens the single-product dialog. The texts are cleared first because the same
        // dialog is reused between orders.
        if (mVodOrderDlg != null)
        {
            m_vewHolderOrder.txtvewOrderPrevuName.setText("");
            m_vewHolderOrder.txtvewOrderFee.setText("");
            m_vewHolderOrder.txtvewOrderTime.setText("");
            String s = strPrevueName == null ? "" : strPrevueName;
            // A name that String.valueOf turned from null into "null" is shown blank, as is a real
            // null.
            if ("null".equals(strPrevueName))
            {
                s = "";
            }
            m_vewHolderOrder.txtvewOrderPrevuName.setText(s);
            m_vewHolderOrder.txtvewOrderFee.setText(strFee);
            // strTime must contain a space. A getNextPeriodTime value in dd/MM/yyyy h:mma form
            // splits into the date for the data view and the clock time for the time view; without
            // a second part, index 1 throws.
            m_vewHolderOrder.txtvewOrderData.setText(strTime.split(" ")[0]);
            m_vewHolderOrder.txtvewOrderTime.setText(strTime.split(" ")[1]);

            // Titles depend on the kind: rental sets only the choose text, VOD and series set both
            // texts, TVOD and nPVR set only the title, and interactive and EST keep what the
            // reused dialog showed last.
            if (m_orderFrom == OrderFrom.ORDER_VOD_RENTAL)
            {
                m_vewHolderOrder.txtvewOrderChooseTitle.setText(mContext.getResources()
                        .getString(R.string.vod_bundles_buy_dialog_des));
            }
            else if (m_orderFrom == OrderFrom.ORDER_VOD || m_orderFrom == OrderFrom.ORDER_VOD_SERIES)
            {
                m_vewHolderOrder.txtvewOrderTitle.setText(mContext.getResources()
                        .getString(R.string.vod_bundles_buy_dialog_title_vod));
                m_vewHolderOrder.txtvewOrderChooseTitle.setText(mContext.getResources()
                        .getString(R.string.vod_bundles_buy_dialog_des));
            }
            else if (m_orderFrom.equals(OrderFrom.ORDER_VAS_TVOD)
                    || m_orderFrom.equals(OrderFrom.ORDER_VAS_NPVR)
                    || m_orderFrom.equals(OrderFrom.ORDER_VAS_INTERACTIVE)
                    || m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
            {

                if (m_orderFrom.equals(OrderFrom.ORDER_VAS_TVOD))
                {
                    m_vewHolderOrder.txtvewOrderTitle.setText(mContext.getResources()
                            .getString(R.string.vas_tvod_auth_title));
                }
                else if (m_orderFrom.equals(OrderFrom.ORDER_VAS_NPVR))
                {
                    m_vewHolderOrder.txtvewOrderTitle.setText(mContext.getResources()
                            .getString(R.string.vas_npvr_auth_title));
                }

            }
            if (!mVodOrderDlg.isShowing())
            {
                mVodOrderDlg.show();
            }

        }

    }
    
    
    /**
     * @Title: showPopupWindowOfOrderTerminal
     * @Description : 显示终端产品的订购界面
     * @param strFeeOne 单价
     * @param strFeeAll 总价
     * @param num 终端数量
     * @return 设置界面的展示
     */
    private void showPopupWindowOfOrderTerminal(String strFeeOne,String strFeeAll,String num)
    {
        if (mOrderTerminalDlg != null)
        {
            // The title reads hint1, the terminal count, then hint2, separated by spaces. Example:
            // count "3" gives hint1 + " 3 " + hint2. Both prices get a leading space.
            m_terminalHolder.txtvewOrderTitle.setText(mContext.getResources()
            .getString(R.string.terminal_order_buy_hint1) + " " + num + " " 
            +  mContext.getResources()
            .getString(R.string.terminal_order_buy_hint2));
            
            m_terminalHolder.txtvewOrderPriceOne.setText(" " + strFeeOne);
            m_terminalHolder.txtvewOrderPriceAll.setText(" " + strFeeAll);
            if (!mOrderTerminalDlg.isShowing())
            {
                mOrderTerminalDlg.show();
            }

        }
    
    }

    private void hideInputMethodManager(EditText editText)
    {

        // Hides the keyboard for the field's window, but only while the input method is active.
        if (mInputMethodManager != null && mInputMethodManager.isActive())
        {

            mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private List<String> getOrderResultFieldList()
    {

        // These thirteen result fields go to the order loader's base class.
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        listFieldsList.add("usertoken");
        listFieldsList.add("contentcode");
        listFieldsList.add("servicecode");
        listFieldsList.add("productcode");
        listFieldsList.add("spid");
        listFieldsList.add("transactionid");
        listFieldsList.add("balance");
        listFieldsList.add("fee");
        listFieldsList.add("purchasetype");
        listFieldsList.add("authorizationid");
        listFieldsList.add("expiredtime");

        return listFieldsList;
    }

    /**
     * CommonAuth callback for every auth request sent here. All eight AuthFrom tags are handled
     * alike and the branch is chosen by m_orderFrom, so a reply is read as the kind of the latest
     * order call. A null response only logs, and IPPV prevues match no branch.
     */
    @Override
    public void receiveAuthRsp(BaseResponse rsp, CommonAuth.AuthFrom athFrom)
    {

        if (null == rsp)
        {
            LogEx.i("OrderWindow", "****** authDataBack: rsp is null! ******");
        }
        else
        {
            LogEx.d("OrderWindow", "****** authDataBack: start! ******");
            switch (athFrom)
            {
                case BUY_BTN:
                case VOD_BUY_BTN:
                case VOD_RENTAL_BUY_BTN:
                case VOD_SERIES_BUY_BTN:
                case TVOD_VAS_WATCH_BTN:
                case NPVR_VAS_WATCH_BTN:
                case INTERACTIVE_VAS_WATCH_BTN:
                case EST_VAS_WATCH_BTN:
                    LogEx.d("OrderWindow", "****** authDataBack: case BUY_BTN! ******");

                    if (OrderFrom.ORDER_PREVU == m_orderFrom && !m_bIsIppvFlag)
                    {
                        // 预告单
                        dealAuthOfTV(rsp);
                    }
                    else if ((OrderFrom.ORDER_VOD == m_orderFrom
                            || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                            || OrderFrom.ORDER_VOD_SERIES == m_orderFrom))
                    {
                        // 点播
                        dealAuthVod(rsp);
                    }
                    else if ((OrderFrom.ORDER_VAS_TVOD == m_orderFrom
                            || OrderFrom.ORDER_VAS_NPVR == m_orderFrom
                            || OrderFrom.ORDER_VAS_INTERACTIVE == m_orderFrom
                            || OrderFrom.ORDER_VAS_EST == m_orderFrom))
                    {
                        // 增值业务
                        dealAuthVas(rsp);
                    }
                    break;

                default:
                    break;
            }

        }

    }

    /**
     * @Title: dealAuthOfTV
     * @Description
     * @param rsp 认证结果的响应
     * @return /
     */
    private void dealAuthOfTV(BaseResponse rsp)
    {

        // 预告单为一般单节目 普通直播、回看、预告、单节目
        int iResultCode = rsp.getResultCode();
        // Code 0 goes to the caller as receiveOrderRsp with bIsWithAuth true. Codes 5 and 98 lead
        // to the product dialog unless only auth was requested. Any other code reports an auth
        // failure and, when it is not a network error, an order response as well.
        if (iResultCode == 0)
        {
            if (null != m_orderCallBack)
            {
                m_orderCallBack
                        .receiveOrderRsp(rsp, true, m_bIsAuthForSecond, m_mapPrevuParams);
            }
            else
            {
                LogEx.w("OrderWindow", "****** m_orderCallBack null! ******");
            }

        }
        else if ((5 == iResultCode)
                || (98 == iResultCode))
        {

            if (mbIsOnlyAuth)
            {
                // In auth-only mode, codes 5 and 98 are reported as an auth failure with the
                // prevue map.
                m_orderCallBack
                        .receiveAuthFailRsp(rsp, m_bIsAuthForSecond, m_mapPrevuParams); // 只授权模式下，设置认证失败
            }
            else
            {

                if (null != m_listProductInfo)
                {
                    m_listProductInfo.clear();
                }

                // The response's product list replaces m_listProductInfo, and the old list is
                // cleared first.
                m_listProductInfo = rsp.getResponseDataList();

                if (m_listProductInfo != null && m_listProductInfo.size() != 0)
                {

                    int size = m_listProductInfo.size();
                    mProduceColumnInfos.clear();
                    for (int i = 0; i < size; i++)
                    {
                        LivetvDoauthProduceColumnInfo livetvDoauthProduceColumnInfo = new LivetvDoauthProduceColumnInfo();
                        Map<String, Object> mapProductInfo = m_listProductInfo.get(i);
                        String purchasetype = (String) mapProductInfo.get("purchasetype");
                             
                        // Products without a purchasetype are skipped, so the dialog can show
                        // fewer rows than the response holds.
                        if (StringUtil.isEmptyString(purchasetype))
                        {
                            continue;
                        }
                        else
                        {
                            // 一类产品
                            if (purchasetype.equals("0"))
                            {

                                // 检查合约类型
                                Object chargeTypeObj = mapProductInfo.get("chargetype");
                                if (null != chargeTypeObj)
                                {

                                    // 合约类型
                                    String chargeType = (String) mapProductInfo.get("chargetype");                          
                                }
                            }

                            livetvDoauthProduceColumnInfo.setmProductColumnCode((String) mapProductInfo
                                    .get("columncode"));
                            livetvDoauthProduceColumnInfo.setmProductCode((String) mapProductInfo
                                    .get("productcode"));
                            livetvDoauthProduceColumnInfo.setmProductname((String) mapProductInfo
                                    .get("productname"));
                            livetvDoauthProduceColumnInfo.setmPurchasetype((String) mapProductInfo
                                    .get("purchasetype"));
                            // Content type and channel code come from the prevue map and are the
                            // same for every row.
                            livetvDoauthProduceColumnInfo.setmContentType((String) m_mapPrevuParams
                                    .get("contenttype"));
                            livetvDoauthProduceColumnInfo.setmChannelCode((String) m_mapPrevuParams
                                    .get("channelcode"));
                            
                            String strfree = String.valueOf(mapProductInfo.get("fee"));
                            livetvDoauthProduceColumnInfo.setOriginalPrice(strfree);
                            strfree = CommonMethodUtil.getDollorPrice(strfree, mStrFormat);
                            livetvDoauthProduceColumnInfo.setmFee(strfree);
                            //合同方式，直接显示
                            if (purchasetype.equals("0"))
                            {
                                // Same until-time rules as the VOD list: type "0" shows the next
                                // period end date, and other types need a numeric rentalterm.
                                livetvDoauthProduceColumnInfo.setmUntilTime(TimeShowUtil.transformTimeFormat(
                                        getNextPeriodTime(), "dd/MM/yyyy h:mma", "dd/MM/yyyy", 1));
                                                                
                            }
                            else
                            {
                                String strRentalunit = (String) mapProductInfo.get("rentalunit");
                                long iRentalterm = Long.parseLong((String) mapProductInfo.get("rentalterm"));
                                LogEx.d("OrderWindow", "strRentalunit: " + strRentalunit + "iRentalterm: "
                                        + iRentalterm);
                                livetvDoauthProduceColumnInfo.setmUntilTime(getRentalterm(
                                        strRentalunit, iRentalterm));
                            }
                            mProduceColumnInfos.add(livetvDoauthProduceColumnInfo);
                        }                              
                      

                    }
                    
                     
                    // If every product was skipped, the configured TV hint is shown as a toast and
                    // no dialog opens.
                    if(mProduceColumnInfos.size() == 0)
                    {
                        LogEx.w("OrderWindow", "mProduceColumnInfos size is 0");
                        try
                        {
                            String doauthHint = ClientSwithConfig.getTVDoauthHint();
                            if (!StringUtil.isEmptyString(doauthHint))
                            {
                                ShowMsg.showToast(mContext,doauthHint);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        mLivetvDoauthExpandableListAdapter.setProColumnInfo(mProduceColumnInfos);
                        mExpand.setAdapter(mLivetvDoauthExpandableListAdapter);
                        // Expanding a group collapses the one opened before. It then copies that
                        // row's codes into entry 0 of m_listProductInfo, with the channel code as
                        // contentcode, and stores its raw price. Example: with group 0 open,
                        // expanding group 2 collapses 0 and selects product 2.
                        mExpand.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
                        {
                            
                            @Override
                            public void onGroupExpand(int groupPosition)
                            {
                                if (mSelectPositon != -1)
                                {
                                    if (mSelectPositon != groupPosition)
                                    {
                                        mExpand.collapseGroup(mSelectPositon);
                                    }
                                }
                               
                                mSelectPositon = groupPosition;
                                
                                LivetvDoauthProduceColumnInfo livetvDoauthProduceColumnInfo = mProduceColumnInfos
                                        .get(groupPosition);
                                m_listProductInfo.get(0).put("productcode",
                                        livetvDoauthProduceColumnInfo.getmProductCode());
                                m_listProductInfo.get(0).put("purchasetype",
                                        livetvDoauthProduceColumnInfo.getmPurchasetype());
                                m_listProductInfo.get(0).put("contenttype",
                                        livetvDoauthProduceColumnInfo.getmContentType());
                                m_listProductInfo.get(0).put("contentcode",
                                        livetvDoauthProduceColumnInfo.getmChannelCode());
                                mProductPrice = livetvDoauthProduceColumnInfo.getOriginalPrice();
                                
                            }
                        });
                        
                        if(mProduceColumnInfos.size() > 0)
                        {
                            // expandGroup(0) runs the listener above, which preselects the first
                            // product before mOrderDlg is shown.
                            mExpand.expandGroup(0);
                        }    
                        mOrderDlg.show();
                    }
                 
                }
                else
                {
                    // A null or empty product list also just shows the configured hint.
                    try
                    {
                        String doauthHint = ClientSwithConfig.getTVDoauthHint();
                        if (!StringUtil.isEmptyString(doauthHint))
                        {
                           ShowMsg.showToast(mContext,doauthHint);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }                    
                }
            }

        }
        else
        {
            // For codes other than 0, 5 and 98, the auth failure is always reported; the order
            // response follows only for non-network codes.
            m_orderCallBack.receiveAuthFailRsp(rsp, m_bIsAuthForSecond, m_mapPrevuParams);
            if (!ErrCode.isNetWorkErrorCode(iResultCode))
            {
                try
                {
                    m_orderCallBack.receiveOrderRsp(rsp, true, m_bIsAuthForSecond,
                            m_mapPrevuParams);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @Description 处理增值业务的认证结果
     * @param rsp
     */
    private void dealAuthVas(BaseResponse rsp)
    {

        int iResultCode = rsp.getResultCode();
        LogEx.i("OrderWindow", "iResultCode=" + iResultCode);
        // Code 0: EST first reports 0 with an empty price to the UI, then every VAS kind gets
        // receiveOrderRsp with bIsWithAuth true.
        if (iResultCode == 0)
        {

            if (null != m_orderCallBack)
            {
                if (m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
                {
                    m_orderCallBack.sendAuthRspToUI(iResultCode, "");
                }
                m_orderCallBack
                        .receiveOrderRsp(rsp, true, m_bIsAuthForSecond, m_mapVasInfoParams);
            }
            else
            {
                LogEx.w("OrderWindow", "****** m_orderCallBack null! ******");
            }

        }
        else
        {
            // Codes 5 and 98: auth-only mode reports a failure; otherwise dealAuthRspOrder shows
            // the products.
            if ((5 == iResultCode)
                    || (98 == iResultCode))
            {

                LogEx.d("OrderWindow", " Order : Send Order Message!");
                if (mbIsOnlyAuth)
                {
                    m_orderCallBack.receiveAuthFailRsp(rsp, m_bIsAuthForSecond,
                            m_mapVasInfoParams);
                }
                else
                {
                    dealAuthRspOrder(rsp);

                }
            }
            else if (!ErrCode.isNetWorkErrorCode(iResultCode))
            {
                // Other codes that are not network errors: EST sends the code with a null price to
                // the UI and the other kinds get receiveAuthFailRsp, then all get receiveOrderRsp.
                // Network error codes report nothing.
                try
                {
                    if (m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
                    {
                        m_orderCallBack.sendAuthRspToUI(rsp.getResultCode(), null);
                    }
                    else
                    {
                        m_orderCallBack.receiveAuthFailRsp(rsp, m_bIsAuthForSecond,
                                m_mapVasInfoParams);
                    }
                    m_orderCallBack.receiveOrderRsp(rsp, true, m_bIsAuthForSecond,
                            m_mapVasInfoParams);
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                }
            }
        }

    }

    /**
     * @Description 处理点播的认证结果
     * @param rsp
     */
    private void dealAuthVod(BaseResponse rsp)
    {

        int iResultCode = rsp.getResultCode();
        LogEx.i("OrderWindow", "iResultCode=" + iResultCode);
        // Result 0 goes to the caller as an order response with bIsWithAuth true and the VOD map.
        if (iResultCode == 0)
        {
            if (null != m_orderCallBack)
            {
                m_orderCallBack
                        .receiveOrderRsp(rsp, true, m_bIsAuthForSecond, m_mapVodInfoParams);
            }
            else
            {
                LogEx.w("OrderWindow", "****** m_orderCallBack null! ******");
            }
        }
        else
        {
            // Code 50991030 only shows the auth_failed_iplimit toast; no callback follows.
            if (50991030 == iResultCode)
            {
                ShowMsg.showToast(mContext, R.string.auth_failed_iplimit);
            }
            else if ((5 == iResultCode)
                    || (98 == iResultCode))
            {

                LogEx.d("OrderWindow", " Order : Send Order Message!");
                if (mbIsOnlyAuth)
                {

                    m_orderCallBack.receiveAuthFailRsp(rsp, m_bIsAuthForSecond,
                            m_mapVodInfoParams);
                }
                else
                {
                    dealAuthRspOrder(rsp);
                }

            }
            else
            {
                // Remaining failures always report receiveAuthFailRsp, and only non-network codes
                // also report receiveOrderRsp.
                m_orderCallBack.receiveAuthFailRsp(rsp, m_bIsAuthForSecond, m_mapVodInfoParams);
                if (!ErrCode.isNetWorkErrorCode(iResultCode))
                {
                    try
                    {
                        m_orderCallBack.receiveOrderRsp(rsp, true, m_bIsAuthForSecond,
                                m_mapVodInfoParams);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                }
            }
        }

    }

    /**
     * @Title: dealAuthIPPV
     * @Description /
     * @param rsp 认证的结果响应
     */
    @SuppressWarnings("unused")
    private void dealAuthIPPV(BaseResponse rsp)
    {

        int iResultCode = rsp.getResultCode();
        if (iResultCode == 0)
        {
            // 二次订购（列如单点节目订购的第一次）和不是二次订购的分开处理，更加方便针对性处理
            if (m_bIsAuthForSecond)
            {
                LogEx.d("OrderWindow", "m_bIsAuthForSecond = " + m_bIsAuthForSecond);

                if (iResultCode == 0)
                {

                    showPopupWindowNextPPVPurchased(rsp);
                    if (mbIsPlayerOrder)
                    {
                        if (null != m_orderCallBack)
                        {
                            // 播放器订购，需要调用销毁的方法
                            m_orderCallBack.receiveOrderRsp(null, false, false, null);
                        }

                    }
                }

            }
            else
            {
                if (null != m_orderCallBack)
                {
                    m_orderCallBack.receiveOrderRsp(rsp, true, m_bIsAuthForSecond, null);
                }
                else
                {

                    LogEx.w("OrderWindow", "****** m_orderCallBack null! ******");
                }
            }
        }
        else if ((5 == iResultCode)
                || (98 == iResultCode)
                || 70117810 == iResultCode)
        {

            LogEx.d("OrderWindow", " Order : Send Order Message!");
            if (mbIsPlayerOrder)
            {
                if (null != m_orderCallBack)
                {
                    // 播放器订购
                    m_orderCallBack.receiveOrderRsp(null, false, false, null);
                }
            }

            if (m_bIsAuthForSecond)
            {
                // 当前为二次订购
                showPopupWindowOfOrderNext(rsp);
            }
            else
            {
                dealAuthRspOrder(rsp);
            }
        }
        else if (70117805 != iResultCode && 70117807 != iResultCode && 70117806 != iResultCode
                && 70117815 != iResultCode && 70117803 != iResultCode
                && !ErrCode.isNetWorkErrorCode(iResultCode))
        {

        }

    }

    private void showPopupWindowNextPPVPurchased(BaseResponse rsp)
    {

        if (rsp != null)
        {
            if (null != m_listProductInfo)
            {
                m_listProductInfo.clear();
            }

            m_listProductInfo = rsp.getResponseDataList();

            if (m_listProductInfo != null && !m_listProductInfo.isEmpty())
            {
                Map<String, Object> mapProductInfo = m_listProductInfo.get(0);
                String strPrevueName = mapProductInfo.get("prevuename")
                        .toString();
                String strProStartTime = String.valueOf(mapProductInfo
                        .get("starttime"));
                String strProEndTime = String.valueOf(mapProductInfo
                        .get("endtime"));
                String strtime = getPrevuFormatTime(strProStartTime, strProEndTime);
                showPopupWindowNextPPVPurchased(strPrevueName, strtime);
            }
            else
            {
                LogEx.w("OrderWindow",
                        "****** authDataBack: m_listProductInfo is null! ******");
            }
        }
    }

    /**
     * @Description : 播放器订购回调，显示成功界面。
     * @param strPrevueName
     * @param strTime
     */
    private void showPopupWindowNextPPVPurchased(String strPrevueName, String strTime)
    {

    }

    /**
     * @Title: dealAuthRspOrder
     * @Description
     * @param rsp 认证请求的响应
     * @return /
     */
    public void dealAuthRspOrder(BaseResponse rsp)
    {

        // Handles a 5 or 98 response: its product list replaces m_listProductInfo and is passed on
        // to showPopupWindowOfOrder.
        if (null != m_listProductInfo)
        {
            m_listProductInfo.clear();
        }

        m_listProductInfo = rsp.getResponseDataList();

        if (m_listProductInfo != null && !m_listProductInfo.isEmpty())
        {

            LogEx.d("OrderWindow", "****m_listProductInfo: " + m_listProductInfo + "**"
                    + m_listProductInfo.size());
            // When the first product has no productname, TVOD and nPVR show their configured hint
            // and stop. Interactive shows its hint and still opens the dialog, and other kinds
            // continue without a hint.
            if (null == m_listProductInfo.get(0).get("productname"))
            {
                LogEx.w("OrderWindow", "productlist is null");
                if (m_orderFrom.equals(OrderFrom.ORDER_VAS_TVOD))
                {

                    String doauthHint = ClientSwithConfig.getTVODDoauthHint();
                    showHintFromConfig(doauthHint);
                    return;
                }
                if (m_orderFrom.equals(OrderFrom.ORDER_VAS_NPVR))
                {

                    String doauthHint = ClientSwithConfig.getNPVRDoauthHint();
                    showHintFromConfig(doauthHint);
                    return;
                }
                if (m_orderFrom.equals(OrderFrom.ORDER_VAS_INTERACTIVE))
                {

                    String doauthHint = ClientSwithConfig.getInteractiveDoauthHint();
                    showHintFromConfig(doauthHint);
                }
            }
            showPopupWindowOfOrder(rsp);
        }
        else
        {
            // No products at all: the three VAS kinds with a configured hint show it; other kinds
            // only log, with no callback.
            if (m_orderFrom.equals(OrderFrom.ORDER_VAS_TVOD))
            {

                String doauthHint = ClientSwithConfig.getTVODDoauthHint();
                showHintFromConfig(doauthHint);
            }
            else if (m_orderFrom.equals(OrderFrom.ORDER_VAS_NPVR))
            {

                String doauthHint = ClientSwithConfig.getNPVRDoauthHint();
                showHintFromConfig(doauthHint);

            }
            else if (m_orderFrom.equals(OrderFrom.ORDER_VAS_INTERACTIVE))
            {

                String doauthHint = ClientSwithConfig.getInteractiveDoauthHint();
                showHintFromConfig(doauthHint);
            }

            LogEx.w("OrderWindow",
                    "****** authDataBack: m_listProductInfo is null! ******");
        }
    }

    /**
     * @Title: getPrevuFormatTime
     * @Description
     * @param strPrevuStartTime 节目的开始时间
     * @param strPrevuEndTime 节目的结束时间
     * @return 返回格式化的时间：开始时间 - 结束时间
     */
    private String getPrevuFormatTime(String strPrevuStartTime, String strPrevuEndTime)
    {

        String strFormatTime = "";
        if (StringUtil.isEmptyString(strPrevuStartTime)
                || StringUtil.isEmptyString(strPrevuEndTime))
        {

            return strFormatTime;
        }
        // 将开始时间和结束时间转化成00:00 AM
        String strFormateProStartTime = TimeShowUtil.getTimeAMPM(strPrevuStartTime,
                DATE_UNTIL_FORMAT, 1);
        String strFormateProEndTime = TimeShowUtil.getTimeAMPM(strPrevuEndTime,
                DATE_UNTIL_FORMAT, 1);

        LogEx.d("OrderWindow", " strPrevuStartTime " + strPrevuStartTime + "  strPrevuEndTime =  "
                + strPrevuEndTime);
        // 格式化时间不为空，则将两个时间进行拼接
        if (!StringUtil.isEmptyString(strFormateProStartTime)
                && !StringUtil.isEmptyString(strFormateProEndTime))
        {
            StringBuffer strBufTime = new StringBuffer();
            strBufTime.append(strFormateProStartTime);
            strBufTime.append(" - ");
            strBufTime.append(strFormateProEndTime);
            strFormatTime = strBufTime.toString();

        }

        return strFormatTime;
    }

    /**
     * @Description 校验输入的订购密码，正确时打开订购网页
     * @param text 错误提示控件
     */
    private void lockOkClick(final TextView text)
    {

        // Checks the typed PIN against the order password by exact string match. Empty input shows
        // the error view with its current text. A match clears the field, opens the web order and
        // closes the PIN dialog, and a mismatch clears the field and shows the wrong-PIN text.
        String str = m_edittxtOrderPin.getText().toString();
        if (StringUtil.isEmptyString(str))
        {
            text.setVisibility(View.VISIBLE);
            hideInputMethodManager(m_edittxtOrderPin);
        }
        else if (str.equals(m_strOrderPwd))
        {
            hideInputMethodManager(m_edittxtOrderPin);
            m_edittxtOrderPin.setText("");
            text.setVisibility(View.INVISIBLE);
            // A new web window is created for each accepted PIN, and it reports through the shared
            // webResultBackImpListener.
            orderWebWindow = new OrderWebWindow(mActivity, orderProductInfo,
                    webResultBackImpListener);
            orderWebWindow.showDialog();
            m_orderPinDialog.dismiss();
        }
        else
        {
            m_edittxtOrderPin.setText("");
            text.setText(R.string.common_order_lock_error_pin);
            text.setVisibility(View.VISIBLE);
            hideInputMethodManager(m_edittxtOrderPin);
        }
    }

    /**
     * @Title: confirmOrder
     * @Description
     * @param dialog 需关闭的对话框
     * @return /
     */
    public void confirmOrder(Dialog dialog)
    {
        // initOrderBean runs first so that orderProductInfo holds the selected product before any
        // window opens.
        initOrderBean();
        // m_listProductInfo must hold at least one entry here, because get(0) throws on an empty
        // list. An empty first map skips ordering but still closes the dialog below.
        if (m_listProductInfo != null && m_listProductInfo.get(0).size() > 0)
        {
            // The password and switch are read again on every confirmation, so changes to the user
            // properties apply to the next order.
            m_strOrderPwd = IPTVClientUserPropertiesManager.getInstance().getOrderPWD();
            m_iOrderSwitch = IPTVClientUserPropertiesManager.getInstance().getOrderSwitchValue();
            LogEx.d("OrderWindow", " m_iOrderSwitch = " + m_iOrderSwitch);
            // The counter is reset so the next loader response counts as the first attempt.
            mOrderCounter = 0; // 订购按钮点击后
            // 订购密码开关打开时需输入密码
            if (1 != m_iOrderSwitch)
            {
                if (OrderFrom.ORDER_VAS_EST != m_orderFrom)
                {

                }
                orderWebWindow = new OrderWebWindow(mActivity, orderProductInfo,
                        webResultBackImpListener);
                orderWebWindow.showDialog();
            }
            else
            {
                // 密码输入
                showDialogOfOrderPin();
            }
        }

        // The dialog has usually been dismissed by its button already; the isShowing check avoids
        // dismissing it twice.
        if (null != dialog)
        {
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }

    private void showDialogOfOrderPin()
    {

        // The PIN dialog is built once. Later calls reopen it, focus the field and show the
        // keyboard after 500 ms, so the request comes once the dialog window is up.
        if (m_orderPinDialog != null)
        {
            if (!m_orderPinDialog.isShowing())
            {
                m_orderPinDialog.show();
                m_edittxtOrderPin.setFocusable(true);
                m_edittxtOrderPin.requestFocus();

                mHandler.postDelayed(new Runnable()
                {

                    @Override
                    public void run()
                    {

                        InputMethodManager inputManager = (InputMethodManager) m_edittxtOrderPin
                                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(m_edittxtOrderPin, 0);
                    }
                }, 500);
            }
        }

        else
        {

            View v = mLayoutInflater.inflate(R.layout.common_order_lock, null);
            DisplayManager.scaleView(v.findViewById(R.id.common_order_lock_llyout_rlayou));
            DisplayManager.scaleView(v.findViewById(R.id.common_order_lock_title));
            DisplayManager.scaleView(v.findViewById(R.id.common_order_lock_choose));
            final TextView textError = (TextView) v.findViewById(R.id.common_order_lock_error);
            DisplayManager.scaleView(textError);
            m_edittxtOrderPin = (EditText) v.findViewById(R.id.common_order_lock_password);
            DisplayManager.scaleView(m_edittxtOrderPin);
            // The done, next and send actions and IME_NULL, which a hardware enter key produces,
            // all submit the PIN.
            m_edittxtOrderPin.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {

                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2)
                {

                    boolean handled = false;

                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_NULL
                            || actionId == EditorInfo.IME_ACTION_NEXT
                            || actionId == EditorInfo.IME_ACTION_SEND)
                    {
                        lockOkClick(textError);
                        handled = true;
                    }
                    return handled;
                }
            });
            m_edittxtOrderPin.addTextChangedListener(
            new TextWatcher()
            {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {

                    // Any edit hides the error message until the next check.
                    textError.setVisibility(View.INVISIBLE);
                }
            });
            // Tapping the dialog background hides the keyboard.
            v.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {

                    hideInputMethodManager(m_edittxtOrderPin);
                }
            });
            Button btnOk = (Button) v.findViewById(R.id.common_order_lock_ok);
            DisplayManager.scaleView(btnOk);
            btnOk.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {

                    LogEx.d("OrderWindow", "order ok start");
                    lockOkClick(textError);
                }
            });
            Button btnCancel = (Button) v.findViewById(R.id.common_order_lock_cancel);
            DisplayManager.scaleView(btnCancel);
            // Cancel clears the field and the error, closes the dialog and reports a cancel with
            // the map of the current kind; IPPV prevues match no branch.
            btnCancel.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {

                    LogEx.d("OrderWindow", "Begin");
                    m_edittxtOrderPin.setText("");
                    textError.setVisibility(View.INVISIBLE);
                    hideInputMethodManager(m_edittxtOrderPin);
                    m_orderPinDialog.dismiss();
                    if (OrderFrom.ORDER_PREVU == m_orderFrom && !m_bIsIppvFlag)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond,
                                m_mapPrevuParams);
                    }
                    else if (OrderFrom.ORDER_VOD == m_orderFrom
                            || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                            || OrderFrom.ORDER_VOD_SERIES == m_orderFrom)
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond,
                                m_mapVodInfoParams);
                    }
                    else if ((OrderFrom.ORDER_VAS_TVOD == m_orderFrom
                            || OrderFrom.ORDER_VAS_NPVR == m_orderFrom
                            || OrderFrom.ORDER_VAS_INTERACTIVE == m_orderFrom
                            || OrderFrom.ORDER_VAS_EST == m_orderFrom))
                    {
                        m_orderCallBack.receiveOrderCancelRsp(m_bIsAuthForSecond,
                                m_mapVasInfoParams);
                    }
                }
            });

            // The dialog is created after its content is wired and is shown at once on this first
            // call.
            m_orderPinDialog = new Dialog(mContext);
            m_orderPinDialog.setCanceledOnTouchOutside(false);
            Window vodWindow = m_orderPinDialog.getWindow();
            vodWindow.setBackgroundDrawable(new ColorDrawable(0));
            m_orderPinDialog.setContentView(v);
            if (!m_orderPinDialog.isShowing())
            {
                m_orderPinDialog.show();
            }
            m_edittxtOrderPin.setFocusable(true);
            m_edittxtOrderPin.requestFocus();
            // 弹出键盘
            mHandler.post(new Runnable()
            {

                @Override
                public void run()
                {

                    // Posted to the handler so focus and the keyboard are requested after the show
                    // call has returned.
                    m_edittxtOrderPin.requestFocus();
                    mInputMethodManager.showSoftInput(m_edittxtOrderPin, 0);

                }
            });
        }
    }

    /**
     * @Title: cancelOrderAuth
     * @Description 取消订购认证
     */
    public void cancelOrderAuth()
    {

        // Cancels a pending CommonAuth request and closes the live TV product dialog; the other
        // dialogs are left as they are.
        if (m_commonAuth != null)
        {

            m_commonAuth.cancelAuth();
        }

        if (mOrderDlg != null)
        {
            if (mOrderDlg.isShowing())
            {
                mOrderDlg.dismiss();
            }
        }
    }

    /**
     * @Title getNextPeriodTime
     * @Description 计算下一个周期的截止时间
     * @return 格式为dd/MM/yyyy h:mma的时间
     */
    public static String getNextPeriodTime()
    {

        // Static, so it reads the pay mode from SDKLoginMgr rather than m_paymode. Pay mode "1"
        // gives the current time plus 30 days. Any other value, empty included, gives the last day
        // of the current month at the current clock time. Output is dd/MM/yyyy h:mma; example: the
        // 10th of a 30-day month becomes the 30th.
        Date dateEpgTime = TimeUtil.getNow();
        long ldCurTime = 0;
        if (null == dateEpgTime)
        {
            ldCurTime = 0;
        } 
        else
        {
            LogEx.d("OrderWindow", " dateEpgTime = " + dateEpgTime);
            ldCurTime = dateEpgTime.getTime();
        }
        LogEx.d("OrderWindow", "ldCurTime = " + ldCurTime);
        LogEx.d("OrderWindow", " dateEpgTime = " + dateEpgTime);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateEpgTime);
        String outDataTimeFormat = "dd/MM/yyyy h:mma";
        String payMode = SDKLoginMgr.getInstance().getUserInfo("paymode");
        Date date = null;
        if (!StringUtil.isEmptyString(payMode) && payMode.equals("1"))
        {
            // 预付费增加30天
            calendar.add(Calendar.DAY_OF_MONTH, 30);
            date = calendar.getTime();

        }
        else
        {
            // 其他为当月的最后一天
            int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            date = calendar.getTime();
            date.setDate(lastDay);
        }

        String strOrderUtilTime = TimeShowUtil.transformTimeFormat(
                TimeUtil.format(date, DATE_UNTIL_FORMAT), DATE_UNTIL_FORMAT, outDataTimeFormat,
                1);
        LogEx.d("OrderWindow", " strOrderUtilTime = " + strOrderUtilTime);
        return strOrderUtilTime;
    }

    /**
     * @Description 解析支付响应的json
     * @param strResponseJson
     * @param commonList 解析结果
     * @return 解析结果码
     */
    private int analysisJson(String strResponseJson, List<Map<String, Object>> commonList)
    {

        // Parses the payment reply. returncode must be a numeric string, and a non-zero value is
        // returned with nothing added to commonList. Code 0 also needs newbalance and
        // newactivestop and adds one map of four entries. A missing key or bad JSON throws
        // JSONException, which is mapped to ClientErrCode.getErrCode(1092, 4).
        int intResultCode;

        if (StringUtil.isEmptyString(strResponseJson))
        {
            // 解析失败
            LogEx.w("OrderWindow", "strResponseJson is null");
            intResultCode = ClientErrCode.getErrCode(1094, 2);
            return intResultCode;
        }
        else
        {
            LogEx.d("OrderWindow", "strResponseJson:" + strResponseJson);
            try
            {
                JSONObject jsonobject = new JSONObject(strResponseJson);
                LogEx.d("OrderWindow", "jsonobject:" + jsonobject);
                // 解析返回码
                String strResultCode = (String) jsonobject.get("returncode");
                intResultCode = Integer.parseInt(strResultCode);
                LogEx.d("OrderWindow", "intReturnCode:" + intResultCode);
                // 解析返回信息
                String strMsg = (String) jsonobject.get("errormsg");
                LogEx.d("OrderWindow", "strMsg:" + strMsg);
                if (intResultCode != 0)
                {

                    LogEx.w("OrderWindow", "the json String is error.strMsg:" + strMsg);
                }
                else
                {

                    // 账户余额
                    String newbalance = (String) jsonobject.get("newbalance");
                    LogEx.d("OrderWindow", "newbalance: " + newbalance);

                    String newactivestop = (String) jsonobject.get("newactivestop");
                    LogEx.d("OrderWindow", "newactivestop : " + newactivestop);

                    Map<String, Object> programMap = new HashMap<String, Object>();
                    programMap.put("returncode", intResultCode);
                    programMap.put("errormsg", strMsg);
                    programMap.put("newbalance", newbalance);
                    programMap.put("newactivestop", newactivestop);
                    commonList.add(programMap);

                    intResultCode = 0;
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
                // 解析失败
                LogEx.w("OrderWindow", "Failed to parse jason:" + strResponseJson);
                intResultCode = ClientErrCode.getErrCode(1092, 4);

                return intResultCode;
            }
        }
        return intResultCode;
    }

    private List<String> getResultFieldList()
    {

        // The payment loader asks only for RawData, the raw reply that onParseResult passes to
        // analysisJson.
        List<String> resultFields = new ArrayList<String>();
        // 原始数据
        resultFields.add("RawData");
        return resultFields;
    }

    /**
     * Order request loader with message code 4006. Its response handling matches the terminal
     * loader: the first response may open the card payment dialog, and later ones go straight to
     * the caller with the map of the current kind.
     */
    public class OrderCommonDataLoader extends CommonDataLoader
    {

        public OrderCommonDataLoader(List<String> listResultFields)
        {

            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {

            // In RTSP mode, the STB user code stored in GlobalDataMgr is sent in an AccessMode
            // header.
            BaseRequest req = new BaseRequest();
            String mstrUserCode = (String) GlobalDataMgr.getInstance().getData(
                    "stbusercode");
            if (mbIsRTSP)
            {
                req.addHeader("AccessMode", mstrUserCode);
            }
            req.setMsgCode(4006);
            req.setPageNum(1);
            Map<String, String> map = req.getRequestParamsMap();
            if (map != null)
            {
                map.clear();
                // initOrderMap runs inside getRequest, so the request carries the selection as it
                // is at the moment the loader builds it.
                map.put("requestID",
                        String.valueOf(4006));
                // 初始化订购参数
                initOrderMap();
                // 订购类型
                map.put("purchasetype",
                        (String) m_mapOrderParams
                                .get("purchasetype"));
                // 内容或者专辑或者栏目编码
                map.put("contentcode",
                        (String) m_mapOrderParams
                                .get("contentcode"));
                // 媒体类型
                map.put("contenttype",
                        (String) m_mapOrderParams
                                .get("contenttype"));
                // 订购产品编码
                map.put("productcode",
                        (String) m_mapOrderParams
                                .get("productcode"));
                // 订购产品栏目
                map.put("columncode",
                        (String) m_mapOrderParams
                                .get("columncode"));
                // 是否自动续订
                map.put("isautocontinue", "");
                // 订购时间
                map.put("ordertime", (String) m_mapOrderParams
                        .get("ordertime"));
                // 操作行为方式
                map.put("action", (String) m_mapOrderParams
                        .get("action"));
                // 密码
                map.put("password", (String) m_mapOrderParams
                        .get("password"));

            }
            else
            {

                req = null;
            }
            return req;
        }

        @Override
        public void resetView()
        {

        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {

            // Same counter rule as the terminal loader. A first response with pay mode "1" and a
            // failure opens the payment dialog when the pay switch is on; otherwise the response
            // goes to the caller.
            mOrderCounter++;
            dismissWaitDialog();
            if (null == rsp)
            {
                LogEx.i("OrderWindow", "****** order : rsp is null! ******");
            }
            else
            {
                if (null != m_orderCallBack)
                {
                    int iResultCode = rsp.getResultCode();
                    // IPPV prevue orders match none of these branches and get no callback.
                    if (OrderFrom.ORDER_PREVU == m_orderFrom && !m_bIsIppvFlag)
                    {
                        if (mOrderCounter >= 2)
                        {
                            // 预告单订购
                            m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                    m_mapPrevuParams);
                        }
                        else
                        {
                            if (m_paymode.equals("1"))
                            {

                                if (iResultCode != 0)
                                {

                                    boolean isOrderPaySwitch = ClientSwithConfig
                                            .isOrderPaySwitch();
                                    if (isOrderPaySwitch)
                                    {

                                        mPaymentEdtext.setText("");
                                        mPaymentEdtext.setEnabled(true);
                                        mOrderPaymentDlg.show();
                                    }
                                }
                                else
                                {
                                    m_orderCallBack
                                            .receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                                    m_mapPrevuParams);
                                }

                            }
                            else
                            {

                                m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                        m_mapPrevuParams);
                            }
                        }
                    }
                    else if (OrderFrom.ORDER_VOD == m_orderFrom
                            || OrderFrom.ORDER_VOD_RENTAL == m_orderFrom
                            || OrderFrom.ORDER_VOD_SERIES == m_orderFrom)
                    {
                        if (mOrderCounter >= 2)
                        {

                            m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                    m_mapVodInfoParams);

                        }
                        else
                        {
                            if (m_paymode.equals("1"))
                            {

                                if (iResultCode != 0)
                                {

                                    boolean isOrderPaySwitch = ClientSwithConfig
                                            .isOrderPaySwitch();
                                    if (isOrderPaySwitch)
                                    {

                                        mPaymentEdtext.setText("");
                                        mPaymentEdtext.setEnabled(true);
                                        mOrderPaymentDlg.show();
                                    }
                                }
                                else
                                {
                                    m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                            m_mapVodInfoParams);

                                }

                            }
                            else
                            {

                                m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                        m_mapVodInfoParams);
                            }
                        }
                    }
                    else if (OrderFrom.ORDER_VAS_TVOD == m_orderFrom
                            || OrderFrom.ORDER_VAS_NPVR == m_orderFrom
                            || OrderFrom.ORDER_VAS_INTERACTIVE == m_orderFrom
                            || m_orderFrom.equals(OrderFrom.ORDER_VAS_EST))
                    {
                        if (mOrderCounter >= 2)
                        {

                            m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                    m_mapVasInfoParams);

                        }
                        else
                        {

                            if (m_paymode.equals("1"))
                            {

                                if (iResultCode != 0)
                                {

                                    boolean isOrderPaySwitch = ClientSwithConfig
                                            .isOrderPaySwitch();
                                    if (isOrderPaySwitch)
                                    {

                                        mPaymentEdtext.setText("");
                                        mPaymentEdtext.setEnabled(true);
                                        mOrderPaymentDlg.show();
                                    }
                                }
                                else
                                {
                                    m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                            m_mapVasInfoParams);

                                }
                            }
                            else
                            {

                                m_orderCallBack.receiveOrderRsp(rsp, false, m_bIsAuthForSecond,
                                        m_mapVasInfoParams);
                            }
                        }
                    }
                }
                else
                {
                    LogEx.w("OrderWindow", "****** m_orderCallBack null! ******");
                }
            }
        }

    }

    /**
     * @Description 配置的提示不为空时弹出提示
     * @param doauthHint
     */
    private void showHintFromConfig(String doauthHint)
    {
        // An empty or missing hint shows nothing.
        if (!StringUtil.isEmptyString(doauthHint))
        {
            ShowMsg.showToast(mContext, doauthHint);
        }
    }

   
    
    /**
     * Purchase type of the product last read by initOrderBean, or the value from setmPurchase,
     * whichever was set later.
     */
    public String getPurchaseType()
    {
        return mPurchaseType;
    }

    public void setmPurchase(String purchaseType)
    {

        this.mPurchaseType = purchaseType;
    }
}

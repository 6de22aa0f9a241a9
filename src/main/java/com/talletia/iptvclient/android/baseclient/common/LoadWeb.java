/*
 * Hosts a WebView that shows one of three server pages chosen by a type code: 1 the
 * self-registration page, 2 the terminal order page built from order details, 3 the help page. The
 * constructor fixes the URL, createView inflates the layout and finds the WebView, and loadWeb
 * must come after createView because initWeb configures that view. Before each load the login
 * session ID is copied into a cookie for the server host. Navigation is intercepted so that "zte"
 * return URLs are parsed into key/value pairs and reported to the activity or a result listener
 * instead of being loaded.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.order.OrderTerminalInfo;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.HashMap;
import java.util.Map;

public class LoadWeb
{
    private static final String LOG_TAG = "LoadWeb";
    /**
     * Found by createView; null until then, and every configuration and load step dereferences it.
     */
    private WebView wbContent;
    private ProgressBar indicator;
    private VideoWebChromeClient videoWebChromeClient;
    /**
     * Full-screen view handed over by the page's video player; non-null exactly while wbContent is
     * detached from webViewLayout, with myCallBack holding the matching callback that releases it.
     */
    private View myView = null;
    private WebChromeClient.CustomViewCallback myCallBack = null;
    private RelativeLayout webViewLayout;
    /**
     * Chosen once by the constructor from mType; stays empty for the no-argument constructor, for
     * an unknown type, and for type 2 when no order info was given.
     */
    private String mURL = "";
    /**
     * Set by initTerminal to "2" in phone mode, otherwise "8", and sent as the terminalflag query
     * value.
     */
    private String terminalType = "";
    /**
     * "0" when the OnlyVODMode setting is "1", otherwise "1"; only the sign-up URL sends it.
     */
    private String version = "";
    
    private OrderTerminalInfo mOrderTerminalInfo = null;
    private MainFragmentBaseActivity mMainActivity = null;
    private WebResultBackImpListener mWebResultBackImpListener = null;
    /**
     * Page type: 1 sign-up, 2 terminal order, 3 help; -1 from the no-argument constructor, which
     * then matches none of the branches.
     */
    private int mType = -1;
    private CommHintDialog mHintDialog;
    
    /**
     * Server host read in initTerminal and used as the host of every page URL this class builds.
     */
    String epgIP = "";
    
    /**
     * Recomputed on every intercepted navigation, so it follows the current host and frame
     * settings.
     */
    private String mStrCreditCardUrl = "";
    /**
     * Read once per initWeb call.
     */
    private String mStrTeamConditionUrl = "";
    
    /**
     * Callbacks raised from parsed return URLs: OnSignupResultBack with username and password on a
     * successful type 1 return, OnResultBack or OnCancel for a type 2 return.
     */
    public interface WebResultBackImpListener
    {
        public void OnResultBack();
        
        public void OnCancel();
        
        public void OnSignupResultBack(String strProvisionId, String strPassword);
    }
    
    /**
     * Leaves every field at its default: no activity, mType -1 and an empty URL.
     */
    public LoadWeb()
    {
        
    }
    
    /**
     * initTerminal and initVersion run first because the URL builders read epgIP, terminalType and
     * version. No activity or order info is stored, so type 2 yields an empty URL, and loadWeb's
     * network check, given a null context, returns false.
     */
    public LoadWeb(int type)
    {
        initTerminal();
        initVersion();
        mType = type;
        if (mType == 1)
        {
            mURL = getSignUpUrl();
        }
        else if (mType == 2)
        {
            mURL = getTerminalOrderUrl();
        }
        else if (mType == 3)
        {
            mURL = getHelpUrl();
        }
    }
    
    /**
     * The activity and order info are stored before the URL is built, so type 2 can include the
     * order parameters. The activity must be a MainFragmentBaseActivity, or the cast throws
     * ClassCastException.
     */
    public LoadWeb(Activity activity, int type, OrderTerminalInfo orderTerminalInfo,
        WebResultBackImpListener webResultBackImpListener)
    {
        mMainActivity = (MainFragmentBaseActivity)activity;
        initTerminal();
        initVersion();
        mWebResultBackImpListener = webResultBackImpListener;
        mOrderTerminalInfo = orderTerminalInfo;
        mType = type;
        if (mType == 1)
        {
            mURL = getSignUpUrl();
        }
        else if (mType == 2)
        {
            mURL = getTerminalOrderUrl();
        }
        else if (mType == 3)
        {
            mURL = getHelpUrl();
        }
    }
    
    /**
     * Must run before any URL builder, since each one reads epgIP.
     */
    private void initTerminal()
    {
        epgIP = SDKLoginMgr.getInstance().getSerIpAddress();
        if (MainFragmentBaseActivity.isPhoneMode())
        {
            terminalType = "2";
        }
        else
        {
            terminalType = "8";
        }
    }
    private void initVersion()
    {
        if (this.isOnlyVODMode())
        {
            version = "0";
        }
        else
        {
            version = "1";
        }
    }
    
    /**
     * True only when the init config value "OnlyVODMode" is exactly "1"; an empty or missing value
     * counts as false.
     */
    private boolean isOnlyVODMode()
    {
        String isOnlyVODMode = BaseClientUtil.getIptvClientInitConfig("OnlyVODMode");
        if (!TextUtils.isEmpty(isOnlyVODMode) && isOnlyVODMode.equals("1"))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Type 2 uses a pop-window layout, phone or pad variant, inflated with no parent; type 3 uses
     * help_web and any other type sign_up_web, both inflated against container without attaching.
     * Every layout must contain signUpWebview, signUpWebProgress and sign_up_web_rlayout, as these
     * are looked up unconditionally.
     */
    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        View view;
        if (mType == 2)
        {
            if (MainFragmentBaseActivity.isPhoneMode())
            {
                view = inflater.inflate(R.layout.sign_up_web_pop_window, null);
                DisplayManager.scaleView(view.findViewById(R.id.pop_rlayout));
            }
            else
            {
                view = inflater.inflate(R.layout.sign_up_web_pop_window_pad, null);
                DisplayManager.scaleView(view.findViewById(R.id.pop_rlayout));
            }
            
        }
        else if (mType == 3)
        {
            view = inflater.inflate(R.layout.help_web, container, false);
        }
        else
        {
            view = inflater.inflate(R.layout.sign_up_web, container, false);
        }
        DisplayManager.scaleView(view);
        
        wbContent = (WebView)view.findViewById(R.id.signUpWebview);
        // Colour 0 is fully transparent, so the layout behind shows through until the page paints.
        wbContent.setBackgroundColor(0);
        indicator = (ProgressBar)view.findViewById(R.id.signUpWebProgress);
        // The progress bar starts hidden and message 1 hides it again.
        indicator.setVisibility(View.GONE);
        webViewLayout = (RelativeLayout)view.findViewById(R.id.sign_up_web_rlayout);
        
        DisplayManager.scaleView(webViewLayout);
        DisplayManager.scaleView(wbContent);
        DisplayManager.scaleView(indicator);
        return view;
    }
    
    /**
     * Same lookups as the two-argument form but with no container: type 2 picks the phone or pad
     * pop-window layout, and every other type, help included, gets sign_up_web.
     */
    public View createView(LayoutInflater inflater)
    {
        View view;
        if (mType == 2)
        {
            if (MainFragmentBaseActivity.isPhoneMode())
            {
                view = inflater.inflate(R.layout.sign_up_web_pop_window, null);
                DisplayManager.scaleView(view.findViewById(R.id.pop_rlayout));
            }
            else if (mType == 3)
            {
                view = inflater.inflate(R.layout.help_web, null);
            }
            else
            {
                view = inflater.inflate(R.layout.sign_up_web_pop_window_pad, null);
                DisplayManager.scaleView(view.findViewById(R.id.pop_rlayout));
            }
        }
        else
        {
            view = inflater.inflate(R.layout.sign_up_web, null);
        }
        
        DisplayManager.scaleView(view);
        
        wbContent = (WebView)view.findViewById(R.id.signUpWebview);
        wbContent.setBackgroundColor(0);
        indicator = (ProgressBar)view.findViewById(R.id.signUpWebProgress);
        indicator.setVisibility(View.GONE);
        webViewLayout = (RelativeLayout)view.findViewById(R.id.sign_up_web_rlayout);
        
        DisplayManager.scaleView(webViewLayout);
        DisplayManager.scaleView(wbContent);
        DisplayManager.scaleView(indicator);
        return view;
    }
    
    /**
     * With a network the page loads now; otherwise message 1 only makes the empty WebView visible.
     * checkNetworkStatus returns false when the activity is null.
     */
    public void loadWeb()
    {
        initWeb();
        if (checkNetworkStatus(mMainActivity))
        {
            loadUrl();
        }
        else
        {
            handler.sendEmptyMessage(1);
        }
    }
    
    /**
     * Created on the thread that constructs LoadWeb, so messages run on that thread's looper.
     * Message 1 shows the WebView and hides the progress bar; message 0 only logs.
     */
    Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if (!Thread.currentThread().isInterrupted())
            {
                switch (msg.what)
                {
                    case 0:
                        Log.d(LOG_TAG, "===hide web===");
                        break;
                    case 1:
                        setWebViewShow(true);
                        Log.d(LOG_TAG, "===show web===");
                        break;
                    default:
                        
                        break;
                }
            }
            super.handleMessage(msg);
            
        }
    };
    
    /**
     * JavaScript must stay enabled because the back key calls webviewKeyBack() in the page.
     * LOAD_NO_CACHE makes each load fetch from the network.
     */
    private void initWeb()
    {
        wbContent.getSettings().setJavaScriptEnabled(true);
        
        wbContent.getSettings().setSupportZoom(true);
        wbContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wbContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        wbContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // frame-size web-page to fit the width of webview
        wbContent.getSettings().setUseWideViewPort(true);
        wbContent.getSettings().setLoadWithOverviewMode(true);
        wbContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        
        mStrTeamConditionUrl = ClientSwithConfig.getSelfRegisterTeamsAndConditionsURL();
        
        wbContent.setWebViewClient(new WebViewClient()
        {
            // Always returns true, so the WebView never navigates by itself; each URL is handed to
            // an outside viewer, treated as a return code, or reloaded through loadUrl so the
            // session cookie is shared again first.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Log.d(LOG_TAG, "web view reload new url:" + url);
                mStrCreditCardUrl = getCredictCardUrl();
                LogEx.d(LOG_TAG, "mStrCreditCardUrl=" + mStrCreditCardUrl + ", url=" + url);
                // A prefix match opens the base credit-card URL, not the clicked one, with
                // ACTION_VIEW, so that page opens outside this WebView.
                if ((!StringUtil.isEmptyString(mStrCreditCardUrl)) && url.startsWith(mStrCreditCardUrl))
                {
                    Uri uri = Uri.parse(mStrCreditCardUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mMainActivity.startActivity(intent);
                    return true;
                }
                else if ((!StringUtil.isEmptyString(mStrTeamConditionUrl)) && url.equals(mStrTeamConditionUrl))
                {
                    // The terms page must match exactly, unlike the credit-card prefix test.
                    Uri uri = Uri.parse(mStrTeamConditionUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mMainActivity.startActivity(intent);
                    return true;
                }
                // 注册自鉴权需求，返回值跳转； 订购终端鉴权返回值跳转；
                else if (url.startsWith("zte"))
                {
                    // The bare type=0 return leaves the page: the activity's WebView reference is
                    // cleared first, so its back handling no longer routes keys to the page
                    // script, then onBackOperation runs.
                    if (url.equals("zte://127.0.0.1/webviewreturn?type=0")) // 注册自鉴权返回时，type=0
                    {
                        if (mMainActivity != null)
                        {
                            //重置webView
                            mMainActivity.setWebview(null);
                        }
                        mMainActivity.onBackOperation();
                        
                    }
                    else
                    {
                        String[] strResponse = analysisUrl(url);
                        Map<String, String> mapResult = analysisResult(strResponse);
                        
                        if (mapResult != null)
                        {
                            String resultCode = mapResult.get("result");
                            String returnCode = mapResult.get("returncode");
                            try
                            {
                                Integer.parseInt(returnCode);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            
                            if (mapResult.get("type").equals("1")) // 若是注册自鉴权返回正常，type为1
                            {
                                // Type 1 with result "0" reports the credentials; a nonzero result
                                // only logs; an empty or missing result goes back.
                                if (!StringUtil.isEmptyString(resultCode) && resultCode.equals("0"))
                                {
                                    mWebResultBackImpListener.OnSignupResultBack(mapResult.get("username"),
                                        mapResult.get("password"));
                                }
                                else if (!StringUtil.isEmptyString(resultCode) && (!resultCode.equals("0")))
                                {
                                    
                                    LogEx.w(LOG_TAG, "RegisterUserOpt return: (" + resultCode + ")");
                                }
                                else
                                {
                                    
                                    if (mMainActivity != null)
                                    {
                                        mMainActivity.onBackOperation();
                                    }
                                }
                                
                            }
                            else if (mapResult.get("type").equals("2"))// 若是订购终端返回正常，type为2
                            {
                                // Type 2 with result "0" is success; any other or missing result
                                // counts as cancel.
                                if (!StringUtil.isEmptyString(resultCode) && "0".equals(resultCode))
                                {
                                    mWebResultBackImpListener.OnResultBack();
                                }
                                else
                                {
                                    mWebResultBackImpListener.OnCancel();
                                }
                                
                            }
                            // A type other than 1 or 2 is ignored but still consumed.
                            return true;
                        }
                        else
                        {
                            // A null map means the URL had nothing after "?" or held an item made
                            // only of "="; control falls through to return true.
                            LogEx.d(LOG_TAG, "mapresult is null");
                        }
                    }
                }
                else
                {
                    // Ordinary links go through loadUrl(String) so the session cookie is set again
                    // before each navigation.
                    loadUrl(url);
                }
                return true;
            }
            
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url)
            {
                Log.d(LOG_TAG, "web view reload new url1:" + url);
                return super.shouldInterceptRequest(view, url);
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }
            
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // A page whose certificate reports any SSL error is not loaded.
                handler.cancel();
            }
        });
        
        // This chrome client reveals the page at full progress and handles full-screen video.
        videoWebChromeClient = new VideoWebChromeClient();
        wbContent.setWebChromeClient(videoWebChromeClient);
        if (mMainActivity != null)
        {
            // Only the sign-up page registers its WebView with the activity, which is what makes
            // the back key call the page's script.
            if (mType == 1)
            {
                mMainActivity.setWebview(wbContent);
            }
        }
        
        wbContent.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only ACTION_DOWN of back is consumed; the matching ACTION_UP returns false.
                // While the activity holds a WebView (set only for type 1 and cleared by a type=0
                // return) the page handles back through its own script; otherwise the activity
                // goes back.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
                {
                    if (mMainActivity.getWebview() != null)
                    {
                        wbContent.loadUrl("javascript:webviewKeyBack()");
                        LogEx.d(LOG_TAG, "key back has been pressed");
                    }
                    else
                    {
                        mMainActivity.onBackOperation();
                    }
                    
                    return true;
                }
                return false;
            }
            
        });
        
    }
    
    /**
     * true shows the page and hides the indicator; false does the reverse.
     */
    private void setWebViewShow(boolean status)
    {
        if (status)
        {
            wbContent.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
        }
        else
        {
            wbContent.setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Message 0 is queued before the load starts; message 1 follows when progress reaches 100.
     */
    private void loadUrl()
    {
        handler.sendEmptyMessage(0);
        loadUrl(mURL);
    }
    
    private String getSignUpUrl()
    {
        String signUpUrl = "";
        
        if (StringUtil.isEmptyString(epgIP))
        {
            LogEx.w(LOG_TAG, "ip is null");
        }
        String epgPort = ":8080/iptvepg/";
        String jspAddress = "/app_selfcare_register.jsp";
        String frame = ClientSwithConfig.getRequestURLFrameAddress();
        if (StringUtil.isEmptyString(frame))
        {
            frame = "frame1002";
        }
        
        LogEx.d(LOG_TAG, "?terminalflag=" + terminalType + " version = " + version);
        signUpUrl =
            "http://" + epgIP + epgPort + frame + jspAddress + "?terminalflag=" + terminalType + "&version="
                + version;
        
        return signUpUrl;
    }
    
    /**
     * Same prefix as sign-up, with app_split_help.jsp in TV-only mode and app_help.jsp otherwise,
     * and no query string.
     */
    private String getHelpUrl()
    {
        String helpUrl = "";
        
        if (StringUtil.isEmptyString(epgIP))
        {
            LogEx.w(LOG_TAG, "ip is null");
        }
        String epgPort = ":8080/iptvepg/";
        String jspAddress = "/app_help.jsp";
        if (ClientSwithConfig.isOnlyTVMode())
        {
            jspAddress = "/app_split_help.jsp";
        }
        
        String frame = ClientSwithConfig.getRequestURLFrameAddress();
        if (StringUtil.isEmptyString(frame))
        {
            frame = "frame1002";
        }
        helpUrl = "http://" + epgIP + epgPort + frame + jspAddress;
        return helpUrl;
    }
    
    /**
     * Built like the other pages; shouldOverrideUrlLoading compares each navigation URL against it
     * by prefix.
     */
    private String getCredictCardUrl()
    {
        String creditCardUrl = "";
        
        if (StringUtil.isEmptyString(epgIP))
        {
            LogEx.w(LOG_TAG, "ip is null");
        }
        String epgPort = ":8080/iptvepg/";
        String jspAddress = "/app_creditcar_forward.jsp";
        String frame = ClientSwithConfig.getRequestURLFrameAddress();
        if (StringUtil.isEmptyString(frame))
        {
            frame = "frame1002";
        }
        creditCardUrl = "http://" + epgIP + epgPort + frame + jspAddress;
        
        return creditCardUrl;
    }
    
    /**
     * Returns an empty string when no order info is present. Values are appended as the getters
     * return them, in the fixed order pdc, pgc, prc, pct, coc, pt, def, ctt, ctc, iest, st, ln,
     * then terminalflag.
     */
    private String getTerminalOrderUrl()
    {
        String webUrl = "";
        
        if (StringUtil.isEmptyString(epgIP))
        {
            LogEx.w(LOG_TAG, "ip is null");
        }
        String epgPort = ":8080/iptvepg/";
        String jspAddress = "/app_order.jsp";
        String frame = ClientSwithConfig.getRequestURLFrameAddress();
        if (StringUtil.isEmptyString(frame))
        {
            frame = "frame1002";
        }
        if (mOrderTerminalInfo != null)
        {
            webUrl =
                "http://" + epgIP + epgPort + frame + jspAddress + "?pdc=" + mOrderTerminalInfo.getProductCode()
                    + "&pgc=" + mOrderTerminalInfo.getProgramCode() + "&prc=" + mOrderTerminalInfo.getFee() + "&pct="
                    + mOrderTerminalInfo.getPurchaseType() + "&coc=" + mOrderTerminalInfo.getColumnCode() + "&pt="
                    + mOrderTerminalInfo.getProgramType() + "&def=" + mOrderTerminalInfo.getDefinition() + "&ctt="
                    + mOrderTerminalInfo.getContentType() + "&ctc=" + mOrderTerminalInfo.getContentCode() + "&iest="
                    + mOrderTerminalInfo.getIsEst() + "&st=" + mOrderTerminalInfo.getStartTime() + "&ln="
                    + mOrderTerminalInfo.getLoginName() + "&terminalflag=" + terminalType;
        }
        
        return webUrl;
    }
    
    /**
     * Session, host and port are read again here rather than from epgIP, so a changed login is
     * picked up; if the cookie cannot be set the page is not loaded and only a warning is logged.
     */
    private void loadUrl(String webUrl)
    {
        Log.d(LOG_TAG, "web view sart load url:" + webUrl);
        String sessionID = SDKLoginMgr.getInstance().getHTTPSessionID();
        String epgDomain = SDKLoginMgr.getInstance().getSerIpAddress();
        String epgPort = SDKLoginMgr.getInstance().getEPGPort();
        if (shareSessionToCookie(mMainActivity, sessionID, epgDomain, epgPort))
        {
            wbContent.loadUrl(webUrl);
        }
        else
        {
            LogEx.w(LOG_TAG, "Error in getting content from server");
        }
    }
    
    /*
     * 将jsession_id共享成cookie
     * @Param:strJSessionID,jsession_id值 strEpgDomain，epg域名
     */
    public static boolean shareSessionToCookie(Context context, String strJSessionID, String strEpgDomain, String strPort)
    {
        Log.d(LOG_TAG, "strEpgDomain=" + strEpgDomain);
        Log.d(LOG_TAG, "strJSessionID is empty=" + StringUtil.isEmptyString(strJSessionID));
        // True only when session ID, domain and context are all present. Example: domain D, port P
        // and session S give the cookie "JSESSIONID=S; domain=D" stored for "D:P".
        boolean result = false;
        if (!StringUtil.isEmptyString(strJSessionID) && !StringUtil.isEmptyString(strEpgDomain))
        {
            if (context != null)
            {
                // createInstance must precede the CookieSyncManager.getInstance() call used for
                // sync below.
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                
                String Url = strEpgDomain;
                String strcookie = "JSESSIONID=" + strJSessionID + "; domain=" + Url;
                Url += ":" + strPort;
                Log.d(LOG_TAG, "Set " + Url + " session cookie");
                String strOldCookie = cookieManager.getCookie(Url);
                Log.d(LOG_TAG, "strOldCookie is empty=" + StringUtil.isEmptyString(strOldCookie));
                cookieManager.setAcceptCookie(true);
                
                // If the host already has any cookie, every cookie in the WebView store is
                // removed, not just this host's, before the new one is set.
                if (!StringUtil.isEmptyString(strOldCookie))
                {
                    cookieManager.removeAllCookie();
                }
                
                cookieManager.setCookie(Url, strcookie);
                String strCurCookie = cookieManager.getCookie(Url);
                Log.d(LOG_TAG, "strCurCookie is empty=" + StringUtil.isEmptyString(strCurCookie));
                // Sync pushes the cookie to storage so the WebView sends it on the next load.
                CookieSyncManager.getInstance().sync();
                result = true;
            }
        }
        else
        {
            Log.d(LOG_TAG, "url、strJSessionID or strEpgDomain has one is empty");
        }
        return result;
        
    }
    
    /**
     * Returns false with no message for a null context; with no active network, or one that is not
     * available, it also logs and shows a short toast.
     */
    public static boolean checkNetworkStatus(Context context)
    {
        boolean result = false;
        if (context != null)
        {
            ConnectivityManager connectivityManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo && networkInfo.isAvailable())
            {
                result = true;
            }
            else
            {
                LogEx.e(LOG_TAG, "The network is not available.");
                if (context != null)
                {
                    Toast.makeText(context, "The network is not available.", Toast.LENGTH_SHORT).show();
                }
            }
        }
        return result;
    }
    
    /**
     * Splits the query into "key=value" items. Example: "x?a=1&b=2" gives ["a=1","b=2"]; "x?a=1"
     * gives ["a=1",""], because the single item is moved into slot 0. Returns null for empty
     * input, no "?", or nothing after "?".
     */
    private String[] analysisUrl(String url)
    {
        String[] strUrl;
        if (StringUtil.isEmptyString(url))
        {
            return null;
        }
        if (url.contains("?"))
        {
            strUrl = url.split("\\?");
            if (strUrl.length > 1)
            {
                if (strUrl[1].contains("&"))
                {
                    strUrl = strUrl[1].split("&");
                }
                else
                {
                    strUrl[0] = strUrl[1];
                    strUrl[1] = "";
                }
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
        
        return strUrl;
    }
    
    /**
     * "a=1" maps a to 1; "a" or "" maps that key to an empty value, so the trailing "" from
     * analysisUrl adds an empty key. For "a=1=2" only "1" is kept. A lone "=" splits into no parts
     * and makes the whole result null. Later duplicate keys overwrite earlier ones.
     */
    private Map<String, String> analysisResult(String[] result)
    {
        Map<String, String> mapResult;
        if (result == null)
        {
            return null;
        }
        else
        {
            mapResult = new HashMap<String, String>();
            
            for (int i = 0; i < result.length; i++)
            {
                String[] strResult = result[i].split("=");
                if (strResult.length > 1)
                {
                    mapResult.put(strResult[0], strResult[1]);
                }
                else if (strResult.length == 1)
                {
                    mapResult.put(strResult[0], "");
                }
                else
                {
                    return null;
                }
            }
        }
        
        return mapResult;
    }
    
    /**
     * Inner class so it can reach wbContent, webViewLayout, handler and the full-screen state.
     */
    public class VideoWebChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int progress)
        {
            // Progress 100 posts message 1, which shows the WebView.
            if (progress == 100)
            {
                Log.d(LOG_TAG,
                    "webview height:" + wbContent.getHeight() + " width:" + wbContent.getWidth());
                Log.d(LOG_TAG, "web view load data finish");
                handler.sendEmptyMessage(1);
            }
            
            super.onProgressChanged(view, progress);
        }
        
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // Only one full-screen view at a time: a second request is declined by releasing its
            // callback right away.
            if (myView != null)
            {
                callback.onCustomViewHidden();
            }
            else
            {
                // Taking the WebView out of webViewLayout lets the video view take its place.
                webViewLayout.removeView(wbContent);
                webViewLayout.addView(view);
                myView = view;
                myCallBack = callback;
            }
        }
        
        @Override
        public void onHideCustomView()
        {
            // Puts the WebView back and releases the stored callback; a hide call with nothing
            // shown does nothing.
            if (myView != null)
            {
                webViewLayout.removeView(myView);
                myView = null;
                webViewLayout.addView(wbContent);
                myCallBack.onCustomViewHidden();
            }
        }
    }
    
    public WebView getWbContent()
    {
        return wbContent;
    }
    
    /**
     * Later configuration and loads all use this field, so they act on the view set here.
     */
    public void setWbContent(WebView wbContent)
    {
        this.wbContent = wbContent;
    }
}

/*
 * Hosts web pages in a black, unfocusable WebView with no scrollbars, JavaScript and DOM storage
 * on, and cache-first loading. Digit, arrow, center and enter keys are not handled by the view
 * itself; they are replayed into the page by calling its document.onkeypress. The back key steps
 * back through page history, and syncCookie stores one cookie for a URL after dropping session
 * cookies.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewEx extends WebView
{
    /**
     * Used only by syncCookie to create the CookieSyncManager; every constructor sets it before
     * initWebView runs.
     */
    private Context mctxContext = null;
    
    public WebViewEx(Context context)
    {
        super(context);
        mctxContext = context;
        initWebView();
    }
    
    public WebViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mctxContext = context;
        initWebView();
    }
    
    public WebViewEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mctxContext = context;
        initWebView();
    }
    
    public WebViewEx(Context context,
                     AttributeSet attrs,
                     int defStyle,
                     boolean privateBrowsing)
    {
        super(context, attrs, defStyle, privateBrowsing);
        mctxContext = context;
        initWebView();
    }
    
    /**
     * Shared setup for all four constructors. Cache and history are cleared on each construction,
     * so a new view starts with an empty cache that LOAD_CACHE_ELSE_NETWORK then fills during use.
     */
    private void initWebView()
    {        
        setBackgroundColor(Color.BLACK);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        
        clearCache(true);
        clearHistory();
        
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        // when receive js 's str in utf-8,use "utf-8". if not,display messy
        // character
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCacheMaxSize(10 * 1024 * 1024);
        
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
    
    /**
     * The sync manager must exist before the final sync() call. Session cookies are removed first,
     * so an earlier session value is not kept alongside the new one. strSessionID is passed as the
     * whole cookie string, e.g. "JSESSIONID=abc".
     */
    public void syncCookie(String strURL, String strSessionID)
    {
        CookieSyncManager.createInstance(mctxContext);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().setCookie(strURL, strSessionID);
        CookieSyncManager.getInstance().sync();
    }
    
    @Override
    public boolean onKeyDown(int iKeyCode, KeyEvent event)
    {
        boolean bRetVal = true;
        
        // Zero means the key is not mapped, and any key left at zero goes to the default WebView
        // handling below, including back when there is no history.
        int iRealKeyCode = 0;
        switch (iKeyCode)
        {
        // Digit keys become the character codes of '0' to '9', e.g. KEYCODE_5 gives 53.
        case KeyEvent.KEYCODE_0: // 键盘0
            iRealKeyCode = 48;
            break;
        case KeyEvent.KEYCODE_1: // 键盘1
            iRealKeyCode = 49;
            break;
        case KeyEvent.KEYCODE_2: // 键盘2
            iRealKeyCode = 50;
            break;
        case KeyEvent.KEYCODE_3: // 键盘3
            iRealKeyCode = 51;
            break;
        case KeyEvent.KEYCODE_4: // 键盘4
            iRealKeyCode = 52;
            break;
        case KeyEvent.KEYCODE_5: // 键盘5
            iRealKeyCode = 53;
            break;
        case KeyEvent.KEYCODE_6: // 键盘6
            iRealKeyCode = 54;
            break;
        case KeyEvent.KEYCODE_7: // 键盘7
            iRealKeyCode = 55;
            break;
        case KeyEvent.KEYCODE_8: // 键盘8
            iRealKeyCode = 56;
            break;
        case KeyEvent.KEYCODE_9: // 键盘9
            iRealKeyCode = 57;
            break;
        // Arrow keys take the browser key codes 37 left, 38 up, 39 right and 40 down.
        case KeyEvent.KEYCODE_DPAD_LEFT: // 左
            iRealKeyCode = 37;
            break;
        
        case KeyEvent.KEYCODE_DPAD_RIGHT: // 右
            iRealKeyCode = 39;
            break;
        case KeyEvent.KEYCODE_DPAD_UP: // 上
            iRealKeyCode = 38;
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN: // 下
            iRealKeyCode = 40;
            break;
        case KeyEvent.KEYCODE_DPAD_CENTER: // 中
            iRealKeyCode = 41;
            break;
        case KeyEvent.KEYCODE_ENTER: // 中-虚拟机
            iRealKeyCode = 41;
            break;
        case KeyEvent.KEYCODE_BACK: // 返回
            // A back step consumes the key. Without history, the break leaves the code at zero.
            if (canGoBack())
            {
                goBack();// 返回前一个页面
                return bRetVal;
            }
            break;
        default:
            iRealKeyCode = 0;
            break;
        }
        
        if (iRealKeyCode > 0)
        {
            // The page receives only evt.which, e.g. DPAD_UP runs document.onkeypress with which
            // set to 38, and the key counts as handled.
            loadUrl("javascript:evt=new Object();evt.which=" + iRealKeyCode + ";document.onkeypress(evt);");
        }
        else
        {
            bRetVal = super.onKeyDown(iKeyCode, event);
        }
        
        return bRetVal;
    }
    
}

package com.talletia.iptvclient.android.androidsdk.sns;

import android.content.Context;
import android.content.Intent;

/**
 * Sina's interface
 */

public interface ISinaWeibo extends ISNSWrapper
{
    /**
     * request code of sina weibo sso.
     */
    static final int SINA_WEIBO_SSO_REQUERTCODE = 32973;
    
    /**
     * call it after the sso has auth success.
     * 
     * @param requestCode An int containing requestCode
     * @param resultCode An int containing resultCode
     * @param data to store userInfo
     */
    void authCallBack(int requestCode, int resultCode, Intent data);
    
    /**
     * sina_weibo client logout.
     */
    void logout();
    
    /**
     * when use sso auth,the application would be register.
     * 
     * @return The register result code.
     */
    int registerApp();
    
    /**
     * get the client is installed or not installed.
     * 
     * @return The install state code.
     */
    int isClientInstalled();

    /**
     * handle a weibo response intent.
     */
    void weiboListener(Intent data, Context context);
}

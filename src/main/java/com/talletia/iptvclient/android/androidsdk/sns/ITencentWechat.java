package com.talletia.iptvclient.android.androidsdk.sns;

import android.content.Intent;

/**
 * TencentWechat'interface.
 */

public interface ITencentWechat extends ISNSWrapper
{
    /**
     * request code.
     */
    static final int TENCENT_WECHAT_SSO_REQUESTCODE = 1;
    
    /**
     * get scene of Tencent wechat
     * 
     * @return int
     */
    int getScene();
    
    /**
     * set scene of Tencent wechat
     * 
     * @param scene An int containing the scene
     */
    void setScene(int scene);
    
    /**
     * get authcallback of client
     * 
     * @param requestCode An int containing the request code
     * @param resultCode An int containing the result code
     * @param data A intent containing the intent
     */
    void authCallBack(int requestCode, int resultCode, Intent data);
    
    /**
     * when use sso auth,the application would be register.
     * 
     * @return An int containing the register result
     */
    int registerApp();
    
    /**
     * get the install result
     * 
     * @return the install result
     */
    int isClientInstalled();
    
    /**
     * open Client
     * 
     * @return int
     */
    int openClient();
}

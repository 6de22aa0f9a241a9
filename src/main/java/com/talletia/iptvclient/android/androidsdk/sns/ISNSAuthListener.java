package com.talletia.iptvclient.android.androidsdk.sns;

/**
 * auth status.
 */

public interface ISNSAuthListener
{
    /**
     * the oauth has auth successful.
     */
    void onComplete();

    /**
     * the oauth is occurred an error.
     * 
     * @param error An int containing error
     * @param errorMsg A String containing errorMsg
     */
    void onError(int error, String errorMsg);

    /**
     * the oauth is occurred an Exception
     */
    void onException(Exception e);
    
    /**
     * the oauth user canceled the oauth authority.
     */
    void onCancel();
}

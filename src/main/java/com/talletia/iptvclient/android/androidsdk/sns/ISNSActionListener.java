package com.talletia.iptvclient.android.androidsdk.sns;

/**
 * notify the status of operation.
 */

public interface ISNSActionListener
{
    /**
     * enter immediately,when call a operation.
     */
    void onRunning();

    /**
     * act with success
     */
    void onSuccess();

    /**
     * operate failed
     * 
     * @param error An int containing the error
     * @param msg A String containing the error msg
     */
    void onFail(int error, String msg);
    
    /**
     * to call it if it has exception.
     */
    void onException(Exception e);
    
    /**
     * the operation was canceled.
     */
    void onCancel();
}

package com.talletia.iptvclient.android.androidsdk.common;

/**
 * 接收过程回调接口
 * 
 */
public interface IRecevingCallback {
    /**
     * 当数据接收过程中调用，通知接收进度
     * @param receivedSize 已经接收的数据大小
     * @param totalSize 数据总大小
     */
    void onReceving(long receivedSize,long totalSize);
    /**
     * 当数据接收中出现错误时调用，通知上层已经出现的错误
     * @param e 接收过程中出现的错误
     */
    void onError(Exception e);
    /**
     * 当接收结束时调用
     */
    void onFinished();
}

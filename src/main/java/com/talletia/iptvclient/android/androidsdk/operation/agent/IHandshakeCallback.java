package com.talletia.iptvclient.android.androidsdk.operation.agent;

/**
 * 握手结果回调通知接口
 *
 */
public interface IHandshakeCallback {
    /**
     * 请求结果处理函数
     *
     * @param errorcode :返回的错误码
     * @param errorinfo :返回的错误信息
     * @param result 返回的数据
     */
    void onResult(String errorcode,String errorinfo,String result);
}

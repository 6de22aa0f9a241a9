package com.talletia.iptvclient.android.androidsdk.operation.agent;

import android.content.Context;

import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;

import java.util.Map;

/**
 * 代理接口类。根据不同的产品，有不同的代理实现。
 */
public interface IAgent
{
    /**
     * 代理初始化
     * 
     * @param context
     */
    void init(Context context);
    
    /**
     * 握手
     * 
     * @param params
     * @param callback
     */
    void doHandshake(Map<String, String> params, final IHandshakeCallback callback);
    
    /**
     * 下载。
     * @param params 请求参数 {@link HttpRequestParams}
     */
    void download(HttpRequestParams params);
    
    /**
     * 请求发送。
     * @param request 请求参数 {@link ClientRequest}
     * @param params HTTP协议参数。{@link HttpRequestParams}
     */
    void send(ClientRequest request,HttpRequestParams params);
}

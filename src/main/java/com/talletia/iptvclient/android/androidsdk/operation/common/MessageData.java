/*
 * Mutable holder pairing a request with its response and an optional session code. Identity
 * depends only on the request: hashCode and equals delegate to it and ignore the response and the
 * session code.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

public class MessageData {

    /**
     * 请求
     */
    private BaseRequest m_request;

    /**
     * 回答
     */
    private BaseResponse m_response;

    /**
     * 缓存控制SessionCode
     */
    private String m_strSessionCode = null;
    
    public MessageData() {
    }
    
    public BaseRequest getRequest() {
        return m_request;
    }

    public void setRequest(BaseRequest request) {
        this.m_request = request;
    }
    
    public BaseResponse getResponse() {
        return m_response;
    }

    public void setResponse(BaseResponse response) {
        this.m_response = response;
    }
    
    public String getSessionCode() {
        return m_strSessionCode;
    }

    public void setSessionCode(String strSessionCode) {
        this.m_strSessionCode = strSessionCode;
    }
    
    @Override
    public int hashCode() {
        // Throws NullPointerException while no request is set. Changing the request after the
        // object is stored in a hash-based collection leaves it filed under the old hash.
        return m_request.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        boolean bEquals = false;
        if (obj instanceof MessageData) {
            MessageData msgData = (MessageData)obj;
            // Also throws NullPointerException when this object's request is null. Another
            // MessageData with an equal request counts as equal even if its response or session
            // code differs.
            bEquals = m_request.equals(msgData.m_request); 
        }
        
        return bEquals;
    }
}

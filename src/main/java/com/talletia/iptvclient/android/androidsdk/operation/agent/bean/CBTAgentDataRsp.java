package com.talletia.iptvclient.android.androidsdk.operation.agent.bean;

/**
 * Proxy reply that wraps a server reply: payload is the reply body, jsessionid its session.
 */
public class CBTAgentDataRsp
{
    String jsessionid;
    String payload;
    String error;

    public String getJsessionid()
    {
        return jsessionid;
    }

    public void setJsessionid(String jsessionid)
    {
        this.jsessionid = jsessionid;
    }

    public String getPayload()
    {
        return payload;
    }

    public void setPayload(String payload)
    {
        this.payload = payload;
    }

    public String getError()
    {
        return error;
    }

    public void setError(String error)
    {
        this.error = error;
    }
}

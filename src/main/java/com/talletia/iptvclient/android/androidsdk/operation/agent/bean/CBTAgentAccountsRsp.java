package com.talletia.iptvclient.android.androidsdk.operation.agent.bean;

/**
 * Proxy reply to the account list request; error is set only on failure.
 */
public class CBTAgentAccountsRsp
{
    String error;

    public String getError()
    {
        return error;
    }

    public void setError(String error)
    {
        this.error = error;
    }
}

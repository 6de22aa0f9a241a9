/*
 * Plain holder with no logic: the setters store values as given and the getters return them
 * unchanged, so every field stays text for the caller to convert.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.bean;

/**
 * Proxy reply to a token request. Field names are the reply's JSON keys; error is set only on failure.
 */
public class CBTAgentTokenRsp
{
    String access_token;
    String refresh_token;
    /**
     * Kept as the reply's string, so a caller that needs a number must parse it and handle text
     * that is not numeric.
     */
    String expires_in;
    String error;
    /**
     * Detail text that goes with error.
     */
    String error_description;

    public String getAccess_token()
    {
        return access_token;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public String getRefresh_token()
    {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token)
    {
        this.refresh_token = refresh_token;
    }

    public String getExpires_in()
    {
        return expires_in;
    }

    public void setExpires_in(String expires_in)
    {
        this.expires_in = expires_in;
    }

    public String getError()
    {
        return error;
    }

    public void setError(String error)
    {
        this.error = error;
    }

    public String getError_description()
    {
        return error_description;
    }

    public void setError_description(String error_description)
    {
        this.error_description = error_description;
    }
}

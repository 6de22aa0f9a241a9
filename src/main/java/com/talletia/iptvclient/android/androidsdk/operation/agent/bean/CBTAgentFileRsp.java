/*
 * Plain holder of a proxy file reply: the getters return the fields as stored with no decoding, so
 * file_data is still Base64 text that the caller must decode.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.bean;

/**
 * Proxy reply that carries a file, Base64-encoded in file_data.
 */
public class CBTAgentFileRsp
{
    String file_data;
    String error;
    /**
     * Optional detail text that goes with error.
     */
    String error_description;

    public String getFile_data()
    {
        return file_data;
    }

    public void setFile_data(String file_data)
    {
        this.file_data = file_data;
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

/*
 * Plain holder of a proxy image reply: the getters return the fields as stored, so the caller must
 * still Base64-decode image_data.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.bean;

/**
 * Proxy reply that carries an image, Base64-encoded in image_data.
 */
public class CBTAgentImageRsp
{
    String image_data;
    String error;

    public String getImage_data()
    {
        return image_data;
    }

    public void setImage_data(String image_data)
    {
        this.image_data = image_data;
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

/*
 * Login reply that overrides BaseResponse's error-message accessors to keep the message in its own
 * field, returning null until it is set.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

public class LoginRsp extends BaseResponse
{

    private String m_strErrorMsg;

    @Override
    public void setErrorMsg(String strErrorMsg)
    {
        this.m_strErrorMsg = strErrorMsg;
    }

    @Override
    public String getErrorMsg()
    {
        return m_strErrorMsg;
    }

}

/*
 * Plain holder of registration data, storing a user name, an integer terminal type, a mobile
 * number and authentication info. Each field has a getter and setter that store and return the
 * value unchanged, with no validation, and a field that was never set returns null or 0.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

/**
 * 用户注册信息
 */
public class RegisterUserInfo
{
    //用户名
    private String mstrUserName;

    //终端类型
    private int miTerminalType;

    //手机号码
    private String mstrMobileNo;

    //认证信息
    private String mstrAuthInfo;

    public String getUserName()
    {
        return mstrUserName;
    }

    public void setUserName( String userName )
    {
        this.mstrUserName = userName;
    }

    public int getTerminalType()
    {
        return miTerminalType;
    }

    public void setTerminalType( int miTerminalType )
    {
        this.miTerminalType = miTerminalType;
    }

    public String getMobileNo()
    {
        return mstrMobileNo;
    }

    public void setMobileNo( String mstrMobileNo )
    {
        this.mstrMobileNo = mstrMobileNo;
    }

    public String getAuthInfo()
    {
        return mstrAuthInfo;
    }

    public void setAuthInfo( String mstrAuthInfo )
    {
        this.mstrAuthInfo = mstrAuthInfo;
    }


}

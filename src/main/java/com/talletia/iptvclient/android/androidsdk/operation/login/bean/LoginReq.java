/*
 * Holds the inputs of a login as eight string fields, on top of whatever BaseRequest carries, each
 * with a plain getter and setter. Nothing is validated, so null or empty values come back from the
 * getters unchanged.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;

public class LoginReq extends BaseRequest
{

    // 用户账号
    private String m_strUserName;

    // 用户的编号
    private String m_strUserID;

    // 用户密码
    private String m_strPassword;

    // 终端IP地址
    private String m_strIpAddr;

    // 终端的Mac地址
    private String m_strMacAddr;

    // Android的唯一标识
    private String m_strAndroidId;

    // 终端的类型
    private String m_strClientType;

    // 配置文件的路径
    private String m_strConfigFile;

    public String getUserName()
    {
        return m_strUserName;
    }

    /**
     * Each accessor pair matches one m_str field; the setters store the string passed in, the
     * password text included, without any transformation.
     */
    public void setUserName(String strUserName)
    {
        this.m_strUserName = strUserName;
    }

    public String getUserID()
    {
        return m_strUserID;
    }

    public void setUserID(String strUserID)
    {
        this.m_strUserID = strUserID;
    }

    public String getPassword()
    {
        return m_strPassword;
    }

    public void setPassword(String strPassword)
    {
        this.m_strPassword = strPassword;
    }

    public String getIpAddr()
    {
        return m_strIpAddr;
    }

    public void setIpAddr(String strIpAddr)
    {
        this.m_strIpAddr = strIpAddr;
    }

    public String getMacAddr()
    {
        return m_strMacAddr;
    }

    public void setMacAddr(String strMacAddr)
    {
        this.m_strMacAddr = strMacAddr;
    }

    public String getAndroidId()
    {
        return m_strAndroidId;
    }

    public void setAndroidId(String strAndroidId)
    {
        this.m_strAndroidId = strAndroidId;
    }

    public String getClientType()
    {
        return m_strClientType;
    }

    public void setClientType(String strClientType)
    {
        this.m_strClientType = strClientType;
    }

    public String getConfigFile()
    {
        return m_strConfigFile;
    }

    /**
     * Only the path string is stored; the file is not opened or checked here.
     */
    public void setConfigFile(String strConfigFile)
    {
        this.m_strConfigFile = strConfigFile;
    }

}

/*
 * Keeps one lazily created PreLogin that every caller shares. It holds an auto-login flag that
 * starts as true until setNeedAutoLogin changes it, and it offers a null check on a ProxyInfo.
 */
package com.talletia.iptvclient.android.baseclient;

import com.talletia.iptvclient.android.androidsdk.operation.login.bean.ProxyInfo;

/**
 * 登录认证相关使用的接口实现类
 * 
 */
public final class PreLogin
{
    private static PreLogin m_instanceLoginImpl = null;

    /**
     * 是否需要自动登录
     */
    private boolean mbNeedAutoLogin = true;

    /**
     * 默认构造函数
     */
    private PreLogin()
    {

    }
    
    /**
     * 是否需要自动登录
     */
    public boolean getNeedAutoLogin()
    {
        return mbNeedAutoLogin;
    }
    
    /**
     * 设置是否需要自动登录
     */
    public void setNeedAutoLogin( boolean bNeed )
    {
        mbNeedAutoLogin = bNeed;
    }

    /**
     * 单件模式获取登录认证类
     * 
     * @return 返回登录认证类对象
     */
    public static PreLogin getInstance()
    {
        // The object is created on the first call, and every later call returns that same object,
        // so the flag is shared.
        if (null == m_instanceLoginImpl)
        {
            m_instanceLoginImpl = new PreLogin();
        }
        return m_instanceLoginImpl;
    }

    /**
     * 校验代理信息
     * 
     * @param proxyInfo - ProxyInfo
     * @return 0 成功，2 参数为空
     */
    public int initProxy(ProxyInfo proxyInfo)
    {
        // Only null yields 2; any non-null ProxyInfo yields 0 without its fields being read.
        int errorInfo = 0;

        if (null == proxyInfo)
        {
            errorInfo = 2;
        }
        return errorInfo;
    }
}

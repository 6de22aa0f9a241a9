/*
 * Declares a Serializable login service driven by a LoginReq for both login and login
 * initialisation. It also sets up a ProxyInfo proxy, an Android Handler, heartbeat start, message
 * sending, and version, access token and account list queries. Most methods return an int result.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login;

import android.os.Handler;

import com.talletia.iptvclient.android.androidsdk.operation.login.bean.LoginReq;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.ProxyInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 登录接口
 */
public interface ILogin extends Serializable{

    public int doLogin(LoginReq loginReq);
    
    public int doLoginInit(LoginReq loginReq);
    
    public int doLogout();

    public void setHandler(Handler handler);

    public void doStop();
    
    public int initProxy(ProxyInfo proxy);
    
    public int startHeartbeat(int hour, int seconds, String token, String name);
    
    public int sendMsg(int code, String body);
    
    public int queryVersionInfo();

    public int queryAccessToken();
    
    public String getVersionInfo(String code);
    
    public int setVerInfoParam(String code, String value);
    
    /**
     * queryAccountList returns only an int, and the account names are read separately through
     * getAccountList.
     */
    public int queryAccountList();
    
    public ArrayList<String> getAccountList();

}

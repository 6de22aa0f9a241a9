/*
 * Declares the contract for an IPTV client login session, plus the constants that go with it. It
 * holds request IDs, response codes, parameter key strings and login type values. A Bundle can be
 * supplied and a login started with an IIPTVLoginCallback. It also declares logout, cancel,
 * numbered info getters and setters, EPG address, port and session queries, properties and the
 * heartbeat interval.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login;

import android.os.Bundle;

public interface IIPTVLogin {
    
    /**
     * Each plain request ID is 1000 plus the number in its name, so REQUESTID_75 is 1075.
     */
    public static final int REQUESTID_75					= 1075;
    public static final int REQUESTID_80					= 1080;
    
    public static final int REQUESTID_61					= 1061;
    public static final int REQUESTID_63					= 1063;
    
    public static final int REQUESTID_60					= 1060;
    public static final int REQUESTID_89					= 1089;
    
    /**
     * The TRUE variants use 1100 plus the number instead, so REQUESTID_TRUE_61 (1161) sits exactly
     * 100 above REQUESTID_61 (1061) and the two can never be confused.
     */
    public static final int REQUESTID_TRUE_61                = 1161;
    public static final int REQUESTID_TRUE_63                = 1163;
    public static final int REQUESTID_TRUE_75                = 1175;
    
    public static final int REQUESTID_HEARTBEAT              = 1050;
    public static final int REQUESTID_PROPERTIES              = 1099;
    /**
     * Response codes step by 100 from 1100 to 1300, and none of them equals any request ID
     * declared above.
     */
    public static final int RESPONSE_LOGIN					= 1100;
    public static final int RESPONSE_LOGOUT					= 1200;
    public static final int RESPONSE_HEARTBEAT				= 1300;
    
    public static final String LOGIN_PARAM_REALUSERID		= "RealUserID";
    public static final String LOGIN_PARAM_PASSWORD			= "Password";
    public static final String LOGIN_PARAM_3DESKEY			= "3DESKey";
    public static final String LOGIN_PARAM_TERMINALFLAG		= "TerminalFlag";
    public static final String LOGIN_PARAM_IP				= "IPAddress";
    public static final String LOGIN_PARAM_MAC				= "MAC";
    public static final String LOGIN_PARAM_UNIQUEID			= "UniqueId";
    public static final String LOGIN_PARAM_USERID			= "UserID";
    
    public static final String LOGIN_PARAM_ACTIONLOGIN		= "Login";
    public static final String LOGIN_PARAM_ACTIONLOGOUT		= "Logout";
    
    /**
     * RESPONSE_CANCEL is negative, so it cannot clash with the positive response and request
     * codes.
     */
    public static final int RESPONSE_CANCEL                   = -1;
    public static final int TYPE_LOGIN_EPG                   = 0;
    public static final int TYPE_LOGIN_BMS                   = 0x1; //0x1 =0000 0000 0000 0001
    public static final int TYPE_LOGIN_AUTH_ONLY             = 0x2; //0x2 =0000 0000 0000 0010    
    /**
     * 0x3 is the bitwise OR of TYPE_LOGIN_BMS and TYPE_LOGIN_AUTH_ONLY, so a mask test for either
     * of those bits also matches it. TYPE_LOGIN_EPG is 0 and sets no bit, so only an equality
     * check can tell it apart.
     */
    public static final int TYPE_LOGIN_TRUE                  = 0x3; //0x3 =0000 0000 0000 0011
    public static final int TYPE_LOGIN_LINKAGE               = 0x4; //0x4 =0000 0000 0000 0100
    
    public static final String LOGIN_HOMEPAGE        = "HomePage";
    
    public static final String LOGIN_PARAM_ACCESSTOKEN       = "accesstoken";
    public static final String LOGIN_PARAM_SSOID             = "ssoid";
    public static final String LOGIN_PARAM_CLIENTSECRET      = "clientsecret";
    public static final String LOGIN_PARAM_CLIENTID          = "clientid";
    /*******************************方法定义********************************************/
    
    public void setBundle(Bundle data);
    
    /**
     * The callback passed here declares onLoginSuccess, onLoginFailed, onError, onCancel, onLogout
     * and onNotify as the ways results are reported back.
     */
    public void login(IIPTVLoginCallback call);
    
    public void logout();
    
    public void cancel();
    
    public String get63Info(String value);
    public String get75Info(String value);
    public int set75Info(String type, String value);
    public String get60Info(String type);
    public String get61Info(String keyType);
    
    public String getEPGIpAddr();
    
    public String getEPGPort();
    
    public String getEPGSessionId();
    
    public void setLoginType(int type, boolean keepEtrue);
    
    public String getProperties(String key);
    
    public int setProperties(String key, String value);
    
    public void setHeartInterval(int second);
    
}

package com.talletia.iptvclient.android.androidsdk.operation.login;

/**
 * onLoginFailed reports a long code, while onError reports an int code together with a session id.
 */
public interface IIPTVLoginCallback {
    
    /**
     * <br>功能简述: 登录成功回调
     */
    void onLoginSuccess();
    
    /**
     * <br>功能简述: 调用logout后,收到响应的回调
     */
    void onLogout();
    
    /**
     * <br>功能简述: IIPTVLogin 的其他异步事件通知
     * @param sessionId:  body的“SessionId
     * @param body
     */
    void onNotify(int contentType, long sessionId, String body);
    
    /**
     * <br>功能简述: 发生错误回调
     * @param error
     * @param message: 错误说明
     */
    void onError(int error, long sessionId, String message);
    
    /**
     * <br>功能简述: 取消的回调
     */
    void onCancel();

    /**
     * <br>功能简述: 登录过程中返回错误回调
     */
	void onLoginFailed(long retCode, String message);
}

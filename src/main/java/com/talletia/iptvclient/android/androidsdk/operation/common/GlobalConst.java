/*
 * Holds shared constant values: a terminal OS type code, login service IDs, an operation interval
 * of 10 * 60 = 600 seconds, broadcast action and extra names, session and module names, and a
 * database name and version. The class is final with a private constructor, so it serves only as a
 * namespace.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

public final class GlobalConst {
    /** 终端OS类型：Android */
    public final static String STR_TERMINAL_OSTYPE = "8";
    /** 作为服务请求的服务ID上海登陆接口ID */
    public final static int INT_LOGIN_SERVICE_ID_60 = 1100;
    /** 作为服务请求的服务ID慢速02接口ID */
    public final static int INT_LOGIN_SERVICE_ID_62 = 1010;
    /** 作为服务请求的服务ID广东登陆接口02接口ID */
    public final static int INT_LOGIN_SERVICE_ID_75 = 1020;
    /** 作为服务请求的服务ID广东登陆接口01接口ID */
    public final static int INT_LOGIN_SERVICE_ID_61 = 1000;
    
    /**
     * The login service IDs (1000, 1010, 1020, 1030, 1040, 1060, 1100) are all distinct, so no two
     * services share an ID.
     */
    public final static int INT_LOGIN_SERVICE_ID_1030 = 1030;
    public final static int INT_LOGIN_SERVICE_ID_1040 = 1040;
    public final static int INT_LOGIN_SERVICE_ID_1060 = 1060;

    /** 两次操作的时间间隔(秒) */
    public final static int INT_OPERATE_INTERVALS = 10 * 60;

    /** EPG退出注销消息 */
    public final static String BROADCAST_ACTION_LOGOUT = "com.talletia.iptvclient.android.broadcast.action.logout";
    /** 来电状态变化广播Action */
    public final static String BROADCAST_ACTION_PHONE_STATE_CHANGED = "android.intent.action.PHONE_STATE";
    /** 注销和退出消息参数变量名 */
    public final static String BROADCAST_PARAM_FIELD = "BroadcastParamField";
    /** 注销消息的参数Logout */
    public final static String LOGOUT_BROADCAST_PARAM_VALUE_LOGOUT = "Logout";
    /** 退出消息的参数Exit */
    public final static String LOGOUT_BROADCAST_PARAM_VALUE_EXIT = "Exit";
    /** 登陆客户端Session信息 */
    public final static String CLIENT_SESSION_ID = "CLIENT_SESSION_ID";

    /** 模块名 */
    public final static String MODULE_NAME_COMMON = "AndroidSDK";
    /** 数据库名 */
    public final static String STR_IPTVCLIENT_DB_NAME_STRING = "IPTVCLIENT_ANDROID";
    /** 数据库版本 */
    public final static int INT_IPTVCLIENT_DB_VERSION = 1;
    
    /**
     * 心跳广播
     */
    public final static String BROADCAST_ACTION_HEARTBEAT = "com.talletia.iptvclient.android.broadcast.action.heartbeat";

    /**
     * The private constructor, together with the final class, keeps the class from being
     * instantiated or extended.
     */
    private GlobalConst() {
    }
}

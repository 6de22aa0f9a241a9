/*
 * Declares integer message type codes: session timeout, message transfer, image and common
 * request/response, refresh start/stop, heartbeat, login/logout, media service and language
 * queries, loader steps, and DLNA request/response pairs from 8500. The class is final with a
 * private constructor and holds no state. Some codes share a value: MSG_MESSAGE_TRANSFER and
 * MSG_LOGIN_REQ are both 1000, and MSG_LOADER_GET_DATA_BY_PAGE and MSG_LOADER_LOADER_DATA are both
 * 5. A single switch statement therefore cannot list both names of a pair as case labels, because
 * Java rejects duplicate case constants.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

public final class MessageConst {
    /** MessageManager发送的消息 消息类型从common常量定义开始1~99 */
    /** 会话保活消息 */
    public final static int MSG_SESSION_TIMEOUT = 1;
    
    /** 向FunctionManager请求服务事件 */
    public final static int MSG_MESSAGE_TRANSFER = 1000;

    /** 网络图片请求 */
    public final static int MSG_IMAGE_RSP = 500;
    /**
     * The common request and response codes differ by one, 502 and 503, just above the image
     * response code 500.
     */
    public final static int MSG_COMMON_REQ = 502;
    public final static int MSG_COMMON_RSP = 503;
    /** 开启定时刷新 */
    public final static int MSG_START_REFRESH_REQ = 504;
    /** 停止定时刷新 */
    public final static int MSG_STOP_REFRESH_REQ = 505;
    /** 相应心跳结果 */
    public final static int MSG_HEARTBEAT_RESULT_RSP = 1300;

    /**
     * HOME管理类(LoginService、ConfigureService以及AuthorizeService)发送的消息
     */
    public final static int MSG_LOGIN_REQ = 1000;
    /**
     * Login and logout responses are 1100 and 1200, and the heartbeat result 1300 continues the
     * same steps of one hundred.
     */
    public final static int MSG_LOGIN_RSP = 1100;
    public final static int MSG_LOGOUT_RSP = 1200;

    /** media资源的查询和场景业务管理 */
    public final static int MSG_MEDIASERVICE_REQ = 1400;
    /**
     * Media service is 1400/1401 and language type is 1410/1411; in each pair the response is the
     * request plus one.
     */
    public final static int MSG_MEDIASERVICE_RSP = 1401;

    /** 多语言支持—语言类型查询 */
    public final static int MSG_LANGUAGETYPE_REQ = 1410;
    public final static int MSG_LANGUAGETYPE_RSP = 1411;

    /** 加载器发送的消息 */
    /** 准备所有数据 */
    public final static int MSG_LOADER_PREPARE_ALL_DATA = 2;
    /** 先准备一页数据 */
    public final static int MSG_LOADER_PREPARE_FIRST_DATA = 3;
    /** 获取数据 */
    public final static int MSG_LOADER_GET_DATA = 4;
    /** 加载一定数量的数据 */
    public final static int MSG_LOADER_GET_DATA_BY_PAGE = 5;
    /** 加载器加载一条数据 */
    public final static int MSG_LOADER_LOADER_DATA = 5;
    /** 加载列表中的某一项中的数据 */
    public final static int MSG_LOADER_SUB_GET_ITEM_DATA = 6;
    /** 超时时间 */
    public final static int MSG_LOADER_TIME_OUT = 7;
    /** 加载所有分类页的首页数据 */
    public final static int MSG_LOADER_SUB_GET_PAGE_DATA = 8;

    /** DLNA消息类型 */
    public static final int MSG_DLNA_BEGIN = 8500;                          //从此开始
    /**
     * Tied to MSG_DLNA_BEGIN, so it moves if that base changes, while the later DLNA codes are
     * literals and stay fixed.
     */
    public static final int MSG_DLNA_GETDMRLIST_REQ = MSG_DLNA_BEGIN;      //获取DMR列表
    /**
     * From here on, each request is even and its response is the next odd number, e.g. GETBOOKMARK
     * 8518/8519; the block ends at 8519.
     */
    public static final int MSG_DLNA_GETDMRLIST_RSP = 8501;                 //获取DMR列表
    public static final int MSG_DLNA_GETDMSLIST_REQ = 8502;                 //获取DMS列表
    public static final int MSG_DLNA_GETDMSLIST_RSP = 8503;                 //获取DMS列表
    public static final int MSG_DLNA_SENDDMRKEYCODE_REQ = 8504;             //控制DMR Action
    public static final int MSG_DLNA_SENDDMRKEYCODE_RSP = 8505;             //控制DMR Action
    public static final int MSG_DLNA_SENDDMRTXT_REQ = 8506;                 //控制DMR PushBroadcast
    public static final int MSG_DLNA_SENDDMRTXT_RSP = 8507;                 //控制DMR PushBroadcast
    public static final int MSG_DLNA_SENDDMRSETTRANSPORTURI_REQ = 8508;     //设置DMR自动登录
    public static final int MSG_DLNA_SENDDMRSETTRANSPORTURI_RSP = 8509;     //设置DMR自动登录
    public static final int MSG_DLNA_SENDDMRPLAY_REQ = 8510;                //控制DMR Play
    public static final int MSG_DLNA_SENDDMRPLAY_RSP = 8511;                //控制DMR Play
    public static final int MSG_DLNA_GETVOLUMN_REQ = 8512;                  //获取音量信息
    public static final int MSG_DLNA_GETVOLUMN_RSP = 8513;                  //获取音量信息
    public static final int MSG_DLNA_GETCURRCHANNELINFO_REQ = 8514;         //当前播放节目
    public static final int MSG_DLNA_GETCURRCHANNELINFO_RSP = 8515;         //当前播放节目
    public static final int MSG_DLNA_SENDDMSCMD_REQ = 8516;                 //控制DMS Action
    public static final int MSG_DLNA_SENDDMSCMD_RSP = 8517;                 //控制DMS Action
    public static final int MSG_DLNA_GETBOOKMARK_REQ = 8518;                 //获取断点信息
    public static final int MSG_DLNA_GETBOOKMARK_RSP = 8519;                 //获取断点信息

    /**
     * The private constructor keeps this final class a holder of constants only.
     */
    private MessageConst() {

    }
}

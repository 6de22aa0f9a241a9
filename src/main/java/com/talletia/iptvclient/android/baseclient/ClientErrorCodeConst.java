/*
 * Holds integer error codes grouped by source: SDK responses, DLNA request and response results,
 * EPG responses, and recording-schedule failures. The class has only constant fields and no
 * methods, so callers compare a received code against these values. Some values repeat under
 * different names, so a Java switch cannot use two such names as case labels together.
 */
package com.talletia.iptvclient.android.baseclient;

public class ClientErrorCodeConst
{
	//sdk返回错误码定义
    public static final int SDKCODE_RSP_RECORDING_DELETE_TIMEOUT    = 1706613003; // 删除预约节目消息响应超时

    /**
     * Equals ErrorCodeConst.getErrCode(0, 2): 1700000000 + 0 * 1000 + 2.
     */
    public final static int COMMONDATA_GET_REQUEST_NULL                 = 1700000002;
    /**
     * Equals ErrorCodeConst.getErrCode(0, ErrorCodeConst.ERRCODE_GET_REQUEST_NULL): 1700000000 + 0
     * + 7.
     */
    public final static int GET_REQUEST_NULL            = 1700000007;
	
	//dlna错误码定义
    public static final int DLNACODE_REQ_SUCCESS                        = 0; // 请求发送成功
    public static final int DLNACODE_REQ_FAILED                         = -1; // 请求发送失败

    /**
     * Response codes reuse 0 and -1 from the request codes above, so a bare value does not show
     * whether it came from sending or from the reply.
     */
    public static final int DLNACODE_RSP_SUCCESS                = 0; // 请求响应成功
    public static final int DLNACODE_RSP_FAILED                 = -1; // 请求响应失败
    public static final int DLNACODE_RSP_DATA_DELETED           = 1; // 请求删除数据已删除
    public static final int DLNACODE_RSP_DELETE_FAILED_PROGRAM_RECORDING    = 2; // 删除录制失败，该录制节目正在被录制
    public static final int DLNACODE_RSP_DVR_POWER_OFF  = 4; // 设置类型是开关机，机顶盒已经处于断电状态.
    
    /**
     * The DLNA group mixes small result values (0 to 4) with large coded values like this one, so
     * both kinds can arrive through the same DLNA path.
     */
    public static final int DLNACODE_ERR_DEVOFFLINE                     = 18900001; // 设备已离线
    public static final int DLNACODE_RSP_DVR_TIMEOUT                  = 1216613009; //NPVR接口请求超时
    
    
	//epg返回错误码定义
    public static final int ERRCODE_EPG_RSP_SUCCEED                     = 0; // 请求执行成功
    public static final int ERRCODE_EPG_RSP_BUY                         = 5; // 节目已经被预定，需要锁定并输入密码
    public static final int ERRCODE_EPG_RSP_IPPV_BUY                    = 70117803; // ippv可预览
    public static final int ERRCODE_EPG_RSP_IPPV_BUY_NEXT               = 70117805; // 下一集（下一期）可预览
    public static final int ERRCODE_EPG_RSP_CALL_PHONE_IPPV_BUY         = 70117806; // 下一集（下一期）可预览，需要调用客服电话咨询预约...
    public static final int ERRCODE_EPG_RSP_IPPV_BUY_NEXT_TWO           = 70117807; // 下第三集（下第三期）可预览
    public static final int ERRCODE_EPG_RSP_BUY_LOCKED                  = 98; // 直播、回看、点播，节目已经被预定
    /**
     * Same value as ERROR_EPG_RSP_NO_PREVUELIST below, so a comparison against either name matches
     * the same response.
     */
    public static final int ERRCODE_EPG_RSP_DATA_IS_EMPTY               = 50991021; // 数据为空
    public static final int ERRCODE_EPG_RSP_VOD_BUY_FREE                = 70116525; // 点播可预览
    public static final int ERRCODE_EPG_RSP_VOD_BUY_OUT_OF_LIST         = 70116510; // 未订购，不在列表中
    public static final int ERRCODE_EPG_RSP_VOD_BUY_LIMIT               = 70116639; // 机顶盒设置了是否收费的标准,节目不支持当前机顶盒的收费类型
    public static final int ERRCODE_EPG_RSP_VOD_BUY_LIMIT_FEE           = 70116606; // 点播未订购
    
    /**返回的错误消息是STB名称重复*/
    public static final int ERROR_EPG_RSP_STB_NAME_USED = 70119301;
    
    /* 设备IP已经超限 */
    public static final int ERROR_EPG_RSP_IP_LIMIT = 50991030;
    /* 无预览列表 */
    public static final int ERROR_EPG_RSP_NO_PREVUELIST = 50991021;
    /* 已经预约过此节目*/
    public static final int ERROR_EPG_RSP_BUY_ALREADY = 70116614;
    public static final int ERROR_EPG_RSP_IPPV_PREVU = 70117810;        // IPPV预览
    public static final int ERROR_EPG_RSP_IPPV_AUTH_FAILED_NO_NEXT  = 70117815; // IPPV鉴权失败，无下一集/下一期
    
    /**
     * Same value as ErrorCodeConst.ERRCODE_FAVORITE_FATHER_ACCOUNT_SHARE, so one received code
     * matches both names.
     */
    public static final int ERROR_EPG_RSP_ADD_FAVORITES_ALREADY = 80118910;  //已经添加过此对象到收藏夹中了
    /**
     * Same value as ErrorCodeConst.ERRCODE_FAVORITE_USER_COLLECTION_FULLED.
     */
    public static final int ERROR_EPG_RSP_ADD_FAVORITES_MAX_SUBACCOUNT = 80118906;  //副账号添加的收藏项已达上限
    public static final int ERROR_EPG_RSP_ADD_FAVORITES_REACH_MAX = 80118914;   //用户已经达到收藏上限，无法再添加了
    /**
     * Same value as ErrorCodeConst.ERRCODE_FAVORITE_FATHER_COLLECTION_FULLED.
     */
    public static final int ERRCODE_EPG_RSP_ADD_FAVORITES_MAX  = 80118905;  //主账号添加的收藏项已达上限
    
    /**
     * These three favourites-folder limit codes share the 801190xx range with the folder codes
     * that follow.
     */
    public static final int ERROR_EPG_RSP_ADD_FAVDIR_REACH_MAX = 80119009;
    public static final int ERROR_EPG_RSP_ADD_FAVDIR_FATHER_MAX = 80119005;
    public static final int ERROR_EPG_RSP_ADD_FAVDIR_MAX = 80119006;
    
    public static final int ERROR_EPG_RSP_SAME_NAME_OF_FAVORITEDIR = 80119012; //收藏夹名称重复
    
    public static final int ERROE_EPG_RSP_DEL_NOT_EXIST_FAVDIR = 80119004;     //不存在该收藏夹
    
    //epg返回错误码定义
    public static final int RECORD_SCHEDULE_FAILDE_SERIES_EXIST = 70200810;    //删除预约失败，该预约已经被系列化使用
    public static final int RECORD_SCHEDULE_FAILED_RECORD_EXIST = 70200510;
}

/*
 * Defines local numeric error codes, builds full client error codes from them and formats error
 * text. getErrCode adds a request ID scaled by 1000 and a local code to the base 1700000000. The
 * getString overloads put a numeric code into a format string, read from Android resources or
 * passed in. Both overloads return an empty string, not null, when their input is missing, and log
 * a warning.
 */
package com.talletia.iptvclient.android.baseclient;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class ErrorCodeConst
{
    public static final String LOG_TAG = "ErrCode";
    
    /**
     * Base for every getErrCode result.
     */
    public final static int INT_OPERCODE_ID_ANDROID    = 1700000000;
    
    // Error code definition .
    public static final int ERRCODE_OK                  = 0;
    /**
     * Codes below 1000 stay within the last three digits of a getErrCode result and do not spill
     * into the request ID part.
     */
    public static final int ERRCODE_PARAM_IS_NULL       = 1; // 发送的请求或者传入的参数为空
    public static final int ERRCODE_INVALID_PARAM       = 2; // 传入的参数或者发送的请求与标准不符
    public static final int ERRCODE_SESSION_TIME_OUT    = 3; // Session超时
    public static final int ERRCODE_GET_DATA_FAILED     = 4; // 获取数据失败
    public static final int ERRCODE_PARSE_RESULT_FAILED = 5; // 解析返回的数据失败
    public static final int ERRCODE_SESSION_INVALID     = 6; // session错误
    public static final int ERRCODE_GET_REQUEST_NULL    = 7; // 请求失败返回结果为空
    public static final int ERRCODE_ALREADY_BE_PROCESSED = 8; // 请求的命令已经执行
    public static final int ERRCODE_NETWORK_NOT_AVAILABLE= 9; // 网络不通
    
    // 注册鉴权错误码
    public static final int ERRCODE_AUTH_RSP_IS_NULL        = 101; // 鉴权响应为空
    
    // DLNACTRL 播放类错误码
    public static final int ERRCODE_DLNA_DEVOFFLINE         = 101; // 设备已离线
    /**
     * Groups restart at 101, so auth, DLNA, play, VOD and child-lock codes overlap; only a
     * different request ID passed to getErrCode keeps the combined codes apart.
     */
    public static final int ERRCODE_PLAY_URL_WRONG          = 101; // 输入url有误
    public static final int ERRCODE_PLAY_PROGRAMECODE_NULL  = 102; // channel code为空
    public static final int ERRCODE_PLAY_PORTAP_URL_NULL    = 103; // 启动portalapp的url为空
    public static final int ERRCODE_PLAY_URL_IS_NULL        = 104; // 输入得播放url为空
    public static final int ERRCODE_PLAY_LOAD_FAILED        = 105; // 播放页面加载失败
    public static final int ERRCODE_PLAYER_INIT_FAILED      = 106; // 播放器初始化失败
    
    // VOD 错误码
    public static final int ERRCODE_VOD_GET_IMAGE_PARAM_NULL         = 101; // VOD图片播放参数为空
    public static final int ERRCODE_VOD_GET_COLUMN_LIST_ERROR        = 102; // VOD1级列表为空

    // 童锁错误码
    public static final int ERRCODE_CHILDLOCK_PASSWD_WRONG   = 101; // 童锁密码错误
    public static final int ERRCODE_CHILDLOCK_LEVEL_PARSE_ERR       = 102; // 童锁级别解析失败
    public static final int ERRCODE_CHILDLOCK_CONTENT_GET_ERR       = 103; // 童锁内容获取失败
    
    /*返回的消息码是没有权限使用并且无法预览*/
    public static final int ERR_CODE_EPG_RSP_DATA_IS_NULL = 50991021;
    /**
     * A second code under the same meaning as the one above.
     */
    public static final int ERR_CODE_EPG_RSP_DATA_IS_NULL2 = 50990903;
    
    public static final int ERRCODE_NPVR_HAS_BEEN                   = 70112503; // npvr录制任务已经存在
    public static final int ERRCODE_GET_NPVRROOM_NOT_ENOUGH         = 70112505; // npvr空间不足
    
    public static final int ERRCODE_FAVORITE_HAS_BEEN_DEL           = 70116906; // 收藏已经被删除
    
    // 判断添加收藏重复的错误码
    public static final int ERRCODE_FAVORITE_PROGRAM_HAS_BEEN       = 70116905;
    /**
     * Differs from ERRCODE_FAVORITE_FATHER_ACCOUNT_SHARE only in the leading digit (70118910
     * against 80118910).
     */
    public static final int ERRCODE_FAVORITE_RETURN_APPOINT_CODE    = 70118910;
    
    public static final int ERRCODE_FAVORITE_FULLED_NEED_DEL        = 80118909; // 用户域的收藏满
    
    // 判断全局域收藏夹满的错误码
    public static final int ERRCODE_FAVORITE_FATHER_COLLECTION_FULLED = 80118905;
    // 判断用户域收藏夹满的错误码
    public static final int ERRCODE_FAVORITE_USER_COLLECTION_FULLED = 80118906;
    
    public static final int ERRCODE_FAVORITE_FATHER_ACCOUNT_SHARE = 80118910; // 副账号请求家庭共享下的收藏列表时返回的错误码
    
    public static final int ERRCODE_FAVORITE_DEL_NOTEXISTENT_COLLECTION = 80118904;
    
    public static int getErrCode(int iRequestID, int iErrCode)
    {
        // Example: getErrCode(3, 5) = 1700000000 + 3000 + 5 = 1700003005. The int sum wraps
        // negative once iRequestID * 1000 + iErrCode exceeds 447483647.
        return (INT_OPERCODE_ID_ANDROID + iRequestID * 1000 + iErrCode);
    }
    
    public static String getString(Context cxtActivity, int iResID, int iErrorCode)
    {
        String strErrDes = "";
        
        if (null != cxtActivity)
        {
            String strErrorDescription = null;
            // Resources.getString throws for a missing ID rather than returning null, so the
            // warning branch below covers only a null result.
            strErrorDescription = cxtActivity.getResources().getString(iResID);
            
            if (null != strErrorDescription)
            {
                // The resource text acts as a format string: "Error %d" with 1700003005 gives
                // "Error 1700003005"; text without a specifier ignores the code, and a specifier
                // such as %f throws IllegalFormatConversionException.
                strErrDes = String.format(strErrorDescription, iErrorCode);
            }
            else
            {
                LogEx.w(LOG_TAG, "Failed to get string with resid " + iResID + "from resource!");
            }
        }
        else
        {
            LogEx.w(LOG_TAG, "activity is null!");
        }
        
        return strErrDes;
    }
    
    public static String getString(String strErrorDescription, int iErrorCode)
    {
        String strErrDes = "";
        
        if (null != strErrorDescription)
        {
            // Same formatting rule as the resource overload, with the format text supplied
            // directly by the caller.
            strErrDes = String.format(strErrorDescription, iErrorCode);
        }
        else
        {
            LogEx.w(LOG_TAG, "strErrorDescription is null!");
        }
        
        return strErrDes;
    }
}

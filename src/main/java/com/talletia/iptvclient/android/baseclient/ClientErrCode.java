/*
 * Defines the client's error codes and turns a numeric error code into display text. getString
 * looks the code up in the XML map from ClientErrorMsgManager, folding most codes from 9000 to
 * 9999 into the 9000 entry, then tries the key built by getSDKBaseCode, then the service error
 * hint from ClientSwithConfig, then the caller's description. The static mapErrorMsgConfigure is
 * filled lazily by getPlatformErrorMsgConfigure and replaced by a receiver for locale changes; the
 * constructor registers nothing, so initClientErrCode must be called on an instance for that
 * refresh to run.
 */
package com.talletia.iptvclient.android.baseclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.uiframe.UIErrCode;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class ClientErrCode extends UIErrCode
{
	public static final String BOSS_INVALID_TOKEN = "invalid_token";
	public static final String BOSS_AUTHENTICATION_FAILURE = "authentication_failure";
	public static final String BOSS_ARGUMENT_EXCEPTION = "argument_exception";
	public static final String BOSS_OAUTH_TOKEN_ARGUMENT_EXCEPTION = "oauth_token_argument_exception";
	public static final String BOSS_OAUTH_TOKEN_EXCEPTION = "oauth_token_exception";
	public static final String BOSS_INVALID_FORMAT = "invalid_format";
	public static final String BOSS_NOT_FOUND = "not_found";
	public static final String BOSS_CANNOT_CONNECT = "cannot_connect";
	public static final String BOSS_PAREMETER_MISSING = "parameter_missing";
	public static final String BOSS_INVALID_IMAGE = "invalid_image";
	public static final String BOSS_INVALID_SERVICENAME = "invalid_servicename";
	public static final String BOSS_UNKNOW_FAILURE = "unknown_failure";
	public static final String BOSS_NONE = "none";
	public static final String BOSS_INVALID_GRANT_TYPE = "invalid_grant_type";
	public static final String BOSS_UNSUPPORTED_RESPONSE_TYPE = "unsupported_response_type";
	public static final String BOSS_INVALID_CLIENT_CREDENTIALS = "invalid_client_credentials";
	/**
	 * 配置的错误信息集合
	 */
	public static Map<String, String> mapErrorMsgConfigure = null;
	
	/**
	 * Set by initClientErrCode; each call replaces both with fresh objects and registers the new
	 * receiver, while receivers registered by earlier calls stay registered with their Context.
	 */
	private BroadcastReceiver mReceiver = null;
	private IntentFilter mFilter = null;
	/***********************************************************************************************/
	
	/**
	 * 错误码常量
	 */
	public static final int ERRCODE_OK = 0; // 成功
	public static final int ERRCODE_PLAY_URL_WRONG= 101;      // 获取边界节点失败
	public static final int ERRCODE_PLAY_PROGRAMECODE_NULL = 102;      // ProgramCodes 为null
	public static final int ERRCODE_PLAY_PORTAP_URL_NULL = 103;      // 生成播放器URL为null
	public static final int ERRCODE_PLAY_URL_IS_NULL = 104;      // 播放地址未成功获取，获取为null
	public static final int ERRCODE_PLAY_LOAD_FAILED = 105;      // 播放自定义event加载化失败
	public static final int ERRCODE_PLAYER_INIT_FAILED = 106;      // 播放控制相关初始化失败，
	public static final int ERRCODE_PLAYER_URL_REDIRECT_NULL = 404;      // 播放URL地址服务器提供为NULL
	/**
	 * UI子模块错误码
	 */
	public static int UIERRCODE_CHECK_NETWORK_NOT_AVAILIABLE = 101;
	/**
	 * The UIERRCODE_* fields are public static but not final, so any code can reassign them, and
	 * their values repeat across modules and even within one:
	 * UIERRCODE_VOD_SEARCH_REQUEST_COLUMNID_NULL and UIERRCODE_VOD_SEARCH_RESPONSE_DATA_NULL are
	 * both 101, so a code has meaning only together with its module and request.
	 */
	public static int UIERRCODE_CHECK_CONFIGFILE_FAIL = 102;
	public static int UIERRCODE_SET_CACHEIMAGEPATH_FAIL = 103;
	
	/**
	 * 点播搜索模块UI错误码
	 */
	public static int UIERRCODE_VOD_SEARCH_REQUEST_COLUMNID_NULL = 101;
	public static int UIERRCODE_VOD_SEARCH_START_TIMER_FAIL = 102;
	public static int UIERRCODE_VOD_SEARCH_RESPONSE_DATA_NULL = 101;
	public static int UIERRCODE_VOD_SEARCH_RESPONSE_DATA_SIZE_ZERO = 102;
	public static int UIERRCODE_VOD_SEARCH_RESPONSE_DATA_TIMEOUT = 103;
	/**
	 * VOD收看模块请求相关UI错误码
	 */
	public static int UIERRCODE_VOD_WATCH_REQ_PARAM_NULL = 101;
	public static int UIERRCODE_VOD_WATCH_REQ_PARAM_NOT_ENOUGH = 102;
	
	/**
	 * Trailer收看模块请求相关UI错误码
	 */
	public static int UIERRCODE_TRAILER_WATCH_REQ_PARAM_NULL = 101;
	public static int UIERRCODE_TRAILER_WATCH_REQ_PARAM_NOT_ENOUGH = 102;
	
	/**
	 * 点播详情获取模块UI错误码
	 */
	public static int UIERRCODE_VOD_DETAIL_BATCH_QUERY_RSP_DATA_SIZE_ZERO = 101;
	public static int UIERRCODE_VOD_CHILD_DETAIL_BATCH_QUERY_RSP_DATA_SIZE_ZERO = 101;
	public static int UIERRCODE_VOD_STRING_PARSE_ERROR = 103;
	
	/**
	 * 频道列表模块请求响应UI错误码
	 */
	public static int UIERRCODE_CHANNEL_RESPONSE_DATA_NULL = 101;
	public static int UIERRCODE_CHANNEL_RESPONSE_DATA_SIZE_ZERO = 102;
	public static int UIERRCODE_CHANNEL_RESPONSE_DATA_TIMEOUT = 103;
	
	/**
	 * 回看模块请求响应UI错误码
	 */
	public static int UIERRCODE_ARCHIVE_RESPONSE_DATA_NULL = 101;
	public static int UIERRCODE_ARCHIVE_RESPONSE_DATA_SIZE_ZERO = 102;
	public static int UIERRCODE_ARCHIVE_RESPONSE_DATA_TIMEOUT = 103;
	
	/**
	 * 我的收藏模块请求响应UI错误码
	 */
	public static int UIERRCODE_FAVORITE_QUERY_REQ_START_TIMER_FAIL = 101;
	public static int UIERRCODE_FAVORITE_RESPONSE_DATA_SIZE_ZERO = 102;
	public static int UIERRCODE_FAVORITE_RESPONSE_VOD_DETAIL_NULL = 101;
	public static int UIERRCODE_FAVORITE_RESPONSE_DATA_TIMEOUT = 102;
	public static int UIERRCODE_FAVORITE_UPDATE_REQ_PARAM_NULL = 101;
	public static int UIERRCODE_FAVORITE_UPDATE_REQ_START_TIMER_FAIL = 102;
	
	/**
	 * 录制模块请求响应UI错误码
	 */
	public static int UIERRCODE_RECORD_RESPONSE_DATA_NULL = 101;
	public static int UIERRCODE_RECORD_RESPONSE_DATA_SIZE_ZERO = 102;
	public static int UIERRCODE_RECORD_RESPONSE_DATA_TIMEOUT = 103;
	public static int UIERRCODE_RECORD_ADD_DATA_NULL = 101;
	public static int UIERRCODE_RECORD_ADD_DATA_TIMEOUT = 102;
	public static int UIERRCODE_RECORD_DEL_DATA_NULL = 101;
	public static int UIERRCODE_RECORD_DEL_DATA_TIMEOUT = 102;
	public static int UIERRCODE_RECORD_TIME_DATA_NULL = 101;
	public static int UIERRCODE_RECORD_TIME_DATA_TIMEOUT = 102;
	public static int RECORD_SCHEDULE_FAILED_CONFLICT = 70200000;
	
	
	/**
	 * 已订购列表模块请求响应UI错误码
	 */
	public static int UIERRCODE_ORDERED_NO_VOD_DETAIL = 101;
	public static int UIERRCODE_ORDERED_RESPONSE_DATA_SIZE_ZERO = 102;
	public static int UIERRCODE_ORDERED_TIME_DATA_TIMEOUT = 103;
	public static int UIERRCODE_ORDERED_RESPONSE_DATA_NULL = 104;
	
	/**
	 * The Context is ignored here; no receiver exists until initClientErrCode runs.
	 */
	public ClientErrCode(Context ctx)
	{
	}
	
	public void initClientErrCode(Context ctx)
	{
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Checking the action for null before equals keeps an intent without an action
				// from throwing.
				String strAction = intent.getAction();
				if (strAction != null && strAction.equals(Intent.ACTION_LOCALE_CHANGED)) {
					mapErrorMsgConfigure = readPlatformErrorMsgConfigure();
				}			
			}
		};
		// 动态注册BroadcastReceiver
		mFilter = new IntentFilter();
		mFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
		// The filter admits only ACTION_LOCALE_CHANGED, so onReceive runs for locale changes
		// alone, for as long as the registration with ctx lasts.
		ctx.registerReceiver(mReceiver, mFilter);	
	}	
	/**
	 * 获取错误信息
	 * 
	 * @return Map
	 */
	public static Map<String, String> getPlatformErrorMsgConfigure()
	{
		// Because readPlatformErrorMsgConfigure returns null, the HashMap made on the next line is
		// replaced by null at once, so this method returns null and takes this branch on every
		// call.
		if (mapErrorMsgConfigure == null)
		{
			mapErrorMsgConfigure = new HashMap<String, String>();
			mapErrorMsgConfigure = readPlatformErrorMsgConfigure();
		}
		return mapErrorMsgConfigure;
	}
	
	/**
	 * 读取错误信息，当前返回null
	 */
	private static Map<String, String> readPlatformErrorMsgConfigure()
	{
		return null;
	}
	
	/**
	 * 功能描述:获取平台错误信息，当前返回null
	 * @param iErrorCode 错误码
	 * @param iRequestID 请求ID
	 * @return null
	 */
	public static String getPlatformErrorMsg(int iErrorCode, int iRequestID)
	{		
		return null;
	}
	
	public static String getSDKBaseCode(String strErrCode)
	{
		// Only a 10-character code is rewritten: the first three characters and the last three,
		// from index 7, are kept and the four between become "0000", so "1234567890" gives
		// "1230000890". Null or any other length gives "".
		int iLength = 10;
		String strResCode = "";
		if (strErrCode != null && strErrCode.length() == iLength)
		{
			String strErrCodePart1 = strErrCode.substring(0, 3);
			String strErrCodePart2 = strErrCode.substring(7);
			strResCode = strErrCodePart1 + "0000" + strErrCodePart2;
		}
		return strResCode;
	}
	
	public static String getString(String strErrorDescription, int iErrorCode)
	{
		String errorCodeMessage = "";  
		// 平台错误码
		try
		{
			// Codes below 9000 or above 9999, plus 9201, 9998 and 9999, are looked up under their
			// own number, and every other code from 9000 to 9997 uses the "9000" entry: 8001 looks
			// up "8001", 9201 looks up "9201", 9350 looks up "9000". 9999 needs its own test
			// because it is not above 9999.
			if (iErrorCode < 9000
					|| iErrorCode > 9999
					|| iErrorCode == 9201
					|| iErrorCode == 9999
					|| iErrorCode == 9998)
			{ // 非平台错误码，错误码不做映射
				errorCodeMessage = ClientErrorMsgManager.getInstance().parseXml().get(String.valueOf(iErrorCode));  
			}else{
				// 其余平台错误码统一映射到9000
				errorCodeMessage = ClientErrorMsgManager.getInstance().parseXml().get(
						String.valueOf(9000));
			}
			LogEx.d("ErrCode", "errorCodeMessage : " + errorCodeMessage);        	    
		}
		catch (Exception e)
		{
			// An exception from the lookup is logged and swallowed so the fallbacks below still
			// run; the second lookup sits outside the try, so an exception there reaches the
			// caller.
			LogEx.w("ErrCode", "errorCodeMessage exception: " + errorCodeMessage);
			e.printStackTrace();
		}
		// errorCodeMessage为空取默认错误码
		if (StringUtil.isEmptyString(errorCodeMessage))
		{
			// Only codes whose decimal text is 10 characters long, such as 1234567890 or
			// -123456789, get a rewritten key here; for shorter codes the key is "".
			errorCodeMessage = ClientErrorMsgManager.getInstance().parseXml().get(
					getSDKBaseCode(String.valueOf(iErrorCode)));
		}
		
		if (StringUtil.isEmptyString(errorCodeMessage))
		{   
			// A configured hint wins over the caller's description and gets the code in
			// parentheses: hint "Service busy" with code 101 gives "Service busy(101)".
			if (!StringUtil.isEmptyString(ClientSwithConfig.getServiceErrorHint())){
				LogEx.d("ErrCode", "ServiceErrorHint: "+ClientSwithConfig.getServiceErrorHint());
				errorCodeMessage = ClientSwithConfig.getServiceErrorHint()+"(" + iErrorCode + ")";
				return errorCodeMessage;
			}
			else if (!StringUtil.isEmptyString(strErrorDescription))
			{
				// The description is used as a format string with the int code as argument, e.g.
				// "Error %d" gives "Error 101". A conversion that cannot take an int, such as %f,
				// gives the description unformatted.
				try
				{
					return String.format(strErrorDescription, iErrorCode);
				}
				catch (IllegalFormatException e)
				{
					LogEx.w("ErrCode", "strErrorDescription is not a valid format");
					// A description with no conversions comes back unchanged from String.format,
					// which ignores extra arguments; one needing more arguments, such as "%d %d",
					// throws an IllegalFormatException and is returned here as given.
					return strErrorDescription;
				}
			}else{
				LogEx.w("ErrCode", "strErrorDescription is null!");
				return "";
			}				
		}
		// A message found in the map gets the code appended, so "Network error" with 101 gives
		// "Network error(101)"; the description path above returns without this suffix.
		String strErrorcode = "(" + iErrorCode + ")";
		LogEx.d("ErrCode", "error massage result : " + errorCodeMessage + strErrorcode);
		return errorCodeMessage + strErrorcode;
	}
}

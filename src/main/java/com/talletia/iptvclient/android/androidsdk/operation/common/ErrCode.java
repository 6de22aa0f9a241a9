/*
 * Builds, formats and compares numeric error codes laid out as a ten-digit base plus request ID
 * times 1000 plus a three-digit error number. getErrCode assembles a code, and the getString
 * overloads put a code into a String.format pattern. cmpErrorCodeIsEquals (int) and
 * compareErrorCodeEquals (String) treat two codes as equal when their first three and last three
 * digits match, so the request ID in between is ignored. Each is... predicate checks a code
 * against fixed codes from this class through the int comparison, and isNetWorkErrorCode ORs three
 * of them. Everything is static, and the only side effect is debug logging.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import android.app.Activity;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;

/**
 * The constants declared at the bottom are used by the predicates above them; Java allows this
 * because they are compile-time constants of the same class.
 */
public class ErrCode {
	/**
	 * @Fields LOG_TAG : 日志Tag
	 */
	public static final String LOG_TAG = "ErrCode";

	/** 本函数错误码都是以1700说明是HOME模块错误 */
	public final static int INT_SDK_LOGIN_MGR = 1700000000;

	/**
	 * Same value as INT_SDK_LOGIN_MGR, so codes built on either base carry the prefix 170 and
	 * compare equal.
	 */
	public final static int INT_OPERCODE_ID_ANDROID = 1700000000;

	/**
	 * Passed as iModel to the three-argument getErrCode, it yields codes starting 171, which the
	 * prefix check keeps apart from 170 codes.
	 */
	public final static int INT_SDK_ACCESS = 1710000000;

	/**
	 * 无错误
	 */
	public final static int ERRCODE_OK = 0;

	/**
	 * 输入参数为空
	 */
	public final static int ERRCODE_PARAM_IS_NULL = 1;
	/**
	 * 无效的参数值
	 */
	public final static int ERRCODE_INVALID_PARAM = 2;

	/**
	 * 连接超时
	 */
	public final static int ERRCODE_SESSION_TIME_OUT = 3;

	/**
	 * 操作失败
	 */
	public final static int ERRCODE_GET_DATA_FAILED = 4;

	/**
	 * 解析结果失败
	 */
	public final static int ERRCODE_PARSE_RESULT_FAILED = 5;

	/**
	 * session 失效
	 */
	public final static int ERRCODE_SESSION_INVALID = 6;

	/**
	 * 请求封装为空
	 */
	public final static int ERRCODE_GET_REQUEST_NULL = 7;

	/**
	 * 请求已处理
	 */
	public final static int ERRCODE_ALREADY_BE_PROCESSED = 8;

	/**
	 * 网络不可用
	 */
	public final static int ERRCODE_NETWORK_NOT_AVAILABLE = 9;

	/**
	 * 图片文件长度异常
	 */
	public final static int ERRCODE_NETIMAGE_FILE_LENGTH_EXCEPTION = 10;

	/**
	 * 假错误-需要登录
	 */
	public final static int ERRCODE_TRUEERROR = 50211001;

	/**
	 * 返回结果为空
	 */
	public final static int ERRCODE_RESULT_EMPTY = 99;

	/**
	 * 配置信息读取失败
	 */
	public final static int ERRCODE_CONFIG_LOST = 100;

	/**
	 * 配置信息非法
	 */
	public final static int ERRCODE_CONFIG_INVALID = 101;

	/**
	 * 用户取消操作
	 */
	public final static int ERRCODE_USER_CANCEL = 102;

	/**
	 * 进行中的数据服务异常
	 */
	public final static int ERRCODE_EXCEPTION = 103;

	/**
	 * Json解析失败
	 */
	public final static int ERRCODE_NOT_SIMPLEJSON = 202;

	/**
	 * 获得错误码<br>
	 * 错误由INT_SDK_LOGIN_MGR + RequestID * 1000 + ErrCode组成<br>
	 * 
	 * @Function: ErrCode.getErrCode
	 * @Description: 错误码拼接
	 * 
	 * @param iRequestID
	 *            从1~999表示模块请求ID
	 * @param iErrCode
	 *            从0~999表示错误码
	 * 
	 * @return 拼接后的错误码
	 */
	public static int getErrCode(int iRequestID, int iErrCode) {
		// Example: request 5 and error 9 give 1700000000 + 5000 + 9 = 1700005009. An error above
		// 999 carries into the request digits, and a request ID of 10000 or more changes the
		// leading 170 that the comparisons rely on.
		return (ErrCode.INT_SDK_LOGIN_MGR + (iRequestID * 1000) + iErrCode);
	}

	/**
	 * 将对模块定义的错误码也统一
	 * 
	 * @Function: ErrCode.getErrCode
	 * @Description: 错误码拼接
	 * 
	 * @param iModel
	 *            模块基数
	 * @param iRequestID
	 *            从1~999表示模块请求ID
	 * @param iErrCode
	 *            从0~999表示错误码
	 * 
	 * @return 拼接后的错误码
	 */
	public static int getErrCode(int iModel, int iRequestID, int iErrCode) {
		// Example: base 1710000000, request 2 and error 3 give 1710002003; any nonzero digits in
		// the base's last six places would add into the request and error fields.
		return (iModel + (iRequestID * 1000) + iErrCode);
	}

	/**
	 * 根据错误码提示语,错误码拼接成一定定义的值
	 * 
	 * @param activity
	 *            activity
	 * @param iResID
	 *            提示语ID
	 * @param iErrorCode
	 *            错误码
	 * @return 组装后的错误码提示
	 */
	public static String getString(Activity activity, int iResID,
			int iErrorCode) {
		// Returned as "" rather than null when the activity is null or the lookup yields null,
		// with a warning logged.
		String strResult = "";
		if (activity != null) {
			String strValue = activity.getResources().getString(iResID);
			if (strValue != null) {
				// The resource text is the format pattern: "Error %d" with 1700005009 gives "Error
				// 1700005009". A pattern without a specifier drops the code, and a specifier such
				// as %f throws IllegalFormatConversionException.
				strResult = String.format(strValue, iErrorCode);
			} else {
				LogEx.w(LOG_TAG, "Failed to get string with resid " + iResID
						+ "from resource!");
			}
		} else {
			LogEx.w(LOG_TAG, "activity is null!");
		}

		return strResult;
	}

	/**
	 * 根据错误码提示语错误码拼接成一定定义的值 目前和getString(activity,iResID,iErrorCode)的结果相同
	 * 提供一种供底层调用的方法
	 * 
	 * @param strErrorDescription
	 *            错误提示语
	 * @param iErrorCode
	 *            错误码
	 * @return 组装后的错误码提示
	 */
	public static String getString(String strErrorDescription, int iErrorCode) {
		String strResult = "";
		// A description that StringUtil.isEmptyString reports as empty returns "" instead of being
		// formatted; otherwise the same pattern rules apply as in the Activity overload.
		if (!StringUtil.isEmptyString(strErrorDescription)) {
			strResult = String.format(strErrorDescription, iErrorCode);
		} else {
			LogEx.w(LOG_TAG, "strErrorDescription is null!");
		}
		return strResult;
	}

	/**
	 * 
	 * @Function: ErrCode.cmpErrorCodeIsEquals
	 * @Description: 校验错误码是否相等(比较10位错误码的前3位和后3位)
	 * 
	 * @param iErrorCode1
	 * @param iErrorCode2
	 * @return 是否相等
	 */
	public static boolean cmpErrorCodeIsEquals(int iErrorCode1, int iErrorCode2) {
		boolean bIsEqual = false;
		LogEx.d(LOG_TAG, "iErrorCode1=" + iErrorCode1 + ", iErrorCode2="
				+ iErrorCode2);
		// The comparison works on the decimal text, so only ten-character forms qualify.
		// Eight-digit codes such as ERRCODE_TRUEERROR and ERRCODE_OK_EMPTY_DATA, or
		// ERRCODE_EPG_SESSION_TIMEOUT (-1001), always give false.
		String strErrCode1 = String.valueOf(iErrorCode1);
		String strErrCode2 = String.valueOf(iErrorCode2);
		if (null == strErrCode1 || strErrCode1.length() != 10
				|| null == strErrCode2 || strErrCode2.length() != 10) {
			LogEx.d(LOG_TAG, "null or not 10 bit error code");
		} else {
			// Both parts are three characters long, so endsWith below amounts to equality of the
			// leading digits, e.g. "170" for 1700005009.
			String strErrCode1Part = strErrCode1.substring(0, 3);
			String strErrCode2Part = strErrCode2.substring(0, 3);

			if (strErrCode1Part.endsWith(strErrCode2Part)) {
				// The last three digits are the error number. The fourth to seventh digits are
				// never compared, so 1700005009 and 1700012009 count as equal.
				strErrCode1Part = strErrCode1.substring(7);// (10位倒数第3个位置开始)
				strErrCode2Part = strErrCode2.substring(7);

				if (strErrCode1Part.endsWith(strErrCode2Part)) {
					LogEx.d(LOG_TAG, " equal error code ");
					bIsEqual = true;
				} else {
					LogEx.d(LOG_TAG, "end 3bits not equal");
				}

			} else {
				LogEx.d(LOG_TAG, "start 3bits not equal");
			}

		}

		return bIsEqual;
	}

	/**
	 * 
	 * @Function: ErrCode.isQCSNetWorkExceptionErrorCode
	 * @Description: 判断是否是请求QCS认证的网络异常
	 * 
	 * @param iErrorCode
	 * @return 是否是QCS网络异常
	 */
	public static boolean isQCSNetWorkExceptionErrorCode(int iErrorCode) {
		// True if the code shares prefix and suffix with any of the three QCS network codes; for
		// 1100000008 these are 110 and 008, so 1101234008 matches too.
		boolean bisNetWorkErrorCode = false;
		// 只要存在一个与错误码相同，则立即返回true
		if (ErrCode.cmpErrorCodeIsEquals(
				ErrCode.ERRCODE_NETWORK_ERROR_QCS_GET_LINK_FAILED, iErrorCode)
				|| ErrCode
						.cmpErrorCodeIsEquals(
								ErrCode.ERRCODE_NETWORK_ERROR_QCS_TASK_CURL_REQ,
								iErrorCode)
				|| ErrCode
						.cmpErrorCodeIsEquals(
								ErrCode.ERRCODE_NETWORK_ERROR_QCS_THREE_TIMES_RELOGIN_FAILED,
								iErrorCode)) {
			bisNetWorkErrorCode = true;
		}
		LogEx.d(LOG_TAG, "bisNetWorkErrorCode=" + bisNetWorkErrorCode);
		return bisNetWorkErrorCode;
	}

	/**
	 * 
	 * @Function: ErrCode.isNetWorkTimeOut
	 * @Description: 是否网络超时
	 * 
	 * @param iErrorCode
	 * @return 是否网络超时
	 */
	public static boolean isNetWorkTimeOut(int iErrorCode) {
		boolean bisNetWorkErrorCode = false;
		// getErrCode(0, 99) is 1700000099, so any ten-digit code starting 170 and ending 099
		// counts as a timeout, whatever its request ID.
		if (ErrCode.cmpErrorCodeIsEquals(ErrCode.getErrCode(0,
				ErrCode.ERRCODE_RESULT_EMPTY), iErrorCode)) {
			bisNetWorkErrorCode = true;
		}
		return bisNetWorkErrorCode;
	}

	/**
	 * 
	 * @Function: ErrCode.isNetWorkNotAvaiableErrorCode
	 * @Description: 判断是否是无网络
	 * 
	 * @param iErrorCode
	 * @return 是否无网络
	 */
	public static boolean isNetWorkNotAvaiableErrorCode(int iErrorCode) {
		LogEx.d(LOG_TAG, "iErrorCode=" + iErrorCode);
		boolean bisNetWorkErrorCode = false;
		// The reference is getErrCode(0, 9) = 1700000009, so a code such as getErrCode(5, 9) =
		// 1700005009 matches it.
		if (ErrCode.cmpErrorCodeIsEquals(ErrCode.getErrCode(0,
				ErrCode.ERRCODE_NETWORK_NOT_AVAILABLE), iErrorCode)) {
			bisNetWorkErrorCode = true;
		}
		LogEx.d(LOG_TAG, "bisNetWorkErrorCode=" + bisNetWorkErrorCode);
		return bisNetWorkErrorCode;
	}

	/**
	 * 
	 * @Function: ErrCode.isNetWorkErrorCode
	 * @Description: 判断是否是网络异常错误
	 * 
	 * @param iErrorCode
	 * @return bisNetWorkErrorCode 是否是网络异常
	 */
	public static boolean isNetWorkErrorCode(int iErrorCode) {
		LogEx.d(LOG_TAG, "iErrorCode=" + iErrorCode);
		boolean bisNetWorkErrorCode = false;
		// Evaluation stops at the first true check; this changes only which debug lines are
		// logged, since the checks have no other effect.
		if (ErrCode.isNetWorkNotAvaiableErrorCode(iErrorCode)
				|| ErrCode.isQCSNetWorkExceptionErrorCode(iErrorCode)
				|| ErrCode.isNetWorkTimeOut(iErrorCode)) {
			bisNetWorkErrorCode = true;
		}
		LogEx.d(LOG_TAG, "bisNetWorkErrorCode=" + bisNetWorkErrorCode);

		return bisNetWorkErrorCode;
	}

	/**
	 * 
	 * @Function: ErrCode.isTimeOutErrCode
	 * @Description: 判断是否是超时错误码
	 * 
	 * @param iErrCode
	 * @return bIsTimeOutErrCode 是否超时错误码
	 */
	public static boolean isTimeOutErrCode(int iErrCode) {
		LogEx.d(LOG_TAG, "iErrCode=" + iErrCode);
		boolean bIsTimeOutErrCode = false;
		// The references are getErrCode(0, 3) = 1700000003 and five QCS codes. 1130000012 and
		// 1130000014 share the prefix 113 but differ in suffix, so each needs its own check.
		if (ErrCode.cmpErrorCodeIsEquals(
				ErrCode.getErrCode(0, ErrCode.ERRCODE_SESSION_TIME_OUT),
				iErrCode)
				|| ErrCode
						.cmpErrorCodeIsEquals(
								ErrCode.ERRCODE_QCS_TASK_MCSPRES_TIMEOUT,
								iErrCode)
				|| ErrCode
						.cmpErrorCodeIsEquals(
								ErrCode.ERRCODE_QCS_TASK_DLNARES_TIMEOUT,
								iErrCode)
				|| ErrCode.cmpErrorCodeIsEquals(
						ErrCode.ERRCODE_QCS_THRMGR_TIMEOUT_OLDETASK, iErrCode)
				|| ErrCode.cmpErrorCodeIsEquals(
						ErrCode.ERRCODE_QCS_THRMGR_TIMEOUT_RUNTASK, iErrCode)
				|| ErrCode.cmpErrorCodeIsEquals(
						ErrCode.ERRCODE_QCS_DMS_ACTION_TIMEOUT, iErrCode)) {
			bIsTimeOutErrCode = true;
		}
		LogEx.d(LOG_TAG, "bIsTimeOutErrCode=" + bIsTimeOutErrCode);

		return bIsTimeOutErrCode;
	}

	/**
	 * 判断Token刷新是否失败错误码
	 *
	 * @param strErrorCode 接口返回的错误码
	 * @return 是否为refreshToken失败错误码
	 */
	public static boolean isRefreshTokenFailedErrorCode(String strErrorCode)
	{
		LogEx.d(LOG_TAG,"strErrorCode="+strErrorCode);
		boolean bIsRefreshTokenFailedErrorCode = false;
		// ERRCODE_REFRESH_TOKEN_FAILED is the string "1230000021", so any ten-character string
		// starting "123" and ending "021" matches; null gives false.
		if(compareErrorCodeEquals(ERRCODE_REFRESH_TOKEN_FAILED, strErrorCode))
		{
			bIsRefreshTokenFailedErrorCode = true;
		}
		LogEx.d(LOG_TAG,"bisNetWorkErrorCode=" + bIsRefreshTokenFailedErrorCode);
		return bIsRefreshTokenFailedErrorCode;
	}

	/**
	 * String version of cmpErrorCodeIsEquals that uses equals. No trimming or parsing happens, so
	 * a value with surrounding spaces or a different length gives false.
	 */
	public static boolean compareErrorCodeEquals(String strErrorCode1,String strErrorCode2)
	{
		boolean bIsEqual = false;
		LogEx.d(LOG_TAG, "iErrorCode1=" + strErrorCode1 + ", iErrorCode2="
				+ strErrorCode2);
		if (null == strErrorCode1 || strErrorCode1.length() != 10
				|| null == strErrorCode2 || strErrorCode2.length() != 10) {
			LogEx.d(LOG_TAG, "null or not 10 bit error code");
		} else {
			String strErrCode1Part = strErrorCode1.substring(0, 3);
			String strErrCode2Part = strErrorCode2.substring(0, 3);

			if (strErrCode1Part.equals(strErrCode2Part)) {
				strErrCode1Part = strErrorCode1.substring(7);// (10位倒数第3个位置开始)
				strErrCode2Part = strErrorCode2.substring(7);

				if (strErrCode1Part.equals(strErrCode2Part)) {
					LogEx.d(LOG_TAG, " equal error code ");
					bIsEqual = true;
				} else {
					LogEx.d(LOG_TAG, "end 3bits not equal");
				}

			} else {
				LogEx.d(LOG_TAG, "start 3bits not equal");
			}

		}

		return bIsEqual;


	}


	/*---------------以下为QCS错误码定义------------------------------------*/
	public final static int ERRCODE_QCS_TASK_DLNARES_TIMEOUT = 1130000014;

	/**
	 * Prefix 121 and suffix 009: it shares the suffix of the network-unavailable code 1700000009
	 * but not its prefix, so the two never compare equal.
	 */
	public final static int ERRCODE_QCS_DMS_ACTION_TIMEOUT = 1210000009;

	public final static int ERRCODE_QCS_TASK_MCSPRES_TIMEOUT = 1130000012;

	/**
	 * OLDETASK and RUNTASK share the prefix 114 and are told apart only by their suffixes, 004 and
	 * 005.
	 */
	public final static int ERRCODE_QCS_THRMGR_TIMEOUT_OLDETASK = 1140000004;
	public final static int ERRCODE_QCS_THRMGR_TIMEOUT_RUNTASK = 1140000005;

	// ---------【SDK 错误码】----网络请求错误--------SDK请求对应QCS的错误码
	public final static int ERRCODE_NETWORK_ERROR_QCS_GET_LINK_FAILED = 1100000008;

	// ---------【SDK 错误码】----网络请求错误--------SDK请求对应QCS的错误码
	public final static int ERRCODE_NETWORK_ERROR_QCS_TASK_CURL_REQ = 1130000010;

	/*------------------以下为登录错误码定义--------------------------------------*/
	/*------------------1160000000--------------------------------------*/
	public final static int ERRCODE_QCS_LOGIN_REGISTERED = 1160000004;
	//-----多次重登陆异常
	public final static int ERRCODE_NETWORK_ERROR_QCS_THREE_TIMES_RELOGIN_FAILED = 1160000013;
	//---------Token失效，并且刷新失败
	public final static  String ERRCODE_REFRESH_TOKEN_FAILED = "1230000021";
	/*---------------------EPG错误码定义-----------------------------------*/
	//---- EPG认证登录超时
	public final static int ERRCODE_EPG_SESSION_TIMEOUT = -1001;

	//---------------------假错误
	public final static int ERRCODE_OK_EMPTY_DATA = 50991021;
}

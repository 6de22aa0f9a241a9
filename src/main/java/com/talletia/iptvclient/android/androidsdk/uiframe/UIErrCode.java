package com.talletia.iptvclient.android.androidsdk.uiframe;

import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;

/**
 * Android UI错误码
 */
public class UIErrCode extends ErrCode
{
	/** UI错误码ID */ 
	public static int INT_UI_ID_ANDROID = 1800000000;
	
	/**
	 * @param iRequestID 请求ID
	 * @param iErrCode 错误码
	 * @return 错误码
	 */
	public static int getErrCode(int iRequestID, int iErrCode)
	{
		// Example: request 5 with code 3 gives 1800000000 + 5000 + 3 = 1800005003. Codes of 1000
		// or more collide with the next request ID. If iRequestID * 1000 + iErrCode exceeds
		// 347483647, the result overflows int to a negative value.
		return INT_UI_ID_ANDROID + iRequestID * 1000 + iErrCode;
	}
}

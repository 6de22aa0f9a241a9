/*
 * Logs the given text at debug level under the PerformanceHelper tag.
 */
package com.talletia.iptvclient.android.androidsdk.common;

public class PerformanceHelper
{
	public static final String LOG_TAG = "PerformanceHelper";

	public static void record(String strUserInfo)
	{
		LogEx.d(LOG_TAG, strUserInfo);
	}
}

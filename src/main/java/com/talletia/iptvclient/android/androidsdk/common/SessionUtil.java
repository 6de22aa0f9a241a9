/*
 * Generates session ids as random UUID strings.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import java.util.UUID;

/**
 * session工具
 */
public class SessionUtil
{
	public static String genSessionID()
	{
		return UUID.randomUUID().toString();
	}
}

package com.talletia.iptvclient.android.androidsdk.common;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Identifiers of this device and installation.
 */
public class AndroidUniqueCode
{
	private static final String LOG_TAG = "AndroidUniqueCode";

	private static final String PREF_NAME = "AndroidUniqueCode";

	private static final String KEY_UNIQUE_ID = "UniqueIdentifier";

	/**
	 * Settings.Secure.ANDROID_ID; where the system has none, the installation's identifier.
	 */
	public static String getAndroidId(Context context)
	{
		String strAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (StringUtil.isEmptyString(strAndroidId))
		{
			strAndroidId = getUniqueIdentifier(context);
		}
		return strAndroidId;
	}

	/**
	 * The Wi-Fi MAC address unless it is the fixed placeholder of Android 6 and later, else the
	 * hardware address of the first interface that has one ("aa:bb:cc:dd:ee:ff"), else the
	 * placeholder, else "". Sign-in refuses an empty address.
	 */
	public static String getDeviceMacAddress(Context context)
	{
		try
		{
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
			if (info != null && !StringUtil.isEmptyString(info.getMacAddress())
					&& !"02:00:00:00:00:00".equals(info.getMacAddress()))
			{
				return info.getMacAddress();
			}

			for (NetworkInterface netInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				byte[] arrMac = netInterface.getHardwareAddress();
				if (arrMac == null || arrMac.length == 0)
				{
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (byte b : arrMac)
				{
					if (sb.length() > 0)
					{
						sb.append(':');
					}
					sb.append(String.format("%02x", b & 0xff));
				}
				return sb.toString();
			}
			if (info != null && !StringUtil.isEmptyString(info.getMacAddress()))
			{
				return info.getMacAddress();
			}
		}
		catch (Exception e)
		{
			LogEx.w(LOG_TAG, "getDeviceMacAddress failed: " + e);
		}
		return "";
	}

	/**
	 * A random identifier made on first use and kept in this app's preferences.
	 */
	public static synchronized String getUniqueIdentifier(Context context)
	{
		PreferenceHelper prefs = new PreferenceHelper(context, PREF_NAME);
		String strId = prefs.getString(KEY_UNIQUE_ID, null);
		if (StringUtil.isEmptyString(strId))
		{
			strId = UUID.randomUUID().toString();
			prefs.putString(KEY_UNIQUE_ID, strId);
		}
		return strId;
	}
}

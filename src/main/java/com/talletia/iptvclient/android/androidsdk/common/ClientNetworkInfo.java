package com.talletia.iptvclient.android.androidsdk.common;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own network address.
 */
public class ClientNetworkInfo
{
	private static final String LOG_TAG = "ClientNetworkInfo";

	/**
	 * The first IPv4 address of an interface that is up and not loopback. A device whose only
	 * interface is loopback gets the loopback address. Null when there is no IPv4 address at all.
	 */
	public String getLocalIPAddress() throws SocketException
	{
		String strLoopback = null;
		for (NetworkInterface netInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
		{
			if (!netInterface.isUp())
			{
				continue;
			}
			for (InetAddress address : Collections.list(netInterface.getInetAddresses()))
			{
				if (!(address instanceof Inet4Address))
				{
					continue;
				}
				if (!address.isLoopbackAddress())
				{
					return address.getHostAddress();
				}
				strLoopback = address.getHostAddress();
			}
		}
		LogEx.w(LOG_TAG, "no non-loopback IPv4 address, using " + strLoopback);
		return strLoopback;
	}
}

package com.talletia.iptvclient.android.androidsdk.operation.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The EPG server's clock, kept as an offset from the local clock. The offset is taken from the
 * Date header of each EPG reply.
 */
public class ServerDate {
	private static final String LOG_TAG = "ServerDate";
	/** HTTP date format, e.g. "Tue, 15 Nov 1994 08:12:31 GMT". */
	private static final String HTTP_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

	/** Server time minus local time, in ms. */
	private static volatile long mlOffset = 0;

	/**
	 * Sets the offset from a reply's Date header. A missing or unreadable header keeps the
	 * previous offset.
	 */
	public static void setEpgTimeOffset(String strHttpDate) {
		if (strHttpDate == null || strHttpDate.trim().length() == 0) {
			return;
		}
		SimpleDateFormat format = new SimpleDateFormat(HTTP_DATE_FORMAT, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			mlOffset = format.parse(strHttpDate.trim()).getTime() - System.currentTimeMillis();
		} catch (ParseException e) {
			LogEx.w(LOG_TAG, "Unreadable Date header: " + strHttpDate);
		}
	}

	/** The EPG server's current time. */
	public static Date getEpgTime() {
		return new Date(System.currentTimeMillis() + mlOffset);
	}
}

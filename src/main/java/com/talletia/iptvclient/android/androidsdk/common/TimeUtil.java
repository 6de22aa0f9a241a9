package com.talletia.iptvclient.android.androidsdk.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date parsing, formatting and arithmetic on the device clock.
 */
public class TimeUtil
{
	private static final String LOG_TAG = "TimeUtil";

	/**
	 * getDate mode: the text is a UTC time.
	 */
	private static final int MODE_UTC = 0;

	/**
	 * getDate mode: the text is a local time.
	 */
	private static final int MODE_LOCAL = 1;

	public static Date getNow()
	{
		return new Date();
	}

	public static Date getSysTime()
	{
		return new Date(System.currentTimeMillis());
	}

	/**
	 * Parses strTime with the pattern, as UTC for mode 0 and as local time otherwise. Returns
	 * null for empty or unparsable text.
	 */
	public static Date getDate(String strTime, String strPattern, int iMode)
	{
		if (StringUtil.isEmptyString(strTime) || StringUtil.isEmptyString(strPattern))
		{
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(strPattern);
		if (iMode == MODE_UTC)
		{
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		try
		{
			return format.parse(strTime);
		}
		catch (ParseException e)
		{
			LogEx.w(LOG_TAG, "getDate cannot parse " + strTime + " with " + strPattern);
			return null;
		}
	}

	/**
	 * Local-time text of the date, or null for a null date.
	 */
	public static String format(Date date, String strPattern)
	{
		if (date == null || strPattern == null)
		{
			return null;
		}
		return new SimpleDateFormat(strPattern).format(date);
	}

	/**
	 * UTC text of the date, or null for a null date.
	 */
	public static String formatUTC(Date date, String strPattern)
	{
		if (date == null || strPattern == null)
		{
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(strPattern);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	/**
	 * A new date moved by iAmount of the Calendar field (e.g. Calendar.MILLISECOND).
	 */
	public static Date addOffset(Date date, int iField, int iAmount)
	{
		if (date == null)
		{
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(iField, iAmount);
		return calendar.getTime();
	}

	/**
	 * date1 minus date2 in milliseconds.
	 */
	public static long calcOffset(Date date1, Date date2)
	{
		return date1.getTime() - date2.getTime();
	}

	/**
	 * -1, 0 or 1 as date1 is before, equal to or after date2.
	 */
	public static int compare(Date date1, Date date2)
	{
		return Integer.signum(date1.compareTo(date2));
	}
}

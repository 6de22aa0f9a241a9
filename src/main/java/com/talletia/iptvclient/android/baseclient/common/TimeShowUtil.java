package com.talletia.iptvclient.android.baseclient.common;

import android.app.Activity;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.ServerDate;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time texts for the screens. The int "mode" of the String methods tells how the input text is
 * meant, as in TimeUtil.getDate: 0 = UTC, 1 = local time. Output is always local time. Methods
 * that format return "" for empty or unparsable input.
 */
public class TimeShowUtil
{
    private static final String TAG = "TimeShowUtil";

    private static final String FORMAT_AMPM = "hh:mm a";

    private static final int MODE_UTC = 0;

    private static final int MODE_LOCAL = 1;

    /**
     * The device time zone, kept by setInitTimeZone.
     */
    private static TimeZone mDeviceTimeZone = null;

    /**
     * Reformats time from inFormat to outFormat, e.g. ("2024.05.01 18:30:00", "yyyy.MM.dd HH:mm:ss",
     * "hh:mma", 1) gives "06:30PM".
     */
    public static String transformTimeFormat(String time, String inFormat, String outFormat, int mode)
    {
        return format(TimeUtil.getDate(time, inFormat, mode), outFormat);
    }

    /**
     * Whole minutes of a duration, as text: ("01:30:00", "HH:mm:ss") gives "90". With a null format
     * the text is a number of seconds. "" when it cannot be read.
     */
    public static String getDuration(String time, String format)
    {
        if (StringUtil.isEmptyString(time))
        {
            return "";
        }
        long lSeconds;
        if (format == null)
        {
            try
            {
                lSeconds = Long.parseLong(time.trim());
            }
            catch (NumberFormatException e)
            {
                LogEx.w(TAG, "bad duration: " + time);
                return "";
            }
        }
        else
        {
            Date date = TimeUtil.getDate(time, format, MODE_UTC);
            if (date == null)
            {
                return "";
            }
            lSeconds = date.getTime() / 1000;
        }
        return lSeconds < 0 ? "" : String.valueOf(lSeconds / 60);
    }

    /**
     * Clock time with AM/PM, e.g. "06:30 PM"; "" for a null date.
     */
    public static String getTimeAMPM(Date date)
    {
        return format(date, FORMAT_AMPM);
    }

    public static String getTimeAMPM(String time, String format, int mode)
    {
        return getTimeAMPM(TimeUtil.getDate(time, format, mode));
    }

    /**
     * The date in outFormat, led by the short day name when withWeekDay, e.g. "Wed 1/5".
     */
    public static String getTimeDate(String time, String inFormat, String outFormat, boolean withWeekDay,
        int mode)
    {
        return format(TimeUtil.getDate(time, inFormat, mode), withWeekDay ? "EEE " + outFormat : outFormat);
    }

    /**
     * A bookmark break point (seconds) as a duration text, e.g. ("3725", "HH:mm:ss") gives "01:02:05".
     */
    public static String getResumeTimeFormate(String breakPoint, String format)
    {
        try
        {
            long lMillis = Long.parseLong(breakPoint.trim()) * 1000;
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(new Date(lMillis));
        }
        catch (Exception e)
        {
            LogEx.w(TAG, "bad break point: " + breakPoint);
            return "";
        }
    }

    public static String utc2Local(String time, String inFormat, String outFormat)
    {
        return format(TimeUtil.getDate(time, inFormat, MODE_UTC), outFormat);
    }

    public static String local2Utc(String time, String inFormat, String outFormat)
    {
        Date date = TimeUtil.getDate(time, inFormat, MODE_LOCAL);
        return date == null ? "" : TimeUtil.formatUTC(date, outFormat);
    }

    /**
     * 00:00:00.000 local time of the day of date.
     */
    public static Date getStartTime(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 23:59:59.999 local time of the day of date.
     */
    public static Date getEndTime(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartTime(date));
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * A new date moved by amount of the Calendar field.
     */
    public static Date addOffset(Date date, int field, long amount)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, (int) amount);
        return calendar.getTime();
    }

    /**
     * time2 minus time1 in seconds; -1 when either cannot be read.
     */
    public static int getTimeDiffSeconds(String time1, String time2, String format, int mode)
    {
        Date date1 = TimeUtil.getDate(time1, format, mode);
        Date date2 = TimeUtil.getDate(time2, format, mode);
        if (date1 == null || date2 == null)
        {
            LogEx.w(TAG, "cannot compare " + time1 + " and " + time2);
            return -1;
        }
        return (int) ((date2.getTime() - date1.getTime()) / 1000);
    }

    /**
     * Whether time falls on the current day of the EPG clock.
     */
    public static boolean judgeCurTimeIsToday(String time, String format, int mode)
    {
        Date date = TimeUtil.getDate(time, format, mode);
        if (date == null)
        {
            return false;
        }
        Date now = ServerDate.getEpgTime();
        return !date.before(getStartTime(now)) && !date.after(getEndTime(now));
    }

    /**
     * Keeps the device time zone before login, so setLocalTimeZone can go back to it.
     */
    public static void setInitTimeZone(Activity activity)
    {
        if (mDeviceTimeZone == null)
        {
            mDeviceTimeZone = TimeZone.getDefault();
        }
        LogEx.d(TAG, "device time zone: " + mDeviceTimeZone.getID());
    }

    /**
     * Makes the activity's UI language the one that dates are formatted in (day names, AM/PM).
     */
    public static void setInitLocaleLanguage(Activity activity)
    {
        if (activity == null)
        {
            return;
        }
        Locale locale = activity.getResources().getConfiguration().locale;
        if (locale != null)
        {
            Locale.setDefault(locale);
        }
    }

    /**
     * Shows times in the zone that the portal names (ZoneID), or else in the device zone.
     */
    public static void setLocalTimeZone()
    {
        String strZoneId = AccessLocalInfo.getPortalPropertyValueDirectly("ZoneID");
        TimeZone zone = mDeviceTimeZone;
        if (!StringUtil.isEmptyString(strZoneId))
        {
            zone = TimeZone.getTimeZone(strZoneId.trim());
        }
        if (zone != null)
        {
            TimeZone.setDefault(zone);
            LogEx.d(TAG, "time zone: " + zone.getID());
        }
    }

    private static String format(Date date, String format)
    {
        if (date == null || format == null)
        {
            return "";
        }
        return new SimpleDateFormat(format).format(date);
    }
}

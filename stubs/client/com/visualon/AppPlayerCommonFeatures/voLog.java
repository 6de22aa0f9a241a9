package com.visualon.AppPlayerCommonFeatures;

import android.util.Log;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: its log, written to the
 * Android log.
 */
public class voLog
{
    public static void d(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    /** Logs a String.format message. */
    public static void i(String tag, String format, Object... args)
    {
        Log.i(tag, String.format(format, args));
    }

    public static void w(String tag, String msg)
    {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        Log.e(tag, msg);
    }
}

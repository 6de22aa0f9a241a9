package com.visualon.AppPlayerCommonFeatures;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: its helpers for the
 * player's files (asset copies in the user path), the shared preferences and the current player.
 */
public class CommonFunc
{
    private static final String TAG = "CommonFunc";

    private static SharedPreferences mPreferences = null;

    private static CPlayer mPlayer = null;

    /** The folder holding the player's configuration files: the app's files folder. */
    public static String getUserPath(Activity activity)
    {
        return activity.getFilesDir().getAbsolutePath();
    }

    /**
     * Copies the asset srcName to getUserPath()/destName. A missing asset leaves the user path as
     * it is.
     */
    public static void copyfile(Activity activity, String srcName, String destName)
    {
        File dest = new File(getUserPath(activity), destName);
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = activity.getAssets().open(srcName);
            dest.getParentFile().mkdirs();
            out = new FileOutputStream(dest);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0)
            {
                out.write(buf, 0, n);
            }
        }
        catch (IOException e)
        {
            voLog.w(TAG, "copyfile " + srcName + " -> " + dest + " failed: " + e.getMessage());
        }
        finally
        {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c)
    {
        if (c != null)
        {
            try
            {
                c.close();
            }
            catch (IOException e)
            {
                voLog.w(TAG, "close failed: " + e.getMessage());
            }
        }
    }

    public static void setApplicationSharedPreference(SharedPreferences preferences)
    {
        mPreferences = preferences;
    }

    /** Stores a string in the preferences given to setApplicationSharedPreference. */
    public static void saveStringPreferenceValue(String key, String value)
    {
        if (mPreferences == null)
        {
            voLog.w(TAG, "No preferences set; " + key + " not saved.");
            return;
        }
        mPreferences.edit().putString(key, value).commit();
    }

    public static void setCPlayer(CPlayer player)
    {
        mPlayer = player;
    }

    public static CPlayer getCPlayer()
    {
        return mPlayer;
    }
}

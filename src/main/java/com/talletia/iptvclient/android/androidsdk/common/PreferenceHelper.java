/*
 * Wraps one private SharedPreferences file opened by name in the constructor; each getter returns
 * the caller's default when the key is absent.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one named private SharedPreferences file. Writes are committed at once.
 */
public class PreferenceHelper
{
	private SharedPreferences m_preferences;

	public PreferenceHelper(Context context, String strName)
	{
		// Helpers built with the same name read and write the same file.
		m_preferences = context.getSharedPreferences(strName, Context.MODE_PRIVATE);
	}

	public String getString(String strKey, String strDefault)
	{
		return m_preferences.getString(strKey, strDefault);
	}

	public void putString(String strKey, String strValue)
	{
		// commit writes synchronously, so the calling thread waits until the value is saved.
		m_preferences.edit().putString(strKey, strValue).commit();
	}

	public long getLong(String strKey, long lDefault)
	{
		return m_preferences.getLong(strKey, lDefault);
	}

	public void putLong(String strKey, long lValue)
	{
		m_preferences.edit().putLong(strKey, lValue).commit();
	}
}

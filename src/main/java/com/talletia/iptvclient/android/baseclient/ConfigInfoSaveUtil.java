/*
 * Reads and writes string settings in a preference store named configinfo.ini. Each call builds a
 * fresh PreferenceHelper, so no helper is held between calls, and a write reaches a later read
 * only through that shared store name.
 */
package com.talletia.iptvclient.android.baseclient;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;

public class ConfigInfoSaveUtil
{
    /**
     * Both methods must use this one name, or a read would not see what a write stored.
     */
    private final static String strConfigFileName = "configinfo.ini";
    
    public static String readConfigInfo(Context context, String strKey,
            String strDefValue)
    {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context,
                strConfigFileName);

        String strValue = preferenceHelper.getString(strKey, strDefValue);

        return strValue;
    }

    public static void writeConfigInfo(Context context, String strKey,
            String strValue)
    {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context,
                strConfigFileName);

        preferenceHelper.putString(strKey, strValue);
    }
}

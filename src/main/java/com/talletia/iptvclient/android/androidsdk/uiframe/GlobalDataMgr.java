package com.talletia.iptvclient.android.androidsdk.uiframe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide key-value store shared by screens and loaders (e.g. "stbusercode", "AndroidId").
 */
public class GlobalDataMgr
{
    private static final GlobalDataMgr m_instance = new GlobalDataMgr();

    private final Map<String, Object> m_mapData = new ConcurrentHashMap<String, Object>();

    public static GlobalDataMgr getInstance()
    {
        return m_instance;
    }

    /** Returns the value stored under the key, or null. */
    public Object getData(String strKey)
    {
        return (strKey == null) ? null : m_mapData.get(strKey);
    }

    /** Stores a value; null removes the key. */
    public void putData(String strKey, Object objValue)
    {
        if (strKey == null)
        {
            return;
        }
        if (objValue == null)
        {
            m_mapData.remove(strKey);
        }
        else
        {
            m_mapData.put(strKey, objValue);
        }
    }
}

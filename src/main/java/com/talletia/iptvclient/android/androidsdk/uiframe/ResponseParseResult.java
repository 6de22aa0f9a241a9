/*
 * A mutable holder with plain getters and setters and no checks; each setter replaces the field
 * and each getter hands back the stored object itself, so changing a returned list changes this
 * result.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import java.util.List;
import java.util.Map;

/**
 * What a loader's own parser makes of a raw reply: result code and message, the total count and
 * the rows.
 */
public class ResponseParseResult
{
    private int m_iResultCode = 0;

    private String m_strErrorMsg = "";

    private int m_iCount = 0;

    /**
     * Stays null until setResults is called, so a caller reading getResults first gets null, not
     * an empty list.
     */
    private List<Map<String, Object>> m_listResults = null;

    public int getResultCode()
    {
        return m_iResultCode;
    }

    public void setResultCode(int iResultCode)
    {
        m_iResultCode = iResultCode;
    }

    public String getErrorMsg()
    {
        return m_strErrorMsg;
    }

    public void setErrorMsg(String strErrorMsg)
    {
        m_strErrorMsg = strErrorMsg;
    }

    public int getCount()
    {
        return m_iCount;
    }

    public void setCount(int iCount)
    {
        m_iCount = iCount;
    }

    public List<Map<String, Object>> getResults()
    {
        return m_listResults;
    }

    public void setResults(List<Map<String, Object>> listResults)
    {
        m_listResults = listResults;
    }
}

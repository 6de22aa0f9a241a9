/*
 * Holds one channel filter entry as three strings: type, ID and name. Each starts as an empty
 * string, so a getter returns null only if null was passed to its setter, and the setters store
 * values without checks.
 */
package com.talletia.iptvclient.android.baseclient.bean.tv;

public class ChannelColumnInfo
{
    
    private String m_strFilterType = "";
    
    private String m_strFilterID = "";
    
    private String m_strFilterName = "";
    
    public String getChannelFilterType()
    {
        return m_strFilterType;
    }
    
    public void setChannelFilterType(String m_strFilterType)
    {
        this.m_strFilterType = m_strFilterType;
    }
    
    public String getChannelFilterID()
    {
        return m_strFilterID;
    }
    
    public void setChannelFilterID(String m_strFilterID)
    {
        this.m_strFilterID = m_strFilterID;
    }
    
    public String getChannelFilterName()
    {
        return m_strFilterName;
    }
    
    public void setChannelFilterName(String m_strFilterName)
    {
        this.m_strFilterName = m_strFilterName;
    }
    
}

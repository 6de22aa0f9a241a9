/*
 * Holds one VOD column record as six strings: its code, its parent's code, name, description, a
 * sub-existence flag and a type. Each defaults to the empty string, and the setters store values
 * unchecked.
 */
package com.talletia.iptvclient.android.baseclient.bean.vod;

public class VODColumnInfo
{
    private String m_strColumnCode = "";
    
    /**
     * Empty by default, so a record whose parent was never set returns an empty string, not null.
     */
    private String m_strParentCode = "";
    
    private String m_strColumnName = "";
    
    private String m_strDescription = "";
    
    /**
     * Kept as text rather than a boolean, so callers must compare strings to read the flag. An
     * unset record returns an empty string.
     */
    private String m_strIsSubExist = "";
    
    private String m_strColumnType = "";
    
    public String getColumnCode()
    {
        return m_strColumnCode;
    }
    
    public void setColumnCode(String strColumnCode)
    {
        this.m_strColumnCode = strColumnCode;
    }
    
    public String getParentCode()
    {
        return m_strParentCode;
    }
    
    public void setParentCode(String strParentCode)
    {
        this.m_strParentCode = strParentCode;
    }
    
    public String getColumnName()
    {
        return m_strColumnName;
    }
    
    public void setColumnName(String strColumnName)
    {
        this.m_strColumnName = strColumnName;
    }
    
    public String getDescription()
    {
        return m_strDescription;
    }
    
    public void setDescription(String strDescription)
    {
        this.m_strDescription = strDescription;
    }
    
    public String getIsSubExist()
    {
        return m_strIsSubExist;
    }
    
    public void setIsSubExist(String strIsSubExist)
    {
        this.m_strIsSubExist = strIsSubExist;
    }
    
    public String getColumnType()
    {
        return m_strColumnType;
    }
    
    public void setColumnType(String strColumnType)
    {
        this.m_strColumnType = strColumnType;
    }
    
}

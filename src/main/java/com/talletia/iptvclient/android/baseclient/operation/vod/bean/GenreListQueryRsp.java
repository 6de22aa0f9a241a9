package com.talletia.iptvclient.android.baseclient.operation.vod.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

/**
 * Response bean for a genre (栏目分类) list query. One instance holds a single genre's name, type and
 * id plus the list's total count. Every field starts as "" and setters store values unchanged.
 */
public class GenreListQueryRsp extends BaseResponse
{
    private String m_strReturnCode = ""; // 返回结果代码
    private String m_strErrorMsg = ""; // 返回结果描述信息
    
    /**
     * The total record count is kept as text. It is "" until set, so check it before parsing.
     */
    private String m_strTotalCount = ""; // 总记录数

    private String m_strGenreName = ""; // 栏目分类名称
    /**
     * The type and id are stored as received and are not parsed or validated here.
     */
    private String m_strGenreType = ""; // 栏目分类类型
    private String m_strGenreId = ""; // 栏目分类Id
    

    /**
     * @return the m_strReturnCode
     */
    public String getReturnCode()
    {
        return m_strReturnCode;
    }

    /**
     * @return the m_strErrorMsg
     */
    @Override
    public String getErrorMsg()
    {
        return m_strErrorMsg;
    }

    /**
     * @return the m_strTotalCount
     */
    public String getTotalCount()
    {
        return m_strTotalCount;
    }

    /**
     * @param strReturnCode the m_strReturnCode to set
     */
    public void setReturnCode(String strReturnCode)
    {
        this.m_strReturnCode = strReturnCode;
    }

    /**
     * @param strErrorMsg the m_strErrorMsg to set
     */
    @Override
    public void setErrorMsg(String strErrorMsg)
    {
        this.m_strErrorMsg = strErrorMsg;
    }

    /**
     * @param strTotalCount the m_strTotalCount to set
     */
    public void setTotalCount(String strTotalCount)
    {
        this.m_strTotalCount = strTotalCount;
    }

    /**
     * @return the m_strGenreName
     */
    public String getGenreName()
    {
        return m_strGenreName;
    }

    /**
     * @param strGenreName the m_strGenreName to set
     */
    public void setGenreName(String strGenreName)
    {
        this.m_strGenreName = strGenreName;
    }

    /**
     * @return the m_strGenreType
     */
    public String getGenreType()
    {
        return m_strGenreType;
    }

    /**
     * @param strGenreType the m_strGenreType to set
     */
    public void setGenreType(String strGenreType)
    {
        this.m_strGenreType = strGenreType;
    }

    /**
     * @return the m_strGenreId
     */
    public String getGenreId()
    {
        return m_strGenreId;
    }

    /**
     * @param strGenreId the m_strGenreId to set
     */
    public void setGenreId(String strGenreId)
    {
        this.m_strGenreId = strGenreId;
    }
   
}

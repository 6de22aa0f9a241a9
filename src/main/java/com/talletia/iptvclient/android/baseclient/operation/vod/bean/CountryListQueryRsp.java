package com.talletia.iptvclient.android.baseclient.operation.vod.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

/**
 * Response bean for a country (产地) list query. One instance holds a single country's name, id and
 * code plus the list's total count. All fields start as "" and setters store values unchanged.
 */
public class CountryListQueryRsp extends BaseResponse
{
    private String m_strReturnCode = ""; // 返回结果代码
    private String m_strErrorMsg = ""; // 返回结果描述信息
    
    /**
     * The total record count is kept as text. It is "" until set, so check it before parsing.
     */
    private String m_strTotalCount = ""; // 总记录数

    private String m_strCountryName = ""; // 产地名称
    /**
     * Id and code are separate fields, and nothing here keeps them consistent.
     */
    private String m_strCountryId = ""; // 产地编码
    private String m_strCountryCode = ""; // 产地代码
    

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
     * @return the m_strCountryName
     */
    public String getCountryName()
    {
        return m_strCountryName;
    }

    /**
     * @param strCountryName the m_strCountryName to set
     */
    public void setCountryName(String strCountryName)
    {
        this.m_strCountryName = strCountryName;
    }

    /**
     * @return the m_strCountryId
     */
    public String getCountryId()
    {
        return m_strCountryId;
    }

    /**
     * @param strCountryId the m_strCountryId to set
     */
    public void setCountryId(String strCountryId)
    {
        this.m_strCountryId = strCountryId;
    }

    /**
     * @return the m_strCountryCode
     */
    public String getCountryCode()
    {
        return m_strCountryCode;
    }

    /**
     * @param strCountryCode the m_strCountryCode to set
     */
    public void setCountryCode(String strCountryCode)
    {
        this.m_strCountryCode = strCountryCode;
    }
   
}

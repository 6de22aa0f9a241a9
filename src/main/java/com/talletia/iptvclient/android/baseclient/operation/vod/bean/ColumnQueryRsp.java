/*
 * Holds one column record from a column query reply as plain string properties. Each property
 * defaults to an empty string, so an unset one reads as "" rather than null. Values are only
 * stored and returned: no method parses, validates or links fields. Counts, flags and times
 * therefore stay text for callers to interpret. The error message lives in this class's own field
 * through overrides of the BaseResponse accessors.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

public class ColumnQueryRsp extends BaseResponse
{
    /**
     * The return code is kept as text, so compare it as a string rather than as a number.
     */
    private String m_strReturnCode = ""; // 返回结果代码
    /**
     * Error storage for this class, reached only through the overridden getErrorMsg and
     * setErrorMsg below.
     */
    private String m_strErrorMsg = ""; 

    /**
     * Stays a string, so callers must parse it and handle "" when it was never set.
     */
    private String m_strTotalCount = ""; // 子分组个数
    private String m_strColumnCode = ""; // 分组编码
    private String m_strParentCode = ""; // 父栏目编码
    private String m_strColumnName = ""; // 分组名称
    private String m_strDescription = ""; // 描述信息
    /**
     * Flag fields such as this one hold whatever text was stored. No conversion to boolean happens
     * in this class.
     */
    private String m_strIsSubExist = ""; // 是否存在子分组
    private String m_strColumnType = ""; // 分组类型
    private String m_strIsHasPoster = ""; // 是否含有海报
    private String m_strIsCustomPrice = ""; // 是否客户定价
    private String m_strStatus = ""; // 分组状态
    private String m_strTelecomCode = ""; // 分组电信编码
    private String m_strMediaCode = ""; // 分组媒体编码
    private String m_strBoCode = ""; // BO中分组编码
    /**
     * Time fields are neither parsed nor compared here. Their format is whatever text the setter
     * received.
     */
    private String m_strUpdateTime = ""; // 更新时间
    private String m_strCreateTime = ""; // 创建时间
    private String m_strVodUpdateTime = ""; // 点播更新时间
    private String m_strIsAdvertised = ""; // 是否推广
    /**
     * The poster fields below are independent of each other. Setting one fills no other, so a
     * caller wanting a fallback poster must choose it itself.
     */
    private String m_strNormalPoster = ""; // 普通海报
    private String m_strSmallPoster = ""; // 小海报
    private String m_strBigPoster = ""; // 大海报
    private String m_strIconPoster = ""; // 图标海报
    private String m_strTitlePoster = ""; // 标题海报
    private String m_strAdvertisementPoster = ""; // 推广海报
    private String m_strSketchPoster = ""; // 缩略海报
    private String m_strBgPoster = ""; // 背景海报
    private String m_strOtherPoster1 = ""; // 其他海报1
    private String m_strOtherPoster2 = ""; // 其他海报2
    private String m_strOtherPoster3 = ""; // 其他海报3
    private String m_strOtherPoster4 = ""; // 其他海报4
    /**
     * Separate from m_strIsAdvertised. Each has its own getter and setter, and setting one leaves
     * the other unchanged.
     */
    private String m_strAdvertised = "";
    
    /**
     * @return the m_strReturnCode
     */
    public String getReturnCode()
    {
        return m_strReturnCode;
    }
    /**
     * @param strReturnCode the m_strReturnCode to set
     */
    public void setReturnCode(String strReturnCode)
    {
        this.m_strReturnCode = strReturnCode;
    }

    /**
     * Overrides the base accessor, so code reading the error through a BaseResponse reference gets
     * this class's field.
     */
    @Override
    public String getErrorMsg()
    {
        return m_strErrorMsg;
    }
    /**
     * Stores only into this class's field and does not call the base implementation.
     */
    @Override
    public void setErrorMsg(String strErrorMsg)
    {
        this.m_strErrorMsg = strErrorMsg;
    }

    /**
     * @return the m_strTotalCount
     */
    public String getTotalCount()
    {
        return m_strTotalCount;
    }

    /**
     * @param strTotalCount the m_strTotalCount to set
     */
    public void setTotalCount(String strTotalCount)
    {
        // Setters store the argument as given. Passing null replaces the "" default, and the
        // matching getter then returns null.
        this.m_strTotalCount = strTotalCount;
    }
    
    public String getColumnCode()
    {
        return m_strColumnCode;
    }

    public void setColumnCode(String strColumnCode)
    {
        // The column code and the parent code are kept apart, and nothing here checks that they
        // differ.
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
    
    
    public String getIsHasPoster()
    {
        return m_strIsHasPoster;
    }
    
    public void setIsHasPoster(String strIsHasPoster)
    {
        this.m_strIsHasPoster = strIsHasPoster;
    }
    
    public String getIsCustomPrice()
    {
        return m_strIsCustomPrice;
    }
    
    public void setIsCustomPrice(String strIsCustomPrice)
    {
        this.m_strIsCustomPrice = strIsCustomPrice;
    }
    
    
    public String getStatus()
    {
        return m_strStatus;
    }
    
    public void setStatus(String strStatus)
    {
        this.m_strStatus = strStatus;
    }
    
    
    public String getTelecomCode()
    {
        return m_strTelecomCode;
    }
    
    public void setTelecomCode(String strTelecomCode)
    {
        this.m_strTelecomCode = strTelecomCode;
    }
    
    
    public String getMediaCode()
    {
        return m_strMediaCode;
    }
    
    public void setMediaCode(String strMediaCode)
    {
        this.m_strMediaCode = strMediaCode;
    }
    
    
    public String getBoCode()
    {
        return m_strBoCode;
    }
    
    public void setBoCode(String strBoCode)
    {
        this.m_strBoCode = strBoCode;
    }
    
    
    public String getUpdateTime()
    {
        return m_strUpdateTime;
    }
    
    public void setUpdateTime(String strUpdateTime)
    {
        this.m_strUpdateTime = strUpdateTime;
    }
    
    public String getCreateTime()
    {
        return m_strCreateTime;
    }
    
    public void setCreateTime(String strCreateTime)
    {
        this.m_strCreateTime = strCreateTime;
    }
    
    public String getVodUpdateTime()
    {
        return m_strVodUpdateTime;
    }
    
    public void setVodUpdateTime(String strVodUpdateTime)
    {
        this.m_strVodUpdateTime = strVodUpdateTime;
    }
    
    
    /**
     * Returns m_strIsAdvertised; the similarly named getAdvertised reads a different field.
     */
    public String getIsAdvertised()
    {
        return m_strIsAdvertised;
    }
    
    public void setIsAdvertised(String strIsAdvertised)
    {
        this.m_strIsAdvertised = strIsAdvertised;
    }
    
    
    public String getNormalPoster()
    {
        return m_strNormalPoster;
    }
    
    public void setNormalPoster(String strNormalPoster)
    {
        this.m_strNormalPoster = strNormalPoster;
    }
    
    
    public String getSmallPoster()
    {
        return m_strSmallPoster;
    }
    
    public void setSmallPoster(String strSmallPoster)
    {
        this.m_strSmallPoster = strSmallPoster;
    }
    
    
    public String getBigPoster()
    {
        return m_strBigPoster;
    }
    
    public void setBigPoster(String strBigPoster)
    {
        this.m_strBigPoster = strBigPoster;
    }
    
    
    public String getIconPoster()
    {
        return m_strIconPoster;
    }
    
    public void setIconPoster(String strIconPoster)
    {
        this.m_strIconPoster = strIconPoster;
    }
    
    
    public String getTitlePoster()
    {
        return m_strTitlePoster;
    }
    
    public void setTitlePoster(String strTitlePoster)
    {
        this.m_strTitlePoster = strTitlePoster;
    }
    
    public String getAdvertisementPoster()
    {
        return m_strAdvertisementPoster;
    }
    
    public void setAdvertisementPoster(String strAdvertisementPoster)
    {
        this.m_strAdvertisementPoster = strAdvertisementPoster;
    }
    
    
    public String getSketchPoster()
    {
        return m_strSketchPoster;
    }
    
    public void setSketchPoster(String strSketchPoster)
    {
        this.m_strSketchPoster = strSketchPoster;
    }
    
    
    public String getBgPoster()
    {
        return m_strBgPoster;
    }
    
    public void setBgPoster(String strBgPoster)
    {
        this.m_strBgPoster = strBgPoster;
    }
    
    
    /**
     * Poster slots 1 to 4 each map to their own field, with no ordering or shifting between them.
     */
    public String getOtherPoster1()
    {
        return m_strOtherPoster1;
    }
    
    public void setOtherPoster1(String strOtherPoster1)
    {
        this.m_strOtherPoster1 = strOtherPoster1;
    }
    
    
    public String getOtherPoster2()
    {
        return m_strOtherPoster2;
    }
    
    public void setOtherPoster2(String strOtherPoster2)
    {
        this.m_strOtherPoster2 = strOtherPoster2;
    }
    
    
    public String getOtherPoster3()
    {
        return m_strOtherPoster3;
    }
    
    public void setOtherPoster3(String strOtherPoster3)
    {
        this.m_strOtherPoster3 = strOtherPoster3;
    }
    
    
    public String getOtherPoster4()
    {
        return m_strOtherPoster4;
    }
    
    public void setOtherPoster4(String strOtherPoster4)
    {
        this.m_strOtherPoster4 = strOtherPoster4;
    }
    
    /**
     * Returns m_strAdvertised, not the m_strIsAdvertised returned by getIsAdvertised.
     */
    public String getAdvertised() 
    {
        return m_strAdvertised;
    }
    
    public void setAdvertised(String strAdvertised)
    {
        this.m_strAdvertised = strAdvertised;
    }
    
    
    
    
    
}

/*
 * Holds one record of video-on-demand program metadata as a flat set of text fields and boxed
 * flags, and extends BaseResponse so it can be passed wherever that type is expected. Every field
 * starts as an empty string or false, so a new instance returns no null from its getters until a
 * caller passes null into a setter. Each setter stores its argument as given and each getter
 * returns the stored value, with no parsing, checking or derivation between fields, so callers may
 * fill and read the fields in any order. The error text lives in this class's own field through
 * overrides of the BaseResponse accessors.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

/**
 * Counts, numbers, prices, bitrates and times are all kept as raw strings, so any arithmetic or
 * comparison needs parsing by the caller; on a field still at its default, Integer.parseInt("")
 * throws NumberFormatException, so test isEmpty before parsing.
 */
public class VodBasicRsp extends BaseResponse
{
    /**
     * Kept apart from m_strErrorMsg, and nothing here keeps the two consistent, so a caller that
     * sets one must set the other itself.
     */
    private String m_strReturnCode = "";

    private String m_strErrorMsg = "";

    /**
     * Count held as text; a stored value such as "25" must be parsed before use as a number, and
     * this class never checks it against any list size.
     */
    private String m_strTotalCount = "";

    private String m_strBoCode = "";

    private String m_strSeriesProgramCode = "";

    private String m_strProgramCode = "";

    private String m_strProgramName = "";

    /**
     * Set on its own and never computed from m_strProgramName, so changing the name through
     * setProgramName leaves this length as it was.
     */
    private String m_strProgramNameLen = "";

    private String m_strProgramType = "";

    private String m_strContentCode = "";

    private String m_strPlayNum = "";

    private String m_strStatus = "";

    /**
     * Boxed Boolean that defaults to false; the setter also accepts null, and code that unboxes
     * the result of isIsRecommend into a primitive boolean then throws NullPointerException.
     */
    private Boolean m_bIsRecommend = false;

    /**
     * Follows the same boxed default and null rule as m_bIsRecommend.
     */
    private Boolean m_bIsHot = false;

    /**
     * Also a boxed flag that defaults to false and may be set to null.
     */
    private Boolean m_bIsFirstPage = false;

    private String m_strCatagoryCode = "";

    /**
     * Independent of m_strProgramName; updating the name does not refresh this key, so both must
     * be set together when a program is renamed.
     */
    private String m_strProgramSearchKey = "";

    private String m_strTrailerCode = "";

    private String m_strMediaService = "";

    private String m_strRatingCode = "";

    private String m_strRecommendCode = "";

    private String m_strSortNum = "";

    private String m_strPrice = "";

    /**
     * The enabled, disabled, online, offline, update and create times are free-form strings with
     * no format enforced, so ordering or comparing them needs parsing by the caller.
     */
    private String m_strEnabledTime = "";

    private String m_strDisabledTime = "";

    private String m_strOnlineTime = "";

    private String m_strOfflineTime = "";

    private String m_strUpdateTime = "";

    private String m_strCreateTime = "";

    private String m_strCountryName = "";

    private String m_strOperateType = "";
    
    /**
     * Starts as false and is filled through setIsSimpleTrailer, like the other flags.
     */
    private Boolean m_bIsSimpleTrailer = false;

    private String m_strTelecomCode = "";

    private String m_strMediaCode = "";

    private String m_strElapsedTime = "";

    /**
     * Begin and end times are stored as separate strings and never checked against each other, so
     * a caller that works out a trailer span must parse and validate both values.
     */
    private String m_strTrailerBeginTime = "";

    private String m_strTrailerEndTime = "";

    private String m_strSeriesNum = "";

    private String m_strEncryptType = "";

    private String m_strBitrate = "";

    private String m_strResolution = "";

    private String m_strWgGenre = "";

    private String m_strWgKeyWords = "";

    private String m_strWgTags = "";

    private String m_strDescription = "";

    /**
     * Stored independently of m_strContentCode; setting either code leaves the other untouched.
     */
    private String m_strMainContentCode = "";

    private String m_strMainProgramCode = "";

    private String m_strDirector = "";

    /**
     * Not derived from m_strDirector; the search key must be set explicitly alongside the display
     * value.
     */
    private String m_strDirectorSearchKey = "";

    private String m_strActor = "";

    /**
     * Same rule as the director search key: setActor does not update this field.
     */
    private String m_strActorSearchKey = "";

    private String m_strCpCode = "";

    private String m_strCpName = "";

    private String m_strColumnCode = "";

    private String m_strCatalogName = "";

    private String m_strDescriptionKey = "";

    private String m_strReleaseDate = "";

    private String m_strWriter = "";

    private String m_strAudioLang = "";

    private String m_strSubTitleLang = "";

    private String m_strPubCompany = "";

    private String m_strDetailDescribed = "";

    private String m_strDefinition = "";

    private String m_strSeriesSeason = "";

    private String m_strGenre = "";

    private String m_strLicensePeriod = "";

    /**
     * One string for the whole list; this class defines no separator and does no splitting, so the
     * caller must turn it into individual entries.
     */
    private String m_strPosterFileList = "";

    /**
     * Kept apart from m_strPosterFileList; neither value is built from the other.
     */
    private String m_strPosterPath = "";

    private String m_strChannelCode = "";

    private String m_strSubGenre = "";

    private String m_strShortDesc = "";

    private String m_strShortTitle = "";
    
    /**
     * Declared last, but its accessors come first in the class; it has the same empty-string
     * default as the other text fields.
     */
    private String m_strVideotype = "";//视频文件视屏格式
   

    /**
     * Plain store like every other setter; passing null replaces the empty-string default, and
     * getVideotype then returns null.
     */
    public void setVideotype(String strVideotype)
    {
		this.m_strVideotype = strVideotype;
	}
    public String getVideotype()
    {
		return m_strVideotype;
	}

    /**
     * Returns the code as text; compare it with equals rather than ==, because a string built from
     * parsed data is usually a different instance from a literal with the same characters.
     */
    public String getReturnCode()
    {
        return m_strReturnCode;
    }

    public void setReturnCode(String strReturnCode)
    {
        this.m_strReturnCode = strReturnCode;
    }

    /**
     * Overrides the BaseResponse accessor, so a call made through a BaseResponse reference still
     * reads this class's m_strErrorMsg; it returns "" until setErrorMsg is called.
     */
    @Override
    public String getErrorMsg()
    {
        return m_strErrorMsg;
    }

    /**
     * Overriding setter that pairs with getErrorMsg, so both reach the same field whatever the
     * declared type of the reference; storing null makes getErrorMsg return null.
     */
    @Override
    public void setErrorMsg(String strErrorMsg)
    {
        this.m_strErrorMsg = strErrorMsg;
    }

    public String getTotalCount()
    {
        return m_strTotalCount;
    }

    /**
     * No numeric check is made here, so a value such as "abc" is accepted and only fails when a
     * caller parses it.
     */
    public void setTotalCount(String strTotalCount)
    {
        this.m_strTotalCount = strTotalCount;
    }

    public String getBoCode()
    {
        return m_strBoCode;
    }

    public void setBoCode(String strBoCode)
    {
        this.m_strBoCode = strBoCode;
    }

    public String getSeriesProgramCode()
    {
        return m_strSeriesProgramCode;
    }

    public void setSeriesProgramCode(String strSeriesProgramCode)
    {
        this.m_strSeriesProgramCode = strSeriesProgramCode;
    }

    public String getProgramCode()
    {
        return m_strProgramCode;
    }

    public void setProgramCode(String strProgramCode)
    {
        this.m_strProgramCode = strProgramCode;
    }

    public String getProgramName()
    {
        return m_strProgramName;
    }

    public void setProgramName(String strProgramName)
    {
        this.m_strProgramName = strProgramName;
    }

    public String getProgramNameLen()
    {
        return m_strProgramNameLen;
    }

    public void setProgramNameLen(String strProgramNameLen)
    {
        this.m_strProgramNameLen = strProgramNameLen;
    }

    public String getProgramType()
    {
        return m_strProgramType;
    }

    public void setProgramType(String strProgramType)
    {
        this.m_strProgramType = strProgramType;
    }

    public String getContentCode()
    {
        return m_strContentCode;
    }

    public void setContentCode(String strContentCode)
    {
        this.m_strContentCode = strContentCode;
    }

    public String getPlayNum()
    {
        return m_strPlayNum;
    }

    public void setPlayNum(String strPlayNum)
    {
        this.m_strPlayNum = strPlayNum;
    }

    public String getStatus()
    {
        return m_strStatus;
    }

    public void setStatus(String strStatus)
    {
        this.m_strStatus = strStatus;
    }

    /**
     * Returns the boxed flag itself; testing it with Boolean.TRUE.equals treats a stored null as
     * false without unboxing.
     */
    public Boolean isIsRecommend()
    {
        return m_bIsRecommend;
    }

    /**
     * Autoboxing lets callers pass a primitive true or false; null is also accepted and stored as
     * it is.
     */
    public void setIsRecommend(Boolean bIsRecommend)
    {
        this.m_bIsRecommend = bIsRecommend;
    }

    /**
     * Same boxed return as isIsRecommend; unboxing a stored null throws NullPointerException.
     */
    public Boolean isIsHot()
    {
        return m_bIsHot;
    }

    public void setIsHot(Boolean bIsHot)
    {
        this.m_bIsHot = bIsHot;
    }

    public Boolean isIsFirstPage()
    {
        return m_bIsFirstPage;
    }

    /**
     * Accepts null like the other flag setters, which replaces the false default.
     */
    public void setIsFirstPage(Boolean bIsFirstPage)
    {
        this.m_bIsFirstPage = bIsFirstPage;
    }

    public String getCatagoryCode()
    {
        return m_strCatagoryCode;
    }

    public void setCatagoryCode(String strCatagoryCode)
    {
        this.m_strCatagoryCode = strCatagoryCode;
    }

    public String getProgramSearchKey()
    {
        return m_strProgramSearchKey;
    }

    public void setProgramSearchKey(String strProgramSearchKey)
    {
        this.m_strProgramSearchKey = strProgramSearchKey;
    }

    public String getTrailerCode()
    {
        return m_strTrailerCode;
    }

    public void setTrailerCode(String strTrailerCode)
    {
        this.m_strTrailerCode = strTrailerCode;
    }

    public String getMediaService()
    {
        return m_strMediaService;
    }

    public void setMediaService(String strMediaService)
    {
        this.m_strMediaService = strMediaService;
    }

    public String getRatingCode()
    {
        return m_strRatingCode;
    }

    public void setRatingCode(String strRatingCode)
    {
        this.m_strRatingCode = strRatingCode;
    }

    public String getRecommendCode()
    {
        return m_strRecommendCode;
    }

    public void setRecommendCode(String strRecommendCode)
    {
        this.m_strRecommendCode = strRecommendCode;
    }

    public String getSortNum()
    {
        return m_strSortNum;
    }

    public void setSortNum(String strSortNum)
    {
        this.m_strSortNum = strSortNum;
    }

    public String getPrice()
    {
        return m_strPrice;
    }

    /**
     * The price is stored verbatim; for example "9.90" stays a string, so decimal and currency
     * handling happen outside this class.
     */
    public void setPrice(String strPrice)
    {
        this.m_strPrice = strPrice;
    }

    public String getEnabledTime()
    {
        return m_strEnabledTime;
    }

    public void setEnabledTime(String strEnabledTime)
    {
        this.m_strEnabledTime = strEnabledTime;
    }

    public String getDisabledTime()
    {
        return m_strDisabledTime;
    }

    public void setDisabledTime(String strDisabledTime)
    {
        this.m_strDisabledTime = strDisabledTime;
    }

    public String getOnlineTime()
    {
        return m_strOnlineTime;
    }

    public void setOnlineTime(String strOnlineTime)
    {
        this.m_strOnlineTime = strOnlineTime;
    }

    public String getOfflineTime()
    {
        return m_strOfflineTime;
    }

    public void setOfflineTime(String strOfflineTime)
    {
        this.m_strOfflineTime = strOfflineTime;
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

    public String getCountryName()
    {
        return m_strCountryName;
    }

    public void setCountryName(String strCountryName)
    {
        this.m_strCountryName = strCountryName;
    }

    public String getOperateType()
    {
        return m_strOperateType;
    }

    public void setOperateType(String strOperateType)
    {
        this.m_strOperateType = strOperateType;
    }

    /**
     * Returns the boxed Boolean as stored; false until setIsSimpleTrailer is called.
     */
    public Boolean isIsSimpleTrailer()
    {
        return m_bIsSimpleTrailer;
    }

    /**
     * Storing null makes isIsSimpleTrailer return null instead of the false default.
     */
    public void setIsSimpleTrailer(Boolean bIsSimpleTrailer)
    {
        this.m_bIsSimpleTrailer = bIsSimpleTrailer;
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

    public String getElapsedTime()
    {
        return m_strElapsedTime;
    }

    /**
     * Whatever unit the text carries is kept unchanged; no conversion to a number or duration
     * happens here.
     */
    public void setElapsedTime(String strElapsedTime)
    {
        this.m_strElapsedTime = strElapsedTime;
    }

    public String getTrailerBeginTime()
    {
        return m_strTrailerBeginTime;
    }

    public void setTrailerBeginTime(String strTrailerBeginTime)
    {
        this.m_strTrailerBeginTime = strTrailerBeginTime;
    }

    public String getTrailerEndTime()
    {
        return m_strTrailerEndTime;
    }

    public void setTrailerEndTime(String strTrailerEndTime)
    {
        this.m_strTrailerEndTime = strTrailerEndTime;
    }

    public String getSeriesNum()
    {
        return m_strSeriesNum;
    }

    public void setSeriesNum(String strSeriesNum)
    {
        this.m_strSeriesNum = strSeriesNum;
    }

    public String getEncryptType()
    {
        return m_strEncryptType;
    }

    public void setEncryptType(String strEncryptType)
    {
        this.m_strEncryptType = strEncryptType;
    }

    /**
     * Bitrate comes back as text; a caller needing a number must parse it and handle the empty
     * default.
     */
    public String getBitrate()
    {
        return m_strBitrate;
    }

    public void setBitrate(String strBitrate)
    {
        this.m_strBitrate = strBitrate;
    }

    public String getResolution()
    {
        return m_strResolution;
    }

    /**
     * Stored as one string with no splitting into width and height.
     */
    public void setResolution(String strResolution)
    {
        this.m_strResolution = strResolution;
    }

    public String getWgGenre()
    {
        return m_strWgGenre;
    }

    public void setWgGenre(String strWgGenre)
    {
        this.m_strWgGenre = strWgGenre;
    }

    public String getWgKeyWords()
    {
        return m_strWgKeyWords;
    }

    public void setWgKeyWords(String strWgKeyWords)
    {
        this.m_strWgKeyWords = strWgKeyWords;
    }

    public String getWgTags()
    {
        return m_strWgTags;
    }

    public void setWgTags(String strWgTags)
    {
        this.m_strWgTags = strWgTags;
    }

    public String getDescription()
    {
        return m_strDescription;
    }

    public void setDescription(String strDescription)
    {
        this.m_strDescription = strDescription;
    }

    public String getMainContentCode()
    {
        return m_strMainContentCode;
    }

    public void setMainContentCode(String strMainContentCode)
    {
        this.m_strMainContentCode = strMainContentCode;
    }

    public String getMainProgramCode()
    {
        return m_strMainProgramCode;
    }

    public void setMainProgramCode(String strMainProgramCode)
    {
        this.m_strMainProgramCode = strMainProgramCode;
    }

    public String getDirector()
    {
        return m_strDirector;
    }

    public void setDirector(String strDirector)
    {
        this.m_strDirector = strDirector;
    }

    public String getDirectorSearchKey()
    {
        return m_strDirectorSearchKey;
    }

    public void setDirectorSearchKey(String strDirectorSearchKey)
    {
        this.m_strDirectorSearchKey = strDirectorSearchKey;
    }

    public String getActor()
    {
        return m_strActor;
    }

    public void setActor(String strActor)
    {
        this.m_strActor = strActor;
    }

    public String getActorSearchKey()
    {
        return m_strActorSearchKey;
    }

    public void setActorSearchKey(String strActorSearchKey)
    {
        this.m_strActorSearchKey = strActorSearchKey;
    }

    public String getCpCode()
    {
        return m_strCpCode;
    }

    public void setCpCode(String strCpCode)
    {
        this.m_strCpCode = strCpCode;
    }

    public String getCpName()
    {
        return m_strCpName;
    }

    public void setCpName(String strCpName)
    {
        this.m_strCpName = strCpName;
    }

    public String getColumnCode()
    {
        return m_strColumnCode;
    }

    public void setColumnCode(String strColumnCode)
    {
        this.m_strColumnCode = strColumnCode;
    }

    public String getCatalogName()
    {
        return m_strCatalogName;
    }

    public void setCatalogName(String strCatalogName)
    {
        this.m_strCatalogName = strCatalogName;
    }

    public String getDescriptionKey()
    {
        return m_strDescriptionKey;
    }

    public void setDescriptionKey(String strDescriptionKey)
    {
        this.m_strDescriptionKey = strDescriptionKey;
    }

    /**
     * The release date is free text like the other time fields; no date parsing or validation
     * takes place.
     */
    public String getReleaseDate()
    {
        return m_strReleaseDate;
    }

    public void setReleaseDate(String strReleaseDate)
    {
        this.m_strReleaseDate = strReleaseDate;
    }

    public String getWriter()
    {
        return m_strWriter;
    }

    public void setWriter(String strWriter)
    {
        this.m_strWriter = strWriter;
    }

    public String getAudioLang()
    {
        return m_strAudioLang;
    }

    public void setAudioLang(String strAudioLang)
    {
        this.m_strAudioLang = strAudioLang;
    }

    public String getSubTitleLang()
    {
        return m_strSubTitleLang;
    }

    public void setSubTitleLang(String strSubTitleLang)
    {
        this.m_strSubTitleLang = strSubTitleLang;
    }

    public String getPubCompany()
    {
        return m_strPubCompany;
    }

    public void setPubCompany(String strPubCompany)
    {
        this.m_strPubCompany = strPubCompany;
    }

    public String getDetailDescribed()
    {
        return m_strDetailDescribed;
    }

    public void setDetailDescribed(String strDetailDescribed)
    {
        this.m_strDetailDescribed = strDetailDescribed;
    }

    public String getDefinition()
    {
        return m_strDefinition;
    }

    public void setDefinition(String strDefinition)
    {
        this.m_strDefinition = strDefinition;
    }

    public String getSeriesSeason()
    {
        return m_strSeriesSeason;
    }

    public void setSeriesSeason(String strSeriesSeason)
    {
        this.m_strSeriesSeason = strSeriesSeason;
    }

    public String getGenre()
    {
        return m_strGenre;
    }

    public void setGenre(String strGenre)
    {
        this.m_strGenre = strGenre;
    }

    /**
     * Period kept as a single string; no start or end values are derived from it.
     */
    public String getLicensePeriod()
    {
        return m_strLicensePeriod;
    }

    public void setLicensePeriod(String strLicensePeriod)
    {
        this.m_strLicensePeriod = strLicensePeriod;
    }

    public String getPosterFileList()
    {
        return m_strPosterFileList;
    }

    public void setPosterFileList(String strPosterFileList)
    {
        this.m_strPosterFileList = strPosterFileList;
    }

    public String getPosterPath()
    {
        return m_strPosterPath;
    }

    public void setPosterPath(String strPosterPath)
    {
        this.m_strPosterPath = strPosterPath;
    }

    public String getChannelCode()
    {
        return m_strChannelCode;
    }

    public void setChannelCode(String strChannelCode)
    {
        this.m_strChannelCode = strChannelCode;
    }

    public String getSubGenre()
    {
        return m_strSubGenre;
    }

    public void setSubGenre(String strSubGenre)
    {
        this.m_strSubGenre = strSubGenre;
    }

    public String getShortDesc()
    {
        return m_strShortDesc;
    }

    public void setShortDesc(String strShortDesc)
    {
        this.m_strShortDesc = strShortDesc;
    }

    public String getShortTitle()
    {
        return m_strShortTitle;
    }

    /**
     * The short title and short description are stored apart from m_strProgramName and
     * m_strDescription; setting them does not alter the full values.
     */
    public void setShortTitle(String strShortTitle)
    {
        this.m_strShortTitle = strShortTitle;
    }
}

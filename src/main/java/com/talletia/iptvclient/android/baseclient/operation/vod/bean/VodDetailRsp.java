/*
 * Holds the detail of one on-demand program as a plain mutable bean that extends BaseResponse, so
 * one object carries a return code, an error message and a total count next to the program
 * metadata. Nearly every field is a string passed through unchanged by a getter and setter pair,
 * with no parsing or validation. Three flags differ. The simple-trailer flag is turned into a
 * boolean when it is set. The isEst and isOrdered flags are kept as strings and compared with "1"
 * each time they are read. No method is synchronized, so an instance filled by one thread needs
 * outside coordination before others read it.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

/**
 * String fields without an initializer start as null, the boolean fields start as false and the
 * rating id starts as 0; only the five fields from isEst through seriesType start as empty
 * strings.
 */
public class VodDetailRsp extends BaseResponse{

	 /**
	  * Kept in this class with its own accessors; nothing here interprets the code, so callers
	  * decide which values mean success.
	  */
	 private String m_strReturnCode;

	 /**
	  * The count arrives as text; callers must parse it themselves, and it stays null if never
	  * set.
	  */
	 private String m_strTotalCount;
    /**
     * Backs the overridden getErrorMsg and setErrorMsg, so the message is stored in this
     * subclass's own field.
     */
    private String m_strErrorMsg;

    private String m_strCountryName;
    private String m_strProgramCode;
    private String m_strProgramName;
    /**
     * Held as text like the other numeric-looking values; no length is computed from the program
     * name here.
     */
    private String m_strProgramNameLen;
    private String m_strProgramType;
    private String m_strContentCode;
    private String m_strBoCode;
    private String m_strSeriesProgramCode;
    private String m_strRatingCode;
    private String m_strRecommendCode;
    private String m_strSortNum;
    private String m_strPrice;
    /**
     * The enable, disable, online, offline, update and create times are stored as received text;
     * no date format is checked or converted.
     */
    private String m_strEnabledTime;
    private String m_strDisabledTime;
    private String m_strOnlineTime;
    private String m_strOfflineTime;
    private String m_strUpdateTime;
    private String m_strCreateTime;

    private String m_strMediaCode;
    /**
     * Written only by setIsSimpleTrailer, which maps the string "1" to true and anything else to
     * false.
     */
    private boolean m_bIsSimpleTrailer;
    
    private String m_strWgTagS;
    private String m_strWgKeyWords;
    private String m_strWgGenre;
    /**
     * Bitrate, elapsed time and the trailer begin and end times stay as strings, so any arithmetic
     * on them needs parsing by the caller.
     */
    private String m_strBitrate;
    private String m_strEncryptType;
    private String m_strElapsedTime;
    private String m_strTrailerBeginTime;
    private String m_strTrailerEndtime;
    private String m_strSeriesNum;
    /**
     * These three flags are primitives exposed through Boolean accessors, so they read false until
     * set and can never hold null.
     */
    private boolean m_bIsRecommend;
    private boolean m_bIsHot;
    private boolean m_bIsFirstPage;
    /**
     * Separate from m_strMediaService below; this one uses getMediaservices and setMediaservices,
     * the other uses getMediaService and setMediaService, and neither pair touches the other
     * field.
     */
    private String m_strMediaservices;//媒体特征码
    private String m_strCatagoryCode;
    private String m_strProgramSearchKey;
    private String m_strMediaService;  //媒资服务信息
    private String m_strDescription;
    private String m_strDirector;
    private String m_strDirectorSearchKey;
    private String m_strActor;
    private String m_strActorSearchKey;
    private String m_strCPCode;
    private String m_strCPName;
    private String m_strColumnCode;
    private String m_strCatalogName;
    private String m_strDescriptionKey;
    private String m_strReleaseDate;
    private String m_strWriter;
    private String m_strAudioLang;
    private String m_strSubtitleLang;
    private String m_strPubCompany;
    private String m_strDetailDescribed;
    private String m_strDefinition;
    private String m_strSeriesSeason;
    private String m_strGenre;
    private String m_strLicenseperiod;
    private String m_strPosterFileList;
    private String m_strPosterPath;
    private String m_strSubGenre;
    private String m_strShortDesc;
    private String m_strShortTitle;
    private String m_strChannelcode;
    private String m_strVideoCode;
    private String m_strVideoType;
    private String m_strVideoMediaCode;
    private String m_strVideoTelecomCode;
    private String m_strCntMediaCode;
    private String m_strCntTelecomCode;
    private String m_strAdvertiseContent;
    private String m_strStarLevel;
    /**
     * Like the other primitive flags, this reads false until setIsFavourite is called.
     */
    private boolean m_bIsFavourite;
    /**
     * Stored exactly as given; unlike isEst, nothing compares it against "1" when it is read.
     */
    private String strIpLimitFlag;
    /**
     * Plain int, so it is 0 until setRatingId is called.
     */
    private int m_iRatingId;
    private String bookBreakPoint;
    /**
     * This field and the four after it start as empty strings, so their getters never return null
     * unless a setter stored null; getIsEst reads false in this initial state.
     */
    private String isEst = "";
    private String estProductCode = "";
	private String estPrice = "";
	private String isOrdered = "";//点播已经被预约
    private String seriesType = "";//节目是分集还是整体包
    /**
     * These two series content codes have no initializer and start as null, unlike the five fields
     * just above.
     */
    private String SeriesContentCode;
    private String TotalSeriesContentCode;
    
    public String getIpLimitFlag()
	{
		return strIpLimitFlag;
	}

	public void setIpLimitFlag(String strIpLimitFlag)
	{
		this.strIpLimitFlag = strIpLimitFlag;
	}


    
   public String getReturnCode() {
		return m_strReturnCode;
	}

	public void setReturnCode(String returnCode) {
		this.m_strReturnCode = returnCode;
	}

	/**
	 * Overrides the base accessor so the message is read from m_strErrorMsg in this class.
	 */
	@Override
	public String getErrorMsg() {
		return m_strErrorMsg;
	}

	/**
	 * Stores into this class's field; the value is not passed up to BaseResponse here.
	 */
	@Override
	public void setErrorMsg(String errorMsg) {
		m_strErrorMsg = errorMsg;
	}

	public String getTotalCount() {
		return m_strTotalCount;
	}

	public void setTotalCount(String totalCount) {
		this.m_strTotalCount = totalCount;
	}

	public String getBoCode() {
		return m_strBoCode;
	}

	public void setBoCode(String boCode) {
		this.m_strBoCode = boCode;
	}

	public String getSeriesProgramCode() {
		return m_strSeriesProgramCode;
	}

	public void setSeriesProgramCode(String seriesProgramCode) {
		this.m_strSeriesProgramCode = seriesProgramCode;
	}

	public String getProgramCode() {
		return m_strProgramCode;
	}

	public void setProgramCode(String programCode) {
		this.m_strProgramCode = programCode;
	}

	public String getProgramName() {
		return m_strProgramName;
	}

	public void setProgramName(String programName) {
		this.m_strProgramName = programName;
	}

	public String getProgramNameLen() {
		return m_strProgramNameLen;
	}

	public void setProgramNameLen(String programNameLen) {
		this.m_strProgramNameLen = programNameLen;
	}

	public String getProgramType() {
		return m_strProgramType;
	}

	public void setProgramType(String programType) {
		this.m_strProgramType = programType;
	}

	public String getContentCode() {
		return m_strContentCode;
	}

	public void setContentCode(String contentCode) {
		this.m_strContentCode = contentCode;
	}

	/**
	 * Autoboxes the primitive field, so the result is never null.
	 */
	public Boolean getIsRecommend() {
		return m_bIsRecommend;
	}

	/**
	 * The argument is unboxed on assignment; passing null throws NullPointerException instead of
	 * clearing the flag.
	 */
	public void setIsRecommend(Boolean IsRecommend) {
		this.m_bIsRecommend = IsRecommend;
	}

	public Boolean getIsHot() {
		return m_bIsHot;
	}

	/**
	 * Same unboxing rule as setIsRecommend: a null argument throws NullPointerException.
	 */
	public void setIsHot(Boolean IsHot) {
		this.m_bIsHot = IsHot;
	}

	public Boolean getIsFirstPage() {
		return m_bIsFirstPage;
	}

	/**
	 * Same unboxing rule: a null argument throws NullPointerException rather than leaving the flag
	 * unchanged.
	 */
	public void setIsFirstPage(Boolean IsFirstPage) {
		this.m_bIsFirstPage = IsFirstPage;
	}

	public String getCatagoryCode() {
		return m_strCatagoryCode;
	}

	public void setCatagoryCode(String catagoryCode) {
		this.m_strCatagoryCode = catagoryCode;
	}

	public String getProgramSearchKey() {
		return m_strProgramSearchKey;
	}

	public void setProgramSearchKey(String programSearchKey) {
		this.m_strProgramSearchKey = programSearchKey;
	}

	public String getMediaService() {
		return m_strMediaService;
	}

	public void setMediaService(String mediaService) {
		this.m_strMediaService = mediaService;
	}

	public String getRatingCode() {
		return m_strRatingCode;
	}

	public void setRatingCode(String ratingCode) {
		this.m_strRatingCode = ratingCode;
	}

	public String getRecommendCode() {
		return m_strRecommendCode;
	}

	public void setRecommendCode(String recommendCode) {
		this.m_strRecommendCode = recommendCode;
	}

	public String getSortNum() {
		return m_strSortNum;
	}

	public void setSortNum(String sortNum) {
		this.m_strSortNum = sortNum;
	}

	public String getPrice() {
		return m_strPrice;
	}

	public void setPrice(String price) {
		this.m_strPrice = price;
	}

	public String getEnabledTime() {
		return m_strEnabledTime;
	}

	public void setEnabledTime(String enabledTime) {
		this.m_strEnabledTime = enabledTime;
	}

	public String getDisabledTime() {
		return m_strDisabledTime;
	}

	public void setDisabledTime(String disabledTime) {
		this.m_strDisabledTime = disabledTime;
	}

	public String getOnlineTime() {
		return m_strOnlineTime;
	}

	public void setOnlineTime(String onlineTime) {
		this.m_strOnlineTime = onlineTime;
	}

	public String getOfflineTime() {
		return m_strOfflineTime;
	}

	public void setOfflineTime(String offlineTime) {
		this.m_strOfflineTime = offlineTime;
	}

	public String getUpdateTime() {
		return m_strUpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.m_strUpdateTime = updateTime;
	}

	public String getCreateTime() {
		return m_strCreateTime;
	}

	public void setCreateTime(String createTime) {
		this.m_strCreateTime = createTime;
	}


    public String getCountryName() {
        return m_strCountryName;
    }

    public void setCountryName(String countryName) {
        this.m_strCountryName = countryName;
    }

    /**
     * Reflects the last setIsSimpleTrailer call, or false if it was never called; boxing means it
     * never returns null.
     */
    public Boolean getIsSimpleTrailer() {
        return m_bIsSimpleTrailer;
    }

    /**
     * Example: "1" gives true, while "0", "true" or "" all give false, since only an exact match
     * with "1" counts. A null argument throws NullPointerException because equals is called on it.
     */
    public void setIsSimpleTrailer(String isSimpleTrailer) {
        if(isSimpleTrailer.equals("1")){
            m_bIsSimpleTrailer = true;
        }else{
            m_bIsSimpleTrailer = false;
        }
    }


    public String getMediaCode() {
        return m_strMediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.m_strMediaCode = mediaCode;
    }

    public String getElapsedTime() {
        return m_strElapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.m_strElapsedTime = elapsedTime;
    }

    public String getTrailerBeginTime() {
        return m_strTrailerBeginTime;
    }

    public void setTrailerBeginTime(String trailerBeginTime) {
        this.m_strTrailerBeginTime = trailerBeginTime;
    }

    public String getTrailerEndtime() {
        return m_strTrailerEndtime;
    }

    public void setTrailerEndtime(String trailerEndtime) {
        this.m_strTrailerEndtime = trailerEndtime;
    }

    public String getSeriesNum() {
        return m_strSeriesNum;
    }

    public void setSeriesNum(String seriesNum) {
        this.m_strSeriesNum = seriesNum;
    }


    public String getEncryptType() {
		return m_strEncryptType;
	}

	public void setEncryptType(String encryptType) {
		this.m_strEncryptType = encryptType;
	}

	public String getBitrate() {
		return m_strBitrate;
	}

	public void setBitrate(String bitrate) {
		this.m_strBitrate = bitrate;
	}

    public String getWgGenre() {
        return m_strWgGenre;
    }

    public void setWgGenre(String wgGenre) {
        this.m_strWgGenre = wgGenre;
    }

    public String getWgKeyWords() {
        return m_strWgKeyWords;
    }

    public void setWgKeyWords(String wgKeyWords) {
        this.m_strWgKeyWords = wgKeyWords;
    }

    public String getWgTagS() {
        return m_strWgTagS;
    }

    public void setWgTagS(String wgTagS) {
        this.m_strWgTagS = wgTagS;
    }

	public String getDescription() {
		return m_strDescription;
	}

	public void setDescription(String Description) {
		this.m_strDescription = Description;
	}

	public String getDirector() {
		return m_strDirector;
	}

	public void setDirector(String Director) {
		this.m_strDirector = Director;
	}

	public String getDirectorSearchKey() {
		return m_strDirectorSearchKey;
	}

	public void setDirectorSearchKey(String DirectorSearchKey) {
		this.m_strDirectorSearchKey = DirectorSearchKey;
	}

	public String getActor() {
		return m_strActor;
	}

	public void setActor(String Actor) {
		this.m_strActor = Actor;
	}

	public String getActorSearchKey() {
		return m_strActorSearchKey;
	}

	public void setActorSearchKey(String ActorSearchKey) {
		this.m_strActorSearchKey = ActorSearchKey;
	}

	public String getCPCode() {
		return m_strCPCode;
	}

	public void setCPCode(String CPCode) {
		this.m_strCPCode = CPCode;
	}

	public String getCPName() {
		return m_strCPName;
	}

	public void setCPName(String CPName) {
		this.m_strCPName = CPName;
	}

	public String getColumnCode() {
		return m_strColumnCode;
	}

	public void setColumnCode(String ColumnCode) {
		this.m_strColumnCode = ColumnCode;
	}

	public String getCatalogName() {
		return m_strCatalogName;
	}

	public void setCatalogName(String CatalogName) {
		this.m_strCatalogName = CatalogName;
	}

	public String getDescriptionKey() {
		return m_strDescriptionKey;
	}

	public void setDescriptionKey(String DescriptionKey) {
		this.m_strDescriptionKey = DescriptionKey;
	}

	public String getReleaseDate() {
		return m_strReleaseDate;
	}

	public void setReleaseDate(String ReleaseDate) {
		this.m_strReleaseDate = ReleaseDate;
	}

	public String getWriter() {
		return m_strWriter;
	}

	public void setWriter(String Writer) {
		this.m_strWriter = Writer;
	}

	public String getAudioLang() {
		return m_strAudioLang;
	}

	public void setAudioLang(String AudioLang) {
		this.m_strAudioLang = AudioLang;
	}

	public String getSubtitleLang() {
		return m_strSubtitleLang;
	}

	public void setSubtitleLang(String SubtitleLang) {
		this.m_strSubtitleLang = SubtitleLang;
	}

	public String getPubCompany() {
		return m_strPubCompany;
	}

	public void setPubCompany(String PubCompany) {
		this.m_strPubCompany = PubCompany;
	}

	public String getDetailDescribed() {
		return m_strDetailDescribed;
	}

	public void setDetailDescribed(String DetailDescribed) {
		this.m_strDetailDescribed = DetailDescribed;
	}

	public String getDefinition() {
		return m_strDefinition;
	}

	public void setDefinition(String Definition) {
		this.m_strDefinition = Definition;
	}

	public String getSeriesSeason() {
		return m_strSeriesSeason;
	}

	public void setSeriesSeason(String SeriesSeason) {
		this.m_strSeriesSeason = SeriesSeason;
	}

	public String getGenre() {
		return m_strGenre;
	}

	public void setGenre(String Genre) {
		this.m_strGenre = Genre;
	}

	public String getLicenseperiod() {
		return m_strLicenseperiod;
	}

	public void setLicenseperiod(String Licenseperiod) {
		this.m_strLicenseperiod = Licenseperiod;
	}

	public String getPosterFileList() {
		return m_strPosterFileList;
	}

	public void setPosterFileList(String PosterFileList) {
		this.m_strPosterFileList = PosterFileList;
	}

	public String getPosterPath() {
		return m_strPosterPath;
	}

	public void setPosterPath(String PosterPath) {
		this.m_strPosterPath = PosterPath;
	}

	public String getChannelcode() {
		return m_strChannelcode;
	}

	public void setChannelcode(String Channelcode) {
		this.m_strChannelcode = Channelcode;
	}

	public String getSubGenre() {
		return m_strSubGenre;
	}

	public void setSubGenre(String SubGenre) {
		this.m_strSubGenre = SubGenre;
	}

	public String getShortDesc() {
		return m_strShortDesc;
	}

	public void setShortDesc(String ShortDesc) {
		this.m_strShortDesc = ShortDesc;
	}

	public String getShortTitle() {
		return m_strShortTitle;
	}

	public void setShortTitle(String ShortTitle) {
		this.m_strShortTitle = ShortTitle;
	}

	public String getVideoCode() {
		return m_strVideoCode;
	}

	public void setVideoCode(String VideoCode) {
		this.m_strVideoCode = VideoCode;
	}

	public String getMediaservices() {
		return m_strMediaservices;
	}

	public void setMediaservices(String Mediaservices) {
		this.m_strMediaservices = Mediaservices;
	}

	public String getVideoType() {
		return m_strVideoType;
	}

	public void setVideoType(String VideoType) {
		this.m_strVideoType = VideoType;
	}

	public String getVideoMediaCode() {
		return m_strVideoMediaCode;
	}

	public void setVideoMediaCode(String VideoMediaCode) {
		this.m_strVideoMediaCode = VideoMediaCode;
	}

	public String getVideoTelecomCode() {
		return m_strVideoTelecomCode;
	}

	public void setVideoTelecomCode(String VideoTelecomCode) {
		this.m_strVideoTelecomCode = VideoTelecomCode;
	}

	public String getCntMediaCode() {
		return m_strCntMediaCode;
	}

	public void setCntMediaCode(String CntMediaCode) {
		this.m_strCntMediaCode = CntMediaCode;
	}

	public String getCntTelecomCode() {
		return m_strCntTelecomCode;
	}

	public void setCntTelecomCode(String CntTelecomCode) {
		this.m_strCntTelecomCode = CntTelecomCode;
	}

	public String getAdvertiseContent() {
		return m_strAdvertiseContent;
	}

	public void setAdvertiseContent(String AdvertiseContent) {
		this.m_strAdvertiseContent = AdvertiseContent;
	}

	public String getStarLevel() {
		return m_strStarLevel;
	}

	public void setStarLevel(String StarLevel) {
		this.m_strStarLevel = StarLevel;
	}
	
	/**
	 * Boxed from the primitive field, so never null.
	 */
	public Boolean getIsFavourite() {
		return m_bIsFavourite;
	}

	/**
	 * Unboxes its argument; a null Boolean throws NullPointerException.
	 */
	public void setIsFavourite(Boolean isFavourite) {
		m_bIsFavourite = isFavourite;
	}

	public int getRatingId() {
		return m_iRatingId;
	}

	/**
	 * The parameter name differs from the field, but the value is stored unchanged.
	 */
	public void setRatingId(int _iRatingImageId) {
		m_iRatingId = _iRatingImageId;
	}

    /**
     * Stored as text with no parsing; it returns null until set because the field has no
     * initializer.
     */
    public String getBookBreakPoint() {
        return bookBreakPoint;
    }

    public void setBookBreakPoint(String bookBreakPoint) {
        this.bookBreakPoint = bookBreakPoint;
    }

    /**
     * Compares on every read instead of caching a boolean: "1" gives true, while "0" or the
     * initial empty string give false. If setIsEst stored null, this call throws
     * NullPointerException.
     */
    public boolean getIsEst() {
        return isEst.equals("1");
    }
    /**
     * Keeps the raw string so getIsEst can test it later; no conversion happens here.
     */
    public void setIsEst(String isEst) {
        this.isEst = isEst;
    }


    public String getEstProductCode() {
		return estProductCode;
	}

	public void setEstProductCode(String estProductCode) {
		this.estProductCode = estProductCode;
	}

	public String getEstPrice() {
		return estPrice;
	}

	public void setEstPrice(String estPrice) {
		this.estPrice = estPrice;
	}
	/**
	 * Same rule as getIsEst: only the exact string "1" reads as true, and a null stored by
	 * setIsOrdered makes this throw NullPointerException.
	 */
	public boolean getIsOrdered(){
		return isOrdered.equals("1");
	}

	public void setIsOrdered(String isOrdered){
		this.isOrdered = isOrdered;
	}
	/**
	 * Returns the raw text, empty until set; nothing here maps it to a per-episode or
	 * whole-package value.
	 */
	public String getSeriesType(){
		return seriesType;
	}

	public void setSeriesType(String seriesType){
		this.seriesType = seriesType;
	}

	public String getSeriesContentCode() {
		return SeriesContentCode;
	}

	/**
	 * Writes the capitalized field; the parameter name differs, but the value is stored as given.
	 */
	public void setSeriesContentCode(String seriesContent) {
		SeriesContentCode = seriesContent;
	}

	public String getTotalSeriesContentCode() {
		return TotalSeriesContentCode;
	}

	public void setTotalSeriesContentCode(String totalSeriesContentCode) {
		TotalSeriesContentCode = totalSeriesContentCode;
	}

    
}

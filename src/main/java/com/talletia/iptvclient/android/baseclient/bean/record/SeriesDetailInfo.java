/*
 * Holds the detail of a recording as text fields: channel number, name and code, series name and
 * identifier, episode type, keep count, recorded state, storage share, level limit, record type,
 * channel mode, padding, record mode, UTC start time, whole-home item identifier, genres and a
 * sending flag. Each field starts as an empty string and passes unchanged through its getter and
 * setter; nothing is parsed, checked or derived from another field.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

/** 录制记录信息 */
public class SeriesDetailInfo
{
    /** 当前录制剧目的频道号 */
    private String channelNo = "";

    /** 频道名称 */
    private String channelName = "";
    
    /**
     * 当前录制剧目的频道编码
     */
    private String channelCode = "";

    /** 节目/剧集名称 */
    private String seriesName = "";

    /** 剧集类型 */
    private String episodeType = "";

    /** 预约录制天数,即录制次数 */
    private String keepAtMost = "";

    /** 预约记录状态 */
    private String dataRecorded = "";

    /** 存储占比 */
    private String storeUsedPercent = "";

    /** 管理员分级 */
    private String limitLevel = "";
    
    /**
     * 录制类型
     */
    private String recordType = "";
    
    /**
     * 预约录制类型 0-4
     */
    private String channelMode = "";
    
    /**
     * 预约录制后缓
     */
    private String recTimeAfter = "";
    
    /**
     *  预约录制前缓
     */
    private String recTimeBefore = "";
    
    /**
     * 单条或多条录制数据的唯一标识
     */
    private String seriesId = "";
    
    /**
     * 录制方式
     */
    private String recMode = "";
    
    
    /**
     * Only the UTC form of the start time is kept here; unlike ScheduleItemInfo, there is no local
     * start or end time field.
     */
    private String startTimeUTC = "";
    
    /**
     * 节目wholeHomeItemId
     */
    private String wholeHomeItemId = "";
    
    /**
     * genre and subGenre are independent strings, and nothing checks that they go together.
     */
    private String genre = "";
    
    private String subGenre = "";
    
    /**
     * 0 不发送EventMessage  1 发送EventMessage  2 发送BTV推送的EventMessage  
     * 其中 0代表不需要发送提醒消息， 1 代表手机需要发送提醒消息
     */
    private String sendingFlag = "";

    public String getChannelNo()
    {
        return channelNo;
    }

    public void setChannelNo(String channelNo)
    {
        this.channelNo = channelNo;
    }

    public String getChannelName()
    {
        return channelName;
    }

    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }

    public String getSeriesName()
    {
        return seriesName;
    }

    public void setSeriesName(String seriesName)
    {
        this.seriesName = seriesName;
    }

    public String getEpisodeType()
    {
        return episodeType;
    }

    public void setEpisodeType(String episodeType)
    {
        this.episodeType = episodeType;
    }

    public String getKeepAtMost()
    {
        // keepAtMost is text, so a caller doing arithmetic on it must parse it first, and parsing
        // the empty default fails.
        return keepAtMost;
    }

    public void setKeepAtMost(String keepAtMost)
    {
        this.keepAtMost = keepAtMost;
    }

    public String getDataRecorded()
    {
        return dataRecorded;
    }

    public void setDataRecorded(String dataRecorded)
    {
        this.dataRecorded = dataRecorded;
    }

    public String getStoreUsedPercent()
    {
        // The storage share is kept as text with no unit or range check, so "75" and "0.75" are
        // both stored and returned unchanged.
        return storeUsedPercent;
    }

    public void setStoreUsedPercent(String storeUsedPercent)
    {
        this.storeUsedPercent = storeUsedPercent;
    }

    public String getLimitLevel()
    {
        return limitLevel;
    }

    public void setLimitLevel(String limitLevel)
    {
        // limitLevel is returned as stored; comparing it with a programme level is left to the
        // caller.
        this.limitLevel = limitLevel;
    }

    public String getChannelCode()
    {
        return channelCode;
    }

    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }

    
    public String getRecordType()
    {
        return recordType;
    }

    public void setRecordType(String recordType)
    {
        this.recordType = recordType;
    }

    public String getChannelMode()
    {
        return channelMode;
    }

    public void setChannelMode(String channelMode)
    {
        // The field note gives 0-4 for channelMode, but the setter stores any string without a
        // range check.
        this.channelMode = channelMode;
    }

    public String getRecTimeAfter()
    {
        return recTimeAfter;
    }

    public void setRecTimeAfter(String recTimeAfter)
    {
        this.recTimeAfter = recTimeAfter;
    }

    public String getRecTimeBefore()
    {
        return recTimeBefore;
    }

    public void setRecTimeBefore(String recTimeBefore)
    {
        // Padding is kept apart from startTimeUTC, and nothing here shifts the start by it.
        this.recTimeBefore = recTimeBefore;
    }

    
    public String getSeriesId()
    {
        return seriesId;
    }

    public void setSeriesId(String seriesId)
    {
        this.seriesId = seriesId;
    }

    public String getRecMode()
    {
        return recMode;
    }

    public void setRecMode(String recMode)
    {
        this.recMode = recMode;
    }

    public String getStartTimeUTC()
    {
        return startTimeUTC;
    }

    public void setStartTimeUTC(String startTimeUTC)
    {
        this.startTimeUTC = startTimeUTC;
    }

    public String getWholeHomeItemId()
    {
        return wholeHomeItemId;
    }

    public void setWholeHomeItemId(String wholeHomeItemId)
    {
        this.wholeHomeItemId = wholeHomeItemId;
    }

    public String getGenre()
    {
        return genre;
    }

    public void setGenre(String genre)
    {
        this.genre = genre;
    }

    public String getSubGenre()
    {
        return subGenre;
    }

    public void setSubGenre(String subGenre)
    {
        this.subGenre = subGenre;
    }

	public String getSendingFlag() {
		// sendingFlag is stored as given; no check limits it to the codes listed on the field, and
		// a fresh object returns the empty string.
		return sendingFlag;
	}

	public void setSendingFlag(String sendingFlag) {
		this.sendingFlag = sendingFlag;
	}
}

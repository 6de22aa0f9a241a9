/*
 * Describes one scheduled-recording item as 26 text fields covering identity, series data,
 * channel, timing in local and UTC form, padding, priority, mode and genre. Every field starts as
 * an empty string and has a getter and setter pair that store and return the value unchanged, with
 * no parsing or validation. Each local time and its UTC counterpart are independent fields, so a
 * caller that sets one must set the other itself to keep them in step.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 每条预约记录的对象
 * 
 * 
 */
public class ScheduleItemInfo
{
    /**
     * 记录ID
     */
    private String ScheduleID = "";

    /**
     * 是否为连续预约
     */
    private String SeriesRec = "";

    /**
     * 预约记录集状态
     */
    private String Level = "";

    /**
     * 预约记录录制前缓
     */
    private String Rectimebefore = "";

    /**
     * 预约记录录制后缓
     */
    private String Rectimeafter = "";

    /**
     * 预约录制类型 0-1
     */
    private String RecordType = "";

    /**
     * 预约有效率 0-1
     */
    private String ChannelMode = "";

    /**
     * 预约优先级
     */
    private String Priority = "";

    /**
     * 节目集数
     */
    private String EpisodeNo = "";

    /**
     * 将相邻预约合并为父预约
     */
    private String MixID = "";

    /**
     * 有效性预告表标识
     */
    private String PrevueID = "";

    /**
     * 订阅频道
     */
    private String ChannelCode = "";

    /**
     * 剧集类型
     */
    private String EpisodeType = "";

    /**
     * 录制状态
     */
    private String RecordState = "";

    /**
     * 预约连续剧的剧名,非连续剧时为空
     */
    private String SeriesName = "";

    /**
     * 录制记录名称
     */
    private String Name = "";

    /**
     * 录制方式
     */
    private String RecMode = "";

    /**
     * 录制天数
     */
    private String KeepAtMost = "";

    /**
     * 预约开始时间
     */
    private String StartTime = "";

    /**
     * 预约结束时间
     */
    private String EndTime = "";

    /**
     * 电视剧ID
     */
    private String SeriesID = "";

    /**
     * 预约开始时间对应的UTC时间
     */
    private String StartTimeUTC = "";
    
    /**
     * 预约结束时间对应的UTC时间
     */
    private String EndTimeUTC = "";

    /**
     * 二级节目类型
     */
    private String Genre = "";
    
    /**
     * 三级节目类型
     */
    private String SubGenre = "";
    
    /**
     * 获取节目二级类型
     * 
     * @return
     */
    public String getGenre()
    {
        // Genre and SubGenre are separate strings, and nothing here checks that the sub-genre
        // belongs to the genre.
        return Genre;
    }

    /**
     * 设置节目二级类型
     * 
     * @param genre
     */
    public void setGenre(String genre)
    {
        this.Genre = genre;
    }
    
    /**
     * 获取节目三级类型
     * 
     * @return
     */
    public String getSubGenre()
    {
        return SubGenre;
    }

    /**
     * 设置节目三级类型
     * 
     * @param subGenre
     */
    public void setSubGenre(String subGenre)
    {
        this.SubGenre = subGenre;
    }
    
    /**
     * 获取开始时间的UTC时间
     * 
     * @return
     */
    public String getStartTimeUTC()
    {
        // Returns the empty string until setStartTimeUTC runs, even if setStartTime has already
        // been given a value.
        return StartTimeUTC;
    }

    /**
     * 设置开始时间的UTC时间
     * 
     * @param startTimeUTC
     */
    public void setStartTimeUTC(String startTimeUTC)
    {
        this.StartTimeUTC = startTimeUTC;
    }

    /**
     * 获取结束时间的UTC时间
     * 
     * @return
     */
    public String getEndTimeUTC()
    {
        return EndTimeUTC;
    }

    /**
     * 设置结束时间的UTC时间
     * 
     * @param endTimeUTC
     */
    public void setEndTimeUTC(String endTimeUTC)
    {
        this.EndTimeUTC = endTimeUTC;
    }
    
    
    
    /**
     * 获取电视剧ID
     * 
     * @return
     */
    public String getSeriesID()
    {
        // SeriesID is kept apart from SeriesName and SeriesHeadID, and none of them is filled in
        // from another.
        return SeriesID;
    }

    /**
     * 设置电视剧ID
     * 
     * @param seriesID
     */
    public void setSeriesID(String seriesID)
    {
        this.SeriesID = seriesID;
    }
    
    
    /**
     * 获取预约ID
     * 
     * @return
     */
    public String getScheduleID()
    {
        return ScheduleID;
    }

    /**
     * 设置预约ID
     * 
     * @param scheduleID
     */
    public void setScheduleID(String scheduleID)
    {
        this.ScheduleID = scheduleID;
    }

    /**
     * 获取SeriesRec的值(是否为连续剧)
     * 
     * @return
     */
    public String getSeriesRec()
    {
        // The series flag is returned as text; checking it against a particular code is up to the
        // caller, and a fresh object yields the empty string.
        return SeriesRec;
    }

    /**
     * 设置SeriesRec的值
     * 
     * @param seriesRec
     */
    public void setSeriesRec(String seriesRec)
    {
        this.SeriesRec = seriesRec;
    }

    /**
     * 获取预约录制开始时间
     * 
     * @return
     */
    public String getStartTime()
    {
        return StartTime;
    }

    /**
     * 设置预约录制开始时间
     * 
     * @param startTime
     */
    public void setStartTime(String startTime)
    {
        this.StartTime = startTime;
    }

    /**
     * 获取Level的值(预约记录集状态)
     * 
     * @return
     */
    public String getLevel()
    {
        // Level is free text, and no range is enforced on it here.
        return Level;
    }

    /**
     * 设置Level的值
     * 
     * @param level
     */
    public void setLevel(String level)
    {
        this.Level = level;
    }

    /**
     * 获取Rectimebefore的值(预约前缓)
     * 
     * @return
     */
    public String getRectimebefore()
    {
        return Rectimebefore;
    }

    /**
     * 设置预约前缓
     * 
     * @param rectimebefore
     */
    public void setRectimebefore(String rectimebefore)
    {
        // Padding values are not added to StartTime or EndTime here, so the stored times stay
        // exactly as set.
        this.Rectimebefore = rectimebefore;
    }

    /**
     * 获取预约后缓
     * 
     * @return
     */
    public String getRectimeafter()
    {
        return Rectimeafter;
    }

    /**
     * 设置预约后缓
     * 
     * @param rectimeafter
     */
    public void setRectimeafter(String rectimeafter)
    {
        this.Rectimeafter = rectimeafter;
    }

    /**
     * 获取RecordType的值(预约录制类型 0-1)
     * 
     * @return
     */
    public String getRecordType()
    {
        return RecordType;
    }

    /**
     * 设置RecordType的值
     * 
     * @param recordType
     */
    public void setRecordType(String recordType)
    {
        // The setter accepts any string, so values outside 0-1, and null, are stored as given.
        this.RecordType = recordType;
    }

    /**
     * 获取预约有效率
     * 
     * @return
     */
    public String getChannelMode()
    {
        return ChannelMode;
    }

    /**
     * 设置预约有效率
     * 
     * @param channelMode
     */
    public void setChannelMode(String channelMode)
    {
        // As with RecordType, no check keeps this value within 0-1; the text is returned exactly
        // as stored.
        this.ChannelMode = channelMode;
    }

    /**
     * 获取优先级
     * 
     * @return
     */
    public String getPriority()
    {
        // Priority is text, so sorting items by it needs a numeric parse; as strings, "10" sorts
        // before "9".
        return this.Priority;
    }

    /**
     * 设置优先级
     * 
     * @param priority
     */
    public void setPriority(String priority)
    {
        this.Priority = priority;
    }

    /**
     * 获取节目集数
     * 
     * @return
     */
    public String getEpisodeNo()
    {
        // EpisodeNo is text too, so an increment or comparison means parsing it first, and
        // Integer.parseInt on the empty default throws NumberFormatException.
        return EpisodeNo;
    }

    /**
     * 设置节目集数
     * 
     * @param episodeNo
     */
    public void setEpisodeNo(String episodeNo)
    {
        this.EpisodeNo = episodeNo;
    }

    /**
     * 设置点播记录表桥段
     * 
     * @param seriesHeadID
     */
    public void setSeriesHeadID(String seriesHeadID)
    {
        // SeriesHeadID is declared below this setter; Java lets a method body use a field declared
        // later, so the order has no effect.
        this.SeriesHeadID = seriesHeadID;
    }
    /**
     * 点播记录表桥段
     */
    private String SeriesHeadID = "";    
    
    
    public String getSeriesHeadID()
    {
        return SeriesHeadID;
    }
    /**
     * 获取MixID的值(将相邻预约合并)
     * 
     * @return
     */
    public String getMixID()
    {
        // MixID only carries the merge key, and this class does no grouping of items that share a
        // value.
        return MixID;
    }

    /**
     * 设置MixID的值
     * 
     * @param mixID
     */
    public void setMixID(String mixID)
    {
        this.MixID = mixID;
    }

    /**
     * 获取有效性预告表标识
     * 
     * @return
     */
    public String getPrevueID()
    {
        return PrevueID;
    }

    /**
     * 设置有效性预告表标识
     * 
     * @param prevueID
     */
    public void setPrevueID(String prevueID)
    {
        this.PrevueID = prevueID;
    }

    /**
     * 获取剧集类型
     * 
     * @return
     */
    public String getEpisodeType()
    {
        return EpisodeType;
    }

    /**
     * 设置剧集类型
     * 
     * @param episodeType
     */
    public void setEpisodeType(String episodeType)
    {
        this.EpisodeType = episodeType;
    }

    /**
     * 获取预约记录状态
     * 
     * @return
     */
    public String getRecordState()
    {
        // RecordState is returned as stored; nothing limits which values may follow one another.
        return RecordState;
    }

    /**
     * 设置预约记录状态
     * 
     * @param recordState
     */
    public void setRecordState(String recordState)
    {
        this.RecordState = recordState;
    }

    /**
     * 获得预约剧集名
     * 
     * @return
     */
    public String getSeriesName()
    {
        return SeriesName;
    }

    /**
     * 设置预约剧集名
     * 
     * @param seriesName
     */
    public void setSeriesName(String seriesName)
    {
        this.SeriesName = seriesName;
    }

    /**
     * 获得预约记录名称
     * 
     * @return
     */
    public String getName()
    {
        return Name;
    }

    /**
     * 设置预约记录名称
     * 
     * @param episodeName
     */
    public void setName(String episodeName)
    {
        // The parameter is named episodeName, but it sets the record name field Name, which is
        // separate from SeriesName.
        this.Name = episodeName;
    }

    /**
     * 获得预约录制方式
     * 
     * @return
     */
    public String getRecMode()
    {
        return RecMode;
    }

    /**
     * 设置预约录制方式
     * 
     * @param recMode
     */
    public void setRecMode(String recMode)
    {
        this.RecMode = recMode;
    }

    /**
     * 获得预约录制天数,即录制次数
     * 
     * @return
     */
    public String getKeepAtMost()
    {
        // KeepAtMost is text, so a caller must parse it before doing any arithmetic with the
        // count.
        return KeepAtMost;
    }

    /**
     * 设置预约录制的录制天数,即录制次数
     * 
     * @param keepAtMost
     */
    public void setKeepAtMost(String keepAtMost)
    {
        this.KeepAtMost = keepAtMost;
    }

    /**
     * 获取预约结束时间
     * 
     * @return
     */
    public String getEndTime()
    {
        return EndTime;
    }

    /**
     * 设置预约结束时间
     * 
     * @param endTime
     */
    public void setEndTime(String endTime)
    {
        // No check ties EndTime to StartTime, so an end before the start is stored as given.
        this.EndTime = endTime;
    }
    
    public String getChannelCode()
    {
        return ChannelCode;
    }

  
    public void setChannelCode(String channelCode)
    {
        // No this qualifier is needed, because the parameter name differs in case from the field.
        ChannelCode = channelCode;
    }

}

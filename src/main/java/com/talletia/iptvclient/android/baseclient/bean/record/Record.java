/*
 * Holds one scheduled-recording entry as plain text fields: identifier, programme name, start and
 * end times, priority, HD flag, level, before and after padding, series flag, merge identifier and
 * user priority. Each field starts as an empty string and is read and written only through its own
 * getter and setter pair, with no parsing, validation or cross-field checks.
 * RecordScheduleConflictInfo and SimpleConflictInfo hold instances of it to pair a new booking
 * with the existing ones it clashes with.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 预约单条记录信息
 * 
 * 
 */
public class Record
{
    /**
     * 预约记录ID
     */
    private String mScheduleID = "";

    /**
     * 预约记录名称
     */
    private String mProgramName = "";

    /**
     * 预约记录起始时间
     */
    private String StartTime = "";

    /**
     * 预约记录结束时间
     */
    private String mEndTime = "";

    /**
     * 预约记录优先级
     */
    private String mPriority = "";

    /**
     * 是否为高清PushWeb预约
     */
    private String mHDFlag = "";

    /**
     * 预约记录分级
     */
    private String mLevel = "";

    /**
     * 预约记录录制前缓
     */
    private String mRectimeBefore = "";

    /**
     * 预约记录录制后缓
     */
    private String mRectimeAfter = "";

    /**
     * 是否为连续剧
     */
    private String mSeriesRec = "";

    /**
     * 将相邻预约合并为父预约标识
     */
    private String mMixID = "";

    /**
     * 用户优先级
     */
    private String UserMixNo = "";

    /**
     * 获取预约ID
     * 
     * @return
     */
    public String getScheduleID()
    {
        // Returns the empty string on a fresh object, and returns null only if setScheduleID was
        // given null, because the setter stores its argument as is.
        return mScheduleID;
    }

    /**
     * 设置预约ID
     * 
     * @param scheduleID
     */
    public void setScheduleID(String scheduleID)
    {
        this.mScheduleID = scheduleID;
    }

    /**
     * 获取预约节目名称
     * 
     * @return
     */
    public String getProgramName()
    {
        return mProgramName;
    }

    /**
     * 设置预约节目名称
     * 
     * @param programName
     */
    public void setProgramName(String programName)
    {
        this.mProgramName = programName;
    }

    /**
     * 获取预约开始时间
     * 
     * @return
     */
    public String getStartTime()
    {
        // Reads the field StartTime, which unlike its neighbours has no m prefix. The value comes
        // back in whatever text format the setter received, so any time parsing, or any comparison
        // with getEndTime, happens in the caller.
        return StartTime;
    }

    /**
     * 设置预约开始时间
     * 
     * @param startTime
     */
    public void setStartTime(String startTime)
    {
        this.StartTime = startTime;
    }

    /**
     * 获取预约结束时间
     * 
     * @return
     */
    public String getEndTime()
    {
        return mEndTime;
    }

    /**
     * 设置预约结束时间
     * 
     * @param endTime
     */
    public void setEndTime(String endTime)
    {
        this.mEndTime = endTime;
    }

    /**
     * 获取预约优先级
     * 
     * @return 预约优先级
     */
    public String getPriority()
    {
        // Priority is kept as text, so ordering two records by it needs a numeric parse by the
        // caller; as plain strings, "10" sorts before "9".
        return mPriority;
    }

    /**
     * 设置预约优先级
     * 
     * @param priority
     */
    public void setPriority(String priority)
    {
        this.mPriority = priority;
    }

    /**
     * 获取是否为高清PushWeb预约
     * 
     * @return
     */
    public String getHDFlag()
    {
        return mHDFlag;
    }

    /**
     * 设置是否为高清PushWeb预约
     * 
     * @param hDFlag
     */
    public void setHDFlag(String hDFlag)
    {
        this.mHDFlag = hDFlag;
    }

    /**
     * 获取预约分级
     * 
     * @return
     */
    public String getLevel()
    {
        return mLevel;
    }

    /**
     * 设置预约分级
     * 
     * @param level
     */
    public void setLevel(String level)
    {
        this.mLevel = level;
    }

    /**
     * 获取预约录制前缓
     * 
     * @return
     */
    public String getRectimeBefore()
    {
        return mRectimeBefore;
    }

    /**
     * 设置预约录制前缓
     * 
     * @param rectimeBefore
     */
    public void setRectimeBefore(String rectimeBefore)
    {
        // The before and after padding are separate fields with no link to the start and end
        // times, and nothing here widens the recording window by them.
        this.mRectimeBefore = rectimeBefore;
    }

    /**
     * 获取预约录制后缓
     * 
     * @return
     */
    public String getRectimeAfter()
    {
        return mRectimeAfter;
    }

    /**
     * 设置预约录制后缓
     * 
     * @param rectimeAfter
     */
    public void setRectimeAfter(String rectimeAfter)
    {
        this.mRectimeAfter = rectimeAfter;
    }

    /**
     * 获取是否为连续剧预约记录
     * 
     * @return
     */
    public String getSeriesRec()
    {
        return mSeriesRec;
    }

    /**
     * 设置是否为连续剧预约记录
     * 
     * @param seriesRec
     */
    public void setSeriesRec(String seriesRec)
    {
        this.mSeriesRec = seriesRec;
    }

    /**
     * 获取预约MixID的值(将相邻的预约合并为一个父预约记录)
     * 
     * @return
     */
    public String getMixID()
    {
        return mMixID;
    }

    /**
     * 设置预约MixID的值
     * 
     * @param mixID
     */
    public void setMixID(String mixID)
    {
        // This class only carries the merge identifier; grouping records that share a value is
        // left to its users.
        this.mMixID = mixID;
    }

    /**
     * 获取用户优先级
     * 
     * @return 用户优先级
     */
    public String getUserMixNo()
    {
        return UserMixNo;
    }

    /**
     * 设置用户优先级
     * 
     * @param UserMixNo
     */
    public void setUserMixNo(String UserMixNo)
    {
        // The parameter name shadows the field UserMixNo, so the this qualifier is what makes the
        // assignment reach the field; without it the parameter would be assigned to itself.
        this.UserMixNo = UserMixNo;
    }
}

/*
 * Holds one entry of a user's lock list as a set of string properties, each with a getter and
 * setter that read or replace the field directly. Every field starts as an empty string rather
 * than null, so a newly built entry returns "" from each getter until its setter runs. The setters
 * do no checks, so a null passed in is stored and later returned as null.
 */
package com.talletia.iptvclient.android.baseclient.operation.userinfo.bean;

/**
 * 用户锁定列表
 */
public class Userlocklist {
    /**
     * 用户ID
     */
    private String mUserID = "";
    
    private String mLimitName = "";
	
    /**
	 * 节目编号
     */
    private String mContentCode = "";
	
    private String mIsshared = "";
    
    private String mLimitType = "";
    
    private String mSaveTime = "";

    private String mBlockTitleEnable = "";
	
    private String mTerminalFlag = "";
	
    private String mPosition = "";
    
    private String mState = "";

    /**
     * Returns the stored reference as it is; an entry whose setter never ran gives "" here, and
     * the same holds for every getter below.
     */
    public String getUserID() {
        return mUserID;
    }

    /**
     * Replaces the value with no check, so an empty or null argument overwrites the "" default
     * just as any other value does.
     */
    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getLimitName() {
        return mLimitName;
    }

    public void setLimitName(String mLimitName) {
        this.mLimitName = mLimitName;
    }

    public String getContentCode() {
        return mContentCode;
    }

    public void setContentCode(String mContentCode) {
        this.mContentCode = mContentCode;
    }

    public String getIsshared() {
        return mIsshared;
    }

    public void setIsshared(String mIsshared) {
        this.mIsshared = mIsshared;
    }

    public String getLimitType() {
        return mLimitType;
    }

    public void setLimitType(String mLimitType) {
        this.mLimitType = mLimitType;
    }

    public String getSaveTime() {
        return mSaveTime;
    }

    public void setSaveTime(String mSaveTime) {
        this.mSaveTime = mSaveTime;
    }

    public String getBlockTitleEnable() {
        return mBlockTitleEnable;
    }

    public void setBlockTitleEnable(String mBlockTitleEnable) {
        this.mBlockTitleEnable = mBlockTitleEnable;
    }

    public String getTerminalFlag() {
        return mTerminalFlag;
    }

    public void setTerminalFlag(String mTerminalFlag) {
        this.mTerminalFlag = mTerminalFlag;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String mPosition) {
        this.mPosition = mPosition;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }
}

/*
 * Holds one product entry: per its field comments, an ID, a name, a current and an original price,
 * a validity period, an expiry time and an expiry type, plus a program code, a content type and a
 * column code. Every field is a string that starts empty, and each accessor passes the text
 * through unchanged, so callers must parse prices and terms themselves.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod.bean;

public class VodDoauthProduceColumnInfo
{

	//商品ID
	private String mProductCode = "";
	//商品名称
	private String mProductname = "";
	//现价
	private String mFee = "";
	//有效期
	private String miRentalterm = "";
    //点播到期时间
    private String mUntilTime = "";
    //到期时间类型
    private String mPurchasetype = "";
    
    /**
     * Program code, content type and column code start empty like every other field, so their
     * getters return "" rather than null until set.
     */
    private String mProgramCode = "";
    
    private String mContentType = "";
    
    private String mColumncode = "";
    // 原价
    private String OriginalPrice = "";
	public String getmProductname() {
		return mProductname;
	}
	public void setmProductname(String mProductname) {
		this.mProductname = mProductname;
	}
	public String getmFee() {
		return mFee;
	}
	public void setmFee(String mFee) {
		this.mFee = mFee;
	}
	public String getMiRentalterm() {
		return miRentalterm;
	}
	public void setMiRentalterm(String miRentalterm) {
		this.miRentalterm = miRentalterm;
	}
	public String getmProductCode() {
		return mProductCode;
	}
	public void setmProductCode(String mProductCode) {
		this.mProductCode = mProductCode;
	}

	public String getmUntilTime()
	{
		return mUntilTime;
	}
	public void setmUntilTime(String mUntilTime)
	{
		this.mUntilTime = mUntilTime;
	}

	/**
	 * getPurchasetype and getmPurchasetype, and their two setters, all use mPurchasetype, so a
	 * value set through either setter is returned by either getter.
	 */
	public String getPurchasetype()
	{
		return mPurchasetype;
	}
	public void setPurchasetype(String mPurchasetype)
	{
		this.mPurchasetype = mPurchasetype;
	}

	public String getmPurchasetype() {
		return mPurchasetype;
	}
	public void setmPurchasetype(String mPurchasetype) {
		this.mPurchasetype = mPurchasetype;
	}
	public String getProgramCode() {
		return mProgramCode;
	}
	public void setProgramCode(String mProgramCode) {
		this.mProgramCode = mProgramCode;
	}
	public String getContentType() {
		return mContentType;
	}
	public void setContentType(String mContentType) {
		this.mContentType = mContentType;
	}
	public String getColumncode() {
		return mColumncode;
	}
	public void setColumncode(String mColumncode) {
		this.mColumncode = mColumncode;
	}
	/**
	 * Kept apart from mFee; nothing here compares the two prices or derives one from the other.
	 */
	public String getOriginalPrice() {
		return OriginalPrice;
	}
	public void setOriginalPrice(String originalPrice) {
		OriginalPrice = originalPrice;
	}
	
	
}

package com.talletia.iptvclient.android.baseclient.operation.play.bean;

import com.talletia.iptvclient.android.androidsdk.common.BaseObject;

/**
 * One product from an auth response. Most string fields start as empty strings and ints as 0, so
 * unset values read back as "" or 0, not null.
 */
public class ProductInfo extends BaseObject{
	
	/**
	 * Unlike the other strings, rentalunit has no initializer and stays null until set.
	 */
	private String rentalunit; 
	
	/**
	 * @return the rentalunit
	 */
	public String getRentalunit() {
		return rentalunit;
	}

	/**
	 * @param rentalunit the rentalunit to set
	 */
	public void setRentalunit(String rentalunit) {
		this.rentalunit = rentalunit;
	}
	
	/**
	 * Per-product return code, 0 until set.
	 */
	private int m_returnCode = 0;
	
	public int getReturnCode() {
		return m_returnCode;
	}

	public void setReturnCode(int returnCode) {
		m_returnCode = returnCode;
	}
	/**
	 * 设置内容编码
	 * @param strContentID 内容编码
	 */
	public void setContentID(String strContentID){
		m_strContentID = strContentID;
	}
	/**
	 * 获取内容编码
	 * @return 内容编码
	 */
	public String getContentID(){
		return m_strContentID;
	}
	
	/**
	 * 设置服务编码
	 * @param strServiceID
	 */
	public void setServiceID(String strServiceID){
		m_strServiceID = strServiceID;
	}
	/**
	 * 获取服务编码
	 * @return strServiceID
	 */
	public String getServiceID(){
		return m_strServiceID;
	}
	
	/**
	 * 设置鉴权标记
	 * @param strFlag 鉴权标记
	 */
	public void setFlag(String strFlag){
		m_strFlag = strFlag;
	}
	/**
	 * 获取鉴权标记
	 * @return 鉴权标记
	 */
	public String getFlag(){
		return m_strFlag;
	}
	
	/**
	 * 设置栏目编码
	 * @param strCategoryID 栏目编码
	 */
	public void setCategoryID(String strCategoryID){
		m_strCategoryID = strCategoryID;
	}
	/**
	 * 获取栏目编码
	 * @return 栏目编码
	 */
	public String getCategoryID(){
		return m_strCategoryID;
	}
	
	/**
     * 设置产品类型
     * @param strProducttype 产品类型
     */
    public void setProducttype(String strProducttype){
        m_strProducttype = strProducttype;
    }
    /**
     * 获取产品类型
     * @return 产品类型
     */
    public String getProducttype(){
        return m_strProducttype;
    }
    
	/**
	 * 设置产品编码
	 * @param strProductID
	 */
	public void setProductID(String strProductID){
		m_strProductID = strProductID;
	}
	/**
	 * 获取产品编码
	 * @return 产品编码
	 */
	public String getProductID(){
		return m_strProductID;
	}
	
	/**
	 * 设置产品名称
	 * @param strProductName 产品名称
	 */
	public void setProductName(String strProductName){
		m_strProductName = strProductName;
	}
	/**
	 * 获取产品名称
	 * @return 产品名称
	 */
	public String getProductName(){
		return m_strProductName;
	}
	
	/**
	 * 设置点播价格
	 * @param iFee
	 */
	public void setFee(int iFee){
		m_iFee = iFee;
	}
	/**
	 * 获取点播价格
	 * @return 点播价格
	 */
	public int getFee(){
		return m_iFee;
	}
	
	/**
	 * 设置点播类型
	 * @param strPurchaseType 点播类型
	 */
	public void setPurchaseType(String strPurchaseType){
		m_strPurchaseType = strPurchaseType;
	}
	
	/**
	 * 获取点播类型
	 * @return 点播类型
	 */
	public String getPurchaseType(){
		return m_strPurchaseType;
	}
	
	/**
	 * 设置产品描述
	 * @param strProductDesc
	 */
	public void setProductDesc(String strProductDesc){
		m_strProductDesc = strProductDesc;
	}
	/**
	 * 获取产品描述
	 * @return 产品描述
	 */
	public String getProductDesc(){
		return m_strProductDesc;
	}
	
	/**
	 * 设置产品价格
	 * @param iListPrice
	 */
	public void setListPrice(int iListPrice){
		m_iListPrice = iListPrice;
	}
	/**
	 * 获取产品价格
	 * @return 产品价格
	 */
	public int getListPrice(){
		return m_iListPrice;
	}
	
	/**
	 * 设置租期
	 * @param iRentalTerm
	 */
	public void setRentalTerm(int iRentalTerm){
		m_iRentalTerm = iRentalTerm;
	}
	/**
	 * 获取租期
	 * @return 租期
	 */
	public int getRentalTerm(){
		return m_iRentalTerm;
	}
	
	/**
	 * 设置点播次数
	 * @param iLimitTimes
	 */
	public void setLimitTimes(int iLimitTimes){
		m_iLimitTimes = iLimitTimes;
	}
	/**
	 * 获取点播次数
	 * @return 点播次数
	 */
	public int getLimitTimes(){
		return m_iLimitTimes;
	}
	
	/**
	 * 设置过期时间
	 * @param strExpiredTime
	 */
	public void setExpiredTime(String strExpiredTime){
		m_strExpiredTime = strExpiredTime;
	}
	/**
	 * 获取过期时间
	 * @return 过期时间
	 */
	public String getExpiredTime(){
		return m_strExpiredTime;
	}
	
	/**
	 * 设置授权编码
	 * @param strAuthorizationID
	 */
	public void setAuthorizationID(String strAuthorizationID){
		m_strAuthorizationID = strAuthorizationID;
	}
	/**
	 * 获取授权编码
	 * @return 授权编码
	 */
	public String getAuthorizationID(){
		return m_strAuthorizationID;
	}
	
	/**
	 * 设置开始时间
	 * @param strStartTime
	 */
	public void setStartTime(String strStartTime){
		m_strStartTime = strStartTime;
	}
	/**
	 * 获取开始时间
	 * @return 开始时间
	 */
	public String getStartTime(){
		return m_strStartTime;
	}
	
	/**
	 * 设置结束时间
	 * @param strEndTime
	 */
	public void setEndTime(String strEndTime){
		m_strEndTime = strEndTime;
	}
	/**
	 * 获取结束时间
	 * @return 结束时间
	 */
	public String getEndTime(){
		return m_strEndTime;
	}
	
	/**
	 * 设置自动跳转项
	 * @param iAutoContinueOption
	 */
	public void setAutoContinueOption(int iAutoContinueOption){
		m_iAutoContinueOption = iAutoContinueOption;
	}
	/**
	 * 获取自动跳转项
	 * @return 自动跳转项
	 */
	public int getAutoContinueOption(){
		return m_iAutoContinueOption;
	}
	
	/**
	 * 设置免费标识
	 * 
	 * @param iIsFree
	 * 免费标识
	 */
	public void setIsFree(int iIsFree) {
		m_iIsFree = iIsFree;
	}

	/**
	 * 获取免费标识
	 * 
	 * @return 免费标识
	 */
	public int getIsFree() {
		return m_iIsFree;
	}
	
	/**
	 * @return 生效日期
	 */
	public String geteffectivedate() {
		return m_streffectivedate;
	}

	/**
	 * 设置生效日期
	 * 
	 * @param m_streffectivedate
	 */
	public void setEffectivedate(String m_streffectivedate) {
		this.m_streffectivedate = m_streffectivedate;
	}

	
	/**
	 * Getters return "" for these until a setter runs, so callers should test for empty rather
	 * than null. A setter given null stores null.
	 */
	private String m_strContentID = "";			//内容编码
	private String m_strServiceID = "";			//服务编码
	private String m_strFlag = "";				//鉴权标记
	private String m_strCategoryID = "";		//栏目编码
	private String m_strProducttype = "";       //产品类型
	private String m_strProductID = "";			//产品编码
	private String m_strProductName = "";		//产品名称
	private int m_iFee = 0;					//点播价格
	private String m_strPurchaseType = "";		//点播类型
	private String m_strProductDesc = "";		//产品描述
	private int m_iListPrice = 0;	 			//产品价格
	private int m_iRentalTerm = 0;				//租期
	private int m_iLimitTimes = 0;				//点播次数
	/**
	 * Times and dates are kept as plain strings; nothing here parses or checks their format.
	 */
	private String m_strExpiredTime = "";				//过期时间
	private String m_strAuthorizationID = "";         //授权编码
	private String m_strStartTime = "";			//开始时间
	private String m_strEndTime = "";			//结束时间
	private int m_iAutoContinueOption = 0;		//自动跳转项
	private int m_iIsFree = 0;		//免费标识
	private String m_streffectivedate = "";		//生效日期
	
	
	
}

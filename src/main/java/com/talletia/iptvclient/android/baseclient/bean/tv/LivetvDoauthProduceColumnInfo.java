/*
 * Carries the details of one purchasable product from a live TV authorization result: code, name,
 * price, original price, rental term, expiry, product column, purchase type, content type and
 * channel code. Every value, prices and times included, is a String that defaults to empty, so any
 * numeric parsing is left to the caller. The accessors only read and write the fields.
 */
package com.talletia.iptvclient.android.baseclient.bean.tv;

public class LivetvDoauthProduceColumnInfo
{
    private String mProductCode = "";//产品编号
    
    private String mProductname = "";//产品名称
    
    private String mFee = "";//产品价格
    
    private String miRentalterm = "";//阅看时长
    
    private String mUntilTime = "";//到期时间
    
    private String mProductColumnCode = "";
    
    private String mPurchasetype = "";
    
    private String mContentType = "";
    
    private String mChannelCode = "";
    
    /**
     * Unlike the other fields it has no m prefix and starts with a capital letter, which is why
     * its setter can assign it without this.
     */
    private String OriginalPrice = "";
    
    public String getmProductname()
    {
        return mProductname;
    }
    
    public void setmProductname(String mProductname)
    {
        this.mProductname = mProductname;
    }
    
    public String getmFee()
    {
        return mFee;
    }
    
    public void setmFee(String mFee)
    {
        this.mFee = mFee;
    }
    
    /**
     * These accessors carry the field's mi prefix as MiRentalterm, while the other accessors keep
     * a lowercase m, as in getmFee.
     */
    public String getMiRentalterm()
    {
        return miRentalterm;
    }
    
    public void setMiRentalterm(String miRentalterm)
    {
        this.miRentalterm = miRentalterm;
    }
    
    public String getmProductCode()
    {
        return mProductCode;
    }
    
    public void setmProductCode(String mProductCode)
    {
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
    
    public String getmProductColumnCode()
    {
        return mProductColumnCode;
    }
    
    public void setmProductColumnCode(String mProductColumnCode)
    {
        this.mProductColumnCode = mProductColumnCode;
    }
    
    public String getmPurchasetype()
    {
        return mPurchasetype;
    }
    
    public void setmPurchasetype(String mPurchasetype)
    {
        this.mPurchasetype = mPurchasetype;
    }
    
    public String getmContentType()
    {
        return mContentType;
    }
    
    public void setmContentType(String mContentType)
    {
        this.mContentType = mContentType;
    }
    
    public String getmChannelCode()
    {
        return mChannelCode;
    }
    
    public void setmChannelCode(String mChannelCode)
    {
        this.mChannelCode = mChannelCode;
    }
    
    public String getOriginalPrice()
    {
        return OriginalPrice;
    }
    
    public void setOriginalPrice(String originalPrice)
    {
        OriginalPrice = originalPrice;
    }
    
}

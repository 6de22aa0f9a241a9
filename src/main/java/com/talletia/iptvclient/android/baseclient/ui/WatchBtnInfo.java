/*
 * Holds the display and click state that WatchBtn.setBtnInfo copies onto a button; it only stores
 * values. A fresh instance describes a hidden, authorized, clickable button with hidden text and
 * progress bar, so callers must set visibilities to View.VISIBLE to show anything.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

public class WatchBtnInfo
{
    /**
     * Visibility of the whole button, as a View visibility constant.
     */
    private int m_iBtnStat = View.INVISIBLE;

    /**
     * When false, WatchBtn.onClick sends clicks to the auth-fail callbacks instead of the normal
     * listener.
     */
    private boolean m_isBtnAuth = true;

    private int m_iTxtInfoStat = View.INVISIBLE;

    private String m_strTxtInfo = "";

    private int m_iProgbarStat = View.INVISIBLE;

    /**
     * Passed to ProgressBar.setProgress; with a max of 100 it reads as a percentage.
     */
    private int m_iProgbarPosition = 0;

    private String m_btnName = "";

    /**
     * Drawable resource id for the button's inner layout; the default 0 clears its background.
     */
    private int m_iBackgroundid = 0;

    private boolean m_isClick = true;
    
    /**
     * Not read by WatchBtn.
     */
    private String mstrPurchaseType = "";
    
    private String mstrClickMsg = "";

    public void setBtnStat(int iBtnStat)
    {
        m_iBtnStat = iBtnStat;
    }

    public int getBtnStat()
    {
        return m_iBtnStat;
    }

    public void setAuthStat(boolean isBtnAuth)
    {
        m_isBtnAuth = isBtnAuth;
    }

    public boolean getAuthStat()
    {
        return m_isBtnAuth;
    }

    public void setTxtInfo(String strTxtInfo)
    {
        m_strTxtInfo = strTxtInfo;
    }

    public String getTxtInfo()
    {
        return m_strTxtInfo;
    }

    public void setTxtInfoStat(int iTxtInfoStat)
    {
        m_iTxtInfoStat = iTxtInfoStat;
    }

    public int getTxtInfoStat()
    {
        return m_iTxtInfoStat;
    }

    public void setProgbarStat(int iProgbarStat)
    {
        m_iProgbarStat = iProgbarStat;
    }

    public int getProgbarVisibility()
    {
        return m_iProgbarStat;
    }

    public void setProgbarPosition(int iProgbarPosition)
    {
        m_iProgbarPosition = iProgbarPosition;
    }

    public int getProgbarPosition()
    {
        return m_iProgbarPosition;
    } 	

    public String getBtnName()
    {
        return m_btnName;
    }

    public void setBtnName(String strBtnName)
    {
        m_btnName = strBtnName;
    }

    public int getBackgroundid()
    {
        return m_iBackgroundid;
    }

    public void setBackgroundid(int iBackgroundid)
    {
        m_iBackgroundid = iBackgroundid;
    }

    public boolean getClick()
    {
        return m_isClick;
    }

    public void setClick(boolean isClick)
    {
        m_isClick = isClick;
    }
    
    public String getPurchaseType()
    {
    	return mstrPurchaseType;
    }
    
    public void setPurchaseType(String strPurchaseType)
    {
    	mstrPurchaseType = strPurchaseType;
    }
    
    public String getClickMsg()
    {
    	return mstrClickMsg;
    }
    
    public void setClickMsg(String strClickMsg)
    {
    	mstrClickMsg = strClickMsg;
    }
}

/*
 * A plain TextView that also stores a channel code, a program code, their item positions and a
 * block-title flag. Other code can read these values from the view itself, for example in a click
 * handler. Nothing changes how the view draws; the positions stay −1 and the codes stay null until
 * they are set.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithPrevueCode extends TextView
{
	private String strChannelCode = null;
	private String strPrevueCode = null;
	/**
	 * False until setIsBlockTitle is called; the view only stores it and never reads it.
	 */
	private boolean isBlockTitle = false;
	//频道条目序号
	private int iChannelPosition = -1;
	//节目条目序号
	private int iPrevuePosition = -1;
	
	
	public TextViewWithPrevueCode(Context context) {
		super(context);
	}
	
	public TextViewWithPrevueCode(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    
	public int getPrevuePosition()
	{
		return iPrevuePosition;
	}
	public void setPrevuePosition(int iposition)
	{
		iPrevuePosition = iposition;
	}
	
	public int getChannelPosition()
	{
		return iChannelPosition;
	}
	public void setChannelPosition(int iposition)
	{
		iChannelPosition = iposition;
	}
	public boolean getIsBlockTitle()
	{
		return isBlockTitle;
	}
	public void setIsBlockTitle(boolean isBlockTitle)
	{
		this.isBlockTitle = isBlockTitle;
	}
	public String getChannelCode()
	{
		return strChannelCode;
	}
	public void setChannelCode(String strChannelCode)
	{
		this.strChannelCode =  strChannelCode;
	}
	public String getPrevueCode()
	{
		return strPrevueCode;
	}
	public void setPrevueCode(String strPrevueCode)
	{
		this.strPrevueCode =  strPrevueCode;
	}
	
	
}

/*
 * Builds the lock-query request, message code 4506, for one content item identified by content
 * code and limit type. The two-argument constructor sets both and logs. The list constructor
 * leaves both null for the setters to fill. The response fields requested are returncode and
 * errormsg, and subclasses handle the view side.
 */
package com.talletia.iptvclient.android.baseclient.operation.lock;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类功能描述：内容锁定查询
 *
 */
public abstract class ContentLockSearchDataLoader extends CommonDataLoader
{
	private static final String LOG_TAG = "ContentLockSearchDataLoader";
	private String mStrLimitType;
	private String mStrContentcode;
	

	public ContentLockSearchDataLoader(String strContentcode, String strLimitType)
	{
		this(getDefaultResultFieldList());
		this.mStrContentcode = strContentcode;
		this.mStrLimitType = strLimitType;
		LogEx.d(LOG_TAG, "ContentLockSearchDataLoader start");
	}
	
	/**
	 * 构造函数
	 * 输入： 参数列表
	 * 返回：无
	 * 功能：初始化参数
	 */
	public ContentLockSearchDataLoader(List<String> listResultFields)
	{
		super(listResultFields);
	};
	
	/**
	 * 功能：构造消息请求
	 * 返回：BaseRequest，请求体
	 */
	@Override
	public BaseRequest getRequest()
	{
		BaseRequest rltReq = new BaseRequest();
		rltReq.setMsgCode(4506);
		
		Map<String, String> rltMap = rltReq.getRequestParamsMap();
		if (rltMap != null)
		{
			rltMap.clear();
		}
		
		// Only these two keys are sent. Unlike the add and delete requests, no isshared value is
		// included.
		rltMap.put("limittype", this.mStrLimitType);
		rltMap.put("contentcode", this.mStrContentcode);
		return rltReq;
	}

	public String getContentcode()
	{
		return mStrContentcode;
	}

	public void setContentcode(String strContentcode)
	{
		this.mStrContentcode = strContentcode;
	}

	public String getLimitType()
	{
		return mStrLimitType;
	}

	public void setLimitType(String strLimitType)
	{
		this.mStrLimitType = strLimitType;
	}
	
	public static List<String> getDefaultResultFieldList()
    {
		// A fresh list on each call, so a caller changing it does not affect later loaders.
		List<String> listFields = new ArrayList<String>();
		listFields.add("returncode");
		listFields.add("errormsg");
    	return listFields;		
    }
}

/*
 * Builds the delete-lock request, message code 4504, which removes a content lock. It sends only
 * limit type, content code and isshared. The three-argument constructor used by
 * ChannelLimitLockHelper sets all three, while the other constructors set only isshared from
 * configuration. Subclasses supply showView and resetView.
 */
package com.talletia.iptvclient.android.baseclient.operation.lock;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 内容锁定删除请求
 *
 */
public abstract class ContentLockDeleteDataLoader extends CommonDataLoader
{
	
	private String mstrLimitType;
	private String mstrContentCode;
	private String mstrIsShared ;

	public ContentLockDeleteDataLoader(List<String> listResultFields)
	{
		super(listResultFields);
		// isshared follows ClientSwithConfig.isUserLockShare(): "1" when it is on, otherwise "0".
		if (ClientSwithConfig.isUserLockShare()) {
			mstrIsShared="1";
		}else {
			mstrIsShared="0";
		}
	}

	/**
	 * @param strContentCode 锁定的内容的code
	 * @param strLimitType  锁定的内容类型
	 * @param strIsShared 是否锁定家庭下所有用户
	 */
	public ContentLockDeleteDataLoader(String strContentCode, String strLimitType,String strIsShared)
	{
		//"returncode", "errormsg"
		this(getDefaultResultFieldList());
		
		mstrContentCode=strContentCode;
		// The caller's value replaces the one taken from configuration by the list constructor.
		mstrIsShared=strIsShared;
		mstrLimitType=strLimitType;
	}
	
	@Override
	public BaseRequest getRequest()
	{
		BaseRequest rltReq = new BaseRequest();
		rltReq.setMsgCode(4504);
		
		Map<String, String> rltMap = rltReq.getRequestParamsMap();
		if (rltMap != null)
		{
			rltMap.clear();
		}
		
		// Limit type and content code stay null unless the three-argument constructor or the
		// setters provided them.
		rltMap.put("limittype", mstrLimitType);
		rltMap.put("contentcode", mstrContentCode);
		rltMap.put("isshared", mstrIsShared);
		return rltReq;
	}

	public static List<String> getDefaultResultFieldList()
    {
		List<String> listFields=new ArrayList<String>();
    	listFields.add("returncode");
    	listFields.add("errormsg");
    	return listFields;		
    }

	public ContentLockDeleteDataLoader() {
		this(getDefaultResultFieldList());
		if (ClientSwithConfig.isUserLockShare()) {
			mstrIsShared="1";
		}else {
			mstrIsShared="0";
		}
	}

	public String getLimitType()
	{
		return mstrLimitType;
	}

	public void setLimitType(String strLimitType)
	{
		this.mstrLimitType = strLimitType;
	}

	public String getMstrContentCode()
	{
		return mstrContentCode;
	}

	public void setContentCode(String strContentCode)
	{
		this.mstrContentCode = strContentCode;
	}

	public String getIsShared()
	{
		return mstrIsShared;
	}

	public void setIsShared(String strIsShared)
	{
		this.mstrIsShared = strIsShared;
	}
	
}

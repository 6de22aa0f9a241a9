/*
 * Builds the add-lock request, message code 4502, which places one content item under a limit
 * lock. The six-argument constructor fills all six request parameters, and ChannelLimitLockHelper
 * supplies them. The list constructor sets only defaults, leaving content code, limit type and
 * terminal flag to the setters. Subclasses provide showView and resetView and start the request
 * through load().
 */
package com.talletia.iptvclient.android.baseclient.operation.lock;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 内容锁定添加请求
 * 
 *
 */
public abstract class ContentLockAddDataLoader extends CommonDataLoader
{
	
	private String mstrBlockTitleEnable="0";
	private String mstrIsShared = "0";
	private String mstrLimitType;
	private String mstrLimitAction="1";
	private String mstrContentCode;
	private String mstrTerminalFlag;

	public ContentLockAddDataLoader(List<String> listResultFields)
	{
		super(listResultFields);
		// Defaults are block title "0" and limit action "1". isshared is "1" or "0", following
		// ClientSwithConfig.isUserLockShare().
		mstrBlockTitleEnable="0";
		mstrLimitAction="1";
		if(ClientSwithConfig.isUserLockShare()) {
			mstrIsShared="1";
		}else {
			mstrIsShared="0";
		}
	}

	/**
	 * @param strContentCode 锁定的内容的code
	 * @param strLimitType  锁定的内容类型
	 * @param strIsShared 是否锁定家庭下所有用户
	 * @param strBlockTitleEnable	 是否锁定名称<br>
	 * @param strLimitAction 锁定动作
	 * @param strTerminalFlag 终端类型标识
	 */
	public ContentLockAddDataLoader(String strContentCode, String strLimitType,String strIsShared,String strBlockTitleEnable,String strLimitAction,String strTerminalFlag)
	{
		//"returncode", "errormsg"
		this(getDefaultResultFieldList());
		
		// Replaces every default set by the list constructor with the caller's values, including
		// the isshared value taken from configuration.
		mstrBlockTitleEnable=strBlockTitleEnable;
		mstrContentCode=strContentCode;
		mstrIsShared=strIsShared;
		mstrLimitAction=strLimitAction;
		mstrTerminalFlag=strTerminalFlag;
		mstrLimitType=strLimitType;
	}
	
	@Override
	public BaseRequest getRequest()
	{
		BaseRequest rltReq = new BaseRequest();
		rltReq.setMsgCode(4502);
		
		Map<String, String> rltMap = rltReq.getRequestParamsMap();
		if (rltMap != null)
		{
			// Cleared so the request carries exactly the six keys below and nothing already in the
			// map.
			rltMap.clear();
		}
		
		// Fields that were never set are put as null values. With the list constructor this
		// happens for contentcode, limittype and terminalflag unless their setters were called.
		rltMap.put("limittype", mstrLimitType);
		rltMap.put("blocktitleenable", mstrBlockTitleEnable);
		rltMap.put("contentcode", mstrContentCode);
		rltMap.put("isshared", mstrIsShared);
		rltMap.put("limitaction", mstrLimitAction);
		rltMap.put("terminalflag", mstrTerminalFlag);
		return rltReq;
	}

	public static List<String> getDefaultResultFieldList()
    {
		// Returns a new list on each call, naming returncode and errormsg as the response fields
		// the loader asks for.
		List<String> listFields=new ArrayList<String>();
    	listFields.add("returncode");
    	listFields.add("errormsg");
    	return listFields;		
    }

	public String getLimitType()
	{
		return mstrLimitType;
	}

	public void setLimitType(String strLimitType)
	{
		this.mstrLimitType = strLimitType;
	}

	public String getContentCode()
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

	public String getBlockTitleEnable()
	{
		return mstrBlockTitleEnable;
	}

	public void setBlockTitleEnable(String strBlockTitleEnable)
	{
		this.mstrBlockTitleEnable = strBlockTitleEnable;
	}

	public String getLimitAction()
	{
		return mstrLimitAction;
	}

	public void setLimitAction(String strLimitAction)
	{
		this.mstrLimitAction = strLimitAction;
	}

	public String getTerminalFlag()
	{
		return mstrTerminalFlag;
	}

	public void setTerminalFlag(String strTerminalFlag)
	{
		this.mstrTerminalFlag = strTerminalFlag;
	}
	
	
}

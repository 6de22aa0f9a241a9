/*
 * Abstract loader that asks the server, by message code 1070, about the binding of a device to a
 * user. Callers set the user code, device ID and terminal flag before the loader builds its
 * request. getRequest puts these three values and a server address from config into the request
 * parameters, and it also counts return code 1, meaning the device is unbound, as success. The
 * result is read for the four field names that the constructor passes to the base class, and
 * subclasses supply the rest of CommonDataLoader's contract.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 查询机顶盒是否绑定
 * */
public abstract class QueryOneDeviceOpt extends CommonDataLoader
{

	private static final String LOG_TAG = "QueryOneDeviceOpt";

	// 返回码：设备已经解绑
	private static int DEIVE_UNBIND = 1;
	
	private String mstrUserCode 	= null;
	private String mstrDeviceId 	= null;
	private String mstrTerminalFlag = null;


	public QueryOneDeviceOpt()
	{
		// A static method is used because no instance state can be read before the super call
		// completes.
		super( QueryOneDeviceOpt.getResultFieldsList() );
	}


	/**
	 *
	 * 设置userCode
	 *
	 * @param strUserCode
	 *            用户code
	 */
	public void setUserCode( String strUserCode )
	{
		mstrUserCode = strUserCode;
	}

	/**
	 *
	 * 设置deviceId
	 *
	 * @param strDeviceId
	 *            设备id
	 */
	public void setDeviceId( String strDeviceId )
	{
		mstrDeviceId = strDeviceId;
	}

	/**
	 *
	 * 设置terminalFlag
	 *
	 * @param strTerminalFlag
	 *            终端类型
	 */
	public void setTerminalFlag( String strTerminalFlag )
	{
		mstrTerminalFlag = strTerminalFlag;
	}

	@Override
	public BaseRequest getRequest()
	{
		LogEx.d( LOG_TAG, "getRequest" );
		BaseRequest req = new BaseRequest();
		req.setMsgCode( 1070 );
		// 设备已解绑的返回码也视为成功
        req.addOtherSuccessResultCode(DEIVE_UNBIND);
        
		// Clearing the map leaves exactly these four keys, and a setter that was never called puts
		// null for its key.
		Map<String, String> map = req.getRequestParamsMap();
		if ( null != map )
		{
			map.clear();
			map.put( "usercode", mstrUserCode );
			map.put( "deviceid", mstrDeviceId );
			map.put( "terminalflag", mstrTerminalFlag );
			map.put( "requestIP", ClientSwithConfig.getQueryBindInfoIpPort() );
		}
		return req;
	}

	/**
	 * Nothing to reset, since this loader owns no views.
	 */
	@Override
	public void resetView()
	{
	}

	/** 初始化请求返回参数
	 */
	private static List<String> getResultFieldsList()
	{
		List<String> resultFields = new ArrayList<String>();
		resultFields.add( "returncode" );
		resultFields.add( "errormsg" );
		resultFields.add( "unbindnum" );
		resultFields.add( "bindnum" );
		return resultFields;
	}

}

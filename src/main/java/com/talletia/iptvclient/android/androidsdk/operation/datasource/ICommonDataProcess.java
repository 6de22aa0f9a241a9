package com.talletia.iptvclient.android.androidsdk.operation.datasource;

import android.os.Message;

/**
 * Hook that lets the caller rework a response message; HttpDataAccesser.onPoolProcessMessage
 * returns whatever ProcessRspMsg returns.
 */
public interface ICommonDataProcess
{
	/**
	 * 处理返回结果
	 * @param msg 返回的结果msg
	 * @return 处理后的数据
	 */
	public Object ProcessRspMsg(Message msg);
}

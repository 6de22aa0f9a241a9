/*
 * Wraps a list of VodDetailRsp entries in a BaseResponse so a child-program query can return
 * several details at once. The list starts null, and the setter keeps the given list itself, not a
 * copy.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

import java.util.List;

/**
 * 点播查询孩子节目返回
 * **/

public class VodDetailRspList extends BaseResponse
{
	private List<VodDetailRsp> m_listVodChildQueryRsp = null;
	
	/**
	 * 保存查询非多集的获取多集的节目信息列表
	 * 
	 * @param listChildQueryRsp
	 */
	public void setVodChildQueryRspList(final List<VodDetailRsp> listChildQueryRsp)
	{
		m_listVodChildQueryRsp = listChildQueryRsp;
	}
	
	/**
	 * 获取查询非多集的获取多集的节目信息的列表
	 * 
	 * @return 查询非多集的获取多集的节目信息的列表
	 */
	public List<VodDetailRsp> getVodChildQueryRspList()
	{
		return m_listVodChildQueryRsp;
	}
	
}

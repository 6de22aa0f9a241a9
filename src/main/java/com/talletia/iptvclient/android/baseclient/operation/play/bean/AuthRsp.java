/*
 * Authorization response that extends BaseResponse with a list of ProductInfo entries and a
 * separate total count.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 鉴权响应
 */
public class AuthRsp extends BaseResponse  {

	/**
	 * Starts empty, and the getter returns this same list, so callers can fill it in place.
	 */
	private List<ProductInfo> m_listProductInfos = new ArrayList<ProductInfo>();
	
	public List<ProductInfo> getProductInfoList()
	{
		return m_listProductInfos;
	}
	
	public void setProductInfoList(List<ProductInfo> listProductInfos)
	{
		m_listProductInfos = listProductInfos;
	}
	
	/**
	 * Stored on its own and never kept in step with the list size.
	 */
	public void setTotalCount(int iTotalCount)
	{
		this.m_iTotalCount = iTotalCount;
	}
	
	public int getTotalCount()
	{
		return m_iTotalCount;
	} 
	
	private int m_iTotalCount = 0;
	
}

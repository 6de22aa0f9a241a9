/*
 * Request type that adds one field, the image URL, to BaseRequest, set and read through plain
 * accessors.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

public class ImageReq extends BaseRequest
{
	/**
	 * 图片url
	 */
	private String m_strImageUrl = null;
	
	public String getImageUrl() {
		return m_strImageUrl;
	}

	public void setImageUrl(String strUrl) {
		this.m_strImageUrl = strUrl;
	}
	
}

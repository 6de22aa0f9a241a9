/*
 * Response type extending BaseResponse with the local path where a fetched image was stored, its
 * size and a return-code string, each held through plain accessors.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

public class ImageRsp extends BaseResponse {
	
	private String m_strLocalPath = null;//Image存放的本地地址
	
	/**
	 * An int caps the size at 2147483647 bytes; it stays 0 until setSize is called.
	 */
	private int m_iSize = 0; //资源大小，单位：字节

	private String strCode = null; //消息返回码

	public int getSize() {
		return m_iSize;
	}

	public void setSize(int iSize) {
		this.m_iSize = iSize;
	}

	public String getLocalPath() {
		return m_strLocalPath;
	}

	public void setLocalPath(String strLocalPath) {
		this.m_strLocalPath = strLocalPath;
	}
	
	public String getStrCode() {
		return strCode;
	}

	public void setStrCode(String strCode) {
		this.strCode = strCode;
	}
}

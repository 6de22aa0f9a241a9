/*
 * Live-channel play response that extends BaseResponse with a return code, an error message and a
 * play URL. All three are Strings.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;

/**
 * 直播频道请求结果
 */
public class TVChannelPlayRsp extends BaseResponse {
	/**
	 * 返回码
	 */
	private String m_iReturnCode = "0";
	/**
	 * The return code is a String that defaults to "0".
	 */
	public String getReturnCode() {
		return m_iReturnCode;
	}
	public void setReturnCode(String iReturnCode) {
		this.m_iReturnCode = iReturnCode;
	}
	
	/**
	 * 错误信息
	 */
	private String m_strErrorMsg = "";
	/**
	 * Overrides the inherited accessors to use this class's own m_strErrorMsg, which starts as an
	 * empty string rather than null.
	 */
	@Override
	public String getErrorMsg() {
		return m_strErrorMsg;
	}
	@Override
	public void setErrorMsg(String strErrorMsg) {
		this.m_strErrorMsg = strErrorMsg;
	}
	
	/**
	 * 播放URL
	 */
	private String m_strURL = "";
	public String getURL() {
		return m_strURL;
	}
	public void setURL(String strURL) {
		this.m_strURL = strURL;
	}
	
}

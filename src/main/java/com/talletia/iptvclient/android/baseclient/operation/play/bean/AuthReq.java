/*
 * Authorization request that extends BaseRequest with product, service, program, column, parent
 * content, play time, definition and terminal-flag strings, plus an integer content type. Each
 * value is reached only through its getter and setter pair, and no method validates or converts a
 * value.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;

/**
 * 鉴权请求
 */
public class AuthReq extends BaseRequest {

	
	public String getDefinition() {
		return m_strDefinition;
	}
	public void setDefinition(String strdefinition) {
		m_strDefinition = strdefinition;
	}
	
	public String getProductid() {
		return productid;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public String getServiceid() {
		return serviceid;
	}
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}
	public String getProgramcode() {
		return m_strProgramcode;
	}
	public void setProgramcode(String strProgramcode) {
		m_strProgramcode = strProgramcode;
	}
	
	public int getContenttype() {
		return m_iContenttype;
	}
	public void setContenttype(int iContenttype) {
		m_iContenttype = iContenttype;
	}
	
	public String getColumncode() {
		return m_strColumncode;
	}
	public void setColumncode(String strColumncode) {
		m_strColumncode = strColumncode;
	}
	public String getFathercontent() {
		return fathercontent;
	}
	public void setFathercontent(String fathercontent) {
		this.fathercontent = fathercontent;
	}
	public String getPlaytime() {
		return m_strPlaytime;
	}
	public void setPlaytime(String strPlaytime) {
		m_strPlaytime = strPlaytime;
	}
	public String getTerminalFlag() {
		return m_strTerminalflag;
	}
	public void setTerminalFlag(String strTerminalFlag) {
		m_strTerminalflag = strTerminalFlag;
	}
	
	/**
	 * Every String field here starts null, so a getter returns null for any value that was never
	 * set.
	 */
	private String productid = null;			//产品编码
	private String serviceid = null;			//服务编码
	private String m_strProgramcode = null;		//影片编码
	/**
	 * Reads as 0 until setContenttype is called, so an unset type cannot be told apart from an
	 * explicit 0.
	 */
	private int m_iContenttype = 0;			//影片类型
	private String m_strColumncode = null;		//栏目编码
	private String fathercontent = null;		//父节目ID
	private String m_strPlaytime = null;		//播放时间
	private String m_strDefinition = null;	    // 清晰度
	/**
	 * Read and written only through getTerminalFlag and setTerminalFlag.
	 */
	private String m_strTerminalflag = null;

}

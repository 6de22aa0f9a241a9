package com.talletia.iptvclient.android.baseclient.bean.dlna;

/**
 * 获取机顶盒内容
 */
public class STBInfo {
	/**
	 * All four fields start as empty strings, so the getters return "" rather than null until a
	 * setter is called. The setters accept any value, null included.
	 */
	private String STBMac = "";
	private String STBName = "";
	private String STBID = "";
	private String STBIP = "";

	/**
	 * 获取mac地址
	 * 
	 * @return 机顶盒mac地址
	 */
	public String getSTBMac() {
		return STBMac;
	}

	/**
	 * 设置mac地址
	 * 
	 * @param sTBMac
	 *            机顶盒mac地址
	 */
	public void setSTBMac(String sTBMac) {
		STBMac = sTBMac;
	}

	/**
	 * 获取机顶盒名称
	 * 
	 * @return 机顶盒名称
	 */
	public String getSTBName() {
		return STBName;
	}

	/**
	 * 设置机顶盒名称
	 * 
	 * @param sTBName
	 *            机顶盒名称
	 */
	public void setSTBName(String sTBName) {
		STBName = sTBName;
	}

	/**
	 * 获取机顶盒ID
	 * 
	 * @return 机顶盒ID
	 */
	public String getSTBID() {
		return STBID;
	}

	/**
	 * 设置机顶Id
	 * 
	 * @param sTBID
	 *            机顶盒ID
	 */
	public void setSTBID(String sTBID) {
		STBID = sTBID;
	}

	/**
	 * 获取机顶盒IP
	 * 
	 * @return 机顶盒IP
	 */
	public String getSTBIP() {
		return STBIP;
	}

	/**
	 * 设置机顶IP
	 * 
	 * @param sTBIP
	 *            机顶盒IP
	 */
	public void setSTBIP(String sTBIP) {
		STBIP = sTBIP;
	}
}

package com.talletia.iptvclient.android.baseclient.operation.play.bean;

/**
 * Fields start as empty strings, so getters return "" rather than null until set. Setters store
 * values as given, null included, with no format check.
 */
public class STBInfo {

	/**
	 * 物理地址
	 */
	private String STBMac = "";
	
	/**
	 * 机顶盒名字
	 */
	private String STBName = "";
	
	/**
	 * 机顶盒自编号
	 */
	private String STBID = "";
	
	/**
	 * 机顶盒IP地址
	 */
	private String STBIP = "";
	
	/**
	 * @return the sTBMac
	 */
	public String getSTBMac() {
		return STBMac;
	}

	/**
	 * @param sTBMac
	 *            物理地址
	 */
	public void setSTBMac(String sTBMac) {
		STBMac = sTBMac;
	}
	
	/**
	 * @return 名字
	 */
	public String getSTBName() {
		return STBName;
	}

	/**
	 * @param sTBName
	 *            名字
	 */
	public void setSTBName(String sTBName) {
		STBName = sTBName;
	}

	/**
	 * @return 自编号
	 */
	public String getSTBID() {
		return STBID;
	}

	/**
	 * @param sTBID
	 *            自编号
	 */
	public void setSTBID(String sTBID) {
		STBID = sTBID;
	}

	/**
	 * @return IP地址
	 */
	public String getSTBIP() {
		return STBIP;
	}

	/**
	 * @param sTBIP
	 *            IP地址
	 */
	public void setSTBIP(String sTBIP) {
		STBIP = sTBIP;
	}
}

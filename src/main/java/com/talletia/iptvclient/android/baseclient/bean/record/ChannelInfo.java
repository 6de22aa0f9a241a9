package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 频道信息
 */
public class ChannelInfo {
	/**
	 * All five fields start as "", so the getters return empty text, not null, unless a setter was
	 * given null.
	 */
	private String channelCode = "";
	private String channelName = "";
	private String channelMixNo = "";
	private String channelUserMixNo = "";
	/**
	 * Bit rate and the two channel numbers are strings. Compare them as text and "10" sorts before
	 * "9", so convert them to numbers before any numeric ordering.
	 */
	private String channelBitRate = "";

	/**
	 * 获取频道code
	 * 
	 * @return 频道code
	 */
	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * 设置频道code
	 * 
	 * @param channelCode
	 *            频道code
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * 获取频道名称
	 * 
	 * @return 频道名称
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * 设置频道名称
	 * 
	 * @param channelName
	 *            频道名称
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * 获取频道编号
	 * 
	 * @return 频道编号
	 */
	public String getChannelMixNo() {
		return channelMixNo;
	}

	/**
	 * 设置频道编号
	 * 
	 * @param channelMixNo
	 *            频道编号
	 */
	public void setChannelMixNo(String channelMixNo) {
		this.channelMixNo = channelMixNo;
	}

	/**
	 * 获取混合频道编号
	 * 
	 * @return 混合频道编号
	 */
	public String getChannelUserMixNo() {
		return channelUserMixNo;
	}

	/**
	 * 设置混合频道编号
	 * 
	 * @param channelUserMixNo
	 *            混合频道编号
	 */
	public void setChannelUserMixNo(String channelUserMixNo) {
		this.channelUserMixNo = channelUserMixNo;
	}

	/**
	 * 获取频道比特率
	 * 
	 * @return 频道比特率
	 */
	public String getChannelBitRate() {
		return channelBitRate;
	}

	/**
	 * 设置频道比特率
	 * 
	 * @param channelBitRate
	 *            频道比特率
	 */
	public void setChannelBitRate(String channelBitRate) {
		this.channelBitRate = channelBitRate;
	}
}

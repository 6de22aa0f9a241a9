package com.talletia.iptvclient.android.baseclient.bean.record;

/**
 * 节目单录制类型
 */
public class PrevueRecordType {

	/**
	 * 系列剧单集
	 */
	public static final String PREVUE_RECORD_TYPE_EPISODE_OF_SERIES = "0";

	/**
	 * 系列剧任务
	 */
	public static final String PREVUE_RECORD_TYPE_SERIES = "1";

	/**
	 * 单节目预约
	 */
	public static final String PREVUE_RECORD_TYPE_VOD = "2";

	/**
	 * 时移录制
	 */
	public static final String PREVUE_RECORD_TYPE_TSTV = "3";

}

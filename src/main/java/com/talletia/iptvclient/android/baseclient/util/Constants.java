/*
 * Shared string constants: an application tag and the key names for a video's title, picture and
 * link.
 */
package com.talletia.iptvclient.android.baseclient.util;

public class Constants {

	/** 系统名 */
	public static final String APP_TAG = "Baseclient";	

	public static final String videoTitle = "title";

	public static final String picUrl = "picURL";

	public static final String linkUrl = "linkURL";
}

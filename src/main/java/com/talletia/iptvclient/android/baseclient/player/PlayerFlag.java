/*
 * One process-wide static flag, isStopPlay, which starts as false.
 */
package com.talletia.iptvclient.android.baseclient.player;

public class PlayerFlag {
	public static boolean isStopPlay = false;

}

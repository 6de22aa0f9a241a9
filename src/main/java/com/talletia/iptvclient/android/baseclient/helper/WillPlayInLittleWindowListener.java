package com.talletia.iptvclient.android.baseclient.helper;

/**
 * A single no-argument callback; callers get no detail about what will play.
 */
public interface WillPlayInLittleWindowListener {
	
	/**
	 * it is to do something when going to play in the little window
	 */
	public void onWillPlay();

}

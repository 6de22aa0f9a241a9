package com.talletia.iptvclient.android.androidsdk.operation.common;

/**
 * Activity的状态．目前定义生命周期的时机
 *
 */
public class ActivityState {
	/**
	 * onCreate
	 */
	public static final int ACTIVITY_STATE_ON_CREAT = 0;
	/**
	 * onStart
	 */
	public static final int ACTIVITY_STATE_ON_START = 1;
	/**
	 * onResume
	 */
	public static final int ACTIVITY_STATE_ON_RESUME = 2;
	/**
	 * onRestart
	 */
	public static final int ACTIVITY_STATE_ON_RESTART = 3;
	/**
	 * onPause
	 */
	public static final int ACTIVITY_STATE_ON_PAUSE = 4;
	/**
	 * onStop
	 */
	public static final int ACTIVITY_STATE_ON_STOP = 5;
	/**
	 * onDestory
	 */
	public static final int ACTIVITY_STATE_ON_DESTORY = 6;
}

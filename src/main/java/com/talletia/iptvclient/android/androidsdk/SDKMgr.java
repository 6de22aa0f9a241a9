/*
 * Static entry points that start and stop the shared message-processing thread and set the log
 * level. initSDK must run first: it starts the thread, blocks until that thread reports its
 * library loaded, then initialises the thread pool, downloader, image loader, configuration and
 * the MsgTransMgr instance; destroySDK stops the same thread.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.content.Context;
import android.os.Handler;

import com.talletia.androidsdk.ImageLoader;
import com.talletia.androidsdk.ThreadPoolMgr;
import com.talletia.androidsdk.download.DataDownload;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.ProcessMessageThread;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

public class SDKMgr {
	public static final String LOG_TAG = "SDKMgr";

	public static Handler mhandler = null;

	/**
	 * 初始化SDK，必须在对象使用前调用；
	 */
	public static void initSDK(Context ctx){
		LogEx.i(LOG_TAG, "init sdk begin.");
		// new Handler() binds to the Looper of the thread that calls initSDK, so that thread must
		// have one.
		mhandler = new Handler();

		//启动ProcessMsg线程
		ProcessMessageThread.getInstance().start(); 

		//启动完后，等待本地库加载完成
		LogEx.i(LOG_TAG, "ProcessMsg thread started.");
		// Polls every 500 ms with no time limit; the call returns only once isLibLoadOK is true,
		// and an interrupt is only printed while the wait goes on.
		while(true) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			if (ProcessMessageThread.getInstance().isLibLoadOK())
				break;
		}
		
		//等待加载库完成后，再执行一些其他操作：
		ThreadPoolMgr.getInstance().init(ctx);
		DataDownload.getInstance().init(ctx);
		ImageLoader.getInstance().init(ctx);

		ConfigMgr.prepareConfig(ctx);
		ConfigMgr.setLogLevel(LogEx.getLogLevel());
		MsgTransMgr.createInstance();

		LogEx.i(LOG_TAG, "init sdk end.");
	}

	/**
	 * 销毁SDK，停止消息处理线程；
	 */
	public static void destroySDK()
	{
		LogEx.i(LOG_TAG, "Destroy androidsdk.");

		ProcessMessageThread.getInstance().stopThread();
		LogEx.d(LOG_TAG, "ProcessMsg thread thread stop.");
	}

	/**
	 * 设置SDK日志级别，见{@link com.talletia.iptvclient.android.androidsdk.common.LogEx.LogLevelType}
	 *
	 * @param level 日志等级
	 *
	 */
	public static void setLogLevel(LogEx.LogLevelType level){
		LogEx.i(LOG_TAG, "Set log level to " + level + ".");
		ConfigMgr.setLogLevel(level);
	}



}

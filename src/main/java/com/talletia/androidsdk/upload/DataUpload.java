/*
 * Singleton that holds a thread pool got from ThreadPoolMgr. init must run before a pool exists,
 * and cancelTask stops it.
 */
package com.talletia.androidsdk.upload;

import android.content.Context;

import com.talletia.androidsdk.ThreadPoolMgr;

import java.util.concurrent.ExecutorService;

public class DataUpload {
	
	private static final String LOG_TAG = DataUpload.class.getSimpleName();
	
	private static volatile DataUpload mInstance;
	
	private static final int THREAD_NUM_DEFAULT = 2;
	/**
	 * Key under which the pool is requested from ThreadPoolMgr, sized by mThreadNum (default 2).
	 */
	private static final String THREADPOOL_NAME = "DataDownload";
	private ExecutorService mThreadPool;
	private int mThreadNum = THREAD_NUM_DEFAULT;

	public static DataUpload getInstance() {
		if (null == mInstance){
			mInstance = new DataUpload();
		}
		return mInstance;
	}
	
	public void init(Context ctx) {
		mThreadPool = ThreadPoolMgr.getInstance().getThreadPool(THREADPOOL_NAME, mThreadNum);
	}
	
	/**
	 * shutdownNow interrupts running tasks and drops queued ones. Nulling the field makes a repeat
	 * call do nothing, and init must run again before a pool exists.
	 */
	public synchronized void cancelTask(){
		if (null != mThreadPool) {
			mThreadPool.shutdownNow();
			mThreadPool = null;
		}
	}

	
}

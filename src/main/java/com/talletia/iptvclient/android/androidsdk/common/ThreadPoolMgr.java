/*
 * Shares one process-wide fixed pool of ten worker threads; tasks go in through submitTask, and
 * destroy shuts the pool down.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ThreadPoolMgr
{
	private static volatile ThreadPoolMgr mmgrThreadPoolMgr = null;

	ExecutorService mthreadpoolWorker = null;
	
	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized ThreadPoolMgr getInstance()
	{
		if (null == mmgrThreadPoolMgr)
		{
			mmgrThreadPoolMgr = new ThreadPoolMgr();
			
		}
		
		return mmgrThreadPoolMgr;
	}
	
	public ThreadPoolMgr()
	{
		mthreadpoolWorker = Executors.newFixedThreadPool(10);
	}
	
	public int  submitTask(Runnable run)
	{
		mthreadpoolWorker.execute(run);
		
		// Always returns 0; a task rejected by the executor throws instead.
		return 0;
	}
	
	public void  destroy()
	{
		mthreadpoolWorker.shutdown();
		try
		{
			// Waits at most 500 ms and ignores the result, so destroy can return while tasks are
			// still running.
			mthreadpoolWorker.awaitTermination(500L, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
	}
}

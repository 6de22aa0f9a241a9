/*
 * Provides a lazily created singleton that runs work on a fixed pool of 10 threads. addMsgData
 * wraps each WorkerThreadPoolMsgData in a task that passes its Message to the IWorkerThreadPool
 * processor and sends any non-null result to the stored Handler with the original what, arg1 and
 * arg2. Tasks run concurrently, so results can reach the Handler in a different order from
 * submission.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 负责资料加载的单例线程池类 */
public final class WorkerThreadPool
{
    private static final String LOG_TAG = "WorkerThreadPool";

    /** WorkerThreadPool对象 */
    private static WorkerThreadPool mWorkerThreadPoolMgr = null;
    private ExecutorService mexecutorServicePool = null;
    /**
     * Read only by the constructor, so changing it later does not resize the pool.
     */
    private int miThreadNum = 10;
    
    private WorkerThreadPool()
    {
    	// The pool and its threads exist from the first getInstance call, which is why start() has
    	// nothing to do.
    	mexecutorServicePool = Executors.newFixedThreadPool(miThreadNum);
    }

	/**
	  * 
	  * 　 @explaination 实例化WorkerThreadPool
	  * 　 @return WorkerThreadPool
     */
    public static WorkerThreadPool getInstance()
    {
    	synchronized(WorkerThreadPool.class)
    	{
	        if (null != mWorkerThreadPoolMgr)
	        {
	            return mWorkerThreadPoolMgr;
	        }
	        else
	        {
	            mWorkerThreadPoolMgr = new WorkerThreadPool();
	            return mWorkerThreadPoolMgr;
	        }
    	}
    }

    /**
     * 
     * 　 @explaination 空实现，线程池在构造时已创建
     */
    public void start()
    {
    }

    /**
     * 　 @explaination 一个消息放进线程池中处理
     * 　 @param msgData 消息
     * 　 @return void
     */
    public void addMsgData(WorkerThreadPoolMsgData msgData)
    {
    	LogEx.d(LOG_TAG, "obj=" + msgData.getMessage().obj);
    	// Held in a final local so the anonymous task can read it after this method returns.
    	final WorkerThreadPoolMsgData smsgData = msgData;
    	
		// After shutdown this throws RejectedExecutionException, and getInstance keeps returning
		// the shut-down pool. An exception from onPoolProcessMessage is logged and the task ends
		// without a reply.
		mexecutorServicePool.submit(new Runnable()
		{
			public void run()
	        {
				IWorkerThreadPool instanceIWorkerThreadPool = smsgData.getInstanceIWorkderThreadPool();
				Message msgCurrent = smsgData.getMessage();
				if (null == msgCurrent)
                {
                    LogEx.w(LOG_TAG, "msgCurrent is null.");
                }
                // 处理对象已被回收时不再处理
                if (null == instanceIWorkerThreadPool)
                {
                    // A processor collected through the weak reference ends the task before any
                    // processing or reply.
                    return;
                }
                Object objResult;
                try
                {
                    objResult = instanceIWorkerThreadPool.onPoolProcessMessage(smsgData.getMessage());
                }
                catch (RuntimeException e)
                {
                    LogEx.w(LOG_TAG, "onPoolProcessMessage failed: " + android.util.Log.getStackTraceString(e));
                    return;
                }
                LogEx.w(LOG_TAG, "onPoolProcessMessage, objResult=" + objResult);                                             			
                // A null result sends nothing; with a null message the reply keeps default fields
                // and a null obj.
                if(null != objResult)
				{
					// 处理后，返回数据并填充到Handler对象中去
					Handler hangler = smsgData.getHandlerInUI();
					if (null != hangler)
					{
						Message msgNewMessage = hangler.obtainMessage();
						if (null != msgCurrent)
						{
							msgNewMessage.what = msgCurrent.what;
							msgNewMessage.arg1 = msgCurrent.arg1;
							msgNewMessage.arg2 = msgCurrent.arg2;
							msgNewMessage.obj = objResult;
							
						}
						msgNewMessage.sendToTarget();
					}
				}
	        }
		 });
    }
    
	/**
	 * 
	 * 　 @explaination 关闭线程池
	 * 　 @return void
	 */
    public void shutdown()
    {
    	mexecutorServicePool.shutdown();
    }
    
    /** 线程池的处理函数接口，每个请求都要实现本接口 */
    public interface IWorkerThreadPool
    {
		/** 数据处理函数接口，由子类去实现这个方法 */
		Object onPoolProcessMessage(Message msg);
    }

}

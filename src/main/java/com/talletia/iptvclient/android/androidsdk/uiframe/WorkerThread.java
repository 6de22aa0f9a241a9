/*
 * Provides one background thread that drains a FIFO list of WorkerThreadMsgData, hands each
 * message to its IWorkerThread processor and posts any non-null result back through the stored
 * Handler. Callers get the instance from getInstance, start it themselves, and queue work with
 * addMsgData from any thread; the list is guarded by its own monitor. Between messages the loop
 * also triggers expiry cleanup in three data loaders every 30 seconds, and stopWork ends the loop
 * and waits for it.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.util.ArrayList;
import java.util.List;

/** 负责资料加载的单例工作线程类 */
public final class WorkerThread extends Thread
{
    public static final String LOG_TAG = "WorkerThread";

    /** WorkerThread对象 */
    private static WorkerThread m_instanceThread = null;
    /** 消息列表，用于存放由调用者发送过来的数据 */
    private List<WorkerThreadMsgData> m_listMessages = new ArrayList<WorkerThreadMsgData>();
    /** 是否继续工作 */
    private volatile boolean    m_bThreadContinueWork = true;
    
    /**
     * Construction does not start the thread; start() has to be called once, as a second start()
     * on the same Thread throws IllegalThreadStateException.
     */
    private WorkerThread()
    {

    }

    /**
     * 　 @explaination 一个消息放进缓存中
     * 　 @param msgData
     * 　 @return void
     */
    public void addMsgData(WorkerThreadMsgData msgData)
    {
    	LogEx.d(LOG_TAG, "obj=" + msgData.getMessage().obj);
        // Appending under the list lock pairs with the removal in run, so the list is never
        // changed by two threads at once.
        synchronized (m_listMessages)
        {
            m_listMessages.add(msgData);
        }
    }

	/**
	  * 
	  * 　 @explaination 实例化WorkerThread
	  * 　 @return WorkerThread
      */
    public static WorkerThread getInstance()
    {
    	// Locking the class lets only one instance be created even when several threads ask at the
    	// same time.
    	synchronized(WorkerThread.class)
    	{
	        if (null != m_instanceThread)
	        {
	            return m_instanceThread;
	        }
	        else
	        {
	            m_instanceThread = new WorkerThread();
	            return m_instanceThread;
	        }
    	}
    }

    /**
     * 
     * 　 @explaination 工作线程的执行过程：
     *                  周期性的检测消息缓冲栈，如果有消息，则让上层加载数据的方法去处理
     */
    public void run()
    {
    	int iMsgNum = 0;
    	long lCurrTime = 0;
    	long lLastRetryTime = 0; //记录上次重试的时间
    	while (m_bThreadContinueWork)
    	{
    		//每30秒检查一次数据池是否有超时失效的数据
    		if(System.currentTimeMillis() - lCurrTime > 30*1000)
    		{
    			// lCurrTime starts at 0, so the first pass cleans up at once; later passes do it
    			// after more than 30000 ms, checked only between messages, so a slow
    			// onProcessMessage delays it.
    			CommonListDataLoader.releaseExpiredData();
    			SubListDataLoader.releaseExpiredData();
    			CommonDataLoader.releaseExpiredData();
    			lCurrTime = System.currentTimeMillis();
    		}
    		//每分钟更新一次重试时间
    		if(System.currentTimeMillis() - lLastRetryTime > 60*1000)
    		{
    			lLastRetryTime = System.currentTimeMillis();
    		}
            if (m_listMessages.size() > 0)
            {
            	iMsgNum++;
                // Taking index 0 removes the oldest entry, so messages are handled in the order
                // they were added.
                WorkerThreadMsgData dataThreadMsg = null;
                synchronized (m_listMessages)
                {
                    // 消息缓冲栈中取消息
                    dataThreadMsg = m_listMessages.remove(0);
                }
                if (null != dataThreadMsg)
                {

                    IWorkerThread instanceIWorkderThread = dataThreadMsg.getInstanceIWorkderThread();
                    // A processor already garbage-collected comes back null from the weak
                    // reference, and the message is dropped without a reply.
                    if (null != instanceIWorkderThread)
                    {

                        // A null message is still passed to the processor; the reply then keeps
                        // default what, arg1 and arg2 and a null obj. A runtime exception from
                        // onProcessMessage is logged and that message gets no reply.
                        Message msgCurrent = dataThreadMsg.getMessage();
                        if (null == msgCurrent)
                        {
                            LogEx.w(LOG_TAG, "msgCurrent is null.=");
                        }
                        // 调用处理接口去处理消息
                        Object objResult = null;
                        try
                        {
                            objResult = instanceIWorkderThread.onProcessMessage(msgCurrent);
                        }
                        catch (RuntimeException e)
                        {
                            LogEx.w(LOG_TAG, "Exception occured,msg=" + e.getMessage());
                        }
                        // A reply needs both a non-null result and a Handler that is still
                        // reachable.
                        if (null != objResult)
						{
							// 处理后，返回数据并填充到Handler对象中去
							Handler hangler = dataThreadMsg.getHandlerInUI();
							if (null != hangler)
							{
								// obtainMessage targets this handler, so sendToTarget delivers the
								// reply on the handler's own thread.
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
                }
            }
            else // 没有消息则线程睡眠，以腾出CPU
            {
                try
                {
                    // With an empty list the loop polls every 10 ms instead of blocking.
                    sleep(10);
                }
                catch (InterruptedException e)
                {
                    LogEx.w(LOG_TAG, "Exception occured,msg=" + e.getMessage());
                }
            }
        }
        super.run();
    }

	/**
	 * 
	 * 　 @explaination 关闭工作线程
	 * 　 @return void
	 */
    public void stopWork()
    {
        // The volatile flag is seen at the next loop check, so join waits for the current message
        // or a 10 ms sleep to finish; this must be called from another thread, since a thread
        // joining itself never returns.
        m_bThreadContinueWork = false;
        try
        {
            // 等待该线程退出
            join();
        }
        catch (InterruptedException e)
        {
            LogEx.w(LOG_TAG, "Exception occured,msg=" + e.getMessage());
        }
    }
    
    /** 工作线程的处理函数接口，每加载一类的数据，都要实现本接口 */
    public interface IWorkerThread
    {
		/** 数据处理函数接口，由子类去实现这个方法 */
		Object onProcessMessage(Message msg);
    }

}

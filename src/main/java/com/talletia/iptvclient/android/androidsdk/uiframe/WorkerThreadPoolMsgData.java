/*
 * Carries one unit of work for WorkerThreadPool: a Message held strongly and weak references to
 * the IWorkerThreadPool processor and the result Handler, so queued tasks keep neither reachable.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 线程池的消息容器
 */
public class WorkerThreadPoolMsgData
{
	/** 消息结构对象 */
	private Message m_msg = null;
	/** 工作线程实例对象 */
	private WeakReference<WorkerThreadPool.IWorkerThreadPool> m_instanceIWorkderThread = null;
	/** UI线程内的消息句柄 */
	private WeakReference<Handler> m_handlerInUIHandler = null;

	public Message getMessage()
	{
		return m_msg;
	}

	public void setMessage(Message msg)
	{
		this.m_msg = msg;
	}

	public WorkerThreadPool.IWorkerThreadPool getInstanceIWorkderThreadPool()
	{
		// Null when unset or collected; the pool task then returns without processing.
		return (null != m_instanceIWorkderThread ? m_instanceIWorkderThread.get() : null);
	}

	public void setInstanceIWorkderThreadPool(WorkerThreadPool.IWorkerThreadPool instanceIWorkderThread)
	{
		m_instanceIWorkderThread = new WeakReference<WorkerThreadPool.IWorkerThreadPool>(instanceIWorkderThread);
	}

	public Handler getHandlerInUI()
	{
		// Null here means the result is computed but never delivered.
		return (null != m_handlerInUIHandler ? m_handlerInUIHandler.get() : null);
	}

	public void setHandlerInUI(Handler handlerInUI)
	{
		m_handlerInUIHandler = new WeakReference<Handler>(handlerInUI);
	}

}

/*
 * Carries one unit of work for WorkerThread: the Message held strongly, plus weak references to
 * the IWorkerThread processor and the Handler that gets the result, so queued work keeps neither
 * reachable.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 工作线程的消息容器
 */
public class WorkerThreadMsgData
{
	/** 消息结构对象 */
	private Message m_msg = null;
	/** 工作线程实例对象 */
	private WeakReference<WorkerThread.IWorkerThread> m_instanceIWorkderThread = null;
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

	public WorkerThread.IWorkerThread getInstanceIWorkderThread()
	{
		// Null both when no processor was set and when it has been collected; WorkerThread then
		// skips the message.
		return (null != m_instanceIWorkderThread ? m_instanceIWorkderThread.get() : null);
	}

	public void setInstanceIWorkderThread(WorkerThread.IWorkerThread instanceIWorkderThread)
	{
		m_instanceIWorkderThread = new WeakReference<WorkerThread.IWorkerThread>(instanceIWorkderThread);
	}

	public Handler getHandlerInUI()
	{
		// A null Handler makes WorkerThread drop the result after processing.
		return (null != m_handlerInUIHandler ? m_handlerInUIHandler.get() : null);
	}

	public void setHandlerInUI(Handler handlerInUI)
	{
		m_handlerInUIHandler = new WeakReference<Handler>(handlerInUI);
	}

}

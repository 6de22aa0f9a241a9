/*
 * Runs one background thread that queues ThreadMessageData items and passes each item's Message to
 * its receiver's processMsg, oldest first. Callers get the shared instance from getInstance, start
 * it, add work with addMessage, and end it with stopThread, which waits for the loop to return.
 * Receivers are held through weak references, so a message whose receiver has been collected is
 * dropped. The message list is shared by callers and the loop, and changes to it are synchronized
 * on the list itself.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.ITestSupport;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSDKMgr;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProcessMessageThread extends Thread implements ITestSupport {
	private List<ThreadMessageData> m_listMsgs = null;
	/**
	 * Volatile so that the loop in run sees the flag once stopThread sets it from another thread.
	 */
	private volatile boolean m_bExit = false;
	/**
	 * 0 after a successful enqueue, a handled message or a completed stop; -1 while addMessage
	 * runs or after an idle sleep.
	 */
	private int m_iTestResult = 0;
	/**
	 * Set only in run, before the loop starts, so it stays false until the thread has been
	 * started.
	 */
	private boolean m_bIsLibLoadOk = false;
	
	public static final String LOG_TAG = "ProcessMessageThread";
	private static ProcessMessageThread m_instanceMessageThread = null;
	
	public interface IProcessMessageThread {
		public void processMsg(Message msg);
	}
	
	public static class ThreadMessageData {
		public Message m_msg = null;
		public WeakReference<IProcessMessageThread> m_instanceIProcessMsgThread = null;
	}
	
	private ProcessMessageThread(String threadName) {
		super(threadName);
		m_listMsgs = new ArrayList<ThreadMessageData>();	
	}
	
	/**
	 * Creates the instance under the class lock but does not start it. stopThread does not clear
	 * the field, so later calls return the same instance.
	 */
	public static ProcessMessageThread getInstance() {
		synchronized (ProcessMessageThread.class) {
			if (m_instanceMessageThread != null) {
				return m_instanceMessageThread;
			}
			
			m_instanceMessageThread = new ProcessMessageThread("ProcessMessageThread");
			return m_instanceMessageThread;
		}		
	}
	
	/**
	 * The loop checks the flag only between items, so a processMsg call that is running finishes
	 * first, and messages still queued are never handled. If join is interrupted, the error is
	 * logged and the method returns without waiting.
	 */
	public void stopThread() {
		m_bExit = true;
		try {			
			this.join();
			setTestResult(0);
		} catch (InterruptedException e) {
			LogEx.e(LOG_TAG, e.getMessage());
		}			
	}
	
	public void addMessage(ThreadMessageData msg) {
		// Stays -1 when the list or the message is null, because the method returns before it is
		// reset to 0.
		setTestResult(-1);
		if (m_listMsgs == null) {
			return;
		}		
		if (msg == null) {
			return;
		}
		
		// msg.m_msg must be non-null, since it is read here for the log line.
		LogEx.d(LOG_TAG, "msgid=" + msg.m_msg.what + ",iErrorCode=" + msg.m_msg.arg1);

		synchronized (m_listMsgs) {
			m_listMsgs.add(msg);
			setTestResult(0);
		}	
	}
	
	@Override
	public void run() {		
		// Native libraries load on this thread before any message is handled. isLibLoadOK becomes
		// true once the loads are done; where the native DLNA layer is missing, DLNAObjectFactory's
		// implementation serves DLNA without it.
		if (AndroidSDKMgr.isUseQCSDLNAOnly()) {
			try {
			System.loadLibrary("threadutil");  
			System.loadLibrary("ixml");
			System.loadLibrary("oseutil");
			System.loadLibrary("upnp");
			System.loadLibrary("log");  
			System.loadLibrary("qcsdlna");	
			System.loadLibrary("ztedlnajni");
			} catch (UnsatisfiedLinkError e) {
				LogEx.w(LOG_TAG, "native DLNA libraries missing: " + e.getMessage());
			}
			m_bIsLibLoadOk = true;
		} else {
			m_bIsLibLoadOk = true;
		}			
		
		while(!m_bExit) {
			// Polls rather than waiting on a signal: with an empty list the thread sleeps 10 ms,
			// so a new message can wait about that long before it is handled.
			if (m_listMsgs != null && m_listMsgs.size() > 0) {		
				ThreadMessageData msg = null;
				synchronized (m_listMsgs) {
					// Removing index 0 takes the oldest entry, which keeps the order first in,
					// first out.
					msg = m_listMsgs.remove(0);
				}
				
				if (msg != null) {
					if (msg.m_instanceIProcessMsgThread != null) {
						LogEx.d(LOG_TAG, "msgid=" + msg.m_msg.what + ",iErrorCode=" + msg.m_msg.arg1);
						// A null result means the receiver was garbage-collected; the message is
						// then discarded without notice.
						IProcessMessageThread instanceIProcessMessageThread = msg.m_instanceIProcessMsgThread.get();
						if (instanceIProcessMessageThread != null) {
							// Catching RuntimeException keeps a failing handler from ending the
							// loop; Errors still end the thread.
							try {
								instanceIProcessMessageThread.processMsg(msg.m_msg);
							} catch (RuntimeException e) {
								LogEx.w(LOG_TAG, "Exception occured,msg=" + e.getMessage());
							}
						}						
					}
				}
				setTestResult(0);
			} else {
				try {
					sleep(10);
					setTestResult(-1);
				} catch (InterruptedException e) {
					LogEx.e(LOG_TAG, e.getMessage());
				}
			}
		}
	}

	public boolean isLibLoadOK() {
		return m_bIsLibLoadOk;
	}

	@Override
	public int getTestResult() {
		return m_iTestResult;
	}

	@Override
	public void setTestResult(int iTestResult) {
		m_iTestResult = iTestResult;		
	}	
}

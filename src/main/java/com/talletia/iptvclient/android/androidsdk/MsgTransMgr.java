/*
 * Receives messages through callbackRecvTransMsgFromQCS, packs each into an android.os.Message and
 * queues it on the shared ProcessMessageThread, which later hands it back to processMsg through
 * the IProcessMessageThread interface. A single instance is kept in a static field, created by
 * createInstance or lazily by getInstance.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.ProcessMessageThread;

import java.lang.ref.WeakReference;

/**
 * 接收C层传来的消息，做线程处理的类处理；
 */
public class MsgTransMgr implements ProcessMessageThread.IProcessMessageThread{
	private static final String LOG_TAG = "MsgTransMgr";

	private static volatile MsgTransMgr m_msgTransMgr = null;

	public static void createInstance()
	{
		if (null == m_msgTransMgr)
			m_msgTransMgr = new MsgTransMgr();
	}

	public static MsgTransMgr getInstance()
	{
		if (null == m_msgTransMgr)
			m_msgTransMgr = new MsgTransMgr();
		return m_msgTransMgr;
	}

	//接收C层传给JAVA的数据消息处理
	//参数：iMsgID，消息ID；iUserArg，用户参数；objUserData，消息内容
	public void callbackRecvTransMsgFromQCS(int iMsgID, long iUserArg, Object objUserData)
	{
		LogEx.d(LOG_TAG, "callbackRecvTransMsgFromQCS begin.");

		LogEx.d(LOG_TAG, "iUserArg=" + iUserArg + ", objUserData=" + objUserData + ", iMsgID=" + iMsgID);

		//包装后，向线程发出消息
		Message msg = new Message();
		msg.what = iMsgID;
		// The cast keeps only the low 32 bits of iUserArg, so for example 4294967297 arrives in
		// processMsg as 1.
		msg.arg1 = (int)iUserArg;
		msg.obj = objUserData;
		ProcessMessageThread.ThreadMessageData msgData = new ProcessMessageThread.ThreadMessageData();
		msgData.m_msg = msg;
		// Held weakly, so the queued message does not on its own keep this manager reachable.
		msgData.m_instanceIProcessMsgThread = new WeakReference<ProcessMessageThread.IProcessMessageThread>(this);
		ProcessMessageThread.getInstance().addMessage(msgData);
		LogEx.d(LOG_TAG, "callbackRecvTransMsgFromQCS end.");
	}

	//处理接受的消息
	@Override
	public void processMsg(Message msg) {
		int iResult = msg.arg1;
		// The queued obj must be a String or null here, or this cast throws ClassCastException.
		String strMsgContent = (String) msg.obj;

		LogEx.d("AndroidSDK", "call ProcessMsg ," + "iResult=" + iResult + ",strMsgContent=" + strMsgContent);

		int iReturnCode = 0;     //后续定义错误码
		if (iReturnCode != 0) {
			LogEx.w("AndroidSDK", "call ProcessMsg error," + "iReturnCode=" + iReturnCode + ", strMsgContent=" + strMsgContent);

		} else{
			LogEx.d("AndroidSDK", "call ProcessMsg succ.");
		}

	}
}

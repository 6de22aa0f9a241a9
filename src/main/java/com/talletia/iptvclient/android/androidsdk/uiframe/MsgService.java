/*
 * Runs as an Android service that reacts to login-manager callbacks and to queued response
 * messages for heartbeat and logout. The constructor, onStart and onBind each set this object as
 * the SDKLoginMgr return listener. onStart also registers an inner receiver for the same heartbeat
 * action this class broadcasts on a failed heartbeat, so each failure reaches
 * HeartbeatBroadcastReceiver and may raise an error count. A logout reply, through either the
 * callback or the handler, stops the service and then, depending on ActivityMgr's application
 * status, kills the process or resets the login status.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.SessionMgr;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageData;

/** 后台消息服务：处理心跳应答和登出应答，心跳失败时发出广播，登出时停止服务并退出或重置登录状态 */
public class MsgService extends Service implements SDKLoginMgr.ISDKLoginReturnListener
{
    /** SDKLoginMgr实例 */
    private SDKLoginMgr m_sdkLoginMgr = null;

    /** 构造函数 */
    public MsgService()
	{
    	// Registers with ActivityMgr at construction time, before any lifecycle callback has run.
    	ActivityMgr.getActivityMgr().addService(this);
		// 获取SDKLoginMgr实例
		m_sdkLoginMgr = SDKLoginMgr.getInstance();
		// 设置登录返回的Listener
		m_sdkLoginMgr.setLoginReturnListener(this);
		LogEx.w("AndroidSDK", "MsgService create:" );
	}
    
	public void onStart(Intent intent, int startId) 
    {
		super.onStart(intent, startId);
		m_sdkLoginMgr = SDKLoginMgr.getInstance();
		// 设置登录返回的Listener
		m_sdkLoginMgr.setLoginReturnListener(this);
    	//注册心跳失败消息广播接收器
 		 if(m_heartbeatBroadcastReceiver != null) unregisterReceiver(m_heartbeatBroadcastReceiver);
 		 // Any receiver from an earlier start was unregistered just above, so after repeated
 		 // starts only this new instance is registered and each failure broadcast is counted once.
 		 m_heartbeatBroadcastReceiver = new HeartbeatBroadcastReceiver();
 		 IntentFilter intentFilter = new IntentFilter();
 		 intentFilter.addAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
 		 registerReceiver(m_heartbeatBroadcastReceiver, intentFilter);
    	super.onStart(intent, startId);
	}
	
    public void onDestroy() 
    {
    	// The field stays null if onStart never ran, and unregistering a receiver that was never
    	// registered throws IllegalArgumentException.
    	if(m_heartbeatBroadcastReceiver != null)
    	{
    		unregisterReceiver(m_heartbeatBroadcastReceiver);
    	}
		super.onDestroy();
	}
    
    /** 停止服务，并根据应用状态退出进程或重置登录状态 */
    private void reloginOrExit()
    {
    	// The service is stopped before the status check, so every path ends with it stopped.
    	// Status 4 kills the process; status 3 kills it only when ActivityMgr has no current
    	// activity and otherwise sets the login status to 0; any other status leaves the process
    	// running.
    	stopSelf();
    	if(4 == ActivityMgr.getActivityMgr().getApplicationStatus())
    	{
    		android.os.Process.killProcess(android.os.Process.myPid()); 
    		
    	}else if(3 == ActivityMgr.getActivityMgr().getApplicationStatus())
    	{
    		    		
    		Activity activity = ActivityMgr.getCurrentActivity();

    		if(activity == null)
    		{
    			android.os.Process.killProcess(android.os.Process.myPid()); 
    		}else
    		{
    			ActivityMgr.getActivityMgr().setLoginStatus(0);
    		}
    	}    	
    }
    /** 
	 * 当由Context调用bindService去绑定本Service时,
	 * 该Service的onBind函数会被调用.
	 */
	public IBinder onBind(Intent intent) 
	{
		m_sdkLoginMgr = SDKLoginMgr.getInstance();
		// 设置登录返回的Listener
		m_sdkLoginMgr.setLoginReturnListener(this);
		// Returning null gives binding clients no interface; the call only sets this object as
		// login listener again.
		return null;
	}
	
	/** 登录响应回调函数 */
    public void onLoginReturn(String strErrorCode, String strErrorMsg)
    {
    	
    }
	
    /** 登出响应回调函数 */
    public void onLogoutReturn(String strErrorCode, String strErrorMsg)
    {
    	LogEx.d("AndroidSDK", "Receive logout msg." );  
    	reloginOrExit();
    	
    }
    
    /** 心跳响应回调函数 */
    public void onHeartbeatReturn(String strErrorCode, String strErrorMsg)
    {
    	// The code arrives as a decimal string, so "0" means success and "-1" takes the failure
    	// branch; null or non-numeric text makes Integer.valueOf throw NumberFormatException.
    	int iErrorCode = Integer.valueOf(strErrorCode).intValue();
		if (0 == iErrorCode)        // 心跳成功
		{
    		LogEx.d("AndroidSDK", "Recive heartbeat msg,heartbeat success!");  
    	}
		else        // 心跳失败
		{
    		LogEx.w("AndroidSDK", "Recive heartbeat msg,heartbeat error! errorcode:" + strErrorCode + ";error msg:" + strErrorMsg);  
    		//发出心跳失败消息广播
    		Intent intent = new Intent();  
			// This action matches the filter registered in onStart, so the service's own
			// HeartbeatBroadcastReceiver also gets this broadcast.
			intent.setAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");    		
			sendBroadcast(intent); 

    	}
    }
    
    /** 其他响应回调函数 */
    public void onOtherRecvReturn(int iMsgID, String strErrorCode, String strErrorMsg)
    {
    	
    }
    
    private HeartbeatBroadcastReceiver m_heartbeatBroadcastReceiver = null;
	/**
	 * @explaination 心跳失败消息广播接收器
	 */
	  private class HeartbeatBroadcastReceiver extends BroadcastReceiver 
	  { 
		  public void onReceive(Context context, Intent intent)   
		  {   
    		//增加心跳失败错误计数
			if(BroadcastReceiverActivity.getCurrBroadcastReceiverNum() <= 0)
			{
				// The failure is counted only while
				// BroadcastReceiverActivity.getCurrBroadcastReceiverNum() is zero or below;
				// otherwise the broadcast is ignored here.
				BroadcastReceiverActivity.addCurrHeartbeatErrorMsgNum();
			}
		  } 
	  } 
	  

    /** 消息处理 */
	private Handler m_hanHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			LogEx.d("AndroidSDK", "heartbeat service receive msg,msg.what=" + msg.what + ",msg.arg1=" + msg.arg1 + ",msg.obj=" + msg.obj);
			// Anything but a MessageData with both a request and a response is logged and ignored;
			// these early returns, like a session rejected by SessionMgr below, leave the session
			// unfinished.
			if (!(msg.obj instanceof MessageData))
			{
				LogEx.w("AndroidSDK", "msg.obj not instanceof MessageData:" + msg.obj);
				return;
			}
			MessageData msgData = (MessageData) msg.obj;
			if(null == msgData)
			{
				LogEx.w("AndroidSDK", "msgData is null!");
				return;
			}
			BaseRequest req = msgData.getRequest();
			if(null == req)
			{
				LogEx.w("AndroidSDK", "req is null!");
				return;
			}
			BaseResponse rsp = msgData.getResponse();
			if(null == rsp)
			{
				LogEx.w("AndroidSDK", "rsp is null!");
				return;
			}

			LogEx.d("AndroidSDK", "req.getMsgCode()=" + req.getMsgCode());
            
			String strSessionID = msgData.getSessionCode();
            LogEx.d("AndroidSDK", "strSessionID=" + strSessionID);

    		// 判断sessionid是否有效
    		if (!SessionMgr.getInstance().isSessionValid(strSessionID))
    		{
    			LogEx.w("AndroidSDK", "invalid sessionid " + strSessionID);
    			return;
    		}
			int iMsgCode = req.getMsgCode();
			switch (iMsgCode)
			{
			// Both heartbeat codes read the numeric result code from the response object instead
			// of parsing a string as onHeartbeatReturn does.
			case 1000: //心跳请求
			case 1300: //心跳请求
				if (0 == rsp.getResultCode())        // 心跳成功
				{
		    		LogEx.d("AndroidSDK", "Recive heartbeat msg,heartbeat success!");  
		    	}
				else        // 心跳失败
				{
		    		LogEx.w("AndroidSDK", "Recive heartbeat msg,heartbeat error! errorcode:" + rsp.getResultCode() + ";error msg:" + rsp.getErrorMsg());  
		    		//发出心跳失败消息广播
		    		Intent intent = new Intent();  
					intent.setAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");    		
					sendBroadcast(intent); 
		    	}
				break;
			case 1200: // 登出请求
				
		    	LogEx.d("AndroidSDK", "Receive logout msg." );  
		    	// Logout replies take the same stop-and-exit path as onLogoutReturn.
		    	reloginOrExit();
				break;
			default:
				LogEx.w("AndroidSDK", "Unsupported msgcode:" + req.getMsgCode());
				break;
			}
			
            // 应答处理完后，把它的session删掉
            SessionMgr.getInstance().finishSession(strSessionID);
            LogEx.d("AndroidSDK", "finish strSessionID=" + strSessionID);
		}
	};
}

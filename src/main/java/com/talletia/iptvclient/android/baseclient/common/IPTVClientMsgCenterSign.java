/*
 * Registers this client with a UDP message-push service in two hops and keeps that registration
 * alive. resetMsgSvrDomain must run first; it loads the message server's host:port and the user
 * ID. signIn sends an access request, and the reply names a register server and key that are used
 * in a register-online request. The register-online reply (id 84) gives the heartbeat interval and
 * threshold, which start a repeating timer. A single shared listener handles register replies,
 * heartbeat replies (86) and pushed message slices (103). Slices are cached per message ID and,
 * once complete, joined and parsed as JSON on a pool thread; code 9000 triggers signOut and
 * notifies registered listeners.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.util.SparseArray;

import com.talletia.androidsdk.ThreadPoolMgr;
import com.talletia.androidsdk.download.DataDownload;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.json.Message;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.GatewayHeartbeatReq;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.GatewayHeartbeatRsp;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.MsgPushSliceReq;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.MsgPushSliceRsp;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.RegisterAccessReq;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.RegisterAccessRsp;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.RegisterOnlineReq;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.RegisterOnlineRsp;
import com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.UnregisterAccessReq;
import com.talletia.androidsdk.json.JsonObjectParser;
import com.talletia.androidsdk.udp.IUdpReceivedListener;
import com.talletia.androidsdk.udp.bean.UdpRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimerMgr;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ExecutorService;

/**
 * 消息中心注册管理器
 *
 */
public class IPTVClientMsgCenterSign
{
	/**
	 * Name of the pool requested with size 1 in add2MsgCache, where reassembled push messages are
	 * parsed.
	 */
	private static final String MSG_THREADPOOL_NAME = "MsgReceived";
	
	//默认接收心跳端口
	private static final int HEARTBEAT_PORT = 9998;
	
	/**
	 * Milliseconds; used for the access, register-online, heartbeat and unregister requests, while
	 * the push-slice acknowledgement is sent without a timeout argument.
	 */
	private static final int SOCKET_TIMEOUT = 10 * 1000;
	private static final String LOG_TAG = IPTVClientMsgCenterSign.class
			.getSimpleName();
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static IPTVClientMsgCenterSign mInstance;
	
	/**
	 * Callbacks run on the message pool thread after a 9000 push has already triggered signOut.
	 */
	public interface IMsgCenterNotifyListener
	{
		void onSignOut();
	}
	
	/**
	 * 单例
	 */
	public static IPTVClientMsgCenterSign getInstance(){
		if(mInstance == null){
			mInstance = new IPTVClientMsgCenterSign();
		}
		return mInstance;
	}
	
	/**
	 * Set only by resetMsgSvrDomain; signIn returns early while it is empty.
	 */
	private String mUserID;

	/**
	 * Stored by signIn so the no-argument signIn and the heartbeat re-sign-in can reuse it.
	 */
	private int mTerminalFlag;

	private String mDeviceID;

	/**
	 * Host and port come from resetMsgSvrDomain; the port stays -1 when unparseable, which signIn
	 * rejects.
	 */
	private String mMsgSvrIP;

	private int mMsgSvrPort;
	
	/**
	 * Taken from the access response; heartbeats, acknowledgements and unregister go here.
	 */
	private String mRegSvrIP;

	private int mRegSvrPort;
	
	//心跳间隔
	private short mHeartbeatInterval;
	//心跳超时失败域值
	private short mHeartbeatThreshold;
	//心跳失败总数
	private short mHeartbeatFailledNum;
	
	/**
	 * True while the heartbeat timer runs; decides whether an empty reply counts as a heartbeat
	 * failure or a failed registration.
	 */
	private boolean mHeartbeatFlag;
	
	/**
	 * Set just before the register-online request is sent, so signOut proceeds even if that
	 * request's reply never arrives.
	 */
	private boolean mRegistedFlag;
	
	/**
	 * Callback built once; the UId is regenerated on every start so the previous timer can be
	 * stopped by its own ID.
	 */
	private TimerMgr.ITimerMgr mHeartbeatTask;
	private String mHeartbeatTaskUId;
	
	/**
	 * Maps message ID to its slice array, indexed by slice position; every access synchronizes on
	 * the map itself.
	 */
	private SparseArray<String[]> mMessageCache = new SparseArray<String[]>();
	
	/**
	 * 重置消息推送域名和端口
	 */
	public void resetMsgSvrDomain(){
        String msgSvrDomain = AccessLocalInfo.getDomainInfoValueDirectly("MsgPush_System_Domain");
        if(msgSvrDomain == null || "".equals(msgSvrDomain.trim())){
        	LogEx.w(LOG_TAG,"Msg push system domain invalid:" + msgSvrDomain + ". Sign out workflow ignore!");
        	
        }else{
        	// For example "host:7000" splits into host and 7000; a value without a port, or with
        	// extra colons, gives a length other than 2 and leaves the earlier fields unchanged.
        	String[] domain = msgSvrDomain.split(":");
        	if(domain.length != 2){
        		LogEx.w(LOG_TAG,"Msg push system domain invalid:" + msgSvrDomain + ". Sign out workflow ignore!");
        	}else{
        		mMsgSvrIP = domain[0];
        		// Reset before parsing so a bad port leaves an out-of-range value for signIn to
        		// reject, rather than the previous port.
        		mMsgSvrPort = -1;
        		String listenPort = domain[1];
        		try {
        			mMsgSvrPort = Integer.parseInt(listenPort);
        		} catch (NumberFormatException e) {
        			LogEx.w(LOG_TAG,"Port invalid."+listenPort);
        		}
        		LogEx.d(LOG_TAG, "Host:"+mMsgSvrIP+" Port:"+mMsgSvrPort);
        		//userid
        		mUserID = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        	}
        }
	}
	
	/**
	 * Iterated by the reassembly task; registerListener skips a listener that contains() already
	 * finds.
	 */
	Vector<IMsgCenterNotifyListener> mNotifyVc = new Vector<IPTVClientMsgCenterSign.IMsgCenterNotifyListener>(); 
	
	public void registerListener(IMsgCenterNotifyListener listener){
		if(!mNotifyVc.contains(listener)){
			mNotifyVc.add(listener);
		}
	}
	
	public void unregisterListener(IMsgCenterNotifyListener listener){
		mNotifyVc.remove(listener);
	}
	public void clearListener(){
		mNotifyVc.clear();
	}
	
	/**
	 * 使用上次的参数注册
	 */
	public void signIn(){
		// mDeviceID stays null until a call passes the device check, so calling this first returns
		// early.
		signIn(mTerminalFlag, mDeviceID);
	}
	
	/**
	 * 登录注册
	 * @param terminalFlag 终端类型
	 * @param deviceID 设备ID
	 */
	public void signIn(int terminalFlag, final String deviceID){
		// The flag is stored before the device check, so a call rejected for its device ID still
		// updates it.
		if(TerminalType.TYPE_TERMINAL_STB.getIntValue() != terminalFlag &&
				TerminalType.TYPE_TERMINAL_MOBILE.getIntValue() != terminalFlag &&
				TerminalType.TYPE_TERMINAL_PC.getIntValue() != terminalFlag &&
				TerminalType.TYPE_TERMINAL_PAD.getIntValue() != terminalFlag){
			LogEx.w(LOG_TAG, "Cannot signin because of no terminalFlag." + terminalFlag);
			return;
		}else{
			mTerminalFlag = terminalFlag;
		}
		if(deviceID == null || "".equals(deviceID)){
			LogEx.w(LOG_TAG, "Cannot signin because of no deviceID." + deviceID);
			return;
		}else{
			mDeviceID = deviceID;
		}

		// User ID and message server are loaded by resetMsgSvrDomain, so these checks fail until
		// it has run.
		if (mUserID == null || "".equals(mUserID)) {
			LogEx.w(LOG_TAG, "Cannot signin because of no userid. Login frist.");
			return;
		}
		
		if(mMsgSvrIP == null || "".equals(mMsgSvrIP)){
			LogEx.w(LOG_TAG,"MsgSvr domain unknow.Ignore!");
			return;
		}
		if(mMsgSvrPort < 1 || mMsgSvrPort > 65535){
			LogEx.w(LOG_TAG,"MsgSvr port invalid.Ignore!" + mMsgSvrPort);
			return;
		}
		
		// First hop: an access request to the message server, answered through authListener.
		RegisterAccessReq req = new RegisterAccessReq();
		String uniqueid = UUID.randomUUID().toString();
		req.setTransactionID(uniqueid);
		req.setUserID(mUserID);
		req.setTerminalFlag(terminalFlag);
		req.setDeviceID(deviceID);
		req.setTimestamp(TimeUtil.format(TimeUtil.getNow(),"yyyyMMddHHmmss"));
		
		LogEx.d(LOG_TAG, "Sign in on " + mMsgSvrIP + ":" + mMsgSvrPort);
		IUdpReceivedListener authListener = new IUdpReceivedListener()
		{
			
			public boolean onReceived(ByteBuffer content)
			{
				if(content != null && content.array().length != 0){
					RegisterAccessRsp rsp = RegisterAccessRsp.parsePackage(content);
					if(rsp == null){
						LogEx.w(LOG_TAG, mMsgSvrIP+":"+mMsgSvrPort+" response can not be parsed.");
						return true;
					}
					if(!"0".equals(rsp.getResult())){
						LogEx.w(LOG_TAG,"Access failed. Response result is "+rsp.getResult()+" "+rsp.getDescription());
						return true;
					}
					// The token is read when the response arrives, not when signIn was called.
					String userToken = AccessLocalInfo.getUserInfoValueDirectly("UserToken");
					if(userToken == null){
						LogEx.w(LOG_TAG,"Cannot signin because of no usertoken. Login frist.");
						return true;
					}
					
					mRegSvrIP = rsp.getRegSvrIP();
					// Keeps the low 16 bits as unsigned, so a port sent as a negative short such
					// as -1 becomes 65535.
					mRegSvrPort = rsp.getRegSvrPort() & 0xFFFF;
					long dKey = rsp.getDKey();
					
					if(mRegSvrIP == null){
						LogEx.w(LOG_TAG, "Cannot assign register server.");
						return true;
					}
					
					// A loopback address from the server means its own host, so the message
					// server's host is used instead.
					if("127.0.0.1".equals(mRegSvrIP)){
						mRegSvrIP = mMsgSvrIP;
					}
					
					LogEx.d(LOG_TAG, "Register server is " + mRegSvrIP + ":" + mRegSvrPort);
					
					RegisterOnlineReq req = new RegisterOnlineReq();
					String uniqueid = UUID.randomUUID().toString();
					req.setTransactionID(uniqueid);
					req.setDeviceID(mDeviceID);
					req.setUserID(mUserID);
					req.setTerminalFlag(mTerminalFlag);
					req.setUserToken(userToken);
					req.setDKey(dKey);
					req.setTimestamp(TimeUtil.format(TimeUtil.getNow(), "yyyyMMddHHmmss"));
					
					// Second hop; its reply reaches mHeartbeatListener as message 84.
					mRegistedFlag = true;
					DataDownload.getInstance().sendUdpRequest(req.toStruct(), new UdpRequest(SOCKET_TIMEOUT, mRegSvrIP, mRegSvrPort), mHeartbeatListener);
					return true;
				}else{
					LogEx.d(LOG_TAG, mMsgSvrIP+":"+mMsgSvrPort+" not response. Access failed.");
					return true;
				}
			}
			
			public boolean onFailed(Exception e)
			{
				return false;
			}
		};
		DataDownload.getInstance().sendUdpRequest(req.toStruct(), new UdpRequest(SOCKET_TIMEOUT, mMsgSvrIP, mMsgSvrPort), authListener);
	}
	
	/**
	 * Shared by register-online, heartbeat and incoming push traffic, so it dispatches on the
	 * leading message ID.
	 */
	private IUdpReceivedListener mHeartbeatListener = new IUdpReceivedListener()
	{
		public boolean onReceived(ByteBuffer content)
		{
			if(content != null && content.array().length != 0){
				// getShort advances the buffer position by two before the parse call; the signed
				// value means IDs above 32767 would arrive negative and land in default.
				int msgId = content.getShort();
				switch (msgId) {
				case 84:
					RegisterOnlineRsp rsp = RegisterOnlineRsp.parsePackage(content);
					if(rsp == null){
						LogEx.w(LOG_TAG, mRegSvrIP + " response can not be parsed.");
						return true;
					}
					if(!"0".equals(rsp.getResult())){
						LogEx.w(LOG_TAG,"Register online failed. Response result is "+rsp.getResult()+" "+rsp.getDescription());
						return true;
					}
					mHeartbeatFailledNum = 0;
					// The interval is in seconds (startHeartbeat multiplies by 1000), and the
					// threshold is a count of failures.
					mHeartbeatInterval = rsp.getHeatTimer();
					mHeartbeatThreshold = rsp.getTimeOutTimer();
					// A zero or negative value for either leaves the heartbeat unstarted.
					if(mHeartbeatInterval > 0 && mHeartbeatThreshold > 0){
						startHeartbeat();
					}
					break;
				case 86:
					GatewayHeartbeatRsp rspHeart = GatewayHeartbeatRsp.parsePackage(content);
					if(rspHeart == null){
						LogEx.w(LOG_TAG, mRegSvrIP + " response can not be parsed.");
						// Failures accumulate here and are compared with mHeartbeatThreshold on
						// the next timer tick.
						mHeartbeatFailledNum++;
						return false;
					}
					if(!"0".equals(rspHeart.getResult())){
						LogEx.w(LOG_TAG,"Register heartbeat failed. Response result is "+rspHeart.getResult()+" "+rspHeart.getDescription());
						mHeartbeatFailledNum++;
						return false;
					}
					mHeartbeatFailledNum = 0;
					break;
				case 103:
					MsgPushSliceReq req = MsgPushSliceReq.parsePackage(content);
					MsgPushSliceRsp rspMsg = new MsgPushSliceRsp();
					if(req == null){
						LogEx.w(LOG_TAG, mRegSvrIP + " request can not be parsed.");
						rspMsg.setResult("1");
						rspMsg.setDescription("Not expected push message.");
						rspMsg.setTransactionID(UUID.randomUUID().toString());
					}else{
						rspMsg.setResult("0");
						rspMsg.setDescription("Success.");
						rspMsg.setTransactionID(req.getTransactionID());
					}
					// The acknowledgement is sent whether parsing succeeded or not; add2MsgCache
					// then ignores a null request.
					DataDownload.getInstance().sendUdpRequest(rspMsg.toStruct(), new UdpRequest(mRegSvrIP, mRegSvrPort), null);
					add2MsgCache(req);
					break;
				default:
					LogEx.i(LOG_TAG, "Unknow message " + msgId);
					break;
				}
			}else{
				// An empty reply counts as a heartbeat failure only while the timer runs.
				if(mHeartbeatFlag){
					mHeartbeatFailledNum++;
					LogEx.w(LOG_TAG, mRegSvrIP + " not response. Heartbeat failed " + mHeartbeatFailledNum + ".");
				}else{
					LogEx.w(LOG_TAG, mRegSvrIP + " not response. Register online failed.");
				}
			}
			return false;
		}
		
		public boolean onFailed(Exception e)
		{
			return false;
		}
	};
	
	/**
	 * 注销
	 */
	public void signOut(){
		// No-op unless a register-online request has been sent since the last sign-out.
		if(!mRegistedFlag){
			return;
		}
		if(mDeviceID == null || "".equals(mDeviceID)){
			LogEx.w(LOG_TAG, "Cannot signout because of no deviceID." + mDeviceID);
			return;
		}
		
		if(mRegSvrIP == null || "".equals(mRegSvrIP)){
			LogEx.w(LOG_TAG,"RegSvr domain unknow.Ignore!");
			return;
		}
		
		
		UnregisterAccessReq req = new UnregisterAccessReq();
		String uniqueid = UUID.randomUUID().toString();
		req.setTransactionID(uniqueid);
		req.setDeviceID(mDeviceID);
		req.setTimestamp(TimeUtil.format(TimeUtil.getNow(),"yyyyMMddHHmmss"));
		
		LogEx.d(LOG_TAG, "Sign out on " + mRegSvrIP + ":" + mRegSvrPort);
		// The timer is stopped before unregistering so no further heartbeat or re-sign-in is sent
		// for this registration.
		stopHeartbeat();
		
		mRegistedFlag = false;
		// The unregister reply is not inspected.
		DataDownload.getInstance().sendUdpRequest(req.toStruct(), new UdpRequest(SOCKET_TIMEOUT, mRegSvrIP, mRegSvrPort), new IUdpReceivedListener()
		{
			
			public boolean onReceived(ByteBuffer content)
			{
				return true;
			}
			
			public boolean onFailed(Exception e)
			{
				return false;
			}
		});
		
	}
	
	public void stopHeartbeat(){
		TimerMgr.getInstance().stop(mHeartbeatTaskUId);
		mHeartbeatFlag = false;
	}
	
	private void startHeartbeat(){
		// The callback reads the fields at each tick, so later changes to the server, device or
		// threshold take effect without rebuilding it.
		if(mHeartbeatTask == null){
			mHeartbeatTask = new TimerMgr.ITimerMgr()
			{
				
				public void onTimer(String strSessionID)
				{
					if(mRegSvrIP==null || "".equals(mRegSvrIP)){
						return;
					}
					if(mHeartbeatThreshold < 0){
						LogEx.d(LOG_TAG, "Heartbeat params invalid. Threshold:" + mHeartbeatThreshold);
					}else if(mHeartbeatFailledNum > mHeartbeatThreshold){
						LogEx.d(LOG_TAG, "Heartbeat failed exceed " + mHeartbeatThreshold + ". Re-SignIn");
						//Re-SignIn
						TimerMgr.getInstance().stop(mHeartbeatTaskUId);
						mHeartbeatFlag = false;
						// Starts a new access flow with the stored flag and device; the failure
						// count is reset when its 84 reply arrives.
						signIn();
						return;
					}else{
						GatewayHeartbeatReq req = new GatewayHeartbeatReq();
						String uniqueid = UUID.randomUUID().toString();
						req.setTransactionID(uniqueid);
						req.setDeviceID(mDeviceID);
						req.setTimestamp(TimeUtil.format(TimeUtil.getNow(),"yyyyMMddHHmmss"));
						req.setOpflag((short) 0);
						DataDownload.getInstance().sendUdpRequest(req.toStruct(), new UdpRequest(SOCKET_TIMEOUT, 
						mRegSvrIP, mRegSvrPort,HEARTBEAT_PORT), mHeartbeatListener);
					}
				}
			};
		}
		// For example, an interval of 30 starts the timer at once and repeats it every 30000 ms;
		// any earlier timer is stopped first so two never run together.
		if(mHeartbeatInterval <= 0){
			LogEx.d(LOG_TAG, "Heartbeat params invalid. Interval:" + mHeartbeatInterval);
		}else{
			if(mHeartbeatTaskUId != null){
				TimerMgr.getInstance().stop(mHeartbeatTaskUId);
			}
			mHeartbeatFlag = true;
			mHeartbeatTaskUId = UUID.randomUUID().toString();
			TimerMgr.getInstance().start(mHeartbeatTaskUId, 0, mHeartbeatInterval * 1000, mHeartbeatTask);
		}
	}

	/**
	 * Accepts a slice only if 0 <= idx < sliceNum; with sliceNum 3, indexes 0 to 2 are valid.
	 */
	private void add2MsgCache(MsgPushSliceReq req) {
		if(req == null){
			return;
		}
		final int msgId = req.getMsgID();
		int sliceNum = req.getSliceNum();
		int idx = req.getCurrentIdx();
		String content = req.getMsgContent();
		
		if(sliceNum == 0){
			LogEx.i(LOG_TAG, "Got msg slice num is 0. Ignore.");
			return;
		}
		
		if(sliceNum < 0 || idx < 0 || idx >= sliceNum){
			LogEx.w(LOG_TAG, "Got msg slice index out of range. SliceNum:" + sliceNum + " CurrentIdx:" + idx + ". Ignore.");
			return;
		}
		
		if(content == null){
			LogEx.i(LOG_TAG, "Got msg content is null. Ignore.");
			return;
		}
			
		LogEx.d(LOG_TAG, "Got msg task - MsgID:" + msgId + " SliceNum:"+sliceNum + " CurrentIdx:" + idx + " MsgContent:" + content);
		
		synchronized(mMessageCache){
		int i = mMessageCache.indexOfKey(msgId);
		String[] contentArr = null;
		// The first slice seen sizes the array; later slices keep that length, and an index beyond
		// it is dropped even if their own sliceNum is larger.
		if(i < 0){
			contentArr = new String[sliceNum];
			contentArr[idx] = content;
			mMessageCache.put(msgId, contentArr);
		}else{
			contentArr = mMessageCache.get(msgId);
			if(contentArr == null){
				contentArr = new String[sliceNum];
				mMessageCache.put(msgId, contentArr);
			}
			if(idx >= contentArr.length){
				LogEx.w(LOG_TAG, "Got msg slice index out of range. Expected less than " + contentArr.length + " CurrentIdx:" + idx + ". Ignore.");
				return;
			}
			contentArr[idx] = content;
		}
		}
		
		// A task is submitted for every accepted slice, and each one checks on its own whether the
		// message is complete.
		ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool(MSG_THREADPOOL_NAME,1);
		if(es == null){
			LogEx.w(LOG_TAG, "Msg deal pool is null!");
			return;
		}
		
		es.submit(new Runnable(){

			public void run() {
				StringBuilder buf = new StringBuilder();
				synchronized(mMessageCache){
					String[] contentArr = mMessageCache.get(msgId);
					if(contentArr == null){
						return;
					}
					// With 3 slices, after slices 0 and 2 have arrived the task stops at i=1; once
					// slice 1 arrives, the strings are joined in index order 0,1,2.
					for (int i=0;i<contentArr.length;i++) {
						String content = contentArr[i];
						if(content == null){
							LogEx.w(LOG_TAG, "Msg not complete!Expected "+i+". Wait next package.");
							return;
						}
						buf.append(content);
					}
					// Removed under the lock, so any later task for the same ID finds null and
					// returns without delivering the message twice.
					mMessageCache.remove(msgId);
				}
				// Parsing happens outside the lock so other slices can be cached meanwhile.
				Message msg = (Message) JsonObjectParser.reflectBean(buf.toString(), Message.class);
				String msgcode = msg.getMsgbody().getMsgcode();
				// 9000: 用户下线通知
				if("9000".equals(msgcode)){
					LogEx.d(LOG_TAG, "recieved logout. Excute user sign out.");
					// The client unregisters first, and the listeners are notified after that.
					signOut();
					for(IMsgCenterNotifyListener listener:mNotifyVc){
						if(listener != null){
							listener.onSignOut();
						}
					}
				}
			}
			
		});
	}
	
}

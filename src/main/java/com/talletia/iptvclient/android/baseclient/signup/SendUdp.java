/*
 * Keeps a device signed in to a message center over UDP and handles the messages it pushes.
 * resetMsgSvrDomain must run before signIn, because it loads the message server address and the
 * user ID from portal and user info. signIn sends a register-access request to the message server.
 * Its reply names a register server and a key, and these are then sent in a register-online
 * request. Replies to that request, heartbeat replies and pushed message slices all reach the
 * shared mHeartbeatListener, which starts and counts heartbeats. Complete pushed messages are
 * reassembled on a one-thread pool, and a pushed "9000" code signs out and notifies the registered
 * listeners.
 */
package com.talletia.iptvclient.android.baseclient.signup;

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

public class SendUdp {

    private static final String LOG_TAG = "SendUdp";

    private static final String MSG_THREADPOOL_NAME = "MsgReceived";

    /**
     * Passed as the extra fourth UdpRequest argument only for heartbeat requests.
     */
    private static final int HEARTBEAT_PORT = 9998;

    /**
     * Timeout given to every UdpRequest except the push acknowledgement, which uses the
     * two-argument constructor.
     */
    private static final int SOCKET_TIMEOUT = 10000;

    /**
     * Slices of pushed messages keyed by message ID, each array sized by the slice count of the
     * first slice seen; guarded by synchronizing on this object, and an entry is removed once all
     * its slices are joined.
     */
    private SparseArray<String[]> mMessageCache = new SparseArray<>();

    private String mMsgSvrIP;

    /**
     * Set to -1 when the configured port does not parse, which signIn's 1..65535 check then
     * rejects.
     */
    private int mMsgSvrPort;

    /**
     * Register server address, taken from the register-access reply and used for register-online,
     * heartbeats, push acknowledgements and sign-out.
     */
    private String mRegSvrIP;

    private int mRegSvrPort;

    /**
     * Kept together with mDeviceID so the no-argument signIn can repeat the last sign-in after
     * heartbeats fail.
     */
    private int mTerminalFlag;

    private String mDeviceID;

    private String mUserID;

    /**
     * Seconds between heartbeats from the register-online reply; startHeartbeat multiplies it by
     * 1000, so 30 becomes 30000, and even the short maximum 32767 gives 32767000, which fits in an
     * int.
     */
    private short mHeartbeatInterval;

    /**
     * Failures allowed before re-sign-in: the check is count greater than threshold, so with
     * threshold 3 the tick after the fourth failure re-signs in.
     */
    private short mHeartbeatThreshold;

    /**
     * Reset to 0 by a successful register-online or heartbeat reply, so only consecutive failures
     * reach the threshold.
     */
    private short mHeartbeatFailledNum;

    private TimerMgr.ITimerMgr mHeartbeatTask;

    /**
     * A fresh ID on each start; stop calls use the latest one.
     */
    private String mHeartbeatTaskUId;

    /**
     * While true, an empty reply counts as a heartbeat failure; while false, it is logged as a
     * failed register-online and not counted.
     */
    private boolean mHeartbeatFlag;

    /**
     * Set just before register-online is sent and cleared by signOut; signOut does nothing unless
     * it is set.
     */
    private boolean mRegistedFlag;

    private static SendUdp mInstance;

    /**
     * 获取单例
     * 
     * @return 单例
     */
    public static SendUdp getInstance() {
        // Created lazily on first call; there is no locking.
        if (null == mInstance) {
            mInstance = new SendUdp();
        }

        return mInstance;
    }
    
    /**
     * Listeners told about a server-pushed sign-out.
     */
    Vector<IMsgCenterNotifyListener> mNotifyVc = new Vector<IMsgCenterNotifyListener>();

    /**
     * 注册订阅
     */
    public void registerListener(IMsgCenterNotifyListener listener) {
        
        // contains uses equals, so an equal listener is added only once.
        if (mNotifyVc.contains(listener))
        {
            return;
        }
        
        mNotifyVc.add(listener);
        
    }

    /**
     * 删除订阅
     */
    public void unregisterListener(IMsgCenterNotifyListener listener) {
        
        mNotifyVc.remove(listener);
    }
    
    /**
     * 删除全部订阅
     */
    public void clearListener(){
        
        mNotifyVc.clear();
    }



    /**
     * 开始心跳
     */
    private void startHeartbeat() {
        // The task is built once and reused by later starts.
        if (null == mHeartbeatTask) {

            mHeartbeatTask = new TimerMgr.ITimerMgr() {

                @Override
                public void onTimer(String strSessionID) {

                    // No register server is known yet, so this tick sends nothing.
                    if (null == mRegSvrIP || "".equals(mRegSvrIP)) {
                        return;
                    }

                    if (mHeartbeatThreshold < 0) {
                        LogEx.d(LOG_TAG, "Heartbeat params invalid. Threshold:" + mHeartbeatThreshold);
                        return;
                    } else if (mHeartbeatFailledNum > mHeartbeatThreshold) {
                        LogEx.d(LOG_TAG, "Heartbeat failed exceed " + mHeartbeatThreshold + ". Re-SignIn");
                        TimerMgr.getInstance().stop(mHeartbeatTaskUId);
                        mHeartbeatFlag = false;
                        signIn();
                        return;
                    }

                    // The reply arrives in mHeartbeatListener as message ID 86.
                    GatewayHeartbeatReq reqHeartbeat = new GatewayHeartbeatReq();
                    String uniqueid = UUID.randomUUID().toString();
                    reqHeartbeat.setTransactionID(uniqueid);
                    reqHeartbeat.setDeviceID(mDeviceID);
                    reqHeartbeat.setTimestamp(TimeUtil.format(TimeUtil.getNow(), "yyyyMMddHHmmss"));
                    reqHeartbeat.setOpflag((short) 0);
                    DataDownload
                            .getInstance()
                            .sendUdpRequest(
                                    reqHeartbeat.toStruct(),
                                    new UdpRequest(SOCKET_TIMEOUT, mRegSvrIP, mRegSvrPort,
                                            HEARTBEAT_PORT), mHeartbeatListener);

                }
            };
        }

        // 判断心跳参数
        if (mHeartbeatInterval <= 0) {
            LogEx.d(LOG_TAG, "Heartbeat params invalid. Interval:" + mHeartbeatInterval);
            return;
        }

        // A new UID is used on each start so that stopHeartbeat and the failure path stop this run
        // of the timer.
        mHeartbeatFlag = true;
        mHeartbeatTaskUId = UUID.randomUUID().toString();
        TimerMgr.getInstance().start(mHeartbeatTaskUId, 0, mHeartbeatInterval * 1000, mHeartbeatTask);
    }

    /**
     * 添加到消息缓存
     * 
     * @param req
     */
    private void add2MsgCache(MsgPushSliceReq req) {

        if (null == req) {
            return;
        }

        final int msgId = req.getMsgID();
        int sliceNum = req.getSliceNum();
        int idx = req.getCurrentIdx();
        String content = req.getMsgContent();

        // A slice count of 0 is rejected before any array of that size is created.
        if (0 == sliceNum) {
            LogEx.i(LOG_TAG, "Got msg slice num is 0. Ignore.");
            return;
        }

        if (null == content) {
            LogEx.i(LOG_TAG, "Got msg content is null. Ignore.");
            return;
        }

        // The index must lie in [0, sliceNum); with sliceNum 3, only 0, 1 and 2 are accepted.
        if (sliceNum < 0 || idx < 0 || idx >= sliceNum) {
            LogEx.i(LOG_TAG, "Got msg slice index out of range. SliceNum:" + sliceNum + " CurrentIdx:" + idx
                    + ". Ignore.");
            return;
        }

        LogEx.d(LOG_TAG, "Got msg task - MsgID:" + msgId + " SliceNum:" + sliceNum + " CurrentIdx:" + idx
                + " MsgContent:" + content);

        // The first slice of an ID sets the array length. Later slices keep that length even if
        // their own sliceNum differs, and their index is checked against it below.
        synchronized (mMessageCache) {
            int i = mMessageCache.indexOfKey(msgId);
            if (i < 0) {
                String[] contentArr = new String[sliceNum];
                contentArr[idx] = content;
                mMessageCache.put(msgId, contentArr);
            } else {
                String[] contentArr = mMessageCache.get(msgId);
                // Covers a key that maps to a null array by replacing it with a fresh one sized
                // from this slice.
                if (null == contentArr) {
                    contentArr = new String[sliceNum];
                    mMessageCache.put(msgId, contentArr);
                }
                if (idx >= contentArr.length) {
                    LogEx.i(LOG_TAG, "Got msg slice index out of range. Expected less than " + contentArr.length
                            + " CurrentIdx:" + idx + ". Ignore.");
                    return;
                }
                contentArr[idx] = content;
            }
        }

        // One task is queued per slice on a single-thread pool. A task that finds a gap returns
        // and keeps the entry. For slices arriving in the order 2, 0, 1, the first task stops at
        // index 0, the second at index 1, and the third joins 0, 1, 2 in order.
        ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool(MSG_THREADPOOL_NAME, 1);
        if (null == es) {
            LogEx.w(LOG_TAG, "Msg deal pool is null!");
            return;
        }
        es.submit(new Runnable() {

            @Override
            public void run() {

                StringBuilder buf = new StringBuilder();
                synchronized (mMessageCache) {
                    String[] contentArr = mMessageCache.get(msgId);
                    // An earlier task already joined and removed this message.
                    if (null == contentArr) {
                        return;
                    }
                    for (int i = 0; i < contentArr.length; i++) {

                        String content = contentArr[i];

                        if (null == content) {
                            LogEx.w(LOG_TAG, "Msg not complete!Expected " + i + ". Wait next package.");
                            return;
                        }

                        buf.append(content);
                    }
                    // Removal happens under the same lock as the join, so the message is joined
                    // only once.
                    mMessageCache.remove(msgId);
                }

                // The joined text is parsed as JSON into Message; only msgcode "9000" causes any
                // further action.
                Message msg = (Message) JsonObjectParser.reflectBean(buf.toString(), Message.class);
                
                if ("9000".equals(msg.getMsgbody().getMsgcode())) {
                    LogEx.d(LOG_TAG, "recieved logout. Excute user sign out.");
                    
                    /* 用户签出 */
                    signOut();
                    
                    /* 通知注册者 */
                    for (IMsgCenterNotifyListener listener : mNotifyVc) {
                        
                        if (listener != null) {
                            listener.onSignOut();
                        }
                    }
                }
            }
        });
    }

    /**
     * 签入消息中心
     * 
     * @param terminalFlag 终端类型，参见：
     *            {@link com.talletia.iptvclient.android.baseclient.consttype.TerminalType#TYPE_TERMINAL_MOBILE}  
     *            {@link com.talletia.iptvclient.android.baseclient.consttype.TerminalType#TYPE_TERMINAL_STB}
     *            {@link com.talletia.iptvclient.android.baseclient.consttype.TerminalType#TYPE_TERMINAL_PC}
     *            {@link com.talletia.iptvclient.android.baseclient.consttype.TerminalType#TYPE_TERMINAL_PAD}
     * @param deviceID 设备标识码
     */
    public void signIn(int terminalFlag, String deviceID) {

        // Only the four TerminalType values are accepted. The flag is stored before the device ID
        // check, so a call rejected for a missing device still changes mTerminalFlag.
        if ((TerminalType.TYPE_TERMINAL_STB.getIntValue() != terminalFlag)
                && (TerminalType.TYPE_TERMINAL_MOBILE.getIntValue() != terminalFlag)
                && (TerminalType.TYPE_TERMINAL_PC.getIntValue() != terminalFlag)
                && (TerminalType.TYPE_TERMINAL_PAD.getIntValue() != terminalFlag)
                ) {
            LogEx.w(LOG_TAG, "Cannot signin because of no terminalFlag." + terminalFlag);
            return;
        }
        
        mTerminalFlag = terminalFlag;

        if (null == deviceID || "".equals(deviceID)) {
            LogEx.w(LOG_TAG, "Cannot signin because of no deviceID." + deviceID);
            return;
        }

        mDeviceID = deviceID;

        // mUserID is set only by resetMsgSvrDomain.
        if (null == mUserID || "".equals(mUserID)) {
            LogEx.w(LOG_TAG, "Cannot signin because of no userid. Login frist.");
            return;
        }

        if (null == mMsgSvrIP || "".equals(mMsgSvrIP)) {
            LogEx.w(LOG_TAG, "MsgSvr domain unknow.Ignore!");
            return;
        }

        if (!(1 <= mMsgSvrPort && 65535 >= mMsgSvrPort)) {
            LogEx.w(LOG_TAG, "MsgSvr port invalid.Ignore!" + mMsgSvrPort);
            return;
        }

        RegisterAccessReq reqRegisterAccess = new RegisterAccessReq();
        String uniqueid = UUID.randomUUID().toString();
        reqRegisterAccess.setTransactionID(uniqueid);
        reqRegisterAccess.setUserID(mUserID);
        reqRegisterAccess.setTerminalFlag(terminalFlag);
        reqRegisterAccess.setDeviceID(deviceID);
        reqRegisterAccess.setTimestamp(TimeUtil.format(TimeUtil.getNow(), "yyyyMMddHHmmss"));

        LogEx.d(LOG_TAG, "Sign in on " + mMsgSvrIP + ":" + mMsgSvrPort);
        // Step one: the register-access request goes to the message server, and its reply is
        // handled inline below.
        DataDownload.getInstance().sendUdpRequest(reqRegisterAccess.toStruct(),
                new UdpRequest(SOCKET_TIMEOUT, mMsgSvrIP, mMsgSvrPort), new IUdpReceivedListener() {

                    @Override
                    public boolean onReceived(ByteBuffer content) {
                        // A null or zero-length buffer is treated as no response, and the sign-in
                        // stops here.
                        if (null == content || 0 == content.array().length) {
                            LogEx.d(LOG_TAG, mMsgSvrIP + ":" + mMsgSvrPort + " not response. Access failed.");
                            return true;
                        }

                        RegisterAccessRsp rspRegisterAccess = RegisterAccessRsp.parsePackage(content);
                        if (null == rspRegisterAccess) {
                            LogEx.w(LOG_TAG, mMsgSvrIP + ":" + mMsgSvrPort + " response can not be parsed.");
                            return true;
                        }

                        if (!"0".equals(rspRegisterAccess.getResult())) {
                            LogEx.w(LOG_TAG, "Access failed. Response result is " + rspRegisterAccess.getResult() + " "
                                    + rspRegisterAccess.getDescription());
                            return true;
                        }

                        // The user token is read when the reply arrives, because the
                        // register-online request needs it.
                        String userToken = AccessLocalInfo.getUserInfoValueDirectly("UserToken");
                        if (null == userToken) {
                            LogEx.w(LOG_TAG, "Cannot signin because of no usertoken. Login frist.");
                            return true;
                        }

                        mRegSvrIP = rspRegisterAccess.getRegSvrIP();
                        // Keeps only the low 16 bits, so a port read as negative, such as -1,
                        // becomes 65535.
                        mRegSvrPort = rspRegisterAccess.getRegSvrPort() & 0xFFFF;
                        long dKey = rspRegisterAccess.getDKey();
                        if (null == mRegSvrIP) {
                            LogEx.w(LOG_TAG, "Cannot assign register server.");
                            return true;
                        }

                        // A loopback address in the reply is replaced with the message server
                        // host.
                        if ("127.0.0.1".equals(mRegSvrIP)) {
                            mRegSvrIP = mMsgSvrIP;
                        }

                        LogEx.d(LOG_TAG, "Register server is " + mRegSvrIP + ":" + mRegSvrPort);
                        RegisterOnlineReq reqRegisteronline = new RegisterOnlineReq();
                        String uniqueid = UUID.randomUUID().toString();
                        reqRegisteronline.setTransactionID(uniqueid);
                        reqRegisteronline.setDeviceID(mDeviceID);
                        reqRegisteronline.setUserID(mUserID);
                        reqRegisteronline.setTerminalFlag(mTerminalFlag);
                        reqRegisteronline.setUserToken(userToken);
                        reqRegisteronline.setDKey(dKey);
                        reqRegisteronline.setTimestamp(TimeUtil.format(TimeUtil.getNow(), "yyyyMMddHHmmss"));

                        // Set before sending, so signOut can still unregister even if the
                        // register-online reply never arrives.
                        mRegistedFlag = true;
                        // Step two: register-online goes to the register server, and its reply
                        // reaches mHeartbeatListener as message ID 84.
                        DataDownload.getInstance().sendUdpRequest(reqRegisteronline.toStruct(),
                                new UdpRequest(SOCKET_TIMEOUT, mRegSvrIP, mRegSvrPort), mHeartbeatListener);

                        return true;
                    }

                    @Override
                    public boolean onFailed(Exception exception) {

                        return false;
                    }
                });

    }

    public void signIn() {
        // Reuses the last stored flag and device ID; the heartbeat failure path calls this.
        signIn(mTerminalFlag, mDeviceID);
    }

    /**
     * 重新读取消息中心服务器域名及用户标识
     */
    public void resetMsgSvrDomain() {
        String MsgSvrDomain = AccessLocalInfo.getPortalPropertyValueDirectly("MsgPush_System_Domain");
        if (null != MsgSvrDomain && !"".equals(MsgSvrDomain.trim())) {
            // Expects exactly "host:port"; for example, "host:8080" gives IP "host" and port 8080,
            // while a value with more or fewer colons is rejected.
            String[] domain = MsgSvrDomain.split(":");
            if (domain.length != 2) {
                LogEx.w(LOG_TAG,
                        "Msg push system domain invalid:" + MsgSvrDomain + ". Sign out workflow ignore!");
                return;
            }

            mMsgSvrIP = domain[0];
            // Preset so that a failed parse leaves an out-of-range port for signIn to reject.
            mMsgSvrPort = -1;
            String listenPort = domain[1];
            try {
                mMsgSvrPort = Integer.parseInt(listenPort);
            } catch (NumberFormatException e) {
                LogEx.w(LOG_TAG, "Port invalid." + listenPort);
            }

            LogEx.d(LOG_TAG, "Host:" + mMsgSvrIP + " Port:" + mMsgSvrPort);

            // The user ID is refreshed only when the domain is valid.
            mUserID = AccessLocalInfo.getUserInfoValueDirectly("UserID");

        } else {
            LogEx.w(LOG_TAG, "Msg push system domain invalid:" + MsgSvrDomain + ". Sign out workflow ignore!");
        }
    }

    public void stopHeartbeat(){
        // Clearing the flag means later empty replies are no longer counted as heartbeat failures.
        TimerMgr.getInstance().stop(mHeartbeatTaskUId);
        mHeartbeatFlag = false;
    }

    public void signOut() {

        // Sign-out is only possible after the register-online step has been sent.
        if (!mRegistedFlag) {
            return;
        }

        if (null == mDeviceID || "".equals(mDeviceID)) {
            LogEx.w(LOG_TAG, "Cannot signout because of no deviceID." + mDeviceID);
            return;
        }

        if (null == mRegSvrIP || "".equals(mRegSvrIP)) {
            LogEx.w(LOG_TAG, "RegSvr domain unknow.Ignore!");
            return;
        }

        UnregisterAccessReq reqUnregisterAccess = new UnregisterAccessReq();
        String uniqueid = UUID.randomUUID().toString();
        reqUnregisterAccess.setTransactionID(uniqueid);
        reqUnregisterAccess.setDeviceID(mDeviceID);
        reqUnregisterAccess.setTimestamp(TimeUtil.format(TimeUtil.getNow(), "yyyyMMddHHmmss"));

        LogEx.i(LOG_TAG, "Sign out on " + mRegSvrIP + ":" + mRegSvrPort);

        // The heartbeat stops and the registered flag clears before the unregister request is
        // sent, whatever its reply.
        stopHeartbeat();
        
        mRegistedFlag = false;
        DataDownload.getInstance().sendUdpRequest(reqUnregisterAccess.toStruct(),
                new UdpRequest(SOCKET_TIMEOUT, mRegSvrIP, mRegSvrPort), new IUdpReceivedListener() {

                    @Override
                    public boolean onReceived(ByteBuffer content) {

                        LogEx.i(LOG_TAG, "Sign out onReceived ");

                        return true;
                    }

                    @Override
                    public boolean onFailed(Exception exception) {

                        return false;
                    }
                });
    }

    /**
     * Shared by the register-online request and each heartbeat request, and it also receives
     * pushed slices. It reads a short message ID from the start of the buffer and dispatches on
     * it.
     */
    private IUdpReceivedListener mHeartbeatListener = new IUdpReceivedListener() {

        @Override
        public boolean onReceived(ByteBuffer content) {
            // An empty reply counts toward the failure threshold only while heartbeats are
            // running.
            if (null == content || 0 == content.array().length) {
                if (mHeartbeatFlag) {
                    mHeartbeatFailledNum++;
                    LogEx.w(LOG_TAG, mRegSvrIP + " not response. Heartbeat failed " + mHeartbeatFailledNum + ".");
                } else {
                    LogEx.w(LOG_TAG, mRegSvrIP + " not response. Register online failed.");
                }
                return false;
            }

            // getShort advances the buffer position by two bytes, so each parsePackage call
            // receives the buffer past the ID.
            short msgID = content.getShort();
            switch (msgID) {
            // 注册信令响应
            case 84: {
                RegisterOnlineRsp rspRegisteronline = RegisterOnlineRsp.parsePackage(content);
                if (null == rspRegisteronline) {
                    LogEx.w(LOG_TAG, mRegSvrIP + " response can not be parsed.");
                    return true;
                }

                if (!"0".equals(rspRegisteronline.getResult())) {
                    LogEx.w(LOG_TAG, "Register online failed. Response result is " + rspRegisteronline.getResult()
                            + " " + rspRegisteronline.getDescription());
                    return true;
                }

                /*
                 * 初始化心跳参数
                 */
                mHeartbeatFailledNum = 0;
                // Interval and threshold come from the register-online reply, and the heartbeat
                // starts only if both are positive.
                mHeartbeatInterval = rspRegisteronline.getHeatTimer();
                mHeartbeatThreshold = rspRegisteronline.getTimeOutTimer();

                /*
                 * 开始心跳
                 */
                if (mHeartbeatInterval > 0 && mHeartbeatThreshold > 0) {
                    startHeartbeat();
                }
            }
                break;

            // 心跳注册响应
            case 86: {
                GatewayHeartbeatRsp rspHeartbeatRegister = GatewayHeartbeatRsp.parsePackage(content);
                if (null == rspHeartbeatRegister) {
                    LogEx.w(LOG_TAG, mRegSvrIP + " response can not be parsed.");
                    // An unparsable reply, or one whose result is not "0", counts as one failure
                    // toward the threshold.
                    mHeartbeatFailledNum++;
                    return false;
                }

                if (!"0".equals(rspHeartbeatRegister.getResult())) {
                    LogEx.w(LOG_TAG,
                            "Register heartbeat failed. Response result is " + rspHeartbeatRegister.getResult() + " "
                                    + rspHeartbeatRegister.getDescription());
                    mHeartbeatFailledNum++;
                    return false;
                }
                
                // 注册成功，心跳次数清零
                mHeartbeatFailledNum = 0;
            }
                break;

            // 消息推送请求
            case 103: {
                // Each push is acknowledged. If it cannot be parsed, the acknowledgement has
                // result "1" and a fresh transaction ID. Otherwise it has result "0" and echoes
                // the request's transaction ID.
                MsgPushSliceReq reqMsgPush = MsgPushSliceReq.parsePackage(content);
                MsgPushSliceRsp rspMsgPush = new MsgPushSliceRsp();
                if (null == reqMsgPush) {
                    LogEx.w(LOG_TAG, mRegSvrIP + " request can not be parsed.");

                    rspMsgPush.setResult("1");
                    rspMsgPush.setDescription("Not expected push message.");
                    rspMsgPush.setTransactionID(UUID.randomUUID().toString());
                } else {
                    rspMsgPush.setResult("0");
                    rspMsgPush.setDescription("Success.");
                    rspMsgPush.setTransactionID(reqMsgPush.getTransactionID());
                }

                // The acknowledgement is sent with no listener, and add2MsgCache then ignores a
                // null request.
                DataDownload.getInstance().sendUdpRequest(rspMsgPush.toStruct(),
                        new UdpRequest(mRegSvrIP, mRegSvrPort), null);

                add2MsgCache(reqMsgPush);
            }
                break;
            default:
                // Any other ID is logged, and the buffer is otherwise ignored.
                LogEx.i(LOG_TAG, "Unknow message " + msgID);
            }

            return false;
        };

        public boolean onFailed(Exception e) {

            return false;
        };
    };

    /**
     * Called once per non-null registered listener after a pushed "9000" message has triggered
     * signOut.
     */
    public interface IMsgCenterNotifyListener {

        public void onSignOut();

    }

}

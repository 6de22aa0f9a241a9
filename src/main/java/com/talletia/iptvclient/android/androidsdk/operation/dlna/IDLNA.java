/*
 * Declares the contract for driving a DLNA protocol stack: initialize and uninitialize it, report
 * whether initialization has finished, scan for devices, and send action requests built from a
 * command id, a request id and an XML body. Received events go in through onReceiveEvent and out
 * to the OnDLNAEventListener instances added with registerListener.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna;

/**
 * DLNA协议相关操作 <BR>
 */
public interface IDLNA
{
    public static final String ERR = "dlna.err";

    public static final String OK = "dlna.ok";

    public static final String ERR_SESSION = "dlna.err.session";

    /**
     * Set to a negative value, so it stays apart from the device event ids 0 to 3 declared below.
     */
    public static final int DLNA_INIT_COMPLETE = -1;

    /**
     * Role tags for the four DLNA device classes, given as plain strings.
     */
    public static final String DMS = "DMS";

    public static final String DMR = "DMR";

    public static final String DMC = "DMC";

    public static final String DMP = "DMP";

    /**
     * Node id "0" stands for the root directory when browsing starts.
     */
    public static final String BROWSE_ROOT_DIR_NODE_ID = "0";

    // 执行扫描操作，得到设备数量
    public int scanDevices();

    // 向协议栈发action请求
    public void sendAction(int cmdid, int reqid, String xml);

    // dmc上下线通知
    public static final int DMC_DEVICE_ONLINE = 0;

    public static final int DMC_DEVICE_OFFLINE = 1;

    public static final int DMC_DEVICE_AUTHFAILED = 2;

    // gena event
    public static final int DMC_EVENT_GENA_REPORT = 3;

    // 获得dlna初始化状态
    public boolean getInitStatus();

    // 注册listener
    public void registerListener(OnDLNAEventListener listener);

    // 取消注册监听listener
    public void unregisterListener(OnDLNAEventListener listener);

    // 通知receiveEvent到dmc
    public void onReceiveEvent(int requestId, int eventId, String msg);

    // 协议栈初始化
    public void initilize();

    // 协议栈反初始化
    public void uninitilize();

    // 设置登录后的state、user信息
    public void xmppLogin(String state, String user);

}

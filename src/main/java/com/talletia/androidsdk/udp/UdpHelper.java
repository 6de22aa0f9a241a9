/*
 * Sends UDP datagrams and hands incoming datagrams to registered listeners, keeping one socket,
 * listener list and receive thread per key in a static map that every method shares. Sends to the
 * same "host:port" reuse a cached socket so replies arrive on it; a send with a listener registers
 * the socket and starts a receive thread, while a send without one closes a fresh socket right
 * away. Listening on a local port binds a socket keyed by the port number. The receive thread
 * passes each datagram or IO error to every listener, drops those that answer true, and releases
 * the socket when none remain. cancelSendData and closeAll release entries from outside, and the
 * thread exits once it sees its entry gone.
 */
package com.talletia.androidsdk.udp;

import com.talletia.androidsdk.udp.bean.UdpCache;
import com.talletia.androidsdk.udp.bean.UdpRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * All members are static, so every caller in the process shares the same sockets, listeners and
 * threads.
 */
public class UdpHelper {

    /**
     * Receive timeout in milliseconds (40 s) for a newly created send socket whose request gives
     * no positive timeout.
     */
    private static final int Default_Timeout_Socket = 40000;

    private static final String LOG_TAG = UdpHelper.class.getSimpleName();

    /**
     * Send keys are "host:port" and listen keys are the bare local port in decimal, so the two
     * kinds never collide. Every read or change of the map holds the lock on the map itself.
     */
    private static Map<String, UdpCache> listenerArray = new HashMap<String, UdpCache>();;

    /**
     * Converts the text with the platform default charset and sends it without a listener; a null
     * string is only logged.
     */
    public static void sendData(String szData, UdpRequest request){
        if (szData == null){
            LogEx.d(LOG_TAG, "Nothing to send.Ignore.");
        }
        else {
            sendData(szData.getBytes(),request);
        }
    }
    public static void sendData(byte[] byteBuffer, UdpRequest request){
        sendData(byteBuffer,request,null);
    }
    /**
     * Removes the entry only while it still holds this exact socket, so a thread ending on an old
     * socket cannot drop a newer one registered under the same key.
     */
    private static void removeEntry(String strKey, DatagramSocket udpSocket) {
        synchronized (listenerArray) {
            UdpCache cache = listenerArray.get(strKey);
            if (cache != null && cache.getUdpSocket() == udpSocket) {
                listenerArray.remove(strKey);
            }
        }
    }
    /**
     * Works like the byte overload, but a null string is reported to the listener's onFailed as a
     * NullPointerException.
     */
    public static void sendData(String szData, UdpRequest request,IUdpReceivedListener listener){
        if (szData == null){
            LogEx.d(LOG_TAG, "Nothing to send.Ignore.");
            if (listener != null){
                listener.onFailed(new NullPointerException("Data to send is null"));
            }
        }
        else {
            sendData(szData.getBytes(),request,listener);
        }
    }
    /**
     * Detaches one listener from the send socket for this destination. If it was the last one, the
     * socket is closed, the thread interrupted and the entry removed; closing makes the blocked
     * receive fail, and the thread's next pass finds the key gone and exits. A destination with no
     * entry changes nothing.
     */
    public static void cancelSendData(UdpRequest request,IUdpReceivedListener listener){
        String szHost = request.getHost();
        int nHostport = request.getHostport();
        synchronized (listenerArray) {
            Iterator<Map.Entry<String, UdpCache>> iter = listenerArray.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, UdpCache> item = iter.next();
                // A match needs the entry's key to equal the request's "host:port". Only the first
                // matching entry is handled.
                if (item != null && item.getValue() != null &&  item.getValue().getUdpSocket() != null
                        && StringUtil.isSameString(item.getKey(), szHost + ":" + nHostport)){
                    item.getValue().getListenerVc().remove(listener);
                    if (item.getValue().getListenerVc().isEmpty()){
                        item.getValue().getUdpSocket().close();
                        item.getValue().getThreadSocket().interrupt();
                        listenerArray.remove(item.getKey());
                    }
                    // The break comes right after the map is changed, so the iterator is never
                    // advanced again, which would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }
    /***
     * Send UDP request ,if listener enabled, it will listen for the Response on the same udp socket.
     * IO errors in the receive thread are reported to the listener onFailed().
     */
    public static void sendData(byte[] byteBuffer, UdpRequest request,IUdpReceivedListener listener)
    {
        // Checks run in order: empty data, null request, then a non-null host and a port in
        // 1..65535. Each failure is logged and reported to the listener, and nothing is sent.
        if (byteBuffer == null || byteBuffer.length == 0){
            LogEx.d(LOG_TAG, "Nothing to send.Ignore.");
            if (listener != null){
                listener.onFailed(new NullPointerException("Data to send is null"));
            }
        }
        else if (request == null)
        {
            LogEx.w(LOG_TAG, "UdpRequest is null!");
            if (listener != null){
                listener.onFailed(new NullPointerException("Request is null"));
            }
        }
        else {
            String szHost = request.getHost();
            int nHostport = request.getHostport();
            if (szHost == null || nHostport < 1 || nHostport > 65535)
            {
                LogEx.d(LOG_TAG, "Destination invalid.Host:" + szHost + " Port:" + nHostport);
                if (listener != null){
                    listener.onFailed(new NumberFormatException("Port invalid."));
                }
            }
            else {
                LogEx.d(LOG_TAG, "Try to send " + szHost + ":" + nHostport + " " + new String(byteBuffer));
                // Uses the same key form that cancelSendData builds, so a reply socket can be
                // found again by its destination.
                String strKey = szHost + ":" + nHostport;
                try {

                    // Name resolution happens here, before the lock is taken; a bad host throws
                    // UnknownHostException and no socket is created.
                    DatagramPacket sendPacket = new DatagramPacket(byteBuffer, byteBuffer.length, InetAddress.getByName(szHost), nHostport);

                    DatagramSocket udpSocket = null;
                    boolean bNewSocket = false;
                    // Lookup, send and registration share one lock, so two sends to the same
                    // destination cannot both create a socket for it. The lock is reentrant, so
                    // startListenerPort can lock the map again inside.
                    synchronized (listenerArray) {
                        UdpCache cache = listenerArray.get(strKey);
                        if (cache != null) {
                            udpSocket = cache.getUdpSocket();
                        }
                        // A new socket enters the cache only through startListenerPort, which happens
                        // only when a listener is given. Otherwise it is closed after sending.
                        if (udpSocket == null) {
                            udpSocket = new DatagramSocket();
                            bNewSocket = true;
                        }
                        try {
                            // Only a fresh socket gets a timeout; a cached one keeps what its
                            // receive thread set, which is 0 once a reply has arrived. Example: a
                            // request timeout of 0 gives 40000 ms.
                            if (bNewSocket) {
                                int nTimeOut = request.getSocketTimeout();
                                if (nTimeOut > 0) {
                                    udpSocket.setSoTimeout(nTimeOut);
                                } else {
                                    udpSocket.setSoTimeout(Default_Timeout_Socket);
                                }
                            }
                            udpSocket.send(sendPacket);
                        } catch (IOException ioException) {
                            // A cached socket stays open after a failed send because its receive
                            // thread still uses it.
                            if (bNewSocket) {
                                udpSocket.close();
                            }
                            throw ioException;
                        }
                        // With a listener the socket is kept for replies: a cached socket only
                        // gains the listener, while a fresh one is also registered and gets a
                        // receive thread.
                        if (listener != null) {
                            startListenerPort(strKey, udpSocket, listener);
                        } else if (bNewSocket) {
                            udpSocket.close();
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                    LogEx.w(LOG_TAG, "Connect " + szHost + ":" + nHostport + " failed." + e.getMessage());
                    if (listener != null){
                        listener.onFailed(e);
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    LogEx.w(LOG_TAG, "Host " + szHost + " invalid." + e.getMessage());
                    if (listener != null){
                        listener.onFailed(e);
                    }
                }  catch (InterruptedIOException e){
                    e.printStackTrace();
                    LogEx.w(LOG_TAG, "Host " + szHost + " time out." + e.getMessage());
                    if (listener != null && listener.onFailed(e)){
                        return;
                    }
                    // After a timeout or other IO error the listener is told, then the same data
                    // is sent again one second later with the same arguments, unless the listener
                    // answered true (done) or the thread is interrupted (its pool shut down).
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                        return;
                    }
                    LogEx.w(LOG_TAG, "Retry ...");
                    // The retry is a recursive call, so each attempt repeats every check and
                    // resolves the host again.
                    sendData(byteBuffer,request,listener);
                } catch (IOException e) {
                    // Any other send failure follows the same one-second retry, without the retry
                    // log line.
                    e.printStackTrace();
                    LogEx.w(LOG_TAG, e.getMessage());
                    if (listener != null && listener.onFailed(e)){
                        return;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                        return;
                    }
                    sendData(byteBuffer,request,listener);
                }
            }
        }
    }
    /*
    * 手动关闭所有监听端口
    * */
    public static void closeAll(){
        // Closes every socket without interrupting threads. Each blocked receive then fails, its
        // listeners get onFailed with that exception, and on its next pass the thread finds the
        // map empty and exits.
        synchronized (listenerArray){
            Iterator<Map.Entry<String,UdpCache>> iter = listenerArray.entrySet().iterator();
            while (iter.hasNext()){
                Map.Entry<String,UdpCache> item= iter.next();
                item.getValue().getUdpSocket().close();
            }
            listenerArray.clear();
        }
    }
    /**
     * If the port is already registered with a socket, the listener is only added to it, never
     * twice. Otherwise a socket is bound to the port and registered under the port's decimal
     * string.
     */
    public static void startListenerPort(int nLocalportListen, IUdpReceivedListener listener){
        if (nLocalportListen <= 0 || nLocalportListen > 65535)
        {
            LogEx.w(LOG_TAG, nLocalportListen + " to listened is invalid.Ignore.");
            if (listener != null){
                listener.onFailed(new NumberFormatException("Port invalid."));
            }
        }
        else {
            String strKey = String.valueOf(nLocalportListen);
            synchronized (listenerArray){
                UdpCache cache = listenerArray.get(strKey);
                if (cache != null && cache.getUdpSocket() != null)
                {
                    Vector<IUdpReceivedListener> vc = cache.getListenerVc();
                    if (vc == null){
                        vc = new Vector<>();
                        vc.add(listener);
                        cache.setListenerVc(vc);
                    }
                    else if (! vc.contains(listener)){
                        vc.add(listener);
                    }
                    return ;
                }
            }
            // Binding happens after the lock is released; a port already bound by another socket
            // fails here, and the failure goes to the listener.
            try {
                // This socket keeps the default timeout of 0, so its receive thread blocks until a
                // datagram arrives.
                DatagramSocket udpSocket = new DatagramSocket(nLocalportListen);
                startListenerPort(strKey,udpSocket,listener);
            } catch (SocketException e) {
                e.printStackTrace();
                LogEx.w(LOG_TAG, nLocalportListen + " may be already bind. Release first" + e.getMessage());
                if (listener != null){
                    listener.onFailed(e);
                }
            }
        }
    }

    /**
     * Registers the socket under the key and starts its receive thread when the key is new. An
     * existing entry that has a listener Vector only gains the listener, and the socket passed in
     * is not stored. An entry without a Vector gets a new one and this socket, but no thread is
     * started for it.
     */
    public static void startListenerPort(final  String strKey, final DatagramSocket udpSocket, IUdpReceivedListener listener)
    {
        if (udpSocket == null)
        {
            LogEx.w(LOG_TAG, "Local socket is null.Ignore.");
            if (listener != null){
                listener.onFailed(new NullPointerException("Local socket is null.Ignore."));
            }
        }
        else {
            boolean bNeedCreateThread = false;
            UdpCache cache = null;
            synchronized (listenerArray){
                cache = listenerArray.get(strKey);
                if (cache == null){
                    bNeedCreateThread = true;
                    cache = new UdpCache();
                    Vector<IUdpReceivedListener> vc = new Vector<>();
                    vc.add(listener);
                    cache.setListenerVc(vc);
                    cache.setUdpSocket(udpSocket);
                    listenerArray.put(strKey,cache);
                }
                else {
                    Vector<IUdpReceivedListener> vc = cache.getListenerVc();
                    if (vc != null) {
                        if (!vc.contains(listener)) {
                            vc.add(listener);
                        }
                        return ;
                    }
                    else {
                        vc = new Vector<>();
                        vc.add(listener);
                        cache.setListenerVc(vc);
                        cache.setUdpSocket(udpSocket);
                    }
                }
            }
            // The entry is already in the map before the thread starts, so the thread's first pass
            // finds it.
            if (bNeedCreateThread) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        // 65535 bytes holds any datagram, since the UDP length field is 16 bits;
                        // the one array and packet are reused for every receive.
                        byte[] receiveData = new byte[65535];
                        DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
                        Vector<IUdpReceivedListener> vc = null;
                        while (true) {
                            // The listener list is read under the lock on each pass. A missing
                            // entry, or one holding another socket, means closeAll or
                            // cancelSendData released this key, so the thread ends.
                            synchronized (listenerArray) {
                                UdpCache cache = listenerArray.get(strKey);
                                if (cache == null || cache.getUdpSocket() != udpSocket) {
                                    udpSocket.close();
                                    return;
                                }
                                else {
                                    vc = cache.getListenerVc();
                                }
                            }
                            try {
                                // Blocks up to the socket timeout: the request's value or 40000 ms
                                // for a send socket until its first reply, and no limit after that
                                // or for a listen socket.
                                udpSocket.receive(receivePacket);
                                int nUdpData = receivePacket.getLength();
                                // The ByteBuffer wraps the shared receive array without copying,
                                // and every listener gets this same buffer, so its bytes stay
                                // valid only until the next receive.
                                ByteBuffer buf = ByteBuffer.wrap(receivePacket.getData(),0,nUdpData );
                                LogEx.d(LOG_TAG, "Receive response " + nUdpData + " byte from "
                                        + receivePacket.getAddress() + ":" + StringUtil.getString(buf, "UTF-8"));
                                if (vc != null) {
                                    // The index advances only past a kept listener, because
                                    // removing one shifts the rest down. Example: with [A, B, C]
                                    // where B returns true, A is kept and i becomes 1; B is
                                    // removed, the list becomes [A, C], and i=1 now reaches C.
                                    int i = 0;
                                    while (i < vc.size()) {
                                        IUdpReceivedListener receivedListener = vc.get(i);
                                        if (receivedListener == null) {
                                            vc.remove(receivedListener);
                                            continue;
                                        }
                                        boolean bToStop= receivedListener.onReceived(buf);
                                        if (bToStop) {
                                            vc.remove(receivedListener);
                                        }
                                        else {
                                            i ++;
                                        }
                                    }
                                }
                                // Checked under the lock, because a send to this destination may
                                // add a listener to this socket meanwhile.
                                synchronized (listenerArray) {
                                    if (vc != null && vc.size() > 0) {
                                        // Once a reply is handled and listeners remain, later
                                        // receives block with no timeout.
                                        udpSocket.setSoTimeout(0);
                                        continue;
                                    }
                                    // No listener left: release the socket and stop this thread
                                    removeEntry(strKey, udpSocket);
                                }
                                // removeEntry has already dropped any entry holding this socket,
                                // so closing it outside the lock leaves no stale map entry.
                                udpSocket.close();
                                break;
                            }catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                LogEx.w(LOG_TAG, "Got too large package from " + receivePacket.getAddress() + ". Ignore " + receivePacket.getLength() + "." + e.getMessage());
                            }catch (IOException e) {
                                e.printStackTrace();
                                LogEx.w(LOG_TAG, udpSocket.getInetAddress() + " cannot connect." + e.getMessage());
                                if (vc != null) {
                                    int i = 0;
                                    while (i < vc.size()) {
                                        IUdpReceivedListener receivedListener = vc.get(i);
                                        if (receivedListener == null) {
                                            vc.remove(receivedListener);
                                            continue;
                                        }
                                        boolean bToStop= receivedListener.onFailed(e);
                                        if (bToStop) {
                                            vc.remove(receivedListener);
                                        }
                                        else {
                                            i ++;
                                        }
                                    }
                                    // With no listener left, the entry is released and the socket
                                    // closed, and the next pass ends the thread. While listeners
                                    // remain, the loop receives again with the same timeout.
                                    if (vc.size() == 0) {
                                        removeEntry(strKey, udpSocket);
                                        udpSocket.close();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogEx.w(LOG_TAG, e.getMessage());
                            }
                        }
                    }
                };
                // The thread is stored so that cancelSendData can interrupt it.
                cache.setThreadSocket(t);
                t.start();
            }
        }
    }
}

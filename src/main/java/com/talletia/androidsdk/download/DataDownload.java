/*
 * Queues and sends UDP and HTTP/HTTPS requests on thread pools obtained from ThreadPoolMgr,
 * folding repeated HTTP requests together. sendUdpRequest hands data to UdpHelper on a one-thread
 * pool per destination. sendHttpRequest submits a registration task to the shared "DataDownload"
 * pool. Following the merge mode of the request's DataAttribute, that task records the request in
 * mMergeMap, its listeners in mCacheMap and its params in the send queue mLoadingVc, calling
 * addHttpTask for each enqueue. That task pops the head of mLoadingVc, sends it, clears its merge
 * group and notifies every listener gathered for it.
 */
package com.talletia.androidsdk.download;

import android.content.Context;

import com.talletia.androidsdk.ThreadPoolMgr;
import com.talletia.androidsdk.download.bean.DataAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.bean.HttpsRequest;
import com.talletia.androidsdk.http.bean.HttpsRequestParams;
import com.talletia.androidsdk.http.download.HttpDownloadHelper;
import com.talletia.androidsdk.http.download.HttpsDownloadHelper;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;
import com.talletia.androidsdk.udp.IUdpReceivedListener;
import com.talletia.androidsdk.udp.UdpHelper;
import com.talletia.androidsdk.udp.bean.UdpRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;

/**
 * Download management.
 * 
 */
public class DataDownload {
    private static final String LOG_TAG = DataDownload.class.getSimpleName();

    /**
     * Set once by getInstance; volatile so the double-checked locking there publishes a fully
     * built instance to other threads.
     */
    private static volatile DataDownload mInstance;

    /**
     * Thread count asked of ThreadPoolMgr for the shared pool. The manager may grant fewer, e.g. 4
     * when 6 of its 10 threads are already given out, or return its shared 3-thread extra pool
     * once all 10 are taken.
     */
    private static final int THREAD_NUM_DEFAULT = 6;
    private int mThreadNum = THREAD_NUM_DEFAULT;

    /**
     * Send queue of pending params. addHttpTask always takes index 0; most modes append at the
     * tail (FIFO) while stack mode inserts at index 0 so the newest goes first. Removing an entry
     * before it is popped keeps it from being sent.
     */
    private Vector<HttpRequestParams> mLoadingVc = new Vector<HttpRequestParams>();

    /**
     * Listeners waiting on each queued or in-flight request, looked up by the HttpRequest key.
     * Several listeners on one entry all receive the single response; addHttpTask removes the
     * entry when it notifies them.
     */
    private Map<HttpRequest, Vector<IHttpDownloadListener>> mCacheMap = Collections.synchronizedMap(new HashMap<HttpRequest, Vector<IHttpDownloadListener>>());

    /**
     * Requests grouped by their unique key, used by the merge modes.
     */
    private Map<String, Vector<HttpRequestParams>> mMergeMap = Collections.synchronizedMap(new HashMap<String, Vector<HttpRequestParams>>());

    /**
     * The threadpool name to use.
     * <p>
     * it used to group task from different module.so the client should give a
     * different name instead of a definition(we do not have) to use the same
     * pool.
     * </p>
     */
    private static final String THREADPOOL_NAME = "DataDownload";

    /**
     * Default merge mode.
     */
    public static final int FLAG_MERGE_MODE_DEFAULT = 0;

    /**
     * The last will replace the privous one.
     */
    public static final int FLAG_MERGE_MODE_REPLACE = 1;

    /**
     * Only one request is sent, other will be ignored.
     */
    public static final int FLAG_MERGE_MODE_LAST = 2;

    /**
     * This mode will combine the same requests into one. As a result, only one
     * request will be sent.
     */
    public static final int FLAG_MERGE_MODE_COMBINE = 3;

    /**
     * Stack mode.
     * <p>
     * Requests will be send in their order, but the last will be sent first.
     * </p>
     * <p>
     * The size of stack will be equal or less than
     * {@link DataAttribute#getConcurrentNum()}. If it is not greater than 0,
     * the stack size is unlimit.
     * </p>
     * <p>
     * The Request which exceeds stack will be canceled.
     * </p>
     */
    public static final int FLAG_MERGE_MODE_STACK = 4;

    /**
     * Queue mode.
     * <p>
     * Use FIFO policy.
     * </p>
     */
    public static final int FLAG_MERGE_MODE_QUEUE = 5;

    /**
     * The second null check inside the class lock stops two racing threads from each building an
     * instance.
     */
    public static DataDownload getInstance() {
        if (mInstance == null) {
            synchronized (DataDownload.class) {
                if (mInstance == null) {
                    mInstance = new DataDownload();
                }
            }
        }
        return mInstance;
    }

    /**
     * Initialize.
     * 
     * @param ctx
     */
    public void init(Context ctx) {
        // Shuts down any existing shared pool first so that init leaves a freshly created one; the
        // manager subtracts the old pool's threads from its count, so the new request is not
        // refused for budget the old pool held.
        ThreadPoolMgr.getInstance().cancelTask(THREADPOOL_NAME);
        ThreadPoolMgr.getInstance().getThreadPool(THREADPOOL_NAME, mThreadNum);
    }

    /**
     * Send a data by using UDP.
     * 
     * @param data
     * @param request
     * @param listener
     */
    public void sendUdpRequest(final String data, final UdpRequest request, final IUdpReceivedListener listener) {
        // Missing data or request ends the call with only a log entry; no listener callback is
        // made.
        if (data == null) {
            LogEx.w(LOG_TAG, "Nothing to send. Igonre.");
            return;
        }
        else if (request == null) {
            LogEx.w(LOG_TAG, "UdpRequest is null! Ignore.");
            return;
        }

        final String host = request.getHost();
        final int port = request.getHostport();
        // Nothing is sent unless the host is present and the port is positive.
        if (host == null || port <= 0) {
            LogEx.d(LOG_TAG, "Destination invalid.Host:" + host + " Port:" + port);
            return;
        }

        ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool("UDP" + host + port, 1);
        if (es == null) {
            LogEx.w(LOG_TAG, "DownLoad Pool is null!");
            return;
        }

        es.submit(new Runnable() {
            @Override
            public void run() {
                // getBytes uses the platform default charset, so the bytes sent for non-ASCII text
                // depend on the device's encoding.
                UdpHelper.sendData(data.getBytes(), request, listener);
            }
        });

    }

    /**
     * Send a data by using UDP.
     * 
     * @param data
     * @param request
     * @param listener
     */
    public void sendUdpRequest(final byte[] data, final UdpRequest request, final IUdpReceivedListener listener) {
        // Same flow as the String overload, but the bytes are sent as given with no conversion.
        if (data == null) {
            LogEx.w(LOG_TAG, "Nothing to send. Igonre.");
            return;
        }

        final String host = request.getHost();
        final int port = request.getHostport();
        if (host == null || port <= 0) {
            LogEx.d(LOG_TAG, "Destination invalid.Host:" + host + " Port:" + port);
            return;
        }

        // Same tag as the String overload, so both overloads share one pool for a given host and
        // port.
        ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool("UDP" + host + port, 1);
        es.submit(new Runnable() {
            @Override
            public void run() {
                UdpHelper.sendData(data, request, listener);
            }
        });
    }

    /**
     * Cancellation is passed to UdpHelper only for a destination that sendUdpRequest would also
     * accept.
     */
    public void cancelUdpRequest(UdpRequest request, IUdpReceivedListener listener) {
        String host = request.getHost();
        int port = request.getHostport();
        if (host != null && port > 0) {
            UdpHelper.cancelSendData(request, listener);
        }
        else {
            LogEx.d(LOG_TAG, "Destination invalid.Host:" + host + " Port:" + port);
        }
    }

    /**
     * Cancel all the http task.
     */
    public void cancelTask() {
        // shutdownNow interrupts running sends and drops queued registration and send tasks. Only
        // the pool is affected: mLoadingVc, mCacheMap and mMergeMap keep their entries, and the
        // next getThreadPool call creates a new pool.
        ThreadPoolMgr.getInstance().cancelTask(THREADPOOL_NAME);
    }

    /**
     * Cancel one http request only.
     * 
     * @param params
     *        HttpRequestParams
     */
    public void cancelHttpRequest(HttpRequestParams params) {
        // Null params are ignored.
        if (params != null) {
            HttpRequest req = params.getReq();
            // The flag makes addHttpTask report onCancel instead of onData if this request is
            // already being sent.
            req.setCanceled(true);

            DataAttribute attr = params.getAttr();
            if (attr != null && attr.getUniqueKey() != null) {
                String uniqueKey = attr.getUniqueKey();
                // Drops the entire merge group for the key, not just this request, so the next
                // request with that key starts a new group.
                mMergeMap.remove(uniqueKey);
            }

            // With the cache entry and queue entry gone, a request not yet popped is never sent,
            // and a request already being sent finds no listeners to notify when it finishes.
            mCacheMap.remove(req);
            mLoadingVc.remove(params);
        }

    }

    /**
     * Send the http request.
     * 
     * @param params
     *        HttpRequestParams
     */
    public void sendHttpRequest(final HttpRequestParams params) {
        // Null params are dropped without a callback, since there is no listener to call.
        if (params == null) {
            LogEx.w(LOG_TAG, "HttpRequestParams is null!");
            return;
        }

        final HttpRequest req = params.getReq();
        if (req == null) {
            LogEx.w(LOG_TAG, "HttpRequest is null!");
            // 当请求有误时，直接返回相关结果
            if (params.getListener() != null) {
                // A missing HttpRequest is reported at once on the caller's thread as onError with
                // a NullPointerException, without touching any pool.
                params.getListener().onError(new NullPointerException());
            }
            return;
        }

        // 上层调用时将任务放到线程池中
        ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool(THREADPOOL_NAME, mThreadNum);
        // Null comes back when the manager fails to create the pool; the request is then dropped
        // with a log entry and no callback.
        if (es == null) {
            LogEx.w(LOG_TAG, "DownLoad Pool is null!");
            return;
        }

        // Registration runs on the pool, so this method returns at once; concurrent registrations
        // are kept apart by the map locks taken inside.
        es.submit(new Runnable() {
            @Override
            public void run() {
                IHttpDownloadListener listener = params.getListener();

                // 相同属性合并
                DataAttribute attr = params.getAttr();
                // Requests with a unique key go through merge-mode handling; all others are
                // deduplicated only through mCacheMap further down.
                if (attr != null && attr.getUniqueKey() != null) {
                    String uniqueKey = attr.getUniqueKey();
                    int mergeMode = attr.getMergeMode();

                    // A synchronized map locks on itself, so holding its lock makes the
                    // containsKey, get and put steps below one atomic step with respect to other
                    // calls on mMergeMap.
                    synchronized (mMergeMap) {
                        if (mMergeMap.containsKey(uniqueKey)) {
                            Vector<HttpRequestParams> vc = mMergeMap.get(uniqueKey);
                            // The key can map to null; that case starts the group exactly as a new
                            // key does.
                            if (vc == null) {
                                vc = new Vector<HttpRequestParams>();
                                vc.add(params);
                                Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                                listenerVc.add(listener);

                                mMergeMap.put(uniqueKey, vc);
                                mCacheMap.put(req, listenerVc);
                                mLoadingVc.add(params);
                                addHttpTask();
                            }
                            else {
                                // The label lets the duplicate-listener check inside the default
                                // branch's while loop leave the whole switch.
                                mergeSwitch:
                                switch (mergeMode) {
                                // 相同属性替换，最后一个替换前面的, 相同请求替换监听
                                case FLAG_MERGE_MODE_REPLACE: {
                                    // Walks the group: the first entry whose request matches the
                                    // new one by compareTo keeps its place but takes the new
                                    // listener, and other entries are canceled and taken out of
                                    // the group and queue. Example: group [A], A's request
                                    // matching the new one, A listening with l1 and the new call
                                    // with l2; A's listener becomes l2 and l1 is swapped for l2 in
                                    // A's cache vector, so the one send reaches only l2.
                                    int i = 0;
                                    boolean bFound = false;
                                    // If get(i) throws because the vector shrank after the size
                                    // check, the exception is swallowed and the loop re-checks the
                                    // size with the same index.
                                    while (i < vc.size()) {
                                        try {
                                            HttpRequestParams present = vc.get(i);
                                            if (present != null) {
                                                HttpRequest request = present.getReq();
                                                // 只保留最后一个
                                                if (bFound) {
                                                    request.setCanceled(true);
                                                    vc.remove(present);
                                                    mLoadingVc.remove(present);
                                                }

                                                if (req.compareTo(request)) {
                                                    IHttpDownloadListener l = present.getListener();
                                                    // True when the listeners differ, with two nulls
                                                    // counted as equal.
                                                    if (listener == null ? l != null : !listener.equals(l)) {
                                                        // The entry's listener field changes, and the
                                                        // listener in mCacheMap is replaced as well.
                                                        present.setListener(listener);
                                                        Vector<IHttpDownloadListener> listenerVc = mCacheMap.get(request);
                                                        if (listenerVc != null) {
                                                            listenerVc.remove(l);
                                                            listenerVc.add(listener);
                                                        }
                                                    }
                                                    bFound = true;
                                                    i++;
                                                }
                                                else {
                                                    request.setCanceled(true);
                                                    vc.remove(present);
                                                    // The cache entry is dropped only when this call
                                                    // actually took the params out of mLoadingVc;
                                                    // otherwise the entry stays.
                                                    if (mLoadingVc.remove(present)) {
                                                        mCacheMap.remove(request);
                                                    }
                                                }
                                            }
                                        }
                                        catch (ArrayIndexOutOfBoundsException e) {
                                        }
                                    }

                                    // No matching request in the group, so the new one joins at
                                    // the tail and is queued for sending.
                                    if (!bFound) {
                                        vc.add(params);
                                        mLoadingVc.add(params);

                                        Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                                        listenerVc.add(listener);
                                        mCacheMap.put(req, listenerVc);
                                        addHttpTask();
                                    }

                                    break;
                                }
                                // 相同属性合并，第一个发送，后续舍弃
                                case FLAG_MERGE_MODE_LAST: {
                                    // The new request is queued only when the group is empty;
                                    // otherwise it is registered nowhere and its listener is not
                                    // called. The group lasts until addHttpTask finishes the
                                    // earlier send, so later requests start afresh.
                                    if (vc.size() == 0) {
                                        vc.add(params);
                                        mLoadingVc.add(params);

                                        Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                                        listenerVc.add(listener);
                                        mCacheMap.put(req, listenerVc);
                                        addHttpTask();
                                    }
                                    break;
                                }

                                // 相同属性合并，第一个发送，后续合并
                                case FLAG_MERGE_MODE_COMBINE: {
                                    int i = 0;
                                    boolean bFound = false;
                                    while (i < vc.size()) {
                                        try {
                                            HttpRequestParams present = vc.get(i);
                                            if (present != null) {
                                                HttpRequest request = present.getReq();
                                                // Looks for a grouped request equal to the new one;
                                                // adding the new listener to its cache entry makes a
                                                // single send answer both callers.
                                                if (req.compareTo(request)) {
                                                    Vector<IHttpDownloadListener> listenerVc = mCacheMap.get(request);
                                                    // Only a request whose cache entry still holds
                                                    // listeners can absorb the new listener; otherwise
                                                    // the scan continues.
                                                    if (listenerVc != null && listenerVc.size() > 0) {
                                                        // 如果有则直接添加监听即可
                                                        listenerVc.add(listener);
                                                        bFound = true;
                                                        break;
                                                    }
                                                }
                                                i++;
                                            }
                                        }
                                        catch (ArrayIndexOutOfBoundsException e) {
                                        }
                                    }

                                    // With no live match, the request is appended to the group and
                                    // the queue like a new one.
                                    if (!bFound) {
                                        vc.add(params);

                                        Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                                        listenerVc.add(listener);
                                        mCacheMap.put(req, listenerVc);
                                        mLoadingVc.add(params);
                                        addHttpTask();
                                    }
                                    break;
                                }
                                // 栈模式，新请求优先发送，超出容量的最早请求被取消
                                case FLAG_MERGE_MODE_STACK: {
                                    HttpRequestParams past = null;
                                    int maxNum = attr.getConcurrentNum();
                                    boolean bFound = false;
                                    int i = 0;
                                    // Scans for the same request with the same listener; only such
                                    // an exact duplicate is ignored.
                                    while (i < vc.size()) {
                                        try {
                                            HttpRequestParams present = vc.get(i);
                                            if (present != null) {
                                                HttpRequest request = present.getReq();
                                                if (req.compareTo(request)) {
                                                    IHttpDownloadListener l = present.getListener();
                                                    if (listener == null ? l == null : listener.equals(l)) {
                                                        bFound = true;
                                                        break;
                                                    }
                                                }
                                                i++;
                                            }
                                        }
                                        catch (ArrayIndexOutOfBoundsException e) {
                                        }
                                    }

                                    // 此处实现优先级队列得方式
                                    if (!bFound) {
                                        // Newest request goes to the front of the group. Example
                                        // with a concurrent num of 2: group [B, A] plus C gives
                                        // [C, B, A]; size 3 exceeds 2, so A, the oldest, is
                                        // removed, canceled, dropped from mCacheMap and from the
                                        // queue. A non-positive num never trims.
                                        vc.add(0, params);
                                        // 栈容量必须大小number，为非正值则容量无限，超出部分的请求会被取消以保证顺序
                                        if (maxNum > 0 && vc.size() > maxNum) {
                                            past = vc.remove(vc.size() - 1);
                                            HttpRequest request = past.getReq();
                                            request.setCanceled(true);
                                            mCacheMap.remove(request);
                                            mLoadingVc.remove(past);
                                        }

                                        Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                                        listenerVc.add(listener);
                                        mCacheMap.put(req, listenerVc);
                                        // Index 0 is what makes stack mode send last-in first-out,
                                        // since addHttpTask pops the head.
                                        mLoadingVc.add(0, params);
                                        addHttpTask();
                                    }

                                    break;
                                }

                                // 队列模式，按顺序发送，相同请求相同监听只添加一次
                                case FLAG_MERGE_MODE_QUEUE: {
                                    boolean bFound = false;
                                    int i = 0;
                                    // Same duplicate rule as stack mode: a given request with a
                                    // given listener is added once.
                                    while (i < vc.size()) {
                                        try {
                                            HttpRequestParams past = vc.get(i);
                                            if (past != null) {
                                                HttpRequest pastRequest = past.getReq();
                                                if (req.compareTo(pastRequest)) {
                                                    IHttpDownloadListener pastListener = past.getListener();
                                                    if (listener == null ? pastListener == null : listener.equals(pastListener)) {
                                                        bFound = true;
                                                        break;
                                                    }
                                                }
                                                i++;
                                            }
                                        }
                                        catch (ArrayIndexOutOfBoundsException e) {
                                        }
                                    }

                                    if (!bFound) {
                                        // Appends at the tail of both the group and mLoadingVc,
                                        // keeping first-in first-out order.
                                        vc.add(params);
                                        Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                                        listenerVc.add(listener);
                                        mCacheMap.put(req, listenerVc);
                                        mLoadingVc.add(params);
                                        addHttpTask();
                                    }

                                    break;
                                }

                                default:

                                    // Deduplicates by request only: a request already cached just
                                    // gains the new listener, unless that listener is null or
                                    // already present, so one send notifies all distinct
                                    // listeners.
                                    if (mCacheMap.containsKey(req)) {
                                        // 相同的请求只有第一个请求有效
                                        if (listener == null) {
                                            break;
                                        }
                                        Vector<IHttpDownloadListener> listenerVc = mCacheMap.get(req);
                                        if (listenerVc != null) {
                                            int i = 0;
                                            while (listenerVc != null && i < listenerVc.size()) {
                                                try {
                                                    IHttpDownloadListener l = listenerVc.get(i);
                                                    if (l != null && listener.equals(l)) {
                                                        LogEx.d(LOG_TAG, "Same request and same response. Ignore.");
                                                        // Leaves the switch, not just the loop, so the
                                                        // duplicate listener is not added again.
                                                        break mergeSwitch;
                                                    }
                                                    i++;
                                                }
                                                catch (ArrayIndexOutOfBoundsException e) {
                                                }
                                            }
                                            listenerVc.add(listener);
                                        }
                                    }
                                    else {
                                        Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                                        listenerVc.add(listener);
                                        mCacheMap.put(req, listenerVc);
                                        mLoadingVc.add(params);
                                        addHttpTask();
                                    }

                                    break;
                                }
                            }

                        }
                        else {
                            // First request for this key creates its group and is queued.
                            Vector<HttpRequestParams> vc = new Vector<HttpRequestParams>();
                            vc.add(params);
                            Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                            listenerVc.add(listener);
                            mCacheMap.put(req, listenerVc);
                            mMergeMap.put(uniqueKey, vc);
                            mLoadingVc.add(params);
                            addHttpTask();
                        }

                    } // end of merge
                }
                else {
                    // Same listener-merging rule as the default merge mode, under the cache map's
                    // own lock so the check and the put cannot interleave with another
                    // registration.
                    synchronized (mCacheMap) {
                        if (mCacheMap.containsKey(req)) {
                            // 相同的请求只有第一个请求有效
                            if (listener == null) {
                                // Returning ends only this registration task; a null listener on
                                // an already cached request adds nothing.
                                return;
                            }
                            Vector<IHttpDownloadListener> listenerVc = mCacheMap.get(req);
                            if (listenerVc != null) {
                                int i = 0;
                                while (listenerVc != null && i < listenerVc.size()) {
                                    try {
                                        IHttpDownloadListener l = listenerVc.get(i);
                                        if (l != null && listener.equals(l)) {
                                            return;
                                        }
                                        i++;
                                    }
                                    catch (ArrayIndexOutOfBoundsException e) {
                                    }
                                }
                                // The request is sent once and its result goes to every distinct
                                // listener added here.
                                listenerVc.add(listener);
                            }
                        }
                        else {
                            Vector<IHttpDownloadListener> listenerVc = new Vector<IHttpDownloadListener>();
                            listenerVc.add(listener);
                            mCacheMap.put(req, listenerVc);
                            mLoadingVc.add(params);
                            // Each enqueue is matched by one addHttpTask call, so send tasks are
                            // created one per push into mLoadingVc.
                            addHttpTask();
                        }
                    }
                }
            }
        });
    }

    /**
     * Submits a task that sends the next queued request and notifies its
     * listeners.
     */
    private void addHttpTask() {
        // Uses the same shared pool as registration, so sends and registrations compete for the
        // same threads.
        ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool(THREADPOOL_NAME, mThreadNum);
        if (es == null) {
            LogEx.w(LOG_TAG, "DownLoad Pool is null!");
            return;
        }

        es.submit(new Runnable() {
            @Override
            public void run() {
                // A send task may find the queue empty, because cancelHttpRequest and the replace
                // and stack modes remove queued entries without withdrawing the task created for
                // them.
                if (mLoadingVc.size() != 0) {
                    // Takes the head, which is not necessarily the request whose enqueue submitted
                    // this task, since stack mode puts new requests at the head.
                    HttpRequestParams params = mLoadingVc.remove(0);
                    DataAttribute attr = params.getAttr();
                    HttpRequest req = params.getReq();

                    HttpResponse rsp = null;
                    // 通过url头判断是http还是https
                    String uri = req.getUrl();
                    try {
                        // The URL's scheme, compared ignoring case, picks the helper; any other
                        // scheme sends nothing and leaves the response null.
                        URL url = new URL(uri);
                        String protocol = url.getProtocol();
                        // auto check by url
                        if ("https".equalsIgnoreCase(protocol)) {
                            // The HTTPS request is rebuilt from the plain one: method, URL, params
                            // and body here, then every header in the loop below.
                            HttpsRequest httpsReq = new HttpsRequest(req.getMethod(), req.getUrl(), req.getParams(),
                                    req.getBody());

                            for (Map.Entry<String, String> header : req.getHeaderMap().entrySet()) {
                                httpsReq.addHeader(header.getKey(), header.getValue());
                            }

                            // Only HttpsRequestParams carry a hostname verifier and SSL context;
                            // for other params these stay unset on the HTTPS request.
                            if (params instanceof HttpsRequestParams) {
                                httpsReq.setHostnameVerifier(((HttpsRequestParams) params).getHostnameVerifier());
                                httpsReq.setSSLContext(((HttpsRequestParams) params).getSSLContext());
                            }

                            rsp = HttpsDownloadHelper.send(httpsReq, params.getHttpAttr());
                        }
                        else if ("http".equalsIgnoreCase(protocol)) {
                            rsp = HttpDownloadHelper.send(req, params.getHttpAttr());
                        }
                    }
                    catch (MalformedURLException e) {
                        // A malformed URL is only printed; rsp stays null and the listeners below
                        // are still notified with it.
                        e.printStackTrace();
                    }

                    // 一条消息发出后，后续消息将可以压入队列
                    if (attr != null && attr.getUniqueKey() != null) {
                        // The group is removed after the send, not before, so requests with the
                        // same key arriving while this one is in flight are merged into it; later
                        // ones start a new group.
                        String uniqueKey = attr.getUniqueKey();
                        mMergeMap.remove(uniqueKey);
                    }

                    // Taking the entry out of the map before notifying means registrations
                    // arriving from now on create a fresh entry instead of joining listeners that
                    // are about to be drained.
                    Vector<IHttpDownloadListener> listenerVc = mCacheMap.remove(req);
                    if (listenerVc != null) {
                        while (listenerVc.size() > 0) {
                            IHttpDownloadListener listener = listenerVc.remove(0);
                            if (listener != null) {
                                // The canceled flag set by cancelHttpRequest or a merge mode
                                // chooses onCancel; the response, possibly null, is passed either
                                // way.
                                if (req.isCanceled()) {
                                    listener.onCancel(req, rsp);
                                }
                                else {
                                    listener.onData(req, rsp);
                                }
                            }
                        }
                    }

                }
            }
        });

    }
}

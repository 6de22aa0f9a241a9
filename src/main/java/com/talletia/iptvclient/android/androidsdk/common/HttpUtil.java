/*
 * Runs HTTP GET, POST and file downloads on a shared four-thread pool, and tracks each request
 * still in flight in a static map. The map is keyed by the URI, or by URI plus destination path
 * for downloads. Each call builds a RequestParams with a timestamp and random UUID, stores it
 * under its key, then submits a task. When that task finishes it reports and removes the entry
 * only if the map still holds the matching request, so a later call for the same key supersedes an
 * earlier one. cancelDownload and isSessionValid use the same map, and every access to it is
 * synchronized on the map.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import com.talletia.iptvclient.android.androidsdk.operation.common.RequestParams;
import com.talletia.iptvclient.android.androidsdk.operation.common.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;

/**
 * Http操作类
 * 
 */
public class HttpUtil {
    /**
     * Get 方式标识符
     */
    public static final String METHOD_GET = "get";
    /**
     * Post 方式标识符
     */
    public static final String METHOD_POST = "post";

    private static final String LOG_TAG = HttpUtil.class.getSimpleName();
    /**
     * 缓存，用于存储发起的请求
     */
    private static HashMap<String, RequestParams> sessionMap = new HashMap<String, RequestParams>();

    private static final int THREAD_NUM = 4;
    /**
     * Every request shares these four worker threads; a fifth concurrent request waits in the
     * pool's queue until one of the four finishes.
     */
    private static ExecutorService es = Executors.newFixedThreadPool(THREAD_NUM);

    /**
     * Get方式发送请求
     * @param URI 请求的URI
     * @param attr HTTP属性
     * @param listener 回调
     */
    public static void sendGet(final String URI, final HttpAttr attr, final ResponseListener listener) {
        // A null or empty URI is ignored silently: nothing is stored and the listener is never
        // called.
        if (URI == null || "".equals(URI)) {
            return;
        }
        final RequestParams rps = new RequestParams();
        rps.setTimeStamp(System.currentTimeMillis());
        // This random UUID identifies this one call, and the worker later compares against it.
        rps.setUuid(UUID.randomUUID());

        synchronized (sessionMap) {
            // If the stored entry for this URI is equal by RequestParams.equals, the call is
            // dropped; otherwise the new entry overwrites the old one.
            if (sessionMap.containsKey(URI)) {
                RequestParams preRps = sessionMap.get(URI);
                if (rps.equals(preRps)) {
                    return;
                }
            }

            sessionMap.put(URI, rps);
        }

        if (null != listener) {
            // Stamping the listener with this call's UUID is what lets the worker tell whether it
            // is still the current request for the URI.
            listener.setUUID(rps.getUuid());
        }

        es.submit(new Runnable() {
            @Override
            public void run() {
                // Blocks on the pool thread; the network work runs outside the lock so other calls
                // can still register.
                String result = HttpHelper.get(URI, attr);
                // The check and the removal share one lock, so a concurrent call cannot replace
                // the entry between comparing and removing.
                synchronized (sessionMap) {
                    if (sessionMap.containsKey(URI)) {
                        if (listener != null) {
                            // Compares the stored entry with the listener's current UUID rather
                            // than this task's rps. onResponse then runs on the pool thread while
                            // the lock is held, so a slow callback stalls every other request's
                            // bookkeeping.
                            UUID uuid = sessionMap.get(URI).getUuid();
                            if (uuid.equals(listener.getUUID())) {
                                listener.onResponse(result, null);
                                sessionMap.remove(URI);
                            }
                        } else if (rps.getUuid().equals(sessionMap.get(URI).getUuid())) {
                            sessionMap.remove(URI);
                        }
                    }
                }
            }
        });
    }

    /**
     * key-value方式POST
     * @param URI 请求的URI
     * @param params POST的key-value参数对
     * @param attr HTTP属性
     * @param listener 回调
     */
    public static void sendPost(final String URI, final List<NameValuePair> params, final HttpAttr attr,
            final ResponseListener listener) {

        if (URI == null || "".equals(URI)) {
            return;
        }

        final RequestParams rps = new RequestParams();
        rps.setTimeStamp(System.currentTimeMillis());
        rps.setUuid(UUID.randomUUID());
        // The key-value pairs are recorded with the request, alongside its UUID and timestamp.
        rps.setNvps(params);

        synchronized (sessionMap) {
            if (sessionMap.containsKey(URI)) {
                RequestParams preRps = sessionMap.get(URI);
                if (rps.equals(preRps)) {
                    return;
                }
            }

            sessionMap.put(URI, rps);
        }

        if (null != listener) {
            listener.setUUID(rps.getUuid());
        }

        es.submit(new Runnable() {
            @Override
            public void run() {
                String result = HttpHelper.post(URI, params, attr);
                synchronized (sessionMap) {
                    if (sessionMap.containsKey(URI)) {
                        if (listener != null) {
                            UUID uuid = sessionMap.get(URI).getUuid();
                            if (uuid.equals(listener.getUUID())) {
                                // Unlike GET, which passes null, the callback receives the posted
                                // pairs as its second argument.
                                listener.onResponse(result, params);
                                sessionMap.remove(URI);
                            }
                        } else if (rps.getUuid().equals(sessionMap.get(URI).getUuid())) {
                            sessionMap.remove(URI);
                        }
                    }
                }
            }
        });
    }

    /**
     * 直接POST内容
     * @param URI 请求的URI
     * @param body POST的HTTP BODY内容
     * @param attr HTTP属性
     * @param listener 回调
     */
    public static void sendPost(final String URI, final String body, final HttpAttr attr,
            final ResponseListener listener) {

        if (URI == null || "".equals(URI)) {
            return;
        }

        final RequestParams rps = new RequestParams();
        rps.setTimeStamp(System.currentTimeMillis());
        rps.setUuid(UUID.randomUUID());
        // The raw body is recorded with the request; the worker hands the same string to
        // onResponse.
        rps.setBody(body);
        synchronized (sessionMap) {
            if (sessionMap.containsKey(URI)) {
                RequestParams preRps = sessionMap.get(URI);
                if (rps.equals(preRps)) {
                    return;
                }
            }

            sessionMap.put(URI, rps);
        }

        if (null != listener) {
            listener.setUUID(rps.getUuid());
        }

        es.submit(new Runnable() {
            @Override
            public void run() {
                String result = HttpHelper.post(URI, body, attr);
                synchronized (sessionMap) {
                    if (sessionMap.containsKey(URI)) {
                        if (listener != null) {
                            UUID uuid = sessionMap.get(URI).getUuid();
                            if (uuid.equals(listener.getUUID())) {
                                listener.onResponse(result, body);
                                sessionMap.remove(URI);
                            }
                        } else if (rps.getUuid().equals(sessionMap.get(URI).getUuid())) {
                            sessionMap.remove(URI);
                        }
                    }
                }
            }
        });
    }

    /**
     * 文件下载
     * @param URI 下载URL地址
     * @param strDesPath 下载文件保存地址
     * @param attr HTTP属性
     */
    public static void download(final String URI, final String strDesPath, final HttpAttr attr) {
        LogEx.d(LOG_TAG, "URI=" + URI + ",strDesPath=" + strDesPath + ",attr=" + attr);
        if (URI == null || "".equals(URI)) {
            LogEx.w(LOG_TAG, "URI is empty!");
            return;
        }

        if (strDesPath == null || "".equals(strDesPath)) {
            LogEx.w(LOG_TAG, "strDesPath is empty!");
            return;
        }

        final RequestParams rps = new RequestParams();
        rps.setTimeStamp(System.currentTimeMillis());
        rps.setUuid(UUID.randomUUID());
        // The HttpAttr is kept in the entry so cancelDownload can reach it and call cancel.
        rps.setAttr(attr);
        // Downloads are keyed by URI and destination together, e.g. "u" saved to "/p" gives "u :
        // /p". The same URI saved to two paths is therefore tracked as two sessions.
        final String primaryKey = URI + " : " + strDesPath;

        LogEx.d(LOG_TAG, "primaryKey=" + primaryKey);

        synchronized (sessionMap) {
            if (sessionMap.containsKey(primaryKey)) {
                LogEx.d(LOG_TAG, "Already exist,primaryKey=" + primaryKey);
                RequestParams preRps = sessionMap.get(primaryKey);
                if (rps.equals(preRps)) {
                    LogEx.w(LOG_TAG, "Same download!rps=" + rps);
                    return;
                }
            }

            sessionMap.put(primaryKey, rps);
        }

        es.submit(new Runnable() {
            @Override
            public void run() {
                LogEx.d(LOG_TAG, "URI=" + URI);
                // If cancelDownload ran before this task started, the flag is already set and the
                // download is skipped entirely.
                if (!attr.isCanceled()) {
                    HttpHelper.download(URI, strDesPath, attr);
                }

                synchronized (sessionMap) {
                    // This task's own entry is removed whether the download ran or was skipped.
                    if (sessionMap.get(primaryKey) == rps) {
                        // The reference comparison keeps a newer download registered under the
                        // same key from being removed by this older task.
                        sessionMap.remove(primaryKey);
                    }
                }
            }
        });
    }

    /**
     * 取消下载
     * @param URI 下载url
     * @param strDesPath 文件保存路径
     */
    public static void cancelDownload(final String URI, final String strDesPath) {
        LogEx.d(LOG_TAG, "URI=" + URI + ",strDesPath=" + strDesPath);
        if (URI == null || "".equals(URI)) {
            LogEx.w(LOG_TAG, "URI is empty!");
            return;
        }

        if (strDesPath == null || "".equals(strDesPath)) {
            LogEx.w(LOG_TAG, "strDesPath is empty!");
            return;
        }

        // Must be built exactly as download builds it, or the pending entry will not be found.
        final String primaryKey = URI + " : " + strDesPath;
        RequestParams params = null;

        synchronized (sessionMap) {
            // Removing the entry first means the finishing task's identity check fails, so that
            // task leaves the map untouched.
            params = sessionMap.remove(primaryKey);
        }

        // Null when no download under this key is pending, or when it has already finished.
        if (params != null) {
            params.getAttr().cancel();
        }
    }
    
    /**
     * 判断一个会话是否存活，即请求仍然在缓存队列中
     * @param primaryKey 会话意义标识，取决于具体请求类型
     * @return 会话是否存在
     */
    public static boolean isSessionValid(String primaryKey){
    	synchronized (sessionMap) {
    		// The key depends on the request type: the bare URI for sendGet and sendPost, and "URI
    		// : path" for downloads.
    		return sessionMap.containsKey(primaryKey);
		}
    }
}

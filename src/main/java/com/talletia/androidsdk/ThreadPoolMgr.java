package com.talletia.androidsdk;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * ClientRequest Thread Pool for UDP and HTTP which is used for
 * sending/receiving data.
 * 
 * <b>Attention:</b> we must call method <i>init()</i> firstly before using
 * this manage.
 * 
 */
public class ThreadPoolMgr {
    /**
     * Tag
     */
    private static final String LOG_TAG = ThreadPoolMgr.class.getSimpleName();

    /**
     * The max http thread num. 线程池最大线程上限，请根据实际需求自行设置
     */
    private static final int THREAD_NUM_MAX_DEFAULT = 10;

    /**
     * Thread num of the extra ExecutorService used when the max thread num is
     * reached.
     */
    private static final int THREAD_NUM_EXTRA_DEFAULT = 3;

    /**
     * Cap on the threads all tagged pools share. Once it is used up, getThreadPool hands out the
     * shared extra pool instead of creating new ones.
     */
    private int mMaxThreadNum = THREAD_NUM_MAX_DEFAULT;
    private int mExtraThreadNum = THREAD_NUM_EXTRA_DEFAULT;

    /**
     * One pool per tag. A tag with no entry here gets a newly created pool on its next
     * getThreadPool call.
     */
    private Map<String, ExecutorService> mThreadPoolMap = new HashMap<String, ExecutorService>();

    /**
     * Holds the last count asked for each tag, even when the request was served by the extra pool
     * or creation failed. init() rebuilds every tag listed here.
     */
    private Map<String, Integer> mExpectedPoolNumMap = new HashMap<String, Integer>();
    private ExecutorService mExtraEs;

    /**
     * Pool lock </br> Used to sync the shutdown of the pools.
     */
    private Object mPoolLock = new Object();

    private static volatile ThreadPoolMgr mInstance;

    /**
     * Total threads given to tagged pools. cancelTask takes a cancelled pool's threads off it;
     * init() resets it to 0.
     */
    private int mCurrentThreadNum;

    public static ThreadPoolMgr getInstance() {
        if (mInstance == null) {
            synchronized (ThreadPoolMgr.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolMgr();
                }
            }
        }
        return mInstance;
    }

    /**
     * Initialize the ThreadPool Manager
     * 
     * Shuts down the created pools and recreates them with the expected thread
     * nums.
     * 
     * 为了避免http线程由于其他线程持续占满而无法执行，请根据实际情况设置mMaxThreadNum
     * 
     * @param ctx
     *        Context
     */
    public synchronized void init(Context ctx) {
        // 取消已创建的线程池
        Iterator<String> it = mThreadPoolMap.keySet().iterator();
        while (it.hasNext()) {
            String tag = it.next();
            ExecutorService es = mThreadPoolMap.get(tag);
            if (es != null) {
                synchronized (mPoolLock) {
                    if (es != null) {
                        LogEx.i(LOG_TAG, "Shutdown threadpool[" + tag + "]");
                        es.shutdownNow();
                    }
                }
            }
        }
        // Cleared before the rebuild below, so no shut-down executor can be returned later.
        mThreadPoolMap.clear();
        mCurrentThreadNum = 0;

        // 按期望线程数重新创建线程池
        it = mExpectedPoolNumMap.keySet().iterator();
        while (it.hasNext()) {
            String tag = it.next();
            // HashMap order is unspecified, so which tags still get threads once the cap runs out
            // is not fixed.
            int num = mExpectedPoolNumMap.get(tag);
            if (num > 0) {
                // A non-positive cap means no limit here. In getThreadPool the same cap sends
                // every request to the extra pool instead.
                if (mMaxThreadNum > 0) {
                    // 确保所开线程数小于等于mMaxThreadNum
                    if (mCurrentThreadNum + num <= mMaxThreadNum) {
                        mCurrentThreadNum += num;
                    } else {
                        if (mCurrentThreadNum >= mMaxThreadNum) {
                            // Tags left after the cap is reached get no pool here. A later
                            // getThreadPool call for them returns the extra pool.
                            break;
                        } else {
                            // 如果剩余线程不足num，则num为剩余线程数
                            num = mMaxThreadNum - mCurrentThreadNum;
                            mCurrentThreadNum = mMaxThreadNum;
                        }
                    }
                }

                try {
                    //创建指定线程数的线程池
                    ExecutorService es = Executors.newFixedThreadPool(num);
                    mThreadPoolMap.put(tag, es);
                }
                catch (IllegalArgumentException e) {
                    LogEx.d(LOG_TAG, "Failed to create threadpool[" + tag + "] " + num + " " + e.getMessage());
                }
            }
        }
    }

    /**
     * 生成一个指定tag的ExecutorService，注意tag不能太单一，即本函数不适用同一tag不同用
     * 
     * @param tag
     *        字段名
     * @param expectedNum
     *        希望得到的线程数，当该tag的线程池已经生成时，此设置无效。
     * 
     * @return ExecutorService, 可能为Null
     */
    public synchronized ExecutorService getThreadPool(String tag, int expectedNum) {
        // Recorded before the lookup, so a later init() recreates this tag with this count.
        mExpectedPoolNumMap.put(tag, expectedNum);
        ExecutorService es;

        // An existing pool is returned unchanged; expectedNum only counts when the pool is first
        // created.
        if (mThreadPoolMap.containsKey(tag)) {
            es = mThreadPoolMap.get(tag);
            if (es != null) {
                return es;
            }
        }

        synchronized (mThreadPoolMap) {
            int num = expectedNum;

            // 确保所开线程数小于等于mMaxThreadNum
            if (mCurrentThreadNum + num <= mMaxThreadNum) {
                mCurrentThreadNum += num;
            } else {
                if (mCurrentThreadNum >= mMaxThreadNum) {
                    // Created once with mExtraThreadNum threads and shared by every tag past the
                    // cap. It is not counted in mCurrentThreadNum.
                    if (mExtraEs == null) {
                        mExtraEs = Executors.newFixedThreadPool(mExtraThreadNum);
                    }
                    return mExtraEs;
                } else {
                    // 如果剩余线程不足num，则num为剩余线程数
                    num = mMaxThreadNum - mCurrentThreadNum;
                    mCurrentThreadNum = mMaxThreadNum;
                }
            }

            // A non-positive count makes newFixedThreadPool throw IllegalArgumentException; the
            // caller then receives null.
            try {
                //创建指定线程数的线程池
                es = Executors.newFixedThreadPool(num);
                mThreadPoolMap.put(tag, es);
            }
            catch (IllegalArgumentException e) {
                es = null;
                LogEx.d(LOG_TAG, "Failed to create threadpool[" + tag + "] " + num + " " + e.getMessage());
            }
        }

        return es;
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones. The shut-down pool leaves the
     * map and its threads are no longer counted, so the next getThreadPool for the tag creates a
     * new pool.
     */
    public synchronized void cancelTask(String tag) {
        if (mThreadPoolMap.containsKey(tag)) {
            ExecutorService es = mThreadPoolMap.remove(tag);
            if (es != null) {
                synchronized (mPoolLock) {
                    if (es != null) {
                        LogEx.d(LOG_TAG, "Shutdown threadpool[" + tag + "]");
                        es.shutdownNow();
                        mCurrentThreadNum -= ((ThreadPoolExecutor) es).getCorePoolSize();
                    }
                }
            }
        }
    }
}

/*
 * Tracks every live BaseActivity and drives the client's login, logout and exit sequence.
 * Activities register themselves and are held by weak reference in a locked list, and a lazily
 * created singleton holds that list together with an integer login status. logout runs only from a
 * logged-in, logging-in or exiting status. It stops the data loaders, lets each live activity
 * cancel its work and then finishes it, clears the registry, passes the logout on to
 * ActivityGroupMgr and the DLNA object, and finally starts the SDK logout. exit marks the status
 * as exiting so that, once logout is done, the process is killed.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.BaseObject;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.DLNAObjectFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 完成Activity的管理功能和Service的管理功能<br>
 * Activity的管理功能包括关闭当前所有的Activity等功能
 */
public class ActivityMgr extends BaseObject
{
    private static final String LOG_TAG = "ActivityMgr";

    /**
     * Lazily created singleton; the lookup and the creation both happen inside the class lock in
     * getActivityMgr.
     */
    private static ActivityMgr m_mgrActivity = null;

    private static Activity m_actCurrentActivity = null;

    /**
     * Weak references let finished activities be collected even if they are never removed; every
     * structural change locks on this list.
     */
    private List<WeakReference<BaseActivity>> m_listActivitys = null;

    private List<Service> m_listServices = null;

    /**
     * Holds one of the INT_STATUS_LOGIN_ constants; setLoginStatus stores any int without checking
     * it, and logout treats an unknown value like a logged-out one and does nothing.
     */
    private int m_iLoginStatus = 0;

    public final static int INT_STATUS_LOGIN_LOGOUTED = 0; // 未登录

    public final static int INT_STATUS_LOGIN_LOGINING = 1; // 正在登录

    public final static int INT_STATUS_LOGIN_LOGINED = 2; // 已登录

    public final static int INT_STATUS_LOGIN_LOGOUTING = 3; // 正在注销

    public final static int INT_STATUS_LOGIN_EXITING = 4; // 正在退出

    public final static int INT_STATUS_LOGIN_GUEST_LOGINED = 5; // 已经登录guest

    /**
     * These three flags are only stored and returned through their accessors; nothing in this
     * class reads them.
     */
    private boolean mbApplicatingRunning = false;

    private boolean mbForHeartBeatFailed = false;
    
    private boolean mbSkipToLoginFromLoadingActivity = false;
    
    public boolean isSkipToLoginFromLoadingActivity()
    {
        return mbSkipToLoginFromLoadingActivity;
    }

    
    public void setSkipToLoginFromLoadingActivity(boolean bSkipToLoginFromLoadingActivity)
    {
        this.mbSkipToLoginFromLoadingActivity = bSkipToLoginFromLoadingActivity;
    }
    
    private boolean m_bIsInited = false;

    public boolean isForHeartBeatFailed()
    {
        return mbForHeartBeatFailed;
    }

    public void setForHeartBeatFailed(boolean bForHeartBeatFailed)
    {
        this.mbForHeartBeatFailed = bForHeartBeatFailed;
    }

    public boolean isApplicatingRunning()
    {
        return mbApplicatingRunning;
    }

    public void setApplicatingRunning(boolean bApplicatingRunning)
    {
        this.mbApplicatingRunning = bApplicatingRunning;
    }

    private ActivityMgr()
    {
        m_listActivitys = new ArrayList<WeakReference<BaseActivity>>();
        m_listServices = new ArrayList<Service>();
        init();
    }

    public static ActivityMgr getActivityMgr()
    {
        synchronized (ActivityMgr.class)
        {
            if (null != m_mgrActivity)
            {
                return m_mgrActivity;
            }
            else
            {
                LogEx.d(LOG_TAG, "ActivityMgr is null ,create new.");
                m_mgrActivity = new ActivityMgr();
                return m_mgrActivity;
            }
        }
    }

    public void setLoginStatus(int iLoginStatus)
    {
        m_iLoginStatus = iLoginStatus;
    }

    public int getApplicationStatus()
    {
        return m_iLoginStatus;
    }

    public static Activity getCurrentActivity()
    {
        return m_actCurrentActivity;
    }

    public static void setCurrentActivity(Activity actCurrentActivity)
    {
        ActivityMgr.m_actCurrentActivity = actCurrentActivity;
    }

    public void addService(Service service)
    {
        if (null != service)
        {
            m_listServices.add(service);
        }
    }

    public void addActivity(BaseActivity activity)
    {
        if (null != activity)
        {
            boolean bFound = false;
            synchronized (m_listActivitys)
            {
                // Matching is by reference identity and stops at the first hit, so the same
                // activity is never registered twice.
                for (WeakReference<BaseActivity> item : m_listActivitys)
                {
                    if (item.get() == activity)
                    {
                        bFound = true;
                        break;
                    }
                }
                if (!bFound)
                {
                    m_listActivitys.add(new WeakReference<BaseActivity>(activity));
                }
            }

        }
    }

    public void removeActivity(BaseActivity activity)
    {
        if (null != activity)
        {
            synchronized (m_listActivitys)
            {
                int n = m_listActivitys.size();
                for (int i = 0; i < n; i++)
                {
                    WeakReference<BaseActivity> item = m_listActivitys.get(i);
                    if (item != null && item.get() == activity)
                    {
                        // Removing shifts later entries and makes n stale, so the loop must end
                        // right after the first match.
                        m_listActivitys.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only drops the references; it does not finish any activity.
     */
    public void RemoveAll()
    {
        if (null != m_listActivitys)
        {
            synchronized (m_listActivitys)
            {
                m_listActivitys.clear();
            }
        }
    }

    public void printActivityList()
    {
        if (null != m_listActivitys)
        {
            synchronized (m_listActivitys)
            {
                int iCount = m_listActivitys.size();
                LogEx.d("AndroidSDK", "iCount=" + iCount);
                for (int i = 0; i < iCount; i++)
                {
                    WeakReference<BaseActivity> activity = m_listActivitys.get(i);
                    if (null != activity)
                    {
                        BaseActivity group = activity.get();
                        if (null != group)
                        {
                            LogEx.d("AndroidSDK",
                                    "activity[" + i + "]=" + group + ",hasFocus=" + group.hasWindowFocus());
                        }
                    }
                }
            }
        }
    }
    
    public void init()
    {
        if(!m_bIsInited)
        {
            m_bIsInited = true;
        }
    }

    /**
     * 
     * 调用注销,清除全部界面
     * 
     */
    public void logout()
    {
        LogEx.i("AndroidSDK", "m_iLoginStatus=" + m_iLoginStatus);
        // Only these four statuses start a logout; logged-out, logging-out or unknown statuses
        // make this a no-op, so a second call made while a logout is under way does nothing.
        if (INT_STATUS_LOGIN_LOGINING == m_iLoginStatus || INT_STATUS_LOGIN_LOGINED == m_iLoginStatus
                || INT_STATUS_LOGIN_EXITING == m_iLoginStatus || INT_STATUS_LOGIN_GUEST_LOGINED == m_iLoginStatus)
        {
            // Exiting is kept as it is so that exit can still see it after logout returns and kill
            // the process.
            if (INT_STATUS_LOGIN_EXITING != m_iLoginStatus)
            {
                m_iLoginStatus = INT_STATUS_LOGIN_LOGOUTING;
            }
            // stop data loader threads
            CommonListDataLoader.clearAllLoaderInstance();

            CommonDataLoader.clearAllLoaderInstance();
            
            SubListDataLoader.clearAllLoaderInstance();
            
            // Works on a copy so that callbacks which add or remove activities do not alter the
            // list being walked or wait on its lock.
            List<WeakReference<BaseActivity>> listTemp = new ArrayList<WeakReference<BaseActivity>>();
            if (null != m_listActivitys)
            {
                synchronized (m_listActivitys)
                {
                    listTemp.addAll(m_listActivitys);
                }
            }

            if(listTemp.size()>0)
            {
                int n = listTemp.size();
                for (int i = 0; i < n; i++)
                {
                    WeakReference<BaseActivity> baseActivity = listTemp.get(i);
                    if (null != baseActivity)
                    {
                        BaseActivity activity = baseActivity.get();
                        if (null != activity)
                        {
                            // onLogoutBefore runs while the activity is still alive, letting it
                            // cancel pending work, which BaseActivity does through
                            // onCancelOperation, before finish is requested.
                            activity.onLogoutBefore();
                            activity.finish();
                        }
                    }
                }
            }

            // Cleared immediately instead of waiting for each activity's onDestroy to unregister
            // itself.
            RemoveAll();
            
            /**
             * logout ac-group.
             * 
             */
            ActivityGroupMgr.getActivityGroupMgr().logout();
            
            // DLNA logout
            DLNAObjectFactory.getObject().uninitilize();
            // The SDK logout starts only after the UI, the activity groups and DLNA have been torn
            // down.
            SDKLoginMgr.getInstance().startLogout();
        }

    }

    /**
     * 
     * 增加退出
     * 
     */
    public void exit()
    {
        LogEx.i("AndroidSDK", "exit now.");
        if(m_bIsInited)
        {
            // Trace: a status of 2 (logged in) becomes 4, logout accepts 4 and leaves it at 4, so
            // the check below kills the process.
            m_iLoginStatus = INT_STATUS_LOGIN_EXITING;
            logout();
        }
        // If the manager was not initialized, the status is unchanged and the process is killed
        // only if it was already exiting.
        if (INT_STATUS_LOGIN_EXITING == m_iLoginStatus)
        {
            Process.killProcess(Process.myPid());
        }
    }

    public void onLogoutAfter()
    {
        // Ends the logout by returning to logged out, unless an exit is in progress, in which case
        // the exiting status is kept.
        if (INT_STATUS_LOGIN_EXITING != m_iLoginStatus)
        {
            m_iLoginStatus = INT_STATUS_LOGIN_LOGOUTED;
        }
    }

    /**
     * 
     * 结束当前的全部Activity
     * 
     */
    public void finishAll()
    {
        // Finishes the activities but leaves the registry as it is; entries leave it when each
        // BaseActivity's onDestroy calls removeActivity.
        List<WeakReference<BaseActivity>> listTemp = new ArrayList<WeakReference<BaseActivity>>();
        if (null != m_listActivitys)
        {
            synchronized (m_listActivitys)
            {
                listTemp.addAll(m_listActivitys);
            }
            LogEx.d("AndroidSDK", "m_listActivitys.size() =" + m_listActivitys.size());
        }
        int n = listTemp.size();
        for (int i = 0; i < n; i++)
        {
            WeakReference<BaseActivity> baseActivity = listTemp.get(i);
            if (null != baseActivity)
            {
                BaseActivity activity = baseActivity.get();
                if (null != activity)
                {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Builds an intent with only the given action and asks the package manager for activities
     * matching it; MATCH_DEFAULT_ONLY keeps only those that accept the default category, and any
     * match counts as installed.
     */
    public static boolean isActionInstalled(Context context, String strActionName)
    {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(strActionName);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);// 0x00010000
        return !list.isEmpty();
    }
}

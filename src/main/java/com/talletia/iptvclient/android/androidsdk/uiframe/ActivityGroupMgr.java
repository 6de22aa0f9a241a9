/*
 * Keeps a process-wide registry of the app's BaseActivityGroup instances so they can all be told
 * about a logout together. getActivityGroupMgr lazily builds the single instance under a class
 * lock. Groups join through addActivityGroup and leave through removeActivityGroup, and the list
 * holds them only by weak reference, so the registry never keeps a destroyed group alive. logout
 * copies the list, calls onLogoutBefore on each group that is still reachable, then empties the
 * list. A separate static field records whichever group a caller marks as current.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.ActivityGroup;
import android.app.Service;
import android.os.Process;

import com.talletia.iptvclient.android.androidsdk.common.BaseObject;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity group的管理类
 */
public class ActivityGroupMgr extends BaseObject
{
    /**
     * Lazily created singleton; the null check and the creation both run inside the class lock in
     * getActivityGroupMgr, so concurrent first calls still end up sharing one instance.
     */
    private static ActivityGroupMgr m_mgrActivityGroup = null;

    /**
     * Static and touched only by the two static accessors; it is independent of the registry list,
     * so removing or clearing groups does not reset it.
     */
    private static ActivityGroup m_actCurrentActivityGroup = null;

    /**
     * Every add, remove, clear and logout snapshot locks on this list itself; entries whose group
     * has been garbage collected stay in place until the list is cleared.
     */
    private List<WeakReference<BaseActivityGroup>> m_listActivityGroups = null;

    private List<Service> m_listServices = null;

    private boolean m_bIsInited = false;

    private ActivityGroupMgr()
    {
        m_listActivityGroups = new ArrayList<WeakReference<BaseActivityGroup>>();
        m_listServices = new ArrayList<Service>();
        init();
    }

    public static ActivityGroupMgr getActivityGroupMgr()
    {
        synchronized (ActivityGroupMgr.class)
        {
            if (null != m_mgrActivityGroup)
            {
                return m_mgrActivityGroup;
            }
            else
            {
                m_mgrActivityGroup = new ActivityGroupMgr();
                return m_mgrActivityGroup;
            }
        }
    }

    public static ActivityGroup getCurrentActivityGroup()
    {
        return m_actCurrentActivityGroup;
    }

    public static void setCurrentActivityGroup(ActivityGroup actCurrentActivityGroup)
    {
        ActivityGroupMgr.m_actCurrentActivityGroup = actCurrentActivityGroup;
    }

    public void addService(Service service)
    {
        if (null != service)
        {
            m_listServices.add(service);
        }
    }

    public void addActivityGroup(BaseActivityGroup activityGroup)
    {
        boolean bFound = false;
        if (null != activityGroup)
        {
            synchronized (m_listActivityGroups)
            {
                // Duplicates are found by reference identity, so registering the same group twice
                // leaves a single entry; a cleared reference returns null and never matches the
                // non-null argument.
                for (WeakReference<BaseActivityGroup> item : m_listActivityGroups)
                {
                    if (item.get() == activityGroup)
                    {
                        bFound = true;
                    }
                }
                if (!bFound)
                {
                    m_listActivityGroups.add(new WeakReference<BaseActivityGroup>(activityGroup));
                }
            }

        }
    }

    public void removeActivityGroup(BaseActivityGroup activityGroup)
    {
        if (null != activityGroup)
        {
            synchronized (m_listActivityGroups)
            {
                int n = m_listActivityGroups.size();
                for (int i = 0; i < n; i++)
                {
                    WeakReference<BaseActivityGroup> item = m_listActivityGroups.get(i);
                    if (item != null && item.get() == activityGroup)
                    {
                        // Removing shifts later entries down and leaves n stale, so the loop must
                        // stop at the first match rather than keep indexing.
                        m_listActivityGroups.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public void RemoveAll()
    {
        if (null != m_listActivityGroups)
        {
            synchronized (m_listActivityGroups)
            {
                m_listActivityGroups.clear();
            }
        }
    }

    /**
     * Returns the live list, not a copy; a caller walking it while other threads register groups
     * should synchronize on it the way the methods here do.
     */
    public List<WeakReference<BaseActivityGroup>> getActivityGroupList()
    {
        return m_listActivityGroups;
    }

    public void printActivityGroupList()
    {
        if (null != m_listActivityGroups)
        {
            int iCount = m_listActivityGroups.size();
            LogEx.d("AndroidSDK", "iCount=" + iCount);
            for (int i = 0; i < iCount; i++)
            {
                WeakReference<BaseActivityGroup> activity = m_listActivityGroups.get(i);
                if (null != activity)
                {
                    BaseActivityGroup group = activity.get();
                    if (null != group)
                    {
                        LogEx.d("AndroidSDK", "activity[" + i + "]=" + group + ",hasFocus=" + group.hasWindowFocus());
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
     * Notifies every registered group before logout, then clears the list.
     */
    public void logout()
    {
        LogEx.i("AndroidSDK", "logout now.");
        // Copying under the lock and notifying outside it lets a group's onLogoutBefore add or
        // remove groups without waiting on the lock or changing the list being walked.
        List<WeakReference<BaseActivityGroup>> listTemp = new ArrayList<WeakReference<BaseActivityGroup>>();
        if (null != m_listActivityGroups)
        {
            LogEx.i("AndroidSDK", "group size:" + m_listActivityGroups.size());
            synchronized (m_listActivityGroups)
            {
                listTemp.addAll(m_listActivityGroups);
            }
        }

        if (listTemp.size() > 0)
        {
            int n = listTemp.size();
            for (int i = 0; i < n; i++)
            {
                WeakReference<BaseActivityGroup> baseActivity = listTemp.get(i);
                if (null != baseActivity)
                {
                    BaseActivityGroup group = baseActivity.get();
                    if (null != group)
                    {
                        group.onLogoutBefore();
                    }
                }
            }
        }

        // Runs after notification, so it also drops any group that registered during the loop,
        // without notifying that group.
        RemoveAll();
    }
    
    public void exit()
    {
        LogEx.i("AndroidSDK", "exit now.");
        // The constructor calls init, so any instance obtained from getActivityGroupMgr has this
        // flag set and exit takes the logout branch.
        if(m_bIsInited)
        {
            logout();
        }
        else
        {
            Process.killProcess(Process.myPid());
        }
    }
}

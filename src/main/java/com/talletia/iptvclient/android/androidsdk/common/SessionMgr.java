/*
 * Maps session ids to entries guarded by the map's own lock, each holding a weakly referenced
 * timeout callback and optional caller data, and ties sessions to TimerMgr timers. createSession
 * either starts a timer and uses its id as the session id, or generates a UUID and starts no
 * timer. startSession and stopSession arm and disarm a timer under an existing session id. When a
 * timer fires, onTimer finishes the session if the callback is gone or returns false.
 * finishSession stops the timer and removes the entry.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SessionMgr implements TimerMgr.ITimerMgr
{
	public static final String LOG_TAG = "SessionMgr";

	/**
	 * Lazily created by getInstance; the public constructor can still build separate instances,
	 * each with its own map.
	 */
	private static SessionMgr m_mgrSession = null;

	/**
	 * Every read and write below synchronizes on this map.
	 */
	private Map<String, InternalSessionData> m_mapSessionData = null;

	/**
	 * Default interval for the overloads that take none, 40000 unless setTimeoutInterval changes
	 * it; a change only affects sessions created or started afterwards.
	 */
	private int m_iTimerIimeoutInterval = 40000;

	/**
	 * Stored by reference, so getSessionData hands back the same object and edits to it are seen
	 * by later lookups.
	 */
	public static class SessionData
	{
		public Object m_objUserData = null;

		public Object m_objUserData1 = null;

		public String m_strUserParam1 = null;

		public String m_strUserParam2 = null;

		public boolean m_bAutoFinishSession = true;
	}

	/**
	 * Map entry; m_dataSession stays null for sessions made by the callback-only createSession.
	 */
	private class InternalSessionData
	{
		/**
		 * Weak, so once the listener is collected onTimer finishes the session instead of calling
		 * it.
		 */
		public WeakReference<ISessionTimeOut> m_instanceISessionTimeOut;

		public SessionData m_dataSession = null;
	}

	public interface ISessionTimeOut
	{
		/**
		 * Return true to keep the entry after a timeout; false makes onTimer finish the session.
		 */
		public boolean onSessionTimeOut(String strSessionID);
	}

	public interface ISessionUserData
	{
		/**
		 * Called with each stored m_objUserData first and the searched value second.
		 */
		public boolean isSameSessionUserData(Object objSessionObject, Object objUserData);
	}

	public static SessionMgr getInstance()
	{
		synchronized (SessionMgr.class)
		{
			if (m_mgrSession != null)
			{
				return m_mgrSession;
			}

			m_mgrSession = new SessionMgr();
			return m_mgrSession;
		}
	}

	public SessionMgr()
	{
		m_mapSessionData = new HashMap<String, InternalSessionData>();
	}

	public void setTimeoutInterval(int iInterval)
	{
		m_iTimerIimeoutInterval = iInterval;
	}

	public int getTimeoutInterval()
	{
		return m_iTimerIimeoutInterval;
	}

	public boolean isSessionValid(String strSessionID)
	{
		if (StringUtil.isEmptyString(strSessionID))
		{
			return false;
		}

		synchronized (m_mapSessionData)
		{
			// Valid only means an entry exists; whether a timer is running is not checked.
			return m_mapSessionData.containsKey(strSessionID);
		}
	}

	public String createSession(ISessionTimeOut instanceISessionTimeOut, SessionData dataSession)
	{
		return createSession(instanceISessionTimeOut, dataSession, m_iTimerIimeoutInterval);
	}

	public String createSession(ISessionTimeOut instanceISessionTimeOut, SessionData dataSession, int iSessionTimeoutInterval)
	{
		String strSessionID = null;
		// Null data creates no entry and no timer, and the caller gets null.
		if (dataSession == null)
		{
			LogEx.w(LOG_TAG, "createSession data is null.");
			return strSessionID;
		}

		InternalSessionData dataInternalSession = new InternalSessionData();
		dataInternalSession.m_instanceISessionTimeOut = new WeakReference<ISessionTimeOut>(instanceISessionTimeOut);
		dataInternalSession.m_dataSession = dataSession;

		// With a positive interval the TimerMgr id becomes the session id, which is the key
		// onTimer later receives; otherwise a UUID is used and no timer runs until startSession.
		if (iSessionTimeoutInterval > 0)
		{
			strSessionID = TimerMgr.getInstance().start(iSessionTimeoutInterval, this);
		}
		else
		{
			strSessionID = SessionUtil.genSessionID();
		}

		synchronized (m_mapSessionData)
		{
			m_mapSessionData.put(strSessionID, dataInternalSession);
		}

		LogEx.d(LOG_TAG, "createSession strSessionID = " + strSessionID);
		return strSessionID;
	}

	/**
	 * Creates an entry with null data and no timer; call startSession to arm one.
	 */
	public String createSession(ISessionTimeOut instanceISessionTimeOut)
	{
		InternalSessionData dataSession = new InternalSessionData();
		dataSession.m_instanceISessionTimeOut = new WeakReference<ISessionTimeOut>(instanceISessionTimeOut);
		dataSession.m_dataSession = null;
		String strSessionID = SessionUtil.genSessionID();

		synchronized (m_mapSessionData)
		{
			m_mapSessionData.put(strSessionID, dataSession);
		}

		LogEx.d(LOG_TAG, "createSession strSessionID = " + strSessionID);
		return strSessionID;
	}

	public boolean startSession(String strSessionID)
	{
		return startSession(strSessionID, m_iTimerIimeoutInterval);
	}

	public boolean startSession(String strSessionID, int iSessionTimeoutInterval)
	{
		boolean bSuccess = false;
		if (strSessionID == null)
		{
			LogEx.w(LOG_TAG, "startSession strSessionID is null.");
			return bSuccess;
		}

		// 时间判断；
		if (iSessionTimeoutInterval <= 0)
		{
			LogEx.w(LOG_TAG, "startSession iSessionTimeoutInterval is invalid, " + iSessionTimeoutInterval);
			return bSuccess;
		}

		// Reuses the session id as the timer id, which onTimer uses as the map key; an id with no
		// entry gets finished when its timer fires.
		TimerMgr.getInstance().start(strSessionID, iSessionTimeoutInterval, this);
		bSuccess = true;
		return bSuccess;
	}

	/**
	 * Only disarms the timer; the entry stays in the map, unlike after finishSession.
	 */
	public boolean stopSession(String strSessionID)
	{
		boolean bSuccess = false;
		if (strSessionID == null)
		{
			LogEx.w(LOG_TAG, "startSession strSessionID is null.");
			return bSuccess;
		}

		TimerMgr.getInstance().stop(strSessionID);

		bSuccess = true;
		return bSuccess;
	}

	/**
	 * Upsert: an existing entry keeps its old callback and has only its data replaced, and a new
	 * entry gets no timer.
	 */
	public void setSessionData(String strSessionID, ISessionTimeOut instanceISessionTimeOut, SessionData dataSession)
	{
		InternalSessionData dataInternalSession = null;
		synchronized (m_mapSessionData)
		{
			dataInternalSession = m_mapSessionData.get(strSessionID);
			if (dataInternalSession == null)
			{
				dataInternalSession = new InternalSessionData();
				dataInternalSession.m_instanceISessionTimeOut = new WeakReference<ISessionTimeOut>(instanceISessionTimeOut);
				dataInternalSession.m_dataSession = dataSession;
				m_mapSessionData.put(strSessionID, dataInternalSession);
			}
			else
			{
				dataInternalSession.m_dataSession = dataSession;
			}
		}
	}

	/**
	 * Linear scan under the map lock that returns the first match in HashMap iteration order; with
	 * several matching sessions, which id comes back is not fixed.
	 */
	public String getSessionIDBySessionUserData(Object objTargetUserData, ISessionUserData instanceISessionUserData)
	{
		InternalSessionData dataInternalSession = null;
		Map.Entry<String, InternalSessionData> entry = null;
		if (instanceISessionUserData == null)
		{
			return null;
		}

		synchronized (m_mapSessionData)
		{
			for (Iterator<Map.Entry<String, InternalSessionData>> it = m_mapSessionData.entrySet().iterator(); it != null && it.hasNext();)
			{
				entry = it.next();

				if (entry != null)
				{
					dataInternalSession = entry.getValue();

					// Sessions created without data have no user data to compare
					if (dataInternalSession.m_dataSession == null)
					{
						continue;
					}

					if (instanceISessionUserData.isSameSessionUserData(dataInternalSession.m_dataSession.m_objUserData, objTargetUserData))
					{
						return entry.getKey();
					}
				}
			}
		}

		return null;
	}

	/**
	 * Returns the stored object itself, or null for an unknown id or a session created without
	 * data.
	 */
	public SessionData getSessionData(String strSessionID)
	{
		if (StringUtil.isEmptyString(strSessionID))
		{

		}

		InternalSessionData dataInternalSession = null;
		synchronized (m_mapSessionData)
		{
			dataInternalSession = m_mapSessionData.get(strSessionID);

			if (dataInternalSession != null)
			{
				return dataInternalSession.m_dataSession;
			}
		}
		return null;
	}

	/**
	 * Returns 1 for a null or empty id, 0 when an entry was removed and 2 when none existed; the
	 * timer is stopped for any non-empty id, known or not.
	 */
	public int finishSession(String strSessionID)
	{
		if (StringUtil.isEmptyString(strSessionID))
		{
			LogEx.w(LOG_TAG, "finishSession strSessionID is null.");
			return 1;
		}

		LogEx.d(LOG_TAG, "finishSession strSessionID = " + strSessionID);

		TimerMgr.getInstance().stop(strSessionID);

		synchronized (m_mapSessionData)
		{
			InternalSessionData dataInternalSession = m_mapSessionData.remove(strSessionID);

			if (dataInternalSession != null)
			{
				return 0;
			}
		}

		return 2;
	}

	//
	// implements ITimerMgr
	//
	@Override
	public void onTimer(String strTimerID)
	{
		String strSessionID = strTimerID;

		if (StringUtil.isEmptyString(strSessionID))
		{
			LogEx.w(LOG_TAG, "onTimer strSessionID is null");
			return;
		}

		LogEx.d(LOG_TAG, "onTimer strSessionID = " + strSessionID);

		InternalSessionData dataInternalSession = null;
		synchronized (m_mapSessionData)
		{
			// Only the lookup holds the lock; the callback below runs outside it.
			dataInternalSession = m_mapSessionData.get(strSessionID);
		}

		ISessionTimeOut instanceISessionTimeOut = (dataInternalSession == null || dataInternalSession.m_instanceISessionTimeOut == null) ? null : dataInternalSession.m_instanceISessionTimeOut.get();
		if (instanceISessionTimeOut == null)
		{
			// 无关session；
			finishSession(strSessionID);

			LogEx.d(LOG_TAG, "no need deal, strSessionID = " + strSessionID);
			return;
		}

		// A true result leaves the entry and its data in place.
		if (instanceISessionTimeOut.onSessionTimeOut(strSessionID) == false)
		{
			finishSession(strSessionID);
			LogEx.d(LOG_TAG, "onSessionTimeOut is null, strSessionID = " + strSessionID);
		}
	}
}

package com.talletia.iptvclient.android.androidsdk.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Named timers on a small pool of background threads; onTimer is called on one of those threads
 * with the timer's ID. A start with a single time (ms) fires once after it; a start with a delay
 * and a period fires after the delay and then every period until stopped. Starting an ID that is
 * already running replaces that timer.
 */
public class TimerMgr
{
	private static final String LOG_TAG = "TimerMgr";

	private static final int THREAD_NUM = 4;

	private static TimerMgr m_mgrTimer = null;

	private final ScheduledThreadPoolExecutor m_executor;

	private final Map<String, ScheduledFuture<?>> m_mapTimers = new HashMap<String, ScheduledFuture<?>>();

	public interface ITimerMgr
	{
		public void onTimer(String strTimerID);
	}

	public static TimerMgr getInstance()
	{
		synchronized (TimerMgr.class)
		{
			if (m_mgrTimer == null)
			{
				m_mgrTimer = new TimerMgr();
			}
			return m_mgrTimer;
		}
	}

	private TimerMgr()
	{
		m_executor = new ScheduledThreadPoolExecutor(THREAD_NUM, new ThreadFactory()
		{
			private int m_iCount = 0;

			@Override
			public synchronized Thread newThread(Runnable r)
			{
				Thread thread = new Thread(r, "TimerMgr-" + (++m_iCount));
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	/**
	 * One-shot timer after iInterval ms under a new ID, which is returned.
	 */
	public String start(int iInterval, ITimerMgr listener)
	{
		return start(SessionUtil.genSessionID(), iInterval, 0, listener);
	}

	/**
	 * Repeating timer under a new ID, which is returned.
	 */
	public String start(int iDelay, int iPeriod, ITimerMgr listener)
	{
		return start(SessionUtil.genSessionID(), iDelay, iPeriod, listener);
	}

	/**
	 * One-shot timer after iInterval ms under the given ID.
	 */
	public String start(String strTimerID, int iInterval, ITimerMgr listener)
	{
		return start(strTimerID, iInterval, 0, listener);
	}

	/**
	 * Timer under the given ID: first call after iDelay ms, then every iPeriod ms when iPeriod
	 * is positive. Returns the ID, or null when the ID or listener is missing.
	 */
	public String start(final String strTimerID, int iDelay, final int iPeriod, final ITimerMgr listener)
	{
		if (StringUtil.isEmptyString(strTimerID) || listener == null)
		{
			LogEx.w(LOG_TAG, "start with empty id or null listener.");
			return null;
		}

		// The task's own future, so a one-shot removes only itself and not a later timer.
		final ScheduledFuture<?>[] arrSelf = new ScheduledFuture<?>[1];
		Runnable task = new Runnable()
		{
			@Override
			public void run()
			{
				if (iPeriod <= 0)
				{
					synchronized (m_mapTimers)
					{
						if (m_mapTimers.get(strTimerID) == arrSelf[0])
						{
							m_mapTimers.remove(strTimerID);
						}
					}
				}
				try
				{
					listener.onTimer(strTimerID);
				}
				catch (RuntimeException e)
				{
					LogEx.exception(e);
				}
			}
		};

		synchronized (m_mapTimers)
		{
			ScheduledFuture<?> old = m_mapTimers.remove(strTimerID);
			if (old != null)
			{
				old.cancel(false);
			}
			long lDelay = Math.max(0, iDelay);
			ScheduledFuture<?> future = iPeriod > 0
					? m_executor.scheduleAtFixedRate(task, lDelay, iPeriod, TimeUnit.MILLISECONDS)
					: m_executor.schedule(task, lDelay, TimeUnit.MILLISECONDS);
			arrSelf[0] = future;
			m_mapTimers.put(strTimerID, future);
		}
		LogEx.d(LOG_TAG, "start timer " + strTimerID + " delay=" + iDelay + " period=" + iPeriod);
		return strTimerID;
	}

	/**
	 * Stops the timer; an unknown or null ID is ignored.
	 */
	public void stop(String strTimerID)
	{
		if (strTimerID == null)
		{
			return;
		}
		ScheduledFuture<?> future;
		synchronized (m_mapTimers)
		{
			future = m_mapTimers.remove(strTimerID);
		}
		if (future != null)
		{
			future.cancel(false);
			LogEx.d(LOG_TAG, "stop timer " + strTimerID);
		}
	}
}

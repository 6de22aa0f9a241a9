package com.talletia.iptvclient.android.androidsdk.common;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import android.content.Context;

/**
 * Process-wide handler of uncaught exceptions: appends the stack trace to the exception file,
 * tells the listener, and hands the exception on to the previous handler unless the listener
 * returns true.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	private static final String LOG_TAG = "CrashHandler";

	private static CrashHandler m_instance = null;

	private String m_strExceptionFilePath;

	private Thread.UncaughtExceptionHandler m_handlerDefault = null;

	private ICrashHandler m_listener = null;

	public interface ICrashHandler
	{
		/**
		 * Returns true when the exception has been handled and must not reach the system
		 * handler.
		 */
		public boolean onUncaughtExceptionOccured(Thread thread, Throwable ex);
	}

	/**
	 * The one handler; the file path of the first call is kept.
	 */
	public static synchronized CrashHandler getInstance(String strExceptionFilePath)
	{
		if (m_instance == null)
		{
			m_instance = new CrashHandler(strExceptionFilePath);
		}
		return m_instance;
	}

	private CrashHandler(String strExceptionFilePath)
	{
		m_strExceptionFilePath = strExceptionFilePath;
	}

	public void setICrashHandlerListener(ICrashHandler listener)
	{
		m_listener = listener;
	}

	/**
	 * Installs this handler as the default for all threads.
	 */
	public void init(Context context)
	{
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this)
		{
			m_handlerDefault = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		StringWriter writer = new StringWriter();
		ex.printStackTrace(new PrintWriter(writer));
		String strTrace = writer.toString();
		LogEx.e(LOG_TAG, "uncaught exception in " + thread.getName() + ": " + strTrace);

		if (!StringUtil.isEmptyString(m_strExceptionFilePath))
		{
			try
			{
				FileUtil.appendContent2File(m_strExceptionFilePath, new Date() + " " + thread.getName() + "\n" + strTrace + "\n");
			}
			catch (IOException e)
			{
				LogEx.w(LOG_TAG, "cannot write " + m_strExceptionFilePath + ": " + e);
			}
		}

		boolean bHandled = false;
		if (m_listener != null)
		{
			bHandled = m_listener.onUncaughtExceptionOccured(thread, ex);
		}
		if (!bHandled && m_handlerDefault != null)
		{
			m_handlerDefault.uncaughtException(thread, ex);
		}
	}
}

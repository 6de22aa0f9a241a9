package com.talletia.iptvclient.android.androidsdk.common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import android.content.Context;
import android.util.Log;

/**
 * Logger over android.util.Log with one process-wide level. Debug and info lines pass at DEBUG,
 * warnings at DEBUG or WARNING, errors always. Once saveLogToLocalFileThread has run, every line
 * that passes is also appended to a log file under the directory given to initData.
 */
public class LogEx
{
	public enum LogLevelType
	{
		TYPE_LOG_LEVEL_DEBUG, TYPE_LOG_LEVEL_WARNING, TYPE_LOG_LEVEL_ERROR
	}

	private static final String LOG_FILE_NAME = "iptvclient.log";

	/**
	 * The log file starts over once it grows past this many bytes.
	 */
	private static final long MAX_LOG_FILE_SIZE = 2 * 1024 * 1024;

	private static volatile LogLevelType m_typeLogLevel = LogLevelType.TYPE_LOG_LEVEL_DEBUG;

	private static File m_fileLog = null;

	private static LinkedBlockingQueue<String> m_queueLines = null;

	public static LogLevelType getLogLevel()
	{
		return m_typeLogLevel;
	}

	public static void setLogLevel(LogLevelType typeLogLevel)
	{
		if (typeLogLevel != null)
		{
			m_typeLogLevel = typeLogLevel;
		}
	}

	/**
	 * Remembers where the log file goes: the application's files directory.
	 */
	public static synchronized void initData(Context ctx)
	{
		if (ctx != null && ctx.getFilesDir() != null)
		{
			m_fileLog = new File(ctx.getFilesDir(), LOG_FILE_NAME);
		}
	}

	/**
	 * Starts the one thread that writes logged lines to the file set by initData. Does nothing
	 * before initData or when already started.
	 */
	public static synchronized void saveLogToLocalFileThread()
	{
		if (m_fileLog == null || m_queueLines != null)
		{
			return;
		}

		final File fileLog = m_fileLog;
		final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();
		m_queueLines = queue;
		Thread thread = new Thread("LogEx-file")
		{
			@Override
			public void run()
			{
				while (true)
				{
					String strLine;
					try
					{
						strLine = queue.take();
					}
					catch (InterruptedException e)
					{
						return;
					}
					FileWriter writer = null;
					try
					{
						boolean bAppend = fileLog.length() < MAX_LOG_FILE_SIZE;
						writer = new FileWriter(fileLog, bAppend);
						writer.write(strLine);
						while ((strLine = queue.poll()) != null)
						{
							writer.write(strLine);
						}
					}
					catch (IOException e)
					{
						Log.w("LogEx", "log file write failed: " + e);
					}
					finally
					{
						if (writer != null)
						{
							try
							{
								writer.close();
							}
							catch (IOException e)
							{
							}
						}
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	public static void d(String strTag, String strMsg)
	{
		if (m_typeLogLevel == LogLevelType.TYPE_LOG_LEVEL_DEBUG)
		{
			Log.d(strTag, String.valueOf(strMsg));
			toFile("D", strTag, strMsg);
		}
	}

	public static void i(String strTag, String strMsg)
	{
		if (m_typeLogLevel == LogLevelType.TYPE_LOG_LEVEL_DEBUG)
		{
			Log.i(strTag, String.valueOf(strMsg));
			toFile("I", strTag, strMsg);
		}
	}

	public static void w(String strTag, String strMsg)
	{
		if (m_typeLogLevel != LogLevelType.TYPE_LOG_LEVEL_ERROR)
		{
			Log.w(strTag, String.valueOf(strMsg));
			toFile("W", strTag, strMsg);
		}
	}

	public static void e(String strTag, String strMsg)
	{
		Log.e(strTag, String.valueOf(strMsg));
		toFile("E", strTag, strMsg);
	}

	/**
	 * Logs the exception with its stack trace at error level.
	 */
	public static void exception(Exception e)
	{
		if (e == null)
		{
			return;
		}
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		e("Exception", writer.toString());
	}

	private static void toFile(String strLevel, String strTag, String strMsg)
	{
		LinkedBlockingQueue<String> queue = m_queueLines;
		if (queue != null)
		{
			String strTime = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US).format(new Date());
			queue.offer(strTime + " " + strLevel + "/" + strTag + ": " + strMsg + "\n");
		}
	}
}

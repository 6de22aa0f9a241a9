package com.talletia.iptvclient.android.androidsdk.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Local file checks and appends.
 */
public class FileUtil
{
	/**
	 * checkFileExist results.
	 */
	private static final int FILE_EXIST = 0;

	private static final int FILE_PATH_EMPTY = 1;

	private static final int FILE_NOT_EXIST = 2;

	/**
	 * True when the text is an absolute path of an existing file on this device (not a URL or a
	 * server-relative path).
	 */
	public static boolean isLocalFile(String strPath)
	{
		return strPath != null && strPath.startsWith("/") && new File(strPath).isFile();
	}

	public static boolean isFileExist(String strPath)
	{
		return checkFileExist(strPath) == FILE_EXIST;
	}

	/**
	 * 0 when the file exists, 1 for an empty path, 2 when there is no such file.
	 */
	public static int checkFileExist(String strPath)
	{
		if (StringUtil.isEmptyString(strPath))
		{
			return FILE_PATH_EMPTY;
		}
		return new File(strPath).isFile() ? FILE_EXIST : FILE_NOT_EXIST;
	}

	/**
	 * Appends the text as UTF-8, creating the file and its folders when missing.
	 */
	public static void appendContent2File(String strPath, String strContent) throws IOException
	{
		File file = new File(strPath);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists() && !dir.mkdirs())
		{
			throw new IOException("cannot create " + dir);
		}
		FileOutputStream out = new FileOutputStream(file, true);
		try
		{
			out.write(StringUtil.getStringNotNull(strContent).getBytes("UTF-8"));
		}
		finally
		{
			out.close();
		}
	}
}

/*
 * Builds download and key directory paths under internal or external storage, creates directories,
 * and formats directory and free-space sizes as two-decimal MB or GB strings. Directory totals
 * come from a recursive byte sum turned into KB, while free space comes from StatFs in MB.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.talletia.iptvclient.android.R;

import java.io.File;

public class DownloadPathUtil {
	/**
	 * storeInWhere 0 selects the app's private files directory and 1 the external storage root.
	 * Any other value returns a string resource's text instead of a path, with no error.
	 */
	public static String getRealPath(Context context, int storeInWhere) {
		String filePath;
		switch (storeInWhere) {
		case 0:
			filePath = context.getFilesDir().getAbsolutePath() + "/UseeTV/Download/";
			break;

		case 1:
			filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/UseeTV/Download/";
			break;

		default:
			filePath = context.getResources().getString(R.string.wrong_store_path);
		}
		return filePath;
	}
	
	public static String getDrmKeyPath(Context context) {
		return context.getFilesDir().getAbsolutePath() + "/UseeTV/DrmKey/";
	}
	
	/**
	 * param dir file of dir
	 * return string in MB
	 * */
	public static String getDirSizeStrInMB(File dir){
		// KB to MB rounded to two decimals: 1536 KB gives 1.5, Math.round(150)/100.0 is 1.5, so
		// the result is "1.5MB".
		float sizeInMB = getDirSizeInKB(dir);
		sizeInMB = sizeInMB/1024;
		sizeInMB = (float) (Math.round(sizeInMB*100) / 100.0);
		return sizeInMB + "MB";
	}

	/**
	 * param dir file of dir
	 * return string in GB
	 * */
	public static String getDirSizeStrInGB(File dir){
		float sizeInMB = getDirSizeInKB(dir);
		sizeInMB = sizeInMB/1024/1024;
		sizeInMB = (float) (Math.round(sizeInMB*100) / 100.0);
		return sizeInMB + "GB";
	}

	/**
	 * return sd free space string in GB
	 */
	public static String getSDFreeStrInGB() {
		return getSizeInGB(getSDCardFree());
	}

	/**
	 * return rom free space string in GB
	 */
	public static String getRomFreeStrInGB() {
		return getSizeInGB(getRomFree());
	}


	/**
	 * Creates the directory and missing parents only when nothing exists at the path; the mkdirs
	 * result is ignored.
	 */
	public static void createDir(String dirPath) {
		File fp = new File(dirPath);
		if (fp == null) return;
		if (!fp.exists() && !fp.isDirectory()) {
			fp.mkdirs();
		}
	}

	public static Boolean isSDMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) ? true : false;
	}

	/**
	 * Adds file lengths recursively plus each subdirectory's own length; null, a non-directory or
	 * an unreadable listing contributes 0.
	 */
	private static long getDirSize(File dir) {
		long size = 0;

		if (dir == null|| !dir.isDirectory()) return size;
		
		File[] files = dir.listFiles();
		if (files == null) return size;
		for (File file : files) {
			if (file.isFile()) {
					size += file.length();
			} else if (file.isDirectory()) {
				size += file.length();
				size += getDirSize(file);
			}
		}
		return size;
	}

	private static float getDirSizeInKB(File dir) {
		long size = getDirSize(dir);
		return size/1024;
	}

	public static long getSDCardFree() {
		return getFreeSize(Environment.getExternalStorageDirectory().getPath());
	}

	public static long getRomFree() {
		return getFreeSize("/data");
	}

	/**
	 * Available blocks times block size, in whole MB; a null or empty path gives 0.
	 */
	private static long getFreeSize(String path) {
		if (path == null || path.equals("")) {
			return 0;
		} else {
			StatFs fs = new StatFs(path);
			long count = fs.getAvailableBlocks();
			long size = fs.getBlockSize();
			return count * size/1024/1024;
		}
	}

	/**
	 * Takes MB: 2560 becomes 2.5, giving "2.5GB".
	 */
	private static String getSizeInGB(long capacity) {
		float capacityInGB = capacity / 1024.00f;
		capacityInGB = (float) (Math.round(capacityInGB * 100) / 100.0);
		return String.valueOf(capacityInGB) + "GB";
	}
}

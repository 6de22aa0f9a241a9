/*
 * Builds storage paths for downloaded videos and DRM keys, and reports directory sizes and free
 * space as short text. Paths join the app's internal files directory or the external storage root
 * with a fixed download subfolder; createDir can make such a folder. Directory sizes are summed
 * recursively in bytes, turned into KB, then shown as MB or GB to two decimals. Free space comes
 * from StatFs in whole megabytes and is shown in GB.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DownloadPathUtil {	
	/**
	 * storeinwhere 0 selects internal storage and 1 external storage. Any other value returns a
	 * placeholder text rather than a usable path, so do not pass that result to createDir.
	 */
	public static String getRealPath(Context context , int storeinwhere)
	{
		String path;
		
		switch(storeinwhere)
		{
		case 0://内部存储
			path = context.getFilesDir().getAbsolutePath() + "/UseeTV/Download/";		
			break;
			
		case 1://外部存储 - SD卡
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/UseeTV/Download/";	
			break;
			
		default:
			path = "Wrong Store Path";
			break;
		}
		
		return path;		
	}
	
	public static String getDrmKeyPath(Context context)
	{
		String path;
		path = context.getFilesDir().getAbsolutePath() + "/UseeTV/DrmKey/";	
		return path;
	}
	
	//文件大小转成MB
	public static String getDirSizeStrInMB(File dir) {
		float sizeInFloatInMB = getDirSizeInKB(dir)/1024.0f;
		// Worked example: 3,000,000 bytes is 2929 KB. 2929/1024 is about 2.8604, times 100 rounds
		// to 286, and the result is "2.86MB".
		float f = (float) (Math.round(sizeInFloatInMB*100)/100.0);
		return f + "MB";
	}
	
	//文件大小转成GB
	public static String getDirSizeStrInGB(File dir) {
		float sizeInFloatInKB = getDirSizeInKB(dir);
		float f = (float) (Math.round(sizeInFloatInKB/1024.0f/1024.0f*100)/100.0);
		return f + "GB";
	}
	
	//SD卡可用空间
	public static String getSDFreeStrInGB() {
		long sizeInMB = getSDCardFree();
		return getSizeInGB(sizeInMB);
	}
	
	//Rom可用空间
	public static String getRomFreeStrInGB() {
		long sizeInMB = getRomFree();
		return getSizeInGB(sizeInMB);
	}
	
	//创建文件夹
	public static void createDir(String dirPath)
	{
        File fp = new File(dirPath);
        if(fp != null)
        {
        	// An existing path is left alone. mkdirs also creates missing parents, and its boolean
        	// result is ignored, so a failed create is silent.
        	if(fp.exists() || fp.isDirectory()){
        		//Do nothing here
        	}else{
        		fp.mkdirs();
        	}
        }
	}
	
	//判断SD卡是否存在
	public static Boolean isSDMounted()
	{
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) ? true : false;
	}
	
	//获取文件夹大小
    private static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // For a subdirectory, both its own length entry and the recursive total of its
                // contents are added.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }  
    
    private static float getDirSizeInKB(File dir){
		// Both operands are long, so the division truncates to whole kilobytes before widening to
		// float. Anything under 1024 bytes gives 0.
		return getDirSize(dir) / 1024;
    }
    
    //获取SD卡的可用空间大小，返回MB
    public static long getSDCardFree()
    {
		return getFreeSize(Environment.getExternalStorageDirectory().getPath());
    }
    
    //手机内存可用空间，返回MB
    public static long getRomFree()
    {
		return getFreeSize("/data");
    }
    
    //获取指定路径所在空间的剩余可用容量，单位MB
    private static long getFreeSize(String filePath)
    {
        long freeSpace = 0;
        if(filePath != null && !filePath.equals(""))
        {
            try
            {
                StatFs stat = new StatFs(filePath);
                long availableBlocks = stat.getAvailableBlocks();
                long blockSize = stat.getBlockSize();
                // Any exception from StatFs, for example on a bad path, is swallowed and the
                // method returns 0.
                freeSpace = availableBlocks * blockSize / 1024 / 1024;
            }
            catch (Exception e)
            {

            }
        }
        return freeSpace;
    }

    private static String getSizeInGB(long freeSpaceInMB){
		// Worked example: 1536 MB gives 1536/1024 = 1.5, times 100 rounds to 150, and the result
		// is "1.5GB".
		float f = (float) (Math.round(freeSpaceInMB/1024.0f*100)/100.0);
		return String.valueOf(f) + "GB";
    }
}

package com.talletia.androidsdk.util;

import java.io.File;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

/**
 * Platform checks and storage locations.
 */
public class AndroidUtils {

	/**
	 * The app's cache folder on external storage; the standard path under the external storage
	 * root when the system gives none.
	 */
	public static File getExternalCacheDir(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = new File(Environment.getExternalStorageDirectory(),
					"Android/data/" + context.getPackageName() + "/cache");
		}
		return dir;
	}

	public static boolean isExternalStorageRemovable() {
		return Environment.isExternalStorageRemovable();
	}

	public static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}
}

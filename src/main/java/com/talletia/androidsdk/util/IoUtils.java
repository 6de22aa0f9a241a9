package com.talletia.androidsdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * Stream copying.
 */
public class IoUtils {
	private static final String LOG_TAG = IoUtils.class.getSimpleName();

	/**
	 * Told of the progress of a copy; returning false stops it.
	 */
	public interface CopyListener {
		boolean onBytesCopied(long copied);
	}

	/**
	 * Copies the input to its end into the output and flushes the output; neither is closed.
	 * Returns false when reading or writing fails or the listener stops the copy.
	 */
	public static boolean copyStream(InputStream is, OutputStream os, CopyListener listener, int bufferSize) {
		byte[] buffer = new byte[bufferSize > 0 ? bufferSize : 8 * 1024];
		long copied = 0;
		try {
			int count;
			while ((count = is.read(buffer)) != -1) {
				os.write(buffer, 0, count);
				copied += count;
				if (listener != null && !listener.onBytesCopied(copied)) {
					os.flush();
					return false;
				}
			}
			os.flush();
			return true;
		} catch (IOException e) {
			LogEx.w(LOG_TAG, "copyStream failed after " + copied + " bytes: " + e);
			return false;
		}
	}
}

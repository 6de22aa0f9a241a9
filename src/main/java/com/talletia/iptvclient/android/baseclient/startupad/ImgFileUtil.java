/*
 * Downloads an image into the app's private files directory and tells a listener whether it was
 * saved. stratDownloadImg chooses the file name and path, then doDownload decodes the URL and
 * queues a GET through the shared DataDownload instance. Each terminal callback (error, data or
 * cancel) ends in reportSaveFileRet. That method reads saveSuccFlag, which only the data path sets
 * after saveFile writes and renames the file. The static helpers read a stored file back by its
 * name, as a stream or as a bitmap.
 */
package com.talletia.iptvclient.android.baseclient.startupad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talletia.androidsdk.download.DataDownload;
import com.talletia.androidsdk.download.bean.DataAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

public class ImgFileUtil {

	private static String LOG_TAG = "StartUpAdUtil";
	private ImgDownloadListener listener;
	private String mDownloadUrl;
	/**
	 * Base name that getFilename extends; the listener receives this name relative to the files
	 * directory, not the full path.
	 */
	private String filename = "startupad";
	/**
	 * Set only when saveFile returns 0 inside onData; reportSaveFileRet uses it to choose which
	 * listener method to call.
	 */
	private boolean saveSuccFlag = false;
	private String path;
	private Context mContext;

	public interface ImgDownloadListener {
		void onImgDownloaded(String filename);
		void onImgDownloadFail();
	}

	public ImgFileUtil(Context context, ImgDownloadListener l) {
		this.mContext = context;
		this.listener = l;
	}

	/**
	 * path is derived here from the files directory and filename, so it has to be set before
	 * saveFile runs in the download callback.
	 */
	public void stratDownloadImg(String url) {
		this.mDownloadUrl = url;
		this.getFilename(this.mDownloadUrl);
		this.path = this.mContext.getFilesDir() + "/" + filename;

		this.doDownload(url);
	}

	/**
	 * Matching is case-insensitive and checks gif, jpg, png, bmp in that order anywhere in the
	 * URL, so a.png?v=.jpg yields startupad.jpg; with no match the name keeps no extension.
	 */
	private void getFilename(String url) {
		String urlTemp = url.toLowerCase(Locale.US);

		LogEx.i(LOG_TAG, "img url is " + urlTemp);

		if (urlTemp.contains(".gif")) {
			this.filename = this.filename + ".gif";
		} else if (urlTemp.contains(".jpg")) {
			this.filename = this.filename + ".jpg";
		} else if (urlTemp.contains(".png")) {
			this.filename = this.filename + ".png";
		} else if (urlTemp.contains(".bmp")) {
			this.filename = this.filename + ".bmp";
		}
		LogEx.i(LOG_TAG, "filename = " + this.filename);
	}

	private void doDownload(String url) {
		String downloadUrl;
		try {
			// The URL is decoded once as UTF-8, and the decoded form serves as both the request
			// address and the download's unique key.
			downloadUrl = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			reportSaveFileRet();
			return;
		}
		HttpRequest req = new HttpRequest("Get", downloadUrl);
		DataAttribute attr = new DataAttribute();
		// 设置下载模式
		attr.setMergeMode(DataDownload.FLAG_MERGE_MODE_LAST);
		// 以下载地址作为唯一标识KEY
		attr.setUniqueKey(downloadUrl);

		// 创建HttpRequestParams，其中参数项包括DataAttribute、HttpRequest、IHttpDownloadListener
		HttpRequestParams params = new HttpRequestParams(attr, req,
				new IHttpDownloadListener() {

					// Error and cancel leave saveSuccFlag false, so the listener gets
					// onImgDownloadFail.
					@Override
					public void onError(Exception e) {
						reportSaveFileRet();
					}

					@Override
					public void onData(HttpRequest datareq,
							HttpResponse datarsp) {

						// A null response skips saving and falls through to the failure report.
						if (null != datarsp) {
							LogEx.d(LOG_TAG, " datarsp=" + datarsp);
							LogEx.d(LOG_TAG, "file size = "
									+ (datarsp.getContentLength() / 1024) + "B");
							// Any exception is logged and swallowed; the flag stays false unless
							// saveFile had already returned 0.
							try {
								InputStream in = datarsp.getInputStream();
								in.available();
								int ret = saveFile(in);
								if (0 == ret) {
									saveSuccFlag = true;
								}
								in.close();
							} catch (Exception e) {
								e.printStackTrace();
								LogEx.w(LOG_TAG, "" + e);
							}
						}
						reportSaveFileRet();
					}

					@Override
					public void onCancel(HttpRequest request,
							HttpResponse response) {
						reportSaveFileRet();
					}
				});

		// 发送下载请求
		DataDownload.getInstance().sendHttpRequest(params);
	}

	/**
	 * Returns 0 on success and -1 for null input, a read, write, flush or close failure, or a
	 * failed rename.
	 */
	private int saveFile( InputStream in) {
		int result = -1;
		if (null == in) {
			LogEx.w(LOG_TAG, "input null.");
			return result;
		} else {
			FileOutputStream outputStream = null;
			try {
				// Data goes to a .tmp file first, so the file at path is replaced only by a
				// complete download.
				outputStream = new FileOutputStream(path + ".tmp");
				// Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
				byte[] buffer = new byte[1024];
				// 将 InputStream 转换成 OutputStream
				int len;
				while (-1 != (len = in.read(buffer))) {
					outputStream.write(buffer, 0, len);
				}
				outputStream.flush();
				result = 0;
			} catch (Exception e) {
				e.printStackTrace();
				LogEx.w(LOG_TAG, "save file Exception " + e);
			} finally {
				try {
					if (null != outputStream) {
						outputStream.close();
					}
				} catch (Exception e2) {
					e2.printStackTrace();
					LogEx.w(LOG_TAG, "save file Exception " + e2);
					// A failed close turns the result into a failure even after the full stream
					// was written.
					result = -1;
				}
			}
			// The rename runs only after a successful write; if it fails, the earlier file at path
			// is left in place.
			if (0 == result && !new File(path + ".tmp").renameTo(new File(path))) {
				result = -1;
			}

			return result;
		}
	}

	private void reportSaveFileRet() {
		if (null == listener) {
			LogEx.w(LOG_TAG, "IStartAdFileListener is null");
			return;
		}

		LogEx.i(LOG_TAG, "IStartAdFileListener is notified");
		if (this.saveSuccFlag) {
			listener.onImgDownloaded(this.filename);
		} else {
			// 下载失败应该执行未下载的逻辑
			listener.onImgDownloadFail();
		}
	}

	/**
	 * Returns the open stream, which the caller must close, or null when no file has that name.
	 */
	public static InputStream readDataFile(Context context, String fileName) {
		InputStream dataInput = null;
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(fileName);
			dataInput = fis;
		} catch (FileNotFoundException e) {
			LogEx.w(LOG_TAG, "Read Data_No Such File");
			e.printStackTrace();
		}
		return dataInput;
	}

	/**
	 * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
	 */
	public static Bitmap File2Bitmap(Context context, String filename) {
		String path = context.getFilesDir() + "/" + filename;
		return BitmapFactory.decodeFile(path);
	}
}

package com.talletia.androidsdk;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.util.LruCache;

import com.talletia.androidsdk.download.DataDownload;
import com.talletia.androidsdk.download.bean.DataAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;
import com.talletia.androidsdk.util.AndroidUtils;
import com.talletia.iptvclient.android.androidsdk.common.FileUtil;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.operation.agent.IAgent;
import com.talletia.iptvclient.android.androidsdk.ui.BitmapUtil;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.util.security.MD5;

import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;

import org.apache.http.HttpStatus;

/**
 * 
 * Load image helper class. <br>
 * Usage:<br>
 * Example 1:<br>
 * [Java]<br>
 * private Drawable mDef = this.getResources().getDrawable(R.drawable.test);<!--Optional parameter-->
 * String url1="http://192.168.20.254/test/test2.png";<br>
 * ImageLoader.getInstance().init(getApplication()); <!--Must for first entrance-->
 * 
 * ImageLoader.getInstance().loadImage(url1, url1, mDef, new IImageLoadedListener() {<br> 
 *	@Override<br>
 *	public void onImageLoaded(Drawable drawable, String url, String uniqueKey) {<br>
 *		Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();<br>
 *		//TODO: Place ic here.<br>
 *	}<br>
 *	<
 *	@Override<br>
 *	public void onFailed(String url) {<br>
 *	<!--Could do nothing.-->
 *	}<br>
 *	
 *});<br>
 * [/Java]<br>
 * Note: Loaded image will be referred by memory cache or physical cache. So no need for cache it by your self.<br>
 * <br>
 * Usage:<br>
 * Example 2:<br>
 * [Java]<br>
 * private Drawable mDef = this.getResources().getDrawable(R.drawable.test);<br>
 * String url1="http://192.168.20.254/test/test2.png";<br>
 * ImageLoader.getInstance().init(getApplication());
 * <br>ImageLoader.getInstance().loadImage(url1, new IImageLoadedListener() {<br> 
 *	@Override<br>
 *	public void onImageLoaded(Drawable drawable, String url, String uniqueKey) {<br>
 *		Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();<br>
 *		//TODO: Place ic here.<br>
 *	}<br>
 *});<br>
 *[/Java]<br>
 * Note: No default drawable provide. MD5 of url will be uniqueKey for cache. So no need for cache it by your self.<br>
 * <br>
 * Usage:<br>
 * Example 3:<br>
 * [Java]<br>
 * private Drawable mDef = this.getResources().getDrawable(R.drawable.test);<br>
 * String url1="http://192.168.20.254/test/test2.png";<br>
 * String uniqueKey="r/test2.png";<br>
 * ImageLoader.getInstance().init(getApplication()); <br>
 * ImageLoader.getInstance().loadImage(url1, uniqueKey, mDef, new IImageLoadedListener() {<br>
 *	@Override<br>
 *	public void onImageLoaded(Drawable drawable, String url, String uniqueKey) {<br>
 *	Bitmap bitmap = ((BitmapDrawable)drawableImage).getBitmap();<br>
 *	//TODO: Place ic here.<br>
 *	//TODO: Get param uniqueKey.<br>
 *}
 *
 *	});
 *[/Java]<br>
 * Note: Loaded image will be referred by memory cache or physical cache.<br>
 * <br>
 * Usage:<br>
 * Example 4:<br>
 * [Java]<br>
 * private Drawable mDef = this.getResources().getDrawable(R.drawable.test);<br>
 * String url1="http://192.168.20.254/test/test2.png";<br>
 * String uniqueKey="r/test2.png";<br>
 * ImageLoader.getInstance().init(getApplication());
 * <br>ImageLoader.getInstance().loadImage(url1, uniqueKey, new IImageLoadedListener() {<br>
 *	@Override<br>
 *	public void onImageLoaded(Drawable drawable, String url, String uniqueKey) {<br>
 *	Bitmap bitmap = ((BitmapDrawable)drawableImage).getBitmap();<br>
 *	//TODO: Place ic here.<br>
 *	//TODO: Get param uniqueKey.<br>
 *}
 *
 *	});<br>
 *[/Java]<br>
 * Note: No default drawable provide.  Loaded image will be referred by memory cache or physical cache.<br>
 * <br>
 * <color>load the picture at the specified size</color>
 * [Java]<br>
 * ImageLoader.getInstance().loadImage("http://192.168.20.254/test/test2.png", null, def, 100, 100, new IImageLoadedListener() {<br>
 * 		@Override
 *	public void onImageLoaded(Drawable drawable, String imageURL, String key)<br>
 *	{<br>
 *		Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();<br>
 *		//TODO: Place ic here.<br>
 *	}<br>
 *<br>
 *	@Override<br>
 *	public void onFailed(String url) {<br>
 *		//TODO: Place information here.<br>
 *	}
 *
 *});<br>
 *[/Java]<br>
 * @see IImageLoadedListener<br>
 * @see ImageLoader#getInstance()<br>
 * @see ImageLoader#init(Context)<br>
 * @see ImageLoader#loadImage(String, String, Drawable, IImageLoadedListener)<br>
 * @see ImageLoader#loadImage(String, IImageLoadedListener)<br>
 * @see ImageLoader#setMemCacheScale(float)<br>
 * @see ImageLoader#setMemCacheEnabled(boolean)<br>
 * @see ImageLoader#setPhysicalCacheEnabled(boolean)<br>
 * @see ImageLoader#setPhysicalCacheEnabled(boolean)<br>
 */
public class ImageLoader {
	/**
	 * Load image listener. <br>
	 * @see ImageLoader#loadImage(String, String, Drawable,
	 *      IImageLoadedListener)<br>
	 * @see ImageLoader#loadImage(String, IImageLoadedListener)<br>
	 */
	public interface IImageLoadedListener {
		/**
		 * Function invoke to inform caller that the image has been get.
		 * 
		 * @param drawable
		 *            The image loaded.
		 * @param imageURL
		 *            The URL of the image.
		 * @param uniqueKey
		 *            The key given by caller as unique identifer for the URL.
		 *            Null if uniqueKey is not provided in load image function.
		 *            {@link ImageLoader#loadImage(String, String, Drawable, IImageLoadedListener)}
		 *            .
		 */
		public void onImageLoaded(Drawable drawable, String imageURL,
				String uniqueKey);
		
		/**
		 * Function invoke to inform caller that get image failed.
		 * 
		 * @param imageURL
		 *            The URL of the image.
		 */
		public void onFailed(String imageURL);
	}

	private static final String THREADPOOL_NAME = "ImageLoader";
	private static final int THREAD_NUM_DEFAULT = 2;
	/**
	 * The value is in KByte and is turned into bytes in mMaxImgSpace: 4096 * 1024 = 4,194,304.
	 */
	private static final int IMG_MAX_SPACE = 4096; // 4M in KByte
	private static final int MEM_CACHE_SCALE_DEFAULT = 8;
	private static final int DISK_CACHE_SPACE_DEFAULT = 1024 * 2; // 2M
	private static final int EXTSTORAGE_CACHE_SPACE_DEFAULT = 1024 * 10; // 10M
	private static final String IMG_RELPATH = ".images/";

	private static volatile ImageLoader mInstance = null;

	private Context mAppContext;
	private String mImgRelPath;
	private String mDiskRoot;

	private DiskAccesser mDiskAccesser;
	private LruCache<String, Bitmap> mMemoryCache;

	private int mMaxImgWidth;
	private int mMaxImgHeight;

	private int mThreadNum = THREAD_NUM_DEFAULT;
	/**
	 * Kept in bytes, because it is compared with the response Content-Length.
	 */
	private int mMaxImgSpace = IMG_MAX_SPACE * 1024;
	/**
	 * Kept as a divisor: 8 gives the memory cache maxMemory / 8.
	 */
	private float mMemCacheScale = MEM_CACHE_SCALE_DEFAULT;
	private int mInternalCacheSapce = DISK_CACHE_SPACE_DEFAULT;

	private int mExternalCacheSpace = EXTSTORAGE_CACHE_SPACE_DEFAULT;
	private boolean mMemCacheEnabled = true;
	private boolean mPhysicalCacheEnabled = true;
	/**
	 * mPhysicalCacheExpected holds the caller's wish, and mPhysicalCacheEnabled is cleared
	 * whenever the disk cache cannot be opened. The receiver and init rebuild the disk accessor
	 * while either flag is true.
	 */
	private boolean mPhysicalCacheExpected = true;

	private static final String LOG_TAG = ImageLoader.class.getSimpleName();

	private BroadcastReceiver mMediaMountReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_MEDIA_EJECT)
					|| action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
				LogEx.d(LOG_TAG, "Broadcast: " + action);
				if (mPhysicalCacheEnabled || mPhysicalCacheExpected) {

					String diskCacheDir = "";
					int cacheSpace = mExternalCacheSpace * 1024;
					// Internal storage is used only when external storage is not mounted and is
					// removable. In every other case external storage is chosen.
					if (!Environment.MEDIA_MOUNTED
							.equals(Environment.getExternalStorageState())
							&& AndroidUtils.isExternalStorageRemovable()) {
						mDiskRoot = context.getCacheDir().getPath();
						cacheSpace = mInternalCacheSapce * 1024;
						diskCacheDir = mDiskRoot;

						if (null == mImgRelPath) {
							diskCacheDir += "/" + IMG_RELPATH;
						} else {
							diskCacheDir += mImgRelPath;
						}
					} else {
						// With no custom path the app's external cache dir is used. A custom
						// mImgRelPath is appended straight to the external storage root with no
						// separator, so it must begin with its own "/".
						if (null == mImgRelPath) {
							mDiskRoot = AndroidUtils.getExternalCacheDir(
									context).getPath();
							diskCacheDir = mDiskRoot;
							diskCacheDir += "/" + IMG_RELPATH;
						} else {
							mDiskRoot = Environment
									.getExternalStorageDirectory().getPath();
							diskCacheDir = mDiskRoot;
							diskCacheDir += mImgRelPath;
						}
					}

					if (null == mDiskAccesser) {
						mDiskAccesser = new DiskAccesser();
					}
					mDiskAccesser.setDiskDir(diskCacheDir);
					mDiskAccesser.setDiskCacheSize(cacheSpace);
					// The old cache is closed before initDiskCache opens the new directory.
					mDiskAccesser.close();

					// The physical cache is on only when the open succeeds. mPhysicalCacheExpected
					// stays as it was, so after a failure the next mount event tries again.
					mPhysicalCacheEnabled = mDiskAccesser.initDiskCache();
				} else {
					if (null != mDiskAccesser) {
						mDiskAccesser.close();
						mDiskAccesser = null;
					}
				}
			}
		}
	};

	/**
	 * Get singleton object of image loader helper object. The instance is
	 * created lazily on first call.
	 * 
	 * @return ImageLoader singleton object
	 */
	public static ImageLoader getInstance() {
		if (null == mInstance) {
			mInstance = new ImageLoader();
		}
		return mInstance;
	}

	@Override
	protected void finalize() throws Throwable {
		// Free resouce.
		if (null != mAppContext) {
			// The receiver is registered only by init, which is also what sets mAppContext.
			mAppContext.unregisterReceiver(mMediaMountReceiver);
		}

		super.finalize();
	}

	/**
	 * Init params. Should be only one exception to the singleton object. Init
	 * function can be invoke in load image function instead. But should be
	 * invoked before load image is invoked.
	 * 
	 * @param ctx
	 *            The context used by application.
	 */
	public void init(Context ctx) {
		// Every init rebuilds the LRU cache from the current scale, so cached bitmaps are dropped.
		// A scale of 0 leaves the cache null.
		setMemCacheScale(mMemCacheScale);

		/**
		 * Set image max size for auto cut,Only if Max Width and Max Height
		 * specified(>0).
		 */
		if (mMaxImgWidth <= 0 || mMaxImgHeight <= 0) {
			WallpaperManager wallpaperMgr = WallpaperManager.getInstance(ctx);
			if (null != wallpaperMgr) {
				mMaxImgWidth = wallpaperMgr.getDesiredMinimumWidth();
				mMaxImgHeight = wallpaperMgr.getDesiredMinimumHeight();
			}
		}

		// Both flags off means no disk cache at all, so the accessor is released.
		if (!mPhysicalCacheExpected && !mPhysicalCacheEnabled) {
			if (null != mDiskAccesser) {
				try {
					mDiskAccesser.close();
					mDiskAccesser = null;
				} catch (Exception ie) {
					ie.printStackTrace();
				}
			}
		} else {
			String diskCacheDir = "";
			int cacheSapce = 0;

			/**
			 * Get Disk cache dir & cache space
			 */
			if (!Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())
					&& AndroidUtils.isExternalStorageRemovable()) {
				/**
				 * If internal cache is used
				 */
				mDiskRoot = ctx.getCacheDir().getPath();
				diskCacheDir = mDiskRoot;

				if (null == mImgRelPath) {
					diskCacheDir += "/" + IMG_RELPATH;
				} else {
					diskCacheDir += mImgRelPath;
				}

				// Space settings are in KByte, e.g. the default 2048 becomes 2,097,152 bytes.
				cacheSapce = mInternalCacheSapce * 1024;
			} else {
				/**
				 * If external cache is used
				 */
				File extCacheDir = AndroidUtils.getExternalCacheDir(ctx);

				// The app external cache dir is used only when no custom path is set and the dir
				// exists. Otherwise the external storage root is the base.
				if (null == mImgRelPath && null != extCacheDir) {
					mDiskRoot = extCacheDir.getPath();
					diskCacheDir = mDiskRoot;
					diskCacheDir += "/" + IMG_RELPATH;
				} else {
					mDiskRoot = Environment.getExternalStorageDirectory()
							.getPath();
					diskCacheDir = mDiskRoot;
					diskCacheDir += mImgRelPath;
				}

				// The default 10240 KByte becomes 10,485,760 bytes.
				cacheSapce = mExternalCacheSpace * 1024;
			}

			mDiskAccesser = new DiskAccesser();
			mDiskAccesser.setDiskDir(diskCacheDir);
			mDiskAccesser.setDiskCacheSize(cacheSapce);

			mPhysicalCacheEnabled = mDiskAccesser.initDiskCache();
		}

		// mAppContext also marks the receiver as registered, so repeated init calls register it
		// only once. The application context keeps the caller's Activity from being held.
		if (null == mAppContext) {
			IntentFilter iFilter = new IntentFilter();
			iFilter.addAction(Intent.ACTION_MEDIA_EJECT);
			iFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			iFilter.setPriority(1000); // Maximun value of priority

			mAppContext = ctx.getApplicationContext();
			mAppContext.registerReceiver(mMediaMountReceiver, iFilter);
		}
	}

	/**
	 * Load image by given url. The default drawable will be returned by
	 * listener first for any call. Then the image loaded will be returned by
	 * the listener sencondly, if could be load and is effective. Response will
	 * be get from memory, disk, or from http connection.<br>
	 * 
	 * If the image is already loaded and saved in memory cache, the loaded
	 * image will be transferred with BitmapDrawable. No default drawable will
	 * be returned in this case.<br>
	 * 
	 * Params outWidth and outHeight is needed.
	 * 
	 * {@link ImageLoader#init(Context)} should be invoked before this function
	 * first time invoked. <i>(Only invoke once is OK for init function)</i>. <br>
	 * To ensure the image is request only once, the <b>url or uniqueKey(is
	 * configured)</b> should not be the same as before<br>
	 * 
	 * NOTE: This function is the main function for image load, including many
	 * other functions for image loader.<br>
	 * 
	 * @param url
	 *            The url of the image.
	 * @param uniqueKey
	 *            If has, the unique for the image. Null if the value should be
	 *            MD5(url).
	 * @param defDrawable
	 *            The default drawable. Cached resource can be used if NULL and
	 *            cached. Or response can be got;
	 * @param outWidth
	 *            displayed picture maximum width.
	 * @param outHeight
	 *            displayed picture maximum height.
	 * @param listener
	 *            The listener interface for receiving asynchronous notification
	 *            information from the class. Null if no listener is used.
	 */
	public void loadImage(final String url, final String uniqueKey,
			Drawable defDrawable, final int outWidth, final int outHeight,
			final IImageLoadedListener listener) {

		// An empty or null url gets the default drawable, if any, on the caller's thread. No
		// onFailed is sent in this case.
		if (null == url || "".equals(url)) {
			LogEx.w(LOG_TAG, "Image url is invalid." + url);

			if (null != defDrawable && null != listener) {
				listener.onImageLoaded(defDrawable, url, uniqueKey);
			}

			return;
		}
		final String imageKey;
		// The cache key is uniqueKey, or MD5(url) when uniqueKey is null or empty. The listener
		// still receives the caller's uniqueKey, which may be null.
		if (null == uniqueKey || "".equals(uniqueKey)) {
			imageKey = MD5.encrypt(url);
		} else {
			imageKey = uniqueKey;
		}

		/**
		 * Get Image from Memory Cache
		 */
		if (mMemCacheEnabled && null != mMemoryCache) {
			Bitmap bitmapInMem = mMemoryCache.get(imageKey);

			// A memory hit is reported at once on the caller's thread, and the default drawable is
			// never delivered. The hit returns only when there is a listener; without one the load
			// carries on as if missed.
			if (null != bitmapInMem) {
				if (null != listener) {
					listener.onImageLoaded(
							BitmapUtils.getDrawable(bitmapInMem), url,
							uniqueKey);
					return;
				}

			}

		}

		/**
		 * Set default image first, if has.
		 */
		if (null != defDrawable && null != listener) {
			// The default drawable is delivered before any asynchronous result, so a listener may
			// get onImageLoaded twice for one call: default first, image second.
			listener.onImageLoaded(defDrawable, url, uniqueKey);
		}

		// Local files are decoded on the image thread pool
		if (FileUtil.isLocalFile(url) && null != listener) {
			// The pool is looked up by name, so every load shares the same mThreadNum threads.
			ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool(
					THREADPOOL_NAME, mThreadNum);
			if (null == es) {
				LogEx.w(LOG_TAG, "ImageLoad Pool is null!");
				if (null != listener) {
					listener.onFailed(url);
				}
				return;
			}
			es.submit(new Runnable() {

				@Override
				public void run() {
					// The asset prefix is stripped, leaving a path relative to the assets root.
					if (url.startsWith("file:///android_asset/")) {
						// 去掉前缀
						String filePath = url.replace(
								"file:///android_asset/", "");
						LogEx.i(LOG_TAG, "filePath=" + filePath);
						Bitmap localBitmap = BitmapUtils.decodeAssert(filePath,
								outWidth, outHeight);

						if (null == localBitmap) {
							LogEx.w(LOG_TAG, "Decode " + url + " failed.");
							listener.onFailed(url);
						} else {
							if (mMemCacheEnabled) {
								add2MemCache(imageKey, localBitmap);
							}
							listener.onImageLoaded(
									BitmapUtils.getDrawable(localBitmap), url,
									uniqueKey);
						}
					} else if (url.startsWith("file:///android_res/")) {
						String filePath = url.replace("file:///android_res/",
								"");
						LogEx.i(LOG_TAG, "filePath=" + filePath);
						try {
							int id = Integer.parseInt(filePath);
							if (id < 0) {
								LogEx.w(LOG_TAG, url + " invalid.");
								listener.onFailed(url);
								return;
							}
							Bitmap localBitmap = BitmapUtils.decodeResource(id,
									outWidth, outHeight);
							if (null == localBitmap) {
								LogEx.w(LOG_TAG, "Get " + url + " failed.");
								listener.onFailed(url);
							} else {
								if (mMemCacheEnabled) {
									add2MemCache(imageKey, localBitmap);
								}
								listener.onImageLoaded(
										BitmapUtils.getDrawable(localBitmap),
										url, uniqueKey);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
							LogEx.w(LOG_TAG, url + " invalid.");
							listener.onFailed(url);
							return;
						}

					} else if (url.startsWith("file:///android_raw/")) {
						String filePath = url.replace("file:///android_raw/",
								"");
						LogEx.i(LOG_TAG, "filePath=" + filePath);
						try {
							int id = Integer.parseInt(filePath);
							if (id < 0) {
								LogEx.w(LOG_TAG, url + " invalid.");
								listener.onFailed(url);
								return;
							}
							Bitmap localBitmap = BitmapUtils.decodeRaw(id,
									outWidth, outHeight);
							if (null == localBitmap) {
								LogEx.w(LOG_TAG, "Get " + url + " failed.");
								listener.onFailed(url);
							} else {
								if (mMemCacheEnabled) {
									add2MemCache(imageKey, localBitmap);
								}
								listener.onImageLoaded(
										BitmapUtils.getDrawable(localBitmap),
										url, uniqueKey);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
							LogEx.w(LOG_TAG, url + " invalid.");
							listener.onFailed(url);
							return;
						}

					} else {
						// 去掉前缀
						String filePath = url.replace("file://", "");
						LogEx.i(LOG_TAG, "filePath=" + filePath);
						Bitmap localBitmap = null;
						// A bounded decode happens only when both sizes are positive. The shorter
						// overloads pass 0, 0 and so decode at full size.
						if (outWidth > 0 && outHeight > 0) {
							localBitmap = BitmapUtil.readBitmapForFixMaxSize(
									filePath, outWidth, outHeight);
						} else {
							localBitmap = BitmapUtil.readBitmap(filePath);
						}

						if (null == localBitmap) {
							LogEx.w(LOG_TAG, "Get " + url
									+ " failed.File may not exist.");
							listener.onFailed(url);
						} else {
							if (mMemCacheEnabled) {
								add2MemCache(imageKey, localBitmap);
							}
							listener.onImageLoaded(
									BitmapUtils.getDrawable(localBitmap), url,
									uniqueKey);
						}
					}
				}
			});

		} else {

			LogEx.d(LOG_TAG, "mPhysicalCacheEnabled=" + mPhysicalCacheEnabled);

			/**
			 * Get Image from Disk Cache
			 */
			if (mPhysicalCacheEnabled) {
				ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool(
						THREADPOOL_NAME, mThreadNum);
				if (null == es) {
					LogEx.w(LOG_TAG, "ImageLoad Pool is null!");
					if (null != listener) {
						listener.onFailed(url);
					}
					return;
				}
				// The disk read runs on the pool. A miss or an undecodable cache entry falls back
				// to a download from that worker thread.
				es.submit(new Runnable() {

					@Override
					public void run() {
						InputStream bitmapStream = mDiskAccesser
								.getInputStreamFromDiskCache(imageKey);

						if (null == bitmapStream) {
							LogEx.d(LOG_TAG, url + " not exist.Retry download.");

							downloadImage(url, uniqueKey, imageKey, outWidth,
									outHeight, listener);
						} else {
							Bitmap bitmapInDisk = BitmapUtils.decodeStream(
									bitmapStream, outWidth, outHeight);

							if (null == bitmapInDisk) {
								LogEx.w(LOG_TAG,
										url
												+ " response can not be decode to bitmap.Retry download.");

								downloadImage(url, uniqueKey, imageKey,
										outWidth, outHeight, listener);
							} else {
								if (mMemCacheEnabled) {
									add2MemCache(imageKey, bitmapInDisk);
								}

								if (null != listener) {
									listener.onImageLoaded(
											BitmapUtils.getDrawable(bitmapInDisk),
											url, uniqueKey);
								}
							}
						}

					}
				});

			} else {
				// Without the physical cache the request is handed straight to the downloader from
				// the caller's thread.
				downloadImage(url, uniqueKey, imageKey, outWidth, outHeight,
						listener);
			}

		}
	}

	/**
	 * Load image by given url. The default drawable will be returned by
	 * listener first for any call. Then the image loaded will be returned by
	 * the listener sencondly, if could be load and is effective. Response will
	 * be get from memory, disk, or from http connection.<br>
	 * 
	 * If the image is already loaded and saved in memory cache, the loaded
	 * image will be transferred with BitmapDrawable. No default drawable will
	 * be returned in this case.<br>
	 * 
	 * {@link ImageLoader#init(Context)} should be invoked before this function
	 * first time invoked. <i>(Only invoke once is OK for init function)</i>. <br>
	 * To ensure the image is request only once, the <b>url or uniqueKey(is
	 * configured)</b> should not be the same as before<br>
	 * 
	 * NOTE: This function is the main function for image load, including many
	 * other functions for image loader.<br>
	 * 
	 * @param url
	 *            The url of the image.
	 * @param uniqueKey
	 *            If has, the unique for the image. Null if the value should be
	 *            MD5(url).
	 * @param defDrawable
	 *            The default drawable. Cached resource can be used if NULL and
	 *            cached. Or response can be got;
	 * @param listener
	 *            The listener interface for receiving asynchronous notification
	 *            information from the class. Null if no listener is used.
	 */
	public void loadImage(String url, String uniqueKey, Drawable defDrawable,
			IImageLoadedListener listener) {
		loadImage(url, uniqueKey, defDrawable, 0, 0, listener);
	}

	/**
	 * Load image by given url. No default image provided to image listener. The
	 * image response will be get from memory, disk, or from http
	 * connection.<br>
	 * 
	 * If the image is already loaded and saved in memory cache, the loaded
	 * image will be transferred with BitmapDrawable. No default drawable will
	 * be returned in this case.<br>
	 * 
	 * {@link ImageLoader#init(Context)} should be invoked before this function
	 * first time invoked. <i>(Only invoke once is OK for init function)</i>. <br>
	 * To ensure the image is request only once, the url should not be the same
	 * as before<br>
	 * 
	 * NOTE: This function is the main function for image load, including many
	 * other functions for image loader.<br>
	 * 
	 * @see{@link ImageLoader#loadImage(String, String, Drawable,
	 * IImageLoadedListener)}
	 * 
	 * @param url
	 *            The url of the image.
	 * @param listener
	 *            The listener interface for receiving asynchronous notification
	 *            information from the class. Null if no listener is used.
	 */
	public void loadImage(String url, IImageLoadedListener listener) {
		loadImage(url, null, null, listener);
	}

	/**
	 * Load image by given url. No default image provided to image listener. The
	 * image response will be get from memory, disk, or from http connection.<br>
	 * 
	 * If the image is already loaded and saved in memory cache, the loaded
	 * image will be transferred with BitmapDrawable. No default drawable will
	 * be returned in this case.<br>
	 * 
	 * {@link ImageLoader#init(Context)} should be invoked before this function
	 * first time invoked. <i>(Only invoke once is OK for init function)</i>. <br>
	 * To ensure the image is request only once, the <b>url or uniqueKey(is
	 * configured)</b> should not be the same as before<br>
	 * 
	 * NOTE: This function is the main function for image load, including many
	 * other functions for image loader.<br>
	 * 
	 * @see{@link ImageLoader#loadImage(String, String, Drawable,
	 * IImageLoadedListener)}
	 * 
	 * @param url
	 *            The url of the image.
	 * @param uniqueKey
	 *            If has, the unique for the image. Null if the value should be
	 *            MD5(url).
	 * 
	 * @param listener
	 *            The listener interface for receiving asynchronous notification
	 *            information from the class. Null if no listener is used.
	 */
	public void loadImage(String url, String uniqueKey,
			IImageLoadedListener listener) {
		loadImage(url, uniqueKey, null, listener);
	}

	/**
	 * Stream current image got by url through physical cache.
	 * 
	 * Return null if physical cache disabled, or input url is invalid.
	 * 
	 * ATTETION: The inputstream must be closed by caller.
	 * 
	 * @param url
	 *            The url
	 * 
	 * @return The input stream of the image
	 * 
	 */
	public InputStream getPhysicalSteamByURL(String url) {
		if (mPhysicalCacheEnabled && null != url) {
			// MD5(url) matches the key loadImage uses when no uniqueKey is given. Images loaded
			// with a uniqueKey must be read by key instead.
			return getPhysicalSteamByKey(MD5.encrypt(url));
		}

		return null;
	}

	/**
	 * Stream current image got by unique key through physical cache.<br>
	 * 
	 * Return null if physical cache disabled, or input url is invalid.<br>
	 * ATTETION: The inputstream must be closed by caller.
	 * 
	 * @param uniqueKey
	 *            The key that identify the image.
	 * 
	 * @return The input stream of the image
	 * 
	 */
	public InputStream getPhysicalSteamByKey(String uniqueKey) {
		if (mPhysicalCacheEnabled && null != uniqueKey) {
			return mDiskAccesser.getInputStreamFromDiskCache(uniqueKey);
		}

		return null;
	}

	/**
	 * Set preference image width and height
	 * 
	 * @param width
	 *            Image width
	 * @param height
	 *            Image height
	 */
	public void setPreferenceImageSize(int width, int height) {
		mMaxImgWidth = width;
		mMaxImgHeight = height;
	}

	/**
	 * Set the preference space size with unit as KByte.<br>
	 * 
	 * <b>The image which its original size exceed this value, will be desert.
	 * But the image download size may less than the real value. It's decided by
	 * content-length receive in response header.</b> <br>
	 * 
	 * If the image rerequest and the original size exceed this value, the image
	 * will be delected. And no image cache physical.
	 * 
	 * Default value:{@link ImageLoader#IMG_MAX_SPACE}.
	 * 
	 * @param space
	 *            The preference size with Kbyte.
	 * 
	 */
	public void setPreferenceImageSpace(int space) {
		// KByte to bytes, e.g. 512 becomes 524,288. Values above 2,097,151 overflow int.
		mMaxImgSpace = space * 1024;
	}

	/**
	 * Clear image cache from memory.
	 */
	public void clearMemCache() {
		if (null != mMemoryCache) {
			mMemoryCache.evictAll();
		}
	}

	/**
	 * Set memory cache size by invoke {@link LruCache}. The value must be one
	 * of these:
	 * <ul>
	 * <li>0:Disable memore cache.</li>
	 * <li>negative:Unchanged.</li>
	 * <li>greater than 1:Cache takes 1/scale of the max memory.</li>
	 * <li>greater than 0 and not greater than 1:Cache scale of the max
	 * memory.</li>
	 * </ul>
	 * 
	 * @param scale
	 *            Memory cache space scale
	 * @see ImageLoader#setMemCacheEnabled(boolean) setMemCacheEnabled
	 */
	public void setMemCacheScale(float scale) {
		// Negative leaves the cache as it is, and 0 drops it. A scale above 1 is kept as a
		// divisor, while 0 < scale <= 1 is inverted, e.g. 0.25 is stored as 4, a quarter of max
		// memory.
		if (scale < 0) {
			return;
		} else if (0 == scale) {
			mMemCacheScale = 0;
			// With the cache null, both the loadImage lookup and add2MemCache skip it.
			mMemoryCache = null;
		} else {
			if (scale > 1) {
				mMemCacheScale = scale;
			} else {
				mMemCacheScale = 1 / scale;
			}

			setLruMemCache();
		}
	}

	/**
	 * Set if image memory cache should be used.
	 * 
	 * @param enabled
	 *            {@code true} default. If set {@code false}, the performance
	 *            will be affected for cache will not be use.
	 */
	public void setMemCacheEnabled(boolean enabled) {
		mMemCacheEnabled = enabled;

		if (!enabled) {
			// Disabling drops every cached bitmap. Enabling again builds an empty cache from the
			// current scale.
			clearMemCache();
			mMemoryCache = null;
		} else if (null == mMemoryCache) {
			setLruMemCache();
		}
	}

	/**
	 * Set if image physical cache should be used.
	 * 
	 * @param enabled
	 *            {@code true} default. If set {@code false}, the performance
	 *            will be affected for cache will not be use.
	 */
	public void setPhysicalCacheEnabled(boolean enabled) {
		// Disabling takes effect at once. Passing true only records the expectation, which lets
		// init and the mount receiver build a disk accessor again.
		mPhysicalCacheExpected = enabled;
		if (!enabled) {
			mPhysicalCacheEnabled = enabled;
		}
	}

	/**
	 * Set physical cache space size with KByte.<br>
	 * The parameters must be one of these:
	 * <ul>
	 * <li>if both not greater than 0:Disable physical cache.</li>
	 * <li>if one not greater than 0:That kind of storage position is not
	 * used.</li>
	 * </ul>
	 * 
	 * @param internal
	 *            The internal storage cache space size.
	 * @param external
	 *            The external storage cache space size.
	 * @see ImageLoader#setPhysicalCacheEnabled(boolean)
	 */
	public void setPhysicalCacheSpace(int internal, int external) {
		LogEx.i(LOG_TAG, "internal=" + internal + ",external=" + external);

		// When both are at most 0 the physical cache is turned off, but the values are still
		// stored and used by the next init.
		if (internal <= 0 && external <= 0) {
			LogEx.i(LOG_TAG, "Image physical cache space less than 0. Disabled!");
			mPhysicalCacheEnabled = false;
		}

		mInternalCacheSapce = internal;
		if (internal <= 0) {
			LogEx.i(LOG_TAG, "Internal cache not used!");
		}

		mExternalCacheSpace = external;
		if (external <= 0) {
			LogEx.i(LOG_TAG, "Physical cache not used!");
		}
	}

	private void setLruMemCache() {
		long vmMaxMem = Runtime.getRuntime().maxMemory();
		// The budget is max heap bytes / scale, e.g. 256 MB with scale 8 gives 32 MB. sizeOf must
		// return bytes for that budget to mean bytes.
		Float cacheSpace = Float.valueOf(vmMaxMem / mMemCacheScale);
		int size = cacheSpace.intValue();

		if (mMemCacheScale > 2) {
			LogEx.i(LOG_TAG, "Image memory exceed 50%. Caution!");
		}

		// Make the cache take up 1/mMemCacheScale of the max memory.
		clearMemCache();
		// Each rebuild replaces the cache with an empty one.
		mMemoryCache = new LruCache<String, Bitmap>(size) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {

				int bitmapSize = BitmapUtil.sizeOfBitmap(bitmap);

				LogEx.d(LOG_TAG, "save bitmap size is " + bitmapSize);

				return bitmapSize;
			}
		};
	}

	private void add2MemCache(String key, Bitmap bitmap) {
		// Bitmaps are silently not cached while the memory cache is null.
		if (null == mMemoryCache) {
			LogEx.w(LOG_TAG, "Memory cache not initial");
			return;
		}

		mMemoryCache.put(key, bitmap);
	}

	private void downloadImage(final String url, final String uniqueKey,
			final String imageKey, final int maxWidth, final int maxHeight,
			final IImageLoadedListener listener) {
		DataAttribute datatt = new DataAttribute();
		datatt.setMergeMode(DataDownload.FLAG_MERGE_MODE_COMBINE);
		// The download is keyed by the same imageKey the memory and disk caches use.
		datatt.setUniqueKey(imageKey);
		String strURL = decordURL(url);
		LogEx.d(LOG_TAG, url + ", deocrd url:" + strURL);
		HttpRequest datareq = new HttpRequest("Get", strURL);

		HttpRequestParams params = new HttpRequestParams(datatt, datareq,
				new IHttpDownloadListener() {

					@Override
					public void onError(Exception e) {
						LogEx.exception(e);

						// If get network response failed, cache will not
						// handled.
						if (null != listener) {
							listener.onFailed(url);
						}
					}

					@Override
					public void onData(HttpRequest httprequest,
							HttpResponse httpResponse) {
						// Null responses, non-200 statuses and bodies whose Content-Length exceeds
						// mMaxImgSpace (bytes) all end in onFailed, and nothing is cached.
						if (null == httpResponse) {
							LogEx.w(LOG_TAG, url + " response is null.");
							if (null != listener) {
								listener.onFailed(url);
							}
							return;
						} else if (HttpStatus.SC_OK != httpResponse
								.getStatusCode()) {
							LogEx.w(LOG_TAG, url + " response is "
									+ httpResponse.getStatusCode());
							if (null != listener) {
								listener.onFailed(url);
							}
							return;
						} else if (httpResponse.getContentLength() > mMaxImgSpace) {
							LogEx.w(LOG_TAG, url + " space exceed "
									+ mMaxImgSpace + ". Ignore.");
							if (null != listener) {
								listener.onFailed(url);
							}
							return;
						}

						Bitmap bitmapIsget;
						// With the disk cache on, the body is written to disk first and then
						// decoded from the disk copy, so the response stream is read only once and
						// the bitmap always matches what the cache holds.
						if (mPhysicalCacheEnabled) {
							/**
							 * If physical cache is enabled, bitmap will be
							 * copied twice. One for cache the other
							 * handler.(bad)<br>
							 * 
							 * Only use for small file and improve the buffer
							 * not excellent enough :(.
							 */
							mDiskAccesser.add2DiskCache(imageKey, httpResponse
									.getInputStream());

							// Realize Physical Cache Mutex by only get Input
							// stream from disk.
							bitmapIsget = BitmapUtils.decodeStream(mDiskAccesser
									.getInputStreamFromDiskCache(imageKey),
									maxWidth, maxHeight);

						} else {
							bitmapIsget = BitmapUtils.decodeStream(
									httpResponse.getInputStream(), maxWidth,
									maxHeight);
						}

						if (null == bitmapIsget) {
							LogEx.w(LOG_TAG, url
									+ " response can not be decode to bitmap");
							if (null != listener) {
								listener.onFailed(url);
							}
							return;
						} else {
							if (mMemCacheEnabled) {
								add2MemCache(imageKey, bitmapIsget);
							}

							if (null != listener) {
								listener.onImageLoaded(BitmapUtils.getDrawable(bitmapIsget), url, uniqueKey);
							}
						}
					}

					@Override
					public void onCancel(HttpRequest httprequest,
							HttpResponse httpResponse) {
						// A cancelled request that still has a response is decoded and cached, but
						// the listener gets no callback.
						if ((mMemCacheEnabled || mPhysicalCacheEnabled)
								&& null != httpResponse) {
							Bitmap bitmapCancel;
							if (mPhysicalCacheEnabled) {
								if (!mDiskAccesser.add2DiskCache(imageKey,
										httpResponse.getInputStream())) {
									// A failed disk write turns the physical cache off for all
									// later loads.
									mPhysicalCacheEnabled = false;
									return;
								}
								bitmapCancel = BitmapUtils.decodeStream(mDiskAccesser
										.getInputStreamFromDiskCache(imageKey));
							} else {
								bitmapCancel = BitmapUtils
										.decodeStream(httpResponse.getInputStream());
							}
							if (null == bitmapCancel) {
								return;
							}

							if (mMemCacheEnabled) {
								add2MemCache(imageKey, bitmapCancel);
							}
						}
					}
				});

		// With a proxy enabled the agent does the download. If no agent exists for the type,
		// nothing is sent and the listener is never called.
		if (ConfigMgr.isProxyEnable()) {
			IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
			if (null != agent) {
				agent.download(params);
			}
		} else {
			DataDownload.getInstance().sendHttpRequest(params);
		}

	}
	private String decordURL(String strURL) {
		String strDecordURL = strURL;
		if(false == strURL.startsWith("http://")){
			try {
				strDecordURL = URLDecoder.decode(strURL, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
				strDecordURL = strURL;
				LogEx.w(LOG_TAG, "URL decode failed!");
			}
		}
		return strDecordURL;
	}

}

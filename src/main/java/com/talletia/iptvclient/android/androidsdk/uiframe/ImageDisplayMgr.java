/*
 * Shows local or remote images in ImageView controls while capping how many downloads run at once.
 * showImageView resolves a relative path against the IPTV server address, tags the view with the
 * resolved URL and hands off to loadImage, which either starts an ImageLoader download or parks
 * the request in mlistLoadingImages when the cap is reached. Each finished or failed download
 * frees a slot and starts the oldest parked request, and a result is drawn only if the view's tag
 * still matches its URL. The concurrency counter, waiting list and last-finish time share the
 * mlistLoadingImages lock; downloadImage and getLocalImgStream are separate lookups for local
 * paths and cached streams.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.talletia.androidsdk.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.FileUtil;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.util.security.MD5;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 图像显示，支持在控件上显示本地和网络图片。该类中有部分方法只对网络图片有效，请注意
 * 
 */
public class ImageDisplayMgr
{
	/*
	 * 远程图片下载失败，是否重新下载
	 */
	private static boolean mbRetryWhenLoadNetImageFailed = false;
	
	/*
	 * 重试间隔，单位毫秒
	 */
	private static int miRetryDownloadInterval = 30 * 1000;
	/*
	 * 最大同时下载图片个数
	 */
	private static volatile int miMaxConcurrentDownloadImageCount = 6;
	/**
	 * Number of ImageLoader downloads started and not yet finished; it is changed only while
	 * holding the mlistLoadingImages lock, and reset to 0 when no download has finished for over a
	 * minute.
	 */
	private static volatile int miCurConcurrentDownloadImageCount = 0;
    /**
     * 暂停状态标志
     */
    private boolean mPaused;
    /**
     * 日志tag
     */
    private static final String LOG_TAG = ImageDisplayMgr.class
            .getSimpleName();
    /**
     * Server base with the real host filled in, built by getIPTVDomainInfo; used for relative
     * image paths when no server IP is available.
     */
    private String mHomeUrl = ""; // eas主页信息为IPTV门户主页信息
    private String mModelUrl = "";
    /**
     * Bound to the Looper of the thread that constructs the singleton; all posted draws, callbacks
     * and retries run on that thread, and getInstance logs that thread's id.
     */
    private Handler mHandlerUI = new Handler();

	/**
	 * <ul>
	 * 图像准备好监听接口
	 * <li>void onImageReady(String strURL)：图像准备好
	 * <li>void onImageError(String strURL,int iErrorCode,String strErrorMsg)：图像获取失败
	 * </ul>
	 * 
	 */
	public interface IImagePrepareListener {
		/**
		 * 图像准备好
		 * 
		 * @param strURL 图像url
		 */
		void onImageReady(String strURL);
		/**
		 * 图像获取失败
		 * @param iErrorCode 错误码
		 * @param strErrorMsg 错误描述
		 */
		void onImageError(String strURL,int iErrorCode,String strErrorMsg);
	};

	/**
	 * <ul>
	 * 图像准备好监听接口
	 * <li>void onImageReady(String strURL,String strLocalPath)：图像准备好
	 * <li>void onImageError(String strURL,int iErrorCode,String strErrorMsg)：图像获取失败
	 * </ul>
	 * 
	 */
	public interface IImageDownloadListener {
		/**
		 * 图像准备好
		 * 
		 * @param strURL 图像url
		 * @param strLocalPath 本地路径
		 */
		void onImageReady(String strURL,String strLocalPath);
		/**
		 * 图像获取失败
		 * @param iErrorCode 错误码
		 * @param strErrorMsg 错误描述
		 */
		void onImageError(String strURL,int iErrorCode,String strErrorMsg);
	};
	
	/**
	 * <ul>
	 * 获取本地文件回显是否成功监听接口
	 * <li>void onShowImageSuccessfullyReady(String strLocalPath)：获取数据成功
	 * <li>void onShowImageFailed(String strURL)：获取数据失败
	 * </ul>
	 * 
	 */
	public interface IShowLocalImageListener {
		/**
		 * 获取数据成功
		 * @param strLocalPath 本地路径
		 */
		void onShowImageSuccessfullyReady(String strLocalPath);
		/**
		 * 获取数据失败
		 * @param strURL 本地路径
		 */
		void onShowImageFailed(String strURL);
	};


	private ImageDisplayMgr()
	{
		mHomeUrl = "";
		mModelUrl = "";
	}


	// 取IPTV服务器的地址
	private void getIPTVDomainInfo()
	{
		// The template is built once; while the home page is unknown, mModelUrl stays empty and
		// the next call tries again.
		if (!StringUtil.isEmptyString(mModelUrl))
		{
			return;
		}

		URL easDomain = SDKLoginMgr.getInstance().getHomePage();
		if (easDomain != null)
		{
			String root = "";
			String path = easDomain.getPath(); // EPG install path
			if (path.startsWith("/"))
			{
				int idx = path.indexOf("/", 1);
				if (-1 != idx)
				{
					root = path.substring(0, idx);
				}
			}
			// 获取服务器地址模板
			StringBuilder sb = new StringBuilder(easDomain.getProtocol())
					.append("://{ipaddr}").append(":")
					.append(SDKLoginMgr.getInstance().getEPGPort());
			sb.append(root).append("/");
			mModelUrl = sb.toString();
			mHomeUrl = mModelUrl.replace("{ipaddr}", easDomain.getHost());
		}

	}

	// ImageDisplayMgr对象
	private static volatile ImageDisplayMgr mInstance = null;

	/**
	 * 获取单例
	 * 
	 * @return ImageDisplayMgr
	 */
	public static synchronized ImageDisplayMgr getInstance()
	{
		if (null == mInstance)
		{
			LogEx.i(LOG_TAG, "ThreadId = "+Thread.currentThread().getId());
			// Created under the class lock, so only one instance and one mHandlerUI exist.
			mInstance = new ImageDisplayMgr();
		}
		return mInstance;
	}


	/**
	 * 获取图片下载失败，是否需要重新下载
	 * @param bRetry 是否重次下载
	 */
	public void setRetryWhenDownloadFailed(boolean bRetry)
	{
		// Static flag shared by every caller; onFailed reads it when a download fails.
		mbRetryWhenLoadNetImageFailed = bRetry;
	}
	
	/**
	 * 设置获取图片下载失败，重新下载间隔
	 * @param iInterval 间隔时长，单位毫秒
	 */
	public void setRetryDownloadInterval(int iInterval)
	{
		// Applies to retries scheduled after this call; the default is 30000 ms.
		miRetryDownloadInterval = iInterval;
	}

    
	/**
	 * 显示图片
	 * 
	 * @param strURL
	 *            图像url
	 * @param imgView
	 *            imageview
	 */
	public void showImageView(String strURL, ImageView imgView)
	{  
		showImageView(strURL, imgView, null, 0, 0, 0, null);
	}

	/**
	 * 按指定宽高和拉伸类型显示图片
	 * 
	 * @param strURL
	 *            图像url
	 * @param imgView
	 *            imageview
	 * @param iDstWidth
	 *            目标宽
	 * @param iDstHeight
	 *            目标高
	 * @param iScaleType
	 *            拉伸类型
	 */
	public void showImageView(String strURL, ImageView imgView,int iDstWidth,int iDstHeight,int iScaleType)
	{
		showImageView(strURL, imgView,null,iDstWidth,iDstHeight,iScaleType,null);
	}

	/**
	 * 按指定宽高和拉伸类型显示图片
	 * 
	 * @param strURL
	 *            图像url
	 * @param imgView
	 *            imageview
	 * @param drawableDefaultPic
	 *            默认图像
	 * @param iDstWidth
	 *            目标宽
	 * @param iDstHeight
	 *            目标高
	 * @param iScaleType
	 *            拉伸类型
	 */
	public void showImageView(String strURL, ImageView imgView,Drawable drawableDefaultPic,int iDstWidth,int iDstHeight,int iScaleType)
	{
		showImageView(strURL, imgView,drawableDefaultPic,iDstWidth,iDstHeight,iScaleType,null);
	}

	/**
	 * 按指定宽高和拉伸类型显示图片
	 * 
	 * @param strURL
	 *            图像url
	 * @param imgView
	 *            imageview
	 * @param iDstWidth
	 *            目标宽
	 * @param iDstHeight
	 *            目标高
	 * @param iScaleType
	 *            拉伸类型
	 * @param instance
	 *            图像准备好状态ICallbackInstance
	 */
	public void showImageView(String strURL, ImageView imgView,int iDstWidth,int iDstHeight,int iScaleType,IImagePrepareListener instance)
	{
		showImageView(strURL, imgView,null,iDstWidth,iDstHeight,iScaleType,instance);
	}
	
	/**
	 * 按指定宽高和拉伸类型显示图片
	 * 
	 * @param strURL
	 *            图像url
	 * @param imgView
	 *            imageview
	 * @param drawableDefaultPic
	 *            默认图像
	 * @param iDstWidth
	 *            目标宽
	 * @param iDstHeight
	 *            目标高
	 * @param iScaleType
	 *            拉伸类型
	 * @param instance
	 *            图像准备好状态ICallbackInstance
	 */
	public void showImageView(String strURL, ImageView imgView,Drawable drawableDefaultPic,int iDstWidth,int iDstHeight,int iScaleType,IImagePrepareListener instance)
	{
		// A null view or an empty URL returns with only a log line; no listener callback is made.
		if (imgView == null)
		{
			LogEx.w(LOG_TAG,"View expected to display image is null."
							+ "strURL=" + strURL);
			return;
		}

		if (StringUtil.isEmptyString(strURL))
		{
			LogEx.w(LOG_TAG,"strURL is empty!" + "imgView=" + imgView.getId());
			return;
		}
		
		LogEx.i(LOG_TAG,"strURL=" + strURL + 
						",imgView=" + imgView.getId() + 
						",iDstWidth=" + iDstWidth +
						",iDstHeight=" + iDstHeight +
						",iScaleType=" + iScaleType +
						",instance=" + instance);

		// The weak reference lets a view be collected while its download is queued or running;
		// completion then skips a cleared reference.
		WeakReference<ImageView> wrImageView = new WeakReference<ImageView>(imgView);
		String imgUrl = getIPTVImageURL(strURL);
		LogEx.d(LOG_TAG, "imgUrl=" + imgUrl);

		// 采用URL和控件尺寸缩放信息做一次MD5值作为uniqueKey
		String uniqueKey = MD5.encrypt(strURL + "|" + iDstWidth + "|" + iDstHeight + "|" + iScaleType);

		// 防止乱序显示图片
		imgView.setTag(imgUrl);
		
		// The tag holds the resolved URL, and a finished download is drawn only if the view's tag
		// is still that URL. The cache key uses the raw strURL plus size and scale, e.g.
		// "a.png|200|100|1", so one URL shown at two sizes is cached twice.
		loadImage(imgUrl, uniqueKey, wrImageView, drawableDefaultPic, iDstWidth, iDstHeight, iScaleType, instance);
	}

	/**
	 * The tag holds the URL after getIPTVImageURL, so a relative path such as "/a.png" does not
	 * match a tag that was set from it.
	 */
	public boolean isShowSameImage(ImageView imgView,String strURL)
	{
		String strCurURL = (String)imgView.getTag();
		return StringUtil.isSameString(strCurURL, strURL);
	}
	
	/**
	 * 取消某ImageView等待显示的图片
	 * 
	 * @param imgView
	 *            目标imageview
	 */
	public void cancelShowImageView(ImageView imgView)
	{
		int n;
		LogEx.i(LOG_TAG,"cancel show imageview=" + imgView.getId() + ",tag=" + imgView.getTag());
		
		// Only the first waiting entry for this view is dropped; a download already started keeps
		// running, and its result is ignored because the tag is cleared below.
		synchronized (mlistLoadingImages)
		{
			n = mlistLoadingImages.size();
			for(int i = 0; i < n; i++)
			{
				LoadImageItem item = mlistLoadingImages.get(i);
				if (item.wrImageView.get() == imgView)
				{
					// 不打算中断正在下载图片的线程，因为多个ImageView可能显示相同的图片
					mlistLoadingImages.remove(i);
					break;
				}
			}
		}

		// 置空tag，防止在onImageReady中出现乱序显示
		imgView.setTag(null);
	}

    /**
     * Requests waiting for a free download slot, newest at the head and oldest at the tail; its
     * monitor also guards the counter and mlLastDownloadFinishTime.
     */
    private LinkedList<LoadImageItem> mlistLoadingImages = new LinkedList<LoadImageItem>();

	private boolean containsInUrlList(LoadImageItem item) {
		// Matches on imgUrl and target view, so the same view asking again for a URL that is
		// already waiting is not queued twice.
		synchronized (mlistLoadingImages) {
			// Re-entering the lock here is fine when loadImage already holds it, because Java
			// monitors are reentrant.
			int iSize = mlistLoadingImages.size();
			for (int i = 0; i < iSize; i++) {
				LoadImageItem tempItem = mlistLoadingImages.get(i);
				if (tempItem.imgUrl.equals(item.imgUrl)
						&& tempItem.wrImageView.get() == item.wrImageView.get()) {
					return true;
				}
			}
			return false;
		}	    
	}

	/**
	 * Captures every argument of a parked loadImage call so the request can be replayed unchanged
	 * when a slot frees up.
	 */
	@SuppressWarnings("unused")
	public class LoadImageItem {
	    String imgUrl;
	    String uniqueKey;
		WeakReference<ImageView> wrImageView;
		Drawable defDrawable;
		int iDstWidth;
		int iDstHeight;
		int iScaleType;
		IImagePrepareListener instance;
	}

	/**
	 * Time of the last completion, failure or reset; it starts at 0, so the first loadImage call
	 * always takes the reset branch.
	 */
	private long mlLastDownloadFinishTime = 0;
	
	/**
	 * Starts a download if fewer than miMaxConcurrentDownloadImageCount are running, otherwise
	 * parks the request; the completion callbacks refill slots from the waiting list.
	 */
	private void loadImage(final String imgUrl,final String uniqueKey,final WeakReference<ImageView> wrImageView,Drawable defDrawable,int iDstWidth,int iDstHeight,int iScaleType,IImagePrepareListener instance) {
        synchronized (mlistLoadingImages) {
			final long time = System.currentTimeMillis() - mlLastDownloadFinishTime;
			// When no download has finished for more than a minute, the counter and waiting list
			// are treated as stale and reset. Example: with the default cap of 6 and six downloads
			// started within the last minute, a seventh request is parked; if 61 s pass with no
			// completion, the next request clears the list and starts with the count at 1.
			if( time <= 1 * 60 * 1000){
				if (miCurConcurrentDownloadImageCount >= miMaxConcurrentDownloadImageCount)
				{
					LoadImageItem item = new LoadImageItem();
	 				item.imgUrl = imgUrl;
	 				item.uniqueKey = uniqueKey;
	 				item.wrImageView = wrImageView;
	 				item.defDrawable = defDrawable;
	 				item.iDstWidth = iDstWidth;
	 				item.iDstHeight = iDstHeight;
	 				item.iScaleType = iScaleType;
	 				item.instance = instance;
			        LogEx.d(LOG_TAG, "Add " + imgUrl + " to waiting list,totalcount:" + mlistLoadingImages.size() + ",time = " + time + "," + miCurConcurrentDownloadImageCount +","+miMaxConcurrentDownloadImageCount);
					if (!containsInUrlList(item)) {
						// Both branches insert at the head, so parking is first in, first out:
						// callbacks take from the tail, oldest request first.
						if (mlistLoadingImages.size() > 0) {
							mlistLoadingImages.add(0, item);
						}else {
							mlistLoadingImages.add(item);
						}
					}			        
	                return;
				}				
			}else{
				mlLastDownloadFinishTime = System.currentTimeMillis();
				mlistLoadingImages.clear();
				miCurConcurrentDownloadImageCount = 0;
			}  
			// Counted while still holding the lock, so two callers cannot both pass the cap check
			// for the last slot.
			++miCurConcurrentDownloadImageCount;
		}

		// 加载图片监听器
		ImageLoader.IImageLoadedListener instanceImageLoaderListener = new ImageLoader.IImageLoadedListener(){

			@Override
			public void onImageLoaded(final Drawable drawable, final String url, String uniqueKey)
			{
				synchronized (mlistLoadingImages) {
					// Every completion frees one slot and hands it to the oldest parked request;
					// posting to mHandlerUI runs that loadImage outside this lock.
					mlLastDownloadFinishTime = System.currentTimeMillis();
					if (miCurConcurrentDownloadImageCount > 0) {
						--miCurConcurrentDownloadImageCount;
					}
					if (!mlistLoadingImages.isEmpty()) {

						final LoadImageItem item = mlistLoadingImages
								.removeLast();
						LogEx.d(
								LOG_TAG,
								"Remove " + item.imgUrl
										+ " from waiting list,totalcount:"
										+ mlistLoadingImages.size());

						mHandlerUI.post(new Runnable() {
							@Override
							public void run() {
								loadImage(item.imgUrl, item.uniqueKey,
										item.wrImageView, item.defDrawable,
										item.iDstWidth, item.iDstHeight,
										item.iScaleType, item.instance);
							}
						});
					}
				}
				// While paused, nothing is drawn, but the listener is still told below.
				if (!mPaused) {
					if (wrImageView != null && drawable != null) {
						// On the thread with id 1 the view is set directly; on any other thread
						// the same check runs in a Runnable posted to mHandlerUI.
						if (1L == Thread.currentThread().getId()) {
							ImageView iView = wrImageView.get();
							if (iView != null) {
								String tag = (String) iView.getTag();
								LogEx.d(LOG_TAG, "tag 1 : " + tag + "url 1 : "
										+ url);
								// Drawn only if the view still wants this URL; a later
								// showImageView or cancelShowImageView changes the tag, and the
								// stale result is dropped.
								if (tag != null && tag.equals(url)) {
									iView.setImageDrawable(drawable);
								}
							}

						} else {
							mHandlerUI.post(new Runnable() {
								@Override
								public void run() {
									ImageView iView = wrImageView.get();
									if (iView != null) {
										String tag = (String) iView.getTag();
										LogEx.d(LOG_TAG, "tag 1 : " + tag
												+ "url 1 : " + url);
										if (tag != null && tag.equals(url)) {
											iView.setImageDrawable(drawable);
										}
									}
								}
							});
						}

					}
				}

				// Called even when drawable is null or drawing was skipped, on whichever thread
				// ImageLoader invoked this callback.
				if (instance != null) {
					instance.onImageReady(imgUrl);
				}
			}
			
			@Override
			public void onFailed(String url) {
				LogEx.d(LOG_TAG, "load failed " + url);
				synchronized (mlistLoadingImages) {
					// A failure frees a slot the same way as a success, but the next parked
					// request starts at once on this thread while the lock is held.
					mlLastDownloadFinishTime = System.currentTimeMillis();
					if (miCurConcurrentDownloadImageCount > 0) {
						--miCurConcurrentDownloadImageCount;
					}
					if (!mlistLoadingImages.isEmpty()) {
						final LoadImageItem item = mlistLoadingImages
								.removeLast();
						LogEx.d(
								LOG_TAG,
								"Remove " + item.imgUrl
										+ " from waiting list,totalcount:"
										+ mlistLoadingImages.size());
						loadImage(item.imgUrl, item.uniqueKey,
								item.wrImageView, item.defDrawable,
								item.iDstWidth, item.iDstHeight,
								item.iScaleType, item.instance);
					}
				}

				//下载失败，重次启动
				if(mbRetryWhenLoadNetImageFailed)
				{
					mHandlerUI.postDelayed(new Runnable() {
						@Override
						public void run()
						{
							loadImage(imgUrl,uniqueKey,wrImageView,defDrawable,iDstWidth,iDstHeight,iScaleType,instance);
						}
					}, miRetryDownloadInterval);
				}
			}
			
		};
		LogEx.d(LOG_TAG,"imgUrl : " + imgUrl + ",miCurConcurrentDownloadImageCount : "+miCurConcurrentDownloadImageCount);
		// Called outside the lock; ImageLoader reports back through the listener built above.
		ImageLoader.getInstance().loadImage(imgUrl, uniqueKey, defDrawable, iDstWidth, iDstHeight, instanceImageLoaderListener);
	}

	/**
	 * 暂停，下载完成的图片不再显示到控件上
	 */
	public void pauseTask() {
		// Only onImageLoaded reads this flag; downloads and listener callbacks go on while paused.
		mPaused = true;
	}

	/**
	 * 恢复任务
	 * 
	 */
	public void resumeTask() {
		mPaused = false;
	}

	

	


	/**
	 * 获取本地图片二进制码流
	 * 
	 * @param strImgUrl
	 *            图像url
	 * @return null：获取失败，否则成功
	 */
	public InputStream getLocalImgStream(String strImgUrl) 
	{
		InputStream stream = null;
		if (strImgUrl == null)
		{
			return stream;
		}
		// The key is the MD5 of the bare URL, while showImageView also hashes width, height and
		// scale type, so the two keys differ for the same URL.
		String uniqueKey = MD5.encrypt(strImgUrl);
		stream = ImageLoader.getInstance().getPhysicalSteamByKey(uniqueKey);
		return stream;
	}

	/**
	 * 获取图片本地路径。如果是本地文件或该图片已缓存，则回调返回本地路径。
	 * 
	 * @param strURL
	 *            图像url
	 * @param instance
	 *            图像准备好回调接口
	 */
	public void downloadImage(final String strURL,final IImageDownloadListener instance)
	{
		LogEx.i(LOG_TAG,"strURL=" + strURL + ",instance=" + instance);
		// On a null or empty URL the listener is never called.
		if ((null == strURL) || (StringUtil.isEmptyString(strURL)))
		{
			LogEx.w(LOG_TAG,"strURL == null");
			return;
		}

		// A local file needs no download: its path is reported as both URL and local path, on the
		// mHandlerUI thread.
		if(FileUtil.isLocalFile(strURL))
		{
			// 本地文件直接返回其路径
			mHandlerUI.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (instance != null)
					{
						LogEx.i(LOG_TAG,"Local image :" + strURL);
						instance.onImageReady(strURL,strURL);
					}
				}
			});
			return;
		}

		// 先取对应本地路径
		String strLocalPath;
		synchronized (m_mapImageCatchInDisc)
		{
			strLocalPath = m_mapImageCatchInDisc.get(strURL);
		}
		LogEx.d(LOG_TAG, "strLocalPath=" + strLocalPath);

		// A return of 0 from checkFileExist is the existing-file case; when no path is mapped or
		// the file is gone, the method returns without calling the listener.
		if (!StringUtil.isEmptyString(strLocalPath)
				&& (FileUtil.checkFileExist(strLocalPath) == 0))
		{
			synchronized (m_mapImageCatchInDisc)
			{
				m_mapImageCatchInDisc.put(strURL, strLocalPath);
			}
			final String strLocalImagePath = strLocalPath;
			mHandlerUI.post(new Runnable()
			{
				@Override
				public void run()
				{
					if(instance != null)
					{
						LogEx.i(LOG_TAG,"image file exist, notify ui instance, " + strURL);
						instance.onImageReady(strURL,strLocalImagePath);
					}
				}
			});

			return;
		}
	}

	/**
	 * 设置某控件显示图片
	 * 
	 * @param strURL
	 *            图像url
	 * @param imgView
	 *            设置显示图片的控件
	 */
	private void showBitmapOnImageView(String strURL, ImageView imgView, Bitmap bitmap)
	{
		// Draws only if the view's tag equals strURL when the posted Runnable runs.
		if (bitmap == null)
		{
			LogEx.w(LOG_TAG, "bitmap is null!");
			return;
		}

		mHandlerUI.post(new Runnable()
		{
			@Override
			public void run()
			{
				// 检测是否是同一图片
				if(strURL.equals(imgView.getTag()))
				{
					imgView.setImageBitmap(bitmap);
				}
			}
		});
	}

	/**
	 * 获取对应图片的可用URL地址
	 * 
	 * @param strURL
	 *            图像url
	 * @return 可以重URL
	 */
	private String getIPTVImageURL(String strURL)
	{
		/**
		 * 有多个一级目录的情况,因为使用了多次replaceFirst,需要循环去掉字符
		 */
		if (!FileUtil.isFileExist(strURL) && ((strURL.startsWith("../") || strURL
				.startsWith("/"))))
		{
			// Only a path starting with "../" or "/" that is not an existing local file is
			// rewritten; anything else, including a full http URL, is returned unchanged.
			getIPTVDomainInfo();
		
			if(strURL.startsWith("../"))
			{
				// Strips every leading "../" and then every leading "/": "../../img/a.png" and
				// "//img/a.png" both become "img/a.png".
				while (strURL.startsWith("../"))
				{
					strURL = strURL.replaceFirst("../", "");
				}
			}

			while (strURL.startsWith("/"))
			{
				strURL = strURL.replaceFirst("/", "");
			}

			String serverAddr = SDKLoginMgr.getInstance().getSerIpAddress();
			if (serverAddr == null)
			{
				strURL = mHomeUrl + strURL;// 取IPTV服务器的地址
			} else
			{
				strURL = mModelUrl.replace("{ipaddr}", serverAddr) + strURL;// 本地EAS服务器地址
			}
		}

		return strURL;
	}

	/**
	 * Maps a remote URL to its cached local file path; downloadImage reads it under its own lock,
	 * separate from mlistLoadingImages.
	 */
	private Map<String,String> m_mapImageCatchInDisc = new HashMap<String,String>();
}

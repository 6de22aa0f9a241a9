/*
 * Shows a full-screen start-up ad popup and prefers a freshly downloaded image over the last
 * cached one. Construction loads the cached file name and its source URL from preferences and
 * wires up the loader callback. showAd starts the loader and a timeout timer. The first of these
 * events calls showAdToUser: timeout, loader failure, unchanged URL, or download result.
 * showAdToUser clears isRequesting, so later callbacks see the flag false and do nothing. The
 * popup is shown and later dismissed through the supplied Handler.
 */
package com.talletia.iptvclient.android.baseclient.startupad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimerMgr;
import com.talletia.iptvclient.android.androidsdk.ui.gifview.GifImageView;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.io.InputStream;

public class StartUpAdUtil {

	private static String LOG_TAG = "StartUpAdUtil";
	/**
	 * Preference key for the cached image's file name in the files directory; AD_ONLINE_KEY holds
	 * the URL that file came from.
	 */
	private static String AD_LOCAL_KEY = "AdLocalKey";
	private static String AD_ONLINE_KEY = "AdOnlineKey";

	private GetStartUpAdLoader getAdLoader;
	private String mStartUpAdLocalUrl = "";
	private String mStartUpAdOnlineUrl = "";
	private PopupWindow mPopAD;
	private Context mContext;
	/**
	 * Gate shared by all callbacks: true from showAd until showAdToUser runs, and any callback
	 * arriving after that is ignored.
	 */
	private boolean isRequesting = false;
	/**
	 * Timeout in seconds that the ad request and download get before the cached image is shown.
	 */
	private int getStartUpAdDelayTime = 2;
	private TimerMgr.ITimerMgr mGetAdOverTimeLister;
	private String mGetAdOverTimeSessionId = "";
	private ImgFileUtil imgDownloader;
	private GifImageView imgGIF;
	private ImageView imgNormal;
	private Handler mHandler;
	private View mViewRoot;
	private PreferenceHelper mPreferenceHelper;
	/**
	 * When true, an unchanged online URL reuses the cached file instead of downloading it again.
	 */
	private boolean useLocalCache = true;// 地址未变时是否使用本地缓存

	public StartUpAdUtil(Context context,View viewRoot,Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
		this.mViewRoot = viewRoot;
		initData(context);
	}

	/**
	 * Does nothing when the switch is off or a request is already in flight, so repeated calls
	 * start only one load.
	 */
	public void showAd(){
		if (!ClientSwithConfig.isShowStartUpAd()){
			LogEx.d(LOG_TAG, "show start up ad swith is off. return");
		}else if(!isRequesting){
			LogEx.i(LOG_TAG, "begin to request start ad");
			this.getAdLoader.setNeedDoNetWorkCheckFlag(false);
			this.getAdLoader.load();
			// With the default delay of 2 the timer fires after 2000 ms; its session id is kept so
			// the listener can recognise this timer.
			this.isRequesting = true;
			/* 缓冲时间 */
			this.mGetAdOverTimeSessionId = TimerMgr.getInstance().start(this.getStartUpAdDelayTime*1000, this.mGetAdOverTimeLister);
			LogEx.i(LOG_TAG, "timer begin, time:" + this.getStartUpAdDelayTime + "s");
		}
	}

	private void initData(Context context) {
		this.mPreferenceHelper = new PreferenceHelper(context, "startUpAd");

		this.mGetAdOverTimeLister = new TimerMgr.ITimerMgr() {
			@Override
			public void onTimer(String sessionId) {
				// Ignores any timer other than the one started by the latest showAd.
				if (!sessionId.equals(mGetAdOverTimeSessionId)) {
					return;
				}
				if (isRequesting) {
					LogEx.i(LOG_TAG, "Time out, use local img for start ad");
					showAdToUser();
				}else{
					LogEx.i(LOG_TAG, "timer end,do not over time");
				}
			}
		};

		this.readAdFromLocal();

		this.getAdLoader = new GetStartUpAdLoader(
				GetStartUpAdLoader.getResultFieldList(),
				new GetStartUpAdLoader.IGetStartAdLister() {
					@Override
					public void getAdUrl(int returnCode, String adUrl) {
						// Each branch after this check calls showAdToUser, either at once or after
						// the download finishes.
						if (!isRequesting){
							LogEx.i(LOG_TAG, "get ad url, but not requesting ,return");
						}else if (0 != returnCode) {
							LogEx.i(LOG_TAG, "get ad url, but error occured ,uese local img");
							showAdToUser();
						} else if (mStartUpAdOnlineUrl.equals(adUrl)&&useLocalCache) {
							// The URL matches the cached one, so no download is made and the
							// cached file is shown.
							LogEx.i(LOG_TAG, "get ad url, the same url ,uese local img");
							showAdToUser();
						} else {
							// Updated and saved to preferences only if the download finishes
							// before the timeout.
							final String newOnlineUrl = adUrl;
							LogEx.i(LOG_TAG, "get ad url, will download the new img ,wait");
							imgDownloader = new ImgFileUtil(mContext,
									new ImgFileUtil.ImgDownloadListener() {
										@Override
										public void onImgDownloaded(String filename) {
											LogEx.i(LOG_TAG, "download ad img success");
											// If the timeout already showed the cached ad, the
											// preferences keep the old name and URL pair.
											if (!isRequesting){
												LogEx.i(LOG_TAG, "overtime, return");
											}else{
												mStartUpAdLocalUrl = filename;
												mStartUpAdOnlineUrl = newOnlineUrl;
												writeAdToLocal();
												showAdToUser();
											}

										}
										@Override
										public void onImgDownloadFail() {
											LogEx.i(LOG_TAG, "download ad img failed, use local img");
											if (!isRequesting){
												LogEx.i(LOG_TAG, "overtime, return");
											}else{
												showAdToUser();
											}
										}
									});
							imgDownloader.stratDownloadImg(adUrl);
						}
					}
				});

	}

	private void writeAdToLocal(){
		LogEx.i(LOG_TAG, "write new img to local");
		// Empty values are never written, so this method can update a stored key but never clear
		// it.
		if (null != this.mStartUpAdLocalUrl&&!this.mStartUpAdLocalUrl.equals("")) {
			this.mPreferenceHelper.putString(AD_LOCAL_KEY,this.mStartUpAdLocalUrl);
		}
		if (null != this.mStartUpAdOnlineUrl&&!this.mStartUpAdOnlineUrl.equals("")) {
			this.mPreferenceHelper.putString(AD_ONLINE_KEY,this.mStartUpAdOnlineUrl);
		}
	}

	private void readAdFromLocal(){
		LogEx.i(LOG_TAG, "load local img");
		String temAdLocalUrl = this.mPreferenceHelper.getString(AD_LOCAL_KEY, "");
		// A missing, null or empty preference becomes an empty string, which showAdToUser treats
		// as no cached ad.
		if (null != temAdLocalUrl&&!temAdLocalUrl.equals("")) {
			this.mStartUpAdLocalUrl = temAdLocalUrl;
		}else{
			this.mStartUpAdLocalUrl = "";
		}

		String temAdOnlineUrl = this.mPreferenceHelper.getString(AD_ONLINE_KEY, "");
		if (null != temAdOnlineUrl&&!temAdOnlineUrl.equals("")) {
			this.mStartUpAdOnlineUrl = temAdOnlineUrl;
		}else{
			this.mStartUpAdOnlineUrl = "";
		}
	}

	private void showAdToUser() {
		LogEx.i(LOG_TAG, "enter showAdToUser");
		// Cleared before anything else, so the timer and late download callbacks stop here even
		// when nothing can be shown.
		this.isRequesting = false;
		if(StringUtil.isEmptyString(this.mStartUpAdLocalUrl)){
			LogEx.w(LOG_TAG, "at showAdToUser,but mStartUpAdLocalUrl is empty, return");
		}else{
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The popup built from this view fills its parent in both dimensions (-1 is
			// MATCH_PARENT) and is focusable.
			View popView = inflater.inflate(R.layout.start_ad_layout, null);
			// 创建一个PopuWidow对象
			mPopAD = new PopupWindow(popView, -1, -1, true);
			// Showing is posted to mHandler and is offset down by the status bar height.
			this.mHandler.post(new Runnable() {
				@Override
				public void run() {
					// 居中显示
					mPopAD.showAtLocation(mViewRoot, Gravity.CENTER, 0, getStatusBarHeight());
				}
			});
			//判断需要显示gif文件还是png/jpg文件
			if (this.mStartUpAdLocalUrl.endsWith("gif")) {
				// File names ending in gif go to the GIF view, streamed from the files directory;
				// all other names are decoded into a bitmap.
				this.imgGIF = (GifImageView) popView.findViewById(R.id.start_ad_gif);
				InputStream in = ImgFileUtil.readDataFile(this.mContext, this.mStartUpAdLocalUrl);
				this.imgGIF.setImageStream(in);

				WindowManager wm = (WindowManager) mContext .getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();				
				int width = display.getWidth();
				int height = display.getHeight();
				// The GIF is sized to the full default display width and height.
				this.imgGIF.setWidthAndHeight(width, height);
				this.imgGIF.setVisibility(View.VISIBLE);
			}else{
				this.imgNormal = (ImageView) popView.findViewById(R.id.start_ad_img);
				Bitmap imgSrc = ImgFileUtil.File2Bitmap(this.mContext, this.mStartUpAdLocalUrl);
				this.imgNormal.setImageBitmap(imgSrc);
				this.imgNormal.setVisibility(View.VISIBLE);
			}
			int showTime = ClientSwithConfig.getStartADshowTime();
			LogEx.i(LOG_TAG, "start ad is showing, show time = "+
					showTime + "s");
			// Dismissal is scheduled after the configured show time; for example, 5 seconds gives
			// a delay of 5000 ms.
			this.mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					LogEx.i(LOG_TAG, "start ad show time end, dismiss");
					mPopAD.dismiss();
					if (null!=imgGIF) {
						imgGIF.destroyDrawingCache();
					}
				}
			}, showTime*1000);
		}
	}

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = this.mContext.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no status_bar_height dimension, and the
        // height then stays 0.
        if (resourceId > 0) {
            result = this.mContext.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }
}

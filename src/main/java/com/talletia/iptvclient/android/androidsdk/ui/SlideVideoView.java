/*
 * Plays a chain of videos on this MyVideoView, moving to the next URL when playback completes or
 * fails. URLs come from the local list or, when it is empty, from an IDataSrcListInterface that
 * also provides an extra URL and a time. The extras are passed to SetBitmap before openPlayer is
 * called. initData installs the MediaPlayer listeners and must run once mMediaPlayer is non-null.
 * startSlider opens the first video, and the completion and error paths then pick the next one
 * with wrap-around.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideVideoView extends MyVideoView implements IShowCurProgramInterface{
	public final static String LOG_TAG = "SlideVideoView";
	
	private List<String> mlistVideoURLs;
	/**
	 * Bitmaps keyed by video URL, filled by addVideoImage.
	 */
	private Map<String,Bitmap> mlistBitmapURLs;
	private int miVideoIndex;
	private IDataSrcListInterface mIDataSrcListInterface;

	private List<Runnable> mlistRunables;
	private boolean mbStopThread;
	
	/**
	 * Runs queued Runnables in FIFO order until mbStopThread is set, polling every 100 ms while
	 * the queue is empty.
	 */
	private Thread mThreadTask = new Thread(){
		@Override
		public void run() {
			while(!mbStopThread){
				Runnable runnableTask = null;
				synchronized(mlistRunables){
					if(!mlistRunables.isEmpty()){
						// Takes the oldest task while holding the list lock; the task then runs
						// outside the lock.
						runnableTask = mlistRunables.remove(0);
					}
				}
				if(runnableTask != null){
					runnableTask.run();
				}else{
					try {
						sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			super.run();
		}
	};

	
	public SlideVideoView(Context context) {
		super(context);
		mlistVideoURLs = new ArrayList<String>();
		mlistBitmapURLs = new HashMap<String, Bitmap>();
		miVideoIndex = 0;
		mIDataSrcListInterface = null;
		mlistRunables = new ArrayList<Runnable>();
		mbStopThread = false;
	}
	
	public SlideVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mlistVideoURLs = new ArrayList<String>();
		mlistBitmapURLs = new HashMap<String, Bitmap>();
		miVideoIndex = 0;
		mIDataSrcListInterface = null;
		mlistRunables = new ArrayList<Runnable>();
		mbStopThread = false;
	}
	
	public SlideVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mlistVideoURLs = new ArrayList<String>();
		mlistBitmapURLs = new HashMap<String, Bitmap>();
		miVideoIndex = 0;
		mIDataSrcListInterface = null;
		mlistRunables = new ArrayList<Runnable>();
		mbStopThread = false;
	}

	public void setDataSrc(IDataSrcListInterface iDataSrcListInterface){
		mIDataSrcListInterface = iDataSrcListInterface;
	}

	public IDataSrcListInterface getDataSrcInstance(){
		return mIDataSrcListInterface;
	}
	
	public void initData() {
		// Each completion moves to the next item and plays it with wrap-around. Only in
		// data-source mode are extra URL and time fetched; local entries play with null extras, so
		// SetBitmap is skipped for them.
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				String strNextVideoURL = null;
				String strExtraURL = null;
				String strTime = null;
				if(!mlistVideoURLs.isEmpty()){
					// With two URLs the index cycles 0 → 1 → 0.
					miVideoIndex++;
					if(miVideoIndex >= mlistVideoURLs.size()){
						miVideoIndex = 0;
					}
					synchronized(mlistVideoURLs){
						strNextVideoURL = mlistVideoURLs.get(miVideoIndex);
					}
					LogEx.d(LOG_TAG, "show strNextVideoURL=" + strNextVideoURL);
				}else if(mIDataSrcListInterface != null){
					if(mIDataSrcListInterface.hasNextItemProgramURL()){
						strNextVideoURL = mIDataSrcListInterface.queryNextItemProgramURL();
					}else{
						strNextVideoURL = mIDataSrcListInterface.queryFirstItemProgramURL();
					}
					strExtraURL = mIDataSrcListInterface.getExtra().toString();
					strTime = mIDataSrcListInterface.getExtraTime().toString();
					LogEx.d(LOG_TAG, "show strNextVideoURL=" + strNextVideoURL);
				}
				// When neither source is available the URL is null, and playVideo just logs it as
				// empty.
				playVideo(strNextVideoURL, strExtraURL, strTime);
			}
		});
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				String strNextVideoURL = null;
				String strExtraURL = null;
				String strTime = null;
				if(!mlistVideoURLs.isEmpty()){
					miVideoIndex++;
					if(miVideoIndex >= mlistVideoURLs.size()){
						miVideoIndex = 0;
					}
					synchronized(mlistVideoURLs){
						strNextVideoURL = mlistVideoURLs.get(miVideoIndex);
					}
					LogEx.d(LOG_TAG, "show strNextVideoURL=" + strNextVideoURL);
				}else if(mIDataSrcListInterface != null){
					if(mIDataSrcListInterface.hasNextItemProgramURL()){
						strNextVideoURL = mIDataSrcListInterface.queryNextItemProgramURL();
					}else{
						strNextVideoURL = mIDataSrcListInterface.queryFirstItemProgramURL();
					}
					strExtraURL = mIDataSrcListInterface.getExtra().toString();
					strTime = mIDataSrcListInterface.getExtraTime().toString();
					LogEx.d(LOG_TAG, "show strNextVideoURL=" + strNextVideoURL);
				}
				playVideo(strNextVideoURL, strExtraURL, strTime);
				// Returning true marks the error as handled, so MediaPlayer does not also call the
				// completion listener for it.
				return true;
			}
		});
	}
	
	public void startSlider(){
		Log.d(LOG_TAG, "startSlider");
		String strFirstVideoURL = null;
		String strExtraURL = null;
		String strTime = null;
		// The local list always restarts from index 0; the data source is asked for its first
		// item.
		if(!mlistVideoURLs.isEmpty()){
			miVideoIndex = 0;
			synchronized(mlistVideoURLs){
				strFirstVideoURL = mlistVideoURLs.get(miVideoIndex);
			}
			Log.d(LOG_TAG, "show strFirstVideoURL=" + strFirstVideoURL);
		}else if(mIDataSrcListInterface != null){
			if(mIDataSrcListInterface != null){
				strFirstVideoURL = mIDataSrcListInterface.queryFirstItemProgramURL();
			}
			strExtraURL = mIDataSrcListInterface.getExtra().toString();
			strTime = mIDataSrcListInterface.getExtraTime().toString();
			LogEx.e(LOG_TAG, "show strExtraURL=" + strExtraURL);
		}
		playVideo(strFirstVideoURL, strExtraURL, strTime);
	}
	

	/**
	 * SetBitmap runs only when an extra URL is present and always before openPlayer. Opens slower
	 * than 3000 ms are logged along with their timestamps.
	 */
	private void playVideo(final String strVideoURL, final String strExtraURL, final String strTime){
		LogEx.e(LOG_TAG, "strVideoURL="+strVideoURL + "strExtraURL: " + strExtraURL);
		if(!StringUtil.isEmptyString(strVideoURL)){
			LogEx.i(LOG_TAG, "start play movie strVideoURL="+strVideoURL);
			long start=System.currentTimeMillis();
			if(!StringUtil.isEmptyString(strExtraURL)) {
				SetBitmap(strExtraURL, strTime);
			}
			openPlayer(strVideoURL);
			long end= System.currentTimeMillis();
			if(end-start>3000){
				LogEx.e(LOG_TAG, "[VPDEBUG] start="+start+"; end="+end);
			}
		}else{
			LogEx.w(LOG_TAG, "strVideoURL is empty!");
		}
	}

	/**
	 * Same as the three-argument overload but without extras, so SetBitmap is never called from
	 * here.
	 */
	private void playVideo(final String strVideoURL){
	LogEx.e(LOG_TAG, "strVideoURL="+strVideoURL);
	if(!StringUtil.isEmptyString(strVideoURL)){
		LogEx.i(LOG_TAG, "start play movie strVideoURL="+strVideoURL);
		long start=System.currentTimeMillis();
		openPlayer(strVideoURL);
		long end= System.currentTimeMillis();
		if(end-start>3000){
			LogEx.e(LOG_TAG, "[VPDEBUG] start="+start+"; end="+end);
		}
	}else{
		LogEx.w(LOG_TAG, "strVideoURL is empty!");
	}
}

	public void stopSlider(){
		stopPlayer();
	}

	/**
	 * Pausing stops the player just like stopSlider; resumeSlider later reopens the URL rather
	 * than continuing playback.
	 */
	public void pauseSlider(){
		stopPlayer();
	}
	
	/**
	 * Reopens the local list entry at miVideoIndex; when the list no longer holds that index it
	 * starts over as startSlider does.
	 */
	public void resumeSlider(){
		if(miVideoIndex < mlistVideoURLs.size()){
			playVideo(mlistVideoURLs.get(miVideoIndex));
		}else{
			startSlider();
		}
	}
	
	public void addVideoURL(String strVideoURL){
		LogEx.d(LOG_TAG, "strVideoURL="+strVideoURL);
		if(!StringUtil.isEmptyString(strVideoURL)){
			synchronized(mlistVideoURLs){
				mlistVideoURLs.add(strVideoURL);
			}
		}else{
			LogEx.w(LOG_TAG, "strVideoURL is empty!");
		}
	}

	public void addVideoImage(String strVideoURL, Bitmap pic){
		if(!StringUtil.isEmptyString(strVideoURL)){
			// Null or empty URLs are ignored, and a repeated URL replaces its earlier bitmap.
			mlistBitmapURLs.put(strVideoURL, pic);
		}
	}
	/**
	 * The player keeps running and miVideoIndex is kept. After this the list is empty, so
	 * resumeSlider falls through to startSlider.
	 */
	public void clearAll(){
		synchronized(mlistVideoURLs){
			mlistVideoURLs.clear();
		}
		if(mIDataSrcListInterface != null){
			synchronized(mIDataSrcListInterface){
				mIDataSrcListInterface = null;
			}
		}
	}

	@Override
	public void showCurProgram(final String url){
		LogEx.d(LOG_TAG, "url="+url);
		if(StringUtil.isEmptyString(url)){
			LogEx.w(LOG_TAG, "strURL is empty!");
		}else{
			// Plays the given URL without extras and leaves miVideoIndex unchanged, so the next
			// completion continues from the earlier list position.
			stopSlider();
			playVideo(url);
		}
	}

	@Override
	void OnCompleted(MediaPlayer mediaPlayer){
		String strNextVideoURL = null;
		String strExtraURL = null;
		String strTime = null;
		if(!mlistVideoURLs.isEmpty()){
			miVideoIndex++;
			if(miVideoIndex >= mlistVideoURLs.size()){
				miVideoIndex = 0;
			}
			synchronized(mlistVideoURLs){
				strNextVideoURL = mlistVideoURLs.get(miVideoIndex);
			}
			LogEx.d(LOG_TAG, "show strNextVideoURL=" + strNextVideoURL);
		}else if(mIDataSrcListInterface != null){
			if(mIDataSrcListInterface.hasNextItemProgramURL()){
				strNextVideoURL = mIDataSrcListInterface.queryNextItemProgramURL();
			}else{
				strNextVideoURL = mIDataSrcListInterface.queryFirstItemProgramURL();
			}
			strExtraURL = mIDataSrcListInterface.getExtra().toString();
			strTime = mIDataSrcListInterface.getExtraTime().toString();
			LogEx.d(LOG_TAG, "show strNextVideoURL=" + strNextVideoURL);
		}
		playVideo(strNextVideoURL, strExtraURL, strTime);
	}

	@Override
	void OnError(){

	}
}

/*
 * Rotates images on this view by showing one URL at a time through ImageDisplayMgr, using the
 * width, height and scale type set by setImageProperty. The images come from the local ImageItem
 * list or, when that list is empty, from an IDataSrcListInterface that hands out first and next
 * URLs. startSlider shows the first image and, when there is more than one, starts a repeating
 * TimerMgr timer through startSliderWithCheck. Each tick advances to the next image unless paused.
 * stopSlider and clearAll cancel that timer, and showCurProgram shows a given URL and then
 * restarts it.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.SessionUtil;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimerMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;

import java.util.ArrayList;
import java.util.List;

public class SlideImageView extends RoundCornerImageView implements IShowCurProgramInterface{
	public static final String LOG_TAG = "SlideImageView";
	/**
	 * Reads and writes of the list are done while synchronized on the list itself; miImageIndex
	 * indexes into it.
	 */
	private List<ImageItem> mlistImageURLs;
	private int miImageIndex;
	/**
	 * A null or empty ID means no slide timer is running; startSliderWithCheck relies on this so
	 * it does not start a second timer.
	 */
	private String mstrTimerSessionID;
	/**
	 * Milliseconds between slides, 4000 by default. The value is read when the timer starts, so a
	 * change takes effect only on the next startSliderWithCheck.
	 */
	private int miSlideInterval;
	private boolean mbPauseSlide;
	private IDataSrcListInterface mIDataSrcListInterface;
	private int miWidth;
	private int miHeight;
	private int miScaleType;
	/**
	 * Only when true does a failed load in single-image mode start the retry timer in startSlider.
	 */
	private boolean mbCareImageError = false;

	public SlideImageView(Context context) {
		super(context);
		mlistImageURLs = new ArrayList<ImageItem>();
		miImageIndex = 0;
		mstrTimerSessionID = null;
		miSlideInterval = 4000;
		mbPauseSlide = false;
		mIDataSrcListInterface = null;
		miWidth = 0;
		miHeight = 0;
		miScaleType = 0;
	}
	
	public SlideImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mlistImageURLs = new ArrayList<ImageItem>();
		miImageIndex = 0;
		mstrTimerSessionID = null;
		miSlideInterval = 4000;
		mbPauseSlide = false;
		mIDataSrcListInterface = null;
		miWidth = 0;
		miHeight = 0;
		miScaleType = 0;
	}
	
	public SlideImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mlistImageURLs = new ArrayList<ImageItem>();
		miImageIndex = 0;
		mstrTimerSessionID = null;
		miSlideInterval = 4000;
		mbPauseSlide = false;
		mIDataSrcListInterface = null;
		miWidth = 0;
		miHeight = 0;
		miScaleType = 0;
	}
	
	public void setImageProperty(int iWidth, int iHeight, int iScaleType){
		miWidth = iWidth;
		miHeight = iHeight;
		miScaleType = iScaleType;
	}
	
	/**
	 * Returns null when the index is outside the list. In data-source mode the list is empty, so
	 * it always returns null there.
	 */
	public ImageItem getCurrentItem(){
		if((miImageIndex >= 0) && (miImageIndex < mlistImageURLs.size())){
			return mlistImageURLs.get(miImageIndex);
		}
		return null;
	}

	public void setDataSrc(IDataSrcListInterface iDataSrcListInterface){
		mIDataSrcListInterface = iDataSrcListInterface;
	}
	
	public IDataSrcListInterface getDataSrcInstance(){
		return mIDataSrcListInterface;
	}
	
	/**
	 * Zero or negative values are logged and ignored, and the previous interval is kept.
	 */
	public void setSlideInterval(int iInterval){
		if(iInterval > 0){
			miSlideInterval = iInterval;
		}else{
			LogEx.w(LOG_TAG, "Invalid interval="+iInterval+", mutst > 0!");
		}
	}
	
	public void startSlider(){
		// The index is reset even in data-source mode, where it is not used to pick URLs.
		miImageIndex = 0;
		if(!mlistImageURLs.isEmpty()){
			ImageItem itemImageURL = null;
			synchronized(mlistImageURLs){
				itemImageURL = mlistImageURLs.get(miImageIndex);
			}
			LogEx.d(LOG_TAG, "show strImageURL=" + itemImageURL.mstrURL);
			final String strImageURL = itemImageURL.mstrURL;
			ImageDisplayMgr.getInstance().showImageView(itemImageURL.mstrURL, this, miWidth, miHeight, miScaleType, new ImageDisplayMgr.IImagePrepareListener() {
				@Override
				public void onImageReady(String strURL) {
				}
				
				@Override
				public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {
					// Retries only when there is exactly one image, the error code is not 404 and
					// mbCareImageError is true. With several images the slide timer already moves
					// on to the next one.
					if(mlistImageURLs.size() == 1
						&& iErrorCode != 404
						&& mbCareImageError )
					{
						final String strGetImageTimerID = SessionUtil.genSessionID();
						// The retry timer has its own session ID, separate from
						// mstrTimerSessionID, so stopSlider and clearAll do not cancel it. It
						// passes 10*1000 in the same argument slot that carries miSlideInterval
						// for the slide timer.
						TimerMgr.getInstance().start(strGetImageTimerID, 0, 10*1000, new TimerMgr.ITimerMgr() {
							@Override
							public void onTimer(String strSessionID) {
								ImageDisplayMgr.getInstance().showImageView(strImageURL, SlideImageView.this, miWidth, miHeight, miScaleType, new ImageDisplayMgr.IImagePrepareListener() {
									@Override
									public void onImageReady(String strURL) {
										// The first successful load ends the retries.
										TimerMgr.getInstance().stop(strGetImageTimerID);
									}
									
									@Override
									public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {
										// Retrying stops once its starting conditions no longer
										// hold, for example after more images are added or a 404
										// arrives. Any other error keeps the timer going.
										if((mlistImageURLs.size() != 1)
											|| iErrorCode == 404
											|| !mbCareImageError )
										{
											TimerMgr.getInstance().stop(strGetImageTimerID);
										}
									}
								});
							}
						});
					}
				}
				
			});
			// A single image stays on screen and no slide timer is started.
			if(mlistImageURLs.size() > 1){
				startSliderWithCheck();
			}
		}else if(mIDataSrcListInterface != null){
			String strImageFirstURL = null;
			if(mIDataSrcListInterface != null){
				strImageFirstURL = mIDataSrcListInterface.queryFirstItemProgramURL();
			}
			LogEx.d(LOG_TAG, "show strImageFirstURL=" + strImageFirstURL);
		
			ImageDisplayMgr.getInstance().showImageView(strImageFirstURL, this, miWidth, miHeight, miScaleType, new ImageDisplayMgr.IImagePrepareListener() {
				@Override
				public void onImageReady(String strURL) {}
				
				@Override
				public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {}
			});
			
			// Uses the same rule as the local list: the timer starts only when the source reports
			// more than one item.
			if(mIDataSrcListInterface.getCount() > 1){
				startSliderWithCheck();
			}
		}
	}
	
	/**
	 * The timer keeps running while paused; ticks just skip, so resuming continues from the next
	 * image.
	 */
	public void pauseSlider(){
		mbPauseSlide = true;
	}
	
	public boolean isSliderPause(){
		return mbPauseSlide;
	}
	
	public void resumeSlider(){
		mbPauseSlide = false;
	}
	
	private void startSliderWithCheck(){ 
		if(StringUtil.isEmptyString(mstrTimerSessionID)){
			mstrTimerSessionID = TimerMgr.getInstance().start(0, miSlideInterval, new TimerMgr.ITimerMgr() {
				@Override
				public void onTimer(String strSessionID) {
					// The index moves forward once per tick before the mode is checked, so it also
					// counts up in data-source mode.
					if(!mbPauseSlide){
						
						miImageIndex++;
						
						if(!mlistImageURLs.isEmpty()){
							// Wraps around: with three images the index goes 2 → 3 → 0.
							if(miImageIndex >= mlistImageURLs.size()){
								miImageIndex = 0;
							}
							
							ImageItem itemImageURL = null;
							synchronized(mlistImageURLs){
								itemImageURL = mlistImageURLs.get(miImageIndex);
							}
							LogEx.d(LOG_TAG, "show strImageURL=" + itemImageURL.mstrURL);
							
							ImageDisplayMgr.getInstance().showImageView(itemImageURL.mstrURL, SlideImageView.this, miWidth, miHeight, miScaleType, new ImageDisplayMgr.IImagePrepareListener() {
								@Override
								public void onImageReady(String strURL) {}
								
								@Override
								public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {}
							});
						}else if(mIDataSrcListInterface != null){
							String strImageNextURL = null;
							// When the source has no next item it starts again from its first URL.
							if(mIDataSrcListInterface.hasNextItemProgramURL()){
								strImageNextURL = mIDataSrcListInterface.queryNextItemProgramURL();
							}else{
								strImageNextURL = mIDataSrcListInterface.queryFirstItemProgramURL();
							}
							LogEx.d(LOG_TAG, "show strImageURL=" + strImageNextURL);
						
							ImageDisplayMgr.getInstance().showImageView(strImageNextURL, SlideImageView.this, miWidth, miHeight, miScaleType, new ImageDisplayMgr.IImagePrepareListener() {
								@Override
								public void onImageReady(String strURL) {}
								
								@Override
								public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {}
							});
						}
					}
				}
			});
		}
	}
	
	public void stopSlider(){
		TimerMgr.getInstance().stop(mstrTimerSessionID);
		// Clearing the ID lets a later startSliderWithCheck create a fresh timer.
		mstrTimerSessionID = null;
	}
	
	public void addImageURL(String strURL){
		LogEx.d(LOG_TAG, "strURL="+strURL);
		if(!StringUtil.isEmptyString(strURL)){
			ImageItem item = new ImageItem();
			item.mstrURL = strURL;
			synchronized(mlistImageURLs){
				mlistImageURLs.add(item);
			}
		}else{
			LogEx.w(LOG_TAG, "strURL is empty!");
		}
	}
	
	public void addImageURL(ImageItem item){
		LogEx.d(LOG_TAG, "strURL="+item.mstrURL);
		if(!StringUtil.isEmptyString(item.mstrURL)){
			synchronized(mlistImageURLs){
				mlistImageURLs.add(item);
			}
		}else{
			LogEx.w(LOG_TAG, "strURL is empty!");
		}
	}
	
	public void clearAll(){
		TimerMgr.getInstance().stop(mstrTimerSessionID);
		mstrTimerSessionID = null;
		synchronized(mlistImageURLs){
			mlistImageURLs.clear();
		}
		if(mIDataSrcListInterface != null){
			// Synchronizes on the old source object while dropping the reference to it.
			synchronized(mIDataSrcListInterface){
				mIDataSrcListInterface = null;
			}
		}
	}
	
	public static class ImageItem{
		public String mstrURL;
		/**
		 * An arbitrary caller object carried with the URL; this class never reads it.
		 */
		public Object mobjUser;
	}
	
	@Override
	public void showCurProgram(final String url){
		LogEx.d(LOG_TAG, "url="+url);
		if(StringUtil.isEmptyString(url)){
			LogEx.w(LOG_TAG, "strURL is empty!");
		}else{
			// Stops the current timer and starts a new one after the given image, so the full
			// interval passes before the next slide. The index is left unchanged.
			stopSlider();
			ImageDisplayMgr.getInstance().showImageView(url, this, miWidth, miHeight, miScaleType, new ImageDisplayMgr.IImagePrepareListener() {
				@Override
				public void onImageReady(String strURL) {}
				
				@Override
				public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {}
			});
			startSliderWithCheck();
		}
	}
}

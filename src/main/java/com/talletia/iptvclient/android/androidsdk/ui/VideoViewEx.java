package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.lang.reflect.Field;

/**
 * Wraps a VideoView and runs its playback commands in order on the UI thread through
 * handleMessage, since the VideoView lays itself out and must only be touched from that thread.
 */
public final class VideoViewEx extends FrameLayout implements Handler.Callback
{
	public static final String LOG_TAG = "VideoViewEx";

	private static final int MSG_OPEN = 1;
	private static final int MSG_START = 2;
	private static final int MSG_STOP = 3;
	private static final int MSG_RELEASE = 4;
	private static final int MSG_PAUSE = 5;
	private static final int MSG_RESUME = 6;
	
	private String mstrPath = null;
	protected VideoView mView;
	SurfaceHolder.Callback mSHCallbackOld = null;
	/**
	 * Each forward holds this callback's monitor. Nothing is forwarded while mSHCallbackOld is
	 * null.
	 */
	SurfaceHolder.Callback mSHCallbackNew = new SurfaceHolder.Callback() {

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			if (mSHCallbackOld != null) {
				synchronized (this) {
					mSHCallbackOld.surfaceChanged(holder, format, w, h);
				}
			}
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			if (mSHCallbackOld != null) {
				synchronized (this) {
					mSHCallbackOld.surfaceCreated(holder);
				}
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (mSHCallbackOld != null) {
				synchronized (this) {
					mSHCallbackOld.surfaceDestroyed(holder);
				}
			}
		}
	};
	private Handler mHandler;
	
	public VideoViewEx(Context context) {
		super(context);
		mView = new VideoView(getContext());
		// Minus 1 is MATCH_PARENT, so the VideoView fills this layout in both directions.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -1);
		addView(mView, p);
		
		// Only this constructor creates the VideoView and the command handler. Instances built by
		// the other constructors have null mView and mHandler, so the player methods require this
		// one.
		mHandler = new Handler(Looper.getMainLooper(), this);  
	}

	public String getPath() {
		return mstrPath;
	}


	/**
	 * Replaces the VideoView's own surface callback with a wrapper that
	 * forwards to it under synchronization.
	 */
	private void init() {
		Field[] fields = VideoView.class.getDeclaredFields();
		for (int i = 0; i < fields.length; ++i) {
			fields[i].setAccessible(true);
			if ("mSHCallback".equals(fields[i].getName())) {
				try {
					mSHCallbackOld = (SurfaceHolder.Callback) fields[i].get(this);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
		LogEx.d(LOG_TAG, "mSHCallbackOld = "
				+ mSHCallbackOld);
		mView.getHolder().removeCallback(
				mSHCallbackOld);
		mView.getHolder().addCallback(mSHCallbackNew);
	}

	public VideoViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public VideoViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Size comes from the current size and the measure spec alone. An UNSPECIFIED spec keeps the
	 * current size, for example 0 before the first layout. AT_MOST and EXACTLY take the spec's
	 * size. The VideoView is measured against the same specs, so the layout gives it its size.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getWidth(), widthMeasureSpec);
		int height = getDefaultSize(getHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Does not clear queued commands. The path is passed through to setVideoPath unchanged,
	 * including null.
	 */
	public void openPlayer(String strPath)
	{
		Message msg = mHandler.obtainMessage(MSG_OPEN);
		msg.obj = strPath;
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Drops a queued open, then stops playback in the same way as stopPlayer.
	 */
	public void releasePlayer()
	{
		Message msg = mHandler.obtainMessage(MSG_RELEASE);
		mHandler.removeMessages(MSG_OPEN);
		mHandler.sendMessage(msg);
	}
	
	public void startPlayer()
	{
		Message msg = mHandler.obtainMessage(MSG_START);
		mHandler.sendMessage(msg);
	}

	public void stopPlayer()
	{
		Message msg = mHandler.obtainMessage(MSG_STOP);
		mHandler.removeMessages(MSG_OPEN);
		mHandler.sendMessage(msg);
	}

	/**
	 * Drops a queued open, so a pause is never followed by a late open.
	 */
	public void pausePlayer()
	{
		Message msg = mHandler.obtainMessage(MSG_PAUSE);
		mHandler.removeMessages(MSG_OPEN);
		mHandler.sendMessage(msg);
	}

	@Override
	public boolean handleMessage(Message msg) {
		Log.d(LOG_TAG, "msg what is " + msg.what);
        switch (msg.what) {  
        case MSG_OPEN:
        	setVideoPath((String)msg.obj);
            break;
        case MSG_START:
        	mView.start();
            break;
        case MSG_STOP:
        	mView.stopPlayback();
            break;
        case MSG_RELEASE:
        	mView.stopPlayback();
            break;
        case MSG_PAUSE:
        	mView.pause();
            break; 
        case MSG_RESUME:
        	mView.resume();
            break;
		}
		return true;  
	}	
	
	/**
	 * Called directly, this runs at once on the caller's thread rather than through the queue.
	 * getPath returns the last path set by either route, or null before any.
	 */
	public void setVideoPath(String path)
	{
		mstrPath = path;
		mView.setVideoPath(path);
	}
}

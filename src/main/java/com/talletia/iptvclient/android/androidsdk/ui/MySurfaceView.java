/*
 * A SurfaceView for video output that registers itself as its holder's callback and only logs the
 * surface lifecycle events. It stores a video size given through SetVideoRect and measures itself
 * from its current size and the parent's constraints.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * @ingroup iptv_component 公有
 * @brief 视频播放使用的SurfaceView。 MySurfaceView.java
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder sfh;

	public MySurfaceView(Context context) {
		super(context);
		Log.d("MySurfaceView", "1");
		// 获取SurfaceHolder类实例
		sfh = getHolder();
		// Holder注册回调接口
		sfh.addCallback(this);
	}

	public MySurfaceView(Context context, AttributeSet attrs) {
		// Delegates to the three-argument constructor, which registers the callback, so
		// registration happens once per instance.
		this(context, attrs, 0);
		Log.d("MySurfaceView", "2");
	}

	public MySurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 获取SurfaceHolder类实例
		sfh = getHolder();
		// Holder注册回调接口
		sfh.addCallback(this);
		Log.d("MySurfaceView", "3");
	}

	int mVideoWidth = 0;
	int mVideoHeight = 0;

	public void SetVideoRect(int iWidth, int iHeight) {
		mVideoWidth = iWidth;
		mVideoHeight = iHeight;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Log.d("MySurfaceView", "widthMeasureSpec: " + widthMeasureSpec
				+ "; heightMeasureSpec: " + heightMeasureSpec);
		Log.d("MySurfaceView", "getWidth(): " + getWidth() 
				+ "; getHeight(): " + getHeight());

		// getDefaultSize returns the spec's size for AT_MOST and EXACTLY and the current width or
		// height only for UNSPECIFIED, where it is 0 before the first layout.
		int width = getDefaultSize(getWidth(), widthMeasureSpec);
		int height = getDefaultSize(getHeight(), heightMeasureSpec);

		Log.d("MySurfaceView", "width: " + width + "; height: " + height);
		setMeasuredDimension(width, height);

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("MySurfaceView", "surfaceChanged");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("MySurfaceView", "surfaceCreated");

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("MySurfaceView", "surfaceDestroyed");
	}

}

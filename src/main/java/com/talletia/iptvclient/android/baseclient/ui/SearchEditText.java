/*
 * An EditText that reports taps on its right compound drawable to a DrawableRightListener and
 * passes every other touch on to EditText.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class SearchEditText extends EditText {
	public interface DrawableRightListener {
		public void onDrawableRightClick(View view);
	}

	private DrawableRightListener mRightListener;

	public void setDrawableRightListener(DrawableRightListener listener) {
		mRightListener = listener;
	}

	public SearchEditText(Context context) {
		super(context);
	}

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * These are positions in the array returned by getCompoundDrawables, which lists left, top,
	 * right, bottom.
	 */
	final int DRAWABLE_LEFT = 0;
	final int DRAWABLE_TOP = 1;
	final int DRAWABLE_RIGHT = 2;
	final int DRAWABLE_BOTTOM = 3;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP: // 抬起
			if (mRightListener != null) {
				Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
				// A hit is any release whose x lies within the drawable's width of the right edge:
				// a width of 300 and a 40-pixel drawable accept x from 260. Such a release is
				// consumed; other releases, and every down or move, reach super.
				if (drawableRight != null
						&& event.getX() >= (getWidth() - drawableRight
								.getBounds().width())) {
					mRightListener.onDrawableRightClick(this);
					return true;
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}

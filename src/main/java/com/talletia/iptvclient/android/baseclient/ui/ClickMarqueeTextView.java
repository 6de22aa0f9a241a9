/*
 * A TextViewEx that runs its marquee once on each click and reports marquee progress to a
 * listener. Each constructor starts with the marquee off and registers the view as its own click
 * listener. The first click hooks TextView's private marquee object through reflection. A
 * HandlerCallBack then reports start, scroll and stop around the marquee's own message handling.
 * The default listener ignores all events.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.ui.TextViewEx;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * MarqueeTextView
 * 动态设置文本的跑马灯效果，并监听滚动的状态
 * 
 */
public class ClickMarqueeTextView extends TextViewEx implements
		View.OnClickListener {
	/**
	 * These stay null until the first click; if reflection fails they stay null and no events are
	 * reported.
	 */
	private Object mMarqueeObject = null;
	private Field mStatusField = null;
	private Field mRepeatLimitField = null;
	private TextViewMarqueeListener mTextViewMarqueeListener = new TextViewMarqueeListener() {
		@Override
		public void onStop(int iRepeatLimit) {
		}

		@Override
		public void onStart(int iRepeatLimit) {
		}

		@Override
		public void onScoll(int iRepeatLimit) {
		}
	};

	/**
	 * Each constructor makes the view its own click listener; an outside setOnClickListener call
	 * replaces the marquee trigger.
	 */
	public ClickMarqueeTextView(Context context) {
		super(context);
		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	public ClickMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	public ClickMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The hook is installed only once; later clicks just restart a single marquee pass.
		if (mMarqueeObject == null) {
			setMarquee();
		}
		setEnableMarquee(true, 1);
	}

	/**
	 * 设置跑马灯控件
	 * 
	 */
	private void setMarquee() {
		try {
			// The private mMarquee is created through its TextView constructor when it does not
			// exist yet, and stored back so TextView drives the hooked object.
			Field mMarqueeField = TextView.class.getDeclaredField("mMarquee");
			mMarqueeField.setAccessible(true);
			mMarqueeObject = mMarqueeField.get(this);

			if (mMarqueeObject == null) {
				Class<?>[] argTypes = new Class[] { TextView.class };
				Constructor<?> constructor = mMarqueeField.getType()
						.getDeclaredConstructor(argTypes);
				constructor.setAccessible(true);
				mMarqueeObject = constructor.newInstance(this);
				mMarqueeField.set(this, mMarqueeObject);
			}

			mStatusField = mMarqueeObject.getClass().getDeclaredField("mStatus");
			mStatusField.setAccessible(true);
			mRepeatLimitField = mMarqueeObject.getClass().getDeclaredField(
					"mRepeatLimit");
			mRepeatLimitField.setAccessible(true);
			// Setting Handler.mCallback sends each marquee message to HandlerCallBack before the
			// Handler's own handling.
			Field mCallbackField = Handler.class.getDeclaredField("mCallback");
			mCallbackField.setAccessible(true);
			mCallbackField.set(mMarqueeObject, new HandlerCallBack());

		} catch (Exception e) {
			// Failures are only printed; the marquee still runs, with no events reported.
			e.printStackTrace();
		}
	}

	/**
	 * Handler监听类
	 * 
	 */
	private class HandlerCallBack implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			// Returning true stops the Handler from calling its own handleMessage, so the callback
			// calls it between the status checks; with a null listener false lets the Handler
			// process the message itself.
			boolean bResult = false;

			if (mTextViewMarqueeListener == null) {
				bResult = false;
			} else {
				bResult = true;
				try {
					//get mStatus = MARQUEE_START
					if (mStatusField.getInt(mMarqueeObject) == 1) {
						// Start and scroll report the repeat limit minus one; stop reports the
						// value read after the message was handled.
						mTextViewMarqueeListener.onStart(mRepeatLimitField
								.getInt(mMarqueeObject) - 1);
					}

					//get mStatus = MARQUEE_RUNNING
					if (mStatusField.getInt(mMarqueeObject) == 2) {
						mTextViewMarqueeListener.onScoll(mRepeatLimitField
								.getInt(mMarqueeObject) - 1);
					}

					((Handler) mMarqueeObject).handleMessage(msg);

					//get mStatus = MARQUEE_STOP
					if (mStatusField.getInt(mMarqueeObject) == 0) {
						mTextViewMarqueeListener.onStop(mRepeatLimitField
								.getInt(mMarqueeObject));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return bResult;
		}
	}

	/**
	 * Marquee handle 跑马灯监听器
	 * 
	 */
	public interface TextViewMarqueeListener {
		void onStart(int iRepeatLimit);

		void onScoll(int iRepeatLimit);

		void onStop(int iRepeatLimit);
	}

	/**
	 * 设置跑马灯监听器
	 * 
	 */
	public void setTextViewMarqueeListener(
			TextViewMarqueeListener textViewMarqueeListener) {
		// Null switches reporting off but keeps the marquee working.
		mTextViewMarqueeListener = textViewMarqueeListener;
	}
}

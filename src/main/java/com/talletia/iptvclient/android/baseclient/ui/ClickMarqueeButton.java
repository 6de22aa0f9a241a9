/*
 * A ButtonEx whose marquee is started by a click and whose marquee progress is reported to a
 * listener. Each constructor starts with the marquee off and registers the button as its own click
 * listener. When the click callback returns true, setMarquee hooks TextView's private marquee
 * object once through reflection, and the text then scrolls one time. The hook sets the marquee
 * Handler's callback to HandlerCallBack, which reports start, scroll and stop around the real
 * message handling. The default listener puts back end-ellipsis once no repeats remain.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * MarqueeButton
 * 动态设置按钮的跑马灯效果，并监听滚动的状态
 * 
 */
public class ClickMarqueeButton extends ButtonEx implements
		View.OnClickListener {
	/**
	 * These hold the reflected marquee object and its status and repeat-limit fields; all stay
	 * null if setMarquee fails.
	 */
	private Object mMarqueeObject = null;
	private Field mStatusField = null;
	private Field mRepeatLimitField = null;
	private IButtonMarqueeOnClickProcess mIButtonMarqueeOnClickProcess = null;
	/**
	 * When onStop reports 0 repeats left, the text goes back to a trailing ellipsis instead of the
	 * marquee.
	 */
	private ButtonMarqueeListener mButtonMarqueeListener = new ButtonMarqueeListener() {
		@Override
		public void onStop(int iRepeatLimit) {
			//剩余滚动次数为0时，恢复省略号显示
			if (iRepeatLimit == 0) {
				ClickMarqueeButton.this.setEllipsize(TextUtils.TruncateAt.END);
			}
		}

		@Override
		public void onStart(int iRepeatLimit) {
		}

		@Override
		public void onScoll(int iRepeatLimit) {
		}
	};

	/**
	 * Each constructor leaves the button as its own click listener, so a later setOnClickListener
	 * call replaces the marquee behaviour.
	 */
	public ClickMarqueeButton(Context context) {
		super(context);
		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	public ClickMarqueeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	public ClickMarqueeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Nothing happens without a callback; a false result leaves the marquee off.
		if (mIButtonMarqueeOnClickProcess != null) {
			boolean bCallBackResult = mIButtonMarqueeOnClickProcess
					.onClickProcess(this);

			if (bCallBackResult) {
				if (mMarqueeObject == null) {
					setMarquee();
				}
				//开启滚动属性，跑马灯滚动一次
				setEnableMarquee(true, 1);
			}
		}
	}

	/**
	 * 设置跑马灯控件
	 * 
	 */
	private void setMarquee() {
		// Reads TextView's private mMarquee; if it does not exist yet, one is built with its
		// TextView constructor and stored back so that TextView drives the hooked instance.
		try {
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

			// mStatus and mRepeatLimit are read later in HandlerCallBack to find the marquee
			// state.
			mStatusField = mMarqueeObject.getClass().getDeclaredField("mStatus");
			mStatusField.setAccessible(true);
			mRepeatLimitField = mMarqueeObject.getClass().getDeclaredField(
					"mRepeatLimit");
			mRepeatLimitField.setAccessible(true);
			// Setting Handler.mCallback routes every marquee message through HandlerCallBack
			// first.
			Field mCallbackField = Handler.class.getDeclaredField("mCallback");
			mCallbackField.setAccessible(true);
			mCallbackField.set(mMarqueeObject, new HandlerCallBack());

		} catch (Exception e) {
			// Any reflection failure is only printed, leaving the fields null, so the marquee
			// still runs but no events are reported.
			e.printStackTrace();
		}
	}

	/**
	 * 设置跑马灯监听器
	 * 
	 */
	public void setButtonMarqueeListener(
			ButtonMarqueeListener buttonMarqueeListener) {
		// Passing null makes HandlerCallBack return false, so the marquee handles its messages
		// with no events reported.
		mButtonMarqueeListener = buttonMarqueeListener;
	}

	/**
	 * Handler监听类
	 * 
	 */
	private class HandlerCallBack implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			// A Handler skips its own handleMessage when the callback returns true, so this
			// callback calls it directly between the status checks; returning false lets the
			// Handler process the message itself.
			boolean bResult = false;

			if (mButtonMarqueeListener == null) {
				bResult = false;
			} else {
				bResult = true;
				try {
					//get mStatus = MARQUEE_START
					if (mStatusField.getInt(mMarqueeObject) == 1) {
						// Start and scroll pass the repeat limit minus one, while stop passes the
						// raw value; the default listener acts when that value is 0.
						mButtonMarqueeListener.onStart(mRepeatLimitField
								.getInt(mMarqueeObject) - 1);
					}

					//get mStatus = MARQUEE_RUNNING
					if (mStatusField.getInt(mMarqueeObject) == 2) {
						mButtonMarqueeListener.onScoll(mRepeatLimitField
								.getInt(mMarqueeObject) - 1);
					}

					((Handler) mMarqueeObject).handleMessage(msg);

					//get mStatus = MARQUEE_STOP
					if (mStatusField.getInt(mMarqueeObject) == 0) {
						mButtonMarqueeListener.onStop(mRepeatLimitField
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
	public interface ButtonMarqueeListener {
		void onStart(int iRepeatLimit);

		void onScoll(int iRepeatLimit);

		/**
		 * Each method receives the remaining repeat count as computed in HandlerCallBack.
		 */
		void onStop(int iRepeatLimit);
	}

	/**
	 * MarqueeButton 的点击回调
	 * 
	 */
	public interface IButtonMarqueeOnClickProcess {
		/**
		 * Returning true starts a single marquee pass for the clicked view.
		 */
		boolean onClickProcess(View view);
	}

	/**
	 * 设置按钮的点击回调
	 * 
	 */
	public void setIButtonMarqueeOnClickProcessInstance(
			IButtonMarqueeOnClickProcess instanceIButtonMarqueeOnClickProcess) {
		mIButtonMarqueeOnClickProcess = instanceIButtonMarqueeOnClickProcess;
	}
}

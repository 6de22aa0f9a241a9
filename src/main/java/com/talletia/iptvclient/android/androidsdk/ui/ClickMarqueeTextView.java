/*
 * A TextViewEx that starts scrolling its text only when clicked and reports the scroll's progress
 * to a TextViewMarqueeListener. On the first click it fetches, or creates, TextView's private
 * marquee handler by reflection and installs a Handler.Callback on it, so messages to that handler
 * pass through HandlerCallBack first. The callback reads the marquee's status and repeat-limit
 * fields around the marquee's own message handling and turns those readings into onStart, onScoll
 * and onStop calls. The default listener restores end ellipsizing once the repeat limit reaches 0.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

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
 * 功能描述：平时默认不滚动，在onClick()事件中调用 setEnableMarquee(true, 1) 函数，开始跑马灯显示。
 */
public class ClickMarqueeTextView extends TextViewEx implements View.OnClickListener
{
	/**
	 * 跑马灯Marquee状态变化监听接口
	 */
	public interface TextViewMarqueeListener
	{
		/**
		 * 跑马灯开始时回调。
		 * 
		 * @param iRepeatLimit
		 *            Marquee中mRepeatLimit的值减1。
		 */
		void onStart(int iRepeatLimit);

		/**
		 * 跑马灯滚动时回调。
		 * 
		 * @param iRepeatLimit
		 *            Marquee中mRepeatLimit的值减1。
		 */
		void onScoll(int iRepeatLimit);

		/**
		 * 跑马灯停止时回调。
		 * 
		 * @param iRepeatLimit
		 *            Marquee中mRepeatLimit的值。
		 */
		void onStop(int iRepeatLimit);
	}

	private Object mMarqueeObject = null;
	private Field mStatusField = null;
	private Field mRepeatLimitField = null;
	/**
	 * Replacing this listener through setTextViewMarqueeListener drops the ellipsis restore. A
	 * null listener makes HandlerCallBack step aside and let the marquee run unobserved.
	 */
	private TextViewMarqueeListener mTextViewMarqueeListener = new TextViewMarqueeListener()
	{

		@Override
		public void onScoll(int iRepeatLimit)
		{
		}

		@Override
		public void onStart(int iRepeatLimit)
		{
		}

		@Override
		public void onStop(int iRepeatLimit)
		{
			if (0 == iRepeatLimit)
			{
				// 返回是末尾省略号状态
				setEllipsize(TextUtils.TruncateAt.END);
			}
		}
	};

	public ClickMarqueeTextView(Context context)
	{
		super(context);

		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	public ClickMarqueeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	public ClickMarqueeTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		setEnableMarquee(false, 0);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (null == mMarqueeObject)
		{
			// 只需要执行1次setMarquee() 函数，就能通过 mStatusField值的变化得到Marquee刷新中是哪个状态。
			setMarquee();
		}

		setEnableMarquee(true, 1);
	}

	private void setMarquee()
	{
		// 反射 TextView中的 mMarquee
		try
		{
			// 获取域
			Field MMarqueeField = TextView.class.getDeclaredField("mMarquee");

			// 获取该域可以自定义设置的修饰符为true，否则直接用set()会报错
			MMarqueeField.setAccessible(true);
			mMarqueeObject = MMarqueeField.get(this);

			// mMarquee尚未创建时自行创建
			if (null == mMarqueeObject)
			{
				// 构造函数 Marquee(TextView v)。
				Class<?>[] ParameterTypes =
				{
					TextView.class
				};
				Constructor<?> ct = MMarqueeField.getType().getDeclaredConstructor(ParameterTypes);

				// 创建该构造函数的域可以自定义设置的修饰符为true，否则直接用newInstance()会报错
				ct.setAccessible(true);
				mMarqueeObject = ct.newInstance(this);

				// 将创建的实例设回TextView中的mMarquee
				MMarqueeField.set(this, mMarqueeObject);
			}

			// 得到Marquee中的mStatus域
			mStatusField = mMarqueeObject.getClass().getDeclaredField("mStatus");

			// 设置Marquee中mStatus可以自定义修改，否则，获取值时会报错
			mStatusField.setAccessible(true);

			mRepeatLimitField = mMarqueeObject.getClass().getDeclaredField("mRepeatLimit");
			mRepeatLimitField.setAccessible(true);

			// 获取父类Handler的域
			Field mCallbackField = Handler.class.getDeclaredField("mCallback");

			// 获取该域可以自定义设置的修饰符为true，否则直接用set()会报错
			mCallbackField.setAccessible(true);

			// 通过反射的方法设置回调函数
			mCallbackField.set(mMarqueeObject, new HandlerCallBack());

		}
		catch (Exception e)
		{
			// If the lookup fails before mMarqueeObject is assigned, it stays null and the next
			// click tries again.
			e.printStackTrace();
		}
	}

	public void setTextViewMarqueeListener(TextViewMarqueeListener textViewMarqueeListener)
	{
		mTextViewMarqueeListener = textViewMarqueeListener;
	}

	private class HandlerCallBack implements Handler.Callback
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			// Handler.dispatchMessage calls this callback first and skips the marquee's own
			// handleMessage when it returns true. Returning false here lets the marquee handle the
			// message normally.
			if (null == mTextViewMarqueeListener)
			{
				return false;
			}

			try
			{
				// mStatus值：1为开始，2为滚动，0为停止
				if (1 == mStatusField.getInt(mMarqueeObject))
				{
					mTextViewMarqueeListener.onStart(mRepeatLimitField.getInt(mMarqueeObject) - 1);
				}

				if (2 == mStatusField.getInt(mMarqueeObject))
				{
					mTextViewMarqueeListener.onScoll(mRepeatLimitField.getInt(mMarqueeObject) - 1);
				}

				// 交给Marquee自身处理消息
				((Handler) mMarqueeObject).handleMessage(msg);

				// Stop is read after the marquee has handled the message, so it reflects that
				// message's effect. The repeat limit is passed without the minus one used for
				// start and scroll.
				if (0 == mStatusField.getInt(mMarqueeObject))
				{
					mTextViewMarqueeListener.onStop(mRepeatLimitField.getInt(mMarqueeObject));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();

				// Returning true even on error keeps dispatchMessage from calling the marquee's
				// handleMessage for this message.
				return true;
			}

			return true;
		}
	}
}

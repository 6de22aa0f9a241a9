/*
 * Adds start, scroll and stop callbacks to a button's text marquee by reaching TextView's private
 * marquee object through reflection. Each constructor runs setMarquee, which fetches or creates
 * that object and caches its status and repeat-limit fields. It then installs a Handler.Callback
 * on the object. The callback reads those fields around the marquee's own message handling and
 * passes them to the current listener. Any reflection failure is printed and leaves the callback
 * uninstalled.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class MarqueeButton extends ButtonEx
{
	/**
	 * 滚动时回调
	 * */
	public interface ButtonMarqueeListener
	{
		/**
		 * 跑马灯停止时回调
		 * @param iRepeatLimit 滚动次数
		 * */
		public void onStop(int iRepeatLimit);
		
		/**
		 * 跑马灯开启时回调
		 * @param iRepeatLimit 滚动次数
		 * */
		public void onStart(int iRepeatLimit);
		
		/**
		 * 跑马灯滚动时回调
		 * @param iRepeatLimit 滚动次数
		 * */
		public void onScoll(int iRepeatLimit);
		
	}

	/**
	 * handler 状态标识字段
	 * */
    private Field mStatusField = null;
    
    /**
     * 滚动次数字段
     * */
    private Field mRepeatLimitField = null;
    
    /**
     * The TextView's marquee object; it is treated as a Handler both when its callback is
     * installed and when its messages are forwarded.
     */
    private Object mMarqueeObject = null;
    
    /**
     * 滚动次数监听
     * */
    private ButtonMarqueeListener mButtonMarqueeListener = new ButtonMarqueeListener()
    {

		@Override
		public void onStop(int iRepeatLimit)
		{
			// Only a stop that reports a repeat limit of 0 switches the button to end ellipsizing.
			if (iRepeatLimit == 0)
			{
				setEllipsize(TextUtils.TruncateAt.END);
			}
		}

		@Override
		public void onStart(int iRepeatLimit)
		{
			
		}

		@Override
		public void onScoll(int iRepeatLimit)
		{

		}
		
	};

	public MarqueeButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setEnableMarquee(false, 0);
		setMarquee();
	}
	
	public MarqueeButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setEnableMarquee(false, 0);
		setMarquee();
	}
	
	public MarqueeButton(Context context)
	{
		super(context);
		setEnableMarquee(false, 0);
		setMarquee();
	}

	/**
	 * 反射获取跑马灯对象及其字段，并挂接 handler 回调
	 * */
	@SuppressWarnings("unchecked")
	private void setMarquee()
	{
		try
		{
			Field mMarqueeField = TextView.class.getDeclaredField("mMarquee");
			mMarqueeField.setAccessible(true);
			mMarqueeObject = mMarqueeField.get(this);
			
			if (mMarqueeObject == null)
			{
				Class<?>[] argTypes = { TextView.class };
				// When TextView has not yet created its marquee, one is built through its
				// TextView-taking constructor and stored back, so the callback is hooked onto the
				// instance TextView uses.
				Constructor<?> constructor = mMarqueeField.getType().getDeclaredConstructor(argTypes);
				constructor.setAccessible(true);
				mMarqueeObject = constructor.newInstance(this);
				mMarqueeField.set(this, mMarqueeObject);
			}
			mStatusField = mMarqueeObject.getClass().getDeclaredField("mStatus");

			mStatusField.setAccessible(true);

			mRepeatLimitField = mMarqueeObject.getClass().getDeclaredField("mRepeatLimit");

			mRepeatLimitField.setAccessible(true);

			Field mCallbackField = Handler.class.getDeclaredField("mCallback");
			
			mCallbackField.setAccessible(true);

			mCallbackField.set(mMarqueeObject, new HandlerCallBack());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private class HandlerCallBack implements Handler.Callback
	{
		/**
		 * With a null listener it returns false, so the Handler runs its own handleMessage
		 * unchanged. Otherwise it forwards the message itself and returns true, so the message is
		 * not handled twice. onStart and onScoll get the repeat limit minus one, read before
		 * forwarding; onStop gets the limit as read after forwarding.
		 */
		public boolean handleMessage(Message msg)
		{
			if (mButtonMarqueeListener == null)
			{
				return false;
			}
			try
			{
				if (mStatusField.getInt(mMarqueeObject) == 1)
				{
					mButtonMarqueeListener.onStart(mRepeatLimitField.getInt(mMarqueeObject) - 1);
				}
				if (mStatusField.getInt(mMarqueeObject) == 2)
				{
					mButtonMarqueeListener.onScoll(mRepeatLimitField.getInt(mMarqueeObject) - 1);
				}
				((Handler) mMarqueeObject).handleMessage(msg);
				
				if (mStatusField.getInt(mMarqueeObject) == 0)
				{
					mButtonMarqueeListener.onStop(mRepeatLimitField.getInt(mMarqueeObject));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return true;
		}
	}

	/**
	 * 设置滚动监听
	 * */
	public void setButtonMarqueeListener(ButtonMarqueeListener buttonMarqueeListener)
	{
		this.mButtonMarqueeListener = buttonMarqueeListener;
	}

}

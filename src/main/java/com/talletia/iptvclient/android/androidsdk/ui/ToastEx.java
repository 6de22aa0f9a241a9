/*
 * Builds toasts whose view is made in code or inflated from a layout, with one typeface shared by
 * all instances. getInstance creates a toast with a fixed duration. One of the setDetail or
 * setSelfLayout methods then builds and installs the view and returns the same toast for chaining.
 * The context is held weakly and read back each time a view is built.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastEx extends Toast 
{
	private static Typeface mTextTypeFace = null;
	private WeakReference<Context> mContext = null;
	private int iDuration;
	/**
	 * Private, so instances come only from getInstance; the stored duration is applied whenever a
	 * view is installed.
	 */
	private ToastEx(Context context, int duration) 
	{
		super(context);
		mContext = new WeakReference<Context>(context);
		iDuration = duration;
	}
	
	public static ToastEx getInstance(Context context, int duration)
	{
		return new ToastEx(context, duration);
	}

	/**
	 * Static, so it affects text views made by later setDetail calls on every instance;
	 * setSelfLayout does not use it.
	 */
	public static void setTextTypeface(Typeface typeface)
	{
		mTextTypeFace = typeface;
	}

	public ToastEx setDetail(String strContent, IToast instance)
	{
		LinearLayout layout = new LinearLayout(mContext.get());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layout.setLayoutParams(params);
		layout.setPadding(5, 5, 5, 5);

		TextView textView = new TextView(mContext.get());
		ViewGroup.LayoutParams wrapparam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(wrapparam);
		textView.setPadding(20, 5, 20, 5);
		textView.setHint("Hint toast");
		textView.setText(strContent);
		textView.setGravity(Gravity.CENTER);
		if(null != mTextTypeFace)
		{
			textView.setTypeface(mTextTypeFace);
		}
		layout.addView(textView);
		
		// The callback receives the layout and text view before they become the toast view, so it
		// can restyle or extend them; a null callback skips this step.
		if(null != instance)
		{
			instance.displayToastDetail(layout, textView);
		}
		setView(layout);
		setDuration(iDuration);
				
		return this;
	}
	public ToastEx setDetail(int iResId, IToast instance)
	{
		// If the context has been collected, the toast is built with empty text.
		String strContent = "";
		Context ctx = mContext.get();
		if(null != ctx)
		{
			strContent = ctx.getResources().getString(iResId);
		}
		return setDetail(strContent, instance);
	}
	public interface IToast
	{
		void displayToastDetail(LinearLayout layout,  TextView textView);
	}
	
	public ToastEx setSelfLayout(int iLayoutId, int iTxtID, String info)
	{
		Context context = mContext.get();
		View view = LayoutInflater.from(context).inflate(iLayoutId, null);
		DisplayManager.scaleView(view);
        TextView txt = (TextView)view.findViewById(iTxtID);
        txt.setText(info);
        DisplayManager.scaleView(txt);
		// Centred, with zero x and y offsets.
		this.setGravity(Gravity.CENTER|Gravity.CENTER, 0,0);
		this.setDuration(iDuration);
        this.setView(view);
		return this;
	}

}

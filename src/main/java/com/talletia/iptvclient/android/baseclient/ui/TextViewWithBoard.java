/*
 * A TextView with centred text, a background taken from static settings, and a one-pixel white
 * border drawn over its edges after the normal text drawing. The colour and resource ID are
 * static, so new values affect only views created afterwards.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TextViewWithBoard extends TextView
{
	/**
	 * Read only by the three-argument constructor, which sets this drawable as the background.
	 */
	private static int miBgResId = 0;
	private static int miBgColor = Color.argb(255, 76, 76, 76);
	
	public static void setBgColor(int iColor)
	{
		miBgColor = iColor;
	}
	public static void setBgResId(int iResId)
	{
		miBgResId = iResId;
	}
	
	
	
	public TextViewWithBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The drawable set on the next line replaces this background color.
		setBackgroundColor(miBgColor);
		setBackgroundDrawable(this.getContext().getResources().getDrawable(miBgResId));
		setGravity(Gravity.CENTER);
	}

	public TextViewWithBoard(Context context) {
		super(context);
		setBackgroundColor(miBgColor);
		setGravity(Gravity.CENTER);
	}

	public TextViewWithBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(miBgColor);
		setGravity(Gravity.CENTER);
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//绘制白色边框
		Paint paint = new Paint();	
		// The lines end at width − 1 and height − 1 so that they stay inside the view; e.g. a view
		// 100 px wide gets x values 0 to 99.
		int iWidth =this.getMeasuredWidth();
		paint.setColor(Color.WHITE);
		canvas.drawLine(0, 0, iWidth-1, 0, paint);
		canvas.drawLine(0, 0, 0, this.getHeight()-1, paint);
		canvas.drawLine(iWidth-1, 0, iWidth-1, this.getHeight()-1, paint); 
		canvas.drawLine(0, this.getHeight()-1, iWidth-1, this.getHeight()-1, paint); 
	}
}

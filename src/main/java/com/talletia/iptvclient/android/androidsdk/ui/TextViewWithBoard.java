/*
 * TextView that draws a rectangular outline along its own edges after the normal text drawing. The
 * outline uses a paint that is black by default and can be changed with setBoardColor. Only the
 * two-argument constructor also sets a dark red background.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithBoard extends TextView 
{
	private Paint mpaint = new Paint();
	
	private int miColor = Color.BLACK;
									
	public TextViewWithBoard(Context context)
	{
		super(context);
		
		mpaint.setColor(miColor); // 画笔的颜色
        mpaint.setAntiAlias(true); // 抗锯齿
        mpaint.setFilterBitmap(true); // 对位图进行滤波处理
	}

	public TextViewWithBoard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setBackgroundColor(Color.argb(255, 143, 15, 30));
		mpaint.setColor(miColor); // 画笔的颜色
        mpaint.setAntiAlias(true); // 抗锯齿
        mpaint.setFilterBitmap(true); // 对位图进行滤波处理
	}
	
	public TextViewWithBoard(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		mpaint.setColor(miColor); // 画笔的颜色
        mpaint.setAntiAlias(true); // 抗锯齿
        mpaint.setFilterBitmap(true); // 对位图进行滤波处理
	}
	
	@Override
    protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int iWidth = getMeasuredWidth();
		
		Point p1 = new Point(0, 0);
		// Corners sit at width-1 and height-1 so the right and bottom lines fall inside the view;
		// a 200 by 50 view gets corners (0,0), (199,0), (0,49) and (199,49).
		Point p2 = new Point(iWidth - 1, 0);
		Point p3 = new Point(0, getHeight() - 1);
		Point p4 = new Point(iWidth - 1, getHeight() - 1);
		
		// 上线
		canvas.drawLine(p1.x, p1.y, p2.x, p2.y, mpaint);
		
		// 左线
		canvas.drawLine(p1.x, p1.y, p3.x, p3.y, mpaint);
		
		// 右线
		canvas.drawLine(p2.x, p2.y, p4.x, p4.y, mpaint);
		
		// 下线
		canvas.drawLine(p3.x, p3.y, p4.x, p4.y, mpaint);
	}

	public void setBoardColor(int iColor)
	{
		miColor = iColor;
		// Only the paint changes and no redraw is requested, so the new colour appears at the next
		// draw.
		mpaint.setColor(miColor);
	}

}

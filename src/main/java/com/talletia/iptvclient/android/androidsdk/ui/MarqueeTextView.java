package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @ingroup iptv_component_backup public static
 * @brief 生成具有滚动条显示效果的文本。 MarqueeTextView.java
 *        有滚动条显示效果的文本控件成员变量和方法的定义
 */
public class MarqueeTextView extends TextViewEx {

	/**
	 * 重写TextViewEx构造函数
	 * 
	 * @param context
	 */
	public MarqueeTextView(Context context) {
		super(context);
		// Each constructor enables the marquee, so the view scrolls whichever way it is created.
		setEnableMarquee(true);
	}

	/**
	 * 重写TextViewEx构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEnableMarquee(true);
	}

	/**
	 * 重写TextViewEx构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setEnableMarquee(true);
	}

	/** 
	 * @ingroup 内部使用
	 * @brief 设置跑马灯效果，调用父类setEnableMarquee
	 * 
	 * @param   bMarqueeOrnot		是否使能
	 * @param   iMarqueeRepeatLimit 循环次数
	 */
	public void setMarqueeEffect(boolean bMarqueeOrnot, int iMarqueeRepeatLimit) {
		// The repeat limit is passed to the parent's two-argument overload; the constructors use
		// the one-argument form.
		setEnableMarquee(bMarqueeOrnot, iMarqueeRepeatLimit);
	}

}

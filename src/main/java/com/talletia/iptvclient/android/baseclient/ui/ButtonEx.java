/*
 * A Button that can switch marquee scrolling, free text scrolling and keyword highlighting on or
 * off at runtime.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.Button;

import com.talletia.iptvclient.android.androidsdk.common.StringUtil;

/**
 * ButtonEx
 * 修改按钮内的文本，并设置是否滚动
 * 通过setEnableScroll 设置是否开启滚动
 * 通过setEnableMarquee 设置是否有跑马灯效果
 * 
 */
public class ButtonEx extends Button {
	
	public ButtonEx(Context context) {
		super(context);
	}

	public ButtonEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ButtonEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置此按钮是否有跑马灯效果,无限重复
	 * 
	 */
	public void setEnableMarquee(boolean bEnableMarquee) {
		// A repeat limit of -1 makes the marquee repeat forever.
		setEnableMarquee(bEnableMarquee, -1);
	}

	/**
	 * 设置此按钮是否有跑马灯效果
	 * 
	 */
	public void setEnableMarquee(boolean bEnableMarquee, int iMarqueeRepeatLimit) {
		// A marquee only runs on single-line text that is selected, so all of these settings are
		// needed together.
		if (bEnableMarquee) {
			setEllipsize(TextUtils.TruncateAt.MARQUEE);
			setMarqueeRepeatLimit(iMarqueeRepeatLimit);
			setSingleLine(true);
			setFocusable(true);
			setSelected(true);
		} else {
			// Disabling only clears focusability; the marquee ellipsize and single-line settings
			// stay as they were.
			setFocusable(false);
		}
	}
	
	/**
	 * 设置文本，并且高亮关键字
	 * 
	 */
	public void setTextWithKeyWordHighLight(String text, String keyWordPattern, int color){
		// StringUtil builds a SpannableString that colours the parts of text matching
		// keyWordPattern.
		SpannableString spannableKeyWord = StringUtil.setTextColor(text, keyWordPattern, color);
		this.setText(spannableKeyWord);
	}
	
	/**
	 * 设置此按钮是否可滚动
	 * 
	 */
	public void setEnableScroll(boolean bEnableScroll) {
		if (bEnableScroll) {
			// A null movement method turns scrolling off again.
			this.setMovementMethod(ScrollingMovementMethod.getInstance());
		} else {
			this.setMovementMethod(null);
		}
	}
}

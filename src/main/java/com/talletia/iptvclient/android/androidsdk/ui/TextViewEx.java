/*
 * Adds switches to a TextView for single-line marquee scrolling, keyword colouring through
 * StringUtil.setTextColor, and scrolling through ScrollingMovementMethod.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.StringUtil;

public class TextViewEx extends TextView {

	public TextViewEx(Context context) {
		super(context);
	}
	
	public TextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TextViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setEnableMarquee(boolean bEnableMarquee){
		// A repeat limit of -1 makes the marquee repeat indefinitely.
		setEnableMarquee(bEnableMarquee, -1);
	}
	
	public void setEnableMarquee(boolean bEnableMarquee, int iMarqueeRepeatLimit){
		if(bEnableMarquee){
			this.setEllipsize (TextUtils.TruncateAt.MARQUEE); 
			this.setMarqueeRepeatLimit(iMarqueeRepeatLimit);
			this.setSingleLine(true); 
			this.setFocusable(true); 
			// Selecting the view lets the marquee run even when it lacks focus.
			this.setSelected(true); 
		}else{
			// Disabling only clears focusable; the ellipsize, repeat-limit and single-line
			// settings stay in place.
			setFocusable(false);
		}
	}
		
	public void setTextWithKeyWordHighLight(String text, String keyWordPattern, int color){
		SpannableString spannableKeyWord = StringUtil.setTextColor(text, keyWordPattern, color);
		setText(spannableKeyWord);
	}

	public void setEnableScroll(boolean bEnableScroll){
		if(bEnableScroll){
			setMovementMethod(ScrollingMovementMethod.getInstance());

		}else{
			// A null movement method turns off scrolling through the text.
			setMovementMethod(null);
		}
	}
}

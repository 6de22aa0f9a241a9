/*
 * A TextViewEx variant whose three constructors all end in init, which logs a debug line and
 * applies FontTypefaceUtil's light typeface. Because init runs after super, this typeface takes
 * precedence over one from layout attributes.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.TextViewEx;
import com.talletia.iptvclient.android.baseclient.util.FontTypefaceUtil;

public class NormalLightTextView extends TextViewEx {
	private final String TAG = "NormalLightTextView";

	public NormalLightTextView(Context context) {
		super(context);
		init();
	}

	public NormalLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NormalLightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init()
	{
		LogEx.d(TAG, "NormalLightTextView init.");
		setTypeface(FontTypefaceUtil.getTypeFaceLight());
	}
}

/*
 * EditText whose text color is forced to black. Each constructor sets the color after the
 * superclass has applied attrs and defStyle, so any text color given in XML or a style is
 * overridden.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextEx extends EditText {
	TextView textView = null;

	public EditTextEx(Context context) {
		super(context);
		setTextColor(Color.BLACK);
	}

	public EditTextEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(Color.BLACK);
	}

	public EditTextEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextColor(Color.BLACK);
	}
}

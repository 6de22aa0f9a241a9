/*
 * A TextViewEx that uses FontTypefaceUtil's regular typeface. Whichever of the three constructors
 * builds it, init runs once super returns, logging a debug line and then calling setTypeface, so
 * this font wins over one from XML attributes.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.TextViewEx;
import com.talletia.iptvclient.android.baseclient.util.FontTypefaceUtil;

public class NormalRegularTextView extends TextViewEx {
    private final String TAG = "NormalRegularTextView";

    public NormalRegularTextView(Context context) {
        super(context);
        init();
    }

    public NormalRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LogEx.d(TAG, "NormalRegularTextView init.");
        setTypeface(FontTypefaceUtil.getTypeFaceRegular());
    }
}

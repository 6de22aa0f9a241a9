/*
 * A Button given FontTypefaceUtil's regular typeface. Each constructor runs init after super, so
 * the font set there replaces one coming from layout attributes. Log lines use the
 * NormalRegularTextView text held in TAG and in the message.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.util.FontTypefaceUtil;

public class NormalRegularButton extends Button {
    private final String TAG = "NormalRegularTextView";

    public NormalRegularButton(Context context) {
        super(context);
        init();
    }

    public NormalRegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalRegularButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LogEx.d(TAG, "NormalRegularTextView init.");
        setTypeface(FontTypefaceUtil.getTypeFaceRegular());
    }
}

/*
 * A TextViewEx that applies FontTypefaceUtil's bold typeface once construction finishes. Every
 * constructor calls init only after super, so this typeface replaces any set by XML attributes
 * during super, and each creation logs one debug line under TAG.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.TextViewEx;
import com.talletia.iptvclient.android.baseclient.util.FontTypefaceUtil;

public class NormalBoldTextView extends TextViewEx {
    private final String TAG = "NormalBoldTextView";

    public NormalBoldTextView(Context context) {
        super(context);
        init();
    }

    public NormalBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LogEx.d(TAG, "NormalBoldTextView init.");
        setTypeface(FontTypefaceUtil.getTypeFaceBold());
    }
}

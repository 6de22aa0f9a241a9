/*
 * An EditText whose every constructor finishes by calling init, which writes a debug log entry and
 * sets FontTypefaceUtil's regular typeface. Running after super means it overrides any typeface
 * the layout's attributes applied, while text input itself is left to EditText.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.util.FontTypefaceUtil;

public class NormalRegularEditText extends EditText {
    private final String TAG = "NormalRegularTextView";

    public NormalRegularEditText(Context context) {
        super(context);
        init();
    }

    public NormalRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalRegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LogEx.d(TAG, "NormalRegularTextView init.");
        setTypeface(FontTypefaceUtil.getTypeFaceRegular());
    }
}

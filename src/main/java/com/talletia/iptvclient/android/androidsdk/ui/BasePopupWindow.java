package com.talletia.iptvclient.android.androidsdk.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow base of the app's popups, built from a content view and its size.
 */
public class BasePopupWindow extends PopupWindow
{
    public BasePopupWindow(View contentView, int iWidth, int iHeight, boolean bFocusable)
    {
        super(contentView, iWidth, iHeight, bFocusable);
    }
}

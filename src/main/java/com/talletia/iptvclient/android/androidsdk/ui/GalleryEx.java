package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Gallery that can be told not to fling: with setNoFling(true) a fling moves exactly one item in
 * its direction instead of sliding through several.
 */
@SuppressWarnings("deprecation")
public class GalleryEx extends Gallery
{
    private boolean mbNoFling = false;

    public GalleryEx(Context context)
    {
        super(context);
    }

    public GalleryEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GalleryEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setNoFling(boolean bNoFling)
    {
        mbNoFling = bNoFling;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        if (!mbNoFling)
        {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        // A finger moving right (positive velocity) brings the previous item in.
        onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }
}

package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

/**
 * Scales sizes given for the reference display (set through
 * ConfigMgr.setReferenceDisplayMaxWidthHeight, e.g. 480 x 800) to the real screen. Widths scale
 * by real width / reference width, heights by real height / reference height; a landscape screen
 * is compared with the reference turned to landscape. Without a reference nothing is scaled.
 */
public class DisplayManager
{
    private static final String TAG = "DisplayManager";

    /**
     * Stores the activity's current screen size in ConfigMgr, e.g. after the orientation is set.
     */
    public static void updateDisplayInfo(Activity activity)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ConfigMgr.setDisplayMetrics(metrics.widthPixels, metrics.heightPixels);
        LogEx.d(TAG, "Display " + metrics.widthPixels + "x" + metrics.heightPixels + ", width rate "
                + getWidthScaleRate() + ", height rate " + getHeightScaleRate());
    }

    /** The real screen width in pixels. */
    public static int getDisplayWidth()
    {
        int iWidth = ConfigMgr.getDisplayMetricsWidthPix();
        return iWidth > 0 ? iWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static int getDisplayHeight()
    {
        int iHeight = ConfigMgr.getDisplayMetricsHeightPix();
        return iHeight > 0 ? iHeight : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The reference size, as {width, height}, turned to the real screen's orientation. */
    private static int[] getReferenceSize()
    {
        int iRefWidth = ConfigMgr.getReferenceDisplayMaxWidth();
        int iRefHeight = ConfigMgr.getReferenceDisplayMaxHeight();
        if ((getDisplayWidth() > getDisplayHeight()) != (iRefWidth > iRefHeight))
        {
            return new int[] {iRefHeight, iRefWidth};
        }
        return new int[] {iRefWidth, iRefHeight};
    }

    private static double getWidthScaleRate()
    {
        int iRefWidth = getReferenceSize()[0];
        return iRefWidth > 0 ? (double) getDisplayWidth() / iRefWidth : 1.0;
    }

    public static double getHeightScaleRate()
    {
        int iRefHeight = getReferenceSize()[1];
        return iRefHeight > 0 ? (double) getDisplayHeight() / iRefHeight : 1.0;
    }

    /** A reference-display width in pixels, as real pixels. */
    public static int getRealWidth(int iWidth)
    {
        return scale(iWidth, getWidthScaleRate());
    }

    /** A reference-display height in pixels, as real pixels. */
    public static int getRealHeight(int iHeight)
    {
        return scale(iHeight, getHeightScaleRate());
    }

    /**
     * Scales a view laid out for the reference display: its fixed width and height (match/wrap
     * stay), its margins and paddings, and a TextView's text size (by the smaller rate, so text
     * still fits). Not idempotent: scale each view once.
     */
    public static void scaleView(View view)
    {
        if (view == null)
        {
            return;
        }
        double dWidthRate = getWidthScaleRate();
        double dHeightRate = getHeightScaleRate();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null)
        {
            if (params.width > 0)
            {
                params.width = scale(params.width, dWidthRate);
            }
            if (params.height > 0)
            {
                params.height = scale(params.height, dHeightRate);
            }
            if (params instanceof ViewGroup.MarginLayoutParams)
            {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = scale(margins.leftMargin, dWidthRate);
                margins.rightMargin = scale(margins.rightMargin, dWidthRate);
                margins.topMargin = scale(margins.topMargin, dHeightRate);
                margins.bottomMargin = scale(margins.bottomMargin, dHeightRate);
            }
            view.setLayoutParams(params);
        }
        view.setPadding(scale(view.getPaddingLeft(), dWidthRate), scale(view.getPaddingTop(), dHeightRate),
                scale(view.getPaddingRight(), dWidthRate), scale(view.getPaddingBottom(), dHeightRate));
        if (view instanceof TextView)
        {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (float) (textView.getTextSize() * Math.min(dWidthRate, dHeightRate)));
        }
    }

    private static int scale(int iValue, double dRate)
    {
        return (int) Math.round(iValue * dRate);
    }
}

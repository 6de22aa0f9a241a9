/*
 * Clips all the ImageView content to the view's bounds with rounded corners of a fixed dp radius;
 * onDraw rebuilds the clip path for the current size on each pass and then lets ImageView draw
 * inside it.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RoundCornerImageView extends ImageView
{
    /** Corner radius in dp. */
    private static final float CORNER_RADIUS_DP = 6f;

    /**
     * The path and rectangle are reused on every draw, so onDraw allocates nothing.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundCornerImageView(Context context)
    {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The dp radius is turned into pixels by the screen density; for example, 6 dp at density
        // 2.0 gives a 12 px radius.
        float fRadius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, fRadius, fRadius, Path.Direction.CW);
        // Saving first and restoring to that count afterwards keeps the clip from applying to
        // anything drawn on this canvas after onDraw.
        int iSave = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(iSave);
    }
}

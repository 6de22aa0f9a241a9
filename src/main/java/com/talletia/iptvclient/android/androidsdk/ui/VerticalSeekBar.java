/*
 * Makes the platform SeekBar work upright: it swaps width and height in measuring and in size
 * changes, turns the canvas before drawing, and maps touches to progress itself instead of leaving
 * them to SeekBar. A touch runs onTouchEvent, then trackTouch, then setProgress, then
 * dispatchProgressChanged. mbFromUser is set only around that setProgress call, so the listener
 * can tell a touch from a call made by code.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar standing upright: the bar is drawn turned by -90 degrees, so the maximum is at the
 * top, and a touch sets the progress from its height. Changes are reported to a listener typed
 * on this class; a change made by code is reported with fromUser false, like SeekBar does.
 */
public class VerticalSeekBar extends SeekBar
{
    public interface OnSeekBarChangeListener
    {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }

    private OnSeekBarChangeListener mListener;

    /** True while a touch sets the progress. */
    private boolean mbFromUser = false;

    public VerticalSeekBar(Context context)
    {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener)
    {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // SeekBar lays out its track and thumb in its own unturned frame, so it gets the sizes
        // swapped; a 40 x 300 view is laid out as a 300 x 40 bar.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The specs are swapped so SeekBar measures a horizontal bar; the result is swapped back
        // so the view ends up tall and narrow.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        // After the rotate and the translate by the view height, a bar point (x, y) lands at (y,
        // height - x), so the bar's left end, the minimum, is at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress)
    {
        int iOld = getProgress();
        super.setProgress(progress);
        // This is skipped before layout, while the size is still 0. The call goes through the
        // override above, so SeekBar again gets the sizes swapped.
        if (getWidth() > 0 && getHeight() > 0)
        {
            // moves the thumb to the new progress in the turned frame
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        // Only a real change is reported, so setting the value the bar already has fires nothing.
        if (getProgress() != iOld)
        {
            dispatchProgressChanged(getProgress(), mbFromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false leaves the touch unconsumed.
        if (!isEnabled())
        {
            return false;
        }
        switch (event.getAction())
        {
            // A press marks the bar pressed, tells the listener that tracking starts, and moves
            // the thumb to the touch point at once.
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dispatchStartTrackingTouch();
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                setPressed(false);
                dispatchStopTrackingTouch();
                break;
            // A cancelled gesture ends tracking without moving the thumb to a last point.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                dispatchStopTrackingTouch();
                break;
            default:
                break;
        }
        // The event is consumed even for other actions, so the bar keeps receiving the rest of the
        // gesture after ACTION_DOWN.
        return true;
    }

    private void trackTouch(MotionEvent event)
    {
        int iHeight = getHeight();
        if (iHeight <= 0)
        {
            return;
        }
        // The touch height is clamped to the view and inverted, so the bottom is 0 and the top is
        // max. For example, with height 200, max 100 and a touch at y 50, fFromBottom is 0.75 and
        // the progress is 75.
        float fFromBottom = 1f - Math.max(0f, Math.min(1f, event.getY() / iHeight));
        // The flag is true only for this one call, so the listener gets fromUser true only for
        // touch-driven changes.
        mbFromUser = true;
        setProgress(Math.round(getMax() * fFromBottom));
        mbFromUser = false;
    }

    protected void dispatchProgressChanged(int progress, boolean fromUser)
    {
        if (mListener != null)
        {
            mListener.onProgressChanged(this, progress, fromUser);
        }
    }

    protected void dispatchStartTrackingTouch()
    {
        if (mListener != null)
        {
            mListener.onStartTrackingTouch(this);
        }
    }

    protected void dispatchStopTrackingTouch()
    {
        if (mListener != null)
        {
            mListener.onStopTrackingTouch(this);
        }
    }
}

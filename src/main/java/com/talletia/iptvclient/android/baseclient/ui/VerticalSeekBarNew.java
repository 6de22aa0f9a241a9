/*
 * Wraps VerticalSeekBar so that progress changes and the start and end of a drag reach one
 * listener whose callbacks get the bar as a VerticalSeekBarNew. Each of the three dispatch
 * overrides runs the base dispatch first, then forwards the same event to the listener set by
 * setOnSeekBarChangeListener, if one is set.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;

/**
 * The players' upright volume and brightness bar: a VerticalSeekBar that reports to a listener
 * typed on this class.
 */
public class VerticalSeekBarNew extends VerticalSeekBar {
    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBarNew seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBarNew seekBar);

        void onStopTrackingTouch(VerticalSeekBarNew seekBar);
    }

    /**
     * Null until setOnSeekBarChangeListener is called; only one listener is held, and a later call
     * replaces it.
     */
    private OnSeekBarChangeListener mListener;

    public VerticalSeekBarNew(Context context) {
        super(context);
    }

    public VerticalSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBarNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * The base dispatch runs before the listener in each override, and with no listener set only
     * the base dispatch happens; progress and fromUser are passed through unchanged.
     */
    @Override
    protected void dispatchProgressChanged(int progress, boolean fromUser) {
        super.dispatchProgressChanged(progress, fromUser);
        if (mListener != null) {
            mListener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void dispatchStartTrackingTouch() {
        super.dispatchStartTrackingTouch();
        if (mListener != null) {
            mListener.onStartTrackingTouch(this);
        }
    }

    @Override
    protected void dispatchStopTrackingTouch() {
        super.dispatchStopTrackingTouch();
        if (mListener != null) {
            mListener.onStopTrackingTouch(this);
        }
    }
}

package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.talletia.iptvclient.android.R;

/**
 * A layer that slides in from one side of its parent (the phone's side menu). Its children fill
 * the layer less a shadow strip of shadowWidth on the free side, where shadowDrawable is drawn
 * while the layer is open. Closed, the content is slid out to the stuck side, except offsetWidth
 * pixels of it. A tap on the shadow strip closes an open layer (closeOnTapEnabled), a tap on the
 * visible part of a closed layer opens it (openOnTapEnabled); other touches outside the content
 * go through to the views below.
 */
public class SlidingLayer extends FrameLayout {
    /** stickTo value: the layer slides in from the right edge. */
    public static final int STICK_TO_RIGHT = -1;
    /** stickTo value: the layer slides in from the left edge. */
    public static final int STICK_TO_LEFT = -2;

    private static final int SLIDE_DURATION_MS = 300;
    private static final int FRAME_MS = 16;

    public interface OnInteractListener {
        void onOpen();

        void onClose();

        void onOpened();

        void onClosed();
    }

    private final Scroller mScroller;
    private boolean mbOpened = false;
    private boolean mbCloseOnTapEnabled;
    private boolean mbOpenOnTapEnabled;
    private Drawable mShadowDrawable;
    private int miShadowWidth;
    private int miOffsetWidth;
    private int miStickTo;
    private OnInteractListener mListener;

    /** Steps the slide until the scroller finishes, then reports the end. */
    private final Runnable mSlideStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                scrollTo(mScroller.getCurrX(), 0);
                invalidate();
            }
            if (!mScroller.isFinished()) {
                postDelayed(this, FRAME_MS);
                return;
            }
            updateVisibility();
            if (mListener != null) {
                if (mbOpened) {
                    mListener.onOpened();
                } else {
                    mListener.onClosed();
                }
            }
        }
    };

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingLayer);
        mShadowDrawable = a.getDrawable(R.styleable.SlidingLayer_shadowDrawable);
        miShadowWidth = a.getDimensionPixelSize(R.styleable.SlidingLayer_shadowWidth, 0);
        mbCloseOnTapEnabled = a.getBoolean(R.styleable.SlidingLayer_closeOnTapEnabled, true);
        mbOpenOnTapEnabled = a.getBoolean(R.styleable.SlidingLayer_openOnTapEnabled, true);
        miOffsetWidth = a.getDimensionPixelSize(R.styleable.SlidingLayer_offsetWidth, 0);
        miStickTo = a.getInt(R.styleable.SlidingLayer_stickTo, STICK_TO_RIGHT);
        a.recycle();
        updateVisibility();
    }

    public void setOnInteractListener(OnInteractListener listener) {
        mListener = listener;
    }

    public boolean isOpened() {
        return mbOpened;
    }

    public void openLayer(boolean bSmoothAnim) {
        switchLayer(true, bSmoothAnim);
    }

    public void closeLayer(boolean bSmoothAnim) {
        switchLayer(false, bSmoothAnim);
    }

    public void setCloseOnTapEnabled(boolean bEnabled) {
        mbCloseOnTapEnabled = bEnabled;
    }

    public void setShadowDrawable(int iResId) {
        mShadowDrawable = getResources().getDrawable(iResId);
        invalidate();
    }

    public void setShadowWidth(int iShadowWidth) {
        miShadowWidth = iShadowWidth;
        requestLayout();
    }

    /** STICK_TO_LEFT or STICK_TO_RIGHT. */
    public void setStickTo(int iStickTo) {
        miStickTo = iStickTo;
        requestLayout();
    }

    private void switchLayer(boolean bOpen, boolean bSmoothAnim) {
        if (bOpen == mbOpened) {
            return;
        }
        mbOpened = bOpen;
        if (mListener != null) {
            if (bOpen) {
                mListener.onOpen();
            } else {
                mListener.onClose();
            }
        }
        if (bOpen) {
            setVisibility(VISIBLE);
        }
        removeCallbacks(mSlideStep);
        mScroller.abortAnimation();
        int iTarget = getTargetScrollX();
        if (bSmoothAnim && getWidth() > 0) {
            mScroller.startScroll(getScrollX(), 0, iTarget - getScrollX(), 0, SLIDE_DURATION_MS);
        } else {
            scrollTo(iTarget, 0);
        }
        post(mSlideStep);
    }

    /** A closed layer with nothing left on screen is made invisible, so it hides from touch and lookups. */
    private void updateVisibility() {
        setVisibility(!mbOpened && miOffsetWidth == 0 ? INVISIBLE : VISIBLE);
    }

    private int getContentWidth() {
        return Math.max(0, getWidth() - miShadowWidth);
    }

    private int getContentLeft() {
        return miStickTo == STICK_TO_LEFT ? 0 : miShadowWidth;
    }

    /** The scroll that shows the layer open (0) or slid out, as mbOpened says. */
    private int getTargetScrollX() {
        if (mbOpened) {
            return 0;
        }
        int iHidden = Math.max(0, getContentWidth() - miOffsetWidth);
        return miStickTo == STICK_TO_LEFT ? iHidden : -iHidden;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iWidth = MeasureSpec.getSize(widthMeasureSpec);
        int iContentSpec = MeasureSpec.makeMeasureSpec(Math.max(0, iWidth - miShadowWidth),
                MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(iContentSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth() + miShadowWidth, getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right - miShadowWidth, bottom);
        int iContentLeft = getContentLeft();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(iContentLeft);
        }
        if (mScroller.isFinished()) {
            scrollTo(getTargetScrollX(), 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadowDrawable == null || miShadowWidth <= 0 || (!mbOpened && mScroller.isFinished())) {
            return;
        }
        int iShadowLeft = miStickTo == STICK_TO_LEFT ? getContentWidth() : 0;
        mShadowDrawable.setBounds(iShadowLeft, 0, iShadowLeft + miShadowWidth, getHeight());
        mShadowDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fX = event.getX() + getScrollX();
        int iContentLeft = getContentLeft();
        boolean bOnContent = fX >= iContentLeft && fX < iContentLeft + getContentWidth();
        boolean bUp = event.getAction() == MotionEvent.ACTION_UP;
        if (!bOnContent) {
            if (mbOpened && mbCloseOnTapEnabled) {
                if (bUp) {
                    closeLayer(true);
                }
                return true;
            }
            return false;
        }
        if (!mbOpened && mbOpenOnTapEnabled && bUp) {
            openLayer(true);
        }
        return true;
    }
}

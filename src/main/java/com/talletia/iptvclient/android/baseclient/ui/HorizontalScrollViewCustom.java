/*
 * Detects when horizontal scrolling stops by polling the scroll offset every 100 ms. It then tells
 * a listener whether the view rests at the left edge, the right edge or in between. Two paging
 * helpers snap to the previous or next child of a LinearLayout and report the resulting position
 * the same way. The content width is taken as the right edge of the last direct child and is
 * refreshed before each check. A listener must be set before polling or paging, because the poll
 * task is built in setOnScrollStopListner and both paging helpers call the listener.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class HorizontalScrollViewCustom extends HorizontalScrollView {
    private String TAG = "HorizontalScrollViewCustom";
    /**
     * Poll interval in milliseconds.
     */
    private int mintcheck=100;
    /**
     * Scroll offset read at the previous poll; a poll that reads the same value treats scrolling
     * as stopped.
     */
    private int mintXPosition = 0;
    /**
     * Right edge of the last direct child, used as the content width.
     */
    private int mchildWidth = 0;
    private OnScrollStopListner monOnScrollStopListner;
    private Runnable msrollerRunnable;

    public HorizontalScrollViewCustom(Context context) {
        super(context);
    }

    public HorizontalScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewCustom(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollStopListner(OnScrollStopListner listner) {
        this.monOnScrollStopListner = listner;
        // The poll task is created only when the listener is non-null, so this must run before
        // startScrollerTask.
        init();
    }

    public void startScrollerTask() {

        // Records the starting offset and schedules the first poll. Each later poll reschedules
        // itself until the offset stops changing.
        mintXPosition = getScrollX();
        Log.d(TAG, "mintXPosition:" + mintXPosition);
        checkTotalWidth();
        postDelayed(msrollerRunnable, mintcheck);

    }

    public int getAllChildWidth() {
        return mchildWidth;
    }

    private void checkTotalWidth() {
        View view = getChildAt(getChildCount() - 1);
        mchildWidth = view.getRight();
        Log.d(TAG, "mchildWidth:" + mchildWidth);
    }

    private void init() {
        Log.d(TAG, "init.");
        if (monOnScrollStopListner != null) {
            Log.d(TAG, "msrollerRunnable init.");
            msrollerRunnable = new Runnable() {

                @Override
                public void run() {

                    Log.d(TAG, "on run.");
                    int intNewXPosition = getScrollX();
                    Log.d(TAG, "intNewXPosition:" + intNewXPosition);
                    if (mintXPosition - intNewXPosition == 0) {
                        Log.d(TAG, "0:");
                        monOnScrollStopListner.onScrollStoped();

                        Rect outRect = new Rect();
                        getDrawingRect(outRect);
                        Log.d(TAG, "outRect.right:" + outRect.right);
                        if (getScrollX() == 0) {
                            monOnScrollStopListner.onScrollToLeftEdget();
                        } else if ((mchildWidth + getPaddingLeft() + getPaddingRight()) == outRect.right) {
                            monOnScrollStopListner.onScrollToRightEdget();
                        } else {
                            monOnScrollStopListner.onScrollToMiddle();
                        }

                    } else {
                        Log.d(TAG, "not 0.");
                        // Still moving, so store the new offset and poll again 100 ms later.
                        mintXPosition = getScrollX();
                        postDelayed(msrollerRunnable, mintcheck);

                    }

                }
            };
        }
    }

    public void showPreChildView(LinearLayout ll) {
        if (( null == ll) || (1 > ll.getChildCount())){
            return;
        }
        checkTotalWidth();
        // Acts only when the content is wider than the viewport and the view is not already at the
        // left edge.
        if ((mchildWidth > getWidth()) && (0 != getScrollX()))
        {
            int intTotalWidth = 0;
            int childOldCount = ll.getChildCount();
            int i = 0;
            for (i=0; i<childOldCount; i++)
            {
                View childView = ll.getChildAt(i);
                if (childView.getWidth() > 0)
                {
                    break;
                }
            }
            // Index of the first child with positive width. If every child has zero width, nothing
            // is done.
            int totalIV = i;
            if (childOldCount == totalIV)
            {
                return;
            }

            int X = getScrollX();
            // Adds child widths from the left until the running total reaches the scroll offset.
            // This finds the child cut by the viewport's left edge. With children 200 wide and
            // scrollX 350, the totals are 200 and then 400, so i is 1.
            for (i=0; i<childOldCount; i++)
            {
                View childView = ll.getChildAt(i);
                if (childView.getWidth() > 0)
                {
                    intTotalWidth += childView.getWidth();
                    if (X <= intTotalWidth)
                    {
                        break;
                    }
                }
            }
            if (i==childOldCount)
            {
                return;
            }
            // Left edge of the chosen child, 400 − 200 = 200 in the example, so the child is fully
            // shown at the left.
            int xPosition = intTotalWidth - ll.getChildAt(i).getWidth();
            scrollTo(xPosition, 0);
            if (totalIV == i)
            {
                monOnScrollStopListner.onScrollToLeftEdget();
            }
            else
            {
                monOnScrollStopListner.onScrollToMiddle();
            }
        }
    }

    public void showNextChildView(LinearLayout ll) {
        if (( null == ll) || (1 > ll.getChildCount())){
            return;
        }
        checkTotalWidth();
        if ((mchildWidth > getWidth()))
        {
            Rect outRect = new Rect();
            getDrawingRect(outRect);
            if ((mchildWidth + getPaddingLeft() + getPaddingRight()) == outRect.right)
            {
                return;
            }

            int intTotalWidth = mchildWidth;
            int childOldCount = ll.getChildCount();
            int i = 0;
            for (i = childOldCount - 1; i>=0; i--)
            {
                View childView = ll.getChildAt(i);
                if (childView.getWidth() > 0)
                {
                    break;
                }
            }
            if (-1 == i)
            {
                return;
            }

            // Index of the last child with positive width; reaching it means the right edge.
            int totalIV = i;
            i = childOldCount - 1;

            // The right edge of the viewport.
            int X = getScrollX() + getWidth();
            // Subtracts child widths from the content width, walking from the right, until the
            // total reaches the viewport's right edge. The total is then the left edge of the
            // child cut by that edge. With content 1000, five children 200 wide, width 400 and
            // scrollX 100, X is 500 and the loop stops at i = 2 with a total of 400.
            for (i = childOldCount - 1; i>=0; i--)
            {
                View childView = ll.getChildAt(i);
                if (childView.getWidth() > 0)
                {
                    intTotalWidth -= childView.getWidth();
                    if (X >= intTotalWidth)
                    {
                        break;
                    }
                }
            }
            if (-1==i)
            {
                return;
            }
            // Aligns that child's right edge with the viewport's right edge: 400 + 200 − 400 =
            // 200.
            int xPosition = intTotalWidth + ll.getChildAt(i).getWidth() - getWidth();
            scrollTo(xPosition, 0);
            if (totalIV == i)
            {
                monOnScrollStopListner.onScrollToRightEdget();
            }
            else
            {
                monOnScrollStopListner.onScrollToMiddle();
            }
        }
    }

    /**
     * After a poll detects a stop, onScrollStoped fires, followed by one of the three position
     * callbacks. The paging helpers fire only a position callback.
     */
    public interface OnScrollStopListner {
        public void onScrollToMiddle();

        public void onScrollStoped();

        public void onScrollToLeftEdget();

        public void onScrollToRightEdget();
    }

}

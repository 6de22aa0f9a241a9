/*
 * Intercepts every touch, scrolls itself, and forwards each event to a linked ListView, shifted
 * into that list's coordinates, so both react to one gesture. When it is set untouchable, events
 * are swallowed unhandled. If the moved flag is set during a gesture, the final UP reaches the
 * list as CANCEL.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

/**
 * 重写HorizontalScrollView类,增加触摸事件穿透效果
 */
public class HorizontalScrollViewEx extends HorizontalScrollView {

    private ListView listViewChild;

    /**
     * Cleared on every DOWN; only setIsmoved sets it true.
     */
    private boolean mbIsmoved = false;

    private boolean mbIsTouchable = true;

    public HorizontalScrollViewEx(Context context) {
        super(context);
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean ismoved() {
        return mbIsmoved;
    }

    public void setIsmoved(boolean mbIsmoved) {
        this.mbIsmoved = mbIsmoved;
    }

    public ListView getListViewChild() {
        return listViewChild;
    }

    public void setListViewChild(ListView listViewChild) {
        this.listViewChild = listViewChild;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning true keeps children from receiving touches directly; onTouchEvent handles them
        // here.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isTrue = true;
        if (!mbIsTouchable) {
            return isTrue;
        }
        // The view scrolls with the original coordinates first, because the event is shifted
        // afterwards for the list.
        isTrue = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mbIsmoved = false;
        }
        if (getListViewChild() != null) {
            int[] self = new int[2];
            getLocationOnScreen(self);
            int[] parent = new int[2];
            getListViewChild().getLocationOnScreen(parent);
            // The difference of screen origins maps coordinates from this view into the list's.
            // For example, this view at y 100 and the list at y 300 give an offset of −200.
            ev.offsetLocation(self[0] - parent[0], self[1] - parent[1]);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (mbIsmoved == true) {

                    // After a move, the list gets CANCEL instead of UP, so the gesture does not
                    // end as a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
            getListViewChild().dispatchTouchEvent(ev);
        }
        return isTrue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mbIsTouchable) {
            return true;
        }
        boolean bResult = false;
        try {
            // An IllegalArgumentException from scrolling is caught, and the event is reported as
            // unhandled.
            bResult = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bResult;
    }

    /**
     * 设置可触摸事件
     * @param touchable
     */
    public void setTouchable(boolean touchable) {
        mbIsTouchable = touchable;
    }

}

/*
 * Decides whether a touch on a row of this expandable list falls inside a ListView held by that
 * row's child view holder, and if so returns that inner list as the view to take the touch. Any
 * other row, or a touch outside the inner list, gives null.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.adapters.MenuExpandableListAdapter;

/**
 * 重写ExpandableListView类,增加触摸事件穿透效果
 */
public class ExpandableListViewWithListView extends ExpandableListViewEx {

    public ExpandableListViewWithListView(Context context) {
        super(context);
    }

    public ExpandableListViewWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListViewWithListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View checkTouchView(View viewChild, Point point, MotionEvent motionEvent) {
        Rect rcListView = new Rect();

        // Only rows whose tag is a ChildViewHolder can pass the touch on; other rows fall through
        // to null.
        Object obj = viewChild.getTag();
        if (null != obj && obj instanceof MenuExpandableListAdapter.ChildViewHolder) {
            MenuExpandableListAdapter.ChildViewHolder childVH = (MenuExpandableListAdapter.ChildViewHolder)obj;
            if (null != childVH && null != childVH.mListView) {
                int[] iListLeft = new int[2];
                childVH.mListView.getLocationOnScreen(iListLeft);

                // The hit rect is in the parent's coordinates. Moving it to the list's screen
                // origin puts it in screen coordinates so it can be compared with the touch point.
                childVH.mListView.getHitRect(rcListView);
                rcListView.offsetTo(iListLeft[0], iListLeft[1]);

                int[] iListViewLeft = new int[2];
                getLocationOnScreen(iListViewLeft);
                // The point is relative to this view, so adding this view's screen origin turns it
                // into screen coordinates. For example, a view at (100, 50) with point (20, 30)
                // gives (120, 80).
                iListViewLeft[0] += point.x;
                iListViewLeft[1] += point.y;

                if (rcListView.contains(iListViewLeft[0],iListViewLeft[1]))
                {
                    // The inner list is returned only when its item count is at least its number
                    // of laid-out child views.
                    if(childVH.mListView.getCount()>= childVH.mListView.getChildCount()) {
                        int selectedPosition = childVH.mListView.pointToPosition(point.x,point.y);
                        childVH.mListView.getAdapter().isEnabled(selectedPosition);
                        return childVH.mListView;
                    }
                }
            }
        }

        return null;
    }

}

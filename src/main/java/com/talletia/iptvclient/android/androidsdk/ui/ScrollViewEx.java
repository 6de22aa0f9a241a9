/*
 * A ScrollView that scrolls only after setIsScrollable(true). Until then, each touch goes to the
 * ScrollViewEx set through setScrollParent, shifted into that view's coordinates. It never
 * intercepts child touches.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewEx extends ScrollView {
	public ScrollViewEx(Context context) {
		super(context);
	}

	public ScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Touches always stay with the child views, so no drag is started here.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!m_bCanScroll) {
			// forward the event to the scroll parent
			if (getScrollParent() != null) {

				final int[] self = new int[2];
				this.getLocationOnScreen(self);
				final int[] parent = new int[2];
				getScrollParent().getLocationOnScreen(parent);

				// With this view at screen (0, 300) and the parent at (0, 100), a touch at y 10
				// becomes y 210. The event object itself is changed.
				ev.offsetLocation(self[0] - parent[0], self[1] - parent[1]);
				getScrollParent().onTouchEvent(ev);
			}
			return true;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	public boolean getIsScrollable() {
		return m_bCanScroll;
	}
	
	public void setIsScrollable(boolean canScroll) {
		m_bCanScroll = canScroll;
	}
	
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// Returning zero means focus changes never scroll a child into view.
		return 0;
	}

	private boolean m_bCanScroll = false;
	private ScrollViewEx m_scrollParent = null;

	public ScrollViewEx getScrollParent() {
		return m_scrollParent;
	}

	public void setScrollParent(ScrollViewEx scrollParent) {
		this.m_scrollParent = scrollParent;
	}
}

/*
 * Gallery that passes taps and non-horizontal drags on to its child views instead of using them as
 * gallery scrolls, and whose touch scrolling can be switched off. dispatchTouchEvent remembers the
 * down x and, on an up at exactly that x, sends the event to the child under the finger.
 * onInterceptTouchEvent keeps mostly horizontal moves past the touch slop for the gallery and
 * hands other such moves to the child under the finger. onTouchEvent swallows events while
 * scrolling is disabled.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Gallery;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class GalleryFlow extends Gallery {
	/**
	 * X of the last ACTION_DOWN. An ACTION_UP at exactly this x counts as a tap.
	 */
	private float down_x = 0;
	private boolean m_bScrollable = true;

	public GalleryFlow(Context context) {
		super(context);
		// Pixel distance a move must exceed along x before onInterceptTouchEvent acts on it.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		boolean result = true;
		View children = null;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			down_x = event.getX();
			result = super.dispatchTouchEvent(event);

		} else if (event.getAction() == MotionEvent.ACTION_UP && down_x == event.getX()) {

			// a tap without horizontal movement goes straight to the child under it
			View curChild;
			Rect rect = new Rect();
			// Checks every child, so when rectangles overlap, the last child containing the point
			// wins.
			for (int i = 0; i < getChildCount(); i++) {
				curChild = getChildAt(i);

				if (curChild != null) {
					curChild.getDrawingRect(rect);

					// Converts the child's rectangle into this gallery's coordinates so it can be
					// compared with the event's x and y.
					offsetDescendantRectToMyCoords(curChild, rect);

					if (rect.contains((int) event.getX(), (int) event.getY())) {
						children = curChild;
					}

				}
			}
			if (children != null) {
				// Moves the event into the child's coordinates, e.g. scrollX 0 and child left 300
				// turn x 350 into 50. It is shifted back afterwards so the caller's event is left
				// unchanged.
				final float offsetX = getScrollX() - children.getLeft();
				final float offsetY = getScrollY() - children.getTop();
				event.offsetLocation(offsetX, offsetY);
				// The gallery itself never receives this ACTION_UP, and result stays true whatever
				// the child returns.
				children.dispatchTouchEvent(event);
				event.offsetLocation(-offsetX, -offsetY);
			}

		} else {
			result = super.dispatchTouchEvent(event);
		}

		return result;

	}

	public void setScrollable(boolean bScrollable) {
		m_bScrollable = bScrollable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consuming the event without passing it to Gallery keeps the gallery from scrolling or
		// flinging.
		if (!m_bScrollable) {
			return true;
		} else {
			return super.onTouchEvent(event);
		}

	}

	public static final String LOG_TAG = "GalleryFlow";

	int mTouchSlop = 0;
	private float mLastMotionX = 0;
	private float mLastMotionY = 0;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();
		LogEx.d(LOG_TAG, "action=" + action);

		if (action == MotionEvent.ACTION_DOWN) {

			mLastMotionX = x;
			mLastMotionY = y;
			// Not intercepting the down lets children see the start of the gesture. The start
			// point is kept for measuring later moves.
			return false;

		} else if (action == MotionEvent.ACTION_MOVE) {
			// Distance is measured from the down point, since the last-motion fields are set only
			// on ACTION_DOWN.
			final int xDiff = (int) Math.abs(mLastMotionX - x);
			LogEx.i(LOG_TAG, "xDiff=" + xDiff);
			if (xDiff > mTouchSlop) {

				// A ratio below 1 means |dy| < |dx|; e.g. dx 40 and dy 10 give 0.25, so the
				// gallery intercepts. dx cannot be zero here because it exceeds the slop.
				LogEx.d(LOG_TAG, "Math.abs(mLastMotionY - y)=" + Math.abs(mLastMotionY - y));
				LogEx.d(LOG_TAG, "Math.abs(mLastMotionX - x)=" + Math.abs(mLastMotionX - x));
				// mostly horizontal movement: let the gallery scroll
				if ((Math.abs(mLastMotionY - y) / Math.abs(mLastMotionX - x) < 1)) {
					super.onInterceptTouchEvent(ev);
					return true;
				}
				// Child views are indexed by adapter position minus the first visible position.
				int first = getFirstVisiblePosition();
				int last = getLastVisiblePosition();

				Rect rect = new Rect();
				View touchchild = null;
				for (int i = first; i <= last; i++) {
					View childView = getChildAt(i - first);

					if (childView == null) {
						continue;
					}

					childView.getDrawingRect(rect);
					offsetDescendantRectToMyCoords(childView, rect);

					if (rect.contains((int) x, (int) y)) {
						touchchild = childView;
						break;
					}
				}

				if (null != touchchild) {
					// The move is handed to the child and intercepted, so later events of the
					// gesture go to this gallery's onTouchEvent.
					touchchild.onTouchEvent(ev);
					return true;
				}
			}
		}
		// Moves within the slop and all other actions fall back to Gallery's own interception.
		return super.onInterceptTouchEvent(ev);
	}
}

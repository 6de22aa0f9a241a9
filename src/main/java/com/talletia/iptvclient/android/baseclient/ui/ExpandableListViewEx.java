/*
 * Lets an ExpandableListView hand touch events straight to a view inside one of its rows.
 * dispatchTouchEvent asks detectTouchedChildView, which finds the row under the finger and asks
 * the overridable checkTouchView for a target view. The base version finds none, so events go to
 * the normal list handling. When a subclass supplies a target, the event is shifted into that
 * view's coordinates and delivered to its onTouchEvent, and mviewTouching keeps the target through
 * a run of moves.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class ExpandableListViewEx extends ExpandableListView
{
	public static final String LOG_TAG = ExpandableListViewEx.class.getSimpleName();
	
	/**
	 * Target chosen for the current gesture; kept through ACTION_MOVE events once it is set.
	 */
	private View mviewTouching = null;

	public ExpandableListViewEx(Context context) {
		super(context);
	}
	
	public ExpandableListViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableListViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private View detectTouchedChildView(MotionEvent event)
	{
		int motionPosition = pointToPosition((int)event.getX(), (int)event.getY());
		// pointToPosition gives an adapter position, so the first visible position is subtracted
		// to get the child index; outside any row the index is out of range and getChildAt returns
		// null.
		View viewChild = getChildAt(motionPosition - getFirstVisiblePosition());
		View viewChildFind = null;
		if (viewChild != null)
		{
			Point point = new Point((int)event.getX(), (int)event.getY());
			viewChildFind = checkTouchView(viewChild, point, event);
		}
		
		return viewChildFind;
	}
	
	protected View checkTouchView(View viewChild, Point point, MotionEvent event)
	{
		// Returning null here sends every event to the list's own handling until a subclass
		// supplies a target.
		return null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
	{
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
        
		// A move keeps a target that is already chosen; without one it falls through to detection
		// like every other action.
		case MotionEvent.ACTION_MOVE:
			if(null != mviewTouching) {
				break;
			}
		default:
			mviewTouching = detectTouchedChildView(event);
			break;
		}

		if(null != mviewTouching) {
			// Example: list at window (0,100), target at (20,300), touch at list point (50,250):
			// the offset is (-20,-200), giving (30,50) inside the target.
			int[] locationGridView = new int [2];
			mviewTouching.getLocationInWindow(locationGridView);
			int[] locationExpandList = new int [2];
			getLocationInWindow(locationExpandList);
			// 将事件坐标转换到被触摸的子视图中
			event.offsetLocation(locationExpandList[0] - locationGridView[0], locationExpandList[1] - locationGridView[1]);
			try 
			{
				// The target's onTouchEvent is called directly, bypassing the list's own handling;
				// exceptions from it are logged, and the event still counts as handled.
				mviewTouching.onTouchEvent(event);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				LogEx.w(LOG_TAG, "onTouchEvent Exception!"+e.toString());
			}
		}
		else 
		{
			LogEx.w(LOG_TAG, "mviewTouching is null!");
			Log.d(LOG_TAG, "dispatchTouchEvent");
			// No target, so the list processes the event normally.
			return super.dispatchTouchEvent(event);
		}
		return true;
	}
}

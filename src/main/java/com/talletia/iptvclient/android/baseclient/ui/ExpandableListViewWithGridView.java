/*
 * Extends ExpandableListViewEx so that touches over a grid in a LivetvDoauthExpandableListAdapter
 * child row go to that grid. checkTouchView recognises the row by its ChildViewViewHolder tag.
 * While the grid sits at its last or first item, it records press and release heights and moves
 * the selection on a short swipe. It then returns the grid when the touch point falls inside the
 * grid's on-screen bounds. The recorded heights live in fields shared by all rows of the list.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.adapters.LivetvDoauthExpandableListAdapter;

/**
 * Support list view touch for a grid view in it
 * @see LivetvDoauthExpandableListAdapter.ChildViewViewHolder
 */
public class ExpandableListViewWithGridView extends ExpandableListViewEx
{
	
	public ExpandableListViewWithGridView(Context context) {
		super(context);
	}

	public ExpandableListViewWithGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableListViewWithGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * These keep their values across gestures; the release value is cleared at each press. A value
	 * of 0 counts as not yet recorded.
	 */
	private float midownY = 0;
	private float miupY = 0; 
	
	@Override
	protected View checkTouchView(View viewChild, Point point, MotionEvent event)
	{
		Rect rect = new Rect();
		Object objTag = viewChild.getTag();
		if(null != objTag && objTag instanceof LivetvDoauthExpandableListAdapter.ChildViewViewHolder) 
		{	//support grid view in ExpandableListView
			LivetvDoauthExpandableListAdapter.ChildViewViewHolder holder
				= (LivetvDoauthExpandableListAdapter.ChildViewViewHolder)objTag;
			if(null != holder && null != holder.gridview) 
			{
				int[] location = new int[2];
				holder.gridview.getLocationOnScreen(location);
				holder.gridview.getHitRect(rect);
				
				// When the last item is visible, this branch is taken even if the first item is
				// visible too, so the top-edge branch runs only for grids not showing their last
				// item.
				if ((holder.gridview.getLastVisiblePosition() == holder.gridview.getCount() - 1)) 
				{
			    	if (event.getAction() == MotionEvent.ACTION_DOWN) 
			    	{  
						// Heights are in list coordinates, because detection runs before the event
						// is offset.
						midownY = event.getY();
						miupY = 0;
			     	} else if (event.getAction() == MotionEvent.ACTION_UP) {   
			     		miupY = event.getY();				
			     	}
			    	
			    	if (midownY != 0 && miupY != 0) 
			    	{
			    		// Example: a press at 400 and a release at 390 give 395 < 400, an upward
			    		// swipe of more than 5 pixels, so the last visible item is selected.
			    		if(miupY + 5 < midownY) 
			    		{
							holder.gridview.setSelection(holder.gridview.getLastVisiblePosition());		
						}
					}
			
			    }
				else if(holder.gridview.getFirstVisiblePosition() == 0) 
				{
			    	if (event.getAction() == MotionEvent.ACTION_DOWN) 
			    	{  
			     		midownY = event.getY();  
			     		miupY = 0;
			     	} 
			    	else if (event.getAction() == MotionEvent.ACTION_UP) 
			    	{      
			     		miupY = event.getY();      		
			     	}
			    	if (midownY != 0 && miupY != 0) 
			    	{      		
			    		// Mirror case: a release at 410 after a press at 400 is more than 5 pixels
			    		// lower and selects the first visible item.
			    		if(miupY > midownY + 5) 
			    		{
							holder.gridview.setSelection(holder.gridview.getFirstVisiblePosition());				
					    }
					}
			
			    }
				
				// getHitRect is relative to the grid's parent, so the rect is moved to the grid's
				// screen position while keeping its size.
				rect.offsetTo(location[0], location[1]);
				
				int []locationExpand = new int [2];
				getLocationOnScreen(locationExpand);
				
				// The touch point is in list coordinates, so the list's screen position is added.
				// Example: list at screen (0,150) and touch (50,300) give (50,450), inside a grid
				// at (20,400) of size 300 by 200.
				locationExpand[0] += point.x;
				locationExpand[1] += point.y;

				if(rect.contains(locationExpand[0], locationExpand[1])) 
				{
					return holder.gridview;
				}
			}
		}
		// No grid row, or the touch lies outside the grid: null lets the list handle the event
		// itself.
		return null;
	}
}

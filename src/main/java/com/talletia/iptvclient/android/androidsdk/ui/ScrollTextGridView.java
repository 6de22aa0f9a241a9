/*
 * Extends GridView to handle ACTION_MOVE itself: it finds the child under the touch point, shifts
 * the event into that child's coordinates and dispatches it only to that child. Move events are
 * always consumed, so dragging never scrolls the grid; all other actions go to the normal GridView
 * dispatch.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class ScrollTextGridView extends GridView
{

   public ScrollTextGridView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
   }

   public ScrollTextGridView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   public ScrollTextGridView(Context context)
   {
      super(context);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev)
   {
      // 移动事件只交给触点下的子视图处理，网格本身不滚动
      if (ev.getAction() == MotionEvent.ACTION_MOVE)
      {
         View curChild = null;
         // Checks every attached child; if several rectangles contain the point, the last one in
         // child order wins.
         for (int i = 0; i < getChildCount(); i++)
         {
            final View child = getChildAt(i);
            final Rect rect = new Rect();
            if (child != null)
            {
               child.getDrawingRect(rect);
               // Turns the child's drawing rectangle into this grid's coordinates so it can be
               // compared with the event position.
               offsetDescendantRectToMyCoords(child, rect);
               if (rect.contains((int) ev.getX(), (int) ev.getY()))
               {
                  curChild = child;
               }
            }
         }
         if (curChild != null)
         {
            // Maps grid coordinates to child coordinates: with no scroll, a child whose left is
            // 100 and a touch at x 130 gives x 30 inside the child.
            final float offsetX = getScrollX() - curChild.getLeft();
            final float offsetY = getScrollY() - curChild.getTop();
            ev.offsetLocation(offsetX, offsetY);
            curChild.dispatchTouchEvent(ev);
            // Restores the original location so the event is unchanged after the child has handled
            // it.
            ev.offsetLocation(-offsetX, -offsetY);
         }
         // Returns true even when no child was hit, so the grid's own scrolling never sees a move
         // event.
         return true;
      }
      return super.dispatchTouchEvent(ev);
   }
}

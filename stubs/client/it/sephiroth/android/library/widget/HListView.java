/*
 * Each adapter change drops and rebuilds every item view and lays out the whole row again, and
 * scrolling moves the view's own scroll offset, clamped between zero and the row's width less the
 * view's width. The library instead keeps views only for the items in sight and recycles them as
 * the list scrolls.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Stand-in for the HListView library (it.sephiroth horizontal list view), which can't be had
 * here: a small horizontal list. It makes one view per adapter item (no recycling, for the short
 * lists the app shows), lays them out in a row, scrolls and flings sideways, and reports a tap
 * on an item to the OnItemClickListener. The library's hlv_* layout attributes are ignored.
 */
public class HListView extends AdapterView<ListAdapter>
{
    private ListAdapter mAdapter;
    private int[] mViewTypes = new int[0];
    private int miPendingSelection = -1;
    private int miContentWidth = 0;

    private final Scroller mScroller;
    private final int miTouchSlop;
    private final int miMinFlingVelocity;
    private final int miMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mfDownX;
    private float mfLastX;
    private boolean mbDragging = false;

    private final DataSetObserver mObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            rebuildItemViews();
        }

        @Override
        public void onInvalidated()
        {
            rebuildItemViews();
        }
    };

    /** A tap on an item view (one without a click listener of its own) is an item click. */
    private final OnClickListener mItemClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            int iPosition = indexOfChild(v);
            if (mAdapter != null && iPosition >= 0 && mAdapter.isEnabled(iPosition))
            {
                performItemClick(v, iPosition, mAdapter.getItemId(iPosition));
            }
        }
    };

    public HListView(Context context)
    {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        miTouchSlop = config.getScaledTouchSlop();
        miMinFlingVelocity = config.getScaledMinimumFlingVelocity();
        miMaxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        if (mAdapter != null)
        {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null)
        {
            mAdapter.registerDataSetObserver(mObserver);
        }
        removeAllViewsInLayout();
        mViewTypes = new int[0];
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        rebuildItemViews();
    }

    @Override
    public void setSelection(int position)
    {
        miPendingSelection = position;
        requestLayout();
    }

    /** Asks the adapter for every item's view again, handing back the old view of the same type. */
    private void rebuildItemViews()
    {
        int iCount = mAdapter == null ? 0 : mAdapter.getCount();
        View[] oldViews = new View[getChildCount()];
        for (int i = 0; i < oldViews.length; i++)
        {
            oldViews[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        int[] types = new int[iCount];
        for (int i = 0; i < iCount; i++)
        {
            types[i] = mAdapter.getItemViewType(i);
            // An old view is handed back only for the same index and only when its view type is
            // unchanged. The library's recycler can hand back any scrapped view of the matching
            // type, from any position.
            View convertView = i < oldViews.length && i < mViewTypes.length && mViewTypes[i] == types[i] ? oldViews[i]
                    : null;
            View child = mAdapter.getView(i, convertView, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null)
            {
                params = generateDefaultLayoutParams();
            }
            else if (!checkLayoutParams(params))
            {
                params = generateLayoutParams(params);
            }
            // This stub installs its own click listener on each item view that lacks one, which
            // makes those views clickable. The library detects item taps through the list's own
            // touch handling and does not set listeners on the adapter's views.
            if (!child.hasOnClickListeners())
            {
                child.setOnClickListener(mItemClickListener);
            }
            addViewInLayout(child, i, params, true);
        }
        mViewTypes = types;
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p)
    {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p)
    {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int iInnerWidth = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        int iVerticalPadding = getPaddingTop() + getPaddingBottom();
        int iRowWidth = 0;
        int iMaxHeight = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int iChildWidthSpec;
            if (lp.width >= 0)
            {
                iChildWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            }
            else if (lp.width == LayoutParams.MATCH_PARENT)
            {
                iChildWidthSpec = MeasureSpec.makeMeasureSpec(iInnerWidth, MeasureSpec.EXACTLY);
            }
            else
            {
                iChildWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            int iChildHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    iVerticalPadding + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(iChildWidthSpec, iChildHeightSpec);
            iRowWidth += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            iMaxHeight = Math.max(iMaxHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
        }
        int iWidth = resolveSize(iRowWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int iHeight = resolveSize(iMaxHeight + iVerticalPadding, heightMeasureSpec);
        setMeasuredDimension(iWidth, iHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int iX = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            iX += lp.leftMargin;
            int iTop = getPaddingTop() + lp.topMargin;
            child.layout(iX, iTop, iX + child.getMeasuredWidth(), iTop + child.getMeasuredHeight());
            iX += child.getMeasuredWidth() + lp.rightMargin;
        }
        miContentWidth = iX + getPaddingRight();
        if (miPendingSelection >= 0 && miPendingSelection < getChildCount())
        {
            View selected = getChildAt(miPendingSelection);
            if (selected.getLeft() < getScrollX() || selected.getRight() > getScrollX() + getWidth())
            {
                scrollTo(selected.getLeft() - getPaddingLeft(), 0);
            }
        }
        miPendingSelection = -1;
        scrollTo(getScrollX(), 0);
    }

    private int getMaxScrollX()
    {
        return Math.max(0, miContentWidth - getWidth());
    }

    @Override
    public void scrollTo(int x, int y)
    {
        super.scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), 0);
    }

    @Override
    public void computeScroll()
    {
        if (mScroller.computeScrollOffset())
        {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mfDownX = ev.getX();
                mfLastX = mfDownX;
                mbDragging = !mScroller.isFinished();
                mScroller.forceFinished(true);
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!mbDragging && Math.abs(ev.getX() - mfDownX) > miTouchSlop)
                {
                    mbDragging = true;
                    mfLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        return mbDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        trackVelocity(ev);
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mfDownX = ev.getX();
                mfLastX = mfDownX;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mbDragging && Math.abs(ev.getX() - mfDownX) > miTouchSlop)
                {
                    mbDragging = true;
                }
                if (mbDragging)
                {
                    scrollTo(getScrollX() + (int) (mfLastX - ev.getX()), 0);
                    mfLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mbDragging)
                {
                    mVelocityTracker.computeCurrentVelocity(1000, miMaxFlingVelocity);
                    int iVelocity = (int) mVelocityTracker.getXVelocity();
                    if (Math.abs(iVelocity) > miMinFlingVelocity)
                    {
                        mScroller.fling(getScrollX(), 0, -iVelocity, 0, 0, getMaxScrollX(), 0, 0);
                        postInvalidate();
                    }
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev)
    {
        if (mVelocityTracker == null)
        {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void endDrag()
    {
        mbDragging = false;
        if (mVelocityTracker != null)
        {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}

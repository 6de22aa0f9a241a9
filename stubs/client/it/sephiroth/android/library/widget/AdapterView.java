package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Stand-in for the AdapterView of the HListView library (it.sephiroth horizontal list view),
 * which can't be had here: a ViewGroup showing an adapter's items that reports item clicks to
 * an OnItemClickListener.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup
{
    public interface OnItemClickListener
    {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener mOnItemClickListener;

    public AdapterView(Context context)
    {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdapterView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public abstract void setAdapter(T adapter);

    /** Brings the item at this position into view. */
    public abstract void setSelection(int position);

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    /** Reports a click on the item's view to the listener; false if none is set. */
    public boolean performItemClick(View view, int position, long id)
    {
        if (mOnItemClickListener == null)
        {
            return false;
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        mOnItemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}

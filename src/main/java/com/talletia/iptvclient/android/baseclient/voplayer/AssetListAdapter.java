/*
 * Adapts a list of strings to the rows of a ListView, with one selected row shown by a tick and
 * the selected state. The owner passes the ListView and the first selected index.
 * selectHightLightItem moves the selection, redraws through notifyDataSetChanged and scrolls to
 * the row. A click on any row goes to the listener with that row's position.
 */
package com.talletia.iptvclient.android.baseclient.voplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;

import java.util.ArrayList;

/**
 * Rows of the player's audio-track or subtitle list (AssetPopwindow). The selected row shows a
 * tick; a tap on a row goes to the AssetItemOnClickListener.
 */
public class AssetListAdapter extends BaseAdapter
{
    public interface AssetItemOnClickListener
    {
        void OnClick(int position, View convertView);
    }

    private final LayoutInflater mInflater;

    private final ListView mListView;

    /**
     * The caller's list itself is held, not a copy; a null list gives a count of zero.
     */
    private final ArrayList<String> mlstItems;

    /**
     * Index of the ticked row; an index outside the list, such as -1, ticks no row.
     */
    private int miSelected;

    private AssetItemOnClickListener mListener = null;

    /**
     * @param listView the list that shows this adapter
     * @param selected index of the row highlighted first
     */
    public AssetListAdapter(Context context, ListView listView, ArrayList<String> items, int selected)
    {
        mInflater = LayoutInflater.from(context);
        mListView = listView;
        mlstItems = items;
        miSelected = selected;
    }

    public void setAssetItemOnClickListener(AssetItemOnClickListener listener)
    {
        mListener = listener;
    }

    /**
     * Moves the tick to position and keeps that row in view.
     */
    public void selectHightLightItem(int position)
    {
        miSelected = position;
        notifyDataSetChanged();
        // Scrolls only for an index from 0 to count-1, so a selection of -1 clears the tick
        // without scrolling.
        if (mListView != null && position >= 0 && position < getCount())
        {
            mListView.smoothScrollToPosition(position);
        }
    }

    @Override
    public int getCount()
    {
        return mlstItems == null ? 0 : mlstItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mlstItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A recycled row keeps the tick, selected state and click listener of the position it
        // showed before, so all three are set again below for every bind.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.player_asset_list_item, parent, false);
        }
        TextView txtName = (TextView) convertView.findViewById(R.id.asset_item_name);
        View tick = convertView.findViewById(R.id.asset_item_tick);
        txtName.setText(mlstItems.get(position));
        tick.setVisibility(position == miSelected ? View.VISIBLE : View.INVISIBLE);
        convertView.setSelected(position == miSelected);
        // A new listener is made on each bind to capture this row's position, replacing the old
        // one on a recycled view. mListener is read at tap time, so a listener set after binding
        // still gets the taps.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mListener != null)
                {
                    mListener.OnClick(position, v);
                }
            }
        });
        return convertView;
    }
}

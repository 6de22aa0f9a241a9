/*
 * Lists VOD columns by name and marks one as selected with a large point icon and the focus text
 * color. The current and previous selected positions, and the row views last drawn for them, live
 * in static fields. This state is shared by every instance and persists until resetSelectPos.
 * getView paints each row from mSelectPos and records which views hold the current and previous
 * selection. setSelectPos then repaints just those two views through changeSelectedView, without a
 * full data refresh.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.bean.vod.VODColumnInfo;

import java.util.List;

public class MenuSecondListAdapter extends BaseAdapter {
    private static final String LOG_TAG = "MenuSecondListAdapter";
    private Context mContext = null;
    private List<VODColumnInfo> mlistData;
    private String mstrDTVCloumnCode;

    private String mstrDTVAccount;

    /**
     * -1 means no previous selection. A fresh or reset state has row 0 selected.
     */
    private static int mLastSelectPos = -1; 
    private static int mSelectPos = 0;
    private static View mLastSelectedView = null;
    private static View mSelectedView = null;

    /**
     * The list is kept by reference, and count, items and names are read from it on demand.
     */
    public MenuSecondListAdapter(Context cxt, List<VODColumnInfo> ldata) {
        mContext = cxt;
        mlistData = ldata;
    }

    @Override
    public int getCount() {
        return mlistData.size();
    }

    @Override
    public Object getItem(int pos) {
        return mlistData.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public View getView(int pos, View convertView, ViewGroup group) {
        
        LogEx.d(LOG_TAG, "pos:" + pos + ", mSelectPos=" +mSelectPos );
        ViewHolder viewHolder = new ViewHolder();
        // A new row is inflated, scaled and tagged with its holder. A recycled row takes the
        // holder from its tag instead, which replaces the one allocated above.
        View viewTarget = convertView;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewTarget = mInflater.inflate(R.layout.main_menu_second_item, null);
            
            viewHolder.mRelativeLayout = (RelativeLayout) viewTarget
                    .findViewById(R.id.main_menu_second_item_rllout);
            DisplayManager.scaleView(viewHolder.mRelativeLayout);
            viewHolder.mImgvewLogo = (ImageView) viewTarget
                    .findViewById(R.id.main_menu_second_item_logo);
            DisplayManager.scaleView(viewHolder.mImgvewLogo);
            viewHolder.mtxtvewName = (TextView) viewTarget
                    .findViewById(R.id.main_menu_second_item_text);
            DisplayManager.scaleView(viewHolder.mtxtvewName);
            viewHolder.mtxtvewName.setHorizontalFadingEdgeEnabled(true);
            viewHolder.mtxtvewName.setFadingEdgeLength(DisplayManager.getRealWidth(10));
            
            viewTarget.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) viewTarget.getTag();
        }

        VODColumnInfo info = mlistData.get(pos);
        String strColumnName = info.getColumnName();
        viewHolder.mtxtvewName.setText(strColumnName);

        // Both branches set the icon and color because a recycled row may still show the other
        // state. For example, with mSelectPos 2, row 2 gets point_big and the focus color, every
        // other row gets point_small, and row 2's view is remembered as mSelectedView.
        if (pos == mSelectPos) {
            viewHolder.mImgvewLogo.setImageResource(R.drawable.point_big);
            viewHolder.mtxtvewName.setTextColor(mContext.getResources().getColor(
                    R.color.menu_text_focus));
            mSelectedView = viewTarget;
        } else {
            viewHolder.mImgvewLogo.setImageResource(R.drawable.point_small);
            viewHolder.mtxtvewName.setTextColor(mContext.getResources().getColor(R.color.menu_text));
        }

        if (pos == mLastSelectPos) {
        	LogEx.d(LOG_TAG, "mLastSelectPos:" + mLastSelectPos);
            // Remembers the view now showing the previous position so a later changeSelectedView
            // can repaint it.
            mLastSelectedView = viewTarget;

        }

        LogEx.d(LOG_TAG, "item hight:" + viewTarget.getHeight());
        return viewTarget;
    }

    /**
     * Finds the logo and text by id in the two stored views, because those may come from outside
     * getView without a holder tag. The previous view is set to normal first and the current view
     * highlighted second, so if both point to the same view, the highlight is what remains.
     */
    private void changeSelectedView() {
    	LogEx.d(LOG_TAG, " mLastSelectedView=" + mLastSelectedView + ",mSelectedView=" +mSelectedView);
        ViewHolder viewHolder = new ViewHolder();
        if (mLastSelectedView != null) {
            viewHolder.mImgvewLogo = (ImageView) mLastSelectedView
                    .findViewById(R.id.main_menu_second_item_logo);
            DisplayManager.scaleView(viewHolder.mImgvewLogo);
            viewHolder.mtxtvewName = (TextView) mLastSelectedView
                    .findViewById(R.id.main_menu_second_item_text);
            viewHolder.mImgvewLogo.setImageResource(R.drawable.point_small);
            viewHolder.mtxtvewName.setTextColor(mContext.getResources().getColor(R.color.menu_text));
        }
        

        if (mSelectedView != null) {
            viewHolder.mImgvewLogo = (ImageView) mSelectedView
                    .findViewById(R.id.main_menu_second_item_logo);
            DisplayManager.scaleView(viewHolder.mImgvewLogo);
            viewHolder.mtxtvewName = (TextView) mSelectedView
                    .findViewById(R.id.main_menu_second_item_text);
            viewHolder.mImgvewLogo.setImageResource(R.drawable.point_big);
            viewHolder.mtxtvewName.setTextColor(mContext.getResources().getColor(
                    R.color.menu_text_focus));

        }
    }

    public void setSelectPos(int SelectPos, View SelectedView) {
    	LogEx.d(LOG_TAG, " begin, set SelectPos=" + SelectPos + ",mLastSelectPos=" + mLastSelectPos 
    			+ ", mSelectPos" + mSelectPos + " mLastSelectedView=" + mLastSelectedView 
    			+ ",mSelectedView=" + mSelectedView);
        // For example, with mSelectPos 0, setSelectPos(3, v) makes mLastSelectPos 0 and mSelectPos
        // 3, moves the old selected view into mLastSelectedView, stores v, and repaints both.
        // Repeating the same position changes nothing, including the stored view.
        if (mSelectPos != SelectPos ) {
        	mLastSelectPos = mSelectPos;
            mSelectPos = SelectPos;

            mLastSelectedView = mSelectedView;
            mSelectedView = SelectedView;

            changeSelectedView();
            
        } else {
        	LogEx.d(LOG_TAG, " select pos not change." + SelectPos);
        }
        
        LogEx.d(LOG_TAG, " end, set SelectPos=" + SelectPos + ",mLastSelectPos=" + mLastSelectPos 
    			+ ", mSelectPos" + mSelectPos + " mLastSelectedView=" + mLastSelectedView 
    			+ ",mSelectedView=" + mSelectedView);
    }

	/**
	 * Static, so it clears selection for every instance, returning to row 0 selected with no
	 * previous row and no stored views.
	 */
	public static void resetSelectPos() {
    	mLastSelectPos = -1; 
    	mSelectPos = 0;

        mLastSelectedView = null;
        mSelectedView = null;
	}
	
    /**
     * Cached in each row's tag so getView rebinds without another findViewById.
     */
    private class ViewHolder {
        RelativeLayout mRelativeLayout;
        ImageView mImgvewLogo;
        TextView mtxtvewName;
    }
}

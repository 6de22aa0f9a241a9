/*
 * Shows a fixed array of titles, one per row, with a single row highlighted. The highlighted row
 * is mSelectPos, which starts at 0 and is changed by setSelectPos; getView compares each position
 * with it and sets or clears a green background. Rows reuse their views through the tagged
 * ViewHolder.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;

public class ParentControlTitleAdapter extends BaseAdapter {
	private final static String LOG_TAG = "ParentControlTitleAdapter";
	private Context mContext = null;
	private String[] mData=null;
	private int mSelectPos=0;
    /**
     * Public row indexes 0 to 3; getView itself compares positions only with mSelectPos.
     */
    public static  final int Title_POS_LockLiveTV=0;
    public static  final int Title_POS_LockVOD=1;
    public static  final int Title_POS_LevelModify=2;
    public static  final int Title_POS_ChangePWD=3;
	/**
	 * The array is kept as passed and indexed directly by position in getCount, getItem and
	 * getView.
	 */
	public ParentControlTitleAdapter(Context cxt,String[] listData) {
		mContext = cxt;
		mData=listData;
	}

	@Override
	public int getCount() {
		return mData.length;
	}

	@Override
	public Object getItem(int pos) {
		return mData[pos];
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		LogEx.d(LOG_TAG, "pos:" + pos);
		ViewHolder viewHolder = new ViewHolder();
		View viewTarget = convertView;
		if (null == convertView) {
			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewTarget = mInflater.inflate(
					R.layout.parental_control_title_item, null);
			viewHolder.mLayout = (RelativeLayout) viewTarget
					.findViewById(R.id.parental_control_title_item_layout);
			DisplayManager.scaleView(viewHolder.mLayout);
			viewHolder.mtxtvewName = (TextView) viewTarget
					.findViewById(R.id.parental_control_title_item_title);
			DisplayManager.scaleView(viewHolder.mtxtvewName);
			viewTarget.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) viewTarget.getTag();
		}
		viewHolder.mtxtvewName.setText(mData[pos]);
		// The background is set on both branches, so a recycled row that was highlighted loses the
		// green when it moves to another position.
		if (pos==mSelectPos){
			viewHolder.mtxtvewName.setBackgroundResource(R.drawable.parent_control_title_bag_green);
		}
		else{
			viewHolder.mtxtvewName.setBackgroundDrawable(null);
		}
		
		return viewTarget;
	}
	private class ViewHolder {
		RelativeLayout mLayout;
		TextView mtxtvewName;
	}
	/**
	 * Only stores the index; the list redraws the highlight once the caller calls
	 * notifyDataSetChanged or the rows are bound again.
	 */
	public void setSelectPos(int SelectPos){
		mSelectPos= SelectPos;
	}
}

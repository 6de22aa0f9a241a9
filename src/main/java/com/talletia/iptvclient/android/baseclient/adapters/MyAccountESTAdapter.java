/*
 * Shows the account's EST order items in a list, leaving both the data and the binding of each row
 * to the CommonListDataLoader passed in. getCount and getItem forward to the loader, and getItem
 * asks for data with no holder. getView inflates a phone or pad layout the first time a row is
 * built, scales its views, tags the holder, and then calls the loader's getData with that holder
 * so the loader writes the program name and order time into it.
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
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;

public class MyAccountESTAdapter extends BaseAdapter{
	private final static String LOG_TAG = "MyAccountESTAdapter";
	private Context mContext = null;
	private CommonListDataLoader mLoader = null;
	public MyAccountESTAdapter(Context cxt,CommonListDataLoader loader){
		mContext = cxt;
		mLoader =loader;
	}
	@Override
	public int getCount() {
		// The row count comes only from the loader, so the list changes only when the loader's
		// data does.
		return mLoader.getCount();
	}

	@Override
	public Object getItem(int pos) {
		// A null holder asks the loader for the item itself, with no view to fill.
		return mLoader.getData(pos, null);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		LogEx.d(LOG_TAG, "pos:"+pos);
		MyAccountESTViewHolder viewHolder = new MyAccountESTViewHolder();
		View viewTarget= convertView;
		if(null == convertView){
			LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// The layout is picked once per inflated view; a recycled view keeps the layout it was
			// first built with.
			if(MainFragmentBaseActivity.isPhoneMode()){
				viewTarget = mInflater.inflate(R.layout.myaccount_est_item_phone, null);
			}else{
				viewTarget = mInflater.inflate(R.layout.myaccount_est_item_pad, null);
			}
			viewHolder.mLayout = (RelativeLayout)viewTarget.findViewById(R.id.myaccount_est_item_layout);
			DisplayManager.scaleView(viewHolder.mLayout);
			viewHolder.mtxtvewName = (TextView)viewTarget.findViewById(R.id.myaccount_est_item_programname);
			DisplayManager.scaleView(viewHolder.mtxtvewName);
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_est_item_order_time_title));
			viewHolder.mtxtvewOrdertime = (TextView)viewTarget.findViewById(R.id.myaccount_est_item_order_time);
			DisplayManager.scaleView(viewHolder.mtxtvewOrdertime);
			viewTarget.setTag(viewHolder);
		}else{
			viewHolder = (MyAccountESTViewHolder)viewTarget.getTag();
		}
		
		// The loader fills the holder's views for this position, and the return value is not used
		// here.
		mLoader.getData(pos, viewHolder);
		return viewTarget;
	}
	public class MyAccountESTViewHolder extends CommonViewHolder{
		public RelativeLayout mLayout;
		public TextView mtxtvewName;
		public TextView mtxtvewOrdertime;
	}
}

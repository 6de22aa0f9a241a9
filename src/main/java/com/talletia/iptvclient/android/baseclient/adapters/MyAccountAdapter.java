/*
 * Lists the account's package entries without holding any rows itself. Count and items come from
 * the CommonListDataLoader given to the constructor. getView only builds or reuses a row layout
 * and passes its MyAccountViewHolder to the loader's getData, which writes the row's values. The
 * phone or pad layout is chosen only at inflation, so a recycled row keeps the layout it was
 * created with.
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

/**
 * 我的账户--->套餐适配器
 */
public class MyAccountAdapter extends BaseAdapter {
    private static final String LOG_TAG = "MyAccountAdapter";
    private Context mContext = null;

    private CommonListDataLoader mLoader = null;

    /**
     * The same loader serves as both the data source for count and items and the binder that fills
     * each row's views.
     */
    public MyAccountAdapter(Context cxt, CommonListDataLoader loader) {
        mContext = cxt;
        mLoader = loader;
    }

    @Override
    public int getCount() {
        return mLoader.getCount();
    }

    @Override
    public Object getItem(int pos) {
        // Passing a null holder fetches the item without binding any row.
        return mLoader.getData(pos, null);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public View getView(int pos, View convertView, ViewGroup group) {
        // A new row is inflated, its views are looked up and scaled once, and the holder is stored
        // in its tag. A recycled row reuses that holder, which replaces the one allocated just
        // below.
        LogEx.d(LOG_TAG, "pos:" + pos);
        MyAccountViewHolder viewHolder = new MyAccountViewHolder();
        View viewTarget = convertView;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Both layouts are searched with the same ids below, so each must contain every one of
            // them for the holder fields to be found.
            if (MainFragmentBaseActivity.isPhoneMode()) {
                viewTarget = mInflater.inflate(R.layout.myaccount_main_detal_item, null);
            } else {
                viewTarget = mInflater.inflate(R.layout.myaccount_main_detal_item_pad, null);
            }
            viewHolder.mLayout = (RelativeLayout) viewTarget
                    .findViewById(R.id.myaccount_consumption_item_layout);
            DisplayManager.scaleView(viewHolder.mLayout);
            viewHolder.mtxtvewName = (TextView) viewTarget
                    .findViewById(R.id.myaccount_consumption_item_programname);
            DisplayManager.scaleView(viewHolder.mtxtvewName);
            viewHolder.mtxtvewPrice = (TextView) viewTarget
                    .findViewById(R.id.myaccount_consumption_item_price);
            DisplayManager.scaleView(viewHolder.mtxtvewPrice);
            viewHolder.mtxtvewAccountType = (TextView) viewTarget
                    .findViewById(R.id.myaccount_consumption_item_accounttype);
            DisplayManager.scaleView(viewHolder.mtxtvewAccountType);
            viewHolder.mtxtvewAccountNo = (TextView) viewTarget
                    .findViewById(R.id.myaccount_consumption_item_accountno);
            DisplayManager.scaleView(viewHolder.mtxtvewAccountNo);
            //时间layout
            DisplayManager.scaleView(viewTarget
                    .findViewById(R.id.myaccount_consumption_item_time_layout));
            viewHolder.mtxtvewBegintime = (TextView) viewTarget
                    .findViewById(R.id.myaccount_consumption_item_begintime);
            DisplayManager.scaleView(viewHolder.mtxtvewBegintime);
            viewHolder.mtxtvewEndtime = (TextView) viewTarget
                    .findViewById(R.id.myaccount_consumption_item_endtime);
            DisplayManager.scaleView(viewHolder.mtxtvewEndtime);
            
            viewTarget.setTag(viewHolder);
        } else {
            viewHolder = (MyAccountViewHolder) viewTarget.getTag();
        }

        // The loader receives this row's holder and writes this position's values into its views,
        // which is the only binding the row gets.
        mLoader.getData(pos, viewHolder);
        return viewTarget;
    }

    /**
     * Public, with public fields, so that loader code outside this class can cast the
     * CommonViewHolder it receives and set each text view.
     */
    public class MyAccountViewHolder extends CommonViewHolder {
        public RelativeLayout mLayout;
        public TextView mtxtvewName;
        public TextView mtxtvewPrice;
        public TextView mtxtvewAccountType;
        public TextView mtxtvewAccountNo;
        public TextView mtxtvewBegintime;
        public TextView mtxtvewEndtime;
    }
}

/*
 * Shows product columns as an expandable list in which each group header is one product and its
 * single child is a grid of that product's channels. getGroupView binds the product name, fee and
 * until-time, and switches the arrow and point drawables by expanded state. getChildView pairs a
 * GridView with a ProductOfChannelListQueryOpt loader keyed by the group's product code and a
 * LivetvDoauthGridViewAdapter that asks the loader to fill each cell. setProColumnInfo must supply
 * a non-null list before the list view queries this adapter, because group count, group data and
 * product codes are all read straight from it.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.bean.tv.LivetvDoauthProduceColumnInfo;
import com.talletia.iptvclient.android.baseclient.operation.tv.ProductOfChannelListQueryOpt;

import java.util.List;
import java.util.Map;

/**
 * 
 * 直播频道列表适配器
 *
 */
public class LivetvDoauthExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String LOG_TAG = "LivetvDoauthExpandableListAdapter";

    /* 产品栏目列表 */
    private List<LivetvDoauthProduceColumnInfo> mlistProductColumn = null;
    private Context mContext = null;
    private LayoutInflater inflater = null;

    /**
     * The inflater is created once from the given context and reused for every group and child
     * view.
     */
    public LivetvDoauthExpandableListAdapter(Context cxt) {
        mContext = cxt;
        inflater = LayoutInflater.from(cxt);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No child object is exposed here; a group's channel data lives inside the loader held by
        // the child view's tag.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, childPosition is always 0, so every child id is 0.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group reports one child to the list view, which holds the channel grid.
        return 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LogEx.d(LOG_TAG,
                "groupPosition:" + groupPosition + ", childPosition:" + childPosition);
        if (convertView == null) {
            final ChildViewViewHolder viewHolder = new ChildViewViewHolder();
            convertView = inflater.inflate(R.layout.livetv_doauth_menu_second, null);
            // The tag holds a reference to the holder, so setting it before the fields are filled
            // still lets later getTag calls see them.
            convertView.setTag(viewHolder);
            viewHolder.gridview = (GridView)convertView.findViewById(R.id.livetv_doauth_second_grid_view);
            DisplayManager.scaleView(viewHolder.gridview);
            // The anonymous subclass supplies the display callbacks. The product code passed here
            // only fixes the first group; reuse replaces it through setProductCode.
            viewHolder.loader = new ProductOfChannelListQueryOpt(mlistProductColumn.get(groupPosition).getmProductCode()) {
                @Override
                public void showView(CommonViewHolder holder, Map<String, Object> mapResult) {
                    if (mapResult == null) {
                    	LogEx.w("Featured", "mapResult is null");
                    } else {
                    	LogEx.d("Featured", "mapResult" +mapResult);
                        String strContentName = mapResult.get("contentname").toString();
                        LivetvDoauthGridViewAdapter.GridViewHandler h = (LivetvDoauthGridViewAdapter.GridViewHandler)holder;
                        h.item_text.setText(strContentName);
                    }
                }

                @Override
                public void resetView(CommonViewHolder holder) {
                    super.resetView(holder);
                }
                
                @Override
                public void onFirstPageDataReady (int iErrCode, String errorMsg) {
                	if (iErrCode == 0) {
                        madapter.notifyDataSetChanged();
                    } else if (iErrCode == 50991021) {
                    	LogEx.w("Featured", "load channel  list is null,iErrorCode: " + iErrCode);
                    } else {
                    	LogEx.w("Featured", "onFirstPageDataReady,load channel list failed!iErrorCode: "
                                + iErrCode);
						if (ErrCode.isNetWorkErrorCode(iErrCode)) {
						}
                    }
                }
            };
            // The order matters here. The grid adapter wraps the loader, the grid receives that
            // adapter, the loader is given the same adapter, and only then is the first page
            // requested, so its callback has an adapter to refresh.
            viewHolder.adapter = new LivetvDoauthGridViewAdapter(mContext, viewHolder.loader);
            viewHolder.gridview.setAdapter(viewHolder.adapter);

            viewHolder.loader.setAdapter(viewHolder.adapter);
            viewHolder.loader.prepareFirstPageData();
        } else {
            final ChildViewViewHolder viewHolder = (ChildViewViewHolder)convertView.getTag();
            // Clearing the loader and notifying first empties the grid of the previous group's
            // channels before the new product's page is requested.
            viewHolder.loader.clear();
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.loader.setProductCode(mlistProductColumn.get(groupPosition).getmProductCode());
            viewHolder.loader.prepareFirstPageData();
        }

        return convertView;
    }

    /**
     * Kept in the child view's tag so that a recycled child reuses its grid, adapter and loader
     * instead of building new ones.
     */
    public static class ChildViewViewHolder {
        public GridView gridview = null;
        public LivetvDoauthGridViewAdapter adapter = null;
        public ProductOfChannelListQueryOpt loader = null;
    }
    

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the LivetvDoauthProduceColumnInfo at that index of the list given to
        // setProColumnInfo.
        return mlistProductColumn.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mlistProductColumn.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positional, so they describe an item only while the list given to
        // setProColumnInfo keeps its order.
        return groupPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.livetv_doauth_menu_item, null);
            holder = new GroupViewHolder();
            holder.mRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.livetv_doauth_item_rllyout);
            DisplayManager.scaleView(holder.mRelativeLayout);
            holder.mImgvewPoint = (ImageView)convertView.findViewById(R.id.livetv_order_list_point);
            DisplayManager.scaleView(holder.mImgvewPoint);
            holder.mtxtvewArrow = (ImageView)convertView.findViewById(R.id.livetv_order_arrow);
            DisplayManager.scaleView(holder.mtxtvewArrow);
            holder.mtxtvewTitle = (TextView)convertView.findViewById(R.id.livetv_tvew_item_title);
            DisplayManager.scaleView(holder.mtxtvewTitle);
            holder.mtxtvewPriceFor = (TextView)convertView.findViewById(R.id.livetv_tvew_item_price_for);
            DisplayManager.scaleView(holder.mtxtvewPriceFor);
            holder.mtxtvewPrice = (TextView)convertView.findViewById(R.id.livetv_tvew_item_price);
            DisplayManager.scaleView(holder.mtxtvewPrice);
            holder.mtxtvewDatahint = (TextView)convertView
                    .findViewById(R.id.livetv_tvew_item_data_hint);
            DisplayManager.scaleView(holder.mtxtvewDatahint);
            holder.mtxtvewData = (TextView)convertView.findViewById(R.id.livetv_tvew_item_data);
            DisplayManager.scaleView(holder.mtxtvewData);
            
            
            // These layouts are scaled but not stored in the holder, since nothing rebinds them
            // later.
            DisplayManager.scaleView(convertView.findViewById(R.id.livetv_tvew_item_price_for_layout));
            DisplayManager.scaleView(convertView.findViewById(R.id.livetv_tvew_item_data_hint_layout));
            DisplayManager.scaleView(convertView.findViewById(R.id.livetv_tvew_item_activited_layout));
            holder.mtxtvewActivated = (TextView)convertView.findViewById(R.id.livetv_tvew_item_activited);
            DisplayManager.scaleView(holder.mtxtvewActivated);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }
        holder.mtxtvewTitle.setText(mlistProductColumn.get(groupPosition).getmProductname());
        holder.mtxtvewPrice.setText(mlistProductColumn.get(groupPosition).getmFee());
        holder.mtxtvewData.setText(mlistProductColumn.get(groupPosition).getmUntilTime());
        // Both branches set both drawables so that a recycled header never keeps the other state:
        // expanded uses the down arrow and highlighted point, collapsed uses the right arrow and
        // plain point.
        if (isExpanded) {
            holder.mtxtvewArrow.setBackgroundResource(R.drawable.livetv_order_arrow_down_hl);
            holder.mImgvewPoint.setBackgroundResource(R.drawable.livetv_order_list_point_hl);
        } else {
            holder.mtxtvewArrow.setBackgroundResource(R.drawable.livetv_order_arrow_right_hl);
            holder.mImgvewPoint.setBackgroundResource(R.drawable.livetv_order_list_point);
        }
        return convertView;
    }

    /**
     * Caches the header's views in the header's tag so rebinding avoids findViewById.
     */
    private class GroupViewHolder  extends CommonViewHolder {
        RelativeLayout mRelativeLayout;
        TextView mtxtvewTitle;
        TextView mtxtvewPriceFor;
        TextView mtxtvewPrice;
        TextView mtxtvewDatahint;
        TextView mtxtvewData;
        TextView mtxtvewActivated;
        ImageView mImgvewPoint;
        ImageView mtxtvewArrow;
    }

    /**
     * Stores the caller's list reference as given; group count, header text and each child's
     * product code are all read from it on demand.
     */
    public void setProColumnInfo(List<LivetvDoauthProduceColumnInfo> produceColumnInfos) {
        mlistProductColumn = produceColumnInfos;
    }

}

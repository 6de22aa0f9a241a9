/*
 * Builds the rows of a product list from a list of VodDoauthProduceColumnInfo beans. getView
 * inflates livetv_doauth_menu_item once per new row, scales each child through
 * DisplayManager.scaleView and caches the views in a GroupViewHolder kept as the row's tag.
 * Recycled rows then only get new title, fee and until-time texts. setProColumnInfo must run
 * before the list asks for getCount, because the list field starts as null. setCurrentPosition
 * picks the one row whose point image is drawn highlighted.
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
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDoauthProduceColumnInfo;

import java.util.List;

/**
 * 产品列表Adapter
 */
public class VodListAdapter extends BaseAdapter {

	// 数据源
	private List<VodDoauthProduceColumnInfo> mlistProductColumn = null; // 数据源

	// 上下文
	private Context mContext = null;

	// 布局加载器
	private LayoutInflater inflater = null;

	/**
	 * Index of the row whose point image uses the highlighted drawable; it starts at 0, so the
	 * first row is highlighted until setCurrentPosition is called.
	 */
	private int currentPosition = 0;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public VodListAdapter(Context context) {
		// 保存上下文
		this.mContext = context;
		// 构造布局加载器
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Reads the size of the stored list directly, so it throws a NullPointerException if
	 * setProColumnInfo has not been called or was given null.
	 */
	@Override
	public int getCount() {
		// 返回产品列表的个数
		return mlistProductColumn.size();
	}

	/**
	 * Rows are not exposed through this adapter: getItem returns null and getItemId returns 0 for
	 * every position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 得到 view对象
	 * 
	 * @param position
	 *            项ID
	 * @param convertView
	 *            可复用的视图
	 * @param parent
	 *            父容器
	 * @return View对象
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		// A null convertView means the list has no row to recycle, so a new one is inflated and
		// its views are looked up once; otherwise the cached holder is read back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.livetv_doauth_menu_item,
					null);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.mRelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.livetv_doauth_item_rllyout);
			DisplayManager.scaleView(groupViewHolder.mRelativeLayout);
			groupViewHolder.mImgvewPoint = (ImageView) convertView
					.findViewById(R.id.livetv_order_list_point);
			DisplayManager.scaleView(groupViewHolder.mImgvewPoint);
			// 设置箭头不可见
			groupViewHolder.mtxtvewArrow = (ImageView) convertView
					.findViewById(R.id.livetv_order_arrow);
			// The arrow is hidden only when the row is created; nothing in getView shows it again,
			// so recycled rows keep it GONE.
			groupViewHolder.mtxtvewArrow.setVisibility(View.GONE);
			DisplayManager.scaleView(groupViewHolder.mtxtvewArrow);
			groupViewHolder.mtxtvewTitle = (TextView) convertView
					.findViewById(R.id.livetv_tvew_item_title);
			DisplayManager.scaleView(groupViewHolder.mtxtvewTitle);
			groupViewHolder.mtxtvewPriceFor = (TextView) convertView
					.findViewById(R.id.livetv_tvew_item_price_for);
			DisplayManager.scaleView(groupViewHolder.mtxtvewPriceFor);
			groupViewHolder.mtxtvewPrice = (TextView) convertView
					.findViewById(R.id.livetv_tvew_item_price);
			DisplayManager.scaleView(groupViewHolder.mtxtvewPrice);
			groupViewHolder.mtxtvewDatahint = (TextView) convertView
					.findViewById(R.id.livetv_tvew_item_data_hint);
			DisplayManager.scaleView(groupViewHolder.mtxtvewDatahint);
			groupViewHolder.mtxtvewData = (TextView) convertView
					.findViewById(R.id.livetv_tvew_item_data);
			DisplayManager.scaleView(groupViewHolder.mtxtvewData);
			// These three containers are scaled but not kept in the holder, because no per-row
			// data is written to them.
			DisplayManager.scaleView(convertView
					.findViewById(R.id.livetv_tvew_item_price_for_layout));
			DisplayManager.scaleView(convertView
					.findViewById(R.id.livetv_tvew_item_data_hint_layout));
			DisplayManager.scaleView(convertView
					.findViewById(R.id.livetv_tvew_item_activited_layout));
			groupViewHolder.mtxtvewActicated = (TextView) convertView
					.findViewById(R.id.livetv_tvew_item_activited);
			DisplayManager.scaleView(groupViewHolder.mtxtvewActicated);

			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}

		// Texts are set on every call so a recycled row shows the bean at the current position;
		// position must be below the list size.
		groupViewHolder.mtxtvewTitle.setText(mlistProductColumn.get(position)
				.getmProductname());
		groupViewHolder.mtxtvewPrice.setText(mlistProductColumn.get(position)
				.getmFee());
		groupViewHolder.mtxtvewData.setText(mlistProductColumn.get(position)
				.getmUntilTime());

		// Both branches set a drawable so a recycled row never keeps a stale highlight: with
		// currentPosition 2, row 2 gets livetv_order_list_point_hl and rows 0, 1 and 3 get
		// livetv_order_list_point.
		if (currentPosition == position) {
			groupViewHolder.mImgvewPoint
					.setBackgroundResource(R.drawable.livetv_order_list_point_hl);
		} else {
			groupViewHolder.mImgvewPoint
					.setBackgroundResource(R.drawable.livetv_order_list_point);
		}
		return convertView;
	}

	/**
	 * 设置产品列表
	 * 
	 * @param produceColumnInfos
	 *            产品列表数据源
	 */
	public void setProColumnInfo(
			List<VodDoauthProduceColumnInfo> produceColumnInfos) {
		// Keeps the caller's list itself, not a copy, so later changes to that list show up the
		// next time rows are drawn.
		this.mlistProductColumn = produceColumnInfos;
	}

	/**
	 * 设置当前项的位置
	 * 
	 * @param position
	 *            ID
	 */
	public void setCurrentPosition(int position) {
		// Only stores the index; rows redraw their point image the next time getView runs for
		// them.
		this.currentPosition = position;
	}

	/**
	 * 产品点播列表的控件类
	 */
	private class GroupViewHolder extends CommonViewHolder {
		/** 空白点图标 */
		ImageView mImgvewPoint;
		/** 箭头图标 */
		ImageView mtxtvewArrow;
		/** 产品名称 */
		TextView mtxtvewTitle;
		/** 单价 */
		TextView mtxtvewPrice;
		/** 截止日期 */
		TextView mtxtvewData;
		/** 日期提示 */
		TextView mtxtvewDatahint;
		/** 单价提示 */
		TextView mtxtvewPriceFor;
		/** 已订购 */
		TextView mtxtvewActicated;
		/** 产品 */
		RelativeLayout mRelativeLayout;
	}
}

/*
 * Shows a popup list of DLNA renderers (DMR) taken from IPTVClientDLNAManager so the user can pick
 * one as the playback target. The constructor inflates the layout and then runs init, bindWidget,
 * setAdapter and setListener in that order, because each step uses fields set by the one before.
 * show() fills mDMRList and registers the DLNA listener, whose device online/offline events
 * rebuild the list. dismiss() unregisters that listener and drops the callback and timer. The
 * chosen device is tracked by its MAC in mMacSelected, which the adapter compares against each row
 * to show a selection mark.
 */
package com.talletia.iptvclient.android.baseclient.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerStbSelectPopwindow extends PopupWindow {
	private Context mContext = null;
	private LayoutInflater inflater = null;
	private View conentView;

	private RelativeLayout rlayoutStb;
	private ListView listStb;
	private STBListAdapter mlistStbAdapter = null;
	private List<DMR> mDMRList = null;

	private TextView mtxtvewScan;
	private LinearLayout llRefresh;
	private ImageView mbtnRefresh;

	private IPTVClientDLNAManager.DLNAEventListener mDLNAListener = null;
	/**
	 * MAC of the chosen device, seeded from the favourite device in init; getView compares it
	 * ignoring case, and null means no row is marked.
	 */
	private String mMacSelected;
	private Timer timer = null;
	/**
	 * True while a refresh scan is pending; it is cleared by the 7 s timer, by any non-null DLNA
	 * event, or by dismiss.
	 */
	private boolean isRefreshing = false;

	/**
	 * The "stbcachefile" preferences map a device UDN to a display name that getView shows instead
	 * of the friendly name.
	 */
	private SharedPreferences sp;

	public PlayerStbSelectPopwindow(Context context, int w, int h) {
		super(context);
		mContext = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater
				.inflate(R.layout.player_stbselect_list, null);

		this.setContentView(conentView);
		// 设置SelectPicPopupWindow的View
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setBackgroundDrawable(new BitmapDrawable());
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setOutsideTouchable(true);
		// With the non-null background and outside touch enabled, a touch outside the popup closes
		// it.
		this.setFocusable(true);

		// bindWidget must run before setAdapter and setListener, since both use listStb and
		// llRefresh.
		init();
		bindWidget();
		setAdapter();
		setListener();
	}

	/***
	 * 初始化变量
	 */
	private void init() {
		sp = mContext.getSharedPreferences(
				"stbcachefile",
				Context.MODE_PRIVATE);
		Device dev = IPTVClientDLNAManager.getInstance().getFavDev();
		if (dev != null) {
			mMacSelected = dev.getMacAddress();
		}
		mDMRList = new ArrayList<DMR>();
	}

	/***
	 * 绑定事件监听器
	 */
	private void setListener() {
		listStb.setOnItemClickListener(new StbListItemClickListener());
		llRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is emptied on every tap, even when a scan is already running and no new
				// scan is started.
				mDMRList.clear();
				mlistStbAdapter.notifyDataSetChanged();
				if (!isRefreshing) {
					isRefreshing = true;
					IPTVClientDLNAManager.getInstance().scanDevices();
					// Any earlier timer is cancelled so that only one reset task is pending.
					if (timer != null) {
						timer.cancel();
						timer.purge();
						timer = null;
					}
					timer = new Timer();
					// If no event arrives within 7000 ms, the flag is reset so that refresh can
					// scan again; this runs on the Timer's thread.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							isRefreshing = false;
						}
					}, 7000L);
				}
			}
		});
		mDLNAListener = new IPTVClientDLNAManager.DLNAEventListener() {

			@Override
			public void onEventNofity(DLNAEvent event) {
				if (event == null) {
					return;
				}
				// Any event ends the refresh state and cancels the timeout, whatever its type.
				isRefreshing = false;
				if (timer != null) {
					timer.cancel();
					timer.purge();
					timer = null;
				}
				String type = event.getEvent();

				// Only these two types rebuild the list. Unlike show, the rebuild keeps entries
				// whose MAC is null or blank and skips only null entries.
				if ("dlna.device.online".equals(type)
						|| "dlna.device.offline".equals(type)) {
					// After 500 ms, mDMRList is rebuilt and the adapter refreshed together on the
					// UI thread.
					listStb.postDelayed(new Runnable() {
						@Override
						public void run() {
							mDMRList.clear();
							List<DMR> dmrlist = IPTVClientDLNAManager.getInstance()
									.getDMRList();
							for (DMR dmr : dmrlist) {
								if (dmr != null) {
									mDMRList.add(dmr);
								}
							}
							mlistStbAdapter.notifyDataSetChanged();
						}
					}, 500);
				}
			}
		};
	}

	/*** 
	 * 设置机顶盒列表适配器
	 */
	private void setAdapter() {
		mlistStbAdapter = new STBListAdapter();
		listStb.setAdapter(mlistStbAdapter);
	}

	/***
	 * 绑定控件
	 */
	private void bindWidget() {
		rlayoutStb = (RelativeLayout) conentView
				.findViewById(R.id.rlayout_player_stb);
		listStb = (ListView) conentView
				.findViewById(R.id.listvew_player_stb);
		llRefresh = (LinearLayout) conentView.findViewById(R.id.refresh_llayout);

		DisplayManager.scaleView(listStb);
		DisplayManager.scaleView(llRefresh);
		DisplayManager.scaleView(conentView
				.findViewById(R.id.rlayout_player_stb));
		DisplayManager.scaleView(conentView.findViewById(R.id.btn_refresh));
		DisplayManager.scaleView(conentView.findViewById(R.id.txt_scan));
	}

	/**
	 * Keeps only non-null devices whose MAC is non-null and not all whitespace; a MAC of "  " is
	 * dropped. It then registers the listener and anchors the popup below parent.
	 */
	public void show(View parent, int offsetx, int offsety) {
		mDMRList.clear();
		List<DMR> dmrlist = IPTVClientDLNAManager.getInstance()
				.getDMRList();
		for (DMR dmr : dmrlist) {
			if (dmr != null) {
				String strMac = dmr.getMacAddress();
				if (strMac != null && !"".equals(strMac.trim())) {
					mDMRList.add(dmr);
				}
			}
		}
		IPTVClientDLNAManager.getInstance().registerEventNotify(
				mDLNAListener, 1);
		this.showAsDropDown(parent, offsetx, offsety);
	}

	/**
	 * Builds the same filtered list as the drop-down variant but places the popup with
	 * showAtLocation using gravity.
	 */
	public void show(View parent, int gravity, int offsetx, int offsety) {
		mDMRList.clear();
		List<DMR> dmrlist = IPTVClientDLNAManager.getInstance()
				.getDMRList();
		for (DMR dmr : dmrlist) {
			if (dmr != null) {
				String strMac = dmr.getMacAddress();
				if (strMac != null && !"".equals(strMac.trim())) {
					mDMRList.add(dmr);
				}
			}
		}
		IPTVClientDLNAManager.getInstance().registerEventNotify(
				mDLNAListener, 1);
		this.showAtLocation(parent, gravity, offsetx, offsety);
	}

	@Override
	public void dismiss() {
		// After unregistering, device events no longer rebuild the list. The callback is cleared,
		// so it must be set again before the next showing if the caller wants it.
		IPTVClientDLNAManager.getInstance().unregisterEventNotify(
				mDLNAListener);
		mSelectedCallback = null;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		isRefreshing = false;
		super.dismiss();
	}

	/***
	 * 机顶盒列表适配器
	 */
	private class STBListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDMRList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDMRList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/*** 
		 * 设置机顶盒列表项
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(mDMRList.size() == 0){
				return null;
			}
			ViewHolder holder;
			DMR dmr = mDMRList.get(position);
			if(dmr == null){
				return null;
			}
			// Rows are inflated and scaled only when no recycled view is supplied; recycled rows
			// reuse the views cached in their tag.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.player_stbselect_list_item, null);
				holder.textViewMac = (TextView) convertView
						.findViewById(R.id.txtvew_stb_mac);
				holder.imageSelect = (ImageView) convertView
						.findViewById(R.id.imgview_player_stb_selected);
				DisplayManager.scaleView(holder.textViewMac);
				DisplayManager.scaleView(holder.imageSelect);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			String strMac = dmr.getMacAddress();
			String strFriendlyname = dmr.getFriendlyName();
			// The label comes from the friendly name, or the MAC if that is null, then from the
			// name stored under the UDN if one exists. For example, a null friendly name with no
			// stored entry shows the MAC.
			if(strFriendlyname==null)
			{
				strFriendlyname = strMac;
			}
			String udn = dmr.getUDN();
			if(strFriendlyname != null){
				SharedPreferences sp = mContext.getSharedPreferences(
						"stbcachefile",
						Context.MODE_PRIVATE  );
				strFriendlyname = sp.getString(udn, strFriendlyname);
			}
			holder.textViewMac.setText(strFriendlyname);
			// INVISIBLE rather than GONE keeps the mark's space, so rows stay aligned.
			if (mMacSelected != null
					&& mMacSelected.equalsIgnoreCase(strMac)) {
				holder.imageSelect.setVisibility(View.VISIBLE);
			} else {
				holder.imageSelect.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
		
		private class ViewHolder{
			TextView textViewMac;
			ImageView imageSelect;
		}
	}

	/***
	 * 机顶盒列表项监听器，用于切换显示
	 * 
	 */
	private class StbListItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// The selection is cleared first. If setDmr returns null, no row stays marked and the
			// popup stays open.
			mMacSelected = null;
			mlistStbAdapter.notifyDataSetChanged();
			// The bounds check covers the list having changed, for example by an event rebuild,
			// since the row was shown.
			if (mDMRList.size() > position) {
				DMR dmr = mDMRList.get(position);
				// Only a non-null result from setDmr counts as a selection, and its MAC becomes
				// the marked one.
				dmr = IPTVClientDLNAManager.getInstance().setDmr(dmr);
				if (dmr != null) {
					mMacSelected = dmr.getMacAddress();
					mlistStbAdapter.notifyDataSetChanged();
					if (mSelectedCallback != null) {
						mSelectedCallback.onSTBSelected();
					}
					// The Handler posts to the thread that handled the click. The 700 ms delay
					// leaves the new mark visible before dismiss unregisters the listener.
					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							dismiss();
						}
					}, 700L);
				}
			}
		}
	}

	/***
	 * 机顶盒列表选择监听器
	 * 
	 */
	public static interface ICallBack {
		/**
		 * Called after a successful pick, before the delayed dismiss.
		 */
		public void onSTBSelected();
	}

	private ICallBack mSelectedCallback = null;

	public void setSelectedCallback(ICallBack callBack) {
		mSelectedCallback = callBack;
	}

	/**
	 * Reports the content view's last measure pass, so it is only meaningful once that view has
	 * been measured.
	 */
	public int getMesuredWidth(){
		return conentView.getMeasuredWidth();
	}
	
	public int getMesuredHeight(){
		return conentView.getMeasuredHeight();
	}
}

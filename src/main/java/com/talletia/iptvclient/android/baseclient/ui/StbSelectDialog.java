/*
 * A popup window that lists DLNA renderers (DMR) with a non-blank MAC address and lets the user
 * bind one as the set-top box. show() copies the manager's renderer list. If that list is empty,
 * show() starts a rate-limited scan and shows a toast. Otherwise it marks a request as pending,
 * starts GetSTBListLoader, registers for device online and offline events and opens the popup.
 * getResult and each device event remove duplicate MACs and keep only devices whose MAC is in the
 * loaded STB list. A row click binds the device, marks its MAC, notifies ICallBack and then closes
 * the popup; dismiss unregisters the event listener and drops the callback.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.bean.dlna.STBInfo;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.dlna.GetSTBListLoader;

import java.util.ArrayList;
import java.util.List;

public class StbSelectDialog extends PopupWindow implements GetSTBListLoader.GetSTBListListener{

    /**
     * Called after a row's device has been bound, before the popup is closed.
     */
    public interface ICallBack{
        public void onSTBSelected();
    }
    private static String LOG_TAG = "StbSelectDialog";
	private View conentView;
	Context mContext ;
	ListView listStb;
	List<DMR> mDMRList;
	STBListAdapter mlistStbAdapter;
	private GetSTBListLoader mGetSTBloader;
	/**
	 * MAC of the bound device. It starts as the favourite device's MAC and is compared ignoring
	 * case to decide which row shows the check mark.
	 */
	String mMacSelected ;
	private ICallBack mSelectedCallback;
	private IPTVClientDLNAManager.DLNAEventListener mDLNAListener = null;//设备上下线事件监听，在设备变化时更新设备列表
	/**
	 * Time in milliseconds of the last scan started by show(); with the 5000 ms check it allows at
	 * most one scan per five seconds.
	 */
	private long mlastScanDate = 0;
	/**
	 * Used as both width and height, so the popup is square; 600 stays only when the screen width
	 * reads as 0.
	 */
	private int dialogWidth = 600;
	SharedPreferences sp ;
	/**
	 * Null until the first successful getResult. Device events apply the MAC filter only after it
	 * is set.
	 */
	private ArrayList<STBInfo> mStbListFromEPG;
	private ArrayList<DMR> mDrmListWithoutRepeat;
	private int screenWidth = 0;
	/**
	 * True from show() until getResult. While it is true the adapter reports no rows, so
	 * unfiltered devices are never listed.
	 */
	private boolean isRequesting = false;
	public StbSelectDialog(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context

		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.dialog_stbselect, null);
		mContext = context;
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  
		screenWidth = wm.getDefaultDisplay().getWidth(); 
		
		// Example: on a 1080 px wide screen, phone mode gives 756 (1080 × 0.7) and other modes
		// give 360 (1080 / 3).
		if(screenWidth!= 0)
		{
			if(MainFragmentBaseActivity.isPhoneMode()){
				dialogWidth = (int)(screenWidth*0.7);
			}else {
				dialogWidth =screenWidth  /3 ;
			}
		}
		setContentView(conentView);
		setWidth(dialogWidth);
		setHeight(dialogWidth);
		// A background drawable is set together with outside-touchable so that a touch outside the
		// popup can close it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		sp = mContext.getSharedPreferences("stbcachefile",Context.MODE_PRIVATE);
		// Preselects the current favourite device so its row shows the check mark when the list
		// first appears.
		Device favDev =IPTVClientDLNAManager.getInstance().getFavDev();
		if(favDev != null)
			mMacSelected = favDev.getMacAddress();
		DisplayManager.scaleView(conentView.findViewById(R.id.dialog_rlayout));
		listStb = (ListView) conentView.findViewById(R.id.liststb);
		DisplayManager.scaleView(listStb);
		mDMRList = new ArrayList<DMR>();
		mGetSTBloader = new GetSTBListLoader();
		mGetSTBloader.setListener(this);
		mlistStbAdapter =new STBListAdapter();
		listStb.setAdapter(mlistStbAdapter);
		listStb.setOnItemClickListener(new StbListItemClickListener());
		mDLNAListener = new IPTVClientDLNAManager.DLNAEventListener() {
			
			@Override
			public void onEventNofity(DLNAEvent event) {
				if(event != null ){
					String eventType = event.getEvent();
					// Only online and offline events rebuild the list; any other event type is
					// ignored.
					if("dlna.device.online".equals(eventType)||"dlna.device.offline".equals(eventType))
					{
						// Rebuilt with the same rules as show(): null renderers and blank or null
						// MACs are skipped.
						mDMRList.clear();
						List<DMR> dmrlist =IPTVClientDLNAManager.getInstance().getDMRList();
                        for(DMR dmr : dmrlist){
                            if(dmr!=null){
                                String mac = dmr.getMacAddress();
                                if(mac!=null && !("".equals(mac.trim()))){
                                    mDMRList.add(dmr);
                                }
                            }
                        }

						// The filter runs only after the loader has answered; while a request is
						// pending, getResult does the filtering instead.
						if(!isRequesting && mStbListFromEPG != null){
							reduceRepeatStbs();
							clearSTB();
						}
						mlistStbAdapter.notifyDataSetChanged();
						// If no device is left, the popup closes itself and shows the same toast
						// that show() uses for an empty list.
						if(mDMRList.size() == 0)
						{
							new Handler().post(new Runnable() {
								
								@Override
								public void run() {
								mlistStbAdapter.notifyDataSetChanged();
								}
							});
							
							StbSelectDialog.this.dismiss();
							Toast.makeText(mContext, R.string.scan_no_stb, Toast.LENGTH_SHORT).show();
							
						}else
						{//延时刷新列表
							// Refreshes the list a second time 500 ms later, after the immediate
							// notify above.
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									mlistStbAdapter.notifyDataSetChanged();
								}
							}, 500);
						}
					}
					
				}
			}
		} ;
		
	}

	private class STBListAdapter extends BaseAdapter
	{

		@Override
		public int getCount() {
			// Hides every row while the STB list request is pending.
			return isRequesting? 0:mDMRList.size();
		}

		@Override
		public Object getItem(int position) {
			

			return mDMRList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Matches getCount: with no devices or a pending request, no row view is built.
			if(mDMRList.size() == 0||isRequesting)
				return null;
			View retView = null;
			DMR dmr  = mDMRList.get(position);
			if(dmr != null)
			{
				ViewHolder holder ;
				// Inflates and scales a row only when no recycled view is passed in; the holder is
				// stored in the view's tag for reuse.
				if(convertView == null)
				{
					holder = new ViewHolder();
					View view = LayoutInflater.from(mContext).inflate(R.layout.stbselect_list_item, null);
                    DisplayManager.scaleView(view.findViewById(R.id.stbselect_item_llayout));
                    holder.textViewMac = (TextView) view.findViewById(R.id.remote_item_mac);
					holder.imageSelect = (ImageView) view.findViewById(R.id.remote_item_select);
                    DisplayManager.scaleView(holder.textViewMac);
                    DisplayManager.scaleView(holder.imageSelect);

				convertView = view;
				convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

                String mac = dmr.getMacAddress();
                String name = dmr.getFriendlyName();
                // A device without a friendly name is labelled by its MAC. A named device shows
                // the value stored under its name in "stbcachefile", or the name itself when no
                // value is stored; e.g. the key "Box1" mapped to "Bedroom" shows "Bedroom".
                if(name == null){
                    name = mac;
                }else{
                    SharedPreferences sp = mContext.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
                    name = sp.getString(name,name);
                }
				holder.textViewMac.setText(name);

				// Rows are matched to the bound MAC ignoring case; INVISIBLE keeps the icon's
				// space so row text stays aligned.
				if(mMacSelected != null && mMacSelected.equalsIgnoreCase(mac))
				{
					holder.imageSelect.setVisibility(View.VISIBLE);
				}else
				{
					holder.imageSelect.setVisibility(View.INVISIBLE);
				}
				retView = convertView;
			}
			return retView;
		}
		private class ViewHolder
		{
			TextView textViewMac;
			ImageView imageSelect;
		}
	}

	/**
	 * With isCenter the popup is centred on the window of v; otherwise it drops down below v.
	 */
	public void show(View v,boolean isCenter){
		mDMRList.clear();
		List<DMR> dmrlist =IPTVClientDLNAManager.getInstance().getDMRList();
		for(DMR dmr : dmrlist){
			if(dmr!=null){
				String mac = dmr.getMacAddress();
				if(mac!=null && !("".equals(mac.trim()))) {
					mDMRList.add(dmr);
				}
			}
		}

		// With no devices the popup does not open. Instead a scan is started, unless the last one
		// began within 5000 ms.
		if(mDMRList.size() == 0)
        {
            //5秒内只执行一次扫描STB
            long lNow = System.currentTimeMillis();
            if(lNow - mlastScanDate >5000)
            {
                IPTVClientDLNAManager.getInstance().scanDevices();
                mlastScanDate = lNow;
            }

			Toast.makeText(mContext, R.string.scan_no_stb, Toast.LENGTH_SHORT).show();
			// A popup that is already open is closed, because there is nothing to list.
			if(this.isShowing())
				this.dismiss();
		}else{
			// Set before the load starts so the list stays blank until getResult filters it.
			isRequesting = true; 
			mGetSTBloader.load();
			IPTVClientDLNAManager.getInstance().registerEventNotify(mDLNAListener, 1);
			if(isCenter)
			showAtLocation(v, Gravity.CENTER, 0, 0);
			else{
				int width = v.getWidth();

				// Centres the popup horizontally under the anchor; e.g. a 200 px anchor and a 360
				// px popup give an x offset of 100 − 180 = −80, and y is 5 px below.
				showAsDropDown(v, width/2  - dialogWidth /2, 5);
			} 
		}
	}

	@Override
	public void dismiss() {
		// Clears the callback as well, so setSelectedCallback must be called again before each new
		// showing.
		IPTVClientDLNAManager.getInstance().unregisterEventNotify(mDLNAListener);
		mSelectedCallback = null;
		super.dismiss();
	} 
    public void setSelectedCallback(ICallBack callBack)
    {
    	this.mSelectedCallback = callBack;
    }
    
    
	private class StbListItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parSent, View sentView,
				int position, long id) {
			// Cleared first so that when binding fails, the returned early paths leave no MAC
			// marked as selected.
			mMacSelected = null;
			// The list can shrink through device events or filtering, so a stale position is only
			// logged.
			if(mDMRList.size() <=position)
			{
				LogEx.w(LOG_TAG, "onItemClick wrong, dmrlist <= position");
				return;
			}
			
			DMR dmr = mDMRList.get(position);
			//绑定STB
			dmr = IPTVClientDLNAManager.getInstance().setDmr(dmr);
			if(dmr == null)
			{
				ShowMsg.showToast(mContext, R.string.bind_stb_fail);
			}else
			{
				mMacSelected = dmr.getMacAddress();
				mlistStbAdapter.notifyDataSetChanged();
				if(mSelectedCallback != null)
				{
					mSelectedCallback.onSTBSelected();
				}
				
				// The dismiss is posted so that it runs after this click handler and the callback
				// have returned.
				Handler handler = new Handler();
	            handler.post(new Runnable() {
	                @Override
	                public void run() {
	                    StbSelectDialog.this.dismiss();
	                }
	            });
			}
		}
	}
	
	
	/**
	 * Removes every device whose MAC is not in mStbListFromEPG. It needs that list to be non-null,
	 * which both callers ensure.
	 */
	private void clearSTB(){
		ArrayList<DMR> roRemove = new ArrayList<DMR>();
		for(DMR dmr :mDMRList){
			 String mac = dmr.getMacAddress();
			if(!isContains(mac)){
				roRemove.add(dmr);
			}
		}
		
		mDMRList.removeAll(roRemove);
	}
	
	/**
	 * Linear, case-insensitive search of the loaded STB list for the given MAC.
	 */
	private boolean isContains(String mac){
		for(STBInfo info : mStbListFromEPG){
			String macepg = info.getSTBMac();
			if(macepg.equalsIgnoreCase(mac)){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Keeps the first device for each MAC, ignoring case, and replaces mDMRList with the new list;
	 * e.g. AA, aa, BB becomes AA, BB.
	 */
	private void reduceRepeatStbs(){
		mDrmListWithoutRepeat = new ArrayList<DMR>();
		for(DMR dmr :mDMRList){
			 String mac = dmr.getMacAddress();
			if(!noRepeatListContains(mac)){
				mDrmListWithoutRepeat.add(dmr);
			}
		}
		mDMRList = mDrmListWithoutRepeat;
	}
	
	private boolean noRepeatListContains(String mac){
		if(mDrmListWithoutRepeat.size()<=0){
			return false;
		}
		for(DMR dmr : mDrmListWithoutRepeat){
			String macTemp = dmr.getMacAddress();
			if(macTemp.equalsIgnoreCase(mac)){
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Clears the pending flag first so the adapter shows rows again. Every branch ends with a
	 * refresh of the list.
	 */
	@Override
	public void getResult(int errorCode, ArrayList<STBInfo> stbList) {
		isRequesting = false;
		if(errorCode ==0){
			mStbListFromEPG = stbList;
			// A non-empty STB list filters the devices; if none match, a toast says no STB was
			// found.
			if(mStbListFromEPG.size()>0){
					reduceRepeatStbs();
					clearSTB();
					if(mDMRList.size() == 0){
						ShowMsg.showToast(mContext, R.string.scan_no_stb);
					}
			}else{
				ShowMsg.showToast(mContext, R.string.user_no_stb);
				mDMRList.clear();
			}
			mlistStbAdapter.notifyDataSetChanged();
		}else if(errorCode == 50991021){
            ShowMsg.showToast(mContext, R.string.user_no_stb);
			mDMRList.clear();
			mlistStbAdapter.notifyDataSetChanged();
		}else{
			// Any other error empties the list without a toast.
			mDMRList.clear();
			mlistStbAdapter.notifyDataSetChanged();
		}
	}
}

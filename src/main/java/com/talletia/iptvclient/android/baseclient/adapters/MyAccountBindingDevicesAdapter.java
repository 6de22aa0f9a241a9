/*
 * Lists the devices bound to the current account and lets the user unbind any one of them. The
 * constructor runs initData, then initLoader, then the first list query, so the user code, auth
 * info, registration URL, local device ID and the backing list exist before any loader runs.
 * BindDeviceListLoader's showView rebuilds mListDevices from the response and calls
 * notifyDataSetChanged, which drives getView. An unbind button click records its row in
 * iCurrentPosition and starts UserUnbindLoader, whose getRequest and OK handler both read that
 * shared index. A successful unbind either reloads the list or, when this device was removed,
 * switches the activity to guest login.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.AndroidUniqueCode;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.myaccount.BindDeviceListLoader;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyAccountBindingDevicesAdapter extends BaseAdapter{
	private final static String LOG_TAG = "MyAccountBindingDevicesAdapter";
	/**
	 * Public constant; nothing in this adapter reads it.
	 */
	public static final String STR_IPTVCLIENTSYS_PLAYER_NEXPLAYER="NexPlayer";
	private Context mContext = null;
	private UserUnbindLoader mUserUnbindLoader = null;
	private BindDeviceListLoader mBindDeviceListLoader = null;
	private List<BindingDevice> mListDevices = null;
	private CommHintDialog mCommHintDialog = null;
	private String mStrUsercode = "";
	private String mStrAuthInfo = "";
	private int iCurrentPosition = 0;
	/**
	 * Android ID of the running device, compared with an unbound device's ID to decide between
	 * guest login and a list reload.
	 */
	String mCurrentDeviceId = "";
	/**
	 * Registration URL sent as requestIP; an empty value makes UserUnbindLoader build no request.
	 */
	private String strTempSerIp = null;
	/**
	 * The Activity is kept as the Context; UserUnbindLoader's success handler casts it to
	 * MainFragmentBaseActivity, so it must be one when this device is unbound.
	 */
	public MyAccountBindingDevicesAdapter(Activity context) {
		mContext = context;
		initData();
		initLoader();
		queryBindingDevicesList();
	}
	/**
	 * The list is created here, before initLoader and the query, because the list loader's
	 * showView clears and fills it.
	 */
	private void initData(){
		mListDevices = new ArrayList<BindingDevice>();
		//获取注册地址
		strTempSerIp = ClientSwithConfig.getRegisterUserUrl();
		// The account is identified by the "FatherUserID" user info value, which becomes the
		// usercode of unbind requests.
		String templocalKeyIncKey=SDKLoginMgr.getInstance().getUserInfo("FatherUserID");
		mStrUsercode = templocalKeyIncKey;
		// The authinfo parameter of unbind requests is derived from the same user code through
		// CommonMethodUtil.encryptionAES.
		mStrAuthInfo = CommonMethodUtil.encryptionAES(templocalKeyIncKey,"");
		getCurrentDeviceId();
	}
	@Override
	public int getCount() {
		return (mListDevices != null) ? mListDevices.size():0;
	}

	@Override
	public Object getItem(int position) {
		return (mListDevices != null) ? mListDevices.get(position):null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		LogEx.d(LOG_TAG, "pos:"+pos);
		// A fresh holder is replaced by the tagged one when a view is recycled, so only newly
		// inflated rows use this instance.
		BindingDevicesViewHolder viewHolder = new BindingDevicesViewHolder();
		View viewTarget= convertView;
		// Views are looked up and scaled only on first inflation, so a recycled row is not scaled
		// a second time.
		if(null == convertView){
			LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewTarget = mInflater.inflate(R.layout.myaccount_binding_devices_item, null);
			viewHolder.mLayout = (LinearLayout)viewTarget.findViewById(R.id.myaccount_binding_devices_item_layout);
			DisplayManager.scaleView(viewHolder.mLayout);
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_terminal_type_layout));
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_terminal_type_title));
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_device_id_layout));
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_device_id_title));
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_binding_time_layout));
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_binding_time_title));
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_payment_layout));
			DisplayManager.scaleView(viewTarget.findViewById(R.id.myaccount_binding_devices_item_unbind_layout));
			viewHolder.mtxtvewTerminalType = (TextView)viewTarget.findViewById(R.id.myaccount_binding_devices_item_terminal_type_content);
			DisplayManager.scaleView(viewHolder.mtxtvewTerminalType);
			viewHolder.mtxtvewDeviceId = (TextView)viewTarget.findViewById(R.id.myaccount_binding_devices_item_device_id_content);
			DisplayManager.scaleView(viewHolder.mtxtvewDeviceId);
			viewHolder.mtxtvewBindingTime = (TextView)viewTarget.findViewById(R.id.myaccount_binding_devices_item_binding_time_content);
			DisplayManager.scaleView(viewHolder.mtxtvewBindingTime);
			viewHolder.mtxtvewPaymentTitle = (TextView)viewTarget.findViewById(R.id.myaccount_binding_devices_item_payment_title);
			DisplayManager.scaleView(viewHolder.mtxtvewPaymentTitle);
			viewHolder.mtxtvewPayment = (TextView)viewTarget.findViewById(R.id.myaccount_binding_devices_item_payment_content);
			DisplayManager.scaleView(viewHolder.mtxtvewPayment);
			viewHolder. mbtnUnbind = (Button)viewTarget.findViewById(R.id.myaccount_binding_devices_item_unbind_button);
			DisplayManager.scaleView(viewHolder.mbtnUnbind);
			viewTarget.setTag(viewHolder);
		}else{
			viewHolder = (BindingDevicesViewHolder)viewTarget.getTag();
		}
		// With no list loader the method returns convertView unchanged and binds no data.
		if(null == mBindDeviceListLoader){
			return convertView;
		}
		TerminalType ternimalType = null;
		BindingDevice device = mListDevices.get(pos);
		if(null != device){
			// The stored flag is parsed as an int and mapped through TerminalType.valueOf; only
			// the four handled types get a label.
			if(!StringUtil.isEmptyString(device.terminalType)){
				int iTerminalType = Integer.parseInt(device.terminalType);
				ternimalType = TerminalType.valueOf(iTerminalType);
			}
			if(null != ternimalType){
				switch (ternimalType){
				case TYPE_TERMINAL_MOBILE:
					viewHolder.mtxtvewTerminalType.setText(R.string.my_account_ternimal_type_phone);
					break;
				case TYPE_TERMINAL_PAD:
					viewHolder.mtxtvewTerminalType.setText(R.string.my_account_ternimal_type_pad);
					break;
				case TYPE_TERMINAL_PC:
					viewHolder.mtxtvewTerminalType.setText(R.string.my_account_ternimal_type_pc);
					break;
				case TYPE_TERMINAL_STB:
					viewHolder.mtxtvewTerminalType.setText(R.string.my_account_ternimal_type_stb);
					break;
				default:
					// Each field is set on every branch, including to an empty string, so a
					// recycled row never keeps another device's text.
					viewHolder.mtxtvewTerminalType.setText("");
					break;
					
				}
			}else{
				viewHolder.mtxtvewTerminalType.setText("");
			}
			if(!StringUtil.isEmptyString(device.devicesId)){
				viewHolder.mtxtvewDeviceId.setText(device.devicesId);
			}else{
				viewHolder.mtxtvewDeviceId.setText("");
			}
			if(!StringUtil.isEmptyString(device.bindingTime)){
				viewHolder.mtxtvewBindingTime.setText(device.bindingTime);
			}else{
				viewHolder.mtxtvewBindingTime.setText("");
			}
			// A fee of empty or "0" hides both payment views; a fee of "5" shows the payment title
			// and "(" + fee name + " 5)".
			if(StringUtil.isEmptyString(device.payment) || "0".equals(device.payment)){
				viewHolder.mtxtvewPaymentTitle.setText("");
				viewHolder.mtxtvewPayment.setText("");
			}else{
				viewHolder.mtxtvewPaymentTitle.setText(R.string.my_account_binding_devices_payment1);
				viewHolder.mtxtvewPayment.setText("("+mContext.getString(R.string.my_account_fee_name)+" "+device.payment+")");
			}
			

			// The listener captures this row's pos; the unbind loader later reads the device
			// through iCurrentPosition, not through the button.
			viewHolder.mbtnUnbind.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					iCurrentPosition = pos;
					mUserUnbindLoader.load();
				}
			});
		}
		return viewTarget;
	}
	/**
	 * Sends the unbind request for the device at iCurrentPosition and shows the result in a
	 * CommHintDialog.
	 */
	class UserUnbindLoader extends CommonDataLoader{
		
		public UserUnbindLoader(List<String> listResultFields) {
			super(listResultFields);
		}

		@Override
		public BaseRequest getRequest() {
			BaseRequest request = new BaseRequest();
			// Message code 1080 and requestID 1098 are fixed values this request always carries.
			request.setMsgCode(1080);
			Map<String, String> mapParams = request.getRequestParamsMap();
			if(null != mapParams){
				// The map is cleared so the request carries only the parameters set below.
				mapParams.clear();
				mapParams.put("requestID", Integer.toString(1098));
				
				if (StringUtil.isEmptyString(strTempSerIp)) {
					LogEx.w(LOG_TAG, "strTempSerIp is null");
					// Returns null instead of a request when no registration URL is configured.
					return null;
				}
				mapParams.put("requestIP", strTempSerIp);
				// 帐号
				mapParams.put("usercode", mStrUsercode);
				// authinfo
				mapParams.put("authinfo", mStrAuthInfo);
				// 设备ID
				mapParams.put("deviceid", mListDevices.get(iCurrentPosition).devicesId);
			}
			return request;
		}

		@Override
		public void showView(BaseRequest req, BaseResponse rsp) {
			// A null response shows nothing, and network error codes also show no dialog.
			if(null != rsp){
				int errorCode = rsp.getResultCode();
				if(errorCode == 0){
					LogEx.d(LOG_TAG, "user unbind seccussfully");
					mCommHintDialog = new CommHintDialog(mContext, new CommHintDialog.ICommHintDialog(){
						@Override
						public void onClickOk() {
							mCommHintDialog.dismissDialog();
							// iCurrentPosition is read when OK is pressed, so it still names the
							// device that was unbound unless another unbind button was clicked
							// meanwhile.
							if(mCurrentDeviceId.equals(mListDevices.get(iCurrentPosition).devicesId)){
								((MainFragmentBaseActivity)mContext).doGuestLogin();
							}else{
								mBindDeviceListLoader.load();
							}
						}
					});
					mCommHintDialog.show(mContext.getResources().getString(R.string.common_operation_succ));
					
				}else if(-3 == errorCode){
					mCommHintDialog = new CommHintDialog(mContext, new CommHintDialog.ICommHintDialog(){
						@Override
						public void onClickOk() {
							mCommHintDialog.dismissDialog();
						}
					});
					String textShow = ClientErrCode.getString(mContext.getResources().getString(R.string.dtv_ott_account), errorCode);
					mCommHintDialog.show(textShow);
				}else if(!ErrCode.isNetWorkErrorCode(errorCode)){//非网络异常代码，才弹出异常消息
					mCommHintDialog = new CommHintDialog(mContext, new CommHintDialog.ICommHintDialog(){
						@Override
						public void onClickOk() {
							mCommHintDialog.dismissDialog();
						}
					});
					String textShow = ClientErrCode.getString(mContext.getResources().getString(R.string.common_operation_failed), errorCode);
					mCommHintDialog.show(textShow);
				}
			}
		}
		
		@Override
		public void resetView() {
		}
	}
	private void initLoader(){
		// The unbind response is read for the "returncode" and "errormsg" fields.
		mUserUnbindLoader = new UserUnbindLoader(defaultRsponseFileds());
		mBindDeviceListLoader = new BindDeviceListLoader() {
			
			@Override
			public void showView(BaseRequest req, BaseResponse rsp) {
				// A missing response returns here, so the devices already shown stay in place. A
				// missing or empty data list empties the shown list before returning.
				if ((rsp == null) || (rsp.getResponseDataList() == null) || (rsp.getResponseDataList().size() <= 0)) {
					LogEx.w(LOG_TAG, "rsp is null");
					if (rsp != null) {
						mListDevices.clear();
						notifyDataSetChanged();
					}
					return;
				}
				int iErrCode = rsp.getResultCode();
				int iSize = rsp.getResponseDataList().size();
				// The list is emptied before the result code is checked. Only a success refills it,
				// and notifyDataSetChanged is called for every result code.
				mListDevices.clear();
				if(iErrCode == 0){
					for(int i=0;i<iSize;i++){
						Map<String, Object> mapResult = rsp.getResponseDataList().get(i);
						// Converts "updatetime" from yyyyMMddHHmmss to a day/month/year 12-hour
						// form such as "dd/MM/yyyy h:mma".
						final String STR_DEFAULT_TIME_FORMAT = "dd/MM/yyyy h:mma";
						BindingDevice device = new BindingDevice();
						// A null entry in the data list is skipped, so the adapter can end up with
						// fewer rows than the response.
						if (null != mapResult) {
							String ternimalType = (String)mapResult.get("terminalflag");
							device.terminalType = ternimalType;
							
							String devicesId = (String)mapResult.get("deviceid");
							device.devicesId = devicesId;
							
							String bindingTime = TimeShowUtil.transformTimeFormat((String)mapResult.get("updatetime"), "yyyyMMddHHmmss", STR_DEFAULT_TIME_FORMAT, 1);
							device.bindingTime = bindingTime;
							
							String payment = (String)mapResult.get("fee");
							device.payment= payment;
							
							mListDevices.add(device);
						}
					}
				}else if(iErrCode != 50991021
						&& iErrCode != 50990903){
					LogEx.w(LOG_TAG, "load city list failed!iErrorCode: " + iErrCode);
				}else{
					LogEx.w(LOG_TAG, "load city list is null,iErrorCode: " + iErrCode);
				}
				notifyDataSetChanged();
				
			}
			
			@Override
			public void resetView() {
				
			}
		};
	}
	public class BindingDevicesViewHolder extends CommonViewHolder{
		public LinearLayout mLayout;
		public TextView mtxtvewTerminalType;
		public TextView mtxtvewDeviceId;
		public TextView mtxtvewBindingTime;
		public TextView mtxtvewPaymentTitle;
		public TextView mtxtvewPayment;
		public Button mbtnUnbind;
	}
	/**
	 * One bound device as shown in a row; all values are strings from the response, and
	 * bindingTime has already been reformatted.
	 */
	public class BindingDevice{
		public String terminalType;
		public String devicesId;
		public String bindingTime;
		public String payment;
	}
	/**
	 * Clears earlier loader state, switches it to raw mode and starts the query; the result
	 * arrives in the showView set up in initLoader.
	 */
	private void queryBindingDevicesList(){
		LogEx.d(LOG_TAG,"start queryExpiredProducetList");
		if(null == mBindDeviceListLoader){
			LogEx.w(LOG_TAG, "mBindDeviceListLoader is null");
		}
		mBindDeviceListLoader.clear();
		mBindDeviceListLoader.setRawMode(true);
		mBindDeviceListLoader.load();
	}
	private void getCurrentDeviceId() {
		if (mContext != null) {
			// With no context the ID stays empty, so no listed device ID can match it unless that
			// ID is also empty.
			mCurrentDeviceId = AndroidUniqueCode.getAndroidId(mContext);
		}
		LogEx.d(LOG_TAG, "mCurrentDeviceId == " + mCurrentDeviceId);
	}
	/**
	 * Builds the field list handed to UserUnbindLoader, which reads "returncode" and "errormsg"
	 * from the response.
	 */
	private List<String> defaultRsponseFileds(){
		List<String> requestListField = new ArrayList<String>();
		requestListField.add("returncode");
		requestListField.add("errormsg");
		return requestListField;
	}
	
}

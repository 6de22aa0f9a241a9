/*
 * Shows the live TV channels in a list where the user ticks channels and then locks or unlocks
 * them in the parental control list after a password check. ChannelListDataLoader fetches the
 * channel records. The adapter passes each row holder to the loader's getData, and showView paints
 * a row from its channel map. Ticked channels are kept in mSelectRecordMap, keyed by channel code.
 * A lock or unlock button press records the chosen operation and opens the password window. A
 * correct password sends the whole selection as one batch to UserLockListReplaceBatchDataLoader,
 * whose callback shows a toast and redraws the rows. initData runs in onCreate, before
 * onCreateView, so the loader, selection map and password helper exist before bindWidget wires
 * listeners that use them.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.ClientConst;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.operation.userinfo.UserLockListReplaceBatchDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.userinfo.UserLockLiveTvListManager;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below are shared by the button listeners, the password callback, the batch callback
 * and the row painting. All of them run on the objects created in initData.
 */
public class ParentalControlLiveTVFragment extends BaseFragment
{
    //list view
	private ListView mChannelListView = null;
    
	//button for lock channel list to parental control list
    private Button mLockBtn = null;
    
    //button for unlock channel list from parental control list
    private Button mUnLockBtn = null;
    
    //channel list loaded by mChannelListdataLoader 
    private ChannelListDataLoader mChannelListdataLoader = null;
    
    /**
     * Its count comes from mChannelListdataLoader, so it must only be created after initData has
     * built that loader.
     */
    private ChannelLockModifyAdapter mChannelLockModifyAdapter;
    
    //Store selected tv channels
    private Map<String,Object> mSelectRecordMap = null;
    
    //If is lock channel 
    private Boolean mIsLockChannel = true;
    
	//valid instance of UserLockListData which is the user lock list data
	private UserLockLiveTvListManager mUserLockListManager;
	
	// lock/unlock/batch channel data loader
    private UserLockListReplaceBatchDataLoader mUesrLockListReplaceLoader;
    
    /**
     * Shows the password window and reports success, failure or cancel through the callback set in
     * initData. Lock and unlock requests are sent only from its success callback.
     */
    private LimitLevelLockUtil mLimitLevelLockUtil;
    
    /**
     * Taken from getActivity in initData and used for resources and toasts inside the callbacks.
     */
    private MainFragmentBaseActivity mActivity = null;
    
    private static final String LOG_TAG = "ParentalControlLiveTVFragment";
    
    /**
     * These flags record which button started the pending operation, so the batch result callback
     * knows which success toast to show. They are reset on any batch result, on a wrong password
     * and on cancel.
     */
    private boolean IsLockBtn = false;
    private boolean IsUnLockBtn = false;
    
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // When no activity is attached, initData returns before it creates the loaders, the
        // selection map or the password helper.
        initData();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// The view is inflated with no parent, so layout params from the root of the layout file
		// are not resolved against the container.
		View view = inflater.inflate(R.layout.parental_control_livetv_main, null);
		bindWidget(view);
		return view;
	}
	
	//init widgets in this fragment
	private void bindWidget(View view)
	{
		//set list view
		mChannelListView = (ListView)view.findViewById(R.id.pc_livetv_list);
		DisplayManager.scaleView(mChannelListView);
		mChannelLockModifyAdapter = new ChannelLockModifyAdapter(getActivity()); 
		mChannelListView.setAdapter(mChannelLockModifyAdapter);
		
		RelativeLayout lyout = (RelativeLayout) view.findViewById(R.id.pc_livetv_option_lyout);
		DisplayManager.scaleView(lyout);
		//set widgets for lock/unlock channel
		mLockBtn = (Button)view.findViewById(R.id.pc_livetv_btn_lock);
		DisplayManager.scaleView(mLockBtn);
		mUnLockBtn = (Button)view.findViewById(R.id.pc_livetv_btn_unlock);
		DisplayManager.scaleView(mUnLockBtn);
		mLockBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// With nothing ticked, only a toast is shown and the password window is not
				// opened.
				if(mSelectRecordMap.size() <= 0)
				{
					ShowMsg.showToast(getActivity(), R.string.parent_control_no_record_selected);
				}
				else
				{
					// This must be set before the window opens, because OnUnLockSuccReturn reads
					// it to choose between the ADD and DeL batch types.
					mIsLockChannel = true;
					IsLockBtn = true;
					mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
				}
			}
		});
		mUnLockBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				if(mSelectRecordMap.size() <= 0)
                {
                    ShowMsg.showToast(getActivity(), R.string.parent_control_no_record_selected);
                }
                else
                {
                    IsUnLockBtn = true;
                    // Unlock uses the same password path, with mIsLockChannel set to false so the
                    // success callback sends DeL.
                    mIsLockChannel = false;
                    mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
                }
			}
		});
		//set OnItemClickListener for list item
		mChannelListView.setOnItemClickListener(new AdapterView.OnItemClickListener()  
        {  
            public void onItemClick(AdapterView<?> parent, View view, int iItemPos, long id)  
            {   
            	LogEx.d(LOG_TAG, "iItemPos=" + iItemPos);
            	// The holder is attached through setTag in getView. A row without one is ignored.
            	ChannelListViewHolder viewholder = (ChannelListViewHolder) view.getTag();
            	if(viewholder == null)
            	{
            		LogEx.d(LOG_TAG, iItemPos+" get viewholder is null.");
            		return;
            	}
            	// Passing true toggles the record's selection instead of only repainting it.
            	selectAndDisplayRecord(iItemPos, true, viewholder);
            }  
            
        });  
	}
	
	/**
	 * Toggles or repaints one row's checkbox. With opDataFlag true, the channel is added to
	 * mSelectRecordMap or removed from it, and the checkbox shows the new state. With false, the
	 * map is left alone and the checkbox just mirrors the current membership. Example: for
	 * unticked channel C1, a click stores C1 and shows checkbox_selected. A second click removes
	 * C1 and shows checkbox. A redraw with false then keeps showing checkbox.
	 */
	private void selectAndDisplayRecord(int iItemPos, Boolean opDataFlag, ChannelListViewHolder viewholder)
	{
        Map<String,Object> map = null;
        
        LogEx.d(LOG_TAG,iItemPos+" ,opDataFlag:"+opDataFlag+", viewholder:"+viewholder);
        
        // Passing no holder only fetches the row's record. A null result means no record is loaded
        // for that position.
        map = mChannelListdataLoader.getData(iItemPos, null);
    	if(map == null)
    	{
    	    LogEx.d(LOG_TAG,iItemPos+" data is null");
    		return;
    	}
    	
    	// The channel code is the selection key. Rows without one can never be ticked.
    	String strChannelCode = (String) map.get("channelcode");
    	if(StringUtil.isEmptyString(strChannelCode))
        {
    		LogEx.d(LOG_TAG,iItemPos+" channel code is null");
            return;
        }
    	LogEx.d(LOG_TAG,iItemPos+" ,strChannelCode = "+strChannelCode);
        // The stored value is the whole row map, and this map is what the batch request later
        // receives.
        if(mSelectRecordMap.get(strChannelCode) != null)
        {
        	LogEx.d(LOG_TAG,iItemPos+" ,strChannelCode = "+strChannelCode + "have select");
            if(opDataFlag)
            {
                mSelectRecordMap.remove(strChannelCode);
                if(null != viewholder)
                {
                	viewholder.checkboxImageView.setVisibility(View.VISIBLE);
                	viewholder.checkboxImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.checkbox));
                }
            }
            else
            {
            	if(null != viewholder)
    			{
                	viewholder.checkboxImageView.setVisibility(View.VISIBLE);
                	viewholder.checkboxImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.checkbox_selected));
    			}
            }
        }
        else 
        {
        	LogEx.d(LOG_TAG,iItemPos+" ,strChannelCode = "+strChannelCode + "do not have select");
            if(opDataFlag)
            {
                mSelectRecordMap.put(strChannelCode, map);
                if(null != viewholder)
    			{
                	viewholder.checkboxImageView.setVisibility(View.VISIBLE);
                    viewholder.checkboxImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.checkbox_selected));
    			}
            }
            else
            {
            	if(null != viewholder)
    			{
                	viewholder.checkboxImageView.setVisibility(View.VISIBLE);
                	viewholder.checkboxImageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.checkbox));
    			}
            }
        }
    }
    
	//init live tv data
	private void initData()
	{
	    mActivity = (MainFragmentBaseActivity)getActivity();
	    if(mActivity == null)
	    {
	    	LogEx.w(LOG_TAG, "getactivity is null!");
	        return;
	    }
		
		// The loader asks for exactly the fields listed in getChannelQueryResultFieldList.
		// prepareFirstPageData starts the first page load, and its outcome arrives in
		// onFirstPageDataReady.
		mChannelListdataLoader = new ChannelListDataLoader(getChannelQueryResultFieldList());
		mChannelListdataLoader.prepareFirstPageData();
		mSelectRecordMap = new HashMap<String, Object>();
		
		//init UserLockListData
		mUserLockListManager = UserLockLiveTvListManager.getInstance();
        // showView reads each row's lock icon state from this manager through isLocked.
        mUserLockListManager.updateUserLockListData();
		
        //set UesrLockListReplaceLoader
        mUesrLockListReplaceLoader = new UserLockListReplaceBatchDataLoader();
        mUesrLockListReplaceLoader.setCallBack(new UserLockListReplaceBatchDataLoader.ICallBack4ReplaceLockListBatch()
	       {
				@Override
				public void onResult4ReplaceLockListBatch(int errorcode, String errormsg) 
				{
				    LogEx.w(LOG_TAG, "replace loader errorcode = "+errorcode+", errormsg = "+errormsg);
	                // Error code 0 means success, and the toast text follows whichever flag is
	                // set. Both branches end with the flags cleared.
	                if(errorcode == 0)
	                {
	                    if(IsLockBtn)
	                    {
	                        ShowMsg.showToast(mActivity, mActivity.getResources().getString(R.string.lock_success));
	                        IsLockBtn = false;
	                    }
	                    if(IsUnLockBtn)
                        {
                            ShowMsg.showToast(mActivity, mActivity.getResources().getString(R.string.unlock_success));
                            IsUnLockBtn = false;
                        }
	                }
	                else
	                {
                        if(IsLockBtn)
                        {
                            IsLockBtn = false;
                        }
                        if(IsUnLockBtn)
                        {
                            IsUnLockBtn = false;
                        }
	                }
	                // Redrawing the rows re-reads the lock state for each row and repaints the
	                // checkboxes from the selection map, which the success callback has just
	                // cleared.
	                mChannelLockModifyAdapter.notifyDataSetChanged();
				}
	        });
        
        //set up user unlock password inputed window
        mLimitLevelLockUtil = new LimitLevelLockUtil(getActivity());
        mLimitLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil()
        {
            @Override
            public void OnUnLockSuccReturn()
            {
            	// The terminal type is sent as a string with each batch. The last argument, "5",
            	// is passed as it stands.
            	String terminalFlag = String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue());
            	
            	if(mIsLockChannel)
                {
                    // The whole selection map goes into one batch. On success it is cleared right
                    // after the request is prepared, so the next round starts empty.
                    mUesrLockListReplaceLoader.prepareUpdateLocklistDataBatch(mSelectRecordMap, 
                            UserLockListReplaceBatchDataLoader.OperateType.ADD, terminalFlag, "5");
                }
                else
                {
                	mUesrLockListReplaceLoader.prepareUpdateLocklistDataBatch(mSelectRecordMap, 
                            UserLockListReplaceBatchDataLoader.OperateType.DeL, terminalFlag, "5");
                }
                mSelectRecordMap.clear();
            }
            @Override
            public void OnUnLockFailedReturn()
            {
                // A wrong password keeps the selection, so the user can retry without ticking the
                // channels again.
                IsLockBtn = false;
                IsUnLockBtn = false;
            }

            @Override
            public void OnCancleReturn()
            {
                LogEx.w(LOG_TAG, "OnCancleReturn ");
                // Cancelling behaves like a failed password: the flags are reset and the selection
                // is kept.
                IsLockBtn = false;
                IsUnLockBtn = false;
            }
        });
	}
	
	//create resultfield list which describe information of channel list 
	private List<String> getChannelQueryResultFieldList()
    {
        // showView reads mixno, channelname, filename and channelcode, and selectAndDisplayRecord
        // also keys on channelcode. The other fields are requested but not read here.
        List<String> listResultFields = new ArrayList<String>();
        listResultFields.add("mixno");
        listResultFields.add("channelname");
        listResultFields.add("filename");
        listResultFields.add("isfavourite");
        listResultFields.add("ratingid");
        listResultFields.add("columncode");
        listResultFields.add("channelcode");
        return listResultFields;
    }
	
	/**
	 * These lifecycle overrides only forward to the superclass.
	 */
	public void onDestroy()
	{
		super.onDestroy();
	}

	public void onPause()
	{
		super.onPause();
	}

	public void onStart()
	{	
		super.onStart();
	}

	public void onStop()
	{
		super.onStop();
	}
    
	// viewholder of channel list
	public class ChannelListViewHolder extends CommonViewHolder
	{
	    /**
	     * All fields are assigned once in getView, when a row view is first inflated.
	     * checkboxImageView is also drawn by selectAndDisplayRecord.
	     */
	    private RelativeLayout mLinearLayout;
		private TextView userminxNoTextView;          //userMinxNo
		private ImageView posterImageView;           //channel posterurl
		private TextView channelNameTextView;         //channel name
		private ImageView lockStateImageView;		  //lock state
		private ImageView checkboxImageView;		  //checkbox state
	}
	
	/**
	 * Supplies the channel query, reacts to the first page result, and blanks or paints row
	 * holders.
	 */
	private class ChannelListDataLoader extends CommonListDataLoader
	{
		private String mResFileds;
		private List<Integer> listSelectPos;
		/**
		 * The server URL is resolved once per loader from config code 3006, the same code later
		 * set as the request's message code.
		 */
		private String mstrUrl = BaseClientUtil.getReqConfigUrl(3006);
		public ChannelListDataLoader(List<String> listResultFields)
		{
			super(listResultFields);
			// The field list is joined into one string and sent as the "fields" parameter on every
			// request.
			mResFileds = BaseClientUtil.getFieldString(listResultFields);
			listSelectPos = new ArrayList<Integer>();
		}

		public BaseRequest getRequest()
		{
			BaseRequest request = new BaseRequest();
			request.setMsgCode(3006);
			Map<String,String> mapParams = request.getRequestParamsMap();
			if(mapParams != null)
			{
				// The map is cleared so the request carries only the parameters set below.
				mapParams.clear();
				mapParams.put("ServerUrl", mstrUrl);
				// The column code comes from a portal property. Results are requested with
				// sorttype "1".
				String strColumnid = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_LiveTV_All");
                if(!StringUtil.isEmptyString(strColumnid))
                {
                	mapParams.put("columncode", strColumnid);
                }
                mapParams.put("columncode", strColumnid);
                mapParams.put("sorttype", "1");
                mapParams.put("fields", mResFileds);
			}
			return request;
		}

		public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
		{
			LogEx.d("CommonListDataLoader", "Channel onFirstPageDataReady ");
			// Success logs the count and refreshes. Code 50991021 refreshes without the network
			// check. A network error code returns without refreshing. Any other error refreshes.
			if(iErrorCode == 0)
			{
				LogEx.d("CommonListDataLoader", "Channel list ready, totalcount is "+getCount());
			}
			else if(50991021 != iErrorCode)
			{
				LogEx.d("CommonListDataLoader", "iErrorCode="+iErrorCode+",strErrorMsg="+strErrorMsg);
				if(ErrCode.isNetWorkErrorCode(iErrorCode))
				{
					return;
				}
			}
			mChannelLockModifyAdapter.notifyDataSetChanged();
		}

		public void resetView(CommonViewHolder holder)
		{
			// Blanks a row before it is painted: the texts are emptied, the lock icon and checkbox
			// are hidden, and the default poster is shown.
			ChannelListViewHolder viewholder = (ChannelListViewHolder)holder;
			viewholder.userminxNoTextView.setText("");
			viewholder.channelNameTextView.setText("");
			viewholder.lockStateImageView.setVisibility(View.INVISIBLE);
			viewholder.checkboxImageView.setVisibility(View.INVISIBLE);
			viewholder.posterImageView.setImageResource(R.drawable.tv_default_icon);
		}

		@SuppressWarnings("unchecked")
		public void showView(CommonViewHolder holder, Map<String, Object> data)
		{
			if((holder == null) || (data == null))
			{
				return;
			}
			ChannelListViewHolder viewholder = (ChannelListViewHolder)holder;
			//set usermixno
			String usermixno = (String) data.get("mixno");
			viewholder.userminxNoTextView.setText(usermixno);
			//set channel name
			String channelName = (String) data.get("channelname");
			viewholder.channelNameTextView.setText(channelName);
			String channelcode = (String) data.get("channelcode");
			//set channel lock state
			if(1 == mUserLockListManager.isLocked(channelcode))
			{
			    viewholder.lockStateImageView.setVisibility(View.VISIBLE);
			}
			else
			{
			    viewholder.lockStateImageView.setVisibility(View.INVISIBLE);
			}
			//set channel poster image
			String strURL = (String) data.get("filename");
			// An empty file name falls back to the default poster. Otherwise ImageDisplayMgr loads
			// the image into the poster view.
			if(!StringUtil.isEmptyString(strURL))
			{
				ImageDisplayMgr.getInstance().showImageView(strURL,viewholder.posterImageView,0,0,2);
			}
			else
			{
				viewholder.posterImageView.setImageResource(R.drawable.tv_default_icon);
			}
			// With opDataFlag false the selection is not changed. The checkbox is repainted from
			// the holder's inherited m_iPosition, so a recycled row shows the tick state of its
			// current channel.
			selectAndDisplayRecord(viewholder.m_iPosition, false, viewholder);
		}

	}
	
	class ChannelLockModifyAdapter extends BaseAdapter 
	{
		private LayoutInflater mInflater;  
 
	    public ChannelLockModifyAdapter(Context context) 
	    {  
	        mInflater = LayoutInflater.from(context);  
	    }  
 
	    public int getCount() 
	    {  
	        return mChannelListdataLoader.getCount();  
	    }  
 
	    public Object getItem(int position) 
	    {  
	        return null;  
	    }  
 
	    public long getItemId(int position) 
	    {  
	        return position;  
	    }  
 
	    /**
	     * A new row view is inflated only when there is none to recycle, and its holder is stored
	     * as the view's tag. A recycled view reuses the holder from its tag. In both cases the
	     * holder is then handed to the loader with this position.
	     */
	    public View getView(final int position, View convertView, ViewGroup parent) 
	    {
	    	LogEx.d(LOG_TAG, "ChannelInfoAdapter getView iPosition = " + position);
	    	ChannelListViewHolder viewholder = null;
	        if (convertView == null) 
	        {  
	            viewholder = new ChannelListViewHolder(); 
	            convertView = mInflater.inflate(R.layout.parental_control_livetv_list_item, null);
	            viewholder.mLinearLayout = (RelativeLayout) convertView.findViewById(R.id.pc_livetv_list_item_layout);
	            DisplayManager.scaleView(viewholder.mLinearLayout);
	            viewholder.userminxNoTextView = (TextView)convertView.findViewById(R.id.pc_livetv_list_item_mix_num); 
	            DisplayManager.scaleView(viewholder.userminxNoTextView);
	            viewholder.posterImageView = (ImageView)convertView.findViewById(R.id.pc_livetv_list_item_img); 
	            DisplayManager.scaleView(viewholder.posterImageView);
	            viewholder.channelNameTextView = (TextView)convertView.findViewById(R.id.pc_livetv_list_item_name);
	            DisplayManager.scaleView(viewholder.channelNameTextView);
	            viewholder.channelNameTextView.setHorizontalFadingEdgeEnabled(true);
	            viewholder.channelNameTextView.setFadingEdgeLength(DisplayManager.getRealHeight(10));
	            viewholder.lockStateImageView = (ImageView)convertView.findViewById(R.id.pc_livetv_list_item_lock);
	            DisplayManager.scaleView(viewholder.lockStateImageView);
	            viewholder.checkboxImageView = (ImageView)convertView.findViewById(R.id.pc_livetv_list_item_checkbox);
	            DisplayManager.scaleView(viewholder.checkboxImageView);
	            convertView.setOnTouchListener(new View.OnTouchListener()
	            {
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						// Returning false leaves the touch unconsumed, so the list's item click
						// listener still fires.
						return false;
					}
	            });
	            convertView.setTag(viewholder);
	        } 
	        else 
	        {  
	            viewholder = (ChannelListViewHolder) convertView.getTag();
	        }
	        // The holder goes to the loader along with the position, and the loader fills that
	        // row.
	        mChannelListdataLoader.getData(position, viewholder);
	        return convertView;  
	    }  
		
	}
}

/*
 * Loads the full live channel list once, filters it, and keeps it in memory for lookup by user
 * channel number, mixno, channel code or list position. prepareData sets the column code and
 * starts the list request. When the first page arrives, onFirstPageDataReady fills one data map
 * and three index maps that all point at the usermixno key, then tells the registered callback.
 * getChannelTimeShiftEnable answers from the cached channel entry when it already holds a
 * timeshiftenable value, and otherwise sends a per-channel request whose answer is written back
 * into that shared entry. releaseInstance empties everything and drops the singleton, so the next
 * getInstance builds a fresh manager.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IPTVClientHLSAllChannelDataManager {
	// ---------------------------------------------------------------------------------
	// 全频道Manager
	// ---------------------------------------------------------------------------------
	/* IPTVClientHLSAllChannelDataManager单例句柄 */
	private static IPTVClientHLSAllChannelDataManager mManager = null;
	/**
	 * Reads locally stored settings; here it only supplies the live TV root column code in
	 * prepareData.
	 */
	private AccessLocalInfo mAccessLocalInfo = null;
	/**
	 * Root column sent with both the list request and the per-channel request; it stays an empty
	 * string until prepareData sets it.
	 */
	private String mRootColumnCode = "";
	/* 全频道数据列表 */
	private ChannelListQuerySimpleOpt mChannelListQuerySimpleOpt = null;
	/*私有变量：包括全频道数据Map*/
	private Map<String, Object> mAllChannelDataMap = null;
	/**
	 * Each index maps its key (list position as a string, mixno, channel code) to the usermixno
	 * under which the channel is stored in mAllChannelDataMap, so every lookup ends in that one
	 * map.
	 */
	private Map<String, String> mAllChannelIndexByPosition = null;
    private Map<String, String> mAllChannelIndexByMixno = null;
    private Map<String, String> mAllChannelIndexByChannelCode = null;
    /*全频道数据操作接口*/
    private IPTVClientCallBack mCallBack = null;
    /**
     * Fetches the time-shift flag of a single channel on demand, using the 3002 field list.
     */
    private ChannelInfoCommonDataLoader mChannelInfoCommonDataLoader = null;
    private String mstrUrl = "";

    /**
     * Private so that instances come only from getInstance; both loaders are built here with their
     * field lists, and the list loader has UI instance handling and the network check turned off.
     */
    private IPTVClientHLSAllChannelDataManager(){
       	LogEx.d("AllChannelDataManager", "IPTVClientHLSAllChannelDataManager" );
    	mAccessLocalInfo = new AccessLocalInfo();
    	mAllChannelDataMap = new HashMap<String, Object>();
    	mAllChannelIndexByPosition = new HashMap<String, String>();
    	mAllChannelIndexByMixno = new HashMap<String, String>();
    	mAllChannelIndexByChannelCode = new HashMap<String, String>();
    	mChannelListQuerySimpleOpt = new ChannelListQuerySimpleOpt(getResultFields(3000));
    	mChannelListQuerySimpleOpt.setIsDoUIInterfaceInstanceFlag(false);
    	mChannelListQuerySimpleOpt.setNeedDoNetWorkCheckFlag(false);
    	mChannelInfoCommonDataLoader=new ChannelInfoCommonDataLoader(getResultFields(3002));
    }

    /**
     * Empties old data first, so lookups made between this call and the ready callback find
     * nothing. Returns 1 when no list loader exists, otherwise whatever prepareAllData returns.
     */
    public int prepareData(){
    	//释放初始化环境
    	mAllChannelDataMap.clear();
    	mAllChannelIndexByPosition.clear();
    	mAllChannelIndexByChannelCode.clear();
    	mAllChannelIndexByMixno.clear();

		// A missing or empty stored value falls back to column "02".
		mRootColumnCode = mAccessLocalInfo.GetInfoByField(2, "Column_Code_LiveTV");
		if (StringUtil.isEmptyString(mRootColumnCode)) {
			mRootColumnCode = "02";
		}
        return (mChannelListQuerySimpleOpt == null)? 1 : mChannelListQuerySimpleOpt.prepareAllData();
    }

    /**
     * Lazily creates the one shared manager; after releaseInstance the next call creates a new
     * one.
     */
    public static IPTVClientHLSAllChannelDataManager getInstance() {
        if (null == mManager) {
            mManager = new IPTVClientHLSAllChannelDataManager();
        }
        return mManager;
    }

    /**
     * Clears the maps and both loaders, and resets the pending channel request to an empty code
     * with no callback.
     */
    public void releaseInstance(){
   		LogEx.w("AllChannelDataManager","releaseInstance");
    	//设置为null才可以每次重新初始化
        mAllChannelDataMap.clear();
    	mAllChannelIndexByPosition.clear();
    	mAllChannelIndexByMixno.clear();
    	mAllChannelIndexByChannelCode.clear();
    	mCallBack = null;
    	mManager = null;
    	mChannelListQuerySimpleOpt.clear();
    	mChannelInfoCommonDataLoader.clear();
    	mChannelInfoCommonDataLoader.setReqParam("", null);
    }

    /**
     * List loader for all HLS channels; only the first-page callback does work, and the view hooks
     * are empty because nothing is displayed.
     */
    private class ChannelListQuerySimpleOpt extends CommonListDataLoader{
		public ChannelListQuerySimpleOpt(List<String> listResultFields) {
			super(listResultFields);
		}
		@Override
		public BaseRequest getRequest() {
			  BaseRequest req = new BaseRequest();
			
			  // Asks for HLS channels in the root column, ordered by the mixno channel-list order
			  // with the upward sort type from SortType.
			  req.setMsgCode(3000);
			  Map<String, String> map = req.getRequestParamsMap();

			  map.put("requestID", String.valueOf(3000));
			  map.put("columncode", mRootColumnCode);
			  map.put("mediaservices", ""+MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue());
			  map.put("ordertype", ""+SortType.TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO.getIntValue());
			  map.put("sorttype", ""+SortType.TYPE_SORTTYPE_UP.getIntValue());
			  map.put("fields", "channelcode,usermixno,mixno,channelname,filename,bitrate,ippvenable,columncode,islock,tsavailable,hasprogram");
			  LogEx.d("AllChannelDataManager", "begin load All channel data" );
			  
			  return req;
		}

		@Override
		public void showView(CommonViewHolder holder, Map<String, Object> data) {
			
		}
		@Override
		public void resetView(CommonViewHolder holder) {
		}
		@Override
		public void onUpdateResult(Map<String, Object> data) {
		}
		@Override
		public void onFirstPageDataReady(int resultCode, String errorMsg) {
            // A failed load leaves the maps empty, since prepareData cleared them, but the
            // callback below still runs with the error code.
            if(resultCode != 0){
           		LogEx.w("AllChannelDataManager","Get All channel data field" );
            }else{
           		LogEx.d("AllChannelDataManager","Get All channel data ready" );
    			Map<String, Object> tEPGChannelInfoForShowMap = null;
    			int total = super.getCount();
    			int position = 0;
               	LogEx.d("AllChannelDataManager","total   "+total );
               	// Example: rows with usermixno "5", "abc", "1200", "7" keep only "5" as position 0
               	// and "7" as position 1; "abc" fails parsing and "1200" is out of range, so
               	// neither takes a position.
               	for(int i=0;i<total;i++)
               	{
               		tEPGChannelInfoForShowMap = super.getData(i, null);
               		if (tEPGChannelInfoForShowMap == null)
               			continue;
               		
               		String useMixNO  =(String)(tEPGChannelInfoForShowMap.get("usermixno"));
               			
					try {
						// A null or empty usermixno also throws here, so every row that gets past
						// this block has a non-empty number and the empty check further down
						// always passes.
						int iuseMixNO = Integer.parseInt(useMixNO);
						// 只保留0~999范围内的频道号
						if (iuseMixNO < 0 || iuseMixNO > 999)
							continue;
					} catch (Exception e) {
						continue;
					}
					   
					//有频道添加position标号
               		tEPGChannelInfoForShowMap.put("position", String.valueOf(position));
					
					//去除频道名称中括号内的内容
					String strChannelName = (String)tEPGChannelInfoForShowMap.get("channelname");
					// Removes the text inside brackets from the channel name before it is stored.
					strChannelName = StringUtil.trimContentBetweenBrackets(strChannelName);
					tEPGChannelInfoForShowMap.put("channelname", strChannelName);
						
               		//添加用户的数据
               		if(!StringUtil.isEmptyString(useMixNO)){
               			// A repeated usermixno replaces the earlier channel in the data map while
               			// the earlier position still points at this key, so getCount can be
               			// smaller than the number of positions.
               			mAllChannelDataMap.put(useMixNO, tEPGChannelInfoForShowMap);	               			
               			String channelCode = (String)tEPGChannelInfoForShowMap.get("channelcode");
               			if (!StringUtil.isEmptyString(channelCode))
               				mAllChannelIndexByChannelCode.put(channelCode,useMixNO);

						// 需要建立MichNO与useMixNO的对应关系
						String mixno = (String) tEPGChannelInfoForShowMap
								.get("mixno");
						// Stored even when mixno is missing, in which case the key is null.
						mAllChannelIndexByMixno.put(mixno, useMixNO);
               			
               			//需要建立position与useMixNO的对应关系
               			mAllChannelIndexByPosition.put(String.valueOf(position), useMixNO);
               			position++;
               		}

               	}
            }
            //通知异步完成
			if(mCallBack != null){
				// Called on success and failure alike, with a tag so the receiver can tell which
				// manager finished.
				mCallBack.getDataReady(resultCode, errorMsg,"AllChannelDataManager");
			}
		}
    }


    /**
     * Returns the live map, not a copy; it is keyed by usermixno and changes when data is reloaded
     * or released.
     */
    public Map<String, Object> getAllChannelData(){
    	return mAllChannelDataMap;
    }

    /**
     * 按usermixno、mixno、channelcode或position查找频道数据
     *
     * @param UserMixNO 查找的键值
     * @param strFieldFlag 键值类型
     * @return 频道数据，未找到时返回null
     */
    public Map<String, Object> getAllChannelMapExtra(String UserMixNO,String strFieldFlag){
    	// Returns null when the data is empty, the key is empty, the flag is none of the four
    	// names, or the index has no entry. Example: ("CH01", "channelcode") resolves through the
    	// channel code index to a usermixno such as "5", then returns the entry stored under "5".
    	Map<String, Object> map = null;
    	String strNo="";
    	if (mAllChannelDataMap == null || mAllChannelDataMap.size()==0 || StringUtil.isEmptyString(UserMixNO))
    		return map;
    	
    	if("usermixno".equals(strFieldFlag))
    	{
    		strNo = UserMixNO;
    	}else if ("mixno".equals(strFieldFlag))
    	{
			if (mAllChannelIndexByMixno == null)
				return map;
			strNo = mAllChannelIndexByMixno.get(UserMixNO);
    	}else if ("channelcode".equals(strFieldFlag))
    	{
			if (mAllChannelIndexByChannelCode == null)
				return map;
			strNo = mAllChannelIndexByChannelCode.get(UserMixNO);
    	}else if ("position".equals(strFieldFlag))
    	{
			if (mAllChannelIndexByPosition == null)
				return map;
    		strNo = mAllChannelIndexByPosition.get(UserMixNO);
    	}

    	if(!StringUtil.isEmptyString(strNo))
    		map = (Map<String, Object>) mAllChannelDataMap.get(strNo);
    	return map;
    }
 
    /**
     * The first argument is looked up in the channel code index, and the usermixno found there is
     * the data map key whose entry is replaced by map; an unknown code or a null map changes
     * nothing.
     */
    public void updateAllChannelMapExtraByChannelCode(String UserMixNO,Map map){
      	String strChannelCode= "";
		if (map == null)
			return;

		strChannelCode = mAllChannelIndexByChannelCode.get(UserMixNO);
		if (strChannelCode == null)
			return;
    	mAllChannelDataMap.put(strChannelCode, map);
    	return;
    }
    public void setCallBack(IPTVClientCallBack mCallBack) {
		this.mCallBack = mCallBack;
	}
    
    /**
     * Counts distinct usermixno entries, not positions.
     */
    public int getCount() {
        return (mAllChannelDataMap == null)? 0 : mAllChannelDataMap.size();
    }
 
    /**
     * Returns 1 when an argument or the loader is missing, otherwise 0 right away; the flag itself
     * reaches the callback, either at once or after a network answer.
     */
    public int getChannelTimeShiftEnable(String strChannelCode,IPTVClientCallBack onDataCallBack){
    	if (strChannelCode == null || onDataCallBack == null ||mChannelInfoCommonDataLoader == null)
    		return 1;
    	mChannelInfoCommonDataLoader.getChannelTimeShiftEnabl(strChannelCode, onDataCallBack);
    	return 0;
    }

    /**
     * Field names the response parser extracts for each message code; any other code gets an empty
     * list.
     */
    private List<String> getResultFields(int MSG_CODE){
    	List<String> list = new ArrayList<String>();
		switch(MSG_CODE){
			case 3000:
				list.add("returncode");
				list.add("errormsg");
				list.add("channelcode");
				list.add("usermixno");
				list.add("mixno");
				list.add("channelname");
				list.add("hasprogram");
				list.add("tvodavailable");
				list.add("tvodenable");
				list.add("filename");
				list.add("bitrate");
				list.add("ippvenable");
				list.add("columncode");
				list.add("tsavailable");
				list.add("islock");
				list.add("ratingid");
				break;
			case 3002:
				list.add("returncode");
				list.add("errormsg");
				list.add("channelcode");
				list.add("timeshiftenable");
				break;
			default:
				break;
		}
    	return list;
    }
    /**
     * Holds one pending request at a time: a new setReqParam replaces the channel code and
     * callback of a request still in flight.
     */
    private class ChannelInfoCommonDataLoader extends CommonDataLoader{

		String mChannelCode = "";
		String mTimeShiftEnable = "";
		/**
		 * The same map object is given to every callback and cleared before each answer, so a
		 * receiver that keeps it sees later results.
		 */
		Map<String, Object> mResultMap = new HashMap<String, Object>();
		IPTVClientCallBack mOnDataCallBack = null;
    	/**
    	 * 构造函数
    	 * 
    	 * @param listResultFields
    	 */
    	public ChannelInfoCommonDataLoader(List<String> listResultFields) {
    		super(listResultFields);
    	}

    	@Override
    	public BaseRequest getRequest() {
    		BaseRequest req = new BaseRequest();
    		
    		// Asks for one channel's time-shift flag, sending the RTSP media service type and the
    		// channel code set by setReqParam.
    		req.setMsgCode(3002);
    		Map<String, String> map = req.getRequestParamsMap();

    		map.put("requestID", String.valueOf(3002));
    		map.put("columncode", mRootColumnCode);
    		map.put("mediaservices", ""+MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue());
    		map.put("channelcode", mChannelCode);
    		LogEx.d("AllChannelDataManager", "load channelinfo,channelcode = "+mChannelCode);
    		return req;
    	}

    	@Override
    	public void resetView() {
    	}

    	@Override
    	public void showView(BaseRequest request, BaseResponse response) {
    		Map<String, Object> channelMap = null;
    		// Only the first response row is read; an empty or missing response reports an empty
    		// flag.
    		if(response != null && response.getResponseDataList() != null && response.getResponseDataList().size() >= 1){
    			//获取回收结果集
    			channelMap = response.getResponseDataList().get(0);
    			if(channelMap == null){
    				mTimeShiftEnable ="";
    			}else{
    				mChannelCode = (String) channelMap.get("channelcode");
    				mTimeShiftEnable = (String) channelMap.get("timeshiftenable");
    				// The flag is cached only when the response names both the channel and a
    				// non-empty flag; the entry is locked while written because the same map is
    				// handed out by getAllChannelData and the lookups.
    				if (!StringUtil.isEmptyString(mChannelCode) && !StringUtil.isEmptyString(mTimeShiftEnable))
    				{
    					//写全局变量
    					Map map = getAllChannelMapExtra(mChannelCode,"channelcode");
    					if (map != null)
    					{
        					synchronized (map) {
        						//是否回看
        						map.put("timeshiftenable",mTimeShiftEnable);
        					}
    					}
    					
    				}
    			}
    		}else{
    			mTimeShiftEnable ="";
    		}
    		// The callback is cleared after one use, so a later response with no pending request
    		// only updates the cache.
    		if (mOnDataCallBack != null)
    		{
    			mResultMap.clear();
				mResultMap.put("channelcode", mChannelCode);
				mResultMap.put("timeshiftenable", mTimeShiftEnable);
    			mOnDataCallBack.onDataReady(mResultMap);
    			mOnDataCallBack = null;
    		}
    	}
    	
		public void setReqParam(String channelcode,IPTVClientCallBack onDataCallBack) {
			this.mChannelCode = channelcode;
			mOnDataCallBack = onDataCallBack;
		}

		/**
		 * A null callback does nothing; no loaded channels or an unknown code answers null at
		 * once. Example: the first call for a channel finds no timeshiftenable and sends a
		 * request; once showView caches the value, the next call for that channel answers
		 * immediately without a request.
		 */
		public void getChannelTimeShiftEnabl(String channelcode,IPTVClientCallBack onDataCallBack) {
			if (onDataCallBack == null)
				return;

			if (mAllChannelDataMap == null || mAllChannelDataMap.size() ==0)
			{
				onDataCallBack.onDataReady(null);
				return;
			}
			
			Map<String, Object> map = getAllChannelMapExtra(channelcode,"channelcode");
			if (map ==null)
			{
				onDataCallBack.onDataReady(null);
				return;
			}
			
			String timeShiftEnable = (String)map.get("timeshiftenable");
			if (StringUtil.isEmptyString(timeShiftEnable))
			{
				setReqParam(channelcode,onDataCallBack);
				load();
			}else
			{
				mResultMap.clear();
				mResultMap.put("channelcode", channelcode);
				mResultMap.put("timeshiftenable", timeShiftEnable);
				onDataCallBack.onDataReady(mResultMap);
			}
		}
    }
    
}

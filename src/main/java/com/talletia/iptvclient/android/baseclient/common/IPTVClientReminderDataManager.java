/*
 * Keeps one shared map of reminders, keyed by prevue code, that other code reads and edits in
 * place. The map is filled by a list loader that sends request 3026 with the current "limit"
 * timestamp from IPTVClientTimeStampManager. prepareData skips the request and returns 1 when that
 * timestamp equals the one saved after the last successful load. Otherwise it sets mBreload, so
 * the first record to arrive empties the map and the rest are added to it. onFirstPageDataReady
 * saves the timestamp on success and passes the result code to the callback.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * 忽略警惕字符串硬编码
 */
public class IPTVClientReminderDataManager {

    // Name for logging.
    private static final String TAG = "LimitDataManager";
    /**
     * Held until the first successful load; prepareData compares the "limit" timestamp against it,
     * so every call reloads until onFirstPageDataReady replaces it.
     */
    private static final String INITIAL_TIMESTAMP = "EEEE";
    /**
     * Singleton created lazily by getInstance and set to null by releaseInstance, so the next
     * getInstance builds a new manager with a new loader.
     */
    private static IPTVClientReminderDataManager mManager = null;

    /**
     * Created once in the constructor and used only to read the user ID there.
     */
    private AccessLocalInfo mAccessLocalInfo = null;
    private String mUserID = "";

    // 存放预约列表数据
    private Map<String, Object> mReminderDataMap = null;
    // 预约列表统一加载器
    private ReminderListQueryOpt mReminderListQueryLoader = null;
    
    /**
     * Set by prepareData before each load and cleared by the first onUpdateResult, so the map is
     * emptied once per load and later records of the same load add to it.
     */
    Boolean mBreload = true;

    // 界面回调
    private IPTVClientCallBack mCallBack = null;

    // 时间戳管理器
    private IPTVClientTimeStampManager mTimeStampManager = null;

    // 预约时间戳
    private String mLimitTimeStamp = INITIAL_TIMESTAMP;

    /**
     * 构造函数.
     */
    private IPTVClientReminderDataManager() {

        LogEx.d(TAG, "IPTVClientReminderDataManager");

        if (mAccessLocalInfo == null) {
            mAccessLocalInfo = new AccessLocalInfo();
        }

        // 获取userID
        mUserID = mAccessLocalInfo.GetInfoByField(1, "UserID");

        if (mReminderDataMap == null) {
            mReminderDataMap = new HashMap<String, Object>();
        }
        // 初始化预约列表统一加载器
        final List<String> listResultFields = getResultFields();
        // The loader extracts the fields named in getResultFields; turning off UI instancing and
        // the network check leaves it only feeding onUpdateResult.
        mReminderListQueryLoader = new ReminderListQueryOpt(listResultFields);
        // 不实例化UI接口
        mReminderListQueryLoader.setIsDoUIInterfaceInstanceFlag(false);
        mReminderListQueryLoader.setNeedDoNetWorkCheckFlag(false);
    }

    // * 准备预约列表数据
    public int prepareData() {
    	// Getting the timestamp manager may create it, which also starts its 15-minute polling
    	// timer.
    	if (mTimeStampManager == null){
    		mTimeStampManager = IPTVClientTimeStampManager.getInstance();
    	}
    	
    	if (mTimeStampManager != null && mTimeStampManager.getTimeStamp() != null){
	        String timestamp = (String) mTimeStampManager.getTimeStamp().get("limit");
	        // 时间戳未变化时数据已存在，无需重新加载
	        if (!StringUtil.isEmptyString(timestamp)) {
	        	// Example: if the manager's "limit" is the same string as mLimitTimeStamp, this
	        	// returns 1 without a request; an empty timestamp always goes on to a load.
	        	if(timestamp.equals(mLimitTimeStamp))
	        		return 1;
	        }
    	}
        mBreload = true;
        // Any non-zero code here is reported to the callback below and also returned.
        int iErrorCode = mReminderListQueryLoader.prepareAllData();
        
        // 准备数据失败回调接口返回错误码
        if ((mCallBack != null) && (0 != iErrorCode)) {
            LogEx.w(TAG, "prepareDate failed");
            // The failure is reported with code 1 and the source string "UserPropertiesManager",
            // not this class's TAG.
            mCallBack.getDataReady(1, "", "UserPropertiesManager");
        }

        return iErrorCode;
    }

    public static IPTVClientReminderDataManager getInstance() {
        if (null == mManager) {
            mManager = new IPTVClientReminderDataManager();
        }
        
        return mManager;
    }

    // 注销数据管理器资源
    public void releaseInstance() {

        LogEx.w(TAG, "releaseInstance");

        // The callback is dropped and the map emptied before the singleton is reset, so an old
        // instance still held elsewhere has nothing left to report or read.
        mCallBack = null;
        // 重置数据源以及数据管理器
        mReminderDataMap.clear();
        mManager = null;
        // 注销统一加载器
        mReminderListQueryLoader.clear();
        
    }

    public void setCallBack(IPTVClientCallBack callback) {
        mCallBack = callback;
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes show up in every later lookup.
     */
    public Map<String, Object> getAllReminderMapData() {
        return mReminderDataMap;
    }
    
    @SuppressWarnings("unchecked")
    public Map<String, Object> getReminderDataMap(String PrevueCode) {
    	// Returns null for an empty map or an empty code, so callers cannot tell "no reminders
    	// loaded" from "code not found".
    	if ((mReminderDataMap == null)
                || (mReminderDataMap.size() == 0)
                || (StringUtil.isEmptyString(PrevueCode))) {
            return null;
        }
        
        return (Map<String, Object>) mReminderDataMap.get(PrevueCode);
    }

    /**
     * Replaces the whole map through dochangeReminderDate; a null or empty argument leaves the
     * current data untouched.
     */
    public void updateReminderData(Map<String, Map<String, Object>> reminderData) {
        if ((reminderData != null) && (reminderData.size() > 0)) {
            dochangeReminderDate(reminderData);
        }
    }
    
    /**
     * Merges into the existing map through dochangeSigleReminderDate without clearing it.
     */
    public void updateSigleLimitData(Map<String, Map<String, Object>> reminderData) {
		if ((reminderData != null) && (reminderData.size() > 0)) {
			dochangeSigleReminderDate(reminderData);
		}
	}
    
	public void cleatLimitData() {
		if (mReminderDataMap != null) {
			mReminderDataMap.clear();
		}
	}

	/**
	 * Clears first and then copies every non-null entry; the remove for a null value finds nothing
	 * after the clear. Example: input {A:m1, B:null} leaves only A.
	 */
	private void dochangeReminderDate(Map<String, Map<String, Object>> reminderData) {

        if (mReminderDataMap != null) {
            mReminderDataMap.clear();
        }

        if ((reminderData == null) || (reminderData.size() == 0)) {
            return;
        }

        for (Iterator<Map.Entry<String, Map<String, Object>>> it = reminderData.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<String, Map<String, Object>> entry = it.next();

            String key = entry.getKey();
            Object value = entry.getValue();

            if (value == null) {
                mReminderDataMap.remove(key);
                
            } else {
                mReminderDataMap.put(key, value);
            }
        }
        return;
    }
    
    /**
     * Merge: a null value deletes that key and a non-null value adds or replaces it. Example: map
     * {A, B} with input {B:null, C:m3} becomes {A, C}.
     */
    private void dochangeSigleReminderDate(Map<String, Map<String, Object>> reminderData){
    	if ((reminderData == null) || (reminderData.size() == 0)) {
            return;
        }

        for (Iterator<Map.Entry<String, Map<String, Object>>> it = reminderData.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<String, Map<String, Object>> entry = it.next();

            String key = entry.getKey();
            Object value = entry.getValue();

            if (value == null) {
                mReminderDataMap.remove(key);
                
            } else {
                mReminderDataMap.put(key, value);
            }
        }
        return;
    }
    /**
     * True only when the map holds a non-null entry for the code; an empty code gives false.
     */
    @SuppressWarnings("unchecked")
	public Boolean isPrevueReminded(String PrevueCode) {
    	
    	Boolean resultFlag = false;
    	
    	if (StringUtil.isEmptyString(PrevueCode))
    		return resultFlag;
    	
    	Map<String,Object> map = (Map<String,Object>) mReminderDataMap.get(PrevueCode);
    	
    	if (map == null)
    		return resultFlag;
    	else
    		resultFlag = true;
    	return resultFlag;
    }
    
    /**
     * Field names the loader pulls from each response record; onUpdateResult copies four of them.
     */
    private List<String> getResultFields() {
        List<String> listResultFields = new ArrayList<String>();
        listResultFields.add("returncode");
        listResultFields.add("errormsg");
        listResultFields.add("totalcount");
        listResultFields.add("userid");
        listResultFields.add("prevuecode");
        listResultFields.add("remindname");
        listResultFields.add("aheadtime");
        listResultFields.add("channelcode");

        return listResultFields;
    }

    /*
     * 预约列表查询统一加载器
     */
    private class ReminderListQueryOpt extends CommonListDataLoader {

        /**
         * 构造函数.
         */
        public ReminderListQueryOpt(final List<String> listResultFields) {
            super(listResultFields);
        }

        /**
         * Builds request 3026 for page 1 of 20 records with state "1", unique "1" and the current
         * "limit" timestamp, or an empty timestamp when none is available.
         */
        @Override
        public BaseRequest getRequest() {
            final BaseRequest req = new BaseRequest();
            req.setMsgCode(3026);
            Map<String, String> params = req.getRequestParamsMap();
            req.setPageNum(1);
            req.setRecordNumPerPage(20);
            params.put("requestID",
                    String.valueOf(3026));

            params.put("state", "1");
            params.put("unique", "1");
            
            String TS = null;
            if (mTimeStampManager == null){
            		mTimeStampManager = IPTVClientTimeStampManager.getInstance();
            }
            if (mTimeStampManager != null && mTimeStampManager.getTimeStamp() != null){
            	TS =  (String) mTimeStampManager.getTimeStamp().get("limit");
            	params.put("timestamp", TS);
            }else{
            	params.put("timestamp", "");
            }

            params.put("state", "1");
            
            LogEx.d(TAG, "begin get limit list");
            return req;
        }

        /**
         * On success the current "limit" timestamp is saved, so the next prepareData with no
         * timestamp change returns early; code 50991021 is only logged. The callback gets the code
         * either way.
         */
        @Override
        public void onFirstPageDataReady(int errorCode, String description) {

            // 预约列表加载失败
            if (0 != errorCode) {
                if (50991021 == errorCode) {
                    LogEx.d(TAG, "onFirstPageDataReady,listview load search limit list is null!"
                            + "iErrorCode: " + errorCode);
                }
            }
            else{
            	LogEx.d(TAG, "get reminderlist ready");
            	if (mTimeStampManager != null && 
						mTimeStampManager.getTimeStamp() != null)
            	mLimitTimeStamp = (String) mTimeStampManager.getTimeStamp().get("limit");
            }

            // 界面回调
            if (null != mCallBack) {
                // 准备好数据回调接口
            	mCallBack.getDataReady(errorCode, description, TAG);
            }
        }

        /**
         * Both view hooks are empty because this loader only fills the map.
         */
        @Override
        public void showView(CommonViewHolder holder, Map<String, Object> map) {

        }

        @Override
        public void resetView(CommonViewHolder viewHolder) {

        }

        /**
         * Called for each record; the first call of a load empties the map. Example:
         * {prevuecode:"P1", remindname:"News", aheadtime:"5", channelcode:"C1"} is stored under
         * "P1" as a map of those four fields. Each value must be a String or null, or the cast
         * throws.
         */
        @Override
        public void onUpdateResult(Map<String, Object> updateData) {
        	
        	if (mBreload){
        		mReminderDataMap.clear();
            	mBreload = false;
            }
        	if (updateData != null){
        		Map<String, Object> map = new HashMap<String, Object>();
        		map.put("prevuecode", 		(String)updateData.get("prevuecode"));
        		map.put("remindname", 		(String)updateData.get("remindname"));
        		map.put("aheadtime", 		(String)updateData.get("aheadtime"));
        		map.put("channelcode", 	(String)updateData.get("channelcode"));
        		mReminderDataMap.put((String)updateData.get("prevuecode"), map);
        	}
        }

    }

}

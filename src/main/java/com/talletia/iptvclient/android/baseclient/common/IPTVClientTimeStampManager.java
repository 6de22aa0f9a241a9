/*
 * Holds one shared map of change timestamps for six data kinds, all starting at the epoch instant
 * formatted as yyyyMMddHHmmss with "0000" added. A Timer calls prepareData every 15 minutes,
 * starting 15 minutes after construction, and the loader asks for message 7502. When the reply
 * succeeds, showView copies the six timestamps from the first response record into the map. It
 * then has the limit, user-property and reminder managers prepare their data, and they compare
 * their saved timestamps with these values. After a failed fetch those managers are prepared only
 * if it was the first response.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 忽略警惕字符串硬编码
 */
public class IPTVClientTimeStampManager {
	
	// Name for logging.
    private static final String TAG = "TimeStampManager";
    
    private static IPTVClientTimeStampManager mManager = null;
    
    /**
     * Fetched lazily in showView; being static, it is not cleared by releaseInstance as the other
     * two manager references are.
     */
    private static IPTVClientReminderDataManager mReminderManager = null;
    
    // 轮训时长
    private static final int TIMERTASK_TIME = 900000;// 15分钟
    
    private String strInitialTimeStamp = null;
    
    // 时间戳存放Map
    private Map<String, Object> mTimeStamp = null;
    // 加载时间戳数据loader
    private TimestampDataLoader mTimeStampLoader = null;
    
    // 时间戳定时器
    private Timer mTimer = null;
    
    private IPTVClientLimitDataManager mLimitManager = null;;
    
    private IPTVClientUserPropertiesManager mUserPropertiesManager = null;
    
    /**
     * True until the first 7502 response of any result has been handled.
     */
    private Boolean mIsFirstTimeIn = true;
    
    /**
     * 构造函数.
     */
    private IPTVClientTimeStampManager() {
    	
    	// The constructor only runs from getInstance while mManager is null, so this check always
    	// passes there.
    	if (null == mManager) {
    		// 初始时间戳取纪元时间
    		Date date = new Date((long)0);
    		strInitialTimeStamp = TimeUtil.format(date, "yyyyMMddHHmmss") + "0000";
    		// 设置各类时间戳的初始值
    		if(mTimeStamp == null){
            	mTimeStamp = new HashMap<String, Object>();
            }
            mTimeStamp.put("limit", strInitialTimeStamp);
            mTimeStamp.put("userproperty", strInitialTimeStamp);
            mTimeStamp.put("favorite", strInitialTimeStamp);
            mTimeStamp.put("remind", strInitialTimeStamp);
            mTimeStamp.put("favoritedir", strInitialTimeStamp);
            mTimeStamp.put("bookmark", strInitialTimeStamp);
            // Fields for message 7503 name the same six timestamp keys the response is read for.
            final List<String> listResultFields = getResultFields(7503);
            mTimeStampLoader = new TimestampDataLoader(listResultFields);
            mTimeStampLoader.setIsDoUIInterfaceInstanceFlag(false);
            mTimeStampLoader.setNeedDoNetWorkCheckFlag(false);
            
            mTimer = new Timer();
            // Runs on the Timer's own thread; the first fetch must be started by a caller because
            // the timer waits 15 minutes.
            mTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				prepareData();
    			}
    		}, TIMERTASK_TIME, TIMERTASK_TIME);
        }
    }
    
    /**
     * Lazy singleton; the first call also starts the polling timer.
     */
    public static IPTVClientTimeStampManager getInstance() {
        if (null == mManager) {
            mManager = new IPTVClientTimeStampManager();
            LogEx.d(TAG, "New IPTVClientTimeStamMananger");
        }
        return mManager;
    }
    
    // 注销时间戳管理器资源
    public void releaseInstance() {

        LogEx.w(TAG, "releaseInstance");
        if(mTimer != null)
        	mTimer.cancel(); // 取消定时器
        // Cancelling the timer stops polling; the timestamp map is emptied, so holders of this
        // instance get an empty map from getTimeStamp.
        mTimeStampLoader.clear();
        mLimitManager = null;
        mUserPropertiesManager = null;
        mTimeStamp.clear();
        mManager = null;

    }
    
    /**
     * 准备数据
     * @return: 0, 请求数据成功；其他，请求数据失败
     */
    public int prepareData() {

        // Returns 1 when there is no loader; otherwise it returns whatever load reports, with 0
        // meaning the request was made.
        int iRet = 1;

        if (mTimeStampLoader != null){
            iRet = mTimeStampLoader.load();
        }

        return iRet;
    }

    /**
     * Returns the live map; the reminder manager reads "limit" from it both when deciding whether
     * to reload and in its request.
     */
    public Map<String, Object> getTimeStamp(){
        return mTimeStamp;
    }
    
    /**
     * Only code 7503 yields fields; any other code gives an empty list.
     */
    private List<String> getResultFields(int msgCode) {
        List<String> listResultFields = new ArrayList<String>();
        switch (msgCode) {
        case 7503:
            listResultFields.add("returncode");
            listResultFields.add("errormsg");
            listResultFields.add("userproperty");
            listResultFields.add("limit");
            listResultFields.add("bookmark");
            listResultFields.add("favorite");
            listResultFields.add("favoritedir");
            listResultFields.add("remind");
            break;
        default:
            break;
        }

        return listResultFields;
    }
    
    /**
     *	时间戳加载器
     */
    private class TimestampDataLoader extends CommonDataLoader {
    	public TimestampDataLoader(final List<String> listResultFields) {
            super(listResultFields);
        }
    	
    	@Override
        public BaseRequest getRequest() {
            // Request 7502 is sent with no parameters.
            final BaseRequest req = new BaseRequest();
            req.setMsgCode(7502);
            LogEx.d(TAG, "begin get timestamp");
            return req;
        }
    	
    	/**
    	 * With result 0, a key missing from the first record overwrites its timestamp with null.
    	 * The three dependent managers are prepared even when the response list is empty.
    	 */
    	@SuppressWarnings("unchecked")
    	@Override
        public void showView(BaseRequest request, BaseResponse response) {
        	// 获取时间戳成功
            if(response.getResultCode() == 0) {
                // 获取时间戳
                if ((response.getResponseDataList() != null) && (response.getResponseDataList().size() > 0)) {
                    // 获取时间戳响应消息
                    Map<String, Object> timestampMap = response.getResponseDataList().get(0);
                    if (timestampMap != null) {
                        String limitTimeStamp = (String) timestampMap.get("limit");
                        mTimeStamp.put("limit", limitTimeStamp);
                        
                        String userPropertiesTimeStamp = (String) timestampMap.get("userproperty");
                       
                        mTimeStamp.put("userproperty", userPropertiesTimeStamp);
                        
                        
                        mTimeStamp.put("favorite", timestampMap.get("favorite"));
                        mTimeStamp.put("favoritedir", timestampMap.get("favoritedir"));
                        mTimeStamp.put("bookmark", timestampMap.get("bookmark"));
                        mTimeStamp.put("remind", timestampMap.get("remind"));
                    }
                }
                
                // Managers are fetched lazily, creating them if needed, and prepared in a fixed
                // order: limit, user properties, reminders.
                if (mLimitManager == null){
                	LogEx.w(TAG, "mLimitManager = null");
                	mLimitManager = IPTVClientLimitDataManager.getInstance();
                }
                mLimitManager.prepareData();
                
                if (mUserPropertiesManager == null){
                	LogEx.w(TAG, "mUserPropertiesManager = null");
                	mUserPropertiesManager = IPTVClientUserPropertiesManager.getInstance();
                }
                
                mUserPropertiesManager.prepareData();
                
                if (mReminderManager == null){
                	LogEx.w(TAG, "mReminderManager = null");
                	mReminderManager = IPTVClientReminderDataManager.getInstance();
                }
                
                mReminderManager.prepareData();
                
            }else{
            	// On a failed first response the managers still load once using the epoch
            	// timestamps; later failures only log.
            	if (mIsFirstTimeIn){
            		
            		LogEx.w(TAG, "firstLogin and get timestamp error :returncode = " + response.getResultCode());
                    if (mLimitManager == null){
                    	LogEx.w(TAG, "mLimitManager = null");
                    	mLimitManager = IPTVClientLimitDataManager.getInstance();
                    }
                    mLimitManager.prepareData();
                    
                    if (mUserPropertiesManager == null){
                    	LogEx.w(TAG, "mUserPropertiesManager = null");
                    	mUserPropertiesManager = IPTVClientUserPropertiesManager.getInstance();
                    }
                    
                    mUserPropertiesManager.prepareData();
                    if (mReminderManager == null){
                    	LogEx.w(TAG, "mReminderManager = null");
                    	mReminderManager = IPTVClientReminderDataManager.getInstance();
                    }
                    
                    mReminderManager.prepareData();
            	}
            	else
            		LogEx.w(TAG, "get timestamp error :returncode = " + response.getResultCode());
            }
            // Cleared after every response, whether it succeeded or not.
            mIsFirstTimeIn = false;
        }
    	
    	@Override
        public void resetView() {

        }
    }
}

/*
 * Keeps an in-memory map of locked channels, keyed by content code, which is filled from a paged
 * server query and then changed by local add and delete calls. prepareUserLockListData creates the
 * loader and the map on first use, empties the map and starts the load. The inner loader's
 * onUpdateResult writes each returned record into that same map. isLocked and the two join methods
 * only read the map. getAllLockChannelCodeAfterChange works out the code list as it would be after
 * an add or delete, without changing any entry. clean empties everything and drops the singleton.
 */
package com.talletia.iptvclient.android.baseclient.operation.userinfo;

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
import java.util.Set;

public class UserLockListManager
{
    private static final String LOG_TAG = "UserLockListManager";
    
    /**
     * Single shared instance, created lazily by getInstance and set back to null by clean, so the
     * next getInstance call builds a fresh object with no loader or map.
     */
    private static UserLockListManager mManager = null;
    
    /**
     * Created on the first prepareUserLockListData call and reused by later calls.
     */
    private GetUserLockListLoader mGetUserLockListLoader = null;
    
    /**
     * Maps a content code to that channel's record map; isLocked checks only that a value is
     * present, and HashMap order decides the order of every joined code list.
     */
    private HashMap<String, Object> mUserLockListMap = null;


    /**
     * Chooses which branch getAllLockChannelCodeAfterChange takes.
     */
    public enum ChangeType{
    	ADD,
		/** 删除*/
    	DEL
    }

    
    public static UserLockListManager getInstance() {

        if (mManager == null) {
            mManager = new UserLockListManager();
            
            LogEx.i(LOG_TAG, "create new UserLockListManager object.");
        }

        return mManager;
    }

    public UserLockListManager() {
    }

    /**
     * Clears this instance's loader and map before dropping the singleton, so any caller still
     * holding this object sees an empty list.
     */
    public void clean() {

        LogEx.i(LOG_TAG, "clean data.");
        
        mGetUserLockListLoader.clear();
        
        mUserLockListMap.clear();
        
        if (mManager != null) {
            mManager = null;
        }
    }

    /**
     * Names of the result fields the list loader reads from each returned record; a new list is
     * built on each call.
     */
    private List<String> getFields4GetUserLockList()
    {
        List<String> fields4GetUserLockList = new ArrayList<String>();

        fields4GetUserLockList.add("blocktitleenable");
        fields4GetUserLockList.add("contentcode");
        fields4GetUserLockList.add("errormsg");
        fields4GetUserLockList.add("isshared");
        fields4GetUserLockList.add("limitname");
        fields4GetUserLockList.add("limittype");
        fields4GetUserLockList.add("returncode");
        fields4GetUserLockList.add("savetime");
        fields4GetUserLockList.add("state");
        fields4GetUserLockList.add("terminalflag");
        fields4GetUserLockList.add("totalcount");
        fields4GetUserLockList.add("userid");

        return fields4GetUserLockList;
    }
    
    /**
     * Returns the loader's prepareAllData result; the map is emptied first, so entries from an
     * earlier load or local add do not outlive a reload.
     */
    public int prepareUserLockListData() 
    {
        if(mGetUserLockListLoader == null)
        {
            mGetUserLockListLoader = new GetUserLockListLoader(getFields4GetUserLockList());
        }
        
        if(mUserLockListMap == null)
        {
            mUserLockListMap = new HashMap<String, Object>();
        }
        
        mUserLockListMap.clear();
        
        mGetUserLockListLoader.setNeedDoNetWorkCheckFlag(false);
        
        return mGetUserLockListLoader.prepareAllData();
    }
    
    /**
     * @param contentcode 频道编码
     * @return 0:未上锁 1:上锁 -1:出错
     */
    public int isLocked(String contentcode) {

        if (StringUtil.isEmptyString(contentcode)) {
            LogEx.e(LOG_TAG, "input param contentcode is null or empty");
            return -1;
        }
        
        if(mUserLockListMap == null || mUserLockListMap.size() == 0)
        {
            return 0;
        }
        
        Object value = mUserLockListMap.get(contentcode);

        if (value != null) {
            return 1;
        }

        return 0;
    }
    
    /**
     * 插入上锁频道
     * @param channelData
     */
    public void addLockChannel(Map<String, Object> channelData) {

        if (null == channelData) 
        {
            LogEx.e(LOG_TAG, "input param channel data map is null or have no contentcode");
            return;
        }
        else
        {
        	String contentCode = (String)channelData.get("contentcode");
        	
        	//contentcode为空时使用tv_channelcode
        	if (StringUtil.isEmptyString(contentCode))
        	{
        		contentCode = (String)channelData.get("tv_channelcode");
        	}
        	
            // A record with neither code is ignored without logging.
            if(StringUtil.isEmptyString(contentCode))
            {
                return;
            }
            
            // Creates the map so a channel can be added before any server load; a later
            // prepareUserLockListData clears it again.
            if(mUserLockListMap == null)
            {
                mUserLockListMap = new HashMap<String, Object>();
            }
            mUserLockListMap.put(contentCode, channelData);
        }
    }

    /**
     * 删除上锁频道
     * @param channelData
     */
    public void delLockChannel(Map<String, Object> channelData) {

        if (null == channelData) 
        {
            LogEx.e(LOG_TAG, "input param channel data map is null or have no contentcode");
            return;
        }
        else    
        {
        	String contentCode = (String)channelData.get("contentcode");
        	
        	//contentcode为空时使用tv_channelcode
        	if (StringUtil.isEmptyString(contentCode))
        	{
        		contentCode = (String)channelData.get("tv_channelcode");
        	}
        	
            if(StringUtil.isEmptyString(contentCode))
            {
                return;
            }
 
            if(mUserLockListMap == null)
            {
                LogEx.e(LOG_TAG, "UserLockListMap is empty");
                return;
            }
            
            mUserLockListMap.remove(contentCode);
        }

    }
    
    /**
     * 获取上锁频道列表，拼装成 contentcode1,contentcode2,......,contentcodex的形式
     * @return
     */
    public String getAllLockChannelCode(String seperateSymbol) {

        String strlimitCode = "";
        
        if(mUserLockListMap == null || mUserLockListMap.size() == 0)
        {
            LogEx.e(LOG_TAG, "UserLockListMap is empty");
            return strlimitCode;
        }
        
        StringBuffer strlimitCodeBuffer = new StringBuffer();
        
        Set<String> codeSet = mUserLockListMap.keySet();
        
        int count = -1;
        
        if(codeSet != null)
        {
            Iterator codeIterator = codeSet.iterator();
            
            while (codeIterator.hasNext()) 
            {
                String code = (String)codeIterator.next();
                
                count ++;
                
                if (count == codeSet.size() - 1) 
                {
                    strlimitCodeBuffer.append(code);
                    
                    continue;
                }

                strlimitCodeBuffer.append(code + seperateSymbol);
            }
        }
        
        strlimitCode = strlimitCodeBuffer.toString();

        return strlimitCode;
    }
    
    /**
     * 获取假设操作了数据后上锁频道列表，拼装成 contentcode1,contentcode2,......,contentcodex的形式
     * @return
     */
    public String getAllLockChannelCodeAfterChange(String seperateSymbol, Map<String, Object> addtionalMap,
			ChangeType type) {

        String strlimitCode = "";
        
        if(addtionalMap == null || addtionalMap.size() == 0)
        {
            LogEx.e(LOG_TAG, "addtionalMap is empty");
            
            return strlimitCode;
        }
        

		// A null type fails both tests and yields "".
		if (ChangeType.ADD != type && ChangeType.DEL != type) {

            LogEx.e(LOG_TAG, "operation type is wrong");
            
			return strlimitCode;
		}

		if (ChangeType.ADD == type) {
			if (mUserLockListMap == null) {
				mUserLockListMap = new HashMap<String, Object>();
			}

			StringBuffer strlimitCodeBuffer = new StringBuffer();
			Set<String> codeSet = mUserLockListMap.keySet();

			int count = -1;

			if (codeSet != null) {
				Iterator<String> codeIterator = codeSet.iterator();

				while (codeIterator.hasNext()) {
					String code = codeIterator.next();

					count++;

					if (count == codeSet.size() - 1) {
						strlimitCodeBuffer.append(code);

						continue;
					}

					strlimitCodeBuffer.append(code + seperateSymbol);
				}
			}
			Set<String> codeSet4additonal = addtionalMap.keySet();

			// -1 marks an empty buffer, so the first appended code gets no leading separator; 0
			// means a separator must come first.
			count = strlimitCodeBuffer.length() == 0 ? -1 : 0;

			Iterator<String> codeIterator = codeSet4additonal.iterator();

			while (codeIterator.hasNext()) {
				String code = codeIterator.next();

				// Skips codes that are already locked, so a code never appears twice in the
				// result.
				if (mUserLockListMap.get(code) == null) {
					if (-1 == count) {
						strlimitCodeBuffer.append(code);
						count = 0;
					} else {
						strlimitCodeBuffer.append(seperateSymbol + code);
					}
				}
			}

			strlimitCode = strlimitCodeBuffer.toString();
		} else {
            // Deleting from an empty or missing list yields "".
            if(mUserLockListMap == null || mUserLockListMap.size() == 0)
            {
                LogEx.e(LOG_TAG, "UserLockListMap is empty, and operation type is DEL");
                
                return strlimitCode;
            }
            
            StringBuffer strlimitCodeBuffer = new StringBuffer();
            
            Set<String> codeSet = mUserLockListMap.keySet();
            
            if(codeSet != null)
            {
                Iterator codeIterator = codeSet.iterator();
                
                while (codeIterator.hasNext()) 
                {
                    String code = (String)codeIterator.next();
                    
					// A code is dropped only when addtionalMap maps it to a non-null value; a key
					// mapped to null keeps the code in the list.
					if (addtionalMap.get(code) == null) {
						// Puts the separator before every code except the first kept one.
						if (strlimitCodeBuffer.length() > 0) {
							strlimitCodeBuffer.append(seperateSymbol);
						}

						strlimitCodeBuffer.append(code);
					}
                }
            }
            
            strlimitCode = strlimitCodeBuffer.toString();
		}

        return strlimitCode;
    }
    
    /**
    * 获取对应已上锁直播频道，分页获取数据加载器类
    */
    private class GetUserLockListLoader extends CommonListDataLoader
    {
        public GetUserLockListLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            // Message code 4500 asks for page 1 with 100 records per page, filtered by the limit
            // type, state and unique values and by the local user id.
            BaseRequest req = new BaseRequest();
            req.setMsgCode(4500);
            req.setPageNum(1);
            req.setRecordNumPerPage(100);
            
            Map<String, String> map = req.getRequestParamsMap();
            
            if(map != null)
            {
                map.put("pageno", "1");
                map.put("numperpage", "100");
                map.put("limittype", "5");
                map.put("parentuserid", "");
                map.put("state", "1");
                map.put("unique", "1");
                map.put("userid", AccessLocalInfo.getUserInfoValueDirectly("UserID"));
            }
            
            return req;
        }

        @Override
        public void resetView(CommonViewHolder holder)
        {
            
        }

        @Override
        public void showView(CommonViewHolder holder, Map<String, Object> mapData)
        {
            
        }
        
        @Override
        public void onUpdateResult(int iItemPos, Map<String, Object> mapResult)
        {
            // Keys each record by its contentcode, so a later record with the same code overwrites
            // an earlier one.
            mUserLockListMap.put((String)mapResult.get("contentcode"), mapResult);
            
            super.onUpdateResult(iItemPos, mapResult);
        }

        @Override
        public void onFirstPageDataReady(int errCode, String errMsg)
        {
            if(errCode != 0)
            {
                LogEx.e(LOG_TAG, "getUserLockList faild,errcode = "+ errCode+",errormsg = "+errMsg);
            }

            LogEx.i(LOG_TAG, "lock live tv number is " + mUserLockListMap.size());
            
            LogEx.i(LOG_TAG, "getUserLockList succeed.");
        }
    }
    
}

/*
 * Sends the whole locked-channel code list, as it would be after a batch add or delete, to the
 * server in one request, and on success applies the same change to the local list held by
 * UserLockLiveTvListManager. prepareUpdateLocklistDataBatch checks its input, stores the records
 * to add or delete, asks the manager for the resulting code list, builds a matching list of zero
 * flags and starts the load. The inner loader's getRequest reads those stored fields. Its showView
 * replays the change through updateLocklist when the result code is 0, then reports to the
 * callback. setCallBack has to be called before a load, because showView calls the callback on
 * every response.
 */
package com.talletia.iptvclient.android.baseclient.operation.userinfo;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 上锁列表批量更新数据加载器
 */
public class UserLockListReplaceBatchDataLoader
{
	public enum OperateType{
		ADD,
		/** 删除*/
		DeL
	}
    private static final String LOG_TAG = "UserLockListReplaceBatchDataLoader";

    /**
     * Receives the result code and message for each response; clean sets it to null.
     */
    private ICallBack4ReplaceLockListBatch callback = null;
    
    private UserLockLiveTvListManager userLockListManager = null;
    
    private ReplaceLockListBatchDataLoader loader4replaceLocklist = null;
    
    /**
     * Comma-separated "0" flags, one for each code in contentcodes.
     */
    private String blocktitleEnables = "";
    
    /**
     * The full comma-joined code list after the change, not just the changed codes.
     */
    private String contentcodes = "";
    
    private String terminalFlag = "";
    
    private String limitType = "";

    /**
     * Each prepare call clears both maps and fills only the one matching the operation type.
     */
    private Map<String, Object> addLockData = null;
    private Map<String, Object> delLockData = null;


    public interface ICallBack4ReplaceLockListBatch
    {
        void onResult4ReplaceLockListBatch(int iResultCode, String msg);
    }
    
    public UserLockListReplaceBatchDataLoader()
    {
        userLockListManager = UserLockLiveTvListManager.getInstance();
        addLockData = new HashMap<String, Object>();
        delLockData = new HashMap<String, Object>();
        
        loader4replaceLocklist = new ReplaceLockListBatchDataLoader(getFields4GetUserLockList());
    }
    
    /**
     * Also drops the callback, so setCallBack must be called again before the next load.
     */
    public void clean() {

        LogEx.i(LOG_TAG, "clean data.");
        
        callback = null;
        
        loader4replaceLocklist.clear();
        
        addLockData.clear();
        delLockData.clear();
    }

    public void setCallBack(ICallBack4ReplaceLockListBatch callback)
    {
        this.callback = callback;
    }
    
    /**
     * 待操作的频道需要放在dataMap里
     * 
     * @param dataMap  待操作的频道数据
     * @return 参数错误返回-1，否则返回加载结果
     */
    public int prepareUpdateLocklistDataBatch(Map<String, Object> 										dataMap,
    		UserLockListReplaceBatchDataLoader.OperateType 	type,
    		String                                       				strTerminalFlag,
    		String 																			strLimittype)
    {
    	int result = -1;
        
        if (dataMap == null || dataMap.size() == 0) {
            return result;
        }
        
        if(OperateType.ADD != type && OperateType.DeL != type)
        {
            return result;
        }
        
        if(StringUtil.isEmptyString(strTerminalFlag))
        {
            return result;
        }
        
        addLockData.clear();
        delLockData.clear();
        
        
        if(type == OperateType.ADD)
        {
        	// The keys of dataMap form the change set, and each value must be a channel record
        	// map, because updateLocklist casts the values to pass them to the manager.
        	addLockData.putAll(dataMap);

            contentcodes = userLockListManager.getAllLockChannelCodeAfterChange(",",
            	addLockData,
            	UserLockLiveTvListManager.ChangeType.ADD);
        }
        else
        {
        	delLockData.putAll(dataMap);
            contentcodes = userLockListManager.getAllLockChannelCodeAfterChange(",", 
            	delLockData,
            	UserLockLiveTvListManager.ChangeType.DEL);
        }
        
        // An empty list, for example after deleting the last locked channel, still sends a
        // request, with both lists empty.
        if("".equals(contentcodes))
        {
            blocktitleEnables = "";
        }
        else
        {
            String[] array = contentcodes.split(",");
            
            StringBuffer strblocktilteBuffer = new StringBuffer();
            
            // For "A,B,C" the array has length 3, so count is 2, the loop appends "0," twice and
            // the final "0" gives "0,0,0".
            int count = array.length - 1;
            
            if(count < 0)
            {
                blocktitleEnables = "";
            }
            else
            {
                for (int i = 0; i < count; i++) 
                {
                    strblocktilteBuffer.append("0,");
                }
                
                strblocktilteBuffer.append("0");
                blocktitleEnables = strblocktilteBuffer.toString();
            }
        }
        
        terminalFlag = strTerminalFlag;
		limitType = strLimittype;

        return loader4replaceLocklist.load();
    }
    
    /**
     * Passes each stored record to the manager's add or delete call so the local list matches what
     * was sent; it runs only after a zero result code.
     */
    private void updateLocklist()
    {
        LogEx.d(LOG_TAG, "updateLocklist");
        
        if(userLockListManager == null)
        {
            return;
        }
        
        if(addLockData != null && addLockData.size() > 0)
        {
            Set<String> codeSet = addLockData.keySet();
            
            if(codeSet != null)
            {
                Iterator codeIterator = codeSet.iterator();
                
                while (codeIterator.hasNext()) 
                {
                    String code = (String)codeIterator.next();
                    
                    userLockListManager.addLockChannel((Map<String, Object>)addLockData.get(code));
                }
            }
        }
        
        if(delLockData != null && delLockData.size() > 0)
        {
            Set<String> codeSet = delLockData.keySet();
            
            if(codeSet != null)
            {
                Iterator codeIterator = codeSet.iterator();
                
                while (codeIterator.hasNext()) 
                {
                    String code = (String)codeIterator.next();
                    
                    userLockListManager.delLockChannel((Map<String, Object>) delLockData.get(code));
                }
            }
        }
    }
    
    /**
     * Only the return code and error message are read from the replace response.
     */
    private List<String> getFields4GetUserLockList()
    {
        List<String> fields4GetUserLockList = new ArrayList<String>();

        fields4GetUserLockList.add("errormsg");
        fields4GetUserLockList.add("returncode");

        return fields4GetUserLockList;
    }
    
    /**
     * 更新上锁列表加载器类
     */
    private class ReplaceLockListBatchDataLoader extends CommonDataLoader
    {

        public ReplaceLockListBatchDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            // Message code 8014 is built from the fields set by prepareUpdateLocklistDataBatch;
            // isshared is "1" or "0" according to the client's user-lock-share switch.
            BaseRequest req = new BaseRequest();

            req.setMsgCode(8014);

            Map<String, String> paramMap = req.getRequestParamsMap();

            paramMap.put("blocktitleenable", blocktitleEnables);
            paramMap.put("contentcodes", contentcodes);
            
            if (ClientSwithConfig.isUserLockShare()) 
            {
                paramMap.put("isshared", "1");
            }
            else
            {
                paramMap.put("isshared", "0");
            }
            
            paramMap.put("limittype", limitType);
            paramMap.put("terminalflag", terminalFlag);
            paramMap.put("userid", AccessLocalInfo.getUserInfoValueDirectly("UserID"));

            return req;
        }

        @Override
        public void resetView()
        {
            // NA
        }

        @Override
        public void showView(BaseRequest request, BaseResponse response)
        {
            if (null == response) 
            {
                callback.onResult4ReplaceLockListBatch(-1, "no response");
                
                return;
            }
            
            if(response.getResultCode() == 0)
            {
                updateLocklist();
            }

            callback.onResult4ReplaceLockListBatch(response.getResultCode(), response.getErrorMsg());
        }

    }
}

/*
 * Keeps one shared manager holding a map from content code to record for each on-demand item the
 * current user has locked, and answers lock queries from that map. prepareUserLockListData must
 * run first to create the loader and the map; the loader's onUpdateResult then adds one entry per
 * returned record, keyed by its contentcode. isLocked reads the map, and addLockChannel and
 * delLockChannel change it locally. The two getAllLockChannelCode methods join its keys with a
 * separator the caller chooses; the second previews a pending add or delete without changing the
 * map. None of these methods synchronize on the map.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户区别所有被锁的点播内容和未被锁的点播内容
 */
public class UserLockVodListManager
{
    /**
     * 类标签
     */
    private final static String LOG_TAG = "UserLockListManager";
    
    /**
     * 锁定数据类型
     */
    public enum ChangeType{
        /**
         * 增加
         */
        ADD,
        /**
         * 删除
         */
        DEL
    }
    
    /**
     * 静态的管理器
     */
    private static UserLockVodListManager mManager = null;
    
    /**
     * Created on the first prepareUserLockListData call and reused by every later call.
     */
    private GetUserLockListLoader mGetUserLockListLoader = null;
    
    /**
     * Maps content code to locked record, and a code counts as locked when its value is non-null.
     * It stays null until prepareUserLockListData, addLockChannel or an ADD in
     * getAllLockChannelCodeAfterChange creates it.
     */
    private HashMap<String, Object> mUserLockListMap = null;
    
    /**
     * 获取管理器实例
     * @return UserLockListManager
     */
    public static UserLockVodListManager getInstance()
    {
        // Created lazily: the first call, or the first call after clean, builds a new instance
        // with no loader and no map.
        if(null == mManager)   
        {  
            mManager = new UserLockVodListManager();
            LogEx.i(LOG_TAG, "create new UserLockListManager object.");
        }
        
        return mManager;
    }
    
    /**
     * 清除
     */
    public void clean()
    {
        LogEx.i(LOG_TAG, "clean data.");
        
        mGetUserLockListLoader.clear();
        
        mUserLockListMap.clear();
        
            // Unlike the live TV manager, the instance is always dropped here, so the next
            // getInstance returns a new manager that must be prepared again.
            if(null != mManager)
            {
                mManager = null;
            }
    }
    
    /**
     * Builds the result field names handed to the loader's constructor. contentcode is among them,
     * and onUpdateResult keys each record by that field.
     */
    private List<String> getFields4GetUserLockList(){
        List<String> listResultFields = new ArrayList<String>();
        
        //返回字段
        listResultFields = new ArrayList<String>();
        
        listResultFields.add("blocktitleenable");
        listResultFields.add("contentcode");
        listResultFields.add("errormsg");
        listResultFields.add("isshared");
        listResultFields.add("limitname");
        listResultFields.add("limittype");
        listResultFields.add("returncode");
        listResultFields.add("savetime");
        listResultFields.add("state");
        listResultFields.add("terminalflag");
        listResultFields.add("totalcount");
        listResultFields.add("userid");
        
        return listResultFields;
    }
    
    /**
     * 准备数据
     * @return prepareAllData的返回值
     */
    public int prepareUserLockListData(){
        
        // The loader and the map are built only on first use, so repeated calls reuse the same
        // objects.
        if(null == mGetUserLockListLoader)
        {
            mGetUserLockListLoader = new GetUserLockListLoader(getFields4GetUserLockList());
        }
        
        if(null == mUserLockListMap)
        {
            mUserLockListMap = new HashMap<String, Object>();
        }
        
        // Clearing before the load stops entries from an earlier load from surviving into this
        // one.
        mUserLockListMap.clear();
        
        mGetUserLockListLoader.setNeedDoNetWorkCheckFlag(false);
        
        // The value returned by prepareAllData is passed back unchanged.
        return mGetUserLockListLoader.prepareAllData();
    }
    
    /**
     * 判断是否被锁定 返回1被锁定/0未被锁定/-1参数为空
     * @param contentcode
     * @return 是否锁定
     */
    public int isLocked(String contentcode)
    {
        // Starts at 0, the not-locked answer, which also holds when the map is null or empty. For
        // example, with "V1" loaded, isLocked("V1") gives 1, isLocked("V2") gives 0 and
        // isLocked(null) gives -1.
        int iResult = 0;
        if(StringUtil.isEmptyString(contentcode))
        {
            LogEx.e(LOG_TAG, "input param contentcode is null or empty");
            iResult = -1;
        }
        else
        {
            if(null != mUserLockListMap && 0 !=mUserLockListMap.size())
            {
                
                /**
                 * 判断当前数据结构是否含有该内容
                 */
                Object obj = mUserLockListMap.get(contentcode);
                if(null != obj)
                {
                    iResult = 1;
                }
            }
        }
        
        return iResult;
    }
    
    /**
     * 加锁列表数据存储
     * @param map
     */
    public void addLockChannel(Map<String, Object> map){
        
        if(null == map)
        {
            LogEx.e(LOG_TAG, "input param channel data map is null or have no contentcode");
        }
        else
        {
            // The code is taken from contentcode, or from tv_channelcode when that is empty.
            // Unlike the live TV manager, there is no channelcode fallback, and the whole map
            // becomes the value.
            String strContentCode = (String) map.get("contentcode");
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                strContentCode = (String) map.get("tv_channelcode");
            }
            
            // An empty code is skipped without a log line. The map is created when missing, so
            // this works before prepareUserLockListData.
            if(!StringUtil.isEmptyString(strContentCode))
            {
                if(null == mUserLockListMap)
                {
                    mUserLockListMap = new HashMap<String, Object>();
                }
                mUserLockListMap.put(strContentCode, map);
            }
        }
    }
    
    /**
     * 删除加锁列表数据
     * @param map
     */
    public void delLockChannel(Map<String, Object> map){
        
        if(null == map)
        {
            LogEx.e(LOG_TAG, "input param channel data map is null or have no contentcode");
        }
        else
        {
            String strContentCode = (String) map.get("contentcode");
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                strContentCode = (String) map.get("tv_channelcode");
            }
            
            // Uses the same two keys as addLockChannel. An empty code is ignored without a log
            // line.
            if(!StringUtil.isEmptyString(strContentCode))
            {
                if(null == mUserLockListMap)
                {
                    LogEx.e(LOG_TAG, "UserLockListMap is empty");
                }
                else
                {
                    // Removing a code that is not present leaves the map unchanged.
                    mUserLockListMap.remove(strContentCode);
                }
            }
        }
    }
    
    /**
     * 获取所有加锁的codes并以自定义的符号作为分隔符
     * @param seperateSymbol
     * @return contentcodes
     */
    public String getAllLockChannelCode(String seperateSymbol)
    {
        String strResultCode = "";
        
        // A null or empty map gives an empty string.
        if(null == mUserLockListMap || 0 == mUserLockListMap.size())
        {
            LogEx.e(LOG_TAG, "UserLockListMap is empty");
            strResultCode = "";
        }
        else
        {
            StringBuffer strlimitCodeBuffer = new StringBuffer();
            Set<String> codeSet = mUserLockListMap.keySet();
            // codeIndex counts the keys seen so far. The last key, where codeIndex equals size
            // minus one, gets no separator after it. Keys A and B with ";" give "A;B" or "B;A",
            // depending on HashMap iteration order.
            int codeIndex = -1;
            if(null != codeSet){
                for(String strCode : codeSet)
                {
                    ++ codeIndex;
                    if(codeIndex == codeSet.size() - 1)
                    {
                        strlimitCodeBuffer.append(strCode);
                    }
                    else
                    {
                        strlimitCodeBuffer.append(strCode + seperateSymbol);
                    }
                }
            }
            
            strResultCode = strlimitCodeBuffer.toString();
        }
        
        return strResultCode;
    }
    
    /**
     * 返回所有加锁的OR解锁的codes通过自定义的分隔符
     * @param seperateSymbol
     * @param addtionalMap
     * @param type
     * @return contentcodes
     */
    public String getAllLockChannelCodeAfterChange(String seperateSymbol, Map<String, Object> addtionalMap
            , ChangeType type)
    {
        String strLimitCodeResult = "";
        
        if(null == addtionalMap || 0 == addtionalMap.size())
        {
            LogEx.e(LOG_TAG, "addtionalMap is empty");
        }
        else
        {
            // A null type fails both tests and ends up here, so the method returns an empty
            // string.
            if(ChangeType.ADD != type
                    && ChangeType.DEL != type)
            {
                LogEx.e(LOG_TAG, "operation type is wrong");
            }
            else
            {
                if(ChangeType.ADD == type)
                {
                    // Creating an empty map here lets the ADD case list only the new codes when
                    // nothing has been loaded yet.
                    if(null == mUserLockListMap)
                    {
                        mUserLockListMap = new HashMap<String, Object>();
                    }
                    
                    StringBuffer strlimitCodeBuffer = new StringBuffer();
                    Set<String> codeSet = mUserLockListMap.keySet();
                    int codeIndex = -1;
                    if(null != codeSet){
                        for(String strCode : codeSet)
                        {
                            ++ codeIndex;
                            if(codeIndex == codeSet.size() - 1)
                            {
                                strlimitCodeBuffer.append(strCode);
                            }
                            else
                            {
                                strlimitCodeBuffer.append(strCode + seperateSymbol);
                            }
                        }
                    }
                    
                    Set<String> codeSet4additonal = addtionalMap.keySet();
                    
                    codeIndex = -1;
                    
                    // codeIndex now records whether the buffer already holds text: -1 means the
                    // next code needs no separator before it, and 0 means it does.
                    if(0 == strlimitCodeBuffer.length())
                    {
                        codeIndex = -1;
                    }
                    else
                    {
                        codeIndex = 0;
                    }
                    
                    // 只追加尚未锁定的code
                    for(String strCode : codeSet4additonal)
                    {
                        // Codes already locked are skipped, so none appears twice. For example, no
                        // locked codes with additional keys X and Y and separator "," gives "X,Y"
                        // or "Y,X".
                        if(null == mUserLockListMap.get(strCode))
                        {
                            if(-1 == codeIndex)
                            {
                                strlimitCodeBuffer.append(strCode);
                                codeIndex = 0;
                            }
                            else
                            {
                                strlimitCodeBuffer.append(seperateSymbol + strCode);
                            }
                        }
                    }
                    
                    strLimitCodeResult = strlimitCodeBuffer.toString();
                }
                else
                {
                    // DEL on a missing or empty map returns an empty string, because there is
                    // nothing to remove.
                    if(null == mUserLockListMap || 0 == mUserLockListMap.size())
                    {
                        LogEx.e(LOG_TAG, "UserLockListMap is empty, and operation type is DEL");
                    }
                    else
                    {
                        StringBuffer strlimitCodeBuffer = new StringBuffer();
                        Set<String> codeSet = mUserLockListMap.keySet();
                        if(null != codeSet){
                            for(String strCode : codeSet)
                            {
                                // Codes present in addtionalMap with a non-null value are dropped.
                                // A separator is written before each kept code except the first.
                                // Locked A, B, C, removing B, with ","
                                // give "A,C".
                                if(null != addtionalMap.get(strCode))
                                {
                                    //may need delete, do nothing.
                                }
                                else
                                {
                                    if(0 == strlimitCodeBuffer.length())
                                    {
                                        strlimitCodeBuffer.append(strCode);
                                    }
                                    else
                                    {
                                        strlimitCodeBuffer.append(seperateSymbol + strCode);
                                    }
                                }
                            }
                        }
                        
                        // Only the string reflects the deletion; the map still holds every locked
                        // code.
                        strLimitCodeResult = strlimitCodeBuffer.toString();
                    }
                }
            }
        }
        
        return strLimitCodeResult;
    }
    
    /**
     * 获取用户锁定列表数据加载器
     *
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
            // Builds the query for the current user's lock records: message code 4500, page 1 and
            // 100 records per page, with the paging repeated as string parameters.
            BaseRequest req = new BaseRequest();
            req.setMsgCode(4500);//查询用户列表
            req.setPageNum(1);
            req.setRecordNumPerPage(100);
            
            Map<String, String> reqParams = req.getRequestParamsMap();
            
            if (reqParams != null)
            {
                reqParams.put("pageno", "1");
                reqParams.put("numperpage", "100");
                // This limittype value is what separates this query from the live TV manager's,
                // which sends "5".
                reqParams.put("limittype", "1,4");
                reqParams.put("parentuserid", "");
                reqParams.put("state", "1");
                reqParams.put("unique", "1");
                // The user id is read from local user info under "UserID" each time a request is
                // built.
                reqParams.put("userid", 
                        AccessLocalInfo.getUserInfoValueDirectly("UserID"));
            }
            
            return req;
        }
        
        /**
         * Nothing is drawn; this loader is used only for its data callbacks.
         */
        @Override
        public void showView(CommonViewHolder holder, Map<String, Object> data)
        {
            // no action.
        }
        
        @Override
        public void resetView(CommonViewHolder holder)
        {
            // no action.
        }
        
        @Override
        public void onUpdateResult(int iItemPos, Map<String, Object> mapResult)
        {
            // Each record is stored under its contentcode, so a later record with the same code
            // replaces the earlier one before the base class is notified.
            mUserLockListMap.put((String) mapResult.get("contentcode"), mapResult);
            
            super.onUpdateResult(iItemPos, mapResult);
        }
        
        @Override
        public void onFirstPageDataReady(int errCode, String errorMsg)
        {
            // A non-zero errCode is logged as an error, but the count line and the success line
            // are logged in every case.
            if (errCode != 0)
            {
                LogEx.e("CommonListDataLoader", "getUserLockList faild,errcode = " + errCode
                        + ",errormsg = " + errorMsg);
            }
            
            LogEx.i("CommonListDataLoader", "lock live tv number is "
                    + mUserLockListMap.size());
            LogEx.i("CommonListDataLoader", "getUserLockList succeed.");
            
        }
    }
    
    
}

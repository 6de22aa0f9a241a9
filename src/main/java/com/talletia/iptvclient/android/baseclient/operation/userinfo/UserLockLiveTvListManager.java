/*
 * Keeps one shared manager holding a map from content code to record for each live TV channel the
 * current user has locked, and answers lock queries from that map. prepareUserLockListData must
 * run first: it creates the loader and the map, and the loader's onUpdateResult then fills the map
 * with one entry per returned record, keyed by its contentcode. isLocked reads the map, and the
 * add and del methods change it locally. The two getAllLockChannelCode methods join its keys with
 * a separator the caller chooses; the second shows the result of a pending add or delete without
 * changing the map. clean empties everything and drops the shared instance.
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
 * 用户区别所有被锁的直播频道和未被锁的直播频道
 */
public class UserLockLiveTvListManager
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
    private static UserLockLiveTvListManager mManager = null;
    
    /**
     * Created on the first prepareUserLockListData call, then reused by later calls and by
     * updateUserLockListData.
     */
    private GetUserLockListLoader mGetUserLockListLoader = null;
    
    /**
     * Maps content code to locked record, and a code counts as locked when its value is non-null.
     * Writes take the map's own monitor. It stays null until prepareUserLockListData,
     * addLockChannel or an ADD in getAllLockChannelCodeAfterChange creates it.
     */
    private HashMap<String, Object> mUserLockListMap = null;
    
    /**
     * 获取管理器实例
     * @return UserLockListManager
     */
    public static UserLockLiveTvListManager getInstance()
    {
        // Created lazily: the first call, or the first call after clean has reset mManager, builds
        // a new instance with no loader and no map.
        if(null == mManager)   
        {  
            mManager = new UserLockLiveTvListManager();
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
        
        if(null != mUserLockListMap)
        {
            synchronized (mUserLockListMap)
            {
                mUserLockListMap.clear();
            }
            
            // The shared instance is dropped only when the map existed, so a later getInstance
            // returns a new manager that must be prepared again.
            if(null != mManager)
            {
                mManager = null;
            }
        }
    }
    
    /**
     * Builds the result field names handed to the loader's constructor. contentcode is among them,
     * and onUpdateResult stores each record under that key.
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
     * 更新被锁定数据
     */
    public void updateUserLockListData(){
        // Does nothing until prepareUserLockListData has created the map. The clear and the reload
        // both run while holding the map's monitor, so the other guarded writers wait until
        // prepareAllData returns.
        if(null != mUserLockListMap)
        {
            synchronized (mUserLockListMap)
            {
                // Checked again inside the block, because the outer test ran without the lock.
                if(null != mUserLockListMap)
                {
                    mUserLockListMap.clear();
                    
                    if(null != mGetUserLockListLoader)
                    {
                        mGetUserLockListLoader.prepareAllData();
                    }
                }
            }
        }
    }
    
    /**
     * 设置一个频道被锁定
     * @param contentcode
     */
    public void addLock(String contentcode){
        // Calls made before the map exists are ignored.
        if(null != mUserLockListMap)
        {
            synchronized (mUserLockListMap)
            {
                if(null != mUserLockListMap)
                {
                    // An empty map is stored so that isLocked, which tests for a non-null value,
                    // reports the code as locked. A second call for the same code only replaces
                    // the entry.
                    Map<String, Object> map = new HashMap<String, Object>();
                    mUserLockListMap.put(contentcode, map);
                }
            }
        }
    }
    
    /**
     * 删除一个频道被锁定
     * @param contentcode
     */
    public void delLock(String contentcode){
        if(null != mUserLockListMap)
        {
            synchronized (mUserLockListMap)
            {
                if(null != mUserLockListMap)
                {
                    // Removing a code that is not present leaves the map unchanged.
                    mUserLockListMap.remove(contentcode);
                }
            }
        }
    }
    
    /**
     * 判断是否被锁定 返回1被锁定/0未被锁定/-1参数为空
     * @param contentcode
     * @return 是否
     */
    public int isLocked(String contentcode)
    {
        // Starts at 0, the not-locked answer, which also holds when the map is null or empty. For
        // example, after addLock("C1"), isLocked("C1") gives 1, isLocked("C2") gives 0 and
        // isLocked("") gives -1.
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
                 * 判断当前数据结构是否含有该频道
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
     * 加锁频道列表数据存储
     * @param map
     */
    public void addLockChannel(Map<String, Object> map){
        
        if(null == map)
        {
            LogEx.e(LOG_TAG, "input param channel data map is null or have no contentcode");
        }
        else
        {
            // The code is looked up under contentcode, then tv_channelcode, then channelcode, and
            // the first non-empty one is used. For example, {tv_channelcode: "X"} is stored under
            // "X", with the whole channel map as the value.
            String strContentCode = (String) map.get("contentcode");
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                strContentCode = (String) map.get("tv_channelcode");
            }
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                strContentCode = (String) map.get("channelcode");
            }
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                LogEx.w(LOG_TAG, "contentcode is null.");
            }
            else
            {
                // Unlike addLock, this creates the map when it is missing, so it works even before
                // prepareUserLockListData.
                if(null == mUserLockListMap)
                {
                    mUserLockListMap = new HashMap<String, Object>();
                }
                synchronized (mUserLockListMap)
                {
                    mUserLockListMap.put(strContentCode, map);
                }
            }
        }
    }
    
    /**
     * 删除加锁频道列表数据
     * @param map
     */
    public void delLockChannel(Map<String, Object> map){
        
        if(null == map)
        {
            LogEx.e(LOG_TAG, "input param channel data map is null or have no contentcode");
        }
        else
        {
            // Uses the same key order as addLockChannel, so the entry is found only if the map
            // carries the code under the same key that was used when it was added.
            String strContentCode = (String) map.get("contentcode");
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                strContentCode = (String) map.get("tv_channelcode");
            }
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                strContentCode = (String) map.get("channelcode");
            }
            
            if(StringUtil.isEmptyString(strContentCode))
            {
                LogEx.w(LOG_TAG, "contentcode is null.");
            }
            else
            {
                // With no map nothing is locked, so only an error is logged.
                if(null == mUserLockListMap)
                {
                    LogEx.e(LOG_TAG, "UserLockListMap is empty");
                }
                else
                {
                    synchronized (mUserLockListMap)
                    {
                        mUserLockListMap.remove(strContentCode);
                    }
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
            // minus one, gets no separator after it. Keys A and B with "," give "A,B" or "B,A",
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
                    
                    // The lock map is only read here. The returned string shows the list as it
                    // would be after the add.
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
                        // Codes that already have a non-null value in the lock map are skipped, so
                        // none appears twice. For example, locked A with additional keys B and A
                        // and separator "," gives "A,B".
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
                                // Codes with a non-null value in addtionalMap are left out.
                                // A separator goes before each kept code except the first.
                                // For example, locked A, B, C in
                                // iteration order, removing B, with separator "," give "A,C".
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
            // The field list comes from getFields4GetUserLockList.
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest()
        {
            // Builds the query for the current user's lock records: message code 4500, page 1 and
            // 100 records per page. The paging is also repeated as string parameters below.
            BaseRequest req = new BaseRequest();
            req.setMsgCode(4500);//查询用户列表
            req.setPageNum(1);
            req.setRecordNumPerPage(100);
            
            Map<String, String> reqParams = req.getRequestParamsMap();
            
            // The parameters are filled only when the request exposes a map; otherwise the request
            // carries just the message code and paging set above.
            if (reqParams != null)
            {
                reqParams.put("pageno", "1");
                reqParams.put("numperpage", "100");
                // This limittype value is what separates this query from the VOD manager's, which
                // sends "1,4".
                reqParams.put("limittype", "5");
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
            // replaces the earlier one. If the map is null, the record is neither stored nor
            // passed on to the base class.
            if(null != mUserLockListMap)
            {
                synchronized (mUserLockListMap)
                {
                    mUserLockListMap.put((String) mapResult.get("contentcode"), mapResult);
                }
                
                super.onUpdateResult(iItemPos, mapResult);
            }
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

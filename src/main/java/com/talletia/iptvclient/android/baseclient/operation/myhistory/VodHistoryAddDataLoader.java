/*
 * Holds the fields of a request that adds one viewing-history entry and turns them into a
 * BaseRequest for the CommonDataLoader framework. The caller picks the response fields in the
 * constructor, usually from getDefaultResultFieldList. User, content, column and content name are
 * set through the setters before the loader asks for its request. getRequest reads the fields each
 * time it runs, so values changed later only reach later requests.
 */
package com.talletia.iptvclient.android.baseclient.operation.myhistory;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加历史记录请求
 */
public abstract class VodHistoryAddDataLoader extends CommonDataLoader
{
    
    // 用户账号
    private String mstrUserId = null;
    
    // 节目单编码
    private String mstrContentCode = null;
    
    // 栏目编码
    private String mstrColumncCode = null;
    
    // 节目单名称
    private String mstrContentName = null;
    
    public VodHistoryAddDataLoader(List<String> listResultFields)
    {
        super(listResultFields);
    }
    
    public String getUserId()
    {
        return mstrUserId;
    }
    
    public void setUserId(String strUserId)
    {
        mstrUserId = strUserId;
    }
    
    public String getContentCode()
    {
        return mstrContentCode;
    }
    
    public void setContentCode(String strContentCode)
    {
        mstrContentCode = strContentCode;
    }
    
    public String getColumncCode()
    {
        return mstrColumncCode;
    }
    
    public void setColumncCode(String strColumncCode)
    {
        mstrColumncCode = strColumncCode;
    }
    
    public String getContentName()
    {
        return mstrContentName;
    }
    
    public void setContentName(String strContentName)
    {
        mstrContentName = strContentName;
    }
    
    /**
     * Builds a new list on each call with only returncode and errormsg, so a caller may change it
     * without affecting other loaders.
     */
    public static List<String> getDefaultResultFieldList()
    {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        return listFieldsList;
    }
    
    @Override
    public BaseRequest getRequest()
    {
        BaseRequest request = new BaseRequest();
        
        // When the request has no parameter map, it is returned without parameters. Fields never
        // set are put with a null value rather than left out.
        Map<String, String> mapParams = request.getRequestParamsMap();
        if (mapParams != null)
        {
            // Clearing first leaves exactly the four keys below.
            mapParams.clear();
            mapParams.put("userid", mstrUserId);
            mapParams.put("contentcode", mstrContentCode);
            mapParams.put("columncode", mstrColumncCode);
            mapParams.put("contentname", mstrContentName);
            
        }
        
        return request;
    }
    
}

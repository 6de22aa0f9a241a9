/*
 * Collects the user, content code, column code and content name for adding a viewing-history entry
 * and copies them into a fresh BaseRequest for the CommonDataLoader framework. The response fields
 * come from the constructor argument, usually the status-only list from getDefaultResultFieldList.
 * The setters must run before the framework calls getRequest, because each call reads the current
 * field values.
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
public abstract class VodHistoryAddOpt extends CommonDataLoader
{
    
    // 用户账号
    private String mstrUserId = null;
    
    // 节目单编码
    private String mstrContentCode = null;
    
    // 栏目编码
    private String mstrColumncCode = null;
    
    // 节目单名称
    private String mstrContentName = null;
    
    public VodHistoryAddOpt(List<String> listResultFields)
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
     * Each call returns a new list holding returncode and errormsg, so changes to it stay with the
     * caller.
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
        
        // A null parameter map means the request goes out with no parameters. Unset fields are
        // stored as null values.
        Map<String, String> mapParams = request.getRequestParamsMap();
        if (mapParams != null)
        {
            // The clear makes the map hold only the four keys put below.
            mapParams.clear();
            mapParams.put("userid", mstrUserId);
            mapParams.put("contentcode", mstrContentCode);
            mapParams.put("columncode", mstrColumncCode);
            mapParams.put("contentname", mstrContentName);
            
        }
        
        return request;
    }
    
}

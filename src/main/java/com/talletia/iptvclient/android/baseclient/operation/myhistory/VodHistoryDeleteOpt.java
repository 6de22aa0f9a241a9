/*
 * Builds the request, with message code 1522, that deletes one or more viewing-history entries for
 * a user. All four parameters are fixed in the constructor and copied into the request map each
 * time getRequest runs. The response field list comes from a static method because the super call
 * must come before any field is assigned.
 */
package com.talletia.iptvclient.android.baseclient.operation.myhistory;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 删除一条或多条历史记录
 */
public abstract class VodHistoryDeleteOpt extends CommonDataLoader
{
    /** 日志 */
    private static final String TAG = "VodHistoryDeleteOpt";
    
    /**
     * These empty defaults are always overwritten by the constructor, so a null argument is sent
     * as null.
     */
    private String mstrUserID = "";
    
    private String mstrColumnCodes = "";
    
    private String mstrContentCodes = "";
    
    private String mstrDelaction = "";
    
    /**
     * @param strUserID 用户ID
     * @param strColumnCodes 栏目编码
     * @param strContentCodes 节目单ID
     * @param strDelaction 删除方式
     */
    public VodHistoryDeleteOpt(String strUserID, String strColumnCodes, String strContentCodes, String strDelaction)
    {
        super(getResultFieldList());
        mstrUserID = strUserID;
        mstrColumnCodes = strColumnCodes;
        mstrContentCodes = strContentCodes;
        mstrDelaction = strDelaction;
    }
    
    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(TAG, "getRequest start!!!");
        BaseRequest req = new BaseRequest();
        
        // The same code, 1522, is set as the message code and sent as the requestID parameter;
        // change both together so they stay equal.
        req.setMsgCode(1522);
        
        Map<String, String> map = req.getRequestParamsMap();
        if (map != null)
        {
            // Clearing first leaves only requestID and the four values below in the map.
            map.clear();
            map.put("requestID",
                String.valueOf(1522));
            map.put("userid", mstrUserID);
            map.put("columncodes", mstrColumnCodes);
            map.put("contentcodes", mstrContentCodes);
            map.put("delaction", mstrDelaction);
        }
        return req;
    }
    
    /**
     * @return List<String>网络请求响应字段
     */
    private static List<String> getResultFieldList()
    {
        // Runs before the object's fields exist, while the super constructor call is being
        // prepared.
        LogEx.d(TAG, "getResultFieldList start!!!");
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        // Besides the status pair, delcolumncodes and delcontentcodes are read from the response.
        resultFields.add("delcolumncodes");
        resultFields.add("delcontentcodes");
        return resultFields;
    }
    
}

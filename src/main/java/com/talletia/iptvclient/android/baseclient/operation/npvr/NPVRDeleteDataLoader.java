/*
 * Builds the delete request, with message code 6502, for one nPVR item identified by its prevue
 * code. The public constructor passes the fixed status-only field list to the private one.
 * setParams replaces both parameters at once, so passing a null media service overrides the
 * default instead of keeping it.
 */
package com.talletia.iptvclient.android.baseclient.operation.npvr;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * nPvr删除数据模板                  
 */
public abstract class NPVRDeleteDataLoader extends CommonDataLoader
{
    /** LOG TAG */
    public static final String LOG_TAG = "NPVRDeleteDataLoader";
    
    // 预览code
    private String mstrPrevueCode = null;
    
    /**
     * Defaults to "2" until setParams runs; it is sent under the key mediaservices.
     */
    private String mstrMediaService = "2";
    
    /**
     * 创建一个仅作用于类内部的新实例
     */
    private NPVRDeleteDataLoader(List<String> listResultFields)
    {
        super(listResultFields);
    }
    
    /**
     * Without this call, the prevue code is sent as null.
     */
    public void setParams(String strPrevueCode, String mediaService)
    {
        mstrPrevueCode = strPrevueCode;
        mstrMediaService = mediaService;
    }
    
    public NPVRDeleteDataLoader()
    {
        this(getResultFieldList());
    }
    
    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(LOG_TAG, "getrequest start!");
        BaseRequest request = new BaseRequest();
        
        request.setMsgCode(6502);
        
        Map<String, String> mapParams = request.getRequestParamsMap();
        if (mapParams != null)
        {
            mapParams.clear();
            // Unlike the add request, no channel code is sent; after the clear, the map holds only
            // these two keys.
            mapParams.put("prevuecode", mstrPrevueCode);
            mapParams.put("mediaservices", mstrMediaService);
            LogEx.d(LOG_TAG, "getRequest finish");
        }
        return request;
    }
    
    private static List<String> getResultFieldList()
    {
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        return resultFields;
    }
    
}

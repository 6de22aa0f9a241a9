/*
 * Builds the request, with message code 6500, that adds an nPVR item for a prevue on a channel.
 * The public constructor passes the fixed list from getResultFieldList to the private one, so
 * callers cannot pick other response fields. setParams must be called before the framework asks
 * for the request; otherwise the three parameters go out as null. Besides status, the response is
 * read for lastnpvrtamp and newnpvrtamp.
 */
package com.talletia.iptvclient.android.baseclient.operation.npvr;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * nPvr添加数据模板 
 */

public abstract class NPVRAddLoader extends CommonDataLoader
{
    /** LOG TAG */
    public static final String LOG_TAG = "NPVRAddLoader";
    
    // 预览code
    private String mstrPrevueCode = null;
    
    // 频道code
    private String mstrChannelCode = null;
    
    /**
     * Set from the mediaService argument of setParams and sent under the key mediaservices.
     */
    private String mstrMediasevice = null;
    
    /**
     * 创建一个仅作用于类内部的新实例
     */
    private NPVRAddLoader(List<String> listResultFields)
    {
        super(listResultFields);
    }
    
    public NPVRAddLoader()
    {
        this(getResultFieldList());
    }
    
    /**赋值参数
     *@param prevueCode:prevueCode
     *@param channelCode:channelCode
     *@param mediaService:mediaService
     */
    public void setParams(String prevueCode, String channelCode, String mediaService)
    {
        // All three values are replaced together; there is no way to set just one.
        mstrPrevueCode = prevueCode;
        mstrChannelCode = channelCode;
        mstrMediasevice = mediaService;
    }
    
    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(LOG_TAG, "getrequest start!");
        BaseRequest request = new BaseRequest();
        
        request.setMsgCode(6500);
        
        Map<String, String> mapParams = request.getRequestParamsMap();
        if (mapParams != null)
        {
            // After the clear the map holds exactly these three keys, whatever it held before.
            mapParams.clear();
            mapParams.put("prevuecode", mstrPrevueCode);
            mapParams.put("mediaservices", mstrMediasevice);
            mapParams.put("channelcode", mstrChannelCode);
            LogEx.d(LOG_TAG, "getRequest finish");
        }
        return request;
    }
    
    private static List<String> getResultFieldList()
    {
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        resultFields.add("lastnpvrtamp");
        resultFields.add("newnpvrtamp");
        return resultFields;
    }
    
}

/*
 * Builds the request that changes the user's limit level and block-title level. The constructor
 * takes both levels plus the password, and getRequest sends them as the parameters of message
 * 8002. Only returncode and errormsg are requested from the response, and the class is abstract.
 */
package com.talletia.iptvclient.android.baseclient.operation.parentalcontrol;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ModigyUserLevelOpt extends CommonDataLoader
{

    /**
     * 日志TAG
     */
    private static final String TAG = "ModigyUserLevelOpt";
    
    private int miLimitLevel = 0;
    private int miBlockTitleLevel =0; 
    private String mstrPwd ="";

    /**
       * 构造函数
       * 
       */    
    public ModigyUserLevelOpt(int iLimitLevel, int iBlockTitleLevel, String strPwd)
    {
        // Static list builder, because it runs in the super call before these fields are set.
        super(getResultFieldList());
        miLimitLevel = iLimitLevel;
        miBlockTitleLevel = iBlockTitleLevel;
        mstrPwd = strPwd;
    }  


    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(TAG, "getRequest start!!!");
        BaseRequest request = new BaseRequest();
        request.setMsgCode(8002);
        

        Map<String, String> mapRequestParams = request.getRequestParamsMap();
        if (null != mapRequestParams)
        {
            // Both levels go out as decimal strings, so limit level 3 becomes "3"; if the map is
            // null, no parameters are added at all.
            mapRequestParams.clear();
            mapRequestParams.put("limitlevel",
                    String.valueOf(miLimitLevel));
            mapRequestParams.put("blocktitlelevel",
                    String.valueOf(miBlockTitleLevel));
            mapRequestParams.put("password",
            		mstrPwd);
        }
        return request;
    }



    /**
     * 得到所要获取的返回消息内的字段
     */
    private static List<String> getResultFieldList()
    {
        LogEx.d(TAG, "getResultFieldList start!!!");
        List<String> listRet = new ArrayList<String>();
        listRet.add("returncode");
        listRet.add("errormsg");
        
        return listRet;
    }

}

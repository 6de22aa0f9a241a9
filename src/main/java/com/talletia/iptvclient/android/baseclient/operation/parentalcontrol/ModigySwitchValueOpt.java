/*
 * Builds the request that changes a parental-control switch. The constructor keeps the password,
 * the new switch value and its type, and getRequest sends them as the password, switchvalue and
 * switchtype parameters of message 8008. Only returncode and errormsg are read from the reply, and
 * a subclass is needed to use it.
 */
package com.talletia.iptvclient.android.baseclient.operation.parentalcontrol;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ModigySwitchValueOpt extends CommonDataLoader
{

    /**
     * 日志TAG
     */
    private static final String TAG = "ModigySwitchValueOpt";
    
    private String mstrNewSwitchValue ="";   
    private int miSwitchType =-1;
    private String mstrPwd ="";
    /**
       * 构造函数
       * 
       */    
    public ModigySwitchValueOpt(String strPwd, String strNewSwitchValue, int iSwitchType)
    {
        // The result field list must be built by a static method because it runs before the
        // constructor body assigns the fields.
        super(getResultFieldList());
        mstrNewSwitchValue = strNewSwitchValue;
        miSwitchType = iSwitchType;
        mstrPwd = strPwd;
    }  


    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(TAG, "getRequest start!!!");
        BaseRequest request = new BaseRequest();
        request.setMsgCode(8008);
        

        Map<String, String> mapRequestParams = request.getRequestParamsMap();
        if (null != mapRequestParams)
        {
            mapRequestParams.clear();
            mapRequestParams.put("password",
            		mstrPwd);
            mapRequestParams.put("switchvalue",
            		mstrNewSwitchValue);
            // The int type is sent as text, so 2 becomes "2"; after clear() these three entries
            // make up the whole map.
            mapRequestParams.put("switchtype",
                    String.valueOf(miSwitchType));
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

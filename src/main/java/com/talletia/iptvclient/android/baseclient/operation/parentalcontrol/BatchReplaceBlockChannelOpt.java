/*
 * Builds the request for a batch replacement of blocked channels. The constructor stores the
 * content codes and the block-title flag, and getRequest turns them, with a fixed limit type, into
 * the parameters of message 8014. The class is abstract, and the response is read only for the
 * returncode and errormsg fields listed by getResultFieldList.
 */
package com.talletia.iptvclient.android.baseclient.operation.parentalcontrol;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BatchReplaceBlockChannelOpt extends CommonDataLoader
{

    /**
     * 日志TAG
     */
    private static final String TAG = "BatchReplaceBlockChannelListOpt";
    
    private String mstrContentCodes="";   
    private String mstrBlockTitleEnable ="";   
    /**
     * The constructor never sets this, so every request sends limittype "5".
     */
    private int mstrLimitType=5;

    /**
       * 构造函数
       * 
       */    
    public BatchReplaceBlockChannelOpt( String strContentCodes,String strBlockTitleEnable)
    {
        // The field list comes from a static method because it is evaluated inside the super call,
        // before any instance field is assigned.
        super(getResultFieldList());
        mstrContentCodes = strContentCodes;
        mstrBlockTitleEnable = strBlockTitleEnable;
   
    }  


    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(TAG, "getRequest start!!!");
        BaseRequest request = new BaseRequest();
        request.setMsgCode(8014);

        Map<String, String> mapRequestParams = request.getRequestParamsMap();
        if (null != mapRequestParams)
        {
            // Clearing first leaves the map with exactly the three entries below; if the map is
            // null, the request goes out with no parameters.
            mapRequestParams.clear();
            mapRequestParams.put("contentcodes",
            		mstrContentCodes);
            mapRequestParams.put("blocktitleenable",
            		mstrBlockTitleEnable);
            mapRequestParams.put("limittype",
                    String.valueOf(mstrLimitType));
           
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

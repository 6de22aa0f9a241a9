/*
 * Builds the request that fetches the user's parental-control properties, message 7500. The
 * set-top-box user code goes into the AccessMode header, and the cached user-property timestamp
 * goes into the parameters. setSTBUserCode can change the user code between calls, and each
 * getRequest reads its current value. Besides returncode and errormsg, the response fields cover
 * the passwords, levels and switch value.
 */
package com.talletia.iptvclient.android.baseclient.operation.parentalcontrol;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientTimeStampManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class UserPropertiesOpt extends CommonDataLoader
{

    /**
     * 日志TAG
     */
    private static final String TAG = "UserPropertiesOpt";
    private String mstrSTBUserCode = "";
    /**
     * Fetched lazily on the first getRequest and then reused on later calls.
     */
    private IPTVClientTimeStampManager mTimeStampManager = null;


    public UserPropertiesOpt(String strUserID)
    {
        super(getResultFieldList());

        mstrSTBUserCode = strUserID;
    }

    public void setSTBUserCode(String strUserID)
    {
        mstrSTBUserCode = strUserID;
    }

    @Override
    public BaseRequest getRequest()
    {
        BaseRequest request = new BaseRequest();
        // 1.set access mode header
        request.addHeader("AccessMode", mstrSTBUserCode);
        // 2 set reslut success list
        request.addOtherSuccessResultCode(50991006);
        request.setMsgCode(7500);
        Map<String, String> mapRequestParams = request.getRequestParamsMap();
        if (null == mTimeStampManager)
        {
            mTimeStampManager = IPTVClientTimeStampManager.getInstance();
        }
        
        // When the manager or its timestamp map is missing, the parameter is still sent as an
        // empty string; otherwise it is the map's "userproperty" entry cast to String.
        if (mTimeStampManager != null && null != mTimeStampManager.getTimeStamp())
        {
            // 2.set time stamp
            mapRequestParams.put("timestamp",
                    (String) mTimeStampManager.getTimeStamp().get("userproperty"));
        }
        else
        {
            // 2.set time stamp
            mapRequestParams.put("timestamp", "");
        }

        LogEx.d("UserPropertiesManager", "begin get userportal data");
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
        listRet.add("limitpwd");
        listRet.add("limitlevel");
        listRet.add("orderpwd");
        listRet.add("blocktitlelevel");
        listRet.add("switchvalue");

        return listRet;
    }

}

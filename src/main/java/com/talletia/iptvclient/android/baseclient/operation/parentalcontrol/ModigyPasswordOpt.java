/*
 * Builds the request that changes a parental-control password. The constructor captures the user
 * id, the old and new passwords and a password type, and getRequest copies them into the
 * parameters of message 8000. Only returncode and errormsg are requested from the response, and
 * the class must be subclassed before use.
 */
package com.talletia.iptvclient.android.baseclient.operation.parentalcontrol;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ModigyPasswordOpt extends CommonDataLoader
{

    /**
     * 日志TAG
     */
    private static final String TAG = "ModigyPasswordOpt";
    
    private String mstrUserID = "";
    private String mstrOldPwd =""; 
    private String mstrNewPwd =""; 
    /**
     * Sent as its decimal string, so the default would appear as "-1"; the constructor always
     * overwrites it.
     */
    private int miPwdType =-1;

    /**
       * 构造函数
       * 
       */    
    public ModigyPasswordOpt(String strUserID, String strOldPwd, String strNewPwd,
            int iPwdType)
    {
        // getResultFieldList is static so it can run inside the super call, before the fields
        // below are assigned.
        super(getResultFieldList());
        mstrUserID = strUserID;
        mstrOldPwd = strOldPwd;
        mstrNewPwd = strNewPwd;
        miPwdType = iPwdType;    
    }  


    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(TAG, "getRequest start!!!");
        BaseRequest request = new BaseRequest();
        request.setMsgCode(8000);
        

        Map<String, String> mapRequestParams = request.getRequestParamsMap();
        if (null != mapRequestParams)
        {
            // Clearing leaves exactly the four entries put below; a null map skips them, and the
            // request then carries no parameters.
            mapRequestParams.clear();
            // 1.set userid param
            mapRequestParams.put("userid",
            		mstrUserID);
            mapRequestParams.put("oldpassword",
            		mstrOldPwd);
            mapRequestParams.put("newpassword",
            		mstrNewPwd);
            mapRequestParams.put("passwordtype",
                    String.valueOf(miPwdType));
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

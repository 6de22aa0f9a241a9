/*
 * Builds the bind request for the last step of the DTV account flow, and subclasses handle the
 * response in showView. getRequest reads the server address from
 * ClientSwithConfig.getRegisterUserUrl and the user from the FatherUserID login value. It derives
 * authinfo from that user with CommonMethodUtil.encryptionAES and sends these with the account
 * given to setDTVAccount.
 */
package com.talletia.iptvclient.android.baseclient.operation.dtvaccount;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BindDTVAccountOpt extends CommonDataLoader
{
    private static final String LOG_TAG = "BindDTVAccountOpt";

    /**
     * This field, the auth field and the server address are overwritten on every getRequest call
     * and hold the values of the latest request.
     */
    private String mstrUserName = "";

    /**
     * Stays empty unless setDTVAccount is called before the request is built.
     */
    private String mstrDTVAccount = "";

    private String mStrAuthInfo = "";

    private String strTempSerIp = null;

    public BindDTVAccountOpt()
    {
        super(getResultFieldsList());
    }

    /**
     * Param 设置DTV账号
     */
    public void setDTVAccount(String strDTVAccount)
    {
        this.mstrDTVAccount = strDTVAccount;
    }

    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(LOG_TAG, "getRequest");

        BaseRequest req = new BaseRequest();
        req.setMsgCode(1078);

        Map<String, String> map = req.getRequestParamsMap();
        // With no parameter map the request carries only its message code.
        if (null == map)
        {
            return req;
        }

        map.clear();

        strTempSerIp = ClientSwithConfig.getRegisterUserUrl();
        mstrUserName = SDKLoginMgr.getInstance().getUserInfo("FatherUserID");
        mStrAuthInfo = CommonMethodUtil.encryptionAES(mstrUserName, "");

        // An empty or null server address makes getRequest return null instead of a request.
        if (StringUtil.isEmptyString(strTempSerIp))
        {
            LogEx.w(LOG_TAG, "strTempSerIp is null");
            return null;
        }
        map.put("requestIP", strTempSerIp);

        // The user goes under the usercode key here, while both PIN requests use username.
        map.put("usercode", mstrUserName);
        map.put("dtvaccount", mstrDTVAccount);
        map.put("authinfo", mStrAuthInfo);

        return req;
    }

    @Override
    public void resetView()
    {

    }

    /**
     * 获取设置的参数匹配数据返回信息
     */
    private static List<String> getResultFieldsList()
    {
        // Only a return code and an error message are expected back.
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        return resultFields;
    }

}

/*
 * Builds the request that checks a PIN entered for a DTV account, and subclasses handle the
 * response in showView. It follows the same steps as the PIN request: the server address comes
 * from the APP_Server_Home portal property, the user name from LoginImplement, and authinfo from
 * CommonMethodUtil.encryptionAES over that name. It also adds the account and the PIN. getRequest
 * only reads the fields, so callers must call setDTVAccount and setPIN before load().
 */
package com.talletia.iptvclient.android.baseclient.operation.dtvaccount;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class VerifyDTVAccountPINOpt extends CommonDataLoader
{
    private static final String LOG_TAG = "VerifyDTVAccountPINOpt";

    private String mstrUserName = "";

    private String mstrDTVAccount = "";

    /**
     * Sent unchanged under the pin key, and empty if setPIN was never called.
     */
    private String mstrPIN = "";

    private String mStrAuthInfo = "";

    /**
     * Along with the user name and auth fields, it is overwritten on every getRequest call.
     */
    private String strTempSerIp = null;

    public VerifyDTVAccountPINOpt()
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

    /**
     * Param 设置PIN码
     */
    public void setPIN(String strPIN)
    {
        this.mstrPIN = strPIN;
    }

    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(LOG_TAG, "getRequest");

        BaseRequest req = new BaseRequest();
        req.setMsgCode(1076);

        Map<String, String> map = req.getRequestParamsMap();
        // With no parameter map the request carries only its message code.
        if (null == map)
        {
            return req;
        }

        map.clear();

        strTempSerIp = AccessLocalInfo.getPortalPropertyValueDirectly("APP_Server_Home");
        mstrUserName = LoginImplement.getUserName();
        mStrAuthInfo = CommonMethodUtil.encryptionAES(mstrUserName, "");

        // An empty or null server address makes getRequest return null instead of a request.
        if (StringUtil.isEmptyString(strTempSerIp))
        {
            LogEx.w(LOG_TAG, "strTempSerIp is null");
            return null;
        }
        map.put("requestIP", strTempSerIp);

        // The user goes under username here, as in the PIN request, not usercode as in the bind
        // request.
        map.put("username", mstrUserName);
        map.put("dtvaccount", mstrDTVAccount);
        map.put("pin", mstrPIN);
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
        // Only a return code and an error message are expected, and the caller branches on the
        // result code alone.
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        return resultFields;
    }

}

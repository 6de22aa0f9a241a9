/*
 * Registers a user with a remote server and turns the reply into a result. The constructor reads
 * the target address from ClientSwithConfig, and setUserInfo supplies the user details. getRequest
 * then packs message code 1090, the address, the POST method and a JSON body into the request's
 * parameter map. onParseResult takes the reply text from "RawData", the only result field
 * registered, and analysisJson turns it into a one-entry list or an error code. The class is
 * abstract, so it is used through a subclass.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程注册用户接口
 */
public abstract class RegisterUserOpt extends CommonDataLoader {

    private static final String LOG_TAG = "RegisterUserOpt";

    /**
     * 请求地址
     */
    private String strTempSerIp = null;

    public RegisterUserOpt() {
        // The field list comes from a static helper because instance members cannot be used before
        // the super call runs.
        super(getResultFieldList());

        // The address is read once here, so a later change in ClientSwithConfig does not reach an
        // existing instance.
        strTempSerIp = ClientSwithConfig.getRegisterUserUrl();
    }

    /**
     * 远程注册用户信息
     */
    private RegisterUserInfo mRegisterUserInfo;

    /**
     * Call this before the request is built; if it is never set, getRequest sends no requestData
     * body.
     */
    public void setUserInfo(RegisterUserInfo registerUserInfo) {
        mRegisterUserInfo = registerUserInfo;
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();
        req.setMsgCode(1090);

        Map<String, String> map = req.getRequestParamsMap();
        // With no parameter map, the request carries only its message code.
        if (map == null) {
            return req;
        }
        map.clear();

        // 指定消息ID
        map.put("requestID", Integer.toString(1090));

        // 接口协议地址
        if (StringUtil.isEmptyString(strTempSerIp)) {
            LogEx.w(LOG_TAG, "strTempSerIp is null");
            // Without an address the method returns null instead of a request, so the entries
            // already put in the map are discarded with it.
            return null;
        }
        map.put("requestIP", strTempSerIp);

        // 普通接口为post方法
        map.put("requestMethod", "POST");

        // 注册用户信息
        if (mRegisterUserInfo != null) {
            // The body is sent as a JSON object with keys like {"Loginname":…,"Telephone":…}. If a
            // put throws, the keys added before it are still sent.
            JSONObject object = new JSONObject();
            try {
                object.put("Loginname", mRegisterUserInfo.getUserName());
                object.put("Telephone", mRegisterUserInfo.getMobileNo());
                object.put("Terminaltype", mRegisterUserInfo.getTerminalType());
                object.put("Authinfo", mRegisterUserInfo.getAuthInfo());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // POST请求的Body内容
            map.put("requestData", object.toString());
        }
        return req;
    }

    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
        LogEx.d(LOG_TAG, "onParseResult start");
        ResponseParseResult result = new ResponseParseResult();
        if (null == mapResult) {
            LogEx.w(LOG_TAG, "null == mapResult");
            // The error code is built from message code 1090 and sub-code 2, the same code
            // analysisJson returns for empty text.
            result.setResultCode(ClientErrCode.getErrCode(1090, 2));
            result.setErrorMsg("null == mapResult or null == result");
            return result;
        }

        LogEx.d(LOG_TAG, "mapResult: " + mapResult);

        //解析Json串
        String strResponseJson = (String) mapResult.get("RawData");
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG, "null == strResponseJson");
            // An empty reply returns null, not a result object, unlike the null-map case above.
            return null;
        }

        //开始解析返回数据
        List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();
        // analysisJson fills returnMap only on success and returns 0 in that case.
        int iParseCode = analysisJson(strResponseJson, returnMap);
        if (iParseCode != 0) {
            // A non-zero code is either the server's own Result value or a ClientErrCode for text
            // that could not be parsed.
            result.setResultCode(iParseCode);
            result.setErrorMsg("Failed to parse results!");
            return result;
        }

        result.setResultCode(0);
        result.setResults(returnMap);
        return result;
    }

    @Override
    public void resetView() {

    }

    // 解析服务器返回的json格式数据
    private int analysisJson(String strResponseJson, List<Map<String, Object>> commonList) {
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG, "strResponseJson is null");
            return ClientErrCode.getErrCode(1090, 2);
        }

        LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);
        int intReturnCode;
        try {
            JSONObject jsonobject = new JSONObject(strResponseJson);
            LogEx.d(LOG_TAG, "jsonobject:" + jsonobject);

            // Result is read as a string and converted to an int, so "0" gives 0.
            intReturnCode = Integer.parseInt((String) jsonobject.get("Result"));
            LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);

            String strMsg = (String) jsonobject.get("Errordesc");
            LogEx.d(LOG_TAG, "strMsg:" + strMsg);

            // A non-zero result such as "3" is returned as 3 and no entry is added to the list.
            if (intReturnCode != 0) {
                LogEx.w(LOG_TAG, "the json String is error." + "strMsg:" + strMsg);
                return intReturnCode;
            }

            // On success the list gets one map whose Result is stored as the Integer 0.
            Map<String, Object> programMap = new HashMap<String, Object>();
            programMap.put("Result", intReturnCode);
            programMap.put("Errordesc", strMsg);
            commonList.add(programMap);
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
            // Sub-code 4 covers malformed JSON and a missing "Result" or "Errordesc" key, since
            // JSONObject.get throws JSONException when a key is absent.
            return ClientErrCode.getErrCode(1090, 4);
        }
        return 0;
    }

    private static List<String> getResultFieldList() {
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("RawData");
        return resultFields;
    }
}

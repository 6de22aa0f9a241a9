/*
 * Sends message 8016 as a POST carrying a user name and an AES-derived authinfo string, then
 * parses the raw JSON reply itself. setUserName must run before getRequest because it fills both
 * strUserName and strAuthInfo. The target address comes from ClientSwithConfig at construction.
 * The base loader is told to return only the RawData field, which onParseResult hands to
 * analysisJson. That method's return code becomes the result code, and its single map holds
 * returncode and errormsg.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IPTV回调接口身份鉴权Opt
 */
public abstract class GetAuthCodeOpt extends CommonDataLoader {
    /**
     * 日志tag
     */
    private static final String LOG_TAG = "GetAuthCodeOpt";
    
    /**
     * 注册返回错误码
     */
    public static final int ERRCODE_OK = 0;
    /**
     * Server return codes that getRequest registers on the request as additional success codes
     * besides ERRCODE_OK.
     */
    public static final int ERRCODE_USER_NOT_EXIT = 9201;
    public static final int ERRCODE_USER_NOT_OTT = 9205;
    
    /**
     * 设置临时服务访问的IP 地址
     */
    private String strTempSerIp = null;
    
    /**
     * App获取的用户名
     */
    private String strUserName = "";
    
    /**
     * 注册使用的用户名和口令
     */
    private String strAuthInfo = "";
    
    /**
     * 构造方法
     */
    public GetAuthCodeOpt() {
        super(getResultFieldList());
        // Read once here; a blank value makes every later getRequest return null.
        strTempSerIp = ClientSwithConfig.getRegisterUserUrl();
    }

    /**
     * 设置用户名,并用AES加密生成鉴权信息
     * 
     * @param userName
     *            用户名
     */
    public void setUserName(String userName) {
        strUserName = userName;
        // If the helper returns null, authinfo falls back to an empty string, so the request still
        // carries the key.
        String eccryptStr = CommonMethodUtil.encryptionAES(strUserName, "");
        if (null != eccryptStr) {
            strAuthInfo = eccryptStr;
        } else {
            LogEx.w(LOG_TAG, "eccryptStr is empty");
            strAuthInfo = "";
        }
    }

    @Override
    public BaseRequest getRequest() {
        
        BaseRequest req = new BaseRequest();
        req.setMsgCode(8016);
        Map<String, String> map = req.getRequestParamsMap();
        // When the params map is null no parameters are set, yet the request is still returned
        // with its message code and extra success codes.
        if (null != map) {
            map.clear();
            map.put("requestID", Integer.toString(8016));
            if (StringUtil.isEmptyString(strTempSerIp)) {
                LogEx.w(LOG_TAG, "strTempSerIp is null");
                // No request is built without a target address, and callers receive null here.
                return null;
            }
            map.put("requestIP", strTempSerIp);
            map.put("requestMethod", "POST");   // 登录 用POST
            map.put("fatherusercode", strUserName);
            map.put("authinfo", strAuthInfo);
        } 
        
        req.addOtherSuccessResultCode(ERRCODE_USER_NOT_EXIT);
        req.addOtherSuccessResultCode(ERRCODE_USER_NOT_OTT);
        
        return req;
    }
    
    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
        LogEx.d(LOG_TAG, "onParseResult start");
        ResponseParseResult result = new ResponseParseResult();

        // A missing map yields a result carrying an error code derived from message 8016, not
        // null.
        if (null == mapResult) {
            LogEx.w(LOG_TAG, "null == mapResult");
            result.setResultCode(ClientErrCode.getErrCode(8016, 2));
            result.setErrorMsg("null == mapResult or null == result");
        } else {
            LogEx.d(LOG_TAG, "mapResult: " + mapResult);

            String strResponseJson = (String) mapResult.get("RawData");
            if (StringUtil.isEmptyString(strResponseJson)) {
                LogEx.w(LOG_TAG, "null == strResponseJson");
                // An empty RawData makes the whole method return null instead of a result object.
                result = null;
            } else {
                List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();
                int iParseCode = analysisJson(strResponseJson, returnMap);
                result.setResultCode(iParseCode);
                // The list is set even on a parse failure, when it may be empty; on success it
                // holds one map.
                result.setResults(returnMap);
            }
        }
        return result;
    }

    @Override
    public void resetView() {
        
    }

    /**
     *  解析json
     *
     * @param strResponseJson responseJson串
     * @param commonList servce返回list串
     * @return int 返回code
     */
    private int  analysisJson(String strResponseJson, List<Map<String, Object>> commonList ) {
        
        int intErrorCode = ERRCODE_OK;
        
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG , "strResponseJson is null" );
            return ClientErrCode.getErrCode(8016, 2);
        }
        
        LogEx.d(LOG_TAG , "strResponseJson:" + strResponseJson);
        
        try {
            JSONObject jsonobject = new JSONObject(strResponseJson);
            LogEx.d(LOG_TAG , "jsonobject:" + jsonobject );
            
            // returncode must arrive as a JSON string; for example "9201" is cast and parsed to
            // the int 9201, which is both returned and stored.
            String strReturnCode = (String) jsonobject.get("returncode");
            intErrorCode = Integer.parseInt(strReturnCode);
            LogEx.d(LOG_TAG , "intReturnCode:" + intErrorCode);
            
            String strMsg = (String)jsonobject.get("errormsg");
            LogEx.d(LOG_TAG , "strMsg:" + strMsg);

            Map<String, Object> programMap = new HashMap<String, Object>();
            programMap.put("returncode", intErrorCode);
            programMap.put("errormsg", strMsg);
            // Any numeric code is recorded, not only 0. For {"returncode":"9201","errormsg":"m"}
            // the list gets {returncode=9201, errormsg=m} and 9201 is returned.
            commonList.add(programMap);
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.w(LOG_TAG , "Failed to parse jason:" + strResponseJson);
            // A JSON error, such as a missing errormsg key, replaces any code already parsed with
            // the 8016 parse-failure code.
            intErrorCode = ClientErrCode.getErrCode(8016, 4);
        }
        
        return intErrorCode;
    }
    
    /**
     * 获取响应数据的字段名 . <br>
     * 
     * @return 字段名列表
     */
    private static List<String> getResultFieldList() {
        List<String> resultFields = new ArrayList<String>();
        //资源返回的是json格式数据，需要自行解析
        resultFields.add("RawData");
        return resultFields;
    }
}

/*
 * Fetches the MSDN value for a user with message 1094, sending a POST with the user name and
 * AES-derived authinfo and reading the JSON reply from the RawData field itself. setUserName must
 * be called before getRequest, and the target address is read from ClientSwithConfig in the
 * constructor. analysisJson returns the server returncode and, only when it is 0, adds one map
 * with returncode, errormsg and msdn. onParseResult turns that into a success result with the
 * list, or into an error result with a fixed message.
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
 * IPTV回调接口身份鉴权MSDN
 */
public abstract class GetMSDNOpt extends CommonDataLoader {
    /**
     * 日志tag
     */
    private static final String LOG_TAG = "GetMSDNOpt";
    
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
    public GetMSDNOpt() {
        super(getResultFieldList());
        // Read once; a blank value makes getRequest return null.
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
        // A null helper result leaves authinfo empty, so the key is still sent.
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
        req.setMsgCode(1094);
        Map<String, String> map = req.getRequestParamsMap();
        // When the params map is null, the request is returned with only its message code set.
        if (null != map) {
            map.clear();
            map.put("requestID", Integer.toString(1094));
            if (StringUtil.isEmptyString(strTempSerIp)) {
                LogEx.w(LOG_TAG, "strTempSerIp is null");
                // With no address there is no request, and the caller gets null.
                return null;
            }
            map.put("requestIP", strTempSerIp);
            map.put("requestMethod", "POST");   // 登录 用POST
            map.put("username", strUserName);
            map.put("authinfo", strAuthInfo);
        }
        
        return req;
    }
    
    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
        LogEx.d(LOG_TAG, "onParseResult start");
        ResponseParseResult result = new ResponseParseResult();

        if (null == mapResult) {
            LogEx.w(LOG_TAG, "null == mapResult");
            // A null map still yields a result object, with an error code built from message 1094.
            result.setResultCode(ClientErrCode.getErrCode(1094, 2));
            result.setErrorMsg("null == mapResult or null == result");
        } else {
            LogEx.d(LOG_TAG, "mapResult: " + mapResult);

            String strResponseJson = (String) mapResult.get("RawData");
            if (StringUtil.isEmptyString(strResponseJson)) {
                LogEx.w(LOG_TAG, "null == strResponseJson");
                // An empty RawData returns null instead of a result object.
                result = null;
            } else {
                List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();
                int iParseCode = analysisJson(strResponseJson, returnMap);
                // Non-zero means either a server returncode or a parse-failure code; both are
                // reported the same way with no results attached.
                if (iParseCode != 0) {
                    
                    result.setResultCode(iParseCode);
                    result.setErrorMsg("Failed to parse results!");
                    
                } else {
                    result.setResultCode(0);
                    // On success the list holds exactly one map, since analysisJson adds one only
                    // for returncode 0.
                    result.setResults(returnMap);
                }
            }
        }
        return result;
    }
    
    @Override
    public void resetView() {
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
    
    /**
     * 解析json .
     * 
     * @param strResponseJson
     *            responseJson串
     * @param commonList
     *            servce返回list串
     * @return int 返回code
     */
    private int analysisJson(String strResponseJson, List<Map<String, Object>> commonList) {
        
        int intReturnCode = 0;
        
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG, "strResponseJson is null");
            return ClientErrCode.getErrCode(1094, 2);
        }
        
        LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);
        
        try {
            JSONObject jsonobject = new JSONObject(strResponseJson);
            LogEx.d(LOG_TAG, "jsonobject:" + jsonobject);
            
            String strReturnCode = (String) jsonobject.get("returncode");
            intReturnCode = Integer.parseInt(strReturnCode);
            LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);

            String strMsg = (String) jsonobject.get("errormsg");
            LogEx.d(LOG_TAG, "strMsg:" + strMsg);
            
            // For a non-zero code nothing is added to the list, so errormsg is only logged and
            // never reaches the result.
            if (0 != intReturnCode) {
                LogEx.w(LOG_TAG, "the json String is error.strMsg:" + strMsg);
            } else {
                // Example: {"returncode":"0","errormsg":"ok","msdn":"m"} adds {returncode=0,
                // errormsg=ok, msdn=m} and returns 0; a missing msdn key throws JSONException
                // instead.
                String strMDN = (String) jsonobject.get("msdn");
                LogEx.d(LOG_TAG, "strMDN: " + strMDN);
                
                Map<String, Object> programMap = new HashMap<String, Object>();
                programMap.put("returncode", intReturnCode);
                programMap.put("errormsg", strMsg);
                programMap.put("msdn", strMDN);

                commonList.add(programMap);
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
            // A JSON error returns the parse-failure code, so an empty list is never reported as
            // success.
            return ClientErrCode.getErrCode(1094, 4);
        }
        
        return intReturnCode;
    }
}

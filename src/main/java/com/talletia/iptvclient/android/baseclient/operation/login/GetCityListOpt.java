/*
 * Requests the city list with message 1096 as a POST carrying the user name and its AES-derived
 * authinfo, and parses the JSON reply itself from the RawData field. analysisJson reads returncode
 * and, only when it is 0, reads totalcount and two parallel arrays, citycode and cityname, turning
 * each index into one map in the output list. onParseResult then reports success with the list and
 * its size, or the non-zero code with a fixed error message. The last parsed city count is kept in
 * miCityTotalNum between calls.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取城市列表接口
 * 
 */
public abstract class GetCityListOpt extends CommonDataLoader {
    /**
     * 日志tag
     */
    private static final String LOG_TAG = "GetCityListOpt";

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

    /* 城市总数 */
    private int miCityTotalNum = 0;

    /**
     * 构造方法
     */
    public GetCityListOpt() {

        super(getResultFieldList());

        // Read once at construction; when it is blank, getRequest returns null.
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
        // A null result from the helper leaves authinfo empty rather than null.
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
        req.setMsgCode(1096);
        Map<String, String> map = req.getRequestParamsMap();
        if (null != map) {
            map.clear();
            map.put("requestID", Integer.toString(1096));
            if (StringUtil.isEmptyString(strTempSerIp)) {
                LogEx.w(LOG_TAG, "strTempSerIp is null");
                // Without a target address no request is produced, and callers get null.
                return null;
            }
            map.put("requestIP", strTempSerIp);
            map.put("requestMethod", "POST"); // 登录 用POST
            map.put("usercode", strUserName);
            map.put("authinfo", strAuthInfo);
        }
        LogEx.d(LOG_TAG, "req:" + req);
        return req;
    }

    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {

        LogEx.d(LOG_TAG, "onParseResult start");
        ResponseParseResult result = new ResponseParseResult();
        LogEx.d(LOG_TAG, "result:" + result);

        // A null map still yields a result object, carrying an error code built from message 1096.
        if (null == mapResult) {
            LogEx.w(LOG_TAG, "null == mapResult");
            result.setResultCode(ClientErrCode.getErrCode(1096, 2));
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
                // Any non-zero code, whether a server returncode such as 5 or a parse-failure
                // code, is reported with the same message and no results.
                if (iParseCode != 0) {

                    result.setResultCode(iParseCode);
                    result.setErrorMsg("Failed to parse results!");

                } else {
                    result.setResultCode(0);
                    result.setErrorMsg("Success");
                    // The count equals the number of city maps; a totalcount of 0 gives success
                    // with count 0 and an empty list.
                    result.setCount(returnMap.size());
                    result.setResults(returnMap);
                }
            }
        }
        return result;
    }

    /**
     * 获取响应数据的字段名
     * 
     * @return List String
     */
    private static List<String> getResultFieldList() {
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("RawData");
        return resultFields;
    }

    /**
     * 解析json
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

            Map<String, Object> programMap = new HashMap<String, Object>();

            // returncode must be a JSON string; it is cast and parsed, so "0" becomes 0.
            String strReturnCode = (String) jsonobject.get("returncode");
            intReturnCode = Integer.parseInt(strReturnCode);
            LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);
            programMap.put("returncode", intReturnCode);

            String strMsg = (String) jsonobject.get("errormsg");
            LogEx.d(LOG_TAG, "strMsg:" + strMsg);
            programMap.put("errormsg", strMsg);

            if (0 != intReturnCode) {
                LogEx.w(LOG_TAG, "the json String is error.strMsg:" + strMsg);
                miCityTotalNum = 0; // returncode不为0的情况下，默认城市总数为0
                programMap.put("totalcount", miCityTotalNum);
            } else {
                // 解析总行数
                String strTotalNum = (String) jsonobject.get("totalcount");
                // totalcount, also a string, sets how many indexes are read from each array and
                // overwrites the city count kept on the instance.
                miCityTotalNum = Integer.parseInt(strTotalNum);
                LogEx.d(LOG_TAG, "miCityTotalNum: " + miCityTotalNum);
                programMap.put("totalcount", miCityTotalNum);

                if (miCityTotalNum <= 0) {
                    LogEx.w(LOG_TAG, "miCityTotalNum <= 0");
                    miCityTotalNum = 0;
                    // Returns success before touching the arrays, so they may be absent when the
                    // count is 0 or negative.
                    return 0;
                }

                JSONArray cityCodeArray = jsonobject.getJSONArray("citycode");
                LogEx.d(LOG_TAG, "cityCodeArray: " + cityCodeArray);

                JSONArray cityNameArray = jsonobject.getJSONArray("cityname");
                LogEx.d(LOG_TAG, "cityNameArray: " + cityNameArray);

                // Example: totalcount "2", citycode ["a","b"] and cityname ["A","B"] give
                // [{citycode=a, cityname=A}, {citycode=b, cityname=B}]. If either array has fewer
                // entries than the count, getString throws JSONException and the catch below takes
                // over, with the maps already added left in the list.
                for (int i = 0; i < miCityTotalNum; i++) {

                    Map<String, Object> itemMap = new HashMap<String, Object>();

                    String cityCode = cityCodeArray.getString(i);
                    itemMap.put("citycode", cityCode);
                    LogEx.d(LOG_TAG, "cityCode: " + cityCode);

                    String cityName = cityNameArray.getString(i);
                    itemMap.put("cityname", cityName);
                    LogEx.d(LOG_TAG, "cityName: " + cityName);

                    commonList.add(itemMap);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
            // Any JSON error, including a missing array or key, returns the parse-failure code
            // instead of the server returncode.
            return ClientErrCode.getErrCode(1094, 4);
        }

        return intReturnCode;
    }

}

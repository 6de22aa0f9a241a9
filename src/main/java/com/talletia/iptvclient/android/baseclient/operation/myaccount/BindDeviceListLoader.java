/*
 * Builds and parses the request that fetches the devices bound to the logged-in account. The
 * constructor captures the registration server address, the user name and the AES-encrypted auth
 * info once, so a loader built before the user changes keeps the old values. getRequest packs
 * these into message 1098. onParseResult takes the raw response string, which is the only field
 * requested through getResultFieldList, and hands it to analysisJson. analysisJson fills one map
 * per device, sets the shared miDevicesNum count, and returns 0 or an error code that
 * onParseResult turns into the result's code and rows.
 */
package com.talletia.iptvclient.android.baseclient.operation.myaccount;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取绑定设备列表请求的类
 */
public abstract class BindDeviceListLoader extends CommonDataLoader {

    /** 打印日志使用的标签 */
    private final String LOG_TAG = "BindDeviceListLoader";

    /** 临时的用于认证的时候的地址 */
    private String strTempSerIp = null;
    /** 用户账号 */
    private String strUserCode = "";
    /** 用户的authinfo */
    private String strAuthInfo = "";
    /**绑定设备数量*/
    private int     miDevicesNum  = 0;

    /**
     * 默认构造函数
     */
    public BindDeviceListLoader() {
        // The field list holds only "RawData", so the framework hands back the whole response
        // string rather than pre-split fields, and onParseResult reads that key.
        super(getResultFieldList());

        /** 初始化strTempSerIp */
        strTempSerIp = ClientSwithConfig.getRegisterUserUrl();
        /** 初始化strUserCode */
        strUserCode = LoginImplement.getUserName();

        /** 加密字符串可能为null */
        strAuthInfo = CommonMethodUtil.encryptionAES(strUserCode, "");
        // encryptionAES may return null; falling back to "" keeps authinfo a non-null string when
        // it is later put into the request parameters.
        if (strAuthInfo == null) {
            LogEx.w(LOG_TAG, "eccryptStr is empty");
            strAuthInfo = "";
        }
    }

    /**
     * Returns null when no registration server address is configured, so no request is built.
     * Otherwise it fills message 1098 with the address, POST, the user code and the auth info. If
     * the parameter map itself is null, the request is returned with only its message code.
     */
    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();
        req.setMsgCode(1098);

        // 获取参数列表，然后往这里面填参数即可。
        Map<String, String> map = req.getRequestParamsMap();

        if (map != null) {
            /** 清空参数列表 */
            map.clear();
            /** 该IP为临时IP~~ */
            /** requestIP */
            map.put("requestID", Integer.toString(1098));
            if (!StringUtil.isEmptyString(strTempSerIp)) {
                map.put("requestIP", strTempSerIp);
            } else {
                LogEx.w(LOG_TAG, "strTempSerIp is null");
                return null;
            }
            /** requestMethod */
            map.put("requestMethod", "POST");
            /** usercode */
            map.put("usercode", strUserCode);
            /** authinfo */
            map.put("authinfo", strAuthInfo);
        }

        LogEx.d(LOG_TAG, "req:" + req);
        return req;
    }

    /**
     * There are three outcomes. A null input map gives a result carrying the 1098/2 client error
     * code. An empty RawData gives a null result rather than an error object. Otherwise
     * analysisJson's return code decides between a failure code and success with one map per
     * device.
     */
    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
        LogEx.d(LOG_TAG, "onParseResult start");

        // 解析服务器返回的json串
        ResponseParseResult result = new ResponseParseResult();

        LogEx.d(LOG_TAG, "result:" + result);
        if (null != mapResult) {
            LogEx.d(LOG_TAG, "mapResult: " + mapResult);

            /** 获取服务器返回的原始数据:Json串 */
            String strResponseJson = (String) mapResult.get("RawData");
            if (StringUtil.isEmptyString(strResponseJson)) {
                LogEx.w(LOG_TAG, "null == strResponseJson");
                result = null;
                return result;
            }

            /**
             * 返回的commonList数据用于记录解析json后的数据, commonList中的每一个map保存一行值
             * 而map中存放的数据为key-value对.
             */
            List<Map<String, Object>> commonList = new ArrayList<Map<String, Object>>();

            /** 解析成功为iReturnCode为0,否则为错误码 */
            int iParseCode = analysisJson(strResponseJson, commonList);

            /** 解析失败,设置result的错误码为 iParseCode */
            if (iParseCode != 0) {
                // On failure the partly filled list is dropped: count and results are not set,
                // only the code and the message.
                result.setResultCode(iParseCode);
                result.setErrorMsg("Failed to parse results!");
            } else {
                /** 解析成功,设置result的返回值为commonList的引用 */
                result.setResultCode(0);
                result.setErrorMsg("Success");
                // Count is the number of rows actually parsed. This equals totalcount when that is
                // positive and is 0 otherwise, because the loop adds exactly one row per index.
                result.setCount(commonList.size());
                result.setResults(commonList);
            }
        } else {
            /** mapResult为null,返回错误码 */
            LogEx.w(LOG_TAG, "null == mapResult");
            result.setResultCode(ClientErrCode.getErrCode(1098, 2));
            result.setErrorMsg("null == mapResult or null == result");
        }

        return result;
    }

    /**
     * 获取结果字段列表.
     */
    private static List<String> getResultFieldList() {
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("RawData");
        return resultFields;
    }

    /**
     * json串解析方法.
     *
     * @param strResponseJson
     *            服务器返回的json串.
     * @param commonList
     *            记录解析后json域的列表.
     * @return 返回错误码
     */
    private int analysisJson(String strResponseJson, List<Map<String, Object>> commonList) {

        // The return value is 0 on success, the server's own returncode when that is nonzero, or a
        // 1098-based client code (sub-code 2 for empty input, 4 for any JSON error).
        int intReturnCode;

        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG, "strResponseJson is null");
            intReturnCode = ClientErrCode.getErrCode(1098, 2);
            return intReturnCode;
        }
        LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);

        try {
            /** 解析Json串为JSONObject对象 */
            JSONObject jsonobject = new JSONObject(strResponseJson);
            LogEx.d(LOG_TAG, "jsonobject:" + jsonobject);
            /** 定义栏目信息对象 */
            Map<String, Object> programMap = new HashMap<String, Object>();
            /** 提取返回值 */
            intReturnCode = Integer.parseInt((String) jsonobject.get("returncode"));
            LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);
            /** 将返回值信息放入栏目信息对象 */
            programMap.put("returncode", intReturnCode);

            String strMsg = (String) jsonobject.get("errormsg");
            LogEx.d(LOG_TAG, "strMsg:" + strMsg);
            /** 将错误信息放入栏目信息对象 */
            programMap.put("errormsg", strMsg);

            /** 服务器返回值为非0，即错误，则返回错误码 */
            if (intReturnCode != 0) {
                // A nonzero server returncode is passed straight back, so onParseResult reports
                // the server's code, not a client one, and the device arrays are never read.
                LogEx.w(LOG_TAG, "the json String is error.strMsg:" + strMsg);
                miDevicesNum = 0;
                /** 将栏目数信息放入栏目信息对象 */
                programMap.put("totalcount", miDevicesNum);
                return intReturnCode;
            }

            // totalcount is read as a JSON string and parsed to an int. It, not the array lengths,
            // drives the loop below.
            miDevicesNum = Integer.parseInt((String) jsonobject.get("totalcount"));
            LogEx.d(LOG_TAG, "miDevicesNum: " + miDevicesNum);

            /** 将栏目数信息放入栏目信息对象 */
            programMap.put("totalcount", miDevicesNum);
            /** 没有绑定设备时直接返回成功 */
            if (miDevicesNum <= 0) {
                // A zero or negative count is treated as success with an empty list, and
                // miDevicesNum is clamped to 0.
                LogEx.w(LOG_TAG, "miDevicesNum <= 0");
                miDevicesNum = 0;
                intReturnCode = 0;
                return intReturnCode;
            }

            // Device fields arrive as five parallel arrays, and row i takes element i from each.
            // Example: totalcount "2" reads index 0 and 1 from all five arrays; if any array holds
            // only one element, getString(1) throws JSONException and the catch below applies.
            JSONArray deviceIdArray = jsonobject.getJSONArray("deviceid");
            LogEx.d(LOG_TAG, "deviceIdArray: " + deviceIdArray);
            JSONArray terminalFlagArray = jsonobject.getJSONArray("terminalflag");
            LogEx.d(LOG_TAG, "terminalFlagArray: " + terminalFlagArray);
            JSONArray creatTimeArray = jsonobject.getJSONArray("creatime");
            LogEx.d(LOG_TAG, "creatTimeArray: " + creatTimeArray);
            JSONArray updateTimeArray = jsonobject.getJSONArray("updatetime");
            LogEx.d(LOG_TAG, "updateTimeArray: " + updateTimeArray);
            JSONArray feeFlagArray = jsonobject.getJSONArray("fee");
            LogEx.d(LOG_TAG, "feeFlagArray: " + feeFlagArray);
            /** 循环所有绑定设备 */
            for (int i = 0; i < miDevicesNum; i++) {
                /** 定义列表信息对象 */
                Map<String, Object> itemMap = new HashMap<String, Object>();

                String deviceId = deviceIdArray.getString(i);
                itemMap.put("deviceid", deviceId);
                LogEx.d(LOG_TAG, "deviceId: " + deviceId);

                String terminalFlag = terminalFlagArray.getString(i);
                itemMap.put("terminalflag", terminalFlag);
                LogEx.d(LOG_TAG, "terminalFlag: " + terminalFlag);

                String creatTime = creatTimeArray.getString(i);
                itemMap.put("creatime", creatTime);
                LogEx.d(LOG_TAG, "creatTime: " + creatTime);

                String updateTime = updateTimeArray.getString(i);
                itemMap.put("updatetime", updateTime);
                LogEx.d(LOG_TAG, "updateTime: " + updateTime);

                String fee = feeFlagArray.getString(i);
                itemMap.put("fee", fee);
                LogEx.d(LOG_TAG, "fee: " + fee);

                /** 保存列表对象到列表* */
                commonList.add(itemMap);
            }
            intReturnCode = 0;
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
            // Any JSON error becomes the 1098 code with sub-code 4, and the rows parsed before it
            // are not returned.
            intReturnCode = ClientErrCode.getErrCode(1098, 4);
        }
        return intReturnCode;
    }

}

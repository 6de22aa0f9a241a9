/*
 * Requests the product list for one user code and auth info, and parses the JSON reply into one
 * map per product. getRequest builds a POST request whose target comes from
 * ClientSwithConfig.getRegisterUserUrl. The loader asks only for the RawData result field, and
 * onParseResult reads that raw JSON string back and hands it to analysisJson. The reply carries a
 * totalcount and six parallel arrays, and analysisJson zips them by index into flat maps. Any
 * error ends up as a nonzero result code, except an empty reply, which ends up as a null result.
 */
package com.talletia.iptvclient.android.baseclient.operation.order;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 获取终端订购产品信息LOADER
 */
public abstract class TerminalProductLoader extends CommonDataLoader
{
    public static final String LogTag = "TerminalProductLoader";

    /**
     * The user code and auth info stay empty strings unless the (userCode, authinfo) constructor
     * is used. They are sent as the usercode and authinfo parameters.
     */
    private String mStrUserCode = "";

    private String mStrAuthInfo = "";

    /**
     * @功能描述 构造函数
     * @使用方法 初始化变量
     */
    public TerminalProductLoader(List<String> listResultFields, int i)
    {
        super(listResultFields, 0);
    }

    public TerminalProductLoader(List<String> listResultFields)
    {
        super(listResultFields);
    }

    /**
     * @功能描述 构造函数
     * @使用方法 初始化变量
     */
    public TerminalProductLoader(String userCode, String authinfo)
    {
        // Only RawData is listed, so the reply map that onParseResult receives holds the whole
        // response text under that single key.
        this(getResultFieldList());

        mStrUserCode = userCode;
        mStrAuthInfo = authinfo;
    }

    /**
     * @功能描述 子类的方法实现，获取参数信息
     * @return Request 请求包
     */
    @Override
    public BaseRequest getRequest()
    {
        BaseRequest req = new BaseRequest();
        // The message code 4012 is also sent, as a string, in the requestID parameter, so the two
        // always match.
        req.setMsgCode(4012);

        req.setPageNum(500);

        Map<String, String> map = req.getRequestParamsMap();
        if (null != map)
        {
            // The map is cleared before it is filled, so the request carries only the keys put
            // below.
            map.clear();
            map.put("requestID", Integer.toString(4012));

            String url = ClientSwithConfig.getRegisterUserUrl();
            // If no URL is configured, the whole request becomes null and is returned as null. If
            // the parameter map itself is null, the request is returned without any parameters.
            if (StringUtil.isEmptyString(url))
            {
                LogEx.w(LogTag, "url is null");
                req = null;
            }
            else
            {
                map.put("requestIP", url);
                map.put("requestMethod", "POST");
                map.put("usercode", mStrUserCode);
                map.put("authinfo", mStrAuthInfo);
            }
        }

        return req;
    }

    /**
     * @功能描述 子类的方法实现，更新显示的内容
     */
    @Override
    public void resetView()
    {
    }

    /**
     * @功能描述 解析lib过来的mapResult数据
     * @param mapResult
     * @return ResponseParseResult 解析结果
     */
    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult)
    {
        LogEx.i(LogTag, "mapResult=" + mapResult);

        ResponseParseResult result = new ResponseParseResult();

        // A null reply map produces a result with the code from getErrCode(1094, 2) and no result
        // list.
        if (null == mapResult)
        {
            LogEx.w(LogTag, "null == mapResult");
            result.setResultCode(ClientErrCode.getErrCode(1094, 2));
            result.setErrorMsg("null == mapResult or null == result");
        }
        else
        {
            LogEx.d(LogTag, "mapResult: " + mapResult);

            String strResponseJson = (String) mapResult.get("RawData");

            // A missing or empty RawData returns null instead of a result object, so the caller
            // has to handle null as well as error codes.
            if (StringUtil.isEmptyString(strResponseJson))
            {
                LogEx.w(LogTag, "null == strResponseJson");
                result = null;
            }
            else
            {
                List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();

                // A nonzero code from analysisJson is copied into the result and no list is
                // attached. A zero code attaches the list, which is empty when totalcount is zero
                // or less.
                int iParseCode = analysisJson(strResponseJson, returnMap); // Json解析
                if (0 != iParseCode)
                {
                    result.setResultCode(iParseCode);
                    result.setErrorMsg("Failed to parse results!");
                }
                else
                {
                    result.setResultCode(0);
                    result.setResults(returnMap);
                    LogEx.d(LogTag, "parse result: " + result);
                }
            }
        }

        return result;

    }

    private static List<String> getResultFieldList()
    {
        List<String> resultFields = new ArrayList<String>();

        resultFields.add("RawData");

        return resultFields;
    }

    /**
     * @功能描述 解析lib过来的Json数据，并将解析后的数据存放在commonList中
     * @param strResponseJson
     * @param commonList
     * @return int 错误码
     */
    private int analysisJson(String strResponseJson, List<Map<String, Object>> commonList)
    {
        int intReturnCode = 0;
        if (StringUtil.isEmptyString(strResponseJson))
        {
            LogEx.w(LogTag, "strResponseJson is null");
            intReturnCode = ClientErrCode.getErrCode(1094, 2);
        }
        else
        {
            LogEx.d(LogTag, "strResponseJson:" + strResponseJson);

            try
            {
                // 生成json解析对象，传入需要解析的json串
                JSONObject jsonobject = new JSONObject(strResponseJson);

                LogEx.d(LogTag, "jsonobject:" + jsonobject);

                // returncode is read as a JSON string and parsed as an integer. A nonzero value is
                // returned unchanged as the result code, so "returncode":"5" gives a result code
                // of 5.
                intReturnCode = Integer.parseInt((String) jsonobject.get("returncode"));

                LogEx.d(LogTag, "intReturnCode:" + intReturnCode);

                String strMsg = (String) jsonobject.get("errormsg");
                LogEx.d(LogTag, "strMsg:" + strMsg);

                if (0 != intReturnCode)
                {
                    LogEx.w(LogTag, "the json String is error." + "strMsg:" + strMsg);
                }
                else
                {
                    // The loop count comes from the reply's totalcount, not from the length of any
                    // array.
                    int totalcount = Integer.parseInt((String) jsonobject.get("totalcount"));
                    LogEx.d(LogTag, "totalcount: " + totalcount);

                    Map<String, Object> programMap = null;
                    programMap = new HashMap<String, Object>();

                    programMap.put("returncode", intReturnCode);
                    programMap.put("errormsg", strMsg);
                    programMap.put("totalcount", totalcount);

                    // A totalcount of zero or less counts as success and adds no items.
                    if (totalcount <= 0)
                    {
                        LogEx.w(LogTag, "totalcount <= 0");
                        intReturnCode = 0;
                    }
                    else
                    {
                        // All six arrays must be present, because getJSONArray throws
                        // JSONException for a missing key, and that fails the whole parse.
                        JSONArray chargeTypeArray = jsonobject.getJSONArray("chargetype");
                        LogEx.d(LogTag, "chargeTypeArray: " + chargeTypeArray);

                        JSONArray descriptionArray = jsonobject.getJSONArray("description");
                        LogEx.d(LogTag, "descriptionArray : " + descriptionArray);

                        JSONArray productcodeArray = jsonobject.getJSONArray("productcode");
                        LogEx.d(LogTag, "productcodeArray: " + productcodeArray);

                        JSONArray productnameArray = jsonobject.getJSONArray("productname");
                        LogEx.d(LogTag, "productnameArray: " + productnameArray);

                        JSONArray feeArray = jsonobject.getJSONArray("fee");
                        LogEx.d(LogTag, "feeArray: " + feeArray);

                        JSONArray producttypeArray = jsonobject.getJSONArray("producttype");
                        LogEx.d(LogTag, "producttypeArray: " + producttypeArray);

                        // Item i takes element i from each array. For example, totalcount "2" with
                        // two entries in each array adds two maps, each with the keys chargetype,
                        // description, productcode, productname, producttype and fee. If an array
                        // is shorter than totalcount, getString throws JSONException part way
                        // through. The earlier items stay in commonList, but onParseResult does
                        // not attach them because the code is nonzero.
                        for (int i = 0; i < totalcount; i++)
                        {
                            Map<String, Object> itemMap = new HashMap<String, Object>();

                            String chargeType = chargeTypeArray.getString(i);
                            itemMap.put("chargetype", chargeType);
                            LogEx.d(LogTag, "chargeType: " + chargeType);

                            String description = descriptionArray.getString(i);
                            itemMap.put("description", description);
                            LogEx.d(LogTag, "description: " + description);

                            String productcode = productcodeArray.getString(i);
                            itemMap.put("productcode", productcode);
                            LogEx.d(LogTag, "productcode: " + productcode);

                            String productname = productnameArray.getString(i);
                            itemMap.put("productname", productname);
                            LogEx.d(LogTag, "productname: " + productname);

                            String producttype = producttypeArray.getString(i);
                            itemMap.put("producttype", producttype);
                            LogEx.d(LogTag, "producttype: " + producttype);

                            String fee = feeArray.getString(i);
                            itemMap.put("fee", fee);
                            LogEx.d(LogTag, "fee: " + fee);

                            commonList.add(itemMap);
                        }

                        intReturnCode = 0;
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                LogEx.w(LogTag, "Failed to parse jason:" + strResponseJson);
                // Malformed JSON, a missing key or an index past the end of an array all end here,
                // with the code from getErrCode(1092, 4).
                intReturnCode = ClientErrCode.getErrCode(1092, 4);
            }
        }

        return intReturnCode; // 返回错误码
    }
}

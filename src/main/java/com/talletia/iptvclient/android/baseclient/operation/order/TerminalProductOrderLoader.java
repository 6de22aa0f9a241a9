/*
 * Sends an order request for one product on behalf of a user and checks only whether the server
 * accepted it. getRequest builds a POST request with the message code 4014 and eight parameters,
 * addressed to ClientSwithConfig.getRegisterUserUrl. onParseResult reads the raw JSON from the
 * RawData field, and analysisJson reduces it to one integer code. Success is signalled by a result
 * code of 0 with an empty result list, because no items are ever parsed from the reply.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 终端产品订购LOADER
 */
public abstract class TerminalProductOrderLoader extends CommonDataLoader
{
    public static final String LogTag = "TerminalProductOrderLoader";

    private String mStrUserCode = "";

    private String mStrAuthInfo = "";

    private String mStrFatherUserCode = "";

    private String mStrProductCode = "";

    /**
     * The defaults "2" for terminalflag and "1" for time apply only with the single-argument
     * constructor. The six-argument constructor overwrites every parameter, even with null.
     */
    private String mStrTerminalFlag = "2";

    private String mStrTime = "1";

    /**
     * @功能描述 构造函数
     * @使用方法 初始化变量
     */
    public TerminalProductOrderLoader(List<String> listResultFields)
    {
        super(listResultFields);
    }

    /**
     * @功能描述 构造函数
     * @使用方法 初始化变量
     */
    public TerminalProductOrderLoader(String userCode, String fatherUserCode, String authinfo, String productCode,
            String terminalflag, String time)
    {
        this(getResultFieldList());

        mStrTerminalFlag = terminalflag;
        mStrUserCode = userCode;
        mStrAuthInfo = authinfo;
        mStrFatherUserCode = fatherUserCode;
        mStrProductCode = productCode;
        mStrTime = time;
    }

    /**
     * @功能描述 子类的方法实现，获取参数信息
     * @return Request 请求包
     */
    @Override
    public BaseRequest getRequest()
    {
        BaseRequest req = new BaseRequest();
        // The message code 4014 is repeated as the requestID string so the two stay in step.
        req.setMsgCode(4014);

        req.setPageNum(500);

        Map<String, String> map = req.getRequestParamsMap();
        if (null != map)
        {
            map.clear();
            map.put("requestID", Integer.toString(4014));

            String url = ClientSwithConfig.getRegisterUserUrl();
            // If no URL is configured, a null request is returned. If the parameter map is null,
            // the request is returned without any parameters.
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
                map.put("fatherusercode", mStrFatherUserCode);
                map.put("terminalflag", mStrTerminalFlag);
                map.put("productcode", mStrProductCode);
                map.put("time", mStrTime);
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

            // A missing or empty RawData gives a null result rather than an error code, so callers
            // have to check for null.
            if (StringUtil.isEmptyString(strResponseJson))
            {
                LogEx.w(LogTag, "null == strResponseJson");
                result = null;
            }
            else
            {
                List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();

                // On success the list passed in stays empty, because analysisJson adds nothing to
                // it. Callers can rely only on the result code.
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
     * @功能描述 解析lib过来的Json数据，返回错误码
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

                // returncode must be a numeric string. Any nonzero value is passed back unchanged
                // as the result code.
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
                    Map<String, Object> programMap = null;
                    programMap = new HashMap<String, Object>();

                    programMap.put("returncode", intReturnCode);
                    programMap.put("errormsg", strMsg);

                    intReturnCode = 0;
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                LogEx.w(LogTag, "Failed to parse jason:" + strResponseJson);
                // Malformed JSON, or a missing returncode or errormsg key, gives the code from
                // getErrCode(1092, 4).
                intReturnCode = ClientErrCode.getErrCode(1092, 4);
            }
        }

        return intReturnCode; // 返回错误码
    }
}

/*
 * Turns a response string into a BaseResponse according to a ClientRequest config. It rejects a
 * missing config or an empty body, then either wraps the raw text, hands SimpleJSON to
 * SimpleJsonResponseParser, or maps XML or JSON onto the configured response class with DomParser
 * or JsonObjectParser. Result code and error message are read from that bean through getters named
 * after the configured keys. Data comes back as a list of maps keyed "RawData", "Object", or as
 * built by BeanReflectDataList from the requested fields.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import com.talletia.androidsdk.iptvclient.config.SimpleJsonResponseParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.androidsdk.json.JsonObjectParser;
import com.talletia.androidsdk.xml.DomParser;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultParser {
    private static final String LOG_TAG = ResultParser.class.getSimpleName();

    private static final String TYPE_XML = "XML";

    private static final String TYPE_JSON = "JSON";

    private static final String TYPE_SIMPLEJSON = "SimpleJSON";

    private static final String TYPE_UNKNOW = "UNKNOW";

    private static final String TYPE_OBJECT = "OBJECT";

    private static final String TYPE_RAW = "RAW";

    public static BaseResponse parseResult(String response, List<String> fields, ClientRequest config) {
        BaseResponse br = new BaseResponse();
        // Stays 0 for error codes when config is missing or has no request ID.
        int requestId = 0;
        if (config == null) {
            br.setResultCode(ErrCode.getErrCode(requestId, ErrCode.ERRCODE_INVALID_PARAM));
            br.setErrorMsg("ClientRequest config is null.");
            return br;
        } else {
            // A non-numeric request ID makes Integer.parseInt throw NumberFormatException to the
            // caller.
            if (config.getRequestID() != null)
                requestId = Integer.parseInt(config.getRequestID());
        }

        if (response == null || "".equals(response.trim())) {
            br.setResultCode(ErrCode.getErrCode(requestId, ErrCode.ERRCODE_RESULT_EMPTY));
            br.setErrorMsg("Response body is null or empty.");
            return br;
        }
        String responseType = config.getResponseType();
        // In raw mode, or for the UNKNOW and RAW types, the text is returned unparsed as a single
        // map {"RawData": response} with result code 0.
        if (config.isReturnRawData() || TYPE_UNKNOW.equalsIgnoreCase(responseType)
                || TYPE_RAW.equalsIgnoreCase(responseType)) {
            LogEx.d(LOG_TAG, "response raw content:" + response);
            List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
            Map<String, Object> listResponseMap = new HashMap<String, Object>();
            listResponseMap.put("RawData", response);
            listData.add(listResponseMap);
            br.setResultCode(0);
            br.setResponseDataList(listData);
            return br;
        }
        String responseValue = config.getResponseValue();
        String responseClass = config.getResponseClass();
        Class<?> clazz = null;
        if (responseClass != null && !"".equals(responseClass.trim())) {
            try {
                // A missing class is only logged. clazz stays null, which sends XML and JSON
                // responses to the raw wrapping below, and SimpleJSON responses to parseJson.
                clazz = Class.forName(responseClass);
            } catch (ClassNotFoundException e) {
                LogEx.w(LOG_TAG, responseClass + " not found. Please check requestconfig.xml");
            }
        }

        LogEx.d(LOG_TAG, "try to parse content:" + response);
        // A null response type is treated as SimpleJSON.
        if (responseType == null || TYPE_SIMPLEJSON.equalsIgnoreCase(responseType)) {
            // With value OBJECT and a loaded class, the bean itself is returned under the key
            // "Object"; otherwise parsing goes to SimpleJsonResponseParser with the requested
            // fields.
            if (TYPE_OBJECT.equalsIgnoreCase(responseValue) && clazz != null) {
                Object object = null;
                object = JsonObjectParser.reflectBean(response, clazz);
                br.setResultCode(getReturnCode(object, config));
                br.setErrorMsg(getErrorMsg(object, config));
                Map<String, Object> listResponseMap = new HashMap<String, Object>();
                listResponseMap.put("Object", object);
                List<Map<String, Object>> datalist = new ArrayList<Map<String, Object>>();
                datalist.add(listResponseMap);
                br.setResponseDataList(datalist);
                return br;
            }
            return SimpleJsonResponseParser.parseJson(response, fields, config);
        }

        // Reached for XML, JSON or any other named type. Without a class, the text comes back as
        // RawData with code 0.
        if (clazz == null) {
            List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
            Map<String, Object> listResponseMap = new HashMap<String, Object>();
            listResponseMap.put("RawData", response);
            listData.add(listResponseMap);
            br.setResultCode(0);
            br.setResponseDataList(listData);
            return br;
        }

        // object stays null for types other than XML and JSON, so a type such as "CSV" with a
        // loadable class falls through to the fallback branch below.
        Object object = null;
        if (TYPE_XML.equalsIgnoreCase(responseType)) {
            // getBytes() uses the platform default charset.
            object = DomParser.parse2Bean(new ByteArrayInputStream(response.getBytes()), clazz);
        } else if (TYPE_JSON.equalsIgnoreCase(responseType)) {
            object = JsonObjectParser.reflectBean(response, clazz);
        }
        if (object != null) {
            br.setResultCode(getReturnCode(object, config));
            br.setErrorMsg(getErrorMsg(object, config));

            if (TYPE_OBJECT.equalsIgnoreCase(responseValue)) {
                Map<String, Object> listResponseMap = new HashMap<String, Object>();
                listResponseMap.put("Object", object);
                List<Map<String, Object>> datalist = new ArrayList<Map<String, Object>>();
                datalist.add(listResponseMap);
                br.setResponseDataList(datalist);
            } else {
                // Otherwise the bean is flattened into maps holding only the requested fields.
                br.setResponseDataList(new BeanReflectDataList().bean2List(object, fields));
            }

            return br;

        } else {

            // Fallback when bean mapping gives null: only text starting with {returncode:" is
            // tried as JSON, since org.json accepts unquoted keys. Any other text returns br
            // without a code or message being set.
            JSONObject jsonObject = null;
            boolean canParseJson = true;
            if (response.startsWith("{returncode:\"")) {
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    LogEx.exception(e);
                    canParseJson = false;
                }
            }

            if (jsonObject != null) {
                String returncodeKey = config.getResponseReturnCodeKey();
                String errormsgKey = config.getResponseErrorMsgKey();

                // Blank configured keys fall back to "returncode" and "errormsg".
                if (returncodeKey == null || "".equals(returncodeKey.trim()))
                    returncodeKey = "returncode";
                if (errormsgKey == null || "".equals(errormsgKey.trim()))
                    errormsgKey = "errormsg";

                try {
                    // org.json's getInt also converts numeric strings, so
                    // {returncode:"0",errormsg:"ok"} gives code 0 and message "ok". A missing key
                    // throws and is reported as a parse failure.
                    br.setResultCode(jsonObject.getInt(returncodeKey));
                    br.setErrorMsg(jsonObject.getString(errormsgKey));
                } catch (JSONException e) {
                    LogEx.exception(e);
                    canParseJson = false;
                }
            }

            // canParseJson is false only when the text could not be parsed as JSON or when a key
            // was missing.
            if (!canParseJson) {
                br.setResultCode(ErrCode.getErrCode(requestId, ErrCode.ERRCODE_PARSE_RESULT_FAILED));
                br.setErrorMsg("Response cannot be parsed!");
                return br;
            }
            return br;

        }
    }


    /**
     * Calls the public no-argument getter named "get" plus the key; for example, key "ReturnCode"
     * calls getReturnCode(). Returns 0 when the key is blank, the getter is missing or fails, or
     * the return type is not a primitive, String or Number.
     */
    private static int getReturnCode(Object object, ClientRequest config) {
        int returnCode = 0;
        String returnCodeKey = config.getResponseReturnCodeKey();
        if (returnCodeKey != null && !"".equals(returnCodeKey.trim())) {
            try {
                Class<?> clazz = object.getClass();
                Method m = clazz.getMethod("get" + returnCodeKey);
                Object returncode = m.invoke(object);
                Class<?> retType = m.getReturnType();
                if (retType.isPrimitive() || String.class == retType
                        || Number.class.isAssignableFrom(retType)) {
                    // Going through String.valueOf accepts an int, an Integer or a String such as
                    // "12". Text that is not numeric, including a null that becomes "null", throws
                    // NumberFormatException, which is not caught.
                    returnCode = Integer.parseInt(String.valueOf(returncode));
                }
            } catch (NoSuchMethodException e) {
                LogEx.i(LOG_TAG, object.getClass().getSimpleName() + " not contains method: get"
                        + returnCodeKey);
            } catch (IllegalArgumentException e) {
                LogEx.i(LOG_TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                LogEx.i(LOG_TAG, object.getClass().getSimpleName() + " method cannot access: get"
                        + returnCodeKey);
            } catch (InvocationTargetException e) {
                LogEx.i(LOG_TAG, e.getMessage());

            }
        }
        return returnCode;
    }

    /**
     * Uses the same getter lookup as getReturnCode and returns "" when the key is blank or the
     * lookup fails.
     */
    private static String getErrorMsg(Object o, ClientRequest config) {
        String errorMsg = "";
        String errorMsgKey = config.getResponseErrorMsgKey();
        if (errorMsgKey != null && !"".equals(errorMsgKey.trim())) {

            try {
                Class<?> clazz = o.getClass();
                Method m = clazz.getMethod("get" + errorMsgKey);
                Object errormsg = m.invoke(o);
                // A getter that does not return a String makes this cast throw ClassCastException,
                // which is not caught.
                errorMsg = (String) errormsg;
            } catch (NoSuchMethodException e) {
                LogEx.i(LOG_TAG, o.getClass().getSimpleName() + " not contains method: get"
                        + errorMsgKey);
            } catch (IllegalArgumentException e) {
                LogEx.i(LOG_TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                LogEx.i(LOG_TAG, o.getClass().getSimpleName() + " method cannot access: get"
                        + errorMsgKey);
            } catch (InvocationTargetException e) {
                LogEx.i(LOG_TAG, e.getMessage());
            }
        }
        return errorMsg;
    }
}

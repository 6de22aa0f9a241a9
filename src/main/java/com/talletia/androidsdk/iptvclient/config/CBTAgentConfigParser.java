/*
 * Loads an XML request-routing configuration from the app's assets into one shared object and
 * answers lookups about it. readConfig checks two ConfigMgr properties, turns the agent flag on
 * and streams the named asset into parseRequestConfig. That method walks the document with a pull
 * parser, storing simple top-level values in fields and handing the PRList, CRList and ErrorCodes
 * sections to section parsers. Those parsers read events up to the section's own closing tag and
 * fill three maps: request id to service name, request id to ClientRequest, and error name to
 * integer code. Parsing must run after the flag is set, because every parse entry returns early
 * while it is false, and an error caught in the entry methods clears it again. Most lookups then
 * read the maps and the flag, falling back to null, false, 0 or 999.
 */
package com.talletia.androidsdk.iptvclient.config;

import android.content.Context;
import android.util.Xml;

import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the parsed configuration as instance state; the fields keep their defaults (null strings,
 * the 120000 interval, empty maps, agent off) until a parse stores something.
 */
public class CBTAgentConfigParser {
    /**
     * Created on the first getInstance call and reused after that, so every caller sees the same
     * maps and flags.
     */
    private static CBTAgentConfigParser mInstance = null;
    private static String LOG_TAG = CBTAgentConfigParser.class.getSimpleName();
    private String mDataProxyUrl;
    private String mImgProxyUrl;
    private String mGetTokenReqId;
    private String mGetAccountsReqId;
    private String mGetVersionReqId;
    private String mGetImageReqId;
    /**
     * Kept when the refreshinverval element is absent or its text is not an integer; only a
     * successful Integer.parseInt replaces it.
     */
    private int mRefreshInverval = 120000;
    /**
     * true:use proxy  false:not use proxy
     */
    private boolean mAgentEnabled = false;
    /**
     * Asset path taken from the ProxyConfig property; the lookup methods also put it in their
     * warning messages.
     */
    private String mConfPath;

    /**
     * Filled by parseCRList and keyed by each ClientRequest's requestID attribute; a later entry
     * with the same id replaces the earlier one after a warning.
     */
    private Map<String, ClientRequest> mRequestMap = new HashMap<>();

    /**
     * Request servicename map.(requestId, service name)
     */
    private Map<String, String> mServiceMap = new HashMap<>();

    /**
     * error code map.
     */
    private Map<String, Integer> mErrMap = new HashMap<>();

    /**
     * Creates the instance on the first call; later calls return that same object, with whatever
     * state earlier readConfig or parse calls left on it.
     */
    public static CBTAgentConfigParser getInstance() {
        if (null == mInstance) {
            mInstance = new CBTAgentConfigParser();
        }
        return mInstance;
    }

    /**
     * Loading entry point: it decides from properties whether the agent is on and, if so, parses
     * the named asset. Call it before the lookups, which otherwise return their disabled results.
     */
    public void readConfig(Context ctx) {
        // Only the exact string "1" turns the agent on; any other value, including null, leaves
        // mAgentEnabled as it was.
        String enable = ConfigMgr.readPropertie("ProxyEnable");
        if ("1".equals(enable)) {
            mConfPath = ConfigMgr.readPropertie("ProxyConfig");
            // A null or empty path keeps the agent off, so ProxyEnable set to "1" is not enough on
            // its own.
            if (mConfPath != null && !"".equals(mConfPath)) {
                mAgentEnabled = true;
            }
        }
        if (!mAgentEnabled) {
            LogEx.w(LOG_TAG, "Config not use agent. Ignore.");
            return;
        }
        // The path is opened from the application's assets, not from the file system. The flag
        // must already be true here, because parseRequestConfig returns at once while it is false.
        try {
            parseRequestConfig(ctx.getAssets().open(mConfPath));
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset turns the agent off, so useAgent, getServiceName and
            // getErrCode give their disabled results.
            mAgentEnabled = false;
        }
    }

    public boolean agentEnabled() {
        return mAgentEnabled;
    }

    /**
     * Entry for a config on the file system. It does nothing unless the agent is already enabled,
     * for example by readConfig, and hands the parsing to the stream overload.
     */
    public void parseRequestConfig(File f) {
        if (!mAgentEnabled) {
            LogEx.w(LOG_TAG, "Config not use agent. Ignore.");
            return;
        }
        // A null or missing file only logs and returns with the flag unchanged, while a
        // FileNotFoundException below clears it.
        if (null == f || !f.exists()) {
            LogEx.w(LOG_TAG, "Parse requestconfig.xml failed! File is null or not exist.");
            return;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(f);
            parseRequestConfig(fileInputStream);
        } catch (FileNotFoundException e) {
            LogEx.w(LOG_TAG, "Parse abnormal! " + e.getMessage());
            mAgentEnabled = false;
        }
    }

    /**
     * Top-level parse loop: it walks every event until END_DOCUMENT and acts only on start tags it
     * recognises by case-insensitive name, ignoring all other tags and event types. Results are
     * added to the existing fields and maps, so values from an earlier parse stay unless this
     * document sets the same key.
     */
    public void parseRequestConfig(InputStream is) {
        if (!mAgentEnabled) {
            LogEx.w(LOG_TAG, "Config not use agent. Ignore.");
            return;
        }
        if (null == is) {
            LogEx.w(LOG_TAG, "InputStream is null.Parse abnormal!");
            return;
        }
        XmlPullParser parser = Xml.newPullParser();
        try {
            // The stream is read as UTF-8.
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != eventType) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // Each simple element is read with nextText, which returns its text and
                        // leaves the parser on the element's end tag. An empty element gives an
                        // empty string. A child element inside it raises XmlPullParserException,
                        // which ends the whole parse and disables the agent.
                        if ("proxy".equalsIgnoreCase(name)) {
                            mDataProxyUrl = parser.nextText();
                        } else if ("imageproxy".equalsIgnoreCase(name)) {
                            mImgProxyUrl = parser.nextText();
                        } else if ("getimageid".equalsIgnoreCase(name)) {
                            mGetImageReqId = parser.nextText();
                        } else if ("gettokenid".equalsIgnoreCase(name)) {
                            mGetTokenReqId = parser.nextText();
                        } else if ("getaccountsid".equalsIgnoreCase(name)) {
                            mGetAccountsReqId = parser.nextText();
                        } else if ("getversioninfoid".equalsIgnoreCase(name)) {
                            mGetVersionReqId = parser.nextText();
                        } else if ("refreshinverval".equalsIgnoreCase(name)) {
                            try {
                                String refreshinverval = parser.nextText();
                                // Example: text "60000" sets the interval to 60000. Text "60 s" or
                                // an empty element throws NumberFormatException, and the previous
                                // value stays.
                                mRefreshInverval = Integer.parseInt(refreshinverval);
                            } catch (NumberFormatException e) {
                                LogEx.w(LOG_TAG, "refreshinverval invalid! Use default! Should check configure!");
                            }
                        } else if ("PRList".equalsIgnoreCase(name)) {
                            // Each section parser starts on its list's start tag and returns on
                            // the matching end tag, so the next() call below moves on past the
                            // section.
                            parsePRList(parser);
                        } else if ("CRList".equalsIgnoreCase(name)) {
                            parseCRList(parser);
                        } else if ("ErrorCodes".equalsIgnoreCase(name)) {
                            parseErrorCodes(parser);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // A syntax error disables the agent, but fields and map entries stored before the
            // error stay in place.
            LogEx.w(LOG_TAG, "Parse abnormal! requestconfig.xml maybe has syntax error! " + e.getMessage());
            mAgentEnabled = false;
        }  catch (IOException e) {
            LogEx.w(LOG_TAG, "Parse abnormal!" + e.getMessage());
            mAgentEnabled = false;
        }
    }

    /**
     * Get proxy request list.
     */
    private void parsePRList(XmlPullParser parser) {
        if (null == parser) {
            return;
        }
        // Reads each ProxyRequst element of the PRList section into mServiceMap, mapping requestID
        // to servicename. Other elements inside the section are ignored. Exceptions here are only
        // printed, so the caller's loop goes on without disabling the agent.
        try {
            String tag = "PRList";
            String name;
            int event = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != event) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // The section's own start tag is the current event on entry and is skipped
                        // here.
                        if (tag.equalsIgnoreCase(name)) {
                            break;
                        }
                        if ("ProxyRequst".equalsIgnoreCase(name)) {
                            String requestId = parser.getAttributeValue(null, "requestID");
                            if (requestId != null) {
                                String serviceName = parser.getAttributeValue(null, "servicename");
                                // A missing servicename is stored as null: useAgent then still
                                // returns true for the id, while getServiceName returns null. A
                                // repeated requestID replaces the earlier service name without a
                                // warning.
                                mServiceMap.put(requestId, serviceName);
                            } else {
                                LogEx.w(LOG_TAG, "requestId is null! Will Ignore!");
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // Returning on the section's end tag leaves the parser there, for the
                        // caller's next() call.
                        if (tag.equalsIgnoreCase(name)) {
                            return;
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get client request list.
     */
    private void parseCRList(XmlPullParser parser) {
        // Builds ClientRequest objects from the CRList section. A new object starts at each
        // ClientRequest start tag, the child elements after it set its fields, and the object is
        // stored in mRequestMap at the ClientRequest end tag. Child elements that come before any
        // ClientRequest are skipped by the null checks below.
        if (parser == null) {
            return;
        }
        String tag = "CRList";
        String name;
        // Carries the request being built across loop iterations. It is not cleared once stored,
        // so it still refers to the stored object until the next ClientRequest starts.
        ClientRequest reqConfig = null;
        try {
            int eventType = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != eventType) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (tag.equalsIgnoreCase(name)) {
                            break;
                        }
                        if ("ClientRequest".equalsIgnoreCase(name)) {
                            reqConfig = new ClientRequest();
                            String requestId = parser.getAttributeValue(null, "requestID");
                            if (requestId != null) {
                                reqConfig.setRequestID(requestId);
                            } else {
                                // Without requestID the new object still becomes reqConfig and its
                                // children still fill it, but the end-tag branch drops it with a
                                // warning.
                                LogEx.w(LOG_TAG, "requestId is null! Will Ignore!");
                                break;
                            }
                        } else if ("conntimeout"
                                .equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            // Example: text "5000" calls setConnectTimeout(5000); text "abc" is
                            // logged and the field is left untouched. readtimeout below follows
                            // the same rule for the socket timeout.
                            String conntimeout = parser.nextText();
                            if (conntimeout == null) {
                                break;
                            }
                            try {
                                reqConfig.setConnectTimeout(Integer
                                        .parseInt(conntimeout));
                            } catch (NumberFormatException e) {
                                LogEx.w(LOG_TAG, "conntimeout configure is error:"
                                        + conntimeout);
                            }
                        } else if ("readtimeout"
                                .equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            String readtimeout = parser.nextText();
                            if (readtimeout == null) {
                                break;
                            }
                            try {
                                reqConfig.setSocketTimeout(Integer
                                        .parseInt(readtimeout));
                            } catch (NumberFormatException e) {
                                LogEx.w(LOG_TAG, "readtimeout configure is error:"
                                        + readtimeout);
                            }
                        } else if ("requestMethod"
                                .equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            String method = parser.nextText();
                            if (method == null) {
                                break;
                            }
                            reqConfig.setRequestMethod(method);
                        } else if ("request"
                                .equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            // type and class must both be present for either to be set; with only
                            // one of them, the request keeps whatever type and class it had.
                            String requsetType = parser.getAttributeValue(null, "type");
                            if (requsetType != null) {
                                String className = parser.getAttributeValue(null, "class");
                                if (className != null) {
                                    reqConfig.setRequestType(requsetType);
                                    reqConfig.setRequestClass(className);
                                }
                            }
                        } else if ("response"
                                .equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            // For response, type and class also go together, while value is set
                            // along with them even when absent, that is null. markfield is read
                            // separately, so it is stored even without a type attribute.
                            String responseType = parser.getAttributeValue(null, "type");
                            if (responseType != null) {
                                String className = parser.getAttributeValue(null, "class");
                                String valueName = parser.getAttributeValue(null, "value");
                                if (className != null) {
                                    reqConfig.setResponseType(responseType);
                                    reqConfig.setResponseClass(className);
                                    reqConfig.setResponseValue(valueName);
                                }

                            }
                            String rspMarkFieldKey = parser.getAttributeValue(null, "markfield");
                            if (rspMarkFieldKey != null) {
                                reqConfig.setResponseMarkFieldKey(rspMarkFieldKey);
                            }
                        } else if ("MergeMode"
                                .equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            // The attribute is read while the parser is still on the start tag.
                            String concurrentnum = parser
                                    .getAttributeValue(
                                            null,
                                            "concurrentnum");
                            // After nextText the parser sits on the MergeMode end tag. A bad
                            // MergeMode number is only logged and does not stop concurrentnum from
                            // being applied, and a missing concurrentnum skips only that second
                            // step. Example: <MergeMode concurrentnum="3">1</MergeMode> sets merge
                            // mode 1 and concurrent number 3.
                            String mergeMode = parser.nextText();
                            if (mergeMode == null) {
                                break;
                            }
                            try {
                                reqConfig.setMergeMode(Integer
                                        .parseInt(mergeMode));
                            } catch (NumberFormatException e) {
                                LogEx.w(LOG_TAG,
                                        "MergeMode configure is error:"
                                                + mergeMode);
                            }
                            if (concurrentnum == null) {
                                LogEx.w(LOG_TAG,
                                        "concurrentnum is null! Ignore!");
                                break;
                            }
                            try {
                                reqConfig.setConcurrentNum(Integer
                                        .parseInt(concurrentnum));
                            } catch (NumberFormatException e) {
                                LogEx.w(LOG_TAG,
                                        "concurrentnum configure is error:"
                                                + concurrentnum);
                            }
                        } else if ("IsReturnRawData"
                                .equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            String isReturn = parser.nextText();
                            boolean enable = false;
                            // Only the exact text "1" turns raw data on; "true" and "0" both give
                            // false. The value is written every time, so a later element overrides
                            // an earlier one.
                            if ("1".equals(isReturn)) {
                                enable = true;
                            }
                            reqConfig.setReturnRawData(enable);
                        } else if ("ServerUrl".equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            // ServerUrl and datafrom are stored as raw text, without trimming or
                            // checks.
                            String url = parser.nextText();
                            reqConfig.setServerUrl(url);
                        } else if ("datafrom".equalsIgnoreCase(name)) {
                            if (reqConfig == null) {
                                break;
                            }
                            String datafrom = parser.nextText();
                            reqConfig.setDataFrom(datafrom);
                        } else if ("pageno".equalsIgnoreCase(name)) {
                            if (null == reqConfig) {
                                break;
                            }
                            // The five key elements from here on share one rule: the alias
                            // attribute names the key, and without it the tag name as written is
                            // used. Example: <pageno alias="page"/> gives "page", while <PageNo/>
                            // gives "PageNo", because matching ignores case but the stored name
                            // keeps it.
                            String pageno = parser.getAttributeValue(null, "alias");
                            if (pageno == null) {
                                reqConfig.setRequestPageNoKey(name);
                            } else {
                                reqConfig.setRequestPageNoKey(pageno);
                            }
                        } else if ("numperpage".equalsIgnoreCase(name)) {
                            if (null == reqConfig) {
                                break;
                            }
                            String numperpage = parser.getAttributeValue(null, "alias");
                            if (numperpage == null) {
                                reqConfig.setRequestNumPerPageKey(name);
                            } else {
                                reqConfig.setRequestNumPerPageKey(numperpage);
                            }
                        } else if ("returncode".equalsIgnoreCase(name)) {
                            if (null == reqConfig) {
                                break;
                            }
                            // returncode, errormsg and totalcount name keys to look up in
                            // responses, while pageno and numperpage name keys for requests.
                            String returncode = parser.getAttributeValue(null, "alias");
                            if (returncode == null) {
                                reqConfig.setResponseReturnCodeKey(name);
                            } else {
                                reqConfig.setResponseReturnCodeKey(returncode);
                            }
                        } else if ("errormsg".equalsIgnoreCase(name)) {
                            if (null == reqConfig) {
                                break;
                            }
                            String errormsg = parser.getAttributeValue(null, "alias");
                            if (errormsg == null) {
                                reqConfig.setResponseErrorMsgKey(name);
                            } else {
                                reqConfig.setResponseErrorMsgKey(errormsg);
                            }
                        } else if ("totalcount".equalsIgnoreCase(name)) {
                            if (null == reqConfig) {
                                break;
                            }
                            String totalcount = parser.getAttributeValue(null, "alias");
                            if (totalcount == null) {
                                reqConfig.setResponseTotalCountKey(name);
                            } else {
                                reqConfig.setResponseTotalCountKey(totalcount);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only two end tags matter here: the section's own, which returns, and
                        // ClientRequest, which commits the object being built.
                        name = parser.getName();
                        if (tag.equalsIgnoreCase(name)) {
                            return;
                        }
                        // Each ClientRequest is stored at its own closing tag.
                        if ("ClientRequest".equalsIgnoreCase(name)) {
                            String requestId = reqConfig.getRequestID();
                            if (requestId != null) {
                                // A duplicate requestID replaces the earlier entry after a
                                // warning, so the last definition in the file wins.
                                if (mRequestMap.containsKey(requestId)) {
                                    LogEx.w(LOG_TAG, "requestId " + requestId
                                            + " conflict!Cover last one! Need check configure!");
                                }
                                mRequestMap.put(requestId, reqConfig);
                                // The break skips the null-id warning below.
                                break;
                            }
                            LogEx.w(LOG_TAG, "requestId is null! Ignore! Should check configure!");
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get error code list.
     */
    private void parseErrorCodes(XmlPullParser parser) {
        // Reads each ErrorCode element inside ErrorCodes into mErrMap, mapping its name attribute
        // to its integer text. It follows the same pattern as the other section parsers: skip the
        // section's start tag, return at its end tag, and only print exceptions.
        if (parser == null) {
            return;
        }
        String tag = "ErrorCodes";
        String name;
        try {
            int event = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != event) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (tag.equalsIgnoreCase(name)) {
                            break;
                        }
                        if ("ErrorCode".equalsIgnoreCase(name)) {
                            // A missing name attribute gives a null key, which HashMap accepts. A
                            // later element with the same name replaces the earlier code.
                            String errName = parser.getAttributeValue(null, "name");
                            String errCode = parser.nextText();
                            try {
                                // Example: <ErrorCode name="timeout">12</ErrorCode> makes
                                // getErrCode("timeout") return 12, while text "x12" is logged and
                                // skipped.
                                mErrMap.put(errName, Integer.parseInt(errCode));
                            } catch (NumberFormatException e) {
                                LogEx.w(LOG_TAG, "ErrorCode code is not expected! Will Ignore![" + errCode + "]");
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (tag.equalsIgnoreCase(name)) {
                            return;
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ClientRequest parsed from CRList, or null for a null or unknown id. Unlike the
     * other lookups it does not check mAgentEnabled, so entries stored before the agent was
     * disabled are still returned.
     */
    public ClientRequest getRequestCofig(String requestId) {
        ClientRequest reqConfig = null;
        if (null == requestId) {
            LogEx.w(LOG_TAG, "RequestId is null.");
            return null;
        }
        if (null == mRequestMap) {
            LogEx.w(LOG_TAG, "requestconfig.xml maybe parse failed. Please check previous log.");
            return null;
        }
        // Every lookup is logged, whether it finds the id or not.
        if (mRequestMap.containsKey(requestId)) {
            LogEx.w(LOG_TAG, "Found RequestId " + requestId);
            reqConfig = mRequestMap.get(requestId);
        } else {
            LogEx.w(LOG_TAG, requestId + " not found. Maybe forget configured.");
        }
        return reqConfig;
    }

    /**
     * Decides whether a request id goes through the agent. It returns false for a null id or a
     * disabled agent, and true for any of the four ids read from gettokenid, getaccountsid,
     * getversioninfoid and getimageid. Otherwise it returns true only if PRList listed the id.
     */
    public boolean useAgent(String requestId) {
        if (null == requestId) {
            LogEx.w(LOG_TAG, "RequestId is null.");
            return false;
        }
        if (!mAgentEnabled) {
            LogEx.w(LOG_TAG, "Agent disabled.");
            return false;
        }
        // An id whose element was missing stays null, and equals(null) is false, so it never
        // matches here.
        if (requestId.equals(mGetTokenReqId) || requestId.equals(mGetAccountsReqId)
                || requestId.equals(mGetVersionReqId)|| requestId.equals(mGetImageReqId)) {
            return true;
        }

        if (null == mServiceMap) {
            LogEx.w(LOG_TAG, mConfPath + " maybe parse failed. Please check previous log.");
            return false;
        }
        return mServiceMap.containsKey(requestId);
    }

    /**
     * Returns the servicename stored for the id by parsePRList. It gives null for a null id, a
     * disabled agent, an unlisted id or an entry without servicename. The four special ids are in
     * the map only if PRList also lists them, so useAgent can be true while this returns null.
     */
    public String getServiceName(String requestId) {
        String serviceName = null;
        if (null == requestId) {
            LogEx.w(LOG_TAG, "RequestId is null.");
            return null;
        }
        if (!mAgentEnabled) {
            LogEx.w(LOG_TAG, "Agent disabled.");
            return null;
        }
        if (null == mServiceMap) {
            LogEx.w(LOG_TAG, mConfPath + " maybe parse failed. Please check previous log.");
            return null;
        }
        serviceName = mServiceMap.get(requestId);
        return serviceName;
    }

    /**
     * Maps an error name to its configured code. A null name gives 999, checked before the flag,
     * so this holds even when the agent is disabled. A disabled agent gives 0, and an unknown name
     * gives 999. Example: with "timeout" mapped to 12 and the agent on, "timeout" gives 12 and
     * "other" gives 999.
     */
    public int getErrCode(String error) {
        int code = 999;
        if (null == error) {
            LogEx.w(LOG_TAG, "Error is null.");
            return code;
        }
        if (!mAgentEnabled) {
            LogEx.w(LOG_TAG, "Agent disabled.");
            code = 0;
            return code;
        }
        if (null == mErrMap) {
            LogEx.w(LOG_TAG, mConfPath + " maybe parse failed. Please check previous log.");
            return code;
        }
        if (mErrMap.containsKey(error)) {
            code = mErrMap.get(error);
        } else {
            LogEx.w(LOG_TAG, "Unknown error occurred");
        }
        return code;
    }

    /**
     * These getters return the parsed values, or null when the element was absent, and they do not
     * check mAgentEnabled.
     */
    public String getDataProxyUrl() {
        return mDataProxyUrl;
    }

    public String getImgProxyUrl() {
        return mImgProxyUrl;
    }

    public String getGetTokenReqId() {
        return mGetTokenReqId;
    }

    public String getGetAccountsReqId() {
        return mGetAccountsReqId;
    }

    public String getGetVersionReqId() {
        return mGetVersionReqId;
    }

    public String getGetImageReqId() {
        return mGetImageReqId;
    }

    /**
     * Returns 120000 unless a parsed refreshinverval replaced it.
     */
    public int getRefreshInverval() {
        return mRefreshInverval;
    }
}

/*
 * Loads the request table from the asset into a map keyed by requestID and hands out one copy per
 * lookup. readConfig opens the asset and passes it to parse. parse walks the pull-parser events,
 * building one ClientRequest per element and handing each child tag to readElement, which uses
 * toInt for numeric text. Until readConfig has succeeded the map is empty, so getRequestCofig
 * returns null for every code.
 */
package com.talletia.androidsdk.iptvclient.config;

import android.content.Context;
import android.util.Xml;

import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads assets/requestconfig.xml: a CRList of ClientRequest entries, keyed by their requestID
 * (the message code as text). The tags are those CBTAgentConfigParser reads for its own CRList.
 */
public class RequestConfigParser {
    private static final String LOG_TAG = RequestConfigParser.class.getSimpleName();
    private static final String CONFIG_FILE_NAME = "requestconfig.xml";
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static RequestConfigParser mInstance = null;

    /**
     * Volatile so a map assigned by readConfig on one thread is seen by lookups on other threads;
     * the map is replaced whole, never filled in place.
     */
    private volatile Map<String, ClientRequest> mRequestMap = new HashMap<>();

    public static synchronized RequestConfigParser getInstance() {
        if (null == mInstance) {
            mInstance = new RequestConfigParser();
        }
        return mInstance;
    }

    /**
     * Reads the asset. ConfigMgr calls this when the settings are loaded; an unreadable file
     * leaves no entries and is logged.
     */
    public void readConfig(Context ctx) {
        // Left null when open fails, so the finally block only closes a stream that was opened.
        InputStream is = null;
        try {
            is = ctx.getAssets().open(CONFIG_FILE_NAME);
            // Assigned only after parse returns, so a file that fails midway keeps whatever map
            // was there before, which is the empty map on the first call.
            mRequestMap = parse(is);
            LogEx.i(LOG_TAG, mRequestMap.size() + " requests configured.");
        } catch (IOException | XmlPullParserException e) {
            LogEx.e(LOG_TAG, "Parse " + CONFIG_FILE_NAME + " failed! " + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogEx.w(LOG_TAG, "close failed: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns a copy of the entry for the code, or null when the code is not configured. Each
     * caller gets its own copy, as the accessers change it per request.
     */
    public ClientRequest getRequestCofig(String requestId) {
        // A null code is treated like an unconfigured one.
        ClientRequest config = (requestId == null) ? null : mRequestMap.get(requestId);
        if (config == null) {
            LogEx.w(LOG_TAG, requestId + " not found. Maybe forget configured.");
            return null;
        }
        // The copy is shallow, but every field is a String or primitive, so setters on the copy
        // leave the stored entry as it was.
        return config.clone();
    }

    private static Map<String, ClientRequest> parse(InputStream is) throws XmlPullParserException, IOException {
        Map<String, ClientRequest> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        // Non-null only between a ClientRequest start tag and its end tag, so child tags outside
        // an entry are ignored.
        ClientRequest req = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Checked before the START_TAG filter below, which would otherwise skip every end tag.
            // A later entry with the same requestID replaces the earlier one in the map.
            if (event == XmlPullParser.END_TAG && "ClientRequest".equalsIgnoreCase(parser.getName())) {
                if (req != null && req.getRequestID() != null) {
                    map.put(req.getRequestID(), req);
                } else {
                    LogEx.w(LOG_TAG, "ClientRequest without requestID ignored.");
                }
                // Reset so tags after the closed entry are not attached to it.
                req = null;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("ClientRequest".equalsIgnoreCase(name)) {
                // A ClientRequest opened before the previous one closes replaces it, and the
                // unfinished entry is dropped.
                req = new ClientRequest();
                req.setRequestID(parser.getAttributeValue(null, "requestID"));
            } else if (req != null) {
                // nextText inside readElement moves the parser to that element's end tag, so the
                // loop's next() resumes after the element.
                readElement(parser, name, req);
            }
        }
        return map;
    }

    /** Fills one child element of a ClientRequest into it. Attributes are read before the text. */
    private static void readElement(XmlPullParser parser, String name, ClientRequest req)
            throws XmlPullParserException, IOException {
        String alias = parser.getAttributeValue(null, "alias");
        // The alias replaces the tag name only for the key-name tags at the end. For example,
        // pageno with alias "pageIndex" stores "pageIndex", and without an alias it stores
        // "pageno" as written.
        String key = (alias == null) ? name : alias;
        if ("ServerUrl".equalsIgnoreCase(name)) {
            req.setServerUrl(parser.nextText().trim());
        } else if ("requestMethod".equalsIgnoreCase(name)) {
            req.setRequestMethod(parser.nextText().trim());
        } else if ("conntimeout".equalsIgnoreCase(name)) {
            req.setConnectTimeout(toInt(parser.nextText(), name));
        } else if ("readtimeout".equalsIgnoreCase(name)) {
            req.setSocketTimeout(toInt(parser.nextText(), name));
        } else if ("MergeMode".equalsIgnoreCase(name)) {
            String concurrentNum = parser.getAttributeValue(null, "concurrentnum");
            if (concurrentNum != null) {
                req.setConcurrentNum(toInt(concurrentNum, "concurrentnum"));
            }
            // When concurrentnum is absent, concurrentNum stays at 0.
            req.setMergeMode(toInt(parser.nextText(), name));
        } else if ("IsReturnRawData".equalsIgnoreCase(name)) {
            // Only the exact text "1" after trimming gives true; "true" or "01" give false.
            req.setReturnRawData("1".equals(parser.nextText().trim()));
        } else if ("datafrom".equalsIgnoreCase(name)) {
            req.setDataFrom(parser.nextText().trim());
        } else if ("request".equalsIgnoreCase(name)) {
            String type = parser.getAttributeValue(null, "type");
            String cls = parser.getAttributeValue(null, "class");
            // Type and class are set together only when both are present; if either is missing,
            // both stay unset.
            if (type != null && cls != null) {
                req.setRequestType(type);
                req.setRequestClass(cls);
            }
        } else if ("response".equalsIgnoreCase(name)) {
            String type = parser.getAttributeValue(null, "type");
            String cls = parser.getAttributeValue(null, "class");
            if (type != null && cls != null) {
                req.setResponseType(type);
                req.setResponseClass(cls);
                // value is read only together with type and class, while markfield is read on its
                // own.
                req.setResponseValue(parser.getAttributeValue(null, "value"));
            }
            String markField = parser.getAttributeValue(null, "markfield");
            if (markField != null) {
                req.setResponseMarkFieldKey(markField);
            }
        } else if ("pageno".equalsIgnoreCase(name)) {
            // These tags store a parameter or field name, not a value; their text is never read.
            req.setRequestPageNoKey(key);
        } else if ("numperpage".equalsIgnoreCase(name)) {
            req.setRequestNumPerPageKey(key);
        } else if ("returncode".equalsIgnoreCase(name)) {
            req.setResponseReturnCodeKey(key);
        } else if ("errormsg".equalsIgnoreCase(name)) {
            req.setResponseErrorMsgKey(key);
        } else if ("totalcount".equalsIgnoreCase(name)) {
            req.setResponseTotalCountKey(key);
        }
    }

    /**
     * The text is trimmed before parsing, so " 30 " gives 30. Text such as "abc" or "" is logged
     * and gives 0, which the timeout fields treat as their default.
     */
    private static int toInt(String text, String name) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            LogEx.w(LOG_TAG, name + " configure is error:" + text);
            return 0;
        }
    }
}

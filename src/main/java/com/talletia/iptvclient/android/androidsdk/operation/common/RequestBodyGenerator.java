/*
 * Builds an HTTP request body from a ClientRequest config. When the request type is XML or JSON,
 * in any letter case, it loads the configured request class by name and serializes the value map
 * through that class with the matching reflection serializer.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.androidsdk.iptvclient.json.LightBeanReflectJSON;
import com.talletia.androidsdk.iptvclient.xml.LightBeanReflectXML;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.util.Map;

public class RequestBodyGenerator {
    private static final String LOG_TAG = RequestBodyGenerator.class.getSimpleName();

    private static final String TYPE_XML = "XML";

    private static final String TYPE_JSON = "JSON";

    /**
     * Returns null when config is null, when the type is neither XML nor JSON, when the class name
     * is blank, or when the class cannot be loaded. Example: type "json" with a loadable class Foo
     * gives bean2JSON(Foo.class, valueMap).
     */
    public static String generateBody(ClientRequest config, Map<String, String> valueMap) {
        String body = null;
        if (config != null) {
            String reqType = config.getRequestType();
            if (TYPE_XML.equalsIgnoreCase(reqType) || TYPE_JSON.equalsIgnoreCase(reqType)) {
                String reqClass = config.getRequestClass();
                if (reqClass == null || "".equals(reqClass.trim())) {
                    return body;
                }
                Class<?> clazz;
                try {
                    // Needs a fully qualified class name. A failed lookup is only logged, and the
                    // method returns null.
                    clazz = Class.forName(reqClass);
                } catch (ClassNotFoundException e) {
                    LogEx.e(LOG_TAG, "Class for " + reqClass + " not found!");
                    return body;
                }
                if (TYPE_XML.equalsIgnoreCase(reqType)) {
                    body = new LightBeanReflectXML().bean2XML(clazz, valueMap);
                } else if (TYPE_JSON.equalsIgnoreCase(reqType)) {
                    body = new LightBeanReflectJSON().bean2JSON(clazz, valueMap);
                }
            }
        }
        return body;
    }
}

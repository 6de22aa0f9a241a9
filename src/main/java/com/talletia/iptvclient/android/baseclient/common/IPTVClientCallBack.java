/*
 * Callback carrying either a result map or a return code, message and sender name.
 */
package com.talletia.iptvclient.android.baseclient.common;

import java.util.Map;

public interface IPTVClientCallBack {
    void onDataReady(Map<String, Object> result);

    void getDataReady(int return_code, String return_value, String value);
}

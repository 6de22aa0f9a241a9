package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * 录制状态类型.
 */
public class RecordStateType {
    /**
     * 未录制
     */
    public static final String TYPE_STATE_NOT_RECORD = "0";

    /**
     * 已录制
     */
    public static final String TYPE_STATE_RECORD = "1";
    

}

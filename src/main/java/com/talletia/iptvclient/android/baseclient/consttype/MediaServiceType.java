package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * Media service of a stream (mediaservices / mediaservice): 1 RTSP, 2 HLS.
 */
public enum MediaServiceType {

    /**
     * RTSP (set-top box)
     */
    TYPE_MEDIASERVICE_RTSP(1),

    /**
     * HLS (phone, pad)
     */
    TYPE_MEDIASERVICE_HLS(2);

    private final int m_iValue;

    MediaServiceType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }

    /**
     * The decimal code, e.g. "2" for TYPE_MEDIASERVICE_HLS, so it compares with a mediaservice field.
     */
    @Override
    public String toString() {
        return String.valueOf(m_iValue);
    }

}

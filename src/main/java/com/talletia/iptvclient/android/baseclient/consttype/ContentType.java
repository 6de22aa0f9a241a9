package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * Content type sent with authorisation, order and play requests (contenttype). The codes match
 * ClientConst.STR_CONTENT_TYPE_*; 14 is a value-added service played like VOD.
 */
public enum ContentType {

    /**
     * VOD programme
     */
    TYPE_CONTENT_NORMAL_VOD(1),

    /**
     * TV channel
     */
    TYPE_CONTENT_TV(2),

    /**
     * Catch-up (TVOD) programme
     */
    TYPE_CONTENT_TVOD(4),

    /**
     * Value-added service
     */
    TYPE_CONTENT_VAS(14),

    /**
     * Pay-per-view programme
     */
    TYPE_CONTENT_IPPV(18);

    private final int m_iValue;

    ContentType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }

}

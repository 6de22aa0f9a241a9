package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * Video type of a VOD media file (videotype): 1 is the feature itself; trailers are "20".
 */
public enum VideoType {

    /**
     * Feature (not a trailer)
     */
    TYPE_VIDEO_POSTIVE(1);

    private final int m_iValue;

    VideoType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }

    public String getStrValue() {
        return String.valueOf(m_iValue);
    }

}

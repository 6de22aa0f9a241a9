/*
 * Holds the audio format labels as string constants, with no methods or state, so its only use is
 * comparing against or showing these texts.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * Two constants, INFO_RETURN_DOBLY and INFO_RETURN_DOBLY_DOLBY, share the text "Dolby", so a
 * string matched against them cannot tell which of the two was meant; String.equals on these
 * values is exact and case-sensitive, including inner spaces such as the one in "Dolby 5.1".
 */
public class DolbyType {

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY = "Dolby";

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY_DD = "DD";

    /**
     * SRS
     */
    public static final String INFO_RETURN_DOBLY_SRS = "SRS";

    /**
     * THX
     */
    public static final String INFO_RETURN_DOBLY_THX = "THX";

    /**
     * DSS
     */
    public static final String INFO_RETURN_DOBLY_DSS = "DSS";

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY_DDFIVE = "DD5.1";

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY_DIGITAL = "Dolby Digital";

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY_FIVE = "Dolby 5.1";

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY_DOLBY = "Dolby";

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY_PROLOGIC = "Dolby ProLogic";

    /**
     * Dolby
     */
    public static final String INFO_RETURN_DOBLY_SURROUND = "Dolby Surround";

    /**
     * Stereo
     */
    public static final String INFO_RETURN_DOBLY_STEREO = "Stereo";

    /**
     * Nicam Stereo
     */
    public static final String INFO_RETURN_DOBLY_NICAM_STEREO = "Nicam Stereo";

    /**
     * 单声道
     */
    public static final String INFO_RETURN_DOBLY_MONO = "Mono";

    /**
     * 双单声道
     */
    public static final String INFO_RETURN_DOBLY_DUALMONO = "Daul mono";
}

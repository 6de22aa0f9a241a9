package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * Favourite type (favoritetype): 1 VOD programme, 4 series, 5 channel.
 */
public enum FavoriteType {

    /**
     * VOD programme
     */
    TYPE_FAVORITE_PROGRAM(1),

    /**
     * Series
     */
    TYPE_FAVORITE_SERIES(4),

    /**
     * Channel
     */
    TYPE_FAVORITE_CHANNEL(5);

    private final int m_iValue;

    FavoriteType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }

}

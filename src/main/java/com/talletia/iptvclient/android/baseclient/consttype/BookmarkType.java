package com.talletia.iptvclient.android.baseclient.consttype;

/**
 * Bookmark type (bookmarktype). A series bookmark (4) keeps the last episode of a series, the
 * value the series detail pages read back with VodBookMarkOpt.
 */
public enum BookmarkType {

    /**
     * Series bookmark
     */
    TYPE_BOOKMARK_SERIES(4);

    private final int m_iValue;

    BookmarkType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }

}

/*
 * Maps each column kind to the integer code carried by its constant and can list every kind in
 * declaration order; the code, not the ordinal, is the value to pass on.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目类型
 */
public enum ColumnType {

    /**
     * 点播栏目代码
     */
    TPYE_VOD_PROGRAM(1),

    /**
     * 直播栏目代码
     */
    TYPE_TV_CHANNEL(2),

    /**
     * K歌栏目代码
     */
    TYPE_KARAOK(8),

    /**
     * 增值业务栏目代码
     */
    TYPE_ADD_SERVICE(26),

    /**
     * 测试栏目
     */
    TYPE_TEST(111),

    /**
     * 查看全部
     */
    TYPE_VIEW_ALL(112),

    /**
     * 最新影片
     */
    TYPE_NEW_VOD(113),


    /**
     * 经典影片
     */
    TYPE_HOT_VOD(114);

    private final int m_iValue;

    ColumnType(int value) {
        m_iValue = value;
    }

    /**
     * Codes are sparse, so this differs from ordinal(): TYPE_KARAOK has ordinal 2 but returns 8,
     * and TYPE_TEST has ordinal 4 but returns 111.
     */
    public int getIntValue() {
        return m_iValue;
    }

    public static List<ColumnType> toList() {
        ColumnType[] values = ColumnType.values();
        List<ColumnType> listValues = new ArrayList<ColumnType>();
        for (ColumnType value : values) {
            listValues.add(value);
        }
        return listValues;
    }
}

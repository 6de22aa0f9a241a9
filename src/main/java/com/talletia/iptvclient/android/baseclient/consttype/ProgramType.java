/*
 * Pairs each program kind with an integer code from 1 to 6 and lists all kinds in declaration
 * order.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

public enum ProgramType {

    /**
     * 节目
     */
    TYPE_PROGRAM(1),

    /**
     * TVOD录播
     */
    TYPE_TVOD_RECORD(2),

    /**
     * NPVR录播
     */
    TYPE_NPVR(3),

    /**
     * 连续剧
     */
    TYPE_SERIES(4),

    /**
     * 频道
     */
    TYPE_CHANNEL(5),

    /**
     * 预告片
     */
    TYPE_PREVUE(6);


    private final int m_iValue;

    ProgramType(int value) {
        m_iValue = value;
    }

    /**
     * Codes run one above the ordinals, so TYPE_NPVR at ordinal 2 returns 3; pass this value, not
     * ordinal(), where a code is expected.
     */
    public int getIntValue() {
        return m_iValue;
    }


    public static List<ProgramType> toList() {

        ProgramType[] values = ProgramType.values();
        List<ProgramType> listValues = new ArrayList<ProgramType>();
        for (ProgramType value : values) {
            listValues.add(value);
        }
        return listValues;
    }

}

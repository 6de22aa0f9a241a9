/*
 * Pairs each picture definition level with its integer code and lists every level in declaration
 * order.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片清晰度类型 0--不限；1--标清；2--标清高帧；4--高清；999--其他
 */
public enum DefinitionType {
    //0--不限；1--标清；2--标清高帧；4--高清；
    TYPE_DEFINITION_DEFAULT(0), TYPE_DEFINITION_SD(1), TYPE_DEFINITION_SD_H(2), TYPE_DEFINITION_HD(4), TYPE_DEFINITION_OTHER(999);

    private final int m_iValue;

    DefinitionType(int value) {
        m_iValue = value;
    }

    /**
     * Returns the code, not the ordinal: TYPE_DEFINITION_HD has ordinal 3 but code 4, and
     * TYPE_DEFINITION_OTHER gives 999.
     */
    public int getIntValue() {
        return m_iValue;
    }

    public static List<DefinitionType> toList() {

        DefinitionType[] values = DefinitionType.values();
        List<DefinitionType> listValues = new ArrayList<DefinitionType>();
        for (DefinitionType value : values) {
            listValues.add(value);
        }
        return listValues;
    }

}

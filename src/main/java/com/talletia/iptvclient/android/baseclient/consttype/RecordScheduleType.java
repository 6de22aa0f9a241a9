/*
 * Pairs each recording booking kind with an integer code from 0 to 3 and lists all kinds in
 * declaration order.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

public enum RecordScheduleType {

    /**
     * 单集预约
     */
    TYPE_SCHEDULE_SERIES_SINGLE(0),

    /**
     * 连续剧预约
     */
    TYPE_SCHEDULE_SERIES(1),

    /**
     * 点播预约
     */
    TYPE_SCHEDULE_VOD(2),

    /**
     * TST预约
     */
    TYPE_SCHEDULE_TSTV(3);

    private final int m_iValue;

    RecordScheduleType(int value) {
        m_iValue = value;
    }

    /**
     * Codes equal ordinals here, e.g. TYPE_SCHEDULE_VOD gives 2 either way, but only this getter
     * stays right if the constants are reordered.
     */
    public int getIntValue() {
        return m_iValue;
    }

    public static List<RecordScheduleType> toList() {

        RecordScheduleType[] values = RecordScheduleType.values();
        List<RecordScheduleType> listValues = new ArrayList<RecordScheduleType>();
        for (RecordScheduleType value : values) {
            listValues.add(value);
        }
        return listValues;
    }

}

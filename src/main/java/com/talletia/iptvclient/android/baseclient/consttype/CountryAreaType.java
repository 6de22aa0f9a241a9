/*
 * Maps each region constant to an integer code, where -1 marks an unknown region and 1 to 5 name
 * known ones, and offers the constant's name as text and a list of all constants.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区类型
 */
public enum CountryAreaType {
    /**
     * 未知
     */
    TYPE_COUNTRYAREA_UNKNOWN(-1),

    /**
     * 中国大陆
     */
    TYPE_COUNTRYAREA_CHINA_MAINLAND(1),

    /**
     * 港澳台
     */
    TYPE_COUNTRYAREA_HONGKONG_MACAO_TAIWAN(2),

    /**
     * 欧美
     */
    TYPE_COUNTRYAREA_EUROPE_AMERICA(3),
    /**
     * 日韩
     */
    TYPE_COUNTRYAREA_JAPAN_KOREA(4),
    /**
     * 其它
     */
    TYPE_COUNTRYAREA_OTHER(5);
    private final int m_iValue;

    CountryAreaType(int value) {
        m_iValue = value;
    }
    public int getValue() {
        return m_iValue;
    }
    /**
     * Gives the same text as type.name(); a null argument throws NullPointerException.
     */
    public static String toString(CountryAreaType type){
        return type.name();
    }

    /**
     * Returns a new ArrayList in declaration order, so the unknown entry with code -1 comes first.
     */
    public static List<CountryAreaType> toList() {

        CountryAreaType[] values = CountryAreaType.values();
        List<CountryAreaType> listValues = new ArrayList<CountryAreaType>();
        for (CountryAreaType value : values) {
            listValues.add(value);
        }
        return listValues;
    }

}

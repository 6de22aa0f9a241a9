/*
 * Pairs each purchase kind with an integer code from 0 to 3 and gives that code either as a number
 * or as text.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

public enum PurchaseType {

    /**
     * 普通产品
     */
    TYPE_PURCHASE_NORMAL_PRODUCT(0),

    /**
     * 时长产品
     */
    TYPE_PURCHASE_PRODUCT_BY_TIME(1),

    /**
     * 周期产品
     */
    TYPE_PURCHASE_PRODUCT_BY_PERID(2),

    /**
     * PPV类型产品
     */
    TYPE_PURCHASE_PPV_PRODUCT(3);

    private final int m_iValue;

    PurchaseType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }
    
    /**
     * Gives the code as decimal text, e.g. "3" for TYPE_PURCHASE_PPV_PRODUCT and "0" for
     * TYPE_PURCHASE_NORMAL_PRODUCT.
     */
    public String getStrValue() {
        return String.valueOf(m_iValue);
    }

    /**
     * Returns a fresh list that is also in code order, since codes follow declaration order.
     */
    public static List<PurchaseType> toList() {

        PurchaseType[] values = PurchaseType.values();
        List<PurchaseType> listValues = new ArrayList<PurchaseType>();
        for (PurchaseType value : values) {
            listValues.add(value);
        }
        return listValues;
    }

}

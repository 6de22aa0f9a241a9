/*
 * Pairs each product kind with a code from 1 to 4 and maps codes back to constants.
 */
package com.talletia.iptvclient.android.baseclient.consttype;

import java.util.ArrayList;
import java.util.List;

public enum ProductType {
    PRODUCT_TYPE_SVOD(1),PRODUCT_TYPE_CYCLE(2),PRODUCT_TYPE_TVOD(3),PRODUCT_TYPE_EST(4);

    private final int m_iValue;

    ProductType(int value) {
        m_iValue = value;
    }

    public int getIntValue() {
        return m_iValue;
    }


    public static List<ProductType> toList() {

        ProductType[] values = ProductType.values();
        List<ProductType> listValues = new ArrayList<ProductType>();
        for (ProductType value : values) {
            listValues.add(value);
        }
        return listValues;
    }

    /**
     * Overloads the generated valueOf(String) and scans every constant for a matching code:
     * valueOf(3) returns PRODUCT_TYPE_TVOD, while any code outside 1 to 4, such as 0, returns
     * null, so callers must check for null.
     */
    public static ProductType valueOf(int i) {
        for (ProductType type:ProductType.values()){
            if(type.m_iValue == i){
                return type;
            }
        }
        return null;
    }

}

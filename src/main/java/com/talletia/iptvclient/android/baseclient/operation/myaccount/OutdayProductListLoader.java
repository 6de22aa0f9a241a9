/*
 * Builds the request for the user's products under message 5508, filtered by status (about to
 * expire, expired or effective), a day window and a product type. Setters change three fields that
 * getRequest reads. Both constructors load the day window from ClientSwithConfig, and getRequest
 * falls back to OUTDATE_NUM when it is empty. Defaults are action "1" and the SVOD product type.
 * The default field list covers fifteen response fields.
 */
package com.talletia.iptvclient.android.baseclient.operation.myaccount;

import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.consttype.ProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于获取过期产品数据列表的CommonListDataLoader实现.
 */
public abstract class OutdayProductListLoader extends CommonListDataLoader {

    /**
     * This is the fallback day window used whenever the configured or set value is empty.
     */
    public static final String OUTDATE_NUM = "90";

    public static final String ACTION_TYPE_BEFORE_EXPIRED = "1";

    public static final String ACTION_TYPE_EXPIRED = "2";

    public static final String ACTION_TYPE_EFFECTIVE = "3";

    /**
     * 打印日志使用的标签.
     */
    private final String LOG_TAG = "OutdayProductListLoader";

    /**
     * 1:即将过期; 2:已过期; 3:生效
     */
    private String mAction = ACTION_TYPE_BEFORE_EXPIRED;

    /**
     * 几天外过期
     */
    private String mOutday = OUTDATE_NUM;

    /**
     * 是何产品类型
     */
    private ProductType mProducttype = ProductType.PRODUCT_TYPE_SVOD;

    /**
     * The configured day count replaces the OUTDATE_NUM initial value. If the configuration yields
     * an empty or null string, getRequest later substitutes OUTDATE_NUM.
     */
    public OutdayProductListLoader(List<String> defaultResultFieldList) {
        super(defaultResultFieldList);
        mOutday = ClientSwithConfig.getConsumptionOutdaysNum();
    }

    public OutdayProductListLoader() {
        this(getDefaultResultFieldList());

        mOutday = ClientSwithConfig.getConsumptionOutdaysNum();
    }

    /**
     * 默认构造函数的结果字段列表.
     */
    public static List<String> getDefaultResultFieldList() {

        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        listFieldsList.add("totalcount");
        listFieldsList.add("productcode");
        listFieldsList.add("productname");
        listFieldsList.add("producttype");
        listFieldsList.add("contentcode");
        listFieldsList.add("contentname");
        listFieldsList.add("begintime");
        listFieldsList.add("endtime");
        listFieldsList.add("accounttype");
        listFieldsList.add("accountno");
        listFieldsList.add("fee");
        listFieldsList.add("columncode");
        listFieldsList.add("contenttype");
        return listFieldsList;
    }

    @Override
    public BaseRequest getRequest() {
        /** 初始化请求对象 */
        BaseRequest req = new BaseRequest();
        req.setMsgCode(5508);
        /** 取出参数MAP，然后存放参数进去 */
        Map<String, String> mapParams = req.getRequestParamsMap();

        if (mapParams != null) {
            /** 使用前进行清空 */
            mapParams.clear();
            /** 填充参数 */
            /** 查询条件 1:即将过期; 2:已过期; 3:生效 */
            mapParams.put("action", mAction);
            /** 几天内过期 */
            if (StringUtil.isEmptyString(mOutday)) {
                // The fallback is written back into the field, so later requests keep using it
                // until setOutDays changes it. Example: setOutDays("") followed by getRequest
                // sends "90" and leaves mOutday as "90".
                mOutday = OUTDATE_NUM;
            }
            mapParams.put("outday", mOutday);
            // The product type is sent as its integer value in decimal string form.
            mapParams.put("producttype", String.valueOf(mProducttype.getIntValue()));
        }
        return req;
    }

    /**
     * @param mAction
     */
    public void setAction(String mAction) {
        // Any string is accepted and sent as-is on the next getRequest; the ACTION_TYPE constants
        // give the values "1", "2" and "3".
        this.mAction = mAction;
    }

    /**
     * @param mProducttype
     */
    public void setProducttype(ProductType mProducttype) {
        // Takes effect on the next getRequest, which sends this type's integer value.
        this.mProducttype = mProducttype;
    }

    /**
     * @param strOutDays
     */
    public void setOutDays(String strOutDays) {
        // An empty value is not rejected here; getRequest replaces it with OUTDATE_NUM.
        mOutday = strOutDays;

    }

}

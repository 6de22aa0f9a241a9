/*
 * Requests ordered products under message 5506 for the fixed terminal flag "2" and product type
 * "5". The no-argument constructor asks for the return code, error message, count, begin and end
 * time, fee and product name, while the other constructor takes the caller's list. The class holds
 * no request state, so every getRequest builds an identical request.
 */
package com.talletia.iptvclient.android.baseclient.operation.myaccount;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 根据终端类型和产品类别查询已订购的产品/包月套餐
 */
public abstract class OrderedMonthprodListDateLoader extends CommonListDataLoader {

    /** 打印日志使用的标签 */
    private final String LOG_TAG = "OrderedMonthprodListDateLoader";

    public OrderedMonthprodListDateLoader(List<String> listResultFields) {
        super(listResultFields);
    }

    public OrderedMonthprodListDateLoader() {
        this(getMonthprodResultFiled());
    }

    @Override
    public BaseRequest getRequest() {
        /** 初始化请求对象 */
        BaseRequest req = new BaseRequest();
        req.setMsgCode(5506);
        /** 取出参数MAP，然后存放参数进去 */
        Map<String, String> mapParams = req.getRequestParamsMap();

        // Nothing in this request is configurable: changing the terminal or product type means
        // editing these constants.
        if (mapParams != null) {
            /** 使用前进行清空 */
            mapParams.clear();
            /** 填充参数 */
            /** 终端标识 */
            mapParams.put("terminalflag", "2");
            /** 产品类型 5：包月套餐 */
            mapParams.put("producttype", "5");
        }
        return req;
    }

    /**
     * 默认构造函数的结果字段列表.
     */
    private static List<String> getMonthprodResultFiled() {

        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        resultFields.add("totalcount");
        resultFields.add("begintime");
        resultFields.add("endtime");
        resultFields.add("fee");
        resultFields.add("productname");

        return resultFields;
    }

}

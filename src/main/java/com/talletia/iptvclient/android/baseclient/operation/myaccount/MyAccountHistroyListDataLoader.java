/*
 * Requests the account's order history under message 5504 for the span from the first day of the
 * current year up to today, with fixed contenttype, cdrtype and ordertype values. Response parsing
 * is left to CommonListDataLoader, which extracts the fields given to the constructor. The
 * no-argument constructor supplies seven fields, among them contentname, begintime, endtime and
 * price.
 */
package com.talletia.iptvclient.android.baseclient.operation.myaccount;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 获取我的账户历史订购记录列表的CommonListDataLoader实现.
 */
public abstract class MyAccountHistroyListDataLoader extends CommonListDataLoader {

    /** 打印日志使用的标签 */
    private final String LOG_TAG = "OrderedListDataLoader";

    /**
     * Callers may pass their own field list so that other response fields are extracted instead of
     * the default seven.
     */
    public MyAccountHistroyListDataLoader(List<String> listResultFields) {
        super(listResultFields);
    }

    public MyAccountHistroyListDataLoader() {
        this(getHistoryResultFiled());
    }

    @Override
    public BaseRequest getRequest() {
        /** 初始化请求对象 */
        BaseRequest request = new BaseRequest();
        request.setMsgCode(5504);
        /** 取出参数MAP，然后存放参数进去 */
        Map<String, String> mapParams = request.getRequestParamsMap();

        if (mapParams != null) {
            /** 使用前进行清空 */
            mapParams.clear();
            /** 填充参数 */
            mapParams.put("requestID",
                    String.valueOf(5504));

            mapParams.put("contenttype", "100");

            mapParams.put("cdrtype","98");

            // The end date comes from TimeUtil while the start date is built with Calendar and
            // SimpleDateFormat. Both use the same yyyy.MM.dd pattern, so the two strings are
            // written the same way.
            String strEndTime = TimeUtil.format(TimeUtil.getNow(),"yyyy.MM.dd");
            LogEx.d(LOG_TAG,"strEndTime = " + strEndTime);

            String strStartTime = null;
            Calendar calendar = Calendar.getInstance();
            // Setting DAY_OF_YEAR to 1 keeps the current year and time of day but moves to the
            // first day of that year, so the range always covers the year to date. On that first
            // day, start and end are the same date.
            calendar.set(Calendar.DAY_OF_YEAR, 1);    //把日期设置为当年第一天
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            strStartTime=sdf.format(calendar.getTime());
            LogEx.d(LOG_TAG,"strStartTime=" + strStartTime);
            mapParams.put("startdate",strStartTime);

            mapParams.put("enddate",strEndTime);

            mapParams.put("ordertype", "21");

        }
        return request;
    }

    /**
     * 默认构造函数的结果字段列表.
     */

    private static List<String> getHistoryResultFiled() {

        List<String> resultFields = new ArrayList<String>();
        resultFields.add("totalcount");
        resultFields.add("errormsg");
        resultFields.add("contentname");
        resultFields.add("begintime");
        resultFields.add("endtime");
        resultFields.add("price");
        resultFields.add("totalprice");

        return resultFields;
    }

}

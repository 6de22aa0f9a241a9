/*
 * Asks with message code 3004 for the program listing of one channel within one column. The
 * listing covers the span from the current time to an end time that TimeShowUtil.getEndTime
 * derives from it. The column and channel codes come from the constructor or setCode, and
 * getRequest reads them each time it builds a request. Replies are cut to the begin time, end
 * time, rating, name and pay flag of each entry.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class ChannelCurrentPrevueOpt extends CommonDataLoader {
    public static final String LOG_TAG = "ChannelCurrentPrevueOpt";

    String strColumnCode = "";
    String strchannelCode = "";

    private ChannelCurrentPrevueOpt(List<String> listResultFields) {
        super(listResultFields);// 设置请求所需参数，需要返回什么结果
    }

    public ChannelCurrentPrevueOpt(String strColumnCode, String strchannelCode) {
        this(getResultFieldList());
        this.strColumnCode = strColumnCode;
        this.strchannelCode = strchannelCode;
    }

    /**
     * Both codes are replaced together; the next getRequest sends the new pair.
     */
    public void setCode(String strColumnCode, String strchannelCode) {
        this.strColumnCode = strColumnCode;
        this.strchannelCode = strchannelCode;
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();
        req.setMsgCode(3004);
        req.setRecordNumPerPage(1);
        req.setPageNum(1);

        // 返回Map对象
        Map<String, String> mapParams = req.getRequestParamsMap();
        // If the request has no parameter map, it is returned with only the message code and
        // paging set.
        if (mapParams != null) {
            // Clearing first means only the keys written below are sent, whatever BaseRequest may
            // have placed there.
            mapParams.clear();
            mapParams.put("pageno", String.valueOf(1));
            mapParams.put("numperpage", String.valueOf(2));
            mapParams.put("channelcode", strchannelCode);
            mapParams.put("columncode", strColumnCode);
            mapParams.put("ordertype",
                Integer.toString(SortType.TYPE_SORTTYPE_PREVUE_LIST_BY_BEGINTIME.getIntValue()));
            mapParams.put("sorttype", "1");
            mapParams.put("isqueryrecordinfo", "");
            mapParams.put("fields", "");
            mapParams.put("status", "");
            mapParams.put("systemrecordenable", "");
            // 需要传入的当前时间戳
            Date dtEPG = TimeUtil.getNow();
            // Start and end come from the same instant and the same UTC pattern, so the window
            // rests on one clock reading.
            String strUTCStartTime = TimeUtil
                .formatUTC(dtEPG, "yyyy.MM.dd HH:mm:ss");
            LogEx.d(LOG_TAG, "strUTCStartTime = " + strUTCStartTime);
            // 结束时间时间点
            Date endDt = TimeShowUtil.getEndTime(dtEPG);
            String strUTCEndTime = TimeUtil.formatUTC(endDt, "yyyy.MM.dd HH:mm:ss");
            LogEx.d(LOG_TAG, "strUTCEndTime = " + strUTCEndTime);
            // An empty formatted time leaves that bound out of the request and only logs a
            // warning; the request is still returned.
            if (!StringUtil.isEmptyString(strUTCStartTime)) {
                mapParams.put("utcstarttime", strUTCStartTime);
            } else {
                LogEx.w(LOG_TAG, "query prevue starttime null ");
            }
            if (!StringUtil.isEmptyString(strUTCEndTime)) {
                mapParams.put("utcendtime", strUTCEndTime);
            } else {
                LogEx.w(LOG_TAG, "query prevue endtime null ");
            }
            mapParams.put("mediaservices", String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()));
        }

        return req;

    }

    @Override
    public void showView(BaseRequest request, BaseResponse response) {
    }

    @Override
    public void resetView() {
    }

    /**
     * Reply fields extracted for each program entry and passed to the base loader at construction.
     */
    private static List<String> getResultFieldList() {
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("utcbegintime");
        resultFields.add("utcendtime");
        resultFields.add("ratingid");
        resultFields.add("prevuename");
        resultFields.add("ippvenable"); // 0-非付费节目,1-付费节目
        return resultFields;
    }

}

/*
 * Builds the detail request for one piece of content, using a server URL from
 * VodUtil.getNewUrl(1506) together with the content and column codes; CommonDataLoader sends it
 * and parses the fields listed by VodUtil.getDetailQueryResultFieldList. getRequest reads the
 * codes each time it runs, so the setters can point the same loader at other content before the
 * next request.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.List;
import java.util.Map;

/**
 * 点播详情请求
 */
public abstract class VodDetailByContentLoader extends CommonDataLoader {
    private static final String LOG_TAG = "VodDetailByContentLoader";
    private String mstrContentCode = "";
    private String mstrColumnCode = "";
    private String mstrUrl = "";

    /**
     * With this constructor both codes stay "", so getRequest returns null until setContentCode
     * supplies a value.
     */
    public VodDetailByContentLoader(List<String> listResultFields) {
        super(listResultFields);
        mstrUrl = VodUtil.getNewUrl(1506);
    }

    /**
     * Goes through the list constructor first, then stores the codes and computes the server URL
     * again, so the value from this line is the one kept.
     */
    public VodDetailByContentLoader(String strContentCode, String columnCode) {
        this(VodUtil.getDetailQueryResultFieldList());
        mstrColumnCode = columnCode;
        mstrContentCode = strContentCode;
        mstrUrl = VodUtil.getNewUrl(1506);
    }

    /**
     * 发起detail详情请求
     * 
     * @return BaseRequest
     */
    @Override
    public BaseRequest getRequest() {
        LogEx.d(LOG_TAG, "vodBasicSeriesRsp start");

        BaseRequest request = new BaseRequest();
        // Gives no request at all when StringUtil.isEmptyString reports the content code empty;
        // the check runs before any parameters are filled.
        if (StringUtil.isEmptyString(mstrContentCode)) {
            LogEx.w(LOG_TAG, "mStrContentCode is null");
            return null;
        }

        request.setMsgCode(1506);
        Map<String, String> paramsMap = request.getRequestParamsMap();
        if (paramsMap != null) {
            // The map is cleared first, so these four entries are the only parameters sent.
            paramsMap.clear();
            paramsMap.put("ServerUrl", mstrUrl);
            LogEx.d(LOG_TAG, "mstrUrl = " + mstrUrl);
            paramsMap.put("contentcode", mstrContentCode);
            paramsMap.put("columncode", mstrColumnCode);
            paramsMap.put("mediaservices", "3");

            LogEx.d(LOG_TAG, "get detail mStrContentCode." + mstrContentCode);
        }

        return request;
    }

    @Override
    public void resetView() {

    }

    public String getContentCode() {
        return mstrContentCode;
    }

    public void setContentCode(String mstrContentCode) {
        this.mstrContentCode = mstrContentCode;
    }

    public String getColumnCode() {
        return mstrColumnCode;
    }

    public void setColumnCode(String mstrColumnCode) {
        this.mstrColumnCode = mstrColumnCode;
    }
}

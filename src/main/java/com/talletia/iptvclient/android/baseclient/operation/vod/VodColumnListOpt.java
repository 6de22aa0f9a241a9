/*
 * Builds the request for one page of columns under a given column code and names the fields to
 * parse from each result; the CommonListDataLoader parent sends it and handles results once
 * start() calls prepareFirstPageData. The constructor fixes the RTSP mode and the filter flag, and
 * in RTSP mode it reads the STB user code once from GlobalDataMgr so every later request carries
 * it in an AccessMode header. setColumnCode lets one instance switch to another column before the
 * next request is built.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class VodColumnListOpt extends CommonListDataLoader {
    public static final String LOG_TAG = "VodColumnListOpt";
    /**
     * Page size sent with each request; getRequest always asks for page 1, so at most the first 40
     * columns are requested per call.
     */
    private static final int INT_COLUMN_LIST_REQ_NUMPERPAGE = 40;

    /**
     * 列表第一页页码
     */
    private static final int INT_LIST_REQ_FIRST_PAGENO = 1;
    /**
     * Boxed and unboxed in getRequest, so the value passed to the public constructor must not be
     * null.
     */
    private Boolean isFilter;

    /**
     * 栏目编码
     */
    private String mstrColumnCode;

    /**
     * 是否为RTSP方式
     */
    private Boolean mbIsRTSP = false;

    private String mstrSTBUserCode = "";

    private VodColumnListOpt(List<String> listResultFields) {
        super(listResultFields);
        isFilter = true;
    }

    /**
     * mbIsRTSP is unboxed by the if, so bIsRTSP must be non-null; outside RTSP mode the STB user
     * code is never fetched and stays "".
     */
    public VodColumnListOpt(String strColumnCode, Boolean bIsRTSP,
            Boolean isFilter) {
        this(getResultFieldList());
        mstrColumnCode = strColumnCode;
        mbIsRTSP = bIsRTSP;
        this.isFilter = isFilter;
        if (mbIsRTSP) {
            mstrSTBUserCode = (String) GlobalDataMgr.getInstance().getData(
                    "stbusercode");
        }
    }

    public void setColumnCode(String strColumnCode) {
        mstrColumnCode = strColumnCode;
    }

    /**
     * 发起栏目请求
     * 
     * @return BaseRequest
     */

    @Override
    public BaseRequest getRequest() {
        LogEx.d(LOG_TAG, "**** getRequest  **** ");
        BaseRequest req = new BaseRequest();

        // The header reuses the code captured at construction, so a later change to "stbusercode"
        // in GlobalDataMgr is not seen by this instance.
        if (mbIsRTSP) {
            req.addHeader("AccessMode", mstrSTBUserCode);
        }

        req.setMsgCode(1500);
        req.setPageNum(INT_LIST_REQ_FIRST_PAGENO);
        req.setRecordNumPerPage(INT_COLUMN_LIST_REQ_NUMPERPAGE);

        Map<String, String> paramsMap = req.getRequestParamsMap();
        if (paramsMap != null) {
            paramsMap.put("columncode", mstrColumnCode);
            paramsMap.put("columnlevel", "1");
            if (isFilter) {
                paramsMap.put("isfilter", "1");
            } else {
                paramsMap.put("isfilter", "0");
            }
            paramsMap.put("sorttype", "5");

            // Only four of the six names in getResultFieldList are requested here; columntype and
            // description are not named in the fields parameter.
            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append("parentcode,");
            strBuffer.append("columncode,");
            strBuffer.append("columnname,");
            strBuffer.append("subexist");
            paramsMap.put("fields", strBuffer.toString());
        }

        return req;
    }

    @Override
    public void resetView(CommonViewHolder mCommonViewHolder) {

    }

    /**
     * 获取需要解析的字段列表
     * 
     * @return 字段列表
     */
    private static List<String> getResultFieldList() {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("columncode");
        listFieldsList.add("parentcode");
        listFieldsList.add("columnname");
        listFieldsList.add("subexist");
        listFieldsList.add("columntype");
        listFieldsList.add("description");
        return listFieldsList;
    }

    public void start() {
        prepareFirstPageData();
    }

    /**
     * Passes each result straight to the parent implementation with no extra handling.
     */
    @Override
    public void onUpdateResult(Map<String, Object> mapResult) {
        super.onUpdateResult(mapResult);
    }

}

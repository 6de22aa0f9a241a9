/*
 * Builds paged keyword-search requests for a search server and turns its raw JSON reply into row
 * maps for a list loader. The constructor reads portal properties and user info once, picking
 * column codes and rating id by media service type. getRequest(int) then packs those values with
 * the page number into a JSON string sent as "requestData". start switches the loader to raw mode
 * and loads the first page, so the reply reaches onParseResult as one "RawData" string that
 * analysisSearchCommonJson splits into rows while recording the total hit count.
 */
package com.talletia.iptvclient.android.baseclient.operation.search;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientHLSAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientLimitDataManager;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SearchListOpt extends CommonListDataLoader {
    public static final int PAGENUM = 1;

    public static final String LOG_TAG = "SearchListOpt";

    /**
     * Kept as a string because it is sent verbatim as "PageRows"; it is also parsed with
     * Integer.valueOf for the loader's page size, so it must stay a plain decimal integer.
     */
    public static final String NUM_PER_PAGE = "40";

    /**
     * Stays -1 until a reply is parsed, becomes 0 on a server error code, otherwise holds
     * "TotalHits"; onParseResult reports it as the list count.
     */
    private int m_iTotalNum = -1;

    private String mstrCondition;

    private int miMediaservices;

    private String mstrContentType;

    private String mRootColumnCode;

    private String mstrUserCode;

    private String mstrUserTeamId;

    private String mstrSearchServerIP;

    private String mstrSearchServerPort;

    /**
     * Comma-separated mixno values naming channels to exclude from results, resolved to channel
     * codes in getLimitChannelCodeStr.
     */
    private String mstrFilterChannel = null;

    private String mstrRatingId;

    /**
     * The public constructor delegates here so the loader's result field list is always the single
     * "RawData" field.
     */
    private SearchListOpt(List<String> listResultFields) {
        super(listResultFields);
    }

    public SearchListOpt(String strCondition, String strContentType, int iMediaservices) {
        this(getResultFieldList());
        mstrCondition = strCondition;
        mstrContentType = strContentType;
        miMediaservices = iMediaservices;

        // For RTSP the content code is "ColumnRoot|ColumnVod", for example "A" and "B" give "A|B";
        // if either property is missing it falls back to "00".
        if (MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue() == miMediaservices) {
            String strColumnRoot = AccessLocalInfo.getPortalPropertyValueDirectly("ColumnRoot");
            String strColumnVod = AccessLocalInfo.getPortalPropertyValueDirectly("ColumnVod");
            mRootColumnCode = (strColumnRoot == null || strColumnVod == null) ? null
                    : strColumnRoot + "|" + strColumnVod;
            if (mRootColumnCode == null)
                mRootColumnCode = "00";

            mstrRatingId = UserUtil.getSTBRatingId();
        } else if (MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue() == miMediaservices) {
            String strColumnLiveTV = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_LiveTV");
            String strColumnPlayNow = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_PlayNow");
            mRootColumnCode = (strColumnLiveTV == null || strColumnPlayNow == null) ? null
                    : strColumnLiveTV + "|" + strColumnPlayNow;
            if (mRootColumnCode == null)
                mRootColumnCode = "02";

            mstrRatingId = UserUtil.getRatingId();
        }

        mstrUserCode = AccessLocalInfo.getUserInfoValueDirectly("FatherUserID");

        mstrUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");

        LogEx.d(LOG_TAG, "mstrUserCode:" + mstrUserCode + "---mstrUserTeamId:" + mstrUserTeamId);

        mstrSearchServerIP = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");

        mstrSearchServerPort = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");

        // The key is "FilterChannel" followed by the team id; a null team id turns into the text
        // "null" through string concatenation.
        mstrFilterChannel = AccessLocalInfo.getPortalPropertyValueDirectly("FilterChannel" + mstrUserTeamId);

        // A missing or empty team-specific entry falls back to the shared default list.
        if (mstrFilterChannel == null || "".equals(mstrFilterChannel)) {
            mstrFilterChannel = AccessLocalInfo.getPortalPropertyValueDirectly("FilterChannelDefault");
        }

    }

    /**
     * Requests are built only per page through getRequest(int).
     */
    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    public BaseRequest getRequest(int iPageNum) {
        LogEx.d(LOG_TAG, "getrequest start!");
        BaseRequest req = new BaseRequest();
        Map<String, String> mapRequestParams = req.getRequestParamsMap();

        // 9001 is also the message code passed to ClientErrCode.getErrCode when parsing this reply
        // fails.
        req.setMsgCode(9001);

        req.setRecordNumPerPage(Integer.valueOf(NUM_PER_PAGE));

        LogEx.d(LOG_TAG, "ip:port---" + mstrSearchServerIP + ":" + mstrSearchServerPort);
        mapRequestParams.put("requestIP", mstrSearchServerIP + ":" + mstrSearchServerPort);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RatingId", mstrRatingId);
            jsonObject.put("mediaservices", "" + miMediaservices);
            jsonObject.put("ContentCode", mRootColumnCode);
            jsonObject.put("UserCode", mstrUserCode);
            jsonObject.put("TeamId", mstrUserTeamId);

            // The condition must be non-null by the time a request is built; trim removes
            // surrounding spaces before sending.
            jsonObject.put("Condition", mstrCondition.trim());
            jsonObject.put("ConditionType", "16|17|18");
            jsonObject.put("SearchType", "4");
            jsonObject.put("PlatformId", "0");
            jsonObject.put("LanguageType", "eng");
            jsonObject.put("CpCode", "");
            LogEx.d(LOG_TAG, "iPageNum:---" + iPageNum);
            jsonObject.put("PageNum", String.valueOf(iPageNum));
            jsonObject.put("PageRows", NUM_PER_PAGE);
            jsonObject.put("ContentType", mstrContentType);
            // Content type "0" selects sort "2|8" and filter "2"; any other value, null included,
            // selects "5" for both.
            if ("0".equals(mstrContentType)) {
                jsonObject.put("SortType", "2|8");
                jsonObject.put("FilterType", "2");
            } else {
                jsonObject.put("SortType", "5");
                jsonObject.put("FilterType", "5");
            }

            // An empty string here means no channel is excluded.
            jsonObject.put("UnContentCode", getLimitChannelCodeStr());

        } catch (JSONException e) {
            // On failure the request is still returned, carrying only the keys put before the
            // exception.
            e.printStackTrace();
        }

        LogEx.d(LOG_TAG, "key jsonObject.toString():" + jsonObject.toString());

        mapRequestParams.put("requestData", jsonObject.toString());

        return req;
    }

    private static List<String> getResultFieldList() {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("RawData");
        return listFieldsList;
    }

    /**
     * Raw mode is set before prepareFirstPageData so the first load already runs in raw mode.
     */
    public void start() {
        setRawMode(true);
        prepareFirstPageData();
    }

    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
        ResponseParseResult result = new ResponseParseResult();

        // A null map yields an error result with code (9001, 2) instead of a parse attempt.
        if (null == mapResult) {
            LogEx.w(LOG_TAG, "null == mapResult");
            result.setResultCode(ClientErrCode.getErrCode(9001, 2));
            result.setErrorMsg("null == mapResult or null == result");
            return result;
        }

        String strResponseJson = (String)mapResult.get("RawData");
        // An empty raw reply returns null rather than a result object, so callers must handle
        // null.
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG, "null == strResponseJson");
            return null;
        }
        LogEx.d(LOG_TAG, "strResponse:" + strResponseJson);
        List<Map<String, Object>> commonList = new ArrayList<Map<String, Object>>();

        int iParseCode = analysisSearchCommonJson(strResponseJson, commonList);

        // Rows filled before a failure are dropped, because results are only set on the success
        // path.
        if (iParseCode != 0)
        {
            result.setResultCode(iParseCode);
            result.setErrorMsg("Failed to parse results!");
        }
        else
        {
            result.setResultCode(0);
            // The count is the server's total hits, not this page's size; with 95 hits and 40 rows
            // per page, every page reports 95.
            result.setCount(m_iTotalNum);
            result.setResults(commonList);
        }

        return result;
    }

    /**
     * Returns 0 on success, and also when the server reports an error or zero hits, in which case
     * commonList stays empty and m_iTotalNum is 0.
     */
    private int analysisSearchCommonJson(String strResponseJson, List<Map<String, Object>> commonList) {
        int errCode = 0;

        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG, "strResponseJson is null");
            return ClientErrCode.getErrCode(9001, 2);
        }

        LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);

        try {

            JSONObject jsonobject = new JSONObject(strResponseJson);

            // These casts need JSON integers. A missing key throws JSONException, which is caught
            // below, while a value of another type throws ClassCastException, which this method
            // does not catch.
            int intReturnCode = (Integer)jsonobject.get("ErrorCode");
            LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);

            String strMsg = (String)jsonobject.get("Description");
            LogEx.d(LOG_TAG, "strMsg:" + strMsg);

            // A server-side error is reported upward as an empty successful page.
            if (0 != intReturnCode) {
                LogEx.w(LOG_TAG, "the json String is error.strMsg:" + strMsg);
                m_iTotalNum = 0;
                return 0;
            }

            // TotalPages is only logged; paging relies on the total hit count.
            int intPageNum = (Integer)jsonobject.get("TotalPages");

            m_iTotalNum = (Integer)jsonobject.get("TotalHits");

            if (m_iTotalNum == 0) {
                LogEx.w(LOG_TAG, "the json m_iTotalNum:" + m_iTotalNum);
                return 0;
            }

            LogEx.d(LOG_TAG, "intPageNum:mIntSearchCommonTotalNum---" + intPageNum + ":" + m_iTotalNum);

            if (null == jsonobject.getJSONArray("ContentCode")) {
                return 0;
            }

            // The row count comes from the ContentCode array. Every other array must have at least
            // as many entries, or getString(i) throws and the whole page fails.
            int intlength = jsonobject.getJSONArray("ContentCode").length();

            for (int i = 0; i < intlength; i++)
            {

                // Each row is assembled from the parallel arrays at the same index i.
                Map<String, Object> itemMap = new HashMap<String, Object>();

                itemMap.put("ContentCode", jsonobject.getJSONArray("ContentCode").getString(i));
                itemMap.put("ContentName", jsonobject.getJSONArray("ContentName").getString(i));
                itemMap.put("ContentType", jsonobject.getJSONArray("ContentType").getString(i));
                itemMap.put("SubjectCode", jsonobject.getJSONArray("SubjectCode").getString(i));
                itemMap.put("ChannelCode", jsonobject.getJSONArray("ChannelCode").getString(i));
                itemMap.put("ChannelName", jsonobject.getJSONArray("ChannelName").getString(i));
                itemMap.put("StartTime", jsonobject.getJSONArray("StartTime").getString(i));
                itemMap.put("PostFileList", jsonobject.getJSONArray("PostFileList").getString(i));
                itemMap.put("BitRate", jsonobject.getJSONArray("BitRate").getString(i));
                itemMap.put("SeriesNum", jsonobject.getJSONArray("SeriesNum").getString(i));
                itemMap.put("EpisodeTitle", jsonobject.getJSONArray("EpisodeTitle").getString(i));

                commonList.add(itemMap);
            }

        } catch (JSONException e) {
            // Any missing key or short array ends up here and maps to error code (9001, 4).
            e.printStackTrace();
            LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
            return ClientErrCode.getErrCode(9001, 4);
        }
        return errCode;
    }

    // Builds the "|"-separated list of channel codes to exclude from the search results.
    private String getLimitChannelCodeStr() {
        // When filtering is off, nothing is excluded.
        if (!UserUtil.isNeedToFilterClock()) {
            return "";
        }

        Map<String, Object> mapLimit = null;
        // The limit map matches the service type, and any other type excludes nothing.
        if (MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue() == miMediaservices) {
            mapLimit = IPTVClientLimitDataManager.getInstance().getRTSPAllLimitMapData();
        } else if (MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue() == miMediaservices) {
            mapLimit = IPTVClientLimitDataManager.getInstance().getAllLimitMapData();
        } else {
            return "";
        }

        StringBuffer strlimitCodeBuffer = new StringBuffer();

        String[] filterMixno;
        if (mstrFilterChannel != null && !"".equals(mstrFilterChannel)) {
            filterMixno = mstrFilterChannel.split(",");
            String channelCode = null;
            Map<String, Object> channelInfo = null;

            // Each mixno is resolved to a channel code through the channel manager for the same
            // service type. A code is appended only if it is not already a limit-map key, because
            // all those keys are appended next. With filter "5,7" resolving to C5 and C7 and limit
            // keys {C7, C9}, the result is C5, C7 and C9 joined by "|", with map keys in the map's
            // own order.
            for (String mixno : filterMixno) {
                // Empty entries, as between the commas in "5,,7", are skipped.
                if (!"".equals(mixno)) {
                    if (MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue() == miMediaservices) {
                        channelInfo = IPTVClientAllChannelDataManager.getInstance().getAllChannelMapExtra(
                                mixno, "mixno");
                    } else {
                        channelInfo = IPTVClientHLSAllChannelDataManager.getInstance()
                                .getAllChannelMapExtra(mixno, "mixno");
                    }
                    channelCode = (String)channelInfo.get("channelcode");
                    if (!mapLimit.containsKey(channelCode)) {
                        strlimitCodeBuffer.append(channelCode).append("|");
                    }
                }
            }
        }

        Set<String> codeSet = null;
        if (mapLimit != null) {
            codeSet = mapLimit.keySet();
        }

        if (codeSet != null) {
            for (String limitCode : codeSet) {
                strlimitCodeBuffer.append(limitCode).append("|");
            }
        }

        // Removes the trailing "|" left by the last append.
        if (strlimitCodeBuffer.length() > 0) {
            strlimitCodeBuffer.delete(strlimitCodeBuffer.length() - 1, strlimitCodeBuffer.length());
        }
        LogEx.d(LOG_TAG, "strlimitCodeBuffer.toString():" + strlimitCodeBuffer.toString());
        return strlimitCodeBuffer.toString();
    }

    /**
     * Only changes the condition sent in later requests; it does not reload the list.
     */
    public void setCondition(String strCondition) {
        mstrCondition = strCondition;
    }

    /**
     * Root column code, rating id and filter channel keep the values computed in the constructor.
     * Only the "mediaservices" value sent and the choice of limit map and channel manager follow
     * this new type.
     */
    public void setMediaservices(int iMediaservices) {
        miMediaservices = iMediaservices;
    }

}

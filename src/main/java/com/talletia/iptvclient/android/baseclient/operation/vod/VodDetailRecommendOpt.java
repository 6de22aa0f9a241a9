/*
 * Fetches recommendations related to one VOD item from a recommendation server and turns the JSON
 * reply into list items. The constructor gathers its inputs once, from the Bundle, local user info
 * and the user-properties manager; getRequest(int) then builds the same parameters for any page.
 * start() switches the parent loader into raw mode before asking for the first page, and
 * onParseResult takes the reply text from "RawData" and hands it to analysisRecommendCommonJson.
 * That method fills one map per program and stores the server's rec_num, which onParseResult
 * reports as the result count.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import android.os.Bundle;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUserPropertiesManager;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播详情推荐列表请求
 */
public abstract class VodDetailRecommendOpt extends CommonListDataLoader {
    public static final String LOG_TAG = "VodDetailRecommendOpt";
    private String m_strRecommendServer;
    private String strUserCode;
    private String strUserLevel;
    private String strTeamID;
    /**
     * Set only by analysisRecommendCommonJson from the reply's rec_num and reported as the total
     * count; it keeps the last parsed value until another reply replaces it.
     */
    private int m_iRecNum;

    /**
     * 获取一级栏目编码
     */
    private String mstrRootColumnCode;

    /**
     * 媒体编码
     */
    private String mstrProgramCode;

    /**
     * 节目编码
     */
    private String mstrContentCode;

    /**
     * 获取boCode
     */
    private String mstrBoCode;

    /**
     * 获取cpCode
     */
    private String mstrCpCode;

    /**
     * 获取genre
     */
    private String mstrGenre;

    /**
     * Boxed and unboxed both in the constructor and in getRequest(int), so it must be non-null; it
     * picks the limit level sent as userlevel and the mediaservices value.
     */
    private Boolean mbIsRTSP;

    private VodDetailRecommendOpt(List<String> listResultFields) {
        super(listResultFields);
    }

    /**
     * Bundle.getString gives null for a missing key, and those nulls go into the request map as
     * they are, except genre, which is skipped when null.
     */
    public VodDetailRecommendOpt(Bundle bundle, Boolean bIsRTSP) {
        this(getResultFieldList());

        mbIsRTSP = bIsRTSP;

        // Read once here, so the server address stays fixed for the life of this loader.
        m_strRecommendServer = AccessLocalInfo.getPortalPropertyValueDirectly("Recommend_Server");

        strUserCode = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        if (StringUtil.isEmptyString(strUserCode)) {
            strUserCode = "";
        }
        mstrRootColumnCode = bundle.getString("columncode");
        mstrCpCode = bundle.getString("cpcode");
        mstrBoCode = bundle.getString("bocode");
        mstrContentCode = bundle.getString("contentcode");
        mstrProgramCode = bundle.getString("programcode");
        mstrGenre = bundle.getString("genre");

        // RTSP mode sends the STB limit level, otherwise the user's own limit level; either one is
        // turned into text for the userlevel parameter.
        if (mbIsRTSP) {
            strUserLevel = String.valueOf(IPTVClientUserPropertiesManager.getInstance().getSTBLimitLevel());
        } else {
            strUserLevel = String.valueOf(IPTVClientUserPropertiesManager.getInstance().getLimitLevel());
        }

        if (StringUtil.isEmptyString(strUserLevel)) {
            strUserLevel = "";
        }

        strTeamID = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
        if (StringUtil.isEmptyString(strTeamID)) {
            strTeamID = "";
        }
    }

    /**
     * 不使用，请求由getRequest(int)发起
     * 
     * @return null
     */
    @Override
    public BaseRequest getRequest() {
        return null;
    }

    /**
     * 发起推荐列表详情请求
     * 
     * @return BaseRequest
     */
    @Override
    public BaseRequest getRequest(int iPageNum) {
        // iPageNum is not used: every page gets the same parameters, including a fixed rec_num of
        // "15".
        LogEx.d(LOG_TAG, "getRequest start.");
        BaseRequest req = new BaseRequest();
        req.setMsgCode(1528);

        Map<String, String> mapRequestParams = req.getRequestParamsMap();
        if (mapRequestParams != null) {
            // Clearing first means only the parameters below are sent, whatever the map held
            // before.
            mapRequestParams.clear();
            mapRequestParams.put("requestIP", m_strRecommendServer);
            mapRequestParams.put("type", "collaboraterank");
            mapRequestParams.put("cpcode", mstrCpCode);
            mapRequestParams.put("rec_num", "15");
            mapRequestParams.put("bocode", mstrBoCode);
            mapRequestParams.put("langtype", "eng");
            if (mbIsRTSP) {
                mapRequestParams.put("mediaservices", "1");
            } else {
                mapRequestParams.put("mediaservices", "2");
            }
            mapRequestParams.put("columncode", mstrRootColumnCode);
            mapRequestParams.put("filtercolumncode", "");
            mapRequestParams.put("contentcode", mstrContentCode);
            mapRequestParams.put("programcode", mstrProgramCode);
            mapRequestParams.put("usercode", strUserCode);
            mapRequestParams.put("contenttype", "1");
            // Genre is sent only when the config switch is on and a genre was given; semicolons
            // become commas, so "a;b" is sent as "a,b".
            if (ClientSwithConfig.isRecommendEnableGenre()) {
                if (mstrGenre != null) {
                    mapRequestParams.put("genre", mstrGenre.replace(";", ","));
                }

            }
            mapRequestParams.put("userlevel", strUserLevel);
            mapRequestParams.put("teamid", strTeamID);
            mapRequestParams.put("sid", "1");
            mapRequestParams.put("columnlock", "");
            mapRequestParams.put("algorithm", "3");
        }
        req.setRequestParamsMap(mapRequestParams);
        return req;
    }

    /**
     * 解析
     * 
     * @return ResponseParseResult
     */
    @Override
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
        ResponseParseResult result = new ResponseParseResult();
        // A null map gives an error result with code (1528, 2), an empty RawData gives null
        // instead of a result object, and otherwise the parse code chooses between an error result
        // and a success result.
        if (null == mapResult) {
            LogEx.w(LOG_TAG, "null == mapResult");
            result.setResultCode(ClientErrCode.getErrCode(1528, 2));
            result.setErrorMsg("null == mapResult or null == result");
        } else {
            String strResponseJson = StringUtil.getStringFromObject(mapResult.get("RawData"));
            LogEx.d(LOG_TAG, "strResponse:" + strResponseJson);
            List<Map<String, Object>> commonList = new ArrayList<Map<String, Object>>();

            if (StringUtil.isEmptyString(strResponseJson)) {
                LogEx.w(LOG_TAG, "null == strResponseJson");
                // Unlike the null-map case this returns null, so callers of onParseResult must
                // handle a null result as well as an error code.
                result = null;
            } else {
                int iParseCode = analysisRecommendCommonJson(strResponseJson, commonList);
                if (0 != iParseCode) {
                    // 解析失败
                    result.setResultCode(iParseCode);
                    result.setErrorMsg("Failed to parse results!");
                } else {
                    // 解析成功
                    result.setResultCode(0);
                    // The count is the reply's rec_num, not commonList.size(), so it can differ
                    // from the number of items actually parsed.
                    result.setCount(m_iRecNum);
                    result.setResults(commonList);
                }
            }
        }
        return result;
    }

    /**
     * 获取需要解析的字段列表
     * 
     * @return 字段列表
     */
    private static List<String> getResultFieldList() {
        // Only RawData is listed because onParseResult reads the whole reply text from that key
        // and builds the items itself.
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("RawData");
        return listFieldsList;
    }

    public void start() {
        // Raw mode is set before prepareFirstPageData so it is already in effect for the first
        // request.
        setRawMode(true);
        prepareFirstPageData();
    }

    private int analysisRecommendCommonJson(String strResponseJson, List<Map<String, Object>> commonList) {
        // Returns 0 on success or an error code; commonList is filled in place, so it may already
        // hold some items when parsing fails partway.
        int errCode = 0;

        // Repeats the emptiness check from onParseResult, so a direct call with an empty string
        // still returns the (1528, 2) code.
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(LOG_TAG, "strResponseJson is null");
            errCode = ClientErrCode.getErrCode(1528, 2);
        } else {
            LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);
            try {
                JSONObject jsonobject = new JSONObject(strResponseJson);
                // rec_num is read through a cast, so the reply must hold it as an integer; a
                // missing key throws JSONException, which is handled below.
                m_iRecNum = (Integer) jsonobject.get("rec_num");
                LogEx.d(LOG_TAG, "intRecNum: " + m_iRecNum);
                // programInfo must be present as an array, and each element needs columncode,
                // contentcode, contentname and posterfilelist, since getString throws for a
                // missing key and that ends the whole parse.
                int intlength = jsonobject.getJSONArray("programInfo").length();
                for (int i = 0; i < intlength; i++) {
                    JSONObject jsonobjectProgramInfo = jsonobject.getJSONArray("programInfo").getJSONObject(i);

                    Map<String, Object> itemMap = new HashMap<String, Object>();
                    itemMap.put("columncode", StringUtil.getStringFromObject(jsonobjectProgramInfo
                            .getString("columncode")));
                    itemMap.put("contentcode", StringUtil.getStringFromObject(jsonobjectProgramInfo
                            .getString("contentcode")));
                    itemMap.put("contentname", StringUtil.getStringFromObject(jsonobjectProgramInfo
                            .getString("contentname")));
                    String strPosterFileList = StringUtil.getStringFromObject(jsonobjectProgramInfo
                            .getString("posterfilelist"));
                    LogEx.d(LOG_TAG, "strPosterFileList: " + strPosterFileList);
                    // Stores what VodUtil.getPosterUrlFromPosterFileList derives from the raw
                    // list, not the raw list itself, under the posterfilelist key.
                    itemMap.put("posterfilelist", VodUtil.getPosterUrlFromPosterFileList(strPosterFileList));
                    commonList.add(itemMap);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
                // Any JSON error maps to code (1528, 4); items added before the error stay in
                // commonList, but onParseResult then returns an error result without attaching
                // them.
                errCode = ClientErrCode.getErrCode(1528, 4);
            }

        }
        return errCode;
    }

}

/*
 * Requests the details of one programme-schedule entry with message code 3019. The constructor
 * looks up the configured server URL once, filling any {frame} placeholder from locally stored
 * user info. getRequest sends that URL with the prevue code, the media service and fixed terminal
 * and content flags. The class is abstract, so callers supply a subclass to handle the response
 * described by the long field list.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 节目单详情查询工具类.
 *
 */

public abstract class ChannelPrevuedetailOpt extends CommonDataLoader {

    public static final String LOG_TAG = "prevueInfoOpt";

    /**
     * May stay null, in which case getRequest omits the prevuecode parameter.
     */
    private String m_strPrevuecode = null;//节目单编号

    /**
     * Defaults to "2", but the public constructor always overwrites it with its argument.
     */
    private String m_strMediaService = "2";

    private String mstrUrl = "";

    /**
     * Private, so every instance goes through the public constructor, which supplies the fixed
     * field list.
     */
    private ChannelPrevuedetailOpt(List<String> listResultFields) {
        super(listResultFields);
    }

    public ChannelPrevuedetailOpt(String strPrevuecode, String mediaService) {
        this(getResultFieldList());
        m_strPrevuecode = strPrevuecode;
        m_strMediaService = mediaService;
        // Computed once here, so a later change to the configuration or to StypeUrl is not seen by
        // this instance.
        mstrUrl = getNewUrl();

    }

    @Override
    public BaseRequest getRequest() {
        LogEx.d(LOG_TAG, "getrequest start!");
        BaseRequest request = new BaseRequest();
        request.setMsgCode(3019);
        Map<String, String> mapPara = request.getRequestParamsMap();
        mapPara.put("ServerUrl", mstrUrl);
        if (mapPara != null) {
            if (m_strPrevuecode != null) {
                mapPara.put("prevuecode", m_strPrevuecode);
            }
            mapPara.put("mediaservices", m_strMediaService);
            // terminalflag and contenttype are the same for every request.
            mapPara.put("terminalflag", "8");
            mapPara.put("contenttype", "2");
        }
        LogEx.d(LOG_TAG, "getrequest end!");
        return request;
    }

    @Override
    public void resetView() {

    }

    /**
     * 取配置的请求地址，并替换其中的{frame}占位符
     */
    private String getNewUrl() {
        // An empty configured URL, or a {frame} URL with no StypeUrl stored, yields an empty
        // string rather than a partial URL. Otherwise every {frame} is replaced, e.g.
        // "a/{frame}/b" with StypeUrl "s" becomes "a/s/b".
        String strUrl = "";
        ClientRequest clientRequest = RequestConfigParser.getInstance().getRequestCofig(String.valueOf(3019));
        strUrl = clientRequest.getServerUrl();
        if (StringUtil.isEmptyString(strUrl)) {
            strUrl = "";
        } else {
            if (strUrl.contains("{frame}")) {
                String stypeUrl = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
                if (stypeUrl == null) {
                    strUrl = "";
                } else {
                    strUrl = strUrl.replace("{frame}", stypeUrl);
                }
            }
        }
        return strUrl;
    }


    /**
     * 节目单详情需要的字段
     *
     * @return 返回为List<String>
     */
    private static List<String> getResultFieldList() {
        // These names reach the superclass through the private constructor.
        List<String> listResultFields = new ArrayList<String>();
        //出参
        listResultFields.add("returncode");
        listResultFields.add("errormsg");
        listResultFields.add("totalcount");
        listResultFields.add("prevueid");
        listResultFields.add("prevuecode");
        listResultFields.add("prevuename");
        listResultFields.add("channelcode");
        listResultFields.add("begintime");
        listResultFields.add("endtime");
        listResultFields.add("seriesheadid");
        listResultFields.add("description");
        listResultFields.add("detaildescribed");
        listResultFields.add("actor");
        listResultFields.add("director");
        listResultFields.add("releaseyear");
        listResultFields.add("ratingid");
        listResultFields.add("playtype");
        listResultFields.add("programid");
        listResultFields.add("dolby");
        listResultFields.add("premiereorfinale");
        listResultFields.add("starrating");
        listResultFields.add("programlanguage");
        listResultFields.add("utcbegintime");
        listResultFields.add("utcendtime");
        listResultFields.add("genre");
        listResultFields.add("episodetitle");
        listResultFields.add("parentaladvisory");
        listResultFields.add("closedcaption");
        listResultFields.add("subgenre");
        listResultFields.add("istimeshift");
        listResultFields.add("status");
        listResultFields.add("usermixno");
        listResultFields.add("isnpvr");
        listResultFields.add("npvr_status");
        listResultFields.add("columncode");
        listResultFields.add("hasprivaterecord");
        listResultFields.add("tsavailable");
        listResultFields.add("timeshiftenable");
        listResultFields.add("privaterecordenable");
        return listResultFields;
    }

}

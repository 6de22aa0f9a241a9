/*
 * Builds the column-list request with message code 3010 for a CommonListDataLoader. The private
 * constructor runs first. It takes the server URL configured for request 3010 and fills its
 * {frame} placeholder from the stored StypeUrl user value. The public constructor then caches the
 * time-stamp manager and a local-info reader. Each getRequest call reads the current local values,
 * switches and time stamps, so changes between calls show up in the next request, while the URL
 * fixed at construction is sent as ServerUrl.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientTimeStampManager;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ChannelColumnListOpt extends CommonListDataLoader {
    private String mstrUrl = "";
    private IPTVClientTimeStampManager mTimeStampManager = null;
    private AccessLocalInfo mAccessLocalInfo = null;
    private String mRootColumnCode = "";

    private ChannelColumnListOpt(List<String> listResultFields) {
        super(listResultFields);
        // mAccessLocalInfo is still null here, because the public constructor assigns it only
        // after this constructor returns, so the frame value below is read through the static
        // accessor.
        ClientRequest request = RequestConfigParser.getInstance()
                .getRequestCofig("3010");
        mstrUrl = request.getServerUrl();
        String strFrame = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
        // If either value is empty, the URL is kept unchanged, placeholder included. Otherwise
        // String.replace swaps every {frame} occurrence, so a frame value abc turns
        // .../{frame}/list into .../abc/list.
        if (StringUtil.isEmptyString(strFrame) || StringUtil.isEmptyString(mstrUrl)) {
            LogEx.w("CommonListDataLoader", "strFrame is empty!!!");
        } else {
            mstrUrl = mstrUrl.replace("{frame}", strFrame);
        }
    }

    private String strTempSerIp = null;

    /**
     * Only requests built after this call see the value; a null or empty value leaves requestIP
     * out of the map.
     */
    public void setTempSerIp(String serIp) {
        strTempSerIp = serIp;
    }

    public ChannelColumnListOpt() {
        this(getResultFieldList());
        mTimeStampManager = IPTVClientTimeStampManager.getInstance();
        mAccessLocalInfo = new AccessLocalInfo();
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();
        Map<String, String> map = req.getRequestParamsMap();
        req.setMsgCode(3010);
        map.put("requestID", String.valueOf(3010));

        if (!StringUtil.isEmptyString(strTempSerIp)) {
            map.put("requestIP", strTempSerIp);
        }

        // Read again for each request through the instance reader, apart from the
        // construction-time lookup that shaped the URL.
        String stypeUrl = mAccessLocalInfo.GetInfoByField(1, "StypeUrl");
        map.put("StypeUrl", stypeUrl);

        String sIsSupportFavDir = "0";
        if (ClientSwithConfig.isSupportFavDir()) {
            sIsSupportFavDir = "1";
        }
        map.put("issupportfavdir", sIsSupportFavDir);        // 是否扩展收藏目录信息(0-不需要根据配置参数确定是否查询收藏目录信息,1-需要查询收藏目录信息)

        map.put("columnlevel", "1");
        String subColumnRoot = mAccessLocalInfo.GetInfoByField(2, "categoryCode_LiveTV");
        // An empty column code is still sent as an empty string, so the columncode key is always
        // present.
        if (StringUtil.isEmptyString(subColumnRoot)) {
            subColumnRoot = "";
        }
        map.put("columncode", subColumnRoot);
        map.put("columnsorttype", "13");
        map.put("isfilter", "0");
        map.put("dirtype", "1");

        Map<String, Object> mapTimeStamp = mTimeStampManager.getTimeStamp();
        // Without a time-stamp map the parameter is sent empty; a map with no favoritedir entry
        // makes the cast yield null, and null is stored.
        if (null == mapTimeStamp) {
            map.put("timestamp", "");
        } else {
            map.put("timestamp",
                (String) mapTimeStamp.get("favoritedir"));
        }
        map.put("ordertype", String.valueOf(SortType.TYPE_SORTTYPE_FAVORITEDIR_LIST_BY_DIRNAME.getIntValue()));
        map.put("sorttype", String.valueOf(SortType.TYPE_SORTTYPE_UP.getIntValue()));

        String lookbackSwitch = mAccessLocalInfo.GetInfoByField(2, "LookBackSwitch");
        String terminalflag = "";
        // Any value other than the string 0, null included, selects the pad terminal flag; only an
        // explicit 0 leaves terminalflag empty.
        if (!"0".equals(lookbackSwitch)) {
            terminalflag = String.valueOf(TerminalType.TYPE_TERMINAL_PAD.getIntValue());    // 回看时，获取有回看属性频道
        }
        map.put("terminalflag", terminalflag);

        map.put("ServerUrl", mstrUrl);

        return req;
    }

    /**
     * Reply keys the base loader is asked to extract, built per instance and handed to the super
     * constructor.
     */
    private static List<String> getResultFieldList() {
        ArrayList<String> resultFields = new ArrayList<String>();

        resultFields.add("returncode");

        // 根据返回字段添加
        resultFields.add("errormsg");
        resultFields.add("totalcount");
        resultFields.add("type");
        resultFields.add("filterid");
        resultFields.add("filtername");

        return resultFields;
    }

    /**
     * These overrides do nothing, so no result handling or view binding happens in this class.
     */
    @Override
    public void onUpdateResult(Map<String, Object> resultMap) {
    }

    @Override
    public void showView(CommonViewHolder holder, Map<String, Object> result) {
    }

    @Override
    public void resetView(CommonViewHolder holder) {
    }
}

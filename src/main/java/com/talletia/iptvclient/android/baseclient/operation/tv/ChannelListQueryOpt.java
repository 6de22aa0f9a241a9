/*
 * One loader serves four channel-list queries, selected by the flag passed to the constructor.
 * Flag 0 pages through the root column with 4007. Flag 1 reads the column chosen with
 * setmCurColumnSelectID using 3000. Flag 2 reads the root column with 3014 and the HLS media
 * service. Flag 3 lists favorites in the chosen directory with 5002. The same flag picks the reply
 * fields, so a flag outside 0 to 3 yields a null field list and a null request. Flags 1 and 3 need
 * setmCurColumnSelectID first; otherwise they send an empty column or directory.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientTimeStampManager;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.consttype.ProgramType;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ChannelListQueryOpt extends CommonListDataLoader {
    /**
     * Fixed at construction; it selects both the request built in getRequest and the reply fields
     * given to the base loader.
     */
    private int type = 0;
    private IPTVClientTimeStampManager mTimeStampManager = null;
    private String mRootColumnCode = "";
    private String mCurColumnSelectID = "";

    /**
     * Page size for flag 0, used for both the BaseRequest record count and the numperpage
     * parameter so the two agree.
     */
    private static final int CHANNEL_LIST_REQ_NUMPERPAGE = 20;

    private ChannelListQueryOpt(List<String> listResultFields) {
        super(listResultFields);
    }

    public ChannelListQueryOpt(int nFlag, String strRootColumn) {
        this(getResultFieldList(nFlag));
        type = nFlag;
        mTimeStampManager = IPTVClientTimeStampManager.getInstance();

        mRootColumnCode = strRootColumn;
        // A root column that StringUtil reports as empty falls back to 02; flags 0 and 2 send this
        // value as columncode.
        if (StringUtil.isEmptyString(mRootColumnCode)) {
            mRootColumnCode = "02";
        }
    }

    /**
     * Holds a column code for flag 1 and a favorites directory id for flag 3; flags 0 and 2 ignore
     * it.
     */
    public void setmCurColumnSelectID(String strCurColumnSelectID) {
        mCurColumnSelectID = strCurColumnSelectID;
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();

        switch (type) {
            case 0:
                req.setMsgCode(4007);
                req.setRecordNumPerPage(CHANNEL_LIST_REQ_NUMPERPAGE);
                // The list variable is scoped to the whole switch, so later cases reuse this
                // declaration. They must assign it themselves, because this initializer runs only
                // for case 0.
                Map<String, String> list = req.getRequestParamsMap();

                list.put("requestID", String.valueOf(4007));
                list.put("pageno", "1");
                list.put("columncode", mRootColumnCode);
                // 1:表示直播+回看；2:表示直播；3:表示回看；
                list.put("mediaservices", "2");
                // 根据频道号排序
                list.put("ordertype", SortType.TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO.getIntValue() + "");
                // 升序
                list.put("sorttype", SortType.TYPE_SORTTYPE_UP.getIntValue() + "");
                list.put("numperpage", String.valueOf(CHANNEL_LIST_REQ_NUMPERPAGE));
                list.put("fields",
                    "channelcode,usermixno,mixno,channelname,filename,bitrate,ippvenable,columncode,islock,tsavailable");
                break;
            case 1:
                // Paging here goes only through setPageNum and setRecordNumPerPage, page 1 with 30
                // records; no pageno or numperpage parameter is added.
                list = req.getRequestParamsMap();
                req.setMsgCode(3000);
                req.setPageNum(1);
                req.setRecordNumPerPage(30);
                list.put("requestID", String.valueOf(3000));
                list.put("columncode", mCurColumnSelectID);
                list.put("mediaservices", "2");
                list.put("ordertype", SortType.TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO.getIntValue() + "");
                list.put("sorttype", SortType.TYPE_SORTTYPE_UP.getIntValue() + "");
                list.put("fields",
                    "channelcode,usermixno,mixno,channelname,filename,bitrate,ippvenable,columncode,islock,tsavailable");
                break;
            case 2:
                req.setMsgCode(3014);
                req.setPageNum(1);
                req.setRecordNumPerPage(30);
                list = req.getRequestParamsMap();

                list.put("requestID", String.valueOf(3014));
                list.put("columncode", mRootColumnCode);
                list.put("mediaservices", String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()));
                list.put("ordertype", String.valueOf(SortType.TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO.getIntValue()));
                list.put("sorttype", String.valueOf(SortType.TYPE_SORTTYPE_UP.getIntValue()));
                list.put("fields", "usermixno");
                list.put("fields",
                    "channelcode,usermixno,mixno,channelname,filename,bitrate,ippvenable,columncode,islock,tsavailable");
                LogEx.d("Guide", "load category channel list");
                break;
            case 3:
                req.setMsgCode(5002);
                req.setPageNum(1);
                req.setRecordNumPerPage(30);
                list = req.getRequestParamsMap();

                // Unlike cases 1 and 2, paging is sent both on the request object and as pageno
                // and numperpage parameters: page 1 with 30 entries.
                list.put("requestID", String.valueOf(5002));
                list.put("pageno", "1");
                list.put("numperpage", "30");
                // 取值范围0、1、2-默认为节目收藏（只能收藏直播、回看、时移节目）;3-频道收藏；4-应用收藏
                list.put("favoritetype", String.valueOf(ProgramType.TYPE_CHANNEL.getIntValue()));
                // 时移频道-查询时增加查询参数，收藏列表查询时，收藏时移频道，需要第三方点播返回该节目的点播信息 0-不查询点播信息;1- 需要查询点播信息
                list.put("isqueryvodinfo", "0");
                list.put("unique", "1");
                list.put("dirid", mCurColumnSelectID);
                // 按频道号升序排列
                list.put("ordertype",
                    String.valueOf(SortType.TYPE_SORTTYPE_FAVORITE_LIST_BY_CHANNELMIXNO.getIntValue()));
                list.put("sorttype", String.valueOf(SortType.TYPE_SORTTYPE_UP.getIntValue()));
                // The favorite entry of the time-stamp map is sent; with no map the parameter is
                // empty, and a map lacking that entry stores null through the cast.
                Map<String, Object> mapTimeStamp = mTimeStampManager.getTimeStamp();
                if (null != mapTimeStamp) {
                    list.put("timestamp", (String) mapTimeStamp.get("favorite"));
                } else {
                    list.put("timestamp", "");
                }
                // 收藏使用，0:不查询加锁信息，1:查询加锁信息
                list.put("state", "1");
                // 请求字段列表
                list.put("fields", "channelcode,usermixno,mixno,favoritename,islock");
                break;
            default:
                // Unknown flags return null, so callers of getRequest must expect it.
                req = null;
        }

        return req;
    }

    /**
     * Flags 0 to 2 share one channel field list; flag 3 asks for favorite record fields instead;
     * any other flag hands null to the base loader.
     */
    private static List<String> getResultFieldList(int nFlag) {
        List<String> resultFields = new ArrayList<String>();

        switch (nFlag) {
            case 0:
            case 1:
            case 2:
                // 根据返回字段添加
                resultFields.add("returncode");
                resultFields.add("errormsg");
                resultFields.add("totalcount");

                resultFields.add("usermixno");
                resultFields.add("channelcode");
                resultFields.add("mixno");
                resultFields.add("channelname");

                resultFields.add("hasprogram");
                resultFields.add("tvodavailable");
                resultFields.add("tvodenable");

                resultFields.add("filename");
                resultFields.add("bitrate");
                resultFields.add("columncode");
                resultFields.add("islock");
                break;
            case 3:
                resultFields.add("returncode");
                resultFields.add("errormsg");
                resultFields.add("totalcount");

                resultFields.add("userid");
                resultFields.add("favoritetype");
                resultFields.add("contentcode");
                resultFields.add("columncode");
                resultFields.add("isshared");
                resultFields.add("favoritename");
                resultFields.add("savetime");
                resultFields.add("terminalflag");
                resultFields.add("usermixno");
                resultFields.add("islock");
                break;
            default:
                resultFields = null;
                break;
        }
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

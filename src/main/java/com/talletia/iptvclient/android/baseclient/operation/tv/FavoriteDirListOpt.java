/*
 * Requests the first page of up to 30 favourite directories with message code 5000. The request
 * carries a stored timestamp and fixed order and sort settings. This class does not collect result
 * rows, because onUpdateResult does nothing, so the data is handled by subclasses.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientTimeStampManager;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FavoriteDirListOpt extends CommonListDataLoader {
    // 单例对象
    private IPTVClientTimeStampManager mTimeStampManager = null;

    private FavoriteDirListOpt(List<String> listResultFields) {
        super(listResultFields);
    }

    public FavoriteDirListOpt() {
        this(getResultFieldList());
        // 初始化单例对象
        mTimeStampManager = IPTVClientTimeStampManager.getInstance();
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest request = new BaseRequest();
        Map<String, String> mapPara = request.getRequestParamsMap();

        request.setMsgCode(5000);
        // Paging is set twice, on the request object and again as the pageno and numperpage
        // parameters; both give page 1 with 30 records.
        request.setPageNum(1);
        request.setRecordNumPerPage(30);

        mapPara.put("requestID", String.valueOf(5000));
        mapPara.put("pageno", "1");
        mapPara.put("numperpage", String.valueOf("30"));
        mapPara.put("dirtype", "1");
        mapPara.put("unique", "1");
        Map<String, Object> mapTimeStamp = IPTVClientTimeStampManager
                .getInstance().getTimeStamp();
        // Without a stored timestamp map, an empty timestamp is sent. Otherwise the favoritedir
        // entry is used, which is null if that key is absent.
        if (mapTimeStamp == null) {
            mapPara.put("timestamp", "");
        } else {
            mapPara.put("timestamp", (String) mapTimeStamp.get("favoritedir"));
        }
        // ordertype and sorttype carry the integer values of the SortType constants as decimal
        // strings.
        mapPara.put(
                "ordertype",
                String.valueOf(SortType.TYPE_SORTTYPE_FAVORITEDIR_LIST_BY_DIRNAME
                        .getIntValue()));
        mapPara.put("sorttype",
                String.valueOf(SortType.TYPE_SORTTYPE_UP.getIntValue()));
        return request;
    }

    /**
     * 收藏夹目录列表需要的字段
     *
     * @return 返回为List<String>
     */
    private static List<String> getResultFieldList() {
        List<String> listResultFields = new ArrayList<String>();
        // 出参数
        listResultFields.add("returncode");
        listResultFields.add("errormsg");
        listResultFields.add("totalcount");
        listResultFields.add("dirid");
        listResultFields.add("dirname");
        listResultFields.add("savetime");
        listResultFields.add("dirtype");
        listResultFields.add("userid");
        return listResultFields;

    }

    /**
     * Left empty and does not call the superclass, so this class keeps no data per row.
     */
    @Override
    public void onUpdateResult(Map<String, Object> mapResult) {
    }

    @Override
    public void showView(CommonViewHolder arg0, Map<String, Object> map) {

    }

    @Override
    public void resetView(CommonViewHolder arg0) {

    }

}

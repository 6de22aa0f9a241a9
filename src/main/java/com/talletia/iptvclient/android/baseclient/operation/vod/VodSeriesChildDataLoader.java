/*
 * Queries the episodes of one series program within a column and collects each returned episode's
 * column and content codes. The two-code constructor stores both codes and creates an empty
 * collection list. getRequest builds a 1532 request only when the series program code is
 * non-empty, and returns null otherwise. onUpdateResult appends one two-key map per result row.
 * seriesType defaults to "0", is sent as seriestype, and can be changed before the request is
 * built.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***************************************************************************
 * 
 * 点播剧集子集列表加载器
 * 
 ****************************************************************************/
public abstract class VodSeriesChildDataLoader extends CommonListDataLoader {
    private static final String LOG_TAG = "VodSeriesChildDataLoader";

    private String mStrSeriesColumnCode = "";
    private String mStrSeriesProgramcode = "";

    /**
     * Only the two-code constructor creates this list. After the list-field constructor,
     * setChildList must be called before rows arrive.
     */
    private List<Map<String, String>> mChildList;
    private String seriesType="0";

    public VodSeriesChildDataLoader(List<String> listResultFields) {
        super(listResultFields);
    }

    public VodSeriesChildDataLoader(String seriesColumnCode, String seriesProgramcode) {
        this(getChildQueryResultFieldList());

        mChildList = new ArrayList<Map<String, String>>();
        mStrSeriesColumnCode = seriesColumnCode;
        mStrSeriesProgramcode = seriesProgramcode;
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();

        if (!StringUtil.isEmptyString(mStrSeriesProgramcode)) {
            req.setMsgCode(1532);
            LogEx.d(LOG_TAG, " msgCode = " + req.getMsgCode());
            Map<String, String> mapParams = req.getRequestParamsMap();
            if (mapParams != null) {

                mapParams.clear();

                // 请求ID（取消息码）
                mapParams.put("requestID", String.valueOf(req.getMsgCode()));
                // 20 rows per page and media services "3" are fixed.
                mapParams.put("numperpage", String.valueOf(20));

                // 媒体类型（默认为3）
                mapParams.put("mediaservices", "3");

                // 目录编码
                mapParams.put("columncode", mStrSeriesColumnCode);
                LogEx.d(LOG_TAG, "m_strColumnCode=" + mStrSeriesColumnCode);
                mapParams.put("seriesprogramcode", mStrSeriesProgramcode);
                
                LogEx.d(LOG_TAG, "commonSearchListLoader getRequest:" + mapParams.toString());
                
                // The snapshot is taken before seriestype is added. So requestData holds
                // requestID, numperpage, mediaservices, columncode and seriesprogramcode, but not
                // seriestype.
                mapParams.put("requestData", mapParams.toString());
                mapParams.put("seriestype", seriesType);
            }

        } else {
            LogEx.w(LOG_TAG, "mStrSeriesProgramcode is null");
            // An empty or missing series program code yields no request at all.
            req = null;
        }
        return req;
    }

    @Override
    public void onUpdateResult(Map<String, Object> result) {

        // The base onUpdateResult is not called here, and result must not be null. Each row is
        // only copied into the collection list.
        String strContentCode = StringUtil.getStringFromObject(result.get("contentcode"));
        LogEx.d(LOG_TAG, "strContentCode=" + strContentCode);
        String strColumnCode = StringUtil.getStringFromObject(result.get("columncode"));
        LogEx.d(LOG_TAG, "strColumnCode=" + strColumnCode);
        // A new map per row, holding just columncode and contentcode, both converted to text by
        // getStringFromObject.
        Map<String, String> mapItem = new HashMap<String, String>();
        mapItem.put("columncode", strColumnCode);
        mapItem.put("contentcode", strContentCode);
        mChildList.add(mapItem);

    }

    @Override
    public void resetView(CommonViewHolder commonViewHolder) {
    }
    
	/**
	 * The first three fields, returncode, errormsg and totalcount, describe the response status;
	 * the rest describe each episode.
	 */
	public static List<String> getChildQueryResultFieldList() {
	    List<String> listFieldsList = new ArrayList<String>();
	
	    listFieldsList.add("returncode");
	    listFieldsList.add("errormsg");
	    listFieldsList.add("totalcount");
	
	    listFieldsList.add("programcode");
	    listFieldsList.add("programname");
	    listFieldsList.add("programtype");
	    listFieldsList.add("contentcode");
	    listFieldsList.add("seriesprogramcode");
	
	    listFieldsList.add("mediaservices");
	
	    listFieldsList.add("columncode");
	
	    listFieldsList.add("iplimitflag");
	
	    return listFieldsList;
	}


    public List<Map<String, String>> getChildList() {
        return mChildList;
    }
    /**
     * Replaces the collection list; rows that arrive afterwards go into the list passed here.
     */
    public void setChildList(List<Map<String, String>> mChildList) {
        this.mChildList = mChildList;
    }

    public String getSeriesType() {
        return seriesType;
    }

    /**
     * Read when getRequest runs, so set it before the request is built.
     */
    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }
}

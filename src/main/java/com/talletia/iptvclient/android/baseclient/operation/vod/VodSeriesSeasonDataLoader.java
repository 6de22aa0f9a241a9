/*
 * Sends the same 1532 series query as the episode loader, but on the single-response base loader
 * and with seriestype defaulting to "1". The constructor stores the column and series program
 * codes and creates an empty list that callers reach through getChildList and setChildList.
 * getRequest returns null when the program code is empty. Handling of the response is left to the
 * base class through onUpdateRsp.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 点播剧集(查询分季)数据加载
 *
 */
public abstract class VodSeriesSeasonDataLoader extends CommonDataLoader {
    private static final String LOG_TAG = "VodSeriesSeasonDataLoader";

    private String mStrSeriesColumnCode = "";
    private String mStrSeriesProgramcode = "";

    private List<Map<String, String>> mChildList;
    /**
     * Sent as seriestype. The default "1" differs from the episode loader's "0", which is the only
     * difference between the two requests.
     */
    private String seriesType = "1";


    public VodSeriesSeasonDataLoader(List<String> listResultFields) {
        super(listResultFields);
    }

    public VodSeriesSeasonDataLoader(String seriesColumnCode, String seriesProgramcode) {
        this(getChildQueryResultFieldList());

        mChildList = new ArrayList<Map<String, String>>();
        mStrSeriesColumnCode = seriesColumnCode;
        mStrSeriesProgramcode = seriesProgramcode;
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();

        // An empty or missing series program code makes getRequest return null.
        if (!StringUtil.isEmptyString(mStrSeriesProgramcode)) {
            req.setMsgCode(1532);
            LogEx.d(LOG_TAG, " msgCode = " + req.getMsgCode());
            Map<String, String> mapParams = req.getRequestParamsMap();
            if (mapParams != null) {

                mapParams.clear();

                // 请求ID（取消息码）
                mapParams.put("requestID", String.valueOf(req.getMsgCode()));
                mapParams.put("numperpage", String.valueOf(20));

                // 媒体类型（默认为3）
                mapParams.put("mediaservices", "3");

                // 目录编码
                mapParams.put("columncode", mStrSeriesColumnCode);
                LogEx.d(LOG_TAG, "m_strColumnCode=" + mStrSeriesColumnCode);
                mapParams.put("seriesprogramcode", mStrSeriesProgramcode);

                LogEx.d(LOG_TAG, "commonSearchListLoader getRequest:" + mapParams.toString());

                // The snapshot holds every parameter added so far except seriestype, which is
                // added after it.
                mapParams.put("requestData", mapParams.toString());
                mapParams.put("seriestype", seriesType);
            }

        } else {
            LogEx.w(LOG_TAG, "mStrSeriesProgramcode is null");
            req = null;
        }
        return req;
    }



    @Override
    public void onUpdateRsp(BaseResponse rsp) {
        // Only delegates; this class does no extra work on the response.
        super.onUpdateRsp(rsp);

    }


    @Override
    public void resetView(){

    }


	/**
	 * Same field list as the episode loader's query; keep the two in step if the shared query
	 * changes.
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
    public void setChildList(List<Map<String, String>> mChildList) {
        this.mChildList = mChildList;
    }

    public String getSeriesType() {
        return seriesType;
    }

    /**
     * Must be set before getRequest runs for it to be sent.
     */
    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }
}

/*
 * Loads a short list of newly arrived on-demand programs, as movies or as series according to the
 * vod type code. The column code comes from portal properties at request time. Callers set the vod
 * type, and optionally a list that collects rows, before the request is built. getRequest maps
 * type "1" to the new-movies column and "14" to the new-series column, and adds seriestype only
 * for "14". onUpdateResult reduces each row's poster list to one path-prefixed poster and appends
 * the row to the collecting list when one is set.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***************************************************************************
 *
 * 新到点播列表数据加载处理
 *
 ****************************************************************************/
public abstract class VodNewArrivalListOpt extends CommonListDataLoader
{
    /**
     * Keeps its last value across requests. A vod type that is empty, or is neither "1" nor "14",
     * sends the previous column code, or "" on the first request.
     */
    private String mstrColumnCode = "";

    /**
     * Null until setVodList is called, so rows are collected only after that. The field holds the
     * caller's list itself, so that list is the one that grows.
     */
    private List<Map<String, Object>> mListVodNewArrival;

    private String mstrSupportRTSPorHLS = "";

    // 新到类型为电影还是连续剧
    private String mstrVodType = "";


    public String getVodType()
    {
        return mstrVodType;
    }


    public void setVodType(String msrtVodType)
    {
        mstrVodType = msrtVodType;
    }


    public void setVodList(List<Map<String, Object>> list_vod_hot)
    {
        mListVodNewArrival = list_vod_hot;
    }


    public List<Map<String, Object>> getVodList()
    {
        return mListVodNewArrival;
    }


    public VodNewArrivalListOpt(List<String> listResultFields)
    {
        super(listResultFields);
    }

    
    public VodNewArrivalListOpt(){
    	this(getResultFieldList());
        // Read once at construction from ClientSwithConfig.
        mstrSupportRTSPorHLS = ClientSwithConfig.isHomePageSupportRTSPorHLS();
    }
    
    @Override
    public int getCount() {
		return super.getCount();
	}

    @Override
    public BaseRequest getRequest()
    {
        BaseRequest req = new BaseRequest();

        req.setMsgCode(1508);

        if (!StringUtil.isEmptyString(mstrVodType))
        {
            if ("1".equals(mstrVodType))
            {
                mstrColumnCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_Featured_New_Movies");
            } else if ("14".equals(mstrVodType))
            {
                mstrColumnCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_Featured_New_Series");
            }
        }
        Map<String, String> mapParams = req.getRequestParamsMap();
        if (mapParams != null)
        {
            // Clearing drops any entries the new request came with, so only the keys below are
            // sent.
            mapParams.clear();
            mapParams.put("columncode", mstrColumnCode);
            if ("14".equals(mstrVodType))
            {
                mapParams.put("seriestype", "1");
            }
            // Fixed query: page 1 with 10 items, sort code "6", media services "2", and
            // sensitive-content filtering off ("0").
            mapParams.put("pageno", "1");
            mapParams.put("numperpage", "10");
            mapParams.put("vodtype", mstrVodType);
            mapParams.put("sorttype", "6");

            mapParams.put("mediaservices", "2");
            // 是否过滤敏感内容
            mapParams.put("isfilterratingid", "0");
            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append("programname").append(",");
            strBuffer.append("programcode").append(",");
            strBuffer.append("posterfilelist").append(",");
            strBuffer.append("contentcode").append(",");
            strBuffer.append("columncode").append(",");
            strBuffer.append("posterpath");
            mapParams.put("fields", strBuffer.toString());
        }
        return req;
    }


    @Override
    public void onFirstPageDataReady(int i, String s)
    {
    }


    @Override
    public void onUpdateResult(Map<String, Object> result)
    {
        // The base class processes the row before its poster field is rewritten.
        super.onUpdateResult(result);

        if (result != null)
        {

            // 将posterfliename列表中的posterURL获取出来并放在map中
            String strPosterPath = (String) result.get("posterpath");
            String strPosterURLArray = (String) result.get("posterfilelist");
            String strPosterURL = "";

            // Uses the ';'-separated poster list and takes the entry at the position from
            // MainFragmentBaseActivity.getVodPosterPosition(). It prefixes that entry with
            // posterpath, made non-null through getStringNotNull. An empty chosen entry sets the
            // field to "". An empty list leaves the field as it was.
            if (!StringUtil.isEmptyString(strPosterURLArray))
            {
                // 取指定位置的海报
                strPosterURL = StringUtil.getSplitedString(strPosterURLArray, ";", MainFragmentBaseActivity.getVodPosterPosition());
                if (!StringUtil.isEmptyString(strPosterURL))
                {
                    result.put("posterfilelist", StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
                } else
                {
                    result.put("posterfilelist", "");
                }
            }

            // The same map that was just rewritten is added, so the collected rows carry the final
            // poster value.
            if (mListVodNewArrival != null)
            {
                mListVodNewArrival.add(result);
            }
        }

    }


    @Override
    public void showView(CommonViewHolder viewHolder, Map<String, Object> result)
    {

    }


    @Override
    public void resetView(CommonViewHolder commonViewHolder)
    {
    }



   /***************************************************************************
    *
    * 以下类或方法为本类内部调用
    *
    ****************************************************************************/

    private static List<String> getResultFieldList()
    {
        // Programtype is read from each row in addition to the six names sent in the fields
        // parameter.
        List<String> listRspFileds = new ArrayList<String>();
        listRspFileds.add("programname");
        listRspFileds.add("programcode");
        listRspFileds.add("posterfilelist");
        listRspFileds.add("contentcode");
        listRspFileds.add("columncode");
        // 海报路径
        listRspFileds.add("posterpath");

        // 节目类型
        listRspFileds.add("programtype");
        return listRspFileds;
    }
}

/*
 * Loads up to seven recommended on-demand programs from the column named by the portal property
 * Column_Code_Featured_Recommend. getRequest builds a fixed 1530 request for page 1 of that
 * column. Result rows go through the base class unchanged, and the view callbacks here do nothing.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***************************************************************************
 *
 * 推荐点播列表数据加载处理
 *
 ****************************************************************************/
public abstract class VodRecommendListOpt extends CommonListDataLoader
{
	private String mRootColumnCode = "";

    private List<Map<String, Object>> mListVodRecommend;


    public VodRecommendListOpt(List<String> listResultFields)
    {
        super(listResultFields);
    }
    
    public VodRecommendListOpt(){
    	this(getResultFieldList());
    	// Read once, so a later change to the portal property does not affect an existing
    	// instance. The list-field constructor skips this read and leaves the code as "".
    	mRootColumnCode = AccessLocalInfo
				.getPortalPropertyValueDirectly("Column_Code_Featured_Recommend");
    }
    
    @Override
    public int getCount() {
		return super.getCount();
	}

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();

        req.setMsgCode(1530);
        // The map is used without a null check, so getRequestParamsMap must return a map for this
        // request.
        Map<String, String> paramsMap = req.getRequestParamsMap();

        paramsMap.put("columncode", mRootColumnCode);
        // Page 1 with 7 items, media services "2", and filtering of sensitive content turned off.
        paramsMap.put("pageno", "1");
        paramsMap.put("numperpage", "7");
        paramsMap.put("mediaservices", "2");
        // 是否过滤敏感内容
        paramsMap.put("isfilterratingid", "0");
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("programname").append(",");
        strBuffer.append("programcode").append(",");
        strBuffer.append("posterfilelist").append(",");
        strBuffer.append("contentcode").append(",");
        strBuffer.append("columncode").append(",");
        strBuffer.append("posterpath");
        paramsMap.put("fields", strBuffer.toString());

        return req;
    }

    @Override
    public void onFirstPageDataReady(int i, String s)
    {
    }

    @Override
    public void onUpdateResult(Map<String, Object> result) {
        // No extra processing: each row is handled only by the base class.
        super.onUpdateResult(result);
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
    * 以下类或方法为本类内部调用
    ****************************************************************************/

    private static List<String> getResultFieldList()
    {
        // Includes programtype besides the six names sent in the fields parameter.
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

/*
 * Loads the featured hot VOD list as one page of ten items and copies each result row into a list
 * the caller supplies. getRequest picks the portal column code from the VOD type, so setVodType
 * must be called before a load. Each returned row then passes through onUpdateResult, which
 * rewrites its poster field into a single path before appending the row. The view callbacks are
 * left empty for subclasses or callers that only need the data.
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

public abstract class VodHotListOpt extends CommonListDataLoader 
{
	/**
	 * Owned by the caller and null until setVodList is called; while it is null, parsed rows are
	 * not collected anywhere here.
	 */
	private List<Map<String, Object>> mListVodHot;
	/**
	 * Keeps its last value between requests, so a VOD type other than "1" or "10" reuses the
	 * previous code, or "" on first use.
	 */
	private String  mstrColumnCode = "";
	private String  mstrSupportRTSPorHLS = "";
	private String	mstrVodType = "";
	
	public String getVodType() 
	{
		return mstrVodType;
	}

	public void setVodType(String msrtVodType) 
	{
		this.mstrVodType = msrtVodType;
	}
	
	public void setVodList(List<Map<String, Object>> listVodHot)
	{
		this.mListVodHot = listVodHot;
	}
	
	public List<Map<String, Object>> getVodList()
	{
		return mListVodHot;
	}

	/**
	 * Only this constructor reads the home-page RTSP/HLS switch; the constructor that takes a
	 * field list leaves it as "".
	 */
	public VodHotListOpt() 
	{
		this(getResultFieldList());
		mstrSupportRTSPorHLS = ClientSwithConfig.isHomePageSupportRTSPorHLS();
	}

	public VodHotListOpt(List<String> listResultFields) 
	{
		super(listResultFields);
	}
	
	public int getCount()
	{
		return super.getCount();
	}

	@Override
	public BaseRequest getRequest() 
	{
		BaseRequest req = new BaseRequest();
		// Message 1516 always asks for page 1 with 10 rows and sort type "1", so the hot list is
		// never paged.
		req.setMsgCode(1516);
		if (!StringUtil.isEmptyString(mstrVodType))
		{
			if("1".equals(mstrVodType))
			{
				mstrColumnCode = AccessLocalInfo
						.getPortalPropertyValueDirectly("Column_Code_Featured_Hot_Movies");
			}
			else if ("10".equals(mstrVodType))
			{
				mstrColumnCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_Featured_Hot_Series");
			}
		}	

		Map<String, String> mapParams = req.getRequestParamsMap();
		if (null != mapParams)
		{
			mapParams.clear();
			mapParams.put("columncode", mstrColumnCode);
			mapParams.put("pageno", "1");
			mapParams.put("numperpage", "10");
			mapParams.put("vodtype", mstrVodType);
			mapParams.put("sorttype", "1");
			mapParams.put("mediaservices", "2");
			mapParams.put("isfilterratingid", "0");
			// The requested fields match getResultFieldList except programtype, which is a
			// declared result field but is not asked for.
			StringBuffer strBuffer = new StringBuffer();
			strBuffer.append("programname,");
			strBuffer.append("programcode,");
			strBuffer.append("posterfilelist,");
			strBuffer.append("contentcode,");
			strBuffer.append("columncode,");
			strBuffer.append("posterpath");
			
			mapParams.put("fields", strBuffer.toString());
		}

		return req;
	}

	@Override
	public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) 
	{

	}

	@Override
	public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) 
	{

	}

	@Override
	public void resetView(CommonViewHolder viewHolder)
	{

	}

	@Override
	public void onUpdateResult(Map<String, Object> mapResult) {
		// The superclass handles the row first, and the row is then changed in place below.
		super.onUpdateResult(mapResult);
		if (mapResult != null)
		{
			String strPosterPath = (String) mapResult.get("posterpath");
			String strPosterURLArray = (String) mapResult.get("posterfilelist");
			if (!StringUtil.isEmptyString(strPosterURLArray))
			{
				// Takes one entry from the ';'-separated poster list at the activity's poster
				// position and puts posterpath in front of it, so a prefix "p/" and an entry
				// "b.jpg" give "p/b.jpg". If no entry is found the field becomes "", and a row
				// with no poster list is left as it is.
				String strPosterURL = StringUtil.getSplitedString(
						strPosterURLArray, ";", MainFragmentBaseActivity.getVodPosterPosition());
				if (!StringUtil.isEmptyString(strPosterURL))
				{
					mapResult.put("posterfilelist", StringUtil.getStringNotNull(strPosterPath)
							.concat(strPosterURL));	
				}
				else
				{
					mapResult.put("posterfilelist", "");
				}
			}

			if(null != mListVodHot)
			{
				mListVodHot.add(mapResult);
			}

		}
	}

	
	private static List<String> getResultFieldList() 
	{
		List<String> listRspFileds = new ArrayList<String>();
		listRspFileds.add("programname");
		listRspFileds.add("programcode");
		listRspFileds.add("posterfilelist");
		listRspFileds.add("contentcode");
		listRspFileds.add("columncode");
		listRspFileds.add("posterpath");
		listRspFileds.add("programtype");
		
		return listRspFileds;
		
	}
}

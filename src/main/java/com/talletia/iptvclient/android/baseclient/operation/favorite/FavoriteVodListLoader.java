/*
 * Requests the first page of VOD favorites (favoritetypes "1,4") through message code 5020, with
 * an empty time window and a fixed set of result fields. onUpdateResult runs once for each
 * returned record. It turns the posterfilelist value into a single poster path, then appends the
 * record to a list the caller supplied, if one is set. The caller must call setVodFavoriteList
 * before results arrive to collect them; with no list set, records are processed but not kept.
 */
package com.talletia.iptvclient.android.baseclient.operation.favorite;

import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FavoriteVodListLoader extends CommonListDataLoader {
	private String 				 mstrUrl      =   "";
	/**
	 * The list belongs to the caller and is shared, not copied; onUpdateResult adds records to it
	 * and may leave it null.
	 */
	private List<Map<String, Object>> mListVodFavorite;
	
	public void setVodFavoriteList( List<Map<String, Object>> listVodFavorite)
	{
		mListVodFavorite = listVodFavorite;
	}
	
	public List<Map<String, Object>> getVodFavoriteList()
	{
		return mListVodFavorite;
	}
	
	private FavoriteVodListLoader(List<String> listResultFields) {
		super(listResultFields);
		// Server address from VodUtil.getNewUrl for message code 5020, sent as ServerUrl.
		this.mstrUrl = VodUtil.getNewUrl(5020);
	}
	
	public FavoriteVodListLoader() {
		this(getResultFieldList());
		
		this.mstrUrl = VodUtil.getNewUrl(5020);

	}
	@Override
	public BaseRequest getRequest() {
		BaseRequest req = new BaseRequest();
		
		Map<String, String> map = req.getRequestParamsMap();
		
		req.setMsgCode(5020);
		req.setPageNum(1);
		req.setRecordNumPerPage(10);
		
		if (null != map )
		{
			map.put("ServerUrl", mstrUrl);
			map.put("pageno", "1");
			map.put("numperpage", "20");
			map.put("isqueryvodinfo", "1");
			// Two favorite types are sent as one comma-separated value, and the time window
			// parameters are sent empty.
			map.put("favoritetype", "1,4");
			map.put("utcstarttime", "");
			map.put("utcendtime", "");
		}
		
		return req;
	}
	
	private static List<String> getResultFieldList()
	{
		List<String> resultFields = new ArrayList<String>();
		
		resultFields.add("returncode");
		resultFields.add("errormsg");
		resultFields.add("totalcount");
		resultFields.add("contentcode");
		resultFields.add("columncode");
		resultFields.add("favoritetype");
		resultFields.add("poster");
		resultFields.add("posterfilelist");
		resultFields.add("favoritename");
		resultFields.add("genre");
		resultFields.add("language");
		resultFields.add("releasedate");
		resultFields.add("elapsedtime");
		resultFields.add("programcode");
		resultFields.add("programtype");

		return resultFields;
	}
	/**
	 * Changes the incoming record map in place after the superclass has handled it, so the list
	 * keeps the rewritten posterfilelist.
	 */
	public void onUpdateResult(Map<String, Object> mapResult) {
		super.onUpdateResult(mapResult);
		
		if(null != mapResult)
		{
			String strPosterPath = (String)mapResult.get("poster");
			// An empty poster path falls back to "../images/poster/", which becomes the prefix of
			// the chosen file name.
			if(StringUtil.isEmptyString(strPosterPath))
			{
				strPosterPath = "../images/poster/";	
			}
			
			// When posterfilelist is empty it is left as it came.
			String strPosterURLArray = (String)mapResult.get("posterfilelist");
			if (!StringUtil.isEmptyString(strPosterURLArray))
			{
				// 封面格式 1,xxxx.jpg;2,xxxx.jpg;3xxxx.jpg
				String strPosterURL = StringUtil.getSplitedString(strPosterURLArray, ";", MainFragmentBaseActivity.getVodPosterPosition());
				if(!StringUtil.isEmptyString(strPosterURL))
				{
					mapResult.put("posterfilelist", StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
				}
				else
				{
					mapResult.put("posterfilelist", "");
				}
				
			}
			
			if(null != mListVodFavorite)
			{
				mListVodFavorite.add(mapResult);
			}
		}
	}
	
	@Override
	public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
	{
	}

	@Override
	public void showView(CommonViewHolder viewHolder, Map<String, Object> dataMap) {
	}

	@Override
	public void resetView(CommonViewHolder viewHolder) {
	}

}

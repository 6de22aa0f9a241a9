/*
 * Loads the TV-channel favorites (favoritetype 5) through message code 5018 in pages of 500. Each
 * request carries a UTC time window that runs from now to the end time given by TimeShowUtil. Only
 * the RawData field is requested, and onParseResult parses that JSON itself.
 * analysisSearchClassifyJson turns each program into a map, adding the current and next schedule
 * entries from its item array, and stores the server total in mIntTVTotalNum. onParseResult reads
 * that total right after the parse, so the two methods share it and must run in that order.
 */
package com.talletia.iptvclient.android.baseclient.operation.favorite;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FavoriteTVListLoader extends CommonListDataLoader
{
	public static final String LOG_TAG = "FavoriteTVListLoader";
	/**
	 * Server address from VodUtil.getNewUrl for message code 5018, sent as the ServerUrl
	 * parameter.
	 */
	private String                 mstrUrl      = "";
	/**
	 * Total written by analysisSearchClassifyJson and reported by onParseResult as the result
	 * count. It is set to 0 when the server returncode is non-zero or totalcount is zero or less.
	 */
	private  int                   mIntTVTotalNum = 0;

	private FavoriteTVListLoader(List<String> listResultFields)
	{
		super(listResultFields);
		this.mstrUrl = VodUtil.getNewUrl(5018);
	}
	
	public FavoriteTVListLoader()
	{
		this(getResultFieldList());
		
		this.mstrUrl = VodUtil.getNewUrl(5018);
	}
	
	@Override
	public BaseRequest getRequest(int iPageNumber) {
		BaseRequest req = new BaseRequest();
		Map<String, String> map = req.getRequestParamsMap();
		req.setMsgCode(5018);
		req.setRecordNumPerPage(500);
		if(null != map )
		{
			map.put("ServerUrl", mstrUrl);
			map.put("pageno", String.valueOf(iPageNumber));
			map.put("numperpage", "500");
			map.put("isqueryvodinfo", "1");
			map.put("favoritetype", "5");
			
			//获取系统当前时间
			Date dtEPG = TimeUtil.getNow();
			//格式化开始时间
			String strUTCStartTime = TimeUtil.formatUTC(dtEPG, "yyyy.MM.dd HH:mm:ss");
			LogEx.d(LOG_TAG, "strUTCStartTime = " + strUTCStartTime);
			//格式化结束时间
			String strUTCEndTime = TimeUtil.formatUTC(TimeShowUtil.getEndTime(dtEPG), "yyyy.MM.dd HH:mm:ss");
			LogEx.d(LOG_TAG, "strUTCEndTime = " + strUTCEndTime);
			// An empty formatted time is replaced by "", so utcstarttime and utcendtime are always
			// sent as strings.
			if (StringUtil.isEmptyString(strUTCStartTime))
			{
				strUTCStartTime = "";
				LogEx.w(LOG_TAG, "query prevue starttime null ");
			}
			map.put("utcstarttime", strUTCStartTime);
			
			if (StringUtil.isEmptyString(strUTCEndTime))
			{
				strUTCEndTime = "";
				LogEx.w(LOG_TAG, "query prevue endtime null ");
			}
			
			map.put("utcendtime", strUTCEndTime);
		}
		return req;
	}
	
	private static List<String> getResultFieldList()
	{
		List<String> resultFields = new ArrayList<String>();
		
		// RawData is the only field, and onParseResult reads the whole response JSON from that
		// key.
		resultFields.add("RawData");
		
		return resultFields;
	}
	
	public void onUpdateResult(Map<String, Object> mapResult) {
		super.onUpdateResult(mapResult);
		
	}
	/**
	 * There are three outcomes. A null map gives error code getErrCode(5018, 2). An empty RawData
	 * makes the method return null instead of a result object. Otherwise the parse code decides
	 * between an error result and a success result that holds the list.
	 */
	@Override
	public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
		LogEx.d(LOG_TAG, "onParseResult start");
		ResponseParseResult result = new ResponseParseResult();
		if (null == mapResult)
		{
			LogEx.w(LOG_TAG, "null == mapResult");
			result.setResultCode(ClientErrCode.getErrCode(5018, 2));
			result.setErrorMsg("null == mapResult or null == result");
			
		}
		else
		{
			LogEx.d(LOG_TAG, "mapResult: " + mapResult);
			String strResponseJson = (String) mapResult.get("RawData");
			
			if (StringUtil.isEmptyString(strResponseJson))
			{
				LogEx.w(LOG_TAG, "null == strResponseJson");
				// In this case the caller receives null, not a ResponseParseResult carrying an
				// error code.
				result = null;
			}
			else
			{
				LogEx.d(LOG_TAG, "strResponse:" + strResponseJson);
				List<Map<String, Object>> listTVFavorite = new ArrayList<Map<String, Object>>();
				int iParseCode = analysisSearchClassifyJson(strResponseJson, listTVFavorite);
				
				if (0 != iParseCode)
				{
					result.setResultCode(iParseCode);
					result.setErrorMsg("Failed to parse results!");
				}
				else
				{
					result.setResultCode(0);
					// The count is the server's totalcount, not the list size. For example,
					// totalcount 12 with 10 program entries gives count 12 and 10 rows.
					result.setCount(mIntTVTotalNum);
					result.setResults(listTVFavorite);
				}
			}
		}
		
		return result;
	}

	/**
	 * Returns 0 on success and the server's own returncode when that is non-zero. It returns
	 * getErrCode(5018, 2) for an empty string and getErrCode(5018, 4) when JSONException is
	 * thrown. Parsed maps are appended to commonList, which the caller supplies and owns.
	 */
	private int analysisSearchClassifyJson (String strResponseJson, List<Map<String, Object>> commonList) 
	{
		int intReturnCode;
		
		if (StringUtil.isEmptyString(strResponseJson))
		{
			LogEx.w(LOG_TAG, "strResponseJson is null");
			intReturnCode = ClientErrCode.getErrCode(5018, 2);
		}
		else
		{
			LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);
			try
			{
				JSONObject jsonobject = new JSONObject(strResponseJson);
				LogEx.d(LOG_TAG, "jsonobject:" + jsonobject);
				// returncode and totalcount are read as JSON strings and parsed as integers. Only
				// JSONException is caught here, so a cast or number-format failure goes up to the
				// caller.
				intReturnCode = Integer.parseInt((String) jsonobject.get("returncode"));
				LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);
				String strMsg = (String) jsonobject.get("errormsg");
				LogEx.d(LOG_TAG, "strMsg:" + strMsg);
				//json 数据返回出错
				if (0 != intReturnCode)
				{
					LogEx.w(LOG_TAG, "the json String is error.strMsg:" + strMsg);
					mIntTVTotalNum = 0;
				}
				else
				{
					mIntTVTotalNum = Integer.parseInt((String) jsonobject.get("totalcount"));
					LogEx.d(LOG_TAG, "mIntTVTotalNum: " + mIntTVTotalNum);
					
					// A total of zero or less counts as success with an empty list, and the
					// program array is not read.
					if (mIntTVTotalNum <= 0)
					{
						LogEx.w(LOG_TAG,"mIntTVTotalNum <= 0");
						mIntTVTotalNum = 0;
						intReturnCode = 0;
					}
					else
					{
						JSONArray programJSONArray = jsonobject.getJSONArray("program");
						//遍历program 节点下所有数据
						for (int i = 0; i < Math.min(mIntTVTotalNum, programJSONArray.length()); i++)
						{
							// Each getString throws JSONException when its key is missing. That
							// ends the whole parse with code 4, and any maps added before stay in
							// commonList.
							Map<String, Object> programMap = new HashMap<String, Object>();
							
							programMap.put("contentcode",
									programJSONArray.getJSONObject(i).getString("contentcode"));
							programMap.put("columncode",
									programJSONArray.getJSONObject(i).getString("columncode"));
							programMap.put("usermixno",
									programJSONArray.getJSONObject(i).getString("usermixno"));
							programMap.put("favoritetype",
									programJSONArray.getJSONObject(i).getString("favoritetype"));
							programMap.put("ratingid",
									programJSONArray.getJSONObject(i).getString("ratingid"));
							programMap.put("savetime",
									programJSONArray.getJSONObject(i).getString("savetime"));
							
							programMap.put("isshared",
									programJSONArray.getJSONObject(i).getString("isshared"));
							programMap.put("columncode",
									programJSONArray.getJSONObject(i).getString("columncode"));
							
							programMap.put("mediaservices",
									programJSONArray.getJSONObject(i).getString("mediaservices"));
							programMap.put("mixno",
									programJSONArray.getJSONObject(i).getString("mixno"));
							programMap.put("filename",
									programJSONArray.getJSONObject(i).getString("filename"));
							programMap.put("channelname",
									programJSONArray.getJSONObject(i).getString("channelname"));
							programMap.put("language",
									programJSONArray.getJSONObject(i).getString("language"));
							programMap.put("npvravailable",
									programJSONArray.getJSONObject(i).getString("npvravailable"));
							programMap.put("tvodavailable",
									programJSONArray.getJSONObject(i).getString("tvodavailable"));
							programMap.put("timeshiftenable",
									programJSONArray.getJSONObject(i).getString("timeshiftenable"));
							programMap.put("tsavailable",
									programJSONArray.getJSONObject(i).getString("tsavailable"));
							
							// An empty or "[]" item leaves the map with item set to "" and no cur
							// or next keys. Otherwise the raw item string is kept, the first entry
							// fills the cur keys and a second entry, if present, fills the next
							// keys.
							String item = programJSONArray.getJSONObject(i).getString("item").toString();
							if (!StringUtil.isEmptyString(item) && !"[]".equals(item))
							{
								programMap.put("item",item);
								JSONArray itemJSONArray = new JSONArray(item);
								if ((null != itemJSONArray) && (itemJSONArray.length()>0))
								{
									programMap.put("curprevuecode",
											itemJSONArray.getJSONObject(0).getString("prevuecode"));
									programMap.put("curprevuename",
											itemJSONArray.getJSONObject(0).getString("prevuename"));
									programMap.put("curbegintime",
											itemJSONArray.getJSONObject(0).getString("begintime"));
									programMap.put("curendtime",
											itemJSONArray.getJSONObject(0).getString("endtime"));
									
									// 只有当前节目时没有下一个节目
									if (itemJSONArray.length() > 1)
									{
										programMap.put("nextprevuecode",
												itemJSONArray.getJSONObject(1).getString("prevuecode"));
										programMap.put("nextprevuename",
												itemJSONArray.getJSONObject(1).getString("prevuename"));
										programMap.put("nextbegintime",
												itemJSONArray.getJSONObject(1).getString("begintime"));
										programMap.put("nextendtime",
												itemJSONArray.getJSONObject(1).getString("endtime"));
									}
									
									// Every branch adds the program map, so on success the list
									// has one map for each pass of the loop.
									commonList.add(programMap);
								}
								else
								{
									LogEx.w(LOG_TAG,"item is null" );
									commonList.add(programMap);
								}
							}
							else
							{
									
									LogEx.w(LOG_TAG,"item is null" );
									programMap.put("item","");
									commonList.add(programMap);
							}
							
						}
						intReturnCode = 0;
					}
					
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				LogEx.w(LOG_TAG,"Failed to parse jason:" + strResponseJson);
				intReturnCode = ClientErrCode.getErrCode(5018, 4);
			}
			
		}
		
		
		return intReturnCode;
	}
	
	@Override
	public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
	{
	}
	
	public void showView(CommonViewHolder viewHolder, Map<String, Object> dataMap) {
		
	}
	
	public void resetView(CommonViewHolder viewHolder)
	{
		
	}
	
	
}

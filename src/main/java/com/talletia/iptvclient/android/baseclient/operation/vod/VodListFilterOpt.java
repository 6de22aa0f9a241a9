/*
 * Pages through VOD search results filtered by column, title words and genres, using a JSON search
 * service instead of the portal's field-based request. Callers set filters with addTitle, addGenre
 * and the setters, then call start, which turns on raw mode and requests the first page.
 * getRequest(int) packs the filters and the page number into a JSON body that is sent by POST to
 * the search server named in the portal properties. Each response arrives as a raw string under
 * "RawData". onParseResult turns it into item maps, and analysisSearchCommonJson stores the total
 * hit count in m_iTotalNum, which becomes the list count.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.util.UserUtil;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VodListFilterOpt extends CommonListDataLoader 
{
	public static final String LOG_TAG="VodListFilterOpt";
	public static final String SORT_TYPE_OMLINE_TIME_DESC="4";
	public static final int PAGENUM=1;
	/**
	 * Matches the "PageRows" value of 40 in the JSON body and the per-page record count set on the
	 * request.
	 */
	public static final String NUM_PER_PAGE="40";
	private String m_strColCode;
	private String m_strUserCode;
	private String m_strUserTeamId;
	private String m_strSearchServerIP;
	private String m_strSearchServerPort;
	private String mstrSortType=SORT_TYPE_OMLINE_TIME_DESC;
	 //全局变量，总记录数和对应的title与类型
	private int m_iTotalNum=-1;
	private List<String> m_listGenres;
	private List<String> m_listTitles;
	
	 
	/**
	 * Both filter lists are created here, so every public constructor starts with empty, non-null
	 * lists.
	 */
	private VodListFilterOpt(List<String> listResultFields)
	{
		super(listResultFields);
		m_listGenres=new ArrayList<String>();
		m_listTitles=new ArrayList<String>();
	}
	/**
	 * Uses the portal's play-now column and the default sort type "4".
	 */
	public VodListFilterOpt()
	{
		this(getResultFieldList());
		
		m_strColCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_PlayNow");
		m_strUserCode=AccessLocalInfo.getUserInfoValueDirectly("FatherUserID");
		m_strUserTeamId=AccessLocalInfo.getUserInfoValueDirectly("TeamID");
		LogEx.d(LOG_TAG, "mstrUserCode:"+m_strUserCode+"---mstrUserTeamId:"+m_strUserTeamId);
		m_strSearchServerIP=AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
		m_strSearchServerPort=AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
	}
	/**
	 * Does the same user and search-server lookups as the default constructor, but with a column
	 * and sort type chosen by the caller.
	 */
	public VodListFilterOpt(String strColCode,String strSortType) 
	{
		this(getResultFieldList());
		
		m_strColCode = strColCode;
		mstrSortType=strSortType;
		m_strUserCode=AccessLocalInfo.getUserInfoValueDirectly("FatherUserID");
		m_strUserTeamId=AccessLocalInfo.getUserInfoValueDirectly("TeamID");
		LogEx.d(LOG_TAG, "mstrUserCode:"+m_strUserCode+"---mstrUserTeamId:"+m_strUserTeamId);
		m_strSearchServerIP=AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
		m_strSearchServerPort=AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
	}
	@Override
	public BaseRequest getRequest()
	{
		return null;
	}

	@Override
	public BaseRequest getRequest(int iPageNum)
	{	
		LogEx.d(LOG_TAG, "getrequest start!");
				
		//构造请求包体
		BaseRequest req=new BaseRequest();
		Map<String, String> mapRequestParams=req.getRequestParamsMap();
		mapRequestParams.clear();
		req.setMsgCode(9001);
		req.setRecordNumPerPage(Integer.valueOf(NUM_PER_PAGE));
        
		LogEx.d(LOG_TAG, "ip:port---"+m_strSearchServerIP+":"+m_strSearchServerPort);
		// Host and port are joined as "ip:port"; a missing property shows up as "null" in this
		// string.
		mapRequestParams.put("requestIP", m_strSearchServerIP+":"+m_strSearchServerPort);
		mapRequestParams.put("requestMethod", "POST");
		JSONObject jsonObject = new JSONObject();
		try
		{
			LogEx.d(LOG_TAG, "mUserCode:mUserTeamId---"+m_strUserCode+":"+m_strUserTeamId);
			jsonObject.put("UserCode", m_strUserCode);
			jsonObject.put("TeamId", m_strUserTeamId);	
			
			//搜索条件
			if (getListTitles().size()>0)
			{
				// Titles are joined with single spaces, so ["star", "war"] becomes "star war";
				// with no titles the Condition key is not sent.
				StringBuffer strBuffer=new StringBuffer();
				for (int i = 0; i < getListTitles().size()-1; i++)
				{
					strBuffer.append(getListTitles().get(i)+" ");
				}
				strBuffer.append(getListTitles().get(getListTitles().size()-1));
				jsonObject.put("Condition", strBuffer.toString());
				
			}
			// Genres are joined with "|", so ["Action", "Drama"] becomes "Action|Drama"; with no
			// genres the Genre key is not sent.
			if (getListGenres().size()>0)
			{
				StringBuffer strBuffer=new StringBuffer();
				for (int i = 0; i < getListGenres().size()-1; i++)
				{
					strBuffer.append(getListGenres().get(i)+"|");
				}
				strBuffer.append(getListGenres().get(getListGenres().size()-1));
				jsonObject.put("Genre", strBuffer.toString());
				
			}
			jsonObject.put("ConditionType", "16");
			jsonObject.put("SearchType", "7");
			jsonObject.put("PlatformId", "0");
			jsonObject.put("LanguageType", "eng");	
			jsonObject.put("CpCode", "");
			LogEx.d(LOG_TAG, "iPageNum:---"+iPageNum);
			// The page number comes from the caller's argument, while the row count stays fixed at
			// 40.
			jsonObject.put("PageNum", String.valueOf(iPageNum));
			jsonObject.put("PageRows", "40");
			jsonObject.put("ContentType", "0");
			jsonObject.put("MediaServices", "2");
			jsonObject.put("ContentCode", m_strColCode);
			jsonObject.put("FilterType", "2");
			jsonObject.put("RatingId", UserUtil.getRatingId());
			jsonObject.put("SortType", mstrSortType);
			jsonObject.put("RspField", "");
			
		}
		catch (JSONException e)
		{
			// A JSON failure is only printed, so the request still goes out with whatever keys
			// were added before it.
			e.printStackTrace();
		}
		
		LogEx.d(LOG_TAG, "getRequest:"+jsonObject.toString());
		mapRequestParams.put("requestData", jsonObject.toString());
				
		return req; 		
	}
	
	@Override
	public void resetView(CommonViewHolder viewHolder) 
	{
		
	}
	
	private static List<String> getResultFieldList() 
	{
		List<String> listFieldsList = new ArrayList<String>();
		listFieldsList.add("RawData");
		
		return listFieldsList;
		
	}
	
	public void setSortType(String strSortType)
	{
		mstrSortType=strSortType;
	}
	public void setColCode(String strColCode)
	{
		m_strColCode=strColCode;
	}
	public int getTotalNum()
	{
		return m_iTotalNum;
	}
	public void setTotalNum(int iTotalNum)
	{
		m_iTotalNum=iTotalNum;
	}
	public List<String> getListGenres()
	{
		return m_listGenres;
	}
	public void addGenre(String strGenre)
	{
		m_listGenres.add(strGenre);
	}
	public void removeGenre(String strGenre)
	{
		m_listGenres.remove(strGenre);
	}
	public List<String> getListTitles()
	{
		return m_listTitles;
	}
	public void addTitle(String strTitle)
	{
		m_listTitles.add(strTitle);
	}
	public void removeTitle(String strTitle)
	{
		m_listTitles.remove(strTitle);
	}
	public void resetGenres()
	{
		m_listGenres.clear();
	}
	public void resetTitles()
	{
		m_listTitles.clear();
	}
	public void start()
	{
		// Raw mode is switched on before the first-page request; the parser reads the body from
		// "RawData", the only declared result field.
		setRawMode(true);
        this.prepareFirstPageData();
	}
	@Override
	public ResponseParseResult onParseResult(Map<String, Object> mapResult) 
	{
		ResponseParseResult result=new ResponseParseResult();
		// A null map gives an error result, while an empty body further down gives null and no
		// result object at all.
		if ((mapResult == null))
		{
			LogEx.w(LOG_TAG, "null == mapResult");
			result.setResultCode(ClientErrCode.getErrCode(9001, 2));
			result.setErrorMsg("null == mapResult or null == result");
			return result;
		}
		String strResponseJson=(String) mapResult.get("RawData");
		if(StringUtil.isEmptyString(strResponseJson))
		{
			LogEx.w(LOG_TAG, "null == strResponseJson");
			return null;
		}
		
		//解析json串转换String
		LogEx.d(LOG_TAG, "strResponse:"+strResponseJson);
		List<Map<String, Object>> commonList=new ArrayList<Map<String,Object>>();
		// analysisSearchCommonJson fills commonList; a return code of zero means the list and
		// m_iTotalNum can be used.
		int iParseCode=analysisSearchCommonJson(strResponseJson,commonList);
		if (iParseCode!=0)
		{
			result.setResultCode(iParseCode);
			result.setErrorMsg("Failed to parse results!");
		}
		else
		{
			result.setResultCode(iParseCode);
			result.setCount(m_iTotalNum);
			result.setResults(commonList);
		}
		return result;
	}
	private int analysisSearchCommonJson(String strResponseJson,
			List<Map<String, Object>> commonList) 
	{
		int iRetCode=0;
		if (StringUtil.isEmptyString(strResponseJson))
		{
			LogEx.w(LOG_TAG, "strResponseJson is null");
			iRetCode=ClientErrCode.getErrCode(9001, 2);
		}
		else
		{
			LogEx.d(LOG_TAG, "strResponseJson:"+strResponseJson);
			try
			{
				JSONObject jsonobject = new JSONObject(strResponseJson);
				// ErrorCode, TotalPages and TotalHits are cast directly to Integer, so the service
				// has to send them as JSON numbers.
				int intReturnCode=(Integer) jsonobject.get("ErrorCode");
				LogEx.d(LOG_TAG, "intReturnCode:"+intReturnCode);
				String strMsg=(String) jsonobject.get("Description");
				LogEx.d(LOG_TAG, "strMsg:"+strMsg);
				// A non-zero server ErrorCode comes back as code 0 with no items and a total of 0,
				// so callers see an empty list rather than an error.
				if (intReturnCode!=0)
				{
					LogEx.w(LOG_TAG, "the json String is error.strMsg:"+strMsg);
					iRetCode=0;
					m_iTotalNum=0;
				}
				else
				{
					int intPageNum=(Integer) jsonobject.get("TotalPages");
					m_iTotalNum=(Integer) jsonobject.get("TotalHits");
					if (m_iTotalNum==0)
					{
						LogEx.w(LOG_TAG, "the json m_iTotalNum:"+m_iTotalNum);
						iRetCode=0;
					}
					else
					{
						LogEx.d(LOG_TAG, "intPageNum:mIntSearchCommonTotalNum---"+intPageNum+":"+m_iTotalNum);
						if (jsonobject.getJSONArray("ContentCode")==null)
						{
							iRetCode=0;
						}
						else
						{
							// ContentCode sets the item count. ContentName, ProgramCode,
							// SubjectCode and PostFileList are read at the same index, so each
							// must be at least as long; otherwise getString throws and the parse
							// fails with error (9001, 4).
							int intlength=jsonobject.getJSONArray("ContentCode").length();
							for (int i = 0; i < intlength; i++)
							{
								Map<String, Object> itemMap = new HashMap<String, Object>();
								itemMap.put("contentcode", jsonobject.getJSONArray("ContentCode").getString(i));
						    	itemMap.put("programname",jsonobject.getJSONArray("ContentName").getString(i));
						    	itemMap.put("programcode",jsonobject.getJSONArray("ProgramCode").getString(i));
						    	itemMap.put("columncode",jsonobject.getJSONArray("SubjectCode").getString(i));
						    	// VodUtil converts the poster file list entry into a single poster
						    	// URL before it is stored.
						    	itemMap.put("posterfilelist",VodUtil.getPosterUrlFromPosterFileList(jsonobject.getJSONArray("PostFileList").getString(i)));
						    	commonList.add(itemMap);
							}
							iRetCode=0;
						}
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				LogEx.w(LOG_TAG, "Failed to parse jason:"+strResponseJson);
				// Any JSON error, including a missing key or array, ends the parse with this code.
				// Items added before the failure stay in commonList, but onParseResult does not
				// return them.
				return ClientErrCode.getErrCode(9001, 4);
			}
		}
		return iRetCode;
	}	
	
}

/*
 * Fetches the detail record of one VOD item through request 1526. Construction resolves the server
 * URL and stores the content code, plus an optional column code. getRequest then builds a
 * parameter map from those codes, the media-service value and a long field list. start clears any
 * earlier data before loading again. Every subclass receives the same fixed set of result fields.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class VodInfoOpt extends CommonDataLoader
{   
	public static final String LOG_TAG = "VodInfoOpt";
	// 媒资内容ID
	private String m_strContentCode = null;
	// 媒资栏目ID
	private String m_strColumnCode = null;
	private String mstrUrl = "";
	/**
	 * Sent as "mediaservices"; stays "1" unless setMediaservices changes it before getRequest.
	 */
	private String mstrMediaservices = "1";

	/**
	 * Private, so every instance has to go through a public constructor that also sets the content
	 * code. "{frame}" in the 1526 URL is replaced only when both the URL and the user's StypeUrl
	 * are non-empty.
	 */
	private VodInfoOpt(List<String> listResultFields)
	{
		super(listResultFields);
		ClientRequest req =RequestConfigParser.getInstance().getRequestCofig("1526");
        mstrUrl=req.getServerUrl();
		String strFrame = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
        if (!StringUtil.isEmptyString(mstrUrl) && !StringUtil.isEmptyString(strFrame)) 
        {
        	mstrUrl = mstrUrl.replace("{frame}", strFrame);
        }
	}

	public VodInfoOpt(String strContentCode)
	{
		this(getResultFieldList());
		m_strContentCode = strContentCode;
	}
	
	public VodInfoOpt(String strContentCode, String strSubjectCode)
	{
		this(getResultFieldList());
		
		m_strContentCode = strContentCode;
		m_strColumnCode = strSubjectCode;
	}

	public void setMediaservices(String mediaservices) {
		mstrMediaservices = mediaservices;
	}

	@Override
	public BaseRequest getRequest() 
	{	
		LogEx.d(LOG_TAG, "getrequest start!");
		BaseRequest req = new BaseRequest();
		req.setMsgCode(1526) ;
		Map<String, String> map = req.getRequestParamsMap();
		if (null != map)
	    {
			// Without a content code, getRequest returns null instead of a request and only logs
			// the error.
			if (m_strContentCode == null)
			{
				LogEx.e(LOG_TAG, "ContentCode can't be null!");
				return null;
			}
			
	        map.put("contentcode", m_strContentCode);
	        
	        // The column code is optional: when it is absent the key is left out rather than sent
	        // empty.
	        if (m_strColumnCode != null)
	        	map.put("columncode", m_strColumnCode);

	        map.put("mediaservices", mstrMediaservices);
	        // The resolved URL travels inside the parameter map under "ServerUrl", not on the
	        // request object itself.
	        map.put("ServerUrl", mstrUrl);
	        // This comma-joined list names the fields the server should return; getResultFieldList
	        // names the fields the loader keeps from each record.
	        StringBuffer strBuffer = new StringBuffer();
	        strBuffer.append("programname,");
	        strBuffer.append("programcode,");
	        strBuffer.append("columncode,");
			strBuffer.append("contentcode,");
			strBuffer.append("cpcode,");
			strBuffer.append("bocode,");
			strBuffer.append("programtype,");
			strBuffer.append("posterfilelist,");
	        strBuffer.append("actor,");
	        strBuffer.append("director,");
	        strBuffer.append("elapsedtime,");
	        strBuffer.append("audiolang,");
	        strBuffer.append("genre,");
	        strBuffer.append("price,");
	        strBuffer.append("offlinetime,");
	        strBuffer.append("dolby,");
	        strBuffer.append("ratingid,");
	        strBuffer.append("parentaladvisory,");
	        strBuffer.append("advertisecontent,");
	        strBuffer.append("description,");
	        strBuffer.append("videotype,");
	        strBuffer.append("bitrate,");
	        strBuffer.append("posterpath,");
	        strBuffer.append("expiredtime,");
	        strBuffer.append("ishavetrailer,");
	        strBuffer.append("definition,");
	        strBuffer.append("issubscrible");
	        
	        map.put("fields", strBuffer.toString());
	       
	    }
		LogEx.d(LOG_TAG, "getrequest end!");
		return req;
	}
	
	private static List<String> getResultFieldList() 
	{
		List<String> listRspFileds = new ArrayList<String>();
		listRspFileds.add("programname");
		listRspFileds.add("columncode");
		listRspFileds.add("programcode");
		listRspFileds.add("cpcode");
		listRspFileds.add("bocode");
		listRspFileds.add("programtype");
		listRspFileds.add("price");
		listRspFileds.add("offlinetime");
		listRspFileds.add("description");
		listRspFileds.add("director");	
		listRspFileds.add("audiolang");
		listRspFileds.add("genre");
		listRspFileds.add("dolby");	
		listRspFileds.add("parentaladvisory");	
		listRspFileds.add("advertisecontent");	
		listRspFileds.add("bitrate");	
		listRspFileds.add("posterfilelist");	
		listRspFileds.add("posterpath");	
		listRspFileds.add("contentcode");	
		listRspFileds.add("videotype");	
		listRspFileds.add("ratingid");
		listRspFileds.add("ishavetrailer");
		listRspFileds.add("actor");
		listRspFileds.add("elapsedtime");
		listRspFileds.add("expiredtime");
		listRspFileds.add("definition");
		listRspFileds.add("issubscrible");
		listRspFileds.add("advertisecontent");
		return listRspFileds;
	}
	
	@Override
	public void resetView() 
	{
		
	}
	
	public void start() 
	{
        // Clearing first drops the previous item's data, so a reload does not mix old and new
        // results.
        clear();
        load();
	}
}

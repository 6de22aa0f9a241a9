/*
 * Queries the saved break point of one VOD item, message code 7001, for a content code and a
 * column code; start clears the loader and then loads through the base class. The constructors
 * chain, so each one sets the codes, optionally an RTSP flag that pulls a set-top user code from
 * global data, and optionally the bookmark type.
 */
package com.talletia.iptvclient.android.baseclient.operation.bookmark;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class VodBookMarkOpt extends CommonDataLoader {

	public static final String LOG_TAG = "VodBookMarkOpt";
	
	private String m_strContentCode = null;
	
	private String m_strColumnCode = null;
	
	/**
	 * Kept when neither constructor that takes a bookmark type is used.
	 */
	private String m_strBookMarkType = "1";
	
	private boolean mbIsRTSP = false;
	
	/**
	 * Filled only when the RTSP flag is true, and then sent as the AccessMode header.
	 */
	private String mstrSTBUserCode = "";

	
	private VodBookMarkOpt(List<String> vecResultFields) {
		super(vecResultFields);
	}

    public VodBookMarkOpt(String strContentCode, String strColumnCode) {
        this(getResultFieldList());
        m_strContentCode = strContentCode;
        m_strColumnCode = strColumnCode;
    }
    
    public VodBookMarkOpt(String strContentCode, String strColumnCode, boolean aIsRTSP) {
        this(strContentCode, strColumnCode);
        mbIsRTSP = aIsRTSP;
        if(mbIsRTSP) {
        	mstrSTBUserCode = (String)GlobalDataMgr.getInstance().getData("stbusercode");
        }
    }
    
    public VodBookMarkOpt(String strContentCode, String strColumnCode, String strBookMarkType) {
        this(strContentCode, strColumnCode);
        m_strBookMarkType = strBookMarkType;
    }
    
    public VodBookMarkOpt(String strContentCode, String strColumnCode, boolean aIsRTSP, String strBookMarkType) {
        this(strContentCode, strColumnCode, aIsRTSP);
        m_strBookMarkType = strBookMarkType;
    }
    
	@Override
	public BaseRequest getRequest() {
		LogEx.d(LOG_TAG, "getrequest start!");
		BaseRequest request = null;

		// Both codes are required. If either is null, an error is logged, no request is built and
		// null is returned.
		if((null != m_strContentCode) && 
				(null != m_strColumnCode)
		){
			request = new BaseRequest();
			request.setMsgCode(7001);	
			if(mbIsRTSP) {
				request.addHeader("AccessMode", mstrSTBUserCode);
			}
			Map<String, String> map = request.getRequestParamsMap();
			if(map != null){
				map.put("columncode", m_strColumnCode);
				map.put("contentcode", m_strContentCode);
				map.put("bookmarktype", m_strBookMarkType);
			}

			LogEx.d(LOG_TAG, "getrequest end!");
		}else
		{
			LogEx.e(LOG_TAG, "m_strContentCode, m_strColumnCode can't be null!");
		}
		return request;
	}

	
	private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();
		// Only the breakpoint field is read from the response.
		resultFields.add("breakpoint");
		return resultFields;
	}
	
	
	public void start() {
		   clear();
		   load();
	  }

	@Override
	public void resetView() {
	}
}

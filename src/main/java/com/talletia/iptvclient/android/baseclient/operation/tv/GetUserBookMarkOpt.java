/*
 * Builds the bookmark query, message code 7001 with bookmark type "2", for one content code in one
 * column. It reads back the return code, breakpoint and error message. The caller passes both
 * codes to the constructor and may set the QUERRY_RUSME_FOR value with setType before the request
 * is built.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GetUserBookMarkOpt extends CommonDataLoader {
	
	
	public static final String LOG_TAG = "prevueInfoOpt";
	
	private static final String QUERRY_RUSME_FOR = "querry_resume_for";

	private String mstrColumncode = null;

	private String mstrPrevuecode = null;
	
	private String mType = "";
	
    /**
     * Private, because the public constructor passes the field list through this(...), which only
     * a static method such as getResultFieldList can supply before super runs.
     */
    private GetUserBookMarkOpt(List<String> listResultFields)
    {
	super(listResultFields);
    }
	public GetUserBookMarkOpt(String strColumncode,String strPrevuecode )
	{
		this(getResultFieldList());
		mstrColumncode = strColumncode;
		mstrPrevuecode = strPrevuecode;
	}


	
   public void setType(String type)
   {
	   mType = type;
   }
	
	@Override
	public BaseRequest getRequest() {
		LogEx.d(LOG_TAG, "getrequest start!");
		BaseRequest request = new BaseRequest();
		// param setting
		request.setMsgCode(7001);
		Map<String, String> mapParams = request.getRequestParamsMap();

		mapParams.put("columncode", mstrColumncode);
		mapParams.put("contentcode", mstrPrevuecode);
		mapParams.put("bookmarktype", "2");
		// Sends an empty string when setType was never called.
		mapParams.put(QUERRY_RUSME_FOR, mType);

		return request;
	}
	
	
	private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();
		
		resultFields.add("returncode");
		resultFields.add("breakpoint");
		resultFields.add("errormsg");
		
		return resultFields;
	}
	
	@Override
	public void resetView() {
		
	}

}

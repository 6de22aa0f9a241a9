/*
 * Requests the purchased channel list (message code 3030), sending only the request ID. It reads
 * back only tvchannelmixno and logs the response's result code when shown.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PurchaseChannelListLoader extends CommonDataLoader{
	private final static String TAG = "PurchaseChannelListLoader";
	
	public PurchaseChannelListLoader() {
		this(getResultFieldList());
	}
	
	/**
	 * Private, so the static field list reaches super through the public constructor's this(...)
	 * call.
	 */
	private PurchaseChannelListLoader(List<String> listResultFields) {
		super(listResultFields);
	}
	 
	@Override
	public void resetView() {
		
	}

	@Override
	public void showView(BaseRequest basereq, BaseResponse rsp) {
		// Logging is the only response handling; this class stores no results.
		LogEx.d(TAG,"get return:" + rsp.getResultCode());
	}


	@Override
	public BaseRequest getRequest() {
    	BaseRequest req = new BaseRequest();
        Map<String, String> map = req.getRequestParamsMap();
        req.setMsgCode(3030);
        map.put("requestID", String.valueOf(3030));
        
    	// Logs under the "Guide" tag rather than TAG.
    	LogEx.d("Guide", "load purchase channel list");
    	
        return req;
	}
	private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();

        resultFields.add("tvchannelmixno");

		return resultFields;
	}
}

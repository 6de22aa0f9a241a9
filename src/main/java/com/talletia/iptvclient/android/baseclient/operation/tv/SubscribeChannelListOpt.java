/*
 * Loader for the subscribed channel list (message code 3012). The request carries only its request
 * ID, and only tvchannelmixno is read from the reply. showView and resetView are not implemented
 * here.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class SubscribeChannelListOpt extends CommonDataLoader {
	public SubscribeChannelListOpt() {
		this(getResultFieldList());
	}
	
	/**
	 * Private, so the static field list reaches super through the public constructor's this(...)
	 * call.
	 */
	private SubscribeChannelListOpt(List<String> listResultFields) {
		super(listResultFields);
	}
	
    @Override
    public BaseRequest getRequest() {
    	BaseRequest req = new BaseRequest();
        Map<String, String> map = req.getRequestParamsMap();
        req.setMsgCode(3012);
        map.put("requestID", String.valueOf(3012));
        
    	LogEx.d("Guide", "load subscribe channel list");
    	
        return req;
    }
    private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();

        // Reads the same single field as the purchased channel list loader.
        resultFields.add("tvchannelmixno");

		return resultFields;
	}
    
}

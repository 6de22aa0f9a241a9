/*
 * Base for a sub-list loader of VOD details looked up by code: its constructor resolves the server
 * URL configured for request 1506, and subclasses supply the rest.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.SubListDataLoader;

import java.util.List;
import java.util.Map;

public abstract class VodInfoByCodeOpt extends SubListDataLoader 
{
private static String LOG_TAG="VodInfoByCodeOpt";
private String mstrUrl = "";

public VodInfoByCodeOpt(List<String> listResultFields) 
{
	super(listResultFields);
	ClientRequest req =RequestConfigParser.getInstance().getRequestCofig("1506");
	mstrUrl=req.getServerUrl();
	// "{frame}" is filled with the user's StypeUrl only when the template contains it and that
	// value is non-null; otherwise the configured URL is kept.
	if (mstrUrl.contains("{frame}"))
	{
		String strFrame = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
		if (null != strFrame)
	    {
			mstrUrl = mstrUrl.replace("{frame}", strFrame);
	    }
	}
	
}
	
@Override
public BaseRequest getRequest(int iPageNum, int iPageSize) 
{
	
	return null;
}

@Override
public void onUpdateResult(List<Map<String, Object>> listResult)
{

}



}

/*
 * Abstract list loader for request 9010, which returns lock and favourite flags for a
 * comma-separated list of channel codes. Callers set the code list through setChannelList before
 * each prepareAllData. getRequest sends that list with the FatherUserID user id and the resolved
 * server URL. Result rows are read with the three fields from getDefaultResultFieldList, and
 * subclasses handle them in the data callbacks.
 */
package com.talletia.iptvclient.android.baseclient.dtv;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DtvLockFavDataLoader extends CommonListDataLoader {

    private final static String LOG_TAG = "DtvLockFavDataLoader";

    private String mstrUrl = "";
    private String mStrChannelList;
    private String mStrUser;
  
    public DtvLockFavDataLoader(List<String> listResultFields) {
        super(listResultFields);
    }
    
    /**
     * Does not resolve a server URL; only the two-argument constructor calls getNewUrl.
     */
    public DtvLockFavDataLoader() {
    	this(getDefaultResultFieldList());
    }

    public DtvLockFavDataLoader(String username , String channellist) {
        this(getDefaultResultFieldList());
        mStrUser = username;
        mStrChannelList = channellist;
		// The URL is resolved once at construction, not per request.
		mstrUrl = getNewUrl();


		LogEx.d(LOG_TAG,  "DtvLockFavDataLoader start");
    }
    
    public void setChannelList(String channellist){
    	// getRequest reads this value when building the request, so it must be set before
    	// prepareAllData.
    	this.mStrChannelList = channellist;
    }

    @Override
    public BaseRequest getRequest() {
        
    	BaseRequest req = new BaseRequest();
		req.setMsgCode(9010);
		
		Map<String,String> mapParams = req.getRequestParamsMap();
		if (null != mapParams){
			// Clears any default parameters so only userid, channelcodelist and ServerUrl are
			// sent.
			mapParams.clear();
		}
		mStrUser = AccessLocalInfo.getPortalPropertyValueDirectly("UserID");
		
		String mstrUserName = SDKLoginMgr.getInstance().getUserInfo("FatherUserID");
		// The userid parameter carries FatherUserID, the same value the channel loader sends as
		// username.
		mapParams.put("userid", mstrUserName);
		mapParams.put("channelcodelist", mStrChannelList);
		mapParams.put("ServerUrl", mstrUrl);
		
		return req;
    }
    @Override
    public void resetView(CommonViewHolder holder) {
    	
    }

    @Override
    public void showView(CommonViewHolder holder, Map<String, Object> data) {

    }
    
    /**
     * Same "{frame}" substitution as the channel loader, using the configuration for request code
     * 9010.
     */
    private String getNewUrl(){		
		ClientRequest config = RequestConfigParser.getInstance().getRequestCofig(String.valueOf(9010));
		String strUrl = config.getServerUrl();
	    if (StringUtil.isEmptyString(strUrl)) {
	        return "";
	    }
	    
	    if (strUrl.contains("{frame}")) {
	        String strFrame = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
	        if (strFrame == null) {
	        	return "";
	        }
	        strUrl = strUrl.replace("{frame}", strFrame);
	        return strUrl;
	    }
	    return strUrl;
	}
    
    /**
     * 取默认的取数据字段.
     * 
     * @return 默认的字段List.
     */
    public static List<String> getDefaultResultFieldList()
    {
        // These three fields are the keys DtvChannelDataOpt reads from each lock and favourite
        // row.
        List<String> listFields = new ArrayList<String>();
        listFields.add("channelcode");
        listFields.add("islocked");
        listFields.add("isfavourite");
        return listFields;
    }

}

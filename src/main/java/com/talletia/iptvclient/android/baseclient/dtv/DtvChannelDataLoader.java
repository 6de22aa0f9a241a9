/*
 * Abstract list loader that builds request 9008, which asks for a column's channel list together
 * with favourite-column data and the caller's account details. The server URL is resolved once, in
 * the three-argument constructor, from the request configuration for code 9008. Subclasses supply
 * the data callbacks. showView and resetView are empty because no view is bound.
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
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DtvChannelDataLoader extends
        CommonListDataLoader {

	private final static String LOG_TAG = "DtvChannelDataLoader";
	private String mstrUrl = "";
	private String mStrDtvaccount;
	private String mStrColumnCode;
	private String mStrFavcolumncode;
	private String mStrSorttype;
	private String mStrOrdertype;
	private String mStrChanneltype;
	private String mStrMediaservices;

	public DtvChannelDataLoader(List<String> listResultFields) {
		super(listResultFields);
	}

	/**
	 * Resolves the URL once here; the one-argument constructor leaves mstrUrl empty and the column
	 * codes null.
	 */
	public DtvChannelDataLoader(String dtvaccount, String columncode, String favcolumncode) {
	    this(getDefaultResultFieldList());
	    mStrDtvaccount = dtvaccount;
	    mStrColumnCode = columncode;
	    mStrFavcolumncode = favcolumncode;
	    mstrUrl = getNewUrl();

		LogEx.d(LOG_TAG,  "DtvChannelDataLoader start");
	}
	
	@Override
    public BaseRequest getRequest() {
		
		BaseRequest req = new BaseRequest();
		req.setMsgCode(9008);
		Map<String,String> mapParams = req.getRequestParamsMap();
		
		if (null != mapParams){
			// Clears any default parameters so that only the ones set below are sent.
			mapParams.clear();
		}
		// The account is read from local user info on every request, replacing whatever was passed
		// to the constructor.
		mStrDtvaccount = AccessLocalInfo.getUserInfoValueDirectly("dtvaccount");
		
		mapParams.put("ServerUrl", mstrUrl); 
		mapParams.put("serverhome", ClientSwithConfig.getPINServerHome());
		mapParams.put("dtvaccount", mStrDtvaccount);
		mapParams.put("columncode",mStrColumnCode);
		mapParams.put("favcolumncode", mStrFavcolumncode);
		// Media service, sort, order and channel type are fixed values, not taken from the unused
		// fields above.
		mapParams.put("mediaservices", "2");
		mapParams.put("sorttype", "1");
		mapParams.put("ordertype", "1");
		mapParams.put("channeltype", "0");
		
		String mstrUserName = SDKLoginMgr.getInstance().getUserInfo("FatherUserID");
		// The username sent is FatherUserID, and authinfo is derived from it through
		// CommonMethodUtil.encryptionAES.
		String mStrAuthInfo = CommonMethodUtil.encryptionAES(mstrUserName, "");
		mapParams.put("username", mstrUserName);
		mapParams.put("authinfo", mStrAuthInfo);

		return req;
	}

	@Override
	public void showView(CommonViewHolder holder, Map<String, Object> data) {
	}

	@Override
	public void resetView(CommonViewHolder holder) {
	}
	
	private String getNewUrl(){		
		ClientRequest config = RequestConfigParser.getInstance().getRequestCofig(String.valueOf(9008));
		String strUrl = "";
		if (config == null) {
			LogEx.e(LOG_TAG, "config is null");
	        return strUrl;
	    }
	    strUrl = config.getServerUrl();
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
	    // These names tell the base loader which fields to pull from each result row;
	    // DtvChannelDataOpt reads them by the same keys.
	    List<String> listResultFields = new ArrayList<String>();
	    
	    listResultFields.add("mixno");
	    listResultFields.add("channelname");
	    listResultFields.add("filename");
	    listResultFields.add("isfavourite");
	    listResultFields.add("ratingid");
	    listResultFields.add("columncode");
	    listResultFields.add("channelcode");
	    listResultFields.add("npvravailable");
	    listResultFields.add("tvodavailable");
	    listResultFields.add("tsavailable");
	    listResultFields.add("timeshiftenable");
	    listResultFields.add("hasprogram");
	    listResultFields.add("tvodavailable");
	    listResultFields.add("tvodenable");
	    listResultFields.add("islocked");
	    
	    return listResultFields;
	}

}

/*
 * Requests the start-up ad for the stored user and hands the ad image URL to a listener. The
 * constructor reads the user and team IDs once, and getRequest puts them into the request
 * parameters with the configured ad place and ad server address. showView receives the response
 * and fails at once on a non-zero result code. Otherwise dealAdsRsp takes the first src attribute
 * value from the raw response text, and reportSucc or reportFail passes the outcome to the
 * listener.
 */
package com.talletia.iptvclient.android.baseclient.startupad;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetStartUpAdLoader extends CommonDataLoader {

	private static String LOG_TAG = "GetStartUpAdLoader";
	private IGetStartAdLister listener;
	private AccessLocalInfo m_localInfo = new AccessLocalInfo();
	private String m_strUserID = "";
	private String m_strTeamID = "";

	/**
	 * Receives returnCode 0 with a non-empty URL on success, or -1 with an empty string on every
	 * failure path.
	 */
	public interface IGetStartAdLister {
		void getAdUrl(int returnCode,String adUrl);
	}

	/**
	 * The IDs are read only here, so every request built by one loader carries the values present
	 * at construction.
	 */
	public GetStartUpAdLoader(List<String> listResultFields, IGetStartAdLister lister) {
		super(listResultFields);
		listener = lister;
		this.m_strUserID = this.m_localInfo.GetInfoByField(1, "UserID");
		this.m_strTeamID = this.m_localInfo.GetInfoByField(1, "TeamID");
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest request = new BaseRequest();
		Map<String, String> mapParams = request.getRequestParamsMap();
		if (null != mapParams) {
			mapParams.clear();
			mapParams.put("userid", this.m_strUserID);
			mapParams.put("team_id", this.m_strTeamID);
			mapParams.put("adplaceid", ClientSwithConfig.getStartUpAdPlaceID());
				mapParams.put("stbtype", "1");
			mapParams.put("requestIP", ClientSwithConfig.getAdvertiseServerIpPort());
			request.setMsgCode(3516);
		}
		return request;
	}

	@Override
	public void resetView() {

	}
	
	@Override
    public void showView(BaseRequest request, BaseResponse response) {
		LogEx.d(LOG_TAG, "showView--req=" + request + "----rsp=" + response);
		if (response.getResultCode() != 0) {
			reportFail();
		}else {
			dealAdsRsp(response);
		}
    }

	public static List<String> getResultFieldList() {
		List<String> listGetStartUpAdFields = new ArrayList<String>();
		listGetStartUpAdFields.add("RawData");
		return listGetStartUpAdFields;
	}
	
    private void dealAdsRsp(BaseResponse rsp) {
    	// Only the first entry of the response data list is read; a null response, a null list or
    	// an empty list reports failure.
    	if (null != rsp && null != rsp.getResponseDataList() && 0 != rsp.getResponseDataList().size()) {
    		Map<String, Object> mapParams = (Map) rsp.getResponseDataList().get(0);
			if (null != mapParams) {
				String rspTemp = (String)mapParams.get("RawData");
				rspTemp = rspTemp.trim();
				// indexOf returns -1 when the marker is absent, which makes startPoint 4 and trips
				// the check below; for RawData <img src="ad.png"> it points just past the opening
				// quote.
				int startPoint = rspTemp.indexOf("src=\"") + 5;
				// no src attribute in the response
				if (startPoint < 5) {
					reportFail();
					return;
				}
				rspTemp = rspTemp.substring(startPoint);
				int endPoint = rspTemp.indexOf("\"");
				
				// Continuing the example, the remaining text is ad.png"> and endPoint is 6, giving
				// ad.png; with no closing quote the URL is empty and is reported as a failure.
				String adUrl = endPoint < 0 ? "" : rspTemp.substring(0, endPoint);
				
				if (null == adUrl || "".equals(adUrl)) {
					reportFail();
				}else {
					reportSucc(adUrl);
				}
			}else {
				reportFail();
			}
		}else {
			reportFail();
		}
    }
    
    /**
     * The listener is optional; with none set, both outcomes are dropped silently.
     */
    private void reportFail() {
    	if(null != this.listener){
    	    this.listener.getAdUrl(-1, "");
    	}
    }
    
    private void reportSucc(String url) {
    	if(null != this.listener){
    	    this.listener.getAdUrl(0, url);
    	}
    }
}

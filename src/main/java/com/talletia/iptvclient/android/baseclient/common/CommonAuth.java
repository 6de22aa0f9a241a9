/*
 * Sends a content authorization request through a CommonDataLoader and reports the outcome to an
 * IAuthCallBack, tagged with the caller's AuthFrom value. sendAuthReq first stores the parameter
 * map and origin in fields. Then load() has the loader build the request in getRequest from that
 * map and deliver the answer in showView. A non-zero load() result becomes a synthetic
 * BaseResponse that is reported at once. showView reports whichever origin the most recent
 * sendAuthReq stored.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.consttype.DefinitionType;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonAuth
{
    /**
     * Never sent to the server. It is only handed back through receiveAuthRsp so the callback can
     * tell which action started the request.
     */
    public enum AuthFrom
    {
        // VOD
        VOD_INIT, VOD_WATCH_NOW_BTN, VOD_BUY_BTN, VOD_SERIES_BUY_BTN, VOD_RENTAL_BUY_BTN,

        INIT,
        PREVUE_EXPAND,
        WATCH_NOW_BTN,
        PREVUE_BLACK_WATCH,
        BUY_BTN,
        RECORD_BTN,

        VOD_RESUME_BTN,
        CHANNEL,
        PREVUE_BLACK_BUY,

        // 增值业务
        TVOD_VAS_WATCH_BTN,
        NPVR_VAS_WATCH_BTN,
        INTERACTIVE_VAS_WATCH_BTN,
        EST_VAS_WATCH_BTN
    }
    
    private static final String TAG = "CommonAuth";
    
    private AuthDataLoader mAuthLoader;
    
    private IAuthCallBack mIAuthCallBackObject = null;
    
    /**
     * sendAuthReq sets it and getRequest reads it. It is null before the first sendAuthReq, and in
     * that case getRequest returns null.
     */
    private Map<String, String> mmapParams;
    
    private AuthFrom mAuthFrom;

    
    /**
     * The loader starts with its UI flag and network check off. setIsShowWaitDialog can turn the
     * UI flag back on.
     */
    public CommonAuth(IAuthCallBack iAuthCallBack)
    {
    	mAuthLoader = new AuthDataLoader(getAuthResultFields());
    	mAuthLoader.setIsDoUIInterfaceInstanceFlag(false);
    	mAuthLoader.setNeedDoNetWorkCheckFlag(false);
    	mIAuthCallBackObject = iAuthCallBack;
    }
    
    public void setIsShowWaitDialog(boolean bFlag) {
        mAuthLoader.setIsDoUIInterfaceInstanceFlag(bFlag);
    }
    
    public void sendAuthReq(Map<String, String> mapParams, AuthFrom authFrom)             
    {
        LogEx.d(TAG, "sendAuthReq  start!");   
        
        mmapParams = mapParams;
        mAuthFrom = authFrom;   
        
    	// Any non-zero return counts as failure and is reported at once with that code and a fixed
    	// message. A zero return leaves reporting to showView.
    	int iResult = mAuthLoader.load();
        
        if (iResult != 0)
        {
            LogEx.d(TAG, "Auth load failed!");
            BaseResponse rsp = new BaseResponse();
            rsp.setResultCode(iResult);
            rsp.setErrorMsg("Auth load failed!");
            if (mIAuthCallBackObject != null) {
                mIAuthCallBackObject.receiveAuthRsp(rsp, mAuthFrom);
            }
        }
        
        LogEx.d(TAG, "sendAuthReq  end!");
    }
    
    public void cancelAuth() {
    	mAuthLoader.clear();
    }
    
    /**
     * Builds the list of response field names passed to the loader's constructor. Each call makes
     * a fresh list.
     */
    private List<String> getAuthResultFields() {
    	List<String> resultFields = new ArrayList<String>();
    	resultFields.add("returncode");
    	resultFields.add("errormsg");
    	resultFields.add("totalcount");
    	
    	resultFields.add("contentcode");
        resultFields.add("columncode");
    	resultFields.add("autocontinueoption");
    	
    	resultFields.add("productcode");
    	resultFields.add("productname");
    	resultFields.add("purchasetype");
    	resultFields.add("fee");
    	resultFields.add("productdesc");
    	resultFields.add("listprice");
    	resultFields.add("rentalterm");
        resultFields.add("limittimes");
    	resultFields.add("expiredtime");
        resultFields.add("effectivedate");
        resultFields.add("starttime");
        resultFields.add("endtime");
    	
    	resultFields.add("rentalunit");
    	resultFields.add("prevuename");
    	resultFields.add("authorizationid");
    	
        resultFields.add("chargetype");
        resultFields.add("producttype");
    	return resultFields;
    }
    
    private class AuthDataLoader extends CommonDataLoader
    {
        private String mstrUrl;
        
        public AuthDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest()
        {
            BaseRequest req = new BaseRequest();
            
            Map<String, String> map = req.getRequestParamsMap();
            
            // Without the caller's parameter map there is nothing to send, so no request is built.
            if (map == null || mmapParams == null)
            {
                return null;
            }
            
            // 统一清空所添加的所有字段
            map.clear();
            // Every request built here uses message code 4000. Result codes 5 and 98 are
            // registered as extra success codes.
            req.setMsgCode(4000);
            req.addOtherSuccessResultCode(5);
            req.addOtherSuccessResultCode(98);
            
            map.put("programcode", mmapParams.get("programcode"));
            map.put("columncode", mmapParams.get("columncode"));
            // Definition and terminal flag are always the default definition and the mobile
            // terminal, whatever the caller passed.
            map.put("definition", String.valueOf(DefinitionType.TYPE_DEFINITION_DEFAULT.getIntValue()));
            map.put("terminalflag", String.valueOf(TerminalType.TYPE_TERMINAL_MOBILE.getIntValue()));
            
            String strContentType = mmapParams.get("contenttype");
            
            // playtime is sent only when contenttype equals the IPPV enum's integer as text. For
            // any other type, or a missing contenttype, it is left out.
            if (String.valueOf(ContentType.TYPE_CONTENT_IPPV.getIntValue()).equals(strContentType))
            {
                map.put("playtime", mmapParams.get("playtime"));
            }
            
            map.put("contenttype", strContentType);
            map.put("isplay", mmapParams.get("isplay"));
            map.put("iplimitflag", mmapParams.get("iplimitflag"));
            
            return req;
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
        	LogEx.d(TAG, "AuthDataLoader  showView  start!");
        
            // A null response is only logged and the callback is not called, so the caller gets no
            // answer for that request.
            if (null == rsp)
            {
                LogEx.w(TAG, "null == rsp");
            }
            else
            {
            	LogEx.d(TAG, "ResultCode is: " + rsp.getResultCode() + ",  errormessage is: " + rsp.getErrorMsg());
            	
                if (mIAuthCallBackObject != null) {
                    mIAuthCallBackObject.receiveAuthRsp(rsp, mAuthFrom);
                }
                LogEx.d(TAG, "AuthDataLoader  showView  end!");
			}
        }

        @Override
        public void resetView()
        {
           
        } 
    }
    
    /**
     * Called from sendAuthReq with the failure code or from showView with the server's response.
     * Both calls pass the stored AuthFrom.
     */
    public interface IAuthCallBack 
    {
        public void receiveAuthRsp(BaseResponse rsp, CommonAuth.AuthFrom type); 
    }   
}

/*
 * Asks the registration server whether a user name can be used, as request 1092 posted to the URL
 * from ClientSwithConfig.getRegisterUserUrl(). setUserName must run before the request is built,
 * because it sets both the user name and the derived authinfo parameter. The loader requests only
 * the RawData field. onParseResult reads that field as JSON through analysisJson and returns one
 * map with returncode, errormsg and msdn, using returncode as the result code.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述：验证用户名
 */
public abstract class CheckUserNameOpt extends CommonDataLoader {

	public static final int ERRCODE_OK = 0;
	public static final int ERRCODE_NAME_USED = 1;
	private static final String LOG_TAG = "CheckUserNameOpt";


	private String strTempSerIp = null;
	private String strUserName = "";
	private String strAuthInfo = "";
	
	public CheckUserNameOpt() {
		super(getResultFieldList());
		// Read once at construction, so a later configuration change does not reach this instance.
		this.strTempSerIp = ClientSwithConfig.getRegisterUserUrl();
	}
	
	public void setUserName(String userName){
		this.strUserName = userName;
		// authinfo is the output of CommonMethodUtil.encryptionAES on the user name. A null result
		// is replaced by "", so the parameter is never null.
		this.strAuthInfo = CommonMethodUtil.encryptionAES(this.strUserName, "");
		if (strAuthInfo == null) {
			LogEx.w(LOG_TAG, "eccryptStr is empty");
			strAuthInfo = "";
		}
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest rltReq = new BaseRequest();
		rltReq.setMsgCode(1092);
		Map<String, String> rltMap = rltReq.getRequestParamsMap();
		if (rltMap != null) {
			rltMap.clear();
			rltMap.put("requestID", Integer.toString(1092));
			// With no server URL, getRequest returns null after clearing the map, and no request
			// object is produced.
			if (StringUtil.isEmptyString(strTempSerIp)){
				LogEx.w(LOG_TAG, "strTempSerIp is null");
				return null;
			}
			rltMap.put("requestIP", strTempSerIp);
			rltMap.put("requestMethod", "POST");
			
			rltMap.put("username", strUserName);
			rltMap.put("authinfo", strAuthInfo);
		}
		
		// Registers 1, the value of ERRCODE_NAME_USED, as an additional success result code for
		// this request.
		rltReq.addOtherSuccessResultCode(1);
		return rltReq;
	}

	@Override
	public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
		LogEx.d(LOG_TAG, "onParseResult start");

		ResponseParseResult result = new ResponseParseResult();
		// A null map gives the ClientErrCode value for message 1092 with sub-code 2. An empty
		// RawData instead makes this method return null.
		if (null == mapResult) {
			LogEx.w(LOG_TAG, "null == mapResult");
			result.setResultCode(ClientErrCode.getErrCode(1092, 2));
			result.setErrorMsg("null == mapResult or null == result");
		} else {
			LogEx.d(LOG_TAG, "mapResult: " + mapResult);
			String strResponseJson = (String) mapResult.get("RawData");
			if (StringUtil.isEmptyString(strResponseJson)) {
				LogEx.w(LOG_TAG, "null == strResponseJson");
				result = null;
			}else{
				List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();
				int iParseCode = analysisJson(strResponseJson, returnMap);
				result.setResultCode(iParseCode);
				result.setResults(returnMap);	
			}
		}

		return result;
	}
	
	@Override
	public void resetView() {
	}
	
	private int analysisJson(String strResponseJson,
			List<Map<String, Object>> commonList) {
		int intReturnCode = 999999;
		if (StringUtil.isEmptyString(strResponseJson)) {
			LogEx.w(LOG_TAG, "strResponseJson is null");
			intReturnCode = ClientErrCode.getErrCode(1092, 2);
			return intReturnCode;
		} else {
			LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);
			JSONObject jsonobject;
			try {
				jsonobject = new JSONObject(strResponseJson);
				LogEx.d(LOG_TAG, "jsonobject:" + jsonobject);
				// returncode and errormsg must be JSON strings. A number in either place throws
				// ClassCastException, and a non-numeric returncode throws NumberFormatException;
				// neither is caught here. A missing key throws JSONException, which is caught.
				// Example: {"returncode":"1","errormsg":"x"} gives result code 1 and one map with
				// returncode 1, errormsg "x" and msdn "".
				intReturnCode = Integer.parseInt((String) jsonobject
						.get("returncode"));
				LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);
				String strMsg = (String) jsonobject.get("errormsg");
				LogEx.d(LOG_TAG, "strMsg:" + strMsg);
				String strMDN = "";
				// msdn is optional and defaults to "".
				if (jsonobject.has("msdn")) {
					strMDN = (String) jsonobject.get("msdn");
				}
				LogEx.d(LOG_TAG, "strMDN: " + strMDN);

				Map<String, Object> programMap = new HashMap<String, Object>();
				programMap.put("returncode", intReturnCode);
				programMap.put("errormsg", strMsg);
				programMap.put("msdn", strMDN);
				commonList.add(programMap);
				return intReturnCode;
			} catch (JSONException e) {
				e.printStackTrace();
				LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
				// Unparseable JSON or a missing key returns the ClientErrCode value for message
				// 1092 with sub-code 4, and nothing is added to the list.
				intReturnCode = ClientErrCode.getErrCode(1092, 4);
				return intReturnCode;
			}
		}
	}
	
	private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();
		resultFields.add("RawData");
		return resultFields;
	}
	
}

/*
 * Asks the registration server to send a password-recovery verification code for a user, as
 * request 8018 posted to the URL from ClientSwithConfig.getRegisterUserUrl(). setUserName sets the
 * user code and the derived authinfo. setActiveType chooses mail delivery ("1", the default) or
 * phone delivery ("2"). onParseResult parses the RawData JSON through analysisJson into one map
 * with returncode, errormsg and mailorphone, and uses returncode as the result code. The codes
 * 9201 to 9207 are registered on the request as additional success result codes.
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
 * 类功能描述：获取找回密码获取验证码
 */
public abstract class FindPwdOpt extends CommonDataLoader {

	private static final String LOG_TAG = "FindPwdOpt";
	
	public static final String ACTIVE_TYPE_MAIL = "1";
	/**
	 * "1" and "2" are the activetype values sent. Any other non-empty string passed to
	 * setActiveType is sent as given.
	 */
	public static final String ACTIVE_TYPE_PHONE = "2";
	
	
	public static final int ERRCODE_OK = 0;
	public static final int ERRCODE_USER_NOT_EXIT = 9201;
	public static final int ERRCODE_AUTH_CODE_ERROR = 9202;
	public static final int ERRCODE_AUTH_CODE_TIMEOUT = 9203;
	public static final int ERRCODE_SEND_FAILED = 9204;
	public static final int ERRCODE_USER_NOT_OTT = 9205;
	public static final int ERRCODE_PHONR_NUMBER_NULL = 9206;
	public static final int ERRCODE_EMAIL_NULL = 9207;
	
	private String strTempSerIp = null;
	private String strUserName = "";
	private String strActiveType = ACTIVE_TYPE_MAIL;
	private String strAuthInfo = "";
	
	public FindPwdOpt() {
		super(getResultFieldList());
		// Read once at construction, so a later configuration change does not reach this instance.
		this.strTempSerIp = ClientSwithConfig.getRegisterUserUrl();
	}
	
	public void setUserName(String userName){
		this.strUserName = userName;
		// authinfo comes from CommonMethodUtil.encryptionAES on the user code. A null result is
		// replaced by "", so the parameter is never null.
		this.strAuthInfo = CommonMethodUtil.encryptionAES(this.strUserName, "");
		if (strAuthInfo == null) {
			LogEx.w(LOG_TAG, "eccryptStr is empty");
			strAuthInfo = "";
		}
	}
	
	public void setActiveType(String activeType) {
		// A null or empty argument keeps the current value, which starts as ACTIVE_TYPE_MAIL.
		if (StringUtil.isEmptyString(activeType)) {
			return;
		}
		this.strActiveType = activeType;
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest rltReq = new BaseRequest();
		rltReq.setMsgCode(8018);
		Map<String, String> rltMap = rltReq.getRequestParamsMap();
		if (rltMap != null) {
			rltMap.clear();
			rltMap.put("requestID", Integer.toString(8018));
			// With no server URL, getRequest returns null instead of a request.
			if (StringUtil.isEmptyString(strTempSerIp)){
				LogEx.w(LOG_TAG, "strTempSerIp is null");
				return null;
			}
			rltMap.put("requestIP", strTempSerIp);
			rltMap.put("requestMethod", "POST");
			
			// The name given to setUserName is sent under usercode here, where CheckUserNameOpt
			// sends it as username.
			rltMap.put("usercode", strUserName);
			rltMap.put("activetype", strActiveType);
			rltMap.put("authinfo", strAuthInfo);
		}
		
		// Each of the seven codes from 9201 to 9207 is added as another success result code for
		// this request.
		rltReq.addOtherSuccessResultCode(ERRCODE_USER_NOT_EXIT);
		rltReq.addOtherSuccessResultCode(ERRCODE_AUTH_CODE_ERROR);
		rltReq.addOtherSuccessResultCode(ERRCODE_AUTH_CODE_TIMEOUT);
		rltReq.addOtherSuccessResultCode(ERRCODE_SEND_FAILED);
		rltReq.addOtherSuccessResultCode(ERRCODE_USER_NOT_OTT);
		rltReq.addOtherSuccessResultCode(ERRCODE_PHONR_NUMBER_NULL);
		rltReq.addOtherSuccessResultCode(ERRCODE_EMAIL_NULL);
		return rltReq;
	}

	@Override
	public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
		LogEx.d(LOG_TAG, "onParseResult start");

		ResponseParseResult result = new ResponseParseResult();
		// A null map gives the ClientErrCode value for message 8018 with sub-code 2. An empty
		// RawData makes the method return null.
		if (null == mapResult) {
			LogEx.w(LOG_TAG, "null == mapResult");
			result.setResultCode(ClientErrCode.getErrCode(8018, 2));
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
			intReturnCode = ClientErrCode.getErrCode(8018, 2);
			return intReturnCode;
		} else {
			LogEx.d(LOG_TAG, "strResponseJson:" + strResponseJson);
			JSONObject jsonobject;
			try {
				jsonobject = new JSONObject(strResponseJson);
				LogEx.d(LOG_TAG, "jsonobject:" + jsonobject);
				// The same type rules apply as in CheckUserNameOpt: the values must be JSON
				// strings, and ClassCastException or NumberFormatException escape this method. A
				// missing returncode or errormsg is a JSONException, caught below. Example:
				// {"returncode":"9204","errormsg":"x","mailorphone":"y"} yields result code 9204
				// and one map holding those three values, with returncode stored as an Integer.
				intReturnCode = Integer.parseInt((String) jsonobject
						.get("returncode"));
				LogEx.d(LOG_TAG, "intReturnCode:" + intReturnCode);
				String strMsg = (String) jsonobject.get("errormsg");
				LogEx.d(LOG_TAG, "strMsg:" + strMsg);
				String strMailorPhone = "";
				// mailorphone is optional and defaults to "".
				if (jsonobject.has("mailorphone")) {
					strMailorPhone = (String) jsonobject.get("mailorphone");
				}
				LogEx.d(LOG_TAG, "strMailorPhone:" + strMailorPhone);

				Map<String, Object> programMap = new HashMap<String, Object>();
				programMap.put("returncode", intReturnCode);
				programMap.put("errormsg", strMsg);
				programMap.put("mailorphone", strMailorPhone);
				commonList.add(programMap);
				return intReturnCode;
			} catch (JSONException e) {
				e.printStackTrace();
				LogEx.w(LOG_TAG, "Failed to parse jason:" + strResponseJson);
				// A parse failure returns the ClientErrCode value for message 8018 with sub-code
				// 4, and the list stays empty.
				intReturnCode = ClientErrCode.getErrCode(8018, 4);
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

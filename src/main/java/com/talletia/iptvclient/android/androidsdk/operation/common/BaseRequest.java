package com.talletia.iptvclient.android.androidsdk.operation.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request to a server. The message code picks its entry in requestconfig.xml; the params are
 * sent in the order they were put.
 */
public class BaseRequest {
	private int miMsgCode = 0;
	/** Config key when it differs from the message code; null means the code itself. */
	private String mstrRequestCode = null;
	private Map<String, String> mMapRequestParams = new LinkedHashMap<String, String>();
	private Map<String, String> mMapHeader = new HashMap<String, String>();
	private List<Integer> mListOtherSuccessCodes = new ArrayList<Integer>();
	/** 1-based page number; 0 = not set. */
	private int miPageNum = 0;
	/** Records per page; 0 = not set (the accesser's default), -1 = every record. */
	private int miRecordNumPerPage = 0;
	private String mstrSessionId = null;
	/** Timeout in ms; 0 or less = the default. */
	private int miTimeoutInterval = 0;
	private boolean mbAutoRedirect = false;

	public int getMsgCode() {
		return miMsgCode;
	}

	public void setMsgCode(int iMsgCode) {
		miMsgCode = iMsgCode;
	}

	public String getRequestCode() {
		return mstrRequestCode;
	}

	public void setRequestCode(String strRequestCode) {
		mstrRequestCode = strRequestCode;
	}

	/** Never null; callers put and clear params directly. */
	public Map<String, String> getRequestParamsMap() {
		return mMapRequestParams;
	}

	/** Takes the given map as the params; null leaves an empty map. */
	public void setRequestParamsMap(Map<String, String> mapParams) {
		mMapRequestParams = (mapParams == null) ? new LinkedHashMap<String, String>() : mapParams;
	}

	public int getPageNum() {
		return miPageNum;
	}

	public void setPageNum(int iPageNum) {
		miPageNum = iPageNum;
	}

	public int getRecordNumPerPage() {
		return miRecordNumPerPage;
	}

	public void setRecordNumPerPage(int iRecordNumPerPage) {
		miRecordNumPerPage = iRecordNumPerPage;
	}

	public String getSessionId() {
		return mstrSessionId;
	}

	public void setSessionId(String strSessionId) {
		mstrSessionId = strSessionId;
	}

	/** Adds an HTTP header sent with the request. */
	public void addHeader(String strKey, String strValue) {
		mMapHeader.put(strKey, strValue);
	}

	public Map<String, String> getHeaderMap() {
		return mMapHeader;
	}

	/** Adds a result code that counts as success besides 0. */
	public void addOtherSuccessResultCode(int iCode) {
		if (!mListOtherSuccessCodes.contains(iCode)) {
			mListOtherSuccessCodes.add(iCode);
		}
	}

	public List<Integer> getOtherSucessResultCodes() {
		return mListOtherSuccessCodes;
	}

	public int getTimeoutInterval() {
		return miTimeoutInterval;
	}

	public void setTimeoutInterval(int iTimeoutInterval) {
		miTimeoutInterval = iTimeoutInterval;
	}

	/** Whether HTTP redirects are followed (raw-URL requests only). */
	public boolean isAutoRedirect() {
		return mbAutoRedirect;
	}

	public void setAutoRedirect(boolean bAutoRedirect) {
		mbAutoRedirect = bAutoRedirect;
	}

	/**
	 * A request can be sent when it names its target: a message code, a config key or a raw
	 * HttpURL param. Params are optional (7502 sends none).
	 */
	public boolean isValidateReq() {
		return miMsgCode != 0 || mstrRequestCode != null || mMapRequestParams.containsKey("HttpURL");
	}
}

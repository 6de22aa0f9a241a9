package com.talletia.iptvclient.android.androidsdk.operation.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed server reply: result code and message, the data rows (one map per row) and the HTTP
 * headers of the reply.
 */
public class BaseResponse {
	private int miResultCode = 0;
	private String mstrErrorMsg = "";
	private List<Map<String, Object>> mListResponseData = new ArrayList<Map<String, Object>>();
	private Map<String, Object> mMapResponseHead = new HashMap<String, Object>();

	public int getResultCode() {
		return miResultCode;
	}

	public void setResultCode(int iResultCode) {
		miResultCode = iResultCode;
	}

	public String getErrorMsg() {
		return mstrErrorMsg;
	}

	public void setErrorMsg(String strErrorMsg) {
		mstrErrorMsg = strErrorMsg;
	}

	public List<Map<String, Object>> getResponseDataList() {
		return mListResponseData;
	}

	public void setResponseDataList(List<Map<String, Object>> listData) {
		mListResponseData = listData;
	}

	/** Never null by default; the accessers add the reply headers to it. */
	public Map<String, Object> getResponseHeadData() {
		return mMapResponseHead;
	}

	public void setResponseHeadData(Map<String, Object> mapHead) {
		mMapResponseHead = mapHead;
	}
}

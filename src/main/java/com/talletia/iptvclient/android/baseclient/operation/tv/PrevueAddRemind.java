/*
 * Builds the request (message code 3020) that sets a reminder for one prevue code. It is sent with
 * limit action "3", the pad terminal flag and an optional ahead time. Only the return code and
 * error message are read back.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class PrevueAddRemind extends CommonDataLoader {
	private String prevuecode = "";
	/**
	 * No setter changes this field, so every request sends "0".
	 */
	private String isshared = "0"; // whether is shared region or not
	/**
	 * Sent as an empty string unless setAheadTime is called before the request is built.
	 */
	private String aheadtime = "";

	/**
	 * Private, so the static field list reaches super through the public constructor's this(...)
	 * call.
	 */
	private PrevueAddRemind(List<String> listResultFields) {
		super(listResultFields);
	}

	public PrevueAddRemind(String prevuecode) {
		this(getResultFieldList());
		this.prevuecode = prevuecode;
	}

	public void setAheadTime(String aheadtime) {
		this.aheadtime = aheadtime;
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest req = new BaseRequest();

		Map<String, String> map = req.getRequestParamsMap();

		// msg settings
		req.setMsgCode(3020);

		// other params
		map.put("requestID",
				String.valueOf(3020));
		map.put("prevuecode", prevuecode);
		map.put("limitaction", "3");
		map.put("isshared", isshared);
		map.put("aheadtime", aheadtime);
		map.put("terminalflag", String.valueOf(TerminalType.TYPE_TERMINAL_PAD
				.getIntValue()));

		return req;
	}

	private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();
		resultFields.add("returncode");
		resultFields.add("errormsg");
		return resultFields;
	}

	@Override
	public void showView(BaseRequest arg0, BaseResponse arg1) {

	}

	@Override
	public void resetView() {

	}

}

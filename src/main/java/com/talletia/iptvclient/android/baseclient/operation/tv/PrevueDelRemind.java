/*
 * Builds the request (message code 3022) that removes the reminder for one prevue code and reads
 * back only the return code and error message. It matches the add-reminder request but has no
 * limit action, ahead time or terminal flag.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class PrevueDelRemind extends CommonDataLoader {
	private String prevuecode = "";
	/**
	 * Nothing in this class changes this field, so every request sends "0".
	 */
	private String isshared = "0"; // whether is shared region or not

	/**
	 * Private, so the static field list reaches super through the public constructor's this(...)
	 * call.
	 */
	private PrevueDelRemind(List<String> listResultFields) {
		super(listResultFields);
	}

	public PrevueDelRemind(String prevuecode) {
		this(getResultFieldList());
		this.prevuecode = prevuecode;
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest req = new BaseRequest();

		Map<String, String> map = req.getRequestParamsMap();

		// msg settings
		req.setMsgCode(3022);

		// other params
		map.put("requestID",
				String.valueOf(3022));
		map.put("prevuecode", prevuecode);
		map.put("isshared", isshared);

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

/*
 * Asks the server, with message code 3024, whether reminders are set for the given programme
 * codes, expecting returncode, errormsg, prevuecode and totalcount. The class is abstract with
 * empty view hooks, so a subclass reads the result.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CheckIsReminded  extends CommonDataLoader {

	/**
	 * Sent unchanged as the prevuecodes parameter; any joining of several codes is up to the
	 * caller.
	 */
	private String prevuecodes = "";

	private CheckIsReminded(List<String> listResultFields) {
		super(listResultFields);
	}
	public CheckIsReminded( String prevuecodes) {
		this(getResultFieldList());
		this.prevuecodes = prevuecodes;
	}
	
	@Override
	public BaseRequest getRequest() {
		BaseRequest request = new BaseRequest();
		Map<String, String> mapPara = request.getRequestParamsMap();
		request.setMsgCode(3024);
		// requestID repeats the message code as a string.
		mapPara.put("requestID", String.valueOf(3024));
		mapPara.put("prevuecodes", prevuecodes);
		return request;
	}

	@Override
	public void resetView() {


	}
	@Override
	public void showView(BaseRequest baseRequest, BaseResponse baseResponse) {
		
	}
	

	/**
	 * 检查节目是否已设置提醒需要的字段
	 * 
	 * @return 返回为List<String>
	 */
	private static List<String> getResultFieldList() {
		List<String> listResultFields = new ArrayList<String>();
		// 出参
		listResultFields.add("returncode");
		listResultFields.add("errormsg");
		listResultFields.add("prevuecode");
		listResultFields.add("totalcount");

		return listResultFields;
	}

}

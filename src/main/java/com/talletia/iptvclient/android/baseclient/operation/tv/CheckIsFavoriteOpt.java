/*
 * Asks the server, with message code 5004, whether one channel in a column is among the
 * favourites; the reply carries dirid, returncode, errormsg and totalcount. The class is abstract
 * with empty view hooks, so callers subclass it to read the response.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.consttype.ProgramType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CheckIsFavoriteOpt extends CommonDataLoader {

	/**
	 * Package-private, so other classes in this package can read or change these values before
	 * getRequest runs.
	 */
	String strColumnCode = "";
	String strchannelCode = "";
	private CheckIsFavoriteOpt(List<String> listResultFields) {
		super(listResultFields);
	}
	public CheckIsFavoriteOpt(String strColumnCode, String strchannelCode) {
		this(getResultFieldList());
		this.strColumnCode = strColumnCode;
		this.strchannelCode = strchannelCode;
	}
	
	@Override
	public BaseRequest getRequest() {
		// favoritetype is the integer value of ProgramType.TYPE_CHANNEL written as a decimal
		// string.
		String favoritetype = String.valueOf(ProgramType.TYPE_CHANNEL.getIntValue());
		BaseRequest request = new BaseRequest();
		request.setMsgCode(5004);
		Map<String, String> mapPara = request.getRequestParamsMap();
		// The message code is repeated as the requestID parameter.
		mapPara.put("requestID", String.valueOf(5004));
		mapPara.put("columncode", strColumnCode);
		mapPara.put("contentcode", strchannelCode);
		mapPara.put("favoritetype", favoritetype);
		return request;
	}
	@Override
	public void showView(BaseRequest baseRequest, BaseResponse baseResponse) {
		
	}
	@Override
	public void resetView() {
		
	}

	/**
	 * 检查频道是否已收藏需要的字段
	 * 
	 * @return 返回为List<String>
	 */
	private static List<String> getResultFieldList() {
		List<String> listResultFields = new ArrayList<String>();
		// 出参
		listResultFields.add("dirid");
		listResultFields.add("errormsg");
		listResultFields.add("returncode");
		listResultFields.add("totalcount");
		return listResultFields;
	}
}

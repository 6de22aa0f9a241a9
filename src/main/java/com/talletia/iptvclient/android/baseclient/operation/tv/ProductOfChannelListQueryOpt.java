/*
 * Builds a query (message code 4007) for the contents of one product, asking for each entry's
 * code, type and name, limited to the first page of 20. The product code is set at construction
 * and can be replaced with setProductCode before the next request. An adapter can be attached for
 * subclasses through the protected madapter field. Every list callback in this class has an empty
 * body.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import android.widget.BaseAdapter;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ProductOfChannelListQueryOpt extends CommonListDataLoader {
	/**
	 * Used for both the loader's page size and the numperpage parameter, so the two always match.
	 */
	private static final int CHANNEL_LIST_REQ_NUMPERPAGE = 20;

	private String mProductCode = "";// 产品ID
	protected BaseAdapter madapter = null;
	
	private ProductOfChannelListQueryOpt(List<String> listResultFields)
	{
		super(listResultFields);
	}

	public ProductOfChannelListQueryOpt(String productCode) {
		this(getResultFieldList());
		mProductCode = productCode;
	}

	public void setAdapter(BaseAdapter adapter) {
		madapter = adapter;
	}

	public void setProductCode(String strCode) {
		mProductCode = strCode;
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest req = new BaseRequest();
        req.setMsgCode(4007);

		req.setRecordNumPerPage(CHANNEL_LIST_REQ_NUMPERPAGE);
		Map<String, String> map = req.getRequestParamsMap();

		map.put("requestID", String.valueOf(3000));
		// The page number is fixed, so only the first 20 entries are ever requested.
		map.put("pageno", "1");
		map.put("numperpage", String.valueOf(CHANNEL_LIST_REQ_NUMPERPAGE));
		map.put("productcode", mProductCode);

		return req;
	}

	private static List<String> getResultFieldList() {
		List<String> resultFields = new ArrayList<String>();
		resultFields.add("returncode");
		resultFields.add("errormsg");
		resultFields.add("totalcount");
		resultFields.add("contentcode");
		resultFields.add("contenttype");
		resultFields.add("contentname");

		return resultFields;
	}

	/**
	 * Does not call super.onUpdateResult, unlike the other list loaders in this package.
	 */
	@Override
	public void onUpdateResult(Map<String, Object> mapResult) {
		
		   
	}

	@Override
	public void showView(CommonViewHolder chlViewHolder,
			Map<String, Object> mapData) {

	}

	@Override
	public void resetView(CommonViewHolder chlViewHolder) {

	}

	@Override
	public void onFirstPageDataReady(int iErrCode, String arg1) {

	}
}

package com.talletia.iptvclient.android.androidsdk.uiframe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;

/**
 * Test side: a list loader of every channel (request 3000, by channel number) in pages of a given
 * size, as the app's channel lists build one. Keeps the code onFirstPageDataReady reports.
 */
public class ChannelPageLoader extends CommonListDataLoader {
	private final int pageSize;
	/** Extra request params, e.g. requestIP. */
	public final Map<String, String> params = new LinkedHashMap<>();
	/** The code of the last onFirstPageDataReady, null before. */
	public volatile Integer ready;

	public ChannelPageLoader(int pageSize) {
		super(new ArrayList<>(Arrays.asList("channelcode", "channelname", "mixno")));
		this.pageSize = pageSize;
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest req = new BaseRequest();
		req.setMsgCode(3000);
		req.setRecordNumPerPage(pageSize);
		Map<String, String> p = req.getRequestParamsMap();
		p.put("requestID", "3000");
		p.put("columncode", "");
		p.put("ordertype", "1");
		p.put("sorttype", "1");
		p.putAll(params);
		return req;
	}

	/** The channel code at a position, null while its page is not loaded (asking loads it). */
	public String code(int pos) {
		Map<String, Object> row = getData(pos, null);
		return row == null ? null : (String) row.get("channelcode");
	}

	@Override
	public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
		ready = iErrorCode;
	}

	@Override
	public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResults) {
	}

	@Override
	public void resetView(CommonViewHolder viewHolder) {
	}
}

/*
 * Requests the first page of favorite directories (message code 5000), 30 records, ordered by
 * directory name in ascending order. A timestamp taken from the shared IPTVClientTimeStampManager
 * instance under the "favoritedir" key goes with the request. The result fields are fixed to
 * directory attributes, and the view and result callbacks do nothing.
 */
package com.talletia.iptvclient.android.baseclient.operation.favorite;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientTimeStampManager;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FavoriteDirListOpt extends CommonListDataLoader {

	/**
	 * Set in the public constructor after the superclass is built, and read by getRequest, which
	 * needs it to be non-null.
	 */
	private IPTVClientTimeStampManager mTimeStampManager = null;
	
	/**
	 * Private, so every instance gets the fixed field list from getResultFieldList through the
	 * public constructor.
	 */
	private FavoriteDirListOpt (List<String> listResultFields) {
		super (listResultFields);
	}
	
	public FavoriteDirListOpt () {
		this (getResultFieldList());
		
		mTimeStampManager = IPTVClientTimeStampManager.getInstance();
	}
	
	@Override
	public BaseRequest getRequest() {
		BaseRequest req = new BaseRequest();
		Map<String, String> map = req.getRequestParamsMap();
		req.setMsgCode(5000);
		
		// The page settings on the request object match the pageno and numperpage parameters: page
		// 1, 30 records.
		req.setPageNum(1);
		req.setRecordNumPerPage(30);
		map.put("requestID", String.valueOf(5000));
		map.put("pageno", "1");
		map.put("numperpage", String.valueOf("30"));
		map.put("dirtype", "1");
		map.put("unique", "1");
		
		// With no timestamp map an empty string is sent. Otherwise the favoritedir entry must be a
		// String or absent, because of the cast; an absent entry puts null.
		Map<String, Object> mapTimeStamp = mTimeStampManager.getTimeStamp();
		if(null == mapTimeStamp)
		{
			map.put("timestamp", "");	
		}
		else
		{
			map.put("timestamp", (String)mapTimeStamp.get("favoritedir"));	
		}
		
		
		// Both sort values are sent as the integer codes of the SortType constants, converted to
		// strings.
		map.put("ordertype", String.valueOf(SortType.TYPE_SORTTYPE_FAVORITEDIR_LIST_BY_DIRNAME.getIntValue()));
		map.put("sorttype", String.valueOf(SortType.TYPE_SORTTYPE_UP.getIntValue()));
		
		return req;
	}
	private static List<String> getResultFieldList(){
		List<String> resultFields = new ArrayList<String>();
		resultFields.add("returncode");
		resultFields.add("errormsg");
		resultFields.add("totalcount");
		resultFields.add("dirid");
		resultFields.add("dirname");
		resultFields.add("savetime");
		resultFields.add("dirtype");
		resultFields.add("userid");
		
		return resultFields;
	}
	@Override
	public void showView(CommonViewHolder viewHolder, Map<String, Object> dataMap) {
		
		
	}

	@Override
	public void resetView(CommonViewHolder viewHolder) {
				
	}

	@Override
	public void onUpdateResult(Map<String, Object> mapResult) {
		
	}
	

}

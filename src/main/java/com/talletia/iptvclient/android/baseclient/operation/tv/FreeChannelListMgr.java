/*
 * Keeps one shared set of free live-TV channel codes. queryData reads the free column code from
 * portal config and starts a list load. The inner FreeChannelList loader writes each returned row
 * into mMapData, keyed by channel code, and isFreeChannel answers lookups from that map.
 * mGetDataSate moves from DATA_NEW to DATA_QUERYING, then to DATA_READY or DATA_FAILED. A lookup
 * made after a failure starts a fresh query. The inner class is non-static, so it shares the
 * manager's map, column code and state.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeChannelListMgr {
	public final static String TAG_FLAG = "FreeChannelList";

	/**
	 * Created lazily on the first getInstance call and then reused.
	 */
	private static FreeChannelListMgr mFreeChannelListMgr;

	private String mFreeColumnCode = "";

	public final static int DATA_FAILED = -1;
	public final static int DATA_NEW = 0;
	public final static int DATA_QUERYING = 1;
	public final static int DATA_READY = 2;
	/**
	 * queryData sets DATA_QUERYING, and the loader's first-page callback sets DATA_READY or
	 * DATA_FAILED; isFreeChannel acts only on DATA_FAILED.
	 */
	private int mGetDataSate = DATA_NEW;
	private FreeChannelList mFreeChannelList = new FreeChannelList(getReturnFields());

	public static FreeChannelListMgr getInstance() {
		if (mFreeChannelListMgr == null) {
			mFreeChannelListMgr = new FreeChannelListMgr();
		}
		return mFreeChannelListMgr;
	}

	/**
	 * Maps channel code to its full result row; the map is created on the first queryData call.
	 */
	private Map<String, Map<String, Object>> mMapData;

	public void queryData() {
		if (mMapData == null) {
			mMapData = new HashMap<String, Map<String, Object>>();
		}
		// Emptied on every call, even when a query is already running and no new one starts; rows
		// from that query still arrive here because the same map object is reused.
		mMapData.clear();
		mFreeColumnCode = BaseClientUtil
				.getPortalConfig("Column_Code_LiveTV_Free");
		LogEx.d(TAG_FLAG, "mFreeColumnCode=" + mFreeColumnCode);
		LogEx.d(TAG_FLAG, "mGetDataSate=" + mGetDataSate);

		// Skips the query when no free column is configured or one is already running, so repeated
		// calls don't stack requests.
		if (!StringUtil.isEmptyString(mFreeColumnCode)
				&& (mGetDataSate != DATA_QUERYING)) {
			mFreeChannelList.prepareAllData();
			mGetDataSate = DATA_QUERYING;
		}

	}

	public boolean isFreeChannel(String ChannelCode) {
		// After a failed load, a lookup restarts the query and reports the channel as not free;
		// while new or querying, the map holds only the rows received so far.
		if (mGetDataSate == DATA_FAILED) {
			queryData();
			return false;
		}
		if (StringUtil.isEmptyString(ChannelCode)) {
			return false;
		}
		return mMapData.containsKey(ChannelCode);
	}

	private List<String> getReturnFields() {
		List<String> resultFields = new ArrayList<String>();

		resultFields.add("returncode");
		resultFields.add("errormsg");
		resultFields.add("totalcount");
		resultFields.add("usermixno");
		resultFields.add("channelcode");
		resultFields.add("mixno");
		resultFields.add("channelname");
		resultFields.add("tvodavailable");
		resultFields.add("tvodenable");
		resultFields.add("hasprogram");
		resultFields.add("filename");
		resultFields.add("bitrate");
		resultFields.add("columncode");
		resultFields.add("islock");
		return resultFields;
	}

	public class FreeChannelList extends CommonListDataLoader {

		public FreeChannelList(List<String> listResultFields) {
			super(listResultFields);
		}

		@Override
		public void showView(CommonViewHolder chlViewHolder,
				Map<String, Object> mapData) {

		}

		@Override
		public void resetView(CommonViewHolder chlViewHolder) {
		}

		@Override
		public BaseRequest getRequest() {
			// Asks for the first page only, 30 records from the free column, sorted ascending by
			// mix number.
			BaseRequest req = new BaseRequest();
			Map<String, String> map = req.getRequestParamsMap();
			req.setMsgCode(3000);
			req.setPageNum(1);
			req.setRecordNumPerPage(30);
			map.put("requestID", String
					.valueOf(3000));
			map.put("columncode", mFreeColumnCode);
			map.put("mediaservices", "2");
			map.put("ordertype", ""
					+ SortType.TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO
							.getIntValue());
			map
					.put("sorttype", ""
							+ SortType.TYPE_SORTTYPE_UP.getIntValue());
			map
					.put(
							"fields",
							"channelcode,usermixno,mixno,channelname,filename,bitrate,ippvenable,columncode,islock,tsavailable");
			return req;
		}

		@Override
		public void onUpdateResult(Map<String, Object> mapResult) {
			super.onUpdateResult(mapResult);
			String strChannelCode = (String) mapResult.get("channelcode");
			// A later row with the same channel code replaces the earlier one.
			mMapData.put(strChannelCode, mapResult);
		}

		@Override
		public void onFirstPageDataReady(int iErrCode, String arg1) {
			LogEx.d(TAG_FLAG, "iErrCode=" + iErrCode + ", arg1");
			// Only the error code decides the state, so a success with zero rows is still
			// DATA_READY.
			if (iErrCode == 0) {// success
				mGetDataSate = DATA_READY;
				LogEx.d(TAG_FLAG, "Count=" + this.getCount());
			}else{//failed
				mGetDataSate = DATA_FAILED;
			}
		}
	}
}

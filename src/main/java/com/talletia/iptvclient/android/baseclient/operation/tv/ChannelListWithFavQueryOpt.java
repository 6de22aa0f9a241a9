/*
 * Fetches one column's channels from the server and turns each result row into a ChannelBean with
 * favourite, NPVR, time-shift, lock and subscription flags. The constructor resolves the server
 * URL from request config 3006. getRequest builds the paged query, onUpdateResult converts each
 * returned row, and onFirstPageDataReady hands the gathered list or a failure to the listener.
 * Callers should take the field list from getResultFieldList before building the loader, since
 * that call also fills the static fields string sent with every request. They should also call
 * setSubscribedList before loading to get subscription marks.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelListWithFavQueryOpt extends CommonListDataLoader {
	private static final String LOG_TAG = "ChannelListWithFavQueryOpt";

	/**
	 * Created once per instance and only appended to, so rows from every page accumulate; the same
	 * list object is handed to the listener.
	 */
	private ArrayList<ChannelBean> mChannelList; // 频道列表

	/**
	 * Static, so it is shared by all instances; it is written only by getResultFieldList and sent
	 * as the fields parameter.
	 */
	private static String filterStr = "";

	private String mstrUrl = "";

	private String m_columnCode = "";

	private String m_allColumnCode = "";

	/**
	 * Mix numbers of subscribed channels; while this is null, every channel is marked
	 * unsubscribed.
	 */
	private ArrayList<String> subscribedList;

	/**
	 * 当数据都加载完毕时，通过此类向应用层返回数据.
	 * 
	 */
	public interface ChannelListWithFavQueryLister {
		/**
		 * 获取回调.
		 * 
		 * @param mContentInfoList
		 *            列表信息
		 */
		void onListGet(ArrayList<ChannelBean> mContentInfoList);

		/**
		 * 获取失败.
		 */
		void onListGetFail();

	}

	private ChannelListWithFavQueryLister listener;

	public ChannelListWithFavQueryOpt(List<String> listResultFields,
			ChannelListWithFavQueryLister lister, String columnCode,
			String allColumnCode) {
		super(listResultFields);
		this.listener = lister;
		this.mChannelList = new ArrayList<ChannelBean>();
		this.mstrUrl = BaseClientUtil.getReqConfigUrl(3006);
		this.m_columnCode = columnCode;
		this.m_allColumnCode = allColumnCode;
	}

	@Override
	public BaseRequest getRequest() {
		BaseRequest request = new BaseRequest();
		// Each page holds 15 records.
		request.setRecordNumPerPage(15);
		request.setMsgCode(3006);
		Map<String, String> f_mapPara = request.getRequestParamsMap();
		f_mapPara.put("ServerUrl", mstrUrl);
		f_mapPara.put("columncode", m_columnCode);
		f_mapPara.put("fields", filterStr);
		// The second constructor argument goes out as favcolumncode, while the first is the column
		// being listed.
		f_mapPara.put("favcolumncode", m_allColumnCode);
		f_mapPara.put("mediaservices", "2");
		f_mapPara.put("ordertype", "1");
		return request;
	}

	@Override
	public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
		// 0 means success and delivers whatever onUpdateResult has gathered, which may be an empty
		// list.
		if (iErrorCode == 0) {
			if (listener != null) {
				listener.onListGet(mChannelList);
			}
		} else if (iErrorCode == 50991021) {
			LogEx.w("ChannelList", "onFirstPageDataReady,"
					+ "listview load search channel list is null!iErrorCode: "
					+ iErrorCode);
			if (listener != null) {
				listener.onListGetFail();
			}
		} else {
			LogEx.w("ChannelList", "iErrorCode=" + iErrorCode + ",strErrorMsg="
					+ strErrorMsg);
			if (listener != null) {
				listener.onListGetFail();
			}
		}
	}

	@Override
	public void resetView(CommonViewHolder arg0) {

	}

	@Override
	public void showView(CommonViewHolder arg0, Map<String, Object> map) {

	}

	/**
	 * 将每条返回结果转换为频道对象并加入频道列表
	 */
	@Override
	public void onUpdateResult(Map<String, Object> mapResult) {
		ChannelBean channelInfo = new ChannelBean();
		channelInfo.setChannelCode((String) mapResult.get("channelcode"));
		String channelMixNo = (String) mapResult.get("mixno");
		channelInfo.setChannelMixNo(channelMixNo);
		channelInfo.setChannelName((String) mapResult.get("channelname"));
		channelInfo.setColumeCode((String) mapResult.get("columncode"));
		channelInfo.setChannelImgPath((String) mapResult.get("filename"));
		channelInfo.setHasprogram((String) mapResult.get("hasprogram"));
		channelInfo.setTvodenable((String) mapResult.get("tvodenable"));
		channelInfo.setTvodavailable((String) mapResult.get("tvodavailable"));
		channelInfo.setRatingID((String) mapResult.get("ratingid"));
		// isfavourite and npvravailable are compared directly, so these fields must be present in
		// every row. The flags below tolerate a missing value.
		if (((String) mapResult.get("isfavourite")).equals("1")) {
			channelInfo.setInFavorites(true);
		} else {
			channelInfo.setInFavorites(false);
		}
		if (((String) mapResult.get("npvravailable")).equals("1")) {
			channelInfo.setNPVREnable(true);
		} else {
			channelInfo.setNPVREnable(false);
		}
		// Time shift is on only when timeshiftenable is "1" and tsavailable parses to a positive
		// integer. "1" with "30" gives true; "1" with "0" or "abc" gives false, and "abc" also
		// logs a warning.
		boolean supportTimeshif = false;
		String supportTS = (String) mapResult.get("timeshiftenable");
		if ((supportTS != null) && (supportTS.equals("1"))) {
			supportTimeshif = true;
		}
		boolean tsflag = false;
		String tsavailble = (String) mapResult.get("tsavailable");
		if ((tsavailble != null) && (!tsavailble.equals(""))) {
			try {
				int ts = Integer.parseInt(tsavailble);
				if (ts > 0) {
					tsflag = true;
				}
			} catch (Exception e) {
				LogEx.w("ChannelListWithFavQueryOpt",
						"tsavailble is not a integer");
			}
		}
		if ((!tsflag) || (!supportTimeshif)) {
			channelInfo.setSupportTimeShift(false);
		} else {
			channelInfo.setSupportTimeShift(true);
		}

		String isLocked = (String) mapResult.get("islocked");
		if ((isLocked != null) && ("1".equals(isLocked))) {
			channelInfo.setLocked(true);
		} else {
			channelInfo.setLocked(false);
		}

		// Matching compares mix number strings exactly, so "0101" in the subscribed list does not
		// match a row with "101".
		if ((subscribedList != null)&&(subscribedList.contains(channelMixNo))) {
			channelInfo.setSubscribed(true);
		}else{
			channelInfo.setSubscribed(false);
		}

		mChannelList.add(channelInfo);
		// Passed on to the superclass after the bean is stored.
		super.onUpdateResult(mapResult);
	}

	/**
	 * CHANNEL 需要的字段
	 * 
	 * @return
	 */
	public static List<String> getResultFieldList() {
		List<String> listResultFields = new ArrayList<String>();
		// 频道出参数
		listResultFields.add("mixno");
		listResultFields.add("channelname");
		listResultFields.add("filename");
		listResultFields.add("isfavourite");
		listResultFields.add("ratingid");
		listResultFields.add("columncode");
		listResultFields.add("channelcode");
		listResultFields.add("npvravailable");// NPVR
		listResultFields.add("tvodavailable");
		listResultFields.add("tsavailable");// 时移缓冲
		listResultFields.add("timeshiftenable");// 时移开关
		listResultFields.add("hasprogram");// 有无节目
		listResultFields.add("tvodavailable");
		listResultFields.add("tvodenable");
		listResultFields.add("islocked");// 是否加锁
		
		// Names the same fields as the list above, joined by commas, and is the value getRequest
		// sends as fields.
		filterStr = "mixno,channelname,filename,isfavourite,columncode,ratingid,npvravailable,tvodavailable,tsavailable,timeshiftenable,islocked,channelcode,hasprogram,tvodenable";

		return listResultFields;
	}

	/**
	 * The reference is kept, so later changes to the caller's list affect rows converted
	 * afterwards.
	 */
	public void setSubscribedList(ArrayList<String> subscribedList){
		this.subscribedList = subscribedList;
	}


}

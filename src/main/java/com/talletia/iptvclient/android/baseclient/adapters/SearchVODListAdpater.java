/*
 * Shows paged search results for on-demand video in a ListView, one row per hit. The constructor
 * builds an inner SearchVODListDataLoader that requests only the RawData result field and asks it
 * for the first page. For each page, getRequest builds a POST request whose JSON body carries the
 * search key, user, paging and media filters. onParseResult passes the returned text to
 * analysisSearchCommonJson, which turns the response's parallel JSON arrays into one map per item.
 * getView hands its row holder to the loader's getData, and the showView and resetView overrides
 * fill or clear a holder from one item map. The highlighted row lives in m_iCursor, which both
 * getView and setHighlight read, and the total hit count lives in mIntSearchTotalNum, which the
 * parser writes and onParseResult reports.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientHLSAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientLimitDataManager;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodBasicRsp;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;
import com.talletia.iptvclient.android.baseclient.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter whose row data is held by m_searchVODListDataLoader; the adapter itself keeps only the
 * highlight cursor, the search key and the last total hit count.
 */
public class SearchVODListAdpater extends BaseAdapter {
	/**
	 * Page size kept as a string because it is sent as PageRows in the JSON body; getRequest also
	 * parses it to an int for setRecordNumPerPage, so both always carry the same value.
	 */
	private static final String STR_PREPAGE_NUM = "20";
	/**
	 * Prefix put before the first poster file name in each parsed item; getItem also sets it as
	 * the poster path of the returned VodBasicRsp.
	 */
	private static final String STR_DEFAULT_POSTER_PATH = "../images/poster/";
	/**
	 * Prefix put before MarkFileName when the parser stores it in an item map.
	 */
	private static final String STR_DEFAULT_MARK_PATH = "../images/markurl/";
	/**
	 * TotalHits from the last response that parsed with ErrorCode 0, or 0 after a nonzero
	 * ErrorCode; a JSONException leaves it unchanged. onParseResult reports it as the result
	 * count.
	 */
	private int mIntSearchTotalNum = 0;
	/**
	 * Position of the highlighted row, -1 when none; setHighlight changes it and getView reads it
	 * to choose each row's background.
	 */
	private int m_iCursor = -1;
	/**
	 * Search condition sent as Condition in every page request; it is fixed for this adapter's
	 * lifetime.
	 */
	private String m_strSearchKey = "";

	private Activity m_activity = null;
	private LayoutInflater m_inflater = null;
	private SearchVODListOnClickCallback m_onCallBack = null;
	/**
	 * Package-private so other code in the package can reach the loader; it owns the paged item
	 * maps that back getCount, getItem and getView.
	 */
	SearchVODListDataLoader m_searchVODListDataLoader = null;
	private ListView m_lvewSearchVOD = null;

	/**
	 * One holder per inflated row, stored as the row view's tag; getView reuses it on recycled
	 * rows and setHighlight reads it to change a visible row's background.
	 */
	public class SearchVODListViewHolder extends CommonViewHolder {
		public RelativeLayout m_rlayoutItemBg;
		public ImageView m_ivewVODPoster;
		public LinearLayout m_llayoutVODInfoBg;
		public TextView m_txtvewPrevueName;
		public ImageView m_ivewTag0;
		public TextView m_txtvewCountryName;
		public ImageView m_ivewTag1;
		public TextView m_txtvewYear;
		public ImageView m_ivewTag2;
		public TextView m_txtvewGenre;
		public ImageView m_ivewTag3;
		public TextView m_txtvewDuration;
	}

	/**
	 * Row click callback; clickedViewId lets the receiver tell a poster click from a click on the
	 * info area of the same row.
	 */
	public interface SearchVODListOnClickCallback {

		public void onClick(View view, View parentView, int itemIndex,
				int clickedViewId);
	}

	/**
	 * The activity must not be null, since its application context is used at once to get the
	 * inflater.
	 */
	public SearchVODListAdpater(Activity activity, ListView listview,
			SearchVODListOnClickCallback call, String searchkey) {
		LogEx.d("Search",
				"SearchVODListAdpater: SearchVODListAdpater start.");
		m_activity = activity;
		m_inflater = LayoutInflater
				.from(m_activity.getApplicationContext());
		m_lvewSearchVOD = listview;
		m_onCallBack = call;
		m_strSearchKey = searchkey;
		// The loader asks only for the RawData field, the single key onParseResult reads the
		// response text from; it is switched to raw mode before the first page is requested.
		m_searchVODListDataLoader = new SearchVODListDataLoader(
				getResultFields(9010));
		m_searchVODListDataLoader.setRawMode(true);
		m_searchVODListDataLoader.prepareFirstPageData();
		LogEx.d("Search",
				"SearchVODListAdpater: SearchVODListAdpater end.");
	}

	@Override
	public int getCount() {
		LogEx.d("Search",
				"SearchVODListAdpater: getCount start.");
		// The loader's count, which onParseResult sets from TotalHits, so it reflects the whole
		// search rather than the rows of one page.
		return m_searchVODListDataLoader.getCount();
	}

	@Override
	public Object getItem(int position) {

		LogEx.d("Search",
				"SearchVODListAdpater: getItem start.");
		// Builds a new VodBasicRsp from the item map on each call; every value is cast to String,
		// so a non-string value in the map would throw ClassCastException.
		Map<String, Object> item = m_searchVODListDataLoader.getData(position,
				null);
		VodBasicRsp vodBasicRsp = new VodBasicRsp();
		vodBasicRsp.setContentCode((String) item.get("ContentCode"));
		vodBasicRsp.setProgramName((String) item.get("ContentName"));
		vodBasicRsp.setProgramType((String) item.get("SubType"));
		vodBasicRsp.setProgramCode((String) item.get("ProgramCode"));
		vodBasicRsp.setColumnCode((String) item.get("SubjectCode"));
		vodBasicRsp.setPosterFileList((String) item.get("PostFileList"));
		vodBasicRsp.setPosterPath(STR_DEFAULT_POSTER_PATH);
		// Program code and series program code are both taken from the same ProgramCode entry.
		vodBasicRsp.setSeriesProgramCode((String) item.get("ProgramCode"));
		vodBasicRsp.setSeriesNum((String) item.get("SeriesNum"));
		LogEx.d("Search", "SearchVODListAdpater: getItem end.");
		return vodBasicRsp;
	}

	@Override
	public long getItemId(int position) {
		LogEx.d("Search", "SearchVODListAdpater: getItemId start. position = "
				+ position);
		// Row ids are just positions, so an id is stable only while the result list is unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		LogEx.d("Search", "SearchVODListAdpater: getView start. position = "
				+ position);
		final SearchVODListViewHolder mHolder;
		// A new row inflates the phone or pad layout once, scales each child through
		// DisplayManager and keeps the looked-up views in the holder, so recycled rows skip every
		// findViewById.
		if (null == convertView) {
			mHolder = new SearchVODListViewHolder();
			if (MainFragmentBaseActivity.isPhoneMode()) {
				convertView = m_inflater.inflate(R.layout.search_vodlist_item,
						null);
			} else {
				convertView = m_inflater.inflate(
						R.layout.search_vodlist_item_pad, null);
			}
			mHolder.m_rlayoutItemBg = (RelativeLayout) convertView
					.findViewById(R.id.searchvod_item_rlayout);
			DisplayManager.scaleView(mHolder.m_rlayoutItemBg);
			mHolder.m_ivewVODPoster = (ImageView) convertView
					.findViewById(R.id.searchvod_item_poster_img);
			DisplayManager.scaleView(mHolder.m_ivewVODPoster);
			mHolder.m_llayoutVODInfoBg = (LinearLayout) convertView
					.findViewById(R.id.searchvod_info_llayout);
			DisplayManager.scaleView(mHolder.m_llayoutVODInfoBg);
			mHolder.m_txtvewPrevueName = (TextView) convertView
					.findViewById(R.id.searchvod_filename_txtvew);
			// The name, country and genre texts get a 20-pixel horizontal fading edge so long
			// values fade out rather than being cut off sharply.
			mHolder.m_txtvewPrevueName.setHorizontalFadingEdgeEnabled(true);
			mHolder.m_txtvewPrevueName.setFadingEdgeLength(20);
			DisplayManager.scaleView(mHolder.m_txtvewPrevueName);
			mHolder.m_ivewTag0 = (ImageView) convertView
					.findViewById(R.id.searchvod_detail_img0);
			DisplayManager.scaleView(mHolder.m_ivewTag0);
			mHolder.m_txtvewCountryName = (TextView) convertView
					.findViewById(R.id.searchvod_countryname_txtvew);
			mHolder.m_txtvewCountryName.setHorizontalFadingEdgeEnabled(true);
			mHolder.m_txtvewCountryName.setFadingEdgeLength(20);
			DisplayManager.scaleView(mHolder.m_txtvewCountryName);
			mHolder.m_ivewTag1 = (ImageView) convertView
					.findViewById(R.id.searchvod_detail_img1);
			DisplayManager.scaleView(mHolder.m_ivewTag1);
			mHolder.m_txtvewYear = (TextView) convertView
					.findViewById(R.id.searchvod_year_txtvew);
			DisplayManager.scaleView(mHolder.m_txtvewYear);
			mHolder.m_ivewTag2 = (ImageView) convertView
					.findViewById(R.id.searchvod_detail_img2);
			DisplayManager.scaleView(mHolder.m_ivewTag2);
			mHolder.m_txtvewGenre = (TextView) convertView
					.findViewById(R.id.searchvod_genre_txtvew);
			mHolder.m_txtvewGenre.setHorizontalFadingEdgeEnabled(true);
			mHolder.m_txtvewGenre.setFadingEdgeLength(20);
			DisplayManager.scaleView(mHolder.m_txtvewGenre);
			mHolder.m_ivewTag3 = (ImageView) convertView
					.findViewById(R.id.searchvod_detail_img3);
			DisplayManager.scaleView(mHolder.m_ivewTag3);
			mHolder.m_txtvewDuration = (TextView) convertView
					.findViewById(R.id.searchvod_duration_txtvew);
			DisplayManager.scaleView(mHolder.m_txtvewDuration);
			// The tag must be set here: the else branch below and setHighlight both cast getTag()
			// back to this holder type.
			convertView.setTag(mHolder);
		} else {
			mHolder = (SearchVODListViewHolder) convertView.getTag();
		}

		LogEx.d("Search", "SearchVODListAdpater: getView start. m_iCursor = "
				+ m_iCursor);
		// The background is set on every call because a recycled row may still carry the highlight
		// of the position it showed before.
		if (m_iCursor == position) {
			mHolder.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_hl_bg);
		} else {
			mHolder.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_bg);
		}
		// Final copies for the click listeners; the listeners are set again on each call, so a
		// recycled row always reports its current position.
		final View view = convertView;
		final int itemPosition = position;
		final SearchVODListViewHolder holder = mHolder;

		mHolder.m_ivewVODPoster.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogEx.d("Search",
						"SearchVODListAdpater: m_ivewVODPoster onClick start. ");
				// Reports the row view, the parent list, the position and the poster's view id to
				// the callback.
				m_onCallBack.onClick(view, parent, itemPosition,
						holder.m_ivewVODPoster.getId());
			}
		});

		mHolder.m_llayoutVODInfoBg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogEx.d("Search",
						"SearchVODListAdpater: m_llayoutVODPrevueBg onClick start. ");
				// Same callback as the poster, but with the info area's id so the receiver can
				// tell the two click targets apart.
				m_onCallBack.onClick(view, parent, itemPosition,
						holder.m_llayoutVODInfoBg.getId());
			}
		});

		// Fills the holder from the loader's data for this position; it runs last, after the
		// background and listeners are set.
		m_searchVODListDataLoader.getData(position, mHolder);
		return convertView;
	}

	/**
	 * Maps a type to the result field names the loader should extract: 9010 gives only RawData,
	 * 3005 gives seven program fields, and any other type gives null.
	 */
	private List<String> getResultFields(int type) {
		LogEx.d("Search", "getResultFields: type = " + type);

		List<String> resultFields = new ArrayList<String>();
		switch (type) {
		case 9010:
			resultFields.add("RawData");
			break;
		case 3005:
			resultFields.add("prevuecode");
			resultFields.add("prevuename");
			resultFields.add("channelcode");
			resultFields.add("begintime");
			resultFields.add("endtime");
			resultFields.add("utcbegintime");
			resultFields.add("utcendtime");
			break;
		default:
			resultFields = null;
			break;
		}

		return resultFields;
	}

	/**
	 * Changes the highlight directly on visible rows only; rows off screen pick up the right
	 * background later in getView through m_iCursor.
	 */
	public void setHighlight(int cur) {
		LogEx.d("Search",
				"SearchVODListAdpater: setHighlightChannel start. cur = " + cur);

		// Children of a ListView are indexed from the first visible position, so a list position p
		// is child p - fisrtPostion. Example: first visible 10, old cursor 12, new cursor 15
		// resets child 2, highlights child 5 and stores 15.
		int fisrtPostion = m_lvewSearchVOD.getFirstVisiblePosition();

		Log.d("Search", "oldcursor:" + m_iCursor);
		Log.d("Search", "newcursor:" + cur);
		Log.d("Search", "fisrtPostion:" + fisrtPostion);

		// Passing the current cursor again changes nothing.
		if (cur != m_iCursor) {

			if (m_iCursor >= 0) {
				View viewOld = m_lvewSearchVOD
						.getChildAt(m_iCursor - fisrtPostion);
				// getChildAt returns null when the old row is scrolled off screen or the index is
				// negative, so such rows are skipped.
				if (null != viewOld) {
					SearchVODListViewHolder viewHolderOld = (SearchVODListViewHolder) viewOld.getTag();
					viewHolderOld.m_rlayoutItemBg
							.setBackgroundResource(R.drawable.livetv_line_bg);
				}
			}

			View viewNew = m_lvewSearchVOD.getChildAt(cur - fisrtPostion);
			if (null != viewNew) {
				SearchVODListViewHolder viewHolderNew = (SearchVODListViewHolder) viewNew
						.getTag();
				viewHolderNew.m_rlayoutItemBg
						.setBackgroundResource(R.drawable.livetv_line_hl_bg);
			}
			// The cursor is stored even when the new row is not visible, so getView highlights it
			// once it scrolls into view.
			m_iCursor = cur;
		}
	}

	private void showVODDefaultPoster(SearchVODListViewHolder viewHolderCurrent) {
		LogEx.d("Search",
				"SearchVODListAdpater: showVODDefaultPoster start. ");
		// Any exception from setting the drawable is caught and printed so that filling a row goes
		// on.
		try {
			viewHolderCurrent.m_ivewVODPoster
					.setImageResource(R.drawable.common_default_poster);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 获取需要过滤的频道码串, 格式如: chanacode1|chanacode2|chanacode3
	 * 
	 * @return 需要过滤的频道码串
	 */
	private String getLimitChannelCodeStr() {
		LogEx.d("Search",
				"SearchVODListAdpater: getLimitChannelCodeStr start. ");

		// Returns an empty string when filtering is off, when Search_devices_type is empty, or
		// when it is neither "1" nor "2".
		if (!UserUtil.isNeedToFilterClock()) {
			return "";
		}
		Map<String, Object> mapLimit = null;
		String m_strMediaServiceType = AccessLocalInfo
				.getPortalPropertyValueDirectly("Search_devices_type");
		// Type "1" takes the RTSP limit map and type "2" the full limit map; the same type also
		// picks which channel manager resolves the filter entries below.
		if (!StringUtil.isEmptyString(m_strMediaServiceType)) {
			if (m_strMediaServiceType.equals("1")) {
				mapLimit = IPTVClientLimitDataManager.getInstance()
						.getRTSPAllLimitMapData();
			} else if (m_strMediaServiceType.equals("2")) {
				mapLimit = IPTVClientLimitDataManager.getInstance()
						.getAllLimitMapData();
			} else {
				return "";
			}

			StringBuffer strlimitCodeBuffer = new StringBuffer();
			String m_strUserTeamId = AccessLocalInfo
					.getUserInfoValueDirectly("TeamID");
			String mstrFilterChannel = AccessLocalInfo
					.getPortalPropertyValueDirectly("FilterChannel"
							+ m_strUserTeamId);
			// The team-specific FilterChannel property is tried first; the default one is used
			// when it is null or empty.
			if (null == mstrFilterChannel || "".equals(mstrFilterChannel)) {
				mstrFilterChannel = AccessLocalInfo
						.getPortalPropertyValueDirectly("FilterChannelDefault");
			}
			if (null != mstrFilterChannel && !"".equals(mstrFilterChannel)) {
				// The property is a comma-separated list of mixno values; empty entries, as
				// between two commas in a row, are skipped.
				String[] filterMixno = mstrFilterChannel.split(",");
				for (String mixno : filterMixno) {
					if (!"".equals(mixno)) {
						// 待过滤的频道
						Map<String, Object> channelInfo;
						if (m_strMediaServiceType.equals("2")) {
							channelInfo = IPTVClientHLSAllChannelDataManager
									.getInstance().getAllChannelMapExtra(mixno,
											"mixno");
						} else {
							channelInfo = IPTVClientAllChannelDataManager
									.getInstance().getAllChannelMapExtra(mixno,
											"mixno");
						}

						String channelCode = (String) channelInfo
								.get("channelcode");
						// Codes already present as limit keys are not added here, since every
						// limit key is added after the loop. Example: filter entries resolving to
						// A and B with limit keys B and C give A|B|C, with the keys in the map's
						// iteration order.
						if (!mapLimit.containsKey(channelCode)) {
							strlimitCodeBuffer.append(channelCode).append("|");
						}
					}
				}
			}
			Set<String> codeSet = null;
			if (null != mapLimit) {
				codeSet = mapLimit.keySet();
			}
			if (codeSet != null) {
				for (String str : codeSet) {
					strlimitCodeBuffer.append(str).append("|");
				}
			}
			// Removes the trailing bar; an empty buffer yields an empty string.
			if (strlimitCodeBuffer.length() > 0) {
				strlimitCodeBuffer.delete(strlimitCodeBuffer.length() - 1,
						strlimitCodeBuffer.length());
			}
			LogEx.d("Search", "strlimitCodeBuffer.toString():"
					+ strlimitCodeBuffer.toString());
			return strlimitCodeBuffer.toString();
		} else {
			return "";
		}
	}

	/**
	 * Non-static inner class, so it reads the adapter's search key and total count and calls the
	 * adapter's notifyDataSetChanged.
	 */
	public class SearchVODListDataLoader extends CommonListDataLoader {

		public SearchVODListDataLoader(List<String> listResultFields) {
			super(listResultFields);
		}

		@Override
		public BaseRequest getRequest() {
			// The overload without a page number returns null; only the paged overload builds a
			// request.
			return null;
		}

		@Override
		public BaseRequest getRequest(int iPageNum) {
			LogEx.d("Search",
					"SearchVODListDataLoader getRequest start. iPageNum = "
							+ iPageNum);

			// Each page request uses message code 9001 and the fixed page size, and it is sent as
			// a POST to the search server address.
			BaseRequest req = new BaseRequest();
			req.setMsgCode(9001);
			req.setRecordNumPerPage(Integer.valueOf(STR_PREPAGE_NUM));
			
			Map<String, String> mapRequestParams = req.getRequestParamsMap();
			// When the request has no parameter map, none of the parameters below are set and the
			// request is returned without them.
			if (null != mapRequestParams) {
				// Cleared before filling so that only the keys set here are sent.
				mapRequestParams.clear();
				
				String m_strSearchServerIP = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
				String m_strSearchServerPort = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
				LogEx.d("Search", "SearchServer IP:PORT = " + m_strSearchServerIP + ":" + m_strSearchServerPort);
				// The target is the Search_Server_IP and Search_Server_Port portal properties
				// joined as "ip:port".
				String requestIP = m_strSearchServerIP + ":" + m_strSearchServerPort;
				mapRequestParams.put("requestIP", requestIP);
				mapRequestParams.put("requestMethod",
					"POST");

				JSONObject jsonObject = new JSONObject();
				try {
					// The user code comes from the FatherUserID user property and the team from
					// TeamID.
					String m_strUserCode = AccessLocalInfo
							.getUserInfoValueDirectly("FatherUserID");
					String m_strUserTeamId = AccessLocalInfo
							.getUserInfoValueDirectly("TeamID");
					LogEx.d("Search","m_strUserCode:"+m_strUserCode+";m_strUserTeamId:"+m_strUserTeamId);
					jsonObject.put("UserCode", m_strUserCode);
					jsonObject.put("TeamId", m_strUserTeamId);
				
					LogEx.d("Search","m_strSearchKey:"+m_strSearchKey);
					jsonObject.put("Condition", m_strSearchKey);
					String m_strConditionType = "16|17|18";
					LogEx.d("Search","m_strConditionType:"+m_strConditionType);
					jsonObject.put("ConditionType", m_strConditionType);
					jsonObject.put("SearchType", "4");//搜索类型
									
					jsonObject.put("PlatformId", "0");//平台
					jsonObject.put("LanguageType", "eng");
					jsonObject.put("CpCode", "");
					LogEx.d("Search","iPageNum:"+iPageNum);
	
					// PageNum is the loader's page number as a string; PageRows reuses the
					// constant that also sets the record count.
					jsonObject.put("PageNum", String.valueOf(iPageNum));
					jsonObject.put("PageRows", STR_PREPAGE_NUM);
					jsonObject.put("ContentType", "0");//内容类型,0是所有
					jsonObject.put("FilterType", "2");//过滤类型 ,2是HLS
	
					jsonObject.put("Language", "");
					jsonObject.put("Genre", "");
					jsonObject.put("SubGenre", "");
					jsonObject.put("Keywords", "");
					jsonObject.put("Tags", "");
					jsonObject.put("ContentCode", "");
					jsonObject.put("UnContentCode", "");
					jsonObject.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");//分级
					
					jsonObject.put("ShowTime", "");
					
					jsonObject.put("StartTime", "");
					jsonObject.put("EndTime", "");
					jsonObject.put("SortType", "4");
					
					// MediaServices follows Search_devices_type: "3" or an empty value sends "2",
					// "1" and "2" pass through unchanged, and any other non-empty value leaves the
					// key out of the body.
					String m_strMediaServiceType = AccessLocalInfo
							.getPortalPropertyValueDirectly("Search_devices_type");
					if (!StringUtil.isEmptyString(m_strMediaServiceType)) {//设备类型
						if (m_strMediaServiceType.equals("3")) {
							jsonObject.put("MediaServices", "2");
						} else {
							if (m_strMediaServiceType.equals("1")
									|| m_strMediaServiceType.equals("2")) {
								jsonObject.put("MediaServices",
										m_strMediaServiceType);
							}
						}
					} else {
						jsonObject.put("MediaServices", "2");
					}
					
					jsonObject.put("RspField", "");
				} catch (JSONException e) {
					// On a JSONException the object built so far is still serialized and sent
					// below.
					e.printStackTrace();
				}
				LogEx.d("Search","SearchVODListDataLoader getRequest:"+jsonObject.toString());
				// The whole JSON body travels as one string under requestData.
				mapRequestParams.put("requestData",
						jsonObject.toString());
			}
			req.setRequestParamsMap(mapRequestParams);
			LogEx.d("Search",
					"SearchVODListDataLoader getRequest end. ");
			return req;
		}

		@Override
		public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
			LogEx.d("Search",
					"SearchVODListDataLoader onFirstPageDataReady start. strErrorMsg = "
							+ strErrorMsg);
			// Only error code 0 refreshes the list; any other code is logged, with an extra line
			// for network errors, and nothing is retried here.
			if (0 == iErrorCode) {
				notifyDataSetChanged();
			} else {
				LogEx.w("ChannelList", "iErrorCode=" + iErrorCode
						+ ",strErrorMsg=" + strErrorMsg);
				if (ErrCode.isNetWorkErrorCode(iErrorCode)) {
					LogEx.e("Search", "network error");
				}
			}
			LogEx.d("Search",
					"SearchVODListDataLoader onFirstPageDataReady end. ");
		}

		@Override
		public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
			LogEx.d("Search",
					"SearchVODListDataLoader onParseResult start. mapResult = "
							+ mapResult);
			// Gives one of three outcomes: an error result when the map is null, null when the raw
			// text is empty, or the outcome of analysisSearchCommonJson.
			ResponseParseResult result = new ResponseParseResult();
			if (null == mapResult) {
				LogEx.w("Search",
						"null == mapResult");
				result.setResultCode(ClientErrCode.getErrCode(
						9001,
						2));
				result.setErrorMsg("null == mapResult or null == result");
			} else {
				String strResponseJson = (String) mapResult
						.get("RawData");
				LogEx.d("Search", "strResponse:" + strResponseJson);
				if (StringUtil.isEmptyString(strResponseJson)) {
					LogEx.w("Search",
							"null == strResponseJson");
					// An empty RawData returns null instead of a result object.
					result = null;
				} else {
					List<Map<String, Object>> commonList = new ArrayList<Map<String, Object>>();
					int iParseCode = analysisSearchCommonJson(strResponseJson,
							commonList);

					// A nonzero parse code is passed through as the result code, whether it came
					// from the server's ErrorCode or from a parse failure.
					if (iParseCode != 0) {
						result.setResultCode(iParseCode);
						result.setErrorMsg("Failed to parse results!");
					} else {
						result.setResultCode(0);
						// The count is TotalHits for the whole search, while the results hold only
						// this page's rows.
						result.setCount(mIntSearchTotalNum);
						result.setResults(commonList);
					}
				}
			}

			return result;
		}

		@Override
		public void resetView(CommonViewHolder viewHolder) {
			// Clears the poster tag and every text so a recycled row shows nothing from its old
			// item; the poster image itself is not cleared here.
			if (null != viewHolder) {
				SearchVODListViewHolder viewHolderCurrent = (SearchVODListViewHolder) viewHolder;
				viewHolderCurrent.m_ivewVODPoster.setTag("");
				viewHolderCurrent.m_txtvewPrevueName.setText("");
				viewHolderCurrent.m_txtvewCountryName.setText("");
				viewHolderCurrent.m_txtvewYear.setText("");
				viewHolderCurrent.m_txtvewGenre.setText("");
				viewHolderCurrent.m_txtvewDuration.setText("");
			}
		}

		@Override
		public void showView(CommonViewHolder viewHolder,
				Map<String, Object> mapResult) {
			LogEx.d("Search", "SearchVODListDataLoader showView start. ");
			
			if (null == viewHolder) {
				LogEx.w("Search", "viewHolder is null.");
			} else {
				SearchVODListViewHolder viewHolderCurrent = (SearchVODListViewHolder) viewHolder;
				if (null != mapResult) {
					String strPostUrl = (String) mapResult.get("PostFileList");
					LogEx.d("Search", "strPostUrl: " + strPostUrl);
					// A non-empty PostFileList is already the prefixed path built by the parser
					// and is handed to ImageDisplayMgr; otherwise the default poster is shown.
					if (!StringUtil.isEmptyString(strPostUrl)) {
						ImageDisplayMgr
								.getInstance()
								.showImageView(
										strPostUrl,
										viewHolderCurrent.m_ivewVODPoster,
										70,
										100,
										1);
					} else {
						showVODDefaultPoster(viewHolderCurrent);
						LogEx.w("Search", "strPosterURL Null");
					}

					String strProgramName = (String) mapResult
							.get("ContentName");
					viewHolderCurrent.m_txtvewPrevueName
							.setText(strProgramName);
					LogEx.d("Search", "strProgramName: " + strProgramName);

					String strCountryName = (String) mapResult
							.get("CountryName");
					viewHolderCurrent.m_txtvewCountryName
							.setText(strCountryName);
					LogEx.d("Search", "strCountryName: " + strCountryName);

					String strYear = (String) mapResult.get("ReleaseYear");
					viewHolderCurrent.m_txtvewYear.setText(strYear);
					LogEx.d("Search", "strYear: " + strYear);

					String strGenre = (String) mapResult.get("Genre");
					viewHolderCurrent.m_txtvewGenre.setText(strGenre);
					LogEx.d("Search", "strGenre: " + strGenre);

					// ElapsedTime is formatted by TimeShowUtil.getDuration with the HH:mm:ss
					// pattern, and a unit is then added: "1" becomes "1min", "45" becomes
					// "45mins", and an empty value stays empty.
					String strDuration = TimeShowUtil.getDuration(
							(String) mapResult.get("ElapsedTime"),
							"HH:mm:ss");
					if (!StringUtil.isEmptyString(strDuration)) {
						if (strDuration.equals("0") || strDuration.equals("1")) {
							strDuration += "min";
						} else {
							strDuration += "mins";
						}
					}
					viewHolderCurrent.m_txtvewDuration.setText(strDuration);
					LogEx.d("Search", "strDuration: " + strDuration);

				} else {
					LogEx.w("Search",
							"commonSearchListLoader showView mapResult is null.");
					// With no item map only the default poster is set; the texts are left
					// untouched.
					showVODDefaultPoster(viewHolderCurrent);
				}
			}

		}

	}

	/**
	 * 
	 * 解析下级零散数据要素
	 * 
	 * @param strResponseJson
	 * @param commonList
	 * @return 解析结果码, 0 表示成功
	 */
	private int analysisSearchCommonJson(String strResponseJson,
			List<Map<String, Object>> commonList) {
		// Parses one search response into item maps and returns 0 on success. An empty string, a
		// JSONException and a nonzero server ErrorCode each return their own nonzero code.
		LogEx.d("Search",
				"SearchVODListAdpater: analysisSearchCommonJson start. strResponseJson = "
						+ strResponseJson);
		int intReturnCode;
		if (StringUtil.isEmptyString(strResponseJson)) { // 先做非空检查。 利用工具类
			LogEx.w("Search", "strResponseJson is null");
			intReturnCode = ClientErrCode.getErrCode(
					9001,
					2);
		} else {

			LogEx.d("Search", "strResponseJson:" + strResponseJson); // 打印获取到的json字符串
			try {
				JSONObject jsonobject = new JSONObject(strResponseJson); // 获取一个jsonobject对象
				// ErrorCode, Description, TotalPages and TotalHits are read with get, which throws
				// JSONException when a key is missing, so any missing key fails the whole parse.
				intReturnCode = (Integer) jsonobject.get("ErrorCode"); // 获取错误码
				LogEx.d("Search", "intReturnCode:" + intReturnCode);
				String strMsg = (String) jsonobject.get("Description"); // 获取描述
				LogEx.d("Search", "strMsg:" + strMsg);

				if (intReturnCode != 0) {
					LogEx.w("Search",
							"the json String is error.strMsg:" + strMsg);
					// A nonzero ErrorCode resets the total to 0 and adds no items.
					mIntSearchTotalNum = 0;

				} else {
					// 获取总的页数
					int intPageNum = (Integer) jsonobject.get("TotalPages");
					// TotalPages is only logged; the total count comes from TotalHits.
					LogEx.d("Search", "intPageNum: " + intPageNum);
					mIntSearchTotalNum = (Integer) jsonobject.get("TotalHits");
					LogEx.d("Search", "mIntSearchTotalNum: "
							+ mIntSearchTotalNum);
					// Zero or negative TotalHits counts as a successful empty result.
					if (mIntSearchTotalNum <= 0) {
						LogEx.w("Search", "totalnum is :" + mIntSearchTotalNum);
						intReturnCode = 0;
					} else {
						// The length of the ContentCode array sets the item count; every other
						// field is read at the same index, so the arrays are treated as parallel,
						// one entry per item.
						int intlength = jsonobject.getJSONArray("ContentCode")
								.length();
						Map<String, Object> itemMap;
						for (int i = 0; i < intlength; i++) {// 使用for对每一个map进行赋值
							itemMap = new HashMap<String, Object>();
							itemMap.put(
									"ContentCode",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ContentCode", i));
							itemMap.put(
									"ContentName",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ContentName", i));
							itemMap.put(
									"ContentType",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ContentType", i));
							itemMap.put(
									"SubType",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "SubType", i));
							itemMap.put(
									"SubjectCode",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "SubjectCode", i));
							itemMap.put(
									"SubjectName",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "SubjectName", i));
							itemMap.put(
									"ChannelCode",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ChannelCode", i));
							itemMap.put(
									"ChannelName",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ChannelName", i));
							itemMap.put(
									"hasprogram",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "hasprogram", i));
							itemMap.put(
									"tvodenable",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "tvodenable", i));
							itemMap.put(
									"tvodavailable",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "tvodavailable", i));
							itemMap.put(
									"ProgramCode",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ProgramCode", i));
							itemMap.put(
									"StartTime",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "StartTime", i));
							itemMap.put(
									"EndTime",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "EndTime", i));
							itemMap.put(
									"RatingId",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "RatingId", i));
							itemMap.put(
									"CpCode",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "CpCode", i));
							itemMap.put(
									"CpName",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "CpName", i));
							String strPosterFileList = BaseClientUtil
									.getValueFromJSONArray(jsonobject,
											"PostFileList", i);
							LogEx.d("Search", "strPosterFileList: "
									+ strPosterFileList);

							// An empty poster list is stored as an empty string, which makes
							// showView fall back to the default poster.
							if (StringUtil.isEmptyString(strPosterFileList)) {
								itemMap.put("PostFileList",
										"");
							} else {
								// Only the first non-empty piece of the semicolon-separated list
								// is kept. Example: "a.jpg;b.jpg" becomes
								// "../images/poster/a.jpg".
								String[] arStrings = StringUtil.splitString(
										strPosterFileList, ";");
								for (String str : arStrings) {
									if (!StringUtil.isEmptyString(str)) {
										strPosterFileList = str;
										break;
									}
								}
								String m_strImageViewBitmapPath = "";
								
								if (null != strPosterFileList) {
									// Trimming and removing any leftover semicolons keeps
									// separators out of the path.
									m_strImageViewBitmapPath = STR_DEFAULT_POSTER_PATH + strPosterFileList.trim().replace(";", "");
								}
								itemMap.put("PostFileList",
										m_strImageViewBitmapPath);
							}

							itemMap.put(
									"ContentName_KeyWords",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ContentName_KeyWords",
											i));
							itemMap.put("Reduplicate",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "Reduplicate", i));
							itemMap.put(
									"BitRate",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "BitRate", i));
							itemMap.put(
									"SeriesNum",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "SeriesNum", i));
							itemMap.put(
									"Actor",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "Actor", i));
							itemMap.put(
									"UtcStartTime",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "UtcStartTime", i));
							itemMap.put("UtcEndTime",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "UtcEndTime", i));
							itemMap.put(
									"ContentNameHead",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ContentNameHead", i));
							itemMap.put(
									"MediaServices",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "MediaServices", i));
							itemMap.put(
									"MediaService",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "MediaService", i));
							String strMarkFileName = BaseClientUtil
									.getValueFromJSONArray(jsonobject,
											"MarkFileName", i);
							// A non-empty mark file name gets the mark prefix with semicolons
							// removed; a null or empty one is stored as an empty string.
							if (null != strMarkFileName
									&& !"".equals(strMarkFileName)) {
								strMarkFileName = STR_DEFAULT_MARK_PATH + strMarkFileName.trim().replace(";", "");
								itemMap.put("MarkFileName", strMarkFileName);
							} else {
								itemMap.put("MarkFileName",
										"");
							}
							itemMap.put(
									"VideoCode",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "VideoCode", i));
							itemMap.put(
									"EpisodeTitle",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "EpisodeTitle", i));
							itemMap.put("Genre",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "Genre", i));
							itemMap.put("SubGenre",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "SubGenre", i));
							itemMap.put(
									"ReleaseYear",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ReleaseYear", i));
							itemMap.put(
									"ElapsedTime",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "ElapsedTime", i));
							itemMap.put(
									"PrevueCode",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "PrevueCode", i));
							itemMap.put(
									"CountryName",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "CountryName", i));
							itemMap.put(
									"Director",
									BaseClientUtil.getValueFromJSONArray(
											jsonobject, "Director", i));

							// Items are added in the order of the response arrays, so their list
							// order matches the server's order.
							commonList.add(itemMap);
						}
						intReturnCode = 0;
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
				LogEx.w("Search",
						"Failed to parse jason:" + strResponseJson);
				// A JSONException, whether from bad JSON or a missing or mistyped key, returns the
				// parse-failure code and leaves mIntSearchTotalNum as it was.
				intReturnCode = ClientErrCode.getErrCode(
						9001,
						4);
			}
		}

		return intReturnCode;
	}

}

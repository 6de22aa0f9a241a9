/*
 * Runs a keyword content search against the search server. The constructor and setDevicesType read
 * user, server, column-root and channel-filter settings from AccessLocalInfo, and setInputContent
 * and setPageNum store the query and page size. getRequest(int) packs these into a POST request
 * with message code 9000 and a JSON body whose rating, media service, content types and excluded
 * channel codes depend on the device type. start clears the loader, turns on raw mode and preloads
 * the first page, so the setters should run before start.
 */
package com.talletia.iptvclient.android.baseclient.operation.search;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientHLSAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientLimitDataManager;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.util.UserUtil;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述 ：搜索内容。
 */
public abstract class KeywordsListOpt extends CommonListDataLoader {

	private static final String TAG = "KeywordsListOpt";
	/**
	 * Stays -1 until setTotalNum is called; nothing in this class sets it.
	 */
	private int miTotalNum = -1; // 返回的内容总条数
	/*
	 * 不过滤收视级
	 */
	public static final String STR_NOT_FILTERRATINGID = "0";
	/*
	 * 过滤收视级
	 */
	public static final String STR_FILTERRATINGID = "1";

	/** 查询的页码。 */
	public static final int PAGENUM = 1;

	/**
	 * 排序类型： 在线时间倒序排放 4
	 */
	public static final String SORT_TYPE_OMLINE_TIME_DESC = "4";

	/**
	 * These two lists are only changed and returned through the methods below; getRequest does not
	 * read them.
	 */
	private List<String> mlistGenres = new ArrayList<String>();

	private List<String> mlistTitles = new ArrayList<String>();
	/**
	 * miPageNum 分页查询时每页显示的记录条数
	 */
	private int miPageNum = 10;

	private String mstrUserCode;
	private String mstrUserTeamId;
	private String mstrSearchServerIP;
	private String mstrSearchServerPort;
	/**
	 * Only 0 and 1 select settings; any other value keeps the previous root column code, leaves
	 * out RatingId and mediaservices and sends an empty UnContentCode.
	 */
	private int mIntDevicesType = 0;
	private String mRootColumnCode = "";
	private AccessLocalInfo mAccessLocalInfo = null;
	private String mstrInputContent = null;
	/**
	 * Set only to true, by initialize when LookBackSwitch is "0"; once set it stays true for this
	 * instance even if initialize runs again.
	 */
	private boolean mIsTVodLimited = false;
	private String mstrFilterChannel = null;

	/**
	 * 构造函数。
	 * 
	 * @param listResultFields
	 *            一条数据结果中具体包含信息的字段列表。
	 */
	private KeywordsListOpt(List<String> listResultFields) {
		super(listResultFields);
	}

	/**
	 * initialize runs while the device type is still 0, so the root column code starts from the
	 * ColumnRoot and ColumnVod settings.
	 */
	public KeywordsListOpt() {
		this(getResultFieldList());
		initialize();
	}

	/**
	 * 设置设备类型
	 * 
	 * @param type
	 *            设备类型 0：IP，1：OTT
	 */
	public void setDevicesType(int type) {
		// Runs initialize() again, so the root column code follows the new type. It also changes
		// the RatingId, media service, content type and limit list of later requests.
		mIntDevicesType = type;
		initialize();
	}

	/**
	 * 设置查询内容
	 * 
	 * @param strContent
	 */
	public void setInputContent(String strContent) {
		mstrInputContent = strContent;
	}

	/**
	 * 设置查询时每页显示的条数
	 * 
	 * @param iPageNum
	 */
	public void setPageNum(int iPageNum) {

		// No check is made on the value, and it takes effect on the next request built.
		miPageNum = iPageNum;
	}

	/**
	 * 初始化
	 * 
	 */
	private void initialize() {
		mAccessLocalInfo = new AccessLocalInfo();
		String lookBackSwitcher = mAccessLocalInfo.GetInfoByField(2,
				"LookBackSwitch");
		mstrUserCode = mAccessLocalInfo.GetInfoByField(1, "FatherUserID");
		mstrUserTeamId = mAccessLocalInfo.GetInfoByField(1, "TeamID");
		LogEx.d(TAG, "mstrUserCode:" + mstrUserCode
				+ "---mstrUserTeamId:" + mstrUserTeamId);
		mstrSearchServerIP = mAccessLocalInfo.GetInfoByField(2,
				"Search_Server_IP");
		mstrSearchServerPort = mAccessLocalInfo.GetInfoByField(2,
				"Search_Server_Port");
		LogEx.d(TAG, "mstrSearchServerIP:" + mstrSearchServerIP
				+ "---mstrSearchServerPort:" + mstrSearchServerPort);
		// Only the exact string "0" marks look-back as limited; null or any other value leaves the
		// flag unchanged.
		if ("0".equals(lookBackSwitcher)) {
			mIsTVodLimited = true;
		}

		// The team-specific key is tried first, for example team "T1" reads "FilterChannelT1"; a
		// null or empty value falls back to FilterChannelDefault.
		mstrFilterChannel = mAccessLocalInfo.GetInfoByField(2, "FilterChannel"
				+ mstrUserTeamId);
		if (mstrFilterChannel == null || "".equals(mstrFilterChannel)) {
			mstrFilterChannel = mAccessLocalInfo.GetInfoByField(2,
					"FilterChannelDefault");
		}
		// 获取栏目根节点
		if (mIntDevicesType == 0) {
			// Both settings are joined with "|", e.g. "A|B". A missing setting gives the default.
			String strColumnRoot = mAccessLocalInfo.GetInfoByField(2, "ColumnRoot");
			String strColumnVod = mAccessLocalInfo.GetInfoByField(2, "ColumnVod");
			mRootColumnCode = (strColumnRoot == null || strColumnVod == null) ? null
					: strColumnRoot + "|" + strColumnVod;
			// If either setting is missing the code falls back to "00", so ColumnRoot "A" with no
			// ColumnVod gives "00", not "A".
			if (mRootColumnCode == null) {
				mRootColumnCode = "00";
			}
		} else if (mIntDevicesType == 1) {
			String strColumnLiveTV = mAccessLocalInfo.GetInfoByField(2, "Column_Code_LiveTV");
			String strColumnPlayNow = mAccessLocalInfo.GetInfoByField(2, "Column_Code_PlayNow");
			mRootColumnCode = (strColumnLiveTV == null || strColumnPlayNow == null) ? null
					: strColumnLiveTV + "|" + strColumnPlayNow;
			// Same rule for the OTT pair, with "02" as the fallback.
			if (mRootColumnCode == null) {
				mRootColumnCode = "02";
			}
		}

	}

	/*
	 * 重写父类中的方法，用于指定“第一页”的请求的具体内容。 (non-Javadoc)
	 * 
	 * @see com.talletia.iptvclient.android.androidsdk.uiframe.
	 * CommonListDataLoader#getRequest()
	 */
	@Override
	public BaseRequest getRequest() {
		// Returns no request; request content is built only in getRequest(int).
		return null;
	}

	/*
	 * 重写父类中的方法，用于指定“后续页”的请求的具体内容。
	 * 
	 * @see com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader#
	 * getRequest(int)
	 */
	@Override
	public BaseRequest getRequest(int iPageNum) {
		LogEx.d("CommonListDataLoader", "getrequest start!");
		BaseRequest req = new BaseRequest();

		Map<String, String> mapRequestParams = req.getRequestParamsMap();
		mapRequestParams.clear();
		req.setMsgCode(9000);
		req.setRecordNumPerPage(miPageNum);
		LogEx.d(TAG, "ip:port---" + mstrSearchServerIP + ":"
				+ mstrSearchServerPort);
		mapRequestParams.put("requestIP", mstrSearchServerIP
				+ ":" + mstrSearchServerPort);
		mapRequestParams.put("requestMethod", "POST");

		JSONObject jsonObject = new JSONObject();
		try {
			LogEx.d(TAG, "mUserCode:mUserTeamId---"
					+ mstrUserCode + ":" + mstrUserTeamId);
			// Type 1 uses UserUtil's rating id with the HLS media service, type 0 the STB rating
			// id with RTSP; other types send neither key.
			if (mIntDevicesType == 1) {
				jsonObject.put("RatingId", UserUtil.getRatingId());
				jsonObject.put("mediaservices", MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()
						+ "");
			} else if (mIntDevicesType == 0) {

				jsonObject.put("RatingId", UserUtil.getSTBRatingId());
				jsonObject.put("mediaservices", MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue()
						+ "");

			}

			jsonObject.put("ContentCode", mRootColumnCode);
			jsonObject.put("UserCode", mstrUserCode);
			jsonObject.put("TeamId", mstrUserTeamId);
			// org.json removes a key that is put with null, so Condition is absent from the body
			// until setInputContent gives a value.
			jsonObject.put("Condition", mstrInputContent);
			jsonObject.put("ConditionType", "16|17|18");
			jsonObject.put("SearchType", "4");
			jsonObject.put("PlatformId", "0");
			jsonObject.put("LanguageType", "eng");
			jsonObject.put("CpCode", "");
			LogEx.d(TAG, "iPageNum:---" + iPageNum);
			// PageNum is the page requested by the caller.
			jsonObject.put("PageNum", String.valueOf(iPageNum));
			jsonObject.put("PageRows", String.valueOf(miPageNum));
			jsonObject.put("SortType", "10");
			jsonObject.put("FilterType", "0|" + STR_FILTERRATINGID);

			// 内容类型：固定包含2，按设备类型和VOD限制追加0，未限制回看时追加3
			StringBuilder contenttype = new StringBuilder("2");
			// Worked cases: type 0 with VOD limited and look-back open gives "2|3"; type 1 with
			// look-back limited gives "2|0"; type 0 with neither limited gives "2|0|3".
			if (mIntDevicesType == 1
					|| !VodUtil.isVodLimited()) {
				contenttype.append("|").append("0");
			}
			if (!mIsTVodLimited) {
				contenttype.append("|").append("3");
			}
			jsonObject.put("ContentType", contenttype.toString());
			jsonObject.put("UnContentCode", getLimitChannelCodeStr());

		} catch (JSONException e) {
			// On a JSONException the request still goes out with the keys put so far.
			e.printStackTrace();
		}
		LogEx.d(TAG, "key jsonObject.toString():" + jsonObject.toString());
		mapRequestParams.put("requestData", jsonObject.toString());
		return req;
	}

	/**
	 * 禁播的频道code
	 * 
	 * @return
	 */
	private String getLimitChannelCodeStr() {
		// Joins excluded channel codes with "|": codes of the configured filter channels first,
		// then every key of the limit map for the device type. For example, filter "101,102"
		// mapping to C1 and C3 with limit keys {C1, C2} gives "C3|C1|C2", with C1 coming from the
		// limit map only; limit keys follow the map's key-set order.
		String strlimitCodes = "";
		// Without the clock filter no channel is excluded and an empty string is returned.
		if (!UserUtil.isNeedToFilterClock()) {
			return strlimitCodes;
		}

		Map<String, Object> mapLimit;
		if (mIntDevicesType == 0) {
			mapLimit = IPTVClientLimitDataManager.getInstance()
					.getRTSPAllLimitMapData();
		} else if (mIntDevicesType == 1) {
			mapLimit = IPTVClientLimitDataManager.getInstance()
					.getAllLimitMapData();
		} else {
			return strlimitCodes;
		}
		StringBuffer strlimitCodeBuffer = new StringBuffer();
		if (mstrFilterChannel != null && !"".equals(mstrFilterChannel)) {
			// Entries are split on commas and empty pieces, as in "101,,102", are skipped; each
			// mixno is looked up in the HLS channel data for type 1 and in the general channel
			// data otherwise.
			String[] filterMixno = mstrFilterChannel.split(",");
			for (String mixno : filterMixno) {
				if (!"".equals(mixno)) {
					Map<String, Object> channelInfo;
					if (mIntDevicesType == 1) {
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
					// A code already in the limit map is left for the loop below, so it is not
					// listed twice.
					if (!mapLimit.containsKey(channelCode)) {
						strlimitCodeBuffer.append(channelCode).append("|");
					}
				}
			}
		}

		Set<String> codeSet = null;
		if (mapLimit != null) {
			codeSet = mapLimit.keySet();
		}
		if (null != codeSet) {
			for (String str : codeSet) {
				strlimitCodeBuffer.append(str).append("|");
			}
		}
		// Drops the trailing separator, turning "C3|C1|C2|" into "C3|C1|C2"; an empty buffer stays
		// empty.
		if (strlimitCodeBuffer.length() > 0) {
			strlimitCodeBuffer.delete(strlimitCodeBuffer.length() - 1,
					strlimitCodeBuffer.length());
		}
		LogEx.d(TAG,
				"strlimitCodeBuffer.toString():"
						+ strlimitCodeBuffer.toString());
		return strlimitCodeBuffer.toString();
	}

	/**
	 * 获取一条数据结果中具体包含的字段列表。
	 * 
	 * @return 一条数据结果中具体包含的字段列表。
	 */
	private static List<String> getResultFieldList() {
		List<String> listFieldsList = new ArrayList<String>();
		listFieldsList.add("RawData");

		return listFieldsList;
	}

	/**
	 * 获取搜索内容总条数的方法。
	 * 
	 * @return 搜索内容总条数
	 */
	public int getTotalNum() {
		return miTotalNum;
	}

	/**
	 * 设置搜索内容总条数的方法。
	 * 
	 * @param iTotalNum
	 *            待设置的搜索内容总条数。
	 */
	public void setTotalNum(int iTotalNum) {
		miTotalNum = iTotalNum;
	}

	/**
	 * 获取流派列表的方法。
	 * 
	 * @return 流派列表
	 */
	public List<String> getListGenres() {
		return mlistGenres;
	}

	/**
	 * 向流派列表中添加新元素。
	 * 
	 * @param strGenre
	 *            新的元素。
	 */
	public void addGenre(String strGenre) {
		mlistGenres.add(strGenre);
	}

	/**
	 * 从列表中删除流派。
	 * 
	 * @param strGenre
	 *            待删除的流派。
	 */
	public void removeGenre(String strGenre) {
		mlistGenres.remove(strGenre);
	}

	/**
	 * 获取返回内容的元素列表方法。
	 * 
	 * @return 返回内容的元素列表。
	 */
	public List<String> getListTitles() {
		return mlistTitles;
	}

	/**
	 * 添加元素到元素列表。
	 * 
	 * @param strTitle
	 *            待添加的元素。
	 */
	public void addTitle(String strTitle) {
		mlistTitles.add(strTitle);
	}

	/**
	 * 从元素列表删除元素。
	 * 
	 * @param strTitle
	 *            待删除的元素。
	 */
	public void removeTitle(String strTitle) {
		mlistTitles.remove(strTitle);
	}

	/**
	 * 重置搜索所使用的流派。
	 */
	public void resetGenres() {
		mlistGenres.clear();
	}

	/**
	 * 重置返回内容的元素列表。
	 */
	public void resetTitles() {
		mlistTitles.clear();
	}

	/**
	 * 启动查询。
	 */
	public void start() {
		// 初始化打包顺序。
		clear();
		// Raw mode is switched on after clear and before the first page is preloaded.
		setRawMode(true);
		// 预加载第一页。
		prepareFirstPageData();
	}

}

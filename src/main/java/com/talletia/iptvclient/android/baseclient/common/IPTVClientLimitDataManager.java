/*
 * Caches parental-control entries by content code in two maps and answers per-channel lock checks
 * from them. One map is filled by a loader that queries with the local user ID, the other by a
 * loader that queries with the "stbusercode" global value. prepareData skips both queries when the
 * "limit" timestamp from IPTVClientTimeStampManager equals the last timestamp both loaders
 * succeeded on; otherwise it runs both loaders. Each loader's onUpdateResult refills its own map,
 * and onFirstPageDataReady advances the shared timestamp. The update methods let callers replace
 * or patch either map directly, and getInstance lazily builds the single instance that
 * releaseInstance discards.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;
import com.talletia.iptvclient.android.baseclient.consttype.LimiteBlocktitleType;
import com.talletia.iptvclient.android.baseclient.consttype.ProgramType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长控制管理类
 *
 */
public class IPTVClientLimitDataManager {
	private final static String TAG = "LimitDataManager";

	/**
	 * Holds the single instance; it is null until getInstance runs and null again after
	 * releaseInstance.
	 */
	private static IPTVClientLimitDataManager mManager = null;

	/**
	 * Marks "nothing loaded"; mLimitTimeStamp and each loader's sLoadedTimeStamp start from it,
	 * and a loader's value returns to it on failure.
	 */
	private static final String INITIAL_TIMESTAMP = "EEEE";

	private AccessLocalInfo mAccessLocalInfo = null;

	/**
	 * Read once at construction; the non-RTSP loader sends it as userid.
	 */
	private String mUserID = "";

	/**
	 * Values are Map<String, Object>: loader rows store only blocktitleenable, while the update
	 * methods store whatever maps callers pass.
	 */
	private Map<String, Object> mLimitDataMap = null; // 家长控制结果列表

	private Map<String, Object> mRTSPLimitDataMap = null; // RTSP/SVB家长控制结果列表

	private LimitListQueryOpt mLimitListQueryLoader = null;// 家长控制请求

	private LimitListQueryOpt mRTSPLimitListQueryLoader = null;// RTSP/SVB家长控制请求

	private IPTVClientCallBack mCallBack = null;

	private IPTVClientTimeStampManager mTimeStampManager = null;

	/**
	 * Timestamp of the last round in which both loaders succeeded on the same "limit" value;
	 * prepareData compares against it to decide whether a query is needed.
	 */
	private String mLimitTimeStamp = INITIAL_TIMESTAMP;

	private IPTVClientLimitDataManager() {
		LogEx.d(TAG, "IPTVClientLimitDataManager");
		mAccessLocalInfo = new AccessLocalInfo();
		mUserID = mAccessLocalInfo.GetInfoByField(1,
				"UserID");
		mLimitDataMap = new HashMap<String, Object>();
		mRTSPLimitDataMap = new HashMap<String, Object>();
		// Both loaders get the 4501 field list; passing true makes the second one query as the STB
		// user and fill mRTSPLimitDataMap.
		mLimitListQueryLoader = new LimitListQueryOpt(
				getResultFields(4501));
		// 分为两个对象，一个是RTSP;另一个是MSF
		mRTSPLimitListQueryLoader = new LimitListQueryOpt(
				getResultFields(4501), true);

		// Both loaders get identical flags, so they differ only in bIsRTSP.
		mLimitListQueryLoader.setIsDoUIInterfaceInstanceFlag(false);
		mLimitListQueryLoader.setNeedDoNetWorkCheckFlag(false);
		mRTSPLimitListQueryLoader.setIsDoUIInterfaceInstanceFlag(false);
		mRTSPLimitListQueryLoader.setNeedDoNetWorkCheckFlag(false);
	}

	/**
	 * 根据本地TimeStamp,拉取数据
	 *
	 * @return 1:本地时间戳与上一次成功请求的一样，使用缓存数据；否则为MSF与RTSP请求结果的按位与
	 * 
	 */
	public int prepareData() {
		// The timestamp manager is fetched lazily, and the check below still guards against a null
		// result.
		if (mTimeStampManager == null)
			mTimeStampManager = IPTVClientTimeStampManager.getInstance();

		if (mTimeStampManager != null
				&& mTimeStampManager.getTimeStamp() != null) {
			String ssLimitUpDataTime = (String) mTimeStampManager
					.getTimeStamp().get("limit");
			// 本地时间戳不为空，且跟上一次成功访问的时间戳一样，就拿上次缓存的值
			if (!StringUtil.isEmptyString(ssLimitUpDataTime)
					&& ssLimitUpDataTime.equals(mLimitTimeStamp))
				return 1;
		}
		// 得到新的值之后需要清除旧值
		mLimitListQueryLoader.bReload = true;
		// bReload makes each loader clear its map on the first result row only, so old entries
		// stay visible until new rows arrive; if no row is delivered, the old entries remain.
		mRTSPLimitListQueryLoader.bReload = true;
		int iCNXCResult = mLimitListQueryLoader.prepareAllData();
		int iRTSPCNXCResult = mRTSPLimitListQueryLoader.prepareAllData();
		// The failure callback fires only when both loaders return nonzero; with results 0 and 5
		// there is no callback and the method returns 0 & 5 = 0.
		if (mCallBack != null) {
			if (0 != iCNXCResult
					&& 0 != iRTSPCNXCResult) {
				LogEx.w(TAG, "prepareDate failed");
				mCallBack.getDataReady(
						1, "",
						"UserPropertiesManager");
			}
		}
		// A bitwise AND of the two codes: 3 & 1 gives 1, and a success from either loader yields
		// 0.
		return iCNXCResult & iRTSPCNXCResult;
	}

	public static IPTVClientLimitDataManager getInstance() {
		if (mManager == null) {
			mManager = new IPTVClientLimitDataManager();
		}
		return mManager;
	}

	/**
	 * 重置家长控制管理类
	 */
	public void releaseInstance() {
		// Clears cached data and drops the singleton, so the next getInstance builds a new object
		// that rereads the user ID and starts with the initial timestamp.
		LogEx.w(TAG, "releaseInstance");
		mCallBack = null;
		mLimitDataMap.clear();
		mRTSPLimitDataMap.clear();
		mManager = null;
		mLimitListQueryLoader.clear();
		mRTSPLimitListQueryLoader.clear();
	}

	/**
	 * 初始化家长控制回调函数对象
	 */
	public void setCallBack(IPTVClientCallBack cb) {
		this.mCallBack = cb;
	}

	/**
	 * Returns the live map rather than a copy, so changes made by callers affect later lookups.
	 */
	public Map<String, Object> getAllLimitMapData() {
		return mLimitDataMap;
	}

	public Map<String, Object> getRTSPAllLimitMapData() {
		return mRTSPLimitDataMap;
	}

	/**
	 * 获取某个频道的家长控制信息
	 * 
	 * @param sKey
	 *            :频道的ID程序单（Channel)或者录像或点播片的ID（Other）
	 * @return Map<String, Object> 如果列表中无该频道的状态,则返回空
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getLimitDataMap(String sKey) {
		// Returns null for an empty key, an empty map or an absent key alike, so callers cannot
		// tell these cases apart.
		if (mLimitDataMap == null || mLimitDataMap.size() == 0
				|| StringUtil.isEmptyString(sKey))
			return null;
		return (Map<String, Object>) mLimitDataMap.get(sKey);
	}

	/**
	 * 获取某个频道的家长控制信息（RTSP/SVB）
	 * 
	 * @param sKey
	 *            :频道的ID程序单（Channel)或者录像或点播片的ID（Other）
	 * @return Map<String, Object> 如果列表中无该频道的状态,则返回空
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getRTSPLimitDataMap(String sKey) {
		if (mRTSPLimitDataMap == null || mRTSPLimitDataMap.size() == 0
				|| StringUtil.isEmptyString(sKey))
			return null;
		return (Map<String, Object>) mRTSPLimitDataMap.get(sKey);
	}

	/**
	 * 更新家长控制信息(全量)
	 * 
	 * @param mapUpdatedLimitnfo
	 *            ：需要更新的家长控制列表
	 */
	public void updateLimitData(Map<String, Map<String, Object>> mapUpdatedLimitnfo) {
		// A full replacement, because dochangeLimitDate clears the map first; null or empty input
		// leaves the map untouched instead of clearing it.
		if (mapUpdatedLimitnfo != null && mapUpdatedLimitnfo.size() > 0) {
			dochangeLimitDate(mapUpdatedLimitnfo);
		}
	}

	/**
	 * A patch: existing keys not named in the input are kept, and a key mapped to null is removed.
	 */
	public void updateSigleLimitData(Map<String,Map<String, Object>> mapUpdatedLimitnfo) {
		if (mapUpdatedLimitnfo != null && mapUpdatedLimitnfo.size() > 0) {
			dochangeSigleLimitDate(mapUpdatedLimitnfo);
		}
	}
	/**
	 * 仅更新RTSP家长控制信息
	 * 
	 * @param mapUpdatedLimitnfo
	 *            : 需要更新的家长控制列表(RTSP)
	 */
	public void updateRTSPLimitData(Map<String, Map<String, Object>> mapUpdatedLimitnfo) {
		// A full replacement of the RTSP map, following the same rules as updateLimitData.
		if (mapUpdatedLimitnfo != null && mapUpdatedLimitnfo.size() > 0) {
			dochangeRTSPLimitDate(mapUpdatedLimitnfo);
		}
	}
	
	/**
	 * 仅更新单独的modfiy RTSP家长控制信息
	 * 
	 * @param mapUpdatedLimitnfo
	 *            : 需要更新的家长控制列表(RTSP)
	 */
	public void updateRTSPSigleLimitData(Map<String, Map<String, Object>> mapUpdatedLimitnfo) {
		// A patch of the RTSP map: absent keys are kept and null values remove their keys.
		if (mapUpdatedLimitnfo != null && mapUpdatedLimitnfo.size() > 0) {
			dochangeRTSPSigleLimitDate(mapUpdatedLimitnfo);
		}
	}

	/**
	 * 清空MSF家长控制列表
	 */
	public void cleatLimitData() {
		if (mLimitDataMap != null)
			mLimitDataMap.clear();
	}

	/**
	 * 清空RTSP家长控制列表
	 */
	public void cleatRTSPLimitData() {
		if (mRTSPLimitDataMap != null)
			mRTSPLimitDataMap.clear();
	}

	/**
	 * 更新家长控制列表
	 * @param mapUpdatedLimitData
	 */
	private void dochangeLimitDate(Map<String, Map<String, Object>> mapUpdatedLimitData) {
		// The clear comes first, so in a full update a null-valued entry just leaves its key
		// absent; for example, {A->m1, B->null} yields {A->m1}.
		if (mLimitDataMap != null)
			mLimitDataMap.clear();
		if (mapUpdatedLimitData == null || mapUpdatedLimitData.size() == 0)
			return;
		// 临时获取更新列表和关注列表的key值
		String sTemStr = "";

		for (Map.Entry<String, Map<String, Object>> mTemMap : mapUpdatedLimitData.entrySet()) {
			sTemStr = mTemMap.getKey();
			Map<String, Object> mSubMap = mTemMap.getValue();
			if (mSubMap == null) {
				mLimitDataMap.remove(sTemStr);
				continue;
			}
			mLimitDataMap.put(sTemStr, mSubMap);
		}
	}

	/**
	 * 单独修改家长控制
	 * @param mapUpdatedLimitData
	 */
	private void dochangeSigleLimitDate(Map<String, Map<String, Object>> mapUpdatedLimitData) {
		// Unlike dochangeLimitDate this does not clear first; with an existing C, the input
		// {A->m1, B->null} leaves C, puts A and removes B.
		if (mapUpdatedLimitData == null || mapUpdatedLimitData.size() == 0)
			return;
		String sTemStr = "";
		for (Map.Entry<String, Map<String, Object>> mTemMap : mapUpdatedLimitData.entrySet()) {
			sTemStr = mTemMap.getKey();
			Map<String, Object> mSubMap = mTemMap.getValue();
			if (mSubMap == null) {
				mLimitDataMap.remove(sTemStr);
				continue;
			}
			mLimitDataMap.put(sTemStr, mSubMap);
		}
	}
	
	/**
	 * RTSP
	 * 更新家长控制列表
	 * @param mapUpdatedLimitData
	 */
	private void dochangeRTSPLimitDate(
			Map<String, Map<String, Object>> mapUpdatedLimitData) {
		// The RTSP map is cleared before the entries are applied, mirroring dochangeLimitDate.
		if (mRTSPLimitDataMap != null)
			mRTSPLimitDataMap.clear();
		if (mapUpdatedLimitData == null || mapUpdatedLimitData.size() == 0)
			return;
		// 临时获取更新列表和关注列表的key值
		String sTemStr = "";

		for (Map.Entry<String, Map<String, Object>> mTemMap : mapUpdatedLimitData.entrySet()) {
			sTemStr = mTemMap.getKey();
			Map<String, Object> mSubMap = mTemMap.getValue();
			if (mSubMap == null) {
				mRTSPLimitDataMap.remove(sTemStr);
				continue;
			}
			mRTSPLimitDataMap.put(sTemStr, mSubMap);
		}
	}
	
	/**
	 * 单独修改RTSP家长控制
	 * 
	 * @param mapUpdatedLimitData
	 */
	private void dochangeRTSPSigleLimitDate(Map<String, Map<String, Object>> mapUpdatedLimitData) {
		// Merges into the RTSP map without clearing it, mirroring dochangeSigleLimitDate.
		if (mapUpdatedLimitData == null || mapUpdatedLimitData.size() == 0)
			return;
		String sTemStr = "";
		for (Map.Entry<String, Map<String, Object>> mTemMap : mapUpdatedLimitData.entrySet()) {
			sTemStr = mTemMap.getKey();
			Map<String, Object> mSubMap = mTemMap.getValue();
			if (mSubMap == null) {
				mRTSPLimitDataMap.remove(sTemStr);
				continue;
			}
			mRTSPLimitDataMap.put(sTemStr, mSubMap);
		}
	}

	/**
	 * 判断频道是否有锁
	 * 
	 * @param channelCode
	 *            : 频道ID
	 * @return LimiteBlocktitleType, LIMIT_BLOCKTITLE 家长控制限制并且加锁
	 *         LIMIT_UNBLOCKTITLE家长控制限制但是不加锁
	 *         UNLIMIT_UNBLOCKTITLE家长控制不限制不加锁, null:表示传入频道ID为空
	 */
	public LimiteBlocktitleType isChannelLimit(String channelCode) {
		// The checks run in a fixed order: empty ID, then password and switch, then map contents,
		// then the entry's flag.
		if (StringUtil.isEmptyString(channelCode)) {
			return null;
		}
		String spLimitPWD = IPTVClientUserPropertiesManager.getInstance().getLimitPWD();
		int iLimitSwitch = IPTVClientUserPropertiesManager.getInstance()
				.getLimitSwitchValue();

		// Parental control counts as off unless a password is set and the switch is nonzero;
		// isRTSPChannelLimit reads the STB password and switch instead.
		if (StringUtil.isEmptyString(spLimitPWD) || 0 == iLimitSwitch) {
			return LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
		}

		if (mLimitDataMap == null || mLimitDataMap.size() == 0) {
			return LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> subMap = (Map<String, Object>) mLimitDataMap
				.get(channelCode);
		// Any stored entry marks the channel as limited; only a blocktitleenable of exactly "1"
		// also locks it, so "0" or a missing value gives LIMIT_UNBLOCKTITLE.
		if (subMap == null) {
			return LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
		}
		String ssBlocktitleenable = (String) subMap
				.get("blocktitleenable");
		if ("1".equals(ssBlocktitleenable)) {
			return LimiteBlocktitleType.LIMIT_BLOCKTITLE;
		}

		return LimiteBlocktitleType.LIMIT_UNBLOCKTITLE;
	}

	/**
	 * 判断RTSP频道是否有锁
	 * 
	 * @param channelCode
	 *            : 频道ID
	 * @return LimiteBlocktitleType, LIMIT_BLOCKTITLE 家长控制限制并且加锁
	 *         LIMIT_UNBLOCKTITLE家长控制限制但是不加锁
	 *         UNLIMIT_UNBLOCKTITLE家长控制不限制不加锁, null:表示传入频道ID为空
	 */
	public LimiteBlocktitleType isRTSPChannelLimit(String channelCode) {
		if (StringUtil.isEmptyString(channelCode)) {
			return null;
		}
		// Same decision path as isChannelLimit, but it uses the STB password, the STB switch and
		// the RTSP map.
		String spLimitPWD = IPTVClientUserPropertiesManager.getInstance()
				.getSTBLimitPWD();
		int iLimitSwitch = IPTVClientUserPropertiesManager.getInstance()
				.getSTBLimitSwitchValue();

		if (StringUtil.isEmptyString(spLimitPWD) || 0 == iLimitSwitch) {
			return LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
		}

		if (mRTSPLimitDataMap == null || mRTSPLimitDataMap.size() == 0) {
			return LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> subMap = (Map<String, Object>) mRTSPLimitDataMap
				.get(channelCode);
		if (subMap == null) {
			return LimiteBlocktitleType.UNLIMIT_UNBLOCKTITLE;
		}
		String ssBlocktitleenable = (String) subMap
				.get("blocktitleenable");
		if ("1".equals(ssBlocktitleenable)) {
			return LimiteBlocktitleType.LIMIT_BLOCKTITLE;
		}

		return LimiteBlocktitleType.LIMIT_UNBLOCKTITLE;
	}

	/**
	 * Only code 4501 has fields; any other code yields an empty list.
	 */
	private List<String> getResultFields(int iMsgCode) {
		List<String> list = new ArrayList<String>();

		switch (iMsgCode) {
		case 4501:
			list.add("returncode");
			list.add("errormsg");
			list.add("totalcount");
			list.add("userid");
			list.add("limitname");
			list.add("limittype");
			list.add("contentcode");
			list.add("blocktitleenable");
			break;
		default:
			break;
		}

		return list;
	}

	/**
	 *  事件名称：本地当前不存在时间戳或者时间戳被更新
     *	处理：向服务器请求家长控制列表，并刷新缓存的家长控制列表
     *	*注意：
     *	1、时间戳相同则不应请求
	 *
	 */
	private class LimitListQueryOpt extends CommonListDataLoader {
		// 区分RTSP与MSF的请求
		private boolean bIsRTSP = false;

		// Timestamp of this loader's last successful load
		private String sLoadedTimeStamp = INITIAL_TIMESTAMP;

		// Whether this loader's old entries are cleared on its next result row
		private boolean bReload = false;

		/**
		 * Creates the non-RTSP loader; bIsRTSP stays false.
		 */
		public LimitListQueryOpt(List<String> listResultFields) {
			super(listResultFields);

		}

		public LimitListQueryOpt(List<String> listResultFields, boolean bIsRTSP) {
			super(listResultFields);
			this.bIsRTSP = bIsRTSP;

		}

		@Override
		public BaseRequest getRequest() {
			// A new request is built on each call, so the timestamp and STB user code are read
			// when the query runs, not when the loader is constructed.
			BaseRequest request = new BaseRequest();
			request.setMsgCode(4500);

			Map<String, String> map = request.getRequestParamsMap();
			map.put("requestID", String.valueOf(4500));
			map.put("limittype",
					String.valueOf(ProgramType.TYPE_CHANNEL.getIntValue()));
			// For the RTSP loader this value is overwritten below with the STB user code, which
			// also goes into the AccessMode header.
			map.put("userid", mUserID);

			// 区分userId 和stbusercode
			if (bIsRTSP) {
				String strSTBUserCode = (String) GlobalDataMgr.getInstance()
						.getData("stbusercode");
				request.addHeader("AccessMode", strSTBUserCode);
				map.put("userid", strSTBUserCode);
			} else
				map.put("userid", mUserID);

			map.put("unique", "0");

			if (mTimeStampManager == null)
				mTimeStampManager = IPTVClientTimeStampManager.getInstance();

			if (mTimeStampManager != null
					&& mTimeStampManager.getTimeStamp() != null) {
				// Sends the same "limit" value that prepareData compared, or an empty string when
				// no timestamp map is available.
				map.put("timestamp",
						(String) mTimeStampManager.getTimeStamp().get(
								"limit"));
			} else {
				map.put("timestamp", "");
			}

			map.put("state", "1");
			LogEx.d(TAG, "begin get limit list");
			return request;
		}

		@Override
		public void onFirstPageDataReady(int iErrorCode, String sErrorDesc) {
			// The stored timestamp moves forward only when both loaders succeed, so a failed load
			// is retried on the next prepareData.
			sLoadedTimeStamp = INITIAL_TIMESTAMP;
			// Example: MSF succeeds on T2 first while RTSP still holds its older value, so
			// mLimitTimeStamp stays unchanged; when RTSP then succeeds on T2, both match and
			// mLimitTimeStamp becomes T2.
			if (iErrorCode == 0) {
				LogEx.d(TAG, "get limitlist ready");
				if (mTimeStampManager != null
						&& mTimeStampManager.getTimeStamp() != null) {
					sLoadedTimeStamp = (String) mTimeStampManager.getTimeStamp()
							.get("limit");
					if (sLoadedTimeStamp != null
							&& sLoadedTimeStamp.equals(mLimitListQueryLoader.sLoadedTimeStamp)
							&& sLoadedTimeStamp.equals(mRTSPLimitListQueryLoader.sLoadedTimeStamp))
						mLimitTimeStamp = sLoadedTimeStamp;
				}
			} else if (iErrorCode == 50991021) {
				LogEx.d(TAG,
						"onFirstPageDataReady,listview load search limit list is null!"
								+ "iErrorCode: " + iErrorCode);
			}
			// Each loader reports its own completion under TAG, so one prepareData can produce a
			// callback from each loader.
			if (mCallBack != null)
				mCallBack.getDataReady(iErrorCode, sErrorDesc, TAG);
		}

		/**
		 * Left empty because these loaders only fill maps and drive no list view.
		 */
		@Override
		public void showView(CommonViewHolder holder,
				Map<String, Object> mapRecord) {

		}

		/**
		 * Left empty for the same reason as showView.
		 */
		@Override
		public void resetView(CommonViewHolder holder) {

		}

		@Override
		public void onUpdateResult(Map<String, Object> result) {
			// Only this loader's own map is cleared, and only once per reload.
			if (bReload) {
				if (bIsRTSP)
					mRTSPLimitDataMap.clear();
				else
					mLimitDataMap.clear();
				bReload = false;
			}
			if (result != null) {
				// Only blocktitleenable is kept from each row; rows with the same contentcode
				// overwrite each other, so the last one wins.
				Map<String, Object> subMap = new HashMap<String, Object>();
				subMap.put("blocktitleenable",
						(String) result.get("blocktitleenable"));
				if (bIsRTSP)
					mRTSPLimitDataMap.put(
							(String) result.get("contentcode"), subMap);
				else
					mLimitDataMap.put(
							(String) result.get("contentcode"), subMap);
			}

		}

	}
}

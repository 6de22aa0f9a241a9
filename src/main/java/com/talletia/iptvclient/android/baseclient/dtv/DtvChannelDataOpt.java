/*
 * Builds the DTV channel list, then enriches each channel with lock and favourite flags from a
 * second request. The raw channel rows are cached in preferences for one day per user. beginQuery
 * resets the shared state and tries the cache first. If the cache yields channels, the 9008
 * channel request is skipped. Otherwise mChannelDataLoader streams rows into mChannelMapList and
 * mChannelList, and on success caches them. Both paths then send the comma-joined channel codes to
 * mLockFavDataLoader, whose rows update matching beans before the listener receives mChannelList.
 * setSubscribedList should be called before beginQuery so the beans get their subscription flags.
 */
package com.talletia.iptvclient.android.baseclient.dtv;

import android.content.Context;
import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.operation.tv.ChannelListWithFavQueryOpt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DtvChannelDataOpt {
	private final static String LOG_TAG = "DtvChannelDataLoader";
	private Context mContext;
	private ChannelListWithFavQueryOpt.ChannelListWithFavQueryLister listener;
	private ArrayList<ChannelBean> mChannelList;
	private List<String> subscribedList;
	/**
	 * Comma-joined channel codes appended by praseChannel; the trailing comma is trimmed before
	 * the list is sent.
	 */
	private StringBuilder mChannelCodeList;
	private PreferenceHelper mPreferenceHelper;
	private final String DTV_CACHE_TIME = "dtv_cache_time";
	private final String DTV_CACHE_CONTENT = "dtv_cache_content";
	private final String DTV_CACHE_USER = "dtv_cache_user";
	private String mUsername;
	/**
	 * Raw result rows, kept only so saveDTVCache can serialize them.
	 */
	private LinkedList<Map<String, Object>> mChannelMapList;
	
	private DtvLockFavDataLoader mLockFavDataLoader;
	private DtvChannelDataLoader mChannelDataLoader;

	public DtvChannelDataOpt(Context context,
			ChannelListWithFavQueryOpt.ChannelListWithFavQueryLister mlistener, String strColumnCode, String favcolumncode){
		this.mContext = context;
		this.listener = mlistener;
		mChannelList = new ArrayList<ChannelBean>();
		mChannelMapList = new LinkedList<Map<String, Object>>();
		
		createLoader(strColumnCode, favcolumncode);
		
		mPreferenceHelper = new PreferenceHelper(mContext, "DTVChannel");
		// The user id is captured once; a cache saved under another id is ignored.
		mUsername = AccessLocalInfo.getUserInfoValueDirectly("UserID");
	}

	public void beginQuery() {
		//清理缓存
		mChannelList.clear();
		mChannelMapList.clear();
		// A fresh builder per query stops codes from earlier queries piling up.
		mChannelCodeList = new StringBuilder();
		
		//first to see if has cache
		getDTVCache();
		// No cached channels (other user, expired, empty or unparseable cache) means a network
		// load.
		if(mChannelList.size() == 0){
			mChannelDataLoader.prepareAllData();
		}else{
			if (mChannelCodeList.length() != 0){
				// Drops the trailing comma, e.g. "a,b," becomes "a,b".
				mChannelCodeList.setLength(mChannelCodeList.length() - 1);
			}
			mLockFavDataLoader.setChannelList(mChannelCodeList.toString());
			mLockFavDataLoader.prepareAllData();
		}
	}
	
	private void saveDTVCache(){
		// Nothing is written when no rows arrived, so an empty load leaves the previous cache in
		// place.
		if (null != mChannelMapList && mChannelMapList.size() != 0) {
			Calendar cal = Calendar.getInstance();
			mPreferenceHelper.putLong(DTV_CACHE_TIME, cal.getTimeInMillis());
			mPreferenceHelper.putString(DTV_CACHE_USER, mUsername);
			// Each row map becomes one JSON object in the stored array.
			JSONArray array = new JSONArray(mChannelMapList);
			mPreferenceHelper.putString(DTV_CACHE_CONTENT, array.toString());
		}
	}
	
	private void test(){
		for (int i = 0; i < 5; i++) {
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("mixno", "" + (i+1));
			map.put("channelcode", "" +i*2);
			map.put("channelname", "channel" +i);
			map.put("columncode", "column" + i);
			map.put("filename", "filename" +i);
			map.put("hasprogram", "1");
			map.put("tvodenable", "0");
			map.put("tvodavailable", "1");
			map.put("ratingid", "1");
			map.put("columncode", "code" + i);
			map.put("npvravailable", "1");
			mChannelMapList.add(map);
		}
	}
	
	private void getDTVCache() {

		String username = mPreferenceHelper.getString(DTV_CACHE_USER, "");
		// TextUtils.equals treats two nulls as equal; any other mismatch means the cache belongs
		// to a different user.
		if (!TextUtils.equals(mUsername, username)) {
			LogEx.i(LOG_TAG, "user change");
			return;
		}
		long time = mPreferenceHelper.getLong(DTV_CACHE_TIME, 0);
		Calendar now = Calendar.getInstance();

		Calendar last = Calendar.getInstance();
		last.setTimeInMillis(time);
		// The cache is valid until one calendar day after it was saved: saved at 10:00 Monday, it
		// is used until 10:00 Tuesday. With no stored time (0), the expiry falls in 1970, so the
		// cache is skipped.
		int xday = 1; // 24 hours
		last.add(Calendar.DAY_OF_YEAR, xday);

		if (last.after(now)) {
			String dtv = mPreferenceHelper.getString(DTV_CACHE_CONTENT, "");
			if (TextUtils.isEmpty(dtv)) {
				return;
			}
			mChannelList.clear();
			JSONArray array;
			try {
				// Parsing errors are caught, and channels parsed before the error stay in
				// mChannelList, so a partly read cache still counts as a hit.
				array = new JSONArray(dtv);

				if (null != array && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						Map<String, Object> map = getMap(obj);
						// Cached rows go straight to beans, not into mChannelMapList, so the cache
						// path never rewrites the cache.
						praseChannel(map);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Converts one row into a ChannelBean and also appends its channel code to mChannelCodeList.
	 */
	private void praseChannel(Map<String, Object> mapResult){
		if (null == mapResult || mapResult.isEmpty()) {
			return;
		}
		
		ChannelBean channel = new ChannelBean();
		channel.setChannelCode((String) mapResult.get("channelcode"));
		String mixNo = (String) mapResult.get("mixno");
		channel.setChannelMixNo(mixNo);
		channel.setChannelName((String) mapResult.get("channelname"));
		channel.setColumeCode((String) mapResult.get("columncode"));
		channel.setChannelImgPath((String) mapResult.get("filename"));
		channel.setHasprogram((String) mapResult.get("hasprogram"));
		channel.setTvodenable((String) mapResult.get("tvodenable"));
		channel.setTvodavailable((String) mapResult.get("tvodavailable"));
		channel.setRatingID((String) mapResult.get("ratingid"));
		mChannelCodeList.append((String) mapResult.get("channelcode") + ",");
		String npvravailable = (String) mapResult.get("npvravailable");
		// NPVR is enabled only for the exact string "1".
		if (npvravailable.equals("1")) {
			channel.setNPVREnable(true);
		} else {
			channel.setNPVREnable(false);
		}
		boolean supportTimeshif = false;
		String supportTS = (String) mapResult.get("timeshiftenable");
		if (null != supportTS && supportTS.equals("1")) {
			supportTimeshif = true;
		}
		
		boolean tsflag = false;
		String tsavailble = (String) mapResult.get("tsavailable");
		if (null != tsavailble && !tsavailble.equals("")) {
			int ts = 0;
			try {
				ts = Integer.parseInt(tsavailble);
				if (ts > 0) {
					tsflag = true;
				}
			} catch (Exception e) {
				tsflag = false;
				LogEx.w(LOG_TAG, "tsavailble is not a integer");
			}
		}
		
		// Time shift needs both flags: timeshiftenable "1" with tsavailable "3" gives true, but
		// tsavailable "0" or "abc" gives false.
		if (tsflag && supportTimeshif) {
			channel.setSupportTimeShift(true);
		} else {
			channel.setSupportTimeShift(false);
		}
		
		// A channel counts as subscribed when its mix number is in subscribedList.
		if (null == subscribedList) {
			// 定制列表取不到时，所有频道设定为未定制
			channel.setSubscribed(false);
		} else if (subscribedList.contains(mixNo)) {
			channel.setSubscribed(true);
		} else {
			channel.setSubscribed(false);
		}

		mChannelList.add(channel);
	}
	
	/**
	 * Copies only the top-level keys; nested JSON values stay as JSONObject or JSONArray. A null
	 * input returns null, which praseChannel ignores.
	 */
	public static Map<String,Object> getMap(JSONObject jsonObject)
    {
      if(jsonObject != null)
      {
          Iterator<String> keyIter;
          try
          {
              keyIter = jsonObject.keys();
              Map<String, Object> map = new HashMap<String, Object>();
              while (keyIter.hasNext())
              {
                  String key = keyIter.next();
                  Object value = jsonObject.get(key);
                  map.put(key, value);
              }
             return map;
          }
          catch (JSONException e)
          {
              e.printStackTrace();
          }
      }
      return null;
    }
	

	/**
	 * 订阅频道list.
	 * 
	 * @param list
	 *            订阅频道list.
	 */
	public void setSubscribedList(ArrayList<String> list) {
		this.subscribedList = list;
	}

	private void createLoader(String strColumnCode, String favcolumncode) {

		// The account is passed as "" because the loader's getRequest reads it from local user
		// info anyway.
		mChannelDataLoader = new DtvChannelDataLoader("",strColumnCode, favcolumncode) {

			@Override
			public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {// 完成取数后事件

				// 成功
				if (iErrorCode == 0) {
					
					if (mChannelCodeList.length() != 0){
						mChannelCodeList.setLength(mChannelCodeList.length() - 1);
					}
					// The cache is saved before the lock/favourite request, so it is kept even if
					// that request fails.
					saveDTVCache();
					mLockFavDataLoader.setChannelList(mChannelCodeList.toString());
					mLockFavDataLoader.prepareAllData();
					
				} else {
					// On failure no lock/favourite request is made; the listener just gets
					// onListGetFail.
					if (listener != null) {
						listener.onListGetFail();
					}
					return;
				}
			}

			@Override
			public void onUpdateResult(Map<String, Object> mapResult) {
				// The raw row is stored for caching before being parsed into a bean.
				mChannelMapList.add(mapResult);
				praseChannel(mapResult);
				super.onUpdateResult(mapResult);
			}

		};

		mLockFavDataLoader = new DtvLockFavDataLoader() {
			@Override
			public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {// 完成取数后事件
				
			   // 成功
		        if (iErrorCode == 0) {
		                if (null != listener) {
		                    // Passes the same mChannelList instance that the next beginQuery
		                    // clears.
		                    listener.onListGet(mChannelList);
		                }
		                return;
		        }
		        else
		        {
		            LogEx.w("ChannelList", "iErrorCode=" + iErrorCode + ",strErrorMsg=" + strErrorMsg);
		            if (null != listener) {
		                listener.onListGetFail();
		            }
		            return;
		        }
			}

			@Override
			public void onUpdateResult(Map<String, Object> mapResult) {
				
				String channelCode = (String) mapResult.get("channelcode");
		
				// Linear scan per row: every bean with the same code is updated, and rows with
				// unknown codes change nothing.
				for(ChannelBean channel : mChannelList){
					if(TextUtils.equals(channel.getChannelCode(), channelCode)){
						String isLocked = (String) mapResult.get("islocked");
						// Only the exact string "1" sets a flag; a missing or other value clears
						// it.
						if(TextUtils.equals("1", isLocked)){
							channel.setLocked(true);
						}else {
							channel.setLocked(false);
						}
						String isFav = (String) mapResult.get("isfavourite");
						if(TextUtils.equals("1", isFav)){
							channel.setInFavorites(true);
						}else{
							channel.setInFavorites(false);
						}
					}
				}
				
				super.onUpdateResult(mapResult);
			}

		};
	}

}

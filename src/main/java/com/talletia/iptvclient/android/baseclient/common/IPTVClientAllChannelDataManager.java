/*
 * Keeps one process-wide index of channels, filled by a paged channel-list request and queried by
 * usermixno, mixno, channel code or position. prepareData clears the maps and starts the list
 * load. When the first page arrives, onFirstPageDataReady drops channels outside 0 to 999, stores
 * each channel map under its usermixno, builds three string indexes pointing back to that key, and
 * then notifies the callback given to setCallBack. getAllChannelMapExtra turns any index value
 * into the usermixno first. Time-shift flags are read from the stored map, or, when absent,
 * fetched by a second request whose reply is written back into that same map.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.consttype.SortType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IPTVClientAllChannelDataManager {

    /**
     * 单列模式
     */
    private static IPTVClientAllChannelDataManager mManager = null;

    /**
     * 本机信息
     */
    private AccessLocalInfo mAccessLocalInfo = null;

    /**
     * 根栏目编码
     */
    private String mRootColumnCode = "";

    /**
     * 频道列表请求器
     */
    private ChannelListQuerySimpleOpt mChannelListQuerySimpleOpt = null;

    /**
     * 频道信息列表
     */
    private Map<String, Object> mAllChannelDataMap = null;

    /**
     * Maps a position, as a decimal string counted from 0 over kept channels only, to the
     * usermixno key of mAllChannelDataMap.
     */
    private Map<String, String> mAllChannelIndexByPosition = null;

    /**
     * Maps the mixno field to usermixno; a channel without mixno is stored under a null key, which
     * HashMap accepts.
     */
    private Map<String, String> mAllChannelIndexByMixno = null;

    /**
     * Maps channelcode to usermixno; only channels with a non-empty code get an entry.
     */
    private Map<String, String> mAllChannelIndexByChannelCode = null;

    /**
     * Receives getDataReady after every first-page load, whether it succeeded or failed;
     * releaseInstance clears it.
     */
    private IPTVClientCallBack mCallBack = null;

    /**
     * Loader for the per-channel time-shift request (3002); it is shared by all callers of
     * getChannelTimeShiftEnable.
     */
    private ChannelInfoCommonDataLoader mChannelInfoCommonDataLoader = null;
    
    private String mstrUrl = "";

    /**
     * 构造函数
     */
    private IPTVClientAllChannelDataManager() {
        LogEx.d("AllChannelDataManager", "IPTVClientAllChannelDataManager");

        mAccessLocalInfo = new AccessLocalInfo();
        mAllChannelDataMap = new HashMap<String, Object>();
        mAllChannelIndexByPosition = new HashMap<String, String>();
        mAllChannelIndexByMixno = new HashMap<String, String>();
        mAllChannelIndexByChannelCode = new HashMap<String, String>();
        
        // Each loader receives the result field names that getResultFields returns for its own
        // request id.
        mChannelListQuerySimpleOpt = new ChannelListQuerySimpleOpt(getResultFields(3000));
        mChannelListQuerySimpleOpt.setIsDoUIInterfaceInstanceFlag(false);
        mChannelListQuerySimpleOpt.setNeedDoNetWorkCheckFlag(false);
        //频道回看标记属性请求器
        mChannelInfoCommonDataLoader = new ChannelInfoCommonDataLoader(getResultFields(3002));
    }


    /**
     * 初始化全局频道Map
     *
     * @return 成功 = 0;失败
     */
    public int prepareData() {
        // The indexes are cleared together with the data map, so that entries from an earlier load
        // cannot resolve to channels that are gone.
        mAllChannelDataMap.clear();
        mAllChannelIndexByPosition.clear();
        mAllChannelIndexByChannelCode.clear();
        mAllChannelIndexByMixno.clear();
        
        // The root column comes from local info, with "00" used when it is empty; both requests
        // send this value as columncode.
        mRootColumnCode = mAccessLocalInfo.GetInfoByField(2, "ColumnRoot");
        if (StringUtil.isEmptyString(mRootColumnCode)) {
            mRootColumnCode = "00";
        }

        // Returns 1 when there is no loader, otherwise whatever prepareAllData returns; the data
        // itself arrives later through onFirstPageDataReady.
        return (mChannelListQuerySimpleOpt == null ? 1 : (mChannelListQuerySimpleOpt.prepareAllData()));
    }

    /**
     * 单列模式
     *
     * @return 全局频道数据管理实例
     */
    public static IPTVClientAllChannelDataManager getInstance() {
        // Lazy creation without locking; once releaseInstance has set mManager to null, the next
        // call builds a new manager with empty maps.
        if (mManager == null) {
            mManager = new IPTVClientAllChannelDataManager();
        }

        return mManager;
    }


    public void releaseInstance() {

        LogEx.w("AllChannelDataManager", "releaseInstance");

        // Empties the maps and both loaders, drops the callback and the static instance, and
        // clears any pending time-shift request through setReqParam("", null).
        mAllChannelDataMap.clear();
        mAllChannelIndexByPosition.clear();
        mAllChannelIndexByMixno.clear();
        mAllChannelIndexByChannelCode.clear();

        mCallBack = null;
        mManager = null;
        mChannelListQuerySimpleOpt.clear();
        mChannelInfoCommonDataLoader .clear();
        mChannelInfoCommonDataLoader .setReqParam("", null);
    }

    /**
     * 获取频道信息
     *
     * @return 频道信息 Map
     */
    public Map<String, Object> getAllChannelData() {
        // Returns the field itself, so any change a caller makes is seen by every later lookup.
        return mAllChannelDataMap;
    }

    /**
     * 根据频道号、频道编码或者在Map中的索引获取频道Map信息
     *
     * @param key     频道号、频道编码或索引
     * @param keyFlag 标记查询方式，分别用“usermixno”，“mixno”，“channelcode”，“position”表示
     * @return 频道信息Map
     */
    public Map<String, Object> getAllChannelMapExtra(String key, String keyFlag) {
        // Returns null when nothing is loaded or the key is empty.
        if (mAllChannelDataMap == null || mAllChannelDataMap.size() == 0 || StringUtil.isEmptyString(key)) {
            return null;
        }

        // An unknown keyFlag leaves keyNew empty, so the result is null. Example: key "5" with
        // flag "position" resolves to the usermixno of the sixth kept channel, say "12", and the
        // map stored under "12" is returned.
        String keyNew = "";

        // usermixno is already the key of the data map, so no index is needed.
        if ("usermixno".equals(keyFlag)) {
            keyNew = key;
        } else if ("mixno".equals(keyFlag)) {
            if (mAllChannelIndexByMixno == null) {
                return null;
            }

            keyNew = mAllChannelIndexByMixno.get(key);
        } else if ("channelcode".equals(keyFlag)) {
            if (mAllChannelIndexByChannelCode == null) {
                return null;
            }

            keyNew = mAllChannelIndexByChannelCode.get(key);
        } else if ("position".equals(keyFlag)) {
            if (mAllChannelIndexByPosition == null) {
                return null;
            }

            keyNew = mAllChannelIndexByPosition.get(key);
        }

        if (StringUtil.isEmptyString(keyNew)) {
            return null;
        } else {
            return (Map<String, Object>) mAllChannelDataMap.get(keyNew);
        }
    }

    /**
     * 根据频道编码更新频道信息Map
     *
     * @param key          频道编码
     * @param allChannelMap 更新后的频道信息Map
     */
    public void updateAllChannelMapExtraByChannelCode(String key, Map allChannelMap) {
        // Only replaces an entry that already exists: a code missing from the index is ignored,
        // and the indexes are left as they are, still pointing to the old usermixno.
        if (allChannelMap != null) {
            String keyNew = mAllChannelIndexByChannelCode.get(key);
            if (!StringUtil.isEmptyString(keyNew)) {
                mAllChannelDataMap.put(keyNew, allChannelMap);
            }
        }
    }

    /**
     * 设置频道信息加载完成回调函数
     *
     * @param callback 回调函数
     */
    public void setCallBack(IPTVClientCallBack callback) {
        mCallBack = callback;
    }

    /**
     * 获取频道Map大小
     * @return 频道Map大小
     */
    public int getCount() {
        return mAllChannelDataMap == null ? 0 : mAllChannelDataMap.size();
    }

    /**
     * 获取频道回看标志
     *
     * @param channelcode 频道编码
     * @param callback    回调函数
     * @return 正常返回0
     */
    public int getChannelTimeShiftEnable(String channelcode, IPTVClientCallBack callback) {
        // Returns 1 if an argument or the loader is missing. A return of 0 only means the request
        // was handled; the answer comes through callback.onDataReady, possibly before this method
        // returns.
        if (channelcode == null || callback == null || mChannelInfoCommonDataLoader == null) {
            return 1;
        }
        mChannelInfoCommonDataLoader.getChannelTimeShiftEnabl(channelcode, callback);
        return 0;
    }

    /**
     * Loads the full channel list under the root column, sorted by mixno in ascending order. The
     * view hooks do nothing, and results are used only in onFirstPageDataReady.
     */
    private class ChannelListQuerySimpleOpt extends CommonListDataLoader {
        public ChannelListQuerySimpleOpt(List resultFields) {
            super(resultFields);
        }

        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            req.setMsgCode(3000);

            Map<String, String> map = req.getRequestParamsMap();

            req.setRecordNumPerPage(500);
            map.put("requestID", String.valueOf(3000));
            map.put("columncode", mRootColumnCode);
            map.put("mediaservices", "" + MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue());
            map.put("ordertype", "" + SortType.TYPE_SORTTYPE_CHANNEL_LIST_BY_MIXNO.getIntValue());
            map.put("sorttype", "" + SortType.TYPE_SORTTYPE_UP.getIntValue());

            map.put("fields", "channelcode,usermixno,mixno,channelname,filename,bitrate,ippvenable,columncode,islock,tsavailable");

            LogEx.d("AllChannelDataManager", "begin load All channel data");
            return req;
        }

        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> valueMap) {

        }

        @Override
        public void resetView(CommonViewHolder viewHolder) {

        }

        @Override
        public void onUpdateResult(Map<String, Object> valueMap) {

        }


        /**
         * On a non-zero return_code nothing is indexed, but the callback still fires with that
         * code.
         */
        @Override
        public void onFirstPageDataReady(int return_code, String return_value) {
            long lBegin = System.currentTimeMillis();
            if (return_code != 0) {
                LogEx.w("AllChannelDataManager", "Get All channel data field");
            } else {
                LogEx.d("AllChannelDataManager", "Get All channel data ready");
                // position advances only for kept channels, so the position index stays contiguous
                // even when entries are skipped.
                int position = 0;
                int total = super.getCount();
                LogEx.d("AllChannelDataManager", "total   " + total);
                for (int i = 0; i < total; i++) {
                    Map<String, Object> map = getData(i, null);
                    if (map == null) continue;
                    
                    String userMixno = (String) map.get("usermixno");
                    // 只保留频道号在0~999之间的频道
                    try{
                    	// A null or non-numeric usermixno throws and is skipped. Example: "1000"
                    	// and "-1" are dropped, while "007" parses to 7 and is kept under the
                    	// string key "007".
                    	int iuserMixno = Integer.parseInt(userMixno);
                    	if(iuserMixno < 0 || iuserMixno > 999)continue;
                    }catch (Exception e){
                    	continue;
                    }
                    // The loader's own map is changed in place, with a position and a
                    // bracket-trimmed name added, and is then stored by reference.
                    map.put("position", String.valueOf(position));
                    map.put("channelname", StringUtil.trimContentBetweenBrackets((String) map.get("channelname")));
                    if (!StringUtil.isEmptyString(userMixno)) {
                        // A duplicate usermixno replaces the earlier channel, yet the earlier
                        // channel's position and code entries remain, so they resolve to the later
                        // channel.
                        mAllChannelDataMap.put(userMixno, map);
                        String channelcode = (String) map.get("channelcode");

                        if (!StringUtil.isEmptyString(channelcode)) {
                            mAllChannelIndexByChannelCode.put(channelcode, userMixno);
                        }
                        String mixno = (String) map.get("mixno");
                        mAllChannelIndexByMixno.put(mixno, userMixno);
                        mAllChannelIndexByPosition.put(String.valueOf(position), userMixno);
                        ++position;
                    }
                }

            }

            // Logs the elapsed time, then notifies on success and on failure alike.
            LogEx.i("CommonListDataLoader", "Get Get All channel time consum: " + (System.currentTimeMillis() - lBegin) + "(ms).");
            if (mCallBack != null) mCallBack.getDataReady(return_code, return_value, "AllChannelDataManager");
        }
    }

    /**
     * Fetches one channel's time-shift flag and caches it in the stored channel map. Only one
     * callback waits at a time: a second call before the first reply replaces mChannelCode and
     * mOnDataCallBack, so only the latest caller is answered.
     */
    private class ChannelInfoCommonDataLoader extends CommonDataLoader {
        String mChannelCode = "";
        String mTimeShiftEnable = "";

        /**
         * Reused for every answer, so a callback that keeps this map will see it cleared and
         * refilled by the next result.
         */
        Map<String, Object> mResultMap = new HashMap<String, Object>();
        IPTVClientCallBack mOnDataCallBack = null;

        public ChannelInfoCommonDataLoader(List resultFields) {
            super(resultFields);
        }

        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            req.setMsgCode(3002);

            Map<String, String> mapReqVaule = req.getRequestParamsMap();

            mapReqVaule.put("requestID", String.valueOf(3002));
            mapReqVaule.put("columncode", mRootColumnCode);
            mapReqVaule.put("mediaservices", "" + MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue());
            mapReqVaule.put("channelcode", mChannelCode);

            LogEx.d("AllChannelDataManager", "load channelinfo,channelcode = " + mChannelCode);
            return req;
        }

        @Override
        public void showView(BaseRequest request, BaseResponse response) {
            // An empty or missing reply keeps the requested code in mChannelCode and reports an
            // empty flag.
            if (response == null || response.getResponseDataList() == null || response.getResponseDataList().size() < 1) {
                mTimeShiftEnable = "";
            } else {
                Map<String, Object> channelMap = response.getResponseDataList().get(0);
                if (channelMap == null) {
                    mTimeShiftEnable = "";
                } else {
                    // The reply's channelcode replaces the requested one, and it is what the
                    // callback receives.
                    mChannelCode = (String) (channelMap.get("channelcode"));
                    mTimeShiftEnable = (String) (channelMap.get("timeshiftenable"));

                    if (!StringUtil.isEmptyString(mChannelCode) && !StringUtil.isEmptyString(mTimeShiftEnable)) {

                        Map<String, Object> map = getAllChannelMapExtra(mChannelCode, "channelcode");
                        if (map != null) {

                            // Written under the map's monitor; once the flag is stored, later
                            // calls for the same code are answered from the map without a request.
                            synchronized (map) {
                                map.put("timeshiftenable", mTimeShiftEnable);
                            }
                        }
                    }
                }

            }
            // The pending callback is answered once and then cleared.
            if (mOnDataCallBack != null) {
                mResultMap.clear();

                mResultMap.put("channelcode", mChannelCode);
                mResultMap.put("timeshiftenable", mTimeShiftEnable);

                mOnDataCallBack.onDataReady(mResultMap);
                mOnDataCallBack = null;
            }
        }

        public void setReqParam(String channelcode, IPTVClientCallBack callback) {
            mChannelCode = channelcode;
            mOnDataCallBack = callback;
        }

        /**
         * Answers null when nothing is loaded or the code is unknown, and answers at once when a
         * flag is cached. Otherwise it stores the code and callback and calls load, and showView
         * delivers the answer.
         */
        public void getChannelTimeShiftEnabl(String channelcode, IPTVClientCallBack callback) {

            if (callback == null) {
                return;
            }

            if (mAllChannelDataMap == null || mAllChannelDataMap.size() == 0) {
                callback.onDataReady(null);
                return;
            }
            Map<String, Object> map = getAllChannelMapExtra(channelcode, "channelcode");

            if (map == null) {
                callback.onDataReady(null);
            } else {
                String timeshiftEnable = (String) map.get("timeshiftenable");
                if (StringUtil.isEmptyString(timeshiftEnable)) {
                    setReqParam(channelcode, callback);
                    load();
                } else {
                    mResultMap.clear();

                    mResultMap.put("channelcode", channelcode);
                    mResultMap.put("timeshiftenable", timeshiftEnable);

                    callback.onDataReady(mResultMap);
                }
            }
        }

        public void resetView() {

        }

    }

    /**
     * Builds the result field names for request 3000 (channel list) or 3002 (channel time-shift
     * info); any other id gives an empty list.
     */
    private List<String> getResultFields(int RequestID) {
        List<String> list = new ArrayList<String>();
        switch (RequestID) {
            case 3000:
                list.add("returncode");
                list.add("errormsg");
                list.add("channelcode");
                list.add("usermixno");
                list.add("mixno");
                list.add("channelname");
                list.add("hasprogram");
                list.add("tvodavailable");
                list.add("tvodenable");
                list.add("filename");
                list.add("bitrate");
                list.add("ippvenable");
                list.add("columncode");
                list.add("tsavailable");
                list.add("islock");
                list.add("ratingid");
                break;
            case 3002:
                list.add("returncode");
                list.add("errormsg");
                list.add("channelcode");
                list.add("timeshiftenable");
                break;

            default:
                break;
        }

        return list;
    }


}

/*
 * Backs a ListView of program search results: a nested loader fetches pages of matches from a
 * search server, and the adapter binds each row and builds ChannelProgramBean objects on demand.
 * The constructor builds the loader and starts the first-page request. The loader's getRequest
 * builds each page's JSON query and onParseResult turns the reply into one map per row through
 * analysisSearchCommonJson. The adapter's getView hands each row to the loader for binding. The
 * highlighted row index m_iCursor is shared by getView and setHighlight, and clicks on a row's
 * poster or program area go to the caller's callback.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.RoundCornerImageView;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientHLSAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientLimitDataManager;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.ui.NormalRegularTextView;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;
import com.talletia.iptvclient.android.baseclient.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTVODListAdpater extends BaseAdapter
{
    /**
     * Page size, used both as the request's record count per page (parsed to 20) and as the
     * PageRows string sent to the server.
     */
    private static final String STR_PREPAGE_NUM = "20";// 默认查询条数
    
    /**
     * Prefix put in front of each returned PostFileList value during parsing, so a row's poster
     * value is a relative path rather than a bare file name.
     */
    private static final String STR_DEFAULT_POSTER_PATH = "../images/poster/";
    
    /**
     * Prefix put in front of each returned MarkFileName during parsing; getItem also stores it as
     * the channel image path.
     */
    private static final String STR_DEFAULT_MARK_PATH = "../images/markurl/";
    
    // 总条数
    private int mIntSearchTotalNum = 0;
    
    /**
     * Position of the highlighted row in the whole list, not among the visible children; -1 means
     * no row is highlighted yet.
     */
    private int m_iCursor = -1;
    
    /**
     * Sent as the search Condition in every page request, so it must be set before the loader asks
     * for its first page.
     */
    private String m_strSearchKey = "";
    
    private Activity m_activity = null;
    
    /**
     * Built from the application context, not the activity, and used for every row inflation in
     * getView.
     */
    private LayoutInflater m_inflater = null;
    
    /**
     * Receives clicks from both clickable areas of each row; getView calls it without a null
     * check, so callers must supply one.
     */
    private SearchTVODListOnClickCallback m_onCallBack = null;
    
    /**
     * Owns the paged result data; getCount, getItem and getView all read from it, and its nested
     * overrides read this adapter's fields.
     */
    SearchTVODListDataLoader m_searchTVODListDataLoader = null;
    
    /**
     * When true, onUpdateResult hides the row whose ContentCode matches the channel code from
     * ClientSwithConfig.
     */
    private boolean miHideWorldcupChannel = false;
    
    /**
     * Needed by setHighlight to find the on-screen child views that show the old and new
     * highlighted rows.
     */
    private ListView m_lvewSearchTVOD = null;
    
    public SearchTVODListAdpater(Activity activity, ListView listview, SearchTVODListOnClickCallback call,
        String searchkey)
    {
        LogEx.d("Search", "SearchTVODListAdpater: SearchTVODListAdpater start.");
        // The activity, list view, callback and search key are stored before the loader is built,
        // because the first-page request reads m_strSearchKey.
        m_activity = activity;
        m_inflater = LayoutInflater.from(m_activity.getApplicationContext());
        m_lvewSearchTVOD = listview;
        m_onCallBack = call;
        m_strSearchKey = searchkey;
        
        // Type 9010 asks only for the RawData field, which onParseResult reads as the whole JSON
        // reply string.
        m_searchTVODListDataLoader = new SearchTVODListDataLoader(getResultFields(9010));
        // Raw mode goes with the single RawData field: the loader returns the reply as one string
        // and onParseResult does all parsing itself.
        m_searchTVODListDataLoader.setRawMode(true);// 设置为原始解析模式
        // Starts loading page 1; when it finishes, onFirstPageDataReady refreshes the list if the
        // error code is zero.
        m_searchTVODListDataLoader.prepareFirstPageData();
        
        LogEx.d("Search", "SearchTVODListAdpater: SearchTVODListAdpater end.");
    }
    
    /**
     * 
     * 获取个数
     */
    public int getCount()
    {
        LogEx.d("Search", "SearchTVODListAdpater: getCount start.");
        
        // The count comes from the loader, so it stays at whatever the loader reports until the
        // first page is parsed and the list is refreshed.
        return m_searchTVODListDataLoader.getCount();
    }
    
    /**
     * Builds a new ChannelProgramBean from the row's parsed map on every call; no bean is cached,
     * so two calls for one position give two separate objects.
     */
    public Object getItem(int position)
    {
        LogEx.d("Search", "SearchTVODListAdpater: getItem start.");
        // Called with a null holder, unlike getView, which passes the row's holder; only the
        // returned record map is used here.
        Map<String, Object> mapdata = m_searchTVODListDataLoader.getData(position, null);
        ChannelBean channel = new ChannelBean();
        // The result's ContentCode becomes the channel code and SubjectCode the column code; both
        // come from the map keys filled in analysisSearchCommonJson.
        channel.setChannelCode((String)mapdata.get("ContentCode"));
        channel.setChannelName((String)mapdata.get("ContentName"));
        channel.setColumeCode((String)mapdata.get("SubjectCode"));
        channel.setHasprogram((String)mapdata.get("hasprogram"));
        channel.setTvodenable((String)mapdata.get("tvodenable"));
        channel.setTvodavailable((String)mapdata.get("tvodavailable"));
        // MarkFileName in the map already begins with STR_DEFAULT_MARK_PATH, because
        // analysisSearchCommonJson adds it while parsing.
        channel.setChannelImgPath(STR_DEFAULT_MARK_PATH);
        channel.setChannelImgName((String)mapdata.get("MarkFileName"));
        channel.setRatingID((String)mapdata.get("RatingId"));
        LogEx.d("Search", "SearchTVODListAdpater: channel = " + channel);
        ChannelProgramBean programBean = new ChannelProgramBean();
        programBean.setChannelBean(channel);
        programBean.setProgramName((String)mapdata.get("ContentName"));
        programBean.setProgramCode((String)mapdata.get("PrevueCode"));
        // Start and end times are parsed with the dotted pattern the search reply uses, for
        // example 2020.01.31 18:30:00.
        programBean.setProgramStartTime(TimeUtil.getDate((String)mapdata.get("StartTime"),
            "yyyy.MM.dd HH:mm:ss", 1));
        programBean.setProgramEndTime(TimeUtil.getDate((String)mapdata.get("EndTime"),
            "yyyy.MM.dd HH:mm:ss", 1));
        LogEx.d("Search", "SearchTVODListAdpater: getItem end.");
        return programBean;
    }
    
    /**
     * The position itself serves as the row id, so ids are not stable if rows shift after new
     * pages load.
     */
    public long getItemId(int position)
    {
        LogEx.d("Search", "SearchTVODListAdpater: getItemId start. position = " + position);
        return position;
    }
    
    /**
     * Reuses recycled row views through a holder kept in the view tag, sets the highlight
     * background from m_iCursor, attaches click listeners, then lets the loader fill the poster
     * and name.
     */
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        LogEx.d("Search", "SearchTVODListAdpater: getView start. position = " + position);
        SearchTVODListViewHolder mHolder = null;
        
        // A new row view is inflated only when the ListView has none to recycle; phone and pad
        // modes use different layouts with the same child ids.
        if (null == convertView)
        {
            mHolder = new SearchTVODListViewHolder();
            // 判断那种显示模式
            if (MainFragmentBaseActivity.isPhoneMode())
            {
                // Inflated with a null parent, so the item layout's own root layout parameters are
                // not applied against the ListView.
                convertView = m_inflater.inflate(R.layout.search_tvodlist_item, null);
            }
            else
            {
                convertView = m_inflater.inflate(R.layout.search_tvodlist_item_pad, null);
            }
            
            mHolder.m_llayoutItemBg = (LinearLayout)convertView.findViewById(R.id.searchtvod_item_llayout);
            DisplayManager.scaleView(mHolder.m_llayoutItemBg);
            mHolder.m_ivewTVODPoster = (RoundCornerImageView)convertView.findViewById(R.id.searchtvod_item_poster_img);
            DisplayManager.scaleView(mHolder.m_ivewTVODPoster);
            mHolder.m_llayoutTVODPrevueBg = (LinearLayout)convertView.findViewById(R.id.searchtvod_prevue_llayout);
            DisplayManager.scaleView(mHolder.m_llayoutTVODPrevueBg);
            
            mHolder.m_txtvewPrevueName = (NormalRegularTextView)convertView.findViewById(R.id.searchtvod_prevue_name_txtvew);
            DisplayManager.scaleView(mHolder.m_txtvewPrevueName);
            // Storing the holder as the tag lets recycled views skip findViewById and lets
            // setHighlight reach a visible row's background later.
            convertView.setTag(mHolder);
        }
        else
        {
            // A recycled view may have shown another position, so the background and listeners
            // below are always reset, never kept from the last use.
            mHolder = (SearchTVODListViewHolder)convertView.getTag();
        }
        LogEx.d("Search", "SearchTVODListAdpater: getView start. m_iCursor = " + m_iCursor);
        
        // The background must be set in both branches; a recycled view that was highlighted would
        // otherwise keep the highlight at a new position.
        if (m_iCursor == position)
        {
            mHolder.m_llayoutItemBg.setBackgroundResource(R.drawable.livetv_line_hl_bg);
        }
        else
        {
            mHolder.m_llayoutItemBg.setBackgroundResource(R.drawable.livetv_line_bg);
        }
        
        final View view = convertView;
        final SearchTVODListViewHolder holder = mHolder;
        // Listeners are replaced on every bind because they capture this call's position and view;
        // a recycled view would otherwise report its old position.
        mHolder.m_ivewTVODPoster.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchTVODListAdpater: m_ivewTVODPoster onClick start. ");
                // The id of the clicked child is passed as intType, so the callback can tell a
                // poster click from a program-area click for the same row.
                m_onCallBack.onClick(view, parent, position, holder.m_ivewTVODPoster.getId());
            }
        });
        
        // Same as the poster listener, but reports the program area's view id.
        mHolder.m_llayoutTVODPrevueBg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchTVODListAdpater: m_llayoutTVODPrevueBg onClick start. ");
                m_onCallBack.onClick(view, parent, position, holder.m_llayoutTVODPrevueBg.getId());
            }
        });
        
        // Hands this position and the row's holder to the loader; the poster and name are then set
        // in the loader's showView override.
        m_searchTVODListDataLoader.getData(position, mHolder);
        
        return convertView;
    }
    
    /**
     * 获取返回结果字段
     * 
     * @param type
     * @return
     */
    private List<String> getResultFields(int type)
    {
        LogEx.d("Search", "SearchTVODListAdpater: getResultFields start. type = " + type);
        // Maps a request type to the field names the loader should extract; 9010 gives only
        // RawData, 3005 gives seven program fields, and any other type returns null.
        List<String> listResult = new ArrayList<String>();
        
        switch (type)
        {
            // Used by the constructor; the whole reply arrives as one string under this key and is
            // parsed by analysisSearchCommonJson.
            case 9010:
            {
                listResult.add("RawData");
                break;
            }
            case 3005:
            {
                listResult.add("prevuecode");
                listResult.add("prevuename");
                listResult.add("channelcode");
                listResult.add("begintime");
                listResult.add("endtime");
                listResult.add("utcbegintime");
                listResult.add("utcendtime");
                break;
            }
            // Unknown types return null instead of an empty list, so callers must not pass other
            // values to the loader constructor.
            default:
                return null;
        }
        LogEx.d("Search", "SearchTVODListAdpater: getResultFields end. ");
        return listResult;
    }
    
    /**
     * 设置高亮，根据位置
     * 
     * @param cur
     */
    public void setHighlight(int cur)
    {
        LogEx.d("Search", "SearchTVODListAdpater: setHighlightChannel start. cur = " + cur);
        // ListView children cover only the visible rows, so a list position must have the first
        // visible position subtracted to get a child index.
        int fisrtPostion = m_lvewSearchTVOD.getFirstVisiblePosition();
        Log.d("Search", "oldcursor:" + m_iCursor);
        Log.d("Search", "newcursor:" + cur);
        Log.d("Search", "fisrtPostion:" + fisrtPostion);
        // Selecting the row that is already highlighted does nothing, which avoids redrawing the
        // same background.
        if (cur != m_iCursor)
        {
            // 上次选择过，需要把上次的选择变为默认
            if (m_iCursor >= 0)
            {
                // For example, old cursor 7 with first visible 5 gives child 2; if that row is
                // scrolled off, getChildAt returns null and nothing is reset, and getView fixes
                // its background when it is shown again.
                View viewOld = m_lvewSearchTVOD.getChildAt(m_iCursor - fisrtPostion);
                if (null != viewOld)
                {
                    SearchTVODListViewHolder viewHolderOld = (SearchTVODListViewHolder)viewOld.getTag();
                    viewHolderOld.m_llayoutItemBg.setBackgroundResource(R.drawable.livetv_line_bg);
                }
            }
            // The new row is highlighted only if it is on screen; if not, getView applies the
            // highlight when the row is bound, because m_iCursor is updated below either way.
            View viewNew = m_lvewSearchTVOD.getChildAt(cur - fisrtPostion);
            if (null != viewNew)
            {
                SearchTVODListViewHolder viewHolderNew = (SearchTVODListViewHolder)viewNew.getTag();
                viewHolderNew.m_llayoutItemBg.setBackgroundResource(R.drawable.livetv_line_hl_bg);
            }
            // m_iCursor is updated even when neither child view was found, so later getView calls
            // still highlight the right position.
            m_iCursor = cur;
        }
    }
    
    /**
     * 
     * 显示默认图标
     */
    private void showTVODDefaultPoster(SearchTVODListViewHolder viewHolderCurrent)
    {
        LogEx.d("Search", "SearchTVODListAdpater: showTVODDefaultPoster start. ");
        try
        {
            // Sets the local default channel image when a row has no mark file name or no record
            // at all.
            viewHolderCurrent.m_ivewTVODPoster.setImageResource(R.drawable.livetv_default_channel_img);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 获取一次请求的多个频道codeStr,以|分隔
     * 
     * @return String
     */
    private String getLimitChannelCodeStr()
    {
        LogEx.d("Search", "SearchTVODListAdpater: getLimitChannelCodeStr start. ");
        if (!(UserUtil.isNeedToFilterClock()))
        { return ""; }
        String m_strMediaServiceType = AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
        if (true == StringUtil.isEmptyString(m_strMediaServiceType))
        { return ""; }
        Map<String, Object> mapLimit = null;
        if (m_strMediaServiceType.equals("1"))
        {
            mapLimit = IPTVClientLimitDataManager.getInstance().getRTSPAllLimitMapData();
        }
        else if (m_strMediaServiceType.equals("2"))
        {
            mapLimit = IPTVClientLimitDataManager.getInstance().getAllLimitMapData();
        }
        else
        {
            return "";
        }
        StringBuffer strlimitCodeBuffer = new StringBuffer();
        String m_strUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
        String mstrFilterChannel =
            AccessLocalInfo.getPortalPropertyValueDirectly("FilterChannel" + m_strUserTeamId);
        if (null == mstrFilterChannel || "".equals(mstrFilterChannel))
        { // 没有为该用户的TeamId配置过滤频道
            mstrFilterChannel = AccessLocalInfo.getPortalPropertyValueDirectly("FilterChannelDefault");
        }
        
        if (null != mstrFilterChannel && !"".equals(mstrFilterChannel))
        {
            // 开始解析并判断是否需要过滤，并加入到过滤队列里面
            String[] filterMixno = mstrFilterChannel.split(",");
            for (String mixno : filterMixno)
            {
                if (!"".equals(mixno))
                {
                    Map<String, Object> channelInfo = null;
                    if (m_strMediaServiceType.equals("2"))
                    {
                        channelInfo =
                            IPTVClientHLSAllChannelDataManager.getInstance()
                                .getAllChannelMapExtra(mixno, "mixno");
                    }
                    else
                    {
                        channelInfo =
                            IPTVClientAllChannelDataManager.getInstance()
                                .getAllChannelMapExtra(mixno, "mixno");
                    }
                    String channelCode = (String)channelInfo.get("channelcode");
                    if (!mapLimit.containsKey(channelCode))
                    {
                        strlimitCodeBuffer.append(channelCode).append("|");
                    }
                    
                }
            }
        }
        
        // 增加不允许的频道
        Set<String> codeSet = null;
        if (null != mapLimit)
        {
            codeSet = mapLimit.keySet();
        }
        if (null != codeSet)
        {
            for (String code : codeSet)
            {
                strlimitCodeBuffer.append(code).append("|");
            }
        }
        
        if (strlimitCodeBuffer.length() > 0)
        {
            strlimitCodeBuffer.delete(strlimitCodeBuffer.length() - 1, strlimitCodeBuffer.length());
        }
        LogEx.d("Search", "strlimitCodeBuffer.toString():" + strlimitCodeBuffer.toString());
        return strlimitCodeBuffer.toString();
        
    }
    
    private int analysisSearchCommonJson(String strResponseJson, List<Map<String, Object>> commonList)
    {
        LogEx.d("Search", "SearchVODListAdpater: analysisSearchCommonJson start. strResponseJson = "
            + strResponseJson);
        // An empty reply is reported with the 9001 error code built by ClientErrCode, which
        // onParseResult returns to the loader as the result code.
        if (true == StringUtil.isEmptyString(strResponseJson))
        {
            LogEx.w("Search", "strResponseJson is null");
            return ClientErrCode.getErrCode(9001, 2);
        }
        LogEx.d("Search", "strResponseJson:" + strResponseJson);
        
        JSONObject jsonobject = null;
        int intReturnCode = 0;
        try
        {
            jsonobject = new JSONObject(strResponseJson);
            // ErrorCode and Description are read first; a nonzero ErrorCode means no rows, and the
            // server's own code is returned as the parse result.
            intReturnCode = (Integer)jsonobject.get("ErrorCode");
            LogEx.d("Search", "intReturnCode:" + intReturnCode);
            String strMsg = (String)jsonobject.get("Description");
            LogEx.d("Search", "strMsg:" + strMsg);
            
            // On a server error the total is reset to 0, so a later count never shows hits from an
            // earlier successful reply.
            if (intReturnCode != 0)
            {
                LogEx.w("Search", "the json String is error.strMsg:" + strMsg);
                mIntSearchTotalNum = 0;
                return intReturnCode;
            }
            
            // TotalPages is read only for logging; paging relies on TotalHits, which onParseResult
            // passes to the loader as the count.
            int intPageNum = (Integer)jsonobject.get("TotalPages");
            LogEx.d("Search", "intPageNum: " + intPageNum);
            // Stored in a field because onParseResult reads it after this method returns; each
            // parse overwrites the value from the previous page.
            mIntSearchTotalNum = (Integer)jsonobject.get("TotalHits");
            LogEx.d("Search", "mIntSearchTotalNum: " + mIntSearchTotalNum);
            
            // Zero hits is a success with an empty list: the method returns 0 without reading any
            // arrays.
            if (mIntSearchTotalNum <= 0)
            {
                LogEx.w("Search", "totalnum is :" + mIntSearchTotalNum);
                return 0;
            }
            
            // The reply is column-based: each field is its own JSON array, and row i takes element
            // i of every array; the ContentCode array sets the row count.
            int intlength = jsonobject.getJSONArray("ContentCode").length();
            
            // Each pass builds one row map and reads element i of each named array through
            // BaseClientUtil.getValueFromJSONArray.
            for (int i = 0; i < intlength; i++)
            {
                Map<String, Object> itemMap = new HashMap<String, Object>();
                itemMap.put("ContentCode",
                    BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentCode", i));
                itemMap.put("ContentName",
                    BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentName", i));
                itemMap.put("ContentType", BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentType", i));
                itemMap.put("SubType", BaseClientUtil.getValueFromJSONArray(jsonobject, "SubType", i));
                itemMap.put("SubjectCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "SubjectCode", i));
                itemMap.put("SubjectName", BaseClientUtil.getValueFromJSONArray(jsonobject, "SubjectName", i));
                itemMap.put("ChannelCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "ChannelCode", i));
                itemMap.put("hasprogram", BaseClientUtil.getValueFromJSONArray(jsonobject, "hasprogram", i));
                itemMap.put("tvodenable", BaseClientUtil.getValueFromJSONArray(jsonobject, "tvodenable", i));
                itemMap.put("tvodavailable", BaseClientUtil.getValueFromJSONArray(jsonobject, "tvodavailable", i));
                itemMap.put("ChannelName", BaseClientUtil.getValueFromJSONArray(jsonobject, "ChannelName", i));
                itemMap.put("ProgramCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "ProgramCode", i));
                itemMap.put("StartTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "StartTime", i));
                itemMap.put("EndTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "EndTime", i));
                itemMap.put("RatingId", BaseClientUtil.getValueFromJSONArray(jsonobject, "RatingId", i));
                itemMap.put("CpCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "CpCode", i));
                itemMap.put("CpName", BaseClientUtil.getValueFromJSONArray(jsonobject, "CpName", i));
                
                // The poster value is trimmed, has all semicolons removed and gets the poster
                // prefix; for example, a raw value of a.jpg; becomes ../images/poster/a.jpg.
                String strPosterFileList = BaseClientUtil.getValueFromJSONArray(jsonobject, "PostFileList", i);
                LogEx.d("Search", "strPosterFileList: " + strPosterFileList);
                
                // An empty poster value is stored as an empty string rather than left out, so
                // readers always find the key.
                if (false == StringUtil.isEmptyString(strPosterFileList))
                {
                    strPosterFileList =
                        STR_DEFAULT_POSTER_PATH + strPosterFileList.trim().replace(";", "");
                    itemMap.put("PostFileList", strPosterFileList);
                }
                else
                {
                    itemMap.put("PostFileList", "");
                }
                
                itemMap.put("ContentName_KeyWords",
                    BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentName_KeyWords", i));
                itemMap.put("Reduplicate", BaseClientUtil.getValueFromJSONArray(jsonobject, "Reduplicate", i));
                itemMap.put("BitRate", BaseClientUtil.getValueFromJSONArray(jsonobject, "BitRate", i));
                itemMap.put("SeriesNum", BaseClientUtil.getValueFromJSONArray(jsonobject, "SeriesNum", i));
                itemMap.put("Actor", BaseClientUtil.getValueFromJSONArray(jsonobject, "Actor", i));
                itemMap.put("UtcStartTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "UtcStartTime", i));
                itemMap.put("UtcEndTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "UtcEndTime", i));
                itemMap.put("ContentNameHead", BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentNameHead", i));
                itemMap.put("MediaServices", BaseClientUtil.getValueFromJSONArray(jsonobject, "MediaServices", i));
                itemMap.put("MediaService", BaseClientUtil.getValueFromJSONArray(jsonobject, "MediaService", i));
                // The mark file name gets the same cleanup as the poster but with the mark prefix;
                // for example, b.png; becomes ../images/markurl/b.png, and a null or empty value
                // is stored as an empty string.
                String strMarkFileName = BaseClientUtil.getValueFromJSONArray(jsonobject, "MarkFileName", i);
                if (null != strMarkFileName && !"".equals(strMarkFileName))
                {
                    strMarkFileName = STR_DEFAULT_MARK_PATH + strMarkFileName.trim().replace(";", "");
                    itemMap.put("MarkFileName", strMarkFileName);
                }
                else
                {
                    itemMap.put("MarkFileName", "");
                }
                itemMap.put("VideoCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "VideoCode", i));
                itemMap.put("EpisodeTitle", BaseClientUtil.getValueFromJSONArray(jsonobject, "EpisodeTitle", i));
                itemMap.put("Genre", BaseClientUtil.getValueFromJSONArray(jsonobject, "Genre", i));
                itemMap.put("SubGenre", BaseClientUtil.getValueFromJSONArray(jsonobject, "SubGenre", i));
                itemMap.put("ReleaseYear", BaseClientUtil.getValueFromJSONArray(jsonobject, "ReleaseYear", i));
                itemMap.put("ElapsedTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "ElapsedTime", i));
                
                // Prevue
                itemMap.put("PrevueCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "PrevueCode", i));
                itemMap.put("CountryName", BaseClientUtil.getValueFromJSONArray(jsonobject, "CountryName", i));
                itemMap.put("Director", BaseClientUtil.getValueFromJSONArray(jsonobject, "Director", i));
                
                // Rows are appended in array order, so the list order is the server's order for
                // this page.
                commonList.add(itemMap);
            }
            
        }
        catch (JSONException e1)
        {
            // Any JSONException, such as a missing array or malformed text, drops the whole page
            // and returns the 9001 parse error code, even if some rows were already added.
            e1.printStackTrace();
            LogEx.w("Search", "Failed to parse jason:" + strResponseJson);
            return ClientErrCode.getErrCode(9001, 4);
        }
        return 0;
    }
    
    /**
     * 查询列表使用的viewholder,继承于SDK中定义的CommonViewHolder
     */
    public class SearchTVODListViewHolder extends CommonViewHolder
    {
        // 海报图
        public RoundCornerImageView m_ivewTVODPoster;
        
        // 节目单名字
        public NormalRegularTextView m_txtvewPrevueName;
        
        public LinearLayout m_llayoutItemBg;
        
        public LinearLayout m_llayoutTVODPrevueBg;
        
    }
    
    /**
     * 查询列表的UI加载器
     */
    public class SearchTVODListDataLoader extends CommonListDataLoader
    {
        /**
         * Passes the result field list to CommonListDataLoader; the adapter passes the single
         * RawData field from getResultFields(9010).
         */
        public SearchTVODListDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest()
        {
            return null;
        }
        
        /**
         * 查询请求
         * 
         * @param iPageNum 请求请求页码
         * @return request
         */
        @Override
        public BaseRequest getRequest(int iPageNum)
        {
            LogEx.d("Search", "SearchTVODListDataLoader getRequest start. iPageNum = " + iPageNum);
            // Builds the search request for one page: message code 9001, 20 records per page, and
            // a JSON body sent by POST to the configured search server.
            BaseRequest req = new BaseRequest();
            req.setMsgCode(9001);
            req.setRecordNumPerPage(Integer.valueOf(STR_PREPAGE_NUM));
            Map<String, String> mapRequestParams = req.getRequestParamsMap();
            // The body is built only when the request has a parameter map; it is cleared first so
            // nothing carries over into this request.
            if (null != mapRequestParams)
            {
                mapRequestParams.clear();
                String m_strSearchServerIP =
                    AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
                String m_strSearchServerPort =
                    AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
                LogEx.d("Search", "SearchServer IP:PORT = " + m_strSearchServerIP + ":" + m_strSearchServerPort);
                mapRequestParams.put("requestIP", m_strSearchServerIP + ":" + m_strSearchServerPort);
                mapRequestParams.put("requestMethod", "POST");
                JSONObject jsonObject = new JSONObject();
                try
                {
                    String m_strUserCode =
                        AccessLocalInfo.getUserInfoValueDirectly("FatherUserID");
                    String m_strUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
                    LogEx.d("Search", "m_strUserCode:" + m_strUserCode + ";m_strUserTeamId:" + m_strUserTeamId);
                    jsonObject.put("UserCode", m_strUserCode);
                    jsonObject.put("TeamId", m_strUserTeamId);
                    LogEx.d("Search", "m_strSearchKey:" + m_strSearchKey);
                    // The search key given to the adapter's constructor becomes the Condition;
                    // every page request sends the same key.
                    jsonObject.put("Condition", m_strSearchKey);
                    
                    String m_strConditionType = "16|17|18";
                    LogEx.d("Search", "m_strConditionType:" + m_strConditionType);
                    jsonObject.put("ConditionType", m_strConditionType);
                    jsonObject.put("SearchType", "4");
                    jsonObject.put("PlatformId", "0");
                    jsonObject.put("LanguageType", "eng");
                    jsonObject.put("CpCode", "");
                    LogEx.d("Search", "iPageNum:" + iPageNum);
                    // The page number comes from the loader and is sent as a string, with PageRows
                    // taken from the same constant as the record count above.
                    jsonObject.put("PageNum", String.valueOf(iPageNum));
                    jsonObject.put("PageRows", STR_PREPAGE_NUM);
                    jsonObject.put("ContentType", "3");
                    jsonObject.put("FilterType", "5");
                    jsonObject.put("Language", "");
                    jsonObject.put("Genre", "");
                    jsonObject.put("SubGenre", "");
                    jsonObject.put("Keywords", "");
                    jsonObject.put("Tags", "");
                    jsonObject.put("ContentCode", "");
                    jsonObject.put("UnContentCode", "");
                    jsonObject.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");
                    jsonObject.put("ShowTime", "");
                    jsonObject.put("StartTime", "");
                    jsonObject.put("EndTime", "");
                    jsonObject.put("SortType", "4");
                    String m_strMediaServiceType =
                        AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
                    // MediaServices is chosen from Search_devices_type: 1 or 2 is sent as is, an
                    // empty value or 3 sends 2, and any other value leaves the key out of the
                    // body.
                    if (false == StringUtil.isEmptyString(m_strMediaServiceType)
                        && !m_strMediaServiceType.equals("3"))
                    {
                        if (m_strMediaServiceType.equals("1") || m_strMediaServiceType.equals("2"))
                        {
                            jsonObject.put("MediaServices", m_strMediaServiceType);
                        }
                    }
                    else
                    {
                        jsonObject.put("MediaServices", "2");
                    }
                    jsonObject.put("RspField", "");
                }
                catch (JSONException e)
                {
                    // If a put fails, the exception is only printed and the partly built body is
                    // still sent below.
                    e.printStackTrace();
                }
                
                LogEx.d("Search", "SearchTVODListDataLoader getRequest:" + jsonObject.toString());
                // The JSON body goes into requestData as one string, next to requestIP and
                // requestMethod in the same parameter map.
                mapRequestParams.put("requestData", jsonObject.toString());
            }
            req.setRequestParamsMap(mapRequestParams);
            LogEx.d("Search", "SearchTVODListDataLoader getRequest end. ");
            return req;
        }
        
        /**
         * 第一页数据完成后调用
         */
        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
        {
            LogEx.d("Search", "SearchTVODListDataLoader onFirstPageDataReady start. strErrorMsg = " + strErrorMsg);
            // 判断iErrorCode
            if (iErrorCode == 0)
            {
                // Refreshing the adapter makes the ListView call getCount and getView again, now
                // that the first page has loaded.
                notifyDataSetChanged();
            }
            else
            {
                LogEx.w("ChannelList", "iErrorCode=" + iErrorCode + ",strErrorMsg=" + strErrorMsg);
                // On failure the list is not refreshed and stays as it was; a network error code
                // only adds an extra log line.
                if (ErrCode.isNetWorkErrorCode(iErrorCode))
                {
                    LogEx.e("Search", "network error");
                }
            }
            LogEx.d("Search", "SearchTVODListDataLoader onFirstPageDataReady end. ");
        }
        
        /**
         * 分析结果
         * 
         * @param mapResult
         */
        @Override
        public ResponseParseResult onParseResult(Map<String, Object> mapResult)
        {
            LogEx.d("Search", "SearchTVODListDataLoader onParseResult start. mapResult = " + mapResult);
            // 结果解析
            ResponseParseResult result = new ResponseParseResult();
            // A null result map becomes an error result with the same 9001 code used for an empty
            // reply.
            if (null == mapResult)
            {
                LogEx.w("Search", "null == mapResult");
                result.setResultCode(ClientErrCode.getErrCode(9001, 2));
                result.setErrorMsg("null == mapResult or null == result");
            }
            else
            {
                // The RawData key matches the single field requested in the constructor; in raw
                // mode it holds the whole reply text.
                String strResponse = (String)mapResult.get("RawData");
                LogEx.d("Search", "strResponse:" + strResponse);
                if (StringUtil.isEmptyString(strResponse))
                {
                    LogEx.w("Search", "null == strResponseJson");
                    // An empty reply returns null instead of an error result, unlike the null-map
                    // case above.
                    result = null;
                }
                else
                {
                    List<Map<String, Object>> commonList = new ArrayList<Map<String, Object>>();
                    // Parsing fills commonList and sets mIntSearchTotalNum; a nonzero return is
                    // the server's or parser's error code.
                    int iParseCode = analysisSearchCommonJson(strResponse, commonList);
                    if (iParseCode != 0)
                    {
                        result.setResultCode(iParseCode);
                        result.setErrorMsg("Failed to parse results!");
                    }
                    else
                    {
                        result.setResultCode(0);
                        // The count is the server's total hit count for the whole search, not the
                        // number of rows on this page.
                        result.setCount(mIntSearchTotalNum);
                        result.setResults(commonList);
                    }
                }
            }
            return result;
        }
        
        /**
         * 重置viewholder得内容
         */
        @Override
        public void resetView(CommonViewHolder viewHolder)
        {
            // Only the poster's tag is cleared here; the poster image and the name text are
            // replaced when showView binds the next record.
            if (null != viewHolder)
            {
                SearchTVODListViewHolder viewHolderCurrent = (SearchTVODListViewHolder)viewHolder;
                viewHolderCurrent.m_ivewTVODPoster.setTag("");
            }
        }
        
        /**
         * 根据分析结果来更新底层数据
         * 
         * @param position要更新得位置索引
         * @param rsp更新得数据
         */
        @Override
        public void onUpdateResult(int position, Map<String, Object> rsp)
        {
            // An empty or null record is skipped, so only records with data can cause a row to be
            // hidden.
            if (null != rsp && rsp.size() > 0)
            {
                if (miHideWorldcupChannel)
                {
                    String channelCode = (String)rsp.get("ContentCode");
                    // WORLDCUP频道做隐藏处理
                    if (false == StringUtil.isEmptyString(channelCode)
                        && channelCode.equals(ClientSwithConfig.getWorldCupChannelCode()))
                    {
                        // Only a non-empty ContentCode equal to the configured channel code hides
                        // the row at this position.
                        hideData(position);
                    }
                }
            }
        }
        
        /**
         * 显示view
         * 
         * @param viewHolder 当前view对应的viewholder对象，其中包含的view为当前view中各个子view的引用
         * @param mapResult 当前view对应的记录对象
         */
        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult)
        {
            LogEx.d("Search", "SearchTVODListDataLoader showView start. mapResult = " + mapResult);
            // A null holder means there are no views to fill, so the method returns without doing
            // anything.
            if (viewHolder == null)
            {
                LogEx.w("Search", "viewHolder is null.");
                return;
            }
            
            final SearchTVODListViewHolder viewHolderCurrent = (SearchTVODListViewHolder)viewHolder;
            
            if (null != mapResult)
            {
                
                // The row's image is taken from the mark file name, which already carries the mark
                // path prefix added during parsing.
                String strPostUrl = (String)mapResult.get("MarkFileName");
                LogEx.d("Search", "strPostUrl: " + strPostUrl);
                if (false == StringUtil.isEmptyString(strPostUrl))
                {
                    // The image manager loads the prefixed path into the poster view with the size
                    // values 55 and 42 passed here.
                    ImageDisplayMgr.getInstance().showImageView(strPostUrl,
                        viewHolderCurrent.m_ivewTVODPoster,
                        55,
                        42,
                        1);
                }
                else
                {
                    // With no mark file name, the default image is set directly so a recycled view
                    // does not keep the previous row's poster.
                    showTVODDefaultPoster(viewHolderCurrent);
                    LogEx.w("Search", "strPosterURL Null");
                }
                
                // The program name is shown from ContentName, the same key getItem uses for both
                // the channel and the program name.
                String strTVodName = (String)mapResult.get("ContentName");
                viewHolderCurrent.m_txtvewPrevueName.setText(strTVodName);
                LogEx.d("Search", "strTVodName: " + strTVodName);
                
            }
            else
            {
                LogEx.w("Search", "commonSearchListLoader showView mapResult is null.");
                // 显示默认图
                showTVODDefaultPoster(viewHolderCurrent);
            }
            
        }
        
    }
    
    public interface SearchTVODListOnClickCallback
    {
        /**
         * intType carries the resource id of the clicked child view, not a position or an enum,
         * and view is the whole row.
         */
        void onClick(View view, View parent, int position, int intType);
    }
}

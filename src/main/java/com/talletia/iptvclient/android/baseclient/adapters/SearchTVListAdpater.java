/*
 * Backs a ListView of channel search results. The constructor starts a paged search request, and
 * the raw JSON reply is parsed into one map per channel. Each row that gets rendered then starts a
 * second lookup for that channel's current and next programme. SearchTVListDataLoader owns the
 * search rows and draws each row in showView; it creates EPGChannelPrevueSearchLoader lazily,
 * which reads channel codes back from the first loader by position and fills the programme text
 * views. Clicks are passed to the caller's callback with the clicked child's id, and setHighlight
 * tracks one highlighted row in m_iCursor.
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
import com.talletia.iptvclient.android.androidsdk.uiframe.SubListDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientHLSAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientLimitDataManager;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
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

public class SearchTVListAdpater extends BaseAdapter
{
    /**
     * Page size, used twice: parsed with Integer.valueOf as the request's records per page (20),
     * and sent as the PageRows string in the JSON body. Both values come from this one constant,
     * so they cannot drift apart.
     */
    private static final String STR_PREPAGE_NUM = "20";
    /**
     * Prefix put before poster file names parsed from the reply; for example " a.jpg; " is
     * trimmed, its semicolon removed, and it becomes "../images/poster/a.jpg".
     */
    private static final String STR_DEFAULT_POSTER_PATH = "../images/poster/";
    /**
     * Prefix put before mark (logo) file names in analysisSearchCommonJson, and also set as the
     * channel image path on beans built by getItem.
     */
    private static final String STR_DEFAULT_MARK_PATH = "../images/markurl/";
    
    /**
     * Adapter position of the highlighted row, or -1 for none. getView reads it to pick each row's
     * background, and only setHighlight changes it.
     */
    private int m_iCursor = -1;
    
    /**
     * Search text sent as the Condition field of every page request; assigned once in the
     * constructor.
     */
    private String m_strSearchKey = "";
    /**
     * Receives row clicks. clickView is the row's root view, and iResourseId is the view id of the
     * child that was tapped (poster, programme area or play button), so one handler can tell the
     * three apart.
     */
    public interface SearchTVListOnClickCallback {
        public void onClick(View clickView, View parentView, int iPos, int iResourseId);
    }
    
    private Activity m_activity = null;
    private LayoutInflater m_inflater = null;
    private SearchTVListOnClickCallback m_onCallBack = null;
    
    /**
     * Package-private loader holding the search rows; created in the constructor with the single
     * field "RawData" and used by getCount, getItem, getView and the programme loader.
     */
    SearchTVListDataLoader m_searchTVListDataLoader = null;
    /**
     * Stays null until showView first runs for a row that has data, then is reused for all rows.
     */
    private EPGChannelPrevueSearchLoader mEPGChannelPrevueSearchLoader = null;
    //搜索总数
    private int mIntSearchTotalNum = 0;
    /**
     * When true, onUpdateResult hides any row whose ContentCode equals the code from
     * ClientSwithConfig.getWorldCupChannelCode(); it starts false, so nothing is hidden unless it
     * changes.
     */
    private boolean miHideWorldcupChannel = false;
    
    /**
     * The list this adapter feeds; setHighlight uses its first visible position to turn adapter
     * positions into child indexes.
     */
    private ListView m_lvewSearchTV = null;
    
    /**
     * Fields are assigned before the loader is created, because the loader's getRequest reads
     * m_strSearchKey. Raw mode is switched on together with the single RawData field, and
     * onParseResult reads the reply text from that key. prepareFirstPageData starts the first page
     * fetch, and its outcome arrives in onFirstPageDataReady.
     */
    public SearchTVListAdpater(Activity activity, ListView ListViewSearchTV, SearchTVListOnClickCallback onCallback, String key)
    {
        LogEx.d("Search", "SearchTVListAdpater: SearchTVListAdpater start.");
        m_activity = activity;
        m_inflater = LayoutInflater.from(m_activity.getApplicationContext());
        m_lvewSearchTV = ListViewSearchTV;
        m_onCallBack = onCallback;
        m_strSearchKey = key;
        // getResultFields(9010) yields the one-element list ["RawData"].
        m_searchTVListDataLoader = new SearchTVListDataLoader(getResultFields(9010));
        m_searchTVListDataLoader.setRawMode(true);
        m_searchTVListDataLoader.prepareFirstPageData();
        LogEx.d("Search", "SearchTVListAdpater: SearchTVListAdpater end.");
    }
    
    @Override
    public int getCount()
    {
        LogEx.d("Search", "SearchTVListAdpater: getCount start.");
        // The row count comes entirely from the loader, so it stays 0 until the first page has
        // been parsed.
        return m_searchTVListDataLoader.getCount();
    }
    
    @Override
    public Object getItem(int position)
    {
        LogEx.d("Search", "SearchTVListAdpater: getItem start.");
        // Reads the stored row map with a null holder, as the other lookups in this file do. The
        // map is used without a null check, so position must refer to a row that has been loaded.
        // The keys are the ones written by analysisSearchCommonJson.
        Map<String, Object> intemInfo = m_searchTVListDataLoader.getData(position, null);
        ChannelBean bean = new ChannelBean();
        bean.setChannelCode((String)intemInfo.get("ContentCode"));
        bean.setChannelName((String)intemInfo.get("ContentName"));
        bean.setColumeCode((String)intemInfo.get("SubjectCode"));
        bean.setHasprogram((String)intemInfo.get("hasprogram"));
        bean.setTvodenable((String)intemInfo.get("tvodenable"));
        bean.setTvodavailable((String)intemInfo.get("tvodavailable"));
        bean.setChannelImgPath(STR_DEFAULT_MARK_PATH);
        bean.setChannelImgName((String)intemInfo.get("MarkFileName"));
        bean.setRatingID((String)intemInfo.get("RatingId"));
        LogEx.d("Search", "SearchTVListAdpater: channel = " + bean);

        ChannelProgramBean channelProgramBean = new ChannelProgramBean();
        channelProgramBean.setChannelBean(bean);
        // Depends on mEPGChannelPrevueSearchLoader, which showView creates only when the first row
        // with data is drawn. This method is therefore only usable after at least one row has been
        // shown.
        List<Map<String, Object>> listProgramInfo = mEPGChannelPrevueSearchLoader.getData(position, null);
        // Only the first programme entry (the current one) is copied. A null or empty list leaves
        // the programme code as "" and sets no name.
        if(listProgramInfo != null && listProgramInfo.size() > 0) {
            Map<String, Object> programInfo = listProgramInfo.get(0);
            
            LogEx.d("Search", "SearchTVListAdpater: program info = " + programInfo.toString());
            String PrevueName = (String)programInfo.get("prevuename");
            String PrevueCode = (String)programInfo.get("prevuecode");
            channelProgramBean.setProgramCode(PrevueCode);
            channelProgramBean.setProgramName(PrevueName);
        }else {
            channelProgramBean.setProgramCode("");
        }
        
        LogEx.d("Search", "SearchTVListAdpater: getItem end.");
        return channelProgramBean;
    }
    
    @Override
    public long getItemId(int position)
    {
        LogEx.d("Search", "SearchTVListAdpater: getItemId start. position = " + position);
        // The position itself is the id, so ids are not stable across reloads or hidden rows.
        return position;
    }
    
    /**
     * A new row is inflated and its holder stored in the view's tag; a recycled row takes its
     * holder back from the tag. The background, the click listeners and the data are then set
     * again on every call, because a recycled view still carries the previous row's state.
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent)
    {
        LogEx.d("Search", "SearchTVListAdpater: getView start. position = " + position);
        SearchTVListViewHolder mHolder = null;
        if (null == convertView)
        {
            mHolder = new SearchTVListViewHolder();
            
            // Phone and pad use different row layouts, but both must contain every id looked up
            // below.
            if (MainFragmentBaseActivity.isPhoneMode())
            {
                convertView = m_inflater.inflate(R.layout.search_tvlist_item, null);
            }
            else
            {
                convertView = m_inflater.inflate(R.layout.search_tvlist_item_pad, null);
            }
            
            mHolder.m_rlayoutItemBg = (RelativeLayout)convertView.findViewById(R.id.searchtv_item_llayout);
            // Each child is scaled once, when it is inflated; recycled rows keep their scaled
            // sizes.
            DisplayManager.scaleView(mHolder.m_rlayoutItemBg);
            
            mHolder.m_ivewTVPoster = (RoundCornerImageView)convertView.findViewById(R.id.searchtv_item_poster_img);
            DisplayManager.scaleView(mHolder.m_ivewTVPoster);
            
            mHolder.m_llayoutTVPrevueBg = (LinearLayout)convertView.findViewById(R.id.searchtv_prevue_llayout);
            DisplayManager.scaleView(mHolder.m_llayoutTVPrevueBg);
            
            mHolder.m_txtvewCurPrevueTime = (NormalRegularTextView)convertView.findViewById(R.id.searchtv_cur_prevue_time_txtvew);
            DisplayManager.scaleView(mHolder.m_txtvewCurPrevueTime);
            
            mHolder.m_txtvewCurPrevueName = (NormalRegularTextView)convertView.findViewById(R.id.searchtv_cur_prevue_name_txtvew);
            DisplayManager.scaleView(mHolder.m_txtvewCurPrevueName);
            
            mHolder.m_txtvewNextPrevueTime = (NormalRegularTextView)convertView.findViewById(R.id.searchtv_next_prevue_time_txtvew);
            DisplayManager.scaleView(mHolder.m_txtvewNextPrevueTime);
            
            mHolder.m_txtvewNextPrevueName = (NormalRegularTextView)convertView.findViewById(R.id.searchtv_next_prevue_name_txtvew);
            DisplayManager.scaleView(mHolder.m_txtvewNextPrevueName);
            
            mHolder.m_ivewPlay = (ImageView)convertView.findViewById(R.id.searchtv_item_play_img);
            DisplayManager.scaleView(mHolder.m_ivewPlay);
            // setHighlight casts the tag back to SearchTVListViewHolder, so every row view must
            // carry its holder here.
            convertView.setTag(mHolder);
        }
        else
        {
            mHolder = (SearchTVListViewHolder)convertView.getTag();
        }
      
        LogEx.d("Search", "SearchTVListAdpater: getView start. m_iCursor = " + m_iCursor);
        // Set on every bind; otherwise a recycled view could keep the highlight from the row it
        // showed before.
        if (m_iCursor == position)
        {
            mHolder.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_hl_bg);
        }
        else
        {
            mHolder.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_bg);
        }
        
        // Final copies captured by the listeners below. New listeners are attached on every bind,
        // so a recycled view always reports its current position, not the one it had when
        // inflated.
        final int p = position;
        final View view = convertView;
        final SearchTVListViewHolder holder = mHolder;
        // Poster tap: reports the row, the list, the position and the poster's id.
        mHolder.m_ivewTVPoster.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchTVListAdpater: m_ivewTVPoster onClick start. ");
                m_onCallBack.onClick(view, parent, p, holder.m_ivewTVPoster.getId());
            }
        });
        
        // Programme area tap: same call, with the programme area's id.
        mHolder.m_llayoutTVPrevueBg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchTVListAdpater: m_llayoutTVPrevueBg onClick start. ");
                m_onCallBack.onClick(view, parent, p, holder.m_llayoutTVPrevueBg.getId());
            }
        });
        
        // Play button tap: same call, with the play button's id.
        mHolder.m_ivewPlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchTVListAdpater: m_ivewPlay onClick start. ");
                m_onCallBack.onClick(view, parent, p, holder.m_ivewPlay.getId());
            }
        });
        
        // Passing the holder makes the loader draw this row. Its showView sets the logo and then
        // reads the holder's m_iPosition to fetch this row's programmes.
        m_searchTVListDataLoader.getData(position, mHolder);
        return convertView;
    }
    
    /**
     * Maps a query type to the field names the loader should extract: 9010 gives ["RawData"], 3005
     * gives seven programme fields, and any other value gives null.
     */
    private List<String> getResultFields(int iType)
    {
        LogEx.d("Search", "SearchTVListAdpater: getResultFields start. type = " + iType);
        List<String> listFields = new ArrayList<String>();
        switch (iType)
        {
            case 9010:
                listFields.add("RawData");
                break;
            case 3005:
                listFields.add("prevuecode");
                listFields.add("prevuename");
                listFields.add("channelcode");
               
                listFields.add("begintime");
                listFields.add("endtime");
                listFields.add("utcbegintime");
                listFields.add("utcendtime");
                break;
            
            default:
                // Unknown types return null before the end log line is reached.
                return null;
        }
        LogEx.d("Search", "SearchTVListAdpater: getResultFields end. ");
        return listFields;
    }
    
    /**
     * Pages through the search service. getRequest(int) builds each page's POST, onParseResult
     * turns the reply into row maps and a total count, and showView draws a row and starts its
     * programme lookup.
     */
    public class SearchTVListDataLoader extends CommonListDataLoader
    {
        public SearchTVListDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest()
        {
            return null;
        }
        
        @Override
        public BaseRequest getRequest(int iPageNum)
        {
            LogEx.d("Search", "SearchTVListDataLoader getRequest start. iPageNum = " + iPageNum);
            BaseRequest req = new BaseRequest();
            req.setMsgCode(9001);
            req.setRecordNumPerPage(Integer.valueOf(STR_PREPAGE_NUM));
            Map<String, String> mapRequestParams = req.getRequestParamsMap();
            // If the request has no params map, the request is still returned, just without any
            // params.
            if (null != mapRequestParams)
            {
                // Cleared so that only the keys set here are sent.
                mapRequestParams.clear();
                String m_strSearchServerIP = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
                String m_strSearchServerPort = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
                LogEx.d("Search", "SearchServer IP:PORT = " + m_strSearchServerIP + ":" + m_strSearchServerPort);
                // The search server address is taken from two portal properties and joined as
                // IP:port.
                mapRequestParams.put("requestIP", m_strSearchServerIP + ":" + m_strSearchServerPort);
                mapRequestParams.put("requestMethod", "POST");
                
                JSONObject jsonObject = new JSONObject();
                try
                {
                    // UserCode
                    String m_strUserCode = AccessLocalInfo.getUserInfoValueDirectly("FatherUserID");
                    
                    // TeamID
                    String m_strUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
                    
                    LogEx.d("Search", "m_strUserCode:" + m_strUserCode + ";m_strUserTeamId:" + m_strUserTeamId);
                    jsonObject.put("UserCode", m_strUserCode);
                    jsonObject.put("TeamId", m_strUserTeamId);
                    LogEx.d("Search", "m_strSearchKey:" + m_strSearchKey);
                    // The user's search text; every other filter field below is either fixed or
                    // empty.
                    jsonObject.put("Condition", m_strSearchKey);
                    
                    // Fixed condition type list, sent exactly as written.
                    String m_strConditionType = "16|17|18";
                    LogEx.d("Search", "m_strConditionType:" + m_strConditionType);
                    jsonObject.put("ConditionType", m_strConditionType);
                    
                    jsonObject.put("SearchType", "4");
                    
                    jsonObject.put("PlatformId", "0");
                    jsonObject.put("LanguageType", "eng");
                    jsonObject.put("CpCode", "");
                    
                    LogEx.d("Search", "iPageNum:" + iPageNum);
                    // The page number goes into the body as a string, while the page size goes to
                    // both the request object and the body.
                    jsonObject.put("PageNum", String.valueOf(iPageNum));
                    
                    jsonObject.put("PageRows", STR_PREPAGE_NUM);
                    jsonObject.put("ContentType", "2");
                    jsonObject.put("FilterType", "2");
                    jsonObject.put("Language", "");
                    jsonObject.put("Genre", "");
                    jsonObject.put("SubGenre", "");
                    jsonObject.put("Keywords", "");
                    jsonObject.put("Tags", "");
                    jsonObject.put("ContentCode", "");
                    jsonObject.put("UnContentCode", "");
                    // Fixed list of rating ids, sent exactly as written.
                    jsonObject.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");
                    jsonObject.put("ShowTime", "");
                    jsonObject.put("StartTime", "");
                    jsonObject.put("EndTime", "");
                    jsonObject.put("SortType", "4");
                    String m_strMediaServiceType = AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
                    // Mapping for Search_devices_type: empty or "3" sends "2"; "1" or "2" is sent
                    // unchanged; any other value leaves MediaServices out of the body.
                    if (StringUtil.isEmptyString(m_strMediaServiceType) || m_strMediaServiceType.equals("3"))
                    {
                        // 默认使用HLS
                        jsonObject.put("MediaServices", "2");
                    }
                    else if (m_strMediaServiceType.equals("1") || m_strMediaServiceType.equals("2"))
                    {
                        jsonObject.put("MediaServices", m_strMediaServiceType);
                    }
                    jsonObject.put("RspField", "");
                }
                catch (JSONException e)
                {
                    // On a JSONException the body keeps only the fields put before the failure,
                    // and it is still sent.
                    e.printStackTrace();
                }
                LogEx.d("Search", "SearchTVListDataLoader getRequest:" + jsonObject.toString());
                // The whole JSON object is serialised to one string value in the params map.
                mapRequestParams.put("requestData", jsonObject.toString());
            }
            // Writes the params map back onto the request, then returns it.
            req.setRequestParamsMap(mapRequestParams);
            LogEx.d("Search", "SearchTVListDataLoader getRequest end. ");
            return req;
        }
        
        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
        {
            LogEx.d("Search", "SearchTVListDataLoader onFirstPageDataReady start. strErrorMsg = " + strErrorMsg);
            if (0 == iErrorCode)
            {
                notifyDataSetChanged();
            }
            else
            {
                LogEx.w("ChannelList", "iErrorCode=" + iErrorCode + ",strErrorMsg=" + strErrorMsg);
                if (ErrCode.isNetWorkErrorCode(iErrorCode))
                {
                }
            }

            LogEx.d("Search", "SearchTVListDataLoader onFirstPageDataReady end. ");
        }
        
        @Override
        public ResponseParseResult onParseResult(Map<String, Object> mapResult)
        {
            LogEx.d("Search", "SearchTVListDataLoader onParseResult start. mapResult = " + mapResult);
            ResponseParseResult result = new ResponseParseResult();
            if(null == mapResult)
            {
                LogEx.w("Search", "null == mapResult");
                result.setResultCode(ClientErrCode.getErrCode(9001, 2));// 未获得搜索结果集合，即解析异常
                result.setErrorMsg("null == mapResult or null == result");
            }
            else {
                String strResponseJson = (String)mapResult.get("RawData");
                LogEx.d("Search", "strResponse:" + strResponseJson);
                if(StringUtil.isEmptyString(strResponseJson))
                {
                    LogEx.w("Search", "null == strResponseJson");
                    // Null is returned here, not a result object carrying an error code.
                    result = null;
                }
                else {
                    List<Map<String,Object>> listOfChannelItems = new ArrayList<Map<String,Object>>();
                    // Besides filling listOfChannelItems, this call sets mIntSearchTotalNum, so
                    // the count read below must come after it.
                    int iParseCode = analysisSearchCommonJson(strResponseJson,listOfChannelItems);
                    if (0 != iParseCode)
                    {
                        result.setResultCode(iParseCode);
                        result.setErrorMsg("Failed to parse results!");
                    }
                    else {
                        result.setResultCode(0);
                        // The count is the total hits across all pages, not this page's size.
                        // TotalHits 45 with PageRows 20 gives a count of 45, while this page's
                        // list holds 20 maps.
                        result.setCount(mIntSearchTotalNum);
                        result.setResults(listOfChannelItems);
                    }
                }
            }
            return result;
        }
        
        @Override
        public void onUpdateResult(int position,Map<String, Object> rsp){
        	if(rsp != null && rsp.size() > 0 && miHideWorldcupChannel){
        		String channelCode = (String)rsp.get("ContentCode");
        		if(StringUtil.isEmptyString(channelCode) == false
        				&& channelCode.equals(ClientSwithConfig.getWorldCupChannelCode())){
        			this.hideData(position);
        		}
        	}
        }
        
        @Override
        public void resetView(CommonViewHolder viewHolder)
        {
            if (null != viewHolder)
            {
                SearchTVListViewHolder viewHolderCurrent = (SearchTVListViewHolder)viewHolder;
                viewHolderCurrent.m_ivewTVPoster.setTag("");
            }
        }
        
        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult)
        {
            LogEx.d("Search", "SearchTVListDataLoader showView start. ");
            if (null == viewHolder)
            {
                LogEx.w("Search", "viewHolder is null.");
            }
            else
            {
                SearchTVListViewHolder viewHolderCurrent = (SearchTVListViewHolder)viewHolder;
                if (null != mapResult)
                {
                    // analysisSearchCommonJson stores MarkFileName either with the mark prefix or
                    // as "", so the empty check catches rows without a logo.
                    String strPostUrl = (String)mapResult.get("MarkFileName");
                    LogEx.d("Search", "strPostUrl: " + strPostUrl);
                    
                    if (!StringUtil.isEmptyString(strPostUrl))
                    {
                        // Loads the logo into the poster view with the fixed arguments 55, 42 and
                        // 1.
                        ImageDisplayMgr.getInstance().showImageView(strPostUrl, viewHolderCurrent.m_ivewTVPoster, 55, 42, 1);
                    }
                    else
                    {
                        
                        showTVDefaultPoster(viewHolderCurrent);
                        LogEx.w("Search", "strPosterURL Null");
                    }
                    
                    // Created on the first row that has data, with the seven programme fields of
                    // type 3005; later rows reuse it.
                    if (null == mEPGChannelPrevueSearchLoader)
                    {
                        mEPGChannelPrevueSearchLoader = new EPGChannelPrevueSearchLoader(getResultFields(3005));
                    }
                    
                    LogEx.d("Search", "commonSearchListLoader viewHolderCurrent.m_iPosition = " + viewHolderCurrent.m_iPosition);
                    // Programmes are requested for the holder's own position; the result comes
                    // back through the sub-loader's showView with this same holder.
                    mEPGChannelPrevueSearchLoader.getData(viewHolderCurrent.m_iPosition, viewHolderCurrent);
                }
                else {
                    LogEx.w("Search", "commonSearchListLoader showView mapResult is null.");
                    
                    showTVDefaultPoster(viewHolderCurrent);
                }
            }
        }
    }
    
    /**
     * Looks up the current and next programme for one channel row. The channel code is found by
     * position in m_searchTVListDataLoader, and the two programme lines are drawn into that row's
     * holder.
     */
    private class EPGChannelPrevueSearchLoader extends SubListDataLoader
    {
        public EPGChannelPrevueSearchLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest(int iStartIndex, int iEndIndex)
        {
            LogEx.d("Search", "EPGChannelPrevueSearchLoader getRequest start. ");
            BaseRequest req = new BaseRequest();
            req.setMsgCode(3004);
            req.setPageNum(1);
            req.setRecordNumPerPage(2);
            
            Map<String, String> mapRequestParams = req.getRequestParamsMap();
            if (null != mapRequestParams)
            {
                mapRequestParams.clear();
                // A row that is not loaded yet produces no request at all (null).
                Map<String, Object> mapResult = m_searchTVListDataLoader.getData(iStartIndex, null);
                LogEx.d("Search", "SubListDataLoader mapResult = " + mapResult);
                if (null == mapResult)
                {
                    LogEx.w("Search", "SubListDataLoader mapResult null");
                    return null;
                }
                String strChannelCode = (String)mapResult.get("ContentCode");
                
                // The search row's ContentCode is sent as the programme query's channelcode.
                mapRequestParams.put("channelcode", strChannelCode);
                mapRequestParams.put("ordertype", "1");
                mapRequestParams.put("sorttype", "1");
                
                String strUTCStartTime = TimeUtil.formatUTC(TimeUtil.getNow(), "yyyy.MM.dd HH:mm:ss");
                LogEx.d("Search", "strUTCStartTime=" + strUTCStartTime);
                // If formatting gives an empty string, utcstarttime is left out and a warning is
                // logged.
                if (!StringUtil.isEmptyString(strUTCStartTime))
                {
                    mapRequestParams.put("utcstarttime", strUTCStartTime);
                }
                else {
                    LogEx.w("Search", "query prevue starttime null ");
                }
                
                String strUTCEndTime = TimeUtil.formatUTC(TimeShowUtil.getEndTime(TimeUtil.getNow()), "yyyy.MM.dd HH:mm:ss");
                LogEx.d("Search", "strUTCEndTime=" + strUTCEndTime);
                // Same for the end of the window: an empty value leaves utcendtime out.
                if (!StringUtil.isEmptyString(strUTCEndTime))
                {
                    mapRequestParams.put("utcendtime", strUTCEndTime);
                }
                else {
                    
                    LogEx.w("Search", "query prevue endtime null ");
                }
                
                // Same mapping as the search body, except that the default uses
                // MediaServiceType.TYPE_MEDIASERVICE_HLS's int value; any value other than empty,
                // 1, 2 or 3 sends no mediaservices key.
                String m_strMediaServiceType = AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
                if (StringUtil.isEmptyString(m_strMediaServiceType) || m_strMediaServiceType.equals("3"))
                {
                    // 默认使用HLS
                    mapRequestParams.put("mediaservices", String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()));
                }
                else if (m_strMediaServiceType.equals("1") || m_strMediaServiceType.equals("2"))
                {
                    mapRequestParams.put("mediaservices", m_strMediaServiceType);
                }
                
            }
            
            // Writes the params map back onto the request, then returns it.
            req.setRequestParamsMap(mapRequestParams);
            return req;
        }
        
        @Override
        public String getCodeByResultMap(Map<String, Object> result)
        {
            LogEx.d("Search", "EPGChannelPrevueSearchLoader getCodeByResultMap start. ");
            return (String)result.get("channelcode");
        }
        
        @Override
        public String getCodeByItemPos(int iItemPos)
        {
            LogEx.d("Search", "EPGChannelPrevueSearchLoader getCodeByItemPos start. ");
            Map<String, Object> mapResult = m_searchTVListDataLoader.getData(iItemPos, null);
            return null != mapResult ? (String)mapResult.get("ContentCode") : null;
        }
        
        @Override
        public void onUpdateResult(List<Map<String, Object>> listResults)
        {}
        
        @Override
        public void showView(CommonViewHolder viewHolder, List<Map<String, Object>> listResults)
        {
            LogEx.d("Search", "EPGChannelPrevueSearchLoader showView start. ");
            if (null == viewHolder)
            {
                LogEx.e("Search", "viewHolder is null!");
            }
            else
            {
                // 当前节目
                SearchTVListViewHolder viewHolderCurrent = (SearchTVListViewHolder)viewHolder;
                if (null != listResults && listResults.size() > 0)
                {
                    Map<String, Object> mapResult = listResults.get(0);
                    // A null first entry returns at once and leaves both lines unchanged,
                    // including the next programme line.
                    if (null == mapResult)
                    {
                        LogEx.e("Search", "listResults.get(0)is null!");
                        return;
                    }
                    String strCurProgramName = (String)mapResult.get("prevuename");
                    
                    LogEx.d("Search", "strCurProgramName: " + strCurProgramName);
                    viewHolderCurrent.m_txtvewCurPrevueName.setText(strCurProgramName);
                    
                    // The UTC begin time is parsed with the request's pattern and reformatted as
                    // 12-hour time with AM/PM. For example, 14:05:00 becomes "02:05 PM".
                    String strCurProgramBeginTime = StringUtil.getStringNotNull(TimeUtil.format(TimeUtil.getDate((String)mapResult.get("utcbegintime"),
                            "yyyy.MM.dd HH:mm:ss",
                            0),
                            "hh:mm a"));
                    LogEx.d("Search", "strCurProgramBeginTime: " + strCurProgramBeginTime);
                    String strCurProgramEndTime = StringUtil.getStringNotNull(TimeUtil.format(TimeUtil.getDate((String)mapResult.get("utcendtime"),
                            "yyyy.MM.dd HH:mm:ss",
                            0),
                            "hh:mm a"));
                    LogEx.d("Search", "strCurProgramEndTime: " + strCurProgramEndTime);
                    // Joined as begin-end; with an end of 15:00:00 the line reads "02:05 PM-03:00
                    // PM".
                    viewHolderCurrent.m_txtvewCurPrevueTime.setText(strCurProgramBeginTime.concat("-").concat(strCurProgramEndTime));
                    
                }
                else {
                    
                    // No programmes: both current programme fields are cleared.
                    viewHolderCurrent.m_txtvewCurPrevueTime.setText("");
                    viewHolderCurrent.m_txtvewCurPrevueName.setText("");
                }
                
                // 下个节目
                if (null != listResults && listResults.size() > 1)
                {
                    // A null second entry returns here, after the current programme line has
                    // already been filled.
                    Map<String, Object> mapResult = listResults.get(1);
                    if (null == mapResult)
                    {
                        LogEx.e("Search", "listResults.get(1)is null!");
                        return;
                    }
                    String strNextProgramName = (String)mapResult.get("prevuename");
                    LogEx.d("Search", "strNextProgramName: " + strNextProgramName);
                    viewHolderCurrent.m_txtvewNextPrevueName.setText(strNextProgramName);
                    
                    // Same parsing and 12-hour formatting as the current programme's times.
                    String strNextProgramBeginTime = StringUtil.getStringNotNull(TimeUtil.format(TimeUtil.getDate((String)mapResult.get("utcbegintime"),
                            "yyyy.MM.dd HH:mm:ss",
                            0),
                            "hh:mm a"));
                    LogEx.d("Search", "strNextProgramBeginTime: " + strNextProgramBeginTime);
                    
                    String strNextProgramEndTime = StringUtil.getStringNotNull(TimeUtil.format(TimeUtil.getDate((String)mapResult.get("utcendtime"),
                            "yyyy.MM.dd HH:mm:ss",
                            0),
                            "hh:mm a"));
                    LogEx.d("Search", "strNextProgramEndTime: " + strNextProgramEndTime);
                    
                    // Shown as begin-end in the same 12-hour form.
                    viewHolderCurrent.m_txtvewNextPrevueTime.setText(strNextProgramBeginTime.concat("-").concat(strNextProgramEndTime));
                }
                else {

                    // Fewer than two entries: the next programme fields are cleared.
                    viewHolderCurrent.m_txtvewNextPrevueTime.setText("");
                    viewHolderCurrent.m_txtvewNextPrevueName.setText("");
                }
            }
        }
    }
    
    /**
     * Holds one row's views. It is stored as the row view's tag in getView, and read back in
     * getView, in setHighlight and in both loaders' showView.
     */
    public class SearchTVListViewHolder extends CommonViewHolder
    {
        /**
         * Row background, switched between livetv_line_bg and livetv_line_hl_bg for the highlight.
         */
        public RelativeLayout m_rlayoutItemBg;
        public RoundCornerImageView m_ivewTVPoster;// 频道台标控件
        public LinearLayout m_llayoutTVPrevueBg;// 节目背景框
        public NormalRegularTextView m_txtvewCurPrevueTime;// 节目播放时间
        public NormalRegularTextView m_txtvewCurPrevueName;// 当前节目名称
        public NormalRegularTextView m_txtvewNextPrevueTime;// 下个节目播放时间
        public NormalRegularTextView m_txtvewNextPrevueName;// 下个节目名称
        /**
         * Play button; its id is reported to the click callback.
         */
        public ImageView m_ivewPlay;
    }
    
    /**
     * Turns adapter positions into child indexes by subtracting the first visible position. With
     * first visible 5, old cursor 7 and new 9, child 2 is un-highlighted and child 4 highlighted.
     * Rows off screen return null and are skipped; getView gives them the right background once
     * they scroll into view.
     */
    public void setHighlight(int iCur)
    {
        LogEx.d("Search", "SearchTVListAdpater: setHighlightChannel start. cur = " + iCur);
        int fisrtPostion = m_lvewSearchTV.getFirstVisiblePosition();
        Log.d("Search", "oldcursor:" + m_iCursor);
        Log.d("Search", "newcursor:" + iCur);
        Log.d("Search", "fisrtPostion:" + fisrtPostion);
        // Selecting the row that is already highlighted changes nothing.
        if (iCur == m_iCursor)
        {
            return;
        }
        else
        {
            // When the cursor is -1 there is no old row to reset.
            if (m_iCursor >= 0)
            {
                // 原有选中状态取消高亮显示
                View viewOld = m_lvewSearchTV.getChildAt(m_iCursor - fisrtPostion);
                if (null != viewOld)
                {
                    SearchTVListViewHolder viewHolderOld = (SearchTVListViewHolder)viewOld.getTag();
                    viewHolderOld.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_bg);
                }
                
            }
            View viewNew = m_lvewSearchTV.getChildAt(iCur - fisrtPostion);
            if (null != viewNew)
            {
                
                SearchTVListViewHolder viewHolderNew = (SearchTVListViewHolder)viewNew.getTag();
                viewHolderNew.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_hl_bg);
            }
            // The cursor is updated even when the new row is off screen, so getView highlights it
            // later.
            m_iCursor = iCur;
        }
    }
    
    // 设置电视台默认海报
    private void showTVDefaultPoster(SearchTVListViewHolder viewHolderCurrent)
    {
        LogEx.d("Search", "SearchTVListAdpater: showTVDefaultPoster start. ");
        // Any exception from setting the default image is printed and swallowed, so drawing the
        // row goes on.
        try
        {
            viewHolderCurrent.m_ivewTVPoster.setImageResource(R.drawable.livetv_default_channel_img);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private String getLimitChannelCodeStr()
    {
        // Builds a "|"-separated list of channel codes. It returns "" when no filtering is needed,
        // when Search_devices_type is empty, or when that type is anything other than 1 or 2. Type
        // 1 uses the RTSP limit map, type 2 the other limit map.
        LogEx.d("Search", "SearchTVListAdpater: getLimitChannelCodeStr start. ");
        if (!UserUtil.isNeedToFilterClock())
        {
            return "";
        }
        String m_strMediaServiceType = AccessLocalInfo.getPortalPropertyValueDirectly("Search_devices_type");
        if (!StringUtil.isEmptyString(m_strMediaServiceType))
        {
            Map<String, Object> mapLimit = null;
            
            if (m_strMediaServiceType.equals("1"))
            {
                mapLimit = IPTVClientLimitDataManager.getInstance().getRTSPAllLimitMapData();
            }
            else if (m_strMediaServiceType.equals("2"))
            {
                mapLimit = IPTVClientLimitDataManager.getInstance().getAllLimitMapData();
            }
            else {
                return "";
            }
            StringBuffer strlimitCodeBuffer = new StringBuffer();
            String m_strUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
            // The comma-separated channel numbers come from the team-specific property, or from
            // FilterChannelDefault when that is null or empty.
            String mstrFilterChannel = AccessLocalInfo.getPortalPropertyValueDirectly("FilterChannel" + m_strUserTeamId);
            
            if (mstrFilterChannel == null || "".equals(mstrFilterChannel))
            {
                mstrFilterChannel = AccessLocalInfo.getPortalPropertyValueDirectly("FilterChannelDefault");
            }
            if (mstrFilterChannel == null || "".equals(mstrFilterChannel))
            {
                
            }
            else
            {
                // Each non-empty number is turned into a channel code through the HLS channel data
                // for type 2, or the general channel data for type 1.
                String[] filterMixno = mstrFilterChannel.split(",");
                
                for (String mixno : filterMixno)
                {
                    if (!"".equals(mixno))
                    {
                        Map<String, Object> channelInfo = null;
                        if (m_strMediaServiceType.equals("2"))
                        {
                            channelInfo = IPTVClientHLSAllChannelDataManager.getInstance()
                                    .getAllChannelMapExtra(mixno, "mixno");
                        }
                        else
                        {
                            channelInfo = IPTVClientAllChannelDataManager.getInstance().getAllChannelMapExtra(mixno, "mixno");
                        }
                        
                        String channelCode = (String)channelInfo.get("channelcode");
                        // Codes that are already keys in the limit map are skipped here, because
                        // every limit map key is appended below anyway. Each code therefore
                        // appears once.
                        if (!mapLimit.containsKey(channelCode))
                        {
                            strlimitCodeBuffer.append(channelCode).append("|");
                        }
                    }
                }
                
            }
            
            Set<String> codeSet = null;
            
            if (mapLimit != null)
            {
                codeSet = mapLimit.keySet();
            }
            if (codeSet == null)
            {}
            else
            {
                // All limit map keys are appended in the map's key order. With filter codes A and
                // B and limit keys {B, C}, the list gets A, then B and C.
                for (String code : codeSet)
                {
                    strlimitCodeBuffer.append(code).append("|");
                }
            }
            if (strlimitCodeBuffer.length() > 0)
            {
                // Drops the trailing "|", so "A|B|C|" becomes "A|B|C"; an empty buffer stays "".
                strlimitCodeBuffer.delete(strlimitCodeBuffer.length() - 1, strlimitCodeBuffer.length());
            }
            LogEx.d("Search", "strlimitCodeBuffer.toString():" + strlimitCodeBuffer.toString());
            return strlimitCodeBuffer.toString();
        }
        return "";
    }
    
    /**
     * Parses the search reply into listOfSearchResult and sets mIntSearchTotalNum. It returns 0 on
     * success or when there are no hits, the reply's own ErrorCode when that is non-zero,
     * getErrCode(9001, 2) for empty input, and getErrCode(9001, 4) when the JSON cannot be read.
     */
    private int analysisSearchCommonJson(String strResponseJson, List<Map<String,Object>> listOfSearchResult)
    {
        LogEx.d("Search", "SearchTVListAdpater: analysisSearchCommonJson start. strResponseJson = " + strResponseJson);
        int intReturnCode;
        if(StringUtil.isEmptyString(strResponseJson))
        {
            LogEx.w("Search", "strResponseJson is null");
            intReturnCode = ClientErrCode.getErrCode(9001, 2);
        }
        else {
            LogEx.d("Search", "strResponseJson:" + strResponseJson);
            try {
                JSONObject jsonobject = new JSONObject(strResponseJson);
                
                // ErrorCode and Description are read as integer and string; a missing key throws a
                // JSONException, which is handled below.
                intReturnCode = (Integer)jsonobject.get("ErrorCode");
                LogEx.d("Search", "intReturnCode:" + intReturnCode);
                String strMsg = (String)jsonobject.get("Description");
                LogEx.d("Search", "strMsg:" + strMsg);
                
                if (0 != intReturnCode)
                {
                    LogEx.w("Search", "the json String is error.strMsg:" + strMsg);
                    // A server-side error resets the total to 0, so the count passed on reflects
                    // no results.
                    mIntSearchTotalNum = 0;
                }
                else {
                    // TotalPages is read and logged only; paging relies on the total hit count
                    // instead.
                    int intPageNum = (Integer)jsonobject.get("TotalPages");
                    LogEx.d("Search", "intPageNum: " + intPageNum);
                    
                    mIntSearchTotalNum = (Integer)jsonobject.get("TotalHits");
                    LogEx.d("Search", "mIntSearchTotalNum: " + mIntSearchTotalNum);
                    // Zero or negative hits count as success with an empty list.
                    if (mIntSearchTotalNum <= 0)
                    {
                        LogEx.w("Search", "totalnum is :" + mIntSearchTotalNum);
                        intReturnCode = 0;
                    }
                    else {
                        // The reply holds one JSON array per field, and entry i of each array
                        // belongs to row i. The ContentCode array's length sets how many rows are
                        // built.
                        int intlength = jsonobject.getJSONArray("ContentCode").length();
                        
                        for (int i = 0; i < intlength; i++)
                        {
                            Map<String, Object> itemMap = new HashMap<String, Object>();
                            // Each field is copied under its reply key, read from index i of that
                            // field's array.
                            itemMap.put("ContentCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentCode", i));
                            itemMap.put("ContentName", BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentName", i));
                            itemMap.put("ContentType", BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentType", i));
                            itemMap.put("SubType", BaseClientUtil.getValueFromJSONArray(jsonobject, "SubType", i));
                            itemMap.put("SubjectCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "SubjectCode", i));
                            itemMap.put("SubjectName", BaseClientUtil.getValueFromJSONArray(jsonobject, "SubjectName", i));
                            itemMap.put("ChannelCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "ChannelCode", i));
                            itemMap.put("ChannelName", BaseClientUtil.getValueFromJSONArray(jsonobject, "ChannelName", i));
                            itemMap.put("hasprogram", BaseClientUtil.getValueFromJSONArray(jsonobject, "hasprogram", i));
                            itemMap.put("tvodenable", BaseClientUtil.getValueFromJSONArray(jsonobject, "tvodenable", i));
                            itemMap.put("tvodavailable", BaseClientUtil.getValueFromJSONArray(jsonobject, "tvodavailable", i));
                            itemMap.put("ProgramCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "ProgramCode", i));
                            itemMap.put("StartTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "StartTime", i));
                            itemMap.put("EndTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "EndTime", i));
                            itemMap.put("RatingId", BaseClientUtil.getValueFromJSONArray(jsonobject, "RatingId", i));
                            itemMap.put("CpCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "CpCode", i));
                            itemMap.put("CpName", BaseClientUtil.getValueFromJSONArray(jsonobject, "CpName", i));
                            
                            String strPosterFileList = BaseClientUtil.getValueFromJSONArray(jsonobject, "PostFileList", i);
                            LogEx.d("Search", "strPosterFileList: " + strPosterFileList);
                            if (!StringUtil.isEmptyString(strPosterFileList))
                            {
                                // Trims, removes every semicolon and prepends the poster prefix;
                                // an empty value is stored as "".
                                strPosterFileList = STR_DEFAULT_POSTER_PATH + strPosterFileList.trim().replace(";","");
                                itemMap.put("PostFileList", strPosterFileList);
                            }
                            else
                            {
                                itemMap.put("PostFileList", "");
                            }
                            
                            itemMap.put("ContentName_KeyWords", BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentName_KeyWords", i));
                            itemMap.put("Reduplicate", BaseClientUtil.getValueFromJSONArray(jsonobject, "Reduplicate", i));
                            itemMap.put("BitRate", BaseClientUtil.getValueFromJSONArray(jsonobject, "BitRate", i));
                            itemMap.put("SeriesNum", BaseClientUtil.getValueFromJSONArray(jsonobject, "SeriesNum", i));
                            itemMap.put("Actor", BaseClientUtil.getValueFromJSONArray(jsonobject, "Actor", i));
                            itemMap.put("UtcStartTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "UtcStartTime", i));
                            itemMap.put("UtcEndTime", BaseClientUtil.getValueFromJSONArray(jsonobject, "UtcEndTime", i));
                            itemMap.put("ContentNameHead", BaseClientUtil.getValueFromJSONArray(jsonobject, "ContentNameHead", i));
                            itemMap.put("MediaServices", BaseClientUtil.getValueFromJSONArray(jsonobject, "MediaServices", i));
                            itemMap.put("MediaService", BaseClientUtil.getValueFromJSONArray(jsonobject, "MediaService", i));
                            
                            String strMarkFileName = BaseClientUtil.getValueFromJSONArray(jsonobject, "MarkFileName", i);
                            if (null != strMarkFileName && !"".equals(strMarkFileName))
                            {
                                // Same treatment for the logo file with the mark prefix. showView
                                // relies on the empty case being stored as "".
                                strMarkFileName = STR_DEFAULT_MARK_PATH + strMarkFileName.trim().replace(";","");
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
                            itemMap.put("PrevueCode", BaseClientUtil.getValueFromJSONArray(jsonobject, "PrevueCode", i));                         
                            itemMap.put("CountryName", BaseClientUtil.getValueFromJSONArray(jsonobject, "CountryName", i));
                            itemMap.put("Director", BaseClientUtil.getValueFromJSONArray(jsonobject, "Director", i));

                            // Rows are appended after any maps the caller's list already holds;
                            // onParseResult always passes a new, empty list.
                            listOfSearchResult.add(itemMap);
                        }
                        intReturnCode = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                
                LogEx.w("Search", "Failed to parse jason:" + strResponseJson);
                // A JSON that fails to parse gives this code, and rows added before the failure
                // stay in the list.
                intReturnCode = ClientErrCode.getErrCode(9001, 4);// JSON串转换异常，无法创建JSON对象
            }
        }
        return intReturnCode;
    }
    
}

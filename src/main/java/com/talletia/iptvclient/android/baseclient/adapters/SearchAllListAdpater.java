/*
 * Turns the results of a keyword search into rows of an Android ListView. A row is a live channel,
 * a video on demand title or a TVOD entry, chosen by its ContentType of "2", "0" or "3". The inner
 * CommonListDataLoader builds a paged JSON POST to a search server named in portal properties. It
 * parses the raw reply into one map per item and reports the first page through
 * SearchAllListOnDataBack. getView gives each recycled row holder to that loader, whose showView
 * picks which of three row blocks to show and fills it; channel rows also start a lazily built
 * sub-loader that writes the current and next programme into the same holder. Clicks report the
 * clicked part's id to SearchAllListOnClickCallback, getItem turns a row map into a bean,
 * setHighlight moves one highlighted row kept in m_iCursor, and prepareData must run before any
 * row can be counted or drawn.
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
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodBasicRsp;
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

/**
 * One adapter owns both loaders, the highlight cursor and the search key, so an instance serves
 * one search on one ListView.
 */
public class SearchAllListAdpater extends BaseAdapter
{
    /**
     * Put in front of each channel logo name in analysisSearchCommonJson, and set as the channel
     * image path in the beans built by getItem; a MarkFileName of " news.png;" becomes
     * ../images/markurl/news.png.
     */
    private static final String STR_DEFAULT_MARK_PATH = "../images/markurl/";
    /**
     * Poster directory passed to BaseClientUtil.getVODPostUrl while the reply is parsed, and set
     * again as the poster path on every VodBasicRsp that getItem builds.
     */
    private static final String STR_DEFAULT_POSTER_PATH = "../images/poster/";
    /**
     * Kept as a string because it goes into the JSON body as PageRows; getRequest also turns it
     * into the int 20 for setRecordNumPerPage, so the two page sizes always agree.
     */
    private static final String STR_PREPAGE_NUM = "20";

    // 每次查询返回的总数
    private int mIntSearchTotalNum = 0;

    // 传入的参数
    private int m_iCursor = -1;
    /**
     * Sent unchanged as the Condition field of every page request; nothing shown sets it after
     * construction, so a different search needs a new adapter.
     */
    private String m_strSearchKey = "";

    /**
     * Must be a MainFragmentBaseActivity, because getRequest and showView cast it to read the
     * column lists and sub-column names.
     */
    private Activity m_activity = null;

    // View转换成Java实例
    private LayoutInflater m_inflater = null;

    // 点击回调函数句柄
    private SearchAllListOnClickCallback m_onCallBack = null;

    // 数据请求回调函数句柄
    private SearchAllListOnDataBack m_onDataBack = null;

    // 数据请求对象
    SearchAllListDataLoader m_searchAllListDataLoader = null;

    /**
     * Fetches the current and next programme for channel rows. It stays null until showView first
     * draws a channel row, and getItem reads from it for channel rows.
     */
    private EPGChannelPrevueSearchLoader mEPGChannelPrevueSearchLoader = null;

    /**
     * When true, onUpdateResult hides any row whose ContentCode equals the configured world cup
     * channel code; it starts as false.
     */
    private boolean miHideWorldcupChannel = false;

    // Listview句柄
    private ListView m_lvewSearchAll = null;

    /**
     * 构造函数
     * @param activity 所属Activity
     * @param listview 搜索结果列表
     * @param call 点击回调函数
     * @param searchkey 搜索关键字
     */
    public SearchAllListAdpater(Activity activity, ListView listview,
            SearchAllListOnClickCallback call, String searchkey)
    {
        // Only stores references and sends no request; prepareData starts loading.
        LogEx.d("Search", "SearchAllListAdpater: SearchAllListAdpater start.");
        m_activity = activity;
        m_inflater = LayoutInflater.from(m_activity.getApplicationContext());

        m_lvewSearchAll = listview;
        m_onCallBack = call;
        m_strSearchKey = searchkey;
        LogEx.d("Search", "SearchAllListAdpater: SearchAllListAdpater end.");
    }

    public void prepareData()
    {
        // Each call builds a new loader that replaces any earlier one, so the list starts again
        // from the first page. Its only result field is RawData, which holds the whole JSON reply
        // for analysisSearchCommonJson to parse.
        m_searchAllListDataLoader = new SearchAllListDataLoader(getResultFields(9010));
        // 该列表不需要从缓存中读取或者加入到缓存
        m_searchAllListDataLoader.setRawMode(true);
        // Starts the first page request. The outcome comes back through onFirstPageDataReady,
        // which refreshes the list only on success.
        m_searchAllListDataLoader.prepareFirstPageData();

        LogEx.d("Search", "SearchAllListAdpater: prepareData end.");
    }

    public int getCount()
    {
        LogEx.d("Search", "SearchAllListAdpater: getCount start.");
        // Before prepareData there is no loader, so the list shows zero rows and getView is never
        // asked for one.
        if (null != m_searchAllListDataLoader)
        {
            return m_searchAllListDataLoader.getCount();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns the row's ContentType, such as "2" or "0", or "" when the row has no data yet or no
     * type, so callers can compare strings without a null check. It reads the loader directly, so
     * prepareData must have run.
     */
    public String getContentType(int position)
    {
        String strContentType = "";
        // 根据position位置获取数据
        Map<String, Object> item = m_searchAllListDataLoader.getData(position, null);
        if (null == item)
        {
            LogEx.w("Search", "item is null.");
        }
        else
        {
            strContentType = (String) item.get("ContentType");
            if (StringUtil.isEmptyString(strContentType))
            {
                LogEx.w("Search", "ContentType is null.");
                strContentType = "";
            }
        }

        return strContentType;
    }

    /**
     * Builds a new bean from the row map on every call. "2" gives a ChannelProgramBean with its
     * programme taken from the prevue sub-loader, "0" gives a VodBasicRsp, and "3" gives a
     * ChannelProgramBean whose times come from the item itself. A missing row, an empty type or
     * any other type gives null.
     */
    public Object getItem(int position)
    {
        LogEx.d("Search", "SearchAllListAdpater: getItem start.");
        Object result = null;
        // 根据position位置获取数据
        Map<String, Object> item = m_searchAllListDataLoader.getData(position, null);
        if (null == item)
        {
            LogEx.w("Search", "item is null.");
        }
        else
        {
            String strContentType = (String) item.get("ContentType");
            if (StringUtil.isEmptyString(strContentType))
            {
                LogEx.w("Search", "ContentType is null.");
            }
            else
            {
                if (strContentType.equals("2"))
                {
                    // Channel rows also need the row position, because their programme comes from
                    // the sub-loader's cache for that position and not from the search map.
                    result = getChannelProgramBean(item, position);
                }
                else if (strContentType.equals("0"))
                {
                    VodBasicRsp vodBasicRsp = getVodBasicRsp(item);
                    result = vodBasicRsp;
                }
                else if (strContentType.equals("3"))
                {
                    result = getTVODChannelProgramBean(item);
                }
                else
                {
                    LogEx.w("Search", "ContentType is invalid," + strContentType);
                }
            }
        }
        return result;
    }

    /**
     * Copies the channel fields straight from the search map. The image path is the fixed mark
     * directory, while MarkFileName already holds the full prefixed name built during parsing.
     */
    private ChannelProgramBean getChannelProgramBean(Map<String, Object> item, int position)
    {
        ChannelBean channel = new ChannelBean();
        channel.setChannelCode((String) item.get("ContentCode"));
        channel.setChannelName((String) item.get("ContentName"));
        channel.setColumeCode((String) item.get("SubjectCode"));
        channel.setHasprogram((String) item.get("hasprogram"));
        channel.setTvodenable((String) item.get("tvodenable"));
        channel.setTvodavailable((String) item.get("tvodavailable"));
        channel.setChannelImgPath(STR_DEFAULT_MARK_PATH);
        channel.setChannelImgName((String) item.get("MarkFileName"));
        channel.setRatingID((String) item.get("RatingId"));
        LogEx.d("Search", "SearchAllListAdpater: channel = " + channel);
        // 节目信息
        ChannelProgramBean programBean = new ChannelProgramBean();
        programBean.setChannelBean(channel);
        // Reads the prevue sub-loader's cached list for this row and uses only the first entry,
        // the current programme. The sub-loader is created in showView when a channel row is first
        // drawn, so this call expects that to have happened.
        List<Map<String, Object>> programList = mEPGChannelPrevueSearchLoader.getData(position, null);
        if (null != programList && programList.size() > 0)
        {
            Map<String, Object> program = programList.get(0);
            LogEx.d("Search", "SearchAllListAdpater: program info = " + program.toString());
            String programName = (String) program.get("prevuename");
            String programCode = (String) program.get("prevuecode");
            programBean.setProgramCode(programCode);
            programBean.setProgramName(programName);
        }
        else
        {
            // With no prevue data the programme code is set to "" and the name keeps the bean's
            // default.
            programBean.setProgramCode("");
        }
        LogEx.d("Search", "SearchAllListAdpater: getItem end.");
        return programBean;
    }

    /**
     * Maps a VOD item: ProgramCode fills both the programme code and the series programme code,
     * and SeriesNum and SubType are passed through as text.
     */
    private VodBasicRsp getVodBasicRsp(Map<String, Object> item)
    {
        // 组织基本信息结构
        VodBasicRsp vodBasicRsp = new VodBasicRsp();
        vodBasicRsp.setContentCode((String) item.get("ContentCode"));
        vodBasicRsp.setProgramName((String) item.get("ContentName"));
        vodBasicRsp.setProgramType((String) item.get("SubType"));
        vodBasicRsp.setProgramCode((String) item.get("ProgramCode"));
        vodBasicRsp.setColumnCode((String) item.get("SubjectCode"));
        // PostFileList is already the URL built by getVODPostUrl during parsing, or "" when the
        // reply had no poster.
        vodBasicRsp.setPosterFileList((String) item.get("PostFileList"));
        vodBasicRsp.setPosterPath(STR_DEFAULT_POSTER_PATH);
        vodBasicRsp.setSeriesProgramCode((String) item.get("ProgramCode"));
        vodBasicRsp.setSeriesNum((String) item.get("SeriesNum"));
        LogEx.d("Search", "SearchVODListAdpater: getItem end.");
        return vodBasicRsp;
    }

    /**
     * Uses the same channel fields as getChannelProgramBean, but the programme comes from the
     * search item itself: ContentName as name, PrevueCode as code, and StartTime and EndTime
     * parsed with yyyy.MM.dd HH:mm:ss. No sub-loader is involved, so this works before any channel
     * row has been drawn.
     */
    private ChannelProgramBean getTVODChannelProgramBean(Map<String, Object> item)
    {
        ChannelBean channel = new ChannelBean();
        channel.setChannelCode((String) item.get("ContentCode"));
        channel.setChannelName((String) item.get("ContentName"));
        channel.setColumeCode((String) item.get("SubjectCode"));
        channel.setHasprogram((String) item.get("hasprogram"));
        channel.setTvodenable((String) item.get("tvodenable"));
        channel.setTvodavailable((String) item.get("tvodavailable"));
        channel.setChannelImgPath(STR_DEFAULT_MARK_PATH);
        channel.setChannelImgName((String) item.get("MarkFileName"));
        channel.setRatingID((String) item.get("RatingId"));
        LogEx.d("Search", "SearchTVODListAdpater: channel = " + channel);
        ChannelProgramBean program = new ChannelProgramBean();
        program.setChannelBean(channel);
        program.setProgramName((String) item.get("ContentName"));
        program.setProgramCode((String) item.get("PrevueCode"));
        program.setProgramStartTime(TimeUtil.getDate((String) item.get("StartTime"),
                "yyyy.MM.dd HH:mm:ss", 1));
        program.setProgramEndTime(TimeUtil.getDate((String) item.get("EndTime"),
                "yyyy.MM.dd HH:mm:ss", 1));
        LogEx.d("Search", "SearchTVODListAdpater: getItem end.");
        return program;
    }

    /**
     * The id is the position itself, so it names a slot in the list and not a piece of content.
     */
    public long getItemId(int position)
    {
        LogEx.d("Search", "SearchAllListAdpater: getItemId start. position = "
                + position);
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        LogEx.d("Search", "SearchAllListAdpater: getView start. position = " + position);
        final SearchAllListViewHolder mHolder;
        // A recycled row keeps its holder in its tag, so the lookups and scaling below run only
        // once per inflated row.
        if (convertView == null)
        {
            mHolder = new SearchAllListViewHolder();

            // Phone and pad use different layouts, but both must contain every id looked up below,
            // because all three row kinds share one holder.
            if (MainFragmentBaseActivity.isPhoneMode())
            {
                convertView = m_inflater.inflate(R.layout.search_alllist_item, null);
            }
            else
            {
                convertView = m_inflater.inflate(R.layout.search_alllist_item_pad, null);
            }
            mHolder.m_rlayoutItemBg = (RelativeLayout) convertView
                    .findViewById(R.id.searchall_item_rlayout);
            DisplayManager.scaleView(mHolder.m_rlayoutItemBg);

            mHolder.m_txtvewTitle = (TextView) convertView
                    .findViewById(R.id.searchall_item_title);
            DisplayManager.scaleView(mHolder.m_txtvewTitle);
            mHolder.m_layoutTitleBg = (RelativeLayout) convertView
                    .findViewById(R.id.searchtv_item_title_layout);
            DisplayManager.scaleView(mHolder.m_layoutTitleBg);

            // One row layout carries the TV, VOD and TVOD blocks at once. All three sets of views
            // are bound here, and showView later decides which block is visible.
            setTVViewHolder(mHolder, convertView);

            setVODViewHolder(mHolder, convertView);

            setTVODViewHolder(mHolder, convertView);
            convertView.setTag(mHolder);

        }
        else
        {
            mHolder = (SearchAllListViewHolder) convertView.getTag();
        }
        LogEx.d("Search", "SearchAllListAdpater: getView start. m_iCursor = "
                + m_iCursor);
        // Sets the highlight again on each bind, because setHighlight repaints only the rows on
        // screen when it is called. A recycled row that was highlighted gets the plain background
        // back here.
        if (m_iCursor == position)
        {
            mHolder.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_hl_bg);
        }
        else
        {
            mHolder.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_bg);
        }

        // 注册监听器
        setTVViewOperationListener(convertView, position, parent, mHolder);

        // The listeners are set again on every bind rather than only when a row is inflated. Each
        // one captures the position and row view, and both change when a row is recycled.
        setVODViewOperationListener(convertView, position, parent, mHolder);

        setTVODViewOperationListener(convertView, position, parent, mHolder);

        // 获取实际数据
        m_searchAllListDataLoader.getData(position, mHolder);

        // The holder was given to the loader just above. The row's texts, posters and block
        // visibility are written by the loader's showView override, not by getView.
        return convertView;

    }

    /**
     * 获取请求返回包中所要获取的字段列表
     * @param iMsgCode 请求消息码
     * @return 字段列表，未知消息码返回null
     */
    private List<String> getResultFields(int iMsgCode)
    {
        LogEx.d("Search", "SearchAllListAdpater: getResultFields start. type = "
                + iMsgCode);
        List<String> resultFields = new ArrayList<String>();
        switch (iMsgCode)
        {
            // Fields kept from each prevue record. The sub-loader's showView reads prevuename with
            // begintime and endtime for the current programme, and utcbegintime and utcendtime for
            // the next one.
            case 3005:
                // 返回自定义字段
                resultFields.add("prevuecode");
                resultFields.add("prevuename");
                resultFields.add("channelcode");
                // 当前节目开始与结束时间
                resultFields.add("begintime");
                resultFields.add("endtime");
                // 下一个节目开始与结束时间
                resultFields.add("utcbegintime");
                resultFields.add("utcendtime");
                break;
            // 综合检索返回包
            case 9010:
                // The search reply is kept whole as one RawData string and parsed here in
                // analysisSearchCommonJson, not split into fields by the loader.
                resultFields.add("RawData");
                break;
            default:
                // Any other code gives null, not an empty list, so the loaders are only ever built
                // with 3005 or 9010.
                return null;
        }
        LogEx.d("Search", "SearchAllListAdpater: getResultFields end. ");
        return resultFields;
    }

    /**
     * Binds the live channel block: the logo, the clickable programme area, the current and next
     * name and time lines, and the play icon. As in the other two binders, every view goes through
     * DisplayManager.scaleView after it is found.
     */
    private void setTVViewHolder(SearchAllListViewHolder mHolder, View convertView)
    {
        // TV收视节目定义
        mHolder.m_rlayoutItemBgTV = (RelativeLayout) convertView
                .findViewById(R.id.searchtv_item_llayout);
        DisplayManager.scaleView(mHolder.m_rlayoutItemBgTV);

        mHolder.m_ivewTVPoster = (RoundCornerImageView) convertView
                .findViewById(R.id.searchtv_item_poster_img);
        DisplayManager.scaleView(mHolder.m_ivewTVPoster);

        mHolder.m_llayoutTVPrevueBg = (LinearLayout) convertView
                .findViewById(R.id.searchtv_prevue_llayout);
        DisplayManager.scaleView(mHolder.m_llayoutTVPrevueBg);

        mHolder.m_txtvewCurPrevueTime = (NormalRegularTextView) convertView
                .findViewById(R.id.searchtv_cur_prevue_time_txtvew);
        DisplayManager.scaleView(mHolder.m_txtvewCurPrevueTime);

        mHolder.m_txtvewCurPrevueName = (NormalRegularTextView) convertView
                .findViewById(R.id.searchtv_cur_prevue_name_txtvew);
        DisplayManager.scaleView(mHolder.m_txtvewCurPrevueName);
        // Long programme names fade at the horizontal edge instead of being cut off, over a width
        // that DisplayManager scales from 30.
        mHolder.m_txtvewCurPrevueName.setHorizontalFadingEdgeEnabled(true);
        mHolder.m_txtvewCurPrevueName.setFadingEdgeLength(DisplayManager.getRealWidth(30));

        mHolder.m_txtvewNextPrevueTime = (NormalRegularTextView) convertView
                .findViewById(R.id.searchtv_next_prevue_time_txtvew);
        DisplayManager.scaleView(mHolder.m_txtvewNextPrevueTime);

        mHolder.m_txtvewNextPrevueName = (NormalRegularTextView) convertView
                .findViewById(R.id.searchtv_next_prevue_name_txtvew);
        DisplayManager.scaleView(mHolder.m_txtvewNextPrevueName);
        mHolder.m_txtvewNextPrevueName.setHorizontalFadingEdgeEnabled(true);
        mHolder.m_txtvewNextPrevueName.setFadingEdgeLength(DisplayManager.getRealWidth(30));

        mHolder.m_ivewPlay = (ImageView) convertView.findViewById(R.id.searchtv_item_play_img);
        DisplayManager.scaleView(mHolder.m_ivewPlay);
    }

    /**
     * Binds the VOD block: the poster, the clickable info area, the title, and the country, year,
     * genre and duration lines, each with an icon beside it.
     */
    private void setVODViewHolder(SearchAllListViewHolder mHolder, View convertView)
    {
        // VOD节目定义
        mHolder.m_rlayoutItemBgVOD = (RelativeLayout) convertView
                .findViewById(R.id.searchvod_item_rlayout);
        DisplayManager.scaleView(mHolder.m_rlayoutItemBgVOD);

        mHolder.m_ivewVODPoster = (ImageView) convertView
                .findViewById(R.id.searchvod_item_poster_img);
        DisplayManager.scaleView(mHolder.m_ivewVODPoster);

        mHolder.m_llayoutVODInfoBg = (LinearLayout) convertView
                .findViewById(R.id.searchvod_info_llayout);
        DisplayManager.scaleView(mHolder.m_llayoutVODInfoBg);

        mHolder.m_txtvewVODPrevueName = (TextView) convertView
                .findViewById(R.id.searchvod_filename_txtvew);
        mHolder.m_txtvewVODPrevueName.setHorizontalFadingEdgeEnabled(true);
        // The VOD text fades use a fixed length of 20, while the TV block scales its fade length.
        mHolder.m_txtvewVODPrevueName.setFadingEdgeLength(20);
        DisplayManager.scaleView(mHolder.m_txtvewVODPrevueName);

        // The four tag icons are found and scaled here, but this adapter never changes them later.
        mHolder.m_ivewTag0 = (ImageView) convertView
                .findViewById(R.id.searchvod_detail_img0);
        DisplayManager.scaleView(mHolder.m_ivewTag0);

        mHolder.m_txtvewCountryName = (TextView) convertView.findViewById(R.id.searchvod_countryname_txtvew);
        mHolder.m_txtvewCountryName.setHorizontalFadingEdgeEnabled(true);
        mHolder.m_txtvewCountryName.setFadingEdgeLength(20);
        DisplayManager.scaleView(mHolder.m_txtvewCountryName);

        mHolder.m_ivewTag1 = (ImageView) convertView
                .findViewById(R.id.searchvod_detail_img1);
        DisplayManager.scaleView(mHolder.m_ivewTag1);

        mHolder.m_txtvewYear = (TextView) convertView.findViewById(R.id.searchvod_year_txtvew);
        DisplayManager.scaleView(mHolder.m_txtvewYear);

        mHolder.m_ivewTag2 = (ImageView) convertView
                .findViewById(R.id.searchvod_detail_img2);
        DisplayManager.scaleView(mHolder.m_ivewTag2);

        mHolder.m_txtvewGenre = (TextView) convertView.findViewById(R.id.searchvod_genre_txtvew);
        mHolder.m_txtvewGenre.setHorizontalFadingEdgeEnabled(true);
        mHolder.m_txtvewGenre.setFadingEdgeLength(20);
        DisplayManager.scaleView(mHolder.m_txtvewGenre);

        mHolder.m_ivewTag3 = (ImageView) convertView
                .findViewById(R.id.searchvod_detail_img3);
        DisplayManager.scaleView(mHolder.m_ivewTag3);

        mHolder.m_txtvewDuration = (TextView) convertView
                .findViewById(R.id.searchvod_duration_txtvew);
        DisplayManager.scaleView(mHolder.m_txtvewDuration);
    }

    /**
     * Binds the TVOD block: the channel logo, a clickable programme area, and the name line that
     * showTVODView fills from ContentName.
     */
    private void setTVODViewHolder(SearchAllListViewHolder mHolder, View convertView)
    {
        // TVOD节目定义
        mHolder.m_llayoutItemBgTVOD = (LinearLayout) convertView
                .findViewById(R.id.searchtvod_item_llayout);
        DisplayManager.scaleView(mHolder.m_llayoutItemBgTVOD);

        mHolder.m_ivewTVODPoster = (RoundCornerImageView) convertView
                .findViewById(R.id.searchtvod_item_poster_img);
        DisplayManager.scaleView(mHolder.m_ivewTVODPoster);

        mHolder.m_llayoutTVODPrevueBg = (LinearLayout) convertView
                .findViewById(R.id.searchtvod_prevue_llayout);
        DisplayManager.scaleView(mHolder.m_llayoutTVODPrevueBg);

        mHolder.m_txtvewTVODPrevueName = (NormalRegularTextView) convertView
                .findViewById(R.id.searchtvod_prevue_name_txtvew);
        DisplayManager.scaleView(mHolder.m_txtvewTVODPrevueName);
    }

    /**
     * Each handler reports the whole row view, the parent list, the position and the id of the
     * part that was clicked. This lets one callback tell a logo click from a programme area or
     * play click.
     */
    private void setTVViewOperationListener(final View view, final int position,
            final ViewGroup parent, final SearchAllListViewHolder mHolder)
    {
        mHolder.m_ivewTVPoster.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchAllListAdpater: m_ivewTVPoster onClick start. ");
                // m_onCallBack is used without a null check, so the adapter must be constructed
                // with a callback before any row is clicked.
                m_onCallBack.onClick(view, parent, position, mHolder.m_ivewTVPoster.getId());
            }
        });

        mHolder.m_llayoutTVPrevueBg.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchAllListAdpater: m_llayoutTVPrevueBg onClick start. ");
                m_onCallBack.onClick(view, parent, position, mHolder.m_llayoutTVPrevueBg.getId());
            }
        });

        mHolder.m_ivewPlay.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchAllListAdpater: m_ivewPlay onClick start. ");
                m_onCallBack.onClick(view, parent, position, mHolder.m_ivewPlay.getId());
            }
        });
    }

    /**
     * VOD rows respond to clicks on the poster and on the info area, and each reports its own view
     * id.
     */
    private void setVODViewOperationListener(final View view, final int position,
            final ViewGroup parent, final SearchAllListViewHolder mHolder)
    {
        mHolder.m_ivewVODPoster.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                LogEx.d("Search", "SearchVODListAdpater: m_ivewVODPoster onClick start. ");
                m_onCallBack.onClick(view, parent, position, mHolder.m_ivewVODPoster.getId());
            }
        });

        mHolder.m_llayoutVODInfoBg.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                LogEx.d("Search",
                        "SearchVODListAdpater: m_llayoutVODPrevueBg onClick start. ");
                m_onCallBack.onClick(view, parent, position, mHolder.m_llayoutVODInfoBg.getId());
            }
        });
    }

    /**
     * TVOD rows respond to clicks on the logo and on the programme area, and each reports its own
     * view id.
     */
    private void setTVODViewOperationListener(final View view, final int position,
            final ViewGroup parent, final SearchAllListViewHolder mHolder)
    {
        mHolder.m_ivewTVODPoster.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                LogEx.d("Search",
                        "SearchTVODListAdpater: m_ivewTVODPoster onClick start. ");
                m_onCallBack.onClick(view, parent, position, mHolder.m_ivewTVODPoster.getId());
            }
        });

        mHolder.m_llayoutTVODPrevueBg.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                LogEx.d("Search",
                        "SearchTVODListAdpater: m_llayoutTVODPrevueBg onClick start. ");
                m_onCallBack.onClick(view, parent, position, mHolder.m_llayoutTVODPrevueBg.getId());
            }
        });
    }

    /**
     * Draws only the logo of a channel row; the programme lines come later from the prevue
     * sub-loader. An empty MarkFileName falls back to the default channel image.
     */
    private void showTVView(SearchAllListViewHolder viewHolder, Map<String, Object> mapResult)
    {
        if (viewHolder == null)
        {
            LogEx.w("Search", "viewHolder is null.");
            return;
        }

        if (null == mapResult)
        {
            LogEx.w("Search", "mapResult is null.");
            return;
        }

        String strPostUrl = (String) mapResult.get("MarkFileName");
        LogEx.d("Search", "strPostUrl: " + strPostUrl);
        if (!StringUtil.isEmptyString(strPostUrl))
        {
            // The size arguments 55 and 42 are the same as for the TVOD logo, so channel logos in
            // both kinds of row load at one size.
            ImageDisplayMgr.getInstance().showImageView(strPostUrl, viewHolder.m_ivewTVPoster, 55,
                    42, 1);
        }
        else
        {
            showTVDefaultPoster(viewHolder);
            LogEx.w("Search", "strPosterURL Null");
        }
    }

    /**
     * Fills the VOD block. The poster comes from PostFileList or falls back to the default, then
     * the name, country, year, genre and duration texts are set from the map.
     */
    private void showVODView(SearchAllListViewHolder viewHolder, Map<String, Object> mapResult)
    {
        LogEx.d("Search", "SearchVODListDataLoader showView start. ");
        if (viewHolder == null)
        {
            LogEx.w("Search", "viewHolder is null.");
            return;
        }
        if (null == mapResult)
        {
            return;
        }

        String strPostUrl = (String) mapResult.get("PostFileList");
        LogEx.d("Search", "strPostUrl: " + strPostUrl);

        if (!StringUtil.isEmptyString(strPostUrl))
        {
            ImageDisplayMgr.getInstance().showImageView(strPostUrl, viewHolder.m_ivewVODPoster, 70,
                    100, 1);
        }
        else
        {
            showVODDefaultPoster(viewHolder);
            LogEx.w("Search", "strPosterURL Null");
        }

        // 节目名称
        String strProgramName = (String) mapResult.get("ContentName");
        viewHolder.m_txtvewVODPrevueName.setText(strProgramName);
        LogEx.d("Search", "strProgramName: " + strProgramName);
        // 节目国家
        String strCountryName = (String) mapResult.get("CountryName");
        viewHolder.m_txtvewCountryName.setText(strCountryName);
        LogEx.d("Search", "strCountryName: " + strCountryName);
        // 节目播出年份
        String strYear = (String) mapResult.get("ReleaseYear");
        viewHolder.m_txtvewYear.setText(strYear);
        LogEx.d("Search", "strYear: " + strYear);
        // 节目类别名称
        String strGenre = (String) mapResult.get("Genre");
        viewHolder.m_txtvewGenre.setText(strGenre);
        LogEx.d("Search", "strGenre: " + strGenre);
        // 节目时长
        String strDuration = (String) mapResult.get("ElapsedTime");
        // ElapsedTime is converted with the HH:mm:ss pattern, and the suffix depends on the
        // result: 1 gives 1min, 0 gives 0min, 45 gives 45mins, and an empty result stays empty.
        String strConvertDuration = TimeShowUtil.getDuration(strDuration, "HH:mm:ss");
        if (!StringUtil.isEmptyString(strConvertDuration))
        {
            if (strConvertDuration.equals("0") || strConvertDuration.equals("1"))
            {
                strConvertDuration += "min";
            }
            else
            {
                strConvertDuration += "mins";
            }
        }
        // Sets the text even when it is empty, which clears a value left over from a recycled row.
        viewHolder.m_txtvewDuration.setText(strConvertDuration);
        LogEx.d("Search", "strDuration: " + strConvertDuration);

    }

    /**
     * showView sends every non-empty ContentType other than "2" or "0" here. With a null map, only
     * the default logo is set and the name line keeps its text.
     */
    private void showTVODView(SearchAllListViewHolder viewHolder, Map<String, Object> mapResult)
    {
        if (null != mapResult)
        {
            String strPostUrl = (String) mapResult.get("MarkFileName");
            LogEx.d("Search", "strPostUrl: " + strPostUrl);
            if (!StringUtil.isEmptyString(strPostUrl))
            {
                ImageDisplayMgr.getInstance().showImageView(strPostUrl, viewHolder.m_ivewTVODPoster,
                        55, 42, 1);
            }
            else
            {
                showTVODDefaultPoster(viewHolder);
                LogEx.w("Search", "strPosterURL Null");
            }

            String strTVodName = (String) mapResult.get("ContentName");
            viewHolder.m_txtvewTVODPrevueName.setText(strTVodName);
            LogEx.d("Search", "strTVodName: " + strTVodName);
        }
        else
        {
            LogEx.w("Search", "commonSearchListLoader showView mapResult is null.");
            showTVODDefaultPoster(viewHolder);
        }

    }

    /**
     * Shows exactly one of the three blocks: TV for "2", VOD for "0" and TVOD for "3". An empty or
     * any other type hides all three, leaving only the row background and the optional title.
     */
    private void setViewVisbileMode(String strContentType, SearchAllListViewHolder viewHolderCurrent)
    {
        if (StringUtil.isEmptyString(strContentType))
        {
            LogEx.d("Search", "ContentType is null.");
            viewHolderCurrent.m_rlayoutItemBgTV.setVisibility(View.GONE);
            viewHolderCurrent.m_rlayoutItemBgVOD.setVisibility(View.GONE);
            viewHolderCurrent.m_llayoutItemBgTVOD.setVisibility(View.GONE);
        }
        else
        {
            if (strContentType.equals("2"))
            {
                viewHolderCurrent.m_rlayoutItemBgTV.setVisibility(View.VISIBLE);
                viewHolderCurrent.m_rlayoutItemBgVOD.setVisibility(View.GONE);
                viewHolderCurrent.m_llayoutItemBgTVOD.setVisibility(View.GONE);
            }
            else if (strContentType.equals("0"))
            {
                viewHolderCurrent.m_rlayoutItemBgTV.setVisibility(View.GONE);
                viewHolderCurrent.m_rlayoutItemBgVOD.setVisibility(View.VISIBLE);
                viewHolderCurrent.m_llayoutItemBgTVOD.setVisibility(View.GONE);
            }
            else if (strContentType.equals("3"))
            {
                viewHolderCurrent.m_rlayoutItemBgTV.setVisibility(View.GONE);
                viewHolderCurrent.m_rlayoutItemBgVOD.setVisibility(View.GONE);
                viewHolderCurrent.m_llayoutItemBgTVOD.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolderCurrent.m_rlayoutItemBgTV.setVisibility(View.GONE);
                viewHolderCurrent.m_rlayoutItemBgVOD.setVisibility(View.GONE);
                viewHolderCurrent.m_llayoutItemBgTVOD.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击回调函数接口
     */
    public static interface SearchAllListOnClickCallback
    {
        /**
         * v is the row view, parent the list, position the row index, and viewId the id of the
         * part that was clicked.
         */
        public abstract void onClick(View v, View parent, int position, int viewId);
    }

    /**
     * 数据请求结果回调函数接口
     */
    public static interface SearchAllListOnDataBack
    {
        /**
         * Receives the error code and message of the first page result, where 0 means success; it
         * is also called on failure.
         */
        public abstract void onDataBack(int iErrorCode, String strErrorMsg);
    }

    /**
     * 搜索结果条目控件
     *
     */
    public class SearchAllListViewHolder extends CommonViewHolder
    {
        // 条目布局
        public RelativeLayout m_rlayoutItemBg;

        // TV收视节目定义
        public RelativeLayout m_rlayoutItemBgTV;
        public RoundCornerImageView m_ivewTVPoster;
        public LinearLayout m_llayoutTVPrevueBg;
        public NormalRegularTextView m_txtvewCurPrevueName;
        public NormalRegularTextView m_txtvewCurPrevueTime;
        public NormalRegularTextView m_txtvewNextPrevueName;
        public NormalRegularTextView m_txtvewNextPrevueTime;
        public ImageView m_ivewPlay;

        // VOD节目定义
        public RelativeLayout m_rlayoutItemBgVOD;
        public ImageView m_ivewVODPoster;
        public LinearLayout m_llayoutVODInfoBg;
        public TextView m_txtvewVODPrevueName;
        public ImageView m_ivewTag0;
        public TextView m_txtvewCountryName;
        public ImageView m_ivewTag1;
        public TextView m_txtvewYear;
        public ImageView m_ivewTag2;
        public TextView m_txtvewGenre;
        public ImageView m_ivewTag3;
        public TextView m_txtvewDuration;

        // TVOD节目定义
        public LinearLayout m_llayoutItemBgTVOD;
        public RoundCornerImageView m_ivewTVODPoster;
        public LinearLayout m_llayoutTVODPrevueBg;
        public NormalRegularTextView m_txtvewTVODPrevueName;

        // 标题布局
        public RelativeLayout m_layoutTitleBg;
        /**
         * Title header shown above a row only when its TopPick is "2"; showView hides it
         * otherwise.
         */
        public TextView m_txtvewTitle;
    }

    /**
     * 关键字搜索数据加载器实现类
     *
     */
    public class SearchAllListDataLoader extends CommonListDataLoader
    {
        /**
         * 构造函数
         * @param listResultFields 结果字段
         */
        public SearchAllListDataLoader(List<String> listResultFields)
        {
            // It is built with getResultFields(9010), so the only field it keeps from each reply
            // is RawData.
            super(listResultFields);
        }

        /**
         * 不使用，始终返回null
         * @return null
         */
        @Override
        public BaseRequest getRequest()
        {
            return null;
        }

        /**
         * 获取请求内容，返回请求对象
         * @return 请求内容
         */
        @Override
        public BaseRequest getRequest(int iPageNum)
        {
            LogEx.d("Search", "SearchAllListDataLoader getRequest start. iPageNum = "
                    + iPageNum);
            BaseRequest req = new BaseRequest();

            // Every page is a new request with a fixed message code and page size. The page number
            // is not set on the request object; it goes into the JSON body as PageNum.
            req.setMsgCode(9001);
            req.setRecordNumPerPage(Integer.valueOf(STR_PREPAGE_NUM).intValue());
            Map<String, String> mapRequestParams = req.getRequestParamsMap();
            if (mapRequestParams != null)
            {
                mapRequestParams.clear();
                // 请求接口
                String m_strSearchServerIP = AccessLocalInfo
                        .getPortalPropertyValueDirectly("Search_Server_IP");
                // 请求端口
                String m_strSearchServerPort = AccessLocalInfo
                        .getPortalPropertyValueDirectly("Search_Server_Port");
                LogEx.d("Search", "SearchServer IP:PORT = " + m_strSearchServerIP + ":"
                        + m_strSearchServerPort);
                // The target is the host and port joined as IP:PORT. Both are read from portal
                // properties each time a page is requested, so a change takes effect on the next
                // page.
                mapRequestParams.put("requestIP", m_strSearchServerIP + ":"
                        + m_strSearchServerPort);
                mapRequestParams.put("requestMethod", "POST");

                // 拼接字符串
                JSONObject jsonObject = new JSONObject();
                try
                {
                    // 用户代码默认为FatherUserID
                    String m_strUserCode = AccessLocalInfo.getUserInfoValueDirectly("FatherUserID");
                    String m_strUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
                    LogEx.d("Search", "m_strUserCode:" + m_strUserCode
                            + ";m_strUserTeamId:" + m_strUserTeamId);
                    jsonObject.put("UserCode", m_strUserCode);
                    jsonObject.put("TeamId", m_strUserTeamId);
                    LogEx.d("Search", "m_strSearchKey:" + m_strSearchKey);
                    jsonObject.put("Condition", m_strSearchKey);

                    // 检索条件类型
                    String m_strConditionType = "16|17|18";
                    LogEx.d("Search", "m_strConditionType:" + m_strConditionType);
                    jsonObject.put("ConditionType", m_strConditionType);

                    jsonObject.put("SearchType", "4");
                    jsonObject.put("LanguageType", "eng");
                    LogEx.d("Search", "iPageNum:" + iPageNum);
                    // PageNum is the page number the loader asks for, sent as text, and PageRows
                    // repeats STR_PREPAGE_NUM, so the server pages at the same size the request
                    // object declares.
                    jsonObject.put("PageNum", String.valueOf(iPageNum));
                    jsonObject.put("PageRows", STR_PREPAGE_NUM);
                    // 搜索内容类型，支持0-电影、2-电视，多选用"|"隔开
                    String strContentType = "2|0";
                    LogEx.d("Search", "strContentType:" + strContentType);
                    jsonObject.put("ContentType", strContentType);

                    jsonObject.put("FilterType", "2");

                    // 所有节目点播与直播包月列表，拼接在一起
                    String strLiveTVColumnList = ((MainFragmentBaseActivity) m_activity)
                            .getLiveTVColumnList();
                    String strOnDemandColumnList = ((MainFragmentBaseActivity) m_activity)
                            .getOnDemandColumnList();
                    LogEx.d("Search", "strLiveTVColumnList:" + strLiveTVColumnList);
                    LogEx.d("Search", "strOnDemandColumnList:" + strOnDemandColumnList);
                    String strTotalList;
                    // Joins the live and on-demand column lists with "|" and skips an empty side.
                    // Live "A|B" with on-demand "C" gives "A|B|C", and an empty live list gives
                    // "C". When both are empty, the on-demand value is sent as it is.
                    if (StringUtil.isEmptyString(strLiveTVColumnList))
                    {
                        strTotalList = strOnDemandColumnList;
                    }
                    else if (StringUtil.isEmptyString(strOnDemandColumnList))
                    {
                        strTotalList = strLiveTVColumnList;
                    }
                    else
                    {
                        strTotalList = strLiveTVColumnList + "|" + strOnDemandColumnList;
                    }
                    LogEx.d("Search", "CONTENTCODE:" + strTotalList);
                    jsonObject.put("ContentCode", strTotalList);

                    jsonObject.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");

                    jsonObject.put("SortType", "13");


                    String m_strMediaServiceType = AccessLocalInfo
                            .getPortalPropertyValueDirectly("Search_devices_type");
                    // Chooses the media service: empty or "3" sends "2", while "1" or "2" is sent
                    // unchanged. Any other value leaves MediaServices out of the body, so "1"
                    // sends "1" and "5" sends nothing.
                    if (StringUtil.isEmptyString(m_strMediaServiceType)
                            || m_strMediaServiceType.equals("3"))
                    {
                        jsonObject.put("MediaServices", "2");
                    }
                    else if (m_strMediaServiceType.equals("1")
                            || m_strMediaServiceType.equals("2"))
                    {
                        jsonObject.put("MediaServices",
                                m_strMediaServiceType);
                    }

                }
                catch (JSONException e)
                {
                    // A JSON failure is only printed. The body then holds the fields put in before
                    // the failure and is still sent.
                    e.printStackTrace();
                }
                LogEx.d("Search", "SearchAllListDataLoader getRequest:"
                        + jsonObject.toString());

                mapRequestParams.put("requestData", jsonObject.toString());

            }
            req.setRequestParamsMap(mapRequestParams);
            LogEx.d("Search", "SearchAllListDataLoader getRequest end. ");
            return req;
        }

        /**
         * 首屏数据返回回调函数
         * @param iErrorCode 返回码
         * @param strErrorMsg 错误信息
         */
        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
        {
            LogEx.d("Search",
                    "SearchAllListDataLoader onFirstPageDataReady start. strErrorMsg = "
                            + strErrorMsg);
            // The listener hears about failures as well as success, and it is told before the list
            // is refreshed.
            if (m_onDataBack != null)
            {
                m_onDataBack.onDataBack(iErrorCode, strErrorMsg);
            }
            // Only a zero code refreshes the list; on failure the rows stay as they were.
            if (iErrorCode == 0)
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
            LogEx.d("Search", "SearchAllListDataLoader onFirstPageDataReady end. ");
        }

        /**
         * 返回结果解析回调函数
         * @param mapResult 结果
         * @return 解析结果，原始数据为空时返回null
         */
        @Override
        public ResponseParseResult onParseResult(Map<String, Object> mapResult)
        {
            LogEx.d("Search", "SearchAllListDataLoader onParseResult start. mapResult = "
                    + mapResult);

            // There are three outcomes. A null map gives an error result. An empty RawData returns
            // null itself rather than a result object. Otherwise the parse code chooses between an
            // error result and a success holding this page's items.
            ResponseParseResult result = new ResponseParseResult();
            if (null == mapResult)
            {
                LogEx.w("Search", "null == mapResult");
                result.setResultCode(ClientErrCode.getErrCode(9001, 2));
                result.setErrorMsg("null == mapResult or null == result");
            }
            else
            {
                // 返回的原始数据
                String strResponseJson = (String) mapResult.get("RawData");
                LogEx.d("Search", "strResponse:" + strResponseJson);
                if (StringUtil.isEmptyString(strResponseJson))
                {
                    LogEx.w("Search", "null == strResponseJson");
                    result = null;
                }
                else
                {
                    List<Map<String, Object>> commonList = new ArrayList<Map<String, Object>>();

                    // analysisSearchCommonJson also sets mIntSearchTotalNum as a side effect, so
                    // the count read below is only correct right after this call.
                    int iParseCode = analysisSearchCommonJson(strResponseJson, commonList);
                    if (0 != iParseCode)
                    {
                        result.setResultCode(iParseCode);
                        result.setErrorMsg("Failed to parse results!");
                    }
                    else
                    {
                        if (0 == mIntSearchTotalNum)
                        {
                            LogEx.w("Search", "search count is null.");
                        }

                        result.setResultCode(0);
                        // The count is the reply's TotalHits for the whole search, while
                        // commonList holds only this reply's items. A reply with 45 hits and 20
                        // items gives a count of 45 and 20 results.
                        result.setCount(mIntSearchTotalNum);
                        result.setResults(commonList);
                    }
                }
            }

            return result;
        }

        @Override
        public void onUpdateResult(int position, Map<String, Object> rsp)
        {
            // Runs for each updated row. Only when hiding is on is the row's ContentCode compared
            // with the configured world cup channel code, and a matching row is passed to
            // hideData.
            if (null != rsp && rsp.size() > 0 && miHideWorldcupChannel)
            {
                String channelCode = (String) rsp.get("ContentCode");
                if (!StringUtil.isEmptyString(channelCode)
                        && channelCode.equals(ClientSwithConfig.getWorldCupChannelCode()))
                {
                    hideData(position);
                }
            }
        }

        @Override
        public void resetView(CommonViewHolder viewHolder)
        {
            if (null != viewHolder)
            {
                // Clears what a recycled row may still carry: the poster tags, the VOD texts and
                // the visible block. The TVOD block is made visible and then hidden again by
                // setViewVisbileMode(""), so all three blocks end up hidden until showView picks
                // one.
                SearchAllListViewHolder viewHolderCurrent = (SearchAllListViewHolder) viewHolder;
                viewHolderCurrent.m_ivewTVPoster.setTag("");
                viewHolderCurrent.m_ivewVODPoster.setTag("");
                viewHolderCurrent.m_txtvewVODPrevueName.setText("");
                viewHolderCurrent.m_txtvewCountryName.setText("");
                viewHolderCurrent.m_txtvewYear.setText("");
                viewHolderCurrent.m_txtvewGenre.setText("");
                viewHolderCurrent.m_txtvewDuration.setText("");
                viewHolderCurrent.m_ivewTVODPoster.setTag("");

                viewHolderCurrent.m_rlayoutItemBgTV.setVisibility(View.GONE);
                viewHolderCurrent.m_rlayoutItemBgVOD.setVisibility(View.GONE);
                viewHolderCurrent.m_llayoutItemBgTVOD.setVisibility(View.VISIBLE);
                setViewVisbileMode("", viewHolderCurrent);
            }
        }

        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult)
        {
            LogEx.d("Search", "SearchAllListDataLoader showView start. ");
            if (viewHolder == null)
            {
                LogEx.w("Search", "viewHolder is null.");
                return;
            }
            SearchAllListViewHolder viewHolderCurrent = (SearchAllListViewHolder) viewHolder;

            if (null != mapResult)
            {
                // 获取到节目的内容类型
                String strContentType = (String) mapResult.get("ContentType");

                String strToppick = (String)mapResult.get("TopPick");
                LogEx.d("Search", "OPPICK is " + strToppick);
                // A TopPick of "2" shows a title header. The text is SubjectName, or when that is
                // empty, the live TV sub-column name the activity gives for SubjectCode. Any other
                // value hides the header, which matters for recycled rows.
                if (!StringUtil.isEmptyString(strToppick) && strToppick.equals("2"))
                {
                    viewHolderCurrent.m_layoutTitleBg.setVisibility(View.VISIBLE);

                    String strColumnName = (String)mapResult.get("SubjectName");
                    if (StringUtil.isEmptyString(strColumnName))
                    {
                        String strColumnCode = (String)mapResult.get("SubjectCode");
                        strColumnName = ((MainFragmentBaseActivity) m_activity)
                                .getLiveTVSubColumnName(strColumnCode);
                    }
                    viewHolderCurrent.m_txtvewTitle.setText(strColumnName);
                }
                else
                {
                    viewHolderCurrent.m_layoutTitleBg.setVisibility(View.GONE);
                }

                // 设置不同节目格式的显示
                setViewVisbileMode(strContentType, viewHolderCurrent);

                // Visibility is set before the content, so an empty type still hides every block,
                // and the content branch below is then skipped.
                if (StringUtil.isEmptyString(strContentType))
                {
                    LogEx.w("Search", "ContentType is null.");
                }
                else
                {
                    if (strContentType.equals("2"))
                    {
                        showTVView(viewHolderCurrent, mapResult);
                        // The prevue sub-loader is built for the first channel row drawn and then
                        // reused. It is asked for data at the holder's m_iPosition and writes the
                        // current and next programme lines into this same holder.
                        if (null == mEPGChannelPrevueSearchLoader)
                        {
                            mEPGChannelPrevueSearchLoader = new EPGChannelPrevueSearchLoader(
                                    getResultFields(3005));
                        }
                        LogEx.d("Search",
                                "commonSearchListLoader viewHolderCurrent.m_iPosition = "
                                        + viewHolderCurrent.m_iPosition);
                        mEPGChannelPrevueSearchLoader.getData(viewHolderCurrent.m_iPosition,
                                viewHolderCurrent);
                    }
                    else if (strContentType.equals("0"))
                    {
                        showVODView(viewHolderCurrent, mapResult);
                    }
                    else
                    {
                        // Every other non-empty type, not just "3", is drawn with the TVOD filler,
                        // although setViewVisbileMode shows the TVOD block only for "3".
                        showTVODView(viewHolderCurrent, mapResult);
                    }
                }
            }
            else
            {
                LogEx.d("Search", "commonSearchListLoader showView mapResult is null.");
                // A null map hides all three blocks but leaves the title header as the recycled
                // row had it.
                setViewVisbileMode("", viewHolderCurrent);
            }
        }
    }

    /**
     * Sub-loader that asks for one channel's programmes from now on and shows the first two of
     * them in that channel's row holder.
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
            // 请求当前节目与后续一个节目
            req.setRecordNumPerPage(2);
            Map<String, String> mapParams = req.getRequestParamsMap();
            if (mapParams != null)
            {
                mapParams.clear();
                // Only the start index is used: the request covers the one channel in that row of
                // the main list. When that row has no data yet, null is returned and no request is
                // built.
                Map<String, Object> mapResult = m_searchAllListDataLoader.getData(iStartIndex, null);
                LogEx.d("Search", "SubListDataLoader mapResult = " + mapResult);
                if (null == mapResult)
                {
                    LogEx.w("Search", "SubListDataLoader mapResult null");
                    return null;
                }
                mapParams.put("channelcode", (String) mapResult
                        .get("ContentCode"));
                mapParams.put("ordertype", "1");
                mapParams.put("sorttype", "1");

                // The time window runs from now to TimeShowUtil.getEndTime(now), both formatted in
                // UTC as yyyy.MM.dd HH:mm:ss. A bound that formats to empty is left out of the
                // request rather than sent empty.
                String strUTCStartTime = TimeUtil.formatUTC(TimeUtil.getNow(),
                        "yyyy.MM.dd HH:mm:ss");
                LogEx.d("Search", "strUTCStartTime=" + strUTCStartTime);
                if (!StringUtil.isEmptyString(strUTCStartTime))
                {
                    mapParams.put("utcstarttime", strUTCStartTime);
                }
                else
                {
                    LogEx.w("Search", "query prevue starttime null ");
                }
                String strUTCEndTime = TimeUtil.formatUTC(TimeShowUtil.getEndTime(TimeUtil
                        .getNow()), "yyyy.MM.dd HH:mm:ss");
                LogEx.d("Search", "strUTCEndTime=" + strUTCEndTime);
                if (!StringUtil.isEmptyString(strUTCEndTime))
                {
                    mapParams.put("utcendtime", strUTCEndTime);
                }
                else
                {
                    LogEx.w("Search", "query prevue endtime null ");
                }

                // Follows the same rule as the search body, except that empty or "3" maps to the
                // HLS value of MediaServiceType, and any unknown value leaves the parameter out.
                String m_strMediaServiceType = AccessLocalInfo
                        .getPortalPropertyValueDirectly("Search_devices_type");
                if (StringUtil.isEmptyString(m_strMediaServiceType)
                        || m_strMediaServiceType.equals("3"))
                {
                    mapParams.put("mediaservices",
                            String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()));
                }
                else if (m_strMediaServiceType.equals("1")
                        || m_strMediaServiceType.equals("2"))
                {
                    mapParams.put("mediaservices",
                            m_strMediaServiceType);
                }

            }
            req.setRequestParamsMap(mapParams);
            return req;
        }

        /**
         * Both this method and getCodeByItemPos return a channel code: here from the channelcode
         * of a reply record, there from the ContentCode of a main-list row.
         */
        @Override
        public String getCodeByResultMap(Map<String, Object> mapResults)
        {
            LogEx.d("Search", "EPGChannelPrevueSearchLoader getCodeByResultMap start. ");
            return (String) mapResults.get("channelcode");
        }

        @Override
        public String getCodeByItemPos(int iItemPos)
        {
            LogEx.d("Search", "EPGChannelPrevueSearchLoader getCodeByItemPos start. ");
            // Returns null when the main list has no data for that position yet.
            Map<String, Object> mapResult = m_searchAllListDataLoader.getData(iItemPos, null);
            if (null != mapResult)
            {
                return (String) mapResult.get("ContentCode");
            }
            return null;
        }

        @Override
        public void showView(CommonViewHolder viewHolder, List<Map<String, Object>> listResults)
        {
            LogEx.d("Search", "EPGChannelPrevueSearchLoader showView start. ");
            if (viewHolder == null)
            {
                LogEx.e("Search", "viewHolder is null!");
                return;
            }

            SearchAllListViewHolder viewHolderCurrent = (SearchAllListViewHolder) viewHolder;

            // Entry 0 fills the current programme lines and entry 1 the next ones. A list of one
            // clears the next lines, and a null or empty list clears both.
            if (null != listResults && listResults.size() > 0)
            {
                Map<String, Object> mapResult = listResults.get(0);
                if (null == mapResult)
                {
                    LogEx.e("Search", "listResults.get(0)is null!");
                    // A null first entry returns at once, so both programme lines keep what the
                    // recycled row showed.
                    return;
                }

                // 设置当前节目名称
                String strCurProgramName = (String) mapResult.get("prevuename");
                LogEx.d("Search", "strCurProgramName: " + strCurProgramName);
                viewHolderCurrent.m_txtvewCurPrevueName.setText(strCurProgramName);

                // 设置当前节目播出时间
                String strCurProgramBeginTime = TimeShowUtil.getTimeAMPM((String)mapResult
                        .get("begintime"), "yyyy.MM.dd HH:mm:ss", 1);
                LogEx.d("Search", "strCurProgramBeginTime: " + strCurProgramBeginTime);
                String strCurProgramEndTime = TimeShowUtil.getTimeAMPM((String)mapResult
                        .get("endtime"), "yyyy.MM.dd HH:mm:ss", 1);
                LogEx.d("Search", "strCurProgramEndTime: " + strCurProgramEndTime);
                // The current programme's times come from begintime and endtime through
                // getTimeAMPM and are joined with a hyphen.
                viewHolderCurrent.m_txtvewCurPrevueTime.setText(strCurProgramBeginTime.concat("-").concat(strCurProgramEndTime));

            }
            else
            {
                viewHolderCurrent.m_txtvewCurPrevueTime.setText("");
                viewHolderCurrent.m_txtvewCurPrevueName.setText("");
            }
            if (null != listResults && listResults.size() > 1)
            {
                Map<String, Object> mapResult = listResults.get(1);
                if (null == mapResult)
                {
                    LogEx.e("Search", "listResults.get(1)is null!");
                    // A null second entry returns at once, leaving the next programme lines
                    // unchanged.
                    return;
                }
                // 设置下一个节目名称
                String strNextProgramName = (String) mapResult.get("prevuename");
                LogEx.d("Search", "strNextProgramName: " + strNextProgramName);
                viewHolderCurrent.m_txtvewNextPrevueName.setText(strNextProgramName);

                // 设置下一个节目播出时间
                String strNextProgramBeginTime = StringUtil.getStringNotNull(TimeUtil.format(TimeUtil.getDate(
                        (String) mapResult.get("utcbegintime"), "yyyy.MM.dd HH:mm:ss",
                        0), "hh:mm a"));
                LogEx.d("Search", "strNextProgramBeginTime: " + strNextProgramBeginTime);
                String strNextProgramEndTime = StringUtil.getStringNotNull(TimeUtil.format(TimeUtil.getDate(
                        (String) mapResult.get("utcendtime"), "yyyy.MM.dd HH:mm:ss",
                        0), "hh:mm a"));
                LogEx.d("Search", "strNextProgramEndTime: " + strNextProgramEndTime);
                // The next programme uses the utc time fields, parsed with yyyy.MM.dd HH:mm:ss and
                // formatted as hh:mm a. This differs from the current programme, which goes
                // through getTimeAMPM.
                viewHolderCurrent.m_txtvewNextPrevueTime.setText(strNextProgramBeginTime.concat("-").concat(strNextProgramEndTime));
            }
            else
            {
                viewHolderCurrent.m_txtvewNextPrevueTime.setText("");
                viewHolderCurrent.m_txtvewNextPrevueName.setText("");
            }
        }

        @Override
        public void onUpdateResult(List<Map<String, Object>> listResults)
        {
        }

    }

    /**
     * Fallback logo for channel rows without a MarkFileName. Any exception while setting the
     * resource is printed, and the previous image stays.
     */
    private void showTVDefaultPoster(SearchAllListViewHolder viewHolderCurrent)
    {
        LogEx.d("Search", "SearchAllListAdpater: showTVDefaultPoster start. ");
        try
        {
            viewHolderCurrent.m_ivewTVPoster.setImageResource(R.drawable.livetv_default_channel_img);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fallback poster for VOD rows with an empty PostFileList; as with the channel fallback, a
     * failure only prints the exception.
     */
    private void showVODDefaultPoster(SearchAllListViewHolder viewHolderCurrent)
    {
        LogEx.d("Search", "SearchVODListAdpater: showVODDefaultPoster start. ");
        try
        {
            viewHolderCurrent.m_ivewVODPoster.setImageResource(R.drawable.common_default_poster);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * TVOD rows reuse the default channel image, since their poster is a channel logo.
     */
    private void showTVODDefaultPoster(SearchAllListViewHolder viewHolderCurrent)
    {
        LogEx.d("Search", "SearchTVODListAdpater: showTVODDefaultPoster start. ");
        try
        {
            viewHolderCurrent.m_ivewTVODPoster
                    .setImageResource(R.drawable.livetv_default_channel_img);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取频道锁列表
     * @return 字符串
     */
    private String getLimitChannelCodeStr()
    {
        LogEx.d("Search", "SearchAllListAdpater: getLimitChannelCodeStr start. ");
        // Returns "" unless UserUtil reports that filtering is needed and Search_devices_type is
        // "1" or "2". Type "1" reads the RTSP limit map and type "2" reads the general one.
        String result = "";
        if (!UserUtil.isNeedToFilterClock())
        {
            return result;
        }

        String m_strMediaServiceType = AccessLocalInfo
                .getPortalPropertyValueDirectly("Search_devices_type");
        if (StringUtil.isEmptyString(m_strMediaServiceType))
        {
            return result;
        }

        Map<String, Object> mapLimit;
        if(m_strMediaServiceType.equals("1"))
        {
            mapLimit = IPTVClientLimitDataManager.getInstance().getRTSPAllLimitMapData();

        }
        else if (m_strMediaServiceType.equals("2"))
        {
            mapLimit = IPTVClientLimitDataManager.getInstance().getAllLimitMapData();
        }
        else
        {
            return result;
        }

        StringBuffer strlimitCodeBuffer = new StringBuffer();
        // 能播放channelcode 存在 开放播放列表中
        String m_strUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
        // The channel list is read per team as FilterChannel followed by the TeamID, falling back
        // to FilterChannelDefault when that is empty. It is a comma-separated list of mixno
        // values, and empty entries are skipped.
        String mstrFilterChannel = AccessLocalInfo.getPortalPropertyValueDirectly("FilterChannel"
                + m_strUserTeamId);
        if (mstrFilterChannel == null || "".equals(mstrFilterChannel))
        {
            mstrFilterChannel = AccessLocalInfo
                    .getPortalPropertyValueDirectly("FilterChannelDefault");
        }

        if (mstrFilterChannel != null && !"".equals(mstrFilterChannel))
        {
            String[] filterMixno = mstrFilterChannel.split(",");
            for (String mixno : filterMixno)
            {
                if (!"".equals(mixno))
                {
                    Map<String, Object> channelInfo;
                    // Type "2" looks up the mixno in the HLS channel data, and type "1" in the
                    // general channel data.
                    if (m_strMediaServiceType.equals("2"))
                    {
                        channelInfo = IPTVClientHLSAllChannelDataManager.getInstance().getAllChannelMapExtra(
                                mixno, "mixno");

                    }
                    else
                    {
                        channelInfo = IPTVClientAllChannelDataManager.getInstance().getAllChannelMapExtra(
                                mixno, "mixno");
                    }
                    String channelCode = (String) channelInfo.get("channelcode");
                    // A listed channel whose code is already a limit-map key is skipped here,
                    // because the key loop below adds every limit-map key.
                    if (!mapLimit.containsKey(channelCode))
                    {
                        strlimitCodeBuffer.append(channelCode).append("|");
                    }
                }
            }
        }

        Set<String> codeSet = null;
        if (null != mapLimit)
        {
            codeSet = mapLimit.keySet();
        }
        if (null != codeSet)
        {
            for (String limitCode : codeSet)
            {
                strlimitCodeBuffer.append(limitCode).append("|");
            }
        }
        // Drops the trailing "|". With listed channel A and limit keys B and C, the result is
        // A|B|C, with the keys in the map's iteration order.
        if (strlimitCodeBuffer.length() > 0)
        {
            strlimitCodeBuffer.delete(strlimitCodeBuffer.length() - 1, strlimitCodeBuffer.length());
        }
        LogEx.d("Search", "strlimitCodeBuffer.toString():"
                + strlimitCodeBuffer.toString());
        result = strlimitCodeBuffer.toString();
        return result;
    }

    /**
     * 解析返回包
     * @param strResponseJson 返回请求包
     * @return 状态码
     */
    private int analysisSearchCommonJson(String strResponseJson,
            List<Map<String, Object>> commonList)
    {
        LogEx.d("Search",
                "SearchAllListAdpater: analysisSearchCommonJson start. strResponseJson = "
                        + strResponseJson);
        // Fills commonList with one map per item and returns 0 on success. As a side effect it
        // sets mIntSearchTotalNum, which onParseResult reads right after. An empty input gives
        // ClientErrCode.getErrCode(9001, 2), and any failure while parsing gives getErrCode(9001,
        // 4).
        int intReturnCode;
        if (StringUtil.isEmptyString(strResponseJson))
        {
            LogEx.w("Search", "strResponseJson is null");
            intReturnCode = ClientErrCode.getErrCode(9001, 2);
        }
        else
        {
            LogEx.d("Search", "strResponseJson:" + strResponseJson);
            try
            {
                JSONObject jsonobject = new JSONObject(strResponseJson);
                // ErrorCode, TotalPages and TotalHits are cast to Integer, so a reply carrying
                // them as strings fails with ClassCastException and ends in the catch below.
                intReturnCode = (Integer) jsonobject.get("ErrorCode");
                LogEx.d("Search", "intReturnCode:" + intReturnCode);
                // 消息
                String strMsg = (String) jsonobject.get("Description");
                LogEx.d("Search", "strMsg:" + strMsg);
                if (intReturnCode != 0)
                {
                    LogEx.w("Search", "the json String is error.strMsg:" + strMsg);
                    // A non-zero server code is returned as it is, and the total is reset so the
                    // previous page's count is not reported.
                    mIntSearchTotalNum = 0;
                }
                else
                {
                    int intPageNum = (Integer) jsonobject.get("TotalPages");
                    LogEx.d("Search", "intPageNum: " + intPageNum);
                    mIntSearchTotalNum = (Integer) jsonobject.get("TotalHits");
                    LogEx.d("Search", "mIntSearchTotalNum: " + mIntSearchTotalNum);

                    // Zero or negative hits count as success with an empty list.
                    if (0 >= mIntSearchTotalNum)
                    {
                        LogEx.w("Search", "totalnum is :" + mIntSearchTotalNum);
                        intReturnCode = 0;
                    }
                    else
                    {
                        // 逐条解析
                        int intlength = jsonobject.getJSONArray("ContentCode").length();

                        // The reply is built in columns: each field is an array, and item i is
                        // made by reading index i of every field. The length of the ContentCode
                        // array sets how many items are built.
                        for (int i = 0; i < intlength; i++)
                        {
                            Map<String, Object> itemMap = new HashMap<String, Object>();
                            itemMap.put("ContentCode", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "ContentCode", i));
                            itemMap.put("ContentName", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "ContentName", i));
                            itemMap.put("ContentType", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "ContentType", i));
                            itemMap.put("SubType", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "SubType", i));
                            itemMap
                                    .put("SubjectCode", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "SubjectCode", i));
                            itemMap
                                    .put("SubjectName", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "SubjectName", i));
                            itemMap
                                    .put("ChannelCode", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "ChannelCode", i));
                            itemMap
                                    .put("hasprogram", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "hasprogram", i));
                            itemMap
                                    .put("tvodenable", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "tvodenable", i));
                            itemMap.put("tvodavailable", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "tvodavailable",
                                            i));
                            itemMap
                                    .put("ChannelName", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "ChannelName", i));
                            itemMap
                                    .put("ProgramCode", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "ProgramCode", i));
                            itemMap
                                    .put("StartTime", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "StartTime", i));
                            itemMap.put("EndTime", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "EndTime", i));
                            itemMap.put("RatingId", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "RatingId", i));
                            itemMap.put("CpCode", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "CpCode", i));
                            itemMap.put("CpName", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "CpName", i));

                            // 拼接节目海报地址
                            String strPosterFileList = BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "PostFileList", i);
                            LogEx.d("Search", "strPosterFileList: " + strPosterFileList);
                            // A non-empty poster list is trimmed and turned into a URL by
                            // getVODPostUrl, using the poster directory and the terminal type. An
                            // empty one is stored as "" so that showVODView falls back to the
                            // default poster.
                            if (!StringUtil.isEmptyString(strPosterFileList))
                            {
                                // 节目列表海报
                                strPosterFileList = BaseClientUtil
                                        .getVODPostUrl(STR_DEFAULT_POSTER_PATH, strPosterFileList
                                                .trim(), MainFragmentBaseActivity
                                                .getTerminalType());
                                itemMap.put("PostFileList", strPosterFileList);
                            }
                            else
                            {
                                itemMap.put("PostFileList", "");
                            }

                            itemMap.put("ContentName_KeyWords", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject,
                                            "ContentName_KeyWords", i));
                            itemMap
                                    .put("Reduplicate", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "Reduplicate", i));
                            itemMap.put("BitRate", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "BitRate", i));
                            itemMap
                                    .put("SeriesNum", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "SeriesNum", i));
                            itemMap.put("Actor", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "Actor", i));
                            itemMap
                                    .put("UtcStartTime", BaseClientUtil
                                            .getValueFromJSONArray(jsonobject,
                                                    "UtcStartTime", i));
                            itemMap.put("UtcEndTime", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "UtcEndTime",
                                            i));
                            itemMap.put("ContentNameHead", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "ContentNameHead", i));
                            itemMap.put("MediaService", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "MediaService", i));
                            itemMap.put("MediaServices", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "MediaServices", i));

                            String strMarkFileName = BaseClientUtil.getValueFromJSONArray(jsonobject,
                                    "MarkFileName", i);
                            // Logo names are trimmed, stripped of every ";" and given the mark
                            // directory prefix, so showTVView and showTVODView can pass them
                            // straight to ImageDisplayMgr.
                            if (null != strMarkFileName && !"".equals(strMarkFileName))
                            {
                                strMarkFileName = STR_DEFAULT_MARK_PATH
                                        + strMarkFileName.trim().replace(";", "");
                                itemMap.put("MarkFileName", strMarkFileName);
                            }
                            else
                            {
                                itemMap.put("MarkFileName", "");
                            }

                            itemMap.put("VideoCode", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "VideoCode", i));

                            itemMap.put("EpisodeTitle", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "EpisodeTitle", i));

                            itemMap.put("Genre", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "Genre", i));

                            itemMap.put("SubGenre", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "SubGenre", i));

                            itemMap.put("ReleaseYear", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "ReleaseYear", i));

                            itemMap.put("ElapsedTime", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "ElapsedTime", i));

                            itemMap.put("PrevueCode", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "PrevueCode", i));

                            itemMap.put("CountryName", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "CountryName", i));

                            itemMap.put("Director", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "Director", i));

                            // showView reads TopPick to decide whether the row gets a title
                            // header.
                            itemMap.put("TopPick", BaseClientUtil
                                    .getValueFromJSONArray(jsonobject, "TopPick", i));

                            commonList.add(itemMap);
                        }
                        intReturnCode = 0;
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                LogEx.w("Search", "Failed to parse jason:" + strResponseJson);
                // Any exception, not only a JSON one, maps to the same code. Items already added
                // to commonList stay there, but onParseResult ignores the list when the code is
                // non-zero.
                intReturnCode = ClientErrCode.getErrCode(9001, 4);
            }
        }

        return intReturnCode;
    }

    /**
     * 设置请求结果回调对象
     * @param listener 回调对象
     */
    public void setOnDataBack(SearchAllListOnDataBack listener)
    {
        // A listener set after the first page has arrived is not told about that page, so set it
        // before prepareData to receive it.
        m_onDataBack = listener;
    }

    /**
     * Moves the highlight to row cur by repainting only rows on screen, using the child index
     * position minus the first visible position. With first visible 10, old cursor 12 and cur 15,
     * child 2 gets the plain background and child 5 the highlight. Rows off screen give no child
     * and are skipped, and getView sets their background when they return because m_iCursor is
     * updated anyway.
     */
    public void setHighlight(int cur)
    {
        LogEx.d("Search", "SearchAllListAdpater: setHighlightChannel start. cur = "
                + cur);
        // 获取第一个可视对象
        int fisrtPostion = m_lvewSearchAll.getFirstVisiblePosition();
        Log.d("Search", "oldcursor:" + m_iCursor);
        Log.d("Search", "newcursor:" + cur);
        Log.d("Search", "fisrtPostion:" + fisrtPostion);
        if (cur != m_iCursor)
        {
            // -1, the starting value, means no row has been highlighted yet, so there is no old
            // row to repaint.
            if (m_iCursor >= 0)
            {
                View viewOld = m_lvewSearchAll.getChildAt(m_iCursor - fisrtPostion);
                if (null != viewOld)
                {
                    SearchAllListViewHolder viewHolderOld = (SearchAllListViewHolder) viewOld
                            .getTag();
                    viewHolderOld.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_bg);
                }
            }
            View viewNew = m_lvewSearchAll.getChildAt(cur - fisrtPostion);
            if (null != viewNew)
            {
                SearchAllListViewHolder viewHolderNew = (SearchAllListViewHolder) viewNew.getTag();
                viewHolderNew.m_rlayoutItemBg.setBackgroundResource(R.drawable.livetv_line_hl_bg);
            }
            m_iCursor = cur;
        }
    }
}

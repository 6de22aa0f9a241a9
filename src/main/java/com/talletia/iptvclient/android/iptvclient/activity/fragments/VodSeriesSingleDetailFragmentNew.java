/*
 * Shows one season's episodes in an expandable list and, once an episode's order or authorization
 * succeeds, records bookmarks and plays it in a small player window. The constructor takes the
 * group titles and the flat episode list, and onCreateView runs initData, then
 * initListOfChildList, then bindWigent. initListOfChildList cuts the flat list into chunks of
 * NumberPerChild, and the adapter reads those chunks. A Watch click stores the tapped group and
 * child, checks a media-services bit flag and opens the order window. The order callback then
 * calls gotoPlay, which reads the stored positions.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.BookmarkType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.helper.WillPlayInLittleWindowListener;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;
import com.talletia.iptvclient.android.baseclient.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodSeriesSingleDetailFragmentNew extends BaseFragment implements OrderWindow.OnOrderCallBack, WillPlayInLittleWindowListener {
    private static final String LOG_TAG = "VodSeriesSingleDetailFragmentNew";

    /**
     * Group size used to split episodes and to number them.
     */
    private static final int NumberPerChild = 10;

    /**
     * Number of groups the list reports, taken from the group title list in the constructor; stays
     * 0 when that list is null or the no-argument constructor is used.
     */
    private int groupSize = 0;

    private ExpandableListView mListView;

    private SeriesSingleItemAdaper mSeriesSingleItemAdaper;

    private OrderWindow mOrderWindow;

    /**
     * Episodes chunked by initListOfChildList; index [g][c] holds flat episode g * NumberPerChild
     * + c, and the adapter, the click handler and gotoPlay all index it this way.
     */
    private List<List<VodDetailRsp>> mListOfChildList;

    /**
     * Shown before each group title in the form name(title); the setters below must be called
     * before the list draws, or the defaults stay in use.
     */
    private String strSeriesHeadProgramName = "";

    private String strSeriesHeadContentCode = "";

    private String strSeriesHeadColumnCode = "";

    /**
     * Season-level content and column codes; when the content code is non-empty, gotoPlay adds a
     * second bookmark whose break point is miSeasonNum.
     */
    private String strSeriesSeasonHeadContentCode = "";

    private String strSeriesSeasonHeadColumnCode = "";

    private int miSeasonNum;

    /**
     * Group expanded when the list is first bound; it must be a valid group index for the adapter.
     */
    private int clickedPostion = 0;

    /**
     * Time of the last accepted Watch click, used to ignore repeat clicks within 500 ms.
     */
    private long mlLastClickTime = 0;

    View.OnClickListener onWatchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Group and child of the last tapped Watch button; gotoPlay reads them later, after the order
     * window answers asynchronously.
     */
    private int mGroupPosition;

    private int mChildPosition;

    /**
     * Two separate loaders, so the series bookmark and the season bookmark can both be sent from
     * one gotoPlay call; their view callbacks are empty.
     */
    private BookmarkAddDataLoader mBookmarkAddDataLoader;

    private BookmarkAddDataLoader mBookmarkAddDataLoaderSeasons;

    /**
     * Player created by gotoPlay; onDestroy releases and clears it only when the little-window
     * setting is on.
     */
    private BasePlayerFragment mPlayerFragment;

    private BasePlayerMgr playMgr;

    public VodSeriesSingleDetailFragmentNew() {

    }

    /**
     * A null group list leaves groupSize at 0, so no groups are shown; a null episode list leaves
     * every group without children.
     */
    public VodSeriesSingleDetailFragmentNew(List<String> sereiasList, int id, List<VodDetailRsp> seriesSignelList) {

        mGroupList = sereiasList;
        clickedPostion = id;
        mChildlList = seriesSignelList;
        if (mGroupList != null) {
            groupSize = mGroupList.size();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps below must run in this order: initData creates mListOfChildList and the
        // adapter, initListOfChildList fills the list, and bindWigent attaches the adapter and
        // expands clickedPostion.
        View view = inflater.inflate(R.layout.vod_series_single_detail_new, container, false);
        DisplayManager.scaleView(view);
        // Static flag on the host activity, set each time this view is created.
        MainFragmentActivity.isComeFromSeriesDetail = true;
        initData();
        initListOfChildList();
        bindWigent(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Released only in little-window mode, which is the mode gotoPlay plays in through
        // playVideoInLitteWindows.
        if (mPlayerFragment != null && ClientSwithConfig.isUseLittleWindow()) {
            mPlayerFragment.uinitPlayerLight();
            mPlayerFragment = null;
        }
        super.onDestroy();
    }

    // Splits the episode list into groups of NumberPerChild items each
    private void initListOfChildList() {
        // Example: 23 episodes give 23 / 10 = 2 full chunks (indices 0-9 and 10-19), then a
        // remainder chunk of 23 % 10 = 3 (indices 20-22).
        List<VodDetailRsp> singleList;
        singleList = new ArrayList<VodDetailRsp>();
        if(mChildlList != null) {
            // The check is strict: exactly 10 episodes go to the else branch and form one chunk. A
            // non-empty list of 10 or fewer gives one chunk; an empty list gives one empty chunk;
            // a null list adds none.
            if (mChildlList.size() > NumberPerChild) {
                for (int i = 0; i < mChildlList.size() / NumberPerChild; i++) {
                    List<VodDetailRsp> temp = new ArrayList<VodDetailRsp>();
                    for (int j = 0; j < NumberPerChild; j++) {
                        temp.add(mChildlList.get(i * NumberPerChild + j));
                    }
                    mListOfChildList.add(temp);
                }

                if (0 != (mChildlList.size() % NumberPerChild)) {
                    List<VodDetailRsp> temp = new ArrayList<VodDetailRsp>();
                    LogEx.d(LOG_TAG, "mChildlList.size() % NumberPerChild : " + (mChildlList.size() % NumberPerChild));

                    for (int j = 0; j < (mChildlList.size() % NumberPerChild); j++) {
                        // The remainder starts right after the last full chunk; with 23 episodes
                        // that is (23 / 10) * 10 = 20.
                        temp.add(mChildlList.get(((mChildlList.size() / NumberPerChild) * NumberPerChild) + j));
                    }
                    mListOfChildList.add(temp);
                }
            } else {
                List<VodDetailRsp> temp = new ArrayList<VodDetailRsp>();
                for (int j = 0; j < mChildlList.size(); j++) {
                    temp.add(mChildlList.get(j));
                }
                mListOfChildList.add(temp);
            }
        }
    }

    private List<String> mGroupList;

    private List<VodDetailRsp> mChildlList;

    private void initData() {
        // Runs before initListOfChildList, which adds to mListOfChildList and would fail if that
        // list were not yet created here.
        playMgr = new BasePlayerMgr();

        mSeriesSingleItemAdaper = new SeriesSingleItemAdaper();
        mListOfChildList = new ArrayList<List<VodDetailRsp>>();
        // This fragment is the OrderWindow callback, so its order and auth results come back
        // through receiveOrderRsp and receiveAuthFailRsp.
        mOrderWindow = new OrderWindow(getActivity(), this, true);
        mBookmarkAddDataLoader = new BookmarkAddDataLoader() {

            @Override
            public void showView(BaseRequest request, BaseResponse response) {
            }

            @Override
            public void resetView() {
            }
        };

        mBookmarkAddDataLoaderSeasons = new BookmarkAddDataLoader() {

            @Override
            public void showView(BaseRequest request, BaseResponse response) {
            }

            @Override
            public void resetView() {
            }
        };

    }

    private void bindWigent(View view) {
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_single_detail_layout));
        mListView = (ExpandableListView) view.findViewById(R.id.myaccout_detal_series_listview);
        DisplayManager.scaleView(mListView);
        // Null removes the default expand indicator; getGroupView draws its own arrow image
        // instead.
        mListView.setGroupIndicator(null);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                LogEx.d(LOG_TAG, "onGroupClick");
                // Returning false lets the list expand or collapse the group as usual.
                return false;
            }
        });

        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                // Collapses every other group so that only one is open at a time; the loop bound
                // is groupSize, the same count the adapter reports.
                int count = groupSize;
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        mListView.collapseGroup(i);
                    }
                }
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // Episode rows take no action on click; playback starts only from each row's Watch
                // button.
                return false;
            }
        });
        mListView.setAdapter(mSeriesSingleItemAdaper);
        // Expands the group chosen by the caller; the expand listener above then keeps the others
        // closed.
        mListView.expandGroup(clickedPostion);
    }

    public String getSeriesHeadProgramName() {
        return strSeriesHeadProgramName;
    }

    public void setSeriesHeadProgramName(String strSeriesHeadProgramName) {
        this.strSeriesHeadProgramName = strSeriesHeadProgramName;
    }

    public String getSeriesHeadContentCode() {
        return strSeriesHeadContentCode;
    }

    public void setSeriesHeadContentCode(String seriesHeadProgramCode) {
        this.strSeriesHeadContentCode = seriesHeadProgramCode;
    }

    public String getSeriesHeadColumnCode() {
        return strSeriesHeadColumnCode;
    }

    public void setSeriesHeadColumnCode(String seriesHeadColumnCode) {
        this.strSeriesHeadColumnCode = seriesHeadColumnCode;
    }

    public String getSeriesSeasonHeadContentCode() {
        return strSeriesSeasonHeadContentCode;
    }

    public void setSeriesSeasonHeadContentCode(String seriesSeasonHeadContentCode) {
        this.strSeriesSeasonHeadContentCode = seriesSeasonHeadContentCode;
    }

    public String getSeriesSeasonHeadColumnCode() {
        return strSeriesSeasonHeadColumnCode;
    }

    public void setSeriesSeasonHeadColumnCode(String seriesSeasonHeadColumnCode) {
        this.strSeriesSeasonHeadColumnCode = seriesSeasonHeadColumnCode;
    }

    public int getSeasonNum() {
        return miSeasonNum;
    }

    public void setSeasonNum(int seasonNum) {
        this.miSeasonNum = seasonNum;
    }

    /**
     * Builds the parameter map passed to OrderWindow.orderVod; the content type and isplay entries
     * are fixed, and the rest come from the tapped episode.
     */
    private Map<String, Object> getSinglePopupMapParams(String programcode, String programName, String columnCode,
                                                        String mstrIpLimitFlag) {
        Map<String, Object> mapParams = new HashMap<String, Object>();

        LogEx.d(LOG_TAG, "mStrColumnCode  " + columnCode + "  programcode  " + programcode + "  programName  "
                + programName);

        mapParams.put("programcode", programcode);
        mapParams.put("columncode", columnCode);

        mapParams.put("programname", programName);
        mapParams.put("contenttype", "10");

        mapParams.put("isplay", "1");

        mapParams.put("iplimitflag", mstrIpLimitFlag);

        LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);
        return mapParams;
    }

    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext,
                                Map<String, Object> mapParams) {
        // A null response is only logged; no bookmark is added and nothing plays.
        if (rsp == null) {
            LogEx.w(LOG_TAG, "rsp is null");
            return;
        }
        int errorCode = rsp.getResultCode();
        LogEx.d(LOG_TAG, "receiveOrderRsp iResultCode=" + errorCode);
        // This branch is empty, so the purchase type does not change the outcome.
        if (mOrderWindow.getPurchaseType() == null) {
        }
        LogEx.d(LOG_TAG, "ordersuccess receiveOrderRsp");
        // Result code 0 and the code 70116614 are both handled as success and start playback; any
        // other code is only logged.
        if ((errorCode == 0) || (70116614 == errorCode)) {
            gotoPlay();
        }

    }

    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext, Map<String, Object> mapParams) {

        // Only guest sessions are passed to the host activity's isUserLogined; getActivity() is
        // cast to MainFragmentBaseActivity and must be that type here.
        if (LoginImplement.mIsGuestLogin) {
            ((MainFragmentBaseActivity) getActivity()).isUserLogined();
        }
    }

    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond, Map<String, Object> m_mapPrevuParams) {

    }

    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {

    }
    @Override
    public void onWillPlay() {
    }

    /**
     * Runs only after a successful order response, and uses mGroupPosition and mChildPosition as
     * set by the last Watch click.
     */
    private void gotoPlay() {
        LogEx.d(LOG_TAG, "start to add season bookmark. strSeriesHeadContentCode: " + strSeriesHeadContentCode + "mChildPosition: " + mChildPosition);
        if (!StringUtil.isEmptyString(strSeriesHeadContentCode)) {
            mBookmarkAddDataLoader.setBookmarkType(String.valueOf(BookmarkType.TYPE_BOOKMARK_SERIES.getIntValue()));
            // Break point is the 1-based episode number shown on the row. Example: group 2, child
            // 3 gives (3 + 1) + 2 * 10 = 24.
            mBookmarkAddDataLoader.setBreakPoint((mChildPosition + 1) + (mGroupPosition * NumberPerChild));
            mBookmarkAddDataLoader.setColumncCode(strSeriesHeadColumnCode);
            mBookmarkAddDataLoader.setContentCode(strSeriesHeadContentCode);
            mBookmarkAddDataLoader.load();
        }

        LogEx.d(LOG_TAG, "start to add season bookmark. strSeriesSeasonHeadContentCode: " + strSeriesSeasonHeadContentCode + "miSeasonNum: " + miSeasonNum);
        if (!StringUtil.isEmptyString(strSeriesSeasonHeadContentCode)) {
            mBookmarkAddDataLoaderSeasons.setBookmarkType(String.valueOf(BookmarkType.TYPE_BOOKMARK_SERIES.getIntValue()));
            mBookmarkAddDataLoaderSeasons.setBreakPoint(miSeasonNum);
            mBookmarkAddDataLoaderSeasons.setColumncCode(strSeriesSeasonHeadColumnCode);
            mBookmarkAddDataLoaderSeasons.setContentCode(strSeriesSeasonHeadContentCode);
            mBookmarkAddDataLoaderSeasons.load();
        }

        // The player goes into this fragment's child fragment manager, and its target is this
        // fragment.
        FragmentManager manager = getChildFragmentManager();
        mPlayerFragment = new VOPlayerFragment();
        mPlayerFragment.setTargetFragment(this, 0);
        // Same chunk indexing as the adapter; the stored positions come from a row the adapter has
        // already bound.
        VodDetailRsp seriesSingle = mListOfChildList.get(mGroupPosition).get(mChildPosition);

        if (seriesSingle != null && getActivity() != null)
        {
            if (mPlayerFragment != null) {
                // Stores both head codes on the episode before playback, so the player receives
                // them with it.
                seriesSingle.setTotalSeriesContentCode(strSeriesSeasonHeadContentCode);
                seriesSingle.setSeriesContentCode(strSeriesHeadContentCode);
                // Plays in the little window, passing this fragment as the
                // WillPlayInLittleWindowListener; onWillPlay is empty.
                CommUtil.playVideoInLitteWindows(playMgr, seriesSingle, getActivity(), false, manager, 0, mPlayerFragment, true, this);
            }

        }

    }

    /**
     * Adapter over mGroupList (group titles) and mListOfChildList (episode chunks); the group
     * count and the chunk count can differ, and getChildrenCount returns 0 for groups that have no
     * chunk.
     */
    class SeriesSingleItemAdaper extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // This is the title count, not the number of chunks; getChildrenCount handles groups
            // without a chunk.
            return groupSize;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Example: 3 titles but 2 chunks means group 2 reports 0 children and stays empty when
            // expanded.
            if (groupPosition < mListOfChildList.size()) {
                LogEx.d(LOG_TAG, "getChildrenCount:" + mListOfChildList.get(groupPosition).size());
                return mListOfChildList.get(groupPosition).size();
            } else {
                LogEx.w(LOG_TAG, "the data is not ready");
                return 0;
            }

        }

        @Override
        public Object getGroup(int groupPosition) {

            return mGroupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mListOfChildList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, so child ids repeat across groups; hasStableIds returns
            // false, so the list does not rely on them after data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            LogEx.d(LOG_TAG, "groupPosition:" + groupPosition);
            // A new holder is made on each call but is replaced by the tagged holder when a
            // recycled view is passed in.
            MyGroupViewHolder groupHolder = new MyGroupViewHolder();
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.vod_series_single_group_item, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_series_single_group_item_inner));
                groupHolder.groupTextView = (TextView) convertView.findViewById(R.id.vod_series_single_group_item_text);
                DisplayManager.scaleView(groupHolder.groupTextView);
                groupHolder.arrowImage = (ImageView) convertView.findViewById(R.id.vod_series_detail_arrow);

                convertView.setTag(groupHolder);
            } else {
                groupHolder = (MyGroupViewHolder) convertView.getTag();
            }

            if (mGroupList != null) {
                // Guards against titles beyond groupSize; since groupSize comes from
                // mGroupList.size(), it holds for every position the list asks for.
                if (groupPosition < groupSize) {
                    groupHolder.groupTextView.setText(strSeriesHeadProgramName + "(" + mGroupList.get(groupPosition) + ")");
                    LogEx.d(LOG_TAG, "groupList content: " + mGroupList.get(groupPosition));
                }
            }
            // Picks the arrow by the list's current expand state, so each redraw after an expand
            // or collapse shows the matching arrow.
            if (mListView.isGroupExpanded(groupPosition)) {
                if (getActivity() != null) {
                    groupHolder.arrowImage.setImageDrawable(getActivity().getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.arrow));
                }
            } else {
                if (getActivity() != null) {

                    groupHolder.arrowImage.setImageDrawable(getActivity().getResources().getDrawable(
                            R.drawable.arrow_right));
                }
            }

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            LogEx.d(LOG_TAG, "childPosition:" + childPosition);
            Log.i("test", "childPosition:" + childPosition);
            MyChildViewHolder childHolder = new MyChildViewHolder();

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.vod_series_single_child_item, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_series_single_child_item_layout));
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_series_single_child_item_inner));
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_series_single_child_item_text_one));

                childHolder.childButtonWatch = (Button) convertView
                        .findViewById(R.id.vod_series_single_child_item_button_watch);
                DisplayManager.scaleView(childHolder.childButtonWatch);

                childHolder.childTxtDescrip = (TextView) convertView
                        .findViewById(R.id.vod_series_single_child_item_text_description);
                DisplayManager.scaleView(childHolder.childTxtDescrip);
                childHolder.childTxtName = (TextView) convertView
                        .findViewById(R.id.vod_series_single_child_item_text_name);
                DisplayManager.scaleView(childHolder.childTxtName);

                childHolder.childTxtNum = (TextView) convertView.findViewById(R.id.vod_series_single_child_item_text_num);
                DisplayManager.scaleView(childHolder.childTxtNum);

                childHolder.childTxtSeason = (TextView) convertView
                        .findViewById(R.id.vod_series_single_child_item_text_season);
                DisplayManager.scaleView(childHolder.childTxtSeason);

                convertView.setTag(childHolder);
            } else {
                childHolder = (MyChildViewHolder) convertView.getTag();
            }
            // Returns null without an activity, since the text below needs activity resources.
            if (getActivity() == null) {
                return null;
            }
            // Returns the view unfilled when the chunk or the episode is missing.
            if (mListOfChildList == null
                    || mListOfChildList.get(groupPosition) == null
                    || mListOfChildList.get(groupPosition).get(childPosition) == null) {
                return convertView;
            }

            childHolder.childTxtDescrip.setText(mListOfChildList.get(groupPosition).get(childPosition).getDescription());
            childHolder.childTxtDescrip.setFadingEdgeLength(80);
            childHolder.childTxtDescrip.setVerticalFadingEdgeEnabled(true);
            childHolder.childTxtName.setText(mListOfChildList.get(groupPosition).get(childPosition).getProgramName());
            // Row number is the 1-based episode index across all chunks. Example: group 1, child 4
            // shows 1 * 10 + 4 + 1 = 15; gotoPlay sends the same number as the bookmark break
            // point.
            childHolder.childTxtNum.setText(String.valueOf(groupPosition * NumberPerChild + childPosition + 1));

            String episode = mListOfChildList.get(groupPosition).get(childPosition).getSeriesNum();
            LogEx.d(LOG_TAG, "episode: " + episode);
            String time = TimeShowUtil.getDuration(mListOfChildList.get(groupPosition).get(childPosition).getElapsedTime(), "HH:mm:ss");
            // The duration text from TimeShowUtil picks the unit: exactly "0" or "1" takes the
            // singular minute string, anything else takes the plural.
            if ("1".equals(time) || ("0".equals(time))) {
                time += getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.common_min);
            } else {
                time += getResources().getString(R.string.common_mins);
            }
            childHolder.childTxtSeason.setText(getActivity().getResources().getString(
                    R.string.vod_detail_series_item_hint1)
                    + " "
                    + miSeasonNum
                    + ", "
                    + getActivity().getResources().getString(R.string.vod_detail_series_item_hint2)
                    + " "
                    + episode + ", " + time);

            // The listener is set on every bind because rows are recycled; groupPosition and
            // childPosition are final so the listener keeps this row's positions.
            childHolder.childButtonWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Positions are stored before the throttle and media checks, so gotoPlay later
                    // reads the most recently tapped row.
                    mGroupPosition = groupPosition;
                    mChildPosition = childPosition;
                    LogEx.d(LOG_TAG, "onWatch Click, childpostion:" + childPosition);

                    // Math.abs also catches a clock that moves backwards; any click within 500 ms
                    // of the last accepted one is dropped and does not update the stored time.
                    if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                        LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                        return;
                    }
                    mlLastClickTime = System.currentTimeMillis();
                    int imedia = 0;
                    VodDetailRsp seriesSingle = mListOfChildList.get(groupPosition).get(childPosition);
                    String mstrMediaServices = seriesSingle.getMediaservices();
                    try {
                        // A null or non-numeric value leaves imedia at 0, so the bit check below
                        // fails and the click does nothing.
                        imedia = Integer.parseInt(mstrMediaServices);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final int MEDIA_SERVICES_ORDER = 2;
                    // Only bit value 2 is tested. Example: "3" gives 3 & 2 = 2 and proceeds, while
                    // "5" gives 5 & 2 = 0 and returns.
                    int imediaResult = imedia & MEDIA_SERVICES_ORDER;
                    if (StringUtil.isEmptyString(mstrMediaServices) || (imediaResult != MEDIA_SERVICES_ORDER)) {
                        return;
                    }

                    Map<String, Object> mapAuthParams = getSinglePopupMapParams(seriesSingle.getProgramCode(),
                            seriesSingle.getProgramName(), seriesSingle.getColumnCode(), seriesSingle
                                    .getIpLimitFlag());

                    LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");

                    if (LoginImplement.mIsGuestLogin) {
                        // The last argument passes whether the session is a guest login; the order
                        // window's answer comes back through receiveOrderRsp or
                        // receiveAuthFailRsp.
                        mOrderWindow.orderVod(mapAuthParams, 2, true);
                    } else {
                        mOrderWindow.orderVod(mapAuthParams, 2, false);
                    }
                }

            });

            // Repeats the click handler's bit test so the button's look matches whether a click
            // can proceed: gray when the bit is missing or the value is empty or unparsable, green
            // otherwise.
            final int MEDIA_SERVICES_JUDGE = 2;
            VodDetailRsp seriesSingle = mListOfChildList.get(groupPosition).get(childPosition);
            String mediaService = seriesSingle.getMediaservices();
            int imedia = 0;
            try {
                imedia = Integer.parseInt(mediaService);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int imediaResult = imedia & MEDIA_SERVICES_JUDGE;
            if ((StringUtil.isEmptyString(mediaService) || (imediaResult != MEDIA_SERVICES_JUDGE))
                    && (getActivity() != null)) {

                childHolder.childButtonWatch.setBackgroundDrawable(getActivity().getResources().getDrawable(
                        R.drawable.popup_btn_gray_style));
                // Runs after setOnClickListener, which in Android makes a view clickable, so only
                // gray rows end up non-clickable here.
                childHolder.childButtonWatch.setClickable(false);
            } else {
                childHolder.childButtonWatch.setBackgroundDrawable(getActivity().getResources().getDrawable(
                        R.drawable.popup_btn_green_style));
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows stay selectable even though onChildClick does nothing; the Watch button handles
            // the actual action.
            return true;
        }
    }

    /**
     * Holds the views of one episode row so recycled rows skip findViewById and scaling.
     */
    class MyChildViewHolder extends CommonViewHolder {
        TextView childTxtDescrip;

        Button childButtonWatch;

        TextView childTxtNum;

        TextView childTxtName;

        TextView childTxtSeason;
    }

    /**
     * Holds the title text and the expand arrow of one group row.
     */
    class MyGroupViewHolder extends CommonViewHolder {
        TextView groupTextView;

        ImageView arrowImage;

    }

}

/*
 * Shows one channel's programme listings in two modes, a schedule list and a TVOD list, switched
 * by two segment buttons, each with its own list adapter that queries programmes for a chosen date
 * string. initDate builds every date string once from two portal properties, and doShowList
 * applies the current mode to the views, resets the date strip and queries with the current time
 * string. A four-slot date strip, an expandable grid of all dates (both backed by DateAdapter) and
 * horizontal flings on the lists change the selected date and re-query the active adapter. Tapping
 * a programme opens ChannelProgramDetailFragment through the hosting MainFragmentBaseActivity. The
 * channel must be supplied through setChannelBean before the view is created, unless the menu
 * position provides one.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.adapters.BaseChannelProgramListAdapter;
import com.talletia.iptvclient.android.baseclient.adapters.ChannelProgramListAdapter;
import com.talletia.iptvclient.android.baseclient.adapters.ChannelTVODListAdapter;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChannelProgramFragment extends BaseFragment
        implements BaseChannelProgramListAdapter.ChannelProgramListOnClickCallback {

    /**
     * Fallback count of schedule and TVOD dates when the portal properties are missing or
     * unparseable; doShowList compares the configured counts against it to decide whether the
     * drop-down arrow may be offered.
     */
    private static final int PREVUE_DEFAULT_DATE_NUM = 4;
    private RelativeLayout mLlayoutList;
    private ListView m_lvProgram;
    private ListView m_lvTOVD;
    private TextView m_tvEmptyList;
    private TextView m_btnSegLeft;
    private TextView m_btnSegRight;

    private ChannelProgramListAdapter channelListAdapter;
    private ChannelTVODListAdapter tvodListAdapter;
    /**
     * Points at whichever of the two adapters doShowList made active, so the programme-click
     * callback highlights and reads from the visible list.
     */
    private BaseChannelProgramListAdapter listAdapter;
    private ChannelBean channelInfo;
    /**
     * Mode values compared with nowShow: TODAY selects the schedule list and TVOD the TVOD list.
     */
    private static int TODAY = 0;
    private static int TVOD = 1;
    private MainFragmentBaseActivity mMainActivity;

    private LinearLayout mLlayoutShowDate;   //展示4个日期单列
    private LinearLayout mLlayoutMoreDate;       //展示全部日期双列
    private GridView mGridViewShowDate;
    private ImageView mImgViewDropDown;
    private GridView mGridViewMoreDate;
    private ImageView mImgViewDropUp;
    private DateAdapter mShowDateAdapter = null;
    private DateAdapter mMoreDateAdapter = null;

    /**
     * Configured numbers of schedule and TVOD dates, read in initDate; a negative property value
     * becomes 0.
     */
    private int miScheduleDateNum = PREVUE_DEFAULT_DATE_NUM;
    private int miTvodDateNum = PREVUE_DEFAULT_DATE_NUM;
    /**
     * Current time formatted as yyyy.MM.dd HH:mm:ss, computed once in initDate and passed to
     * queryProgramList each time doShowList applies a mode.
     */
    private String mTodayDate = "";
    /**
     * Index within the four-slot strip of the date picked in the expanded grid, written by
     * getPostionListOfShowDate and read right after it in the grid click handler.
     */
    private int miClickPosition = 0;
    private LayoutInflater mInflater = null;

    private List<String> mListOfShowScheduleDefaultDate = new ArrayList<String>();    //频道	单列默认前4天
    private List<String> mListOfShowTvodDefaultDate = new ArrayList<String>();    //回看	单列默认前4天
    /**
     * doShowList points this at one of the two default lists rather than copying it, so when
     * getPostionListOfShowDate clears it and the expanded-grid click refills it, that default
     * list's contents change too.
     */
    private List<String> mListOfShowDate = new ArrayList<String>();                    //单列跳转至2列，在2列再次进行单列跳转需要更改数据
    private List<String> mListOfScheduleMoreDate = new ArrayList<String>();        //频道	双列
    private List<String> mListOfTvodMoreDate = new ArrayList<String>();         //回看  双列
    /**
     * Number of strip entries per mode, the configured count capped at 4; the fling handler uses
     * them as the upper bound when stepping forward.
     */
    private int scheduleDefaultNum = 0;
    private int tvodDefaultNum = 0;
    /**
     * No assignment in this class changes it from true; while it is true, initDate, doShowList and
     * the expanded-grid click keep the drop-down arrow hidden.
     */
    private boolean mImageViewGONE = true;
    /**
     * Current mode, TODAY or TVOD; every date change reads it to decide which adapter to query.
     */
    private int nowShow = TODAY;
    private GestureDetector mGestureDetector = null;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for DateAdapter.getView, which inflates date cells with it.
        mInflater = inflater;
        View view = inflater.inflate(R.layout.channel_program_list, container, false);
        // Views must be bound before the listeners and initDate use them, and initDate must run
        // before doShowList because it creates mShowDateAdapter and the gesture detector.
        bindViews(view);
        setOnClickListenerEvents();
        initDate();
        mMainActivity = (MainFragmentBaseActivity) getActivity();

        if (this.getFromMenuPos() == 8) {// World Cup entry shows the configured channel
            channelInfo = new ChannelBean();
            // The TVOD segment button is hidden for this entry, leaving only the schedule button.
            m_btnSegRight.setVisibility(View.GONE);
            channelInfo.setChannelCode(ClientSwithConfig.getWorldCupChannelCode());
            channelInfo.setChannelName(ClientSwithConfig.getWorldCupButtonName());
            channelInfo.setColumeCode(ClientSwithConfig.getWorldCupCloumnCode());

            LogEx.d("ChannelProgramFragment", "word cup : channelCode : " + ClientSwithConfig.getWorldCupChannelCode()
                    + " channelName : " + ClientSwithConfig.getWorldCupButtonName() + " columeCode: " +
                    ClientSwithConfig.getWorldCupCloumnCode());
        }
        // Both adapters are built for the same channel and share the empty-list text view; each
        // reports programme taps back through this fragment's onClick.
        if (channelInfo != null) {
            channelListAdapter = new ChannelProgramListAdapter(getActivity(), channelInfo, m_lvProgram, m_tvEmptyList, this);
            m_lvProgram.setAdapter(channelListAdapter);

            tvodListAdapter = new ChannelTVODListAdapter(mMainActivity, channelInfo, m_lvTOVD, m_tvEmptyList, this);
            m_lvTOVD.setAdapter(tvodListAdapter);

            // TVOD can be selected only when the channel reports both flags as the string "1"; any
            // other value, including null, disables the button and greys its text.
            if ("1".equals(channelInfo.getTvodavailable()) && "1".equals(channelInfo.getTvodenable())) {
                m_btnSegRight.setEnabled(true);
                m_btnSegRight.setTextColor(getResources().getColor(R.color.white));
            } else {
                m_btnSegRight.setEnabled(false);
                m_btnSegRight.setTextColor(getResources().getColor(R.color.catchup_tv_text_gray));
            }
        }

        // Menu position 9 opens directly in TVOD mode; this has to precede doShowList so the first
        // query goes to the TVOD adapter.
        if (this.getFromMenuPos() == 9) {
            this.nowShow = TVOD;
        }

        if (channelInfo != null) {
            doShowList();
        }

        return view;
    }

    @Override
    public void onResume() {
        // Re-applying the mode on resume resets the strip to the mode's default selection and
        // re-queries with mTodayDate, so a date picked before leaving is not kept and the time
        // string is the one from view creation.
        if (channelInfo != null) {
            doShowList();
        }
        super.onResume();
    }

    /**
     * The value is read in onCreateView to build the adapters, so it has to be set before the view
     * is created.
     */
    public void setChannelBean(ChannelBean channel) {
        this.channelInfo = channel;
    }

    private void bindViews(View view) {
        mLlayoutList = (RelativeLayout) view.findViewById(R.id.tv_list_llayout);
        m_lvProgram = (ListView) view.findViewById(R.id.tv_channel_program_list);
        m_lvTOVD = (ListView) view.findViewById(R.id.tv_channel_vod_list);
        m_tvEmptyList = (TextView) view.findViewById(R.id.channel_program_list_empty);
        m_btnSegLeft = (TextView) view.findViewById(R.id.chProSegBtnLeft);
        m_btnSegRight = (TextView) view.findViewById(R.id.chProSegBtnRight);
        mLlayoutShowDate = (LinearLayout) view.findViewById(R.id.prevue_date_show_llayout);
        mLlayoutMoreDate = (LinearLayout) view.findViewById(R.id.prevue_date_more_llayout);
        mGridViewShowDate = (GridView) view.findViewById(R.id.prevue_date_show_gridview);
        mImgViewDropDown = (ImageView) view.findViewById(R.id.drop_down_btn);
        mGridViewMoreDate = (GridView) view.findViewById(R.id.prevue_date_more_gridview);
        mImgViewDropUp = (ImageView) view.findViewById(R.id.drop_up_btn);
    }

    /**
     * The container and empty-view listeners feed touches to the gesture detector but return false
     * so those views still handle them; the two lists return the detector's result, so a
     * recognised horizontal fling is consumed instead of reaching list scrolling.
     */
    private void setOnClickListenerEvents() {
        mLlayoutList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                mGestureDetector.onTouchEvent(arg1);
                return false;
            }
        });
        m_tvEmptyList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                mGestureDetector.onTouchEvent(arg1);
                return false;
            }
        });
        m_lvProgram.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return mGestureDetector.onTouchEvent(arg1);
            }
        });
        m_lvTOVD.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return mGestureDetector.onTouchEvent(arg1);
            }
        });
        // Segment taps rebuild only when the mode actually changes, so tapping the active button
        // does not reset the selected date.
        m_btnSegLeft.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                if (nowShow != TODAY) {
                    nowShow = TODAY;
                    doShowList();
                }
            }
        });
        m_btnSegRight.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                if (nowShow != TVOD) {
                    nowShow = TVOD;
                    doShowList();
                }
            }
        });
        // Expanding swaps the strip for the full grid. In both modes the grid scrolls to where the
        // strip's selected date sits in the full list, falling back to the default index if it is
        // not found; the highlight goes to index 0 in schedule mode and to the last index, the
        // current time's entry, in TVOD mode, whatever the strip selection was.
        mImgViewDropDown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLlayoutShowDate.setVisibility(View.GONE);
                mImgViewDropDown.setVisibility(View.GONE);
                mLlayoutMoreDate.setVisibility(View.VISIBLE);
                if (nowShow == TODAY) {
                    mMoreDateAdapter.setListOfDate(mListOfScheduleMoreDate);
                    mMoreDateAdapter.setCurSelectDate(0);
                    mGridViewMoreDate.setSelection(getConsPostion(mListOfScheduleMoreDate, mListOfShowScheduleDefaultDate.get(mShowDateAdapter.getCurSelectDate()), 0));
                } else {
                    mMoreDateAdapter.setListOfDate(mListOfTvodMoreDate);
                    mMoreDateAdapter.setCurSelectDate(miTvodDateNum - 1);
                    mGridViewMoreDate.setSelection(getConsPostion(mListOfTvodMoreDate, mListOfShowTvodDefaultDate.get(mShowDateAdapter.getCurSelectDate()), miTvodDateNum - 1));
                }
                mMoreDateAdapter.notifyDataSetChanged();
            }
        });
        // Collapsing only swaps visibility; the strip keeps the list and selection it had.
        mImgViewDropUp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLlayoutShowDate.setVisibility(View.VISIBLE);
                mImgViewDropDown.setVisibility(View.VISIBLE);
                mLlayoutMoreDate.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns the index of the first entry equal to str, or defaultpos when str is empty, the list
     * is null or empty, or nothing matches; looking up the third entry of a seven-entry list
     * returns 2.
     */
    private int getConsPostion(List<String> src, String str, int defaultpos) {
        if (StringUtil.isEmptyString(str) || (src == null) || (src.size() < 1)) {
            return defaultpos;
        }
        for (int i = 0; i < src.size(); i++) {
            if (str.equals(src.get(i))) {
                return i;
            }
        }
        return defaultpos;
    }

    /**
     * Applies nowShow: highlights the active segment button, shows only its list, enables display
     * only on its adapter, resets the strip to that mode's default dates and queries with
     * mTodayDate. The strip selection is 0 in schedule mode because that list starts at the
     * current time, and tvodDefaultNum - 1 in TVOD mode because that list ends at it; with 4 TVOD
     * dates the selection is 3.
     */
    private void doShowList() {
        mLlayoutShowDate.setVisibility(View.VISIBLE);
        mLlayoutMoreDate.setVisibility(View.GONE);
        int dateNum;
        if (nowShow == TODAY) {
            m_btnSegLeft.setBackgroundResource(R.drawable.tab_btn_green);
            m_btnSegRight.setBackgroundDrawable(null);

            m_lvProgram.setVisibility(View.VISIBLE);
            m_lvTOVD.setVisibility(View.GONE);

            channelListAdapter.setAllowShow(true);
            tvodListAdapter.setAllowShow(false);
            listAdapter = channelListAdapter;

            dateNum = miScheduleDateNum;
            mListOfShowDate = mListOfShowScheduleDefaultDate;
            mShowDateAdapter.setListOfDate(mListOfShowScheduleDefaultDate);
            mShowDateAdapter.setCurSelectDate(0);
            mGridViewShowDate.setSelection(0);

            channelListAdapter.queryProgramList(mTodayDate);
        } else {
            m_btnSegRight.setBackgroundResource(R.drawable.tab_btn_green);
            m_btnSegLeft.setBackgroundDrawable(null);

            m_lvProgram.setVisibility(View.GONE);
            m_lvTOVD.setVisibility(View.VISIBLE);

            tvodListAdapter.setAllowShow(true);
            channelListAdapter.setAllowShow(false);
            listAdapter = tvodListAdapter;

            dateNum = miTvodDateNum;
            mListOfShowDate = mListOfShowTvodDefaultDate;
            mShowDateAdapter.setListOfDate(mListOfShowTvodDefaultDate);
            mShowDateAdapter.setCurSelectDate(tvodDefaultNum - 1);
            mGridViewShowDate.setSelection(tvodDefaultNum - 1);

            tvodListAdapter.queryProgramList(mTodayDate);
        }

        // The drop-down arrow is offered only when there are more dates than the four strip slots;
        // with 4 or fewer it is hidden, and above that it stays hidden while mImageViewGONE is
        // true.
        if (dateNum > PREVUE_DEFAULT_DATE_NUM) {
            if (mImageViewGONE) {
                mImgViewDropDown.setVisibility(View.GONE);
            } else {
                mImgViewDropDown.setVisibility(View.VISIBLE);
            }
        } else {
            mImgViewDropDown.setVisibility(View.GONE);
        }

        mShowDateAdapter.notifyDataSetChanged();
    }

    /**
     * Reuses a detail fragment already registered under the tag, otherwise creates one; it is
     * configured and displayed only when not already added, so a tap while it is attached does
     * nothing. The page type follows the current mode, and phone and tablet layouts use different
     * setDisplayFragment calls, the tablet one with the RightSlide mode.
     */
    private void showProgramDetail(ChannelProgramBean program) {
        ChannelProgramDetailFragment detailFragment = (ChannelProgramDetailFragment) (getFragmentManager().findFragmentByTag("ChannelProgramDetailFragment"));
        if (detailFragment == null) {
            detailFragment = new ChannelProgramDetailFragment();
        }
        if (!detailFragment.isAdded()) {
            detailFragment.setProgramBean(program);
            if (nowShow == TODAY) {
                detailFragment.setPageType(ChannelProgramDetailFragment.PAGE_LIVE_TV);
            } else {
                detailFragment.setPageType(ChannelProgramDetailFragment.PAGE_TVOD);
            }
            if (MainFragmentBaseActivity.isPhoneMode()) {
                mMainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", true);
            } else {
                mMainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
            }
        }
    }

    /**
     * Callback from either list adapter: highlights the tapped row in the active adapter and opens
     * its detail only when that position holds an item.
     */
    @Override
    public void onClick(View convertView, View parent, int position, int which) {
        listAdapter.setHighlight(position);
        if (listAdapter.getItem(position) != null) {
            showProgramDetail((ChannelProgramBean) listAdapter.getItem(position));
        }
    }

    /**
     * Reads the two date counts, builds every date string list from one starting time, then
     * creates the two DateAdapters and the gesture detector. A property that is empty or fails to
     * parse leaves its count at the default of 4, and a negative value becomes 0, which yields
     * empty lists.
     */
    private void initDate() {
        // get default value about Schedule
        String strScheduleDateNum = AccessLocalInfo.getPortalPropertyValueDirectly("Schedule_Query_Days");
        if (!StringUtil.isEmptyString(strScheduleDateNum)) {
            try {
                int scheduleNum = Integer.parseInt(strScheduleDateNum);
                if (scheduleNum >= 0) {
                    miScheduleDateNum = scheduleNum;
                } else {
                    miScheduleDateNum = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogEx.d("Livetv", "miScheduleDateNum : " + miScheduleDateNum);

        // get default value about Tvod
        String strTvodDateNum = AccessLocalInfo.getPortalPropertyValueDirectly("TVOD_Query_Days");
        if (!StringUtil.isEmptyString(strTvodDateNum)) {
            try {
                int tvodNum = Integer.parseInt(strTvodDateNum);
                if (tvodNum >= 0) {
                    miTvodDateNum = tvodNum;
                } else {
                    miTvodDateNum = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogEx.d("Livetv", "miTvodDateNum : " + miTvodDateNum);

        // get date for EPG
        Date dateEPGLocal = TimeUtil.getNow();
        if (null == dateEPGLocal) {
            LogEx.w("Livetv", "EPG Local Date is null");
            dateEPGLocal = new Date();
        }

        // get today's date
        mTodayDate = TimeUtil.format(dateEPGLocal, "yyyy.MM.dd HH:mm:ss");

        // get Schedule Date
        Date preDate = dateEPGLocal;
        List<String> listOfScheduleDate = new ArrayList<String>();
        mListOfShowScheduleDefaultDate.clear();
        mListOfScheduleMoreDate.clear();
        scheduleDefaultNum = (miScheduleDateNum >= 4) ? 4 : miScheduleDateNum;
        for (int i = 0; i < miScheduleDateNum; i++) {
            String strScheduleTime = TimeUtil.format(preDate, "yyyy.MM.dd HH:mm:ss");
            listOfScheduleDate.add(strScheduleTime);
            LogEx.d("Livetv", "strScheduleTime: " + strScheduleTime);
            if (i < scheduleDefaultNum) {
                mListOfShowScheduleDefaultDate.add(strScheduleTime);
            }
            mListOfScheduleMoreDate.add(strScheduleTime);

            preDate = TimeUtil.addOffset(preDate, 7, 1);
        }

        // get Tvod Date
        Date lastDate = dateEPGLocal;
        List<String> listOfTvodDate = new ArrayList<String>();
        mListOfShowTvodDefaultDate.clear();
        tvodDefaultNum = (miTvodDateNum >= 4) ? 4 : miTvodDateNum;
        for (int i = 0; i < miTvodDateNum; i++) {
            String strTvodTime = TimeUtil.format(lastDate, "yyyy.MM.dd HH:mm:ss");
            listOfTvodDate.add(strTvodTime);
            LogEx.d("Livetv", "strTvodTime: " + strTvodTime);
            if (i == tvodDefaultNum - 1) {
                for (int j = tvodDefaultNum - 1; j >= 0; j--) {
                    mListOfShowTvodDefaultDate.add(listOfTvodDate.get(j));
                }
            }

            lastDate = TimeUtil.addOffset(lastDate, 7, -1);
        }
        // The full TVOD grid is the whole list reversed, so with 6 dates the current time sits at
        // index 5, which the drop-down handler uses as its default.
        mListOfTvodMoreDate.clear();
        for (int j = miTvodDateNum - 1; j >= 0; j--) {
            mListOfTvodMoreDate.add(listOfTvodDate.get(j));
        }

        //bind adapter
        mShowDateAdapter = new DateAdapter();
        mGridViewShowDate.setAdapter(mShowDateAdapter);
        mMoreDateAdapter = new DateAdapter();
        mGridViewMoreDate.setAdapter(mMoreDateAdapter);
        // The strip hidden here is made visible again by doShowList.
        if (mImageViewGONE) {
            mLlayoutShowDate.setVisibility(View.GONE);
        } else {
            mLlayoutShowDate.setVisibility(View.VISIBLE);
        }
        mLlayoutMoreDate.setVisibility(View.GONE);
        if (mImageViewGONE) {
            mImgViewDropDown.setVisibility(View.GONE);
            mImgViewDropUp.setVisibility(View.GONE);
        }

        // Initialization
        mGestureDetector = new GestureDetector(new MyGestureListener());
    }

    /**
     * Picks the four full-grid positions shown in the strip around curPosition, treating the grid
     * as rows of four. A position in a full row yields that row; in a short last row the window
     * shifts back to borrow entries from the row before. With 7 dates and position 5: row 1,
     * column 1, 3 entries in the last row, so 1 is borrowed, giving 3, 4, 5, 6 with
     * miClickPosition 2. With 8 dates and position 6 the result is 4, 5, 6, 7 with miClickPosition
     * 2.
     */
    private List<Integer> getPostionListOfShowDate(int curPosition) {
        List<Integer> positionList = new ArrayList<Integer>();
        int curListNum;
        if (nowShow == TODAY) {
            curListNum = miScheduleDateNum;
        } else {
            curListNum = miTvodDateNum;
        }
        int rowNums = curListNum / 4 + ((curListNum % 4 == 0) ? 0 : 1);
        int row = curPosition / 4;//取得行
        int column = curPosition % 4;//取得列
        int lastElementNum = curListNum % 4;//除去4的余数
        int firstPosition = curPosition - column;

        // Empties the strip's backing list for the caller to refill from the returned positions;
        // this also empties the default list that mListOfShowDate currently aliases.
        mListOfShowDate.clear();
        if ((lastElementNum != 0) && (row == (rowNums - 1))) {
            int lackNum = 4 - lastElementNum;
            for (int i = 0, position = firstPosition - lackNum; i < lackNum; i++, position++) {
                positionList.add(position);
            }
            for (int j = 0, position = firstPosition; j < lastElementNum; j++, position++) {
                positionList.add(position);
            }
            miClickPosition = lackNum + column;
        } else {
            for (int i = 0, position = firstPosition; i < 4; i++, position++) {
                positionList.add(position);
            }
            miClickPosition = column;
        }
        return positionList;
    }

    /**
     * Holds the text and marker views of one date cell, stored as the cell's tag so recycled cells
     * skip the lookups.
     */
    public class ViewHolderTvodDate extends CommonViewHolder {
        public TextView tvewTvodDate;
        public ImageView imgTvodDate;
    }

    /**
     * Backs both date grids: shows a list of date strings as d/M labels and marks the entry at
     * curPosition with the focus colour and a visible marker image. setListOfDate keeps the list
     * passed in rather than copying it.
     */
    private class DateAdapter extends BaseAdapter {
        private ViewHolderTvodDate mViewHolder;
        private int curPosition = 0;

        private List<String> mListOfDate = new ArrayList<String>();

        public void setListOfDate(List<String> listOfDate) {
            this.mListOfDate = listOfDate;
        }

        @Override
        public int getCount() {
            return (mListOfDate == null || mListOfDate.size() <= 0) ? 0 : mListOfDate.size();
        }

        @Override
        public Object getItem(int position) {
            return (mListOfDate == null || mListOfDate.size() <= 0) ? null : mListOfDate.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LogEx.d("Livetv", "getView begin,position:" + position);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.prevue_date_item, null);
                mViewHolder = new ViewHolderTvodDate();
                mViewHolder.tvewTvodDate = (TextView) convertView.findViewById(R.id.prevue_date_txt);
                mViewHolder.imgTvodDate = (ImageView) convertView.findViewById(R.id.prevue_date_img);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolderTvodDate) convertView.getTag();
            }

            // Converts the stored yyyy.MM.dd HH:mm:ss string to a d/M label.
            if (mListOfDate != null && mListOfDate.size() > 0 && position < mListOfDate.size()) {
                String strTvodTime = mListOfDate.get(position);

                strTvodTime = TimeShowUtil.getTimeDate(strTvodTime, "yyyy.MM.dd HH:mm:ss", "d/M", true, 1);

                mViewHolder.tvewTvodDate.setText(strTvodTime);
            }

            // Unselected cells use INVISIBLE rather than GONE, so the marker keeps its space and
            // cells do not shift when the selection moves.
            if (curPosition == position) {
                mViewHolder.tvewTvodDate.setTextColor(getResources().getColor(R.color.menu_text_focus));
                mViewHolder.imgTvodDate.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tvewTvodDate.setTextColor(getResources().getColor(R.color.menu_text));
                mViewHolder.imgTvodDate.setVisibility(View.INVISIBLE);
            }

            // Both grids' item listeners are replaced on every getView call and capture the
            // adapter whose getView ran last, so curPosition and mListOfDate inside them belong to
            // that adapter instance.
            mGridViewShowDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int iPosition, long id) {
                    curPosition = iPosition;
                    mShowDateAdapter.notifyDataSetChanged();

                    // Queries the current mode's adapter with the tapped date string.
                    if (mListOfDate != null && mListOfDate.size() > 0) {
                        String strTime = mListOfDate.get(iPosition);
                        if (nowShow == TODAY) {
                            channelListAdapter.queryProgramList(strTime);
                        } else {
                            tvodListAdapter.queryProgramList(strTime);
                        }
                    }
                }
            });
            mGridViewMoreDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int iPosition, long id) {
                    curPosition = iPosition;
                    mMoreDateAdapter.notifyDataSetChanged();

                    if (mImageViewGONE) {
                        mLlayoutShowDate.setVisibility(View.GONE);
                        mImgViewDropDown.setVisibility(View.GONE);
                    } else {
                        mLlayoutShowDate.setVisibility(View.VISIBLE);
                        mImgViewDropDown.setVisibility(View.VISIBLE);
                    }
                    mLlayoutMoreDate.setVisibility(View.GONE);

                    // Refills the strip with the four dates around the tapped one, read from the
                    // full grid by position, then selects the tapped date at miClickPosition and
                    // queries it; with 7 dates and a tap on index 5 the strip gets entries 3 to 6
                    // and index 2 is selected.
                    List<Integer> positionList = getPostionListOfShowDate(iPosition);
                    for (int i = 0; i < 4; i++) {
                        String element = (String) parent.getItemAtPosition(positionList.get(i));
                        mListOfShowDate.add(element);
                    }
                    mShowDateAdapter.setListOfDate(mListOfShowDate);
                    mShowDateAdapter.setCurSelectDate(miClickPosition);
                    mGridViewShowDate.setSelection(miClickPosition);
                    mShowDateAdapter.notifyDataSetChanged();

                    if (mListOfShowDate != null && mListOfShowDate.size() > 0) {
                        String strTime = mListOfShowDate.get(miClickPosition);
                        if (nowShow == TODAY) {
                            channelListAdapter.queryProgramList(strTime);
                        } else {
                            tvodListAdapter.queryProgramList(strTime);
                        }
                    }
                }
            });
            return convertView;
        }

        private void setCurSelectDate(int iPosition) {
            curPosition = iPosition;
        }

        private int getCurSelectDate() {
            return curPosition;
        }
    }

    /**
     * Turns horizontal flings into stepping through the strip: moving right selects the previous
     * entry, moving left the next. A fling counts only when its horizontal travel exceeds its
     * vertical travel and is more than 3 pixels.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            LogEx.i("ChannelProgramFragment", "onFling");
            // Without both events no distance can be measured, so the fling is left unhandled.
            if (e1 == null || e2 == null) {
                return false;
            }
            int icurPosition = mShowDateAdapter.getCurSelectDate();
            LogEx.i("ChannelProgramFragment", "onFling,icurPosition =" + icurPosition);
            if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())
                    && e2.getX() - e1.getX() > 3) {    //斜滑结果避免，x方向比较重要
                icurPosition--;
                // Stepping before index 0 is ignored, but the fling is still reported as handled,
                // so the list does not react to it either.
                if (icurPosition > -1) {
                    mShowDateAdapter.setCurSelectDate(icurPosition);
                    mGridViewShowDate.setSelection(icurPosition);
                    mShowDateAdapter.notifyDataSetChanged();
                    if (mListOfShowDate != null && mListOfShowDate.size() > 0) {
                        String strTime = mListOfShowDate.get(icurPosition);
                        if (nowShow == TODAY) {
                            channelListAdapter.queryProgramList(strTime);
                        } else {
                            tvodListAdapter.queryProgramList(strTime);
                        }
                    }
                }
                return true;
            } else if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY()) && e1.getX() - e2.getX() > 3) {
                icurPosition++;
                // The upper bound is the strip size for the mode, so with 4 schedule dates a left
                // fling from index 3 changes nothing.
                if (nowShow == TODAY) {
                    if (icurPosition < scheduleDefaultNum) {
                        mShowDateAdapter.setCurSelectDate(icurPosition);
                        mGridViewShowDate.setSelection(icurPosition);
                        mShowDateAdapter.notifyDataSetChanged();
                        if (mListOfShowDate != null && mListOfShowDate.size() > 0) {
                            String strTime = mListOfShowDate.get(icurPosition);
                            channelListAdapter.queryProgramList(strTime);
                        }
                    }
                } else {
                    if (icurPosition < tvodDefaultNum) {
                        mShowDateAdapter.setCurSelectDate(icurPosition);
                        mGridViewShowDate.setSelection(icurPosition);
                        mShowDateAdapter.notifyDataSetChanged();
                        if (mListOfShowDate != null && mListOfShowDate.size() > 0) {
                            String strTime = mListOfShowDate.get(icurPosition);
                            tvodListAdapter.queryProgramList(strTime);
                        }
                    }
                }
                return true;
            }

            return false;
        }
    }
}

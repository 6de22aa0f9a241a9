/*
 * Shows one channel's program schedule in a ListView, loading rows page by page through the inner
 * CommonListDataLoader subclass, which builds the schedule request and fills row views.
 * queryProgramList stores the query date and starts the loader, whose getRequest turns that date
 * into a UTC time window. When the first page is ready, the code swaps between the list and the
 * empty-message text, finds the program airing at the current EPG time, and selects and highlights
 * it. getView paints a row as highlighted when its position equals the inherited cursor, and
 * setHighlight repaints only the old and new visible rows. The four field names in
 * getResultFieldList are used by the request's "fields" parameter and by every map lookup.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.common.ServerDate;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChannelProgramListAdapter extends BaseChannelProgramListAdapter {
    /**
     * Comma-joined copy of the result field names, sent as the request's "fields" value; it is set
     * only by getResultFieldList.
     */
    private String filterStr = "";
    /**
     * Query date in "yyyy.MM.dd HH:mm:ss" form, set by queryProgramList before loading and read by
     * getRequest.
     */
    private String mQueryScheduleDate = "";
    private TextView m_tvEmpty;
    ChannelProgramListLoader m_channelProgramListLoader;

    public ChannelProgramListAdapter(Context context, ChannelBean channel, ListView list, TextView tvEmpty,
                                     ChannelProgramListOnClickCallback call) {
        this.context = context;
        this.callback = call;
        this.channel = channel;
        m_listView = list;
        m_tvEmpty = tvEmpty;
        mInflater = LayoutInflater.from(context);
        // getResultFieldList also fills filterStr, so it must run before the loader builds any
        // request.
        m_channelProgramListLoader = new ChannelProgramListLoader(getResultFieldList());
    }

    @Override
    public int getCount() {
        return m_channelProgramListLoader.getCount();
    }

    @Override
    public Object getItem(int position) {
        ChannelProgramBean program = null;
        // A null holder fetches the row map without binding a view; a new bean is built on each
        // call, and null is returned when the loader has no map for this position.
        Map<String, Object> item = m_channelProgramListLoader.getData(position, null);
        if (item != null) {
            program = new ChannelProgramBean();

            program.setChannelBean(channel);

            program.setProgramName((String) (item.get("prevuename")));
            program.setProgramCode((String) (item.get("prevuecode")));
            // Begin and end times arrive as strings and are parsed by the inherited
            // getDateFromStr.
            program.setProgramStartTime(getDateFromStr((String) (item.get("begintime"))));
            program.setProgramEndTime(getDateFromStr((String) (item.get("endtime"))));
        }
        return program;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ChannelProgramListViewHolder mHolder;
        // Rows are inflated once and then reused through the tag, so the highlight colours below
        // must be set on every call or a recycled row would keep a stale style.
        if (convertView == null) {
            mHolder = new ChannelProgramListViewHolder();
            convertView = mInflater.inflate(R.layout.channel_program_list_item, null);

            mHolder.programBackground = (LinearLayout) convertView.findViewById(R.id.channel_program_item_layout);
            mHolder.programTime = (TextView) convertView.findViewById(R.id.channel_program_item_time);
            mHolder.programName = (TextView) convertView.findViewById(R.id.channel_program_item_name);
            mHolder.programName.setHorizontalFadingEdgeEnabled(true);
            // The fade length is scaled through DisplayManager so long program names fade out by
            // the same amount on any screen width.
            mHolder.programName.setFadingEdgeLength(DisplayManager.getRealWidth(50));
            convertView.setTag(mHolder);
        } else {
            mHolder = (ChannelProgramListViewHolder) (convertView.getTag());
        }

        // 设置背景
        if (cursor == position) {
            mHolder.programBackground.setBackgroundResource(R.drawable.livetv_line_hl_bg);
            mHolder.programTime.setTextColor(context.getResources().getColor(R.color.channel_list_item_text_hl));
            mHolder.programName.setTextColor(context.getResources().getColor(R.color.channel_list_item_text_hl));
        } else {
            mHolder.programBackground.setBackgroundResource(R.drawable.livetv_line_bg);
            mHolder.programTime.setTextColor(context.getResources().getColor(R.color.channel_list_item_text));
            mHolder.programName.setTextColor(context.getResources().getColor(R.color.channel_list_item_text));
        }
        // Passing the holder, unlike getItem's null, asks the loader to fill this row's views with
        // its name and start time.
        m_channelProgramListLoader.getData(position, mHolder);

        // The anonymous listeners can capture only final locals, so the row view, position and
        // holder are copied here.
        final View view = convertView;
        final int p = position;
        final ChannelProgramListViewHolder holder = mHolder;
        mHolder.programTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clicked TextView's id is passed so the callback can tell a time click from a
                // name click on the same row.
                callback.onClick(view, parent, p, holder.programTime.getId());
            }
        });

        mHolder.programName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.onClick(view, parent, p, holder.programName.getId());
            }
        });
        return convertView;
    }

    // 建立结果集计算值
    private List<String> getResultFieldList() {
        // The names must match the keys read in getItem, showView and getCurTimePrevuePosition.
        List<String> listResultFields = new ArrayList<String>();
        listResultFields.add("prevuename");
        listResultFields.add("prevuecode");
        listResultFields.add("begintime");
        listResultFields.add("endtime");
        // Kept in the same order as the list above and sent to the server as the "fields" filter.
        filterStr = "prevuename,prevuecode,begintime,endtime";

        return listResultFields;
    }

    public class ChannelProgramListViewHolder extends CommonViewHolder {
        public LinearLayout programBackground;

        public TextView programTime;

        public TextView programName;
    }

    public class ChannelProgramListLoader extends CommonListDataLoader {

        public ChannelProgramListLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest() {

            BaseRequest req = new BaseRequest();
            // Fifteen rows are requested per page; the channel's column and channel codes identify
            // the schedule.
            req.setRecordNumPerPage(15);
            req.setMsgCode(3004);
            Map<String, String> map = req.getRequestParamsMap();
            map.put("columncode", channel.getColumeCode());
            map.put("channelcode", channel.getChannelCode());

            // Today's window runs from the current EPG time to TimeShowUtil.getEndTime of it. Any
            // other date D covers the whole local day, D 00:00:00 to D 23:59:59, with both ends
            // converted to UTC.
            boolean isToday = TimeShowUtil.judgeCurTimeIsToday(mQueryScheduleDate, "yyyy.MM.dd HH:mm:ss", 1);
            String strUTCStartTime;
            String strUTCEndTime;

            if (isToday) {
                Date dtEPG = ServerDate.getEpgTime();
                strUTCStartTime = TimeUtil.formatUTC(dtEPG, "yyyy.MM.dd HH:mm:ss");
                String strEndTime = TimeUtil.formatUTC(TimeShowUtil.getEndTime(dtEPG), "yyyy.MM.dd HH:mm:ss");
                strUTCEndTime = strEndTime;
            } else {
                String strQueryDateString = TimeShowUtil.transformTimeFormat(mQueryScheduleDate,
                        "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd", 1);
                String strLocBiginTime = strQueryDateString + " 00:00:00";
                String strLocEndTime = strQueryDateString + " 23:59:59";
                strUTCStartTime = TimeShowUtil.local2Utc(strLocBiginTime, "yyyy.MM.dd HH:mm:ss",
                        "yyyy.MM.dd HH:mm:ss");
                strUTCEndTime = TimeShowUtil.local2Utc(strLocEndTime, "yyyy.MM.dd HH:mm:ss",
                        "yyyy.MM.dd HH:mm:ss");
            }

            // 设置报文的请求参数
            map.put("utcstarttime", strUTCStartTime);
            map.put("utcendtime", strUTCEndTime);
            map.put("ordertype", "1");
            map.put("sorttype", "1");
            map.put("isqueryrecordinfo", "0");
            map.put("sorttype", "1");
            // Limits the response to the four fields read by this adapter.
            map.put("fields", filterStr);
            return req;
        }

        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
            // Zero means success: the list is shown, the current program is selected and the rows
            // are redrawn.
            if (iErrorCode == 0) {
                // allowShow is inherited and gates every visibility change, while selection and
                // redraw still happen when it is false.
                if (allowShow) {
                    m_tvEmpty.setVisibility(View.GONE);
                    m_listView.setVisibility(View.VISIBLE);
                }
                setShowCurrentPrevue(m_channelProgramListLoader);
                notifyDataSetChanged();
            } else if (iErrorCode == 50991021) {
                LogEx.w("ChannelList", "onFirstPageDataReady,listview load search channel list is null!iErrorCode: "
                        + iErrorCode);
                if (allowShow) {
                    m_tvEmpty.setVisibility(View.VISIBLE);
                    m_tvEmpty.setText(context.getString(R.string.channel_program_empty_msg_hasprogram));
                    m_listView.setVisibility(View.GONE);
                }
            } else {
                LogEx.w("ChannelList", "iErrorCode=" + iErrorCode + ",strErrorMsg=" + strErrorMsg);
                if (allowShow) {
                    m_tvEmpty.setVisibility(View.VISIBLE);
                    m_tvEmpty.setText(context.getString(R.string.channel_program_empty_msg_hasprogram));
                    m_listView.setVisibility(View.GONE);
                }
                if (ErrCode.isNetWorkErrorCode(iErrorCode)) {

                }
            }
        }

        /**
         * Nothing is cleared here, since showView overwrites both TextViews whenever it gets a row
         * map.
         */
        @Override
        public void resetView(CommonViewHolder viewHolder) {

        }

        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {

            // Only the name and start time are shown; the end time is used just for locating the
            // current program.
            if (mapResult != null) {
                String progName = (String) (mapResult.get("prevuename"));
                String progTime = (String) (mapResult.get("begintime"));

                ((ChannelProgramListViewHolder) viewHolder).programName.setText(progName);
                String timeShowStr = getTimeStr(getDateFromStr(progTime));
                ((ChannelProgramListViewHolder) viewHolder).programTime.setText(timeShowStr);

            }
        }

    }

    /**
     * The cursor is moved without repainting rows; the notifyDataSetChanged that follows in
     * onFirstPageDataReady redraws them with the new highlight.
     */
    private void setShowCurrentPrevue(ChannelProgramListLoader loader) {
        int iCurPrevuePosition = getCurTimePrevuePosition(loader);
        m_listView.setSelection(iCurPrevuePosition);
        cursor = iCurPrevuePosition;
    }

    @Override
    public void setHighlight(int position) {
        // A repeat of the current position is a no-op.
        if (position != cursor) {
            int fisrtPostion = m_listView.getFirstVisiblePosition();

            // set old view
            if (cursor >= 0) {
                // ListView child indexes count from the first visible row, so the adapter position
                // is shifted; an off-screen row gives null and is painted by getView when it
                // scrolls in.
                View viewOld = m_listView.getChildAt(cursor - fisrtPostion);
                if (viewOld != null) {
                    ChannelProgramListViewHolder viewHolderOld = (ChannelProgramListViewHolder) (viewOld.getTag());
                    viewHolderOld.programBackground.setBackgroundResource(R.drawable.livetv_line_bg);
                    viewHolderOld.programTime.setTextColor(context.getResources().getColor(
                            R.color.channel_list_item_text));
                    viewHolderOld.programName.setTextColor(context.getResources().getColor(
                            R.color.channel_list_item_text));
                }
            }
            // set new view
            View viewNew = m_listView.getChildAt(position - fisrtPostion);
            if (viewNew != null) {
                ChannelProgramListViewHolder viewHolderNew = (ChannelProgramListViewHolder) (viewNew.getTag());
                viewHolderNew.programBackground.setBackgroundResource(R.drawable.livetv_line_hl_bg);
                viewHolderNew.programTime.setTextColor(context.getResources().getColor(R.color.channel_list_item_text_hl));
                viewHolderNew.programName.setTextColor(context.getResources().getColor(R.color.channel_list_item_text_hl));
            }
            // The cursor moves even if the new row is off-screen, so getView highlights it later.
            cursor = position;
        }
    }

    /**
     * Returns the first row whose end time is not before the EPG time. The middle row decides
     * which half to scan: with 15 rows the middle is 7; if row 7 ended before now, rows 8 to 14
     * are scanned, if it ends exactly now 7 is returned, otherwise rows 0 to 7 are scanned.
     */
    private int getCurTimePrevuePosition(ChannelProgramListLoader prevueDataLoader) {
        if (null == prevueDataLoader) {
            return 0;
        }
        String epgTime = TimeUtil.format(ServerDate.getEpgTime(), "yyyy.MM.dd HH:mm:ss");
        int totalCount = prevueDataLoader.getCount();
        // An empty list or an unformattable EPG time both fall back to the first row.
        if (0 == totalCount || StringUtil.isEmptyString(epgTime)) {

            return 0;
        }

        int iPosition = 0;

        Map<String, Object> mapMidResult = prevueDataLoader.getData(totalCount / 2, null);
        if (null == mapMidResult) {
            return 0;
        }

        String strEndTime = (String) mapMidResult.get("endtime");
        // As the check further down notes, a negative difference means the middle program ended
        // before the EPG time.
        int iBufdifTime = TimeShowUtil.getTimeDiffSeconds(epgTime, strEndTime, "yyyy.MM.dd HH:mm:ss", 1);
        int iBeginIndex = 0;
        int iEndIndex = 0;
        if (iBufdifTime < 0) {
            iBeginIndex = totalCount / 2 + 1;

            iEndIndex = totalCount;
        } else if (iBufdifTime == 0) {
            iPosition = totalCount / 2;
            return iPosition;
        } else {
            iBeginIndex = iPosition;

            iEndIndex = totalCount / 2 + 1;
        }

        for (int i = iBeginIndex; i < iEndIndex; i++) {
            // Guards indexes outside the loaded rows before asking the loader.
            if (i < 0 || i >= totalCount) {
                continue;
            }
            Map<String, Object> mapResult = prevueDataLoader.getData(i, null);

            if (null == mapResult) {
                continue;
            }

            // 判断当前时间是否在结束时间之前
            String endTime = (String) mapResult.get("endtime");
            int difEndTime = TimeShowUtil.getTimeDiffSeconds(epgTime, endTime, "yyyy.MM.dd HH:mm:ss", 1);
            if (difEndTime >= 0) {// epgTime <= endTime
                iPosition = i;
                return iPosition;
            }
        }
        // When no scanned row is still running, the last row is chosen.
        iPosition = prevueDataLoader.getCount() - 1;
        return iPosition;
    }

    public void queryProgramList(String iQueryDate) {

        // An empty date is ignored and keeps the previous query and data.
        if (!StringUtil.isEmptyString(iQueryDate)) {
            mQueryScheduleDate = iQueryDate;
            if (m_channelProgramListLoader == null) {
                m_channelProgramListLoader = new ChannelProgramListLoader(getResultFieldList());
            }
            // Restarts loading; getRequest then reads the date stored just above.
            m_channelProgramListLoader.prepareAllData();
        }
    }
}

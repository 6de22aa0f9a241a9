/*
 * Lists one channel's catch-up programmes for a single day and keeps one row highlighted.
 * queryProgramList stores the requested date and asks the paged ChannelProgramListLoader for its
 * first page. The loader's getRequest builds the request from that stored date and the channel.
 * onFirstPageDataReady switches between the list and the empty-message view, moves the highlight
 * cursor back to 0 and refreshes the adapter. getView and getItem read rows back from the loader
 * by position, and setHighlight repaints the old and new visible rows directly while keeping
 * cursor in step, so later getView calls draw the same highlight.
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

/**
 * 回看节目列表适配器
 */
public class ChannelTVODListAdapter extends BaseChannelProgramListAdapter{
    
    /**
     * Row holder kept as the tag of each inflated row, so that getView and setHighlight can
     * recolour the background, time and name without looking the views up again.
     */
    public class ChannelTVODProgramListViewHolder extends CommonViewHolder{
        public LinearLayout programBackground;
        public TextView programTime;
        public TextView programName;    
    }
    
    /**
     * Comma-separated field names sent as the "fields" request parameter; it is empty until
     * getResultFieldList fills it, and the constructor calls that before any request is built.
     */
    private String filterStr = "";
    
    /**
     * Day to query, in the "yyyy.MM.dd HH:mm:ss" form that getRequest parses; only
     * queryProgramList sets it, and only with a non-empty value.
     */
    private String mQueryTvodDate = "";
    
    /**
     * Shown in place of the list when the first page comes back with an error or no records.
     */
    private TextView m_tvEmpty;
    
    ChannelProgramListLoader m_channelProgramListLoader;
    
	public ChannelTVODListAdapter(Context context, ChannelBean channel, 
			                          ListView listview, TextView tvEmpty,
			                          ChannelProgramListOnClickCallback callback)
	{
		this.context = context;
		this.callback = callback;
		this.channel = channel;
		m_listView = listview;
		m_tvEmpty = tvEmpty;
		mInflater = LayoutInflater.from(context);
		// getResultFieldList also sets filterStr, so the loader's result fields and the requested
		// "fields" parameter always name the same four keys.
		m_channelProgramListLoader = new ChannelProgramListLoader(getResultFieldList());
	}
	
    public class ChannelProgramListLoader extends CommonListDataLoader
    {
        public ChannelProgramListLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        /**
         * Fills a row's name and start-time text from one result map; a null map leaves the row
         * untouched. The time text is begintime passed through getDateFromStr and then getTimeStr.
         */
        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult)
        {
        	//返回结果为空，不显示
    		if(null == mapResult)
    			return;
    		//返回结果不为空，显示
    		else
    		{
    		  String progName =  (String) mapResult.get("prevuename");
	          String progTime = (String) mapResult.get("begintime");
	          ((ChannelTVODProgramListViewHolder)viewHolder).programName.setText(progName);
              String timeShowStr = getTimeStr(getDateFromStr(progTime));
              ((ChannelTVODProgramListViewHolder)viewHolder).programTime.setText(timeShowStr);
    		}
        }    
        
        @Override
        public void resetView(CommonViewHolder viewHolder)
        {
            
        }    
        
        @Override
        public BaseRequest getRequest()
        {
            // Asks for 15 records per page with message code 3004, scoped to this channel's column
            // and channel codes.
            BaseRequest req = new BaseRequest();
            req.setRecordNumPerPage(15);//每页返回的记录数量
            req.setMsgCode(3004);
            Map<String, String> map = req.getRequestParamsMap();   
            map.put("columncode",channel.getColumeCode());
    		map.put("channelcode", channel.getChannelCode());
    		
            // Picks the UTC time window. For today it runs from the start of the EPG day to the
            // current EPG server time, so programmes that have not aired yet are not requested.
            // For any other day D it runs from local "D 00:00:00" to "D 23:59:59", and each end is
            // converted to UTC.
            boolean isToday = TimeShowUtil.judgeCurTimeIsToday(mQueryTvodDate,"yyyy.MM.dd HH:mm:ss",1);
            String strUTCStartTime,strUTCEndTime;

            if(isToday)
            {
                //the begin time is today zero point,the end time is current time
                Date dateEPGLocal = ServerDate.getEpgTime();
                strUTCStartTime = TimeUtil.formatUTC(TimeShowUtil.getStartTime(dateEPGLocal),
                                            "yyyy.MM.dd HH:mm:ss");
                strUTCEndTime = TimeUtil.formatUTC(dateEPGLocal,"yyyy.MM.dd HH:mm:ss");
            } 
            else
            {
                //the begin time is local begin time,the end time is local end time.convert them to utc time
                String strQueryDateString = null;
                // Keeps only the day part of the stored date, so that the fixed start and end
                // times can be appended to it.
                strQueryDateString = TimeShowUtil.transformTimeFormat(mQueryTvodDate,"yyyy.MM.dd HH:mm:ss",
                                       "yyyy.MM.dd",1);
                String strLocBiginTime = strQueryDateString + " 00:00:00";
                String strLocEndTime = strQueryDateString + " 23:59:59"; 
                strUTCStartTime = TimeShowUtil.local2Utc(strLocBiginTime,"yyyy.MM.dd HH:mm:ss","yyyy.MM.dd HH:mm:ss");
                strUTCEndTime = TimeShowUtil.local2Utc(strLocEndTime,"yyyy.MM.dd HH:mm:ss","yyyy.MM.dd HH:mm:ss");
            }       
            
            // The window ends and the fixed filter and sort values all go into the same parameter
            // map that the request object owns.
            map.put("utcstarttime",strUTCStartTime);
            map.put("utcendtime",strUTCEndTime);
            map.put("ordertype","1");
            map.put("sorttype","2");
            map.put("isqueryrecordinfo","1");
            map.put("status","1");
            map.put("systemrecordenable","1");
            map.put("fields",filterStr);
            return req;
        }

        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
        {
            // On success the cursor goes back to 0 whether or not the views may be shown, so the
            // first row is highlighted after every reload. The list and empty views are switched
            // only while allowShow is set.
            if (iErrorCode == 0)
            {
            	if(allowShow)
            	{
            		m_tvEmpty.setVisibility(View.GONE);
                	m_listView.setVisibility(View.VISIBLE);
            	}
            	
            	cursor = 0;
            	ChannelTVODListAdapter.this.notifyDataSetChanged();    
            }
            else if (iErrorCode == 50991021)
            {
                // This code is treated as an empty result: the empty message replaces the list
                // just as for other errors, but the log line is different.
                LogEx.w("ChannelList", "onFirstPageDataReady,listview load search channel list is null!iErrorCode: "+ iErrorCode);
                // 数据为空，显示暂无
        		if(allowShow)
        		{
                	m_tvEmpty.setVisibility(View.VISIBLE);
                    m_tvEmpty.setText(context.getString(R.string.channel_program_empty_msg));
                    m_listView.setVisibility(View.GONE);
        		}
            }
            else
            {
                LogEx.w("ChannelList", "iErrorCode="+iErrorCode+",strErrorMsg="+strErrorMsg);
                if(allowShow)
                {
                    m_tvEmpty.setVisibility(View.VISIBLE);
                    m_tvEmpty.setText(context.getString(R.string.channel_program_empty_msg));
                    m_listView.setVisibility(View.GONE);
                }
                if(ErrCode.isNetWorkErrorCode(iErrorCode))
                {
                    // 网络错误处理
                }
            }
        }

    }
    
	@Override
	public int getCount()
	{
		// The row count comes from the loader, so it changes only when the loader's data changes.
		return m_channelProgramListLoader.getCount();
	}
	
	@Override
	public Object getItem(int position)
	{
		// Builds a new ChannelProgramBean from the loader's row map on every call and attaches
		// this adapter's channel to it. It returns null when the loader has no map for the
		// position. getData is called here with a null holder, unlike in getView.
		ChannelProgramBean program = null;
		 Map<String, Object> item = m_channelProgramListLoader.getData(position, null);
		 if(item != null)
		 {
			 program = new ChannelProgramBean();
			 program.setChannelBean(channel);
			 program.setProgramName((String) item.get("prevuename"));
			 program.setProgramCode((String) item.get("prevuecode"));
			 program.setProgramStartTime(getDateFromStr((String) item.get("begintime")));
			 program.setProgramEndTime(getDateFromStr((String) item.get("endtime")));
		 }
		 return program;
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they are not stable across reloads.
		return position;
	}

	@Override
	public View getView(final int p, View convertView, ViewGroup parent)
	{
		final ChannelTVODProgramListViewHolder mHolder;
		// Final copies let the click listeners below capture the row's position and parent.
		final int position = p;
		final ViewGroup viewPar = parent;
		if (convertView == null)
		{
			mHolder = new ChannelTVODProgramListViewHolder();
			convertView = mInflater.inflate(R.layout.channel_tvod_list_item, null);

			mHolder.programBackground = (LinearLayout) convertView.findViewById(R.id.channel_tvod_item_layout);
			mHolder.programTime = (TextView) convertView.findViewById(R.id.channel_tvod_item_time);
			mHolder.programName = (TextView) convertView.findViewById(R.id.channel_tvod_item_name);
	        mHolder.programName.setHorizontalFadingEdgeEnabled(true);
	        // The fade length is 50 units scaled through DisplayManager.getRealWidth, so it
	        // follows the screen size.
	        mHolder.programName.setFadingEdgeLength(DisplayManager.getRealWidth(50));

            convertView.setTag(mHolder);
		}
		else
			mHolder = (ChannelTVODProgramListViewHolder) convertView.getTag();

        // Colours are set on every bind because rows are recycled; without this, a reused row
        // would keep the highlight of whichever position it showed before.
        if (cursor == position)
        {
        	mHolder.programBackground.setBackgroundResource(R.drawable.livetv_line_hl_bg);
            mHolder.programTime.setTextColor(context.getResources().getColor(R.color.channel_list_item_text_hl));
            mHolder.programName.setTextColor(context.getResources().getColor(R.color.channel_list_item_text_hl));
        }
        else
        {
        	mHolder.programBackground.setBackgroundResource(R.drawable.livetv_line_bg);
            mHolder.programTime.setTextColor(context.getResources().getColor(R.color.channel_list_item_text));
            mHolder.programName.setTextColor(context.getResources().getColor(R.color.channel_list_item_text));
        }
		// Hands this row's holder to the loader for this position so that the row's text can be
		// filled.
		m_channelProgramListLoader.getData(position, mHolder);
		
		final View view = convertView;
		final ChannelTVODProgramListViewHolder holder = mHolder;
		// Listeners are replaced on each bind so that a recycled row reports its current position.
		// Both report the same row, but with different view ids, so the callback can tell whether
		// the time or the name was tapped.
		holder.programTime.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onClick(view, viewPar, position, holder.programTime.getId());
			}
		});
		holder.programName.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onClick(view, viewPar, position, holder.programName.getId());
			}
		});
		return convertView;
	}
	
	private List<String> getResultFieldList()
	{
		List<String> listResultFields = new ArrayList<String>();
		listResultFields.add("prevuename");
		listResultFields.add("prevuecode");
		listResultFields.add("begintime");
		listResultFields.add("endtime");
		
		// Must list the same keys as listResultFields, because getRequest sends it as the
		// server-side field filter.
		filterStr = "prevuename,prevuecode,begintime,endtime";
		return listResultFields;
	}

	@Override
	public void setHighlight(int position)
	{
		// Repaints only rows that are on screen; the child index is the adapter position minus the
		// first visible position. Example: first visible 10, cursor 12, new position 14 gives
		// children 2 and 4. Rows that are off screen come back null and are skipped, and getView
		// paints them correctly later because cursor is updated at the end.
		if (position != cursor)
		{
			int fisrtPostion = m_listView.getFirstVisiblePosition();
			// A negative cursor means no row is highlighted, so there is no old row to restore.
			if (cursor >= 0)
			{
				// 刷新原来高亮条目
				View viewOld = m_listView.getChildAt(cursor - fisrtPostion);
				if(viewOld != null){
					ChannelTVODProgramListViewHolder viewHolderOld = (ChannelTVODProgramListViewHolder) viewOld.getTag();
					viewHolderOld.programBackground.setBackgroundResource(R.drawable.livetv_line_bg);
					viewHolderOld.programTime.setTextColor(context.getResources().getColor(
							R.color.channel_list_item_text));
					viewHolderOld.programName.setTextColor(context.getResources().getColor(
							R.color.channel_list_item_text));
				}
			}
			
			View viewNew = m_listView.getChildAt(position - fisrtPostion);
			if(viewNew != null){
				ChannelTVODProgramListViewHolder viewHolderNew = (ChannelTVODProgramListViewHolder) viewNew.getTag();
				viewHolderNew.programBackground.setBackgroundResource(R.drawable.livetv_line_hl_bg);
				viewHolderNew.programTime.setTextColor(context.getResources().getColor(
						R.color.channel_list_item_text_hl));
				viewHolderNew.programName.setTextColor(context.getResources().getColor(
						R.color.channel_list_item_text_hl));
			}
			cursor = position;
		}
	}
	
	/**
	 * 查询节目单
	 * @param iQueryDate
	 */
	public void queryProgramList(String iQueryDate)
	{
		// An empty date is ignored, so the previous date and its loaded data stay in place.
		if(!StringUtil.isEmptyString(iQueryDate))
		{
			mQueryTvodDate = iQueryDate;
        	//首次查询
            if(null == m_channelProgramListLoader)
            {
        	    m_channelProgramListLoader = new ChannelProgramListLoader(getResultFieldList());
            }
            //查询数据
            m_channelProgramListLoader.prepareFirstPageData();
		}
	}
}

/*
 * Abstract base for adapters that list the programs of one channel. It holds the state subclasses
 * share: context, list view, channel, click callback, inflater, highlight cursor and a show flag.
 * Its own getCount returns 0 and getView returns null, so a subclass that does not override them
 * shows no rows. Subclasses must supply setHighlight. Two helpers parse "yyyy.MM.dd HH:mm:ss"
 * strings into Dates and format a Date as an AM/PM time.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;

import java.util.Date;

public abstract class BaseChannelProgramListAdapter extends BaseAdapter
{

    protected Context context;

    protected ListView m_listView;

    protected ChannelBean channel;

    protected ChannelProgramListOnClickCallback callback;

    protected LayoutInflater mInflater = null;

    /**
     * Starts at -1, below any valid row position.
     */
    protected int cursor = -1;

    protected Boolean allowShow = true;

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    public interface ChannelProgramListOnClickCallback
    {
        void onClick(View item, View widget, int position, int which);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return null;
    }

    public abstract void setHighlight(int position);

    protected Date getDateFromStr(String dateTime)
    {
        return TimeUtil.getDate(dateTime, "yyyy.MM.dd HH:mm:ss", 1);
    }

    protected String getTimeStr(Date time)
    {
        String timeStr = TimeShowUtil.getTimeAMPM(time);
        // Strips every space from the formatted time, so any separator before the AM/PM marker
        // disappears too.
        timeStr = timeStr.replaceAll(" ", "");
        return timeStr;
    }

    @Override
    public int getCount()
    {
        return 0;
    }

    public void setAllowShow(Boolean isShow)
    {
        allowShow = isShow;
    }
}

/*
 * Loads TVOD channels with request code 3028 and turns each returned record into a ChannelBean
 * flagged for favourite, subscription and time-shift support. The no-argument constructor passes
 * getResultFieldList to the base loader, which also fills the static filterStr that getRequest
 * sends as the fields parameter. Each record handed to onUpdateResult becomes one bean appended to
 * whatever list setTvodList supplied, then the record goes on to the base loader.
 * setSubscribedList has to be called before records arrive, since subscription is decided per
 * record. The view and first-page hooks are empty here and left for subclasses to override.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TvodListWithFavQueryOpt extends CommonListDataLoader
{
    private String mstrUrl = "";
    private String m_allColumnCode = "";

    private ArrayList<ChannelBean> mTvodList = new ArrayList<ChannelBean>();
    /**
     * Static, so it holds whatever the most recent getResultFieldList call wrote.
     */
    private static String filterStr = "";
    /**
     * Mix numbers of subscribed channels; while null, every channel is marked unsubscribed.
     */
    private ArrayList<String> subscribedList;

    public TvodListWithFavQueryOpt()
    {
        super(getResultFieldList());
        mstrUrl = BaseClientUtil.getReqConfigUrl(3028);
        // Sent as favcolumncode; the list-argument constructor does not set it, so it stays empty
        // there.
        m_allColumnCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_LiveTV_All");
    }

    public TvodListWithFavQueryOpt(List<String> listResultFields)
    {
        // Does not call getResultFieldList itself, so filterStr is filled only if that method has
        // run, for example to build the argument.
        super(listResultFields);
        mstrUrl = BaseClientUtil.getReqConfigUrl(3028);
    }

    public void setTvodList(ArrayList<ChannelBean> tvodList)
    {
        // Keeps the caller's list by reference; onUpdateResult appends to it, so the caller sees
        // new channels without a copy.
        mTvodList = tvodList;
    }

    public ArrayList<ChannelBean> getTvodList()
    {
        return mTvodList;
    }

    @Override
    public void onUpdateResult(Map<String, Object> map)
    {
        ChannelBean channel = new ChannelBean();
        channel.setChannelCode((String)map.get("channelcode"));
        String mixNo = (String)map.get("mixno");
        // The mix number is the key matched against subscribedList below.
        channel.setChannelMixNo(mixNo);//key
        channel.setChannelName((String)map.get("channelname"));
        channel.setColumeCode((String)map.get("columncode"));
        channel.setChannelImgPath((String)map.get("filename"));
        channel.setHasprogram((String)map.get("hasprogram"));
        channel.setTvodenable((String)map.get("tvodenable"));
        channel.setTvodavailable((String)map.get("tvodavailable"));
        channel.setRatingID((String)map.get("ratingid"));
        // Only the exact string "1" marks a favourite; any other value clears the flag.
        if (((String)map.get("isfavourite")).equals("1"))
        {
            channel.setInFavorites(true);
        }
        else
        {
            channel.setInFavorites(false);
        }
        
        // Matching uses String equality on the mix number, so a list of "101" and "205" marks
        // mixno "205" subscribed.
        if (subscribedList != null && subscribedList.contains(mixNo))
        {
            channel.setSubscribed(true);
        }
        else
        {
            channel.setSubscribed(false);
        }
        
        boolean supportTimeshif = false;
        String supportTS = (String) map.get("timeshiftenable");
        if(supportTS != null && supportTS.equals("1"))
        {
            supportTimeshif = true;
        }
        
        boolean tsflag = false;
        String tsavailble = (String) map.get("tsavailable");
        // Time shift needs both fields: timeshiftenable "1" with tsavailable "3" gives true, with
        // "0" gives false, and a non-numeric tsavailable is logged and counts as false.
        if(tsavailble != null && !tsavailble.equals(""))
        {
            try
            {
                int ts = Integer.parseInt(tsavailble);
                if(ts > 0)
                {
                    tsflag = true;
                }
                        
            }catch(Exception e)
            {
               LogEx.w("CommonListDataLoader", "tsavailble is not a integer");
            }
        }

        if(tsflag && supportTimeshif)
        {
            channel.setSupportTimeShift(true);
        }
        else
        {
            channel.setSupportTimeShift(false);
        }
        
        // Each record adds exactly one bean, in delivery order, before the record is passed on to
        // the base loader.
        mTvodList.add(channel);
        super.onUpdateResult(map);
    }

    @Override
    public void resetView(CommonViewHolder viewHolder)
    {

    }

    @Override
    public void showView(CommonViewHolder viewHolder, Map<String, Object> data)
    {

    }

    /**
     * No-op here; the anonymous subclass in TvodListSpecSubscribeOpt overrides it to reorder and
     * publish the list.
     */
    @Override
    public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
    {

    }

    @Override
    public BaseRequest getRequest()
    {
        BaseRequest request = new BaseRequest();
        // Asks for up to 500 records per page.
        request.setRecordNumPerPage(500);
        request.setMsgCode(3028);

        Map<String, String> mapParam = request.getRequestParamsMap();
        if (null != mapParam)
        {
            // Clearing first means only the five parameters below are sent, whatever the map held;
            // if the map is null, the request carries no parameters.
            mapParam.clear();
            mapParam.put("ServerUrl", mstrUrl);
            mapParam.put("fields", filterStr);
            mapParam.put("mediaservices", "2");
            mapParam.put("ordertype", "1");
            mapParam.put("favcolumncode", m_allColumnCode);
        }
        return request;
    }

    public static List<String> getResultFieldList()
    {
        List<String> listResultFields = new ArrayList<String>();
        
        listResultFields.add("mixno");
        listResultFields.add("channelname");
        listResultFields.add("filename");
        listResultFields.add("isfavourite");
        listResultFields.add("ratingid");
        listResultFields.add("columncode");
        listResultFields.add("channelcode");
        listResultFields.add("hasprogram");
        listResultFields.add("timeshiftenable");
        listResultFields.add("tsavailable");

        // Rewritten on every call; it names the same ten fields as the list above, in a different
        // order.
        filterStr = "mixno,channelname,filename,isfavourite,columncode,ratingid,timeshiftenable,tsavailable,channelcode,hasprogram";

        return listResultFields;
    }

    public void setSubscribedList(ArrayList<String> list)
    {
        subscribedList = list;
    }
    
}

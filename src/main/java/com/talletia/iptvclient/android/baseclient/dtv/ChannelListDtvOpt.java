/*
 * Loads the user's subscribed channel numbers first, then the full channel list, and hands that
 * list to the listener with subscribed channels moved to the front. beginQuery starts the
 * subscribed-list request. Its showView callback passes the parsed numbers to m_channelDataLoader,
 * or skips them when the request fails or returns nothing, and in every case starts the full load.
 * The full loader reports through getAllListLister, which reorders the list in place and forwards
 * it. A failure of the full load goes to mListener.onListGetFail.
 */
package com.talletia.iptvclient.android.baseclient.dtv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.operation.tv.ChannelListWithFavQueryOpt;
import com.talletia.iptvclient.android.baseclient.operation.tv.SubscribeChannelListOpt;

import java.util.ArrayList;
import java.util.Map;

public class ChannelListDtvOpt
{
    /**
     * LOG TAG.
     */
    private static final String LOG_TAG = "ChannelListSpecSubscribeOpt";
    
    /**
     * 获取全局数据Listener
     */
    private ChannelListWithFavQueryOpt.ChannelListWithFavQueryLister getAllListLister;
    
    /**
     * 取定制数据Loader
     */
    private SubscribeChannelListOpt m_subscribedListLoader;
    
    /**
     * 取全频道数据和设置数据Loader
     */
    private ChannelListWithFavQueryOpt m_channelDataLoader;
    
    /**
     * 全频道数据
     */
    private ArrayList<ChannelBean> m_allChannelList;
    
    /**
     * 定制频道号列表
     */
    private ArrayList<String> m_subscribedList;
    
    /**
     * 数据获取事件监听接口
     */
    private ChannelListSpecSubscribeListener mListener;
    
    /**
     * 构造.
     * @param l 数据获取事件监听.
     */
    public ChannelListDtvOpt(ChannelListSpecSubscribeListener l,
        String columnCode, String allColumnCode)
    {
        // Both must run before the full loader is built below, because getAllListLister is passed
        // into its constructor and would otherwise still be null.
        createLoader();
        createListeners();
        
        this.mListener = l;
        this.m_channelDataLoader = new ChannelListWithFavQueryOpt(
            ChannelListWithFavQueryOpt.getResultFieldList(),
            getAllListLister, columnCode, allColumnCode);
    }
    
    /**
     * 启动获取数据 .
     */
    public void beginQuery()
    {
        // Only the subscribed-list request starts here; the full channel load is triggered from
        // its showView callback, so results reach mListener later, not from this call.
        this.m_subscribedListLoader.load();
    }
    
    /**
     * 创建监听接口
     */
    private void createListeners()
    {
        this.getAllListLister = new ChannelListWithFavQueryOpt.ChannelListWithFavQueryLister()
        {
            
            @Override
            public void onListGet(ArrayList<ChannelBean> channelList)
            {
                // Keeps the loader's list reference; orderProcess then reorders this same list
                // object in place.
                m_allChannelList = channelList;
                
                orderProcess();
            }
            
            @Override
            public void onListGetFail()
            {
                returnRetFail();
            }
            
        };
    }
    
    /**
     * 创建定制数据获取
     */
    private void createLoader()
    {
        this.m_subscribedListLoader = new SubscribeChannelListOpt()
        {
            @Override
            public void resetView()
            {
            }
            
            @Override
            public void showView(BaseRequest request, BaseResponse response)
            {
                int errorCode = response.getResultCode();
                String errotMsg = response.getErrorMsg();
                // A non-zero result code does not end the query: the full list is still loaded,
                // just without a subscribed list being set.
                if (errorCode != 0)
                {
                    LogEx.w(LOG_TAG, "get subscribed channel list return error:" + errotMsg);
                    LogEx.w(LOG_TAG, "get subscribed list error");
                    
                    m_channelDataLoader.prepareAllData();
                    return;
                }
                
                // An empty result is handled like an error: the full list is loaded without
                // subscription data.
                if (response.getResponseDataList().size() <= 0)
                {
                    LogEx.w(LOG_TAG, "ubscribed channel list no data");
                    LogEx.w(LOG_TAG, "get subscribed list ,list is null");
                    m_channelDataLoader.prepareAllData();
                    return;
                }
                LogEx.w(LOG_TAG, "get subscribed list success");
                // 将数据转换成ArrayList
                String[] listArray = ((String) ((Map) response.getResponseDataList()
                    .get(0))
                    .get("tvchannelmixno"))
                    .split(",");
                // The first row's "tvchannelmixno" value is a comma-separated list of mix numbers,
                // so for example "1,5,12" becomes the entries "1", "5" and "12".
                m_subscribedList = new ArrayList<String>();
                for (String item : listArray)
                {
                    m_subscribedList.add(item);
                }
                // split drops trailing empty strings, so the list is empty only when the field
                // holds nothing but commas; an empty field yields one empty entry instead.
                if (m_subscribedList.size() <= 0)
                {
                    LogEx.i(LOG_TAG, "get subscribed list ,list size is 0");
                }
                // The subscribed list must be set before prepareAllData so the loader can use it
                // while building the channel beans.
                m_channelDataLoader.setSubscribedList(m_subscribedList);
                m_channelDataLoader.prepareAllData();
            }
        };
    }
    
    /**
     * 按订阅标记进行顺序调整
     */
    private void orderProcess()
    {
        // Stable partition: non-subscribed channels are collected, removed and appended in their
        // original order, so [A(sub), B, C(sub), D] becomes [A, C, B, D].
        int size = m_allChannelList.size();
        ArrayList<ChannelBean> toBeDelList = new ArrayList<ChannelBean>();
        for (int i = 0; i < size; i++)
        {
            ChannelBean temp = m_allChannelList.get(i);
            if (!temp.isSubscribed())
            {
                toBeDelList.add(temp);
            }
        }
        m_allChannelList.removeAll(toBeDelList);
        m_allChannelList.addAll(toBeDelList);
        returnRet();
    }
    
    /**
     * 返回处理结果
     */
    private void returnRet()
    {
        // With no listener the result is dropped silently.
        if (null != this.mListener)
        {
            mListener.onListGet(m_allChannelList);
        }
    }
    
    /**
     * Reached only when the full channel load fails; a failed subscribed-list request falls back
     * to the full load instead.
     */
    private void returnRetFail()
    {
        if (null != this.mListener)
        {
            mListener.onListGetFail();
        }
    }
    
    /**
     * onListGet receives the reordered list, and onListGetFail is called only for a failed full
     * channel load.
     */
    public interface ChannelListSpecSubscribeListener
    {
        void onListGet(ArrayList<ChannelBean> channelList);
        
        void onListGetFail();
    }
    
}

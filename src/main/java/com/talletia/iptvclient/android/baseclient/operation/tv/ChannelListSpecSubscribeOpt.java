/*
 * Loads a channel list in two stages and reports it to a UI listener. beginQuery starts the
 * subscribed-channel request, and its showView reads a comma-separated list of mix numbers. It
 * hands that list to either the DTV loader or the channel-list loader, chosen by mIsDialogTV, and
 * starts that loader. The loader answers through getAllListLister, which stores the list and
 * forwards it through orderProcess and returnRet, or forwards a failure. A failed or empty
 * subscription reply still loads the full list, only without passing a subscribed list.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.dtv.DtvChannelDataOpt;

import java.util.ArrayList;
import java.util.Map;

public class ChannelListSpecSubscribeOpt {
    private static final String LOG_TAG = "ChannelListSpecSubscribeOpt";

    /**
     * 向UI层回调的接口，通知UI层已经获得数据.
     */
    public interface ChannelListSpecSubscribeListener {
        void onListGet(ArrayList<ChannelBean> mChannelList);
        void onListGetFail();
    }

    /**
     * Set only by getAllListLister.onListGet; it holds the list object the loader passed, which
     * returnRet then hands to mListener.
     */
    private ArrayList<ChannelBean> m_allChannelList;// 所有频道信息

    private ArrayList<String> m_subscribedList;// 已订购频道的mixno列表

    private SubscribeChannelListOpt m_subscribedListLoader;// 已订购频道列表加载器

    private ChannelListWithFavQueryOpt m_channelDataLoader;

    private ChannelListSpecSubscribeListener mListener;

    private ChannelListWithFavQueryOpt.ChannelListWithFavQueryLister getAllListLister;
    private DtvChannelDataOpt mDtvChannelDataOpt;
    private Context mContext;
    private boolean mIsDialogTV;

    /**
     * Builds only the channel-list loader. mIsDialogTV keeps its default false here, so showView
     * always routes to m_channelDataLoader and mDtvChannelDataOpt stays null.
     */
    public ChannelListSpecSubscribeOpt(ChannelListSpecSubscribeListener listener,String columnCode,String subColumncode) {
        // createLoader and createListeners must run before any loader is built, because
        // getAllListLister is passed into the loader constructors and would still be null
        // otherwise.
        createLoader();
        createListeners();
        mListener = listener;
        m_channelDataLoader = new ChannelListWithFavQueryOpt(ChannelListWithFavQueryOpt
                .getResultFieldList(), getAllListLister, columnCode, subColumncode);

    }

    /**
     * The DTV loader is built here, and the channel loader too when isTV is false. The
     * subscribed-list callback uses the DTV loader when isTV is true.
     */
    public ChannelListSpecSubscribeOpt(Context context, ChannelListSpecSubscribeListener listener,String columnCode,String subColumncode,boolean isTV) {
        mContext = context;
        createLoader();
        createListeners();
        mListener = listener;
        mIsDialogTV = isTV;
        // Built even when isTV is false, although showView uses it only when mIsDialogTV is true.
        mDtvChannelDataOpt = new DtvChannelDataOpt(context,getAllListLister, columnCode, subColumncode);
        if (!isTV) {
            m_channelDataLoader = new ChannelListWithFavQueryOpt(ChannelListWithFavQueryOpt
                    .getResultFieldList(), getAllListLister, columnCode, subColumncode);
        }
    }

    /**
     * Starts the chain; the result is delivered later through mListener, not returned.
     */
    public void beginQuery() {
        m_subscribedListLoader.load();
    }

    private void createListeners() {
        getAllListLister = new ChannelListWithFavQueryOpt.ChannelListWithFavQueryLister() {
            @Override
            public void onListGet(ArrayList<ChannelBean> mChannelList) {
                m_allChannelList = mChannelList;
                orderProcess();
            }

            @Override
            public void onListGetFail() {
                returnRetFail();
            }
        };
    }

    /**
     * 创建数据加载者.
     */
    private void createLoader() {
        m_subscribedListLoader = new SubscribeChannelListOpt() {

            @Override
            public void showView(BaseRequest baseRequest, BaseResponse baseResponse) {
                // A non-zero result code falls back to loading the full list without a subscribed
                // list, so a subscription failure does not by itself reach onListGetFail.
                int ret = baseResponse.getResultCode();
                String retMsg = baseResponse.getErrorMsg();
                if (ret != 0) {
                    LogEx.w(LOG_TAG, "get subscribed channel list return error:" + retMsg);
                    LogEx.w(LOG_TAG, "get subscribed list error");
                    if(mIsDialogTV)
                        mDtvChannelDataOpt.beginQuery();
                    else
                        m_channelDataLoader.prepareAllData();
                } else if (baseResponse.getResponseDataList().size() <= 0) {
                    LogEx.w(LOG_TAG, "ubscribed channel list no data");
                    LogEx.w(LOG_TAG, "get subscribed list ,list is null");
                    if(mIsDialogTV)
                        mDtvChannelDataOpt.beginQuery();
                    else
                        m_channelDataLoader.prepareAllData();
                } else {
                    LogEx.w(LOG_TAG, "get subscribed list success");
                    // Only the first row is read. Its tvchannelmixno field holds mix numbers
                    // joined by commas, e.g. "101,102,205" becomes the three entries 101, 102 and
                    // 205.
                    Map dataMap = baseResponse.getResponseDataList().get(0);
                    String liststr = (String) dataMap.get("tvchannelmixno");
                    String[] listArray = liststr.split(",");
                    m_subscribedList = new ArrayList<>();
                    for (String item : listArray) m_subscribedList.add(item);
                    // Only logged; the list is still passed on and the load continues.
                    if (m_subscribedList.size() <= 0) { // 没有数据
                        LogEx.i(LOG_TAG, "get subscribed list ,list size is 0");
                    }
                    // The subscribed list is set before the query starts so that each loaded
                    // channel can be checked against it.
                    if(mIsDialogTV){
                        mDtvChannelDataOpt.setSubscribedList(m_subscribedList);
                        mDtvChannelDataOpt.beginQuery();
                    } else {
                        m_channelDataLoader.setSubscribedList(m_subscribedList);
                        m_channelDataLoader.prepareAllData();
                    }
                }

            }


            @Override
            public void resetView() {

            }
        };
    }

    /**
     * 获取到各种列表时的处理函数.
     */
    private void orderProcess() {
        // Runs once per successful list callback and only forwards the stored list to the
        // listener.
        returnRet();

    }

    /**
     * 返回数据.
     */
    private void returnRet() {
        // A null listener is allowed; the result is then dropped.
        if (mListener != null) {
            mListener.onListGet(m_allChannelList);
        }
    }

    /**
     * 返回获取失败.
     */
    private void returnRetFail() {
        if (mListener != null) {
            mListener.onListGetFail();
        }
    }
}

/*
 * Builds the TVOD channel list with subscribed channels first and hands it to a listener. The
 * constructor creates two loaders and starts the subscription query at once. The subscription
 * reply's comma-separated mix numbers become a list that is passed to the TVOD loader before
 * queryTvodList runs. An error or an empty subscription reply still runs the TVOD query, just
 * without a subscribed list, so every channel ends up unsubscribed. The TVOD loader appends
 * channels straight into mTvodChannelList, which onFirstPageDataReady then reorders and gives to
 * the listener as the same instance.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;

import java.util.ArrayList;

public class TvodListSpecSubscribeOpt
{
    private final static String LOG_TAG = "TvodListSpecSubscribeOpt";

    /**
     * Fetches the subscribed mix numbers; its reply decides how the TVOD loader marks each
     * channel.
     */
    private SubscribeChannelListOpt m_subscribedListLoader;
    private ArrayList<String> m_subscribedList;

    private TvodListWithFavQueryOpt mTvodListWithFavQueryOpt;
    private TvodListSpecSubscribeListener mTvodListSpecSubscribeListener;
    /**
     * Shared with mTvodListWithFavQueryOpt through setTvodList, so records that loader parses land
     * here directly.
     */
    private ArrayList<ChannelBean> mTvodChannelList = new ArrayList<ChannelBean>();


    public TvodListSpecSubscribeOpt(TvodListSpecSubscribeListener callback)
    {
        mTvodListSpecSubscribeListener = callback;
        // Both loaders must exist before load() runs, since the subscription reply calls into
        // mTvodListWithFavQueryOpt.
        createLoader();
        m_subscribedListLoader.load();
    }

    private void createLoader()
    {
        mTvodListWithFavQueryOpt = new TvodListWithFavQueryOpt()
        {
            @Override
            public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
            {
                // The listener is called only on success; the other two branches just log, so the
                // listener hears nothing on an empty list or an error.
                if (iErrorCode == 0)
                {
                    // Reorders before notifying so the listener receives subscribed channels
                    // first.
                    orderProcess();
                    mTvodListSpecSubscribeListener.setTvodlListAndNotifyData(mTvodChannelList);
                }
                else if (iErrorCode == 50991021)
                {// ！该列表为空 (即没有数据)
                    LogEx.w("ChannelList", "onFirstPageDataReady,listview load search tvod list is null!" + "iErrorCode: " + iErrorCode);
                }
                else
                {// 其他错误
                    LogEx.w("ChannelList", "iErrorCode=" + iErrorCode + ",strErrorMsg=" + strErrorMsg);
                }
            }
        };

        m_subscribedListLoader = new SubscribeChannelListOpt()
        {

            @Override
            public void showView(BaseRequest request, BaseResponse response)
            {
                int errorCode = response.getResultCode();
                String errotMsg = response.getErrorMsg();
                if (errorCode != 0)
                {
                    LogEx.w(TvodListSpecSubscribeOpt.LOG_TAG, "get subscribed channel list return error:" + errotMsg);
                    LogEx.w(TvodListSpecSubscribeOpt.LOG_TAG, "get subscribed list error");
                    // Still runs the TVOD query so the list loads, with the subscribed list left
                    // unset and every channel marked unsubscribed.
                    queryTvodList();
                    return;
                }
                if (response.getResponseDataList().size() <= 0)
                {
                    LogEx.w(TvodListSpecSubscribeOpt.LOG_TAG, "ubscribed channel list no data");
                    LogEx.w(TvodListSpecSubscribeOpt.LOG_TAG, "get subscribed list ,list is null");
                    queryTvodList();
                    return;
                }
                LogEx.w(TvodListSpecSubscribeOpt.LOG_TAG, "get subscribed list success");
                // Only the first record is read; its tvchannelmixno field holds all subscribed mix
                // numbers in one comma-separated string.
                String strMixNoList = (String) response.getResponseDataList().get(0).get("tvchannelmixno");

                // For example "101,205" yields two entries, while a string of only commas yields
                // none because String.split drops trailing empty strings.
                String[] listArray = strMixNoList.split(",");
                m_subscribedList = new ArrayList<String>();
                for (String temp : listArray)
                {
                    m_subscribedList.add(temp);
                }
                if (m_subscribedList.size() <= 0)
                {
                    LogEx.i(TvodListSpecSubscribeOpt.LOG_TAG, "get subscribed list ,list size is 0");
                }
                // Must be set before queryTvodList, since onUpdateResult checks membership as each
                // record arrives.
                mTvodListWithFavQueryOpt.setSubscribedList(m_subscribedList);
                queryTvodList();
            }

            @Override
            public void resetView()
            {
               
            }

        };
    }

    private void queryTvodList()
    {
        LogEx.d("TVOD", "start Query TvodList");
        if (null == mTvodListWithFavQueryOpt)
        {
            LogEx.w("TVOD", "mTvodListWithFavQueryOpt is null");
        }
        else
        {
            // Passes the shared list so parsed channels are appended to it rather than to a list
            // of the loader's own.
            mTvodListWithFavQueryOpt.setTvodList(mTvodChannelList);
            mTvodListWithFavQueryOpt.setNeedDoNetWorkCheckFlag(false);
            mTvodListWithFavQueryOpt.prepareAllData();
        }
    }

    // Moves unsubscribed channels to the end of the list, keeping their order
    private void orderProcess()
    {
        int size = mTvodChannelList.size();
        ArrayList<ChannelBean> toBeDelList = new ArrayList<ChannelBean>();
        for (int i = 0; i < size; i++)
        {
            ChannelBean temp = mTvodChannelList.get(i);
            // Collects unsubscribed channels in their current order; for example [A subscribed, B,
            // C subscribed, D] becomes [A, C, B, D].
            if (!temp.isSubscribed())
            {
                toBeDelList.add(temp);
            }
        }
        mTvodChannelList.removeAll(toBeDelList);
        mTvodChannelList.addAll(toBeDelList);
    }

    public interface TvodListSpecSubscribeListener
    {
        /**
         * Receives the same list object this class reorders, not a copy.
         */
        public void setTvodlListAndNotifyData(ArrayList<ChannelBean> tvodList);
    }
}

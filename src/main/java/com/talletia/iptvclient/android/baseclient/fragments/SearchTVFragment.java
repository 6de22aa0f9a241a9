/*
 * Shows live-TV search results for a keyword and turns taps inside a result row into either a
 * program detail page or a playback attempt. onCreateView reads the "searchkey" argument, inflates
 * the list layout and creates the OrderWindow, then binds the ListView and hands it, with the key,
 * to SearchTVListAdpater, which calls back into onClick. Playback goes through
 * OrderWindow.orderPrevu. The chosen channel is kept in mChannelToPlay until an OrderWindow
 * callback either plays it through CommUtil.playLiveTv or clears it. Taps arriving within 500 ms
 * of the last accepted tap are ignored.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.baseclient.adapters.SearchTVListAdpater;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索页面中的"直播"Fragment
 */
public class SearchTVFragment extends BaseFragment implements SearchTVListAdpater.SearchTVListOnClickCallback,
        OrderWindow.OnOrderCallBack{
    /**
     * 当前搜索关键字
     */
    private String m_strSearchKey = "";

    /**
     * 当前搜索列表的adapter
     */
    private SearchTVListAdpater m_searchTVListAdapter = null;

    /**
     * 当前实例独有的view
     */
    private View m_vewSearchTV = null;

    /**
     * 当前实例独有的activity
     */
    private MainFragmentBaseActivity m_mainActivity = null;

    /**
     * 当前实例的播放器
     */
    private BasePlayerMgr m_playerMgr = null;

    /**
     * 当前实例需要绑定的listView
     */
    private ListView m_lvewSearchTV = null;

    /**
     * 上次进行操作的时间
     */
    private long mlLastOperateTime = 0;

    /**
     * 用于节目预览和定购的对象
     */
    private OrderWindow mOrderWindow;
    /**
     * 记录当前播放的是那个频道
     */
    private ChannelBean mChannelToPlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d("Search", "SearchTVFragment: onCreate start.");
        super.onCreate(savedInstanceState);
        LogEx.d("Search", "SearchTVFragment: onCreate end.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogEx.d("Search", "SearchTVFragment: onCreateView start.");
        // 将fragment对应的layout实例化
        m_vewSearchTV = inflater.inflate(
                R.layout.search_tvlist, container, false);

        Bundle args = getArguments();
        // The arguments bundle must carry a "searchkey" string. Trimming means leading and
        // trailing spaces never reach the adapter; for example, "  news " is searched as "news".
        m_strSearchKey = args.getString("searchkey").trim();

        LogEx.d("Search", "SearchTVFragment: m_strSearchKey = " + m_strSearchKey);

        // The OrderWindow is only created while the fragment is attached to an activity. Otherwise
        // mOrderWindow stays null, and play taps later reach the null check in onClick and do
        // nothing.
        if(null != getActivity()){
            mOrderWindow = new OrderWindow(getActivity(),this);

        }
        // bindwidget must run before initUIObject, because initUIObject passes m_lvewSearchTV to
        // the adapter and sets the adapter on it; reversing the two calls would use a null list
        // view.
        bindwidget();

        initUIObject();
        LogEx.d("Search", "SearchTVFragment: onCreateView end.");

        return m_vewSearchTV;
    }

    /***********************************************************************
     * Function: bindwidget 
     * Description: 绑定控件.
     * Input: null
     * Output: null
     * Return: null
     * Others: null
     ***********************************************************************/
    private void bindwidget() {
        LogEx.d("Search", "SearchTVFragment: bindwidget start.");
        m_lvewSearchTV = (ListView) m_vewSearchTV
                .findViewById(R.id.search_tv_list);

        // Taps on a whole row are consumed here without any action. Taps on parts of a row reach
        // onClick through the adapter callback, carrying the id of the tapped view.
        m_lvewSearchTV
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int arg2, long arg3) {

                    }
                });
        LogEx.d("Search", "SearchTVFragment: bindwidget end.");
    }

    /***********************************************************************
     * Function: initUIObject 
     * Description: 初始化相关对象.
     * Input: null
     * Output: null
     * Return: null
     * Others: null
     ***********************************************************************/
    private void initUIObject() {
        LogEx.d("Search", "SearchTVFragment: initUIObject start.");
        // Assumes the host activity is a MainFragmentBaseActivity; any other host makes this cast
        // throw ClassCastException.
        m_mainActivity = (MainFragmentBaseActivity) getActivity();

        // 设置展示搜索列表的adapter
        m_searchTVListAdapter = new SearchTVListAdpater(m_mainActivity, m_lvewSearchTV, this, m_strSearchKey);
        m_lvewSearchTV.setAdapter(m_searchTVListAdapter);


        // 初始化播放器模块
        m_playerMgr = new BasePlayerMgr();

        LogEx.d("Search", "SearchTVFragment: initUIObject end.");
    }

    /**
     * SearchTVListOnClickCallback的点击事件，处理列表项内的点击
     *
     * @param convertView 当前按钮的实例
     * @param parent
     * @param position
     * @param which       当前列表项内点击了那种按钮
     */
    @Override
    public void onClick(View convertView, View parent, int position, int which) {
        LogEx.d("Search", "SearchTVFragment: SearchTVListOnClickCallback start. which = " + which);

        // 对点击事件进行判断，如果没历过500ms，则不做响应
        long lCurOperateTime = System.currentTimeMillis();

        // Debounce example: if the last accepted tap was at 10,000 ms, a tap at 10,400 gives 400
        // <= 500 and is ignored, leaving the stored time unchanged. A tap at 10,600 gives 600 and
        // is accepted. The window is therefore measured from the last accepted tap, not from the
        // last tap.
        if ((lCurOperateTime - mlLastOperateTime) <= 500) {
            LogEx.w("Search", "Operate limit,less than 500(ms)!");
        } else {
            // Only accepted taps move the timestamp and highlight the tapped row, so a rapid burst
            // cannot keep pushing the window forward.
            mlLastOperateTime = lCurOperateTime;
            // 标记当前点击的频道日期索引
            m_searchTVListAdapter.setHighlight(position);

        switch (which) {
            // The poster and the prevue area both open the detail page, but only for an item with
            // a non-empty program code; any other item ignores the tap.
            case R.id.searchtv_item_poster_img:
            case R.id.searchtv_prevue_llayout:
                ChannelProgramBean program = (ChannelProgramBean)m_searchTVListAdapter.getItem(position);
                if(program!=null&&program.getProgramCode()!=null&&!"".equals(program.getProgramCode())){
                    showProgramDetail(program);
                }
                break;
            case R.id.searchtv_item_play_img:

                // Guest sessions never reach ordering. The activity's login check is called
                // instead, and the early return also skips the closing log line.
                if(LoginImplement.mIsGuestLogin){
                    ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                    return;
                }else{
                    ChannelBean channel = ((ChannelProgramBean)m_searchTVListAdapter.getItem(position)).getChannelBean();
                    // The channel is remembered before the order window is asked, because the
                    // order callbacks receive no channel and rely on this field to know what to
                    // play.
                    mChannelToPlay = channel;
                    String strChannelCode = channel.getChannelCode();
                    // The channel code is sent both as the program code and as the channel code,
                    // and isplay is set to "1".
                    Map<String, Object> mapAuthParams = getPopupMapParams(strChannelCode);
                    if(mOrderWindow!=null){
                        // The outcome is reported back through the OnOrderCallBack methods this
                        // fragment implements, where mChannelToPlay is either played or cleared.
                        mOrderWindow.orderPrevu(mapAuthParams,false,false);
                    }
                }
                break;
            default:
                break;
        }
            LogEx.d("Search", "SearchTVFragment: SearchTVListOnClickCallback end.");
        }



    }

    /**
     * Builds the string-valued parameter map for authorization. For channel code "C1" it yields
     * programcode=C1, channelcode=C1, isplay=1, and contenttype set to the TV content type's int
     * value as text, via "" + concatenation.
     */
    private Map<String,Object> getPopupMapParams(String strChannelCode){
        Map<String, Object> mapParams = new HashMap<String, Object>();

        // 提取鉴权所需参数
        LogEx.d("Guide","strChannelCode = "+strChannelCode);

        mapParams.put("programcode", strChannelCode);
        mapParams.put("contenttype", "" + ContentType.TYPE_CONTENT_TV.getIntValue());

        mapParams.put("channelcode", strChannelCode);
        mapParams.put("isplay", "1");

        return mapParams;

    }

    /**
     * 跳转至频道的回看流程列表界面
     *
     * @param channel
     */
    private void showChannelProgramList(ChannelBean channel) {
        // Reuses the ChannelProgramFragment registered under its tag, or creates a new one. If
        // that fragment is already added, nothing is shown again, so repeated calls do not stack
        // duplicates. Phone mode passes true to setDisplayFragment; pad mode slides the page in
        // from the right.
        LogEx.d("Search", "SearchTVFragment: showChannelProgramList start.");

        ChannelProgramFragment programFragment = (ChannelProgramFragment) getFragmentManager().findFragmentByTag("ChannelProgramFragment");
        if (programFragment == null) {
            programFragment = new ChannelProgramFragment();
        }

        if (!programFragment.isAdded()) {
            // 传递频道信息数据进入频道流程列表页面
            programFragment.setChannelBean(channel);
            programFragment.setFragmentTitle(channel.getChannelName());
            // 跳转至频道流程界面
            if (MainFragmentBaseActivity.isPhoneMode()) {
                m_mainActivity.setDisplayFragment(programFragment, "ChannelProgramFragment", true);
            } else {
                m_mainActivity.setDisplayFragment(programFragment, "ChannelProgramFragment", MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
            }

            LogEx.d("Search", "SearchTVFragment: showChannelProgramList start.");
        }
    }


    /**
     * Follows the same reuse-or-create and isAdded guard as the channel list, marking the detail
     * page as PAGE_LIVE_TV. No title is set here, unlike the catch-up detail page.
     */
    private void showProgramDetail(ChannelProgramBean program) {
        ChannelProgramDetailFragment detailFragment = (ChannelProgramDetailFragment)getFragmentManager().findFragmentByTag("ChannelProgramDetailFragment");
        if(detailFragment == null){
            detailFragment = new ChannelProgramDetailFragment();
        }

        if(!detailFragment.isAdded()){
            detailFragment.setProgramBean(program);
            detailFragment.setPageType(ChannelProgramDetailFragment.PAGE_LIVE_TV);

            if(MainFragmentBaseActivity.isPhoneMode()){
                m_mainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", true);
            }else{
                m_mainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,false);
            }
        }
    }

    /***********************************************************************
     * Function: sendAuthRspToUI
     * Description: 将鉴权结果响应到UI层.
     * Input: errcode   错误码
     * feemode  计费模式
     * Output: null
     * Return: null
     * Others: null
     ***********************************************************************/
    @Override
    public void sendAuthRspToUI(int errcode, String feemode) {

    }




    @Override
    public void receiveOrderRsp(BaseResponse rspObj, boolean bIsAuthSuccess, boolean bIsOrderNext, Map<String, Object> mapParams) {
        // Assumes rspObj is non-null, since its result code is read at once.
        int iResultCode = rspObj.getResultCode();
        LogEx.d("Favorites", "receiveOrderRsp result code = "+ iResultCode);

        // Either of these two result codes marks the remembered channel as subscribed and plays
        // it, but only while a channel is remembered and the fragment is still attached.
        // mChannelToPlay is not cleared on this path, so it stays set until the next play tap or a
        // fail or cancel callback.
        if (0 == iResultCode || 70116614 == iResultCode) {
            if (mChannelToPlay != null) {
                mChannelToPlay.setSubscribed(true);
                if (null != getActivity()) {
                    CommUtil.playLiveTv(m_playerMgr, mChannelToPlay, getActivity());
                }
            }
        } else if (70116606 == iResultCode || 70116639 == iResultCode) {
            if (null != getActivity()) {

            }
        } else if (ErrCode.isNetWorkErrorCode(iResultCode)) {  // 网络异常
            if (null != getActivity()) {
            }
        } else {
            if (null != getActivity()) {

            }
        }
    }

    @Override
    public void receiveAuthFailRsp(BaseResponse rspObj, boolean bIsOrderNext, Map<String, Object> mapParams) {
         // Clearing the channel means a later response cannot start playback of a channel whose
         // authorization failed.
         mChannelToPlay = null;
    }

    @Override
    public void receiveOrderCancelRsp(boolean mbIsAuthForSecond, Map<String, Object> mapParams) {
        // When ordering is cancelled, the remembered channel is dropped for the same reason.
        mChannelToPlay = null;
    }


}

/*
 * Lists on-demand search results for a keyword through SearchVODListAdpater, inflating the
 * search_vodlist layout and its search_vod_list view. Unlike the live and catch-up lists, it does
 * not navigate by itself. A tap on a row's poster or info area passes that row's VodBasicRsp to a
 * UIProcessOnCallback supplied from outside through setCallBackObj. The callback must therefore be
 * set before the first such tap is accepted. Taps within 500 ms of the last accepted tap are
 * ignored.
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
import com.talletia.iptvclient.android.baseclient.adapters.SearchVODListAdpater;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodBasicRsp;

/**
 * 搜索页面”点播“的Fragment
 */
public class SearchVODFragment extends BaseFragment implements SearchVODListAdpater.SearchVODListOnClickCallback{
    /**
     * 当前搜索关键字
     */
    private String m_strSearchKey = "";

    /**
     * 当前搜索列表的adapter
     */
    private SearchVODListAdpater m_searchVODListAdapter = null;

    /**
     * 当前实例独有的view
     */
    private View m_vewSearchVOD = null;

    /**
     * 当前实例独有的activity
     */
    private MainFragmentBaseActivity m_mainActivity = null;

    /**
     *UI层回调
     */
    private UIProcessOnCallback m_UIProcessOnCallback = null;

    /**
     * 当前实例需要绑定的listView
     */
    private ListView m_lvewSearchVOD = null;

    /**
     * 上次进行操作的时间
     */
    private long mlLastOperateTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d("Search", "SearchVODFragment: onCreate start.");
        super.onCreate(savedInstanceState);
        LogEx.d("Search", "SearchVODFragment: onCreate end.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogEx.d("Search", "SearchVODFragment: onCreateView start.");
        // 将fragment对应的layout实例化
        m_vewSearchVOD = inflater.inflate(
                R.layout.search_vodlist, container, false);

        Bundle args = getArguments();
        // A "searchkey" string argument is required; surrounding spaces are trimmed off before the
        // search.
        m_strSearchKey = args.getString("searchkey").trim();

        LogEx.d("Search", "SearchVODFragment: m_strSearchKey = " + m_strSearchKey);

        // The list view is looked up first, because initUIObject attaches the adapter to it.
        bindwidget();

        initUIObject();
        LogEx.d("Search", "SearchVODFragment: onCreateView end.");

        return m_vewSearchVOD;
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
        LogEx.d("Search", "SearchVODFragment: bindwidget start.");
        m_lvewSearchVOD = (ListView) m_vewSearchVOD
                .findViewById(R.id.search_vod_list);

        // Whole-row taps are consumed without action; row parts report through onClick instead.
        m_lvewSearchVOD
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int arg2, long arg3) {

                    }
                });
        LogEx.d("Search", "SearchVODFragment: bindwidget end.");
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
        LogEx.d("Search", "SearchVODFragment: initUIObject start.");
        // Assumes the host activity is a MainFragmentBaseActivity, which is handed to the adapter.
        m_mainActivity = (MainFragmentBaseActivity) getActivity();

        // 设置展示搜索列表的adapter
        m_searchVODListAdapter = new SearchVODListAdpater(m_mainActivity, m_lvewSearchVOD, this, m_strSearchKey);
        m_lvewSearchVOD.setAdapter(m_searchVODListAdapter);

        LogEx.d("Search", "SearchVODFragment: initUIObject end.");
    }

    /**
     * SearchVODListOnClickCallback的点击事件，处理列表项内的点击
     *
     * @param convertView 当前按钮的实例
     * @param parent
     * @param position
     * @param which       当前列表项内点击了那种按钮
     */
    @Override
    public void onClick(View convertView, View parent, int position, int which) {
        LogEx.d("Search", "SearchVODFragment: SearchVODListOnClickCallback start. which = " + which);

        // 对点击事件进行判断，如果没历过500ms，则不做响应
        long lCurOperateTime = System.currentTimeMillis();

        // For example, taps at 0, 300 and 600 ms after an accepted tap: the first two fall within
        // 500 and are ignored, and only the 600 ms tap is accepted and becomes the new reference
        // time.
        if ((lCurOperateTime - mlLastOperateTime) <= 500) {
            LogEx.w("Search", "Operate limit,less than 500(ms)!");
        } else {
            mlLastOperateTime = lCurOperateTime;
            // 标记当前点击的频道日期索引
            m_searchVODListAdapter.setHighlight(position);


            switch (which) {
                case R.id.searchvod_item_poster_img:
                case R.id.searchvod_info_llayout:{
                    // The adapter item is cast to VodBasicRsp; the poster and info area both lead
                    // to the same hand-off.
                    showVODProgramList((VodBasicRsp)m_searchVODListAdapter.getItem(position));
                    break;
                }
                default:
                    break;
            }
            LogEx.d("Search", "SearchVODFragment: SearchVODListOnClickCallback end.");
        }

    }

    /***********************************************************************
     * Function: showVODProgramList 
     * Description: 展示流程列表.
     * Input: vodBasicRsp
     * Output: null
     * Return: null
     * Others: null
     ***********************************************************************/
    private void showVODProgramList(VodBasicRsp vodBasicRsp) {
        LogEx.d("Search", "SearchVODFragment: showVODProgramList start.");

        // A null item only produces a log line, and the callback is not invoked.
        if(vodBasicRsp==null){
            LogEx.d("Search", "vodBasicRsp is null");
        }else{
            // The result is delegated to the outside callback, so m_UIProcessOnCallback must be
            // non-null here; setCallBackObj is the only place it is assigned.
            m_UIProcessOnCallback.processOnCallBack(vodBasicRsp);

            LogEx.d("Search", "SearchVODFragment: showVODProgramList end.");
        }
    }

    /**
     * Implemented by the owner of this fragment to receive the selected on-demand item, passed as
     * a plain Object.
     */
    public interface UIProcessOnCallback{
        public void processOnCallBack(Object netTVProtoBuff);
    }

    /**
     * Replaces any earlier callback. The latest object set is the one invoked on the next accepted
     * tap.
     */
    public void setCallBackObj(UIProcessOnCallback obj){
        m_UIProcessOnCallback = obj;
    }
}

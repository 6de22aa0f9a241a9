/*
 * Lists catch-up search results for a keyword through SearchTVODListAdpater. When the poster or
 * prevue area of a row is tapped, it opens a program detail page of type PAGE_TVOD titled "Info".
 * It reuses the live list's layout and ListView id, reads the "searchkey" argument in
 * onCreateView, and binds the list before creating the adapter. Like the live list, it ignores
 * taps within 500 ms of the last accepted tap.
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
import com.talletia.iptvclient.android.baseclient.adapters.SearchTVODListAdpater;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;

/**
 * The adapter reports taps inside a row through onClick, passing the id of the tapped view as
 * which.
 */
public class SearchTVODFragment extends BaseFragment implements SearchTVODListAdpater.SearchTVODListOnClickCallback{
    /**
     * 当前搜索关键字
     */
    private String m_strSearchKey = "";

    /**
     * 当前搜索列表的adapter
     */
    private SearchTVODListAdpater m_searchTVODListAdapter = null;

    /**
     * 当前实例独有的view
     */
    private View m_vewSearchTVOD = null;

    /**
     * 当前实例独有的activity
     */
    private MainFragmentBaseActivity m_mainActivity = null;

    /**
     * 当前实例需要绑定的listView
     */
    private ListView m_lvewSearchTVOD = null;

    /**
     * 上次进行操作的时间
     */
    private long mlLastOperateTime = 0;

    /**
     * Fixed title given to every detail page opened from this list.
     */
    private final static String STR_PROGRAM_DETAIL_TITLE = "Info";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d("Search", "SearchTVODFragment: onCreate start.");
        super.onCreate(savedInstanceState);
        LogEx.d("Search", "SearchTVODFragment: onCreate end.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogEx.d("Search", "SearchTVODFragment: onCreateView start.");
        // 将fragment对应的layout实例化
        m_vewSearchTVOD = inflater.inflate(
                R.layout.search_tvlist, container, false);

        Bundle args = getArguments();
        // A "searchkey" string argument is required; it is trimmed before being logged and passed
        // to the adapter.
        m_strSearchKey = args.getString("searchkey").trim();

        LogEx.d("Search", "SearchTVODFragment: m_strSearchKey = " + m_strSearchKey);

        // The list view must be found before initUIObject attaches the adapter to it.
        bindwidget();

        initUIObject();
        LogEx.d("Search", "SearchTVODFragment: onCreateView end.");

        return m_vewSearchTVOD;
    }

    /***********************************************************************
     * Function: bindwidget 
     * Description: 绑定或配置控件.
     * Input: null
     * Output: null
     * Return: null
     * Others: null
     ***********************************************************************/
    private void bindwidget() {
        LogEx.d("Search", "SearchTVODFragment: bindwidget start.");
        m_lvewSearchTVOD = (ListView) m_vewSearchTVOD
                .findViewById(R.id.search_tv_list);

        // Whole-row taps are consumed without action; only part-of-row taps through onClick lead
        // anywhere.
        m_lvewSearchTVOD
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int arg2, long arg3) {

                    }
                });
        LogEx.d("Search", "SearchTVODFragment: bindwidget end.");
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
        LogEx.d("Search", "SearchTVODFragment: initUIObject start.");
        // Requires a MainFragmentBaseActivity host; any other host fails this cast.
        m_mainActivity = (MainFragmentBaseActivity) getActivity();

        // 设置展示搜索列表的adapter
        m_searchTVODListAdapter = new SearchTVODListAdpater(m_mainActivity, m_lvewSearchTVOD, this, m_strSearchKey);
        m_lvewSearchTVOD.setAdapter(m_searchTVODListAdapter);

        LogEx.d("Search", "SearchTVODFragment: initUIObject end.");
    }

    /**
     * SearchTVODListOnClickCallback的点击事件，处理列表项内的点击
     *
     * @param convertView 当前按钮的实例
     * @param parent
     * @param position
     * @param which       当前列表项内点击了那种按钮
     */
    @Override
    public void onClick(View convertView, View parent, int position, int which) {
        LogEx.d("Search", "SearchTVODFragment: SearchTVODListOnClickCallback start. which = " + which);

        // 对点击事件进行判断，如果没历过500ms，则不做响应
        long lCurOperateTime = System.currentTimeMillis();

        // A tap 300 ms after the last accepted one is ignored and does not reset the timer; a tap
        // 501 ms after it is accepted, records its time and highlights the row.
        if ((lCurOperateTime - mlLastOperateTime) <= 500) {
            LogEx.w("Search", "Operate limit,less than 500(ms)!");
        } else {
            mlLastOperateTime = lCurOperateTime;
            // 标记当前点击的频道日期索引
            m_searchTVODListAdapter.setHighlight(position);

            switch (which) {
                case R.id.searchtvod_item_poster_img:
                case R.id.searchtvod_prevue_llayout:{
                    // The item goes to the detail page as is. Unlike the live list, no
                    // program-code check is made here.
                    showTVODProgramDetailList((ChannelProgramBean)m_searchTVODListAdapter.getItem(position));
                }
                break;

                default:
                    break;
            }
            LogEx.d("Search", "SearchTVODFragment: SearchTVODListOnClickCallback end.");
        }

    }

    /**
     * Reuses a detail fragment registered under the tag "ChannelProgramDetailFragment", or creates
     * one. It fills and shows that fragment only when it is not already added, so a second tap
     * while the page is up changes nothing. Phone mode passes true to setDisplayFragment; pad mode
     * slides the page in from the right.
     */
    private void showTVODProgramDetailList(ChannelProgramBean program){
        LogEx.d("Search", "SearchTVFragment: showChannelProgramList start.");

        ChannelProgramDetailFragment detailFragment = (ChannelProgramDetailFragment)getFragmentManager().findFragmentByTag("ChannelProgramDetailFragment");
        if(detailFragment == null){
            detailFragment = new ChannelProgramDetailFragment();
        }

        if(!detailFragment.isAdded()){
            // 传递节目数据进入详情页面
            detailFragment.setProgramBean(program);
            detailFragment.setPageType(ChannelProgramDetailFragment.PAGE_TVOD);
            detailFragment.setFragmentTitle(STR_PROGRAM_DETAIL_TITLE);
            // 跳转至详情界面
            if(MainFragmentBaseActivity.isPhoneMode()){
                m_mainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", true);
            }else{
                m_mainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,false);
            }

            LogEx.d("Search", "SearchTVFragment: showChannelProgramList end.");
        }
    }

}

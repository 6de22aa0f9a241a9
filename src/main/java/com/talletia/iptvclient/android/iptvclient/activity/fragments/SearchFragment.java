/*
 * Shows search results for one keyword under three tabs, live TV, VOD and TVOD, each served by its
 * own child fragment placed in search_fragment_container. The key arrives in the "searchkey"
 * argument or through setSearchKey. Every tab change goes through setSearchContentView, which
 * ignores calls within 500 ms of the last accepted one, repaints the tabs and builds a fresh child
 * only when the type differs from m_iSearchType. setDisplayFragment then copies the key into the
 * child's arguments and swaps the child in with the child fragment manager. The VOD child reports
 * a chosen item through processOnCallBack, which opens a VodDetailFragment through the hosting
 * MainFragmentBaseActivity.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.fragments.SearchTVFragment;
import com.talletia.iptvclient.android.baseclient.fragments.SearchTVODFragment;
import com.talletia.iptvclient.android.baseclient.fragments.SearchVODFragment;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodBasicRsp;

/**
 * Implements the VOD child's callback so that picking a VOD result opens its detail page from
 * here.
 */
public class SearchFragment extends BaseFragment implements SearchVODFragment.UIProcessOnCallback{
    /**
     * Serves both as the log tag and as the title given to this fragment and to every search child
     * it creates.
     */
    private final static String STR_SEARCH_TITLE = "Search";
    /**
     * Time in milliseconds of the last tab switch that was accepted. Starting at 0 means the first
     * call always passes the 500 ms check.
     */
    private long mlLastOperateTime = 0;
    /**
     * Captured in onCreate and used only to open the VOD detail page; if it is null, that page is
     * never shown.
     */
    private MainFragmentBaseActivity mMainActivity;
    // 本地search关键字
    private String m_strCurSearchKey = "";
    // 0：表示直播电视；1：表示点播；2：表示时移
    private final static int INT_SEARCH_TYPE_LIVE_TV = 0;
    private final static int INT_SEARCH_TYPE_VOD = 1;
    private final static int INT_SEARCH_TYPE_TVOD = 2;
    /**
     * Value -1 matches none of the three types, so the first setSearchContentView call always
     * builds a child.
     */
    private int m_iSearchType = -1;

    private View m_vewSearch = null;
    private MainFragmentBaseActivity m_mainActivity = null;
    private SearchTVFragment m_searchTVFragment = null;
    private SearchVODFragment m_searchVODFragment = null;
    private SearchTVODFragment m_searchTVODFragment = null;
    private LinearLayout m_llayoutSearchNav = null;

    private TextView m_txtvewLiveTV = null;
    private TextView m_txtvewVOD = null;
    private TextView m_txtvewTVOD = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: onCreate start.");
        super.onCreate(savedInstanceState);
        mMainActivity= (MainFragmentBaseActivity) getActivity();
        if (null == mMainActivity) {
            LogEx.e("NPVR","getActivity is null.");
        }
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: onCreate end.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: onCreateView start.");
        // The layout must be inflated before bindwidget, since every widget lookup goes through
        // m_vewSearch.
        m_vewSearch = inflater.inflate(R.layout.search_fragment_main, container, false);
        // Callers must supply arguments holding a "searchkey" string. getString returns null for a
        // missing key, and the trim below would then throw. Trimming turns "  news " into "news"
        // before the key is handed to the children.
        m_strCurSearchKey = getArguments().getString("searchkey");
        m_strCurSearchKey = m_strCurSearchKey.trim();
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: m_strCurSearchKey = " + m_strCurSearchKey);

        // The tabs must be bound before setSearchContentView, because resetSearchTypeWidget
        // recolours them. The key must already be read, because the first child receives it.
        bindwidget();
        initUIObject();
        setFragmentTitle(STR_SEARCH_TITLE);
        // Live TV is the tab shown first for every new view.
        setSearchContentView(INT_SEARCH_TYPE_LIVE_TV, false);

        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: onCreateView end.");
        return m_vewSearch;
    }

    @Override
    public void onResume(){
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: onResume start.");
        super.onResume();
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: onResume end.");
    }

    public void setSearchKey(String searchkey) {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchKey start. searchkey = " + searchkey);
        m_strCurSearchKey = searchkey;
        // A new key reopens the live TV tab with a fresh child, even if that tab was already showing.
        m_iSearchType = -1;
        // Passes through the same 500 ms check as a tab click, so a new key that arrives right
        // after a switch is dropped without being shown.
        setSearchContentView(INT_SEARCH_TYPE_LIVE_TV, true);
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchKey end. m_strCurSearchKey = " + m_strCurSearchKey);
    }

    private void bindwidget() {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: bindwidget start.");
        m_llayoutSearchNav = (LinearLayout)m_vewSearch.findViewById(R.id.searchnavigation);
        // DisplayManager.scaleView is applied to the navigation bar and to each of the three tabs
        // below.
        DisplayManager.scaleView(m_llayoutSearchNav);

        m_txtvewLiveTV = (TextView)m_vewSearch.findViewById(R.id.liveTVSegBtnLeft);
        DisplayManager.scaleView(m_txtvewLiveTV);
        m_txtvewVOD = (TextView)m_vewSearch.findViewById(R.id.vodSegBtnMiddle);
        DisplayManager.scaleView(m_txtvewVOD);
        m_txtvewTVOD = (TextView)m_vewSearch.findViewById(R.id.tvodSegBtnRight);
        DisplayManager.scaleView(m_txtvewTVOD);
        // Each tab click routes through setSearchContentView, so the 500 ms check and the
        // unchanged-type check both apply to it.
        m_txtvewLiveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEx.d(STR_SEARCH_TITLE,"SearchFragment: m_txtvewLiveTV OnClick start.");
                setSearchContentView(INT_SEARCH_TYPE_LIVE_TV, true);
                LogEx.d(STR_SEARCH_TITLE,"SearchFragment: m_txtvewLiveTV OnClick end.");
            }
        });

        m_txtvewVOD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEx.d(STR_SEARCH_TITLE,"SearchFragment: m_txtvewVOD OnClick start.");
                setSearchContentView(INT_SEARCH_TYPE_VOD, true);
                LogEx.d(STR_SEARCH_TITLE,"SearchFragment: m_txtvewVOD OnClick end.");
            }
        });

        m_txtvewTVOD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEx.d(STR_SEARCH_TITLE,"SearchFragment: m_txtvewTVOD OnClick start.");
                setSearchContentView(INT_SEARCH_TYPE_TVOD, true);
                LogEx.d(STR_SEARCH_TITLE,"SearchFragment: m_txtvewTVOD OnClick end.");
            }
        });

        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: bindwidget end.");
    }

    private void initUIObject() {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: initUIObject start.");
        m_mainActivity = (MainFragmentBaseActivity) this.getActivity();
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: initUIObject end.");
    }

    /**
     * Paints exactly one tab with the green background and focus colour and clears the other two.
     * An unknown type leaves all three tabs as they were.
     */
    private void resetSearchTypeWidget(int iType) {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: resetSearchTypeWidget start. type = " + iType);
        switch (iType) {
            case INT_SEARCH_TYPE_LIVE_TV:
                // The drawable and colours come from the lkhd R class, while the layout and view
                // ids come from the android R class.
                m_txtvewLiveTV.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                m_txtvewLiveTV.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text_focus));
                m_txtvewVOD.setBackgroundDrawable(null);
                m_txtvewVOD.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text));
                m_txtvewTVOD.setBackgroundDrawable(null);
                m_txtvewTVOD.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text));
            break;
            case INT_SEARCH_TYPE_VOD:
                m_txtvewLiveTV.setBackgroundDrawable(null);
                m_txtvewLiveTV.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text));
                m_txtvewVOD.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                m_txtvewVOD.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text_focus));
                m_txtvewTVOD.setBackgroundDrawable(null);
                m_txtvewTVOD.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text));
            break;
            case INT_SEARCH_TYPE_TVOD:
                m_txtvewLiveTV.setBackgroundDrawable(null);
                m_txtvewLiveTV.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text));
                m_txtvewVOD.setBackgroundDrawable(null);
                m_txtvewVOD.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text));
                m_txtvewTVOD.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                m_txtvewTVOD.setTextColor(getResources().getColor(com.talletia.iptvclient.android.lkhd.R.color.menu_text_focus));
            break;
            default:
            break;
        }
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: resetSearchTypeWidget end.");
    }

    /**
     * Clicks closer together than 500 ms are rejected. With the last accepted call at t=1000, a
     * call at t=1400 gives 400 <= 500 and returns, while a call at t=1501 gives 501 and proceeds.
     * Only accepted calls move mlLastOperateTime forward.
     */
    private void setSearchContentView(int iType, boolean bRemoveAll) {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchContentView start. type = " + iType);
        long lCurOperateTime = System.currentTimeMillis();
        if (lCurOperateTime - mlLastOperateTime <= 500) {
            LogEx.w(STR_SEARCH_TITLE, "Operate limit,less than 500(ms)!");
            return;
        }
        mlLastOperateTime = lCurOperateTime;
        // The tabs are recoloured even when the chosen type is already showing, so a repeat click
        // only repaints them.
        resetSearchTypeWidget(iType);
        switch (iType) {
            case INT_SEARCH_TYPE_LIVE_TV:
                // A new child instance is built on each change of type, so every switch starts a
                // new search for the stored key rather than reusing the earlier child.
                if (m_iSearchType != INT_SEARCH_TYPE_LIVE_TV) {
                    m_iSearchType = INT_SEARCH_TYPE_LIVE_TV;
                    m_searchTVFragment = new SearchTVFragment();
                    m_searchTVFragment.setFragmentTitle(STR_SEARCH_TITLE);
                    setDisplayFragment(m_searchTVFragment, "SearchTVFragment", m_strCurSearchKey, bRemoveAll);
                }
            break;
            case INT_SEARCH_TYPE_VOD:
                if (m_iSearchType != INT_SEARCH_TYPE_VOD) {
                    m_iSearchType = INT_SEARCH_TYPE_VOD;
                    m_searchVODFragment = new SearchVODFragment();
                    m_searchVODFragment.setFragmentTitle(STR_SEARCH_TITLE);
                    // Only the VOD child is given this fragment as its callback target, so only
                    // VOD results can open a detail page.
                    m_searchVODFragment.setCallBackObj(this);
                    setDisplayFragment(m_searchVODFragment, "SearchVODFragment", m_strCurSearchKey, bRemoveAll);
                }
            break;
            case INT_SEARCH_TYPE_TVOD:
                if (m_iSearchType != INT_SEARCH_TYPE_TVOD) {
                    m_iSearchType = INT_SEARCH_TYPE_TVOD;
                    m_searchTVODFragment = new SearchTVODFragment();
                    m_searchTVODFragment.setFragmentTitle(STR_SEARCH_TITLE);
                    setDisplayFragment(m_searchTVODFragment, "SearchTVODFragment", m_strCurSearchKey, bRemoveAll);
                }
            break;
            default:
            break;
        }

        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchContentView end. ");
    }

    /**
     * Rejects a null fragment, an empty tag or an empty key before anything is attached. An empty
     * search key therefore leaves the container unchanged.
     */
    private void setDisplayFragment(BaseFragment fragment, String tagName, String searchKey, boolean bRemoveAll) {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchContentView start. searchkey = " + searchKey);
        if (null == fragment || StringUtil.isEmptyString(tagName) || StringUtil.isEmptyString(searchKey)) {
            LogEx.w(STR_SEARCH_TITLE,"invalid input");
            return;
        }

        // The child reads its key from these arguments, the same way this fragment reads its own
        // in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putString("searchkey", searchKey);
        fragment.setArguments(bundle);
        setDisplayFragment(fragment, tagName, bRemoveAll);

        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchContentView end. ");
        return;
    }

    /**
     * Public entry for placing any BaseFragment in the search container under the given tag.
     */
    public void setDisplayFragment(BaseFragment fragment, String tagName, boolean bRemoveAll) {
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchContentView start. ");
        // Returns early for an instance that is already attached. Instances built by
        // setSearchContentView are always new, so this matters only for outside callers.
        if (fragment.isAdded()) {
            LogEx.w(STR_SEARCH_TITLE,"SearchFragment ,fragment is added,tag: " + tagName);
            return;
        }

        // Uses the child fragment manager, so the result views live inside this fragment and are
        // replaced as a whole on each switch. commit schedules the change rather than applying it
        // at once.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.search_fragment_container, fragment, tagName);
        fragmentTransaction.commit();
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setSearchContentView end. ");
    }

    /** 回调方法，显示详情页*/
    private void setDisplayFragment(VodBasicRsp rsp){
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setDisplayFragment start.");
        if (null == rsp) {
            LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setDisplayFragment rsp null.");
            return;
        }
        // Searches the fragment manager this fragment belongs to, not the child manager, so it
        // finds a detail page already placed by the activity.
        VodDetailFragment vodDetailFragment = (VodDetailFragment) getFragmentManager().findFragmentByTag("VodDetailFragment");
        if (vodDetailFragment == null) {
            vodDetailFragment = new VodDetailFragment();
        }
        // An attached detail page is left untouched, which stops a second tap from opening another
        // copy.
        if (vodDetailFragment.isAdded()) {
            return;
        }
        String strColumnCode = rsp.getColumnCode();
        String strContentCode = rsp.getContentCode();
        String strProgramName = rsp.getProgramName();
        String strProgramType = rsp.getProgramType();
        LogEx.d(STR_SEARCH_TITLE,"strColumnCode: " + strColumnCode);
        LogEx.d(STR_SEARCH_TITLE,"strContentCode: " + strContentCode);
        LogEx.d(STR_SEARCH_TITLE,"strProgramName: " + strProgramName);
        LogEx.d(STR_SEARCH_TITLE,"strProgramType: " + strProgramType);
        // Column, content code, program name and type are copied from the response onto the detail
        // page, and the program name is also used as its title.
        vodDetailFragment.setColumnCode(strColumnCode);
        vodDetailFragment.setContentCode(strContentCode);
        vodDetailFragment.setSeriesName(strProgramName);
        vodDetailFragment.setProgramType(strProgramType);
        vodDetailFragment.setFragmentTitle(strProgramName);
        vodDetailFragment.setMenuTitle(getMenuTitle());
        if (mMainActivity != null) {
            // Phone mode and pad mode call different MainFragmentBaseActivity overloads; in pad
            // mode the detail page is shown with the RightSlide mode.
            if (MainFragmentBaseActivity.isPhoneMode()) {
                mMainActivity.setDisplayFragment(vodDetailFragment, "VodDetailFragment", true);
            } else {
                mMainActivity.setDisplayFragment(vodDetailFragment, "VodDetailFragment"
                        , MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
            }
        }
        LogEx.d(STR_SEARCH_TITLE,"SearchFragment: setDisplayFragment end.");
    }

    @Override
    public void processOnCallBack(Object obj) {
        // obj must be a VodBasicRsp, or the cast throws. A null obj passes the cast and is then
        // ignored by the null check in setDisplayFragment.
        setDisplayFragment((VodBasicRsp)obj);
    }
}

/*
 * Shows a grid of video-on-demand posters for one column, filtered by a row of genre tabs and a
 * row of audio-language tabs, and opens a detail fragment for the poster that is tapped. onCreate
 * reads the root column codes, the column arguments and the language labels. onCreateView builds
 * the views, the two loaders and the adapters, then starts the genre loader. When the genre result
 * arrives, its description fills the genre tabs and the search loader is asked for its first page.
 * Every search request is rebuilt from the shared column code and the selected genre and language
 * indexes, so a tab click only updates an index, clears the search loader and reloads. All three
 * click handlers share one timestamp that drops a click coming within 500 ms of the last one.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.BitmapUtil;
import com.talletia.iptvclient.android.androidsdk.ui.CommonListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.consttype.ColumnType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.CountryListQueryRsp;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements both click listener interfaces: the framework one receives grid poster clicks and the
 * HListView one receives genre tab clicks, so the two onItemClick overloads below are told apart
 * only by their parameter types.
 */
public class VodFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        it.sephiroth.android.library.widget.AdapterView.OnItemClickListener {


    // Log header

    private static final String LOG_TAG = "VodFragment";

    // VOD Grid View Adapter
    private VODGridViewAdapter mVODGridViewAdapter;

    /**
     * Draws the genre tabs from mlistGenreData and highlights the tab at miCurrentPosition.
     */
    private ColumnGenreNavigationAdapter mColumnGenreNavigationAdapter;

    // Vod Detail Fragment
    private VodDetailFragment mVodDetailFragment;

    /**
     * Column code from the fragment arguments; it is sent in both requests and prefix-matched
     * against the root column codes to pick the search vodtype.
     */
    private String mstrColumnCode;


    /**
     * Column type from the fragment arguments; the search request is built only when this is
     * non-null, otherwise getRequest returns null.
     */
    private String mstrColumnType;

    /**
     * Horizontal list that holds the genre tabs.
     */
    private HListView hListView;


    /**
     * Root column codes read from portal config in onCreate; an empty value turns off that prefix
     * test in the search request.
     */
    private String mstrMovieRootColumn = "";
    private String mstrSeriesRootColumn = "";

    // genre data loader
    private GenreCommonListDataLoader mloaderGenre;

    // search list loader
    private GenreSearchListDataLoader mloaderSearch;

    /**
     * Genre tab labels: "All" at index 0, then the genres split from the column description;
     * rebuilt each time the view is created.
     */
    private List<String> mlistGenreData;

    /**
     * Index of the selected genre tab in mlistGenreData; read by the search request and by the tab
     * adapters to pick the highlighted tab.
     */
    private int miCurrentPosition = 0;

    /**
     * Index of the selected language tab in mLanguageList; 0 is "All", which sends no language
     * filter.
     */
    private int miCurrentLanguagePosition=0;

    /**
     * Time of the last accepted click on the grid, the genre tabs or the language tabs; each
     * handler drops a click that comes within 500 ms of it.
     */
    private long mlLastClickTime = 0;

    /**
     * Raw genre description from the first row of the genre response, before it is split on ";".
     */
    private String mstrCurrentGenre;

    /**
     * Genre description split on ";"; its entries are appended to mlistGenreData after "All".
     */
    private String[] currentGenre;

    // the width of the Poster image that holded by imageview.
    private int miImgWidth;

    // the height of the Poster image that holded by imageview.
    private int miImgHeight;

    private LinearLayout mllayoutNoData;

    /**
     * Poster grid; it gets 3 columns in phone mode and 5 otherwise.
     */
    private GridView mgridPoster;

    /**
     * Poster width in pixels at the reference screen width INT_DEFAULT_SCREEN_WIDTH; for example,
     * a 1080 px display gives 1080 * 114 / 480 = 256 px in integer math.
     */
    private static final int INT_SEARCH_IMAGE_WIDTH = 114;

    /**
     * Host activity cast in onCreateView, only when getActivity() is non-null; used to show the
     * detail fragment.
     */
    private MainFragmentBaseActivity mMainActivity;

    /**
     * Result-map key of the program type, passed on to the detail fragment.
     */
    public static final String PROGRAM_TYPE = "programtype";

    private static final int INT_DEFAULT_SCREEN_WIDTH = 480;

    /**
     * The following four fields hold the values read from the clicked grid row before they are
     * handed to the detail fragment.
     */
    private String mstrClickedColumnCode;

    private String mstrClickedContentCode;

    private String mstrClickedProgramName;

    private String mstrClickedProgramType;

    private RelativeLayout mrelativeLayoutMain;

    /**
     * Horizontal list that holds the audio-language tabs.
     */
    private HListView mhListViewLanguage;

    /**
     * Language tab labels: "All" first, then each comma-separated entry of the client config;
     * built in onCreate, before the language adapter takes this same list.
     */
    private List<String> mLanguageList;

    /**
     * Comma-separated language list as read from the client config.
     */
    private String mStrLanguage="";

    private VodLanguageNavigationAdapter mVodLanguageNavigationAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Reads the movie and series root column codes, then the column arguments and the language
        // labels, all before onCreateView uses them.
        super.onCreate(savedInstanceState);
        LogEx.d(LOG_TAG, LOG_TAG + " start " + VodFragment.class);
        // A missing config value is only logged; the search request then skips the movie prefix
        // test.
        mstrMovieRootColumn = BaseClientUtil.getPortalConfig("Column_Code_Movies");

        if (StringUtil.isEmptyString(mstrMovieRootColumn)) {
            LogEx.w(LOG_TAG, " get Column_Code_Movies failed.");
        }

        LogEx.d(LOG_TAG, " mMoviesColumnCode=" + mstrMovieRootColumn);

        mstrSeriesRootColumn = BaseClientUtil.getPortalConfig("Column_Code_Series");

        if (StringUtil.isEmptyString(mstrSeriesRootColumn)) {
            LogEx.w(LOG_TAG, " get Column_Code_Series failed.");
        }

        LogEx.d(LOG_TAG, " mSeriesColumnCode=" + mstrSeriesRootColumn);

        // column code and type come from the fragment arguments
        Bundle bundle = getArguments();
        // A key absent from the arguments leaves the field null, which makes the genre loader
        // (column code) or the search loader (column type) return a null request.
        mstrColumnCode = bundle.getString("columncode");
        mstrColumnType = bundle.getString("columntype");
        // "All" goes in first so that language index 0 always means no language filter.
        mLanguageList=new ArrayList<String>();
        mLanguageList.add("All");

        getLanguageString();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view taken from the layout is passed through DisplayManager.scaleView so its size
        // follows the current display.
        View viewResult = inflater.inflate(R.layout.vod_fragment_main, null);
        DisplayManager.scaleView(viewResult);

        mrelativeLayoutMain = (RelativeLayout) viewResult.findViewById(R.id.vod_fragment_poster_show_layout);
        DisplayManager.scaleView(mrelativeLayoutMain);

        hListView = (HListView) viewResult.findViewById(R.id.vod_activity_sec_nav_hlistview);
        DisplayManager.scaleView(hListView);

        //add language list

        mhListViewLanguage = (HListView) viewResult.findViewById(R.id.vod_activity_sec_nav_hlistview_language);
        DisplayManager.scaleView(mhListViewLanguage);

        // The adapter keeps a reference to mLanguageList, so it shows the labels added in
        // onCreate.
        mVodLanguageNavigationAdapter = new VodLanguageNavigationAdapter(getActivity(),mLanguageList);
        mhListViewLanguage.setAdapter(mVodLanguageNavigationAdapter);

        mllayoutNoData = (LinearLayout) viewResult.findViewById(R.id.vod_activity_gridview_show_empty);
        DisplayManager.scaleView(mllayoutNoData);

        DisplayManager.scaleView(mllayoutNoData.findViewById(R.id.vod_txt_no_program_data));

        //add imageview and textview's style
        mgridPoster = (GridView) viewResult.findViewById(R.id.vod_detail_poster_grid_view);
        DisplayManager.scaleView(mgridPoster);

        //change row and col
        if (getActivity() != null) {
            // Assumes the host activity is a MainFragmentBaseActivity.
            mMainActivity = (MainFragmentBaseActivity) getActivity();
            if (MainFragmentBaseActivity.isPhoneMode()) {
                mgridPoster.setNumColumns(3);
            } else {
                mgridPoster.setNumColumns(5);
            }
        }

        // Resets the genre tabs to "All" with index 0 on every view creation, so a re-created view
        // does not keep genres from an earlier load.
        mlistGenreData = new ArrayList<String>();
        mlistGenreData.add("All");
        miCurrentPosition = 0;

        // Order matters: loaders must exist before the adapters, since the grid adapter counts
        // through mloaderSearch, and adapters and listeners must be set before the genre load,
        // whose result touches hListView and the genre adapter.
        initLoader();
        initAdapters();
        setListeners();

        // Starts the genre request; the poster grid is filled only after its result arrives and
        // showView asks the search loader for the first page.
        mloaderGenre.load();

        return viewResult;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Splits the configured languages on commas and appends them after "All"; for example
     * "English,Hindi" gives the tabs "All", "English", "Hindi".
     */
    private void getLanguageString(){

        mStrLanguage = ClientSwithConfig.getVodListFilterLanguage();
        String[] languages=mStrLanguage.split(",");
        for (int i=0;i<languages.length;i++){
            mLanguageList.add(languages[i]);
        }

    }

    /**
     * The grid and genre tabs use this fragment as listener (one for each onItemClick overload);
     * the language tabs get their own inner listener.
     */
    private void setListeners() {
        mgridPoster.setOnItemClickListener(this);
        hListView.setOnItemClickListener(this);

        mhListViewLanguage.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {

                // The absolute difference also drops clicks when the system clock has moved back
                // by less than 500 ms.
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {

                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");

                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    // Updates the selected language and redraws the tabs, then clears the search
                    // loader and refreshes the grid so it shows no posters until the new first
                    // page, which reads miCurrentLanguagePosition, arrives.
                    miCurrentLanguagePosition = position;
                    mVodLanguageNavigationAdapter.notifyDataSetChanged();
                    mloaderSearch.clear();
                    mVODGridViewAdapter.notifyDataSetChanged();
                    mloaderSearch.prepareFirstPageData();

                    LogEx.d(LOG_TAG, "mhListViewLanguage onclick position is : " + position);
                }



            }
        });
    }

    /**
     * Each field list names the response fields that loader keeps for each result row.
     */
    private void initLoader() {
        mloaderGenre = new GenreCommonListDataLoader(getGenreQueryResultFieldList());
        mloaderSearch = new GenreSearchListDataLoader(setSearchVodlistFields());
    }

    private void initAdapters() {
        LogEx.d(LOG_TAG, "---setAdapters--starts");

        mColumnGenreNavigationAdapter = new ColumnGenreNavigationAdapter(getActivity(), mlistGenreData);
        hListView.setAdapter(mColumnGenreNavigationAdapter);

         /* Used by VOD grid view show*/
        mVODGridViewAdapter = new VODGridViewAdapter();
        mgridPoster.setAdapter(mVODGridViewAdapter);

    }

    /**
     * Only the description field carries data; it holds the column's genres joined by ";".
     */
    private List<String> getGenreQueryResultFieldList() {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        listFieldsList.add("description");
        return listFieldsList;
    }

    /**
     * Fields of each search row read later by onUpdateResult, showView and the grid click handler.
     */
    private List<String> setSearchVodlistFields() {
        List<String> listRspFileds = new ArrayList<String>();
        listRspFileds.add("returncode");
        listRspFileds.add("errormsg");
        listRspFileds.add("totalcount");
        listRspFileds.add("programcode");
        listRspFileds.add("programtype");
        listRspFileds.add("posterfilelist");
        listRspFileds.add("columncode");
        listRspFileds.add("posterfilelist");
        listRspFileds.add("posterpath");
        listRspFileds.add("contentcode");
        listRspFileds.add("elapsedtime");
        listRspFileds.add("seriesprogramcode");

        listRspFileds.add("seriesnum");
        listRspFileds.add("seriestype");

        listRspFileds.add("programname");
        listRspFileds.add("countryname");
        listRspFileds.add("releasedate");
        listRspFileds.add("genre");
        listRspFileds.add("director");
        listRspFileds.add("shorttitle");

        listRspFileds.add("ratingid");

        return listRspFileds;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Registers this fragment again as click listener for the grid and the genre tabs; the
     * language tab listener set in setListeners is not touched here.
     */
    public void recoverListeners() {
        mgridPoster.setOnItemClickListener(this);
        hListView.setOnItemClickListener(this);
    }


    /**
     * Genre tab click: same throttle and reload steps as the language tabs, but it changes
     * miCurrentPosition, so the next search request carries the new genre.
     */
    @Override
    public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {
        if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
            LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
        } else {
            mlLastClickTime = System.currentTimeMillis();
            miCurrentPosition = position;
            mColumnGenreNavigationAdapter.notifyDataSetChanged();
            mloaderSearch.clear();
            mVODGridViewAdapter.notifyDataSetChanged();
            mloaderSearch.prepareFirstPageData();
        }
    }

    //Grid view item click event
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid poster click; unlike the tab handlers, this throttle compares the plain difference,
        // without Math.abs.
        long lCurOperateTime = System.currentTimeMillis();
        if (lCurOperateTime - mlLastClickTime <= 500) {
            LogEx.w("Search", "Operate limit,less than 500(ms)!");
            return;
        }

        mlLastClickTime = lCurOperateTime;

        String strDetailFragTag = "VodDetailFragment";
        // Reuses the detail fragment already registered under the tag, if any, so the same
        // instance is reconfigured instead of a new one being made.
        mVodDetailFragment = (VodDetailFragment) getFragmentManager().findFragmentByTag(strDetailFragTag);
        if (mVodDetailFragment == null) {
            mVodDetailFragment = new VodDetailFragment();
        }

        // getData with a null holder returns the row map without binding any view; the row's
        // column code, content code, name and program type are copied into the detail fragment.
        if (mloaderSearch.getData(position, null) != null) {
            mstrClickedColumnCode = StringUtil.getStringFromObject(mloaderSearch.getData(position, null).get("columncode"));
            mstrClickedContentCode = StringUtil.getStringFromObject(mloaderSearch.getData(position, null).get("contentcode"));
            mstrClickedProgramName = StringUtil.getStringFromObject(mloaderSearch.getData(position, null).get("programname"));
            mstrClickedProgramType = StringUtil.getStringFromObject(mloaderSearch.getData(position,null).get(PROGRAM_TYPE));

            mVodDetailFragment.setColumnCode(mstrClickedColumnCode);
            mVodDetailFragment.setSeriesName(mstrClickedProgramName);
            mVodDetailFragment.setProgramType(mstrClickedProgramType);
            mVodDetailFragment.setContentCode(mstrClickedContentCode);
            mVodDetailFragment.setFragmentTitle(mstrClickedProgramName);
            mVodDetailFragment.setMenuTitle(this.getMenuTitle());

            // Phone mode shows the detail fragment with a plain call; other modes ask for the
            // right-slide pad mode.
            if (getActivity() != null) {
                if (MainFragmentBaseActivity.isPhoneMode()) {
                    mMainActivity.setDisplayFragment(mVodDetailFragment,strDetailFragTag,true);
                } else {
                    mMainActivity.setDisplayFragment(mVodDetailFragment,strDetailFragTag, MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,false);
                }
                LogEx.d(LOG_TAG, "skip to movies detail page");
            }
        }
    }

    // Vod search list Loader
    class GenreSearchListDataLoader extends CommonListDataLoader{

        public GenreSearchListDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest(){
            BaseRequest req = new BaseRequest();
            if(mstrColumnType != null){
                req.setMsgCode(1508);
                LogEx.d("CommonListDataLoader", " msgCode = " + req.getMsgCode());
                Map<String, String> mapParams = req.getRequestParamsMap();
                if (mapParams != null) {
                    mapParams.clear();

                    mapParams.put("requestID", String.valueOf(req.getMsgCode()));
                    // This type value is only logged, not sent.
                    int type = ColumnType.TYPE_VIEW_ALL.getIntValue();
                    // Series prefix is tested before movie prefix; for example, with series root
                    // "S1" and column "S12", vodtype is "14" even if the movie root also matches,
                    // and a column matching neither root gets "-1".
                    if(!StringUtil.isEmptyString(mstrSeriesRootColumn) && mstrColumnCode.startsWith(mstrSeriesRootColumn)){
                       mapParams.put("vodtype", String.valueOf(14));
                    }else if(!StringUtil.isEmptyString(mstrMovieRootColumn) && mstrColumnCode.startsWith(mstrMovieRootColumn)){
                        mapParams.put("vodtype","1");
                    }else{
                        mapParams.put("vodtype","-1");
                    }

                    LogEx.d("CommonListDataLoader", "type=" + type);
                    if (null != mstrColumnCode) {
                        LogEx.d("CommonListDataLoader", "m_strColumnCode=" + mstrColumnCode);

                        mapParams.put("columncode",mstrColumnCode);

                    }

                    // The "All" tab, in any letter case, sends no genre parameter, so the search
                    // covers every genre of the column.
                    if (mlistGenreData != null && !StringUtil.isEmptyString(mlistGenreData.get(miCurrentPosition))) {
                        if(!mlistGenreData.get(miCurrentPosition).equalsIgnoreCase("All")){
                            mapParams.put("genre",mlistGenreData.get(miCurrentPosition));
                        }

                    } else {
                        LogEx.d("CommonListDataLoader", "no Category column code ");

                    }

                    // Same rule for languages: "All" sends no audiolang, any other label is sent
                    // as is.
                    if (mLanguageList != null && !StringUtil.isEmptyString(mLanguageList.get(miCurrentLanguagePosition))) {
                        if(!mLanguageList.get(miCurrentLanguagePosition).equalsIgnoreCase("All")){
                            mapParams.put("audiolang",mLanguageList.get(miCurrentLanguagePosition));
                        }

                    } else {
                        LogEx.d("CommonListDataLoader", "no Category column code ");

                    }
                    // Sort type comes from client config, falling back to "6" when it is empty.
                    if(!StringUtil.isEmptyString(ClientSwithConfig.getSearchVodSortType()))
                    {
                        mapParams.put("sorttype", ClientSwithConfig.getSearchVodSortType());
                    }
                    else
                    {
                        mapParams.put("sorttype", "6");
                    }
                    // seriestype is "1" in phone mode and "0" otherwise.
                    if(MainFragmentBaseActivity.isPhoneMode())
                    {
                        mapParams.put("seriestype", "1");
                    }
                    else
                    {
                        mapParams.put("seriestype", "0");
                    }
                    LogEx.d("CommonListDataLoader", "commonSearchListLoader getRequest:" + mapParams.toString());
                    // requestData carries the string form of all parameters put so far, so it does
                    // not include itself.
                    mapParams.put("requestData", mapParams.toString());
                }
            }else{
                LogEx.d("CommonListDataLoader","ColumnType is null");
                req = null;
            }
            return req;
        }

        @Override
        public void onUpdateResult(Map<String, Object> mapResult) {
            String strPosterPath = StringUtil.getStringFromObject(mapResult.get("posterpath"));
            LogEx.d("CommonListDataLoader", "strPosterPath=" + strPosterPath);

            String strPosterURLArray = StringUtil.getStringFromObject(mapResult.get("posterfilelist"));
            LogEx.d("CommonListDataLoader", "strPosterURLArray=" + strPosterURLArray);
            if (!StringUtil.isEmptyString(strPosterURLArray)) {
                // prefer the fourth poster, fall back to the first
                String strPosterURL = StringUtil.getSplitedString(strPosterURLArray,";", 3);
                if(StringUtil.isEmptyString(strPosterURL))
                {
                    strPosterURL= StringUtil.getSplitedString(strPosterURLArray,";", 0);
                }
                LogEx.d("CommonListDataLoader", "strPosterURL=" + strPosterURL);
                if (!StringUtil.isEmptyString(strPosterURL)) {
                    // A null posterpath counts as an empty prefix through getStringNotNull,
                    // leaving the file name alone.
                    mapResult.put("posterfilelist", StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
                } else {
                    LogEx.w("CommonListDataLoader", "strPosterURL is null");
                    // Neither entry found: the row is stored with an empty poster address, and
                    // showView then loads no image for it.
                    mapResult.put("posterfilelist", "");
                }
            }
        }

        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
            LogEx.d("CommonListDataLoader", "onFirstPageDataReady,load rec vod list,iErrorCode: " + iErrorCode);

            if (iErrorCode == 0) {
                mVODGridViewAdapter.notifyDataSetChanged();

            } else if (iErrorCode == 50991021) {
                LogEx.w("CommonListDataLoader", "load data  list is null,iErrorCode: " + iErrorCode);
            } else {
                LogEx.w("CommonListDataLoader", "onFirstPageDataReady,load rec vod list failed!iErrorCode: " + iErrorCode);

            }
        }

        @Override
        public void resetView(CommonViewHolder viewHolder) {
            //reset search list view
            VODGridViewAdapter.ViewHolder gridViewHolder = (VODGridViewAdapter.ViewHolder) viewHolder;

            gridViewHolder.mimgPoster.setTag("");

            // A failure while reading or scaling the default poster is printed and leaves the cell
            // with its previous image.
            try {
                gridViewHolder.mimgPoster.setImageBitmap(BitmapUtil.scaleBitmap(miImgWidth, miImgHeight, BitmapUtil
                        .readBitMap(getActivity(), com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster), 0));
            } catch (Exception e) {
                e.printStackTrace();
            }

            gridViewHolder.mtxtVodName.setText("");
        }

        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> map) {
            if (map == null) {
                LogEx.w("CommonListDataLoader","showView,listview mapResult is null");
                return;
            }

            if (viewHolder == null) {
                LogEx.w("CommonListDataLoader","showView,listview viewHolder is null");
                return;
            }

            final VODGridViewAdapter.ViewHolder tempViewHolder;
            try {
                tempViewHolder = (VODGridViewAdapter.ViewHolder) viewHolder;
            } catch (Exception e) {
                LogEx.w("CommonListDataLoader","showView,listview viewHolder transform failed.");
                return;
            }

            //show program name
            String strProgramName = StringUtil.getStringFromObject(map.get("programname"));

            if (strProgramName == null || StringUtil.isEmptyString(strProgramName)) {
                // A single space keeps the name line in place when the program has no name.
                tempViewHolder.mtxtVodName.setText(" ");
            } else {
                tempViewHolder.mtxtVodName.setText(strProgramName);
            }


            // Compares the measured name width with the poster's layout width: a name that fits is
            // centered without fading, a longer one is left-aligned with a 30 px fading edge.
            Paint paint = tempViewHolder.mtxtVodName.getPaint();
            float fImageViewWidth = tempViewHolder.mimgPoster.getLayoutParams().width;
            float fTxtvewWidth = paint.measureText(String.valueOf(tempViewHolder.mtxtVodName.getText()));

            if(fTxtvewWidth <= fImageViewWidth) {
                tempViewHolder.mtxtVodName.setHorizontalFadingEdgeEnabled(false);
                tempViewHolder.mtxtVodName.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tempViewHolder.mtxtVodName.setHorizontalFadingEdgeEnabled(true);
                tempViewHolder.mtxtVodName.setFadingEdgeLength(30);
                tempViewHolder.mtxtVodName.setGravity(Gravity.LEFT);

            }

            // The poster address is the one onUpdateResult built; an empty address loads no image
            // and keeps the default poster from resetView.
            String strPosterURL = StringUtil.getStringFromObject(map.get("posterfilelist"));
            if (!StringUtil.isEmptyString(strPosterURL)) {

                ImageDisplayMgr.getInstance().showImageView(strPosterURL,
                        tempViewHolder.mimgPoster, miImgWidth, miImgHeight, 0);

            } else {
                LogEx.w("CommonListDataLoader", "get strPosterURL is null");

            }
        }
    }

    /**
     * Loads the column's genre list once per view creation and, on success, fills the genre tabs
     * and starts the first search.
     */
    class GenreCommonListDataLoader extends CommonDataLoader{


        public GenreCommonListDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest(){
            BaseRequest request = new BaseRequest();
            request.setPageNum(1);
            request.setMsgCode(1502);

            Map<String, String> mapParams = request.getRequestParamsMap();
            if(mapParams != null){
                mapParams.clear();

                if(mstrColumnCode == null){
                    LogEx.w(LOG_TAG,"columncode is null");
                    request = null;
                }else{
                    mapParams.put("columncode",mstrColumnCode);
                }
            }
            return request;
        }

        @Override
        public void resetView() {
        }

        @Override
        public void showView(BaseRequest request, BaseResponse rsp) {
            int iErrorCode = rsp.getResultCode();
            LogEx.w(LOG_TAG,"load genre iErrorCode: " + iErrorCode);
            if (iErrorCode == 0) {

                // The genres are read from the description of the first response row only.
                mstrCurrentGenre = StringUtil.getStringFromObject(rsp.getResponseDataList().get(0).get("description"));
                LogEx.d(LOG_TAG,"description: " + mstrCurrentGenre);
                // A null description hides the genre tab row; it is kept INVISIBLE, so it still
                // holds its space.
                if(mstrCurrentGenre != null){
                    currentGenre = mstrCurrentGenre.split(";");
                    hListView.setVisibility(View.VISIBLE);
                }else{
                    hListView.setVisibility(View.INVISIBLE);
                }


                // Appends after "All": for example "Action;Comedy" gives the tabs "All", "Action",
                // "Comedy".
                if(currentGenre != null){
                    for(int i = 0 ; i < currentGenre.length; i ++){
                        mlistGenreData.add(currentGenre[i]);
                    }

                }
                // Setting the adapter again makes the tab list redraw with the new entries.
                hListView.setAdapter(mColumnGenreNavigationAdapter);
                // The first search page is requested only here, so if the genre load fails the
                // poster grid is never filled.
                mloaderSearch.prepareFirstPageData();
            }else if (iErrorCode == 50991021) {
                LogEx.w(LOG_TAG, "load genre  list is null,iErrorCode: " + iErrorCode);
            } else {
                LogEx.w(LOG_TAG,"load genre failed!iErrorCode: " + iErrorCode);
            }
        }
    }

    /**
     * Grid adapter whose count and cell contents come from mloaderSearch; it only inflates and
     * recycles cells.
     */
    class VODGridViewAdapter extends BaseAdapter {

        public VODGridViewAdapter() {

            LogEx.d(LOG_TAG, "create grid view adapter");
            // Integer math; for example, at 720 px wide, 720 * 114 / 480 = 171 px wide and 171 * 4
            // / 3 = 228 px high.
            miImgWidth = DisplayManager.getDisplayWidth() * INT_SEARCH_IMAGE_WIDTH / INT_DEFAULT_SCREEN_WIDTH;
            miImgHeight = miImgWidth * 4 / 3;
        }

        @Override
        public int getCount() {
            // The grid has as many cells as the search loader has rows, so it shows none after
            // clear() until the next page arrives.
            return mloaderSearch.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View viewTarget = null;

            LogEx.d(LOG_TAG, "VODGridViewAdapter start, position = " + position);

            ViewHolder viewHolder;
            if (convertView == null) {
                // With no activity and nothing to recycle, null is returned and no cell is built.
                if (getActivity() == null) {
                    return viewTarget;
                }

                if (MainFragmentBaseActivity.isPhoneMode()) {
                    viewTarget = LayoutInflater.from(getActivity()).inflate(R.layout.vod_fragment_poster_detail, null);
                } else {
                    viewTarget = LayoutInflater.from(getActivity()).inflate(R.layout.vod_fragment_poster_detail_pad, null);
                }

                DisplayManager.scaleView(viewTarget.findViewById(R.id.vod_fragment_layout_posterbg));

                viewHolder = new ViewHolder();
                viewHolder.mtxtVodName = (TextView) viewTarget.findViewById(R.id.vod_search_poster_text_detail);
                DisplayManager.scaleView(viewHolder.mtxtVodName);

                viewHolder.mimgPoster = (ImageView) viewTarget.findViewById(R.id.vod_search_image_poster_detail);
                DisplayManager.scaleView(viewHolder.mimgPoster);
                viewHolder.mimgPoster.setScaleType(ImageView.ScaleType.FIT_XY);

                viewTarget.setTag(viewHolder);
            } else {
                LogEx.d(LOG_TAG, "viewTarget is not null.");

                viewTarget = convertView;

                viewHolder = (ViewHolder) viewTarget.getTag();
            }

            // Hands the holder to the search loader, which fills it for the row at this position;
            // its resetView and showView above are written for this holder type.
            mloaderSearch.getData(position, viewHolder);

            return viewTarget;
        }

        private class ViewHolder extends CommonViewHolder {
            TextView mtxtVodName;
            ImageView mimgPoster;

        }
    }

    //Adapter for Navigator
    public class ColumnNavigationAdapter extends CommonListAdapter {
        private List<CountryListQueryRsp> m_listData;

        public ColumnNavigationAdapter(Context context, List<CountryListQueryRsp> listData) {

            super(context, listData);
            m_listData = listData;
            LogEx.d(LOG_TAG, "new ColumnNavigationAdapter");
        }

        @Override
        public int getCount() {
            return m_listData.size();
        }

        @Override
        public View getView(int iPosition, View convertView, ViewGroup parent) {
            LogEx.d(LOG_TAG, "iPosition:" + iPosition);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.vod_fragment_navigation_text, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_fragment_layout_navigation));
                viewHolder = new ViewHolder();
                viewHolder.navigationTextView = (TextView) convertView.findViewById(R.id.vod_navigation_text);
                DisplayManager.scaleView(viewHolder.navigationTextView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.navigationTextView.setText(m_listData.get(iPosition).getCountryName());

            if (miCurrentPosition == iPosition) {
                viewHolder.navigationTextView
                        .setBackgroundResource(R.drawable.vod_tab_btn_green_small);
            } else {
                viewHolder.navigationTextView
                        .setBackgroundDrawable(null);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView navigationTextView;

        }
    }

    /**
     * Genre tab adapter over the same list object as mlistGenreData, so genres added by the genre
     * loader show after a refresh.
     */
    public class ColumnGenreNavigationAdapter extends CommonListAdapter {
        private List<String> m_listData;

        public ColumnGenreNavigationAdapter(Context context, List<String> listData) {

            super(context, listData);
            m_listData = listData;
            LogEx.d(LOG_TAG, "new ColumnNavigationAdapter");
        }

        @Override
        public int getCount() {
            return m_listData.size();
        }

        @Override
        public View getView(int iPosition, View convertView, ViewGroup parent) {
            LogEx.d(LOG_TAG, "iPosition:" + iPosition);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.vod_fragment_navigation_text, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_fragment_layout_navigation));
                viewHolder = new ViewHolder();
                viewHolder.navigationTextView = (TextView) convertView.findViewById(R.id.vod_navigation_text);
                DisplayManager.scaleView(viewHolder.navigationTextView);
                viewHolder.mLinearLayout=(LinearLayout) convertView.findViewById(R.id.vod_navigation_layout);
                DisplayManager.scaleView(viewHolder.mLinearLayout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.navigationTextView.setText(m_listData.get(iPosition));

            // The selected tab gets white text, focus and the green background; the others get the
            // plain genre text color, no focus and no background, so recycled views do not keep an
            // old highlight.
            if (miCurrentPosition == iPosition) {
                viewHolder.navigationTextView.setTextColor(getResources().getColor(R.drawable.white));

                viewHolder.navigationTextView.setFocusable(true);
                viewHolder.navigationTextView.setFocusableInTouchMode(true);
                viewHolder.mLinearLayout.setBackgroundResource(R.drawable.vod_tab_btn_green_small);
            } else {
                viewHolder.navigationTextView.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                viewHolder.navigationTextView.setFocusable(false);
                viewHolder.navigationTextView.setFocusableInTouchMode(false);
                viewHolder.mLinearLayout.setBackgroundDrawable(null);
            }

            // fade the edge when the text is wider than the tab
            Paint paint = viewHolder.navigationTextView.getPaint();
            float fTxtvewNameWidth = paint.measureText(String.valueOf(viewHolder.navigationTextView.getText()));

            // The fade threshold is a fixed 100 px that is not scaled; for example, a label
            // measuring 120 px is left-aligned with a 30 px fading edge, while one of 80 px is
            // centered.
            float NAV_LC_TXT_ML_LEN = 100;
            if(fTxtvewNameWidth <= NAV_LC_TXT_ML_LEN) {
                viewHolder.navigationTextView.setHorizontalFadingEdgeEnabled(false);
                viewHolder.navigationTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                viewHolder.navigationTextView.setHorizontalFadingEdgeEnabled(true);
                viewHolder.navigationTextView.setGravity(Gravity.LEFT);
                viewHolder.navigationTextView.setFadingEdgeLength(30);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView navigationTextView;
            LinearLayout mLinearLayout;

        }
    }

    /**
     * Language tab adapter over the same list object as mLanguageList; the selected tab is marked
     * with an underline drawable.
     */
    class VodLanguageNavigationAdapter extends CommonListAdapter{

        private List<String> mlistSeries = new ArrayList<String>();

        public VodLanguageNavigationAdapter(Context context, List<String> listData) {
            super(context, listData);
            // Replaces the empty list made at declaration with the shared language list.
            mlistSeries = listData;
            LogEx.d(LOG_TAG, "VodLanguageNavigationAdapter created");
        }

        @Override
        public int getCount() {
            return mlistSeries.size();
        }

        @Override
        public Object getItem(int position) {
            // Both getItem and getItemId return the position itself; the click handler only uses
            // the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogEx.d(LOG_TAG, "iPosition:" + position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.vod_language_navigation_text, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_language_num_navigation));
                viewHolder = new ViewHolder();
                viewHolder.mtxtVeiwSeriesNum = (TextView) convertView.findViewById(R.id.vod_language_navigation_text);
                DisplayManager.scaleView(viewHolder.mtxtVeiwSeriesNum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }



            viewHolder.mtxtVeiwSeriesNum.setText(mlistSeries.get(position));
            // A fresh underline drawable is fetched for every cell drawn.
            Drawable imageUnderline= getActivity().getResources().getDrawable(R.drawable.vod_series_underline);


            if (miCurrentLanguagePosition == position) {
                viewHolder.mtxtVeiwSeriesNum.setTextColor(getResources().getColor(R.drawable.white));
                viewHolder.mtxtVeiwSeriesNum.setFocusable(true);
                viewHolder.mtxtVeiwSeriesNum.setFocusableInTouchMode(true);

                // setCompoundDrawables draws a drawable only within the bounds already set on it,
                // so the bounds are set to its minimum size first.
                imageUnderline.setBounds(0, 0, imageUnderline.getMinimumWidth(), imageUnderline.getMinimumHeight());
                viewHolder.mtxtVeiwSeriesNum.setCompoundDrawables(null, null, null, imageUnderline);
            } else {
                viewHolder.mtxtVeiwSeriesNum.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                viewHolder.mtxtVeiwSeriesNum.setFocusable(false);
                viewHolder.mtxtVeiwSeriesNum.setFocusableInTouchMode(false);


                // Removing the compound drawables clears an underline left on a recycled cell.
                viewHolder.mtxtVeiwSeriesNum.setCompoundDrawables(null, null, null, null);


            }

            return convertView;
        }

        private class ViewHolder extends CommonViewHolder {
            TextView mtxtVeiwSeriesNum;

        }

    }
}

/*
 * Builds the featured home screen: an endlessly wrapping gallery of big posters at the top and
 * four horizontal poster rows below it. onCreateView reads display caps from portal properties and
 * creates one list loader per section. It then binds and scales the widgets and starts the
 * loaders. Each loader's onFirstPageDataReady callback copies or caps its results into the shared
 * lists and counts, then attaches or refreshes the matching adapter. The gallery mixes first-page
 * posters and recommended titles by taking each position modulo their summed count, and a Handler
 * advances it every five seconds while the fragment is resumed.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.GalleryEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.vod.VodHotListOpt;
import com.talletia.iptvclient.android.baseclient.operation.vod.VodNewArrivalListOpt;
import com.talletia.iptvclient.android.baseclient.operation.vod.VodRecommendListOpt;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnTouchListener only to pause the big-poster auto-scroll while the gallery is
 * touched; onTouch returns false, so the gallery still gets every event for its own scrolling and
 * clicks.
 */
public class HomeFragment extends BaseFragment implements View.OnTouchListener
{
	/**
	 * Defaults used when a portal property is missing or empty: 7 big posters per source, 10 items
	 * per hot row and 10 items per new-arrival row.
	 */
	private static final int INT_BIG_POST_DEFAULT_NUM = 7;
    private static final int INT_HOT_VOD_POST_DEFAULT_NUM = 10;
    /**
     * Section keys compared with equals in setVodAdapter and HorizontialViewAdapter; the string
     * passed to an adapter's constructor fixes which loader, list and click handler that adapter
     * uses.
     */
    private static final String HOT_MOVIES_LIST = "Hot Movies";
    private static final String HOT_SERIES_LIST = "Hot Series";
	private static final String New_Arrival_MOVIES_LIST = "New Arrival Movies";
	private static final String New_Arrival_SERIES_LIST = "New Arrival Series";
    private static final int INT_NEW_VOD_POST_DEFAULT_NUM = 10;

	/**
	 * Root view inflated in onCreateView; bindWidget finds every widget inside it, so it must be
	 * set before bindWidget runs.
	 */
	private View mviewHomeFragment = null;
	private MainFragmentBaseActivity mMainActivity = null;

	/**
	 * One loader per section, each an anonymous subclass built in initData whose
	 * onFirstPageDataReady publishes results to its gallery or row.
	 */
	private VodRecommendListOpt mVodRecommendListLoader = null;
	private VodHotListOpt mHotMoviesListOpt = null;
	private VodHotListOpt mHotSeriesListOpt = null;
	private VodNewArrivalListOpt mNewArrivalMoviesListOpt = null;
	private VodNewArrivalListOpt mNewArrivalSeriesListOpt = null;

	/**
	 * Effective caps, overwritten by initData; miBigPosterNum limits recommended titles and
	 * first-page posters separately, so one gallery cycle can hold up to twice this number.
	 */
	private int miBigPosterNum = INT_BIG_POST_DEFAULT_NUM;
    private int miHotVodNum = INT_HOT_VOD_POST_DEFAULT_NUM;
    private int miNewVodNum = INT_NEW_VOD_POST_DEFAULT_NUM;
	
	private LayoutInflater mInflater = null;
	private ScrollView mScrollViewFeatured = null;
	private GalleryEx mGalleryBigPoster = null;
	private LinearLayout mLinLayoutBigPosterGuidePoint = null;
	private HomeRecommendListAdapter mAdapterBigPoster = null;
	private HListView mHListViewHotMovies = null;
	private HListView mHListViewHotSeries = null;
	private HListView mHListViewNewArrivalMovies = null;
	private HListView mHListViewNewArrivalSeries = null;

	private HorizontialViewAdapter mHotMoviesAdapter = null;
	private HorizontialViewAdapter mHotSeriesAdapter = null;
	private HorizontialViewAdapter mNewArrivalMoviesAdapter = null;
	private HorizontialViewAdapter mNewArrivalSeriesAdapter = null;

	/**
	 * Time of the last accepted click in milliseconds, read and updated only by
	 * operationTimeLimit.
	 */
	private long mlLastClickTime = 0;
	/**
	 * Schedules the big-poster auto-scroll; onDestroy removes its pending callbacks and sets it to
	 * null, and onTouch checks for that null.
	 */
	private Handler mHandlerPosterAutoScroll = new Handler();

	/**
	 * Moves the gallery one item by sending it a right D-pad key, then reschedules itself 5000 ms
	 * later; removing pending copies first leaves exactly one copy queued after each run.
	 */
	private Runnable autoFling = new Runnable() {
        @Override
        public void run() {

            if (null != mGalleryBigPoster) {
            	mGalleryBigPoster.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            	mHandlerPosterAutoScroll.removeCallbacks(autoFling);
            	mHandlerPosterAutoScroll.postDelayed(autoFling, 5000);
            }

        }
    };

    /**
     * Lists shared with the loaders: setRecomList fills the recommend list, the other four go to
     * their loaders through setVodList, and skipVodMoviesDetail reads an item from the clicked
     * row's list.
     */
    private List<Map<String, Object>> mHomeRecommendList;
    private List<Map<String, Object>> mHotMoviesList;
    private List<Map<String, Object>> mHotSeriesList;
	private List<Map<String, Object>> mNewArrivalMoviesList;
	private List<Map<String, Object>> mNewArrivalSeriesList;

    /**
     * miRecommendListCount plus mFirstPageCount is the cycle length used as the modulus for every
     * gallery position; miBigPosterLastIndex is the dot currently shown bright.
     */
    private int miRecommendListCount = 0;
    private int miBigPosterLastIndex = 0;
	private int miHotMoviesListCount = 0;
	private int miHotSeriesListCount = 0;
	private int miNewArrivalMoviesListCount = 0;
	private int miNewArrivalSeriesListCount = 0;
    /**
     * Popup built on each first-page poster click from the link URL; the field keeps only the
     * latest one.
     */
    private HomeRecomPostPopWindow mHomeRecomPostPopWindow = null;
    /**
     * First-page posters in the gallery cycle, the loader's count capped to miBigPosterNum; they
     * occupy slots 0 to mFirstPageCount - 1 of each cycle, ahead of the recommended titles.
     */
    private int mFirstPageCount = 0;
    private FirstPageLoader mFirstPageLoader;
    /**
     * Detail fragment found by its tag in the fragment manager when present, or created new, in
     * skipVodMoviesDetail.
     */
    private VodDetailFragment mVodDetailFragment;

    /*
     *
     * 内部静态类-优化VIEW
     */
    private static class HomeRecommendViewHolder extends CommonViewHolder {
    	/**
    	 * Caches the one image of a gallery cell so recycled cells skip findViewById.
    	 */
    	public ImageView bigPosterImage;
    }
    /**
     * Row cell holder; getView passes it to the section loader's getData, and the showView and
     * resetView overrides here cast it back to this type.
     */
    public static class ViewHolderVod extends CommonViewHolder {
        public TextView txtvewVodName;
        public ImageView imageViewVODPoster;
    }
    /**
     * Only sets the fragment title from a string resource; views and data are set up later in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

    	super.onCreate(savedInstanceState);
		setFragmentTitle(getString(R.string.main_fragment_title_featured));
        LogEx.d("Featured", "home create");
    }

	/**
	 * The order holds: initData creates the lists and loaders the query methods need, and
	 * bindWidget finds the gallery and rows that the loader callbacks attach adapters to.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
	    LogEx.d("Featured", "home onCreateView");

        mInflater = inflater;
		// Phone and pad inflate different layouts, and bindWidget looks up the same ids in either
		// without branching.
		if (MainFragmentBaseActivity.isPhoneMode()) {
            mviewHomeFragment = inflater.inflate(R.layout.home_fragment, null);
		}
		else {
            mviewHomeFragment =
                    inflater.inflate(R.layout.home_fragment_pad, null);
		}

        // Kept for the popup and the pad detail display; onResume refreshes it.
        if (getActivity() != null) {
            mMainActivity = ((MainFragmentBaseActivity) getActivity());
        }

        initData();

        bindWidget();

        // Starts the recommend and four row requests; the first-page poster request is started
        // from the recommend loader's callback instead of here.
        queryRecommendDataList();
        queryHotMoviesList();
        queryHotSeriesList();
		queryNewArrivalMoviesList();
		queryNewArrivalSeriesList();

		return mviewHomeFragment;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        // Cancels the auto-scroll so the runnable stops driving the gallery once the fragment is
        // destroyed, then drops the handler.
        LogEx.d("Featured", "home onDestroy");

        if (mHandlerPosterAutoScroll != null) {
        	mHandlerPosterAutoScroll.removeCallbacks(autoFling);
        	mHandlerPosterAutoScroll = null;
        }
        if (mGalleryBigPoster != null) {
        	mGalleryBigPoster.clearAnimation();
        }
        
        super.onDestroy();
    }

    @Override
    public void onStart() {
        LogEx.d("Featured", "home onStart");

        super.onStart();
    }

    @Override
    public void onStop() {
        LogEx.d("Featured", "home onStop");

        super.onStop();
    }

    @Override
    public void onResume() {
        // Restarts the auto-scroll 5000 ms after each resume; removing pending copies first keeps
        // repeated resumes from starting a second chain.
        LogEx.d("Featured", "home onResume");
        if (getActivity() != null) {
            mMainActivity = ((MainFragmentBaseActivity) getActivity());
        }
        
        mHandlerPosterAutoScroll.removeCallbacks(autoFling);
    	mHandlerPosterAutoScroll.postDelayed(autoFling, 5000);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the auto-scroll while the fragment is not in the foreground; onResume restarts it.
        mHandlerPosterAutoScroll.removeCallbacks(autoFling);
        super.onPause();
    }

    /**
     * Reads three caps as integers from portal properties; an empty value keeps the default, and a
     * non-numeric value makes Integer.parseInt throw NumberFormatException. Example:
     * Featured_Hot_Num of 6 limits both hot rows to 6 items.
     */
    private void initData() {
        String strBigPosterNum = AccessLocalInfo.
				getPortalPropertyValueDirectly("Featured_Recommend_Num");
        if (!StringUtil.isEmptyString(strBigPosterNum))
        {
        	miBigPosterNum = Integer.parseInt(strBigPosterNum);
        }

        String strHotVodNum = AccessLocalInfo.
                getPortalPropertyValueDirectly("Featured_Hot_Num");
        if (!StringUtil.isEmptyString(strHotVodNum))
        {
        	miHotVodNum = Integer.parseInt(strHotVodNum);
        }

        String strNewVodNum = AccessLocalInfo.
                getPortalPropertyValueDirectly("Featured_New_Num");
        if (!StringUtil.isEmptyString(strNewVodNum))
        {
        	miNewVodNum = Integer.parseInt(strNewVodNum);
        }
        
        // The lists exist before the query methods run, since those methods return early when a
        // list is null and otherwise hand it to the loader.
        mHomeRecommendList = new ArrayList<>();
        mHotMoviesList = new ArrayList<>();
		mHotSeriesList = new ArrayList<>();
		mNewArrivalMoviesList = new ArrayList<>();
		mNewArrivalSeriesList = new ArrayList<>();

		// Created before the recommend loader, whose callback starts it; that callback only logs
		// if this is null.
		mFirstPageLoader = new FirstPageLoader(getFirstPageRspFields());
        // Whatever the result code, the callback starts the first-page poster request, so the two
        // gallery sources load one after the other; only code 0 copies recommended items through
        // setRecomList, while 50991021 and other codes are logged.
        mVodRecommendListLoader = new VodRecommendListOpt() {
            @Override
            public void onFirstPageDataReady(int iErrCode, String errorMsg) {
                LogEx.d("Featured", " get vod recommend return :"
                        + iErrCode + " " + errorMsg);
                //initialize first page data
                if (mFirstPageLoader == null) {
                    LogEx.w("Featured", "mFirstPageLoader is null");
                    return;
                }
                // The gallery adapter is set in FirstPageLoader's callback, which uses
                // miRecommendListCount from setRecomList to size the cycle.
                mFirstPageLoader.prepareFirstPageData();

                if (iErrCode == 0) {
                    setRecomList();
                } else if(iErrCode == 50991021) {
                    LogEx.w("Featured", "load genre  list is null,iErrorCode: " + iErrCode);
                }else{
                    LogEx.w("Featured", "onFirstPageDataReady,"
                            + "load rec vod list failed!iErrorCode: " + iErrCode);
                }
            }

            // Recommended items are drawn by HomeRecommendListAdapter rather than through this
            // loader, so showView only logs the map.
            @Override
            public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                if(mapResult == null){
                    LogEx.w("Featured", "mapResult is null");
                    return;
                }else{
                    LogEx.d("Featured", "mapResult"+mapResult);
                    return;
                }
            }

            @Override
            public void resetView(CommonViewHolder viewHolder) {
                return;
            }
        };
        // On code 0 with a positive count, creates or refreshes the hot-movies row; a zero count
        // leaves the row without an adapter, and other codes are only logged.
        mHotMoviesListOpt = new VodHotListOpt() {
            @Override
            public void onFirstPageDataReady(int iErrCode, String errorMsg) {
                LogEx.d("Featured", " get hot movies return :"
                        + iErrCode + " " + errorMsg);
                if (mHotMoviesListOpt != null) {
					miHotMoviesListCount = mHotMoviesListOpt.getCount();
                } else {
					miHotMoviesListCount = 0;
                }
                LogEx.d("Featured", "miHotVodListCount: " + miHotMoviesListCount);

                if (iErrCode == 0) {
					if (miHotMoviesListCount > 0) {
                        setVodAdapter(HOT_MOVIES_LIST);
                    }
                } else if(iErrCode == 50991021) {
                    LogEx.w("Featured", "load vodhot list is null,iErrorCode: " + iErrCode);
                }else{
                    LogEx.w("Featured", "load vodhot failed!iErrorCode: " + iErrCode);
                }
            }

            // Fills a row cell from one result map, title first and poster second; a null map
            // leaves the cell as it is.
            @Override
            public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                if (mapResult == null) {
                    LogEx.w("Featured", "mapResult is null");
                    return;
                } else {
                    setVodName(viewHolder, mapResult);
					setVodPoster(viewHolder, mapResult);
                }
            }

            // Puts the placeholder poster and an empty title back into a recycled cell.
            @Override
            public void resetView(CommonViewHolder viewHolder) {
                reSetView(viewHolder);
            }
        };
        // Same flow as the hot-movies loader, feeding the hot-series row through setVodAdapter
        // with HOT_SERIES_LIST.
        mHotSeriesListOpt = new VodHotListOpt() {
            @Override
            public void onFirstPageDataReady(int iErrCode, String errorMsg) {
                LogEx.d("Featured", " get hot series return :"
                        + iErrCode + " " + errorMsg);
                if (mHotSeriesListOpt != null) {
					miHotSeriesListCount = mHotSeriesListOpt.getCount();
                } else {
					miHotSeriesListCount = 0;
                }
                LogEx.d("Featured", "miHotVodListCount: " + miHotSeriesListCount);

                if (iErrCode == 0) {
					if (miHotSeriesListCount > 0) {
                        setVodAdapter(HOT_SERIES_LIST);
                    }
                } else if(iErrCode == 50991021) {
                    LogEx.w("Featured", "load vodhot list is null,iErrorCode: " + iErrCode);
                }else{
                    LogEx.w("Featured", "load vodhot failed!iErrorCode: " + iErrCode);
                }
            }

            @Override
            public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                if (mapResult == null) {
                    LogEx.w("Featured", "mapResult is null");
                    return;
                } else {
                    setVodName(viewHolder, mapResult);
					setVodPoster(viewHolder, mapResult);
                }
            }

            @Override
            public void resetView(CommonViewHolder viewHolder) {
                reSetView(viewHolder);
            }
        };
		// Same flow as the hot-movies loader, feeding the new-arrival movies row.
		mNewArrivalMoviesListOpt = new VodNewArrivalListOpt() {
            @Override
            public void onFirstPageDataReady(int iErrCode, String errorMsg) {
                LogEx.d("Featured", " get new arrival movies return :"
                        + iErrCode + " " + errorMsg);
				if (mNewArrivalMoviesListOpt != null) {
					miNewArrivalMoviesListCount = mNewArrivalMoviesListOpt.getCount();
                } else {
					miNewArrivalMoviesListCount = 0;
                }
				LogEx.d("Featured", "miNewArrivalVodListCount: " + miNewArrivalMoviesListCount);

                if (iErrCode == 0) {
					if (miNewArrivalMoviesListCount > 0) {
						setVodAdapter(New_Arrival_MOVIES_LIST);
                    }
                } else if(iErrCode == 50991021) {
                    LogEx.w("Featured", "load vodhot list is null,iErrorCode: " + iErrCode);
                }else{
                    LogEx.w("Featured", "load vodhot failed!iErrorCode: " + iErrCode);
                }
            }

            @Override
            public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                if (mapResult == null) {
                    LogEx.w("Featured", "mapResult is null");
                    return;
                } else {
                    setVodName(viewHolder, mapResult);
					setVodPoster(viewHolder, mapResult);
                }
            }

            @Override
            public void resetView(CommonViewHolder viewHolder) {
                reSetView(viewHolder);
            }
        };
		// Same flow as the hot-movies loader, feeding the new-arrival series row.
		mNewArrivalSeriesListOpt = new VodNewArrivalListOpt() {
            @Override
            public void onFirstPageDataReady(int iErrCode, String errorMsg) {
                LogEx.d("Featured", " get new arrival series return :"
                        + iErrCode + " " + errorMsg);
				if (mNewArrivalSeriesListOpt != null) {
					miNewArrivalSeriesListCount = mNewArrivalSeriesListOpt.getCount();
                } else {
					miNewArrivalSeriesListCount = 0;
                }
				LogEx.d("Featured", "miNewArrivalSeriesListCount: " + miNewArrivalSeriesListCount);

                if (iErrCode == 0) {
					if (miNewArrivalSeriesListCount > 0) {
						setVodAdapter(New_Arrival_SERIES_LIST);
                    }
                } else if (iErrCode == 50991021) {
                    LogEx.w("Featured", "load vodhot list is null,iErrorCode: " + iErrCode);
                }else{
                    LogEx.w("Featured", "load vodhot failed!iErrorCode: " + iErrCode);
                }
            }

            @Override
            public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
                if (mapResult == null) {
                    LogEx.w("Featured", "mapResult is null");
                    return;
                } else {
                    setVodName(viewHolder, mapResult);
					setVodPoster(viewHolder, mapResult);
                }
            }

            @Override
            public void resetView(CommonViewHolder viewHolder) {
                reSetView(viewHolder);
            }
        };
    }

    /**
     * Fields read from the first-page response: setFirstPagePoster uses posterpath and
     * firstpagefile, and the click handler uses configinfo and posterpath from the same maps.
     */
    private List<String> getFirstPageRspFields()
    {
        List<String> list = new ArrayList<String>();
        list.add("returncode");

        list.add("errormsg");
        list.add("totalcount");
        list.add("pageid");
        list.add("positioncode");
        list.add("framepath");
        list.add("firstpagefile");
        list.add("posterpath");
        list.add("configinfo");
        return list;
    }

    /*
     *
     * description 内部类-大海报首页第一页加载
     */
    public class FirstPageLoader extends CommonListDataLoader
    {

        public FirstPageLoader(List<String> ListResultFields) {
            super(ListResultFields);
        }

        /**
         * Builds the first-page request with message code 1536 and the user's StypeUrl value as
         * the framecode parameter.
         */
        @Override
        public BaseRequest getRequest()
        {
        	BaseRequest req = new BaseRequest();
            req.setMsgCode(1536);
            Map<String, String> paramsMap = req.getRequestParamsMap();
            paramsMap.put("framecode",
                    SDKLoginMgr.getInstance()
                            .getUserInfo("StypeUrl"));
            return req;
        }

        /**
         * Left empty because gallery cells are drawn by HomeRecommendListAdapter, not through this
         * loader.
         */
        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
        }

        @Override
        public void resetView(CommonViewHolder viewHolder) {
        }

        /**
         * Sets the gallery size once both sources are in: on code 0 the first-page count is capped
         * and the dots and adapter are set if either source has items; on failure only recommended
         * titles are used. Example: 3 first-page posters and 7 recommendations give 10 dots and a
         * cycle of 10.
         */
        @Override
        public void onFirstPageDataReady(int iErrCode, String errorMsg) {
            LogEx.d("Featured", " get first page posters return :"
                    + iErrCode + " " + errorMsg);

            if (iErrCode == 0) {
                mFirstPageCount = mFirstPageLoader.getCount();
                if (mFirstPageCount > miBigPosterNum) {
                    mFirstPageCount = miBigPosterNum;
                }
                if ((miRecommendListCount > 0)||(mFirstPageCount > 0)) {
                    creatPointGuide(miRecommendListCount + mFirstPageCount);
                    setRecommendListAdapter();
                }
            } else {
                LogEx.w("Featured", "onFirstPageDataReady,"
                        + "load first page posters failed!iErrorCode: " + iErrCode);
                if (miRecommendListCount > 0) {
                    creatPointGuide(miRecommendListCount);
                    setRecommendListAdapter();
                }
            }
        }

    }

    /**
     * Joins posterpath and firstpagefile into the image URL and loads it into the gallery cell at
     * a base size of 420 by 220, scaled by DisplayManager.
     */
    private void setFirstPagePoster(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
        String strFramePath = (String) mapResult.get("framepath");
        String strFile = (String) mapResult.get("firstpagefile");
        String strPostPath = (String) mapResult.get("posterpath");
        String strUrl = strPostPath + strFile;
        LogEx.d("Featured", "strUrl = " + strUrl);
        if (!StringUtil.isEmptyString(strUrl)) {
            ImageDisplayMgr.getInstance().showImageView(
                    strUrl,
                    ((HomeRecommendViewHolder) viewHolder).bigPosterImage,
                    DisplayManager.getRealWidth(420),
                    DisplayManager.getRealHeight(220),
                    0);
        }
    }

    /**
     * Loads the bigposter URL built by setRecomList; an empty value leaves the cell's current
     * image, which for a newly inflated cell is the index_banner placeholder.
     */
    private void setBigPoster(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
        
        if (mapResult == null) {
            LogEx.w("Featured", "showView,mapResult is null");
            return;
        }
        
        String strPosterURLArray = (String) mapResult.get("bigposter");
        if (!StringUtil.isEmptyString(strPosterURLArray)) {
            ImageDisplayMgr.getInstance().showImageView(
                    strPosterURLArray,
                    ((HomeRecommendViewHolder) viewHolder).bigPosterImage,
                    DisplayManager.getRealWidth(420),
                    DisplayManager.getRealHeight(220),
                    0);
        }
    }

	/**
	 * Loads the map's posterfilelist value into the row cell's poster without a target size; an
	 * empty value leaves the current image in place.
	 */
	private void setVodPoster(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
		if (mapResult == null) {
			LogEx.w("Featured", "showView,mapResult is null");
			return;
		}

		String strPosterURLArray = (String) mapResult.get("posterfilelist");
		LogEx.d("Featured", "strPosterURLArray: " + strPosterURLArray);
		if (!StringUtil.isEmptyString(strPosterURLArray)) {
			ImageDisplayMgr.getInstance().showImageView(
					strPosterURLArray,
					((ViewHolderVod) viewHolder).imageViewVODPoster);
		}
	}

	/**
	 * Centers the title when its measured width fits within the poster's layout width; otherwise
	 * the title is left-aligned with a fading edge. Example: with a 200 px poster, a title
	 * measuring 150 px is centered, and one measuring 260 px is left-aligned and fades.
	 */
	private void setVodName(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
		if (mapResult == null) {
			LogEx.w("Featured", "mapResult is null");
			return;
		}

		String strProgramName = mapResult.get("programname").toString();
		LogEx.d("Featured", "strProgramName: " + strProgramName);
		// An empty name is normalized to an empty string before it is shown.
		if (StringUtil.isEmptyString(strProgramName)) {
			strProgramName = "";
		}
		((ViewHolderVod) viewHolder).txtvewVodName.setText(strProgramName);
		Paint paint = ((ViewHolderVod) viewHolder).txtvewVodName.getPaint();
		float fImageViewWidth = ((ViewHolderVod) viewHolder).imageViewVODPoster
				.getLayoutParams().width;
		float fTxtvewWidth = paint
				.measureText((String.valueOf(((ViewHolderVod) viewHolder).txtvewVodName.getText())));
		LogEx.d("Featured", "iTxtvewWidth: " + fTxtvewWidth
				+ "  strProgramName" + strProgramName + "  iImageViewWidth" + fImageViewWidth);
		if (fTxtvewWidth <= fImageViewWidth) {
			((ViewHolderVod) viewHolder).txtvewVodName.setHorizontalFadingEdgeEnabled(false);
			((ViewHolderVod) viewHolder).txtvewVodName.setGravity(Gravity.CENTER_HORIZONTAL);
		} else {
			((ViewHolderVod) viewHolder).txtvewVodName.setHorizontalFadingEdgeEnabled(true);
			((ViewHolderVod) viewHolder).txtvewVodName.setGravity(Gravity.LEFT);
		}

	}

	/**
	 * Clears the poster tag, shows the default poster and empties the title, so a recycled cell
	 * does not keep the previous item's content.
	 */
	private void reSetView(CommonViewHolder viewHolder) {
		((ViewHolderVod) viewHolder).imageViewVODPoster.setTag("");
		((ViewHolderVod) viewHolder).imageViewVODPoster
				.setImageResource(com.talletia.iptvclient.android.
						lkhd.R.drawable.common_default_poster);
		((ViewHolderVod) viewHolder).txtvewVodName.setText("");
	}

    /**
     * Scales each container, label, divider and list with DisplayManager, then finds and
     * configures the gallery and the four rows; it needs mviewHomeFragment to be inflated first.
     */
    public void bindWidget() {

    	DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.featured_llayout));
    	DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.home_fragment_llayout));
    	DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.big_posters_flayout));
    	DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.home_fragment_hot_new_arrival_llayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.hot_movies_llayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.hot_series_llayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.new_arrival_movies_llayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.new_arrival_series_llayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.hot_movies_txt));
    	DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.hot_series_txt));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.new_arrival_movies_txt));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.new_arrival_series_txt));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.green_line1));
    	DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.green_line2));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.green_line3));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.green_line4));
        DisplayManager.scaleView(mviewHomeFragment
                .findViewById(R.id.hot_movies_hscrollview_rlayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.hot_series_hscrollview_rlayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.new_arrival_movies_hscrollview_rlayout));
		DisplayManager.scaleView(mviewHomeFragment
				.findViewById(R.id.new_arrival_series_hscrollview_rlayout));

        mScrollViewFeatured = (ScrollView)
				mviewHomeFragment.findViewById(R.id.scHomeFragmentContent);
        DisplayManager.scaleView(mScrollViewFeatured);

        mLinLayoutBigPosterGuidePoint = (LinearLayout) 
        		mviewHomeFragment.findViewById(R.id.home_fragment_newvod_point);
        DisplayManager.scaleView(mLinLayoutBigPosterGuidePoint);
        
        mGalleryBigPoster =
				(GalleryEx) mviewHomeFragment.findViewById(R.id.home_fragment_big_posters);
    	DisplayManager.scaleView(mGalleryBigPoster);
    	// The gallery uses an 800 ms step animation, reports selection during flings so the dot
    	// row follows it, and sends touches to this fragment so auto-scroll can pause.
    	mGalleryBigPoster
				.setOnItemClickListener(new BigPosterItemClickListener());
    	mGalleryBigPoster.setAnimationDuration(800);
    	mGalleryBigPoster.setNoFling(true);
    	mGalleryBigPoster.dispatchSetSelected(false);
    	mGalleryBigPoster.setCallbackDuringFling(true);
    	mGalleryBigPoster.setOnItemSelectedListener(new OnPosterSelectedListener());
        mGalleryBigPoster.setOnTouchListener(this);

        mHListViewHotMovies = (HListView) mviewHomeFragment.findViewById(R.id.hot_movies_hlistview);
        DisplayManager.scaleView(mHListViewHotMovies);
		mHListViewHotSeries = (HListView) mviewHomeFragment.findViewById(R.id.hot_series_hlistview);
		DisplayManager.scaleView(mHListViewHotSeries);
		mHListViewNewArrivalMovies = (HListView) mviewHomeFragment.findViewById(R.id.new_arrival_movies_hlistview);
		DisplayManager.scaleView(mHListViewNewArrivalMovies);
		mHListViewNewArrivalSeries = (HListView) mviewHomeFragment.findViewById(R.id.new_arrival_series_hlistview);
		DisplayManager.scaleView(mHListViewNewArrivalSeries);

    }

    /**
     * Pauses auto-scroll on press and schedules it again 5000 ms after release or cancel, but only
     * when recommended titles exist; returns false so the gallery still handles the touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
        case R.id.home_fragment_big_posters:

            if (miRecommendListCount != 0) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                	if (mHandlerPosterAutoScroll != null) {
                		mHandlerPosterAutoScroll.removeCallbacks(autoFling);
                	}

                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (mHandlerPosterAutoScroll != null) {
                    	mHandlerPosterAutoScroll.postDelayed(autoFling, 5000);
                	}

                }
            }
            break;
        default:
            break;
        }
        return false;
    }

    /**
     * Copies up to miBigPosterNum recommended items into mHomeRecommendList and rewrites each
     * map's poster fields as posterpath plus one piece of the ;-separated posterfilelist. The
     * activity's vod-poster position picks the row poster and its big-poster position picks the
     * bigposter entry. miRecommendListCount is then taken from the list size.
     */
    private void setRecomList() {
        int tmpCount = mVodRecommendListLoader.getCount();
        if (tmpCount > miBigPosterNum) {
            tmpCount = miBigPosterNum;
        }

        for (int i = 0; i < tmpCount; i++) {
        	Map<String,Object>  mapResult = mVodRecommendListLoader.getData(i, null);
        	// A null item ends the copy, so the list can hold fewer items than the capped count.
        	if (mapResult == null) {
        		break;
        	}
        	
        	LogEx.d("Featured", "Recommend onUpdateResult");
            String strPosterPath =
                    (String) mapResult.get("posterpath");
            String strPosterURLArray =
                    (String) mapResult.get("posterfilelist");
            LogEx.d("Featured", "strPosterURLArray=" + strPosterURLArray);
            // With an empty posterfilelist neither key is rewritten and the map is added
            // unchanged, so it has no bigposter entry and setBigPoster shows no image for it.
            if (!StringUtil.isEmptyString(strPosterURLArray)) {
                String strPosterURL =
                        StringUtil.getSplitedString(strPosterURLArray,
                                ";",
                                MainFragmentBaseActivity.getVodPosterPosition());
				String strBigPosterURL =
						StringUtil.getSplitedString(strPosterURLArray,
								";",
								MainFragmentBaseActivity.getBigPosterPosition());
                if (!StringUtil.isEmptyString(strPosterURL)) {
                    mapResult.put(
                            "posterfilelist",
                            StringUtil.getStringNotNull(strPosterPath)
                                    .concat(strPosterURL));
                } else {
                    LogEx.w("Featured", "strPosterURL is null");
                    mapResult.put(
                            "posterfilelist", "");
                }
				if (!StringUtil.isEmptyString(strBigPosterURL)) {
					mapResult.put(
							"bigposter",
							StringUtil.getStringNotNull(strPosterPath)
									.concat(strBigPosterURL));
				} else {
					LogEx.w("Featured", "strBigPosterURL is null");
					mapResult.put(
							"bigposter", "");
				}
            }
            mHomeRecommendList.add(mapResult);
        }
        miRecommendListCount = mHomeRecommendList.size();
    }

    /**
     * Moves the bright dot: dims the dot at the previous index, then brightens the dot at the
     * position modulo the cycle length. Example: cycle 10 and gallery position 1073741823 light
     * dot 3. It needs creatPointGuide to have built one dot per slot, which FirstPageLoader does
     * before setting the adapter.
     */
    private class OnPosterSelectedListener
			implements android.widget.AdapterView.OnItemSelectedListener
    {

    	@Override
    	public void onItemSelected(android.widget.AdapterView<?> parent, View view,
    			int iposition, long id)
    	{
    		LogEx.d("Featured", "===enter===");
    		
    		((ImageView) mLinLayoutBigPosterGuidePoint.getChildAt(miBigPosterLastIndex))
    		.setImageResource(R.drawable.banner_point_30);
    		
    		int position = iposition % (mFirstPageCount + miRecommendListCount);
    		
    		LogEx.d("Featured","===olde===" + miBigPosterLastIndex + "===new===" + position);
    		
    		miBigPosterLastIndex = position;
    		
    		((ImageView) mLinLayoutBigPosterGuidePoint.getChildAt(miBigPosterLastIndex))
    		.setImageResource(R.drawable.banner_point_100);
    		LogEx.d("Featured", "===quit===");
    	}

    	@Override
    	public void onNothingSelected(android.widget.AdapterView<?> parent)
    	{
    	}

    }

    /**
     * Rebuilds the dot row with one ImageView per gallery slot, 10 px side margins, the first dot
     * bright and the rest dim; no dots are added while the fragment has no activity.
     */
    private void creatPointGuide(int iPointNum) {
    	
    	LinearLayout layoutPointGuide = mLinLayoutBigPosterGuidePoint;
    	if (layoutPointGuide == null) {
    	    LogEx.w("Featured", "layoutPointGuide is null");
    	    return;
    	}
    	layoutPointGuide.removeAllViews();
    	
    	LogEx.d("Featured", "iPointNum: " + iPointNum);
        
        for (int i = 0; i < iPointNum; i++) {
            if (getActivity() == null) {
                continue;
            }
            
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            if ((i == 0)&&(i < iPointNum)) {
                imageView.setImageDrawable(ResMgr
                        .getResourceDrawable(R.drawable.banner_point_100));
            } else {
                imageView.setImageDrawable(ResMgr
                        .getResourceDrawable(R.drawable.banner_point_30));
            }
            
            layoutPointGuide.addView(imageView);
        }
    }

    /**
     * On the first call, sets the adapter and starts selection near Integer.MAX_VALUE / 2 so the
     * gallery can scroll far either way. When more than one recommended title exists, the start is
     * moved down to a multiple of the cycle so slot 0 shows first. Example: 1073741823 with cycle
     * 10 leaves 3, giving 1073741820. Later calls only refresh.
     */
    private void setRecommendListAdapter() {
        if (mAdapterBigPoster == null) {
            mAdapterBigPoster = new HomeRecommendListAdapter();
            
            int iCurSelItem = Integer.MAX_VALUE / 2;
            if (miRecommendListCount + mFirstPageCount < 0) {
                iCurSelItem = 0;
            } else if(1 < miRecommendListCount){
                int iCurTemp = iCurSelItem % (miRecommendListCount + mFirstPageCount);
                LogEx.d("Featured", "iCurTemp = " + iCurTemp);
                if (iCurTemp != 0) {
                    iCurSelItem -= iCurTemp;
                }
            }
            
            LogEx.d("Featured", "iCurSelItem = " + iCurSelItem);
            mGalleryBigPoster.setAdapter(mAdapterBigPoster);
            mGalleryBigPoster.setSelection(iCurSelItem);
        } else {
            if (mAdapterBigPoster.getCount() > 0) {
                mAdapterBigPoster.notifyDataSetChanged();
            }
        }
    }

	/**
	 * Creates the row's adapter and binds it to its HListView on first use, then notifies it so
	 * the row reads its count again; an empty or unknown key does nothing.
	 */
	private void setVodAdapter(String strVodType) {
		if (StringUtil.isEmptyString(strVodType)) {
			return;
		}

		if (HOT_MOVIES_LIST.equals(strVodType)) {
			if (mHotMoviesAdapter == null) {
				mHotMoviesAdapter = new HorizontialViewAdapter(HOT_MOVIES_LIST);
				mHListViewHotMovies.setAdapter(mHotMoviesAdapter);
			}
			mHotMoviesAdapter.notifyDataSetChanged();
		} else if (HOT_SERIES_LIST.equals(strVodType)) {
			if (mHotSeriesAdapter == null) {
				mHotSeriesAdapter = new HorizontialViewAdapter(HOT_SERIES_LIST);
				mHListViewHotSeries.setAdapter(mHotSeriesAdapter);
			}
			mHotSeriesAdapter.notifyDataSetChanged();
		} else if (New_Arrival_MOVIES_LIST.equals(strVodType)) {
			if (mNewArrivalMoviesAdapter == null) {
				mNewArrivalMoviesAdapter = new HorizontialViewAdapter(New_Arrival_MOVIES_LIST);
				mHListViewNewArrivalMovies.setAdapter(mNewArrivalMoviesAdapter);
			}
			mNewArrivalMoviesAdapter.notifyDataSetChanged();
		} else if (New_Arrival_SERIES_LIST.equals(strVodType)) {
			if (mNewArrivalSeriesAdapter == null) {
				mNewArrivalSeriesAdapter = new HorizontialViewAdapter(New_Arrival_SERIES_LIST);
				mHListViewNewArrivalSeries.setAdapter(mNewArrivalSeriesAdapter);
			}
			mNewArrivalSeriesAdapter.notifyDataSetChanged();
		}
	}

    /**
     * One adapter class serves all four rows; the key given to the constructor picks the loader,
     * and the item count is capped at miHotVodNum for hot rows or miNewVodNum for new-arrival
     * rows. Example: 25 hot items with a cap of 10 show 10.
     */
    private class HorizontialViewAdapter extends BaseAdapter {

    	private ViewHolderVod mViewHolder;
    	private String strVodType = "";

    	public HorizontialViewAdapter(String strVodType) {
    		this.strVodType = strVodType;
    	}

        @Override
        public int getCount() {
        	if (HOT_MOVIES_LIST.equals(strVodType)) {
	            if (mHotMoviesListOpt != null) {
					return (mHotMoviesListOpt.getCount() > miHotVodNum
							? miHotVodNum : mHotMoviesListOpt.getCount());
	            }
        	} else if (HOT_SERIES_LIST.equals(strVodType)) {
				return (mHotSeriesListOpt.getCount() > miHotVodNum
						? miHotVodNum : mHotSeriesListOpt.getCount());
			} else if (New_Arrival_MOVIES_LIST.equals(strVodType)) {
				return (mNewArrivalMoviesListOpt.getCount() > miNewVodNum
						? miNewVodNum : mNewArrivalMoviesListOpt.getCount());
			} else if (New_Arrival_SERIES_LIST.equals(strVodType)) {
				return (mNewArrivalSeriesListOpt.getCount() > miNewVodNum
						? miNewVodNum : mNewArrivalSeriesListOpt.getCount());
			}
            return 0;
        }

        /**
         * Reads the item straight from the section loader with no holder; an unknown key or a null
         * loader gives null.
         */
        @Override
        public Object getItem(int position) {
            Map<String, Object> map = null;

        	if (HOT_MOVIES_LIST.equals(strVodType)) {
	            if (mHotMoviesListOpt != null) {
	            	map = mHotMoviesListOpt.getData(position, null);
	            }
        	} else if (HOT_SERIES_LIST.equals(strVodType)) {
	            if (mHotSeriesListOpt != null) {
	            	map = mHotSeriesListOpt.getData(position, null);
	            }
			} else if (New_Arrival_MOVIES_LIST.equals(strVodType)) {
				if (mNewArrivalMoviesListOpt != null) {
					map = mNewArrivalMoviesListOpt.getData(position, null);
				}
			} else if (New_Arrival_SERIES_LIST.equals(strVodType)) {
				if (mNewArrivalSeriesListOpt != null) {
					map = mNewArrivalSeriesListOpt.getData(position, null);
				}
			}
        	return map;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates and scales the phone or pad cell layout only for a new view and keeps its
         * holder in the tag. It then passes the holder to the section loader's getData. The row's
         * click listener is installed again on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

			LogEx.d("Featured", "getView begin,position:" + position);
			if (convertView == null) {
				if (MainFragmentBaseActivity.isPhoneMode()) {
					convertView = LayoutInflater.from(getActivity()).inflate(R.layout.
							vod_fragment_poster_detail, null);
				}
				else { //pad
					convertView = LayoutInflater.from(getActivity()).inflate(R.layout.
							vod_fragment_poster_detail_pad, null);
				}
				DisplayManager.scaleView(convertView);
				DisplayManager.scaleView((convertView).
						findViewById(R.id.vod_fragment_layout_posterbg));
				DisplayManager.scaleView((convertView).
						findViewById(R.id.vod_search_image_poster_detail));
				DisplayManager.scaleView((convertView).
						findViewById(R.id.vod_search_poster_text_detail));

				mViewHolder = new ViewHolderVod();
				mViewHolder.txtvewVodName =
						(TextView) convertView.findViewById(R.id.vod_search_poster_text_detail);
				mViewHolder.imageViewVODPoster =
						(ImageView) convertView.findViewById(R.id.vod_search_image_poster_detail);
				convertView.setTag(mViewHolder);

			} else {
				mViewHolder = (ViewHolderVod) convertView.getTag();
			}
        	if (HOT_MOVIES_LIST.equals(strVodType)) {
				if (mHotMoviesListOpt != null) {
					mHotMoviesListOpt.getData(position, mViewHolder);
				}
				// Ignores clicks within 500 ms of the last accepted one, then opens the detail
				// view for the item at that position in the list given to the loader.
				mHListViewHotMovies.setOnItemClickListener(new it.sephiroth.android
						.library.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?>
													parent, View view, int position, long id) {
						if (operationTimeLimit()) {
							return;
						}
						skipVodMoviesDetail(mHotMoviesList, position);
					}
				});
        	} else if (HOT_SERIES_LIST.equals(strVodType)) {
				if (mHotSeriesListOpt != null) {
					mHotSeriesListOpt.getData(position, mViewHolder);
				}
				mHListViewHotSeries.setOnItemClickListener(new it.sephiroth.android
						.library.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?>
													parent, View view, int position, long id) {
						if (operationTimeLimit()) {
							return;
						}
						skipVodMoviesDetail(mHotSeriesList, position);
					}
				});
			} else if (New_Arrival_MOVIES_LIST.equals(strVodType)) {
				if (mNewArrivalMoviesListOpt != null) {
					mNewArrivalMoviesListOpt.getData(position, mViewHolder);
				}
				mHListViewNewArrivalMovies.setOnItemClickListener(new it.sephiroth.android
						.library.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?>
													parent, View view, int position, long id) {
						if (operationTimeLimit()) {
							return;
						}
						skipVodMoviesDetail(mNewArrivalMoviesList, position);
					}
				});
			} else if (New_Arrival_SERIES_LIST.equals(strVodType)) {
				if (mNewArrivalSeriesListOpt != null) {
					mNewArrivalSeriesListOpt.getData(position, mViewHolder);
				}
				mHListViewNewArrivalSeries.setOnItemClickListener(new it.sephiroth.android
						.library.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?>
													parent, View view, int position, long id) {
						if (operationTimeLimit()) {
							return;
						}
						skipVodMoviesDetail(mNewArrivalSeriesList, position);
					}
				});
			}

            return convertView;
        }
    }

    /**
     * Endless gallery adapter that reports Integer.MAX_VALUE items once any poster exists and maps
     * each position onto the cycle: first-page posters come first, then recommended titles.
     */
    private class HomeRecommendListAdapter extends BaseAdapter {

    	private HomeRecommendViewHolder mViewHolder;

        @Override
        public int getCount() {
            if (miRecommendListCount + mFirstPageCount <= 0) {
                return 0;
            }
            // endless gallery: positions wrap around the poster count
            return Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            Object item = null;
            // Example: with 3 first-page and 7 recommended items, position 15 gives slot 5, which
            // is recommended item 2.
            int tmpPos = position % (miRecommendListCount + mFirstPageCount);
            if (tmpPos >= 0 && tmpPos < mFirstPageCount) {
                item = mFirstPageLoader.getData(tmpPos, null);
            } else if (tmpPos >= mFirstPageCount
                    && tmpPos < miRecommendListCount + mFirstPageCount) {
                int tmpRec = tmpPos - mFirstPageCount;
                item = mHomeRecommendList.get(tmpRec);
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the same position mapping as getItem to decide whether the cell shows a
            // first-page poster or a recommended title.
            int iSelectedPos = position % (miRecommendListCount + mFirstPageCount);
            LogEx.d("Featured", "iSelectedPos=" + iSelectedPos);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.home_fragment_gallery_item, null);
                mViewHolder = new HomeRecommendViewHolder();
                DisplayManager.scaleView(convertView);
                mViewHolder.bigPosterImage =
                        (ImageView) convertView.findViewById(R.id.home_fragment_big_poster);
                DisplayManager.scaleView(mViewHolder.bigPosterImage);
                mViewHolder.bigPosterImage.setScaleType(ImageView.ScaleType.FIT_XY);
                mViewHolder.bigPosterImage.setLayoutParams(new Gallery.LayoutParams(
                        Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
                // Placeholder banner kept until a poster URL loads, or for good when the slot has
                // no URL.
                mViewHolder.bigPosterImage.setImageResource(R.drawable.index_banner);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (HomeRecommendViewHolder) convertView.getTag();
            }

            if (iSelectedPos >= 0 && iSelectedPos < mFirstPageCount) {
                Map<String, Object> mapResult = mFirstPageLoader.getData(iSelectedPos, null);
                if (mapResult != null) {
                    setFirstPagePoster(mViewHolder, mapResult);
                }
            } else if (iSelectedPos >= mFirstPageCount
                    && iSelectedPos < miRecommendListCount + mFirstPageCount) {
                int tmpPos = iSelectedPos - mFirstPageCount;
                Map<String, Object> mapResult = mHomeRecommendList.get(tmpPos);
                if (mapResult != null) {
                    setBigPoster(mViewHolder, mapResult);
                }
            }
            return convertView;
        }
    }

    /**
     * First-page slots open a popup for the poster's link, and recommended slots open the detail
     * view; clicks within 500 ms of the last accepted one are ignored.
     */
    private class BigPosterItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    	@Override
    	public void onItemClick(android.widget.AdapterView<?> parent, View view,
    			int position, long id)
    	{
    		if (operationTimeLimit()) {
    			return;
    		}

    		int iPosition =
                    position % (miRecommendListCount + mFirstPageCount);
                       
            if (iPosition < mFirstPageCount) {
                Map<String, Object> mapResult = mFirstPageLoader.getData(iPosition, null);
                
                String StrConfig = (String) mapResult.get("configinfo");
                LogEx.d("Featured", "StrConfig:" +StrConfig);
                // configinfo is parsed into a map, and its linkurl entry is the target page of the
                // first-page poster.
                Map<String, String> mapLinkUrl = BaseClientUtil.stringToMap(StrConfig);

                String strPostPath = (String) mapResult.get("posterpath");
                
                String strLinkUrl = mapLinkUrl.get("linkurl");
                LogEx.d("Featured", "strLinkUrl = " + strLinkUrl);
                
                String strIP = SDKLoginMgr.getInstance().getSerIpAddress();
                String iPort = SDKLoginMgr.getInstance().getEPGPort();
                // An empty EPG port falls back to 8080.
                if (StringUtil.isEmptyString(iPort))
                {
                	iPort = "8080";
                }
                SDKLoginMgr.getInstance().getHTTPSessionID();
                
                // An empty linkurl, or the literal text null, means the poster has no link, so
                // nothing opens.
                if ((StringUtil.isEmptyString(strLinkUrl))||(strLinkUrl.equals("null"))) {
                    LogEx.d("Featured", " no big poster " + iPosition);
                    return;
                }

                String strUrl = "http://" + strIP + ":" + iPort + "/iptvepg"
                        + strPostPath.substring(2) + strLinkUrl;
                LogEx.d("Featured", "strUrl = " + strUrl);
                
                mHomeRecomPostPopWindow = new HomeRecomPostPopWindow(mMainActivity, strUrl);
                
                mHomeRecomPostPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                
            } else {
                skipVodMoviesDetail(mHomeRecommendList,iPosition-mFirstPageCount);
            }
    	}

    }

	/**
	 * Rejects an empty list or an out-of-range position, then fills the detail fragment, reused by
	 * tag when present, with the item's content code, title, column code and program type. On a
	 * phone it is shown through setDisplayFragment with true; on a pad it slides in from the
	 * right.
	 */
	private void skipVodMoviesDetail(List<Map<String, Object>> map, int iPosition) {

		if (map == null || map.size() <= 0) {
			LogEx.w("Featured", "map is null");
			return;
		}
		if (iPosition < 0 || iPosition >= map.size()) {
			LogEx.w("Featured", "iPosition is error");
			return;
		}
		LogEx.d("Featured", "iPosition ： " + iPosition);
		String description = "VodDetailFragment";

		mVodDetailFragment =
				(VodDetailFragment) getFragmentManager().findFragmentByTag(description);
		if (mVodDetailFragment == null) {
			mVodDetailFragment = new VodDetailFragment();
		}

		String strProgramName = "";
        String strContentCode = "";
		String strColumnCode = "";
		String strProgramType = "";
		Map<String, Object> mapResult = map.get(iPosition);
		if (mapResult != null) {
			strProgramName = StringUtil.getStringFromObject(mapResult.get("programname"));
            strContentCode =
					StringUtil.getStringFromObject(mapResult.get("contentcode"));
			strColumnCode =
					StringUtil.getStringFromObject(mapResult.get("columncode"));
			strProgramType =
					StringUtil.getStringFromObject(mapResult.get("programtype"));
		}
		
		LogEx.d("Featured", "strProgramName ： " + strProgramName);
		LogEx.d("Featured", "strProgramCode ： " + strContentCode);
		LogEx.d("Bookmark", "strColumnCode: " + strColumnCode);
		LogEx.d("Favorites", "strProgramType: " + strProgramType);

		mVodDetailFragment.setContentCode(strContentCode);
		mVodDetailFragment.setFragmentTitle(strProgramName);
		mVodDetailFragment.setMenuTitle(getMenuTitle());
		mVodDetailFragment.setColumnCode(strColumnCode);
		mVodDetailFragment.setProgramType(strProgramType);
		// Only program type 14 also passes the title as the series name.
		if ((!StringUtil.isEmptyString(strProgramType)) && (strProgramType.equals("14"))) {
			mVodDetailFragment.setSeriesName(strProgramName);
		}

        if (getActivity() != null) {
			if (MainFragmentBaseActivity.isPhoneMode()) {
                ((MainFragmentBaseActivity) getActivity()).setDisplayFragment(mVodDetailFragment, description, true);
			}
			else {
				mMainActivity.setDisplayFragment(mVodDetailFragment, description,
                        MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
			}
		}
		LogEx.d("Featured", "skipToVodDetailActivity end");
	}


	/**
	 * Starts the recommend request after checking that the loader and the list exist; its callback
	 * in turn starts the first-page poster request.
	 */
	private void queryRecommendDataList() {
		LogEx.d("Featured", "start queryRecommendDataList");

        if (mVodRecommendListLoader == null) {
            LogEx.w("Featured", "mVodRecommendListLoader is null");
            return;
        }
        if (mHomeRecommendList == null) {
            LogEx.w("Featured", "mHomeRecommendList is null");
            return;
        }
        mVodRecommendListLoader.prepareFirstPageData();
	}

	private void queryHotMoviesList() {
		LogEx.d("Featured", "start queryHotMoviesList");

		if (mHotMoviesListOpt == null) {
            LogEx.w("Featured", "mHotMoviesListOpt is null");
            return;
        }
		if (mHotMoviesList == null) {
            LogEx.w("Featured", "mHotMoviesList is null");
            return;
        }

		// Each row loader gets a type code and the list it should use: hot movies 1, hot series
		// 10, new-arrival movies 1 and new-arrival series 14.
		mHotMoviesListOpt.setVodType("1");
		mHotMoviesListOpt.setVodList(mHotMoviesList);
		mHotMoviesListOpt.prepareFirstPageData();
	}

	private void queryHotSeriesList() {
		LogEx.d("Featured", "start queryHotSeriesList");

		if (mHotSeriesListOpt == null) {
			LogEx.w("Featured", "mHotSeriesListOpt is null");
			return;
		}
		if (mHotSeriesList == null) {
			LogEx.w("Featured", "mHotSeriesList is null");
			return;
		}

		mHotSeriesListOpt.setVodType("10");
		mHotSeriesListOpt.setVodList(mHotSeriesList);
		mHotSeriesListOpt.prepareFirstPageData();
	}

	private void queryNewArrivalMoviesList() {
		LogEx.d("Featured", "start queryNewArrivalMoviesList");

		if (mNewArrivalMoviesListOpt == null) {
			LogEx.w("Featured", "mNewArrivalMoviesListOpt is null");
			return;
		}
		if (mNewArrivalMoviesList == null) {
			LogEx.w("Featured", "mNewArrivalMoviesList is null");
			return;
		}

		mNewArrivalMoviesListOpt.setVodType("1");
		mNewArrivalMoviesListOpt.setVodList(mNewArrivalMoviesList);
		mNewArrivalMoviesListOpt.prepareFirstPageData();
	}

	private void queryNewArrivalSeriesList() {
		LogEx.d("Featured", "start queryNewArrivalSeriesList");

		if (mNewArrivalSeriesListOpt == null) {
			LogEx.w("Featured", "mNewArrivalSeriesListOpt is null");
			return;
		}
		if (mNewArrivalSeriesList == null) {
			LogEx.w("Featured", "mNewArrivalSeriesList is null");
			return;
		}

		mNewArrivalSeriesListOpt.setVodType("14");
		mNewArrivalSeriesListOpt.setVodList(mNewArrivalSeriesList);
		mNewArrivalSeriesListOpt.prepareFirstPageData();
	}

	/**
     * <action 操作时间限制 >
     * 判断连续操作时间间隔，判断是否超过设置的时间差(为500ms)并将最后一次操作的时间记录为当前时间
     */
    private boolean operationTimeLimit()
    {
    	
        // Returns true to reject the action when the last accepted one was 500 ms or less ago; the
        // time is recorded only for accepted actions. Example: taps at 0, 300 and 600 ms after an
        // accepted tap give accepted, rejected, accepted.
        long lCurOperateTime = System.currentTimeMillis();
        if ((lCurOperateTime - mlLastClickTime) > 500) {
            mlLastClickTime = lCurOperateTime;
        } else {
            LogEx.w("Featured", "Operate limit,less than 500(ms)!");
            return true;
        }
        return false;
    }

}

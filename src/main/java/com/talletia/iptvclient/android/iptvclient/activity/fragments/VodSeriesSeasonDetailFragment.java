/*
 * Shows one series' season list with its poster, text, price, star rating, favourite and lock
 * state, and a grid with one cell per season. onCreateView reads the series head detail given
 * through setSeriesHeadDetailRsp and builds the loaders. It starts three loads: the favourite
 * search, which then starts the lock-state search, the star rating, and the season list. It fills
 * the view and sends an auth-only order request whose first answer only updates the price line.
 * The season list answer starts a chain: the series bookmark picks a season, that season's
 * episodes load, the season bookmark picks an episode, and that episode's detail sets the trailer
 * and the episode the play button uses. Tapping a season loads its detail and opens a season
 * detail fragment. The async callbacks all share the fragment's fields, and the head detail must
 * be set before the view is created because initLoader reads it directly.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.CommonListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarDialog;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarUtil;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.consttype.FavoriteType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.helper.WillPlayInLittleWindowListener;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.VodBookMarkOpt;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteSearchLoader;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockSearchDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.operation.rate.AddUserStarRatingDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.rate.GetStarRatingDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.vod.VodDetailByContentLoader;
import com.talletia.iptvclient.android.baseclient.operation.vod.VodSeriesChildDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.vod.VodSeriesSeasonDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRspList;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;
import com.talletia.iptvclient.android.baseclient.ui.NormalRegularTextView;
import com.talletia.iptvclient.android.baseclient.util.Commons;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;
import com.talletia.iptvclient.android.baseclient.voplayer.VOPlayerFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for a series' season overview; it acts as the OrderWindow callback, so order and auth
 * answers for both the page-level request and the play button come back through receiveOrderRsp
 * and receiveAuthFailRsp.
 */
public class VodSeriesSeasonDetailFragment extends BaseFragment implements OrderWindow.OnOrderCallBack,
        WillPlayInLittleWindowListener {
    private LinearLayout mMainLayout;
    private FrameLayout mFragmentLayout;
    private static final String LOG_TAG = "VodSeriesSeasonDetailFragment";
    /**
     * Time of the last accepted click, shared by every handler in setOnClickListener and the
     * season grid, so a tap on any control within 500 ms of an accepted tap on any other control
     * is dropped.
     */
    private long mlLastClickTime = 0;
    private GridView mGridView;
    private VodSeriesSeasonDataLoader mVodSeriesSeasonDataLoader;
    private VodDetailByContentLoader mVodDetailByContentLoader;
    private VodSeriesChildDataLoader mVodSeriesChildDataLoader;
    private SeriesFavoriteAddDataLoader mSeriesFavoriteAddDataLoader;
    private SeriesFavoriteDeleteDataLoader mSeriesFavoriteDeleteDataLoader;
    private VodBookMarkOpt mVodBookMarkOpt;
    private WeakReference<Context> mWeakReferenceContext = null;
    private RatingBarDialog mRatingBarDialog = null;
    /**
     * Sum of all user ratings from the server, on a 0-10 scale; the star value shown is
     * m_iRatingSum / m_iRatingNum / 2, e.g. sum 28 over 4 ratings gives 3.5 stars.
     */
    private int m_iRatingSum = 0;
    /**
     * Number of ratings; it starts at 1 and is clamped to at least 1 when read from the server, so
     * the average never divides by zero.
     */
    private int m_iRatingNum = 1;
    private AddUserStarRatingDataLoader mAddUserStarRatingDataLoader;
    private GetStarRatingDataLoader mGetVodStarRatingDataLoader;
    /**
     * Last rating sent, in half-star units, the dialog's star value times two.
     */
    private int m_iAddRating = 0;
    private RatingBar mRatingBarShowResult;
    private AddLockLoader mAddLockLoader;
    private DeleteLockLoader mDeleteLockLoader;
    private SearchLockStateLoader mSearchLockStateLoader;
    private FavoriteSearchLoader mFavoriteSearchLoader;
    /**
     * Favourite state, set by the favourite search, add and delete answers; the favourite click
     * reads it to choose between delete and add.
     */
    private boolean mbIsFavourite = false;
    /**
     * Lock state, set by the lock search, add and delete answers; the lock click reads it to
     * choose which password check to open.
     */
    private boolean mbIsLock = false;
    /**
     * Two separate password checkers are kept because each has its own callback, one starting the
     * add-lock load and one starting the delete-lock load.
     */
    private LimitLevelLockUtil mLimitAddLevelLockUtil;
    private LimitLevelLockUtil mLimitDeleteLevelLockUtil;
    /**
     * Set from outside through setHasPreview; when false, fillViewInfo greys out the preview
     * button until searchBreakPointVod finds a trailer.
     */
    private boolean hasPreview = false;
    /**
     * Tells gotoPlay to play the trailer instead of the episode; it is true only while the preview
     * click runs gotoPlay.
     */
    private boolean mbIsPreview = false;
    /**
     * Set when the tapped season's detail contains a trailer and passed to the season detail
     * fragment as its preview flag.
     */
    private boolean isPreview = false;
    /**
     * Set by destroy so that searchBreakPointVod starts no new detail load after the fragment is
     * gone.
     */
    private boolean mbIsDestroyed = false;
    /**
     * Trailer entry (video type "20") played by the preview button; it is set from outside, by
     * searchBreakPointVod, or by the season detail load.
     */
    private VodDetailRsp m_seriesTailerRsp;
    /**
     * Episode list of the break-point season, as maps read by key "contentcode" and "columncode".
     */
    private List<Map<String, String>> mChildList;
    /**
     * Seasons in grid order; the adapter shares this list, and the bookmark and grid clicks index
     * into it.
     */
    private List<VodDetailRsp> mSeasonChildList;
    /**
     * Grid index of the highlighted season, 0 at start; the season number handed to the detail
     * page is this plus one.
     */
    private int miCurrentPosition = 0;
    private String mStrSeriesContentcode;
    private String mStrSeriesColumnCode;
    /**
     * Passed as "iplimitflag" in the episode order parameters; it may still be null when no setter
     * call was made.
     */
    private String mstrIpLimitFlag;
    /**
     * Player created by the latest gotoPlay call; destroy releases it when the little window is in
     * use.
     */
    private BasePlayerFragment mPlayerFragment;
    /**
     * Player manager made in onCreate, which runs before onCreateView, so gotoPlay can always hand
     * it to the play helpers.
     */
    private BasePlayerMgr playMgr;
    private VodDetailRspList mvodDetailListRsp;
    /**
     * Current season entry: set by the series bookmark, by a grid tap, and then replaced by the
     * first entry of the season detail answer; gotoPlay and the season detail request read it.
     */
    private VodDetailRsp m_vodDetailRsp;
    private String mStrProgramName;
    private LinearLayout mLinearLayoutLike;
    private LinearLayout mLinearLayoutFav;
    private ImageView mimgViewFavorite;
    private LinearLayout mLinearLayoutRate;
    private ImageView mimgViewRatingImage;
    private LinearLayout mLinearLayoutLock;
    private ImageView mimgViewLock;
    private ImageView mimgViewUnlock;
    private TextView mtxtvewFavorite;
    private TextView mtxtvewLock;
    private SeriesSeasonNavigationAdapter mSeriesSeasonNavigationAdapter;
    private VodDetailRsp m_seriesSeasonTailerRsp;
    /**
     * Episode that the play button orders and plays, chosen by searchBreakPointVod; until that
     * chain finishes the play button does nothing.
     */
    private VodDetailRsp m_seriesSingleRsp;
    private MainFragmentBaseActivity mMainActivity;
    /**
     * Series head detail handed in before the view is created; almost every method reads its codes
     * or texts.
     */
    private VodDetailRsp m_seriesHeadDetailRsp;
    private VodSeriesDetailFragmentNew mVodSeriesDetailFragmentNew;
    private SeriesHeadDetailListDataLoader mSeriesHeadDetailListDataLoader;
    private OrderWindow mOrderWindow;
    private NormalRegularTextView mnTxtvewAudioInfo;
    private TextView mtxtSeriesName;
    private ImageView mimgPoster;
    private TextView txtViewDurationYearGenre;
    private TextView txtViewDescription;
    private TextView txtViewLead;
    private TextView txtViewActor;
    private Button mbtnPreview;
    private Button mbtnPlay;
    private ScrollView mscrollAll;
    private TextView txtViewPrice;
    private TextView txtViewPriceHint;
    /**
     * Format string passed to CommonMethodUtil.getDollorPrice; initData builds it from the fee
     * label, a space and the configured decimal setting.
     */
    private String mStrFormat = "";
    /**
     * True until the first order or auth answer arrives; that answer only updates the price line,
     * and later answers are treated as play requests.
     */
    private boolean isAuthOnly = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps run in a set order: initData sets the codes and callbacks, bindWidget finds
        // the views, initLoader builds loaders from the codes, and startLoader runs them;
        // callbacks write to views, so views must exist before any load starts.
        View view = inflater.inflate(R.layout.vod_series_season_detail_new, container, false);
        DisplayManager.scaleView(view);
        initData();
        bindWidget(view);
        initLoader();
        startLoader();
        if (m_seriesHeadDetailRsp != null) {
            fillViewInfo(m_seriesHeadDetailRsp);
        }
        // Page-level auth with series parameters and contenttype "14"; because isAuthOnly is still
        // true, its answer only decides whether the price is shown as already ordered.
        Map<String, Object> mapAuthParams = getPopupMapParams();
        LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
        mOrderWindow.orderVod(mapAuthParams, 0, true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogEx.d(LOG_TAG, "life cicle: onActivityCreated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogEx.d(LOG_TAG, "life cicle: onCreate");
        playMgr = new BasePlayerMgr();
    }

    @Override
    public void onDestroy() {
        LogEx.d(LOG_TAG, "life cicle: onDestroy");
        // Loaders and the player are released before the base class tears the fragment down, so
        // late answers find cleared loaders.
        this.destroy();
        super.onDestroy();
    }

    /**
     * Releases all loaders and the little-window player.
     */
    public void destroy() {
        // Each loader is cleared and destroyed only if it was created; a null check is needed
        // because initLoader may not have run if the view was never created.
        mbIsPreview = false;
        if (mAddUserStarRatingDataLoader != null) {
            mAddUserStarRatingDataLoader.clear();
            mAddUserStarRatingDataLoader.destroy();
        }
        if (mGetVodStarRatingDataLoader != null) {
            mGetVodStarRatingDataLoader.clear();
            mGetVodStarRatingDataLoader.destroy();
        }
        if (mVodSeriesSeasonDataLoader != null) {
            mVodSeriesSeasonDataLoader.clear();
            mVodSeriesSeasonDataLoader.destroy();
        }
        if (mVodDetailByContentLoader != null) {
            mVodDetailByContentLoader.clear();
            mVodDetailByContentLoader.destroy();
        }
        if (mSeriesFavoriteAddDataLoader != null) {
            mSeriesFavoriteAddDataLoader.clear();
            mSeriesFavoriteAddDataLoader.destroy();
        }
        if (mSeriesFavoriteDeleteDataLoader != null) {
            mSeriesFavoriteDeleteDataLoader.clear();
            mSeriesFavoriteDeleteDataLoader.destroy();
        }
        if (mAddLockLoader != null) {
            mAddLockLoader.clear();
            mAddLockLoader.destroy();
        }
        if (mDeleteLockLoader != null) {
            mDeleteLockLoader.clear();
            mDeleteLockLoader.destroy();
        }
        if (mSearchLockStateLoader != null) {
            mSearchLockStateLoader.clear();
            mSearchLockStateLoader.destroy();
        }
        // From here on searchBreakPointVod returns at once, so a bookmark answer that arrives late
        // cannot start a new detail load.
        mbIsDestroyed = true;
        if (mFavoriteSearchLoader != null) {
            mFavoriteSearchLoader.clear();
            mFavoriteSearchLoader.destroy();
        }
        if (mVodBookMarkOpt != null) {
            mVodBookMarkOpt.clear();
            mVodBookMarkOpt.destroy();
        }
        if (mSeriesHeadDetailListDataLoader != null) {
            mSeriesHeadDetailListDataLoader.clear();
            mSeriesHeadDetailListDataLoader.destroy();
        }

        // The player is released only when the little-window mode is on, since gotoPlay hands it
        // to little-window play helpers.
        if (mPlayerFragment != null && ClientSwithConfig.isUseLittleWindow()) {
            mPlayerFragment.uinitPlayerLight();
            mPlayerFragment = null;
        }
    }

    /**
     * Prepares format and order/lock helpers from the activity and the head detail; with no
     * activity only the fallback price format is set and the helpers stay null.
     */
    private void initData() {
        if (getActivity() != null) {
            // The cast requires the host activity to be a MainFragmentBaseActivity; every later
            // use of mMainActivity depends on it.
            mMainActivity = (MainFragmentBaseActivity) getActivity();
            mStrFormat = mMainActivity.getResources()
                    .getString(com.talletia.iptvclient.android.lkhd.R.string.my_account_fee_name) + " "
                    + ClientSwithConfig.getPriceShowPointReserved();

            // video detail para init
            if (m_seriesHeadDetailRsp != null) {
                mOrderWindow = new OrderWindow(getActivity(), this, true);

                mSeasonChildList = new ArrayList<VodDetailRsp>();
                mChildList = new ArrayList<Map<String, String>>();
                mStrProgramName = m_seriesHeadDetailRsp.getProgramName();
                mStrSeriesContentcode = m_seriesHeadDetailRsp.getContentCode();
                mStrSeriesColumnCode = m_seriesHeadDetailRsp.getColumnCode();

                // Kept weakly so the rating dialog, opened from a click, does not hold the
                // activity alive.
                mWeakReferenceContext = new WeakReference<Context>(getActivity());

                mLimitDeleteLevelLockUtil = new LimitLevelLockUtil(getActivity());
                mLimitAddLevelLockUtil = new LimitLevelLockUtil(getActivity());
                // After the password check passes, removes the series lock with limit type "4" for
                // the series content code; failure and cancel do nothing.
                mLimitDeleteLevelLockUtil
                        .setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil() {
                            @Override
                            public void OnUnLockSuccReturn() {
                                if (mDeleteLockLoader != null) {
                                    mDeleteLockLoader.setContentCode(mStrSeriesContentcode);
                                    mDeleteLockLoader.setLimitType("4");
                                    mDeleteLockLoader.load();
                                }
                            }

                            @Override
                            public void OnUnLockFailedReturn() {

                            }

                            @Override
                            public void OnCancleReturn() {

                            }

                        });

                // After the password check passes, adds a series lock with limit type "4" for the
                // series content code.
                mLimitAddLevelLockUtil
                        .setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil() {
                            @Override
                            public void OnUnLockSuccReturn() {
                                if (mAddLockLoader != null) {
                                    mAddLockLoader.setContentCode(mStrSeriesContentcode);
                                    mAddLockLoader.setLimitType("4");
                                    mAddLockLoader.load();
                                }
                            }

                            @Override
                            public void OnUnLockFailedReturn() {

                            }

                            @Override
                            public void OnCancleReturn() {

                            }

                        });
            }
        } else {
            // No activity: a fixed zero-price text is used as the format.
            mStrFormat = "Rs 0";
        }
    }

    /**
     * Builds every loader; none is started here, startLoader and the click handlers start them.
     */
    private void initLoader() {
        mSeriesFavoriteAddDataLoader = new SeriesFavoriteAddDataLoader(FavoriteAddDataLoader
                .getDefaultResultFieldList());
        mSeriesFavoriteDeleteDataLoader = new SeriesFavoriteDeleteDataLoader(
                FavoriteDeleteDataLoader.getDefaultResultFieldsList());
        mDeleteLockLoader = new DeleteLockLoader(ContentLockDeleteDataLoader
                .getDefaultResultFieldList());
        mAddLockLoader = new AddLockLoader(ContentLockAddDataLoader
                .getDefaultResultFieldList());
        mSearchLockStateLoader = new SearchLockStateLoader(ContentLockSearchDataLoader
                .getDefaultResultFieldList());
        mSeriesHeadDetailListDataLoader = new SeriesHeadDetailListDataLoader(VodUtil
                .getDetailQueryResultFieldList());

        // Season list loader keyed by the series column code and the series program code read
        // directly from m_seriesHeadDetailRsp, so a null head detail throws here.
        mVodSeriesSeasonDataLoader = new VodSeriesSeasonDataLoader(mStrSeriesColumnCode,
                m_seriesHeadDetailRsp.getSeriesProgramCode()) {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                // A null answer leaves the grid and the season range as they are.
                if (rsp == null) {
                    return;
                }

                int iErrorCode = rsp.getResultCode();
                LogEx.d(LOG_TAG, "onFirstPageDataReady,load rec vod list," + "iErrorCode: " + iErrorCode);

                // On success the seasons replace mSeasonChildList, the grid is shown only when
                // there is at least one, the range text uses the real count, and a new adapter is
                // bound to the same list.
                if (iErrorCode == 0) {
                    if (mvodDetailListRsp == null) {
                        mvodDetailListRsp = new VodDetailRspList();
                    }
                    mvodDetailListRsp.setVodChildQueryRspList(VodUtil.getDetailQueryResult(rsp.getResponseDataList()));
                    mSeasonChildList = mvodDetailListRsp.getVodChildQueryRspList();
                    if (mSeasonChildList.size() > 0) {
                        mGridView.setVisibility(View.VISIBLE);
                    }
                    int seasonSize = mSeasonChildList.size();
                    fillSeasonYearGenre(seasonSize);
                    mSeriesSeasonNavigationAdapter = new SeriesSeasonNavigationAdapter(VodSeriesSeasonDetailFragment.this
                            .getActivity(), mSeasonChildList);
                    mGridView.setAdapter(mSeriesSeasonNavigationAdapter);
                    LogEx.d(LOG_TAG, "mlistChildContent.size() : " + mSeasonChildList.size());

                    // Add book mark
                    LogEx.d(LOG_TAG, "load genre  list is ok:" + iErrorCode);

                    // The series bookmark is loaded only after mSeasonChildList is filled, since
                    // its answer indexes into that list.
                    mVodBookMarkOpt.load();

                } else if (iErrorCode == 50991021) {
                    mGridView.setVisibility(View.INVISIBLE);
                    fillSeasonYearGenre(1);
                    LogEx.w(LOG_TAG, "onFirstPageDataReady,load rec vod list failed!" + "iErrorCode: " + iErrorCode);
                } else {
                    mGridView.setVisibility(View.INVISIBLE);
                    fillSeasonYearGenre(1);
                    LogEx.w(LOG_TAG, "onFirstPageDataReady,load rec vod list failed!" + "iErrorCode: " + iErrorCode);
                }
            }

        };

        // Favourite search for this series with type "4"; result 0 means it is already a
        // favourite.
        mFavoriteSearchLoader = new FavoriteSearchLoader(mStrSeriesContentcode, mStrSeriesColumnCode,
                "4") {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                if (rsp != null) {
                    int errorCode = rsp.getResultCode();
                    if (errorCode == 0) {
                        mbIsFavourite = true;
                        // A guest is still shown the add-favourite label and icon, though
                        // mbIsFavourite is set to true.
                        if (LoginImplement.mIsGuestLogin == true) {
                            mtxtvewFavorite.setText(mMainActivity.getResources().getString(
                                    R.string.vod_detail_button_favorite));
                            mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(
                                    R.drawable.vod_option_icon_fav));
                            LogEx.d(LOG_TAG, "is guest, please onload");
                        } else {
                            if (mMainActivity != null) {
                                mtxtvewFavorite.setText(mMainActivity.getResources().getString(
                                        R.string.vod_detail_button_favorite_cancel));
                                mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(
                                        R.drawable.vod_option_icon_fav_added));
                            }
                        }
                    } else {
                        mbIsFavourite = false;
                        if (mMainActivity != null) {
                            mtxtvewFavorite.setText(mMainActivity.getResources().getString(
                                    R.string.vod_detail_button_favorite));
                            mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(
                                    R.drawable.vod_option_icon_fav));
                        }

                    }
                    // The lock-state search starts only after a non-null favourite answer,
                    // whatever its result, so the two searches run in sequence.
                    if (mSearchLockStateLoader != null) {
                        mSearchLockStateLoader.setContentcode(mStrSeriesContentcode);
                        mSearchLockStateLoader.setLimitType("4");
                        mSearchLockStateLoader.load();
                    }

                }
            }
        };

        // Sends the user's rating for the series with content type "14"; on success it reloads the
        // totals so the bar shows the new average, on failure it shows a long toast with the
        // server message.
        mAddUserStarRatingDataLoader = new AddUserStarRatingDataLoader(mStrSeriesContentcode,
                "14") {


            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                if (rsp != null) {
                    int iReturnCode = rsp.getResultCode();
                    String strMsgCode = rsp.getErrorMsg();
                    if (iReturnCode == 0) {
                        mGetVodStarRatingDataLoader.load();
                        LogEx.d("AddUserStarRatingDataLoader", "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                        LogEx.d("AddUserStarRatingDataLoader", "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                        LogEx.d("AddUserStarRatingDataLoader", Float.toString((float) m_iRatingSum / (float) m_iRatingNum
                                / 2.0f));

                    } else {
                        Toast
                                .makeText(
                                        VodSeriesSeasonDetailFragment.this.getActivity(),
                                        VodSeriesSeasonDetailFragment.this.getResources()
                                                .getString(R.string.vod_detail_activity_rating_failed) + " : "
                                                + strMsgCode,
                                        Toast.LENGTH_LONG).show();
                    }

                }
            }
        };

        // Reads rating totals for the series with content type "14" and draws their average on the
        // result bar.
        mGetVodStarRatingDataLoader = new GetStarRatingDataLoader(mStrSeriesContentcode,
                "14") {

            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                if (rsp != null) {
                    int iReturnCode = rsp.getResultCode();
                    if (iReturnCode == 0) {
                        // Only a single-record answer is used; zero or several records, or a
                        // failed request, reset the totals to 0 over 1, which shows 0 stars.
                        if (rsp.getResponseDataList().size() == 1) {
                            Map<String, Object> m_mapGetStarRatingResult = rsp
                                    .getResponseDataList().get(0);
                            String strRatingNum = StringUtil.getStringFromObject(m_mapGetStarRatingResult
                                    .get("ratingnum"));
                            String strRatingSum = StringUtil.getStringFromObject(m_mapGetStarRatingResult
                                    .get("ratingsum"));
                            // If either total is empty the previous totals and bar stay; e.g.
                            // ratingsum "17" with ratingnum "2" shows 17 / 2 / 2 = 4.25 stars, and
                            // ratingnum "0" is read as 1.
                            if (!strRatingNum.equals("") && !strRatingSum.equals("")) {
                                m_iRatingNum = Math.max(1, Integer.parseInt(strRatingNum));
                                m_iRatingSum = Integer.parseInt(strRatingSum);
                                mRatingBarShowResult.setRating(((float) m_iRatingSum / (float) m_iRatingNum / 2.0f));
                                LogEx.d("GetStarRatingDataLoader", "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                                LogEx.d("GetStarRatingDataLoader", "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                                LogEx.d("GetStarRatingDataLoader", Float.toString((float) m_iRatingSum
                                        / (float) m_iRatingNum / 2.0f));

                            }
                        } else {
                            m_iRatingNum = 1;
                            m_iRatingSum = 0;
                            mRatingBarShowResult.setRating(((float) m_iRatingSum / (float) m_iRatingNum / 2.0f));

                        }
                    } else {
                        m_iRatingNum = 1;
                        m_iRatingSum = 0;
                        mRatingBarShowResult.setRating(((float) m_iRatingSum / (float) m_iRatingNum / 2.0f));
                    }
                }
            }
        };

        // Series bookmark with type "4"; its break point picks which season the play chain starts
        // from.
        mVodBookMarkOpt = new VodBookMarkOpt(mStrSeriesContentcode,
                mStrSeriesColumnCode, "4") {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                if (rsp != null) {
                    int errorCode = rsp.getResultCode();
                    String strBreakPoint;
                    int iBreakPoint = 0;

                    // The break point comes from the first record; if it is missing or not a
                    // number, the parse fails and the value stays 0, which picks the first season.
                    if (errorCode == 0) {
                        Map<String, Object> map = rsp.getResponseDataList().get(0);
                        strBreakPoint = (String) map.get("breakpoint");

                        LogEx.d("VodBookMarkOpt", "breakPoint: " + strBreakPoint);
                        try {
                            iBreakPoint = Integer.parseInt(strBreakPoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (mSeasonChildList != null && !mSeasonChildList.isEmpty() && mSeasonChildList.size() >= iBreakPoint) {
                        // Break points 0 and 1 both take the first season. Any other value n takes
                        // entry n-1, e.g. a break point of 3 uses the season at index 2.
                        m_vodDetailRsp = mSeasonChildList.get(iBreakPoint == 0 ? 0 : iBreakPoint - 1);

                        // Loads the chosen season's episodes; that chain finally sets the trailer
                        // and the episode used by play.
                        searchSeasonBreakPointChild(m_vodDetailRsp.getColumnCode(), m_vodDetailRsp.getProgramCode(),
                                m_vodDetailRsp.getContentCode());
                    }

                }
            }
        };
    }

    /**
     * Loads the detail of the break-point episode, keeps its trailer (enabling the preview button)
     * and its first playable item.
     * @param contentCode content code of the episode
     * @param columnCode column code of the episode
     */
    private void searchBreakPointVod(String contentCode, String columnCode) {
        // Skipped once destroy has run, so a late bookmark answer does not create a loader that
        // would never be released.
        if (mbIsDestroyed) {
            return;
        }
        // Each call replaces mVodDetailByContentLoader with a new anonymous loader for the given
        // episode.
        mVodDetailByContentLoader = new VodDetailByContentLoader(contentCode, columnCode) {

            @Override
            public void showView(BaseRequest req, BaseResponse rsp) {
                if (rsp == null) {
                    LogEx.w(LOG_TAG, "rsp is null!");
                    return;
                }

                int iReturnCode = rsp.getResultCode();
                VodDetailRspList m_vodDetailListRsp = new VodDetailRspList();

                // Trailer entries (video type "20") set m_seriesTailerRsp, the last one found
                // wins, and enable the preview button; the first non-trailer entry becomes
                // m_seriesSingleRsp. A trailer is kept as m_seriesSingleRsp only if nothing was
                // set before: e.g. [trailer, ep1, ep2] ends with ep1 to play, and [ep1, trailer]
                // keeps ep1.
                if (iReturnCode == 0) {
                    m_vodDetailListRsp.setVodChildQueryRspList(VodUtil.getDetailQueryResult(rsp.getResponseDataList()));
                    if (m_vodDetailListRsp != null && m_vodDetailListRsp.getVodChildQueryRspList() != null
                            && m_vodDetailListRsp.getVodChildQueryRspList().size() > 0) {

                        int iSize = m_vodDetailListRsp.getVodChildQueryRspList().size();
                        int count = 0;
                        for (int i = 0; i < iSize; i++) {

                            if (m_vodDetailListRsp.getVodChildQueryRspList().get(i).getVideoType().equals("20")) {
                                m_seriesTailerRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                mbtnPreview.setBackgroundDrawable(mMainActivity.getResources().getDrawable(
                                        R.drawable.popup_btn_green_style));
                                mbtnPreview.setClickable(true);
                                if (m_seriesSingleRsp == null) {
                                    m_seriesSingleRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                }
                            } else {
                                if (count == 0) {
                                    m_seriesSingleRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                }
                                count++;
                            }

                        }

                    }
                } else if (iReturnCode == 50991021) {
                    LogEx.w(LOG_TAG, "the vodTrailer is null! iReturnCode: " + iReturnCode);
                } else {
                    LogEx.w(LOG_TAG, "handleDetailQueryResult," + "load the vodTrailer failed!" + "iErrorCode:"
                            + iReturnCode);

                }
            }
        };
        mVodDetailByContentLoader.load();
    }


    /**
     * Loads the episodes of a season, then reads the season's bookmark and
     * executes searchBreakPointVod for the break-point episode.
     * @param columncode column code of the season
     * @param programcode program code of the season
     * @param contentcode content code of the season
     */
    private void searchSeasonBreakPointChild(final String columncode, String programcode,
            final String contentcode) {
        // Episode list loader for the season; prepareAllData starts it and onFirstPageDataReady
        // receives the result code.
        mVodSeriesChildDataLoader = new VodSeriesChildDataLoader(columncode, programcode) {

            @Override
            public void onFirstPageDataReady(int iErrorCode, String strDebugInfo) {
                LogEx.d(LOG_TAG, "onFirstPageDataReady,load rec vod list," + "iErrorCode: " + iErrorCode);

                if (iErrorCode == 0) {
                    // The episodes are stored in the field so that the bookmark callback created
                    // below can index into them.
                    mChildList = mVodSeriesChildDataLoader.getChildList();
                    LogEx.d(LOG_TAG, "load genre  list is ok:" + iErrorCode);
                    // Season-level bookmark built with only content and column codes, unlike the
                    // series bookmark, which also passes "4".
                    VodBookMarkOpt vodBookMarkOpt = new VodBookMarkOpt(contentcode, columncode) {
                        @Override
                        public void showView(BaseRequest req, BaseResponse rsp) {
                            if (rsp != null) {
                                int errorCode = rsp.getResultCode();
                                String strBreakPoint;
                                int iBreakPoint = 0;

                                if (errorCode == 0) {
                                    Map<String, Object> map = rsp.getResponseDataList().get(0);
                                    strBreakPoint = (String) map.get("breakpoint");

                                    LogEx.d("VodBookMarkOpt", "breakPoint: " + strBreakPoint);
                                    try {
                                        iBreakPoint = Integer.parseInt(strBreakPoint);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The same mapping as for seasons: break point 0 or 1 takes the
                                // first episode, and n takes entry n-1, e.g. 2 takes the second
                                // episode's codes.
                                if (mChildList != null && !mChildList.isEmpty() && mChildList.size() >= iBreakPoint) {
                                    String strContentCode = "";
                                    String strColumnCode = "";
                                    if (iBreakPoint == 0) {
                                        strContentCode = mChildList.get(iBreakPoint).get("contentcode");
                                        strColumnCode = mChildList.get(iBreakPoint).get("columncode");
                                    } else {
                                        strContentCode = mChildList.get(iBreakPoint - 1).get("contentcode");
                                        strColumnCode = mChildList.get(iBreakPoint - 1).get("columncode");

                                    }
                                    searchBreakPointVod(strContentCode, strColumnCode);
                                }
                            }

                        }
                    };
                    vodBookMarkOpt.load();
                } else {
                    LogEx.w(LOG_TAG, "onFirstPageDataReady,load rec vod list failed!" + "iErrorCode: " + iErrorCode);
                }
            }

            @Override
            public void showView(CommonViewHolder holder, Map<String, Object> data) {
            }

        };
        // Its data comes back asynchronously in onFirstPageDataReady; showView for list rows is
        // left empty because this loader feeds no list view.
        mVodSeriesChildDataLoader.prepareAllData();
    }

    /**
     * Starts the favourite search, the rating read and the season list together; their answers
     * arrive independently and each writes its own part of the view.
     */
    private void startLoader() {
        if (mFavoriteSearchLoader != null) {
            mFavoriteSearchLoader.load();
        }
        mGetVodStarRatingDataLoader.load();
        if (mVodSeriesSeasonDataLoader != null) {
            mVodSeriesSeasonDataLoader.load();
        }

    }

    /**
     * bindWidget
     * @param view root view of the fragment
     */
    private void bindWidget(View view) {
        // Each view is scaled one by one after the root scaling.
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_layout));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_bottom_icon));
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_icon_like));
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_text_like));
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_icon_rate));
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_text_rate));

        mLinearLayoutLike = (LinearLayout) view.findViewById(R.id.buttom_icon_two);
        DisplayManager.scaleView(mLinearLayoutLike);
        mLinearLayoutFav = (LinearLayout) view.findViewById(R.id.buttom_icon_three);
        DisplayManager.scaleView(mLinearLayoutFav);
        mimgViewFavorite = (ImageView) view.findViewById(R.id.vod_bottom_icon_favorite);
        DisplayManager.scaleView(mimgViewFavorite);
        mtxtvewFavorite = (TextView) view.findViewById(R.id.vod_bottom_text_favorite);
        DisplayManager.scaleView(mtxtvewFavorite);
        mLinearLayoutRate = (LinearLayout) view.findViewById(R.id.buttom_icon_four);
        DisplayManager.scaleView(mLinearLayoutRate);
        mLinearLayoutLock = (LinearLayout) view.findViewById(R.id.buttom_icon_five);
        DisplayManager.scaleView(mLinearLayoutLock);
        mimgViewLock = (ImageView) view.findViewById(R.id.vod_bottom_icon_lock);
        DisplayManager.scaleView(mimgViewLock);
        mimgViewUnlock = (ImageView) view.findViewById(R.id.vod_bottom_icon_unlock);
        DisplayManager.scaleView(mimgViewUnlock);
        mtxtvewLock = (TextView) view.findViewById(R.id.vod_bottom_text_lock);
        DisplayManager.scaleView(mtxtvewLock);
        mMainLayout = (LinearLayout) view.findViewById(R.id.vod_series_season_detail_layout_top);
        DisplayManager.scaleView(mMainLayout);
        mFragmentLayout = (FrameLayout) view.findViewById(R.id.series_detail_container);
        DisplayManager.scaleView(mFragmentLayout);
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_layout_top_one));

        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_summary));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_rating));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_duration_audio));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_audio));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_tvew_audio_title));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_price));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_price_inner));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_tvew_price));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_button_layout));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_detail_info));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_scrollview_new));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_scrollview_new_inner));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_director));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_season_detail_actor));
        mimgPoster = (ImageView) view.findViewById(R.id.vod_detail_poster);
        DisplayManager.scaleView(mimgPoster);
        mtxtSeriesName = (TextView) view.findViewById(R.id.vod_detail_program_name);
        DisplayManager.scaleView(mtxtSeriesName);
        mimgViewRatingImage = (ImageView) view.findViewById(R.id.vod_series_season_detail_rating_image);
        DisplayManager.scaleView(mimgViewRatingImage);
        mRatingBarShowResult = (RatingBar) view.findViewById(R.id.vod_series_season_detail_ratebar);
        DisplayManager.scaleView(mRatingBarShowResult);
        RatingBarUtil.setCustomProgressDrawable(mRatingBarShowResult,
                ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star),
                ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star_bg));
        txtViewDurationYearGenre = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_duration);
        DisplayManager.scaleView(txtViewDurationYearGenre);
        mnTxtvewAudioInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_audio);
        DisplayManager.scaleView(mnTxtvewAudioInfo);
        txtViewPrice = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_price_dollar);
        DisplayManager.scaleView(txtViewPrice);
        txtViewPriceHint = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_price_hint);
        DisplayManager.scaleView(txtViewPriceHint);
        mbtnPlay = (Button) view.findViewById(R.id.vod_detail_activity_watch);
        DisplayManager.scaleView(mbtnPlay);
        mbtnPreview = (Button) view.findViewById(R.id.vod_detail_activity_preview);
        DisplayManager.scaleView(mbtnPreview);
        mscrollAll = (ScrollView) view.findViewById(R.id.vod_detail_activity_scrollview_new);
        // The scroll view gets a 140-pixel vertical fading edge.
        mscrollAll.setVerticalFadingEdgeEnabled(true);
        mscrollAll.setFadingEdgeLength(140);
        txtViewDescription = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_synopsis);
        DisplayManager.scaleView(txtViewDescription);
        txtViewLead = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_director);
        DisplayManager.scaleView(txtViewLead);
        txtViewActor = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_cast);
        DisplayManager.scaleView(txtViewActor);

        // The season grid is not scaled; its cells are scaled in the adapter's getView.
        mGridView = (GridView) view.findViewById(R.id.vod_series_season_num_nav_hlistview);

        // Listeners are attached only after every view field is set, since the handlers reference
        // them.
        setOnClickListener();
        // Play is allowed only when bit value 2 is set in the series' mediaservices number: "3"
        // gives 3 & 2 = 2 and stays enabled, while "1", an empty value or a non-number (parsed as
        // 0) grey out and disable the button.
        if (m_seriesHeadDetailRsp != null) {
            String mediaService = m_seriesHeadDetailRsp.getMediaservices();
            int imedia = 0;
            try {
                imedia = Integer.parseInt(mediaService);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int imediaResult = imedia & 2;
            if ((StringUtil.isEmptyString(mediaService) || (imediaResult != 2))
                    && getActivity() != null) {
                mbtnPlay.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.popup_btn_gray_style));
                mbtnPlay.setClickable(false);
            }
        }
    }

    private void setOnClickListener() {
        // like
        mLinearLayoutLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each handler starts with the same 500 ms check against the shared click time and
                // records the time of accepted taps.
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }
                // Guests are sent to the login check; logged-in users share a text made of the
                // user ID, two hint strings and the program name.
                if (LoginImplement.mIsGuestLogin == true) {
                    mMainActivity.isUserLogined();
                } else {
                    String userId = SDKLoginMgr.getInstance().getUserInfo("UserID");

                    String text = userId + " "
                            + mMainActivity.getResources().getString(R.string.vod_detail_activity_share_text_hint1)
                            + " " + mStrProgramName + " "
                            + mMainActivity.getResources().getString(R.string.vod_detail_activity_share_text_hint2);

                    Commons.share(getActivity(), text);

                }

            }
        });

        // favourite
        mLinearLayoutFav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }
                if (LoginImplement.mIsGuestLogin == true) {
                    mMainActivity.isUserLogined();
                    LogEx.d(LOG_TAG, "is guest, please onload");
                    return;
                } else {
                    // Removes or adds the series as a favourite depending on the current state;
                    // both use the series favourite type and position "0", and only adding sets
                    // terminal flag "2". The answer updates the state.
                    if (mbIsFavourite) {
                        mSeriesFavoriteDeleteDataLoader
                                .setFavoriteType(String.valueOf(FavoriteType.TYPE_FAVORITE_SERIES.getIntValue()));
                        mSeriesFavoriteDeleteDataLoader.setContentCode(mStrSeriesContentcode);
                        mSeriesFavoriteDeleteDataLoader.setColumnCode(mStrSeriesColumnCode);
                        mSeriesFavoriteDeleteDataLoader.setPostion(String.valueOf(0));
                        mSeriesFavoriteDeleteDataLoader.load();
                    } else {
                        mSeriesFavoriteAddDataLoader.setFavoriteType(String
                                .valueOf(FavoriteType.TYPE_FAVORITE_SERIES.getIntValue()));
                        mSeriesFavoriteAddDataLoader.setContentCode(mStrSeriesContentcode);
                        mSeriesFavoriteAddDataLoader.setColumnCode(mStrSeriesColumnCode);
                        mSeriesFavoriteAddDataLoader.setTerminalFlag("2");
                        mSeriesFavoriteAddDataLoader.setPostion(String.valueOf(0));
                        mSeriesFavoriteAddDataLoader.load();
                    }
                }
            }
        });

        // rate
        mLinearLayoutRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }
                // The dialog opens with the current average, e.g. 28 / 4 / 2 = 3.5 stars; if the
                // weak reference is gone nothing happens.
                if (mWeakReferenceContext != null && mWeakReferenceContext.get() != null) {
                    Context context = mWeakReferenceContext.get();
                    float fstarLevel = (float) m_iRatingSum / (float) m_iRatingNum / 2.0f;
                    LogEx.d(LOG_TAG, "get fstarLevel : " + fstarLevel);

                    mRatingBarDialog = IPTVClientUtil.getRatingDialogInstance(context, fstarLevel,
                            new RatingBarDialog.IRatingBarDialog() {
                                @Override
                                public void onSetRatingNum(float fRatingNum, boolean isClicked) {
                                    // A value of -1 or a dialog not closed by a click sends
                                    // nothing; otherwise stars are doubled and truncated to an
                                    // int, so 3.5 sends 7 and 3.75 also sends 7.
                                    if (((int) fRatingNum != -1) && isClicked) {
                                        m_iAddRating = (int) (fRatingNum * 2.0f);
                                        mAddUserStarRatingDataLoader.setStarRating(m_iAddRating);
                                        mAddUserStarRatingDataLoader.load();
                                        LogEx.d(LOG_TAG, "mAddUserStarRatingDataLoader start");

                                    } else {
                                        LogEx.w(LOG_TAG, "no rating get "
                                                + String.valueOf(mRatingBarDialog.getClass()));
                                    }
                                }
                            });

                }
            }
        });
        // lock
        mLinearLayoutLock.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }
                if (LoginImplement.mIsGuestLogin == true) {
                    mMainActivity.isUserLogined();
                    LogEx.d(LOG_TAG, "is guest, please onload");
                    return;
                } else {
                    // The lock row always asks for a password first; the lock change itself runs
                    // from the checker callbacks set in initData.
                    if (mbIsLock) {
                        mLimitDeleteLevelLockUtil.showPasswdInputWindowAndCheck();
                    } else {
                        mLimitAddLevelLockUtil.showPasswdInputWindowAndCheck();
                    }
                }
            }
        });

        // play
        mbtnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cleared first so any gotoPlay reached from this order plays the episode, not the
                // trailer.
                mbIsPreview = false;
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }
                int imedia = 0;
                // Nothing happens until searchBreakPointVod has chosen an episode, or when that
                // episode lacks bit value 2 in mediaservices.
                if (m_seriesSingleRsp != null) {
                    String strMediaServices = m_seriesSingleRsp.getMediaservices();
                    try {
                        imedia = Integer.parseInt(strMediaServices);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int imediaResult = imedia & 2;
                    if ((!StringUtil.isEmptyString(strMediaServices))
                            && (imediaResult == 2)) {
                        // Episode-level order with contenttype "10" and isplay "1"; the guest flag
                        // is passed along, and a successful answer leads to gotoPlay through
                        // receiveOrderRsp unless the first page-level answer has not arrived yet.
                        Map<String, Object> mapAuthParams = getSinglePopupMapParams(m_seriesSingleRsp.getProgramCode(),
                                m_seriesSingleRsp.getProgramName(), m_seriesSingleRsp.getColumnCode());
                        LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                        if (LoginImplement.mIsGuestLogin == true) {
                            mOrderWindow.orderVod(mapAuthParams, 2, true);
                        } else {
                            mOrderWindow.orderVod(mapAuthParams, 2, false);
                        }
                    }
                }
            }
        });

        // preview
        mbtnPreview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }
                // Preview plays the trailer with no order step; mbIsPreview is true only while
                // gotoPlay runs, and gotoPlay also needs m_seriesSingleRsp set, or it plays
                // nothing.
                if (m_seriesTailerRsp != null) {

                    getChildFragmentManager();
                    mbIsPreview = true;
                    LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                    gotoPlay();
                    mbIsPreview = false;
                }

            }
        });

        // season select
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                }
                // The position is stored before notifyDataSetChanged so the redraw moves the
                // highlight to the tapped cell.
                miCurrentPosition = position;
                mSeriesSeasonNavigationAdapter.notifyDataSetChanged();
                if (position <= mSeasonChildList.size()) {
                    // m_vodDetailRsp must be set before the load, because
                    // SeriesHeadDetailListDataLoader.getRequest reads its codes.
                    m_vodDetailRsp = mSeasonChildList.get(position);
                    mSeriesHeadDetailListDataLoader.load();
                    LogEx.d(LOG_TAG, "mhListView onclick position is : " + position);
                }
            }
        });

    }

    /**
     * Fills the season range, release date and genre line.
     *
     * @param seasonNum number of seasons
     */
    private void fillSeasonYearGenre(int seasonNum) {

        // With no head detail, the text stays unchanged.
        if (m_seriesHeadDetailRsp == null) {
            LogEx.w(LOG_TAG, "m_seriesHeadDetailRsp is null");
            return;
        }
        String strDurationYearGenre;

        // The hint string is joined with "1-" and the count with no space, then the release date
        // and genre are each added after " | " when present, e.g. 3 seasons give hint + "1-3 |
        // date | genre".
        strDurationYearGenre = mMainActivity.getResources().getString(R.string.vod_detail_series_item_hint1) + "1-" + seasonNum;

        if (!StringUtil.isEmptyString(m_seriesHeadDetailRsp.getReleaseDate())) {
            strDurationYearGenre += (" | " + m_seriesHeadDetailRsp.getReleaseDate());
        }

        if (!StringUtil.isEmptyString(m_seriesHeadDetailRsp.getGenre())) {
            strDurationYearGenre += (" | " + m_seriesHeadDetailRsp.getGenre());
        }
        txtViewDurationYearGenre.setText(strDurationYearGenre);
    }

    /**
     * fillViewInfo
     *
     * @param seriesHeadDetailRsp detail of the series
     */
    private void fillViewInfo(VodDetailRsp seriesHeadDetailRsp) {
        // Writes the head detail into the views; price, favourite and lock texts set here are
        // initial values that later async answers overwrite.
        if (seriesHeadDetailRsp == null) {
            LogEx.w(LOG_TAG, "Selected vod Info is null.");
        } else {

            // Main Info
            String posterUrl = seriesHeadDetailRsp.getPosterPath();
            // The poster loads from its path when one is given; otherwise the default poster is
            // set, inside a try so a resource error only logs.
            if (!StringUtil.isEmptyString(posterUrl)) {
                ImageDisplayMgr.getInstance().showImageView(posterUrl, mimgPoster);
            } else {
                try {
                    mimgPoster.setImageDrawable(mMainActivity.getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster));
                    LogEx.w(LOG_TAG, "poster url in null , can not find poster");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mtxtSeriesName.setText(seriesHeadDetailRsp.getProgramName());

            // An empty audio language shows a single space.
            if (StringUtil.isEmptyString(seriesHeadDetailRsp.getAudioLang())) {
                mnTxtvewAudioInfo.setText(" ");
            } else {
                mnTxtvewAudioInfo.setText(seriesHeadDetailRsp.getAudioLang());
                LogEx.d(LOG_TAG, "seriesHeadDetailRsp.getAudioLang():" + seriesHeadDetailRsp.getAudioLang());
                mnTxtvewAudioInfo.setText(seriesHeadDetailRsp.getAudioLang().toString());
            }

            // The price is formatted with mStrFormat; an already-ordered series shows it struck
            // through with the ordered hint, otherwise with the order hint, and no price shows "
            // Rs 0".
            if (!StringUtil.isEmptyString(seriesHeadDetailRsp.getPrice())) {
                String price = CommonMethodUtil.getDollorPrice(seriesHeadDetailRsp.getPrice(), mStrFormat);
                if (seriesHeadDetailRsp.getIsOrdered()) {
                    txtViewPrice.setText(" " + price);
                    txtViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // add Anti Alias
                    txtViewPrice.getPaint().setAntiAlias(true);
                    txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_ordered_price_hint));
                } else {
                    txtViewPrice.setText(" " + price);
                    txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_order_price_hint));
                }
            } else {
                txtViewPrice.setText(" Rs 0");
            }

            // Description
            if (seriesHeadDetailRsp.getDescription() != null) {
                txtViewDescription.setText(getActivity().getResources().getString(R.string.vod_detail_description_head) + seriesHeadDetailRsp.getDescription());
            } else {
                txtViewDescription.setText(" ");
                LogEx.w(LOG_TAG, "Selected DetailDescribed is null.");
            }

            // Lead
            if (seriesHeadDetailRsp.getDirector() != null) {
                txtViewLead.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_lead)
                        + " " + seriesHeadDetailRsp.getDirector());
            } else {
                txtViewLead.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_lead));
                LogEx.w(LOG_TAG, "Selected director is null.");
            }

            // Actor
            if (seriesHeadDetailRsp.getActor() != null) {
                txtViewActor.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_actor)
                        + " " + seriesHeadDetailRsp.getActor());
            } else {
                txtViewActor.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_actor));
                LogEx.w(LOG_TAG, "Selected Actor is null.");
            }

            // With no preview flag the button is disabled here; searchBreakPointVod enables it
            // again if it finds a trailer.
            if (!hasPreview) {
                mbtnPreview.setClickable(false);
                mbtnPreview.setBackgroundDrawable(mMainActivity.getResources().getDrawable(
                        R.drawable.popup_btn_gray_style));
            }

            // Rating ids 1, 2, 4, 8 and 16 each pick an age-rating icon; any other id hides the
            // icon.
            switch (seriesHeadDetailRsp.getRatingId()) {
                case 1:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating1));
                    break;
                case 2:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating2));
                    break;
                case 4:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating4));
                    break;
                case 8:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating6));
                    break;
                case 16:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating16));
                    break;
                default:
                    mimgViewRatingImage.setVisibility(View.GONE);
                    break;
            }

            mLinearLayoutLike.setVisibility(View.VISIBLE);
            mLinearLayoutFav.setVisibility(View.VISIBLE);
            // Uses the favourite state known so far, usually still false since the favourite
            // search answers later; guests are always shown the add label.
            if (mbIsFavourite == true) {
                if (LoginImplement.mIsGuestLogin == true) {
                    mtxtvewFavorite.setText(mMainActivity.getResources().getString(
                            R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(
                            R.drawable.vod_option_icon_fav));
                    LogEx.d(LOG_TAG, "is guest, please onload");
                } else {
                    mtxtvewFavorite.setText(mMainActivity.getResources().getString(
                            R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(
                            R.drawable.vod_option_icon_fav_added));
                }
            } else {
                mtxtvewFavorite.setText(mMainActivity.getResources().getString(
                        R.string.vod_detail_button_favorite));
                mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(
                        R.drawable.vod_option_icon_fav));
            }

            mLinearLayoutRate.setVisibility(View.VISIBLE);

            // INVISIBLE hides the lock row but keeps its space in the layout.
            if (ClientSwithConfig.isVodLockHidden()) {
                mLinearLayoutLock.setVisibility(View.INVISIBLE);
            } else {
                mLinearLayoutLock.setVisibility(View.VISIBLE);
            }
            if (mbIsLock) {
                mtxtvewLock.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_unlock));
                mimgViewLock.setVisibility(View.GONE);
                mimgViewUnlock.setVisibility(View.VISIBLE);
            } else {
                mtxtvewLock.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_lock));
                mimgViewLock.setVisibility(View.VISIBLE);
                mimgViewUnlock.setVisibility(View.GONE);

            }


        }
    }

    /**
     * Plays the trailer or the episode in the little window through the child fragment manager; a
     * new VOPlayerFragment is made and stored on each call even when nothing plays.
     */
    private void gotoPlay() {
        FragmentManager fragmentManager = getChildFragmentManager();
        BasePlayerFragment player = new VOPlayerFragment();
        mPlayerFragment = player;
        player.setTargetFragment(this, 0);
        // Both branches require an episode choice and an attached activity; preview also needs a
        // trailer.
        if ((m_seriesSingleRsp != null) && (getActivity() != null) && (player != null)) {
            if (mbIsPreview) {
                if (m_seriesTailerRsp != null) {
                    // The trailer entry is changed in place with type "20", the series content
                    // code and, when known, the current season's content code before it is handed
                    // to the player.
                    m_seriesTailerRsp.setVideoType("20");
                    m_seriesTailerRsp.setTotalSeriesContentCode(mStrSeriesContentcode);
                    if (m_vodDetailRsp != null) {
                        m_seriesTailerRsp.setSeriesContentCode(m_vodDetailRsp.getContentCode());
                    }
                    CommUtil.playTrailerInLittleWindow(playMgr, m_seriesTailerRsp, getActivity(), false, fragmentManager, 0,
                            player, this);

                }

            } else {
                // The episode entry is changed in place with type "28", the series content code
                // and the current season's content code.
                m_seriesSingleRsp.setVideoType("28");
                m_seriesSingleRsp.setTotalSeriesContentCode(mStrSeriesContentcode);
                if (m_vodDetailRsp != null) {
                    m_seriesSingleRsp.setSeriesContentCode(m_vodDetailRsp.getContentCode());
                }
                CommUtil.playVideoInLitteWindows(playMgr, m_seriesSingleRsp, getActivity(), false, fragmentManager, 0,
                        player, true, this);

            }

        }

    }

    /*
     * getter,setter
     */
    public VodDetailRsp getSeriesHeadDetailRsp() {
        return m_seriesHeadDetailRsp;
    }

    /**
     * Must be called before the fragment's view is created, since initData and initLoader read it.
     */
    public void setSeriesHeadDetailRsp(VodDetailRsp seriesHeadDetailRsp) {
        this.m_seriesHeadDetailRsp = seriesHeadDetailRsp;
    }

    public boolean isHasPreview() {
        return hasPreview;
    }

    /**
     * Read only by fillViewInfo to decide whether the preview button starts disabled.
     */
    public void setHasPreview(boolean hasPreview) {
        this.hasPreview = hasPreview;
    }

    public VodDetailRsp getSeriesTailerRsp() {
        return m_seriesTailerRsp;
    }

    public void setSeriesTailerRsp(VodDetailRsp seriesTailerRsp) {
        this.m_seriesTailerRsp = seriesTailerRsp;
    }

    public String getIpLimitFlag() {
        return mstrIpLimitFlag;
    }

    /**
     * Needed before the play button is used, since getSinglePopupMapParams puts this flag into the
     * order parameters.
     */
    public void setIpLimitFlag(String strIpLimitFlag) {
        this.mstrIpLimitFlag = strIpLimitFlag;
    }

    /*
     * The first call only shows the price state; later calls play on success.
     */
    @Override
    public void receiveOrderRsp(
            BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext,
            Map<String, Object> mapParams) {
        if (rsp == null) {
            LogEx.w(LOG_TAG, "rsp is null");
            return;
        }
        int errorCode = rsp.getResultCode();
        LogEx.d(LOG_TAG, "receiveOrderRsp iResultCode=" + errorCode);

        if (mOrderWindow.getPurchaseType() == null) {
        }
        // On the first answer, result 0 shows the price struck through with the ordered hint and
        // any other result shows it plainly with the order hint; no price shows a zero amount.
        if (isAuthOnly) {
            if (!StringUtil.isEmptyString(m_seriesHeadDetailRsp.getPrice())) {
                String price = CommonMethodUtil.getDollorPrice(m_seriesHeadDetailRsp.getPrice(), mStrFormat);
                if (errorCode == 0) {
                    txtViewPrice.setText(" " + price);
                    txtViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtViewPrice.getPaint().setAntiAlias(true);
                    txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_ordered_price_hint));
                } else {
                    txtViewPrice.setText(" " + price);
                    txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_order_price_hint));
                }
            } else {
                txtViewPrice.setText(" " + "Rs 0.00");
            }
            // After this first answer, every later answer is treated as a play request.
            isAuthOnly = false;
        } else {
            LogEx.d(LOG_TAG, "ordersuccess receiveOrderRsp");
            // Later answers play the chosen episode for result 0 and for 70116614; other results
            // do nothing here.
            if ((errorCode == 0) || (70116614 == errorCode)) {
                gotoPlay();
            }
        }


    }

    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {

    }

    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond,
            Map<String, Object> m_mapPrevuParams) {

    }

    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext,
            Map<String, Object> mapParams) {
        // Runs when auth fails: the first time it shows the plain price with the order hint and
        // clears isAuthOnly; after that, a guest is sent to the login check.
        LogEx.i(LOG_TAG, "receiveOrderRsp failed");
        if (isAuthOnly) {
            if (!StringUtil.isEmptyString(m_seriesHeadDetailRsp.getPrice())) {
                String price = CommonMethodUtil.getDollorPrice(m_seriesHeadDetailRsp.getPrice(), mStrFormat);

                txtViewPrice.setText(" " + price);
                txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_order_price_hint));
            } else {
                txtViewPrice.setText(" " + "Rs 0");
            }
            isAuthOnly = false;
        } else if (LoginImplement.mIsGuestLogin == true) {
            ((MainFragmentBaseActivity) getActivity()).isUserLogined();
        }


    }


    /**
     * Series-level order parameters: series program code, series column code, program name,
     * contenttype "14" and isplay "0"; returns null when no head detail is set.
     */
    private Map<String, Object> getPopupMapParams() {
        // get parms from detail if null  return
        Map<String, Object> mapParams;
        if (m_seriesHeadDetailRsp == null) {
            return null;
        } else {
            LogEx.d(LOG_TAG, "mStrColumnCode " + " " + mStrSeriesColumnCode + " " + " programcode "
                    + " " + m_seriesHeadDetailRsp.getSeriesProgramCode() + " " + " programName " + " " + mStrProgramName);
            mapParams = new HashMap<String, Object>();
            mapParams.put("programcode", m_seriesHeadDetailRsp.getSeriesProgramCode());
            mapParams.put("columncode", mStrSeriesColumnCode);
            mapParams.put("programname", mStrProgramName);
            mapParams.put("contenttype", "14");
            mapParams.put("isplay", "0");
            LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);
        }
        return mapParams;
    }

    /**
     * Episode-level order parameters with contenttype "10", isplay "1" and the IP limit flag given
     * through setIpLimitFlag.
     */
    private Map<String, Object> getSinglePopupMapParams(String programcode, String programName, String columnCode) {
        Map<String, Object> mapParams;
        LogEx.d(LOG_TAG, "mStrColumnCode " + " " + columnCode + " " + " programcode "
                + " " + programcode + " " + " programName " + " " + programName);
        mapParams = new HashMap<String, Object>();
        mapParams.put("programcode", programcode);
        mapParams.put("columncode", columnCode);
        mapParams.put("programname", programName);
        mapParams.put("contenttype", "10");
        mapParams.put("isplay", "1");
        mapParams.put("iplimitflag", mstrIpLimitFlag);
        LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);

        return mapParams;
    }

    /**
     * Loads the detail of the selected season and opens its detail page.
     */
    class SeriesHeadDetailListDataLoader extends CommonDataLoader {

        public SeriesHeadDetailListDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest() {
            LogEx.d(LOG_TAG, "SeriesHeadDetailListDataLoader start");
            BaseRequest request = new BaseRequest();
            // Message code 1534 with the season's program, content and column codes and
            // mediaservices "3"; the parameter map is cleared first so no earlier values remain.
            request.setMsgCode(1534);
            Map<String, String> m_videoMap = request.getRequestParamsMap();
            if (m_videoMap != null) {
                m_videoMap.clear();
                if (m_vodDetailRsp != null) {
                    m_videoMap.put("programcode", m_vodDetailRsp
                            .getProgramCode());
                    m_videoMap.put("contentcode", m_vodDetailRsp
                            .getContentCode());
                    m_videoMap.put("columncode", m_vodDetailRsp
                            .getColumnCode());
                    m_videoMap.put("mediaservices", "3");

                }
                LogEx.d(LOG_TAG, "get detail mStrContentCode." + m_vodDetailRsp.getContentCode());
            }
            return request;
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
                return;
            }

            int iReturnCode = rsp.getResultCode();
            // Any trailer entry sets m_seriesTailerRsp and isPreview, and the first entry becomes
            // the new m_vodDetailRsp.
            if (iReturnCode == 0) {
                VodDetailRspList m_vodDetailListRsp = new VodDetailRspList();

                m_vodDetailListRsp.setVodChildQueryRspList(VodUtil.getDetailQueryResult(rsp.getResponseDataList()));
                if (m_vodDetailListRsp != null && m_vodDetailListRsp.getVodChildQueryRspList() != null
                        && m_vodDetailListRsp.getVodChildQueryRspList().size() > 0) {
                    int iSize = m_vodDetailListRsp.getVodChildQueryRspList().size();
                    for (int i = 0; i < iSize; i++) {
                        if (m_vodDetailListRsp.getVodChildQueryRspList().get(i).getVideoType()
                                .equals("20")) {
                            m_seriesTailerRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                            isPreview = true;
                        }
                    }
                    m_vodDetailRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(0);
                }

                if (VodSeriesSeasonDetailFragment.this.getActivity() != null && m_vodDetailRsp != null) {
                    VodUtil.dealPoster(m_vodDetailRsp);
                    LogEx.d(LOG_TAG, "m_vodDetailRsp.getProgramType()" + m_vodDetailRsp.getProgramType());

                    String description = "VodSeriesDetailFragment";
                    // An existing season detail fragment found by tag in the child manager is
                    // reused; otherwise a new one is made.
                    mVodSeriesDetailFragmentNew = (VodSeriesDetailFragmentNew) VodSeriesSeasonDetailFragment.this
                            .getChildFragmentManager().findFragmentByTag(description);
                    if (mVodSeriesDetailFragmentNew == null) {
                        mVodSeriesDetailFragmentNew = new VodSeriesDetailFragmentNew();
                    }

                    // The season's own program code is stored as its series program code before
                    // the entry is handed on as the new page's head detail.
                    m_vodDetailRsp.setSeriesProgramCode(m_vodDetailRsp.getProgramCode());
                    mVodSeriesDetailFragmentNew.setSeriesSeasonHeadContentCode(m_seriesHeadDetailRsp.getContentCode());
                    mVodSeriesDetailFragmentNew.setSeriesSeasonHeadColumnCode(m_seriesHeadDetailRsp.getColumnCode());
                    // Season number is the grid index plus one, e.g. the third cell gives season
                    // 3.
                    mVodSeriesDetailFragmentNew.setSeasonNum(miCurrentPosition +1);
                    mVodSeriesDetailFragmentNew.setSeriesHeadDetailRsp(m_vodDetailRsp);
                    mVodSeriesDetailFragmentNew.setSeriesTailerRsp(m_seriesTailerRsp);
                    mVodSeriesDetailFragmentNew.setHasPreview(isPreview);
                    mVodSeriesDetailFragmentNew.setFragmentTitle(m_vodDetailRsp.getProgramName());
                    mVodSeriesDetailFragmentNew.setMenuTitle(VodSeriesSeasonDetailFragment.this.getMenuTitle());
                    mVodSeriesDetailFragmentNew.setIpLimitFlag(m_vodDetailRsp.getIpLimitFlag());
                    mVodSeriesDetailFragmentNew.setFromFragment(VodSeriesSeasonDetailFragment.this.getFromFragment());
                    if (VodSeriesSeasonDetailFragment.this.getActivity() != null) {

                        // Phone mode shows the new page directly; pad mode slides it in from the
                        // right.
                        if (MainFragmentBaseActivity.isPhoneMode()) {
                            mMainActivity.setDisplayFragment(mVodSeriesDetailFragmentNew, description,
                                    Boolean.valueOf(true));
                        } else {

                            mMainActivity.setDisplayFragment(
                                    mVodSeriesDetailFragmentNew, description,
                                    MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
                        }
                        LogEx.d(LOG_TAG, "skip to movies detail page");
                    }
                }
            } else if (iReturnCode == 50991021) {
                LogEx.w(LOG_TAG, "the vodTrailer is null! iReturnCode: " + iReturnCode);
            } else {
                LogEx.w(LOG_TAG, "handleDetailQueryResult," + "load the vodTrailer failed!" + "iErrorCode:"
                        + iReturnCode);

            }
        }

        @Override
        public void resetView() {

        }
    }

    @Override
    public void onWillPlay() {
    }

    /**
     * Series seasons adapter
     */
    class SeriesSeasonNavigationAdapter extends CommonListAdapter {
        /**
         * Holds the same list object passed in, so changes to the fragment's season list show
         * after notifyDataSetChanged.
         */
        private List<VodDetailRsp> mlistSeriesSeason = new ArrayList<VodDetailRsp>();

        public SeriesSeasonNavigationAdapter(Context context, List<VodDetailRsp> commonList) {
            super(context, commonList);
            mlistSeriesSeason = commonList;
            LogEx.d(LOG_TAG, "SeriesNumNavigationAdapter created");
        }

        @Override
        public int getCount() {
            return mlistSeriesSeason.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the season entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int iPosition, View view, ViewGroup parent) {
            LogEx.d(LOG_TAG, "iPosition:" + iPosition);

            ViewHolder holder;

            // A cell layout is inflated and scaled only when no recycled view is given; recycled
            // views reuse the holder stored in their tag.
            if (view == null) {
                view = LayoutInflater.from(VodSeriesSeasonDetailFragment.this.getActivity())
                        .inflate(R.layout.vod_series_season_gridview_text, null);
                DisplayManager.scaleView(view.findViewById(R.id.vod_series_num_gridview));
                holder = new ViewHolder();

                holder.mtxtVeiwShowNum = (TextView) view.findViewById(R.id.vod_series_gridview_text);
                DisplayManager.scaleView(holder.mtxtVeiwShowNum);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Cells are labelled with the season hint and a 1-based number, e.g. position 0 shows
            // "hint 1".
            holder.mtxtVeiwShowNum.setText(mMainActivity.getResources().getString(R.string.vod_detail_series_item_hint1)
                    + " " + (iPosition + 1));
            Drawable imageUnderline = mMainActivity.getResources().getDrawable(R.drawable.vod_series_underline);

            // The selected cell gets the highlight colour and an underline; setCompoundDrawables
            // needs the bounds set first or the drawable is not drawn.
            if (iPosition == miCurrentPosition) {
                holder.mtxtVeiwShowNum.setTextColor(VodSeriesSeasonDetailFragment.this.getResources().getColor(
                        R.drawable.white));

                imageUnderline.setBounds(0, 0, imageUnderline.getMinimumWidth(), imageUnderline.getMinimumHeight());
                holder.mtxtVeiwShowNum.setCompoundDrawables(null, null, null, imageUnderline);
            } else {
                holder.mtxtVeiwShowNum.setTextColor(VodSeriesSeasonDetailFragment.this.getResources().getColor(
                        R.color.vod_bottom_text));

                // Other cells lose the underline and are made not focusable.
                holder.mtxtVeiwShowNum.setFocusable(false);
                holder.mtxtVeiwShowNum.setFocusableInTouchMode(false);
                holder.mtxtVeiwShowNum.setCompoundDrawables(null, null, null, null);

            }

            return view;
        }

        /**
         * GridView item holder
         */
        private class ViewHolder extends CommonViewHolder {
            /**
             * Label view of one season cell.
             */
            TextView mtxtVeiwShowNum;
        }
    }

    /**
     * On result 0 marks the series locked and switches the row to the unlock label and icon;
     * failure only logs.
     */
    class AddLockLoader extends ContentLockAddDataLoader {

        public AddLockLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int errorCode = rsp.getResultCode();

            if (errorCode == 0) {
                LogEx.d(LOG_TAG, "add lock sucessfully");
                mbIsLock = true;
                mtxtvewLock.setText(mMainActivity.getResources().
                        getString(R.string.vod_detail_button_unlock));
                mimgViewLock.setVisibility(View.GONE);
                mimgViewUnlock.setVisibility(View.VISIBLE);
            } else {
                if (VodSeriesSeasonDetailFragment.this.getActivity() != null) {
                    LogEx.w(LOG_TAG, "add lock failed");
                }

            }

        }

        @Override
        public void resetView() {

        }
    }

    /**
     * On result 0 marks the series unlocked and switches the row to the lock label and icon;
     * failure only logs.
     */
    class DeleteLockLoader extends ContentLockDeleteDataLoader {

        public DeleteLockLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int errorCode = rsp.getResultCode();

            if (errorCode == 0) {
                mbIsLock = false;
                LogEx.d(LOG_TAG, "delete lock sucessfully");
                mtxtvewLock.setText(mMainActivity.getResources().
                        getString(R.string.vod_detail_button_lock));
                mimgViewLock.setVisibility(View.VISIBLE);
                mimgViewUnlock.setVisibility(View.GONE);
            } else {
                if (VodSeriesSeasonDetailFragment.this.getActivity() != null) {
                    LogEx.w(LOG_TAG, "delete lock failed");
                }
            }
        }

        @Override
        public void resetView() {

        }
    }

    class SearchLockStateLoader extends ContentLockSearchDataLoader {

        public SearchLockStateLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        /**
         * Result 0 means locked and 50991021 means unlocked; any other result is shown as locked
         * too.
         */
        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
                return;
            }

            int errorCode = rsp.getResultCode();
            if (errorCode == 0) {
                mbIsLock = true;
                mtxtvewLock.setText(mMainActivity.getResources().
                        getString(R.string.vod_detail_button_unlock));
                mimgViewLock.setVisibility(View.GONE);
                mimgViewUnlock.setVisibility(View.VISIBLE);
                LogEx.d(LOG_TAG, "content has locked , click to unlock");
            } else if (errorCode == 50991021) {
                mbIsLock = false;
                mtxtvewLock.setText(mMainActivity.getResources().
                        getString(R.string.vod_detail_button_lock));
                mimgViewLock.setVisibility(View.VISIBLE);
                mimgViewUnlock.setVisibility(View.GONE);
                LogEx.d(LOG_TAG, "content didn't lock , click to lock");
            } else {
                mbIsLock = true;
                mtxtvewLock.setText(mMainActivity.getResources().
                        getString(R.string.vod_detail_button_unlock));
                mimgViewLock.setVisibility(View.GONE);
                mimgViewUnlock.setVisibility(View.VISIBLE);
                LogEx.d(LOG_TAG, "content has locked , click to unlock");
            }
        }

        @Override
        public void resetView() {

        }
    }

    /**
     * Results 0 and 70116905 mark the series a favourite and ask the calling fragment to refresh;
     * 80118910 does the same; 4 is ignored; three codes show a toast with the server message and
     * code; others only log.
     */
    class SeriesFavoriteAddDataLoader extends FavoriteAddDataLoader {

        public SeriesFavoriteAddDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int erroCode = rsp.getResultCode();
            String errorMsg = rsp.getErrorMsg();
            switch (erroCode) {
                case 0:
                case 70116905:
                    LogEx.d(LOG_TAG, "add favourite success");
                    if (VodSeriesSeasonDetailFragment.this.getFromFragment() != null) {
                        VodSeriesSeasonDetailFragment.this.getFromFragment().setNeedRefresh(true);
                    }
                    mbIsFavourite = true;
                    mtxtvewFavorite.setText(mMainActivity.getResources().
                            getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().
                            getDrawable(R.drawable.vod_option_icon_fav_added));
                    break;
                case 4:
                    break;
                case 80118905:
                case 80118906:
                case 80118909:
                    ShowMsg
                            .showToast(
                                    VodSeriesSeasonDetailFragment.this.getActivity(),
                                    ClientErrCode
                                            .getString(
                                                    mMainActivity.getResources().getString(
                                                            R.string.vod_detail_activity_fav_add_full)
                                                            + errorMsg + erroCode,
                                                    erroCode));
                    break;
                case 80118910:
                    if (VodSeriesSeasonDetailFragment.this.getFromFragment() != null) {
                        VodSeriesSeasonDetailFragment.this.getFromFragment().setNeedRefresh(true);
                    }
                    mtxtvewFavorite.setText(mMainActivity.getResources().
                            getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().
                            getDrawable(R.drawable.vod_option_icon_fav_added));
                    mbIsFavourite = true;
                    break;
                default:
                    LogEx.d(LOG_TAG, "Add Favourite Error, " + erroCode);
                    break;
            }
        }

        @Override
        public void resetView() {

        }

    }


    /**
     * Results 0, 70116906 and 80118904 clear the favourite state, reset the label and icon, and
     * ask the calling fragment to refresh; other results change nothing.
     */
    class SeriesFavoriteDeleteDataLoader extends FavoriteDeleteDataLoader {

        public SeriesFavoriteDeleteDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int erroCode = rsp.getResultCode();
            switch (erroCode) {
                case 0:
                case 70116906:
                case 80118904:
                    LogEx.d(LOG_TAG, "delete favorite successfully");
                    if (VodSeriesSeasonDetailFragment.this.getFromFragment() != null) {
                        VodSeriesSeasonDetailFragment.this.getFromFragment().setNeedRefresh(true);
                    }
                    mbIsFavourite = false;
                    mtxtvewFavorite.setText(mMainActivity.getResources().
                            getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().
                            getDrawable(R.drawable.vod_option_icon_fav));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void resetView() {

        }

    }

}

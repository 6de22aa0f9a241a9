/*
 * Shows one VOD series as a detail page. SeriesChildDataLoader fills four parallel child lists
 * with the episodes, which are split into pages of miNumPerPage for the HListView navigation and
 * the episode GridView; picking an episode chains its detail, lock-state and star-rating queries.
 * The page index miCurrentPosition and the cell index miCurrentGridViewPosition are shared by the
 * handlers and loaders, which address the child lists at cell + page * miNumPerPage. Favorite,
 * lock, rating, share, buy, preview and play actions go through their own loaders, password checks
 * or OrderWindow, and playback opens a VOPlayerFragment in a small child window. The series
 * setters must run before onCreateView, because its first loads read them.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.CommonListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarDialog;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarUtil;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.order.OrderTerminalInfo;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.common.LoadWeb;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.consttype.FavoriteType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.helper.WillPlayInLittleWindowListener;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockSearchDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginPopupWindow;
import com.talletia.iptvclient.android.baseclient.operation.order.OrderWebWindow;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.ui.NormalRegularTextView;
import com.talletia.iptvclient.android.baseclient.util.Commons;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;
import com.talletia.iptvclient.android.baseclient.voplayer.VOPlayerFragment;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderWindow.OnOrderCallBack because init hands this fragment to OrderWindow, so
 * authentication and order answers come back through receiveOrderRsp and receiveAuthFailRsp. As
 * WillPlayInLittleWindowListener it is passed to CommUtil by gotoPlay, and onWillPlay hides the
 * play overlay.
 */
public class VodSeriesDetailFragment extends BaseFragment implements OrderWindow.OnOrderCallBack,
        WillPlayInLittleWindowListener {

    /**
     * Receives the result code of a failed episode list query. onFirstPageDataReady calls it for
     * every non-zero code, 50991021 included, and never when the list loads with code 0.
     */
    public interface CallBackInterface {
        public void callBack(int errorCode);
    }

    private static final String LOG_TAG = "VodSeriesDetailFragment";

    /**
     * Host activity, cast once in init. The guest branches of the click handlers call
     * isUserLogined on it, so it stays null if the fragment had no activity when init ran.
     */
    private MainFragmentBaseActivity mMainActivity;

    /**
     * Shown instead of mimgViewLock while the selected episode is locked; every place that changes
     * the lock state toggles the two icons together, one GONE and the other VISIBLE.
     */
    private ImageView mimgViewUnlock;

    /**
     * Third tab next to Watch and Detail. fillViewInfo makes it visible when a detail item has
     * isest equal to "1", and nothing in this class hides it again; clicking it shows only the EST
     * purchase panel.
     */
    private TextView mtxtViewEST;

    private TextView mtxtViewNameEst;

    private ImageView mimgViewPosterEst;

    private TextView mtxtViewEstTime;

    private TextView mtxtViewMainPriceEst;

    private TextView mtxtViewMainPriceEstPay;

    private Button mbtnButtonEst;

    private RelativeLayout mrelativeLayoutPosterEst;

    /**
     * Poster for the EST panel, set from outside through setEstPsoterUrl. When it is empty,
     * fillViewInfo shows the default poster drawable instead of loading an image.
     */
    private String estPsoterUrl = "";

    /**
     * The EST price and product code are copied from each detail item in fillViewInfo.
     * mbtnButtonEst sends both with the EST order, and the price is also shown formatted with
     * mStrFormat.
     */
    private String mstrEstPrice = "";

    private String mstrEstProductCode = "";


    /**
     * Detail tab fields. SeriesDetailLoader.resetView blanks them before each query and
     * fillViewInfo fills them from the detail item, so a failed query leaves them empty instead of
     * showing the previous episode.
     */
    private NormalRegularTextView mnTxtvewDirectorInfo;

    private NormalRegularTextView mnTxtvewActorInfo;

    private NormalRegularTextView mnTxtvewGenreInfo;

    private NormalRegularTextView mnTxtvewYearInfo;

    private NormalRegularTextView mnTxtvewDurationInfo;

    private NormalRegularTextView mnTxtvewAudioInfo;

    private NormalRegularTextView mnTxtvewUntilDateInfo;

    private NormalRegularTextView mnTxtvewPriceInfo;

    private NormalRegularTextView mnTxtvewDetailInfo;

    /**
     * Episode heading and synopsis on the Watch tab. The heading number is page * miNumPerPage +
     * cell + 1; for example page 1, cell 3, with 10 per page, gives "Episode 14: ".
     */
    private NormalRegularTextView mnrtxtvewSynopsisTitle;

    private NormalRegularTextView mnrtxtvewSynopsis;

    /**
     * Episode navigation block. The Watch tab shows it; the Detail and EST tabs hide it.
     */
    private RelativeLayout mRelativeLayoutEpisode;

    /**
     * Detail tab content. Only the Detail tab click makes it visible; the Watch and EST tabs hide
     * it.
     */
    private ScrollView mScrollViewDetail;


    private RelativeLayout mRelativeLayoutWatch;

    /**
     * Its id is passed to the player manager as the container for the small-window
     * VOPlayerFragment, both in gotoPlay and in switchPlayer result 2.
     */
    private RelativeLayout mLinearLayoutPlay;

    /**
     * Play overlay over the small window. It is hidden when a small-window player starts
     * (onWillPlay, switchPlayer results 1 and 2). It is shown again when switchPlayer removes the
     * player or another episode is picked.
     */
    private ImageView mimgViewPlay;

    private TextView mtxtvewBuy;

    private TextView mtxtvewPreview;

    private TextView mtxtvewLike;

    private TextView mtxtvewFavorite;

    private TextView mtxtvewRate;

    private TextView mtxtvewLock;

    private TextView mtxtvewLockAll;

    /**
     * Label and icon of the series-wide favorite button. They follow mbIsFavouriteAll, set by
     * SeriesFavoriteAllCheckLoader and by the shared add and delete loaders when mbIsFavAll is
     * true.
     */
    private TextView mtxtvewFavAll;

    private ImageView mimgViewBuy;

    private ImageView mimgViewPreview;

    private ImageView mimgViewLike;

    private ImageView mimgViewFavorite;

    private ImageView mimgViewRate;

    private ImageView mimgViewLock;

    private ImageView mimgViewLockAll;

    private ImageView mimgViewUnlockAll;

    private ImageView mimgViewFavAll;

    private TextView mtxtvewDetail;

    private TextView mtxtvewWatch;

    /**
     * Clickable containers of the bottom action bar. fillViewInfo makes Like, Favorite, Rate and
     * Fav-all visible after each detail answer with code 0, shows Preview only for videotype "20",
     * and shows both lock buttons unless the config hides them.
     */
    private LinearLayout mLinearLayoutFavAll;

    private LinearLayout mLinearLayoutLockAll;

    private LinearLayout mLinearLayoutBuy;

    private LinearLayout mLinearLayoutPreview;

    private LinearLayout mLinearLayoutLike;

    private LinearLayout mLinearLayoutFav;

    private LinearLayout mLinearLayoutRate;

    private LinearLayout mLinearLayoutLock;

    /**
     * Scroller holding the bottom action bar. The order callbacks set it visible after
     * authentication answers, after failed authentication, and after purchase answers started by
     * Buy.
     */
    private HorizontalScrollView mHorizontalScrollView;

    /**
     * Bottom info block. It is made visible when the episode list loads with code 0 and invisible
     * when that load fails, together with the small-player layout.
     */
    private RelativeLayout mRelativeLayoutButtom;

    /**
     * Rating badge; fillViewInfo picks its drawable from the ratingid field, as the comment there
     * explains.
     */
    private ImageView mimgViewRatingImage;

    /**
     * Shows the average star rating, on a scale half that of the server values: ratingsum 30 over
     * ratingnum 4 gives 7.5, which is shown as 3.75 stars.
     */
    private RatingBar mRatingBarShowResult;

    /**
     * Page navigation list and the grid of episode cells for the page selected in it.
     */
    private HListView mhListView;

    private GridView mGridViewEpisode;

    /**
     * Both adapters are created again whenever the page list or the selected page changes, because
     * GridViewShowAdapter wraps the fresh list returned by getGridShowList.
     */
    private SeriesNumNavigationAdapter mSeriesNumNavigationAdapter;

    private GridViewShowAdapter mGridViewShowAdapter;

    /**
     * Whether the selected episode is a favorite. Each detail item sets it from isfavourite ("1"
     * means yes), and the add and delete loaders change it when the episode button was used.
     */
    private boolean mbIsFavourite = false;

    /**
     * Whether the whole series is a favorite. SeriesFavoriteAllCheckLoader sets it first, then the
     * add and delete answers change it when the series button was used; the Fav-all handler reads
     * it to choose delete or add.
     */
    private boolean mbIsFavouriteAll = false;

    /**
     * Which favorite button was clicked last: true for the series button, false for the episode
     * one. The add and delete loaders are shared, so their answers read this flag to decide which
     * state and label to change.
     */
    private boolean mbIsFavAll = false;

    /**
     * Index of the selected page in mlistSeriesNum, and the page part of every child list index.
     */
    private int miCurrentPosition = 0;

    /**
     * Cell of the selected episode within its page. Together with miCurrentPosition it gives the
     * child list index cell + page * miNumPerPage; page 2, cell 2 with 10 per page is child 22,
     * the 23rd episode.
     */
    private int miCurrentGridViewPosition = 0;

    /**
     * Login popup shown when a guest clicks Buy; other guest actions go through isUserLogined on
     * the host activity instead.
     */
    private LoginPopupWindow mloginPopupWindow = null;

    /**
     * starlevel text copied from the latest detail item and written to the log.
     */
    private String mstrStarLevel = "0";

    /**
     * Set when a user rating is accepted. It is cleared when another episode is picked and in
     * destroy.
     */
    private boolean mbRatingFlag = false;

    /**
     * Count and sum of the ratings returned by the rating query. They stay 1 and 0 until the
     * first successful answer, then are set by GetVodStarRatingDataLoader.
     */
    private int m_iRatingNum = 1;

    /**
     * Together with m_iRatingNum it gives the stars shown in the result bar and the starting value
     * of the rating dialog: (sum / num) / 2. With the start values 0 and 1 this is 0 stars.
     */
    private int m_iRatingSum = 0;

    /**
     * Rating the user picked, doubled from the dialog's stars before sending; 3.5 stars are sent
     * as 7. The cast truncates, so a pick of 3.25 would be sent as 6.
     */
    private int m_iAddRating = 0;

    private RatingBarDialog mRatingBarDialog = null;

    /**
     * Context for the rating dialog, held weakly. If the reference is null or cleared, the Rate
     * click does nothing.
     */
    private WeakReference<Context> mWeakReferenceContext = null;

    /**
     * Time of the last accepted click. Every handler shares it, so a click on any button within
     * 500 ms of an accepted click on any other is dropped; tapping Detail 300 ms after Watch is
     * ignored.
     */
    private long mlLastClickTime = 0;

    /**
     * Lock state of the selected episode, set by SearchLockStateLoader and by the add and delete
     * lock answers. The Lock handler reads it to choose the delete or the add password check.
     */
    private boolean mbIsLock = false;

    /**
     * Lock state of the whole series, set by SearchLockAllStateLoader and by the lock answers when
     * Lock-all was used; the Lock-all handler reads it the same way.
     */
    private boolean mbIsLockAll = false;

    /**
     * Which lock button was clicked last. The password callbacks and the lock loaders read it to
     * act on the series with limit type "4" when true, or on the selected episode with limit type
     * "1" when false.
     */
    private boolean mbIsClickLockAll = false;

    /**
     * True while the Preview handler calls gotoPlay, so that gotoPlay takes the trailer path. The
     * handler clears it again before returning, and episode picks, Play and destroy clear it too.
     */
    private boolean mbIsPreview = false;

    /**
     * Set by Buy so that a successful order answer only shows the action bar and does not start
     * playback. Play clears it, and so does the end of each order answer in receiveOrderRsp.
     */
    private boolean mbIsClickBuy = false;

    /**
     * Purchase confirmation dialog. Its OK button dismisses it and starts playback through
     * gotoPlay.
     */
    private CommHintDialog mdlgBuyConfirm = null;

    /**
     * Page and cell of the last episode actually picked. Going back to that page restores the
     * highlight at that cell, another page starts at cell 0, and GridViewShowAdapter highlights a
     * cell only while the shown page is this page.
     */
    private int miCurrNavigationTemp = 0;

    private int miCurrSingleEpisodeTemp = 0;

    /**
     * Episodes per navigation page: 10 by default, or 14 in phone mode. init sets it before any
     * page list or index is computed, and every child list index multiplies by it.
     */
    private int miNumPerPage = 10;

    private CallBackInterface mCallBackInterface;

    /**
     * Two password checkers. A correct password in the add checker adds a lock and in the delete
     * checker removes one; the Lock and Lock-all handlers pick the checker by the current lock
     * flag.
     */
    private LimitLevelLockUtil mLimitAddLevelLockUtil;

    private LimitLevelLockUtil mLimitDeleteLevelLockUtil;

    /**
     * Format given to CommonMethodUtil.getDollorPrice for the EST price. It is built from the fee
     * name string, a space and ClientSwithConfig.getPriceShowPointReserved(), or set to "Rs 0"
     * when init runs without an activity.
     */
    private String mStrFormat = "";

    /**
     * Without a callback, a failed episode list load only hides the small-player and bottom
     * blocks.
     */
    public VodSeriesDetailFragment() {
    }

    /**
     * A failed child list load reports through the callback when one was given.
     */
    public VodSeriesDetailFragment(CallBackInterface callback) {
        this.mCallBackInterface = callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogEx.d(LOG_TAG, "life cicle: onActivityCreated");
    }

    /**
     * The player manager is created here, before any view exists, so switchPlayer and gotoPlay can
     * use it whenever a player is opened.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogEx.d(LOG_TAG, "life cicle: onCreate");
        playMgr = new BasePlayerMgr();
    }

    /**
     * Builds the page in a fixed order. init creates the lists, windows and loaders; bindWidget
     * finds the views that the listeners and loader answers write to; only then are the episode
     * list and the series favorite state requested. Finally a series-level authentication request
     * goes to OrderWindow with arguments 0 and true, and its answer arrives in receiveOrderRsp.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "life cicle: onCreateView");
        // Inflated without a parent. DisplayManager.scaleView scales the whole tree here, and
        // bindWidget scales single children again.
        View view = inflater.inflate(R.layout.vod_series_detail, null);

        DisplayManager.scaleView(view);
        init();
        bindWidget(view);
        setWidgetListerner();
        mSeriesChildDataLoader.prepareAllData();
        mSeriesFavoriteAllCheckLoader.load();
        // For a guest, both favorite buttons are set to their add state, so a favorite stored
        // earlier is not shown as active.
        if (LoginImplement.mIsGuestLogin && null != getActivity()) {
            if (null != getActivity()) {
                mtxtvewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                mimgViewFavorite.setImageDrawable(getResources()
                        .getDrawable(R.drawable.vod_option_icon_fav));
                mtxtvewFavAll.setText(getResources()
                        .getString(R.string.vod_detail_series_button_fav));
                mimgViewFavAll.setImageDrawable(getResources()
                        .getDrawable(R.drawable.vod_option_icon_favall));
            }
            LogEx.d(LOG_TAG, "is guest, please onload");
        }
        // Series-level parameters built by getPopupMapParams: the series program and column codes,
        // contenttype "14" and isplay "0".
        Map<String, Object> mapAuthParams = getPopupMapParams(mStrSeriesProgramcode, mStrProgramName,
                mStrSeriesColumnCode);
        LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
        mOrderWindow.orderVod(mapAuthParams, 0, true);

        return view;
    }

    /**
     * Creates the per-fragment state. The child lists exist before any loader can append to them.
     * The loaders, lock checkers and detail URL are created only when an activity is attached;
     * otherwise they stay null.
     */
    private void init() {

        if (getActivity() != null) {
            mStrFormat = getActivity().getResources()
                    .getString(com.talletia.iptvclient.android.lkhd.R.string.my_account_fee_name) + " "
                    + ClientSwithConfig.getPriceShowPointReserved();
        } else {
            mStrFormat = "Rs 0";
        }

        mlistSeriesNum = new ArrayList<String>();
        mlistGridNum = new ArrayList<String>();
        mlistChildContent = new ArrayList<String>();
        mlistChildColumnCode = new ArrayList<String>();
        mlistChildProgram = new ArrayList<String>();
        mlistChildProgramName = new ArrayList<String>();
        mloginPopupWindow = new LoginPopupWindow(getActivity());
        mOrderWindow = new OrderWindow(getActivity(), this, true);
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();

            // Phone mode uses pages of 14 episodes; bindWidget also gives the phone grid 5 columns
            // instead of 7.
            if (MainFragmentBaseActivity.isPhoneMode()) {
                miNumPerPage = 14;
            }
            mWeakReferenceContext = new WeakReference<Context>(getActivity());
            mSeriesFavoriteAllCheckLoader = new SeriesFavoriteAllCheckLoader(getFavAllResultList());
            mSeriesFavoriteAddDataLoader = new SeriesFavoriteAddDataLoader(FavoriteAddDataLoader
                    .getDefaultResultFieldList());
            mSeriesFavoriteDeleteDataLoader = new SeriesFavoriteDeleteDataLoader(
                    FavoriteDeleteDataLoader.getDefaultResultFieldsList());
            mSeriesChildDataLoader = new SeriesChildDataLoader(getChildQueryResultFieldList());
            mSeriesDetailLoader = new SeriesDetailLoader(VodUtil
                    .getDetailQueryResultFieldList());
            mAddUserStarRatingDataLoader = new AddUserStarRatingDataLoader(VodUtil.getAddStarRatingResultFieldList());
            mGetVodStarRatingDataLoader = new GetVodStarRatingDataLoader(VodUtil.getStarRatingResultFieldList());
            mSearchLockStateLoader = new SearchLockStateLoader(ContentLockSearchDataLoader.getDefaultResultFieldList());
            mSearchLockAllStateLoader = new SearchLockAllStateLoader(ContentLockSearchDataLoader.getDefaultResultFieldList());
            mAddLockLoader = new AddLockLoader(ContentLockAddDataLoader.getDefaultResultFieldList());
            mDeleteLockLoader = new DeleteLockLoader(ContentLockDeleteDataLoader.getDefaultResultFieldList());
            // Server URL for the detail query; SeriesDetailLoader sends it as ServerUrl with the
            // same message code 1506.
            mstrUrl = VodUtil.getNewUrl(1506);
            mLimitDeleteLevelLockUtil = new LimitLevelLockUtil(getActivity());
            mLimitAddLevelLockUtil = new LimitLevelLockUtil(getActivity());
            // On a correct password the delete checker removes a lock. With Lock-all it removes
            // the series lock using the series content code and limit type "4". Otherwise it
            // removes the selected episode's lock with its child content code and limit type "1".
            mLimitDeleteLevelLockUtil.setPwdCheckCallbackInstance(
                    new LimitLevelLockUtil.ILimitLevelLockUtil() {

                        @Override
                        public void OnUnLockSuccReturn() {

                            if (mbIsClickLockAll) {
                                if (mDeleteLockLoader != null) {
                                    mDeleteLockLoader.setContentCode(mStrSeriesContentcode);
                                    mDeleteLockLoader.setLimitType("4");
                                    mDeleteLockLoader.load();
                                }
                            } else if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                                mDeleteLockLoader.setContentCode(mlistChildContent.get(miCurrentGridViewPosition + miCurrentPosition
                                        * miNumPerPage));
                                mDeleteLockLoader.setLimitType("1");
                                mDeleteLockLoader.load();
                            } else {
                                LogEx.w(LOG_TAG,
                                        "mlistChildContent.size() < miCurrentGridViewPosition + miCurrentPosition * miNumPerPage");
                            }
                        }

                        // A failed or cancelled password check leaves the lock state and buttons
                        // unchanged.
                        @Override
                        public void OnUnLockFailedReturn() {
                        }

                        @Override
                        public void OnCancleReturn() {
                        }
                    });

            // Same routing as the delete checker: the series is locked with limit type "4" after
            // Lock-all, the selected episode with limit type "1" after Lock. The answer arrives in
            // AddLockLoader.showView.
            mLimitAddLevelLockUtil.setPwdCheckCallbackInstance(
                    new LimitLevelLockUtil.ILimitLevelLockUtil() {

                        @Override
                        public void OnUnLockSuccReturn() {

                            if (mbIsClickLockAll) {
                                if (mAddLockLoader != null) {
                                    mAddLockLoader.setContentCode(mStrSeriesContentcode);
                                    mAddLockLoader.setLimitType("4");
                                    mAddLockLoader.load();
                                }
                            } else if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                                mAddLockLoader.setContentCode(mlistChildContent.get(miCurrentGridViewPosition + miCurrentPosition
                                        * miNumPerPage));
                                mAddLockLoader.setLimitType("1");
                                mAddLockLoader.load();
                            } else {
                                LogEx.w(LOG_TAG,
                                        "mlistChildContent.size() < miCurrentGridViewPosition + miCurrentPosition * miNumPerPage");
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
    }

    /**
     * Finds and scales every view the handlers and loaders use. It must run before
     * setWidgetListerner and before any loader answer, since both dereference these fields.
     */
    private void bindWidget(View view) {
        DisplayManager.scaleView((RelativeLayout) view.findViewById(R.id.vod_series_detail_layout));
        mRelativeLayoutButtom = (RelativeLayout) view.findViewById(R.id.vod_series_detail_watch_info);
        DisplayManager.scaleView(mRelativeLayoutButtom);
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_navigation));

        mRelativeLayoutWatch = (RelativeLayout) view.findViewById(R.id.vod_series_detail_show);
        DisplayManager.scaleView(mRelativeLayoutWatch);
        mRelativeLayoutEpisode = (RelativeLayout) view.findViewById(R.id.vod_series_episode_show);
        DisplayManager.scaleView(mRelativeLayoutEpisode);
        DisplayManager.scaleView((ScrollView) view.findViewById(R.id.vod_detail_series_main_info));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_detail_series_single_info));

        // Fading edges on the main info scroller; the detail scroller gets a longer fade of 140 at
        // the end of this method.
        view.findViewById(R.id.vod_detail_series_main_info).setFadingEdgeLength(50);
        view.findViewById(R.id.vod_detail_series_main_info).setVerticalFadingEdgeEnabled(true);

        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_summary_num));

        mHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.vod_series_detail_buttom_scroll);
        DisplayManager.scaleView(mHorizontalScrollView);

        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_bottom_icon));
        mLinearLayoutBuy = (LinearLayout) view.findViewById(R.id.buttom_icon_six);
        DisplayManager.scaleView(mLinearLayoutBuy);

        mLinearLayoutFavAll = (LinearLayout) view.findViewById(R.id.buttom_icon_eight);
        DisplayManager.scaleView(mLinearLayoutFavAll);

        mLinearLayoutPreview = (LinearLayout) view.findViewById(R.id.buttom_icon_one);
        DisplayManager.scaleView(mLinearLayoutPreview);

        mLinearLayoutLike = (LinearLayout) view.findViewById(R.id.buttom_icon_two);
        DisplayManager.scaleView(mLinearLayoutLike);

        mLinearLayoutFav = (LinearLayout) view.findViewById(R.id.buttom_icon_three);
        DisplayManager.scaleView(mLinearLayoutFav);
        mLinearLayoutRate = (LinearLayout) view.findViewById(R.id.buttom_icon_four);
        DisplayManager.scaleView(mLinearLayoutRate);
        mLinearLayoutLock = (LinearLayout) view.findViewById(R.id.buttom_icon_five);
        DisplayManager.scaleView(mLinearLayoutLock);
        mLinearLayoutLockAll = (LinearLayout) view.findViewById(R.id.buttom_icon_nine);
        DisplayManager.scaleView(mLinearLayoutLockAll);

        mtxtViewEST = (TextView) view.findViewById(R.id.vod_series_detail_est);
        DisplayManager.scaleView(mtxtViewEST);
        mrelativeLayoutPosterEst = (RelativeLayout) view.findViewById(R.id.vod_series_detail_est_page);
        DisplayManager.scaleView(mrelativeLayoutPosterEst);
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_est_pageinside));

        mtxtViewMainPriceEst = (TextView) view.findViewById(R.id.vod_detail_program_price);
        DisplayManager.scaleView(mtxtViewMainPriceEst);
        mtxtViewMainPriceEstPay = (TextView) view.findViewById(R.id.vod_detail_program_price_pay);
        DisplayManager.scaleView(mtxtViewMainPriceEstPay);
        mimgViewPosterEst = (ImageView) view.findViewById(R.id.vod_detail_poster_est);
        DisplayManager.scaleView(mimgViewPosterEst);

        mtxtViewNameEst = (TextView) view.findViewById(R.id.vod_detail_program_name_est);
        DisplayManager.scaleView(mtxtViewNameEst);
        mtxtViewEstTime = (TextView) view.findViewById(R.id.vod_detail_program_time_est);
        DisplayManager.scaleView(mtxtViewEstTime);
        mbtnButtonEst = (Button) view.findViewById(R.id.vod_detail_est_purchased);
        DisplayManager.scaleView(mbtnButtonEst);

        mScrollViewDetail = (ScrollView) view.findViewById(R.id.vod_series_detail_activity_scrollview);
        DisplayManager.scaleView(mScrollViewDetail);

        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_info_descrip));

        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_director));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_actor));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_duration_audio));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_genre));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_release_time));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_detail_activity_detail_info));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_price));
        DisplayManager.scaleView((LinearLayout) view.findViewById(R.id.vod_series_detail_rating));
        mLinearLayoutPlay = (RelativeLayout) view.findViewById(R.id.vod_series_detail_play_small);
        DisplayManager.scaleView(mLinearLayoutPlay);
        mRelativeLayoutPlayLayout = (RelativeLayout) view.findViewById(R.id.vod_series_detail_play_small_layout);
        DisplayManager.scaleView(mRelativeLayoutPlayLayout);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.vod_movie_detail,
                null).findViewById(com.talletia.iptvclient.android.lkhd.R.id.vod_rating_num_dialog);
        DisplayManager.scaleView(layout);
        RatingBar ratingbar = (RatingBar) LayoutInflater.from(getActivity()).inflate(
                R.layout.vod_movie_detail, null).findViewById(com.talletia.iptvclient.android.lkhd.R.id.vod_dialog_ratebar);
        DisplayManager.scaleView(ratingbar);
        mtxtvewWatch = (TextView) view.findViewById(R.id.vod_series_detail_watch);
        DisplayManager.scaleView(mtxtvewWatch);
        mtxtvewDetail = (TextView) view.findViewById(R.id.vod_series_detail_info);
        DisplayManager.scaleView(mtxtvewDetail);
        mnrtxtvewSynopsisTitle = (NormalRegularTextView) view.findViewById(R.id.vod_detail_series_single_episode);
        DisplayManager.scaleView(mnrtxtvewSynopsisTitle);
        mnrtxtvewSynopsis = (NormalRegularTextView) view.findViewById(R.id.vod_detail_series_single);
        DisplayManager.scaleView(mnrtxtvewSynopsis);

        mhListView = (HListView) view.findViewById(R.id.vod_series_num_nav_hlistview);
        DisplayManager.scaleView(mhListView);

        mGridViewEpisode = (GridView) view.findViewById(R.id.vod_series_episode_grid_view);
        DisplayManager.scaleView(mGridViewEpisode);
        // Phone mode shows 5 columns and other modes 7, independent of the 14 or 10 episodes per
        // page.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            mGridViewEpisode.setNumColumns(5);

        } else {
            mGridViewEpisode.setNumColumns(7);
        }


        mimgViewBuy = (ImageView) view.findViewById(R.id.vod_bottom_icon_buy);
        DisplayManager.scaleView(mimgViewBuy);
        mtxtvewBuy = (TextView) view.findViewById(R.id.vod_bottom_text_buy);
        DisplayManager.scaleView(mtxtvewBuy);

        mimgViewFavAll = (ImageView) view.findViewById(R.id.vod_bottom_icon_series_fav);
        DisplayManager.scaleView(mimgViewFavAll);
        mtxtvewFavAll = (TextView) view.findViewById(R.id.vod_bottom_text_series_fav);
        DisplayManager.scaleView(mtxtvewFavAll);

        mimgViewPreview = (ImageView) view.findViewById(R.id.vod_bottom_icon_preview);
        DisplayManager.scaleView(mimgViewPreview);
        mtxtvewPreview = (TextView) view.findViewById(R.id.vod_bottom_text_preview);
        DisplayManager.scaleView(mtxtvewPreview);

        mimgViewLike = (ImageView) view.findViewById(R.id.vod_bottom_icon_like);
        DisplayManager.scaleView(mimgViewLike);
        mtxtvewLike = (TextView) view.findViewById(R.id.vod_bottom_text_like);
        DisplayManager.scaleView(mtxtvewLike);

        mimgViewFavorite = (ImageView) view.findViewById(R.id.vod_bottom_icon_favorite);
        DisplayManager.scaleView(mimgViewFavorite);
        mtxtvewFavorite = (TextView) view.findViewById(R.id.vod_bottom_text_favorite);
        DisplayManager.scaleView(mtxtvewFavorite);

        mimgViewRate = (ImageView) view.findViewById(R.id.vod_bottom_icon_rate);
        DisplayManager.scaleView(mimgViewRate);
        mtxtvewRate = (TextView) view.findViewById(R.id.vod_bottom_text_rate);
        DisplayManager.scaleView(mtxtvewRate);

        mimgViewLock = (ImageView) view.findViewById(R.id.vod_bottom_icon_lock);
        DisplayManager.scaleView(mimgViewLock);
        mimgViewUnlock = (ImageView) view.findViewById(R.id.vod_bottom_icon_unlock);
        DisplayManager.scaleView(mimgViewUnlock);
        mtxtvewLock = (TextView) view.findViewById(R.id.vod_bottom_text_lock);
        DisplayManager.scaleView(mtxtvewLock);

        mimgViewLockAll = (ImageView) view.findViewById(R.id.vod_bottom_icon_lock_all);
        DisplayManager.scaleView(mimgViewLockAll);
        mimgViewUnlockAll = (ImageView) view.findViewById(R.id.vod_bottom_icon_unlock_all);
        DisplayManager.scaleView(mimgViewUnlockAll);
        mtxtvewLockAll = (TextView) view.findViewById(R.id.vod_bottom_text_lock_all);
        DisplayManager.scaleView(mtxtvewLockAll);

        DisplayManager.scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_director_title));
        mnTxtvewDirectorInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_director);
        DisplayManager.scaleView(mnTxtvewDirectorInfo);

        DisplayManager.scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_cast_title));
        mnTxtvewActorInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_cast);
        DisplayManager.scaleView(mnTxtvewActorInfo);

        DisplayManager.scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_genre_title));
        mnTxtvewGenreInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_genre);
        DisplayManager.scaleView(mnTxtvewGenreInfo);

        DisplayManager
                .scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_release_time_title));
        mnTxtvewYearInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_release_time);
        DisplayManager.scaleView(mnTxtvewYearInfo);

        DisplayManager.scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_duration_title));
        mnTxtvewDurationInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_duration);
        DisplayManager.scaleView(mnTxtvewDurationInfo);

        DisplayManager.scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_audio_title));
        mnTxtvewAudioInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_audio);
        DisplayManager.scaleView(mnTxtvewAudioInfo);

        DisplayManager.scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_price));
        mnTxtvewPriceInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_price_dollar);
        DisplayManager.scaleView(mnTxtvewPriceInfo);

        DisplayManager.scaleView((NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_available));
        mnTxtvewUntilDateInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_available_until);
        DisplayManager.scaleView(mnTxtvewUntilDateInfo);

        mimgViewRatingImage = (ImageView) view.findViewById(R.id.vod_series_detail_rating_image);
        DisplayManager.scaleView(mimgViewRatingImage);

        mRatingBarShowResult = (RatingBar) view.findViewById(R.id.vod_series_detail_ratebar);
        DisplayManager.scaleView(mRatingBarShowResult);
        // Draws the result bar with the star drawable for filled stars and the star background
        // drawable for empty ones.
        RatingBarUtil.setCustomProgressDrawable(
                mRatingBarShowResult,
                ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star),
                ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star_bg));

        mnTxtvewDetailInfo = (NormalRegularTextView) view.findViewById(R.id.vod_detail_activity_tvew_synopsis);
        DisplayManager.scaleView(mnTxtvewDetailInfo);

        mScrollViewDetail.setVerticalFadingEdgeEnabled(true);
        mScrollViewDetail.setFadingEdgeLength(140);
        mimgViewPlay = (ImageView) view.findViewById(R.id.vod_detail_small_play_button);
        DisplayManager.scaleView(mimgViewPlay);
    }

    /**
     * Attaches the click handlers. Each starts with the shared 500 ms debounce on mlLastClickTime
     * and then acts on the current page and cell selection; most send guests to the login flow
     * instead of calling the server.
     */
    private void setWidgetListerner() {

        // Watch tab highlights itself, resets the other two tabs, shows the player and episode
        // blocks, and hides the EST panel and the detail scroller.
        mtxtvewWatch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    if (getActivity() != null) {
                        mtxtViewEST.setBackgroundDrawable(null);
                        mtxtViewEST.setTextColor(getResources()
                                .getColor(R.color.vod_navigation_genre_text));
                        mtxtvewDetail.setBackgroundDrawable(null);
                        mtxtvewDetail.setTextColor(getResources()
                                .getColor(R.color.vod_navigation_genre_text));
                        mtxtvewWatch.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                        mtxtvewWatch.setTextColor(getResources().getColor(R.drawable.white));
                        mrelativeLayoutPosterEst.setVisibility(View.GONE);
                        mRelativeLayoutWatch.setVisibility(View.VISIBLE);
                        mRelativeLayoutEpisode.setVisibility(View.VISIBLE);
                        mScrollViewDetail.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Detail tab highlights itself and shows only the detail scroller; the player, episode and
        // EST blocks are hidden.
        mtxtvewDetail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    if (getActivity() != null) {
                        mtxtViewEST.setBackgroundDrawable(null);
                        mtxtViewEST.setTextColor(getResources()
                                .getColor(R.color.vod_navigation_genre_text));
                        mtxtvewWatch.setBackgroundDrawable(null);
                        mtxtvewWatch.setTextColor(getResources()
                                .getColor(R.color.vod_navigation_genre_text));
                        mtxtvewDetail.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                        mtxtvewDetail.setTextColor(getResources().getColor(R.drawable.white));
                        mrelativeLayoutPosterEst.setVisibility(View.GONE);
                        mRelativeLayoutWatch.setVisibility(View.GONE);
                        mRelativeLayoutEpisode.setVisibility(View.GONE);
                        mScrollViewDetail.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // EST tab highlights itself and shows only the EST purchase panel, hiding the player,
        // episode and detail blocks.
        mtxtViewEST.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    mtxtvewWatch.setBackgroundDrawable(null);
                    mtxtvewWatch.setTextColor(getResources()
                            .getColor(R.color.vod_navigation_genre_text));
                    mtxtvewDetail.setBackgroundDrawable(null);
                    mtxtvewDetail.setTextColor(getResources()
                            .getColor(R.color.vod_navigation_genre_text));
                    mtxtViewEST.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                    mtxtViewEST.setTextColor(getResources().getColor(R.drawable.white));
                    mRelativeLayoutWatch.setVisibility(View.GONE);
                    mRelativeLayoutEpisode.setVisibility(View.GONE);
                    mScrollViewDetail.setVisibility(View.GONE);
                    mrelativeLayoutPosterEst.setVisibility(View.VISIBLE);
                }
            }
        });

        // Guests are sent to login. Others open an OrderWebWindow for the series with purchase
        // type "3", content type "14", IsEst "1", and the price and product code from the last
        // detail item. A completed purchase closes the window and disables and grays the button;
        // cancel only closes it.
        mbtnButtonEst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    if (LoginImplement.mIsGuestLogin) {
                        ((MainFragmentBaseActivity) getActivity()).isUserLogined();
                        return;
                    }

                    OrderTerminalInfo orderTerminalInfo = new OrderTerminalInfo();
                    orderTerminalInfo.setColumnCode(mStrSeriesColumnCode);
                    orderTerminalInfo.setProductCode(mstrEstProductCode);
                    orderTerminalInfo.setProgramCode(mStrSeriesProgramcode);
                    orderTerminalInfo.setPurchaseType("3");
                    orderTerminalInfo.setContentType("14");
                    orderTerminalInfo.setFee(mstrEstPrice);
                    orderTerminalInfo.setIsEst("1");

                    orderWebWindow = new OrderWebWindow(getActivity(), orderTerminalInfo,
                            new LoadWeb.WebResultBackImpListener() {
                                @Override
                                public void OnSignupResultBack(String username, String password) {

                                }

                                @Override
                                public void OnResultBack() {
                                    orderWebWindow.closeDialog();
                                    mbtnButtonEst.setClickable(false);
                                    mbtnButtonEst.setBackgroundDrawable(getActivity()
                                            .getResources().getDrawable(
                                                    R.drawable.popup_btn_gray_style));

                                }

                                @Override
                                public void OnCancel() {
                                    orderWebWindow.closeDialog();
                                }
                            });
                    orderWebWindow.showDialog();
                }
            }
        });

        // Selecting a page rebuilds the grid for it. Returning to the page of the last picked
        // episode restores that cell; any other page starts at cell 0. No episode detail is loaded
        // until a cell is clicked.
        mhListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    miCurrentPosition = position;
                    if (miCurrentPosition != miCurrNavigationTemp) {
                        miCurrentGridViewPosition = 0;
                    } else {
                        miCurrentGridViewPosition = miCurrSingleEpisodeTemp;
                    }
                    mSeriesNumNavigationAdapter.notifyDataSetChanged();
                    LogEx.d(LOG_TAG, "mhListView onclick position is : " + position);
                    // mStrSeriesAllNum holds the child count set in onFirstPageDataReady; with 23
                    // episodes and 10 per page, page 2 gives cells 21 to 23.
                    mlistGridNum = getGridShowList(
                            miCurrentPosition,
                            mlistSeriesNum,
                            Integer.parseInt(mStrSeriesAllNum));
                    mGridViewShowAdapter = new GridViewShowAdapter(getActivity(),
                            mlistGridNum);
                    mGridViewEpisode.setAdapter(mGridViewShowAdapter);
                }
            }
        });


        // Picking an episode releases any small-window player, records page and cell as the last
        // pick, clears the rating, play and preview flags, shows the play overlay, redraws the
        // highlight and loads the detail. The detail answer then starts the lock and rating
        // queries.
        mGridViewEpisode.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
                    long id) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    if (mPlayerFragment != null) {
                        mPlayerFragment.uinitPlayerLight();
                    }

                    // Recorded before notifyDataSetChanged, so GridViewShowAdapter sees the shown
                    // page as the picked page and highlights the new cell.
                    miCurrNavigationTemp = miCurrentPosition;

                    mimgViewPlay.setVisibility(View.VISIBLE);
                    mbRatingFlag = false;
                    mbIsPlayClicked = false;
                    mbIsPreview = false;
                    miCurrentGridViewPosition = position;
                    mGridViewShowAdapter.notifyDataSetChanged();

                    mSeriesDetailLoader.load();
                    miCurrSingleEpisodeTemp = miCurrentGridViewPosition;
                    LogEx.d(LOG_TAG, "now click on position: " + position);
                }
            }
        });

        // Sets mbIsClickBuy for guests as well. Guests get the login popup; others send a
        // series-level order request with arguments 0 and false, and receiveOrderRsp then only
        // shows the action bar instead of playing.
        mLinearLayoutBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    mbIsClickBuy = true;
                    if (LoginImplement.mIsGuestLogin) {
                        if (null != mloginPopupWindow) {
                            mloginPopupWindow.showLoginPopupWindow();
                        }
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else {
                        Map<String, Object> mapAuthParams = getPopupMapParams(mStrSeriesProgramcode,
                                mStrProgramName, mStrSeriesColumnCode);
                        LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                        mOrderWindow.orderVod(mapAuthParams, 0, false);
                    }
                }
            }
        });
        // Toggles the series favorite: delete when mbIsFavouriteAll is true, otherwise add, with
        // TYPE_FAVORITE_SERIES, the series content and column codes and position "0". mbIsFavAll
        // is set first so the shared loader's answer updates the series button.
        mLinearLayoutFavAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    mbIsFavAll = true;
                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else {
                        if (mbIsFavouriteAll) {
                            mSeriesFavoriteDeleteDataLoader.setFavoriteType(String
                                    .valueOf(FavoriteType.TYPE_FAVORITE_SERIES.getIntValue()));
                            mSeriesFavoriteDeleteDataLoader.setContentCode(mStrSeriesContentcode);
                            mSeriesFavoriteDeleteDataLoader.setColumnCode(mStrSeriesColumnCode);
                            mSeriesFavoriteDeleteDataLoader
                                    .setPostion(String.valueOf(0));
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
            }
        });

        // Preview needs the value 2 bit in mediaservices from the detail item. For a signed-in
        // user with a valid selection it plays the selected episode's trailer directly through
        // gotoPlay, without an order request. mbIsPreview is cleared on every accepted click, so
        // later order answers do not take the trailer path.
        mLinearLayoutPreview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    int imedia = 0;
                    try {
                        imedia = Integer.parseInt(mstrMediaServices);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Bit test: "3" passes because 3 & 2 = 2, and "1" fails. A non-numeric value
                    // is caught and counts as 0, and an empty string is rejected by the check
                    // below.
                    int imediaResult = imedia & 2;
                    if (!StringUtil.isEmptyString(mstrMediaServices) && imediaResult == 2) {
                        mbIsPreview = true;
                        if (LoginImplement.mIsGuestLogin) {
                            mMainActivity.isUserLogined();
                            LogEx.d(LOG_TAG, "is guest, please onload");
                        } else {
                            if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                                getPopupMapParams(mlistChildProgram.get(miCurrentGridViewPosition + miCurrentPosition * miNumPerPage),
                                        mlistChildProgramName.get(miCurrentGridViewPosition + miCurrentPosition * miNumPerPage),
                                        mStrColumnCode);
                                LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");

                                gotoPlay();
                            }
                        }

                    }
                    mbIsPreview = false;
                }
            }
        });

        // Shares a text made of the user id, two hint strings and the selected episode's name
        // through Commons.share. Guests go to login, and an index past the child list only logs a
        // warning.
        mLinearLayoutLike.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                    } else {
                        if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                            String userId = SDKLoginMgr.getInstance().getUserInfo("UserID");
                            String text = userId
                                    + " "
                                    + getResources().getString(
                                            R.string.vod_detail_activity_share_text_hint1)
                                    + " "
                                    + mlistChildProgramName.get(miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)
                                    + " "
                                    + getResources().getString(
                                            R.string.vod_detail_activity_share_text_hint2);
                            Commons.share(getActivity(), text);
                        } else {
                            LogEx.w(LOG_TAG, "get no data : programName");
                        }
                    }
                }
            }
        });

        // Toggles the episode favorite with TYPE_FAVORITE_PROGRAM, the selected child content code
        // and mStrColumnCode from the last detail item. mbIsFavAll is cleared so the answer
        // updates the episode button; when the index is past the child list nothing is sent.
        mLinearLayoutFav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    mbIsFavAll = false;
                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else {
                        if (mbIsFavourite) {
                            mSeriesFavoriteDeleteDataLoader.setFavoriteType(String
                                    .valueOf(FavoriteType.TYPE_FAVORITE_PROGRAM.getIntValue()));
                            if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                                mSeriesFavoriteDeleteDataLoader
                                        .setContentCode(mlistChildContent.get(miCurrentPosition * miNumPerPage + miCurrentGridViewPosition));
                                mSeriesFavoriteDeleteDataLoader.setColumnCode(mStrColumnCode);
                                mSeriesFavoriteDeleteDataLoader
                                        .setPostion(String.valueOf(0));
                                mSeriesFavoriteDeleteDataLoader.load();
                            }

                        } else {
                            mSeriesFavoriteAddDataLoader.setFavoriteType(String
                                    .valueOf(FavoriteType.TYPE_FAVORITE_PROGRAM.getIntValue()));
                            if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                                mSeriesFavoriteAddDataLoader.setContentCode(mlistChildContent.get(miCurrentPosition * miNumPerPage
                                        + miCurrentGridViewPosition));
                                mSeriesFavoriteAddDataLoader.setColumnCode(mStrColumnCode);
                                mSeriesFavoriteAddDataLoader.setTerminalFlag("2");
                                mSeriesFavoriteAddDataLoader.setPostion(String.valueOf(0));
                                mSeriesFavoriteAddDataLoader.load();
                            }

                        }
                    }
                }
            }
        });

        // Opens the rating dialog at the current average. A confirmed pick of f stars is stored as
        // 2 * f and sent by mAddUserStarRatingDataLoader. A value of -1, or a result reported as
        // not clicked, sends nothing and only logs.
        mLinearLayoutRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    if (mWeakReferenceContext != null
                            && mWeakReferenceContext.get() != null) {
                        Context context = mWeakReferenceContext.get();
                        // Sum 30 and count 4 open the dialog at 3.75 stars. Before any rating
                        // answer the start values give 0 / 1 / 2 = 0.
                        float fstarLevel = (m_iRatingSum / (float) m_iRatingNum) / 2;
                        LogEx.d(LOG_TAG, "get fstarLevel : " + fstarLevel + "mbRatingFlag : " + mbRatingFlag);
                        mRatingBarDialog = IPTVClientUtil
                                .getRatingDialogInstance(context, fstarLevel,
                                        new RatingBarDialog.IRatingBarDialog() {

                                            @Override
                                            public void onSetRatingNum(float fRatingNum, boolean isClicked) {
                                                if ((int) fRatingNum != -1 && isClicked) {
                                                    m_iAddRating = (int) (2 * fRatingNum);
                                                    mAddUserStarRatingDataLoader.load();
                                                    LogEx.d(LOG_TAG,
                                                            "mAddUserStarRatingDataLoader start");
                                                } else {
                                                    LogEx.w(LOG_TAG,
                                                            "no rating get " + mRatingBarDialog.getClass());
                                                }
                                            }
                                        });
                    }
                }
            }
        });

        // Clears mbIsClickLockAll so the password callbacks act on the selected episode. It then
        // asks for the password: the delete checker when the episode is locked, otherwise the add
        // checker.
        mLinearLayoutLock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    mbIsClickLockAll = false;
                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else {
                        if (mbIsLock) {
                            mLimitDeleteLevelLockUtil.showPasswdInputWindowAndCheck();
                        } else {
                            mLimitAddLevelLockUtil.showPasswdInputWindowAndCheck();
                        }
                    }
                }
            }
        });

        // Sets mbIsClickLockAll so the password callbacks and lock loaders act on the series. Like
        // Lock, it opens the delete checker when the series is locked and the add checker
        // otherwise.
        mLinearLayoutLockAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {

                    mlLastClickTime = System.currentTimeMillis();
                    mbIsClickLockAll = true;
                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else {
                        if (mbIsLockAll) {
                            mLimitDeleteLevelLockUtil.showPasswdInputWindowAndCheck();
                        } else {
                            mLimitAddLevelLockUtil.showPasswdInputWindowAndCheck();
                        }
                    }
                }
            }
        });

        // The flags are set before the debounce check, so even an ignored click marks play as
        // pressed and cancels a pending Buy or preview. An accepted click with the value 2 bit in
        // mediaservices sends an episode play request; receiveOrderRsp starts playback if
        // authentication returns 0.
        mimgViewPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mbIsPlayClicked = true;
                mbIsClickBuy = false;
                mbIsPreview = false;
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    int imedia = 0;
                    try {
                        imedia = Integer.parseInt(mstrMediaServices);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int imediaResult = imedia & 2;
                    if (!StringUtil.isEmptyString(mstrMediaServices) && imediaResult == 2) {
                        if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                            // Episode-level parameters from getSinglePopupMapParams: content type
                            // "10", isplay "1" and the IP limit flag, with mStrColumnCode from the
                            // last detail item.
                            Map<String, Object> mapAuthParams = getSinglePopupMapParams(mlistChildProgram
                                    .get(miCurrentGridViewPosition + miCurrentPosition * miNumPerPage),
                                    mlistChildProgramName.get(miCurrentGridViewPosition + miCurrentPosition * miNumPerPage),
                                    mStrColumnCode);
                            LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                            // The last orderVod argument follows the guest login flag; both calls
                            // use mode 2.
                            if (LoginImplement.mIsGuestLogin) {
                                mOrderWindow.orderVod(mapAuthParams, 2, true);
                            } else {
                                mOrderWindow.orderVod(mapAuthParams, 2, false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The loaders are released before the base class teardown runs.
     */
    @Override
    public void onDestroy() {
        LogEx.d(LOG_TAG, "life cicle: onDestroy");
        destroy();
        super.onDestroy();

    }

    /**
     * Clears each loader's results and destroys it, checking for null because init creates them
     * only with an activity attached. The small-window player is released only when the config
     * enables the little window.
     */
    public void destroy() {
        mbRatingFlag = false;
        mbIsPreview = false;
        mbIsPlayClicked = false;
        if (mAddUserStarRatingDataLoader != null) {
            mAddUserStarRatingDataLoader.clear();
            mAddUserStarRatingDataLoader.destroy();
        }
        if (mGetVodStarRatingDataLoader != null) {
            mGetVodStarRatingDataLoader.clear();
            mGetVodStarRatingDataLoader.destroy();
        }
        if (mSeriesChildDataLoader != null) {
            mSeriesChildDataLoader.clear();
            mSeriesChildDataLoader.destroy();
        }
        if (mSeriesDetailLoader != null) {
            mSeriesDetailLoader.clear();
            mSeriesDetailLoader.destroy();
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
        if (mSearchLockAllStateLoader != null) {
            mSearchLockAllStateLoader.clear();
            mSearchLockAllStateLoader.destroy();
        }
        if (mSeriesFavoriteAllCheckLoader != null) {
            mSeriesFavoriteAllCheckLoader.clear();
            mSeriesFavoriteAllCheckLoader.destroy();
        }
        if (mPlayerFragment != null && ClientSwithConfig.isUseLittleWindow()) {
            mPlayerFragment.uinitPlayerLight();
            mPlayerFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogEx.d(LOG_TAG, "life cicle: onResume");
    }

    /**
     * Series-level codes set by the host before onCreateView. Series requests (episode list,
     * fav-all check, series lock, EST order) use these, while episode requests use the child lists
     * and mStrColumnCode.
     */
    private String mStrSeriesContentcode;

    /**
     * Episode number to open first, counted from 1. Empty or "0" keeps the first page and cell 0.
     */
    private String mStrSeriesNum;

    /**
     * Number of episodes, set to the child list size when the list loads and parsed again each
     * time a grid page is built.
     */
    private String mStrSeriesAllNum;

    private String mStrSeriesProgramcode;

    private String mStrProgramName;

    private String mStrSeriesColumnCode;

    /**
     * Column code of the selected episode, copied from its detail item; used for episode
     * favorites, preview and play.
     */
    private String mStrColumnCode;

    /**
     * Sent to OrderWindow as iplimitflag when an episode is played.
     */
    private String mstrIpLimitFlag;

    public String getSeriesContentcode() {

        return mStrSeriesContentcode;
    }

    public void setSeriesContentcode(String seriesContentcode) {
        this.mStrSeriesContentcode = seriesContentcode;
    }

    public String getSeriesNum() {
        return mStrSeriesNum;
    }

    public void setmSeriesNum(String seriesNum) {
        this.mStrSeriesNum = seriesNum;
    }

    public String getSeriesProgramcode() {

        return mStrSeriesProgramcode;
    }

    public void setSeriesProgramcode(String programCode) {

        this.mStrSeriesProgramcode = programCode;
    }

    public String getProgramName() {
        return mStrProgramName;
    }

    public void setProgramName(String programName) {

        this.mStrProgramName = programName;
    }

    public String getSeriesColumnCode() {

        return mStrSeriesColumnCode;
    }

    public void setSeriesColumnCode(String mStrColumnCode) {
        this.mStrSeriesColumnCode = mStrColumnCode;
    }
    
    public String getIpLimitFlag(){
        return mstrIpLimitFlag;
    }
    
    public void setIpLimitFlag(String strIpLimitFlag){    
        mstrIpLimitFlag = strIpLimitFlag;
    }


    /**
     * Builds page labels of miNumPerPage episodes each and sets up both adapters. With 10 per
     * page, 23 gives "1~10", "11~20", "21~23"; 20 gives "1~10", "11~20"; 7 gives "1~7". Empty or
     * "0" builds nothing. Labels are appended to mlistSeriesNum, so a second call would add to the
     * existing list.
     */
    private void showNavigationSeriesNum(String serireNum) {

        LogEx.d(LOG_TAG, "showNavigationSeriesNum start, serireNum = " + serireNum);
        if (!StringUtil.isEmptyString(serireNum)
                && !serireNum.equals("0"))
        {
            int iSeriesNum = Integer.parseInt(serireNum);
            String strShowText;
            if (iSeriesNum <= miNumPerPage) {
                strShowText = 1 + "~" + iSeriesNum;
                mlistSeriesNum.add(strShowText);

            } else {
                int j = iSeriesNum / miNumPerPage;
                for (int i = 1; i < j + 1; i++) {
                    strShowText = ((i - 1) * miNumPerPage + 1) + "~" + (miNumPerPage * i);
                    mlistSeriesNum.add(strShowText);
                }
                if (iSeriesNum % miNumPerPage > 0) {
                    strShowText = ((miNumPerPage * j) + 1) + "~" + iSeriesNum;
                    mlistSeriesNum.add(strShowText);
                }
            }

            // Adapters are set only while attached. The grid shows the page at miCurrentPosition,
            // which onFirstPageDataReady may already have moved to the requested episode.
            if (getActivity() != null) {
                mSeriesNumNavigationAdapter = new SeriesNumNavigationAdapter(
                        getActivity(), mlistSeriesNum);
                mhListView.setAdapter(mSeriesNumNavigationAdapter);
                mlistGridNum = getGridShowList(
                        miCurrentPosition,
                        mlistSeriesNum,
                        Integer.parseInt(mStrSeriesAllNum));
                mGridViewShowAdapter = new GridViewShowAdapter(getActivity(),
                        mlistGridNum);
                mGridViewEpisode.setAdapter(mGridViewShowAdapter);
            }

        }
    }

    /**
     * Returns the episode numbers, counted from 1, of one page. The last page holds seriesAllNum %
     * miNumPerPage numbers, or a full page when that is 0; with 23 episodes and 10 per page, page
     * 2 gives 21 to 23 and page 1 gives 11 to 20. An empty page list gives an empty result and
     * logs a warning.
     */
    private List<String> getGridShowList(int position, List<String> seriesnum, int seriesAllNum) {
        List<String> gridShowList = new ArrayList<String>();
        int iNum = seriesAllNum % miNumPerPage;

        if (seriesnum.size() > 0) {

            if (position == seriesnum.size() - 1) {
                if (iNum == 0) {
                    for (int i = position * miNumPerPage; i < miNumPerPage * position
                            + miNumPerPage; i++) {
                        gridShowList.add("" + (i + 1));
                    }
                } else {
                    for (int i = position * miNumPerPage; i < miNumPerPage * position
                            + iNum; i++) {
                        gridShowList.add("" + (i + 1));
                    }
                }
            } else if (seriesnum.size() == 1) {
                for (int i = position; i < seriesAllNum; i++) {
                    gridShowList.add("" + (i + 1));
                }
            } else {
                for (int i = position * miNumPerPage; i < miNumPerPage * position
                        + miNumPerPage; i++) {
                    gridShowList.add("" + (i + 1));
                }
            }
        } else {
            LogEx.w(LOG_TAG, "There is no episode");

        }

        return gridShowList;
    }

    /**
     * Fetches the series' episodes with message 1532 and appends each item's content, program,
     * name and column codes to the four child lists at the same index. The first page answer then
     * sets the episode count and picks the starting episode.
     */
    class SeriesChildDataLoader extends CommonListDataLoader {

        @Override
        public void showView(CommonViewHolder holder, Map<String, Object> mapResult) {

            if (mapResult != null) {

                    mRelativeLayoutPlayLayout.setVisibility(View.VISIBLE);
                    mRelativeLayoutButtom.setVisibility(View.VISIBLE);
            } else {
                mRelativeLayoutPlayLayout.setVisibility(View.INVISIBLE);
                mRelativeLayoutButtom.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void resetView(CommonViewHolder holder) {

        }

        public SeriesChildDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest() {

            BaseRequest req = new BaseRequest();
            if (!StringUtil.isEmptyString(mStrSeriesProgramcode)) {
                req.setMsgCode(1532);
                LogEx.d("CommonListDataLoader", " msgCode = " + req.getMsgCode());

                Map<String, String> mapParams = req.getRequestParamsMap();
                if (null != mapParams) {
                    mapParams.clear();
                    mapParams.put("requestID", String.valueOf(req.getMsgCode()));
                    mapParams.put("numperpage", String.valueOf(20));
                    mapParams.put("mediaservices", "3");
                    mapParams.put("columncode", mStrSeriesColumnCode);
                    LogEx.d("CommonListDataLoader", "m_strColumnCode=" + mStrSeriesColumnCode);
                    mapParams.put("seriesprogramcode", mStrSeriesProgramcode);
                    LogEx.d("CommonListDataLoader", "commonSearchListLoader getRequest:" + mapParams.toString());
                    mapParams.put("requestData", mapParams.toString());
                }
            } else {
                LogEx.w("CommonListDataLoader", "mStrSeriesProgramcode is null");
                req = null;
            }
            return req;
        }

        @Override
        public void onUpdateResult(Map<String, Object> mapResult) {
            String strContentCode = StringUtil
                    .getStringFromObject(mapResult.get("contentcode"));
            LogEx.d("CommonListDataLoader", "strContentCode=" + strContentCode);
            String strProgramCode = StringUtil
                    .getStringFromObject(mapResult.get("programcode"));
            LogEx.d("CommonListDataLoader", "strProgramCode=" + strProgramCode);
            String programName = StringUtil.getStringFromObject(mapResult.get("programname"));
            LogEx.d("CommonListDataLoader", "programName=" + programName);
            String strColumnCode = StringUtil.getStringFromObject(mapResult.get("columncode"));
            LogEx.d("CommonListDataLoader", "strColumnCode=" + strColumnCode);
            StringUtil.getStringFromObject(mapResult.get("iplimitflag"));
            LogEx.d("CommonListDataLoader", "strColumnCode=" + strColumnCode);
            mlistChildColumnCode.add(strColumnCode);
            mlistChildContent.add(strContentCode);
            mlistChildProgram.add(strProgramCode);
            mlistChildProgramName.add(programName);
        }

        @Override
        public void onFirstPageDataReady(int iErrorCode, String errorMsg) {
            LogEx.d("CommonListDataLoader", "onFirstPageDataReady,load rec vod list,iErrorCode: " + iErrorCode);
            if (iErrorCode == 0) {
                mRelativeLayoutPlayLayout.setVisibility(View.VISIBLE);
                mRelativeLayoutButtom.setVisibility(View.VISIBLE);

                mStrSeriesAllNum = String.valueOf(mlistChildContent.size());
                LogEx.d("CommonListDataLoader", "mlistChildContent.size() : " + mlistChildContent.size());
                if (!StringUtil.isEmptyString(mStrSeriesNum)
                        && Integer.parseInt(mStrSeriesNum) != 0) {
                    // Select the page and the grid cell of the requested episode
                    int temp = Integer.parseInt(mStrSeriesNum) % miNumPerPage;
                    // The page is (n - 1) / perPage in effect: episode 20 with 10 per page has
                    // remainder 0 and goes to page 1, and episode 23 goes to page 2.
                    if (temp == 0) {
                        temp = Integer.parseInt(mStrSeriesNum) / miNumPerPage - 1;
                    } else {
                        temp = Integer.parseInt(mStrSeriesNum) / miNumPerPage;
                    }

                    miCurrentPosition = temp;
                    // The cell is (n - 1) % perPage: episode 23 gives cell 2 and episode 20 gives
                    // cell 9.
                    int gridCurr = (Integer.parseInt(mStrSeriesNum) - 1) % miNumPerPage;
                    if (gridCurr - 1 < 0) {
                        gridCurr = 0;
                    }
                    miCurrentGridViewPosition = gridCurr;
                    miCurrSingleEpisodeTemp = miCurrentGridViewPosition;
                    miCurrNavigationTemp = miCurrentPosition;
                    // Runs before showNavigationSeriesNum builds the grid. The child lists are
                    // already filled, so the index is valid.
                    mSeriesDetailLoader.load();
                }
                showNavigationSeriesNum(mStrSeriesAllNum);

                // Loads the detail when the selected cell is 0, which covers both the case with no
                // requested episode and a requested episode in the first cell of its page.
                if (miCurrentGridViewPosition == 0) {
                    mSeriesDetailLoader.load();
                }

                LogEx.w("CommonListDataLoader", "load genre  list is ok:" + iErrorCode);
            } else if (iErrorCode == 50991021) {
                if (null != mCallBackInterface) {
                    mCallBackInterface.callBack(iErrorCode);
                }
                LogEx.w("CommonListDataLoader", "onFirstPageDataReady,load rec vod list failed!iErrorCode: " +
                        iErrorCode);
                mRelativeLayoutPlayLayout.setVisibility(View.INVISIBLE);
                mRelativeLayoutButtom.setVisibility(View.INVISIBLE);

            } else {
                if (null != mCallBackInterface) {
                    mCallBackInterface.callBack(iErrorCode);
                }
                mRelativeLayoutPlayLayout.setVisibility(View.INVISIBLE);
                mRelativeLayoutButtom.setVisibility(View.INVISIBLE);
                LogEx.w("CommonListDataLoader", "onFirstPageDataReady,load rec vod list failed!iErrorCode: " +
                        iErrorCode);

            }

        }

    }

    /**
     * Renders the page labels. The selected page gets white text, focusability and an underline
     * drawable at the bottom; the others get the genre text color and no drawable.
     */
    class SeriesNumNavigationAdapter extends CommonListAdapter {
        private List<String> mlistSeries = new ArrayList<String>();

        public SeriesNumNavigationAdapter(Context context, List<String> commonList) {
            super(context, commonList);
            mlistSeries = commonList;
            LogEx.d(LOG_TAG, "SeriesNumNavigationAdapter created");
        }

        @Override
        public int getCount() {

            return mlistSeries.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId both return the position, not the label.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            LogEx.d(LOG_TAG, "iPosition:" + position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.vod_series_navigation_text, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_series_num_navigation));
                viewHolder = new ViewHolder();
                viewHolder.mtxtVeiwSeriesNum = (TextView) convertView
                        .findViewById(R.id.vod_series_navigation_text);
                DisplayManager.scaleView(viewHolder.mtxtVeiwSeriesNum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mtxtVeiwSeriesNum.setText(mlistSeries.get(position));

                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size before it is attached as the bottom drawable.
                Drawable imageUnderline = getActivity().getResources().getDrawable(
                        R.drawable.vod_series_underline);

            if (miCurrentPosition == position) {
                viewHolder.mtxtVeiwSeriesNum.setTextColor(getResources().getColor(
                        R.drawable.white));
                viewHolder.mtxtVeiwSeriesNum.setFocusable(true);
                viewHolder.mtxtVeiwSeriesNum.setFocusableInTouchMode(true);
                imageUnderline.setBounds(0, 0, imageUnderline.getMinimumWidth(),
                        imageUnderline.getMinimumHeight());
                viewHolder.mtxtVeiwSeriesNum.setCompoundDrawables(null, null, null, imageUnderline);

            } else {
                viewHolder.mtxtVeiwSeriesNum.setTextColor(getResources().getColor(
                        R.color.vod_navigation_genre_text));
                viewHolder.mtxtVeiwSeriesNum.setFocusable(false);
                viewHolder.mtxtVeiwSeriesNum.setFocusableInTouchMode(false);
                viewHolder.mtxtVeiwSeriesNum.setCompoundDrawables(null, null, null, null);
            }
            return convertView;
        }

        private class ViewHolder extends CommonViewHolder {
            TextView mtxtVeiwSeriesNum;
        }

    }

    /**
     * Renders the episode cells. The text is computed from the page, not taken from the list: cell
     * 3 on page 1 with 10 per page shows 14. The list gives the number of cells.
     */
    public class GridViewShowAdapter extends CommonListAdapter {
        List<String> arrayList = new ArrayList<String>();

        public GridViewShowAdapter(Context context, List<String> commonList) {
            super(context, commonList);
            arrayList = commonList;
        }

        @Override
        public int getCount() {

            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int iPosition, View convertView, ViewGroup parent) {

            LogEx.d(LOG_TAG, " GridViewShowAdapter iPosition:" + iPosition);

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.vod_series_gridview_text, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_series_num_gridview));

                viewHolder = new ViewHolder();
                viewHolder.mtxtVeiwShowNum = (TextView) convertView
                        .findViewById(R.id.vod_series_gridview_text);
                DisplayManager.scaleView(viewHolder.mtxtVeiwShowNum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mtxtVeiwShowNum.setText((iPosition + 1 + miCurrentPosition * miNumPerPage)
                    + "");

            // Highlights only while the shown page is the page of the last picked episode. The
            // highlighted cell also rewrites the episode heading, so browsing another page keeps
            // the heading of the picked episode.
            if (miCurrentGridViewPosition == iPosition && miCurrentPosition == miCurrNavigationTemp) {
                int i = (miCurrentPosition * miNumPerPage + miCurrentGridViewPosition + 1);
                int iepisode = (miCurrentPosition * miNumPerPage + miCurrentGridViewPosition + 1);

                mnrtxtvewSynopsisTitle.setText("Episode " + iepisode + ": ");

                viewHolder.mtxtVeiwShowNum.setTextColor(getResources().getColor(R.drawable.white));
                viewHolder.mtxtVeiwShowNum.setFocusable(true);
                viewHolder.mtxtVeiwShowNum.setFocusableInTouchMode(true);
                viewHolder.mtxtVeiwShowNum.setBackgroundResource(R.drawable.vod_series_bg_green);

            } else {
                viewHolder.mtxtVeiwShowNum.setTextColor(getResources().getColor(
                        R.color.vod_bottom_text));
                viewHolder.mtxtVeiwShowNum.setFocusable(false);
                viewHolder.mtxtVeiwShowNum.setFocusableInTouchMode(false);
                viewHolder.mtxtVeiwShowNum.setBackgroundResource(R.drawable.vod_series_bg_gray);

            }
            return convertView;
        }

        private class ViewHolder extends CommonViewHolder {
            TextView mtxtVeiwShowNum;
        }
    }

    /**
     * Fetches the selected episode's detail with message 1506. Its answer starts the episode and
     * series lock queries and, whenever a response arrives, the star rating query.
     */
    class SeriesDetailLoader extends CommonDataLoader {

        public SeriesDetailLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void resetView() {
            mnTxtvewDirectorInfo.setText("");
            mnTxtvewActorInfo.setText("");
            mnTxtvewGenreInfo.setText("");
            mnTxtvewYearInfo.setText("");
            mnTxtvewDurationInfo.setText("");
            mnTxtvewAudioInfo.setText("");
            mRatingBarShowResult.setRating(0);
            mnTxtvewDetailInfo.setText("");
            mnrtxtvewSynopsis.setText("");
            int iepisode = (miCurrentPosition * miNumPerPage + miCurrentGridViewPosition + 1);
            mnrtxtvewSynopsisTitle.setText("Episode " + iepisode + ": ");
            if (getActivity() != null) {
                mnrtxtvewSynopsisTitle.setTextColor(getResources().getColor(
                        R.color.vod_bottom_text));
            }
        }

        @Override
        public BaseRequest getRequest() {
            LogEx.w(LOG_TAG, "vodBasicSeriesRsp start");
            BaseRequest request = new BaseRequest();

            request.setMsgCode(1506);
            LogEx.d(LOG_TAG, " msgCode = " + request.getMsgCode());

            mvodChildQueryRspMap = new HashMap<String, Object>();

            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams) {
                mapParams.clear();
                mapParams.put("ServerUrl", mstrUrl);
                LogEx.d(LOG_TAG, "mstrUrl = " + mstrUrl);
                if (mlistChildContent
                        .size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                    mapParams.put("contentcode", mlistChildContent.get(miCurrentGridViewPosition + miCurrentPosition
                            * miNumPerPage));
                    mapParams.put("columncode", mlistChildColumnCode.get(miCurrentGridViewPosition + miCurrentPosition
                            * miNumPerPage));

                    LogEx.d(LOG_TAG, "get detail mlistChildContent."
                            + mlistChildContent.get(miCurrentGridViewPosition + miCurrentPosition
                                    * miNumPerPage));
                    mapParams.put("mediaservices", "3");
                } else {
                    LogEx.w(LOG_TAG, "the size of programcode <  the series episode");
                    request = null;
                }
            }

            return request;
        }

        @Override
        public void showView(final BaseRequest req, BaseResponse rsp) {
            LogEx.d(LOG_TAG, "SeriesDetailLoader show view");

            if (mlistChildContent
                    .size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                mSearchLockStateLoader.setContentcode(mlistChildContent.get(miCurrentGridViewPosition
                        + miCurrentPosition * miNumPerPage));
                mSearchLockStateLoader.setLimitType("1");
                mSearchLockStateLoader.load();
                LogEx.d(LOG_TAG, "contentcode: " + mlistChildContent.get(miCurrentGridViewPosition
                        + miCurrentPosition * miNumPerPage));
            }

            mSearchLockAllStateLoader.setContentcode(mStrSeriesContentcode);
            mSearchLockAllStateLoader.setLimitType("4");
            mSearchLockAllStateLoader.load();

            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
            } else {

                int iReturnCode = rsp.getResultCode();
                if (iReturnCode == 0) {
                    // transmitViewInfo keeps the detail item for playback, and fillViewInfo
                    // updates the screen from the same list.
                    transmitViewInfo(rsp.getResponseDataList());
                    fillViewInfo(rsp.getResponseDataList());
                } else if (iReturnCode == 50991021) {
                    if (getActivity() != null) {
                        mtxtvewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                        mimgViewFavorite.setImageDrawable(getResources()
                                .getDrawable(R.drawable.vod_option_icon_fav));
                        ShowMsg.showToast(
                                getActivity(),
                                ClientErrCode.getString(
                                        getResources()
                                                .getString(
                                                        R.string.vod_detail_activity_series_null)
                                                + iReturnCode, iReturnCode));
                    }
                } else {
                    LogEx.w(LOG_TAG, "handleDetailQueryResult,load the vodTrailer failed!iErrorCode:"
                            + iReturnCode);
                }

                mGetVodStarRatingDataLoader.load();
            }
        }

    }

    /**
     * Keeps the last item of the list as the playback map and adds the breakpoint to it. An empty
     * list leaves the empty map created by getRequest, which then holds only the breakpoint.
     */
    private void transmitViewInfo(List<Map<String, Object>> mapResultList) {
        if (mapResultList == null) {
            LogEx.w(LOG_TAG, "Selected vod Info is null.");
        } else {
            Map<String, Object> mapResult;
            int n = mapResultList.size();
            for (int i = 0; i < n; i++) {
                mapResult = mapResultList.get(i);
                mvodChildQueryRspMap = mapResult;
            }
            mvodChildQueryRspMap.put("breakpoint", mstrBreakPoint);
        }
    }

    /**
     * Applies every item in order, so with several items the last one wins. The badge is hidden
     * first and shown again only for a known ratingid.
     */
    private void fillViewInfo(List<Map<String, Object>> mapResultList) {
        if (mapResultList == null) {
            LogEx.w(LOG_TAG, "Selected vod Info is null.");
        } else {
            mimgViewRatingImage.setVisibility(View.INVISIBLE);
            Map<String, Object> mapResult;
            int n = mapResultList.size();
            for (int i = 0; i < n; i++) {
                mapResult = mapResultList.get(i);
                // The EST tab is shown for isest "1"; other values leave it as it was.
                if (StringUtil.getStringFromObject(mapResult.get("isest")).equals("1")) {
                    mtxtViewEST.setVisibility(View.VISIBLE);
                }
                mtxtViewNameEst.setText(mStrProgramName);

                mstrEstProductCode = StringUtil.getStringFromObject(mapResult.get("estproductcode"));
                mstrEstPrice = StringUtil.getStringFromObject(mapResult.get("estprice"));

                if (!StringUtil.isEmptyString(estPsoterUrl)) {
                    ImageDisplayMgr.getInstance().showImageView(estPsoterUrl, mimgViewPosterEst);
                } else {
                    try {
                        mimgViewPosterEst.setImageDrawable(getActivity().getResources()
                                .getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster));
                        LogEx.w(LOG_TAG, "poster url in null , can not find poster");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                mStrColumnCode = StringUtil.getStringFromObject(mapResult.get("columncode"));
                mStrProgramType = StringUtil.getStringFromObject(mapResult.get("programtype"));
                mstrMediaServices = StringUtil.getStringFromObject(mapResult.get("mediaservices"));
                // Preview button only for videotype "20"; any other value hides it.
                if (StringUtil.getStringFromObject(mapResult.get("videotype")).equals("20")) {
                    mLinearLayoutPreview.setVisibility(View.VISIBLE);
                } else {
                    mLinearLayoutPreview.setVisibility(View.GONE);
                }
                mLinearLayoutFavAll.setVisibility(View.VISIBLE);

                if (StringUtil.getStringFromObject(mapResult.get("isfavourite")).equals("1")) {
                    mbIsFavourite = true;
                    LogEx.d(LOG_TAG, "isFavourite is true");
                } else {
                    mbIsFavourite = false;
                    LogEx.d(LOG_TAG, "isFavourite is false");
                }
                mnTxtvewDirectorInfo.setText(StringUtil.getStringFromObject(mapResult.get("director")));
                mnTxtvewActorInfo.setText(StringUtil.getStringFromObject(mapResult.get("actor")));
                mnTxtvewGenreInfo.setText(StringUtil.getStringFromObject(mapResult.get("genre")));
                mnTxtvewYearInfo.setText(StringUtil.getStringFromObject(mapResult.get("releasedate")));
                mnTxtvewDurationInfo.setText(StringUtil.getStringFromObject(mapResult.get("elapsedtime")));
                mnTxtvewAudioInfo.setText(StringUtil.getStringFromObject(mapResult.get("audiolang")));
                mnTxtvewDetailInfo.setText(StringUtil.getStringFromObject(mapResult.get("description")));
                mstrStarLevel = StringUtil.getStringFromObject(mapResult.get("starlevel"));

                // Formats estprice with mStrFormat for the EST panel's pay label.
                String estPriceShow = CommonMethodUtil.getDollorPrice(mstrEstPrice, mStrFormat);
                mtxtViewMainPriceEstPay.setText(estPriceShow);
                LogEx.d(LOG_TAG, "mstrStarLevel: " + mstrStarLevel);
                int iEpiseodeNow = (miCurrentGridViewPosition + 1 + miCurrentPosition
                        * miNumPerPage);
                mnrtxtvewSynopsisTitle.setText("Episode " + iEpiseodeNow + ": ");
                mnrtxtvewSynopsis.setText(StringUtil.getStringFromObject(mapResult.get("description")));

                // Only rating ids 16, 8, 4, 2 and 1 get a badge; any other value hides it. An
                // empty or non-numeric ratingid is taken as 0, so it hides the badge too.
                mimgViewRatingImage.setVisibility(View.VISIBLE);
                int iRatingId = 0;
                try {
                    iRatingId = Integer.parseInt(StringUtil.getStringFromObject(mapResult.get("ratingid")));
                } catch (NumberFormatException e) {
                    LogEx.w(LOG_TAG, "ratingid is not a number: " + mapResult.get("ratingid"));
                }
                switch (iRatingId) {
                case 16:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating16));
                    break;
                case 8:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating6));
                    break;
                case 4:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating4));
                    break;
                case 2:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating2));
                    break;
                case 1:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating1));
                    break;
                default:
                    mimgViewRatingImage.setVisibility(View.GONE);
                    break;
                }
                mLinearLayoutLike.setVisibility(View.VISIBLE);
                mLinearLayoutFav.setVisibility(View.VISIBLE);
                // A guest sees the add state even when the item says the episode is a favorite.
                if (mbIsFavourite) {
                    if (LoginImplement.mIsGuestLogin) {
                        mtxtvewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                        mimgViewFavorite.setImageDrawable(getResources()
                                .getDrawable(R.drawable.vod_option_icon_fav));
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else {
                        mtxtvewFavorite
                                .setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                        mimgViewFavorite.setImageDrawable(getResources().getDrawable(
                                R.drawable.vod_option_icon_fav_added));

                    }
                } else {
                    mtxtvewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources()
                            .getDrawable(R.drawable.vod_option_icon_fav));
                }
                mLinearLayoutRate.setVisibility(View.VISIBLE);

                // The config can hide both lock buttons; INVISIBLE keeps their space in the bar.
                if (ClientSwithConfig.isVodLockHidden()) {
                    mLinearLayoutLock.setVisibility(View.INVISIBLE);
                    mLinearLayoutLockAll.setVisibility(View.INVISIBLE);
                } else {
                    mLinearLayoutLock.setVisibility(View.VISIBLE);
                    mLinearLayoutLockAll.setVisibility(View.VISIBLE);
                }

                // Applies the lock flags as they are now. The lock queries started in showView
                // answer later and update these buttons again.
                if (mbIsLock) {
                    mtxtvewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                } else {
                    mtxtvewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                    mimgViewLock.setVisibility(View.VISIBLE);
                    mimgViewUnlock.setVisibility(View.GONE);
                }

                if (mbIsLockAll) {
                    mtxtvewLockAll
                            .setText(getResources().getString(R.string.vod_detail_button_unlock_all));
                    mimgViewLockAll.setVisibility(View.GONE);
                    mimgViewUnlockAll.setVisibility(View.VISIBLE);
                } else {
                    mtxtvewLockAll
                            .setText(getResources().getString(R.string.vod_detail_button_lock_all));
                    mimgViewLockAll.setVisibility(View.VISIBLE);
                    mimgViewUnlockAll.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Result fields for the fav-all check: returncode, errormsg and dirid.
     */
    private List<String> getFavAllResultList() {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        listFieldsList.add("dirid");
        return listFieldsList;
    }

    /**
     * Fields requested for each episode item; onUpdateResult stores contentcode, programcode,
     * programname and columncode.
     */
    public static List<String> getChildQueryResultFieldList() {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        listFieldsList.add("totalcount");
        listFieldsList.add("programcode");
        listFieldsList.add("programname");
        listFieldsList.add("programtype");
        listFieldsList.add("contentcode");
        listFieldsList.add("seriesprogramcode");
        listFieldsList.add("mediaservices");
        listFieldsList.add("columncode");
        listFieldsList.add("iplimitflag");
        return listFieldsList;
    }

    /**
     * Shared by the series and episode favorite buttons. The caller sets type, codes, terminal
     * flag "2" and position "0" before load, and mbIsFavAll selects which state the answer
     * changes.
     */
    class SeriesFavoriteAddDataLoader extends FavoriteAddDataLoader {

        public SeriesFavoriteAddDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        /**
         * Results 0 and 70116905 count as added, and 80118910 is handled the same way. Three codes
         * show a "list full" toast with the server message, and 4 and all other codes change
         * nothing. Only the flag and the label of the button that was used are changed.
         */
        public void showView(BaseRequest req, BaseResponse rsp) {

            final int erroCode = rsp.getResultCode();
            String errorMsg = rsp.getErrorMsg();
            switch (erroCode) {
            case 0:
            case 70116905:

                LogEx.d(LOG_TAG, "add favourite success");
                // The originating fragment, when there is one, is marked for refresh after a
                // favorite is added.
                if (getFromFragment() != null) {
                    getFromFragment().setNeedRefresh(true);
                }
                if (mbIsFavAll) {
                    mbIsFavouriteAll = true;
                    mtxtvewFavAll.setText(getResources().getString(R.string.vod_detail_series_button_fav_cancel));
                    mimgViewFavAll.setImageDrawable(getResources()
                            .getDrawable(R.drawable.vod_option_icon_favall_added));
                } else {
                    mbIsFavourite = true;
                    mtxtvewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(
                            R.drawable.vod_option_icon_fav_added));
                }

                break;
            case 4:
                break;
            case 80118905:
            case 80118906:
            case 80118909:
                ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(
                                getResources().getString(
                                        R.string.vod_detail_activity_fav_add_full) + errorMsg
                                        + erroCode, erroCode));
                break;

            case 80118910:
                if (getFromFragment() != null) {
                    getFromFragment().setNeedRefresh(true);
                }
                if (mbIsFavAll) {
                    mbIsFavouriteAll = true;
                    mtxtvewFavAll.setText(getResources().getString(R.string.vod_detail_series_button_fav_cancel));
                    mimgViewFavAll.setImageDrawable(getResources()
                            .getDrawable(R.drawable.vod_option_icon_favall_added));
                } else {
                    mbIsFavourite = true;
                    mtxtvewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(
                            R.drawable.vod_option_icon_fav_added));
                }
                break;

            default:
                if (!StringUtil.isEmptyString(errorMsg)) {
                    if (errorMsg.contains(String.valueOf(70118910))) {

                    }
                }
                break;
            }

        }

        public void resetView() {

        }

    }

    /**
     * Shared by the series and episode favorite buttons; the caller sets type, codes and position
     * before load, and mbIsFavAll selects the state to clear.
     */
    class SeriesFavoriteDeleteDataLoader extends FavoriteDeleteDataLoader {

        public SeriesFavoriteDeleteDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        /**
         * Results 0, 70116906 and 80118904 all count as removed. Only the flag and the label of the
         * button that was used are changed.
         */
        public void showView(BaseRequest req, BaseResponse rsp) {

            int erroCode = rsp.getResultCode();
            rsp.getErrorMsg();
            switch (erroCode) {
            case 0:
            case 70116906:
            case 80118904:
                LogEx.d(LOG_TAG, "delete favorite successfully");

                if (getFromFragment() != null) {
                    getFromFragment().setNeedRefresh(true);
                }
                if (mbIsFavAll) {
                    mbIsFavouriteAll = false;
                    mtxtvewFavAll.setText(getResources().getString(R.string.vod_detail_series_button_fav));
                    mimgViewFavAll.setImageDrawable(getResources().getDrawable(
                            R.drawable.vod_option_icon_favall));
                } else {
                    mbIsFavourite = false;
                    mtxtvewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                }

                break;

            default:
                break;
            }
        }

        public void resetView() {

        }

    }

    /**
     * Lock query for one episode. Only code 50991021 counts as not locked; code 0 and every other
     * code, failures included, show the episode as locked. A null response changes nothing.
     */
    class SearchLockStateLoader extends ContentLockSearchDataLoader {

        public SearchLockStateLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        public void showView(BaseRequest req, BaseResponse rsp) {

            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
            } else {
                int errorCode = rsp.getResultCode();
                if (errorCode == 0) {
                    mbIsLock = true;
                    mtxtvewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");
                } else if (errorCode == 50991021) {
                    mbIsLock = false;
                    mtxtvewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                    mimgViewLock.setVisibility(View.VISIBLE);
                    mimgViewUnlock.setVisibility(View.GONE);
                    LogEx.d(LOG_TAG, "content didn't lock , click to lock");
                } else {
                    mbIsLock = true;
                    mtxtvewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");
                }
            }
        }

        public void resetView() {

        }
    }

    /**
     * Same rule for the whole series: only code 50991021 leaves Lock-all in its lock state, and
     * every other code shows the series as locked.
     */
    class SearchLockAllStateLoader extends ContentLockSearchDataLoader {

        public SearchLockAllStateLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        public void showView(BaseRequest req, BaseResponse rsp) {

            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
            } else {
                int errorCode = rsp.getResultCode();
                if (errorCode == 0) {
                    mbIsLockAll = true;
                    mtxtvewLockAll.setText(getResources().getString(
                            R.string.vod_detail_button_unlock_all));
                    mimgViewLockAll.setVisibility(View.GONE);
                    mimgViewUnlockAll.setVisibility(View.VISIBLE);
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");
                } else if (errorCode == 50991021) {
                    mbIsLockAll = false;
                    mtxtvewLockAll.setText(getResources().getString(
                            R.string.vod_detail_button_lock_all));
                    mimgViewLockAll.setVisibility(View.VISIBLE);
                    mimgViewUnlockAll.setVisibility(View.GONE);
                    LogEx.d(LOG_TAG, "content didn't lock , click to lock");
                } else {
                    mbIsLockAll = true;
                    mtxtvewLockAll.setText(getResources().getString(
                            R.string.vod_detail_button_unlock_all));
                    mimgViewLockAll.setVisibility(View.GONE);
                    mimgViewUnlockAll.setVisibility(View.VISIBLE);
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");
                }
            }
        }

        public void resetView() {

        }
    }

    /**
     * On code 0, sets the series or episode lock state according to mbIsClickLockAll and shows the
     * unlock label and icon. Other codes only log a warning and leave the state unchanged.
     */
    class AddLockLoader extends ContentLockAddDataLoader {

        public AddLockLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        public void showView(BaseRequest req, BaseResponse rsp) {

            int errorCode = rsp.getResultCode();
            if (errorCode == 0) {
                LogEx.d(LOG_TAG, "add lock sucessfully");
                if (mbIsClickLockAll) {
                    mbIsLockAll = true;
                    mtxtvewLockAll.setText(getResources().getString(
                            R.string.vod_detail_button_unlock_all));
                    mimgViewLockAll.setVisibility(View.GONE);
                    mimgViewUnlockAll.setVisibility(View.VISIBLE);
                } else {
                    mbIsLock = true;
                    mtxtvewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                }

            } else {
                if (getActivity() != null) {
                    LogEx.w(LOG_TAG, "add lock failed");
                }
            }
        }

        public void resetView() {

        }
    }

    /**
     * On code 0, clears the series or episode lock state according to mbIsClickLockAll and shows
     * the lock label and icon. Other codes only log a warning.
     */
    class DeleteLockLoader extends ContentLockDeleteDataLoader {

        public DeleteLockLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        public void showView(BaseRequest req, BaseResponse rsp) {

            int errorCode = rsp.getResultCode();
            if (errorCode == 0) {
                if (mbIsClickLockAll) {
                    mbIsLockAll = false;
                    mtxtvewLockAll.setText(getResources().getString(
                            R.string.vod_detail_button_lock_all));
                    mimgViewLockAll.setVisibility(View.VISIBLE);
                    mimgViewUnlockAll.setVisibility(View.GONE);
                } else {
                    mbIsLock = false;
                    LogEx.d(LOG_TAG, "delete lock sucessfully");
                    mtxtvewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                    mimgViewLock.setVisibility(View.VISIBLE);
                    mimgViewUnlock.setVisibility(View.GONE);
                }
            } else {
                if (getActivity() != null) {
                    LogEx.w(LOG_TAG, "delete lock failed");
                }
            }
        }

        public void resetView() {

        }
    }

    /**
     * Message 5004 with favoritetype "4" and the series content and column codes. Code 0 means the
     * series is a favorite and any other code means it is not. For a guest the flag still becomes
     * true, but the button shows the add state.
     */
    class SeriesFavoriteAllCheckLoader extends CommonDataLoader {

        public SeriesFavoriteAllCheckLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        public BaseRequest getRequest() {

            BaseRequest req = new BaseRequest();
            req.setMsgCode(5004);
            Map<String, String> mapParams = req.getRequestParamsMap();
            if (null != mapParams) {
                mapParams.clear();
                mapParams.put("contentcode", mStrSeriesContentcode);
                mapParams.put("favoritetype", "4");
                mapParams.put("columncode", mStrSeriesColumnCode);
            }

            return req;
        }

        public void resetView() {

        }

        public void showView(BaseRequest req, BaseResponse rsp) {

            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
            } else {
                int errorCode = rsp.getResultCode();
                if (errorCode == 0) {
                    mbIsFavouriteAll = true;
                    if (getActivity() != null) {
                        if (LoginImplement.mIsGuestLogin) {
                            mtxtvewFavAll.setText(getActivity().getResources().getString(
                                    R.string.vod_detail_series_button_fav));
                            mimgViewFavAll.setImageDrawable(getResources().getDrawable(
                                    R.drawable.vod_option_icon_favall));
                            Log.d(LOG_TAG, "mtxtvewFavAll");
                        } else {
                            mtxtvewFavAll
                                    .setText(getActivity().getResources().getString(
                                            R.string.vod_detail_series_button_fav_cancel));
                            mimgViewFavAll.setImageDrawable(getResources().getDrawable(
                                    R.drawable.vod_option_icon_favall_added));

                        }
                    }
                    LogEx.d(LOG_TAG, "content has favorited");
                } else {
                    mbIsFavouriteAll = false;
                    if (getActivity() != null) {
                        mtxtvewFavAll.setText(getActivity().getResources().getString(
                                R.string.vod_detail_series_button_fav));
                        mimgViewFavAll.setImageDrawable(getResources().getDrawable(
                                R.drawable.vod_option_icon_favall));
                    }
                    LogEx.d(LOG_TAG, "content fav:" + errorCode);

                }
            }
        }

    }

    /**
     * Series-level order parameters: program code, column code and name, contenttype "14" and
     * isplay "0". Used for the first authentication in onCreateView and for Buy.
     */
    private Map<String, Object> getPopupMapParams(String programcode, String programName,
            String columnCode) {
        LogEx.d(LOG_TAG, "mStrColumnCode  " + mStrColumnCode + "  programcode  " + programcode
                + "  programName  " + programName);
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("programcode", programcode);
        mapParams.put("columncode", columnCode);
        mapParams.put("programname", programName);
        mapParams.put("contenttype", "14");
        mapParams.put("isplay", "0");
        LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);

        return mapParams;
    }

    /**
     * Episode play parameters: contenttype "10", isplay "1" and the IP limit flag set by the host.
     */
    private Map<String, Object> getSinglePopupMapParams(String programcode, String programName,
            String columnCode) {
        LogEx.d(LOG_TAG, "mStrColumnCode  " + mStrColumnCode + "  programcode  " + programcode
                + "  programName  " + programName);
        Map<String, Object> mapParams = new HashMap<String, Object>();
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
     * Added to the playback map under breakpoint by transmitViewInfo.
     */
    private String mstrBreakPoint;

    /**
     * Kept in a field so the web result callbacks can close the window they belong to.
     */
    private OrderWebWindow orderWebWindow;

    /**
     * Page labels such as "1~10", in page order; index matches the HListView position.
     */
    private List<String> mlistSeriesNum;

    private List<String> mlistGridNum;

    /**
     * Detail item of the selected episode, handed to the player by gotoPlay after
     * seriesprogramcode is set to the series content code.
     */
    private Map<String, Object> mvodChildQueryRspMap;

    /**
     * Parallel child lists filled by SeriesChildDataLoader; the episode numbered n is at index n -
     * 1 in each.
     */
    private List<String> mlistChildContent;

    private List<String> mlistChildColumnCode;

    private List<String> mlistChildProgram;

    private List<String> mlistChildProgramName;

    private BasePlayerMgr playMgr;

    private OrderWindow mOrderWindow;

    /**
     * Set by Play so that a successful authentication starts playback; cleared on an episode pick
     * and in destroy.
     */
    private boolean mbIsPlayClicked = false;

    /**
     * Small-window player created by gotoPlay or switchPlayer, released on a new episode pick and
     * in destroy.
     */
    private BasePlayerFragment mPlayerFragment;

    private String mstrUrl = "";

    private String mStrProgramType;

    private RelativeLayout mRelativeLayoutPlayLayout;

    /**
     * mediaservices text from the detail item; the value 2 bit enables Preview and Play.
     */
    private String mstrMediaServices;

    private SeriesChildDataLoader mSeriesChildDataLoader;

    private SeriesFavoriteAddDataLoader mSeriesFavoriteAddDataLoader;

    private SeriesFavoriteDeleteDataLoader mSeriesFavoriteDeleteDataLoader;

    private SearchLockStateLoader mSearchLockStateLoader;

    private SearchLockAllStateLoader mSearchLockAllStateLoader;

    private SeriesDetailLoader mSeriesDetailLoader;

    private SeriesFavoriteAllCheckLoader mSeriesFavoriteAllCheckLoader;

    private AddLockLoader mAddLockLoader;

    private DeleteLockLoader mDeleteLockLoader;

    private AddUserStarRatingDataLoader mAddUserStarRatingDataLoader;

    private GetVodStarRatingDataLoader mGetVodStarRatingDataLoader;

    /**
     * Forwards to switchPlayer with the parent fragment, or this fragment when there is no parent,
     * as the new player's target.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment oriFragment = getParentFragment();
        if (oriFragment == null) {
            oriFragment = this;
        }
        switchPlayer(requestCode, resultCode, data, (BaseFragment) oriFragment);
    }

    /**
     * Handles request code 20 only. Result 0 removes the player and shows the play overlay; 1
     * releases and removes the small player and opens the full-screen player with the intent
     * extras; 2 opens a new small-window player when none is attached under the tag
     * "PlayerFragment".
     */
    public void switchPlayer(int requestCode, int resultCode, Intent data, BaseFragment OriFragment) {
        if (requestCode == 20) {
            BasePlayerFragment playerFragment = (BasePlayerFragment) getChildFragmentManager()
                    .findFragmentByTag("PlayerFragment");
            FragmentManager fragmentManager = getChildFragmentManager();
            switch (resultCode) {
            case 0:
                if (playerFragment != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(playerFragment).commit();
                    mimgViewPlay.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (playerFragment != null) {
                    playerFragment.uinitPlayerLight();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(playerFragment);
                    fragmentTransaction.commit();
                    mimgViewPlay.setVisibility(View.GONE);
                    playMgr.skipToFullScreenPlayerDirectly(data.getExtras(), OriFragment);
                }
                break;
            case 2:
                if (playerFragment == null) {
                    mimgViewPlay.setVisibility(View.GONE);
                    VOPlayerFragment player = new VOPlayerFragment();
                    mPlayerFragment = player;
                    player.setTargetFragment(OriFragment, 0);
                    playMgr.skipToSmallScreenPlayerDirectly(data.getExtras(), getChildFragmentManager(), player,
                            mLinearLayoutPlay.getId());
                }
                break;
            default:
                break;
            }
        }
    }

    private ArrayList<String> getBookMarkList() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("returncode");
        list.add("errormsg");
        list.add("breakpoint");
        return list;
    }

    /**
     * With an authentication answer, playback starts only when Play was pressed or a preview is
     * pending and the code is 0; otherwise the action bar is shown. With an order answer, codes 0
     * and 70116614 play the selected episode, after a confirmation dialog when the purchase type
     * is "3", unless Buy started the order.
     */
    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess,
            boolean bIsOrderNext, Map<String, Object> mapParams) {
        if (rsp == null) {
            LogEx.w(LOG_TAG, "rsp is null");
            return;
        }
        int iResultCode = rsp.getResultCode();
        LogEx.d(LOG_TAG, "receiveOrderRsp iResultCode=" + iResultCode);
        String purchaseType;

        // A null purchase type becomes a space, so the equals check below has a value to compare.
        if ((purchaseType = mOrderWindow.getPurchaseType()) == null) {
            purchaseType = " ";
        }

        if (bIsAuthSuccess) {
            if (!mbIsPlayClicked && !mbIsPreview) {
                if (iResultCode == 0) {
                    mHorizontalScrollView.setVisibility(View.VISIBLE);
                } else {
                    mHorizontalScrollView.setVisibility(View.VISIBLE);
                }
            } else {
                if (iResultCode == 0) {

                    gotoPlay();
                } else {
                    // A failed authentication after Play sends a guest to login and does nothing
                    // for other users.
                    if (LoginImplement.mIsGuestLogin) {
                        ((MainFragmentBaseActivity) getActivity()).isUserLogined();
                    }
                }
            }

        } else {
            LogEx.d(LOG_TAG, "ordersuccess receiveOrderRsp");
            if (iResultCode == 0
                    || 70116614 == iResultCode) {
                if (mbIsClickBuy) {
                    mHorizontalScrollView.setVisibility(View.VISIBLE);
                } else {
                    if (null != getActivity()) {
                        // Plays only when the selected index exists; a null episode name is shown
                        // as a space in the confirmation dialog.
                        if (mlistChildContent.size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {
                            String name = null;
                            if (null == mlistChildProgramName.get(miCurrentGridViewPosition
                                    + miCurrentPosition * miNumPerPage)) {
                                name = " ";
                            } else {
                                name = mlistChildProgramName.get(miCurrentGridViewPosition
                                        + miCurrentPosition * miNumPerPage);
                            }
                            if (purchaseType.equals("3")) {
                                mdlgBuyConfirm = new CommHintDialog(getActivity(),
                                        new CommHintDialog.ICommHintDialog() {

                                            @Override
                                            public void onClickOk() {
                                                mdlgBuyConfirm.dismissDialog();
                                                gotoPlay();
                                            }
                                        });
                                mdlgBuyConfirm.show(name
                                        + " "
                                        + getActivity().getResources().getString(
                                                R.string.vod_detail_button_buy_success));
                            } else {
                                gotoPlay();
                            }
                        }
                    }
                }
            } else if (70116606 == iResultCode || 70116639 == iResultCode) {
                if (mbIsClickBuy) {
                    mHorizontalScrollView.setVisibility(View.VISIBLE);
                }
                if (null != getActivity()) {
                }
            } else {
                if (mbIsClickBuy) {
                    mHorizontalScrollView.setVisibility(View.VISIBLE);
                }
                if (!ErrCode.isNetWorkErrorCode(iResultCode)) {
                    if (null != getActivity()) {
                    }
                }
            }
            // Reset after an order answer, and also when play is pressed. An authentication answer
            // alone leaves the Buy flag set.
            mbIsClickBuy = false;
        }
    }

    /**
     * Plays mvodChildQueryRspMap in the small player container: as a trailer when mbIsPreview is
     * set, otherwise as the full video. Each call creates a new VOPlayerFragment targeting this
     * fragment and replaces the previous reference.
     */
    private void gotoPlay() {
        FragmentManager manager = getChildFragmentManager();
        mvodChildQueryRspMap.put("seriesprogramcode", mStrSeriesContentcode);
        mPlayerFragment = new VOPlayerFragment();
        mPlayerFragment.setTargetFragment(this, 0);
        if (mvodChildQueryRspMap != null && getActivity() != null) {
            if (mbIsPreview) {
                CommUtil.playTrailerInLittleWindow(playMgr, mvodChildQueryRspMap,
                        getActivity(), false, manager,
                        mLinearLayoutPlay.getId(), mPlayerFragment, this);
            } else {
                CommUtil.playVideoInLitteWindows(playMgr, mvodChildQueryRspMap,
                        getActivity(), false, manager,
                        mLinearLayoutPlay.getId(), mPlayerFragment, true, this);
            }
        }
    }

    /**
     * Shows the action bar; a guest who pressed Play is sent to login.
     */
    @Override
    public void receiveAuthFailRsp(BaseResponse rsp,
            boolean bIsOrderNext, Map<String, Object> mapParams) {
        mHorizontalScrollView.setVisibility(View.VISIBLE);
        LogEx.i(LOG_TAG, "receiveOrderRsp failed");
        if (mbIsPlayClicked) {
            if (LoginImplement.mIsGuestLogin) {
                ((MainFragmentBaseActivity) getActivity()).isUserLogined();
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

    /**
     * Hides the play overlay as small-window playback starts, so it does not cover the player.
     */
    @Override
    public void onWillPlay() {
        mimgViewPlay.setVisibility(View.GONE);
    }

    public String getEstPsoterUrl() {
        return estPsoterUrl;
    }

    public void setEstPsoterUrl(String estPsoterUrl) {
        this.estPsoterUrl = estPsoterUrl;
    }

    /**
     * Star rating query for the selected episode. A single item with both fields sets sum and
     * count; zero or several items, or a non-zero code, reset them to 0 and 1. A single item
     * missing a field changes nothing.
     */
    class GetVodStarRatingDataLoader extends CommonDataLoader {

        public GetVodStarRatingDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        public void showView(BaseRequest req, BaseResponse rsp) {
            if (rsp != null) {
                int iReturnCode = rsp.getResultCode();
                if (iReturnCode == 0) {
                    if (rsp.getResponseDataList().size() == 1) {
                        Map<String, Object> mapData = rsp.getResponseDataList().get(0);
                        String strRatingNum = StringUtil.getStringFromObject(mapData
                                .get("ratingnum"));
                        String strRatingSum = StringUtil.getStringFromObject(mapData
                                .get("ratingsum"));
                        if (!strRatingNum.equals("") && !strRatingSum.equals("")) {
                            // Math.max keeps the divisor at least 1: a count of 0 with sum 0 shows
                            // 0 stars instead of dividing by zero.
                            m_iRatingNum = Math.max(1, Integer.parseInt(strRatingNum));
                            m_iRatingSum = Integer.parseInt(strRatingSum);
                            mRatingBarShowResult.setRating((m_iRatingSum / (float) m_iRatingNum) / 2);
                            LogEx.d(LOG_TAG,
                                    "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                            LogEx.d(LOG_TAG,
                                    "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                            LogEx.d(LOG_TAG,
                                    Float.toString((m_iRatingSum / (float) m_iRatingNum) / 2));
                        }
                    } else {
                        m_iRatingNum = 1;
                        m_iRatingSum = 0;
                        mRatingBarShowResult.setRating((m_iRatingSum / (float) m_iRatingNum) / 2);
                    }

                } else {
                    m_iRatingNum = 1;
                    m_iRatingSum = 0;
                    mRatingBarShowResult.setRating((m_iRatingSum / (float) m_iRatingNum) / 2);
                }
            }
        }

        /**
         * Message 1550 with the selected child content code and the program type from the last
         * detail item. Returns null when the selection is past the child list.
         */
        public BaseRequest getRequest() {
            BaseRequest request = new BaseRequest();
            request.setMsgCode(1550);
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams) {
                mapParams.clear();
                if (mlistChildContent.size() <= (miCurrentGridViewPosition + miCurrentPosition
                        * miNumPerPage)) {
                    LogEx.w(LOG_TAG, "contentcode is null");
                    request = null;
                } else if (mlistChildContent
                        .size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {


                    mapParams.put("contentcodes", mlistChildContent
                            .get(miCurrentPosition * miNumPerPage + miCurrentGridViewPosition));
                    mapParams.put("contenttypes", mStrProgramType);

                } else {
                    request = null;
                }
            }
            return request;
        }

        public void resetView() {

        }
    }

    /**
     * Sends the user's rating and, on code 0, reloads the average. Any other code shows a long
     * toast with the failure string and the server message. The logged values are still the old
     * average, because the reload answers later.
     */
    class AddUserStarRatingDataLoader extends CommonDataLoader {

        public AddUserStarRatingDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        public void showView(BaseRequest req, BaseResponse rsp) {
            if (rsp != null) {
                int iReturnCode = rsp.getResultCode();
                String strMsgCode = rsp.getErrorMsg();
                if (iReturnCode == 0) {
                    mbRatingFlag = true;
                    mGetVodStarRatingDataLoader.load();
                    LogEx.d(LOG_TAG, "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                    LogEx.d(LOG_TAG, "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                    LogEx.d(LOG_TAG, Float.toString((m_iRatingSum / (float) m_iRatingNum) / 2));

                } else {
                    Toast.makeText(
                            getActivity(),
                            getResources().getString(
                                    R.string.vod_detail_activity_rating_failed)
                                    + " : " + strMsgCode,
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Message 1551 with the selected child content code, the program type and m_iAddRating,
         * for example "7" for 3.5 stars. An empty content code gives null.
         */
        public BaseRequest getRequest() {
            BaseRequest request = new BaseRequest();
            request.setMsgCode(1551);
            LogEx.d(LOG_TAG, "vodDetailRsp is  not null.");
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams
                    && mlistChildContent.size() > (miCurrentPosition * miNumPerPage + miCurrentGridViewPosition)) {
                mapParams.clear();
                if (StringUtil.isEmptyString(mlistChildContent.get(miCurrentPosition * miNumPerPage
                        + miCurrentGridViewPosition))) {
                    LogEx.w(LOG_TAG, "contentcode is null");
                    request = null;
                } else if (mlistChildContent
                        .size() > (miCurrentGridViewPosition + miCurrentPosition * miNumPerPage)) {

                    mapParams.put("contentcode", mlistChildContent.get(miCurrentPosition * miNumPerPage
                            + miCurrentGridViewPosition));
                    mapParams.put("contenttype", mStrProgramType);
                    mapParams.put("starrating", Integer.toString(m_iAddRating));

                } else {
                    request = null;
                }
            }

            return request;
        }

        public void resetView() {

        }

    }

}

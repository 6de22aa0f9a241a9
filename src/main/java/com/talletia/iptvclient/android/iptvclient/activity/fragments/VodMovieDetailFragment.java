/*
 * Shows the detail page of one on-demand programme held in a VodDetailRsp, and links its buttons
 * to the server operations behind them. onCreateView inflates and scales the layout, binds the
 * widgets and their click handlers, builds the loaders in init, fills the labels from the
 * response, and then starts the lock-state and star-rating queries. Favourite, lock and rating
 * actions each go through a nested loader whose showView updates shared state (mbIsFavourite,
 * mbIsLock, the rating totals), so the next click picks the opposite action. Playing goes through
 * OrderWindow; its results come back in receiveOrderRsp and lead to gotoPlay, which opens a
 * VOPlayerFragment inside mLinearLayoutPlay. switchPlayer later removes that player or moves
 * playback to full screen.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarDialog;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarUtil;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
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
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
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
import com.talletia.iptvclient.android.baseclient.operation.order.OrderWebWindow;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.ui.NormalRegularTextView;
import com.talletia.iptvclient.android.baseclient.util.Commons;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;
import com.talletia.iptvclient.android.baseclient.voplayer.VOPlayerFragment;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 点播详情Fragment.
 */
public class VodMovieDetailFragment extends BaseFragment implements OrderWindow.OnOrderCallBack, WillPlayInLittleWindowListener
{
    /**
     * Root of the inflated detail layout. bindWidget finds its child views through it, so it must
     * be assigned in onCreateView before bindWidget runs.
     */
    private View mviewMain;
    
    private static final String LOG_TAG = "VodMovieDetailFragment";

    private LinearLayout mLinearLayoutTab;

    /**
     * Watch tab. Its click handler shows mrelativeLayoutPoster and hides both mscrollAll and the
     * EST panel, and gives itself the green tab background.
     */
    private TextView mtxtViewWatch;

    /**
     * Detail tab. Its click handler shows mscrollAll, which holds director, cast, genre, year,
     * duration, audio, price and synopsis rows.
     */
    private TextView mtxtViewDetail;

    private LinearLayout mLinearLayoutDetailInfo;

    /**
     * Scrolling panel of the detail tab. bindWidget gives it a vertical fading edge 140 pixels
     * long.
     */
    private ScrollView mscrollAll;

    private ImageView mimgViewPoster;

    private TextView mtxtViewName;
    
    private TextView mtxtViewNameEst;

    private TextView mtxtViewMainDuration;

    private TextView mtxtViewMainDurationInfo;
    
    private TextView mtxtViewEstTime;

    private LinearLayout mLinearLayoutMainInfo;
    
    /**
     * Row on the watch panel holding the EST price. fillViewInfo writes the formatted text into
     * mtxtViewMainPriceEstPay.
     */
    private LinearLayout mrelativeLayoutEstPrice;

    private TextView mtxtViewMainPriceEst;
    private TextView mtxtViewMainPriceEstPay;

    private NormalRegularTextView mnTxtvewDetailInfo;

    private LinearLayout mlinearLayoutDetail;

    private NormalRegularTextView mnTxtvewDirectorInfo;

    private NormalRegularTextView mnTxtvewActorInfo;

    private NormalRegularTextView mnTxtvewGenreInfo;

    private NormalRegularTextView mnTxtvewYearInfo;

    private NormalRegularTextView mnTxtvewDurationInfo;

    private NormalRegularTextView mnTxtvewAudioInfo;

    /**
     * Play button over the small player area. onWillPlay and switchPlayer hide it while a
     * small-window player fills mLinearLayoutPlay, and switchPlayer shows it again once that
     * player is removed.
     */
    private ImageView mimgViewPlayButton;

    /**
     * Controls whether the EST tab is made visible in bindWidget. Only the one-argument
     * constructor sets it, from VodDetailRsp.getIsEst(); setVodDetailRsp leaves it unchanged.
     */
    private boolean isShowEST = false;
    
    /**
     * Container whose id gotoPlay and switchPlayer pass as the host for the small-window
     * VOPlayerFragment.
     */
    private RelativeLayout mLinearLayoutPlay;

    private RelativeLayout mLinearLayoutMainDetail;

    private ImageView mimgViewLike;

    private TextView mtxtViewLike;

    private ImageView mimgViewFavorite;

    private TextView mtxtViewFavorite;

    private ImageView mimgViewRate;

    private TextView mtxtViewRate;

    /**
     * Preview button. fillViewInfo shows it only when the programme has a video type and
     * mbHasTrailer is true.
     */
    private LinearLayout mLinearLayoutPreview;

    private ImageView mimgViewPreview;

    private TextView mtxtViewPreview;

    /**
     * Its click handler shares the programme: it builds a text from the user id and programme name
     * and hands it to Commons.share. Guests get the login prompt instead.
     */
    private LinearLayout mLinearLayoutLike;

    private LinearLayout mLinearLayoutFav;

    private LinearLayout mLinearLayoutRate;

    /**
     * Lock button. It is INVISIBLE rather than GONE when ClientSwithConfig.isVodLockHidden() is
     * true, so its slot in the bottom bar keeps its space.
     */
    private LinearLayout mLinearLayoutLock;

    private ImageView mimgViewLock;

    private TextView mtxtViewLock;

    /**
     * Local copy of the favourite state. init seeds it from the response, the favourite add and
     * delete loaders flip it, and the favourite click handler reads it to choose between adding
     * and deleting.
     */
    private boolean mbIsFavourite = false;

    /**
     * Lock state, starting false. SearchLockStateLoader, AddLockLoader and DeleteLockLoder set it,
     * and the lock click handler reads it to choose which password check to show.
     */
    private boolean mbIsLock = false;

    private NormalRegularTextView mnTxtvewYearTitle;

    private NormalRegularTextView mnTxtvewDirectorTitle;

    private NormalRegularTextView mnTxtvewActorTitle;

    private NormalRegularTextView mnTxtvewGenreTitle;

    private NormalRegularTextView mnTxtvewDurationTitle;

    private NormalRegularTextView mnTxtvewAudioTitle;

    private NormalRegularTextView mnTxtvewPriceInfo;

    private NormalRegularTextView mnTxtvewUntilDateInfo;

    private NormalRegularTextView mnTxtvewUntilDateTitle;

    private NormalRegularTextView mnTxtvewPriceTitle;

    private LinearLayout mLinearLayoutDetailLayout;

    private LinearLayout mLinearLayoutDetailDirector;

    private LinearLayout mLinearLayoutDetailActor;

    private LinearLayout mLinearLayoutDetailGenre;

    private LinearLayout mLinearLayoutDetailDurationAudio;

    private LinearLayout mLinearLayoutDetailPrice;

    private LinearLayout mLinearLayoutButtom;

    /**
     * Programme being shown. It starts as an empty VodDetailRsp, so when the no-argument
     * constructor is used, init, fillViewInfo and the loaders read that empty object instead of
     * null.
     */
    private VodDetailRsp m_vodDetailRsp = new VodDetailRsp();

    /**
     * Response for the trailer. gotoPlay plays it instead of m_vodDetailRsp while mbIsPreview is
     * true.
     */
    private VodDetailRsp m_vodTailerRsp = new VodDetailRsp();

    /**
     * Number of ratings from the server. It starts at 1 and is clamped to at least 1, so the
     * average sum / num / 2 used by the rating bar and the rating dialog never divides by zero.
     */
    private int m_iRatingNum = 1;

    /**
     * Total of all ratings on the server's scale, which is twice the number of stars. For example,
     * a sum of 36 over 4 ratings gives 36 / 4 / 2 = 4.5 stars.
     */
    private int m_iRatingSum = 0;

    /**
     * Rating the user picked in the dialog, stored as stars times two so it matches the server's
     * scale. AddUserStarRatingDataLoader.getRequest sends it as "starrating".
     */
    private int m_iAddRating = 0;
    
    private GetVodStarRatingDataLoader mGetVodStarRatingDataLoader;

    private AddUserStarRatingDataLoader mAddUserStarRatingDataLoader;

    private MovieFavoriteAddDataLoader mMovieFavoriteAddDataLoader;

    private MovieFavoriteDeleteDataLoader mMovieFavoriteDeleteDataLoader;

    /**
     * Dialog from the last rate click. It is kept so the dialog callback can log its class when no
     * rating was chosen.
     */
    private RatingBarDialog mRatingBarDialog = null;

    /**
     * Weak handle to the activity, taken in init. The rate handler opens its dialog only while the
     * activity is still reachable through it.
     */
    private WeakReference<Context> mWeakReferenceContext = null;

    /**
     * Read-only stars showing the average rating. GetVodStarRatingDataLoader sets it, and
     * bindWidget gives it custom star drawables through RatingBarUtil.
     */
    private RatingBar mRatingBarShowResult;

    private SearchLockStateLoader mSearchLockStateLoader;

    private AddLockLoader mAddLockLoader;

    private DeleteLockLoder mDeleteLockLoder;

    /**
     * Password check used before removing a lock. Its success callback, set in init, starts
     * mDeleteLockLoder.
     */
    private LimitLevelLockUtil mLimitDeleteLevelLockUtil;

    /**
     * Password check used before adding a lock. There is a separate instance from
     * mLimitDeleteLevelLockUtil so each can keep its own success callback.
     */
    private LimitLevelLockUtil mLimitAddLevelLockUtil;

    /**
     * Shown in place of mimgViewLock while the content is locked. The lock loaders swap the
     * visibility of the two icons together with the lock label.
     */
    private ImageView mimgViewUnlock;

    private RelativeLayout mAllRelativeLayout;

    private LinearLayout mLinearLayoutDetailRating;

    private ImageView mimgViewRatingImage;

    /**
     * Time of the last accepted click. All click handlers in bindWidget share it, so a click on
     * any button blocks every guarded button for 500 ms.
     */
    private long mlLastClickTime = 0;

    private ImageView mimgViewPosterEst;
    
    private RelativeLayout mrelativeLayoutPosterEst;
    
    private RelativeLayout mrelativeLayoutPoster;
    
    private TextView mtxtViewEST;
    
    private Button mbtnButtonEst;
    
    private String mStrPosterURL;
    
    /**
     * Poster width scaled from 73 px on a 480 px wide screen, worked out in onCreateView.
     */
    private int miImgWidth;
    
    /**
     * Poster height at a 3:2 height-to-width ratio of miImgWidth.
     */
    private int miImgHeight;
    
    private static final int INT_SEARCH_IMAGE_WIDTH = 73;
    
    private static final int INT_DEFAULT_SCREEN_WIDTH = 480;
    
    /**
     * Tells gotoPlay to play the trailer instead of the programme. The preview handler sets it
     * just before calling gotoPlay and clears it right after; the play button and destroy reset it
     * to false.
     */
    private boolean mbIsPreview = false;
    
    /**
     * Must be set through setHasTrailer before onCreateView, because fillViewInfo reads it only
     * once to decide whether the preview button is shown.
     */
    private boolean mbHasTrailer = false;
    
    /**
     * Player manager created in onCreate. gotoPlay passes it to the CommUtil play helpers, and
     * switchPlayer uses it to start small-screen or full-screen playback.
     */
    private BasePlayerMgr playMgr;
    
    /**
     * Last small-window player created by gotoPlay or switchPlayer. destroy releases it through
     * uinitPlayerLight when the little window is enabled in config.
     */
    private BasePlayerFragment mPlayerFragment;
    
    /**
     * Confirmation shown after a successful purchase with purchase type "3". Its OK callback
     * dismisses it and then starts playback.
     */
    private CommHintDialog mdlgBuyConfirm = null;
    
    /**
     * Used when the fragment is created without data. m_vodDetailRsp keeps its empty initial
     * object and isShowEST stays false.
     */
    public VodMovieDetailFragment()
    {
    }
    
    /**
     * Stores the response before any view exists, and takes the EST flag from it so bindWidget can
     * show the EST tab. A null argument leaves m_vodDetailRsp null and isShowEST false.
     */
    public VodMovieDetailFragment(VodDetailRsp vodDetailRsp)
    {
        m_vodDetailRsp = vodDetailRsp;
        if (m_vodDetailRsp != null)
        {
            isShowEST = m_vodDetailRsp.getIsEst();
        }
    }
    
    /**
     * Builds the page. The steps must run in this order: bindWidget needs mviewMain; init creates
     * the loaders and mStrFormat; fillViewInfo uses mStrFormat; and the loads below use the
     * loaders that init created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LogEx.d(LOG_TAG, "VodMovieDetailFragment start : " + VodMovieDetailFragment.class);
        
        // Integer arithmetic with the multiply done first. For example, a 1080 px display gives
        // 1080 * 73 / 480 = 164 (164.25 truncated), and the height becomes 164 * 3 / 2 = 246.
        miImgWidth = DisplayManager.getDisplayWidth() * INT_SEARCH_IMAGE_WIDTH / INT_DEFAULT_SCREEN_WIDTH;
        miImgHeight = miImgWidth * 3 / 2;
        
        // Inflated with a null parent, so the view is not attached here. The fragment framework
        // attaches the returned view to its container.
        mviewMain = inflater.inflate(R.layout.vod_movie_detail, null);
        
        DisplayManager.scaleView(mviewMain);
        
        bindWidget();
        init();
        fillViewInfo();
        
        // Queries whether this content is locked, passing limit type "1".
        // SearchLockStateLoader.showView then sets mbIsLock and the lock icon.
        mSearchLockStateLoader.setContentcode(m_vodDetailRsp.getContentCode());
        mSearchLockStateLoader.setLimitType("1");
        mSearchLockStateLoader.load();
        
        // Requests the rating totals. Until they arrive, the rating bar and dialog use the
        // starting values 0 and 1, which give 0 stars.
        mGetVodStarRatingDataLoader.load();
        
        // The order window gets this fragment as its OnOrderCallBack. It is created after
        // bindWidget, but before any click can reach the play button, because the view is returned
        // only afterwards.
        mOrderWindow = new OrderWindow(getActivity(), this, true);
        // Guests always see the "add favourite" label and icon, whatever favourite flag the
        // response carries.
        if (LoginImplement.mIsGuestLogin)
        {
            mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
            mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
            LogEx.d(LOG_TAG, "is guest, please onload");
        }
        return mviewMain;
    }
    
    /**
     * Builds the non-view state: the price format, the favourite flag, the context handle, the
     * seven loaders, and the two password checks with their callbacks. It must run before any load
     * call and before fillViewInfo.
     */
    private void init()
    {
        
        LogEx.d(LOG_TAG, " vodDetailRsp.starlevel=" + m_vodDetailRsp.getStarLevel());
        
        // The price format is the account-fee label, a space, and the value from
        // ClientSwithConfig.getPriceShowPointReserved(). fillViewInfo passes it to
        // CommonMethodUtil.getDollorPrice for the EST price.
        if (null != getActivity())
        {
            mStrFormat = getActivity().getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.my_account_fee_name) + " "
                    + ClientSwithConfig.getPriceShowPointReserved();
        }
        else
        {
            // Fallback used when the fragment has no activity and the resource string cannot be
            // read.
            mStrFormat = "Rs 0";
        }
        if (m_vodDetailRsp.getIsFavourite())
        {
            mbIsFavourite = true;
        }
        else
        {
            mbIsFavourite = false;
        }
        LogEx.d(LOG_TAG, " vodDetailRsp.mbIsFavourite=" + m_vodDetailRsp.getIsFavourite());
        
        // Taken after the fragment is attached. If getActivity() is null here, the reference holds
        // null and the rate button does nothing.
        mWeakReferenceContext = new WeakReference<Context>(getActivity());
        
        // Each loader is paired with the default result field list of its base class. The rating
        // loaders use the lists from VodUtil instead.
        mMovieFavoriteDeleteDataLoader = new MovieFavoriteDeleteDataLoader(
                FavoriteDeleteDataLoader.getDefaultResultFieldsList());
        
        mMovieFavoriteAddDataLoader = new MovieFavoriteAddDataLoader(FavoriteAddDataLoader.getDefaultResultFieldList());
        
        mAddUserStarRatingDataLoader = new AddUserStarRatingDataLoader(VodUtil.getAddStarRatingResultFieldList());
        
        mGetVodStarRatingDataLoader = new GetVodStarRatingDataLoader(VodUtil.getStarRatingResultFieldList());
        
        mSearchLockStateLoader = new SearchLockStateLoader(ContentLockSearchDataLoader.getDefaultResultFieldList());
        
        mAddLockLoader = new AddLockLoader(ContentLockAddDataLoader.getDefaultResultFieldList());
        
        mDeleteLockLoder = new DeleteLockLoder(ContentLockDeleteDataLoader.getDefaultResultFieldList());
        
        mLimitDeleteLevelLockUtil = new LimitLevelLockUtil(getActivity());
        
        mLimitAddLevelLockUtil = new LimitLevelLockUtil(getActivity());
        
        mLimitDeleteLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil()
        {
            
            // Runs only after the password is accepted. It sends the lock removal for the current
            // content code with limit type "1", and DeleteLockLoder.showView updates the state.
            @Override
            public void OnUnLockSuccReturn()
            {
                mDeleteLockLoder.setContentCode(m_vodDetailRsp.getContentCode());
                mDeleteLockLoder.setLimitType("1");
                mDeleteLockLoder.load();
            }
            
            // Failure and cancel leave mbIsLock and the lock icon unchanged.
            @Override
            public void OnUnLockFailedReturn()
            {
            }

            @Override
            public void OnCancleReturn()
            {
            }
            
        });
        
        mLimitAddLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil()
        {
            
            // Runs only after the password is accepted. It sends the lock request for the current
            // content code with limit type "1", and AddLockLoader.showView updates the state.
            @Override
            public void OnUnLockSuccReturn()
            {
                mAddLockLoader.setContentCode(m_vodDetailRsp.getContentCode());
                mAddLockLoader.setLimitType("1");
                mAddLockLoader.load();
            }
            
            @Override
            public void OnUnLockFailedReturn()
            {
            }

            @Override
            public void OnCancleReturn()
            {
            }
            
        });
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
    }
    
    /**
     * The player manager is created here, before onCreateView, so gotoPlay and switchPlayer always
     * find it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        playMgr = new BasePlayerMgr();
    }
    
    @Override
    public void onResume()
    {
        LogEx.d(LOG_TAG, "onResume is called!");
        super.onResume();
    }
    
    @Override
    public void onPause()
    {
        LogEx.d(LOG_TAG, "onPause is called!");
        super.onPause();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
    
    /**
     * Releases the loaders and the small player before the base fragment is destroyed.
     */
    @Override
    public void onDestroy()
    {
        LogEx.d(LOG_TAG, "onDestroy is called!");
        destroy();
        
        super.onDestroy();
    }
    
    /**
     * Clears and destroys the rating and favourite loaders, but not the lock loaders. Each loader
     * is null-checked, so this can run even if onCreateView never did.
     */
    public void destroy()
    {
        
        // Reset so that a later gotoPlay does not pick the trailer.
        mbIsPreview = false;
        
        if (mAddUserStarRatingDataLoader != null)
        {
            mAddUserStarRatingDataLoader.clear();
            mAddUserStarRatingDataLoader.destroy();
        }
        if (mMovieFavoriteAddDataLoader != null)
        {
            mMovieFavoriteAddDataLoader.clear();
            mMovieFavoriteAddDataLoader.destroy();
        }
        
        if (mMovieFavoriteDeleteDataLoader != null)
        {
            mMovieFavoriteDeleteDataLoader.clear();
            mMovieFavoriteDeleteDataLoader.destroy();
        }
        
        if (mGetVodStarRatingDataLoader != null)
        {
            mGetVodStarRatingDataLoader.clear();
            mGetVodStarRatingDataLoader.destroy();
        }
        
        // The small player is released only when the little-window feature is on. The reference is
        // cleared so it is not released twice.
        if (mPlayerFragment != null && ClientSwithConfig.isUseLittleWindow())
        {
            mPlayerFragment.uinitPlayerLight();
            mPlayerFragment = null;
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
    }
    
    @Override
    public void onStop()
    {
        LogEx.d(LOG_TAG, "onStop is called!");
        
        super.onStop();
    }
    
    /**
     * Looks up each widget in mviewMain and scales it through DisplayManager, then attaches the
     * click handlers. Each handler first rejects clicks that come within 500 ms of the last
     * accepted one.
     */
    public void bindWidget()
    {

        mAllRelativeLayout = (RelativeLayout) mviewMain.findViewById(R.id.vod_movie_detail_layout);
        DisplayManager.scaleView(mAllRelativeLayout);
        
        mLinearLayoutPreview = (LinearLayout) mviewMain.findViewById(R.id.buttom_icon_one);
        DisplayManager.scaleView(mLinearLayoutPreview);
        
        mLinearLayoutLike = (LinearLayout) mviewMain.findViewById(R.id.buttom_icon_two);
        DisplayManager.scaleView(mLinearLayoutLike);
        
        mLinearLayoutFav = (LinearLayout) mviewMain.findViewById(R.id.buttom_icon_three);
        DisplayManager.scaleView(mLinearLayoutFav);
        
        mLinearLayoutRate = (LinearLayout) mviewMain.findViewById(R.id.buttom_icon_four);
        DisplayManager.scaleView(mLinearLayoutRate);
        
        mLinearLayoutLock = (LinearLayout) mviewMain.findViewById(R.id.buttom_icon_five);
        DisplayManager.scaleView(mLinearLayoutLock);
        
        View layoutEst = mviewMain.findViewById(R.id.vod_movie_detail_est_pageinside);
        DisplayManager.scaleView(layoutEst);
        
        mLinearLayoutButtom = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_bottom_icon);
        DisplayManager.scaleView(mLinearLayoutButtom);
        
        View layoutButtomIcon = mviewMain.findViewById(R.id.vod_movie_detail_buttom_scroll);
        DisplayManager.scaleView(layoutButtomIcon);
        
        mimgViewPreview = (ImageView) mviewMain.findViewById(R.id.vod_bottom_icon_preview);
        DisplayManager.scaleView(mimgViewPreview);
        
        mtxtViewPreview = (TextView) mviewMain.findViewById(R.id.vod_bottom_text_preview);
        DisplayManager.scaleView(mtxtViewPreview);
        
        mimgViewLike = (ImageView) mviewMain.findViewById(R.id.vod_bottom_icon_like);
        DisplayManager.scaleView(mimgViewLike);
        
        mtxtViewLike = (TextView) mviewMain.findViewById(R.id.vod_bottom_text_like);
        DisplayManager.scaleView(mtxtViewLike);
        
        mimgViewFavorite = (ImageView) mviewMain.findViewById(R.id.vod_bottom_icon_favorite);
        DisplayManager.scaleView(mimgViewFavorite);
        mtxtViewFavorite = (TextView) mviewMain.findViewById(R.id.vod_bottom_text_favorite);
        DisplayManager.scaleView(mtxtViewFavorite);
        
        mimgViewRate = (ImageView) mviewMain.findViewById(R.id.vod_bottom_icon_rate);
        DisplayManager.scaleView(mimgViewRate);
        
        mtxtViewRate = (TextView) mviewMain.findViewById(R.id.vod_bottom_text_rate);
        DisplayManager.scaleView(mtxtViewRate);
        
        mimgViewLock = (ImageView) mviewMain.findViewById(R.id.vod_bottom_icon_lock);
        DisplayManager.scaleView(mimgViewLock);
        
        mimgViewUnlock = (ImageView) mviewMain.findViewById(R.id.vod_bottom_icon_unlock);
        DisplayManager.scaleView(mimgViewUnlock);
        
        mtxtViewLock = (TextView) mviewMain.findViewById(R.id.vod_bottom_text_lock);
        DisplayManager.scaleView(mtxtViewLock);
        
        mrelativeLayoutPosterEst = (RelativeLayout) mviewMain.findViewById(R.id.vod_movie_detail_est_page);
        DisplayManager.scaleView(mrelativeLayoutPosterEst);
        mimgViewPosterEst = (ImageView) mviewMain.findViewById(R.id.vod_detail_poster_est);
        DisplayManager.scaleView(mimgViewPosterEst);
        
        mtxtViewNameEst = (TextView) mviewMain.findViewById(R.id.vod_detail_program_name_est);
        DisplayManager.scaleView(mtxtViewNameEst);
        
        mtxtViewEstTime = (TextView) mviewMain.findViewById(R.id.vod_detail_program_time_est);
        DisplayManager.scaleView(mtxtViewEstTime);
        
        mbtnButtonEst = (Button) mviewMain.findViewById(R.id.vod_detail_est_purchased);
        DisplayManager.scaleView(mbtnButtonEst);
        
        mrelativeLayoutPoster = (RelativeLayout) mviewMain.findViewById(R.id.vod_movie_detail_summary);
        DisplayManager.scaleView(mrelativeLayoutPoster);
        
        mtxtViewName = (TextView) mviewMain.findViewById(R.id.vod_detail_program_name);
        DisplayManager.scaleView(mtxtViewName);
        
        mrelativeLayoutEstPrice = (LinearLayout) mviewMain.findViewById(R.id.vod_detail_program_main_info_est);
        DisplayManager.scaleView(mrelativeLayoutEstPrice);
        
        mtxtViewMainPriceEst = (TextView) mviewMain.findViewById(R.id.vod_detail_program_price);
        DisplayManager.scaleView(mtxtViewMainPriceEst);
        
        mtxtViewMainPriceEstPay = (TextView) mviewMain.findViewById(R.id.vod_detail_program_price_pay);
        DisplayManager.scaleView(mtxtViewMainPriceEstPay);
        
        mLinearLayoutMainDetail = (RelativeLayout) mviewMain.findViewById(R.id.vod_movie_detail_watch_info);
        DisplayManager.scaleView(mLinearLayoutMainDetail);
        
        mLinearLayoutMainInfo = (LinearLayout) mviewMain.findViewById(R.id.vod_detail_program_main_info);
        DisplayManager.scaleView(mLinearLayoutMainInfo);
        
        mtxtViewMainDuration = (TextView) mviewMain.findViewById(R.id.vod_detail_program_duration);
        DisplayManager.scaleView(mtxtViewMainDuration);
        
        mtxtViewMainDurationInfo = (TextView) mviewMain.findViewById(R.id.vod_detail_program_duration_time);
        DisplayManager.scaleView(mtxtViewMainDurationInfo);
        
        mimgViewPoster = (ImageView) mviewMain.findViewById(R.id.vod_detail_poster);
        DisplayManager.scaleView(mimgViewPoster);
        
        mLinearLayoutTab = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_navigation);
        DisplayManager.scaleView(mLinearLayoutTab);
        
        mtxtViewWatch = (TextView) mviewMain.findViewById(R.id.vod_movie_detail_watch);
        DisplayManager.scaleView(mtxtViewWatch);
        
        mtxtViewDetail = (TextView) mviewMain.findViewById(R.id.vod_movie_detail_info);
        DisplayManager.scaleView(mtxtViewDetail);
        
        mtxtViewEST = (TextView) mviewMain.findViewById(R.id.vod_movie_detail_est);
        DisplayManager.scaleView(mtxtViewEST);
        // The EST tab stays in its layout state unless the constructor found an EST response.
        if (isShowEST)
        {
            mtxtViewEST.setVisibility(View.VISIBLE);
        }
        
        mlinearLayoutDetail = (LinearLayout) mviewMain.findViewById(R.id.vod_detail_all_layout);
        DisplayManager.scaleView(mlinearLayoutDetail);
        
        mscrollAll = (ScrollView) mviewMain.findViewById(R.id.vod_detail_activity_scrollview);
        DisplayManager.scaleView(mscrollAll);
        
        View playRe = mviewMain.findViewById(R.id.vod_movie_detail_play_small);
        DisplayManager.scaleView(playRe);
        
        mLinearLayoutPlay = (RelativeLayout) mviewMain.findViewById(R.id.vod_movie_detail_play_small_re);
        DisplayManager.scaleView(mLinearLayoutPlay);
        
        mimgViewPlayButton = (ImageView) mviewMain.findViewById(R.id.vod_detail_small_play_button);
        DisplayManager.scaleView(mimgViewPlayButton);
        
        mLinearLayoutDetailLayout = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_info_descrip);
        DisplayManager.scaleView(mLinearLayoutDetailLayout);
        
        LinearLayout vodPreviewlinearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.vod_movie_detail, null)
                .findViewById(com.talletia.iptvclient.android.lkhd.R.id.vod_rating_num_dialog);
        DisplayManager.scaleView(vodPreviewlinearLayout);
        
        RatingBar vodPreviewRatingBar = (RatingBar) LayoutInflater.from(getActivity()).inflate(R.layout.vod_movie_detail, null)
                .findViewById(com.talletia.iptvclient.android.lkhd.R.id.vod_dialog_ratebar);
        DisplayManager.scaleView(vodPreviewRatingBar);
        
        mLinearLayoutDetailDirector = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_director);
        DisplayManager.scaleView(mLinearLayoutDetailDirector);
        
        mnTxtvewDirectorTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_director_title);
        DisplayManager.scaleView(mnTxtvewDirectorTitle);
        
        mnTxtvewDirectorInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_director);
        DisplayManager.scaleView(mnTxtvewDirectorInfo);
        
        mLinearLayoutDetailActor = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_actor);
        DisplayManager.scaleView(mLinearLayoutDetailActor);
        
        mnTxtvewActorTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_cast_title);
        DisplayManager.scaleView(mnTxtvewActorTitle);
        
        mnTxtvewActorInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_cast);
        DisplayManager.scaleView(mnTxtvewActorInfo);
        
        mLinearLayoutDetailGenre = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_genre);
        DisplayManager.scaleView(mLinearLayoutDetailGenre);
        
        mnTxtvewGenreTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_genre_title);
        DisplayManager.scaleView(mnTxtvewGenreTitle);
        
        mnTxtvewGenreInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_genre);
        DisplayManager.scaleView(mnTxtvewGenreInfo);
        
        View layoutRTime = mviewMain.findViewById(R.id.vod_movie_detail_release_time);
        DisplayManager.scaleView(layoutRTime);
        
        mnTxtvewYearTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_release_time_title);
        DisplayManager.scaleView(mnTxtvewYearTitle);
        
        mnTxtvewYearInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_release_time);
        DisplayManager.scaleView(mnTxtvewYearInfo);
        
        mLinearLayoutDetailDurationAudio = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_duration_audio);
        DisplayManager.scaleView(mLinearLayoutDetailDurationAudio);
        
        mnTxtvewDurationTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_duration_title);
        DisplayManager.scaleView(mnTxtvewDurationTitle);
        
        mnTxtvewDurationInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_duration);
        DisplayManager.scaleView(mnTxtvewDurationInfo);
        
        mnTxtvewAudioTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_audio_title);
        DisplayManager.scaleView(mnTxtvewAudioTitle);
        
        mnTxtvewAudioInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_audio);
        DisplayManager.scaleView(mnTxtvewAudioInfo);
        
        mLinearLayoutDetailPrice = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_price);
        DisplayManager.scaleView(mLinearLayoutDetailPrice);
        
        mnTxtvewPriceTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_price);
        DisplayManager.scaleView(mnTxtvewPriceTitle);
        
        mnTxtvewPriceInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_price_dollar);
        DisplayManager.scaleView(mnTxtvewPriceInfo);
        
        mnTxtvewUntilDateTitle = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_available);
        DisplayManager.scaleView(mnTxtvewUntilDateTitle);
        
        mnTxtvewUntilDateInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_available_until);
        DisplayManager.scaleView(mnTxtvewUntilDateInfo);
        
        mLinearLayoutDetailRating = (LinearLayout) mviewMain.findViewById(R.id.vod_movie_detail_rating);
        DisplayManager.scaleView(mLinearLayoutDetailRating);
        
        mimgViewRatingImage = (ImageView) mviewMain.findViewById(R.id.vod_movie_detail_rating_image);
        DisplayManager.scaleView(mimgViewRatingImage);
        
        mRatingBarShowResult = (RatingBar)mviewMain.findViewById(R.id.vod_movie_detail_ratebar);
        DisplayManager.scaleView(mRatingBarShowResult);
        RatingBarUtil.setCustomProgressDrawable(mRatingBarShowResult,ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star), ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star_bg));
        
        mLinearLayoutDetailInfo = (LinearLayout) mviewMain.findViewById(R.id.vod_detail_activity_detail_info);
        DisplayManager.scaleView(mLinearLayoutDetailInfo);
        mnTxtvewDetailInfo = (NormalRegularTextView) mviewMain.findViewById(R.id.vod_detail_activity_tvew_synopsis);
        DisplayManager.scaleView(mnTxtvewDetailInfo);
        
        // Fades the top and bottom 140 pixels of the detail scroll view.
        mscrollAll.setVerticalFadingEdgeEnabled(true);
        mscrollAll.setFadingEdgeLength(140);
        
        // Starts the order and authorisation flow for the programme. The answer arrives in
        // receiveOrderRsp, which calls gotoPlay on success.
        mimgViewPlayButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                
                // mediaservices is parsed as an integer and bit value 2 is tested. For example,
                // "3" gives 3 & 2 = 2 and the order goes ahead, while "1" gives 0 and the click
                // does nothing. Text that is not a number leaves imedia at 0, so it also does
                // nothing.
                String mediaService = m_vodDetailRsp.getMediaservices();
                int imedia = 0;
                try
                {
                    imedia = Integer.parseInt(mediaService);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                
                int imediaResult = imedia & 2;
                
                if (!StringUtil.isEmptyString(mediaService) && imediaResult == 2)
                {
                    // Cleared so that a later gotoPlay from receiveOrderRsp plays the full
                    // programme, not the trailer.
                    mbIsPreview = false;
                    Map<String, Object> mapAuthParams = getPopupMapParams();
                    LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                    // The third argument passes the guest state to the order window; the second is
                    // fixed at 1.
                    if (LoginImplement.mIsGuestLogin)
                    {
                        mOrderWindow.orderVod(mapAuthParams, 1, true);
                    }
                    else
                    {
                        mOrderWindow.orderVod(mapAuthParams, 1, false);
                    }
                }
            }
        });
        
        // Plays the trailer directly, with no order step. The same bit test on mediaservices as
        // the play button decides whether anything happens.
        mLinearLayoutPreview.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                
                getChildFragmentManager();
                
                String mediaService = m_vodDetailRsp.getMediaservices();
                // gotoPlay reads mbIsPreview synchronously, so it is set before the call and
                // cleared afterwards at the end of this handler.
                mbIsPreview = true;
                int imedia = 0;
                try
                {
                    imedia = Integer.parseInt(mediaService);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                
                int imediaResult = imedia & 2;
                
                if (!StringUtil.isEmptyString(mediaService) && imediaResult == 2)
                {
                    // Guests get the login prompt from the hosting MainFragmentBaseActivity
                    // instead of the trailer.
                    if (LoginImplement.mIsGuestLogin)
                    {
                        ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                    }
                    else
                    {
                        getPopupMapParams();
                        LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                        gotoPlay();
                    }
                }
                mbIsPreview = false;
                
            }
        });
        
        mLinearLayoutLike.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                
                if(LoginImplement.mIsGuestLogin)
                {
                    ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                    
                }
                else
                {
                    // The share text is built as: user id, first hint string, programme name,
                    // second hint string, separated by spaces.
                    String userId = SDKLoginMgr.getInstance().getUserInfo("UserID");
                    String strShareContent = userId + " " + getResources().getString(R.string.vod_detail_activity_share_text_hint1)
                        + " " + m_vodDetailRsp.getProgramName()
                        + " " + getResources().getString(R.string.vod_detail_activity_share_text_hint2);
                    Commons.share(getActivity(), strShareContent);
                }
            }
        });
        
        // Adds or removes the favourite depending on mbIsFavourite. The flag changes only when the
        // matching loader's showView reports success, so a repeat click before the reply sends the
        // same request again.
        mLinearLayoutFav.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                if (LoginImplement.mIsGuestLogin)
                {
                    ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                    LogEx.d(LOG_TAG, "is guest, please onload");
                }
                else if (mbIsFavourite)
                {
                    // Removes the favourite with the program favourite type, content and column
                    // codes, and position "0".
                    mMovieFavoriteDeleteDataLoader.setFavoriteType(String.valueOf(FavoriteType.TYPE_FAVORITE_PROGRAM.getIntValue()));
                    mMovieFavoriteDeleteDataLoader.setContentCode(m_vodDetailRsp.getContentCode());
                    mMovieFavoriteDeleteDataLoader.setColumnCode(m_vodDetailRsp.getColumnCode());
                    mMovieFavoriteDeleteDataLoader.setPostion(String.valueOf(0));
                    mMovieFavoriteDeleteDataLoader.load();
                }
                else
                {
                    // Adds the favourite with the same fields as the removal, plus terminal flag
                    // "2".
                    mMovieFavoriteAddDataLoader.setFavoriteType(String.valueOf(FavoriteType.TYPE_FAVORITE_PROGRAM.getIntValue()));
                    mMovieFavoriteAddDataLoader.setContentCode(m_vodDetailRsp.getContentCode());
                    mMovieFavoriteAddDataLoader.setColumnCode(m_vodDetailRsp.getColumnCode());
                    mMovieFavoriteAddDataLoader.setTerminalFlag("2");
                    mMovieFavoriteAddDataLoader.setPostion(String.valueOf(0));
                    mMovieFavoriteAddDataLoader.load();
                }
            }
        });
        
        // Opens the rating dialog at the current average. A chosen rating is sent by
        // AddUserStarRatingDataLoader, which reloads the totals on success.
        mLinearLayoutRate.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                mlLastClickTime = System.currentTimeMillis();
                
                if (null != mWeakReferenceContext)
                {
                    if (null != mWeakReferenceContext.get())
                    {
                        Context context = mWeakReferenceContext.get();
                        
                        // Same average as the rating bar. For example, a sum of 36 over 4 ratings
                        // gives 36 / 4 / 2 = 4.5 stars shown in the dialog.
                        float fstarLevel = ((float) m_iRatingSum / (float) m_iRatingNum / 2.0F);
                        
                        LogEx.d(LOG_TAG, "get fstarLevel : " + fstarLevel);
                        
                        mRatingBarDialog = IPTVClientUtil.getRatingDialogInstance(context, fstarLevel, new RatingBarDialog.IRatingBarDialog()
                        {
                            
                            @Override
                            public void onSetRatingNum(float fRatingNum, boolean isClicked)
                            {
                                // A clicked rating of 3.5 stars is stored as (int)(3.5 * 2) = 7
                                // before the send. Values that truncate to -1, or callbacks that
                                // are not clicks, are only logged.
                                if ((int) fRatingNum != -1 && isClicked)
                                {
                                    m_iAddRating = (int) (fRatingNum * 2.0F);
                                    mAddUserStarRatingDataLoader.load();
                                    LogEx.d(LOG_TAG, "mAddUserStarRatingDataLoader start");
                                }
                                else
                                {
                                    LogEx.w(LOG_TAG, "no rating get" + mRatingBarDialog.getClass());
                                }
                            }
                        });
                    }
                }
            }
        });
        
        // Both branches ask for the password first. The lock request is sent only from the
        // matching success callback set up in init.
        mLinearLayoutLock.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                if(LoginImplement.mIsGuestLogin)
                {
                    ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                    LogEx.d(LOG_TAG, "is guest, please onload");
                    
                }
                else if (mbIsLock)
                {
                    // delete lock
                    mLimitDeleteLevelLockUtil.showPasswdInputWindowAndCheck();
                }
                else
                {
                    // add lock
                    mLimitAddLevelLockUtil.showPasswdInputWindowAndCheck();
                }
            }
        });
        
        // The three tab handlers work the same way: they clear the other two tabs' backgrounds,
        // set those tabs to the genre text colour, give the clicked tab the green background and
        // white text, and show only its own panel.
        mtxtViewWatch.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                mtxtViewEST.setBackgroundDrawable(null);
                mtxtViewDetail.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                mtxtViewDetail.setBackgroundDrawable(null);
                mtxtViewEST.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                mtxtViewWatch.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                mtxtViewWatch.setTextColor(getResources().getColor(R.drawable.white));
                mrelativeLayoutPoster.setVisibility(View.VISIBLE);
                mscrollAll.setVisibility(View.GONE);
                mrelativeLayoutPosterEst.setVisibility(View.GONE);
                
            }
        });
        
        // Shows the scrolling detail panel and hides the poster and EST panels.
        mtxtViewDetail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                mlLastClickTime = System.currentTimeMillis();
                
                mtxtViewEST.setBackgroundDrawable(null);
                mtxtViewEST.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                mtxtViewWatch.setBackgroundDrawable(null);
                mtxtViewWatch.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                mtxtViewDetail.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                mtxtViewDetail.setTextColor(getResources().getColor(R.drawable.white));
                mrelativeLayoutPoster.setVisibility(View.GONE);
                mrelativeLayoutPosterEst.setVisibility(View.GONE);
                mscrollAll.setVisibility(View.VISIBLE);
            }
        });
        
        // Shows the EST purchase panel and hides the poster and detail panels.
        mtxtViewEST.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                
                mtxtViewWatch.setBackgroundDrawable(null);
                mtxtViewWatch.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                mtxtViewDetail.setBackgroundDrawable(null);
                mtxtViewDetail.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                mtxtViewEST.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                mtxtViewEST.setTextColor(getResources().getColor(R.drawable.white));
                mrelativeLayoutPoster.setVisibility(View.GONE);
                mscrollAll.setVisibility(View.GONE);
                mrelativeLayoutPosterEst.setVisibility(View.VISIBLE);
               
            }
        });
             
        // Buys the EST product through a web order dialog. Guests are sent to login instead.
        mbtnButtonEst.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // 停止点击时间判断
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                    return;
                }
                
                mlLastClickTime = System.currentTimeMillis();
                if (LoginImplement.mIsGuestLogin)
                {
                    ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                    return;
                }
                
                // Order data comes from the EST fields of the response, with purchase type "3",
                // content type "1" and the EST flag "1". If the response is null, the order info
                // is sent with no fields set.
                OrderTerminalInfo orderTerminalInfo = new OrderTerminalInfo();
                
                if (null != m_vodDetailRsp)
                {
                    orderTerminalInfo.setColumnCode(m_vodDetailRsp.getColumnCode());
                    orderTerminalInfo.setProductCode(m_vodDetailRsp.getEstProductCode());
                    orderTerminalInfo.setProgramCode(m_vodDetailRsp.getProgramCode());
                    orderTerminalInfo.setPurchaseType("3");
                    orderTerminalInfo.setContentType("1");
                    orderTerminalInfo.setFee(m_vodDetailRsp.getEstPrice());
                    orderTerminalInfo.setIsEst("1");
                }
                
                // The dialog is kept in a field so the callbacks below can close it.
                orderWebWindow = new OrderWebWindow(getActivity(),orderTerminalInfo,new LoadWeb.WebResultBackImpListener()
                {

                    @Override
                    public void OnSignupResultBack(String username,
                            String password)
                    {
                        
                    }

                    // On a completed order, the buy button is greyed out and stops taking clicks.
                    // This state lives only in this view and is not restored when the view is
                    // rebuilt.
                    @Override
                    public void OnResultBack()
                    {
                        orderWebWindow.closeDialog();
                        mbtnButtonEst.setClickable(false);
                        mbtnButtonEst.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.popup_btn_gray_style));
                    }

                    @Override
                    public void OnCancel()
                    {
                        orderWebWindow.closeDialog();
                    }
                    
                });
                orderWebWindow.showDialog();
            }
        });
    }
    
    public VodDetailRsp getVodDetailRsp()
    {
        return m_vodDetailRsp;
    }
    
    /**
     * Only replaces the reference. Views filled in onCreateView are not refreshed, and isShowEST
     * keeps the value the constructor chose.
     */
    public void setVodDetailRsp(VodDetailRsp vodDetailRsp)
    {
        m_vodDetailRsp = vodDetailRsp;
    }
    
    public VodDetailRsp getVodTailerRsp()
    {
        return m_vodTailerRsp;
    }
    
    /**
     * The trailer response must be set before the preview button is used, because gotoPlay hands
     * it straight to CommUtil.playTrailerInLittleWindow.
     */
    public void setVodTailerRsp(VodDetailRsp m_vodTailerRsp)
    {
        this.m_vodTailerRsp = m_vodTailerRsp;
    }
    
    public boolean isHasTrailer()
    {
        return mbHasTrailer;
    }

    /**
     * Has an effect only when called before onCreateView, where fillViewInfo reads the flag.
     */
    public void setHasTrailer(boolean mbHasTrailer)
    {
        this.mbHasTrailer = mbHasTrailer;
    }

    public String getPosterURL()
    {
        return mStrPosterURL;
    }
    
    public void setPosterURL(String strPosterURL)
    {
        mStrPosterURL = strPosterURL;
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
    }
    /**
     * Copies the response into the views. Missing text fields become a single space, the poster
     * falls back to the default drawable, and the rating badge, favourite label, lock button and
     * EST price are set last.
     */
    private void fillViewInfo()
    {
        if (null == m_vodDetailRsp)
        {
            LogEx.w(LOG_TAG, "Selected vod Info is null.");
        }
        else
        {
            // Made visible first so that the rating switch below decides alone whether it is
            // hidden.
            mimgViewRatingImage.setVisibility(View.VISIBLE);
            
            // 图片显示
            if (!StringUtil.isEmptyString(m_vodDetailRsp.getPosterPath())
                    && !StringUtil.isEmptyString(m_vodDetailRsp.getPosterFileList()))
            {
                
                String strPosterPath = m_vodDetailRsp.getPosterPath();
                LogEx.d(LOG_TAG, "strPosterPath=" + strPosterPath);
                
                String strPosterURLArray = m_vodDetailRsp.getPosterFileList();
                LogEx.d(LOG_TAG, "strPosterURLArray=" + strPosterURLArray);
                
                if (StringUtil.isEmptyString(strPosterURLArray))
                {
                    return;
                }
                
                // Asks StringUtil.getSplitedString for the ';'-separated entry at position 3, and
                // falls back to position 0 when that comes back empty.
                String strPosterImage = StringUtil.getSplitedString(strPosterURLArray, ";", 3);
                if (StringUtil.isEmptyString(strPosterImage))
                {
                    strPosterImage = StringUtil.getSplitedString(strPosterURLArray, ";", 0);
                }
                LogEx.d(LOG_TAG, "strPosterImage=" + strPosterImage);
                
                String strPosterURL = "";
                
                if (!StringUtil.isEmptyString(strPosterImage))
                {
                    // The full URL is the base path with the chosen file name appended, with
                    // nothing between them.
                    strPosterURL = StringUtil.getStringNotNull(strPosterPath).concat(strPosterImage);
                    LogEx.d(LOG_TAG, "strPosterURL=" + strPosterURL);
                }
                else
                {
                    LogEx.w(LOG_TAG, "no poster find");
                }
                
                if (!StringUtil.isEmptyString(strPosterURL))
                {
                    // The same URL fills both the watch-tab poster and the EST-tab poster.
                    ImageDisplayMgr.getInstance().showImageView(strPosterURL, mimgViewPoster);
                    ImageDisplayMgr.getInstance().showImageView(strPosterURL, mimgViewPosterEst);
                    LogEx.d(LOG_TAG, "mimgViewPoster=" + mimgViewPoster.getDrawingCacheBackgroundColor());
                }
                else
                {
                    // getActivity() returns null once the fragment is detached. The catch then
                    // stops the resulting exception from ending the fill, and the later fields are
                    // still set.
                    try
                    {
                        mimgViewPoster.setImageDrawable(getActivity().getResources().getDrawable(
                                                        com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster));
                        mimgViewPosterEst.setImageDrawable(getActivity().getResources().getDrawable(
                                                           com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster));
                        LogEx.w(LOG_TAG, "poster url in null , can not find poster");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            
            // 电影名称
            mtxtViewName.setText(m_vodDetailRsp.getProgramName());
            mtxtViewNameEst.setText(m_vodDetailRsp.getProgramName());
            // 时长
            if (!StringUtil.isEmptyString(m_vodDetailRsp.getElapsedTime()))
            {
                mtxtViewMainDurationInfo.setText(m_vodDetailRsp.getElapsedTime());
                mnTxtvewDurationInfo.setText(m_vodDetailRsp.getElapsedTime());
            }
            else
            {
                
                mtxtViewMainDurationInfo.setText("");
                mnTxtvewDurationInfo.setText(" ");
            }
            
            // 导演
            if (m_vodDetailRsp.getDirector() != null)
            {
                mnTxtvewDirectorInfo.setText(m_vodDetailRsp.getDirector());
            }
            else
            {
                mnTxtvewDirectorInfo.setText(" ");
                LogEx.w(LOG_TAG, "Selected director is null.");
            }
            // 演员
            if (m_vodDetailRsp.getActor() != null)
            {
                mnTxtvewActorInfo.setText(m_vodDetailRsp.getActor());
            }
            else
            {
                mnTxtvewActorInfo.setText(" ");
                LogEx.w(LOG_TAG, "Selected Actor is null.");
            }
            
            // 语音
            if (StringUtil.isEmptyString(m_vodDetailRsp.getAudioLang()))
            {
                mnTxtvewAudioInfo.setText(" ");
            }
            else
            {
                mnTxtvewAudioInfo.setText(m_vodDetailRsp.getAudioLang());
                LogEx.d(LOG_TAG, "m_vodDetailRsp.getAudioLang():" + m_vodDetailRsp.getAudioLang());
                if (m_vodDetailRsp.getAudioLang().length() > 7)
                {
                    mnTxtvewAudioInfo.setText(m_vodDetailRsp.getAudioLang().subSequence(0, 7).toString());
                }
                else
                {
                    mnTxtvewAudioInfo.setText(m_vodDetailRsp.getAudioLang().toString());
                }
            }
            
            // 影片分类
            if (!StringUtil.isEmptyString(m_vodDetailRsp.getGenre()))
            {
                mnTxtvewGenreInfo.setText(m_vodDetailRsp.getGenre());
            }
            else
            {
                mnTxtvewGenreInfo.setText(" ");
            }
            
            if (!StringUtil.isEmptyString(m_vodDetailRsp.getReleaseDate()))
            {
                mnTxtvewYearInfo.setText(m_vodDetailRsp.getReleaseDate());
            }
            else
            {
                mnTxtvewYearInfo.setText(" ");
            }
            
            if (!StringUtil.isEmptyString(m_vodDetailRsp.getPrice()))
            {
                mnTxtvewPriceInfo.setText(m_vodDetailRsp.getPrice());
            }
            else
            {
                mnTxtvewPriceInfo.setText(" ");
            }
            
            if (!StringUtil.isEmptyString(m_vodDetailRsp.getDisabledTime()))
            {
                mnTxtvewUntilDateInfo.setText(getTimeStr(m_vodDetailRsp.getOfflineTime()));
            }
            else
            {
                mnTxtvewUntilDateInfo.setText(" ");
            }
            
            // 内容简介
            if (m_vodDetailRsp.getDescription() != null)
            {
                mnTxtvewDetailInfo.setText(m_vodDetailRsp.getDescription());
            }
            else
            {
                mnTxtvewDetailInfo.setText(" ");
                LogEx.w(LOG_TAG, "Selected DetailDescribed is null.");
                
            }
            // Preview visibility is decided only when a video type is present. Otherwise the
            // button keeps its layout visibility.
            if (!StringUtil.isEmptyString(m_vodDetailRsp.getVideoType()))
            {
                if (mbHasTrailer)
                {
                    mLinearLayoutPreview.setVisibility(View.VISIBLE);
                }
                else
                {
                    mLinearLayoutPreview.setVisibility(View.GONE);
                }
            }
            // Rating ids 1, 2, 4, 8 and 16 each pick a badge drawable. Any other id hides the
            // badge.
            int iRatingId = m_vodDetailRsp.getRatingId();
            switch (iRatingId)
            {
                case 1:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating1));
                    break;
                case 2:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating2));
                    break;
                case 4:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating4));
                    break;
                case 8:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating6));
                    break;
                case 16:
                    mimgViewRatingImage.setImageDrawable(getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating16));
                    break;
                default:
                    mimgViewRatingImage.setVisibility(View.GONE);
                    break;
            }
            
            mLinearLayoutLike.setVisibility(View.VISIBLE);
            mLinearLayoutFav.setVisibility(View.VISIBLE);
            
            // A guest sees the "add" label even when the response marks the programme as a
            // favourite. With no activity, the labels are left unchanged.
            if (m_vodDetailRsp != null && m_vodDetailRsp.getIsFavourite())
            {
                if (LoginImplement.mIsGuestLogin && null != getActivity())
                {
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                    LogEx.d(LOG_TAG, "is guest, please onload");
                }
                else if (null != getActivity())
                {
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                }
            }
            else
            {
                if (null != getActivity())
                {
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                }
            }
            
            mLinearLayoutRate.setVisibility(View.VISIBLE);
            
            if(ClientSwithConfig.isVodLockHidden())
            {
                mLinearLayoutLock.setVisibility(View.INVISIBLE);
            }
            else
            {
                mLinearLayoutLock.setVisibility(View.VISIBLE);
            }
            
            //价格以美元形式显示
            
            String estPriceShow = CommonMethodUtil.getDollorPrice(m_vodDetailRsp.getEstPrice(), mStrFormat);
            mtxtViewMainPriceEstPay.setText(estPriceShow);
           
            
        }
    }
    
    /**
     * Loads the rating count and sum for this content. The request is built in getRequest from the
     * content code and programme type, and the reply's single record is turned into the average
     * shown on mRatingBarShowResult.
     */
    class GetVodStarRatingDataLoader extends CommonDataLoader
    {
        
        public GetVodStarRatingDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void resetView()
        {
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            // A null response leaves the previous totals and the star display unchanged.
            if (null == rsp)
            {
                
            }
            else
            {
                int iReturnCode = rsp.getResultCode();
                if (iReturnCode == 0)
                {
                    // Totals are read only when exactly one record comes back. Any other count
                    // resets them to 0 and 1, which shows 0 stars.
                    if (rsp.getResponseDataList().size() == 1)
                    {
                        Map<String, Object> mapData = rsp.getResponseDataList().get(0);
                        
                        String strRatingNum = StringUtil.getStringFromObject(mapData.get("ratingnum"));
                        String strRatingSum = StringUtil.getStringFromObject(mapData.get("ratingsum"));
                        // If either field is empty, the previous totals are kept.
                        if (!(strRatingNum.equals("")) && !(strRatingSum.equals("")))
                        {
                            // Clamping to 1 keeps the average finite when the server reports zero
                            // ratings. For example, num 0 and sum 0 show 0 stars.
                            m_iRatingNum = Math.max(1, Integer.parseInt(strRatingNum));
                            m_iRatingSum = Integer.parseInt(strRatingSum);
                            
                            mRatingBarShowResult.setRating((float) m_iRatingSum / (float) m_iRatingNum / 2.0F);
                            
                            LogEx.d(LOG_TAG, "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                            LogEx.d(LOG_TAG, "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                            LogEx.d(LOG_TAG, Float.toString((float) m_iRatingSum / (float) m_iRatingNum / 2.0F));
                        }
                    }
                    else
                    {
                        
                        m_iRatingNum = 1;
                        m_iRatingSum = 0;
                        mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2.0F);
                        
                    }
                }
                else
                {
                    
                    // A non-zero result code also resets the totals to 0 and 1, so the dialog then
                    // opens at 0 stars.
                    m_iRatingNum = 1;
                    m_iRatingSum = 0;
                    mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2.0F);
                    
                }
                
            }
            
        }
        
        /**
         * Asks for the totals with message code 1550 and the plural keys "contentcodes" and
         * "contenttypes". With no response object, it returns null instead of a request.
         */
        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            
            if (null == m_vodDetailRsp)
            {
                LogEx.w(LOG_TAG, "vodDetailRsp is null.");
                request = null;
            }
            else
            {
                request.setMsgCode(1550);
                
                Map<String, String> mapParams = request.getRequestParamsMap();
                
                if (mapParams != null)
                {
                    // The map is cleared first so only these two keys are sent.
                    mapParams.clear();
                    mapParams.put("contentcodes", m_vodDetailRsp.getContentCode());
                    mapParams.put("contenttypes", m_vodDetailRsp.getProgramType());
                }
            }
            return request;
        }
        
    }
    
    /**
     * Sends the user's rating. On success it starts mGetVodStarRatingDataLoader again, so the bar
     * shows the new average from the server instead of a local calculation.
     */
    class AddUserStarRatingDataLoader extends CommonDataLoader
    {
        
        public AddUserStarRatingDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
            
        }
        
        @Override
        public void resetView()
        {
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            if (null == rsp)
            {
                
            }
            else
            {
                int iReturnCode = rsp.getResultCode();
                if (iReturnCode == 0)
                {
                    
                    mGetVodStarRatingDataLoader.load();
                    // These logs print the totals from before the reload, because the reload has
                    // only been started at this point.
                    LogEx.d(LOG_TAG, "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                    LogEx.d(LOG_TAG, "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                    LogEx.d(LOG_TAG, Float.toString((float) m_iRatingSum / (float) m_iRatingNum / 2.0F));
                    
                }
                else
                {
                    // Failure shows a toast built from the rating-failed text and the result code,
                    // passed through ClientErrCode.getString.
                    ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(getResources().getString(R.string.vod_detail_activity_rating_failed)
                            + " : " + iReturnCode, iReturnCode));
                }
            }
        }
        
        /**
         * Sends message code 1551 with the content code, the programme type and m_iAddRating,
         * which must be set before load is called.
         */
        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            
            if (null == m_vodDetailRsp)
            {
                LogEx.w(LOG_TAG, "vodDetailRsp is null.");
                request = null;
            }
            else
            {
                request.setMsgCode(1551);
                
                LogEx.d(LOG_TAG, "vodDetailRsp is  not null.");
                
                Map<String, String> mapParams = request.getRequestParamsMap();
                
                if (mapParams != null)
                {
                    mapParams.clear();
                    mapParams.put("contentcode", m_vodDetailRsp.getContentCode());
                    mapParams.put("contenttype", m_vodDetailRsp.getProgramType());
                    mapParams.put("starrating", Integer.toString(m_iAddRating));
                }
            }
            return request;
        }
    }
    
    /**
     * Handles the reply to adding a favourite. Result codes 0 and 70116905 count as success, and
     * 80118910 marks the programme as a favourite without a toast. Other codes show one of several
     * toasts and leave mbIsFavourite unchanged.
     */
    class MovieFavoriteAddDataLoader extends FavoriteAddDataLoader
    {
        public MovieFavoriteAddDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void resetView()
        {
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            int erroCode = rsp.getResultCode();
            String errorMsg = rsp.getErrorMsg();
            
            switch (erroCode)
            {
                case 0:
                case 70116905:
                    
                    LogEx.d(LOG_TAG, "add favourite success");
                    mbIsFavourite = true;
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                    break;
                    
                // Result code 4 shows the add-error text followed by the code and the server
                // message.
                case 4:
                    
                    ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(
                            getResources().getString(R.string.vod_detail_activity_fav_add_err) + erroCode + errorMsg,
                            erroCode));
                    
                    break;
                
                // These three codes share the "favourites full" text.
                case 80118905:
                case 80118906:
                case 80118909:
                    ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(
                            getResources().getString(R.string.vod_detail_activity_fav_add_full) + erroCode + errorMsg,
                            erroCode));
                    
                    break;
                
                case 80118910:
                    
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                    mbIsFavourite = true;
                    
                    break;
                default:
                    // For any other code, the toast picks the "already added" text when the server
                    // message contains 70118910, and the general error text otherwise.
                    if (!StringUtil.isEmptyString(errorMsg)&& errorMsg.contains(String.valueOf(70118910)))
                    {
                        ShowMsg.showToast(
                            getActivity(),
                            ClientErrCode.getString(
                                getResources().getString(R.string.vod_detail_activity_fav_added) + erroCode + errorMsg,
                                erroCode));
                    }
                    else
                    {
                        ShowMsg.showToast(
                            getActivity(),
                            ClientErrCode.getString(
                                getResources().getString(R.string.vod_detail_activity_fav_other_err)
                                    + rsp.getResultCode(), rsp.getResultCode()));
                    }
                    break;
            }
        }
    }
    
    /**
     * Handles the reply to removing a favourite. Codes 0, 70116906 and 80118904 count as success,
     * clear mbIsFavourite and flag the originating fragment with setNeedRefresh(true). Any other
     * code shows a toast and keeps the favourite state.
     */
    class MovieFavoriteDeleteDataLoader extends FavoriteDeleteDataLoader
    {
        
        public MovieFavoriteDeleteDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void resetView()
        {
            
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            int erroCode = rsp.getResultCode();
            String errorMsg = rsp.getErrorMsg();
            
            switch (erroCode)
            {
                case 0:
                case 70116906:
                case 80118904:
                    
                    LogEx.d(LOG_TAG, "delete favorite successfully");
                    if (getFromFragment() != null)
                    {
                        getFromFragment().setNeedRefresh(true);
                    }
                    
                    mbIsFavourite = false;
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                    break;
                
                default:
                    ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(
                            getResources().getString(R.string.vod_detail_activity_del_fav_err) + erroCode + errorMsg,
                            erroCode));
                    
                    break;
            }
        }
    }
    
    /**
     * Reads the lock state once, at view creation. Result 0 means locked and 50991021 means
     * unlocked; any other code, failures included, is shown as locked, so the button offers to
     * unlock.
     */
    class SearchLockStateLoader extends ContentLockSearchDataLoader
    {
        
        public SearchLockStateLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        /**
         * Before a result arrives, the button shows the lock label with the closed-lock icon.
         */
        @Override
        public void resetView()
        {
            if (null != getActivity())
            {
                mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                mimgViewLock.setVisibility(View.VISIBLE);
                mimgViewUnlock.setVisibility(View.GONE);
            }
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            if (null == rsp)
            {
                LogEx.w(LOG_TAG, "rsp is null!");
            }
            else
            {
                int errorCode = rsp.getResultCode();
                
                if (errorCode == 0)
                {
                    mbIsLock = true;
                    
                    if (null != getActivity())
                    {
                        mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                        mimgViewLock.setVisibility(View.GONE);
                        mimgViewUnlock.setVisibility(View.VISIBLE);
                    }
                    
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");
                }
                else if (errorCode == 50991021)
                {
                    mbIsLock = false;
                    
                    if (null != getActivity())
                    {
                        mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                        mimgViewLock.setVisibility(View.VISIBLE);
                        mimgViewUnlock.setVisibility(View.GONE);
                    }
                    LogEx.d(LOG_TAG, "content didn't lock , click to lock");
                    
                }
                else
                {
                    mbIsLock = true;
                    
                    if (null != getActivity())
                    {
                        mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                        mimgViewLock.setVisibility(View.GONE);
                        mimgViewUnlock.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mtxtViewLock.setText("UnLock");
                        mimgViewLock.setVisibility(View.GONE);
                        mimgViewUnlock.setVisibility(View.VISIBLE);
                    }
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");
                    
                }
            }
            
        }
    }
    
    /**
     * Handles the reply to adding a lock. Code 0 sets mbIsLock and switches to the unlock label
     * and icon; any other code shows a toast with the server message and keeps the state.
     */
    class AddLockLoader extends ContentLockAddDataLoader
    {
        
        public AddLockLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void resetView()
        {
            
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            int errorCode = rsp.getResultCode();
            
            if (errorCode == 0)
            {
                LogEx.d(LOG_TAG, "add lock sucessfully");
                
                mbIsLock = true;
                if (null != getActivity())
                {
                    mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                if (null != getActivity())
                {
                    LogEx.w(LOG_TAG, "add lock failed");
                    ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(
                            getResources().getString(R.string.vod_detail_activity_lock_add_err) + rsp.getErrorMsg(),
                            errorCode));
                }
            }
            
        }
    }

    /**
     * Handles the reply to removing a lock. Code 0 clears mbIsLock and restores the lock label and
     * icon; any other code shows a toast with the server message and code.
     */
    class DeleteLockLoder extends ContentLockDeleteDataLoader
    {
        
        public DeleteLockLoder(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void resetView()
        {
            
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            int errorCode = rsp.getResultCode();
            
            if (errorCode == 0)
            {
                mbIsLock = false;
                LogEx.d(LOG_TAG, "delete lock sucessfully");
                
                if (null != getActivity())
                {
                    mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                    mimgViewLock.setVisibility(View.VISIBLE);
                    mimgViewUnlock.setVisibility(View.GONE);
                }
            }
            else
            {
                if (null != getActivity())
                {
                    LogEx.w(LOG_TAG, "delete lock failed");
                    ShowMsg.showToast(
                        getActivity(),
                        ClientErrCode.getString(
                            getResources().getString(R.string.vod_detail_activity_lock_del_err) + rsp.getErrorMsg() + errorCode,
                            errorCode));
                }
            }
            
        }
    }
    
    /**
     * Parses text in the "yyyy.MM.dd HH:mm:ss" pattern through TimeUtil.getDate, with a fixed
     * third argument of 1.
     */
    private Date getDateFromStr(String timeStr)
    {
        return TimeUtil.getDate(timeStr, "yyyy.MM.dd HH:mm:ss", 1);
    }
    
    /**
     * Price format used by fillViewInfo. init fills it before fillViewInfo runs, and it stays
     * empty until then.
     */
    private String mStrFormat = "";
    
    /**
     * Joins two parts with a space: the date converted by TimeShowUtil.utc2Local from "yyyy.MM.dd
     * HH:mm:ss" to "M/d/yy", and the AM/PM time of the same input. A null date part becomes an
     * empty string.
     */
    private String getTimeStr(String date)
    {
        String stravailableDate = StringUtil.getStringNotNull(TimeShowUtil.utc2Local(date,
                                                              "yyyy.MM.dd HH:mm:ss",
                                                              "M/d/yy"));
        String stravailableTime = TimeShowUtil.getTimeAMPM(getDateFromStr(date));
        return stravailableDate + " " + stravailableTime;
    }
    
    /**
     * Builds the order parameters from the response, with content type and isplay fixed at "1". It
     * returns null when there is no response, and a new map on every call.
     */
    private Map<String, Object> getPopupMapParams()
    {
        Map mapParams = null;
        
        if (m_vodDetailRsp == null)
        {
            mapParams = null;
        }
        else
        {
            mapParams = new HashMap();
            mapParams.put("programcode", m_vodDetailRsp.getProgramCode());
            mapParams.put("programname", m_vodDetailRsp.getProgramName());
            mapParams.put("columncode", m_vodDetailRsp.getColumnCode());
            mapParams.put("contenttype", "1");
            mapParams.put("isplay", "1");
            mapParams.put("iplimitflag", m_vodDetailRsp.getIpLimitFlag());
            LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);
        }
        
        return mapParams;
    }
    
    /**
     * Every activity result is passed to switchPlayer, with the parent fragment as the target for
     * full-screen playback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switchPlayer(requestCode, resultCode, data,(BaseFragment) getParentFragment());
    }
    
    /**
     * Reacts only to request code 20. Result 0 removes the small player, result 1 releases it and
     * moves playback to full screen with the intent extras, and result 2 opens a new small player
     * when none is present. Other codes do nothing.
     */
    public void switchPlayer(int requestCode, int resultCode, Intent data, BaseFragment OriFragment)
    {
        if (requestCode == 20)
        {
            // The small player is found by the tag "PlayerFragment" in the child fragment manager.
            BasePlayerFragment playerFragment = (BasePlayerFragment) getChildFragmentManager()
                    .findFragmentByTag("PlayerFragment");
            FragmentManager fragmentManager = getChildFragmentManager();
            switch (resultCode)
            {
                case 0:
                    if (playerFragment != null)
                    {
                        // commitAllowingStateLoss lets the removal happen even after the
                        // activity's state has been saved, when a plain commit would throw.
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(playerFragment).commitAllowingStateLoss();
                        mimgViewPlayButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (playerFragment != null)
                    {
                        // The player is released before removal so the full-screen player can
                        // start with the extras from the result intent.
                        playerFragment.uinitPlayerLight();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(playerFragment);
                        fragmentTransaction.commitAllowingStateLoss();
                        mimgViewPlayButton.setVisibility(View.VISIBLE);
                        playMgr.skipToFullScreenPlayerDirectly(data.getExtras(), OriFragment);
                    }
                    break;
                case 2:
                    // A new player is opened only when none is attached, which keeps two players
                    // from sharing mLinearLayoutPlay.
                    if (playerFragment == null)
                    {
                        mimgViewPlayButton.setVisibility(View.GONE);
                        
                        VOPlayerFragment player = new VOPlayerFragment();
                        mPlayerFragment = player;
                        player.setTargetFragment(OriFragment, 0);
                        playMgr.skipToSmallScreenPlayerDirectly(data.getExtras(),getChildFragmentManager(), player, mLinearLayoutPlay.getId());
                        
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Hides the play button as soon as the little-window playback is about to start.
     */
    @Override
    public void onWillPlay()
    {
        mimgViewPlayButton.setVisibility(View.GONE);
    }
    
    /**
     * Authorisation failures only matter for guests, who get the login prompt. Other users see
     * nothing here.
     */
    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext, Map<String, Object> mapParams)
    {
        if (LoginImplement.mIsGuestLogin)
        {
            ((MainFragmentBaseActivity)getActivity()).isUserLogined();
        }
    }
    
    /**
     * Cancelling an order leaves the page as it is.
     */
    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond, Map<String, Object> m_mapPrevuParams)
    {
        
    }
    
    /**
     * Created in onCreateView. receiveOrderRsp reads its purchase type to decide whether to show
     * the purchase confirmation.
     */
    private OrderWindow mOrderWindow;
    
    /**
     * Web order dialog for EST purchases. The field is replaced on each buy click and read by its
     * own callbacks.
     */
    private OrderWebWindow orderWebWindow;
    
    /**
     * Receives the result of the play button's order or authorisation. A successful authorisation
     * plays at once; a successful order plays either at once or after a confirmation dialog,
     * depending on the purchase type.
     */
    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext,
            Map<String, Object> mapParams)
    {
        if (null == rsp)
        {
            LogEx.w(LOG_TAG, "rsp is null");
        }
        else
        {
            int iResultCode = rsp.getResultCode();
            String purchaseType = mOrderWindow.getPurchaseType();
            
            LogEx.d(LOG_TAG, "purchaseType : " + purchaseType);
            // A null purchase type becomes a single space, so the equals check below cannot throw
            // and falls through to direct play.
            purchaseType = purchaseType == null ? " " : purchaseType;
            
            // An authorisation result with code 0 plays. Any other code prompts guests to log in
            // and shows other users a toast with the code.
            if (bIsAuthSuccess)
            {
                if (iResultCode == 0)
                {
                    // auth success
                    gotoPlay();
                }
                else
                {
                    // auth fail
                    if (LoginImplement.mIsGuestLogin)
                    {
                        ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                    }
                    else
                    {
                        if (null != getActivity())
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                                                         getResources().getString(R.string.auth_failed_forauth) + iResultCode,
                                                         iResultCode));
                    }
                }
            }
            else
            {
                LogEx.i(LOG_TAG, "receiveOrderRsp iResultCode=" + iResultCode);
                switch (iResultCode)
                {
                    // Result codes 0 and 70116614 both count as a completed order. The programme
                    // name falls back to a space for the confirmation text.
                    case 0:
                    case 70116614:
                        if (getActivity() != null)
                        {
                            String name = "";
                            if (m_vodDetailRsp.getProgramName() == null)
                            {
                                name = " ";
                            }
                            else
                            {
                                name = m_vodDetailRsp.getProgramName();
                            }
                            
                            // Purchase type "3" shows the name with the success text, and playback
                            // starts only when the user presses OK.
                            if (purchaseType.equals("3"))
                            {
                                mdlgBuyConfirm = new CommHintDialog(getActivity(),
                                        new CommHintDialog.ICommHintDialog()
                                        {

                                            @Override
                                            public void onClickOk()
                                            {
                                                mdlgBuyConfirm.dismissDialog();
                                                gotoPlay();
                                            }
                                            
                                        });
                                mdlgBuyConfirm.show(name
                                        + " "
                                        + getActivity().getResources().getString(
                                                R.string.vod_detail_button_buy_success));
                            }
                            else
                            {
                                gotoPlay();
                            }
                        }
                        break;
                    case 70116606:
                    case 70116639:
                        if (getActivity() != null)
                        {
                        }
                        break;
                    default:
                        if (!ErrCode.isNetWorkErrorCode(iResultCode) && getActivity() != null)
                        {
                        }
                        break;
                }
            }
        }
    }
    /**
     * Creates a new VOPlayerFragment targeted at this fragment and plays it in mLinearLayoutPlay
     * through the child fragment manager. mbIsPreview selects between the trailer and the full
     * programme.
     */
    private void gotoPlay()
    {
        FragmentManager manager = getChildFragmentManager();
        VOPlayerFragment player = new VOPlayerFragment();
        mPlayerFragment = player;
        player.setTargetFragment(this, 0);
        // With no response or no activity, the new player is created and recorded in
        // mPlayerFragment but never started.
        if (m_vodDetailRsp != null && getActivity() != null)
        {
            if (mbIsPreview)
            {
                // Trailer playback uses m_vodTailerRsp, so setVodTailerRsp must have supplied it
                // before the preview click.
                CommUtil.playTrailerInLittleWindow(playMgr,m_vodTailerRsp, getActivity(), false, 
                        manager, mLinearLayoutPlay.getId(), player,VodMovieDetailFragment.this);
            }
            else
            {
                // Full playback first flags the originating fragment with setNeedRefresh(true),
                // then plays m_vodDetailRsp.
                if (getFromFragment() != null)
                {
                    getFromFragment().setNeedRefresh(true);
                }
                CommUtil.playVideoInLitteWindows(playMgr,m_vodDetailRsp, getActivity(), false, manager,
				        mLinearLayoutPlay.getId(),
				        player, true,VodMovieDetailFragment.this);
            }
		}
	}

    /**
     * Authorisation errors and fees reported here are ignored.
     */
    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {
    
        
    }
}

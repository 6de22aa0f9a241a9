/*
 * Shows the detail screen of one video-on-demand title and drives the actions offered from it.
 * Callers must set the VodDetailRsp (and, for the trailer, a second VodDetailRsp) before
 * onCreateView, because view creation reads them once to fill the widgets and to build loaders
 * bound to the content code. A row of bottom buttons sends share, favourite, star-rating and
 * parental-lock requests. Each request goes through an inner loader subclass whose showView
 * override updates the shared mbIsFavourite, mbIsLock or rating fields and the matching icon and
 * text. The watch button passes program parameters to an OrderWindow, whose callbacks end in
 * gotoPlay, which starts the title in a child VOPlayerFragment; the preview button calls gotoPlay
 * directly for the trailer, and all six click handlers share one timestamp, so a second click
 * within 500 ms is dropped.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarDialog;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarUtil;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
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
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.operation.rate.AddUserStarRatingDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.rate.GetStarRatingDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.ui.NormalRegularTextView;
import com.talletia.iptvclient.android.baseclient.util.Commons;
import com.talletia.iptvclient.android.baseclient.voplayer.VOPlayerFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the order callback handed to OrderWindow (receiveOrderRsp, receiveAuthFailRsp and
 * the empty handlers at the end) and as the little-window listener passed to the two CommUtil play
 * calls in gotoPlay.
 */
public class VodMovieDetailFragmentNew extends BaseFragment implements OrderWindow.OnOrderCallBack, WillPlayInLittleWindowListener
{
    /**
     * Number of ratings reported by the server. It starts at 1 and the rating loader keeps it at 1
     * or more, so the expression sum / num / 2 used for the star bar and the dialog is not a
     * division by zero.
     */
    private int m_iRatingNum = 1;
    
    /**
     * Total of all ratings, on a scale twice that of the star bar: the shown stars are
     * m_iRatingSum / m_iRatingNum / 2, so a sum of 28 from 4 ratings shows 3.5 stars.
     */
    private int m_iRatingSum = 0;
    
    /**
     * Last rating sent to the server: the dialog's star value times two, cut to an int, so 3.5
     * stars is sent as 7 and 3.7 stars (7.4) also as 7.
     */
    private int m_iAddRating = 0;
    
    private static final String LOG_TAG = "VodMovieDetailFragmentNew";
    
    private LinearLayout mLinearLayoutLike;
    
    private NormalRegularTextView mnTxtvewAudioInfo;
    
    private LinearLayout mLinearLayoutFav;
    
    private LinearLayout mLinearLayoutRate;
    
    private LinearLayout mLinearLayoutLock;
    
    /**
     * Dialog returned by IPTVClientUtil.getRatingDialogInstance; it is kept in a field so the
     * dialog's own callback can refer to it when logging.
     */
    private RatingBarDialog mRatingBarDialog = null;
    
    /**
     * Weak handle on the activity, taken in initData. The rate button opens its dialog only while
     * this still yields a context, and it stays null when there is no detail response, so rating
     * then does nothing.
     */
    private WeakReference<Context> mWeakReferenceContext = null;
    
    /**
     * Detail of the title on show; the default is an empty object. A replacement must be set
     * before onCreateView, since initData, initLoader and fillViewInfo read it only there and the
     * rating loaders capture its content code and program type when they are built.
     */
    private VodDetailRsp m_vodDetailRsp = new VodDetailRsp();
    
    /**
     * Detail used only for trailer playback from the preview button; gotoPlay stamps video type
     * "20" on it before passing it to the player.
     */
    private VodDetailRsp m_vodTailerRsp = new VodDetailRsp();
    
    /**
     * Purchase-success dialog created in receiveOrderRsp; its OK handler dismisses it through this
     * field before starting playback.
     */
    private CommHintDialog mdlgBuyConfirm = null;
    
    private ImageView imgViewPoster;
    
    private TextView txtViewName;
    
    private TextView txtViewLead;
    
    private TextView txtViewActor;
    
    private TextView txtViewDurationYearGenre;
    
    private ImageView mimgViewRatingImage;
    
    private RatingBar mRatingBarShowResult;
    
    private TextView txtViewPrice;
    
    private TextView txtViewPriceHint;
    
    private Button btnWatch;
    
    private Button btnPreview;
    
    /**
     * Time of the last accepted click, shared by every button handler: a press on any button
     * within 500 ms of it is only logged and does not move it.
     */
    private long mlLastClickTime = 0;
    
    /**
     * Error code put into the data-error toast when a button is pressed without a detail response;
     * it is set from outside through setMiErrorcode.
     */
    private int miErrorcode = 0;
    
    /**
     * Whether the title is in the user's favourites. It is seeded from the detail response in
     * initData and then changed only by the favourite loaders; the favourite button reads it to
     * choose between the add and the delete request.
     */
    private boolean mbIsFavourite = false;
    
    private ImageView mimgViewFavorite;
    
    private TextView mtxtViewFavorite;
    
    private ScrollView mscrollAll;
    
    /**
     * Whether the content is parentally locked, as last reported by the lock search, add or delete
     * loader. The lock button reads it to open either the unlock or the lock password flow.
     */
    private boolean mbIsLock = false;
    
    /**
     * Read once, in fillViewInfo, where a false value disables the preview button for a detail
     * that carries a video type; it must therefore be set before onCreateView.
     */
    private boolean mbHasTrailer = false;
    
    /**
     * True only while the preview handler's call to gotoPlay runs, which makes gotoPlay play the
     * trailer. The watch handler and destroy set it to false, so playback reached from the order
     * callbacks is the main title.
     */
    private boolean mbIsPreview = false;
    
    /**
     * Player fragment made by the latest gotoPlay call; destroy releases it when the little-window
     * mode is on.
     */
    private BasePlayerFragment mPlayerFragment;
    
    /**
     * Player manager created in onCreate and handed to both CommUtil play calls in gotoPlay.
     */
    private BasePlayerMgr playMgr;
    
    /**
     * Currency prefix built in initData from the fee-name string and
     * ClientSwithConfig.getPriceShowPointReserved(); fillViewInfo passes it to
     * CommonMethodUtil.getDollorPrice to format the price.
     */
    private String mStrFormat = "";
    
    public boolean isHasTrailer()
    {
        return mbHasTrailer;
    }
    
    /**
     * Takes effect only when called before onCreateView, because the flag is read just once while
     * the view is filled.
     */
    public void setHasTrailer(boolean mbHasTrailer)
    {
        this.mbHasTrailer = mbHasTrailer;
    }
    
    /**
     * 添加用户评分加载器
     */
    private AddUserStarRatingDataLoader mAddUserStarRatingDataLoader;
    
    /**
     * 收藏加载器
     */
    private MovieFavoriteAddDataLoader mMovieFavoriteAddDataLoader;
    
    /**
     * 取消收藏加载器
     */
    private MovieFavoriteDeleteDataLoader mMovieFavoriteDeleteDataLoader;
    
    /**
     * Fetches the rating count and sum. startLoader runs it when the view is built, and the
     * add-rating loader runs it again after each successful submission; its showView refreshes the
     * star bar.
     */
    private GetStarRatingDataLoader mGetVodStarRatingDataLoader;
    
    /**
     * 限制等级锁定Util
     */
    private LimitLevelLockUtil mLimitDeleteLevelLockUtil;
    
    /**
     * 限制等级锁定Util
     */
    private LimitLevelLockUtil mLimitAddLevelLockUtil;
    
    /**
     * 去锁定加载器
     */
    private DeleteLockLoder mDeleteLockLoder;
    
    /**
     * 去加锁加载器
     */
    private AddLockLoader mAddLockLoader;
    
    /**
     * 查询锁定状态加载器
     */
    private SearchLockStateLoader mSearchLockStateLoader;
    
    /**
     * 购买WIndow
     */
    private OrderWindow mOrderWindow;
    
    private TextView mtxtViewLock;
    
    private ImageView mimgViewLock;
    
    private ImageView mimgViewUnlock;
    
    /**
     * Set in initData from getActivity(), and used by fillViewInfo for the lead and actor labels,
     * so those labels need the fragment to be attached when the view is built.
     */
    private MainFragmentBaseActivity mMainActivity;
    
    public VodDetailRsp getVodDetailRsp()
    {
        return m_vodDetailRsp;
    }
    
    /**
     * Later calls change what the click handlers and order callbacks use, but not the already
     * filled widgets or the content code held by the rating loaders.
     */
    public void setVodDetailRsp(VodDetailRsp vodDetailRsp)
    {
        this.m_vodDetailRsp = vodDetailRsp;
    }
    
    public VodDetailRsp getVodTailerRsp()
    {
        return m_vodTailerRsp;
    }
    
    /**
     * A null value makes the preview button show the data-error toast instead of playing.
     */
    public void setVodTailerRsp(VodDetailRsp m_vodTailerRsp)
    {
        this.m_vodTailerRsp = m_vodTailerRsp;
    }
    
    /**
     * Builds the screen in a fixed order. Widgets are bound first because every later step writes
     * to them, and the data is shown last, after the loaders have been started.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.vod_movie_detail_new, container, false);
        DisplayManager.scaleView(view);
        
        bindWidget(view);
        
        // Listeners are attached before initData and fillViewInfo on purpose: setOnClickListener
        // makes a view clickable again, so the later setClickable(false) calls on the watch and
        // preview buttons would otherwise be undone.
        setOnClickEvent();
        
        // initData must run before fillViewInfo, since it sets mStrFormat and mMainActivity, which
        // fillViewInfo uses for the price and the lead and actor labels.
        initData();
        
        // initLoader must precede startLoader, which loads the lock-search and rating loaders
        // created there.
        initLoader();
        
        startLoader();
        
        fillViewInfo();

        return view;
    }
    
    /**
     * 准备相关数据
     */
    private void initData()
    {   
        // Resolves the values that need the activity first. When the fragment is detached the
        // price prefix falls back to the plain text "Rs 0" and mMainActivity stays unset.
        if(getActivity() != null)
        {
            mStrFormat = getActivity().getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.my_account_fee_name)
            + " "
            + ClientSwithConfig.getPriceShowPointReserved();
            
            // The cast requires the host to be a MainFragmentBaseActivity; the guest branches of
            // the click handlers cast getActivity() the same way.
            mMainActivity = (MainFragmentBaseActivity)getActivity();
        }else{
            mStrFormat = "Rs 0";
        }
        
        if (null == m_vodDetailRsp)
        {
            LogEx.w(LOG_TAG, " vodDetailRsp is null");
        }
        else
        {
            LogEx.d(LOG_TAG, " vodDetailRsp.starlevel=" + m_vodDetailRsp.getStarLevel());
            
            // Whether the title can be watched is read from bit 0x2 of the numeric mediaservices
            // field: "3" gives 3 & 2 = 2 and keeps the watch button active, while "4" gives 0 and
            // greys it. An empty or non-numeric value fails to parse, leaves imedia at 0 and greys
            // it too.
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
            int imediaResult = imedia & 0x2;
            
            // Greying only changes the background and the clickable state; the watch handler
            // repeats the same bit test before it orders.
            if ((StringUtil.isEmptyString(mediaService) || imediaResult != 0x2) && getActivity() != null)
            {
                btnWatch.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.popup_btn_gray_style));
                btnWatch.setClickable(false);   
            }
            
            // A guest is shown the add-favourite label and icon whatever the detail reports;
            // fillViewInfo applies the same rule again.
            if (LoginImplement.mIsGuestLogin)
            {
                mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                LogEx.d(LOG_TAG, "is guest, please onload");
            }

            // The order window gets this fragment as its OnOrderCallBack, so its results come back
            // through receiveOrderRsp and receiveAuthFailRsp below.
            mOrderWindow = new OrderWindow(getActivity(), this, true);
            mWeakReferenceContext = new WeakReference<Context>(getActivity());
            
            // Two separate password checkers are kept so that each carries its own success
            // callback: one removes the lock, the other adds it, and the lock button picks one by
            // mbIsLock.
            mLimitDeleteLevelLockUtil = new LimitLevelLockUtil(getActivity());
            mLimitAddLevelLockUtil = new LimitLevelLockUtil(getActivity());
            
            mLimitDeleteLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil()
            {
                @Override
                public void OnUnLockSuccReturn()
                {
                    // Runs once the password has been accepted and sends the unlock request for
                    // this content with limit type "1", the same type the lock search in
                    // startLoader uses. The failure and cancel callbacks are empty, so a wrong or
                    // abandoned password leaves the lock as it was.
                    mDeleteLockLoder.setContentCode(m_vodDetailRsp.getContentCode());
                    mDeleteLockLoder.setLimitType("1");
                    mDeleteLockLoder.load();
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
            
            mLimitAddLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil()
            {
                @Override
                public void OnUnLockSuccReturn()
                {
                    // Mirror of the unlock path: after an accepted password the lock request goes
                    // out for this content with limit type "1".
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
            
            // Seeds the favourite flag from the detail response; from here on only the favourite
            // loaders change it.
            if (m_vodDetailRsp.getIsFavourite())
            {
                mbIsFavourite = true;
            }
            else
            {
                mbIsFavourite = false;
            }
            
            LogEx.d(LOG_TAG, " vodDetailRsp.mbIsFavourite=" + m_vodDetailRsp.getIsFavourite());
        }
    }
    
    /**
     * 绑定UI控件
     * 
     * @param view
     *            : 根视图
     */
    private void bindWidget(View view)
    {
        // Looks up each widget the other methods use and passes it, along with its container
        // layouts, to DisplayManager.scaleView; no data is written here.
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_bottom_icon));
        
        mLinearLayoutLike = (LinearLayout)view.findViewById(R.id.buttom_icon_two);
        DisplayManager.scaleView(mLinearLayoutLike);
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_icon_like));
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_text_like));
        
        mLinearLayoutFav = (LinearLayout)view.findViewById(R.id.buttom_icon_three);
        DisplayManager.scaleView(mLinearLayoutFav);
        mimgViewFavorite = (ImageView)view.findViewById(R.id.vod_bottom_icon_favorite);
        DisplayManager.scaleView(mimgViewFavorite);
        mtxtViewFavorite = (TextView)view.findViewById(R.id.vod_bottom_text_favorite);
        DisplayManager.scaleView(mtxtViewFavorite);
        
        mLinearLayoutRate = (LinearLayout)view.findViewById(R.id.buttom_icon_four);
        DisplayManager.scaleView(mLinearLayoutRate);
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_icon_rate));
        DisplayManager.scaleView(view.findViewById(R.id.vod_bottom_text_rate));
        
        mLinearLayoutLock = (LinearLayout)view.findViewById(R.id.buttom_icon_five);
        DisplayManager.scaleView(mLinearLayoutLock);
        mimgViewLock = (ImageView)view.findViewById(R.id.vod_bottom_icon_lock);
        DisplayManager.scaleView(mimgViewLock);
        mimgViewUnlock = (ImageView)view.findViewById(R.id.vod_bottom_icon_unlock);
        DisplayManager.scaleView(mimgViewUnlock);
        mtxtViewLock = (TextView)view.findViewById(R.id.vod_bottom_text_lock);
        DisplayManager.scaleView(mtxtViewLock);
        
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_layout_top));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_layout_top_one));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_summary));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_rating));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_director));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_actor));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_duration_audio));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_audio));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_tvew_audio_title));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_price));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_detail_price_inner));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_tvew_price));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_button_layout));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_detail_info));
        DisplayManager.scaleView(view.findViewById(R.id.vod_movie_price_hint_layout));
        
        imgViewPoster = (ImageView)view.findViewById(R.id.vod_detail_poster);
        DisplayManager.scaleView(imgViewPoster);
        
        txtViewName = (TextView)view.findViewById(R.id.vod_detail_program_name);
        DisplayManager.scaleView(txtViewName);
        
        txtViewLead = (TextView)view.findViewById(R.id.vod_detail_activity_tvew_director);
        DisplayManager.scaleView(txtViewLead);
        
        txtViewActor = (TextView)view.findViewById(R.id.vod_detail_activity_tvew_cast);
        DisplayManager.scaleView(txtViewActor);
        
        txtViewDurationYearGenre = (TextView)view.findViewById(R.id.vod_detail_activity_tvew_duration);
        DisplayManager.scaleView(txtViewDurationYearGenre);
        
        mimgViewRatingImage = (ImageView)view.findViewById(R.id.vod_movie_detail_rating_image);
        DisplayManager.scaleView(mimgViewRatingImage);
        
        mRatingBarShowResult = (RatingBar)view.findViewById(R.id.vod_movie_detail_ratebar);
        DisplayManager.scaleView(mRatingBarShowResult);
        
        // The result bar is given the two star drawables from ResMgr before any rating is set on
        // it.
        RatingBarUtil.setCustomProgressDrawable(mRatingBarShowResult, ResMgr
                .getResourceDrawable(R.drawable.vod_rate_icon_star), ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star_bg));
        
        mnTxtvewAudioInfo = (NormalRegularTextView)view.findViewById(R.id.vod_detail_activity_tvew_audio);
        DisplayManager.scaleView(mnTxtvewAudioInfo);
        
        txtViewPrice = (TextView)view.findViewById(R.id.vod_detail_activity_tvew_price_dollar);
        DisplayManager.scaleView(txtViewPrice);
        txtViewPriceHint = (TextView)view.findViewById(R.id.vod_detail_activity_tvew_price_hint);
        DisplayManager.scaleView(txtViewPriceHint);
        
        btnWatch = (Button)view.findViewById(R.id.vod_detail_activity_watch);
        DisplayManager.scaleView(btnWatch);
        btnPreview = (Button)view.findViewById(R.id.vod_detail_activity_preview);
        DisplayManager.scaleView(btnPreview);
        
        // The scroll view fades its top and bottom edges over 140 pixels.
        mscrollAll = (ScrollView)view.findViewById(R.id.vod_detail_activity_scrollview_new);
        mscrollAll.setVerticalFadingEdgeEnabled(true);
        mscrollAll.setFadingEdgeLength(140);
        txtViewDescription = (TextView)view.findViewById(R.id.vod_detail_activity_tvew_synopsis);
        DisplayManager.scaleView(txtViewDescription);
    }
    
    private TextView txtViewDescription;
    
    /**
     * 填充试图信息
     */
    private void fillViewInfo()
    {
        // Stops before touching any widget when there is no detail, so the layout keeps its
        // default content.
        if (null == m_vodDetailRsp)
        {
            LogEx.w(LOG_TAG, "Selected vod Info is null.");
            return;
        }
        
        // The poster is loaded only when both the base path and the ';'-separated file list are
        // present; otherwise the poster view keeps what the layout gives it.
        if ((!StringUtil.isEmptyString(m_vodDetailRsp.getPosterPath())) && (!StringUtil.isEmptyString(m_vodDetailRsp.getPosterFileList())))
        {
            String strPosterPath = m_vodDetailRsp.getPosterPath();
            LogEx.d(LOG_TAG, "strPosterPath=" + strPosterPath);
            String strPosterURLArray = m_vodDetailRsp.getPosterFileList();
            LogEx.d(LOG_TAG, "strPosterURLArray=" + strPosterURLArray);
            String strPosterImage = "";
            String strPosterURL = "";
            if (StringUtil.isEmptyString(strPosterURLArray))
            {
                return;
            }
            else
            {
                // Takes entry 3 of the file list and falls back to entry 0 when that is empty. The
                // chosen name is appended to the base path, so a path "posters/" with the name
                // "b.jpg" gives "posters/b.jpg".
                strPosterImage = StringUtil.getSplitedString(strPosterURLArray, ";", 3);
                if (StringUtil.isEmptyString(strPosterImage))
                {
                    strPosterImage = StringUtil.getSplitedString(strPosterURLArray, ";", 0);
                }
            }
            LogEx.d(LOG_TAG, "strPosterImage=" + strPosterImage);
            if (!StringUtil.isEmptyString(strPosterImage))
            {
                strPosterURL = StringUtil.getStringNotNull(strPosterPath).concat(strPosterImage);
                LogEx.d(LOG_TAG, "strPosterURL=" + strPosterURL);
            }
            else
            {
                strPosterURL = "";
                LogEx.w(LOG_TAG, "no poster find");
            }
            
            if (!StringUtil.isEmptyString(strPosterURL))
            {
                ImageDisplayMgr.getInstance().showImageView(strPosterURL, imgViewPoster);
                LogEx.d(LOG_TAG, "mimgViewPoster=" + imgViewPoster.getDrawingCacheBackgroundColor());
            }
            else
            {
                // With no usable file name the default poster drawable is set; when getActivity()
                // is null the call throws, and the catch block swallows it.
                try
                {
                    imgViewPoster.setImageDrawable(getActivity().getResources()
                            .getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster));
                    LogEx.w(LOG_TAG, "poster url in null , can not find poster");
                }
                catch (Exception e)
                {
                     e.printStackTrace();
                }
            }
        }
        
        txtViewName.setText(m_vodDetailRsp.getProgramName());
        
        // Builds one line of the form duration | release date | genre, skipping empty parts: "95",
        // "2010" and "Drama" give "95" plus the mins string, then " | 2010 | Drama". Without a
        // duration the line starts with " | ".
        String strDurationYearGenre = "";
        if (!StringUtil.isEmptyString(m_vodDetailRsp.getElapsedTime()))
        {
            String time = TimeShowUtil.getDuration(m_vodDetailRsp.getElapsedTime(), "HH:mm:ss");
            if (!StringUtil.isEmptyString(time))
            {
                // A duration text of exactly "1" or "0" takes the singular minute string; every
                // other value takes the plural one.
                if ("1".equals(time) || "0".equals(time)) 
                {
                    strDurationYearGenre = time + getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.common_min);
                }
                else 
                {
                    strDurationYearGenre = time + getResources().getString(R.string.common_mins);
                }
            }
        }
        
        if (!StringUtil.isEmptyString(m_vodDetailRsp.getReleaseDate()))
        {
            strDurationYearGenre += " | " + m_vodDetailRsp.getReleaseDate();
        }
        
        if (!StringUtil.isEmptyString(m_vodDetailRsp.getGenre()))
        {
            strDurationYearGenre += " | " + m_vodDetailRsp.getGenre();
        }
        
        txtViewDurationYearGenre.setText(strDurationYearGenre);
        
        // The lead and actor labels always show their heading, followed by a space and the name
        // when one is given; a null name leaves only the heading and a warning log.
        if (null != m_vodDetailRsp.getDirector())
        {
            txtViewLead.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_lead) + " "
                    + m_vodDetailRsp.getDirector());
        }
        else
        {
            txtViewLead.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_lead));
            LogEx.w(LOG_TAG, "Selected director is null.");
        }
        
        if (null != m_vodDetailRsp.getActor())
        {
            txtViewActor.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_actor) + " "
                    + m_vodDetailRsp.getActor());
        }
        else
        {
            txtViewActor.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_actor));
            LogEx.w(LOG_TAG, "Selected Actor is null.");
        }
        
        // The audio language is cut to its first 7 characters, so "English,Hindi" shows as
        // "English"; an empty value shows a single space.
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
        
        // The price is formatted with the mStrFormat prefix. An ordered title keeps its price,
        // struck through, with the ordered hint, while an unordered one gets the order hint; an
        // empty price shows " Rs 0" and leaves the hint untouched.
        if (!StringUtil.isEmptyString(m_vodDetailRsp.getPrice()))
        {
            String price = CommonMethodUtil.getDollorPrice(m_vodDetailRsp.getPrice(), mStrFormat);
            
            if (m_vodDetailRsp.getIsOrdered())
            {
                txtViewPrice.setText(" " + price);
                // setFlags replaces every paint flag, so anti-aliasing is switched back on right
                // after the strike-through is set.
                txtViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                txtViewPrice.getPaint().setAntiAlias(true);
                txtViewPriceHint.setText(getResources().getString(R.string.vod_detail_ordered_price_hint));
            }
            else
            {
                txtViewPrice.setText(" " + price);
                txtViewPriceHint.setText(getResources().getString(R.string.vod_detail_order_price_hint));
            }
        }
        else
        {
            txtViewPrice.setText(" Rs 0");
        }
        
        // The description is prefixed with the heading string; a null description shows a single
        // space.
        if (null != m_vodDetailRsp.getDescription())
        {
            txtViewDescription.setText(getActivity().getResources().getString(R.string.vod_detail_description_head)
                    + m_vodDetailRsp.getDescription());
        }
        else
        {
            txtViewDescription.setText(" ");
            LogEx.w(LOG_TAG, "Selected DetailDescribed is null.");
        }

        // The preview button is disabled only when the detail carries a video type and no trailer
        // was flagged; the background is changed only while the fragment is attached.
        if (!StringUtil.isEmptyString(m_vodDetailRsp.getVideoType()) && !mbHasTrailer)
        {
            btnPreview.setClickable(false);
            if(getActivity() != null)
            {
                btnPreview.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.popup_btn_gray_style));
            }
        }

        if (m_vodDetailRsp != null)
        {
            // The cancel-favourite label and filled icon appear only for a logged-in user whose
            // title is already a favourite; guests and non-favourites get the add label, and
            // nothing changes while detached.
            if (m_vodDetailRsp.getIsFavourite())
            {
                if (LoginImplement.mIsGuestLogin && (getActivity() != null))
                {
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                    LogEx.d(LOG_TAG, "is guest, please onload");
                }
                else if (getActivity() != null)
                {
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                }
            }
            else
            {
                if(getActivity() != null){
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                }
            }
        }
        
        // INVISIBLE keeps the lock button's space in the row, so hiding it does not shift the
        // other buttons.
        if(ClientSwithConfig.isVodLockHidden())
        {
            mLinearLayoutLock.setVisibility(View.INVISIBLE);
        }
        else
        {
            mLinearLayoutLock.setVisibility(View.VISIBLE);
        }
   
        // Rating ids 1, 2, 4, 8 and 16 each select a rating badge drawable; any other id,
        // including 0, removes the badge from the layout with GONE.
        switch (m_vodDetailRsp.getRatingId())
        {
            case 1:
                mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating1));
                break;
            case 2:
                mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating2));
                break;
            case 4:
                mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating4));
                break;
            case 8:
                mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating6));
                break;
            case 16:
                mimgViewRatingImage.setImageDrawable(getResources().getDrawable(
                            com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating16));
                break;
            default:
                mimgViewRatingImage.setVisibility(View.GONE);
                break;
        }
    }
    
    /**
     * 为按钮设置监听器
     */
    private void setOnClickEvent()
    {   
        // 推荐按钮
        mLinearLayoutLike.setOnClickListener(new View.OnClickListener()
        {          
            @Override
            public void onClick(View v)
            {
                // Debounce shared by all buttons: a press within 500 ms of the last accepted click
                // is only logged. Math.abs also rejects a press while the clock reads up to 500 ms
                // earlier than the stored time.
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    // The time is stored before the detail check, so even a press that ends in the
                    // error toast opens a new 500 ms window.
                    mlLastClickTime = System.currentTimeMillis();
                    
                    if (null == m_vodDetailRsp)
                    {
                        if(getActivity() != null)
                        {
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                                    getResources().getString(R.string.vod_detail_activity_get_data_error), miErrorcode));
                        }
                        return;
                    }

                    // A guest is handed to the activity's isUserLogined instead of sharing. A
                    // logged-in user shares a text made of the "UserID" value from SDKLoginMgr,
                    // the first hint, the program name and the second hint, each joined by a
                    // space.
                    if (LoginImplement.mIsGuestLogin)
                    {
                        ((MainFragmentBaseActivity) getActivity()).isUserLogined();
                    }
                    else
                    {
                        String userId = SDKLoginMgr.getInstance().getUserInfo("UserID");
                        String text = userId + " "
                                + getResources().getString(R.string.vod_detail_activity_share_text_hint1) + " "
                                + m_vodDetailRsp.getProgramName() + " "
                                + getResources().getString(R.string.vod_detail_activity_share_text_hint2);
                        Commons.share(getActivity(), text);
                    }
                }
            }
        });
        
        mLinearLayoutFav.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    mlLastClickTime = System.currentTimeMillis();
                    if (null == m_vodDetailRsp)
                    {
                        if(getActivity() != null)
                        {
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                                    getResources().getString(R.string.vod_detail_activity_get_data_error), miErrorcode));
                        }
                        
                        return;
                    }
                    
                    if (LoginImplement.mIsGuestLogin)
                    {
                        ((MainFragmentBaseActivity)getActivity()).isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    }
                    else
                    {
                        // mbIsFavourite picks the request: delete when already a favourite, add
                        // otherwise. Both carry the program favourite type, the content and column
                        // codes and position "0", and only the add request also sets terminal flag
                        // "2"; the flag and icon change only when the loader's showView reports
                        // success.
                        if (mbIsFavourite)
                        {
                            mMovieFavoriteDeleteDataLoader
                                    .setFavoriteType(String.valueOf(FavoriteType.TYPE_FAVORITE_PROGRAM.getIntValue()));
                            mMovieFavoriteDeleteDataLoader.setContentCode(m_vodDetailRsp.getContentCode());
                            mMovieFavoriteDeleteDataLoader.setColumnCode(m_vodDetailRsp.getColumnCode());
                            mMovieFavoriteDeleteDataLoader.setPostion(String.valueOf(0));
                            mMovieFavoriteDeleteDataLoader.load();
                        }
                        else
                        {
                            mMovieFavoriteAddDataLoader
                                    .setFavoriteType(String.valueOf(FavoriteType.TYPE_FAVORITE_PROGRAM.getIntValue()));
                            mMovieFavoriteAddDataLoader.setContentCode(m_vodDetailRsp.getContentCode());
                            mMovieFavoriteAddDataLoader.setColumnCode(m_vodDetailRsp.getColumnCode());
                            mMovieFavoriteAddDataLoader.setTerminalFlag("2");
                            mMovieFavoriteAddDataLoader.setPostion(String.valueOf(0));
                            mMovieFavoriteAddDataLoader.load();
                        }
                    }
                }
            }
        });
        
        mLinearLayoutRate.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    mlLastClickTime = System.currentTimeMillis();
                    if (null == m_vodDetailRsp)
                    {
                        if(getActivity() != null)
                        {
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                                    getResources().getString(R.string.vod_detail_activity_get_data_error), miErrorcode));
                        }
                        
                        return;
                    }
   
                    // Rating needs the weak context, which initData sets only when a detail
                    // response exists; without it the press does nothing beyond the debounce.
                    if (mWeakReferenceContext != null && mWeakReferenceContext.get() != null){
                        
                        Context context = mWeakReferenceContext.get();

                        // The dialog opens at the current average: with a sum of 28 and a count of
                        // 4 it starts at 28 / 4 / 2 = 3.5 stars. The float cast on the sum keeps
                        // the division from being cut to a whole number.
                        float fstarLevel = (float) m_iRatingSum / m_iRatingNum / 2;
                        LogEx.d(LOG_TAG, "get fstarLevel : " + fstarLevel);
                        
                        mRatingBarDialog = IPTVClientUtil.getRatingDialogInstance(context, fstarLevel,
                                new RatingBarDialog.IRatingBarDialog()
                                {
                                    @Override
                                    public void onSetRatingNum(float fRatingNum, boolean isClicked)
                                    {
                                        // A value of -1, or a dialog closed without a click, sends
                                        // nothing. Otherwise the star value is doubled to the
                                        // server's scale and submitted, and a successful reply
                                        // makes the add loader's showView reload the totals.
                                        if (((int) fRatingNum) == -1 || (isClicked == false))
                                        {
                                            LogEx.w(LOG_TAG, "no rating get" + String.valueOf(mRatingBarDialog.getClass()));
                                            return;
                                        }
                                        m_iAddRating = (int) (fRatingNum * 2);
                                        mAddUserStarRatingDataLoader.setStarRating(m_iAddRating);
                                        // 发送请求
                                        mAddUserStarRatingDataLoader.load();
                                        LogEx.d(LOG_TAG, "mAddUserStarRatingDataLoader start");
                                    }
                                });
                    }                 
                }
            }
        });
        
        mLinearLayoutLock.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    mlLastClickTime = System.currentTimeMillis();
                    if (null == m_vodDetailRsp)
                    {
                        if (getActivity() != null)
                        {
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                                    getResources().getString(R.string.vod_detail_activity_get_data_error), miErrorcode));
                        }
                        return;
                    }
                    
                    // A guest is sent to the login check. Otherwise the password window opens on
                    // the checker for the opposite of the current state, and the request itself
                    // goes out only from that checker's success callback set up in initData.
                    if (LoginImplement.mIsGuestLogin)
                    {
                        ((MainFragmentBaseActivity) getActivity()).isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    }
                    else if(mbIsLock)
                    {
                        mLimitDeleteLevelLockUtil.showPasswdInputWindowAndCheck();
                    }
                    else
                    {
                        mLimitAddLevelLockUtil.showPasswdInputWindowAndCheck();
                    }
                }
            }
        });
        
        // 点击(WATCH NOW)按钮
        btnWatch.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else 
                {
                    mlLastClickTime = System.currentTimeMillis();
                    if (null == m_vodDetailRsp)
                    {
                        if (getActivity() != null)
                        {
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                                    getResources().getString(R.string.vod_detail_activity_get_data_error), miErrorcode));
                        }
                        
                        return;
                    }
                    
                    // Repeats the 0x2 bit test from initData, so a press on a button whose media
                    // bit is unset orders nothing.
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
                    int imediaResult = imedia & 0x2;
                    
                    if ((!StringUtil.isEmptyString(mediaService)) && imediaResult == 0x2)
                    {
                        // Cleared before ordering so that gotoPlay, when reached later from
                        // receiveOrderRsp, plays the main title rather than the trailer.
                        mbIsPreview = false;
                        Map<String, Object> mapAuthParams = getPopupMapParams();
                        LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                        
                        // The order window receives the parameters from getPopupMapParams, with
                        // the last argument telling it whether the user is a guest.
                        if (LoginImplement.mIsGuestLogin) //guest user
                        {
                            mOrderWindow.orderVod(mapAuthParams, 1, true);
                        }
                        else 
                        {
                            mOrderWindow.orderVod(mapAuthParams, 1, false);
                        }
                    }
                }
            }
        });
        

        btnPreview.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    mlLastClickTime = System.currentTimeMillis();
                    // Only the trailer response is checked here; gotoPlay still needs the main
                    // detail and an attached activity before it plays.
                    if (null == m_vodTailerRsp)
                    {
                        if (getActivity() != null)
                        {
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                                    getResources().getString(R.string.vod_detail_activity_get_data_error), miErrorcode));
                        }
                        
                        return;
                    }
                    
                    getChildFragmentManager();
                    // The flag is raised just for this synchronous gotoPlay call and lowered again
                    // at once, so it does not stay set for later order callbacks.
                    mbIsPreview = true;
                    LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                    gotoPlay();
                    mbIsPreview = false;
                }
            }
        });
    
    }
    
    /**
     * 初始化加载器
     */
    private void initLoader()
    {
        // The favourite and lock loaders are created unconditionally, while the two rating loaders
        // are created only with a detail, because their constructors take its content code and
        // program type; startLoader repeats the same null check.
        mMovieFavoriteAddDataLoader = new MovieFavoriteAddDataLoader(FavoriteAddDataLoader.getDefaultResultFieldList());
        mMovieFavoriteDeleteDataLoader = new MovieFavoriteDeleteDataLoader(
                FavoriteDeleteDataLoader.getDefaultResultFieldsList());
        
        mDeleteLockLoder = new DeleteLockLoder(ContentLockDeleteDataLoader.getDefaultResultFieldList());
        mAddLockLoader = new AddLockLoader(ContentLockAddDataLoader.getDefaultResultFieldList());
        mSearchLockStateLoader = new SearchLockStateLoader(ContentLockSearchDataLoader.getDefaultResultFieldList());
        
        if (m_vodDetailRsp != null)
        {
            mAddUserStarRatingDataLoader = new AddUserStarRatingDataLoader(m_vodDetailRsp.getContentCode(),
                    m_vodDetailRsp.getProgramType())
            {
                @Override
                public void showView(BaseRequest request, BaseResponse rsp)
                {
                    if (null != rsp)
                    {
                        int iReturnCode = rsp.getResultCode();
                        // Code 0 means the rating was stored, and the totals are fetched again so
                        // the bar shows the new average; any other code shows the rating-failed
                        // toast with that code. A null response is ignored.
                        if (iReturnCode == 0)
                        {
                            mGetVodStarRatingDataLoader.load();
                            LogEx.d("AddUserStarRatingDataLoader", "m_iRatingSum: "
                                    + Integer.toString(m_iRatingSum));
                            LogEx.d("AddUserStarRatingDataLoader", "m_iRatingNum: "
                                    + Integer.toString(m_iRatingNum));
                            LogEx.d("AddUserStarRatingDataLoader", Float
                                    .toString((float) m_iRatingSum / m_iRatingNum / 2));
                        }
                        else
                        {
                            ShowMsg.showToast(getActivity(),
                                    ClientErrCode.getString(getResources().getString(
                                            R.string.vod_detail_activity_rating_failed)
                                            + " : " + iReturnCode, iReturnCode));
                        }
                    }
                }
            };
            
            mGetVodStarRatingDataLoader = new GetStarRatingDataLoader(m_vodDetailRsp.getContentCode(),
                    m_vodDetailRsp.getProgramType())
            {
                @Override
                public void showView(BaseRequest request, BaseResponse rsp)
                {
                    if (null != rsp)
                    {
                        int iReturnCode = rsp.getResultCode();
                        if (iReturnCode == 0)
                        {
                            // Exactly one record is expected. When its ratingnum and ratingsum are
                            // both present they become the new totals: "4" and "28" show 28 / 4 /
                            // 2 = 3.5 stars. If either field is empty, the previous totals stay.
                            if (rsp.getResponseDataList().size() == 1)
                            {
                                Map<String, Object> mapData = rsp.getResponseDataList().get(0);
                                String strRatingNum = StringUtil.getStringFromObject(mapData.get("ratingnum"));
                                String strRatingSum = StringUtil.getStringFromObject(mapData.get("ratingsum"));
                                if (!strRatingNum.equals("") && !strRatingSum.equals(""))
                                {
                                    // Math.max lifts a reported count of 0 to 1, so "0" and "0"
                                    // show 0 stars instead of dividing by zero.
                                    m_iRatingNum = Math.max(1, Integer.parseInt(strRatingNum));
                                    m_iRatingSum = Integer.parseInt(strRatingSum);
                                    mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2);
                                    LogEx.d("GetStarRatingDataLoader", "m_iRatingSum: "
                                            + Integer.toString(m_iRatingSum));
                                    LogEx.d("GetStarRatingDataLoader", "m_iRatingNum: "
                                            + Integer.toString(m_iRatingNum));
                                    LogEx.d("GetStarRatingDataLoader", Float.toString((float) m_iRatingSum
                                            / m_iRatingNum / 2));
                                }
                            }
                            else
                            {
                                // Zero or several records reset the totals to 1 and 0, so the bar
                                // shows no stars.
                                m_iRatingNum = 1;
                                m_iRatingSum = 0;
                                mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2);
                            }
                        }
                        else
                        {
                            // A failed query resets the bar to zero stars in the same way; a null
                            // response changes nothing.
                            m_iRatingNum = 1;
                            m_iRatingSum = 0;
                            mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2);
                        }
                    }
                }
            };
        }
        else
        {
            LogEx.w(LOG_TAG, "vodDetailRsp is null.");
        }
    }
    
    /**
     * 开启加载器
     */
    private void startLoader()
    {
        // Starts the two queries that need the content code: the lock state with limit type "1"
        // and the rating totals. Their replies arrive in the loaders' showView overrides, and both
        // are skipped without a detail, matching initLoader, which leaves the rating loader unset
        // in that case.
        if(m_vodDetailRsp != null)
        {
            mSearchLockStateLoader.setContentcode(m_vodDetailRsp.getContentCode());
            mSearchLockStateLoader.setLimitType("1");
            mSearchLockStateLoader.load();
            
            mGetVodStarRatingDataLoader.load();
        }
    }
    
    /**
     * 鉴权是map組装
     * 
     * @return 鉴权参数，详情为空时返回null
     */
    private Map<String, Object> getPopupMapParams()
    {
        // Returns null without a detail. Otherwise it builds a new map with the program code, name
        // and column code, the fixed value "1" for contenttype and isplay, and the IP limit flag,
        // for OrderWindow.orderVod.
        Map<String, Object> mapParams = null;
        if (null == m_vodDetailRsp)
        {
            return mapParams;
        }
        
        mapParams = new HashMap<String, Object>();
        mapParams.put("programcode", m_vodDetailRsp.getProgramCode());
        mapParams.put("programname", m_vodDetailRsp.getProgramName());
        mapParams.put("columncode", m_vodDetailRsp.getColumnCode());
        mapParams.put("contenttype", "1");
        mapParams.put("isplay", "1");
        mapParams.put("iplimitflag", m_vodDetailRsp.getIpLimitFlag());
        LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);
        return mapParams;
    }
    
    // 鉴权需要重写的方法
    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext,
            Map<String, Object> mapParams)
    {
        // Called by the OrderWindow with its result; a null response is only logged.
        if (rsp == null)
        {
            LogEx.w(LOG_TAG, "rsp is null");
            return;
        }
        
        int iResultCode = rsp.getResultCode();
        
        String purchaseType = mOrderWindow.getPurchaseType();
        LogEx.d(LOG_TAG, "purchaseType : " + purchaseType);
        // A missing purchase type becomes a single space, so the equals test below needs no null
        // check and falls to the direct-play branch.
        if (purchaseType == null)
        {
            purchaseType = " ";
        }

        // When authorisation succeeded, code 0 plays at once. Any other code sends a guest to the
        // login check and shows a logged-in user the auth-failed toast with the code.
        if (bIsAuthSuccess)
        {
            if (iResultCode == 0)
            {
                gotoPlay();
            }
            else
            {
                if (LoginImplement.mIsGuestLogin)
                {
                    ((MainFragmentBaseActivity) getActivity()).isUserLogined();
                }
                else
                {
                    if (getActivity() != null)
                    {
                        ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(
                                R.string.auth_failed_forauth)
                                + iResultCode, iResultCode));
                    }
                }
            }
        }
        else
        {
            LogEx.i(LOG_TAG, "receiveOrderRsp iResultCode=" + iResultCode);
            // Without successful authorisation, a result of 0 or 70116614 still leads to playback.
            // Purchase type "3" first shows a purchase-success dialog with the program name (a
            // space when it is null) and plays when OK is pressed; any other type plays directly,
            // and other codes are only logged.
            if (iResultCode == 0 || 70116614 == iResultCode)
            {
                if (getActivity() != null)
                {
                    String name = null;
                    if (m_vodDetailRsp.getProgramName() == null)
                    {
                        name = " ";
                    }
                    else
                    {
                        name = m_vodDetailRsp.getProgramName();
                    }
                    
                    if (purchaseType.equals("3"))
                    {
                        mdlgBuyConfirm = new CommHintDialog(getActivity(), new CommHintDialog.ICommHintDialog()
                        {
                            @Override
                            public void onClickOk()
                            {
                                mdlgBuyConfirm.dismissDialog();
                                gotoPlay();
                            }
                        });
                        mdlgBuyConfirm.show(name + " "
                                + getActivity().getResources().getString(R.string.vod_detail_button_buy_success));
                    }
                    else
                    {
                        gotoPlay();
                    }
                }
            }
        }
    }
    
    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext, Map<String, Object> mapParams)
    {
        // Only guests are acted on, by being sent to the activity's login check; a failed
        // authorisation for a logged-in user changes nothing here.
        if (LoginImplement.mIsGuestLogin)
        {
            ((MainFragmentBaseActivity) getActivity()).isUserLogined();
        }
    }

    /**
     * Add-favourite loader whose showView maps the result code onto mbIsFavourite and the
     * favourite button's label and icon.
     */
    class MovieFavoriteAddDataLoader extends FavoriteAddDataLoader
    {
        
        public MovieFavoriteAddDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void showView(BaseRequest request, BaseResponse rsp)
        {
            int erroCode = rsp.getResultCode();
            String errorMsg = rsp.getErrorMsg();
            switch (erroCode)
            {
                case 0:
                // 0 and 70116905 count as success: the flag is set, and the button switches to the
                // cancel label and filled icon.
                case 70116905:
                {
                    LogEx.d(LOG_TAG, "add favourite success");
                    mbIsFavourite = true;
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                    break;
                }
                // Code 4 shows the add-error toast with the code and the server message, and
                // leaves the state unchanged.
                case 4:
                {
                    ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(
                            R.string.vod_detail_activity_fav_add_err)
                            + erroCode + errorMsg, erroCode));
                    break;
                }
                // 80118910 ends in the same state as success, only without the success log.
                case 80118910:
                {
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                    mbIsFavourite = true;
                    break;
                }
                // These three codes show the favourites-full toast and keep the title out of
                // favourites.
                case 80118905:
                case 80118906:
                case 80118909:
                {
                    ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(
                            R.string.vod_detail_activity_fav_add_full)
                            + erroCode + errorMsg, erroCode));
                    
                    break;
                }
                default:
                {
                    // Every other code picks its toast by the server message: a message containing
                    // "70118910" gives the already-added toast, while any other message, or none,
                    // gives the generic favourite error with the result code.
                    if (StringUtil.isEmptyString(errorMsg)
                            || (!errorMsg.contains(String.valueOf(70118910))))
                    {
                        ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(
                                R.string.vod_detail_activity_fav_other_err)
                                + rsp.getResultCode(), rsp.getResultCode()));
                    }
                    else
                    {
                        ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(
                                R.string.vod_detail_activity_fav_added)
                                + erroCode + errorMsg, erroCode));
                    }
                    break;
                }
            }
        }
        
        @Override
        public void resetView()
        {
        }
    }
    
    /**
     * Delete-favourite loader: only 0, 70116906 and 80118904 count as success, and every other
     * code keeps the favourite state and shows the delete-error toast.
     */
    class MovieFavoriteDeleteDataLoader extends FavoriteDeleteDataLoader
    {
        
        public MovieFavoriteDeleteDataLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void showView(BaseRequest request, BaseResponse rsp)
        {
            int erroCode = rsp.getResultCode();
            String errorMsg = rsp.getErrorMsg();
            switch (erroCode)
            {
                case 0:
                case 70116906:
                case 80118904:
                {
                    LogEx.d(LOG_TAG, "delete favorite successfully");
                    // On success the fragment that opened this screen, when there is one, is
                    // marked for refresh before the button returns to its add state.
                    if(getFromFragment() != null)
                    {
                        getFromFragment().setNeedRefresh(true);
                    }
                    
                    mbIsFavourite = false;
                    mtxtViewFavorite.setText(getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(getResources().getDrawable(R.drawable.vod_option_icon_fav));
                    break;
                }
                default:
                {
                    ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(
                            R.string.vod_detail_activity_del_fav_err)
                            + erroCode + errorMsg, erroCode));
                    break;
                }
            }
        }
        
        @Override
        public void resetView()
        {
        }
    }
    
    /**
     * Unlock loader, sent from mLimitDeleteLevelLockUtil's password-success callback. Code 0
     * clears mbIsLock and shows the lock icon and label; any other code keeps the state and shows
     * the lock-delete error with message and code. Widgets are touched only while attached.
     */
    class DeleteLockLoder extends ContentLockDeleteDataLoader
    {
        
        public DeleteLockLoder(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void showView(BaseRequest request, BaseResponse rsp)
        {
            int errorCode = rsp.getResultCode();
            if (errorCode == 0)
            {
                mbIsLock = false;
                LogEx.d(LOG_TAG, "delete lock sucessfully");
                if(getActivity() != null)
                {
                    mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                    mimgViewLock.setVisibility(View.VISIBLE);
                    mimgViewUnlock.setVisibility(View.GONE);
                }
            }
            else
            {
                if (getActivity() != null)
                {
                    LogEx.w(LOG_TAG, "delete lock failed");
                    ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                            getResources().getString(R.string.vod_detail_activity_lock_del_err) + rsp.getErrorMsg()
                                    + errorCode, errorCode));
                }
            }
        }
        
        @Override
        public void resetView()
        {
        }
    }
    
    /**
     * Lock loader, sent from mLimitAddLevelLockUtil's password-success callback and the reverse of
     * DeleteLockLoder: code 0 sets mbIsLock and shows the unlock icon and label, and any other
     * code shows the lock-add error with the server message.
     */
    class AddLockLoader extends ContentLockAddDataLoader
    {
        
        public AddLockLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void showView(BaseRequest request, BaseResponse rsp)
        {
            int errorCode = rsp.getResultCode();
            if (errorCode == 0)
            {
                LogEx.d(LOG_TAG, "add lock sucessfully");
                mbIsLock = true;
                if(getActivity() != null)
                {
                    mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                if (getActivity() != null)
                {
                    LogEx.w(LOG_TAG, "add lock failed");
                    ShowMsg.showToast(getActivity(), ClientErrCode.getString(
                            getResources().getString(R.string.vod_detail_activity_lock_add_err) + rsp.getErrorMsg(),
                            errorCode));
                }
            }
        }
        
        @Override
        public void resetView()
        {
        }
    }
    
    /**
     * Lock-state query started by startLoader. Code 0 means locked and 50991021 means not locked;
     * any other code is also treated as locked, so the button then offers to unlock.
     */
    class SearchLockStateLoader extends ContentLockSearchDataLoader
    {
        
        public SearchLockStateLoader(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public void showView(BaseRequest request, BaseResponse rsp)
        {
            // A null reply is only logged, leaving mbIsLock and the button as they were.
            if (rsp == null)
            {
                LogEx.w(LOG_TAG, "rsp is null!");
                return;
            }
            
            int errorCode = rsp.getResultCode();
            if (errorCode == 0)
            {
                mbIsLock = true;
                if (getActivity() != null)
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
                if (getActivity() != null)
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
                if (getActivity() != null)
                {
                    mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                }
                else
                {
                    // While detached, the locked state is still drawn, with the literal "UnLock"
                    // label in place of the string resource.
                    mtxtViewLock.setText("UnLock");
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE); 
                }

                LogEx.d(LOG_TAG, "content has locked , click to unlock");
            }
        }
        
        @Override
        public void resetView()
        {
            // Puts the button into its unlocked appearance without changing mbIsLock, and only
            // while the fragment is attached.
            if (getActivity() != null)
            {
                mtxtViewLock.setText(getResources().getString(R.string.vod_detail_button_lock));
                mimgViewLock.setVisibility(View.VISIBLE);
                mimgViewUnlock.setVisibility(View.GONE);
            }
            
        }
    }
    
    /**
     * error code
     */
    public int getMiErrorcode()
    {
        return miErrorcode;
    }
    
    /**
     * error code
     */
    public void setMiErrorcode(int miErrorcode)
    {
        // Affects only error toasts shown after it is called.
        this.miErrorcode = miErrorcode;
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
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The player manager is created here, before the view exists, so gotoPlay can use it from
        // both the order and the preview paths.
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
    
    @Override
    public void onDestroy()
    {
        LogEx.d(LOG_TAG, "onDestroy is called!");
        
        // Loaders and the player are released before the superclass teardown runs.
        destroy();
        
        super.onDestroy();
    }
    
    /**
     * Calls clear and then destroy on each rating and favourite loader that exists, so a loader
     * never created (no detail) is skipped. The player fragment is released through
     * uinitPlayerLight and dropped only when the little-window mode is on.
     */
    public void destroy()
    {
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
        
        if(mPlayerFragment!= null && ClientSwithConfig.isUseLittleWindow())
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
     * Starts playback in a child VOPlayerFragment, created fresh on each call with this fragment
     * as its target. mbIsPreview selects the trailer with video type "20" or the main title with
     * video type "28"; nothing plays without a detail or an attached activity.
     */
    private void gotoPlay()
    {
        FragmentManager childFm = getChildFragmentManager();
        mPlayerFragment = new VOPlayerFragment();
        mPlayerFragment.setTargetFragment(VodMovieDetailFragmentNew.this, 0);
        if (m_vodDetailRsp != null && getActivity() != null)
        {
            if (mbIsPreview)
            {
                // 调用播放器的接口，参数为m_vodTailerRsp
                m_vodTailerRsp.setVideoType("20");
                CommUtil.playTrailerInLittleWindow(playMgr, m_vodTailerRsp, getActivity(), false, childFm, 0, mPlayerFragment,VodMovieDetailFragmentNew.this);
            }
            else
            {   
                // Only the main-title path marks the opening fragment for refresh, before the
                // player starts.
                if(getFromFragment() != null)
                {
                    getFromFragment().setNeedRefresh(true);
                }
                // 调用播放器的接口，参数为m_vodDetailRsp
                m_vodDetailRsp.setVideoType("28");
                CommUtil.playVideoInLitteWindows(playMgr, m_vodDetailRsp, getActivity(), false, childFm, 0, mPlayerFragment, true, VodMovieDetailFragmentNew.this);
            }
        } 
    }
  
    /**
     * The OrderWindow's auth-result callback updates nothing on this screen.
     */
    @Override
    public void sendAuthRspToUI(int errorcode, String fee)
    {
        
    }
    /**
     * The little-window listener's notice before playback is ignored.
     */
    @Override
    public void onWillPlay()
    {
        
        
    }
    /**
     * A cancelled order leaves the screen and the stored state unchanged.
     */
    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond, Map<String, Object> m_mapPrevuParams)
    {
        
        
    }
}

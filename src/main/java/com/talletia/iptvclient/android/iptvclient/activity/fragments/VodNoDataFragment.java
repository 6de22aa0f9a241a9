/*
 * Shows the VOD detail screen in a no-data state, where every action only reports an error.
 * onCreateView inflates and scales the layout, then calls bindWidget, which finds each widget,
 * scales it with DisplayManager and attaches click handlers. The play, like, favourite, rate and
 * lock handlers each show a toast built from a localized error string and miErrorcode, which
 * callers set through setErrorcode and which is read when the click happens. The watch and detail
 * tabs only swap tab styling and hide or show the scrolling detail section. All handlers share
 * mlLastClickTime, so one 500 ms throttle covers clicks across different buttons.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarUtil;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.ui.NormalRegularTextView;

/**
 * 
 * VOD影片详情页面（无数据时显示）
 * 
 */
public class VodNoDataFragment extends BaseFragment{
    
    /**
     * Tag passed to LogEx for the start message and for the warnings logged when a click is
     * throttled.
     */
    private static final String LOG_TAG = "VodNoDataFragment";
    
    /**
     * 布局
     */
    private View mviewMain;
    /**
     * 主内容view
     */
    private ScrollView mscrollAll;
    /**
     * 标题的布局
     */
    private LinearLayout mLinearLayoutTab;
    /**
     * 左边的tab
     */
    private TextView mtxtViewWatch;
    /**
     * 右边的tab
     */
    private TextView mtxtViewDetail;
    /**
     * 详情的layout
     */
    private LinearLayout mlinearLayoutDetail;
    
    /**
     * 主详情的layout
     */
    private RelativeLayout mLinearLayoutMainDetail;
    /**
     * 文字 
     */
    private TextView mtxtViewName;
    
   /**
    * 主详情内容text 
    */
    private LinearLayout mLinearLayoutMainInfo;
    
    /**
     * 时长 
     */
    private TextView mtxtViewMainDuration;
    /**
     * 时长信息 
     */
    private TextView mtxtViewMainDurationInfo;
    
    /**
     * 海报
     */
    private ImageView mimgViewPoster;
    
    /**
     * 播放的layout
     */
    private RelativeLayout mLinearLayoutPlay;
    /**
     * 播放按钮
     */
    private ImageView mimgViewPlayButton;
    /**
     * 底部的layout
     */
    private LinearLayout mLinearLayoutButtom;
    /**
     * like
     */
    private LinearLayout mLinearLayoutLike;
    /**
     * Fav
     * 
     */
    private LinearLayout mLinearLayoutFav;

    /**
     * rate 
     */
    private LinearLayout mLinearLayoutRate;
    /**
     * lock
     */
    private LinearLayout mLinearLayoutLock;
    
    /**
     * like image 
     */
    private ImageView mimgViewLike;
    /**
     *  like fun text 
     */
    private TextView mtxtViewLike;
    /**
     * fav image 
     */
    private ImageView mimgViewFavorite;
    /**
     * Fav text 
     */
    private TextView mtxtViewFavorite;
    /**
     * rate image 
     */
    private ImageView mimgViewRate;
    /**
     * rate text 
     */
    private TextView mtxtViewRate;
    /**
     * lock 
     */
    private ImageView mimgViewLock;
    /**
     * lock text 
     */
    private TextView mtxtViewLock;
    
    /**
     * 具体的详情
     */
    private LinearLayout mLinearLayoutDetailLayout;
    
    /**
     * Director
     */
    private LinearLayout mLinearLayoutDetailDirector;
    /**
     * Director 标题
     */
    private NormalRegularTextView mnTxtvewDirectorTitle;   
    /**
     * Director 信息
     */
    private NormalRegularTextView mnTxtvewDirectorInfo; 

    /**
      * Actor
      */
      private LinearLayout mLinearLayoutDetailActor;
     /**
      * Actor 标题
      */
     private NormalRegularTextView mnTxtvewActorTitle;   
     /**
      * Actor 信息
      */
     private NormalRegularTextView mnTxtvewActorInfo; 
 
     /**
      * Genre
      */
      private LinearLayout mLinearLayoutDetailGenre;
     /**
      * Genre 标题
      */
     private NormalRegularTextView mnTxtvewGenreTitle;   
     /**
      * Genre 信息
      */
     private NormalRegularTextView mnTxtvewGenreInfo; 
     
     /**
      * Year 标题
      */
     private NormalRegularTextView mnTxtvewYearTitle;   
     /**
      * Year 信息
      */
     private NormalRegularTextView mnTxtvewYearInfo; 
     
     /**
      * Duration 和 Audio
      */
      private LinearLayout mLinearLayoutDetailDurationAudio;
     /**
      * Duration 
      * Duration 标题
      */
     private NormalRegularTextView mnTxtvewDurationTitle;   
     /**
      * Duration 信息
      */
     private NormalRegularTextView mnTxtvewDurationInfo; 
     /**
     * Audio 
     * Audio标题
     * */
    private NormalRegularTextView mnTxtvewAudioTitle;   
    /**
     * Audio 信息
     */
    private NormalRegularTextView mnTxtvewAudioInfo; 
      
     /**
      * Price
      */
     private LinearLayout mLinearLayoutDetailPrice;
    /**
     * Price 标题
     */
    private NormalRegularTextView mnTxtvewPriceTitle;   
    /**
     * Price 信息
     */
    private NormalRegularTextView mnTxtvewPriceInfo; 
     /**
     * UntilDate 标题
     */
    private NormalRegularTextView mnTxtvewUntilDateTitle;   
    /**
     * Date信息
     */
    private NormalRegularTextView mnTxtvewUntilDateInfo; 
    
    /**
     * Rating
     */
     private LinearLayout mLinearLayoutDetailRating;
    /**
     * rating 图片
     */
    private ImageView mimgViewRatingImage;   
    /**
     * Rating 信息
     */
    private RatingBar mRatingBarShowResult; 
    
    /**
    * detail info
    */
    private LinearLayout mLinearLayoutDetailInfo;   
   /**
    * detail info txt
    */
   private NormalRegularTextView mnTxtvewDetailInfo; 
     
     /**
     * 上次点击时间
     */
    private long mlLastClickTime = 0;
    /**
     * 错误码
     */
    private int  miErrorcode = 0;
    /**
     * Builds the fragment's view tree once per view creation: inflate, scale, then bind, returning
     * the root that the other methods read through mviewMain.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        // Logs the class object on entry, so each view creation shows up in the debug log.
        LogEx.d(LOG_TAG, "VodNoDataFragment start : " + VodNoDataFragment.class);
   
        // Inflates with a null parent, so the root is not attached here and any layout parameters
        // on the XML root are not resolved against the container; the fragment framework attaches
        // the returned view.
        mviewMain = inflater.inflate(R.layout.vod_no_data_detail, null);
        
         // Scales the root and then the inner no-data layout for the current display; bindWidget
         // later scales each child individually as well.
         DisplayManager.scaleView(mviewMain);
         DisplayManager.scaleView(mviewMain.findViewById(R.id.vod_no_data_layout));
         
         // Must run after mviewMain is assigned, because bindWidget looks up every widget through
         // mviewMain and would fail with a null root.
         bindWidget();
        return mviewMain;
    }

    /**
     * Requires mviewMain to be inflated already, which onCreateView ensures. Each findViewById
     * result is cast to the type the layout is expected to hold and then scaled. Click listeners
     * are attached only after all lookups are done, so every handler can rely on the fields it
     * touches (mtxtViewWatch, mtxtViewDetail, mscrollAll) being set.
     */
    public void bindWidget(){
        // The four bottom action containers are found by position-named ids; the second through
        // fifth map to like, favourite, rate and lock in that order.
        mLinearLayoutLike = (LinearLayout)mviewMain.findViewById(R.id.buttom_icon_two);
        DisplayManager.scaleView(mLinearLayoutLike);
        mLinearLayoutFav = (LinearLayout)mviewMain.findViewById(R.id.buttom_icon_three);
        DisplayManager.scaleView(mLinearLayoutFav);
        mLinearLayoutRate = (LinearLayout)mviewMain.findViewById(R.id.buttom_icon_four);
        DisplayManager.scaleView(mLinearLayoutRate);
        mLinearLayoutLock = (LinearLayout)mviewMain.findViewById(R.id.buttom_icon_five);
        DisplayManager.scaleView(mLinearLayoutLock);
        // A client configuration switch controls the lock entry. INVISIBLE hides it but keeps its
        // space in the row, so the other bottom icons do not shift position when it is hidden.
        if (ClientSwithConfig.isVodLockHidden())
        {
            mLinearLayoutLock.setVisibility(View.INVISIBLE);
        }
        else
        {
            mLinearLayoutLock.setVisibility(View.VISIBLE);
        }
        
        // The bottom icon row and its scroll wrapper are scaled here; the wrapper is not stored
        // because no later code needs it.
        mLinearLayoutButtom = (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_bottom_icon);
        DisplayManager.scaleView(mLinearLayoutButtom);
        DisplayManager.scaleView(mviewMain.findViewById(R.id.vod_movie_detail_buttom_scroll));
        // Each bottom action has an icon and a caption; both are kept as fields, although in this
        // no-data screen only the containers receive click handlers.
        mimgViewLike = (ImageView)mviewMain.findViewById(R.id.vod_bottom_icon_like);
        DisplayManager.scaleView(mimgViewLike);
        mtxtViewLike = (TextView)mviewMain.findViewById(R.id.vod_bottom_text_like);
        DisplayManager.scaleView(mtxtViewLike);
        mimgViewFavorite = (ImageView)mviewMain.findViewById(R.id.vod_bottom_icon_favorite);
        DisplayManager.scaleView(mimgViewFavorite);
        mtxtViewFavorite = (TextView)mviewMain.findViewById(R.id.vod_bottom_text_favorite);
        DisplayManager.scaleView(mtxtViewFavorite);
        mimgViewRate = (ImageView)mviewMain.findViewById(R.id.vod_bottom_icon_rate);
        DisplayManager.scaleView(mimgViewRate);
        mtxtViewRate = (TextView)mviewMain.findViewById(R.id.vod_bottom_text_rate);
        DisplayManager.scaleView(mtxtViewRate);
        mimgViewLock = (ImageView)mviewMain.findViewById(R.id.vod_bottom_icon_lock);
        DisplayManager.scaleView(mimgViewLock);
        mtxtViewLock = (TextView)mviewMain.findViewById(R.id.vod_bottom_text_lock);
        DisplayManager.scaleView(mtxtViewLock);
        DisplayManager.scaleView(mviewMain.findViewById(R.id.vod_movie_detail_summary));
        // Name, duration label and duration value of the main info block; nothing in this class
        // sets their text, so they show whatever the layout provides.
        mtxtViewName = (TextView)mviewMain.findViewById(R.id.vod_detail_program_name);
        DisplayManager.scaleView(mtxtViewName);
        mLinearLayoutMainDetail = (RelativeLayout)mviewMain.findViewById(R.id.vod_movie_detail_watch_info);
        DisplayManager.scaleView(mLinearLayoutMainDetail);
        mLinearLayoutMainInfo = (LinearLayout)mviewMain.findViewById(R.id.vod_detail_program_main_info);
        DisplayManager.scaleView(mLinearLayoutMainInfo);
        mtxtViewMainDuration = (TextView)mviewMain.findViewById(R.id.vod_detail_program_duration);
        DisplayManager.scaleView(mtxtViewMainDuration);
        mtxtViewMainDurationInfo = (TextView)mviewMain.findViewById(R.id.vod_detail_program_duration_time);
        DisplayManager.scaleView(mtxtViewMainDurationInfo);
        
        // Poster and the tab strip views; mtxtViewWatch and mtxtViewDetail become the two tab
        // buttons whose handlers swap their styling.
        mimgViewPoster = (ImageView)mviewMain.findViewById(R.id.vod_detail_poster);
        DisplayManager.scaleView(mimgViewPoster);
        mLinearLayoutTab = (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_navigation);
        DisplayManager.scaleView(mLinearLayoutTab);
        mtxtViewWatch = (TextView)mviewMain.findViewById(R.id.vod_movie_detail_watch);
        DisplayManager.scaleView(mtxtViewWatch);
        mtxtViewDetail = (TextView)mviewMain.findViewById(R.id.vod_movie_detail_info);
        DisplayManager.scaleView(mtxtViewDetail);
        mlinearLayoutDetail = (LinearLayout)mviewMain.findViewById(R.id.vod_detail_all_layout);
        DisplayManager.scaleView(mlinearLayoutDetail);
        // mscrollAll holds the detail section that the detail tab shows and the watch tab hides.
        mscrollAll = (ScrollView)mviewMain.findViewById(R.id.vod_detail_activity_scrollview);
        DisplayManager.scaleView(mscrollAll);
        DisplayManager.scaleView(mviewMain.findViewById(R.id.vod_movie_detail_play_small));
        mLinearLayoutPlay = (RelativeLayout)mviewMain.findViewById(R.id.vod_movie_detail_play_small_re);
        DisplayManager.scaleView(mLinearLayoutPlay);
        // The small play button inside the play area is the view that receives the play click
        // handler, not its surrounding layout.
        mimgViewPlayButton = (ImageView)mviewMain.findViewById(R.id.vod_detail_small_play_button);
        DisplayManager.scaleView(mimgViewPlayButton);
        
        mLinearLayoutDetailLayout = (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_info_descrip);
        DisplayManager.scaleView(mLinearLayoutDetailLayout);
        
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.vod_movie_detail, null);
        LinearLayout mlinearLayoutRate = (LinearLayout)layout.findViewById(com.talletia.iptvclient.android.lkhd.R.id.vod_rating_num_dialog); 
        DisplayManager.scaleView(mlinearLayoutRate);
        RatingBar barrate = (RatingBar)LayoutInflater.from(getActivity()).inflate(R.layout.vod_movie_detail, null).findViewById(com.talletia.iptvclient.android.lkhd.R.id.vod_dialog_ratebar);
        DisplayManager.scaleView(barrate);
        
        // Director, cast, genre and release rows each have a title and a value text; the release
        // row container is scaled but not stored.
        mLinearLayoutDetailDirector= (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_director);
        DisplayManager.scaleView(mLinearLayoutDetailDirector);
        mnTxtvewDirectorTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_director_title);
        DisplayManager.scaleView(mnTxtvewDirectorTitle);
        mnTxtvewDirectorInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_director);
        DisplayManager.scaleView(mnTxtvewDirectorInfo);
        
        mLinearLayoutDetailActor= (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_actor);
        DisplayManager.scaleView(mLinearLayoutDetailActor);
        mnTxtvewActorTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_cast_title);
        DisplayManager.scaleView(mnTxtvewActorTitle);
        mnTxtvewActorInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_cast);
        DisplayManager.scaleView(mnTxtvewActorInfo);
        
        mLinearLayoutDetailGenre= (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_genre);
        DisplayManager.scaleView(mLinearLayoutDetailGenre);
        mnTxtvewGenreTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_genre_title);
        DisplayManager.scaleView(mnTxtvewGenreTitle);
        mnTxtvewGenreInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_genre);
        DisplayManager.scaleView(mnTxtvewGenreInfo);
        
        DisplayManager.scaleView(mviewMain.findViewById(R.id.vod_movie_detail_release_time));
        mnTxtvewYearTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_release_time_title);
        DisplayManager.scaleView(mnTxtvewYearTitle);
        mnTxtvewYearInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_release_time);
        DisplayManager.scaleView(mnTxtvewYearInfo);
        
        // Duration and audio share one container row, each with its own title and value text.
        mLinearLayoutDetailDurationAudio= (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_duration_audio);
        DisplayManager.scaleView(mLinearLayoutDetailDurationAudio);
        mnTxtvewDurationTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_duration_title);
        DisplayManager.scaleView(mnTxtvewDurationTitle);
        mnTxtvewDurationInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_duration);
        DisplayManager.scaleView(mnTxtvewDurationInfo);
        mnTxtvewAudioTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_audio_title);
        DisplayManager.scaleView(mnTxtvewAudioTitle);
        mnTxtvewAudioInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_audio);
        DisplayManager.scaleView(mnTxtvewAudioInfo);
        
        // Price and availability texts share the price container.
        mLinearLayoutDetailPrice= (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_price);
        DisplayManager.scaleView(mLinearLayoutDetailPrice);
        mnTxtvewPriceTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_price);
        DisplayManager.scaleView(mnTxtvewPriceTitle);
        mnTxtvewPriceInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_price_dollar);
        DisplayManager.scaleView(mnTxtvewPriceInfo);
        mnTxtvewUntilDateTitle= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_available);
        DisplayManager.scaleView(mnTxtvewUntilDateTitle);
        mnTxtvewUntilDateInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_available_until);
        DisplayManager.scaleView(mnTxtvewUntilDateInfo);
        
        
        // The rating bar gets custom star drawables: the first drawable is the filled star and the
        // second the empty background star.
        mLinearLayoutDetailRating= (LinearLayout)mviewMain.findViewById(R.id.vod_movie_detail_rating);
        DisplayManager.scaleView(mLinearLayoutDetailRating);
        mimgViewRatingImage = (ImageView)mviewMain.findViewById(R.id.vod_movie_detail_rating_image);
        DisplayManager.scaleView(mimgViewRatingImage);
        mRatingBarShowResult = (RatingBar)mviewMain.findViewById(R.id.vod_movie_detail_ratebar);
        DisplayManager.scaleView(mRatingBarShowResult);
        RatingBarUtil.setCustomProgressDrawable(mRatingBarShowResult,
            	ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star),
            	ResMgr.getResourceDrawable(R.drawable.vod_rate_icon_star_bg));
        
        // Synopsis container and its text, the last section inside the scrolling detail area.
        mLinearLayoutDetailInfo= (LinearLayout)mviewMain.findViewById(R.id.vod_detail_activity_detail_info);
        DisplayManager.scaleView(mLinearLayoutDetailInfo);
        mnTxtvewDetailInfo= (NormalRegularTextView)mviewMain.findViewById(R.id.vod_detail_activity_tvew_synopsis);
        DisplayManager.scaleView(mnTxtvewDetailInfo);
        
        //启用垂直渐变边缘
        mscrollAll.setVerticalFadingEdgeEnabled(true);
        // Sets the fade length to 140 pixels; setFadingEdgeLength takes pixels, so the fade is not
        // adjusted by screen density here.
        mscrollAll.setFadingEdgeLength(140);

        // Play is not possible without data, so this handler only reports the stored error.
        mimgViewPlayButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0)
            {
              
                // Throttle check shared with every other handler: with the last accepted click at
                // 1000 ms, a click at 1400 ms gives 400 ≤ 500 and is only logged, while a click at
                // 1501 ms gives 501 and is accepted. Math.abs also throttles clicks when the clock
                // reads earlier than the stored time.
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    // The timestamp is updated only for accepted clicks, so a burst of rapid taps
                    // is measured from the first accepted tap rather than from the latest one.
                    mlLastClickTime = System.currentTimeMillis();
	                // The message combines the localized data-error string with miErrorcode as
	                // read at click time; with no earlier setErrorcode call the code is 0.
	                ShowMsg.showToast(getActivity(),
	                              ClientErrCode.getString(getResources().getString(
	                                      R.string.vod_detail_activity_get_data_error),
	                                      miErrorcode));
                }
    
            }
        });
        
        // Like handler; identical to the play handler, and because the timestamp is shared, a tap
        // here within 500 ms of an accepted play tap is also suppressed.
        mLinearLayoutLike.setOnClickListener(new View.OnClickListener()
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
	                ShowMsg.showToast(getActivity(),
	                              ClientErrCode.getString(getResources().getString(
	                                      R.string.vod_detail_activity_get_data_error),
	                                      miErrorcode));    
                }
            }
        });
        
        // Favourite handler; same throttle and error toast as the other action buttons.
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
	                ShowMsg.showToast(getActivity(),
	                              ClientErrCode.getString(getResources().getString(
	                                      R.string.vod_detail_activity_get_data_error),
	                                      miErrorcode));    
                }
            }
        });
        
        
        // Rate handler; same throttle and error toast. No rating dialog is opened in this screen.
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
	                ShowMsg.showToast(getActivity(),
	                              ClientErrCode.getString(getResources().getString(
	                                      R.string.vod_detail_activity_get_data_error),
	                                      miErrorcode));    
                }
            }
        });
        
        // Lock handler; this still runs when the lock entry is hidden by configuration, but an
        // INVISIBLE view does not receive touch input.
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
	                ShowMsg.showToast(getActivity(),
	                              ClientErrCode.getString(getResources().getString(
	                                      R.string.vod_detail_activity_get_data_error),
	                                      miErrorcode));    
                }
            }
        });
        
        // Watch tab: removes the highlight from the detail tab, puts the green highlight on the
        // watch tab and hides the detail scroll section.
        mtxtViewWatch.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0)
            {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    // Records the accepted click first, so the tab switch also blocks action
                    // buttons for the next 500 ms.
                    mlLastClickTime = System.currentTimeMillis();
                    mtxtViewDetail.setBackgroundDrawable(null);
                    mtxtViewDetail.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                    mtxtViewWatch.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                    mtxtViewWatch.setTextColor(getResources().getColor(R.drawable.white));
                    // GONE removes the scroll section from layout entirely, so no empty space is
                    // kept where the detail content was.
                    mscrollAll.setVisibility(View.GONE);  
                }
    
            }
        });
        // Detail tab: the reverse of the watch tab, highlighting this tab and showing the scroll
        // section again.
        mtxtViewDetail.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0)
            {
                // Uses the shared throttle check, but this branch never assigns mlLastClickTime,
                // so it is blocked only by recent accepted clicks on the other handlers, not by
                // its own earlier clicks.
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
                {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                }
                else
                {
                    mtxtViewWatch.setBackgroundDrawable(null);
                    mtxtViewWatch.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
                    mtxtViewDetail.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.tab_btn_green);
                    mtxtViewDetail.setTextColor(getResources().getColor(R.drawable.white));
                    // VISIBLE brings back the detail section hidden by the watch tab; both tab
                    // handlers change only styling and visibility and load no data.
                    mscrollAll.setVisibility(View.VISIBLE);
                    
                }
    
            }
        });
    }
    
    /**
     * Returns the error code last stored, or 0 if setErrorcode was never called.
     */
    public int getErrorcode()
    {
        return miErrorcode;
    }
    /**
     * Stores the code shown in every action toast; since the handlers read the field at click
     * time, calling this after the view exists still affects the next toast.
     */
    public void setErrorcode(int miErrorcode)
    {
        this.miErrorcode = miErrorcode;
    }
}

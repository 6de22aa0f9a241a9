/*
 * Shows the detail page of a VOD series head and lets the user favourite, lock, rate, share,
 * preview and play it. onCreateView runs a fixed chain: initData reads the codes from the head
 * response set through setSeriesHeadDetailRsp, bindWidget wires the views, initLoader builds the
 * asynchronous loaders, and startLoader fires the favourite, rating and child-list queries, while
 * an order-window authorisation updates the price. The child-list callback groups episode codes
 * into batches of 15 and fetches their details one batch after another into mSeriesSignelList,
 * while a bookmark lookup picks the episode and trailer that the play and preview buttons use.
 * Tapping a page label in the horizontal list swaps in a child fragment for single episodes, and
 * the static operationBackButton swaps back.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRspList;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;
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
 * The fragment is both the callback for OrderWindow authorisation and order results and the
 * listener handed to the little-window play helpers in gotoPlay. All state lives in instance
 * fields that the loader callbacks change when responses arrive. The head response must be set
 * before the view is created, because initLoader dereferences it without a null check.
 */
public class VodSeriesDetailFragmentNew extends BaseFragment implements OrderWindow.OnOrderCallBack, WillPlayInLittleWindowListener {
    /**
     * Series head response supplied by the caller through setSeriesHeadDetailRsp. initData,
     * initLoader, fillViewInfo and both order callbacks read it, so it must be non-null before
     * onCreateView runs.
     */
    private VodDetailRsp m_seriesHeadDetailRsp;
    private MainFragmentBaseActivity mMainActivity;
    private String mStrProgramName;
    private OrderWindow mOrderWindow;
    private String mStrSeriesContentcode;
    private String mStrSeriesColumnCode;
    /**
     * Episode details gathered batch by batch in getSeriesDetailInfo, in the same order as
     * mChildList. The episode click opens the single-episode fragment only once this list holds at
     * least as many entries as mChildList.
     */
    private List<VodDetailRsp> mSeriesSignelList;
    /**
     * One map per child episode from VodSeriesChildDataLoader, read through the keys "contentcode"
     * and "columncode". The whole list is replaced when the first page arrives.
     */
    private List<Map<String, String>> mChildList;

    private String mStrSeriesAllNum;
    /**
     * Page labels such as "1~10" built by showNavigationSeriesNum. The same list object is handed
     * to the navigation adapter and to the single-episode fragment.
     */
    private List<String> mlistSeriesNum;
    private SeriesFavoriteAddDataLoader mSeriesFavoriteAddDataLoader;
    private AddUserStarRatingDataLoader mAddUserStarRatingDataLoader;
    private GetStarRatingDataLoader mGetVodStarRatingDataLoader;
    private FavoriteSearchLoader mFavoriteSearchLoader;
    private SeriesFavoriteDeleteDataLoader mSeriesFavoriteDeleteDataLoader;
    /**
     * Child-list loader; its first-page callback starts the bookmark lookup and the batched detail
     * queries.
     */
    private VodSeriesChildDataLoader mVodSeriesChildDataLoader;
    /**
     * Detail loader that both the batch chain and the bookmark callback reassign, so it holds
     * whichever instance was created last.
     */
    private VodDetailByContentLoader mVodDetailByContentLoader;

    /**
     * Single-episode fragment placed in the child container when a page label is tapped; it is
     * looked up by tag before a new one is built.
     */
    private VodSeriesSingleDetailFragmentNew mVodSeriesSingleDetailFragmentNew;
    private SeriesNumNavigationAdapter mSeriesNumNavigationAdapter;

    /**
     * Two separate password checkers, so that a passed check on one sends the lock request and on
     * the other the unlock request. The lock click chooses between them by mbIsLock.
     */
    private LimitLevelLockUtil mLimitAddLevelLockUtil;
    private LimitLevelLockUtil mLimitDeleteLevelLockUtil;
    private DeleteLockLoader mDeleteLockLoader;
    private AddLockLoader mAddLockLoader;
    private SearchLockStateLoader mSearchLockStateLoader;

    private LinearLayout mLinearLayoutLike;
    private LinearLayout mLinearLayoutFav;
    private LinearLayout mLinearLayoutLock;
    private LinearLayout mLinearLayoutRate;
    private ImageView mimgViewFavorite;
    private ImageView mimgViewLock;
    private ImageView mimgViewUnlock;
    private TextView mtxtvewFavorite;
    private TextView mtxtvewLock;

    /**
     * Static so that the static operationBackButton can toggle them without an instance. Each
     * bindWidget call overwrites them with the views of the most recently bound instance.
     */
    private static LinearLayout mMainLayout;/*主布局*/
    private static FrameLayout mFragmentLayout;/*Fragment布局*/

    private ImageView mimgPoster;
    private TextView mtxtSeriesName;
    private ImageView mimgViewRatingImage;
    private RatingBar mRatingBarShowResult;
    private TextView txtViewDurationYearGenre;
    private NormalRegularTextView mnTxtvewAudioInfo;
    private TextView txtViewPrice;
    private TextView txtViewPriceHint;
    private Button mbtnPlay;
    private Button mbtnPreview;
    private ScrollView mscrollAll;
    private HListView mhListView;
    private TextView txtViewDescription;
    private TextView txtViewLead;
    private TextView txtViewActor;

    /**
     * Time of the last accepted click, shared by every button and the episode list. Two clicks on
     * different controls within 500 ms therefore also count as a double click, and the second one
     * is dropped.
     */
    private long mlLastClickTime = 0;
    private WeakReference<Context> mWeakReferenceContext = null; // 显示评分框的上下文,使用若引用
    private RatingBarDialog mRatingBarDialog = null;
    /**
     * Rating totals from the server. The shown stars are sum / num / 2; num starts at 1 and is
     * clamped to at least 1, so the division never divides by zero. Example: sum 36 and num 4 show
     * 36 / 4 / 2 = 4.5 stars.
     */
    private int m_iRatingSum = 0;
    private int m_iRatingNum = 1;
    /**
     * Last rating sent to the server, which is twice the star value picked in the dialog, so 3.5
     * stars are sent as 7.
     */
    private int m_iAddRating = 0;
    private boolean mbIsFavourite = false;
    /**
     * Mirrors the server lock state found by SearchLockStateLoader or changed by the add and
     * delete lock loaders. The lock click reads it to decide whether to lock or unlock.
     */
    private boolean mbIsLock = false;
    /**
     * Set by the caller before the view is built. When it is false, fillViewInfo greys out the
     * preview button until the bookmark path finds a trailer.
     */
    private boolean hasPreview=false;
    /**
     * Episode that the play button authorises and that gotoPlay plays. It is set by the caller or
     * chosen in the bookmark callback from the child details.
     */
    private VodDetailRsp m_seriesSingleRsp;
    /**
     * Trailer entry, which is the child detail whose video type is "20". The preview click
     * proceeds only when this is non-null.
     */
    private VodDetailRsp m_seriesTailerRsp;
    private String mStrSeriesNum;
    private String mstrIpLimitFlag;
    private VodBookMarkOpt mVodBookMarkOpt;
    private VodDetailRspList m_vodDetailListRsp;//存放剧集子集的VOD列表
    private VodDetailRsp m_seriesVodRsp;

    /**
     * Player manager handed to the little-window play helpers; it is created in onCreate.
     */
    private BasePlayerMgr playMgr;
    private BasePlayerFragment mPlayerFragment;
    private String mStrFormat = "";

    /**
     * Season head codes set by the caller. They are passed to the single-episode fragment and
     * stamped onto the trailer or episode before playback.
     */
    private String strSeriesSeasonHeadContentCode = "";
    private String strSeriesSeasonHeadColumnCode = "";
    private int miSeasonNum;
    /**
     * Index of the batch being fetched by getSeriesDetailInfo. It starts at -1 because the method
     * increments it before reading, so the first call fetches batch 0.
     */
    private int allChildSearchNum = -1;
    /**
     * Episodes per navigation page in showNavigationSeriesNum.
     */
    private int miNumPerPage = 10;
    /**
     * Position of the page label the adapter highlights. Each accepted list click updates it
     * before notifyDataSetChanged redraws the labels.
     */
    private int miCurrentPosition = 0;

    private static final String LOG_TAG = "VodSeriesDetailFragmentNew";

    /**
     * Stays true until the first answer to the authorisation sent from onCreateView. While it is
     * true, the order callbacks only refresh the price; afterwards a successful order response
     * starts playback.
     */
    private boolean isAuthOnly = true;
    /**
     * When true, fillViewInfo hides the favourite and lock entries.
     */
    private boolean isComFromSingle = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters here. initData must run before initLoader because the loaders capture
        // the content and column codes it copies from the head response. bindWidget must run
        // before startLoader because the loader callbacks write to the bound views.
        View view = inflater.inflate(R.layout.vod_series_detail_new, container, false);
        DisplayManager.scaleView(view);
        initData();
        bindWidget(view);
        initLoader();
        startLoader();

        if(m_seriesHeadDetailRsp != null){
            fillViewInfo(m_seriesHeadDetailRsp);}

        // Sends an authorisation-only request with mode 0. isAuthOnly is still true, so
        // receiveOrderRsp or receiveAuthFailRsp will only update the price text. initData creates
        // mOrderWindow only when the head response is present.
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
        destroy();
        super.onDestroy();
    }

    /**
     * Clears and destroys every loader built in initLoader, skipping any that is still null, and
     * resets the preview flag. The player fragment is released only when the little-window switch
     * is on, and the reference is then dropped so a later call skips it.
     */
    public void destroy() {
        mbIsPreview = false;
        if (mAddUserStarRatingDataLoader != null) {
            mAddUserStarRatingDataLoader.clear();
            mAddUserStarRatingDataLoader.destroy();
        }

        if (mGetVodStarRatingDataLoader != null) {
            mGetVodStarRatingDataLoader.clear();
            mGetVodStarRatingDataLoader.destroy();
        }
        if (mVodSeriesChildDataLoader != null) {
            mVodSeriesChildDataLoader.clear();
            mVodSeriesChildDataLoader.destroy();
        }

        // mVodDetailByContentLoader is reassigned by both the batch fetch and the bookmark
        // callback, so only the instance created most recently is released here.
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

        if (mFavoriteSearchLoader != null) {
            mFavoriteSearchLoader.clear();
            mFavoriteSearchLoader.destroy();
        }

        if (mVodBookMarkOpt != null) {
            mVodBookMarkOpt.clear();
            mVodBookMarkOpt.destroy();
        }

        if (mPlayerFragment != null && ClientSwithConfig.isUseLittleWindow()) {
            mPlayerFragment.uinitPlayerLight();
            mPlayerFragment = null;
        }
    }

    /**
     * Copies what the rest of the fragment needs from the activity and the head response.
     * mStrFormat is the price format passed to CommonMethodUtil.getDollorPrice: a localised fee
     * label followed by the configured decimal setting, or "Rs 0" when no activity is attached.
     * The collections, the order window and the lock checkers are created only when the head
     * response is set.
     */
    private void initData() {
        if (getActivity() != null) {
            // The cast requires the host activity to be a MainFragmentBaseActivity. Many click and
            // loader callbacks reach resources and isUserLogined through this field.
            mMainActivity = (MainFragmentBaseActivity) getActivity();
            mStrFormat = mMainActivity.getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.my_account_fee_name)
                    + " " + ClientSwithConfig.getPriceShowPointReserved();
            if(m_seriesHeadDetailRsp != null){
                mOrderWindow = new OrderWindow(getActivity(), this, true);
                mSeriesSignelList = new ArrayList<VodDetailRsp>();
                mChildList = new ArrayList<Map<String, String>>();
                mlistSeriesNum = new ArrayList<String>();
                mStrProgramName = m_seriesHeadDetailRsp.getProgramName();
                mStrSeriesContentcode = m_seriesHeadDetailRsp.getContentCode();
                mStrSeriesColumnCode = m_seriesHeadDetailRsp.getColumnCode();
                mWeakReferenceContext = new WeakReference<Context>(getActivity());/*评分对话框使用*/
                mLimitDeleteLevelLockUtil = new LimitLevelLockUtil(getActivity());
                mLimitAddLevelLockUtil = new LimitLevelLockUtil(getActivity());
                // After the password check passes, the unlock loader is sent the series content
                // code with limit type "4". The lock state changes only when DeleteLockLoader
                // later reports success.
                mLimitDeleteLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil(){
                    @Override
                    public void OnUnLockSuccReturn() {
                        // 解锁成功后，处理的逻辑，需要调用解锁的loader
                        if (mDeleteLockLoader != null) {
                            mDeleteLockLoader.setContentCode(mStrSeriesContentcode);
                            mDeleteLockLoader.setLimitType("4");
                            mDeleteLockLoader.load();
                        }
                    }

                    @Override
                    public void OnUnLockFailedReturn() {
                        // 解锁失败后，不做操作

                    }

                    @Override
                    public void OnCancleReturn() {
                        // 取消解锁，不做处理

                    }
                });

                // The same password flow applies to locking. A passed check sends AddLockLoader
                // with the series code and limit type "4"; failure and cancel leave the state
                // unchanged.
                mLimitAddLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil(){
                    @Override
                    public void OnUnLockSuccReturn() {
                        // 解锁成功后，处理的逻辑，需要调用加锁的loader
                        if (mAddLockLoader != null) {
                            mAddLockLoader.setContentCode(mStrSeriesContentcode);
                            mAddLockLoader.setLimitType("4");
                            mAddLockLoader.load();
                        }
                    }

                    @Override
                    public void OnUnLockFailedReturn() {
                        // 解锁失败后，不做操作

                    }

                    @Override
                    public void OnCancleReturn() {
                        // 取消解锁，不做处理

                    }
                });
            }
        } else {
            mStrFormat = "Rs 0";
        }
    }

    /**
     * Builds every loader from the codes copied in initData, but none of them loads here;
     * startLoader and the callbacks decide when each runs. m_seriesHeadDetailRsp must be non-null,
     * because its program code is read directly.
     */
    private void initLoader() {
        mSeriesFavoriteAddDataLoader = new SeriesFavoriteAddDataLoader(FavoriteAddDataLoader
                .getDefaultResultFieldList());
        mSeriesFavoriteDeleteDataLoader = new SeriesFavoriteDeleteDataLoader(FavoriteDeleteDataLoader
                .getDefaultResultFieldsList());
        mDeleteLockLoader = new DeleteLockLoader(ContentLockDeleteDataLoader.getDefaultResultFieldList());
        mAddLockLoader = new AddLockLoader(ContentLockAddDataLoader.getDefaultResultFieldList());
        mSearchLockStateLoader = new SearchLockStateLoader(ContentLockSearchDataLoader.getDefaultResultFieldList());
        // The child loader is built from the series column code and the head's program code. Only
        // onFirstPageDataReady carries logic; its showView is empty.
        mVodSeriesChildDataLoader = new VodSeriesChildDataLoader(mStrSeriesColumnCode, m_seriesHeadDetailRsp.getProgramCode()) {
            @Override
            public void showView(CommonViewHolder arg0, Map<String, Object> arg1) {

            }

            @Override
            public void onFirstPageDataReady(int iErrorCode, String arg1) {
                LogEx.d(LOG_TAG, "onFirstPageDataReady,load rec vod list,iErrorCode: " + iErrorCode);
                // On success, the child list feeds the page labels, the bookmark lookup and the
                // batched detail queries. Any non-zero code hides the horizontal list and leaves
                // mSeriesSignelList empty.
                if (iErrorCode == 0) {/*取出剧集子集列表*/
                    mChildList = mVodSeriesChildDataLoader.getChildList();
                    if(mChildList.size() > 0){
                        mhListView.setVisibility(View.VISIBLE);
                    }
                    mStrSeriesAllNum = String.valueOf(mChildList.size());
                    LogEx.d(LOG_TAG, "mlistChildContent.size() : " + mChildList.size());
                    showNavigationSeriesNum(mStrSeriesAllNum);/*将分页的文案弄出来*/

                    LogEx.d(LOG_TAG, "load genre  list is ok:" + iErrorCode);

                    // The bookmark lookup starts here and runs alongside the batch queries. Its
                    // callback reads mChildList, which is already set at this point.
                    mVodBookMarkOpt.load();
                    // 每15个子集的编码拼成一组，分批查询详情
                    List<String> contentCodeList = new ArrayList<String>();
                    List<String> columnCodeList = new ArrayList<String>();
                    // Each batch string ends with a comma, which getSeriesDetailInfo strips.
                    // Example with 32 children: 32 / 15 = 2 full batches cover indexes 0 to 29,
                    // then 32 % 15 = 2 codes (indexes 30 and 31) form a third batch. An empty list
                    // falls into the else branch, where both loops run zero times and
                    // getSeriesDetailInfo receives empty lists.
                    if (mChildList.size() > 0 && mChildList.size() <= 15) {
                        String contentCode = "";
                        String columnCode = "";
                        for (int i = 0; i < mChildList.size(); i++) {
                            contentCode = contentCode + mChildList.get(i).get("contentcode") + ",";
                            columnCode = columnCode + mChildList.get(i).get("columncode") + ",";
                        }

                        contentCodeList.add(contentCode);
                        columnCodeList.add(columnCode);
                    } else {
                        for (int i = 0; i < mChildList.size() / 15; i++) {
                            String contentCode = "";
                            String columnCode = "";
                            for (int j = 0; j < 15; j++) {
                                contentCode = contentCode + mChildList.get(i * 15 + j).get("contentcode") + ",";
                                columnCode = columnCode + mChildList.get(i * 15 + j).get("columncode") + ",";
                            }

                            contentCodeList.add(contentCode);
                            columnCodeList.add(columnCode);
                        }

                        if (mChildList.size() % 15 != 0) {
                            String contentCode = "";
                            String columnCode = "";
                            for (int i = 0; i < mChildList.size() % 15; i++) {
                                // mChildList.size() / 15 * 15 is the start index of the remainder,
                                // which is 30 in the 32-child example.
                                contentCode = contentCode + mChildList.get(mChildList.size() / 15 * 15 + i).get("contentcode") + ",";
                                columnCode = columnCode + mChildList.get(mChildList.size() / 15 * 15 + i).get("columncode") + ",";
                            }

                            contentCodeList.add(contentCode);
                            columnCodeList.add(columnCode);
                        }
                    }

                    // Starts the sequential fetch. Each response then triggers the next batch from
                    // inside its own callback.
                    getSeriesDetailInfo(contentCodeList, columnCodeList);
                } else if (iErrorCode == 50991021) {
                    mhListView.setVisibility(View.INVISIBLE);
                    LogEx.w(LOG_TAG, "onFirstPageDataReady,load rec vod list failed!iErrorCode: " + iErrorCode);
                } else {
                    mhListView.setVisibility(View.INVISIBLE);
                    LogEx.w(LOG_TAG, "onFirstPageDataReady,load rec vod list failed!iErrorCode: " + iErrorCode);
                }
            }
        };

        // Queries the favourite state of the series with type "4". Its callback starts the
        // lock-state query, so the favourite and lock queries run one after the other.
        mFavoriteSearchLoader = new FavoriteSearchLoader(mStrSeriesContentcode, mStrSeriesColumnCode, "4") {
            @Override
            public void showView(BaseRequest arg0, BaseResponse rsp) {
                if (rsp != null) {
                    int errorCode = rsp.getResultCode();
                    // A zero result marks the series as favourite, but a guest still sees the
                    // plain add label and icon. Any other result clears the flag and shows the add
                    // state.
                    if (errorCode == 0) {
                        mbIsFavourite = true;
                        if (LoginImplement.mIsGuestLogin) {
                            mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite));
                            mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav));
                            LogEx.d(LOG_TAG, "is guest, please onload");
                        }else if(mMainActivity != null){
                            mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite_cancel));
                            mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                        }

                    } else {
                        mbIsFavourite = false;
                        if(mMainActivity != null){
                            mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite));
                            mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav));
                        }
                    }

                    if (mSearchLockStateLoader != null) {
                        mSearchLockStateLoader.setContentcode(mStrSeriesContentcode);
                        mSearchLockStateLoader.setLimitType("4");
                        mSearchLockStateLoader.load();
                    }
                }
            }
        };


        // Sends the user's rating for content type "14"; the rating dialog sets the value just
        // before each load. On success the totals are reloaded so the bar shows the new average;
        // on failure a toast shows the server message.
        mAddUserStarRatingDataLoader = new AddUserStarRatingDataLoader(mStrSeriesContentcode, "14") {

            @Override
            public void showView(BaseRequest arg0, BaseResponse rsp) {
                if (rsp != null) {
                    int iReturnCode = rsp.getResultCode();
                    String strMsgCode = rsp.getErrorMsg();
                    if (iReturnCode == 0) {
                        mGetVodStarRatingDataLoader.load();
                        LogEx.d("AddUserStarRatingDataLoader", "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                        LogEx.d("AddUserStarRatingDataLoader", "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                        LogEx.d("AddUserStarRatingDataLoader", Float
                                .toString((float) m_iRatingSum / m_iRatingNum / 2));
                    } else {
                        Toast.makeText(
                                getActivity(),
                                getResources().getString(R.string.vod_detail_activity_rating_failed) + " : " + strMsgCode,
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

        };
        // Fetches the rating totals. A successful response with exactly one record that carries
        // both "ratingnum" and "ratingsum" updates the bar. Such a record missing either field
        // leaves the previous bar as it is. Any other record count, and any failure, resets the
        // totals to 1 and 0, which shows zero stars.
        mGetVodStarRatingDataLoader = new GetStarRatingDataLoader(mStrSeriesContentcode, "14") {

            @Override
            public void showView(BaseRequest arg0, BaseResponse rsp) {
                if (rsp != null) {
                    int iReturnCode = rsp.getResultCode();
                    if (iReturnCode == 0) {
                        if (rsp.getResponseDataList().size() == 1) {
                            Map<String, Object> mapData = rsp.getResponseDataList().get(0);
                            String strRatingNum = StringUtil.getStringFromObject(mapData.get("ratingnum"));
                            String strRatingSum = StringUtil.getStringFromObject(mapData.get("ratingsum"));
                            if (!strRatingNum.equals("") && !strRatingSum.equals("")) {
                                // The clamp turns a server count of 0 into 1, so a sum of 0 shows
                                // 0 stars rather than dividing by zero.
                                m_iRatingNum = Math.max(1, Integer.parseInt(strRatingNum));
                                m_iRatingSum = Integer.parseInt(strRatingSum);
                                mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2);
                                LogEx.d("GetStarRatingDataLoader", "m_iRatingSum: " + Integer.toString(m_iRatingSum));
                                LogEx.d("GetStarRatingDataLoader", "m_iRatingNum: " + Integer.toString(m_iRatingNum));
                                LogEx.d("GetStarRatingDataLoader",
                                        Float.toString((float) m_iRatingSum / m_iRatingNum / 2));
                            }
                        } else {
                            m_iRatingNum = 1;
                            m_iRatingSum = 0;
                            mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2);
                        }
                    } else {
                        m_iRatingNum = 1;
                        m_iRatingSum = 0;
                        mRatingBarShowResult.setRating((float) m_iRatingSum / m_iRatingNum / 2);
                    }
                }
            }

        };


        // Looks up the series bookmark. Its "breakpoint" acts as a 1-based episode number that
        // selects which child's details are fetched for the play and preview buttons. A failed
        // lookup or an unparsable value leaves position at 0, which selects the first child.
        mVodBookMarkOpt = new VodBookMarkOpt(mStrSeriesContentcode, mStrSeriesColumnCode, "4") {
            @Override
            public void showView(BaseRequest arg0, BaseResponse rsp) {
                if (rsp != null) {
                    int errorCode = rsp.getResultCode();
                    int position = 0;
                    if (errorCode == 0) {
                        String breakPoint = (String) rsp.getResponseDataList().get(0).get("breakpoint");
                        LogEx.d("VodBookMarkOpt", "breakPoint: " + breakPoint);

                        try {
                            position = Integer.parseInt(breakPoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Example: breakpoint "3" selects mChildList index 2; breakpoint "0" or a
                    // failed lookup selects index 0.
                    if (mChildList != null && !mChildList.isEmpty() && mChildList.size() >= position) {
                        String contentCode;
                        String columnCode;

                        if (position == 0) {
                            // Index 0 is also used when the breakpoint is 0.
                            contentCode = mChildList.get(position).get("contentcode");
                            columnCode = mChildList.get(position).get("columncode");
                        } else {
                            contentCode = mChildList.get(position - 1).get("contentcode");
                            columnCode = mChildList.get(position - 1).get("columncode");
                        }

                        // Fetches the details of the chosen child. Every entry whose video type is
                        // "20" becomes the trailer and enables the preview button, and the first
                        // non-trailer entry becomes the episode for the play button. A trailer
                        // also fills m_seriesSingleRsp while that is still null, which lets
                        // gotoPlay pass its null check when the result holds only a trailer.
                        mVodDetailByContentLoader = new VodDetailByContentLoader(contentCode, columnCode) {
                            @Override
                            public void showView(BaseRequest arg0, BaseResponse rsp) {
                                if (rsp == null) {
                                    LogEx.w(LOG_TAG, "rsp is null!");
                                } else {
                                    int iReturnCode = rsp.getResultCode();
                                    if (iReturnCode == 0) {
                                        if (m_vodDetailListRsp == null) {
                                            m_vodDetailListRsp = new VodDetailRspList();
                                        }
                                        m_vodDetailListRsp.setVodChildQueryRspList(VodUtil.getDetailQueryResult(rsp.getResponseDataList()));
                                        if (m_vodDetailListRsp != null
                                                && m_vodDetailListRsp.getVodChildQueryRspList() != null
                                                && m_vodDetailListRsp.getVodChildQueryRspList().size() > 0) {
                                            int count = 0;
                                            for (int i = 0; i < m_vodDetailListRsp.getVodChildQueryRspList().size(); i++) {
                                                if (m_vodDetailListRsp.getVodChildQueryRspList().get(i).getVideoType()
                                                        .equals("20")) {
                                                    m_seriesTailerRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                                    mbtnPreview.setBackgroundDrawable(mMainActivity.getResources()
                                                            .getDrawable(R.drawable.popup_btn_green_style));
                                                    mbtnPreview.setClickable(true);
                                                    if (m_seriesSingleRsp == null)
                                                        m_seriesSingleRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                                } else {
                                                    if (count == 0)
                                                        m_seriesSingleRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                                    ++count;
                                                }

                                            }

                                        }
                                    } else if (iReturnCode == 50991021) {
                                        LogEx.w(LOG_TAG, "the vodTrailer is null! iReturnCode: " + iReturnCode);
                                    } else {
                                        LogEx.w(LOG_TAG, "handleDetailQueryResult,load the vodTrailer failed!iErrorCode:" + iReturnCode);
                                    }
                                }
                            }
                        };
                        mVodDetailByContentLoader.load();
                    }
                }
            }
        };
    }

    /**
     * Starts the three independent queries. The child-list loader is started with prepareAllData,
     * and its first-page callback sets off the bookmark and batch detail queries.
     */
    private void startLoader() {

        if (mFavoriteSearchLoader != null) {
            mFavoriteSearchLoader.load();
        }
        mGetVodStarRatingDataLoader.load();
        if (mVodSeriesChildDataLoader != null) {
            mVodSeriesChildDataLoader.prepareAllData();
        }
    }

    /**
     * Fetches the details of one batch per call and makes the next call from the response
     * callback. Batches are therefore requested strictly in order, and results are appended to
     * mSeriesSignelList in child-list order. The call after the last batch finds the index past
     * the end and stops. A null response ends the chain, because the next call is made only inside
     * the non-null branch.
     */
    public void getSeriesDetailInfo(final List<String> contentCodeList, final List<String> columnCodeList) {
        ++allChildSearchNum;

        if (allChildSearchNum < contentCodeList.size()) {
            String contentCode = contentCodeList.get(allChildSearchNum);
            String columnCode = columnCodeList.get(allChildSearchNum);
            // Drops the trailing comma left by the batching loop, turning "a,b," into "a,b".
            contentCode = contentCode.substring(0, contentCode.length() - 1);
            columnCode = columnCode.substring(0, columnCode.length() - 1);

            LogEx.d(LOG_TAG, "contentCode: " + contentCode);
            LogEx.d(LOG_TAG, "columnCode: " + columnCode);

            mVodDetailByContentLoader = new VodDetailByContentLoader(contentCode, columnCode) {
                @Override
                public void showView(BaseRequest arg0, BaseResponse rsp) {
                    if (rsp != null) {
                        int iReturnCode = rsp.getResultCode();
                        if (iReturnCode == 0) {
                            if (m_vodDetailListRsp == null) {
                                m_vodDetailListRsp = new VodDetailRspList();
                            }
                            // Each response replaces the shared holder's list with this batch's
                            // entries. They are then copied into mSeriesSignelList, which is what
                            // accumulates across batches.
                            m_vodDetailListRsp.setVodChildQueryRspList(VodUtil.getDetailQueryResult(rsp
                                    .getResponseDataList()));
                            if (m_vodDetailListRsp != null && m_vodDetailListRsp.getVodChildQueryRspList() != null
                                    && m_vodDetailListRsp.getVodChildQueryRspList().size() > 0) {
                                for (int i = 0; i < m_vodDetailListRsp.getVodChildQueryRspList().size(); i++) {
                                    m_seriesVodRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                    mSeriesSignelList.add(m_seriesVodRsp);
                                }
                            }
                        } else if (iReturnCode == 50991021) {
                            LogEx.w(LOG_TAG, "the vodTrailer is null! iReturnCode: " + iReturnCode);
                        } else {
                            LogEx.w(LOG_TAG, "handleDetailQueryResult,load the vodTrailer failed!iErrorCode:" + iReturnCode);
                        }

                        getSeriesDetailInfo(contentCodeList, columnCodeList);
                    }
                }
            };

            if (mVodDetailByContentLoader != null) {
                mVodDetailByContentLoader.clear();
                mVodDetailByContentLoader.load();
            }
        }
    }

    /**
     * Looks up and scales the views, then registers the click handlers. The static layout fields
     * are set here, so operationBackButton works only after a view has been bound.
     */
    private void bindWidget(View view) {
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_layout));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_bottom_icon));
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

        /*获得主布局的layout*/
        mMainLayout = (LinearLayout) view.findViewById(R.id.vod_series_detail_layout_top);
        DisplayManager.scaleView(mMainLayout);
        /*获得主Fragment布局的layout*/
        mFragmentLayout = (FrameLayout) view.findViewById(R.id.series_detail_container);
        DisplayManager.scaleView(mFragmentLayout);

        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_layout_top_one));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_summary));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_rating));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_duration_audio));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_audio));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_tvew_audio_title));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_price));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_price_inner));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_tvew_price));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_button_layout));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_detail_info));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_scrollview_new));
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_activity_scrollview_new_inner));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_director));
        DisplayManager.scaleView(view.findViewById(R.id.vod_series_detail_actor));

        mimgPoster = (ImageView) view.findViewById(R.id.vod_detail_poster);
        DisplayManager.scaleView(mimgPoster);
        mtxtSeriesName = (TextView) view.findViewById(R.id.vod_detail_program_name);
        DisplayManager.scaleView(mtxtSeriesName);
        mimgViewRatingImage = (ImageView) view.findViewById(R.id.vod_series_detail_rating_image);
        DisplayManager.scaleView(mimgViewRatingImage);
        mRatingBarShowResult = (RatingBar) view.findViewById(R.id.vod_series_detail_ratebar);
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
        mscrollAll.setVerticalFadingEdgeEnabled(true);
        mscrollAll.setFadingEdgeLength(140);
        txtViewDescription = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_synopsis);
        DisplayManager.scaleView(txtViewDescription);
        txtViewLead = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_director);
        DisplayManager.scaleView(txtViewLead);
        txtViewActor = (TextView) view.findViewById(R.id.vod_detail_activity_tvew_cast);
        DisplayManager.scaleView(txtViewActor);
        mhListView = (HListView) view.findViewById(R.id.vod_series_num_nav_hlistview);

        setOnClickListener();

        // Greys out and disables the play button unless bit 0x02 of the head's mediaservices value
        // is set. Example: "3" gives 3 & 2 = 2 and keeps the button active; "1" gives 0 and
        // disables it. An empty or non-numeric value leaves imedia at 0, which also disables it.
        if (m_seriesHeadDetailRsp != null) {
            int imedia = 0;
            String mediaService = m_seriesHeadDetailRsp.getMediaservices();
            try {
                imedia = Integer.parseInt(mediaService);
            } catch (Exception e) {
                e.printStackTrace();

            }

            int imediaResult = (imedia & 0x02);
            if (StringUtil.isEmptyString(mediaService) || imediaResult != 2) {
                if (getActivity() != null) {
                    mbtnPlay.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.popup_btn_gray_style));
                    mbtnPlay.setClickable(false);
                }
            }
        }
    }

    /**
     * Every handler first applies the shared 500 ms double-click guard. Because of Math.abs, a
     * click is also dropped if the clock has moved back by up to 500 ms.
     */
    private void setOnClickListener() {

        mLinearLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like entry acts as a share action. Guests are sent to the login check; other
                // users share a text made of the user ID, two localised hints and the series name.
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                    } else {
                        String userId = SDKLoginMgr.getInstance().getUserInfo("UserID");
                        String text = userId + " " + mMainActivity.getResources().getString(R.string.vod_detail_activity_share_text_hint1)
                                + " " + mStrProgramName + " " + mMainActivity.getResources().getString(R.string.vod_detail_activity_share_text_hint2);
                        Commons.share(getActivity(), text);
                    }
                }
            }
        });
        // Guests are sent to the login check. For other users, the current mbIsFavourite value
        // chooses delete or add, both for the series favourite type at position "0". The flag and
        // icon change only when the loader's response reports success.
        mLinearLayoutFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else if (mbIsFavourite) {
                        mSeriesFavoriteDeleteDataLoader.setFavoriteType(String.valueOf(FavoriteType.TYPE_FAVORITE_SERIES.getIntValue()));
                        mSeriesFavoriteDeleteDataLoader.setContentCode(mStrSeriesContentcode);
                        mSeriesFavoriteDeleteDataLoader.setColumnCode(mStrSeriesColumnCode);
                        mSeriesFavoriteDeleteDataLoader.setPostion(String.valueOf(0));
                        mSeriesFavoriteDeleteDataLoader.load();
                    } else {
                        mSeriesFavoriteAddDataLoader.setFavoriteType(String.valueOf(FavoriteType.TYPE_FAVORITE_SERIES.getIntValue()));
                        mSeriesFavoriteAddDataLoader.setContentCode(mStrSeriesContentcode);
                        mSeriesFavoriteAddDataLoader.setColumnCode(mStrSeriesColumnCode);
                        mSeriesFavoriteAddDataLoader.setTerminalFlag("2");
                        mSeriesFavoriteAddDataLoader.setPostion(String.valueOf(0));
                        mSeriesFavoriteAddDataLoader.load();
                    }

                }
            }
        });

        // Opens the rating dialog preset to the current average. Once the activity behind the weak
        // reference has been collected, the click does nothing. A rating is sent only when the
        // dialog reports a click with a value other than -1.
        mLinearLayoutRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用500毫秒屏蔽双击事件
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();
                    if (mWeakReferenceContext != null && mWeakReferenceContext.get() != null) {
                        Context context = mWeakReferenceContext.get();
                        float fstarLevel = (float) m_iRatingSum / m_iRatingNum / 2;
                        LogEx.d(LOG_TAG, "get fstarLevel : " + fstarLevel);
                        mRatingBarDialog = IPTVClientUtil.getRatingDialogInstance(context, fstarLevel,
                                new RatingBarDialog.IRatingBarDialog() {
                                    @Override
                                    public void onSetRatingNum(float fRatingNum, boolean isClicked) {
                                        // The dialog's star value is doubled into the integer
                                        // scale sent to the server, so 4.5 stars becomes 9.
                                        if ((int) fRatingNum != -1 && isClicked) {
                                            m_iAddRating = (int) (2 * fRatingNum);

                                            mAddUserStarRatingDataLoader.setStarRating(m_iAddRating);
                                            mAddUserStarRatingDataLoader.load();
                                            LogEx.d(LOG_TAG, "mAddUserStarRatingDataLoader start");
                                        } else {
                                            LogEx.w(LOG_TAG, "no rating get " + String.valueOf(mRatingBarDialog.getClass()));
                                        }
                                    }

                                });
                    }
                }
            }
        });

        // Guests only get the login check. In both directions a password prompt comes first:
        // unlocking uses the delete checker and locking uses the add checker, and their success
        // callbacks in initData send the actual request.
        mLinearLayoutLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    // 若是游客，所有操作均无效
                    if (LoginImplement.mIsGuestLogin) {
                        mMainActivity.isUserLogined();
                        LogEx.d(LOG_TAG, "is guest, please onload");
                    } else if (mbIsLock) {

                        mLimitDeleteLevelLockUtil.showPasswdInputWindowAndCheck();
                    } else {

                        mLimitAddLevelLockUtil.showPasswdInputWindowAndCheck();
                    }

                }
            }
        });

        // Authorises and plays the chosen episode. The preview flag is reset even when the click
        // is dropped, so gotoPlay takes the episode branch. Nothing happens until the bookmark
        // path has set m_seriesSingleRsp and its mediaservices value has bit 0x02 set.
        mbtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mbIsPreview = false;
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    if (m_seriesSingleRsp != null) {
                        int imedia = 0;
                        String strMediaServices = m_seriesSingleRsp.getMediaservices();
                        try {
                            imedia = Integer.parseInt(strMediaServices);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int imediaResult = (imedia & 0x02);
                        if (!StringUtil.isEmptyString(strMediaServices)
                                && imediaResult == 2) {
                            // Mode 2, with the guest flag passed through. Once the first
                            // authorisation answer has cleared isAuthOnly, a successful
                            // receiveOrderRsp calls gotoPlay.
                            Map<String, Object> mapAuthParams = getSinglePopupMapParams(m_seriesSingleRsp.getProgramCode(),
                                    m_seriesSingleRsp.getProgramName(), m_seriesSingleRsp.getColumnCode());

                            LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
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

        // Plays the trailer with no authorisation step. The preview flag is raised only for the
        // synchronous gotoPlay call, so that gotoPlay takes the trailer branch, and is lowered
        // straight after.
        mbtnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    if (m_seriesTailerRsp != null) {
                        getChildFragmentManager();
                        mbIsPreview = true;
                        LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                        gotoPlay();
                        mbIsPreview = false;
                    }
                }

            }
        });

        // Highlights the tapped page label. Once every batch's details have arrived, it hides the
        // main layout and shows the child container holding the single-episode fragment. Before
        // that, only the highlight changes.
        mhListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                if (Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500L) {
                    LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                } else {
                    mlLastClickTime = System.currentTimeMillis();

                    miCurrentPosition = position;
                    mSeriesNumNavigationAdapter.notifyDataSetChanged();

                    if (mSeriesSignelList != null && (mSeriesSignelList.size() >= mChildList.size())) {
                        mMainLayout.setVisibility(View.GONE);
                        mFragmentLayout.setVisibility(View.VISIBLE);
                        String description="VodSeriesSingleDetailFragmentNew";
                        // A fragment found by tag is reused; otherwise a new one is built from the
                        // page labels, the tapped page position and the episode details. The
                        // setters below run on either instance, so both receive the current season
                        // and series codes.
                        mVodSeriesSingleDetailFragmentNew = (VodSeriesSingleDetailFragmentNew) getChildFragmentManager().findFragmentByTag(description);
                        if(mVodSeriesSingleDetailFragmentNew == null){
                            mVodSeriesSingleDetailFragmentNew = new VodSeriesSingleDetailFragmentNew(mlistSeriesNum, position, mSeriesSignelList);
                        }
                        int season = 0;
                        try{
                            if(m_seriesHeadDetailRsp != null){
                                // A missing or non-numeric series season leaves the season at 0.
                                season = Integer.parseInt(m_seriesHeadDetailRsp.getSeriesSeason());
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }

                        mVodSeriesSingleDetailFragmentNew.setSeriesSeasonHeadColumnCode(strSeriesSeasonHeadColumnCode);
                        mVodSeriesSingleDetailFragmentNew.setSeriesSeasonHeadContentCode(strSeriesSeasonHeadContentCode);
                        mVodSeriesSingleDetailFragmentNew.setSeasonNum(season);
                        mVodSeriesSingleDetailFragmentNew.setSeriesHeadProgramName(mStrProgramName);
                        mVodSeriesSingleDetailFragmentNew.setSeriesHeadContentCode(mStrSeriesContentcode);
                        mVodSeriesSingleDetailFragmentNew.setSeriesHeadColumnCode(mStrSeriesColumnCode);
                        /*下面这两个函数是用来切换两个Fragment部分的*/
                        FragmentManager manager = getChildFragmentManager();
                        FragmentTransaction transation = manager.beginTransaction();
                        transation.replace(R.id.series_detail_container, mVodSeriesSingleDetailFragmentNew);
                        transation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transation.commit();

                        LogEx.d(LOG_TAG, "mhListView onclick position is : " + position);

                    }
                }
            }
        });
    }

    /**
     * Fills the header views from the head response. Empty or null fields get a blank or a
     * label-only text rather than being hidden. The exceptions are an unknown rating id, which
     * hides the rating image, and isComFromSingle, which hides the favourite and lock entries.
     */
    private void fillViewInfo(VodDetailRsp seriesHeadDetailRsp) {
        if (seriesHeadDetailRsp == null) {
            LogEx.w(LOG_TAG, "Selected vod Info is null.");
        } else {
            String posterUrl = seriesHeadDetailRsp.getPosterPath();
            if (!StringUtil.isEmptyString(posterUrl))
            {
                ImageDisplayMgr.getInstance().showImageView(posterUrl, mimgPoster);
            }
            else {
                try {
                    mimgPoster.setImageDrawable(mMainActivity.getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster));
                    LogEx.w(LOG_TAG, "poster url in null , can not find poster");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mtxtSeriesName.setText(seriesHeadDetailRsp.getProgramName());

            // Builds "<label> <season> | <release date> | <genre>", appending each piped part only
            // when it is present. Without a season, the label is followed by two spaces.
            String strDurationYearGenre = "";
            if (!StringUtil.isEmptyString(seriesHeadDetailRsp.getSeriesSeason())) {
                strDurationYearGenre = mMainActivity.getResources().getString(
                        R.string.vod_detail_series_item_hint1) + " " + seriesHeadDetailRsp.getSeriesSeason();
            } else {
                strDurationYearGenre = mMainActivity.getResources().getString(
                        R.string.vod_detail_series_item_hint1) + "  ";
            }

            if (!StringUtil.isEmptyString(seriesHeadDetailRsp.getReleaseDate())) {
                strDurationYearGenre = strDurationYearGenre + " | " + seriesHeadDetailRsp.getReleaseDate();
            }

            if (!StringUtil.isEmptyString(seriesHeadDetailRsp.getGenre())) {
                strDurationYearGenre = strDurationYearGenre + " | " + seriesHeadDetailRsp.getGenre();
            }

            txtViewDurationYearGenre.setText(strDurationYearGenre);
            if (StringUtil.isEmptyString(seriesHeadDetailRsp.getAudioLang())) {
                mnTxtvewAudioInfo.setText(" ");
            } else {
                mnTxtvewAudioInfo.setText(seriesHeadDetailRsp.getAudioLang());
                LogEx.d(LOG_TAG, "seriesHeadDetailRsp.getAudioLang():" + seriesHeadDetailRsp.getAudioLang());

                mnTxtvewAudioInfo.setText(seriesHeadDetailRsp.getAudioLang().toString());
            }

            // The price goes through getDollorPrice with the format from initData. An ordered
            // title keeps its price, struck through and shown with the ordered hint. The first
            // authorisation response refreshes this text later.
            if (!StringUtil.isEmptyString(seriesHeadDetailRsp.getPrice())) {
                String price = CommonMethodUtil.getDollorPrice(seriesHeadDetailRsp.getPrice(), mStrFormat);
                if (seriesHeadDetailRsp.getIsOrdered()) {
                    txtViewPrice.setText(" " + price);
                    txtViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
                    txtViewPrice.getPaint().setAntiAlias(true);
                    txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_ordered_price_hint));
                } else {
                    txtViewPrice.setText(" " + price);
                    txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_order_price_hint));
                }
            } else {
                txtViewPrice.setText(" Rs 0");
            }

            if (seriesHeadDetailRsp.getDescription() != null) {
                txtViewDescription.setText(getActivity().getResources().getString(
                        R.string.vod_detail_description_head)
                        + seriesHeadDetailRsp.getDescription());
            } else {
                txtViewDescription.setText(" ");
                LogEx.w(LOG_TAG, "Selected DetailDescribed is null.");
            }

            if (seriesHeadDetailRsp.getDirector() != null) {
                txtViewLead.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_lead) + " "
                        + seriesHeadDetailRsp.getDirector());
            } else {
                txtViewLead.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_lead));
                LogEx.w(LOG_TAG, "Selected director is null.");
            }

            if (seriesHeadDetailRsp.getActor() != null) {
                txtViewActor.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_actor) + " "
                        + seriesHeadDetailRsp.getActor());
            } else {
                txtViewActor.setText(mMainActivity.getResources().getString(R.string.vod_detail_text_actor));
                LogEx.w(LOG_TAG, "Selected Actor is null.");
            }

            // hasPreview comes from the caller. When it is false, the preview button is disabled
            // here and is enabled again only when the bookmark path finds a trailer.
            if (!hasPreview) {
                mbtnPreview.setClickable(false);
                mbtnPreview.setBackgroundDrawable(mMainActivity.getResources()
                        .getDrawable(R.drawable.popup_btn_gray_style));
            }

            // Only the rating ids 1, 2, 4, 8 and 16 map to an image; any other id hides the image
            // view.
            switch (seriesHeadDetailRsp.getRatingId()) {
                case 1:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating1));
                    break;
                case 2:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating2));
                    break;
                case 4:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating4));
                    break;
                case 8:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating6));
                    break;
                case 16:
                    mimgViewRatingImage.setImageDrawable(mMainActivity.getResources().getDrawable(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_rating16));
                    break;
                default:
                    mimgViewRatingImage.setVisibility(View.GONE);
                    break;
            }

            mLinearLayoutLike.setVisibility(View.VISIBLE);

            if (isComFromSingle) {
                mLinearLayoutFav.setVisibility(View.GONE);
            } else {
                mLinearLayoutFav.setVisibility(View.VISIBLE);
            }

            // Guests always see the add state, even when the flag is set, which matches the
            // favourite query callback.
            if (mbIsFavourite) {
                if (LoginImplement.mIsGuestLogin) {
                    mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav));
                    LogEx.d(LOG_TAG, "is guest, please onload");

                }else {
                    mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                }
            } else {
                mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite));
                mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav));
            }

            mLinearLayoutRate.setVisibility(View.VISIBLE);

            // A configuration switch hides the lock entry but keeps its space (INVISIBLE).
            // Otherwise isComFromSingle removes the entry from the layout (GONE).
            if (ClientSwithConfig.isVodLockHidden()) {
                mLinearLayoutLock.setVisibility(View.INVISIBLE);
            } else {
                if (isComFromSingle) {
                    mLinearLayoutLock.setVisibility(View.GONE);
                } else {
                    mLinearLayoutLock.setVisibility(View.VISIBLE);
                }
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
     * Creates a new player fragment on each call and records it so that destroy can release it.
     * mbIsPreview chooses between the trailer, stamped with video type "20", and the episode,
     * stamped with "28". Both are given the series and season head content codes before the
     * little-window helper plays them. Nothing plays unless m_seriesSingleRsp is set and an
     * activity is attached, even for a trailer.
     */
    private void gotoPlay() {
        FragmentManager manager = getChildFragmentManager();

        BasePlayerFragment player = new VOPlayerFragment();
        mPlayerFragment = player;
        // The target fragment links the player back to this fragment, which is also passed as the
        // little-window listener.
        player.setTargetFragment(this, 0);

        if (m_seriesSingleRsp != null && this.getActivity() != null && player != null) {
            if (mbIsPreview) {
                m_seriesTailerRsp.setVideoType("20");
                m_seriesTailerRsp.setSeriesContentCode(mStrSeriesContentcode);
                m_seriesTailerRsp.setTotalSeriesContentCode(strSeriesSeasonHeadContentCode);
                CommUtil.playTrailerInLittleWindow(playMgr, m_seriesTailerRsp, this.getActivity(), false, manager, 0, player, this);
            } else {
                m_seriesSingleRsp.setVideoType("28");
                m_seriesSingleRsp.setSeriesContentCode(mStrSeriesContentcode);
                m_seriesSingleRsp.setTotalSeriesContentCode(strSeriesSeasonHeadContentCode);
                CommUtil.playVideoInLitteWindows(playMgr, m_seriesSingleRsp, this.getActivity(), false, manager, 0, player, true, this);
            }
        }
    }

    /**
     * @param serireNum 剧集的集数，用来计算显示多少个集数选择菜单
     */
    private void showNavigationSeriesNum(String serireNum) {
        LogEx.d("VodSeriesDetailFragmentNew", "showNavigationSeriesNum start, serireNum = " + serireNum);
        // Builds one label per full page of miNumPerPage episodes, then a final partial page.
        // Example with 23: j = 2 gives "1~10" and "11~20", and 23 % 10 = 3 adds "21~23". 20 gives
        // only the two full pages, and 7 gives "1~7". An empty or "0" count adds nothing and sets
        // no adapter.
        if (!StringUtil.isEmptyString(serireNum) && !serireNum.equals("0")) {
            int iSeriesNum = Integer.parseInt(serireNum);
            /*根据获得子集的数量列出分页的文案*/
            if (iSeriesNum <= miNumPerPage) {
                String strShowText = "1~" + iSeriesNum;
                mlistSeriesNum.add(strShowText);
            } else {
                int j = iSeriesNum / miNumPerPage;
                for (int i = 1; i < j + 1; i++) {
                    String strShowText = (i - 1) * miNumPerPage + 1 + "~" + miNumPerPage * i;
                    mlistSeriesNum.add(strShowText);
                }
                if (iSeriesNum % miNumPerPage > 0) {
                    String strShowText = miNumPerPage * j + 1 + "~" + iSeriesNum;
                    mlistSeriesNum.add(strShowText);
                }
            }
            // The adapter is built on the shared mlistSeriesNum list and set only while an
            // activity is attached.
            if (getActivity() != null) {
                mSeriesNumNavigationAdapter = new SeriesNumNavigationAdapter(getActivity(), mlistSeriesNum);
                mhListView.setAdapter(mSeriesNumNavigationAdapter);
            }

        }
    }


    public VodDetailRsp getSeriesHeadDetailRsp() {
        return m_seriesHeadDetailRsp;
    }

    /**
     * Must be called before the fragment's view is created. The codes are copied from it while the
     * view is built, so setting it later does not change what the loaders already hold.
     */
    public void setSeriesHeadDetailRsp(VodDetailRsp seriesHeadDetailRsp) {
        this.m_seriesHeadDetailRsp = seriesHeadDetailRsp;
    }

    public VodDetailRsp getSeriesSingleRsp() {
        return m_seriesSingleRsp;
    }

    public void setSeriesSingleRsp(VodDetailRsp m_seriesSingleRsp) {
        this.m_seriesSingleRsp = m_seriesSingleRsp;
    }

    public boolean isHasPreview() {
        return hasPreview;
    }

    public void setHasPreview(boolean hasPreview) {
        this.hasPreview = hasPreview;
    }

    public VodDetailRsp getSeriesTailerRsp() {
        return m_seriesTailerRsp;
    }

    public void setSeriesTailerRsp(VodDetailRsp seriesTailerRsp) {
        this.m_seriesTailerRsp = seriesTailerRsp;
    }

    public String getSeriesNum() {
        return mStrSeriesNum;
    }

    public void setmSeriesNum(String seriesNum) {
        this.mStrSeriesNum = seriesNum;
    }

    public String getIpLimitFlag() {
        return mstrIpLimitFlag;
    }

    /**
     * The IP limit flag is sent only in the single-episode authorisation parameters.
     */
    public void setIpLimitFlag(String strIpLimitFlag) {
        this.mstrIpLimitFlag = strIpLimitFlag;
    }

    public String getSeriesSeasonHeadContentCode() {
        return strSeriesSeasonHeadContentCode;
    }

    public void setSeriesSeasonHeadContentCode(String seriesSeasonHeadContentCode) {
        this.strSeriesSeasonHeadContentCode = seriesSeasonHeadContentCode;
    }

    public String getSeriesSeasonHeadColumnCode() {
        return strSeriesSeasonHeadColumnCode;
    }

    public void setSeriesSeasonHeadColumnCode(String seriesSeasonHeadColumnCode) {
        this.strSeriesSeasonHeadColumnCode = seriesSeasonHeadColumnCode;
    }

    public int getSeasonNum() {
        return miSeasonNum;
    }

    public void setSeasonNum(int seasonNum) {
        this.miSeasonNum = seasonNum;
    }

    public boolean isComFromSingle() {
        return isComFromSingle;
    }

    /**
     * fillViewInfo reads this to hide the favourite and lock entries.
     */
    public void setComFromSingle(boolean isComFromSingle) {
        this.isComFromSingle = isComFromSingle;
    }

    /**
     * Tells gotoPlay whether to play the trailer. It is raised only around the preview click's
     * gotoPlay call, and the play click and destroy clear it.
     */
    private boolean mbIsPreview = false;

    /**
     * Handles order-window results. The first answer after onCreateView only updates the price
     * (struck through on code 0) and clears isAuthOnly. Later answers come from the play button
     * and start playback. A null response changes nothing, so isAuthOnly stays true.
     */
    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext,
                                Map<String, Object> mapParams) {
        if (rsp == null) {
            LogEx.w(LOG_TAG, "rsp is null");
        } else {
            int errorCode = rsp.getResultCode();
            LogEx.d("VodSeriesDetailFragmentNew", "receiveOrderRsp iResultCode=" + errorCode);
            String purchasetype = mOrderWindow.getPurchaseType();
            if (null == purchasetype) {
            }

            if (isAuthOnly) {
                if (!StringUtil.isEmptyString(m_seriesHeadDetailRsp.getPrice())) {
                    String price = CommonMethodUtil.getDollorPrice(m_seriesHeadDetailRsp.getPrice(), mStrFormat);
                    if (errorCode == 0) {
                        txtViewPrice.setText(" " + price);
                        txtViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 添加删除线
                        txtViewPrice.getPaint().setAntiAlias(true);
                        txtViewPriceHint.setText(mMainActivity.getResources().getString(
                                R.string.vod_detail_ordered_price_hint));
                    } else {
                        txtViewPrice.setText(" " + price);
                        txtViewPriceHint.setText(mMainActivity.getResources().getString(
                                R.string.vod_detail_order_price_hint));
                    }

                } else {
                    txtViewPrice.setText(" Rs 0.00");
                }

                isAuthOnly = false;

            } else {
                LogEx.d("VodSeriesDetailFragmentNew", "ordersuccess receiveOrderRsp");
                // 70116614 is accepted alongside 0 as a go-ahead to play; any other code after the
                // initial check leaves playback unstarted.
                if (errorCode == 0 || 70116614 == errorCode) {
                    gotoPlay();
                }
            }
        }
    }

    /**
     * Handles a failed authorisation. During the initial check it shows the price without
     * strike-through, with the order hint, and clears isAuthOnly. After that, a guest is sent to
     * the login check and other users get no feedback here.
     */
    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext, Map<String, Object> mapParams) {
        LogEx.i("VodSeriesDetailFragmentNew", "receiveOrderRsp failed");
        if (isAuthOnly) {
            if (!StringUtil.isEmptyString(m_seriesHeadDetailRsp.getPrice())) {
                String price = CommonMethodUtil.getDollorPrice(m_seriesHeadDetailRsp.getPrice(), mStrFormat);
                txtViewPrice.setText(" " + price);
                txtViewPriceHint.setText(mMainActivity.getResources().getString(R.string.vod_detail_order_price_hint));
            } else {
                txtViewPrice.setText(" " + "Rs 0");
            }

            isAuthOnly = false;
        } else {
            if (LoginImplement.mIsGuestLogin) {
                ((MainFragmentBaseActivity) getActivity()).isUserLogined();
            }
        }
    }

    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond, Map<String, Object> m_mapPrevuParams) {
    }

    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {

    }


    /**
     * Authorisation parameters for the series head: its series program code, column code and name,
     * with content type "14" and isplay "0". Returns null when no head response is set.
     */
    private Map<String, Object> getPopupMapParams() {
        if (m_seriesHeadDetailRsp == null) {
            return null;
        }

        LogEx.d(LOG_TAG, "mStrColumnCode  " + mStrSeriesColumnCode + "  programcode  "
                + m_seriesHeadDetailRsp.getSeriesProgramCode() + "  programName  " + mStrProgramName);

        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("programcode", m_seriesHeadDetailRsp.getSeriesProgramCode());
        mapParams.put("columncode", mStrSeriesColumnCode);
        mapParams.put("programname", mStrProgramName);
        mapParams.put("contenttype", "14");
        mapParams.put("isplay", "0");
        LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);
        return mapParams;
    }

    /**
     * Parameters for playing one episode, with content type "10", isplay "1" and the IP limit flag
     * set by the caller, which may be null.
     */
    private Map<String, Object> getSinglePopupMapParams(String programcode, String programName, String columnCode) {
        LogEx.d(LOG_TAG, "mStrColumnCode  " + columnCode + "  programcode  " + programcode + "  programName  " + programName);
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

    @Override
    public void onWillPlay() {

    }

    /**
     * Restores the series page after the single-episode view: shows the main layout, hides the
     * child container and removes its views. It acts on the views bound by the latest bindWidget
     * call, so it must be called only after a view has been bound.
     */
    public static void operationBackButton() {
        mMainLayout.setVisibility(View.VISIBLE);
        mFragmentLayout.setVisibility(View.GONE);
        mFragmentLayout.removeAllViews();
    }

    // ************ add or delete favorite **************************************

    class SeriesFavoriteAddDataLoader extends FavoriteAddDataLoader {

        public SeriesFavoriteAddDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void resetView() {
        }

        /**
         * Applies the add-favourite result. Codes 0, 70116905 and 80118910 mark the series as
         * favourite and show the cancel label; they also flag the source fragment for refresh when
         * one is set. Codes 80118905, 80118906 and 80118909 show a toast built from the full-list
         * message, the server text and the code. Code 4, and any other code, leaves the state
         * unchanged. The response must be non-null here.
         */
        @Override
        public void showView(BaseRequest arg0, BaseResponse arg1) {
            int erroCode = arg1.getResultCode();
            String errorMsg = arg1.getErrorMsg();
            switch (erroCode) {
                case 0:
                case 70116905: {
                    LogEx.d(LOG_TAG, "add favourite success");
                    if (getFromFragment() != null) {
                        getFromFragment().setNeedRefresh(true);
                    }
                    mbIsFavourite = true;
                    mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                    break;
                }
                case 4: {
                    break;
                }
                case 80118905:
                case 80118906:
                case 80118909: {
                    ShowMsg.showToast(
                            getActivity(),
                            ClientErrCode.getString(
                                    mMainActivity.getResources().getString(R.string.vod_detail_activity_fav_add_full)
                                            + errorMsg + erroCode, erroCode));
                    break;
                }

                case 80118910: {
                    if (getFromFragment() != null) {
                        getFromFragment().setNeedRefresh(true);
                    }
                    mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite_cancel));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav_added));
                    mbIsFavourite = true;
                    break;
                }

                default: {
                    LogEx.d(LOG_TAG, "Add Favourite Error, " + erroCode);
                }
            }

        }
    }

    class SeriesFavoriteDeleteDataLoader extends FavoriteDeleteDataLoader {

        public SeriesFavoriteDeleteDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void resetView() {
        }

        /**
         * Codes 0, 70116906 and 80118904 clear the favourite state and flag the source fragment
         * for refresh; any other code leaves the entry as it was.
         */
        @Override
        public void showView(BaseRequest arg0, BaseResponse arg1) {
            int erroCode = arg1.getResultCode();
            switch (erroCode) {
                case 0:
                case 70116906:
                case 80118904: {
                    LogEx.d(LOG_TAG, "delete favorite successfully");
                    if (getFromFragment() != null) {
                        getFromFragment().setNeedRefresh(true);
                    }
                    mbIsFavourite = false;
                    mtxtvewFavorite.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_favorite));
                    mimgViewFavorite.setImageDrawable(mMainActivity.getResources().getDrawable(R.drawable.vod_option_icon_fav));
                    break;
                }
                default: {
                }

            }
        }
    }

    class AddLockLoader extends ContentLockAddDataLoader {

        public AddLockLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void resetView() {
        }

        /**
         * Only code 0 marks the series as locked and swaps the icons; failures are only logged, so
         * the previous state is kept.
         */
        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int errorCode = rsp.getResultCode();
            if (errorCode == 0) {
                LogEx.d(LOG_TAG, "add lock sucessfully");
                mbIsLock = true;
                mtxtvewLock.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_unlock));
                mimgViewLock.setVisibility(View.GONE);
                mimgViewUnlock.setVisibility(View.VISIBLE);

            } else {
                if (getActivity() != null) {
                    // 上锁失败不需要处理
                    LogEx.w(LOG_TAG, "add lock failed");
                }

            }
        }
    }

    class SearchLockStateLoader extends ContentLockSearchDataLoader {

        public SearchLockStateLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void resetView() {
        }

        /**
         * Only 50991021 counts as unlocked; 0 and every other code show the locked state, so a
         * failed query leaves the entry offering to unlock. The mbIsLock value set here decides
         * which password checker the next lock click uses.
         */
        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
            } else {
                int errorCode = rsp.getResultCode();
                if (errorCode == 0) {
                    mbIsLock = true;
                    mtxtvewLock.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");

                } else if (errorCode == 50991021) {
                    mbIsLock = false;
                    mtxtvewLock.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_lock));
                    mimgViewLock.setVisibility(View.VISIBLE);
                    mimgViewUnlock.setVisibility(View.GONE);
                    LogEx.d(LOG_TAG, "content didn't lock , click to lock");
                } else {
                    mbIsLock = true;
                    mtxtvewLock.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_unlock));
                    mimgViewLock.setVisibility(View.GONE);
                    mimgViewUnlock.setVisibility(View.VISIBLE);
                    LogEx.d(LOG_TAG, "content has locked , click to unlock");
                }
            }
        }
    }

    class DeleteLockLoader extends ContentLockDeleteDataLoader {

        public DeleteLockLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public void resetView() {
        }

        /**
         * Code 0 clears the lock state and shows the lock icon; failures are only logged.
         */
        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int errorCode = rsp.getResultCode();
            if (errorCode == 0) {
                mbIsLock = false;
                LogEx.d(LOG_TAG, "delete lock sucessfully");
                mtxtvewLock.setText(mMainActivity.getResources().getString(R.string.vod_detail_button_lock));
                mimgViewLock.setVisibility(View.VISIBLE);
                mimgViewUnlock.setVisibility(View.GONE);
            } else {
                if (getActivity() != null) {
                    // 解锁失败不需要处理
                    LogEx.w(LOG_TAG, "delete lock failed");
                }

            }
        }
    }

    /**
     * Adapter for the page labels. It keeps the list object passed in, so labels added later to
     * mlistSeriesNum appear after notifyDataSetChanged.
     */
    class SeriesNumNavigationAdapter extends CommonListAdapter {
        // 继承Adapter，数据Adapter，此处要保存List的文本数据
        /**
         * 文本数据
         */
        private List<String> mlistSeries = new ArrayList<String>();

        public SeriesNumNavigationAdapter(Context context, List<String> commonList) {
            super(context, commonList);
            mlistSeries = commonList;
            LogEx.d("VodSeriesDetailFragmentNew", "SeriesNumNavigationAdapter created");
        }

        @Override
        public int getCount() {
            return mlistSeries.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the label text.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles rows through the view-holder tag. The row at miCurrentPosition gets white text
         * and an underline drawable; the others get the default colour and no drawable, so a
         * recycled row does not keep an earlier underline.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogEx.d("VodSeriesDetailFragmentNew", "iPosition:" + position);

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.vod_series_navigation_text, null);
                DisplayManager.scaleView(convertView.findViewById(R.id.vod_series_num_navigation));

                viewHolder = new ViewHolder();
                viewHolder.mtxtVeiwSeriesNum = (TextView) convertView.findViewById(R.id.vod_series_navigation_text);
                DisplayManager.scaleView(viewHolder.mtxtVeiwSeriesNum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mtxtVeiwSeriesNum.setText(mlistSeries.get(position));

            Drawable imageUnderline = mMainActivity.getResources().getDrawable(
                    R.drawable.vod_series_underline);

            if (miCurrentPosition == position) {
                viewHolder.mtxtVeiwSeriesNum.setTextColor(mMainActivity.getResources().getColor(R.drawable.white));

                // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
                // are first set to its minimum size; without them the underline would not appear.
                imageUnderline.setBounds(0, 0, imageUnderline.getMinimumWidth(),
                        imageUnderline.getMinimumHeight());
                viewHolder.mtxtVeiwSeriesNum.setCompoundDrawables(null, null, null, imageUnderline);
            } else {
                viewHolder.mtxtVeiwSeriesNum.setTextColor(mMainActivity.getResources().getColor(R.color.vod_navigation_genre_text));
                viewHolder.mtxtVeiwSeriesNum.setCompoundDrawables(null, null, null, null);
            }

            return convertView;
        }

        private class ViewHolder extends CommonViewHolder {
            TextView mtxtVeiwSeriesNum;
        }
    }

}

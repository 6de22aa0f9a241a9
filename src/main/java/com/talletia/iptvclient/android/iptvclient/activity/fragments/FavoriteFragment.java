/*
 * Shows the user's favorites in one list with two tabs, live TV channels and video on demand, and
 * lets the user open, play or delete entries. onCreateView builds three loaders in initData, binds
 * the widgets, attaches click handlers and starts the TV query. Each loader reports back through
 * its onFirstPageDataReady override, which restores the selected row and rebinds the matching
 * adapter. The adapters' getView calls hand each row holder to the loader, whose showView override
 * fills the text and images. Deletion is a chain driven by the shared mListDeletePosition: one
 * delete request is sent per selected position, and the current tab is reloaded once the list runs
 * empty.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.fragments.ChannelProgramDetailFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteTVListLoader;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteVodListLoader;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.ui.CommConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as an OrderWindow callback so that playing a TV favorite goes through ordering and
 * authorization first, and as a ShowMsg callback for the waiting dialog it shows during deletes.
 */
public class FavoriteFragment extends BaseFragment implements OrderWindow.OnOrderCallBack, ShowMsg.IShowMsg
{
	private Context mContext = null;
	
	/**
	 * Compared with the "mediaservices" value of a TV row; either this value or STR_HLS_AND_RTSP
	 * makes the row's play button visible, and any other value hides it.
	 */
	private static final String STR_HLS = "2";
	
	private static final String STR_HLS_AND_RTSP = "3";
    /**
     * 电视播放界面，收藏界面标题布局 
     */
	private RelativeLayout mrlayoutFav = null;              // the RelativeLalyout of the favorite Fragment
	private LinearLayout mllayoutTitle = null;              // title bar on the top of the favorite Fragment
	private TextView mtxtViewTV = null;                     // the TV tab in the top of the favorite Fragment
	private TextView mtxtViewVod = null;                    // the Vod tab in the top of the favorite Fragment
	
	/**
	 * 收藏界面布局  
	 */
	private View mviewFavFragment = null;
	private ListView mlvewFavList = null;                   // the ListView of the Favorites
	
	private RelativeLayout mrlayoutEdit = null;             // the edit RelativeLalyout of the Favorites
	private LinearLayout mllayoutDeleteAndCancel = null;    // the LinearLayout of the Delete and Cancel button
	
	private RelativeLayout mrlayoutDeal = null;             // the deal RelativeLalyout of the Favorites
	private LinearLayout mllayoutDelete = null;             // the delete LinearLayout of the Favorites
	private LinearLayout mllayoutCancel = null;             // the cancel Linearalyout of the Favorites

	
	private TVFavoriteListAdapter mTVFavListAdapter = null;// the adapter of the TV Favorites list
	private VodFavoriteListAdapter mVodFavListAdapter = null;// the adapter of the Vod Favorites list

	private VodDetailFragment mVodDetailFragment;// vod detail page
	private FavoriteTVListLoader mTVFavListLoader = null;  // load the TV Favorites list
	private FavoriteVodListLoader mVodFavListLoader = null;// load the Vod Favorites list
	private FavoriteDeleteDataLoader mFavDeleteLoader = null;// load delete favorite list

	private ShowMsg m_msgshowWaiting = null;
	private CommConfirmDialog mDeleteDialog = null; // the dialog of the delete the Favorites
	private LayoutInflater mInflater = null;

	/**
	 * Row counts copied from the loaders when a first page arrives; they are used only to clamp
	 * miCurSelectPostion into the list.
	 */
	private int miTVListCount = 0;
	private int miVodListCount = 0;
	// Display true on the T page,On the Vod page display false
	private boolean misTVPage = true;
	// Whether to enter in the edit interface
	private boolean misInEditPage = false;
	// TRUE indicate deleting State , FALSE indicate cancel Delete State
	private boolean misDeleteStat = false;
	//在电视收藏的右上角mrlayout上每个IvewDelete被点击进入删除页面  
	private List<Integer> mListDeletePosition = null;// IvewDelete click Position
	/**
	 * Row to scroll to after a list loads. It is set when a row opens a detail page and is reset
	 * to 0 on a tab switch or on a normal load.
	 */
	private int miCurSelectPostion = 0;                // Listview Item when you click Selected position
	/**
	 * Set to true by onRefresh. When true, a finished load keeps miCurSelectPostion (clamped to
	 * the new count) instead of jumping back to row 0.
	 */
	private boolean bIsDeatailReturm = false;               // the statue of return
	private MainFragmentBaseActivity mMainActivity;
	private OrderWindow mOrderWindow; // 引入公列订购授权

	// click time limit parameter
	private long mlLastClickTime = 0;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LogEx.d("Featured","FavoriteFragment create");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		// The root is inflated without a parent; bindWidget then looks up every widget in this
		// view.
		mviewFavFragment = inflater.inflate(R.layout.bookmark_fragment_main, null);
		mInflater = inflater;
		
		if( getActivity() != null){
			mMainActivity = (MainFragmentBaseActivity)getActivity();
			mContext = getActivity();
		}

		// The order matters: initData needs mContext for the waiting dialog, setOnClickListener
		// needs the widgets from bindWidget, and queryTVFavList needs both the loaders and the
		// ListView.
		initData();
		bindWidget();
		setOnClickListener();
		queryTVFavList();
		return mviewFavFragment;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}

	private void initData()
	{
		// Holds the selected row positions of the current tab as boxed Integers. Adapters read it
		// to draw check boxes, and the delete chain empties it one element at a time.
		mListDeletePosition = new ArrayList<Integer>();

		if( getActivity() != null ){
			mOrderWindow = new OrderWindow(getActivity(), this);
		}
		// Created only once, so the one waiting dialog is reused across delete chains.
		if (m_msgshowWaiting == null) {
			m_msgshowWaiting = IPTVClientUtil.getShowMsgInstance(mContext, this);
		}
		
		/*
		 *  get live tv favorite list
		 */
		mTVFavListLoader = new FavoriteTVListLoader()
		{
			@Override
			public void onFirstPageDataReady(int iErrCode, String errorMsg) {
				LogEx.d("Favorites"," get live tv column return :" + iErrCode + " " + errorMsg);
				
				// The count is taken before the error code is checked, so a failed load still
				// leaves miTVListCount at whatever the loader now holds.
				if(mTVFavListLoader != null) {
					miTVListCount = mTVFavListLoader.getCount();
				}else {
					miTVListCount = 0;
				}
				LogEx.d("Favorites","miTVListCount: " + miTVListCount);

				// Besides 0, these two codes are only logged as warnings and then handled exactly
				// like success. Any other code that ErrCode counts as a network error returns
				// before the list is rebound.
				if (0 == iErrCode) {
					LogEx.d("Favorites","load tv favorite list success");
				} else if (50991021 == iErrCode 
				    || 50990903 == iErrCode) {
					LogEx.w("Favorites","load tv favorite list is null,iErrorCode: " + iErrCode);
				} else {
					LogEx.w("Favorites","load tv favorite failed!iErrorCode: " + iErrCode);
					if (ErrCode.isNetWorkErrorCode(iErrCode)) {
						return;
					}
				}
				
				// Clamps the restored position. For example, with 3 rows left and a saved position
				// of 5, the selection becomes 2; with 0 rows it becomes 0.
				if(!bIsDeatailReturm) {
					miCurSelectPostion = 0;
				} else {
					if(miCurSelectPostion >= miTVListCount) {
						if(miTVListCount > 0) {
							miCurSelectPostion = miTVListCount - 1;
						} else {
							miCurSelectPostion = 0;
						}
					}
				}
				
				// The selection is posted so it runs after setTVAdapter below has attached the
				// adapter; selecting before the adapter holds the new rows would have no effect.
				mlvewFavList.post(new Runnable() {
			         @Override
			         public void run() {
			        	 mlvewFavList.setSelection(miCurSelectPostion);
			         }
				});
				
	            setTVAdapter();
			}
		
			@Override
			public void showView(CommonViewHolder commonViewHolder,
					Map<String, Object> mapResult) {
				
				if (commonViewHolder == null) {
					LogEx.w("Favorites","commonViewHolder is null");
					return;
				}
				
				if (null == mapResult) {
					LogEx.w("Favorites","mapResult is null");
					showTVDefultInfo(commonViewHolder);
					return;
				}
				
				// This cast works because TVFavoriteListAdapter.getView passes a ViewHolderTV to
				// this loader.
				ViewHolderTV viewHolder = (ViewHolderTV) commonViewHolder;
				
				// set item Poster image
				String strPosterURL = (String) mapResult.get("filename");
				LogEx.d("Favorites","strPosterURL: " + strPosterURL );
				if(!StringUtil.isEmptyString(strPosterURL)) {
					ImageDisplayMgr.getInstance().showImageView(strPosterURL, viewHolder.mivewPoster);
				} 
				
				// set current prevue name
				String curPrevueName = (String) mapResult.get("curprevuename");
				LogEx.d("Favorites","curPrevueName: " +curPrevueName );
				if(!StringUtil.isEmptyString(curPrevueName)) {
					viewHolder.mtvewCurProgramName.setText(curPrevueName);
				}else {
					viewHolder.mtvewCurProgramName.setText("");
				}
				
				// set current prevue time
				String strCurBeginTime = (String) mapResult.get("curbegintime");
				LogEx.d("Favorites","strCurBeginTime: " + strCurBeginTime);
				String curBeginTime = "";
				// Converts the raw begin time from the date-time input pattern to a 12-hour clock
				// with an AM/PM marker. Missing values stay empty.
				if(!StringUtil.isEmptyString(strCurBeginTime)){
					curBeginTime = TimeShowUtil.transformTimeFormat(
							strCurBeginTime, 
							"yyyy.MM.dd HH:mm:ss",
							"hh:mma",
							1);
				}
				LogEx.d("FavoriteTVListLoader","curBeginTime = " + curBeginTime);
				
				String strCurEndTime = (String) mapResult.get("curendtime");
				LogEx.d("Favorites","strCurEndTime: " +strCurEndTime);
				String curEndTime = "";
				if(!StringUtil.isEmptyString(strCurEndTime)){
					curEndTime = TimeShowUtil.transformTimeFormat(
							strCurEndTime, 
							"yyyy.MM.dd HH:mm:ss",
							"hh:mma",
							1);
				}
				LogEx.d("FavoriteTVListLoader","curEndTime = " + curEndTime);
				
				String curTime = "";
				// A range is shown only when both ends converted to non-empty text; otherwise the
				// time view is cleared, so a recycled row never keeps a stale range.
				if(StringUtil.isEmptyString(curBeginTime)
						|| StringUtil.isEmptyString(curEndTime)) {
					viewHolder.mtvewCurTime.setText(curTime);
				}else{
					curTime = curBeginTime + "-" + curEndTime;
					viewHolder.mtvewCurTime.setText(curTime);
				}
				
				// set next prevue name
				String nextPrevueName = (String) mapResult.get("nextprevuename");
				LogEx.d("Favorites","nextPrevueName: " + nextPrevueName);
				if(!StringUtil.isEmptyString(nextPrevueName)) {
					viewHolder.mtvewNextProgramName.setText(nextPrevueName);
				}else {
					viewHolder.mtvewNextProgramName.setText("");
				}
				
				// set next prevue time
				String strNextBeginTime = (String) mapResult.get("nextbegintime");
				LogEx.d("Favorites","strNextBeginTime: " + strNextBeginTime);
				String nextBeginTime = "";
				if(!StringUtil.isEmptyString(strNextBeginTime)){
					nextBeginTime = TimeShowUtil.transformTimeFormat(
							strNextBeginTime, 
							"yyyy.MM.dd HH:mm:ss",
							"hh:mma",
							1);
				}
				LogEx.d("FavoriteTVListLoader","nextBeginTime = " + nextBeginTime);
				
				String strNextEndTime = (String) mapResult.get("nextendtime");
				LogEx.d("Favorites", "strNextEndTime: "+  strNextEndTime);
				String nextEndTime = "";
				if(!StringUtil.isEmptyString(strNextEndTime)){
					nextEndTime = TimeShowUtil.transformTimeFormat(
							strNextEndTime, 
							"yyyy.MM.dd HH:mm:ss",
							"hh:mma",
							1);
				}
				LogEx.d("FavoriteTVListLoader","nextEndTime = " + nextEndTime);
				String nextTime = "";
				if(StringUtil.isEmptyString(nextBeginTime)
						|| StringUtil.isEmptyString(nextEndTime)) {
					viewHolder.mtvewNextTime.setText(nextTime);
				} else {
					nextTime = nextBeginTime + "-" + nextEndTime;
					viewHolder.mtvewNextTime.setText(nextTime);
				}
				
				// show the play button only for HLS channels
				String strMediaServices = (String) mapResult.get("mediaservices");
				LogEx.d("Favorites", "strMediaServices: " + strMediaServices);
				
				// An empty or missing value hides the play button, the same as an unknown value.
				if(!StringUtil.isEmptyString(strMediaServices)) {
					if( STR_HLS.equals(strMediaServices)
							|| STR_HLS_AND_RTSP.equals(strMediaServices)) {
						viewHolder.mivewPlay.setVisibility(View.VISIBLE);
					}else {
						viewHolder.mivewPlay.setVisibility(View.GONE);
					}
				} else {
					viewHolder.mivewPlay.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void resetView(CommonViewHolder viewHolder) {
				showTVDefultInfo(viewHolder);
			}

			@Override
			public BaseRequest getRequest() {
				return null;
			}
		};
		
		/*
		 *  get VOD favorite list
		 */
		mVodFavListLoader = new FavoriteVodListLoader()
		{
			@Override
			public void onFirstPageDataReady(int iErrCode,String errorMsg)
			{
				LogEx.d("Favorites"," get live tv column return :" + iErrCode + " " + errorMsg);

				if(mVodFavListLoader != null) {
					miVodListCount = mVodFavListLoader.getCount();
				}else {
					miVodListCount = 0;
				}
				LogEx.d("Favorites","miVodListCount: " + miVodListCount);

				// Uses the same clamping as the TV loader but with the VOD count. For example, 2
				// rows and a saved position of 4 give a selection of 1.
				if(!bIsDeatailReturm) {
					miCurSelectPostion = 0;
				} else {
					if(miCurSelectPostion >= miVodListCount) {
						if(miVodListCount > 0) {
							miCurSelectPostion = miVodListCount - 1;
						} else {
							miCurSelectPostion = 0;
						}
					}
				}
				
				mlvewFavList.post(new Runnable() {
			         @Override
			         public void run() {
			        	 mlvewFavList.setSelection(miCurSelectPostion);
			         }
				});
				
				// Unlike the TV loader, this one rebinds the adapter before looking at the error
				// code, so the VOD list is refreshed even after a network failure.
				setVodAdapter();
				
				if (0 == iErrCode) {
					LogEx.d("Favorites","load vod favorite list success");
				} else if (50991021 == iErrCode 
				    || 50990903 == iErrCode) {
					LogEx.w("Favorites","load vod favorite list is null,iErrorCode: " + iErrCode);
				} else {
					LogEx.w("Favorites","load vod favorite failed!iErrorCode: " + iErrCode);
					if (ErrCode.isNetWorkErrorCode(iErrCode)) {
						return;
					}
				}
			}

			@Override
			public void showView(CommonViewHolder commonViewHolder,
					Map<String, Object> mapResult) {

				if (commonViewHolder == null) {
					LogEx.w("Favorites","commonViewHolder is null");
					return;
				}
				
				if (null == mapResult) {
					showVodDefultInfo(commonViewHolder);
					LogEx.w("Favorites","mapResult is null");
					return;
				}
				
				// This cast relies on VodFavoriteListAdapter.getView passing a ViewHolderVod.
				ViewHolderVod viewHolder = (ViewHolderVod) commonViewHolder;

				// set Poster
				String strPosterURLArray = (String) mapResult.get("posterfilelist");
				LogEx.d("Favorites","strPosterURLArray: " +  strPosterURLArray);
				if(!StringUtil.isEmptyString(strPosterURLArray)) {
					ImageDisplayMgr.getInstance().showImageView(strPosterURLArray, viewHolder.mivewPoster);
				} 
				
				// set movie's name
				String strProgramName = (String) mapResult.get("favoritename");
				LogEx.d("Favorites","strProgramName: " + strProgramName);
				if(!StringUtil.isEmptyString(strProgramName)) {
					viewHolder.mtvewProgramName.setText(strProgramName);
				}else {
					viewHolder.mtvewProgramName.setText("");
				}
				
				// set Language of movie
				String strLanguage = (String) mapResult.get("language");
				LogEx.d("Favorites","strLanguage: " + strLanguage);
				if(!StringUtil.isEmptyString(strLanguage)) {
					viewHolder.mtvewLanguage.setText(strLanguage);
				}else {
					viewHolder.mtvewLanguage.setText("");
				}
				
				// set the year of movie
				String strYear = (String) mapResult.get("releasedate");
				LogEx.d("Favorites","strYear: " + strYear);
				if(!StringUtil.isEmptyString(strYear)) {
					viewHolder.mtvewYear.setText(strYear);
				}else {
					viewHolder.mtvewYear.setText("");
				}

				// set Gernre of the movie
				String strGenre = (String) mapResult.get("genre");
				LogEx.d("Favorites","strGenre: " + strGenre);
				if(!StringUtil.isEmptyString(strGenre)) {
					// Only the piece at index 0 of the ';'-split genre string is shown. If that
					// piece is empty, the whole raw string is shown instead.
					String genre = StringUtil.getSplitedString(strGenre, ";", 0);
					if(!StringUtil.isEmptyString(genre)) {
						viewHolder.mtvewGenre.setText(genre);
					}else {
						viewHolder.mtvewGenre.setText(strGenre);
					}
				}else {
					viewHolder.mtvewGenre.setText("");
				}
				
				// set Duration of movie
				String strDuration = (String) mapResult.get("elapsedtime");
				LogEx.d("Favorites","strDuration: " +  strDuration);
				// The duration is normalized by TimeShowUtil with an "HH:mm:ss" pattern before
				// display; an empty result clears the field.
				strDuration = TimeShowUtil.getDuration(strDuration,"HH:mm:ss");
				if(!StringUtil.isEmptyString(strDuration)) {
					// A value of "1" or "0" takes the common_min string, and every other value
					// takes common_mins.
					if("1".equals(strDuration) || "0".equals(strDuration)) {
						viewHolder.mtvewDuration.setText(strDuration + getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.common_min));
					} else {
						viewHolder.mtvewDuration.setText(strDuration + getResources().getString(R.string.common_mins));
					}
				}else {
					viewHolder.mtvewDuration.setText("");
				}
			}

			@Override
			public void resetView(CommonViewHolder viewHolder) {
				showVodDefultInfo(viewHolder);
			}
			
		};
		
		/*
		 *  delete the favorite
		 */
		mFavDeleteLoader = new FavoriteDeleteDataLoader()
		{
			// A null or empty response ends the chain: the pending positions are dropped, so the
			// waiting dialog is closed and the current tab is reloaded below.
			@Override
			public void showView(BaseRequest req,BaseResponse rsp) {

				if (null == rsp || rsp.getResponseDataList() == null
						|| rsp.getResponseDataList().isEmpty()) {
					LogEx.w("Favorites","rsp is null");
					mListDeletePosition.clear();
				} else {
					// Only the first response entry's "returncode" is read. A non-"0" code is
					// logged, but the chain still goes on to the next position.
					String strRetutnCode = (String) rsp.getResponseDataList().get(0).get("returncode");
					LogEx.d("Favorites","returnCode: " + strRetutnCode);

					if (!"0".equals(strRetutnCode)) {
						LogEx.w("Favorites","delete favorite failed, returnCode: " + strRetutnCode);
					}
				}

				// Each response advances the chain. While positions remain, the last one is
				// removed and deleted next, so selections [1, 4, 7] go out as 7, then 4, then 1.
				// When the list is empty, the delete flag is cleared, the waiting dialog is closed
				// and the current tab is reloaded from the server.
				if(mListDeletePosition.isEmpty()){
					
					// tidy  state
					misDeleteStat = false;
					if(m_msgshowWaiting != null
							&& m_msgshowWaiting.isShowing()) {
						m_msgshowWaiting.dismissWaitDialog();
					}
					
					// delete the selected item and update Favorites list
					if (misTVPage) {
						resetTVAdapter();
					} else {
						resetVodAdapter();
					}
				} else {
					// delete the next selected item
					deleteFavoriteByPos(mListDeletePosition.remove(mListDeletePosition.size() - 1));
					LogEx.d("Favorites","showView finish");
				}
			}

			@Override
			public void resetView() {
			}
		};
		
	}

    
    /**
     * bindWidget. To Bind the Associated Information
     */
	public void bindWidget()
	{
		// Every widget is passed through DisplayManager.scaleView after lookup, so the layout
		// follows the screen scaling.
		mrlayoutFav = (RelativeLayout) mviewFavFragment.findViewById(R.id.bookmark_fragment_layout);
		DisplayManager.scaleView(mrlayoutFav);
		mrlayoutFav.setBackgroundResource(R.drawable.vod_movies_posters_bg);
		DisplayManager.scaleView(mviewFavFragment.findViewById(R.id.bookmark_fragment_deal_rlayout));
		DisplayManager.scaleView(mviewFavFragment.findViewById(R.id.bookmark_fragment_edit_image));
		DisplayManager.scaleView(mviewFavFragment.findViewById(R.id.bookmark_fragment_edit_txt));
		DisplayManager.scaleView(mviewFavFragment.findViewById(R.id.bookmark_fragment_delete_image));
		DisplayManager.scaleView(mviewFavFragment.findViewById(R.id.bookmark_fragment_delete_txt));
		DisplayManager.scaleView(mviewFavFragment.findViewById(R.id.bookmark_fragment_cancel_txt));

		mrlayoutDeal = (RelativeLayout) mviewFavFragment.findViewById(
				R.id.bookmark_fragment_deal_rlayout);
		// set the deal of the page displayed according to page
		if (!MainFragmentBaseActivity.isPhoneMode()) {
			// The bottom edit and delete bar exists only in phone mode; on pads it is hidden.
			mrlayoutDeal.setVisibility(View.GONE);
		}

		mllayoutTitle = (LinearLayout) mviewFavFragment.findViewById(R.id.favorite_navigation_llayout);
		DisplayManager.scaleView(mllayoutTitle);
		mllayoutTitle.setVisibility(View.VISIBLE);

		mtxtViewTV = (TextView) mviewFavFragment.findViewById(R.id.favorite_live_tv_txt);
		DisplayManager.scaleView(mtxtViewTV);
		mtxtViewVod = (TextView) mviewFavFragment.findViewById(R.id.favorite_vod_txt);
		DisplayManager.scaleView(mtxtViewVod);
		
		// 只支持直播标志
		if (ClientSwithConfig.isOnlyTVMode()) {
			// When the client runs in TV-only mode, the VOD tab is hidden, so the fragment stays
			// on the TV list.
			mtxtViewVod.setVisibility(View.GONE);
		}

		mlvewFavList = (ListView) mviewFavFragment.findViewById(
					R.id.bookmark_fragment_lvew_bookmarklist);
		DisplayManager.scaleView(mlvewFavList);

		mrlayoutEdit = (RelativeLayout) mviewFavFragment.findViewById(
				R.id.bookmark_fragment_edit_rlayout);
		DisplayManager.scaleView(mrlayoutEdit);

		mllayoutDeleteAndCancel = (LinearLayout) mviewFavFragment.findViewById(
				R.id.bookmark_fragment_delete_cancel_llayout);
		DisplayManager.scaleView(mllayoutDeleteAndCancel);

		mllayoutDelete = (LinearLayout) mviewFavFragment.findViewById(
				R.id.bookmark_fragment_delete_llayout);
		DisplayManager.scaleView(mllayoutDelete);

		mllayoutCancel = (LinearLayout) mviewFavFragment.findViewById(
				R.id.bookmark_fragment_cancel_llayout);
		DisplayManager.scaleView(mllayoutCancel);
	}

	/**
	 * OnClick Action Handling
	 */
	public void setOnClickListener()
	{
		// On the T page OnClick Action
		mtxtViewTV.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

			    // Tab taps within 500 ms of the last accepted click are dropped, which keeps quick
			    // double taps from starting two queries.
			    if (operationTimeLimit()) {
			        return;
			    }

				// Tapping the tab that is already active does nothing, so the list is not
				// reloaded.
				if (!misTVPage) {
					misTVPage = true;

					// on the T page displays the Color Change
					mtxtViewTV.setTextColor(getResources().getColor(R.drawable.white));
					mtxtViewTV.setBackgroundResource(R.drawable.vod_tab_btn_green_small);

					// on the Vod page displays the Color Change
					mtxtViewVod.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
					mtxtViewVod.setBackgroundResource(0);
					
					// A tab switch leaves edit mode, clears the selected positions and starts at
					// the top row, because positions from one tab mean nothing in the other.
					miCurSelectPostion = 0;
					
					// occurs when switching the tab and cancel the edit state (if there is)
					initDeleteData();

					// get the TV Favorites list
					queryTVFavList();
				}
			}
		});

		// on the Vod page OnClick Action
		mtxtViewVod.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

			    if (operationTimeLimit()) {
			        return;
			    }

				if (misTVPage) {
					misTVPage = false;

					// on the Vod page displays the Color Change
					mtxtViewVod.setTextColor(getResources().getColor(R.drawable.white));
					mtxtViewVod.setBackgroundResource(R.drawable.vod_tab_btn_green_small);

					// on the T page displays the Color Change
					mtxtViewTV.setTextColor(getResources().getColor(R.color.vod_navigation_genre_text));
					mtxtViewTV.setBackgroundResource(0);

					miCurSelectPostion = 0;
					
					// occurs when switching the tab and cancel the edit state (if there is)
					initDeleteData();

					// get the Vod Favorites list
					queryVodFavList();
				}
			}
		});

		// OnClick Action of the Favorites page deal displayed in bottom
		mrlayoutEdit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

			    if (operationTimeLimit()) {
			        return;
			    }

				// Edit mode is entered only when the active list has at least one row. Rebinding
				// the adapter makes getView redraw each row with its check box.
				if (misTVPage) {
					// T page editor
					if (mTVFavListLoader == null || mTVFavListLoader.getCount() <= 0) {
						return;
					}
					setTVAdapter();
				} else {
					// Vod page editor
					if (mVodFavListLoader == null || mVodFavListLoader.getCount() <= 0 ) {
						return;
					}
					
					setVodAdapter();
				}
				// From here until initDeleteData runs, row taps toggle check boxes instead of
				// opening detail pages.
				misInEditPage = true;

				mrlayoutEdit.setVisibility(View.GONE);

				mllayoutDeleteAndCancel.setVisibility(View.VISIBLE);

				// clear it always
				mListDeletePosition.clear();
			}
		});

		// affirm the delete operation
		mllayoutDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

			    // The debounce result is ignored here, so this click always goes on, but it still
			    // restarts the 500 ms window for other controls.
			    operationTimeLimit();

			    misInEditPage = true;
				LogEx.d("Favorites","mListDeletePosition: " + String.valueOf(mListDeletePosition));
				// The confirmation dialog appears only when at least one row is checked.
				if (mListDeletePosition != null && mListDeletePosition.size() > 0) {
					showDeleteDialog();
				}
			}
		});

		// OnClick Action of cancel delete operation
		mllayoutCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

			    if (operationTimeLimit()) {
			        return;
			    }
			    
				// cancel and tidy data
				initDeleteData();
				
				// After the cancel, the adapter is rebound so rows redraw without check boxes.
				if(misTVPage) {
					setTVAdapter();
				}else {
					setVodAdapter();
				}
			}
		});

	}

	/**
	 * A new confirmation dialog is built on each call. The message depends on how many positions
	 * are selected: exactly one gives the single-item text, more than one gives the plural text,
	 * and zero shows nothing.
	 */
	private void showDeleteDialog() {

		if(getActivity() != null ) {
			mDeleteDialog = new CommConfirmDialog(getActivity(),new CommConfirmDialog.ICommConfirmDialog()
			{
				@Override
				public void onClickOk() {

				    operationTimeLimit();

					// misDeleteStat stays true while a chain is running, so pressing OK again
					// cannot start a second, parallel chain.
					if (!misDeleteStat && mFavDeleteLoader != null) {
						
						int totalCount = mListDeletePosition.size();
						LogEx.d("Favorites","totalCount: " + totalCount);
		
						if (!mListDeletePosition.isEmpty()) {
							// The last position is removed before its request is sent; the
							// loader's showView then deletes the remaining positions one by one.
							int position = mListDeletePosition.remove(mListDeletePosition.size() - 1);
							deleteFavoriteByPos(position);
							misDeleteStat = true;
						}
					}
				}
		
				@Override
				public void onClickCancle() {
		
				    operationTimeLimit();

					// In pad mode, cancelling drops the selection. In phone mode the checked rows
					// stay selected, so the user can confirm again.
					if (!MainFragmentBaseActivity.isPhoneMode()) {
						mListDeletePosition.clear();
					}
					mDeleteDialog.dismissDialog();
				}
			});
			if (mListDeletePosition != null) {
				int itemNum = mListDeletePosition.size();
				if (itemNum == 1) {
					mDeleteDialog.show(R.string.common_delete_one_confirm);
				} else if (itemNum > 1) {
					mDeleteDialog.show(R.string.common_delete_more_confirm);
				}
			}
		}
	}

	/**
	 * delete the selected item
	 */
	private void deleteFavoriteByPos(int iPos) {
		// Looks up the row at iPos in the active tab's loader, copies its favorite type, column
		// code and content code into the delete loader, and sends one delete request. The reply
		// arrives in mFavDeleteLoader's showView.
		LogEx.d("Featured","iPos: " + iPos);
		
		// The tab is read at call time, so switching tabs in the middle of a chain would make
		// later positions refer to the other list.
		CommonListDataLoader loader = null;
		
		if (misTVPage) {
			loader = mTVFavListLoader;
		} else {
			loader = mVodFavListLoader;
		}

		if (loader != null && loader.getCount() >= 0) {
			Map<String, Object> mapResult = loader.getData(iPos, null);
			// get favoritetype
			String strFavoriteType = (String) mapResult.get("favoritetype");
			LogEx.d("Featured","strFavoriteType: " + strFavoriteType);
			// get columncode
			String strColumnCode = (String) mapResult.get("columncode");
			LogEx.d("Featured","strColumnCode: " + strColumnCode);
			// get contentcode
			String strContentCode = (String) mapResult.get("contentcode");
			LogEx.d("Featured","strContentCode: " + strContentCode);

			mFavDeleteLoader.setFavoriteType(strFavoriteType);
			mFavDeleteLoader.setColumnCode(strColumnCode);
			mFavDeleteLoader.setContentCode(strContentCode);

			// The wait dialog is shown only if it is not already visible, so one dialog covers
			// every request of a multi-item chain.
			if(m_msgshowWaiting != null
					&& !m_msgshowWaiting.isShowing()) {
				m_msgshowWaiting.showWaitDialog(
							com.talletia.iptvclient.android.lkhd.R.string.login_activity_login,
							com.talletia.iptvclient.android.lkhd.R.layout.common_wait_dialog, R.string.common_waiting);
			}
			
			mFavDeleteLoader.load();
		}
	}

	/**
	 * initialize delete data
	 */
	private void initDeleteData() {
		// Leaves edit mode completely: the selection is emptied, the delete flag is cleared and
		// the bottom bar goes back to the edit button.
		mListDeletePosition.clear();
		misDeleteStat = false;
		misInEditPage = false;

		// The edit button and the delete/cancel pair are never visible at the same time; this
		// restores the idle state.
		mrlayoutEdit.setVisibility(View.VISIBLE);
		mllayoutDeleteAndCancel.setVisibility(View.GONE);
	}

	/**
	 * Gets the data from the T Favorites List
	 */
	private void queryTVFavList() {
		LogEx.d("Favorites","start queryTVFavList");

		if (mTVFavListLoader == null) {
			LogEx.w("Favorites","mTVFavListLoader is null");
			return;
		}
		
		// Both loaders are cleared and the TV adapter is bound, so the list empties at once while
		// the new first page loads.
		mVodFavListLoader.clear();
		mTVFavListLoader.clear();
		setTVAdapter();
		
		// Raw mode is set only for the TV loader before the request is made.
		mTVFavListLoader.setRawMode(true);
		mTVFavListLoader.prepareFirstPageData();
	}

	/**
	 * Gets the data from the Vod Favorites List
	 */
	private void queryVodFavList() {
		LogEx.d("Favorites","start queryVodFavList");

		if (mVodFavListLoader == null) {
			LogEx.w("Favorites","mVodFavListLoader is null");
			return;
		}

		// This mirrors queryTVFavList for the VOD tab, but the VOD loader is not switched to raw
		// mode.
		mTVFavListLoader.clear();
		mVodFavListLoader.clear();
		setVodAdapter();
		
		mVodFavListLoader.prepareFirstPageData();
	}

	/*
	 * Show the TV list
	 */
	private void setTVAdapter() {
		// The adapter is created lazily and kept for the fragment's lifetime. Rebinding it also
		// makes the ListView redraw rows, for example after edit mode changes.
		if (mTVFavListAdapter == null) {
			mTVFavListAdapter = new TVFavoriteListAdapter();
		}
		mlvewFavList.setAdapter(mTVFavListAdapter);
		mTVFavListAdapter.notifyDataSetChanged();
	}

	
	/*
	 * Reload the TV data
	 */
	private void resetTVAdapter() {
		if (mTVFavListAdapter == null) {
			mTVFavListAdapter = new TVFavoriteListAdapter();
		}
		mlvewFavList.setAdapter(mTVFavListAdapter);
		// The loader is cleared and the adapter notified before reloading, so the old rows,
		// including deleted ones, disappear until the new page arrives.
		mTVFavListLoader.clear();
		mTVFavListAdapter.notifyDataSetChanged();
		mTVFavListLoader.prepareFirstPageData();
		// Each reload also leaves edit mode, so a finished delete chain or a refresh always ends
		// in the idle state.
		initDeleteData();
	}
	
	
	/*
	 * Show the Vod list
	 */
	private void setVodAdapter() {
		if (mVodFavListAdapter == null) {
			mVodFavListAdapter = new VodFavoriteListAdapter();
		}
		mlvewFavList.setAdapter(mVodFavListAdapter);
		mVodFavListAdapter.notifyDataSetChanged();
	}

	/*
	 * Reload the Vod data
	 */
	private void resetVodAdapter() {
		// Same reload as resetTVAdapter, for the VOD tab; this path reuses the existing VOD
		// adapter without creating one.
		mlvewFavList.setAdapter(mVodFavListAdapter);
		mVodFavListLoader.clear();
		mVodFavListAdapter.notifyDataSetChanged();
		mVodFavListLoader.prepareFirstPageData();
		initDeleteData();
	}

	/**
	 * Fills a TV row with the default channel image and single spaces. It is used for rows whose
	 * data map is missing and when the loader resets a row.
	 */
	private void showTVDefultInfo(CommonViewHolder commonViewHolder) {
		LogEx.d("Favorites"," showDefultInfo start");
		
		if (commonViewHolder == null) {
			LogEx.w("Favorites"," commonViewHolder is null");
			return;
		}
		
		ViewHolderTV viewHolder = (ViewHolderTV) commonViewHolder;
		
		// displays a default image
		viewHolder.mivewPoster.setImageResource(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_default_channel_img);
		// Spaces rather than empty strings are written here, while showView clears the same fields
		// with "".
		viewHolder.mtvewCurTime.setText(" ");
		viewHolder.mtvewCurProgramName.setText(" ");
		viewHolder.mtvewNextTime.setText(" ");
		viewHolder.mtvewNextProgramName.setText(" ");
	}

	private void showVodDefultInfo(CommonViewHolder commonViewHolder) {
		
		LogEx.d("Favorites"," showDefultInfo start");
		
		if (commonViewHolder == null) {
			LogEx.w("Favorites"," commonViewHolder is null");
			return;
		}
		
		ViewHolderVod viewHolder = (ViewHolderVod) commonViewHolder;
		
		// displays a default image
		viewHolder.mivewPoster.setImageResource(com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster);
		// Name
		viewHolder.mtvewProgramName.setText("");
		// Language
		viewHolder.mtvewLanguage.setText("");
		// year
		viewHolder.mtvewYear.setText("");
		// type
		viewHolder.mtvewGenre.setText("");
		// duration
		viewHolder.mtvewDuration.setText("");
	}
	
	/**
	 * Caches one TV row's views. mivewPlayLayout receives the play click, and mivewPlay is the
	 * visible button that showView hides or shows.
	 */
	private static class ViewHolderTV extends CommonViewHolder
	{
		// TV Tab Item Layout(RootView)
		public RelativeLayout mrlayoutTVItem = null;

		// check box on the left
		public ImageView mCheckBoxItem = null;

		/**
		 * Holds the checked state of the position this holder was last bound to; getView
		 * recomputes it from mListDeletePosition on every bind.
		 */
		public boolean misCheckBoxSeleted = false;

		// item poster 
		public ImageView mivewPoster = null;

		// the name of the current prevue
		public TextView mtvewCurProgramName = null;
		// the time of the prevue 
		public TextView mtvewCurTime = null;
		// the time of the next prevue
		public TextView mtvewNextTime = null;
		// the name of the next prevue 
		public TextView mtvewNextProgramName = null;
		
		// play button
		public TextView mivewPlay = null;

		// top right 
		public ImageView mivewDelete = null;
		
		// play Layout(RootView)
		public LinearLayout mivewPlayLayout  = null;
		
		/**
		 * Constructor method
		 */
		public ViewHolderTV()
		{

		}
	}

	/**
	 * Caches one VOD row's views; unlike the TV holder, it has no play controls.
	 */
	private static class ViewHolderVod extends CommonViewHolder
	{
		// Vod Tab Item Layout(RootView)
		public RelativeLayout mrlayoutVodItem = null;

		// check box on the left
		public ImageView mCheckBoxItem = null;

		public boolean misCheckBoxSeleted = false;

		// item poster 
		public ImageView mivewPoster = null;

		// Name
		public TextView mtvewProgramName = null;
		// Language
		public TextView mtvewLanguage = null;
		// year
		public TextView mtvewYear = null;
		// type
		public TextView mtvewGenre = null;
		// duration
		public TextView mtvewDuration = null;

		// top right 
		public ImageView mivewDelete = null;

		/**
		 * Constructor method
		 */
		public ViewHolderVod()
		{

		}
	}
	
	/**
	 * TV of the adapter
	 * 
	 */
	class TVFavoriteListAdapter extends BaseAdapter
	{
		/**
		 * Constructor method
		 */
		public TVFavoriteListAdapter()
		{
		}
		
		/**
		 * The row count comes straight from the TV loader, so clearing the loader empties the list
		 * on the next notify.
		 */
		@Override
		public int getCount() {
			int iCount = 0;
			
			if(mTVFavListLoader != null) {
				iCount = mTVFavListLoader.getCount();
			} else {
				iCount = 0;
				LogEx.w("Favorites","mTVFavListLoader is null");
			}
			
			return iCount;
		}

		@Override
		public Object getItem(int iItemPos) {
			return (mTVFavListLoader != null) ? mTVFavListLoader.getData(iItemPos,null) : null;
		}

		@Override
		public long getItemId(int iItemPos) {
			// The position doubles as the row id; no stable id is taken from the data.
			return iItemPos;
		}

		@Override
		public View getView(int iPosition,View convertView,ViewGroup parent) {
			LogEx.d("Favorites", "getView Start iPosition = " + iPosition);

			ViewHolderTV viewHolder = null;
			// Views are created only when no recycled view is offered. The phone and pad layouts
			// differ, but both must contain every id looked up below.
			if (convertView == null) {
				
				if(MainFragmentBaseActivity.isPhoneMode()) {
					convertView = mInflater.inflate(R.layout.favorite_tv_item_layout, null);
				} else {
					convertView = mInflater.inflate(R.layout.favorite_tv_item_layout_pad, null);
				}
				DisplayManager.scaleView(convertView);
				DisplayManager.scaleView(convertView.findViewById(R.id.favorite_tv_item_info_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.favorite_tv_item_cur_prevue_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.favorite_tv_item_next_prevue_llayout));
				
				viewHolder = new ViewHolderTV();
				
				viewHolder.mrlayoutTVItem = (RelativeLayout) convertView.findViewById(R.id.favorite_tv_item_rlayout);
				DisplayManager.scaleView(viewHolder.mrlayoutTVItem);

				viewHolder.mCheckBoxItem = (ImageView) convertView.findViewById(R.id.favorite_tv_item_cbox);
				DisplayManager.scaleView(viewHolder.mCheckBoxItem);
				viewHolder.misCheckBoxSeleted = false;

				// set item poster image
				viewHolder.mivewPoster = (ImageView) convertView.findViewById(R.id.favorite_tv_item_poster);
				DisplayManager.scaleView(viewHolder.mivewPoster);
				
				// set the current prevue time
				viewHolder.mtvewCurTime = (TextView) convertView.findViewById(R.id.favorite_tv_item_cur_prevue_time);
				DisplayManager.scaleView(viewHolder.mtvewCurTime);
				// set the current prevue name
				viewHolder.mtvewCurProgramName = (TextView) convertView.findViewById(R.id.favorite_tv_item_cur_prevue_programname);
				DisplayManager.scaleView(viewHolder.mtvewCurProgramName);
				setFadingEdge(viewHolder.mtvewCurProgramName);
				
				// set the next prevue time
				viewHolder.mtvewNextTime = (TextView) convertView.findViewById(R.id.favorite_tv_item_next_prevue_time);
				DisplayManager.scaleView(viewHolder.mtvewNextTime);
				// set the next prevue name
				viewHolder.mtvewNextProgramName = (TextView) convertView.findViewById(R.id.favorite_tv_item_next_prevue_programname);
				DisplayManager.scaleView(viewHolder.mtvewNextProgramName);
				setFadingEdge(viewHolder.mtvewNextProgramName);

				// set the play Image
				viewHolder.mivewPlay = (TextView) convertView.findViewById(R.id.favorite_tv_item_play);
				DisplayManager.scaleView(viewHolder.mivewPlay);

				viewHolder.mivewDelete = (ImageView) convertView
						.findViewById(R.id.favorite_tv_item_delete);
				DisplayManager.scaleView(viewHolder.mivewDelete);
				
				// set the play Layout
				viewHolder.mivewPlayLayout = (LinearLayout) convertView.findViewById(R.id.favorite_tv_item_play_llayout);
				DisplayManager.scaleView(viewHolder.mivewPlayLayout);
				
				// The holder is stored as the view tag so that recycled views skip the lookups and
				// scaling.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderTV) convertView.getTag();
			}
			
			// The loader fills the row, then the check box state is recomputed from edit mode and
			// mListDeletePosition. This matters because a recycled view may still show another
			// position's checked state.
			mTVFavListLoader.getData(iPosition, viewHolder);
			// set the check box is in edit page
			if(misInEditPage){
				viewHolder.mCheckBoxItem.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mCheckBoxItem.setVisibility(View.GONE);
			}
			// Set to select
			if (mListDeletePosition != null && mListDeletePosition.size() > 0
					&& mListDeletePosition.contains(iPosition)) {
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
				viewHolder.misCheckBoxSeleted = true;
			} else {
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
				viewHolder.misCheckBoxSeleted = false;
			}
			
			// add listener of item and delete 
			setListenerOfTVFavItem(viewHolder, iPosition);
			
			// add listener of play
			setListenerOfPlay(viewHolder, iPosition);
			
			LogEx.d("Favorites", "getView Start finish = " + iPosition);
			
			return convertView;
		}
	}
	
	/**
	 * Vod of the adapter
	 * 
	 */
	class VodFavoriteListAdapter extends BaseAdapter
	{
		/**
		 * Constructor method
		 */
		public VodFavoriteListAdapter()
		{
		}
		@Override
		public int getCount() {
			// Returns 0 when there is no VOD loader, so the list shows as empty.
			return (mVodFavListLoader != null) ? mVodFavListLoader.getCount() : 0;
		}

		@Override
		public Object getItem(int iItemPos) {
			return (mVodFavListLoader != null) ? mVodFavListLoader.getData(iItemPos,null) : null;

		}

		@Override
		public long getItemId(int iItemPos) {
			return iItemPos;
		}

		@Override
		public View getView(int iPosition,View convertView,ViewGroup parent) {

			LogEx.d("Favorites","getView Start iPosition = " + iPosition);

			ViewHolderVod viewHolder = null;
			if (convertView == null)
			{
				
				if(MainFragmentBaseActivity.isPhoneMode()) {
					convertView = mInflater.inflate(R.layout.bookmark_fragment_lvew_item_layout,null);
				} else {
					convertView = mInflater.inflate(R.layout.bookmark_fragment_lvew_item_layout_pad,null);
				}
				DisplayManager.scaleView(convertView);
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_fragment_vod_info_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_fragment_detail_info_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_item_ivew_language_img));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_item_ivew_year_img));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_item_ivew_gene_img));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_item_ivew_duration_img));
				
				viewHolder = new ViewHolderVod();
				
				viewHolder.mrlayoutVodItem = (RelativeLayout) convertView.findViewById(R.id.bookmark_item_layout);
				DisplayManager.scaleView(viewHolder.mrlayoutVodItem);

				viewHolder.mCheckBoxItem = (ImageView) convertView
						.findViewById(R.id.bookmark_item_ivew_cbox);
				DisplayManager.scaleView(viewHolder.mCheckBoxItem);
				viewHolder.misCheckBoxSeleted = false;

				// set item Poster image
				viewHolder.mivewPoster = (ImageView) convertView
						.findViewById(R.id.bookmark_item_ivew_poster);
				DisplayManager.scaleView(viewHolder.mivewPoster);
				
				// set movie's name
				viewHolder.mtvewProgramName = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_programname);
				DisplayManager.scaleView(viewHolder.mtvewProgramName);
				setFadingEdge(viewHolder.mtvewProgramName);

				// set Language of movie
				viewHolder.mtvewLanguage = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_language);
				DisplayManager.scaleView(viewHolder.mtvewLanguage);
				setFadingEdge(viewHolder.mtvewLanguage);

				// set the year of movie
				viewHolder.mtvewYear = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_year);
				DisplayManager.scaleView(viewHolder.mtvewYear);
				setFadingEdge(viewHolder.mtvewYear);

				// set Gernre of the movie
				viewHolder.mtvewGenre = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_gene);
				DisplayManager.scaleView(viewHolder.mtvewGenre);
				setFadingEdge(viewHolder.mtvewGenre);

				// set Duration of movie
				viewHolder.mtvewDuration = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_duration);
				DisplayManager.scaleView(viewHolder.mtvewDuration);
				setFadingEdge(viewHolder.mtvewDuration);

				viewHolder.mivewDelete = (ImageView) convertView.findViewById(R.id.bookmark_item_ivew_delete);
				DisplayManager.scaleView(viewHolder.mivewDelete);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderVod) convertView.getTag();
			}
			
			// As in the TV adapter, the holder is passed to the loader to be filled, and the check
			// box state is then rebuilt from the shared selection list.
			mVodFavListLoader.getData(iPosition, viewHolder);
			// set the check box is edit page
			if(misInEditPage) {
				viewHolder.mCheckBoxItem.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mCheckBoxItem.setVisibility(View.GONE);
			}
			// set to select
			if (mListDeletePosition != null && mListDeletePosition.size() > 0
					&& mListDeletePosition.contains(iPosition)) {
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
				viewHolder.misCheckBoxSeleted = true;
			} else {
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
				viewHolder.misCheckBoxSeleted = false;
			}
			// add listener of item and delete 
			setListenerOfVodFavItem(viewHolder, iPosition);

			LogEx.d("Favorites","getView Start finish = " + iPosition);
			return convertView;
		}
	}
	
	/**
	 * add listener of item
	 */
	private void setListenerOfTVFavItem(final ViewHolderTV viewHolder,final int position) {
		
		// Listeners are set again on every bind, so each one captures the position the recycled
		// row shows now.
		if(viewHolder != null) {
			
			viewHolder.mrlayoutTVItem
					.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{

							// Outside edit mode, row taps are debounced. In edit mode the
							// condition fails, so every tap toggles, but each call still updates
							// the click time.
							if (operationTimeLimit() && !misInEditPage)
							{
								return;
							}

							LogEx.d("Favorites",
									"mrlayoutFavoriteTVItem onClick "
											+ position);
							// In normal mode, a tap opens the channel's program detail and
							// remembers the row, which onRefresh later restores.
							if (!misInEditPage) {
								skipTVDetail(position);
								miCurSelectPostion = position;
							} else {
								// toggle the check box
								if (viewHolder.misCheckBoxSeleted) {
									viewHolder.mCheckBoxItem
											.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
									// The cast to Integer makes List.remove delete this value.
									// Without it, remove(int) would delete the element at that
									// index.
									mListDeletePosition.remove((Integer) position);
								} else {
									viewHolder.mCheckBoxItem
											.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
									mListDeletePosition.add((Integer) position);
									// Keeps the TV selection in ascending order, so the chain
									// deletes from the largest position down. The VOD tab does not
									// sort.
									Collections.sort(mListDeletePosition);
								}
								viewHolder.misCheckBoxSeleted = !viewHolder.misCheckBoxSeleted;
							}
						}
					});
			
			viewHolder.mivewDelete
					.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// The per-row delete icon replaces any selection with this single row
							// and asks for confirmation, even outside edit mode.
							mListDeletePosition.clear();
							mListDeletePosition.add((Integer) position);
							showDeleteDialog();
						}
					});
		}
	}

	/**
	 * add listener of play
	 */
	private void setListenerOfPlay(final ViewHolderTV viewHolder,final int position)
	{
		// Play clicks are not debounced. In edit mode they toggle the row's check box; otherwise
		// they start ordering and authorization for the channel.
		viewHolder.mivewPlayLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This toggle adds the position without sorting, unlike the row-tap toggle in
				// setListenerOfTVFavItem.
				if(misInEditPage) {
					// toggle the check box
					if (viewHolder.misCheckBoxSeleted) {
						viewHolder.mCheckBoxItem
								.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
						mListDeletePosition.remove((Integer) position);
					} else {
						viewHolder.mCheckBoxItem
								.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
						mListDeletePosition.add((Integer) position);
					}
					viewHolder.misCheckBoxSeleted = !viewHolder.misCheckBoxSeleted;
				} else {
					// A guest login does not play anything; it calls the activity's isUserLogined
					// instead.
					if(LoginImplement.mIsGuestLogin) {
						((MainFragmentBaseActivity)getActivity()).isUserLogined();
					}
					// authorize and play the channel
					else{							
						// The row's content code serves as both program code and channel code. The
						// "index" entry is returned in mapPluginParam to receiveOrderRsp, which
						// uses it to find the row again.
						Map<String, Object> mapResult = mTVFavListLoader.getData(position, null);
						if (mapResult != null && mapResult.size() > 0) {
							
							String contentCode = StringUtil.getStringFromObject(mapResult.get("contentcode"));
							
							// 播放直播节目预览--直播时移预览鉴权
							Map<String, Object> mapAuthParams = getPopupMapParams(contentCode);
							// pass the position along with the auth params
							mapAuthParams.put("index", position);
							if( mOrderWindow != null )
								mOrderWindow.orderPrevu(mapAuthParams, false, false);
						}else {
							LogEx.w("Favorites","mapResult is null");
						}
					}
				}
			}
		});
	}
	
	/**
	 * build the auth params for playing the channel
	 * 
	 * @return
	 */
	private Map<String, Object> getPopupMapParams(String strChannelCode) {
		// Builds the parameter map for OrderWindow.orderPrevu. The same code goes under
		// "programcode" and "channelcode", the content type is the TV type's integer as a string,
		// and "isplay" is "1".
		Map<String, Object> mapParams = new HashMap<String, Object>();

		LogEx.d("Guide","strChannelCode = " + strChannelCode);
		
		mapParams.put("programcode", strChannelCode);
		mapParams.put("contenttype", ContentType.TYPE_CONTENT_TV.getIntValue() + "");
		mapParams.put("channelcode", strChannelCode);
		mapParams.put("isplay", "1");

		return mapParams;
	}
	
	
	/**
	 * add listener of item
	 */
	private void setListenerOfVodFavItem(final ViewHolderVod viewHolder,
			final int position) {
		// A null holder ends the call, so no listeners are attached.
		if (viewHolder == null) {
			LogEx.w("Favorites","viewHolder is null");
			return;
		}
		
		viewHolder.mrlayoutVodItem.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						LogEx.d("Favorites","mrlayoutFavoriteVodItem onClick " + position);
						if (!misInEditPage) {
							skipVodMoviesDetail(position);
							miCurSelectPostion = position;

						} else {
							// toggle the check box
							if (viewHolder.misCheckBoxSeleted) {
								viewHolder.mCheckBoxItem
										.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
								// The Integer cast removes this position by value, as in the TV
								// listener. The VOD toggle skips the debounce and does not sort
								// the list.
								mListDeletePosition.remove((Integer) position);
							} else {
								viewHolder.mCheckBoxItem
										.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
								mListDeletePosition.add((Integer) position);
							}
							viewHolder.misCheckBoxSeleted = !viewHolder.misCheckBoxSeleted;
						}
					}
				});

		viewHolder.mivewDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// As on the TV tab, the delete icon narrows the selection to just this row before
				// confirming.
				mListDeletePosition.clear();
				mListDeletePosition.add((Integer) position);
				showDeleteDialog();
			}
		});
	}

	/**
	 * Builds a ChannelProgramBean from the TV row and opens ChannelProgramDetailFragment. Rows
	 * with an empty "item" value are skipped, so nothing opens for them.
	 */
	private void skipTVDetail(int iPosition)
	{
		
		LogEx.d("Favorites",
				"iPosition: " + iPosition);
		
		ChannelProgramBean channelProgramBeam = new ChannelProgramBean();
		ChannelBean channelBean = new ChannelBean();
		Map<String, Object> mapResult = mTVFavListLoader.getData(
				iPosition, null);

		if (mapResult != null && mapResult.size() > 0) {
			// check if the item can be skiped
			String item = StringUtil.getStringFromObject(mapResult
					.get("item"));
			LogEx.d("Favorites", "item: " + item);
			
			// A row with no "item" value opens nothing; the tap was already accepted, so the
			// selection is simply not changed.
			if (StringUtil.isEmptyString(item)) {
				LogEx.w("Favorites", "prevue is empty");
				return;
			}

			// pass ChannelBean
			String mixNo = StringUtil.getStringFromObject(mapResult
					.get("mixno"));
			String channelName = StringUtil.getStringFromObject(mapResult
					.get("channelname"));
			String columnCode = StringUtil.getStringFromObject(mapResult
					.get("columncode"));
			String contentCode = StringUtil.getStringFromObject(mapResult
					.get("contentcode"));
			String fileName = StringUtil.getStringFromObject(mapResult
					.get("filename"));
			String isFavorite = StringUtil.getStringFromObject(mapResult
					.get("isshared"));
			// set the rating Id
			String ratingId = StringUtil.getStringFromObject(mapResult
					.get("ratingid"));

			String language = StringUtil.getStringFromObject(mapResult
					.get("language"));

			// pass ChannelProgramBean
			String prevueCode = StringUtil
					.getStringFromObject(mapResult
							.get("curprevuecode"));

			// check if the channel support the NPVR
			String npvrEnable = StringUtil
					.getStringFromObject(mapResult
							.get("npvravailable"));
			String tvodEnable = StringUtil
					.getStringFromObject(mapResult
							.get("tvodavailable"));

			// The row's "contentcode" becomes the channel code, and "filename" becomes the channel
			// image path.
			channelBean.setChannelCode(contentCode);
			channelBean.setChannelImgPath(fileName);
			channelBean.setChannelMixNo(mixNo);
			channelBean.setChannelName(channelName);
			channelBean.setColumeCode(columnCode);
			channelBean.setRatingID(ratingId);
			
			// Only the exact string "1" sets a flag to true. For example, "isshared" = "1" marks
			// the channel as in favorites, while "0", "true" or a missing value all give false.
			if (StringUtil.isEmptyString(isFavorite)
					|| !"1".equals(isFavorite)) {
				channelBean.setInFavorites(false);	
			}else {
				channelBean.setInFavorites(true);
			}
			

			// Here time shift depends only on "tvodavailable". The play path in receiveOrderRsp
			// uses "tsavailable" and "timeshiftenable" instead.
			if (StringUtil.isEmptyString(tvodEnable)
					|| !"1".equals(tvodEnable)) {
				channelBean.setSupportTimeShift(false);
			}else {
				channelBean.setSupportTimeShift(true);
			}

			if (StringUtil.isEmptyString(npvrEnable)
					|| !"1".equals(npvrEnable)) {
				channelBean.setNPVREnable(false);
			}else {
				channelBean.setNPVREnable(true);
			}
			
			channelProgramBeam.setChannelBean(channelBean);
			channelProgramBeam.setLanguage(language);
			channelProgramBeam.setProgramCode(prevueCode);
			
			ChannelProgramDetailFragment  detailFragment = new ChannelProgramDetailFragment();
			detailFragment.setProgramBean(channelProgramBeam);
			detailFragment.setFragmentTitle(StringUtil.getStringFromObject(mapResult.get("curprevuename")));
			detailFragment.setMenuTitle(getMenuTitle());
			detailFragment.setFromFragment(this);
			// Phones replace the screen with the detail page, while pads slide it in from the
			// right.
			if(mMainActivity != null ) {
				if(MainFragmentBaseActivity.isPhoneMode()) {
					mMainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", true);
				} else{
					mMainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
				}
			}
			
		} else {
			LogEx.w("Favorites","mListVodFav.get(iPosition) is null");
		}
	}

	/**
	 * Opens the VOD detail page for a row, reusing a fragment already registered under the
	 * "VodDetailFragment" tag if one exists. If the row has no data, the page still opens, with
	 * empty codes and title.
	 */
	private void skipVodMoviesDetail(int iPosition)
	{
		LogEx.d("Favorites",
				"skipVodMoviesDetail start");
		String description = "VodDetailFragment";
		// Looking up the fragment by tag first means repeated taps reuse one detail fragment
		// instead of creating new ones.
		mVodDetailFragment = (VodDetailFragment) getFragmentManager()
				.findFragmentByTag(description);
		if (mVodDetailFragment == null) {
			mVodDetailFragment = new VodDetailFragment();
		}
		
		String strProgramName = "";
		String strContentCode = "";
		String strColumnCode = "";
		String strProgramType = "";
		
		Map<String, Object> mapResult = mVodFavListLoader.getData(iPosition, null);
		
		if (mapResult != null) { 
			strProgramName = StringUtil.getStringFromObject(mapResult.get("favoritename"));
			strContentCode = StringUtil.getStringFromObject(mapResult.get("contentcode"));
			strColumnCode = StringUtil.getStringFromObject(mapResult.get("columncode"));
			strProgramType = StringUtil.getStringFromObject(mapResult.get("programtype"));
		}

		LogEx.d("Favorites","strProgramName: " + strProgramName);
		LogEx.d("Favorites","strContentCode: " + strContentCode);
		LogEx.d("Favorites","strColumnCode: " + strColumnCode);
		LogEx.d("Favorites","strProgramType: " + strProgramType);

		// pass strContentCode
		mVodDetailFragment.setContentCode(strContentCode);
		mVodDetailFragment.setFragmentTitle(strProgramName);
		mVodDetailFragment.setMenuTitle(getMenuTitle());
		// pass strColumnCode
		mVodDetailFragment.setColumnCode(strColumnCode);
		mVodDetailFragment.setProgramType(strProgramType);
		
		// set the series name
		if(!StringUtil.isEmptyString(strProgramType) && strProgramType.equals("14")) {
			// When "programtype" is "14", the favorite's name is also passed as the series name.
			mVodDetailFragment.setSeriesName(strProgramName);
		}
		mVodDetailFragment.setFromFragment(this);
		if(mMainActivity != null ) {
			if(MainFragmentBaseActivity.isPhoneMode()) {
				mMainActivity.setDisplayFragment(mVodDetailFragment, description, true);
			} else {
				mMainActivity.setDisplayFragment(mVodDetailFragment, description, MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
			}
		}

		LogEx.d("Favorites","skipToVodDetailActivity end");
	}

	/**
	 * Runs when the fragment is marked for refresh, for example after returning from a detail
	 * page. It reloads the active tab while keeping the selected row.
	 */
	@Override
	public void onRefresh() {

		LogEx.d("Favorites","favorite refresh");

		// Setting this flag before the reload makes onFirstPageDataReady clamp and keep
		// miCurSelectPostion instead of resetting it to 0.
		bIsDeatailReturm = true;

		if (misTVPage) {
			resetTVAdapter();
		} else {
			resetVodAdapter();
		}
		// Clears the refresh request after the reload has started.
		setNeedRefresh(false);
	}
	
	/**
	 * set the item of The FadingEdge effect
	 * @param view 
	 */
	private void setFadingEdge(View view){
		// Enables a 20-unit horizontal fading edge on the view; null views are ignored.
		if(view != null){
			view.setHorizontalFadingEdgeEnabled(true);
			view.setFadingEdgeLength(20);
		}
	}

	/**
	 * operate limit
	 * 
	 * @return
	 */
	private boolean operationTimeLimit() {

		// Returns true when a click should be dropped, meaning it came 500 ms or less after the
		// last accepted one. Only accepted clicks update the timestamp. For example, with the last
		// click at 1000, a click at 1300 (300 ms later) is dropped, and one at 1501 is accepted
		// and becomes the new reference.
		boolean isOperaLimited  = true;
		long lCurOperateTime = System.currentTimeMillis();

		// The gap must be strictly greater than 500 ms; a gap of exactly 500 ms still counts as
		// too fast.
		if (lCurOperateTime - mlLastClickTime > 500) {
			mlLastClickTime = lCurOperateTime;
			isOperaLimited  = false;
		} else {
			LogEx.w("Favorites","Operate limit,less than 500(ms)!");
			isOperaLimited  = true;
		}
		return isOperaLimited ;
	}

	@Override
	public void sendAuthRspToUI(int errorcode, String fee) {

		// nothing to do
	}
	
	/**
	 * Called by OrderWindow after the ordering step started from a play click. On success, it
	 * rebuilds a ChannelBean from the row saved under "index" and starts live playback.
	 */
	@Override
	public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthForSecond,
			boolean bIsOrderNext, Map<String, Object> mapPluginParam) {

		int iResultCode = rsp.getResultCode();
		LogEx.d("Favorites","receiveOrderRsp result code = " + iResultCode);
		// Result 0 and 70116614 both count as success here, and either one leads to playback.
		if (iResultCode == 0 || 70116614 == iResultCode) { // 订购成功

			// "index" is the row position that setListenerOfPlay put into the auth parameters. It
			// is parsed from its string form, and any exception while building the bean is caught
			// and printed.
			Object channelIndex = mapPluginParam.get("index");

			try {
				if (channelIndex != null) {
					int position = Integer.parseInt(channelIndex.toString());

					ChannelBean channelBean = new ChannelBean();
					Map<String, Object> mapResult = mTVFavListLoader.getData(position, null);
					if (mapResult != null && mapResult.size() > 0) {
						// pass ChannelBean
						String mixNo = StringUtil
								.getStringFromObject(mapResult
										.get("mixno"));
						String channelName = StringUtil
								.getStringFromObject(mapResult
										.get("channelname"));
						String columnCode = StringUtil
								.getStringFromObject(mapResult
										.get("columncode"));
						String contentCode = StringUtil
								.getStringFromObject(mapResult
										.get("contentcode"));
						String fileName = StringUtil
								.getStringFromObject(mapResult
										.get("filename"));
						String isFavorite = StringUtil
								.getStringFromObject(mapResult
										.get("isshared"));
						// set the rating Id
						String ratingId = StringUtil
								.getStringFromObject(mapResult
										.get("ratingid"));

						// check if the channel support the NPVR
						String npvrEnable = StringUtil
								.getStringFromObject(mapResult
										.get("npvravailable"));
						String tsAvailable = StringUtil
								.getStringFromObject(mapResult
										.get("tsavailable"));
						String supportTimeShift = StringUtil
								.getStringFromObject(mapResult
										.get("timeshiftenable"));

						channelBean.setChannelCode(contentCode);
						channelBean.setChannelImgPath(fileName);
						channelBean.setChannelMixNo(mixNo);
						channelBean.setChannelName(channelName);
						channelBean.setColumeCode(columnCode);
						channelBean.setRatingID(ratingId);

						if ("1".equals(isFavorite))
							channelBean.setInFavorites(true);
						else
							channelBean.setInFavorites(false);

						// Time shift needs both flags: "timeshiftenable" must be exactly "1" and
						// "tsavailable" must parse to an integer above 0. For example, "1" with
						// "3" enables it, "1" with "0" does not, and a non-numeric value is logged
						// and disables it.
						boolean supportTimeshif = false;
						if (!StringUtil.isEmptyString(supportTimeShift)
								&& "1".equals(supportTimeShift)) {
							supportTimeshif = true;
						}
						boolean tsflag = false;
						if(tsAvailable != null && !tsAvailable.equals("")){
							try{
								int ts = Integer.parseInt(tsAvailable);
								if(ts > 0){
									tsflag = true;
								}
							}catch (Exception e) {
								LogEx.w("Favorites","tsavailble is not a integer");
							}
						}

						if (tsflag && supportTimeshif) {
							channelBean.setSupportTimeShift(true);
						} else {
							channelBean.setSupportTimeShift(false);
						}

						if (StringUtil.isEmptyString(npvrEnable)
								|| !"1".equals(npvrEnable)) {
							channelBean.setNPVREnable(false);
						}else {
							channelBean.setNPVREnable(true);
						}
						
						// The channel is marked as subscribed because ordering has already
						// succeeded, and it is then played through a new BasePlayerMgr.
						channelBean.setSubscribed(true);
						// do not need to check the authority
						BasePlayerMgr playerMgr = new BasePlayerMgr();
						if (getActivity() != null) {
							CommUtil.playLiveTv(playerMgr, channelBean, getActivity());
						}
					} else {
						LogEx.w("Favorites","mapResult is null");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (70116606 == iResultCode
					|| 70116639 == iResultCode) {

				if( getActivity() != null ){
				}
			} else if (!ErrCode.isNetWorkErrorCode(iResultCode)) {

				if( getActivity() != null ){
				}
			}
		}
		
	}

	@Override
	public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond,
			Map<String, Object> m_mapPrevuParams) {
		// nothing to do
	}

	@Override
	public void receiveAuthFailRsp(BaseResponse rsp, boolean m_bIsAuthForSecond,
			Map<String, Object> m_mapPrevuParams) {
		
	}

	/**
	 * Reports every key as not handled here.
	 */
	@Override
	public boolean onShowMsgKey(int keyCode, KeyEvent event) {
		return false;
	}

}

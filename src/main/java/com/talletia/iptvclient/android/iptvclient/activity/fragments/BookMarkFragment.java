/*
 * Shows the user's bookmark list, lets them select entries and delete them, and opens a detail
 * view for a tapped entry. onCreateView creates the list and delete loaders, binds widgets and
 * listeners, then requests the first page; the list loader's onFirstPageDataReady attaches the
 * adapter and restores the selected row. In edit mode, item taps toggle positions in
 * mListDeletePosition. Confirming the dialog deletes those positions one request at a time: each
 * delete response starts the next, and the last one resets the UI and reloads the list. The flags
 * misInEditPage and misDeleteStat are shared by the adapter, the click listeners and the loader
 * callbacks, and a 500 ms click guard throttles most taps.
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
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookMarkListLoader;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.ui.CommConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds both loaders and the edit-mode state, and implements ShowMsg.IShowMsg so it can be passed
 * in when the waiting dialog helper is created in initData.
 */
public class BookMarkFragment extends BaseFragment implements ShowMsg.IShowMsg {
	// BookMarkFragment一级view

	private View mviewBookMarkFragment;
	/**
	 * Taken from the fragment manager under the tag VodDetailFragment when one exists there,
	 * otherwise created in skipVodMoviesDetail.
	 */
	private VodDetailFragment mVodDetailFragment;

	/**
	 * Created lazily on the first setBookMarkAdapter call, so it stays null until the first page
	 * has been delivered.
	 */
	private BookmarkListAdapter mBookmarkListAdapter = null;
	private BookMarkListLoader mBookMarkListLoader = null;
	private BookmarkDeleteDataLoader mBookMarkDeleteLoader = null;
	
	private LinearLayout mllayoutDeleteAndCancel;
	private LinearLayout mllayoutDelete;
	private LinearLayout mllayoutCancel;

	private RelativeLayout mrlayoutDeal;
	private RelativeLayout mrlayoutEdit;
	private ListView mlvewBookmarkList;

	private MainFragmentBaseActivity mMainActivity;
	/**
	 * The hosting activity, set in onCreateView.
	 */
	private Context mContext = null;
	private ShowMsg m_msgshowWaiting = null;
	private LayoutInflater mInflater = null;
	
	private CommConfirmDialog mDeleteDialog;

	/**
	 * Row count captured in onFirstPageDataReady and used to clamp miCurSelectPostion.
	 */
	private int miBookMarkListCount = 0;
	/**
	 * True while checkboxes are shown; the item listener uses it to decide whether a tap toggles
	 * selection or opens the detail view.
	 */
	private boolean misInEditPage = false;
	/**
	 * True from the moment a delete request is sent until the chain finishes; onClickOk starts no
	 * new chain while it is set.
	 */
	private boolean misDeleteStat = false;
	/**
	 * Positions selected for deletion, kept sorted ascending by the item listener so the delete
	 * chain can pop from the end.
	 */
	private List<Integer> mListDeletePosition = null;

	/**
	 * Row to reselect after a reload; set when a row opens the detail view.
	 */
	private int miCurSelectPostion = 0;
	/**
	 * Set by onRefresh; while true, a reload keeps miCurSelectPostion (clamped to the new count)
	 * instead of returning to the first row.
	 */
	private boolean bIsDeatailReturm = false;

	/**
	 * Time in milliseconds of the last click that operationTimeLimit accepted.
	 */
	private long mlLastClickTime = 0;

	/**
	 * Per-row view cache stored as the convertView tag; misCheckBoxSeleted must match whether the
	 * row's position is in mListDeletePosition.
	 */
	private static class ViewHolderBookMark extends CommonViewHolder {
		public RelativeLayout mrlayoutBookMarkItem; // 播放列表item
		
		public ImageView mCheckBoxItem;
		public boolean misCheckBoxSeleted;

		public ImageView mivewPoster; // 海报
		public TextView mtvewProgramName; // 节目名称
		public TextView mtvewBreakPoint; // 断点时间
		public TextView mtvewDuration; // 时长
		public ImageView mivewDelete; // 删除
	}

	/**
	 * 书签列表适配器
	 */
	class BookmarkListAdapter extends BaseAdapter {
		public BookmarkListAdapter() {
		}

		/**
		 * Reports zero while the loader is null, so an adapter attached early shows an empty list.
		 */
		public int getCount() {
			return mBookMarkListLoader != null ? mBookMarkListLoader.getCount()
					: 0;
		}

		public Object getItem(int iItemPos) {
			return mBookMarkListLoader != null ? mBookMarkListLoader.getData(
					iItemPos, null) : null;
		}

		public long getItemId(int iItemPos) {
			return iItemPos;
		}

		public View getView(final int iPosition, View convertView, ViewGroup arg2) {
			LogEx.d("Bookmark", "getView Start iPosition = "
					+ iPosition);
			final ViewHolderBookMark viewHolder;
			// Only a fresh row is inflated and scaled; a recycled row reuses the holder from its
			// tag, so each view is scaled once.
			if (null == convertView) {
				convertView = mInflater.inflate(R.layout.bookmark_fragment_lvew_item, null);
				DisplayManager.scaleView(convertView);
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_fragment_vod_info_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_fragment_programname_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_fragment_detail_info_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.bookmark_item_tvew_image));
				viewHolder = new ViewHolderBookMark();

				viewHolder.mrlayoutBookMarkItem = (RelativeLayout) convertView
						.findViewById(R.id.bookmark_item_layout);
				DisplayManager.scaleView(viewHolder.mrlayoutBookMarkItem);
				
				viewHolder.mCheckBoxItem = (ImageView) convertView.findViewById(R.id.bookmark_item_ivew_cbox);
				DisplayManager.scaleView(viewHolder.mCheckBoxItem);
				viewHolder.misCheckBoxSeleted = false;

				viewHolder.mivewPoster = (ImageView) convertView
						.findViewById(R.id.bookmark_item_ivew_poster);
				DisplayManager.scaleView(viewHolder.mivewPoster);
				viewHolder.mtvewProgramName = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_programname);
				DisplayManager.scaleView(viewHolder.mtvewProgramName);
				setFadingEdge(viewHolder.mtvewProgramName);
				viewHolder.mtvewBreakPoint = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_breakpoint);
				DisplayManager.scaleView(viewHolder.mtvewBreakPoint);
				viewHolder.mtvewDuration = (TextView) convertView
						.findViewById(R.id.bookmark_item_tvew_duration);
				DisplayManager.scaleView(viewHolder.mtvewDuration);
				setFadingEdge(viewHolder.mtvewDuration);
				viewHolder.mivewDelete = (ImageView) convertView
						.findViewById(R.id.bookmark_item_ivew_delete);
				DisplayManager.scaleView(viewHolder.mivewDelete);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderBookMark) convertView.getTag();
			}
			// Passes the holder instead of null, unlike the other callers, which pass null and
			// read only the returned data map.
			mBookMarkListLoader.getData(iPosition, viewHolder);
			
			// 初始化checkbox
			if(misInEditPage){
				viewHolder.mCheckBoxItem.setVisibility(View.VISIBLE);
			}else{
				viewHolder.mCheckBoxItem.setVisibility(View.GONE);
			}
			
			// 恢复点击前的状态
			if(mListDeletePosition != null && mListDeletePosition.size() > 0  
					&& mListDeletePosition.contains(iPosition)){
				// Recycled holders carry the previous row's checkbox state, so both the image and
				// misCheckBoxSeleted are set again from mListDeletePosition for this position.
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
				viewHolder.misCheckBoxSeleted = true;
			}else{
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
				viewHolder.misCheckBoxSeleted = false;
			}
			
			// Listeners are rebound on every getView call because they capture this position and
			// this holder.
			setListenerOfBookMarkItem(viewHolder, iPosition);

			LogEx.d("Bookmark", "getView Start finish = "
					+ iPosition);
			return convertView;
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    LogEx.d("Featured", "BookMarkFragment create");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mviewBookMarkFragment = inflater.inflate(R.layout.bookmark_fragment_main, null);
		mInflater = inflater;
		// mContext must be set before initData, which hands it to
		// IPTVClientUtil.getShowMsgInstance.
		if (getActivity() != null) {
			mMainActivity = (MainFragmentBaseActivity) getActivity();
			mContext = getActivity();
		}
		// Order matters: initData creates the loaders, bindWidget finds the list view their
		// callbacks use, setOnClickListener needs the buttons that bindWidget found, and only then
		// is the first page requested.
		initData();
		bindWidget();
		setOnClickListener();
		queryBookMarkList();
		return mviewBookMarkFragment;
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
	private void initData(){
		
		// Allocated here, before any listener or loader callback can read it.
		mListDeletePosition = new ArrayList<Integer>();
		
		// Created only once; a later call keeps the existing dialog helper.
		if (null == m_msgshowWaiting) {
			m_msgshowWaiting = IPTVClientUtil.getShowMsgInstance(mContext,this);
		}

		// 初始化书签列表
		mBookMarkListLoader = new BookMarkListLoader() {
			@Override
			public void onFirstPageDataReady(int iErrCode, String errorMsg) {
				LogEx.d("Bookmark", " get live tv column return :" + iErrCode
						+ " " + errorMsg);
				// 获取列表总条数
				if (mBookMarkListLoader != null) {
					miBookMarkListCount = mBookMarkListLoader.getCount();
				} else {
					miBookMarkListCount = 0;
				}
				LogEx.d("Bookmark", "miBookMarkListCount: "
						+ miBookMarkListCount);
				// Example: returning from the detail view with miCurSelectPostion 5 and 3 rows
				// left clamps it to 2, and with no rows it becomes 0. A load without
				// bIsDeatailReturm set starts at row 0.
				if (!bIsDeatailReturm) {
					miCurSelectPostion = 0;
				} else {
					// 判断记录删多了，超出了原纪录
					if (miCurSelectPostion >= miBookMarkListCount) {
						if (miBookMarkListCount > 0) {
							miCurSelectPostion = miBookMarkListCount - 1;
						} else {
							miCurSelectPostion = 0;
						}
					}
				}
				// Posted so the selection runs after this callback returns, once
				// setBookMarkAdapter below has attached or refreshed the adapter.
				mlvewBookmarkList.post(new Runnable() {
					@Override
					public void run() {
						mlvewBookmarkList.setSelection(miCurSelectPostion);
					}
				});
				setBookMarkAdapter();
				// Errors are only logged; the adapter is set above in every case, so the list
				// shows whatever the loader holds.
				if (iErrCode != 0) {
					if (iErrCode == 50991021
							|| iErrCode == 50990903) {
						LogEx.w("Bookmark",
								"load bookmark list is null,iErrorCode: "
										+ iErrCode);
					} else {
						LogEx.w("Bookmark", "load bookmark failed!iErrorCode: "
								+ iErrCode);
						if (ErrCode.isNetWorkErrorCode(iErrCode)) {
						}
					}
				}
			}

			@Override
			public void showView(CommonViewHolder commonViewHolder,
					Map<String, Object> mapResult) {
				if (null == commonViewHolder) {
					LogEx.w("Bookmark", "commonViewHolder is null");
					return;
				}

				// A null map resets the row to defaults so a recycled row does not keep another
				// entry's content.
				if (null == mapResult) {
					showDefultInfo(commonViewHolder);
					LogEx.w("Bookmark", "mapResult is null");
					return;
				}

				final ViewHolderBookMark viewHolder = (ViewHolderBookMark) commonViewHolder;
				// 海报url
				String strPosterURLArray = (String) mapResult
						.get("posterfilelist");
				LogEx.d("Bookmark", "strPosterURLArray: " + strPosterURLArray);
				// A poster is requested only when a URL is present; with no URL the image view is
				// left as it is.
				if (!StringUtil.isEmptyString(strPosterURLArray)) {
					ImageDisplayMgr.getInstance().showImageView(
							strPosterURLArray, viewHolder.mivewPoster);
				}
				// 节目名称
				String strProgramName = (String) mapResult.get("bookmarkname");
				LogEx.d("Bookmark", "strProgramName: " + strProgramName);
				// Empty fields are set to "" explicitly so a recycled row does not show another
				// entry's text.
				if (!StringUtil.isEmptyString(strProgramName)) {
					viewHolder.mtvewProgramName.setText(strProgramName);
				} else {
					viewHolder.mtvewProgramName.setText("");
				}

				// 断点时间
				String strBreakPoint = (String) mapResult.get("breakpoint");
				LogEx.d("Bookmark", "strBreakPoint: " + strBreakPoint);
				// The raw breakpoint is reformatted to HH:mm:ss by TimeShowUtil before display.
				if (!StringUtil.isEmptyString(strBreakPoint)) {
					strBreakPoint = TimeShowUtil.getResumeTimeFormate(
							strBreakPoint, "HH:mm:ss");
					viewHolder.mtvewBreakPoint.setText(strBreakPoint);
				} else {
					viewHolder.mtvewBreakPoint.setText("");
				}

				// 节目时长
				String strDuration = (String) mapResult.get("videoelapsedtime");
				LogEx.d("Bookmark", "strDuration: " + strDuration);
				if (!StringUtil.isEmptyString(strDuration)) {
					viewHolder.mtvewDuration.setText(strDuration);
				} else {
					viewHolder.mtvewDuration.setText("");
				}

			}

			@Override
			public void resetView(CommonViewHolder viewHolder) {
				// Shows the same defaults as a missing data map.
				showDefultInfo(viewHolder);
			}
		};
		// BookMark 删除
		mBookMarkDeleteLoader = new BookmarkDeleteDataLoader() {

			@Override
			public void showView(BaseRequest req, BaseResponse rsp) {
				// A missing or empty response ends the chain: the waiting dialog is closed and the
				// list is reloaded with the pending positions cleared.
				if (rsp == null || (rsp.getResponseDataList() == null)
						|| rsp.getResponseDataList().isEmpty()) {
					LogEx.w("Bookmark", "rsp is null");
					if(m_msgshowWaiting != null && m_msgshowWaiting.isShowing()){
						m_msgshowWaiting.dismissWaitDialog();
					}
					resetBookMarkAdapter();
					return;
				}
				String strRetutnCode = (String) rsp.getResponseDataList().get(0).get("returncode");
				LogEx.d("Bookmark", "returnCode: "+strRetutnCode);
				if(!strRetutnCode.equals("0")){
				}
				
				//如果遍历结束，重刷列表
				if(mListDeletePosition.isEmpty()){
					// Chain finished: the in-flight flag is cleared before the UI reset and
					// reload.
					misDeleteStat = false;
					if(m_msgshowWaiting != null && m_msgshowWaiting.isShowing()){
						m_msgshowWaiting.dismissWaitDialog();
					}
					resetBookMarkAdapter();
				//删除多条收藏时递归处理
				}else{
					// With positions left, the last one (the highest, since the list is sorted) is
					// removed and sent. Example: a selection of [1, 4, 7] is sent as 7 from
					// onClickOk, then 4 and then 1 from here, after which the list is empty and
					// the branch above runs.
					int position = mListDeletePosition.remove(mListDeletePosition.size() - 1);
					deleteBookmarkByPos(position);
					LogEx.d("Bookmark", "showView finish");
				}
			}

			@Override
			public void resetView() {
			}

		};

	}
	
	public void bindWidget() {
		DisplayManager.scaleView(mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_layout));
		DisplayManager.scaleView(mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_deal_rlayout));
		DisplayManager.scaleView(mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_edit_image));
		DisplayManager.scaleView(mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_edit_txt));
		DisplayManager.scaleView(mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_delete_image));
		DisplayManager.scaleView(mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_delete_txt));
		DisplayManager.scaleView(mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_cancel_txt));
		
		mrlayoutDeal = (RelativeLayout) mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_deal_rlayout);
		// The edit and delete bar is shown only in phone mode; the same mode test also changes the
		// dialog's cancel handling and how the detail view is shown.
		if(! MainFragmentBaseActivity.isPhoneMode()){
			mrlayoutDeal.setVisibility(View.GONE);
		}
		mlvewBookmarkList = (ListView) mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_lvew_bookmarklist);
		DisplayManager.scaleView(mlvewBookmarkList);
		mrlayoutEdit = (RelativeLayout) mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_edit_rlayout);
		DisplayManager.scaleView(mrlayoutEdit);
		mllayoutDeleteAndCancel = (LinearLayout) mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_delete_cancel_llayout);
		DisplayManager.scaleView(mllayoutDeleteAndCancel);
		mllayoutDelete = (LinearLayout) mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_delete_llayout);
		DisplayManager.scaleView(mllayoutDelete);
		mllayoutCancel = (LinearLayout) mviewBookMarkFragment.findViewById(R.id.bookmark_fragment_cancel_llayout);
		DisplayManager.scaleView(mllayoutCancel);
	}
	
	public void setOnClickListener(){
		
		mrlayoutEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//点击时间限制
				if (operationTimeLimit()) {
					return;
				}
				
				//判断加载列表是否有直接结束
				if (mBookMarkListLoader!=null && mBookMarkListLoader.getCount() > 0) {
					// Edit mode is entered only when the loaded list has rows, and it starts with
					// an empty selection.
					misInEditPage = true;
					mrlayoutEdit.setVisibility(View.GONE);
					mllayoutDeleteAndCancel.setVisibility(View.VISIBLE);
					mListDeletePosition.clear();
					misDeleteStat = false;
					//刷新列表
					setBookMarkAdapter();
				}
			}
		});
		
		
		//删除按键
		mllayoutDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//点击时间限制
				operationTimeLimit();
				// Opens the confirmation only when at least one position is selected.
				misInEditPage = true;
				LogEx.d("Bookmark", "mListDeletePosition: " + String.valueOf(mListDeletePosition));
				if(mListDeletePosition != null && mListDeletePosition.size() > 0){
					showDeleteDialog();
				}
				LogEx.d("Bookmark", "bookmark_item_btn_delete  end. ");
				
			}
		});
		
		//取消按键
		mllayoutCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (operationTimeLimit()) {
					return;
				}
				// Leaves edit mode and drops the selection without sending any request.
				misInEditPage = false;
				mrlayoutEdit.setVisibility(View.VISIBLE);
				mllayoutDeleteAndCancel.setVisibility(View.GONE);
				mListDeletePosition.clear();
				misDeleteStat = false;
				setBookMarkAdapter();
				
			}
		});
		
	}
	
	private void showDeleteDialog(){
		// The message depends on the count: one position uses the single-item string and more than
		// one uses the multi-item string. With none, the dialog is built but not shown.
		if(getActivity() != null){
			mDeleteDialog = new CommConfirmDialog(getActivity(), new CommConfirmDialog.ICommConfirmDialog() {
				
				@Override
				public void onClickOk() {
					
					//时间限制
					operationTimeLimit();

					//开始删除最后一个元素
					if (!misDeleteStat && mBookMarkDeleteLoader != null) {
						// Starts the chain with the highest selected position; the rest are sent
						// from the delete loader's showView as each response arrives. The bound
						// rejects a selection larger than the loaded list.
						int totalCount = mListDeletePosition.size();
						LogEx.d("Bookmark", "totalCount: "+totalCount);
						if(totalCount > 0 && totalCount <= mBookMarkListLoader.getCount()){
							int position = mListDeletePosition.remove(totalCount - 1);
							deleteBookmarkByPos(position);
						}
					}
				}
					
				@Override
				public void onClickCancle() {
					 operationTimeLimit();			
					 if(!MainFragmentBaseActivity.isPhoneMode()){
					 	//手动处理掉删除记录
					 	mListDeletePosition.clear();
					 }
					 // Outside phone mode the selection is dropped on cancel; in phone mode it is
					 // kept and the rows stay checked.
					 mDeleteDialog.dismissDialog();
				}
			});
			if(mListDeletePosition != null){
				int itemNum = mListDeletePosition.size();
				if(itemNum == 1){
					mDeleteDialog.show(R.string.common_delete_one_confirm);
				}else if( itemNum > 1){
					mDeleteDialog.show(R.string.common_delete_more_confirm);
				}		
			}
				
		}
	}
	
	/**
	 * Precondition: iPos must index loaded data, because the returned map is used without a null
	 * check. Only non-empty type, column and content codes are set, which is why the loader is
	 * cleared first.
	 */
	private void deleteBookmarkByPos(int iPos){
		LogEx.d("Bookmark", "iPos = " + iPos);
		mBookMarkDeleteLoader.clear();
		Map<String, Object> mapResult = mBookMarkListLoader.getData(iPos, null);	
		String strBookmarkType = (String) mapResult.get("bookmarktype");
		LogEx.d("Featured", "strBookmarkType: " + strBookmarkType);
		if(!StringUtil.isEmptyString(strBookmarkType)) {
			mBookMarkDeleteLoader.setBookmarkType(strBookmarkType);
		}
		String strColumnCode =  (String) mapResult.get("columncode");
		LogEx.d("Featured", "strColumnCode: " + strColumnCode);
		if(!StringUtil.isEmptyString(strColumnCode)) {
			mBookMarkDeleteLoader.setColumnCode(strColumnCode);
		}
		String strContentCode = (String) mapResult.get("contentcode");
		LogEx.d("Featured", "strContentCode: " + strContentCode);
		if(!StringUtil.isEmptyString(strContentCode)) {
			mBookMarkDeleteLoader.setContentCode(strContentCode);
		}
		// The waiting dialog is opened once per chain; later deletes in the same chain find it
		// already showing.
		if (m_msgshowWaiting != null && !m_msgshowWaiting.isShowing()) {
			m_msgshowWaiting.showWaitDialog(com.talletia.iptvclient.android.lkhd.R.string.login_activity_login,
							com.talletia.iptvclient.android.lkhd.R.layout.common_wait_dialog,
							R.string.common_waiting);
		}
		mBookMarkDeleteLoader.load();
		// Set after load so that onClickOk cannot start a second chain while this one is running.
		misDeleteStat = true;
	}
	
	private void queryBookMarkList() {
		LogEx.d("Bookmark", "start queryRecommendDataList");
		if (null == mBookMarkListLoader) {
			LogEx.w("Bookmark", "mBookMarkListLoader is null");
			return;
		}
		mBookMarkListLoader.prepareFirstPageData();
		
	}
	
	/**
	 * 设置书签列表适配器
	 */
	private void setBookMarkAdapter() {
		// The adapter is attached once; later calls only notify it, so the list redraws with the
		// current loader data and edit state.
		if (mBookmarkListAdapter == null) {
			mBookmarkListAdapter = new BookmarkListAdapter();
			mlvewBookmarkList.setAdapter(mBookmarkListAdapter);
		} 
		// 数据如果有变化，则需要刷新
		mBookmarkListAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * 重置bookmark列表
	 */
	private void resetBookMarkAdapter() {
		// Exits edit mode, empties the selection and reloads from the first page;
		// onFirstPageDataReady then restores the row. Expects mBookmarkListAdapter to exist
		// already, which holds once a first page has been delivered.
		misInEditPage = false;
		mrlayoutEdit.setVisibility(View.VISIBLE);
		mllayoutDeleteAndCancel.setVisibility(View.GONE);
		
		// 删除列表清零
		mListDeletePosition.clear();
		misDeleteStat = false;
		// 刷新底层数据
		mBookMarkListLoader.clear();
		// 数据如果有变化，则需要刷新
		mBookmarkListAdapter.notifyDataSetChanged();
		// The reload is requested after the loader is cleared and the adapter notified, so the
		// list stays empty until the new page arrives.
		mBookMarkListLoader.prepareFirstPageData();
	}
	
	
	/**
	 * 列表项填充默认值
	 */
	private void showDefultInfo(CommonViewHolder commonViewHolder) {
		// Used for a null data map and by resetView: shows the default poster and blank text.
		LogEx.d("Bookmark", " showDefultInfo start");
		if (null == commonViewHolder) {
			LogEx.w("Bookmark", " commonViewHolder is null");
			return;
		}

		final ViewHolderBookMark viewHolder = (ViewHolderBookMark) commonViewHolder;
		viewHolder.mivewPoster
				.setImageResource(com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster);
		viewHolder.mtvewProgramName.setText("");
		viewHolder.mtvewBreakPoint.setText("");
		viewHolder.mtvewDuration.setText("");
	}
	
	private void setListenerOfBookMarkItem(final ViewHolderBookMark viewHolder, final int position) {
		
		if (null != viewHolder) {
			viewHolder.mrlayoutBookMarkItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// In edit mode the click guard never blocks a tap, though the call still
					// records the time; outside edit mode, a tap within 500 ms of the last
					// accepted click is dropped.
					LogEx.d("Bookmark", "mrlayoutBookMarkItem onClick " + position);
					//时间限制
					if (operationTimeLimit() && !misInEditPage) {
						return;
					}
					
					if (!misInEditPage) {
						//进入详情页
						skipVodMoviesDetail(position);
						miCurSelectPostion = position;
					}else{
						// Toggling keeps mListDeletePosition sorted. Removal goes through
						// Integer.valueOf so that it removes by value, not by index.
						if (viewHolder.misCheckBoxSeleted) {
							viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
							mListDeletePosition.remove(Integer.valueOf(position));
						}else{
							viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
							mListDeletePosition.add(position);
							Collections.sort(mListDeletePosition);
						}
						viewHolder.misCheckBoxSeleted = ! viewHolder.misCheckBoxSeleted;
					}
				}
			});	
			
			//删除按键响应
			viewHolder.mivewDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The per-row delete icon replaces any selection with just this position, so
					// the dialog shows the single-item text.
					mListDeletePosition.clear();
					mListDeletePosition.add(position);
					showDeleteDialog();
				}
			});
		}
	}
	
	/**
	 * 前往Vod Detail
	 */
	private void skipVodMoviesDetail(int iPosition) {
		// Reads the name, codes and program type from the row's map, using empty strings when the
		// map is null, and hands them to the detail fragment before showing it.
		LogEx.d("Bookmark", "skipVodMoviesDetail start");

		String description = "VodDetailFragment";
		mVodDetailFragment = (VodDetailFragment) getFragmentManager()
				.findFragmentByTag(description);

		if (mVodDetailFragment == null) {
			mVodDetailFragment = new VodDetailFragment();
		} 

		String strProgramName = "";
		String strContentCode = "";
		String strColumnCode = "";
		String strProgramType = "";
		Map<String, Object> mapResult = mBookMarkListLoader.getData(iPosition,null);
		if(null != mapResult)
		{
			strProgramName =  StringUtil.getStringFromObject(mapResult.get("bookmarkname"));
			strContentCode =  StringUtil.getStringFromObject(mapResult.get("contentcode"));
			strColumnCode =  StringUtil.getStringFromObject(mapResult.get("columncode"));
			strProgramType = StringUtil.getStringFromObject(mapResult.get("programtype"));
		}	
		
		LogEx.d("Bookmark", "strProgramName: " + strProgramName);
		LogEx.d("Bookmark", "strContentCode: " + strContentCode);
		LogEx.d("Bookmark", "strColumnCode: " + strColumnCode);
		
		LogEx.d("Bookmark", "skip to VodSeriesDetailFragment");
		mVodDetailFragment.setContentCode(strContentCode);
		mVodDetailFragment.setFragmentTitle(strProgramName);
		mVodDetailFragment.setMenuTitle(getMenuTitle());
		mVodDetailFragment.setProgramType(strProgramType);
		// Only the program type "14" also gets the series name set.
		if(!StringUtil.isEmptyString(strProgramType) && strProgramType.equals("14"))
		{
			mVodDetailFragment.setSeriesName(strProgramName);
		}
		mVodDetailFragment.setColumnCode(strColumnCode);
		mVodDetailFragment.setFromFragment(this);
		
		if (mMainActivity != null) {
			// Phone mode uses the three-argument display call; other modes slide the detail view
			// in from the right.
			if (MainFragmentBaseActivity.isPhoneMode()) {
				mMainActivity.setDisplayFragment(mVodDetailFragment,
						description, true);
			} else {
				mMainActivity.setDisplayFragment(mVodDetailFragment,
						description,
						MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
			}

		}
		LogEx.d("Bookmark", "skipToVodDetailActivity end");
	}

	/**
	 * restore bookmark fragment,load remain data
	 */
	@Override
	public void onRefresh() {
		// Setting bIsDeatailReturm makes the reload keep the last opened row;
		// setNeedRefresh(false) stops further refreshes until the flag is set again.
		LogEx.d("Bookmark", "favorite refresh");
		bIsDeatailReturm = true;	
		resetBookMarkAdapter();
		
		//刷新一次后,置标志位，不再刷新
		setNeedRefresh(false);
	}

	/**
	 * 给View加水平Fading Edge
	 */
	private void setFadingEdge(View view) {
		// Null views are ignored; otherwise a horizontal fading edge of length 20 is enabled on
		// the view.
		if (view != null) {
			view.setHorizontalFadingEdgeEnabled(true);
			view.setFadingEdgeLength(20);
		}
	}

	/**
	 * 主页操作时延控制
	 * 
	 * @return 两次操作间隔不超过500ms时返回true
	 */
	private boolean operationTimeLimit() {
		// Example: with the last accepted click at 1000 ms, a call at 1300 ms gives 300, which is
		// not over 500, so it returns true and the stored time stays 1000. A call at 1600 ms gives
		// 600, so the stored time becomes 1600 and it returns false. Only accepted clicks move the
		// window.
		long lCurOperateTime = System.currentTimeMillis();
		if (lCurOperateTime - mlLastClickTime > 500) {
			mlLastClickTime = lCurOperateTime;

		} else {
			LogEx.w("Bookmark", "Operate limit,less than 500(ms)!");
			return true;
		}
		return false;
	}

	
	@Override
	public boolean onShowMsgKey(int keyCode, KeyEvent event) {
		// Returns false for every key.
		return false;
	}

	
}

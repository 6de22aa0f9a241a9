/*
 * Shows the user's network recordings in a list and lets them open a recording's detail page or
 * delete recordings, one or several at a time. onCreateView runs initData, bindWidget,
 * setOnClickListener and then queryNPVRList; the list loader answers in onFirstPageDataReady,
 * which attaches the adapter, and each row is filled through the loader's showView. For deletion,
 * the chosen positions are kept sorted in mListDeletePosition. Each delete response pops the next
 * highest position until the list is empty, then resetNPVRAdapter reloads the list. The shared
 * flags misInEditPage and misDeleteStat, together with the 500 ms guard in operationTimeLimit,
 * decide which clicks take effect.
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
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.fragments.ChannelProgramDetailFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.npvr.NPVRDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.npvr.NPVRListLoader;
import com.talletia.iptvclient.android.baseclient.ui.CommConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * NPVR recording list page.
 */
public class NPVRFragment extends BaseFragment implements ShowMsg.IShowMsg {
	/**
	 * Root view inflated in onCreateView; every findViewById in bindWidget searches inside it.
	 */
	private View mviewNPVRFragment;

	/**
	 * Host activity, used by skipTVDetail to show the detail fragment; it is only set when the
	 * fragment is attached during onCreate.
	 */
	private MainFragmentBaseActivity mMainActivity;

	private static final String STR_HLS = "2";

	/**
	 * Recording list view
	 */
	private ListView mlvewNPVRList;

	/**
	 * Created lazily by setNPVRAdapter the first time list data arrives, so it is null until then.
	 */
	private NPVRListAdapter mNPVRListAdapter = null;

	/**
	 * Loads the recording list data
	 */
	private NPVRListLoader mNPVRListLoader = null;

	/**
	 * Sends one delete request per load; its showView callback continues the delete chain.
	 */
	private NPVRDeleteDataLoader mNPVRDeleteLoader = null;

	/**
	 * Edit button
	 */
	private RelativeLayout mrlayoutEdit;

	/**
	 * Delete and cancel buttons
	 */
	private LinearLayout mllayoutDeleteAndCancel;

	/**
	 * Delete button
	 */
	private LinearLayout mllayoutDelete;

	/**
	 * Cancel button
	 */
	private LinearLayout mllayoutCancel;

	/**
	 * Layout holding the edit, delete and cancel buttons
	 */
	private RelativeLayout mrlayoutDeal;

	private Context mContext = null;

	/**
	 * Waiting dialog that stays up for a whole delete chain and is dismissed when the chain ends.
	 */
	private ShowMsg m_msgshowWaiting = null;

	/**
	 * Kept from onCreateView so the adapter can inflate row layouts later.
	 */
	private LayoutInflater mInflater = null;

	/**
	 * Number of items in the recording list
	 */
	private int miNPVRListCount = 0;

	/**
	 * Whether the page is in edit mode
	 */
	private boolean misInEditPage = false;

	/**
	 * Whether a delete is in progress
	 */
	private boolean misDeleteStat = false;

	/**
	 * Rebuilt on every showDeleteDialog call; onClickCancle dismisses whichever instance is
	 * current.
	 */
	private CommConfirmDialog mDeleteDialog;

	/**
	 * Positions selected for deletion
	 */
	private List<Integer> mListDeletePosition = null;

	/**
	 * Currently selected position
	 */
	private int miCurSelectPostion = 0;

	/**
	 * Set by onRefresh; when true, onFirstPageDataReady keeps the previous selection, clamped to
	 * the new count, instead of jumping back to row 0.
	 */
	private boolean bIsDeatailReturm = false;

	/**
	 * Time in ms of the last operation that operationTimeLimit accepted.
	 */
	private long mlLastClickTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null != this.getActivity()) {
			// The cast requires the host to be a MainFragmentBaseActivity; any other host throws
			// ClassCastException here.
			mMainActivity = (MainFragmentBaseActivity) this.getActivity();
			// Each instance keeps the context of its own host activity.
			mContext = this.getActivity();
		}
		LogEx.d("NPVR", "BookMarkFragment create");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mviewNPVRFragment = inflater.inflate(R.layout.bookmark_fragment_main, null);
		mInflater = inflater;
		// Order matters: the loaders must exist before queryNPVRList, and bindWidget must find
		// mlvewNPVRList before the loader callback uses it.
		initData();
		bindWidget();
		setOnClickListener();
		queryNPVRList();
		return mviewNPVRFragment;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Creates the list and delete loaders.
	 */
	private void initData() {
		// A fresh selection list each time the view is created, so no selection carries over from
		// an earlier view.
		mListDeletePosition = new ArrayList<Integer>();
		if (null == m_msgshowWaiting) {
			// The waiting dialog helper is built only once per fragment instance.
			m_msgshowWaiting = IPTVClientUtil.getShowMsgInstance(mContext, this);
		}
		mNPVRListLoader = new NPVRListLoader() {
			@Override
			public void onFirstPageDataReady(int iErrCode, String errorMsg) {
				LogEx.d("NPVR", " get live tv column return :" + iErrCode + " " + errorMsg);
				if (null != mNPVRListLoader) {
					miNPVRListCount = mNPVRListLoader.getCount();
				} else {
					miNPVRListCount = 0;
				}
				LogEx.d("NPVR", "miNPVRListCount: " + miNPVRListCount);
				// Example of a return from detail: selection 7 with a new count of 5 becomes 4,
				// and a count of 0 gives 0; a normal load always starts at 0.
				if (!bIsDeatailReturm) {
					miCurSelectPostion = 0;
				} else {
					// Keep the selection inside the loaded data
					if (miCurSelectPostion >= miNPVRListCount) {
						if (miNPVRListCount > 0) {
							miCurSelectPostion = miNPVRListCount - 1;
						} else {
							miCurSelectPostion = 0;
						}
					}
				}
				// post defers setSelection until after the synchronous setNPVRAdapter call below,
				// so the adapter is attached by the time the selection is applied.
				mlvewNPVRList.post(new Runnable() {
					@Override
					public void run() {
						mlvewNPVRList.setSelection(miCurSelectPostion);
					}
				});
				// Runs on failure too, so an empty or failed load still shows a list, with the
				// loader's count.
				setNPVRAdapter();
				// Errors are only logged here; the page shows no message for them.
				if (0 != iErrCode) {
					if (50991021 == iErrCode || 50990903 == iErrCode) {
						LogEx.w("NPVR", "load bookmark list is null,iErrorCode: " + iErrCode);
					} else {
						LogEx.w("NPVR", "load bookmark failed!iErrorCode: " + iErrCode);

						if (ErrCode.isNetWorkErrorCode(iErrCode)) {
						}
					}
				}

			}

			@Override
			public void showView(CommonViewHolder commonViewHolder, Map<String, Object> mapResult) {
				String strPosterUrl = null;
				String strProgramName = null;
				String strBeginTime = null;
				String strDuration = null;
				String strStatus = null;
				if (null == commonViewHolder) {
					LogEx.w("NPVR", "commonViewHolder is null");
					return;
				} else if (null == mapResult) {
					showDefultInfo(commonViewHolder);
					LogEx.w("NPVR", "mapResult is null");
					return;
				}
				ViewHolderNPVR viewHolder = (ViewHolderNPVR) commonViewHolder;

				strPosterUrl = (String) mapResult.get("filename");
				LogEx.d("NPVR", "strPosterUrl: " + strPosterUrl);
				if (!StringUtil.isEmptyString(strPosterUrl)) {
					ImageDisplayMgr.getInstance().showImageView(strPosterUrl, viewHolder.mivewPoster);
				}

				strProgramName = (String) mapResult.get("prevuename");
				LogEx.d("NPVR", "strProgramName: " + strProgramName);
				if (!StringUtil.isEmptyString(strProgramName)) {
					viewHolder.mtvewProgramName.setText(strProgramName);
				} else {
					viewHolder.mtvewProgramName.setText("");
				}

				strBeginTime = (String) mapResult.get("begintime");
				LogEx.d("NPVR", "strBeginTime: " + strBeginTime);
				if (!StringUtil.isEmptyString(strBeginTime)) {
					// The begin time is parsed with the pattern yyyy.MM.dd HH:mm:ss and split into
					// a day/month/year date and a 12-hour time, so a time of 14:05:00 shows as
					// 02:05PM.
					String beginDate = TimeShowUtil.transformTimeFormat(strBeginTime, "yyyy.MM.dd HH:mm:ss",
							"dd/MM/yyyy", 1);
					String beginTime = TimeShowUtil.transformTimeFormat(strBeginTime, "yyyy.MM.dd HH:mm:ss",
							"hh:mma", 1);
					viewHolder.mtvewDate.setText(beginDate);
					viewHolder.mtvewTime.setText(beginTime);
				} else {
					viewHolder.mtvewDate.setText("");
					viewHolder.mtvewTime.setText("");
				}

				strDuration = (String) mapResult.get("duration");
				LogEx.d("NPVR", "strDuration: " + strDuration);
				// The raw duration is normalised by TimeShowUtil.getDuration; a result of "0" or
				// "1" takes the singular unit string, and any other value such as "45" takes the
				// plural one.
				strDuration = TimeShowUtil.getDuration(strDuration, null);
				LogEx.d("NPVR", "strDuration: " + strDuration);
				if (!StringUtil.isEmptyString(strDuration)) {
					if ("1".equals(strDuration) || "0".equals(strDuration)) {
						viewHolder.mtvewDuration.setText(strDuration
								+ getResources().getString(com.talletia.iptvclient.android.lkhd.R.string.common_min));
					} else {
						viewHolder.mtvewDuration.setText(strDuration
								+ getResources().getString(R.string.common_mins));
					}

				} else {
					viewHolder.mtvewDuration.setText("");
				}

				// Status codes are sorted into four displays: success, recording, scheduled and,
				// for any other non-empty value, failure. An empty status clears both the icon and
				// the text.
				strStatus = (String) mapResult.get("status");
				LogEx.d("NPVR", "strStatus: " + strStatus);
				if (StringUtil.isEmptyString(strStatus)) {
					viewHolder.mivewRecordStatus.setImageResource(0);
					viewHolder.mtvewRecordStatus.setText("");
				} else if ("1".equals(strStatus) || "2".equals(strStatus)) {
					viewHolder.mivewRecordStatus.setImageResource(R.drawable.npvr_success);
					viewHolder.mtvewRecordStatus.setText(R.string.npvr_status_success);
				} else if ("995".equals(strStatus) || "996".equals(strStatus) || "999".equals(strStatus)) {
					viewHolder.mivewRecordStatus.setImageResource(R.drawable.npvr_recording);
					viewHolder.mtvewRecordStatus.setText(R.string.npvr_status_recording);
				} else if ("998".equals(strStatus) || "0".equals(strStatus)) {
					viewHolder.mivewRecordStatus.setImageResource(R.drawable.npvr_scheduled);
					viewHolder.mtvewRecordStatus.setText(R.string.npvr_status_scheduled);
				} else {
					viewHolder.mivewRecordStatus.setImageResource(R.drawable.npvr_failed);
					viewHolder.mtvewRecordStatus.setText(R.string.npvr_status_failure);
				}

			}

			@Override
			public void resetView(CommonViewHolder viewHolder) {
				showDefultInfo(viewHolder);
			}

		};

		mNPVRDeleteLoader = new NPVRDeleteDataLoader() {
			@Override
			public void showView(BaseRequest req, BaseResponse rsp) {
				// A missing or empty response ends the chain here and reloads the list.
				if (null == rsp || null == rsp.getResponseDataList() || rsp.getResponseDataList().isEmpty()) {
					LogEx.w("NPVR", "rsp is null");
					if (null != m_msgshowWaiting && m_msgshowWaiting.isShowing()) {
						m_msgshowWaiting.dismissWaitDialog();
					}
					resetNPVRAdapter();
					return;
				}
				String strRetutnCode = (String) rsp.getResponseDataList().get(0).get("returncode");
				LogEx.d("NPVR", "returnCode: " + strRetutnCode);
				// A non-zero return code is only logged; the chain goes on with the next position
				// either way.
				if (!"0".equals(strRetutnCode)) {
					LogEx.w("NPVR", "delete npvr failed, returnCode: " + strRetutnCode);
				}
				// Delete the selected items one after another, then reload the list
				if (mListDeletePosition.isEmpty()) {
					// End of the chain: clear the busy flag, drop the waiting dialog and reload
					// the list.
					misDeleteStat = false;

					if (null != m_msgshowWaiting && m_msgshowWaiting.isShowing()) {
						m_msgshowWaiting.dismissWaitDialog();
					}
					resetNPVRAdapter();
				} else {
					// remove(int) removes by index and returns the element; taking the last index
					// of the ascending list deletes the highest position next. For example, [1, 3,
					// 4] is deleted as 4, then 3, then 1.
					deleteNPVRByPos(mListDeletePosition.remove(mListDeletePosition.size() - 1));
					LogEx.d("NPVR", "showView finish");
				}
			}

			@Override
			public void resetView() {

			}

		};

	}

	/**
	 * Binds and scales the page widgets.
	 */
	public void bindWidget() {
		// Every widget is passed through DisplayManager.scaleView so that sizes follow the screen
		// scaling.
		DisplayManager.scaleView(mviewNPVRFragment.findViewById(R.id.bookmark_fragment_layout));
		DisplayManager.scaleView(mviewNPVRFragment.findViewById(R.id.bookmark_fragment_deal_rlayout));
		DisplayManager.scaleView(mviewNPVRFragment.findViewById(R.id.bookmark_fragment_edit_image));
		DisplayManager.scaleView(mviewNPVRFragment.findViewById(R.id.bookmark_fragment_edit_txt));
		DisplayManager.scaleView(mviewNPVRFragment.findViewById(R.id.bookmark_fragment_delete_image));
		DisplayManager.scaleView(mviewNPVRFragment.findViewById(R.id.bookmark_fragment_delete_txt));
		DisplayManager.scaleView(mviewNPVRFragment.findViewById(R.id.bookmark_fragment_cancel_txt));

		mrlayoutDeal = (RelativeLayout) mviewNPVRFragment.findViewById(R.id.bookmark_fragment_deal_rlayout);
		// The edit/delete/cancel bar is hidden when not in phone mode.
		if (!MainFragmentBaseActivity.isPhoneMode()) {
			mrlayoutDeal.setVisibility(View.GONE);
		}
		mlvewNPVRList = (ListView) mviewNPVRFragment.findViewById(R.id.bookmark_fragment_lvew_bookmarklist);
		DisplayManager.scaleView(mlvewNPVRList);
		mrlayoutEdit = (RelativeLayout) mviewNPVRFragment.findViewById(R.id.bookmark_fragment_edit_rlayout);
		DisplayManager.scaleView(mrlayoutEdit);
		mllayoutDeleteAndCancel = (LinearLayout) mviewNPVRFragment
				.findViewById(R.id.bookmark_fragment_delete_cancel_llayout);
		DisplayManager.scaleView(mllayoutDeleteAndCancel);
		mllayoutDelete = (LinearLayout) mviewNPVRFragment.findViewById(R.id.bookmark_fragment_delete_llayout);
		DisplayManager.scaleView(mllayoutDelete);
		mllayoutCancel = (LinearLayout) mviewNPVRFragment.findViewById(R.id.bookmark_fragment_cancel_llayout);
		DisplayManager.scaleView(mllayoutCancel);
	}

	/**
	 * Sets the listeners of the edit, delete and cancel buttons.
	 */
	public void setOnClickListener() {
		mrlayoutEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Edit mode needs the click to pass the 500 ms guard and the list to hold at least
				// one recording.
				if (operationTimeLimit()) {
					return;
				}
				if (null == mNPVRListLoader || mNPVRListLoader.getCount() <= 0) {
					return;
				}
				misInEditPage = true;
				mrlayoutEdit.setVisibility(View.GONE);
				mllayoutDeleteAndCancel.setVisibility(View.VISIBLE);

				// Edit mode always starts with nothing selected; setNPVRAdapter then redraws the
				// rows so their checkboxes appear.
				mListDeletePosition.clear();
				misDeleteStat = false;

				setNPVRAdapter();
			}
		});

		mllayoutDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				operationTimeLimit();
				misInEditPage = true;
				LogEx.d("NPVR", "mListDeletePosition: " + mListDeletePosition);
				// The confirm dialog opens only when at least one row is checked.
				if (null != mListDeletePosition && mListDeletePosition.size() > 0) {
					showDeleteDialog();
				}
				LogEx.d("NPVR", "bookmark_item_btn_delete  end. ");
			}
		});

		mllayoutCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (operationTimeLimit()) {
					return;
				}
				// Leaving edit mode drops the selection and redraws the rows, which hides the
				// checkboxes.
				misInEditPage = false;
				mrlayoutEdit.setVisibility(View.VISIBLE);
				mllayoutDeleteAndCancel.setVisibility(View.GONE);

				mListDeletePosition.clear();
				misDeleteStat = false;
				setNPVRAdapter();
			}
		});
	}

	private void showDeleteDialog() {
		if (getActivity() != null) {
			// Builds a new confirm dialog each time; confirming starts a delete chain with the
			// highest selected position.
			mDeleteDialog = new CommConfirmDialog(getActivity(), new CommConfirmDialog.ICommConfirmDialog() {
				@Override
				public void onClickOk() {

					operationTimeLimit();
					// misDeleteStat stops a second chain from starting while one is still running.
					if (misDeleteStat || null == mNPVRDeleteLoader) {
						return;
					}
					int totalCount = mListDeletePosition.size();
					LogEx.d("NPVR", "totalCount: " + totalCount);
					// Refuses a selection larger than the number of loaded items.
					if (totalCount <= 0 || totalCount > mNPVRListLoader.getCount()) {
						return;
					}
					// remove(int) takes the highest selected position by index; the rest are
					// handled by the delete loader's showView.
					int position = mListDeletePosition.remove(totalCount - 1);
					deleteNPVRByPos(position);
				}

				@Override
				public void onClickCancle() {
					operationTimeLimit();
					// When not in phone mode, cancel clears the selection, which the row delete
					// icon had set to one row. In phone mode the checked rows stay checked in edit
					// mode.
					if (!MainFragmentBaseActivity.isPhoneMode()) {
						mListDeletePosition.clear();
					}
					mDeleteDialog.dismissDialog();
				}
			});
			// Picks the singular or plural confirm text; with no positions selected the dialog is
			// built but not shown.
			if (null != mListDeletePosition) {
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
	 * Deletes the recording at the given list position.
	 * 
	 * @param iPos
	 */
	private void deleteNPVRByPos(int iPos) {
		LogEx.d("NPVR", "iPos: " + iPos);
		// Reads the program code and media services field of the loaded item at this position to
		// build the delete request.
		String strPrevueCode = (String) mNPVRListLoader.getData(iPos, null).get("prevuecode");
		String mediaServices = (String) mNPVRListLoader.getData(iPos, null).get("mediaservices");
		LogEx.d("NPVR", "strPrevueCode: " + strPrevueCode);
		// With no program code, no request is sent, so no delete callback follows for this
		// position.
		if (StringUtil.isEmptyString(strPrevueCode)) {
			return;
		}
		mNPVRDeleteLoader.setParams(strPrevueCode, mediaServices);
		// Shown only if not already showing, so one waiting dialog covers the whole chain.
		if (null != m_msgshowWaiting && !m_msgshowWaiting.isShowing()) {
			m_msgshowWaiting.showWaitDialog(com.talletia.iptvclient.android.lkhd.R.string.login_activity_login,
					com.talletia.iptvclient.android.lkhd.R.layout.common_wait_dialog, R.string.common_waiting);
		}
		mNPVRDeleteLoader.load();
		// Marks a chain in progress; it is cleared when the chain ends, on edit, on cancel, or by
		// resetNPVRAdapter.
		misDeleteStat = true;
	}

	private void queryNPVRList() {
		LogEx.d("NPVR", "start queryRecommendDataList");
		if (null == mNPVRListLoader) {
			LogEx.w("NPVR", "mNPVRListLoader is null");
			return;
		}
		// The result arrives asynchronously in onFirstPageDataReady.
		mNPVRListLoader.prepareFirstPageData();
	}

	/**
	 * Sets the adapter of the recording list.
	 */
	private void setNPVRAdapter() {
		// The adapter is attached only once; later calls just notify, so getView rebinds rows with
		// the current edit state and selection.
		if (null == mNPVRListAdapter) {
			mNPVRListAdapter = new NPVRListAdapter();
			mlvewNPVRList.setAdapter(mNPVRListAdapter);
		}
		mNPVRListAdapter.notifyDataSetChanged();
	}

	/**
	 * Reloads the recording list and leaves edit mode.
	 */

	private void resetNPVRAdapter() {
		// The loader is cleared and the list notified before reloading, so the old rows disappear
		// until onFirstPageDataReady redraws them.
		mNPVRListLoader.clear();
		mNPVRListAdapter.notifyDataSetChanged();
		mNPVRListLoader.prepareFirstPageData();
		// Resetting also returns the page to normal mode: edit button shown, selection emptied,
		// busy flag cleared.
		misInEditPage = false;
		mrlayoutEdit.setVisibility(View.VISIBLE);
		mllayoutDeleteAndCancel.setVisibility(View.GONE);
		mListDeletePosition.clear();
		misDeleteStat = false;
	}

	/**
	 * Opens the program detail page of the given item.
	 */

	private void skipTVDetail(int iPosition) {
		LogEx.d("Favorites", "iPosition: " + iPosition);
		LogEx.d("Favorites", "skipTVDetail start");
		// Copies the item's channel and program fields into a ChannelProgramBean, which the detail
		// page receives.
		Map<String, Object> mapResult = mNPVRListLoader.getData(iPosition, null);
		if (null == mapResult) {
			LogEx.w("Favorites", "mListVodFav.get(iPosition) is null");
			return;
		}
		ChannelProgramBean channelProgramBeam = new ChannelProgramBean();
		ChannelBean channelBean = new ChannelBean();
		String channelName = StringUtil.getStringFromObject(mapResult.get("channelname"));
		String channelCode = StringUtil.getStringFromObject(mapResult.get("channelcode"));
		String fileName = StringUtil.getStringFromObject(mapResult.get("filename"));
		String prevueCode = StringUtil.getStringFromObject(mapResult.get("prevuecode"));
		String npvrCode = StringUtil.getStringFromObject(mapResult.get("npvrcode"));
		String defination = StringUtil.getStringFromObject(mapResult.get("definition"));
		String mediaService = StringUtil.getStringFromObject(mapResult.get("mediaservice"));
		channelBean.setChannelCode(channelCode);
		channelBean.setChannelImgPath(fileName);
		channelBean.setChannelName(channelName);
		channelBean.setDefinition(defination);
		channelProgramBeam.setChannelBean(channelBean);
		channelProgramBeam.setProgramCode(prevueCode);
		channelProgramBeam.setProgramCode(prevueCode);
		channelProgramBeam.setNpvrCode(npvrCode);

		// Reuses a detail fragment already registered under this tag. It is only configured and
		// shown if it is not yet added, so taps while it is already added do nothing.
		ChannelProgramDetailFragment detailFragment = (ChannelProgramDetailFragment) this.getFragmentManager()
				.findFragmentByTag("ChannelProgramDetailFragment");
		if (null == detailFragment) {
			detailFragment = new ChannelProgramDetailFragment();
		}
		if (!detailFragment.isAdded()) {
			detailFragment.setProgramBean(channelProgramBeam);
			detailFragment.setMediaService(mediaService);
			detailFragment.setFromFragment(this);
			detailFragment.setPageType(ChannelProgramDetailFragment.PAGE_NPVR);

			// Phone mode shows the detail with a plain replace call; other modes use the
			// right-slide pad mode.
			if (MainFragmentBaseActivity.isPhoneMode()) {
				mMainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment", true);
			} else {
				mMainActivity.setDisplayFragment(detailFragment, "ChannelProgramDetailFragment",
						MainFragmentBaseActivity.PadFragmentShowMode.RightSlide, false);
			}
		}
	}

	/**
	 * Shows the default item content.
	 * 
	 * @param commonViewHolder
	 */
	private void showDefultInfo(CommonViewHolder commonViewHolder) {
		// Blanks all row fields and sets the poster to the default channel image; used for null
		// data and for resetView.
		LogEx.d("NPVR", " showDefultInfo start");

		if (null == commonViewHolder) {
			LogEx.w("NPVR", " commonViewHolder is null");
			return;
		}

		ViewHolderNPVR viewHolder = (ViewHolderNPVR) commonViewHolder;
		if (null != viewHolder) {
			viewHolder.mivewPoster.setImageResource(com.talletia.iptvclient.android.lkhd.R.drawable.livetv_default_channel_img);
			viewHolder.mtvewProgramName.setText("");
			viewHolder.mtvewDate.setText("");
			viewHolder.mtvewTime.setText("");
			viewHolder.mtvewDuration.setText("");
			viewHolder.mivewRecordStatus.setImageResource(0);
			viewHolder.mtvewRecordStatus.setText("");
		}
	}

	/**
	 * View holder of a recording list item.
	 * 
	 */
	private static class ViewHolderNPVR extends CommonViewHolder {
		public RelativeLayout mrlayoutNPVRItem;

		/**
		 * Checkbox image whose background shows the checked state; it is visible only in edit
		 * mode.
		 */
		public ImageView mCheckBoxItem;

		/**
		 * Whether the item is checked for deletion
		 */
		public boolean misCheckBoxSeleted;

		public ImageView mivewPoster;

		public TextView mtvewProgramName;

		public TextView mtvewDate;

		/**
		 * Time
		 */
		public TextView mtvewTime;

		public TextView mtvewDuration;

		public ImageView mivewRecordStatus;

		public TextView mtvewRecordStatus;

		public ImageView mivewDelete;

	}

	/**
	 * Adapter of the recording list.
	 * 
	 */
	class NPVRListAdapter extends BaseAdapter {
		public NPVRListAdapter() {

		}

		@Override
		public int getCount() {
			return mNPVRListLoader != null ? mNPVRListLoader.getCount() : 0;
		}

		@Override
		public Object getItem(int iItemPos) {
			return mNPVRListLoader != null ? mNPVRListLoader.getData(iItemPos, null) : null;
		}

		@Override
		public long getItemId(int iItemPos) {
			return iItemPos;
		}

		@Override
		public View getView(final int iPosition, View convertView, ViewGroup parent) {
			LogEx.d("NPVR", "getView Start iPosition = " + iPosition);
			final ViewHolderNPVR viewHolder;
			// Inflates the phone or pad row layout only when no recycled view is given; otherwise
			// it reuses the holder stored in the tag.
			if (null == convertView) {
				if (MainFragmentBaseActivity.isPhoneMode()) {
					convertView = mInflater.inflate(R.layout.npvr_fragment_item, null);
				} else {
					convertView = mInflater.inflate(R.layout.npvr_fragment_item_pad, null);
				}

				// Scale
				DisplayManager.scaleView(convertView);
				DisplayManager.scaleView(convertView.findViewById(R.id.npvr_item_info_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.npvr_item_time_llayout));
				DisplayManager.scaleView(convertView.findViewById(R.id.npvr_item_line_1));
				DisplayManager.scaleView(convertView.findViewById(R.id.npvr_item_line_2));
				DisplayManager.scaleView(convertView.findViewById(R.id.npvr_item_next_prevue_llayout));

				viewHolder = new ViewHolderNPVR();
				viewHolder.mrlayoutNPVRItem = (RelativeLayout) convertView.findViewById(R.id.npvr_item_layout);
				DisplayManager.scaleView(viewHolder.mrlayoutNPVRItem);
				viewHolder.mCheckBoxItem = (ImageView) convertView.findViewById(R.id.npvr_item_cbox);
				DisplayManager.scaleView(viewHolder.mCheckBoxItem);
				viewHolder.misCheckBoxSeleted = false;

				viewHolder.mivewPoster = (ImageView) convertView.findViewById(R.id.npvr_item_poster);
				DisplayManager.scaleView(viewHolder.mivewPoster);
				viewHolder.mtvewProgramName = (TextView) convertView.findViewById(R.id.npvr_item_program);
				DisplayManager.scaleView(viewHolder.mtvewProgramName);
				setFadingEdge(viewHolder.mtvewProgramName);

				viewHolder.mtvewDate = (TextView) convertView.findViewById(R.id.npvr_item_date);
				DisplayManager.scaleView(viewHolder.mtvewDate);
				viewHolder.mtvewTime = (TextView) convertView.findViewById(R.id.npvr_item_time);
				DisplayManager.scaleView(viewHolder.mtvewTime);

				viewHolder.mtvewDuration = (TextView) convertView.findViewById(R.id.npvr_item_duration);
				DisplayManager.scaleView(viewHolder.mtvewDuration);
				viewHolder.mivewRecordStatus = (ImageView) convertView.findViewById(R.id.npvr_item_status_img);
				DisplayManager.scaleView(viewHolder.mivewRecordStatus);
				viewHolder.mtvewRecordStatus = (TextView) convertView.findViewById(R.id.npvr_item_status_txt);
				DisplayManager.scaleView(viewHolder.mtvewRecordStatus);
				viewHolder.mivewDelete = (ImageView) convertView.findViewById(R.id.npvr_item_delete);
				DisplayManager.scaleView(viewHolder.mivewDelete);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderNPVR) convertView.getTag();
			}

			// Hands the position and holder to the loader; the row content is set by the showView
			// and resetView overrides above.
			mNPVRListLoader.getData(iPosition, viewHolder);

			if (misInEditPage) {
				viewHolder.mCheckBoxItem.setVisibility(View.VISIBLE);
			} else {

				viewHolder.mCheckBoxItem.setVisibility(View.GONE);
			}

			// The checked state is recomputed from mListDeletePosition on every bind, because a
			// recycled holder may still carry another row's state.
			if (null != mListDeletePosition && mListDeletePosition.size() > 0
					&& mListDeletePosition.contains(iPosition)) {
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
				viewHolder.misCheckBoxSeleted = true;
			} else {
				viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
				viewHolder.misCheckBoxSeleted = false;
			}

			// Listeners are rebound on each bind so that they capture this row's position.
			setListenerOfNPVRItem(viewHolder, iPosition);
			LogEx.d("NPVR", "getView Start finish = " + iPosition);
			return convertView;
		}
	}

	private void setListenerOfNPVRItem(final ViewHolderNPVR viewHolder, final int position) {
		if (viewHolder != null) {
			viewHolder.mrlayoutNPVRItem.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					LogEx.d("NPVR", "mrlayoutNPVRItem onClick " + position);
					// In edit mode the 500 ms guard does not block toggling. Outside edit mode, a
					// tap within 500 ms of the last accepted one is ignored.
					if (operationTimeLimit() && !misInEditPage) {
						return;
					}
					if (misInEditPage) {
						if (viewHolder.misCheckBoxSeleted) {
							viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox);
							// remove(Object) removes by value; remove(int) would remove by index
							// instead.
							mListDeletePosition.remove(Integer.valueOf(position));
						} else {
							viewHolder.mCheckBoxItem.setBackgroundResource(com.talletia.iptvclient.android.lkhd.R.drawable.checkbox_selected);
							mListDeletePosition.add(Integer.valueOf(position));
							// Sorting keeps the list ascending, which lets the delete chain pop
							// the highest position first.
							Collections.sort(mListDeletePosition);
						}
						viewHolder.misCheckBoxSeleted = !viewHolder.misCheckBoxSeleted;

					} else {
						skipTVDetail(position);
					}
				}
			});
			// The row delete icon replaces any selection with just this row before asking for
			// confirmation.
			viewHolder.mivewDelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					mListDeletePosition.clear();
					mListDeletePosition.add(position);
					showDeleteDialog();

				}
			});
		}
	}

	@Override
	public void onRefresh() {
		LogEx.d("NPVR", "favorite refresh");
		bIsDeatailReturm = true;
		resetNPVRAdapter();
		setNeedRefresh(false);
	}

	private void setFadingEdge(View view) {
		if (view != null) {
			view.setHorizontalFadingEdgeEnabled(true);
			// Fades the ends of long program names over a fixed edge length of 20.
			view.setFadingEdgeLength(20);
		}
	}

	/**
	 * Checks the interval since the last operation.
	 * 
	 * @return true if this operation came within 500 ms of the last one
	 */
	private boolean operationTimeLimit() {
		// Example: last accepted at 1000 ms, a call at 1400 gives 400 ≤ 500 and returns true
		// without moving the timestamp; a call at 1600 gives 600, returns false and stores 1600.
		long lCurOperateTime = System.currentTimeMillis();
		if ((lCurOperateTime - mlLastClickTime) <= 500L) {
			LogEx.w("NPVR", "Operate limit,less than 500(ms)!");
			return true;
		}
		mlLastClickTime = lCurOperateTime;
		return false;
	}

	@Override
	public boolean onShowMsgKey(int keyCode, KeyEvent event) {
		return false;
	}

}

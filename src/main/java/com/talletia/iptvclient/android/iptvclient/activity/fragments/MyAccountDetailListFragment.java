/*
 * Shows one of three account lists: ordered items, monthly product orders or viewing history. The
 * list is chosen by a click type given to the constructor and kept across recreation in the saved
 * state. onCreateView inflates the list, then initData builds a loader subclass for that type and
 * asks it for the first page. Each loader fills rows through its own showView and reports the
 * first page through onFirstPageDataReady. On success updateOrderedList binds a MyAccountAdapter
 * over the current loader, so the loader must exist before the adapter is made.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.adapters.MyAccountAdapter;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.myaccount.MyAccountHistroyListDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.myaccount.OrderedListDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.myaccount.OrderedMonthprodListDateLoader;

import java.text.DecimalFormat;
import java.util.Map;

public class MyAccountDetailListFragment extends BaseFragment {

	private static final String LOG_TAG = "MyAccountDetailListFragment";
	private static final String KEY_CLICK_TYPE = "clickType";
	private MainFragmentBaseActivity mMainActivity = null;
	private ListView mAccountListview = null;
	private View mView = null;
	private MyAccountAdapter mAccountAdapter = null;
	/**
	 * Defaults to -1, which matches none of the three MyAccountFragment types; a constructor
	 * argument or the saved state has to replace it before initData runs.
	 */
	private int m_clickType = -1;
	/**
	 * Replaced on every onCreateView; the adapter reads rows from whichever loader was current
	 * when the adapter was made.
	 */
	private CommonListDataLoader mCommonListDataLoader = null;
	/**
	 * Set only by the three-argument constructor and never written to the Bundle, so a fragment
	 * rebuilt from saved state has none.
	 */
	private CallBackShowTitle m_CallBackShowTitle;

	public MyAccountDetailListFragment(int clicType) {
		this.m_clickType = clicType;
	}

	/**
	 * The framework recreates fragments through the no-arg constructor. The click type then comes
	 * back from the saved state and the title callback stays null.
	 */
	public MyAccountDetailListFragment() {
	}

	/**
	 * The title callback is used outside phone mode only; onCreateView skips it when null.
	 */
	public MyAccountDetailListFragment(int clicType,
			CallBackShowTitle mCallBackShowTitle) {
		this.m_clickType = clicType;
		this.m_CallBackShowTitle = mCallBackShowTitle;
	}

	/**
	 * Implemented by whoever passes it in; onShowTitle runs at most once per onCreateView, after
	 * the loader has been asked for its first page.
	 */
	public interface CallBackShowTitle {
		public void onShowTitle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogEx.d(LOG_TAG, "MyAccountFrament: onCreate start.");
		super.onCreate(savedInstanceState);

		if (null != savedInstanceState) {
			// The current value is the fallback, so a Bundle without the key keeps whatever the
			// constructor set.
			m_clickType = savedInstanceState.getInt(KEY_CLICK_TYPE, m_clickType);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with onCreate: without this, a recreated fragment would keep -1 and initData would
		// build no loader.
		outState.putInt(KEY_CLICK_TYPE, m_clickType);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogEx.d(LOG_TAG, "MyAccountFrament: onCreateView start.");
		mView = inflater.inflate(R.layout.myaccount_main_detal_listview,
				container, false);
		// The list view has to be looked up before initData, because the first-page callback
		// reaches updateOrderedList, which sets the adapter on it.
		bindwidget();
		// Each view gets a new loader, so the adapter is built again for it on the first page.
		mAccountAdapter = null;
		initData();
		// The one-argument and no-arg constructors leave the callback null.
		if (!MainFragmentBaseActivity.isPhoneMode() && null != m_CallBackShowTitle) {
			m_CallBackShowTitle.onShowTitle();
		}
		return mView;
	}

	private void initData() {
		switch (m_clickType) {
		case MyAccountFragment.INT_MYACCOUNT_TYPE_VOD:
			// Ordered
			mCommonListDataLoader = new OrderedListDataLoader() {

				@Override
				public void showView(CommonViewHolder viewHolder,
						Map<String, Object> mapResult) {
					LogEx.d(LOG_TAG, "mapResult=" + mapResult);

					// The cast holds because rows come from the MyAccountAdapter that
					// updateOrderedList builds over this same loader.
					MyAccountAdapter.MyAccountViewHolder myViewHolder = (MyAccountAdapter.MyAccountViewHolder) viewHolder;

					// A null row clears all four fields, so a recycled row view does not keep text
					// from an earlier entry.
					if (mapResult == null) {
						myViewHolder.mtxtvewName.setText("");
						myViewHolder.mtxtvewPrice.setText("");
						myViewHolder.mtxtvewBegintime.setText("");
						myViewHolder.mtxtvewEndtime.setText("");
					} else {
						String strContentname = (String) mapResult
								.get("contentname");
						String Feecost = (String) mapResult.get("feecost");
						// The fee arrives in hundredths: for example "1250" becomes 12.5 and
						// prints as "Rs 12.50". A null or empty fee skips formatting and is shown
						// as it came.
						DecimalFormat decimalFormat = new DecimalFormat("Rs 0.00");   
						if (!StringUtil.isEmptyString(Feecost)) {
							Feecost = decimalFormat.format((Double.valueOf(Feecost))/100);  
						}
						String strBeginTime = (String) mapResult
								.get("begintime");
						String strEndTime = (String) mapResult
								.get("endtime");
						// The patterns passed ask for a dotted 24-hour stamp to be shown day
						// first, with a 12-hour clock and an AM/PM marker.
						strBeginTime = TimeShowUtil.transformTimeFormat(
								strBeginTime,
								"yyyy.MM.dd HH:mm:ss",
								"dd/MM/yyyy h:mma", 1);
						strEndTime = TimeShowUtil.transformTimeFormat(
								strEndTime,
								"yyyy.MM.dd HH:mm:ss",
								"dd/MM/yyyy h:mma", 1);
						myViewHolder.mtxtvewName.setText(strContentname);
						myViewHolder.mtxtvewPrice.setText(Feecost);
						myViewHolder.mtxtvewBegintime.setText(strBeginTime);
						myViewHolder.mtxtvewEndtime.setText(strEndTime);
					}
				}

				@Override
				public void onFirstPageDataReady(int iErrorCode,
						String strErrorMsg) {
					// Zero means the first page loaded; the adapter is then built, or refreshed if
					// it already exists.
					if (iErrorCode == 0) {
						updateOrderedList();
					} else if (iErrorCode == 50991021) {
						LogEx.w(LOG_TAG,
								"onFirstPageDataReady,listview load search vod list is null!"
										+ "iErrorCode: " + iErrorCode);

					} else {
						LogEx.w(LOG_TAG, "iErrorCode=" + iErrorCode
								+ ",strErrorMsg=" + strErrorMsg);

						// Network errors get no toast here. getActivity() is null once the
						// fragment is detached, and the check runs before getResources() is read.
						if (!ErrCode.isNetWorkErrorCode(iErrorCode)
								&& getActivity() != null) {
							ShowMsg.showToast(getActivity(), ClientErrCode
									.getString(
											getResources()
													.getString(
															R.string.app_hint_load_data_failed),
											iErrorCode));
						}
					}
				}

				@Override
				public void resetView(CommonViewHolder arg0) {
				}

			};
			((OrderedListDataLoader) mCommonListDataLoader)
					.setTerminalFlag("2");
			((OrderedListDataLoader) mCommonListDataLoader).setColumnCode("");
			((OrderedListDataLoader) mCommonListDataLoader)
					.setIsQueryVodInfo("0");

			break;
		case MyAccountFragment.INT_MYACCOUNT_TYPE_PACKAGE:
			// Monthly product orders
			mCommonListDataLoader = new OrderedMonthprodListDateLoader() {

				@Override
				public void showView(CommonViewHolder viewHolder,
						Map<String, Object> mapResult) {
					LogEx.d(LOG_TAG, "mapResult=" + mapResult);

					MyAccountAdapter.MyAccountViewHolder myViewHolder = (MyAccountAdapter.MyAccountViewHolder) viewHolder;

					if (mapResult == null) {
						myViewHolder.mtxtvewName.setText("");
						myViewHolder.mtxtvewPrice.setText("");
						myViewHolder.mtxtvewBegintime.setText("");
						myViewHolder.mtxtvewEndtime.setText("");
					} else {
						// Same row layout as the ordered list, but the name comes from productname
						// and the amount from fee, which is also in hundredths.
						String strProductname = (String) mapResult
								.get("productname");
						String fee = (String) mapResult.get("fee");
						DecimalFormat decimalFormat = new DecimalFormat("Rs 0.00");   
						if (!StringUtil.isEmptyString(fee)) {
							fee = decimalFormat.format((Double.valueOf(fee))/100);
						}
						String strBeginTime = (String) mapResult
								.get("begintime");
						String strEndTime = (String) mapResult
								.get("endtime");
						strBeginTime = TimeShowUtil.transformTimeFormat(
								strBeginTime,
								"yyyy.MM.dd HH:mm:ss",
								"dd/MM/yyyy h:mma", 1);
						strEndTime = TimeShowUtil.transformTimeFormat(
								strEndTime,
								"yyyy.MM.dd HH:mm:ss",
								"dd/MM/yyyy h:mma", 1);
						myViewHolder.mtxtvewName.setText(strProductname);
						myViewHolder.mtxtvewPrice.setText(fee);
						myViewHolder.mtxtvewBegintime.setText(strBeginTime);
						myViewHolder.mtxtvewEndtime.setText(strEndTime);
					}
				}

				@Override
				public void onFirstPageDataReady(int iErrorCode,
						String strErrorMsg) {
					if (iErrorCode == 0) {
						updateOrderedList();
					} else if (iErrorCode == 50991021) {
						LogEx.w(LOG_TAG,
								"onFirstPageDataReady,listview load search vod list is null!"
										+ "iErrorCode: " + iErrorCode);

					} else {
						LogEx.w(LOG_TAG, "iErrorCode=" + iErrorCode
								+ ",strErrorMsg=" + strErrorMsg);

						if (!ErrCode.isNetWorkErrorCode(iErrorCode)
								&& getActivity() != null) {
							ShowMsg.showToast(getActivity(), ClientErrCode
									.getString(
											getResources()
													.getString(
															R.string.app_hint_load_data_failed),
											iErrorCode));
						}
					}
				}

				@Override
				public void resetView(CommonViewHolder arg0) {
				}

			};
			break;
		case MyAccountFragment.INT_MYACCOUNT_TYPE_HISTROY:
			// vod history
			mCommonListDataLoader = new MyAccountHistroyListDataLoader() {

				@Override
				public void showView(CommonViewHolder viewHolder,
						Map<String, Object> mapResult) {
					LogEx.d(LOG_TAG, "mapResult=" + mapResult);

					MyAccountAdapter.MyAccountViewHolder myViewHolder = (MyAccountAdapter.MyAccountViewHolder) viewHolder;

					if (mapResult == null) {
						myViewHolder.mtxtvewName.setText("");
						myViewHolder.mtxtvewPrice.setText("");
						myViewHolder.mtxtvewBegintime.setText("");
						myViewHolder.mtxtvewEndtime.setText("");
					} else {
						// History rows take the name from contentname and the amount from price;
						// begin and end times go through the same conversion as the two order
						// lists.
						String strProductname = (String) mapResult
								.get("contentname");
						String price = (String) mapResult
								.get("price");
						DecimalFormat decimalFormat = new DecimalFormat("Rs 0.00");   
						if (!StringUtil.isEmptyString(price)) {
							price = decimalFormat.format((Double.valueOf(price))/100);
						}
						String strBeginTime = (String) mapResult
								.get("begintime");
						String strEndTime = (String) mapResult
								.get("endtime");
						strBeginTime = TimeShowUtil.transformTimeFormat(
								strBeginTime,
								"yyyy.MM.dd HH:mm:ss",
								"dd/MM/yyyy h:mma", 1);
						strEndTime = TimeShowUtil.transformTimeFormat(
								strEndTime,
								"yyyy.MM.dd HH:mm:ss",
								"dd/MM/yyyy h:mma", 1);
						myViewHolder.mtxtvewName.setText(strProductname);
						myViewHolder.mtxtvewPrice.setText(price);
						myViewHolder.mtxtvewBegintime.setText(strBeginTime);
						myViewHolder.mtxtvewEndtime.setText(strEndTime);
					}
				}

				@Override
				public void onFirstPageDataReady(int iErrorCode,
						String strErrorMsg) {
					// Same outcome handling as the two order loaders: success refreshes the list,
					// the listed code is logged only, and other non-network errors raise a toast.
					if (iErrorCode == 0) {
						updateOrderedList();
					} else if (iErrorCode == 50991021) {
						LogEx.w(LOG_TAG,
								"onFirstPageDataReady,listview load search vod list is null!"
										+ "iErrorCode: " + iErrorCode);
					} else {
						LogEx.w(LOG_TAG, "iErrorCode=" + iErrorCode
								+ ",strErrorMsg=" + strErrorMsg);

						if (!ErrCode.isNetWorkErrorCode(iErrorCode)
								&& getActivity() != null) {
							ShowMsg.showToast(getActivity(), ClientErrCode
									.getString(
											getResources()
													.getString(
															R.string.app_hint_load_data_failed),
											iErrorCode));
						}
					}
				}

				@Override
				public void resetView(CommonViewHolder arg0) {
				}

			};
			break;
		default:
			break;
		}

		// m_clickType must be one of the three MyAccountFragment.INT_MYACCOUNT_TYPE_ values, or no
		// loader is created before this call.
		mCommonListDataLoader.prepareFirstPageData();
	}

	@Override
	public void onResume() {
		// Runs on every resume, so returning to this fragment sets the title back to the account
		// title.
		this.setFragmentTitle(this.getResources().getString(
				R.string.main_fragment_title_my_account));
		LogEx.d(LOG_TAG, "MyAccountFrament: onResume end.");
		super.onResume();

	}

	private void bindwidget() {
		LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget start.");
		// Needs mView to be inflated already, which onCreateView does just before calling this
		// method.
		mAccountListview = (ListView) mView
				.findViewById(R.id.myaccout_detal_listview);
		DisplayManager.scaleView(mAccountListview);
		LogEx.d(LOG_TAG, "MyAccountFrament: bindwidget end.");
	}

	/**
	 * All three loaders share this method. The adapter is created once per view on the first
	 * successful page, and later calls only notify it of changed data.
	 */
	private void updateOrderedList() {
		if (mAccountAdapter == null) {
			// The adapter draws its rows from mCommonListDataLoader, whose showView fills each
			// MyAccountViewHolder, so it must be the loader initData just built.
			mAccountAdapter = new MyAccountAdapter(getActivity(),
					mCommonListDataLoader);
			mAccountListview.setAdapter(mAccountAdapter);
		} else {
			mAccountAdapter.notifyDataSetChanged();
		}
	}

}

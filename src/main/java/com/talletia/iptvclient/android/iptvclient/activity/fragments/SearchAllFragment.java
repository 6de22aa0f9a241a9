/*
 * Shows a mixed search result list for the key passed in the fragment arguments and sends taps on
 * its rows, by content type, to live-channel detail or playback, a VOD detail page, or a
 * TV-on-demand program detail. onCreate caches the host activity. onCreateView reads the key,
 * creates the order window, binds the views and starts the adapter's data load, whose callback
 * switches between the list and a no-data hint. Playing a live channel goes through the order
 * window first: the chosen channel waits in mChannelToPlay until the order callbacks play it on
 * success or clear it on auth failure or cancel. Detail fragments are looked up by tag and skipped
 * when already added.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.adapters.SearchAllListAdpater;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.fragments.ChannelProgramDetailFragment;
import com.talletia.iptvclient.android.baseclient.fragments.ChannelProgramFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodBasicRsp;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;

import java.util.HashMap;
import java.util.Map;

public class SearchAllFragment extends BaseFragment implements SearchAllListAdpater.SearchAllListOnClickCallback,OrderWindow.OnOrderCallBack {

	/**
	 * Trimmed copy of the "searchkey" argument, handed to the adapter in initUIObject.
	 */
	private String m_strSearchKey = "";
	private SearchAllListAdpater m_searchAllListAdapter = null;
	private View m_vewSearch = null;
	private MainFragmentBaseActivity m_mainActivity = null;
	private BasePlayerMgr m_playerMgr = null;
	private ListView m_lvewSearchAll = null;
	private TextView mNoDataHint;
	private OrderWindow mOrderWindow;
	/**
	 * Time in ms of the last accepted tap; onClick drops taps that come within 500 ms of it.
	 */
	private long mlLastOperateTime = 0;
	/**
	 * Channel waiting on the order result: set in clickTVView before orderPrevu, read by
	 * receiveOrderRsp, and set back to null by the auth-fail and cancel callbacks.
	 */
	private ChannelBean mChannelToPlay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogEx.d("Search", "SearchTVFragment: onCreate start.");
		super.onCreate(savedInstanceState);
		m_mainActivity = (MainFragmentBaseActivity) getActivity();
		// When there is no activity, m_mainActivity stays null and onCreateView then skips the
		// order window, view binding and adapter, returning only the inflated layout.
		if (m_mainActivity == null) {
			LogEx.w("Search", "getActivity is null.");
			return;
		}
		LogEx.d("Search", "SearchTVFragment: onCreate end.");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogEx.d("Search", "SearchTVFragment: onCreateView start.");
		m_vewSearch = inflater.inflate(R.layout.search_alllist, container,
				false);

		// The arguments must hold a non-null "searchkey" string, since trim is called on it
		// directly.
		m_strSearchKey = getArguments().getString("searchkey").trim();
		LogEx.d("Search", "SearchTVFragment: m_strSearchKey = " + m_strSearchKey);

		if (m_mainActivity != null) {
			mOrderWindow = new OrderWindow(this.getActivity(), this);
			bindwidget();
			initUIObject();
		}

		LogEx.d("Search", "SearchTVFragment: onCreateView end.");
		return m_vewSearch;
	}

	/*
	 * Bind UI controller.
	 */
	private void bindwidget() {
		LogEx.d("Search", "SearchTVFragment: bindwidget start.");
		m_lvewSearchAll = (ListView) m_vewSearch
				.findViewById(R.id.search_all_list);
		DisplayManager.scaleView(m_lvewSearchAll);

		mNoDataHint = (TextView) m_vewSearch.findViewById(R.id.searchall_nodata_txtvew);
		DisplayManager.scaleView(mNoDataHint);

		// The list's own item listener only logs; row actions arrive through the adapter's onClick
		// callback instead.
		m_lvewSearchAll
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> agr0, View arg1,
							int arg2, long agr3) {
						LogEx.d("Search", "setOnItemClickListener，arg1="
								+ arg1);
					}
				});

		LogEx.d("Search", "SearchTVFragment: bindwidget end.");
	}

	/*
	 * Init UI adapter.
	 */
	private void initUIObject() {
		LogEx.d("Search", "SearchTVFragment: initUIObject start.");

		m_searchAllListAdapter = new SearchAllListAdpater(m_mainActivity,
				m_lvewSearchAll, this, m_strSearchKey);
		m_lvewSearchAll.setAdapter(m_searchAllListAdapter);

		// With error code 0 the list shows if the adapter has rows, otherwise only the no-data
		// hint shows; any non-zero code shows the list and hides the hint. For example, code 0
		// with count 0 shows the hint alone.
		m_searchAllListAdapter.setOnDataBack(new SearchAllListAdpater.SearchAllListOnDataBack() {
			@Override
			public void onDataBack(int iErrorCode, String strErrorMsg) {
				LogEx.d("Search", "onDataBack: iErrorCode="+iErrorCode);
				if (iErrorCode == 0) {
					if (m_searchAllListAdapter.getCount() > 0) {
						m_lvewSearchAll.setVisibility(View.VISIBLE);
						mNoDataHint.setVisibility(View.GONE);
					} else {
						mNoDataHint.setVisibility(View.VISIBLE);
						m_lvewSearchAll.setVisibility(View.GONE);
					}
				} else {
					m_lvewSearchAll.setVisibility(View.VISIBLE);
					mNoDataHint.setVisibility(View.GONE);
				}
			}
		});
		// The data callback is registered before this call, so it is in place when the load
		// reports back.
		m_searchAllListAdapter.prepareData();

		// Player manager later passed to CommUtil.playLiveTv when an ordered channel is played.
		m_playerMgr = new BasePlayerMgr();
		LogEx.d("Search", "SearchTVFragment: initUIObject end.");
	}

	@Override
	public void onClick(View convertView, View parent, int position, int which) {
		LogEx.d("Search", "SearchTVFragment: SearchTVListOnClickCallback start. which = " +which);
		long lCurOperateTime = System.currentTimeMillis();
		// Taps at 1000 ms and 1200 ms differ by 200, which is within 500, so the second is
		// dropped; a dropped tap leaves mlLastOperateTime unchanged, so the window counts from the
		// last accepted tap.
		if (lCurOperateTime - mlLastOperateTime <= 500) {
			LogEx.w("Search", "Operate limit,less than 500(ms)!");
			return;
		}
		mlLastOperateTime = lCurOperateTime;

		// The row is highlighted before dispatch, even when its content type turns out to be empty
		// or unknown.
		m_searchAllListAdapter.setHighlight(position);

		String strContentType = m_searchAllListAdapter
				.getContentType(position);

		// Type "2" goes to clickTVView, "0" to clickVODView and "3" to clickTVODView; empty or
		// other values are only logged.
		if (StringUtil.isEmptyString(strContentType)) {
			LogEx.w("Search", "ContentType is null.");
		} else if (strContentType.equals("2")) {
			clickTVView(position, which);
		} else if (strContentType.equals("0")) {
			clickVODView(position, which);
		} else if (strContentType.equals("3")) {
			clickTVODView(position, which);
		} else {
			LogEx.w("Search", "ContentType is invalid,"+strContentType);
		}

		LogEx.d("Search", "SearchTVFragment: SearchTVListOnClickCallback end.");
	}

	private void clickTVView(int position, int which) {
		// which is the id of the tapped child view: poster or prevue area opens program detail,
		// play icon starts the order flow, and any other id does nothing.
		if ((which == com.talletia.iptvclient.android.lkhd.R.id.searchtv_item_poster_img)
				|| (which == com.talletia.iptvclient.android.lkhd.R.id.searchtv_prevue_llayout)) {
			ChannelProgramBean vodChannelProgram = (ChannelProgramBean) m_searchAllListAdapter.getItem(position);
			// Detail opens only for a program with a non-empty program code.
			if (vodChannelProgram != null && vodChannelProgram.getProgramCode() != null && !"".equals(vodChannelProgram.getProgramCode())) {
				showProgramDetail(vodChannelProgram);
			}
		}
		else if(which == com.talletia.iptvclient.android.lkhd.R.id.searchtv_item_play_img) {
			// Guest users are sent to the activity's login check rather than to playback.
			if (LoginImplement.mIsGuestLogin) {
				((MainFragmentBaseActivity)(getActivity())).isUserLogined();
			} else {
				// The row must hold a ChannelProgramBean; its channel is kept so the order
				// callback knows what to play.
				ChannelBean mChannelBean = ((ChannelProgramBean)m_searchAllListAdapter.getItem(position)).getChannelBean();
				mChannelToPlay = mChannelBean;
				String strChannelCode = mChannelBean.getChannelCode();
				Map<String, Object> mapAuthParams = getPopupMapParams(strChannelCode);

				// mOrderWindow is null only when onCreateView skipped setup, in which case nothing
				// is ordered.
				if (mOrderWindow != null) {
					mOrderWindow.orderPrevu(mapAuthParams, false, false);
				}
			}
		}
	}

	private void clickVODView(int position, int which) {
		VodBasicRsp vodBasicRsp = (VodBasicRsp) m_searchAllListAdapter
				.getItem(position);
		if (vodBasicRsp == null) {
			LogEx.d("Search", "vodBasicRsp is null");
		} else {
			// An existing fragment under this tag is reused, and the method returns if it is
			// already added, so the page is not pushed twice.
			VodDetailFragment mVodDetailFragment = (VodDetailFragment) getFragmentManager()
					.findFragmentByTag("VodDetailFragment");
			if (mVodDetailFragment == null) {
				mVodDetailFragment = new VodDetailFragment();
			}

			if (mVodDetailFragment.isAdded()) {
				return;
			}

			// 获取columnCode,contentCode
			String strColumnCode = vodBasicRsp.getColumnCode();
			String strContentCode = vodBasicRsp.getContentCode();
			String strProgramName = vodBasicRsp.getProgramName();
			String strProgramType = vodBasicRsp.getProgramType();
			LogEx.d("Search", "strColumnCode: " + strColumnCode);
			LogEx.d("Search", "strContentCode: " + strContentCode);
			LogEx.d("Search", "strProgramName: " + strProgramName);
			LogEx.d("Search", "strProgramType: " + strProgramType);

			mVodDetailFragment.setColumnCode(strColumnCode);
			mVodDetailFragment.setContentCode(strContentCode);
			mVodDetailFragment.setSeriesName(strProgramName);
			mVodDetailFragment.setProgramType(strProgramType);
			mVodDetailFragment.setFragmentTitle(strProgramName);

			// The menu title is passed along to the detail page.
			String strMenuTitle = getMenuTitle();
			mVodDetailFragment.setMenuTitle(strMenuTitle);

			if (m_mainActivity != null) {
				// On phones the page is shown with the flag true; otherwise it slides in from the
				// right with false.
				if (MainFragmentBaseActivity.isPhoneMode()) {
					m_mainActivity.setDisplayFragment(mVodDetailFragment,
							"VodDetailFragment", Boolean.valueOf(true));
				} else {
					m_mainActivity.setDisplayFragment(mVodDetailFragment,
							"VodDetailFragment",
							MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,
							false);
				}
			}
		}
	}

	private void clickTVODView(int position, int which) {
		LogEx.d("Search", "SearchTVFragment: showChannelProgramList start.");
		// The row must hold a ChannelProgramBean; its program name becomes the detail title and
		// the page opens in TVOD mode.
		ChannelProgramBean channelProgram = (ChannelProgramBean) m_searchAllListAdapter.getItem(position);
		ChannelProgramDetailFragment mChannelProgramDetailFragment = (ChannelProgramDetailFragment) getFragmentManager()
				.findFragmentByTag("ChannelProgramDetailFragment");
		if (mChannelProgramDetailFragment == null) {
			mChannelProgramDetailFragment = new ChannelProgramDetailFragment();
		}

		if (mChannelProgramDetailFragment.isAdded()) {
			return;
		}

		mChannelProgramDetailFragment.setProgramBean(channelProgram);
		mChannelProgramDetailFragment
				.setPageType(ChannelProgramDetailFragment.PAGE_TVOD);
		mChannelProgramDetailFragment.setFragmentTitle(channelProgram
				.getProgramName());
		// Same phone and right-slide choice as the other detail pages, under the
		// "ChannelProgramDetailFragment" tag.
		if (MainFragmentBaseActivity.isPhoneMode()) {
			m_mainActivity.setDisplayFragment(
					mChannelProgramDetailFragment,
					"ChannelProgramDetailFragment",
					Boolean.valueOf(true));
		} else {
			m_mainActivity
					.setDisplayFragment(
							mChannelProgramDetailFragment,
							"ChannelProgramDetailFragment",
							MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,
							false);
		}
		LogEx.d("Search", "SearchTVFragment: showChannelProgramList end.");
	}

	/**
	 * The channel code fills both programcode and channelcode, contenttype is the TV content
	 * type's int as a string, and isplay is "1".
	 */
	private Map<String, Object> getPopupMapParams(String strChannelCode) {
		Map<String, Object> mapParams = new HashMap<String, Object>();

		LogEx.d("Guide","strChannelCode = " + strChannelCode);
		// ProgramCode-频道code
		mapParams.put("programcode", strChannelCode);
		// contenttype
		mapParams.put("contenttype",
				ContentType.TYPE_CONTENT_TV.getIntValue() + "");
		// Channelcode-频道code
		mapParams.put("channelcode", strChannelCode);
		// 是否播放设置
		mapParams.put("isplay", "1");

		return mapParams;
	}

	/**
	 * Opens the program list of a channel, titled with its name, reusing the fragment by tag and
	 * doing nothing if it is already added.
	 */
	private void showChannelProgramList(ChannelBean channel) {
		LogEx.d("Search", "SearchTVFragment: showChannelProgramList start.");
		ChannelProgramFragment mChannelProgramFragment = (ChannelProgramFragment) getFragmentManager()
				.findFragmentByTag("ChannelProgramFragment");
		if (mChannelProgramFragment == null) {
			mChannelProgramFragment = new ChannelProgramFragment();
		}

		if (mChannelProgramFragment.isAdded()) {
			return;
		}

		mChannelProgramFragment.setChannelBean(channel);
		mChannelProgramFragment.setFragmentTitle(channel.getChannelName());
		if (MainFragmentBaseActivity.isPhoneMode()) {
			m_mainActivity.setDisplayFragment(mChannelProgramFragment,
					"ChannelProgramFragment", Boolean.valueOf(true));
		} else {
			m_mainActivity
					.setDisplayFragment(
							mChannelProgramFragment,
							"ChannelProgramFragment",
							MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,
							false);
		}
		LogEx.d("Search", "SearchTVFragment: showChannelProgramList start.");
	}

	/**
	 * Opens the detail page for a live TV program, sharing the "ChannelProgramDetailFragment" tag
	 * with the TVOD path, so only one of them can be shown at a time.
	 */
	private void showProgramDetail(ChannelProgramBean program) {
		ChannelProgramDetailFragment detailFragment = (ChannelProgramDetailFragment) getFragmentManager().findFragmentByTag("ChannelProgramDetailFragment");
		if (detailFragment == null) {
			detailFragment = new ChannelProgramDetailFragment();
		}

		if (detailFragment.isAdded()) {
			return;
		}

		detailFragment.setProgramBean(program);
		detailFragment.setPageType(ChannelProgramDetailFragment.PAGE_LIVE_TV);
		if (MainFragmentBaseActivity.isPhoneMode()) {
			m_mainActivity.setDisplayFragment(detailFragment,
					"ChannelProgramDetailFragment", Boolean.valueOf(true));
		} else {
			m_mainActivity.setDisplayFragment(detailFragment,
					"ChannelProgramDetailFragment",
					MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,
					false);
		}
	}

	@Override
	public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess,
								boolean bIsOrderNext,
								Map<String, Object> mapParams) {
		int iResultCode = rsp.getResultCode();
		LogEx.d("Favorites", "receiveOrderRsp result code = " + iResultCode);

		// Result codes 0 and 70116614 both lead to playback; any other code leaves mChannelToPlay
		// as it is.
		if (iResultCode == 70116614
				|| iResultCode == 0) {
			if (mChannelToPlay != null) {
				// The channel is marked subscribed before playback, and playback is skipped when
				// the fragment has no activity.
				mChannelToPlay.setSubscribed(true);
				//播放直播
				if (getActivity() != null) {
					CommUtil.playLiveTv(m_playerMgr, mChannelToPlay,getActivity());
				}
			}
		}
	}

	@Override
	public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext,
								   Map<String, Object> mapParams) {
		// A failed auth drops the pending channel, so a later order response cannot play it.
		mChannelToPlay = null;
	}

	@Override
	public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond,
									  Map<String, Object> m_mapPrevuParams) {
		// A cancelled order also drops the pending channel.
		mChannelToPlay = null;
	}

	/**
	 * Auth error code and fee reports are ignored here.
	 */
	@Override
	public void sendAuthRspToUI(int errorcode, String fee) {
	}
}

/*
 * Shows the details of one TV program and the Watch, Record and Buy buttons for it, for live,
 * time-shifted (TVOD) or recorded (NPVR) pages. The caller sets the program bean, page type and
 * media service before the view is created. Each resume reloads the details from the server,
 * writes them into the bean, fills the views and then runs an authorization check through
 * OrderWindow. The OrderWindow callbacks either only decide which bottom buttons appear or go on
 * to play, buy or add or delete a cloud recording. Add and delete requests are sent through two
 * loader objects, and their callbacks update the bean's record status and the Record button label.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.helper.NPVRPlayBean;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.npvr.NPVRAddLoader;
import com.talletia.iptvclient.android.baseclient.operation.npvr.NPVRDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.tv.ChannelPrevuedetailOpt;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the click listener for all three bottom buttons and as the OrderWindow callback, so
 * both user clicks and authorization results come back through this one instance.
 */
public class ChannelProgramDetailFragment extends BaseFragment implements
		View.OnClickListener, OrderWindow.OnOrderCallBack {

	public static final String FRAGMENT_TAG = "ChannelProgramDetailFragment";

	private static final String TAG = "ChannelProgramDetailFragment";

	/**
	 * Page types are compared with == against m_iPageType; TVOD hides the Record button, and NPVR
	 * picks Record visibility from m_mediaService and the record status.
	 */
	public static int PAGE_LIVE_TV = 0, PAGE_TVOD = 1, PAGE_NPVR = 2;
	/**
	 * The key under which onClick stores the auth type in the order parameters; receiveOrderRsp
	 * reads it back with toString and parseInt, so the int values round-trip through the map.
	 */
	public static String AUTH_TYPE_KEY = "authtype";
	public static int AUTH_TYPE_PLAYCHANNEL = 0, AUTH_TYPE_NPVRACTION = 1,
			AUTH_TYPE_PLAYTVOD = 2, AUTH_TYPE_BUYCHANNEl = 3;

	private TextView mtv_channelInfo, mtv_programTitle, mtv_programTitleEx,
			mtv_director, mtv_starring, mtv_genre, mtv_description, mtv_time,
			mtv_language, mtv_Watch, mtv_Record;

	private ImageView mImg_rating;

	private LinearLayout mWacth_linearlayout, mRecord_linearlayout,
			mBuy_linearlayout, mLay_info;

	/**
	 * Created in createLoader only when a program bean was set, and onResume loads it under the
	 * same condition.
	 */
	private ChannelPrevuedetailOpt mDetailOpt;

	private NPVRAddLoader m_npvrAddLoader;
	private NPVRDeleteDataLoader m_npvrDelLoader;

	/**
	 * Must be set through setProgramBean before onCreateView, or no loaders, order window or
	 * player manager are made. The detail callback overwrites its fields with server values.
	 */
	private ChannelProgramBean mProgram;

	private MainFragmentBaseActivity mMainActivity;

	/**
	 * Copied from the bean when the view is created and passed to the NPVR add and delete loaders.
	 */
	private String mstrProgramCode = "";
	private String mstrChannelCode = "";
	/**
	 * Time of the last click that onClick accepted, used for its 500 ms debounce.
	 */
	private long mlLastPlayClickTime = 0;
	private OrderWindow mOrderWindow;
	/**
	 * Passed to the detail loader and both NPVR loaders. On the NPVR page the values "2" and "1"
	 * choose different rules for showing the Record button.
	 */
	private String m_mediaService = "2";
	private int m_iPageType = PAGE_LIVE_TV;
	/**
	 * Passed to orderPrevu; while it is false, getPopupMapParams adds playtime and contenttype to
	 * the parameters.
	 */
	private boolean m_bIsIppvFlag = false;
	private boolean m_bIsRTSP = false;
	/**
	 * Set on every resume so that the first authorization result after the reload only decides
	 * which buttons are shown; both callbacks clear it, so later results carry out the clicked
	 * action.
	 */
	private boolean m_bPageIsResume = false; // 页面是否重新resume
	/**
	 * Starts true so the live-page Record button stays hidden until the detail reply shows an end
	 * time later than now.
	 */
	private boolean m_bIsOverTime = true; // 是否已过期
	private boolean m_bIsPrivateRecordable = false; // 是否允许私有录制
	/**
	 * True while an add or delete request is outstanding. Record clicks are ignored meanwhile, and
	 * each loader callback clears it first, whatever the outcome.
	 */
	private boolean m_bIsRecording = false; // 是否在录制
	/**
	 * First row of the detail reply; while it is null, getPopupMapParams returns null.
	 */
	private Map<String, Object> mapPrevue = null;
	private String mOrderPWD = "";

	/**
	 * Made once per view creation and handed to every CommUtil play call.
	 */
	private BasePlayerMgr mPlayerMgr;

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
	}

	/**
	 * Binds the views first, because initViews reads m_iPageType. The cast fails if the host
	 * activity is not a MainFragmentBaseActivity.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.channel_program_detail,
				container, false);
		initViews(rootView);
		mMainActivity = (MainFragmentBaseActivity) getActivity();
		if (mProgram != null) {
			// get program code and channel code;
			mstrProgramCode = mProgram.getProgramCode();
			// The bean must carry a channel bean; its code is kept for the NPVR add request.
			mstrChannelCode = mProgram.getChannelBean().getChannelCode();
			// createLoader must run after both codes are set, because the detail loader is built
			// with mstrProgramCode.
			createLoader();
			initData();

			mPlayerMgr = new BasePlayerMgr();
		}
		return rootView;
	}

	private void initData() {
		// One order window per view, with this fragment as its callback; the detail reply and
		// every click send their auth requests through it.
		mOrderWindow = new OrderWindow(getActivity(), this, m_bIsRTSP);
	}

	/**
	 * Hides Watch and Record on every resume. They come back only along the path load, showView,
	 * orderPrevu, receiveOrderRsp, which calls showBottomBtn while m_bPageIsResume is still set.
	 */
	@Override
	public void onResume() {
		if (mProgram != null) {
			mDetailOpt.load();
		}
		m_bPageIsResume = true;
		mWacth_linearlayout.setVisibility(View.GONE);
		mRecord_linearlayout.setVisibility(View.GONE);
		super.onResume();
	}

	public void setProgramBean(ChannelProgramBean program) {
		this.mProgram = program;
	}

	/**
	 * Read only when createLoader builds the loaders and when showBottomBtn runs, so it should be
	 * set before the view is created.
	 */
	public void setMediaService(String medieService) {
		this.m_mediaService = medieService;
	}

	/**
	 * initViews reads the page type to hide Record on TVOD pages, so this should be called before
	 * the view is created.
	 */
	public void setPageType(int pageType) {
		this.m_iPageType = pageType;
	}

	private void initViews(View v) {
		mtv_channelInfo = (TextView) v
				.findViewById(R.id.live_program_channel_info);
		mtv_programTitle = (TextView) v.findViewById(R.id.live_program_title);
		mtv_programTitleEx = (TextView) v
				.findViewById(R.id.live_program_title_ex);
		mtv_director = (TextView) v.findViewById(R.id.live_program_director);
		mtv_starring = (TextView) v.findViewById(R.id.live_program_starring);
		mtv_genre = (TextView) v.findViewById(R.id.live_program_genre);
		mtv_description = (TextView) v
				.findViewById(R.id.live_program_description);
		mtv_time = (TextView) v.findViewById(R.id.live_program_time);
		mtv_language = (TextView) v.findViewById(R.id.live_program_language);
		mImg_rating = (ImageView) v.findViewById(R.id.live_program_rating);
		mLay_info = (LinearLayout) v.findViewById(R.id.live_program_detail);

		mWacth_linearlayout = (LinearLayout) v
				.findViewById(R.id.live_program_bottom_btn_watch);
		mtv_Watch = (TextView) v.findViewById(R.id.live_program_bottom_btn_watchtext);

		mRecord_linearlayout = (LinearLayout) v
				.findViewById(R.id.live_program_bottom_btn_record);
		mtv_Record = (TextView) v.findViewById(R.id.live_program_bottom_btn_recordtext);

		mBuy_linearlayout = (LinearLayout) v
				.findViewById(R.id.live_program_bottom_btn_buy);

		mWacth_linearlayout.setOnClickListener(this);
		mRecord_linearlayout.setOnClickListener(this);
		mBuy_linearlayout.setOnClickListener(this);
		// Hides Record on TVOD pages as soon as the views are bound; showBottomBtn hides it again
		// for this page type.
		if (m_iPageType == PAGE_TVOD) {
			mRecord_linearlayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the three loaders as anonymous subclasses. Their showView callbacks write straight
	 * into this fragment's fields and views.
	 */
	private void createLoader() {

		// detail info load
		mDetailOpt = new ChannelPrevuedetailOpt(mstrProgramCode, m_mediaService) {

			@Override
			public void showView(BaseRequest param, BaseResponse result) {
                int errorCode = result.getResultCode();
                String errorMsg = result.getErrorMsg();
                // On a non-zero result code a toast is shown only while the fragment is attached,
                // and the bean and views keep their previous content.
                if (errorCode != 0) {
                    errorMsg = "get Detail failed, " + errorMsg;
                    if (ChannelProgramDetailFragment.this.getActivity() != null) {
                        ShowMsg.showToast(mMainActivity,
                                ClientErrCode.getString(errorMsg, errorCode));
                    }
                } else {
                    // Only the first row of the response list is used.
                    mapPrevue = result.getResponseDataList().get(0);
                    String programTitle = (String) mapPrevue.get("prevuename");
                    mProgram.setProgramName(programTitle);

                    String episodeTitle = (String) mapPrevue.get("episodetitle");
                    // The episode title is wrapped in literal double quotes for display, so Pilot
                    // is stored as "Pilot".
                    mProgram.setEpisodeTitle("\"" + episodeTitle + "\"");

                    String directot = (String) mapPrevue.get("director");
                    mProgram.setDirector(directot);

                    String starring = (String) mapPrevue.get("actor");
                    mProgram.setStarring(starring);

                    String genre = (String) mapPrevue.get("genre");
                    mProgram.setGenre(genre);

                    String description = (String) mapPrevue.get("description");
                    mProgram.setDescription(description);

                    String language = (String) mapPrevue.get("programlanguage");
                    mProgram.setLanguage(language);

                    String rating = (String) mapPrevue.get("ratingid");
                    mProgram.setRating(rating);

                    String userMixno = (String) mapPrevue.get("usermixno");
                    mProgram.getChannelBean().setChannelMixNo(userMixno);

                    String columnCode = (String) mapPrevue.get("columncode");
                    mProgram.getChannelBean().setColumeCode(columnCode);

                    String beginTime = (String) mapPrevue.get("begintime");
                    // Both times are parsed with the pattern yyyy.MM.dd HH:mm:ss through
                    // getDateFromStr.
                    mProgram.setProgramStartTime(getDateFromStr(beginTime));

                    String endTime = (String) mapPrevue.get("endtime");
                    mProgram.setProgramEndTime(getDateFromStr(endTime));

                    // 标记是否过期
                    doMarkIsOvertime(endTime);

                    String isNpvr = (String) mapPrevue.get("isnpvr");
                    mProgram.setRecordStatus(isNpvr);

                    Log.d("test", "isNpvr:" + isNpvr);

                    String npvrStatus = (String) mapPrevue.get("npvr_status");

                    Log.d("test", "npvrStatus:" + npvrStatus);

                    // The stored status is rebuilt from two fields and replaces the raw isnpvr
                    // value set above. An isnpvr of "0" gives "0" (Record). Otherwise npvr_status
                    // "1" gives "2" (play recording), "-1" gives "3" (recording failed), and any
                    // other value gives "1" (cancel recording).
                    if (isNpvr.equals("0")) {
                        mProgram.setRecordStatus("0");
                    } else if (npvrStatus.equals("1")) {
                        mProgram.setRecordStatus("2");
                    } else if (npvrStatus.equals("-1")) {
                        mProgram.setRecordStatus("3");
                    } else {
                        mProgram.setRecordStatus("1");
                    }

                    String privateRecodable = (String) mapPrevue
                            .get("privaterecordenable");
                    // Only the exact value "1" sets the flag, and nothing in this callback sets it
                    // back to false.
                    if (privateRecodable != null
                            && privateRecodable.equals("1")) {
                        m_bIsPrivateRecordable = true;
                    }

                    String supportTS = (String) mapPrevue.get("timeshiftenable");
                    boolean supportTimeshif = false;
                    if (supportTS != null && supportTS.equals("1")) {
                        supportTimeshif = true;
                    }

                    // Time shift is enabled only when timeshiftenable is "1" and tsavailable
                    // parses to a positive int. For example "1" with "30" enables it. "1" with "0"
                    // disables it, and so does "abc", which also logs a warning.
                    boolean tsflag = false;
                    String tsavailble = (String) mapPrevue.get("tsavailable");
                    if (tsavailble != null && !tsavailble.equals("")) {
                        try {
                            int ts = Integer.parseInt(tsavailble);
                            if (ts > 0) {
                                tsflag = true;
                            }
                        } catch (Exception e) {

                            LogEx.w("prevueInfoOpt",
                                    "tsavailble is not a integer");
                        }
                    }

                    if (tsflag && supportTimeshif) {
                        mProgram.getChannelBean().setSupportTimeShift(true);
                    } else {
                        mProgram.getChannelBean().setSupportTimeShift(false);
                    }

                    // 设置显示
                    setContentToView();

                    // Runs the authorization check with isplay "1"; its reply goes to
                    // receiveOrderRsp or receiveAuthFailRsp, which decide the bottom buttons while
                    // m_bPageIsResume is set.
                    mOrderWindow.orderPrevu(getPopupMapParams(true), m_bIsIppvFlag, true);
                }
			}
		};

		// npvr add record to server
		m_npvrAddLoader = new NPVRAddLoader() {

			@Override
			public void showView(BaseRequest param, BaseResponse result) {
                // Cleared before the result is checked, so Record can be pressed again after any
                // outcome.
                m_bIsRecording = false;
                if (null != result) {
                    int resultCode = result.getResultCode();
                    // On success the bean becomes status "1" so the next Record click deletes the
                    // recording, and the source fragment is told to refresh. A non-zero code
                    // changes nothing; only a null result shows a toast.
                    if (resultCode == 0) {
                        mProgram.setRecordStatus("1");
                        mtv_Record.setText(R.string.live_program_bottom_btn_cancel_record);
                        if (ChannelProgramDetailFragment.this.getFromFragment() != null) {
                            ChannelProgramDetailFragment.this.getFromFragment().setNeedRefresh(true);
                        }
                    }
                } else {
                    ShowMsg.showToast(mMainActivity,
                            R.string.live_program_npvr_add_fail_msg);
                }

			}

			@Override
			public void resetView() {

			}

		};

		// npvr delete record to server
		m_npvrDelLoader = new NPVRDeleteDataLoader() {

			@Override
			public void showView(BaseRequest param, BaseResponse result) {
                m_bIsRecording = false;
                if (null != result) {
                    int resultCode = result.getResultCode();
                    // On success the status returns to "0" so the next Record click adds the
                    // recording again; the source fragment is also told to refresh.
                    if (resultCode == 0) {
                        mProgram.setRecordStatus("0");
                        mtv_Record
                                .setText(R.string.live_program_bottom_btn_record);
                        if (ChannelProgramDetailFragment.this.getFromFragment() != null) {
                            ChannelProgramDetailFragment.this.getFromFragment().setNeedRefresh(true);
                        }
                    }
                } else {
                    ShowMsg.showToast(mMainActivity,
                            R.string.live_program_npvr_del_fail_msg);
                }
			}

			@Override
			public void resetView() {

			}

		};
	}

	private void doMarkIsOvertime(String time) {

		Date endTime = getDateFromStr(time);
		Date now = new Date();
		// Because after() is strict, an end time equal to now counts as expired.
		if (endTime.after(now)) {
			m_bIsOverTime = false;
		} else {
			m_bIsOverTime = true;
		}
	}

	/**
	 * 从2013.06.19 10:15:00格式转换为Date格式
	 */
	private Date getDateFromStr(String timeStr) {
		return TimeUtil.getDate(timeStr, "yyyy.MM.dd HH:mm:ss", 1);
	}

	/**
	 * Fills the views from the bean that showView has just updated. The channel line joins the mix
	 * number and the name, so 101 and News give "CH 101 News".
	 */
	private void setContentToView() {
		mLay_info.setVisibility(View.VISIBLE);

		String mixNo = mProgram.getChannelBean().getChannelMixNo();
		String channelName = mProgram.getChannelBean().getChannelName();
		String channelInfo = "CH " + mixNo + " " + channelName;
		String episodeTitle = mProgram.getEpisodeTitle();
		mtv_channelInfo.setText(channelInfo);
		mtv_programTitle.setText(mProgram.getProgramName());
		mtv_programTitleEx.setText(episodeTitle);
		mtv_director.setText(mProgram.getDirector());
		mtv_starring.setText(mProgram.getStarring());
		mtv_genre.setText(mProgram.getGenre());
		mtv_description.setText(mProgram.getDescription());
		mtv_language.setText("Language: "
				+ mProgram.getLanguage().toUpperCase(Locale.US));
		String startTime = TimeShowUtil.getTimeAMPM(mProgram
				.getProgramStartTime());
		String endTime = TimeShowUtil.getTimeAMPM(mProgram.getProgramEndTime());
		// Spaces are stripped from the formatted times, so a value such as "10:15 AM" becomes
		// "10:15AM".
		startTime = startTime.replaceAll(" ", "");
		endTime = endTime.replaceAll(" ", "");


		Date begin = mProgram.getProgramStartTime();
		Date now = TimeUtil.getNow();
		Date start = TimeShowUtil.getStartTime(now);
		Date end = TimeShowUtil.getEndTime(now);
		String dayString = "Today, ";
		// A program that starts inside today's bounds from TimeShowUtil is prefixed "Today, ". Any
		// other start date is prefixed with its dd/MM/yyyy date and a space, for example "Today,
		// 10:15AM - 11:00AM".
		if (begin.before(start) || begin.after(end)) {
			dayString = TimeUtil.format(begin,"dd/MM/yyyy") + " ";
		}
		String time = dayString + startTime + " - " + endTime;
		mtv_time.setText(time);

		String ratingStr = mProgram.getRating();

		// The rating string must be an integer; setRatingImg maps it to an image.
		setRatingImg(Integer.parseInt(ratingStr));

		// The Record label follows the status set in showView: "0" Record, "2" play recording, "1"
		// cancel recording, "3" recording failed.
		if (mProgram.getRecordStatus().equals("0")) {
			mtv_Record.setText(R.string.live_program_bottom_btn_record);
		} else if (mProgram.getRecordStatus().equals("2")) {
			mtv_Record.setText(R.string.live_program_bottom_btn_play_record);
		} else if (mProgram.getRecordStatus().equals("1")) {
			mtv_Record.setText(R.string.live_program_bottom_btn_cancel_record);
		} else if (mProgram.getRecordStatus().equals("3")) {
			mtv_Record
					.setText(R.string.live_program_bottom_btn_play_record_fail);
		}
	}

	/**
	 * Only the rating codes 1, 2, 4, 8 and 16 have images; any other value sets resource 0, which
	 * leaves the view with no image.
	 */
	private void setRatingImg(int rating) {

		switch (rating) {
		case 1:
			mImg_rating.setImageResource(R.drawable.livetv_rating1);
			break;
		case 2:
			mImg_rating.setImageResource(R.drawable.livetv_rating2);
			break;
		case 4:
			mImg_rating.setImageResource(R.drawable.livetv_rating4);
			break;
		case 8:
			mImg_rating.setImageResource(R.drawable.livetv_rating6);
			break;
		case 16:
			mImg_rating.setImageResource(R.drawable.livetv_rating16);
			break;
		default:
			mImg_rating.setImageResource(0);
			break;
		}

	}

	public void onClick(View v) {
		long lCurrentTime = System.currentTimeMillis();
		// All three buttons share one debounce window. If a click was accepted at 1000 ms, a click
		// at 1300 is dropped and one at 1600 is accepted. Math.abs also lets a click through when
		// the clock has moved backwards.
		if (Math.abs(lCurrentTime - mlLastPlayClickTime) > 500) {
			mlLastPlayClickTime = lCurrentTime;
		} else {
			return;
		}

		int id = v.getId();
		if (id == R.id.live_program_bottom_btn_watch) {

			Map<String, Object> mapAuthParams = getPopupMapParams(true);

			LogEx.d(TAG, " Order : Send Message Auth the Order!");

			// On TVOD pages the request goes to orderVas when the config needs virtual-product
			// ordering, otherwise to orderPrevu. The last argument is the guest-login flag. Live
			// pages always use orderPrevu with both flags false.
			if (m_iPageType == PAGE_TVOD) {
				// vod order
				mapAuthParams.put(AUTH_TYPE_KEY, AUTH_TYPE_PLAYTVOD);

				if (ClientSwithConfig.isVirtualProductNeedOrder()) {
					if (LoginImplement.mIsGuestLogin) {
						mOrderWindow.orderVas(mapAuthParams, 0, true);
					} else {
						mOrderWindow.orderVas(mapAuthParams, 0, false);
					}
				} else {
					if (LoginImplement.mIsGuestLogin) {
						mOrderWindow.orderPrevu(mapAuthParams, false,
								true);

					} else {
						mOrderWindow.orderPrevu(mapAuthParams, false,
								false);
					}
				}
			} else {
				// vcc order
				mapAuthParams.put(AUTH_TYPE_KEY, AUTH_TYPE_PLAYCHANNEL);
				mOrderWindow.orderPrevu(mapAuthParams, false, false);
			}
		} else if (id == R.id.live_program_bottom_btn_record) {
			// Guests get the login check instead of a recording action. Others go through
			// orderVas, whose success leads receiveOrderRsp to call dealNPVRAction, or straight to
			// dealNPVRAction when no order is needed.
			if (LoginImplement.mIsGuestLogin) {
				((MainFragmentBaseActivity) this.getActivity())
						.isUserLogined();
			} else {
				if (!m_bIsRecording) {
					if (ClientSwithConfig.isVirtualProductNeedOrder()) {
						// vas order
						Map<String, Object> mapAuthParams = getPopupMapParams(false);
						mapAuthParams.put(AUTH_TYPE_KEY,
								AUTH_TYPE_NPVRACTION);
						mOrderWindow.orderVas(mapAuthParams, 1, false);
					} else {
						dealNPVRAction();
					}
				}
			}
		} else if (id == R.id.live_program_bottom_btn_buy) {
			// A successful buy authorization reaches receiveOrderRsp with AUTH_TYPE_BUYCHANNEl,
			// which hides Buy and shows the normal buttons.
			if (LoginImplement.mIsGuestLogin) {
				((MainFragmentBaseActivity) this.getActivity())
						.isUserLogined();
			} else {
				// vcc order
				Map<String, Object> mapAuthParams = getPopupMapParams(false);
				mapAuthParams.put(AUTH_TYPE_KEY, AUTH_TYPE_BUYCHANNEl);
				mOrderWindow.orderPrevu(mapAuthParams, false, false);
			}
		}
	}

	/**
	 * Builds the order parameters from the detail row. programcode and channelcode both carry the
	 * channel code, and begintime and playtime are utcbegintime converted to local time. isplay is
	 * "1" when playback follows and "0" for recording or buying.
	 */
	private Map<String, Object> getPopupMapParams(boolean willPlay) {
		Map<String, Object> mapParams = new HashMap<String, Object>();
		if (mapPrevue == null) {
			mapParams = null;
		} else {
			Object oPrevueobj = mapPrevue.get("prevuename");
			String strPrevueName = "";
			if (oPrevueobj != null) {
				strPrevueName = (String) oPrevueobj;
			}
			String strChannelCode = (String) mapPrevue.get("channelcode");
			String strBeginUTCTime = (String) mapPrevue.get("utcbegintime");
			String strEndTime = (String) mapPrevue.get("endtime");

			String strUTCBeginTime = (String) mapPrevue.get("utcbegintime");
			String strUTCEndTime = (String) mapPrevue.get("utcendtime");
			String strBeginTime = TimeShowUtil.utc2Local(strBeginUTCTime,
					"yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm:ss");
			LogEx.d("Guide", "strChannelCode = " + strChannelCode);
			mapParams.put("password", mOrderPWD);
			mapParams.put("programcode", strChannelCode);
			mapParams.put("columncode", mProgram.getChannelBean().getColumeCode());
			if (!m_bIsIppvFlag) {
				mapParams.put("playtime", strBeginTime);
				mapParams.put("contenttype", ContentType.TYPE_CONTENT_TV.getIntValue() + "");
			}
			mapParams.put("prevuename", strPrevueName);
			mapParams.put("channelcode", strChannelCode);
			mapParams.put("begintime", strBeginTime);
			mapParams.put("endtime", strEndTime);
			mapParams.put("utcbegintime", strUTCBeginTime);
			mapParams.put("utcendtime", strUTCEndTime);
			if (willPlay) {
				mapParams.put("isplay", "1");
			} else {
				mapParams.put("isplay", "0");
			}
		}
		return mapParams;
	}

	@Override
	public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess,
			boolean bIsOrderNext, Map<String, Object> mapParams) {
		// deal with the result of auth and order
		if (null == rsp) {
			return;
		}
		int iResultCode = rsp.getResultCode();
		LogEx.i(FRAGMENT_TAG, "receiveOrderRsp iResultCode=" + iResultCode);
		// Result code 0 and 70116614 are handled alike.
		if (iResultCode == 0 || 70116614 == iResultCode) {
			int authType = -1;
			// A missing or empty auth type leaves -1, so only the Buy hiding and the resume branch
			// below run.
			Object authTypeObject = mapParams.get(AUTH_TYPE_KEY);
			if(authTypeObject!=null){
				String authTypeStr = mapParams.get(AUTH_TYPE_KEY).toString();
				 if (null == authTypeStr || "".equals(authTypeStr)) {
				 } else {
				 authType = Integer.parseInt(authTypeStr);
				 }	
			}
			
			mBuy_linearlayout.setVisibility(View.GONE);
			// The first success after a resume only shows the buttons and clears the flag; later
			// successes carry out the action chosen by the auth type.
			if (m_bPageIsResume) {
				m_bPageIsResume = false;
				showBottomBtn();
			} else {

				if (authType == AUTH_TYPE_NPVRACTION) {
					dealNPVRAction();
				} else if (authType == AUTH_TYPE_PLAYCHANNEL
						|| authType == AUTH_TYPE_PLAYTVOD) {

					// Live pages copy the program rating onto the channel bean before playing the
					// channel; TVOD pages play the program itself.
					if (m_iPageType == PAGE_LIVE_TV) {
						// 播放直播
						mProgram.getChannelBean().setRatingID(
								mProgram.getRating());
						CommUtil.playLiveTv(mPlayerMgr,
								mProgram.getChannelBean(), getActivity());
					} else if (m_iPageType == PAGE_TVOD) {
						CommUtil.playTVOD(mPlayerMgr, mProgram, getActivity());
					}

				} else if (authType == AUTH_TYPE_BUYCHANNEl) {
					showBottomBtn();
				}
			}
		}

		else if (70116606 == iResultCode || 70116639 == iResultCode) {
			if (this.getActivity() != null) {
			}
		} else if (!ErrCode.isNetWorkErrorCode(iResultCode)) {
			if (this.getActivity() != null) {
			}
		}
	}

//-----------------------------------------------------------------------------
	private void dealNPVRAction() {
		if (mProgram.getRecordStatus().equals("0")) {
			// add cloudpvr record
			m_bIsRecording = true;
			m_npvrAddLoader.setParams(mstrProgramCode, mstrChannelCode,
					m_mediaService);
			m_npvrAddLoader.load();
		} else if (mProgram.getRecordStatus().equals("2")) {
			// play cloudpvr
			NPVRPlayBean playBean = new NPVRPlayBean();
			playBean.setChannelCode(mProgram.getChannelBean().getChannelCode());
			playBean.setColumnCode(mProgram.getChannelBean().getColumeCode());
			playBean.setDefinition(mProgram.getChannelBean().getDefinition());
			playBean.setNpvrCode(mProgram.getNpvrCode());
			playBean.setProgramName(mProgram.getProgramName());
			playBean.setRatingCode(mProgram.getRating());
			playBean.setPrevueCode(mProgram.getProgramCode());

			CommUtil.playNPVR(mPlayerMgr, playBean, getActivity(), true);
		} else if (mProgram.getRecordStatus().equals("1")) {
			// delete cloudpvr record
			m_bIsRecording = true;
			m_npvrDelLoader.setParams(mstrProgramCode, m_mediaService);
			m_npvrDelLoader.load();
		}
	}

	/**
	 * Live pages show Record only when the program has not ended, the channel allows NPVR, private
	 * recording is enabled and the config shows NPVR. Otherwise Record keeps the GONE state that
	 * onResume set.
	 */
	private void showBottomBtn() {
		if (m_iPageType == PAGE_TVOD) {
			mtv_Watch.setText(R.string.live_program_bottom_btn_watchTVOD);
			mWacth_linearlayout.setVisibility(View.VISIBLE);
			mRecord_linearlayout.setVisibility(View.GONE);
		} else if (m_iPageType == PAGE_LIVE_TV) {

			mtv_Watch.setText(R.string.live_program_bottom_btn_watch);

			if (!m_bIsOverTime
					&& mProgram.getChannelBean().isNPVREnable()
					&& m_bIsPrivateRecordable && ClientSwithConfig.isShowNPVR()) {
				mRecord_linearlayout.setVisibility(View.VISIBLE);
			}

			mWacth_linearlayout.setVisibility(View.VISIBLE);
		} else if (m_iPageType == PAGE_NPVR) {

			mWacth_linearlayout.setVisibility(View.GONE);
			// Media service "2" shows Record unless recording failed ("3"). "1" also hides it when
			// the program is already recorded ("2"). Any other media service hides it.
			if (m_mediaService.equals("2")
					&& !mProgram.getRecordStatus().equals("3")
					&& ClientSwithConfig.isShowNPVR()) {
				mRecord_linearlayout.setVisibility(View.VISIBLE);
			} else if (m_mediaService.equals("1")
					&& !mProgram.getRecordStatus().equals("2")
					&& !mProgram.getRecordStatus().equals("3")
					&& ClientSwithConfig.isShowNPVR()) {
				mRecord_linearlayout.setVisibility(View.VISIBLE);
			} else {
				mRecord_linearlayout.setVisibility(View.GONE);
			}

		} else {
			mWacth_linearlayout.setVisibility(View.GONE);
			mRecord_linearlayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext,
			Map<String, Object> mapParams) {

		// A failed check right after a resume leaves only the Buy button visible; a later failure
		// only sends guests to the login check.
		if (m_bPageIsResume) {
			mRecord_linearlayout.setVisibility(View.GONE);
			mWacth_linearlayout.setVisibility(View.GONE);
			mBuy_linearlayout.setVisibility(View.VISIBLE);
			m_bPageIsResume = false;
		} else {
			if (LoginImplement.mIsGuestLogin) {
				((MainFragmentBaseActivity) this.getActivity())
						.isUserLogined();

			}
		}
	}

	@Override
	public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond,
			Map<String, Object> m_mapPrevuParams) {

	}

	@Override
	public void sendAuthRspToUI(int errorcode, String fee) {

	}

}

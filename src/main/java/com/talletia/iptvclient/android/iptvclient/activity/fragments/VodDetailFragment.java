/*
 * Fetches the details of one video-on-demand item and shows them by placing a child fragment in
 * vod_detail_container. onCreateView builds two loaders and starts one of them: the movie loader
 * for most program types, and the series head loader straight away for type "14". The movie
 * loader's showView chooses a movie or series child from the program type and from phone or tablet
 * mode. In phone mode with type "10" it starts the series head loader, whose showView then shows
 * the series child. Both loaders write the shared response fields and the flags mbIsMovie,
 * isPreview and isComeFromSingle. onDestroy and onActivityResult later read mbIsMovie to pick
 * which child to act on.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRspList;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.List;
import java.util.Map;

/**
 * Hosts one detail child at a time and replaces it with a new transaction whenever a load
 * finishes. The content code, column code and program type must be set before onCreateView,
 * because the first load starts there.
 */
public class VodDetailFragment extends BaseFragment {

    /**
     * Shared by both loaders. Each successful response replaces its child list, so it holds only
     * the latest parsed list.
     */
    private VodDetailRspList m_vodDetailListRsp;
    /**
     * The main item from the movie response: the first entry whose video type is not "20", or a
     * trailer entry if no such entry exists. The series head loader also reads it, for programcode
     * and for the single-episode data.
     */
    private VodDetailRsp m_vodDetailRsp;
    /**
     * The first non-trailer entry from the series head response. The series children are shown
     * only when this is non-null.
     */
    private VodDetailRsp m_vodSeriesDetailRsp;
    /**
     * The last entry of video type "20" in the movie response. It is passed to the movie children
     * and, on the single-episode path, to VodSeriesDetailFragmentNew.
     */
    private VodDetailRsp m_vodTailerRsp;
    /**
     * The last entry of video type "20" in the series head response.
     */
    private VodDetailRsp m_vodSeriesTailerRsp;

	/**
	 * Sends request 1534. It is started directly for program type "14", or by the movie loader in
	 * phone mode for type "10".
	 */
	private SeriesHeadDetailListDataLoader mSeriesHeadDetailListDataLoader;
    /**
     * Sends request 1506. It is the first loader for any program type other than "14".
     */
    private MovieDetailListDataLoader mMovieDetailListDataLoader;

    /**
     * Set from outside before the view is created, and read each time a loader builds its request.
     * The movie loader in phone mode overwrites mstrColumnCode with the response's column code
     * before the series head load.
     */
    private String mstrContentCode;
    private String mstrSeriesName;
    private String mstrColumnCode;
    private String mstrProgramType;
    
    /**
     * Filled by init and sent as ServerUrl in the movie request. It stays empty until onCreateView
     * runs.
     */
    private String mstrUrl = "";

    /**
     * True once a movie child has been shown, false once a series child has been chosen. onDestroy
     * and onActivityResult use it to decide which child to reach.
     */
    private Boolean mbIsMovie = false;
    
    /**
     * Set when either response has an entry of video type "20". It is never reset, so a trailer
     * found in the movie response still counts when the series children are configured.
     */
    private boolean isPreview = false;
    /**
     * Set only when a phone-mode movie response turns out to be of program type "10". It tells the
     * series head loader to pass the single-episode detail and trailer on to
     * VodSeriesDetailFragmentNew.
     */
    private boolean isComeFromSingle = false;
    
    /**
     * Created in onCreateView and handed to each VodSeriesDetailFragment this class constructs.
     * Through it the series child can swap itself for the no-data screen.
     */
    private VodSeriesDetailFragment.CallBackInterface mCallBackInterface;

    private static final String LOG_TAG = "VodDetailFragment";

    /**
     * Child fragments. The plain ones are used in tablet mode and the "New" ones in phone mode.
     * Each is looked up by tag first and created if the lookup returns null.
     */
    private VodMovieDetailFragment mVodMovieDetailFragment;

    private VodSeriesDetailFragment mVodSeriesDetailFragment;

    private VodMovieDetailFragmentNew mVodMovieDetailFragmentNew;

    private VodSeriesDetailFragmentNew mVodSeriesDetailFragmentNew;
    
    private VodSeriesSeasonDetailFragment mVodSeriesSeasonDetailFragment;

	private VodNoDataFragment mVodNoDataFragment;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vod_detail, null);
        DisplayManager.scaleView(view);
        DisplayManager.scaleView(view.findViewById(R.id.vod_detail_layout));
        

        // init must run before the movie load, because that loader's getRequest puts mstrUrl into
        // the request.
        init();
        mMovieDetailListDataLoader = new MovieDetailListDataLoader(VodUtil.getDetailQueryResultFieldList());
        mSeriesHeadDetailListDataLoader = new SeriesHeadDetailListDataLoader(VodUtil.getDetailQueryResultFieldList());
        
        LogEx.d(LOG_TAG, "mstrProgramType: " + mstrProgramType);
        // The emptiness check guards the equals call. A null, empty or other program type goes to
        // the movie loader, which learns the real type from the response.
        if (!StringUtil.isEmptyString(mstrProgramType) && mstrProgramType.equals("14")) {
        	LogEx.d(LOG_TAG, "skip to VodSeriesDetailFragment");
        	mSeriesHeadDetailListDataLoader.load();
        } else {
            mMovieDetailListDataLoader.load();
        }
        
        // Used in tablet mode. When the series child reports an error code, the detail area is
        // replaced with VodNoDataFragment carrying that code.
        mCallBackInterface = new VodSeriesDetailFragment.CallBackInterface() {
			
			@Override
			public void callBack(int errorCode) {
				// Once the fragment is detached there is no activity, so the child fragment
				// manager is not touched.
				if(getActivity()== null)
				{
					return;
				}
				if(getActivity() == null){
					return;
				}
				LogEx.d(LOG_TAG, "skip to VodNoDataFragment");
				String description = "VodNoDataFragment";
				// An existing VodNoDataFragment with this tag is reused and otherwise a new one is
				// made. Either way it receives the error code before it is placed.
				mVodNoDataFragment = (VodNoDataFragment) getChildFragmentManager()
						.findFragmentByTag(description);
				if (mVodNoDataFragment == null) {
					mVodNoDataFragment = new VodNoDataFragment();
				}
				mVodNoDataFragment.setFromFragment(getFromFragment());
				mVodNoDataFragment.setErrorcode(errorCode);
				replaceFragment(mVodNoDataFragment);
				return;
			}
		};
        return view;
    }

    public void init() {
        // The same code 1506 is used as the message code in MovieDetailListDataLoader.getRequest,
        // so the URL and the request match.
        mstrUrl = VodUtil.getNewUrl(1506);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
    	
    	// Destroys only the child that matches the current mode and mbIsMovie. For example, phone
    	// mode with mbIsMovie true destroys only mVodMovieDetailFragmentNew.
    	if (MainFragmentBaseActivity.isPhoneMode()) {
            if (mbIsMovie) {
		    	if(mVodMovieDetailFragmentNew!= null){
		    		mVodMovieDetailFragmentNew.destroy();
		    	}
 
            } else {
		    	if(mVodSeriesDetailFragmentNew!= null){
		    		mVodSeriesDetailFragmentNew.destroy();
		    	}
            }
   	
        } else {
            if (mbIsMovie) {
		    	if(mVodMovieDetailFragment!= null){
		    		mVodMovieDetailFragment.destroy();
		    	}

            } else {
		    	if(mVodSeriesDetailFragment!= null){
		    		mVodSeriesDetailFragment.destroy();
		    	}             	
            }
        }
    	super.onDestroy();
    }
    
    public String getContentCode() {
        return mstrContentCode;
    }

    /**
     * The value is read when a loader builds its request, so setting it after the load has started
     * does not affect that request.
     */
    public void setContentCode(String strContentCode) {
        mstrContentCode = strContentCode;
    }

    public String getSeriesName() {
        return mstrSeriesName;
    }

    public void setSeriesName(String strSeriesName) {
        mstrSeriesName = strSeriesName;
    }

    public String getProgramType() {
        return mstrProgramType;
    }

    public void setProgramType(String strProgramType) {
        mstrProgramType = strProgramType;
    }

    public String getColumnCode() {
        return mstrColumnCode;
    }

    public void setColumnCode(String strColumnCode) {
        mstrColumnCode = strColumnCode;
    }
    
    /**
     * Handles the first detail query for non-"14" program types. getRequest builds the 1506
     * request, and showView parses the result and picks the child to show.
     */
    class MovieDetailListDataLoader extends CommonDataLoader {

        public MovieDetailListDataLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest() {
            LogEx.d(LOG_TAG, "vodBasicSeriesRsp start");
            BaseRequest req = new BaseRequest();
            // With no content code, no request is built and null is returned to CommonDataLoader.
            if (StringUtil.isEmptyString(mstrContentCode)) {
                LogEx.w(LOG_TAG, "mStrContentCode is null");
                req = null;
            } else {
                // The map is cleared before filling, so keys left from an earlier request of this
                // object are not sent.
                req.setMsgCode(1506);
                Map<String, String> mapParams = req.getRequestParamsMap();
                if (mapParams != null) {
                    mapParams.clear();
                    mapParams.put("ServerUrl", mstrUrl);
                    LogEx.d(LOG_TAG, "mstrUrl = " + mstrUrl);
                    mapParams.put("contentcode", mstrContentCode);
                    mapParams.put("columncode", mstrColumnCode);
                    mapParams.put("mediaservices", "3");
                    LogEx.d(LOG_TAG, "get detail mStrContentCode." + mstrContentCode);
                }
            }
            return req;
        }

        @Override
        public void resetView() {

        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int iReturnCode = -1;
            if (rsp == null) {
                LogEx.w(LOG_TAG, "rsp is null!");
            } else {
                iReturnCode = rsp.getResultCode();
                if (iReturnCode == 0) {
                    if (m_vodDetailListRsp == null) {
                        m_vodDetailListRsp = new VodDetailRspList();
                    }
                    // The parsed list replaces any earlier one in the shared holder. The loop
                    // below picks the main item and the trailer from it.
                    m_vodDetailListRsp.setVodChildQueryRspList(VodUtil.getDetailQueryResult(rsp.getResponseDataList()));
                    if (m_vodDetailListRsp != null && m_vodDetailListRsp.getVodChildQueryRspList() != null) {
                        int iCount = 0;
                        // Example: for entries [T (type "20"), A, B], the loop sets
                        // m_vodTailerRsp=T and temporarily m_vodDetailRsp=T. It then sets
                        // m_vodDetailRsp=A when iCount is 0, and B is only counted. The result is
                        // A as the detail, T as the trailer, and isPreview true.
                        for (int i = 0; i < m_vodDetailListRsp.getVodChildQueryRspList().size(); i++) {
                            // video type "20" is a trailer
                            if (m_vodDetailListRsp.getVodChildQueryRspList().get(i).getVideoType().equals("20")) {
                                m_vodTailerRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                // A trailer becomes the main item only while none is set. Both
                                // fields then point to the same object, so setting its video type
                                // to "28" changes what m_vodTailerRsp holds too.
                                if(m_vodDetailRsp == null) {  
									 m_vodDetailRsp=m_vodDetailListRsp.getVodChildQueryRspList().get(i); 
									 m_vodDetailRsp.setVideoType("28");
								}
                                isPreview = true;
                            } else {
                                // Only the first non-trailer entry is kept. A trailer stored
                                // earlier by the fallback is overwritten here.
                                if (iCount == 0) {
                                    m_vodDetailRsp = m_vodDetailListRsp.getVodChildQueryRspList().get(i);
                                    
                                }
                                iCount++;
                            }
                        }
                    }
                    // The response can arrive after the fragment has been detached. Returning here
                    // skips every fragment transaction.
                    if (getActivity() == null) {
                        return;
                    }
                    if (m_vodDetailRsp != null) {
                        LogEx.d(LOG_TAG, "m_vodDetailRsp.getProgramType()" + m_vodDetailRsp.getProgramType());
                        // Program type "10" leads to a series child and "1" to a movie child. For
                        // any other type, or a null one, nothing is shown.
                        if (null != m_vodDetailRsp.getProgramType() && m_vodDetailRsp.getProgramType().equals("10")) {
                            if (MainFragmentBaseActivity.isPhoneMode()) {
                                LogEx.d(LOG_TAG, "skip to VodSeriesDetailFragment");
                                mbIsMovie = false;
                                // In phone mode nothing is shown yet. The series child is prepared
                                // and the series head load is started, and that loader's showView
                                // adds the child using isComeFromSingle.
                                isComeFromSingle = true;
                                String description = "VodSeriesDetailFragmentNew";
                                mVodSeriesDetailFragmentNew = (VodSeriesDetailFragmentNew) getChildFragmentManager()
                                        .findFragmentByTag(description);
                                if (mVodSeriesDetailFragmentNew == null) {
                                    mVodSeriesDetailFragmentNew = new VodSeriesDetailFragmentNew();
                                }
                                mVodSeriesDetailFragmentNew.setmSeriesNum(m_vodDetailRsp.getSeriesNum());
                                // The series head request reads mstrColumnCode, so it is updated
                                // from this response before load is called.
                                mstrColumnCode = m_vodDetailRsp.getColumnCode();
                                mSeriesHeadDetailListDataLoader.load();
                            } else {
                                LogEx.d(LOG_TAG, "skip to VodSeriesDetailFragment");
                                mbIsMovie = false;
                                String description = "VodSeriesDetailFragment";
                                mVodSeriesDetailFragment = (VodSeriesDetailFragment) getChildFragmentManager()
                                        .findFragmentByTag(description);
                                if (mVodSeriesDetailFragment == null) {
                                    // Only the tablet series child takes the callback, so its
                                    // errors can switch the screen to VodNoDataFragment.
                                    mVodSeriesDetailFragment = new VodSeriesDetailFragment(mCallBackInterface);
                                }
                                mVodSeriesDetailFragment.setmSeriesNum(m_vodDetailRsp.getSeriesNum());
                                mVodSeriesDetailFragment.setFragmentTitle(m_vodDetailRsp.getProgramName());
                                mVodSeriesDetailFragment.setMenuTitle(getMenuTitle());
                                mVodSeriesDetailFragment.setSeriesColumnCode(m_vodDetailRsp.getColumnCode());
                                mVodSeriesDetailFragment.setSeriesProgramcode(m_vodDetailRsp.getSeriesProgramCode());
                                mVodSeriesDetailFragment.setProgramName(m_vodDetailRsp.getProgramName());
                                mVodSeriesDetailFragment.setFromFragment(getFromFragment());
                                // Tablet mode shows the series child at once, with codes from the
                                // single-item response. No series head request is made.
                                replaceFragment(mVodSeriesDetailFragment);
                            }
                        } else if (null != m_vodDetailRsp.getProgramType()
								&& m_vodDetailRsp.getProgramType().equals("1")) {
							// Phone and tablet movie children get the same detail, trailer and
							// preview flag. They differ only in class and tag.
							if (MainFragmentBaseActivity.isPhoneMode()) {
								LogEx.d(LOG_TAG, "skip to VodMovieDetailFragment");
								mbIsMovie = true;
								String description = "VodMovieDetailFragmentNew";
						    	mVodMovieDetailFragmentNew = (VodMovieDetailFragmentNew) getChildFragmentManager()
								   .findFragmentByTag(description);
						    	if (mVodMovieDetailFragmentNew  == null) {
						    		mVodMovieDetailFragmentNew  = new VodMovieDetailFragmentNew ();
						    	}
								// The trailer passed on can be the same object as the detail when
								// the response held only trailers.
								mVodMovieDetailFragmentNew.setVodDetailRsp(m_vodDetailRsp);
								mVodMovieDetailFragmentNew.setVodTailerRsp(m_vodTailerRsp);
								mVodMovieDetailFragmentNew.setHasTrailer(isPreview);
								mVodMovieDetailFragmentNew.setFromFragment(getFromFragment());
						    	replaceFragment(mVodMovieDetailFragmentNew);
							} else {
								LogEx.d(LOG_TAG, "skip to VodMovieDetailFragment");
								mbIsMovie = true;
								String description = "VodMovieDetailFragment";
								mVodMovieDetailFragment = (VodMovieDetailFragment) getChildFragmentManager()
										.findFragmentByTag(description);
								if (mVodMovieDetailFragment == null) {
									mVodMovieDetailFragment = new VodMovieDetailFragment();
								}
								mVodMovieDetailFragment.setVodDetailRsp(m_vodDetailRsp);
								mVodMovieDetailFragment.setHasTrailer(isPreview);
								mVodMovieDetailFragment.setVodTailerRsp(m_vodTailerRsp);
								mVodMovieDetailFragment.setFromFragment(getFromFragment());
								replaceFragment(mVodMovieDetailFragment);
							}
						}
					}
				} else {
					// A non-zero result code in phone mode still opens the phone movie child,
					// given a null detail and the error code. A null response only logs and shows
					// nothing, because this branch is reached only when rsp is non-null.
					if (MainFragmentBaseActivity.isPhoneMode()) {
						LogEx.w(LOG_TAG,
								"handleDetailQueryResult,load the vodTrailer failed!iErrorCode:"
										+ iReturnCode);
						if (null != getActivity()) {
							LogEx.d(LOG_TAG, "skip to VodMovieDetailFragment");
							mbIsMovie = true;
							String description = "VodMovieDetailFragmentNew";
					    	mVodMovieDetailFragmentNew = (VodMovieDetailFragmentNew) getChildFragmentManager()
							   .findFragmentByTag(description);
					    	if (mVodMovieDetailFragmentNew  == null) {
					    		mVodMovieDetailFragmentNew  = new VodMovieDetailFragmentNew ();
					    	}
					    	// The detail is cleared explicitly so a reused child holds no earlier
					    	// data alongside the error code.
					    	mVodMovieDetailFragmentNew.setVodDetailRsp(null);
					    	mVodMovieDetailFragmentNew.setMiErrorcode(iReturnCode);
							mVodMovieDetailFragmentNew.setFromFragment(getFromFragment());
					    	replaceFragment(mVodMovieDetailFragmentNew);
						}
					} else {
						// In tablet mode a failed query shows VodNoDataFragment with the result
						// code.
						LogEx.d(LOG_TAG, "skip to VodNoDataFragment");
						String description = "VodNoDataFragment";
						mVodNoDataFragment = (VodNoDataFragment) getChildFragmentManager()
								.findFragmentByTag(description);
						if (mVodNoDataFragment == null) {
							mVodNoDataFragment = new VodNoDataFragment();
						}
						mVodNoDataFragment.setFromFragment(getFromFragment());
						mVodNoDataFragment.setErrorcode(iReturnCode);
						replaceFragment(mVodNoDataFragment);
					}
				}
			}
		}
	}

	/**
	 * Handles the 1534 series head query. It is reached either directly for type "14" or after a
	 * phone-mode movie response of type "10", and it fills m_vodSeriesDetailRsp and
	 * m_vodSeriesTailerRsp before showing a series child.
	 */
	class SeriesHeadDetailListDataLoader extends CommonDataLoader {

		public SeriesHeadDetailListDataLoader(List<String> listResultFields) {
			super(listResultFields);
		}

		@Override
		public BaseRequest getRequest() {
			LogEx.d(LOG_TAG, "SeriesHeadDetailListDataLoader start");
			BaseRequest req = new BaseRequest();
			// Unlike the movie loader, this request is built even with an empty content code.
			req.setMsgCode(1534);
			Map<String, String> mapParams = req.getRequestParamsMap();
			if (mapParams != null) {
				mapParams.clear();
				// programcode is sent only once the movie loader has set m_vodDetailRsp, so on the
				// direct "14" path it is normally left out.
				if (m_vodDetailRsp != null) {
					mapParams.put("programcode",
							m_vodDetailRsp.getSeriesProgramCode());
				}
				mapParams.put("contentcode", mstrContentCode);
				mapParams.put("columncode", mstrColumnCode);
				mapParams.put("mediaservices", "3");
				LogEx.d(LOG_TAG, "get detail mStrContentCode." + mstrContentCode);
			} 
			return req;
		}

		@Override
		public void resetView() {

		}

		@Override
		public void showView(BaseRequest req, BaseResponse rsp) {
			int iReturnCode = -1;
			if (rsp == null) {
				LogEx.w(LOG_TAG, "rsp is null!");
			} else {
				iReturnCode = rsp.getResultCode();
				if (iReturnCode == 0) {
					if (m_vodDetailListRsp == null) {
						m_vodDetailListRsp = new VodDetailRspList();
					}
					m_vodDetailListRsp.setVodChildQueryRspList(VodUtil
							.getDetailQueryResult(rsp.getResponseDataList()));

					// An empty list skips the scan, which leaves m_vodSeriesDetailRsp as it was.
					// It is null on a first load, and then nothing is shown.
					if (m_vodDetailListRsp != null
							&& m_vodDetailListRsp.getVodChildQueryRspList() != null
							&& m_vodDetailListRsp.getVodChildQueryRspList()
									.size() > 0) {
						int iCount = 0;
						// Same scan as the movie loader but without the trailer fallback. A
						// response holding only trailers sets m_vodSeriesTailerRsp and isPreview
						// but no series detail.
						for (int i = 0; i < m_vodDetailListRsp
								.getVodChildQueryRspList().size(); i++) {
							if (m_vodDetailListRsp.getVodChildQueryRspList()
									.get(i).getVideoType().equals("20")) {
								m_vodSeriesTailerRsp = m_vodDetailListRsp
										.getVodChildQueryRspList().get(i);
								isPreview = true;
							} else {
								if (iCount == 0) {
									m_vodSeriesDetailRsp = m_vodDetailListRsp
											.getVodChildQueryRspList().get(i);
								}
								iCount++;
							}
						}
					}

					if (getActivity() == null) {
						return;
					}

					// With no series detail the method ends without any transaction, and mbIsMovie
					// is left unchanged.
					if (m_vodSeriesDetailRsp != null) {
						if (MainFragmentBaseActivity.isPhoneMode()) {
							LogEx.d(LOG_TAG,"m_vodSeriesDetailRsp.getProgramType()" + m_vodSeriesDetailRsp.getProgramType());
							VodUtil.dealPoster(m_vodSeriesDetailRsp);
							mbIsMovie = false;
							// In phone mode, series type "1" opens the season child; any other
							// value opens VodSeriesDetailFragmentNew. getSeriesType is called on
							// the value without a null check.
							if (m_vodSeriesDetailRsp.getSeriesType().equals("1")) {
				                String description = "VodSeriesSeasonDetailFragment";
				                mVodSeriesSeasonDetailFragment = (VodSeriesSeasonDetailFragment)getChildFragmentManager().findFragmentByTag(description);
				                if (mVodSeriesSeasonDetailFragment == null) {
				                	mVodSeriesSeasonDetailFragment = new VodSeriesSeasonDetailFragment();
				                }
				                mVodSeriesSeasonDetailFragment.setSeriesHeadDetailRsp(m_vodSeriesDetailRsp);
				                mVodSeriesSeasonDetailFragment.setSeriesTailerRsp(m_vodSeriesTailerRsp);
				                mVodSeriesSeasonDetailFragment.setHasPreview(isPreview);
				                mVodSeriesSeasonDetailFragment.setFragmentTitle(m_vodSeriesDetailRsp.getProgramName());
				                mVodSeriesSeasonDetailFragment.setMenuTitle(getMenuTitle());
				                mVodSeriesSeasonDetailFragment.setIpLimitFlag(m_vodSeriesDetailRsp.getIpLimitFlag());
				                mVodSeriesSeasonDetailFragment.setFromFragment(getFromFragment());
				                
				                // The same transaction that replaceFragment performs, written out
				                // inline.
				                FragmentManager fragmentManager = getChildFragmentManager();
				                FragmentTransaction fragmentTransation = fragmentManager.beginTransaction();
				                fragmentTransation.replace(R.id.vod_detail_container, mVodSeriesSeasonDetailFragment);
				                fragmentTransation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				                fragmentTransation.commit();
				            }else{
				                String description = "VodSeriesDetailFragmentNew";
				                mVodSeriesDetailFragmentNew = (VodSeriesDetailFragmentNew)getChildFragmentManager().findFragmentByTag(description);
				                if (mVodSeriesDetailFragmentNew == null) {
				                	mVodSeriesDetailFragmentNew = new VodSeriesDetailFragmentNew();
				                }
				                mVodSeriesDetailFragmentNew.setSeriesHeadDetailRsp(m_vodSeriesDetailRsp);
				                mVodSeriesDetailFragmentNew.setSeriesTailerRsp(m_vodSeriesTailerRsp);
				                mVodSeriesDetailFragmentNew.setHasPreview(isPreview);
				                mVodSeriesDetailFragmentNew.setFragmentTitle(m_vodSeriesDetailRsp.getProgramName());
				                mVodSeriesDetailFragmentNew.setMenuTitle(getMenuTitle());
				                mVodSeriesDetailFragmentNew.setIpLimitFlag(m_vodSeriesDetailRsp.getIpLimitFlag());
				                // On the single-episode path the episode detail, its series number
				                // and the movie-response trailer are set. That trailer replaces
				                // the series trailer set above.
				                if(isComeFromSingle)
				                {
					                mVodSeriesDetailFragmentNew.setSeriesSingleRsp(m_vodDetailRsp);
					                mVodSeriesDetailFragmentNew.setmSeriesNum(m_vodDetailRsp.getSeriesNum());
					                // setSeriesTailerRsp is called a second time here, so the
					                // value from the movie response is the one the child keeps.
					                mVodSeriesDetailFragmentNew.setSeriesTailerRsp(m_vodTailerRsp); 
					                mVodSeriesDetailFragmentNew.setComFromSingle(isComeFromSingle);
				                }
				                mVodSeriesDetailFragmentNew.setFromFragment(getFromFragment());
				                
				                FragmentManager fragmentManager = getChildFragmentManager();
				                FragmentTransaction fragmentTransation = fragmentManager.beginTransaction();
				                fragmentTransation.replace(R.id.vod_detail_container, mVodSeriesDetailFragmentNew);
				                fragmentTransation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				                fragmentTransation.commit();
				            }
						} else {
							LogEx.d(LOG_TAG,"m_vodSeriesDetailRsp.getProgramType()"+ m_vodSeriesDetailRsp.getProgramType());
							mbIsMovie = false;
							String description = "VodSeriesDetailFragment";
							mVodSeriesDetailFragment = (VodSeriesDetailFragment) getChildFragmentManager()
									.findFragmentByTag(description);
							if (mVodSeriesDetailFragment == null) {
								// Tablet mode passes the series codes from the head response and
								// does not pass the series number, unlike the tablet branch of the
								// movie loader.
								mVodSeriesDetailFragment = new VodSeriesDetailFragment(mCallBackInterface);
							}
							mVodSeriesDetailFragment.setFragmentTitle(m_vodSeriesDetailRsp.getProgramName());
							mVodSeriesDetailFragment.setMenuTitle(getMenuTitle());
							mVodSeriesDetailFragment.setSeriesColumnCode(m_vodSeriesDetailRsp.getColumnCode());
							mVodSeriesDetailFragment.setSeriesProgramcode(m_vodSeriesDetailRsp.getSeriesProgramCode());
							mVodSeriesDetailFragment.setSeriesContentcode(m_vodSeriesDetailRsp.getContentCode());
							mVodSeriesDetailFragment.setProgramName(m_vodSeriesDetailRsp.getProgramName());
							mVodSeriesDetailFragment.setFromFragment(getFromFragment());

							// The same transaction that replaceFragment performs, written out
							// inline.
							FragmentManager fragmentManager = getChildFragmentManager();
							FragmentTransaction fragmentTransation = fragmentManager
									.beginTransaction();
							fragmentTransation.replace(
									R.id.vod_detail_container,
									mVodSeriesDetailFragment);
							fragmentTransation
									.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
							fragmentTransation.commit();
						}
					}
				} else {
					// A failed series head query only logs. The screen keeps whatever child is
					// already in the container.
					LogEx.w(LOG_TAG,
							"handleDetailQueryResult,load the vodTrailer failed!iErrorCode:"
									+ iReturnCode);
				}
			}
		}
	}

    /**
     * Puts pFragment in vod_detail_container with the open transition, replacing the child that is
     * there. commit schedules the transaction on the child fragment manager rather than running it
     * at once.
     */
    private void replaceFragment(BaseFragment pFragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transation = fragmentManager.beginTransaction();
        transation.replace(R.id.vod_detail_container, pFragment);
        transation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transation.commit();

    }

	/**
	 * Results are forwarded only to the tablet children, chosen by mbIsMovie, before the base
	 * handling runs.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // In phone mode the tablet child fields are not assigned by this class, so nothing is
        // forwarded there.
        if (mbIsMovie){
        	if(mVodMovieDetailFragment!= null){
        		mVodMovieDetailFragment.switchPlayer(requestCode, resultCode, data, this);
        	}
        }
        else{
	    	if(mVodSeriesDetailFragment!= null){
	    		mVodSeriesDetailFragment.switchPlayer(requestCode, resultCode, data, this);
	    	}
        }
		super.onActivityResult(requestCode, resultCode, data);
	}

}

/*
 * Hosts a video player in a support-library fragment. onCreate copies the config files, builds an
 * AppBehaviorManagerImpl from appcfg.xml and a CPlayer bound to it. play sets the URL, and the
 * stream starts through playerStart, either from surfaceCreated or from openVideo. Player UI
 * events arrive in onEvent and are forwarded to the behavior manager, whose decisions return
 * through abManagerDelegate to pause, release or switch the player. Shared boolean flags
 * (misPlayerRun, misResume, misSurfaceCreated, misAppStop, misPlayerStop) decide whether lifecycle
 * and surface callbacks start, resume or suspend playback, while empty protected hooks leave the
 * UI to subclasses.
 */
package com.talletia.iptvclient.android.baseclient.voplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.visualon.AppBehavior.AppBehaviorManager;
import com.visualon.AppBehavior.AppBehaviorManager.APP_BEHAVIOR_EVENT_ID;
import com.visualon.AppBehavior.AppBehaviorManagerDelegate;
import com.visualon.AppBehavior.AppBehaviorManagerImpl;
import com.visualon.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.visualon.AppPlayerCommonFeatures.CPlayer;
import com.visualon.AppPlayerCommonFeatures.CPlayer.APP_UI_EVENT_ID;
import com.visualon.AppPlayerCommonFeatures.CommonFunc;
import com.visualon.AppPlayerCommonFeatures.voLog;
import com.visualon.OSMPPlayer.VOCommonPlayerListener;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_ASPECT_RATIO;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_HORIZONTAL;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_SRC_FLAG;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_VERTICAL;
import com.visualon.OSMPUtils.voSurfaceView;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;

public class BaseVOPlayerFragment extends BasePlayerFragment implements CPlayer.APPUIEventListener,
        DownloadTaskMgr.ProxyPlayerMsgCallbackInterface {
    /**
     * Handled by the handler below; protected so subclasses can post it to request a UI refresh.
     */
    protected static final int MSG_UPDATE_UI = 1;
    private static final String TAG = "BaseVOPlayerFragment";
    private static final int MSG_PLAYCOMPLETE = 5;
    private static final int MSG_NTS_SEEK = 7;
    private String mstrPath;
    protected Bundle mBundle;
    protected ICallBack mCallBack;

    /**
     * Stored in milliseconds: play converts its breakpoint from seconds, so 90 becomes 90000.
     */
    protected int mSeekWhenPrepared; // / < Time to move when a video is

    // paused and the screen is changed
    protected boolean mIsScreenOff = false;

    protected Activity mActivity;

    /**
     * Supplied by the host through setICallBackInstance; the small-screen size sets the video size
     * in onCreate and on a change to portrait.
     */
    public interface ICallBack {
        void skipToFullScreen();

        void skipToSmallScreen();

        int getSmallScreenWidth();

        int getSmallScreenHeight();
    }

    protected int VEDIO_TYPE_POSITIVE = 0;
    protected int VEDIO_TYPE_ADB = 1;
    protected int VEDIO_TYPE_ADE = 2;
    protected int miVedioType = VEDIO_TYPE_POSITIVE;
    protected Boolean mIsCreatedSurface = false;
    protected boolean mbPlayState = true;
    protected boolean mbIsStop = false;

    protected voSurfaceView msvMain = null;
    private SurfaceHolder mshMain = null;
    private CPlayer mcPlayer = null;
    protected AppBehaviorManager mabManager = null;
    /**
     * Set by onPause or onResume while playback runs; surfaceCreated consumes it to call resume
     * instead of starting over.
     */
    private boolean misResume = false; /* 记录程序是否处于暂停中的标志 */
    protected boolean misSurfaceCreated = false;
    /**
     * Set true only after a successful playerStart; onPause and onResume act only when it is true.
     */
    private boolean misPlayerRun = false; /* 记录播放状态的标志 */
    /**
     * Blocks both playerStart and the start in surfaceCreated once the behavior rules have stopped
     * playback.
     */
    private boolean misAppStop = false; /* 记录行为规则中禁止播放的标志 */
    /**
     * Set by stopVideo and cleared when the open finishes; while true the handler skips UI
     * updates.
     */
    protected boolean misPlayerStop = false; /* 记录播放器是否已经停止的标志 */

    protected boolean mbIsFullScreen = true; /* 全屏标志 */
    /**
     * Read by releasePlayer to choose between popping this fragment and finishing the whole
     * activity.
     */
    protected boolean mbIsNeedSwitch = false; /* 是否需要切换窗口标志 */
    protected boolean mbBuffering = false;
    protected boolean mbIsSeeking = false;

    protected boolean mbIsVideoSizeChanged = false;
    protected boolean mbIsProgramChanging = false;
    protected boolean mbIsTimeShifing = false;
    protected boolean mbIsTimeShifChanging = false;

    protected RelativeLayout mrlayoutFullScreenControl;

    protected APPCommonPlayerAssetSelection masset = null;
    protected Thread m_threadVolume; /* 声音SeekBar线程 */

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the fragment. MSG_UPDATE_UI is dropped when there is no surface or the player has
     * stopped.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_UI) {
                if (misSurfaceCreated && (!misPlayerStop)) {
                    doUpdateUI();
                }
            } else if (msg.what == MSG_PLAYCOMPLETE) {
                playNext();
            } else if (msg.what == MSG_NTS_SEEK) {
                doNTSSeek();
            }
        }
    };

    /**
     * Registered on the surface holder in initVideoView; these callbacks drive when playback
     * actually starts or resumes.
     */
    private SurfaceHolder.Callback mcbSurfaceHolder = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
            LogEx.i(TAG, "Surface Changed");
            mcPlayer.setSurfaceChangeFinished();
        }

        public void surfaceCreated(SurfaceHolder surfaceholder) {
            misSurfaceCreated = true;
            LogEx.i(TAG, "Surface Created");

            // A suspended player is resumed onto the new surface, otherwise playback starts fresh;
            // nothing happens after a stop or a behavior-rule stop.
            if ((!misPlayerStop) && (!misAppStop)) {
                if (misResume) {
                    mcPlayer.resume(msvMain);
                    misResume = false;
                } else {
                    playerStart();
                }
            }
        }

        public void surfaceDestroyed(SurfaceHolder surfaceholder) {
            misSurfaceCreated = false;
            LogEx.i(TAG, "Surface Destroyed");
            // Clears the player's view when the surface goes away; surfaceCreated or a video size
            // change sets it again.
            mcPlayer.setPlayView(null);
        }
    };

    /**
     * Called by the behavior manager after processEvent or processReturnCode; it maps each rule
     * decision onto the player and always reports no error.
     */
    private AppBehaviorManagerDelegate abManagerDelegate = new AppBehaviorManagerDelegate() {
        public VO_OSMP_RETURN_CODE handleBehaviorEvent(APP_BEHAVIOR_EVENT_ID nID, String info) {
            LogEx.i(TAG, "APP_BEHAVIOR_EVENT_ID is: " + nID + "-------Log is: "
                    + info);
            switch (nID) {
                // Leaves misAppStop false so a later surface creation can still resume or start
                // playback.
                case APP_BEHAVIOR_PAUSE_PLAY: {
                    misAppStop = false;
                    mcPlayer.pause();
                    break;
                }
                case APP_BEHAVIOR_STOP_PLAY: {
                    // Set before releasePlayer so no later surface callback or playerStart
                    // restarts the player.
                    misAppStop = true;
                    LogEx.i(TAG, "releasePlayer is called");
                    releasePlayer();
                    break;
                }
                case APP_BEHAVIOR_CONTINUE_PLAY: {
                    misAppStop = false;
                    break;
                }
                // Stops and destroys the player but, unlike releasePlayer, keeps the listeners and
                // leaves the fragment in place.
                case APP_BEHAVIOR_SWITCH_ENGINE: {
                    stopVideo();
                    uninitPlayer();
                    break;
                }
                default:
                    break;
            }
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle icicle) {
        LogEx.i(TAG, "Player onCreate");
        super.onCreate(icicle);
        mActivity = getActivity();
        // Without an activity the fragment removes itself and returns early, leaving mcPlayer and
        // mabManager unset.
        if (mActivity == null) {
            FragmentManager mFragmentManager = getFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.remove(this);
            mFragmentTransaction.commit();
            mFragmentManager.popBackStack();

            return;
        }

        // Keeps the display awake while playing; releasePlayer clears this flag.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The copies must precede loadCfgFile, which reads appcfg.xml from the user path.
        CommonFunc.copyfile(mActivity, "cap.xml", "cap.xml");

        CommonFunc.copyfile(mActivity, "appcfg.xml", "appcfg.xml");

        CommonFunc.setApplicationSharedPreference(PreferenceManager.getDefaultSharedPreferences(mActivity));

        mabManager = new AppBehaviorManagerImpl(mActivity);
        String filePath = CommonFunc.getUserPath(mActivity) + "/appcfg.xml";

        mabManager.loadCfgFile(filePath);
        // The behavior manager is attached before createPlayer; the delegate and UI listener are
        // attached afterwards.
        mcPlayer = new CPlayer(mActivity);
        mcPlayer.setBehavior(mabManager);

        CommonFunc.setCPlayer(mcPlayer);
        mcPlayer.createPlayer();
        mabManager.setDelegate(abManagerDelegate);
        mcPlayer.setUIListener(this);

        // The initial size uses the small screen only if setICallBackInstance was called before
        // onCreate.
        if (mCallBack != null) {
            int iWidth = mCallBack.getSmallScreenWidth();
            int iHeight = mCallBack.getSmallScreenHeight();
            mcPlayer.updateVideoSize(iWidth, iHeight);
        }

        /**
         * Set SubtitleGravity
         */
        mcPlayer.setSubtitleGravity(VO_OSMP_HORIZONTAL.VO_OSMP_CENTER, VO_OSMP_VERTICAL.VO_OSMP_BOTTOM);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Landscape sizes the video to the full display metrics and portrait to the host's
        // small-screen size; other orientations leave it unchanged. With no callback the player
        // falls back to its default size with automatic aspect ratio.
        if (mCallBack != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                mcPlayer.updateVideoSize(dm.widthPixels, dm.heightPixels);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                int iWidth = mCallBack.getSmallScreenWidth();
                int iHeight = mCallBack.getSmallScreenHeight();
                mcPlayer.updateVideoSize(iWidth, iHeight);
            }
        } else {
            mcPlayer.updateToDefaultVideoSize(VO_OSMP_ASPECT_RATIO.VO_OSMP_RATIO_AUTO);
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        LogEx.i(TAG, "Player onStart");
        super.onStart();
    }

    /**
     * Not a framework override; it reports every key as handled when a host forwards it.
     */
    public boolean onKeyDown(int iKeyCode, KeyEvent event) {
        return true;
    }

    protected void onPlayTimeChanged(int iHour, int iMin, int iSec) {

    }

    protected void onLeftTimeChanged(int iHour, int iMin, int iSec) {

    }

    @Override
    public void onStop() {
        LogEx.i(TAG, "Player onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        hideMediaControllerImpl();
        super.onDestroy();
        LogEx.i(TAG, "Player onDestroy Completed!");
    }

    @Override
    public void onPause() {
        LogEx.i(TAG, "Player onPause");
        super.onPause();

        // Suspends only a player that has started, and marks it so the next resume or surface
        // creation continues it.
        if (misPlayerRun) {
            mcPlayer.suspend();
            misResume = true;
        }
    }

    @Override
    public void onResume() {
        LogEx.i(TAG, "Player onResume");
        super.onResume();

        if (misPlayerRun) {
            misResume = true;
        }

        // If the surface already exists, playback resumes here; otherwise surfaceCreated resumes
        // it later through misResume.
        if (misSurfaceCreated && misPlayerRun) {
            LogEx.i(TAG, "mcPlayer.resume");
            mcPlayer.resume(msvMain);
            misResume = false;
        }
    }

    /**
     * Only records the source and start offset; playback begins later through playerStart. A
     * breakpoint of 125 seconds is stored as 125000.
     */
    public void play(String Path, int mBreakPoint) {
        mstrPath = Path;
        mSeekWhenPrepared = mBreakPoint * 1000;

        mcPlayer.setPlayerURL(mstrPath);
    }

    /**
     * msvMain must already be assigned; this registers the surface callbacks that start playback.
     * The SDK check only logs.
     */
    protected void initVideoView() {
        mActivity.getWindow().setFormat(PixelFormat.UNKNOWN);
        mshMain = msvMain.getHolder();
        mshMain.addCallback(mcbSurfaceHolder);
        mshMain.setFormat(PixelFormat.RGBA_8888);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            voLog.i(TAG, "setSecure(true) , add screenshots secure. sdk level is %d", Build.VERSION.SDK_INT);
        } else {
            voLog.i(TAG, "Do not support setSecure function,  screenshots secure. sdk level is %d", Build.VERSION.SDK_INT);
        }

    }

    /**
     * Start system player should override the function IF possible
     */
    protected void openVideo() {
        LogEx.d(TAG, "--------openVideo start----------");
        showWaitDialog();
        // Starts directly, without waiting for surfaceCreated, after showing the subclass's wait
        // indicator.
        playerStart();

        LogEx.d(TAG, "--------openVideo end----------");
    }

    /**
     * Empty hooks from here on are filled in by subclasses; the base class calls them at fixed
     * points of playback and release.
     */
    protected void setMainPanel() {
    }

    protected void onShowPlayProgress() {
    }

    protected boolean bIsHide(MotionEvent evt) {
        return false;
    }

    protected void saveVolumBright() {
    }

    protected void setVolumeSeekBar() {
    }

    protected void showWaitDialog() {
    }

    protected void showWaitDialogCom(int message) {

    }

    protected void dismissWaitDialog() {
    }

    /**
     * Its result is ignored by releasePlayer.
     */
    protected int BookMarkOperation() {
        return 0;
    }

    protected void setPlayState(int iState) {
    }

    protected void setStopType() {
    }

    protected void releaseResource() {
    }

    protected void doUpdateUI() {
    }

    protected void doNTSSeek() {

    }

    protected void playNext() {
        // nothing
    }

    @Override
    public VO_OSMP_RETURN_CODE onEvent(final APP_UI_EVENT_ID event, final int nParam1, final int nParam2, final Object pObj) {
        // Most events are forwarded to the behavior manager, whose rules may answer through
        // abManagerDelegate.
        LogEx.i(TAG, "APP_BEHAVIOR_EVENT_ID is: " + event + " nParam1 is: " + nParam1 + " nParam2 is: " + nParam2);

        switch (event) {
            case APP_UI_EVENT_PLAY_COMPLETE: {
                mabManager.processEvent(event.getValue(), nParam1, nParam2, null);

                // Posted rather than called, so playNext runs on the handler's thread after the
                // event returns.
                handler.sendEmptyMessage(MSG_PLAYCOMPLETE);
                break;

            }

            case APP_UI_EVENT_VIDEO_ASPECT_RATIO: {
                mabManager.processEvent(event.getValue(), nParam1, nParam2, null);
                break;
            }

            case APP_UI_EVENT_VIDEO_SIZE_CHANGED: {
                // Reattaches the surface view before the behavior rules see the new size.
                mcPlayer.setPlayView(msvMain);
                mabManager.processEvent(event.getValue(), nParam1, nParam2, null);
                break;

            }

            case APP_UI_EVENT_VIDEO_STOP_BUFFER:
            case APP_UI_EVENT_AUDIO_STOP_BUFFER: {
                mabManager.processEvent(event.getValue(), nParam1, nParam2, null);
                // While seeking the wait dialog stays up; the seek-complete event dismisses it
                // instead.
                if (!mbIsSeeking)// < close buffering animation
                {
                    dismissWaitDialog();
                    showMediaControllerImpl();
                }
                mbBuffering = false;
                break;

            }

            case APP_UI_EVENT_VIDEO_START_BUFFER:
            case APP_UI_EVENT_AUDIO_START_BUFFER: {
                mabManager.processEvent(event.getValue(), nParam1, nParam2, null);
                mbBuffering = true;
                break;

            }

            case APP_UI_EVENT_VIDEO_SEEK_COMPLETE: {
                dismissWaitDialog();
                showMediaControllerImpl();
                mbIsSeeking = false;

                // A time-shift change becomes active time-shifting once its seek completes;
                // mbIsTimeShifChanging itself is not cleared here.
                if (mbIsTimeShifChanging) {
                    mbIsTimeShifing = true;
                }
                break;

            }
            case APP_UI_EVENT_OPEN_FINISHED: {
                misPlayerStop = false;
                // Keeps the player as the asset-selection interface for subclasses once the source
                // is open.
                masset = mcPlayer;
                showMediaControllerImpl();
                break;
            }

            case APP_UI_EVENT_ADAPTIVE_STREAMING_INFO: {
                // During a time-shift change, a live-seekable notice triggers the seek at once
                // rather than through MSG_NTS_SEEK.
                if ((mbIsTimeShifChanging)
                        && (nParam1 == VOCommonPlayerListener.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_LIVESEEKABLE
                        .getValue())) {

                    doNTSSeek();
                }
                break;

            }

            default:
                break;
        }

        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VO_OSMP_RETURN_CODE onDownloadEvent(APP_UI_EVENT_ID nID, int nParam1, int nParam2, Object pObject) {
        // Returns null instead of a return code.
        return null;
    }


    protected void playerStart() {
        if (misAppStop == false) {
            mcPlayer.setPlayView(msvMain);
            VO_OSMP_RETURN_CODE nRet = mcPlayer.start();
            // The behavior rules translate the start result; the player counts as running only
            // when they do not ask to finish.
            int iReturnCode = mabManager.processReturnCode("CPlayer start", nRet.getValue());
            // 1 means the behavior rules ask to finish playback
            if (iReturnCode == 1) {
                LogEx.w(TAG, "mcPlayer.start  faild!");
                releasePlayer();
            } else {
                misPlayerRun = true;
                syncOpenPreparation();
            }
        }
    }

    private void syncOpenPreparation() {
        // Does the same work as the open-finished event, apart from setting masset, for sources
        // opened synchronously.
        if (mcPlayer.getPlayerSourceFlag() == VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_SYNC) {
            misPlayerStop = false;
            showMediaControllerImpl();
        }
    }

    protected void showMediaControllerImpl() {
    }

    protected void hideMediaControllerImpl() {
    }

    public void skipToFullScreen() {
    }

    public void skipToSmallScreen() {
    }

    protected void stopVideo() {
        // Marked stopped before stopping so pending UI updates are skipped and surfaceCreated will
        // not restart playback.
        misPlayerStop = true;
        if (mcPlayer != null) {
            mcPlayer.stop();
        }

        playerReset();
    }

    private void playerReset() {
    }

    protected void uninitPlayer() {

        LogEx.i(TAG, "uninitPlayer()");

        if (mcPlayer != null) {
            // Destroys the native player but keeps the mcPlayer reference, which releasePlayer
            // still uses afterwards.
            mcPlayer.destroyPlayer();
        }

        LogEx.d(TAG, "uninitPlayer end");

    }

    /**
     * Lighter than uinitPlayerLight below: the player is left untouched and only the UI and
     * resources are released, with the play state marked off.
     */
    public void uninitPlayerLight() {
        dismissWaitDialog();
        releaseResource();
        mbPlayState = false;
        LogEx.d(TAG, "mbPlayState:" + mbPlayState);
    }

    protected void onAdTimeChanged(int iHour, int iMin, int iSec) {
    }

    protected void releasePlayer() {
        LogEx.i(TAG, "releasePlayer()");

        dismissWaitDialog();

        // if should resume to small screen first, resume and then uninit player
        if (mbIsNeedSwitch && mbIsFullScreen) {
            skipToSmallScreen();
        }

        hideMediaControllerImpl();
        stopVideo();
        uninitPlayer();

        // The delegate and listener are detached after destroy, so no further rule or UI callbacks
        // reach this fragment.
        mabManager.setDelegate(null);
        mcPlayer.setUIListener(null);

        releaseResource();
        LogEx.d(TAG, "BookMarkOperation");
        BookMarkOperation();
        LogEx.d(TAG, "saveVolum");
        saveVolumBright();

        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Uses commitAllowingStateLoss because release can run after the activity has saved its
        // state; without a switch the whole activity finishes.
        if (mbIsNeedSwitch) {
            FragmentManager mFragmentManager = getFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.remove(this);
            mFragmentTransaction.commitAllowingStateLoss();
            mFragmentManager.popBackStack();
        } else {
            mActivity.finish();
        }

        LogEx.d(TAG, "releasePlayer end");
    }

    /**
     * Must be called before onCreate for the initial small-screen size to apply.
     */
    public void setICallBackInstance(ICallBack instance) {
        mCallBack = instance;
    }

    /**
     * Despite its name, this does a full release, the same as onExitPlay.
     */
    @Override
    public void uinitPlayerLight() {
        releasePlayer();
    }

    @Override
    public void setBundle(Bundle b) {
        mBundle = b;
    }

    @Override
    public void onExitPlay(String info) {
        releasePlayer();
    }
}

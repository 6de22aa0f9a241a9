/*
 * Plays a main content item that may be preceded and followed by lists of ad videos, with all
 * inputs read from the fragment's bundle in pickParams. initMember must run before initData,
 * because initData registers the receivers and schedules work on the Handler and Timer that
 * initMember creates. A one-second Timer task posts to mHandler to report the clock, auto-hide the
 * control surface, refresh time and progress, and restart or end playback when the position stops
 * moving. playNext and that stall check move through the ad lists via onADBPlay and onADEPlay
 * until onPlayPositive starts the main content or uninitPlayer ends playback. Many protected hooks
 * are empty here and only receive computed values.
 */
package com.talletia.iptvclient.android.baseclient.playerfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.talletia.androidsdk.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;
import com.talletia.iptvclient.android.androidsdk.uiframe.ActivityMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

import java.io.InputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class CommonPlayMgrFragment extends BaseMediaPlayerFragment {

    /**
     * Both locks are created and acquired in initData and released and set to null in
     * releaseResource, so the null checks there release each lock at most once.
     */
    private PowerManager.WakeLock mWakeLock;
    private PowerManager.WakeLock mDimLock;

    /**
     * These receivers are built in initMember, registered in initData and unregistered in
     * onDestroy, so onDestroy relies on initData having run, or unregisterReceiver throws.
     */
    private BroadcastReceiver brBattery;
    private BroadcastReceiver mAudioReceiver;
    private BroadcastReceiver mBatInfoReceiver;

    /**
     * mTimer drives the one-second tick scheduled in initData. mHandler is bound to the thread
     * that ran initMember and carries every tick, broadcast and volume-poll callback back onto
     * that thread.
     */
    private Timer mTimer;
    private Handler mHandler;

    /**
     * This class never assigns it. onDestroy unregisters it from the DLNA manager and sets it to
     * null.
     */
    protected IPTVClientDLNAManager.DLNAEventListener mCheckSTBListener;

    /**
     * All listener fields stay null until initMember runs, so a subclass must call initMember
     * before attaching any of them to a view.
     */
    protected View.OnClickListener mPlayPauseListener;
    protected View.OnClickListener mExitListener;
    protected SeekBar.OnSeekBarChangeListener mSeekbarPlayProgressListener;
    protected VerticalSeekBarNew.OnSeekBarChangeListener mSeekbarNewVolumeListner;
    protected VerticalSeekBarNew.OnSeekBarChangeListener mSeekbarNewBrightnessListner;
    protected VerticalSeekBar.OnSeekBarChangeListener mSeekbarVolumeListner;
    protected VerticalSeekBar.OnSeekBarChangeListener mSeekbarBrightnessListner;

    /**
     * The three corner-ad lists are filled in pickAdsParams and read in parallel by index. An
     * entry whose position or duration is missing or not an integer is skipped.
     */
    private ArrayList<String> mlistCornerAdUrls;//四角广告url列表
    private ArrayList<String> mlistCornerAdPositions;//四角广告展示positon列表
    private ArrayList<String> mlistCornerAdDurations;//四角广告展示Duration列表

    /**
     * Compared against literal codes. "2" changes how the DLNA URI is built, how touches are
     * reported and when playback resumes, and "1", "10" and "14" enable bookmarks.
     */
    protected String mstrContentType = "";

    /**
     * True while a seek bar or the screen is being touched; hideControlInterface does not advance
     * its counter while this is set.
     */
    private boolean mbTouching = false;
    //cache of m_rlayoutControlSurface, in order to hide m_rlayoutControlSurface(after 3 sec)
    private int mTimeBeforeAutoHide = 0;

    //the flag of process bar is touched or not
    protected boolean mbTouchingProcessbar = false;


    protected int miMaxVolume; //Max Volume
    protected int miCurrentVolume; //Current volume
    /**
     * Holds the brightness minus an offset of 30: each brightness setter adds 30 back before
     * dividing by 255.
     */
    protected int miCurrentBright = 0; // Current bright


    /**
     * pickBookmarkAddParams and pickBookmarkDeleteParams each clear this flag first and set it
     * only when they finish fully. The delete pass runs last, so its result decides the final
     * value.
     */
    private boolean mbIsBookmarkOperationValid = false;//书签功能是否可用
    private String mstrBookMarkContentcode = "";
    private String mstrBookMarkColumncode = "";
    private String mstrBookMarkType = "";
    /**
     * onPlayPositive parses this as the start point. The default "0" starts at the beginning, and
     * a null or non-numeric value also falls back to 0.
     */
    private String mstrBreakPoint = "0";

    protected Integer miTerminalType;

    protected GestureDetector mGestureDetector = null;
    protected int miDisplayWidth, miDisplayHeight;

    /**
     * The pre-roll lists are parallel by index: URL i, its remaining play count and its length.
     * The post-roll lists follow the same layout. Each count is decremented as a play of that
     * entry starts, and pickAdsParams replaces all six lists with the bundle's lists.
     */
    private ArrayList<String> mlistForwardAds = new ArrayList<String>();//前插广告链接列表
    private ArrayList<String> mlistAfterAds = new ArrayList<String>();//后插广告链接列表
    private ArrayList<Integer> mlistPlayNumB = new ArrayList<Integer>();//前插广告播放频率列表
    private ArrayList<Integer> mlistPlayNumE = new ArrayList<Integer>();//后插广告播放频率列表
    private ArrayList<Integer> mlistContentLengthB = new ArrayList<Integer>();//前插广告总时长列表
    private ArrayList<Integer> mlistContentLengthE = new ArrayList<Integer>();//后插广告总时长列表
    /**
     * One-based index of the pre-roll entry now playing; startPlay resets it to 1. miAdECount
     * plays the same role for post-roll and is reset in playNext.
     */
    private int miAdBCount = 1;

    //播放广告链接
    private String mAdURL;
    //正片链接
    private String mPath;

    //前插广告总时长
    public int mLeftTime;
    /**
     * Ad totals are compared with the position divided by 1000, so they are in seconds. onADBPlay
     * subtracts each finished pre-roll length, so the countdown covers only the ads still to come.
     */
    private int miTotalContentLengthB;
    //后插广告总时长
    private int miTotalContentLengthE;

    protected List<DMR> mListSTB = null;
    /**
     * URI prefix from the bundle key "playuri4dlna". For any content type other than "2", the
     * fling handler appends the current position in whole seconds.
     */
    protected String m_strURI4DLNA;

    /**
     * Runs VolThread. It is started in initData and interrupted in releaseResource.
     */
    private Thread m_threadVolume;

    protected AudioManager mAudioManager;

    /**
     * Set in pickAdsParams only when the pause image chosen for this screen size has a URL. It
     * gates onAdImageShow on pause and onAdImageHide on resume.
     */
    protected boolean mbhasPauseAd = false;
    private String mstrBigPicURL;
    private String mstrMidPicURL;
    private String mstrSmallPicURL;

    /**
     * Tick counter and last sampled position used by checkPlayerIsNormal's stall check, which runs
     * once every 30 playing ticks.
     */
    private int miCountCheck = 0;
    private int miLastPosition = 0;

    private int miAdECount;

    /**
     * Its showView only logs: a null response or a nonzero result code produces warnings and
     * nothing else. BookMarkOperation takes its own outcome from load().
     */
    private BookmarkAddDataLoader mBookmarkAddDataLoader = new BookmarkAddDataLoader(
            BookmarkAddDataLoader.getDefaultResultFieldList()) {
        @Override
        public void showView(BaseRequest request, BaseResponse response) {
            if (response == null) {
                LogEx.w("Player", "add book,null == arg1!");
                return;
            }

            int iResultCode = response.getResultCode();
            if (iResultCode != 0) {
                LogEx.w("Player", "add book,iResultCode=" + iResultCode);
                LogEx.w("Player", "add book,ErrorMsg=" + response.getErrorMsg());
            }
        }

        @Override
        public void resetView() {

        }
    };

    /**
     * Same logging-only callback as the add loader, used by BookMarkOperation once playback has
     * completed.
     */
    private BookmarkDeleteDataLoader mBookmarkDeleteDataLoader = new BookmarkDeleteDataLoader(
            BookmarkDeleteDataLoader.getDefaultResultFieldList()) {
        @Override
        public void showView(BaseRequest request, BaseResponse response) {
            if (response == null) {
                LogEx.w("Player", "Delete book,null == arg1!");
                return;
            }

            int iResultCode = response.getResultCode();
            if (iResultCode != 0) {
                LogEx.w("Player", "Delete book,iResultCode=" + iResultCode);
                LogEx.w("Player", "Delete book,ErrorMsg=" + response.getErrorMsg());
            }
        }

        @Override
        public void resetView() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When no renderer is selected (getDmr is null), this calls the picker hook and returns
     * without sending. Debug builds also toast the URI and confirm the send.
     */
    public void sendPlayToStb(String strUri) {
        LogEx.d("Player", "sendPlayToStb strUri = " + strUri);

        if (ConfigMgr.isDebugVersion()) {
            ShowMsg.showToast(mActivity, "strUri = " + strUri);
        }

        if (IPTVClientDLNAManager.getInstance().getDmr() == null) {
            showSTBSelectWindow();
            return;
        }
        IPTVClientDLNAManager.getInstance().sendPlay(strUri);

        if (ConfigMgr.isDebugVersion()) {
            ShowMsg.showToast(mActivity, "Send to STB done.");
        }
    }

    /**
     * Empty here; sendPlayToStb calls it when no renderer is selected.
     */
    protected void showSTBSelectWindow() {

    }

    /**
     * Creates mHandler, mTimer, the receivers and the listeners that initData and the views later
     * use, so it must be called before initData.
     */
    protected void initMember() {

        mGestureDetector = new GestureDetector(mActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {
                // Only main content can be flung to the set-top box; during an ad the gesture is
                // left unhandled.
                if (miVedioType != VEDIO_TYPE_POSITIVE) {
                    LogEx.d("Player", "miVedioType != VEDIO_TYPE_POSITIVE.");
                    return false;
                }

                //fling upwards sends the current content to the STB
                if (!((e1.getY() - e2.getY()) < 100)) {
                    // Reached only for an upward drag of at least 100 pixels: a start at y 600 and
                    // an end at y 450 give 150. An empty DLNA prefix leaves the fling unhandled.
                    if (StringUtil.isEmptyString(m_strURI4DLNA)) {
                        LogEx.w("Player", "Uri is null.");
                        return false;
                    }

                    String strWholeURI = m_strURI4DLNA;
                    // The position is in milliseconds and is divided by 1000 before appending, so
                    // at 95,400 ms the URI ends in 95.
                    if (!mstrContentType.equals("2")) {
                        strWholeURI += (miCurrentPosition / 1000);
                    }
                    LogEx.w("Player", "The uri is : " + strWholeURI);
                    sendPlayToStb(strWholeURI);
                } else {
                    return false;
                }

                return true;
            }
        });

        // The no-argument Handler binds to the calling thread's Looper, so every runnable posted
        // to it, including timer work and broadcast work, touches views on that thread.
        mHandler = new Handler();
        mTimer = new Timer();

        brBattery = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // level defaults to 0 and scale to 100 when the extras are absent. They are passed
                // to onBatteryChanged in that order, on the handler thread.
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    final int level = intent.getIntExtra("level", 0);
                    final int scale = intent.getIntExtra("scale", 100);

                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            onBatteryChanged(level, scale);
                        }
                    });
                }
            }
        };

        mAudioReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String strAction = intent.getAction();
                // The system sends this when audio is about to switch to the speaker, such as when
                // headphones are unplugged; pause() stops playback only if it was playing.
                if (strAction.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                    pause();
                }
            }
        };


        mBatInfoReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // Screen-off only records mIsScreenOff, which onResume checks so it will not
                // restart playback while the screen is off.
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    Log.d("Player", "screen is off...");
                    mIsScreenOff = true;
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    Log.d("Player", "screen is unlock...");
                    mIsScreenOff = false;
                    // On unlock, playback restarts only for an ad, or for content type "2" on a
                    // pad terminal, which is the same condition onResume uses. Any other main
                    // content stays paused.
                    if (mMediaPlayer == null || !isInPlaybackState()
                            || (VEDIO_TYPE_POSITIVE == miVedioType
                            && (!mstrContentType.equals("2")
                            || TerminalType.TYPE_TERMINAL_PAD.getIntValue() != miTerminalType))) {
                        return;
                    }

                    // PLAY_STATE_PAUSE is paired with start() here and in the play/pause button,
                    // and PLAY_STATE_PLAY is paired with pause().
                    setPlayState(PLAY_STATE_PAUSE);
                    mMediaPlayer.start();
                    mCurrentState = STATE_PLAYING;
                }

            }
        };


        mPlayPauseListener = new View.OnClickListener() {

            //play or pause
            @Override
            public void onClick(View v) {
                // Three cases: playing pauses, a paused player that is not stopped resumes, and a
                // stopped player is reopened. Any other state ignores the click.
                if (mMediaPlayer == null) {
                    return;
                }

                // In this class, STATE_PLAYING is set right after start() and STATE_PAUSED
                // right after pause().
                if (STATE_PLAYING == mCurrentState) {
                    if (mbhasPauseAd) {
                        onAdImageShow();
                    }

                    // Stores the position in the inherited mSeekWhenPrepared before pausing, in
                    // the same way pause() does.
                    mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
                    setPlayState(PLAY_STATE_PLAY);
                    mMediaPlayer.pause();
                    mCurrentState = STATE_PAUSED;
                } else if (STATE_PAUSED == mCurrentState && !mbIsStop) {
                    if (mbhasPauseAd) {
                        onAdImageHide();
                    }

                    setPlayState(PLAY_STATE_PAUSE);
                    mMediaPlayer.start();
                    mCurrentState = STATE_PLAYING;
                } else if (STATE_PAUSED == mCurrentState && mbIsStop && mIsCreatedSurface) {
                    mbIsStop = false;

                    if (mbhasPauseAd) {
                        onAdImageHide();
                    }

                    openVideo();
                }
            }
        };

        mExitListener = new View.OnClickListener() {

            //exit
            @Override
            public void onClick(View v) {
                LogEx.d("Player", "uninitPlayer is called!");
                uninitPlayer();
            }
        };

        mSeekbarPlayProgressListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                LogEx.d("Player", "OnSeekBarChangeListener onProgressChanged. " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogEx.d("Player", "OnSeekBarChangeListener onStartTrackingTouch");

                mTimeBeforeAutoHide = 0;
                mbTouching = true;

                mbTouchingProcessbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;

                mbTouchingProcessbar = false;

                // With an unknown or zero duration, releasing the bar only clears the touch flags
                // and no seek is made.
                if (miDuration <= 0) {
                    return;
                }


                int value = seekBar.getProgress();
                // Progress is treated as a percentage from 0 to 100: with miDuration 5,400,000 ms
                // and progress 25, the seek target is 1,350,000 ms.
                miCurrentPosition = (miDuration * value / 100);
                Log.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + value);

                if (mMediaPlayer != null)
                    mMediaPlayer.seekTo(miCurrentPosition);

                // After a seek the state is STATE_PAUSED. The once-a-second updates and this class's
                // onShowPlayProgress skip their work until the state is STATE_PLAYING again.
                mCurrentState = STATE_PAUSED;

                //Set m_txtViewPlayTime
                int iPlayHour = miCurrentPosition / 3600000;
                // Splits milliseconds into hours, minutes and seconds: 1,350,000 ms gives 0 h, 22
                // min and 30 s.
                int iPlayMin = (miCurrentPosition - iPlayHour * 3600000) / 60000;
                int iPlaySecond = (miCurrentPosition - iPlayHour * 3600000 - iPlayMin * 60000)
                        / 1000;
                onPlayTimeChanged(iPlayHour, iPlayMin, iPlaySecond);
            }
        };

        mSeekbarNewVolumeListner = new VerticalSeekBarNew.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBarNew verticalSeekBar, int progress, boolean fromUser) {
                LogEx.d("Player", "OnSeekBarChangeListener Seekbar Change. " + progress);
                // Every change first sets the ringer to normal, so dragging also leaves silent or
                // vibrate mode. Progress maps directly to music-stream volume steps, and flags 0
                // show no system volume UI.
                mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBarNew verticalSeekBar) {
                LogEx.d("Player", "OnSeekBarChangeListener onStartTrackingTouch");

                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBarNew verticalSeekBar) {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };

        mSeekbarNewBrightnessListner = new VerticalSeekBarNew.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBarNew verticalSeekBar, int progress, boolean fromUser) {
                LogEx.d("Player", "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);
                miCurrentBright = progress;
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();

                // Window brightness is (progress + 30) / 255, which keeps a floor: progress 0
                // gives about 0.12 and progress 225 gives 1.0.
                lp.screenBrightness = (float) (progress + 30) / (float) 255;
                LogEx.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + lp.screenBrightness);
                mActivity.getWindow().setAttributes(lp);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBarNew verticalSeekBar) {
                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBarNew verticalSeekBar) {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };


        // Same behaviour as the two VerticalSeekBarNew listeners above, applied to the
        // VerticalSeekBar widget type.
        mSeekbarVolumeListner = new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean fromUser) {
                LogEx.d("Player", "OnSeekBarChangeListener Seekbar Change. " + progress);
                mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSeekBar) {
                LogEx.d("Player", "OnSeekBarChangeListener onStartTrackingTouch");

                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSeekBar) {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };

        mSeekbarBrightnessListner = new VerticalSeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean fromUser) {
                LogEx.d("Player", "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);
                miCurrentBright = progress;
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();

                lp.screenBrightness = (float) (progress + 30) / (float) 255;
                LogEx.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + lp.screenBrightness);
                mActivity.getWindow().setAttributes(lp);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSeekBar) {
                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSeekBar) {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };

    }

    /**
     * Empty hook, run on the handler thread with the intent's level as the first argument and its
     * scale as the second.
     */
    protected void onBatteryChanged(int max, int current) {

    }

    /**
     * Empty hook, called on every tick with the wall-clock time formatted as HH:mm, whether or not
     * playback is running.
     */
    protected void onSystemTimeChanged(String strTime) {

    }

    /**
     * Requires initMember first. It registers the receivers, acquires two screen wake locks,
     * starts the volume poller and the tick, then reads the bundle. releaseResource and onDestroy
     * undo these steps.
     */
    protected void initData() {
        if (ClientSwithConfig.isInteractiveWithSTB()) {
            initDLNA();
        }

        // Battery-changed is a sticky broadcast, so the receiver gets the current level as soon as
        // it is registered.
        mActivity.registerReceiver(brBattery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        mActivity.registerReceiver(mAudioReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The same receiver is registered once per action so that both unlock and screen-off reach
        // it. onDestroy's single unregisterReceiver call removes both registrations.
        mActivity.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        mActivity.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
        this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "NexPlayer");

        this.mDimLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Player");

        this.mWakeLock.acquire();
        this.mDimLock.acquire();

        m_threadVolume = new Thread(new VolThread());
        m_threadVolume.start();

        int time = 1000;

        // The first run has no delay and later runs come every 1000 ms. Each run only posts to
        // mHandler, so the clock, auto-hide, progress and stall check all run on the handler's
        // thread.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        Date curDate = new Date(System.currentTimeMillis());    // 获取当前时间
                        String curTime = formatter.format(curDate);
                        onSystemTimeChanged(curTime);

                        LogEx.d("Player", "mCurrentState is: " + mCurrentState);

                        // Outside STATE_PLAYING only the clock updates, so the auto-hide counter
                        // and the stall counter freeze while paused or seeking.
                        if (STATE_PLAYING != mCurrentState) {
                            return;
                        }
                        //control bar interaction, hide the controlbar
                        hideControlInterface();

                        updateTimeAndProgress();
                        checkPlayerIsNormal();
                    }
                });
            }
        }, 0, time);

        // The bundle is read last. Its return code is not used here; pickParams reports a missing
        // URL or content type itself by messaging hlPlayer.
        pickParams();
    }

    /**
     * Runs once per playing tick. The counter advances only while the surface is visible and
     * untouched, and it resets to 0 when the surface is hidden, missing or already invisible.
     */
    private void hideControlInterface() {
        if (STATE_PLAYING == mCurrentState && m_rlayoutControlSurface != null
                && View.VISIBLE == m_rlayoutControlSurface.getVisibility()) {

            if (mTimeBeforeAutoHide > 3) {
                m_rlayoutControlSurface.setVisibility(View.INVISIBLE);
                mTimeBeforeAutoHide = 0;
            } else {
                if (!mbTouching) {
                    mTimeBeforeAutoHide++;
                }
            }

            LogEx.d("Player", "mCountAutoHide: " + mTimeBeforeAutoHide);
        } else {
            mTimeBeforeAutoHide = 0;
        }
    }

    /**
     * Tick-driven refresh. It takes the player position only while the player reports isPlaying;
     * otherwise it reuses the last miCurrentPosition, for example the target of a seek.
     */
    private void updateTimeAndProgress() {
        if (miDuration <= 0 || STATE_PLAYING != mCurrentState) {
            return;
        }

        if (VEDIO_TYPE_POSITIVE == miVedioType) {
            //主片才设主屏
            setMainPanel();
        }

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            miCurrentPosition = mMediaPlayer.getCurrentPosition();
        }

        try {
            if (!mbTouchingProcessbar) {
                //Set m_txtViewPlayTime
                int iPlayHour = miCurrentPosition / 3600000;
                int iPlayMin = (miCurrentPosition - iPlayHour * 3600000) / 60000;
                int iPlaySecond = (miCurrentPosition - iPlayHour * 3600000 - iPlayMin * 60000)
                        / 1000;
                onPlayTimeChanged(iPlayHour, iPlayMin, iPlaySecond);

                //Set m_txtViewLeftTime
                int iLeftHour = miDuration / 3600000;
                // The hook named for the left time receives the full duration, split the same way:
                // 5,400,000 ms gives 1 h, 30 min and 0 s.
                int iLeftMin = (miDuration - iLeftHour * 3600000) / 60000;
                int iLeftSecond = (miDuration - iLeftHour * 3600000 - iLeftMin * 60000)
                        / 1000;
                onLeftTimeChanged(iLeftHour, iLeftMin, iLeftSecond);

                LogEx.d("Player", "setPlayProgress is called!");
                //Set m_seekbarPlayProgress
                setPlayProgress(miCurrentPosition, miDuration);
            }

            if (VEDIO_TYPE_ADB == miVedioType) {
                // The position is in milliseconds and the ad totals are in seconds: a total of 45
                // at position 12,300 ms leaves 45 - 12 = 33 seconds.
                mLeftTime = miTotalContentLengthB - (miCurrentPosition / 1000);// 计算前插广告剩余时长
            } else if (VEDIO_TYPE_ADE == miVedioType) {
                mLeftTime = miTotalContentLengthE - (miCurrentPosition / 1000);// 计算后插广告剩余时长
            }

            // The countdown is shown only for pre-roll with a positive total and a remainder of
            // zero or more. Post-roll updates mLeftTime but shows nothing.
            if (VEDIO_TYPE_ADB == miVedioType && miTotalContentLengthB > 0 && mLeftTime >= 0) {
                // 33 seconds gives 0 h, 0 min and 33 s; 3,725 seconds gives 1 h, 2 min and 5 s.
                int iRemainHour = mLeftTime / 3600;
                int iRemainMMin = (mLeftTime - iRemainHour * 3600) / 60;
                int iRemainSecond = mLeftTime - iRemainHour * 3600 - iRemainMMin * 60;
                onAdTimeChanged(iRemainHour, iRemainMMin, iRemainSecond);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts only playing ticks, so the comparison happens after about 30 seconds of playback. A
     * paused player never triggers it.
     */
    private void checkPlayerIsNormal() {
        if (mMediaPlayer == null || STATE_PLAYING != mCurrentState) {
            return;
        }

        miCurrentPosition = mMediaPlayer.getCurrentPosition();

        miCountCheck++;
        if (miCountCheck >= 30) //check 1 time in every 30 second
        {
            miCountCheck = 0;

            //position has not moved since the last check: playback is stuck
            if (miCurrentPosition == miLastPosition) {
                // A stalled ad moves on through the same path as a finished one. Stalled main
                // content sends what 1, obj 3 to hlPlayer, tears the player down, and shows the
                // controls again.
                if (VEDIO_TYPE_ADB == miVedioType) {
                    LogEx.w("Player", "onADBPlay is called!");
                    onADBPlay();
                } else if (VEDIO_TYPE_ADE == miVedioType) {
                    LogEx.w("Player", "onADEPlay is called!");
                    onADEPlay();
                } else if (VEDIO_TYPE_POSITIVE == miVedioType) {
                    LogEx.i("Player", "uninitPlayer");
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = 3;
                    hlPlayer.sendMessage(msg);

                    LogEx.w("Player", "open content failed, error code is: 3");
                    uninitPlayer();
                    if (m_rlayoutControlSurface != null && View.INVISIBLE == m_rlayoutControlSurface.getVisibility()) {
                        m_rlayoutControlSurface.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The sample is saved only when the position has moved, and the next check 30
                // ticks later compares against it.
                miLastPosition = miCurrentPosition;
            }
        }
    }

    /**
     * VolThread calls this every 200 ms on the handler thread. It is empty here, so nothing syncs
     * the volume bar unless a subclass overrides it.
     */
    @Override
    protected void setVolumeSeekBar() {
        //empty
    }

    /**
     * Applies miCurrentBright with the same +30 offset as the seek bars, for example after
     * getDefaultBrightness has set it.
     */
    protected void setBrightness() {

        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.screenBrightness = (float) (miCurrentBright + 30) / (float) 255;
        LogEx.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + lp.screenBrightness);
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * The "Bright" property wins. Without it, the system brightness (0 to 255, or 255 when unset)
     * minus 30 is used, so 180 becomes 150 and setBrightness turns that back into 180/255. A
     * non-numeric property leaves miCurrentBright unchanged.
     */
    protected int getDefaultBrightness() {
        //读取默认亮度
        String strBrightness = ConfigMgr.readPropertie("Bright");
        if (strBrightness == null) {
            miCurrentBright = Settings.System.getInt(mActivity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) - 30;
            LogEx.d("Player", "m_iCurrentBright:" + miCurrentBright);
        } else {
            try {
                miCurrentBright = Integer.parseInt(strBrightness);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return miCurrentBright;
    }

    /**
     * Must be set before initData. pickParams passes it to the bookmark loader, and onResume and
     * the unlock receiver compare it with the pad type.
     */
    protected void setTerminalFlag(Integer iTerminalType) {

        miTerminalType = iTerminalType;
    }

    /**
     * With no pre-roll list, main content plays at once. Otherwise entry 0 starts, one play comes
     * off its count, and miAdBCount is set to 1 for onADBPlay. An empty first URL skips every
     * pre-roll.
     */
    protected void startPlay() {
        LogEx.d("Player", "mstrBreakPoint is\uff1a " + mstrBreakPoint);
        if (mlistForwardAds == null || mlistForwardAds.size() <= 0) {
            LogEx.d("Player", "onPlayPositive is called!");
            onPlayPositive();
        } else {
            //播放前插广告
            mAdURL = mlistForwardAds.get(0);//取出播放列表中的第一个图片
            LogEx.d("Player", "mAdURL-----" + mAdURL);
            mlistPlayNumB.set(0, mlistPlayNumB.get(0) - 1);//将第N次播放的次数-1
            LogEx.d("Player", "mlistPlayNumB.get(0):" + mlistPlayNumB.get(0));
            miAdBCount = 1;

            if (!StringUtil.isEmptyString(mAdURL)) {
                miVedioType = VEDIO_TYPE_ADB;
                LogEx.d("Player", "start play adB");
                setViewInVisible();
                play(mAdURL, 0);
                mAdURL = null;
            } else {
                LogEx.d("Player", "onPlayPositive is called!");
                onPlayPositive();
            }
        }
    }

    /**
     * Each entry plays its count before the next. With counts [2,1], startPlay leaves 1; the first
     * call replays entry 0, leaving 0; the next call starts entry 1 with miAdBCount 2; the last
     * call sees 2 equal to the size and starts main content.
     */
    private void onADBPlay() {
        LogEx.d("Player", "onADBPlay start!");

        // The finishing entry's length is subtracted on every call, including replays of the same
        // entry.
        miTotalContentLengthB -= mlistContentLengthB.get(miAdBCount - 1);

        LogEx.d("Player", "miAdBCount is\uff1a " + miAdBCount);

        LogEx.d("Player", "mlistPlayNumB.get(miAdBCount - 1):" + mlistPlayNumB.get(miAdBCount - 1));
        LogEx.d("Player", "mlistForwardAds.size() is\uff1a " + mlistForwardAds.size());
        //判断当前这个图片的次数是否已经放完
        if (mlistPlayNumB.get(miAdBCount - 1) > 0) {
            mAdURL = mlistForwardAds.get(miAdBCount - 1);//取出播放列表中的下一个图片
            LogEx.d("Player", "mAdURL-----" + mAdURL);
            if (!StringUtil.isEmptyString(mAdURL)) {
                mlistPlayNumB.set(miAdBCount - 1, mlistPlayNumB.get(miAdBCount - 1) - 1);//将当前的播放次数-1
                LogEx.d("Player", "start play adB");
                play(mAdURL, 0);
                mAdURL = null;
                openVideo();
            } else {
                LogEx.d("Player", "onPlayPositive is called!");
                onPlayPositive();
            }
        } else {//当前这个图片次数已经放完
            if (miAdBCount < mlistForwardAds.size()) {//广告链接未放完
                //继续播放
                mAdURL = mlistForwardAds.get(miAdBCount);//取出播放列表中的下一个图片
                LogEx.d("Player", "mAdURL-----" + mAdURL);
                mlistPlayNumB.set(miAdBCount, mlistPlayNumB.get(miAdBCount) - 1);//将下一图片的播放次数-1
                miAdBCount = miAdBCount + 1;
                if (!StringUtil.isEmptyString(mAdURL)) {
                    LogEx.d("Player", "start play adB");
                    play(mAdURL, 0);
                    mAdURL = null;
                    openVideo();
                } else {
                    LogEx.d("Player", "onPlayPositive is called!");
                    onPlayPositive();
                }
            } else {//当前所有图片都已经放完了
                //调用播放正片
                LogEx.d("Player", "onPlayPositive is called!");
                onPlayPositive();
            }
        }
    }

    /**
     * Walks the post-roll lists the way onADBPlay walks the pre-roll lists. An empty URL or the
     * end of the list calls uninitPlayer instead of starting content, and no countdown total is
     * adjusted.
     */
    private void onADEPlay() {
        LogEx.d("Player", "onADEPlay start!");

        LogEx.d("Player", "miAdECount is\uff1a " + miAdECount);
        LogEx.d("Player", "mlistPlayNumE.get(miAdECount - 1):" + mlistPlayNumE.get(miAdECount - 1));
        LogEx.d("Player", "mlistAfterAds.size() is\uff1a " + mlistAfterAds.size());

        //判断当前这个图片的次数是否已经放完
        if (mlistPlayNumE.get(miAdECount - 1) > 0) {
            mAdURL = mlistAfterAds.get(miAdECount - 1);//取出播放列表中的下一个图片
            LogEx.d("Player", "mAdURL-----" + mAdURL);
            mlistPlayNumE.set(miAdECount - 1, mlistPlayNumE.get(miAdECount - 1) - 1);//将当前的播放次数-1
            if (!StringUtil.isEmptyString(mAdURL)) {
                LogEx.d("Player", "start play adE");
                play(mAdURL, 0);
                mAdURL = null;
                openVideo();
            } else {
                LogEx.d("Player", "uninitPlayer is called!");
                uninitPlayer();
            }
        } else {//当前这个图片次数已经放完
            if (miAdECount < mlistAfterAds.size()) {//广告链接未放完
                // 继续播放
                mAdURL = mlistAfterAds.get(miAdECount);//取出播放列表中的下一个图片
                LogEx.d("Player", "mAdURL-----" + mAdURL);
                mlistPlayNumE.set(miAdECount, mlistPlayNumE.get(miAdECount) - 1);//将下一图片的播放次数-1
                miAdECount = miAdECount + 1;
                if (!StringUtil.isEmptyString(mAdURL)) {
                    LogEx.d("Player", "start play adE");
                    play(mAdURL, 0);
                    mAdURL = null;
                    openVideo();
                } else {
                    LogEx.d("Player", "uninitPlayer is called!");
                    uninitPlayer();
                }
            } else {//当前所有图片都已经放完了
                //退出播放
                LogEx.d("Player", "uninitPlayer is called!");
                uninitPlayer();
            }
        }
    }

    /**
     * Sets the video type to main content first, so the tick, fling, unlock and resume logic treat
     * what follows as content. The view hook is posted to mHandler and shielded from any
     * Throwable.
     */
    private void onPlayPositive() {
        miVedioType = VEDIO_TYPE_POSITIVE;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    setViewVisible();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        LogEx.d("Player", "mPath-----" + mPath);
        if (!StringUtil.isEmptyString(mPath)) {
            LogEx.d("Player", "openVideo is called!");
            try {
                play(mPath, Integer.parseInt(mstrBreakPoint));
            } catch (Exception e) {
                LogEx.e("Player", "mstrBreakPoint can not be parsed to int");
                play(mPath, 0);
            }
            // openVideo is called only when play left mCurrentState other than STATE_IDLE.
            if (mCurrentState != STATE_IDLE) {
                openVideo();
            }
        } else {
            // Without a main content URL there is nothing to play, so playback ends.
            LogEx.d("Player", "uninitPlayer is called!");
            uninitPlayer();
        }
    }

    /**
     * Dispatches on miVedioType: it continues the current pre-roll or post-roll walk, and after
     * main content it either ends playback or starts post-roll entry 0 with miAdECount 1.
     */
    @Override
    protected void playNext() {
        if (VEDIO_TYPE_ADB == miVedioType) {//当前是否正在播放前插广告
            onADBPlay();
        } else if (VEDIO_TYPE_ADE == miVedioType) {//当前是否正在播放后插广告
            onADEPlay();
        } else if (VEDIO_TYPE_POSITIVE == miVedioType) {

            if (mlistAfterAds == null || mlistAfterAds.size() <= 0) {
                LogEx.d("Player", "uninitPlayer is called!");
                uninitPlayer();
            } else {
                //播放第1张后插广告
                mAdURL = mlistAfterAds.get(0);//取出播放列表中的第一个图片
                mlistPlayNumE.set(0, mlistPlayNumE.get(0) - 1);//将第一次播放次数-1
                miAdECount = 1;

                if (!StringUtil.isEmptyString(mAdURL)) {
                    miVedioType = VEDIO_TYPE_ADE;
                    setViewInVisible();
                    LogEx.d("Player", "start play adE");
                    play(mAdURL, 0);
                    mAdURL = null;
                    openVideo();
                } else {
                    LogEx.d("Player", "uninitPlayer is called!");
                    uninitPlayer();
                }
            }
        }
    }

    /**
     * Hides the pause ad, releases both wake locks, interrupts the volume poller and cancels the
     * tick. Each field is nulled so it is released at most once, and the receivers remain
     * registered until onDestroy.
     */
    @Override
    protected void releaseResource() {
        onAdImageHide();

        if (mWakeLock != null) {
            this.mWakeLock.release();
            this.mWakeLock = null;
        }

        if (mDimLock != null) {
            this.mDimLock.release();
            this.mDimLock = null;
        }

        if (m_threadVolume != null) {
            // VolThread checks the interrupt flag each loop and sets it again if the sleep is
            // interrupted, so it exits within one 200 ms cycle.
            m_threadVolume.interrupt();
            m_threadVolume = null;
        }

        if (mTimer != null) {
            // cancel stops future ticks, but a runnable already posted to mHandler may still run
            // once.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Restarts playback only with a surface, a player in playback state and the screen on, and
     * only for an ad or for content type "2" on a pad terminal. Other content waits for the play
     * button.
     */
    @Override
    public void onResume() {
        LogEx.d("Player", "onResume() is called");
        if (mIsCreatedSurface && mMediaPlayer != null && isInPlaybackState()
                && !mIsScreenOff
                && (VEDIO_TYPE_POSITIVE != miVedioType
                || mstrContentType.equals("2")
                && TerminalType.TYPE_TERMINAL_PAD.getIntValue() == miTerminalType)) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            setPlayState(PLAY_STATE_PAUSE);
        }

        super.onResume();
    }

    /**
     * Undoes the registrations made in initData and detaches the STB listener before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        LogEx.d("Player", "onDestroy called");

        mActivity.unregisterReceiver(brBattery);
        mActivity.unregisterReceiver(mAudioReceiver);
        mActivity.unregisterReceiver(mBatInfoReceiver);

        IPTVClientDLNAManager.getInstance().unregisterEventNotify(mCheckSTBListener);
        mCheckSTBListener = null;

        super.onDestroy();
    }

    //Init member, the params of play: url, ProgramType...
    private int pickParams() {
        // Returns 0 on success, 1 for a missing URL, 2 for a missing content type and 7 for no
        // bundle. Codes 1 and 2 also dismiss the wait dialog and send what 1, obj 2 to hlPlayer.
        int iErrorCode = 0;
        Bundle bundle = mBundle;
        if (bundle != null) {
            mPath = bundle.getString("URL");

            //handle the exception that mPath is null
            if (mPath == null) {
                LogEx.w("Player", "mPath is null!");
                dismissWaitDialog();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = 2;
                hlPlayer.sendMessage(msg);
                iErrorCode = 1;
            } else {
                LogEx.d("Player", "m_strPath:" + mPath);
                mstrContentType = bundle.getString("contenttype");
                m_strURI4DLNA = bundle.getString("playuri4dlna");
                LogEx.d("Player", "VOD_PLAY_URI_4_DLNA = " + m_strURI4DLNA);

                if (mstrContentType == null) {
                    LogEx.w("Player", "mstrContentType is null!");
                    dismissWaitDialog();
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = 2;
                    hlPlayer.sendMessage(msg);
                    iErrorCode = 2;
                } else {

                    LogEx.d("Player", "ContentType:" + mstrContentType);

                    pickAdsParams(bundle);

                    // Each content type reads its title from its own key ("tv_channelname",
                    // "programname" or "prevuename"). Only "1", "10" and "14" also read a
                    // breakpoint, a seek point and bookmark parameters.
                    if (mstrContentType.equals("2")) {
                        //Get m_txtvewPlayTitle
                        String strPlayTitle = bundle.getString("tv_channelname");
                        if (strPlayTitle != null) {
                            //Set play title
                            setPlayTitle(strPlayTitle);
                            LogEx.d("Player", "m_txtvewPlayTitle:" + strPlayTitle);
                        } else {
                            LogEx.w("Player", "m_txtvewPlayTitle is null!");
                        }
                    } else if (mstrContentType.equals("1")
                            || mstrContentType.equals("10")
                            || mstrContentType.equals("14")) {
                        //点播
                        //Get m_txtvewPlayTitle
                        String strPlayTitle = bundle.getString("programname");
                        if (strPlayTitle != null) {
                            //Set play title
                            setPlayTitle(strPlayTitle);
                            LogEx.d("Player", "m_txtvewPlayTitle:" + strPlayTitle);
                        } else {
                            LogEx.w("Player", "m_txtvewPlayTitle is null!");
                        }

                        //for bookmark
                        mstrBreakPoint = bundle.getString("bookmark_breakpoint");
                        LogEx.d("Player", "mstrBreakPoint is\uff1a " + mstrBreakPoint);
                        // The seek point is zeroed in the bundle after it is read, so a later read
                        // of the same bundle yields 0.
                        mSeekPointAfterSwitch = bundle
                                .getInt("seekPoint");
                        bundle.putInt("seekPoint", 0);
                        // Add must run before delete, because the delete pass reuses the type and
                        // codes that the add pass stored.
                        pickBookmarkAddParams(bundle);
                        pickBookmarkDeleteParams(bundle);
                    } else if (mstrContentType.equals("4")) {
                        //Set play tittle
                        String strPlayTitle = bundle.getString("prevuename");
                        if (strPlayTitle != null) {
                            //Set play title
                            setPlayTitle(strPlayTitle);
                            LogEx.d("Player", "m_txtvewPlayTitle:" + strPlayTitle);
                        } else {
                            LogEx.w("Player", "m_txtvewPlayTitle is null!");
                        }
                    }
                }
            }
        } else {
            LogEx.w("Player", "bundle is null!");
            iErrorCode = 7;
        }

        return iErrorCode;
    }

    /**
     * Both totals must parse as integers, or the method returns early and leaves the ad lists,
     * corner ads and pause image as they were. pickParams ignores the return value.
     */
    private int pickAdsParams(Bundle bundle) {
        if (bundle == null) {
            LogEx.w("Player", "bundle is null!");
            return 1;
        }

        try {
            miTotalContentLengthB = Integer.parseInt(bundle
                    .getString("Total_ContentLengthB"));
            miTotalContentLengthE = Integer.parseInt(bundle
                    .getString("Total_ContentLengthE"));
        } catch (Exception e) {
            LogEx.w("Player", "ad length is null!");
            return 0;
        }

        mlistForwardAds = bundle.getStringArrayList("VodListB");
        mlistContentLengthB = bundle.getIntegerArrayList("ContentLengthB");
        mlistPlayNumB = bundle.getIntegerArrayList("PlayNumB");

        mlistAfterAds = bundle.getStringArrayList("VodListE");

        mlistContentLengthE = bundle.getIntegerArrayList("ContentLengthE");
        mlistPlayNumE = bundle.getIntegerArrayList("PlayNumE");

        mstrBigPicURL = bundle.getString("BigPicURL");
        mstrMidPicURL = bundle.getString("MidPicURL");
        mstrSmallPicURL = bundle.getString("SmallPicURL");

        mlistCornerAdUrls = bundle.getStringArrayList("CornerPicURL");//四角广告url列表
        mlistCornerAdPositions = bundle.getStringArrayList("CornerPicPosition");//四角广告展示positon列表
        mlistCornerAdDurations = bundle.getStringArrayList("CornerPicDuration");//四角广告展示Duration列表

        for (int i = 0; mlistCornerAdUrls != null && i < mlistCornerAdUrls.size(); i++) {
            try {
                String url = mlistCornerAdUrls.get(i);
                // A missing index in the position or duration list, or a non-integer value, throws
                // inside the try, and only that entry is skipped.
                int Postion = Integer.parseInt(mlistCornerAdPositions.get(i));
                int Duration = Integer.parseInt(mlistCornerAdDurations.get(i));
                downloadCornerAd(Postion, url, Duration);
            } catch (Exception e) {
                LogEx.w("Player", "Get Corner Ad Params Error");
            }
        }

        //按屏幕大小选择暂停广告图片
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        miDisplayWidth = dm.widthPixels;
        miDisplayHeight = dm.heightPixels;
        LogEx.d("Player", "height : " + miDisplayHeight);
        LogEx.d("Player", "width : " + miDisplayWidth);
        // Pixel area chooses the pause image: below 384,000 takes small, 384,000 to 921,599 takes
        // mid, and 921,600 or more takes big. For example, 800x480 is mid and 1280x720 is big.
        // mbhasPauseAd is set only if that size has a URL.
        if (miDisplayWidth * miDisplayHeight >= 384000
                && miDisplayWidth * miDisplayHeight < 921600) {
            if (!StringUtil.isEmptyString(mstrMidPicURL)) {
                mbhasPauseAd = true;
                getGifDownLoader(mstrMidPicURL);
            }
        } else if (miDisplayWidth * miDisplayHeight < 384000) {
            if (!StringUtil.isEmptyString(mstrSmallPicURL)) {
                mbhasPauseAd = true;
                getGifDownLoader(mstrSmallPicURL);
            }
        } else if (miDisplayWidth * miDisplayHeight >= 921600) {
            if (!StringUtil.isEmptyString(mstrBigPicURL)) {
                mbhasPauseAd = true;
                getGifDownLoader(mstrBigPicURL);
            }
        }
        return 0;
    }

    /**
     * Loads asynchronously. On success it passes the position, resolved URL, drawable, locally
     * cached stream and duration to showCornerAd; on failure it only logs.
     */
    protected void downloadCornerAd(final int postion,
                                    final String url, final int Duration) {
        ImageLoader.getInstance().loadImage(url, new ImageLoader.IImageLoadedListener() {
            @Override
            public void onImageLoaded(Drawable jsonImage,
                                      String strRealUrl, String Text) {
                showCornerAd(postion, strRealUrl, jsonImage, ImageDisplayMgr
                        .getInstance().getLocalImgStream(strRealUrl), Duration);
            }

            @Override
            public void onFailed(String strError) {
                LogEx.w("Player", "getGifDownLoader failed!");
            }
        });
    }

    /**
     * The pause image is fetched as soon as the bundle is read, not when the user pauses, and is
     * handed to the setGifView hook.
     */
    private void getGifDownLoader(final String strURL) {

        LogEx.d("Player", "getGifDownLoader start");

        ImageLoader.getInstance().loadImage(strURL, new ImageLoader.IImageLoadedListener() {
            @Override
            public void onImageLoaded(Drawable jsonImage,
                                      String strRealUrl, String Text) {
                setGifView(strRealUrl, jsonImage, ImageDisplayMgr
                        .getInstance().getLocalImgStream(strRealUrl));
            }

            @Override
            public void onFailed(String strError) {
                LogEx.w("Player", "getGifDownLoader failed!");
            }
        });
    }

    protected void setGifView(String strRealUrl, Drawable jsonImage,
                              InputStream localImgStream) {

    }

    protected void showCornerAd(int postion, String url, Drawable draw, InputStream localImgStream, int Duration) {

    }

    //Init member, the params of bookmark ADD
    private int pickBookmarkAddParams(Bundle bundle) {
        // Returns 0 when type, content code and column code are all present, otherwise 2, 3 or 4
        // at the first missing item. The shared flag 1, limit action 4 and terminal type are set
        // only on success.
        mbIsBookmarkOperationValid = false;
        if (bundle == null) {
            LogEx.w("Player", "bundle is null!");
            return 1;
        }

        //Get bookmarktype
        mstrBookMarkType = bundle.getString("bookmarktype");
        if (StringUtil.isEmptyString(mstrBookMarkType)) {
            LogEx.w("Player", "bookmarktype is null!");
            return 2;
        } else {
            LogEx.d("Player", "bookmarktype:" + mstrBookMarkType);
            //For BookmarkAddDataLoader
            mBookmarkAddDataLoader.setBookmarkType(mstrBookMarkType);
        }

        //Get contentcode
        mstrBookMarkContentcode = bundle.getString("contentcode");
        if (StringUtil.isEmptyString(mstrBookMarkContentcode)) {
            LogEx.w("Player", "contentcode is null!");
            return 3;
        } else {
            LogEx.d("Player", "contentcode:" + mstrBookMarkContentcode);
            //For BookmarkAddDataLoader
            mBookmarkAddDataLoader.setContentCode(mstrBookMarkContentcode);
        }

        //Get columncode
        mstrBookMarkColumncode = bundle.getString("columncode");
        if (StringUtil.isEmptyString(mstrBookMarkColumncode)) {
            LogEx.w("Player", "columncode is null!");
            return 4;
        } else {
            LogEx.d("Player", "columncode:" + mstrBookMarkColumncode);
            //For BookmarkAddDataLoader
            mBookmarkAddDataLoader.setColumncCode(mstrBookMarkColumncode);
        }

        //for BookmarkAddDataLoader
        mBookmarkAddDataLoader.setIsShared(1);
        mBookmarkAddDataLoader.setLimitAction(4);
        mBookmarkAddDataLoader.setTerminalFlag(miTerminalType);
        mbIsBookmarkOperationValid = true;

        return 0;
    }

    //Init member, the params of bookmark delete
    private int pickBookmarkDeleteParams(Bundle bundle) {
        // Reads no bundle keys and only validates what the add pass stored, so it returns 0 only
        // if that pass also succeeded. Because it runs last, it settles
        // mbIsBookmarkOperationValid.
        mbIsBookmarkOperationValid = false;
        if (bundle == null) {
            LogEx.w("Player", "bundle is null!");
            return 1;
        }

        //Check bookmarktype
        if (StringUtil.isEmptyString(mstrBookMarkType)) {
            LogEx.w("Player", "bookmarktype is null!");
            return 2;
        } else {
            LogEx.d("Player", "bookmarktype:" + mstrBookMarkType);
            //For BookmarkDeleteDataLoader
            mBookmarkDeleteDataLoader.setBookmarkType(mstrBookMarkType);
        }

        //Check contentcode
        if (StringUtil.isEmptyString(mstrBookMarkContentcode)) {
            LogEx.w("Player", "contentcode is null!");
            return 3;
        } else {
            LogEx.d("Player", "contentcode:" + mstrBookMarkContentcode);
            //For BookmarkDeleteDataLoader
            mBookmarkDeleteDataLoader.setContentCode(mstrBookMarkContentcode);
        }

        //Check columncode
        if (StringUtil.isEmptyString(mstrBookMarkColumncode)) {
            LogEx.w("Player", "columncode is null!");
            return 4;
        } else {
            LogEx.d("Player", "columncode:" + mstrBookMarkColumncode);
            //For BookmarkDeleteDataLoader
            mBookmarkDeleteDataLoader.setColumnCode(mstrBookMarkColumncode);
        }

        mbIsBookmarkOperationValid = true;

        return 0;
    }

    /**
     * Ignored unless mbPlayState is set. A down event resets auto-hide and toggles the controls,
     * and an up event ends the touch. With STB interaction on, events also feed the fling
     * detector, and content type "2" reports them as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        LogEx.d("Player", "TouchEvent: " + event.getAction());
        boolean handled = false;
        if (!mbPlayState) {
            return handled;
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTimeBeforeAutoHide = 0;
                mbTouching = true;

                if (bIsHide(event)) {
                    //更新控制条的显示与隐藏
                    HideOrDisplayControls();
                }


            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }

            if (ClientSwithConfig.isInteractiveWithSTB()) {
                mGestureDetector.onTouchEvent(event);

                if (mstrContentType.equals("2")) {
                    handled = true;
                }

            }

            return handled;
        }
    }

    /**
     * Always true here, so every down event toggles the controls.
     */
    @Override
    protected boolean bIsHide(MotionEvent event) {
        return true;
    }

    /**
     * Posted so that the toggle runs on the handler thread. A null surface is skipped, and any
     * Throwable is only printed.
     */
    private void HideOrDisplayControls() {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (m_rlayoutControlSurface != null) {
                        if (View.VISIBLE == m_rlayoutControlSurface.getVisibility()) {
                            m_rlayoutControlSurface.setVisibility(View.INVISIBLE);
                            m_rlayoutControlSurface.requestLayout();
                        } else {
                            m_rlayoutControlSurface.setVisibility(View.VISIBLE);
                            m_rlayoutControlSurface.requestLayout();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty hook that receives the position and duration in milliseconds.
     */
    protected void setPlayProgress(int iPlayingTime, int iContentDuration) {

    }

    /**
     * Empty hook; both refresh paths pass it the full duration split into hours, minutes and
     * seconds.
     */
    protected void onLeftTimeChanged(int iHour, int iMin, int iSecond) {

    }

    protected void onPlayTimeChanged(int iHour, int iMin, int iSecond) {

    }

    protected void setPlayTitle(String strPlayTitle) {

    }

    /**
     * Returns 1 if the bookmark parameters are incomplete and 2 for application status 5.
     * Otherwise it returns 0, or the delete loader's result when a delete is sent; the add
     * loader's result is only logged.
     */
    @Override
    protected int BookMarkOperation() {
        if (!mbIsBookmarkOperationValid) {
            LogEx.w("Player", "BookMark add  req is invalid!");
            return 1;
        }

        //guest user not support bookmark
        if (ActivityMgr.getActivityMgr().getApplicationStatus() == 5) {
            LogEx.d("Player", "ActivityMgr.getActivityMgr().getApplicationStatus()= ActivityMgr.INT_STATUS_LOGIN_GUEST_LOGINED!");
            return 2;
        }

        int iResponseCode = 0;

        if (mstrContentType.equals("1")
                || mstrContentType.equals("10")
                || mstrContentType.equals("14")) {
            // The window excludes the first and last 30 s: with a duration of 5,400,000 ms,
            // positions from 30,001 to 5,369,999 ms qualify. The breakpoint is sent in whole
            // seconds, so 1,350,000 ms is sent as 1350.
            LogEx.d("Player", "mPlayingTime:" + miCurrentPosition + ",mContentDuration:" + miDuration);
            //播放时间至少需要大于30s才添加书签
            if (miCurrentPosition > 30 * 1000 && miCurrentPosition < miDuration - 30 * 1000) {
                mBookmarkAddDataLoader.setBreakPoint(miCurrentPosition / 1000);
                int iErrorCode = mBookmarkAddDataLoader.load();
                if (iErrorCode == 0) {
                    LogEx.d("Player", "Add bookMark successed!");
                } else {
                    LogEx.e("Player", "Add bookMark failed!");
                }
            } else {
                //delete the bookmark once playback has completed
                if (STATE_PLAYBACK_COMPLETED == mCurrentState) {
                    // Outside the window the bookmark is deleted only when playback has completed.
                    // Near either end during playback nothing is sent.
                    iResponseCode = mBookmarkDeleteDataLoader.load();
                    if (iResponseCode == 0) {
                        LogEx.d("Player", "Delete bookMark successed!");
                    } else {
                        LogEx.e("Player", "Delete bookMark failed!");
                    }
                }
            }
        }

        return iResponseCode;
    }

    //Refresh the progress of play
    @Override
    protected void onShowPlayProgress() {
        // Does the same refresh as the tick, but takes the player position only when it is at or
        // past miCurrentPosition, so an older reported position never moves the bar backwards.
        if (miDuration <= 0 || STATE_PLAYING != mCurrentState) {
            return;
        }

        if (mbTouchingProcessbar) {
            return;
        }

        if (miVedioType == VEDIO_TYPE_POSITIVE) {
            setMainPanel();
        }

        if (mMediaPlayer.getCurrentPosition() >= miCurrentPosition) {

            miCurrentPosition = mMediaPlayer.getCurrentPosition();

            try {
                //Set m_txtViewPlayTime
                int iPlayHour = miCurrentPosition / 3600000;
                int iPlayMin = (miCurrentPosition - iPlayHour * 3600000) / 60000;
                int iPlaySecond = (miCurrentPosition - iPlayHour * 3600000 - iPlayMin * 60000)
                        / 1000;
                onPlayTimeChanged(iPlayHour, iPlayMin, iPlaySecond);

                //Set m_txtViewLeftTime
                int iLeftHour = miDuration / 3600000;
                int iLeftMin = (miDuration - iLeftHour * 3600000) / 60000;
                int iLeftSecond = (miDuration - iLeftHour * 3600000 - iLeftMin * 60000)
                        / 1000;
                onLeftTimeChanged(iLeftHour, iLeftMin, iLeftSecond);

                LogEx.d("Player", "setPlayProgress is called!");
                //Set m_seekbarPlayProgress
                setPlayProgress(miCurrentPosition, miDuration);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void pause() {
        // The noisy-audio receiver also calls this. It acts only from STATE_PLAYING and, unlike
        // the button, also makes the control surface visible.
        if (mMediaPlayer == null) {
            return;
        }

        if (STATE_PLAYING == mCurrentState) {
            if (mbhasPauseAd) {
                onAdImageShow();
            }

            mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
            setPlayState(PLAY_STATE_PLAY);
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            m_rlayoutControlSurface.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Posts setVolumeSeekBar to mHandler every 200 ms until interrupted, so the work itself runs
     * on the handler thread. Catching InterruptedException clears the flag, which is why the catch
     * sets it again to end the loop.
     */
    protected class VolThread implements Runnable {

        @Override
        public void run() {

            while (!Thread.currentThread().isInterrupted()) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        setVolumeSeekBar();
                    }
                });

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }


    /**
     * Empty hook that receives the remaining pre-roll time in hours, minutes and seconds.
     */
    protected void onAdTimeChanged(int iHour, int iMin, int iSecond) {

    }

    //显示暂停广告页面
    protected void onAdImageShow() {

    }

    //隐藏暂停广告画面
    protected void onAdImageHide() {

    }

    /**
     * Empty here; initData calls it only when STB interaction is enabled.
     */
    public void initDLNA() {

    }

    /**
     * Empty hooks: onPlayPositive posts setViewVisible, and setViewInVisible is called when the
     * first pre-roll or post-roll ad starts.
     */
    protected void setViewVisible() {

    }

    protected void setViewInVisible() {

    }
}

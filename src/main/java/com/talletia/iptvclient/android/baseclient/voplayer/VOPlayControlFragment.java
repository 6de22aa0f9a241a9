/*
 * Drives one CPlayer through optional pre-roll ads, the main content, optional post-roll ads, and
 * for live channels an optional time-shift stream, from launch parameters read out of a Bundle.
 * initMember must run first: it fetches the shared player, creates mHandler and builds the
 * broadcast receivers and control listeners that onResume registers and onStop unregisters. While
 * resumed, a one-second Timer posts to mHandler to auto-hide the controls and catch a stalled
 * player, and VolThread posts a volume-bar refresh every 200 ms. GetDNSThread resolves the DRM
 * server and then sends message 0 to hlPlayer, which applies DRM settings and starts the
 * ad/content chain; playNext moves that chain forward. Every UI update ends in an empty protected
 * hook for a subclass to fill.
 */
package com.talletia.iptvclient.android.baseclient.voplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.visualon.AppPlayerCommonFeatures.CPlayer;
import com.visualon.AppPlayerCommonFeatures.CommonFunc;
import com.visualon.AppPlayerCommonFeatures.voLog;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_STATUS;
import com.talletia.androidsdk.ImageLoader;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.AndroidUniqueCode;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ServerDate;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;
import com.talletia.iptvclient.android.androidsdk.uiframe.ActivityMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.UIErrCode;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.ui.StbSelectDialog;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

import java.io.InputStream;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses supply the views and fill the empty protected hooks; the inherited base fragment
 * supplies the activity, the surface and player flags, the video-type constants and
 * play/openVideo/releasePlayer.
 */
public abstract class VOPlayControlFragment extends BaseVOPlayerFragment
{
    /**
     * Passed to setPlayState by pause(), chosen from the player status read before
     * mcPlayer.pause() is called; the screen-unlock receiver passes PLAY_STATE_PAUSE.
     */
    public final static int PLAY_STATE_PLAY = 1;
    public final static int PLAY_STATE_PAUSE = 2;

    private static final String TAG = "VOPlayControlFragment";
    /**
     * Set by pickParams: "2" marks a live channel, "1", "10" and "14" get breakpoint and bookmark
     * handling, and "4" gets TVOD title data; BookMarkOperation uploads bookmarks only for the
     * "1"/"10"/"14" group.
     */
    protected String mstrContentType = "";
    /**
     * While true, hideControlInterface stops advancing the auto-hide counter, so the controls stay
     * up during a drag.
     */
    private boolean mbTouching = false; // 判断是否进入seeking状态
    /**
     * Counts one-second timer ticks with the controls shown; starting from 0 the ticks raise it to
     * 1, 2, 3 and 4, and the fifth tick sees 4 > 3 and hides the controls.
     */
    private int mTimeBeforeAutoHide = 0; // 点击屏幕后，多长时间隐藏控制栏
    /**
     * doUpdateUI skips all progress and time updates while this is true, so the thumb the user is
     * dragging is not moved back by the player position.
     */
    protected boolean mbTouchingProcessbar = false; // for check processbar status
    /**
     * Neither volume field is assigned in this class; the volume listeners read the level from the
     * seek bar instead.
     */
    protected int miCurrentVolume; // current volume
    protected int miMaxVolume;         // max volume
    /**
     * 视频宽度
     */
    protected int miDisplayWidth;
    /**
     * 视频高度
     */
    protected int miDisplayHeight;

    /**
     * 视频时长
     */
    protected long miDuration;
    /**
     * current brightness
     */
    protected int miCurrentBright = 0;
    /**
     * Raw player position in milliseconds, refreshed by doUpdateUI, checkPlayerIsNormal and
     * skipPlay; in live mode doUpdateUI replaces it with its absolute value, and BookMarkOperation
     * reads it to choose between adding and deleting a bookmark.
     */
    protected long miCurrentPosition;
    /**
     * True only when bookmark type, content code and column code were all found; both pick methods
     * clear it first, so the delete-parameter pass run last decides the final value.
     */
    private boolean mbIsBookmarkOperationValid = false;

    private String mstrBookMarkContentcode = ""; // contentcode
    private String mstrBookMarkColumncode = ""; // columncode
    /**
     * Checked non-empty by both pick methods before any bookmark field is handed to a loader.
     */
    private String mstrBookMarkType = ""; // Bookmark type ,cannot be empty
    /**
     * Kept as the raw Bundle string; onPlayPositive parses it and starts at 0 when it is null or
     * not a number.
     */
    private String mstrBreakPoint = "0";// 断点续看

    /**
     * Counts one-second ticks while the player reports PLAYING; every 90th tick compares the
     * position with miLastPosition to detect a stall.
     */
    private int miCountCheck = 0;
    /**
     * Position sampled at the last 90-tick check; it is only updated when the position has moved,
     * so an unchanged value triggers the stall branch.
     */
    private int miLastPosition = 0;

    // 前贴播放列表容器
    private ArrayList<String> mlistForwardAds = new ArrayList<String>();
    // 后贴播放列表容器
    private ArrayList<String> mlistAfterAds = new ArrayList<String>();
    // 前贴播放次数容器
    private ArrayList<Integer> mlistPlayNumB = new ArrayList<Integer>();
    // 后贴播放次数容器
    private ArrayList<Integer> mlistPlayNumE = new ArrayList<Integer>();
    // 前贴时长容器
    private ArrayList<Integer> mlistContentLengthB = new ArrayList<Integer>();
    // 后贴时长容器
    private ArrayList<Integer> mlistContentLengthE = new ArrayList<Integer>();
    // 前贴广告播放序列
    private int miAdBCount = 1;
    // 后贴广告播放序列
    private int miAdECount;
    // 前贴剩余秒数
    public int mLeftTime;
    // 前贴广告总时长
    private int miTotalContentLengthB;
    // 后贴广告总时长
    private int miTotalContentLengthE;
    // 暂停广告二维码图片地址（大）
    private String mstrBigPicURL;
    // 暂停广告二维码图片地址（中）
    private String mstrMidPicURL;
    // 暂停广告二维码图片地址（小）
    private String mstrSmallPicURL;
    // 角标广告地址
    private ArrayList<String> mlistCornerAdUrls;
    // 角标广告显示位置
    private ArrayList<String> mlistCornerAdPositions;
    // 角标广告显示时长
    private ArrayList<String> mlistCornerAdDurations;
    // 正片播放地址
    protected String mPath;
    // DLNA播放地址(多屏的时候用)
    protected String m_strURI4DLNA;
    // 广告播放地址
    private String mAdURL;
    // 电影名称
    private String mstrProgramName;
    // 节目时长
    private String mstrProgramDuration;
    // 频道码
    private String mstrChannelCode;

    /**
     * Used by both volume listeners; it must be non-null before a volume bar reports a change.
     */
    protected AudioManager mAudioManager; // audioservice实例
    // 设置定时器，主线程更新播放时间
    private Timer mTimer;
    /**
     * Recreated on every onResume and scheduled once per second; cleared together with mTimer in
     * onStop.
     */
    private TimerTask mtTask;
    protected Runnable mVolumeRunnable;// can update the
    // volumnSeekbar

    Handler mHandler;

    /**
     * These listeners are built by initMember and stay null until it runs.
     */
    protected View.OnClickListener mPlayPauseListener;
    protected View.OnClickListener mExitListener;
    protected View.OnClickListener mTVResumeListener;
    protected View.OnClickListener mPlaySkipListener;
    protected SeekBar.OnSeekBarChangeListener mSeekbarPlayProgressListener;
    protected VerticalSeekBarNew.OnSeekBarChangeListener mSeekbarNewVolumeListner;
    protected VerticalSeekBarNew.OnSeekBarChangeListener mSeekbarNewBrightnessListner;
    protected VerticalSeekBar.OnSeekBarChangeListener mSeekbarVolumeListner;
    protected VerticalSeekBar.OnSeekBarChangeListener mSeekbarBrightnessListner;

    // 时移节目回看起始日期
    private Date tstvBeginDate;

    /**
     * Runs VolThread; onResume interrupts any previous one before starting a new one, and onStop
     * interrupts it and drops the reference.
     */
    private Thread m_threadVolume;
    protected String mTSUrl;
    /**
     * While any of these three windows is showing, hideControlInterface keeps the controls up, and
     * releaseResource dismisses all of them.
     */
    protected StbSelectDialog mSetSTBWindow; // STB 选择窗口
    protected AssetPopwindow mAudioWindow; // audio 选择窗口
    protected AssetPopwindow mSubtitleWindow; // 字幕 选择窗口

    /**
     * The three receivers are created in initMember and registered in onResume, so initMember has
     * to run before the first onResume.
     */
    private BroadcastReceiver mAudioReceiver; // 耳机插拔广播
    private BroadcastReceiver mBatInfoReceiver; // 解锁
    private BroadcastReceiver brBattery; // 获取电池电量变化
    protected List<DMR> mListSTB = null; // can for stb to show
    // 是否有暂停广告
    protected boolean mbhasPauseAd = false;
    // tsUrl是否可用
    protected boolean mTsAvailble = false;
    // 快进快退步长
    private int SKIP_SEEK_STEP = 60 * 1000;

    /**
     * Shared player instance fetched in initMember from CommonFunc.getCPlayer; every playback,
     * seek and status call in this class goes through it.
     */
    protected CPlayer mcPlayer = null;

    /**
     * Written by GetDNSThread on its own thread before it sends message 0, then read by setDRM
     * when hlPlayer handles that message.
     */
    private String mstrVCASIP = new String();
    private String mstrVCASPort = new String();

    /**
     * Exists only while the controls are shown: showMediaControllerImpl creates it on demand and
     * hideMediaControllerImpl cancels and drops it, along with its one task mttMain.
     */
    private Timer mtimerMain = null;
    private TimerTask mttMain = null;
    // 回看最大时间
    private long mlMaxTime = 0;
    // 回看最小时间
    private long mlMinTime = 0;

    /**
     * Set only when the content type is "2"; it switches doUpdateUI and skipPlay to their
     * live-channel branches.
     */
    protected boolean mIsLiveTv = false;
    // 默认回看时长
    private int DEFAULT_TIME_SHIFT = 2 * 60 * 60 * 1000;
    /**
     * Last committed seek-bar value and maximum; setTstvTime uses their ratio to place the
     * time-shift point, and the default 100/100 means the live edge with no offset.
     */
    protected int miPlayBarProgress = 100;

    protected int miPlayBarMax = 100;

    /**
     * A pending backward skip stored by skipPlay when it first switches to the time-shift stream;
     * doUpdateUI uses it only as a flag and then resets it to 0.
     */
    private int miseekStep = 0;

    /**
     * Set when a seek is issued; the progress listener clears it on the next change that is not at
     * the bar maximum, and setTstvTime leaves the time label alone while it is set.
     */
    private boolean mbSeekPlay = false;

    private boolean mbNTS = false;

    // what 0: DRM信息获取完成后开始播放; what 1: 播放失败提示
    private Handler hlPlayer = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Message 0 comes from GetDNSThread once the DRM server is known; message 1 carries an
            // Integer error code in obj and shows a failure toast.
            switch (msg.what)
            {
                case 0:
                    // DRM settings go into the player before startPlay makes the first play call,
                    // so the first stream is opened with the DRM library and identifier already
                    // set.
                    setDRM();
                    showWaitDialog();
                    startPlay();
                    initVideoView();
                case 1:
                    // Codes sent here are 2 for a missing URL or content type and 3 for stalled
                    // main content, mapped to display codes by ClientErrCode.getErrCode.
                    if (msg.obj != null)
                    {
                        LogEx.d(TAG, "errorcode is: " + msg.obj);
                        ShowMsg.showToast(mActivity, UIErrCode.getString(mActivity,
                            R.string.play_activity_play_failed,
                            ClientErrCode.getErrCode(0, ((Integer) msg.obj).intValue())));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cleared when the native DRM library cannot be loaded; setDRM then still saves the server
     * preferences but skips the player's DRM library and identifier setup.
     */
    private static boolean mbDRMExist = true;
    static
    {
        LogEx.i("DRM", "Befor loadLibrary, libViewRightWebClient");
        try
        {
            // A missing or incompatible library is reported with UnsatisfiedLinkError, which is an
            // Error and not an Exception, so the second catch is what records the failure and lets
            // the class finish loading.
            System.loadLibrary("ViewRightWebClient");
        }
        catch (Exception e)
        {
            mbDRMExist = false;
            e.printStackTrace();
        }
        catch (UnsatisfiedLinkError e)
        {
            mbDRMExist = false;
            e.printStackTrace();
        }
        LogEx.i("DRM", "After loadLibrary, libViewRightWebClient");
    }

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
    }

    @Override
    public void onResume()
    {
        // Registers the receivers initMember built and restarts the volume poller and the
        // one-second tick; the receivers must exist, so initMember has to have run.
        super.onResume();
        // register battery receiver
        mActivity.registerReceiver(brBattery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // register the headset plug in receiver
        mActivity.registerReceiver(mAudioReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // register screen on receiver
        mActivity.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        // The same receiver is registered once per action, so it gets both screen-off and
        // user-present broadcasts.
        mActivity.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // Stopping any earlier poller and timer first keeps a second onResume from leaving two
        // loops running side by side.
        if (m_threadVolume != null)
        {
            m_threadVolume.interrupt();
        }
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer.purge();
        }
        m_threadVolume = new Thread(new VolThread());
        m_threadVolume.start();
        mTimer = new Timer();
        mtTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // TimerTask.run executes on the Timer's own thread, so the work is posted to
                // mHandler to run on the thread that created it in initMember.
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                        String strCurDate = formatter.format(curDate);

                        onSystemTimeChanged(strCurDate);
                        VO_OSMP_STATUS status = mcPlayer.getPlayerStatus();
                        LogEx.d(TAG, "The player playing status is " + status);

                        // Auto-hide counting and the stall check advance only while the player
                        // reports PLAYING, so time spent paused or buffering neither hides the
                        // controls nor counts toward a stall.
                        if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING)
                        {
                            // 控制栏隐藏
                            hideControlInterface();
                            // 检测播放器播放异常
                            checkPlayerIsNormal();

                        }

                    }
                });

            }
        };
        // First run immediately, then every 1000 ms; each tick therefore stands for about one
        // second, which is what the auto-hide limit and the 90-tick stall window count in.
        mTimer.scheduleAtFixedRate(mtTask, 0, 1000);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Each receiver must have been registered in onResume; Context.unregisterReceiver throws
        // IllegalArgumentException for one that is not registered.
        mActivity.unregisterReceiver(brBattery);
        mActivity.unregisterReceiver(mAudioReceiver);
        mActivity.unregisterReceiver(mBatInfoReceiver);

        // Interrupting ends VolThread's loop; the null lets onResume tell that no poller is
        // running.
        if (m_threadVolume != null)
        {
            m_threadVolume.interrupt();
            m_threadVolume = null;
        }

        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
            mtTask = null;
        }
    }

    @Override
    public void onDestroy()
    {
        LogEx.d(TAG, "onDestroy called");

        super.onDestroy();
    }

    /**
     * Must run before onResume and before any playback: it sets mcPlayer and mHandler, which the
     * receivers, listeners and timers all use.
     */
    protected void initMember()
    {
        mcPlayer = CommonFunc.getCPlayer();
        mHandler = new Handler();

        // 获取电池电量
        brBattery = new BroadcastReceiver()
        {
            // Battery extras default to level 0 and scale 100 when absent; the values go to
            // onBatteryChanged on mHandler's thread in the order level, scale.
            public void onReceive(Context context, Intent intent)
            {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
                {
                    // level 当前电量
                    final int level = intent.getIntExtra("level", 0);
                    // scale 总电量
                    final int scale = intent.getIntExtra("scale", 100);

                    mHandler.post(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            onBatteryChanged(level, scale);
                        }
                    });
                }
            }
        };

        mAudioReceiver = new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {

                // On ACTION_AUDIO_BECOMING_NOISY, pause() runs, which updates the pause ad, the
                // play-state icon and the controls and calls mcPlayer.pause().
                if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
                {
                    pause();
                }

            }
        };

        mBatInfoReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action))
                {

                    LogEx.d(TAG, "screen is off...");
                    // mIsScreenOff is inherited; this receiver sets it false again once the user
                    // unlocks.
                    mIsScreenOff = true;
                }
                else if (Intent.ACTION_USER_PRESENT.equals(action))
                {
                    // 执行Screen on后的逻辑
                    LogEx.d(TAG, "screen is unlock...");
                    mIsScreenOff = false;
                    // After an unlock, any stream other than the main content (an ad) is put into
                    // the paused state; main content keeps the state it had.
                    if (VEDIO_TYPE_POSITIVE != miVedioType)
                    {
                        setPlayState(PLAY_STATE_PAUSE);
                        mcPlayer.pause();
                    }
                }
            }
        };

        mPlayPauseListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pause();
            }
        };

        mExitListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                exitPlay();
            }
        };

        mTVResumeListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resumeChannelPlay();
            }
        };

        // 初始化进度条监听器
        mSeekbarPlayProgressListener = new SeekBar.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged(SeekBar seekBar, int iProgress, boolean fromUser)
            {
                LogEx.d(TAG, "OnSeekBarChangeListener onProgressChanged. " + iProgress);
                // Acts only after this class issued a seek: the first reported value that is not
                // at the maximum becomes the committed bar position, for example 3600 of 7200; a
                // value equal to the maximum leaves mbSeekPlay set.
                if (mbSeekPlay)
                {
                    // A zero maximum is skipped so that later ratios of miPlayBarProgress to
                    // miPlayBarMax never divide by zero.
                    if ((seekBar != null) && (seekBar.getMax() != 0) && (iProgress != seekBar.getMax()))
                    {
                        mbSeekPlay = false;
                        miPlayBarProgress = iProgress;
                        miPlayBarMax = seekBar.getMax();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                LogEx.d(TAG, "OnSeekBarChangeListener onStartTrackingTouch");
                // Touching a bar resets the auto-hide count and marks the progress bar busy so
                // doUpdateUI stops moving it.
                mTimeBeforeAutoHide = 0;
                mbTouching = true;
                mbTouchingProcessbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
                mbTouchingProcessbar = false;

                // While a program change is in progress the drop is ignored, after the touch flags
                // have already been cleared.
                if (mbIsProgramChanging)
                {
                    LogEx.i(TAG, "program is changing.");
                    return;
                }

                float fCurrent = seekBar.getProgress();
                LogEx.d(TAG, "OnSeekBarChangeListener onStopTrackingTouch " + fCurrent);
                int iProgress = seekBar.getProgress();
                miPlayBarProgress = iProgress;
                miPlayBarMax = seekBar.getMax();
                // On a live channel with a time-shift URL that is not yet in time-shift, the drop
                // switches to the time-shift stream and queues the bar value as mSeekWhenPrepared
                // for doNTSSeek.
                if (mTsAvailble && !mbIsTimeShifing)
                {

                    // 0 becomes 1 because the queued seek only runs when mSeekWhenPrepared is
                    // above 0; without this a drop at the far left would be lost.
                    if (fCurrent == 0)
                    {
                        mSeekWhenPrepared = 1;
                    }
                    else
                    {
                        mSeekWhenPrepared = (int) fCurrent;
                    }
                    startTsChannelPlay();
                }
                else
                {
                    // Otherwise the seek is a fraction of the bar: progress 30 on a maximum of 120
                    // gives seekTo(0.25).
                    float fMax = seekBar.getMax();
                    float seekPoint = fCurrent / fMax;
                    LogEx.d(TAG, "percent onStopTrackingTouch---" + seekPoint);

                    showWaitDialog();

                    mcPlayer.seekTo(seekPoint);
                }

            }
        };

        // 初始化音量控制条监听器
        mSeekbarNewVolumeListner = new VerticalSeekBarNew.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged(VerticalSeekBarNew seekBar, int progress,
                                          boolean fromUser)
            {
                LogEx.d(TAG, "OnSeekBarChangeListener Seekbar Change. " + progress);

                // The ringer is set to normal before the volume is applied; the progress value
                // goes unchanged to STREAM_MUSIC as its volume index, so the bar's range has to
                // match that stream's index range.
                mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBarNew seekBar)
            {
                LogEx.d(TAG, "OnSeekBarChangeListener onStartTrackingTouch");
                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBarNew seekBar)
            {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };

        // 初始化亮度控制条监听器
        mSeekbarNewBrightnessListner = new VerticalSeekBarNew.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged(VerticalSeekBarNew seekBar, int progress,
                                          boolean fromUser)
            {

                // brightness value is in the range of 30 to 255, according to android design.
                LogEx.d(TAG, "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);
                // Bar value plus 30 over 255 gives the window brightness: progress 0 gives about
                // 0.118, and progress 225 gives 1.0, the full value.
                miCurrentBright = progress;
                WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
                layoutParams.screenBrightness = (progress + 30) / 255.0f;

                LogEx.d(TAG, "OnSeekBarChangeListener onStopTrackingTouch " + layoutParams.screenBrightness);
                mActivity.getWindow().setAttributes(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBarNew seekBar)
            {
                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBarNew seekBar)
            {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };

        // 初始化音量控制条监听器
        mSeekbarVolumeListner = new VerticalSeekBar.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged(VerticalSeekBar seekBar, int progress,
                                          boolean fromUser)
            {
                LogEx.d(TAG, "OnSeekBarChangeListener Seekbar Change. " + progress);

                // Same volume handling as the VerticalSeekBarNew listener, for the other vertical
                // bar widget.
                mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar seekBar)
            {
                LogEx.d(TAG, "OnSeekBarChangeListener onStartTrackingTouch");
                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar)
            {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };

        // 初始化亮度控制条监听器
        mSeekbarBrightnessListner = new VerticalSeekBar.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged(VerticalSeekBar seekBar, int progress,
                                          boolean fromUser)
            {

                // brightness value is in the range of 30 to 255, according to android design.
                LogEx.d(TAG, "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);
                miCurrentBright = progress;
                WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
                // Same mapping as the other brightness listener: progress 100 gives 130/255, about
                // 0.51.
                layoutParams.screenBrightness = (progress + 30) / 255.0f;

                LogEx.d(TAG, "OnSeekBarChangeListener onStopTrackingTouch " + layoutParams.screenBrightness);
                mActivity.getWindow().setAttributes(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar seekBar)
            {
                mTimeBeforeAutoHide = 0;
                mbTouching = true;
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar)
            {
                mTimeBeforeAutoHide = 0;
                mbTouching = false;
            }
        };

        mPlaySkipListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The back and forward buttons step by SKIP_SEEK_STEP, 60000 ms, in either
                // direction.
                if (v.getId() == R.id.btn_play_backward)
                {
                    skipPlay(-SKIP_SEEK_STEP);
                }
                else if (v.getId() == R.id.btn_play_forward)
                {
                    skipPlay(SKIP_SEEK_STEP);
                }
            }
        };
    }

    /**
     * Empty hook left for subclasses.
     */
    protected void showSTBSelectWindow()
    {

    }

    /**
     * initDLNA runs before the Bundle is parsed; the result code from pickParams is not checked
     * here, because its failures already queue a toast through hlPlayer.
     */
    protected void initData(Bundle bundle)
    {
        initDLNA();
        pickParams(bundle);
    }

    /**
     * Runs on every PLAYING tick: with the full-screen controls visible it either hides them, once
     * the counter is past 3 and no popup is open, or advances the counter when no drag is in
     * progress.
     */
    private void hideControlInterface()
    {
        if (misSurfaceCreated && !misPlayerStop)
        {
            if (mrlayoutFullScreenControl != null && mrlayoutFullScreenControl.getVisibility() == View.VISIBLE)
            {
                // Any open STB, audio or subtitle window holds the controls up, and the counter is
                // left as it is so they hide on the first tick after the window closes.
                if (mTimeBeforeAutoHide > 3 && !isPopShowing())
                {
                    hideMediaControllerImpl();
                    mTimeBeforeAutoHide = 0;
                }
                else
                {
                    if (!mbTouching)
                    {
                        mTimeBeforeAutoHide++;
                    }
                }
                LogEx.d(TAG, "mCountAutoHide: " + mTimeBeforeAutoHide);
            }
            else
            {
                // With the controls hidden the counter is kept at 0, so the next time they are
                // shown they get the full delay.
                mTimeBeforeAutoHide = 0;
            }
        }

    }

    /**
     * True when any of the three selection popups exists and is currently showing.
     */
    private boolean isPopShowing() {
        return (mSetSTBWindow != null && mSetSTBWindow.isShowing()) ||
                (mAudioWindow != null && mAudioWindow.isShowing()) ||
                (mSubtitleWindow != null && mSubtitleWindow.isShowing());
    }

    protected void updatePlayView()
    {

    }

    /**
     * Refreshes position, window and progress from the player unless the surface is missing,
     * playback was stopped or the player is paused; live and on-demand content use separate
     * branches, and ad countdowns are computed after both.
     */
    @Override
    protected void doUpdateUI()
    {
        if (misSurfaceCreated && !misPlayerStop)
        {
            VO_OSMP_STATUS status = mcPlayer.getPlayerStatus();
            LogEx.d(TAG, "The player playing status is " + status);
            if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED)
            {
                return;
            }
            miCurrentPosition = mcPlayer.getCurrentPosition();
            mlMaxTime = mcPlayer.getRightPosition();
            mlMinTime = mcPlayer.getLeftPosition();
            LogEx.d(TAG, "miCurrentPosition:   " + miCurrentPosition);
            LogEx.d(TAG, "mlMaxTime:   " + mlMaxTime);
            LogEx.d(TAG, "mlMinTime:   " + mlMinTime);
            // The seekable window runs from the player's left position to its right position, and
            // its width is used as the duration for both live and on-demand content.
            miDuration = mlMaxTime - mlMinTime;
            // Local copies keep the raw values for nPos before the live branch below rewrites the
            // fields.
            long miCurrentPosition = this.miCurrentPosition;
            long mlMinTime = this.mlMinTime;
            try
            {

                long nPos = miCurrentPosition - mlMinTime;       // 获取当前播放时间
                if (!mbTouchingProcessbar)
                {
                    if (mIsLiveTv)
                    {
                        if (!mbIsProgramChanging && !mbIsTimeShifChanging)
                        {
                            updatePlayView();
                            // In live mode the left edge is stored negated and the position as its
                            // absolute value; setTstvTime below is passed that absolute position.
                            this.mlMinTime = -this.mlMinTime;
                            this.miCurrentPosition = Math.abs(this.miCurrentPosition);

                            LogEx.d(TAG, "mSeekWhenPrepared ---" + mSeekWhenPrepared);
                            LogEx.d(TAG, "miDuration ---" + miDuration);

                            // Applies a backward skip that skipPlay queued before switching
                            // streams, once no bar seek is pending: with the default 7200000 ms
                            // window, (7200000 - 60000) / 7200000 is about 0.9917, one minute
                            // behind the live edge.
                            if ((mSeekWhenPrepared <= 0) && (miseekStep != 0))
                            {

                                LogEx.d(TAG, "percent ---" + (mSeekWhenPrepared / (DEFAULT_TIME_SHIFT * 1.0)));
                                mcPlayer.seekTo((float) ((DEFAULT_TIME_SHIFT - SKIP_SEEK_STEP) / (DEFAULT_TIME_SHIFT * 1.0)));

                                setTstvTime(SKIP_SEEK_STEP);
                                miseekStep = 0;
                                mbIsSeeking = true;
                                mbSeekPlay = true;
                            }

                            // If no seek is running: outside time-shift the bar is drawn full and
                            // the time label shows the live point; in time-shift the bar shows
                            // nPos over the window width.
                            if (!mbIsSeeking)
                            {

                                // 当直播使用时移的时候，显示currenttime和duration
                                if (!mbIsTimeShifing)
                                {

                                    setPlayProgress(DEFAULT_TIME_SHIFT, DEFAULT_TIME_SHIFT);
                                    setTstvTime(0);
                                }
                                else
                                {

                                    setPlayProgress((int) nPos, (int) miDuration);
                                    setTstvTime((int) this.miCurrentPosition);
                                }
                            }
                        }
                        // 当前播放时间
                        setCurrentTime();
                    }
                    else
                    {
                        LogEx.d(TAG, "mSeekWhenPrepared ---" + mSeekWhenPrepared);
                        LogEx.d(TAG, "miDuration ---" + miDuration);
                        // A pending start offset in ms is turned into a fraction of the window:
                        // 600000 of 3600000 gives seekTo(0.1667) and a label of 00:10:00; it is
                        // then cleared so it is applied only once.
                        if (mSeekWhenPrepared > 0)
                        {

                            LogEx.d(TAG, "percent ---" + (mSeekWhenPrepared / (miDuration * 1.0)));

                            mcPlayer.seekTo((float) (mSeekWhenPrepared / (miDuration * 1.0)));

                            // 设置当前播放时间
                            onPlayTimeChanged(formatTime(mSeekWhenPrepared / 1000));

                            // 设置播放进度
                            setPlayProgress(mSeekWhenPrepared, (int) miDuration);

                            mSeekWhenPrepared = 0;
                            mbIsSeeking = true;
                        }
                        // While mbIsSeeking is set, the normal progress update is skipped so the
                        // bar does not jump back before the seek lands.
                        if (!mbIsSeeking)
                        {
                            LogEx.d(TAG, "setPlayProgress is called!");

                            // 设置播放进度
                            setPlayProgress((int) (this.miCurrentPosition - this.mlMinTime),
                                (int) miDuration);
                            // 设置当前播放时间
                            onPlayTimeChanged(formatTime(this.miCurrentPosition / 1000));
                        }
                        // The right edge of the window, in seconds, is reported as the total time.
                        onLeftTimeChanged(formatTime(mlMaxTime / 1000));
                    }
                }
                // 前贴显示
                // 剩余时间
                if (miVedioType == VEDIO_TYPE_ADB)
                {
                    // Remaining ad seconds are the total ad length minus the whole seconds played
                    // of the current clip: a 30 s total at position 12500 ms gives 18.
                    mLeftTime = miTotalContentLengthB - (int) this.miCurrentPosition / 1000;
                }
                else if (miVedioType == VEDIO_TYPE_ADE)
                {
                    mLeftTime = miTotalContentLengthE - (int) this.miCurrentPosition / 1000;
                }

                // Only the pre-roll countdown is shown, and only while a total is known and the
                // remainder is not negative.
                if (miVedioType == VEDIO_TYPE_ADB && miTotalContentLengthB > 0 && mLeftTime >= 0)
                {
                    onAdTimeChanged(formatTime(mLeftTime));
                }
            }
            catch (Throwable e)
            {
                // Errors in the update are caught and printed, so one failed tick does not stop
                // later updates.
                e.printStackTrace();
            }

            // setMainPanel is inherited and is called only while the main content plays.
            if (miVedioType == VEDIO_TYPE_POSITIVE)
            {
                setMainPanel();
            }
        }
    }

    /**
     * Applies the bar value queued before the switch to the time-shift stream as a fraction of the
     * default two-hour window: 5400000 gives seekTo(0.75), 1800000 ms behind live.
     */
    @Override
    protected void doNTSSeek()
    {
        if ((mSeekWhenPrepared > 0) && !mbIsProgramChanging)
        {
            // Because time-shift is set here, setTstvTime below works out the offset from the
            // stored bar ratio, and its argument is used only when miPlayBarMax is 0.
            mbIsTimeShifing = true;
            mbIsTimeShifChanging = false;

            LogEx.d(TAG, "percent ---" + (mSeekWhenPrepared / (DEFAULT_TIME_SHIFT * 1.0)));

            mcPlayer.seekTo((float) (mSeekWhenPrepared / (DEFAULT_TIME_SHIFT * 1.0)));
            setTstvTime(DEFAULT_TIME_SHIFT - mSeekWhenPrepared);

            mSeekWhenPrepared = 0;
            mbIsSeeking = true;
        }
    }

    /**
     * Turns an offset behind the EPG clock into the time of day it stands for and shows it as the
     * playing time; in time-shift the offset comes from the stored bar ratio.
     */
    private void setTstvTime(int itsTime)
    {
        int length = itsTime;
        if (mbIsTimeShifing)
        {
            if (miPlayBarMax != 0)
            {
                // With a 7200000 ms window and the bar at 90 of 100, the offset is 7200000 × 0.1 =
                // 720000 ms, twelve minutes behind.
                length = (int) (miDuration * (1.0 - (miPlayBarProgress * 1.0) / (miPlayBarMax * 1.0)));
            }
        }
        // 获取系统当前时间
        Date dtEPG = ServerDate.getEpgTime();
        // 获取系统当天零点时间
        Date startDate = TimeShowUtil.getStartTime(dtEPG);
        // 获取节目开始时间（当前时间-回看时长）
        tstvBeginDate = TimeUtil.addOffset(dtEPG, Calendar.MILLISECOND, -length);
        // 计算节目开始时间和当天零点的差值
        long beginTime = TimeUtil.calcOffset(tstvBeginDate, startDate);
        // An offset that reaches back past midnight comes out negative and one day is added:
        // twelve minutes behind 00:05 gives 23:53:00.
        if (beginTime < 0)
        {
            beginTime += 1000 * 60 * 60 * 24;
        }
        // The label is left unchanged while a seek, buffering or a seek issued by this class is in
        // progress.
        if (!mbIsSeeking && !mbBuffering && !mbSeekPlay)
        {
            // 设置当前播放时间
            onPlayTimeChanged(formatTime(beginTime / 1000));
        }
    }

    /**
     * Shows the EPG clock's time of day through onLeftTimeChanged; doUpdateUI calls it on every
     * live update.
     */
    private void setCurrentTime()
    {
        Date dtEPG = ServerDate.getEpgTime();
        // 获取系统当天零点时间
        Date startDate = TimeShowUtil.getStartTime(dtEPG);
        // 计算当前时间和当天零点的差值
        long beginTime = TimeUtil.calcOffset(dtEPG, startDate);
        onLeftTimeChanged(formatTime(beginTime / 1000));
    }

    /**
     * Splits a count of seconds into two-digit fields: 3725 gives "01:02:05", and the hour field
     * is taken modulo 60.
     */
    public String formatTime(final long time)
    {
        long hour = time / 60 / 60 % 60;
        long minute = time / 60 % 60;
        long second = time % 60;

        String strhour;
        String strminutes;
        String strseconds;

        if (hour < 10)
        {
            strhour = "0" + hour;
        }
        else
        {
            strhour = hour + "";
        }
        if (minute < 10)
        {
            strminutes = "0" + minute;
        }
        else
        {
            strminutes = minute + "";
        }
        if (second < 10)
        {
            strseconds = "0" + second;
        }
        else
        {
            strseconds = second + "";
        }
        return strhour + ":" + strminutes + ":" + strseconds;
    }

    /**
     * Hides the common views, then restarts the one-second main tick that sends message 1 to the
     * inherited handler; the full-screen control layout is shown only in full screen.
     */
    @Override
    protected void showMediaControllerImpl()
    {
        // 设置通用视图不可见
        setViewInVisible();

        // A cancelled TimerTask cannot be scheduled again, so a fresh task replaces the old one on
        // every show, and only one task feeds the Timer.
        if (mttMain != null)
        {
            mttMain.cancel();
            mttMain = null;
        }
        mttMain = new TimerTask()
        {
            @Override
            public void run()
            {
                handler.sendEmptyMessage(1);
            }
        };

        // hideMediaControllerImpl discards the Timer, so a new one is created on the first show
        // after a hide.
        if (mtimerMain == null)
        {
            mtimerMain = new Timer();
        }
        mtimerMain.schedule(mttMain, 0, 1000);
        if (mbIsFullScreen)
        {
            mrlayoutFullScreenControl.setVisibility(View.VISIBLE);
            mrlayoutFullScreenControl.requestLayout();
        }
    }

    /**
     * Cancels and discards both the main Timer and its task, which stops message 1 until the
     * controls are shown again.
     */
    @Override
    protected void hideMediaControllerImpl()
    {

        if (mtimerMain != null)
        {
            mtimerMain.cancel();
            mtimerMain.purge();
            mtimerMain = null;
            mttMain = null;
        }

        if (mbIsFullScreen)
        {
            mrlayoutFullScreenControl.setVisibility(View.INVISIBLE);
            mrlayoutFullScreenControl.requestLayout();
        }
    }

    /**
     * Runs on each PLAYING tick; every 90th such tick, a position equal to the last sample is
     * treated as a stall.
     */
    private void checkPlayerIsNormal()
    {
        if (misSurfaceCreated && !misPlayerStop)
        {
            VO_OSMP_STATUS status = mcPlayer.getPlayerStatus();
            LogEx.d(TAG, "The player playing status is " + status);
            if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING)
            {
                miCurrentPosition = (int) mcPlayer.getCurrentPosition();
                miCountCheck++;
                if (miCountCheck >= 90)
                {
                    miCountCheck = 0;
                    if (miCurrentPosition == miLastPosition)
                    {
                        // A stalled ad is handled the same way as a finished one: the ad logic
                        // replays it or moves on, according to the remaining play counts.
                        if (miVedioType == VEDIO_TYPE_ADB)
                        {
                            // 前贴异常
                            LogEx.w(TAG, "onADBPlay is called!");
                            onADBPlay();
                        }
                        else if (miVedioType == VEDIO_TYPE_ADE)
                        {
                            // 后贴异常
                            LogEx.w(TAG, "onADEPlay is called!");
                            onADEPlay();
                        }
                        else if (miVedioType == VEDIO_TYPE_POSITIVE)
                        {
                            LogEx.i(TAG, "uninitPlayer");

                            // A stalled main stream shows failure code 3, releases the player and
                            // brings the full-screen controls back if they were hidden.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = 3;
                            hlPlayer.sendMessage(message);
                            LogEx.w(TAG, "open content failed, error code is: 3");
                            releasePlayer();
                            if (mbIsFullScreen && mrlayoutFullScreenControl != null
                                && View.INVISIBLE == mrlayoutFullScreenControl.getVisibility())
                            {
                                mrlayoutFullScreenControl.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else
                    {
                        // The sample changes only when playback moved, so the next comparison is
                        // made against the latest known position.
                        miLastPosition = (int) miCurrentPosition;
                    }
                }
            }
        }
    }

    /**
     * Reapplies the stored brightness with the same mapping as the listeners: miCurrentBright 0
     * gives about 0.118.
     */
    protected void setBrightness()
    {
        // brightness value is in the range of 30 to 255, according to android
        // design.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.screenBrightness = (miCurrentBright + 30) / 255.0f;

        LogEx.d(TAG, "OnSeekBarChangeListener onStopTrackingTouch " + layoutParams.screenBrightness);
        mActivity.getWindow().setAttributes(layoutParams);
    }

    protected int getDefaultBrightness()
    {
        return miCurrentBright;
    }

    /**
     * 将贴片广告和播放链接使用playlist进行加载播放
     */
    protected void startPlay()
    {
        // Plays the first pre-roll ad if there is one, otherwise the main content; the first ad's
        // count is lowered before it plays, so a count of 2 gives two plays, the second coming
        // from onADBPlay.
        LogEx.d(TAG, "mstrBreakPoint is： " + mstrBreakPoint);
        if (mlistForwardAds != null && mlistForwardAds.size() > 0)
        {
            // 如果有贴片广告，就先播放贴片广告，贴片广告播放完成后再播放正片
            mAdURL = mlistForwardAds.get(0);
            LogEx.d(TAG, "mAdURL-----" + mAdURL);
            mlistPlayNumB.set(0, mlistPlayNumB.get(0) - 1);
            LogEx.d(TAG, "mlistPlayNumB.get(0):" + mlistPlayNumB.get(0));

            // One-based index of the ad now playing; onADBPlay reads slot miAdBCount - 1.
            miAdBCount = 1;
            // An empty first ad URL skips every pre-roll ad and goes straight to the main content.
            if (!StringUtil.isEmptyString(mAdURL))
            {
                miVedioType = VEDIO_TYPE_ADB;
                LogEx.d(TAG, "start play adB");
                setViewInVisible();
                play(mAdURL, 0);
                mAdURL = null;
            }
            else
            {
                LogEx.d(TAG, "onPlayPositive is called!");
                onPlayPositive();
            }
        }
        else
        {
            // 如果没有贴片广告，就直接播放正片
            LogEx.d(TAG, "onPlayPositive is called!");
            onPlayPositive();
        }
    }

    /**
     * 前贴广告播放逻辑
     */
    private void onADBPlay()
    {
        // Called when a pre-roll clip ends or stalls: it replays the current ad while its count is
        // above 0, moves to the next ad, or starts the main content.
        LogEx.d(TAG, "onADBPlay start!");
        // The ended clip's length is taken off the remaining total on every call, replays
        // included; with lengths 15 and 20 the total drops from 35 to 20 after the first ad.
        miTotalContentLengthB = miTotalContentLengthB - mlistContentLengthB.get(miAdBCount - 1);
        LogEx.d(TAG, "miAdBCount is： " + miAdBCount);
        LogEx.d(TAG, "mlistPlayNumB.get(miAdBCount - 1):" + mlistPlayNumB.get(miAdBCount - 1));
        LogEx.d(TAG, "mlistForwardAds.size() is： " + mlistForwardAds.size());
        // The four parallel lists share one index, so VodListB, ContentLengthB and PlayNumB must
        // have the same length and order.
        if (mlistPlayNumB.get(miAdBCount - 1) > 0)
        {
            // 如果前贴广告还有播放次数，就重复播放当前广告
            mAdURL = mlistForwardAds.get(miAdBCount - 1);
            LogEx.d(TAG, "mAdURL-----" + mAdURL);
            if (!StringUtil.isEmptyString(mAdURL))
            {
                mlistPlayNumB.set(miAdBCount - 1, mlistPlayNumB.get(miAdBCount - 1) - 1);
                LogEx.d(TAG, "start play adB");
                play(mAdURL, 0);
                mAdURL = null;
                // After a replay or the next ad, openVideo is also called, unlike the first ad in
                // startPlay.
                openVideo();
            }
            else
            {
                LogEx.d(TAG, "onPlayPositive is called!");
                onPlayPositive();
            }

        }
        else
        {
            // 如果前贴广告没有播放次数，就按照顺序播放下一条，没有的话就正常播放
            if (miAdBCount < mlistForwardAds.size())
            {
                // miAdBCount is one-based, so used as an index it names the next ad; that ad's
                // count is lowered before miAdBCount steps to it.
                mAdURL = mlistForwardAds.get(miAdBCount);
                LogEx.d(TAG, "mAdURL-----" + mAdURL);
                mlistPlayNumB.set(miAdBCount, mlistPlayNumB.get(miAdBCount) - 1);
                miAdBCount = miAdBCount + 1;
                if (!StringUtil.isEmptyString(mAdURL))
                {
                    LogEx.d(TAG, "start play adB");
                    play(mAdURL, 0);
                    mAdURL = null;
                    openVideo();
                }
                else
                {
                    LogEx.d(TAG, "onPlayPositive is called!");
                    onPlayPositive();
                }
            }
            else
            {
                // 播放正片
                LogEx.d(TAG, "onPlayPositive is called!");
                // When the ads are used up, the main content starts and openVideo follows.
                onPlayPositive();
                openVideo();
            }
        }
    }

    /**
     * 后贴广告播放逻辑
     */
    private void onADEPlay()
    {
        // Mirrors the pre-roll logic for post-roll ads, except that no content follows them: the
        // player is released when they run out or a URL is empty.
        LogEx.d(TAG, "onADEPlay start!");
        LogEx.d(TAG, "miAdECount is： " + miAdECount);
        LogEx.d(TAG, "mlistPlayNumE.get(miAdECount - 1):" + mlistPlayNumE.get(miAdECount - 1));
        LogEx.d(TAG, "mlistAfterAds.size() is： " + mlistAfterAds.size());
        if (mlistPlayNumE.get(miAdECount - 1) > 0)
        {
            // 如果后贴广告还有播放次数，就重复播放当前广告
            mAdURL = mlistAfterAds.get(miAdECount - 1);
            LogEx.d(TAG, "mAdURL-----" + mAdURL);
            // Here the count is lowered before the URL is checked, unlike the pre-roll replay
            // branch.
            mlistPlayNumE.set(miAdECount - 1, mlistPlayNumE.get(miAdECount - 1) - 1);
            if (!StringUtil.isEmptyString(mAdURL))
            {
                LogEx.d(TAG, "start play adE");
                play(mAdURL, 0);
                mAdURL = null;
                openVideo();
            }
            else
            {
                LogEx.d(TAG, "uninitPlayer is called!");
                releasePlayer();
                return;
            }
        }
        else
        {
            // 如果后贴广告没有播放次数，就按照顺序播放下一条，没有的话就释放播放器
            if (miAdECount < mlistAfterAds.size())
            {
                mAdURL = mlistAfterAds.get(miAdECount);
                LogEx.d(TAG, "mAdURL-----" + mAdURL);
                mlistPlayNumE.set(miAdECount, mlistPlayNumE.get(miAdECount) - 1);
                miAdECount = miAdECount + 1;
                if (!StringUtil.isEmptyString(mAdURL))
                {
                    LogEx.d(TAG, "start play adE");
                    play(mAdURL, 0);
                    mAdURL = null;
                    openVideo();
                }
                else
                {
                    LogEx.d(TAG, "releasePlayer is called!");
                    releasePlayer();
                    return;
                }
            }
            else
            {
                LogEx.d(TAG, "releasePlayer is called!");
                releasePlayer();
                return;
            }
        }
    }

    /**
     * 播放正片
     */
    private void onPlayPositive()
    {
        // The type is set first, so the tick, unlock and pause logic treat everything from here on
        // as main content.
        miVedioType = VEDIO_TYPE_POSITIVE;

        // Making the views visible is posted to run after the current message, and any error from
        // the subclass hook is caught there.
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    setViewVisible();
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        });
        LogEx.d(TAG, "mPath-----" + mPath);
        if (!StringUtil.isEmptyString(mPath))
        {
            LogEx.d(TAG, "play is called!");
            try
            {
                // The breakpoint goes to play unchanged; Integer.parseInt throws
                // NumberFormatException for null or non-numeric text, and the content then starts
                // at 0.
                play(mPath, Integer.parseInt(mstrBreakPoint));
            }
            catch (Exception e)
            {
                LogEx.e(TAG, "mstrBreakPoint can not be parsed to int");
                play(mPath, 0);
            }
        }
        else
        {
            // With no content URL there is nothing left to play, so the player is released.
            LogEx.d(TAG, "uninitPlayer is called!");
            releasePlayer();
        }
    }

    /**
     * Advances the chain by stream type: the ad types go to their ad logic, and after the main
     * content the first post-roll ad starts if there is one, otherwise the player is released.
     */
    @Override
    protected void playNext()
    {
        if (VEDIO_TYPE_ADB == miVedioType)
        {
            onADBPlay();
        }
        else if (VEDIO_TYPE_ADE == miVedioType)
        {
            onADEPlay();
        }
        else if (VEDIO_TYPE_POSITIVE == miVedioType)
        {
            if (mlistAfterAds != null && mlistAfterAds.size() > 0)
            {
                mAdURL = mlistAfterAds.get(0);
                // As in startPlay, the first post-roll ad's count is lowered before its first play
                // and the index is set to 1.
                mlistPlayNumE.set(0, mlistPlayNumE.get(0) - 1);
                miAdECount = 1;
                if (!StringUtil.isEmptyString(mAdURL))
                {
                    miVedioType = VEDIO_TYPE_ADE;
                    setViewInVisible();
                    LogEx.d(TAG, "start play adE");
                    play(mAdURL, 0);
                    mAdURL = null;
                    // Starting playback here uses playerStart; the ad handlers use openVideo.
                    playerStart();
                }
                else
                {
                    LogEx.i(TAG, "releasePlayer is called!");
                    releasePlayer();
                }
            }
            else
            {
                LogEx.i(TAG, "releasePlayer is called!");
                releasePlayer();
            }
        }
    }

    /**
     * Hides the overlay ad image and closes any open selection popup.
     */
    @Override
    protected void releaseResource()
    {
        // 叠屏广告图片消失
        onAdImageHide();
        dismissPopWindow();
    }

    private void dismissPopWindow()
    {
        // 关闭STB选择窗口
        if (mSetSTBWindow != null && mSetSTBWindow.isShowing())
        {
            mSetSTBWindow.dismiss();
        }
        if (mAudioWindow != null && mAudioWindow.isShowing())
        {
            mAudioWindow.dismiss();
        }
        if (mSubtitleWindow != null && mSubtitleWindow.isShowing())
        {
            mSubtitleWindow.dismiss();
        }
    }

    /**
     * 解析参数
     * 
     * @param bundle 传递的参数
     */
    private int pickParams(Bundle bundle)
    {
        // Return codes: 0 parsed, 1 no URL (left from this default), 2 no content type, 7 no
        // Bundle; codes 1 and 2 also queue a failure toast with code 2.
        int iRet = 1;
        if (bundle != null)
        {
            // 获取播放链接
            mPath = bundle.getString("URL");
            mTSUrl = bundle.getString("TSURL");
            if (mPath == null)
            {
                // 播放链接为空
                LogEx.w(TAG, "mPath is null!");
                dismissWaitDialog();
                // 播放链接为空，直接将其视作开启连接失败
                Message message = new Message();
                message.what = 1;
                message.obj = 2;
                hlPlayer.sendMessage(message);
            }
            else
            {
                LogEx.d(TAG, "m_strPath:" + mPath);
                // 内容类型
                mstrContentType = bundle.getString("contenttype");
                m_strURI4DLNA = bundle.getString("playuri4dlna");
                LogEx.d(TAG, "VOD_PLAY_URI_4_DLNA = " + m_strURI4DLNA);
                if (mstrContentType == null)
                {
                    LogEx.w(TAG, "mstrContentType is null!");
                    dismissWaitDialog();
                    // 内容类型为空，直接将其视作开启连接失败
                    Message message = new Message();
                    message.what = 1;
                    message.obj = 2;
                    hlPlayer.sendMessage(message);
                    iRet = 2;
                }
                else
                {
                    LogEx.d(TAG, "ContentType:" + mstrContentType);

                    String strIsNotNeedToSwitch = bundle.getString("isNotNeedToSwitch");
                    // "1" starts in full screen with switching turned off, so exitPlay then
                    // releases the player instead of going back to the small screen.
                    if ("1".equals(strIsNotNeedToSwitch))
                    {
                        mbIsFullScreen = true;
                        mbIsNeedSwitch = false;
                    }
                    else
                    {
                        mbIsFullScreen = false;
                        mbIsNeedSwitch = true;
                    }

                    // Ad parameters are read for every content type before the type-specific
                    // fields.
                    pickAdsParams(bundle);

                    String strValue;
                    // Content types other than "2", "1", "10", "14" and "4" read no extra fields
                    // but still return 0.
                    if (mstrContentType.equals("2"))
                    {
                        // 直播
                        mIsLiveTv = true;
                        mstrChannelCode = bundle.getString("channelcode");
                        strValue = bundle.getString("tv_channelname");
                        if (strValue != null)
                        {
                            setChannelName(strValue);
                            LogEx.d(TAG, "m_txtvewPlayTitle:" + strValue);
                        }
                        else
                        {
                            LogEx.w(TAG, "m_txtvewPlayTitle is null!");
                        }

                        String supportTimeShift = bundle.getString("support_timeshift");
                        // Time-shift is enabled only when the flag is "1" and a non-empty
                        // time-shift URL came with it.
                        if ("1".equals(supportTimeShift) && !StringUtil.isEmptyString(mTSUrl))
                        {
                            mTsAvailble = true;
                        }

                    }
                    else if (mstrContentType.equals("1")
                        || mstrContentType.equals("10")
                        || mstrContentType.equals("14"))
                    {
                        // 获取传递的节目名称
                        strValue = bundle.getString("programname");
                        if (strValue != null)
                        {
                            setPlayTitle(strValue);
                            LogEx.d(TAG, "m_txtvewPlayTitle:" + strValue);
                        }
                        else
                        {
                            LogEx.w(TAG, "m_txtvewPlayTitle is null!");
                        }
                        // 获取断点续看时间
                        mstrBreakPoint = bundle.getString("bookmark_breakpoint");
                        // The value may be null when the key is missing, and onPlayPositive then
                        // starts at 0.
                        LogEx.d(TAG, "mstrBreakPoint is： " + mstrBreakPoint);

                        // 添加书签参数获取
                        pickBookmarkAddParams(bundle);
                        // 删除书签参数获取;复用添加书签参数
                        pickBookmarkDeleteParams(bundle);

                    }
                    else if (mstrContentType.equals("4"))
                    {
                        // TVOD内容
                        setTvodInfo(bundle);
                    }

                    // The content URL and the content type are both present at this point.
                    iRet = 0;
                }
            }
        }
        else
        {
            LogEx.w(TAG, "bundle is null!");
            iRet = 7;
        }
        return iRet;
    }

    /**
     * Fills channel name, title and duration for TVOD content, logging each value that is empty;
     * the channel name and title are both taken from the "prevuename" value.
     */
    private void setTvodInfo(Bundle bundle)
    {
        // 1.获取续看节目频道名
        String strChannelName = bundle.getString("prevuename");
        if (!StringUtil.isEmptyString(strChannelName))
        {
            setChannelName(strChannelName);
            LogEx.d(TAG, "strChannelName:" + strChannelName);
        }
        else
        {
            LogEx.w(TAG, "strChannelName is null!");
        }

        // 2.获取预告名称
        String strPrevueName = bundle.getString("prevuename");
        if (!StringUtil.isEmptyString(strPrevueName))
        {
            setPlayTitle(strPrevueName);
            LogEx.d(TAG, "strPrevueName:" + strPrevueName);
        }
        else
        {
            LogEx.w(TAG, "strPrevueName is null!");
        }

        // 3.获取预告节目时长
        String strDuration = bundle.getString("duration");
        if (!StringUtil.isEmptyString(strDuration))
        {
            setProgramTime(strDuration);
            LogEx.d(TAG, "strDuration:" + strDuration);
        }
        else
        {
            LogEx.w(TAG, "strDuration is null!");
        }
    }

    /**
     * 解析广告参数
     * 
     * @param bundle 获取广告参数
     */
    private int pickAdsParams(Bundle bundle)
    {
        // Returns 1 without a Bundle and 0 otherwise; when a total ad length is missing or not a
        // number it returns 0 at once, before any ad list, pause ad or corner ad is read.
        int ret;
        if (bundle == null)
        {
            LogEx.w(TAG, "bundle is null!");
            ret = 1;
        }
        else
        {
            // 前贴、后贴广告总时间
            try
            {
                // Integer.parseInt(null) throws NumberFormatException, so a missing total-length
                // key lands in the catch below.
                miTotalContentLengthB = Integer.parseInt(bundle.getString("Total_ContentLengthB"));
                miTotalContentLengthE = Integer
                    .parseInt(bundle.getString("Total_ContentLengthE"));
            }
            catch (Exception e)
            {
                LogEx.w(TAG, "ad length is null!");
                return 0;
            }

            // 前贴广告播放列表
            mlistForwardAds = bundle.getStringArrayList("VodListB");
            // getIntegerArrayList returns null for a missing key; startPlay and playNext check the
            // URL lists for null and emptiness before reading them.
            mlistContentLengthB = bundle.getIntegerArrayList("ContentLengthB");
            mlistPlayNumB = bundle.getIntegerArrayList("PlayNumB");
            // 后贴广告播放列表
            mlistAfterAds = bundle.getStringArrayList("VodListE");
            mlistContentLengthE = bundle.getIntegerArrayList("ContentLengthE");
            mlistPlayNumE = bundle.getIntegerArrayList("PlayNumE");

            // 二维码图标
            mstrBigPicURL = bundle.getString("BigPicURL");
            mstrMidPicURL = bundle.getString("MidPicURL");
            mstrSmallPicURL = bundle.getString("SmallPicURL");

            // 角标广告
            mlistCornerAdUrls = bundle.getStringArrayList("CornerPicURL");
            mlistCornerAdPositions = bundle.getStringArrayList("CornerPicPosition");
            mlistCornerAdDurations = bundle.getStringArrayList("CornerPicDuration");
            // Each corner ad is parsed on its own, so a bad or missing position or duration at one
            // index is logged and only that ad is skipped.
            for (int i = 0; mlistCornerAdUrls != null && i < mlistCornerAdUrls.size(); i++)
            {
                try
                {
                    String url = mlistCornerAdUrls.get(i);
                    int postion = Integer.parseInt(mlistCornerAdPositions.get(i));
                    int duration = Integer.parseInt(mlistCornerAdDurations.get(i));
                    downloadCornerAd(postion, url, duration);
                }
                catch (Exception e)
                {
                    LogEx.w(TAG, "Get Corner Ad Params Error");
                }
            }
            // The pause-ad size is picked from the screen's pixel count: under 384000 (800×480)
            // small, from that up to but not including 921600 (1280×720) medium, and from 921600
            // up large; 1024×600 = 614400 picks medium.
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            miDisplayWidth = dm.widthPixels;
            miDisplayHeight = dm.heightPixels;
            LogEx.d(TAG, "height : " + miDisplayHeight);
            LogEx.d(TAG, "width : " + miDisplayWidth);

            // 暂停广告
            if (miDisplayWidth * miDisplayHeight >= 800 * 480
                && miDisplayWidth * miDisplayHeight < 1280 * 720)
            {
                // 根据分辨率判断二维码大小
                if (!StringUtil.isEmptyString(mstrMidPicURL))
                {
                    // mbhasPauseAd is set only when the URL for the chosen size is non-empty, so
                    // pause() shows an ad image only then.
                    mbhasPauseAd = true;
                    getGifDownLoader(mstrMidPicURL);
                }
            }
            else if (miDisplayWidth * miDisplayHeight < 800 * 480)
            {
                // 根据分辨率判断二维码大小
                if (!StringUtil.isEmptyString(mstrSmallPicURL))
                {
                    mbhasPauseAd = true;
                    getGifDownLoader(mstrSmallPicURL);
                }
            }
            else if (miDisplayWidth * miDisplayHeight >= 1280 * 720)
            {
                // 根据分辨率判断二维码大小
                if (!StringUtil.isEmptyString(mstrBigPicURL))
                {
                    mbhasPauseAd = true;
                    getGifDownLoader(mstrBigPicURL);
                }
            }
            ret = 0;
        }
        return ret;
    }

    /**
     * Loads the image without showing it; on success, the drawable and its locally stored stream
     * go to the setGifView hook, and a failure is only logged.
     */
    private void getGifDownLoader(final String strURL)
    {
        LogEx.d(TAG, "getGifDownLoader start");
        // loadImage是只加载，不显示，
        ImageLoader.getInstance().loadImage(strURL,
            new ImageLoader.IImageLoadedListener()
            {

                @Override
                public void onImageLoaded(Drawable draw, String url, String extra)
                {
                    setGifView(url, draw, ImageDisplayMgr.getInstance().getLocalImgStream(url));
                }

                @Override
                public void onFailed(String failedUrl)
                {
                    LogEx.w(TAG, "getGifDownLoader failed!");
                }
            });
    }

    protected void setGifView(String url, Drawable draw, InputStream inputstream)
    {

    }

    /**
     * Same loading as getGifDownLoader, but the result goes with its position and duration to the
     * showCornerAd hook.
     */
    protected void downloadCornerAd(final int postion, final String url, final int Duration)
    {
        // loadImage是只加载，不显示，
        ImageLoader.getInstance().loadImage(url,
            new ImageLoader.IImageLoadedListener()
            {

                @Override
                public void onImageLoaded(Drawable draw, String url, String extra)
                {
                    showCornerAd(postion, url, draw,
                        ImageDisplayMgr.getInstance().getLocalImgStream(url), Duration);
                }

                @Override
                public void onFailed(String failedUrl)
                {
                    LogEx.w(TAG, "getGifDownLoader failed!");
                }
            });
    }

    protected void showCornerAd(int postion, String url, Drawable draw, InputStream inputstream,
        int Duration)
    {

    }

    // 添加书签时将需要的参数传递到BookmarkAddDataLoader
    private BookmarkAddDataLoader mBookmarkAddDataLoader = new BookmarkAddDataLoader(
        BookmarkAddDataLoader.getDefaultResultFieldList())
    {
        @Override
        public void resetView()
        {

        }

        // Only a missing response or a non-zero result code is logged; success has no visible
        // effect.
        @Override
        public void showView(BaseRequest arg0, BaseResponse arg1)
        {
            if (null == arg1)
            {
                LogEx.w(TAG, "add book,null == arg1!");
                return;
            }

            int iResultCode = arg1.getResultCode();

            if (iResultCode != 0)
            {
                LogEx.w(TAG, "add book,iResultCode=" + iResultCode);
                LogEx.w(TAG, "add book,ErrorMsg=" + arg1.getErrorMsg());
            }
        }
    };

    // 删除书签时将需要的参数传递到BookmarkDeleteDataLoader
    private BookmarkDeleteDataLoader mBookmarkDeleteDataLoader = new BookmarkDeleteDataLoader(
        BookmarkDeleteDataLoader.getDefaultResultFieldList())
    {
        @Override
        public void resetView()
        {

        }

        @Override
        public void showView(BaseRequest arg0, BaseResponse arg1)
        {
            if (null == arg1)
            {
                LogEx.w(TAG, "Delete book,null == arg1!");
                return;
            }

            int iResultCode = arg1.getResultCode();

            if (iResultCode != 0)
            {
                LogEx.w(TAG, "Delete book,iResultCode=" + iResultCode);
                LogEx.w(TAG, "Delete book,ErrorMsg=" + arg1.getErrorMsg());
            }
        }
    };

    // 添加书签参数解析
    private int pickBookmarkAddParams(Bundle bundle)
    {
        // Validates in the order type, content code, column code, passing each value to the add
        // loader once it is present; returns 1 for no Bundle, 2, 3 or 4 for the first missing
        // field, and 0 when all are present.
        int iRet = 1;
        mbIsBookmarkOperationValid = false;
        if (bundle == null)
        {
            LogEx.w(TAG, "bundle is null!");
        }
        else
        {
            // 获取书签提交类型
            mstrBookMarkType = bundle.getString("bookmarktype");
            // 如果未获取到书签类型则返回
            if (StringUtil.isEmptyString(mstrBookMarkType))
            {
                LogEx.w(TAG, "bookmarktype is null!");
                iRet = 2;
            }
            else
            {
                LogEx.d(TAG, "bookmarktype:" + mstrBookMarkType);
                mBookmarkAddDataLoader.setBookmarkType(mstrBookMarkType);

                // 获取contentcode
                mstrBookMarkContentcode = bundle.getString("contentcode");
                // 如果未获取到mstrBookMarkContentcode则返回
                if (StringUtil.isEmptyString(mstrBookMarkContentcode))
                {
                    LogEx.w(TAG, "contentcode is null!");
                    iRet = 3;
                }
                else
                {
                    LogEx.d(TAG, "contentcode:" + mstrBookMarkContentcode);
                    mBookmarkAddDataLoader.setContentCode(mstrBookMarkContentcode);

                    // 获取columncode
                    mstrBookMarkColumncode = bundle.getString("columncode");
                    // 如果未获取到mstrBookMarkColumncode则返回
                    if (StringUtil.isEmptyString(mstrBookMarkColumncode))
                    {
                        LogEx.w(TAG, "columncode is null!");
                        iRet = 4;
                    }
                    else
                    {
                        LogEx.d(TAG, "columncode:" + mstrBookMarkColumncode);
                        mBookmarkAddDataLoader.setColumncCode(mstrBookMarkColumncode);
                        // Fixed request fields: shared flag 1, limit action 4 and the mobile
                        // terminal type.
                        mBookmarkAddDataLoader.setIsShared(1);
                        mBookmarkAddDataLoader.setLimitAction(4);
                        mBookmarkAddDataLoader
                            .setTerminalFlag(TerminalType.TYPE_TERMINAL_MOBILE.getIntValue());
                        mbIsBookmarkOperationValid = true;
                        iRet = 0;
                    }
                }
            }
        }
        return iRet;
    }

    // 删除书签参数解析
    private int pickBookmarkDeleteParams(Bundle bundle)
    {
        // Reuses the fields the add pass stored, so it must run after pickBookmarkAddParams; its
        // return codes follow the same scheme.
        int iRet = 1;
        mbIsBookmarkOperationValid = false;
        if (bundle == null)
        {
            LogEx.w(TAG, "bundle is null!");
        }
        else
        {
            // 如果BookMarkType为空，则返回
            if (StringUtil.isEmptyString(mstrBookMarkType))
            {
                LogEx.w(TAG, "bookmarktype is null!");
                iRet = 2;
            }
            else
            {
                LogEx.d(TAG, "bookmarktype:" + mstrBookMarkType);
                mBookmarkDeleteDataLoader.setBookmarkType(mstrBookMarkType);

                // 如果contentcode为空则返回
                if (StringUtil.isEmptyString(mstrBookMarkContentcode))
                {
                    LogEx.w(TAG, "contentcode is null!");
                    iRet = 3;
                }
                else
                {
                    LogEx.d(TAG, "contentcode:" + mstrBookMarkContentcode);
                    mBookmarkDeleteDataLoader.setContentCode(mstrBookMarkContentcode);

                    // 如果mstrBookMarkColumncode为空则返回
                    if (StringUtil.isEmptyString(mstrBookMarkColumncode))
                    {
                        LogEx.w(TAG, "columncode is null!");
                        iRet = 4;
                    }
                    else
                    {
                        LogEx.d(TAG, "columncode:" + mstrBookMarkColumncode);
                        mBookmarkDeleteDataLoader.setColumnCode(mstrBookMarkColumncode);
                        mbIsBookmarkOperationValid = true;
                        iRet = 0;
                    }
                }
            }
        }
        return iRet;
    }

    /**
     * Posts setVolumeSeekBar to mHandler every 200 ms until the thread is interrupted.
     */
    protected class VolThread implements Runnable
    {
        @Override
        public void run()
        {
            while (!Thread.currentThread().isInterrupted())
            {

                mHandler.post(new Runnable()
                {
                    public void run()
                    {
                        setVolumeSeekBar();
                    }
                });
                try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException ie)
                {
                    // Thread.sleep clears the interrupt flag when it throws, so the flag is set
                    // again; without it the loop condition would never see the interrupt and the
                    // thread would keep running.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    // 设备滑动事件
    public boolean onTouchEvent(MotionEvent event)
    {

        // Every event is consumed; on ACTION_DOWN in full screen, hidden controls are shown, and
        // visible ones are hidden when bIsHide agrees.
        LogEx.d(TAG, "TouchEvent: " + event.getAction());

        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mTimeBeforeAutoHide = 0;
            mbTouching = true;

            if (mbIsFullScreen)
            {
                if (mrlayoutFullScreenControl != null
                    && mrlayoutFullScreenControl.getVisibility() != View.VISIBLE)
                {
                    showMediaControllerImpl();
                }
                else if (bIsHide(event))
                {
                    hideMediaControllerImpl();
                }
            }

        }
        // Whatever the action, the event ends with the auto-hide count reset and no drag marked,
        // so each touch restarts the hide delay.
        mTimeBeforeAutoHide = 0;
        mbTouching = false;
        return true;

    }

    /**
     * Returns 1 when the bookmark parameters were invalid, 2 for status 5, the delete loader's
     * result when it deletes, and 0 otherwise.
     */
    @Override
    protected int BookMarkOperation()
    {
        int iRet;
        if (!mbIsBookmarkOperationValid)
        {
            LogEx.w(TAG, "BookMark add  req is invalid!");
            iRet = 1;

        }
        else
        {

            // 5: 游客登录状态
            if (ActivityMgr.getActivityMgr().getApplicationStatus() == 5)
            {
                LogEx.d(TAG, "ActivityMgr.getActivityMgr().getApplicationStatus()= "
                    + "ActivityMgr.INT_STATUS_LOGIN_GUEST_LOGINED!");
                // 未登录的用户不添加书签
                iRet = 2;
                return iRet;
            }

            // 上传已播放时间到书签服务器
            // 当vod是点播的时候才能添加或者删除书签
            if ((mstrContentType.equals("1")) || (mstrContentType.equals("10"))
                || (mstrContentType.equals("14")))
            {
                // Within 30 s of the start or the end the bookmark is deleted; otherwise the
                // current position is saved in seconds. With a 3600000 ms duration, 3580000
                // deletes and 600000 saves 600.
                LogEx.d(TAG, "mPlayingTime:" + miCurrentPosition + ",mContentDuration:"
                    + miDuration);
                if ((miCurrentPosition <= 30 * 1000) || miCurrentPosition >= (miDuration - 30 * 1000))
                {
                    mBookmarkDeleteDataLoader.setNeedDoNetWorkCheckFlag(false);

                    iRet = mBookmarkDeleteDataLoader.load();
                    if (iRet == 0)
                    {
                        LogEx.d(TAG, "Delete bookMark successed!");

                    }
                    else
                    {
                        LogEx.e(TAG, "Delete bookMark failed!");
                    }
                    return iRet;
                }
                else
                {
                    mBookmarkAddDataLoader.setBreakPoint((int) miCurrentPosition / 1000);
                    mBookmarkAddDataLoader.setNeedDoNetWorkCheckFlag(false);
                    int iRet1 = mBookmarkAddDataLoader.load();

                    if (iRet1 == 0)
                    {
                        LogEx.d(TAG, "Add bookMark successed!");
                    }
                    else
                    {
                        LogEx.e(TAG, "Add bookMark failed!");
                    }
                }
            }
            // The add loader's result is only logged; this path returns 0 even when the add fails.
            iRet = 0;
        }
        return iRet;

    }

    /**
     * mcPlayer.pause() is called whatever the status; the branches only adjust the pause ad for
     * main content, the play-state icon and the controls, based on the status read first.
     */
    protected void pause()
    {
        VO_OSMP_STATUS status = mcPlayer.getPlayerStatus();
        voLog.d(TAG, "The player playing status is " + status);

        if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED)
        {
            if(mbhasPauseAd && VEDIO_TYPE_POSITIVE == miVedioType)
            {
                onAdImageHide();
            }
            setPlayState(PLAY_STATE_PAUSE);
        }

        if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING)
        {
            if(mbhasPauseAd && VEDIO_TYPE_POSITIVE == miVedioType)
            {
                onAdImageShow();
            }
            setPlayState(PLAY_STATE_PLAY);
            showMediaControllerImpl();
        }
        mcPlayer.pause();
    }

    /**
     * Returns true only when it left full screen for the small screen; otherwise main content
     * releases the player, ads are left playing, and false is returned.
     */
    protected boolean exitPlay()
    {
        boolean consumed = false;
        // 非缺省全屏
        if (mbIsNeedSwitch && mbIsFullScreen)
        {
            // 全屏时,返回为退出全屏
            skipToSmallScreen();

            consumed = true;
        }
        else
        {
            if (miVedioType == VEDIO_TYPE_POSITIVE)
            {
                LogEx.d(TAG, "releasePlayer is called!");
                releasePlayer();
            }
        }
        return consumed;
    }

    protected void setDRM()
    {
        // The DRM type and server preferences are saved even when the native DRM library is
        // missing.
        CommonFunc.saveStringPreferenceValue("DRM type", "V DRM");
        CommonFunc.saveStringPreferenceValue("VCAS_Server_IP", mstrVCASIP);
        CommonFunc.saveStringPreferenceValue("VCAS_Server_Port", mstrVCASPort);

        if (mbDRMExist)
        {
            String UUID = AndroidUniqueCode.getUniqueIdentifier(mActivity);
            LogEx.i(TAG, "VCAS_UUID is " + UUID);
            CommonFunc.saveStringPreferenceValue("VCAS_UUID", UUID);
            String s = null;
            // The verification string is "ip:port", set only when both values are non-empty, so an
            // IP a with port p gives "a:p".
            if (mstrVCASIP != null && mstrVCASPort != null && mstrVCASIP.length() > 0
                && mstrVCASPort.length() > 0)
            {
                s = mstrVCASIP + ":" + mstrVCASPort;
            }

            mcPlayer.setDRMLibrary("voDRM", "voGetDRMAPI");
            mcPlayer.setDRMUniqueIdentifier(UUID);
            if (s != null)
            {
                mcPlayer.setVerificationString(s);
            }
        }
    }

    /**
     * Formats the time-shift start as yyyy-MM-dd while time-shifting and a start is known,
     * otherwise the EPG clock.
     */
    private String formatDateStyle()
    {
        String format;
        String dateString;
        Date date;

        date = ServerDate.getEpgTime();
        if (mbIsTimeShifing && tstvBeginDate != null)
        {
            date = tstvBeginDate;
        }

        format = "yyyy-MM-dd";
        SimpleDateFormat formatDate = new SimpleDateFormat(format);
        dateString = formatDate.format(date);

        return dateString;
    }

    /**
     * Returns from time-shift to the live stream mPath: the bar is drawn full and both time labels
     * show the live point before the player restarts.
     */
    private void resumeChannelPlay()
    {
        showWaitDialog();

        stopVideo();
        mbIsTimeShifing = false;
        setPlayProgress(DEFAULT_TIME_SHIFT, DEFAULT_TIME_SHIFT);
        setTstvTime(0);
        setCurrentTime();

        mcPlayer.setPlayerURL(mPath);
        playerStart();
    }

    /**
     * Switches to the time-shift URL and marks the change in progress, which stops doUpdateUI's
     * live progress updates until doNTSSeek clears it.
     */
    private void startTsChannelPlay()
    {
        showWaitDialog();

        stopVideo();
        mbIsTimeShifChanging = true;
        mbIsTimeShifing = false;
        // Expects mttMain to be non-null, which holds while the controls are shown.
        mttMain.cancel();

        mcPlayer.setPlayerURL(mTSUrl);
        playerStart();
    }

    /**
     * Reads the current window, then either starts time-shift for a first backward skip on live
     * content or seeks within the window; a live channel without a time-shift stream does not
     * move.
     */
    private void skipPlay(int seekValue)
    {
        miCurrentPosition = mcPlayer.getCurrentPosition();
        mlMaxTime = mcPlayer.getRightPosition();
        mlMinTime = mcPlayer.getLeftPosition();
        miDuration = mlMaxTime - mlMinTime;
        if (!mbIsTimeShifing && seekValue < 0 && mIsLiveTv
            && ClientSwithConfig.isSupportLiveTimeShift() && mTsAvailble)
        {
            startTsChannelPlay();
            miseekStep = seekValue;
        }
        else if (!mIsLiveTv || mTsAvailble)
        {
            // The target is clamped to the window: at 30000 ms into a 3600000 ms window, a -60000
            // step gives -30000, clamped to 0, so seekTo(0).
            long nPos = miCurrentPosition - mlMinTime + seekValue;
            if (nPos < 0)
            {
                nPos = 0;
            }
            else if (nPos > miDuration)
            {
                nPos = miDuration;
            }

            showWaitDialog();

            // mbSeekPlay lets the progress listener record where the seek lands and keeps
            // setTstvTime from overwriting the time label meanwhile.
            mbSeekPlay = true;
            mcPlayer.seekTo((float) (nPos / (1.0 * miDuration)));
        }
    }

    /**
     * 设置音量进度条
     */
    @Override
    protected void setVolumeSeekBar()
    {
    }

    /**
     * Must be started for playback to begin: it always ends by sending message 0, which hlPlayer
     * turns into setDRM and startPlay.
     */
    public class GetDNSThread extends Thread
    {

        @Override
        public void run()
        {
            /* 获取ZTEVCASServerIP VCASServerPort */
            AccessLocalInfo localInfo = new AccessLocalInfo();
            // The host is read from local configuration and resolved to a numeric address; when
            // resolution fails the host text stays as it was read.
            mstrVCASIP = localInfo.GetInfoByField(2, "DRM_Server_IP");

            if (!StringUtil.isEmptyString(mstrVCASIP))
            {
                try
                {
                    LogEx.d(TAG, "before InetAddress;");
                    InetAddress netAddr = InetAddress.getByName(mstrVCASIP);
                    LogEx.d(TAG, "after InetAddress;");
                    mstrVCASIP = netAddr.getHostAddress();
                    LogEx.d("TAG", mstrVCASIP);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LogEx.d("TAG", "dns failed!");
                }

                // The port is read only when a host was found, so with no host both fields stay
                // empty and setDRM sets no verification string.
                mstrVCASPort = localInfo.GetInfoByField(2, "DRM_Server_Port");
            }
            Message msg = new Message();
            msg.what = 0;
            hlPlayer.sendMessage(msg);
        }

    }

    /**
     * Always true, so a tap in full screen while the controls are showing hides them.
     */
    @Override
    protected boolean bIsHide(MotionEvent event)
    {
        return true;
    }

    /**
     * Called on mHandler's thread with the battery level first and the scale second.
     */
    protected void onBatteryChanged(int iMaxValue, int iCurrentValue)
    {
    }

    /**
     * Called once per timer tick with the wall-clock time as "HH:mm".
     */
    protected void onSystemTimeChanged(String strCurDate)
    {
    }

    protected void setPlayTitle(String strValue)
    {
    }

    protected void setChannelName(String strChannelName)
    {
    }

    protected void setProgramTime(String strProgramTime)
    {
    }

    /**
     * Receives HH:MM:SS text from formatTime.
     */
    protected void onPlayTimeChanged(String strPlayingTime)
    {
    }

    protected void onLeftTimeChanged(String strTotalTime)
    {
    }

    /**
     * Both values are in the same unit, either milliseconds or seek-bar steps, and the first is
     * out of the second.
     */
    protected void setPlayProgress(int iPlayingTime, int iContentDuration)
    {
    }

    /**
     * Called before an ad starts playing; setViewVisible is posted when the main content starts.
     */
    protected void setViewInVisible()
    {
    }

    protected void setViewVisible()
    {
    }

    public void initDLNA()
    {
    }

    protected void onAdTimeChanged(String strTime)
    {
    }

    /**
     * pause() calls this when it pauses main content that has a pause ad; onAdImageHide is called
     * on resume and from releaseResource.
     */
    protected void onAdImageShow()
    {
    }

    protected void onAdImageHide()
    {
    }

}

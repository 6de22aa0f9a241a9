/*
 * Hosts video playback inside a FrameLayout whose child slot 0 holds the SurfaceView and slot 1
 * holds a poster or loading image. In the default path an Android MediaPlayer is opened, started,
 * stopped and released by messages handled on a dedicated "mediaplayer" HandlerThread, while view
 * changes and timer events go through mMainHandler; the other path drives a CTCIPTVPlayer directly
 * on the caller's thread. Playback waits for two conditions, a prepared player and the end of the
 * poster hold time, which may arrive in either order and are joined through bIsReady and
 * bIsTimeUp. MediaPlayer errors arm a timer that reopens the last URL.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.player.CTCIPTVPlayer;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Video Element
 */
public class MyVideoView extends FrameLayout implements MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener, MediaController.MediaPlayerControl,
        CTCIPTVPlayer.OnErrorListener, CTCIPTVPlayer.OnCompletionListener, CTCIPTVPlayer.OnPreparedListener {

    public static final String LOG_TAG = "MyVideoView";

    /**
     * Codes 1 to 5 are handled only by mHandler on the worker thread; openPlayer, startPlayer,
     * stopPlayer and releasePlayer drop some pending codes before queueing theirs, so a stale stop
     * or release cannot undo a newer open.
     */
    private static final int MSG_OPEN = 1;

    private static final int MSG_START = 2;

    private static final int MSG_STOP = 3;

    private static final int MSG_RELEASE = 4;

    private static final int MSG_STARTEX = 5;

    MyVideoViewListener mListener;

    /**
     * Public codes for sendMsg: 2001 hides and 2002 shows the default poster through mMainHandler.
     */
    public static final int INT_MSG_CODE_HIDE = 2001;

    public static final int INT_MSG_CODE_SHOW = 2002;

    /**
     * Handler: execute in main UI thread
     */
    Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    HideImage();
                    break;
                case 1002:
                    if (msg.obj != null) {
                        String strLocal = msg.obj.toString();
                        ShowImage(strLocal, false);
                    }
                    break;
                // Poster time has elapsed. If the player was already prepared but held back, the
                // loading image is dropped when the view is visible and the start is sent to the
                // worker; if it is not yet prepared, onPrepared starts it later because bIsTimeUp
                // is now true.
                case 1003:
                    if (true == bIsReady) {
                        // 隐藏图片 显示视频
                        if (ivLoading != null && mSurfaceShown) {
                            LogEx.d(LOG_TAG, "time is " + TimeUtil.getNow());
                            ivLoading.setVisibility(View.INVISIBLE);
                            removeView(ivLoading);
                            ivLoading = null;
                            LogEx.d(LOG_TAG,
                                    "ivLoading=" + String.valueOf(ivLoading));
                        }
                        if (mMediaPlayer != null) {
                            Message msgPlayer = new Message();
                            msgPlayer.what = MSG_STARTEX;
                            mHandler.sendMessage(msgPlayer);
                        }
                    }
                    break;
                // Retry from the onError timer: openPlayer queues MSG_OPEN, and handleOpenPlayer
                // releases any current player before building a new one.
                case 2000:
                    if (!StringUtil.isEmptyString(mstrURL)) {
                        Log.d(LOG_TAG, "retry: " + mstrURL);
                        openPlayer(mstrURL);
                    }
                    break;
                case INT_MSG_CODE_HIDE:
                    hideImage();
                    break;
                case INT_MSG_CODE_SHOW:
                    showImage();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Image shown at child slot 1 while the video loads or after a stop; ShowImage creates it only
     * when null, and HideImage or the 1003 case removes it and sets it back to null.
     */
    private ImageView ivLoading = null;
    /**
     * Default poster from setLocalImage, toggled by showImage and hideImage.
     */
    private ImageView ivwDefaultPoster = null;

    private Bitmap mBitmap = null;

    protected SurfaceView mSurfaceView;

    private SurfaceHolder mHolder;

    public MediaPlayer mMediaPlayer;

    private boolean mAutoPlay = false;

    private HandlerThread mHandlerThread;

    private Handler mHandler;

    /**
     * Last URL opened; handleOpenPlayer sets it on the HLS path, and startPlayer, the retry and
     * ShowImage reopen it.
     */
    private String mstrURL = "";

    /**
     * Path of the last poster whose load finished for the current mImageUrl; ShowImage decodes it
     * as a file, and stopPlayer and releasePlayer show it again over the video.
     */
    private String mLocalImage = "";

    private String mImageUrl = "";

    /**
     * Poster hold time in seconds; a value of 3 becomes a 3000 ms timer delay in SetBitmap.
     */
    private int mImageTime = 3;

    private Timer timerImage = null;

    private Timer timerRetry = null;

    /**
     * Delay in milliseconds before the onError timer reopens the stream.
     */
    private int mRetryTime = 30000;

    /**
     * Set by onPrepared; while it stays true the player is prepared but waiting for the poster
     * time, and the 1003 case starts it.
     */
    private boolean bIsReady = false;

    /**
     * False from the poster request until mImageTime has elapsed; it starts as true, so with no
     * poster request onPrepared starts playback at once.
     */
    private boolean bIsTimeUp = true;

    /**
     * Mirrors this view's visibility through onVisibilityChanged; starting playback and removing
     * the loading image wait while it is false.
     */
    private boolean mSurfaceShown = true;

    private boolean mSurfaceCreated = true;

    /**
     * Guards SetBitmap against a second load while one is in flight.
     */
    private boolean bImageLoading = false;

    private boolean bNeedRetry = true;

    /**
     * Created only for the non-HLS path; the non-HLS branches of the start, stop and release
     * methods rely on it.
     */
    private CTCIPTVPlayer mCtciptvPlayer = null;

    /**
     * Rectangle from setWidget, handed to CTCIPTVPlayer.setParams in openPlayer.
     */
    private int mileft = 0;

    private int mitop = 0;

    private int miwidth = 0;

    private int miheigh = 0;

    /**
     * Chooses the playback path for the life of the view: true uses MediaPlayer on the worker
     * thread, false uses CTCIPTVPlayer; only the three-argument constructor can set it false.
     */
    private boolean mbIsHLS = true;

    private int miboxType = 1;

    private int mRetryMaxNum = 15;

    private long mRetryDelayTime = 2 * 1000;

    private boolean mbShowPoster = false;

    /**
     * Optional receiver of the surface callbacks, called after this view has updated mHolder.
     */
    private SurfaceHoldCallback m_Callback = null;

    public MyVideoView(Context context) {
        this(context, true); // true 为初始化 videoview 为false的话，就需要用
        // initElement函数，单独初始化 videoview
    }

    public MyVideoView(Context context, boolean bInitVideoView) {
        this(context, bInitVideoView, true); // true 为初始化 videoview 为false的话，就需要用
        // initElement函数，单独初始化 videoview
    }

    /**
     * Inflation path: MediaPlayer playback, surface created at once, and no placeholder children.
     */
    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initElement();
    }

    public MyVideoView(Context context, boolean bInitVideoView, boolean bIsHLS) {
        super(context);

        mbIsHLS = bIsHLS;

        if (!mbIsHLS) {
            mCtciptvPlayer = new CTCIPTVPlayer();
        }

        if (bInitVideoView) {
            initElement();
        }

        // Two empty views fill child slots so that initElement, setLocalImage and ShowImage can
        // replace children by index: with the surface already added they take slots 1 and 2,
        // otherwise they take slots 0 and 1 and initElement later swaps out slot 0.
        View viewTemp = new View(getContext());
        View viewTemp2 = new View(getContext());
        addView(viewTemp);
        addView(viewTemp2);
    }

    public void setCallback(SurfaceHoldCallback callback) {
        this.m_Callback = callback;
    }

    /**
     * Mirrors SurfaceHolder.Callback for callers that need the surface events of the inner
     * SurfaceView.
     */
    public interface SurfaceHoldCallback {
        void surfaceCreated(SurfaceHolder holder);

        void surfaceDestroyed(SurfaceHolder holder);

        void surfaceChanged(SurfaceHolder holder, int format, int width, int height);
    }

    public void setBoxType(int iboxType) {
        miboxType = iboxType;
    }

    /**
     * 显示默认图片
     */
    public void ShowBitmapByUI() {
        Log.d(LOG_TAG, "ShowBitmapByUI URL is " + mImageUrl);
        // Unlike SetBitmap, this only requests the image: it neither sets bImageLoading nor arms
        // the poster timer, so playback timing is unchanged. A ready image whose URL still matches
        // is recorded and shown through 1002; errors are ignored.
        if (!StringUtil.isEmptyString(mImageUrl)) {
            ImageDisplayMgr.getInstance().showImageView(mImageUrl, null,
                    0, 0, 0, new ImageDisplayMgr.IImagePrepareListener() {
                        @Override
                        public void onImageReady(String strURL) {
                            if (mImageUrl.equals(strURL)) {
                                mLocalImage = strURL;
                                Message msg = new Message();
                                msg.what = 1002;
                                msg.obj = strURL;
                                mMainHandler.sendMessage(msg);
                                Log.d(LOG_TAG, "onImageReady");
                            }
                        }

                        @Override
                        public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {
                        }
                    });

        }
    }

    /**
     * Re-requests the current poster with the stored hold time, which rearms the poster timer
     * unless a load is already in flight.
     */
    public void ShowBitmap() {
        SetBitmap(mImageUrl, String.valueOf(mImageTime));
    }

    /**
     * Affects only the default poster; the loading image ivLoading is removed by HideImage
     * instead.
     */
    public void hideImage() {
        mbShowPoster = false;
        LogEx.d(LOG_TAG, "-------------hideImage-------------");
        if (ivwDefaultPoster != null && ivwDefaultPoster.getVisibility() == View.VISIBLE) {
            ivwDefaultPoster.setVisibility(View.GONE);
        }
    }

    /**
     * Any code is posted to mMainHandler; codes it does not know fall to its default case and are
     * dropped.
     */
    public void sendMsg(int iMgsCode) {
        LogEx.d(LOG_TAG, "iMgsCode=" + iMgsCode);
        Message msg = new Message();
        msg.what = iMgsCode;
        mMainHandler.sendMessage(msg);
    }

    public void showImage() {
        mbShowPoster = true;
        if (ivwDefaultPoster != null && ivwDefaultPoster.getVisibility() != View.VISIBLE) {
            LogEx.d(LOG_TAG, "-------------set default poster visible-------------");
            ivwDefaultPoster.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new poster on each call and puts it at child slot 1, replacing whatever was there,
     * whether a placeholder or the loading image. The image is set as a background so it fills the
     * view.
     */
    public void setLocalImage(int imgId) {
        LogEx.d(LOG_TAG, "---------------setLocalImage------------");
        ivwDefaultPoster = new ImageView(getContext());
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ivwDefaultPoster.setScaleType(ImageView.ScaleType.FIT_XY);
        ivwDefaultPoster.setBackgroundResource(imgId);
        if (this.getChildCount() > 1) {
            this.removeViewAt(1);
        }
        this.addView(ivwDefaultPoster, 1, p);
    }

    public void SetBitmap(String strURL, String strTime) {
        LogEx.d(LOG_TAG, "Image URL is " + strURL + ",strTime=" + strTime);

        mImageUrl = strURL;

        if (!StringUtil.isEmptyString(strTime)) {
            // A non-numeric time throws NumberFormatException here, after mImageUrl has already
            // changed but before any load or timer starts.
            mImageTime = Integer.valueOf(strTime);
        }

        // Only one poster load runs at a time. The flag is reset in the callbacks below, and only
        // for the current URL.
        if (!StringUtil.isEmptyString(mImageUrl) && true != bImageLoading) {
            bImageLoading = true;
            ImageDisplayMgr.getInstance().showImageView(mImageUrl, null,
                    0, 0, 0, new ImageDisplayMgr.IImagePrepareListener() {
                        @Override
                        public void onImageReady(String strURL) {
                            // Handled as the error callback below: the flag is reset and the
                            // poster at strURL is shown.
                            onImageError(strURL, 0, null);
                        }

                        @Override
                        public void onImageError(String strURL, int iErrorCode, String strErrorMsg) {
                            if (mImageUrl.equals(strURL)) {
                                bImageLoading = false;
                                mLocalImage = strURL;
                                LogEx.d(LOG_TAG,
                                        "mLocalImage=" + mLocalImage);
                                Message msg = new Message();
                                msg.what = 1002;
                                msg.obj = strURL;
                                mMainHandler.sendMessage(msg);
                            }
                        }
                    });

            // Cancels an earlier hold so that only the newest timer can set bIsTimeUp and post
            // 1003.
            if (timerImage != null) {
                timerImage.cancel();
                timerImage.purge();
                timerImage = null;
            }
            // While this is false, onPrepared will not start playback. The timer below sets it
            // back, so playback waits at least mImageTime seconds after the poster request. Without
            // a time it is set back at once.
            bIsTimeUp = false;
            // For strTime "3" the timer fires after 3000 ms, sets bIsTimeUp and posts 1003, so a
            // player that prepared in the meantime is started then. With an empty image URL or a
            // load in flight, this whole block is skipped and bIsTimeUp keeps its value.
            if (!StringUtil.isEmptyString(strTime)) {
                timerImage = new Timer();
                timerImage.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        bIsTimeUp = true;
                        Message m = new Message();
                        m.what = 1003;
                        mMainHandler.sendMessage(m);
                    }
                }, mImageTime * 1000);
            } else {
                bIsTimeUp = true;
                mMainHandler.sendEmptyMessage(1003);
            }
        }
    }

    /**
     * Only stores the URL; startPlayer or a retry opens it.
     */
    public void setURL(String strURL) {
        mstrURL = strURL;
    }

    /**
     * Milliseconds, read when onError arms the next retry.
     */
    public void setRetryTime(int iRetryTime) {
        mRetryTime = iRetryTime;
    }

    public void setRetryNum(int iMaxNum) {
        mRetryMaxNum = iMaxNum;
    }

    public void setRetryDelayTime(long iRetryDelayTime) {
        mRetryDelayTime = iRetryDelayTime;
    }

    private void handleOpenPlayer(String strUrl) {
        LogEx.d(LOG_TAG, "paramString=" + strUrl);
        // Needs a live surface: mHolder is null between surfaceDestroyed and the next
        // surfaceCreated, and an open in that window is dropped.
        if (StringUtil.isEmptyString(strUrl) || mHolder == null) {
            return;
        }

        // Any previous MediaPlayer is reset and released before a new one is built, so only one
        // exists at a time.
        handleReleasePlayer();
        if (mbIsHLS) {
            try {
                mstrURL = strUrl;
                if (mSurfaceCreated) {
                    {
                        // Cleared so that only a prepare from this new player lets the 1003 case
                        // start playback.
                        bIsReady = false;
                        mMediaPlayer = new MediaPlayer();
                        mMediaPlayer.setOnVideoSizeChangedListener(this);
                        mMediaPlayer.setOnBufferingUpdateListener(this);
                        mMediaPlayer.setOnPreparedListener(this);
                        mMediaPlayer.setOnInfoListener(this);
                        mMediaPlayer.setOnErrorListener(this);
                        mMediaPlayer.setOnCompletionListener(this);
                        mMediaPlayer.setDataSource(mstrURL);
                        LogEx.d(LOG_TAG, "this.mHolder= " + mHolder);
                        mMediaPlayer.setDisplay(this.mHolder);
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Preparation is asynchronous; onPrepared decides whether to start at once
                        // or wait for the poster time.
                        mMediaPlayer.prepareAsync();
                    }
                }

            } catch (Exception e) {
                // A setup failure takes the same path as a player error, which arms the retry
                // timer.
                onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        } else {
            // This branch prepares and starts at once with no poster wait; its failures go to the
            // CTCIPTVPlayer onError, which shows the default poster and arms no retry.
            mCtciptvPlayer.setProgramURL(strUrl);
            try {
                mCtciptvPlayer.prepare();
                mCtciptvPlayer.start();
            } catch (Exception e) {
                LogEx.e(LOG_TAG, "----------------Exception---------------" + e);
                e.printStackTrace();
                onError(mCtciptvPlayer, -1, 0);
            }
        }

    }

    private void handleReleasePlayer() {
        LogEx.d(LOG_TAG, "handleReleasePlayer ");
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * A start reopens the stream from scratch instead of resuming the current player.
     */
    private void handleStartPlayer() {
        LogEx.d(LOG_TAG, "handleStartPlayer URL is " + mstrURL);
        handleOpenPlayer(mstrURL);
    }

    /**
     * Starts the already prepared player; reached from the 1003 case once the poster time ends.
     */
    private void handleStartPlayerEx() {
        LogEx.d(LOG_TAG, "handleStartPlayer");
        if (mMediaPlayer != null) {
            LogEx.d(LOG_TAG, "URL is " + mstrURL);
            mMediaPlayer.start();
        }
    }

    /**
     * Unlike handleReleasePlayer, this calls stop rather than reset before releasing.
     */
    private void handleStopPlayer() {
        LogEx.d(LOG_TAG, "handleStopPlayer time:" + TimeUtil.getNow());
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            LogEx.d(LOG_TAG, "after StopPlayer time:" + TimeUtil.getNow());
        }
    }

    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    public void openPlayer(String strUrl) {
        if (StringUtil.isEmptyString(strUrl)) {
            LogEx.e(LOG_TAG, "paramString is empty!");
            return;
        }

        LogEx.i(LOG_TAG, "paramString=" + strUrl + ";mbIsHLS=" + mbIsHLS);
        // Pending start, stop and release messages are dropped so they cannot act after this open;
        // mstrURL is updated only when the worker handles MSG_OPEN.
        if (mbIsHLS) {
            Message msg = mHandler.obtainMessage(MSG_OPEN);
            msg.obj = strUrl;
            mHandler.removeMessages(MSG_START);
            mHandler.removeMessages(MSG_STOP);
            mHandler.removeMessages(MSG_RELEASE);
            mHandler.sendMessage(msg);
        } else {
            // Configures and prepares on the caller's thread but does not start; startPlayer does
            // that.
            if (mCtciptvPlayer != null) {
                mCtciptvPlayer.setSurface(mSurfaceView);
                mstrURL = strUrl;
                mCtciptvPlayer.setParams(mileft, mitop, miheigh, miwidth);
                mCtciptvPlayer.setProgramURL(strUrl);
                mCtciptvPlayer.setOnCompletionListener(this);
                mCtciptvPlayer.setOnPreparedListener(this);
                mCtciptvPlayer.prepare();
                LogEx.i(LOG_TAG, "mCtciptvPlayer has start this object" + this);
            }
        }
    }

    public void releasePlayer() {
        if (mbIsHLS) {
            // The last poster is put back over the video with isStop true, so ShowImage does not
            // reopen the stream.
            if (!StringUtil.isEmptyString(mLocalImage)) {
                ShowImage(mLocalImage, true);
            }
            Message msg = mHandler.obtainMessage(MSG_RELEASE);
            // A queued open is dropped so it cannot bring the player back after the release.
            mHandler.removeMessages(MSG_OPEN);
            mHandler.sendMessage(msg);

            // Both timers are cancelled, so neither a pending poster start nor a retry fires
            // afterwards.
            ReleaseTimer();
        } else {
            mCtciptvPlayer.ReleasePlay();
        }
    }

    /**
     * Also reached after a MediaPlayer error, because onError returns false; the listener then
     * sees both an error and a completion.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogEx.e(LOG_TAG, "onCompletion ");

        OnCompleted(mediaPlayer);
        if (mListener != null) {
            mListener.OnCompletion(mediaPlayer);
        }
    }

    public void startPlayer() {
        if (StringUtil.isEmptyString(mstrURL)) {
            LogEx.e(LOG_TAG, "mstrURL is empty!");
            return;
        }

        // The poster is requested again and its timer restarted, unless a load is in flight,
        // before MSG_START reopens mstrURL, so playback again waits mImageTime seconds.
        if (mbIsHLS) {
            SetBitmap(mImageUrl, String.valueOf(mImageTime));
            Message msg = mHandler.obtainMessage(MSG_START);
            mHandler.removeMessages(MSG_STOP);
            mHandler.removeMessages(MSG_RELEASE);
            mHandler.sendMessage(msg);
        } else {
            mCtciptvPlayer.prepare();
            // A zero result counts as success and hides the default poster; any other value goes
            // to onError, which shows it.
            int iHr = mCtciptvPlayer.start();

            LogEx.d(LOG_TAG, "iHr=" + iHr);

            if (iHr != 0) {
                onError(mCtciptvPlayer, iHr, 0);
            } else {
                sendMsg(INT_MSG_CODE_HIDE);
            }
        }
    }

    void OnError() {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogEx.e(LOG_TAG, "player on error: " + what + "/" + extra);
        if (mListener != null) {
            mListener.OnError(mp, what, extra);
        }

        // An earlier pending retry is cancelled so only one reopen is queued; each error pushes
        // the retry mRetryTime ms into the future, 30000 by default.
        if (bNeedRetry) {
            if (timerRetry != null) {
                timerRetry.cancel();
                timerRetry.purge();
                timerRetry = null;
            }
            timerRetry = new Timer();
            timerRetry.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.d(LOG_TAG, "Retry Timer called");
                    Message msg = new Message();
                    msg.what = 2000;
                    mMainHandler.sendMessage(msg);
                }
            }, mRetryTime);

        }

        // Returning false lets MediaPlayer call onCompletion next.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (mListener != null) {
            mListener.OnInfo(mediaPlayer, what, extra);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LogEx.d(LOG_TAG, "onPrepared thread id: " + Thread.currentThread().getId());
        bIsReady = true;
        LogEx.d(LOG_TAG, "bIsTimeUp=" + bIsTimeUp + ",mSurfaceShown="
                + mSurfaceShown);

        // Starts now only if the poster time has passed and the view is visible; otherwise
        // bIsReady stays true and the 1003 case starts the player later. For example, prepared
        // after 1 s with a 3 s poster time, playback begins at about 3 s.
        if (true == bIsTimeUp && mSurfaceShown) {
            mMediaPlayer.start();

            // hide the loading image on the main thread
            Message msg = new Message();
            msg.what = 1001;
            mMainHandler.sendMessage(msg);

            // Cleared so that a later 1003 does not start the player a second time.
            bIsReady = false;
        }

        if (mListener != null) {
            mListener.OnPrepared(mediaPlayer);
        }
    }

    public void stopPlayer() {
        LogEx.e(LOG_TAG, "stopPlayer time " + TimeUtil.getNow());
        if (mbIsHLS) {
            // Same order as releasePlayer: poster first, then a queued stop that drops any pending
            // open, then both timers.
            if (!StringUtil.isEmptyString(mLocalImage)) {
                ShowImage(mLocalImage, true);
            }
            Message msg = mHandler.obtainMessage(MSG_STOP);
            mHandler.removeMessages(MSG_OPEN);
            mHandler.sendMessage(msg);
            ReleaseTimer();
        } else {
            mCtciptvPlayer.stop();
        }
    }

    /**
     * initial media data
     */
    public void initElement() {
        // Creates mHandler as well as the surface; the HLS branches of openPlayer, startPlayer,
        // stopPlayer and releasePlayer use mHandler without checking it.
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setZOrderMediaOverlay(true);
        mSurfaceView.setFocusable(false);
        mSurfaceView.setClickable(false);
        mHolder = mSurfaceView.getHolder();

        mSurfaceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEx.d(LOG_TAG, "VideoElement onClick ");
            }
        });

        // Slot 0 is reserved for the surface, so a placeholder or earlier surface there is
        // replaced.
        if (this.getChildCount() > 0) {
            this.removeViewAt(0);
        }
        this.addView(mSurfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);

        // Player calls run on this worker so that prepare, stop and release stay off the thread
        // that owns mMainHandler.
        mHandlerThread = new HandlerThread("mediaplayer", 1);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                LogEx.d(LOG_TAG, "paramMessage what: " + msg.what + "; video: " + mSurfaceView);
                // Messages that arrive while there is no surface view are ignored.
                if (mSurfaceView == null) {
                    LogEx.e(LOG_TAG, "surfaceview is not created");
                    return false;
                }

                switch (msg.what) {
                    case MSG_OPEN:
                        handleOpenPlayer((String) msg.obj);
                        break;
                    case MSG_START:
                        handleStartPlayer();
                        break;
                    case MSG_RELEASE:
                        handleReleasePlayer();
                        break;
                    case MSG_STOP:
                        handleStopPlayer();
                        break;
                    case MSG_STARTEX:
                        handleStartPlayerEx();
                        break;
                }
                return true;
            }
        });
    }

    void OnCompleted(MediaPlayer mediaPlayer) {
    }

    public void SetOnViewListener(MyVideoViewListener listener) {
        mListener = listener;
    }

    /**
     * The MediaController hooks report a fixed idle state: not playing, no position, duration or
     * buffering, and no pause or seek, while start and seekTo do nothing.
     */
    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    /**
     * {Pause the media player}
     */
    @Override
    public void pause() {
        // Acts only on the MediaPlayer path; a CTCIPTVPlayer is not paused here.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Calls start on the existing player without reopening; does nothing after a stop or release,
     * because both set mMediaPlayer to null.
     */
    public void resume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void seekTo(int arg0) {
    }

    @Override
    public void start() {
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        LogEx.d(LOG_TAG, String.format("onVideoSizeChanged width=%d, height=%d", width, height));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Runs for changes to this view or an ancestor; only the flag changes, so hiding the view
        // does not pause a running player.
        super.onVisibilityChanged(changedView, visibility);

        if (View.GONE == visibility || View.INVISIBLE == visibility) {
            mSurfaceShown = false;
        } else if (visibility == View.VISIBLE) {
            mSurfaceShown = true;
        }
        LogEx.d(LOG_TAG, "onVisibilityChanged " + visibility + ", thread id:" + Thread.currentThread().getId());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogEx.d(LOG_TAG, "surfaceChanged");
        if (m_Callback != null) {
            m_Callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogEx.d(LOG_TAG, "surfaceCreated thread id:" + Thread.currentThread().getId()
                + ", VideoElement.this.getWidth()=" + this.getWidth()
                + ",VideoElement.this.getHeight()="
                + this.getHeight());
        // No player is opened here; the next MSG_OPEN or retry uses this holder.
        mHolder = holder;
        if (m_Callback != null) {
            m_Callback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogEx.d(LOG_TAG, "surfaceDestroyed");
        // Until a new surface arrives, handleOpenPlayer drops every open.
        mHolder = null;
        if (m_Callback != null) {
            m_Callback.surfaceDestroyed(holder);
        }
    }

    /**
     * 隐藏图片
     */
    private void HideImage() {
        // Posted as 1001 when onPrepared starts the player; the image is removed only if visible,
        // and clearing the reference lets ShowImage build a new one.
        LogEx.d(LOG_TAG, "--------------HideImage-----------------");
        // 隐藏图片 显示视频
        if (ivLoading != null && ivLoading.getVisibility() == View.VISIBLE) {
            LogEx.d(LOG_TAG, "time is " + TimeUtil.getNow());
            ivLoading.setVisibility(View.INVISIBLE);
            removeView(ivLoading);
            ivLoading = null;
        } else {
            LogEx.d(LOG_TAG, "ivLoading=" + ivLoading);
        }
    }

    /**
     * 显示图片
     *
     * @param strLocal
     * @param isStop
     */
    private void ShowImage(String strLocal, boolean isStop) {
        LogEx.d(LOG_TAG, "strLocal=" + strLocal
                + ",isStop=" + isStop);
        // Decodes on the calling thread; a path that fails to decode leaves the views unchanged.
        mBitmap = BitmapFactory.decodeFile(strLocal);

        if (mBitmap != null) {
            LogEx.d(LOG_TAG, "mBitmap=" + mBitmap);
            // An existing loading image is kept as it is, so a newer bitmap is not applied while
            // one is already shown.
            if (ivLoading == null) {
                ivLoading = new ImageView(getContext());
                LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                ivLoading.setScaleType(ImageView.ScaleType.FIT_XY);
                // Replacing slot 1 may remove the default poster or a placeholder.
                if (this.getChildCount() > 1) {
                    this.removeViewAt(1);
                }
                this.addView(ivLoading, 1, p);

                ivLoading.setImageBitmap(mBitmap);

                // When the surface was hidden and this is not a stop or release, the surface is
                // made visible and the stream reopened directly on this thread rather than through
                // mHandler.
                if (mSurfaceView != null
                        && mSurfaceView.getVisibility() != View.VISIBLE && !isStop) {
                    mSurfaceView.setVisibility(View.VISIBLE);
                    handleOpenPlayer(mstrURL);
                }

                ivLoading.setVisibility(View.VISIBLE);
            }
        } else {
            LogEx.d(LOG_TAG, "mBitmap=" + mBitmap);
        }
    }

    /**
     * Cancelling and purging drops queued tasks; setting the fields to null lets later calls skip
     * them.
     */
    private void ReleaseTimer() {
        if (timerImage != null) {
            timerImage.cancel();
            timerImage.purge();
            timerImage = null;
        }
        if (timerRetry != null) {
            timerRetry.cancel();
            timerRetry.purge();
            timerRetry = null;
        }
    }

    @Override
    public void onPrepared(CTCIPTVPlayer mp) {
        LogEx.i(LOG_TAG, "------CTCIPTVPlayer  onPrepared-------");
    }

    @Override
    public void onCompletion(CTCIPTVPlayer mp) {
        LogEx.i(LOG_TAG, "------CTCIPTVPlayer  onCompletion-------" + this);
    }

    /**
     * Shows the default poster through mMainHandler; unlike the MediaPlayer path, no retry is
     * armed.
     */
    @Override
    public boolean onError(CTCIPTVPlayer mp, int what, int extra) {
        LogEx.i(LOG_TAG, "------CTCIPTVPlayer  onError what=" + what);
        sendMsg(INT_MSG_CODE_SHOW);
        return false;
    }

    /**
     * Only stored; applied at the next openPlayer on the CTCIPTVPlayer path.
     */
    public void setWidget(int ileft, int itop, int iwidth, int iheight) {
        LogEx.i(LOG_TAG, "ileft=" + ileft + "  itop=" + itop + " iwidth=" + iwidth + " iheight=" + iheight);
        mileft = ileft;
        mitop = itop;
        miwidth = iwidth;
        miheigh = iheight;
    }

    /**
     * Resumes playback as soon as a seek finishes.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Forwards the buffered percentage, 0 to 100, to the listener.
        LogEx.d(LOG_TAG, "onBufferingUpdate: " + percent);
        if (mListener != null) {
            mListener.onBufferingUpdate(mp, percent);
        }

    }

}

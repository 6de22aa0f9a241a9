/*
 * Activity base that plays one stream through Android's MediaPlayer onto a SurfaceView, leaving
 * the UI work (wait dialog, play-state display, bookmarks, next item) to empty hooks that
 * subclasses override. play() stores the path and resume point, initVideoView() registers the
 * surface callback, and surfaceCreated() calls openVideo() while idle, which ends in
 * prepareAsync(). onPrepared() starts playback; the resume seek is then issued from
 * onVideoSizeChanged() or MEDIA_INFO_BUFFERING_END, and onSeekComplete() restarts playback.
 * mCurrentState is shared by every callback and decides which of them act. Errors go either to
 * uninitPlayer() or to playNext(), depending on miVedioType.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.BaseActivity;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.io.IOException;

public class BaseMediaPlayer extends BaseActivity implements
        OnCompletionListener, OnErrorListener, OnInfoListener,
        OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener,
        SurfaceHolder.Callback, OnBufferingUpdateListener {

    /**
     * When this is 2, both uninitPlayer and mHandler finish the activity after teardown;
     * setStopType is the hook that runs before that check in uninitPlayer.
     */
    public int m_iStopType = 0;

    /**
     * Values for the setPlayState hook; every call in this class passes PLAY_STATE_PAUSE once
     * playback is running.
     */
    public static final int PLAY_STATE_PLAY = 1;
    public static final int PLAY_STATE_PAUSE = 2;

    /**
     * Must be assigned before any error path runs, because updateUserMessage dereferences it.
     */
    public Handler hlPlayer;

    private String mstrPath;

    /**
     * Posts what 0 with the code boxed as an Integer in obj: openVideo sends 105 for open
     * failures, and onError sends the MediaPlayer error code.
     */
    public void updateUserMessage(int iErrorCode) {
        Message message = new Message();
        message.what = 0;
        message.obj = iErrorCode;
        hlPlayer.sendMessage(message);
    }

    protected Thread m_threadVolume;

    /**
     * Opens nothing, only records state for openVideo; the break point is in seconds and is stored
     * in milliseconds, e.g. 90 becomes 90000.
     */
    public void play(String strPath, int iBreakPoint) {

        mstrPath = strPath;

        mSeekWhenPrepared = iBreakPoint * 1000;
    }

    /**
     * Set to the seek target whenever a seek is issued, not read back from the player.
     */
    protected int miCurrentPosition;
    /**
     * openVideo resets this to -1 (unknown); it is filled only while the player reports isPlaying
     * and getDuration succeeds.
     */
    protected int miDuration;

    /**
     * 播放状态
     */

    protected static final int STATE_ERROR = -1;

    protected static final int STATE_IDLE = 0;

    protected static final int STATE_PREPARING = 1;

    protected static final int STATE_PREPARED = 2;

    protected static final int STATE_PLAYING = 3;

    protected static final int STATE_PAUSED = 4;

    protected static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * STATE_IDLE is what lets surfaceCreated open a video, and onPrepared and onVideoSizeChanged
     * ignore events while IDLE or ERROR.
     */
    protected int mCurrentState = STATE_IDLE;

    private SurfaceHolder mSurfaceHolder = null;

    protected SurfaceView mPreviewForSW;

    protected MediaPlayer mMediaPlayer = null;

    /**
     * Resume point in milliseconds; zeroed once its seek is issued, so it runs only once per
     * play() call.
     */
    protected int mSeekWhenPrepared;

    /**
     * Used only by onVideoSizeChanged when no resume seek is pending, and zeroed after use.
     */
    protected int mSeekPointAfterSwitch = 0;// 切换窗口后的播放位置

    /**
     * While true, every path that reaches STATE_PLAYING calls pause() right away.
     */
    protected boolean mIsScreenOff = false;

    private Display currDisplay; // 显示屏对象

    private int mVideoWidth;

    private int mVideoHeight;

    protected RelativeLayout m_rlayoutControlSurface;

    /**
     * miVedioType picks the failure path: VEDIO_TYPE_POSITIVE reports the error and tears down,
     * the other values go to playNext.
     */
    protected int VEDIO_TYPE_POSITIVE = 0;

    protected int VEDIO_TYPE_ADB = 1;

    protected int VEDIO_TYPE_ADE = 2;

    protected int miVedioType = VEDIO_TYPE_POSITIVE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setMainPanel() {

    }

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; openVideo stops short of binding a
     * display while it is false.
     */
    protected Boolean mIsCreatedSurface = false;

    /**
     * mPreviewForSW must already be set. Registering this as the holder callback is what later
     * drives openVideo, and the cached display is used for sizing in onVideoSizeChanged.
     */
    protected void initVideoView() {
        mSurfaceHolder = mPreviewForSW.getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        currDisplay = this.getWindowManager().getDefaultDisplay();
    }

    /**
     * Always builds a fresh player: any previous one is released first, and this activity becomes
     * every listener of the new one.
     */
    protected void openVideo() {

        m_rlayoutControlSurface.setVisibility(View.VISIBLE);
        LogEx.d("Player", "--------openVideo start----------");
        showWaitDialog();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = BaseMediaPlayer.STATE_IDLE;
        }

        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            miDuration = -1;
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setDataSource(mstrPath);
            // Without a surface the method returns with the data source set but nothing prepared;
            // mCurrentState is only reset to IDLE if an old player existed, and surfaceCreated
            // reopens only from IDLE.
            if (!mIsCreatedSurface) {
                return;
            }
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);

            // Returns at once; onPrepared arrives later on a callback.
            mMediaPlayer.prepareAsync();
            // 设置播放状态为准备态
            mCurrentState = STATE_PREPARING;
        } catch (IllegalArgumentException ex) {
            LogEx.w("Player", "Unable to open content: " + mstrPath);
            mCurrentState = STATE_ERROR;
            ex.printStackTrace();
            // The three catch blocks are identical; a VEDIO_TYPE_POSITIVE item reports 105 and
            // tears down, while any other type skips to the next item.
            if (VEDIO_TYPE_POSITIVE == miVedioType) {
                updateUserMessage(105);
                uninitPlayer();
            } else {
                playNext();
            }
        } catch (IllegalStateException ex) {
            LogEx.w("Player", "Unable to open content: " + mstrPath);
            mCurrentState = STATE_ERROR;
            ex.printStackTrace();
            if (VEDIO_TYPE_POSITIVE == miVedioType) {
                updateUserMessage(105);
                uninitPlayer();
            } else {
                playNext();
            }
        } catch (IOException ex) {
            LogEx.w("Player", "Unable to open content: " + mstrPath);
            mCurrentState = STATE_ERROR;
            ex.printStackTrace();
            if (VEDIO_TYPE_POSITIVE == miVedioType) {
                updateUserMessage(105);
                uninitPlayer();
            } else {
                playNext();
            }
        }
        LogEx.d("Player", "--------openVideo end----------");
    }

    protected void setVolumeSeekBar() {
        return;
    }

    /**
     * 当UI改变的时候
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Rebinds the stored holder to the current player on every size or format change.
        LogEx.i("Surface Change:::", "---Width---:" + width + "---height--:"
                + height);
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
    }

    /**
     * UI创建
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogEx.d("Player", "surfaceCreated called");
        mIsCreatedSurface = true;

        // The IDLE check keeps a surface that is recreated mid-playback from reopening the stream.
        if (mCurrentState == STATE_IDLE) {
            openVideo();
        }
    }

    /**
     * 当UI销毁的时候
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogEx.d("Surface Destory:::", "surfaceDestroyed called");
        // Only the flag is cleared; the player keeps its display binding.
        mIsCreatedSurface = false;
    }

    /**
     * 当VedioSize改变的时候，异步操作
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer player, int iWidth, int iHeight) {
        // Drops late callbacks after an error or teardown.
        if (mMediaPlayer == null || mCurrentState == STATE_ERROR
                || mCurrentState == STATE_IDLE) {
            return;
        }

        LogEx.d("Video Size Change", "onVideoSizeChanged called");
        mVideoWidth = iWidth;
        mVideoHeight = iHeight;
        LogEx.d("Player", "vedio:" + mVideoWidth + "*" + mVideoHeight + "; box:"
                + currDisplay.getWidth() + "*" + currDisplay.getHeight());
        // A zero width report skips sizing and the seek/start handling.
        if (iWidth > 0) {

            // 在不改变视频比例的情况下,取出视频和屏幕相似比例最大的那一边
            // 作为缩放依据,并重新设置mPreviewForSW的大小
            if (!ClientSwithConfig.isPlayFullScreen()) {
                // Dividing both sides by the larger ratio makes that side fill the display while
                // keeping the aspect ratio, e.g. 640x480 on 1920x1080: ratios 0.333 and 0.444, so
                // 1440x1080, left margin 240, top margin 0.
                float wRatio = mVideoWidth / (float) currDisplay.getWidth();
                float hRatio = mVideoHeight / (float) currDisplay.getHeight();
                float ratio = Math.max(wRatio, hRatio);
                mVideoWidth = (int) Math.ceil(mVideoWidth / ratio);
                mVideoHeight = (int) Math.ceil(mVideoHeight / ratio);
                LogEx.d("Player", "vedio:" + mVideoWidth + "*" + mVideoHeight);
                // 设置那一边居中显示
                int left = (currDisplay.getWidth() - mVideoWidth) / 2;
                int top = (currDisplay.getHeight() - mVideoHeight) / 2;
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        mVideoWidth, mVideoHeight);
                rlp.setMargins(left, top, left, top);
                mPreviewForSW.setLayoutParams(rlp);
            }

            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                try {
                    miDuration = mMediaPlayer.getDuration();
                    LogEx.d("Player", "miDuration:  " + miDuration);
                } catch (Exception e) {
                    LogEx.w("Player", "getDuration faild");
                }
            }

            LogEx.d("Player", "mSeekWhenPrepared: " + mSeekWhenPrepared);
            // A pending resume point pauses and then seeks, and onSeekComplete restarts playback;
            // a switch point seeks without pausing; with neither, playback is marked as running
            // here.
            if (player.isPlaying() && mSeekWhenPrepared > 0) {
                player.pause();
                player.seekTo(mSeekWhenPrepared);
                miCurrentPosition = mSeekWhenPrepared;
                mSeekWhenPrepared = 0;
            } else if (mSeekPointAfterSwitch > 0) {
                player.seekTo(mSeekPointAfterSwitch);
                miCurrentPosition = mSeekPointAfterSwitch;
                mSeekPointAfterSwitch = 0;
            } else {
                dismissWaitDialog();
                // 设置播放状态为播放
                mCurrentState = STATE_PLAYING;
                setPlayState(PLAY_STATE_PAUSE);
                onShowPlayProgress();
                if (mIsScreenOff) {
                    pause();
                }
            }
        }
    }

    /**
     * Seek操作完成之后的事件
     */
    @Override
    public void onSeekComplete(MediaPlayer player) {
        // Every seek ends here, so playback always restarts after a seek even when it was paused
        // beforehand.
        LogEx.d("Seek Completion", "onSeekComplete called");
        player.start();
        dismissWaitDialog();
        // 设置播放状态为播放
        mCurrentState = STATE_PLAYING;
        setPlayState(PLAY_STATE_PAUSE);
        onShowPlayProgress();
        if (mIsScreenOff) {
            pause();
        }
    }

    protected void onShowPlayProgress() {

    }

    /**
     * 当视频准备完成之后的事件,异步操作 状态为准备态
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        LogEx.d("Player", "onPrepared called");

        // Ignores a prepare that completes after an error or teardown.
        if (STATE_ERROR == mCurrentState || mCurrentState == STATE_IDLE) {
            return;
        }

        // Does not downgrade a state that is already PLAYING.
        if (STATE_PLAYING != mCurrentState) {
            mCurrentState = STATE_PREPARED;
        }
        player.start();
    }

    /**
     * 播放过程中有提示信息的时候调用
     */
    @Override
    public boolean onInfo(MediaPlayer player, int whatInfo, int extra) {
        LogEx.d("Player", "onInfo called");
        switch (whatInfo) {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                LogEx.i("Player", "MEDIA_INFO_BAD_INTERLEAVING");
                break;

            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                LogEx.i("Player", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogEx.i("Player", "MEDIA_INFO_BUFFERING_START");
                break;

            // Repeats the resume logic of onVideoSizeChanged, without the switch-point branch, so
            // the resume seek still happens if buffering ends before a usable size report.
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogEx.i("Player", "MEDIA_INFO_BUFFERING_END");
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    try {
                        miDuration = mMediaPlayer.getDuration();
                        LogEx.d("Player", "miDuration:  " + miDuration);
                    } catch (Exception e) {
                        LogEx.w("Player", "getDuration faild");
                    }
                }
                LogEx.d("Player", "mSeekWhenPrepared: " + mSeekWhenPrepared);
                // Reads mMediaPlayer without the null check used just above.
                if (mMediaPlayer.isPlaying() && mSeekWhenPrepared > 0) {
                    player.pause();
                    player.seekTo(mSeekWhenPrepared);
                    miCurrentPosition = mSeekWhenPrepared;
                    mSeekWhenPrepared = 0;
                } else {
                    dismissWaitDialog();
                    // 设置播放状态为播放
                    mCurrentState = STATE_PLAYING;
                    setPlayState(PLAY_STATE_PAUSE);
                    onShowPlayProgress();
                    if (mIsScreenOff) {
                        pause();
                    }
                }
                break;

            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogEx.i("Player", "MEDIA_INFO_METADATA_UPDATE");
                break;

            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogEx.i("Player", "MEDIA_INFO_NOT_SEEKABLE");
                break;

            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                LogEx.i("Player", "MEDIA_INFO_UNKNOWN");
                break;

            default:
                break;
        }
        // false leaves the info unhandled as far as MediaPlayer is concerned.
        return false;
    }

    protected void setStopType() {

    }

    protected int BookMarkOperation() {
        return 0;
    }


    /**
     * 当播放过程中发生错误的时候
     */
    @Override
    public boolean onError(MediaPlayer player, int whatError, int extra) {
        // The ERROR state set below makes onPrepared and onVideoSizeChanged ignore any later
        // events from this player.
        LogEx.w("Play Error:::", "onError called");
        LogEx.w("Play Error:::", "ErrorCode： " + whatError + ";  extra: " + extra);
        // 设置播放状态为错态
        mCurrentState = STATE_ERROR;

        switch (whatError) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                LogEx.w("Play Error:::",
                        "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;

            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                LogEx.w("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
                break;

            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                LogEx.w("Play Error:::", "MEDIA_ERROR_UNKNOWN");
                break;
            default:
                LogEx.w("Play Error:::", "ErrorCode： " + whatError + ";  extra: "
                        + extra);
        }

        LogEx.d("Player", "uninitPlayer called");
        if (VEDIO_TYPE_POSITIVE == miVedioType) {
            updateUserMessage(whatError);
            uninitPlayer();
        } else {
            playNext();
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    /**
     * 播放完成的时候
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        // Completion always moves to playNext, whatever miVedioType is.
        LogEx.d("Play Over:::", "onCompletion called");
        // 状态变成 完成态
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        LogEx.d("Player", "uninitPlayer called");
        playNext();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogEx.d("Player", "onBufferingUpdate called");
        LogEx.i("ClientConst.MODULE_NAME_PLAYER", "Buffer percent:"
                + String.valueOf(percent));
    }

    protected boolean mbPlayState = true;

    protected boolean mbIsStop = false;

    // 轻量级退出播放器
    public void uninitPlayerLight() {
        dismissWaitDialog();
        releaseResource();
        m_rlayoutControlSurface.setVisibility(View.INVISIBLE);
        mbPlayState = false;
        LogEx.d("Player", "mbPlayState:" + mbPlayState);
        mCurrentState = STATE_IDLE;

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
    }

    /**
     * 动态释放资源，销毁播放器，界面(播放模式)
     */
    public boolean uninitPlayer() {
        dismissWaitDialog();
        switchToSmallSreen();
        setStopType();
        LogEx.d("Player", "BookMarkOperation");
        BookMarkOperation();
        LogEx.d("Player", "saveVolum");
        saveVolumBright();

        releaseResource();
        onPlayerClosed();
        m_rlayoutControlSurface.setVisibility(View.INVISIBLE);
        mbPlayState = false;
        LogEx.d("Player", "mbPlayState:" + mbPlayState);

        mCurrentState = STATE_IDLE;

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;

        if (2 == m_iStopType) {
            finish();
        }
        LogEx.d("Player", "uninitPlayer end");
        return true;
    }

    protected void saveVolumBright() {

    }

    public int onPlayerClosed() {
        return 0;
    }

    protected void playNext() {

    }

    public boolean getPlayState() {
        return mbPlayState;
    }

    protected void setPlayState(int iPlayState) {

    }

    /*
     * 切换小屏
     */
    protected void switchToSmallSreen() {

    }

    /*
     * 释放资源
     */
    protected void releaseResource() {

    }

    protected boolean bIsHide(MotionEvent event) {
        return false;
    }

    protected void showWaitDialog() {

    }

    protected void showWaitDialogCom(int iMessageID) {

    }

    protected void dismissWaitDialog() {

    }

    /**
     * True only with a player in PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED.
     */
    protected boolean isInPlaybackState() {
        if (mMediaPlayer == null || mCurrentState == STATE_ERROR
                || mCurrentState == STATE_IDLE || mCurrentState == STATE_PREPARING) {
            return false;
        }
        return true;
    }

    // 提供外部业务接口,用于暂停播放
    protected void pause() {

    }

    /**
     * Releases the player without nulling the field; onDestroy and mHandler clear it afterwards.
     */
    public void stopPlayBack() {
        mCurrentState = STATE_IDLE;

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    /**
     * run() releases the player off the calling thread, then posts what 0 so that mHandler
     * finishes the UI teardown on the handler's thread.
     */
    public class MediaPlayerReleaseThread extends Thread {
        protected MediaPlayer mediaPlayer = null;

        public MediaPlayerReleaseThread(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public void run() {
            LogEx.d("Player", "stopPlayBack");
            stopPlayBack();
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity; case
     * 0 repeats the tail of uninitPlayer after a background release.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onPlayerClosed();
                    m_rlayoutControlSurface.setVisibility(View.INVISIBLE);
                    mbPlayState = false;
                    LogEx.d("Player", "mbPlayState:" + mbPlayState);

                    mMediaPlayer = null;

                    if (2 == m_iStopType) {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        LogEx.d("Player", "onStop() is called");
        // Only records the stop; the player is left running until onPause or onDestroy act.
        mbIsStop = true;
        super.onStop();
    }

    @Override
    protected void onPause() {
        LogEx.d("Player", "onPause() is called");
        // Delegates to the pause hook, which is empty here.
        pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LogEx.d("Player", "onDestroy() is called");

        // Releases the player if one still exists when the activity is destroyed.
        if (null != mMediaPlayer) {
            stopPlayBack();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}

/*
 * Plays a media path through an Android MediaPlayer onto a SurfaceView, and turns the player's
 * callbacks into a small state machine kept in mCurrentState. play() only stores the path and
 * start offset. initVideoView registers the surface callback, and surfaceCreated then calls
 * openVideo, which builds a new player and starts asynchronous preparation. onPrepared starts
 * playback; onVideoSizeChanged or the buffering-end info then performs any pending seek, and
 * onSeekComplete resumes and marks the player as playing. Failures either close the player through
 * uninitPlayer or move on through playNext, depending on miVedioType, and the empty protected
 * methods are hooks for subclasses.
 */
package com.talletia.iptvclient.android.baseclient.playerfragment;

import android.app.Activity;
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
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;

import java.io.IOException;

public class BaseMediaPlayerFragment extends BasePlayerFragment implements
        OnCompletionListener, OnErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener,
        OnVideoSizeChangedListener, SurfaceHolder.Callback, OnBufferingUpdateListener
{
    
    /** 停止类型，2：停止 */
    public int m_iStopType = 0;
    
    /**
     * Value handed to setPlayState; each place in this class that marks playback as running passes
     * PLAY_STATE_PAUSE.
     */
    public static final int PLAY_STATE_PLAY = 1;
    
    public static final int PLAY_STATE_PAUSE = 2;
    
    /**
     * Lifecycle states held in mCurrentState; onPrepared and onVideoSizeChanged ignore events
     * while in ERROR or IDLE, and isInPlaybackState also excludes PREPARING.
     */
    protected static final int STATE_ERROR = -1;
    
    protected static final int STATE_IDLE = 0;
    
    protected static final int STATE_PREPARING = 1;
    
    protected static final int STATE_PREPARED = 2;
    
    protected static final int STATE_PLAYING = 3;
    
    protected static final int STATE_PAUSED = 4;
    
    protected static final int STATE_PLAYBACK_COMPLETED = 5;
    
    /**
     * Every close path sets this back to IDLE, so late callbacks from a released player fall
     * through the guards in onPrepared and onVideoSizeChanged; surfaceCreated also only opens a
     * video from IDLE.
     */
    protected int mCurrentState = STATE_IDLE;
    
    /**
     * Path given to play() and passed unchanged to setDataSource by openVideo.
     */
    private String mstrPath;
    
    /**SurfaceHolder 设置*/
    private SurfaceHolder mSurfaceHolder = null;

    /** 视频长、宽 */
    private int mVideoWidth;
    /**
     * Last video size reported by onVideoSizeChanged; it is only logged here.
     */
    private int mVideoHeight;
    
    /**
     * openVideo releases the previous instance and builds a new one on each call; the close paths
     * release it and set it to null.
     */
    protected MediaPlayer mMediaPlayer = null;
    
   
    /** Video跳点 */
    protected int mSeekWhenPrepared;
    
    /**
     * Seek target in milliseconds, used by onVideoSizeChanged only when no start offset is pending
     * and reset to 0 after one use; nothing in this class assigns a non-zero value.
     */
    protected int mSeekPointAfterSwitch = 0;
    
    /**
     * Owning activity, cast in onAttach; initVideoView reads its window manager.
     */
    protected MainFragmentBaseActivity mActivity;
    
    /**
     * Surface the video is drawn on; it must be assigned before initVideoView, which takes its
     * holder.
     */
    protected SurfaceView mPreviewForSW;
    /**
     * Layer shown by openVideo and hidden by every close path; it must be non-null before
     * openVideo runs.
     */
    protected RelativeLayout m_rlayoutControlSurface;
    /**
     * Duration in milliseconds; openVideo resets it to -1, and it is filled in only once the
     * player reports that it is playing.
     */
    protected int miDuration;//总的视频时长
    /**
     * Set to the seek target, in milliseconds, whenever a seek is issued.
     */
    protected int miCurrentPosition;  //当前播放位置
    protected Bundle mBundle;
    
    /**Home键，界面消失*/
    protected boolean mIsScreenOff = false;
    
    /**
     * Kind of item being played: only VEDIO_TYPE_POSITIVE reports errors to the user and closes
     * the player, while the other types go on to playNext after any failure.
     */
    protected int VEDIO_TYPE_POSITIVE = 0;
    protected int VEDIO_TYPE_ADB = 1;
    protected int VEDIO_TYPE_ADE = 2;
    protected int miVedioType = VEDIO_TYPE_POSITIVE;
    
    protected Thread m_threadVolume;
    
    /**Determine Whether the surface has been created*/
    protected Boolean mIsCreatedSurface = false;
    
    /**
     * Default display, read only for the size log in onVideoSizeChanged.
     */
    private Display currDisplay;
    /** 播放状态 true：播放；false：停止 */
    protected boolean mbPlayState = true;
    
    /** 是否已调用onStop() */
    protected boolean mbIsStop = false;
    
    @Override
    public void onAttach(Activity activity)
    {
        // The host must be a MainFragmentBaseActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (MainFragmentBaseActivity)getActivity();
        super.onAttach(activity);
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
    }

    /**
     * 设置状态显示提示
     * 
     * @param aiErrorCode
     */
    public void updateUserMessage(int aiErrorCode){
        // Posts the code to hlPlayer as message 0 with the code in obj, so the owner must assign
        // hlPlayer before any error occurs; openVideo passes 105 for open failures and onError
        // passes the player's error code.
        Message message = new Message();
        message.what = 0;
        message.obj = aiErrorCode;
        hlPlayer.sendMessage(message);
    }
    
    public void setBundle(Bundle b)
    {
        mBundle = b;
    }
    
    /**播放VOD
     * @param strPath
     * @param iBreadkPoint  跳点(s)
     */
    public void play(String strPath, int iBreadkPoint) {
    	
         // Only stores the request; playback begins when openVideo runs, normally from
         // surfaceCreated. A break point of 90 seconds becomes mSeekWhenPrepared = 90000 ms.
         mstrPath = strPath;
         mSeekWhenPrepared = iBreadkPoint*1000; //转换成ms	
    }
    
    /**
     * 设置Video Player
     */
    protected void initVideoView() {
        // Registering this fragment as the holder callback is what later leads to openVideo
        // through surfaceCreated.
        mSurfaceHolder = mPreviewForSW.getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        currDisplay = mActivity.getWindowManager().getDefaultDisplay();
    }
    
    /**
     * 播放VOD
     */
    protected void openVideo() {
    	
        // Each call shows the control layer and the wait dialog, then discards any previous player
        // so that only one instance is alive.
        m_rlayoutControlSurface.setVisibility(View.VISIBLE);
        
        LogEx.d("Player", "--------openVideo start----------");
        showWaitDialog();
        if (mMediaPlayer != null)
        {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
        }

        // 尝试构造MediaPlayer对象并且设置相应参数
        try
        {
            // 新建播放器对像
            mMediaPlayer = new MediaPlayer();

            // 设置监听回调方法
            // 给MediaPlayer注册一个到达流末端时执行的回调接口
            mMediaPlayer.setOnCompletionListener(this);
            // 播放错误回调
            mMediaPlayer.setOnErrorListener(this);
            // 警告回调
            mMediaPlayer.setOnInfoListener(this);
            // 准备就绪回调
            mMediaPlayer.setOnPreparedListener(this);
            // 跳转回调
            mMediaPlayer.setOnSeekCompleteListener(this);
            // 视频大小变化回调
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            // 视频缓存百分比回调
            miDuration = -1;
            mMediaPlayer.setOnBufferingUpdateListener(this);
            
            //设置播放地址
            mMediaPlayer.setDataSource(mstrPath);

            // Without a surface, the new player keeps its data source but is never prepared, and
            // mCurrentState is not advanced; if it is IDLE, the next surfaceCreated calls
            // openVideo again and rebuilds the player from scratch.
            if (!mIsCreatedSurface)
            {
                return;
            }
            
            // 关联surface和视频播放的输出
            mMediaPlayer.setDisplay(mSurfaceHolder);
            // 音频流类型设置
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 播放过程中保持屏幕常亮
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // 异步准备视频以供播放的接口，执行结果（成功/失败）将会以消息的形式给回调监听者
            mMediaPlayer.prepareAsync();
            
            // 设置播放状态：初始化
            mCurrentState = STATE_PREPARING;
        }
        // 当指定数据源为 null 或不是有效的 URL 时，将抛出 IllegalArgumentException，而不是IllegalStateException
        catch (IllegalArgumentException ex)
        {
            // All three catch blocks recover the same way: they mark ERROR, then either report
            // code 105 and close for the main video type or try the next item.
            LogEx.w("Player",
                    "Unable to open content: " + mstrPath);
            // 尝试构造MediaPlayer对象时，播放状态为错误
            mCurrentState = STATE_ERROR;
            ex.printStackTrace();
            if (VEDIO_TYPE_POSITIVE == miVedioType)
            {
                updateUserMessage(105);
                uninitPlayer();
            }
            else
            {
                playNext();
            }
        }
        // 当前状态不对的时候，调用任何方法都将抛出此异常，如有些方法需要在 Initialized状态被调用，有些方法要求在Prepared状态被调用。
        catch (IllegalStateException ex)
        {
            LogEx.w("Player",
                    "Unable to open content: " + mstrPath);
            mCurrentState = STATE_ERROR;
            ex.printStackTrace();
            if (VEDIO_TYPE_POSITIVE == miVedioType)
            {
                updateUserMessage(105);          
                uninitPlayer();
            }
            else
            {
                playNext();
            }
        }
        // 此异常可能将由 setDataSource(String) 以及prepare() 或 prepareAsync()抛出
        catch (IOException ex)
        {
            LogEx.w("Player",
                    "Unable to open content: " + mstrPath);
            mCurrentState = STATE_ERROR;
            ex.printStackTrace();
            if (VEDIO_TYPE_POSITIVE == miVedioType)
            {

                updateUserMessage(105);               
                uninitPlayer();
            }
            else
            {
                playNext();
            }
        }
		// This end log is also reached after a caught failure, but not after the early return when
		// no surface exists.
		LogEx.d("Player", "--------openVideo end----------");
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder
     * , int, int, int)
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height)
    {
        LogEx.i("Surface Change:::", "---Width---:" + width + "---height--:" + height);
        // Rebinds the player to the holder after a surface change; before openVideo has run there
        // is no player to bind.
        if (mMediaPlayer != null)
        {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder
     * )
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        LogEx.d("Player", "surfaceCreated called");
        mIsCreatedSurface = true;
        // Guarding on IDLE means a surface recreated during preparation or playback does not
        // restart the video.
        if (mCurrentState == STATE_IDLE)
        {
        	openVideo();
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder
     * )
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        LogEx.d("Surface Destory:::", "surfaceDestroyed called");
        // Only the flag is cleared; the player is not released here, and the next openVideo uses
        // the flag to decide whether to prepare.
        mIsCreatedSurface = false;
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.media.MediaPlayer.OnVideoSizeChangedListener#onVideoSizeChanged(
     * android.media.MediaPlayer, int, int)
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer player, int iWidth, int iHeight)
    {
        // -------------------------------------------------------------------
        if (null == mMediaPlayer
                || STATE_ERROR == mCurrentState
                || STATE_IDLE == mCurrentState)
            return;
        // -------------------------------------------------------------------
        
        LogEx.d("Video Size Change", "onVideoSizeChanged called");
        mVideoWidth = iWidth;
        mVideoHeight = iHeight;
        LogEx.d("Player", "vedio:" + mVideoWidth + "*" + mVideoHeight + "; "
                + "box:" + currDisplay.getWidth() + "*" + currDisplay.getHeight());
        // MediaPlayer reports a width of 0 when there is no video or the size is not yet known,
        // and nothing happens in that case.
        if (iWidth > 0)
        {
            
            // The duration is read only while playing; a failure is logged, and miDuration keeps
            // its previous value (-1 right after openVideo).
            if (null != mMediaPlayer && mMediaPlayer.isPlaying())
            {
                try
                {
                    // 获取总的视频时长
                    miDuration = mMediaPlayer.getDuration();
                    
                    LogEx.d("Player", "miDuration:  " + miDuration);
                }
                catch (Exception e)
                {
                    LogEx.w("Player", "getDuration faild");
                }
            }
            
            LogEx.d("Player", "mSeekWhenPrepared: " + mSeekWhenPrepared);
            // 判断跳点
            if (player.isPlaying() && mSeekWhenPrepared > 0)
            {
                player.pause();
                player.seekTo(mSeekWhenPrepared);
                miCurrentPosition = mSeekWhenPrepared;
                mSeekWhenPrepared = 0;
            }
            else if (mSeekPointAfterSwitch > 0)
            {
                // This seek does not pause first; onSeekComplete still calls start and marks the
                // running state.
                player.seekTo(mSeekPointAfterSwitch);
                miCurrentPosition = mSeekPointAfterSwitch;
                mSeekPointAfterSwitch = 0;
            }
            else
            {
                // No seek is pending, so playback is treated as running now; when a seek was
                // issued, the same steps happen later in onSeekComplete.
                dismissWaitDialog();
                mCurrentState = STATE_PLAYING;
                setPlayState(PLAY_STATE_PAUSE);
                onShowPlayProgress();
                
                // 若锁屏状态下，再锁屏后会重走onVideoSizeChanged()，播放器会继续播放，所以必须要暂停
                if (mIsScreenOff)
                {
                    pause();
                }
            }
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.media.MediaPlayer.OnSeekCompleteListener#onSeekComplete(android
     * .media.MediaPlayer)
     */
    @Override
    public void onSeekComplete(MediaPlayer player)
    {
        LogEx.d("Seek Completion", "onSeekComplete called");
        // Every completed seek resumes playback and repeats the running-state steps, including the
        // screen-off pause.
        player.start();
        dismissWaitDialog();
        mCurrentState = STATE_PLAYING;
        setPlayState(PLAY_STATE_PAUSE);
        onShowPlayProgress();
        if (mIsScreenOff)// 若锁屏状态下，再锁屏后会重走onVideoSizeChanged，播放器会继续播放，所以必须要暂停
        {
            pause();
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.media.MediaPlayer.OnPreparedListener#onPrepared(android.media.
     * MediaPlayer)
     */
    @Override
    public void onPrepared(MediaPlayer player)
    {
        LogEx.d("Player", "onPrepared called");
        // A prepare that finishes after the player was closed or failed is ignored, and an
        // existing PLAYING state is not lowered to PREPARED.
        if (STATE_ERROR == mCurrentState
                || STATE_IDLE == mCurrentState)
        {            
            return;
        }
        
        // 播放状态赋值
        if(STATE_PLAYING != mCurrentState)
        {
            mCurrentState = STATE_PREPARED;
        }
        
        // Starting here makes isPlaying() true for the later size-change and buffering-end
        // callbacks, whose seek logic depends on it.
        player.start();
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.media.MediaPlayer.OnInfoListener#onInfo(android.media.MediaPlayer
     * , int, int)
     */
    @Override
    public boolean onInfo(MediaPlayer player, int whatInfo, int extra)
    {
        LogEx.d("Player", "onInfo called");
        switch (whatInfo)
        {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                LogEx.i("Player", "MEDIA_INFO_BAD_INTERLEAVING");
                break;
            
            // Repeats the start-offset branch of onVideoSizeChanged for streams that report the
            // end of buffering, without the mSeekPointAfterSwitch case; whichever callback runs
            // first consumes mSeekWhenPrepared.
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogEx.i("Player", "MEDIA_INFO_BUFFERING_END");
                if (null != mMediaPlayer && mMediaPlayer.isPlaying())
                {
                    try
                    {
                        // 获取总的视频时长
                        miDuration = mMediaPlayer.getDuration();
                        LogEx.d("Player", "miDuration:  " + miDuration);
                    }
                    catch (Exception e)
                    {
                        LogEx.w("Player", "getDuration faild");
                    }
                }
                // 判断跳点
                LogEx.d("Player", "mSeekWhenPrepared: " + mSeekWhenPrepared);
                if (mMediaPlayer.isPlaying() && mSeekWhenPrepared > 0)
                {
                    player.pause();
                    player.seekTo(mSeekWhenPrepared);
                    miCurrentPosition = mSeekWhenPrepared;
                    mSeekWhenPrepared = 0;
                }
                else
                {
                    dismissWaitDialog();
                    mCurrentState = STATE_PLAYING;
                    setPlayState(PLAY_STATE_PAUSE);
                    onShowPlayProgress();
                    // 若锁屏状态下，再锁屏后会重走onVideoSizeChanged()，播放器会继续播放，所以必须要暂停
                    if (mIsScreenOff)
                    {
                        pause();
                    }
                }

                break;
            
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogEx.i("Player", "MEDIA_INFO_BUFFERING_START");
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
            
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                LogEx.i("Player", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
            
        }
        // Returning false reports the info as not handled; playback itself is not changed.
        return false;
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.media.MediaPlayer.OnErrorListener#onError(android.media.MediaPlayer
     * , int, int)
     */
    @Override
    public boolean onError(MediaPlayer player, int whatError, int extra)
    {
        LogEx.w("Play Error:::", "onError called");
        LogEx.w("Play Error:::", "ErrorCode： " + whatError + ";  extra: " + extra);
        // Setting ERROR first makes onPrepared and onVideoSizeChanged ignore anything the failed
        // player still reports.
        mCurrentState = STATE_ERROR;
        switch (whatError)
        {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                LogEx.w("Play Error:::", "MEDIA_ERROR_UNKNOWN");
                break;
            
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                LogEx.w("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
                break;
            
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                LogEx.w("Play Error:::", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            
            default:
                LogEx.w("Play Error:::", "ErrorCode： " + whatError + ";  extra: " + extra);
                break;
        }
        LogEx.d("Player", "uninitPlayer called");
        
        // The main video type shows the player's error code and closes; other types move on to the
        // next item.
        if (VEDIO_TYPE_POSITIVE == miVedioType)
        {
            updateUserMessage(whatError);
            uninitPlayer();
        }
        else
        {
            playNext();
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media
     * .MediaPlayer)
     */
    @Override
    public void onCompletion(MediaPlayer player)
    {
        LogEx.d("Play Over:::", "onCompletion called");
        // Completion always hands over to playNext, whatever miVedioType is, and any closing is
        // left to that hook.
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        LogEx.d("Player", "uninitPlayer called");
        playNext();
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * android.media.MediaPlayer.OnBufferingUpdateListener#onBufferingUpdate(
     * android.media.MediaPlayer, int)
     */
    public void onBufferingUpdate(MediaPlayer mp, int percent)
    {
        LogEx.d("Player", "onBufferingUpdate called");
        LogEx.i("ClientConst.MODULE_NAME_PLAYER", "Buffer percent:"
                + String.valueOf(percent));
    }
    
    /**
     * 退出播放器
     */
    public void uinitPlayerLight()
    {
        // A lighter close than uninitPlayer: it skips the small-screen switch, stop type,
        // bookmark, onPlayerClosed and the target-fragment result, and only releases the player
        // and resets state.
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
     * 退出播放器
     * 
     * @return boolean
     */
    public boolean uninitPlayer()
    {

        dismissWaitDialog();
        // The hooks and BookMarkOperation run while mMediaPlayer is still alive, before it is
        // released further down.
        switchToSmallSreen();
        setStopType();
        LogEx.d("Player", "BookMarkOperation");
        BookMarkOperation();
        LogEx.d("Player", "saveVolum");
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
        
        // A stop type of 2 sends request code 20 with result 0 to the target fragment, which must
        // then have been set.
        if(2 == m_iStopType)
        {
            getTargetFragment().onActivityResult(20, 0, null);
        }  


        LogEx.d("Player", "uninitPlayer end");
        // Always returns true.
        return true;
    }

    public boolean getPlayState()
    {
        return mbPlayState;
    }

    // 设置Fragment对前台事件分发的消息对象  Handler
    public Handler hlPlayer;
    
    /**
     * Calls stopPlayBack on a worker thread, then posts message 0 so that mHandler finishes the
     * close on its own thread.
     */
    public class MediaPlayerReleaseThread extends Thread{
        
        protected MediaPlayer mediaPlayer = null;
        
        public MediaPlayerReleaseThread(MediaPlayer aMediaPlayer) {
            mediaPlayer = aMediaPlayer;
        }
        
        @Override
        public void run()
        {
            LogEx.d("Player", "stopPlayBack");
            stopPlayBack();
            
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
            
        }
           
    }
    
    /**
     * Created without a Looper, so it runs on the thread that built the fragment. Message 0
     * completes a close started by MediaPlayerReleaseThread: it calls onPlayerClosed, hides the
     * control layer and drops the player reference.
     */
    public Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    
                    onPlayerClosed();

                    // 隐藏控制surface
                    m_rlayoutControlSurface.setVisibility(View.INVISIBLE);
                    
                    mbPlayState = false;
                    LogEx.d("Player", "mbPlayState:" + mbPlayState);
                    mMediaPlayer = null;
                    if(2 == m_iStopType)
                    {
                    } 
                    break;
                    
                default:
                    break;
            }
        }
    
    };
    /**
     * 设置播放器的停止类型
     * 
     */
    protected void setStopType(){
    }
    /**
     * 设置播放状态
     * 
     * @param aiState
     */
    protected void setPlayState(int aiState) {
    }
    
    /**
     * 
     * 检测播放器是否处于可播放状态
     * 
     * @return true 处于播放状态，或暂停状态，或播放完毕状态
     */
    protected boolean isInPlaybackState() {

        // True once the player is prepared, including while playing, paused or completed; false
        // with no player, or while idle, preparing or after an error.
        return (mMediaPlayer != null && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING);
    }
    
    
    /**
     * Empty here; onVideoSizeChanged, onSeekComplete and onInfo call this hook to keep the video
     * paused while the screen is off, and onPause calls it too.
     */
    protected void pause() {

    }
    
    /**
     * 
     * 停止并释放播放器
     */
    public void stopPlayBack() {

        // Releases the player but keeps the reference; callers such as onDestroy and mHandler set
        // mMediaPlayer to null themselves.
        mCurrentState = STATE_IDLE;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override  
    public void onStop()  {
        
        LogEx.d("Player", "onStop() is called");
        // Records that onStop ran; nothing in this class reads it.
        mbIsStop = true;
        
        super.onStop();
    }
    
    @Override  
    public void onPause() {
        
    	LogEx.d("Player", "onPause() is called");
        // Pausing is delegated to the pause hook before the framework pause.
        pause();
        super.onPause();
    }

    @Override  
    public void onDestroy()  {
        
        LogEx.d("Player", "onDestroy() is called");
        // The bookmark is saved and the player released only if a player still exists, so a player
        // already closed through uninitPlayer gets no second bookmark.
        if(null != mMediaPlayer){
            BookMarkOperation();
            stopPlayBack();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
    
    protected void saveVolumBright(){
        
    }
    
    
    protected void setVolumeSeekBar(){
        
    }
    
    /**
     * 播放器初始化
     *
     */
    protected void setMainPanel(){
        
    }
    
    /**
     * 更新播放进度
     *
     */
    protected void onShowPlayProgress(){
        
    }
    
    protected void showWaitDialog(){
        
    }
    
    protected void showWaitDialogCom(int iMessageID){
        
    }
    
    /**
     * Hook to hide the wait dialog that openVideo shows; it is called once playback runs and on
     * every close.
     */
    protected void dismissWaitDialog(){
        
    }
    
    protected void switchToSmallSreen(){
        
    }
    
    
    /**
     * Hook for saving the play position, called from uninitPlayer and onDestroy while the player
     * still exists; it returns 0 here.
     */
    protected int BookMarkOperation(){
        return 0;
    }
    
    /**
     * Hook called when the player closes, from uninitPlayer and from mHandler.
     */
    public int onPlayerClosed()
    {
        return 0;
        
    }
    
    /**
     * Hook called by both close paths before the player is released.
     */
    protected void releaseResource(){
        

    }
    
    protected boolean bIsHide(MotionEvent event)
    {
        return false;
        
    }
    
    /**
     * Hook called on completion and, for the other video types, after any failure; it is empty
     * here, so nothing follows.
     */
    protected void playNext(){
 
    }

}

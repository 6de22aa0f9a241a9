/*
 * Wraps one SDK CTCIPTVPlayer behind a MediaPlayer-style API and keeps a shared instance in a
 * static field. The static create and init methods set up that instance: init stores the context
 * and Uri, builds a player for that Uri and swaps it in place of the current one. Each playback,
 * display, volume and trick-play method logs through LogEx under TAG and then forwards its
 * arguments unchanged to the current player, returning whatever it returns. Listener setters only
 * store the callback in a field. The constants define event codes, option flags, display modes and
 * media error and info codes.
 */
package com.android.smart.terminal.iotv;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.player.CTCIPTVPlayer;

public class CTC_IPTVPlayer {
    /***播放控制类型**/
    public static final int INT_PLAY_MODE_SINGLE=0;
    public static final int INT_PLAY_MODE_LIST=1;
	/**
	 * TV_COMP_CMD_OFFSET, EVT_TV_PLAYER_CTRL and EVENT_TVCTRL2BW_MSG_BASE_VALID all hold the same
	 * base value 0x01804000.
	 */
	private static final int TV_COMP_CMD_OFFSET = 0x01804000;
	private static final int EVT_TV_PLAYER_CTRL = 0x01804000;

    private static final int EVENT_TVCTRL2BW_MSG_BASE_VALID = 0x01804000;
    /**
     * The event codes count up by one from the base. For example, EVENT_GO_CHANNEL is base + 1 and
     * EVENT_VOMUME_CHANGE is base + 14, which is 0x0180400e.
     */
    private static final int EVENT_GO_CHANNEL = 0x01804001;
    private static final int EVENT_PLAYMODE_CHANGE = 0x01804002;
    private static final int EVENT_MEDIA_BEGINING = 0x01804003;
    private static final int EVENT_MEDIA_END = 0x01804004;
    private static final int EVENT_MEDIA_ERROR = 0x01804005;
    private static final int EVENT_MEDIA_RECORD = 0x01804006;
    private static final int EVENT_MEDIA_IDLE = 0x01804007;
    private static final int EVENT_MEDIA_PLAYING = 0x01804008;

    private static final int EVENT_LTSTV_REVIEW = 0x01804009;
    private static final int EVENT_LTSTV_RECSTART = 0x0180400a;

    private static final int EVENT_BANDWIDTH_RESOURCE = 0x0180400b;
    private static final int EVENT_MEDIA_CORRECT = 0x0180400c;
    
    private static final int EVENT_MUTE_CHANGE = 0x0180400d;
    private static final int EVENT_VOMUME_CHANGE = 0x0180400e;

    /**
     * Shared instance. It stays null until create or init runs, and create overwrites it with a
     * new wrapper on every call.
     */
    private static CTC_IPTVPlayer minstance=null;

    /**
     * Each wrapper owns exactly one player, made when the wrapper is constructed and replaced by
     * init. Every playback call below logs and forwards to it.
     */
    private CTCIPTVPlayer mCTC_IPTVPlayer=new CTCIPTVPlayer();
    /**
     * Written only by create and init on the shared instance. A wrapper built directly keeps these
     * null.
     */
    private Context mContext;
    private Uri miUri;
    private int miPlayerID;
	//播放器回调变量定义
    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnCompletionListener mOnCompletionListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;

    //设置UI界面方面的静音接口
    public static final int INT_MUTEUI_FLAG_NO = 0;
    public static final int INT_MUTEUI_FLAG_YES = 1;
    //设置播放器相关的静音方式
    public static final int INT_RINGER_MODE_NORMAL = 0;
    public static final int INT_RINGER_MODE_MUTE = 1;
    /***
    * Flags for playlist loop mode.
    *
    */
    public static final int INT_CYCLE_PLAY = 0;
    public static final int INT_SINGLE_PLAY = 1;
    /**
    * Flags for playlist random mode.
    *
    */
    public static final int INT_RANDOM_FLAG_NO = 0;
    public static final int INT_RANDOM_FLAG_YES = 1;
    //支持字幕接口
    public static final int INT_SUBTITILE_FLAG_NO = 0;
    public static final int INT_SUBTITILE_FLAG_YES = 1;

    /**
    * Media types.
    */
    public static final int TYPE_TVOD = 1;
    public static final int TYPE_MUSIC = 1;
    public static final int TYPE_VOD = 1;

    /**
    * Channel type.
    */
    public static final int TYPE_CHANNEL = 1;
    /**
    * app and native player switch flag.
    */
    public static final int INT_NATIVEUI_FLAG_NO = 0;
    public static final int INT_NATIVEUI_FLAG_YES = 1;
    /**
    *Vedio display mode
    */
    public static final int INT_VEDIO_DISPLAY_MODE_SETTED = 0;
    public static final int INT_VEDIO_DISPLAY_MODE_FULL_SCREEN = 1;
    public static final int INT_VEDIO_DISPLAY_MODE_BY_WIDTH = 2;
    public static final int INT_VEDIO_DISPLAY_MODE_BY_HEIGHT = 3;
    public static final int INT_VEDIO_DISPLAY_MODE_SCREEN_HIDE = 0xFF;

	/**
	 * The order here is height before width, while setVideoDisplayArea takes width before height.
	 * Both methods pass their arguments on in the order received, so callers must follow each
	 * signature.
	 */
	public void setParams(int left, int top, int height, int width) {
            LogEx.i(TAG,"setParams start");
            mCTC_IPTVPlayer.setParams(left, top, height, width);
	}

	public void setVideoDisplayArea(int left, int top, int width, int height) {
           LogEx.i(TAG,"setVideoDisplayArea start");
           mCTC_IPTVPlayer.setVideoDisplayArea(left, top, width, height);
	}

	/**
	 * Replaces the shared instance with a fresh wrapper and stores only the context. Its player is
	 * the default one made by the field initializer, and miUri stays null.
	 */
	public static void create(Context context) {
           minstance=new CTC_IPTVPlayer();
           minstance.mContext=context;
	}
    
/***
返回播放对象
**/
	public static CTC_IPTVPlayer init(Context context,Uri uri){
           // Reuses the existing shared instance when there is one, so references returned earlier
           // see the new context, Uri and player.
           LogEx.i(TAG,"create start");
           if (minstance==null){
              minstance=new CTC_IPTVPlayer();
           }
           if (minstance!=null){
              minstance.mContext=context;
              minstance.miUri =uri;
              // The new player is created before the old one is released. If create throws, the
              // current player is left in place and is not released.
              CTCIPTVPlayer player = CTCIPTVPlayer.create(minstance.mContext,minstance.miUri);
              // Releases the previous player before the field is overwritten, because nothing else
              // holds it once it is replaced.
              minstance.mCTC_IPTVPlayer.release();
              minstance.mCTC_IPTVPlayer = player;
           }
    	   return  minstance;
    }

	
/**
设置播放地址
**/   
    public void setProgramURL(String strURL) {
           // The URL string goes to the player unchanged. Any checks on its format happen inside
           // the SDK player.
           LogEx.i(TAG,"setProgramURL start");
           mCTC_IPTVPlayer.setProgramURL(strURL);
	}

	
/**
窗口类型切换
**/
   public void setSurface(Surface surface) {
          // Two overloads route output either to a raw Surface or to a SurfaceView. Each one
          // forwards to the matching overload on the player.
          mCTC_IPTVPlayer.setSurface(surface);
   }

   public void setSurface(SurfaceView view) {
          mCTC_IPTVPlayer.setSurface(view);
   }

	
/**
播放控制部分
**/
	public void prepare() {
           // Both prepare variants log and forward without tracking state in this wrapper. Whether
           // a call blocks is left to the SDK player.
           LogEx.i(TAG,"prepare start");
           mCTC_IPTVPlayer.prepare();
	}

	public void prepareAsync() {
           LogEx.i(TAG,"prepareAsync start");
           mCTC_IPTVPlayer.prepareAsync();
	}

	public int getVideoWidth() {
           LogEx.i(TAG,"getVideoWidth start");
           int iVideoWidth=mCTC_IPTVPlayer.getVideoWidth();
           // The start message is logged at info level and the returned value at debug level, so
           // the value only shows when debug logging is enabled.
           LogEx.d(TAG,"iVideoWidth is "+iVideoWidth);
           return iVideoWidth;
	}

	public int getVideoHeight() {
           LogEx.i(TAG,"getVideoHeight start");
           int iVideoHeight=mCTC_IPTVPlayer.getVideoHeight();
           LogEx.d(TAG,"iVideoHeight is "+iVideoHeight);
           return iVideoHeight;
	}


	public boolean isPlaying() {
           LogEx.i(TAG,"isPlaying start");
           return mCTC_IPTVPlayer.isPlaying();
	}

	/**
	*获取播放状态
	*/
	public int GetPlayState() {
           LogEx.i(TAG,"GetPlayState start");
           // Returns the SDK player's state code as is, with no mapping to the constants in this
           // file.
           return mCTC_IPTVPlayer.GetPlayState();
	}

	public int getCurrentPosition() {
           LogEx.i(TAG,"getCurrentPosition start");
           int iCurrentPosition=mCTC_IPTVPlayer.getCurrentPosition();
           LogEx.d(TAG,"strCurrentPosition is:"+iCurrentPosition);
           return iCurrentPosition;
	}

	public int getDuration() {
           LogEx.i(TAG,"getDuration start");
           return mCTC_IPTVPlayer.getDuration();
	}

	public void seekTo(int msec) {
           LogEx.i(TAG,"seekTo start");
           // msec is forwarded without range checks, so seeking beyond getDuration is handled by
           // the SDK player.
           mCTC_IPTVPlayer.seekTo(msec);
	}

	public void pause() {
           LogEx.i(TAG,"pause start");
           mCTC_IPTVPlayer.pause(); 
	}

	public void start() {
           LogEx.i(TAG,"start");
           mCTC_IPTVPlayer.start();
	}

	public void stop() {
           LogEx.i(TAG,"stop start");
           mCTC_IPTVPlayer.stop();
	}

	public void reset() {
           LogEx.i(TAG,"reset start");
           mCTC_IPTVPlayer.reset();
	}

	public void release() {
           LogEx.i(TAG,"release start");
           // Releases the player but leaves it in the field and keeps minstance set. To play
           // again, call init, which creates a new player and calls release on this one once more
           // before dropping it.
           mCTC_IPTVPlayer.release();
	}

    /**
    * Set the volume of the streaming.
    */
	public void setVolume(int nVolume)	{
           LogEx.i(TAG, "setVolume start");
           // nVolume is passed through unchanged, and its valid range is set by the SDK player.
           mCTC_IPTVPlayer.setVolume(nVolume);
	}

	public int getVolume() {
           LogEx.i(TAG, "getVolume start");
           return mCTC_IPTVPlayer.getVolume();
	}

	public int GetAudioBalance() {
           LogEx.i(TAG, "GetAudioBalance start");
           int iAudioBalance=mCTC_IPTVPlayer.GetAudioBalance();
           // Unlike width, height and position, the balance value is logged at info level.
           LogEx.i(TAG, "strAudioBalance is: "+iAudioBalance);
           return iAudioBalance;
	}

	public void SetAudioBalance(int nAudioBalance) {
           LogEx.i(TAG, "SetAudioBalance start");
           mCTC_IPTVPlayer.SetAudioBalance(nAudioBalance);
	}

    /**
    * Fast forward at the given speed.
    */
	public void fastForward(int speed) {
           LogEx.i(TAG, "fastForward start");
           // speed is forwarded as an int. No mapping to a rate is done here.
           mCTC_IPTVPlayer.fastForward(speed);
	}

    /**
    * Fast rewind at the given speed.
    */
	public void fastRewind(int speed) {
           LogEx.i(TAG, "fastRewind start");
           mCTC_IPTVPlayer.fastRewind(speed);
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
           // Stores the listener; the previous one is discarded.
           mOnBufferingUpdateListener = listener;
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
           mOnSeekCompleteListener = listener;
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		mOnVideoSizeChangedListener = listener;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		mOnCompletionListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
           mOnErrorListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
           mOnInfoListener = listener;
	}

	// Native player bindings
	private native int JNI_setProgramURL(int imodule,String strURL, String UserID,int betweenpro, int channelid, int methodtype, int duration, int duration_first, int disconnectime, int bnativeui, int scrnflag, String uuid, String mediaid, String accesscode);
   /**
    * Native entry points. Most take a module number as their first argument and return either an
    * int status or a String result.
    */
   private native int JNI_create(int module, int type, int mode, int x, int y,int width, int height, int left, int top, int right, int bottom, int bufMode,int keyconn);
    	private native int JNI_start(int imodule);
	private native int JNI_stop(int imodule);
	private native int JNI_reset(int imodule);//重置参数
	private native int JNI_release(int imodule);

	private native int JNI_setVolume(int imodule,int nVolume);
	private native int JNI_getVolume(int imodule);

	private native int JNI_seekTo(int imodule,int nmsec, String pPIC_URL, float fPlaySpeed);

	private native int JNI_pause(int imodule);
	private native int JNI_fastForward(int imodule,float fFastHeard);
	private native int JNI_fastReward(int imodule,float fBackWard);
	private native String JNI_isPlaying(int imodule);
	private native String JNI_getCurrentPosition(int imodule);
	private native int JNI_getVideoWidth(int imodule);
	private native int JNI_getVideoHeight(int imodule);
	private native int JNI_getVideoLength(int imodule);
	private native String JNI_GetAudioBalance(int imodule);

	private native int JNI_SetAudioBalance(int imodule,int iVolume);

	
	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(CTC_IPTVPlayer mp, int percent);
	}

	public interface OnSeekCompleteListener {
	/**
	Called when a seek has completed.
	**/
		void onSeekComplete(CTC_IPTVPlayer mp);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(CTC_IPTVPlayer mp, int width, int height);
	}
/**
    * Interface definition of a callback to be invoked when the media source
    * is ready for playback.
    */
	public interface OnPreparedListener {
		void onPrepared(CTC_IPTVPlayer mp);
	}
/**
    * Interface definition for a callback to be invoked when playback of
    * a media source has completed.
    */
	public interface OnCompletionListener {
		void onCompletion(CTC_IPTVPlayer mp);
	}

	/**
	 * Receives a player id, a message type, a command type and a result string. The shown body
	 * logs at debug level when it starts and ends.
	 */
	public void PlayerEvtNotify(int iPlayerID,int iMsgType,int iCmdType,String strResult) {
          LogEx.d(TAG, "PlayerEvtNotify start!");
          if (null!=mCTC_IPTVPlayer) {
          }
          LogEx.d(TAG, "PlayerEvtNotify end!");
    }

    /**
     * Tag used by every LogEx call in this class.
     */
    private final static String TAG = "CTC_IPTVPlayer";	

/**获取异常信息定义**/
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    /**
     * These error values match android.media.MediaPlayer's MEDIA_ERROR_UNKNOWN and
     * MEDIA_ERROR_SERVER_DIED.
     */
    public static final int MEDIA_ERROR_SERVER_DIED = 100;
/**
播放信息消息定义
**/
public static final int MEDIA_INFO_UNKNOWN = 1;
/**
 * These info codes use the same numbers as the matching MEDIA_INFO_ constants in
 * android.media.MediaPlayer.
 */
public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
public static final int MEDIA_INFO_BUFFERING_START = 701;
public static final int MEDIA_INFO_BUFFERING_END = 702;
public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
public static final int MEDIA_INFO_METADATA_UPDATE = 802;

	/**
	 * Like MediaPlayer's error callback, this passes the wrapper along with two int codes and
	 * returns a boolean.
	 */
	public interface OnErrorListener {
	/**
		* Called to indicate an error.
*/
	boolean onError(CTC_IPTVPlayer mp, int what, int extra);
	}

	/**
	 * Info callback in the same shape as OnErrorListener, with what and extra codes and a boolean
	 * result.
	 */
	public interface OnInfoListener {
		public boolean onInfo(CTC_IPTVPlayer mp, int what, int extra);
	}
	
}

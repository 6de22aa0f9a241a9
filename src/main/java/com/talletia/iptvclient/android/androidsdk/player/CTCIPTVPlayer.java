/*
 * A Java wrapper over a native IPTV player that it reaches through JNI and addresses by an integer
 * player id. create stores the URI and a Context shared by all players. prepare or prepareAsync
 * releases any earlier native player, creates a new one, records this object under the new id in a
 * static map of weak references and gives the URI to native code; start then broadcasts the URI
 * and starts native playback. PlayerEvtNotify takes an event with a player id, finds that player
 * in the map and passes a few event codes on to its listeners. Play state is read from the
 * "playmode" field of a JSON string that native code returns.
 */
package com.talletia.iptvclient.android.androidsdk.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CTCIPTVPlayer
{
    
    /**
     * IPTV player callback of on preparing completed
     */
    public interface OnPreparedListener
    {
        void onPrepared(CTCIPTVPlayer mp);
    }

    /**
     * IPTV player callback of on buffering update
     */
    public interface OnBufferingUpdateListener
    {
        void onBufferingUpdate(CTCIPTVPlayer mp, int percent);
    }

    /**
     * IPTV player callback of on media complete event
     */
    public interface OnCompletionListener
    {
        void onCompletion(CTCIPTVPlayer mp);
    }

    /**
     * IPTV player callback of on seek completed
     */
    public interface OnSeekCompleteListener
    {
        void onSeekComplete(CTCIPTVPlayer mp);
    }

    /**
     * IPTV player callback of on video size change event
     */
    public interface OnVideoSizeChangedListener
    {
        void onVideoSizeChanged(CTCIPTVPlayer mp, int width, int height);
    }

    /**
     * IPTV player callback of on media error
     */
    public interface OnErrorListener
    {
        /**
         * The return value decides in PlayerEvtNotify whether onCompletion also runs after an
         * error: returning false lets onCompletion run, returning true stops it.
         */
        boolean onError(CTCIPTVPlayer mp, int what, int extra);
    }

    /**
     * IPTV player callback of on media information result
     */
    public interface OnInfoListener
    {
        /**
         * PlayerEvtNotify ignores the return value; "what" is always MEDIA_INFO_UNKNOWN and
         * "extra" is the event's result parsed as an int.
         */
        boolean onInfo(CTCIPTVPlayer mp, int what, int extra);
    }

    private static final String TAG = "CTCIPTVPlayer";

    // the uri of the program to play
    private Uri miUri;

    /**
     * Id returned by JNI_create and passed to every native call; it stays 0 until prepare or
     * prepareAsync has run.
     */
    private int miPlayerID;
    /**
     * Set once a native player exists, so that the next prepare or prepareAsync releases it before
     * making another; release clears it.
     */
    private boolean mbNativeCreated;
    /**
     * The display rectangle set by setParams or setVideoDisplayArea; only prepare passes it to
     * JNI_create, and prepareAsync passes zeros.
     */
    private int miLeft;
    private int miTop;
    private int miHeight;
    private int miWidth;

    private OnPreparedListener mOnPreparedListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnCompletionListener mOnCompletionListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    /**
     * Static, so every create overwrites it for all players; start uses it to send the play-URL
     * broadcast.
     */
    private static Context mContext;
    private final static int EVT_TV_PLAYER_CTRL = 0x1804000;

    private final static int TV_COMP_CMD_OFFSET = 0x1804000;

    // the map to store the player object
    private static Map<Long, WeakReference<CTCIPTVPlayer>> mapObj = new HashMap<Long, WeakReference<CTCIPTVPlayer>>();

    private final static int EVENT_TVCTRL2BW_MSG_BASE_VALID = EVT_TV_PLAYER_CTRL;

    /**
     * Event codes that PlayerEvtNotify compares with iCmdtype; they follow the base value in steps
     * of one. Only the play-mode, volume, media-end, media-error and mute codes are handled there.
     */
    private final static int EVENT_GO_CHANNEL = 0x1804001;
    private final static int EVENT_PLAYMODE_CHANGE = 0x1804002;
    private final static int EVENT_MEDIA_BEGINING = 0x1804003;
    private final static int EVENT_MEDIA_END = 0x1804004;
    private final static int EVENT_MEDIA_ERROR = 0x1804005;
    private final static int EVENT_MEDIA_RECORD = 0x1804006;
    private final static int EVENT_MEDIA_IDLE = 0x1804007;
    private final static int EVENT_MEDIA_PLAYING = 0x1804008;
    private final static int EVENT_LTSTV_REVIEW = 0x1804009;
    private final static int EVENT_LTSTV_RECSTART = 0x180400A;

    private final static int EVENT_BANDWIDTH_RESOURCE = 0x180400B;  
    private final static int EVENT_MEDIA_CORRECT = 0x180400C;
    private final static int EVENT_MUTE_CHANGE = 0x180400D;
    private final static int EVENT_VOMUME_CHANGE = 0x180400E;
    
    /**
     * Passed as "what" to onInfo for every info event that PlayerEvtNotify forwards.
     */
    public static final int MEDIA_INFO_UNKNOWN = 1;

    public static final int INT_MUTEUI_FLAG_YES = 1;
    public static final int INT_MUTEUI_FLAG_NO = 0;

    public static final int INT_RANDOM_FLAG_YES = 1;
    public static final int INT_RANDOM_FLAG_NO = 0;

    public static final int INT_NATIVEUI_FLAG_YES = 1;
    public static final int INT_NATIVEUI_FLAG_NO = 0;

    public static final int INT_SUBTITILE_FLAG_NO = 0;

    public static final int INT_SUBTITILE_FLAG_YES = 1;

    public static final int INT_CYCLE_PLAY = 0;
    public static final int INT_SINGLE_PLAY = 1;

    public static final int INT_VEDIO_DISPLAY_MODE_SCREEN_HIDE = 255;
    public static final int INT_VEDIO_DISPLAY_MODE_SETTED = 0;
    public static final int INT_VEDIO_DISPLAY_MODE_FULL_SCREEN = 1;
    public static final int INT_VEDIO_DISPLAY_MODE_BY_WIDTH = 2;
    public static final int INT_VEDIO_DISPLAY_MODE_BY_HEIGHT = 3;
    public static final int INT_RINGER_MODE_NORMAL = 0;// RINGER_MODE_NORMAL
    public static final int INT_RINGER_MODE_MUTE = 1;// RINGER_MODE_SILENT

    public static final int   TYPE_MUSIC  =   1;
    public static final int   TYPE_VOD    =   1;
    public static final int   TYPE_TVOD   =   1;
    public static final int   TYPE_CHANNEL=   1;
    public static final int   INT_PLAY_MODE_SINGLE = 0;
    public static final int    INT_PLAY_MODE_LIST = 1;
    /**
     * Creates a CTCIPTVPlayer object.
     * 
     * @param context
     *            the Context to use
     * @return a new CTCIPTVPlayer object
     */
    public static CTCIPTVPlayer create(Context context, Uri uri)
    {
        LogEx.i(TAG, "create start");
        // Only the URI and the Context are set here; no native player exists until prepare or
        // prepareAsync runs.
        CTCIPTVPlayer player = new CTCIPTVPlayer();
        mContext = context;
        player.miUri = uri;
        return player;
    }

    /**
     * Release the IPTV player.
     */
    public void release()
    {
        LogEx.i(TAG, "release start");
        // The listeners are cleared before the native release, so any event that PlayerEvtNotify
        // handles for this player afterwards finds null listeners and calls none of them.
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnVideoSizeChangedListener = null;

        JNI_release(miPlayerID);
        // Cleared so that a later prepare does not release the same id again.
        mbNativeCreated = false;
    }

    /**
     * Stop playback and release the IPTV player.
     */
    public void ReleasePlay()
    {
        // stop must come first, while miPlayerID still names a live native player; release frees
        // it.
        stop();
        release();
    }

    /**
     * Reset the IPTV player.
     * 
     */
    public void reset()
    {
        LogEx.i(TAG, "reset start");
        JNI_reset(miPlayerID);
    }

    private native String JNI_GetAudioBalance(int playerid);

    private native int JNI_SetAudioBalance(int playerid, int nBalance);

    /**
     * Returns the width of the video.
     * 
     * @return the width of the video
     */
    public int getVideoWidth()
    {
        LogEx.i(TAG, "getVideoWidth start");
        int iVideoWidth = JNI_getVideoWidth(miPlayerID);
        LogEx.d(TAG, "iVideoWidth is " + iVideoWidth);
        return iVideoWidth;
    }

    /**
     * Returns the height of the video.
     * 
     * @return the height of the video
     */
    public int getVideoHeight()
    {
        LogEx.i(TAG, "getVideoHeight start");
        int iVideoHeight = JNI_getVideoHeight(miPlayerID);
        LogEx.d(TAG, "iVideoHeight is " + iVideoHeight);
        return iVideoHeight;
    }

    public int GetPlayState()
    {
        LogEx.i(TAG, "GetPlayState start");
        // Native code returns the state as a JSON string, not as a number.
        String strPlayState = JNI_isPlaying(miPlayerID);
        LogEx.d(TAG, "strPlayState is: " + strPlayState);
        String strPlayMode = "";
        try
        {
            JSONTokener jsonParser = new JSONTokener(strPlayState);
            // this would return a json object
            JSONObject person = (JSONObject) jsonParser.nextValue();
            strPlayMode = person.getString("playmode");
            LogEx.d(TAG, "strPlayMode is " + strPlayMode);
        }
        catch (JSONException e)
        {
            // the play mode stays empty
        }

        // Maps the play mode, ignoring case, to a number: "Stoped" gives 0, "Pause" 1, "Normal
        // Play" 2, "Trickmode" 3, and anything else 6. For example, {"playmode":"Pause"} returns
        // 1.
        int nPlayState = 0;
        if ("Stoped".equalsIgnoreCase(strPlayMode))
        {
            nPlayState = 0;
        }
        else if ("Pause".equalsIgnoreCase(strPlayMode))
        {
            nPlayState = 1;
        }
        else if ("Normal Play".equalsIgnoreCase(strPlayMode))
        {
            nPlayState = 2;
        }
        else if ("Trickmode".equalsIgnoreCase(strPlayMode))
        {
            nPlayState = 3;
        }
        else
        {
            nPlayState = 6;
        }
        return nPlayState;
    }

    public void SetAudioBalance(int nBalance)
    {
        LogEx.i(TAG, "SetAudioBalance start");
        int iResult = JNI_SetAudioBalance(miPlayerID, nBalance);
        LogEx.d(TAG, "iResult is: " + iResult);
    }

    public void fastForward(int iSpeed)
    {
        LogEx.i(TAG, "fastForward start");
        // The int speed widens to the float that JNI_fastForward takes; a speed of 4 is sent as
        // 4.0.
        int iResult = JNI_fastForward(miPlayerID, iSpeed);
        LogEx.d(TAG, "iResult is: " + iResult);
    }

    public void fastRewind(int iSpeed)
    {
        LogEx.i(TAG, "fastRewind start");
        // Goes through JNI_fastReward with the speed widened to float, the same way as
        // fastForward.
        int iResult = JNI_fastReward(miPlayerID, iSpeed);
        LogEx.d(TAG, "iResult is: " + iResult);
    }

    /**
     * Note the order: height comes before width here, while setVideoDisplayArea takes width before
     * height. Both only store the values for the next prepare.
     */
    public void setParams(int iLeft,
                          int iTop,
                          int iHeight,
                          int iWidth)
    {
        LogEx.i(TAG, "setParams start");

        miLeft = iLeft;
        miTop = iTop;
        miHeight = iHeight;
        miWidth = iWidth;
    }

    public void setVideoDisplayArea(final int x,
                                    final int y,
                                    final int nWidth,
                                    final int nHeight)
    {
        LogEx.i(TAG, "setVideoDisplayArea start");

        miLeft = x;
        miTop = y;
        miHeight = nHeight;
        miWidth = nWidth;
    }

    public void setProgramURL(final String strPlayURL)
    {
        LogEx.i(TAG, "setProgramURL start");
        // Only stores the URI; native code gets it at the next prepare or prepareAsync, not at
        // once.
        miUri = Uri.parse(strPlayURL);
    }

    public void setSurface(final SurfaceView arg0)
    {
    }

    public void setSurface(final Surface arg0)
    {
    }

    public void prepareAsync()
    {
        LogEx.i(TAG, "prepareAsync start");
        // A player that is prepared again releases its old native player first, so one Java object
        // holds at most one native id at a time.
        if (mbNativeCreated)
        {
            JNI_release(miPlayerID);
        }
        mbNativeCreated = true;
        // Every geometry and device argument is 0 here, so the rectangle from setParams is
        // ignored; prepare passes it instead. Apart from that, this makes the same calls as
        // prepare, in the caller's thread.
        miPlayerID = JNI_create(0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0);

        LogEx.d(TAG, "miPlayerID is:" + miPlayerID);

        // Registers this object under the new id so that PlayerEvtNotify can find it; a re-prepare
        // replaces the entry under the new id.
        mapObj.put((long) miPlayerID, new WeakReference<CTCIPTVPlayer>(this));

        // Hands over the stored URI with no referer and fixed index and mode values; miUri must be
        // set by create or setProgramURL, or toString fails on null. The result is only logged.
        int iResult = JNI_setProgramURL(miPlayerID,
                                        miUri.toString(),
                                        "",
                                        1,
                                        1,
                                        1,
                                        1,
                                        1,
                                        0,
                                        0,
                                        1,
                                        "",
                                        "",
                                        "");

        LogEx.d(TAG, "iResult is " + iResult);

    }

    public void prepare()
    {
        LogEx.i(TAG, "prepare start");

        if (mbNativeCreated)
        {
            JNI_release(miPlayerID);
        }
        mbNativeCreated = true;
        // Arguments follow JNI_create's order: height, width, left, top come third to sixth,
        // filled from the stored rectangle.
        miPlayerID = JNI_create(0,
                                 0,
                                 miHeight,
                                 miWidth,
                                 miLeft,
                                 miTop,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0,
                                 0);

        LogEx.d(TAG, "miPlayerID is:" + miPlayerID);

        mapObj.put((long) miPlayerID, new WeakReference<CTCIPTVPlayer>(this));

        int iResult = JNI_setProgramURL(miPlayerID,
                                        miUri.toString(),
                                        "",
                                        1,
                                        1,
                                        1,
                                        1,
                                        1,
                                        0,
                                        0,
                                        1,
                                        "",
                                        "",
                                        "");
        LogEx.d(TAG, "iResult is " + iResult);
    }

    /**
     * Checks whether the IPTV player is playing.
     * 
     * @return true if currently playing, false otherwise
     */
    public boolean isPlaying()
    {
        LogEx.i(TAG, "isPlaying start");
        String strPlayState = JNI_isPlaying(miPlayerID);
        LogEx.d(TAG, "strPlayState is: " + strPlayState);
        String strPlayMode = "";
        try
        {
            JSONTokener jsonParser = new JSONTokener(strPlayState);
            // this would return a json object
            JSONObject person = (JSONObject) jsonParser.nextValue();
            strPlayMode = person.getString("playmode");
            LogEx.d(TAG, "strPlayMode is " + strPlayMode);
        }
        catch (JSONException e)
        {
            // the play mode stays empty
        }

        // True only for "Normal Play", ignoring case; "Pause", "Trickmode" and an unreadable state
        // all give false.
        return "Normal Play".equalsIgnoreCase(strPlayMode);
    }

    /**
     * Gets the current playback position.
     * 
     * @return the current position in milliseconds
     */
    public int getCurrentPosition()
    {
        LogEx.i(TAG, "getCurrentPosition start");
        // Native code returns the position as a string; a value that is not a decimal integer
        // makes Integer.parseInt throw NumberFormatException to the caller.
        String strCurrentPosition = JNI_getCurrentPosition(miPlayerID);
        LogEx.d(TAG, "strCurrentPosition is:" + strCurrentPosition);
        return Integer.parseInt(strCurrentPosition);
    }

    /**
     * Gets the duration of the file.
     * 
     * @return the duration in milliseconds
     */
    public int getDuration()
    {
        LogEx.i(TAG, "getDuration start");
        return JNI_getVideoLength(miPlayerID);
    }

    /**
     * Seeks to specified time position.
     * 
     * @param nOffsetTime
     *            the offset in milliseconds from the start to seek to
     */
    public void seekTo(int nOffsetTime)
    {
        LogEx.i(TAG, "seekTo start");
        // The offset goes as a decimal string with play point 0 and speed 1.0; seekTo(90000) sends
        // "90000".
        JNI_seekTo(miPlayerID,
                   0,
                   String.valueOf(nOffsetTime),
                   1.0F);
    }

    /**
     * Start or resume playback, broadcasting the play url first. Returns the native result, 0 on
     * success.
     */
    public int start()
    {
        LogEx.i(TAG, "start");
       
        String ACTION_ITV_PLAYURL = "com.itv.android.iptv.playurl";
        String PARAM_ITV_PLAYURL = "ITV_PLAYURL";
        // The broadcast carries the URI itself, a Parcelable, under the ITV_PLAYURL extra, and is
        // sent before native playback starts.
        Intent intent = new Intent();
        intent.putExtra(PARAM_ITV_PLAYURL, miUri);
        intent.setAction(ACTION_ITV_PLAYURL);

        // Skipped when no Context was given to create; playback still starts.
        if(mContext!= null)
        {
            mContext.sendBroadcast(intent);
        }
        
        // The native result is returned unchanged to the caller.
        return JNI_start(miPlayerID);
    }

    /**
     * Stop playback of the player.
     * 
     */
    public void stop()
    {
        LogEx.i(TAG, "stop start");
        JNI_stop(miPlayerID);
    }

    /**
     * Pause playback. Call start() to resume.
     * 
     */
    public void pause() 
    {
        // Resuming goes through start, which sends the play-URL broadcast again.
        JNI_pause(miPlayerID);   
    }

    /**
     * Sets the volume on this player.
     * 
     * @param nVolume
     *            the setting volume
     */
    public void setVolume(int nVolume)
    {
        LogEx.i(TAG, "setVolume start");
        JNI_setVolume(miPlayerID, nVolume);
    }

    /**
     * Gets the volume on this player.
     * 
     * @return the volume
     */
    public int getVolume()
    {
        LogEx.i(TAG, "getVolume start");
        return JNI_getVolume(miPlayerID);
    }

    public int GetAudioBalance()
    {
        LogEx.i(TAG, "GetAudioBalance start");
        String strAudioBalance = JNI_GetAudioBalance(miPlayerID);
        LogEx.d(TAG, "strAudioBalance is: " + strAudioBalance);
        // The balance arrives as a string and is parsed; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(strAudioBalance);
    }

    // Set callback in player
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener)
    {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener)
    {
        mOnSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener)
    {
        mOnVideoSizeChangedListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener)
    {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener)
    {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener)
    {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener)
    {
        mOnInfoListener = listener;
    }

    public static final int MEDIA_ERROR_UNKNOWN = 1;

    public static final int MEDIA_ERROR_SERVER_DIED = 100;
 

    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;

    /**
     * Player started buffering data.
     */
    public static final int MEDIA_INFO_BUFFERING_START = 701;

    /**
     * MediaPlayer finished buffering data!
     */
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    /**
     * Bad interleaving means that a media has been improperly interleaved or not interleaved at all, e.g has all the
     * video samples first then all the audio ones. Video is playing but a lot of disk seek may be happening.
     */
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;

    /**
     * The media is not seekable (e.g live stream).
     */
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;

    /**
     * A new set of metadata is available.
     */
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;

    /**
     * Player call back 
     * 
     * Playevents notify function
     */
    public void PlayerEvtNotify(int iPlayerid,
                                int iMsgtype,
                                int iCmdtype,
                                String strResult)
    {
        LogEx.d(TAG, "PlayerEvtNotify start!");
        // The receiving object does not matter: the player is looked up by iPlayerid, and its
        // listeners, not this object's, are called.
        CTCIPTVPlayer mp = null;

        if (mapObj != null)
        {
            WeakReference<CTCIPTVPlayer> wr = mapObj.get((long) iPlayerid);

            if (wr != null)
            {
                mp = wr.get();
            }
        }

        // An unknown id, or a player already collected through its weak reference, ends handling
        // here with a warning.
        if (mp == null)
        {
            LogEx.w(TAG, "Get player object failed!");
            return;
        }

        LogEx.d(TAG, "Event is: " + iCmdtype);

        switch (iCmdtype)
        {
            // Play-mode and volume changes share one path: strResult is parsed as an int and
            // passed as onInfo's extra, so a result of "2" gives onInfo(mp, MEDIA_INFO_UNKNOWN,
            // 2).
            case EVENT_PLAYMODE_CHANGE:
            case EVENT_VOMUME_CHANGE:
            {
                LogEx.d(TAG, "-----EVENT_PLAYMODE_CHANGE----");

                if (mp.mOnInfoListener != null)
                {
                    LogEx.d(TAG, "onInfo called");
                    mp.mOnInfoListener.onInfo(mp,
                                              MEDIA_INFO_UNKNOWN,
                                              Integer.parseInt(strResult));
                }
            }
                
                break;
            case EVENT_MEDIA_END:
            {
                LogEx.d(TAG, "-----EVENT_MEDIA_END----");

                if (mp.mOnCompletionListener != null)
                {
                    LogEx.d(TAG, "onCompletion called");
                    mp.mOnCompletionListener.onCompletion(mp);
                }
            }

                break;

            case EVENT_MEDIA_ERROR:
            {
                LogEx.d(TAG, "-----EVENT_MEDIA_ERROR----");
                // Starts false, so with no error listener the completion listener still runs
                // below.
                boolean error_was_handled = false;

                if (mp.mOnErrorListener != null)
                {
                    LogEx.d(TAG, "onError called");
                    // strResult becomes onError's "what", with extra fixed at 0; a non-numeric
                    // result throws NumberFormatException out of this method.
                    error_was_handled = mp.mOnErrorListener.onError(mp,
                                                                    Integer.parseInt(strResult),
                                                                    0);
                }

                // onCompletion runs only when the error was not handled: with an error listener
                // that returns false, or with none, both steps run; if it returns true, only
                // onError runs.
                if (mp.mOnCompletionListener != null && !error_was_handled)
                {
                    LogEx.d(TAG, "onCompletion called");
                    mp.mOnCompletionListener.onCompletion(mp);
                }
            }

                break;

            // Mute changes reach onInfo the same way as play-mode changes, with the parsed result
            // as extra.
            case EVENT_MUTE_CHANGE:
            {
                LogEx.d(TAG, "-----EVENT_MUTE_CHANGE----");

                if (mp.mOnInfoListener != null)
                {
                    LogEx.d(TAG, "onInfo called");
                    mp.mOnInfoListener.onInfo(mp,
                                              MEDIA_INFO_UNKNOWN,
                                              Integer.parseInt(strResult));
                }
            }

                break;
            // Any other event code, including the other EVENT_ constants, is logged above and then
            // dropped.
            default:
                break;
        }

        LogEx.d(TAG, "PlayerEvtNotify end!");
    }
    
    /**
     * The returned value is the player id that every other JNI_ method takes as its first
     * argument.
     */
    private native int JNI_create(int nPlayerType,
                                  int nMSPHandle,
                                  int nHeight,
                                  int nWidth,
                                  int nLeft,
                                  int nTop,
                                  int nNativeType,
                                  int nAudioDevHandle,
                                  int nVideoDevHandle,
                                  int nWorkIndex,
                                  int nCycleIndex,
                                  int nMosaicIndex,
                                  int nSwitchPlay);

    private native int JNI_release(int nPlayerID);

    private native int JNI_reset(int nPlayerID);

    private native int JNI_setVolume(int nPlayerID, int nVolume);

    private native int JNI_getVolume(int nPlayerID);

    private native int JNI_setProgramURL(int nPlayerID,
                                         String strPlayURL,
                                         String strHttpReferer,
                                         int nWorkIndex,
                                         int nMosaicIndex,
                                         int nLocationTypeIndex,
                                         int nLocationIndex,
                                         int nFileIdex,
                                         int nPlayMode,
                                         int nFileType,
                                         int nISPlay,
                                         String strPlayRateSetting,
                                         String strProgramKey,
                                         String strProgramPoint);

    private native int JNI_start(int nPlayerID);

    private native int JNI_stop(int nPlayerID);

    private native int JNI_pause(int nPlayerID);

    private native int JNI_fastForward(int nPlayerID, float iSpeed);

    private native int JNI_fastReward(int nPlayerID, float iSpeed);

    private native String JNI_isPlaying(int nPlayerID);

    private native String JNI_getCurrentPosition(int nPlayerID);

    private native int JNI_getVideoLength(int nPlayerID);

    private native int JNI_seekTo(int nPlayerID,
                                  int nPlayPoint,
                                  String strLocation,
                                  float iSpeed);

    private native int JNI_getVideoWidth(int nPlayerID);

    private native int JNI_getVideoHeight(int nPlayerID);

    /**
     * Load the NDK libraries
     */
    static
    {
        // Runs once when the class is initialised, loading each library in this order; if any of
        // them cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the class
        // cannot be used.
        System.loadLibrary("mcspevtmanager");
        System.loadLibrary("mcsplog");
        System.loadLibrary("mcspsoftdog");
        System.loadLibrary("threadutil");
        System.loadLibrary("ixml");
        System.loadLibrary("oseutil");
        System.loadLibrary("getlocalinfo");
        System.loadLibrary("upnp");
        System.loadLibrary("zteqcs");
        System.loadLibrary("ztemobileqcs");
        System.loadLibrary("XMLParser");
        System.loadLibrary("transfermsg");
        System.loadLibrary("IPTVPlayerJNI");
    }
}

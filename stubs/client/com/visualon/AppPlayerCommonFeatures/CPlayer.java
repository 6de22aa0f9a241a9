package com.visualon.AppPlayerCommonFeatures;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.visualon.AppBehavior.AppBehaviorManager;
import com.visualon.OSMPPlayer.VOCommonPlayerAssetSelection.VOOSMPAssetProperty;
import com.visualon.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_ASPECT_RATIO;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_HORIZONTAL;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_SRC_FLAG;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_STATUS;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_VERTICAL;
import com.visualon.OSMPUtils.voSurfaceView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: a plain renderer that draws
 * nothing. start() opens the URL it was given in the background (an HLS playlist, see StreamInfo)
 * and then reports, on the main looper, OPEN_FINISHED, the video size when the source states it,
 * VIDEO_START_BUFFER/VIDEO_STOP_BUFFER and, for a live source with a window, the LIVESEEKABLE
 * streaming info. Positions (ms) come from a clock that runs while playing: on demand within
 * 0..duration, ending in PLAY_COMPLETE; live within a window that moves on with time (left =
 * ms since the open, right = left + window), starting at the live edge. seekTo answers
 * VIDEO_SEEK_COMPLETE. The audio and subtitle tracks are those the source lists.
 */
public class CPlayer implements APPCommonPlayerAssetSelection
{
    private static final String TAG = "CPlayer";

    public interface APPUIEventListener
    {
        VO_OSMP_RETURN_CODE onEvent(APP_UI_EVENT_ID id, int param1, int param2, Object obj);
    }

    /** Events reported to the APPUIEventListener. */
    public enum APP_UI_EVENT_ID
    {
        APP_UI_EVENT_OPEN_FINISHED(1),
        APP_UI_EVENT_PLAY_COMPLETE(2),
        APP_UI_EVENT_VIDEO_ASPECT_RATIO(3),
        /** param1 width, param2 height. */
        APP_UI_EVENT_VIDEO_SIZE_CHANGED(4),
        APP_UI_EVENT_VIDEO_START_BUFFER(5),
        APP_UI_EVENT_VIDEO_STOP_BUFFER(6),
        APP_UI_EVENT_AUDIO_START_BUFFER(7),
        APP_UI_EVENT_AUDIO_STOP_BUFFER(8),
        APP_UI_EVENT_VIDEO_SEEK_COMPLETE(9),
        /** param1 a VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT value. */
        APP_UI_EVENT_ADAPTIVE_STREAMING_INFO(10);

        private final int mValue;

        APP_UI_EVENT_ID(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }

        /** The event with that value, or null. */
        public static APP_UI_EVENT_ID fromValue(int value)
        {
            for (APP_UI_EVENT_ID id : values())
            {
                if (id.mValue == value)
                {
                    return id;
                }
            }
            return null;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private APPUIEventListener mListener = null;

    private AppBehaviorManager mBehavior = null;

    private boolean mCreated = false;

    private String mUrl = null;

    /** The URL of the open source, and what it told; null while none is open. */
    private String mOpenUrl = null;

    private StreamInfo mSource = null;

    /** Counts opens, so a stop or a newer open drops the answer of an older one. */
    private int mOpenId = 0;

    private VO_OSMP_STATUS mStatus = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;

    /** Playback was running when suspend() held it. */
    private boolean mSuspendedPlaying = false;

    /** The clock: the position as it was at mClockAt; it runs while playing. */
    private long mClockBase = 0;

    private long mClockAt = 0;

    /** When the source was opened: a live window moves on from there. */
    private long mOpenedAt = 0;

    /** Playing and selected (not yet committed) track per AssetType ordinal, -1 for none. */
    private final int[] mPlaying = {-1, -1};

    private final int[] mSelected = {-1, -1};

    private final Runnable mCompletion = new Runnable()
    {
        @Override
        public void run()
        {
            if (mSource != null && mStatus == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING && getCurrentPosition() >= mSource.durationMs)
            {
                setStatus(VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED);
                voLog.d(TAG, "Play complete: " + mOpenUrl);
                report(APP_UI_EVENT_ID.APP_UI_EVENT_PLAY_COMPLETE, 0, 0);
            }
        }
    };

    public CPlayer(Activity activity)
    {
    }

    public void createPlayer()
    {
        mCreated = true;
        mStatus = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
    }

    public void destroyPlayer()
    {
        stop();
        mCreated = false;
    }

    public void setUIListener(APPUIEventListener listener)
    {
        mListener = listener;
    }

    public void setBehavior(AppBehaviorManager behavior)
    {
        mBehavior = behavior;
    }

    /** The source for the next start(). */
    public void setPlayerURL(String url)
    {
        mUrl = url;
    }

    public void setPlayView(voSurfaceView view)
    {
        voLog.d(TAG, "Play view " + (view == null ? "detached" : "attached") + " (nothing is drawn).");
    }

    /** Resumes a paused source of the same URL, or opens the URL in the background. */
    public VO_OSMP_RETURN_CODE start()
    {
        if (!mCreated || mUrl == null || mUrl.length() == 0)
        {
            voLog.w(TAG, "start without player or URL.");
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_FAILED;
        }
        if (mSource != null && mUrl.equals(mOpenUrl) && mStatus != VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED)
        {
            setStatus(VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING);
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        }
        close();
        final int openId = mOpenId;
        final String url = mUrl;
        mStatus = VO_OSMP_STATUS.VO_OSMP_STATUS_LOADING;
        voLog.d(TAG, "Opening " + url);
        new Thread("CPlayer-open")
        {
            @Override
            public void run()
            {
                try
                {
                    final StreamInfo info = StreamInfo.open(url);
                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            opened(openId, url, info);
                        }
                    });
                }
                catch (final Exception e)
                {
                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            openFailed(openId, url, e);
                        }
                    });
                }
            }
        }.start();
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    private void opened(int openId, String url, StreamInfo info)
    {
        if (openId != mOpenId)
        {
            return;
        }
        mOpenUrl = url;
        mSource = info;
        mPlaying[AssetType.Asset_Audio.ordinal()] = defaultTrack(info.audio, 0);
        mPlaying[AssetType.Asset_Subtitle.ordinal()] = defaultTrack(info.subtitles, -1);
        mOpenedAt = SystemClock.elapsedRealtime();
        mClockAt = mOpenedAt;
        mClockBase = info.live ? info.durationMs : 0;
        voLog.d(TAG, "Opened " + url + (info.live ? ", live, window " : ", on demand, ") + info.durationMs + " ms");
        setStatus(VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING);
        // Each listener may stop the player or open another source; then the rest is dropped.
        if (report(APP_UI_EVENT_ID.APP_UI_EVENT_OPEN_FINISHED, 0, 0) != openId
            || report(APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_START_BUFFER, 0, 0) != openId
            || info.width > 0
            && report(APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_SIZE_CHANGED, info.width, info.height) != openId
            || report(APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_STOP_BUFFER, 0, 0) != openId)
        {
            return;
        }
        if (info.live && info.durationMs > 0)
        {
            report(APP_UI_EVENT_ID.APP_UI_EVENT_ADAPTIVE_STREAMING_INFO,
                VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_LIVESEEKABLE.getValue(), 0);
        }
    }

    /** A source that can't be opened ends playback when the behaviour rules say so. */
    private void openFailed(int openId, String url, Exception e)
    {
        if (openId != mOpenId)
        {
            return;
        }
        mStatus = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
        voLog.e(TAG, "Can't open " + url + ": " + e);
        if (mBehavior != null
            && mBehavior.processReturnCode("CPlayer open", VO_OSMP_RETURN_CODE.VO_OSMP_ERR_FAILED.getValue()) == 1)
        {
            report(APP_UI_EVENT_ID.APP_UI_EVENT_PLAY_COMPLETE, 0, 0);
        }
    }

    private static int defaultTrack(List<StreamInfo.Track> tracks, int none)
    {
        for (int i = 0; i < tracks.size(); i++)
        {
            if (tracks.get(i).isDefault)
            {
                return i;
            }
        }
        return tracks.isEmpty() ? -1 : none;
    }

    /** Tells the listener; returns the open count afterwards, which shows whether it stopped or reopened. */
    private int report(APP_UI_EVENT_ID id, int param1, int param2)
    {
        if (mListener != null)
        {
            mListener.onEvent(id, param1, param2, null);
        }
        return mOpenId;
    }

    public void stop()
    {
        close();
        mStatus = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
    }

    /** Drops the open source and any open under way. */
    private void close()
    {
        mOpenId++;
        mHandler.removeCallbacks(mCompletion);
        mSource = null;
        mOpenUrl = null;
        mSuspendedPlaying = false;
        mClockBase = 0;
        mSelected[0] = mSelected[1] = -1;
        mPlaying[0] = mPlaying[1] = -1;
    }

    /** Pauses a playing source and plays a paused one. */
    public VO_OSMP_RETURN_CODE pause()
    {
        if (mStatus == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING)
        {
            setStatus(VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED);
        }
        else if (mStatus == VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED)
        {
            setStatus(VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING);
        }
        else
        {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_FAILED;
        }
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    /** Holds playback while the app is in the background. */
    public void suspend()
    {
        if (mStatus == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING)
        {
            setStatus(VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED);
            mSuspendedPlaying = true;
        }
    }

    /** Takes the new view and goes on with playback that suspend() held. */
    public void resume(voSurfaceView view)
    {
        setPlayView(view);
        if (mSuspendedPlaying && mStatus == VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED)
        {
            setStatus(VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING);
        }
        mSuspendedPlaying = false;
    }

    /** Moves to that fraction (0..1) of the seekable range; VIDEO_SEEK_COMPLETE follows. */
    public VO_OSMP_RETURN_CODE seekTo(float fraction)
    {
        if (mSource == null || Float.isNaN(fraction))
        {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_FAILED;
        }
        float f = Math.max(0f, Math.min(1f, fraction));
        mClockBase = getLeftPosition() + Math.round(f * mSource.durationMs);
        mClockAt = SystemClock.elapsedRealtime();
        scheduleCompletion();
        voLog.d(TAG, "Seek to " + f + ": " + getCurrentPosition() + " ms");
        final int openId = mOpenId;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (openId == mOpenId)
                {
                    report(APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_SEEK_COMPLETE, 0, 0);
                }
            }
        });
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    private void setStatus(VO_OSMP_STATUS status)
    {
        mClockBase = getCurrentPosition();
        mClockAt = SystemClock.elapsedRealtime();
        mStatus = status;
        scheduleCompletion();
    }

    private void scheduleCompletion()
    {
        mHandler.removeCallbacks(mCompletion);
        if (mStatus == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING && mSource != null && !mSource.live && mSource.durationMs > 0)
        {
            mHandler.postDelayed(mCompletion, mSource.durationMs - getCurrentPosition());
        }
    }

    /** The clock's value now, kept within the seekable range. */
    public long getCurrentPosition()
    {
        if (mSource == null)
        {
            return 0;
        }
        long now = SystemClock.elapsedRealtime();
        long value = mClockBase + (mStatus == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING ? now - mClockAt : 0);
        return Math.max(getLeftPosition(), Math.min(getRightPosition(), value));
    }

    /** Start of the seekable range: 0 on demand, ms since the open when live. */
    public long getLeftPosition()
    {
        return mSource != null && mSource.live ? SystemClock.elapsedRealtime() - mOpenedAt : 0;
    }

    /** End of the seekable range: the duration on demand, the live edge when live. */
    public long getRightPosition()
    {
        return mSource == null ? 0 : getLeftPosition() + mSource.durationMs;
    }

    public VO_OSMP_STATUS getPlayerStatus()
    {
        return mStatus;
    }

    public VO_OSMP_SRC_FLAG getPlayerSourceFlag()
    {
        return VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC;
    }

    public void updateVideoSize(int width, int height)
    {
        voLog.d(TAG, "Display size " + width + "x" + height);
    }

    public void updateToDefaultVideoSize(VO_OSMP_ASPECT_RATIO ratio)
    {
        voLog.d(TAG, "Display size: default, " + ratio);
    }

    public void setSubtitleGravity(VO_OSMP_HORIZONTAL horizontal, VO_OSMP_VERTICAL vertical)
    {
        voLog.d(TAG, "Subtitle gravity " + horizontal + ", " + vertical);
    }

    public void setSurfaceChangeFinished()
    {
        voLog.d(TAG, "Surface change finished.");
    }

    /** The stand-in plays clear streams only; the DRM settings are logged. */
    public void setDRMLibrary(String library, String api)
    {
        voLog.d(TAG, "DRM library " + library + "/" + api + " not used by the stand-in.");
    }

    public void setDRMUniqueIdentifier(String id)
    {
        voLog.d(TAG, "DRM identifier " + id + " not used by the stand-in.");
    }

    public void setVerificationString(String verification)
    {
        voLog.d(TAG, "DRM verification " + verification + " not used by the stand-in.");
    }

    private List<StreamInfo.Track> tracks(AssetType type)
    {
        if (mSource == null)
        {
            return Collections.<StreamInfo.Track>emptyList();
        }
        return type == AssetType.Asset_Audio ? mSource.audio : mSource.subtitles;
    }

    @Override
    public int getAssetCount(AssetType type)
    {
        return tracks(type).size();
    }

    @Override
    public int getAssetIndex(AssetType type, AssetStatus status)
    {
        return mPlaying[type.ordinal()];
    }

    @Override
    public VOOSMPAssetProperty getAssetProperty(AssetType type, int index)
    {
        final StreamInfo.Track track = tracks(type).get(index);
        final boolean described = track.language.length() > 0 || track.name.length() > 0;
        return new VOOSMPAssetProperty()
        {
            @Override
            public int getPropertyCount()
            {
                return described ? 2 : 0;
            }

            @Override
            public Object getValue(int i)
            {
                if (!described)
                {
                    return null;
                }
                return i == 0 ? track.language : track.name.length() > 0 ? track.name : track.language;
            }
        };
    }

    @Override
    public boolean isTrackAvailable(AssetType type, int index)
    {
        return index >= 0 && index < tracks(type).size();
    }

    @Override
    public VO_OSMP_RETURN_CODE selectAsset(AssetType type, int index)
    {
        if (!isTrackAvailable(type, index))
        {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_FAILED;
        }
        mSelected[type.ordinal()] = index;
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VO_OSMP_RETURN_CODE commitSelection()
    {
        if (mSource == null)
        {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_FAILED;
        }
        for (int i = 0; i < mSelected.length; i++)
        {
            if (mSelected[i] >= 0)
            {
                mPlaying[i] = mSelected[i];
                mSelected[i] = -1;
                voLog.d(TAG, AssetType.values()[i] + " track " + mPlaying[i] + " playing.");
            }
        }
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
}

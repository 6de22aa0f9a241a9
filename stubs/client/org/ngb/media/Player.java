package org.ngb.media;

import android.util.Log;
import android.view.Surface;

import org.davic.net.Locator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the set-top box middleware's NGB media API, which can't be had here: a player for
 * one locator that has no tuner or decoder behind it. It keeps its state (stopped, started,
 * paused) and tells its listeners of each change, on the calling thread; calls that don't fit the
 * state change nothing.
 */
public class Player
{
    private static final String TAG = "ngb.Player";

    private static final int STOPPED = 0;

    private static final int STARTED = 1;

    private static final int PAUSED = 2;

    private final Locator mLocator;

    private final List<PlayerListener> mListeners = new ArrayList<PlayerListener>();

    private int mState = STOPPED;

    Player(Locator locator)
    {
        mLocator = locator;
    }

    public void setSurface(Surface surface)
    {
        Log.d(TAG, mLocator + ": surface " + surface + " (nothing is drawn)");
    }

    public synchronized void addListener(PlayerListener listener)
    {
        if (!mListeners.contains(listener))
        {
            mListeners.add(listener);
        }
    }

    public void start()
    {
        change(STOPPED, STARTED, PlayerEvent.TYPE_STARTED);
    }

    public void stop()
    {
        if (mState != STOPPED)
        {
            change(mState, STOPPED, PlayerEvent.TYPE_STOPPED);
        }
    }

    public void pause()
    {
        change(STARTED, PAUSED, PlayerEvent.TYPE_PAUSED);
    }

    public void resume()
    {
        change(PAUSED, STARTED, PlayerEvent.TYPE_RESUMED);
    }

    /** Seeks to that time of a started or paused stream. */
    public void seek(int time)
    {
        if (mState != STOPPED)
        {
            Log.d(TAG, mLocator + ": seek " + time);
            change(mState, mState, PlayerEvent.TYPE_SEEKED);
        }
    }

    private void change(int from, int to, int eventType)
    {
        List<PlayerListener> listeners;
        synchronized (this)
        {
            if (mState != from)
            {
                return;
            }
            mState = to;
            listeners = new ArrayList<PlayerListener>(mListeners);
        }
        PlayerEvent event = new PlayerEvent(eventType, PlayerEvent.REASON_REQUEST);
        for (PlayerListener listener : listeners)
        {
            listener.OnPlayerEvent(event);
        }
    }
}

package org.ngb.media;

/**
 * Stand-in for the set-top box middleware's NGB media API, which can't be had here: a change of a
 * Player's state.
 */
public class PlayerEvent
{
    public static final int TYPE_STARTED = 1;

    public static final int TYPE_STOPPED = 2;

    public static final int TYPE_PAUSED = 3;

    public static final int TYPE_RESUMED = 4;

    public static final int TYPE_SEEKED = 5;

    /** The change was asked for by a call on the Player. */
    public static final int REASON_REQUEST = 0;

    private final int mType;

    private final int mReason;

    public PlayerEvent(int type, int reason)
    {
        mType = type;
        mReason = reason;
    }

    public int getType()
    {
        return mType;
    }

    public int getReason()
    {
        return mReason;
    }
}

package com.visualon.OSMPPlayer;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: the SDK's value types, as
 * far as the app and the stand-in renderer (AppPlayerCommonFeatures.CPlayer) use them.
 */
public class VOOSMPType
{
    /** Result of a player call. */
    public enum VO_OSMP_RETURN_CODE
    {
        VO_OSMP_ERR_NONE(0),
        /** The call could not be carried out (no source, bad argument, source not open). */
        VO_OSMP_ERR_FAILED(1);

        private final int mValue;

        VO_OSMP_RETURN_CODE(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }

    /** Player state, as getPlayerStatus() reports it. */
    public enum VO_OSMP_STATUS
    {
        VO_OSMP_STATUS_STOPPED,
        /** The source is being opened. */
        VO_OSMP_STATUS_LOADING,
        VO_OSMP_STATUS_PLAYING,
        VO_OSMP_STATUS_PAUSED
    }

    /** How start() opens the source: at once, or in the background with OPEN_FINISHED after. */
    public enum VO_OSMP_SRC_FLAG
    {
        VO_OSMP_FLAG_SRC_OPEN_SYNC,
        VO_OSMP_FLAG_SRC_OPEN_ASYNC
    }

    public enum VO_OSMP_ASPECT_RATIO
    {
        VO_OSMP_RATIO_AUTO
    }

    public enum VO_OSMP_HORIZONTAL
    {
        VO_OSMP_CENTER
    }

    public enum VO_OSMP_VERTICAL
    {
        VO_OSMP_BOTTOM
    }
}

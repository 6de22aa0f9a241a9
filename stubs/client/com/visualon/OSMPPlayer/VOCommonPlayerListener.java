package com.visualon.OSMPPlayer;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: the sub-codes that come
 * with CPlayer's APP_UI_EVENT_ADAPTIVE_STREAMING_INFO event (in its first int parameter).
 */
public interface VOCommonPlayerListener
{
    enum VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT
    {
        /** A live source has a seekable (time-shift) window. */
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_LIVESEEKABLE(1);

        private final int mValue;

        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }
}

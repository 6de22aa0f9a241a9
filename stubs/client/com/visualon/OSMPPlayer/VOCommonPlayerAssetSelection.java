package com.visualon.OSMPPlayer;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: the description of one
 * audio or subtitle track.
 */
public interface VOCommonPlayerAssetSelection
{
    /**
     * A track's properties by index: 0 the language code, 1 the track's name. A track the source
     * describes with neither has no properties.
     */
    interface VOOSMPAssetProperty
    {
        int getPropertyCount();

        Object getValue(int index);
    }
}

package com.visualon.AppPlayerCommonFeatures;

import com.visualon.OSMPPlayer.VOCommonPlayerAssetSelection.VOOSMPAssetProperty;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: choosing among the audio
 * and subtitle tracks of the open source. selectAsset only marks a track; commitSelection switches
 * to it.
 */
public interface APPCommonPlayerAssetSelection
{
    enum AssetType
    {
        Asset_Audio,
        Asset_Subtitle
    }

    enum AssetStatus
    {
        /** The track being played now. */
        Asset_Playing
    }

    int getAssetCount(AssetType type);

    /** The index of the track in that status, or -1 if there is none. */
    int getAssetIndex(AssetType type, AssetStatus status);

    VOOSMPAssetProperty getAssetProperty(AssetType type, int index);

    boolean isTrackAvailable(AssetType type, int index);

    VO_OSMP_RETURN_CODE selectAsset(AssetType type, int index);

    VO_OSMP_RETURN_CODE commitSelection();
}

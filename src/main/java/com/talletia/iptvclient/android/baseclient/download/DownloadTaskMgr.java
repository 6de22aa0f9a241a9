package com.talletia.iptvclient.android.baseclient.download;

import com.visualon.AppPlayerCommonFeatures.CPlayer.APP_UI_EVENT_ID;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

/**
 * Download task manager of the player. This project holds only the callback contract that a
 * player fragment offers for download (proxy) playback.
 */
public class DownloadTaskMgr
{
    /**
     * Receives the download proxy's player events and its request to leave playback.
     */
    public interface ProxyPlayerMsgCallbackInterface
    {
        VO_OSMP_RETURN_CODE onDownloadEvent(APP_UI_EVENT_ID nID, int nParam1, int nParam2, Object pObject);

        void onExitPlay(String info);
    }
}

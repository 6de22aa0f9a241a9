package com.visualon.AppBehavior;

import com.visualon.AppBehavior.AppBehaviorManager.APP_BEHAVIOR_EVENT_ID;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: the app's side of the
 * behaviour rules; AppBehaviorManager calls it when a rule of appcfg.xml fires.
 */
public interface AppBehaviorManagerDelegate
{
    VO_OSMP_RETURN_CODE handleBehaviorEvent(APP_BEHAVIOR_EVENT_ID id, String info);
}

package org.ngb.media;

/**
 * Stand-in for the set-top box middleware's NGB media API, which can't be had here: receives a
 * Player's events.
 */
public interface PlayerListener
{
    void OnPlayerEvent(PlayerEvent event);
}

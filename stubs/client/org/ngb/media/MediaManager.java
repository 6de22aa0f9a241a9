package org.ngb.media;

import org.davic.net.Locator;

/**
 * Stand-in for the set-top box middleware's NGB media API, which can't be had here: hands out
 * players for locators.
 */
public class MediaManager
{
    private static final MediaManager INSTANCE = new MediaManager();

    public static MediaManager getInstance()
    {
        return INSTANCE;
    }

    public Player createPlayer(Locator locator)
    {
        return new Player(locator);
    }
}

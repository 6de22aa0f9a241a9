package org.davic.net;

/**
 * Stand-in for the set-top box middleware's DAVIC locator, which can't be had here: the address
 * of a service or stream, kept as given.
 */
public class Locator
{
    private final String mUrl;

    public Locator(String url)
    {
        mUrl = url;
    }

    @Override
    public String toString()
    {
        return mUrl;
    }
}

/*
 * Callback reporting whether parsing succeeded, with a frame index.
 */
package com.talletia.iptvclient.android.androidsdk.ui.gifview;

public interface GifAction
{
    public void parseOk(boolean parseStatus, int frameIndex);
}

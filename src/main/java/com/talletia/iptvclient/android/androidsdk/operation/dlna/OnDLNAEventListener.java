/*
 * Callback that registered IDLNA listeners implement to receive each event as a DLNAEvent.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;

public interface OnDLNAEventListener
{
    public void onNotify(DLNAEvent dlnaEvent);
}

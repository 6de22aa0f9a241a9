/*
 * Single-method listener that receives business events as an untyped object.
 */
package com.talletia.iptvclient.android.baseclient.common;

/**
 * Business Event Listener
 */
public interface IPTVClientEventListener {
    void onEventNofity(Object data);
}

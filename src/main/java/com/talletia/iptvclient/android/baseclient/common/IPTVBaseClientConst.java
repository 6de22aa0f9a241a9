/*
 * Holds a shared, mutable terminal type setting. It defaults to mobile and can be reassigned at
 * runtime.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.BaseObject;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

public class IPTVBaseClientConst extends BaseObject
{
    /**
     * Public static and non-final, so any code can replace it and every later reader sees the new
     * value.
     */
    public static TerminalType INT_TERMINAL_TYPE = TerminalType.TYPE_TERMINAL_MOBILE;
}

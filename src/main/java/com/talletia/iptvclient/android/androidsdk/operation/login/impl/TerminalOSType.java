/*
 * String codes for the terminal operating system: "0" for unknown and the powers of two from "1"
 * to "32", one per system, kept as strings rather than numbers.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

public class TerminalOSType
{

    // 未知的
    public static final String OTHERS = "0";

    // WINDOWS
    public static final String WINPC_CLIENT = "1";

    // MAC
    public static final String MACPC_CLIENT = "2";

    // Ios
    public static final String IOS_CLIENT = "4";

    // Andriod 终端
    public static final String ANDRIOD_CLIENT = "8";

    // WINDOWS PHONE
    public static final String WINPHONE_CLIENT = "16";

    //机顶盒终端
    public static final String ANDRIODSTB_CLIENT = "32";
    
}

/*
 * String codes for the device class, one per kind, using the powers of two "1" to "8".
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

public class TerminalType
{
    public static final String STB = "1"; //机顶盒设备
    
    public static final String MOBILE = "2";  //移动手机设备
    
    public static final String PC = "4";      //PC的系统
    
    public static final String PAD = "8";   //PAD的系统
}

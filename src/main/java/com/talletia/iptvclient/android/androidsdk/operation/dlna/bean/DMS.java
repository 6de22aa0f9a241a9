package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

/**
 * 发现的DMS对象<BR>
 */
public class DMS extends Device
{
}

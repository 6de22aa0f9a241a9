package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * 描述：资源处理类
 * 
 */
public class ResUtil
{
}

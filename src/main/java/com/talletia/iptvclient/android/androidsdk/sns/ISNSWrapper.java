package com.talletia.iptvclient.android.androidsdk.sns;

/**
 * Common base of the social-network wrappers (IFacebook, ISinaWeibo, ITencentWechat).
 */
public interface ISNSWrapper
{
}

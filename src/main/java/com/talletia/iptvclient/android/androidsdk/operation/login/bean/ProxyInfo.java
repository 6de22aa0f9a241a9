package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

/**
 * Proxy settings handed to ILogin.initProxy. No implementation reads any of them, so it holds none.
 */
public class ProxyInfo {
}

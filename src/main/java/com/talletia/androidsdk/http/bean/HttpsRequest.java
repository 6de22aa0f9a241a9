package com.talletia.androidsdk.http.bean;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.NameValuePair;

/**
 * An HttpRequest sent over HTTPS, with the SSL context and host name verifier to use (null
 * means the platform defaults).
 */
public class HttpsRequest extends HttpRequest {

	SSLContext sslContext;
	HostnameVerifier hostnameVerifier;

	public HttpsRequest(String method, String url) {
		super(method, url);
	}

	public HttpsRequest(String method, String url, List<NameValuePair> params, String body) {
		super(method, url, params, body);
	}

	public SSLContext getSSLContext() {
		return sslContext;
	}

	public void setSSLContext(SSLContext sslContext) {
		this.sslContext = sslContext;
	}

	public HostnameVerifier getHostnameVerifier() {
		return hostnameVerifier;
	}

	public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
		this.hostnameVerifier = hostnameVerifier;
	}
}

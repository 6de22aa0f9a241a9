package com.talletia.androidsdk.http.bean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import com.talletia.androidsdk.download.bean.DataAttribute;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;

/**
 * Queue item of an HTTPS request; the SSL context and host name verifier come from its
 * HttpsRequest (null for a plain HttpRequest).
 */
public class HttpsRequestParams extends HttpRequestParams {

	public HttpsRequestParams(DataAttribute attr, HttpsRequest req) {
		super(attr, null, req, null);
	}

	public HttpsRequestParams(DataAttribute attr, HttpAttribute httpAttr, HttpRequest req,
			IHttpDownloadListener listener) {
		super(attr, httpAttr, req, listener);
	}

	public HostnameVerifier getHostnameVerifier() {
		return req instanceof HttpsRequest ? ((HttpsRequest) req).getHostnameVerifier() : null;
	}

	public SSLContext getSSLContext() {
		return req instanceof HttpsRequest ? ((HttpsRequest) req).getSSLContext() : null;
	}
}

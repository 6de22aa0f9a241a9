package com.talletia.androidsdk.http.download;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;

/**
 * Result of a request sent through DataDownload. The response may be null when nothing came
 * back.
 */
public interface IHttpDownloadListener {

	void onData(HttpRequest request, HttpResponse response);

	/**
	 * The request was canceled while in flight; the response is whatever arrived.
	 */
	void onCancel(HttpRequest request, HttpResponse response);

	void onError(Exception e);
}

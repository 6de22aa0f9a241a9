package com.talletia.androidsdk.http.bean;

import com.talletia.androidsdk.download.bean.DataAttribute;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;

/**
 * One queued item of DataDownload: the request, how it merges with others, its timeouts and who
 * gets the result.
 */
public class HttpRequestParams {

	DataAttribute attr;
	HttpAttribute httpAttr;
	HttpRequest req;
	IHttpDownloadListener listener;

	public HttpRequestParams(DataAttribute attr, HttpAttribute httpAttr, HttpRequest req,
			IHttpDownloadListener listener) {
		this.attr = attr;
		this.httpAttr = httpAttr;
		this.req = req;
		this.listener = listener;
	}

	public HttpRequestParams(DataAttribute attr, HttpRequest req, IHttpDownloadListener listener) {
		this(attr, null, req, listener);
	}

	public DataAttribute getAttr() {
		return attr;
	}

	/**
	 * Null means the helper's default timeouts.
	 */
	public HttpAttribute getHttpAttr() {
		return httpAttr;
	}

	public HttpRequest getReq() {
		return req;
	}

	public IHttpDownloadListener getListener() {
		return listener;
	}

	public void setListener(IHttpDownloadListener listener) {
		this.listener = listener;
	}
}

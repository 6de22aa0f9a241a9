/*
 * Sends a local file as the raw body of an HTTP POST using the Apache HttpClient, and wraps the
 * status code and a buffered copy of the reply body in an HttpFileResponse. The request is checked
 * first: a null request, an empty or malformed URL, or a missing file makes upload return null
 * before any connection is opened. Optional HttpAttribute values replace the default timeouts.
 * Each call builds and shuts down its own client, so calls share no state.
 */
package com.talletia.androidsdk.http.upload;

import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.upload.bean.HttpFileRequest;
import com.talletia.androidsdk.http.upload.bean.HttpFileResponse;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.HttpEntity;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class HttpUploadHelper {
	private static final String LOG_TAG = HttpUploadHelper.class.getSimpleName();
	private static final int Default_Timeout_Connection = 10 * 1000;
	/**
	 * The socket (read) timeout defaults to four times the connection timeout: 4 * 10,000 = 40,000
	 * ms.
	 */
	private static final int Default_Timeout_Socket = 4 * Default_Timeout_Connection;

	/**
	 * Uploads with the default timeouts.
	 */
	public static HttpFileResponse upload(HttpFileRequest req) {
		return upload(req, null);
	}

	public static HttpFileResponse upload(HttpFileRequest req, HttpAttribute attr) {
	
		// Stays null when execute or buffering throws, so callers get null for I/O failures as
		// well as for bad input.
		HttpFileResponse response = null;
		if (req == null) {
			LogEx.w(LOG_TAG, "HttpRequest is null!");
			return null;
		}

		String URI = req.getUrl();
		if (URI == null || "".equals(URI)) {
			LogEx.w(LOG_TAG, "URI is empty!");
			return null;
		}

		LogEx.d(LOG_TAG, "URI=" + URI);
		// only checks that the URI is well formed
		try {
			URL urlExpected = new URL(URI);
		} catch (MalformedURLException e) {
			LogEx.e(LOG_TAG, "URI is error:" + URI + " : " + e.getMessage());
			return null;
		}

		File file = req.getFile();
		if (file == null) {
			LogEx.w(LOG_TAG, "File expected is null!");
			return null;
		}
		if (!file.exists()) {
			LogEx.w(LOG_TAG, "File expected is not existed!");
			return null;
		}

		int timeoutConnection = Default_Timeout_Connection;
		int timeoutSocket = Default_Timeout_Socket;

		// Only positive values override the defaults; a zero or negative timeout in attr keeps the
		// default, so a connectTimeout of 0 leaves 10,000 ms.
		if (attr != null) {
			if (attr.getConnectTimeout() > 0) {
				timeoutConnection = attr.getConnectTimeout();
			}
			if (attr.getSocketTimeout() > 0) {
				timeoutSocket = attr.getSocketTimeout();
			}
		}

		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpParams httpParameters = httpclient.getParams();
		httpParameters.setParameter("http.connection.timeout", timeoutConnection).setParameter("http.socket.timeout",
				timeoutSocket);

		HttpPost httpPost = new HttpPost(URI);
		// The whole file is the body, sent as application/octet-stream with no multipart wrapping.
		httpPost.setEntity(new FileEntity(file, "application/octet-stream"));
		
		try {
			HttpResponse httpResponse = httpclient.execute(httpPost);
			
			HttpEntity entity = httpResponse.getEntity();
			
			int statusCode = httpResponse.getStatusLine().getStatusCode();

			// Status codes are only logged here; every status, including errors, still yields a
			// response object.
			if (HttpStatus.SC_OK == statusCode) {
				LogEx.d(LOG_TAG, "connect " + URI + " 200 OK");
			} else if (HttpStatus.SC_PARTIAL_CONTENT == statusCode) {
				LogEx.d(LOG_TAG, "connect " + URI + " 206 PARTIAL CONTENT");
			} else if (HttpStatus.SC_NOT_MODIFIED == statusCode) {
				LogEx.i(LOG_TAG, "connect " + URI + " 304 NOT MODIFIED");
			} else {
				LogEx.w(LOG_TAG, "connect " + URI + " with statuscode=" + statusCode);
			}
			// Buffering reads the body before the finally block shuts the connection manager down,
			// so the body stays readable afterwards.
			response = new HttpFileResponse(statusCode, entity == null ? null : new BufferedHttpEntity(entity));

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return response;
	}

}

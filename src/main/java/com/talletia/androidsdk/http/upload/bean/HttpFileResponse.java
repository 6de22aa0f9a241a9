package com.talletia.androidsdk.http.upload.bean;

import org.apache.http.HttpEntity;

import com.talletia.androidsdk.http.bean.HttpResponse;

/**
 * Answer to an upload made by HttpUploadHelper.
 */
public class HttpFileResponse extends HttpResponse {

	public HttpFileResponse(int statusCode, HttpEntity entity) {
		super(statusCode, entity);
	}
}

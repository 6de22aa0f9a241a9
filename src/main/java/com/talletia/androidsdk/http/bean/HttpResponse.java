package com.talletia.androidsdk.http.bean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.util.EntityUtils;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * Status, headers and content of an HTTP answer. The entity is read fully when the response is
 * made, so the content can be taken several times: as a stream (getInputStream) or as text in the
 * response's charset (getBody): the one set, else the entity's, else ISO-8859-1.
 */
public class HttpResponse {
	private static final String LOG_TAG = HttpResponse.class.getSimpleName();

	int statusCode;
	byte[] content;
	String charset = "ISO-8859-1";
	Map<String, String> headerMap = new HashMap<String, String>();

	public HttpResponse(int statusCode, HttpEntity entity) {
		this.statusCode = statusCode;
		if (entity != null) {
			try {
				ContentType type = ContentType.get(entity);
				if (type != null && type.getCharset() != null) {
					charset = type.getCharset().name();
				}
			} catch (RuntimeException e) {
				LogEx.w(LOG_TAG, "bad Content-Type: " + e.getMessage());
			}
			try {
				content = EntityUtils.toByteArray(entity);
			} catch (IOException e) {
				LogEx.w(LOG_TAG, "read entity failed: " + e);
			}
		}
		if (content == null) {
			content = new byte[0];
		}
	}

	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * The content as text in the response's charset.
	 */
	public String getBody() {
		try {
			return new String(content, charset);
		} catch (UnsupportedEncodingException e) {
			LogEx.w(LOG_TAG, charset + " not supported, using UTF-8.");
			try {
				return new String(content, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				return new String(content);
			}
		}
	}

	/**
	 * A new stream over the content on each call.
	 */
	public InputStream getInputStream() {
		return new ByteArrayInputStream(content);
	}

	/**
	 * Length of the content in bytes.
	 */
	public long getContentLength() {
		return content.length;
	}

	public Map<String, String> getHeaderMap() {
		return headerMap;
	}

	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap == null ? new HashMap<String, String>() : headerMap;
	}

	/**
	 * A null or empty charset leaves the current one.
	 */
	public void setCharset(String charset) {
		if (charset != null && charset.trim().length() > 0) {
			this.charset = charset.trim();
		}
	}

	@Override
	public String toString() {
		return "HttpResponse[" + statusCode + ", " + content.length + " bytes, " + charset + "]";
	}
}

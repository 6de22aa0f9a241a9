/*
 * Constructors and setters fill in the request's fields, and the sending code reads them back
 * through the getters. Header writes trim keys and values and ignore blank ones. The canceled flag
 * is volatile, so one thread can set it while another polls isCanceled.
 */
package com.talletia.androidsdk.http.bean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * One HTTP request for HttpDownloadHelper: method ("Get" or "Post"), URL, name/value params, an
 * optional body and headers. Headers keep their insertion order. Equality is identity; compareTo
 * tells whether two requests would send the same thing.
 */
public class HttpRequest {

	String method;
	String url;
	String body;
	List<NameValuePair> params;
	Map<String, String> headerMap = new LinkedHashMap<String, String>();
	Object extra;
	volatile boolean canceled;
	boolean autoRedirect;

	public HttpRequest(String method) {
		this.method = method;
	}

	public HttpRequest(String method, String url) {
		this.method = method;
		this.url = url;
	}

	public HttpRequest(String method, String url, String body) {
		this(method, url);
		this.body = body;
	}

	public HttpRequest(String method, String url, List<NameValuePair> params) {
		this(method, url);
		this.params = params;
	}

	public HttpRequest(String method, String url, List<NameValuePair> params, String body) {
		this(method, url, params);
		this.body = body;
	}

	/**
	 * True when both have the same method (ignoring case), URL, body and params in the same
	 * order; headers, extra and flags are not compared.
	 */
	public boolean compareTo(HttpRequest other) {
		if (other == null) {
			return false;
		}
		if (other == this) {
			return true;
		}
		// Method names match regardless of case, so "GET" equals "get"; a null method matches only
		// another null method.
		if (method == null ? other.method != null : !method.equalsIgnoreCase(other.method)) {
			return false;
		}
		if (!same(url, other.url) || !same(body, other.body)) {
			return false;
		}
		// A null params list counts as size 0, so a null list and an empty list compare as equal.
		int size = params == null ? 0 : params.size();
		int otherSize = other.params == null ? 0 : other.params.size();
		if (size != otherSize) {
			return false;
		}
		for (int i = 0; i < size; i++) {
			NameValuePair nv = params.get(i);
			NameValuePair otherNv = other.params.get(i);
			// A null element matches only a null at the same position.
			if (nv == null || otherNv == null) {
				if (nv != otherNv) {
					return false;
				}
			} else if (!same(nv.getName(), otherNv.getName()) || !same(nv.getValue(), otherNv.getValue())) {
				return false;
			}
		}
		return true;
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public void addHeader(String key, String value) {
		if (key == null || "".equals(key.trim()) || value == null || "".equals(value.trim())) {
			return;
		}
		String keyExpected = key.trim();
		String valueExpected = value.trim();

		// Values for one key build up in a single ";"-joined string. For example, "gzip" followed
		// by "deflate" gives "gzip;deflate". Adding "GZIP" after that changes nothing, because
		// each existing piece is compared ignoring case.
		String prvDatas = headerMap.get(keyExpected);
		if (prvDatas != null && !"".equals(prvDatas)) {
			for (String prvDataDetail : prvDatas.split(";")) {
				if (prvDataDetail.equalsIgnoreCase(valueExpected)) {
					return;
				}
			}
			valueExpected = prvDatas + ";" + valueExpected;
		}
		headerMap.put(keyExpected, valueExpected);
	}

	public void setHeader(String key, String value) {
		if (key == null || "".equals(key.trim()) || value == null || "".equals(value.trim())) {
			return;
		}
		// Unlike addHeader, this replaces any earlier value for the key instead of appending to
		// it.
		headerMap.put(key.trim(), value.trim());
	}

	public Map<String, String> getHeaderMap() {
		// The live map is returned, so changes made by the caller alter this request's headers.
		return headerMap;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public void setParams(List<NameValuePair> params) {
		this.params = params;
	}

	public Object getExtra() {
		return extra;
	}

	public void setExtra(Object extra) {
		this.extra = extra;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public boolean isAutoRedirect() {
		return autoRedirect;
	}

	/**
	 * Whether 3xx answers are followed; off by default, so they come back as they are.
	 */
	public void enableAutoRedirect(boolean autoRedirect) {
		this.autoRedirect = autoRedirect;
	}

	@Override
	public String toString() {
		// Only the method and URL are shown, so requests that differ in params or body print the
		// same.
		return method + " " + url;
	}
}

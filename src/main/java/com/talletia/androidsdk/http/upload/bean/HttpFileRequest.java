/*
 * Holds the target URL, the file and request metadata for an upload, plus a header map whose
 * values can accumulate. Equality and hashing depend only on the URL, compared without regard to
 * case.
 */
package com.talletia.androidsdk.http.upload.bean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpFileRequest {

	String url;
	File file;
	String commet;// 备注说明
	Map<String, String> headerMap;
	Object extra;
	/**
	 * Only stored and returned here; nothing in this class checks it.
	 */
	boolean canceled;

	public HttpFileRequest(String url, File file) {
		this.url = url;
		this.file = file;
		// Created up front so the header methods never see a null map; getHeaderMap hands out this
		// same map.
		headerMap = new HashMap<String, String>();
	}

	@Override
	public boolean equals(Object o) {
		boolean res = false;
		// isAssignableFrom also accepts subclasses of HttpFileRequest.
		if (o == null || !HttpFileRequest.class.isAssignableFrom(o.getClass())) {
			return res;
		}

		HttpFileRequest other = (HttpFileRequest) o;
		if ((url != null || other.getUrl() != null) && (url == null || !url.equalsIgnoreCase(other.getUrl()))) {
			return res;
		}

		return !res;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: based only on the URL, ignoring case.
		int h = 0;
		if (url != null) {
			for (int i = 0; i < url.length();) {
				int cp = url.codePointAt(i);
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
				i += Character.charCount(cp);
			}
		}
		return h;
	}

	public Map<String, String> getHeaderMap() {
		return headerMap;
	}

	/**
	 * Blank keys or values are ignored; both are trimmed before storing.
	 */
	public void addHeader(String key, String value) {
		if (key == null || "".equals(key.trim()) || value == null || "".equals(value.trim())) {
			return;
		}
		String keyExpected = key.trim();
		String valueExpected = value.trim();

		if (headerMap.containsKey(keyExpected)) {
			String prvDatas = headerMap.get(keyExpected);

			if (prvDatas != null && !"".equals(prvDatas)) {
				// Existing values are kept as one ';'-joined string: after adding "gzip" and then
				// "br" the value is "gzip;br", and adding "GZIP" again returns without change.
				String[] prvDataDetails = prvDatas.split(";");
				for (String prvDataDetail : prvDataDetails) {
					if (prvDataDetail.equalsIgnoreCase(valueExpected)) {
						return;
					}
				}
				StringBuilder sb = new StringBuilder(prvDatas);
				sb.append(";").append(valueExpected);
				valueExpected = sb.toString();
			}
		}
		headerMap.put(keyExpected, valueExpected);
	}

	/**
	 * Replaces any earlier value for the key instead of joining to it.
	 */
	public void setHeader(String key, String value) {
		if (key == null || "".equals(key.trim()) || value == null || "".equals(value.trim())) {
			return;
		}
		String keyExpected = key.trim();
		String valueExpected = value.trim();

		headerMap.put(keyExpected, valueExpected);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getCommet() {
		return commet;
	}

	public void setCommet(String commet) {
		this.commet = commet;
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

}

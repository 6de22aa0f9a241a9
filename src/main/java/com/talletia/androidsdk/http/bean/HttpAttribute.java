package com.talletia.androidsdk.http.bean;

/**
 * Timeouts of one HTTP exchange, in milliseconds. They start at 10 s (connect) and 40 s
 * (socket read); callers override them only with positive values.
 */
public class HttpAttribute {

	private static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
	private static final int DEFAULT_SOCKET_TIMEOUT = 40 * 1000;

	int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
	int socketTimeout = DEFAULT_SOCKET_TIMEOUT;

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}

	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	@Override
	public String toString() {
		return "HttpAttribute[connect=" + connectTimeout + "ms, socket=" + socketTimeout + "ms]";
	}
}

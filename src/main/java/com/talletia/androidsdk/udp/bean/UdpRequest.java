/*
 * Carries the target host and port for a UDP exchange, plus an optional local port and socket
 * timeout. Constructors that omit localport or socketTimeout leave those fields at Java's default
 * of 0.
 */
package com.talletia.androidsdk.udp.bean;

public class UdpRequest {
	String host;
	int hostport;
	int localport;
	int socketTimeout;
	public UdpRequest(String host, int hostport, int localport){
		this.host = host;
		this.hostport = hostport;
		this.localport = localport;
	}
	public UdpRequest(String host, int hostport){
		this.host = host;
		this.hostport = hostport;
	}
	/**
	 * The timeout comes first, so this signature does not clash with the three-argument host,
	 * hostport, localport constructor.
	 */
	public UdpRequest(int socketTimeout, String host, int hostport, int localport){
		this.host = host;
		this.hostport = hostport;
		this.socketTimeout = socketTimeout;
		this.localport = localport;
	}
	/**
	 * Takes (int, String, int), which sets it apart from the (String, int, int) constructor taking
	 * a local port.
	 */
	public UdpRequest(int socketTimeout, String host, int hostport){
		this.host = host;
		this.hostport = hostport;
		this.socketTimeout = socketTimeout;
	}
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public int getHostport() {
		return hostport;
	}
	public void setHostport(int hostport) {
		this.hostport = hostport;
	}
	public int getLocalport() {
		return localport;
	}
	public void setLocalport(int localport) {
		this.localport = localport;
	}
	public int getSocketTimeout() {
		return socketTimeout;
	}
	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}
}

/*
 * Holds a UDP socket, a vector of received-data listeners and a thread together, so they can be
 * stored and passed as one unit; it has only getters and setters and no logic linking the three.
 */
package com.talletia.androidsdk.udp.bean;

import com.talletia.androidsdk.udp.IUdpReceivedListener;

import java.net.DatagramSocket;
import java.util.Vector;

public class UdpCache {
	DatagramSocket udpSocket;
	Vector<IUdpReceivedListener> listenerVc;

	/**
	 * Stays null until setThreadSocket is called.
	 */
	Thread threadSocket = null;

	public DatagramSocket getUdpSocket() {
		return udpSocket;
	}

	public void setUdpSocket(DatagramSocket udpSocket) {
		this.udpSocket = udpSocket;
	}

	public Vector<IUdpReceivedListener> getListenerVc() {
		return listenerVc;
	}

	public void setListenerVc(Vector<IUdpReceivedListener> listenerVc) {
		this.listenerVc = listenerVc;
	}

	public void setThreadSocket(Thread threadSocket) {
		this.threadSocket = threadSocket;
	}

	public Thread getThreadSocket() {
		return threadSocket;
	}
}

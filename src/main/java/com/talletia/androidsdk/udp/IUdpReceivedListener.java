package com.talletia.androidsdk.udp;

import java.nio.ByteBuffer;

/**
 * Receiver of the answers to a UDP request sent through UdpHelper. Returning true from either
 * method means "done": the listener is removed and gets nothing more.
 */
public interface IUdpReceivedListener {

	/**
	 * One received datagram. The buffer wraps the receive array, which the next datagram
	 * overwrites, so copy what is needed before returning.
	 */
	boolean onReceived(ByteBuffer buffer);

	boolean onFailed(Exception e);
}

/*
 * Checks that UnregisterAccessReq.toStruct builds a 108-byte packet read in order: a code short of
 * 101, a length short of 108, NUL-padded 40- and 50-byte ID fields and a 14-byte timestamp.
 */
package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

/** The sign-out packet sent to the message centre: code, length and NUL-padded fixed fields. */
public class UnregisterAccessReqTest {
	@Test
	public void signOutPacketHasFixedLayout() {
		UnregisterAccessReq req = new UnregisterAccessReq();
		req.setTransactionID("T1");
		req.setDeviceID("D-123");
		req.setTimestamp("20261216120000123");
		ByteBuffer b = ByteBuffer.wrap(req.toStruct());
		// 2 + 2 + 40 + 50 + 14 = 108.
		assertEquals(108, b.capacity());
		assertEquals(101, b.getShort());
		assertEquals(108, b.getShort());
		byte[] tid = new byte[40];
		b.get(tid);
		assertEquals("T1", new String(tid).replace("\0", ""));
		byte[] dev = new byte[50];
		b.get(dev);
		assertEquals("D-123", new String(dev).replace("\0", ""));
		// The 17-digit timestamp set above is cut to its first 14 characters.
		byte[] ts = new byte[14];
		b.get(ts);
		assertEquals("20261216120000", new String(ts));
	}
}

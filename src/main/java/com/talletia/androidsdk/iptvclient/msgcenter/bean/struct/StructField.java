package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Text fields of the message-centre packets: fixed byte widths, UTF-8, cut to the width or
 * padded with NUL bytes; read back up to the first NUL.
 */
final class StructField {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** Size of MsgCode plus MsgLen at the start of every packet. */
	static final int HEADER_LEN = 4;

	static final int TRANSACTION_ID_LEN = 40;
	static final int DEVICE_ID_LEN = 50;
	static final int USER_ID_LEN = 40;
	static final int USER_TOKEN_LEN = 128;
	static final int TIMESTAMP_LEN = 14;
	static final int RESULT_LEN = 4;
	static final int DESCRIPTION_LEN = 128;
	static final int IP_LEN = 40;

	private StructField() {
	}

	static void putString(ByteBuffer b, String val, int width) {
		byte[] bytes = val == null ? new byte[0] : val.getBytes(UTF8);
		int n = Math.min(bytes.length, width);
		b.put(bytes, 0, n);
		for (int i = n; i < width; i++) {
			b.put((byte) 0);
		}
	}

	static String getString(ByteBuffer b, int width) {
		byte[] bytes = new byte[width];
		b.get(bytes);
		int n = 0;
		while (n < width && bytes[n] != 0) {
			n++;
		}
		return new String(bytes, 0, n, UTF8);
	}

	/**
	 * A big-endian view of the packet from its first byte, after checking that it has the
	 * message code and at least minLen bytes; null otherwise. The caller's buffer position is
	 * left as it is, so the packet can be parsed whether or not its code was already read.
	 */
	static ByteBuffer open(ByteBuffer content, short msgCode, int minLen) {
		if (content == null || content.limit() < minLen) {
			return null;
		}
		ByteBuffer b = content.duplicate();
		b.order(java.nio.ByteOrder.BIG_ENDIAN);
		b.position(0);
		if (b.getShort() != msgCode) {
			return null;
		}
		b.getShort(); // MsgLen
		return b;
	}

	/**
	 * A buffer of len bytes that already holds MsgCode and MsgLen (= len).
	 */
	static ByteBuffer create(short msgCode, int len) {
		ByteBuffer b = ByteBuffer.allocate(len);
		b.putShort(msgCode);
		b.putShort((short) len);
		return b;
	}
}

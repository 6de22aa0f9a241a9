/*
 * Builds the sign-in packet. The setters fill the fields, then toStruct writes them in the order
 * of the layout above into a buffer of 4+40+50+40+4+14 = 152 bytes.
 */
package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * Sign-in to the message centre (code 81): TransactionID 40, DeviceID 50, UserID 40,
 * TerminalFlag int, Timestamp 14 (yyyyMMddHHmmss). Answered by RegisterAccessRsp.
 */
public class RegisterAccessReq {
	static final short MSG_CODE = 81;
	static final int LEN = HEADER_LEN + TRANSACTION_ID_LEN + DEVICE_ID_LEN + USER_ID_LEN + 4 + TIMESTAMP_LEN;

	String TransactionID;
	String DeviceID;
	String UserID;
	int TerminalFlag;
	String Timestamp;

	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public void setTerminalFlag(int terminalFlag) {
		TerminalFlag = terminalFlag;
	}

	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}

	public byte[] toStruct() {
		ByteBuffer b = create(MSG_CODE, LEN);
		putString(b, TransactionID, TRANSACTION_ID_LEN);
		putString(b, DeviceID, DEVICE_ID_LEN);
		putString(b, UserID, USER_ID_LEN);
		// Four bytes, big-endian, which is the default order of ByteBuffer.allocate.
		b.putInt(TerminalFlag);
		// A 14-character timestamp fills the field exactly; a longer one is cut and a shorter one
		// is padded with NUL bytes.
		putString(b, Timestamp, TIMESTAMP_LEN);
		return b.array();
	}
}

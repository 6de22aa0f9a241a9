package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * Going online at the register server (code 83): TransactionID 40, DeviceID 50, UserID 40,
 * UserToken 128, DKey long (from RegisterAccessRsp), TerminalFlag int, Timestamp 14. Answered by
 * RegisterOnlineRsp; the socket it is sent from then receives heartbeat answers and pushed
 * messages.
 */
public class RegisterOnlineReq {
	static final short MSG_CODE = 83;
	static final int LEN = HEADER_LEN + TRANSACTION_ID_LEN + DEVICE_ID_LEN + USER_ID_LEN + USER_TOKEN_LEN + 8 + 4
			+ TIMESTAMP_LEN;

	String TransactionID;
	String DeviceID;
	String UserID;
	String UserToken;
	long DKey;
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

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

	public void setDKey(long dKey) {
		DKey = dKey;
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
		putString(b, UserToken, USER_TOKEN_LEN);
		b.putLong(DKey);
		b.putInt(TerminalFlag);
		putString(b, Timestamp, TIMESTAMP_LEN);
		return b.array();
	}
}

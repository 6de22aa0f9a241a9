/*
 * Builds the heartbeat packet. The setters fill the fields, and toStruct writes them big-endian
 * after the header in the order of the layout above. LEN works out to 4+40+50+2+14 = 110 bytes.
 */
package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * Heartbeat to the register server (code 85): TransactionID 40, DeviceID 50, Opflag short,
 * Timestamp 14. Answered by GatewayHeartbeatRsp.
 */
public class GatewayHeartbeatReq {
	static final short MSG_CODE = 85;
	static final int LEN = HEADER_LEN + TRANSACTION_ID_LEN + DEVICE_ID_LEN + 2 + TIMESTAMP_LEN;

	String TransactionID;
	String DeviceID;
	short Opflag;
	String Timestamp;

	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}

	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}

	public void setOpflag(short opflag) {
		Opflag = opflag;
	}

	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}

	public byte[] toStruct() {
		ByteBuffer b = create(MSG_CODE, LEN);
		putString(b, TransactionID, TRANSACTION_ID_LEN);
		putString(b, DeviceID, DEVICE_ID_LEN);
		// Two raw bytes with no padding; unlike the text fields, it needs no width.
		b.putShort(Opflag);
		putString(b, Timestamp, TIMESTAMP_LEN);
		// The fields fill exactly LEN bytes, so the whole backing array is the packet.
		return b.array();
	}
}

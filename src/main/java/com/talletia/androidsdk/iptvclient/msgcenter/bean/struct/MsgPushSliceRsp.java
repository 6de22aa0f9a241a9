/*
 * Builds the acknowledgement for one pushed slice as a packet of 4+40+4+128 = 176 bytes. The
 * setters fill the fields before toStruct, and any text field left unset goes out as all NUL
 * bytes.
 */
package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * The client's answer to one MsgPushSliceReq (code 104): TransactionID 40 (the slice's),
 * Result 4 ("0" = taken, "1" = not understood), Description 128.
 */
public class MsgPushSliceRsp {
	static final short MSG_CODE = 104;
	static final int LEN = HEADER_LEN + TRANSACTION_ID_LEN + RESULT_LEN + DESCRIPTION_LEN;

	String TransactionID;
	String Result;
	String Description;

	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}

	public void setResult(String result) {
		Result = result;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public byte[] toStruct() {
		ByteBuffer b = create(MSG_CODE, LEN);
		putString(b, TransactionID, TRANSACTION_ID_LEN);
		// A result longer than 4 UTF-8 bytes is cut to 4.
		putString(b, Result, RESULT_LEN);
		putString(b, Description, DESCRIPTION_LEN);
		return b.array();
	}
}

package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * One slice of a message pushed by the register server (code 103): TransactionID 40, MsgID int,
 * SliceNum short, CurrentIdx short (0-based), ContentLen short, then ContentLen bytes of UTF-8
 * content. The slices of one MsgID joined in index order are the message's JSON text. The
 * client answers each slice with MsgPushSliceRsp.
 */
public class MsgPushSliceReq {
	static final short MSG_CODE = 103;
	static final int FIXED_LEN = HEADER_LEN + TRANSACTION_ID_LEN + 4 + 2 + 2 + 2;

	String TransactionID;
	int MsgID;
	int SliceNum;
	int CurrentIdx;
	String MsgContent;

	/**
	 * The packet read from its first byte, or null when it is not a complete slice.
	 */
	public static MsgPushSliceReq parsePackage(ByteBuffer content) {
		ByteBuffer b = open(content, MSG_CODE, FIXED_LEN);
		if (b == null) {
			return null;
		}
		MsgPushSliceReq req = new MsgPushSliceReq();
		req.TransactionID = getString(b, TRANSACTION_ID_LEN);
		req.MsgID = b.getInt();
		req.SliceNum = b.getShort();
		req.CurrentIdx = b.getShort();
		int contentLen = b.getShort() & 0xFFFF;
		if (b.remaining() < contentLen) {
			return null;
		}
		byte[] bytes = new byte[contentLen];
		b.get(bytes);
		req.MsgContent = new String(bytes, Charset.forName("UTF-8"));
		return req;
	}

	public String getTransactionID() {
		return TransactionID;
	}

	public int getMsgID() {
		return MsgID;
	}

	public int getSliceNum() {
		return SliceNum;
	}

	public int getCurrentIdx() {
		return CurrentIdx;
	}

	public String getMsgContent() {
		return MsgContent;
	}
}

package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * Answer to RegisterOnlineReq (code 84): TransactionID 40, Result 4 ("0" = online),
 * Description 128, HeatTimer short (heartbeat period in seconds), TimeOutTimer short (missed
 * heartbeats tolerated before signing in again).
 */
public class RegisterOnlineRsp {
	static final short MSG_CODE = 84;
	static final int LEN = HEADER_LEN + TRANSACTION_ID_LEN + RESULT_LEN + DESCRIPTION_LEN + 2 + 2;

	String TransactionID;
	String Result;
	String Description;
	short HeatTimer;
	short TimeOutTimer;

	/**
	 * The packet read from its first byte, or null when it is not a complete answer of this type.
	 */
	public static RegisterOnlineRsp parsePackage(ByteBuffer content) {
		ByteBuffer b = open(content, MSG_CODE, LEN);
		if (b == null) {
			return null;
		}
		RegisterOnlineRsp rsp = new RegisterOnlineRsp();
		rsp.TransactionID = getString(b, TRANSACTION_ID_LEN);
		rsp.Result = getString(b, RESULT_LEN);
		rsp.Description = getString(b, DESCRIPTION_LEN);
		rsp.HeatTimer = b.getShort();
		rsp.TimeOutTimer = b.getShort();
		return rsp;
	}

	public String getResult() {
		return Result;
	}

	public String getDescription() {
		return Description;
	}

	public short getHeatTimer() {
		return HeatTimer;
	}

	public short getTimeOutTimer() {
		return TimeOutTimer;
	}
}

package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * Answer to GatewayHeartbeatReq (code 86): TransactionID 40, Result 4 ("0" = alive),
 * Description 128.
 */
public class GatewayHeartbeatRsp {
	static final short MSG_CODE = 86;
	static final int LEN = HEADER_LEN + TRANSACTION_ID_LEN + RESULT_LEN + DESCRIPTION_LEN;

	String TransactionID;
	String Result;
	String Description;

	/**
	 * The packet read from its first byte, or null when it is not a complete answer of this type.
	 */
	public static GatewayHeartbeatRsp parsePackage(ByteBuffer content) {
		ByteBuffer b = open(content, MSG_CODE, LEN);
		if (b == null) {
			return null;
		}
		GatewayHeartbeatRsp rsp = new GatewayHeartbeatRsp();
		rsp.TransactionID = getString(b, TRANSACTION_ID_LEN);
		rsp.Result = getString(b, RESULT_LEN);
		rsp.Description = getString(b, DESCRIPTION_LEN);
		return rsp;
	}

	public String getResult() {
		return Result;
	}

	public String getDescription() {
		return Description;
	}
}

package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

import static com.talletia.androidsdk.iptvclient.msgcenter.bean.struct.StructField.*;

/**
 * Answer to RegisterAccessReq (code 82): TransactionID 40, Result 4 ("0" = accepted),
 * Description 128, RegSvrIP 40, RegSvrPort short, DKey long. The register server is where the
 * client goes on with RegisterOnlineReq.
 */
public class RegisterAccessRsp {
	static final short MSG_CODE = 82;
	static final int LEN = HEADER_LEN + TRANSACTION_ID_LEN + RESULT_LEN + DESCRIPTION_LEN + IP_LEN + 2 + 8;

	String TransactionID;
	String Result;
	String Description;
	String RegSvrIP;
	short RegSvrPort;
	long DKey;

	/**
	 * The packet read from its first byte, or null when it is not a complete answer of this type.
	 */
	public static RegisterAccessRsp parsePackage(ByteBuffer content) {
		ByteBuffer b = open(content, MSG_CODE, LEN);
		if (b == null) {
			return null;
		}
		RegisterAccessRsp rsp = new RegisterAccessRsp();
		rsp.TransactionID = getString(b, TRANSACTION_ID_LEN);
		rsp.Result = getString(b, RESULT_LEN);
		rsp.Description = getString(b, DESCRIPTION_LEN);
		rsp.RegSvrIP = getString(b, IP_LEN);
		rsp.RegSvrPort = b.getShort();
		rsp.DKey = b.getLong();
		return rsp;
	}

	public String getResult() {
		return Result;
	}

	public String getDescription() {
		return Description;
	}

	public String getRegSvrIP() {
		return RegSvrIP;
	}

	public short getRegSvrPort() {
		return RegSvrPort;
	}

	public long getDKey() {
		return DKey;
	}
}

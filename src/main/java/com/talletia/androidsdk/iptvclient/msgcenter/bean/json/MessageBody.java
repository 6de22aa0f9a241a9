package com.talletia.androidsdk.iptvclient.msgcenter.bean.json;

/**
 * Body of a pushed message; msgcode names its kind ("9000" = user sign-out).
 */
public class MessageBody {

	String msgcode;

	public String getMsgcode() {
		return msgcode;
	}

	public void setMsgcode(String msgcode) {
		this.msgcode = msgcode;
	}
}

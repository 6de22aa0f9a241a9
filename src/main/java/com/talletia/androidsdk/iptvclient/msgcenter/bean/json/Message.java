package com.talletia.androidsdk.iptvclient.msgcenter.bean.json;

/**
 * A message pushed by the message centre, read from its JSON text by JsonObjectParser.
 */
public class Message {

	MessageBody msgbody;

	public MessageBody getMsgbody() {
		return msgbody;
	}

	public void setMsgbody(MessageBody msgbody) {
		this.msgbody = msgbody;
	}
}

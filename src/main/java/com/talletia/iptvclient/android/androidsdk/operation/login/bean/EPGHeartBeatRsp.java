package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

/**
 * Reply to the EPG heartbeat (1050). Field names are the reply's JSON keys.
 */
public class EPGHeartBeatRsp {

	String returncode;
	String errormsg;

	public String getReturncode() {
		return returncode;
	}

	public void setReturncode(String returncode) {
		this.returncode = returncode;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}
}

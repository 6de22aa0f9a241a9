package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

/**
 * Reply to the first sign-in step of the access-token login (1161). Field names are the reply's JSON
 * keys; accesstoken stands in for the EncryToken of the plain login.
 */
public class EPG61RspforTrueE1 {

	String returncode;
	String errormsg;
	String accesstoken;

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

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}
}

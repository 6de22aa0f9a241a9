/*
 * Holds the values of one EPG80Rsp reply. Most fields match the sample's lowercase elements, while
 * AuthStr and EmgInfo are capitalised and iemg has no element in the sample. Accessors store and
 * return values unchanged.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG80Rsp {

	// <EPG80Rsp>
	// <returncode></returncode>
	// <errormsg></errormsg>
	// <serterminalno></serterminalno>
	// <seripaddress></seripaddress>
	// <authstr></authstr>
	// <emginfo></emginfo>
	// </EPG80Rsp>

	String returncode;
	String errormsg;
	String serterminalno;
	String seripaddress;
	/**
	 * AuthStr uses capitalised naming, unlike returncode and the other lowercase fields here; its
	 * getter and setter follow that spelling.
	 */
	String AuthStr;
	String iemg;
	String EmgInfo;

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

	public String getSerterminalno() {
		return serterminalno;
	}

	public void setSerterminalno(String serterminalno) {
		this.serterminalno = serterminalno;
	}

	public String getSeripaddress() {
		return seripaddress;
	}

	public void setSeripaddress(String seripaddress) {
		this.seripaddress = seripaddress;
	}

	public String getAuthStr() {
		return AuthStr;
	}

	public void setAuthStr(String authStr) {
		AuthStr = authStr;
	}

	public String getIemg() {
		return iemg;
	}

	public void setIemg(String iemg) {
		this.iemg = iemg;
	}

	public String getEmgInfo() {
		return EmgInfo;
	}

	/**
	 * Only an EmgInfo object is accepted, and its toString() text is stored. A null argument
	 * leaves the earlier value in place rather than clearing it, unlike EPG60Rsp, where null sets
	 * the field to null.
	 */
	public void setEmgInfo(EmgInfo emgInfo) {
		if (emgInfo != null) {
			EmgInfo = emgInfo.toString();
		}
	}
}

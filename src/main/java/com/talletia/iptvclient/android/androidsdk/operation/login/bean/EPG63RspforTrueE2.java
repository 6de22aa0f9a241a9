/*
 * Holds one EPG63Rsp reply in a second layout whose element names are all lowercase, as in the
 * sample above. Each element has a lowercase field behind a plain getter and setter. Values are
 * stored and returned unchanged, null included. Besides the sample's elements, it carries iemg,
 * emginfo, ssoid, trueid and accesstoken, which the sample does not list.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

/*
<EPG63Rsp>
<ReturnCode></ReturnCode>   
<ErrorMsg></ErrorMsg> 
<epgip></epgip>
<epgport></epgport>  
<domainnames></domainnames>
<domainvalues></domainvalues>
<usertoken></usertoken>
<usertokenexpiredtime></usertokenexpiredtime>  
<authstr></authstr>   
</EPG63Rsp> */

public class EPG63RspforTrueE2 {

	String returncode;
	String errormsg;
	String epgip;
	/**
	 * epgport is kept as a String, so anything needing a number must parse it; an empty or
	 * non-numeric value is not rejected here.
	 */
	String epgport;
	String usertoken;
	String usertokenexpiredtime;
	String authstr;
	String iemg;
	String emginfo;
	String ssoid;
	String trueid;
	String accesstoken;
	/**
	 * These two arrays are stored and returned by reference with no length or null check, so
	 * changes made by the setter's caller or a getter's caller are shared. In the sample above,
	 * domainnames and domainvalues each appear once rather than repeated.
	 */
	String[] domainnames;
	String[] domainvalues;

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

	public String getEpgip() {
		return epgip;
	}

	public void setEpgip(String epgip) {
		this.epgip = epgip;
	}

	public String getEpgport() {
		return epgport;
	}

	public void setEpgport(String epgport) {
		this.epgport = epgport;
	}

	public String getUsertoken() {
		return usertoken;
	}

	public void setUsertoken(String usertoken) {
		this.usertoken = usertoken;
	}

	public String getUsertokenexpiredtime() {
		return usertokenexpiredtime;
	}

	public void setUsertokenexpiredtime(String usertokenexpiredtime) {
		this.usertokenexpiredtime = usertokenexpiredtime;
	}

	public String getAuthstr() {
		return authstr;
	}

	public void setAuthstr(String authstr) {
		this.authstr = authstr;
	}

	public String getIemg() {
		return iemg;
	}

	public void setIemg(String iemg) {
		this.iemg = iemg;
	}

	public String getEmginfo() {
		return emginfo;
	}

	public void setEmginfo(String emginfo) {
		this.emginfo = emginfo;
	}

	public String getSsoid() {
		return ssoid;
	}

	public void setSsoid(String ssoid) {
		this.ssoid = ssoid;
	}

	public String getTrueid() {
		return trueid;
	}

	public void setTrueid(String trueid) {
		this.trueid = trueid;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

	public String[] getDomainnames() {
		return domainnames;
	}

	public void setDomainnames(String[] domainnames) {
		this.domainnames = domainnames;
	}

	public String[] getDomainvalues() {
		return domainvalues;
	}

	public void setDomainvalues(String[] domainvalues) {
		this.domainvalues = domainvalues;
	}

}

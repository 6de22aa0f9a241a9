/*
 * Plain data holder for one remembered user, with a getter and setter per field and no checks, so
 * any value, null included, is stored as given.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

/**
 * A locally remembered user: one row of the user table that UserOperatorImpl keeps.
 */
public class User {

	int id;
	String userName;
	String passwd;
	/**
	 * Kept as text; no time format is enforced here.
	 */
	String loginTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}
}

package com.talletia.iptvclient.android.baseclient.bean.keyword;

/**
 * 关键字对象
 */
public class Keyword {

	/**
	 * 用户名
	 */
	private String strUsername;

	/**
	 * 关键字
	 */
	private String strKeyword;

	/**
	 * Gets the value of username
	 * 
	 * @return the username to return
	 */
	public String getUsername() {
		return strUsername;
	}

	/**
	 * Sets the value of username
	 * 
	 * @param username
	 *            the username to set
	 */
	public void setUsername(String username) {
		this.strUsername = username;
	}

	/**
	 * Gets the value of keyword
	 * 
	 * @return the keyword to return
	 */
	public String getKeyword() {
		return strKeyword;
	}

	/**
	 * Sets the value of keyword
	 * 
	 * @param keyword
	 *            the keyword to set
	 */
	public void setKeyword(String keyword) {
		this.strKeyword = keyword;
	}

	/**
	 * Both values are stored as given, with no check for null or empty text.
	 */
	public Keyword(String username, String keyword) {
		super();
		this.strUsername = username;
		this.strKeyword = keyword;
	}

	/**
	 * Leaves both fields null until their setters are called.
	 */
	public Keyword() {
		super();
	}

}

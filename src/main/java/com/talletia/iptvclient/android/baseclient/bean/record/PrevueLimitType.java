/*
 * Integer limit states for a prevue entry: unrestricted, restricted, or restricted with its title
 * blocked.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

public class PrevueLimitType {

	/**
	 * 无限制
	 */
	public static final int LIMIT_STATE_NON_LIMIT = 0;

	/**
	 * 被限制
	 */
	public static final int LIMIT_STATE_LIMIT = 1;

	/**
	 * 被限制, 且名称被屏蔽
	 */
	public static final int LIMIT_STATE_LIMIT_AND_BLOCKEDTITLE = 2;
}

/*
 * Wraps an array of ConflictInfo entries, stored and returned as the same reference.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class ConflictInfos {
	ConflictInfo[] ConflictInfo;

	public ConflictInfo[] getConflictInfo() {
		return ConflictInfo;
	}

	public void setConflictInfo(ConflictInfo[] conflictInfo) {
		ConflictInfo = conflictInfo;
	}

}

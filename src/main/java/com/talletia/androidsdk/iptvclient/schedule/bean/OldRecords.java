/*
 * Wraps the OldRecord array that ConflictInfo holds, stored and returned as given.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class OldRecords {
	OldRecord[] OldRecord;

	public OldRecord[] getOldRecord() {
		return OldRecord;
	}

	public void setOldRecord(OldRecord[] oldRecord) {
		OldRecord = oldRecord;
	}

	
}

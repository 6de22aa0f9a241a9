/*
 * Pairs one NewRecord with the OldRecords it conflicts with, each held as given and null until
 * set.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class ConflictInfo {

	NewRecord NewRecord;
	OldRecords OldRecords;
	public NewRecord getNewRecord() {
		return NewRecord;
	}
	public void setNewRecord(NewRecord newRecord) {
		NewRecord = newRecord;
	}
	public OldRecords getOldRecords() {
		return OldRecords;
	}
	public void setOldRecords(OldRecords oldRecords) {
		OldRecords = oldRecords;
	}
	
	
}

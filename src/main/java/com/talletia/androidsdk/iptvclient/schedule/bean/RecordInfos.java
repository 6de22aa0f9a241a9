/*
 * Wraps an array of RecordInfo entries, stored and returned as the same reference.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class RecordInfos {
    
	RecordInfo[] RecordInfo;

	public RecordInfo[] getRecordInfo() {
		return RecordInfo;
	}

	public void setRecordInfo(RecordInfo[] recordInfo) {
		RecordInfo = recordInfo;
	}
	
	
}

/*
 * Wraps an array of PriorityInfo entries, stored and returned as the same reference.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class PriorityInfos {
	PriorityInfo[] PriorityInfo;

	public PriorityInfo[] getPriorityInfo() {
		return PriorityInfo;
	}

	public void setPriorityInfo(PriorityInfo[] priorityInfo) {
		PriorityInfo = priorityInfo;
	}
	
	
}

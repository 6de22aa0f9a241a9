/*
 * Wraps an array of ScheduleInfo entries, stored and returned as the same reference.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class ScheduleInfos {
	
	ScheduleInfo[] ScheduleInfo;

	public ScheduleInfo[] getScheduleInfo() {
		return ScheduleInfo;
	}

	public void setScheduleInfo(ScheduleInfo[] scheduleInfo) {
		ScheduleInfo = scheduleInfo;
	}

}

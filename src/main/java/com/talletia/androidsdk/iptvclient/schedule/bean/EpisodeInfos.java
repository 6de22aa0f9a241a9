/*
 * Wraps an array of EpisodeInfo entries, stored and returned as the same reference.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class EpisodeInfos {
	EpisodeInfo[] EpisodeInfo;

	public EpisodeInfo[] getEpisodeInfo() {
		return EpisodeInfo;
	}

	public void setEpisodeInfo(EpisodeInfo[] episodeInfo) {
		EpisodeInfo = episodeInfo;
	}
	
	
}

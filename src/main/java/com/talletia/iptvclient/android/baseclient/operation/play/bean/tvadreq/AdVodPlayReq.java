/*
 * Holds seven string values for an ad request tied to VOD playback, each behind its own getter and
 * setter with no checks or conversion, so any value never set reads back as null.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean.tvadreq;

public class AdVodPlayReq {
	String Subjectcode;
	String bocode;
	String langtype;
	String UserID;
	String team_id;
	String mediaservice;
	String Channelcode;

	public String getSubjectcode() {
		return Subjectcode;
	}

	public void setSubjectcode(String subjectcode) {
		Subjectcode = subjectcode;
	}

	public String getBocode() {
		return bocode;
	}

	public void setBocode(String bocode) {
		this.bocode = bocode;
	}

	public String getLangtype() {
		return langtype;
	}

	public void setLangtype(String langtype) {
		this.langtype = langtype;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		this.UserID = userID;
	}

	/**
	 * The accessor pair is named Team_Id while the field is team_id, so callers must use these
	 * exact method names.
	 */
	public String getTeam_Id() {
		return team_id;
	}

	public void setTeam_Id(String team_id) {
		this.team_id = team_id;
	}

	public String getMediaservice() {
		return mediaservice;
	}

	public void setMediaservice(String mediaservice) {
		this.mediaservice = mediaservice;
	}

	public String getChannelcode() {
		return Channelcode;
	}

	public void setChannelcode(String channelcode) {
		this.Channelcode = channelcode;
	}
}

/*
 * Collects the parameters for an ad video play request as seven package-private String fields,
 * each null until set. Classes in the same package can also read or write the fields directly,
 * without going through the setters.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean;

/**
 * AdVodPlay请求
 */
public class AdVodPlayReq {
     
	/**
	 * contentid
	 */
	String Contentcode;
	
	/**
	 * subjectid
	 */
	String Subjectcode;
	
	/**
	 * boCode
	 */
	String bocode; 
	
	/**
	 * langType
	 */
	String langtype; 
	
	/**
	 * UserID
	 */
	String UserID; 
	
	/**
	 * Team_id
	 */
	String team_id; 
	
	/**
	 * Mediaservice
	 */
	String mediaservice; 
	

	public String getContentcode() {
		return Contentcode;
	}
	public void setContentcode(String contentcode) {
		
		this.Contentcode = contentcode;
	}
	public String getSubjectcode() {
		return Subjectcode;
	}
	public void setSubjectcode(String subjectcode) {
		this.Subjectcode = subjectcode;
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
	/**
	 * The parameter has the same name as the field, so the this. prefix is needed to write the
	 * field rather than the parameter.
	 */
	public void setUserID(String UserID) {
		this.UserID = UserID;
	}
	
	/**
	 * The accessors are named Team_Id while the field is team_id, so callers must use getTeam_Id
	 * and setTeam_Id.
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
}

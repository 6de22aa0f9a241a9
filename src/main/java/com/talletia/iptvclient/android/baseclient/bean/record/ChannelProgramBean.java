/*
 * A mutable holder with getters and setters that neither validate nor copy. The getters return the
 * stored objects themselves, so a caller that changes the returned ChannelBean or Date also
 * changes this bean.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

import java.util.Date;

/**
 * A programme with its channel, for the programme detail, guide and search screens. Text fields
 * default to "", the dates to null.
 */
public class ChannelProgramBean {

	/**
	 * Channel
	 */
	private ChannelBean channelBean = new ChannelBean();

	/**
	 * Programme code
	 */
	private String programCode = "";

	/**
	 * Programme name
	 */
	private String programName = "";

	/**
	 * Start time
	 */
	private Date programStartTime;

	/**
	 * End time
	 */
	private Date programEndTime;

	/**
	 * Description
	 */
	private String description = "";

	/**
	 * Director
	 */
	private String director = "";

	/**
	 * Starring
	 */
	private String starring = "";

	/**
	 * Genre
	 */
	private String genre = "";

	/**
	 * Language
	 */
	private String language = "";

	/**
	 * ratingid
	 */
	private String rating = "";

	/**
	 * Episode title
	 */
	private String episodeTitle = "";

	/**
	 * NPVR recording code
	 */
	private String npvrCode = "";

	/**
	 * Record status: "0" record, "1" recording booked (cancel), "2" recorded (play), "3" recording failed
	 */
	private String recordStatus = "0";

	/**
	 * channelBean starts as a fresh ChannelBean, so this returns non-null unless
	 * setChannelBean(null) was called.
	 */
	public ChannelBean getChannelBean() {
		return channelBean;
	}

	public void setChannelBean(ChannelBean channelBean) {
		this.channelBean = channelBean;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	/**
	 * Returns null until a start time is set, so callers that format or compare it must check for
	 * null first.
	 */
	public Date getProgramStartTime() {
		return programStartTime;
	}

	public void setProgramStartTime(Date programStartTime) {
		this.programStartTime = programStartTime;
	}

	public Date getProgramEndTime() {
		return programEndTime;
	}

	/**
	 * The end time is set on its own; nothing here checks that it falls after the start time.
	 */
	public void setProgramEndTime(Date programEndTime) {
		this.programEndTime = programEndTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getStarring() {
		return starring;
	}

	public void setStarring(String starring) {
		this.starring = starring;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getEpisodeTitle() {
		return episodeTitle;
	}

	public void setEpisodeTitle(String episodeTitle) {
		this.episodeTitle = episodeTitle;
	}

	/**
	 * Returns "" rather than null until a recording code is set.
	 */
	public String getNpvrCode() {
		return npvrCode;
	}

	public void setNpvrCode(String npvrCode) {
		this.npvrCode = npvrCode;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	/**
	 * Any string is accepted, including null. The field comment lists the expected codes, but
	 * nothing here checks them, and only the default "0" comes from this class.
	 */
	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}
}

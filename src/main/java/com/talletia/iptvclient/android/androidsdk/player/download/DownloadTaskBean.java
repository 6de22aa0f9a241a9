/*
 * Holds the record for one download task: its id, status and progress, dates, video details and
 * DRM flag. It has plain getters and setters with no validation. The class implements
 * Serializable, so a task can be written as an object stream. Every field is a String, Date or
 * int, and all of these are serializable.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import java.io.Serializable;
import java.util.Date;

public class DownloadTaskBean implements Serializable {
	private String taskID;
	private String taskDefinition;
	/**
	 * Status is a bare int, and this class defines no constants for it; callers decide what each
	 * value means.
	 */
	private int taskStatus;
	/**
	 * Progress and total size are int, so neither can go above Integer.MAX_VALUE. This class does
	 * not fix their units.
	 */
	private int sizeAlreadyDownloaded;
	private int videoSize;
	private Date taskAddDate;
	private Date expiredDate;
	private String videoName;
	private String coverPath;
	private String downloadUrl ;
	/**
	 * The DRM flag is held as text, so callers compare strings such as "1" instead of testing a
	 * boolean.
	 */
	private String isDrm;//0无DRM 1有
	private String columeCode;//专辑ColumeCode
	private String contentCode;//影片ContentCode
	private String description;
	private String actor;
	private String director;
	
    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String m_iTaskID) {
        this.taskID = m_iTaskID;
    }

    public String getTaskDefinition() {
        return taskDefinition;
    }

    public void setTaskDefinition(String m_strTaskDefinition) {
        this.taskDefinition = m_strTaskDefinition;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int m_iTaskStatus) {
        this.taskStatus = m_iTaskStatus;
    }
    
    public int getSizeAlreadyDownloaded() {
        return sizeAlreadyDownloaded;
    }

    public void setSizeAlreadyDownloaded(int m_iSizeAlreadyDownloaded) {
        this.sizeAlreadyDownloaded = m_iSizeAlreadyDownloaded;
    }

    public Date getTaskAddDate() {
        return taskAddDate;
    }

    /**
     * The caller's Date reference is stored as is, so later changes to that Date object show up in
     * this task. The same holds for the expiry date and for both getters.
     */
    public void setTaskAddDate(Date m_dtTaskAddDate) {
        this.taskAddDate = m_dtTaskAddDate;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String m_strVideoName) {
        this.videoName = m_strVideoName;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int m_strVideoSize) {
        this.videoSize = m_strVideoSize;
    }

    public Date getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Date m_dtExpiredDate) {
        this.expiredDate = m_dtExpiredDate;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String m_strCoverPath) {
        this.coverPath = m_strCoverPath;
    }
    

    public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getIsDrm() {
		return isDrm;
	}

	public void setIsDrm(String isDrm) {
		this.isDrm = isDrm;
	}

	public String getColumeCode() {
		return columeCode;
	}

	public void setColumeCode(String columeCode) {
		this.columeCode = columeCode;
	}

	public String getContentCode() {
		return contentCode;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String des) {
		this.description = des;
	}
	
	/**
	 * The Actors getter and setter read and write the single field actor.
	 */
	public String getActors() {
		return actor;
	}

	public void setActors(String act) {
		this.actor = act;
	}
	
	/**
	 * The getter and setter use the spelling Dirctor while the field is named director, so callers
	 * must use the accessor spelling.
	 */
	public String getDirctor() {
		return director;
	}

	public void setDirctor(String dir) {
		this.director = dir;
	}
	
}

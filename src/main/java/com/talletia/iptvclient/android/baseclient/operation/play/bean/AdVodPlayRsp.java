/*
 * Holds the result of an ad video play query: total lengths for the opening and closing ads, and
 * lists of video ads, pause pictures and corner pictures. Each list starts as an empty ArrayList,
 * so a getter returns non-null unless its setter was given null.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean;

import java.util.ArrayList;
import java.util.List;

public class AdVodPlayRsp {
	/**
	 * 片头广告总时间
	 */
	private int adVodBTotalContentLength = 0;
	
	/**
	 * 片尾广告总时间
	 */
	private int adVodETotalContentLength = 0;
	
	/**
	 * 广告
	 */
	private List<AdVod> adVodList = new ArrayList<AdVod>();

	/**
	 * 暂停广告Picture
	 */
	private List<AdPausePic> adPausePicList = new ArrayList<AdPausePic>();

	/**
	 * 角落广告Picture
	 */
	private List<AdCornerPic> adCornerPicList = new ArrayList<AdCornerPic>();
	
	public int getAdVodBTotalContentLength() {
		return adVodBTotalContentLength;
	}

	/**
	 * Both total-length setters take a parameter named adVodTotalContentLength. This one writes
	 * the opening total and setAdVodETotalContentLength writes the closing total.
	 */
	public void setAdVodBTotalContentLength(int adVodTotalContentLength) {
		this.adVodBTotalContentLength = adVodTotalContentLength;
	}

	public int getAdVodETotalContentLength() {
		return adVodETotalContentLength;
	}

	public void setAdVodETotalContentLength(int adVodTotalContentLength) {
		this.adVodETotalContentLength = adVodTotalContentLength;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this response.
	 */
	public List<AdVod> getAdVodList() {
		return adVodList;
	}

	/**
	 * Stores the given list as it is, so later changes made through the caller's reference also
	 * show up here.
	 */
	public void setAdVodList(List<AdVod> adVodList) {
		this.adVodList = adVodList;
	}
	
	public List<AdPausePic> getAdPausePicList() {
		return adPausePicList;
	}

	public void setAdPausePicList(List<AdPausePic> adPausePicList) {
		this.adPausePicList = adPausePicList;
	}
	
	public List<AdCornerPic> getAdCornerPicList() {
		return adCornerPicList;
	}

	public void setAdCornerPicList(List<AdCornerPic> adPicList) {
		this.adCornerPicList = adPicList;
	}
}

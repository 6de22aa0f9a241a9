/*
 * Carries one video ad entry: its play URL, content and order codes, position, play count, bonus
 * flag, bonus and content length, plus a reference to a CommonDataLoader. Every int field defaults
 * to 0 and every reference field to null until its setter runs. No method checks or converts a
 * value.
 */
package com.talletia.iptvclient.android.baseclient.operation.play.bean;

import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

public class AdVod {
	private String url;
	private String contentCode;
	private String orderCode;
	private int position;
	private int playNum;
	private int bonusFlag;
	private int bonus;
	private int contentLength;
	
	/**
	 * 加载器
	 */
	private CommonDataLoader loader = null;
	
	/**
	 * 设置加载器
	 * @param loader 加载器
	 */
	public void setURLLoader(CommonDataLoader loader){
		// Stores the caller's loader by reference and does not create or start it. Passing null
		// clears it.
		this.loader = loader;
	}
	
	/**
	 * 获取加载器
	 * @return 加载器
	 */
	public CommonDataLoader getURLLoader(){
		// Returns null until setURLLoader has been called.
		return loader;
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getContentCode() {
		return contentCode;
	}
	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getPlayNum() {
		return playNum;
	}
	public void setPlayNum(int playNum) {
		this.playNum = playNum;
	}
	public int getBonusFlag() {
		return bonusFlag;
	}
	public void setBonusFlag(int bonusFlag) {
		this.bonusFlag = bonusFlag;
	}
	public int getBonus() {
		return bonus;
	}
	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
	public int getContentLength() {
		return contentLength;
	}
	public void setContentLength(int contentLenth) {
		this.contentLength = contentLenth;
	}
}

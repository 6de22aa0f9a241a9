/*
 * Builds the request that adds a bookmark, message code 7005, from values set through the setters
 * beforehand. getRequest reads the three string codes and four integer options when it is called,
 * so the setters must run before it. By default only the return code and error message are read
 * back, unless the constructor is given another field list.
 */
package com.talletia.iptvclient.android.baseclient.operation.bookmark;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public  abstract class BookmarkAddDataLoader extends CommonDataLoader {
	
	/**
	 * The three codes start null and are put into the parameters as they are, null included.
	 */
	private String mstrBookmarkType = null;
	private String mstrContentCode = null;
	private String mstrColumncCode = null;
	/**
	 * The four Integer options default to 0 and are sent as decimal text, e.g. a break point of
	 * 125 becomes "125". Setting any of them to null makes the toString call in getRequest throw
	 * NullPointerException.
	 */
	private Integer miBreakPoint = 0;
	private Integer miIsShared = 0;
	private Integer miLimitAction = 0;
	private Integer miTerminalFlag = 0;
	
	public BookmarkAddDataLoader() {
		super(getDefaultResultFieldList());	
	}	
	public BookmarkAddDataLoader(List<String> vecResultFields) {
		super(vecResultFields);
	}

	public String getBookmarkType() {
		return mstrBookmarkType;
	}
	public void setBookmarkType(String strCode) {
		this.mstrBookmarkType = strCode;
	}
	public String getContentCode() {
		return mstrContentCode;
	}
	public void setContentCode(String strCode) {
		this.mstrContentCode = strCode;
	}
	public String getColumncCode() {
		return mstrColumncCode;
	}
	public void setColumncCode(String strCode) {
		this.mstrColumncCode = strCode;
	}
	public Integer getBreakPoint() {
		return miBreakPoint;
	}
	public void setBreakPoint(Integer iStr) {
		this.miBreakPoint = iStr;
	}
	public Integer getIsShared() {
		return miIsShared;
	}
	public void setIsShared(Integer iStr) {
		this.miIsShared = iStr;
	}
	public Integer getLimitAction() {
		return miLimitAction;
	}
	public void setLimitAction(Integer iStr) {
		this.miLimitAction = iStr;
	}
	public Integer getTerminalFlag() {
		return miTerminalFlag;
	}
	public void setTerminalFlag(Integer iStr) {
		this.miTerminalFlag = iStr;
	}
	
	public static List<String> getDefaultResultFieldList() {		
		List<String> listFieldsList = new ArrayList<String>();
		listFieldsList.add("returncode");
		listFieldsList.add("errormsg");
		return listFieldsList;
	}
	
	@Override
	public BaseRequest getRequest() {
		BaseRequest request = new BaseRequest();
		request.setMsgCode(7005);
		Map<String, String> mapParams = request.getRequestParamsMap();
		if (mapParams != null) {
			// Clears any earlier parameters so that only the seven below are sent.
			mapParams.clear();
		
			mapParams.put("bookmarktype", mstrBookmarkType);
			mapParams.put("contentcode", mstrContentCode);
			mapParams.put("columncode", mstrColumncCode);
			mapParams.put("breakpoint", miBreakPoint.toString());
			mapParams.put("isshared", miIsShared.toString());
			mapParams.put("limitaction", miLimitAction.toString());
			mapParams.put("terminalflag", miTerminalFlag.toString());	
			
		}
		return request;
	}

	
}

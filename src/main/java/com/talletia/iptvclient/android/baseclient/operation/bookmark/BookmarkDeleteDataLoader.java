/*
 * Builds the request that deletes a bookmark, message code 7007, identified by a column code,
 * bookmark type and content code, which are set through write-only setters before getRequest is
 * called. By default only the return code and error message are read back.
 */
package com.talletia.iptvclient.android.baseclient.operation.bookmark;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public  abstract class BookmarkDeleteDataLoader extends CommonDataLoader {
	
	/**
	 * All three start null and are sent as set; nothing checks that any of them was supplied.
	 */
	private String mstrColumnCode = null;
	private String mstrBookmarkType = null;
	private String mstrContentCode = null;
	
	public BookmarkDeleteDataLoader() {
		super(getDefaultResultFieldList());	
	}
	
	public BookmarkDeleteDataLoader(List<String> vecResultFields) {
		super(vecResultFields);
	}
	
	public static List<String> getDefaultResultFieldList() {		
		List<String> listFieldsList = new ArrayList<String>();
		listFieldsList.add("returncode");
		listFieldsList.add("errormsg");
		return listFieldsList;
	}
	
	public void setColumnCode(String strCode) {
		this.mstrColumnCode = strCode;
	}
	
	public void setBookmarkType(String strCode) {
		this.mstrBookmarkType = strCode;
	}
	
	public void setContentCode(String strCode) {
		this.mstrContentCode = strCode;
	}
	
	@Override
	public BaseRequest getRequest() {
		BaseRequest request = new BaseRequest();
		request.setMsgCode(7007);
		Map<String, String> mapParams = request.getRequestParamsMap();
		if (mapParams != null) {
			// Cleared so that no leftover parameters go out with the delete.
			mapParams.clear();
		
			mapParams.put("columncode", mstrColumnCode);
			mapParams.put("bookmarktype", mstrBookmarkType);
			mapParams.put("contentcode", mstrContentCode);
			
		}
		return request;
	}
}

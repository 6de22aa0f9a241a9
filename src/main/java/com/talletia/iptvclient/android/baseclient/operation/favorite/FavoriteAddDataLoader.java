/*
 * Builds the server request that adds one item to the favorites, using message code 5006. Callers
 * fill the terminal flag, favorite type, column code, content code and list position through the
 * setters, and getRequest then copies them into the request parameters. Because getRequest reads
 * the fields only when it is called, every setter must run before it; any field left unset is sent
 * with its null default.
 */
package com.talletia.iptvclient.android.baseclient.operation.favorite;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FavoriteAddDataLoader extends CommonDataLoader {

	protected String mstrTerminalFlag = null;
	protected String mstrFavoriteType = null;
	protected String mstrColumnCode = null;
	protected String mstrContentCode = null;
	/**
	 * Sent as listpos; it stays "-1" unless setPostion is called.
	 */
	protected String miPostion = "-1";
	
	public FavoriteAddDataLoader()
	{
		super(getDefaultResultFieldList());
	}
	
	public FavoriteAddDataLoader(List<String> listResultFields)
	{
		super(listResultFields);
		return;
	}
	
	/**
	 * Returns a new empty list, so the no-argument constructor names no result fields to read from
	 * the response.
	 */
	public static List<String> getDefaultResultFieldList()
	{
		return new ArrayList<String>();
	}

	public void setTerminalFlag(String strTerminalFlag){
		mstrTerminalFlag =strTerminalFlag;
	}
	
	public void setFavoriteType(String strFavoriteType){
		mstrFavoriteType =strFavoriteType;
	}
	
	public void setColumnCode(String strColumnCode){
		mstrColumnCode =strColumnCode;
	}
	
	public void setContentCode(String strContentCode ){
		mstrContentCode=strContentCode;
	}
	
	public void setPostion(String pos ){
		miPostion=pos;
	}
	
	@Override
	public BaseRequest getRequest() {
		
		BaseRequest req = new BaseRequest();
		
		req.setMsgCode(5006);
		
		Map<String, String> mapParams =req.getRequestParamsMap();
		
		mapParams.put("columncode", mstrColumnCode);
		mapParams.put("contentcode", mstrContentCode);
		mapParams.put("favoritetype", mstrFavoriteType);
		// isshared and limitaction are always sent as "1"; no setter changes them.
		mapParams.put("isshared", "1");
		mapParams.put("limitaction", "1");
		mapParams.put("terminalflag", mstrTerminalFlag);
		mapParams.put("listpos", miPostion);
		
		return req;
	}

	@Override
	public void resetView() {

	}
}

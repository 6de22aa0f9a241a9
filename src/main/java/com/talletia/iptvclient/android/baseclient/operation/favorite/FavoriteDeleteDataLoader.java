/*
 * Builds the server request that removes a favorite, using message code 5008, from a column code,
 * favorite type, content code and list position set beforehand. By default it reads only
 * returncode and errormsg from the response.
 */
package com.talletia.iptvclient.android.baseclient.operation.favorite;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FavoriteDeleteDataLoader extends CommonDataLoader {

	protected String mstrColumnCode = null;
	protected String mstrFavoriteType = null;
	protected String mstrContentCode = null;
	/**
	 * Private, so only setPostion can change it; it is sent as listpos and defaults to "-1".
	 */
	private   String postion="-1";
	
	public FavoriteDeleteDataLoader()
	{
		super(getDefaultResultFieldsList());
	}
	
	public FavoriteDeleteDataLoader(List<String> listResultFields)
	{
		super(listResultFields);
		return;
	}
	
	/**
	 * Each call builds a new list, so a caller that edits the returned list does not affect later
	 * loaders.
	 */
	public static List<String> getDefaultResultFieldsList()
	{
		List<String> listFieldsList = new ArrayList<String>();
		listFieldsList.add("returncode");
		listFieldsList.add("errormsg");
		return listFieldsList;
	}

	public void setColumnCode(String strColumnCode){
		mstrColumnCode =strColumnCode;
	}
	
	public void setFavoriteType(String strFavoriteType){
		mstrFavoriteType =strFavoriteType;
	}
	
	public void setContentCode(String strContentCode ){
		mstrContentCode=strContentCode;
	}
	
	public void setPostion(String pos ){
		postion=pos;
	}
	/**
	 * Unlike the add request, this sends no terminal flag, isshared or limitaction parameters.
	 */
	@Override
	public BaseRequest getRequest() {
		
		BaseRequest req = new BaseRequest();
		
		req.setMsgCode(5008);
		
		Map<String, String> mapParams =req.getRequestParamsMap();
		
		mapParams.put("columncode", mstrColumnCode);
		mapParams.put("favoritetype", mstrFavoriteType);
		mapParams.put("contentcode", mstrContentCode);
		mapParams.put("listpos", postion);
		return req;
	}

	@Override
	public void resetView() {
		
	}

}

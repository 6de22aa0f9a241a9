/*
 * Sends message code 5004 with a content code, favorite type and column code given to the
 * constructor, and reads returncode, dirid and errormsg from the response. The three values are
 * fixed once the loader is built.
 */
package com.talletia.iptvclient.android.baseclient.operation.favorite;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FavoriteSearchLoader extends CommonDataLoader {

	/**
	 * All three fields default to empty strings, but the public constructor overwrites them with
	 * its arguments, including null if null is passed.
	 */
	private String contentCode="" ;//节目编码
	private String columnCode ="";//栏目编码
	private String favoriteType ="";//收藏类型
	
	
	private FavoriteSearchLoader(List<String> listResultFields) {
		super(listResultFields);
	}
	/**
	 * @param contentcode 节目编码
	 * @param columncode 栏目编码
	 * @param favoriteType 收藏类别编码
	 */
	public FavoriteSearchLoader(String contentcode,String columncode,String favoriteType){
		this(getResultFieldList());
			this.contentCode=contentcode;
			this.columnCode = columncode;
			this.favoriteType = favoriteType;
	}
	
	
	
	@Override
	public BaseRequest getRequest() {
		BaseRequest req = new BaseRequest();
		Map<String, String> map = req.getRequestParamsMap();
		req.setMsgCode(5004);
		// The parameters are added only when the request has a parameter map; otherwise the
		// request goes out with just its message code.
		if(null != map )
		{
			map.put("contentcode", contentCode);
			map.put("favoritetype", favoriteType);
			map.put("columncode", columnCode);
				
		}
		return req;
	}
	
	private static List<String> getResultFieldList()
	{
		List<String> resultFields = new ArrayList<String>();
		
		resultFields.add("returncode");
		resultFields.add("dirid");
		resultFields.add("errormsg");
		
		return resultFields;
	}
	
	@Override
	public void resetView() {
		
	}

}

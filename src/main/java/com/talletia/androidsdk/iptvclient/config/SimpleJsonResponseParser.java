/*
 * Turns a JSON response body into a BaseResponse holding a result code, an error message and a
 * list of row maps. The HTTP overload checks its inputs and hands the body to the string overload.
 * The string overload parses the body and reads the return code, error message and total count
 * through attemptParseField. It then spreads the requested fields across rows, one map per row.
 * Early failures return at once with a code that ErrCode builds from the request ID.
 */
package com.talletia.androidsdk.iptvclient.config;

import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的JSON解析工具类。
 * <ul>
 * <li>支持以字段名形式解析，如：returncode;</li>
 * <li>支持多列字段解析，注意不同的字段长度；</li>
 * </ul>
 */
public class SimpleJsonResponseParser {
	
	/**LogCat标签*/
	private static final String LOG_TAG = SimpleJsonResponseParser.class.getSimpleName();
	
	/** 建议定义的返回值错误码字段名称 */
	private static final String FIELD_EXPECTED_RETURNCODE = "returncode";
	/** 建议定义的返回错误描述字段名称 */
	private static final String FIELD_EXPECTED_ERRORMSG = "errormsg";
	/** 建议定义的返回结果集合数字段名称 */
	private static final String FIELD_EXPECTED_TOTALCOUNT = "totalcount";
	
	/**
	 * 解析返回结果。
	 * @param httprsp 解析HTTP响应
	 * @param fields 要解析的字符串集合
	 * @param config 请求对象。
	 * @return baseResponse
	 */
	public static BaseResponse parseJson(HttpResponse httprsp, List<String> fields, ClientRequest config){
		BaseResponse baseResponse = new BaseResponse();
		// methodId stays 0 when config or its request ID is null; a non-numeric request ID makes
		// Integer.parseInt throw NumberFormatException out of this method.
		int methodId = 0;
		if( config == null){
			baseResponse.setResultCode( ErrCode.getErrCode(methodId, 2) );
			baseResponse.setErrorMsg("ClientRequest config is null.");
			return baseResponse;
		}else if( config.getRequestID() != null ){
			methodId = Integer.parseInt(config.getRequestID());
		}
		if( httprsp == null ){
			baseResponse.setResultCode( ErrCode.getErrCode(methodId, 99) );
			baseResponse.setErrorMsg("Response is null.");
			return baseResponse;
		}
		// The string overload repeats the config check, so callers can use either entry point.
		baseResponse = parseJson(httprsp.getBody(), fields, config);
		return baseResponse;
	}
	
	/**
	 * 解析Json
	 * @param jsonstr 要解析的json。
	 * @param fields 要解析出数据的字段集合
	 * @param config 请求对象
	 * @return baseResponse
	 */
	public static BaseResponse parseJson(String jsonstr, List<String> fields, ClientRequest config){
		BaseResponse baseResponse = new BaseResponse();
		int methodId = 0;
		if( config == null){
			baseResponse.setResultCode( ErrCode.getErrCode(methodId, 2) );
			baseResponse.setErrorMsg("ClientRequest config is null.");
			return baseResponse;
		}else if( config.getRequestID() != null ){
			methodId = Integer.parseInt(config.getRequestID());
		}
		// A null or empty body gets the same code 99 as a null response.
		if( jsonstr == null || "".equals(jsonstr) ){
			baseResponse.setResultCode( ErrCode.getErrCode(methodId, 99) );
			baseResponse.setErrorMsg("Response body is null or empty.");
			return baseResponse;
		}
		JSONObject json = null;
		try {
			json = new JSONObject(jsonstr);
		} catch (JSONException jsonerror) {
		    jsonerror.printStackTrace();
		    LogEx.w(LOG_TAG, "Not Json - "+jsonerror.getMessage()+":"+jsonstr);
			// Code 202 marks a body that is present but is not a JSON object.
			baseResponse.setResultCode( ErrCode.getErrCode(methodId, 202) );
			baseResponse.setErrorMsg("Result is not json.");
			return baseResponse;
		}
		LogEx.d(LOG_TAG,"Prepare parse json :"+jsonstr);
		//returncode
		try {
			String rstcode = attemptParseField(json, config.getResponseReturnCodeKey(), FIELD_EXPECTED_RETURNCODE);
			if( rstcode != null ){
				// When the code is absent or not numeric, setResultCode is not called here.
				baseResponse.setResultCode(Integer.parseInt(rstcode));
			}else{
				LogEx.d(LOG_TAG,"No returncode");
			}
		} catch (NumberFormatException e) {
			LogEx.d(LOG_TAG,"returncode not number."+e.getMessage());
		}
		//errormsg
		String errormsg = attemptParseField(json, config.getResponseErrorMsgKey(), FIELD_EXPECTED_ERRORMSG);
		if( errormsg != null ){
			baseResponse.setErrorMsg(errormsg);
		}else{
			LogEx.d(LOG_TAG,"No errormsg");
		}
		//totalcount
		int totalcnt = -1;
		try {
			String totalcount = attemptParseField(json, config.getResponseTotalCountKey(), FIELD_EXPECTED_TOTALCOUNT);
			if( totalcount != null ){
				totalcnt = Integer.parseInt(totalcount);
			}else{
				LogEx.d(LOG_TAG,"No totalcount");
			}
		} catch (NumberFormatException e) {
			LogEx.d(LOG_TAG,"No totalcount");
		}
		
		//取数据 like: { vodlist:[{VODID:xx,VODNAME:yy},{VODID:zz,VODNAME:cc}..]}
		int datealen = -1;
		if( config.getResponseMarkFieldKey() != null && ( !"".equals(config.getResponseMarkFieldKey())) ){
			try {
				JSONArray arr = json.getJSONArray(config.getResponseMarkFieldKey());
				if( arr != null ){	datealen = arr.length();	}
			} catch (JSONException e) {
				LogEx.d(LOG_TAG,"Json has no MarkFieldKey: "+config.getResponseMarkFieldKey());
			}
		}
		List<Map<String, Object>> listdata = new ArrayList<Map<String,Object>>();
		if( fields != null ){
			Map<String, Object> jsmap = new HashMap<String, Object>();
			int positionlen	= 0;	//通过字段名来判断长度，如vodId为JSONArray,说明有多个值；vodName为String，说明只有一个值。
			// Each field is read as an array first and otherwise as a scalar. A field that is
			// neither never enters jsmap, so it is missing from every row rather than null.
			for(String field : fields){
				if( field == null || "".equals(field) ){	continue;	}
				try {//先按数组解析，如{vodId:[xxx,q],vodName:[nn,w]}
					JSONArray rslarray = json.getJSONArray(field);
					jsmap.put(field, rslarray);
					positionlen = Math.max(positionlen, rslarray.length());
					continue;
				} catch (JSONException e) {
					LogEx.d(LOG_TAG,field+" Not Array.");
				}
				try {//结果类似{"vodId":xxx,"vodName":nn}
					String rslstr = json.getString(field);
					jsmap.put(field, rslstr);
					positionlen = Math.max(positionlen, 1);
				} catch (JSONException e) {
					LogEx.d(LOG_TAG,field+" Not String. Failed Parse "+field);
				}
			}
			// Example: if vodId is a 2-element array and vodName is a string, with no mark key,
			// there are 2 rows and vodName repeats in both. A mark array of length 3 forces 3 rows
			// instead.
			datealen = datealen < 0 ? positionlen : datealen; 
			// Total count is copied into every row under the configured key (or the default name
			// when none is configured), and only when it was found and numeric.
			String totalCountKey = config.getResponseTotalCountKey();
			if( totalCountKey == null || "".equals(totalCountKey) ){
				totalCountKey = FIELD_EXPECTED_TOTALCOUNT;
			}
			// If no requested field is found and there is no mark array, datealen is 0 and the
			// list stays empty. A null fields list always yields an empty list, even when a mark
			// array exists.
			for( int index = 0; index < datealen; index ++ ){
				Map<String, Object> rowDateMap = new HashMap<String, Object>();
				if( totalcnt >= 0 ){
					rowDateMap.put(totalCountKey, totalcnt);
				}
				for( String key : jsmap.keySet() ){
				    Object valobj = jsmap.get(key);
				    if( valobj == null  )continue;
					if( valobj instanceof String ){	//单个值的字段在每一行中重复
						rowDateMap.put(key, valobj.toString());
					}else if(valobj instanceof JSONArray ){
						JSONArray jsarr = (JSONArray)valobj;
						// An array shorter than the row count gives null past its end. For
						// example, a 2-element vodId with 3 rows puts null in row index 2.
						if( index >= jsarr.length() ){ 
							LogEx.w(LOG_TAG, key+" length < "+index+". Default null");
							rowDateMap.put(key, null);
							continue;
						}
						try {
							String rslvalue = jsarr.getString(index);
							rowDateMap.put(key, rslvalue);
						} catch (JSONException e) {
							LogEx.w(LOG_TAG, key+"["+index+"] Parse Failed: "+e.getMessage());
							// A failed element read stores an empty string, which keeps it
							// distinct from the null used for indexes past the array's end.
							rowDateMap.put(key, "");
						}
					}
				}
				listdata.add(rowDateMap);
			}
		}
		baseResponse.setResponseDataList(listdata);
		return baseResponse;
	}
	
	/**
	 * 获取字段值。
	 * @param json 要解析的json对象
	 * @param filedName 要获取的字段名
	 * @param expectedName 期望字段
	 * @return String value
	 */
	private static String attemptParseField(JSONObject json, String filedName, final String expectedName){
		// Without a default name nothing is looked up, so all three header lookups depend on their
		// constants being non-empty.
		if( json == null || expectedName == null || "".equals(expectedName) ){
			LogEx.d(LOG_TAG,"Parameter error - json:"+json+" Default field:"+expectedName+". Step over.");
			return null;
		}
		String rstvalue = null;
		// The configured key wins when present. Only if it is unset or missing from the JSON is
		// the default name tried. The method returns null when neither key is found.
		if( filedName != null && ( !"".equals(filedName)) ){
			LogEx.d(LOG_TAG,"Try to parse \""+filedName+"\"");
			try {
				rstvalue = json.getString(filedName);
				return rstvalue;
			} catch (JSONException e) {
				LogEx.d(LOG_TAG,"No \""+filedName+"\". Try \""+expectedName+"\"");
			}
		}
		try {
			rstvalue = json.getString(expectedName);
		} catch (JSONException e) {
			LogEx.d(LOG_TAG,"No "+expectedName);
		}
		return rstvalue;
	}
}

/*
 * Groups static helpers used across the client: reading portal and init configuration, resolving
 * request and poster URLs, small string and JSON parsing, text gravity, and choosing screen
 * orientation from the physical display size. Apart from setScreenOrientation relying on
 * getScreenOrientation, the methods do not call each other, and most return an empty string, an
 * empty map, false or -1 on empty input.
 */
package com.talletia.iptvclient.android.baseclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一些工具函数
 * 
 */
public class BaseClientUtil {
	private static final String LOG_TAG = "BaseClientUtil";

	/**
	 * 判断栏目编码是否以strColumnType对应的portal配置中(以","分隔)的某一项开头
	 */
	public static boolean IsAttributeToOneColumnType(String strColumnCode,
			String strColumnType) {
		boolean result = false;

		if(strColumnType == null || StringUtil.isEmptyString(strColumnType)
				|| strColumnCode == null || StringUtil.isEmptyString(strColumnCode)) {
		    return result;
		}
		
		// strColumnType names a property whose value is the prefix list; value "01,02" makes code
		// "0105" match and "0301" not.
		String strColumnCodeList = AccessLocalInfo.getPortalPropertyValueDirectly(strColumnType);
		if (strColumnCodeList == null || StringUtil.isEmptyString(strColumnCodeList)) {
			return result;
		}

		String[] strColumnArray = strColumnCodeList.split(",");
		for (int i = 0; i < strColumnArray.length; i++) {
			// Empty entries are skipped because every string starts with the empty string, so
			// "01,,02" would otherwise match any code.
			if (strColumnArray[i] == null
					|| StringUtil.isEmptyString(strColumnArray[i])) {
				continue;
			}
			if (strColumnCode.startsWith(strColumnArray[i])) {
				result = true;
				break;
			}
		}

		return result;

	}

	/**
	 * 该方法主要用于通过ConfigMgr读取相应配置<br>
	 * 
	 * @param strConfigName	配置名
	 * @return 返回配置值
	 */
	public static String getIptvClientInitConfig(String strConfigName){
		String strConfigValue = "";
		
		// An empty name only logs a warning and returns ""; otherwise the ConfigMgr value is
		// returned unchanged.
		if (StringUtil.isEmptyString(strConfigName)) {
			LogEx.w(LOG_TAG, "strConfigName is null");
		}else {
			strConfigValue = ConfigMgr.readPropertie(strConfigName);
		}
		
		return strConfigValue;
	}
	
	/**
	 * 该方法主要用于从PortalPropertyInfo中获取strConfigName对应的配置<br>
	 * 
	 * @return 返回配置值，获取失败时返回空字符串
	 */
	public static String getPortalConfig(String strConfigName){
		String strValue ="";
		
		if (StringUtil.isEmptyString(strConfigName)) {
			LogEx.w(LOG_TAG, "strConfigName is null!");
			return strValue;
		}
		LogEx.d(LOG_TAG, "strConfigName = " + strConfigName);
		
		//从PortalPropertyInfo文件中获取
		strValue = AccessLocalInfo.getPortalPropertyValueDirectly(strConfigName);
		// A missing property comes back null and is turned into "", so callers need no null check.
		if (strValue == null) {
			strValue = "";
			LogEx.w(LOG_TAG, "get columncode failed,strConfigName:" + strConfigName);
			return strValue;
		}
		LogEx.d(LOG_TAG, "strValue = " + strValue);
		
		return strValue;
		
	}
	
	public static String getValueFromJSONArray(JSONObject jsonobject, String strKey, int iPos) {
		String strValue = "";
		
		if (StringUtil.isEmptyString(strKey)) {
			return strValue;
		}
		
		// Any JSONException, such as a missing key, a value that is not an array or iPos outside
		// the array, yields "" after logging.
		try {
			strValue = jsonobject.getJSONArray(strKey).getString(iPos);
		} catch (JSONException e) {
			e.printStackTrace();
			LogEx.w(LOG_TAG, "Failed to parse json, JSONException:" + e);
			return strValue;
		}
		
		return strValue;
	}
	
	/**
	 * Centers the text when its width measured with the view's own paint fits the view, else
	 * left-aligns it; 80 px of text in a 120 px view is centered. Before layout getWidth is 0, so
	 * every text is left-aligned.
	 */
	public static void setTextViewGravity(TextView txtview)
	{
	    float ftxtViewWith = txtview.getWidth();
	    float ftxtWidth = 0;
		
	    Paint paint = txtview.getPaint();
	    if (paint != null) {
            ftxtWidth = paint.measureText(String.valueOf(txtview.getText()));
        }
	    
	    LogEx.d(LOG_TAG, txtview.getText() + ", ftxtWidth=" + ftxtWidth + ", ftxtViewWith=" + ftxtViewWith);
		if(ftxtWidth < ftxtViewWith) {
			txtview.setGravity(Gravity.CENTER);
		}
		else {
			txtview.setGravity(Gravity.LEFT);
		}

		txtview.setVisibility(View.VISIBLE);		
	}
	
	/**
	 * Accepts null, the empty string and strings of only ASCII letters, digits and underscores;
	 * "abc_1" passes, "a-b" fails.
	 */
	public static boolean checkInputIsLegal(String str) {
		boolean result = true;
		if (str == null
				|| str.matches("^[a-zA-Z0-9_]*$")) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Returns the value of the lowest set bit by scanning the binary string from the right: 12 is
	 * "1100", the first '1' sits 2 places in, so 4 is returned. 0 gives -1; a negative input uses
	 * its two's-complement string, so -8 gives 8.
	 */
	public static int getMaxLimitLevel(int resource) {
		int ret = -1;

		if(resource == 0) {
			return ret;
		}
		
		String result = Integer.toBinaryString(resource);
		LogEx.d(LOG_TAG, "result : " + result);
		if (!StringUtil.isEmptyString(result)) {
			int count = 0;
			for (int idx = result.length() - 1; idx >= 0; idx--) {
				char ch = result.charAt(idx);
				LogEx.d(LOG_TAG, "ch : " + ch);
				if (ch == '1') {
					count = result.length() - idx - 1;
					break;
				}
			}
			LogEx.d(LOG_TAG, "count : " + (int) Math.pow(2, count));
			return (int) Math.pow(2, count);
		}
		return ret;
	}

	/**
	 * Normalizes to three characters: "7" becomes "007", "42" becomes "042", "1234" is cut to
	 * "123", and an empty value becomes "000".
	 */
	public static String cutMixNo(String mixNo) {
		if (StringUtil.isEmptyString(mixNo)) {
			mixNo = "000";
		} else if (mixNo.length() <= 1) {
			mixNo = "00" + mixNo;
		} else if (mixNo.length() <= 2) {
			mixNo = "0" + mixNo;
		} else if (mixNo.length() > 3) {
			mixNo = mixNo.substring(0, 3);
		}
		return mixNo;
	}

	/**
	 * Looks up the request config by the decimal code; a missing entry or URL returns "" after a
	 * warning. A "{frame}" placeholder is replaced by the user info value StypeUrl, and stays when
	 * that value is empty.
	 */
	public static String getReqConfigUrl(int iMsgReqCode) {
		ClientRequest config = RequestConfigParser.getInstance().getRequestCofig(String.valueOf(iMsgReqCode));		
		String strUrl = "";
		if (config != null) {
			strUrl = config.getServerUrl();
		}
		if (StringUtil.isEmptyString(strUrl)) {
			LogEx.w(LOG_TAG, "iMsgReqCode:" + iMsgReqCode + " url not config.");
			strUrl ="";
		} else if (strUrl.contains("{frame}")) {
			String strFrame = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
			if (!StringUtil.isEmptyString(strFrame)) {
				strUrl = strUrl.replace("{frame}", strFrame);	
			}
		}
		return strUrl;
	}
	
	/**
	 * Joins the elements with commas, e.g. [a, b, c] gives "a,b,c"; a null or empty list gives "".
	 */
	public static String getFieldString(List<String> list){
		String strJsonString = "";
		
		if (list==null || list.size()<=0) {
			return strJsonString;
		}

		StringBuffer buf = new StringBuffer();
		int i=0;
		while(true){
			if(i>=list.size()) break;
			if(buf.length()>0){
				buf.append(",");
				buf.append(list.get(i));
			}
			else buf.append(list.get(i));
			i++;
		}
		strJsonString = new String(buf);
		
		return strJsonString;
	}
	
	/**
	 * Fixes the activity to the orientation picked by getScreenOrientation, so it no longer
	 * follows device rotation.
	 */
	public static void setScreenOrientation(Activity activity) {
		if (getScreenOrientation(activity) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	
	public static int getScreenOrientation(Activity activity) {
	    DisplayMetrics dm = new DisplayMetrics(); 
	    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    float width = (float) dm.widthPixels;
	    float height = (float) dm.heightPixels;
	    float density = (float) dm.densityDpi;
	    // Each side in inches is pixels divided by densityDpi; 1080x1920 at 480 dpi gives 2.25^2 +
	    // 4^2, about 21.1, below 36, so portrait, while 1920x1200 at 160 dpi gives 200.25, so
	    // landscape.
	    int iScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	    // 屏幕对角线小于6英寸时使用竖屏
	    if(((width/density*width/density)+(height/density*height/density))<6*6)
	    {
	    	iScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	    }

	    LogEx.i(LOG_TAG, "width=" + width + ", height=" + height + ", density=" + density + ", iScreenOrientation = " + iScreenOrientation);
	    return iScreenOrientation;  
	}
	
	/**
	 * 该方法主要用于用于组播影片大图URL<br>
	 * 
	 * @param strPosterPath		传入大图URL路径
	 * @param strPosterFileList	传入大图URL资源列表
	 * @param iTerminalType		终端类型
	 * 
	 * @return String 返回组播影片大图URL地址
	 */
	public static String getVODPostUrl(String strPosterPath, String strPosterFileList, TerminalType iTerminalType)
	{
		String strPostUrl = "";
		String strTmpPostUrl = "";
		
		if (StringUtil.isEmptyString(strPosterPath) || StringUtil.isEmptyString(strPosterFileList))
		{
			LogEx.w(LOG_TAG, "strPosterURL or strPosterFileList is null");
			return strPostUrl;
		}
		LogEx.d(LOG_TAG, "strPosterPath=" + strPosterPath + "strPosterURLArray=" + strPosterFileList);
		
		if(StringUtil.isEmptyString(strPosterFileList))
		{
			return strPostUrl;
		}
		
		// Pads try the field getSplitedString returns for index 9, then index 3, mobiles the
		// reverse; other terminal types go straight to index 0, which is also the last fallback
		// for every type.
		if(TerminalType.TYPE_TERMINAL_PAD == iTerminalType)
		{
			strTmpPostUrl = StringUtil.getSplitedString(strPosterFileList, ";", 9);
			if(StringUtil.isEmptyString(strTmpPostUrl))
			{
				strTmpPostUrl = StringUtil.getSplitedString(strPosterFileList, ";", 3);
			}
		}
		else if(TerminalType.TYPE_TERMINAL_MOBILE == iTerminalType)
		{
			strTmpPostUrl = StringUtil.getSplitedString(strPosterFileList, ";", 3);
			if(StringUtil.isEmptyString(strTmpPostUrl))
			{
				strTmpPostUrl = StringUtil.getSplitedString(strPosterFileList, ";", 9);
			}
		}
		
		if(StringUtil.isEmptyString(strTmpPostUrl))
		{
			strTmpPostUrl = StringUtil.getSplitedString(strPosterFileList, ";", 0);
		}

		LogEx.d(LOG_TAG, "strTmpPostUrl="+strTmpPostUrl);
		if(!StringUtil.isEmptyString(strTmpPostUrl))
		{
			// The chosen entry is appended with no separator, so strPosterPath must carry any
			// trailing slash.
			strPostUrl = StringUtil.getStringNotNull(strPosterPath).concat(strTmpPostUrl);	
		}
		else
		{
			LogEx.w(LOG_TAG, "strPosterURL is null");
		}
	
		return strPostUrl;
	}
	
	/**
	 * 获取res目录下values下相应的配置 
	 * 
	 * @param context 上下文
	 * @param ResName 需要获取的属性名
	 * @return 配置对应在values当中的值
	 */
	public static String getResValue(Context context, String ResName) {
		String value = "";
		if(StringUtil.isEmptyString(ResName)) {
			return value;
		}
		Resources resources = context.getResources();  
		// getIdentifier returns 0 when the app has no string of that name, and then the name
		// itself is returned, so "missing_key" comes back unchanged.
		int iResId = resources.getIdentifier(context.getPackageName() + ":string/" + ResName, null, null);
	    value = ResName;
		if(iResId >0) {
			value = resources.getString(iResId);
		}
		
		return value;
	}

	/**
	 * 把String信息转化为Map信息
	 * @param string	传入的String信息
	 * @return	返回转化后的Map信息
	 */
	public static Map<String, String> stringToMap(String string) {
		Map<String, String> map = new HashMap<String, String>();	
	    if (StringUtil.isEmptyString(string)) 
	    {
	    	LogEx.w(LOG_TAG, "null string");
	    	return map;
	    }
	    
	    // Expects exactly two ';'-separated parts, each wrapped in one character at both ends,
	    // such as "(a,b);(1,2)", which gives a=1 and b=2; the wrapper characters are dropped
	    // without being checked.
	    String[] StrKeyValue = string.split(";");
	    if (StrKeyValue.length != 2) {
	    	LogEx.w(LOG_TAG, "invalid string:" + string);
	    	return map;
		}
	    
	    if (StrKeyValue[0].length()<2||StrKeyValue[1].length()<2) {
	    	LogEx.w(LOG_TAG, "invalid string:" + string);
	    	return map;	
		}
	    
	    String strKey = StrKeyValue[0].substring(1, StrKeyValue[0].length()-1);
	    String strValue = StrKeyValue[1].substring(1, StrKeyValue[1].length()-1);

	    if (StringUtil.isEmptyString(strKey) || StringUtil.isEmptyString(strValue)) 
	    {
	    	LogEx.w(LOG_TAG, "invalid string:" + string);
	    	return map;		
	    }

	    String[] Key = strKey.split(",");
	    String[] Value = strValue.split(",");
	    // Keys and values pair by position, so differing counts give an empty map; a repeated key
	    // keeps its last value.
	    if (Key.length != Value.length) {
			return map;		
		}
	    for(int i = 0;i < Key.length; i++){
	    	map.put(Key[i], Value[i]);
	    }
	    return map;
	}
}

/*
 * Decides whether the installed app should be upgraded by parsing a version-description JSON from
 * a server and comparing its version name with the installed one. getVersionInfo is the entry
 * point: it clears the shared static fields, parses the response into a map of string arrays, then
 * compares versions segment by segment. When the server is newer, a nested JSON in the UpdateInfo
 * entry is parsed and the hint and description for the device language are stored. The outcome is
 * kept in static fields read through the getters and in UpdateIsNeed, so all callers see the
 * result of the most recent call.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpgradeUtil
{
    private static final String TAG = "VersionUpgradeUtil";
    
    //版本升级相关KEY
    private static final String VERSION_APP_ID = "AppID";
    private static final String VERSION_APP_NAME = "AppName";
    private static final String VERSION_INFO_VERSION_NAME = "VersionName";
    private static final String VERSION_INFO_URL = "URL";
    private static final String VERSION_INFO_UPDATEINFO = "UpdateInfo";
    
    private static final String VERSION_INFO_FORCEGINT = "forcehint";
    private static final String VERSION_INFO_FB = "fb";
    private static final String VERSION_INFO_DESC = "desc";
    
    /**
     * lang, optionalhint, forcehint and desc are keys of the nested JSON held in an UpdateInfo
     * entry; their arrays are matched by index, so entry i of each belongs to language lang[i].
     */
    private static final String VERSION_INFO_LANG = "lang";
    private static final String VERSION_INFO_OPTIONALHINT = "optionalhint";
    
    private static final String VERSION_INFO_FA = "fa";
    private static final String VERSION_INFO_UA = "ua";
    private static final String VERSION_INFO_UB = "ub";
    
    private static final String VERSION_INFO_LOWEST="Lowest";
    private static final String VERSION_INFO_LATEST="Latest";
    private static final String VERSION_INFO_STOREURL="StoreURL";
    private static final String VERSION_INFO_HTTPURL="HttpURL";
    private static final String VERSION_INFO_TYPE="Type";

    
    /**
     * Set by compareVersionInfo from the first URL entry before any comparison, so it holds the
     * server URL even when no upgrade results; setUpgradeInfoDefault resets it to "".
     */
    private static String mstrUrl = "";
    
    private static String mstrStoreUrl = "";
    private static String mstrHttpUrl = "";
    /**
     * Optional-upgrade hint for the chosen language, written only by setUpdateTextInfo;
     * setUpgradeInfoDefault does not clear it, so it keeps an earlier value until a later
     * successful call overwrites it.
     */
    private static String mstrOptionalhintLength = "";
    private static String mstrForcehintLength="";

    /**
     * Written only when compareVersionInfo returns 1 or 4; a call that returns 0 leaves the
     * previous value in place.
     */
    public static int UpdateIsNeed = 0; //0-不需要升级   1-升级   4-服务器版本不高于本地
    
    private static String mstrUa = "";
    private static String mstrUb = "";
    private static String mstrFa = "";
    private static String mstrFb = "";
    private static String mstrDesc = "";
    
    private static String mstrLatestVerison = "";
    /**
     * Server version name as stored by compareVersionInfo, with any 'V' still present; the
     * installed version comes from getVersionName(Context) instead.
     */
    private static String mstrVersionName = "";
    
    public static String getUrl() {
        return mstrUrl;
    }

    public static void setUrl(String strUrl) {
        VersionUpgradeUtil.mstrUrl = strUrl;
    }
    
    public static String getStoreUrl() {
		return mstrStoreUrl;
	}

	public static void setStoreUrl(String mstrStoreUrl) {
		VersionUpgradeUtil.mstrStoreUrl = mstrStoreUrl;
	}

	public static String getHttpUrl() {
		return mstrHttpUrl;
	}

	public static void setHttpUrl(String mstrHttpUrl) {
		VersionUpgradeUtil.mstrHttpUrl = mstrHttpUrl;
	}

    public static String getUa() {
        return mstrUa;
    }

    public static void setUa(String strUa) {
    	VersionUpgradeUtil.mstrUa = strUa;
    }
    
    public static String getUb() {
        return mstrUb;
    }

    public static void setUb(String strUb) {
    	VersionUpgradeUtil.mstrUb = strUb;
    }

    public static String getFa() {
        return mstrFa;
    }

    public static void setFa(String strFa) {
    	VersionUpgradeUtil.mstrFa = strFa;
    }
    
    public static String getFb() {
        return mstrFb;
    }

    public static void setFb(String strFb) {
    	VersionUpgradeUtil.mstrFb = strFb;
    }

    public static String getDesc() {
        return mstrDesc;
    }

    public static void setDesc(String strDesc) {
    	VersionUpgradeUtil.mstrDesc = strDesc;
    }
    
    /**
     * Returns the force-upgrade hint chosen by setUpdateTextInfo for the device language, or the
     * first entry when no language matches.
     */
    public static String getForcehint() {
        return mstrForcehintLength;
    }

    public static void setForcehint(String strForcehint) {
    	VersionUpgradeUtil.mstrForcehintLength = strForcehint;
    }
    
    public static String getLatestVersion() {
        return mstrLatestVerison;
    }

    public static void setLatestVersion(String latestversion) {
    	VersionUpgradeUtil.mstrLatestVerison = latestversion;
    }
    
    public static String getVersionName() {
        return mstrVersionName;
    }

    public static void setVersionName(String versionname) {
    	VersionUpgradeUtil.mstrVersionName = versionname;
    }

    /**
     * Clears eight fields; the server version name, both hint fields, the latest version and
     * UpdateIsNeed keep their values.
     */
    public static void setUpgradeInfoDefault() {
    	VersionUpgradeUtil.setUrl("");
    	VersionUpgradeUtil.setStoreUrl("");
    	VersionUpgradeUtil.setHttpUrl("");
    	VersionUpgradeUtil.setUa("");
    	VersionUpgradeUtil.setUb("");
    	VersionUpgradeUtil.setFa("");
    	VersionUpgradeUtil.setFb("");
    	VersionUpgradeUtil.setDesc("");
    	
    }
    

    /**
     * Loads five string resources by id into the shared fields in a fixed order: ids 0 to 4 become
     * Ua, Ub, Fa, Fb and Desc, so the array needs at least five entries.
     */
    private void setUpgradeMsg(Context context,int[] upgradeInfos)
    {
    	VersionUpgradeUtil.mstrUa = context.getResources().getString(upgradeInfos[0]);
    	VersionUpgradeUtil.mstrUb = context.getResources().getString(upgradeInfos[1]);
    	VersionUpgradeUtil.mstrFa = context.getResources().getString(upgradeInfos[2]);
    	VersionUpgradeUtil.mstrFb = context.getResources().getString(upgradeInfos[3]);
    	VersionUpgradeUtil.mstrDesc = context.getResources().getString(upgradeInfos[4]);
    }
    
	/**
	 * Returns 1 when the server version is higher and its update text could be stored, 4 when the
	 * server version is not higher, and 0 for an empty response, a parse failure or any other
	 * case; the parsed map is appended to the caller's list.
	 */
	public static int getVersionInfo(Context context,String strVersionInfoJson,final List<Map<String, Object>> versionInfoResult)
	{
		LogEx.d(TAG, "strResponse is "+strVersionInfoJson);
		
		// 获取失败
		if (StringUtil.isEmptyString(strVersionInfoJson))
		{
			LogEx.w(TAG, "strResponseJson is empty!");
			return 0;
		}
		
		// Resetting before parsing means a failed parse leaves the URL and message fields empty
		// rather than holding a previous result.
		setUpgradeInfoDefault();

		int iParseResult = parseVersionInfoJson(strVersionInfoJson, versionInfoResult);
		if(0 != iParseResult){
			LogEx.w(TAG, "Failed to parse results!");
			return 0; 
		}else{

            // Compares against the installed versionName from the package manager, not against the
            // stored server version name.
            return compareVersionInfo(context,versionInfoResult,getVersionName(context));
		}
	}
	
	
	/**
	 * Returns 0 after appending one map of string arrays to versionInfoResult, or 1 when the text
	 * is empty, has no object braces or is not valid JSON.
	 */
	private static int parseVersionInfoJson(String strResponseJson, final List<Map<String, Object>> versionInfoResult) 
	{
		
		LogEx.d(TAG,"strResponse is "+strResponseJson);
		
		// 升级信息为空
		if (StringUtil.isEmptyString(strResponseJson))
		{
			LogEx.w(TAG, "strResponseJson is null");
			return 1;
		}
		
		// 截取JSON部分
		int iJsonStart = strResponseJson.indexOf("{");
		int iJsonEnd = strResponseJson.lastIndexOf("}");
		// Only the span from the first '{' to the last '}' is kept, so surrounding text is
		// dropped; for example "cb({...});" yields "{...}". No '{', or a last '}' before it, is a
		// failure.
		if (iJsonStart < 0 || iJsonEnd < iJsonStart)
		{
			LogEx.w(TAG, "Failed to parse jason:" + strResponseJson);
			return 1;
		}
		String strJson = strResponseJson.substring(iJsonStart, iJsonEnd + 1);
		try
		{
			Map<String, Object> itemMap = new HashMap<String, Object>();
			
			JSONObject jsonobject = new JSONObject(strJson);
			
			//AppID
            JSONArray arrayAppID = (JSONArray) jsonobject.get(VERSION_APP_ID);
            String[] strAppID = null;
            // get throws JSONException for a missing key, so all five keys must be present; an
            // empty array is stored as null rather than as a zero-length array.
            if (arrayAppID != null && arrayAppID.length() > 0) {
            	strAppID = new String[arrayAppID.length()];
                for (int i = 0, n = arrayAppID.length(); i < n; i++) {
                	strAppID[i] = arrayAppID.getString(i);
                	}
            }
            itemMap.put(VERSION_APP_ID, strAppID);
			
			//AppName
            JSONArray arrayAppName = (JSONArray) jsonobject.get(VERSION_APP_NAME);
            String[] strAppName = null;
            if (arrayAppName != null && arrayAppName.length() > 0) {
            	strAppName = new String[arrayAppName.length()];
                for (int i = 0, n = arrayAppName.length(); i < n; i++) {
                	strAppName[i] = arrayAppName.getString(i);
                	}
            }
            itemMap.put(VERSION_APP_NAME, strAppName);

			
	        //VersionName
	          JSONArray arrayVersionName = (JSONArray) jsonobject.get(VERSION_INFO_VERSION_NAME);
	          String[] strVersionName = null;
	          if (arrayVersionName != null && arrayVersionName.length() > 0) {
	              strVersionName = new String[arrayVersionName.length()];
	              for (int i = 0, n = arrayVersionName.length(); i < n; i++) {
	            	  strVersionName[i] = arrayVersionName.getString(i);
	              }
	          }
	          itemMap.put(VERSION_INFO_VERSION_NAME, strVersionName);
	          
	          //URL
	          JSONArray arrayURL = (JSONArray) jsonobject.get(VERSION_INFO_URL);
	          String[] strURL = null;
	          if (arrayURL != null && arrayURL.length() > 0) {
	        	  strURL = new String[arrayURL.length()];
	                  for (int i = 0, n = arrayURL.length(); i < n; i++) {
	                	  strURL[i] = arrayURL.getString(i);
	                  }
	          }
	          itemMap.put(VERSION_INFO_URL, strURL);
	          
	          //UpdateInfo
	          JSONArray arrayUpdateText = (JSONArray) jsonobject.get(VERSION_INFO_UPDATEINFO);
	          String[] strUpdateText = null;
	          if (arrayUpdateText != null && arrayUpdateText.length() > 0) {
	        	  strUpdateText = new String[arrayUpdateText.length()];
                  for (int i = 0, n = arrayUpdateText.length(); i < n; i++) {
                	  strUpdateText[i] = arrayUpdateText.getString(i);
                  }
	          }
	          itemMap.put(VERSION_INFO_UPDATEINFO, strUpdateText);
	          
	          // The map is appended, not substituted, and compareVersionInfo reads index 0, so a
	          // list that already holds entries makes the earlier first entry win.
	          versionInfoResult.add(itemMap);
	          
	          return 0;
	          
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			LogEx.w(TAG, "Failed to parse jason:" + strResponseJson);
		}
		return 1;
	}
	
	
	/**
	 * Parses one UpdateInfo entry, itself a JSON string, into a map with lang, optionalhint,
	 * forcehint and desc arrays; returns 0 on success and 1 on empty text or a JSONException.
	 */
	private static int parseUpgradeInfoJson(String strResponseJson, final List<Map<String, Object>> upgradeInfoResult)
	{
		LogEx.d(TAG,"strResponseJson:" + strResponseJson);
		
		// 当前版本信息为空
		if (StringUtil.isEmptyString(strResponseJson))
		{
			LogEx.w(TAG, "strResponseJson is null");
			return 1;
		}
		
		// 截取JSON部分
		String strJson = strResponseJson.substring(strResponseJson.indexOf("{"), strResponseJson.lastIndexOf("}") + 1);
		try
		{
			Map<String, Object> itemMap = new HashMap<String, Object>();
			
			JSONObject jsonobject = new JSONObject(strJson);
			
            // Like the outer parser, each key is required and an empty array is stored as null.
            JSONArray arrayLang = (JSONArray) jsonobject.get(VERSION_INFO_LANG);
            String[] strLang = null;
            if (arrayLang != null && arrayLang.length() > 0) {
            	strLang = new String[arrayLang.length()];
                for (int i = 0, n = arrayLang.length(); i < n; i++) {
                        strLang[i] = arrayLang.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_LANG, strLang);
			
            
            JSONArray arrayUa = (JSONArray) jsonobject.get(VERSION_INFO_OPTIONALHINT);
            String[] strUa = null;
            if (arrayUa != null && arrayUa.length() > 0) {
            	strUa = new String[arrayUa.length()];
                for (int i = 0, n = arrayUa.length(); i < n; i++) {
                	strUa[i] = arrayUa.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_OPTIONALHINT, strUa);
			
			
	        JSONArray arrayUb = (JSONArray) jsonobject.get(VERSION_INFO_FORCEGINT);
	        String[] strUb = null;
	        if (arrayUb != null && arrayUb.length() > 0) {
	        	strUb = new String[arrayUb.length()];
                for (int i = 0, n = arrayUb.length(); i < n; i++) {
                	strUb[i] = arrayUb.getString(i);
                }
	        }
	        itemMap.put(VERSION_INFO_FORCEGINT, strUb);		
			
            JSONArray arrayDesc = (JSONArray) jsonobject.get(VERSION_INFO_DESC);
            String[] strDesc = null;
            if (arrayDesc != null && arrayDesc.length() > 0) {
            	strDesc = new String[arrayDesc.length()];
                for (int i = 0, n = arrayDesc.length(); i < n; i++) {
                	strDesc[i] = arrayDesc.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_DESC, strDesc);
			
			upgradeInfoResult.add(itemMap);
			return 0;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			LogEx.w(TAG, "Failed to parse jason:" + strResponseJson);
		}
		return 1;
	}
	
	/**
	 * Returns 1, 4 or 0 as in getVersionInfo, mirroring 1 and 4 into UpdateIsNeed; it needs
	 * non-null AppID, URL and VersionName arrays and otherwise returns 0.
	 */
	private static int compareVersionInfo(Context context,final List<Map<String,Object>> versionInfoResult,String VersionName)
	{
		int iCompareResult=0; //0：不升级     1：服务器大于本地，升级    4：服务器不大于本地

		if(versionInfoResult != null && versionInfoResult.size()>0)
		{
			Map<String,Object> versionInfo=versionInfoResult.get(0);
			if(versionInfo != null)
			{
				String [] strArrayAppID=(String[])versionInfo.get(VERSION_APP_ID);
                  String [] strArrayAppName=(String[])versionInfo.get(VERSION_APP_NAME);
                  String [] strArrayVersionName=(String[])versionInfo.get(VERSION_INFO_VERSION_NAME);
                  String [] strArrayUrl=(String[])versionInfo.get(VERSION_INFO_URL);
                  String [] strArrayUpdateInfo=(String[])versionInfo.get(VERSION_INFO_UPDATEINFO);
							
				if(strArrayAppID != null)
				{
					
					// The position is fixed at 0, so only the first entry of each array is used
					// whatever the AppID array holds.
					int iPosition=0;
					int length=strArrayAppID.length;
					if(iPosition >= 0 && strArrayUrl != null && strArrayVersionName != null)
					{
						LogEx.w(TAG, "iCurVersion="+VersionName);
						
                              String strUrl=strArrayUrl[iPosition];
                              // Stored before comparing, so these values are available even when
                              // the result is 4 or 0.
                              setUrl(strUrl);
                              String fuwuqi=strArrayVersionName[iPosition];
                              setVersionName(fuwuqi);
                              String bendi=VersionName;
                              
                              // replace removes every 'V', not just a leading one; "V2.1.0"
                              // becomes "2.1.0".
                              if(bendi.contains("V")) {
                            	  bendi=bendi.replace("V", "");
                              }
                              if(fuwuqi.contains("V")) {
                            	  fuwuqi=fuwuqi.replace("V", "");
                              }
                              
							
							// 逐段比较服务器与本地版本号
							String []local=bendi.split("\\.");
							String []web=fuwuqi.split("\\.");
							try {
							// Segments 0, 1 and 2 are compared as integers in order and the first
							// difference decides. For example, server "1.3.0" against local
							// "1.2.9" differs at segment 1 (3 > 2), so an upgrade is reported.
							if(Integer.valueOf(web[0]) > Integer.valueOf(local[0]))
							{
								// When the update text cannot be stored, this branch falls through
								// and the method returns 0, leaving UpdateIsNeed unchanged.
								if(getUpdateTextInfo(context, versionInfoResult, iPosition))
	                              {
	                            	  UpdateIsNeed=1;
	                               	  return 1;
	                              }
							}
							else if(Integer.valueOf(web[0]) < Integer.valueOf(local[0]))
							{
                                     UpdateIsNeed=4;
                                     return 4;
							}
							else
							{
								if(Integer.valueOf(web[1]) < Integer.valueOf(local[1]))
								{
									UpdateIsNeed=4;
                                    return 4;
                                }
								else if(Integer.valueOf(web[1]) > Integer.valueOf(local[1]))
								{
									if(getUpdateTextInfo(context, versionInfoResult, iPosition))
                                    {
                                    	UpdateIsNeed=1;
                               			return 1;
                                    }
								}
								else
								{
									if(Integer.valueOf(web[2]) < Integer.valueOf(local[2]))
									{
										UpdateIsNeed=4;
                                        return 4;
                                    }
									else if(Integer.valueOf(web[2]) > Integer.valueOf(local[2]))
									{
										if(getUpdateTextInfo(context, versionInfoResult, iPosition))
                                        {
                                        	UpdateIsNeed=1;
                               				return 1;
                                        }
									}
									else
									{
										if(versionSegment(web, 3) < versionSegment(local, 3))
										{
											UpdateIsNeed=4;
                                            return 4;
										}
										else if(versionSegment(web, 3) > versionSegment(local, 3))
										{
											 if(getUpdateTextInfo(context, versionInfoResult, iPosition))
                                             {
                                             	UpdateIsNeed=1;
                               					return 1;
                                             }
										}
										else
										{
											// Identical versions in all four segments are reported
											// as 4, the same as a lower server version.
											UpdateIsNeed=4;
                                            return 4;
										}
									}
								}
							}
							} catch (NumberFormatException e) {
								// A segment that is not a number, such as "2a", ends the
								// comparison with result 0.
								LogEx.w(TAG, "Invalid version name: " + e.getMessage());
							}
					}
				}
			}
		}
		return iCompareResult;
	}
	

	/**
	 * Returns true when an update text was stored or when the entry at iPosition is empty; returns
	 * false when UpdateInfo is null, the position is out of range or the nested JSON cannot be
	 * parsed.
	 */
	private static boolean getUpdateTextInfo(Context context, final List<Map<String,Object>> versionInfoResult,int iPosition)
	{
		

		if(versionInfoResult != null && versionInfoResult.size()>0)
		{
			Map<String,Object> versionInfo=versionInfoResult.get(0);
			if(versionInfo != null)
			{
				String [] strArrayUpdateTextJson=(String[])versionInfo.get(VERSION_INFO_UPDATEINFO);

				if(strArrayUpdateTextJson == null)
				{
					LogEx.w(TAG, "strUpdateTextJson is null!");
					return false;
				}
				LogEx.w(TAG, "strUpdateTextJson.length is "+strArrayUpdateTextJson.length);
				int iUpdateTextLength=strArrayUpdateTextJson.length; 
				if(iPosition < iUpdateTextLength)
				{
					// An empty entry still allows the upgrade, but no hint is written; Desc stays
					// "" from the earlier reset and the two hint fields keep any older value.
					if(StringUtil.isEmptyString(strArrayUpdateTextJson[iPosition]))
					{
						LogEx.w(TAG, "strUpdateTextJson is empty!");
						return true;
					}
					
					LogEx.w(TAG, "strUpdateTextJson:" + strArrayUpdateTextJson[iPosition]);
					final List<Map<String, Object>> updateTextInfoResult = new ArrayList<Map<String, Object>>();
						String strUpdateJson=strArrayUpdateTextJson[iPosition];
						// A fresh list is used, so setUpdateTextInfo always reads the map just
						// parsed at index 0.
						int iParseResult = parseUpgradeInfoJson(strUpdateJson, updateTextInfoResult);
						if(0 == iParseResult){
							return setUpdateTextInfo(updateTextInfoResult);
						}
						LogEx.w(TAG, "Failed to parse results!");
				}
			}
		}
		return false;
	}
	
	/**
	 * Picks the entry for the device language and stores its optional hint, force hint and
	 * description; returns false when lang is null, a needed array is null or the matching index
	 * is out of range.
	 */
	private static boolean setUpdateTextInfo(final List<Map<String, Object>> updateTextInfoResult)
	{
		if(updateTextInfoResult != null && updateTextInfoResult.size()>0)
		{
			Map<String,Object> upgradeInfo=updateTextInfoResult.get(0);
			if(upgradeInfo != null)
			{
				String [] strArrayLang=(String[])upgradeInfo.get(VERSION_INFO_LANG);
				String [] strArrayOptionalhint=(String[])upgradeInfo.get(VERSION_INFO_OPTIONALHINT);
				String [] strArrayForcehint=(String[])upgradeInfo.get(VERSION_INFO_FORCEGINT);
				String [] strArrayDesc=(String[])upgradeInfo.get(VERSION_INFO_DESC);
				
				if(strArrayLang != null)
				{
					int iPosition=-1;
					int iLangLength=strArrayLang.length;
					// Locale.getDefault().getLanguage() gives a code such as "en"; with lang
					// ["zh","en"] the match is at 1, so the second entry of each array is used.
					String strLanguage=Locale.getDefault().getLanguage();
					LogEx.d(TAG, "strLanguage="+strLanguage);
					
					for (int i = 0; i < iLangLength; i++) {
						if(strLanguage.equals(strArrayLang[i]))
						{
							 	iPosition=i;
							 	break;
						}
					}
					
					// With a match but any of the three arrays null, neither branch stores
					// anything and the method ends with false.
					if(iPosition >= 0)
					{
					
						if(strArrayOptionalhint != null && strArrayForcehint !=null && strArrayDesc !=null)
						{
								int iOptionalhintLength=strArrayOptionalhint.length;
								int iForcehintLength=strArrayForcehint.length;
								int iDescLength=strArrayDesc.length;
								if( iPosition >= iOptionalhintLength || 
                                   iPosition >= iForcehintLength || 
                                   iPosition >= iDescLength )
                                  {
                               		return false;
                                  }
								else
								{
									mstrOptionalhintLength=strArrayOptionalhint[iPosition];
									mstrForcehintLength=strArrayForcehint[iPosition];
									mstrDesc=strArrayDesc[iPosition];
									return true;
									}
								}
							}
					else
					{
						// With no matching language, the first entry of each array is the
						// fallback, provided all three arrays are non-null and non-empty.
						if(strArrayOptionalhint == null || strArrayForcehint == null || strArrayDesc == null) {
							return false;
						}else {
							
							int iOptionalhintLength=strArrayOptionalhint.length;
                            int iForcehintLength=strArrayForcehint.length;
                            int iDescLength=strArrayDesc.length;
                            
                            if((iOptionalhintLength <= 0) || (iForcehintLength <= 0) || (iDescLength <= 0)) {
                            	return false;
                            }else {
                              	mstrOptionalhintLength=strArrayOptionalhint[0];
                            	mstrForcehintLength=strArrayForcehint[0];
                            	mstrDesc=strArrayDesc[0];
                            	return true;
                            }
                       }
					}
				}
			}
		}
		return false;
	}
	
    /**
     * Returns the integer at index, or 0 when parts is too short; for example index 3 of
     * ["1","2","3"] gives 0. A non-numeric segment throws NumberFormatException to the caller.
     */
    private static int versionSegment(String[] parts, int index)
    {
        return index < parts.length ? Integer.valueOf(parts[index]) : 0;
    }

    /**
     * Only one rule applies: if any 'V' is present all are removed and 'T' is left as is;
     * otherwise every 'T' becomes a dot. "2.1T5" gives ["2","1","5"], while "V2.1T5" gives
     * ["2","1T5"].
     */
    public static String[] splitVersionInfo(String strVersionInfo)
    {
    	if(strVersionInfo.contains("V")) {
			strVersionInfo=strVersionInfo.replace("V", "");
		}else if(strVersionInfo.contains("T")) {
			strVersionInfo=strVersionInfo.replace("T", ".");
		}
    	
    	
    	return strVersionInfo.split("\\.");
    }
    
	 /**
	  * Looks up this app's own package info and returns its package name, or "" when the lookup
	  * fails.
	  */
	 private static String getPackageName(Context contxt)
     {
     	PackageManager packageManager =contxt.getPackageManager();
     	PackageInfo packInfo = null;
     	try
     	{
			packInfo = packageManager.getPackageInfo(contxt.getPackageName(), 0);
		}
     	catch (PackageManager.NameNotFoundException ex)
     	{
			ex.printStackTrace();
			LogEx.e(TAG, "Exception occured,msg="+ex.getMessage());
		}
     	
     	String strPackageName=packInfo != null ? packInfo.packageName : "";
     	LogEx.i(TAG, "strPackageName="+strPackageName);
     	
     	return strPackageName;
     }
	 
	 /**
	  * Returns the installed versionCode, or -1 when the package lookup fails.
	  */
	 private static int getVersionCode(Context contxt)
     {
     	PackageManager packageManager =contxt.getPackageManager();
     	PackageInfo packInfo = null;
     	try
     	{
			packInfo = packageManager.getPackageInfo(contxt.getPackageName(), 0);
		}
     	catch (PackageManager.NameNotFoundException ex)
     	{
			ex.printStackTrace();
			LogEx.e(TAG, "Exception occured,msg="+ex.getMessage());
		}
     	
     	int iVersionCode=packInfo != null ? packInfo.versionCode : -1;
     	LogEx.i(TAG, "iVersionCode="+iVersionCode);
     	
     	return iVersionCode;
     }
	 
	 /**
	  * Returns the installed versionName, which getVersionInfo compares against the server; it is
	  * "" when the package lookup fails.
	  */
	 public static String getVersionName(Context contxt)
     {
     	PackageManager packageManager =contxt.getPackageManager();
     	PackageInfo packInfo = null;
     	try
     	{
			packInfo = packageManager.getPackageInfo(contxt.getPackageName(), 0);
		}
     	catch (PackageManager.NameNotFoundException ex)
     	{
			ex.printStackTrace();
			LogEx.e(TAG, "Exception occured,msg="+ex.getMessage());
		}
     	
     	String strVersionName=packInfo != null ? packInfo.versionName : "";
     	LogEx.i(TAG, "strVersionName="+strVersionName);
     	

     	return strVersionName;
     }
}

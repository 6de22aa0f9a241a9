/*
 * Decides whether the running app must or may be upgraded by reading a version-info JSON and
 * comparing the current version string with the lowest and latest versions listed for one version
 * type. getVersionInfo is the entry point: it clears the static fields, parses the JSON into a map
 * appended to the caller's list, then hands off to compareVersionInfo. compareVersionInfo finds
 * the type's index, compares versions part by part, and on a hit fills the URL fields. Through
 * getUpdateTextInfo and setUpdateTextInfo it also fills the ua, ub, fa, fb and desc texts for the
 * device language. All results live in static fields shared by every caller, so the getters
 * reflect the most recent getVersionInfo call that got past its empty-input check.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.content.Context;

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

/**
 * Static class for version upgrade operation. Parses the version information
 * json, compares it with the current version and keeps the upgrade
 * information (such as x button and upgrade button texts) as public data.
 */
public class VersionUpgradeUtil {
    /**
     * Log tag
     */
    private static final String TAG = "VersionUpgradeUtil";

    /**
     * Top-level keys of the version JSON; each holds an array, and the arrays are parallel, so
     * index i of Lowest, Latest, StoreURL, HttpURL and UpdateInfo belongs to the version type at
     * index i of Type.
     */
    private static final String VERSION_INFO_TYPE = "Type";
    private static final String VERSION_INFO_LATEST = "Latest";
    private static final String VERSION_INFO_LOWEST = "Lowest";
    private static final String VERSION_INFO_STOREURL = "StoreURL";
    private static final String VERSION_INFO_HTTPURL = "HttpURL";
    private static final String VERSION_INFO_UPDATEINFO = "UpdateInfo";

    /**
     * Keys inside one UpdateInfo entry, which is itself a JSON string; its ua, ub, fa, fb and desc
     * arrays are parallel by index to the language codes under lang.
     */
    private static final String VERSION_INFO_LANG = "lang";
    private static final String VERSION_INFO_UA = "ua";
    private static final String VERSION_INFO_UB = "ub";
    private static final String VERSION_INFO_FA = "fa";
    private static final String VERSION_INFO_FB = "fb";
    private static final String VERSION_INFO_DESC = "desc";

    /**
     * Static result fields: setUpgradeInfoDefault empties them, compareVersionInfo fills the two
     * URLs, and getUpdateTextInfo or setUpdateTextInfo fill the five texts.
     */
    private static String mstrStoreUrl = "";
    private static String mstrHttpUrl = "";
    // Upgrade information public data, such as x button and upgrade button
    // display information
    private static String mstrUa = "";
    private static String mstrUb = "";
    private static String mstrFa = "";
    private static String mstrFb = "";
    private static String mstrDesc = ""; // upgrade information

    /**
     * Getters return what the last getVersionInfo call stored, unless a setter was called after
     * it.
     */
    public static String getStoreUrl() {
        return mstrStoreUrl;
    }

    public static void setStoreUrl(String strStoreUrl) {
        VersionUpgradeUtil.mstrStoreUrl = strStoreUrl;
    }

    public static String getHttpUrl() {
        return mstrHttpUrl;
    }

    public static void setHttpUrl(String strHttpUrl) {
        VersionUpgradeUtil.mstrHttpUrl = strHttpUrl;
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
     * Reset the version upgrade public data to empty values.
     */
    public static void setUpgradeInfoDefault() {
        // Called by getVersionInfo before parsing, so values left by an earlier check never mix
        // with a new result.
        setStoreUrl("");
        setHttpUrl("");
        setUa("");
        setUb("");
        setFa("");
        setFb("");
        setDesc("");
    }

    /**
     * Read the default upgrade information from the given string resources
     * (ua, ub, fa, fb, desc) and keep it as public data.
     */
    public static void setUpgradeMsg(Context context, int[] upgradeInfos) {
        // upgradeInfos must hold at least five string resource ids in the order ua, ub, fa, fb,
        // desc; index 0 becomes the ua text and index 4 the desc text.
        mstrUa = context.getResources().getString(upgradeInfos[0]);
        mstrUb = context.getResources().getString(upgradeInfos[1]);
        mstrFa = context.getResources().getString(upgradeInfos[2]);
        mstrFb = context.getResources().getString(upgradeInfos[3]);
        mstrDesc = context.getResources().getString(upgradeInfos[4]);
        return;
    }

    /**
     * Parse the version information json, compare it with the current
     * version and return the upgrade result.
     */
    public static int getVersionInfo(Context context, String strVersionInfoJson,
            List<Map<String, Object>> versionInfoResult,
            boolean bCompareByStoreUrl, String strCompareFlag,
            int[] iUpgrdeInfoMsg, String strCurVersion) {
        // The message of parsing and comparison result will be kept in public
        // data object.
        String strResponse = strVersionInfoJson;
        // Steps run in a fixed order: empty check, reset of the static fields, parse into
        // versionInfoResult, then comparison, whose code from 0 to 3 is returned as is.
        LogEx.d(TAG, "strResponse is " + strResponse);

        // An empty input returns 0 before the reset, so the static fields keep whatever an earlier
        // call stored.
        if (StringUtil.isEmptyString(strResponse)) {
            LogEx.w(TAG, "strResponseJson is empty!");
            return 0;
        }

        // 初始化升级信息公共数据
        setUpgradeInfoDefault();

        // to parse the result of version information.
        int iRet = parseVersionInfoJson(strResponse, versionInfoResult);
        // A parse failure returns 0 with the fields already reset to empty. On success the parsed
        // map is appended to versionInfoResult, but the comparison reads element 0, so an empty
        // list must be passed or an older first entry is compared instead.
        if (iRet != 0) {
            LogEx.w(TAG, "Failed to parse results!");
            return 0;
        }

        // Compare the version information and get upgrade information.
        return compareVersionInfo(context, versionInfoResult, bCompareByStoreUrl,
                strCompareFlag, iUpgrdeInfoMsg, strCurVersion);

    }

    // parse json message of version information
    private static int parseVersionInfoJson(String strResponseJson,
            List<Map<String, Object>> versionInfoResult) {
        JSONObject jsonobject;

        LogEx.d(TAG, "strResponse is " + strResponseJson);
        // getVersionInfo has already rejected empty input before calling here, so this guard
        // repeats that check.
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(TAG, "strResponseJson is null");
            return 1;
        }

        try {
            Map<String, Object> itemMap = new HashMap<String, Object>();
            // Malformed text makes the JSONObject constructor throw JSONException, caught below
            // and reported as 1.
            jsonobject = new JSONObject(strResponseJson);

            // 版本类型
            String[] strType = null;
            // org.json get throws JSONException for a missing key, so all six keys are required;
            // if one is absent the whole parse fails and nothing is added to the list.
            JSONArray arrayType = (JSONArray) jsonobject
                    .get(VERSION_INFO_TYPE);
            // An empty array stores null rather than a zero-length array, and compareVersionInfo
            // treats a null Type, Lowest or Latest as no result.
            if (null != arrayType && arrayType.length() > 0) {
                strType = new String[arrayType.length()];
                int iTypeLength = arrayType.length();
                for (int i = 0; i < iTypeLength; i++) {
                    strType[i] = arrayType.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_TYPE, strType);

            // 最低版本
            String[] strLowest = null;
            JSONArray arrayLowest = (JSONArray) jsonobject
                    .get(VERSION_INFO_LOWEST);
            if (null != arrayLowest && arrayLowest.length() > 0) {
                strLowest = new String[arrayLowest.length()];
                int iLowestLength = arrayLowest.length();
                for (int i = 0; i < iLowestLength; i++) {
                    strLowest[i] = arrayLowest.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_LOWEST, strLowest);

            // 最新版本
            String[] strLatest = null;
            JSONArray arrayLatest = (JSONArray) jsonobject
                    .get(VERSION_INFO_LATEST);
            if (null != arrayLatest && arrayLatest.length() > 0) {
                strLatest = new String[arrayLatest.length()];
                int iLatestLength = arrayLatest.length();
                for (int i = 0; i < iLatestLength; i++) {
                    strLatest[i] = arrayLatest.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_LATEST, strLatest);

            // AppStore URL地址
            String[] strStoreURL = null;
            JSONArray arrayStoreURL = (JSONArray) jsonobject
                    .get(VERSION_INFO_STOREURL);
            if (null != arrayStoreURL && arrayStoreURL.length() > 0) {
                strStoreURL = new String[arrayStoreURL.length()];
                int iStoreURLLength = arrayStoreURL.length();
                for (int i = 0; i < iStoreURLLength; i++) {
                    strStoreURL[i] = arrayStoreURL.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_STOREURL, strStoreURL);

            // HTTP URL地址
            String[] strHttpURL = null;
            JSONArray arrayHttpURL = (JSONArray) jsonobject
                    .get(VERSION_INFO_HTTPURL);
            if (null != arrayHttpURL && arrayHttpURL.length() > 0) {
                strHttpURL = new String[arrayHttpURL.length()];
                int iHttpURLLength = arrayHttpURL.length();
                for (int i = 0; i < iHttpURLLength; i++) {
                    strHttpURL[i] = arrayHttpURL.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_HTTPURL, strHttpURL);

            // UpdateInfo json texts
            String[] strUpdateText = null;
            // Each UpdateInfo element is kept as a raw string; only the one at the matched type's
            // index is later parsed as JSON by parseUpgradeInfoJson.
            JSONArray arrayUpdateText = (JSONArray) jsonobject
                    .get(VERSION_INFO_UPDATEINFO);
            if (null != arrayUpdateText && arrayUpdateText.length() > 0) {
                strUpdateText = new String[arrayUpdateText.length()];
                int iUpdateTextLength = arrayUpdateText.length();
                for (int i = 0; i < iUpdateTextLength; i++) {
                    strUpdateText[i] = arrayUpdateText.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_UPDATEINFO, strUpdateText);

            // kept it for further operation
            versionInfoResult.add(itemMap);
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.w(TAG,
                    "Failed to parse jason:" + strResponseJson);
            // The map is added to the list only as the last step of the try block, so any failure
            // leaves versionInfoResult unchanged.
            return 1;
        }
        // 0 means success, 1 means empty or unparsable input.
        return 0;
    }

    // parse message of version upgrade information
    private static int parseUpgradeInfoJson(String strResponseJson,
            List<Map<String, Object>> upgradeInfoResult) {
        JSONObject jsonobject;

        LogEx.d(TAG, "strResponseJson:" + strResponseJson);
        if (StringUtil.isEmptyString(strResponseJson)) {
            LogEx.w(TAG, "strResponseJson is null");
            return 1;
        }

        try {
            Map<String, Object> itemMap = new HashMap<String, Object>();
            // Same scheme as parseVersionInfoJson: lang, ua, ub, fa, fb and desc are all required
            // keys, empty arrays become null, and an error returns 1 without touching
            // upgradeInfoResult.
            jsonobject = new JSONObject(strResponseJson);

            // 语言类型
            String[] strLang = null;
            JSONArray arrayLang = (JSONArray) jsonobject
                    .get(VERSION_INFO_LANG);
            if (null != arrayLang && arrayLang.length() > 0) {
                strLang = new String[arrayLang.length()];
                int iLangLength = arrayLang.length();
                for (int i = 0; i < iLangLength; i++) {
                    strLang[i] = arrayLang.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_LANG, strLang);

            // x按钮显示字段
            String[] strUa = null;
            JSONArray arrayUa = (JSONArray) jsonobject.get(VERSION_INFO_UA);
            if (null != arrayUa && arrayUa.length() > 0) {
                strUa = new String[arrayUa.length()];
                int iUaLength = arrayUa.length();
                for (int i = 0; i < iUaLength; i++) {
                    strUa[i] = arrayUa.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_UA, strUa);

            // 升级按钮显示字段
            String[] strUb = null;
            JSONArray arrayUb = (JSONArray) jsonobject.get(VERSION_INFO_UB);
            if (null != arrayUb && arrayUb.length() > 0) {
                strUb = new String[arrayUb.length()];
                int iUbLength = arrayUb.length();
                for (int i = 0; i < iUbLength; i++) {
                    strUb[i] = arrayUb.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_UB, strUb);

            // x按钮按下后将要显示的消息
            String[] strFa = null;
            JSONArray arrayFa = (JSONArray) jsonobject.get(VERSION_INFO_FA);
            if (null != arrayFa && arrayFa.length() > 0) {
                strFa = new String[arrayFa.length()];
                int iFaLength = arrayFa.length();
                for (int i = 0; i < iFaLength; i++) {
                    strFa[i] = arrayFa.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_FA, strFa);

            // 升级按钮按下后将要显示的消息
            String[] strFb = null;
            JSONArray arrayFb = (JSONArray) jsonobject.get(VERSION_INFO_FB);
            if (null != arrayFb && arrayFb.length() > 0) {
                strFb = new String[arrayFb.length()];
                int iFbLength = arrayFb.length();
                for (int i = 0; i < iFbLength; i++) {
                    strFb[i] = arrayFb.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_FB, strFb);

            // 升级信息描述字段
            String[] strDesc = null;
            JSONArray arrayDesc = (JSONArray) jsonobject
                    .get(VERSION_INFO_DESC);
            if (null != arrayDesc && arrayDesc.length() > 0) {
                strDesc = new String[arrayDesc.length()];
                int iDescLength = arrayDesc.length();
                for (int i = 0; i < iDescLength; i++) {
                    strDesc[i] = arrayDesc.getString(i);
                }
            }
            itemMap.put(VERSION_INFO_DESC, strDesc);

            // 保存结果
            upgradeInfoResult.add(itemMap);
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.w(TAG,
                    "Failed to parse jason:" + strResponseJson);
            return 1;
        }
        return 0;
    }

    // Compare the current version with the lowest and the latest version of
    // the matching version type, then set the result into version upgrade
    // public data
    // parameters:Context context:context
    // List<Map<String, Object>> versionInfoResult:version information
    // boolean bCompareByStoreUrl:status of compare mode
    // String strCompareFlag:the version type to compare
    // int[] iUpgrdeInfoMsg:resource ids of the default upgrade information
    // String strCurVersion:current version
    // returns 0: no message, 1: upgrade required, 2: version information
    // only, 3: newer version available
    private static int compareVersionInfo(Context context,
            List<Map<String, Object>> versionInfoResult,
            boolean bCompareByStoreUrl, String strCompareFlag,
            int[] iUpgrdeInfoMsg, String strCurVersion) {
        // check version information
        if (null == versionInfoResult || versionInfoResult.size() <= 0) {
            return 0;
        }

        Map<String, Object> versionInfo = versionInfoResult.get(0);
        if (null == versionInfo) {
            return 0;
        }

        // These casts hold because parseVersionInfoJson stores either a String[] or null under
        // each key.
        String[] strArrayType = (String[]) versionInfo.get(VERSION_INFO_TYPE);
        String[] strArrayLatest = (String[]) versionInfo
                .get(VERSION_INFO_LATEST);
        String[] strArrayLowest = (String[]) versionInfo
                .get(VERSION_INFO_LOWEST);
        String[] strArrayStoreUrl = (String[]) versionInfo
                .get(VERSION_INFO_STOREURL);
        String[] strArrayHttpUrl = (String[]) versionInfo
                .get(VERSION_INFO_HTTPURL);
        if (strArrayType == null) {
            return 0;
        }
        // for loop to compare version information
        int iLoop = 0;
        int iTypeLength = 0;

        // find the position of the version type
        iTypeLength = strArrayType.length;
        int iPosition = -1;
        // Finds the first Type entry equal to strCompareFlag; with Type ["A","B"] and flag "B",
        // iPosition is 1. Later duplicates are ignored, and no match leaves -1, which returns 0.
        for (iLoop = 0; iLoop < iTypeLength; iLoop++) {
            if (strCompareFlag.equals(strArrayType[iLoop])) {
                iPosition = iLoop;
                break;
            }
        }
        // 如果找到和设置的升级版本类型
        // 以iPosition为下标，取strArrayLowest, strArrayLatest, strArrayUrl的内容
        if (iPosition < 0 || strArrayLowest == null || strArrayLatest == null) {
            return 0;
        }

        // iPosition must be in range of both Latest and Lowest, or the method returns 0; StoreURL,
        // HttpURL and UpdateInfo may be shorter, because getUrlAt and getUpdateTextInfo handle
        // out-of-range positions.
        int iLatestLength = strArrayLatest.length;
        int iLowestLength = strArrayLowest.length;
        if ((iPosition >= iLatestLength) || (iPosition >= iLowestLength)) {
            return 0;
        }

        int ilengthCurrentVersion = 0;
        int ilengthLowestVersion = 0;
        int ilengthLatestVersion = 0;

        LogEx.w(TAG,
                "strCurVersion=" + strCurVersion);
        // splitVersionInfo turns "V1.2.3" into ["1","2","3"]; each part is parsed to an int only
        // inside the loops below.
        String[] strArrayCurrentVersion = splitVersionInfo(strCurVersion);
        if (null != strArrayCurrentVersion) {
            ilengthCurrentVersion = strArrayCurrentVersion.length;
        }

        // 取出最新的版本号， 建立一个字符串数组
        String strLatestVersion = strArrayLatest[iPosition];
        String[] strArrayLatestVersion = splitVersionInfo(strLatestVersion);
        if (null != strArrayLatestVersion) {
            ilengthLatestVersion = strArrayLatestVersion.length;
        }

        // 取出最低要求的版本号，建立一个字符串数组
        String strLowestVersion = strArrayLowest[iPosition];
        String[] strArrayLowestVersion = splitVersionInfo(strLowestVersion);
        if (null != strArrayLowestVersion) {
            ilengthLowestVersion = strArrayLowestVersion.length;
        }

        // 比较当前版本与最低版本
        if ((ilengthCurrentVersion > 0 && ilengthLowestVersion > 0)) {
            // Only the common prefix is compared: current 1.2 against lowest 1.2.5 compares two
            // parts, finds them equal, and so does not count as below the lowest.
            int iCount;

            if (ilengthCurrentVersion < ilengthLowestVersion) {
                iCount = ilengthCurrentVersion;
            } else {
                iCount = ilengthLowestVersion;
            }

            // Walks parts left to right: equal parts continue, a lower current part means below
            // the lowest, and a higher one ends the check. Example: current 1.2.3 and lowest 1.3.0
            // give 1 = 1, then 2 < 3, so an upgrade is required.
            for (iLoop = 0; iLoop < iCount; iLoop++) {
                int iCurrentVersion = 0;
                int iLowestVersion = 0;
                try {
                    // A part that is not an integer, such as the empty part in "1..2", ends this
                    // loop with no result, and control moves on to the latest-version check.
                    iCurrentVersion = Integer
                            .valueOf(strArrayCurrentVersion[iLoop]);
                    iLowestVersion = Integer
                            .valueOf(strArrayLowestVersion[iLoop]);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogEx.w(TAG,
                            "Failed to parse string to Integer:");
                    break;
                }

                if (iCurrentVersion < 0 || iLowestVersion < 0) {
                    // negative parts are skipped
                } else if (iCurrentVersion < iLowestVersion) {
                    // 设置升级公共数据
                    // return 1
                    if (bCompareByStoreUrl) {
                        // Both URLs are stored in either mode, but only the store URL decides the
                        // code here: non-empty gives 1, empty gives 2.
                        mstrStoreUrl = getUrlAt(strArrayStoreUrl, iPosition);
                        mstrHttpUrl = getUrlAt(strArrayHttpUrl, iPosition);
                        if (!StringUtil.isEmptyString(mstrStoreUrl)) {
                            // If the upgrade text cannot be set, nothing is returned and the loop
                            // moves on to the next part; with current 1.2.3 and lowest 1.3.0, the
                            // next step compares 3 with 0 and breaks, so the latest-version check
                            // decides.
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 1;
                            }
                        } else {
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 2;
                            }
                        }
                    } else {
                        // In HTTP mode the same choice between 1 and 2 is made on the HTTP URL
                        // instead of the store URL.
                        mstrStoreUrl = getUrlAt(strArrayStoreUrl, iPosition);
                        mstrHttpUrl = getUrlAt(strArrayHttpUrl, iPosition);
                        if (!StringUtil.isEmptyString(mstrHttpUrl)) {
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 1;
                            }
                        } else {
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 2;
                            }
                        }
                    }
                } else if (iCurrentVersion > iLowestVersion) {
                    // A higher part means the current version is already above the lowest, so
                    // later parts are not compared.
                    break;
                }
            }
        }

        // 比较当前版本与最新版本
        if ((ilengthCurrentVersion > 0 && ilengthLatestVersion > 0)) {
            // Reached when the current version is not below the lowest or the text lookup failed;
            // same part-by-part rules, but a lower current part gives 3 when the mode's URL is set
            // and 2 when it is empty.
            int iCount;
            if (ilengthCurrentVersion < ilengthLatestVersion) {
                iCount = ilengthCurrentVersion;
            } else {
                iCount = ilengthLatestVersion;
            }

            for (iLoop = 0; iLoop < iCount; iLoop++) {
                int iCurrentVersion = 0;
                int iLatestVersion = 0;
                try {
                    iCurrentVersion = Integer
                            .valueOf(strArrayCurrentVersion[iLoop]);
                    iLatestVersion = Integer
                            .valueOf(strArrayLatestVersion[iLoop]);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogEx.w(TAG,
                            "Failed to parse string to Integer:");
                    break;
                }

                if (iCurrentVersion < 0 || iLatestVersion < 0) {
                    // negative parts are skipped
                } else if (iCurrentVersion < iLatestVersion) {
                    // return 3
                    if (bCompareByStoreUrl) {
                        mstrStoreUrl = getUrlAt(strArrayStoreUrl, iPosition);
                        mstrHttpUrl = getUrlAt(strArrayHttpUrl, iPosition);
                        if (!StringUtil.isEmptyString(mstrStoreUrl)) {
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 3;
                            }
                        } else {
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 2;
                            }
                        }
                    } else {
                        mstrStoreUrl = getUrlAt(strArrayStoreUrl, iPosition);
                        mstrHttpUrl = getUrlAt(strArrayHttpUrl, iPosition);
                        if (!StringUtil.isEmptyString(mstrHttpUrl)) {
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 3;
                            }
                        } else {
                            if (true == getUpdateTextInfo(context,
                                    versionInfoResult, iPosition, iUpgrdeInfoMsg)) {
                                return 2;
                            }
                        }
                    }
                } else if (iCurrentVersion > iLatestVersion) {
                    // Current is newer than the latest entry at this part, so the method falls
                    // through to 0.
                    break;
                }
            }
        }
        // 0 also covers a current version equal to the latest over their common prefix; URL fields
        // stored above stay set even when this return is reached after a failed text lookup.
        return 0;
    }

    // get UpdateInfo set the upgrade information and parse the UpdateInfo json
    private static boolean getUpdateTextInfo(Context context,
            List<Map<String, Object>> versionInfoResult, int iPosition,
            int[] upgradeInfos) {
        // Looks up the UpdateInfo string for the matched type; false makes the caller skip
        // returning a code.
        if (null == versionInfoResult || versionInfoResult.size() <= 0) {
            return false;
        }

        Map<String, Object> versionInfo = versionInfoResult.get(0);
        if (null == versionInfo) {
            return false;
        }

        int iUpdateTextLength = 0;
        String[] strArrayUpdateTextJson = (String[]) versionInfo
                .get(VERSION_INFO_UPDATEINFO);
        LogEx.w(TAG,
                "strUpdateTextJson is " + strArrayUpdateTextJson);

        if (null == strArrayUpdateTextJson) {
            return false;
        }

        int iRet = 0;
        iUpdateTextLength = strArrayUpdateTextJson.length;
        // UpdateInfo missing or shorter than the type list gives false, not the resource defaults.
        if (iPosition >= iUpdateTextLength) {
            return false;
        }

        String strUpdateJson = "";
        // An empty entry at this position falls back to the resource strings in upgradeInfos and
        // counts as success.
        if (StringUtil.isEmptyString(strArrayUpdateTextJson[iPosition])) {
            LogEx.w(TAG,
                            "strUpdateTextJson is empty!");
            setUpgradeMsg(context, upgradeInfos);
            return true;
        } else {
            LogEx.w(TAG,
                            "strUpdateTextJson:" + strArrayUpdateTextJson);
            List<Map<String, Object>> UpdateTextInfoResult = new ArrayList<Map<String, Object>>();
            strUpdateJson = strArrayUpdateTextJson[iPosition];
            // A fresh list is used, so setUpdateTextInfo reads the map just parsed at element 0.
            iRet = parseUpgradeInfoJson(strUpdateJson, UpdateTextInfoResult);
            if (iRet != 0) {
                LogEx.w(TAG,
                                "Failed to parse results!");
                return false;
            }

            // Its result is passed on unchanged: true only when all five texts were set from the
            // JSON.
            return setUpdateTextInfo(UpdateTextInfoResult);
        }
    }

    private static boolean setUpdateTextInfo(
            List<Map<String, Object>> updateTextInfoResult) {
        // Called with the one-element list built in getUpdateTextInfo; the guards return false for
        // an empty list.
        if (null == updateTextInfoResult || updateTextInfoResult.size() <= 0) {
            return false;
        }
        Map<String, Object> upgradeInfo = updateTextInfoResult.get(0);
        if (null == upgradeInfo) {
            return false;
        }

        String[] strArrayLang = (String[]) upgradeInfo.get(VERSION_INFO_LANG);
        String[] strArrayUa = (String[]) upgradeInfo.get(VERSION_INFO_UA);
        String[] strArrayUb = (String[]) upgradeInfo.get(VERSION_INFO_UB);
        String[] strArrayFa = (String[]) upgradeInfo.get(VERSION_INFO_FA);
        String[] strArrayFb = (String[]) upgradeInfo.get(VERSION_INFO_FB);
        String[] strArrayDesc = (String[]) upgradeInfo.get(VERSION_INFO_DESC);
        // Without a lang array no language can be matched, so nothing is set.
        if (strArrayLang == null) {
            return false;
        }
        // 根据语言来提取 要显示的字符串
        int iPosition = -1;
        int iLangLength = strArrayLang.length;
        // Locale.getLanguage returns a lowercase language code such as "en", compared exactly with
        // each lang entry; with lang ["en","zh"] and a Chinese locale, iPosition becomes 1.
        String strLanguage = Locale.getDefault().getLanguage();
        LogEx.d(TAG,
                "strLanguage=" + strLanguage);
        for (int i = 0; i < iLangLength; i++) {
            if (strLanguage.equals(strArrayLang[i])) {
                iPosition = i;
                break;
            }
        }

        // 如果找到同样的语言，设置strUa, strUb, strFa, strFb, desc
        if (iPosition >= 0) {
            // Any missing text array fails the whole lookup even when the language matched.
            if (strArrayUa == null || strArrayUb == null
                    || strArrayFa == null || strArrayFb == null
                    || strArrayDesc == null) {
                return false;
            }

            int iUaLength = strArrayUa.length;
            int iUbLength = strArrayUb.length;
            int iFaLength = strArrayFa.length;
            int iFbLength = strArrayFb.length;
            int iDescLength = strArrayDesc.length;
            // A matched language whose index lies past the end of any text array fails outright
            // instead of falling back to index 0.
            if ((iPosition >= iUaLength) || (iPosition >= iUbLength)
                    || (iPosition >= iFaLength) || (iPosition >= iFbLength)
                    || (iPosition >= iDescLength)) {
                return false;
            }
            // The five fields are written only after every check passed, so a false return leaves
            // the previous texts in place.
            mstrUa = strArrayUa[iPosition];
            mstrUb = strArrayUb[iPosition];
            mstrFa = strArrayFa[iPosition];
            mstrFb = strArrayFb[iPosition];
            mstrDesc = strArrayDesc[iPosition];
            return true;
        } else {
            if (strArrayUa == null || strArrayUb == null
                    || strArrayFa == null || strArrayFb == null
                    || strArrayDesc == null) {
                return false;
            }
            int iUaLength = strArrayUa.length;
            int iUbLength = strArrayUb.length;
            int iFaLength = strArrayFa.length;
            int iFbLength = strArrayFb.length;
            int iDescLength = strArrayDesc.length;
            // With no language match, index 0 of each array is the default, for example the "en"
            // texts for a device set to an unlisted language; any empty array gives false.
            if ((iUaLength > 0) && (iUbLength > 0) && (iFaLength > 0)
                    && (iFbLength > 0) && (iDescLength > 0)) {
                mstrUa = strArrayUa[0];
                mstrUb = strArrayUb[0];
                mstrFa = strArrayFa[0];
                mstrFb = strArrayFb[0];
                mstrDesc = strArrayDesc[0];
                return true;
            } else {
                return false;
            }
        }
    }

    // get the url at the given position, or an empty string when there is none
    private static String getUrlAt(String[] strArrayUrl, int iPosition) {
        // Returns an empty string for a missing array or a position past its end, which the
        // callers read as no URL and map to code 2.
        if (null == strArrayUrl || iPosition >= strArrayUrl.length) {
            return "";
        }
        return strArrayUrl[iPosition];
    }

    // split version info by .
    private static String[] splitVersionInfo(String strVersionInfo) {
        // Removes every V when one is present, otherwise turns every T into a dot: "V2.1" becomes
        // "2.1" and "3T5" becomes "3.5"; a string holding both letters only loses its V.
        if (strVersionInfo.contains("V")) {
            strVersionInfo = strVersionInfo.replace("V", "");
        } else if (strVersionInfo.contains("T")) {
            strVersionInfo = strVersionInfo.replace("T", ".");
        }
        // The argument is a regex, hence the escaped dot; String.split drops trailing empty parts,
        // so "2.1." yields ["2","1"].
        return strVersionInfo.split("\\.");
    }

}

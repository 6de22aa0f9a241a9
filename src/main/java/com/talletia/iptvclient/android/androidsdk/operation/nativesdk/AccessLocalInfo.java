/*
 * Gives one entry point to four key-value stores held by the SDKLoginMgr singleton: domain info,
 * user info, portal properties and check info. GetInfoByField and SetInfoByField pick the store
 * from a TYPE_ACCESS_ code and pass the call to the matching accessor. The static and "Directly"
 * variants make the same manager calls without needing an instance. Only user info and portal
 * properties can be written through this class.
 */
package com.talletia.iptvclient.android.androidsdk.operation.nativesdk;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * 访问本地存储的公共类
 * 
 */
public class AccessLocalInfo
{
    /**
     * Type codes read by the switches in GetInfoByField and SetInfoByField; any other value is
     * logged and rejected.
     */
    public static final int TYPE_ACCESS_LOADDOMAIN = 0;
    public static final int TYPE_ACCESS_USERINFO = 1;
    public static final int TYPE_ACCESS_PORTAL_PROPERTY = 2;
    public static final int TYPE_ACCESS_LOGINCHECK = 3;

    public static final String LOG_TAG = AccessLocalInfo.class.getSimpleName();  
    
    /**
     * 鉴权信息的操作
     * @param strKey
     * @return
     */
    public String getCheckInfoValue(String strKey)
    {
        return SDKLoginMgr.getInstance().getCheckInfo(strKey);
    }
    
    /**
     * 鉴权信息的操作
     * @param strKey
     * @return
     */
    public String getCheckInfoValueDirectly(String strKey)
    {
        // Makes the same call as getCheckInfoValue, so the two return the same value for the same
        // key.
        return SDKLoginMgr.getInstance().getCheckInfo(strKey);
    }

    /**
     * 域名信息的操作
     * @param strKey
     * @return
     */
    public String getDomainInfoValue(String strKey)
    {
        return SDKLoginMgr.getInstance().getDomainInfo(strKey);
    }
    
    /**
     * 域名信息的操作
     * @param strKey
     * @return
     */
    public static String getDomainInfoValueDirectly(String strKey)
    {
        return SDKLoginMgr.getInstance().getDomainInfo(strKey);
    }

    /**
     * 用户信息的操作
     * @param strKey
     * @return
     */
    public String getUserInfoValue(String strKey)
    {
        return SDKLoginMgr.getInstance().getUserInfo(strKey);
    }

    /**
     * 用户信息的操作
     * @param strKey
     * @param strVal
     * @return
     */
    public static int setUserInfoValue(String strKey, String strVal)
    {
        // Static, so it can be called without an AccessLocalInfo instance; SetInfoByField reaches
        // it for TYPE_ACCESS_USERINFO.
        return SDKLoginMgr.getInstance().setUserInfo(strKey, strVal);
    }
    
    /**
     * 用户信息的操作
     * @param strKey
     * @return
     */
    public static String getUserInfoValueDirectly(String strKey)
    {
        return SDKLoginMgr.getInstance().getUserInfo(strKey);
    }

    /**
     * 公共属性的操作
     * @param strKey
     * @param strVal
     * @return
     */
    public static int setPortalPropertyValue(String strKey, String strVal)
    {
        return SDKLoginMgr.getInstance().setPropertiesInfo(strKey, strVal);
    }

    /**
     * 公共属性的操作
     * @param strKey
     * @return
     */
    public String getPortalPropertyValue(String strKey)
    {
        return SDKLoginMgr.getInstance().getPropertiesInfo(strKey);
    }
    
    /**
     * 公共属性的操作
     * @param strKey
     * @return
     */
    public static String getPortalPropertyValueDirectly(String strKey)
    {
        return SDKLoginMgr.getInstance().getPropertiesInfo(strKey);
    }

    /**
     * 根据类型获取字段信息
     * @param iType
     * @param strKeyName
     * @return
     */
    public String GetInfoByField(int iType, String strKeyName)
    {
        // Stays null when the type code is not one of the four supported, so a null result may
        // also mean an unsupported type.
        String strRet = null;

        switch (iType)
        {
            case TYPE_ACCESS_LOADDOMAIN:
                strRet = getDomainInfoValue(strKeyName);
                break;

            case TYPE_ACCESS_USERINFO:
                strRet = getUserInfoValue(strKeyName);
                break;

            case TYPE_ACCESS_PORTAL_PROPERTY:
                strRet = getPortalPropertyValue(strKeyName);
                break;

            case TYPE_ACCESS_LOGINCHECK:
                strRet = getCheckInfoValue(strKeyName);
                break;

            default:
                // The warning names the rejected code, for example "Type[7] not support", and the
                // method then returns null.
                LogEx.w(LOG_TAG, "Type["+iType+"] not support");
                break;
        }
        return strRet;
    }

    /**
     * 根据类型设置字段信息
     * @param iType
     * @param strKeyName
     * @param strValue
     * @return
     */
    public int SetInfoByField(int iType, String strKeyName, String strValue)
    {
        // 1 is returned unchanged for any type without a setter, TYPE_ACCESS_LOADDOMAIN and
        // TYPE_ACCESS_LOGINCHECK included; for the supported types the result is whatever
        // SDKLoginMgr returns.
        int iRet = 1;

        switch (iType)
        {
        
            case TYPE_ACCESS_USERINFO:
                iRet = setUserInfoValue(strKeyName, strValue);
                break;

            case TYPE_ACCESS_PORTAL_PROPERTY:
                iRet = setPortalPropertyValue(strKeyName, strValue);
                break;

            default:
                LogEx.w(LOG_TAG, "Type["+iType+"] not support");
                break;
        }
        return iRet;
    }
}

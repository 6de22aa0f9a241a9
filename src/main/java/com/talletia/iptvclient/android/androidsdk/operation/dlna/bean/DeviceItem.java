/*
 * Plain holder for one discovered device in a DMR or DMS list: friendly name, UDN, MAC address,
 * set-top box name, user id and set-top box language. Every field is a String with a getter and a
 * setter and no checks, so a null or empty value is stored as given.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

public class DeviceItem
{
    String FriendlyName;
    
    /**
     * In UPnP the UDN is the unique device name that identifies one device.
     */
    String UDN;
    
    String MacAddr;
    
    String STBName;
    
    String UserID;
    
    String STBLanguage;

    public String getFriendlyName()
    {
        return FriendlyName;
    }

    public void setFriendlyName(String friendlyName)
    {
        FriendlyName = friendlyName;
    }

    public String getUDN()
    {
        return UDN;
    }

    /**
     * Setter parameters such as uDN and sTBName lowercase only the first letter, so they differ
     * from the fields they assign.
     */
    public void setUDN(String uDN)
    {
        UDN = uDN;
    }

    public String getMacAddr()
    {
        return MacAddr;
    }

    public void setMacAddr(String macAddr)
    {
        MacAddr = macAddr;
    }

    public String getUserID()
    {
        return UserID;
    }

    public void setUserID(String userID)
    {
        UserID = userID;
    }

    public String getSTBName()
    {
        return STBName;
    }

    public void setSTBName(String sTBName)
    {
        STBName = sTBName;
    }

    public String getSTBLanguage()
    {
        return STBLanguage;
    }

    public void setSTBLanguage(String sTBLanguage)
    {
        STBLanguage = sTBLanguage;
    }
    
}

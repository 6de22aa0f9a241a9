package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

/**
 * A device found on the LAN, as the DLNA layer reports it, with the device-list fields the client
 * uses (ParamConst.DLNA_GETLIST_RSP_FRIENDLYNAME, _MACADDR, _UDN). DMR and DMS add nothing to it.
 */
public class Device
{
    private String friendlyName;

    private String macAddress;

    /**
     * Unique device name ("uuid:..."); actions address the device by it.
     */
    private String UDN;

    public String getFriendlyName()
    {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName)
    {
        this.friendlyName = friendlyName;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public String getUDN()
    {
        return UDN;
    }

    public void setUDN(String uDN)
    {
        UDN = uDN;
    }
}

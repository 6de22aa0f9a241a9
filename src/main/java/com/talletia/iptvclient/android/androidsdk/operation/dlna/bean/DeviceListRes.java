/*
 * Top-level result that bundles a DMR list and a DMS list, each a count plus a DeviceItem array.
 * Either part reads as null until its setter is called, so callers need to check it before use.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

public class DeviceListRes
{
    /**
     * The field shares its name with its type, yet the type name still resolves in the method
     * signatures below.
     */
    DMRDeviceListRes DMRDeviceListRes;
    
    DMSDeviceListRes DMSDeviceListRes;

    public DMRDeviceListRes getDMRDeviceListRes()
    {
        return DMRDeviceListRes;
    }

    public void setDMRDeviceListRes(DMRDeviceListRes dMRDeviceListRes)
    {
        DMRDeviceListRes = dMRDeviceListRes;
    }

    public DMSDeviceListRes getDMSDeviceListRes()
    {
        return DMSDeviceListRes;
    }

    public void setDMSDeviceListRes(DMSDeviceListRes dMSDeviceListRes)
    {
        DMSDeviceListRes = dMSDeviceListRes;
    }
    
    
    
}

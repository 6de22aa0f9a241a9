/*
 * Holds one DMR list result as a count and an array of DeviceItem entries; DeviceListRes pairs it
 * with the DMS list.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

public class DMRDeviceListRes
{
    /**
     * Kept as text and never checked against the array length.
     */
    String totalcount;
    
    DeviceItem[] DeviceItem;

    public String getTotalcount()
    {
        return totalcount;
    }

    public void setTotalcount(String totalcount)
    {
        this.totalcount = totalcount;
    }

    public DeviceItem[] getDeviceItem()
    {
        return DeviceItem;
    }

    public void setDeviceItem(DeviceItem[] deviceItem)
    {
        DeviceItem = deviceItem;
    }
   
}

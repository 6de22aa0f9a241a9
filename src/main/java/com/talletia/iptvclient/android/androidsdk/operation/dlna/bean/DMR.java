/*
 * Adds no members to Device; only its type marks a device as a DMR.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

public class DMR extends Device
{
}

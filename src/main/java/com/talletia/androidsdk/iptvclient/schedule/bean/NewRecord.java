/*
 * Record subtype that marks the incoming side of a conflict; it adds no fields.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class NewRecord extends Record{

}

/*
 * Record subtype that marks an existing, conflicting entry; it adds no fields.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

public class OldRecord extends Record{
}

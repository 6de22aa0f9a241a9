package com.talletia.iptvclient.android.androidsdk.common;

/**
 * Common root of the project's manager and constant classes.
 */
public class BaseObject
{
}

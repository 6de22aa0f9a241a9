package com.talletia.iptvclient.android.androidsdk.common;

import java.util.Properties;

/**
 * A key=value settings file read with load, changed with setProperty and written with store, in
 * the same format that java.util.Properties reads back.
 */
public class FileStreamUtil extends Properties
{
	private static final long serialVersionUID = 1L;
}

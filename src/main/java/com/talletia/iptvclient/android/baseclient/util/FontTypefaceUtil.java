/*
 * Loads three weights of one bundled font from the app's assets and serves them through static
 * getters; every getter returns null until init has run with a non-null context.
 */
package com.talletia.iptvclient.android.baseclient.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class FontTypefaceUtil {
	private static Typeface m_typeFaceRegular = null;
	private static Typeface m_typeFaceBold = null;
	private static Typeface m_typeFaceLight = null;
    private static final String TAG  = "FontTypefaceUtil";
    
	/**
	 * Each call reloads all three faces and replaces the previous ones; createFromAsset throws if
	 * a font file is missing from assets.
	 */
	public static void init(Context context) {
		if (context != null) {
			LogEx.d(TAG, "init font typeface.");
			AssetManager assetManager = context.getAssets();
			// Bold uses the 500 file, regular the 300 file and light the 100 file.
			m_typeFaceBold = Typeface.createFromAsset(assetManager, "fonts/MuseoSans-500.ttf");
			m_typeFaceLight = Typeface.createFromAsset(
			        assetManager, "fonts/MuseoSans-100.ttf");
			m_typeFaceRegular = Typeface.createFromAsset(assetManager, "fonts/MuseoSans-300.ttf");
		} else {
			LogEx.w(TAG, "init font typeface failed, the context is null.");
		}
	}

	public static Typeface getTypeFaceBold() {
		return m_typeFaceBold;
	}
	
	public static Typeface getTypeFaceLight() {
	    return m_typeFaceLight;
	}
	
	public static Typeface getTypeFaceRegular() {
		return m_typeFaceRegular;
	}
}

/*
 * Opens About from the main menu as a guest and compares its fields with the device's Android id,
 * the Android release and the app's version.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.os.Build;

import com.talletia.iptvclient.android.androidsdk.common.AndroidUniqueCode;
import com.talletia.iptvclient.apphost.AppTestBase;

public class AboutFragmentTest extends AppTestBase {
	/** About shows this device's id, the Android version and the app's version. */
	@Test
	public void aboutShowsDeviceAndVersions() {
		startAsGuest();
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap About");
		assertEquals(AndroidUniqueCode.getAndroidId(app.top()), text("device_id_content"));
		assertEquals("Android " + Build.VERSION.RELEASE, text("version_of_os_content"));
		assertEquals("1.0.0", text("software_version_content"));
	}

	private String text(String id) {
		// Returns the first text found in the view whose id has the given name.
		return app.texts(app.find(app.idOf(id))).get(0);
	}
}

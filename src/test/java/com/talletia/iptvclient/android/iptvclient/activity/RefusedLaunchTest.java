/*
 * Writes OnlySupportSchemeLaunch=1 to the files-folder settings and launches with no extras. It
 * expects the refusal message and RefusedActivity on top.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

/** With OnlySupportSchemeLaunch=1 a launch without the partner's extra is refused. */
public class RefusedLaunchTest extends AppTestBase {
	@Test
	public void launchWithoutPartnerExtraIsRefused() throws Exception {
		LaunchSettings.set("OnlySupportSchemeLaunch", "1");
		app.launch();
		app.waitFor("This app can only be started from its partner app.", 20000);
		// The settle lets the refused start finish its transitions before the top activity is
		// read.
		app.settle(2000);
		assertEquals("RefusedActivity", app.top().getClass().getSimpleName());
	}
}

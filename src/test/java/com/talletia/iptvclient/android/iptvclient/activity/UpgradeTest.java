package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The upgrade check offers the update when the server's data names a newer version. */
public class UpgradeTest extends AppTestBase {
	/** The stand-in's data folder (setting standin.data), copied with a newer upgrade.VersionName. */
	@BeforeClass
	public static void newerVersionOnTheServer() throws Exception {
		useDataWith("server.properties", "upgrade.VersionName=0.9.0.0", "upgrade.VersionName=1.0.1.0");
	}

	@Test
	public void newerVersionIsOffered() {
		app.launch();
		app.waitFor("This version is no longer supported. Please update.", 20000);
		assertEquals("InitActivity", app.top().getClass().getSimpleName());
		app.run("tap Update");
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}

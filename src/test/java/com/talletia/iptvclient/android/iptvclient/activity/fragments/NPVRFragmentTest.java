package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;
import com.talletia.standin.server.UserData;

public class NPVRFragmentTest extends AppTestBase {
	/** A finished recording is listed, opens its programme page to play, and can be deleted. */
	@Test
	public void recordingListedOpenedAndDeleted() {
		String name = UserData.recording(server, "demo", "CH001");
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Recordings");
		app.waitFor("Recorded", 5000);
		app.run("tap " + name);
		app.waitFor("Play recording", 5000);
		app.run("key back");
		app.run("click npvr_item_delete");
		app.run("tap OK");
		app.settle(1500);
		assertNull(app.findText(name));
	}
}

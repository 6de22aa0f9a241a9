package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.talletia.iptvclient.android.baseclient.consttype.RecordScheduleType;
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

	/** The list of record-schedule types holds the four schedule types, in code order. */
	@Test
	@Config(application = android.app.Application.class)
	public void scheduleTypeListHoldsTheScheduleTypes() {
		assertEquals(Arrays.asList(RecordScheduleType.values()), RecordScheduleType.toList());
	}
}

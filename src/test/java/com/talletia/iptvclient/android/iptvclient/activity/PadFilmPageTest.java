package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The pad's film page slides in from the right; closed by the back key or by its own Back, the next film's page stays. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PadFilmPageTest extends AppTestBase {
	@Test
	public void filmPageClosedEitherWayLetsTheNextFilmOpen() {
		startSignedInOnPad("test", "test123");
		app.run("tap Storm Front");
		app.settle(2000);
		app.run("key back");
		app.settle(1500);
		app.run("tap Harbour Lights");
		app.settle(2000);
		assertNotNull(app.findText("01:52:00"));
		app.run("click pad_main_fragment_slide_btn");
		app.settle(1500);
		app.run("tap Storm Front");
		app.settle(2000);
		assertNotNull(app.findText("02:05:00"));
	}
}

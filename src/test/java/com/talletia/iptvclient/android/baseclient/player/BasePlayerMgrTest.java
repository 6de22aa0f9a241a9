package com.talletia.iptvclient.android.baseclient.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

/** Parental control at play time: a title over the user's level plays only with the parental password. */
public class BasePlayerMgrTest extends AppTestBase {
	@Test
	public void overLevelTitleAsksForParentalPassword() {
		startSignedIn("demo", "demo123"); // demo's level blocks rating 2: Harbour Lights
		app.run("tap Harbour Lights");
		app.run("tap Watch");
		app.waitFor("Enter the parental control password", 30000);
		app.run("type common_input_edit_txt 9999");
		app.run("click common_input_ok");
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());

		app.run("type common_input_edit_txt 1234");
		app.run("click common_input_ok");
		app.waitFor("01:52:00", 30000);
	}
}

package com.talletia.iptvclient.android.baseclient.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.View;

import com.talletia.iptvclient.apphost.AppTestBase;

public class SlidingLayerTest extends AppTestBase {
	/** The menu button slides the side menu onto the screen and off again; back also closes it. */
	@Test
	public void menuButtonOpensAndClosesSideMenu() {
		startAsGuest();
		app.run("click main_fragment_btn_menu_logo");
		View row = app.findText("Sign In");
		int[] xy = new int[2];
		row.getLocationOnScreen(xy);
		assertTrue("menu row at x=" + xy[0], xy[0] >= 0 && xy[0] < app.top().getWindow().getDecorView().getWidth() / 2);

		app.run("wait 600"); // the menu button ignores a second press within 500 ms
		app.run("click main_fragment_btn_menu_logo");
		assertNull(app.findText("Sign In"));

		app.run("wait 600");
		app.run("click main_fragment_btn_menu_logo");
		assertNotNull(app.findText("Sign In"));
		app.run("key back");
		assertNull(app.findText("Sign In"));
		assertNotNull(app.findText("Hot Movies"));
	}
}

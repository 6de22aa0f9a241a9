package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.talletia.iptvclient.apphost.AppTestBase;

/**
 * On the home screen the first back asks to press again and the second closes the app. The
 * pad offers this on any top-level page; the phone only on a channel-list home (TV-only mode).
 */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ExitTest extends AppTestBase {
	@Test
	public void doubleBackExits() {
		app.launch();
		app.waitFor("Hot Movies", 30000);
		app.run("key back");
		assertEquals("Press the key again to exit the application", app.toast());
		assertEquals("PadMainFragmentActivity", app.top().getClass().getSimpleName());
		app.run("key back");
		assertNull(app.top());
	}
}

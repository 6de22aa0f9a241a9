package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The pad start: with NeedPad=1 on a large landscape screen a guest start reaches the pad home and its menu. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PadStartTest extends AppTestBase {
	@Test
	public void guestStartReachesPadHomeAndMenu() {
		app.launch();
		app.waitFor("Hot Movies", 30000);
		assertEquals("PadMainFragmentActivity", app.top().getClass().getSimpleName());
		app.run("tap Sign In");
		app.find(app.idOf("login_fragment_user_name_etxt_pad"));
	}
}

package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import android.widget.TextView;

import com.talletia.iptvclient.apphost.AppTestBase;

/** A series without seasons opens on its episodes, and an episode plays. */
public class VodSeriesNoSeasonsTest extends AppTestBase {
	/** Its page shows "Favourite" to a user who never added it; the strip lists its three episodes. */
	@Test
	public void episodesUnderTheHeadPlay() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Subscriptions");
		app.settle(600);
		app.run("tap Series");
		app.settle(600);
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Hill Country");
		app.waitFor("1~3", 30000);
		app.settle(1000);
		assertEquals("Favourite", ((TextView) app.find(app.idOf("vod_bottom_text_favorite"))).getText().toString());
		app.tapUntil("1~3", "Hill Country E3 - Last Stop");
		app.run("click vod_series_single_child_item_button_watch");
		app.waitFor("00:30:00", 30000);
		assertNotNull(app.findText("Hill Country E1 - First Run"));
	}
}

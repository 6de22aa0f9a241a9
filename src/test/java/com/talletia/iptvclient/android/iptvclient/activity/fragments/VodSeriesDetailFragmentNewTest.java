package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

/** A series opens on its seasons; a season lists its episodes, and an episode plays. */
public class VodSeriesDetailFragmentNewTest extends AppTestBase {
	@Test
	public void seasonEpisodePlays() {
		startAsGuest();
		app.run("tap City Stories");
		app.waitFor("Season 2", 30000);
		app.run("tap Season 2");
		app.waitFor("1~2", 30000);
		app.tapUntil("1~2", "City Stories S2 E2 - Lights");
		app.run("click vod_series_single_child_item_button_watch");
		app.waitFor("00:45:00", 30000);
		assertNotNull(app.findText("City Stories S2 E1 - Return"));
	}
}

package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;
import com.talletia.iptvclient.apphost.AppTestBase;

/** Once an episode of the last season has played, the series page's Watch plays on in that season. */
public class VodSeriesSeasonResumeTest extends AppTestBase {
	@Test
	public void watchResumesTheLastSeasonPlayed() {
		startSignedIn("renew", "renew123");
		app.run("tap City Stories");
		app.waitFor("Season 2", 30000);
		app.run("tap Season 2");
		app.waitFor("1~2", 30000);
		app.tapUntil("1~2", "City Stories S2 E2 - Lights");
		app.run("click vod_series_single_child_item_button_watch");
		app.waitFor("00:45:00", 30000);
		app.run("key back");
		for (int i = 0; i < 100 && !(app.top() instanceof MainFragmentActivity); i++) {
			app.settle(100);
		}
		// back through the season's page and the series page, with as many presses as they take
		for (int i = 0; i < 6 && app.findText("Synopsis:Lives crossing in a busy city.") != null; i++) {
			app.run("key back");
			app.settle(1500);
		}
		app.run("tap City Stories");
		app.waitFor("Season 2", 30000);
		app.settle(2000);
		app.run("click vod_detail_activity_watch");
		assertTrue(app.waitFor("City Stories S2 E1 - Return", 30000));
	}
}

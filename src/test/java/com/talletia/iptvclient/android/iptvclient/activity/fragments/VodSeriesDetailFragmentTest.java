package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import android.view.View;
import android.view.ViewGroup;

import com.talletia.iptvclient.apphost.AppTestBase;

/**
 * The pad's series page: its episode pages and two rows of episodes lie on the screen, under the episode text; an
 * episode with no rating id shows its detail without a rating badge.
 */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VodSeriesDetailFragmentTest extends AppTestBase {
	/** The stand-in's data folder (setting standin.data), copied with Hill Country E3's ratingid left empty. */
	@BeforeClass
	public static void episodeWithoutRatingId() throws Exception {
		useDataWith("vod.csv", "(?m)^(SER002E3,([^,]*,){13})0,", "$1,");
	}

	@Test
	public void episodePagesAndGridHaveRoomOnThePad() {
		openSubscribedSeriesOnPad("Hill Country");
		app.waitFor("1~3", 30000);
		app.run("tap 2");
		app.waitFor("Fog closes the mountain road.", 30000);
		ViewGroup grid = (ViewGroup) app.find(app.idOf("vod_series_episode_grid_view"));
		View cell = grid.getChildAt(1);
		int bottom = app.topWindow().getHeight();
		assertTrue(bottomOf(app.find(app.idOf("vod_series_num_nav_hlistview"))) <= bottom);
		assertTrue(bottomOf(grid) <= bottom && grid.getHeight() >= 2 * cell.getHeight());
		assertTrue(bottomOf(cell) <= bottom && cell.getHeight() > 0);
		app.tapUntil("3", "The route's end at the estate.");
		assertEquals(View.GONE, app.topWindow().findViewById(app.idOf("vod_series_detail_rating_image")).getVisibility());
	}

	private static int bottomOf(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		return at[1] + v.getHeight();
	}
}

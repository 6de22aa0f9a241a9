package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The pad's series page: with an episode a favourite, the series is added as a favourite too. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VodSeriesFavouriteAllTest extends AppTestBase {
	@Test
	public void seriesIsAddedAfterAnEpisode() {
		openSubscribedSeriesOnPad("Hill Country");
		app.waitFor("Episode 1:", 30000);
		app.run("click buttom_icon_three");
		app.waitFor("Unfavourite", 5000);
		app.settle(600);
		app.run("click buttom_icon_eight");
		app.settle(1500);
		assertEquals("Unfavourite all",
				((TextView) app.find(app.idOf("vod_bottom_text_series_fav"))).getText().toString());
	}
}

package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class ChannelProgramFragmentTest extends AppTestBase {
	/**
	 * A channel's guide button opens its schedule (today and the days to come); the catch-up tab
	 * shows the days gone by, and a past day lists its programmes.
	 */
	@Test
	public void scheduleAndCatchUpTabs() {
		startAsGuest();
		ChannelScreens.openColumn(app, "All Channels", "News 24");
		ChannelScreens.tapInRow(app, "News 24", "channel_item_play");
		app.waitFor(ChannelScreens.day(3), 5000);
		assertNull(app.findText(ChannelScreens.day(-1)));

		app.run("click chProSegBtnRight");
		app.waitFor(ChannelScreens.day(-2), 5000);
		assertNull(app.findText(ChannelScreens.day(1)));
		app.run("tap " + ChannelScreens.day(-1));
		app.waitFor("Newsroom Live", 5000);
		app.waitFor("10:00PM", 1000);
	}
}

package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class ChannelProgramDetailFragmentTest extends AppTestBase {
	/**
	 * A programme to come shows its detail with Watch and Record; Record books it on the server
	 * (the page opened again offers to cancel it) and Watch plays the channel.
	 */
	@Test
	public void recordAndWatch() {
		startSignedIn("demo", "demo123");
		ChannelScreens.openColumn(app, "All Channels", "News 24");
		ChannelScreens.tapInRow(app, "News 24", "channel_item_play");
		app.run("tap " + ChannelScreens.day(1));
		app.run("tap Morning News");
		app.waitFor("The day's first headlines.", 5000);
		app.waitFor("Record", 5000);
		app.run("click live_program_bottom_btn_record");
		app.waitFor("Cancel recording", 5000);

		app.run("key back");
		app.run("tap Morning News");
		app.waitFor("Cancel recording", 5000);
		app.run("click live_program_bottom_btn_watch");
		assertEquals("News 24", ChannelScreens.player(app).getStringExtra("tv_channelname"));
	}
}

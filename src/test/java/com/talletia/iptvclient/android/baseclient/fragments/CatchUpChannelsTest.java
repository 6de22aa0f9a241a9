package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.content.Intent;

import com.talletia.iptvclient.apphost.AppTestBase;

public class CatchUpChannelsTest extends AppTestBase {
	/**
	 * Menu Catch-up TV lists the channels; a channel's guide opens on its catch-up days, and an
	 * ended programme there plays from the recording of it.
	 */
	@Test
	public void catchUpProgrammePlays() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Catch-up TV");
		app.waitFor("Kids Planet", 5000);
		ChannelScreens.tapInRow(app, "News 24", "channel_item_play");
		app.waitFor(ChannelScreens.day(-2), 5000);
		app.run("tap " + ChannelScreens.day(-1));
		app.run("tap Evening News");
		app.waitFor("Watch catch-up", 5000);
		app.run("click live_program_bottom_btn_watch");
		Intent play = ChannelScreens.player(app);
		assertEquals("4", play.getStringExtra("contenttype"));
		assertEquals("Evening News", play.getStringExtra("prevuename"));
		assertTrue(play.getStringExtra("URL"), play.getStringExtra("URL").contains("/media/tvod/CH001P"));
	}
}

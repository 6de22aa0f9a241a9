package com.talletia.iptvclient.android.baseclient.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.talletia.iptvclient.android.baseclient.fragments.ChannelScreens;
import com.talletia.iptvclient.apphost.AppTestBase;

public class ChannelParentalCheckTest extends AppTestBase {
	/**
	 * At play time a locked channel and one rated above the user's level ask for the parental
	 * password: cancelled or wrong, nothing plays (a wrong one asks again); the right one plays.
	 */
	@Test
	public void lockedAndOverLevelAskPassword() {
		startSignedIn("test", "test123");
		ChannelScreens.openColumn(app, "All Channels", "News 24");
		ChannelScreens.tapInRow(app, "News 24", "channel_item_lock");
		app.run("type common_input_edit_txt 0000");
		app.run("click common_input_ok");
		app.settle(1500);
		app.run("tap News 24");
		app.waitFor("Enter the parental control password", 5000);
		app.run("click common_input_cancel");
		app.settle(500);
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());

		app.run("tap Business Today");
		app.waitFor("Enter the parental control password", 5000);
		app.run("type common_input_edit_txt 9999");
		app.run("click common_input_ok");
		app.waitFor("Enter the parental control password", 1000);
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());
		app.run("type common_input_edit_txt 0000");
		app.run("click common_input_ok");
		assertEquals("Business Today", ChannelScreens.player(app).getStringExtra("tv_channelname"));
	}
}

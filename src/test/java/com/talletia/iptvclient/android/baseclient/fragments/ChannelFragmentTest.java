package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.view.View;

import com.talletia.iptvclient.apphost.AppTestBase;

public class ChannelFragmentTest extends AppTestBase {
	/**
	 * Live TV lists a column's channels with their numbers and favourite, lock and guide buttons;
	 * a channel outside the subscription is greyed. A guest's favourite, and a guest's choice of
	 * the DTV column, go to sign-in.
	 */
	@Test
	public void channelListWithButtons() {
		startAsGuest();
		ChannelScreens.openColumn(app, "All Channels", "Local DTV");
		app.waitFor("401", 1000);
		View free = ChannelScreens.row(app, "News 24");
		for (String button : new String[] {"channel_item_favorite", "channel_item_lock", "channel_item_play"}) {
			assertEquals(View.VISIBLE, free.findViewById(app.idOf(button)).getVisibility());
		}
		assertEquals(View.GONE, ChannelScreens.row(app, "Business Today")
				.findViewById(app.idOf("channel_program_item_mask")).getVisibility());
		assertEquals(View.VISIBLE, ChannelScreens.row(app, "Sports Arena")
				.findViewById(app.idOf("channel_program_item_mask")).getVisibility());

		ChannelScreens.tapInRow(app, "News 24", "channel_item_favorite");
		app.waitFor("Remember me", 5000);

		app.run("key back");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap DTV Live");
		app.waitFor("Remember me", 5000);
	}
}

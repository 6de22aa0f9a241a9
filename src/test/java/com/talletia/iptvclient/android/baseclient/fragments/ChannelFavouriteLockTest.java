package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.apphost.AppTestBase;

public class ChannelFavouriteLockTest extends AppTestBase {
	/**
	 * The favourite button, and the lock button after the parental password, change the channel
	 * for this user on the server: another list of it shows both.
	 */
	@Test
	public void favouriteAndLockKept() {
		startSignedIn("demo", "demo123");
		ChannelScreens.openColumn(app, "All Channels", "News 24");
		ChannelScreens.tapInRow(app, "News 24", "channel_item_favorite");
		ChannelScreens.tapInRow(app, "News 24", "channel_item_lock");
		app.run("type common_input_edit_txt 1234");
		app.run("click common_input_ok");
		app.settle(1500);

		ChannelScreens.openColumn(app, "News", "Business Today");
		assertTrue(ChannelScreens.rowShows(app, "News 24", "channel_item_favorite", R.drawable.livetv_icon_fav_red));
		assertTrue(ChannelScreens.rowShows(app, "News 24", "channel_item_lock", R.drawable.livetv_icon_lock_light));
		assertFalse(ChannelScreens.rowShows(app, "Business Today", "channel_item_lock", R.drawable.livetv_icon_lock_light));
	}
}

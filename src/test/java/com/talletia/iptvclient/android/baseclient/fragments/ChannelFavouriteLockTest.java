package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.operation.lock.ChannelLimitLockHelper;
import com.talletia.iptvclient.apphost.AppTestBase;

public class ChannelFavouriteLockTest extends AppTestBase {
	/**
	 * The favourite button, and the lock button after the parental password, change the channel
	 * for this user on the server: another list of it shows both. A lock answered after the next
	 * row's lock was asked for is reported for the row it was sent for.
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

		final List<Integer> rows = new ArrayList<>();
		ChannelLimitLockHelper helper = new ChannelLimitLockHelper(new ChannelLimitLockHelper.ChannleLimitUILockerListener() {
			@Override
			public void onLockReturn(int result, int position) {
				rows.add(position);
			}

			@Override
			public void onUnLockReturn(int result, int position) {
				rows.add(position);
			}
		}, app.top());
		helper.doLockAction(channel("CH003"), 1);
		app.run("type common_input_edit_txt 1234");
		app.find(app.idOf("common_input_ok")).performClick();
		helper.doLockAction(channel("CH004"), 2);
		app.settle(1500);
		assertEquals(Arrays.asList(1), rows);
	}

	private static ChannelBean channel(String code) {
		ChannelBean channel = new ChannelBean();
		channel.setChannelCode(code);
		return channel;
	}
}

package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.content.Intent;

import com.talletia.iptvclient.apphost.AppTestBase;

public class ChannelPlayTest extends AppTestBase {
	/**
	 * A priced channel is refused while unpaid and offers its product; a free one plays full
	 * screen with its live stream and name.
	 */
	@Test
	public void freeChannelPlaysPricedOffersProduct() {
		startSignedIn("demo", "demo123");
		ChannelScreens.openColumn(app, "All Channels", "Sports Arena");
		app.run("tap Sports Arena");
		app.waitFor("Choose a product to order:", 5000);
		app.waitFor("Premium", 1000);
		// the product's channels show in the dialog
		assertTrue(app.texts(app.topWindow()).contains("Sports Extra"));
		app.run("tap Cancel");
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());

		app.run("tap News 24");
		Intent play = ChannelScreens.player(app);
		assertEquals("2", play.getStringExtra("contenttype"));
		assertEquals("News 24", play.getStringExtra("tv_channelname"));
		assertTrue(play.getStringExtra("URL"), play.getStringExtra("URL").contains("/media/live/CH001.m3u8"));
	}
}

/*
 * Launches the app and polls every 20 ms, for up to 20 seconds, until a shown start_ad_img appears
 * in any window. It then checks the width of the served image and, four seconds later, expects the
 * ad gone and the home screen up.
 */
package com.talletia.iptvclient.android.baseclient.startupad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.talletia.iptvclient.apphost.AppTestBase;

/** After sign-in the server's start-up ad image covers the screen for its show time, then the home screen shows. */
public class StartUpAdTest extends AppTestBase {
	/**
	 * Searches every window, not only the top activity, and skips the view unless isShown, so a
	 * hidden or removed ad counts as none.
	 */
	private ImageView shownAd() {
		for (View root : app.windows()) {
			View v = root.findViewById(app.idOf("start_ad_img"));
			if (v != null && v.isShown()) {
				return (ImageView) v;
			}
		}
		return null;
	}

	@Test
	public void startUpAdShowsTheServersImage() {
		app.launch();
		ImageView ad = null;
		for (long end = System.currentTimeMillis() + 20000; ad == null && System.currentTimeMillis() < end;) {
			app.settle(20);
			ad = shownAd();
		}
		assertNotNull("no start-up ad shown", ad);
		assertEquals(480, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
		app.settle(4000);
		assertNull(shownAd());
		app.waitFor("Hot Movies", 30000);
	}
}

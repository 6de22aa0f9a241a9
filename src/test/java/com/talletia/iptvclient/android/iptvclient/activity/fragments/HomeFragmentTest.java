/*
 * Starts as a guest, waits for the home rows, and polls until a poster's image has replaced the
 * placeholder. It then clicks the selected banner and checks the promotion URL its web view loads.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.apphost.AppTestBase;

public class HomeFragmentTest extends AppTestBase {
	/**
	 * Home shows the banner gallery and the hot and new rows with the titles' posters; a banner
	 * opens its promotion page over the screen.
	 */
	@Test
	public void rowsWithPostersBannerOpensPromotion() {
		startAsGuest();
		app.waitFor("New Series", 5000);
		app.waitFor("Green Valley", 5000);
		ImageView poster = (ImageView) app.find(app.idOf("vod_search_image_poster_detail"));
		// Polls up to 50 times at 100 ms each, about five seconds, for the image to replace the
		// placeholder.
		for (int i = 0; i < 50 && isDefault(poster); i++) {
			app.settle(100);
		}
		assertFalse("poster still the placeholder", isDefault(poster));

		AdapterView<?> banners = (AdapterView<?>) app.find(app.idOf("home_fragment_big_posters"));
		int shown = banners.getSelectedItemPosition();
		// Passes the selected view and its position, with the position also used as the item id,
		// as a real tap on the shown banner would.
		banners.performItemClick(banners.getSelectedView(), shown, shown);
		app.settle(500);
		WebView page = (WebView) app.find(app.idOf("home_reco_web"));
		// The port is read from the running server rather than fixed.
		assertEquals("http://127.0.0.1:" + server.httpPort() + "/iptvepg/images/home/promo1.html",
				shadowOf(page).getLastLoadedUrl());
	}

	/**
	 * A poster counts as the default when it has no drawable, or one whose constant state equals
	 * the placeholder's; drawables built from the same resource share that state.
	 */
	private static boolean isDefault(ImageView poster) {
		return poster.getDrawable() == null || poster.getDrawable().getConstantState().equals(
				poster.getResources().getDrawable(R.drawable.common_default_poster).getConstantState());
	}
}

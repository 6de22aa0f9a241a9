package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.widget.RatingBar;

import com.talletia.iptvclient.apphost.AppTestBase;

/** A film's detail page keeps it as a favourite, takes a star rating, plays its trailer and plays the film. */
public class VodMovieDetailFragmentNewTest extends AppTestBase {
	@Test
	public void detailFavouritesTrailerAndWatch() {
		startSignedIn("demo", "demo123");
		app.run("tap The Long Road");
		app.run("tap Favourite");
		app.waitFor("Unfavourite", 30000);

		app.settle(600); // the page takes one click in 500 ms
		app.run("tap Rate");
		((RatingBar) app.find(app.idOf("vod_dialog_ratebar"))).setRating(4);
		ShadowDialog.getLatestDialog().cancel(); // a touch outside the dialog sends the rating
		app.settle(1000);
		assertEquals(4f, ((RatingBar) app.find(app.idOf("vod_movie_detail_ratebar"))).getRating(), 0.01f);

		app.settle(600);
		app.run("tap Trailer");
		app.waitFor("00:02:00", 30000);
		app.run("key back");
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());

		app.settle(600);
		app.run("tap Watch");
		app.waitFor("01:45:00", 30000);
		assertEquals("VOPlayerActivity", app.top().getClass().getSimpleName());
	}
}

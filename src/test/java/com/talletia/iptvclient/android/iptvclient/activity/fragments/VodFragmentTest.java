package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import android.widget.GridView;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The Movies menu lists the column's titles page by page, filtered by genre and audio language. */
public class VodFragmentTest extends AppTestBase {
	@Test
	public void moviesListPagesAndFilters() {
		startAsGuest();
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Movies");
		app.run("click main_fragment_btn_menu_logo");
		app.waitFor("Green Valley", 30000);
		// twelve titles, ten a page: the oldest comes with page 2 once the grid reaches it
		((GridView) app.find(app.idOf("vod_detail_poster_grid_view"))).setSelection(11);
		app.waitFor("Spice Route", 30000);

		app.run("tap Comedy");
		app.waitFor("Little Explorers", 30000);
		assertNotNull(app.findText("Family Matters"));
		assertNull(app.findText("Green Valley"));

		app.settle(600); // the tabs take one click in 500 ms
		app.run("tap Sinhala");
		app.settle(1000);
		assertNotNull(app.findText("Family Matters"));
		assertNull(app.findText("Little Explorers"));
	}
}

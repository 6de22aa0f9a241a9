package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class FavoriteFragmentTest extends AppTestBase {
	/** A film made a favourite on its detail page is listed under Favourites and can be removed there. */
	@Test
	public void favouriteIsListedAndRemoved() {
		startSignedIn("demo", "demo123");
		app.run("tap Storm Front");
		app.waitFor("Director: James Hart", 30000);
		app.run("click buttom_icon_three");
		app.waitFor("Unfavourite", 5000);
		app.run("key back");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Favourites");
		app.run("tap Video on demand");
		app.waitFor("Storm Front", 5000);
		app.run("click bookmark_item_ivew_delete");
		app.run("tap OK");
		app.settle(1500);
		assertNull(app.findText("Storm Front"));
	}
}

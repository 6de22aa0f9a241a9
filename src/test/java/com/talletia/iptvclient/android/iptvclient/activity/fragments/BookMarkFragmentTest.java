package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;
import com.talletia.standin.server.UserData;

public class BookMarkFragmentTest extends AppTestBase {
	/** Partly watched films are listed with their resume points; one is removed, another opens its detail. */
	@Test
	public void bookmarksListDeleteAndOpen() {
		// Bookmarks are seeded before sign-in so that the list loads them; 1200 seconds appears as
		// 00:20:00 below.
		UserData.bookmark(server, "demo", "MOV001C", "000203", 600);
		UserData.bookmark(server, "demo", "MOV002C", "000203", 1200);
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Bookmarks");
		app.waitFor("00:20:00", 5000);
		app.run("tap Edit");
		app.run("tap The Long Road");
		app.run("tap Delete");
		app.run("tap OK");
		app.settle(1500);
		// The deleted title must leave the list once the confirm is done.
		assertNull(app.findText("The Long Road"));
		app.run("tap Harbour Lights");
		app.waitFor("Director: Meera Nair", 30000);
	}
}

package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class SearchAllFragmentTest extends AppTestBase {
	/** The title-bar search finds a film by one of its actors; its row opens the film's detail. */
	@Test
	public void searchByActorOpensTheFilm() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_search");
		app.run("type title_serach_edittext Owen Clarke");
		app.run("ime title_serach_edittext");
		app.waitFor("125mins", 30000);
		app.run("tap Storm Front");
		app.waitFor("Director: James Hart", 30000);
	}
}

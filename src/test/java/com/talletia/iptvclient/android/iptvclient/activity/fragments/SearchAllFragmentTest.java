package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.talletia.iptvclient.android.baseclient.bean.keyword.Keyword;
import com.talletia.iptvclient.android.baseclient.util.SearchHistoryDBManager;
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

	/** Pruning a user's search history keeps that user's newest keyword and other users' history. */
	@Test
	@Config(application = android.app.Application.class)
	public void pruningHistoryKeepsTheNewestKeyword() {
		SearchHistoryDBManager history = new SearchHistoryDBManager(RuntimeEnvironment.getApplication());
		history.add(new Keyword("demo", "Storm"));
		history.add(new Keyword("demo", "Owen"));
		history.add(new Keyword("guest", "Front"));
		history.delete("demo");
		assertEquals(1, history.queryDBCount("demo"));
		assertEquals("Owen", history.query("demo").get(0).getKeyword());
		assertEquals(1, history.queryDBCount("guest"));
		history.closeDB();
	}
}

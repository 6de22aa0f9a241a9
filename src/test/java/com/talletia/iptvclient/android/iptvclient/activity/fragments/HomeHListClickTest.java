package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class HomeHListClickTest extends AppTestBase {
	/** A tap on the second poster of Home's horizontal "Hot Movies" list opens that film, not another. */
	@Test
	public void posterTapOpensItsFilm() {
		startAsGuest();
		app.run("tap Harbour Lights");
		app.waitFor("Director: Meera Nair", 30000);
		assertNotNull(app.findText("Synopsis:Two families share a harbour and a secret."));
	}
}

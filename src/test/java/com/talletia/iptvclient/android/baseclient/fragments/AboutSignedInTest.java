/*
 * Signs in, opens About from the main menu and checks that the account row is visible and shows
 * the user's id.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.view.View;

import com.talletia.iptvclient.apphost.AppTestBase;

public class AboutSignedInTest extends AppTestBase {
	/** A signed-in user's About also shows the account id. */
	@Test
	public void aboutShowsTheAccountId() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap About");
		assertEquals(View.VISIBLE, app.find(app.idOf("sub_id_llayout")).getVisibility());
		assertEquals("demo", app.texts(app.find(app.idOf("sub_id_content"))).get(0));
	}
}

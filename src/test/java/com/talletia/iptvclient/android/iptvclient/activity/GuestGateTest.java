package com.talletia.iptvclient.android.iptvclient.activity;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class GuestGateTest extends AppTestBase {
	/** A guest choosing a signed-in user's page (here Favourites) gets the sign-in page instead. */
	@Test
	public void guestIsSentToSignIn() {
		startAsGuest();
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Favourites");
		app.waitFor("Remember me", 5000);
	}
}

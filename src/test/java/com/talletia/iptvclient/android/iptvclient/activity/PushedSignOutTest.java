package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

/** A sign-out pushed by the message centre (the account used elsewhere) drops the app to guest. */
public class PushedSignOutTest extends AppTestBase {
	@Test
	public void pushedSignOutDropsToGuest() {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("type login_fragment_user_name_etxt demo");
		app.run("type login_fragment_password_etxt demo123");
		app.run("click login_fragment_sign_in_btn");
		app.run("click main_fragment_btn_menu_logo");
		app.waitFor("Welcome demo", 30000);
		// pushSignOut must report true; the dialog wait below then shows the app received the
		// push.
		assertTrue(server.pushSignOut("demo"));
		app.waitFor("You have been signed out because your account was used on another device.", 30000);
		app.run("tap OK");
		app.settle(2000);
		app.run("click main_fragment_btn_menu_logo");
		assertNull(app.findText("Welcome demo"));
		// Sign In returning to the menu confirms the guest state.
		app.waitFor("Sign In", 5000);
	}
}

/*
 * Signs demo in through the sign-in page and confirms the menu greeting. It then signs out through
 * the confirm dialog and reopens the sign-in page, checking that the user name is kept and the
 * password field is empty.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import android.widget.EditText;

import com.talletia.iptvclient.apphost.AppTestBase;

/** Signing out from the menu drops to guest and keeps only the remembered user name. */
public class LogoutTest extends AppTestBase {
	@Test
	public void signOutFromMenu() {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("type login_fragment_user_name_etxt demo");
		app.run("type login_fragment_password_etxt demo123");
		app.run("click login_fragment_sign_in_btn");
		app.run("click main_fragment_btn_menu_logo");
		app.waitFor("Welcome demo", 30000);
		app.run("tap Sign Out");
		app.waitFor("Do you want to sign out?", 5000);
		app.run("tap OK");
		// Lets the sign-out finish before the menu is reopened.
		app.settle(2000);
		app.run("click main_fragment_btn_menu_logo");
		// With the greeting gone, the session has fallen back to guest.
		assertNull(app.findText("Welcome demo"));
		app.run("tap Sign In");
		assertEquals("demo", ((EditText) app.find(app.idOf("login_fragment_user_name_etxt"))).getText().toString());
		assertEquals("", ((EditText) app.find(app.idOf("login_fragment_password_etxt"))).getText().toString());
	}
}

/*
 * Signs demo in from the guest home through the sign-in page and checks that the menu greets the
 * user.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class StartTest extends AppTestBase {
	@Test
	public void userSignsIn() {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("type login_fragment_user_name_etxt demo");
		app.run("type login_fragment_password_etxt demo123");
		app.run("click login_fragment_sign_in_btn");
		// Gives the sign-in reply time to arrive before the menu opens.
		app.settle(2000);
		app.run("click main_fragment_btn_menu_logo");
		app.waitFor("Welcome demo", 30000);
	}
}

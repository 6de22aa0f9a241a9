/*
 * Signs demo in and tries a password change, first with a wrong old password and then with the
 * right one, checking each toast. It proves the change by logging out and signing in again with
 * the new password.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class MyAccountModifyPasswordFragmentTest extends AppTestBase {
	/** The sign-in password changes only given the old one, and the next sign-in takes the new one. */
	@Test
	public void passwordChangeNeedsTheOldOne() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_login");
		app.run("tap Change password");
		// The new password fields match, so only the wrong old password causes this refusal and
		// its server code.
		changePassword("wrong1", "demo456");
		assertEquals("The password is incorrect.(70111702)", app.toast());
		changePassword("demo123", "demo456");
		assertEquals("Your password has been changed.", app.toast());

		// Back leaves the password page so that Log out can be tapped.
		app.run("key back");
		app.run("tap Log out");
		app.run("tap OK");
		app.settle(2000);
		// Signing in with demo456 and reaching the greeting proves the server took the new
		// password.
		app.run("click main_fragment_btn_login");
		app.run("type login_fragment_user_name_etxt demo");
		app.run("type login_fragment_password_etxt demo456");
		app.run("click login_fragment_sign_in_btn");
		app.settle(2000);
		app.run("click main_fragment_btn_menu_logo");
		app.waitFor("Welcome demo", 30000);
	}

	/**
	 * Types the new password twice so the confirmation always matches. It then waits 1.5 s so the
	 * caller can read the reply's toast.
	 */
	private void changePassword(String old, String updated) {
		app.run("type changepassword_etxt_old " + old);
		app.run("type changepassword_etxt_new " + updated);
		app.run("type changepassword_etxt_new_confirm " + updated);
		app.run("click changepassword_btn_ok");
		app.settle(1500);
	}
}

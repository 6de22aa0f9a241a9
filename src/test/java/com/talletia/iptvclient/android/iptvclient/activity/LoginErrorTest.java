/*
 * Walks one guest session through four refused sign-ins in turn: an empty password, a password
 * with a disallowed character, an unknown user and a wrong password. Each dialog is closed before
 * the next attempt.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

import com.talletia.iptvclient.apphost.AppTestBase;

/** Sign-in refusals: the client's own checks and the server's codes for an unknown user and a wrong password. */
public class LoginErrorTest extends AppTestBase {
	private void signIn(String user, String password) {
		app.run("type login_fragment_user_name_etxt " + user);
		app.run("type login_fragment_password_etxt " + password);
		app.run("click login_fragment_sign_in_btn");
	}

	@Test
	public void badSignInsAreRefused() {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		signIn("demo", "");
		// The empty password is caught as a toast, with no dialog to close.
		assertEquals("Please enter your password.", app.toast());
		signIn("demo", "demo-123");
		// The hyphen is outside the allowed characters, so this refusal comes as a dialog that
		// needs OK.
		app.waitFor("The password may contain letters, digits and underscores only.", 5000);
		app.run("tap OK");
		signIn("nobody", "secret1");
		// The longer waits cover the server's reply, which carries its code in brackets.
		app.waitFor("The user does not exist.(70116101)", 30000);
		app.run("tap OK");
		signIn("demo", "wrong1");
		app.waitFor("The user name or password is incorrect.(70116206)", 30000);
		app.run("tap OK");
		// Finding the button proves the sign-in page is still open after the refusals.
		app.find(app.idOf("login_fragment_sign_in_btn"));
	}
}

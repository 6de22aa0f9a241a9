/*
 * Drives the find-password form from the sign-in screen: an unknown name brings up the error
 * dialog, which must be closed with OK before the same field is reused for the known name.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The password is sent for a known user; an unknown user name is reported. */
public class FindPasswordTest extends AppTestBase {
	@Test
	public void passwordIsSentToAKnownUser() {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("tap Find it");
		app.run("type find_password_fragment_user_name_etxt nobody");
		app.run("click find_password_fragment_ok_button");
		app.waitFor("This user name is not known. (9201)", 30000);
		app.run("tap OK");
		app.run("type find_password_fragment_user_name_etxt demo");
		app.run("click find_password_fragment_ok_button");
		app.waitFor("Your password has been sent to you.", 30000);
	}
}

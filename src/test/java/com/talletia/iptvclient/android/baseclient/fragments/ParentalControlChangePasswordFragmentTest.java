/*
 * Signed in as demo, the test tries a password change with a wrong old password and then with
 * 1234, and then uses the level dialog to show that the old password is refused and the new one
 * accepted.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class ParentalControlChangePasswordFragmentTest extends AppTestBase {
	/**
	 * The parental password changes only given the old one; the level then changes only with
	 * the new one.
	 */
	@Test
	public void passwordChangeAndLevelNeedTheCurrentPassword() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Parental Control");
		app.run("tap Change Password");
		changePassword("0000", "5678");
		assertEquals("The password is incorrect.(70111702)", app.toast());
		changePassword("1234", "5678");
		app.waitFor("The parental control password has been changed.", 5000);
		app.run("tap OK");

		app.run("tap Parental Level");
		app.run("tap R: restricted");
		app.run("click levelmodify_btn_ok");
		app.run("type common_input_edit_txt 1234");
		app.run("click common_input_ok");
		app.settle(1500);
		// 1234 was the old password, replaced by 5678 above, so the level change must now refuse
		// it.
		assertEquals("The password is incorrect.(70111702)", app.toast());
		app.run("click levelmodify_btn_ok");
		app.run("type common_input_edit_txt 5678");
		app.run("click common_input_ok");
		app.settle(1500);
		assertEquals("The parental level has been changed.", app.toast());
	}

	/**
	 * The same new value goes into both the new and the confirm field, so only a wrong old
	 * password can make the change fail; the settle comes before the caller reads the toast.
	 */
	private void changePassword(String old, String updated) {
		app.run("type changepassword_etxt_old " + old);
		app.run("type changepassword_etxt_new " + updated);
		app.run("type changepassword_etxt_new_confirm " + updated);
		app.run("click changepassword_btn_ok");
		app.settle(1500);
	}
}

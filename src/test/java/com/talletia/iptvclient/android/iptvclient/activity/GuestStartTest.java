/*
 * Starts as a guest and checks that the menu offers Sign In, which marks the guest state.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class GuestStartTest extends AppTestBase {
	@Test
	public void guestStartShowsHome() {
		startAsGuest();
		app.run("click main_fragment_btn_menu_logo");
		assertNotNull(app.findText("Sign In"));
	}
}

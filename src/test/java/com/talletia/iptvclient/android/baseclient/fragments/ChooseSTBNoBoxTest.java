package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

public class ChooseSTBNoBoxTest extends AppTestBase {
	/** A user whose 8004 list is empty is told no box is registered to the account. */
	@Test
	public void userWithoutBoxIsToldSo() {
		startSignedIn("renew", "renew123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Choose STB");
		app.settle(2000);
		assertEquals("No set-top box is registered to your account.", app.toast());
	}
}

package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The screen showing the purchases is made again, as on a rotation, and the app goes on. */
public class MyAccountConsumptionRecreateTest extends AppTestBase {
	@Test
	public void purchasesPageIsMadeAgain() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_login");
		app.run("tap Pay-per-view purchases");
		app.settle(2000);
		app.top().recreate();
		app.settle(5000);
		assertTrue(app.waitFor("Hot Movies", 30000));
	}
}

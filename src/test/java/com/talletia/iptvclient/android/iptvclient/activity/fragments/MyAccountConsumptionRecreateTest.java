package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;
import com.talletia.iptvclient.apphost.AppTestBase;

/** The screens showing the purchases and the ordered list are made again, as on a rotation, and the app goes on. */
public class MyAccountConsumptionRecreateTest extends AppTestBase {
	@Test
	public void purchasesPageIsMadeAgain() {
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_login");
		app.run("tap Pay-per-view purchases");
		app.settle(2000);
		((MainFragmentActivity) app.top()).setDisplayFragment(
				new MyAccountDetailListFragment(MyAccountFragment.INT_MYACCOUNT_TYPE_VOD), "DetailList", true);
		app.waitFor("Basic", 5000);
		app.top().recreate();
		app.settle(5000);
		assertTrue(app.waitFor("Hot Movies", 30000));
	}
}

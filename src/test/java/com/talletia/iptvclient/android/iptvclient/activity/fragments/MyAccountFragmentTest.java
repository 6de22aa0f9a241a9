package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;
import com.talletia.standin.server.UserData;

public class MyAccountFragmentTest extends AppTestBase {
	/** My Account shows the subscriptions in force and the bound devices, and unbinds another device. */
	@Test
	public void subscriptionsAndDeviceUnbind() {
		UserData.device(server, "demo", "STB-OLD-0001", "1");
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_login");
		app.run("tap Subscriptions");
		app.run("tap Active");
		app.waitFor("Basic", 5000);
		app.run("key back");
		app.run("tap Bound devices");
		app.waitFor("STB-OLD-0001", 5000);
		// bound before this sign-in, so listed first
		app.run("click myaccount_binding_devices_item_unbind_button");
		app.run("tap OK");
		app.settle(1500);
		assertNull(app.findText("STB-OLD-0001"));
	}
}

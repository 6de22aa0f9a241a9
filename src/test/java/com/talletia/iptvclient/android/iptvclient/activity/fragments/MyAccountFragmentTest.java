package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;
import com.talletia.iptvclient.apphost.AppTestBase;
import com.talletia.standin.server.UserData;

public class MyAccountFragmentTest extends AppTestBase {
	/**
	 * My Account shows the subscriptions in force and the bound devices, and unbinds another device.
	 * The bound devices and the ordered list are still shown when their page's view is made again.
	 */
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
		remakeView("MyAccountBindingDevicesFragment");
		assertNotNull(app.findText("STB-OLD-0001"));
		// bound before this sign-in, so listed first
		app.run("click myaccount_binding_devices_item_unbind_button");
		app.run("tap OK");
		app.settle(1500);
		assertNull(app.findText("STB-OLD-0001"));

		((MainFragmentActivity) app.top()).setDisplayFragment(
				new MyAccountDetailListFragment(MyAccountFragment.INT_MYACCOUNT_TYPE_VOD), "DetailList", true);
		app.waitFor("Basic", 5000);
		remakeView("DetailList");
		assertNotNull(app.findText("Basic"));
	}

	/** Destroys and makes again the view of the shown fragment with this tag, as coming back to it does. */
	private void remakeView(String tag) {
		FragmentManager fm = ((FragmentActivity) app.top()).getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag(tag);
		fm.beginTransaction().detach(fragment).commit();
		fm.executePendingTransactions();
		fm.beginTransaction().attach(fragment).commit();
		app.settle(1500);
	}
}

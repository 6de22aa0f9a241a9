package com.talletia.standin.server;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;
import com.talletia.iptvclient.apphost.WebPages;

/** After sign-in a bought SVOD product that ends within days is listed; renewing it (paid) takes it off. */
public class SVODRenewTest extends AppTestBase {
	@Test
	public void expiringProductIsRenewed() {
		UserData.product(server, "renew", "PPREMIUM", -27, 3);
		startSignedIn("renew", "renew123");
		app.waitFor("Premium", 30000);
		StandInServer.setPaidForTests(true);
		try {
			app.run("click svod_expiring_renew_btn");
			WebPages.follow(app, "Close");
			app.settle(1000);
			assertNull(app.findText("Premium"));
		} finally {
			StandInServer.setPaidForTests(false);
		}
	}
}
